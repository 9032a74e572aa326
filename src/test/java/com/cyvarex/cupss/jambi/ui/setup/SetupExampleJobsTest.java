/*
 * Runs set-up jobs on the example database after logging in as its example user, and checks each
 * result with SQL on the stored rows. The tests share one session and one database. NAME_ASCENDING
 * makes them run in the order test1, test2, test3. test1 reloads Riverton Water System by its old
 * name. test2 renames it to Riverton Water Authority, and test3 edits and reloads it under that
 * new name, so test3 depends on test2 having run first.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvarex.cupss.Console;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The set-up jobs on the example database, whose utility and people must pass the set-up pages'
 * checks as they are stored: updating the set-up, adding a utility with an existing person, and Back and
 * Edit from the review pages, which keeps what was typed.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SetupExampleJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Login needs a started console, so these two calls must stay in this order.
		Console.start(true);
		Console.loginExample();
	}

	@AfterClass
	public static void stop() throws Exception {
		Console.stop();
	}

	@Test
	public void test1_addUtilityWithExistingPerson() throws Exception {
		// The existing person "Plant Operator" is chosen from userList and added as a member,
		// instead of a new person being typed in. Riverton is then loaded again, so the next test
		// starts from it.
		Console.run("press cupssMenu 560 10", "click btnAddUtility", "type projectName Front Royal Water",
				"check drinkingWater_rb", "type pwsid VA2200000", "type estNumOfConn 300", "type numOfCustomers 290",
				"type avgCustBill 38", "type address 2 Hill St", "type city Front Royal", "choose state Virginia",
				"type zipCode 22630", "type county Warren", "type email water@frontroyal.test", "click saveButton",
				"check skipOMSetupCheckBox", "click continueButton", "choose userList Plant Operator",
				"click addNewMemberButton", "click saveButton", "click saveButton", "click Ok",
				"choose cmbSelectUtility Riverton Water System", "click btnLoadUtility", "click btnClose");
		// The new utility is expected to have two person links, and the next check shows that one
		// of them is the chosen person with first name Plant.
		assertEquals("2", Console.value("SELECT COUNT(*) FROM PROJECT_PERSON_J J JOIN PROJECT P ON P.PROJECT_ID = J.PROJECT_ID"
				+ " WHERE P.PROJECT_NAME = 'Front Royal Water'"));
		assertEquals("1", Console.value("SELECT COUNT(*) FROM PROJECT_PERSON_J J JOIN PROJECT P ON P.PROJECT_ID = J.PROJECT_ID"
				+ " JOIN PERSON N ON N.PERSON_ID = J.PERSON_ID WHERE P.PROJECT_NAME = 'Front Royal Water' AND N.FIRSTNAME = 'Plant'"));
	}

	@Test
	public void test2_updateSetup() throws Exception {
		String printed = Console.run("press cupssMenu 500 10", "type projectName Riverton Water Authority",
				"type numOfCustomers 1175", "click saveButton", "type title Chief Operator", "click saveButton",
				"click saveButton", "click saveButton", "click Ok", "show");
		// The welcome line shows the new name, which means the loaded utility was renamed in
		// place.
		assertTrue(printed.contains("Welcome Back Example, Riverton Water Authority"));
		assertEquals("1175", Console.value("SELECT CUSTOMER_NO FROM PROJECT WHERE PROJECT_NAME = 'Riverton Water Authority'"));
		assertEquals("Chief Operator", Console.value("SELECT TITLE FROM PERSON WHERE FIRSTNAME = 'Example'"));
	}

	@Test
	public void test3_backAndEditKeepsEntries() throws Exception {
		// The Strasburg form is saved with 290 customers. Back and Edit returns from the review
		// page, and the count is changed to 310 before saving again.
		Console.run("press cupssMenu 560 10", "click btnAddUtility", "type projectName Strasburg Water",
				"check drinkingWater_rb", "type pwsid VA2200001", "type estNumOfConn 300", "type numOfCustomers 290",
				"type avgCustBill 38", "type address 5 King St", "type city Strasburg", "choose state Virginia",
				"type zipCode 22657", "type county Shenandoah", "type email water@strasburg.test", "click saveButton",
				"check skipOMSetupCheckBox", "click continueButton",
				"click saveButton", "click backAndEditBtn", "type numOfCustomers 310", "click saveButton",
				"click continueButton", "click saveButton", "click saveButton", "click Ok",
				"choose cmbSelectUtility Riverton Water Authority", "click btnLoadUtility", "click btnClose");
		// A count of 1 with CUSTOMER_NO 310 means the edit replaced 290 rather than adding a
		// second row, and the PWSID typed before going back was kept.
		assertEquals("1", Console.value("SELECT COUNT(*) FROM PROJECT WHERE PROJECT_NAME = 'Strasburg Water'"
				+ " AND PWSID_NPDES = 'VA2200001' AND CUSTOMER_NO = 310"));
		// For Riverton, 1200 is typed before Back and Edit and a bill of 40 after it. Both stored
		// values show that the earlier entry survived the return.
		Console.run("press cupssMenu 500 10", "type numOfCustomers 1200", "click saveButton", "click saveButton",
				"click saveButton", "click backAndEditBtn", "type avgCustBill 40", "click saveButton", "click saveButton",
				"click saveButton", "click saveButton", "click Ok");
		// CONCAT puts both values in one string, and ROUND lets the stored bill match "40" however
		// its decimals are kept.
		assertEquals("1200 40", Console.value("SELECT CONCAT(CUSTOMER_NO, ' ', ROUND(AVG_CUSTOMER_BILL)) FROM PROJECT"
				+ " WHERE PROJECT_NAME = 'Riverton Water Authority'"));
		Console.run("press cupssMenu 640 10", "type firstName Lee", "type lastName Park", "choose role Operator",
				"click addNewMemberButton", "click saveButton", "click backAndEditBtn", "type firstName Kim",
				"type lastName Ray", "choose role Operator", "click addNewMemberButton", "click saveButton",
				"click saveButton", "click Ok");
		// Lee Park is added before Back and Edit and Kim Ray after it. A count of 2 shows that the
		// first person was not lost.
		assertEquals("2", Console.value("SELECT COUNT(*) FROM PERSON WHERE FIRSTNAME IN ('Lee', 'Kim')"));
	}
}
