/*
 * Qt Jambi setup form for annual operation and maintenance tasks. Each time it is shown it binds
 * 21 fixed task descriptions to 21 task widgets, picks the header and exit button from the session
 * "ACTION", and repopulates the widgets. On continue it validates every widget, then either marks
 * the project's O&M setup as delayed or stores the selected tasks in the session "SET_UP" object,
 * and navigates. The widget array is filled only in showEvent, so the handlers depend on the form
 * having been shown first.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.AnnuallyTaskSetUpWidget;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

public class WWOperationAnnuallyInfo2 extends BaseForm {

	/**
	 * Loaded once and shared by every instance; showEvent picks which one heads the form.
	 */
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
	Ui_WWOperationAnnuallyInfo2 ui = new Ui_WWOperationAnnuallyInfo2();
	private static final String TASK_1 = "Secondary Clarifier:  Drive - drain / fill oil.";
	private static final String TASK_2 = "Secondary Clarifier:  Exercise and lube gates.";
	private static final String TASK_3 = "Secondary Clarifier:  Check handrails for loose or missing parts.";
	private static final String TASK_4 = "Secondary Clarifier:  Pressure wash / drain & inspect tank.";
	
	private static final String TASK_5 = "Secondary Sludge Pumps:  Change oil.";
	private static final String TASK_6 = "Secondary Sludge Pumps:  Exercise / lube valves.";
	
	private static final String TASK_7 = "Chlorine Disinfection:  Drain / clean contact tank.  Exercise / lube gates.";
	private static final String TASK_8 = "Chlorine Disinfection:  Lube hoist.";
	private static final String TASK_9 = "Chlorine Disinfection: Check and replace chlorine supply (i.e. 1-ton container).";
	private static final String TASK_10 = "Chlorine Disinfection:  Test leak alarm & exhaust system.";
	
	private static final String TASK_11 = "Dechlorination:  Preventive maintenance to SO2 feed system.";
	
	private static final String TASK_12 = "Cl2 Residual Analyzer:  Prepare stock electrolyte.";
	private static final String TASK_13 = "Cl2 Residual Analyzer:  Disassemble / clean / calibrate.";
	
	private static final String TASK_14 = "Scum pits:  Preventive maintenance to scum pumps.";
	private static final String TASK_15 = "Scum pits:  Exercise / lube valves.";
	
	private static final String TASK_16 = "Digester:  Lube mixer motor.";
	private static final String TASK_17 = "Digester:  Exercise / lube valves.";
	
	private static final String TASK_18 = "Flow meters:  Annual calibration.";
	private static final String TASK_19 = "Motor Control Center (MCC):  Preventive maintenance to all MCCs.";
	private static final String TASK_20 = "Yard Valves:  Exercise gate valves.";
	private static final String TASK_21 = "Digester:  Preventive maintenance to recirculating pump.";
	
	/**
	 * taskWidget is sized from this count, while the loops run to taskName.length, so the names,
	 * this count and the widget list in initializeTasks must stay at 21 together.
	 */
	private int totalTaskCount = 21;
	
	/**
	 * Order matters: the name at index i goes to annuallyTaskSetUpWidget(i+1).
	 */
	private String[] taskName = { TASK_1, TASK_2, TASK_3, TASK_4, TASK_5, TASK_6, TASK_7, TASK_8, TASK_9, TASK_10,
								  TASK_11, TASK_12, TASK_13, TASK_14, TASK_15, TASK_16, TASK_17, TASK_18, TASK_19, 
								  TASK_20, TASK_21
								}; 
	
	/**
	 * Entries stay null until initializeTasks runs on the first show.
	 */
	private AnnuallyTaskSetUpWidget taskWidget[] =  new AnnuallyTaskSetUpWidget[totalTaskCount];

	public WWOperationAnnuallyInfo2() {
		ui.setupUi(this);
	}

	public WWOperationAnnuallyInfo2(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {

		super.showEvent(ev);

		// setup the scroll bar location for this stack.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);

		String action = (String) Navigation.session.get("ACTION");

		// update the header.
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

		// Initialize the widgets
		initializeTasks();

		// Cleared on every show, so a skip choice from an earlier visit is not kept.
		ui.skipOMSetupCheckBox.setChecked(false);

		setFormTabOrder();
		// Only in add or update mode are the widgets cleared; otherwise their entries survive
		// between visits. Drop-down lists are refilled after the reset.
		if (action != null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
			reset();
		}
		populateDropDownList();

	}

	// Initialize all the customized Widgets

	private void initializeTasks() {

		AnnuallyTaskSetUpWidget[] myWidget = { (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget1, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget2, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget3, 
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget4, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget5, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget6, 
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget7, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget8, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget9,
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget10, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget11, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget12, 
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget13, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget14, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget15, 
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget16, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget17, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget18,
											   (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget19, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget20, (AnnuallyTaskSetUpWidget) ui.annuallyTaskSetUpWidget21
											 };

		// Re-binding the same widgets and names on every show gives the same result each time.
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
		}
	}

	public void on_continueButton_clicked() {

		String msg = "";

		msg = validateForm();
		// Validation runs before the skip choice is looked at, so invalid task entries block
		// continuing even when O&M setup is skipped.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {
			// Skipping is refused as soon as the first checked task is found, leaving the setup
			// untouched.
			if (ui.skipOMSetupCheckBox.isChecked()) {
				for (int i = 0; i < taskName.length; i++) {
					msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
					if (taskWidget[i].isTaskChecked()) {
						createWarningMessageBox(this, msg);
						return;
					}
				}

				// Requires "SET_UP" to be present in the session.
				Setup setup = (Setup) Navigation.session.get("SET_UP");
				setup.getProject().setOmSetupDelay(true);
			} else {
				saveAllTasks(); // Save the task into setup
			}

			// go to next screen
			String action = (String) Navigation.session.get("ACTION");
			// Add and update modes go to page 111; any other action, including none, goes to page
			// 103.
			if (action != null && (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)) {
				Navigation.navigateToPage(111);
			} else {
				Navigation.navigateToPage(103);
			}
		}
	}

	// Validate form before saving the data
	private String validateForm() {

		StringBuilder errorMessage = new StringBuilder();

		// Validate each task
		for (int i = 0; i < taskName.length; i++) {
			// A valid widget returns an empty string; messages are joined with no separator added
			// here.
			String msg = taskWidget[i].validateForm();
			if (msg.length() > 0) {
				errorMessage.append(msg);
			}
		}

		return errorMessage.toString();
	}

	// Save all tasks into setup
	private void saveAllTasks() {

		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();

		for (int i = 0; i < taskName.length; i++) {
			OMTaskDetails task = taskWidget[i].getTaskDetails();
			// Widgets that return null contribute nothing to the stored list.
			if (task != null) {
				taskList.add(task);
			}
		}

		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// New tasks come first and the annual tasks already in the setup follow. For example, 3
		// selected plus 2 existing are stored as 5, with the 3 new ones at the front.
		for (OMTaskDetails item : setup.getAnnuallyTasks()) {
			taskList.add(item);
		}

		setup.setAnnuallyTasks(taskList.toArray(new OMTaskDetails[0]));
		// Clears the delay flag that the skip path sets to true.
		setup.getProject().setOmSetupDelay(false);
		Navigation.session.put("SET_UP", setup);
	}

	// Populate the drop-down lists of all tasks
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

		// Only when the signal comes from a QLabel is its text cleared and set back to the same
		// value, before every task is checked.
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		selectAllTasks();

	}

	public void on_deselectAllTasksLbl_linkActivated() {

		// Same label handling as the select-all link, followed by unchecking every task.
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		deselectAllTasks();
	}

	public void on_facilityInfoBtn_clicked() {
		// String.valueOf turns a missing action into "null", so this never fails on null; update
		// mode goes to page 109, anything else to page 100.
		Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
	}

	private void setFormTabOrder() {

		for (int i = 0; i < taskName.length; i++) {
			// Each widget arranges the tab order of its own controls.
			taskWidget[i].setEachTaskTabOrder();
		}
	}

	private void reset() {

		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].resetTask();
		}
	}

	/**
	 * Starts the application with this form as its only top-level window.
	 */
	public static void main(String[] args) {
		QApplication.initialize(args);

		WWOperationAnnuallyInfo2 operationAnnuallyInfo = new WWOperationAnnuallyInfo2();
		operationAnnuallyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
		operationAnnuallyInfo.show();

		QApplication.exec();
	}

	// Exit without saving after confirmation
	public void on_exitButton_clicked() {

		// The default button is No, so pressing Enter keeps the user's data.
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);

		int ret = msgBox.exec();
		// The dialog is disposed after exec has already returned the user's choice.
		msgBox.dispose();

		if (ret == QMessageBox.StandardButton.Yes.value()) {
			// Both session keys are dropped before returning to page 4, which discards the setup
			// in progress.
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}
	}

}
