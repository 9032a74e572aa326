/*
 * Dialog for choosing or entering a manufacturer and a supplier with the supplier's address, then
 * saving the pair through OMDAO. initDialog fills three combo boxes from lookup tables, and the
 * manufacturer and supplier lists each end with an "Other" entry whose id is -1. Choosing a
 * supplier resets the address fields; for a known supplier it loads the stored address and
 * remembers that address id. saveAndClose checks both choices, builds the record with its address,
 * saves it, keeps the returned id for getSupplManufJId and accepts the dialog.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

public class ManufacturerSupplierPopup extends QDialog {

	// member variables
	
	public Ui_ManufacturerSupplierPopup ui = new Ui_ManufacturerSupplierPopup();
	/**
	 * Id of the address loaded for the chosen supplier; -1 means none, so the address is sent with
	 * a null id.
	 */
	private long addressId=-1;
	/**
	 * Id returned by the save; it stays -1 when the dialog is cancelled or validation fails.
	 */
	private long supplManufJId=-1;

	// constructors
	public ManufacturerSupplierPopup() {
		super();
		ui.setupUi(this);
		initDialog();
	}
	public ManufacturerSupplierPopup(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		initDialog();
	}
	
	public void initDialog() {
		String dialogStyle = Util.getDialogStyle();
		if (dialogStyle != null && !dialogStyle.equals("")) setStyleSheet(dialogStyle);
		setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		
		LookupItem[] mList = LookupDAO.getManufacturerNames();
		if(mList != null && mList.length > 0){
			for(int i=0;i<mList.length;i++){
				ui.manufacturerList.addItem(mList[i].getCode(), mList[i].getId());
			}
		}
		// The -1 id marks "Other", which enables the free-text name field.
		ui.manufacturerList.addItem("Other",new Long(-1));
		
		LookupItem[] sList = LookupDAO.getSupplierNames();
		if(sList != null && sList.length > 0){
			for(int i=0;i<sList.length;i++){
				ui.supplierList.addItem(sList[i].getCode(), sList[i].getId());
			}
		}
		ui.supplierList.addItem("Other",new Long(-1));
		
		// The state list has no "Other" entry, and its index 0 is saved as no state.
		LookupItem[] stList = LookupDAO.getLookupItemsByTableName("STATE");
		if(stList !=null && stList.length > 0){
			for(int i=0;i<stList.length;i++){
				ui.stateList.addItem(stList[i].getCode(), stList[i].getId());
			}
		}
		
		// Connected after the lists are filled, so adding items does not fire the change handlers.
		ui.manufacturerList.currentIndexChanged.connect(this, "manufacturerChanged(Integer)");
		ui.supplierList.currentIndexChanged.connect(this, "supplierChanged(Integer)");
		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		ui.lnkSaveAndClose.linkActivated.connect(this, "saveAndClose()");
		
	}


	
	private void cancelDialog() {
		this.reject();
		this.disposeLater();
	}

	/**
	 * Validates, then saves. Messages are collected so that both problems show in one warning, and
	 * the dialog stays open if there are any.
	 */
	private void saveAndClose() {
		final int manIdx = ui.manufacturerList.currentIndex();
		final int supIdx = ui.supplierList.currentIndex();
		
		String msg = "";
		
		// check if user selected other but did not input anything
    	if (manIdx == 0 || (((Long)ui.manufacturerList.itemData(manIdx)) == -1 && ( ui.otherManufacturerName.text().trim().equals("") || ui.otherManufacturerName.text().trim().equals( "Enter Other")))) {
    			msg += "Please Select Existing Manufacturer or Enter Other.\n";
    	}
    	if (supIdx == 0 || (((Long)ui.supplierList.itemData(supIdx)) == -1 && ( ui.otherSupplierName.text().trim().equals("") || ui.otherSupplierName.text().trim().equals( "Enter Other")))) {
    			msg += "Please Select Existing Supplier or Enter Other.\n";
    	}
    	
    	if (! msg.equals("")){
    		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), msg);
            msgBox.setStyleSheet(Util.getBaseStyle());
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
            msgBox.exec();
            msgBox.dispose();
    	}
    	else {
    		SupplierManufacturer sm= new SupplierManufacturer();
    		
    		// For "Other" the typed name is sent with a null id; otherwise the selected id is sent
    		// with a null name.
    		if(((Long)ui.manufacturerList.itemData(manIdx)) == -1){
    			sm.setManufacturerId(null);
    			sm.setManufacturerName(ui.otherManufacturerName.text());
    		}
    		else {
    			sm.setManufacturerId((Long) ui.manufacturerList.itemData(manIdx));
    			sm.setManufacturerName(null);
			}
    		if(((Long)ui.supplierList.itemData(supIdx)) == -1){
    			sm.setSupplierId(null);
    			sm.setSupplierName(ui.otherSupplierName.text());
    		}
    		else {
    			sm.setSupplierId((Long) ui.supplierList.itemData(supIdx));
    			sm.setSupplierName(null);
			}
    		
    		
    		// now add address to Supplier Manufacturer
        	Address address = new Address();
        	// A loaded addressId is sent along with the address; with none loaded the id is null.
        	if (addressId != -1) {
            	address.setAddressId(new Long(addressId));
        	}
        	else {
        		address.setAddressId(null);
        	}
        	address.setAddress(ui.address.text());
        	address.setCity(ui.city.text());
        	
        	if (ui.stateList.currentIndex() != 0) {
            	address.setStateId((Long) ui.stateList.itemData(ui.stateList.currentIndex()));
        	}
        	else {
        		address.setStateId(null);
        	}
        	
        	address.setZipCode(ui.zipcode.text());
        	address.setPhone(ui.phoneNumber.text());
        	address.setFax(ui.faxNumber.text());
        	
        	sm.setSupplierAddress(address);
    		
    		String username = (String)Navigation.session.get("USERNAME");
    		// Saved under the session's USERNAME, and the returned id is kept for
    		// getSupplManufJId.
    		supplManufJId = OMDAO.addOrUpdateSupplierManufacturer(sm, username);
    		
    		this.accept();
    		
    	}
    }
	
	/**
	 * Enables the other-name field only when the "Other" entry is selected.
	 */
	private void manufacturerChanged(Integer idx) {
		if ( idx != 0 && ( (Long)ui.manufacturerList.itemData(idx)) == -1) {
			ui.otherManufacturerName.setEnabled(true);
		}
		else ui.otherManufacturerName.setEnabled(false);
	}
	
	/**
	 * Clears the address fields and addressId first, so nothing from the previous supplier is
	 * saved under the new one. For an existing supplier whose stored address has an id, the fields
	 * and state are filled in and that id is kept.
	 */
	private void supplierChanged(Integer idx) {
		
		addressId=-1;
		ui.address.setText("");
    	ui.city.setText("");
    	ui.zipcode.setText("");
    	ui.phoneNumber.setText("");
    	ui.faxNumber.setText("");
    	ui.stateList.setCurrentIndex(0);
		
		if ( idx != 0 && ( (Long)ui.supplierList.itemData(idx)) == -1) {
			ui.otherSupplierName.setEnabled(true);
		}
		else {
			ui.otherSupplierName.setEnabled(false);
			if (idx != 0 && ( (Long)ui.supplierList.itemData(idx)) != -1) {
				Address address = InventoryDAO.getAddressBySupplierID( (Long)ui.supplierList.itemData(idx));
	        	
				if (address != null && address.getAddressId() != null) {
					// Null and empty values both become "", so fields left over from the reset
					// stay blank.
					ui.address.setText(address.getAddress()==null|| address.getAddress().equals("")?"":address.getAddress());
			    	ui.city.setText(address.getCity()==null|| address.getCity().equals("")?"":address.getCity());
			    	ui.zipcode.setText(address.getZipCode()==null|| address.getZipCode().equals("")?"":address.getZipCode());
			    	ui.phoneNumber.setText(address.getPhone()==null|| address.getPhone().equals("")?"":address.getPhone());
			    	ui.faxNumber.setText(address.getFax()==null|| address.getFax().equals("")?"":address.getFax());
			    	
			    	if (address.getStateId() != null) {
						// Starts at 1 because index 0 is the no-state entry. If no id matches, the
						// state stays at index 0.
						for (int i=1;i<ui.stateList.count();i++){
							if(((Long)ui.stateList.itemData(i)).equals(address.getStateId())) {
								ui.stateList.setCurrentIndex(i);
								break;
							}
						}
			    	}
					addressId = address.getAddressId();
				}
			}
		}
	}
	
	/**
	 * Returns -1 until saveAndClose has saved.
	 */
	public long getSupplManufJId() {
		return supplManufJId;
	}
	
}
