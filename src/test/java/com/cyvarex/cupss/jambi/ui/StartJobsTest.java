/*
 * Runs Cupss.main with commands fed through standard input to drive the database chooser. Checks
 * db.ini, the folders the chooser makes and the messages it prints. setUp keeps the bytes of any
 * db.ini in the working directory and has BaseDAO build an example database inside the class's
 * temporary folder. tearDown closes any open database and writes db.ini back, or deletes it if
 * there was none. Each test writes or deletes db.ini before it starts, so none relies on another's
 * entries.
 */
package com.cyvarex.cupss.jambi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Cupss;
import com.cyvarex.cupss.dao.BaseDAO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database chooser: create, load, open and remove databases. The entries of db.ini point into
 * a temporary folder (the built-in databases of the working directory are never opened); a
 * db.ini of the working directory is put back at the end.
 */
public class StartJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static final File DB_INI = new File("db.ini");
	private static byte[] savedDbIni;
	/** A database folder BaseDAO made, with the example data and user. */
	private static File example;

	@BeforeClass
	public static void setUp() throws Exception {
		if (DB_INI.exists()) {
			// The exact bytes are kept so that tearDown can restore the file unchanged.
			savedDbIni = Files.readAllBytes(DB_INI.toPath());
		}
		example = new File(tmp.getRoot(), "cupss_example");
		// The example database must start, and it is closed at once so that the program under test
		// can open it itself.
		assertTrue(BaseDAO.startOtherDatabase(example.getPath()));
		BaseDAO.closeDatabase();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// A test may end with a database still open, so it is closed before db.ini is touched.
		BaseDAO.closeDatabase();
		if (savedDbIni != null) {
			Files.write(DB_INI.toPath(), savedDbIni);
		} else {
			DB_INI.delete();
		}
	}

	/** Runs the program with the commands as its input and returns what it printed. */
	private static String main(String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Commands are joined with newlines and end with one more, so the last command is a
		// complete line. System.in is replaced, not restored.
		System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes()));
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(buf, true));
		try {
			Cupss.main(new String[0]);
		} finally {
			// System.out is restored even when main throws. The captured output is then copied to
			// the real console as well as returned.
			System.setOut(out);
		}
		out.print(buf);
		return buf.toString();
	}

	@Test
	public void createDatabaseAndOpenIt() throws Exception {
		DB_INI.delete();
		File folder = tmp.newFolder("plant");
		String printed = main("click btnCreateDB", "type edtDBName Plant B", "type edtDBLoc " + folder,
				"click lnkSave", "choose cmbDb Plant B", "click btnEnter");
		// db.ini holds one "name|folder" entry per line. It was deleted first, so the new database
		// is its only line.
		assertEquals("Plant B|" + folder, Files.readString(DB_INI.toPath()));
		// a new database without users opens on the first-run page
		assertTrue(printed.contains("(Welcome)"));
		// data/cupss/asset.frm inside the chosen folder shows that the new database's files were
		// written there.
		assertTrue(new File(folder, "data/cupss/asset.frm").isFile());
	}

	@Test
	public void loadDatabaseFolderAndOpenIt() throws Exception {
		DB_INI.delete();
		String printed = main("click btnLoadDB", "type edtDBName Riverton", "type edtDBLoc " + example,
				"click lnkSave", "choose cmbDb Riverton", "click btnEnter", "type userName example",
				"type password example", "click loginButton");
		assertEquals("Riverton|" + example, Files.readString(DB_INI.toPath()));
		assertTrue(printed.contains("(Login)"));
		assertTrue(printed.contains("(SwitchUtility)"));
	}

	@Test
	public void removeDatabaseFromList() throws Exception {
		// Two entries. Cancel on the first removal keeps the list; Ok on the second drops
		// Riverton.
		Files.writeString(DB_INI.toPath(), "Other|" + tmp.getRoot() + "\nRiverton|" + example);
		main("choose cmbDb Riverton", "click btnRemoveDB", "click Cancel", "click btnRemoveDB", "click Ok");
		assertEquals("Other|" + tmp.getRoot(), Files.readString(DB_INI.toPath()));
		// Removing drops only the entry; the database folder stays on disk.
		assertTrue(new File(example, "data/cupss").isDirectory());
	}

	@Test
	public void chooserRefusals() throws Exception {
		File full = tmp.newFolder("full");
		Files.writeString(new File(full, "notes.txt").toPath(), "x");
		// The path runs through a regular file, so no database can exist or start there.
		String entries = "Broken|" + new File(full, "notes.txt/db");
		Files.writeString(DB_INI.toPath(), entries);
		// The commands try, in order: remove with no choice and with entry 1, create with blank
		// fields, a used name with a missing folder, a non-empty folder (answered No), loading a
		// folder that is no database, then opening Broken.
		String printed = main("click btnRemoveDB", "click Ok", "choose cmbDb 1", "click btnRemoveDB", "click Ok",
				"click btnCreateDB", "click lnkSave", "click Ok",
				"type edtDBName Broken", "type edtDBLoc " + new File(full, "none"), "click lnkSave", "click Ok",
				"type edtDBName Plant C", "type edtDBLoc " + full, "click lnkSave", "click No", "click lnkCancel",
				"click btnLoadDB", "type edtDBName Plant C", "type edtDBLoc " + tmp.getRoot(), "click lnkSave",
				"click Ok", "click lnkCancel",
				"choose cmbDb Broken", "click btnEnter", "click Ok");
		// Occurrences are counted as pieces minus one: two refused removals give 3 pieces.
		assertEquals(2, printed.split("You cannot delete the Your CUPSS or the Example CUPSS database", -1).length - 1);
		// "\\n" in the source is a backslash and an n, the form in which printed messages show
		// their line breaks.
		assertTrue(printed.contains("Please enter a Database Name.\\nPlease enter a Database Location."));
		assertTrue(printed.contains("name already in use.\\nPlease enter a valid directory as the Database Location."));
		assertTrue(printed.contains("The selected folder for the Database Location is not empty!"));
		assertTrue(printed.contains("is not a valid CUPSS database directory."));
		assertTrue(printed.contains("Selected database cannot be started!"));
		// None of the refused actions may change db.ini.
		assertEquals(entries, Files.readString(DB_INI.toPath()));
	}
}
