/*
 * Edits the level-of-service part of an asset management plan: a free-text outline plus a table of
 * goals, each with a service area, goal text, performance target and measurement. showEvent loads
 * the outline and the saved rows for the plan whose id is in Navigation.session, and fills both
 * lookup combo boxes. The form fields act as one editor for both new rows and the row picked for
 * edit; selectedRowId tells the two apart, and the table keeps added, edited and removed rows
 * until saveLos writes them. Leaving through a section label or Previous asks first and saves
 * nothing.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Iterator;

public class LOS extends BaseForm {
	Ui_LOS ui = new Ui_LOS();

	// id of the table row being edited, null when adding a new one
	private Long selectedRowId;

	public LOS() {
		super();
		ui.setupUi(this);
		addClickableArea();
	}

	public LOS(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		addClickableArea();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		// initialize table
		// fill combo boxes
		super.showEvent(ev);
		// Only app-driven shows reload, so a show raised by the window system, such as restoring a
		// minimised window, keeps unsaved edits in the form and table.
		if (!ev.spontaneous()) {
			// scroll to the top
			QScrollArea qs = (QScrollArea) parentWidget().parent();
			qs.verticalScrollBar().setSliderPosition(0);

			//fill the title of the form
			String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
			ui.groupBox.setTitle(projectName + " - LOS");
			
			Long ampId = (Long) Navigation.session.get("AMP_ID");
			// The outline is stored under id 5; updateOutline and the copy path of
			// on_saveAndGenerate_clicked use the same id, so changing one means changing all
			// three.
			String los = PlanDAO.getAmpOutlineUser(ampId, 5L);
			ui.txtLOS.setText(los);
			
			
			// Fill the Service Area Combo box
			ui.cmbServiceArea.clear();
			// Index 0 is a placeholder with null data; validateLos reads index 0 as nothing
			// chosen, and the edit loops start at 1 to skip it.
			ui.cmbServiceArea.addItem("select a service area", null);
			LookupItem[] sAreaList = LookupDAO
					.getLookupItemsByTableName("SERVICE_AREA");
			if (sAreaList != null) {
				for (int i = 0; i < sAreaList.length; i++) {
					ui.cmbServiceArea
							.addItem(sAreaList[i].getCode(), sAreaList[i]);
				}

			}
			// fill measurement combo box
			ui.cmbAchieved.clear();
			ui.cmbAchieved.addItem("Select a measurement", null);
			LookupItem[] measurementList = LookupDAO
					.getLookupItemsByTableName("MEASUREMENT");
			if (measurementList != null) {
				for (int i = 0; i < measurementList.length; i++) {
					ui.cmbAchieved.addItem(measurementList[i].getCode(),
							measurementList[i]);
				}
			}

			// intialize the LOS table
			initializeLosTable();
			resetLos();
			ui.addLosButton.setText("Add another LOS Goal");
			selectedRowId = null;
		}

	}

	private void initializeLosTable() {

		// initialize the columns header of the table
		String[] columns = { "Service Area", "Goal", "Performance Target",
				"Achieved" };
		// A new boolean array is all false, so no cell is editable in place; rows change only
		// through the fields below the table.
		boolean[] editable = new boolean[4];
		ui.customTable.initializeTable(this, columns, editable);
		ui.customTable.enableMenu(false, true, true);
		this.setStyleSheet(Util.getBaseStyle());

		// retrieve data from database
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		AmpLos[] ampLos = PlanDAO.getAmpLos(ampId);
		for (int i = 0; i < ampLos.length; i++) {
			Object[] row = { ampLos[i].getServiceArea(),
					ampLos[i].getGoalText(),
					ampLos[i].getPerfTargetText(),
					ampLos[i].getMeasurement() };
			// Each row keeps its AmpLos as the user object, which saveLos and the edit handler
			// later read back by row id.
			ui.customTable.addRow(ampLos[i].getAmpLosId(), row, ampLos[i]);
		}

	}

	/**
	 * Loads the picked row into the fields and switches the button to Update, so the next submit
	 * goes to updateLos for this id.
	 */
	public void on_customTable_editCustomTableItem(Long id) {
		this.selectedRowId = id;

		// get the selected object
		AmpLos ampLos = (AmpLos) ui.customTable.getUserObjectByRowID(id);
		
		
		//set the value of controls
		ui.txtGoal.setText(ampLos.getGoalText());
		ui.txtPerfTarget.setText(ampLos.getPerfTargetText());
				
		
		//loop through the service area list
		for (int i=1;i<ui.cmbServiceArea.count();i++){
			LookupItem m = (LookupItem)ui.cmbServiceArea.itemData(i);
			if (m.getId().equals(ampLos.getServiceAreaId())){
				ui.cmbServiceArea.setCurrentIndex(i);
				break;				
			}
		}
		
		//loop through the measurement list
		for (int i=1;i<ui.cmbAchieved.count();i++){
			LookupItem m = (LookupItem)ui.cmbAchieved.itemData(i);
			if (m.getId().equals(ampLos.getMeasurementId())){
				ui.cmbAchieved.setCurrentIndex(i);
				break;				
			}
		}
				
		ui.addLosButton.setText("Update");
		
	}

	/**
	 * Changes only the table in memory; nothing reaches the database until a save button calls
	 * saveLos.
	 */
	public void on_addLosButton_clicked() {
		String msg = "";
		msg = validateLos();
		if (msg.length() > 0) {
			this.createWarningMessageBox(this, msg);
		} else {
			if (selectedRowId == null) {
				addNewLos();
			} else {
				updateLos();
			}
			selectedRowId = null;
			this.resetLos();
			ui.addLosButton.setText("Add another LOS Goal");
		}
	}
	
	private void resetLos(){
		ui.cmbServiceArea.setCurrentIndex(0);
		ui.txtGoal.setText("");
		ui.txtPerfTarget.setText("");
		ui.cmbAchieved.setCurrentIndex(0);
	}

	/**
	 * Only call after validateLos passes: with either combo still at index 0, itemData is null and
	 * getCode throws.
	 */
	private void addNewLos() {
		// get the code of the combo boxes, the value will not be shown in
		// the
		// table
		LookupItem measurement = (LookupItem) ui.cmbAchieved
				.itemData(ui.cmbAchieved.currentIndex());
		String measurementCode = measurement.getCode();

		LookupItem serviceArea = (LookupItem) ui.cmbServiceArea.itemData(ui.cmbServiceArea
				.currentIndex());

		String sAreaCode = serviceArea.getCode();

		// for storing the additional data
		AmpLos al = new AmpLos();
		al.setGoalText(ui.txtGoal.toPlainText());
		al.setServiceAreaId(serviceArea.getId());
		al.setPerfTargetText(ui.txtPerfTarget.toPlainText());
		al.setMeasurementId(measurement.getId());

		// insert the data into the table
		Object[] row = { sAreaCode, ui.txtGoal.toPlainText(),
				ui.txtPerfTarget.toPlainText(), measurementCode };
		ui.customTable.addNewRow(row, al);
	}

	private void updateLos() {

		// get the code of the combo boxes, the value will not be shown in
		// the
		// table
		LookupItem measurement = (LookupItem) ui.cmbAchieved
				.itemData(ui.cmbAchieved.currentIndex());
		String measurementCode = measurement.getCode();

		LookupItem serviceArea = (LookupItem) ui.cmbServiceArea.itemData(ui.cmbServiceArea
				.currentIndex());

		String sAreaCode = serviceArea.getCode();

		// for storing the additional data
		AmpLos al = new AmpLos();
		al.setGoalText(ui.txtGoal.toPlainText());
		al.setServiceAreaId(serviceArea.getId());
		al.setPerfTargetText(ui.txtPerfTarget.toPlainText());
		al.setMeasurementId(measurement.getId());
		// Carries the row id so saveLos can pass this object as an edited row.
		al.setAmpLosId(selectedRowId);

		// update the row
		Object[] row = { sAreaCode, ui.txtGoal.toPlainText(),
				ui.txtPerfTarget.toPlainText(), measurementCode };

		ui.customTable.updateRow(selectedRowId, row, al);
	}

	/**
	 * Returns an empty string when all four fields are set; otherwise one line per missing field,
	 * so a blank form yields four lines in one warning.
	 */
	private String validateLos() {
		String message = "";

		if (ui.cmbServiceArea.currentIndex() == 0) {
			message += "Service Area is required.\n";
		}
		if (Util.validateString(ui.txtGoal.toPlainText()) == false) {
			message += "Level of Service Goals is required.\n";
		}
		if (Util.validateString(ui.txtPerfTarget.toPlainText()) == false) {
			message += "Performance Target is required.\n";
		}

		if (ui.cmbAchieved.currentIndex() == 0) {
			message += "Measurement is required.\n";
		}
		return message;

	}

	/**
	 * Returns the pressed button's value, which callers compare with Yes; any other answer leaves
	 * the page open.
	 */
	public int showWarning() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
				tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		// by default, the No button will be pressed
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();

		msgBox.dispose();

		return result;
	}

	public void on_previous_clicked() {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(611);
		}
	}

	public void on_saveAndGenerate_clicked() {
		String msg = "";
		boolean isLosInput=false;
				
		// Any chosen combo or non-empty text counts as a pending entry, which then must pass full
		// validation; an untouched form saves the table as it is.
		if (ui.cmbAchieved.currentIndex()>0 ||
			ui.cmbServiceArea.currentIndex()>0 ||
			ui.txtPerfTarget.toPlainText().length()>0 ||
			ui.txtGoal.toPlainText().length()>0){
			//validate the input of Level of Services if any.
			msg += validateLos();
			isLosInput=true;
		}

		if (msg.length() > 0) {
			this.createWarningMessageBox(this, msg);
		} else {
			//add the level of service input if any
			if (isLosInput){
				if (selectedRowId == null) {
					addNewLos();
				} else {
					updateLos();
				}				
			}			
			
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
					tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));
			msgBox.addButton("Save Current Version",
					QMessageBox.ButtonRole.AcceptRole);
			msgBox.addButton("Copy and Create a New Plan",
					QMessageBox.ButtonRole.AcceptRole);

			// A result of 0 takes the overwrite path; any other result takes the copy path.
			int result = msgBox.exec(); // store user answer

			// dispose the dialog immediately
			msgBox.dispose();

			if (result == 0) {
				// The outline is written first, then the table changes, and only then is the
				// report built.
				this.updateOutline();
				saveLos(false);
				
				//generate the asset management plan report
				AssetManagementPlanReport.generateReport();
				
				//refresh the screen
				this.initializeLosTable();
				this.resetLos();
				ui.addLosButton.setText("Add another LOS Goal");
				selectedRowId = null;

			} else {
				// store the amp outline into session
				AmpOutline a = null;
				AmpOutline[] outlines = new AmpOutline[1];
				a = new AmpOutline();
				a.setAmpOutlineId(new Long(5L));
				a.setOutline(ui.txtLOS.toPlainText());
				outlines[0] = a;
				
				// Passing true stores every row, not just changes, since the new version needs the
				// full list.
				saveLos(true);
				Navigation.session.put("AMP_OUTLINE", outlines);
				Navigation.navigateToPage(609);
			}
		}
	}

	/**
	 * With saveInSession false, sends added, edited and removed rows to PlanDAO.updateLOS for the
	 * current plan, passing the user name twice; with true, wraps all rows in the addList of one
	 * AmpLos under "AMP_LOS" and skips the database.
	 */
	private void saveLos(boolean saveInSession) {
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		ArrayList add = ui.customTable.getAddedRows();
		ArrayList edt = ui.customTable.getEditedRows();
		ArrayList rmv = ui.customTable.getRemovedRowIDs();
		ArrayList addList = new ArrayList();
		ArrayList editList = new ArrayList();

		// add the added rows to an arraylist
		Iterator it = add.iterator();
		while (it.hasNext()) {
			// Each entry from the table is an Object[] whose first element is the row id used to
			// fetch the stored AmpLos.
			Object[] obj = (Object[]) it.next();
			Long id = (Long) obj[0];
			AmpLos a = (AmpLos) ui.customTable.getUserObjectByRowID(id);
			addList.add(a);
		}

		// add the edited rows to the list
		it = edt.iterator();
		while (it.hasNext()) {
			Object[] obj = (Object[]) it.next();
			Long id = (Long) obj[0];
			AmpLos a = (AmpLos) ui.customTable.getUserObjectByRowID(id);
			editList.add(a);
		}

		if (saveInSession == true) {
			// add all rows to a ArrayList
			ArrayList all = ui.customTable.getAllRows();
			ArrayList allList = new ArrayList();
			it = all.iterator();
			while (it.hasNext()) {
				Object[] obj = (Object[]) it.next();
				Long id = (Long) obj[0];
				AmpLos a = (AmpLos) ui.customTable.getUserObjectByRowID(id);
				allList.add(a);
			}
			AmpLos ampLos = new AmpLos();
			ampLos.setAddList((AmpLos[]) allList.toArray(new AmpLos[0]));
			Navigation.session.put("AMP_LOS", ampLos);
		} else {
			// The added and edited lists are built before this branch even though only this branch
			// uses them.
			PlanDAO.updateLOS(ampId, (AmpLos[]) addList.toArray(new AmpLos[0]),
					(AmpLos[]) editList.toArray(new AmpLos[0]),
					(Long[]) rmv.toArray(new Long[0]), userName, userName);
		}

	}

	private void updateOutline() {
		
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");

		//update level of services outline
		PlanDAO.updateAmpOutlineUser(ui.txtLOS.toPlainText(), ampId, 5L, userName);
		
	}

	/**
	 * Same pending-entry check as on_saveAndGenerate_clicked, but it always overwrites the current
	 * plan and moves on without building the report.
	 */
	public void on_saveAndContinue_clicked() {
		String msg = "";
		boolean isLosInput=false;
		
		if (ui.cmbAchieved.currentIndex()>0 ||
			ui.cmbServiceArea.currentIndex()>0 ||
			ui.txtPerfTarget.toPlainText().length()>0 ||
			ui.txtGoal.toPlainText().length()>0){
			//validate the input of Level of Services if any.
			msg += validateLos();
			isLosInput=true;
		}

		if (msg.length() > 0) {
			this.createWarningMessageBox(this, msg);
		} else {			
			if (isLosInput){
				if (selectedRowId == null) {
					addNewLos();
				} else {
					updateLos();
				}	
			}
			this.updateOutline();
			saveLos(false);
			Navigation.navigateToPage(604);
		}
	}
	
	
	/**
	 * Each section label gets one named area; clicks arrive at the matching on_<label>_areaClicked
	 * handler below.
	 */
	private void addClickableArea(){
		ui.lblExecSum.addClickableArea(0, 0, 76, 29, "Executive Summary");
		ui.lblIntro.addClickableArea(0, 0, 93, 29, "Introduction");
		ui.lbUtilOv.addClickableArea(0, 0, 64, 29, "Utility Overview");
		ui.lblLOS.addClickableArea(0, 0, 49, 29, "LOS");
		ui.lblCrticalAsset.addClickableArea(0, 0, 69, 29, "Critical Assets");
		ui.lblOM.addClickableArea(0, 0, 62, 29, "OM");
		ui.lblWQnEE.addClickableArea(0, 0, 118, 29, "Water Quality and Energy Efficienty");
		ui.lblCIP.addClickableArea(0, 0, 49, 29, "CIP");
		ui.lblFinance.addClickableArea(0, 0, 73, 29, "Finance");
		ui.lblFinalPlan.addClickableArea(0, 0, 73, 29, "Final Plan");
	}

	
	/**
	 * Like the other section handlers, it navigates only when the user confirms that unsaved
	 * changes may be lost.
	 */
	public void on_lblExecSum_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(602);
		}
		
		
	}

	public void on_lblIntro_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(610);
		}
	}

	public void on_lbUtilOv_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(611);
		}
	}

	public void on_lblCrticalAsset_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(604);
		}
	}

	public void on_lblWQnEE_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(612);
		}
	}

	public void on_lblCIP_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(606);
		}
	}

	public void on_lblFinance_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(607);
		}
	}

	public void on_lblFinalPlan_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(608);
		}
	}

	public void on_lblOM_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(605);
		}
	}

}
