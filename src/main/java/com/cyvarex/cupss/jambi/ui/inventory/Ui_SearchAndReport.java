/*
 * Builds the search-and-report dialog in code. setupUi creates every widget and parents it to the
 * group box, then places each on a four-column grid of label and field pairs. It then calls
 * retranslateUi for the visible texts and the fixed list items, and finally connects child signals
 * to handler methods by object name. The owning page reads the chosen utility, report type, list
 * selections, keyword and date texts through the public fields. Those fields are all null until
 * setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Search and report page: the search criteria of the inventory and O&M reports and the
 * report type.
 */
public class Ui_SearchAndReport implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer layout of the dialog; it holds only the group box, so the whole form resizes with the
     * dialog.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Inner grid of the group box: rows 0 to 6 each hold two label and field pairs (columns 0-1
     * and 2-3), and row 7 holds the button bar across all four columns.
     */
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QComboBox utility;
    public QLabel label_2;
    public QComboBox reporttype;
    public QLabel label_3;
    public QListWidget assetcat;
    public QLabel label_4;
    public QListWidget assettype;
    public QLabel label_5;
    public QListWidget asset;
    public QLabel label_6;
    public QListWidget assetstatus;
    public QLabel label_7;
    public QListWidget person;
    public QLabel label_8;
    public QListWidget tasktype;
    public QLabel label_9;
    public QListWidget taskstatus;
    public QLabel label_10;
    public QListWidget hasattachment;
    public QLabel label_11;
    public QListWidget recurrencefreq;
    public QLabel label_12;
    public QLineEdit keyword;
    public QLabel label_13;
    public QLineEdit startdate;
    public QLabel label_14;
    public QLineEdit enddate;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton btnReturn;
    public QPushButton viewresults;

    public Ui_SearchAndReport() { super(); }

    /**
     * Order matters here: the widgets must exist before retranslateUi sets their texts, and before
     * connectSlotsByName looks them up by object name.
     */
    public void setupUi(QDialog SearchAndReport)
    {
        // The object names set here and below are what connectSlotsByName matches against handler
        // method names, so renaming one breaks its handler.
        SearchAndReport.setObjectName("SearchAndReport");
        // expandedTo keeps whichever width and height is larger, so the dialog starts at no less
        // than 800 by 700 and never below its minimum size hint.
        SearchAndReport.resize(new QSize(800, 700).expandedTo(SearchAndReport.minimumSizeHint()));
        gridLayout = new QGridLayout(SearchAndReport);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(SearchAndReport);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        // The addWidget arguments are row, column, row span and column span; every field in this
        // grid takes a single cell.
        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        utility = new QComboBox(groupBox);
        utility.setObjectName("utility");

        gridLayout_2.addWidget(utility, 0, 1, 1, 1);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 0, 2, 1, 1);

        reporttype = new QComboBox(groupBox);
        reporttype.setObjectName("reporttype");

        gridLayout_2.addWidget(reporttype, 0, 3, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 1, 0, 1, 1);

        assetcat = new QListWidget(groupBox);
        assetcat.setObjectName("assetcat");
        // Extended selection lets several items be picked at once with Ctrl or Shift clicks, so
        // the selection can hold more than one asset category.
        assetcat.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        // 16777215 is Qt's largest widget size, so the width stays free while the height is capped
        // at 100 pixels; each list below gets the same cap and shows as a short scrolling box.
        assetcat.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(assetcat, 1, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 1, 2, 1, 1);

        assettype = new QListWidget(groupBox);
        assettype.setObjectName("assettype");
        assettype.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        assettype.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(assettype, 1, 3, 1, 1);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 2, 0, 1, 1);

        asset = new QListWidget(groupBox);
        asset.setObjectName("asset");
        asset.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        asset.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(asset, 2, 1, 1, 1);

        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");

        gridLayout_2.addWidget(label_6, 2, 2, 1, 1);

        assetstatus = new QListWidget(groupBox);
        assetstatus.setObjectName("assetstatus");
        assetstatus.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        assetstatus.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(assetstatus, 2, 3, 1, 1);

        label_7 = new QLabel(groupBox);
        label_7.setObjectName("label_7");

        gridLayout_2.addWidget(label_7, 3, 0, 1, 1);

        person = new QListWidget(groupBox);
        person.setObjectName("person");
        person.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        person.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(person, 3, 1, 1, 1);

        label_8 = new QLabel(groupBox);
        label_8.setObjectName("label_8");

        gridLayout_2.addWidget(label_8, 3, 2, 1, 1);

        tasktype = new QListWidget(groupBox);
        tasktype.setObjectName("tasktype");
        tasktype.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        tasktype.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(tasktype, 3, 3, 1, 1);

        label_9 = new QLabel(groupBox);
        label_9.setObjectName("label_9");

        gridLayout_2.addWidget(label_9, 4, 0, 1, 1);

        // No selection mode is set on this list or on hasattachment, so Qt's default single
        // selection applies: one task status and one attachment choice at a time.
        taskstatus = new QListWidget(groupBox);
        taskstatus.setObjectName("taskstatus");
        taskstatus.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(taskstatus, 4, 1, 1, 1);

        label_10 = new QLabel(groupBox);
        label_10.setObjectName("label_10");

        gridLayout_2.addWidget(label_10, 4, 2, 1, 1);

        hasattachment = new QListWidget(groupBox);
        hasattachment.setObjectName("hasattachment");
        hasattachment.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(hasattachment, 4, 3, 1, 1);

        label_11 = new QLabel(groupBox);
        label_11.setObjectName("label_11");

        gridLayout_2.addWidget(label_11, 5, 0, 1, 1);

        recurrencefreq = new QListWidget(groupBox);
        recurrencefreq.setObjectName("recurrencefreq");
        recurrencefreq.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        recurrencefreq.setMaximumSize(new QSize(16777215, 100));

        gridLayout_2.addWidget(recurrencefreq, 5, 1, 1, 1);

        label_12 = new QLabel(groupBox);
        label_12.setObjectName("label_12");

        gridLayout_2.addWidget(label_12, 5, 2, 1, 1);

        // Free-text keyword; no mask or validator is attached to it.
        keyword = new QLineEdit(groupBox);
        keyword.setObjectName("keyword");

        gridLayout_2.addWidget(keyword, 5, 3, 1, 1);

        label_13 = new QLabel(groupBox);
        label_13.setObjectName("label_13");

        gridLayout_2.addWidget(label_13, 6, 0, 1, 1);

        // Start and end dates are typed as plain text; the expected mm/dd/yyyy form appears only
        // in the label texts set in retranslateUi.
        startdate = new QLineEdit(groupBox);
        startdate.setObjectName("startdate");

        gridLayout_2.addWidget(startdate, 6, 1, 1, 1);

        label_14 = new QLabel(groupBox);
        label_14.setObjectName("label_14");

        gridLayout_2.addWidget(label_14, 6, 2, 1, 1);

        enddate = new QLineEdit(groupBox);
        enddate.setObjectName("enddate");

        gridLayout_2.addWidget(enddate, 6, 3, 1, 1);

        // The buttons get their own widget so that a single grid cell spanning all four columns
        // can hold them as a horizontal row.
        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // Zero margin lines the button row up with the grid edges instead of indenting it.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The expanding spacer is added first, so it takes all the free width and pushes Return
        // and View Results to the right end.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        btnReturn = new QPushButton(buttonWidget);
        btnReturn.setObjectName("btnReturn");

        horizontalLayout.addWidget(btnReturn);

        viewresults = new QPushButton(buttonWidget);
        viewresults.setObjectName("viewresults");

        horizontalLayout.addWidget(viewresults);

        gridLayout_2.addWidget(buttonWidget, 7, 0, 1, 4);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Texts are set only after every widget exists, since retranslateUi writes to each label
        // and button and fills two of the lists.
        retranslateUi(SearchAndReport);

        // Connects each child's signals to methods named on_<objectName>_<signal> (for example
        // viewresults and clicked), so the handlers depend on the object names above.
        SearchAndReport.connectSlotsByName();
    } // setupUi

    /**
     * Package-private, so code in this package can call it again to refresh the texts; each call
     * passes every string through QCoreApplication.translate under the SearchAndReport context.
     */
    void retranslateUi(QDialog SearchAndReport)
    {
        label.setText(QCoreApplication.translate("SearchAndReport", "Utility:", null));
        label_2.setText(QCoreApplication.translate("SearchAndReport", "Report Type:", null));
        label_3.setText(QCoreApplication.translate("SearchAndReport", "Asset Category:", null));
        label_4.setText(QCoreApplication.translate("SearchAndReport", "Asset Type:", null));
        label_5.setText(QCoreApplication.translate("SearchAndReport", "Asset:", null));
        label_6.setText(QCoreApplication.translate("SearchAndReport", "Asset Status:", null));
        label_7.setText(QCoreApplication.translate("SearchAndReport", "Staff:", null));
        label_8.setText(QCoreApplication.translate("SearchAndReport", "Task Type:", null));
        label_9.setText(QCoreApplication.translate("SearchAndReport", "Task Status:", null));
        label_10.setText(QCoreApplication.translate("SearchAndReport", "Attachment:", null));
        label_11.setText(QCoreApplication.translate("SearchAndReport", "Recurrence Frequency:", null));
        label_12.setText(QCoreApplication.translate("SearchAndReport", "Keyword:", null));
        label_13.setText(QCoreApplication.translate("SearchAndReport", "Task Start Date (mm/dd/yyyy):", null));
        label_14.setText(QCoreApplication.translate("SearchAndReport", "Task End Date (mm/dd/yyyy):", null));
        btnReturn.setText(QCoreApplication.translate("SearchAndReport", "Return", null));
        viewresults.setText(QCoreApplication.translate("SearchAndReport", "View Results", null));
        // The search queries compare the selected task status and attachment texts with these items.
        taskstatus.clear();
        // Clearing first makes a repeated call replace the items instead of appending three more.
        // Each QListWidgetItem constructor adds itself to the list in order, so Active is row 0,
        // Completed row 1 and Past Due row 2.
        new QListWidgetItem(taskstatus).setText(QCoreApplication.translate("SearchAndReport", "Active", null));
        new QListWidgetItem(taskstatus).setText(QCoreApplication.translate("SearchAndReport", "Completed", null));
        new QListWidgetItem(taskstatus).setText(QCoreApplication.translate("SearchAndReport", "Past Due", null));
        hasattachment.clear();
        // Same clear-then-add pattern: Any is row 0, Has Attachment row 1 and No Attachment row 2,
        // and no item is preselected.
        new QListWidgetItem(hasattachment).setText(QCoreApplication.translate("SearchAndReport", "Any", null));
        new QListWidgetItem(hasattachment).setText(QCoreApplication.translate("SearchAndReport", "Has Attachment", null));
        new QListWidgetItem(hasattachment).setText(QCoreApplication.translate("SearchAndReport", "No Attachment", null));
    } // retranslateUi

}
