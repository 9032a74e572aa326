/*
 * Shows the daily operation and maintenance setup step and binds fourteen fixed task descriptions
 * to the fourteen task widgets of the generated layout. Each time the form is shown, it picks the
 * step image and exit-button visibility from the session's ACTION string, restores the skip
 * checkbox from the project's delay flag, and may reset and refill the task rows. The continue
 * button validates every row. It then either records a delayed setup, allowed only when no task is
 * checked, or stores the rows on the session's Setup as its daily tasks before navigating on.
 * State reaches other screens only through Navigation.session under the keys ACTION and SET_UP.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.DailyTaskSetUpWidget;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

public class DWOperationDailyInfo extends BaseForm {

    /**
     * Loaded once per class and shared by every instance; STEP2_NEW_PIXMAP is shown only when
     * ACTION contains ADD_UTILITY.
     */
    private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
    private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
    /**
     * Holds the generated layout; its widgets exist only after setupUi(this), which both
     * constructors call before any show event can reach this form.
     */
    Ui_DWOperationDailyInfo ui = new Ui_DWOperationDailyInfo();


    private static final String TASK_1 = "Check water meter readings and record water production.";
    private static final String TASK_2 = "Check chemical solution tanks and record amounts used.";
    private static final String TASK_3 = "Check and record water levels in storage tanks.";
    private static final String TASK_4 = "Inspect chemical feed pumps.";
    private static final String TASK_5 = "Check and record chlorine residual at the point of application.";
    private static final String TASK_6 = "Check and record chlorine residual in the distribution system.";
    private static final String TASK_7 = "Inspect booster pump stations.";
    private static final String TASK_8 = "Check and record fluoride concentration in the distribution system.";
    private static final String TASK_9 = "Record well pump running times and pump cycle starts.";
    private static final String TASK_10 = "Check instrumentation for proper signal input/output.\n* Chlorine residual\n* Fluoride";
    private static final String TASK_11 = "Investigate customer complaints. Use special 'Telephone Threat' card to record threats or suspicious activity.";
    private static final String TASK_12 = "Complete a daily security check.\n* Check all windows, doors, hatches, seals and vents for evidence of vandalism or tampering.\n* Check all well caps, seals, and vents to ensure that they are intact and sealed.\n* Check all security lighting to ensure proper operation.";
    private static final String TASK_13 = "Inspect heater operation during winter months.";
    private static final String TASK_14 = "Inspect well pumps, motors, and controls.";

    /**
     * Sizes taskWidget, while every loop runs to taskName.length instead, so taskName, taskWidget
     * and the widget list in initializeTasks must all keep exactly 14 entries or indexing fails.
     */
    private int totalTaskCount = 14;
    private String[] taskName = {TASK_1, TASK_2, TASK_3, TASK_4, TASK_5, TASK_6, TASK_7, TASK_8, TASK_9, TASK_10, TASK_11, TASK_12, TASK_13, TASK_14};
    private DailyTaskSetUpWidget[] taskWidget = new DailyTaskSetUpWidget[totalTaskCount];


    public DWOperationDailyInfo() {
        ui.setupUi(this);

    }

    public DWOperationDailyInfo(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }

    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        // Requires the form's parent widget to sit directly inside a QScrollArea; moving the
        // slider to 0 makes each show start at the first task.
        QScrollArea qs = (QScrollArea) parentWidget().parent();
        qs.verticalScrollBar().setSliderPosition(0);

        // ACTION is matched by substring here, so any value containing UPDATE shows the step 3
        // image with the exit button, while a null or unmatched value hides the exit button.
        String action = (String) Navigation.session.get("ACTION");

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
        ui.dailyLabel.setStyleSheet(" background:steelblue; ");

        // Runs on every show and rebinds taskWidget and the task names; setFormTabOrder, reset and
        // populateDropDownList all read taskWidget entries, which stay null until this first runs.
        initializeTasks();

        // Assumes SET_UP holds a Setup with a project; the checkbox reflects the delay flag
        // already stored on that project.
        boolean delayChecked = ((Setup) Navigation.session.get("SET_UP")).getProject().isOmSetupDelay();
        ui.skipOMSetupCheckBox.setChecked(delayChecked);
        setFormTabOrder();
        // Unlike the substring tests above, this needs ACTION to equal ADD_UTILITY or UPDATE
        // ignoring case, so a value such as ADD_UTILITY_X shows the step 2 image but leaves the
        // rows unreset.
        if (action != null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
            reset();
        }

        // Drop-down lists are filled once per show, after any reset.
        populateDropDownList();

    }

    private void initializeTasks()
    {
        DailyTaskSetUpWidget[] myWidget = {ui.dailyTaskSetUpWidget1, ui.dailyTaskSetUpWidget2, ui.dailyTaskSetUpWidget3, ui.dailyTaskSetUpWidget4, ui.dailyTaskSetUpWidget5, ui.dailyTaskSetUpWidget6, ui.dailyTaskSetUpWidget7, ui.dailyTaskSetUpWidget8, ui.dailyTaskSetUpWidget9, ui.dailyTaskSetUpWidget10, ui.dailyTaskSetUpWidget11, ui.dailyTaskSetUpWidget12, ui.dailyTaskSetUpWidget13, ui.dailyTaskSetUpWidget14};
        for (int i = 0; i < taskName.length; i++) {
            taskWidget[i] = myWidget[i];
            taskWidget[i].setTaskName(taskName[i]);

        }

    }

    @SuppressWarnings("unchecked")
    public void on_continueButton_clicked() {
        String msg = "";

        // An empty string means every row passed; otherwise the joined messages appear in one
        // warning and nothing is saved or navigated.
        msg = validateForm();
        if (msg.length() > 0) {
            createWarningMessageBox(this, msg);

        } else {
            // Skipping is allowed only with no task checked: the first checked row shows the
            // warning and returns before the delay flag is set.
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
                // Add or update flows go to page 111 and all others to page 103; the delay flag is
                // set on the shared Setup either way.
                if (action != null && (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)) {
                    Navigation.navigateToPage(111);
                } else {
                    Navigation.navigateToPage(103);
                }

            } else {
                // Saving clears the delay flag and stores the rows, then moves on to page 106.
                saveAllTasks();
                Navigation.navigateToPage(106);
            }
        }
    }

    /**
     * Asks each row for its own message and concatenates them in task order with no separator, so
     * the result is empty only when all fourteen rows return empty strings.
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
     * Collects getTaskDetails from each row in task order and drops nulls, so the stored array may
     * hold 0 to 14 entries; it replaces the Setup's daily tasks and clears the delay flag.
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
        setup.setDailyTasks(taskList.toArray(new OMTaskDetails[0]));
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
        // The redraw step runs only when the signal came from a QLabel; every row is checked
        // regardless.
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
        // String.valueOf turns a missing ACTION into "null", so no exception occurs and the user
        // goes to page 100; any ACTION containing UPDATE goes to page 109.
        Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
    }

    /**
     * Delegates tab ordering to each row, so taskWidget must already be filled by initializeTasks.
     */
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

        DWOperationDailyInfo operationDailyInfo = new DWOperationDailyInfo();
        operationDailyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");

        operationDailyInfo.show();

        QApplication.exec();

    }

    public void on_exitButton_clicked() {
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
                tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
        // No is the default button, so pressing Enter keeps the user on the form.
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
        // Only Yes discards the work: both session keys are removed, so the next screen starts
        // without a Setup or ACTION, and then page 4 is shown.
        if (result == QMessageBox.StandardButton.Yes.value()) {

            Navigation.session.remove("SET_UP");
            Navigation.session.remove("ACTION");

            Navigation.navigateToPage(4);
        }
    }
}
