/*
 * A dialog that shows inventory search results in one of four views: asset service, work orders,
 * chemicals, or assets plus costs. Each time the dialog is shown it reads the report type, project
 * name and search criteria from the shared Navigation session, clears every cached page and
 * offset, and calls the populate method for that report type. Each populate method calls
 * InventoryDAO only when its own cache is null, then sets the Previous/Next links and fills the
 * custom table. The paging handlers move that view's offset by 300 and refetch, while the view
 * selector switches the session report type. Row clicks and printing branch on the same report
 * type.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dto.ResultItem;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.Calendar;

public class ViewSearchResults extends QDialog {
    /**
     * Enabled variants wrap the text in an anchor, so the QLabel has a link to activate and the
     * on_previous/on_next handlers can fire; disabled variants have no opening anchor and use a
     * pale colour.
     */
    private static final String  PREVIOUS_ENABLED = "<a href=\"#\"><span style=\"font-weight:600; text-decoration: underline; color:#006699;\">&lt;&lt; Previous</span></a>";
    private static final String  PREVIOUS_DISABLED = "<span style=\"font-weight:600; text-decoration: none; color:#EEEEEE;\">&lt;&lt; Previous</span></a>";
    private static final String  NEXT_ENABLED = "<a href=\"#\"><span style=\"font-weight:600; text-decoration: underline; color:#006699;\">Next &gt;&gt;</span></a>";
    private static final String  NEXT_DISABLED = "<span style=\"font-weight:600; text-decoration: none; color:#EEEEEE;\">Next &gt;&gt;</span>";

    Ui_ViewSearchResults ui = new Ui_ViewSearchResults();
    SearchItem sitem;
    /**
     * One page cache per view: results holds work orders, results2 asset service, results3
     * chemicals and results4 assets plus costs. Null means the page has not yet been fetched since
     * the last showEvent.
     */
    ResultItem [] results, results2, results3, results4;
    String rtype;
    /**
     * Row offsets passed to InventoryDAO, one per view and matched to the caches above; paging
     * changes them in steps of 300.
     */
    Integer offset = 0;
    Integer offset2 = 0;
    Integer offset3 = 0;
    Integer offset4 = 0;

    public ViewSearchResults() {
        ui.setupUi(this);
    }

    public ViewSearchResults(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }

    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        // ReportType must already be in the session, because the branches below call
        // equalsIgnoreCase on it.
        rtype = (String)Navigation.session.get("ReportType");
        ui.lblerror.setText("");

        String projectName = (String)Navigation.session.get("PROJECT_NAME");
        ui.groupBox.setTitle(projectName + " Search Results ");

        this.sitem = (SearchItem)Navigation.session.get("SearchItem");

        // Clearing the caches is what forces a refetch with the current SearchItem, since the
        // populate methods fetch only when their cache is null; without this, a new search would
        // show the previous search's rows.
        results = null;
        results2 = null;
        results3 = null;
        results4 = null;
        offset = 0;
        offset2 = 0;
        offset3 = 0;
        offset4 = 0;

        ui.previous.setText(PREVIOUS_DISABLED);
        ui.next.setText(NEXT_DISABLED);

        // A report type matching none of these four strings leaves the table unpopulated and the
        // selector unchanged.
        if (rtype.equalsIgnoreCase("Asset Service Report")) {
            populateAssetServiceTable();
            ui.viewtype.setCurrentIndex(1);
        }
        else if (rtype.equalsIgnoreCase("Work Order Report")) {
            populateWorkOrderTable();
            ui.viewtype.setCurrentIndex(2);
        }
        else if (rtype.equalsIgnoreCase("Chemical Report")) {
            populateChemicalTable();
            ui.viewtype.setCurrentIndex(3);
        }
        else if (rtype.equalsIgnoreCase("Asset Plus Costs Report")) {
            populateAssetPlusCostTable();
            ui.viewtype.setCurrentIndex(4);
        }
    }

    // Populates the table with work Order Details
    private void populateWorkOrderTable(){
    	// The paging handlers assign this cache before calling, so this branch and its
    	// showProgressBar are then skipped. hideProgressBar at the end runs in either case.
    	if(results == null){
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(4);
    		results = InventoryDAO.getSearchResultsForTasks(sitem, offset);
    	}

        // Previous is offered only after moving forward, that is, when the offset is above 0.
        if (offset<=0) ui.previous.setText(PREVIOUS_DISABLED);
        else ui.previous.setText(PREVIOUS_ENABLED);
        // A full page of 300 or more rows is taken to mean more may follow. For example, 300 rows
        // enable Next, while 299 rows mark the last page and disable it.
        if (results != null && results.length >= 300) {
            ui.next.setText(NEXT_ENABLED);
        }
        else ui.next.setText(NEXT_DISABLED);

        ui.lblerror.setStyleSheet("color:red");
        // The message is only set here, never cleared; showEvent, the paging handlers and the view
        // switch blank it beforehand.
        if (results.length == 0) {
            ui.lblerror.setText("No matching tasks/work orders found for the search criteria");
        }

        String [] columns = new String[] {"Work Order/Tasks", "Type of Tasks", "Asset", "Staff Assigned", "Staff Completed", "Date Started", "Date Completed"};
        // A new boolean array is all false, so none of the seven columns is editable.
        boolean []editable = new boolean[7];

        ui.customTable.initializeTable(this, columns, editable);

        for (int i = 0; i < results.length; i++) {
            String compldate = "";
            // The status is worked out per row. With a completion date, the table shows that date.
            // With no completion date but an end date, the end date's hour is set to 23, keeping
            // its minutes and seconds, and compared with now. For example, an end date of today at
            // 00:00 becomes 23:00 today, which shows "On Time" until 23:00 and "Past Due" after.
            // With neither date, the cell stays empty.
            Calendar today = Calendar.getInstance();
            if(results[i].getComplDate()==null){
                if(results[i].getEndDate()!=null){
                    Calendar enddt = Calendar.getInstance();
                    enddt.setTime(results[i].getEndDate());
                    enddt.set(Calendar.HOUR_OF_DAY,23);
                    if (enddt.compareTo(today)<0)
                        compldate = "Past Due";
                    else
                        compldate = "On Time";
                }
            }
            else {
                compldate = results[i].getComplDate().toString();
            }
            Object [] row = new Object[] {results[i].getTask(), results[i].getTaskType(), results[i].getAsset(), results[i].getPersonName(), results[i].getComplPersonName(), results[i].getStartDate(), compldate};
            // Row ids start at 100, so row i gets id 100+i. The ResultItem stored with the row is
            // what on_customTable_editCustomTableItem looks up by that id.
            ui.customTable.addRow(100+i, row, results[i]);
            Navigation.increaseProgressBarValue();
        }

        ui.customTable.enableMenu(false, true, false);
        this.setStyleSheet(Util.getBaseStyle());
    	Navigation.hideProgressBar();
    }

    // Populates the table with Asset Service Details
    private void populateAssetServiceTable(){
    	// Works like populateWorkOrderTable, but fetches assets with offset2 and shows no
    	// completion status.
    	if(results2==null){
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(4);
    		results2=InventoryDAO.getSearchResultsForAssets(sitem, offset2);
    	}

        if (offset2<=0) ui.previous.setText(PREVIOUS_DISABLED);
        else ui.previous.setText(PREVIOUS_ENABLED);
        if (results2 != null && results2.length >= 300) {
            ui.next.setText(NEXT_ENABLED);
        }
        else ui.next.setText(NEXT_DISABLED);

        ui.lblerror.setStyleSheet("color:red");
        if (results2.length == 0) {
            ui.lblerror.setText("No matching assets found for the search criteria");
        }

        String [] columns = new String[] {"Asset", "Asset Type", "ID", "Size", "Work Order/Tasks", "Person", "Risk", "Condition", "Replacement Date"};
        boolean []editable = new boolean[9];

        ui.customTable.initializeTable(this, columns, editable);

        for (int i = 0; i < results2.length; i++) {
            Object [] row = new Object[] {results2[i].getAsset(), results2[i].getAssetType(), results2[i].getAssetIdentifier(), results2[i].getAssetSize(), results2[i].getTask(), results2[i].getPersonName(), results2[i].getRisk(), results2[i].getCondition(), results2[i].getReplaceDate()};
            ui.customTable.addRow(100+i, row, results2[i]);
            Navigation.increaseProgressBarValue();
        }

        ui.customTable.enableMenu(false, true, false);
        this.setStyleSheet(Util.getBaseStyle());
    	Navigation.hideProgressBar();
    }

    // Populates the table with Chemical Details
    private void populateChemicalTable(){
    	// Works like populateWorkOrderTable, including the Past Due / On Time rule, but uses
    	// offset3 and adds the chemical name, amount, unit and date columns.
    	if(results3 == null){
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(4);
    		results3 = InventoryDAO.getSearchResultsForChemicals(sitem, offset3);
    	}

        if (offset3<=0) ui.previous.setText(PREVIOUS_DISABLED);
        else ui.previous.setText(PREVIOUS_ENABLED);
        if (results3 != null && results3.length >= 300) {
            ui.next.setText(NEXT_ENABLED);
        }
        else ui.next.setText(NEXT_DISABLED);

        ui.lblerror.setStyleSheet("color:red");
        if (results3.length == 0) {
            ui.lblerror.setText("No matching records found for the search criteria");
        }

        String [] columns = new String[] {"Work Order/Tasks", "Task Type", "Asset", "Chemical", "Amount", "Unit", "Chemical Date & Time", "Date Completed"};
        boolean []editable = new boolean[9];

        ui.customTable.initializeTable(this, columns, editable);

        for (int i = 0; i < results3.length; i++) {
            String compldate = "";
            Calendar today = Calendar.getInstance();
            if(results3[i].getComplDate()==null){
                if(results3[i].getEndDate()!=null){
                    Calendar enddt = Calendar.getInstance();
                    enddt.setTime(results3[i].getEndDate());
                    enddt.set(Calendar.HOUR_OF_DAY,23);
                    if (enddt.compareTo(today)<0)
                        compldate = "Past Due";
                    else
                        compldate = "On Time";
                }
            }
            else {
                compldate = results3[i].getComplDate().toString();
            }
            Object [] row = new Object[] {results3[i].getTask(), results3[i].getTaskType(), results3[i].getAsset(), results3[i].getChemName(), results3[i].getChemAmt(), results3[i].getChemUnit(), results3[i].getChemDate(),compldate};
            ui.customTable.addRow(100+i, row, results3[i]);
            Navigation.increaseProgressBarValue();
        }

        ui.customTable.enableMenu(false, true, false);
        this.setStyleSheet(Util.getBaseStyle());
        Navigation.hideProgressBar();
    }

    // Populates the table with Asset Plus Cost Details
    private void populateAssetPlusCostTable(){
    	// Works like populateAssetServiceTable, using offset4 and adding category, remaining
    	// useful life and two cost columns.
    	if(results4==null){
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(4);
    		results4=InventoryDAO.getSearchResultsForAssetsPlusCosts(sitem, offset4);
    	}

        if (offset4<=0) ui.previous.setText(PREVIOUS_DISABLED);
        else ui.previous.setText(PREVIOUS_ENABLED);
        if (results4 != null && results4.length >= 300) {
            ui.next.setText(NEXT_ENABLED);
        }
        else ui.next.setText(NEXT_DISABLED);

        ui.lblerror.setStyleSheet("color:red");
        if (results4.length == 0) {
            ui.lblerror.setText("No matching assets found for the search criteria");
        }

        String [] columns = new String[] {"Asset", "Asset Category", "Asset Type", "ID", "Size", "Remaining Useful Life",
						          "Total Cost To Date", "Replacement Cost"};
        boolean []editable = new boolean[9];

        ui.customTable.initializeTable(this, columns, editable);

        for (int i = 0; i < results4.length; i++) {
            Object [] row = new Object[] {results4[i].getAsset(), results4[i].getAssetCategory(), 
            							  results4[i].getAssetType(), results4[i].getAssetIdentifier(), 
            							  results4[i].getAssetSize(), results4[i].getAssetRUL(), 
            							  Util.getUSCurrencyFormatForReport(results4[i].getTotalTaskCost()), 
            							  Util.getUSCurrencyFormatForReport(results4[i].getReplacementCost())
            							};
            ui.customTable.addRow(100+i, row, results4[i]);
            Navigation.increaseProgressBarValue();
        }

        ui.customTable.enableMenu(false, true, false);
        this.setStyleSheet(Util.getBaseStyle());
        Navigation.hideProgressBar();
    }

    @SuppressWarnings("unused")
    public void on_previous_linkActivated() {
        QSignalEmitter sender = this.signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        // The report type is reread from the session, which on_viewtype_currentIndexChanged keeps
        // up to date, so paging acts on the view currently shown.
        ui.lblerror.setText("");
        rtype = (String)Navigation.session.get("ReportType");
        // The table is emptied before the refetch so that rows from the old page are not kept
        // alongside the new ones.
        ui.customTable.reset();
       if(rtype.equalsIgnoreCase("Asset Service Report")){
            // Steps back one page. For example, an offset of 600 becomes 300. The link is enabled
            // only when the offset is above 0, so from 300 it returns to 0.
            offset2 = offset2-300;
            Navigation.showProgressBar();
            Navigation.increaseProgressBarValue();
        	// Filling the cache here makes populateAssetServiceTable skip its own fetch; it still
        	// redraws the links and table and hides the progress bar.
        	results2 = InventoryDAO.getSearchResultsForAssets(sitem, offset2);
        	populateAssetServiceTable();
       }
        
       else if(rtype.equalsIgnoreCase("Work Order Report")){
           offset = offset-300;
           Navigation.showProgressBar();
           Navigation.increaseProgressBarValue();
        	results = InventoryDAO.getSearchResultsForTasks(sitem, offset);
        	populateWorkOrderTable();
       }
       
       else if(rtype.equalsIgnoreCase("Asset Plus Costs Report")){
          offset4 = offset4-300;
          Navigation.showProgressBar();
          Navigation.increaseProgressBarValue();
       	  results4 = InventoryDAO.getSearchResultsForAssetsPlusCosts(sitem, offset4);
       	  populateAssetPlusCostTable();
      } else{
            offset3 = offset3-300;
            Navigation.showProgressBar();
            Navigation.increaseProgressBarValue();
        	results3 = InventoryDAO.getSearchResultsForChemicals(sitem, offset3);
        	populateChemicalTable();
       }
    }

    @SuppressWarnings("unused")
    public void on_next_linkActivated() {
        QSignalEmitter sender = this.signalSender();
        if (sender instanceof QLabel) {
            QLabel label = (QLabel) sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        ui.lblerror.setText("");
        rtype = (String)Navigation.session.get("ReportType");
        ui.customTable.reset();
       if(rtype.equalsIgnoreCase("Asset Service Report")){
            // Steps forward one page. For example, 0 becomes 300; the populate call then
            // re-enables Previous because the offset is above 0.
            offset2 = offset2+300;
            Navigation.showProgressBar();
            Navigation.increaseProgressBarValue();
        	results2 = InventoryDAO.getSearchResultsForAssets(sitem, offset2);
        	populateAssetServiceTable();
       }
        
       else if(rtype.equalsIgnoreCase("Work Order Report")){
           offset = offset+300;
           Navigation.showProgressBar();
           Navigation.increaseProgressBarValue();
        	results = InventoryDAO.getSearchResultsForTasks(sitem, offset);
        	populateWorkOrderTable();
       }
       
       else if(rtype.equalsIgnoreCase("Asset Plus Costs Report")){
           offset4 = offset4+300;
           Navigation.showProgressBar();
           Navigation.increaseProgressBarValue();
        	results4 = InventoryDAO.getSearchResultsForAssetsPlusCosts(sitem, offset4);
        	populateAssetPlusCostTable();
      } else{
            offset3 = offset3+300;
            Navigation.showProgressBar();
            Navigation.increaseProgressBarValue();
        	results3 = InventoryDAO.getSearchResultsForChemicals(sitem, offset3);
        	populateChemicalTable();
       }
    }

    //A work order/task or an asset is clicked. Navigates to task or asset
    @SuppressWarnings("unused")
    public void on_customTable_editCustomTableItem(Long id) {
        // The id is one of the 100+i row ids assigned during populate, and it maps back to that
        // row's ResultItem.
        ResultItem r = (ResultItem) ui.customTable.getUserObjectByRowID(id);
        // The asset-based views store ASSET_ID and open page 201. The task-based views, and any
        // other type, store POPUP_TASK_ID and open page 500.
        if (rtype.equalsIgnoreCase("Asset Service Report")) {
            Navigation.session.put("ASSET_ID", r.getAssetId());
            Navigation.navigateToPage(201);
        }
        else if (rtype.equalsIgnoreCase("Work Order Report")) {
            Navigation.session.put("POPUP_TASK_ID", r.getTaskId());
            Navigation.navigateToPage(500);
        }
        else if (rtype.equalsIgnoreCase("Asset Plus Costs Report")) {
            Navigation.session.put("ASSET_ID", r.getAssetId());
            Navigation.navigateToPage(201);
        }
        else {
            Navigation.session.put("POPUP_TASK_ID", r.getTaskId());
            Navigation.navigateToPage(500);
        }
    }

    //User selects a view type other than the report type. The data will be switched accordingly.
    @SuppressWarnings("unused")
    public void on_viewtype_currentIndexChanged() {
        // Choosing the "View Results By" entry changes nothing, so the current view and its table
        // stay as they are.
        if (!ui.viewtype.currentText().equalsIgnoreCase("View Results By")) {
            ui.lblerror.setText("");
            Navigation.session.remove("ReportType");
            // Storing the new type in the session lets paging and printing, which reread
            // ReportType, follow the selected view.
            Navigation.session.put("ReportType",ui.viewtype.currentText());
            rtype = ui.viewtype.currentText();
            // The caches and offsets are not cleared here. Switching back to a view already seen
            // since the last show therefore redisplays its cached page at its offset without
            // calling InventoryDAO.
            ui.customTable.reset();

            if (ui.viewtype.currentText().equalsIgnoreCase("Asset Service Report")) {
                populateAssetServiceTable();
            }
            else if (ui.viewtype.currentText().equalsIgnoreCase("Work Order Report")) {
                populateWorkOrderTable();
            }
			else if (ui.viewtype.currentText().equalsIgnoreCase("Asset Plus Costs Report")) {
                populateAssetPlusCostTable();
       		} else {
                populateChemicalTable();
            }
        }
    }

    //Returns to the search page.
    @SuppressWarnings("unused")
    public void on_btnreturn_clicked() {
        Navigation.navigateToPage(202);
    }

    //User selects the print option.
    @SuppressWarnings("unused")
    public void on_printreport_clicked() {
        // Printing is chosen by the session's report type and passes only the SearchItem, not the
        // current page offset.
        rtype = (String)Navigation.session.get("ReportType");
        Navigation.showProgressBar();
        if (rtype.equalsIgnoreCase("Asset Service Report")) {
            InventoryDAO.printReportForAssets(sitem);
        }
        else if (rtype.equalsIgnoreCase("Work Order Report")) {
            InventoryDAO.printReportForTasks(sitem);
        }
        else if (rtype.equalsIgnoreCase("Asset Plus Costs Report")) {
            InventoryDAO.printReportForAssetsPlusCosts(sitem);
        }
        else {
            InventoryDAO.printReportForChemicals(sitem);
        }
        Navigation.hideProgressBar();
    }
}
