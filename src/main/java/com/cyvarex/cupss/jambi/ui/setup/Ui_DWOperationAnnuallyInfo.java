/*
 * Builds the annual-task setup dialog as two nested Qt grids. The dialog's one-cell grid holds a
 * titled group box. The group box's own three-column grid stacks, from the top: the image and
 * instruction rows, the link row, the list and column headings, ten task rows, the skip check box
 * and a row of three buttons. setupUi must run before any public field is read, because it creates
 * every widget those fields point to. It ends by filling in all visible text through retranslateUi
 * and then auto-connecting slots by object name.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.jambi.widgets.AnnuallyTaskSetUpWidget;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Getting-started page for the drinking water annual O&M tasks: one AnnuallyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_DWOperationAnnuallyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer grid of the dialog; its only item is groupBox at cell (0,0), so the group box fills
     * the dialog.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Inner grid of groupBox, three columns wide; full-width rows use a column span of 3, while
     * each button takes one column.
     */
    public QGridLayout gridLayout_2;
    public QLabel label_setup;
    public QLabel label;
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    public QLabel taskListLabel;
    public QLabel taskLabel;
    public QLabel reoccuranceLabel;
    /**
     * The ten task rows sit top to bottom in grid rows 5 through 14, and each field's number
     * matches the digit in its object name.
     */
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget1;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget2;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget3;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget4;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget5;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget6;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget7;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget8;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget9;
    public AnnuallyTaskSetUpWidget annuallyTaskSetUpWidget10;
    public QCheckBox skipOMSetupCheckBox;
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    public Ui_DWOperationAnnuallyInfo() { super(); }

    /**
     * Creates and places every widget on the given dialog. groupBox is parented to the dialog and
     * every other widget to groupBox, so Qt deletes them all together with the dialog. Until this
     * runs, every public field is null.
     */
    public void setupUi(QDialog DWOperationAnnuallyInfo)
    {
        // Object names are what connectSlotsByName matches at the end of this method, so renaming
        // one here silently unhooks any slot written for the old name.
        DWOperationAnnuallyInfo.setObjectName("DWOperationAnnuallyInfo");
        // Takes the larger of 800 by 600 and the dialog's minimum size hint in each dimension; for
        // example, a hint of 760 by 640 gives 800 by 640.
        DWOperationAnnuallyInfo.resize(new QSize(800, 600).expandedTo(DWOperationAnnuallyInfo.minimumSizeHint()));
        // Passing the dialog to the constructor installs this grid as the dialog's layout;
        // likewise, gridLayout_2 below becomes groupBox's layout.
        gridLayout = new QGridLayout(DWOperationAnnuallyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(DWOperationAnnuallyInfo);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The addWidget arguments are row, column, row span and column span; the step image label
        // fills all three columns of row 0.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Word wrap lets the instruction text break across lines at the group box width instead of
        // forcing the dialog wider.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        // The two links share row 2 in columns 0 and 1, and column 2 of that row stays empty.
        gridLayout_2.addWidget(selectAllTasksLbl, 2, 0, 1, 1);
        deselectAllTasksLbl = new QLabel(groupBox);
        deselectAllTasksLbl.setObjectName("deselectAllTasksLbl");
        gridLayout_2.addWidget(deselectAllTasksLbl, 2, 1, 1, 1);
        taskListLabel = new QLabel(groupBox);
        taskListLabel.setObjectName("taskListLabel");
        gridLayout_2.addWidget(taskListLabel, 3, 0, 1, 3);
        taskLabel = new QLabel(groupBox);
        taskLabel.setObjectName("taskLabel");
        // The heading row is split two columns to one: "Task" spans columns 0 and 1, and
        // "Recurrence" sits in column 2.
        gridLayout_2.addWidget(taskLabel, 4, 0, 1, 2);
        reoccuranceLabel = new QLabel(groupBox);
        reoccuranceLabel.setObjectName("reoccuranceLabel");
        gridLayout_2.addWidget(reoccuranceLabel, 4, 2, 1, 1);
        annuallyTaskSetUpWidget1 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget1.setObjectName("annuallyTaskSetUpWidget1");
        // Every task widget spans all three columns; adding a task means giving it a free row and
        // moving the skip box and buttons down by one.
        gridLayout_2.addWidget(annuallyTaskSetUpWidget1, 5, 0, 1, 3);
        annuallyTaskSetUpWidget2 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget2.setObjectName("annuallyTaskSetUpWidget2");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget2, 6, 0, 1, 3);
        annuallyTaskSetUpWidget3 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget3.setObjectName("annuallyTaskSetUpWidget3");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget3, 7, 0, 1, 3);
        annuallyTaskSetUpWidget4 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget4.setObjectName("annuallyTaskSetUpWidget4");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget4, 8, 0, 1, 3);
        annuallyTaskSetUpWidget5 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget5.setObjectName("annuallyTaskSetUpWidget5");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget5, 9, 0, 1, 3);
        annuallyTaskSetUpWidget6 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget6.setObjectName("annuallyTaskSetUpWidget6");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget6, 10, 0, 1, 3);
        annuallyTaskSetUpWidget7 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget7.setObjectName("annuallyTaskSetUpWidget7");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget7, 11, 0, 1, 3);
        annuallyTaskSetUpWidget8 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget8.setObjectName("annuallyTaskSetUpWidget8");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget8, 12, 0, 1, 3);
        annuallyTaskSetUpWidget9 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget9.setObjectName("annuallyTaskSetUpWidget9");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget9, 13, 0, 1, 3);
        annuallyTaskSetUpWidget10 = new AnnuallyTaskSetUpWidget(groupBox);
        annuallyTaskSetUpWidget10.setObjectName("annuallyTaskSetUpWidget10");
        gridLayout_2.addWidget(annuallyTaskSetUpWidget10, 14, 0, 1, 3);
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        // Row 15 sits just below the last task, and the three buttons share row 16, one per
        // column.
        gridLayout_2.addWidget(skipOMSetupCheckBox, 15, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        gridLayout_2.addWidget(facilityInfoBtn, 16, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 16, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 16, 2, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Text is applied only after all widgets exist, because retranslateUi dereferences the
        // fields.
        retranslateUi(DWOperationAnnuallyInfo);

        // Kept last so that all children exist: for each child signal, it connects a dialog method
        // named on_<objectName>_<signalName>, if there is one.
        DWOperationAnnuallyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Sets every visible string through QCoreApplication.translate, using the dialog's object name
     * as the context and no disambiguation comment. Calling it again simply reapplies the text. It
     * requires setupUi to have created the fields first.
     */
    void retranslateUi(QDialog DWOperationAnnuallyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("DWOperationAnnuallyInfo", "Getting Started : Drinking Water Operation and Maintenance - Annual Tasks", null));
        label.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // With a "#" link target, QLabel's default mouse link handling reports a click through
        // linkActivated instead of opening anything, because external link opening is off by
        // default.
        selectAllTasksLbl.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskListLabel.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Annual Task List", null));
        taskLabel.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Task", null));
        reoccuranceLabel.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Recurrence", null));
        // "&&" shows one literal ampersand; a single "&" would mark the next letter as a keyboard
        // mnemonic, so "O&M" would display as "OM" with M underlined.
        skipOMSetupCheckBox.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("DWOperationAnnuallyInfo", "Exit", null));
    } // retranslateUi

}
