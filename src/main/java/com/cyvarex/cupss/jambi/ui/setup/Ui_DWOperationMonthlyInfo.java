/*
 * Builds the monthly-task setup dialog: an outer one-cell grid holds a titled group box, and a
 * three-column grid inside it stacks the image, instructions, links, headings, eight task rows,
 * the skip check box and the buttons. setupUi must be called before any public field is touched.
 * It creates, parents and names each widget, sets the text through retranslateUi, and finally
 * connects slots by object name, so renaming an object changes which slot it reaches.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.jambi.widgets.MonthlyTaskSetUpWidget;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Getting-started page for the drinking water monthly O&M tasks: one MonthlyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_DWOperationMonthlyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Top-level grid of the dialog; cell (0,0) holds groupBox and nothing else.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Three-column grid inside groupBox; full-width rows use a column span of 3.
     */
    public QGridLayout gridLayout_2;
    public QLabel label_setup;
    public QLabel label;
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    /**
     * Row 3 carries the "Monthly Task List" title over all columns; row 4 splits the headings two
     * columns for "Task" to one for "Recurrence".
     */
    public QLabel taskListLabel;
    public QLabel taskLabel;
    public QLabel reoccuranceLabel;
    /**
     * Eight task rows occupy grid rows 5 to 12 in the order of their field numbers.
     */
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget1;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget2;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget3;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget4;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget5;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget6;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget7;
    public MonthlyTaskSetUpWidget monthlyTaskSetUpWidget8;
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    public Ui_DWOperationMonthlyInfo() { super(); }

    /**
     * Creates, names and places every widget. groupBox belongs to the dialog and all other widgets
     * belong to groupBox, so Qt releases them together with the dialog. The public fields stay
     * null until this has run.
     */
    public void setupUi(QDialog DWOperationMonthlyInfo)
    {
        DWOperationMonthlyInfo.setObjectName("DWOperationMonthlyInfo");
        // Each side is the larger of the 800 by 600 default and the minimum size hint; for
        // example, a hint of 820 by 500 gives 820 by 600.
        DWOperationMonthlyInfo.resize(new QSize(800, 600).expandedTo(DWOperationMonthlyInfo.minimumSizeHint()));
        // The constructor argument makes this grid the dialog's layout, just as gridLayout_2
        // becomes groupBox's layout.
        gridLayout = new QGridLayout(DWOperationMonthlyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(DWOperationMonthlyInfo);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The arguments are row, column, row span and column span; the image label covers the
        // whole of row 0.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Wrapping keeps the instruction text inside the group box width instead of widening the
        // page.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        // Both links sit on row 2, in columns 0 and 1.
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
        monthlyTaskSetUpWidget1 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget1.setObjectName("monthlyTaskSetUpWidget1");
        // Each task spans all three columns. Adding a ninth task means moving the skip box from
        // row 13 and the buttons from row 14 down by one.
        gridLayout_2.addWidget(monthlyTaskSetUpWidget1, 5, 0, 1, 3);
        monthlyTaskSetUpWidget2 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget2.setObjectName("monthlyTaskSetUpWidget2");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget2, 6, 0, 1, 3);
        monthlyTaskSetUpWidget3 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget3.setObjectName("monthlyTaskSetUpWidget3");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget3, 7, 0, 1, 3);
        monthlyTaskSetUpWidget4 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget4.setObjectName("monthlyTaskSetUpWidget4");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget4, 8, 0, 1, 3);
        monthlyTaskSetUpWidget5 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget5.setObjectName("monthlyTaskSetUpWidget5");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget5, 9, 0, 1, 3);
        monthlyTaskSetUpWidget6 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget6.setObjectName("monthlyTaskSetUpWidget6");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget6, 10, 0, 1, 3);
        monthlyTaskSetUpWidget7 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget7.setObjectName("monthlyTaskSetUpWidget7");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget7, 11, 0, 1, 3);
        monthlyTaskSetUpWidget8 = new MonthlyTaskSetUpWidget(groupBox);
        monthlyTaskSetUpWidget8.setObjectName("monthlyTaskSetUpWidget8");
        gridLayout_2.addWidget(monthlyTaskSetUpWidget8, 12, 0, 1, 3);
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        gridLayout_2.addWidget(skipOMSetupCheckBox, 13, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        // The buttons share row 14, one per column: back, continue, exit.
        gridLayout_2.addWidget(facilityInfoBtn, 14, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 14, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 14, 2, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Called only after every widget exists, since it writes into the fields.
        retranslateUi(DWOperationMonthlyInfo);

        // Kept last so that each child already exists when slots named
        // on_<objectName>_<signalName> on the dialog are connected.
        DWOperationMonthlyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Applies each string through QCoreApplication.translate, using the dialog's name as the
     * context and no disambiguation. It depends on setupUi having filled the fields, and calling
     * it again reapplies the same text.
     */
    void retranslateUi(QDialog DWOperationMonthlyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("DWOperationMonthlyInfo", "Getting Started : Drinking Water Operation and Maintenance - Monthly Tasks", null));
        label.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // A "#" target plus QLabel's default mouse link handling means a click is reported through
        // linkActivated rather than opened.
        selectAllTasksLbl.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskListLabel.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Monthly Task List", null));
        taskLabel.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Task", null));
        reoccuranceLabel.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Recurrence", null));
        // The doubled ampersand displays one "&" instead of marking "M" as a keyboard mnemonic.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("DWOperationMonthlyInfo", "Exit", null));
    } // retranslateUi

}
