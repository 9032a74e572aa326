/*
 * Builds the daily-task setup dialog from a one-cell outer grid wrapped around a titled group box.
 * The group box lays out its contents in a three-column grid: image, instructions, select and
 * deselect links, a three-part heading row, fourteen task rows, the skip check box and three
 * buttons. This grid is the tallest of the task pages, with its last row at index 19. setupUi has
 * to run before the public fields are used. It sets all text through retranslateUi and finally
 * hooks up slots by object name.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.jambi.widgets.DailyTaskSetUpWidget;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Getting-started page for the drinking water daily O&M tasks: one DailyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_DWOperationDailyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * The dialog's own grid, whose single cell (0,0) holds groupBox.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * groupBox's three-column grid; items spanning all three columns give full-width rows.
     */
    public QGridLayout gridLayout_2;
    public QLabel label_setup;
    public QLabel label;
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    /**
     * Unlike the other task pages, the headings here are three single-column labels in row 3
     * ("Task", "Times per Day", "Recurrence"), and there is no separate task-list title row.
     */
    public QLabel taskLabel;
    public QLabel dailyLabel;
    public QLabel reoccuranceLabel;
    /**
     * Fourteen task rows fill grid rows 4 through 17 in field order; each number matches the one
     * in the object name.
     */
    public DailyTaskSetUpWidget dailyTaskSetUpWidget1;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget2;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget3;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget4;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget5;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget6;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget7;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget8;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget9;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget10;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget11;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget12;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget13;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget14;
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    public Ui_DWOperationDailyInfo() { super(); }

    /**
     * Creates every widget, places it and names it. Everything except the outer grid and groupBox
     * is parented to groupBox, which in turn is parented to the dialog, so Qt deletes the whole
     * tree with the dialog.
     */
    public void setupUi(QDialog DWOperationDailyInfo)
    {
        // connectSlotsByName pairs slots with these object names, so renaming any object here
        // breaks its matching slot without an error.
        DWOperationDailyInfo.setObjectName("DWOperationDailyInfo");
        // Each dimension is the larger of the 800 by 600 default and the minimum size hint; for
        // example, a hint of 700 by 900 yields 800 by 900.
        DWOperationDailyInfo.resize(new QSize(800, 600).expandedTo(DWOperationDailyInfo.minimumSizeHint()));
        // Constructing the grid with the dialog as argument makes it the dialog's layout;
        // gridLayout_2 is attached to groupBox the same way.
        gridLayout = new QGridLayout(DWOperationDailyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(DWOperationDailyInfo);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // addWidget takes row, column, row span and column span, so (0, 0, 1, 3) puts the image
        // label across the full width of the first row.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Wrapping keeps the instruction sentence within the group box width rather than
        // stretching the dialog.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        // Row 2 holds the select link in column 0 and the deselect link in column 1; column 2 is
        // left empty.
        gridLayout_2.addWidget(selectAllTasksLbl, 2, 0, 1, 1);
        deselectAllTasksLbl = new QLabel(groupBox);
        deselectAllTasksLbl.setObjectName("deselectAllTasksLbl");
        gridLayout_2.addWidget(deselectAllTasksLbl, 2, 1, 1, 1);
        taskLabel = new QLabel(groupBox);
        taskLabel.setObjectName("taskLabel");
        gridLayout_2.addWidget(taskLabel, 3, 0, 1, 1);
        dailyLabel = new QLabel(groupBox);
        dailyLabel.setObjectName("dailyLabel");
        // "Times per Day" takes the middle column, between "Task" in column 0 and "Recurrence" in
        // column 2.
        gridLayout_2.addWidget(dailyLabel, 3, 1, 1, 1);
        reoccuranceLabel = new QLabel(groupBox);
        reoccuranceLabel.setObjectName("reoccuranceLabel");
        gridLayout_2.addWidget(reoccuranceLabel, 3, 2, 1, 1);
        dailyTaskSetUpWidget1 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget1.setObjectName("dailyTaskSetUpWidget1");
        // Each task widget covers columns 0 to 2 of its row. Inserting another task means shifting
        // the skip box (row 18) and the buttons (row 19) down.
        gridLayout_2.addWidget(dailyTaskSetUpWidget1, 4, 0, 1, 3);
        dailyTaskSetUpWidget2 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget2.setObjectName("dailyTaskSetUpWidget2");
        gridLayout_2.addWidget(dailyTaskSetUpWidget2, 5, 0, 1, 3);
        dailyTaskSetUpWidget3 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget3.setObjectName("dailyTaskSetUpWidget3");
        gridLayout_2.addWidget(dailyTaskSetUpWidget3, 6, 0, 1, 3);
        dailyTaskSetUpWidget4 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget4.setObjectName("dailyTaskSetUpWidget4");
        gridLayout_2.addWidget(dailyTaskSetUpWidget4, 7, 0, 1, 3);
        dailyTaskSetUpWidget5 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget5.setObjectName("dailyTaskSetUpWidget5");
        gridLayout_2.addWidget(dailyTaskSetUpWidget5, 8, 0, 1, 3);
        dailyTaskSetUpWidget6 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget6.setObjectName("dailyTaskSetUpWidget6");
        gridLayout_2.addWidget(dailyTaskSetUpWidget6, 9, 0, 1, 3);
        dailyTaskSetUpWidget7 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget7.setObjectName("dailyTaskSetUpWidget7");
        gridLayout_2.addWidget(dailyTaskSetUpWidget7, 10, 0, 1, 3);
        dailyTaskSetUpWidget8 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget8.setObjectName("dailyTaskSetUpWidget8");
        gridLayout_2.addWidget(dailyTaskSetUpWidget8, 11, 0, 1, 3);
        dailyTaskSetUpWidget9 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget9.setObjectName("dailyTaskSetUpWidget9");
        gridLayout_2.addWidget(dailyTaskSetUpWidget9, 12, 0, 1, 3);
        dailyTaskSetUpWidget10 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget10.setObjectName("dailyTaskSetUpWidget10");
        gridLayout_2.addWidget(dailyTaskSetUpWidget10, 13, 0, 1, 3);
        dailyTaskSetUpWidget11 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget11.setObjectName("dailyTaskSetUpWidget11");
        gridLayout_2.addWidget(dailyTaskSetUpWidget11, 14, 0, 1, 3);
        dailyTaskSetUpWidget12 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget12.setObjectName("dailyTaskSetUpWidget12");
        gridLayout_2.addWidget(dailyTaskSetUpWidget12, 15, 0, 1, 3);
        dailyTaskSetUpWidget13 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget13.setObjectName("dailyTaskSetUpWidget13");
        gridLayout_2.addWidget(dailyTaskSetUpWidget13, 16, 0, 1, 3);
        dailyTaskSetUpWidget14 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget14.setObjectName("dailyTaskSetUpWidget14");
        gridLayout_2.addWidget(dailyTaskSetUpWidget14, 17, 0, 1, 3);
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        // The skip check box spans the full width directly under the fourteenth task.
        gridLayout_2.addWidget(skipOMSetupCheckBox, 18, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        // The three buttons share row 19, one per column, from left to right: back, continue,
        // exit.
        gridLayout_2.addWidget(facilityInfoBtn, 19, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 19, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 19, 2, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // retranslateUi dereferences the fields, so it can only run once every widget has been
        // created above.
        retranslateUi(DWOperationDailyInfo);

        // Must come last: it connects only the children that exist at this point, for each signal
        // that has a dialog method named on_<objectName>_<signalName>.
        DWOperationDailyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Writes every user-visible string via QCoreApplication.translate, with "DWOperationDailyInfo"
     * as the context and a null disambiguation. Running it again reapplies the same lookups. It
     * fails if called before setupUi, because the fields are still null.
     */
    void retranslateUi(QDialog DWOperationDailyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("DWOperationDailyInfo", "Getting Started : Drinking Water Operation and Maintenance - Daily Tasks", null));
        label.setText(QCoreApplication.translate("DWOperationDailyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // The anchor's target is only "#"; with QLabel's default settings a click on it is
        // reported through linkActivated rather than opened as a link.
        selectAllTasksLbl.setText(QCoreApplication.translate("DWOperationDailyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("DWOperationDailyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskLabel.setText(QCoreApplication.translate("DWOperationDailyInfo", "Task", null));
        dailyLabel.setText(QCoreApplication.translate("DWOperationDailyInfo", "Times per Day", null));
        reoccuranceLabel.setText(QCoreApplication.translate("DWOperationDailyInfo", "Recurrence", null));
        // "&&" renders as a single "&"; one ampersand would turn the following letter into a
        // keyboard mnemonic instead.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("DWOperationDailyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("DWOperationDailyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("DWOperationDailyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("DWOperationDailyInfo", "Exit", null));
    } // retranslateUi

}
