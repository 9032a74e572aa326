/*
 * Drives the program through Console in a fixed name order on the example database, checking
 * login, logout, switching utility, the home page counts and calendar colours, the reminder-list
 * row actions, the popup-message toggle and the banner areas listed in t20MenuReachesEveryModule.
 * Each test sends text commands through Console.run and reads the result from what "show" printed,
 * using shown and row. It also reads the Navigation session map, or queries the database through
 * Console.value. Rows are put into the database directly with update and addTask. Later tests see
 * what earlier ones added: t13 and t14 both work on the past-due tasks.
 */
package com.cyvarex.cupss.jambi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.dao.BaseDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Log in and out, choose the utility, the home page with its reminder lists and calendar, and the
 * menu banner, on the example database. Each test leaves the example user on a page with the menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginHomeJobsTest {

	/**
	 * Month/day/year, the form in which the calendar prints its days and in which a day is chosen
	 * in calendarWidget.
	 */
	private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

	@BeforeClass
	public static void start() throws Exception {
		Console.start(true);
		// The example user is logged in once for the whole class. A test that logs out, such as
		// t11LogOut, logs back in before it ends.
		Console.loginExample();
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	private static void update(String sql, Object... params) throws Exception {
		// Try-with-resources closes the statement and the connection even when executeUpdate
		// throws.
		try (Connection conn = BaseDAO.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters count from 1, so the first element of params binds the first
				// "?".
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}

	/** Adds an open one-day task of the example utility, due the given number of days from today. */
	private static void addTask(String name, int days) throws Exception {
		// Start and end are both today plus days, so 0 gives a task due today and -1 a task one
		// day past due. The same days value is bound to both placeholders.
		update("INSERT INTO TASK (LL_TASK_TYPE_ID, TASK_NAME, PROJECT_ID, LL_STATUS_ID, START_DT, END_DT, "
				+ "PERSON_ID_ASSIGNED, TIMES_MULTIPLY, PERC_DEFERRED_MAINT, IS_CIP, CREATED_DT, CREATED_BY) "
				+ "VALUES (252, ?, 1, 242, CURDATE() + INTERVAL ? DAY, CURDATE() + INTERVAL ? DAY, 1, 1, 0, 'N', NOW(), 'test')",
				name, days, days);
	}

	/** The text after "name Type: " in what show printed. */
	private static String shown(String printed, String name) {
		// (?m) lets ^ and $ match at each printed line. The \w+ skips the widget type: "opExpYr1
		// QLabel: 100000" gives "100000". The name goes into the pattern unquoted and only the
		// first match counts. A missing line fails the test with the name as its message.
		Matcher m = Pattern.compile("(?m)^" + name + " \\w+: (.*)$").matcher(printed);
		assertTrue(name, m.find());
		return m.group(1);
	}

	/** The number of the table row that shows the text. */
	private static String row(String printed, String text) {
		// Pattern.quote matches the text literally, so task names need no escaping. The first row
		// whose text begins with it wins, and its number is returned as text to be put into "menu
		// customTable N".
		Matcher m = Pattern.compile("row (\\d+): " + Pattern.quote(text)).matcher(printed);
		assertTrue(text, m.find());
		return m.group(1);
	}

	@Test
	public void t08LogIn() {
		// Pressing the banner at 779 13 leads to the Login page, as t20 shows, so this logs the
		// example user out and shows the login form.
		String printed = Console.run("press cupssMenu 779 13", "show");
		// the example database fills in its user
		assertEquals("example", shown(printed, "userName"));
		printed = Console.run("click loginButton");
		assertTrue(printed.contains("(SwitchUtility)"));
		assertEquals("example", Navigation.session.get("USERNAME"));
		assertEquals(1L, Navigation.session.get("PERSON_ID"));
		assertEquals("Example", Navigation.session.get("FIRSTNAME"));
		// Loading the utility and closing the dialog that follows leaves the user on a page with
		// the menu, which the next test expects.
		Console.run("click btnLoadUtility", "click btnClose");
	}

	@Test
	public void t09LoginLinks() {
		// Ok closes the forgot-password message. The link to register is followed by a fresh
		// login, so the test still ends on a page with the menu.
		String printed = Console.run("press cupssMenu 779 13", "click lblForgotPassword", "click Ok",
				"click lblRegister", "show", "click loginButton", "click btnLoadUtility", "click btnClose");
		assertTrue(printed.contains("[message] Please refer to the password file that had been saved during setup."));
		// the register page needs a browser; where there is none the call fails without harm
		assertFalse(printed.contains("[exception]"));
	}

	@Test
	public void t10SwitchUtility() throws Exception {
		// A second utility, project 2, is added and linked to person 1 (the example user), so the
		// chooser offers two utilities.
		update("INSERT INTO PROJECT (PROJECT_ID, PROJECT_NAME, LL_FACILITY_TYPE_ID, LL_STATUS_ID, IS_OM_SETUP_DELAYED, "
				+ "CUSTOMER_NO, AVG_CUSTOMER_BILL, CREATED_DT, CREATED_BY) VALUES (2, 'Hillside Sewer', 202, 242, 'N', 300, 30, NOW(), 'test')");
		update("INSERT INTO PROJECT_PERSON_J (PROJECT_ID, PERSON_ID, CREATED_DT, CREATED_BY) VALUES (2, 1, NOW(), 'test')");
		String printed = Console.run("press cupssMenu 570 13", "choose cmbSelectUtility Hillside Sewer",
				"click btnLoadUtility", "click btnClose", "show");
		assertEquals(2L, Navigation.session.get("PROJECT_ID"));
		assertEquals("Welcome Back Example, Hillside Sewer", shown(printed, "groupBox"));
		// Switching back to Riverton puts project 1 into the session again and changes the welcome
		// text with it.
		printed = Console.run("press cupssMenu 570 13", "choose cmbSelectUtility Riverton Water System",
				"click btnLoadUtility", "click btnClose", "show");
		assertEquals(1L, Navigation.session.get("PROJECT_ID"));
		assertEquals("Welcome Back Example, Riverton Water System", shown(printed, "groupBox"));
		// a new login preselects the first utility; the later tests work on the example utility
		update("DELETE FROM PROJECT_PERSON_J WHERE PROJECT_ID = 2");
	}

	@Test
	public void t11LogOut() {
		// After logout the session belongs to SYSTEM, with -1 as both person and project ids.
		assertTrue(Console.run("press cupssMenu 779 13").contains("(Login)"));
		assertEquals("SYSTEM", Navigation.session.get("USERNAME"));
		assertEquals(-1L, Navigation.session.get("PERSON_ID"));
		assertEquals(-1L, Navigation.session.get("PROJECT_ID"));
		// Logged back in because every later test works as the example user.
		Console.loginExample();
	}

	@Test
	public void t13HomePage() throws Exception {
		// The counts are read before the tasks are added, so the checks below hold whatever tasks
		// the example already has.
		String printed = Console.run("press cupssMenu 69 74", "show");
		int today = Integer.parseInt(shown(printed, "lnkTodayTasks"));
		int pastDue = Integer.parseInt(shown(printed, "lnkTasksPastDue"));
		addTask("Flush hydrants", 0);
		addTask("Inspect intake screen", -1);
		// The home page is left for Inventory and opened again so that it reloads its counts and
		// calendar.
		printed = Console.run("press cupssMenu 201 74", "press cupssMenu 69 74", "show");
		assertEquals("Welcome Back Example, Riverton Water System", shown(printed, "groupBox"));
		assertEquals("Version 13 1.3.10", shown(printed, "lblVersion"));
		assertEquals(today + 1, Integer.parseInt(shown(printed, "lnkTodayTasks")));
		assertEquals(pastDue + 1, Integer.parseInt(shown(printed, "lnkTasksPastDue")));
		// Each calendar day is printed as two spaces, the date and a colour. Today, with a task
		// due, carries #ffff00.
		assertTrue(printed.contains("  " + LocalDate.now().format(MDY) + " #ffff00"));
		LocalDate yesterday = LocalDate.now().minusDays(1);
		// Yesterday is checked only when it is in the same month. On the 1st, yesterday falls in
		// the previous month and the check is skipped.
		if (yesterday.getMonth() == LocalDate.now().getMonth()) {
			assertTrue(printed.contains("  " + yesterday.format(MDY) + " #ff0000"));
		}
	}

	@Test
	public void t14ReminderLists() throws Exception {
		// Three tasks two days past due, one for each row action tried below.
		addTask("Grease valves", -2);
		addTask("Paint tank", -2);
		addTask("Test alarms", -2);
		String printed = Console.run("press cupssMenu 69 74", "click lnkTasksPastDue", "show");
		// The row of each task is looked up again in the table printed after the last action,
		// since an edit, a completion or a delete may change the rows.
		printed = Console.run("menu customTable " + row(printed, "Grease valves"), "click Edit Task",
				"type editTaskCost 75", "click lnkSaveAndClose", "show");
		printed = Console.run("menu customTable " + row(printed, "Paint tank"), "click Mark task as completed today", "show");
		Console.run("menu customTable " + row(printed, "Test alarms"), "click Delete Task", "click Yes", "click btnClose");
		// Console.value returns the stored decimal with five places, so the 75 typed comes back as
		// "75.00000".
		assertEquals("75.00000", Console.value("SELECT TASK_COST FROM TASK WHERE TASK_NAME = 'Grease valves'"));
		assertNotNull(Console.value("SELECT COMPLETED_DT FROM TASK WHERE TASK_NAME = 'Paint tank'"));
		assertEquals("0", Console.value("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Test alarms'"));

		printed = Console.run("click lnkHighRiskAssets", "show");
		Matcher first = Pattern.compile("row 0: (.*)").matcher(printed);
		assertTrue(first.find());
		// Edit Row on row 0 must open the same asset that row 0 of the high-risk list showed.
		printed = Console.run("menu customTable 0", "click Edit Row", "show");
		assertEquals(first.group(1), shown(printed, "assetName"));
	}

	@Test
	public void t15PopupMessages() throws Exception {
		String sql = "SELECT IS_SHOW_MESSAGES FROM USER_AUTHENTICATION WHERE USERNAME = 'example'";
		// Messages start on and end on, so a second run finds the flag as the first did.
		assertEquals("Y", Console.value(sql));
		// Each press on lblPopup flips IS_SHOW_MESSAGES and the label text together.
		String printed = Console.run("press cupssMenu 69 74", "press lblPopup 100 10", "show");
		assertEquals("N", Console.value(sql));
		assertEquals("Popup Messages Are Off. Click To Turn On.", shown(printed, "lblPopup"));
		printed = Console.run("press lblPopup 100 10", "show");
		assertEquals("Y", Console.value(sql));
		assertEquals("Popup Messages Are On. Click To Turn Off.", shown(printed, "lblPopup"));
	}

	@Test
	public void t16CalendarDayOpensOM() throws Exception {
		// The last day of the current month, always on the calendar being shown. On the 14th of a
		// 31-day month this is the 31st.
		LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());
		// The difference of epoch days gives the offset from today, 17 in the example above, so
		// the task falls due on that day.
		addTask("Read meters", (int) (day.toEpochDay() - LocalDate.now().toEpochDay()));
		String printed = Console.run("press cupssMenu 69 74", "choose calendarWidget " + day.format(MDY), "show");
		assertEquals(day.format(MDY) + " - Riverton Water System", shown(printed, "lblDay"));
		assertTrue(printed.contains(": Read meters"));
		// Choosing a day opens the O&M day directly, without leaving POPUP_OM_DATE in the session.
		assertFalse(Navigation.session.containsKey("POPUP_OM_DATE"));
		assertTrue(Console.run("click lnkCancel", "click btnClose", "show").contains("OMHome OMHome:"));
	}

	@Test
	public void t20MenuReachesEveryModule() {
		// area of the banner, what the page shows, then the way back to a page with the menu (a
		// dialog still open at the end of the commands is cancelled)
		String[][] areas = {
				{ "201 74", "InventoryHome InventoryHome:" },
				{ "333 74", "OMHome OMHome:" },
				{ "465 74", "FinancesHome FinancesHome:" },
				{ "597 74", "(CheckUpHome)" },
				{ "729 74", "CupssPlanHome CupssPlanHome:" },
				{ "69 74", "(CupssHome)" },
				{ "570 13", "(SwitchUtility)", "click btnLoadUtility", "click btnClose" },
				{ "509 13", "UpdateFacilityInfo:", "click exitButton", "click Yes" },
				{ "644 13", "UpdateAssTeamInfo:", "click exitButton", "click Yes" },
				{ "696 13", "[help] 1_introduction_htm_1_introduction" },
				{ "738 13", "(DoTraining)" },
				{ "779 13", "(Login)", "click loginButton", "click btnLoadUtility", "click btnClose" } };
		for (String[] a : areas) {
			// the asset reminder may open on the first O&M visit
			String printed = Console.run("press cupssMenu " + a[0], "click btnClose", "show");
			assertTrue(a[1], printed.contains(a[1]));
			// Entries with only two elements give an empty array here, so no commands are run for
			// them.
			Console.run(Arrays.copyOfRange(a, 2, a.length));
		}
	}

	@Test
	public void t30LoginAndUtilityRefusals() throws Exception {
		// Person 3 with login newop/secret is linked to no utility.
		update("INSERT INTO PERSON (PERSON_ID, LL_ROLE_ID, FIRSTNAME, LASTNAME, LL_STATUS_ID, CREATED_DT, CREATED_BY) "
				+ "VALUES (3, 219, 'New', 'Operator', 242, NOW(), 'test')");
		update("INSERT INTO USER_AUTHENTICATION (PERSON_ID, USERNAME, PASSWORD, LL_STATUS_ID, CREATED_DT, CREATED_BY) "
				+ "VALUES (3, 'newop', 'secret', 242, NOW(), 'test')");
		// A wrong password for the filled-in user, then empty fields: both fail. Then newop logs
		// in and tries to load a utility with none to choose.
		String printed = Console.run("press cupssMenu 779 13", "type password wrong", "click loginButton", "click Ok",
				"type userName", "type password", "click loginButton", "click Ok",
				"type userName newop", "type password secret", "click loginButton", "click btnLoadUtility", "click Ok");
		// With limit -1 split keeps a trailing empty piece, so 3 pieces means the message appeared
		// exactly twice.
		assertEquals(3, printed.split("\\[message\\] The user name or password is incorrect", -1).length);
		// a user without a utility
		assertTrue(printed.contains("[message] Please Select A Utility !"));
		// The login itself succeeded, so the session holds newop even though no home page opened.
		assertEquals("newop", Navigation.session.get("USERNAME"));
		assertFalse(printed.contains("(CupssHome)"));
	}
}
