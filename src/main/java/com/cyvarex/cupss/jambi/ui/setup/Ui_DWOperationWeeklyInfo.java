/*
 * Builds the weekly-task setup dialog: a one-cell outer grid holds a titled group box, whose
 * three-column grid lists the image, instructions, links, headings, four task rows, the skip check
 * box and three buttons. Calling setupUi first is required; it creates and names every widget
 * behind the public fields, fills in the text with retranslateUi, then connects slots by object
 * name.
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
 * Getting-started page for the drinking water weekly O&M tasks: one WeeklyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_DWOperationWeeklyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * The dialog's outer grid, with groupBox as its only item.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Three-column grid inside groupBox; a column span of 3 makes a row full width.
     */
    public QGridLayout gridLayout_2;
    public QLabel label_setup;
    public QLabel label;
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    /**
     * Row 3 holds the full-width "Weekly Task List" title; row 4 gives "Task" two columns and
     * "Recurrence" one.
     */
    public QLabel taskListLabel;
    public QLabel taskLabel;
    public QLabel reoccuranceLabel;
    /**
     * The four task rows fill grid rows 5 to 8, in field order.
     */
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget1;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget2;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget3;
    public WeeklyTaskSetUpWidget weeklyTaskSetUpWidget4;
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    public Ui_DWOperationWeeklyInfo() { super(); }

    /**
     * Creates and lays out the whole page. groupBox is a child of the dialog and every other
     * widget a child of groupBox, so Qt deletes them with the dialog.
     */
    public void setupUi(QDialog DWOperationWeeklyInfo)
    {
        // connectSlotsByName relies on these object names; a renamed object no longer reaches its
        // old slot.
        DWOperationWeeklyInfo.setObjectName("DWOperationWeeklyInfo");
        // Uses the larger of 800 by 600 and the minimum size hint on each side; for example, a
        // hint of 640 by 480 keeps 800 by 600.
        DWOperationWeeklyInfo.resize(new QSize(800, 600).expandedTo(DWOperationWeeklyInfo.minimumSizeHint()));
        // Giving the dialog to the constructor installs this grid as the dialog's layout.
        gridLayout = new QGridLayout(DWOperationWeeklyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(DWOperationWeeklyInfo);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The arguments are row, column, row span and column span; (0, 0, 1, 3) puts the image
        // across all of row 0.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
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
        // Every task spans the three columns. A fifth task would push the skip box from row 9 and
        // the buttons from row 10 down by one.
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
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        gridLayout_2.addWidget(skipOMSetupCheckBox, 9, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        // The three buttons share row 10, one per column.
        gridLayout_2.addWidget(facilityInfoBtn, 10, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 10, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 10, 2, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // The fields must already exist here, because retranslateUi writes text into each of them.
        retranslateUi(DWOperationWeeklyInfo);

        // Stays last so that every child exists when dialog methods named
        // on_<objectName>_<signalName> are connected.
        DWOperationWeeklyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Sets all text through QCoreApplication.translate, with the dialog's name as the context; it
     * needs setupUi to have run first.
     */
    void retranslateUi(QDialog DWOperationWeeklyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("DWOperationWeeklyInfo", "Getting Started : Drinking Water Operation and Maintenance - Weekly Tasks", null));
        label.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        selectAllTasksLbl.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskListLabel.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Weekly Task List", null));
        taskLabel.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Task", null));
        reoccuranceLabel.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Recurrence", null));
        // The doubled ampersand shows a literal "&" rather than a mnemonic underline.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("DWOperationWeeklyInfo", "Exit", null));
    } // retranslateUi

}
