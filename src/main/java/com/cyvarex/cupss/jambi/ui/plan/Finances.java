/*
 * Shows and saves the finance chapter of an asset management plan. Each non-spontaneous show reads
 * the plan id and project name from the shared Navigation session. It then fills the three text
 * sections from PlanDAO and renders one HTML totals table per utility of the plan. Save and
 * Continue writes the sections and moves on, while Save and Generate either saves and builds the
 * report or passes the unsaved texts on through the session. Previous and the chapter links ask
 * showWarning first and leave without saving only on Yes.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dao.TotalExpenditureDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.TotalExpenditureData;
import com.cyvarex.cupss.dto.TotalExpenditureTable;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Finance section of the plan (page 607), between the CIP and the action plan. It edits the
 * outlines of the report's chapter "8 Financial Management Strategy": 11 (introduction), 25
 * (8.1 Financial Forecast) and 26 (8.2 Total Expenditure), and shows the totals of the total
 * expenditure table that chapter prints for each utility of the plan.
 */
public class Finances extends BaseForm {

	/**
	 * Created with the field, so ui exists before either constructor calls setupUi; its widgets
	 * exist only after that call.
	 */
	Ui_Finances ui = new Ui_Finances();

	/** Outline ids edited in txtSection1, txtSection2 and txtSection3. */
	private static final long[] OUTLINE_IDS = { 11L, 25L, 26L };

	/**
	 * Row labels of the totals table; their order must match the switch in totalValue and the
	 * typical array in renderTotalsTable, index for index.
	 */
	private static final String[] TOTAL_ROWS = { "Total Revenues", "Sub-Total Annual Operating Expenses",
			"Total Non-Operating Expenses", "Total Cost of Doing Business", "Cash Surplus / Deficit" };

	/**
	 * setupUi must run before addClickableArea, which uses the labels that setupUi creates.
	 */
	public Finances() {
		ui.setupUi(this);
		addClickableArea();
	}

	public Finances(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		addClickableArea();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Only shows triggered by the program reload, so restoring the window keeps the edits.
		if (ev.spontaneous())
			return;

		// The cast expects the parent of the parent widget to be a QScrollArea; any other hosting
		// makes it throw ClassCastException. Each show scrolls the page back to the top.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);

		String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		ui.groupBox.setTitle(projectName + " - Finance");

		ui.txtSection1.setText(PlanDAO.getAmpOutlineUser(ampId, OUTLINE_IDS[0]));
		ui.txtSection2.setText(PlanDAO.getAmpOutlineUser(ampId, OUTLINE_IDS[1]));
		ui.txtSection3.setText(PlanDAO.getAmpOutlineUser(ampId, OUTLINE_IDS[2]));

		Amp amp = PlanDAO.getAmp(ampId);
		// The primary utility gets Table 8-1; a secondary utility, when the plan has one, gets
		// Table 8-2 appended below it in the same HTML.
		String table = renderTotalsTable(amp.getProjectId(), 1);
		if (amp.getSecProjectId() != null)
			table += renderTotalsTable(amp.getSecProjectId(), 2);
		ui.tblFinances.setHtml(table);
		// The border and grey background are set on the text widget itself, apart from the table
		// colors inside the HTML.
		ui.tblFinances.setStyleSheet("border:0pt;background-color:#eeeeee;");
	}

	/**
	 * One utility's totals from the report's total expenditure table: the two actual years and
	 * the budget year (data 0 to 2), the typical year, then the ten forecast years (data 3 to 12).
	 */
	private String renderTotalsTable(long projectId, int num) {
		// The year is read once, so the headers and the report request use the same value. With
		// currentYear Y the headers run FY Y-2 Actual, FY Y-1 Actual, FY Y Budget, Typical Year,
		// then FY Y+1 to FY Y+10.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		TotalExpenditureTable report = TotalExpenditureDAO.generateReportTable(projectId, currentYear, 10, 2);
		report.calculateProjectedAvergeCustomerBill();
		report.calculateProjectedNumberOfCustomers();
		report.calculateOperatingExpenseTotalForEachYear();
		report.calculateTypicalValues();
		// The loops below read data.get(0) to data.get(12), so data must hold at least 13 entries
		// or get throws IndexOutOfBoundsException.
		List<TotalExpenditureData> data = report.getTotalExpenditureData();
		// Indexed by row in TOTAL_ROWS order: typical[0] is Total Revenues and typical[4] is Cash
		// Surplus / Deficit.
		double[] typical = { report.getTypicalTotalRevenues(), report.getTypicalSubTotalAnnualOperatingExpenses(),
				report.getTypicalSubTotalNonOperatingExpenses(), report.getTypicalTotalCostofDoingBusiness(),
				report.getTypicalCashSurplusDeficit() };
		// US currency with no decimals, so 1234567.89 prints as $1,234,568; the default rounding
		// is half-even, so 2.5 prints as $2.
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		nf.setMaximumFractionDigits(0);

		String html = "<p style='font-size:7pt;font-weight:bold;'><b>Table 8-" + num + ". "
				+ SetupDAO.getProject(projectId).getProjectName() + " Total Expenditure Summary - Actual/Forecast</b></p>";
		html += "<table border=1 cellspacing=1 cellpadding=2 width=100%>";
		html += "<tr style='background-color:#007EA0;font-weight:bold;color:white'><td>Expense/Revenue</td>";
		html += "<td>FY " + (currentYear - 2) + " Actual</td><td>FY " + (currentYear - 1) + " Actual</td>";
		html += "<td>FY " + currentYear + " Budget</td><td>Typical Year</td>";
		for (int i = 1; i <= 10; i++)
			html += "<td>FY " + (currentYear + i) + "</td>";
		html += "</tr>";
		for (int row = 0; row < TOTAL_ROWS.length; row++) {
			// Even rows (0, 2 and 4) are grey and odd rows (1 and 3) are pale yellow.
			String color = (row % 2 == 0) ? "rgb(224,224,224)" : "rgb(243,242,172)";
			html += "<tr style='background-color:" + color + ";'><td nowrap='nowrap'><b>" + TOTAL_ROWS[row] + "</b></td>";
			// Thirteen data cells plus the typical cell make 14 value cells, matching the 14 year
			// headers. The typical value is written just before data index 3, so the cells run
			// data 0, 1, 2, typical, then data 3 to 12.
			for (int i = 0; i < 13; i++) {
				if (i == 3)
					html += "<td align='right'>" + nf.format(typical[row]) + "</td>";
				html += "<td align='right'>" + nf.format(totalValue(data.get(i), row)) + "</td>";
			}
			html += "</tr>";
		}
		html += "</table>";
		return html;
	}

	/**
	 * The value of row TOTAL_ROWS[row] for one year.
	 */
	private static double totalValue(TotalExpenditureData year, int row) {
		// Row 4, and any index outside 0 to 3, falls to default and returns the cash surplus or
		// deficit.
		switch (row) {
			case 0: return year.getTotalRevenues();
			case 1: return year.getSubTotalAnnualOperatingExpenses();
			case 2: return year.getSubTotalNonOperatingExpenses();
			case 3: return year.getTotalCostofDoingBusiness();
			default: return year.getCashSurplusDeficit();
		}
	}

	/**
	 * Returns the raw button value; No is the default so that Enter does not discard edits.
	 */
	public int showWarning() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		// exec blocks until the box is closed; dispose releases the native dialog before the value
		// is returned.
		int result = msgBox.exec();
		msgBox.dispose();
		return result;
	}

	public void on_previous_clicked() {
		// Only an explicit Yes leaves the page; any other result stays, with the edits intact.
		if (showWarning() == QMessageBox.StandardButton.Yes.value()) {
			Navigation.navigateToPage(606);
		}
	}

	/**
	 * "Save Current Version" saves the sections and generates the report; "Copy and Create a New
	 * Plan" hands the unsaved sections to the new version page through the session.
	 */
	public void on_saveAndGenerate_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));
		// Both buttons carry AcceptRole, so they are told apart only by the order in which they
		// are added, which sets the index that exec returns.
		msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
		msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);
		int result = msgBox.exec();
		msgBox.dispose();
		// exec() returns the index of the clicked button: 0 is "Save Current Version".
		if (result == 0) {
			updateOutline();
			AssetManagementPlanReport.generateReport();
		} else {
			// Any result other than 0, including the second button, takes this path.
			String[] texts = sectionTexts();
			AmpOutline[] outlines = new AmpOutline[OUTLINE_IDS.length];
			for (int i = 0; i < OUTLINE_IDS.length; i++) {
				outlines[i] = new AmpOutline();
				// Each AmpOutline pairs an id from OUTLINE_IDS with the text at the same index, so
				// the array runs in the order txtSection1 to txtSection3.
				outlines[i].setAmpOutlineId(new Long(OUTLINE_IDS[i]));
				outlines[i].setOutline(texts[i]);
			}
			// Put under AMP_OUTLINE before navigating, so the session holds the outlines when page
			// 609 opens; nothing is written through PlanDAO on this path.
			Navigation.session.put("AMP_OUTLINE", outlines);
			Navigation.navigateToPage(609);
		}
	}

	private String[] sectionTexts() {
		// Plain text only, so any formatting in the editors is dropped; the order matches
		// OUTLINE_IDS.
		return new String[] { ui.txtSection1.toPlainText(), ui.txtSection2.toPlainText(), ui.txtSection3.toPlainText() };
	}

	/**
	 * Writes the three sections of the plan in the session under the logged-in user name.
	 */
	private void updateOutline() {
		Long ampId = (Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		String[] texts = sectionTexts();
		for (int i = 0; i < OUTLINE_IDS.length; i++) {
			// One update per outline id, paired by index with its section text.
			PlanDAO.updateAmpOutlineUser(texts[i], ampId, OUTLINE_IDS[i], userName);
		}
	}

	public void on_saveAndContinue_clicked() {
		// Saves without a warning, then opens page 608, the same page the Final Plan link opens.
		updateOutline();
		Navigation.navigateToPage(608);
	}

	/**
	 * Every label gets one area starting at 0, 0 with a height of 29 and its own width; the string
	 * names the area.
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
	 * Each link handler follows one pattern: confirm with showWarning, then open the section's
	 * page on Yes; the name argument is not read.
	 */
	public void on_lblExecSum_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(602);
	}

	public void on_lblIntro_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(610);
	}

	public void on_lbUtilOv_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(611);
	}

	public void on_lblLOS_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(603);
	}

	public void on_lblCrticalAsset_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(604);
	}

	public void on_lblOM_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(605);
	}

	public void on_lblWQnEE_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(612);
	}

	public void on_lblCIP_areaClicked(String name) {
		// CIP opens page 606, the same page as Previous.
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(606);
	}

	public void on_lblFinalPlan_areaClicked(String name) {
		if (showWarning() == QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(608);
	}
}
