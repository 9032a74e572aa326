/*
 * Drives the application through Console command scripts on the example database and checks what
 * they print, the report files they write, the exported archive and the saved images, and the rows
 * they leave in the database. Each search goes through search, which opens the search page,
 * applies filter commands, views the results and prints the screen; rows then pulls the cell text
 * out of the last printed table. The search page stays open afterwards, so later commands such as
 * "click next" or "click printreport" act on those results. The tests share one database and run
 * in name order, so the schematic jobs and both rules tests expect the assets, names, positions
 * and links that earlier tests left.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.dao.BaseDAO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The KMZ export, the search and its CSV reports, and the schematic, on the example database
 * (utility "Riverton Water System", project 1). The schematic tests build on each other in name
 * order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchSchematicJobsTest {

	/**
	 * Every script starts with this press, so it begins from the inventory home page whatever
	 * screen the previous test left open.
	 */
	private static final String MY_INVENTORY = "press cupssMenu 200 70";
	private static final String SCHEMATIC = "click createEditSchematicLbl";
	private static final String SEARCH = "click searchLbl";
	/**
	 * Holds the archive and printed page that the tests write. It is created in start and emptied
	 * in stop.
	 */
	private static File files;

	@BeforeClass
	public static void start() throws Exception {
		// Logs in to the example data once, before any test runs. The class-level setup then adds
		// the one chemical reading that the chemical searches expect to find.
		Console.start(true);
		Console.loginExample();
		files = Files.createTempDirectory("search").toFile();
		// a chemical reading on the daily chlorine check, as an O&M task records it
		update("INSERT INTO TABLE_LOOKUP (LL_ID, TABLE_DEF_ID, LL_CODE, LL_DESCRIPTION, ORDER_NUMBER, CREATED_DT, "
				+ "CREATED_BY) VALUES (9001, 17, 'Chlorine', 'Chlorine', 1, NOW(), 'test')");
		// This row refers to the lookup row inserted just above through id 9001, so that lookup
		// row must exist first. The reading is expected back as "Chlorine | 1.20000 | mg/L".
		update("INSERT INTO TASK_PARAMETER (TASK_ID, LL_PARAMETER_ID, AMOUNT, CREATED_DT, CREATED_BY, MEASURED_DT, "
				+ "PARAMETER_UNITS) VALUES (1, 9001, 1.2, NOW(), 'test', NOW(), 'mg/L')");
	}

	@AfterClass
	public static void stop() throws Exception {
		// Only the directory's own files are deleted. The directory itself can be removed only
		// once it is empty, and a failed delete is ignored.
		for (File f : files.listFiles()) {
			f.delete();
		}
		files.delete();
		Console.stop();
	}

	/**
	 * Runs one write statement on a fresh connection, and try-with-resources closes both the
	 * statement and the connection. An SQL error propagates and fails the calling test.
	 */
	private static void update(String sql) throws Exception {
		try (Connection conn = BaseDAO.getConnection(); Statement st = conn.createStatement()) {
			st.executeUpdate(sql);
		}
	}

	/** The rows of the results table that the last "show" printed, without their numbers. */
	private static List<String> rows(String printed) {
		// Takes the last table dump, so when a script shows the screen more than once, earlier
		// tables are ignored. If nothing was printed, lastIndexOf gives -1 and substring throws.
		String table = printed.substring(printed.lastIndexOf("customTable CustomTable:"));
		List<String> rows = new ArrayList<String>();
		for (String line : table.split("\n")) {
			if (line.startsWith("  row ")) {
				// Cuts at the first ": ", so "  row 3: North Tank | ..." yields "North Tank |
				// ...".
				rows.add(line.substring(line.indexOf(": ") + 2));
			}
		}
		return rows;
	}

	/** Runs a search of the report type with the filter commands and shows the results. */
	private static String search(String reportType, String... filters) {
		List<String> commands = new ArrayList<String>();
		commands.add(MY_INVENTORY);
		commands.add(SEARCH);
		commands.add("choose reporttype " + reportType);
		for (String f : filters) {
			commands.add(f);
		}
		commands.add("click viewresults");
		commands.add("show");
		// Returns everything the whole script printed, not only the final show.
		return Console.run(commands.toArray(new String[0]));
	}

	private static String csv(String name) throws Exception {
		// The path is relative to the working directory, where printing a report writes its CSV.
		return Files.readString(new File("output/reports/" + name).toPath());
	}

	private static String schematicAsset(String name) throws Exception {
		// Returns "x|y|shown flag|category id|type name" for the named asset of project 1. It
		// returns null when no such asset exists, and the delete checks rely on that.
		return Console.value("SELECT CONCAT_WS('|', a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y, a.IS_SHOWN_IN_SCHEMATIC, "
				+ "j.LL_ASSET_CATEGORY_ID, t.ASSET_TYPE_NAME) FROM ASSET a JOIN ASSET_CATEGORY_ASSET_TYPE_J j "
				+ "ON j.ASSET_CATEGORY_ASSET_TYPE_J_ID = a.ASSET_CATEGORY_ASSET_TYPE_J_ID JOIN ASSET_TYPE t "
				+ "ON t.ASSET_TYPE_ID = j.ASSET_TYPE_ID WHERE a.ASSET_NAME = ? AND a.PROJECT_ID = 1", name);
	}

	/** The project's schematic links as "from>to" asset names, sorted. */
	private static String links() throws Exception {
		// Only links whose source asset is in project 1 are listed, joined by ", " and ordered by
		// source name and then target name, for example "Booster Pump>North Tank,
		// Chlorinator>Booster Pump".
		return Console.value("SELECT GROUP_CONCAT(CONCAT(f.ASSET_NAME, '>', t.ASSET_NAME) ORDER BY f.ASSET_NAME, "
				+ "t.ASSET_NAME SEPARATOR ', ') FROM ASSET_SCHEMATIC_LINK l JOIN ASSET f ON f.ASSET_ID = l.ASSET_ID_FROM "
				+ "JOIN ASSET t ON t.ASSET_ID = l.ASSET_ID_TO WHERE f.PROJECT_ID = 1");
	}

	private static int darkPixels(BufferedImage image) {
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// A pixel counts as dark when its blue channel is below 128. The total shows that
				// something was drawn and, when compared across saves, that the image changed.
				if ((image.getRGB(x, y) & 0xff) < 128) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void job37_kmzHoldsTheAssetsLinksAndTheirIcons() throws Exception {
		File kmz = new File(files, "riverton.kmz");
		// The path given after the click answers the export's file dialog.
		String printed = Console.run(MY_INVENTORY, "click kmlExportLbl", kmz.getPath());
		// the suggested file lies in output/export of the working directory
		assertTrue(printed.contains("[file] Export Data (" + new File("output/export").getAbsolutePath() + "/cupss_export_kml_"));
		try (ZipFile zip = new ZipFile(kmz)) {
			// doc.kml must be the archive's first entry.
			assertEquals("doc.kml", zip.entries().nextElement().getName());
			String kml = new String(zip.getInputStream(zip.getEntry("doc.kml")).readAllBytes(), "UTF-8");
			assertTrue(kml.contains("<Folder><name>Riverton Water System</name>"));
			// Splitting on the tag gives one more piece than there are placemarks, so 11
			// placemarks yield 12 pieces.
			assertEquals(6 + 5, kml.split("<Placemark>").length - 1);
			assertTrue(kml.contains("<Placemark><name>Well No. 1</name><description><![CDATA[<b>Location: </b>"));
			assertTrue(kml.contains("<styleUrl>#msn_well.png</styleUrl><Point><coordinates>-78.1944"));
			assertTrue(kml.contains("<name>Path5</name>"));
			for (String icon : new String[] { "distributionPipe.png", "other.png", "well.png" }) {
				assertTrue(kml.contains("<href>files/" + icon + "</href>"));
				ZipEntry entry = zip.getEntry("files/" + icon);
				// Each icon in the archive must be byte-for-byte the same as the classpath
				// resource of that name under /img/.
				assertArrayEquals(getClass().getResourceAsStream("/img/" + icon).readAllBytes(),
						zip.getInputStream(entry).readAllBytes());
			}
		}
	}

	@Test
	public void job38_searchEachReportTypeWithItsFilters() throws Exception {
		// Several filters are applied together, and only one asset passes all of them. Each row's
		// cells are joined by " | ".
		List<String> rows = rows(search("Asset Service Report", "choose assetcat Storage | Source",
				"choose asset North Tank", "choose assetstatus Active"));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).startsWith("North Tank | Ground Storage Tank | T-1 | 500,000 gal | None | None |"));

		// The date range is wide enough that only the person, type and status filters narrow the
		// result.
		rows = rows(search("Work Order Report", "choose person Plant Operator", "choose tasktype Planned Repair",
				"choose taskstatus Completed", "type startdate 01/01/2000", "type enddate 12/31/2099"));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).startsWith("Repair leak on Main Line A | Planned Repair | Main Line A | Plant Operator"));

		// The keyword, daily frequency and no-attachment filters single out the task that has the
		// reading inserted in start.
		rows = rows(search("Chemical Report", "type keyword chlorine", "choose recurrencefreq Daily",
				"choose hasattachment No Attachment"));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).startsWith("Check chlorine residual | Planned Routine Maintenance | Chlorinator | Chlorine | "
				+ "1.20000 | mg/L |"));

		// The two chosen types give four assets. Only the first and last rows are checked, and
		// that also fixes their order.
		rows = rows(search("Asset Plus Costs Report", "choose assettype Wells | Other"));
		assertEquals(4, rows.size());
		assertTrue(rows.get(0).startsWith("Well No. 1 | Source | Wells | W-1 | 250 gpm |"));
		assertTrue(rows.get(3).startsWith("Booster Pump | Pumping | Other | BP-1 | 30 hp |"));
	}

	@Test
	public void job38_searchPagesThroughThreeHundredRowsAtATime() throws Exception {
		// The recursive query generates 301 tasks, one more than a page holds, so the first page
		// shows 300 rows and the next page shows 1.
		update("INSERT INTO TASK (LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, START_DT, END_DT, "
				+ "PERSON_ID_ASSIGNED, IS_REMINDER, PERC_DEFERRED_MAINT, IS_CIP, CREATED_DT, CREATED_BY) "
				+ "WITH RECURSIVE n (i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 301) "
				+ "SELECT 250, CONCAT('Meter reading ', i), 1, 1, 242, '2020-01-01', '2020-01-01', 2, 'N', 0, 'N', NOW(), "
				+ "'test' FROM n");
		String first = search("Work Order Report", "choose tasktype Unscheduled Monitoring");
		assertEquals(300, rows(first).size());
		// The next page holds only the remaining row, and previous brings back exactly the first
		// page's rows in the same order.
		String next = Console.run("click next", "show");
		assertEquals(1, rows(next).size());
		assertTrue(rows(next).get(0).startsWith("Meter reading "));
		String previous = Console.run("click previous", "show");
		assertEquals(rows(first), rows(previous));
	}

	@Test
	public void job39_exportTheSearchResultsOfEachReportTypeToCsv() throws Exception {
		// Printing the asset report must remove this earlier, differently named result file.
		File stale = new File("output/reports/AssetSearchResults1234.csv");
		Files.writeString(stale.toPath(), "old");
		search("Asset Service Report", "choose asset North Tank");
		Console.run("click printreport");
		assertFalse(stale.exists());
		// Expects a header line plus one quoted data row for the single matching asset.
		String[] lines = csv("AssetSearchResults.csv").split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0].startsWith("ASSET_NAME,ASSET_TYPE,ASSET_CATEGORY,"));
		assertTrue(lines[1].startsWith("\"North Tank\",\"Ground Storage Tank\",\"Storage\","));

		search("Work Order Report", "choose taskstatus Completed");
		Console.run("click printreport");
		lines = csv("TaskSearchResults.csv").split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[1].startsWith("\"Repair leak on Main Line A\",\"Planned Repair\","));

		search("Chemical Report", "type keyword chlorine");
		Console.run("click printreport");
		lines = csv("ChemicalSearchResults.csv").split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[1].contains("\"Chlorine\",\"1.20000\",\"mg/L\""));

		search("Asset Plus Costs Report", "choose assettype Wells");
		Console.run("click printreport");
		lines = csv("AssetPlusCostsSearchResults.csv").split("\n");
		// Expects a header line plus one row for each of the two wells, in name order.
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("ASSET_NAME,PLANNED_MAINTENANCE,"));
		assertTrue(lines[1].startsWith("\"Well No. 1\","));
		assertTrue(lines[2].startsWith("\"Well No. 2\","));
	}

	@Test
	public void job39_assetPlusCostsSearchAndReportFilterByAttachment() throws Exception {
		// Attaches a document to asset id 1, which the search below expects to be Well No. 1.
		update("INSERT INTO ASSET_DOCUMENTS (ASSET_ID, DOC_NAME, DOC_PATH) VALUES (1, 'Pump manual', '1_manual.txt')");
		List<String> rows = rows(search("Asset Plus Costs Report", "choose hasattachment Has Attachment"));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).startsWith("Well No. 1 | Source | Wells |"));
		Console.run("click printreport");
		String[] lines = csv("AssetPlusCostsSearchResults.csv").split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[1].startsWith("\"Well No. 1\","));

		rows = rows(search("Asset Plus Costs Report", "choose hasattachment No Attachment"));
		// The five assets without an attachment give five rows, and the CSV has those five lines
		// plus its header.
		assertEquals(5, rows.size());
		Console.run("click printreport");
		assertEquals(6, csv("AssetPlusCostsSearchResults.csv").split("\n").length);
		assertFalse(csv("AssetPlusCostsSearchResults.csv").contains("\"Well No. 1\""));
	}

	@Test
	public void job40_placeNewAssetsFromTwoCategories() throws Exception {
		// Places a well, then switches the toolbox to Treatment and places an Other item, which
		// needs both a name and an other-type name. Each item is saved in its panel and the scene
		// is saved at the end.
		String printed = Console.run(MY_INVENTORY, SCHEMATIC, "click Wells", "press QGraphicsView 300 300",
				"type QGraphicsView/nameTxt Well No. 3", "click QGraphicsView/saveBtn", "choose QToolBox Treatment",
				"click Other", "press QGraphicsView 150 320", "type QGraphicsView/nameTxt Filter",
				"type QGraphicsView/otherTypeTxt Sand Filter", "click QGraphicsView/saveBtn", "show", "click saveBtn",
				"click Ok");
		assertTrue(printed.contains("DiagramItem \"Well No. 3\" at 300,300"));
		assertTrue(printed.contains("DiagramItem \"Filter\" at 150,320"));
		// For the Other item, the other-type name typed in the panel is stored as the asset's type
		// name.
		assertEquals("300|300|Y|205|Wells", schematicAsset("Well No. 3"));
		assertEquals("150|320|Y|206|Sand Filter", schematicAsset("Filter"));
	}

	@Test
	public void job41_linkMoveRenameZoomAndDelete() throws Exception {
		// Links the new well to the filter and drags the well. The filter's name is cleared once,
		// which is refused, and then it is renamed. The view is zoomed and reset, two items are
		// deleted, and everything is saved.
		String printed = Console.run(MY_INVENTORY, SCHEMATIC, "click linkBtn", "drag QGraphicsView 310 310 160 330",
				"click pointerBtn", "drag QGraphicsView 310 310 410 340", "click identifyBtn",
				"press QGraphicsView 160 330", "press QGraphicsView 160 330", "type QGraphicsView/nameTxt",
				"click QGraphicsView/saveBtn", "click Ok", "type QGraphicsView/nameTxt Sand Filter 1",
				"click QGraphicsView/saveBtn", "click zoomInBtn", "key QGraphicsView +", "key QGraphicsView +", "show",
				"click fullExtBtn",
				"click pointerBtn", "press QGraphicsView 70 230", "click deleteBtn", "click Yes",
				"press QGraphicsView 580 200", "click deleteBtn", "show", "click saveBtn", "click Ok");
		// a second click on an item does not make Save warn twice
		assertEquals(1, printed.split("Asset Name is required.").length - 1);
		// The printed scene reports its zoom after the zoom button and two "+" keys.
		assertTrue(printed.contains("items, zoom 121%"));
		assertTrue(printed.contains("The asset will be deleted from schematic."));
		assertTrue(printed.contains("DiagramItem \"Sand Filter 1\" at 150,320"));
		// The drag from 310,310 to 410,340 moves the well by 100,30, from 300,300 to 400,330.
		assertEquals("400|330|Y|205|Wells", schematicAsset("Well No. 3"));
		assertEquals("150|320|Y|206|Sand Filter", schematicAsset("Sand Filter 1"));
		// The deleted item's asset no longer exists in the project.
		assertNull(schematicAsset("Well No. 2"));
		// Only links between assets that still exist remain, and the new well-to-filter link is
		// among them.
		assertEquals("Booster Pump>North Tank, Chlorinator>Booster Pump, Well No. 1>Chlorinator, "
				+ "Well No. 3>Sand Filter 1", links());
	}

	@Test
	public void job42_saveStoresTheSceneAndWritesItsImage() throws Exception {
		// Deleting the image first means the image read below must come from this save.
		File image = new File("output/images/schematic1.png");
		image.delete();
		String printed = Console.run(MY_INVENTORY, SCHEMATIC, "click saveBtn", "click Ok");
		assertTrue(printed.contains("Assets on the schematic are saved to database."));
		BufferedImage before = ImageIO.read(image);
		assertEquals(620, before.getWidth());
		assertEquals(363, before.getHeight());
		assertTrue(darkPixels(before) > 0);

		printed = Console.run(MY_INVENTORY, SCHEMATIC, "click linkBtn", "drag QGraphicsView 270 160 590 250",
				"click pointerBtn", "drag QGraphicsView 160 330 160 60", "click saveBtn", "click Ok");
		assertEquals("150|50|Y|206|Sand Filter", schematicAsset("Sand Filter 1"));
		assertTrue(links().contains("Chlorinator>Main Line A"));
		BufferedImage after = ImageIO.read(image);
		// A different dark-pixel count shows the image was written again after the second save.
		assertTrue(darkPixels(after) != darkPixels(before));
	}

	@Test
	public void job43_printTheSchematic() throws Exception {
		File page = new File(files, "schematic.png");
		// "Yes" answers the full-extent question, and the path answers the file dialog. The page
		// is expected to be 1056 by 816 pixels.
		String printed = Console.run(MY_INVENTORY, SCHEMATIC, "click printSchematicLbl", "click Yes", page.getPath());
		assertTrue(printed.contains("Do you want to zoom to full extent?"));
		BufferedImage image = ImageIO.read(page);
		assertEquals(1056, image.getWidth());
		assertEquals(816, image.getHeight());
		assertTrue(darkPixels(image) > 0);
	}

	@Test
	public void rules_searchRejectsDatesNotInMonthDayYear() {
		// Both invalid dates are reported in a single message. "Ok" closes it, and the search page
		// stays open.
		String printed = Console.run(MY_INVENTORY, SEARCH, "type startdate 2026-12-01", "type enddate 13/45",
				"click viewresults", "click Ok", "show");
		assertTrue(printed.contains("[message] Task Start Date is invalid. Please use the mm/dd/yyyy format. \\n"
				+ "Task End Date is invalid. Please use the mm/dd/yyyy format."));
		assertTrue(printed.contains("SearchAndReport SearchAndReport:"));
	}

	@Test
	public void rules_schematicChecksEditsLinksDeletesAndUnsavedChanges() throws Exception {
		// each run ends with a message box open, which the end of the commands closes
		String printed = Console.run(MY_INVENTORY, SCHEMATIC, "choose QToolBox Pumping", "click Other",
				"press QGraphicsView 500 330", "click QGraphicsView/saveBtn")
				+ Console.run("type QGraphicsView/nameTxt Spare Pump", "click QGraphicsView/saveBtn")
				+ Console.run("click saveBtn") + Console.run("press QGraphicsView 100 330")
				+ Console.run("click QGraphicsView/cancelBtn", "show");
		// Saving with no name reports both missing fields. After a name is typed, only the
		// other-type message remains.
		assertTrue(printed.contains("[message] Asset Name is required.\\nName for the 'Other Type' is required."));
		assertTrue(printed.contains("[message] Name for the 'Other Type' is required."));
		// While an item's panel is open, both the Save button and a press elsewhere on the view
		// are refused with this message.
		assertEquals(2, printed.split("Please edit the asset first or click Cancel.").length - 1);
		// Cancelling the unnamed new item leaves no nameless item in the scene.
		assertFalse(printed.substring(printed.lastIndexOf("> show")).contains("DiagramItem \"\""));

		// Linking two assets that are already linked is refused. The delete is answered "No". The
		// drag then moves Well No. 1, and leaving with unsaved changes answered "No" keeps the
		// schematic open.
		printed = Console.run("click linkBtn", "drag QGraphicsView 70 90 270 160", "click Ok", "click pointerBtn",
				"press QGraphicsView 70 90", "click deleteBtn", "click No", "drag QGraphicsView 70 90 70 300",
				MY_INVENTORY, "click No", "show");
		assertTrue(printed.contains("[message] Link already exists."));
		assertTrue(printed.contains("There are unsaved changes on this screen."));
		// The drag from 70,90 to 70,300 moves the well by 0,210, from 60,80 to 60,290.
		assertTrue(printed.contains("DiagramItem \"Well No. 1\" at 60,290"));

		// Answering "Yes" leaves without saving, so the database keeps the well at 60,80.
		printed = Console.run(MY_INVENTORY, "click Yes", "show");
		assertTrue(printed.contains("InventoryHome InventoryHome:"));
		assertEquals("60|80|Y|205|Wells", schematicAsset("Well No. 1"));
	}
}
