package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.NotificationPopup;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.TaskCalendar;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Operation and maintenance home page: a month calendar of tasks for one project, filtered by the
 * utility, month and year combo boxes and the show-completed checkbox.
 */
public class OMHome extends BaseForm
{
	Ui_OMHome ui = new Ui_OMHome();
	
	// ========================================================================
	// Form constructors
	
	public OMHome()
	{
		ui.setupUi(this);
		initializeForm();
	}

	public OMHome(QWidget parent)
	{
		super(parent);
		ui.setupUi(this);
		initializeForm();
	}
	
	// ========================================================================
	// Custom (non-Designer) methods
	
	public void refreshCalendar()
	{
		// The utility combo's item data is the project id set in showEvent; with no item selected
		// there is no project, so the calendar is left empty.
		Object projectData = ui.cmbFilterUtility.itemData(ui.cmbFilterUtility.currentIndex());
		if(projectData == null)
		{
			ui.taskCalendar.clearAllTasks();
			return;
		}
		long projectId = (Long)projectData; 
		// Filter the items by month and year
		long year = -1;
		// An unparsable year text leaves -1, which is still passed to the query.
		try { year = Long.parseLong(ui.cmbYear.itemText(ui.cmbYear.currentIndex())); } catch (Exception e) {}
		// Combo index 0 is January, so month is 1-based here while Calendar.MONTH is 0-based,
		// hence the month-1 comparison below.
		long month = ui.cmbMonth.currentIndex()+1;
		OMTaskDetails[] td = OMDAO.getTasksByMonthYearAndProject(year, month, projectId);

		ui.taskCalendar.clearAllTasks();
		// Tasks whose end date is before this date and which have no completion date are flagged
		// as overdue.
		GregorianCalendar now = ui.taskCalendar.getCurrentDate();
		for(int i = 0; i < td.length; i++)
		{
			// Tackle all the date conversions before the loop to reduce the processing
			GregorianCalendar startDate = new GregorianCalendar();
			startDate.setTime(td[i].getTaskStartDt());
			GregorianCalendar endDate = new GregorianCalendar();
			endDate.setTime(td[i].getTaskEndDt());
			GregorianCalendar complDate = null;
			if(td[i].getTaskCompletionDt() != null)
			{
				complDate = new GregorianCalendar();
				complDate.setTime(td[i].getTaskCompletionDt());
			}
			// Add one item per day of the task that falls in the selected month
			while(startDate.compareTo(endDate) <= 0)
			{
				// A task spanning several months is walked day by day, but only the days in the
				// selected month are added; a task whose end precedes its start adds nothing.
				if(startDate.get(Calendar.MONTH) == (month-1))
					if(ui.chkShowCompleted.isChecked() || (complDate == null))
						ui.taskCalendar.addTask(ui.taskCalendar.new TaskItem
						(
							td[i].getTaskId(), 
							startDate.getTime(), 
							td[i].getTaskName(), 
							(complDate == null) && (endDate.compareTo(now) < 0)
						));
						
				// Steps one day at a time, so a task lasting 40 days costs 40 loop passes.
				startDate.add(Calendar.DATE, 1);
			}
		}
	}

	@Override
	protected void showEvent(QShowEvent ev)
	{
		// The combo is refilled only on non-spontaneous shows, i.e. ones the application itself
		// triggers rather than the window system.
		super.showEvent(ev);
		
		Long personID = (Long)Navigation.session.get("PERSON_ID");
		Long projectID = (Long)Navigation.session.get("PROJECT_ID");

		Project[] projects = SetupDAO.getPersonsProjects(personID);
		
		if(!ev.spontaneous())
		{
			// Disconnect so that clearing and refilling the list doesn't trigger utilityChanged
			ui.cmbFilterUtility.currentIndexChanged.disconnect();
		
			ui.cmbFilterUtility.clear();
			for(int i = 0; i < projects.length; i++)
			{
				ui.cmbFilterUtility.addItem(projects[i].getProjectName(), projects[i].getProjectId());
				// projectID comes from the session and is unboxed here, so PROJECT_ID must be set
				// before the page is shown.
				if(projectID.longValue() == projects[i].getProjectId().longValue())
				{
					ui.cmbFilterUtility.setCurrentIndex(i);
					ui.assetOM.setTitle(projects[i].getProjectName()+" Operation and Maintenance");
				}
			}
			
			// Resume signalling now that the selection has been set
			ui.cmbFilterUtility.currentIndexChanged.connect(this, "utilityChanged(Integer)");
		}

		// A date placed in the session by another page opens this page on that date's month, and
		// then its day list.
		QDate dt = (QDate)Navigation.session.get("POPUP_OM_DATE");
		if(dt != null)
		{
			// The key is read once and removed so a later show does not reopen the same date.
			Navigation.session.put("POPUP_OM_DATE", null);
			Navigation.session.remove("POPUP_OM_DATE");
			setComboBoxesForCalendarDate(Util.qDateToGregorianCalendar(dt));
		}
		
		// Runs after the combo boxes are set so the query uses the requested month and year.
		refreshCalendar();

		// Reopen the date or the task that was requested through the session, if any
		if(dt != null)
		{
			viewDailyTasksForDate(Util.qDateToGregorianCalendar(dt).getTime());
		}
		else
		{
			// A task id in the session is likewise consumed once and opens that task for editing.
			Long tId = (Long)Navigation.session.get("POPUP_TASK_ID");
			Navigation.session.put("POPUP_TASK_ID", null);
			Navigation.session.remove("POPUP_TASK_ID");
			if(tId != null)
			{
				showAddEditDialog(tId, null);
			}
			else	// Show the reminder popups, if the user wants them
			{
				// The reminder popup appears at most once per session and only if the user's
				// setting allows it.
				boolean showPopups = (!Navigation.session.containsKey("ASSET_REMINDER_SHOWN")) &&
									 (SetupDAO.getUser(personID).getShowMessages());
				if(showPopups)
				{
					// Flag that the popups have been shown so they only appear once per session
					Navigation.session.put("ASSET_REMINDER_SHOWN", "TRUE");
					NotificationPopup notify = new NotificationPopup();
					notify.finished.connect(this, "dialogClosed()");
					notify.popupAssetNotification(false);
				}
			}
		}
		
	}

    /**
     * Fills the month and year filters, limits the calendar to the years offered and wires the
     * signals last, so filling the combos fires no handlers.
     */
    private void initializeForm() 
    {
    	LookupItem[] yearOptions = LookupDAO.getLookupItemsByTableName("YEAR");
    	LookupItem[] monthOptions = LookupDAO.getLookupItemsByTableName("MONTH");
    	   	
    	// Controls to filter the calendar by month and year
    	ui.cmbYear.clear();
    	ui.cmbMonth.clear();
    	
    	GregorianCalendar cal = ui.taskCalendar.getCurrentDate();

    	// Starts from the calendar's current year, so the allowed range always includes it even if
    	// the YEAR lookup is empty or unparsable.
    	int minYear = cal.get(Calendar.YEAR);
    	int maxYear = cal.get(Calendar.YEAR);
    	if (yearOptions != null) 
    	{ 
    		for(int i = 0; i < yearOptions.length; i++) 
    		{ 
    			int year = -1; 
    			try { year = Integer.parseInt(yearOptions[i].getCode()); } catch (Exception e) {}
    			if(year > 0 && year < minYear)
    				minYear = year;
    			if(year > 0 && year > maxYear)
    				maxYear = year;

      			// Put the ID in the data bound to the items
				ui.cmbYear.addItem(yearOptions[i].getCode(), yearOptions[i].getId()); 
  			}
    	}
    	
    	if (monthOptions != null) 
    	{ 
    		for(int i = 0; i < monthOptions.length; i++) 
    		{
      			ui.cmbMonth.addItem(monthOptions[i].getCode(), monthOptions[i].getId()); 
    		} 
    	}
	
    	
    	// Limit the calendar to the range of years found above
    	try
    	{
	       	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	    	// For years 2010 to 2015 the range is 01/01/2010 to 12/31/2015.
	    	ui.taskCalendar.setMinDate(sdf.parse("01/01/"+minYear));
	    	ui.taskCalendar.setMaxDate(sdf.parse("12/31/"+maxYear));
    	}
    	catch(Exception e) {}

    	// Do this AFTER the loop above this so that the date is guaranteed to be within the allowable
    	// range...
    	setComboBoxesForCalendarDate(cal);
    	
    	ui.taskCalendar.calendarChanged.connect(this, "calendarChanged(Date)");
    	ui.cmbFilterUtility.currentIndexChanged.connect(this, "utilityChanged(Integer)");
    	ui.cmbMonth.currentIndexChanged.connect(this, "monthComboChanged(Integer)");
    	ui.cmbYear.currentIndexChanged.connect(this, "yearComboChanged(Integer)");
    	ui.taskCalendar.dateClicked.connect(this, "viewDailyTasksForDate(Date)");
    	ui.taskCalendar.itemDoubleClicked.connect(this, "editTask(com.cyvarex.jambi.widgets.TaskCalendar$TaskItem)");
    	ui.chkShowCompleted.toggled.connect(this, "showCompletedChanged(Boolean)");
    }
    
    // ========================================================================
	// GUI Events
    
	private void showCompletedChanged(Boolean state)
	{
		refreshCalendar();
	}

	private void utilityChanged(Integer idx)
	{
		// The project id is read but not used; refreshCalendar reads the current item again.
		long projectId = (Long)ui.cmbFilterUtility.itemData(idx); 
		ui.assetOM.setTitle(ui.cmbFilterUtility.itemText(idx)+" Operation and Maintenance");
		refreshCalendar();
	}

	private void monthComboChanged(Integer idx)
	{
    	int lYear = -1; 
    	try { lYear = Integer.parseInt(ui.cmbYear.itemText(ui.cmbYear.currentIndex())); } catch (Exception e) {}
    	// The month index is 0-based, as setMonthYear receives it.
    	ui.taskCalendar.setMonthYear(idx, lYear);
    	refreshCalendar();
	}
	
	private void yearComboChanged(Integer idx)
	{
    	int lYear = -1; 
    	try { lYear = Integer.parseInt(ui.cmbYear.itemText(idx)); } catch (Exception e) {}
    	ui.taskCalendar.setMonthYear(ui.cmbMonth.currentIndex(), lYear);
    	refreshCalendar();
	}
	
	private void setComboBoxesForCalendarDate(GregorianCalendar cal)
	{
    	int year = cal.get(Calendar.YEAR);
    	int month = cal.get(Calendar.MONTH);

    	// Check that these controls contain the values set above (for a valid, yet different
    	// date) and set the current index accordingly...
    	for(int i = 0; i < ui.cmbMonth.count(); i++)
    	{
    		if(i == month)
    		{
    			ui.cmbMonth.setCurrentIndex(i); 
    			break;
    		}
    	}
    	for(int i = 0; i < ui.cmbYear.count(); i++)
    	{
    		int lYear = -1; 
    		try { lYear = Integer.parseInt(ui.cmbYear.itemText(i)); } catch (Exception e) {}
    		// If no year item matches, the year combo keeps its previous selection.
    		if(lYear == year)
    		{
    			ui.cmbYear.setCurrentIndex(i); 
    			break;
    		}
    	}
	}

	/**
	 * Keeps the filter combos in step when the calendar widget navigates on its own.
	 */
	private void calendarChanged(Date dt)
	{
    	GregorianCalendar cal = new GregorianCalendar();
    	cal.setTime(dt);
    	setComboBoxesForCalendarDate(cal);
	}
	
	private void on_lblAddTask_linkActivated()
    {
		// Make it look like this label has been clicked...
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
       		QLabel label = (QLabel)sender;
            // Clearing and resetting the same text redraws the link label as feedback.
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
		showAddEditDialog(-1, null);
    }
	
	private void on_lblPrintWOByRange_linkActivated()
    {
		// Make it look like this label has been clicked...
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
       		QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        			
		long projectId = (Long)ui.cmbFilterUtility.itemData(ui.cmbFilterUtility.currentIndex()); 
		WorkOrderRangePopup woRangeDialog = new WorkOrderRangePopup(projectId);
		woRangeDialog.finished.connect(this, "dialogClosed()");
		woRangeDialog.setWindowModality(Qt.WindowModality.ApplicationModal);
		woRangeDialog.show();
	}

	private void on_lblPrintBlankWO_linkActivated()
    {
		// Make it look like this label has been clicked...
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
       		QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        
		try
		{
			// Opens the template with the system's default program, relative to the working
			// directory; failures are only printed.
			Desktop.getDesktop().open(new File(System.getProperty("user.dir")+"/output/templates/BlankTaskWorksheet.rtf"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void on_lblSearchPrint_linkActivated()
    {
		// Make it look like this label has been clicked...
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
       		QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
		Navigation.session.put("SEARCH_ACTION", "om");
		// Tells the search page which module it was opened from.
		Navigation.navigateToPage(202);
	}


	// ========================================================================
	// Custom function events

	protected void dialogClosed()
	{
         QSignalEmitter sender = signalSender();
         if (sender instanceof QDialog) ((QDialog) sender).disposeLater();
    }
	
	private void addNewTaskForDate(Date dt)
	{
		showAddEditDialog(-1, dt);
	}

	private void viewDailyTasksForDate(Date dt)
	{
		long projectId = (Long)ui.cmbFilterUtility.itemData(ui.cmbFilterUtility.currentIndex()); 
		String projectName = ui.cmbFilterUtility.itemText(ui.cmbFilterUtility.currentIndex());
		DayTasks dlg = new DayTasks();
		dlg.setupDayTasks(projectId, dt, projectName);
		dlg.finished.connect(this, "dailyDialogClosed()");
		dlg.setWindowModality(Qt.WindowModality.ApplicationModal);
		dlg.show();
	}
	
	private void editTask(TaskCalendar.TaskItem ti)
	{
		showAddEditDialog(ti.getItemID(), ti.getItemDate());
	}
	
	/**
	 * A taskId of -1 opens an empty task; otherwise the task is loaded. The calendar refreshes
	 * whenever the task is saved.
	 */
	private void showAddEditDialog(long taskId, Date dt)
	{
     	long projectId = (Long)ui.cmbFilterUtility.itemData(ui.cmbFilterUtility.currentIndex()); 
		TaskDetailsDialog tdd = new TaskDetailsDialog();
		TaskDetails td = new TaskDetails(projectId);
		td.taskDetailsSaved.connect(this, "refreshCalendar()");
		tdd.finished.connect(this, "dialogClosed()");
		if(dt != null)
			td.setTaskDate(dt);
		if(taskId != -1)
			td.loadTaskDetails(taskId);
		tdd.ui.baseScrollForm.setWidget(td);
		tdd.setWindowModality(Qt.WindowModality.ApplicationModal);
		tdd.show();
	}


	/**
	 * Also refreshes the calendar, since the day list can change tasks.
	 */
	private void dailyDialogClosed()
	{
         QSignalEmitter sender = signalSender();
         if (sender instanceof QDialog) ((QDialog) sender).disposeLater();
        // Refresh the calendar to show any newly completed tasks etc...
        refreshCalendar();
    }

}
