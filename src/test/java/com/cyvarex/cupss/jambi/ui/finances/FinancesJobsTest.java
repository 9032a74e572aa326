/*
 * Checks the My Finances budget jobs on the example database: entering, adding and removing lines,
 * copying and deleting years, the chart, the blank worksheet and the XML export, plus refusals of
 * bad input. Methods run in name order, and each job counts on the years and lines earlier jobs
 * saved: year + 1 from job56 is copied, charted and exported later. finances reopens the page for
 * every job. budget and detail read the saved rows back through Console.value.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.jfree.chart.ChartPanel;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.Year;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.w3c.dom.Document;

/**
 * The budget jobs of My Finances, its chart and worksheet, and the XML export, on the example
 * database. The methods run in name order: each job works on the years the earlier ones saved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FinancesJobsTest {
	/** The example budget's year (the current year); the jobs add the years after it. */
	private static int year;

	@BeforeClass
	public static void start() throws Exception {
		Console.start(true);
		Console.loginExample();
		// The year of the example budget; the jobs add the years after it.
		year = Integer.parseInt(Console.value("SELECT LL_CODE FROM TABLE_LOOKUP l JOIN BUDGET b ON b.LL_YEAR_ID = l.LL_ID"));
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	/** Opens My Finances afresh (by way of My Home), then types the commands. */
	private static String finances(String... commands) {
		// Passing through My Home first makes My Finances load afresh rather than keep a form left
		// by the job before.
		return Console.run(new String[] { "press cupssMenu 50 70", "press cupssMenu 450 70" }, commands);
	}

	private static String budget(String column, int y) throws Exception {
		return Console.value("SELECT " + column + " FROM BUDGET WHERE PROJECT_ID = 1 AND LL_YEAR_ID = ?", y);
	}

	private static String detail(String column, int y, long type) throws Exception {
		return Console.value("SELECT d." + column + " FROM BUDGET_DETAILS d JOIN BUDGET b ON b.BUDGET_ID = d.BUDGET_ID"
				+ " WHERE b.LL_YEAR_ID = ? AND d.LL_BUDGET_TYPE_ID = ?", y, type);
	}

	@Test
	public void job56_enterOrUpdateBudget() throws Exception {
		// Two saves. First the example year, with a Loans line of 20000. Then "choose
		// cmbBudgetYear 0" clears the chosen year so that cmbYear can start year + 1 with only
		// cash on hand.
		String out = finances("choose cmbBudgetYear " + year, "type editCashOnHand 175000", "type editInterestRate 3.25",
				"choose cmbBudgetType Loans", "type editBudgetedCost 20000", "click save_returnHomeBtn", "click Ok",
				"choose cmbBudgetYear 0", "choose cmbYear " + (year + 1), "type editCashOnHand 5000",
				"click save_returnHomeBtn", "click Ok", "show");
		assertTrue(out.contains("The data has been saved successfully."));
		assertEquals("175000.00000", budget("CASH_ON_HAND", year));
		assertEquals("3.25000", budget("INTEREST", year));
		assertEquals("20000.00000", detail("BUDGET_COST", year, 263));
		assertEquals("5000.00000", budget("CASH_ON_HAND", year + 1));
		// After saving, the year just saved stays chosen.
		assertTrue(out.contains("cmbBudgetYear QComboBox: " + (year + 1)));
	}

	@Test
	public void job57_addAndRemoveLines() throws Exception {
		// A Fuel expense of 9000 is added, then an Other revenue described as "Septic hauling
		// fees" with actual 7000. Row 1, column 1 of the expenses table is set to 50000, and
		// Grants, row 1 of the revenue table, is removed.
		String out = finances("choose cmbBudgetYear " + year,
				"choose cmbBudgetType Fuel", "type editBudgetedCost 9000", "click add_AnotherBtn",
				"choose cmbBudgetType Other", "type editOtherTypeOfCost Septic hauling fees",
				"choose cmbOtherBudgetType Other Revenue", "type editActualCost 7000", "click add_AnotherBtn",
				"type expensesTable 1 1 50000", "menu revenueTable 1", "click Remove Row", "click Yes", "show",
				"click save_returnHomeBtn", "click Ok");
		// example totals 543000 / 633500 / 618800, with Loans 20000 from the budget entered above and
		// Grants removed
		assertTrue(out.contains("LblExpenses_1 QLabel: 554000.00"));
		assertTrue(out.contains("LblRevenues_1 QLabel: 603500.00"));
		assertTrue(out.contains("LblRevenues_2 QLabel: 575800.00"));
		assertEquals("9000.00000", detail("BUDGET_COST", year, 278));
		assertEquals("50000.00000", detail("BUDGET_COST", year, 276));
		// The removed Grants line is gone from the example year, so no cost is found.
		assertEquals(null, detail("BUDGET_COST", year, 262));
		// The Other description is saved as a new lookup entry under parent 266, and the budget
		// line uses its id as its type.
		String other = Console.value("SELECT LL_ID FROM TABLE_LOOKUP WHERE LL_CODE = 'Septic hauling fees' AND PARENT_LL_ID = 266");
		assertEquals("7000.00000", detail("ACTUAL_COST", year, Long.parseLong(other)));
	}

	@Test
	public void job58_saveAndStartAnotherYear() throws Exception {
		String out = finances("choose cmbYear " + (year + 2), "type editCashOnHand 1000", "choose cmbBudgetType Grants",
				"type editBudgetedCost 100", "type editActualCost 80", "click save_addAnotherYearBtn", "show");
		assertEquals("1000.00000", budget("CASH_ON_HAND", year + 2));
		assertEquals("80.00000", detail("ACTUAL_COST", year + 2, 262));
		assertTrue(out.contains("cmbBudgetYear QComboBox: Select a year {Select a year|" + year + "|" + (year + 1) + "|" + (year + 2) + "}"));
		assertTrue(out.contains("revenueTable CustomTable: 0 rows"));
	}

	@Test
	public void job59_copyPreviousYear() throws Exception {
		// year + 3 is filled from year + 2, the year before it.
		String out = finances("choose cmbYear " + (year + 3), "click pastDataBtn", "click Ok", "show");
		assertTrue(out.contains("The data is inserted."));
		assertEquals("1000.00000", budget("CASH_ON_HAND", year + 3));
		// the previous year's actual cost becomes the budget
		assertEquals("80.00000", detail("BUDGET_COST", year + 3, 262));
		assertEquals("0.00000", detail("ACTUAL_COST", year + 3, 262));
		assertTrue(out.contains("cmbBudgetYear QComboBox: " + (year + 3)));
	}

	@Test
	public void job60_deleteYear() throws Exception {
		String out = finances("choose cmbBudgetYear " + (year + 3), "click deleteYearBtn", "click Yes", "click Ok");
		assertTrue(out.contains("Are you sure you want to delete the year " + (year + 3) + " and all the related data?"));
		assertTrue(out.contains("The year and related data have been successfully deleted."));
		assertEquals(null, budget("BUDGET_ID", year + 3));
		// Deleting the year also leaves no budget lines without a budget.
		assertEquals("0", Console.value("SELECT COUNT(*) FROM BUDGET_DETAILS WHERE BUDGET_ID NOT IN (SELECT BUDGET_ID FROM BUDGET)"));
	}

	@Test
	public void job61_financesChart() {
		// Pressing the graph image opens the chart in a frame of its own.
		finances("press imageGraphMapLabel 5 5");
		FinancesChart chart = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof FinancesChart && f.isVisible()) {
				chart = (FinancesChart) f;
			}
		}
		assertNotNull(chart);
		try {
			TimeSeriesCollection data = (TimeSeriesCollection) ((ChartPanel) chart.getContentPane()).getChart().getXYPlot().getDataset();
			// The chart shows millions: 554000 becomes 0.554, 575800 becomes 0.5758, and year +
			// 2's actual grants of 80 become 0.00008.
			assertEquals(0.554, data.getSeries("Budgeted Expenses").getValue(new Year(year)).doubleValue(), 1e-9);
			assertEquals(0.5758, data.getSeries("Actual Revenue").getValue(new Year(year)).doubleValue(), 1e-9);
			assertEquals(0.00008, data.getSeries("Actual Revenue").getValue(new Year(year + 2)).doubleValue(), 1e-9);
		} finally {
			// Disposed in finally, so the frame closes even when an assertion fails.
			chart.dispose();
		}
	}

	@Test
	public void job62_blankWorksheet() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.err is captured while the link runs, so that any "doesn't exist" message about
		// the file can be checked, and restored in finally.
		System.setErr(new PrintStream(buf, true));
		try {
			finances("click printWorksheetLink");
		} finally {
			System.setErr(err);
		}
		// Xvfb has no program to show the file: the link opens the shipped template
		assertFalse(buf.toString(), buf.toString().contains("doesn't exist"));
		File sheet = new File("output/templates/BlankFinancesWorksheet.rtf");
		// The template copied to output/templates must be an RTF file.
		assertTrue(new String(Files.readAllBytes(sheet.toPath())).startsWith("{\\rtf"));
	}

	@Test
	public void job63_exportXml() throws Exception {
		File zip = File.createTempFile("export", ".zip");
		File noOm = File.createTempFile("noOm", ".zip");
		try {
			// Each btnExport is followed by the file path typed into the save prompt. The first
			// export is year with O&M for year; the second is year + 1 without O&M.
			finances("click exportDataLnk", "choose financialYearLst " + year, "check omExportChk",
					"choose omYearLst " + year, "click btnExport", zip.getPath(),
					"uncheck omExportChk", "choose financialYearLst " + (year + 1), "click btnExport", noOm.getPath());
			XPath x = XPathFactory.newInstance().newXPath();
			Document doc = xml(zip);
			assertEquals("Riverton Supply", x.evaluate("/cupss/suppliers/supplier/@name", doc));
			assertEquals("Valley Pump Works", x.evaluate("/cupss/manufacturers/manufacturer/@name", doc));
			assertEquals(Console.value("SELECT COUNT(*) FROM ASSET"), x.evaluate("count(//project/assets/asset)", doc));
			assertFalse(x.evaluate("//asset[@id='4']/assetCIP/@replacementDate", doc).isEmpty());
			assertEquals(String.valueOf(year), x.evaluate("//project/om/tasks/@year", doc));
			// Fuel's 9000 from job57_addAndRemoveLines is written with two decimals.
			assertEquals("9000.00", x.evaluate("//finance[@year='" + year + "']/budget/budgetDetail[@type='Fuel']/@budgetedCost", doc));
			// Without a year filter XPath returns the first match, the example year's 175000 from
			// job56_enterOrUpdateBudget.
			assertEquals("175000.00", x.evaluate("//finance/budget/@cashOnHand", doc));

			doc = xml(noOm);
			// With omExportChk unchecked the export has no om element.
			assertEquals("0", x.evaluate("count(//om)", doc));
			assertEquals("5000.00", x.evaluate("//finance[@year='" + (year + 1) + "']/budget/@cashOnHand", doc));
		} finally {
			// Both temporary zips are deleted even when a check fails.
			zip.delete();
			noOm.delete();
		}
	}

	private static Document xml(File zip) throws Exception {
		try (ZipFile z = new ZipFile(zip)) {
			// Only the cupss.xml entry is parsed. Parsing ends before the zip closes.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(z.getInputStream(z.getEntry("cupss.xml")));
		}
	}

	@Test
	public void rules_budgetValidation() throws Exception {
		// No earlier job saves year + 4, so a missing budget at the end shows that no refused
		// attempt saved anything.
		int y = year + 4;
		// Each "click Ok" closes one refusal: no year and no cash, non-numeric values, "$1,000",
		// no type, the --Revenue-- heading, Grants twice, Fuel twice, Salaries with no amount,
		// Other with no description and a duplicate description.
		String out = finances("click save_returnHomeBtn", "click Ok",
				"choose cmbYear " + y, "type editCashOnHand 12abc", "type editInterestRate x", "click save_returnHomeBtn", "click Ok",
				"type editCashOnHand 100", "type editInterestRate 1", "choose cmbBudgetType Grants", "type editBudgetedCost $1,000",
				"click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType 0", "type editBudgetedCost 5", "click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType --Revenue--", "type editBudgetedCost 5", "click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType Grants", "type editBudgetedCost 5", "click add_AnotherBtn",
				"choose cmbBudgetType Grants", "type editBudgetedCost 6", "click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType Fuel", "type editActualCost 1", "click add_AnotherBtn",
				"choose cmbBudgetType Salaries and Wages", "click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType Fuel", "type editActualCost 2", "click add_AnotherBtn", "click Ok",
				"choose cmbBudgetType Other", "type editBudgetedCost 5", "click add_AnotherBtn", "click Ok",
				"type editOtherTypeOfCost grants", "choose cmbOtherBudgetType Revenue", "click add_AnotherBtn", "click Ok");
		String[] messages = {
				"Please select a year.\\nCash-On-Hand is required.",
				"Cash-On-Hand should be numeric.\\nInterest rate should be numeric.",
				"Budget Cost should be numeric. Please do not include any symbol, such as comma or dollar sign.",
				"Type of Cost is required.",
				"The type of cost is required.",
				"This type of cost has already been entered. Please edit the amount in the table or select 'Other' to create a new revenue category.",
				"This type of cost has already been selected. Please edit the amount in the table or select 'Other' to create a new expense category.",
				"The description of other type is required.\\nThe type of cost for other is required.",
				"This type of cost has already been entered. Please edit the existing amount in the table or use a different description",
				"Budget Cost or Actual Cost is required." };
		for (String m : messages) {
			assertTrue(m, out.contains(m));
		}
		assertEquals(null, budget("BUDGET_ID", y));
	}

	@Test
	public void rules_yearButtonsNeedAYear() throws Exception {
		// The count is taken first; none of the refused or declined actions may change it.
		String budgets = Console.value("SELECT COUNT(*) FROM BUDGET");
		// Copy with no year, copy into year 1 with no year before it, delete with no year, then
		// delete year + 1 answered No.
		String out = finances("click pastDataBtn", "click Ok",
				"choose cmbYear 1", "click pastDataBtn", "click Ok",
				"choose cmbYear " + (year + 5), "choose cmbYear 0", "click deleteYearBtn", "click Ok",
				"choose cmbBudgetYear " + (year + 1), "click deleteYearBtn", "click No");
		// Three pieces: "Please select a year" appears exactly twice, once for the copy and once
		// for the delete.
		assertEquals(3, out.split("Please select a year", -1).length);
		assertTrue(out.contains("No data from previous year."));
		assertEquals(budgets, Console.value("SELECT COUNT(*) FROM BUDGET"));
		// The delete answered No leaves year + 1 with its 5000 from job56_enterOrUpdateBudget.
		assertEquals("5000.00000", budget("CASH_ON_HAND", year + 1));
	}
}
