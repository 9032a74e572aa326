package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.AnnuallyTaskSetUpWidget;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;

/**
 * First half of the wastewater annual O&M step (page 119). Its tasks are stored as the Setup's
 * annual tasks; the second half (page 207) adds its own to them.
 */
public class WWOperationAnnuallyInfo extends BaseForm {

	/**
	 * Loaded once and shared by every instance of the page.
	 */
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
	Ui_WWOperationAnnuallyInfo ui = new Ui_WWOperationAnnuallyInfo();

	private static final String TASK_1 = "Lift Stations:  Pull and inspect pumps.";
	private static final String TASK_2 = "Lift Stations:  Exercise / lube valves.";
	private static final String TASK_3 = "Lift Stations:  Test alarms and run the standby generator under load.";
	private static final String TASK_4 = "Bar Screen:  Change gear box oil.";
	private static final String TASK_5 = "Grit Removal:  Drain / clean grit chamber and inspect equipment.";
	private static final String TASK_6 = "Primary Clarifier:  Drive - drain / fill oil.";
	private static final String TASK_7 = "Primary Clarifier:  Pressure wash / drain & inspect tank.";
	private static final String TASK_8 = "Primary Sludge Pumps:  Change oil.";
	private static final String TASK_9 = "Aeration Basin:  Drain / inspect diffusers and air piping.";
	private static final String TASK_10 = "Blowers:  Change oil and replace air filters.";
	private static final String TASK_11 = "Collection System:  Inspect manholes and clean sewer lines.";

	/**
	 * Must equal taskName.length and the number of task widgets in the form.
	 */
	private int totalTaskCount = 11;
	/**
	 * Entry i names widget i + 1 in initializeTasks, so the two orders must match.
	 */
	private String[] taskName = {TASK_1, TASK_2, TASK_3, TASK_4, TASK_5, TASK_6, TASK_7, TASK_8, TASK_9, TASK_10, TASK_11};
	/**
	 * Sized from totalTaskCount when the object is created, while the loops run to
	 * taskName.length; the two must agree or the loops overrun the array.
	 */
	private AnnuallyTaskSetUpWidget[] taskWidget = new AnnuallyTaskSetUpWidget[totalTaskCount];

	public WWOperationAnnuallyInfo() {
		ui.setupUi(this);
	}

	public WWOperationAnnuallyInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	/**
	 * Same layout assumption as the other O&M pages: the parent's parent must be a QScrollArea.
	 */
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		String action = (String) Navigation.session.get("ACTION");

		// indexOf matches substrings, so "UPDATE_EDIT" takes the update branch. An action
		// containing both words gets the step 2 image.
		if (action != null && action.indexOf("ADD_UTILITY") >= 0) {
			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
			ui.exitButton.setVisible(true);
		} else if (action != null && action.indexOf("UPDATE") >= 0) {
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(true);
		} else {
			// With no action set, the page shows the step 3 image and hides the exit button.
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(false);
		}

		ui.taskLabel.setStyleSheet(" background:steelblue; ");
		ui.reoccuranceLabel.setStyleSheet(" background:steelblue; ");
		ui.taskListLabel.setStyleSheet(" background:steelblue; ");

		ui.skipOMSetupCheckBox.setChecked(false);
		// Fills taskWidget, which the tab order, reset and drop-down steps below all use, so it
		// must run first.
		initializeTasks();
		setFormTabOrder();
		// Only an exact match resets. "UPDATE_EDIT" and other actions keep the widgets' current
		// entries.
		if (action != null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE"))) {
			reset();
		}
		populateDropDownList();
	}

	private void initializeTasks() {
		AnnuallyTaskSetUpWidget[] myWidget = {ui.annuallyTaskSetUpWidget1, ui.annuallyTaskSetUpWidget2, ui.annuallyTaskSetUpWidget3,
				ui.annuallyTaskSetUpWidget4, ui.annuallyTaskSetUpWidget5, ui.annuallyTaskSetUpWidget6, ui.annuallyTaskSetUpWidget7,
				ui.annuallyTaskSetUpWidget8, ui.annuallyTaskSetUpWidget9, ui.annuallyTaskSetUpWidget10, ui.annuallyTaskSetUpWidget11};
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
		}
	}

	/**
	 * Skipping requires every task to be unchecked, sets the delay flag and leaves the O&M
	 * schedule for the team page; continuing saves this half and opens the second half.
	 */
	public void on_continueButton_clicked() {
		String msg = validateForm();
		// Any widget validation message blocks both skipping and continuing.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else if (ui.skipOMSetupCheckBox.isChecked()) {
			for (int i = 0; i < taskName.length; i++) {
				if (taskWidget[i].isTaskChecked()) {
					createWarningMessageBox(this, "Please uncheck all tasks or skip OM Set Up Screens to continue.");
					return;
				}
			}
			((Setup) Navigation.session.get("SET_UP")).getProject().setOmSetupDelay(true);
			String action = (String) Navigation.session.get("ACTION");
			if (action != null && (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)) {
				Navigation.navigateToPage(111);
			} else {
				Navigation.navigateToPage(103);
			}
		} else {
			saveAllTasks();
			Navigation.navigateToPage(207);
		}
	}

	/**
	 * Returns "" when all widgets pass; the widgets' messages are joined as returned.
	 */
	private String validateForm() {
		StringBuilder errorMessage = new StringBuilder();
		for (int i = 0; i < taskName.length; i++) {
			errorMessage.append(taskWidget[i].validateForm());
		}
		return errorMessage.toString();
	}

	private void saveAllTasks() {
		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
		for (int i = 0; i < taskName.length; i++) {
			OMTaskDetails task = taskWidget[i].getTaskDetails();
			// Unchecked tasks give null and are left out.
			if (task != null) {
				taskList.add(task);
			}
		}

		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// Saving tasks clears the delay flag that an earlier skip may have set.
		setup.getProject().setOmSetupDelay(false);
		// Replaces any earlier annual task list; the second half appends its tasks to this one,
		// so the list is set even when it is empty.
		setup.setAnnuallyTasks(taskList.toArray(new OMTaskDetails[0]));
		Navigation.session.put("SET_UP", setup);
	}

	private void populateDropDownList() {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].populateDropDownList();
		}
	}

	private void setAllTasksChecked(boolean checked) {
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].setTaskChecked(checked);
		}
	}

	public void on_selectAllTasksLbl_linkActivated() {
		redrawLinkLabel();
		setAllTasksChecked(true);
	}

	public void on_deselectAllTasksLbl_linkActivated() {
		redrawLinkLabel();
		setAllTasksChecked(false);
	}

	/**
	 * Re-sets the clicked link label's text so it is redrawn.
	 */
	private void redrawLinkLabel() {
		// signalSender is the object whose signal called this slot, and only a label is redrawn.
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
	}

	public void on_facilityInfoBtn_clicked() {
		// String.valueOf turns a missing action into "null", so it goes to page 100 without a
		// NullPointerException.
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

	public void on_exitButton_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		if (result == QMessageBox.StandardButton.Yes.value()) {
			// Discards the set-up in progress and the action before leaving the page.
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			// Unlike the update review, exiting from here goes to page 4.
			Navigation.navigateToPage(4);
		}
	}
}
