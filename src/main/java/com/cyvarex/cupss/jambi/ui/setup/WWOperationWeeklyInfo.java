/*
 * Qt Jambi form for one step of a setup wizard, where the user picks weekly operation and
 * maintenance tasks. Each time the form is shown, it reads the session's "ACTION" to choose the
 * step image and whether the exit button shows. It then binds the 25 task widgets to their labels,
 * may reset them, and refills their drop-downs. On continue, every widget is validated. Then
 * either the O&M setup is marked as delayed, or the chosen tasks are stored in the session's
 * "SET_UP" object, and the form navigates to another page. The taskWidget array is filled by
 * initializeTasks, and every other loop depends on that having run.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.WeeklyTaskSetUpWidget;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

/**
 * Weekly O&M Task Set Up Screen
 * 
 */
public class WWOperationWeeklyInfo extends BaseForm {
	
	/**
	 * Loaded once and shared by all instances: the step 2 image is used in the add-utility flow,
	 * the step 3 image otherwise.
	 */
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
	
	/**
	 * Holds the widgets built by setupUi; every method reaches the labels, buttons and task
	 * widgets through this object.
	 */
	Ui_WWOperationWeeklyInfo ui = new Ui_WWOperationWeeklyInfo();

	private static final String TASK_1 = "Grit Removal:  Check and grease mechanical equipment.";
	private static final String TASK_2 = "Grit Removal:  Check and grease mechanical equipment.";
	private static final String TASK_3 = "Grit Removal:  Drain conveyor / receiver.";
	private static final String TASK_4 = "Primary Clarifier:  Clean effluent trough.";
	private static final String TASK_5 = "Primary Clarifier:  Clean effluent trough.";

	private static final String TASK_6 = "Primary Sludge Pumps:  Collect sludge sample.";
	private static final String TASK_7 = "Sequencing Batch Reactors:  Inspect and calibrate DO, pH, and/or ORP probes.";
	private static final String TASK_8 = "Sequencing Batch Reactors:  Review sludge wasting rates.";
	private static final String TASK_9 = "Sequencing Batch Reactors:  Vibration or overheating (for mechanical systems).";
	private static final String TASK_10 = "Sequencing Batch Reactors:  Check for floating scum, appearance of effluent, location of sludge blanket, or any mechanical equipment.";

	private static final String TASK_11 = "Rotating Biological Contactors:  Inspect shaft bearings and mechanical drive units.";
	private static final String TASK_12 = "Rotating Biological Contactors:  Inspect chains and sprockets for wear and slack.";
	private static final String TASK_13 = "Chemical Feed System:  Check chemical storage for availability.";
	private static final String TASK_14 = "Chemical Feed System:  Change feed pump and check pumpage.";
	private static final String TASK_15 = "Chemical Feed System:  Preventive maintenance to Chemical Feed Pumps.";

	private static final String TASK_16 = "Secondary Clarifier:  Clean effluent trough.";
	private static final String TASK_17 = "Secondary Clarifier:  Clean effluent trough.";
	private static final String TASK_18 = "Secondary Clarifier:  Clean screens.";
	private static final String TASK_19 = "Secondary Sludge Pumps:  Check lead pump.";
	private static final String TASK_20 = "Secondary Sludge Pumps:  Collect sludge sample.";

	private static final String TASK_21 = "Media Filtration:  Check media condition.";
	private static final String TASK_22 = "Cl2 Residual Analyzer:  Check recorder chart and electrolyte.";
	private static final String TASK_23 = "Scum pits:  Dewater & clean.";
	private static final String TASK_24 = "Scum pits:  Dewater & clean.";
	private static final String TASK_25 = "Scum pits:  Dewater & clean.";
	/**
	 * Sizes taskWidget, while every loop runs to taskName.length, so this count, the taskName
	 * array and the widget list in initializeTasks must all stay at 25.
	 */
	private int totalTaskCount = 25;

	/**
	 * Order matters: entry i is shown by ui.weeklyTaskSetUpWidget(i+1), so TASK_1 goes to
	 * weeklyTaskSetUpWidget1.
	 */
	private String[] taskName = { TASK_1, TASK_2,
			TASK_3, TASK_4, TASK_5,

			TASK_6, TASK_7, TASK_8, TASK_9, TASK_10,

			TASK_11, TASK_12, TASK_13, TASK_14, TASK_15,

			TASK_16, TASK_17, TASK_18, TASK_19, TASK_20,

			TASK_21, TASK_22, TASK_23, TASK_24, TASK_25 };

	/**
	 * Elements stay null until initializeTasks runs on the first show.
	 */
	private WeeklyTaskSetUpWidget[] taskWidget = new WeeklyTaskSetUpWidget[totalTaskCount];

	/**
	 * @wbp.parser.constructor
	 */
	public WWOperationWeeklyInfo() {
		// Parentless form, as used by main for a standalone launch.
		ui.setupUi(this);
	}

	/**
	 * Create the form with the given parent.
	 * 
	 */
	public WWOperationWeeklyInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	/**
	 * will be called after widget is shown
	 * 
	 */
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Assumes the form sits in a scroll area's viewport: parentWidget() is the viewport and
		// its parent is the QScrollArea, so another parent throws ClassCastException; the scroll
		// is moved to the top on every show.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		String action = (String) Navigation.session.get("ACTION");
		// Substring tests: "ADD_UTILITY" gives the step 2 image with exit shown; "UPDATE" gives
		// step 3 with exit shown; null or anything else gives step 3 with exit hidden.
		if (action !=null && action.indexOf("ADD_UTILITY")>=0) {
			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
			ui.exitButton.setVisible(true);
		} else if (action!=null && action.indexOf("UPDATE")> -1) {
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(true);
		} else {
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(false);
		}

		ui.taskLabel.setStyleSheet(" background:steelblue; ");
		ui.reoccuranceLabel.setStyleSheet(" background:steelblue; ");
		ui.taskListLabel.setStyleSheet(" background:steelblue; ");
		// Must come before setFormTabOrder, reset and populateDropDownList, which all walk
		// taskWidget.
		initializeTasks();
		// The skip choice is cleared on every show, so it never carries over from an earlier
		// visit.
		ui.skipOMSetupCheckBox.setChecked(false);
		// Set form tab order
		setFormTabOrder();
		// Exact, case-insensitive match, unlike the substring tests above: an action such as
		// "UPDATE_X" gets the step 3 image and exit button but keeps the widgets' earlier values.
		if(action!=null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
			reset();
		}
		// Drop-downs are refilled after any reset, on every show.
		populateDropDownList();
	}

	/**
	 * initialize the widgets for all tasks
	 */
	private void initializeTasks() {
		WeeklyTaskSetUpWidget[] myWidget = {
				ui.weeklyTaskSetUpWidget1, ui.weeklyTaskSetUpWidget2,
				ui.weeklyTaskSetUpWidget3, ui.weeklyTaskSetUpWidget4,
				ui.weeklyTaskSetUpWidget5,

				ui.weeklyTaskSetUpWidget6, ui.weeklyTaskSetUpWidget7,
				ui.weeklyTaskSetUpWidget8, ui.weeklyTaskSetUpWidget9,
				ui.weeklyTaskSetUpWidget10,

				ui.weeklyTaskSetUpWidget11, ui.weeklyTaskSetUpWidget12,
				ui.weeklyTaskSetUpWidget13, ui.weeklyTaskSetUpWidget14,
				ui.weeklyTaskSetUpWidget15,

				ui.weeklyTaskSetUpWidget16, ui.weeklyTaskSetUpWidget17,
				ui.weeklyTaskSetUpWidget18, ui.weeklyTaskSetUpWidget19,
				ui.weeklyTaskSetUpWidget20,

				ui.weeklyTaskSetUpWidget21, ui.weeklyTaskSetUpWidget22,
				ui.weeklyTaskSetUpWidget23, ui.weeklyTaskSetUpWidget24,
				ui.weeklyTaskSetUpWidget25 };

		// Assigning the widgets to array of this Page
		for (int i = 0; i < taskName.length; i++) {
			// myWidget must hold at least taskName.length widgets, or this line throws
			// ArrayIndexOutOfBoundsException.
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
		}
	}

	/**
	 * on_continueButton_clicked(): validates the tasks and proceeds to the
	 * next page
	 * **/
	@SuppressWarnings("unused")
	public void on_continueButton_clicked() {
		String msg = "";
		// validate the form before proceeding to next page
		msg = validateForm();
		// Any validation message blocks both the skip path and the save path.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {
			if (ui.skipOMSetupCheckBox.isChecked()) {

				// Skipping is allowed only when no task is checked; the first checked task shows
				// the warning and returns, leaving the session untouched.
				for (int i = 0; i < taskName.length; i++) {
					msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
					if (taskWidget[i].isTaskChecked()) {
						// error messages
						createWarningMessageBox(this, msg);
						return;
					}
				}
				// mark the O&M setup as delayed
				Setup setup = (Setup) Navigation.session.get("SET_UP");
				// Assumes "SET_UP" is present in the session; if it is missing, the null cast
				// result makes this call throw.
				setup.getProject().setOmSetupDelay(true);
				String action = (String) Navigation.session.get("ACTION");
				// Add-utility and update flows go to page 111; any other action, including null,
				// goes to page 103.
				if(action!=null
						&& (action.indexOf("ADD_UTILITY")>=0|| action.indexOf("UPDATE")>=0)) {
					Navigation.navigateToPage(111);
				} else {
					Navigation.navigateToPage(103);
				}
			} else {
				// add all tasks
				saveAllTasks();
				// Reached only when validation passed and skip is unchecked.
				Navigation.navigateToPage(117);
			}
		}

	}

	/**
	 * @return String returns error message of WeeklyTaskSetUpWidget for
	 *         validateForm
	 */
	private String validateForm() {
		StringBuilder errorMessage = new StringBuilder();
		for (int i = 0; i < taskName.length; i++) {
			// An empty string means the widget is valid; messages are joined in task order with no
			// separator added here.
			String msg = taskWidget[i].validateForm();
			if (msg.length() > 0) {
				errorMessage.append(msg);
			}
		}
		return errorMessage.toString();
	}

	/**
	 * store all selected tasks as weekly tasks of the setup in the session
	 */
	private void saveAllTasks() {
		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
		for (int i = 0; i < taskName.length; i++) {
			// A null result leaves the task out, so the stored array holds only non-null details
			// and may be empty.
			OMTaskDetails task = taskWidget[i].getTaskDetails();
			if (task != null) {
				taskList.add(task);
			}
		}
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// Clears the delay flag, undoing a skip made on an earlier pass through this page.
		setup.getProject().setOmSetupDelay(false);
		setup.setWeeklyTasks(taskList.toArray(new OMTaskDetails[0]));
		// Stored back under the same key, replacing the entry that was read.
		Navigation.session.put("SET_UP", setup);
	}



	
	
	/**
	 * populateDropDownList: fills the drop down menus of all task widgets
	 */
	private void populateDropDownList() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].populateDropDownList();
		}
	}

	/**
	 * selectAllTasks: will select all the check box when select all link will
	 * click
	 */
	private void selectAllTasks() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setTaskChecked(true);
		}
	}

	/**
	 * deselectAllTasks: will de-select all the check box when de-select all
	 * link will click
	 */
	private void deselectAllTasks() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setTaskChecked(false);
		}
	}

	/**
	 * on_selectAllTasksLbl_linkActivated(): when clicking on the link named
	 * select all weekly tasks all the check boxes of weekly tasks will be
	 * selected
	 */
	@SuppressWarnings("unused")
	public void on_selectAllTasksLbl_linkActivated() {
		// If a QLabel sent the signal, its text is cleared and set again to the same value before
		// the boxes are checked.
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		selectAllTasks();
	}

	/**
	 * on_deselectAllTasksLbl_linkActivated(): when clicking on the link named
	 * de-select all weekly tasks all the check boxes of weekly tasks will be
	 * de-selected
	 */
	@SuppressWarnings("unused")
	public void on_deselectAllTasksLbl_linkActivated() {
		// Same label text refresh as the select-all handler, followed by unchecking every task.
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		deselectAllTasks();
	}

	/**
	 * on_facilityInfoBtn_clicked(): when clicking on this button the
	 * application will proceed to facility information page
	 */
	@SuppressWarnings("unused")
	public void on_facilityInfoBtn_clicked() {
		// String.valueOf turns a null action into "null", so this never throws; an action
		// containing "UPDATE" goes to page 109, all others to page 100.
		Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
	}

	/**
	 * setFormTabOrder(): this method sets tab order for button and user can
	 * traverse using tab button
	 */
	private void setFormTabOrder() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setEachTaskTabOrder();
		}
	}

	/**
	 * reset all the values of the form
	 */
	private void reset() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].resetTask();
		}
	}

	/**
	 * Standalone launch: shows the form in its own window, outside any scroll area.
	 */
	public static void main(String[] args) {
		QApplication.initialize(args);
		WWOperationWeeklyInfo operationDailyInfo = new WWOperationWeeklyInfo();
		operationDailyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
		operationDailyInfo.show();
		QApplication.exec();
	}

	@SuppressWarnings("unused")
	public void on_exitButton_clicked() {
		// The empty text given here is replaced by the prompt set just below.
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"),	tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(new QMessageBox.StandardButton[] {
				QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No }));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		// exec blocks until the user answers; dispose then releases the dialog's native resources.
		int result = msgBox.exec();
		msgBox.dispose();

		// Only Yes discards the wizard: "SET_UP" and "ACTION" are removed and page 4 opens; No or
		// closing the box leaves everything as it was.
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		} 
	}
}
