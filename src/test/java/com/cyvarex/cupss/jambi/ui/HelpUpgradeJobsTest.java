/*
 * Exercises the database chooser and the patcher on older and newer database versions, plus the
 * help and training links of the main screens. Both programs run through main, with console
 * commands fed on standard input and their standard output captured for assertions. The db.ini of
 * the working directory is moved aside before the class runs and put back after it. Zip backups
 * made by upgrades during the run are deleted at that point too.
 */
package com.cyvarex.cupss.jambi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.Cupss;
import com.cyvarex.cupss.CupssPatcher;
import com.cyvarex.cupss.dao.BaseDAO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Comparator;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Help, training, and upgrading an older database in the chooser and with the patcher program.
 */
public class HelpUpgradeJobsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final File DB_INI = new File("db.ini");
	private static final File DB_INI_SAVED = new File("target/db.ini.saved");
	/**
	 * Taken when the class loads; backups modified at or after it count as made by these tests.
	 */
	private static final long START = System.currentTimeMillis();

	@BeforeClass
	public static void saveDbIni() throws Exception {
		DB_INI_SAVED.getParentFile().mkdirs();
		if (DB_INI.exists()) {
			// Moved aside so tests can write their own db.ini without losing the user's file.
			Files.move(DB_INI.toPath(), DB_INI_SAVED.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@AfterClass
	public static void restoreDbIni() throws Exception {
		// the backups the upgrades made
		for (File zip : backupFiles()) {
			if (zip.lastModified() >= START) {
				zip.delete();
			}
		}
		// Removes the db.ini a test wrote before the saved one goes back, so Files.move does not
		// meet an existing target.
		DB_INI.delete();
		if (DB_INI_SAVED.exists()) {
			Files.move(DB_INI_SAVED.toPath(), DB_INI.toPath());
		}
	}

	/** Runs a program's main with the commands as its input and returns what it printed. */
	private static String main(boolean patcher, String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes()));
		// Standard input and output are swapped only for this call; output is restored in finally
		// even when main throws.
		System.setOut(new PrintStream(buf, true));
		try {
			if (patcher) {
				CupssPatcher.main(new String[0]);
			} else {
				Cupss.main(new String[0]);
			}
		} finally {
			System.setOut(out);
		}
		out.print(buf);
		return buf.toString();
	}

	/** A new database in the folder set back to the given version, as an older program left it. */
	private static void makeDatabase(String folder, int version) throws Exception {
		assertTrue(BaseDAO.startOtherDatabase(folder));
		try (Connection conn = BaseDAO.getConnection(); Statement st = conn.createStatement()) {
			// The version-13 upgrade changed ACRES, so only databases set back below 13 get the
			// older integer column.
			if (version < 13) {
				// undoes the version-13 upgrade statement
				st.executeUpdate("ALTER TABLE ASSET CHANGE ACRES ACRES INTEGER UNSIGNED NULL");
			}
			// The code is derived from the number minus 4: version 12 becomes 1.3.8 and version 14
			// becomes 1.3.10.
			st.executeUpdate("UPDATE DB_VERSION SET VERSION_NO = " + version + ", VERSION_CODE = '1.3." + (version - 4) + "'");
		}
		BaseDAO.closeDatabase();
	}

	private static String version(String folder) throws Exception {
		assertTrue(BaseDAO.startOtherDatabase(folder));
		try {
			return Console.value("SELECT CONCAT(VERSION_NO, ' ', VERSION_CODE, ' ', "
					+ "(SELECT DATA_TYPE FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = 'cupss' "
					+ "AND TABLE_NAME = 'asset' AND COLUMN_NAME = 'ACRES')) FROM DB_VERSION");
		} finally {
			BaseDAO.closeDatabase();
		}
	}

	private static int backups() {
		return backupFiles().length;
	}

	private static File[] backupFiles() {
		// Only names made of cupss_, fourteen digits and .zip count; listFiles returns null when
		// the database folder is missing.
		File[] zips = new File("database").listFiles((d, n) -> n.matches("cupss_\\d{14}\\.zip"));
		return zips == null ? new File[0] : zips;
	}

	@Test
	public void olderDatabaseIsUpgradedWhenConfirmedAndNewerIsRefused() throws Exception {
		String old = tmp.newFolder("old").getPath();
		String newer = tmp.newFolder("newer").getPath();
		makeDatabase(old, 12);
		makeDatabase(newer, 14);
		// One database per line, as a display name and a folder separated by a bar.
		Files.writeString(DB_INI.toPath(), "Newer|" + newer + "\nOld|" + old);
		int zips = backups();

		// The newer database is refused and its message acknowledged; the upgrade offered for the
		// older one is cancelled, so that database must stay at version 12.
		String printed = main(false, "choose cmbDb Newer", "click btnEnter", "click Ok",
				"choose cmbDb Old", "click btnEnter", "click Cancel");
		assertTrue(printed.contains("higher than that of the currrent code base"));
		assertTrue(printed.contains("lower than that of the currrent code base"));
		assertEquals("12 1.3.8 int", version(old));

		printed = main(false, "choose cmbDb Old", "click btnEnter", "click Ok", "show", "click btnClose", "show");
		assertTrue(printed.contains("Upgrade Completed Successfully"));
		assertTrue(printed.contains("(Welcome)"));
		assertEquals("13 1.3.10 decimal", version(old));
		// A confirmed upgrade leaves exactly one new backup zip.
		assertEquals(zips + 1, backups());
	}

	@Test
	public void patcherUpgradesYourDatabase() throws Exception {
		File yours = new File("database/cupss");
		// Skips rather than fails when database/cupss already exists, since the finally block
		// would delete it.
		Assume.assumeFalse("a database/cupss of the working directory is never touched", yours.exists());
		int zips = backups();
		try {
			assertTrue(main(true, "show", "click btnClose").contains("No original \"Your CUPSS\" database found"));
			makeDatabase(yours.getPath(), 12);
			assertTrue(main(true, "show", "click btnClose").contains("Upgrade Completed Successfully"));
			assertEquals("13 1.3.10 decimal", version(yours.getPath()));
			assertEquals(zips + 1, backups());
		} finally {
			BaseDAO.closeDatabase();
			if (yours.exists()) {
				Files.walk(yours.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
						.forEach(File::delete);
			}
		}
	}

	@Test
	public void helpAndTraining() throws Exception {
		Console.start(true);
		try {
			Console.loginExample();
			// the training pages are opened with the desktop application, which reports on System.err
			PrintStream err = System.err;
			ByteArrayOutputStream errors = new ByteArrayOutputStream();
			System.setErr(new PrintStream(errors, true));
			String printed = Console.run("key groupBox F1", "press cupssMenu 690 12", "press cupssMenu 730 12",
					"click flashLink1", "click flashLink7", "click lblHelp", "close",
					"press cupssMenu 190 70", "click createEditSchematicLbl", "click helpBtn");
			// Restored before the captured errors are appended, so the assertions below report to
			// the real error stream.
			System.setErr(err);
			printed += errors;
			// Splitting with limit -1 keeps trailing empty pieces, so 4 pieces means the
			// introduction help topic was opened exactly 3 times.
			assertEquals(4, printed.split("\\[help\\] 1_introduction_htm_1_introduction: 1 Introduction", -1).length);
			assertTrue(printed.contains("[window] Do Some Training (DoTraining)"));
			assertTrue(printed.contains("demo/01-Intro.html") && new File("demo/01-Intro.html").isFile());
			assertTrue(printed.contains("demo/07-Plan.html") && new File("demo/07-Plan.html").isFile());
			assertTrue(printed.contains("[help] 5_my_inventory_htm_5_1_create_or_edit_my: 5.1 Create or edit my schematic"));
		} finally {
			Console.stop();
		}
	}
}
