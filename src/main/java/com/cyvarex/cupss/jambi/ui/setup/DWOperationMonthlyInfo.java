/*
 * Shows the monthly operation and maintenance setup step and binds eight fixed task descriptions
 * to the eight task widgets of the generated layout. On each show, it picks the step image and
 * exit-button visibility from the session's ACTION string, unchecks the skip box, and may reset
 * and refill the task rows. The continue button validates every row. It then either records a
 * delayed setup when no task is checked, or stores the rows on the session's Setup as monthly
 * tasks and moves to page 108. Navigation.session carries the shared state under ACTION and
 * SET_UP.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.MonthlyTaskSetUpWidget;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

public class DWOperationMonthlyInfo extends BaseForm {

    /**
     * These images are shared at class level; the new step 2 image is used only when ACTION
     * contains ADD_UTILITY.
     */
    private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
    private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
    /**
     * Widgets exist only after setupUi(this), which each constructor calls.
     */
    Ui_DWOperationMonthlyInfo ui = new Ui_DWOperationMonthlyInfo();

    private static final String TASK_1 = "Read electric meter at pump house and record.";
    private static final String TASK_2 = "Take appropriate monthly water quality samples.";
    private static final String TASK_3 = "Check and record static and pumping levels of each well.";
    private static final String TASK_4 = "Read all customer meters and compare against total water produced for the month.";
    private static final String TASK_5 = "Inspect well heads.";
    private static final String TASK_6 = "Lubricate locks.";
    private static final String TASK_7 = "Check on-site readings against lab results.";
    private static final String TASK_8 = "Confirm submittal of monthly reports.";

    /**
     * Sizes taskWidget, while the loops run to taskName.length; both must match the eight widgets
     * listed in initializeTasks.
     */
    private int totalTaskCount = 8;
    private String[] taskName = {TASK_1, TASK_2, TASK_3, TASK_4, TASK_5, TASK_6, TASK_7, TASK_8};
    private MonthlyTaskSetUpWidget[] taskWidget = new MonthlyTaskSetUpWidget[totalTaskCount];

    public DWOperationMonthlyInfo() {
        ui.setupUi(this);
    }

    public DWOperationMonthlyInfo(QWidget parent) {
        super(parent);
        ui.setupUi(this);

    }


    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        // Needs the parent widget to sit directly in a QScrollArea; the slider is moved to 0 so
        // each show starts at the top of the list.
        QScrollArea qs = (QScrollArea) parentWidget().parent();
        qs.verticalScrollBar().setSliderPosition(0);
        String action = (String) Navigation.session.get("ACTION");

        // ACTION is tested by substring; a null value, or any value without ADD_UTILITY or UPDATE,
        // hides the exit button and shows the step 3 image.
        if (action != null && action.indexOf("ADD_UTILITY") >= 0) {
            ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
            ui.exitButton.setVisible(true);
        } else if (action != null && action.indexOf("UPDATE") >= 0) {
            ui.label_setup.setPixmap(STEP3_PIXMAP);
            ui.exitButton.setVisible(true);
        } else {
            ui.label_setup.setPixmap(STEP3_PIXMAP);
            ui.exitButton.setVisible(false);
        }

        ui.taskLabel.setStyleSheet(" background:steelblue; ");
        ui.reoccuranceLabel.setStyleSheet(" background:steelblue; ");
        ui.taskListLabel.setStyleSheet(" background:steelblue; ");

        // The skip box is cleared on every show rather than read from the project's delay flag, so
        // continuing saves tasks unless the user ticks it again.
        ui.skipOMSetupCheckBox.setChecked(false);
        // Must run before setFormTabOrder, reset and populateDropDownList, which read taskWidget
        // entries that stay null until first bound here.
        initializeTasks();
        setFormTabOrder();
        // Uses an exact, case-insensitive match: an ACTION of ADD_UTILITY_X picks the step 2 image
        // above but leaves the rows unreset.
        if (action != null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
            reset();
        }

        populateDropDownList();

    }

    private void initializeTasks()
    {
        MonthlyTaskSetUpWidget[] myWidget = {ui.monthlyTaskSetUpWidget1, ui.monthlyTaskSetUpWidget2, ui.monthlyTaskSetUpWidget3, ui.monthlyTaskSetUpWidget4, ui.monthlyTaskSetUpWidget5, ui.monthlyTaskSetUpWidget6, ui.monthlyTaskSetUpWidget7, ui.monthlyTaskSetUpWidget8};
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i] = myWidget[i];
            taskWidget[i].setTaskName(taskName[i]);

        }

    }

    @SuppressWarnings("unchecked")
    public void on_continueButton_clicked() {
        String msg = "";
        // Any nonempty joined message blocks both skipping and saving.
        msg = validateForm();
        if (msg.length() > 0) {
            createWarningMessageBox(this, msg);

        } else {
            // With skip ticked, a single checked row aborts before the delay flag is written.
            if (ui.skipOMSetupCheckBox.isChecked()) {
                for (int i = 0; i < taskName.length; i++) {
                    msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
                    if (taskWidget[i].isTaskChecked()) {
                        createWarningMessageBox(this, msg);
                        return;
                    }
                }
                ((Setup) Navigation.session.get("SET_UP")).getProject().setOmSetupDelay(true);
                String action = (String) Navigation.session.get("ACTION");
                // Add or update flows continue at page 111, and all others at page 103.
                if (action != null && (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)) {
                    Navigation.navigateToPage(111);
                } else {
                    Navigation.navigateToPage(103);
                }

            } else {
                // Clears the delay flag and replaces the Setup's monthly tasks before page 108 is
                // shown.
                saveAllTasks();
                Navigation.navigateToPage(108);
            }
        }
    }

    /**
     * Concatenates each row's message in order without separators; an empty result means all eight
     * rows passed.
     */
    private String validateForm() {
        StringBuilder errorMessage = new StringBuilder();
        for (int i = 0; i < taskName.length; i++) {
            String msg = taskWidget[i].validateForm();
            if (msg.length() > 0) {
                errorMessage.append(msg);
            }
        }

        return errorMessage.toString();
    }

    /**
     * Null task details are skipped, so the stored array holds 0 to 8 entries in task order.
     */
    @SuppressWarnings("unchecked")
    private void saveAllTasks() {
        ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
        for (int i = 0; i < taskName.length; i++) {
            OMTaskDetails task = taskWidget[i].getTaskDetails();
            if (task != null) {
                taskList.add(task);
            }
        }

        Setup setup = (Setup) Navigation.session.get("SET_UP");
        setup.getProject().setOmSetupDelay(false);
        setup.setMonthlyTasks(taskList.toArray(new OMTaskDetails[0]));
        Navigation.session.put("SET_UP", setup);
    }


    private void populateDropDownList() {
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i].populateDropDownList();
        }
    }

    private void selectAllTasks() {
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i].setTaskChecked(true);
        }
    }

    private void deselectAllTasks() {
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i].setTaskChecked(false);
        }
    }

    public void on_selectAllTasksLbl_linkActivated() {
        //re-set the link label's text so it is redrawn
        QSignalEmitter sender = signalSender();
        // Only a QLabel sender is redrawn; all rows are checked either way.
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        selectAllTasks();
    }

    public void on_deselectAllTasksLbl_linkActivated() {
        //re-set the link label's text so it is redrawn
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }

        deselectAllTasks();
    }

    public void on_facilityInfoBtn_clicked() {
        // A missing ACTION becomes "null" through String.valueOf and leads to page 100; any ACTION
        // containing UPDATE leads to page 109.
        Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
    }

    private void setFormTabOrder() {
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i].setEachTaskTabOrder();
        }
    }

    private void reset() {
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i].resetTask();
        }
    }

    public static void main(String[] args) {
        // QApplication.initialize must come before any widget is built, and exec blocks until the
        // event loop ends.
        QApplication.initialize(args);

        WWOperationMonthlyInfo operationMonthlyInfo = new WWOperationMonthlyInfo();
        operationMonthlyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");

        operationMonthlyInfo.show();

        QApplication.exec();

    }

    public void on_exitButton_clicked() {
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
                tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
        // No is preselected, so pressing Enter discards nothing.
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
        // On Yes, the SET_UP and ACTION keys are dropped from the session before page 4 is shown;
        // on No, nothing changes.
        if (result == QMessageBox.StandardButton.Yes.value()) {

            Navigation.session.remove("SET_UP");
            Navigation.session.remove("ACTION");

            Navigation.navigateToPage(4);
        }
    }
}
