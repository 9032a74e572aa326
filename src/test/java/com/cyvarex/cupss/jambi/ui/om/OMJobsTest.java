/*
 * Drives the O&M screens with Console command scripts and checks the printed widget dump, the
 * saved rows and the written work-order files. The whole class uses one started, logged-in program
 * and its example database. at() puts the month of a date before other commands, and cell() turns
 * a date into its calendar widget name. rows() and row() read a widget's rows from the last dump,
 * and edit() combines these helpers to double-click one task occurrence. The program, the database
 * and the open page carry over from one method to the next, so later methods depend on what
 * earlier ones saved, edited or deleted, such as the weekly series starting at S. count() and
 * execute() read and change the database directly, beside the screens.
 */
package com.cyvarex.cupss.jambi.ui.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The O&M calendar, tasks and work orders on the example database, whose tasks follow the day it
 * is created: a daily task from today, a weekly one from this week's Monday, a repair completed a
 * month ago and an open repair three days ago. The methods run in name order: the later ones work
 * on the task the schedule job saved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OMJobsTest {

	/**
	 * Evaluated once when the class loads, so every method takes its dates from the same day even
	 * when the run is long.
	 */
	private static final LocalDate TODAY = LocalDate.now();
	/** The first occurrence of the weekly task the schedule job saves. */
	private static final LocalDate S = TODAY.plusDays(60);
	/**
	 * Format of the dates typed into the form fields, and of the day label that a07 checks.
	 */
	private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
	/**
	 * Deleted before each print and read after it, so a file left by an earlier print cannot pass
	 * a check; if the print wrote nothing, Files.readAllBytes throws.
	 */
	private static final File WORK_ORDER = new File("output/reports/TaskWorkOrder.rtf");

	@BeforeClass
	public static void start() throws Exception {
		// Starts the program once for all methods; the fixed task names and counts in the methods
		// come from the example login that follows.
		Console.start(true);
		Console.loginExample();
	}

	@AfterClass
	public static void stop() throws Exception {
		// Runs after the last method whatever the test results, and stops the program.
		Console.stop();
	}

	/** Opens My O&M from My Home and closes the assets popup if it comes; returns what was printed. */
	private static String openOM() {
		// The output of both presses is returned, so callers can see whether the popup's
		// "[window]" line appeared.
		String out = Console.run("press cupssMenu 20 70", "press cupssMenu 300 70");
		// The popup does not come on every opening: a01 expects it on the first opening and not on
		// the second, and every later caller passes through this check either way.
		if (out.contains("[window] Assets Needing Update")) {
			Console.run("click btnClose");
		}
		return out;
	}

	/** The commands, on the O&M page, that show the month of the date, then the others. */
	private static String[] at(LocalDate d, String... then) {
		// For a date in March this yields "choose cmbYear" with its year, then "choose cmbMonth
		// March", then the given commands; the full month names in US English are the combo items
		// the calendar offers.
		return Stream.concat(Stream.of("choose cmbYear " + d.getYear(),
				"choose cmbMonth " + d.getMonth().getDisplayName(TextStyle.FULL, Locale.US)), Arrays.stream(then))
				.toArray(String[]::new);
	}

	/** The day list (prefix lstDate) or day label (lblDate) of a date in its month's calendar. */
	private static String cell(String prefix, LocalDate d) {
		// The grid starts on Sunday: getValue() is 1 for Monday through 7 for Sunday, and % 7
		// turns Sunday into 0, which gives the column of the 1st. For a month that starts on a
		// Wednesday (3), day 10 gives i = 3 + 9 = 12.
		int i = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + d.getDayOfMonth() - 1;
		// Row and column are one-based: i = 12 gives row 12 / 7 + 1 = 2 and column 12 % 7 + 1 = 6,
		// so the name is "lstDate_2_6", the Friday of the second week.
		return prefix + (i / 7 + 1) + "_" + (i % 7 + 1);
	}

	/** The rows of a list or table in the last "show" of the printed text. */
	private static List<String> rows(String printed, String name) {
		List<String> rows = new ArrayList<String>();
		// Taking the last "\n" + name + " " picks the widget's block from the latest show when the
		// text holds several dumps; the +1 drops the newline, so lines[0] is the widget's header
		// line.
		String[] lines = printed.substring(printed.lastIndexOf("\n" + name + " ") + 1).split("\n");
		// Starting at 1 skips the header line; the block ends at the first line that starts with
		// neither two spaces nor "* ", so the next widget is never read.
		for (int i = 1; i < lines.length && (lines[i].startsWith("  ") || lines[i].startsWith("* ")); i++) {
			// Only lines that contain " row " are rows; the block's other indented lines are
			// skipped.
			if (lines[i].contains(" row ")) {
				// Keeps what follows the first ": ", so "  row 0: Flush hydrants" yields "Flush
				// hydrants".
				rows.add(lines[i].substring(lines[i].indexOf(": ") + 2));
			}
		}
		return rows;
	}

	/** The index of the first row that starts with the text. */
	private static int row(String printed, String name, String text) {
		// The index counts only row lines, which is the position that the dblclick and menu
		// commands take.
		List<String> rows = rows(printed, name);
		for (int i = 0; i < rows.size(); i++) {
			// This is a prefix match, so "Flush hydrants" would also match a row "Flush hydrants
			// north"; the first matching row wins.
			if (rows.get(i).startsWith(text)) {
				return i;
			}
		}
		// The failure message lists the rows that were found, to show what the widget held
		// instead.
		throw new AssertionError(text + " not in " + name + ": " + rows);
	}

	/** Opens the occurrence of the task on the date from the calendar and runs the commands. */
	private static String edit(LocalDate d, String task, String... then) {
		// The month is shown first only to read the row index; the second run selects the month
		// again, double-clicks that row and then runs the follow-up commands in the same run.
		String shown = Console.run(at(d, "show"));
		// Names the list of the date's own day in the month grid.
		String list = cell("lstDate_", d);
		String[] open = at(d, "dblclick " + list + " " + row(shown, list, task));
		return Console.run(Stream.concat(Arrays.stream(open), Arrays.stream(then)).toArray(String[]::new));
	}

	/**
	 * Runs the commands and returns what the program printed as an error: under Xvfb the desktop
	 * cannot open a file, and the failure names the file the program asked it to open.
	 */
	private static String errors(String... commands) {
		// The saved stream is put back in the finally block, so a run that fails does not leave
		// System.err writing into the buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buf, true));
		try {
			Console.run(commands);
		} finally {
			System.setErr(err);
		}
		// Decoded with the platform's default charset.
		return buf.toString();
	}

	private static int count(String sql, Object... params) throws Exception {
		// Console.value returns the result as text; a null or non-numeric result makes parseInt
		// throw NumberFormatException.
		return Integer.parseInt(Console.value(sql, params));
	}

	private static void execute(String sql, Object... params) throws Exception {
		// Each call opens and closes its own connection; the parameters are bound in order from
		// index 1, one for each "?".
		try (Connection conn = BaseDAO.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}

	/** The calendar, its month and year moves and filters, overdue marks, the popup. */
	@Test
	public void a01Calendar() throws Exception {
		// The first opening after login brings the assets popup; openOM closes it, so the second
		// opening shows none.
		assertTrue(openOM().contains("[window] Assets Needing Update"));
		assertFalse(openOM().contains("Assets Needing Update"));

		// The open repair three days back is past due and is listed with the "(!)" prefix.
		LocalDate seal = TODAY.minusDays(3);
		assertTrue(rows(Console.run(at(seal, "show")), cell("lstDate_", seal)).contains("(!) Replace booster pump seal"));
		LocalDate repair = TODAY.minusMonths(1);
		// A completed task is hidden unless chkShowCompleted is checked; the next run unchecks the
		// box again after its show, so later calendar reads use the default filter.
		assertFalse(rows(Console.run(at(repair, "show")), cell("lstDate_", repair)).contains("Repair leak on Main Line A"));
		String out = Console.run(at(repair, "check chkShowCompleted", "show", "uncheck chkShowCompleted"));
		assertTrue(rows(out, cell("lstDate_", repair)).contains("Repair leak on Main Line A"));

		// Month up, then year down: starting from December this moves to January of the next year
		// and then back to January of this year, the same date that plusMonths(1).minusYears(1)
		// computes.
		out = Console.run(at(TODAY, "press lblMonthUp 5 3", "press lblYearDown 5 3", "show"));
		LocalDate m = TODAY.plusMonths(1).minusYears(1);
		String month = m.getMonth().getDisplayName(TextStyle.FULL, Locale.US);
		// The label and both combo boxes must all follow the arrow moves.
		assertTrue(out.contains("lblMonthYear QLabel: " + month + " " + m.getYear()));
		assertTrue(out.contains("cmbMonth QComboBox: " + month + " {"));
		assertTrue(out.contains("cmbYear QComboBox: " + m.getYear() + " {"));

		// a second utility of the user: the filter shows and schedules its own tasks
		execute("INSERT INTO PROJECT (PROJECT_NAME, LL_FACILITY_TYPE_ID, LL_STATUS_ID, IS_OM_SETUP_DELAYED, CUSTOMER_NO,"
				+ " AVG_CUSTOMER_BILL, CREATED_DT, CREATED_BY) VALUES ('Hillside Water', 203, 242, 'N', 10, 30, NOW(), 'test')");
		// The subquery finds the project by its name, so person 1 is linked without knowing the id
		// the insert generated.
		execute("INSERT INTO PROJECT_PERSON_J (PROJECT_ID, PERSON_ID, CREATED_DT, CREATED_BY)"
				+ " SELECT PROJECT_ID, 1, NOW(), 'test' FROM PROJECT WHERE PROJECT_NAME = 'Hillside Water'");
		// Reopens the page after the direct inserts, before the next run picks the new utility in
		// cmbFilterUtility.
		openOM();
		// With the filter on the new utility, the added task is saved for that utility, which the
		// query below checks.
		out = Console.run(at(TODAY, "choose cmbFilterUtility Hillside Water", "click lblAddTask", "type editTaskName Hill tank check",
				"choose cmbTaskType Planned Monitoring", "choose cmbStaff 1", "click lnkSaveAndClose", "show"));
		assertTrue(out.contains("assetOM QGroupBox: Hillside Water Operation and Maintenance"));
		// An exact list: while the new utility is filtered, the example utility's daily task must
		// not appear.
		assertEquals(Arrays.asList("Hill tank check"), rows(out, cell("lstDate_", TODAY)));
		assertEquals("Hillside Water", Console.value("SELECT PROJECT_NAME FROM PROJECT p JOIN TASK t ON t.PROJECT_ID = p.PROJECT_ID"
				+ " WHERE TASK_NAME = 'Hill tank check'"));
		// Switches back to the example utility, which later methods work on; its day list must not
		// hold the new task.
		out = Console.run(at(TODAY, "choose cmbFilterUtility Riverton Water System", "show"));
		assertFalse(rows(out, cell("lstDate_", TODAY)).contains("Hill tank check"));
	}

	/** A weekly task of another type with its asset, a new chemical and a part. */
	@Test
	public void a02Schedule() throws Exception {
		// The weekly day is S's own weekday, so the first occurrence falls on S itself.
		String day = S.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
		// Weekly from S until S + 21 gives occurrences on S, S + 7, S + 14 and S + 21; the asset,
		// the chemical and the part are attached in the same form before saving.
		String out = Console.run(at(S, "click lblAddTask", "type editTaskName Flush hydrants", "choose cmbTaskType Planned Other",
				"type editTaskType Disinfection", "choose cmbStaff Operator, Plant", "type dtTaskStartDt " + S.format(MDY),
				"type editTaskCost 25", "choose cmbFrequency Weekly", "check radioRec2", "choose cmbDay " + day,
				"type dtRecurrenceEndDt " + S.plusDays(21).format(MDY), "choose cmbSelectAsset Well No. 2",
				"choose cmbChemical Other", "type editChemical Sodium hypochlorite", "type editAmount 2.5", "type chemicalUnit gal",
				"click lnkAddChemical", "choose cmbManufSuppl 1", "type editPartName Gasket", "type editPartNumber G-1",
				"click lnkAddPart", "click lnkSaveAndClose", "show"));
		assertTrue(rows(out, cell("lstDate_", S)).contains("Flush hydrants"));

		// Four occurrences, one for each week from S to S + 21.
		assertEquals(4, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants'"));
		// Three occurrences point to the one starting at S as their parent, so the first
		// occurrence heads the series.
		assertEquals(3, count("SELECT COUNT(*) FROM TASK c JOIN TASK p ON c.PARENT_TASK_ID = p.TASK_ID"
				+ " WHERE c.TASK_NAME = 'Flush hydrants' AND p.START_DT = ?", S));
		// The last occurrence starts on the recurrence end date itself, so the end date is
		// included.
		assertEquals(S.plusDays(21).toString(), Console.value("SELECT MAX(START_DT) FROM TASK WHERE TASK_NAME = 'Flush hydrants'"));
		// The type typed after choosing "Planned Other" is stored as a lookup code; DISTINCT and
		// the single expected value mean that all occurrences carry the same code.
		assertEquals("Disinfection", Console.value("SELECT DISTINCT l.LL_CODE FROM TASK t JOIN TABLE_LOOKUP l"
				+ " ON l.LL_ID = t.LL_TASK_TYPE_ID WHERE t.TASK_NAME = 'Flush hydrants' AND l.PARENT_LL_ID = 249"));
		// The asset, the chemical with its amount and unit, and the part are each stored for all
		// four occurrences, not only for the first.
		assertEquals(4, count("SELECT COUNT(*) FROM TASK t JOIN TASK_ASSET_J j ON j.TASK_ID = t.TASK_ID JOIN ASSET a"
				+ " ON a.ASSET_ID = j.ASSET_ID WHERE t.TASK_NAME = 'Flush hydrants' AND a.ASSET_NAME = 'Well No. 2'"));
		assertEquals(4, count("SELECT COUNT(*) FROM TASK t JOIN TASK_PARAMETER c ON c.TASK_ID = t.TASK_ID JOIN TABLE_LOOKUP l"
				+ " ON l.LL_ID = c.LL_PARAMETER_ID WHERE t.TASK_NAME = 'Flush hydrants' AND l.LL_CODE = 'Sodium hypochlorite'"
				+ " AND c.AMOUNT = 2.5 AND c.PARAMETER_UNITS = 'gal'"));
		assertEquals(4, count("SELECT COUNT(*) FROM TASK t JOIN TASK_PART_LIST p ON p.TASK_ID = t.TASK_ID"
				+ " WHERE t.TASK_NAME = 'Flush hydrants' AND p.PART_NUMBER = 'G-1' AND p.PART_NAME = 'Gasket'"));
	}

	/** One occurrence, the series forward, and a changed recurrence that rebuilds it. */
	@Test
	public void a03Edit() throws Exception {
		// Answering Yes to the prompt updates only the occurrence at S + 7.
		String out = edit(S.plusDays(7), "Flush hydrants", "type editTaskName Flush hydrants north", "click lnkSaveAndClose",
				"click Yes");
		assertTrue(out.contains("Do you want to update only this occurrence, or the whole series forward?"));
		// Only the row at S + 7 takes the new name.
		assertEquals(S.plusDays(7).toString(), Console.value("SELECT START_DT FROM TASK WHERE TASK_NAME = 'Flush hydrants north'"));
		assertEquals(1, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants north'"));

		// YesToAll changes the series forward from S + 14.
		edit(S.plusDays(14), "Flush hydrants", "type editTaskCost 80", "click lnkSaveAndClose", "click YesToAll");
		// The new cost reaches only S + 14 and S + 21.
		assertEquals(2, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND TASK_COST = 80"
				+ " AND START_DT IN (?, ?)", S.plusDays(14), S.plusDays(21)));
		// S and the renamed occurrence at S + 7 keep the cost of 25; the LIKE pattern also counts
		// the renamed one.
		assertEquals(2, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME LIKE 'Flush hydrants%' AND TASK_COST = 25"));

		// A new recurrence end date changes the whole series: the warning comes even though Yes is
		// clicked, and the series from S + 14 is rebuilt up to S + 28.
		out = edit(S.plusDays(14), "Flush hydrants", "type dtRecurrenceEndDt " + S.plusDays(28).format(MDY),
				"click lnkSaveAndClose", "click Yes");
		assertTrue(out.contains("This change will affect the whole series forward!"));
		// Weekly from S + 14 to S + 28 gives three occurrences, S + 14, S + 21 and S + 28, and
		// each holds the new end date.
		assertEquals(3, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND START_DT >= ?"
				+ " AND REOCCURANCE_END_DT = ?", S.plusDays(14), S.plusDays(28)));
	}

	/** A saved task's work order; an unsaved one opens the blank template. */
	@Test
	public void a04PrintWorkOrder() throws Exception {
		// Deleted so that the read below sees only what this print writes.
		WORK_ORDER.delete();
		edit(TODAY.minusDays(3), "(!) Replace booster pump seal", "click lnkPrintWorkOrder");
		// ISO-8859-1 maps every byte to one char, so the RTF can be searched as text without
		// decoding errors.
		String rtf = new String(Files.readAllBytes(WORK_ORDER.toPath()), "ISO-8859-1");
		assertTrue(rtf.startsWith("{\\rtf1"));
		assertTrue(rtf.contains("Replace booster pump seal"));
		// The work order carries the task's asset and its part number, not only the task name.
		assertTrue(rtf.contains("Booster Pump"));
		assertTrue(rtf.contains("VP-200-S"));

		// An unsaved task prints the blank template, and the error that follows names the
		// template's path.
		assertTrue(errors("click lblAddTask", "click lnkPrintWorkOrder").contains("output/templates/BlankTaskWorksheet.rtf"));
		// After the print, the task details form is no longer shown.
		assertFalse(Console.run("show").contains("TaskDetails TaskDetails:"));
	}

	/** A task, one occurrence, and the series forward from the day's list. */
	@Test
	public void a05Delete() throws Exception {
		// The first confirmation is declined and the second accepted; the assertions check the
		// message and that the task is gone at the end.
		String out = edit(TODAY.minusDays(3), "(!) Replace booster pump seal", "click lnkDelete", "click No", "click lnkDelete",
				"click Yes");
		assertTrue(out.contains("[message] Are you sure you want to delete this task?"));
		assertEquals(0, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Replace booster pump seal'"));

		// The occurrence at S + 28 exists only because a03 rebuilt the series; Yes deletes just
		// that occurrence.
		out = edit(S.plusDays(28), "Flush hydrants", "click lnkDelete", "click Yes");
		assertTrue(out.contains("Do you want to delete only this occurrence,"));
		assertEquals(0, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND START_DT = ?", S.plusDays(28)));
		// The occurrence before it stays.
		assertEquals(1, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND START_DT = ?", S.plusDays(21)));

		LocalDate d = S.plusDays(14);
		// Clicking the day's label opens the day's task table, customTable, instead of the edit
		// form.
		String shown = Console.run(at(d, "click " + cell("lblDate_", d), "show"));
		// "Delete Task" from the row's menu, answered with YesToAll, removes this occurrence and
		// every later one.
		out = Console.run("menu customTable " + row(shown, "customTable", "Flush hydrants"), "click Delete Task",
				"click YesToAll", "show", "click lnkCancel");
		// The rows are read from the show that runs before lnkCancel closes the day's page.
		assertFalse(rows(out, "customTable").contains("Flush hydrants"));
		// Nothing remains from S + 14 onward, while S and the renamed S + 7 are untouched.
		assertEquals(0, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND START_DT >= ?", d));
		assertEquals(1, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Flush hydrants' AND START_DT = ?", S));
	}

	/** Today's task marked completed from the day's list; a later day offers no such item. */
	@Test
	public void a06Complete() throws Exception {
		// The daily task of the example database has an occurrence today.
		String shown = Console.run(at(TODAY, "click " + cell("lblDate_", TODAY), "show"));
		// The menu prints its items when it opens; the completion item sets the completion date
		// and the completing person on today's occurrence.
		String out = Console.run("menu customTable " + row(shown, "customTable", "Check chlorine residual"),
				"click Mark task as completed today", "click lnkCancel");
		assertTrue(out.contains("[menu] Edit Task | Delete Task | Mark task as completed today"));
		// Only the date part is compared, so the stored time of day does not matter.
		assertEquals(TODAY.toString(), Console.value("SELECT DATE(COMPLETED_DT) FROM TASK"
				+ " WHERE TASK_NAME = 'Check chlorine residual' AND START_DT = ?", TODAY));
		// The expected completing person's id is 2.
		assertEquals("2", Console.value("SELECT PERSON_ID_COMPLETED FROM TASK"
				+ " WHERE TASK_NAME = 'Check chlorine residual' AND START_DT = ?", TODAY));

		LocalDate d = TODAY.plusDays(1);
		// For a day after today, "close" dismisses the menu once it has been printed.
		out = Console.run(at(d, "click " + cell("lblDate_", d), "menu customTable 0", "close", "click lnkCancel"));
		// The line break right after "Delete Task" shows that the completion item is absent for a
		// future day.
		assertTrue(out.contains("[menu] Edit Task | Delete Task\n"));
	}

	/** One day's tasks and a task added for that day. */
	@Test
	public void a07DayTasks() throws Exception {
		LocalDate d = TODAY.plusDays(2);
		// lnkAddATask on the day's page adds the task on that day without a start date being
		// typed.
		String out = Console.run(at(d, "click " + cell("lblDate_", d), "click lnkAddATask", "type editTaskName Sample bacteria",
				"choose cmbTaskType Planned Monitoring", "choose cmbStaff 1", "click lnkSaveAndClose", "show", "click lnkCancel"));
		// The day label joins the date in MM/dd/yyyy and the utility's name.
		assertTrue(out.contains("lblDay QLabel: " + d.format(MDY) + " - Riverton Water System"));
		// The daily task and the new task are both listed for the day.
		assertTrue(rows(out, "customTable").containsAll(Arrays.asList("Check chlorine residual", "Sample bacteria")));
		assertEquals(d.toString(), Console.value("SELECT START_DT FROM TASK WHERE TASK_NAME = 'Sample bacteria'"));
	}

	/** A staff member added from the task, with the popup's checks. */
	@Test
	public void a08Staff() throws Exception {
		// The form is saved three times: empty, then with an invalid email and role Other but no
		// role text, then complete; each refusal is dismissed with Ok.
		String out = Console.run("click lblAddTask", "click lnkAddNewStaff", "click lnkSaveAndClose", "click Ok",
				"type firstName Bob", "type lastName Pipe", "type email bob@", "choose role Other", "click lnkSaveAndClose",
				"click Ok", "type email bob@lake.test", "type otherRole Mechanic", "click lnkSaveAndClose", "show", "click lnkCancel");
		// The console prints a message's line breaks as the two characters backslash and n, hence
		// the "\\n" in the expected text.
		assertTrue(out.contains("[message] First Name is required.\\nLast Name is required.\\nRole is required.\\n"));
		assertTrue(out.contains("[message] Email is not the corect format.\\nOther Role is required.\\n"));
		// The new person becomes the selection in cmbStaff, shown last name first.
		assertTrue(out.contains("cmbStaff QComboBox: Pipe, Bob {"));
		// The role typed under Other is stored as a lookup code, and the person is linked to
		// project 1.
		assertEquals("Mechanic", Console.value("SELECT l.LL_CODE FROM PERSON p JOIN TABLE_LOOKUP l ON l.LL_ID = p.LL_ROLE_ID"
				+ " JOIN PROJECT_PERSON_J j ON j.PERSON_ID = p.PERSON_ID WHERE p.LASTNAME = 'Pipe' AND j.PROJECT_ID = 1"
				+ " AND p.EMAIL = 'bob@lake.test' AND l.PARENT_LL_ID = 171"));
	}

	/** A manufacturer - supplier added from the task, with the popup's checks. */
	@Test
	public void a09ManufacturerSupplier() throws Exception {
		// An empty save lists both missing choices; then a manufacturer typed under Other is
		// paired with an existing supplier.
		String out = Console.run("click lblAddTask", "click lnkAddManufSuppl", "click lnkSaveAndClose", "click Ok",
				"choose manufacturerList Other", "type otherManufacturerName Acme Valves", "choose supplierList Riverton Supply",
				"click lnkSaveAndClose", "show", "click lnkCancel");
		assertTrue(out.contains("[message] Please Select Existing Manufacturer or Enter Other.\\n"
				+ "Please Select Existing Supplier or Enter Other.\\n"));
		// The combo selects the new pair and shows it as manufacturer, a dash, then supplier.
		assertTrue(out.contains("cmbManufSuppl QComboBox: Acme Valves - Riverton Supply {"));
		// Exactly one link row joins the new manufacturer to the supplier.
		assertEquals(1, count("SELECT COUNT(*) FROM SUPPLIER_MANUF_J j JOIN MANUFACTURER m ON m.MANUFACTURER_ID = j.MANUFACTURER_ID"
				+ " JOIN SUPPLIER s ON s.SUPPLIER_ID = j.SUPPLIER_ID WHERE m.MANUFACTURER_NAME = 'Acme Valves'"
				+ " AND s.SUPPLIER_NAME = 'Riverton Supply'"));
	}

	/** Work orders of a date range, due and completed. */
	@Test
	public void a10PrintRange() throws Exception {
		// Reopens the O&M page, where the range print is reached.
		openOM();
		WORK_ORDER.delete();
		// The range is the seven days after today, for due tasks only.
		Console.run("click lblPrintWOByRange", "type dtStartDt " + TODAY.plusDays(1).format(MDY),
				"type dtEndDt " + TODAY.plusDays(7).format(MDY), "check radioDueTasks", "click lnkPrintWorksheets");
		String rtf = new String(Files.readAllBytes(WORK_ORDER.toPath()), "ISO-8859-1");
		// The expected count is not fixed but read from the database, with the same range and open
		// status.
		int due = count("SELECT COUNT(*) FROM TASK WHERE PROJECT_ID = 1 AND COMPLETED_DT IS NULL AND START_DT >= ?"
				+ " AND END_DT <= ?", TODAY.plusDays(1), TODAY.plusDays(7));
		// The daily task alone has one open occurrence on each of the seven days.
		assertTrue(due >= 7);
		// Each worksheet contains "Staff Assigned" once; split with limit -1 keeps trailing empty
		// parts, so "a Staff Assigned b Staff Assigned" gives three parts and therefore two
		// worksheets.
		assertEquals(due, rtf.split("Staff Assigned", -1).length - 1);
		assertTrue(rtf.contains("Check chlorine residual"));

		WORK_ORDER.delete();
		// Twenty to forty days back covers the repair completed a month ago, which lies 28 to 31
		// days back.
		Console.run("click lblPrintWOByRange", "type dtStartDt " + TODAY.minusDays(40).format(MDY),
				"type dtEndDt " + TODAY.minusDays(20).format(MDY), "check radioCompletedTasks", "click lnkPrintWorksheets");
		rtf = new String(Files.readAllBytes(WORK_ORDER.toPath()), "ISO-8859-1");
		assertTrue(rtf.contains("Repair leak on Main Line A"));
		// The range holds exactly one completed task.
		assertEquals(1, rtf.split("Staff Assigned", -1).length - 1);
	}

	/** The blank work order is the template. */
	@Test
	public void a11BlankWorkOrder() throws Exception {
		openOM();
		// The blank work order is the template file itself, named in the error output.
		assertTrue(errors("click lblPrintBlankWO").contains("output/templates/BlankTaskWorksheet.rtf"));
		// The template is an RTF file.
		assertTrue(new String(Files.readAllBytes(new File("output/templates/BlankTaskWorksheet.rtf").toPath()),
				"ISO-8859-1").startsWith("{\\rtf"));
	}

	/** The search page opened from O&M returns to it. */
	@Test
	public void a12SearchAndPrint() throws Exception {
		openOM();
		String out = Console.run("click lblSearchPrint", "show");
		assertTrue(out.contains("SearchAndReport SearchAndReport:"));
		// Once the search is opened from O&M, the session holds "om" under SEARCH_ACTION.
		assertEquals("om", Navigation.session.get("SEARCH_ACTION"));
		out = Console.run("click btnReturn", "show");
		// btnReturn leads back to the O&M page.
		assertTrue(out.contains("OMHome OMHome:"));
	}

	/** The checks of the task form: nothing is saved while one fails. */
	@Test
	public void b01TaskChecks() throws Exception {
		openOM();
		// The task count before the checks; no failing save may change it.
		int tasks = count("SELECT COUNT(*) FROM TASK");
		// Each failing save is followed by Ok to close its message, and the form is then changed
		// for the next check.
		String out = Console.run("click lblAddTask", "click lnkSaveAndClose", "click Ok",
				"type editTaskName Test", "choose cmbStaff 1", "choose cmbTaskType Planned Other", "click lnkSaveAndClose", "click Ok",
				// back to the placeholder: its handler fails on the item's empty data, the check still holds
				"choose cmbTaskType Select Task Type", "click lnkSaveAndClose", "click Ok",
				"choose cmbTaskType Planned Repair", "type dtTaskStartDt Empty", "click lnkSaveAndClose", "click Ok",
				"type dtTaskStartDt " + TODAY.format(MDY), "choose cmbFrequency Weekly", "click lnkSaveAndClose", "click Ok",
				"check radioRec2", "click lnkSaveAndClose", "click Ok",
				"choose cmbFrequency Select Frequency", "type editAssetName New pump", "click lnkSaveAndClose", "click Ok", "click lnkCancel");
		// The final "\n" is the real line end printed after the message, so the message holds
		// exactly these three lines.
		assertTrue(out.contains("[message] Please enter a Task Name.\\nPlease select a Task Type or Enter Other.\\n"
				+ "Please select Staff Assigned.\\n\n"));
		// The task type message appears alone twice: once with "Planned Other" chosen but no type
		// typed, and once back on the placeholder; split with limit -1 counts both matches.
		assertEquals(2, out.split("\\[message\\] Please select a Task Type or Enter Other\\.\\\\n\n", -1).length - 1);
		assertTrue(out.contains("[message] Please specify a Task Start Date.\\n\n"));
		// Weekly without a recurrence option needs both the option and an end date.
		assertTrue(out.contains("[message] Please select Recurrence.\\nPlease specify a Recurrence End Date.\\n\n"));
		// With radioRec2 chosen, a day is needed as well, like the cmbDay that a02 sets.
		assertTrue(out.contains("[message] Please select a Day.\\nPlease specify a Recurrence End Date.\\n\n"));
		// A new asset name needs its category and its type.
		assertTrue(out.contains("[message] Please select Asset Category.\\nPlease select Asset Type.\\n\n"));
		// No save went through.
		assertEquals(tasks, count("SELECT COUNT(*) FROM TASK"));
	}

	/** The checks and limits of the range print. */
	@Test
	public void b02RangeChecks() throws Exception {
		openOM();
		// The print is tried with the end before the start, with both dates empty, and with a
		// range three to four years ahead that holds no tasks.
		String out = Console.run("click lblPrintWOByRange", "type dtStartDt " + TODAY.format(MDY),
				"type dtEndDt " + TODAY.minusDays(1).format(MDY), "click lnkPrintWorksheets", "click Ok",
				"type dtStartDt Empty", "type dtEndDt Empty", "click lnkPrintWorksheets", "click Ok",
				"type dtStartDt " + TODAY.plusYears(3).format(MDY), "type dtEndDt " + TODAY.plusYears(4).format(MDY),
				"click lnkPrintWorksheets", "click Ok", "click lnkCancel");
		assertTrue(out.contains("[message] Please specify an End Date greater than or equal to Start Date.\\n"));
		assertTrue(out.contains("[message] Please specify a Start Date.\\nPlease specify an End Date.\\n"));
		assertTrue(out.contains("[message] The selected criteria is not returning any tasks."));

		// a daily task of 601 days is more than one print takes
		LocalDate y = TODAY.plusYears(3);
		// Daily from y to y + 600, both days included, gives 601 occurrences.
		Console.run("click lblAddTask", "type editTaskName Log flow", "choose cmbTaskType Planned Monitoring",
				"choose cmbStaff 1", "type dtTaskStartDt " + y.format(MDY), "choose cmbFrequency Daily", "check radioRec1",
				"type dtRecurrenceEndDt " + y.plusDays(600).format(MDY), "click lnkSaveAndClose");
		assertEquals(601, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Log flow'"));
		// Deleted so that the final check shows the refused print wrote nothing.
		WORK_ORDER.delete();
		out = Console.run("click lblPrintWOByRange", "type dtStartDt " + y.format(MDY),
				"type dtEndDt " + y.plusDays(600).format(MDY), "click lnkPrintWorksheets", "click Ok", "click lnkCancel");
		// The limit is 500 tasks, so 601 are refused and the message names the count.
		assertTrue(out.contains("[message] This functionality is limited to a maximum of 500 tasks.\\n"
				+ "The selected criteria is returning 601 tasks."));
		assertFalse(WORK_ORDER.exists());
	}
}
