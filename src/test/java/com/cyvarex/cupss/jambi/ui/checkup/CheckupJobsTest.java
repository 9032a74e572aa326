/*
 * Checks the My Check-up jobs on the example database: the asset inventory report, and the
 * financial check-up of a budget entered in My Finances for the year before the example's. Methods
 * run in name order. Options, stored report values and generated rows saved by earlier jobs are
 * read by later ones. checkup opens the financial options on every call. rtf flattens a written
 * report into plain text. reportValue and generated query the rows the options and projection
 * save.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The check-up jobs on the example database: the asset inventory report, and the financial
 * check-up of a budget entered here in My Finances for the year before the example's. The
 * methods run in name order: the projection jobs work on the options and figures the earlier
 * ones saved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CheckupJobsTest {
	/** The year of the budget entered here (the year before the example budget). */
	private static int year;

	@BeforeClass
	public static void start() throws Exception {
		Console.start(true);
		Console.loginExample();
		// The example budget's year is read and lowered by one; every job here works on that
		// earlier year.
		year = Integer.parseInt(Console.value("SELECT LL_CODE FROM TABLE_LOOKUP l JOIN BUDGET b ON b.LL_YEAR_ID = l.LL_ID")) - 1;
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	/** Opens My Check-up, then the financial check-up options, then types the commands. */
	private static String checkup(String... commands) {
		// The fixed commands open My Check-up and its financial part before the given commands
		// run.
		return Console.run(new String[] { "press cupssMenu 560 70", "click financeButton" }, commands);
	}

	/** The text of a report under output/reports, pictures and control words left out. */
	private static String rtf(String name) throws Exception {
		// ISO-8859-1 maps each byte to exactly one char. String offsets therefore equal byte
		// offsets, which the \binN skip below relies on.
		String s = new String(Files.readAllBytes(new File("output/reports", name).toPath()), StandardCharsets.ISO_8859_1);
		StringBuilder text = new StringBuilder();
		Matcher bin = Pattern.compile("\\\\bin(\\d+) ").matcher(s);
		int i = 0;
		// Text before each "\binN " marker is kept, and i moves past the marker and the N raw
		// picture bytes after it. For "\bin4 " followed by four bytes, i lands just after the
		// fourth byte.
		while (bin.find(i)) {
			text.append(s, i, bin.start());
			i = bin.end() + Integer.parseInt(bin.group(1));
		}
		text.append(s.substring(i));
		// Control words and braces become spaces, and runs of spaces collapse to one. "{\b Asset
		// Name:} Booster Pump" becomes " Asset Name: Booster Pump".
		return text.toString().replaceAll("\\\\[a-z]+-?\\d* ?|[{}]", " ").replaceAll("\\s+", " ");
	}

	private static String reportValue(long step) throws Exception {
		return Console.value("SELECT BUDGET_REPORT_VALUE FROM BUDGET_REPORT_VALUE WHERE PROJECT_ID = 1 AND LL_STEP_ID = ?", step);
	}

	private static String generated(String column, int y) throws Exception {
		return Console.value("SELECT " + column + " FROM BUDGET_REPORT_GENERATED WHERE PROJECT_ID = 1 AND LL_YEAR_ID = ?", y);
	}

	@Test
	public void job64InventoryReport() throws Exception {
		// The report filter keeps only high-risk assets with Active status.
		String out = Console.run("press cupssMenu 560 70", "click inventoryButton", "choose reportFilter High Risk Assets Only",
				"choose assetStatus Active", "click printReport", "show");
		assertTrue(out.contains("row 0: AssetInventoryReport.rtf"));
		String text = rtf("AssetInventoryReport.rtf");
		assertTrue(text.contains("Asset Name: Booster Pump"));
		// The filter must keep Chlorinator out of the report.
		assertFalse(text.contains("Chlorinator"));
		assertTrue(new File("output/images/matrix4Report.png").isFile());
	}

	/**
	 * A budget entered in My Finances, then the options (budgeted amounts, 5% growth, 3% inflation)
	 * and the projection checked by hand: the operating expenses (80000 + 20000) grow by 3% + 5%
	 * to 108000, and the first operating ratio is (200000 + 10000) / 100000.
	 */
	@Test
	public void job65BudgetAndOptions() throws Exception {
		// Revenue is fees 200000 and grants 10000. Expenses are salaries 80000 (inflation 4),
		// electricity 20000 (inflation 6) and debt 30000. Cash on hand is 100000.
		Console.run("press cupssMenu 450 70", "choose cmbYear " + year, "type editCashOnHand 100000", "type editInterestRate 2",
				"choose cmbBudgetType User Rates and Fees", "type editBudgetedCost 200000", "type editActualCost 190000",
				"click add_AnotherBtn", "choose cmbBudgetType Grants", "type editBudgetedCost 10000",
				"type editActualCost 10000", "click add_AnotherBtn", "choose cmbBudgetType Salaries and Wages",
				"type editBudgetedCost 80000", "type editActualCost 82000", "type editInflationCost 4", "click add_AnotherBtn",
				"choose cmbBudgetType Electricity", "type editBudgetedCost 20000", "type editActualCost 21000",
				"type editInflationCost 6", "click add_AnotherBtn", "choose cmbBudgetType Debt Payment",
				"type editBudgetedCost 30000", "type editActualCost 30000", "click add_AnotherBtn", "click save_returnHomeBtn",
				"click Ok");
		String out = checkup("choose cmbBudgetYear " + year, "check step3_budgeted", "check step1_radio1", "check step2_radio1",
				"click saveAndContinue", "show");
		assertTrue(out.contains("opExpYr1 QLabel: 100000"));
		assertTrue(out.contains("opExpYr2 QLabel: 108000"));
		assertTrue(out.contains("operatingRatioYr1 QLabel: 2.10"));
		// Saving the options stores three report values, under steps 178, 303 and 306; step 178
		// carries the chosen year.
		assertEquals("178,303,306", Console.value("SELECT GROUP_CONCAT(LL_STEP_ID ORDER BY LL_STEP_ID) FROM BUDGET_REPORT_VALUE WHERE PROJECT_ID = 1"));
		assertEquals(String.valueOf(year), Console.value("SELECT l.LL_CODE FROM BUDGET_REPORT_VALUE v JOIN TABLE_LOOKUP l ON l.LL_ID = v.LL_YEAR_ID WHERE v.LL_STEP_ID = 178"));
	}

	@Test
	public void job65OptionRefusals() throws Exception {
		// An earlier year with only cash on hand and no expense lines, so the option that needs
		// inflation values from the database has none to use.
		Console.run("press cupssMenu 450 70", "choose cmbYear " + (year - 1), "type editCashOnHand 1000",
				"click save_returnHomeBtn", "click Ok");
		// The refusals tried, in order: no year; step1_radio2 with no growth figure; a negative
		// inflation; the earlier year with step2_radio4.
		String out = checkup("choose cmbBudgetYear 0", "click saveAndContinue", "click Ok",
				"choose cmbBudgetYear " + year, "check step1_radio2", "click saveAndContinue", "click Ok",
				"check step1_radio1", "type avgInflation -1", "click saveAndContinue", "click Ok",
				"type avgInflation ", "choose cmbBudgetYear " + (year - 1), "check step2_radio4", "click saveAndContinue",
				"click Ok");
		assertTrue(out.contains("[message] Select one year and one of the amount type options under Step 1."));
		assertTrue(out.contains("[message] 'Enter an average annual growth for all years predicted' is required."));
		assertTrue(out.contains("[message] Average inflation to be applied to all years should be a positive number."));
		assertTrue(out.contains("[message] There is no inflation value available for any expense in the database."));
		// After the refusals the stored steps are still the three saved by job65BudgetAndOptions.
		assertEquals("178,303,306", Console.value("SELECT GROUP_CONCAT(LL_STEP_ID ORDER BY LL_STEP_ID) FROM BUDGET_REPORT_VALUE WHERE PROJECT_ID = 1"));
	}

	/** Salaries' inflation 4% becomes 5%; the average over the positive rates is (5 + 6) / 2. */
	@Test
	public void job66InflationTable() throws Exception {
		// Sets row 2, column 3 of the inflation table to 5, the salaries line, then saves and
		// shows the averages.
		String out = checkup("check step2_radio4", "click saveAndContinue", "type customTable 2 3 5", "click saveAndContinue", "show");
		assertTrue(out.contains("(FinanceReportInflationTable)"));
		assertTrue(out.contains("infYr2 QLabel: 5.50%"));
		assertEquals("5.00000", Console.value("SELECT d.INFLATION_VALUE FROM BUDGET_DETAILS d JOIN BUDGET b ON b.BUDGET_ID = d.BUDGET_ID"
				+ " JOIN TABLE_LOOKUP l ON l.LL_ID = b.LL_YEAR_ID WHERE l.LL_CODE = ? AND d.LL_BUDGET_TYPE_ID = 274", String.valueOf(year)));
		// Step 309 holds the average inflation, 5.5.
		assertEquals("5.50000", reportValue(309));
	}

	@Test
	public void job67ProjectionChecks() throws Exception {
		// Blank, non-numeric, negative and blank entries each get their own message, and the
		// report is not saved.
		String out = checkup("check step2_radio1", "click saveAndContinue", "type capResYr1 ", "type emergResYr3 abc",
				"type revFeeYr2 -5", "type termYr4 ", "click saveReport", "click Ok");
		assertTrue(out.contains("Capital Reserve for year 1 is required."));
		assertTrue(out.contains("Emergency Reserve for year 3 should be a valid positive number"));
		assertTrue(out.contains("Revenue from Fees for year 2 should be a valid positive number"));
		assertTrue(out.contains("Loan Term for year 4 is required."));
		assertFalse(out.contains("The report has been saved successfully."));
		// The refused save leaves BUDGET_REPORT_GENERATED empty.
		assertEquals("0", Console.value("SELECT COUNT(*) FROM BUDGET_REPORT_GENERATED"));
	}

	/** The ratios follow the edited grid before it is saved: 300000 / 108000 in the second year. */
	@Test
	public void job67SaveProjection() throws Exception {
		// 1000 is typed as the capital reserve in year 1 and 300000 as fees in year 2. 300000 /
		// 108000 = 2.777…, shown as 2.78.
		String out = checkup("click saveAndContinue", "type capResYr1 1000", "type revFeeYr2 300000", "show", "click saveReport",
				"click Ok");
		assertTrue(out.contains("totAnnCostYr1 QLabel: 156000"));
		assertTrue(out.contains("operatingRatioYr2 QLabel: 2.78"));
		assertTrue(out.contains("[message] The report has been saved successfully."));
		// Grid year 1 is saved under year and grid year 2 under year + 1.
		assertEquals("1000.00000", generated("CONT_SAVINGS", year));
		assertEquals("300000.00000", generated("REV_FEES", year + 1));
		// kept figures come back instead of the grown ones (210000)
		out = Console.run("click previous", "check retainPreData", "click saveAndContinue", "show", "click previous",
				"uncheck retainPreData");
		assertTrue(out.contains("revFeeYr2 QLineEdit: 300000"));
	}

	@Test
	public void job68GenerateReport() throws Exception {
		// The old report is deleted so that the file read below must have been written by this
		// run.
		new File("output/reports/FinancialCheckupReport.rtf").delete();
		String out = checkup("click saveAndContinue", "type revFeeYr2 250000", "click generateReport", "show", "click btnClose");
		assertTrue(out.contains("(FinanceReportPopup)"));
		assertTrue(out.contains("row 0: FinancialCheckupReport.rtf"));
		// Generating the report also saves the edited grid, so year 2's fees are now 250000.
		assertEquals("250000.00000", generated("REV_FEES", year + 1));
		String text = rtf("FinancialCheckupReport.rtf");
		assertTrue(text.contains("Annual Operating Expenses $100,000 $108,000"));
		assertTrue(text.contains("Revenue from Fees $200,000 $250,000"));
		String raw = new String(Files.readAllBytes(new File("output/reports/FinancialCheckupReport.rtf").toPath()), StandardCharsets.ISO_8859_1);
		for (String chart : new String[] {"checkupProjection1", "finances1", "financesPercDiff1"}) {
			// Each chart picture is embedded as "\binN " with N the byte length of its PNG. A
			// matching length shows the image files written for this report are inside it.
			assertTrue(chart, raw.contains("\\bin" + new File("output/images/" + chart + ".png").length() + " "));
		}
	}

	@Test
	public void job69ProjectionChart() {
		checkup("click saveAndContinue", "click lblExpandFinancialProjection");
		FinancialProjectionChart chart = null;
		// Of the visible FinancialProjectionChart frames the last one found is kept.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof FinancialProjectionChart && f.isVisible()) {
				chart = (FinancialProjectionChart) f;
			}
		}
		assertNotNull(chart);
		XYDataset lines = ((ChartPanel) chart.getContentPane()).getChart().getXYPlot().getDataset(0);
		// The frame is disposed before the check, so a failed assertion does not leave it open.
		chart.dispose();
		// the first year's revenue: fees and grants
		assertEquals(210000, lines.getYValue(0, 0), 1);
	}

	@Test
	public void job70ExpandedTables() {
		String out = checkup("click saveAndContinue", "click lblExpandRatio", "show", "close", "click lblExpandPrj", "show",
				"close");
		assertTrue(out.contains("(ExpandedRatioDialog)"));
		// Rows of the ratio dialog are printed with "\n" between cells. The first row gives the
		// year and its ratio 2.10.
		assertTrue(out.contains("YearOperateDebtSalesExpense\\n" + year + "\\n2.10\\n"));
		assertTrue(out.contains("(ExpandedPrjDialog)"));
		// Growth is 0% in the first year and the chosen 5% in the years after.
		assertTrue(out.contains("Growth0.00%5.00%5.00%"));
	}

	/** Electricity's budget 20000 becomes 30000 in My Finances; the report's expenses follow. */
	@Test
	public void job71ReturnFromFinancesAndCapitalImprovements() throws Exception {
		// opExpYr1 opens My Finances with a Save and Return button. Row 1, column 1 of the
		// expenses table is electricity's budget, so the first year's expenses become 100000 −
		// 20000 + 30000 = 110000.
		String out = checkup("click saveAndContinue", "click opExpYr1", "show", "type expensesTable 1 1 30000",
				"click save_returnHomeBtn", "show");
		assertTrue(out.contains("save_returnHomeBtn QPushButton: Save and Return"));
		assertTrue(out.contains("opExpYr1 QLabel: 110000"));
		assertEquals("30000.00000", Console.value("SELECT d.BUDGET_COST FROM BUDGET_DETAILS d JOIN BUDGET b ON b.BUDGET_ID = d.BUDGET_ID"
				+ " JOIN TABLE_LOOKUP l ON l.LL_ID = b.LL_YEAR_ID WHERE l.LL_CODE = ? AND d.LL_BUDGET_TYPE_ID = 276", String.valueOf(year)));
		// Sets column 7 of the first asset row to 1 February of year + 3, then Save and Return
		// goes back to FinancesReportDetail.
		out = Console.run("click capImpYr1", "show", "type customTable 0 7 02/01/" + (year + 3), "click savereturn", "show");
		assertTrue(out.contains("savereturn QPushButton: Save and Return"));
		assertTrue(out.contains("FinancesReportDetail FinancesReportDetail:"));
		// The date is stored in year-month-day form.
		assertEquals("1", Console.value("SELECT COUNT(*) FROM ASSET WHERE USER_REPLACEMENT_DT = ?", (year + 3) + "-02-01"));
	}
}
