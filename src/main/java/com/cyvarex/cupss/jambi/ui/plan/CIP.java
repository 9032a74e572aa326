/*
 * Runs the capital-improvement step of the asset management plan pages in a Qt UI. Each time the
 * page is shown by the program, it reads AMP_ID from Navigation.session, loads the editable
 * outline text with id 10 for that plan, and renders read-only HTML tables of capital improvement
 * projects for the plan's primary project and, if set, its secondary project. The two save buttons
 * either write the text back through PlanDAO, or place it in the session as an AmpOutline for page
 * 609, and then navigate. The section labels and Previous ask for confirmation first, because
 * leaving that way discards edits.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.CapitalImprovementProject;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CIP extends BaseForm {

	/**
	 * Generated layout holder. setupUi must run before addClickableArea, because it creates the
	 * labels that method uses.
	 */
	Ui_CIP ui = new Ui_CIP();

	public static void main(String[] args) {
		QApplication.initialize(args);

		CIP testCapitalPlan = new CIP();
		testCapitalPlan.show();

		QApplication.exec();
	}

	public CIP() {
		ui.setupUi(this);
		addClickableArea();
	}

	public CIP(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		addClickableArea();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Spontaneous show events come from the window system, for example when a window is
		// restored. Only program-driven shows, such as navigating to this page, reset the scroll
		// position and reload the data from the DAOs.
		if (!ev.spontaneous()) {
			// Assumes the form sits two parents below a QScrollArea (its viewport, then the area).
			// Any other parent would make this cast fail.
			QScrollArea qs = (QScrollArea) this.parentWidget().parent();
			qs.verticalScrollBar().setSliderPosition(0);
			Long ampId = (Long) Navigation.session.get("AMP_ID");
			Amp amp = PlanDAO.getAmp(ampId);
			Long projectId = amp.getProjectId();
			Long secProjectId = amp.getSecProjectId();
			String projectName1 = SetupDAO.getProject(projectId)
					.getProjectName();
			String projectName2 = "";
			String projectName = projectName1;
			if (secProjectId != null) {
				projectName2 = SetupDAO.getProject(secProjectId)
						.getProjectName();
				projectName = projectName + ", " + projectName2;
			}
			ui.groupBox.setTitle(projectName + " - CIP");
			// 10L is the outline id of this CIP section. updateOutline and the copy path in
			// on_saveAndGenerate_clicked use the same id.
			String cip = PlanDAO.getAmpOutlineUser(ampId, 10L);
			ui.txtCIP.setText(cip);
			// The num argument yields table captions "Table 7-1" and "Table 7-2", so the secondary
			// project's table is appended below the primary one.
			String cipTable = renderCIPTable2(amp.getProjectId(), 1);
			if (amp.getSecProjectId() != null)
				cipTable += renderCIPTable2(amp.getSecProjectId(), 2);
			ui.CIPTable.setText(cipTable);

			ui.CIPTable
					.setStyleSheet("border:0pt;background-color:#eeeeee;");
		}
	}

	/**
	 * Concatenates the project list from getCapitalImprovementProjectsByYear with the
	 * rehab/replace list, then renders one row per entry. addAll appends into the first returned
	 * list. When both lists are empty, a single blank row is written so the header still shows a
	 * body.
	 */
	public String renderCIPTable2(long projectId, int num) {
		String table = null;
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		// Currency format with no fraction digits, so a cost of 1234.56 shows as "$1,235" in a US
		// default locale.
		nf.setMaximumFractionDigits(0);
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		List<CapitalImprovementProject> projects1 = InventoryDAO
				.getCapitalImprovementProjectsByYear(projectId);
		List<CapitalImprovementProject> projects2 = InventoryDAO
				.getRehabReplaceCIPByYear(projectId);

		projects1.addAll(projects2);  

		table = "<p style='font-size:7pt;font-weight:bold;'>" + "<b>Table 7-"
				+ String.valueOf(num) + ". " + projectName
				+ " Capital Improvement Projects</b></p>";
		table += "<table border=1 cellspacing=1 cellpadding=2 width=100%>";
		table += "<tr style='background-color:#007EA0;font-weight:bold;color:white'>";
		table += "<td align='left'>Capital Improvement Project</td>";
		table += "<td  align='center'>Total Cost</td>";
		table += "<td  align='center'>Annual Savings</td>";
		table += "<td  align='center'>Type of Capital Improvement Project</td>";
		table += "<td  align='center'>Year to Conduct</td>";
		table += "</tr>";
		int i = 0;
		String color = null;
		if (projects1.size() != 0) {
			for (CapitalImprovementProject project : projects1) {
				// The counter i alternates row shading: rows 0, 2, 4 are gray and rows 1, 3, 5 are
				// yellow.
				if (i % 2 == 0)
					color = "rgb(224,224,224)";
				else
					color = "rgb(243,242,172)";
				table += "<tr style='background-color:" + color
						+ ";font-weight:bold;color:black'>";
				table += "<td align='left'> "
						+ project.getCapitialImprovemntProject() + "</td>";
				table += "<td align='left'> "
						+ nf.format(project.getTotalCost()).toString()
						+ "</td>";
				table += "<td align='left'> "
						+ nf.format(project.getAnnualSavings()).toString()
						+ "</td>";
				table += "<td align='left'> "
						+ project.getCapitalImprovementProjectType()
						+ "</td>";
				table += "<td align='left'> " + project.getYearConducted()
						+ "</td>";
				table += "</tr>";
				i++;
			}
		} else {
			table += "<tr style='background-color: white;font-weight:bold;color:black'>";
			table += "<td align='left'> </td>";
			table += "<td align='left'> </td>";
			table += "<td align='left'> </td>";
			table += "<td align='left'> </td>";
			table += "<td align='left'> </td>";
			table += "</tr>";
		}
		table += "</table>";
		return table;
	}

	/**
	 * Spreads each capital asset's replacement cost evenly over the years from the current year
	 * through its replacement year, across 11 year columns. numYears counts both ends: with the
	 * replacement year three years ahead, numYears is 4, so the first 4 cells show cost/4 and the
	 * other 7 show "-".
	 */
	public String renderCIPTable(long projectId, int num) {
		AssetDetails[] cipAssets = com.cyvarex.cupss.dao.InventoryDAO
				.getAssetDetailsForProjectId(projectId, "capital");
		String projectName = SetupDAO.getProject(projectId).getProjectName();
		// Find the current year - projection starts in this yr.
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		String table = "<p style='font-size:7pt;font-weight:bold;'>"
				+ "<b>Table 7-" + String.valueOf(num) + ". " + projectName
				+ " Capital Improvement Projects</b></p>";
		table += "<table border=1 cellspacing=1 cellpadding=2 width=100%>";
		table += "<tr style='background-color:#007EA0;font-weight:bold;color:white'><td>&nbsp;</td><td colspan=11 align='center'>Cost</td></tr>";
		table += "<tr style='background-color:#007EA0;font-weight:bold;color:white'><td nowrap='nowrap'>Capital Improvements</td>";
		// draw year headers rows for next 10 years starting with current year
		for (int i = 0; i < 11; i++)
			table += "<td>" + String.valueOf(currentYear + i) + "</td>";
		table += "</tr>";
		// Loop through list of CIP and draw remaining rows
		for (int i = 0; i < cipAssets.length; i++) {
			// Find the start year - equal to replacement yr
			Date dt = cipAssets[i].getRepldate();
			cal.setTime(dt);
			int numYears = cal.get(Calendar.YEAR) - currentYear + 1;
			String color = "";
			if (i % 2 == 0)
				color = "rgb(224,224,224)";
			else
				color = "rgb(243,242,172)";
			table += "<tr style='background-color:" + color
					+ ";font-weight:bold;'><td nowrap='nowrap'>"
					+ cipAssets[i].getAsset() + "</td>";
			// Find out cost/yr
			DecimalFormat df = new DecimalFormat("#.##");
			double cost = 0.0;
			if (cipAssets[i].getReplCost() != null) {
				cost = cipAssets[i].getReplCost();
				cost = cost / numYears;
			}
			for (int j = 0; j < 11; j++) {
				if (j < numYears)
					table += "<td>" + df.format(cost).toString() + "</td>";
				else
					table += "<td> - </td>";
			}
			table += "</tr>";
		}
		table += "</table>";
		return table;
	}

	/**
	 * Returns the raw exec() result. Callers proceed only when it equals
	 * StandardButton.Yes.value(). The default button is No, so pressing Enter keeps the user on
	 * the page.
	 */
	public int showWarning() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
				tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \n"
				+ "Are you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));

		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		return result;
	}
		public void on_previous_clicked() {
		    // Goes to page 612, the same target as the Water Quality and Energy Efficiency label,
		    // and only after confirmation.
		    if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(612);
		    }
	  	}
		public void on_saveAndGenerate_clicked() {
		   
		   QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		   msgBox.setStyleSheet(Util.getBaseStyle());
		   msgBox.setText(tr("Would you like to overwrite the current version " +
				   "or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version " +
				   "or 'Copy and Create a New Plan' to create a new version."));    
		   msgBox.addButton("Save Current Version",QMessageBox.ButtonRole.AcceptRole);
		   msgBox.addButton("Copy and Create a New Plan",QMessageBox.ButtonRole.AcceptRole);
		   
		   int result =  msgBox.exec();
		   msgBox.dispose();
		   
		   // Only the two custom buttons are added, and a result of 0 is taken as the first one,
		   // "Save Current Version". Any other result takes the copy path.
		   if (result==0) {
		     // The text is saved first, and then the report is generated.
		     this.updateOutline();	
		     AssetManagementPlanReport.generateReport();
		   }else{	
			    // Nothing is written to the database on this path. The edited text goes in the
			    // session under "AMP_OUTLINE" as a one-element array tagged with outline id 10,
			    // and page 609 takes over from there.
			    AmpOutline a = null;
				AmpOutline[] outlines = new AmpOutline[1];
				a = new AmpOutline();
				a.setAmpOutlineId(new Long(10));
				a.setOutline(ui.txtCIP.toPlainText());
				outlines[0] = a;
				Navigation.session.put("AMP_OUTLINE", outlines);
				Navigation.navigateToPage(609);
		   }
	 	}	   
	   /**
	    * Needs AMP_ID and USERNAME to be present in Navigation.session. It overwrites the stored
	    * text of outline 10 for this plan with the current editor contents.
	    */
	   private void updateOutline() {
		    Long ampId = (Long) Navigation.session.get("AMP_ID");
		    String userName = (String) Navigation.session.get("USERNAME");
		    PlanDAO.updateAmpOutlineUser(ui.txtCIP.toPlainText(),ampId, 10L, userName);
	   } 
	
		/**
		 * Saves without asking for confirmation, then moves to page 607, the same page the Finance
		 * label leads to.
		 */
		public void on_saveAndContinue_clicked() {
		   this.updateOutline();
		   Navigation.navigateToPage(607);
	   }	
	   /**
	    * Gives each section label one 29-pixel-high area starting at its top-left corner, with the
	    * width set per label. The name string is passed to the matching on_<label>_areaClicked
	    * handler, and the handlers below do not use it.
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
	   * All section handlers follow one pattern: navigate only when the user confirms with Yes.
	   * Answering No leaves the page and the unsaved text as they are.
	   */
	  public void on_lblExecSum_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(602);
		  }
		}
	  public void on_lblIntro_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(610);
		  }
		}
	  public void on_lbUtilOv_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(611);
		  }
		}
	  public void on_lblLOS_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(603);
		  }
		}
	  public void on_lblCrticalAsset_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(604);
		  }
		}
	  public void on_lblWQnEE_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(612);
		  }
		}
	  public void on_lblFinance_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(607);
		  }
		}
	  public void on_lblOM_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(605);
		  }
		}
	  public void on_lblFinalPlan_areaClicked(String name) { 	
		  if (showWarning()== QMessageBox.StandardButton.Yes.value()) {
			  Navigation.navigateToPage(608);
		  }
		}   
	   
	    
}
