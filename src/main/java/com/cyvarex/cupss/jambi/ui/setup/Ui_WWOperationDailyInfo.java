/*
 * Builds the daily-task dialog in code. setupUi creates each widget under one group box and places
 * it in a three-column grid of 34 rows, rows 0 to 33. It then calls retranslateUi to fill in the
 * visible strings and finally wires slots by object name. Every widget field stays null until
 * setupUi has run on a dialog, so callers must invoke it before touching any field. From top to
 * bottom, the grid holds a text-less label_setup, the wrapped instructions, the two links, a
 * header row, 28 task rows, the skip box, and one row of three buttons.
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
 * Getting-started page for the wastewater daily O&M tasks: one DailyTaskSetUpWidget per
 * predefined task, select/deselect-all links, the skip check box and the navigation buttons;
 * the form class sets the task names and the step image in label_setup.
 */
public class Ui_WWOperationDailyInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer layout installed on the dialog itself. It holds only groupBox, so the group box fills
     * the dialog's whole client area.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    /**
     * Inner grid owned by groupBox. Every other widget is placed in it with an explicit row,
     * column and span, so positions never depend on insertion order.
     */
    public QGridLayout gridLayout_2;
    /**
     * label_setup gets neither text nor a pixmap in this class, so it shows nothing unless other
     * code fills it.
     */
    public QLabel label_setup;
    public QLabel label;
    /**
     * The two link labels sit side by side in row 2. Their text is a rich-text anchor set in
     * retranslateUi.
     */
    public QLabel selectAllTasksLbl;
    public QLabel deselectAllTasksLbl;
    public QLabel taskLabel;
    /**
     * Header placed over column 1 of row 3, between taskLabel and reoccuranceLabel. Unlike the
     * weekly and monthly pages, this page has three separate column headers.
     */
    public QLabel dailyLabel;
    public QLabel reoccuranceLabel;
    /**
     * Twenty-eight task rows numbered 1 to 28. setupUi creates each one and makes it span all
     * three grid columns.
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
    public DailyTaskSetUpWidget dailyTaskSetUpWidget15;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget16;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget17;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget18;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget19;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget20;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget21;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget22;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget23;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget24;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget25;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget26;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget27;
    public DailyTaskSetUpWidget dailyTaskSetUpWidget28;
    /**
     * Full-width check box placed directly below the last task row.
     */
    public QCheckBox skipOMSetupCheckBox;
    /**
     * The three buttons share the bottom grid row, one per column, in the order facilityInfoBtn,
     * continueButton, exitButton.
     */
    public QPushButton facilityInfoBtn;
    public QPushButton continueButton;
    public QPushButton exitButton;

    /**
     * Does no setup work: every widget field is still null until setupUi is called with the target
     * dialog.
     */
    public Ui_WWOperationDailyInfo() { super(); }

    /**
     * Builds the widget tree onto the given dialog. Each widget is parented to groupBox, which is
     * itself parented to the dialog, so Qt deletes them all together with the dialog. A second
     * call on the same dialog would create a second set of widgets and a second top-level layout
     * on a dialog that already has one, so it runs once per dialog instance.
     */
    public void setupUi(QDialog WWOperationDailyInfo)
    {
        // The object name is the same string as the translate context used in retranslateUi.
        WWOperationDailyInfo.setObjectName("WWOperationDailyInfo");
        // expandedTo keeps the larger value in each dimension, so a minimum size hint of 700x900
        // would give 800x900. The hint is read before any layout or child widget exists, so it
        // reflects only the bare dialog and the result is normally 800x600.
        WWOperationDailyInfo.resize(new QSize(800, 600).expandedTo(WWOperationDailyInfo.minimumSizeHint()));
        // Passing the dialog to the constructor installs this grid as the dialog's layout.
        gridLayout = new QGridLayout(WWOperationDailyInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(WWOperationDailyInfo);
        groupBox.setObjectName("groupBox");
        // gridLayout_2 becomes the group box's layout, so the group box frame and title enclose
        // every row placed below.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The arguments are row 0, column 0, 1 row tall and 3 columns wide. Every addWidget call
        // below uses the same order: row, column, rowSpan, columnSpan.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 3);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        // Word wrap lets the long instruction sentence break across lines inside its three-column
        // span instead of widening the grid.
        label.setWordWrap(true);
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        selectAllTasksLbl = new QLabel(groupBox);
        selectAllTasksLbl.setObjectName("selectAllTasksLbl");
        // The select and deselect links take columns 0 and 1 of row 2, and column 2 of that row
        // stays empty.
        gridLayout_2.addWidget(selectAllTasksLbl, 2, 0, 1, 1);
        deselectAllTasksLbl = new QLabel(groupBox);
        deselectAllTasksLbl.setObjectName("deselectAllTasksLbl");
        gridLayout_2.addWidget(deselectAllTasksLbl, 2, 1, 1, 1);
        taskLabel = new QLabel(groupBox);
        taskLabel.setObjectName("taskLabel");
        // Row 3 gets one header per grid column: taskLabel in 0, dailyLabel in 1, reoccuranceLabel
        // in 2.
        gridLayout_2.addWidget(taskLabel, 3, 0, 1, 1);
        dailyLabel = new QLabel(groupBox);
        dailyLabel.setObjectName("dailyLabel");
        gridLayout_2.addWidget(dailyLabel, 3, 1, 1, 1);
        reoccuranceLabel = new QLabel(groupBox);
        reoccuranceLabel.setObjectName("reoccuranceLabel");
        gridLayout_2.addWidget(reoccuranceLabel, 3, 2, 1, 1);
        // Task rows start at grid row 4, so widget n lands in row n + 3: widget 1 in row 4, widget
        // 28 in row 31. Adding or removing a task row means shifting every later row index,
        // including those of the skip box and the buttons.
        dailyTaskSetUpWidget1 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget1.setObjectName("dailyTaskSetUpWidget1");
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
        dailyTaskSetUpWidget15 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget15.setObjectName("dailyTaskSetUpWidget15");
        gridLayout_2.addWidget(dailyTaskSetUpWidget15, 18, 0, 1, 3);
        dailyTaskSetUpWidget16 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget16.setObjectName("dailyTaskSetUpWidget16");
        gridLayout_2.addWidget(dailyTaskSetUpWidget16, 19, 0, 1, 3);
        dailyTaskSetUpWidget17 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget17.setObjectName("dailyTaskSetUpWidget17");
        gridLayout_2.addWidget(dailyTaskSetUpWidget17, 20, 0, 1, 3);
        dailyTaskSetUpWidget18 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget18.setObjectName("dailyTaskSetUpWidget18");
        gridLayout_2.addWidget(dailyTaskSetUpWidget18, 21, 0, 1, 3);
        dailyTaskSetUpWidget19 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget19.setObjectName("dailyTaskSetUpWidget19");
        gridLayout_2.addWidget(dailyTaskSetUpWidget19, 22, 0, 1, 3);
        dailyTaskSetUpWidget20 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget20.setObjectName("dailyTaskSetUpWidget20");
        gridLayout_2.addWidget(dailyTaskSetUpWidget20, 23, 0, 1, 3);
        dailyTaskSetUpWidget21 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget21.setObjectName("dailyTaskSetUpWidget21");
        gridLayout_2.addWidget(dailyTaskSetUpWidget21, 24, 0, 1, 3);
        dailyTaskSetUpWidget22 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget22.setObjectName("dailyTaskSetUpWidget22");
        gridLayout_2.addWidget(dailyTaskSetUpWidget22, 25, 0, 1, 3);
        dailyTaskSetUpWidget23 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget23.setObjectName("dailyTaskSetUpWidget23");
        gridLayout_2.addWidget(dailyTaskSetUpWidget23, 26, 0, 1, 3);
        dailyTaskSetUpWidget24 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget24.setObjectName("dailyTaskSetUpWidget24");
        gridLayout_2.addWidget(dailyTaskSetUpWidget24, 27, 0, 1, 3);
        dailyTaskSetUpWidget25 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget25.setObjectName("dailyTaskSetUpWidget25");
        gridLayout_2.addWidget(dailyTaskSetUpWidget25, 28, 0, 1, 3);
        dailyTaskSetUpWidget26 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget26.setObjectName("dailyTaskSetUpWidget26");
        gridLayout_2.addWidget(dailyTaskSetUpWidget26, 29, 0, 1, 3);
        dailyTaskSetUpWidget27 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget27.setObjectName("dailyTaskSetUpWidget27");
        gridLayout_2.addWidget(dailyTaskSetUpWidget27, 30, 0, 1, 3);
        dailyTaskSetUpWidget28 = new DailyTaskSetUpWidget(groupBox);
        dailyTaskSetUpWidget28.setObjectName("dailyTaskSetUpWidget28");
        gridLayout_2.addWidget(dailyTaskSetUpWidget28, 31, 0, 1, 3);
        // Row 32 is the first free row after the last task row (31 + 1).
        skipOMSetupCheckBox = new QCheckBox(groupBox);
        skipOMSetupCheckBox.setObjectName("skipOMSetupCheckBox");
        gridLayout_2.addWidget(skipOMSetupCheckBox, 32, 0, 1, 3);
        facilityInfoBtn = new QPushButton(groupBox);
        facilityInfoBtn.setObjectName("facilityInfoBtn");
        // The buttons share row 33, one per column. Their object names are the ones
        // connectSlotsByName matches slot names against.
        gridLayout_2.addWidget(facilityInfoBtn, 33, 0, 1, 1);
        continueButton = new QPushButton(groupBox);
        continueButton.setObjectName("continueButton");
        gridLayout_2.addWidget(continueButton, 33, 1, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 33, 2, 1, 1);
        // The group box is added last, filling the single cell at row 0, column 0 of the outer
        // grid.
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // This call comes only after every widget exists, because retranslateUi dereferences the
        // widget fields and would throw NullPointerException on any that were still null.
        retranslateUi(WWOperationDailyInfo);

        // Runs last, so every child already carries its object name. Qt Jambi connects each
        // child's signals to methods of the dialog named on_<objectName>_<signal>, so renaming an
        // objectName silently drops such a connection.
        WWOperationDailyInfo.connectSlotsByName();
    } // setupUi

    /**
     * Sets every user-visible string through QCoreApplication.translate, using the fixed context
     * "WWOperationDailyInfo" and no disambiguation, so a translation keyed on that context and
     * source text can replace it. The method is package-private and only works after setupUi,
     * since it writes to widget fields. Editing any source string here stops its existing
     * translation from matching.
     */
    void retranslateUi(QDialog WWOperationDailyInfo)
    {
        groupBox.setTitle(QCoreApplication.translate("WWOperationDailyInfo", "Getting Started : Wastewater Operation and Maintenance - Daily Tasks", null));
        label.setText(QCoreApplication.translate("WWOperationDailyInfo", "Check each task your utility performs and set how often it recurs. The checked tasks are added to your O&M calendar.", null));
        // Both link labels use the same href "#", so a handler on linkActivated cannot tell them
        // apart by the link string. It has to rely on which label emitted the signal.
        selectAllTasksLbl.setText(QCoreApplication.translate("WWOperationDailyInfo", "<a href=\"#\">Select All Tasks</a>", null));
        deselectAllTasksLbl.setText(QCoreApplication.translate("WWOperationDailyInfo", "<a href=\"#\">Deselect All Tasks</a>", null));
        taskLabel.setText(QCoreApplication.translate("WWOperationDailyInfo", "Task", null));
        dailyLabel.setText(QCoreApplication.translate("WWOperationDailyInfo", "Times per Day", null));
        reoccuranceLabel.setText(QCoreApplication.translate("WWOperationDailyInfo", "Recurrence", null));
        // In button text a single & marks the next letter as a keyboard shortcut. The doubled &&
        // shows one literal ampersand, so the box reads "O&M".
        skipOMSetupCheckBox.setText(QCoreApplication.translate("WWOperationDailyInfo", "Skip O&&M Set Up Screens", null));
        facilityInfoBtn.setText(QCoreApplication.translate("WWOperationDailyInfo", "Back to Utility Information", null));
        continueButton.setText(QCoreApplication.translate("WWOperationDailyInfo", "Continue", null));
        exitButton.setText(QCoreApplication.translate("WWOperationDailyInfo", "Exit", null));
    } // retranslateUi

}
