/*
 * Takes a new database through the set-up pages by Console command scripts. Each test continues
 * from the screen and the data the previous test left, and name order keeps them in sequence.
 * Every test checks the messages the pages print and counts the rows they write. Two
 * drinking-water utilities are filled by the same drinkingWater commands. The later tests reuse
 * the users, utilities and tasks created earlier, for example logging in as the first user or
 * finding the renamed wastewater utility.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The set-up jobs on a new database, in order: the first run (drinking water, with O&M tasks), a
 * wastewater utility added with the O&M set-up skipped, the update of that set-up with the
 * delayed O&M pages, creating a user, and leaving the set-up pages with Exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SetupJobsTest {

	/**
	 * The task text as the set-up pages list it. Later asserts look for it on screen and in the
	 * TASK table.
	 */
	private static final String DAILY_TASK = "Check water meter readings and record water production.";
	private static final String WEEKLY_TASK = "Check chemical solution tanks and record amounts used.";

	@BeforeClass
	public static void start() throws Exception {
		Console.start(false);
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	/** The commands that fill the utility page for a drinking water utility of that name. */
	private static String[] drinkingWater(String name) {
		// Every command list ends with a save, so the caller continues on the page that follows
		// the utility page.
		return new String[] { "type projectName " + name, "check drinkingWater_rb", "type pwsid OH1234567",
				"type estNumOfConn 450", "type numOfCustomers 430", "type avgCustBill 42.50", "type address 1 Main St",
				"type city Lakeside", "choose state Ohio", "type zipCode 43001", "type county Licking",
				"type email water@lakeside.test", "click saveButton" };
	}

	private static String count(String sql, Object... params) throws Exception {
		// The argument follows "SELECT COUNT(*) FROM", so it can carry joins, a WHERE clause and
		// bound parameters. The count comes back as text, such as "2".
		return Console.value("SELECT COUNT(*) FROM " + sql, params);
	}

	@Test
	public void test1_firstRunChecks() {
		// Saving the empty utility page reports both required fields in one message.
		String printed = Console.run("click btnGetStarted", "click saveButton");
		assertTrue(printed.contains("Project Name is required.\\nSelect Type of Facility is required."));
		// The role Other has no name filled in, and the two passwords differ, so both problems are
		// reported.
		printed = Console.run(drinkingWater("Lakeside Water"), new String[] { "type firstName Dana",
				"type lastName Reyes", "choose role Other", "type userName dreyes", "type password pw1",
				"type confirmPassword pw2", "click saveButton" });
		assertTrue(printed.contains("Other Role is required."));
		assertTrue(printed.contains("The confirm password doesn't match the password"));
		// Picks a role, copies the facility address and fixes the password. Choosing Weekly
		// without a week count is then refused for the weekly task.
		printed = Console.run("choose role Operator", "check isSameAsFacility", "type confirmPassword pw1",
				"click saveButton", "check dailyTaskSetUpWidget2/task", "choose dailyTaskSetUpWidget2/freq Weekly",
				"click continueButton");
		assertTrue(printed.contains("Task (" + WEEKLY_TASK + ") -- Please set up weekly recurrence."));
		// Skipping the O&M pages while a task is still checked is refused. Unchecking the box
		// leaves the pages for the next test to finish.
		printed = Console.run("type dailyTaskSetUpWidget2/countByWeek 2",
				"choose dailyTaskSetUpWidget2/weekdayByWeek Monday", "check skipOMSetupCheckBox", "click continueButton");
		assertTrue(printed.contains("Please uncheck all tasks or skip OM Set Up Screens to continue."));
		Console.run("uncheck skipOMSetupCheckBox");
	}

	@Test
	public void test2_firstRunDrinkingWater() throws Exception {
		// Finishes the O&M pages with one more task per page checked, adds a second member who has
		// a login, and saves the utility.
		Console.run("check dailyTaskSetUpWidget1/task", "click continueButton", "click continueButton",
				"click continueButton", "check annuallyTaskSetUpWidget3/task", "click continueButton",
				"type firstName Sam", "type lastName Ortiz", "choose role Manager", "check isCupssUser",
				"type userName sortiz", "type password pw2", "type confirmPassword pw2", "click addNewMemberButton",
				"click saveButton", "click saveButton", "click Ok");
		// The flag is "N" because the O&M set-up was completed, not skipped.
		assertEquals("N", Console.value("SELECT IS_OM_SETUP_DELAYED FROM PROJECT WHERE PROJECT_NAME = 'Lakeside Water'"));
		assertEquals("pw1", Console.value("SELECT PASSWORD FROM USER_AUTHENTICATION WHERE USERNAME = 'dreyes'"));
		assertEquals("pw2", Console.value("SELECT PASSWORD FROM USER_AUTHENTICATION WHERE USERNAME = 'sortiz'"));
		assertEquals("2", count("PROJECT_PERSON_J"));
		// Three top-level tasks: the weekly one, the daily one and the annual one checked across
		// these two tests.
		assertEquals("3", count("TASK WHERE PARENT_TASK_ID IS NULL"));
		// The week count of 2 typed for the weekly task is stored as its recurrence.
		assertEquals("2", Console.value("SELECT DAY_WEEK_MONTH_RECUR FROM TASK WHERE PARENT_TASK_ID IS NULL AND TASK_NAME = ?",
				WEEKLY_TASK));
		// Saving a member with a login writes the user name and password to the file named by that
		// constant.
		assertTrue(Files.readString(new File(Review.PASSWORD_FILE).toPath()).contains("User Name: sortiz    Password: pw2"));

		// Logs in as the first user, loads the utility, and opens the menu page that lists the
		// daily task.
		String printed = Console.run("type userName dreyes", "type password pw1", "click loginButton",
				"click btnLoadUtility", "click btnClose", "show", "press cupssMenu 320 70", "show");
		assertTrue(printed.contains("Welcome Back Dana, Lakeside Water"));
		assertTrue(printed.substring(printed.indexOf("> press cupssMenu")).contains(DAILY_TASK));
	}

	@Test
	public void test3_addUtilitySkippingOM() throws Exception {
		// Adds a wastewater utility, skips the O&M pages, and loads the new utility.
		String printed = Console.run("press cupssMenu 560 10", "click btnAddUtility", "type projectName Millbrook Sewer",
				"check wasteWater_rb", "type NpdesNum OH0099999", "type flow 0.75", "type numOfCustomers 900",
				"type avgCustBill 55", "type address 9 River Rd", "type city Millbrook", "choose state Ohio",
				"type zipCode 43002", "type county Knox", "type email ww@millbrook.test", "click saveButton",
				"check skipOMSetupCheckBox", "click continueButton", "click saveButton", "click saveButton", "click Ok",
				"choose cmbSelectUtility Millbrook Sewer", "click btnLoadUtility", "show");
		// Skipping the O&M set-up marks it as delayed.
		assertEquals("Y", Console.value("SELECT IS_OM_SETUP_DELAYED FROM PROJECT WHERE PROJECT_NAME = 'Millbrook Sewer'"));
		// a wastewater utility keeps its NPDES number and flow where a drinking water one keeps PWSID and connections
		assertEquals("1", count("PROJECT WHERE PWSID_NPDES = 'OH0099999' AND NUMBER_CONNECTION = 0.75"));
		// No tasks are created while the O&M set-up is skipped.
		assertEquals("0", count("TASK T JOIN PROJECT P ON P.PROJECT_ID = T.PROJECT_ID WHERE P.PROJECT_NAME = ?",
				"Millbrook Sewer"));
		assertTrue(printed.contains("Welcome Back Dana, Millbrook Sewer"));
	}

	@Test
	public void test4_updateDelayedSetup() throws Exception {
		// a confirmation that differs only in letter case does not match
		String printed = Console.run("press cupssMenu 500 10", "click saveButton", "type password Pw1",
				"type confirmPassword pw1", "click saveButton", "click Ok", "type password pw1", "click saveButton",
				"click facilityInfoBtn", "show");
		// Saving with the mismatched confirmation is refused before the matching password is
		// typed.
		assertTrue(printed.contains("[message] The confirm password doesn't match the password"));
		// back from the O&M pages of an update is the update's own utility page
		assertTrue(printed.contains("FacilityInfo UpdateFacilityInfo:"));
		// Renames the utility and completes the delayed O&M pages, checking tasks on several of
		// them.
		Console.run("type projectName Millbrook Sewer District", "click saveButton", "click saveButton",
				"check dailyTaskSetUpWidget1/task", "click continueButton", "click continueButton", "click continueButton",
				"click continueButton", "check annuallyTaskSetUpWidget1/task", "click continueButton",
				"check annuallyTaskSetUpWidget1/task", "click continueButton", "click saveButton", "click saveButton",
				"click Ok");
		// Completing the delayed pages clears the delayed flag.
		assertEquals("N", Console.value("SELECT IS_OM_SETUP_DELAYED FROM PROJECT WHERE PROJECT_NAME = ?",
				"Millbrook Sewer District"));
		assertEquals("3", count("TASK T JOIN PROJECT P ON P.PROJECT_ID = T.PROJECT_ID WHERE T.PARENT_TASK_ID IS NULL"
				+ " AND P.PROJECT_NAME = ?", "Millbrook Sewer District"));
		// the person's address was the first utility's own; that utility keeps its county and email
		assertEquals("Licking|water@lakeside.test", Console.value("SELECT CONCAT_WS('|', A.COUNTY, A.WEBMAIL) FROM ADDRESS A"
				+ " JOIN PROJECT P ON P.ADDRESS_ID = A.ADDRESS_ID WHERE P.PROJECT_NAME = 'Lakeside Water'"));
	}

	@Test
	public void test5_createUser() throws Exception {
		// A user name already taken and mismatched passwords are both reported in the same
		// attempt.
		String printed = Console.run("press cupssMenu 640 10", "type firstName Jo", "type lastName Baker",
				"choose role Operator", "check isCupssUser", "type userName sortiz", "type password a1",
				"type confirmPassword a2", "click addNewMemberButton");
		assertTrue(printed.contains("This User Name has been used, please create another one."));
		assertTrue(printed.contains("The confirm password doesn't match the password"));
		printed = Console.run("type userName jbaker", "type confirmPassword a1", "click addNewMemberButton",
				"click saveButton", "click saveButton", "click Ok", "press cupssMenu 775 10", "type userName jbaker",
				"type password a1", "click loginButton", "show");
		assertEquals("a1", Console.value("SELECT PASSWORD FROM USER_AUTHENTICATION WHERE USERNAME = 'jbaker'"));
		// The new user is welcomed and offered the renamed utility.
		assertTrue(printed.contains("Welcome Jo") && printed.contains("{Millbrook Sewer District}"));

		// a member saved without a login and then made a user can log in
		printed = Console.run("click btnLoadUtility", "click btnClose", "press cupssMenu 640 10", "type firstName Lee",
				"type lastName Park", "choose role Operator", "click addNewMemberButton", "click saveButton",
				"click saveButton", "click Ok", "press cupssMenu 640 10", "menu customTable 1", "click Edit Row",
				"check isCupssUser", "type userName lpark", "type password b1", "type confirmPassword b1",
				"click addNewMemberButton", "click saveButton", "click saveButton", "click Ok", "press cupssMenu 775 10",
				"type userName lpark", "type password b1", "click loginButton", "show");
		assertTrue(printed.contains("Welcome Lee"));
	}

	@Test
	public void test6_exitLeavesWithoutSaving() throws Exception {
		// Exit answered "No" stays on the page. After a save, exit answered "Yes" leaves it, and
		// the add-utility page is opened next.
		String printed = Console.run("click btnLoadUtility", "click btnClose", "press cupssMenu 500 10",
				"type projectName Not Saved", "click exitButton", "click No", "click saveButton", "click exitButton",
				"click Yes", "press cupssMenu 560 10", "click btnAddUtility");
		assertTrue(printed.contains("Are you sure you want to exit ?"));
		printed = Console.run(drinkingWater("Not Saved"), new String[] { "click exitButton", "click Yes",
				"click btnLoadUtility", "click btnClose", "press cupssMenu 640 10", "type firstName Not",
				"type lastName Saved", "choose role Operator", "click saveButton", "click exitButton", "click Yes", "show" });
		// Only the text after the last show is checked, which must be the home screen.
		assertTrue(printed.substring(printed.lastIndexOf("> show")).contains("(CupssHome)"));
		// Exiting with "Yes" saves neither the utility nor the member.
		assertEquals("0", count("PROJECT WHERE PROJECT_NAME = 'Not Saved'"));
		assertEquals("0", count("PERSON WHERE FIRSTNAME = 'Not'"));
		// No step of either script raised an exception.
		assertFalse(printed.contains("[exception]"));
	}
}
