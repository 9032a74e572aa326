/*
 * Builds a new database from the first-run set-up screens with a single wastewater utility and one
 * manager login, then checks a plan made for it. Console.run plays scripted UI commands in order
 * and returns the printed text, and Console.value runs SQL, filling a ? from its extra argument.
 * The single test checks three things: the screen text, the stored rows and the generated RTF
 * report. start must run before any test, and stop closes the session after the last one.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A plan for the one wastewater utility of a new database, set up with the set-up screens.
 */
public class PlanNewDbJobsTest {

	/**
	 * The test deletes this file before generating the report, so reading it afterwards shows that
	 * the report came from this run.
	 */
	private static final File REPORT = new File("output/reports/AssetManagementPlan.rtf");

	@BeforeClass
	public static void start() throws Exception {
		Console.start(false);
		// Each command acts on whatever screen the one before left open. The utility form is
		// saved, then the person form, O&M set-up is skipped, and the review pages are saved and
		// confirmed. Only then can the new user dana log in and load the utility. Dropping or
		// reordering a step leaves the later commands aimed at widgets that are not shown.
		Console.run("click btnGetStarted", "type projectName Lakeside Sewer District", "check wasteWater_rb",
				"type NpdesNum NP0012345", "type flow 1.5", "type avgCustBill 45", "type cwnsid 123456",
				"type numOfCustomers 800", "type address 1 Plant Road", "type city Lakeside", "choose state Ohio",
				"type zipCode 44001", "type county Lorain", "type phone 555-555-0200", "type email ops@lakeside.com",
				"click saveButton", "type firstName Dana", "type lastName Miller", "type email dana@lakeside.com",
				"choose role Manager", "check isSameAsFacility", "type phone 555-555-0201", "type userName dana",
				"type password secret1", "type confirmPassword secret1", "click saveButton", "check skipOMSetupCheckBox",
				"click continueButton", "click saveButton", "click saveButton", "click Ok", "type userName dana",
				"type password secret1", "click loginButton", "click btnLoadUtility");
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	/**
	 * A plan, its overview, water quality and report for a wastewater utility: its plan shows and
	 * stores only wastewater figures, edits the NPDES section instead of source water, and the
	 * report prints them.
	 */
	@Test
	public void wastewaterPlan() throws Exception {
		REPORT.delete();
		// Each "show" adds the current screen to the returned text. The first prints the utility
		// list, the second the overview page and the third the water quality page reached through
		// lblWQnEE and Yes.
		String out = Console.run("press cupssMenu 700 70", "click addNewPlanBtn", "show",
				"choose utilitylist Lakeside Sewer District", "type title Lakeside Plan", "type version 1",
				"click addNewPlanBtn", "click saveAndContinue", "click saveAndContinue", "show",
				"type wwResidentialNo 750", "type wwDischNo 2", "click saveAndContinue", "press lblWQnEE 10 10",
				"click Yes", "show", "type txtNatlPollt Permit renewed this year", "click saveAndGenerate",
				"click \"Save Current Version\"");
		assertTrue(out, out.contains("utilitylist QListWidget: 1 rows"));
		// The AMP_ID found here is passed as the ? of each query below.
		String amp = Console.value("SELECT AMP_ID FROM AMP WHERE TITLE = 'Lakeside Plan' AND PROJECT_ID_SECONDARY IS NULL");
		assertEquals("26", Console.value("SELECT COUNT(*) FROM AMP_OUTLINE_USER WHERE AMP_ID = ?", amp));
		assertTrue(out, out.contains("grpboxWW QGroupBox: Wastewater"));
		// Finding no grpboxDW anywhere in the printed screens shows that the drinking-water group
		// is left out for a wastewater utility.
		assertFalse(out, out.contains("grpboxDW"));
		assertEquals("750", Console.value("SELECT RESIDENTIAL_NO FROM AMP_UTILITY_OVERVIEW WHERE AMP_ID = ?", amp));
		assertTrue(out, out.contains("txtSrcAsst QTextEdit: enabled=false"));
		// Outline section 20 is where the text typed into txtNatlPollt is stored.
		assertEquals("Permit renewed this year", Console.value(
				"SELECT AMP_OUTLINE_USER_TEXT FROM AMP_OUTLINE_USER WHERE AMP_ID = ? AND AMP_OUTLINE_ID = 20", amp));
		// ISO-8859-1 maps every byte to one char, so decoding cannot fail, and plain substring
		// checks on ASCII text work.
		String rtf = new String(Files.readAllBytes(REPORT.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(rtf.contains("Lakeside Sewer District Asset Management Plan"));
		assertTrue(rtf.contains("Permit renewed this year"));
		assertTrue(rtf.contains("Treated Effluent Discharge Points"));
		assertFalse(rtf.contains("Source Water Assessments and Protection"));
	}
}
