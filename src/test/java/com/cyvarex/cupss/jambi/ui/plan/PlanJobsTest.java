/*
 * Drives the asset management plan screens with Console scripts and checks the printed widget
 * dump, the plan's tables and the RTF report. Setup adds a wastewater utility and keeps both
 * utilities' ids in dw and ww. t02 creates a plan that joins them and stores its id in plan, which
 * the later methods read. Section methods pass through saveAndGenerate, which deletes the report,
 * adds the save clicks and requires a new file, and through assertPrinted, which compares each
 * outline's stored text and the report with text(). Because text() depends only on the outline id,
 * any later method can check a section again without keeping what was typed.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.dao.BaseDAO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The asset management plan on the example database, to which a wastewater utility is added from
 * Switch Utility. The methods run in name order: the second begins a plan for both utilities, the
 * following ones fill and save its sections, each checking that the report prints what was saved,
 * then it is copied into a new version, and that copy is deleted.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlanJobsTest {

	/**
	 * Deleted before each generation, so its existence afterward proves that run wrote it.
	 */
	private static final File REPORT = new File("output/reports/AssetManagementPlan.rtf");
	/**
	 * Used with a version to find the plan on My Plan and in the AMP table.
	 */
	private static final String TITLE = "Riverton Plan";
	/**
	 * Takes the plan id first and the outline id second.
	 */
	private static final String SQL_TEXT =
			"SELECT AMP_OUTLINE_USER_TEXT FROM AMP_OUTLINE_USER WHERE AMP_ID = ? AND AMP_OUTLINE_ID = ?";
	/** The drinking water utility of the example database and the wastewater utility added. */
	private static String dw;
	/**
	 * Setup asserts that this id was found, since every later plan check needs the wastewater
	 * utility.
	 */
	private static String ww;
	/** The plan the second method begins. */
	private static String plan;

	@BeforeClass
	public static void start() throws Exception {
		// One program for all methods, logged in to the example database.
		Console.start(true);
		Console.loginExample();
		// Adds the wastewater utility with its NPDES number and skips its O&M setup, then loads
		// the example drinking water utility again, so later screens start from that utility.
		Console.run("press cupssMenu 540 10", "click btnAddUtility", "type projectName Riverton Sewer",
				"check wasteWater_rb", "type NpdesNum NP0099", "type flow 2.5", "type avgCustBill 40", "type cwnsid 777",
				"type numOfCustomers 900", "type address 2 River Road", "type city Riverton", "choose state Ohio",
				"type zipCode 44002", "type county Lorain", "type phone 555-555-0300", "type email sewer@riverton.com",
				"click saveButton", "check skipOMSetupCheckBox", "click continueButton", "click saveButton",
				"click saveButton", "click Ok", "choose cmbSelectUtility Riverton Water System", "click btnLoadUtility",
				"click btnClose");
		// Kept as the text that Console.value returns, so it compares directly with later query
		// results.
		dw = Console.value("SELECT PROJECT_ID FROM PROJECT WHERE PROJECT_NAME = 'Riverton Water System'");
		ww = Console.value("SELECT PROJECT_ID FROM PROJECT WHERE PROJECT_NAME = 'Riverton Sewer'");
		// Every later method depends on the wastewater utility having been saved.
		assertTrue(ww != null);
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	/** Opens a plan from My Plan with the table's "Edit Row"; returns what was printed. */
	private static String open(String title, String version) {
		// Opening My Plan and showing it prints the table of plans.
		String home = Console.run("press cupssMenu 700 70", "show");
		// Matches a row line whose title and version columns come one after the other, and
		// captures the row index: "row 3: ... | Riverton Plan | 1.0 |" yields 3. The title and
		// version go into the pattern unchanged.
		Matcher m = Pattern.compile("row (\\d+): [^\\n]*\\| " + title + " \\| " + version + " \\|").matcher(home);
		// The whole dump becomes the failure message.
		assertTrue(home, m.find());
		// "Edit Row" from the row's menu opens the plan, and the show prints its first screen.
		return Console.run("menu customTable " + m.group(1), "click Edit Row", "show");
	}

	private static String ampId(String title, String version) throws Exception {
		// Looks up a plan's id by title and version; t15 and t16 use it for the copy.
		return Console.value("SELECT AMP_ID FROM AMP WHERE TITLE = ? AND VERSION = ?", title, version);
	}

	private static void update(String sql) throws Exception {
		// A plain Statement, because callers pass complete SQL with literal values.
		try (Connection conn = BaseDAO.getConnection(); Statement st = conn.createStatement()) {
			st.executeUpdate(sql);
		}
	}

	/** The text typed into the field of a section's outline. */
	private static String text(int outlineId) {
		// text(14) is "Text typed for plan section 14 here"; the closing word keeps section 1's
		// text from being found inside section 14's.
		return "Text typed for plan section " + outlineId + " here";
	}

	private static String type(String field, int outlineId) {
		// For example "type txtSection1 Text typed for plan section 14 here".
		return "type " + field + " " + text(outlineId);
	}

	private static String report() throws Exception {
		// ISO-8859-1 maps each byte to one char, so the RTF can be searched as text.
		return new String(Files.readAllBytes(REPORT.toPath()), StandardCharsets.ISO_8859_1);
	}

	/**
	 * Runs the commands, then "Save and Generate Plan" and "Save Current Version"; returns what was
	 * printed, after checking that a new report was written.
	 */
	private static String saveAndGenerate(String... commands) {
		// Deleted first, so a report left by an earlier method cannot pass the existence check.
		REPORT.delete();
		List<String> all = new ArrayList<>(Arrays.asList(commands));
		all.add("click saveAndGenerate");
		// After generating the report, saving the current version is chosen; its label contains
		// spaces and is given in quotes.
		all.add("click \"Save Current Version\"");
		String out = Console.run(all.toArray(new String[0]));
		// The printed output becomes the failure message.
		assertTrue(out, REPORT.exists());
		return out;
	}

	/** Each outline holds the text typed for it, and the report prints it. */
	private static void assertPrinted(int... outlineIds) throws Exception {
		// The report is read once for all the ids.
		String rtf = report();
		for (int id : outlineIds) {
			// The stored text must equal exactly what was typed.
			assertEquals(text(id), Console.value(SQL_TEXT, plan, id));
			assertTrue("section " + id, rtf.contains(text(id)));
		}
	}

	/** Opening a plan fills its empty sections from the templates. */
	@Test
	public void t01_openPlan() throws Exception {
		// In plan 1 of the example database, outline 15 is emptied and outline 1 is given its own
		// text, so the open below must fill only the empty one.
		update("UPDATE AMP_OUTLINE_USER SET AMP_OUTLINE_USER_TEXT = '' WHERE AMP_ID = 1 AND AMP_OUTLINE_ID = 15");
		update("UPDATE AMP_OUTLINE_USER SET AMP_OUTLINE_USER_TEXT = 'Kept' WHERE AMP_ID = 1 AND AMP_OUTLINE_ID = 1");
		String out = open("Riverton Water System Asset Management Plan", "1.0");
		assertTrue(out, out.contains("groupBox QGroupBox: Riverton Water System - Executive Summary"));
		// The emptied outline now holds the template text.
		String filled = Console.value(SQL_TEXT, 1, 15);
		assertTrue(filled, filled.startsWith("To support the above Level of Service goals"));
		// Outline 15 is the field txtSection2 of the executive summary, the same field t03 types
		// into.
		assertTrue(out.contains("txtSection2 QTextEdit: To support the above Level of Service goals"));
		// A section that already has text is left as it was.
		assertEquals("Kept", Console.value(SQL_TEXT, 1, 1));
	}

	/** A plan for the drinking water and the wastewater utility, its sections from the templates. */
	@Test
	public void t02_beginPlan() throws Exception {
		// The utilities are listed with the wastewater utility first.
		String out = Console.run("press cupssMenu 700 70", "click addNewPlanBtn",
				"choose utilitylist Riverton Sewer | Riverton Water System", "type title " + TITLE, "type version 1.0",
				"type notes Both utilities", "click addNewPlanBtn", "show");
		// Kept for every later method.
		plan = ampId(TITLE, "1.0");
		assertTrue(out, out.contains("groupBox QGroupBox: Riverton Water System, Riverton Sewer - Executive Summary"));
		// the drinking water utility comes first, whatever the order chosen
		assertEquals(dw, Console.value("SELECT PROJECT_ID FROM AMP WHERE AMP_ID = ?", plan));
		// The wastewater utility becomes the secondary one.
		assertEquals(ww, Console.value("SELECT PROJECT_ID_SECONDARY FROM AMP WHERE AMP_ID = ?", plan));
		assertEquals("Both utilities", Console.value("SELECT NOTES FROM AMP WHERE AMP_ID = ?", plan));
		// Twenty-six outline rows are created when the plan begins, before any section is opened.
		assertEquals("26", Console.value("SELECT COUNT(*) FROM AMP_OUTLINE_USER WHERE AMP_ID = ?", plan));
		// No stored text still contains "{#", and outline 20 below holds the NPDES number typed in
		// setup, taken from the utility's data.
		assertEquals("0", Console.value(
				"SELECT COUNT(*) FROM AMP_OUTLINE_USER WHERE AMP_ID = ? AND AMP_OUTLINE_USER_TEXT LIKE '%{#%'", plan));
		assertTrue(Console.value(SQL_TEXT, plan, 20).startsWith("The NPDES permit number for this utility is NP0099."));
	}

	/** The executive summary. */
	@Test
	public void t03_executiveSummary() throws Exception {
		// Outlines 14 and 15 are the two fields of the executive summary.
		saveAndGenerate(type("txtSection1", 14), type("txtSection2", 15));
		assertPrinted(14, 15);
	}

	/** The introduction, mission statement and team. */
	@Test
	public void t04_introduction() throws Exception {
		// Pressing a navigator label asks whether to leave without saving; Yes moves to the
		// introduction, and the show prints its figures.
		String out = saveAndGenerate("press lblIntro 10 10", "click Yes", "show", type("txtIntro", 1),
				type("txtMissionStmt", 4), type("txtAssetMgmt", 3));
		// The introduction holds a second organization chart, captioned with the wastewater
		// utility's name.
		assertTrue(out, out.contains("orgTitle2 QLabel: Figure 1-2. Riverton Sewer Organization Chart"));
		assertPrinted(1, 4, 3);
		// The report also has a team table for the wastewater utility.
		assertTrue(report().contains("Table 1-2. Riverton Sewer Asset Management Team"));
	}

	/** The utility overview, its figures for each utility, age profiles and schematics. */
	@Test
	public void t05_utilityOverview() throws Exception {
		// Fields prefixed dw belong to the drinking water utility, and fields prefixed ww to the
		// wastewater one.
		String out = saveAndGenerate("press lbUtilOv 10 10", "click Yes", "show", type("txtSection1", 2),
				type("txtUtilGrowth", 6), "type dwResidentialNo 1200", "type dwCommercialNo 40", "type dwHowSourced Two wells",
				"type wwPlantNo 1", "type wwTreatmentType Activated sludge");
		// The age chart and the schematic are shown as pixmaps of these sizes.
		assertTrue(out, out.contains("ageChart2 QLabel: [pixmap 500x250]"));
		assertTrue(out, out.contains("schematicChart2 QLabel: [pixmap 620x363]"));
		// A schematic image is written for each utility id.
		assertTrue(new File("output/images/schematicageProfile" + ww + ".png").length() > 0);
		assertPrinted(2, 6);
		// A template that takes a column name; the rows are kept per plan and per utility.
		String sql = "SELECT %s FROM AMP_UTILITY_OVERVIEW WHERE AMP_ID = ? AND PROJECT_ID = ?";
		assertEquals("1200", Console.value(String.format(sql, "RESIDENTIAL_NO"), plan, dw));
		assertEquals("Activated sludge", Console.value(String.format(sql, "TREATMENT_TYPE"), plan, ww));
		// what was typed for one utility is not stored for the other
		assertNull(Console.value(String.format(sql, "COMMERCIAL_NO"), plan, ww));
		String rtf = report();
		assertTrue(rtf.contains("Two wells") && rtf.contains("Activated sludge"));
		assertTrue(rtf.contains("Figure 2-2. Riverton Sewer Age Profile"));
		// The report embeds a picture the size of the schematic, 620 by 363.
		assertTrue(rtf.contains("\\picw620\\pich363"));
	}

	/** Levels of service goals added, edited and removed. */
	@Test
	public void t06_levelsOfService() throws Exception {
		// Three goals are added; row 1 is edited in place, and row 2, the third goal, is removed
		// after its confirmation.
		saveAndGenerate("press lblLOS 10 10", "click Yes", type("txtLOS", 5),
				"choose cmbServiceArea Health, Safety and Security", "type txtGoal Safe water every day",
				"type txtPerfTarget Zero boil notices", "choose cmbAchieved Number per year", "click addLosButton",
				"choose cmbServiceArea Service Quality and Cost", "type txtGoal Quick repairs",
				"type txtPerfTarget Breaks fixed in 8 hours", "choose cmbAchieved Hours", "click addLosButton",
				"menu customTable 1", "click Edit Row", "type txtGoal Quick repairs of mains", "click addLosButton",
				"choose cmbServiceArea Asset Preservation and Condition", "type txtGoal Goal to drop",
				"type txtPerfTarget Dropped", "choose cmbAchieved Percent", "click addLosButton", "menu customTable 2",
				"click Remove Row", "click Yes");
		assertPrinted(5);
		// GROUP_CONCAT sorts by LOS, so the expected order is alphabetical rather than the order
		// of entry.
		String sql = "SELECT GROUP_CONCAT(LOS ORDER BY LOS SEPARATOR '|') FROM AMP_LOS WHERE AMP_ID = ?";
		// Two goals remain, the edited one under its new text.
		assertEquals("Quick repairs of mains|Safe water every day", Console.value(sql, plan));
		assertTrue(report().contains("Breaks fixed in 8 hours"));
		// a stored goal edited and another removed
		Console.run("press cupssMenu 700 70");
		open(TITLE, "1.0");
		// After reopening, row 0 is the first goal added: its target is changed, the other goal is
		// removed, and the section is saved with saveAndContinue.
		Console.run("press lblLOS 10 10", "click Yes", "menu customTable 0", "click Edit Row",
				"type txtPerfTarget No boil water notices", "click addLosButton", "menu customTable 1", "click Remove Row",
				"click Yes", "click saveAndContinue");
		// One goal remains.
		assertEquals("Safe water every day", Console.value(sql, plan));
		// Only one row is left, so the single value is that goal's target.
		assertEquals("No boil water notices", Console.value("SELECT PERFORMANCE_TARGET FROM AMP_LOS WHERE AMP_ID = ?", plan));
	}

	/** Critical assets, with each utility's critical asset table. */
	@Test
	public void t07_criticalAssets() throws Exception {
		// The show lists the critical assets of the example database.
		String out = saveAndGenerate("press lblCrticalAsset 10 10", "click Yes", "show", type("txtAsset", 7));
		assertTrue(out, out.contains("Booster Pump"));
		assertPrinted(7);
		// A critical asset table is also printed for the wastewater utility.
		assertTrue(report().contains("Table 4-2. Riverton Sewer Critical Asset Inventory"));
	}

	/** The O&M strategy with the maintenance tables. */
	@Test
	public void t08_operationAndMaintenance() throws Exception {
		// Outlines 8, 9, 16 and 17 are the four fields of the strategy; the page shown lists the
		// example daily task.
		String out = saveAndGenerate("press lblOM 10 10", "click Yes", "show", type("txtOM", 8), type("txtPreventive", 9),
				type("txtReactive", 16), type("txtDeferred", 17));
		assertTrue(out, out.contains("Check chlorine residual"));
		assertPrinted(8, 9, 16, 17);
		assertTrue(report().contains("Table 5-2. Riverton Sewer Preventive Maintenance Schedule"));
	}

	/** Water quality and energy efficiency. */
	@Test
	public void t09_waterQuality() throws Exception {
		// Outlines 18 to 24 without 20, which t02 filled with the NPDES number.
		saveAndGenerate("press lblWQnEE 10 10", "click Yes", type("txtIntro", 18), type("txtSrcAsst", 19),
				type("txtTMDLs", 21), type("txtTMDLs_2", 22), type("txtWaterEngy", 23), type("txtBMPs", 24));
		assertPrinted(18, 19, 21, 22, 23, 24);
	}

	/** The capital improvement plan with its projects. */
	@Test
	public void t10_capitalImprovementPlan() throws Exception {
		// The page lists the example data's Well No. 1.
		String out = saveAndGenerate("press lblCIP 10 10", "click Yes", "show", type("txtCIP", 10));
		assertTrue(out, out.contains("Well No. 1"));
		assertPrinted(10);
		// The report's project table names the drinking water utility.
		assertTrue(report().contains("Table 7-1. Riverton Water System Capital Improvement Projects"));
	}

	/** The finance section with each utility's total expenditure. */
	@Test
	public void t11_finance() throws Exception {
		// The three finance outlines.
		String out = saveAndGenerate("press lblFinance 10 10", "click Yes", "show", type("txtSection1", 11),
				type("txtSection2", 25), type("txtSection3", 26));
		// The table on screen names only the drinking water utility, while the report's table
		// names both.
		assertTrue(out, out.contains("tblFinances QTextEdit: Table 8-1. Riverton Water System Total Expenditure Summary"));
		assertPrinted(11, 25, 26);
		assertTrue(report().contains("Table 8-1. Riverton Water System & Riverton Sewer Total Expenditure Summary"));
	}

	/** Action items added, edited and removed, and the next update scheduled as an O&M task. */
	@Test
	public void t12_actionPlan() throws Exception {
		// the first action keeps the priority the form starts with
		String out = Console.run("press lblFinalPlan 10 10", "click Yes", type("txtIntro", 12), "choose cmbUrgency High",
				"choose cmbService WW", "type txtIssue Replace lift station pump",
				"type txtCorrActionPlan Budget in next CIP", "choose cmbPerfTarget No boil water notices",
				"type txtTargetDate 2027", "choose cmbStatus NS - Not Started", "type txtComplDate 06/30/2027",
				"click btnAddActionPlan", "type spinBox 2", "choose cmbUrgency Low", "type txtIssue Paint the tank",
				"type txtTargetDate 2028", "choose cmbStatus OH - On Hold", "click btnAddActionPlan", "type spinBox 3",
				"choose cmbUrgency Medium", "type txtIssue Action to drop", "type txtTargetDate 2029",
				"choose cmbStatus IP - In Progress", "click btnAddActionPlan", "menu customTable 1", "click Edit Row",
				"type txtIssue Paint the storage tank", "click btnAddActionPlan", "menu customTable 2", "click Remove Row",
				"click Yes", "type dtSchedule 03/15/2030", "click saveAndContinue", "show");
		// Save and Continue on the last section returns to the plan home.
		assertTrue(out, out.contains("CupssPlanHome CupssPlanHome:"));
		// Ordered by priority: the first action kept priority 1, the second took 2 from spinBox,
		// and the third, priority 3, was removed.
		assertEquals("Replace lift station pump|Paint the storage tank", Console.value(
				"SELECT GROUP_CONCAT(ACTION_ITEM ORDER BY PRIORITY SEPARATOR '|') FROM AMP_ACTION WHERE AMP_ID = ?", plan));
		// The completion date typed as MM/dd/yyyy is stored as a date.
		assertEquals("2027-06-30", Console.value(
				"SELECT DATE(FINAL_COMPLETION_DT) FROM AMP_ACTION WHERE AMP_ID = ? AND PRIORITY = 1", plan));
		assertEquals(text(12), Console.value(SQL_TEXT, plan, 12));
		// The review text of outline 13 ends with the scheduled update date.
		assertTrue(Console.value(SQL_TEXT, plan, 13).endsWith("changes on 03/15/2030."));
		assertEquals("2030-03-15", Console.value("SELECT SCHEDULE_UPDATE FROM AMP WHERE AMP_ID = ?", plan));
		// The reminder is an O&M task on the scheduled date.
		String reminders = "SELECT GROUP_CONCAT(PROJECT_ID ORDER BY PROJECT_ID) FROM TASK "
				+ "WHERE TASK_NAME = 'Update My CUPSS plan' AND START_DT = '2030-03-15'";
		// One reminder per utility, listed in id order with dw first.
		assertEquals(dw + "," + ww, Console.value(reminders));
		// saving again keeps one reminder per utility
		open(TITLE, "1.0");
		// Saving the section again must not add another reminder.
		Console.run("press lblFinalPlan 10 10", "click Yes", "click saveAndContinue");
		assertEquals(dw + "," + ww, Console.value(reminders));
		// the report prints the action items and the review text
		open(TITLE, "1.0");
		// With only the navigation commands, the report is written from what is stored.
		saveAndGenerate("press lblFinalPlan 10 10", "click Yes");
		String rtf = report();
		assertTrue(rtf.contains(text(12)) && rtf.contains("changes on 03/15/2030."));
		assertTrue(rtf.contains("Paint the storage tank"));
	}

	/** The navigator tabs and Previous warn that nothing is saved; Save and Continue goes on. */
	@Test
	public void t13_movingBetweenSections() throws Exception {
		// Reopens the plan on its first screen, the executive summary.
		open(TITLE, "1.0");
		// Leaving with unsaved text asks for confirmation; No keeps the page and the text.
		String out = Console.run("type txtSection1 Not saved", "press lblCIP 10 10", "click No", "show");
		// The message's line break is printed as a backslash followed by n.
		assertTrue(out, out.contains("Your information will not be saved. \\nAre you sure you want to continue ?"));
		assertTrue(out, out.contains("txtSection1 QTextEdit: Not saved"));
		// Yes leaves for the CIP section.
		out = Console.run("press lblCIP 10 10", "click Yes", "show");
		assertTrue(out, out.contains("CIP CIP:"));
		// The executive summary keeps the text from t03, and "Not saved" is dropped.
		assertEquals(text(14), Console.value(SQL_TEXT, plan, 14));
		// Previous on CIP asks again and goes back one section; the two saves then move forward
		// through CIP to Finance.
		out = Console.run("click previous", "click Yes", "click saveAndContinue", "click saveAndContinue", "show");
		assertTrue(out, out.contains("groupBox QGroupBox: Riverton Water System, Riverton Sewer - Finance"));
		// Save and Continue on Finance reaches the action plan, and Previous returns to Finance.
		out = Console.run("click saveAndContinue", "click previous", "click Yes", "show");
		assertTrue(out, out.contains("groupBox QGroupBox: Riverton Water System, Riverton Sewer - Finance"));
	}

	/** The report of the plan embeds its charts, schematics and tables. */
	@Test
	public void t14_report() throws Exception {
		open(TITLE, "1.0");
		// With no commands, the report is generated from the stored plan.
		saveAndGenerate();
		String rtf = report();
		assertTrue(rtf.contains("Riverton Water System & Riverton Sewer Asset Management Plan"));
		// two age profiles and two financial projections, two schematics
		assertEquals(4, rtf.split("\\\\picw500\\\\pich250", -1).length - 1);
		// Two pictures of 620 by 363, one schematic for each utility.
		assertEquals(2, rtf.split("\\\\picw620\\\\pich363", -1).length - 1);
		for (String table : new String[] { "Table E-1. Levels of Service", "Table 2-2. Riverton Sewer Utility Overview",
				"Table 3-1. Level of Service Goals", "Table 9-1 Action Plan Table", "Appendix C. Financial History" }) {
			assertTrue(table, rtf.contains(table));
		}
		// The report carries today's date in MM/dd/yyyy.
		assertTrue(rtf.contains(new SimpleDateFormat("MM/dd/yyyy").format(new Date())));
	}

	/** A copy of the plan as a new version, with the section being edited. */
	@Test
	public void t15_newVersion() throws Exception {
		open(TITLE, "1.0");
		// Deleted so the final check proves this generation wrote the report.
		REPORT.delete();
		// The LOS text is typed but not saved to version 1.0; the copy form then gets a version
		// and notes, and saving it creates the copy.
		String out = Console.run("press lblLOS 10 10", "click Yes", "type txtLOS Goals of the second version",
				"click saveAndGenerate", "click \"Copy and Create a New Plan\"", "show", "type version 2.0",
				"type notes Second version", "click saveAndContinue", "show");
		// The copy form starts with the plan's title.
		assertTrue(out, out.contains("title QLineEdit: " + TITLE));
		// The home table lists the new version with its notes.
		assertTrue(out, out.contains("| " + TITLE + " | 2.0 | Second version |"));
		String copy = ampId(TITLE, "2.0");
		// The copy takes the text that was being edited on the LOS screen.
		assertEquals("Goals of the second version", Console.value(SQL_TEXT, copy, 5));
		// The other sections are copied as they are stored.
		assertEquals(text(4), Console.value(SQL_TEXT, copy, 4));
		assertEquals(text(14), Console.value(SQL_TEXT, copy, 14));
		// Version 1.0 keeps its own stored LOS text.
		assertEquals(text(5), Console.value(SQL_TEXT, plan, 5));
		// The copy keeps the wastewater utility as its secondary utility.
		assertEquals(ww, Console.value("SELECT PROJECT_ID_SECONDARY FROM AMP WHERE AMP_ID = ?", copy));
		// Goals and actions are copied: the one goal left after t06 and the two actions from t12.
		assertEquals("1", Console.value("SELECT COUNT(*) FROM AMP_LOS WHERE AMP_ID = ?", copy));
		assertEquals("2", Console.value("SELECT COUNT(*) FROM AMP_ACTION WHERE AMP_ID = ?", copy));
		assertTrue(report().contains("Goals of the second version"));
	}

	/** Deleting a plan removes its sections, goals, actions and figures, and only them. */
	@Test
	public void t16_deletePlan() throws Exception {
		// The copy's id is read before the delete, so its rows can be checked afterward.
		String copy = ampId(TITLE, "2.0");
		String home = Console.run("press cupssMenu 700 70", "show");
		// Only the copy has version 2.0.
		Matcher m = Pattern.compile("row (\\d+): [^\\n]*\\| 2.0 \\|").matcher(home);
		assertTrue(home, m.find());
		// Declining the confirmation keeps the plan.
		Console.run("menu customTable " + m.group(1), "click Remove Row", "click No");
		assertEquals(copy, ampId(TITLE, "2.0"));
		// The row index from the earlier dump is used again, since the No left the table
		// unchanged.
		String out = Console.run("menu customTable " + m.group(1), "click Remove Row", "click Yes", "show");
		assertFalse(out, out.contains("| 2.0 |"));
		// Each plan table must lose all of the copy's rows.
		for (String table : new String[] { "AMP", "AMP_OUTLINE_USER", "AMP_LOS", "AMP_ACTION", "AMP_UTILITY_OVERVIEW" }) {
			assertEquals(table, "0", Console.value("SELECT COUNT(*) FROM " + table + " WHERE AMP_ID = ?", copy));
		}
		// Version 1.0 keeps its goal.
		assertEquals("1", Console.value("SELECT COUNT(*) FROM AMP_LOS WHERE AMP_ID = ?", plan));
	}

	/** The checks of the plan's screens and their messages. */
	@Test
	public void t17_checks() throws Exception {
		// The first addNewPlanBtn opens the form and the second submits it empty; then the example
		// plan's title and version are used again.
		String out = Console.run("press cupssMenu 700 70", "click addNewPlanBtn", "click addNewPlanBtn", "click Ok",
				"choose utilitylist Riverton Water System", "type title Riverton Water System Asset Management Plan",
				"type version 1.0", "click addNewPlanBtn");
		assertTrue(out, out.contains("[message] Utility is a required field.\\nName is a required field.\\n"
				+ "Version is a required field.\\n"));
		assertTrue(out, out.contains("[message] This version number has been used, please create a new version.\\n"));
		open(TITLE, "1.0");
		// The utility overview refuses zero and a non-number, then is left by a tab after valid
		// values are typed. The LOS, action and copy forms are then submitted incomplete, with
		// priority 1 already taken and an impossible completion date.
		out = Console.run("press lbUtilOv 10 10", "click Yes", "type dwResidentialNo 0", "type wwPlantNo x",
				"click saveAndContinue", "click Ok", "type dwResidentialNo 5", "type wwPlantNo 2", "press lblLOS 10 10",
				"click Yes", "click addLosButton", "click Ok", "type txtGoal Half a goal", "click saveAndContinue",
				"click Ok", "press lblFinalPlan 10 10", "click Yes", "type spinBox 1", "type txtComplDate 02/30/2027",
				"click btnAddActionPlan", "click Ok", "press lblCIP 10 10", "click Yes", "click saveAndGenerate",
				"click \"Copy and Create a New Plan\"",
				"click saveAndContinue", "click Ok", "type version 1.0", "click saveAndContinue");
		// Zero counts as not positive, just as the non-number does.
		assertTrue(out, out.contains("[message] Residential Facilities for Drinking Water must be a positive integer.\\n"
				+ "Treatment Plants for Wastewater must be a positive integer.\\n"));
		// refused and then left by a tab: nothing stored
		assertEquals("1200", Console.value(
				"SELECT RESIDENTIAL_NO FROM AMP_UTILITY_OVERVIEW WHERE AMP_ID = ? AND PROJECT_ID = ?", plan, dw));
		// An empty goal lists all four required fields.
		assertTrue(out, out.contains("[message] Service Area is required.\\nLevel of Service Goals is required.\\n"
				+ "Performance Target is required.\\nMeasurement is required.\\n"));
		// With only the goal typed, Save and Continue lists the other three.
		assertTrue(out, out.contains("[message] Service Area is required.\\nPerformance Target is required.\\n"
				+ "Measurement is required.\\n"));
		// Priority 1 is already held by the action from t12.
		assertTrue(out, out.contains("[message] The Priority Number already exists. Please select a different one.\\n"
				+ "Urgency is required.\\nIssue is required.\\nTarget Date is required.\\nStatus is required.\\n"
				+ "Final Completion Date is not valid.\\n"));
		// The copy needs a version, and 1.0 is already taken.
		assertTrue(out, out.contains("[message] Version is a required field.\\n"));
		assertTrue(out, out.contains("[message] This version number has been used, please create a new version.\\n"));
		// None of the refused saves created a plan with this title.
		assertEquals("1", Console.value("SELECT COUNT(*) FROM AMP WHERE TITLE = ?", TITLE));
	}
}
