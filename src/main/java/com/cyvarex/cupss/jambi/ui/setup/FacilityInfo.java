/*
 * Collects the facility details for the first setup step, checks them, and stores them as a
 * Project inside the shared Setup kept in Navigation.session under "SET_UP". showEvent reads the
 * "ACTION" session value to pick the step image and exit button, clears the form for an exact
 * "ADD_UTILITY" action, and fills the state combo from the STATE lookup table when it is empty.
 * The two facility radio buttons enable one group of type-specific fields and disable the other,
 * asking before they discard a stored setup of the other type. on_saveButton_clicked runs
 * validateForm first and builds the Project only when no message comes back, then moves to a page
 * chosen from the action and the facility type.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QRadioButton;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class FacilityInfo extends BaseForm {

	private static final QPixmap STEP1_NEW_PIXMAP = new QPixmap(
			"classpath:img/step1new.png");
	private static final QPixmap STEP1_PIXMAP = new QPixmap(
			"classpath:img/step1.png");
	/**
	 * Generated widget holder; setupUi must run before any of its widgets are touched, which is
	 * why both constructors call it first.
	 */
	Ui_FacilityInfo ui = new Ui_FacilityInfo();
	/**
	 * Filled in showEvent; entry i belongs to combo index i + 1 because index 0 is the "Select
	 * state" placeholder, and the save code depends on that offset.
	 */
	private LookupItem[] stateList;
	private QRadioButton myRB;


	public FacilityInfo() {
		ui.setupUi(this);
		ui.dummy_rb.setVisible(false);
		// The hidden dummy button is checked so that neither visible facility button starts
		// selected, assuming they share its exclusive group; the user must then pick one.
		ui.dummy_rb.setChecked(true);
		setFormFieldOrder();
	}

	/**
	 * Performs the same setup as the no-argument constructor, with a parent widget attached.
	 */
	public FacilityInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		ui.dummy_rb.setVisible(false);
		ui.dummy_rb.setChecked(true);
		setFormFieldOrder();
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		String action = (String) Navigation.session.get("ACTION");

		// indexOf matches any action that contains "ADD_UTILITY", while the reset test below needs
		// an exact, case-insensitive match; for example, "ADD_UTILITY_X" shows the new image and
		// exit button but keeps the field values.
		if (action != null
				&& action.indexOf("ADD_UTILITY") >= 0) {
			ui.label_setup.setPixmap(STEP1_NEW_PIXMAP);
			ui.exitButton.setVisible(true);
		} else {
			ui.label_setup.setPixmap(STEP1_PIXMAP);
			ui.exitButton.setVisible(false);
		}
		
		if(action != null && action.equalsIgnoreCase("ADD_UTILITY")){
			reset();
		}

		// reset empties the state combo earlier in this same call, so this check reloads the
		// lookup list right after a reset and skips the lookup on later shows.
		if (ui.state.count() == 0) {
			stateList = LookupDAO.getLookupItemsByTableName("STATE");
			ui.state.insertItem(0, "Select state", "Select state");
			for (int i = 0; i < stateList.length; i++) {
				ui.state.insertItem(i + 1, stateList[i].getDesc(),
						stateList[i]);
			}
		}

	}

	@SuppressWarnings("unchecked")
	public void on_saveButton_clicked() {

		String msg = "";

		// An empty message means every check passed; otherwise all problems are shown together and
		// nothing is stored.
		msg = validateForm();

		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {
			Project project = new Project();
			project.setProjectName(ui.projectName.text());
			// The project name field supplies both the project name and the facility name.
			project.setFacilityName(ui.projectName.text());
			project.setNumOfCustomers(new Integer(ui.numOfCustomers.text()));
			project.setAvgCustomerBill(new Double(ui.avgCustBill.text()));
			if (ui.drinkingWater_rb.isChecked()) {
				project.setFacilityTypeId(CUPSSConstants.LL_ID_DRINKING_WATER);
				project.setPwsid(ui.pwsid.text());
				if (ui.estNumOfConn.text().length() > 0)
					project.setNumberOfConnection(new Long(ui.estNumOfConn.text()));
				// Fields that belong to the other facility type are set to null, so a saved
				// project carries values for only one type.
				project.setNpdesNum(null);
				project.setFlow(null);
				project.setCwnsid(null);
			}

			if (ui.wasteWater_rb.isChecked()) {
				project.setFacilityTypeId(CUPSSConstants.LL_ID_WASTE_WATER);
				project.setNpdesNum(ui.NpdesNum.text());
				
				if (ui.flow.text().length() > 0)
					project.setFlow(new Double(ui.flow.text()));
				
				project.setCwnsid(ui.cwnsid.text());
				project.setPwsid(null);
				project.setNumberOfConnection(null);
			}

			Address address = new Address();
			address.setAddress(ui.address.text());
			address.setCity(ui.city.text());
			// The combo index minus one selects the stateList entry; for example, combo index 3
			// maps to stateList[2], and the placeholder at index 0 sets no state.
			if (ui.state.currentIndex() > 0) {
				Long stateId = stateList[ui.state.currentIndex() - 1].getId();
				address.setStateId(new Long(stateId));
				address.setState(stateList[ui.state.currentIndex() - 1].getDesc());
			}
			address.setZipCode(ui.zipCode.text());
			address.setCounty(ui.county.text());
			address.setPhone(ui.phone.text());
			address.setFax(ui.fax.text());
			address.setEmail(ui.email.text());
			project.setAddress(address);

			boolean omSetupDelay = false;

			// When a setup already exists, its project's OM setup delay flag is copied to the new
			// project before the project is replaced. This assumes a stored Setup always holds a
			// project.
			Setup setup = (Setup) Navigation.session.get("SET_UP");
			if (setup == null) {
				setup = new Setup();
			} else {
				// OM Setup Delay has already been configured
				omSetupDelay = setup.getProject().isOmSetupDelay();
			}
			project.setOmSetupDelay(omSetupDelay);
			setup.setProject(project);
			Navigation.session.put("SET_UP", setup);
			
			String action = (String) Navigation.session.get("ACTION");

			// An action containing "ADD_UTILITY" leads to page 115 for wastewater and page 105
			// otherwise; any other action leads to page 102.
			if (action != null
					&& action.indexOf("ADD_UTILITY") >= 0) {
				if(ui.wasteWater_rb.isChecked()) {
					Navigation.navigateToPage(115);
				}else{
					Navigation.navigateToPage(105);
				}
			} else {
				Navigation.navigateToPage(102);
			}
		}

	}

	/**
	 * Gives the facility type of the project stored in the session, or 0 when no setup has been
	 * stored.
	 */
	private Long getFacilityTypeIDFromSession() {
		// Get current facility type from the session
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		if (setup != null)
			return setup.getProject().getFacilityTypeId();
		else
			return 0l;
	}

	public void on_drinkingWater_rb_clicked() {
		if (ui.drinkingWater_rb.isChecked()) {
			// The user is asked only when the stored setup belongs to the other facility type;
			// with no stored setup the switch happens without a prompt.
			if (getFacilityTypeIDFromSession() == CUPSSConstants.LL_ID_WASTE_WATER) {
				QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
				msgBox.setStyleSheet(Util.getBaseStyle());
				msgBox.setText(tr("Your information for Wastewater set up is not saved. \nAre you sure you want to change the facitlity to Drinkingwater and loose the setup information ?"));
				msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,
		                QMessageBox.StandardButton.No));
		        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		        int result = msgBox.exec();
		        msgBox.dispose();
				// Any answer except Yes checks the wastewater button again and returns, leaving
				// every field as it was.
				if (result != QMessageBox.StandardButton.Yes.value()) {
					ui.wasteWater_rb.setChecked(true);
					return;
				} else {					
					Navigation.session.remove("SET_UP");
				}
			}
			// Enables the drinking-water inputs, and clears and disables the wastewater inputs so
			// that stale values cannot be saved.
			ui.pwsid.setDisabled(false);
			ui.estNumOfConn.setDisabled(false);						
			ui.NpdesNum.setText("");
			ui.NpdesNum.setDisabled(true);
			ui.flow.setText("");
			ui.flow.setDisabled(true);
			ui.cwnsid.setText("");		
			ui.cwnsid.setDisabled(true);
		}
	}

	public void on_wasteWater_rb_clicked() {
		if (ui.wasteWater_rb.isChecked()) {
			if (getFacilityTypeIDFromSession() == CUPSSConstants.LL_ID_DRINKING_WATER) {
				QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
				msgBox.setStyleSheet(Util.getBaseStyle());
				msgBox.setText(tr("Your information for Drinking water set up is not saved. \nAre you sure you want to change the facitlity to Wastewater and loose the setup information ?"));
				msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,
		                QMessageBox.StandardButton.No));
		        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		        int result = msgBox.exec();
		        msgBox.dispose();
				if (result != QMessageBox.StandardButton.Yes.value()) {
					ui.drinkingWater_rb.setChecked(true);
					return;
				} else {					
					Navigation.session.remove("SET_UP");
				}
			}
		}
		// Unlike the drinking-water handler, this toggling sits outside the isChecked test, so it
		// runs on every click that did not return early. It clears only the drinking-water fields
		// and CWNSID; the NPDES and flow text stays.
		ui.pwsid.setText("");
		ui.pwsid.setDisabled(true);
		ui.estNumOfConn.setText("");		
		ui.estNumOfConn.setDisabled(true);
		ui.NpdesNum.setDisabled(false);
		ui.flow.setDisabled(false);
		ui.cwnsid.setText("");		
		ui.cwnsid.setDisabled(false);
	}

	/**
	 * When the signal comes from a QLabel, the label's own text is cleared and set again before
	 * the training view opens.
	 */
	private void on_lblTraining_linkActivated() {
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;			
			String originalText = label.text();			
			label.clear();			
			label.setText(originalText);
		}
		Navigation.showTraining();
	}

	/**
	 * Each failed check appends its own line to the message, so one call reports every problem at
	 * once; an empty return means the form is valid.
	 */
	private String validateForm() {
		String message = "";

		if (!Util.validateString(ui.projectName.text()))
			message += "Project Name is required.\n";

		// This case arises after reset or on first show, when only the hidden dummy button is
		// checked.
		if (!ui.drinkingWater_rb.isChecked()
				&& !ui.wasteWater_rb.isChecked())
			message += "Select Type of Facility is required.\n";

		if (ui.drinkingWater_rb.isChecked()) {
			if (!Util.validateString(ui.pwsid.text()))
				message += "PWSID is required.\n";
			if (!Util.validateString(ui.estNumOfConn.text()))
				message += "Estimated Number of Connection is required.\n";
			else if (!Util.validateInteger(ui.estNumOfConn.text()))
				message += "Estimated Number of Connection should be an integer.\n";
			else {
				Long num = new Long(ui.estNumOfConn.text());
				if (!Util.validateMaxInteger(num))
					message += "Estimated Number of Connection exceeds the maximum value 4294967295.\n";
			}
		}

		if (ui.wasteWater_rb.isChecked()) {

			if (ui.NpdesNum.text().length() == 0) // NPDES Number may be just a space
															
				message += "NPDES Number is required.\n";

			if (!Util.validateString(ui.flow.text()))
				message += "Flow is required.\n";
			else if (!Util.validateDecimal(ui.flow.text()))
				message += "Flow should be numeric.\n";
			else {

				// The value and decimal-place limits are checked separately, so one flow value can
				// add both messages.
				if (!Util.validateMaxDouble(ui.flow.text()))
					message += "Flow exceeds the maximum value (99999999999.99999).\n";
				if (!Util.validateMaxDecimalPlaces(ui.flow.text()))
					message += "Flow exceeds the maximum decimal places (99999999999.99999).\n";
			}
			// CWNSID is optional; it is checked for digits only when validateString accepts it.
			if (Util.validateString(ui.cwnsid.text()))
				if (!Util.validateIsNumeric(ui.cwnsid.text()))
					message += "CWNSID should be numeric.\n";

		}

		if (!Util.validateString(ui.numOfCustomers.text()))
			message += "Number of Customers is required.\n";
		else if (!Util.validateInteger(ui.numOfCustomers.text()))
			message += "Number of Customers should be an integer.\n";
		else {
			Long num = new Long(ui.numOfCustomers.text());
			if (!Util.validateMaxInteger(num))
				message += "Number of Customers exceeds the maximum value 4294967295.\n";
		}

		if (!Util.validateString(ui.avgCustBill.text()))
			message += "Average Customer Bill is required.\n";
		else if (!Util.validateDecimal(ui.avgCustBill.text()))
			message += "Average Customer Bill should be numeric.\n";
		else {

			if (!Util.validateMaxDouble(ui.avgCustBill.text()))
				message += "Average Customer Bill exceeds the maximum value (99999999999.99999).\n";
			if (!Util.validateMaxDecimalPlaces(ui.avgCustBill.text()))
				message += "Average Customer Bill exceeds the maximum decimal places (99999999999.99999).\n";
		}

		if (!Util.validateString(ui.address.text()))
			message += "Address is required.\n";

		if (!Util.validateString(ui.city.text()))
			message += "City is required.\n";
		// Index 0 is the placeholder entry, so no real state has been chosen.
		if (ui.state.currentIndex()==0)
			message += "State is required.\n";
		if (!Util.validateString(ui.zipCode.text())) {
			message += "Zip Code is required.\n";
		} else if (!Util.validateZipcode(ui.zipCode.text()))
			message += "Zip Code is not in the correct format.\n";
		if (!Util.validateString(ui.county.text()))
			message += "County is required.\n";
		// Phone and fax are optional and are checked for format only when present.
		if (Util.validateString(ui.phone.text())) {
			if (!Util.validatePhoneNum(ui.phone.text()))
				message += "Phone number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}
		if (Util.validateString(ui.fax.text())) {
			if (!Util.validatePhoneNum(ui.fax.text()))
				message += "Fax number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
		}
		if (!Util.validateString(ui.email.text()))
			message += "Email is required.\n";
		else if (!Util.validateEmail(ui.email.text()))
			message += "Email is not in the correct format.\n";

		return message;
	}
	
	/**
	 * Clears the text fields, re-enables every type-specific input and clears the state combo.
	 * showEvent calls this before its empty-combo check, so the combo is refilled in the same
	 * call.
	 */
	private void reset(){
		ui.projectName.setText("");
		ui.dummy_rb.setVisible(false);
		ui.dummy_rb.setChecked(true);
		System.out.println("reset called");
		ui.drinkingWater_rb.setChecked(false);
		ui.drinkingWater_rb.setEnabled(true);
		ui.wasteWater_rb.setChecked(false);
		ui.wasteWater_rb.setEnabled(true);
		ui.pwsid.setText("");
		ui.pwsid.setEnabled(true);
		ui.estNumOfConn.setText("");
		ui.estNumOfConn.setEnabled(true);
		ui.NpdesNum.setText("");
		ui.NpdesNum.setEnabled(true);
		ui.flow.setText("");
		ui.flow.setEnabled(true);
		ui.cwnsid.setText("");
		ui.cwnsid.setEnabled(true);						
		ui.address.setText("");
		ui.city.setText("");
		ui.state.clear();
		ui.zipCode.setText("");
		ui.phone.setText("");
		ui.fax.setText("");
		ui.avgCustBill.setText("");
		ui.numOfCustomers.setText("");
		ui.email.setText("");
		
		
	}
	
	/**
	 * Yes discards both "SET_UP" and "ACTION" from the session before moving to page 4; No leaves
	 * the form and the session unchanged.
	 */
	public void on_exitButton_clicked(){
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,
                QMessageBox.StandardButton.No));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
		
        if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}
		
	}

	/**
	 * Each setTabOrder call places the second widget directly after the first, so this chain
	 * defines the keyboard order from the group box to the exit button, alternating the
	 * drinking-water and wastewater fields.
	 */
	private void setFormFieldOrder() {
		
		setTabOrder(ui.groupBox, ui.projectName);		
		setTabOrder(ui.projectName, ui.drinkingWater_rb);		
		setTabOrder(ui.drinkingWater_rb, ui.wasteWater_rb);		
		setTabOrder(ui.wasteWater_rb, ui.pwsid);		
		setTabOrder(ui.pwsid, ui.NpdesNum);		
		setTabOrder(ui.NpdesNum, ui.estNumOfConn);
		setTabOrder(ui.estNumOfConn, ui.flow);			
		setTabOrder(ui.flow, ui.avgCustBill);			
		setTabOrder(ui.avgCustBill, ui.cwnsid);	
		setTabOrder(ui.cwnsid, ui.numOfCustomers);
		setTabOrder(ui.numOfCustomers, ui.address);
		setTabOrder(ui.address, ui.city);
		setTabOrder(ui.city, ui.state);
		setTabOrder(ui.state, ui.zipCode);			
		setTabOrder(ui.zipCode, ui.county);		
		setTabOrder(ui.county, ui.phone);			
		setTabOrder(ui.phone, ui.fax);		
		setTabOrder(ui.fax, ui.email);
		setTabOrder(ui.email, ui.saveButton);
		setTabOrder(ui.saveButton, ui.exitButton);
	}

	
}
