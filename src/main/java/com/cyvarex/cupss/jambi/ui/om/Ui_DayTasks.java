/*
 * Lays out the day tasks dialog on a single two-column grid. From top to bottom it holds a
 * wrapping title, a day label, the CustomTable and the show-completed check box, each spanning
 * both columns, with two link labels side by side in the last row. setupUi creates the widgets
 * directly on the dialog with no group box, then sets the texts and connects signals to handlers
 * by object name.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;

/**
 * List of the tasks of one day or one asset (title, day and rows are set by DayTasks), with the
 * show-completed filter and the Add a Task and Close links.
 */
public class Ui_DayTasks implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QLabel lblTitle;
    public QLabel lblDay;
    public CustomTable customTable;
    public QCheckBox chkShowCompletedTasks;
    public QLabel lnkAddATask;
    public QLabel lnkCancel;

    public Ui_DayTasks() { super(); }

    public void setupUi(QDialog DayTasks)
    {
        DayTasks.setObjectName("DayTasks");
        // The dialog starts at 450 by 350 unless its minimum size hint is larger in either
        // dimension.
        DayTasks.resize(new QSize(450, 350).expandedTo(DayTasks.minimumSizeHint()));
        gridLayout = new QGridLayout(DayTasks);
        gridLayout.setObjectName("gridLayout");
        lblTitle = new QLabel(DayTasks);
        lblTitle.setObjectName("lblTitle");
        // Word wrap lets a long title grow taller instead of widening the two-column dialog.
        lblTitle.setWordWrap(true);
        gridLayout.addWidget(lblTitle, 0, 0, 1, 2);
        lblDay = new QLabel(DayTasks);
        lblDay.setObjectName("lblDay");
        gridLayout.addWidget(lblDay, 1, 0, 1, 2);
        customTable = new CustomTable(DayTasks);
        customTable.setObjectName("customTable");
        gridLayout.addWidget(customTable, 2, 0, 1, 2);
        chkShowCompletedTasks = new QCheckBox(DayTasks);
        chkShowCompletedTasks.setObjectName("chkShowCompletedTasks");
        gridLayout.addWidget(chkShowCompletedTasks, 3, 0, 1, 2);
        lnkAddATask = new QLabel(DayTasks);
        lnkAddATask.setObjectName("lnkAddATask");
        gridLayout.addWidget(lnkAddATask, 4, 0, 1, 1);
        lnkCancel = new QLabel(DayTasks);
        lnkCancel.setObjectName("lnkCancel");
        gridLayout.addWidget(lnkCancel, 4, 1, 1, 1);

        retranslateUi(DayTasks);

        DayTasks.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog DayTasks)
    {
        DayTasks.setWindowTitle(QCoreApplication.translate("DayTasks", "Tasks", null));
        chkShowCompletedTasks.setText(QCoreApplication.translate("DayTasks", "Show Completed Tasks", null));
        // The anchor makes the label render as a link, but its target '#' names no destination, so
        // a click only has an effect through whatever is connected to the label's signals.
        lnkAddATask.setText(QCoreApplication.translate("DayTasks", "<a href=\"#\">Add a Task</a>", null));
        lnkCancel.setText(QCoreApplication.translate("DayTasks", "<a href=\"#\">Close</a>", null));
    } // retranslateUi

}
