/*
 * Shows a project's inventory assets in a read-only table and opens page 201 for the asset of
 * whichever row the table's edit signal names. populateTable runs on every show. It reads
 * PROJECT_ID from the Navigation session, asks InventoryDAO for "inventory" assets and rebuilds
 * the rows with ids 100 + i. The edit handler puts that asset's id into the session under ASSET_ID
 * before navigating.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class ViewInventoryList extends QDialog {

	Ui_ViewInventoryList ui = new Ui_ViewInventoryList();
	AssetDetails [] assets;
	

	public ViewInventoryList() {
		ui.setupUi(this);
	}

	public ViewInventoryList(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);

		populateTable();
				
		// Reload the title from session
		String projectName = (String) Navigation.session.get("PROJECT_NAME");
		ui.groupBox.setTitle(projectName + " Inventory");
	}

	public void populateTable() {
		long projectId = (Long) Navigation.session.get("PROJECT_ID");
		assets = InventoryDAO.getAssetDetailsForProjectId(projectId, "inventory");
		
		String [] headers = {"Priority", "Asset", "Category", "AssetType", "Condition", "CoF", "Redundancy", "Replacement Date"};
		boolean [] editable = {false, false, false, false, false, false, false, false};
		ui.customTable.initializeTable(this, headers, editable);

		for (int i=0; i<assets.length; i++) {
			// Priority is the row's one-based position, shown as "Not Available" when the asset
			// has no risk value.
			String priority = String.valueOf(i + 1);
			if (assets[i].getRisk() == null)
				priority = "Not Available";
			String rdate = "";
			// A missing replacement date shows as "None" rather than an empty cell.
			if (assets[i].getRepldate() != null)
				rdate = assets[i].getRepldate().toString();
			else
				rdate = "None";
			Object [] row = { priority, assets[i].getAsset(), assets[i].getCategory(), assets[i].getAssetType(),  assets[i].getCondition(),
					assets[i].getCriticality(),  assets[i].getRedundancy(), rdate };
			ui.customTable.addRow(100 + i, row, assets[i]);
		}
			
		ui.customTable.enableMenu(false, true, false);
		
		this.setStyleSheet(Util.getBaseStyle());
	}

	public void on_customTable_editCustomTableItem(Long id) {
		// The row id maps back to the AssetDetails stored by addRow, so the id needs no index
		// arithmetic.
		AssetDetails a = (AssetDetails) ui.customTable.getUserObjectByRowID(id);
		Navigation.session.put("ASSET_ID", a.getAssetId());

		Navigation.navigateToPage(201);
    }

    public void on_btnreturn_clicked() {
		Navigation.navigateToPage(200);
	}

}
