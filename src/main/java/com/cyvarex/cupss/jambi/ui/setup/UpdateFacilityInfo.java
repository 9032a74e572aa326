/*
 * A Qt Jambi setup form collects a facility's project details and address, checks them, and stores
 * them in the Navigation session before moving to the next setup page. Each time the form is
 * shown, it fills the state combo once from the STATE lookup table. When the session ACTION is
 * UPDATE, it also loads the project for PROJECT_ID and that project's address into the fields. The
 * drinking water and waste water radio buttons decide which type-specific fields are enabled and
 * checked. Saving builds new Project and Address objects, puts them in the session SET_UP object,
 * and navigates onward. Exiting asks for confirmation and then drops SET_UP and ACTION.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.NumberFormat;

public class UpdateFacilityInfo extends BaseForm {
	
	// images
	private final static QPixmap STEP1_OLD_PIXMAP = new QPixmap("classpath:img/step1old.png");
	/**
	 * showEvent picks this image when omSetupDelay is true and STEP1_OLD_PIXMAP otherwise.
	 */
	private final static QPixmap STEP1_PIXMAP = new QPixmap("classpath:img/step1.png");
	
	Ui_FacilityInfo ui = new Ui_FacilityInfo();
	
	/**
	 * Filled once in showEvent. Entry i sits at combo index i+1 because index 0 holds the "Select
	 * state" placeholder, so saving reads stateList[currentIndex()-1].
	 */
	private LookupItem[] stateList;
	
	/**
	 * Facility type ids written into the Project on save and compared with the stored type when a
	 * project is loaded for update.
	 */
	private static long LL_ID_DRINKING_WATER = 203;
	private static long LL_ID_WASTE_WATER = 202;
	
	/**
	 * Only initializeForm sets this, from the loaded project, so a form that never loads a project
	 * keeps false and shows the old step image.
	 */
	private boolean omSetupDelay;
	
	public UpdateFacilityInfo() {
		// setupUi must run first because setFormFieldOrder links widgets that it creates.
		ui.setupUi(this);
		setFormFieldOrder();
	}

	public UpdateFacilityInfo(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		setFormFieldOrder();
	}

	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		
		// An empty combo means this is the first showing, so the lookup runs once and later
		// showings reuse stateList.
		if (ui.state.count() == 0) {			
			stateList = LookupDAO.getLookupItemsByTableName("STATE");
			// The placeholder at index 0 is what validateForm treats as "no state chosen".
			ui.state.insertItem(0, "Select state", "Select state");
			for (int i=0; i<stateList.length; i++) {
				ui.state.insertItem(i+1, stateList[i].getDesc(), stateList[i]);
			}
		}
				
		// check the action
		String action = (String)Navigation.session.get("ACTION");
		// A missing ACTION or any other value leaves the fields as they are.
		if (action != null && action.equalsIgnoreCase("UPDATE")) {
		  initializeForm();
		} 

		// update image
		if (omSetupDelay) {
			// This runs after initializeForm, so a loaded project's flag decides the image on the
			// same showing.
			ui.label_setup.setPixmap(STEP1_PIXMAP);
		} else {
			ui.label_setup.setPixmap(STEP1_OLD_PIXMAP);
		}
	}
	
	private void initializeForm() {
		Long projectId  = (Long)Navigation.session.get("PROJECT_ID");
		try {
			Project project = SetupDAO.getProject(projectId);
			Address address = null;
		  ui.projectName.setText(project.getProjectName());
		  ui.numOfCustomers.setText(String.valueOf(project.getNumOfCustomers()));
		  // With grouping off, 12345.5 is shown as "12345.5" rather than "12,345.5", which new
		  // Double in on_saveButton_clicked could not parse back.
		  NumberFormat f = NumberFormat.getInstance();
		  f.setGroupingUsed(false);
		  ui.avgCustBill.setText(f.format(project.getAvgCustomerBill()));
		  // For an existing project the other type's button is disabled so the type cannot be
		  // switched, and that type's fields are cleared and disabled.
		  if (project.getFacilityTypeId().intValue() == LL_ID_DRINKING_WATER) {
				ui.drinkingWater_rb.setChecked(true);
				ui.drinkingWater_rb.setEnabled(true);
				ui.wasteWater_rb.setDisabled(true);
				ui.pwsid.setText(project.getPwsid());
				ui.pwsid.setEnabled(true);
				ui.estNumOfConn.setText(project.getNumberOfConnection().toString());
				ui.estNumOfConn.setEnabled(true);
				ui.NpdesNum.setText("");
				ui.NpdesNum.setEnabled(false);
				ui.flow.setText("");
				ui.flow.setEnabled(false);
				ui.cwnsid.setText("");
				ui.cwnsid.setEnabled(false);
		  } else if (project.getFacilityTypeId().intValue() == LL_ID_WASTE_WATER) {
		  	ui.wasteWater_rb.setChecked(true);
				ui.wasteWater_rb.setEnabled(true);
				ui.drinkingWater_rb.setDisabled(true);
				ui.NpdesNum.setText(project.getNpdesNum());
				ui.NpdesNum.setEnabled(true);
				ui.flow.setText(f.format(project.getFlow()));
				ui.flow.setEnabled(true);
				ui.pwsid.setText("");
				ui.pwsid.setEnabled(false);
				ui.estNumOfConn.setText("");
				ui.estNumOfConn.setEnabled(false);
				ui.cwnsid.setText(project.getCwnsid());
				ui.cwnsid.setEnabled(true);
		  }
		  // Kept so showEvent can choose the step image right after this method returns.
		  omSetupDelay = project.isOmSetupDelay();
		  
		  // get the address info
		  if (project.getAddressId() != null) {
		  	address = SetupDAO.getAddress(project.getAddressId());
		  }		  
		  if (address != null) {
			  ui.address.setText(address.getAddress());
			  ui.city.setText(address.getCity());
			  ui.zipCode.setText(address.getZipCode());
			  ui.state.setCurrentIndex(getSelectedIndex(ui.state,address.getStateId()));
			  ui.county.setText(address.getCounty());
			  ui.phone.setText(address.getPhone());
		  	ui.fax.setText(address.getFax());
		  	ui.email.setText(address.getEmail());
		  }		 
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		
	}
	
	
	public void on_saveButton_clicked() {
		String msg = "";

		// validate the input
		msg = validateForm ();
		// A non-empty result holds one or more newline-separated errors, shown together in a
		// single warning box.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {
			// create project object
			Project project = new Project();
			project.setProjectName(ui.projectName.text());
			project.setFacilityName(ui.projectName.text());	// setting facility name same as project name
			// validateForm has already checked these texts as integer and decimal, so these parses
			// see well-formed numbers.
			project.setNumOfCustomers(new Integer(ui.numOfCustomers.text()));
			project.setAvgCustomerBill(new Double(ui.avgCustBill.text()));
			if (ui.drinkingWater_rb.isChecked()) {
				project.setFacilityTypeId(LL_ID_DRINKING_WATER); 
				project.setPwsid(ui.pwsid.text());
				// An empty connection count leaves it unset here, although validateForm already
				// requires it for drinking water.
				if (ui.estNumOfConn.text().length() > 0) {
					project.setNumberOfConnection(new Long(ui.estNumOfConn.text()));
				}
				
			}
			if (ui.wasteWater_rb.isChecked()) {
				project.setFacilityTypeId(LL_ID_WASTE_WATER); 
        project.setNpdesNum(ui.NpdesNum.text()); 
        project.setCwnsid(ui.cwnsid.text());
        if (ui.flow.text().length() > 0) {
        	project.setFlow(new Double(ui.flow.text()));
        }
			}
			Address address = new Address();
			address.setAddress(ui.address.text());
			address.setCity(ui.city.text());
			// An index above 0 is a real state. For example, combo index 3 maps to stateList[2].
			if (ui.state.currentIndex() > 0) {
				Long stateId = stateList[ui.state.currentIndex()-1].getId();
				address.setStateId(new Long(stateId.longValue()));
				address.setState(stateList[ui.state.currentIndex()-1].getDesc());
			}
			address.setZipCode(ui.zipCode.text());
			address.setCounty(ui.county.text());
			address.setPhone(ui.phone.text());
			address.setFax(ui.fax.text());
			address.setEmail(ui.email.text());
			project.setAddress(address);
			
			// create the setup obj if needed and update existing session var
	    Setup setup = (Setup)Navigation.session.get("SET_UP");
	    // A new Setup is made on the first save. On later saves, the previous project's
	    // omSetupDelay is copied over because the fresh Project would otherwise lose it.
	    if (setup == null) {
	    	setup = new Setup();
	    } else {
	    	project.setOmSetupDelay(setup.getProject().isOmSetupDelay());
	    }	    
	    setup.setProject(project);
	    // The same key is replaced, so only the latest project is kept in the session.
	    Navigation.session.put("SET_UP", setup);
	    // go to next step
	    Navigation.navigateToPage(110);
		}
	}
	
	/**
	 * Enables only the drinking-water fields. It acts only when the button ends up checked.
	 */
	public void on_drinkingWater_rb_clicked() {
		if (ui.drinkingWater_rb.isChecked()) {
			ui.pwsid.setDisabled(false);
			ui.estNumOfConn.setDisabled(false);
			ui.NpdesNum.setDisabled(true);
			ui.flow.setDisabled(true);
			ui.cwnsid.setDisabled(true);		
		}		
	}
	
	/**
	 * Mirror of on_drinkingWater_rb_clicked: it enables the waste-water fields and disables the
	 * drinking-water ones.
	 */
	public void on_wasteWater_rb_clicked() {
		if (ui.wasteWater_rb.isChecked()) {
			ui.pwsid.setDisabled(true);
			ui.estNumOfConn.setDisabled(true);
			ui.NpdesNum.setDisabled(false);
			ui.flow.setDisabled(false);
			ui.cwnsid.setDisabled(false);		
		}
	}
	
	/**
	 * display training page
	 */
	@SuppressWarnings("unused")
	private void on_lblTraining_linkActivated() {
		// The text is reset only when the sender is a QLabel; the training page opens in every
		// case.
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			// this is a hack to refresh the hyperlink
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		Navigation.showTraining();
	}
	
	/**
	 * validate the form input fields
	 * 
	 * @return the validation messages, empty if the input is valid
	 */
	private String validateForm () {
		// Every check runs and appends its own line, so the user sees all problems at once rather
		// than the first one.
		String message = "";
		if (!Util.validateString(ui.projectName.text())) {
			message += "Project Name is required.\n";
		}
		if (!ui.drinkingWater_rb.isChecked() && !ui.wasteWater_rb.isChecked()) {
			message += "Select Type of Facility is required.\n";
		}
		// Type-specific fields are checked only for the checked type, so the disabled type's
		// fields are ignored.
		if (ui.drinkingWater_rb.isChecked()) {
			if (!Util.validateString(ui.pwsid.text())) {
				message += "PWSID is required.\n";
			}
			if (!Util.validateString(ui.estNumOfConn.text())) {
				message += "Estimated Number of Connection is required.\n";
			} else if (!Util.validateInteger(ui.estNumOfConn.text())) {
				message += "Estimated Number of Connection should be an integer.\n";
			} else {
				// This parse is reached only after validateInteger passes, so the text is known to
				// be an integer.
				Long num = new Long(ui.estNumOfConn.text());
				if (!Util.validateMaxInteger(num)) {
					message += "Estimated Number of Connection exceeds the maximum value 4294967295.\n";
				}
			}
		}
		if (ui.wasteWater_rb.isChecked()) {
			// The NPDES number is checked by text length alone rather than with
			// Util.validateString like the other required fields.
			if (ui.NpdesNum.text().length() == 0) {
				message += "NPDES Number is required.\n";
			}
			if (!Util.validateString(ui.flow.text())) {
				message += "Flow is required.\n";
			} else if (!Util.validateDecimal(ui.flow.text())) {
				message += "Flow should be numeric.\n";
			} else {
				if (!Util.validateMaxDouble(ui.flow.text())) {
					message += "Flow exceeds the maximum value (99999999999.99999).\n";
				}
				if (!Util.validateMaxDecimalPlaces(ui.flow.text())) {
					message += "Flow exceeds the maximum decimal places (99999999999.99999).\n";
				}				
			}
			// CWNSID is optional and is checked as numeric only when present.
			if (Util.validateString(ui.cwnsid.text())) {
				if (!Util.validateIsNumeric(ui.cwnsid.text())) {
					message += "CWNSID should be numeric.\n";
				}
			}
		}
		
		if (!Util.validateString(ui.numOfCustomers.text())) {
			message += "Number of Customers is required.\n";
		} else if (!Util.validateInteger(ui.numOfCustomers.text())) {
			message += "Number of Customers should be an integer.\n";
		} else {
			Long num = new Long(ui.numOfCustomers.text());
			if (!Util.validateMaxInteger(num)) {
				message += "Number of Customers exceeds the maximum value 4294967295.\n";
			}
		}
		
		if (!Util.validateString(ui.avgCustBill.text())) {
			message += "Average Customer Bill is required.\n";
		} else if (!Util.validateDecimal(ui.avgCustBill.text())) {
			message += "Average Customer Bill should be numeric.\n";
		} else {
			if (!Util.validateMaxDouble(ui.avgCustBill.text())) {
				message += "Average Customer Bill exceeds the maximum value (99999999999.99999).\n";
			}
			if (!Util.validateMaxDecimalPlaces(ui.avgCustBill.text())) {
				message += "Average Customer Bill exceeds the maximum decimal places (99999999999.99999).\n";
			}
		}
		
		if (!Util.validateString(ui.address.text())) {
			message += "Address is required.\n";
		}
		if (!Util.validateString(ui.city.text())) {
			message += "City is required.\n";
		}
		// Index 0 is the placeholder inserted in showEvent.
		if (ui.state.currentIndex() == 0) {
			message += "State is required.\n";
		}
		
		if (!Util.validateString(ui.zipCode.text())) {
			message += "Zip Code is required.\n";
		} else if (!Util.validateZipcode(ui.zipCode.text())) {
			message += "Zip Code is not in the correct format.\n";
		}
			
		if (!Util.validateString(ui.county.text())) {
			message += "County is required.\n";
		}
		
		// Phone and fax are optional; a format check runs only when text is entered.
		if (Util.validateString(ui.phone.text())) {
			if (!Util.validatePhoneNum(ui.phone.text())) {
				message += "Phone number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
			}
		}
		
		if (Util.validateString(ui.fax.text())) {
			if (!Util.validatePhoneNum(ui.fax.text())) {
				message += "Fax number should be in one of the formats below: \n (123)456-7890, 123-456-7890, 1234567890, (123)-456-7890.\n";
			}
		}
		
		// Email, unlike phone and fax, is required before its format is checked.
		if (!Util.validateString(ui.email.text())) {
			message += "Email is required.\n";
		} else if (!Util.validateEmail(ui.email.text())) {
			message += "Email is not in the correct format.\n";
		}
		return message;
	}
	
	
	
	public void on_exitButton_clicked() {
		// display message
		QMessageBox msgBox = new QMessageBox (QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(
				QMessageBox.StandardButton.Yes,
				QMessageBox.StandardButton.No
		));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		// exec blocks until the user chooses, and the box is disposed before the result is used.
		int result = msgBox.exec();
		msgBox.dispose();
		
		// Clearing SET_UP and ACTION means the next visit starts with no carried-over project and
		// no UPDATE loading.
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
    	Navigation.navigateToPage(2);
		}
	}	
	
	
	/**
	 * assign the form field order
	 */
	private void setFormFieldOrder() {
		// The chain interleaves the two facility types' fields (pwsid, NpdesNum, estNumOfConn,
		// flow, avgCustBill, cwnsid); Qt focus skips whichever of them are disabled.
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
