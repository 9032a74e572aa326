package com.cyvarex.cupss.jambi.ui.inventory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The blank inventory worksheet, in a class of its own: opening it fails without a desktop
 * application and leaves the program on the error page.
 */
public class InventoryBlankWorksheetJobsTest {

	/**
	 * The program is started and the example user logged in once for the single job here.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Console.start(true);
		Console.loginExample();
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	@Test
	public void job31_blankWorksheetOfTheUtilitysFacilityType() throws Exception {
		File template = new File("output/templates/BlankInventoryWorksheetForDrinkingWater.rtf");
		assertTrue(Files.readString(template.toPath()).contains("Inventory Worksheet - Drinking Water"));
		// The worksheet link sits under the inventory's create/edit page.
		String printed = Console.run("press cupssMenu 200 70", "click createEditInvListLbl", "click printWorksheetLbl");
		// the file the desktop application was asked to open
		assertTrue(printed.contains(template.getAbsolutePath()));
		// Only the worksheet of the utility's own facility type is asked for.
		assertFalse(printed.contains("WasteWater"));
	}
}
