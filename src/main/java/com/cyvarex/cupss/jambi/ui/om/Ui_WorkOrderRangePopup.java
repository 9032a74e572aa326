/*
 * Builds the print work orders dialog on one two-column grid. It holds a wrapping explanation,
 * start and end date edits with calendar pop-ups, and three mutually exclusive radio buttons for
 * the task kind. Print Worksheets and Cancel links sit in the last row. setupUi creates and places
 * the widgets, then sets the texts and connects child signals to handlers by object name. The
 * owner reads the two dates and the checked radio button through the public fields.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDateEdit;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QRadioButton;

/**
 * Date range and task kind for printing work order worksheets; a date edit at its minimum
 * shows "Empty", which WorkOrderRangePopup treats as no date.
 */
public class Ui_WorkOrderRangePopup implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QLabel label;
    public QLabel label_2;
    public QDateEdit dtStartDt;
    public QLabel label_3;
    public QDateEdit dtEndDt;
    public QRadioButton radioAllTasks;
    public QRadioButton radioDueTasks;
    public QRadioButton radioCompletedTasks;
    public QLabel lnkPrintWorksheets;
    public QLabel lnkCancel;

    public Ui_WorkOrderRangePopup() { super(); }

    public void setupUi(QDialog WorkOrderRangePopup)
    {
        WorkOrderRangePopup.setObjectName("WorkOrderRangePopup");
        // 320 by 220 is the starting size, raised in either dimension to the minimum size hint
        // where that is larger.
        WorkOrderRangePopup.resize(new QSize(320, 220).expandedTo(WorkOrderRangePopup.minimumSizeHint()));
        gridLayout = new QGridLayout(WorkOrderRangePopup);
        gridLayout.setObjectName("gridLayout");
        label = new QLabel(WorkOrderRangePopup);
        label.setObjectName("label");
        label.setWordWrap(true);
        gridLayout.addWidget(label, 0, 0, 1, 2);
        label_2 = new QLabel(WorkOrderRangePopup);
        label_2.setObjectName("label_2");
        gridLayout.addWidget(label_2, 1, 0, 1, 1);
        dtStartDt = new QDateEdit(WorkOrderRangePopup);
        dtStartDt.setObjectName("dtStartDt");
        dtStartDt.setCalendarPopup(true);
        // Qt date pattern letters: MM is the month, dd the day and yyyy the four-digit year, all
        // zero-padded, so a date shows as two digits, slash, two digits, slash, four digits.
        dtStartDt.setDisplayFormat("MM/dd/yyyy");
        // Qt shows the special value text instead of a date whenever the value equals the edit's
        // minimum date, so the start field reads Empty at its lowest value.
        dtStartDt.setSpecialValueText("Empty");
        gridLayout.addWidget(dtStartDt, 1, 1, 1, 1);
        label_3 = new QLabel(WorkOrderRangePopup);
        label_3.setObjectName("label_3");
        gridLayout.addWidget(label_3, 2, 0, 1, 1);
        dtEndDt = new QDateEdit(WorkOrderRangePopup);
        dtEndDt.setObjectName("dtEndDt");
        dtEndDt.setCalendarPopup(true);
        dtEndDt.setDisplayFormat("MM/dd/yyyy");
        // As with the start date, Empty appears only while the end date sits at its minimum.
        dtEndDt.setSpecialValueText("Empty");
        gridLayout.addWidget(dtEndDt, 2, 1, 1, 1);
        // The three radio buttons share the dialog as their parent and are therefore
        // auto-exclusive: checking one unchecks the others.
        radioAllTasks = new QRadioButton(WorkOrderRangePopup);
        radioAllTasks.setObjectName("radioAllTasks");
        // Checking All Tasks at setup means a task kind is always selected, even if the user never
        // touches the buttons.
        radioAllTasks.setChecked(true);
        gridLayout.addWidget(radioAllTasks, 3, 0, 1, 2);
        radioDueTasks = new QRadioButton(WorkOrderRangePopup);
        radioDueTasks.setObjectName("radioDueTasks");
        gridLayout.addWidget(radioDueTasks, 4, 0, 1, 2);
        radioCompletedTasks = new QRadioButton(WorkOrderRangePopup);
        radioCompletedTasks.setObjectName("radioCompletedTasks");
        gridLayout.addWidget(radioCompletedTasks, 5, 0, 1, 2);
        lnkPrintWorksheets = new QLabel(WorkOrderRangePopup);
        lnkPrintWorksheets.setObjectName("lnkPrintWorksheets");
        gridLayout.addWidget(lnkPrintWorksheets, 6, 0, 1, 1);
        lnkCancel = new QLabel(WorkOrderRangePopup);
        lnkCancel.setObjectName("lnkCancel");
        gridLayout.addWidget(lnkCancel, 6, 1, 1, 1);

        retranslateUi(WorkOrderRangePopup);

        WorkOrderRangePopup.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog WorkOrderRangePopup)
    {
        WorkOrderRangePopup.setWindowTitle(QCoreApplication.translate("WorkOrderRangePopup", "Print Work Orders", null));
        label.setText(QCoreApplication.translate("WorkOrderRangePopup", "Select the date range and the tasks to print work order worksheets for.", null));
        label_2.setText(QCoreApplication.translate("WorkOrderRangePopup", "Start Date:", null));
        label_3.setText(QCoreApplication.translate("WorkOrderRangePopup", "End Date:", null));
        radioAllTasks.setText(QCoreApplication.translate("WorkOrderRangePopup", "All Tasks", null));
        radioDueTasks.setText(QCoreApplication.translate("WorkOrderRangePopup", "Due Tasks", null));
        radioCompletedTasks.setText(QCoreApplication.translate("WorkOrderRangePopup", "Completed Tasks", null));
        // The anchor target '#' makes the label render as a link without naming a destination;
        // what a click does comes from the connected handlers.
        lnkPrintWorksheets.setText(QCoreApplication.translate("WorkOrderRangePopup", "<a href=\"#\">Print Worksheets</a>", null));
        lnkCancel.setText(QCoreApplication.translate("WorkOrderRangePopup", "<a href=\"#\">Cancel</a>", null));
    } // retranslateUi

}
