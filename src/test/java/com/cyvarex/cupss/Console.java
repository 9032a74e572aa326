package com.cyvarex.cupss;

import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Drives the program as a user does: console commands go to the stand-in's event loop, on a
 * database that BaseDAO creates in a temporary folder. Each test class runs in its own JVM.
 */
public final class Console {
	/**
	 * The folder of the running database; null until start, and stop deletes it.
	 */
	private static File root;

	private Console() {
	}

	/**
	 * Creates and opens a database in a temporary folder (the example database when example is
	 * true), then builds the screens and shows the first page as Cupss.main does after the
	 * database chooser.
	 */
	public static void start(boolean example) throws IOException {
		root = Files.createTempDirectory("jobs").toFile();
		QApplication.initialize(new String[0]);
		Navigation.showSplashScreen();
		// the chooser shows the progress bar while the database starts
		Navigation.showProgressBar();
		// The folder name decides which database is made; a false result fails the test here.
		assertTrue(BaseDAO.startOtherDatabase(new File(root, example ? "cupss_example" : "cupss").getPath()));
		Navigation.hideProgressBar();
		Navigation.initializeNavigation();
		Navigation.hideSplashScreen();
		Navigation.session.put(Navigation.SESSION_USING_EXAMPLE_DB, Boolean.valueOf(example));
		Navigation.showCurrent();
	}

	/** Logs in as the example user and loads its utility; the task reminder is closed. */
	public static String loginExample() {
		return run("click loginButton", "click btnLoadUtility", "click btnClose");
	}

	/** Stops the database and removes its folder. */
	public static void stop() throws IOException {
		BaseDAO.closeDatabase();
		if (root != null) {
			// Reverse order deletes each file before the folder holding it.
			Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.forEach(File::delete);
		}
	}

	/**
	 * Types the commands into the running program, one a line, and returns what it printed; at the
	 * end of the commands open dialogs are cancelled and the event loop returns.
	 */
	public static String run(String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The trailing newline ends the last command as a full line.
		System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes()));
		System.setOut(new PrintStream(buf, true));
		try {
			// Blocks until the commands are used up; finally restores the real output even when it
			// throws.
			QApplication.exec();
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString();
		// Echoed so the test log still shows it.
		out.print(printed);
		return printed;
	}

	/** Types the first commands, then the others, as run does. */
	public static String run(String[] first, String... then) {
		// copyOf pads the tail with nulls, which arraycopy then fills.
		String[] all = Arrays.copyOf(first, first.length + then.length);
		System.arraycopy(then, 0, all, first.length, then.length);
		return run(all);
	}

	/** The first column of the first row of a query, or null when it returns no row. */
	public static String value(String sql, Object... params) throws Exception {
		try (Connection conn = BaseDAO.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				// JDBC parameters count from 1.
				ps.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}
}
