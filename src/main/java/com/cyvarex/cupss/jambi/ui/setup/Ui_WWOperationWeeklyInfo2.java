/*
 * Builds the weekly (continued) task page's widget tree on a given dialog. setupUi sizes the
 * dialog and puts one group box in an outer grid. It lays out every child in a three-column inner
 * grid, then calls retranslateUi for the visible texts and finally connectSlotsByName. All widgets
 * are public fields, so the owning form reaches them through this object once setupUi has run;
 * before that each field is null. Because slots are bound by object name, each setObjectName value
 * is what ties a widget to a handler method named on_<objectName>_<signal> on the dialog.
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
public class Ui_WWOperationWeeklyInfo2 implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer grid on the dialog itself; it holds only groupBox, at row 0, column 0, so the group
     * box fills the dialog.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Three-column grid inside groupBox. The banner, the intro text, the task list header and
     * every task row span all three columns, while the link labels, the column headers and the
     * buttons take single cells.
     */
    public QGridLayout gridLayout_2;
    /**
     * retranslateUi gives this label no text, so it stays empty until the owning form fills it.
     */
    public QLabel label_setup;
    public QLabel label;
    /**
     * Holds an anchor link, so a click emits linkActivated, which connectSlotsByName can route to
     * an on_selectAllTasksLbl_linkActivated method on the dialog.
     */
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    public QLabel taskListLabel;
    /**
     * Header over the task rows; it spans columns 0 and 1, and reoccuranceLabel sits alone in
     * column 2.
     */
    public QLabel taskLabel;
    public QLabel reoccuranceLabel;
    /**
     * The 19 task rows sit in grid rows 5 to 23, widget n at row n + 4; adding or removing one
     * means moving the check box and the button row below it as well.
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
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    public Ui_WWOperationWeeklyInfo2() { super(); }

    public void setupUi(QDialog WWOperationWeeklyInfo2)
    {
        WWOperationWeeklyInfo2.setObjectName("WWOperationWeeklyInfo2");
        // expandedTo keeps the larger value of each dimension, so the dialog starts at 800 by 600
        // unless its minimum size hint is wider or taller; a hint of 900 by 500, for example,
        // gives 900 by 600.
        WWOperationWeeklyInfo2.resize(new QSize(800, 600).expandedTo(WWOperationWeeklyInfo2.minimumSizeHint()));
        gridLayout = new QGridLayout(WWOperationWeeklyInfo2);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(WWOperationWeeklyInfo2);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Word wrap lets the long instruction text break over lines within the three spanned
        // columns instead of widening the grid.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        gridLayout_2.addWidget(selectAllTasksLbl, 2, 0, 1, 1);
        deselectAllTasksLbl = new QLabel(groupBox);
        deselectAllTasksLbl.setObjectName("deselectAllTasksLbl");
        gridLayout_2.addWidget(deselectAllTasksLbl, 2, 1, 1, 1);
        taskListLabel = new QLabel(groupBox);
        taskListLabel.setObjectName("taskListLabel");
        gridLayout_2.addWidget(taskListLabel, 3, 0, 1, 3);
        taskLabel = new QLabel(groupBox);
        taskLabel.setObjectName("taskLabel");
        gridLayout_2.addWidget(taskLabel, 4, 0, 1, 2);
        reoccuranceLabel = new QLabel(groupBox);
        reoccuranceLabel.setObjectName("reoccuranceLabel");
        gridLayout_2.addWidget(reoccuranceLabel, 4, 2, 1, 1);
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
        // Row 24 comes right after the last task row at 23.
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        gridLayout_2.addWidget(skipOMSetupCheckBox, 24, 0, 1, 3);
        // The three buttons share row 25, one per column: back, continue and exit from left to
        // right.
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        gridLayout_2.addWidget(facilityInfoBtn, 25, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 25, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 25, 2, 1, 1);
        // The group box joins the outer grid only after all its children are placed; its own
        // layout was already set when gridLayout_2 was constructed with it as parent.
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Texts are set only after every field exists, since retranslateUi dereferences them all;
        // calling it earlier would throw NullPointerException.
        retranslateUi(WWOperationWeeklyInfo2);

        // Runs last so every child already carries its final object name; renaming an object above
        // without renaming its handler leaves that signal unconnected.
        WWOperationWeeklyInfo2.connectSlotsByName();
    } // setupUi

    /**
     * Sets every visible string through QCoreApplication.translate under the context
     * WWOperationWeeklyInfo2, so a loaded translator can replace them; calling it again rewrites
     * all texts in place.
     */
    void retranslateUi(QDialog WWOperationWeeklyInfo2)
    {
        groupBox.setTitle(QCoreApplication.translate("WWOperationWeeklyInfo2", "Getting Started : Wastewater Operation and Maintenance - Weekly (continued) Tasks", null));
        label.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // Both link texts carry href "#", which only serves to make the text a clickable link that
        // emits linkActivated.
        selectAllTasksLbl.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskListLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Weekly (continued) Task List", null));
        taskLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Task", null));
        reoccuranceLabel.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Recurrence", null));
        // The doubled ampersand shows one literal & on the check box; a single & would instead
        // mark the next letter as a keyboard shortcut.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Continue", null));
        exitButton.setText(QCoreApplication.translate("WWOperationWeeklyInfo2", "Exit", null));
    } // retranslateUi

}
