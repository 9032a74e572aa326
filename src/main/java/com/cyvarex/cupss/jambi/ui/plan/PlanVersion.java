/*
 * Saves the current plan as a new version with a new name, version and notes. Showing the form
 * scrolls the enclosing scroll area to the top, shows today's date, loads the title of the plan in
 * AMP_ID and clears version and notes. Saving checks validateForm, then builds the new plan from
 * the current one and from the outline, AMP_LOS and AMP_ACTION data held in the session, using the
 * stored rows where the session has none. It then points AMP_ID at the new plan, optionally adds
 * reminder tasks, removes the pending session entries and generates the plan report before
 * navigating away.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlanVersion extends BaseForm {
	Ui_PlanVersion ui = new Ui_PlanVersion();
	
	/**
	 * Lookup id used as the task type of the reminder tasks added when a schedule date is set.
	 */
	private static final long LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE = 245;
	

	public PlanVersion() {
		super();
		ui.setupUi(this);
	}

	public PlanVersion(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@SuppressWarnings("static-access")
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		if (!ev.spontaneous()) {
			// Assumes the form sits inside a widget whose parent is a QScrollArea; any other
			// parent makes this cast throw ClassCastException.
			QScrollArea qs = (QScrollArea) parentWidget().parent();
			qs.verticalScrollBar().setSliderPosition(0);
			String firstName = (String) Navigation.session.get("FIRSTNAME");
			String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
			ui.groupBox.setTitle(projectName + " Plan Version");
			
			
			Date today = new Date();
			SimpleDateFormat sf = new SimpleDateFormat();
			ui.datelbl.setText(sf.format(today));
			
			Long ampId = (Long) Navigation.session.get("AMP_ID");
			// Only the title is taken from the stored plan; version and notes start empty for the
			// user to fill.
			Amp amp = PlanDAO.getAmp(ampId);
			ui.title.setText(amp.getTitle());
			
			
			initializeForm();
			
			

		}

	}
	
	// clear the editable fields
	private void initializeForm() {

		
		ui.version.setText("");
		ui.notes.setText("");


	}

	public void on_saveAndContinue_clicked() {
		String msg = validateForm();
		// Any message means at least one check failed, and nothing is saved.
		if (msg.length() > 0) {
			this.createWarningMessageBox(this, msg);
		} else { 

			// get assetManagementPlanId
			Long ampId = (Long) Navigation.session.get("AMP_ID");
			String userName = (String) Navigation.session.get("USERNAME");
			
			
			Amp amp = PlanDAO.getAmp(ampId);
			Amp newAmp = new Amp();
			newAmp.setProjectId(amp.getProjectId());
			newAmp.setSecProjectId(amp.getSecProjectId());
			Project project1 = SetupDAO.getProject(amp.getProjectId());
			// Keeps a non-wastewater project as primary: when the stored primary is wastewater and
			// a second project exists, the two ids are swapped on the new plan.
			if(project1.getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER) {
				if(amp.getSecProjectId() != null) {
					newAmp.setProjectId(amp.getSecProjectId());
					newAmp.setSecProjectId(amp.getProjectId());
				}
				
			}
			newAmp.setTitle(ui.title.text());
			newAmp.setVersion(ui.version.text());
			newAmp.setNotes(ui.notes.toPlainText());
			
			AmpOutline[] ampOutlines = (AmpOutline[]) Navigation.session.get("AMP_OUTLINE");
			
			
			// The new plan is built from the old plan id plus the session outlines; the returned
			// id replaces AMP_ID so every step after this, and later pages, work on the new
			// version.
			long newAmpId = PlanDAO.insertNewPlan(ampId, ampOutlines, newAmp, userName);
			
			Navigation.session.put("AMP_ID", newAmpId);
			
			AmpLos ampLos = (AmpLos) Navigation.session.get("AMP_LOS");
			// Session data wins, and its add list is written to the new plan; without it, the old
			// plan's stored rows are copied across.
			if(ampLos != null) {
				PlanDAO.updateLOS(newAmpId, ampLos.getAddList(), null, null, userName, userName);
			} else {
				AmpLos[] al = PlanDAO.getAmpLos(ampId);
				PlanDAO.updateLOS(newAmpId, al, null, null, userName, userName);
			}
			
			AmpAction ampAction = (AmpAction) Navigation.session.get("AMP_ACTION");
			if(ampAction != null) {
				PlanDAO.updateAction(newAmpId, ampAction.getAddList(), null, null, userName, userName);
			} else {
				AmpAction[] aa = PlanDAO.getAmpAction(ampId);
				PlanDAO.updateAction(newAmpId, aa, null, null, userName, userName);
			}
			
			
			// A schedule date in the session updates the new plan's schedule and adds one reminder
			// task for the primary project, plus one for the secondary project when there is one.
			Date sDate = (Date) Navigation.session.get("AMP_SCHEDULE_UPDATE_DATE");
			if (sDate != null){
				Long personId = (Long) Navigation.session.get("PERSON_ID");
				PlanDAO.updateAmpSchedule(sDate, newAmpId, userName);
			
				Amp a = PlanDAO.getAmp(newAmpId);
				Long projectId = a.getProjectId();
				Long secProjectId = a.getSecProjectId();
				OMTaskDetails t = null;
				
				Navigation.showProgressBar();
				
				// Start, end and recurrence end all take the schedule date, and cost and deferral
				// are zero. The task goes to the person in PERSON_ID, which must be in the session
				// for the unboxing in new Long.
				t = new OMTaskDetails();
        		t.setTaskName("Update My CUPSS plan");
        		t.setTaskTypeId(new Long(LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE));
        		t.setTaskCost(new Double(0.0));
        		t.setPopup(true);
        		t.setTaskNotes(null);
        		t.setTaskStartDt(sDate);
        		t.setTaskEndDt(sDate);
        		t.setRecurrenceEndDt(sDate);
        		t.setProjectId(projectId);
    			t.setStaffPersonId(new Long(personId));
    			t.setCreatedBy(userName);
    			t.setPercDeferred(new Double(0));
    			OMDAO.addTask(t);
    			
    			if(secProjectId != null) {
    				t = new OMTaskDetails();
            		t.setTaskName("Update My CUPSS plan");
            		t.setTaskTypeId(new Long(LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE));
            		t.setTaskCost(new Double(0.0));
            		t.setPopup(true);
            		t.setTaskNotes(null);
            		t.setTaskStartDt(sDate);
            		t.setTaskEndDt(sDate);
            		t.setRecurrenceEndDt(sDate);
            		t.setProjectId(secProjectId);
        			t.setStaffPersonId(new Long(personId));
        			t.setCreatedBy(userName);
        			t.setPercDeferred(new Double(0));
        			OMDAO.addTask(t);
    			}
    			
    			Navigation.hideProgressBar();
			}
			
			
			// Clearing the pending entries makes a later version start from stored data instead of
			// this edit's leftovers.
			Navigation.session.remove("AMP_OUTLINE");
			Navigation.session.remove("AMP_LOS");
			Navigation.session.remove("AMP_ACTION");
			Navigation.session.remove("AMP_SCHEDULE_UPDATE_DATE");
			
			
			
			AssetManagementPlanReport.generateReport();
			Navigation.navigateToPage(600);	
		}
	
	}

	/**
	 * Checks for a duplicate version against the stored projects of the plan in AMP_ID, together
	 * with the entered title.
	 */
	public String validateForm() {
		String message = "";

		if (ui.title.text().equals("")) {
			message += "Name is a required field.\n";
		}
		if (ui.version.text().equals("")) {
			message += "Version is a required field.\n";
		}

		
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		Amp amp = PlanDAO.getAmp(ampId);
		Long projectId = amp.getProjectId();
		Long secProjectId = amp.getSecProjectId();
		
		// check if version has been used if, so alert the user
		if (PlanDAO.isVersionDuplicated(ui.version.text(), projectId, secProjectId, ui.title.text()) ) {
			message += "This version number has been used, please create a new version.\n";
		} 

		return message;

	}

	

}
