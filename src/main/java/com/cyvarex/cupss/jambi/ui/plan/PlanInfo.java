/*
 * Collects the utilities, name, version and notes for a new plan and saves them. When the form is
 * shown, it lists the person's projects in the same order as the projects array, so a list row is
 * also an array index; saving and validation both rely on that. When the add button is clicked,
 * validateForm runs first, and only an empty message lets the save go ahead. The save inserts the
 * plan, puts its id and project names in the session, copies the section templates under that id
 * and moves to another page.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PlanInfo extends BaseForm {
	Ui_PlanInfo ui = new Ui_PlanInfo();
	/**
	 * Filled by initializePlanInfo; index i matches row i of utilitylist, so it must be reloaded
	 * whenever the list is.
	 */
	Project[] projects = null;
	Long personID;
	String username;

	public PlanInfo() {
		super();
		ui.setupUi(this);
	}

	public PlanInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@SuppressWarnings("static-access")
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Only reacts to shows the program triggers, not ones coming from the window system, so
		// returning to the window does not wipe typed fields.
		if (!ev.spontaneous()) {
			username = (String) Navigation.session.get("USERNAME");
			String firstName = (String) Navigation.session.get("FIRSTNAME");
			String projectName = (String) Navigation.session.get("PROJECT_NAME");
			ui.groupBox.setTitle(projectName + " Plan Information");

			initializePlanInfo();

		}
	}

	private void initializePlanInfo() {
		personID = (Long) Navigation.session.get("PERSON_ID");
		projects = PlanDAO.getPersonsProjects(personID);

		// Clearing first keeps list rows aligned with the new projects array; stale rows would
		// otherwise map to wrong or out-of-range indexes.
		ui.utilitylist.clear();
		for (int i = 0; i < projects.length; i++) {
			ui.utilitylist.insertItem(i, projects[i].getProjectName());
		}

		Date today = new Date();
		// The date label uses the default pattern of the platform locale.
		SimpleDateFormat sf = new SimpleDateFormat();
		ui.title.setText("");
		ui.version.setText("");
		ui.notes.setText("");
		ui.datelbl.setText(sf.format(today));

	}

	public void on_addNewPlanBtn_clicked() {

		String msg = validateForm();
		// An empty message means every check in validateForm passed.
		if (msg.length() <= 0) {

			Navigation.showProgressBar();

			List<QListWidgetItem> selectedUtilities = ui.utilitylist.selectedItems();
			Iterator<QListWidgetItem> sliter = selectedUtilities.iterator();
			// The flow and connection strings start with two spaces so that the later cut of the
			// last two characters is harmless when nothing was appended.
			String projectName = "  ";
			String assetCats = "";
			String assetCats2 = "";
			String flow = "  ";
			Long firstProjectId = null;
			Long secProjectId = null;
			String noOfConns = "  ";
			int count = 0;
			LookupItem[] lk1 = (LookupItem[]) null;
			LookupItem[] lk2 = (LookupItem[]) null;

			// validateForm rejects more than two items, so at most two reach this loop; the first
			// sets the primary project and the second may swap with it.
			while (sliter.hasNext()) {
				Project p = projects[ui.utilitylist.row(sliter.next())];

				if (count == 0) {
					firstProjectId = p.getProjectId();
					projectName = p.getProjectName();
				}
				if (count == 1) {
					secProjectId = p.getProjectId();
					Project project1 = SetupDAO.getProject(firstProjectId);
					// When the first pick is wastewater, the second becomes the primary project
					// and is named first; e.g. picking wastewater W and then D stores D as project
					// and W as secondary, named "D, W".
					if (project1.getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER) {
						secProjectId = firstProjectId;
						firstProjectId = p.getProjectId();
						projectName = p.getProjectName() + ", " + project1.getProjectName();

					} else {

						projectName += ", " + p.getProjectName();
					}
				}
				Double fl = p.getFlow();
				if (fl != null) {
					flow += fl.toString() + ", ";
				}
				Long num = p.getNumberOfConnection();
				if (num != null) {
					noOfConns += num.toString() + ", ";
				}

				count++;
			}

			// Drops the trailing ", " and the leading spaces: "  1.5, 2.0, " becomes "1.5, 2.0",
			// and a bare "  " becomes an empty string.
			flow = flow.substring(0, flow.length() - 2).trim();
			noOfConns = noOfConns.substring(0, noOfConns.length() - 2).trim();

			// If any selected project lacks a flow or a connection count, only the primary
			// project's asset categories are loaded.
			if (flow.equalsIgnoreCase("") || noOfConns.equalsIgnoreCase("")) {
				lk1 = LookupDAO.getAssetCategoryLookupItemsByProject(firstProjectId);
				for (int i = 0; i < lk1.length; i++) {
					assetCats += ", " + lk1[i].getCode();
				}

				// Strips the leading ", " left by the loop, so ", A, B" becomes "A, B"; the length
				// check skips this when no codes came back.
				if(assetCats.length() > 0) assetCats = assetCats.substring(2);

			} else {

				lk1 = LookupDAO.getAssetCategoryLookupItemsByProject(firstProjectId);
				lk2 = LookupDAO.getAssetCategoryLookupItemsByProject(secProjectId);

				for (int i = 0; i < lk1.length; i++) {
					assetCats += ", " + lk1[i].getCode();
				}
				for (int i = 0; i < lk2.length; i++) {
					assetCats2 += ", " + lk2[i].getCode();
				}
				
				if(assetCats.length() > 0) assetCats = assetCats.substring(2);
				if(assetCats2.length() > 0) assetCats2 = assetCats2.substring(2);

			}

			// save title section to database
			Amp a = new Amp();
			a.setProjectId(firstProjectId);
			a.setSecProjectId(secProjectId);
			a.setTitle(ui.title.text());
			a.setVersion(ui.version.text());
			a.setNotes(ui.notes.toPlainText());
			// The new id goes into the session as AMP_ID for the following pages, together with
			// the display name built above.
			long ampId = PlanDAO.insertAmp(a, username);
			Navigation.session.put("AMP_ID", ampId);
			Navigation.session.put("PLAN_PROJECT_NAME", projectName);

			
			AmpOutline amp[] = PlanDAO.getSectionTemplates();
			// The maximum matches the steps taken: one before the loop, one per template and one
			// after the insert; e.g. 5 templates give a maximum of 7 and seven increments.
			Navigation.setProgressBarMaxValue(amp.length+2);
			Navigation.increaseProgressBarValue();
			for (int i = 0; i < amp.length; i++) {
				String input = amp[i].getOutline();
				// Placeholders in each template are filled for the new plan before the whole set
				// is inserted in one call.
				String text = Util.replaceTextPlaceHolders(input, ampId);
				amp[i].setOutline(text);
				amp[i].setAmpId(ampId);
				
				Navigation.increaseProgressBarValue();
			}

			PlanDAO.insertAmpOutline(amp, username);

			Navigation.increaseProgressBarValue();
			Navigation.hideProgressBar();
			Navigation.navigateToPage(602);

		} else {
			this.createWarningMessageBox(this, msg);
		}

	}

	/**
	 * Adds one line for each failed check instead of stopping at the first, so the user sees every
	 * problem at once; an empty result means the form is valid.
	 */
	public String validateForm() {
		String message = "";

		// handle the utilities
		if (ui.utilitylist.selectedItems().size() == 0) {
			message += "Utility is a required field.\n";
		} else if (ui.utilitylist.selectedItems().size() > 2) {
			message += "Maximum two utilities can be selected.\n";
		}

		if (ui.title.text().equals("")) {
			message += "Name is a required field.\n";
		}
		if (ui.version.text().equals("")) {
			message += "Version is a required field.\n";
		}

		// verify that both projects are not the same facility type
		List<QListWidgetItem> selectedUtilities = ui.utilitylist.selectedItems();
		Iterator<QListWidgetItem> sliter = selectedUtilities.iterator();
		Long firstProjectId = null;
		Long secProjectId = null;
		int count = 0;

		// Both ids default to 0. With one selection, the check passes unless that project's type
		// id is 0; with two, the types must differ. With none selected, the facility message is
		// added as well as the required one.
		long facilityTypeId1 = 0;
		long facilityTypeId2 = 0;
		while (sliter.hasNext()) {
			Project p = projects[ui.utilitylist.row(sliter.next())];

			if (count == 0) {
				firstProjectId = p.getProjectId();
				facilityTypeId1 = p.getFacilityTypeId();
			}
			if (count == 1) {
				secProjectId = p.getProjectId();
				facilityTypeId2 = p.getFacilityTypeId();
			}

			count++;
		}

		if (facilityTypeId1 == facilityTypeId2) {
			message += "You cannot select same facility type, it should be either Wastewater or Drinking Water facility type.\n";
		}

		// check if version has been used if, so alert the user
		if (PlanDAO.isVersionDuplicated(ui.version.text(), firstProjectId, secProjectId, ui.title.text())) {
			message += "This version number has been used, please create a new version.\n";
		}

		return message;

	}

}
