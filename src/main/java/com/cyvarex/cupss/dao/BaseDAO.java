package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Base class of the DAOs. Each database is a folder: the program runs a MariaDB server of its own
 * on it (data in data/, socket, pid file and log in the folder) and hands out connections to it.
 * The programs, options and connection settings come from mysql.properties.
 */
public class BaseDAO {

	/** Task type lookup ids of the planned and of the unplanned tasks; six each. */
	public static final long[] LL_ID_PLANNED_TASKS = {
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_MONITORING,
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE,
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REPAIR,
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REHABILITATION,
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REPLACEMENT,
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER
	};
	/**
	 * Task type lookup ids of the unscheduled tasks, in the same order as the planned ones.
	 */
	public static final long[] LL_ID_UNPLANNED_TASKS = {
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_MONITORING,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_ROUTINE_MAINTENANCE,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REPAIR,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REHABILITATION,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REPLACEMENT,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER
	};
	/** Task type lookup ids of planned and of unplanned routine maintenance. */
	public static final long[] LL_ID_ROUNTINE_MAINTENANCE_TASKS = {
			CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE,
			CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_ROUTINE_MAINTENANCE
	};

	/** Folder of the asset documents of the open database. */
	public static String DOC_FILE_PATH;

	/** Scripts run on a new database; the example database also gets the example data. */
	private static final String[] NEW_DATABASE_SCRIPTS = { "/sql/schema.sql", "/sql/seed.sql" };
	/**
	 * This is compared with the folder name, so a database gets the example data only when its
	 * folder has exactly this name.
	 */
	private static final String EXAMPLE_DATABASE = "cupss_example";
	private static final String EXAMPLE_SCRIPT = "/sql/example.sql";

	/**
	 * Only one database is open at a time: server and url always belong to the same open database,
	 * or are both null.
	 */
	private static Process server = null;
	private static String url = null;

	static {
		// No server outlives the program.
		Runtime.getRuntime().addShutdownHook(new Thread(BaseDAO::closeDatabase));
	}

	/**
	 * Returns a new connection to the open database, in auto-commit mode. The caller closes it.
	 */
	public static Connection getConnection() throws SQLException {
		// url is set only after a start has fully succeeded, so connections are refused while a
		// server is still starting or creating its database.
		if (url == null) {
			throw new SQLException("No database is open");
		}
		Properties p = Util.getMySQLProp();
		return DriverManager.getConnection(url, p.getProperty("user"), p.getProperty("password"));
	}

	/**
	 * Opens one of the built-in databases, the folder database/name of the working directory.
	 */
	public static boolean startDatabase(String name) {
		return startOtherDatabase("database" + File.separator + name);
	}

	/**
	 * Opens the database in the given folder: starts its server, after creating the data folder
	 * and the database with the schema and seed (and the example data for the example database)
	 * when they do not exist yet. Returns false, and prints why, when that fails.
	 */
	public static boolean startOtherDatabase(String path) {
		// A previous server is stopped first, so a failed start never leaves the old database
		// open.
		closeDatabase();
		Properties p = Util.getMySQLProp();
		// The path is normalized so that the pid file option passed to the server matches,
		// character for character, the one compared below on a later run.
		File folder = new File(path).getAbsoluteFile().toPath().normalize().toFile();
		File data = new File(folder, "data");
		File pidFile = new File(folder, "mariadb.pid");
		File log = new File(folder, "mariadb.log");
		String socket = new File(folder, "mariadb.sock").getPath();
		// A socket path may not exceed about 107 characters.
		if (socket.length() > 100) {
			// The name comes from a hash of the folder, so different folders usually get different
			// sockets in the temporary directory.
			socket = new File(System.getProperty("java.io.tmpdir"),
					"cupss-" + Integer.toHexString(folder.hashCode()) + ".sock").getPath();
		}
		String database = p.getProperty("database");
		List<String> options = words(p.getProperty("options"));
		// temporary files stay in the folder, so that servers of several folders never share them
		options.add("--tmpdir=" + folder);
		// MariaDB refuses to run as root unless it is told to with --user=root.
		if ("root".equals(System.getProperty("user.name"))) {
			options.add("--user=root");
		}
		try {
			if (pidFile.exists()) {
				// a server left over from an earlier run on this folder
				String pidOption = "--pid-file=" + pidFile;
				// The process is stopped only if its arguments hold this folder's pid file option.
				// Then a pid reused by an unrelated process is left alone. A pid file that does
				// not parse fails the start.
				ProcessHandle.of(Long.parseLong(Files.readString(pidFile.toPath()).trim()))
						.filter(h -> Arrays.asList(h.info().arguments().orElse(new String[0]))
								.contains(pidOption))
						.ifPresent(BaseDAO::stop);
			}
			// This is decided before the install creates the data folder. The database counts as
			// new when its own folder inside data/ is missing.
			boolean create = !new File(data, database).isDirectory();
			folder.mkdirs();
			if (!data.isDirectory()) {
				// The install gets no input, so sql is null and the input is closed at once.
				run(command(p, "install", options, "--datadir=" + data), log, null, List.of());
			}
			server = new ProcessBuilder(command(p, "server", options, "--datadir=" + data,
					"--socket=" + socket, "--pid-file=" + pidFile))
					.redirectErrorStream(true).redirectOutput(Redirect.appendTo(log)).start();
			// The url format takes the database name and then the socket. An empty name connects
			// with no default database, since the database may not exist yet.
			String serverUrl = String.format(p.getProperty("url"), "", socket);
			// startTimeout is in seconds: 30 gives a 30000 ms wait, polled every 200 ms.
			long end = System.currentTimeMillis() + 1000L * Long.parseLong(p.getProperty("startTimeout"));
			while (true) {
				try (Connection conn = DriverManager.getConnection(serverUrl, p.getProperty("user"),
						p.getProperty("password"))) {
					break;
				} catch (SQLException e) {
					// The wait stops early once the server process has exited, because it will
					// never answer.
					if (!server.isAlive() || System.currentTimeMillis() > end) {
						throw new IOException("the server does not accept connections", e);
					}
					Thread.sleep(200);
				}
			}
			if (create) {
				List<String> client = command(p, "client", List.of(), "--socket=" + socket,
						"--user=" + p.getProperty("user"), "--password=" + p.getProperty("password"));
				List<String> scripts = new ArrayList<String>(Arrays.asList(NEW_DATABASE_SCRIPTS));
				if (folder.getName().equals(EXAMPLE_DATABASE)) {
					scripts.add(EXAMPLE_SCRIPT);
				}
				try {
					// USE makes the scripts run in the new database. They are sent in order:
					// schema, seed, then example.
					run(client, log, "CREATE DATABASE " + database + ";\nUSE " + database + ";\n", scripts);
				} catch (IOException e) {
					// Dropping the half-built database removes its folder, so the next start
					// counts it as new and runs the scripts again.
					run(client, log, "DROP DATABASE IF EXISTS " + database + ";\n", List.of());
					throw e;
				}
			}
			File docs = new File(folder, "documents");
			docs.mkdirs();
			DOC_FILE_PATH = docs.getPath();
			// This is set last, so getConnection works only once the start has fully succeeded.
			url = String.format(p.getProperty("url"), database, socket);
			return true;
		} catch (Exception e) {
			System.out.println("The database in " + folder + " cannot be started: " + e.getMessage()
					+ " (see " + log + ")");
			// This stops the server that may have been started above.
			closeDatabase();
			return false;
		}
	}

	/**
	 * Stops the server of the open database, if one runs.
	 */
	public static void closeDatabase() {
		// Fields are cleared before the stop, so a second call, such as the shutdown hook after a
		// normal close, finds nothing to stop.
		url = null;
		Process p = server;
		server = null;
		if (p != null) {
			stop(p.toHandle());
		}
	}

	public static void closeResources(Connection conn) {
		closeResources(conn, null, null);
	}

	public static void closeResources(Statement stmt) {
		closeResources(null, stmt, null);
	}

	public static void closeResources(Connection conn, Statement stmt) {
		closeResources(conn, stmt, null);
	}

	public static void closeResources(Statement stmt, ResultSet rs) {
		closeResources(null, stmt, rs);
	}

	/**
	 * Closes whichever of them is not null; errors are ignored.
	 */
	public static void closeResources(Connection conn, Statement stmt, ResultSet rs) {
		// Closed in reverse order of opening. Each close has its own try, so one failure does not
		// skip the rest.
		try {
			if (rs != null) rs.close();
		} catch (SQLException e) {
		}
		try {
			if (stmt != null) stmt.close();
		} catch (SQLException e) {
		}
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
		}
	}

	/** Stops a server: SIGTERM, on which it shuts down cleanly, then a kill if it hangs. */
	private static void stop(ProcessHandle h) {
		h.destroy();
		try {
			// Waits up to startTimeout seconds for a clean exit. A timeout, an interrupt or any
			// other error leads to a forced kill.
			h.onExit().get(Long.parseLong(Util.getMySQLProp().getProperty("startTimeout")), TimeUnit.SECONDS);
		} catch (Exception e) {
			h.destroyForcibly();
		}
	}

	/** The program named by the property key with its words, the options, then args. */
	private static List<String> command(Properties p, String key, List<String> options, String... args) {
		// The property is split on whitespace, so one program path with spaces becomes several
		// words.
		List<String> cmd = words(p.getProperty(key));
		cmd.addAll(options);
		cmd.addAll(Arrays.asList(args));
		return cmd;
	}

	private static List<String> words(String s) {
		List<String> list = new ArrayList<String>();
		// A blank string gives an empty list; the leading empty piece that split returns is
		// dropped.
		for (String w : s.trim().split("\\s+")) {
			if (w.length() > 0) list.add(w);
		}
		return list;
	}

	/**
	 * Runs a program with its output appended to log; its input is sql followed by the class path
	 * resources, if sql is not null. Throws when the program fails.
	 */
	private static void run(List<String> cmd, File log, String sql, List<String> resources)
			throws IOException, InterruptedException {
		Process proc = new ProcessBuilder(cmd).redirectErrorStream(true)
				.redirectOutput(Redirect.appendTo(log)).start();
		// Closing the input ends the client's input, so it can finish. This must happen before
		// waitFor, or the client would wait for more input forever.
		try (OutputStream os = proc.getOutputStream()) {
			if (sql != null) {
				os.write(sql.getBytes("UTF-8"));
				for (String r : resources) {
					try (InputStream in = BaseDAO.class.getResourceAsStream(r)) {
						in.transferTo(os);
					}
				}
			}
		}
		// Any non-zero exit code counts as a failure; its output is in the log.
		if (proc.waitFor() != 0) {
			throw new IOException(cmd.get(0) + " failed");
		}
	}
}
