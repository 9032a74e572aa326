/*
 * Builds the weekly operation and maintenance task step of the utility setup wizard. On every show
 * it binds nineteen fixed task descriptions to the nineteen task widgets, picks the step image and
 * exit button from the session's ACTION value, and reloads each widget's drop-down lists. Continue
 * validates every widget, then either records that O&M setup is skipped (allowed only when no task
 * is ticked) or merges the ticked tasks into the SET_UP object in the shared Navigation session
 * before moving on. taskWidget is filled only in initializeTasks, so the other loops over it rely
 * on showEvent having run first.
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

public class WWOperationWeeklyInfo2 extends  BaseForm {

    /**
     * Loaded once for the class and shared by every instance; showEvent picks STEP2_NEW_PIXMAP
     * only for add-utility flows.
     */
    private static final QPixmap STEP2_NEW_PIXMAP = new QPixmap("classpath:img/step2new.png");
    private static final QPixmap STEP3_PIXMAP = new QPixmap("classpath:img/step3.png");
    Ui_WWOperationWeeklyInfo2 ui = new Ui_WWOperationWeeklyInfo2();

    //weekly tasks

    private static final String TASK_1 = "Digester:  Decant supernatant.";
    /**
     * Repeated descriptions stay separate entries, so each repeat still fills its own widget row.
     */
    private static final String TASK_2 = "Digester:  Decant supernatant.";
    private static final String TASK_3 = "Digester:  Decant supernatant.";
    private static final String TASK_4 = "Digester:  Decant supernatant.";
    private static final String TASK_5 = "Digester:  Collect supernatant sample.";
    private static final String TASK_6 = "Digester:  Lube mixer.";
    private static final String TASK_7 = "Digester:  Check pressure reducing valve (PRV).";
    private static final String TASK_8 = "Sludge Dewatering:  Dispose off sludge per 503 regulations.";
    private static final String TASK_9 = "Composite Samplers:  As appropriate, set-up Influent & Effluent samplers. Collect, preserve/stabilize, transport samples.";
    private static final String TASK_10 = "Composite Samplers:  As appropriate, set-up Influent & Effluent samplers. Collect, preserve/stabilize, transport samples.";
    private static final String TASK_11 = "Grab Samples:  Fecal Coliform (FC).";
    private static final String TASK_12 = "Lagoon Systems:  Control tree and weed growth.";
    private static final String TASK_13 = "Lagoon Systems:  Mitigate any surface drainage or storm runoff.";
    private static final String TASK_14 = "Lagoon Systems:  If aerated, make sure the aeration system is working properly.";
    private static final String TASK_15 = "Generator:  Inspect / exercise generator (using check sheet).";
    private static final String TASK_16 = "Generator:  Check fuel & oil.";
    private static final String TASK_17 = "Generator:  Supervise preventive maintenance to emergency generator(s).";
    private static final String TASK_18 = "Shop:  Check power sources and back-up power.";
    private static final String TASK_19 = "Shop:  Check available security equipment and emergency response plans.";

    private int totalTaskCount = 19;
    /**
     * Index i of taskName pairs with taskWidget[i], and the loops run to taskName.length, so this
     * array and the nineteen ui widgets in initializeTasks must stay the same length.
     */
    private String[] taskName = {TASK_1, TASK_2, TASK_3, TASK_4,
            TASK_5, TASK_6, TASK_7, TASK_8, TASK_9, TASK_10, TASK_11, TASK_12, TASK_13,
			TASK_14, TASK_15, TASK_16, TASK_17, TASK_18, TASK_19 };

    /**
     * Holds only nulls until initializeTasks copies the ui widgets in.
     */
    private WeeklyTaskSetUpWidget taskWidget[] = new WeeklyTaskSetUpWidget[totalTaskCount];
    
    /**
     * Parentless constructor, used by main to show the form as its own window.
     */
    public WWOperationWeeklyInfo2() {
        ui.setupUi(this);
    }

    public WWOperationWeeklyInfo2(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }

    /**
     * Runs on every show, so returning to this page re-applies the step image, unticks the skip
     * box and refreshes the drop-downs.
     */
    @Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Expects the form's parent to be a scroll area's viewport, whose parent is the scroll
		// area; slider position 0 scrolls back to the top.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		
		String action = (String) Navigation.session.get("ACTION");
       		// Substring match: an ACTION containing ADD_UTILITY gets the new step-2 image, one
       		// containing UPDATE the step-3 image, both with Exit shown; anything else, including
       		// no ACTION, gets step 3 without Exit.
       		if(action != null && action.indexOf("ADD_UTILITY") >= 0){
       			ui.label_setup.setPixmap(STEP2_NEW_PIXMAP);
       			ui.exitButton.setVisible(true);
       		}
       		else if(action != null && action.indexOf("UPDATE") >= 0){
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
        

        // Must come before the calls below, which all loop over taskWidget.
        initializeTasks();
        ui.skipOMSetupCheckBox.setChecked(false);
        setFormTabOrder();
        // Unlike the image choice above, this needs an exact case-insensitive match: "update"
        // resets the widgets yet gets no Exit button, while "UPDATE_X" shows Exit but keeps the
        // widgets' values.
        if (action != null && (action.equalsIgnoreCase("ADD_UTILITY")
				|| action.equalsIgnoreCase("UPDATE"))) {
			reset();
		}
        populateDropDownList();
    }

    /**
     * Binds ui widget n to TASK_n by position and pushes that description into it.
     */
    private void initializeTasks() {
    	WeeklyTaskSetUpWidget[] myWidget = {ui.weeklyTaskSetUpWidget1, ui.weeklyTaskSetUpWidget2, ui.weeklyTaskSetUpWidget3,
    			ui.weeklyTaskSetUpWidget4, ui.weeklyTaskSetUpWidget5, ui.weeklyTaskSetUpWidget6, ui.weeklyTaskSetUpWidget7,
    			ui.weeklyTaskSetUpWidget8, ui.weeklyTaskSetUpWidget9, ui.weeklyTaskSetUpWidget10, ui.weeklyTaskSetUpWidget11,
    			ui.weeklyTaskSetUpWidget12, ui.weeklyTaskSetUpWidget13, ui.weeklyTaskSetUpWidget14, ui.weeklyTaskSetUpWidget15,
    			ui.weeklyTaskSetUpWidget16, ui.weeklyTaskSetUpWidget17, ui.weeklyTaskSetUpWidget18, ui.weeklyTaskSetUpWidget19
    	};

    	   for(int i=0; i<taskName.length; i++) {
    	       taskWidget[i] = myWidget[i];
    	       taskWidget[i].setTaskName(taskName[i]);
           }
    }

    /**
     * Validation errors block everything; with skip ticked the project is flagged as delayed and
     * the user goes to page 111 in add or update flows, otherwise page 103; without skip the tasks
     * are saved and page 118 follows.
     */
    public void on_continueButton_clicked() {
        String msg = "";
        msg = validateForm();
        if (msg.length() > 0) {
            createWarningMessageBox(this, msg);
        } else {
            if (ui.skipOMSetupCheckBox.isChecked()) {
            	// Returns at the first ticked task, so the warning shows once and no flag is set.
            	for(int i=0; i<taskName.length; i++){
            		msg = "Please uncheck all tasks or skip OM Set Up Screens to continue.";
            		if(taskWidget[i].isTaskChecked()){            			
                        createWarningMessageBox(this, msg);
                        return;
            		}
            	}
            	((Setup) Navigation.session.get("SET_UP")).getProject().setOmSetupDelay(true);
                String action = (String) Navigation.session.get("ACTION");
                if (action != null && (action.indexOf("ADD_UTILITY") >= 0
        				|| action.indexOf("UPDATE") >= 0)) {
                	Navigation.navigateToPage(111);
        		}
                else{
                	Navigation.navigateToPage(103);
                }
            } else {
            	saveAllTasks();
                Navigation.navigateToPage(118);
            }
        }
    }

    /**
     * Joins each widget's message in task order with nothing between them; an empty result means
     * every widget passed.
     */
    private String validateForm() {
        StringBuilder errorMessage = new StringBuilder("");
        String msg = "";
        for(int i=0; i<taskName.length; i++){
    		msg = taskWidget[i].validateForm();
    		if (msg.length() > 0) {
    			errorMessage.append(msg);
    		}
    	}

        return errorMessage.toString();
    }

    /**
     * Widgets returning null add nothing; the new tasks come first, then the weekly tasks SET_UP
     * already held, and the merged array replaces the old one.
     */
    private void saveAllTasks(){
    	ArrayList<OMTaskDetails> taskList = new ArrayList<OMTaskDetails>();
    	for(int i=0; i<taskName.length; i++){
    		OMTaskDetails task = taskWidget[i].getTaskDetails();
    		if(task != null)
    			taskList.add(task);
    	}    	
       	Setup setup = (Setup) Navigation.session.get("SET_UP");
       	for (OMTaskDetails item : setup.getWeeklyTasks()) {
       		taskList.add(item);
       	}
       	setup.setWeeklyTasks(taskList.toArray(new OMTaskDetails[0]));
       	// Clears the delay flag that an earlier skip on this page sets.
       	setup.getProject().setOmSetupDelay(false);
       	Navigation.session.put("SET_UP", setup);
    }
    
    private void populateDropDownList(){
    	for(int i=0; i<taskName.length; i++){
    		taskWidget[i].populateDropDownList();	
    	}
    }
    
    private void selectAllTasks(){
    	for(int i=0; i<taskName.length; i++){
    		taskWidget[i].setTaskChecked(true);
    	}
    }
    
    private void deselectAllTasks(){
    	for(int i=0; i<taskName.length; i++){
    		taskWidget[i].setTaskChecked(false);
    	}
    }
    
    /**
     * Clears and restores the sending label's own text before ticking every task; the instanceof
     * check skips that step when there is no QLabel sender.
     */
    public void on_selectAllTasksLbl_linkActivated() {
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
    	QSignalEmitter sender = this.signalSender();
    	if (sender instanceof QLabel) {
    		QLabel label = (QLabel) sender;
    		String originalText = label.text();
    		label.clear();
    		label.setText(originalText);
    	}    	
        deselectAllTasks();
    }
    
    public void on_facilityInfoBtn_clicked(){
    	// String.valueOf turns a missing ACTION into "null", so that case goes to page 100 without
    	// throwing; only an ACTION containing UPDATE goes to page 109.
    	Navigation.navigateToPage(String.valueOf(Navigation.session.get("ACTION")).indexOf("UPDATE") >= 0 ? 109 : 100);
    }
    
    private void setFormTabOrder() {
		for(int i=0; i<taskName.length; i++){
    		taskWidget[i].setEachTaskTabOrder();
    	}
	}
    
    private void reset(){
		for(int i=0; i < taskName.length; i++){
    		taskWidget[i].resetTask();
    	}
    }
    

    /**
     * Launches this form as its own window.
     */
    public static void main(String[] args) {
        QApplication.initialize(args);
        WWOperationWeeklyInfo2 operationDailyInfo = new WWOperationWeeklyInfo2();
        operationDailyInfo.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
        operationDailyInfo.show();
        QApplication.exec();
    }
    
	/**
	 * Asks first with No as the default; only Yes removes SET_UP and ACTION from the session,
	 * dropping the unsaved entries, and goes to page 4.
	 */
	public void on_exitButton_clicked(){
		QMessageBox msgBox = new QMessageBox(
				QMessageBox.Icon.Question, 
				tr("CUPSS"), 
				tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(
				new QMessageBox.
				StandardButtons(new QMessageBox.
						StandardButton[] {QMessageBox.StandardButton.Yes,
						QMessageBox.StandardButton.No}));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		// Frees the dialog once exec has returned the chosen button.
		msgBox.dispose();				
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}
	}
}
