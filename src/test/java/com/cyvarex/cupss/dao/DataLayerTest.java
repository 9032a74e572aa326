/*
 * Checks the data layer against real database folders made in a temporary directory for each test.
 * It covers the version and persistence of a new database, password checks in the example
 * database, the child occurrences of a recurring task, and a clean shutdown. Each test starts a
 * database through BaseDAO.startOtherDatabase and the After method closes it, so tests never share
 * a running server.
 */
package com.cyvarex.cupss.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.dto.DBVersion;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.User;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data layer: BaseDAO runs a server on a database folder and creates the database from the
 * schema and seed (and the example data for the example database).
 */
public class DataLayerTest {

	/**
	 * Gives each test a fresh root, so the folder named db never already holds data from another
	 * test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() {
		BaseDAO.closeDatabase();
	}

	private String folder(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	/**
	 * Reads the first column of the first row; if the query returns no row, getString fails with
	 * an SQLException instead of returning null.
	 */
	private static String query(String sql) throws Exception {
		try (Connection conn = BaseDAO.getConnection(); Statement st = conn.createStatement();
				ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	public void newDatabaseIsAtVersion13AndKeepsItsData() throws Exception {
		assertTrue(BaseDAO.startOtherDatabase(folder("db")));
		DBVersion v = PatcherDAO.getExistingDBVersion();
		assertEquals(13, v.getVersionNo());
		assertEquals("1.3.10", v.getVersionCode());
		assertTrue(new File(BaseDAO.DOC_FILE_PATH).isDirectory());
		try (Connection conn = BaseDAO.getConnection()) {
			// Checked because the update below is never committed explicitly, so only autocommit
			// lets it survive the restart.
			assertTrue(conn.getAutoCommit());
			conn.createStatement().executeUpdate("UPDATE DB_VERSION SET VERSION_CODE = 'kept'");
		}
		BaseDAO.closeDatabase();
		// Restarting on the same folder must open the existing database rather than recreate it
		// from the seed, which the kept version code proves.
		assertTrue(BaseDAO.startOtherDatabase(folder("db")));
		assertEquals("kept", PatcherDAO.getExistingDBVersion().getVersionCode());
	}

	@Test
	public void exampleDatabaseChecksThePassword() {
		assertTrue(BaseDAO.startOtherDatabase(folder("cupss_example")));
		User user = SetupDAO.validateUser("example", "example");
		assertNotNull(user);
		assertEquals("example", user.getUserName());
		assertNull(SetupDAO.validateUser("example", "wrong"));
	}

	@Test
	public void weeklyTaskGetsItsOccurrences() throws Exception {
		assertTrue(BaseDAO.startOtherDatabase(folder("db")));
		// addTask moves the progress bar, which is shown over a window
		QApplication.initialize(new String[0]);
		new QWidget().show();
		Navigation.showProgressBar();

		OMTaskDetails t = new OMTaskDetails();
		t.setTaskTypeId(245L);
		t.setTaskName("Exercise pumps");
		t.setProjectId(1L);
		t.setStaffPersonId(1L);
		t.setFrequencyId(234L);
		t.setDayId(213L);
		t.setDayWeekMonthRecur(1L);
		t.setTaskStartDt(java.sql.Date.valueOf("2024-01-01"));
		t.setTaskEndDt(java.sql.Date.valueOf("2024-01-01"));
		t.setRecurrenceEndDt(java.sql.Date.valueOf("2024-03-31"));
		t.setPercDeferred(0.0);
		t.setCreatedBy("test");
		// The parent starts on a Monday and recurs to the end of March; January has four more
		// Mondays after it, February four and March four, so the query expects 12.
		OMDAO.addTask(t);

		// every Monday after the first up to the end of March, made by sp_create_child_tasks
		assertEquals("12 2024-01-08 2024-03-25", query("SELECT CONCAT(COUNT(*), ' ', MIN(START_DT), ' ', MAX(START_DT))"
				+ " FROM TASK WHERE PARENT_TASK_ID = (SELECT TASK_ID FROM TASK WHERE PARENT_TASK_ID IS NULL)"
				+ " AND DAYOFWEEK(START_DT) = 2"));
	}

	@Test
	public void closeDatabaseLeavesNoServer() {
		String db = folder("db");
		assertTrue(BaseDAO.startOtherDatabase(db));
		BaseDAO.closeDatabase();
		// A second close must not throw.
		BaseDAO.closeDatabase();
		// No running process may still name the database folder on its command line.
		assertFalse(ProcessHandle.allProcesses().anyMatch(
				h -> h.info().commandLine().orElse("").contains(db)));
		assertFalse(new File(db, "mariadb.pid").exists());
	}
}
