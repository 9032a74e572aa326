/*
 * Drives the program's inventory screens through Console command scripts on the example database,
 * logged in once for the class, and checks three results: the text Console.run prints (message
 * boxes and the widget dump after "show"), rows read back with Console.value, and files written
 * under output and the document folder. JUnit runs the tests in name order, so job24 to job36 come
 * first and last_job32 runs at the end. Later tests build on rows and files that earlier ones left
 * behind. The helpers write input files and import workbooks into a temporary folder, count rows,
 * capture error output and read back the import report.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;
import com.cyvarex.cupss.dao.BaseDAO;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The inventory jobs on the example database (utility "Riverton Water System", project 1): the
 * overview, the asset form with its documents, locations and tasks, the lists, the risk matrix, the
 * Excel import and one asset's worksheet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InventoryJobsTest {

	/**
	 * Most scripts begin with this step, which the first assertions show lands on the inventory
	 * page. Scripts that leave it out continue on the page the previous Console.run call left
	 * open, as in the second and third runs of job25.
	 */
	private static final String MY_INVENTORY = "press cupssMenu 200 70";
	/**
	 * Set in start and emptied and removed in stop. Only file and workbook write here, and both
	 * put plain files directly inside it.
	 */
	private static File files;

	@BeforeClass
	public static void start() throws Exception {
		// The console must be started before loginExample, and every test assumes the example
		// login is already in place.
		Console.start(true);
		Console.loginExample();
		files = Files.createTempDirectory("inventory").toFile();
	}

	@AfterClass
	public static void stop() throws Exception {
		// Closes any window a test left open before the console is stopped.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
		// File.delete removes a folder only when it is empty, so each file goes first. One level
		// is enough because no helper makes subfolders.
		for (File f : files.listFiles()) {
			f.delete();
		}
		files.delete();
		Console.stop();
	}

	/** A file to attach or import, with the given text. */
	private static String file(String name, String text) throws Exception {
		// Writing the same name again overwrites the earlier file. The returned path is typed
		// straight into a form field after "type edtFileLoc ".
		File f = new File(files, name);
		Files.writeString(f.toPath(), text);
		return f.getPath();
	}

	private static String assetId(String name) throws Exception {
		// The tests treat a null result as "no asset of that name", for example after a cancelled
		// save or a delete.
		return Console.value("SELECT ASSET_ID FROM ASSET WHERE ASSET_NAME = ?", name);
	}

	private static int count(String sql, Object... params) throws Exception {
		// Used only with COUNT queries, which always return one row, so the parsed text is a
		// number.
		return Integer.parseInt(Console.value(sql, params));
	}

	/** Runs the commands and returns what the program printed on both streams. */
	private static String runWithErrors(String... commands) {
		// The old error stream is kept so it can be put back in the finally block, even if
		// Console.run throws.
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		// Auto-flushing means everything written to the error stream during the run is in the
		// buffer by the time it is read.
		System.setErr(new PrintStream(errors, true));
		try {
			// Console.run finishes before the buffer is turned into text, so errors printed during
			// the run are included. The file path then shows up whether the program printed it on
			// output or reported it as an error.
			return Console.run(commands) + errors;
		} finally {
			System.setErr(err);
		}
	}

	@Test
	public void job24_overviewShowsTheTreeAndRegeneratesTheImages() throws Exception {
		// The files are deleted before the page opens, so a nonzero length afterwards proves that
		// opening the page wrote them again.
		File matrix = new File("output/images/matrix1.png");
		File schematic = new File("output/images/schematic1.png");
		matrix.delete();
		schematic.delete();
		String printed = Console.run(MY_INVENTORY, "show");
		assertTrue(printed.contains("inventoryGrp QGroupBox: Riverton Water System Asset Inventory"));
		// Pins the tree's order: a category row followed by its assets indented by two spaces,
		// then the next category.
		assertTrue(printed.contains("row 0: Source\n  row 1:   Well No. 1\n  row 2:   Well No. 2\n  row 3: Treatment"));
		assertTrue(printed.contains("  row 10:   North Tank"));
		assertTrue(matrix.length() > 0);
		assertTrue(schematic.length() > 0);
	}

	@Test
	public void job25_addAssetWithADocumentAttachedBeforeSaving() throws Exception {
		String manual = file("manual.txt", "pump manual");
		String printed = Console.run(MY_INVENTORY, "click createEditInvListLbl",
				"type assetName High Service Pump", "choose categoryList Pumping", "choose assetTypeList Other",
				"type otherTypeName Centrifugal Pump", "type location Plant basement",
				"choose locationList Treatment Plant", "choose conditionList Fair",
				"choose criticalityList Major (CoF of 8)", "choose redundancyList 50%", "choose capacityList Fullsized",
				"choose statusList Active", "type installationDate 05/01/2001", "type usefulLife 25",
				"type replacementCost 12000", "type latitude 39.1", "type longitude -84.5", "type modelNumber HS-100",
				"choose manufacturerList Other", "type otherManufacturerName Acme Pumps",
				"choose supplierList Riverton Supply", "click fileUpload", "type edtFileName Pump manual",
				"type edtFileLoc " + manual, "click lnkSave", "click saveReturnButton", "click Ok", "show");
		assertTrue(printed.contains("The asset has been saved successfully."));
		assertFalse(printed.contains("Are you sure you want to continue?"));
		// The document table shows the stored file name with a number prefix: manual.txt becomes
		// 1_manual.txt.
		assertTrue(printed.contains("  row 0: Pump manual | 1_manual.txt"));
		String id = assetId("High Service Pump");
		// Adding 0e0 turns the latitude into a floating value so it prints as 39.1, while the
		// decimal replacement cost prints with its five stored decimals, 12000.00000.
		assertEquals("Plant basement|Treatment Plant|Pumping|Centrifugal Pump|Fair|2001-05-01|12000.00000|HS-100|Acme Pumps|39.1",
				Console.value("SELECT CONCAT_WS('|', A.ASSET_LOCATION, L.LOCATION_NAME, C.LL_CODE, T.ASSET_TYPE_NAME, "
						+ "K.LL_CODE, A.INSTALLATION_DT, A.REPLACEMENT_COST, M.MODEL, F.MANUFACTURER_NAME, A.LATITUDE + 0e0) "
						+ "FROM ASSET A JOIN ASSET_LOCATION L USING (ASSET_LOCATION_ID) "
						+ "JOIN ASSET_CATEGORY_ASSET_TYPE_J J USING (ASSET_CATEGORY_ASSET_TYPE_J_ID) "
						+ "JOIN TABLE_LOOKUP C ON C.LL_ID = J.LL_ASSET_CATEGORY_ID JOIN ASSET_TYPE T USING (ASSET_TYPE_ID) "
						+ "JOIN TABLE_LOOKUP K ON K.LL_ID = A.LL_CONDITION_ID "
						+ "JOIN SUPPLIER_MANUF_MODEL_J M USING (SUPPLIER_MANUF_MODEL_J_ID) "
						+ "JOIN SUPPLIER_MANUF_J S USING (SUPPLIER_MANUF_J_ID) JOIN MANUFACTURER F USING (MANUFACTURER_ID) "
						+ "WHERE A.ASSET_ID = ?", id));
		// Saving fills in a calculated priority; only its presence is checked, not its value.
		assertNotNull(Console.value("SELECT CALC_PRIORITY FROM ASSET WHERE ASSET_ID = ?", id));
		// the document was copied into the "New" folder and moves to the asset's folder on saving
		assertEquals("Pump manual|1_manual.txt", Console.value(
				"SELECT CONCAT(DOC_NAME, '|', DOC_PATH) FROM ASSET_DOCUMENTS WHERE ASSET_ID = ?", id));
		// After the save the file lives in a folder named after the new asset id, with its content
		// unchanged.
		assertEquals("pump manual", Files.readString(new File(BaseDAO.DOC_FILE_PATH, id + "/1_manual.txt").toPath()));
		assertFalse(new File(BaseDAO.DOC_FILE_PATH, "New").exists());
	}

	@Test
	public void job25_saveAndAddAndCopyAfterTheReportFieldsQuestion() throws Exception {
		// Location, condition and CoF are left empty. Saving then lists them and asks whether to
		// continue, and No stores nothing.
		String printed = Console.run(MY_INVENTORY, "click createEditInvListLbl", "type assetName Backwash Pump",
				"choose categoryList Pumping", "choose assetTypeList Other", "click saveAndAddBtn", "click No");
		// The console prints line breaks inside messages as a backslash followed by n, so the Java
		// strings need a double backslash.
		assertTrue(printed.contains("Location is required.\\nCondition is required.\\nCoF is required."));
		assertTrue(printed.contains("Are you sure you want to continue?"));
		assertNull(assetId("Backwash Pump"));

		// Continues on the same filled form. Yes saves the asset, and "save and add" clears the
		// form: the name is blank and the category returns to its prompt.
		printed = Console.run("click saveAndAddBtn", "click Yes", "show");
		assertNotNull(assetId("Backwash Pump"));
		assertTrue(printed.contains("assetName QLineEdit:\n"));
		assertTrue(printed.contains("categoryList QComboBox: Select Category {"));

		// Copying first saves Sludge Pump after the Yes and leaves a new form with its values but
		// an empty name.
		printed = Console.run("type assetName Sludge Pump", "choose categoryList Pumping", "choose assetTypeList Wells",
				"type location Yard", "click copyAssetButton", "click Yes", "show");
		assertTrue(printed.contains("assetName QLineEdit:\n"));
		assertTrue(printed.contains("location QLineEdit: Yard"));
		// Saving under the new name should give two Yard assets with one shared category and type
		// pair.
		Console.run("type assetName Sludge Pump 2", "click saveReturnButton", "click Yes", "click Ok");
		// the copy keeps every value but the name
		assertEquals("2|1", Console.value("SELECT CONCAT(COUNT(*), '|', COUNT(DISTINCT ASSET_CATEGORY_ASSET_TYPE_J_ID)) "
				+ "FROM ASSET WHERE ASSET_NAME IN ('Sludge Pump', 'Sludge Pump 2') AND ASSET_LOCATION = 'Yard'"));
	}

	@Test
	public void job25_blockingChecksStoreNothing() throws Exception {
		int assets = count("SELECT COUNT(*) FROM ASSET");
		// The first save of the empty form gives the three "required" messages. Then each field
		// gets a value that breaks its own rule: out-of-range coordinates, too many decimals, text
		// or thousands separators in numbers, an impossible date, a negative day count and a
		// negative acreage.
		String printed = Console.run(MY_INVENTORY, "click createEditInvListLbl", "click saveReturnButton", "click Ok",
				"type assetName Test Asset", "choose categoryList Storage", "choose assetTypeList Ground Storage Tank",
				"type latitude 95", "type longitude -200.123456789012345", "type usefulLife abc",
				"type replacementCost 12,000", "type originalCost $5", "type installationDate 13/45/2001",
				"type storageCapDays -3", "type assetAcres 1.234", "click saveReturnButton", "click Ok");
		assertTrue(printed.contains("[message] Asset Name is required.\\nAsset Category is required.\\nAsset Type is required."));
		// Each expected message is checked on its own and given as the failure text, so a failing
		// run names the message that is missing. The spelling follows the program's own text.
		for (String m : new String[] {"Excepted Latitude must be between -90 to 90.",
				"Excepted Longitude can have maximum 14 decimal places.", "Excepted Longitude must be between -180 to 180.",
				"Expected Useful Life must be a decimal number.", "Replacement Cost must be a decimal number.",
				"Original Cost must be a decimal number.",
				"Installation Date is invalid. Please use the mm/dd/yyyy format.",
				"Storage Capacity Days must be a positve integer.", "Acres of Land must be a positive number"}) {
			assertTrue(m, printed.contains(m));
		}
		// Typing with no text clears a field. The three later saves then trip the manufacturer and
		// supplier checks one at a time: a model number with no manufacturer or supplier, "Other"
		// with no new name, then a supplier with no model number.
		printed = Console.run("type latitude", "type longitude", "type usefulLife", "type replacementCost",
				"type originalCost", "type installationDate", "type storageCapDays", "type assetAcres",
				"type modelNumber T-1", "click saveReturnButton", "click Ok",
				"choose manufacturerList Other", "choose supplierList Riverton Supply", "click saveReturnButton", "click Ok",
				"type modelNumber", "click saveReturnButton", "click Ok");
		assertTrue(printed.contains("Please select a manufacturer or create a new one.\\nPlease select a supplier or create a new one."));
		assertTrue(printed.contains("New Manufacturer Name is required."));
		assertTrue(printed.contains("Model Number is required for selected Supplier and/or Manufacturer."));
		assertEquals(assets, count("SELECT COUNT(*) FROM ASSET"));
	}

	@Test
	public void job26_editAssetFromTheTreeTheListAndTheReminders() throws Exception {
		// Opens the asset form from the tree's context menu.
		String printed = Console.run(MY_INVENTORY, "menu assetListTree Well No. 2", "click Edit Asset", "show");
		assertTrue(printed.contains("assetName QLineEdit: Well No. 2"));
		Console.run("choose conditionList Very Poor", "type notes Casing cracked", "click saveReturnButton", "click Ok");
		// A set LAST_UPDATED_DT shows the row was changed through the edit path and not added
		// anew.
		assertEquals("Very Poor|Casing cracked", Console.value("SELECT CONCAT(K.LL_CODE, '|', A.NOTES) FROM ASSET A "
				+ "JOIN TABLE_LOOKUP K ON K.LL_ID = A.LL_CONDITION_ID WHERE A.ASSET_NAME = 'Well No. 2' "
				+ "AND A.LAST_UPDATED_DT IS NOT NULL"));

		// The same form can be reached from a row's context menu in the inventory list.
		printed = Console.run(MY_INVENTORY, "click viewInvListLbl", "menu customTable Main Line A", "click Edit Row", "show");
		assertTrue(printed.contains("assetName QLineEdit: Main Line A"));
		// Another menu position leads to a page with lnkHighRiskAssets, whose popup table also
		// opens the asset form.
		printed = Console.run("press cupssMenu 60 70", "click lnkHighRiskAssets", "menu customTable North Tank",
				"click Edit Row", "show");
		assertTrue(printed.contains("[window] High Risk Assets (NotificationPopup)"));
		assertTrue(printed.contains("assetName QLineEdit: North Tank"));
	}

	@Test
	public void job27_deleteAssetFromBothTrees() throws Exception {
		String manual = file("spare.txt", "spare");
		// Makes two assets to delete. Only Spare Pump gets a document, which is moved into its own
		// folder when saved.
		Console.run(MY_INVENTORY, "click createEditInvListLbl", "type assetName Spare Pump", "choose categoryList Pumping",
				"choose assetTypeList Other", "click fileUpload", "type edtFileName Manual", "type edtFileLoc " + manual,
				"click lnkSave", "click saveAndAddBtn", "click Yes", "type assetName Spare Motor",
				"choose categoryList Pumping", "choose assetTypeList Other", "click saveReturnButton", "click Yes", "click Ok");
		String spare = assetId("Spare Pump");
		File folder = new File(BaseDAO.DOC_FILE_PATH, spare);
		assertTrue(new File(folder, "1_spare.txt").isFile());

		// Answering No to the question must leave the asset in place.
		String printed = Console.run("menu assetListTree Spare Pump", "click Remove Asset", "click No");
		assertTrue(printed.contains("The asset will be deleted from database. \\nAre you sure you want to continue ?"));
		assertNotNull(assetId("Spare Pump"));
		// Deleting removes the tree row, the asset, its document rows and its document folder.
		printed = Console.run("menu assetListTree Spare Pump", "click Remove Asset", "click Yes", "click Ok", "show");
		assertTrue(printed.contains("The asset has been deleted successfully."));
		assertFalse(printed.contains(":   Spare Pump\n"));
		assertNull(assetId("Spare Pump"));
		assertEquals(0, count("SELECT COUNT(*) FROM ASSET_DOCUMENTS WHERE ASSET_ID = ?", spare));
		assertFalse(folder.exists());

		// The second deletion starts from a freshly opened inventory page and expects that page's
		// own confirmation text.
		printed = Console.run(MY_INVENTORY, "menu assetListTree Spare Motor", "click Remove Asset", "click Yes",
				"click Ok", "show");
		assertTrue(printed.contains("Asset is successfully deleted from Database"));
		assertFalse(printed.contains(":   Spare Motor\n"));
		assertNull(assetId("Spare Motor"));
	}

	@Test
	public void job28_addLocation() throws Exception {
		// The first save has no name and is refused. Pump House is saved with a description, and
		// Yard Shed with a name only.
		String printed = Console.run(MY_INVENTORY, "click createEditInvListLbl", "click addLocationLbl",
				"click saveNewLocationBtn", "click Ok", "click addLocationLbl", "type newLocationNameTxt Pump House",
				"type newLocationDescTxt Brick building by the river", "click saveNewLocationBtn", "click Ok",
				"click addLocationLbl", "type newLocationNameTxt Yard Shed", "click saveNewLocationBtn", "click Ok", "show");
		assertTrue(printed.contains("Please enter a location name."));
		assertTrue(printed.contains("New Location is saved to Database."));
		// New locations are appended to the combo box, and the one saved last becomes the selected
		// item.
		assertTrue(printed.contains("locationList QComboBox: Yard Shed {Select Associated Location|Well Field|"
				+ "Treatment Plant|North Hill|Pump House|Yard Shed}"));
		// The location is stored under project 1, the example project.
		assertEquals("Brick building by the river", Console.value("SELECT LOCATION_DESCRIPTION FROM ASSET_LOCATION "
				+ "WHERE LOCATION_NAME = 'Pump House' AND PROJECT_ID = 1"));
	}

	@Test
	public void job29_attachOpenReplaceAndDeleteDocuments() throws Exception {
		String drawing = file("drawing.txt", "drawing");
		String photo = file("photo.txt", "photo");
		String id = assetId("North Tank");
		File folder = new File(BaseDAO.DOC_FILE_PATH, id);
		// The first lnkSave with an empty dialog is refused. The next two attach the drawing and
		// the photo.
		String printed = Console.run(MY_INVENTORY, "menu assetListTree North Tank", "click Edit Asset",
				"click fileUpload", "click lnkSave", "click Ok", "type edtFileName Tank drawing",
				"type edtFileLoc " + drawing, "click lnkSave", "click fileUpload", "type edtFileName Tank photo",
				"type edtFileLoc " + photo, "click lnkSave");
		assertTrue(printed.contains("Please enter a File Name.\\nPlease enter a File Location."));
		// Ordering by DOC_ID pairs each name with its prefixed file, 1_ for the first document and
		// 2_ for the second.
		assertEquals("Tank drawing|1_drawing.txt,Tank photo|2_photo.txt", Console.value("SELECT GROUP_CONCAT(DOC_NAME, "
				+ "'|', DOC_PATH ORDER BY DOC_ID) FROM ASSET_DOCUMENTS WHERE ASSET_ID = ?", id));
		assertTrue(new File(folder, "2_photo.txt").isFile());

		// the desktop application may be missing here: the file asked for is the result
		printed = runWithErrors("menu customTable Tank drawing", "click Open Document");
		// Opening a document asks for the absolute path of its stored file.
		assertTrue(printed.contains(new File(folder, "1_drawing.txt").getAbsolutePath()));

		// Editing replaces the drawing's file with the photo but keeps the same DOC_ID.
		String drawingId = Console.value("SELECT DOC_ID FROM ASSET_DOCUMENTS WHERE DOC_NAME = 'Tank drawing'");
		Console.run("menu customTable Tank drawing", "click Edit Document", "type edtFileName Tank drawing rev B",
				"type edtFileLoc " + photo, "click lnkSave");
		// The expected file name is built from the drawing's id: if DOC_ID is 7, the stored path
		// must be 8_photo.txt.
		String newPath = (Long.parseLong(drawingId) + 1) + "_photo.txt";
		assertEquals("Tank drawing rev B|" + newPath, Console.value(
				"SELECT CONCAT(DOC_NAME, '|', DOC_PATH) FROM ASSET_DOCUMENTS WHERE DOC_ID = ?", drawingId));
		// The old file is removed from the asset folder when its replacement is saved.
		assertFalse(new File(folder, "1_drawing.txt").exists());
		assertTrue(new File(folder, newPath).isFile());

		// No keeps the photo. Yes deletes it, which leaves the single revised drawing row and no
		// 2_photo.txt.
		printed = Console.run("menu customTable Tank photo", "click Delete Document", "click No",
				"menu customTable Tank photo", "click Delete Document", "click Yes", "show");
		assertTrue(printed.contains("Are you sure you want to delete this doc?"));
		assertTrue(printed.contains("customTable CustomTable: 1 rows"));
		assertEquals(1, count("SELECT COUNT(*) FROM ASSET_DOCUMENTS WHERE ASSET_ID = ?", id));
		assertFalse(new File(folder, "2_photo.txt").exists());

		// after a delete, a new document with the same file name gets a name of its own
		String plan = file("plan.txt", "plan");
		// Plan B and Plan C come from the same plan.txt with Plan A deleted between them. Two
		// distinct paths show that C's stored name does not fall back onto B's.
		Console.run("click fileUpload", "type edtFileName Plan A", "type edtFileLoc " + plan, "click lnkSave",
				"click fileUpload", "type edtFileName Plan B", "type edtFileLoc " + plan, "click lnkSave",
				"menu customTable Plan A", "click Delete Document", "click Yes", "click fileUpload",
				"type edtFileName Plan C", "type edtFileLoc " + plan, "click lnkSave");
		assertEquals("2", Console.value("SELECT COUNT(DISTINCT DOC_PATH) FROM ASSET_DOCUMENTS WHERE ASSET_ID = ? "
				+ "AND DOC_NAME LIKE 'Plan%'", id));
	}

	@Test
	public void job30_assetTasksAndANewTaskForTheAsset() throws Exception {
		// Marks the first listed task as done, closes the list, then tries to save an empty new
		// task before filling one in. The "show" before the final save captures the asset
		// selection in the task window.
		String printed = Console.run(MY_INVENTORY, "menu assetListTree Booster Pump", "click Edit Asset",
				"click assetTasks", "show", "menu customTable 0", "click Mark task as completed today",
				"click btnClose", "click taskLink", "click lnkSaveAndClose", "click Ok",
				"type editTaskName Inspect pump bearings", "choose cmbTaskType Planned Monitoring",
				"choose cmbStaff Operator, Plant", "show", "click lnkSaveAndClose");
		assertTrue(printed.contains("[window] Tasks List For Asset Booster Pump (NotificationPopup)"));
		assertTrue(printed.contains("row 0: Replace booster pump seal"));
		// Marking a task completed stamps COMPLETED_DT.
		assertEquals(1, count("SELECT COUNT(*) FROM TASK WHERE TASK_NAME = 'Replace booster pump seal' "
				+ "AND COMPLETED_DT IS NOT NULL"));
		assertTrue(printed.contains("Please enter a Task Name."));
		assertTrue(printed.contains("cmbSelectAsset QComboBox: Booster Pump {"));
		// A task opened from an asset's form is linked to that asset through TASK_ASSET_J.
		assertEquals(1, count("SELECT COUNT(*) FROM TASK T JOIN TASK_ASSET_J J USING (TASK_ID) "
				+ "WHERE T.TASK_NAME = 'Inspect pump bearings' AND J.ASSET_ID = ?", assetId("Booster Pump")));

		// an unsaved asset is saved first
		printed = Console.run(MY_INVENTORY, "click createEditInvListLbl", "click taskLink", "click No",
				"type assetName Chemical Feed Pump", "choose categoryList Treatment", "choose assetTypeList Other",
				"choose statusList Active", "click taskLink", "click Yes", "show", "click lnkCancel");
		assertTrue(printed.contains("You must first save the asset information. \\nDo you wish to save now ?"));
		assertTrue(printed.contains("cmbSelectAsset QComboBox: Chemical Feed Pump {"));
		assertNotNull(assetId("Chemical Feed Pump"));
	}

	@Test
	public void job33_riskMatrixWindowAndImage() throws Exception {
		// The image is deleted after the page opens, which itself writes the image (job24), so the
		// new file must come from lnkExpand.
		File matrix = new File("output/images/matrix1.png");
		Console.run(MY_INVENTORY);
		matrix.delete();
		Console.run("click lnkExpand");
		assertTrue(matrix.length() > 0);
		// riskChartShown also closes every window, so the next check starts without a chart open.
		assertTrue(riskChartShown());

		Console.run("menu assetListTree Well No. 1", "click Edit Asset");
		matrix.delete();
		// The asset form's matrix image opens the same window and writes the same file.
		Console.run("press matrixImgLbl 10 10");
		assertTrue(matrix.length() > 0);
		assertTrue(riskChartShown());
	}

	/** Whether a risk matrix window is visible; all are closed. */
	private static boolean riskChartShown() {
		// Frames are checked with |= instead of returning early, so every frame is still disposed.
		// The title must match exactly.
		boolean shown = false;
		for (Frame f : Frame.getFrames()) {
			shown |= f.isVisible() && f.getTitle().equals("Asset Risk Matrix");
			f.dispose();
		}
		return shown;
	}

	@Test
	public void job34_prioritisedInventoryList() throws Exception {
		// "show" runs on the list and again after returning, so both the list and the home page
		// appear in the output.
		String printed = Console.run(MY_INVENTORY, "click viewInvListLbl", "show", "click btnreturn", "show");
		int assets = count("SELECT COUNT(*) FROM ASSET WHERE PROJECT_ID = 1");
		// The list holds every asset of project 1, including those added by earlier tests.
		assertTrue(printed.contains("customTable CustomTable: " + assets + " rows"));
		// Reads the name in the first row, the one ranked 1, and checks that its risk equals the
		// highest risk. Comparing values allows ties at the top.
		Matcher first = Pattern.compile("row 0: 1 \\| ([^|]+) \\|").matcher(printed);
		assertTrue(first.find());
		assertEquals(Console.value("SELECT MAX(CALC_RISK) FROM ASSET WHERE PROJECT_ID = 1"),
				Console.value("SELECT CALC_RISK FROM ASSET WHERE ASSET_NAME = ?", first.group(1).trim()));
		assertTrue(printed.contains("| Booster Pump | Pumping | Other | Poor | Moderate | 0% | "));
		assertTrue(printed.contains("InventoryHome InventoryHome:"));
	}

	@Test
	public void job35_rescheduleCapitalImprovements() throws Exception {
		// The dump comes before the edits, so the names in rows 0 and 1 are read from it. Column 7
		// of each row gets a new date.
		String printed = Console.run(MY_INVENTORY, "click viewCapProjectLbl", "show", "type customTable 0 7 03/15/2030",
				"type customTable 1 7 06/30/2031", "click savereturn");
		assertTrue(printed.contains("The changes have been saved successfully."));
		// Each row's name is matched in the dump, and the date stored for it must be the ISO form
		// of the date typed.
		for (String[] row : new String[][] {{"0", "2030-03-15"}, {"1", "2031-06-30"}}) {
			Matcher m = Pattern.compile("row " + row[0] + ": \\d+ \\| ([^|]+) \\|").matcher(printed);
			assertTrue(m.find());
			assertEquals(row[1], Console.value("SELECT USER_REPLACEMENT_DT FROM ASSET WHERE ASSET_NAME = ?",
					m.group(1).trim()));
		}
		// Exactly two, since no earlier test sets a user replacement date.
		assertEquals(2, count("SELECT COUNT(*) FROM ASSET WHERE USER_REPLACEMENT_DT IS NOT NULL"));
	}

	/** The import template with the rows on its second sheet; "#" starts a number cell. */
	private static String workbook(String name, String... rows) throws Exception {
		// The template is read and written out under a new name, so it stays unchanged. Data rows
		// start at row 1, under the header.
		File out = new File(files, name);
		try (Workbook wb = WorkbookFactory.create(new FileInputStream("output/templates/AssetImportTemplate.xlsx"));
				FileOutputStream os = new FileOutputStream(out)) {
			Sheet sheet = wb.getSheetAt(1);
			for (int r = 0; r < rows.length; r++) {
				Row row = sheet.createRow(r + 1);
				// The -1 limit keeps trailing empty cells, so every value stays in its header's
				// column. Empty values create no cell, "#40" becomes the number 40.0, and any
				// other value, such as "1,000", stays text.
				String[] cells = rows[r].split("\\|", -1);
				for (int c = 0; c < cells.length; c++) {
					if (cells[c].startsWith("#")) {
						row.createCell(c).setCellValue(Double.parseDouble(cells[c].substring(1)));
					} else if (!cells[c].isEmpty()) {
						row.createCell(c).setCellValue(cells[c]);
					}
				}
			}
			wb.write(os);
		}
		return out.getPath();
	}

	/** The messages of ImportResults.xls, one a row of the imported sheet. */
	private static String results() throws Exception {
		StringBuilder b = new StringBuilder();
		// Row 0 carries the overall result, and rows 1 and 2 are skipped. Missing cells append as
		// "null", so the heading line ends in ": null".
		try (Workbook wb = WorkbookFactory.create(new File("output/reports/ImportResults.xls"))) {
			for (Row row : wb.getSheetAt(0)) {
				if (row.getRowNum() == 0 || row.getRowNum() > 2) {
					b.append(row.getCell(0)).append(": ").append(row.getCell(1)).append('\n');
				}
			}
		}
		return b.toString();
	}

	@Test
	public void job36_importAssetsFromExcel() throws Exception {
		// Checks the template's 39 columns, which the row strings below follow by position.
		try (Workbook wb = WorkbookFactory.create(new FileInputStream("output/templates/AssetImportTemplate.xlsx"))) {
			Row header = wb.getSheetAt(1).getRow(0);
			assertEquals(39, header.getLastCellNum());
			assertEquals("Asset Name", header.getCell(0).toString());
			assertEquals("Condition", header.getCell(15).toString());
			assertEquals("Fax", header.getCell(38).toString());
		}
		// Counting from 0, "Good" falls at column 15 (Condition). "Source" at column 2 is a
		// category, so column 3 stays empty.
		String intake = "Intake Pump 3|River intake|Source||Intake||IP-3|10 in|Steel|#38.9|#-78.2|Imported||||Good|50%"
				+ "|Active|Fullsized|Major||||04/01/2010|#40|#20000|#55000|#500|Per year|Y|IP-300|Valley Pump Works|Riverton Supply";
		// Column 2 is "Other", so the category comes from column 3 (Filtration). Column 4 is also
		// "Other", so the type comes from column 5 (Sand Filter).
		String filter = "Filter Building|Plant|Other|Filtration|Other|Sand Filter|||||||#7||#1.5|Fair|0%|Active|Undersized"
				+ "|Moderate|N|Y|N|06/15/1995|#30||#90000";
		// Row 1 is valid, row 2 has no name, and row 3 breaks several rules at once.
		String bad = workbook("bad.xlsx", intake, "|Nowhere|Source||Wells",
				"Bad Tank||Storage||Ground Storage Tank|||||#95|||abc|||Excellent|0%|Active|Fullsized|Major||||13/45/2001|#50||1,000");
		// A text file given an .xls name must be refused as unreadable.
		File text = new File(files, "notes.xls");
		Files.writeString(text.toPath(), "not a workbook");
		// The path is given as the step right after importAssetsLbl.
		String printed = Console.run(MY_INVENTORY, "click importAssetsLbl", text.getPath(), "click Ok");
		assertTrue(printed.contains("[message] Unable to read file. The template is corrupted. "));
		assertFalse(printed.contains("Imported!"));
		printed = Console.run(MY_INVENTORY, "click importAssetsLbl", bad, "click Ok");
		assertTrue(printed.contains("Asset Import Failed!\\nPlease check the error report"));
		// One bad row fails the whole import, so even the valid Intake Pump 3 is not stored.
		assertNull(assetId("Intake Pump 3"));
		String report = results();
		// Report rows are numbered like the data rows. Row 3 lists each failed rule on its own
		// line.
		assertTrue(report.startsWith("Asset Import Failed! See below for errors.: null\nRow 1: Row validated.\n"
				+ "Row 2: Asset Name is null or invalid. \n\n"));
		assertTrue(report.contains("Row 3: Location is required. \nLatitude must be between -90 to 90.\n"
				+ "Storage Capacity must be a positive integer.\nInstallation Date is invalid. Please use the mm/dd/yyyy format.\n"
				+ "Replacement Cost is required. \n"));

		// Both rows are valid, so both are imported and each is reported as a success.
		printed = Console.run(MY_INVENTORY, "click importAssetsLbl", workbook("good.xlsx", intake, filter), "click Ok");
		assertTrue(printed.contains("[message] Assets Successfully Imported!"));
		assertEquals("Assets Successfully Imported!: null\nRow 1: Import Success!\nRow 2: Import Success!\n", results());
		assertEquals("Source|Intake|Good|2010-04-01|55000.00000|IP-300|Y", Console.value("SELECT CONCAT_WS('|', C.LL_CODE, "
				+ "T.ASSET_TYPE_NAME, K.LL_CODE, A.INSTALLATION_DT, A.REPLACEMENT_COST, M.MODEL, A.IS_MANUFACTURER_REC) "
				+ "FROM ASSET A JOIN ASSET_CATEGORY_ASSET_TYPE_J J USING (ASSET_CATEGORY_ASSET_TYPE_J_ID) "
				+ "JOIN TABLE_LOOKUP C ON C.LL_ID = J.LL_ASSET_CATEGORY_ID JOIN ASSET_TYPE T USING (ASSET_TYPE_ID) "
				+ "JOIN TABLE_LOOKUP K ON K.LL_ID = A.LL_CONDITION_ID JOIN SUPPLIER_MANUF_MODEL_J M "
				+ "USING (SUPPLIER_MANUF_MODEL_J_ID) WHERE A.ASSET_NAME = 'Intake Pump 3'"));
		assertEquals("Filtration|Sand Filter|7|1.50000|Y", Console.value("SELECT CONCAT_WS('|', C.LL_CODE, "
				+ "T.ASSET_TYPE_NAME, A.STORAGE_CAP_DAYS, A.ACRES, A.IS_REHABED) FROM ASSET A "
				+ "JOIN ASSET_CATEGORY_ASSET_TYPE_J J USING (ASSET_CATEGORY_ASSET_TYPE_J_ID) "
				+ "JOIN TABLE_LOOKUP C ON C.LL_ID = J.LL_ASSET_CATEGORY_ID JOIN ASSET_TYPE T USING (ASSET_TYPE_ID) "
				+ "WHERE A.ASSET_NAME = 'Filter Building'"));

		// A file that does not exist gets the same unreadable-file message. This run continues on
		// the current page without reopening it.
		printed = Console.run("click importAssetsLbl", new File(files, "missing.xlsx").getPath(), "click Ok");
		assertTrue(printed.contains("Unable to read file. The template is corrupted."));
	}

	/** Runs last: opening the worksheet fails without a desktop application and shows the error page. */
	@Test
	public void last_job32_oneAssetsWorksheet() throws Exception {
		// The old worksheet is deleted first, so the file's absence and its new content both prove
		// something.
		File rtf = new File("output/reports/InventoryWorksheet.rtf");
		rtf.delete();
		// A new, unsaved form refuses to print a worksheet and writes no file.
		String printed = Console.run(MY_INVENTORY, "click createEditInvListLbl", "click printAssetWorksheetLbl", "click Ok");
		assertTrue(printed.contains("Please save your asset before printing the asset details!"));
		assertFalse(rtf.exists());
		// Printing for a saved asset writes the worksheet whatever happens when it is opened
		// afterwards. The checks cover the asset's name, its notes and one of its tasks.
		Console.run("menu assetListTree Well No. 1", "click Edit Asset", "click printAssetWorksheetLbl_2");
		String text = Files.readString(rtf.toPath());
		assertTrue(text.contains("Well No. 1"));
		assertTrue(text.contains("Drilled well, 320 ft deep"));
		assertTrue(text.contains("Exercise well pumps"));
	}
}
