/*
 * Lists a project's capital-improvement assets in a table where only the recommended date can be
 * edited, and writes changed dates back through InventoryDAO. Each time the form is shown,
 * showEvent reads the project name and id from the shared Navigation session, reloads the assets
 * and rebuilds the rows. on_savereturn_clicked then collects the edited rows and saves them. The
 * CHECKUP_ACTION session value sets the save button's label and decides whether saving returns to
 * page 403 or shows a confirmation.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class ViewCapitalImprovements extends BaseForm {

	Ui_ViewCapitalImprovements ui = new Ui_ViewCapitalImprovements();
	/**
	 * Assets in table order, refilled on every show; row i is added with id 100 + i and this array
	 * entry as its user object.
	 */
	AssetDetails [] assets;
	

	public ViewCapitalImprovements() {
		ui.setupUi(this);
	}

	public ViewCapitalImprovements(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
			
		// Reload the title from session
		String projectName = (String) Navigation.session.get("PROJECT_NAME");
		ui.groupBox.setTitle(projectName + " Capital Improvements");
		
		// The session must already hold PROJECT_ID as a Long, because the cast and unboxing run
		// before any query.
		long projectId = (Long) Navigation.session.get("PROJECT_ID");
		assets = InventoryDAO.getAssetDetailsForProjectId(projectId, "capital");

		String [] headers = {"Priority", "Asset", "Category", "Asset Type", "Condition", "CoF", "Recomm. Action", "Recomm. Date"};
		// Only the last column, the recommended date, is editable, so it is the only value the
		// save handler reads back.
		boolean [] editable = {false, false, false, false, false, false, false, true};
		ui.customTable.initializeTable(this, headers, editable);

		for (int i=0; i<assets.length; i++) {
			// Load Calendar
			Date dt = (Date) assets[i].getRepldate();
			Calendar cal = Calendar.getInstance();
			cal.setTime(dt);
			
			String recaction = (String) assets[i].getRecommendedAction();
			// Priority is the one-based position in the returned order, so the first asset shows
			// "1" unless it has no risk value.
			String priority = String.valueOf(i + 1);
			if (assets[i].getRisk() == null)
				priority = "Not Available";
			Object [] row = { priority, assets[i].getAsset(), assets[i].getCategory(), assets[i].getAssetType(),  assets[i].getCondition(),
					assets[i].getCriticality(),  recaction, new QDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DATE))};
			ui.customTable.addRow(100 + i, row, assets[i]);
		}
			
		ui.customTable.enableMenu(false, false, false);
		
		this.setStyleSheet(Util.getBaseStyle());
		
		ui.savereturn.setText("Save");
		String action = (String) Navigation.session.get("CHECKUP_ACTION");
		if (action != null && action.equalsIgnoreCase("CHECKUP_FINANCE_REPORT_DETAIL")) {
			ui.savereturn.setText("Save and Return");
		}
	}

	public void on_savereturn_clicked() {
		ArrayList edt = ui.customTable.getEditedRows();
		ArrayList <String> arrlist = new ArrayList<String>();
		String userName = (String) Navigation.session.get("USERNAME");
		
		for (Iterator it=edt.iterator(); it.hasNext();) {
			// Each edited row arrives as an array holding the edited date at index 8 and the row's
			// AssetDetails at index 9.
			Object [] obj = (Object[]) it.next();
			AssetDetails ad = (AssetDetails) obj[9];
			QDate qdt = (QDate) obj[8];
			qdt.toString("MM/dd/yyyy");
			// Each entry has the form "assetId,MM/dd/yyyy", so asset 42 becomes "42," followed by
			// its date in that pattern.
			arrlist.add(new Long(ad.getAssetId()).toString() + "," + qdt.toString("MM/dd/yyyy"));
		}
		
		InventoryDAO.updateAssetDetails(arrlist.toArray(new String[0]), userName);
		
		// When opened from the finance report detail, go back there
		String action = (String) Navigation.session.get("CHECKUP_ACTION");
		if (action != null && action.equalsIgnoreCase("CHECKUP_FINANCE_REPORT_DETAIL")) {
			Navigation.navigateToPage(403);
		} else {
			createWarningMessageBox(this, "The changes have been saved successfully.");
		}
	}

	public void on_addasset_clicked() {
		// -1 is stored in place of a real asset id before opening page 201, while the inventory
		// list stores the selected asset's id there for the same page.
		Navigation.session.put("ASSET_ID", new Long(-1L));
		Navigation.navigateToPage(201);
	}
	
	public static void main(String[] args) {
		QApplication.initialize(args);
		
		ViewCapitalImprovements inventoryReport = new ViewCapitalImprovements();
		inventoryReport.setWindowTitle("Check-Up Program for Small Systems (CUPSS)");
		inventoryReport.show();

		QApplication.exec();
	}

	public void on_customTable_addCustomTableItem(Long id) {
		System.out.println("Added ID Signal ");
		Object [] rowX = { "New", "New", "New", "New", "New", "New", "New", new QDate(1900, 1, 1)};
		ui.customTable.addNewRow(rowX);
	}

	public void on_customTable_editCustomTableItem(Long id) {
		System.out.println("Edited ID Signal: " + id);
		Object [] rowX = { "ED", "ED", "ED", "ED", "ED", "ED", "ED", new QDate(1900, 1, 1)};
		ui.customTable.updateRow(id.longValue(), rowX);
	}

	public void on_customTable_deleteCustomTableItem(Long id) {
		System.out.println("Removed ID Signal: " + id);
	}

}
