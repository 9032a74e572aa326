/*
 * Dialog that lists tasks in a one-column table, either for one project on one day or for every
 * task of one asset. A setupDayTasks overload picks the mode and stores its keys, then
 * refreshTaskList queries OMDAO and rebuilds the rows. The show-completed checkbox and saves in
 * the task editor run the same refresh. Table menu signals pass row ids to the delete, complete
 * and edit handlers. The editor opens as a separate application-modal dialog, and its close
 * signals dispose it and can also close this one.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DayTasks extends QDialog {

    // member variables
	
	public Ui_DayTasks ui = new Ui_DayTasks();
	/**
	 * Day whose tasks are listed; it defaults to now. It also decides whether the last menu flag
	 * is set, and that holds in asset mode too.
	 */
	private Date currentTaskDate =new Date();
	/**
	 * Stays -1 until the day-mode setupDayTasks runs; it is also handed to the task editor.
	 */
	private long currentProjectId=-1;
    /**
     * -1 means no asset is chosen, so the asset query is skipped and the table stays empty.
     */
    private long currentAssetId = -1;
	
	/**
	 * Mode values for currentPopUpShown; each setupDayTasks overload sets one before refreshing.
	 */
	private final int DAILYTASKNOTIFICATION_POPUP = 0;
    private final int ALLASSETTASKSNOTIFICATION_POPUP = 1;

    private String currentProjectName = "";

    private int currentPopUpShown = DAILYTASKNOTIFICATION_POPUP;
    /**
     * Set at the end of initDialog, so refreshTaskList clears rows only after the table has been
     * initialized.
     */
    private boolean initialized = false;
    // constructors
	public DayTasks() {
		super();
		ui.setupUi(this);
		ui.customTable.setStyleSheet(Util.getBaseStyle());
	    setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		// initDialog uses the widgets created by setupUi, so it must run after it.
		initDialog();
	}

	public DayTasks(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		ui.customTable.setStyleSheet(Util.getBaseStyle());
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		initDialog();
	}
	
	/**
	 * Switches to day mode, listing tasks of projectId for taskDate, with the date and projectName
	 * shown in the header.
	 */
	public void setupDayTasks(long projectId,Date taskDate, String projectName) {
		currentPopUpShown = DAILYTASKNOTIFICATION_POPUP;
        currentProjectId = projectId;
		currentTaskDate = taskDate;
        currentProjectName = projectName;

		refreshTaskList();
	}

    /**
     * Switches to asset mode, listing every task of assetId with no date header.
     */
    public void setupDayTasks(long assetId) {
        currentPopUpShown = ALLASSETTASKSNOTIFICATION_POPUP;
        currentAssetId = assetId;
        refreshTaskList();
    }

	
	private void initDialog() {
		String dialogStyle = Util.getDialogStyle();
		if (dialogStyle != null && !dialogStyle.equals("")) setStyleSheet(dialogStyle);

		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		// Toggling the checkbox rebuilds the list so that completed tasks are shown or hidden.
		ui.chkShowCompletedTasks.toggled.connect(this, "refreshTaskList()");
		
		// init custom table
		String[] cols = {"Task Name"};
		// Every entry is false, so the single column is read-only.
		boolean[] editable = new boolean[1];
		ui.customTable.initializeTable(this,cols, editable);
		ui.customTable.setEditMenuText("Edit Task");
		ui.customTable.setRemoveMenuText("Delete Task");
		
		//add support for double click
		ui.customTable.setCustomDeleteHandler(true);
		ui.customTable.enableDoubleClick();
		
		// Each signal carries the row key given to addRow, which is the task id.
		ui.customTable.editCustomTableItem.connect(this, "showTask(Long)");
		ui.customTable.deleteCustomTableItem.connect(this, "deleteTask(Long)");
		ui.customTable.taskCompletedCustomTableItem.connect(this, "updateTaskAsCompleted(Long)");


        initialized = true;

    }

    private void cancelDialog() {
		reject();
		disposeLater();
    }
	
	/**
	 * Rebuilds the table from the database for the current mode. Only open tasks get rows unless
	 * the checkbox also asks for completed ones. A null or empty result leaves the table cleared.
	 */
	public void refreshTaskList() {
        if (true == initialized) {
		ui.customTable.clearRows();
	    }

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    	OMTaskDetails[] td = null;

        if (currentPopUpShown == ALLASSETTASKSNOTIFICATION_POPUP) {
            ui.lblDay.setText("");

            ui.lblTitle.setText("This screen shows a list of all the tasks for a Asset");

            if (currentAssetId != -1)
			    td = OMDAO.getAssetTasks(currentAssetId);
		} else {
			ui.lblTitle.setText("This screen shows a list of all the tasks for a particular day.");
			ui.lblDay.setText(sdf.format(this.currentTaskDate) + " - " + this.currentProjectName);
	    	td = OMDAO.getDayTasks(this.currentProjectId, this.currentTaskDate);
		}

        if ((td != null) && (td.length > 0)) {
        	
        	final GregorianCalendar now = new GregorianCalendar();
        	now.setTime(new java.util.Date());
        	// With the time cleared, comparisons with now go by calendar day, from midnight today.
        	now.set(GregorianCalendar.HOUR_OF_DAY, 0); // reset the time on "now" so that the only date is compared
        	now.set(GregorianCalendar.MINUTE, 0);
        	now.set(GregorianCalendar.SECOND, 0);
        	now.set(GregorianCalendar.MILLISECOND, 0);

    		String[] cols = {"Task Name"};
    		boolean[] editable = new boolean[1];
    		ui.customTable.initializeTable(this,cols, editable);

            final GregorianCalendar currDate=new GregorianCalendar();
            currDate.setTime(this.currentTaskDate);
            currDate.set(GregorianCalendar.HOUR_OF_DAY, 0); // reset the time on "currDate" so that the only date is compared
            currDate.set(GregorianCalendar.MINUTE, 0);
            currDate.set(GregorianCalendar.SECOND, 0);
            currDate.set(GregorianCalendar.MILLISECOND, 0);

            // The last menu flag is true only when the listed day is today or earlier; a future
            // day gets false.
            if (currDate.compareTo(now) <= 0) {
                ui.customTable.enableMenu(false, true, true, true);
            }
            else {
                ui.customTable.enableMenu(false, true, true, false);
            }

            
    		for (int i=0; i< td.length;i++) {
    			GregorianCalendar complDate = null;

    			if (td[i].getTaskCompletionDt() != null) {
    				complDate = new GregorianCalendar();
    				complDate.setTime(td[i].getTaskCompletionDt());
    			}

                if (ui.chkShowCompletedTasks.isChecked() || complDate == null) {
                    final GregorianCalendar endDate=new GregorianCalendar();
                    endDate.setTime(td[i].getTaskEndDt());
                	String taskName = "";

                	// endDate keeps its time of day, so an open task is past due only when its end
                	// is before midnight today. One ending yesterday at 17:00 is past due; one
                	// ending today at 09:00 is not. Completed tasks never get the prefix.
                	if (complDate == null && endDate.compareTo(now) < 0) {
                        // A timesPerDay of 3 appends " x 3 times daily"; a value of 1 or less adds
                        // nothing.
                        taskName = "Past Due: " + td[i].getTaskName()+(td[i].getTimesPerDay()>1?" x " + td[i].getTimesPerDay() + " times daily":"");
                	}
                	else {
                        taskName = td[i].getTaskName()+(td[i].getTimesPerDay()>1?" x " + td[i].getTimesPerDay() + " times daily":"");
                	}


                    Object[] obj = new Object[1];
                    obj[0] = taskName;
                    // The task id is the row key, which comes back in the table signals and is
                    // used by deleteRow.
                    ui.customTable.addRow(td[i].getTaskId(),obj);
                }
            }
        }
	}
	
	/**
	 * Asks before deleting. A task with a frequency id counts as recurrent and is offered Yes for
	 * this occurrence, YesToAll for the series forward, or Cancel. Other tasks get Yes or No, and
	 * only Yes or YesToAll deletes anything.
	 */
	private void deleteTask(Long id){
		
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
    	msgBox.setStyleSheet(Util.getBaseStyle());
    	OMTaskDetails taskDetails = OMDAO.getTaskDetails(id); // - First find if its a recurrent task
        
    	if(taskDetails.getFrequencyId() != null) {
        	msgBox.setText(tr("This is a recurrent task!\nDo you want to delete only this occurrence,\nor the whole series forward?"));
        	msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.YesToAll, QMessageBox.StandardButton.Cancel));
        	msgBox.setDefaultButton(QMessageBox.StandardButton.Cancel);
        }
    	else {
        	msgBox.setText(tr("Are you sure you want to delete this task?"));

            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
            msgBox.setDefaultButton(QMessageBox.StandardButton.No);
    	}

        int result = msgBox.exec();
        // exec blocks until the user answers, so the box can be disposed once the result has been
        // read.
        msgBox.dispose();
    	
    	if (result == QMessageBox.StandardButton.Yes.value()) {
        	Navigation.showProgressBar();
        	Navigation.setProgressBarMaxValue(6);
        	
    		// delete only this occurrence
    		OMDAO.deleteTask(id, false);
    		ui.customTable.deleteRow(id);
    		
    		Navigation.hideProgressBar();
    	}
    	if (result == QMessageBox.StandardButton.YesToAll.value()) {
        	Navigation.showProgressBar();
        	Navigation.setProgressBarMaxValue(6);
        	
    		// delete the whole series
    		OMDAO.deleteTask(id, true);
    		ui.customTable.deleteRow(id);
    		
    		Navigation.hideProgressBar();
    	}
	}

	/**
	 * Marks the task done under the session's USERNAME. The list is rebuilt only while completed
	 * tasks are shown.
	 */
	private void updateTaskAsCompleted(Long id) {
		String username = (String)Navigation.session.get("USERNAME");
		
		OMDAO.updateTaskAsCompleted(id, username);
		
    	if(ui.chkShowCompletedTasks.isChecked())
    		refreshTaskList();	  
	}	

    private void showTask(Long taskId) {

        showAddEditDialog(taskId, null);
    }
	
	/**
	 * Opens the task editor inside a TaskDetailsDialog. A taskId of -1 means a new task with
	 * nothing loaded, and a non-null dt presets its date. show() returns at once, so the connected
	 * handlers refresh the list on save and do the cleanup on close.
	 */
	private void showAddEditDialog(long taskId, Date dt) {
		// init dialog
	    TaskDetailsDialog tdd = new TaskDetailsDialog();
		
	    TaskDetails td = new TaskDetails(this.currentProjectId);
	    td.taskDetailsSaved.connect(this,"refreshTaskList()");
	    td.closeNotificationPopUp.connect(this, "dialogClosed(boolean)");
	    
	    tdd.finished.connect(this,"dialogClosed()");
	    
	    if (dt != null) {
	    	td.setTaskDate(dt);
	    }
	    
	    if (taskId != -1) {
	    	td.loadTaskDetails(taskId);
	    }

        tdd.ui.baseScrollForm.setWidget(td);
	    tdd.setWindowModality(Qt.WindowModality.ApplicationModal);
	    tdd.show();
	}

	@SuppressWarnings("unused")
	private void dialogClosed(boolean closeAll) {
		QSignalEmitter sender = signalSender();
	    if (sender instanceof QDialog) {
	    	QDialog dialog = (QDialog)sender;
	    	dialog.disposeLater();
	    }
	    
	    if (closeAll) {
	    	// close if coming from anywhere but new task link
	    	reject();
	    	this.disposeLater();
	    }
	}
	
	@SuppressWarnings("unused")
	private void dialogClosed() {
		QSignalEmitter sender = signalSender();
	    if (sender instanceof QDialog) {
	    	QDialog dialog = (QDialog)sender;
	    	dialog.disposeLater();
	    }	    
	}
	

	@SuppressWarnings("unused")
	private void on_lnkAddATask_linkActivated() {
		// reset the link label text
		QSignalEmitter sender = signalSender();
	    if (sender instanceof QLabel) {
	    	QLabel label = (QLabel)sender;
	    	String originalText = label.text();
	    	label.clear();
	    	label.setText(originalText);
	    }
		QApplication.processEvents();
		showAddEditDialog(-1L, this.currentTaskDate);
	}

}
