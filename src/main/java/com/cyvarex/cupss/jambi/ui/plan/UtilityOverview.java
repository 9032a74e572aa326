/*
 * Shows and saves the utility overview section of a plan. On a program-driven show, it reads the
 * plan id stored in the session under AMP_ID and loads that plan, its one or two projects, the
 * stored overview figures, two free-text outline sections and generated PNG charts. It then fills
 * the drinking water and wastewater group boxes. populateUtilOverviewTables decides which box each
 * project feeds and records the project ids that updateContent later writes against, so a show
 * must come before any save. Both save paths run validateGrpBoxFields before updateContent, which
 * parses the text fields into numbers. The section links and the Previous button ask the user to
 * confirm losing unsaved input before navigating by page number.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.AmpUtilOverview;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.inventory.InventorySchematic;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilityOverview extends BaseForm {
	Ui_UtilityOverview ui = new Ui_UtilityOverview();
	/**
	 * Set in populateUtilOverviewTables and read by updateContent as the key for each saved
	 * overview row. With a single project, only the id for the visible box is refreshed, but
	 * updateContent only reads the id of a visible box.
	 */
	Long projectDWId = null;
	Long projectWWId = null;
	/**
	 * setupUi must run first, because addClickableArea and setFormFieldOrder both reach into
	 * widgets it creates.
	 */
	public UtilityOverview() {
		ui.setupUi(this);
		addClickableArea();
		setFormFieldOrder();
	}

	/**
	 * Same setup as the no-argument constructor, with the widget placed under the given parent.
	 */
	public UtilityOverview(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		addClickableArea();
		setFormFieldOrder();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		// Spontaneous show events come from the window system, for example when a minimized window
		// is restored. Skipping them keeps the user's unsaved edits from being overwritten by a
		// reload.
		if (!ev.spontaneous()){
			// Relies on the form sitting two levels below a QScrollArea; any other parent makes
			// this cast throw ClassCastException. The scroll position is reset so each visit
			// starts at the top.
			QScrollArea qs = (QScrollArea) this.parentWidget().parent();
			qs.verticalScrollBar().setSliderPosition(0);
			String projectName = (String)Navigation.session.get("PLAN_PROJECT_NAME");
			ui.groupBox.setTitle(projectName + " - Utility Overview");
			// The plan always has a primary project, and it may also have a secondary one;
			// project2 stays null when there is no secondary project.
			Amp amp = PlanDAO.getAmp(ampId);
			Long projectId = amp.getProjectId();
			Long secProjectId = amp.getSecProjectId();

			Project project1 = SetupDAO.getProject(projectId);
			Project project2 = null;
			if (secProjectId != null)
				project2 = SetupDAO.getProject(secProjectId);

			resetAllGrpFields(); // clear all form fields from either previous waterplan
			// Must follow the reset so that values the stored record leaves null show as blank
			// instead of keeping text from an earlier plan.
			populateUtilOverviewTables(ampId, project1, project2);
			
			// Outline id 2 holds the first narrative section and id 6 the growth text.
			// updateContent and the copy branch of on_saveAndGenerate_clicked use the same two
			// ids.
			String section1 = PlanDAO.getAmpOutlineUser(ampId, 2L);
	        ui.txtSection1.setText(section1);
			
	        String sectionUtilGrowth = PlanDAO.getAmpOutlineUser(ampId, 6L);
	        ui.txtUtilGrowth.setText(sectionUtilGrowth);
	        
	        
	        // The second chart slot is cleared up front so that, when this plan has one project, a
	        // chart left over from an earlier two-project plan is not shown.
	        ui.ageChart2.clear();
	        ui.ageProfileChart2Title.setText("");
			String apChartPath = "output/images/schematicageProfile" +  projectId + ".png";
			// Writes the PNG to disk first; the QPixmap below then loads that same file path.
			AgeProfileChart.createChartAsPNG(apChartPath, project1.getProjectId());
			QPixmap qp = new QPixmap("output/images/schematicageProfile" + projectId + ".png");
			// The previous pixmap is disposed before it is replaced, so its native resources are
			// released on each reload.
			if (ui.ageChart1.pixmap() != null)
				ui.ageChart1.pixmap().dispose();
			ui.ageChart1.setPixmap(qp);
			ui.ageProfileChart1Title.setText("Figure 2-1. " + project1.getProjectName() + " Age Profile" );

			// Only with a second project does the second age chart take Figure 2-2; the schematic
			// figure numbers further down shift to match.
			if (project2 != null) {
				apChartPath = "output/images/schematicageProfile" +  project2.getProjectId() + ".png";
				AgeProfileChart.createChartAsPNG(apChartPath, project2.getProjectId());
				QPixmap qp1 = new QPixmap("output/images/schematicageProfile" + project2.getProjectId() + ".png");
				if (ui.ageChart2.pixmap() != null)
					ui.ageChart2.pixmap().dispose();
				ui.ageChart2.setPixmap(qp1);
				ui.ageProfileChart2Title.setText("Figure 2-2. " + project2.getProjectName() + " Age Profile" );
			}
			
			ui.schematicChart2.clear();
			ui.schematicChart2Title.setText("");
			InventorySchematic.updateSchematic(projectId);
			qp = new QPixmap("output/images/schematic" + projectId + ".png");
			if (ui.schematicChart1.pixmap() != null)
				ui.schematicChart1.pixmap().dispose();
			ui.schematicChart1.setPixmap(qp);
			// Figure numbering depends on the chart count: one project gives 2-1 age and 2-2
			// schematic, while two projects give 2-1 and 2-2 age, then 2-3 and 2-4 schematic.
			if (project2 == null) {
				ui.schematicChart1Title.setText("Figure 2-2. " + project1.getProjectName() + " Utility Schematic" );
			} else {
				ui.schematicChart1Title.setText("Figure 2-3. " + project1.getProjectName() + " Utility Schematic" );
			}

			if (project2 != null) {
				InventorySchematic.updateSchematic(secProjectId);
				qp = new QPixmap("output/images/schematic" + secProjectId + ".png");
				if (ui.schematicChart2.pixmap() != null)
					ui.schematicChart2.pixmap().dispose();
				ui.schematicChart2.setPixmap(qp);
				ui.schematicChart2Title.setText("Figure 2-4. " + project2.getProjectName() + " Utility Schematic" );
			}
		}
	}


	/**
	 * Each label gets one clickable region starting at its top-left corner, 29 pixels high and as
	 * wide as given. The string is the name passed to the matching areaClicked handler.
	 */
	private void addClickableArea() {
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
	 * Every section link follows the same pattern: navigate only when the confirmation dialog
	 * returns Yes; any other answer leaves the user on this page.
	 */
	public void on_lblExecSum_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(602);
	}
	
	public void on_lblIntro_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(610);
	}

	public void on_lblLOS_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(603);
	}
	
	public void on_lblCrticalAsset_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(604);
	}
	public void on_lblWQnEE_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(612);
	}
	
	public void on_lblCIP_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(606);
	}
	public void on_lblFinance_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(607);
	}
	public void on_lblFinalPlan_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(608);
	}
	
	public void on_lblOM_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(605);
	}


	/**
	 * Returns the raw exec result, which callers compare with Yes.value(). No is the default
	 * button, so pressing Enter does not discard input.
	 */
	public int showWarning() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(com.cyvarex.cupss.util.Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				new QMessageBox.StandardButton[] { 	
					QMessageBox.StandardButton.Yes,
					QMessageBox.StandardButton.No }));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec(); 	
		msgBox.dispose();
		return result;
	}

	/**
	 * The first button returns 0 and saves in place, then generates the report. Any other result,
	 * including the second button, takes the copy branch.
	 */
	public void on_saveAndGenerate_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(com.cyvarex.cupss.util.Util.getBaseStyle());
		msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));
		msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
		msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);
		int result = msgBox.exec(); 	
		msgBox.dispose();

		// The Yes / Save Current Version button returns 0
		//   The No / Copy and Create a New Plan button returns 1

		if (result == 0) {
			// An empty message means every visible field passed. Validation must precede
			// updateContent because that method parses the text with new Integer and new Double.
			String msg = validateGrpBoxFields();
			if (msg.length() > 0) {
				createWarningMessageBox(this, msg); 	
			} else {
				updateContent();
				AssetManagementPlanReport.generateReport();
			}
		} else {
	        // Instead of saving, the copy branch hands the edited text of outline sections 2 and 6
	        // to the page opened next, through the session key AMP_OUTLINE.
	        AmpOutline a = null;
	        AmpOutline [] outlines = new AmpOutline[2];
	        a = new AmpOutline();
	        a.setAmpOutlineId(new Long(2L));
	        a.setOutline(ui.txtSection1.toPlainText());
	        outlines[0] = a;
	        a = new AmpOutline();
	        a.setAmpOutlineId(new Long(6L));
	        a.setOutline(ui.txtUtilGrowth.toPlainText());
	        outlines[1] = a;
	        Navigation.session.put("AMP_OUTLINE", outlines);
			Navigation.navigateToPage(609);
		}
	}

	/**
	 * Validates, saves and moves on to page 603, the same page the LOS link opens; on a validation
	 * failure it stays and lists every bad field.
	 */
	public void on_saveAndContinue_clicked() {
		String msg = validateGrpBoxFields();
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg); 	
		} else {
			updateContent();
			Navigation.navigateToPage(603);
		}
	}



	/**
	 * Goes back to page 610, the same target as the Introduction link, after the same
	 * confirmation.
	 */
	public void on_previous_clicked() {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(610);
	}


	/**
	 * Builds an HTML table with one header row and one row per asset type the DAO reports for the
	 * project. When the DAO reports no asset types, the table holds only the header.
	 */
	private String renderNetworkTable(Project project) {
		//Table Set Up
		String html = "";
		html += "<table border='1' width='100%' cellpadding='1' cellspacing='1'>";

		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'><td>Asset Type</td><td>Unit </td><td>Description </td></tr>";
		AssetType[] assetTypes = PlanDAO.getAssetTypeStatByProjectId(project.getProjectId());
		for (int i = 0; i < assetTypes.length; i++) {
			html += 		
				"<tr>"+
				"<td>" + assetTypes[i].getAssetTypeName() + "</td>"+
				"<td>" + assetTypes[i].getStatUnit() + "</td>"+
				"<td>" + assetTypes[i].getStatNumber() + "</td>"+
				"</tr>";
		}
		html += "</table>";	
		return html;
	}

	


	/**
	 * Saves both outline sections first, then one overview record per visible group box, keyed by
	 * the plan id and the project id recorded during the last show.
	 */
	private void updateContent() {
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");

		PlanDAO.updateAmpOutlineUser(ui.txtSection1.toPlainText(), ampId, 2L, userName);
		PlanDAO.updateAmpOutlineUser(ui.txtUtilGrowth.toPlainText(), ampId, 6L, userName);
		AmpUtilOverview uo = new AmpUtilOverview();

		// Empty fields are left unset on the record rather than parsed, since parsing an empty
		// string would throw NumberFormatException.
		if (ui.grpboxDW.isVisible()) {

			if (!ui.dwResidentialNo.text().equals("")) uo.setResidentialNo(new Integer(ui.dwResidentialNo.text()));
			if (!ui.dwCommercialNo.text().equals("")) uo.setCommercialNo(new Integer(ui.dwCommercialNo.text()));
			if (!ui.dwIndustrialNo.text().equals("")) uo.setIndustrialNo(new Integer(ui.dwIndustrialNo.text()));
			if (!ui.dwStorageCap.text().equals("")) uo.setStorageCap(new Double(ui.dwStorageCap.text()));
			if (!ui.dwStorageRes.text().equals("")) uo.setStorageRes(new Integer(ui.dwStorageRes.text()));
			if (!ui.dwHowSourced.text().equals("")) uo.setHowSourced(ui.dwHowSourced.text());
			if (!ui.dwInterconnected.text().equals("")) uo.setInterconnected(ui.dwInterconnected.text());
			if (!ui.dwWaterLoss.toPlainText().equals("")) uo.setWaterLoss(ui.dwWaterLoss.toPlainText());
			if (!ui.dwTotalVolProd.text().equals("")) uo.setTotalVolProd(new Integer(ui.dwTotalVolProd.text()));
			if (!ui.dwTotalVolSold.text().equals("")) uo.setTotalVolSold(new Integer(ui.dwTotalVolSold.text()));
			if (!ui.dwAvgCons.text().equals("")) uo.setAvgCons(new Integer(ui.dwAvgCons.text()));

			PlanDAO.updateAmpUtilOverview(uo, ampId, projectDWId, userName);
		}

		// WASTEWATER
		if (ui.grpboxWW.isVisible()) {
			// A fresh record keeps drinking water values such as storage or volumes from being
			// written to the wastewater row.
			uo = new AmpUtilOverview();
			if (!ui.wwResidentialNo.text().equals("")) uo.setResidentialNo(new Integer(ui.wwResidentialNo.text()));
			if (!ui.wwCommercialNo.text().equals("")) uo.setCommercialNo(new Integer(ui.wwCommercialNo.text()));
			if (!ui.wwIndustrialNo.text().equals("")) uo.setIndustrialNo(new Integer(ui.wwIndustrialNo.text()));
			if (!ui.wwPlantNo.text().equals("")) uo.setPlantNo(new Integer(ui.wwPlantNo.text()));
			if (!ui.wwDischNo.text().equals("")) uo.setDischNo(new Integer(ui.wwDischNo.text()));
			if (!ui.wwTreatmentType.text().equals("")) uo.setTreatmentType(ui.wwTreatmentType.text());
			if (!ui.wwDischVol.text().equals("")) uo.setDischVol(new Integer(ui.wwDischVol.text()));
			if (!ui.wwInterconnected.text().equals("")) uo.setInterconnected(ui.wwInterconnected.text());
			if (!ui.wwWaterLoss.toPlainText().equals("")) uo.setWaterLoss(ui.wwWaterLoss.toPlainText());
			PlanDAO.updateAmpUtilOverview(uo, ampId, projectWWId, userName);
		}
	}
	
	
	
	/**
	 * Chooses the drinking water and wastewater projects, sets which boxes and table labels are
	 * shown, and then fills each shown box from its stored overview record, the project and the
	 * asset inventory.
	 */
	private void populateUtilOverviewTables(Long ampId, Project project1, Project project2) {
		Project projectDW = null;
		Project projectWW = null;
		// With one project, its facility type alone picks the box: drinking water shows grpboxDW,
		// and any other type shows grpboxWW.
		if (project2 == null) {
			// Single project: show only the table matching its facility type
			if (project1.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				ui.grpboxDW.setVisible(true);
				ui.grpboxWW.setVisible(false);
				ui.spacer.sizeHint().setWidth(0);
				
				projectDW = project1; 
				projectDWId = project1.getProjectId();
				ui.lblTableDW.setText("Table 2-1. " + project1.getProjectName() + " Utility Overview");
				ui.lblTableDW.setVisible(true);
				ui.lblTableWW.setVisible(false);
			} else {
				ui.grpboxDW.setVisible(false);
				ui.grpboxWW.setVisible(true);
				ui.spacer.sizeHint().setWidth(0);
				
				projectWW = project1;
				projectWWId = project1.getProjectId();
				ui.lblTableWW.setText("Table 2-1. " + project1.getProjectName() + " Utility Overview");
				ui.lblTableWW.setVisible(true);
				ui.lblTableDW.setVisible(false);
			}
		} else {
			ui.grpboxDW.setVisible(true);
			ui.grpboxWW.setVisible(true);
			ui.spacer.sizeHint().setWidth(10);

			// With two projects, only project1's type is checked. If it is not drinking water,
			// project2 is treated as the drinking water project.
			if (project1.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				projectDW = project1;
				projectDWId = project1.getProjectId();
				projectWW = project2;
				projectWWId = project2.getProjectId();
				
				ui.lblTableDW.setVisible(true);
				ui.lblTableWW.setVisible(true);
				ui.lblTableDW.setText("<br>Table 2-1. " + project1.getProjectName() + " Utility Overview" + "</br>");
				ui.lblTableWW.setText("<br>Table 2-2. " + project2.getProjectName() + " Utility Overview" + "</br>");
			} else {
				projectDW = project2;
				projectDWId = project2.getProjectId();
				projectWW = project1;
				projectWWId = project1.getProjectId();
				
				ui.lblTableDW.setVisible(true);
				ui.lblTableWW.setVisible(true);
				// In this branch project1 is the wastewater project, yet it still gets the first
				// table number, so the primary project always comes first.
				ui.lblTableWW.setText("<span style=\" font-size:8pt; font-weight:600;\">Table 2.1 " + project1.getProjectName() + " Utility Overview</span>" );
				ui.lblTableDW.setText("<span style=\" font-size:8pt; font-weight:600;\">Table 2.2 " + project2.getProjectName() + " Utility Overview</span>" );
			}
		}
		
		
		AmpUtilOverview uo = null;
		if (projectDW != null) {
			uo = PlanDAO.getAmpUtilOverview(ampId, projectDW.getProjectId());
			// A null record means nothing has been saved for this plan and project yet; the fields
			// stay blank from the earlier reset.
			if (uo != null) {
				if (uo.getResidentialNo() != null) 
					ui.dwResidentialNo.setText(uo.getResidentialNo().toString());

				if (uo.getCommercialNo() != null) 
					ui.dwCommercialNo.setText(uo.getCommercialNo().toString());

				if (uo.getIndustrialNo() != null) 
					ui.dwIndustrialNo.setText(uo.getIndustrialNo().toString());

				if (uo.getStorageCap() != null) 
					ui.dwStorageCap.setText(uo.getStorageCap().toString());

				if (uo.getStorageRes() != null) 
					ui.dwStorageRes.setText(uo.getStorageRes().toString());
				

				if (uo.getHowSourced() != null) 
					ui.dwHowSourced.setText(uo.getHowSourced());
				
				if (uo.getInterconnected() != null) 
					ui.dwInterconnected.setText(uo.getInterconnected());
				
				if (uo.getWaterLoss() != null) 
					ui.dwWaterLoss.setText(uo.getWaterLoss());				
				
				if (uo.getTotalVolProd() != null) 
					ui.dwTotalVolProd.setText(uo.getTotalVolProd().toString());
				
				if (uo.getTotalVolSold() != null) 
					ui.dwTotalVolSold.setText(uo.getTotalVolSold().toString());
				
				if (uo.getAvgCons() != null) 
					ui.dwAvgCons.setText(uo.getAvgCons().toString());
			}
			

			// The connection count comes from the project itself rather than the saved overview
			// record, and updateContent never writes it back.
			if (projectDW.getNumberOfConnection() != null)
				ui.dwNoConnection.setText(projectDW.getNumberOfConnection().toString());
			
			// Index 0 is the total replacement cost and index 1 the depreciated value, both
			// already formatted with grouping separators.
			String [] repValues = calcAssetValues(projectDW.getProjectId());
			ui.dwReplValue.setText("$" + repValues[0]);
			ui.dwDepreReplValue.setText("$" + repValues[1]);
			
			
			String htmlNetwork = renderNetworkTable(projectDW);
			ui.tblDWNetwork.setHtml(htmlNetwork);
			ui.tblDWNetwork.setStyleSheet("border:0pt;background-color:#eeeeee;");
		}
		
		
		if (projectWW != null) {
			uo = PlanDAO.getAmpUtilOverview(ampId, projectWW.getProjectId());
			if (uo != null) {
				if (uo.getResidentialNo() != null) 
					ui.wwResidentialNo.setText(uo.getResidentialNo().toString());

				if (uo.getCommercialNo() != null) 
					ui.wwCommercialNo.setText(uo.getCommercialNo().toString());

				if (uo.getIndustrialNo() != null) 
					ui.wwIndustrialNo.setText(uo.getIndustrialNo().toString());
				
				if (uo.getPlantNo() != null) 
					ui.wwPlantNo.setText(uo.getPlantNo().toString());

				if (uo.getDischNo() != null) 
					ui.wwDischNo.setText(uo.getDischNo().toString());
				
				if (uo.getTreatmentType() != null) 
					ui.wwTreatmentType.setText(uo.getTreatmentType());
				
				if (uo.getDischVol() != null) 
					ui.wwDischVol.setText(uo.getDischVol().toString());
				
				if (uo.getInterconnected() != null) 
					ui.wwInterconnected.setText(uo.getInterconnected());
				
				if (uo.getWaterLoss() != null) 
					ui.wwWaterLoss.setText(uo.getWaterLoss());					
			}
			
			
			// The wastewater box shows the same replacement values as the drinking water box,
			// computed for its own project.
			String [] repValues = calcAssetValues(projectWW.getProjectId());
			ui.wwReplValue.setText("$" + repValues[0]);
			ui.wwDepreReplValue.setText("$" + repValues[1]);
			
			
			String htmlNetwork = renderNetworkTable(projectWW);
			ui.tblWWNetwork.setHtml(htmlNetwork);
			ui.tblWWNetwork.setStyleSheet("border:0pt;background-color:#eeeeee;");
		}
		
	}	
	
	
	
	
	
	
	/**
	 * Returns two formatted strings for a project's inventory: index 0 is the sum of replacement
	 * costs, left null when that sum is zero or there are no assets, and index 1 is the
	 * straight-line depreciated value.
	 */
	public static String[] calcAssetValues(long  projectId) {
		
		String [] repValues = new String[2];
		AssetDetails[] assetDetails = InventoryDAO.getAssetDetailsForProjectId(projectId, "");
		long totalRepCost = 0;
		double depRValue = 0;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		DecimalFormat df = new DecimalFormat("###,###,###,###");
		Long repCost = null; 
		for (int i = 0; i < assetDetails.length; i++) {
			repCost = assetDetails[i].getReplCost();
			// A missing cost adds nothing to the total and counts as zero in the depreciation step
			// below.
			if (repCost != null)
				totalRepCost = totalRepCost + repCost;
			else repCost = new Long(0);

			
			// Assets without an install date or useful life add nothing to the depreciated value.
			if (assetDetails[i].getInstallDate() != null && assetDetails[i].getUsefulLife() != null) {
				// Age is counted in whole calendar years: an asset installed in any month of the
				// previous year has an age of 1.
				int age = Integer.parseInt(sdf.format(new Date())) - Integer.parseInt(sdf.format(assetDetails[i].getInstallDate()));
				// Worked example: cost 10000, life 20, age 10 gives 10000 - 10000*10/20 = 5000. At
				// age 25 it gives 10000 - 12500 = -2500, which is clamped to 0.
				depRValue = depRValue + Math.max(0, (repCost - ( ((double) repCost * age) / assetDetails[i].getUsefulLife().longValue())));
			}

		}
		
		if (totalRepCost !=0 && assetDetails.length > 0)
			repValues[0] = df.format(totalRepCost);
		
		// The pattern has no fraction digits, so the sum is rounded to a whole number. For
		// example, 1234567.8 formats as "1,234,568".
		repValues[1] = df.format(depRValue);
		
		return repValues;
	}	


	
	
	
	
	
	/**
	 * Clears only the editable overview fields. The replacement values and network tables are
	 * always rewritten for each project that gets shown.
	 */
	private void resetAllGrpFields() {
		ui.dwResidentialNo.setText("");
		ui.dwCommercialNo.setText("");
		ui.dwIndustrialNo.setText("");
		ui.dwStorageCap.setText("");
		ui.dwStorageRes.setText("");
		ui.dwHowSourced.setText("");
		ui.dwInterconnected.setText("");
		ui.dwWaterLoss.setText("");
		ui.dwTotalVolProd.setText("");
		ui.dwTotalVolSold.setText("");
		ui.dwAvgCons.setText("");
		ui.dwNoConnection.setText("");
	
		ui.wwResidentialNo.setText("");
		ui.wwCommercialNo.setText("");
		ui.wwIndustrialNo.setText("");
		ui.wwPlantNo.setText("");
		ui.wwDischNo.setText("");
		ui.wwTreatmentType.setText("");
		ui.wwDischVol.setText("");
		ui.wwInterconnected.setText("");
		ui.wwWaterLoss.setText("");		
	}	
	
	
	/**
	 * Checks only fields in visible boxes and skips empty ones. Each failing field adds one line,
	 * so the result is empty exactly when everything passed.
	 */
	public String validateGrpBoxFields() {
		String message = "";

		if (ui.grpboxDW.isVisible()) {
			if (!ui.dwResidentialNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.dwResidentialNo.text())) {
					message += "Residential Facilities for Drinking Water must be a positive integer.\n";
				}
			} 
			// The drinking water commercial and industrial counts use
			// validatePositiveIntegerInclZero, while the other counts and the matching wastewater
			// fields use validatePositiveInteger.
			if (!ui.dwCommercialNo.text().equals("")) {
				if (!Util.validatePositiveIntegerInclZero(ui.dwCommercialNo.text())) {
					message += "Commercial Facilities for Drinking Water must be a positive integer.\n";
				}
			}
			if (!ui.dwIndustrialNo.text().equals("")) {
				if (!Util.validatePositiveIntegerInclZero(ui.dwIndustrialNo.text())) {
					message += "Industrial Facilities for Drinking Water must be a positive integer.\n";
				}
			}
			// Storage capacity is the only decimal check, which matches updateContent parsing it
			// with new Double.
			if (!ui.dwStorageCap.text().equals("")) {
				if (!Util.validatePositiveDecimal(ui.dwStorageCap.text())) {
					message += "Storage Capacity for Drinking Water must be a positive decimal.\n";
				}
			}
			if (!ui.dwStorageRes.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.dwStorageRes.text())) {
					message += "Reserve Storage for Drinking Water must be a positve integer.\n";
				}
			}
			if (!ui.dwTotalVolProd.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.dwTotalVolProd.text())) {
					message += "Total Volume Produced for Drinking Water must be a positive integer.\n";
				}
			}
			if (!ui.dwTotalVolSold.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.dwTotalVolSold.text())) {
					message += "Total Volume Sold for Drinking Water must be a positive integer.\n";
				}
			}
			if (!ui.dwAvgCons.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.dwAvgCons.text())) {
					message += "Average Consumption for Drinking Water must be a positive integer.\n";
				}
			}
		}

		if (ui.grpboxWW.isVisible()) {
			if (!ui.wwResidentialNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwResidentialNo.text())) {
					message += "Residential Facilities for Wastewater must be a positive integer.\n";
				}
			} 
			if (!ui.wwCommercialNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwCommercialNo.text())) {
					message += "Commercial Facilities for Wastewater must be a positive integer.\n";
				}
			}
			if (!ui.wwIndustrialNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwIndustrialNo.text())) {
					message += "Industrial Facilities for Wastewater must be a positive integer.\n";
				}
			}
			if (!ui.wwPlantNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwPlantNo.text())) {
					message += "Treatment Plants for Wastewater must be a positive integer.\n";
				}
			}
			if (!ui.wwDischNo.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwDischNo.text())) {
					message += "Treated Effluent Discharge Points for Wastewater must be a positve integer.\n";
				}
			}
			if (!ui.wwDischVol.text().equals("")) {
				if (!Util.validatePositiveInteger(ui.wwDischVol.text())) {
					message += "Discharge Volumes for Wastewater must be a positive integer.\n";
				}
			}
		}
		return message;
	}
	
	 /**
	  * The chain runs through every drinking water control, then continues into the wastewater
	  * controls, so Tab moves from the first box to the second.
	  */
	 private void setFormFieldOrder() {
	        /**
	         * To dynamically set the tab order for the controls on the page
	         */
	    	
	        setTabOrder(ui.dwResidentialNo, ui.dwCommercialNo);
	        setTabOrder(ui.dwCommercialNo, ui.dwIndustrialNo);
	        setTabOrder(ui.dwIndustrialNo, ui.tblDWNetwork);
	        setTabOrder(ui.tblDWNetwork, ui.dwNoConnection);
	        setTabOrder(ui.dwNoConnection, ui.dwStorageCap);
	        setTabOrder(ui.dwStorageCap, ui.dwStorageRes);
	        setTabOrder(ui.dwStorageRes, ui.dwHowSourced);
	        setTabOrder(ui.dwHowSourced, ui.dwInterconnected);
	        setTabOrder(ui.dwInterconnected, ui.dwWaterLoss);
	        setTabOrder(ui.dwWaterLoss, ui.dwTotalVolProd);
	        setTabOrder(ui.dwTotalVolProd, ui.dwTotalVolSold);
	        setTabOrder(ui.dwTotalVolSold, ui.dwAvgCons);
	        setTabOrder(ui.dwAvgCons, ui.dwReplValue);
	        setTabOrder(ui.dwReplValue, ui.dwDepreReplValue);

	        setTabOrder(ui.dwDepreReplValue, ui.wwResidentialNo);
	        setTabOrder(ui.wwResidentialNo, ui.wwCommercialNo);
	        setTabOrder(ui.wwCommercialNo, ui.wwIndustrialNo);
	        setTabOrder(ui.wwIndustrialNo, ui.tblWWNetwork);
	        setTabOrder(ui.tblWWNetwork, ui.wwPlantNo);
	        setTabOrder(ui.wwPlantNo, ui.wwDischNo);
	        setTabOrder(ui.wwDischNo, ui.wwTreatmentType);
	        setTabOrder(ui.wwTreatmentType, ui.wwDischVol);
	        setTabOrder(ui.wwDischVol, ui.wwInterconnected);
	        setTabOrder(ui.wwInterconnected, ui.wwWaterLoss);
	        setTabOrder(ui.wwWaterLoss, ui.wwReplValue);
	        setTabOrder(ui.wwReplValue, ui.wwDepreReplValue);
	    	
	    	
	    } 	
}
