/*
 * Collects the set-up user's name, role, optional address and login, checks them all in
 * validateForm, and on Save builds a Person into the session's Setup. The role combo is reloaded
 * from LookupDAO on every show and keeps the chosen role. Its index-changed signal enables or
 * disables the free-text otherRole field. The state combo is filled once. The address can be
 * copied from the facility address in the Setup and locked. After saving, the O&M set-up pages are
 * initialised, and the Project's facility type chooses page 115 or page 105.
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
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

/**
 * Second step of the first set-up (page 102): the user's own details and login. Saving puts the
 * Person into the session's Setup and opens the O&M schedule of the facility type chosen on the
 * first step.
 */
public class PersonInfo extends BaseForm {

	Ui_PersonInfo ui = new Ui_PersonInfo();

	private static final QPixmap STEP2_PIXMAP = new QPixmap("classpath:img/step2.png");

	/**
	 * This array is offset by one from its combo box, because index 0 holds a placeholder: combo
	 * index n holds roleList[n-1], and the same holds for stateList. The save code relies on this
	 * offset.
	 */
	private LookupItem[] roleList;
	/**
	 * This list is loaded only while the state combo is empty, so it stays the list that the combo
	 * was filled from.
	 */
	private LookupItem[] stateList;

	public PersonInfo() {
		this.ui.setupUi(this);
		// The signal is connected before the combo has items; createSelectionList disconnects it
		// for each reload and connects it again.
		this.initializeForm();
		this.setFormFieldOrder();
	}

	public PersonInfo(QWidget parent) {
		super(parent);
		this.ui.setupUi(this);
		this.initializeForm();
		this.setFormFieldOrder();
	}

	private void initializeForm() {
		// Qt Jambi connects by signature string, so roleChanged must keep the exact signature
		// roleChanged(Integer).
		ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");
	}

	private void roleChanged(Integer idx) {
		// Any role change discards text typed for an earlier "Other" choice.
		this.ui.otherRole.clear();
		// Index 0 is the "Select Role" placeholder; only role 171 ("Other") takes free text.
		this.ui.otherRole.setEnabled(idx != 0 && ((LookupItem) this.ui.role.itemData(idx)).getId() == CUPSSConstants.LL_ID_ROLE_OTHER);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		this.createSelectionList();
		ui.label_setup.setPixmap(STEP2_PIXMAP);
		// Only a set-up that is not the first one has somewhere to exit to.
		ui.exitButton.setVisible(Navigation.session.get("ACTION") != null);
	}

	private void createSelectionList() {
		// The signal is disconnected while the combo is cleared and refilled. This keeps
		// roleChanged, which casts the item data of the new index, from seeing the -1 from clear()
		// and from wiping otherRole during a reload.
		this.ui.role.currentIndexChanged.disconnect();

		// Keep the selected role across the reload, matched by id.
		long selId = -1;
		// With an empty combo or the placeholder selected, selId stays -1 and the refilled combo
		// stays on the placeholder. Otherwise, a role with id 171 at old index 4 that now sits at
		// roleList[5] is reselected at index 6.
		if (this.ui.role.count() > 0 && this.ui.role.currentIndex() > 0) {
			selId = ((LookupItem) this.ui.role.itemData(this.ui.role.currentIndex())).getId();
		}

		this.roleList = LookupDAO.getLookupItemsByTableName("ROLE");
		this.ui.role.clear();
		this.ui.role.insertItem(0, "Select Role", "Select Role");
		for (int i = 0; i < this.roleList.length; i++) {
			this.ui.role.insertItem(i + 1, roleList[i].getDesc(), roleList[i]);
			if (roleList[i].getId() == selId) {
				this.ui.role.setCurrentIndex(i + 1);
			}
		}

		this.ui.role.currentIndexChanged.connect(this, "roleChanged(Integer)");

		// The states are loaded once per form, so a later show keeps the chosen state.
		if (this.ui.state.count() == 0) {
			stateList = LookupDAO.getLookupItemsByTableName("STATE");
			this.ui.state.insertItem(0, "Select state", "Select state");
			for (int i = 0; i < this.stateList.length; i++) {
				this.ui.state.insertItem(i + 1, stateList[i].getDesc(), stateList[i]);
			}
		}
	}

	public void on_isSameAsFacility_clicked() {
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// The copy needs both the checkbox and a Project in the Setup. If the box is checked
		// without a Project, the fields are neither filled nor cleared, and they stay enabled.
		boolean same = this.ui.isSameAsFacility.isChecked() && setup != null && setup.getProject() != null;
		if (same) {
			Address address = setup.getProject().getAddress();
			this.ui.address.setText(address.getAddress());
			this.ui.city.setText(address.getCity());
			this.ui.state.setCurrentIndex(getSelectedIndex(this.ui.state, address.getStateId()));
			this.ui.zipCode.setText(address.getZipCode());
		} else if (!this.ui.isSameAsFacility.isChecked()) {
			this.ui.address.setText("");
			this.ui.city.setText("");
			this.ui.state.setCurrentIndex(0);
			this.ui.zipCode.setText("");
		}
		// The fields are locked only while they show the facility address; their text is still
		// validated and saved like typed input.
		ui.address.setDisabled(same);
		ui.city.setDisabled(same);
		ui.state.setDisabled(same);
		ui.zipCode.setDisabled(same);
	}

	public void on_saveButton_clicked() {
		String msg = validateForm();
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
			return;
		}
		Person person = new Person();
		person.setFirstName(this.ui.firstName.text());
		// Optional text is set only when non-empty, so an empty field leaves the Person's value as
		// its constructor left it.
		if (this.ui.middleName.text().length() > 0) person.setMiddleName(this.ui.middleName.text());
		person.setLastName(this.ui.lastName.text());
		if (this.ui.title.text().length() > 0) person.setTitle(this.ui.title.text());
		if (this.ui.organization.text().length() > 0) person.setOrganization(this.ui.organization.text());
		if (this.ui.email.text().length() > 0) person.setEmail(this.ui.email.text());
		// validateForm guarantees a role; role 171 is stored as a new role named by otherRole.
		Long roleId = roleList[this.ui.role.currentIndex() - 1].getId();
		if (roleId.longValue() == CUPSSConstants.LL_ID_ROLE_OTHER) {
			String createdBy = (String) Navigation.session.get("USERNAME");
			// The new role is written to the database here, before the review step saves the rest
			// of the set-up. Its returned id, not 171, goes on the Person.
			person.setRoleId(SetupDAO.insertOtherRole(this.ui.otherRole.text(), createdBy));
			person.setRole(this.ui.otherRole.text());
		} else {
			person.setRoleId(roleId.longValue());
			person.setRole(roleList[this.ui.role.currentIndex() - 1].getDesc());
		}
		person.setAddressTheSameAsFaciliy(this.ui.isSameAsFacility.isChecked());
		// The address block is validated all or nothing, so street text here means city, state and
		// zip passed too; otherwise all four are empty and no Address is set.
		if (this.ui.address.text().length() > 0) {
			Address address = new Address();
			address.setAddress(this.ui.address.text());
			address.setCity(this.ui.city.text());
			if (this.ui.state.currentIndex() > 0) {
				address.setStateId(stateList[this.ui.state.currentIndex() - 1].getId().longValue());
				address.setState(stateList[this.ui.state.currentIndex() - 1].getDesc());
			}
			address.setZipCode(this.ui.zipCode.text());
			person.setAddress(address);
		}
		if (this.ui.phone.text().length() > 0) person.setPhone(this.ui.phone.text());
		if (this.ui.fax.text().length() > 0) person.setFax(this.ui.fax.text());
		person.setUserName(ui.userName.text());
		person.setPassword(ui.password.text());

		Setup setup = (Setup) Navigation.session.get("SET_UP");
		setup.setPerson(person);
		Navigation.session.put("SET_UP", setup);

		// The O&M set-up pages are built on first use.
		Navigation.initializeSetup();
		// Waste water facilities go to page 115; every other facility type goes to page 105.
		if (setup.getProject().getFacilityTypeId() == CUPSSConstants.LL_ID_WASTE_WATER) {
			Navigation.navigateToPage(115);
		} else {
			Navigation.navigateToPage(105);
		}
	}

	private String validateForm() {
		// All failures are collected instead of stopping at the first, and "" means the form is
		// valid.
		String message = "";
		if (!Util.validateString(ui.firstName.text())) {
			message += "First Name is required.\n";
		}
		if (!Util.validateString(ui.lastName.text())) {
			message += "Last Name is required.\n";
		}
		// Email is optional and its format is checked only when it is non-blank.
		if (Util.validateString(ui.email.text()) && !Util.validateEmail(ui.email.text())) {
			message += "Email is not the corect format.\n";
		}
		if (ui.role.currentIndex() == 0) {
			message += "Role is required.\n";
		} else if (((LookupItem) ui.role.itemData(ui.role.currentIndex())).getId() == CUPSSConstants.LL_ID_ROLE_OTHER &&
				!Util.validateString(ui.otherRole.text())) {
			message += "Other Role is required.\n";
		}

		// Filling any one of the four address fields makes all four required. For example,
		// entering only a city yields the Address, State and Zip Code messages.
		if (ui.address.text().length() > 0 || ui.city.text().length() > 0 ||
				ui.state.currentIndex() > 0 || ui.zipCode.text().length() > 0) {
			if (!Util.validateString(ui.address.text())) {
				message += "Address is required.\n";
			}
			if (!Util.validateString(ui.city.text())) {
				message += "City is required.\n";
			}
			if (ui.state.currentIndex() == 0) {
				message += "State is required.\n";
			}
			if (!Util.validateString(ui.zipCode.text())) {
				message += "Zip Code is required.\n";
			} else if (!Util.validateZipcode(ui.zipCode.text())) {
				message += "Zip Code is not in the correct format.\n";
			}
		}
		if (Util.validateString(ui.phone.text()) && !Util.validatePhoneNum(ui.phone.text())) {
			message += "Phone number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}
		if (Util.validateString(ui.fax.text()) && !Util.validatePhoneNum(ui.fax.text())) {
			message += "Fax number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}

		if (!Util.validateString(ui.userName.text())) {
			message += "User Name is required.\n";
		}
		message += validateUserName(ui.userName.text());
		// The database check runs on every validation, even for a blank name, in addition to the
		// team check above.
		if (SetupDAO.isUserNameDuplicated(ui.userName.text())) {
			message += "This User Name has been used, please create another one.\n";
		}
		if (!Util.validateString(ui.password.text())) {
			message += "Password is required.\n";
		}
		if (!Util.validateString(ui.confirmPassword.text())) {
			message += "Confirm Password is required.\n";
		}
		// A mismatch is reported only when both fields are filled, so a blank field produces only
		// its required message.
		if (Util.validateString(ui.password.text()) && Util.validateString(ui.confirmPassword.text()) &&
				!ui.password.text().equals(ui.confirmPassword.text())) {
			message += "The confirm password doesn't match the password";
		}
		return message;
	}

	/**
	 * The user name must also differ from those of the team members already entered, which the
	 * set-up creates as users too.
	 */
	private String validateUserName(String userName) {
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		AssTeam assTeam = setup == null ? null : setup.getAssTeam();
		if (assTeam != null && assTeam.getPersonList() != null) {
			Person[] pList = assTeam.getPersonList();
			for (int i = 0; i < pList.length; i++) {
				// The comparison trims and ignores case, so "Ops1 " clashes with a team member
				// named "ops1". Members without a user name are skipped.
				if (pList[i].getUserName() != null && userName.trim().equalsIgnoreCase(pList[i].getUserName().trim())) {
					return "This user name has been used. Please create another one.\n";
				}
			}
		}
		return "";
	}

	public void on_exitButton_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes,
				QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(2);
		}
	}

	private void setFormFieldOrder() {
		// Each call places its second widget right after its first, so Tab runs through this chain
		// from firstName to exitButton.
		this.setTabOrder(this.ui.firstName, this.ui.middleName);
		this.setTabOrder(this.ui.middleName, this.ui.lastName);
		this.setTabOrder(this.ui.lastName, this.ui.organization);
		this.setTabOrder(this.ui.organization, this.ui.title);
		this.setTabOrder(this.ui.title, this.ui.email);
		this.setTabOrder(this.ui.email, this.ui.role);
		this.setTabOrder(this.ui.role, this.ui.isSameAsFacility);
		this.setTabOrder(this.ui.isSameAsFacility, this.ui.otherRole);
		this.setTabOrder(this.ui.otherRole, this.ui.address);
		this.setTabOrder(this.ui.address, this.ui.city);
		this.setTabOrder(this.ui.city, this.ui.state);
		this.setTabOrder(this.ui.state, this.ui.zipCode);
		this.setTabOrder(this.ui.zipCode, this.ui.phone);
		this.setTabOrder(this.ui.phone, this.ui.fax);
		this.setTabOrder(this.ui.fax, this.ui.userName);
		this.setTabOrder(this.ui.userName, this.ui.password);
		this.setTabOrder(this.ui.password, this.ui.confirmPassword);
		this.setTabOrder(this.ui.confirmPassword, this.ui.saveButton);
		this.setTabOrder(this.ui.saveButton, this.ui.exitButton);
	}

}
