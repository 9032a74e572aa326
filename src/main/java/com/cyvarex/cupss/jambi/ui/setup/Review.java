package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.AssTeam;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.dto.User;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Last step of the first set-up (page 104). It shows the collected utility, user and team; Save
 * writes them with the chosen O&M tasks to the database, saves the password file and lets the
 * new user log in.
 */
public class Review extends BaseForm {

	/**
	 * The password file the login page's forgot-password message refers to, relative to the
	 * working directory.
	 */
	public static final String PASSWORD_FILE = "output/export/UserPasswords.txt";

	Ui_Review ui = new Ui_Review();

	public Review() {
		ui.setupUi(this);
	}

	public Review(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		// The first set-up has nowhere to exit to.
		ui.exitButton.setVisible(false);
		showSetup(this, ui, (Setup) Navigation.session.get("SET_UP"));
	}

	/**
	 * Fills the utility and user labels and the team table of a review form built on Ui_Review.
	 * The password is shown masked.
	 */
	static void showSetup(QObject parent, Ui_Review ui, Setup setup) {
		// Project and person may each be null, and their labels then stay as they were; a project
		// must have an address.
		Project project = setup.getProject();
		if (project != null) {
			ui.projectName.setText(project.getProjectName());
			ui.pwsid.setText(Util.removeNull(project.getPwsid()));
			ui.estNumOfConn.setText(Util.removeNull(project.getNumberOfConnection()));
			ui.npdesNum.setText(Util.removeNull(project.getNpdesNum()));
			ui.flow.setText(Util.removeNull(project.getFlow()));
			ui.cwnsid.setText(Util.removeNull(project.getCwnsid()));
			Address address = project.getAddress();
			ui.address.setText(addressText(address));
			ui.phone.setText(Util.removeNull(address.getPhone()));
			ui.fax.setText(Util.removeNull(address.getFax()));
			ui.utilityemail.setText(Util.removeNull(address.getEmail()));
		}
		Person person = setup.getPerson();
		if (person != null) {
			ui.firstName.setText(person.getFirstName());
			ui.middleName.setText(Util.removeNull(person.getMiddleName()));
			ui.lastName.setText(person.getLastName());
			ui.title.setText(Util.removeNull(person.getTitle()));
			ui.organization.setText(Util.removeNull(person.getOrganization()));
			ui.role.setText(Util.removeNull(person.getRole()));
			ui.email.setText(Util.removeNull(person.getEmail()));
			ui.pAddress.setText(addressText(person.getAddress()));
			ui.pPhone.setText(Util.removeNull(person.getPhone()));
			ui.pFax.setText(Util.removeNull(person.getFax()));
			ui.userName.setText(person.getUserName());
			// Each character becomes "*", so "abc" shows "***" and the length stays visible.
			ui.password.setText(Util.removeNull(person.getPassword()).replaceAll(".", "*"));
		}
		listTeam(parent, ui.customTable, setup.getAssTeam());
	}

	/**
	 * Lists the team read-only in the review table, with the same columns as the team page.
	 */
	static void listTeam(QObject parent, CustomTable table, AssTeam assTeam) {
		String[] columns = { "Name / Title", "Organization", "Email", "Address", "Role", "Program User" };
		table.initializeTable(parent, columns, new boolean[columns.length]);
		table.enableMenu(false, false, false);
		// With no team, no rows are added.
		if (assTeam == null || assTeam.getPersonList() == null) {
			return;
		}
		Person[] persons = assTeam.getPersonList();
		for (int i = 0; i < persons.length; i++) {
			Person p = persons[i];
			String nameAndTitle = p.getFirstName() + " " + p.getLastName();
			if (p.getTitle() != null && p.getTitle().length() > 0) {
				nameAndTitle += " / " + p.getTitle();
			}
			// A member counts as a program user when both user name and password are non-null.
			String cupssUser = (p.getUserName() != null && p.getPassword() != null) ? "Yes" : "No";
			Object[] row = { nameAndTitle, p.getOrganization(), p.getEmail(), addressText(p.getAddress()), p.getRole(), cupssUser };
			table.addNewRow(row, p);
		}
	}

	/**
	 * Street, city, state and zip on one line; "" for no address.
	 */
	static String addressText(Address address) {
		if (address == null) {
			return "";
		}
		// Example: "12 Main St, Springfield, Ohio 45501".
		return Util.removeNull(address.getAddress()) + ", " + Util.removeNull(address.getCity()) + ", "
				+ Util.removeNull(address.getState()) + " " + Util.removeNull(address.getZipCode());
	}

	/**
	 * Saves the set-up, writes the password file from the saved users and goes to the login.
	 */
	public void on_saveButton_clicked() {
		// An insert that throws leaves the session as it was and shows no message.
		Setup saved = SetupDAO.insertSetup((Setup) Navigation.session.get("SET_UP"));
		String msg = "The set-up has been saved successfully.\n";
		// A failed file write does not undo the save; the message says which happened.
		try {
			writePasswordFile(saved.getProject().getProjectId().longValue());
			msg += "The user names and passwords have been saved in the password file " + PASSWORD_FILE + ".\n";
		} catch (IOException e) {
			e.printStackTrace();
			msg += "The password file " + PASSWORD_FILE + " could not be written.\n";
		}
		createWarningMessageBox(this, msg + "Please log in with your user name and password.");
		// The login page resets the session, which drops the set-up.
		Navigation.navigateToPage(3);
	}

	/**
	 * Writes one line per user of the project, in plain text, replacing an earlier file. The file
	 * is made readable and writable by its owner only.
	 */
	private static void writePasswordFile(long projectId) throws IOException {
		User[] users = SetupDAO.getUsernamePasswords(projectId);
		File file = new File(PASSWORD_FILE);
		// Creates output/export under the working directory; createNewFile leaves an existing file
		// in place.
		file.getParentFile().mkdirs();
		file.createNewFile();
		// Access is cleared for everyone and then granted to the owner, before any password is
		// written.
		file.setReadable(false, false);
		file.setReadable(true, true);
		file.setWritable(false, false);
		file.setWritable(true, true);
		// FileWriter truncates the file, so only the users of this project remain; it writes in
		// the platform's default charset.
		Writer out = new FileWriter(file);
		try {
			String nl = System.getProperty("line.separator");
			for (int i = 0; i < users.length; i++) {
				out.write("User Name: " + users[i].getUserName() + "    Password: " + users[i].getPassword() + nl);
			}
		} finally {
			out.close();
		}
	}

	public void on_backAndEditBtn_clicked() {
		// Back returns to page 100, the same target as the annual O&M page's Facility Info button
		// outside updates.
		Navigation.navigateToPage(100);
	}
}
