/*
 * Shows and edits the operations and maintenance part of an asset management plan: four free-text
 * outline sections plus read-only HTML cost tables. When the page is shown, it reads AMP_ID from
 * Navigation.session and loads the section texts through PlanDAO. It then builds tables for the
 * plan's primary project and, if present, its secondary project. Saving writes all four sections,
 * identified by outline ids 8, 9, 16 and 17, or passes the unsaved text to another page through
 * the session. Every other navigation first asks for confirmation, because the edited text would
 * be discarded.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOM;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class OM extends BaseForm {

	/**
	 * Generated form holder; setupUi must run before addClickableArea, which reaches into the
	 * labels that setupUi creates.
	 */
	Ui_OM ui = new Ui_OM();
	
	public OM() {
		ui.setupUi(this);
		addClickableArea();

	}

	public OM(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		addClickableArea();
	}
	
	/**
	 * Spontaneous show events come from the window system, for example when a window is restored.
	 * Returning early means data is reloaded only on a programmatic show, so unsaved edits in the
	 * text boxes are not overwritten.
	 */
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		if (ev.spontaneous())
			return;

		// Assumes the form sits in a QScrollArea's viewport: parentWidget() is the viewport and
		// its parent is the scroll area. The cast throws if the page is hosted any other way.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);

		// Both session keys must be set by the page that navigates here; ampId drives every DAO
		// call below.
		String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
		Long ampId = (Long) Navigation.session.get("AMP_ID");

		// In a Qt title a single & marks a mnemonic, so && is needed to display one literal
		// ampersand.
		ui.groupBox.setTitle(projectName + " - O&&M Strategy");

		// outline sections: 8 = O&M, 9 = preventive, 16 = reactive, 17 = deferred
		String om 			= PlanDAO.getAmpOutlineUser(ampId, 8L);
		String preventive 	= PlanDAO.getAmpOutlineUser(ampId, 9L);
		String reactive 	= PlanDAO.getAmpOutlineUser(ampId, 16L);
		String deferred 	= PlanDAO.getAmpOutlineUser(ampId, 17L);

		ui.txtOM.setText(om);
		ui.txtPreventive.setText(preventive);
		ui.txtReactive.setText(reactive);
		ui.txtDeferred.setText(deferred);
		
		double totalDeferred = PlanDAO.getTotalDeferredMaintenanceByAmpId(ampId);
		// "#0.00" always gives two decimals and no grouping, so 1234.5 shows as "$1234.50". The
		// tables instead use whole US dollars with separators.
		DecimalFormat df = new DecimalFormat("#0.00");
		ui.lblTotalDeferred.setText("$" + df.format(totalDeferred));

		Amp amp = PlanDAO.getAmp(ampId);
		Project prj1 = SetupDAO.getProject(amp.getProjectId());	
		// prj2 stays null when the plan has no secondary project; both renderers use that null to
		// emit only one table each.
		Project prj2 = null;
		if(amp.getSecProjectId() != null)
			prj2 = SetupDAO.getProject(amp.getSecProjectId());	
		
		ui.tblPreventive.setHtml(renderPreventiveTable(prj1, prj2));
		ui.tblPreventive.setStyleSheet("border:0pt;background-color:#eeeeee;");
		
		ui.tblReactive.setHtml(renderReactiveTable(prj1, prj2));
		ui.tblReactive.setStyleSheet("border:0pt;background-color:#eeeeee;");

	}
	
	/**
	 * Builds the preventive maintenance table for the current calendar year for prj1, and a second
	 * one for prj2 when it is non-null. Each table lists plan tasks followed by asset routine
	 * maintenance items, then a row of totals.
	 */
	private String renderPreventiveTable(Project prj1, Project prj2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// The year is obtained by formatting today's date as "yyyy" and parsing the four digits
		// back to a number.
		long yearNo = Long.parseLong(sdf.format(new Date()));
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		// With zero fraction digits, US currency format rounds to whole dollars with grouping,
		// e.g. 1234.56 becomes "$1,235".
		nf.setMaximumFractionDigits(0);

		String html = "";
		html += "<b>Table 5-1. " + prj1.getProjectName() + " Preventive Maintenance Schedule for " + yearNo + "</b>";
		html += "<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'>";
		html += "<td align='center'>Task Name</td>";
		html += "<td align='center'>Cost ($)</td>";
		html += "<td align='center'>Frequency</td>";
		html += "<td align='center'>Estimate Annual Cost</td>";
		html += "<td align='center'>Deferred Maintenance</td></tr>";
		ArrayList<AmpOM> ao1 = PlanDAO.getPreventiveMaintenanceByYearAndProject(yearNo, prj1.getProjectId());
		ArrayList<AmpOM> ao3 = InventoryDAO.getRoutineMaintenanceForAssetByYear(prj1.getProjectId(), yearNo);
		// The asset items are appended to the list returned for plan tasks, so plan rows print
		// first and asset rows after them.
		ao1.addAll(ao3);
		double totalMaintenanceCost = 0.0;
		double totalDeferredCost = 0.0;
		for(AmpOM ao : ao1) {
			html += "<tr><td align='left'>" + ao.getTaskName() + "</td>";
			// The cost getters are unboxed with doubleValue() or +=, so every row needs non-null
			// average, annual and deferred costs by the time they are read.
			html += "<td align='right'>" + nf.format(ao.getAvgTaskCost().doubleValue()) + "</td>";
			// "One Time" is kept when a row has neither a frequency id nor a frequency; its annual
			// and deferred costs are then shown as the DAO supplied them.
			String rec = "One Time";
			if(ao.getFrequencyId() != null) {
				// Absent recurrence fields are passed as -1 rather than null, since
				// calculateRecurrence takes plain ints for them.
				rec = Util.calculateRecurrence(ao.getFrequencyId(), ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1,
						ao.getMonthRecurMonth() != null ? ao.getMonthRecurMonth().intValue() : -1, 
						ao.getTimesPerDay() != null ? ao.getTimesPerDay().intValue() : -1, ao.getCount(), ao.getDay(), ao.getMonth());
			} else if(ao.getFrequency() != null) {
				rec = Util.calculateRecurrenceForAsset(ao.getFrequency());
				// For asset rows the annual cost is computed from frequency, year and average
				// cost, and deferred cost is forced to zero. This is written back onto the object,
				// so the cells and totals below use the computed values.
				ao.setEstimateAnnualCost(Util.calculateAnnualCostForAsset(ao.getFrequency(), ao.getYear(), ao.getAvgTaskCost()));
				ao.setDeferredMaintenanceCost(new Double(0.0));
			}
			html += "<td align='left'>" + rec + "</td>";
			html += "<td align='right'>" + nf.format(ao.getEstimateAnnualCost().doubleValue()) + "</td>";
			// Totals add the unrounded values and are formatted only at the end. Two rows of 10.4
			// therefore display as $10 each, while the total shows $21 (20.8 rounded).
			totalMaintenanceCost += ao.getEstimateAnnualCost();
			html += "<td align='right'>" + nf.format(ao.getDeferredMaintenanceCost().doubleValue()) + "</td></tr>";
			totalDeferredCost += ao.getDeferredMaintenanceCost();
		}
		// Empty cells pad the totals rows so the maintenance total lands in the fourth column
		// (Estimate Annual Cost) and the deferred total in the fifth.
		html += "<tr><td align='right'><b>Total Maintenance Cost</b></td><td></td><td></td><td align='right'>" + nf.format(totalMaintenanceCost) + "</td><td></td></tr>";
		html += "<tr><td align='right'><b>Total Deferred Maintenance Cost</b></td><td></td><td></td><td></td><td align='right'>" + nf.format(totalDeferredCost) + "</td></tr>";
		html += "</table>";
		html += "*Additional costs necessary to fully implement the above described maintenance program are specified in the last column.  Such costs must be budgeted into the annual operating budget to achieve the manufacturer’s recommended life expectancy and highest return on investment.  Often the greatest obstacle to improved maintenance is staffing.  Labor shortages must be addressed before an improved preventive maintenance plan can be implemented.";
		
		// With a single project the output ends after Table 5-1, and the reactive table then takes
		// number 5-2.
		if(prj2 == null)
			return html;
	
		html += "<br><br>";
		html += "<b>Table 5-2. " + prj2.getProjectName() + " Preventive Maintenance Schedule for " + yearNo + "</b>";
		html += "<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'>";
		html += "<td align='center'>Task Name</td>";
		html += "<td align='center'>Cost ($)</td>";
		html += "<td align='center'>Frequency</td>";
		html += "<td align='center'>Estimate Annual Cost</td>";
		html += "<td align='center'>Deferred Maintenance</td></tr>";
		ArrayList<AmpOM> ao2 = PlanDAO.getPreventiveMaintenanceByYearAndProject(yearNo, prj2.getProjectId());
		ArrayList<AmpOM> ao4 = InventoryDAO.getRoutineMaintenanceForAssetByYear(prj2.getProjectId(), yearNo);
		ao2.addAll(ao4);
		// The totals are reset so Table 5-2 sums only prj2's rows.
		totalMaintenanceCost = 0.0;
		totalDeferredCost = 0.0;
		for(AmpOM ao : ao2) {
			html += "<tr><td align='left'>" + ao.getTaskName() + "</td>";
			html += "<td align='right'>" + nf.format(ao.getAvgTaskCost().doubleValue()) + "</td>";
			String rec = "One Time";
			if(ao.getFrequencyId() != null) {
				rec = Util.calculateRecurrence(ao.getFrequencyId(), ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1,
						ao.getMonthRecurMonth() != null ? ao.getMonthRecurMonth().intValue() : -1, 
						ao.getTimesPerDay() != null ? ao.getTimesPerDay().intValue() : -1, ao.getCount(), ao.getDay(), ao.getMonth());
			} else if(ao.getFrequency() != null) {
				rec = Util.calculateRecurrenceForAsset(ao.getFrequency());
				ao.setEstimateAnnualCost(Util.calculateAnnualCostForAsset(ao.getFrequency(), ao.getYear(), ao.getAvgTaskCost()));
				ao.setDeferredMaintenanceCost(new Double(0.0));
			}
			html += "<td align='left'>" + rec + "</td>";
			html += "<td align='right'>" + nf.format(ao.getEstimateAnnualCost().doubleValue()) + "</td>";
			totalMaintenanceCost += ao.getEstimateAnnualCost();
			html += "<td align='right'>" + nf.format(ao.getDeferredMaintenanceCost().doubleValue()) + "</td></tr>";
			totalDeferredCost += ao.getDeferredMaintenanceCost();
		}
		html += "<tr><td align='right'><b>Total Maintenance Cost</b></td><td></td><td></td><td align='right'>" + nf.format(totalMaintenanceCost) + "</td><td></td></tr>";
		html += "<tr><td align='right'><b>Total Deferred Maintenance Cost</b></td><td></td><td></td><td></td><td align='right'>" + nf.format(totalDeferredCost) + "</td></tr>";
		html += "</table>";
		html += "*Additional costs necessary to fully implement the above described maintenance program are specified in the last column.  Such costs must be budgeted into the annual operating budget to achieve the manufacturer’s recommended life expectancy and highest return on investment.  Often the greatest obstacle to improved maintenance is staffing.  Labor shortages must be addressed before an improved preventive maintenance plan can be implemented.";
		
		return html;
	}

	/**
	 * Builds the reactive maintenance table for the previous calendar year (current year minus
	 * one) in the same way, but with four columns and no deferred cost. It has no merge of asset
	 * items. Recurrence text is computed only for rows with a frequency id, and annual costs are
	 * shown exactly as the DAO returns them.
	 */
	private String renderReactiveTable(Project prj1, Project prj2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		long yearNo = Long.parseLong(sdf.format(new Date())) - 1;
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		nf.setMaximumFractionDigits(0);

		String html = "";
		// Table numbers continue after the preventive tables: 5-2 after a single 5-1, or 5-3 after
		// 5-1 and 5-2 when a secondary project exists.
		html += "<b>Table 5-" + (prj2 == null ? "2. " : "3. ") + prj1.getProjectName() + " Emergency/Reactive Maintenance Expenses for " + yearNo + "</b>";
		html += "<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'>";
		html += "<td align='center'>Task Name</td>";
		html += "<td align='center'>Cost ($)</td>";
		html += "<td align='center'>Frequency</td>";
		html += "<td align='center'>Estimate Annual Cost</td></tr>";
		ArrayList<AmpOM> ao1 = PlanDAO.getReactiveMaintenanceByYearAndProject(yearNo, prj1.getProjectId());
		double totalMaintenanceCost = 0.0;
		for(AmpOM ao : ao1) {
			html += "<tr><td align='left'>" + ao.getTaskName() + "</td>";
			html += "<td align='right'>" + nf.format(ao.getAvgTaskCost().doubleValue()) + "</td>";
			String rec = "One Time";
			if(ao.getFrequencyId() != null) {
				rec = Util.calculateRecurrence(ao.getFrequencyId(), ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1,
						ao.getMonthRecurMonth() != null ? ao.getMonthRecurMonth().intValue() : -1, 
						ao.getTimesPerDay() != null ? ao.getTimesPerDay().intValue() : -1, ao.getCount(), ao.getDay(), ao.getMonth());
			}
			html += "<td align='left'>" + rec + "</td>";
			html += "<td align='right'>" + nf.format(ao.getEstimateAnnualCost().doubleValue()) + "</td></tr>";
			totalMaintenanceCost += ao.getEstimateAnnualCost();
		}
		// The total sits in the fourth column, under Estimate Annual Cost.
		html += "<tr><td align='right'><b>Total Emergency/Reactive Cost</b></td><td></td><td></td><td align='right'>" + nf.format(totalMaintenanceCost) + "</td></tr>";
		html += "</table>";
	
		if(prj2 == null)
			return html;
	
		html += "<br><br>";
		// The secondary reactive table is always 5-4, because this point is reached only when two
		// preventive tables (5-1, 5-2) and 5-3 already exist.
		html += "<b>Table 5-4. " + prj2.getProjectName() + " Emergency/Reactive Maintenance Expenses for " + yearNo + "</b>";
		html += "<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'>";
		html += "<td align='center'>Task Name</td>";
		html += "<td align='center'>Cost ($)</td>";
		html += "<td align='center'>Frequency</td>";
		html += "<td align='center'>Estimate Annual Cost</td></tr>";
		ArrayList<AmpOM> ao2 = PlanDAO.getReactiveMaintenanceByYearAndProject(yearNo, prj2.getProjectId());
		// Reset so Table 5-4 totals only prj2's reactive rows.
		totalMaintenanceCost = 0.0;
		for(AmpOM ao : ao2) {
			html += "<tr><td align='left'>" + ao.getTaskName() + "</td>";
			html += "<td align='right'>" + nf.format(ao.getAvgTaskCost().doubleValue()) + "</td>";
			String rec = "One Time";
			if(ao.getFrequencyId() != null) {
				rec = Util.calculateRecurrence(ao.getFrequencyId(), ao.getDayWeekMonthRecur() != null ? ao.getDayWeekMonthRecur().intValue() : -1,
						ao.getMonthRecurMonth() != null ? ao.getMonthRecurMonth().intValue() : -1,
						ao.getTimesPerDay() != null ? ao.getTimesPerDay().intValue() : -1, ao.getCount(), ao.getDay(), ao.getMonth());
			}
			html += "<td align='left'>" + rec + "</td>";
			html += "<td align='right'>" + nf.format(ao.getEstimateAnnualCost().doubleValue()) + "</td></tr>";
			totalMaintenanceCost += ao.getEstimateAnnualCost();
		}
		html += "<tr><td align='right'><b>Total Emergency/Reactive Cost</b></td><td></td><td></td><td align='right'>" + nf.format(totalMaintenanceCost) + "</td></tr>";
		html += "</table>";

		return html;
	}

	/**
	 * Shows a modal Yes/No question and returns the exec result, which callers compare with
	 * StandardButton.Yes.value(). No is the default, so pressing Enter keeps the user on this
	 * page. dispose() releases the native dialog once the answer is read.
	 */
	public int showWarning() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		return result;
	}

	/**
	 * Goes back to page 604, the same target as the Critical Assets link, after confirmation.
	 */
	public void on_previous_clicked() {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(604);
		}		
	}
	
	/**
	 * Offers two custom buttons instead of standard ones. The code treats an exec result of 0 as
	 * the first button added, "Save Current Version"; any other result takes the copy path.
	 */
	public void on_saveAndGenerate_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));
		msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
		msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);
		int result = msgBox.exec();
		msgBox.dispose();
		if (result == 0) {
			// The four sections are written before generateReport is called.
			updateOutline();
			
			AssetManagementPlanReport.generateReport();
		} else {
			// Nothing is written to the database on this path. Instead, four outlines carrying
			// only an id and the current text are stored under AMP_OUTLINE, in the order 8, 9, 16,
			// 17, for page 609 to use.
			AmpOutline outline = null;
			AmpOutline outlines[] = new AmpOutline[4];
			
			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(8L));
			outline.setOutline(ui.txtOM.toPlainText());
			outlines[0]=outline;
			
			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(9L));
			outline.setOutline(ui.txtPreventive.toPlainText());
			outlines[1]=outline;
			
			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(16L));
			outline.setOutline(ui.txtReactive.toPlainText());
			outlines[2]=outline;

			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(17L));
			outline.setOutline(ui.txtDeferred.toPlainText());
			outlines[3]=outline;

			Navigation.session.put("AMP_OUTLINE", outlines);
			Navigation.navigateToPage(609);
		}
	}

	/**
	 * Reads AMP_ID and USERNAME from the session and writes each text box to its outline section
	 * under that user name, one DAO call per section.
	 */
	private void updateOutline() {
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		PlanDAO.updateAmpOutlineUser(ui.txtOM.toPlainText(), ampId, 8L, userName);
		PlanDAO.updateAmpOutlineUser(ui.txtPreventive.toPlainText(), ampId, 9L, userName);
		PlanDAO.updateAmpOutlineUser(ui.txtReactive.toPlainText(), ampId, 16L, userName);
		PlanDAO.updateAmpOutlineUser(ui.txtDeferred.toPlainText(), ampId, 17L, userName);
	}

	/**
	 * Saves first and then moves to page 612 without a warning, since nothing unsaved remains.
	 */
	public void on_saveAndContinue_clicked() {
		updateOutline();

		Navigation.navigateToPage(612);
	}
	
	/**
	 * Gives each navigation label one clickable rectangle at its top-left corner, 29 pixels high,
	 * with a width set per label. The name string is what arrives as the areaClicked argument.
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
	 * Each label handler ignores the area name and maps its label to one fixed page id. Navigation
	 * happens only after the user answers Yes to the discard warning.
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

	public void on_lblLOS_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(603);
		}
	}

	public void on_lblCrticalAsset_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(604);
		}
	}
	
	/**
	 * Reaches page 612, the same page that Save and Continue opens, but without saving.
	 */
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

	/**
	 * Page 608 is the final-plan page, reached with the same discard confirmation as the other
	 * links.
	 */
	public void on_lblFinalPlan_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(608);
		}
	}


}
