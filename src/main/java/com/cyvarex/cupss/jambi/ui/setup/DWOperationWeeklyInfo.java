/*
 * Shows a setup page listing four fixed weekly operation tasks, each held by a
 * WeeklyTaskSetUpWidget, and writes the chosen tasks into the shared Setup. Every time the page is
 * shown it reads the session "ACTION" to pick the step image and exit button state, binds the task
 * texts to the widgets, and resets them on add or update, then fills their frequency lists.
 * Continue validates every widget, then either marks O&M setup as delayed (only when no task is
 * checked) or stores the returned tasks as the Setup's weekly tasks. The page shares state with
 * other pages only through the Navigation.session keys "ACTION" and "SET_UP".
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

public class DWOperationWeeklyInfo extends BaseForm {
	
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");

	Ui_DWOperationWeeklyInfo ui = new Ui_DWOperationWeeklyInfo();
	
	private static final String TASK_1 = "Inspect chlorine and fluoride testing equipment.";
	private static final String TASK_2 = "Clean pump house and grounds. Make sure fire hydrants are accessible.";
	private static final String TASK_3 = "Record pumping rate for each well or source water pump.";
	private static final String TASK_4  = 	"Conduct weekly security check.\n"+
											"* Inspect all pump house plumbing for leaks.\n"+
											"* Check all sump pumps for proper operation.\n"+
											"* Check all station alarms.\n"+
											"* Check backup power source to ensure it will operate when needed.\n"+
											"* Inspect fencing and gates.";											
	
	private int totalTaskCount = 4;
	private String[] taskName = {TASK_1,TASK_2,TASK_3,TASK_4};
	/**
	 * Entries stay null until initializeTasks runs in showEvent, so every helper that loops over
	 * this array depends on the page having been shown first; all loops are bounded by
	 * taskName.length, which must not exceed this array's length.
	 */
	private WeeklyTaskSetUpWidget[] taskWidget = new WeeklyTaskSetUpWidget[totalTaskCount];
	
	public DWOperationWeeklyInfo(){
		ui.setupUi(this);
	}
	
	public DWOperationWeeklyInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		
		super.showEvent(ev);
		
		// The form expects a QScrollArea two parents up; the scroll position returns to the top on
		// each show.
		QScrollArea qs=(QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		
		String action = (String)Navigation.session.get("ACTION");
		// This uses a substring match, while the reset check further down needs an exact,
		// case-insensitive match, so an action that only contains "ADD_UTILITY" changes the image
		// without resetting the tasks.
		if(action != null && action.indexOf("ADD_UTILITY")>= 0){
			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);	
			ui.exitButton.setVisible(true);
		}else if (action != null && action.indexOf("UPDATE")>= 0) {
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(true);
		}else{
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(false);
		} 
		
		
		// to set the style for the header labels
		ui.taskLabel.setStyleSheet(" background:steelblue; ");
		ui.reoccuranceLabel.setStyleSheet(" background:steelblue; ");
		ui.taskListLabel.setStyleSheet(" background:steelblue; ");
		
		// The skip box is cleared on every show, so a skip chosen earlier is never carried over.
		ui.skipOMSetupCheckBox.setChecked(false);
		initializeTasks();
		ui.skipOMSetupCheckBox.setChecked(false);
		setFormTabOrder();
		// Without a reset, the widgets keep whatever state they had when the page was last left.
		if(action != null && (action.equalsIgnoreCase("ADD_UTILITY") || action.equalsIgnoreCase("UPDATE")) )
		{
			reset();
		}
		// populate all selectable frequencies for each task
		populateDropDownList();
	}
	
	private void initializeTasks(){
		// This list has exactly four widgets, so taskName cannot grow past four without also
		// adding widgets here.
		WeeklyTaskSetUpWidget[] myWidget = {ui.weeklyTaskSetUpWidget1, ui.weeklyTaskSetUpWidget2, 
				ui.weeklyTaskSetUpWidget3, ui.weeklyTaskSetUpWidget4};
		int i = 0;
		while(i < taskName.length){
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
			i++;
		}
	}
	
	public void on_continueButton_clicked(){
		String msg = "";
		// Messages are joined in task order with no separator added here, so each widget's text
		// must carry its own line breaks.
		msg = validateForm();
		if(msg.length() > 0){
			createWarningMessageBox(this, msg);
		}else{
			// skipping the O&M setup is only allowed when no task is checked
			if(ui.skipOMSetupCheckBox.isChecked()){
				int i = 0;
				while(i < taskName.length){
					msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
					// The first checked task stops the loop with a warning; nothing is saved and
					// no page change happens.
					if(taskWidget[i].isTaskChecked()){
						createWarningMessageBox(this, msg);
						return;
					}
					i++;
				}																
				((Setup)Navigation.session.get("SET_UP")).getProject().setOmSetupDelay(true);	
				String action = (String)Navigation.session.get("ACTION");
				if(action != null && (action.indexOf("ADD_UTILITY") >= 0 || action.indexOf("UPDATE") >= 0)){					
					Navigation.navigateToPage(111);						
				}else{
					Navigation.navigateToPage(103);					
				}
			}else{ 		
				// Saving comes before navigation so page 107 sees the updated weekly tasks.
				saveAllTasks();			
				Navigation.navigateToPage(107);
			}
		}
	}
	
	/**
	 * validate the form before leaving current page
	 * @return the collected error messages, empty if no errors found.
	 */
	private String validateForm(){
		StringBuilder errorMessage = new StringBuilder();
		int i = 0;
		while(i < taskName.length){
			String msg = taskWidget[i].validateForm();
			if(msg.length() > 0){
				errorMessage.append(msg);
			}
			i++;
		}
		return errorMessage.toString();
	}	
	
	/**
	 * save all tasks in the list to the weeklyTasks 
	 * create an new array list to hold all the tasks
	 * that have been check by the user	 
	 * save the entire list to weeklyTasks array in the setup
	 * 
	 */
	private void saveAllTasks(){
		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
		int i = 0;
		while(i < taskName.length){
			OMTaskDetails task = taskWidget[i].getTaskDetails();
			// Null results are skipped, so if two of the four widgets return details the stored
			// array has length two; if none do, it is empty, not null.
			if(task != null){
				taskList.add(task);
			}
			i++;
		}
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// Clearing the flag undoes any earlier choice to delay O&M setup.
		setup.getProject().setOmSetupDelay(false);
		setup.setWeeklyTasks(taskList.toArray(new OMTaskDetails[0]));
		
		Navigation.session.put("SET_UP", setup);
	}	
	
	/**
	 * populate all selectable frequencies for each task
	 */
	private void populateDropDownList(){
		for (int i = 0; i < taskName.length; i++) {
				taskWidget[i].populateDropDownList();					
			}		
	}
	
	private void selectAllTasks(){
		int i = 0;
		while(i < taskName.length){
			taskWidget[i].setTaskChecked(true);
			i++;
		}
	}
	
	private void deselectAllTasks(){
		int i = 0;
		while(i < taskName.length){
			taskWidget[i].setTaskChecked(false);
			i++;
		}
	}	
	
	public void on_selectAllTasksLbl_linkActivated() {
		// The sender check lets the method run even when it is not triggered by a label; the label
		// text is cleared and set back before the tasks change.
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		selectAllTasks();
	}
	
	public void on_deselectAllTasksLbl_linkActivated() {
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		deselectAllTasks();
	}
	
	
	public void on_facilityInfoBtn_clicked(){
		// String.valueOf turns a missing action into "null", so a missing action selects page 100
		// instead of throwing.
		Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);	
	}
	
	/**
	 * Set tab order.
	 */
	private void setFormTabOrder(){
			
		
			int i = 0;
			while(i < taskName.length){
				taskWidget[i].setEachTaskTabOrder();
				i++;
			}
									
		
	}
	
	/**
	 * This method is called only when we are coming to this page for ADD/UPDATE. 
	 */
	private void reset()
	{		
		
			int i = 0;
			while(i < taskName.length){
				taskWidget[i].resetTask();
				i++;
			}
			
		
	}	
	/**
	 * Standalone entry point that starts Qt, shows the form as a top-level window and blocks in
	 * the event loop until it closes.
	 */
	public static void main(String args[]) {
		QApplication.initialize(args);		
		DWOperationWeeklyInfo operationDailyInfo = new DWOperationWeeklyInfo();
		operationDailyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
		operationDailyInfo.show();
		QApplication.exec();
	}

	public void on_exitButton_clicked(){		
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());

		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes, 
				QMessageBox.StandardButton.No)
		);

		// No is the default, so pressing Enter keeps the user on the page.
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		// The box is disposed right after exec returns, since only the result code is needed.
		msgBox.dispose();
		
		if(result == QMessageBox.StandardButton.Yes.value()){
			// Removing both keys drops the unsaved Setup and the action before returning to page
			// 4.
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}		
	}
}
