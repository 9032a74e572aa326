/*
 * Shows a fixed list of 23 monthly wastewater operation and maintenance tasks, each bound to one
 * MonthlyTaskSetUpWidget, and records the user's choices in the session's Setup object. Each time
 * the form is shown, the session "ACTION" value picks the step image and whether the exit button
 * is visible, then the widgets are bound to task names, optionally reset, and have their dropdowns
 * filled. Continue first validates every widget. It then either saves the reported task details
 * or, when the skip box is ticked and no task is checked, marks the O&M setup as delayed, and
 * navigates on. Exit discards the session's setup and action after a confirmation.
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

/**
 * Form for setting up the monthly wastewater operation and maintenance tasks.
 */


public class WWOperationMonthlyInfo extends BaseForm{

	/**
	 * Step images chosen in showEvent: the "new" step-2 image for add-utility flows, step 3 for
	 * every other case.
	 */
	private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
	private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
	
	/** The ui. */
	Ui_WWOperationMonthlyInfo ui = new Ui_WWOperationMonthlyInfo();

	private static final String TASK_1= "Collection System:  Check CSO facilities & outfalls.";
	private static final String TASK_2= "Grit Removal:  Remove grit and screenings.";
	private static final String TASK_3= "Grit Removal:  Lube grit conveyor, check / adjust alignment.";
	private static final String TASK_4= "Grit Removal:  Clean Screen / Grit Building.";
	private static final String TASK_5= "EQ Basin:  Alternate  / check lead pump.";
	private static final String TASK_6= "Primary Clarifier:  Drive oil - check / fill.";
	private static final String TASK_7= "Primary Clarifier:  Exercise gates.";
	private static final String TASK_8= "Primary Sludge Pumps:  Alternate / check lead pump.";
	private static final String TASK_9= "Blowers:  Rotate blowers.";
	private static final String TASK_10= "Blowers:  Clean intake filters / Change as needed.";
	private static final String TASK_11= "Trickling Filters:  Drive oil  - check / fill."; 
	private static final String TASK_12= "Sequencing Batch Reactors:  Inspect air distribution system components including filters, seals, oil level, pressure (for diffused air systems).";
	private static final String TASK_13= "Rotating Biological Contactors:  Grease the bearings.";
	private static final String TASK_14= "Recirculating / Return Activated Sludge Pumps:  Alternate / check lead pump."; 
	private static final String TASK_15= "Secondary Clarifier:  Drive - check / fill oil.";
	private static final String TASK_16= "Secondary Sludge Pumps:  Calculate Waste Activated Sludge & Return Activated Sludge."; 
	private static final String TASK_17= "Chlorine Disinfection:  Preventive maintenance to Cl2 feed system.";
	private static final String TASK_18= "Chlorine Disinfection:  Clean building.";
	private static final String TASK_19= "Dechlorination:  Check and replace dechlorination gas (i.e. SO2) supply.";
	private static final String TASK_20= "Dechlorination:  Check and replace dechlorination gas (i.e. SO2) supply.";
	private static final String TASK_21= "Utility Water System:  Alternate / check lead pump.";
	private static final String TASK_22= "Utility Water System:  Change oil (pump & motors).";
	private static final String TASK_23= "Shop:  Preventive maintenance of  tools & equipment.";

	/**
	 * Sizes taskWidget, so it must be at least taskName.length, because every loop indexes
	 * taskWidget by taskName.length.
	 */
	private int totalTaskCount = 23;

	/**
	 * Entry i becomes the label of ui.monthlyTaskSetUpWidget(i+1) in initializeTasks, so this
	 * order fixes which widget shows which task.
	 */
	private String[] taskName = {TASK_1,TASK_2,TASK_3,TASK_4,TASK_5,TASK_6,TASK_7,TASK_8,TASK_9,TASK_10,TASK_11,
			TASK_12,TASK_13,TASK_14,TASK_15,TASK_16,TASK_17,TASK_18,TASK_19,TASK_20,TASK_21,TASK_22,TASK_23};

	/**
	 * Slots stay null until initializeTasks runs in showEvent, so the other loops over taskWidget
	 * depend on the form having been shown.
	 */
	private MonthlyTaskSetUpWidget[] taskWidget = new MonthlyTaskSetUpWidget[totalTaskCount];
	
	/**
	 * Instantiates a new monthly operation info form.
	 */
	public WWOperationMonthlyInfo(){
		ui.setupUi(this);
	}

	public WWOperationMonthlyInfo(QWidget parent){
		super(parent);
		ui.setupUi(this);
	}
	/** The on show. */
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Assumes the form's parent widget is itself a child of a QScrollArea; otherwise the cast
		// fails. Moving the slider to 0 shows the top of the list on every visit.
		QScrollArea qs = (QScrollArea) this.parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		
		
		// These tests use substring matching and check "ADD_UTILITY" before "UPDATE". A null or
		// unmatched action shows step 3 and hides the exit button.
		String action = (String)Navigation.session.get("ACTION");
		if(action!=null && action.indexOf("ADD_UTILITY") >= 0){	
			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
			ui.exitButton.setVisible(true);
		}else if(action!=null && action.indexOf("UPDATE") >= 0){
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(true);
		}
		else{
			ui.label_setup.setPixmap(STEP3_PIXMAP);
			ui.exitButton.setVisible(false);						
		}
		
		ui.taskLabel.setStyleSheet(" background:steelblue; ");
		ui.reoccuranceLabel.setStyleSheet(" background:steelblue; ");
		ui.taskListLabel.setStyleSheet(" background:steelblue; ");
		// Must run before setFormTabOrder, reset and populateDropDownList, since those loop over
		// taskWidget.
		initializeTasks();	
		ui.skipOMSetupCheckBox.setChecked(false);
		setFormTabOrder();
		// Unlike the substring tests above, this needs an exact case-insensitive match. An action
		// that only contains "UPDATE" changes the image but leaves task state unreset.
		if(action!=null && (action.equalsIgnoreCase("ADD_UTILITY")
				||action.equalsIgnoreCase("UPDATE"))){
			reset();			
		}
		populateDropDownList();
	}
	
	private void initializeTasks() {
		MonthlyTaskSetUpWidget[] myWidget = { 
				ui.monthlyTaskSetUpWidget1
				,ui.monthlyTaskSetUpWidget2
				,ui.monthlyTaskSetUpWidget3
				,ui.monthlyTaskSetUpWidget4
				,ui.monthlyTaskSetUpWidget5
				,ui.monthlyTaskSetUpWidget6
				,ui.monthlyTaskSetUpWidget7
				,ui.monthlyTaskSetUpWidget8
				,ui.monthlyTaskSetUpWidget9
				,ui.monthlyTaskSetUpWidget10
				,ui.monthlyTaskSetUpWidget11
				,ui.monthlyTaskSetUpWidget12
				,ui.monthlyTaskSetUpWidget13
				,ui.monthlyTaskSetUpWidget14
				,ui.monthlyTaskSetUpWidget15
				,ui.monthlyTaskSetUpWidget16
				,ui.monthlyTaskSetUpWidget17
				,ui.monthlyTaskSetUpWidget18
				,ui.monthlyTaskSetUpWidget19
				,ui.monthlyTaskSetUpWidget20
				,ui.monthlyTaskSetUpWidget21
				,ui.monthlyTaskSetUpWidget22
				,ui.monthlyTaskSetUpWidget23
		};
		//Creating the tasks using tasks array name
		for (int i = 0; i < taskName.length; i++) {
			// Runs on every show, rebinding the same widgets and reapplying the same names.
			taskWidget[i] = myWidget[i];
			taskWidget[i].setTaskName(taskName[i]);
		}
	}

	//Continue action	
	/** The on continue button clicked. */
	@SuppressWarnings("unchecked")
	public void on_continueButton_clicked() {
		
		String msg = "";
		//Validation the form
		msg = validateForm();
		// Any non-empty combined message blocks both the save path and the skip path.
		if(msg.length()>0){
			createWarningMessageBox(this,msg);
		}else{
			if(!ui.skipOMSetupCheckBox.isChecked()) {		
				saveAllTasks();
				//Ready For Operation Month Set Up
				Navigation.navigateToPage(119);
			} else {
				//Skip
				for(int i = 0 ; i<taskName.length ; i++){
					// On the skip path, the first checked task aborts with a warning and leaves
					// the session untouched.
					msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
					if(taskWidget[i].isTaskChecked()){
						createWarningMessageBox(this,msg);
						return ;
					}
				}
				((Setup)Navigation.session.get("SET_UP")).getProject().setOmSetupDelay(true);
				String action = (String)Navigation.session.get("ACTION");
				if(action!=null && (action.indexOf("ADD_UTILITY") >= 0 
						|| action.indexOf("UPDATE") >= 0)){
					Navigation.navigateToPage(111);
				}else{
					Navigation.navigateToPage(103);
				}
			}
		}
	}
	
	/**
	 * Concatenates each widget's message in task order with no separator; an empty result means
	 * every task passed.
	 */
	private String validateForm(){
		//Create an empty string builder
		StringBuilder errorMessage = new StringBuilder();;
		for (int i = 0; i < taskName.length; i++) {
			String msg = taskWidget[i].validateForm();
			if(msg.length()>0){
				errorMessage.append(msg);
			}
		}
		return errorMessage.toString();
	}
	
	@SuppressWarnings("unchecked")
	private void saveAllTasks() {
		
		ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
		
		//Populate Task details 		
		for (int i = 0; i < taskName.length; i++) {
			// Tasks whose widget returns null are dropped, so if 5 of 23 widgets return details,
			// the saved array has length 5.
			OMTaskDetails task = taskWidget[i].getTaskDetails();
			if(task != null){
				taskList.add(task);
			}
		}
		
		//Gets the Setup instance from session variables and sets the tasks array list
		Setup setup = (Setup)Navigation.session.get("SET_UP");
		// Saving clears the delay flag that the skip path sets, so the two paths leave opposite
		// flag values.
		setup.getProject().setOmSetupDelay(false);
		// Replaces any previously stored monthly tasks entirely instead of merging with them.
		setup.setMonthlyTasks(taskList.toArray(new OMTaskDetails[]{}));
		Navigation.session.put("SET_UP",setup);
	}
	
	private void populateDropDownList(){
		for (int i = 0; i < taskName.length; i++) {
			taskWidget[i].populateDropDownList();
		}
	}
	//select all tasks
	private void selectAllTasks() {
		for(int i = 0 ; i<taskName.length ; i++){
			taskWidget[i].setTaskChecked(true);
		}
	}
	
	//deselect all tasks
	private void deselectAllTasks() {	
		for(int i = 0 ; i<taskName.length ; i++){
			taskWidget[i].setTaskChecked(false);
		}
	}

	//select all tasks
	@SuppressWarnings("unchecked")
	public void on_selectAllTasksLbl_linkActivated(){
			// The text refresh only applies when the signal came from a QLabel; all tasks are
			// selected either way.
			QSignalEmitter sender = signalSender();
			if(sender instanceof QLabel){
				QLabel label = (QLabel)sender;
				String originalText = label.text();
				label.clear();
				label.setText(originalText);
			}
			selectAllTasks();
	}
	
	//deselect all tasks
	@SuppressWarnings("unchecked")
	public void on_deselectAllTasksLbl_linkActivated(){
			// Mirrors the select-all handler; the text refresh applies only when the sender is a
			// QLabel, and all tasks are unchecked regardless.
			QSignalEmitter sender = signalSender();
			if(sender instanceof QLabel){
				QLabel label = (QLabel)sender;
				String originalText = label.text();
				label.clear();
				label.setText(originalText);
			}
			deselectAllTasks();
	}

	
	public void on_facilityInfoBtn_clicked(){
		//Facility Information screen
		Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
	}
	
	private void setFormTabOrder(){
		
		// Each widget sets up its own tab order; tasks are visited in taskName order.
		for(int i = 0 ; i<taskName.length ; i++){
			taskWidget[i].setEachTaskTabOrder();
		}
		
	}	
	
	private void reset(){
		for(int i = 0 ; i<taskName.length ; i++){
			// Called from showEvent only for an exact add-utility or update action, so those flows
			// start with every task cleared.
			taskWidget[i].resetTask();			
		}
	}
	/*
	 *Main Method 
	 */
	public static void main(String[] args) {
		// Runs the form as a standalone window with its own Qt event loop.
		QApplication.initialize(args);
		WWOperationMonthlyInfo operationMonthlyInfo = new WWOperationMonthlyInfo();
		operationMonthlyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
		operationMonthlyInfo.show();
		QApplication.exec();
	}
	
	//exit button
	public void on_exitButton_clicked(){
		QMessageBox msgBox = new QMessageBox(com.trolltech.qt.gui.QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(new QMessageBox.StandardButton[] { QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No }));
		// With No as the default, pressing Enter keeps the user on the form.
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		if(result==(QMessageBox.StandardButton.Yes.value())){
			// Removing both keys discards unsaved setup data and the current flow before returning
			// to page 4.
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}		
		
	}
}
