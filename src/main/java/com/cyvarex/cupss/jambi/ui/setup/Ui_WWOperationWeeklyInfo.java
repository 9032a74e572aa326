/*
 * Builds the weekly-task dialog in code. setupUi places each widget inside one group box on a
 * three-column grid with rows 0 to 31, then calls retranslateUi to set the strings and
 * connectSlotsByName to wire signals. The public widget fields stay null until setupUi has run on
 * a dialog. From top to bottom, the grid holds a text-less label_setup, the wrapped instructions,
 * two link labels, a list caption, two column headers, 25 task rows, the skip box and one row of
 * three buttons.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.jambi.widgets.WeeklyTaskSetUpWidget;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Getting-started page for the wastewater weekly O&M tasks: one WeeklyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_WWOperationWeeklyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * The dialog's own layout, holding only groupBox.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Layout of groupBox. Each remaining widget is positioned in it by explicit row, column and
     * span.
     */
    public QGridLayout gridLayout_2;
    /**
     * This class never sets text or an image on label_setup, so it shows nothing unless other code
     * does.
     */
    public QLabel label_setup;
    public QLabel label;
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    /**
     * A caption on its own full-width row above the column headers.
     */
    public QLabel taskListLabel;
    /**
     * This header spans two grid columns, so reoccuranceLabel sits alone in the third.
     */
    public QLabel taskLabel;
    public QLabel reoccuranceLabel;
    /**
     * Twenty-five task rows, numbered 1 to 25, each stretched across all three grid columns.
     */
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget1;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget2;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget3;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget4;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget5;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget6;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget7;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget8;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget9;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget10;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget11;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget12;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget13;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget14;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget15;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget16;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget17;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget18;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget19;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget20;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget21;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget22;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget23;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget24;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget25;
    /**
     * Check box on the row right after the final task row.
     */
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    /**
     * Creates nothing; setupUi must run before any field is usable.
     */
    public Ui_WWOperationWeeklyInfo() { super(); }

    /**
     * Creates and arranges every widget on the given dialog. groupBox is a child of the dialog and
     * every other widget a child of groupBox, so Qt frees the whole tree with the dialog. Running
     * it twice on the same dialog would build a duplicate widget set on a dialog that already has
     * a layout.
     */
    public void setupUi(QDialog WWOperationWeeklyInfo)
    {
        // Same string as the translate context used in retranslateUi.
        WWOperationWeeklyInfo.setObjectName("WWOperationWeeklyInfo");
        // Each dimension takes the larger of 800x600 and the minimum size hint, so a hint of
        // 900x500 yields 900x600. The hint is read before any layout is installed, so it does not
        // include the task rows.
        WWOperationWeeklyInfo.resize(new QSize(800, 600).expandedTo(WWOperationWeeklyInfo.minimumSizeHint()));
        // Giving the dialog to the constructor installs the grid as the dialog's layout.
        gridLayout = new QGridLayout(WWOperationWeeklyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(WWOperationWeeklyInfo);
        groupBox.setObjectName("groupBox");
        // gridLayout_2 becomes the group box's layout, so all later widgets are drawn inside its
        // titled frame.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The arguments are row 0, column 0, 1 row and 3 columns. Every addWidget below uses the
        // (row, column, rowSpan, columnSpan) order.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Word wrap keeps the long instruction text within its three-column span instead of
        // widening the dialog.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        // The two links fill columns 0 and 1 of row 2, and column 2 stays empty.
        gridLayout_2.addWidget(selectAllTasksLbl, 2, 0, 1, 1);
        deselectAllTasksLbl = new QLabel(groupBox);
        deselectAllTasksLbl.setObjectName("deselectAllTasksLbl");
        gridLayout_2.addWidget(deselectAllTasksLbl, 2, 1, 1, 1);
        taskListLabel = new QLabel(groupBox);
        taskListLabel.setObjectName("taskListLabel");
        // The caption takes all of row 3, so the column headers move down to row 4.
        gridLayout_2.addWidget(taskListLabel, 3, 0, 1, 3);
        taskLabel = new QLabel(groupBox);
        taskLabel.setObjectName("taskLabel");
        // The arguments are row 4, starting at column 0 and spanning 2 columns, leaving column 2
        // for reoccuranceLabel.
        gridLayout_2.addWidget(taskLabel, 4, 0, 1, 2);
        reoccuranceLabel = new QLabel(groupBox);
        reoccuranceLabel.setObjectName("reoccuranceLabel");
        gridLayout_2.addWidget(reoccuranceLabel, 4, 2, 1, 1);
        // Task rows begin at grid row 5, so widget n sits in row n + 4: widget 1 in row 5, widget
        // 25 in row 29. Adding or removing a task row requires renumbering every later row,
        // including those of the skip box and buttons.
        weeklyTaskSetUpWidget1 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget1.setObjectName("weeklyTaskSetUpWidget1");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget1, 5, 0, 1, 3);
        weeklyTaskSetUpWidget2 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget2.setObjectName("weeklyTaskSetUpWidget2");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget2, 6, 0, 1, 3);
        weeklyTaskSetUpWidget3 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget3.setObjectName("weeklyTaskSetUpWidget3");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget3, 7, 0, 1, 3);
        weeklyTaskSetUpWidget4 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget4.setObjectName("weeklyTaskSetUpWidget4");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget4, 8, 0, 1, 3);
        weeklyTaskSetUpWidget5 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget5.setObjectName("weeklyTaskSetUpWidget5");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget5, 9, 0, 1, 3);
        weeklyTaskSetUpWidget6 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget6.setObjectName("weeklyTaskSetUpWidget6");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget6, 10, 0, 1, 3);
        weeklyTaskSetUpWidget7 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget7.setObjectName("weeklyTaskSetUpWidget7");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget7, 11, 0, 1, 3);
        weeklyTaskSetUpWidget8 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget8.setObjectName("weeklyTaskSetUpWidget8");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget8, 12, 0, 1, 3);
        weeklyTaskSetUpWidget9 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget9.setObjectName("weeklyTaskSetUpWidget9");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget9, 13, 0, 1, 3);
        weeklyTaskSetUpWidget10 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget10.setObjectName("weeklyTaskSetUpWidget10");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget10, 14, 0, 1, 3);
        weeklyTaskSetUpWidget11 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget11.setObjectName("weeklyTaskSetUpWidget11");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget11, 15, 0, 1, 3);
        weeklyTaskSetUpWidget12 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget12.setObjectName("weeklyTaskSetUpWidget12");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget12, 16, 0, 1, 3);
        weeklyTaskSetUpWidget13 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget13.setObjectName("weeklyTaskSetUpWidget13");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget13, 17, 0, 1, 3);
        weeklyTaskSetUpWidget14 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget14.setObjectName("weeklyTaskSetUpWidget14");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget14, 18, 0, 1, 3);
        weeklyTaskSetUpWidget15 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget15.setObjectName("weeklyTaskSetUpWidget15");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget15, 19, 0, 1, 3);
        weeklyTaskSetUpWidget16 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget16.setObjectName("weeklyTaskSetUpWidget16");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget16, 20, 0, 1, 3);
        weeklyTaskSetUpWidget17 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget17.setObjectName("weeklyTaskSetUpWidget17");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget17, 21, 0, 1, 3);
        weeklyTaskSetUpWidget18 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget18.setObjectName("weeklyTaskSetUpWidget18");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget18, 22, 0, 1, 3);
        weeklyTaskSetUpWidget19 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget19.setObjectName("weeklyTaskSetUpWidget19");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget19, 23, 0, 1, 3);
        weeklyTaskSetUpWidget20 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget20.setObjectName("weeklyTaskSetUpWidget20");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget20, 24, 0, 1, 3);
        weeklyTaskSetUpWidget21 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget21.setObjectName("weeklyTaskSetUpWidget21");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget21, 25, 0, 1, 3);
        weeklyTaskSetUpWidget22 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget22.setObjectName("weeklyTaskSetUpWidget22");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget22, 26, 0, 1, 3);
        weeklyTaskSetUpWidget23 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget23.setObjectName("weeklyTaskSetUpWidget23");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget23, 27, 0, 1, 3);
        weeklyTaskSetUpWidget24 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget24.setObjectName("weeklyTaskSetUpWidget24");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget24, 28, 0, 1, 3);
        weeklyTaskSetUpWidget25 = new WeeklyTaskSetUpWidget(groupBox);
        weeklyTaskSetUpWidget25.setObjectName("weeklyTaskSetUpWidget25");
        gridLayout_2.addWidget(weeklyTaskSetUpWidget25, 29, 0, 1, 3);
        // Row 30 directly follows the last task row (29 + 1).
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        gridLayout_2.addWidget(skipOMSetupCheckBox, 30, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        // The three buttons share row 31, one per column. Their object names drive the by-name
        // slot connection in setupUi.
        gridLayout_2.addWidget(facilityInfoBtn, 31, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 31, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 31, 2, 1, 1);
        // The group box goes into the single cell of the outer grid.
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Must follow widget creation, since retranslateUi dereferences each text-bearing field
        // and would throw NullPointerException on a null one.
        retranslateUi(WWOperationWeeklyInfo);

        // Called last so every child already has its object name. Qt Jambi connects child signals
        // to dialog methods named on_<objectName>_<signal>, and a renamed child just stops
        // matching, with no error.
        WWOperationWeeklyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Fills every visible string through QCoreApplication.translate under the context
     * "WWOperationWeeklyInfo" with no disambiguation. A translation applies only when context and
     * source text both match exactly, so any wording change here loses its translation. The method
     * is only valid after setupUi has created the widgets.
     */
    void retranslateUi(QDialog WWOperationWeeklyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("WWOperationWeeklyInfo", "Getting Started : Wastewater Operation and Maintenance - Weekly Tasks", null));
        label.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // The select and deselect links share the href "#", so a handler must identify the clicked
        // link by the emitting label.
        selectAllTasksLbl.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskListLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Weekly Task List", null));
        taskLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Task", null));
        reoccuranceLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Recurrence", null));
        // The && escape shows a single ampersand in the check box text; one & alone would mark a
        // mnemonic letter instead.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("WWOperationWeeklyInfo", "Exit", null));
    } // retranslateUi

}
