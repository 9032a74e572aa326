/*
 * Collects a list of team members one at a time in a Qt Jambi setup form and, on save, stores them
 * as an AssTeam in the session's Setup before moving to another page. Each time the form is shown,
 * the role and state combos are refreshed and the table is rebuilt from personList. The add/update
 * button validates the fields, builds a Person from them, and adds a table row or replaces the row
 * in selectedRowId. Editing a row loads its Person back into the fields. roleList and stateList
 * must stay in step with their combos, because savePerson reads them at the combo index minus one.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.AssTeam;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Iterator;

public class AssTeamInfo extends BaseForm {
	/**
	 * Generated widget holder; setupUi must run before any other member touches its fields.
	 */
	Ui_AssTeamInfo ui = new Ui_AssTeamInfo();
	/**
	 * Lookup rows in the same order as role combo entries 1..n, since entry 0 is a placeholder;
	 * reloaded each time the combo is rebuilt.
	 */
	private LookupItem[] roleList;
	/**
	 * Loaded once, together with the state combo, so the indexes stay aligned for the life of the
	 * form.
	 */
	private LookupItem[] stateList;

	/**
	 * Snapshot of the table's Person objects, rebuilt on save and replayed into the table by
	 * listTeam when the form is shown again.
	 */
	private ArrayList personList = new ArrayList();
	/**
	 * Table row id of the member being edited; null means the next add creates a new row.
	 */
	private Long selectedRowId;
	/**
	 * User name of the row being edited, empty when none, so validateForm can skip the duplicate
	 * check when the name is unchanged.
	 */
	private String selectedRowUserName = "";

	/**
	 * Both constructors build the widgets first, then wire the role signal and set the tab order,
	 * since both of those steps need the ui fields.
	 */
	public AssTeamInfo() {
		ui.setupUi(this);
		initializeForm();
		setFormFieldOrder();
	}

	public AssTeamInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		initializeForm();
		setFormFieldOrder();
	}

	private void initializeForm() {
		ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");
	}

	/**
	 * Clears the other-role text on every change and enables the field only for the Other role;
	 * index 0 is the placeholder, whose data is a String, so it is handled before the cast to
	 * LookupItem.
	 */
	private void roleChanged(Integer idx) {
		ui.otherRole.clear();
		if (idx != 0) {
			LookupItem role = (LookupItem) ui.role.itemData(idx);
			if (role.getId() == CUPSSConstants.LL_ID_ROLE_OTHER) {
				ui.otherRole.setEnabled(true);
			} else {
				ui.otherRole.setEnabled(false);
			}
		} else {
			ui.otherRole.setEnabled(false);
		}
	}

	/**
	 * Runs on every show, so lookups and the table are refreshed each time the page is revisited.
	 */
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);

		// Assumes this widget sits in a QScrollArea viewport (parent of parent) and scrolls it
		// back to the top.
		QScrollArea qs = (QScrollArea) this.parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);

		ui.exitButton.setVisible(false);
		ui.userList_label.setVisible(false);
		ui.userList_label_2.setVisible(false);
		ui.userList.setVisible(false);
		// Credential fields start disabled until isCupssUser is checked.
		ui.userName.setDisabled(true);
		ui.password.setDisabled(true);
		ui.confirmPassword.setDisabled(true);

		// Get selection list data.
		createSelectionList();
		listTeam();
	}

	/**
	 * Rebuilds the role combo while keeping the current role selected by id, and fills the state
	 * combo only once.
	 */
	private void createSelectionList() {
		// Role
		ui.role.currentIndexChanged.disconnect();

		// Stays -1 when the placeholder is selected, so no entry is reselected after the reload.
		long selId = -1;
		if (ui.role.count() > 0 && ui.role.currentIndex() > 0) {
			LookupItem selRole = (LookupItem) ui.role.itemData(ui.role
					.currentIndex());
			selId = selRole.getId().longValue();
		}

		// Reloaded each time so that Other roles inserted by savePerson appear in the list.
		roleList = LookupDAO.getLookupItemsByTableName("ROLE");
		ui.role.clear();
		ui.role.insertItem(0, "Select Role", "Select Role");
		for (int i = 0; i < roleList.length; i++) {
			ui.role.insertItem(i + 1, roleList[i].getDesc(), roleList[i]);
			// Restores the previous choice by id, not by position, since the reloaded list may
			// have gained entries.
			if (roleList[i].getId() == selId) {
				ui.role.setCurrentIndex(i + 1);
			}
		}

		ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");

		// State

		if (ui.state.count() == 0) {
			stateList = LookupDAO.getLookupItemsByTableName("STATE");
			ui.state.insertItem(0, "Select state", "Select state");
			for (int i = 0; i < stateList.length; i++) {
				ui.state.insertItem(i + 1, stateList[i].getDesc(), stateList[i]);
			}
		}

	}

	/**
	 * Unchecking also clears the credentials, so isValidData no longer sees them as filled-in
	 * fields.
	 */
	public void on_isCupssUser_clicked() {
		if (ui.isCupssUser.isChecked()) {
			ui.userName.setDisabled(false);
			ui.password.setDisabled(false);
			ui.confirmPassword.setDisabled(false);
		} else {
			ui.userName.setDisabled(true);
			ui.userName.setText("");
			ui.password.setDisabled(true);
			ui.password.setText("");
			ui.confirmPassword.setDisabled(true);
			ui.confirmPassword.setText("");

		}
	}

	/**
	 * Copies the project address from the session Setup into the address fields and locks them; if
	 * there is no project or no address, the fields are left as they are. Unchecking clears and
	 * unlocks them.
	 */
	public void on_isSameAsFacility_clicked() {
		if (ui.isSameAsFacility.isChecked()) {
			// get Setup from session
			Setup setup = (Setup) Navigation.session
					.get("SET_UP");
			if (setup.getProject() != null) {
				Address address = setup.getProject().getAddress();
				if (address != null) {
					ui.address.setText(address.getAddress());
					ui.city.setText(address.getCity());
					ui.state.setCurrentIndex(getSelectedIndex(ui.state, address
							.getStateId()));
					ui.zipCode.setText(address.getZipCode());

					ui.address.setDisabled(true);
					ui.city.setDisabled(true);
					ui.state.setDisabled(true);
					ui.zipCode.setDisabled(true);
				}
			}
		} else {
			ui.address.setText("");
			ui.city.setText("");
			ui.state.setCurrentIndex(0);
			ui.zipCode.setText("");

			ui.address.setDisabled(false);
			ui.city.setDisabled(false);
			ui.state.setDisabled(false);
			ui.zipCode.setDisabled(false);
		}
	}

	/**
	 * Accumulates one message per failed rule; an empty result means the form is valid. Email,
	 * phone and fax are checked for format only when non-empty.
	 */
	private String validateForm() {
		String message = "";
		if (!Util.validateString(ui.firstName.text())) {
			message += "First Name is required.\n";
		}
		if (!Util.validateString(ui.lastName.text())) {
			message += "Last Name is required.\n";
		}

		// Email
		if (Util.validateString(ui.email.text())
				&& !Util.validateEmail(ui.email.text())) {
			message += "Email is not the corect format.\n";
		}

		// Role
		if (ui.role.currentIndex() == 0) {
			message += "Role is required.\n";
		} else {
			LookupItem lu = (LookupItem) ui.role.itemData(ui.role
					.currentIndex());
			// Choosing the Other role makes the free-text role mandatory.
			if (lu.getId() == CUPSSConstants.LL_ID_ROLE_OTHER && !Util.validateString(ui.otherRole.text())) {
				message += "Other Role is required.\n";
			}
		}
		// Address
		if (ui.address.text().length() > 0 || ui.city.text().length() > 0
				|| ui.state.currentIndex() > 0 || ui.zipCode.text().length() > 0) {
			if (!Util.validateString(ui.address.text())) {
				message += "Address is required.\n";
			}
			// City
			if (!Util.validateString(ui.city.text())) {
				message += "City is required.\n";
			}
			// State
			if (ui.state.currentIndex() == 0) {
				message += "State is required.\n";
			}
			// ZipCode
			if (!Util.validateString(ui.zipCode.text())) {
				message += "Zip Code is required.\n";
			} else if (!Util.validateZipcode(ui.zipCode.text())) {
				message += "Zip Code is not in the correct format.\n";
			}
		}

		// Phone Number
		if (Util.validateString(ui.phone.text())
				&& !Util.validatePhoneNum(ui.phone.text())) {
			message += "Phone number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}
		// Fax Number
		if (Util.validateString(ui.fax.text())
				&& !Util.validatePhoneNum(ui.fax.text())) {
			message += "Fax number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}

		// User Name
		if (ui.isCupssUser.isChecked()) {
			// Validate User Name and Password if it's a CUPSS User

			// User Name
			if (!Util.validateString(ui.userName.text())) {
				message += "User Name is required.\n";
			}
			// The duplicate check runs for a new name, or when an edited row's name changed
			// ignoring case. Editing a row named "jdoe" and leaving "JDoe" skips it; otherwise the
			// row would match its own table entry.
			if ((selectedRowUserName.length() > 0 && !selectedRowUserName
					.trim().equalsIgnoreCase(ui.userName.text()))
					|| (selectedRowUserName.length() == 0 && ui.userName.text()
							.length() > 0)) {
				String valUserNameMsg = validateUserName(ui.userName.text());
				if (valUserNameMsg.length() > 0) {
					message += valUserNameMsg;
				}
			}

			// Password
			if (!Util.validateString(ui.password.text())) {
				message += "Password is required.\n";
			}
			if (!Util.validateString(ui.confirmPassword.text())) {
				message += "Confirm Password is required.\n";
			}
			// The mismatch is reported only when both passwords are present, so an empty field
			// yields just its own required message.
			if (Util.validateString(ui.password.text())
					&& Util.validateString(ui.confirmPassword.text())
					&& !ui.password.text().equals(
							ui.confirmPassword.text())) {
				message += "The confirm password doesn't match the password";
			}
		}

		return message;
	}

	/**
	 * Returns the first clash found, first against the Setup's main person and then against every
	 * table row that has a user name; returns empty when there is none.
	 */
	private String validateUserName(String userName) {
		String message = "";

		// get Setup from session
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		if (setup != null) {

			Person person = setup.getPerson();

			if (person != null) {

				if (userName.trim().equalsIgnoreCase(person.getUserName().trim())) {
					message = "This user name has been used. Please create another one.\n";
					return message;
				}
			}
		}

		// The first element of each row is its row id, which maps to the Person stored with that
		// row.
		ArrayList all = ui.customTable.getAllRows();
		Iterator it = all.iterator();
		while (it.hasNext()) {
			Object[] obj = (Object[]) it.next();
			Long id = (Long) obj[0];
			Person p = (Person) ui.customTable.getUserObjectByRowID(id);
			if (p.getUserName() != null && p.getUserName().length() > 0) {
				if (userName.trim().equalsIgnoreCase(p.getUserName().trim())) {
					message = "This user name has been used. Please create another one.\n";
					return message;
				}
			}
		}
		return message;
	}

	/**
	 * If the form is entirely blank, validation and saving are skipped and only the rows already
	 * in the table are stored. If any counted field is filled, it must validate, and the pending
	 * entry is added or updated first.
	 */
	public void on_saveButton_clicked() {
		// Validate the input data..
		String msg = "";
		Person person = null;
		// Only validate when any of the fields has been filled in
		if (isValidData()) {
			msg = validateForm();
		}

		if (msg.length() <= 0) {

			// save person
			if (isValidData()) {
				person = savePerson();
				if (selectedRowId == null) {
					addNewTeamMember(person);
				} else {
					updateTeamMember(person);
				}
			}
			// After adding the person, reset the form, so the user can add the
			// next team member
			reset();
			// Clears the edit state so a later add creates a new row.
			selectedRowId = null;
			selectedRowUserName = "";

			// Rebuilt from the table in row order, so listTeam can restore the same rows when the
			// form is shown again.
			personList = new ArrayList();
			// Store the team in session
			ArrayList all = ui.customTable.getAllRows();
			Iterator it = all.iterator();
			while (it.hasNext()) {
				Object[] obj = (Object[]) it.next();
				Long id = (Long) obj[0];
				Person p = (Person) ui.customTable.getUserObjectByRowID(id);
				personList.add(p);
			}
			AssTeam assTeam = new AssTeam();
			assTeam.setPersonList((Person[]) personList.toArray(new Person[0]));

			Setup setup = (Setup) Navigation.session
					.get("SET_UP");
			setup.setAssTeam(assTeam);

			Navigation.session.put("SET_UP", setup);

			// Navigate to the next page
			Navigation.navigateToPage(104);

		} else {
			// Show err msg
			createWarningMessageBox(this, msg);
		}
	}

	/**
	 * Only the fields listed here count as filled; title, organization, email, phone, fax and the
	 * other-role text are not checked.
	 */
	private boolean isValidData() {
		// True if any of the fields has been filled in
		boolean isValid = false;
		if (ui.firstName.text().length() > 0 || ui.middleName.text().length() > 0
				|| ui.lastName.text().length() > 0 || ui.role.currentIndex() > 0
				|| ui.address.text().length() > 0 || ui.city.text().length() > 0
				|| ui.state.currentIndex() > 0 || ui.zipCode.text().length() > 0
				|| ui.isCupssUser.isChecked()
				|| ui.userName.text().length() > 0
				|| ui.password.text().length() > 0
				|| ui.confirmPassword.text().length() > 0) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The five headers match the five-element row arrays built in add, update and listTeam; the
	 * editable array is left all false by default.
	 */
	private void createCustomTable() {
		String[] columns = { "Name / Title", "Organization", "Email",
				"Address", "Role" };
		boolean[] editable = new boolean[5];

		ui.customTable.initializeTable(this, columns, editable);
		ui.customTable.enableMenu(false, true, true);
		setStyleSheet(Util.getBaseStyle());
	}

	/**
	 * Unlike save, this always validates, so a blank form is rejected here.
	 */
	public void on_addNewMemberButton_clicked() {
		// Validate the input data..
		String msg = "";
		msg = validateForm();

		if (msg.length() <= 0) {
			// save person

			Person person = savePerson();
			if (selectedRowId == null) {
				addNewTeamMember(person);
			} else {
				updateTeamMember(person);
			}
			// After adding the person, reset the form, so the user can add the
			// next team member
			reset();
			selectedRowId = null;
			selectedRowUserName = "";
			ui.address.setDisabled(false);
			ui.city.setDisabled(false);
			ui.state.setDisabled(false);
			ui.zipCode.setDisabled(false);
			ui.addNewMemberButton.setText("Add Another Team Member");

			// Reloads the roles so an Other role just inserted by savePerson is offered. The role
			// was reset to the placeholder, so nothing is reselected.
			createSelectionList();
		} else {
			// Show err msg
			createWarningMessageBox(this, msg);
		}
	}

	/**
	 * Requires selectedRowId to be set. It builds the row the same way as addNewTeamMember and
	 * replaces that row's cells and its stored Person.
	 */
	private void updateTeamMember(Person person) {

		String nameAndTitle = "";
		String assAddress = "";

		// First name, last name and title give "Jane Roe / Manager"; a null or empty title leaves
		// just "Jane Roe".
		nameAndTitle = person.getFirstName() + " " + person.getLastName();
		if (person.getTitle() != null && person.getTitle().length() > 0) {
			nameAndTitle += " / " + person.getTitle();
		}

		// Address, city, state description and zip code are joined with single spaces into one
		// column.
		if (person.getAddress() != null) {
			assAddress = person.getAddress().getAddress() + " "
					+ person.getAddress().getCity() + " "
					+ person.getAddress().getState() + " "
					+

					person.getAddress().getZipCode();
		}

		// Element order must match the headers in createCustomTable.
		Object[] row = { nameAndTitle, person.getOrganization(),
				person.getEmail(), assAddress, person.getRole() };

		ui.customTable.updateRow(selectedRowId.longValue(), row, person);
	}

	private void addNewTeamMember(Person person) {
		// Add the person to the table
		String nameAndTitle = "";
		String assAddress = "";

		nameAndTitle = person.getFirstName() + " " + person.getLastName();
		if (person.getTitle() != null && person.getTitle().length() > 0) {
			nameAndTitle += " / " + person.getTitle();
		}

		if (person.getAddress() != null) {
			assAddress = person.getAddress().getAddress() + " "
					+ person.getAddress().getCity() + " "
					+ person.getAddress().getState() + " "
					+

					person.getAddress().getZipCode();
		}

		Object[] row = { nameAndTitle, person.getOrganization(),
				person.getEmail(), assAddress, person.getRole() };
		// The table assigns the new row id, which later arrives in the edit handler.
		this.ui.customTable.addNewRow(row, person);

	}

	/**
	 * Recreates the table and replays personList in the same display format, so rows saved earlier
	 * reappear when the page is revisited.
	 */
	private void listTeam() {
		createCustomTable();

		if (!personList.isEmpty()) {
			Iterator itr = personList.iterator();
			while (itr.hasNext()) {
				Person p = (Person) itr.next();
				String nameAndTitle = "";
				String assAddress = "";

				nameAndTitle = p.getFirstName() + " " + p.getLastName();
				if (p.getTitle() != null && p.getTitle().length() > 0) {
					nameAndTitle += " / " + p.getTitle();
				}

				if (p.getAddress() != null) {
					assAddress = p.getAddress().getAddress() + " "
							+ p.getAddress().getCity() + " "
							+ p.getAddress().getState() + " "
							+

							p.getAddress().getZipCode();
				}

				Object[] row = { nameAndTitle, p.getOrganization(),
						p.getEmail(), assAddress, p.getRole() };
				this.ui.customTable.addNewRow(row, p);
			}
		}
	}

	/**
	 * Returns the form to a new-entry state. Setting the role to index 0 also fires roleChanged.
	 */
	private void reset() {
		ui.firstName.setText("");
		ui.middleName.setText("");
		ui.lastName.setText("");
		ui.title.setText("");
		ui.organization.setText("");
		ui.role.setCurrentIndex(0);
		ui.otherRole.setText("");
		ui.otherRole.setDisabled(true);
		ui.email.setText("");
		ui.address.setText("");
		ui.address.setDisabled(false);
		ui.city.setText("");
		ui.city.setDisabled(false);
		ui.state.setCurrentIndex(0);
		ui.state.setDisabled(false);
		ui.zipCode.setText("");
		ui.zipCode.setDisabled(false);
		ui.phone.setText("");
		ui.fax.setText("");
		ui.userName.setText("");
		ui.password.setText("");
		ui.confirmPassword.setText("");
		ui.isCupssUser.setChecked(false);
		ui.isSameAsFacility.setChecked(false);

		ui.userName.setDisabled(true);
		ui.password.setDisabled(true);
		ui.confirmPassword.setDisabled(true);

		ui.addNewMemberButton.setText("Add Another Team Member");
	}

	/**
	 * Loads the row's stored Person into the fields and marks it as being edited, so the next add
	 * replaces this row.
	 */
	public void on_customTable_editCustomTableItem(Long id) {
		ui.addNewMemberButton.setText("Update");
		selectedRowId = id;
		Person person = (Person) ui.customTable.getUserObjectByRowID(id);

		ui.firstName.setText(person.getFirstName());
		ui.middleName.setText(person.getMiddleName());
		ui.lastName.setText(person.getLastName());
		ui.title.setText(person.getTitle());
		ui.organization.setText(person.getOrganization());
		// Changing the role index fires roleChanged, which clears and enables or disables the
		// other-role field.
		ui.role.setCurrentIndex(super.getSelectedIndex(ui.role, person
				.getRoleId()));
		ui.email.setText(person.getEmail());
		ui.phone.setText(person.getPhone());
		ui.fax.setText(person.getFax());

		// The lock mirrors the stored flag, but the fields below are still filled from the
		// person's own stored address.
		if (person.isAddressTheSameAsFaciliy()) {
			ui.isSameAsFacility.setChecked(true);
			ui.address.setDisabled(true);
			ui.city.setDisabled(true);
			ui.state.setDisabled(true);
			ui.zipCode.setDisabled(true);
		} else {
			ui.isSameAsFacility.setChecked(false);
			ui.address.setDisabled(false);
			ui.city.setDisabled(false);
			ui.state.setDisabled(false);
			ui.zipCode.setDisabled(false);
		}
		com.cyvarex.cupss.dto.Address address = person.getAddress();
		if (address != null) {
			ui.address.setText(address.getAddress());
			ui.city.setText(address.getCity());
			ui.state.setCurrentIndex(super.getSelectedIndex(ui.state, address
					.getStateId()));
			ui.zipCode.setText(address.getZipCode());
		} else {
			ui.address.setText("");
			ui.city.setText("");
			ui.state.setCurrentIndex(0);
			ui.zipCode.setText("");
		}
		// A non-empty user name marks the person as a user; it is remembered so validateForm can
		// tell whether it changed.
		if (person.getUserName() != null && person.getUserName().length() > 0) {
			ui.isCupssUser.setChecked(true);
			ui.userName.setDisabled(false);
			ui.userName.setText(person.getUserName());
			selectedRowUserName = person.getUserName();
			ui.password.setDisabled(false);
			ui.password.setText(person.getPassword());
			ui.confirmPassword.setDisabled(false);
			ui.confirmPassword.setText(person.getPassword());
		} else {
			ui.isCupssUser.setChecked(false);
			ui.userName.setDisabled(true);
			ui.userName.setText("");
			selectedRowUserName = "";
			ui.password.setDisabled(true);
			ui.password.setText("");
			ui.confirmPassword.setDisabled(true);
			ui.confirmPassword.setText("");
		}

	}

	public void on_customTable_deleteCustomTableItem(Long id) {
	}

	/**
	 * Builds a new Person from the fields, leaving empty optional text unset rather than storing
	 * empty strings.
	 */
	private Person savePerson() {
		Person person = new Person();
		person.setFirstName(ui.firstName.text());
		if (ui.middleName.text().length() > 0) {
			person.setMiddleName(ui.middleName.text());
		}
		person.setLastName(ui.lastName.text());
		if (ui.title.text().length() > 0) {
			person.setTitle(ui.title.text());
		}
		if (ui.organization.text().length() > 0)
			person.setOrganization(ui.organization.text());
		if (ui.email.text().length() > 0)
			person.setEmail(ui.email.text());
		if (ui.role.currentIndex() > 0) {
			// Combo entry 0 is the placeholder, so entry 3 maps to roleList[2].
			Long roleId = roleList[ui.role.currentIndex() - 1].getId();
			// For the Other role, each call inserts a new role row through SetupDAO with the
			// session user name and stores the returned id with the typed text.
			if (roleId == CUPSSConstants.LL_ID_ROLE_OTHER) {
				String createdBy = (String) Navigation.session
						.get("USERNAME");
				long newRoleId = SetupDAO.insertOtherRole(ui.otherRole.text(),
						createdBy);
				person.setRoleId(new Long(newRoleId));
				person.setRole(ui.otherRole.text());
			} else {
				person.setRoleId(new Long(roleId.longValue()));
				// Keep this role lookup id, so we can get the correct
				// selection.
				person.setRole(roleList[ui.role.currentIndex() - 1].getDesc());
			}
		}
		if (ui.isSameAsFacility.isChecked()) {
			person.setAddressTheSameAsFaciliy(true);
		} else {
			person.setAddressTheSameAsFaciliy(false);
		}
		// An address is built only when street text is present; validation has already required
		// city, state and zip code in that case.
		if (ui.address.text().length() > 0) {
			com.cyvarex.cupss.dto.Address address = new com.cyvarex.cupss.dto.Address();
			address.setAddress(ui.address.text());
			address.setCity(ui.city.text());
			if (ui.state.currentIndex() > 0) {
				Long stateId = stateList[ui.state.currentIndex() - 1].getId();
				address.setStateId(new Long(stateId.longValue()));
				// Keep this state lookup id, so we can get the correct
				// selection.
				address.setState(stateList[ui.state.currentIndex() - 1]
						.getDesc());
			}
			address.setZipCode(ui.zipCode.text());
			person.setAddress(address);
		}

		if (ui.phone.text().length() > 0)
			person.setPhone(ui.phone.text());
		if (ui.fax.text().length() > 0)
			person.setFax(ui.fax.text());
		// Credentials are copied only for users, so unchecked entries carry no user name and are
		// skipped by validateUserName.
		if (ui.isCupssUser.isChecked()) {
			person.setUserName(ui.userName.text());
			person.setPassword(ui.password.text());
		}

		return person;

	}

	public void on_facilityInfoBtn_clicked() {
		Navigation.navigateToPage(100);
	}

	public void on_personInfoBtn_clicked() {
		Navigation.navigateToPage(102);
	}

	public void on_operationInfoBtn_clicked() {
		Navigation.navigateToPage(105);
	}

	/**
	 * Chains keyboard focus through the fields in their visual order, ending at the team table.
	 */
	private void setFormFieldOrder() {
		setTabOrder(ui.userList, ui.firstName);
		setTabOrder(ui.firstName, ui.middleName);
		setTabOrder(ui.middleName, ui.lastName);
		setTabOrder(ui.lastName, ui.isCupssUser);
		setTabOrder(ui.isCupssUser, ui.organization);
		setTabOrder(ui.organization, ui.title);
		setTabOrder(ui.title, ui.email);
		setTabOrder(ui.email, ui.role);
		setTabOrder(ui.role, ui.isSameAsFacility);
		setTabOrder(ui.isSameAsFacility, ui.address);
		setTabOrder(ui.address, ui.city);
		setTabOrder(ui.city, ui.state);
		setTabOrder(ui.state, ui.zipCode);
		setTabOrder(ui.zipCode, ui.phone);
		setTabOrder(ui.phone, ui.fax);
		setTabOrder(ui.fax, ui.userName);
		setTabOrder(ui.userName, ui.password);
		setTabOrder(ui.password, ui.confirmPassword);
		setTabOrder(ui.confirmPassword, ui.addNewMemberButton);
		setTabOrder(ui.addNewMemberButton, ui.saveButton);
		setTabOrder(ui.saveButton, ui.exitButton);
		setTabOrder(ui.exitButton, ui.customTable);
	}
}
