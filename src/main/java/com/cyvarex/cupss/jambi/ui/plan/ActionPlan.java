/*
 * Drives the form that finalizes an asset management plan for the plan whose id is stored in the
 * navigation session under AMP_ID. Each time the application shows the form, it reloads the
 * outline texts, the lookup combo boxes, the schedule date and the action-item table from the
 * DAOs. The entry fields above the table either add a new row or, after a table edit request sets
 * selectedRowId, rewrite that row; planIdPriMap tracks the priority numbers already taken so
 * validation can reject duplicates. Both save buttons first push any pending field input into the
 * table. They then either write table changes, outlines and the schedule to the database, or, for
 * a new version, store them in the session and move to another page.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

public class ActionPlan extends BaseForm {

	/**
	 * Generated widget holder; setupUi must run before anything touches these widgets, which is
	 * why both constructors call it first.
	 */
	Ui_ActionPlan ui = new Ui_ActionPlan();
	private static final long LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE = 245;	// Lookup ID of TASK_TYPE: "Planned routine maintenance"
	/**
	 * Null means the entry fields create a new row; otherwise they rewrite the table row with this
	 * id. It is cleared on each reload and after each add or update made through the button.
	 */
	private Long selectedRowId; //keep the row id of the selected action plan before editing
	/**
	 * Raw map from table row id (Long) to priority as a String. validateActionPlan compares the
	 * spin box text against the values, so both sides must use the same text form, e.g. priority 3
	 * is stored as "3".
	 */
	private HashMap planIdPriMap;
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	
	
	/**
	 * Class constructor
	 */
	public ActionPlan() {
		// The widgets must exist before clickable areas and the tab order are set on them.
		ui.setupUi(this);
		
		addClickableArea();
		
		setFormFieldOrder();
	}
	
	/**
	 * Class constructor
	 * 
	 * @param parent
	 */
	public ActionPlan(QWidget parent) {
		// Same setup as the no-argument constructor, but with a parent widget.
		super(parent);
		
		ui.setupUi(this);
		
		addClickableArea();
		
		setFormFieldOrder();
	}
	
	/**
	 * Reload page when shown.
	 */
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);

		// Reload only for non-spontaneous shows, meaning those raised inside the application
		// rather than by the window system, so restoring the window does not discard edits in
		// progress.
		if (!ev.spontaneous()) {
			// Move scroll bar to top.
			QScrollArea qs = (QScrollArea) this.parentWidget().parent();			
			qs.verticalScrollBar().setSliderPosition(0);
			
			String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
			ui.groupBox.setTitle(projectName + " - Finalize Plan");
			
			Long ampId = (Long) Navigation.session.get("AMP_ID");
			// Outline id 12 fills the introduction text and 13 fills the review schedule text;
			// updateOutline and the copy path in on_saveAndGenerate_clicked use the same ids.
			String intro = PlanDAO.getAmpOutlineUser(ampId, 12L);
			String schedule = PlanDAO.getAmpOutlineUser(ampId, 13L);
			ui.txtIntro.setText(intro);
			ui.txtReview.setText(schedule);
			
			// Urgency
			ui.cmbUrgency.clear();
			// Every combo starts with a blank item whose data is null. Index 0 therefore means
			// nothing is chosen, which validation, the pending-input check and the edit loops that
			// start at 1 all rely on.
			ui.cmbUrgency.addItem("", null);
			LookupItem[] urgencyList = LookupDAO.getLookupItemsByTableName("URGENCY");
			if (urgencyList != null) {
				for (int i=0; i<urgencyList.length; i++) {
					ui.cmbUrgency.addItem(urgencyList[i].getCode(), urgencyList[i]);
				}
			}

			// Service
			ui.cmbService.clear();
			ui.cmbService.addItem("", null);
			LookupItem[] servList = LookupDAO.getLookupItemsByTableName("SERVICE");
			if (servList != null) {
				for (int i=0; i<servList.length; i++) {
					ui.cmbService.addItem(servList[i].getCode(), servList[i]);
				}
			}
						
			// Level of Service
			ui.cmbPerfTarget.clear();
			ui.cmbPerfTarget.addItem("", null);
			// Level-of-service rows are wrapped in LookupItem objects (id = AmpLos id, code = desc
			// = target text) so the edit and save code can treat this combo like the lookup-backed
			// ones.
			AmpLos[] losList = PlanDAO.getAmpLos(ampId);
			if (losList != null) {
				LookupItem item = null;
				for (int i=0; i<losList.length; i++) {
					item = new LookupItem();
					item.setId(losList[i].getAmpLosId());
					item.setCode(losList[i].getPerfTargetText());
					item.setDesc(losList[i].getPerfTargetText());
					ui.cmbPerfTarget.addItem(losList[i].getPerfTargetText(), item);
				}
			}

			// Status
			ui.cmbStatus.clear();
			// Unlike the other lookup combos, status items show their description, while the table
			// column shows the status code.
			ui.cmbStatus.addItem("", null);
			LookupItem[] statusList = LookupDAO.getLookupItemsByTableName("ACTION_ITEM_STATUS");
			if (statusList != null) {
				for (int i=0; i<statusList.length; i++) {
					ui.cmbStatus.addItem(statusList[i].getDesc(), statusList[i]);
				}
			}
			
			Amp amp = PlanDAO.getAmp(ampId);
			// A plan that already has a schedule date gets a locked picker. Only an unset schedule
			// leaves the picker editable, and the save paths write the schedule and reminder tasks
			// only while it is enabled.
			if (amp.getScheduleDt() != null) {
				ui.dtSchedule.setDate(Util.dateToQDate(amp.getScheduleDt()));
				ui.dtSchedule.setEnabled(false);
			} else {
				ui.dtSchedule.setDate(QDate.currentDate());
				ui.dtSchedule.setEnabled(true);
			}
			
			// Initialize and populate AMPAction Table
			initializeActionTable();
			// Start in add mode after every reload.
			selectedRowId = null;
		}
	}

	
	/**
	 * Initialize the action item table
	 */
	private void initializeActionTable() {
	
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		
		// Initialize the action item table
		String[] columns = new String[] {"Priority", "Urgency", "Service (All, W, WW)", "Issue", "Corrective Action Performance", "Target No.", "Target Date", "Status", "Final Completion Date"}; 
		boolean[] editable = new boolean[] {false, true, true, true, true, true, true, true, true, true};
		// The column titles and editable flags are passed to customTable together; the priority
		// column is the only one flagged not editable.
		ui.customTable.initializeTable(this, columns, editable);
		ui.customTable.setColumnWidth(1, 40);
		ui.customTable.setColumnWidth(2, 40);							
		ui.customTable.setColumnWidth(3, 40);
		ui.customTable.setColumnWidth(4, 150);
		ui.customTable.setColumnWidth(5, 150);							
		ui.customTable.enableMenu(false, true, true);
		setStyleSheet(Util.getBaseStyle());

		// List current action items
		AmpAction[] ampAction = PlanDAO.getAmpAction(ampId);
		String urgencyCode = null;
		String serviceCode = null;
		String perfTgCode = null;
		String statusCode = null;
		String complDate = null;
		AmpLos los = null;
		planIdPriMap = new HashMap();
		// Each stored action becomes one table row, keyed by its database id, with its AmpAction
		// kept as the row's user object.
		for (int i=0; i<ampAction.length; i++) {
			// optional values must not carry over from the previous row
			serviceCode = null;
			perfTgCode = null;
			complDate = null;
			// Urgency and status are looked up without checks, so every stored action must carry
			// both ids; service and level of service are optional.
			urgencyCode = LookupDAO.getLookupItemById(ampAction[i].getUrgencyId()).getCode();
			if (ampAction[i].getServiceId() != null) {
				serviceCode = LookupDAO.getLookupItemById(ampAction[i].getServiceId()).getCode();
			}
			if (ampAction[i].getAmpLosId() != null) {
				los = PlanDAO.getAmpLosByAmpLosId(ampAction[i].getAmpLosId());
				perfTgCode = los.getPerfTargetText();
			}
			statusCode = LookupDAO.getLookupItemById(ampAction[i].getStatusId()).getCode();
			
			if (ampAction[i].getFinalComplDate() != null) {
				complDate = sdf.format(ampAction[i].getFinalComplDate());
			}
			
			// The element order matches the columns array above; priority is boxed as an Integer,
			// and the completion date is formatted text or null.
			Object[] row = {new Integer(ampAction[i].getPriority()), urgencyCode, serviceCode, ampAction[i].getActionItem(), ampAction[i].getCorrPlan(), perfTgCode, ampAction[i].getTimeframe(), statusCode, complDate};
			ui.customTable.addRow(ampAction[i].getAmpActionId(), row, ampAction[i]);
			// Seeds the duplicate check with every stored priority, keyed by the same id used for
			// the table row.
			planIdPriMap.put(ampAction[i].getAmpActionId(), String.valueOf(ampAction[i].getPriority()));
		}
		
		//sorting by priority number
		ui.customTable.sortByColumn(1, Qt.SortOrder.AscendingOrder);
	}


	/**
	 * Called with the id of the row the table wants edited. Copies that row's AmpAction into the
	 * entry fields and switches the form into update mode.
	 */
	public void on_customTable_editCustomTableItem(Long id) {
		selectedRowId = id;
		AmpAction ampAction = (AmpAction) ui.customTable.getUserObjectByRowID(id);
		
		ui.spinBox.setValue(ampAction.getPriority());
		LookupItem m = null;
		
		//set urgency value
		for (int i=1; i<ui.cmbUrgency.count(); i++) {
			m = (LookupItem) ui.cmbUrgency.itemData(i);
			if (m.getId().equals(ampAction.getUrgencyId())) {
				ui.cmbUrgency.setCurrentIndex(i);	//found same lookup item, set as selected item
				break;
			}
		}
		
		//set service value
		ui.cmbService.setCurrentIndex(0);
		if (ampAction.getServiceId() != null) {
			for (int i=1; i<ui.cmbService.count(); i++) {
				m = (LookupItem) ui.cmbService.itemData(i);
				if (m.getId().equals(ampAction.getServiceId())) {
					ui.cmbService.setCurrentIndex(i);	//found same lookup item, set as selected item
					break;
				}
			}
		}

		//set issue text
		ui.txtIssue.setText(ampAction.getActionItem());
		
		//set corrective action plan text
		if (ampAction.getCorrPlan() != null && !ampAction.getCorrPlan().equals("")) {
			ui.txtCorrActionPlan.setText(ampAction.getCorrPlan());
		}
		
		//set performance target text
		ui.cmbPerfTarget.setCurrentIndex(0);
		if (ampAction.getAmpLosId() != null) {
			for (int i=1; i<ui.cmbPerfTarget.count(); i++) {
				m = (LookupItem) ui.cmbPerfTarget.itemData(i);
				if (m.getId().equals(ampAction.getAmpLosId())) {
					ui.cmbPerfTarget.setCurrentIndex(i);	//found same lookup item, set as selected item
					break;
				}
			}
		}

		//set target date text
		ui.txtTargetDate.setText(ampAction.getTimeframe());

		//set status value
		for (int i=1; i<ui.cmbStatus.count(); i++) {
			m = (LookupItem) ui.cmbStatus.itemData(i);
			if (m.getId().equals(ampAction.getStatusId())) {
				ui.cmbStatus.setCurrentIndex(i);	//found same lookup item, set as selected item
				break;
			}
		}
		
		//set completion date text 
		ui.txtComplDate.setText("");
		if (ampAction.getFinalComplDate() != null) {
			ui.txtComplDate.setText(sdf.format(ampAction.getFinalComplDate()));
		}	
		
		String previousPlanId = String.valueOf(ampAction.getPriority());
		// Removing this row's own priority lets validation accept the row keeping its number;
		// on_btnAddActionPlan_clicked puts back the saved value.
		if (planIdPriMap.containsKey(id)) {
			planIdPriMap.remove(id);	//free the priority number of the edited item
		}
		
		// The caption reflects update mode; it returns to the add caption after a successful add
		// or update.
		ui.btnAddActionPlan.setText("Update Action Item");
	}


	/**
	 * Only frees the deleted row's priority for reuse; the table itself records the removed id,
	 * which saveAction later reads through getRemovedRowIDs.
	 */
	public void on_customTable_deleteCustomTableItem(Long id) {
		String priorityNum = null;
		if(planIdPriMap.containsKey(id)) {
			planIdPriMap.remove(id);
		}
	}
	
	/**
	 * Update amp outlines introduction and review plan for updating schedule.
	 */
	private void updateOutline() {
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		
		// Both texts are written under the session user, using the same outline ids that showEvent
		// reads.
		PlanDAO.updateAmpOutlineUser(ui.txtIntro.toPlainText(), ampId, 12L, userName);
		PlanDAO.updateAmpOutlineUser(ui.txtReview.toPlainText(), ampId, 13L, userName);
	}
		
	
	/**
	 * Update amp action in database.
	 * 
	 * @param saveInSession
	 */
	private void saveAction(boolean saveInSession) {
		// The first element of each row array from customTable is the row id, used to fetch the
		// AmpAction user object. With saveInSession set, every row goes into the session and
		// nothing reaches the database; otherwise the added, edited and removed sets are passed to
		// PlanDAO.updateAction in one call.
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		
		// Check for adds/deletes/updates in custom table
		ArrayList add = ui.customTable.getAddedRows();
		ArrayList edt = ui.customTable.getEditedRows();
		ArrayList rmv = ui.customTable.getRemovedRowIDs();
		ArrayList addList = new ArrayList();
		ArrayList editList = new ArrayList();
		
		Iterator it;
		Object[] obj;
		Long id;
		AmpAction a = null;
		
		// Add action items
		it = add.iterator();
		while (it.hasNext()) {
			obj = (Object[]) it.next();
			id = (Long) obj[0];

			// Get/save added action item data
			a = (AmpAction) ui.customTable.getUserObjectByRowID(id);
			// Stamps the plan id, because rows created in the entry fields are built without one.
			a.setAmpId(ampId);
			addList.add(a);
		}
		
		// Edited action items
		it =  edt.iterator();
		while (it.hasNext()) {
			obj = (Object[]) it.next();
			id = (Long) obj[0];

			// Get/save edited action item data
			a = (AmpAction) ui.customTable.getUserObjectByRowID(id);
			a.setAmpId(ampId);
			editList.add(a);
		}
		
		// Save in session if saveInSession is true
		if (saveInSession) {
			// For a copy, every row is taken (not just the changes), since the new version needs
			// the full list.
			ArrayList all = ui.customTable.getAllRows();
			ArrayList allList = new ArrayList();
			
			Iterator it2;
			Object[] obj2;
			Long id2;
			AmpAction aa = null;
			
			// All action items
			it2 = all.iterator();
			while (it2.hasNext()) { 
				obj2 = (Object[]) it2.next();
				id2 = (Long) obj2[0];

				// Get/save action item data
				aa = (AmpAction) ui.customTable.getUserObjectByRowID(id2);
				aa.setAmpId(ampId);
				allList.add(aa);
			}			
			
			// A bare holder whose add list carries all rows; it has no action data of its own.
			AmpAction aaa = new AmpAction();
			aaa.setAmpId(ampId);
			aaa.setAddList((AmpAction[]) allList.toArray(new AmpAction[0]));
			Navigation.session.put("AMP_ACTION", aaa);
			return;
		}
		
		// Update database
		PlanDAO.updateAction(ampId, (AmpAction[]) addList.toArray(new AmpAction[0]), (AmpAction[]) editList.toArray(new AmpAction[0]), (Long[]) rmv.toArray(new Long[0]), userName, userName);
	}
		
	/**
	 * Show warning message and return value of pressing button.
	 * @return
	 */
	public int showWarning() {
		// Yes/No confirmation with No as the default, so pressing Enter keeps the user on the
		// page. Callers compare the result with Yes.value().
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        
        msgBox.setText(
    		tr("Your information will not be saved. \n" +
			"Are you sure you want to continue ?"));
        
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);

		int result = msgBox.exec();
		// Releases the native dialog once exec has returned the choice.
		msgBox.dispose();
		
		return result;
	}
	
	
	/**
	 * Go back to finance.
	 */
	public void on_previous_clicked() {
		// Leads to the same page as the Finance label.
		if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(607);
	}
	
	
	/**
	 * Save data and generate report.
	 */
	public void on_saveAndGenerate_clicked() {
		String msg = "";
		boolean isAPInput = false; 
		//check if user input any field value in action plan section
		if (ui.cmbUrgency.currentIndex() > 0 || ui.cmbService.currentIndex() > 0 || ui.txtIssue.toPlainText().length() > 0
				|| ui.txtCorrActionPlan.toPlainText().length() > 0 || ui.cmbPerfTarget.currentIndex() > 0
				|| ui.txtTargetDate.text().length() > 0 || ui.cmbStatus.currentIndex() > 0
				|| ui.txtComplDate.text().length() > 0) {
			//validate the action plan fields
			msg += validateActionPlan();
			isAPInput = true;
		}
		
		// Any validation error stops the whole save, including the version choice below.
		if(msg.length() > 0) {
			createWarningMessageBox(this,msg);
			return;
		} else {
			if (isAPInput) {
				if (selectedRowId == null) {
					addNewActionPlan();
					
				} else {
					updateActionPlan();
				}
			} 
		}
		
		// Check if version needs updating
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(
    		tr("Would you like to overwrite the current version or copy and create a new version?\n " +
			"Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));
        msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
        msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);
		// Both custom buttons use AcceptRole, so only the exec result tells them apart.
		int result = msgBox.exec();
		msgBox.dispose();
		// A result of 0 is treated as Save Current Version; any other result takes the copy path.
		if (result == 0) {
			// Save current version
			saveAction(false);

			if(ui.dtSchedule.isEnabled()) saveScheduleUpdateDate();
			ui.dtSchedule.setEnabled(false);			

			updateOutline();
			
			// Generate report
			AssetManagementPlanReport.generateReport();
			
			// Reload action item table
			initializeActionTable();
		} else {
			// The copy path writes nothing to the database. It stores actions, the schedule date
			// and the outlines under the AMP_ACTION, AMP_SCHEDULE_UPDATE_DATE and AMP_OUTLINE
			// session keys, then opens page 609.
			saveAction(true);
		
			if(ui.dtSchedule.isEnabled()) {
				GregorianCalendar gc = new GregorianCalendar();
				QDate qdt = ui.dtSchedule.dateTime().date();
				// QDate months run 1 to 12 and Calendar months 0 to 11, e.g. March (3) becomes 2.
				// The time of day stays the current time because only the date fields are set.
				gc.set(qdt.year(), qdt.month()-1, qdt.day());
				Navigation.session.put("AMP_SCHEDULE_UPDATE_DATE", gc.getTime());
			}
			
			// Mirrors updateOutline: id 12 for the introduction text and 13 for the review text.
			AmpOutline[] outlines = new AmpOutline[2];
			AmpOutline a = new AmpOutline();
			a.setAmpOutlineId(new Long(12));
			a.setOutline(ui.txtIntro.toPlainText());
			outlines[0] = a;

			a = new AmpOutline();
			a.setAmpOutlineId(new Long(13));
			a.setOutline(ui.txtReview.toPlainText());
			outlines[1] = a;
			Navigation.session.put("AMP_OUTLINE", outlines);

			Navigation.navigateToPage(609);
		}
	}
	
	/**
	 * Save data and continue to next page.
	 */
	public void on_saveAndContinue_clicked() {
		String msg = "";
		boolean isAPInput = false; 
		//check if user input any field value in action plan section
		if (ui.cmbUrgency.currentIndex() > 0 || ui.cmbService.currentIndex() > 0 || ui.txtIssue.toPlainText().length() > 0
				|| ui.txtCorrActionPlan.toPlainText().length() > 0 || ui.cmbPerfTarget.currentIndex() > 0
				|| ui.txtTargetDate.text().length() > 0 || ui.cmbStatus.currentIndex() > 0
				|| ui.txtComplDate.text().length() > 0) {
			//validate the action plan fields
			msg += validateActionPlan();
			isAPInput = true;
		}
		
		if(msg.length() > 0) {
			createWarningMessageBox(this,msg);
			return;
		} else {
			if (isAPInput) {
				if (selectedRowId == null) {
					addNewActionPlan();
					
				} else {
					updateActionPlan();
				}
				
			}
		}

		// As in on_saveAndGenerate_clicked, the schedule and the reminder tasks are written only
		// while the picker is still editable.
		if(ui.dtSchedule.isEnabled()) saveScheduleUpdateDate();
		// Outlines and action rows are always written on this path, whatever the picker state.
		updateOutline();
		saveAction(false);
 
		Navigation.navigateToPage(600);
	}
	
	/**
	 * Handle click event of "Add another Action Item" button
	 */
	public void on_btnAddActionPlan_clicked() {
		// Errors leave the fields untouched so the user can correct them.
		String msg = "";
		
		msg = validateActionPlan();
		
		if (msg.length()>0) {
			createWarningMessageBox(this,msg);
		} else {
			if (selectedRowId == null) {
				addNewActionPlan();
				// The new row's key is derived after addNewRow as one above the table's next
				// negative id, e.g. next -5 gives key -4; the value is the spin box text, matching
				// the map's string form.
				planIdPriMap.put(ui.customTable.getNextNegativeID()+1L, ui.spinBox.text());
				
			} else {
				updateActionPlan();
				// Puts the edited row's priority back under its id, possibly with a changed
				// number.
				planIdPriMap.put(selectedRowId, ui.spinBox.text());
			}
			selectedRowId = null;
			resetActionPlan();
			ui.btnAddActionPlan.setText("Add another Action Item");
		}
		
		//sorting by priority number
		ui.customTable.sortByColumn(1, Qt.SortOrder.AscendingOrder);
	}
	
	/**
	 * Builds newline-separated messages, and an empty string means valid. The priority check
	 * compares spin box text with the map values, so an edited row must first be removed from the
	 * map. The completion date is optional, but non-empty text must parse through
	 * Util.parseTextToDate.
	 */
	private String validateActionPlan() {
		String message = "";
		
		if (planIdPriMap.containsValue(ui.spinBox.text())) {
			message += "The Priority Number already exists. Please select a different one.\n";
		}
		if (ui.cmbUrgency.currentIndex() == 0) {
			message += "Urgency is required.\n";
		}
		if (!Util.validateString(ui.txtIssue.toPlainText())) {
			message += "Issue is required.\n";
		}
		if (!Util.validateString(ui.txtTargetDate.text())) {
			message += "Target Date is required.\n";
		}
		if (ui.cmbStatus.currentIndex() == 0) {
			message += "Status is required.\n";
		}	
		if (!ui.txtComplDate.text().equals("") && Util.parseTextToDate(ui.txtComplDate.text()) == null) {
			message += "Final Completion Date is not valid.\n";	
		}
		
		return message;
	}
	
	/**
	 * Assumes validation has passed, so urgency and status have non-blank items with data. A blank
	 * service or performance target yields null data, a null code and an unset id.
	 */
	private void addNewActionPlan() {
		LookupItem urgency = (LookupItem) ui.cmbUrgency.itemData(ui.cmbUrgency.currentIndex());
		String urgencyCode = urgency.getCode();
						
		LookupItem service = (LookupItem) ui.cmbService.itemData(ui.cmbService.currentIndex());
		String serviceCode = null; 
		if (service != null) {
			serviceCode = service.getCode();
		}

		LookupItem perfTg = (LookupItem) ui.cmbPerfTarget.itemData(ui.cmbPerfTarget.currentIndex());
		String perfTgCode = null; 
		if (perfTg != null) {
			perfTgCode = perfTg.getCode();
		}

		LookupItem status = (LookupItem) ui.cmbStatus.itemData(ui.cmbStatus.currentIndex());
		String statusCode = status.getCode();

		AmpAction aa = new AmpAction();
		// Priority is parsed from the spin box text, the same text the duplicate check uses.
		aa.setPriority(Integer.valueOf(ui.spinBox.text()));
		aa.setUrgencyId(urgency.getId());
		if (serviceCode != null) {
			aa.setServiceId(new Long(service.getId()));
		}
		aa.setActionItem(ui.txtIssue.toPlainText());
		if (ui.txtCorrActionPlan.toPlainText() != "") {
			aa.setCorrPlan(ui.txtCorrActionPlan.toPlainText());
		}
		if (perfTgCode != null) {
			aa.setAmpLosId(perfTg.getId());
		}
		aa.setTimeframe(ui.txtTargetDate.text());
		if (statusCode != null) {
			aa.setStatusId(status.getId());
		}
		Date compDate = Util.parseTextToDate((ui.txtComplDate.text()));
		if(compDate != null) {
			aa.setFinalComplDate(compDate);
		}
		// The table row shows the completion date exactly as typed, not reformatted through sdf.
		Object[] row = {new Integer(ui.spinBox.text()), urgencyCode, serviceCode, ui.txtIssue.toPlainText(), ui.txtCorrActionPlan.toPlainText(), perfTgCode, ui.txtTargetDate.text(),
				statusCode, ui.txtComplDate.text()};
		ui.customTable.addNewRow(row, aa);
	}
	
	/**
	 * Changes the existing user object of the selected row in place. Unlike add, it clears
	 * service, level of service and completion date when their fields are blank, so removed values
	 * do not persist.
	 */
	private void updateActionPlan() {
		LookupItem urgency = (LookupItem) ui.cmbUrgency.itemData(ui.cmbUrgency.currentIndex());
		String urgencyCode = urgency.getCode();
		
		LookupItem service = (LookupItem) ui.cmbService.itemData(ui.cmbService.currentIndex());
		String serviceCode = null; 
		if (service != null) {
			serviceCode = service.getCode();
		}

		LookupItem perfTg = (LookupItem) ui.cmbPerfTarget.itemData(ui.cmbPerfTarget.currentIndex());
		String perfTgCode = null; 
		if (perfTg != null) {
			perfTgCode = perfTg.getCode();
		}

		LookupItem status = (LookupItem) ui.cmbStatus.itemData(ui.cmbStatus.currentIndex());
		String statusCode = status.getCode();
		
		// selectedRowId must be set; callers reach this method only on the non-null branch.
		AmpAction aa = (AmpAction) ui.customTable.getUserObjectByRowID(selectedRowId);
		aa.setPriority(Integer.valueOf(ui.spinBox.text()));
		aa.setUrgencyId(urgency.getId());
		if (serviceCode != null) {
			aa.setServiceId(new Long(service.getId()));
		} else {
			aa.setServiceId(null);
		}
		aa.setActionItem(ui.txtIssue.toPlainText());
		if (ui.txtCorrActionPlan.toPlainText() != "") {
			aa.setCorrPlan(ui.txtCorrActionPlan.toPlainText());
		}
		if (perfTgCode != null) {
			aa.setAmpLosId(perfTg.getId());
		} else {
			aa.setAmpLosId(null);
		}
		aa.setTimeframe(ui.txtTargetDate.text());
		if (statusCode != null) {
			aa.setStatusId(status.getId());
		}
		Date compDate = Util.parseTextToDate((ui.txtComplDate.text()));
		if(compDate != null) {
			aa.setFinalComplDate(compDate);
		} else {
			aa.setFinalComplDate(null);
		}
		
		Object[] row = {new Integer(ui.spinBox.text()), urgencyCode, serviceCode, ui.txtIssue.toPlainText(), ui.txtCorrActionPlan.toPlainText(), perfTgCode, ui.txtTargetDate.text(),
				statusCode, ui.txtComplDate.text()};
		// Changes made here become the edited set that saveAction collects.
		ui.customTable.updateRow(selectedRowId, row, aa);
	}
	
	private void resetActionPlan() {
		// Returns the entry fields to add mode defaults: priority 1 and every combo on its blank
		// item.
		ui.spinBox.setValue(1);
		ui.cmbUrgency.setCurrentIndex(0);
		ui.cmbService.setCurrentIndex(0);
		ui.txtIssue.setText("");
		ui.txtCorrActionPlan.setText("");
		ui.cmbPerfTarget.setCurrentIndex(0);
		ui.txtTargetDate.setText("");
		ui.cmbStatus.setCurrentIndex(0);
		ui.txtComplDate.setText("");
	}

	/**
	 * Writes the chosen schedule date to the plan. It then adds one "Update My CUPSS plan" O&M
	 * task dated that day for the plan's project, and a second one for the secondary project when
	 * that project is set. PERSON_ID must be in the session, since it is unboxed into a Long.
	 */
	private void saveScheduleUpdateDate() {
		// Get data
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		Long personId = (Long) Navigation.session.get("PERSON_ID");
				
		Amp amp = PlanDAO.getAmp(ampId);
		Long projectId = amp.getProjectId();
		Long secProjectId = amp.getSecProjectId();
		OMTaskDetails t = null;
		
		GregorianCalendar gc = new GregorianCalendar();
		QDate qdt = ui.dtSchedule.dateTime().date();
		// Same month shift as the copy path: QDate's 1-based month becomes Calendar's 0-based one.
		gc.set(qdt.year(), qdt.month()-1, qdt.day());
			
		// Update schedule in database
		PlanDAO.updateAmpSchedule(gc.getTime(), ampId, userName);
		
		Navigation.showProgressBar();
		
		// Add task to O&M reschedule plan
		t = new OMTaskDetails();
		t.setTaskName("Update My CUPSS plan");
		t.setTaskTypeId(new Long(LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE));
		t.setTaskCost(new Double(0));
		t.setPopup(true);
		t.setTaskNotes(null);
		// Start, end and recurrence end all fall on the schedule day.
		t.setTaskStartDt(gc.getTime());
		t.setTaskEndDt(gc.getTime());
		t.setRecurrenceEndDt(gc.getTime());
		t.setProjectId(projectId);
		t.setStaffPersonId(new Long(personId));
		t.setPercDeferred(new Double(0));
		t.setCIP(false);
		t.setCreatedBy(userName);
		OMDAO.addTask(t);
		
		// Add task for secondary project
		if (secProjectId != null) {
			t = new OMTaskDetails();
			t.setTaskName("Update My CUPSS plan");
			t.setTaskTypeId(new Long(LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE));
			t.setTaskCost(new Double(0));
			t.setPopup(true);
			t.setTaskNotes(null);
			t.setTaskStartDt(gc.getTime());
			t.setTaskEndDt(gc.getTime());
			t.setRecurrenceEndDt(gc.getTime());
			t.setProjectId(secProjectId);
			t.setStaffPersonId(new Long(personId));
			t.setPercDeferred(new Double(0));
			t.setCIP(false);
			t.setCreatedBy(userName);
			OMDAO.addTask(t);
		}
		
		Navigation.hideProgressBar();
	}
	
	public void on_dtSchedule_dateChanged() {
		String schedule = ui.txtReview.toPlainText();
		// Keeps the review text up to the first "changes on" and appends the new date. For
		// example, "Review yearly; changes on X." becomes "Review yearly; changes on D." for date
		// text D. Text without that phrase is kept whole, and the sentence is appended to it.
		schedule = schedule.split("changes on")[0];
		schedule += "changes on " + ui.dtSchedule.text() + ".";
		ui.txtReview.setText(schedule);
	}
	
	private void addClickableArea() {
		// Each label gets one rectangle starting at its top left corner, 29 high and as wide as
		// given; the name is passed to the matching areaClicked handler.
		ui.lblExecSum.addClickableArea(0,0,76,29, "Executive Summary");
		ui.lblIntro.addClickableArea(0,0,93,29, "Introduction");		
		ui.lbUtilOv.addClickableArea(0,0,64,29, "Utility Overview");
		ui.lblLOS.addClickableArea(0,0,49,29, "LOS");
		ui.lblCrticalAsset.addClickableArea(0,0,69,29, "Critical Assets");
		ui.lblOM.addClickableArea(0,0,62,29, "OM");
		ui.lblWQnEE.addClickableArea(0,0,118,29, "Water Quality and Energy Efficienty");
		ui.lblCIP.addClickableArea(0,0,49,29, "CIP");
		ui.lblFinance.addClickableArea(0,0,73,29, "Finance");
		ui.lblFinalPlan.addClickableArea(0,0,73,29, "Final Plan");
	}
	
	/**
	 * Go to executive summary plan page.
	 * @param name
	 */
    public void on_lblExecSum_areaClicked(String name) {
    	// Every label handler follows this pattern: confirm through showWarning, then open a fixed
    	// page; the name argument is not used.
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(602);
	}
    
	/**
	 * Go to introduction plan page.
	 * @param name
	 */
	public void on_lblIntro_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(610);
	}
	
	
	/**
	 * Go to utility overview plan page.
	 * @param name
	 */
    public void on_lbUtilOv_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(611);
	}
    
	/**
	 * Go to LOS plan page.
	 * @param name
	 */
	public void on_lblLOS_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(603);
	}
	
	/**
	 * Go to critical asset plan page.
	 * @param name
	 */
	public void on_lblCrticalAsset_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(604);
	}
	
	/**
	 * Go to Water Quality and Energy Efficiency plan page.
	 * @param name
	 */
    public void on_lblWQnEE_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(612);
	}
    
	/**
	 * Go to CIP plan page.
	 * @param name
	 */
	public void on_lblCIP_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(606);
	}
	
	/**
	 * Go to Finance plan page.
	 * @param name
	 */
    public void on_lblFinance_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(607);
	}
    
    /**
     * Go to OM plan page.
     * @param name
     */
    public void on_lblOM_areaClicked(String name) {
    	if(showWarning() == QMessageBox.StandardButton.Yes.value()) Navigation.navigateToPage(605);
	}
    
    private void setFormFieldOrder() {
    	// The tab chain runs through the entry fields in form order, then the add button, the
    	// table, the review text, the schedule picker and the three page buttons; the introduction
    	// text is not part of it.
    	this.setTabOrder(ui.spinBox, ui.cmbUrgency);
    	this.setTabOrder(ui.cmbUrgency, ui.cmbService);
    	this.setTabOrder(ui.cmbService, ui.txtIssue);
    	this.setTabOrder(ui.txtIssue, ui.txtCorrActionPlan);
    	this.setTabOrder(ui.txtCorrActionPlan, ui.cmbPerfTarget);
    	this.setTabOrder(ui.cmbPerfTarget, ui.txtTargetDate);
    	this.setTabOrder(ui.txtTargetDate, ui.cmbStatus);
    	this.setTabOrder(ui.cmbStatus, ui.txtComplDate);
    	this.setTabOrder(ui.txtComplDate, ui.btnAddActionPlan);
    	this.setTabOrder(ui.btnAddActionPlan, ui.customTable);
    	this.setTabOrder(ui.customTable, ui.txtReview);
    	this.setTabOrder(ui.txtReview, ui.dtSchedule);
    	this.setTabOrder(ui.dtSchedule, ui.previous);
    	this.setTabOrder(ui.previous, ui.saveAndGenerate);
    	this.setTabOrder(ui.saveAndGenerate, ui.saveAndContinue);
    }
}
