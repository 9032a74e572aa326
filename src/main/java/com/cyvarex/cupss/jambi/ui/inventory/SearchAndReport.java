/*
 * Qt Jambi form that collects search criteria for a project's assets and tasks and passes them on
 * through the shared Navigation.session map. When the application shows it, the form clears the
 * widgets and loads the project list and the fixed lookup lists. Choosing a project reloads the
 * asset type, asset and person lists for that project. Each list widget's rows line up with a
 * LookupItem array filled alongside it, so a selected row is turned back into an id by indexing
 * that array. on_viewresults_clicked checks the dates, packs the criteria into a SearchItem and
 * navigates on, while on_btnReturn_clicked goes back to a page picked from SEARCH_ACTION.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;

public class SearchAndReport extends BaseForm {

	Ui_SearchAndReport ui = new Ui_SearchAndReport();
	/**
	 * Parallel arrays for the list widgets: element i is the item shown in row i of the matching
	 * widget.
	 */
	private LookupItem[] utilityList;
	private LookupItem[] assetcatList;
	private LookupItem[] assettypeList;
	private LookupItem[] assetList;
	private LookupItem[] assetstatusList;
	private LookupItem[] tasktypeList;
	private LookupItem[] taskList;
	private LookupItem[] taskstatusList;
	private LookupItem[] personList;
	private LookupItem[] recfreqList;
	/**
	 * Logged-in person read from the session; it decides which projects appear in the utility
	 * list.
	 */
	private Long personID;
	private String projectIds = "";

	public SearchAndReport() {
		ui.setupUi(this);
	}

	public SearchAndReport(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Spontaneous show events come from the window system, such as restoring a minimised
		// window; skipping them keeps the user's entries when the form is only re-exposed.
		if (!ev.spontaneous()) {
			String projectName = (String) Navigation.session.get("PROJECT_NAME");
			
			this.personID = (Long) Navigation.session.get("PERSON_ID");
			ui.groupBox.setTitle(projectName + " Search And Report");
			createSelectionList();
		}
	}

	/**
	 * Lists guarded by count() == 0 are loaded only once; assetcat, assetstatus and tasktype are
	 * only deselected here and keep their items, while reporttype and recurrencefreq are cleared
	 * and so reload on every call.
	 */
	private void createSelectionList() {
		ui.utility.clear();
		ui.assetcat.clearSelection();
		ui.assettype.clear();
		ui.asset.clear();
		ui.assetstatus.clearSelection();
		ui.person.clear();
		ui.tasktype.clearSelection();
		ui.taskstatus.clearSelection();
		ui.hasattachment.clearSelection();
		ui.startdate.setText("");
		ui.enddate.setText("");
		ui.keyword.setText("");
		ui.reporttype.clear();
		ui.recurrencefreq.clear();
		projectIds = "";

		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		// Utility list
		utilityList = LookupDAO.getProjects(this.personID);
		// Inserting the first project into the empty combo, and then selecting the session
		// project, changes the combo's current index, which reloads the project-specific lists
		// through on_utility_currentIndexChanged.
		for (int i = 0; i < utilityList.length; i++) {
			ui.utility.insertItem(i, utilityList[i].getCode());
			if (utilityList[i].getId().equals(projectId)) {
				ui.utility.setCurrentIndex(i);
			}
		}

		// report types list
		if (ui.reporttype.count() == 0) {
			ui.reporttype.insertItem(0, "Asset Service Report");
			ui.reporttype.insertItem(1, "Work Order Report");
			ui.reporttype.insertItem(2, "Chemical Report");
			ui.reporttype.insertItem(3, "Asset Plus Costs Report");
		}
		// assetCat list
		if (ui.assetcat.count() == 0) {
			assetcatList = LookupDAO.getLookupItemsByTableName("ASSET_CATEGORY");
			for (int i = 0; i < assetcatList.length; i++) {
				ui.assetcat.insertItem(i, assetcatList[i].getCode());
			}
		}

		// asset status list
		if (ui.assetstatus.count() == 0) {
			assetstatusList = LookupDAO.getLookupItemsByTableName("ASSET_STATUS");
			for (int i = 0; i < assetstatusList.length; i++) {
				ui.assetstatus.insertItem(i, assetstatusList[i].getCode());
			}
		}

		// task type list
		if (ui.tasktype.count() == 0) {
			tasktypeList = LookupDAO.getLookupItemsByTableName("TASK_TYPE");
			for (int i = 0; i < tasktypeList.length; i++) {
				ui.tasktype.insertItem(i, tasktypeList[i].getCode());
			}
		}

		// recurrence frequencies list
		if (ui.recurrencefreq.count() == 0) {
			recfreqList = LookupDAO.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
			for (int i = 0; i < recfreqList.length; i++) {
				ui.recurrencefreq.insertItem(i, recfreqList[i].getCode());
			}
		}
	}

	public void on_viewresults_clicked() {
		String message = "";
		Date stDate;
		if (!ui.startdate.text().equals("")) {
			stDate = Util.parseTextToDate(ui.startdate.text());
			// An invalid date only adds to the message; all problems are shown together and no
			// search is run.
			if (stDate == null) {
				message = message + "Task Start Date is invalid. Please use the mm/dd/yyyy format. \n";
			}
		}

		if (!ui.enddate.text().equals("")) {
			Date endDate = Util.parseTextToDate(ui.enddate.text());
			if (endDate == null) {
				message = message + "Task End Date is invalid. Please use the mm/dd/yyyy format. \n";
			}
		}

		if (message.length() <= 0) {

			SearchItem sitem = new SearchItem();
			// search item variables
			String proj = "  ";
			String acat = "  ";
			String atype = "  ";
			String asset = "  ";
			String astatus = "  ";
			String person = "  ";
			String ttype = "  ";
			// Single-value fields start empty and are never trimmed.
			String tstatus = "";
			String hasattachment = "";
			String recfreq = "  ";
			String stdt = "  ";
			String enddt = "  ";
			String keyword = "";
			
			// project selected
			if (ui.utility.currentIndex() >= 0) {
				// The project id is appended with no separator and is never trimmed, so it keeps
				// the two leading spaces, e.g. "  12"; with no selection it stays as two spaces.
				proj = proj + utilityList[ui.utility.currentIndex()].getId().toString();
			}

			List<QListWidgetItem> list = null;
			list = ui.assetcat.selectedItems();
			Iterator<QListWidgetItem> p = list.iterator();
			while (p.hasNext()) {
				// The selected item's row indexes the parallel array to recover its id.
				acat = acat + assetcatList[ui.assetcat.row(p.next())].getId().toString() + ", ";
			}
			acat = acat.substring(0, acat.length() - 2);

			list = ui.assettype.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				// Asset types are passed by description rather than by id.
				atype = atype + assettypeList[ui.assettype.row(p.next())].getDesc() + ", ";
			}
			atype = atype.substring(0, atype.length() - 2);

			list = ui.asset.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				asset = asset + assetList[ui.asset.row(p.next())].getId().toString() + ", ";
			}
			asset = asset.substring(0, asset.length() - 2);

			list = ui.assetstatus.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				astatus = astatus+ assetstatusList[ui.assetstatus.row(p.next())].getId().toString()+", ";				
			}
			astatus = astatus.substring(0, astatus.length() - 2);

			list = ui.person.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				person = person + personList[ui.person.row(p.next())].getId().toString() + ", ";
			}
			person = person.substring(0, person.length() - 2);

			list = ui.tasktype.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				ttype = ttype + tasktypeList[ui.tasktype.row(p.next())].getId().toString() + ", ";
			}
			ttype = ttype.substring(0, ttype.length() - 2);

			// task status
			list = ui.taskstatus.selectedItems();
			if (list.iterator().hasNext()) {
				// Only one task status is taken: the current item's text, and only when something
				// is selected.
				QListWidgetItem q = ui.taskstatus.currentItem();
				if (q != null) {
					tstatus = q.text();
				}
			}
			
			 // has an attachment

			list = ui.hasattachment.selectedItems();
			if (list.iterator().hasNext()) {
				QListWidgetItem q = ui.hasattachment.currentItem();
				if (q != null) {
					hasattachment =q.text();
				}
			}
			
			
			list = ui.recurrencefreq.selectedItems();
			p = list.iterator();
			while (p.hasNext()) {
				recfreq = recfreq + recfreqList[ui.recurrencefreq.row(p.next())].getId().toString() + ", ";
			}
			recfreq = recfreq.substring(0, recfreq.length() - 2);

			// start date
			stdt = ui.startdate.text();

			// enddate
			enddt = ui.enddate.text();

			// keyword
			keyword = ui.keyword.text().trim();
			
			// Spaces become LIKE-style wildcards, so "pump station" becomes "%pump%station%", and
			// an empty keyword becomes "%%".
			keyword = keyword.replaceAll(" ","%");
			keyword = "%"+keyword+"%";

			sitem.setProjectIdStr(proj);
			sitem.setAssetCatIdStr(acat);
			sitem.setAssetTypeIdStr(atype);
			sitem.setAssetIdStr(asset);
			sitem.setAssetStatusIdStr(astatus);
			sitem.setPersonIdStr(person);
			sitem.setTaskTypeIdStr(ttype);
			sitem.setTaskStatusIdStr(tstatus);
			sitem.setHasAttachment(hasattachment);
			sitem.setRecFreqIdStr(recfreq);
			sitem.setEndDt(enddt);
			sitem.setStartDt(stdt);
			sitem.setKeyword(keyword);

			Navigation.session.remove("SearchItem");
			// The criteria and the chosen report type name are left in the session before
			// navigating to page 204.
			Navigation.session.put("SearchItem", sitem);

			Navigation.session.remove("ReportType");
			Navigation.session.put("ReportType", ui.reporttype.currentText());
			Navigation.navigateToPage(204);

		} else {

			this.createWarningMessageBox(this, message);

		}

	}

	/**
	 * Picks the page from SEARCH_ACTION, compared case-insensitively, falling back to page 2; the
	 * key is removed afterwards, so a later visit does not reuse it.
	 */
	public void on_btnReturn_clicked() {
		String action = (String) Navigation.session.get("SEARCH_ACTION");
		if (action != null && action.equalsIgnoreCase("inventory")) {
			Navigation.navigateToPage(200);
		} else if (action != null && action.equalsIgnoreCase("om")) {
			Navigation.navigateToPage(500);
		} else {
			Navigation.navigateToPage(2);
		}
		Navigation.session.remove("SEARCH_ACTION");
	}    

	/**
	 * Generate lists based off selection of utility
	 * 
	 */
	public void on_utility_currentIndexChanged() {

		// A negative index means the combo is empty or has no current item, and the dependent
		// lists are then left as they are.
		if (ui.utility.currentIndex() >= 0) {

			Long projId = utilityList[ui.utility.currentIndex()].getId();

			// lists we need to clear

			ui.assettype.clear();
			// The widgets are cleared and refilled from the new arrays, so each row stays matched
			// to the array it indexes.
			ui.asset.clear();
			ui.person.clear();

			// recreate these lists

			// assetType list
			assettypeList = LookupDAO.getAssetTypes(projId);
			for (int i = 0; i < assettypeList.length; i++) {
				ui.assettype.insertItem(i, assettypeList[i].getCode());

			}

			// asset list
			assetList = LookupDAO.getAssets(projId);
			for (int i = 0; i < assetList.length; i++) {
				ui.asset.insertItem(i, assetList[i].getCode());

			}

			// Person list
			personList = LookupDAO.getPersonsAssignedTasks(projId);

			// Persons show code and description joined by a space; each row still maps to
			// personList by index.
			for (int i = 0; i < personList.length; i++) {
				ui.person.insertItem(i, personList[i].getCode() + " " + personList[i].getDesc());
			}

		}

	}

}
