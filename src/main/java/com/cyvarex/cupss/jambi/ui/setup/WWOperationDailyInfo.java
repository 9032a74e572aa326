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

/**
 * The OperationDailyInfo class provides form for Operation Info - daily Task
 * Selection widget.
 */
public class WWOperationDailyInfo extends BaseForm 
{

	// Images
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
	Ui_WWOperationDailyInfo ui = new Ui_WWOperationDailyInfo(); 

	
	private static final String TASK_1 = "Plant-walk-thru w/processes system checklist. Check proper function of all plant processes and take readings.";
	private static final String TASK_2 = "Collection System:  Check pumping stations.";
	private static final String TASK_3 = "Static Screens:  Clean influent screens.";
	private static final String TASK_4 = "Wet well pumps:  Visually inspect and maintain wet well pumps.";
	private static final String TASK_5 = "Communitors:  Visually inspect and maintain communitors.";
	private static final String TASK_6 = "Grit Removal:  Check wet well pumps.";
	private static final String TASK_7 = "Primary Clarifier:  Check sludge blanket.";
	private static final String TASK_8 = "Aeration Tanks:  Check DO probes & valves.";
	
	private static final String TASK_9 = "Blowers:  Check oil levels.";
	private static final String TASK_10 = "Sequencing Batch Reactors:  Check for foaming and uneven air distribution in the tanks.";
	private static final String TASK_11 = "Sequencing Batch Reactors:  Check controls, alarms, and controls box.";
	private static final String TASK_12 = "Chemical Feed System:  Check chemical supply for the day.";
	private static final String TASK_13 = "Secondary Clarifier:  Check sludge blankets.";
	private static final String TASK_14 = "Media Filtration:  Backwash as appropriate.";
	private static final String TASK_15 = "Media Filtration:  Check backwash pumps.";
	private static final String TASK_16 = "Microfiltration Units:  Perform chemical cleansing of the membrane filters.";
	
	private static final String TASK_17 = "Microfiltration Units:  Check membrane for breakage.";
	private static final String TASK_18 = "Chlorine Disinfection:  Check for leaks / hoses.";
	private static final String TASK_19 = "UV Disinfection:  Check lamps to ensure proper working.";
	private static final String TASK_20 = "UV Disinfection:  Make sure lamps are clean.";
	private static final String TASK_21 = "UV Disinfection:  Check proper level of UV light transmittance.";
	private static final String TASK_22 = "Digester:  Drain gas system water traps.";
	private static final String TASK_23 = "Sludge Dewatering:  Make sure the system is functioning properly.";
	private static final String TASK_24 = "Sludge Dewatering:  Sample & analyze sludge as appropriate.";
	
	private static final String TASK_25 = "Flow meters:  Check recorder charts.";
	private static final String TASK_26 = "Grab Samples:  pH, Dissolved Oxygen (DO), Total Residual Chlorine (TRC).";
	private static final String TASK_27 = "Motor Control Center (MCC):  Check Voltage/Ampere (V/A) on motors fed from all MCCs.";
	private static final String TASK_28 = "Shop:  Check chemicals utilized and storage areas.";
	
	private int totalTaskCount = 28;
	
	private String[] taskName = { 
		TASK_1, // 1
		TASK_2,	// 2
		TASK_3, // 3
		TASK_4, // 4
		TASK_5, // 5
		TASK_6, // 6
		TASK_7, // 7 
		TASK_8, // 8  
		TASK_9, // 9
		TASK_10, // 10 
		TASK_11, // 11
		TASK_12, // 12 
		TASK_13, // 13
		TASK_14, // 14 
		TASK_15, // 15
		TASK_16, // 16 
		TASK_17, // 17 
		TASK_18, // 18  
		TASK_19, // 19  
		TASK_20, // 20 
		TASK_21, // 21 
		TASK_22, // 22 
		TASK_23, // 23
		TASK_24, // 24 
		TASK_25, // 25
		TASK_26, // 26
		TASK_27, // 27 
		TASK_28	// 28 
	};

	private DailyTaskSetUpWidget[] taskWidget = new DailyTaskSetUpWidget[totalTaskCount];

	/**
	 * Creates OperationDailyInfo object and link its UI.
	 */
	public WWOperationDailyInfo() {
		super();
		ui.setupUi(this);

	}

	/**
	 * Creates OperationDailyInfo object with the given parent and link its UI.
	 * 
	 * @param parent the parent widget
	 */
	public WWOperationDailyInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);

	}

	/**
	 * Initialize decorative images and tasks name, and reset the tasks when
	 * adding or updating a utility
	 */

	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		//This is to scroll up the scrollArea
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		
		String action = (String) Navigation.session.get("ACTION");
		// The ADD_UTILITY and UPDATE branches show the exit button, and UPDATE falls back to the
		// step-3 image. The match is a substring match, so any action containing either word takes
		// that branch.
		if (action != null && action.indexOf("ADD_UTILITY") >= 0) { //$NON-NLS-1$
			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
			ui.exitButton.setVisible(true);
		} else if (action != null && action.indexOf("UPDATE") >= 0) { //$NON-NLS-1$
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(true);
		} else {
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(false);
		}		
		ui.taskLabel.setStyleSheet(" background:steelblue; "); 
		ui.reoccuranceLabel.setStyleSheet(" background:steelblue; "); 
		ui.dailyLabel.setStyleSheet(" background:steelblue; "); 
		// initializeTasks() must run before any loop over taskWidget. Until then the array holds
		// only nulls and every per-task call would fail.
		initializeTasks();

		// The session must hold a Setup under "SET_UP" with a project before the form is shown;
		// otherwise this cast or call fails.
		boolean delayChecked = ((Setup) Navigation.session.get("SET_UP")).getProject().isOmSetupDelay();
		
		ui.skipOMSetupCheckBox.setChecked(delayChecked);

		setFormTabOrder();

		// When adding or updating a utility, reset the tasks
		if (action != null
				&& (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
			 reset();
		}
		// Dropdowns are filled after reset(), so every show repopulates them whether or not the
		// tasks were cleared.
		populateDropDownList();
	}

	/**
	 * This would populate each of the Daily Tasks Widget class on the form
	 */
	private void initializeTasks() {

		DailyTaskSetUpWidget[] myWidget = { ui.dailyTaskSetUpWidget1, ui.dailyTaskSetUpWidget2,
				ui.dailyTaskSetUpWidget3,  ui.dailyTaskSetUpWidget4,ui.dailyTaskSetUpWidget5,ui.dailyTaskSetUpWidget6,
				ui.dailyTaskSetUpWidget7,ui.dailyTaskSetUpWidget8,ui.dailyTaskSetUpWidget9, 
				ui.dailyTaskSetUpWidget10,ui.dailyTaskSetUpWidget11,ui.dailyTaskSetUpWidget12,
				ui.dailyTaskSetUpWidget13,ui.dailyTaskSetUpWidget14,ui.dailyTaskSetUpWidget15,
				ui.dailyTaskSetUpWidget16,ui.dailyTaskSetUpWidget17,ui.dailyTaskSetUpWidget18,
				ui.dailyTaskSetUpWidget19,ui.dailyTaskSetUpWidget20,ui.dailyTaskSetUpWidget21,
				ui.dailyTaskSetUpWidget22,ui.dailyTaskSetUpWidget23,ui.dailyTaskSetUpWidget24,
				ui.dailyTaskSetUpWidget25,ui.dailyTaskSetUpWidget26,ui.dailyTaskSetUpWidget27,
				ui.dailyTaskSetUpWidget28};

		// taskName, taskWidget and myWidget are indexed together, so all three must keep the same
		// length, 28 here. Adding a task means adding a name, a widget in the UI and raising
		// totalTaskCount.
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
		}
	}

	/**
	 * On Continue button click, gather data list of completed Daily tasks
	 * and navigate to the next page.
	 */
	public void on_continueButton_clicked() {
		String msg = "";

		msg = validateForm();

		// Widget validation runs first, so a skip request is checked only once every task widget
		// passes its own validation.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {

			// Skipping OM setup is allowed only when no task is checked. One checked task shows
			// the warning and stays on the page without saving anything.
			if (ui.skipOMSetupCheckBox.isChecked()) {

				for (int i = 0; i < taskName.length; i++) {
					msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";

					if (taskWidget[i].isTaskChecked()) {
						createWarningMessageBox(this, msg);
						return;
					}
				}

				((Setup) Navigation.session.get("SET_UP")).getProject()
						.setOmSetupDelay(true);

				// With a substring match, ADD_UTILITY or UPDATE goes to page 111 and any other
				// action, including none, goes to page 103.
				String action = (String) Navigation.session.get("ACTION");
				if (action != null
						&& (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)) {

					Navigation.navigateToPage(111);
				} else {
					
					Navigation.navigateToPage(103);
				}
				return;
			} else {
				// Saving clears the OM setup delay, so the delay flag and the saved daily tasks
				// are never both kept from this page.
				saveAllTasks();
				Navigation.navigateToPage(116);
			}
		}
	}

	/**
	 * Validate Daily Task Selection widget form
	 * @return the collected error messages, empty if all fields are valid
	 */
	private String validateForm() {

		StringBuilder errorMessage = new StringBuilder();
		for (int i = 0; i < taskName.length; i++) {
			// Each widget's message is appended as is, with no separator, so widget messages are
			// expected to carry their own line breaks.
			String msg = taskWidget[i].validateForm();
			if (msg.length() > 0)
				errorMessage.append(msg);
		}

		return errorMessage.toString();
	}

	/**
	 * Save the daily tasks into the setup held in the session
	 */
	private void saveAllTasks() {

		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();

		OMTaskDetails task;

		for (int i = 0; i < taskName.length; i++) {

			task = taskWidget[i].getTaskDetails();
			// A widget that returns null task details, such as an unselected task, adds nothing,
			// so the saved array can be shorter than 28 or empty.
			if (task != null) {
				taskList.add(task);
			}
		}

		Setup setup = (Setup) Navigation.session.get("SET_UP");
		setup.getProject().setOmSetupDelay(false);
		setup.setDailyTasks(taskList.toArray(new OMTaskDetails[0]));
		// The same Setup object is put back under "SET_UP", so later pages read the updated daily
		// tasks from the session.
		Navigation.session.put("SET_UP", setup);

	}

	/**
	 * Populate the dropdown lists of each Daily Tasks Widget
	 */
	private void populateDropDownList() {

		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].populateDropDownList();
		}
	}

	/**
	 * Select all check boxes of the Daily Task Selection widget
	 */
	private void selectAllTasks() {

		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setTaskChecked(true);
		}
	}

	/**
	 * Deselect all check boxes of the Daily Task Selection widget
	 */
	private void deselectAllTasks() {

		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setTaskChecked(false);
		}

	}

	/**
	 * QT widget to handle the select all tasks listener.
	 */
	public void on_selectAllTasksLbl_linkActivated() {
		// hide the sender label and display again for the HyperLink to go back
		// to its original state
		QSignalEmitter sender = signalSender();

		// Clearing and resetting the same text puts the link label back in its normal state after
		// activation. The task selection still runs when the sender is not a label.
		if (sender instanceof QLabel) {

			QLabel label = ((QLabel) sender);

			String originalText = label.text();
			label.clear();
			label.setText(originalText);

		}
		selectAllTasks();
	}

	/**
	 * Qt widget to execute code to handle "Deselect All Tasks" button click.
	 */
	public void on_deselectAllTasksLbl_linkActivated() {
		// hide the sender label and display again for the HyperLink to go back
		// to its original state
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {

			QLabel label = ((QLabel) sender);

			String originalText = label.text();
			label.clear();
			label.setText(originalText);
			
		}
		deselectAllTasks();
	}

	/**
	 * Qt widget to execute code to handle  Facility Info button click.
	 */
	public void on_facilityInfoBtn_clicked() {
		Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
	}

	/**
	 * This would set each of the Daily Tasks Widget class on the form and their tab order the same 
	 * as they appear on the form
	 */
	private void setFormTabOrder() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setEachTaskTabOrder();
		}
	}	
	
	
	/**
	 * This would reset each of the Daily Tasks Widget class on the form
	 */
	private void reset() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].resetTask();
		}
	}
	

	
	/**
	 * Stand-alone launcher that shows the form by itself. showEvent still reads the session and
	 * the parent scroll area, so those must exist for the form to show.
	 */
	public static void main(String[] args) {
		QApplication.initialize(args);

		WWOperationDailyInfo operationDailyInfo = new WWOperationDailyInfo();
		operationDailyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)"); //$NON-NLS-1$
		operationDailyInfo.show();

		QApplication.exec();

	}
	
	public void on_exitButton_clicked(){
		// Answering Yes drops the setup and action from the session and goes to page 4, so unsaved
		// entries for the utility are lost. No is the default so that Enter does not discard data.
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr("")); //$NON-NLS-1$ //$NON-NLS-2$
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?")); //$NON-NLS-1$
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,
				QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		// The dialog is disposed right after exec() returns, because its result has already been
		// read.
		msgBox.dispose();
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}
	}


}
