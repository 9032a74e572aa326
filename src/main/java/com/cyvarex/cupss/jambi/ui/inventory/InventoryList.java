/*
 * Drives the asset entry form of the inventory screen: it fills the dropdowns and the asset tree
 * from the DAOs, loads one asset into the fields, checks the input and writes it back as an insert
 * or an update. Navigation.session carries the shared state: PROJECT_ID scopes every query, and
 * ASSET_ID names the asset being edited, with -1 marking a new one, while editMode picks insert or
 * update. showEvent must build the lookup lists before populateAssetInfo selects entries in them.
 * Each save runs validateDBRequiredFields, then confirmSaving on validateReportRequiredFields,
 * then editThisAsset, which reloads the form from the database. Attached documents are copied into
 * a folder named by the asset id, or into the New folder until the first save renames it.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDocument;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.jambi.ui.NotificationPopup;
import com.cyvarex.cupss.jambi.ui.om.DayTasks;
import com.cyvarex.cupss.jambi.ui.om.TaskDetails;
import com.cyvarex.cupss.jambi.ui.om.TaskDetailsDialog;
import com.cyvarex.cupss.reports.InventoryWorksheet;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QAction;
import com.trolltech.qt.gui.QButtonGroup;
import com.trolltech.qt.gui.QContextMenuEvent;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMenu;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QTreeWidgetItem;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jfree.ui.RefineryUtilities;

public class InventoryList extends BaseForm {

    /**
     * Generated layout holder; setupUi must run on it before any widget is touched, which is why
     * both constructors call it before init.
     */
    Ui_InventoryList ui = new Ui_InventoryList();

    /**
     * Built once by enableMenu during init and shown by contextMenuEvent only for leaf items of
     * the asset tree.
     */
    private QMenu popupMenu = null;
    private QAction editAction = null;
    private QAction removeAction = null;

    /**
     * Each group makes its Y/N radio pair mutually exclusive, so checking N is what clears Y in
     * resetAllFields.
     */
    private QButtonGroup isRepairedGroup;
    private QButtonGroup isRehabedGroup;
    private QButtonGroup isShownGroup;
    
    /**
     * Rows last loaded for each dropdown. assetNameList also feeds the replaced-asset dropdown, so
     * populateAssociatedAssetDropdown must run before populateReplaceAssetDropdown.
     */
    private LookupItem[] assetNameList;
    private LookupItem[] locationList;
    private LookupItem[] categoryList;
    private LookupItem[] typeList;
    private LookupItem[] statusList;
    private LookupItem[] conditionList;
    private LookupItem[] capacityList;
    private LookupItem[] criticalityList;
    private LookupItem[] redundancyList;
    private LookupItem[] maintenanceCostFreqList;
    private LookupItem[] maintenanceFreqList;
    private LookupItem[] manufacturerList;
    private LookupItem[] supplierList;
    private LookupItem[] stateList;
    
    /**
     * Read from the session in init and again on each non-spontaneous show. It keys the DAO calls
     * and the matrix image file name, so it must be set before any of them runs.
     */
    private Long       projectID;
    
	private int facilityTypeId; // facility type: WasteWater = 202; DrinkingWater = 203

    /**
     * Set to 2 after a successful save or when an existing asset is loaded. editThisAsset inserts
     * in mode 1 and updates in mode 2, and only mode 1 gathers the attachment rows into the new
     * asset.
     */
    private int editMode = 1;// 1 mean Add Mode; 2 mean Edit Mode

    /**
     * Replaced by every updateChart call. Most callers dispose it right away and only keep the
     * image at the path they passed in; the two chart handlers show it instead.
     */
    private RiskChart riskChart;
    
    /**
     * Compared with the project's facility type id to pick which blank worksheet template
     * on_printWorksheetLbl_linkActivated opens.
     */
    public static final long LL_ID_DRINKING_WATER = 203;
    public static final long LL_ID_WASTE_WATER = 202;

    /**
     * Subfolder of BaseDAO.DOC_FILE_PATH that holds documents uploaded before the asset has an id;
     * editThisAsset renames it to the new id after the insert.
     */
    public static final String NEW_ASSET_DOCUMENT_FOLDER = "New";
    /**
     * Pattern "#.00" always prints two decimals and drops a leading zero, so 0.5 formats as ".50"
     * and 12 as "12.00".
     */
    private static DecimalFormat df = new DecimalFormat("#.00");

    /**
     * setupUi has to come before init because init styles and groups widgets that setupUi creates.
     */
    public InventoryList() {
        ui.setupUi(this);        
        init();
    }

    /**
     * Same order as the no-argument constructor, with the widget parented to the given parent.
     */
    public InventoryList(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        init();
    }

    /**
     * Sets up only widget state: styles, radio groups, disabled free-text fields, the clickable
     * area on the matrix label, the popup menu and the tab order. Data is not loaded here; that
     * happens in showEvent.
     */
    private void init() {
        String subGrpBoxStyle ="QGroupBox { border: 1px solid steelblue; border-radius: 0px; subcontrol-origin: padding;}  " +
                               "QGroupBox::title {background-color: #EEEEEE; border: 0px; color: steelblue; padding: 0px;  subcontrol-origin: padding; padding: 3 5px;}";
        ui.basicInfoGrpBox.setStyleSheet(subGrpBoxStyle);
        ui.statusConditionGrpBox.setStyleSheet(subGrpBoxStyle);
        ui.costMaintGrpBox.setStyleSheet(subGrpBoxStyle);
        ui.manufSuppGrpbox.setStyleSheet(subGrpBoxStyle);
        ui.attachmentsGrpBox.setStyleSheet(subGrpBoxStyle);
        isRepairedGroup = new QButtonGroup();
        isRepairedGroup.addButton(ui.isRepairedY);
        isRepairedGroup.addButton(ui.isRepairedN);
        isRehabedGroup = new QButtonGroup();
        isRehabedGroup.addButton(ui.isRehabedY);
        isRehabedGroup.addButton(ui.isRehabedN);
        isShownGroup = new QButtonGroup();
        isShownGroup.addButton(ui.isShownY);
        isShownGroup.addButton(ui.isShownN); 
        // The four "other" name fields start disabled; the matching currentIndexChanged handlers
        // enable one when its list shows "Other".
        ui.otherCategoryName.setEnabled(false);
        ui.otherManufacturerName.setEnabled(false);
        ui.otherSupplierName.setEnabled(false);
        ui.otherTypeName.setEnabled(false);
        // The supplier address inputs stay read-only until a supplier is chosen or an existing
        // asset is loaded.
        setSuppAddressInfoEditable(false);

        // The area named RISK_MATRIX on the thumbnail is what on_matrixImgLbl_areaClicked responds
        // to.
        ui.matrixImgLbl.addClickableArea(1, 1, 179, 179, "RISK_MATRIX");

        projectID = (Long) Navigation.session.get("PROJECT_ID");
        enableMenu();
        setFormFieldOrder();
    }

    /**
     * Reloads the whole form whenever the program shows it, so that it reflects the current
     * project and the asset chosen elsewhere through ASSET_ID.
     */
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        // The location frame is hidden on every show, but shows raised by the window system, such
        // as a restore, return before anything is reloaded.
        ui.addLocationFrame.hide();
        if (ev.spontaneous()) return;
        projectID   = (Long) Navigation.session.get("PROJECT_ID");
        String projectName   = (String) Navigation.session.get("PROJECT_NAME"); 
        
        ui.groupBox.setTitle(projectName);
        
        // Dropdowns are built before any asset is loaded so that populateAssetInfo can find the
        // stored ids among the items.
        createSelectionList();

        ui.assetListTree.clear();
        ui.assetListTree.addTopLevelItems(InventoryHome.populateAssetTree(projectID));
        ui.assetListTree.expandAll();
        
        // Without an ASSET_ID in the session the fields keep what they held, apart from the
        // dropdown selections reset by createSelectionList.
        if(Navigation.session.containsKey("ASSET_ID") && Navigation.session.get("ASSET_ID") != null) {
            Long assetID2Edit = (Long) Navigation.session.get("ASSET_ID");
            // -1 marks a new asset: the form is blanked and the attachments table comes back
            // empty.
            if( assetID2Edit == -1 ) {                
                resetAllFields();
                editMode = 1;
                populateAttachmentsTable(0L);
            } else {
                resetAllFields();
                populateAssetInfo(InventoryDAO.getAssetByAssetId(assetID2Edit));
                setSuppAddressInfoEditable(true);
                editMode = 2;
                populateAttachmentsTable(assetID2Edit);
            }
            // Keeps the free-text type field usable when the loaded asset's type is the one called
            // Other.
            if(ui.assetTypeList.currentText().equals("Other")) {
                 ui.otherTypeName.setEnabled(true);
            }
        }
        
        // A chart is built only for its side effect on the project's matrix image and is disposed
        // at once; updateMatrixThumbnail then loads that image into the label.
        updateChart();
        riskChart.dispose();
        
        updateMatrixThumbnail();

        // The parent is the ScrollArea.
        QScrollArea qs = (QScrollArea) this.parentWidget().parent();
        // Scrolls the enclosing scroll area back to the top so the form always opens at its first
        // field.
        qs.verticalScrollBar().setSliderPosition(0);
        
    }

    /**
     * Lists guarded by count() == 0 are loaded once for the life of the widget. Assets,
     * categories, manufacturers and suppliers are rebuilt on every call because saves can add to
     * them. Each list puts a placeholder at index 0 and lookup rows at 1..n with their id as item
     * data, so three status rows land at indexes 1 to 3.
     */
    private void createSelectionList() {

        populateAssociatedAssetDropdown();
        ui.assetList.setCurrentIndex(0);

        // Loaded only while empty; on_saveNewLocationBtn_clicked appends new locations to this
        // list rather than reloading it.
        if(ui.locationList.count() == 0) {
            locationList = InventoryDAO.getAssetLocationsByProjectId(projectID);
            ui.locationList.addItem("Select Associated Location", "Select Associated Location");
            for(int i = 0; i<locationList.length; i++)  {
                ui.locationList.addItem(locationList[i].getCode(), locationList[i].getId());
            } 
        }

        populateCatNTypeDropdown();
        ui.categoryList.setCurrentIndex(0);
        
        ui.assetTypeList.setCurrentIndex(0);
        
        if(ui.statusList.count() == 0) {
            statusList = LookupDAO.getLookupItemsByTableName("ASSET_STATUS");
            ui.statusList.insertItem(0, "Select Status", "Select Status");
            for (int i = 0; i < statusList.length; i++) {
                ui.statusList.insertItem(i + 1, statusList[i].getDesc(), statusList[i].getId());
            } 
        }
        
        // Relies on assetNameList, which populateAssociatedAssetDropdown refreshed a few lines
        // above.
        populateReplaceAssetDropdown();
        
        if(ui.conditionList.count() == 0 ) {
            conditionList = LookupDAO.getLookupItemsByTableName("CONDITION");
            // Item data at index 0 is never read; every consumer tests currentIndex() != 0 before
            // it reads itemData.
            ui.conditionList.insertItem(0, "Select Condition Rating", "Select Condtion Rating");
            for (int i = 0; i < conditionList.length; i++) {
                ui.conditionList.insertItem(i + 1, conditionList[i].getCode(), conditionList[i].getId());
            } 
        }
        
        if(ui.capacityList.count() == 0) {
            capacityList = LookupDAO.getLookupItemsByTableName("CAPACITY");
            ui.capacityList.insertItem(0, "Select Capacity Rating", "Select Capacity Rating");
            for (int i = 0; i < capacityList.length; i++) {
                ui.capacityList.insertItem(i + 1, capacityList[i].getCode(), capacityList[i].getId());
            } 
        }
        
        if(ui.criticalityList.count() == 0) {
            criticalityList = LookupDAO.getLookupItemsByTableName("CRITICALITY");
            ui.criticalityList.insertItem(0, "Select CoF Rating", "Select CoF Rating");
            for (int i = 0; i < criticalityList.length; i++) {
                ui.criticalityList.insertItem(i + 1, criticalityList[i].getDesc(), criticalityList[i].getId());
            } 
        }
        
        if(ui.redundancyList.count() == 0) {
            redundancyList = LookupDAO.getLookupItemsByTableName("REDUNDANCY");
            ui.redundancyList.insertItem(0, "Select Redundancy", "Select Redundancy");
            for (int i = 0; i < redundancyList.length; i++) {
                ui.redundancyList.insertItem(i + 1, redundancyList[i].getDesc(), redundancyList[i].getId());
            } 
        }
        
        if(ui.maintenanceCostFreqList.count() == 0) {            
            maintenanceCostFreqList = LookupDAO.getLookupItemsByTableName("MAINTENANCE_COST_FREQUENCY");
            ui.maintenanceCostFreqList.insertItem(0, "Select Frequency", "Select Frequency");
            for (int i = 0; i < maintenanceCostFreqList.length; i++) {
                ui.maintenanceCostFreqList.insertItem(i + 1, maintenanceCostFreqList[i].getDesc(), maintenanceCostFreqList[i].getId());
            } 
        }
        
        populateManufDropdown();
        ui.manufacturerList.setCurrentIndex(0);     
        populateSupplierDropdown();
        ui.supplierList.setCurrentIndex(0); 
        
        if(ui.stateList.count() == 0) {
            stateList = LookupDAO.getLookupItemsByTableName("STATE");
            ui.stateList.insertItem(0, "Select state", "Select state");
            for (int i = 0; i < stateList.length; i++) {
                ui.stateList.insertItem(i + 1, stateList[i].getDesc(), stateList[i].getId());
            } 
        }
    } 
    
    /**
     * Rebuilds the supplier list: placeholder, supplier rows, then "Other" last with 999 as its
     * data. With two suppliers the indexes are 0 placeholder, 1 and 2 suppliers, 3 Other. Handlers
     * detect Other by its text, not by its data.
     */
    private void populateSupplierDropdown() {
        ui.supplierList.clear();                                                              
        supplierList = LookupDAO.getSupplierNames(); 
        ui.supplierList.insertItem(0, "Select Existing Supplier", "Select Existing Supplier");
        for (int i = 0; i < supplierList.length; i++) {
            ui.supplierList.insertItem(i + 1, supplierList[i].getDesc(), supplierList[i].getId());
        }   
        ui.supplierList.addItem("Other", new Long(999));
    }
    
    /**
     * Same layout as the supplier list: placeholder first, manufacturer rows, then "Other" last.
     */
    private void populateManufDropdown() {
        ui.manufacturerList.clear();  
        manufacturerList = LookupDAO.getManufacturerNames();        
        ui.manufacturerList.insertItem(0, "Select Existing Manufacturer", "Select Existing Manufacturer");
        for (int i = 0; i < manufacturerList.length; i++) {
            ui.manufacturerList.insertItem(i + 1, manufacturerList[i].getDesc(), manufacturerList[i].getId());
        }
        ui.manufacturerList.addItem("Other", new Long(999));
    }
    
    /**
     * Refills the associated-asset list with the project's asset names and stores the fetched rows
     * in assetNameList for the replaced-asset list.
     */
    private void populateAssociatedAssetDropdown() {
        ui.assetList.clear();
        assetNameList  = InventoryDAO.getAssetNamesByProjectId(projectID);
        ui.assetList.insertItem(0, "Select Associated Asset", "Select Associated Asset");   
        for (int i = 0; i < assetNameList.length; i++) {
           ui.assetList.insertItem(i + 1, assetNameList[i].getCode(), assetNameList[i].getId());
        }
    }
    
    /**
     * Mirrors the associated-asset list from the rows already in assetNameList, without a query of
     * its own.
     */
    private void populateReplaceAssetDropdown() {
        ui.assetReplacedList.clear();
        if(ui.assetReplacedList.count() == 0) {
            ui.assetReplacedList.insertItem(0, "Select Asset Being Replaced", "Select Asset Being Replaced");
            for( int i = 0; i < assetNameList.length; i++) {
               ui.assetReplacedList.insertItem(i+1, assetNameList[i].getCode(), assetNameList[i].getId()); 
            }                           
        }
    }

    /**
     * Rebuilds the categories and cuts the type list down to its placeholder; types arrive only
     * once a category is chosen, through populateAssetTypeDropdown.
     */
    private void populateCatNTypeDropdown() {
        
        ui.categoryList.clear();
        categoryList  = LookupDAO.getAssetCategoryLookupItemsByProject(projectID);
        ui.categoryList.insertItem(0, "Select Category", "Select Category");
        for (int i = 0; i < categoryList.length; i++) {
            ui.categoryList.insertItem(i + 1, categoryList[i].getCode(), categoryList[i].getId());
        }
        
        ui.assetTypeList.clear();
        ui.assetTypeList.insertItem(0, "Select Asset Type", "Select Asset Type");
    }

    /**
     * Fills the type list for the selected category within the project. A placeholder selection,
     * null item data or a null DAO result leaves only the first entry. The project id comes
     * straight from the session here, not from the field.
     */
    private void populateAssetTypeDropdown() {
        ui.assetTypeList.clear();
        ui.assetTypeList.addItem("Please select Asset Type");
        int currentIndex = ui.categoryList.currentIndex();
        Long prjId = (Long)Navigation.session.get("PROJECT_ID");
        if (currentIndex != 0) {
            Long categId = (Long)ui.categoryList.itemData(currentIndex);
            if (categId != null) {
                AssetType[] typeArray = InventoryDAO.getAssetTypesByCategoryId(categId, prjId);
                if(typeArray != null) {
                    for (int i = 0; i < typeArray.length; i++) {
                        ui.assetTypeList.addItem(typeArray[i].getAssetTypeName(),
                                                 typeArray[i].getAssetTypeId());
                    }
                }
            }
        }
    }

    /**
     * Save workflow: field errors stop the save with a warning, report gaps need a Yes in
     * confirmSaving, then the asset is written and the tree reloaded.
     */
    @SuppressWarnings("unused")
    public void on_saveReturnButton_clicked() {
        String vMsg = validateDBRequiredFields();
        if (vMsg.length() > 0) {
            createWarningMessageBox(this, vMsg);
        } else {

            if (confirmSaving(validateReportRequiredFields())) {
                editThisAsset();

                ui.assetListTree.clear();
                ui.assetListTree.addTopLevelItems(InventoryHome.populateAssetTree(projectID));
                ui.assetListTree.expandAll();

                createWarningMessageBox(this, "The asset has been saved successfully.");

                // After the first save editThisAsset has put the new id into ASSET_ID, so
                // switching to mode 2 makes the next save an update.
                editMode = 2;
            }
        }
    }
    


    /**
     * Saves the current asset, then keeps every field except the name and points ASSET_ID at -1 in
     * mode 1, so the next save inserts a copy of the data under a new name.
     */
    @SuppressWarnings("unused")
    public void on_copyAssetButton_clicked() {
    	System.out.println("copy button called");
    	Asset assetUpdated = null; 
        String vMsg = validateDBRequiredFields();
        if (vMsg.length() > 0) {
            createWarningMessageBox(this, vMsg);
        } else {

            if (confirmSaving(validateReportRequiredFields())) {
                assetUpdated = editThisAsset();
                Navigation.session.put("ASSET_ID", new Long(-1));
                ui.assetName.setText("");
                // populateAttachmentsTable reads ASSET_ID, now -1, so the copy starts with an
                // empty attachments table.
                populateAttachmentsTable(-1L);
                editMode = 1;
                
               
            }
        }        
    }
    
    /**
     * Saves the current asset, then turns the form into a blank new-asset form.
     */
    @SuppressWarnings("unused")
    public void on_saveAndAddBtn_clicked() {
    	Asset assetUpdated = null; 
        String vMsg = validateDBRequiredFields();
        if (vMsg.length() > 0) {
            createWarningMessageBox(this, vMsg);
        } else {            
            if (confirmSaving(validateReportRequiredFields())) {
                assetUpdated = editThisAsset();
                Navigation.session.put("ASSET_ID", new Long(-1));
                // Fields are reset first, then the dynamic lists are rebuilt so the asset just
                // saved shows up as an associated or replaced choice.
                resetAllFields();
                populateAssociatedAssetDropdown();
                ui.assetList.setCurrentIndex(0);
                populateReplaceAssetDropdown();
                ui.assetReplacedList.setCurrentIndex(0);
                populateManufDropdown();
                ui.manufacturerList.setCurrentIndex(0);
                populateSupplierDropdown();
                ui.supplierList.setCurrentIndex(0);
                populateCatNTypeDropdown();
                ui.categoryList.setCurrentIndex(0);
                ui.assetTypeList.setCurrentIndex(0);
                populateAttachmentsTable(-1L);
                editMode = 1;
               
            }
        }
    }

    /**
     * An empty message means nothing report-related is missing, and it returns true without
     * asking. Otherwise it lists the gaps in a Yes/No box that defaults to No, and only Yes
     * returns true.
     */
    public boolean confirmSaving(String msg) {
        boolean saveAsset = false;
        if (msg.length() > 0) {

            QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
            msgBox.setStyleSheet(Util.getBaseStyle());
            msgBox.setText(tr((msg + "\n\nYou may come back later to add more information, but your reports will not be "+
            "generated accurately without the required fields. \nAre you sure you want to continue?")));
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
            msgBox.setDefaultButton(QMessageBox.StandardButton.No);
            int result = msgBox.exec();
            msgBox.dispose();
            if (result == QMessageBox.StandardButton.Yes.value()) {
                saveAsset = true;
            }
        }
        else {
            saveAsset = true;
        }
        return saveAsset;
    }
    
    /**
     * Builds a fresh chart for the current project and asset and shows it centred on the screen,
     * above other windows; on_lnkExpand_linkActivated does the same.
     */
    public void on_matrixImgLbl_areaClicked() {
        updateChart();
        riskChart.pack();
        RefineryUtilities.centerFrameOnScreen(riskChart);
        riskChart.setVisible(true);  
        riskChart.setAlwaysOnTop(true);
    }
    
    /**
     * Same steps as a click on the matrix thumbnail, reached from the expand link.
     */
    public void on_lnkExpand_linkActivated() {
        updateChart();
        riskChart.pack();
        RefineryUtilities.centerFrameOnScreen(riskChart);
        riskChart.setVisible(true);
        riskChart.setAlwaysOnTop(true);  
    }    

    /**
     * Builds an Asset from the form and stores it. It starts from the stored row when ASSET_ID
     * names a saved asset, so values the form does not show are kept, or from a new Asset. Blank
     * text and placeholder selections become null. It inserts in mode 1 and updates otherwise,
     * then reloads the form and chart from the database and returns the asset with its id. It
     * needs validateDBRequiredFields to pass first, since the numeric parses throw on bad text.
     */
    public Asset editThisAsset() {
        Asset asset = null;
        String userName = (String) Navigation.session.get("USERNAME");

        if (Navigation.session.containsKey("ASSET_ID") && Navigation.session.get("ASSET_ID") != null) {
            Long assetID = (Long) Navigation.session.get("ASSET_ID");
            if (assetID != -1) {
                asset = InventoryDAO.getAssetByAssetId(assetID);
            } else {
                asset = new Asset();
            }
        } else {
            asset = new Asset();
        }

        asset.setAssetName(ui.assetName.text());

        // Placeholder index 0 clears the link; any other index stores the item's Long id.
        if (ui.assetList.currentIndex() != 0) {
            Long associatedAssetId = (Long) ui.assetList.itemData(ui.assetList.currentIndex());
            asset.setAssociatedAssetId(associatedAssetId);
        } else {
            asset.setAssociatedAssetId(null);
        }

        if (ui.location.text() != null && !ui.location.text().equals("")) {
            asset.setAssetLocation(ui.location.text());
        } else {
            asset.setAssetLocation(null);
        }

        if (ui.locationList.currentIndex() != 0) {
            Long associatedLocationId = (Long) ui.locationList.itemData(ui.locationList.currentIndex());
            asset.setAssetLocationId((Long) associatedLocationId);
        } else {
            asset.setAssetLocationId(null);
        }

        // The category id stays null while the placeholder is selected. It goes to the DAO
        // together with the free-text name.
        Long categoryId = null;
        if (ui.categoryList.currentIndex() != 0) {
            categoryId = (Long) ui.categoryList.itemData(ui.categoryList.currentIndex());
        }

        String categoryName = ui.otherCategoryName.text();

        Long typeId = null;
        if (ui.assetTypeList.currentIndex() != 0) {
              typeId = (Long)ui.assetTypeList.itemData(ui.assetTypeList.currentIndex());
        }

        String typeName  = ui.otherTypeName.text();

        // The DAO gets category and type as ids plus free-text names, with the useful-life text
        // and the user, and returns the category/type join id that the asset refers to.
        Long catTypeJId = InventoryDAO.insertAssetCategoryAssetType(categoryId, categoryName, typeId,
                                                                              typeName, projectID.intValue(),
                                                                              ui.usefulLife.text(),                                                                              
                                                                              userName, null);

        asset.setAssetCatAssetTypeJId(catTypeJId);

        
        if (!ui.assetSize.text().equals("")) {
            asset.setAssetSize(ui.assetSize.text());
        } else {
            asset.setAssetSize(null);
        }
        
        if (!ui.material.text().equals("")) {
            asset.setMaterial(ui.material.text());
        } else {
            asset.setMaterial(null);
        }
        
        if( !ui.assetId.text().equals("")) {
	        asset.setAssetIdentifier(ui.assetId.text());
	     } else {
	        asset.setAssetIdentifier(null);
	     }

          // Latitude and longitude are parsed with Double.parseDouble; validateDBRequiredFields
          // has already checked their range and decimal places.
          if (!ui.latitude.text().equals("")) {
              asset.setLatitude(Double.parseDouble(ui.latitude.text()));
          } else {
              asset.setLatitude(null);
          }
          if (!ui.longitude.text().equals("")) {
              asset.setLongitude(Double.parseDouble(ui.longitude.text()));
          } else {
              asset.setLongitude(null);
          }

        asset.setNotes(ui.notes.toPlainText());
        
        // Long.parseLong rejects text like "12.5", which is why validateDBRequiredFields requires
        // a positive integer first.
        if (!ui.storageCapDays.text().equals("")) {
            asset.setStorageCapDays(Long.parseLong(ui.storageCapDays.text()));
        } else {
            asset.setStorageCapDays(null);
        }
        
        if (!ui.assetLF.text().equals("")) {
            asset.setAssetLF(Long.parseLong(ui.assetLF.text()));
        } else {
            asset.setAssetLF(null);
        }
        
        if (!ui.assetAcres.text().equals("")) {
            asset.setAssetAcres(Double.parseDouble(ui.assetAcres.text()));
        } else {
            asset.setAssetAcres(null);
        }
        
     if (ui.conditionList.currentIndex() != 0) {
         asset.setConditionId((Long)ui.conditionList.itemData(ui.conditionList.currentIndex()));
      } else {
         asset.setConditionId(null);
      }
     
     if (ui.capacityList.currentIndex() != 0) {
         asset.setCapacityId((Long)ui.capacityList.itemData(ui.capacityList.currentIndex()));
     } else {
         asset.setCapacityId(null);
     }     

     if (ui.criticalityList.currentIndex() != 0) {
         asset.setCriticalityId((Long)ui.criticalityList.itemData(ui.criticalityList.currentIndex()));
      } else {
         asset.setCriticalityId(null);
      }

      if (ui.redundancyList.currentIndex() != 0) {
          Long redundancy = (Long) ui.redundancyList.itemData(ui.redundancyList.currentIndex());
          asset.setRedundancyId(redundancy);
      } else {
         asset.setRedundancyId(null);
      }                

      if (ui.statusList.currentIndex() != 0) {
          asset.setStatusId((Long) ui.statusList.itemData(ui.statusList.currentIndex()));
      } else {
         asset.setStatusId(null);
      }
 
      if (ui.assetReplacedList.currentIndex() != 0) {
          asset.setPreviousAssetId((Long) ui.assetReplacedList.itemData(ui.assetReplacedList.currentIndex()));
      } else {
         asset.setPreviousAssetId(null);
      }

        // The Y button decides the flag; since resetAllFields checks N, "N" is also what an
        // untouched pair gives.
        if (ui.isRepairedY.isChecked()) {
           asset.setIsRepaired("Y");
        }
        else {
           asset.setIsRepaired("N");
           
        }
        
        if (ui.isRehabedY.isChecked()) {
            asset.setIsRehabed("Y");
         }
        else {
            asset.setIsRehabed("N");
            
        }

        if (ui.isShownY.isChecked()) {
            asset.setIsShown("Y");
        }
        else {
            asset.setIsShown("N");
        }

        // Only a parsable date is stored, so a blank field leaves whatever date the loaded asset
        // already held.
        Date insDate = Util.parseTextToDate(ui.installationDate.text());
        if (insDate != null) {
                asset.setInstallationDate(insDate);
        }

        // Amounts pass through Util.validateDecimal before parsing; text it rejects is stored as
        // null instead of raising an exception.
        if (!ui.originalCost.text().equals("") && Util.validateDecimal(ui.originalCost.text())) {
            asset.setOriginalCost(Double.parseDouble(ui.originalCost.text()));
        } else {
            asset.setOriginalCost(null);
        }
        if (!ui.usefulLife.text().equals("") && Util.validateDecimal(ui.usefulLife.text())) {
            asset.setExpectedUsefulLife(Double.parseDouble(ui.usefulLife.text()));
        } else {
            asset.setExpectedUsefulLife(null);
        }
        if (!ui.replacementCost.text().equals("") && Util.validateDecimal(ui.replacementCost.text())) {
            asset.setReplacementCost(Double.parseDouble(ui.replacementCost.text()));
        } else {
            asset.setReplacementCost(null);
        }
        if (!ui.maintenanceCost.text().equals("")  && Util.validateDecimal(ui.maintenanceCost.text())) {
            asset.setMaintenanceCost(Double.parseDouble(ui.maintenanceCost.text()));
        } else {
            asset.setMaintenanceCost(null);
        }
        
        if (ui.maintenanceCostFreqList.currentIndex() != 0) {
         asset.setMaintenanceCostFreqId((Long) ui.maintenanceCostFreqList.itemData(ui.maintenanceCostFreqList.currentIndex()));
        } else {
         asset.setMaintenanceCostFreqId(null);
        }

        if (ui.isFactoryRec.isChecked()) {
            asset.setIsManufacturerRec("Y");
        } else {
            asset.setIsManufacturerRec("N");
        }

        // Supplier, manufacturer and address are resolved only when a model number is entered;
        // without one the asset's link to them is set to null.
        if( !ui.modelNumber.text().equals("")) {
        
            SupplierManufacturer smInfo = new SupplierManufacturer();
	        if (ui.manufacturerList.currentIndex() != 0) {
	            smInfo.setManufacturerId((Long) ui.manufacturerList.itemData(ui.manufacturerList.currentIndex()));
	        } else {
	            smInfo.setManufacturerId(null);
	        }
	        // The typed name travels with the selected id; the currentIndexChanged handler empties
	        // it whenever Other is not selected.
	        smInfo.setManufacturerName(ui.otherManufacturerName.text());
	
	        if(ui.supplierList.currentIndex() != 0) {
	            smInfo.setSupplierId((Long) ui.supplierList.itemData(ui.supplierList.currentIndex()));
	        } else {
	            smInfo.setSupplierId(null);
	        }
	        smInfo.setSupplierName(ui.otherSupplierName.text());
	
	        Address address = new Address();
	        if (!ui.address.text().equals("")) {
	            address.setAddress(ui.address.text());
	        }
	        if (!ui.city.text().equals("")) {
	            address.setCity(ui.city.text());
	        }
	        // "> 0" skips both the placeholder and -1, which an empty list reports.
	        if(ui.stateList.currentIndex() > 0) {
	            address.setStateId((Long) ui.stateList.itemData(ui.stateList.currentIndex()));
	        } else {
	            address.setStateId(null);
	        }
	        if (!ui.zipcode.text().equals("")) {
	            address.setZipCode(ui.zipcode.text());
	        }
	        if (!ui.phoneNumber.text().equals("")) {
	            address.setPhone(ui.phoneNumber.text());
	        }
	        if (!ui.faxNumber.text().equals("")) {
	            address.setFax(ui.faxNumber.text());
	        }
	        // The address gets id 0 as soon as any one part was entered; an address left wholly
	        // blank keeps the default that Address starts with.
	        if (address.getAddress() != null || address.getCity() != null || address.getStateId() != null ||
	               address.getZipCode() != null || address.getPhone() != null || address.getFax() != null) {
	            address.setAddressId(new Long(0));
	        }
	        smInfo.setSupplierAddress(address);
	        
	        // The DAO receives supplier, manufacturer, address and model number, and returns the
	        // join id saved on the asset.
	        asset.setSupplierManuFModelId(InventoryDAO.updateSupplManufJoin(smInfo,ui.modelNumber.text(), userName, null));
       }
       else {
    	   asset.setSupplierManuFModelId(null);
       }
        
       asset.setProject_id(projectID);        
       // Factors are calculated only when every report-required field is filled; a missing
       // replacement cost, for example, skips the calculation.
       if(validateReportRequiredFields().length() == 0 ) {
           asset.calculateFactors();
       }
        // In add mode the attachment rows become AssetDocument records that are inserted with the
        // asset. Each row is [id, name, file name], so obj[1] and obj[2] carry the document name
        // and the stored file name.
        if (editMode == 1) {    	
            ArrayList fileList = ui.customTable.getAllRows();
            Iterator it = fileList.iterator();
            while (it.hasNext()) {
                Object[] obj = (Object[]) it.next();
                String fileName = (String) obj[1];
                String filePath = (String) obj[2];
                AssetDocument ad = new AssetDocument();
                ad.setDocumentName(fileName);
                ad.setDocumentPath(filePath);
                asset.getAssetDocuments().add(ad);
            }

            long newId = InventoryDAO.insertAsset(asset, userName, null);
            
    		// Files uploaded before the first save sit in the New folder; renaming it to the new
    		// id moves them to where later document handlers look for them.
    		File file = new File(BaseDAO.DOC_FILE_PATH + "//" + NEW_ASSET_DOCUMENT_FOLDER);
    		if(file.exists()) {
    			file.renameTo(new File(BaseDAO.DOC_FILE_PATH + "//" + newId));        
    	    }

            // The schematic is refreshed only when an asset is added.
            InventorySchematic.updateSchematic(projectID);
            asset.setAssetId(new Long(newId));
            // From here on ASSET_ID names the saved asset, which the attachment handlers and task
            // links depend on.
            Navigation.session.put("ASSET_ID", newId);
        } else {
            // In edit mode documents are not written here; the upload, edit and delete handlers
            // already stored each change.
            InventoryDAO.updateAsset(asset, userName);
        }

        // Reloading from the database makes the form show stored values, such as the timestamp and
        // two-decimal amounts ("1200" comes back as "1200.00").
        resetAllFields();
        populateAssetInfo(InventoryDAO.getAssetByAssetId(asset.getAssetId()));  
        populateAttachmentsTable(asset.getAssetId());
        
        updateChart();                
        riskChart.dispose();
        updateMatrixThumbnail();
        
        return asset;
    }

    /**
     * Collects one line per problem and returns "" when the form can be stored. Optional fields
     * are checked only when non-blank. A blank name plus latitude "95" gives two lines.
     */
    public String validateDBRequiredFields() {
        String message = "";
        if (ui.assetName.text().equals("")) {
            message += "Asset Name is required.\n";
        }
        // Either a chosen category or a typed new name satisfies the rule; the type check below
        // works the same way.
        if (ui.categoryList.currentIndex() == 0 && ui.otherCategoryName.text().equals("")) { 
             message += "Asset Category is required.\n";
        }
        if (ui.assetTypeList.currentIndex() == 0 && ui.otherTypeName.text().equals("")) { 
            message += "Asset Type is required.\n";
        }


        // Both coordinate checks run on their own, so one value can produce two messages.
        if (!ui.latitude.text().equals("")) {
            if(!Util.validateMax14Decimals(ui.latitude.text())) { 
                message += "Excepted Latitude can have maximum 14 decimal places.\n";
            }
            
            if(!Util.validateLatitude(ui.latitude.text())) {
                message += "Excepted Latitude must be between -90 to 90.\n";
            }
        }
        
        if (!ui.longitude.text().equals("")) {
            if(!Util.validateMax14Decimals(ui.longitude.text())) { 
                message += "Excepted Longitude can have maximum 14 decimal places.\n";
            }
            
            if(!Util.validateLongitude(ui.longitude.text())) {
                message += "Excepted Longitude must be between -180 to 180.\n";
            }
        }
        
        if(!ui.storageCapDays.text().equals("") && !Util.validatePositiveInteger(ui.storageCapDays.text())) {
            message += "Storage Capacity Days must be a positve integer.\n";
        }
        
        if (!ui.assetLF.text().equals("") && !Util.validatePositiveInteger(ui.assetLF.text())) {
            message += "Asset LF must be a positve integer.\n";
        }

        if (!ui.assetAcres.text().equals("") && !Util.validatePositiveDecimalMax2Decimals(ui.assetAcres.text())) {
            message += "Acres of Land must be a positive number with maximum 2 decimals not exceeding the maximum value "+
                        "(99999999999.99).\n"; 
        }

        // Each cost runs an else-if chain, decimal format, then dollar signs or commas, then the
        // maximum, so at most one message comes back per cost.
        if (!ui.originalCost.text().equals("")) {
            String orgCost = ui.originalCost.text(); 
            if(!Util.validateDecimal(orgCost)) {
               message +=  "Original Cost must be a decimal number.\n";
            } else if ((orgCost.contains(",") || orgCost.contains("$"))) {
                message +=  "Original Cost is not valid. The dollar sign and/or commas need to be removed.";                
            } else if(!Util.validateMaxDouble(orgCost)) {
               message += "Original Cost exceeds the maximum value (99999999999.99999).\n";
            }
        }

        if (!ui.usefulLife.text().equals("")) {
            if(!Util.validateDecimal(ui.usefulLife.text())) {
                message +=  "Expected Useful Life must be a decimal number.\n";
             } else if(!Util.validateMaxDouble(ui.usefulLife.text())) {
                message +=  "Expected Useful Life exceeds the maximum value (99999999999.99999).\n";
             }
        }
        
        if (!ui.replacementCost.text().equals("")) {
            String replCost = ui.replacementCost.text();
            if(!Util.validateDecimal(replCost)) {
                message +=  "Replacement Cost must be a decimal number.\n";
            } else if ((replCost.contains(",") || replCost.contains("$"))) { 
                 message +=  "Replacement Cost is not valid. The dollar sign and/or commas need to be removed.\n";                
            } else if(!Util.validateMaxDouble(replCost)) {
                message +=  "Replacement Cost exceeds the maximum value (99999999999.99999).\n";
            }
        }

        if (!ui.maintenanceCost.text().equals("")) {
            String maintCost = ui.maintenanceCost.text();
            if(!Util.validateDecimal(maintCost)) {
                 message +=  "Routine Maintenance Cost must be a decimal number.\n";
            } else if ((maintCost.contains(",") || maintCost.contains("$"))) {
                 message +=  "Maintenance Cost is not valid. The dollar sign and/or commas need to be removed.";                
            } else if(!Util.validateMaxDouble(maintCost)) { 
                message +=  "Routine Maintenance Cost exceeds the maximum value (99999999999.99999).\n";
            }
        }

        if (!ui.installationDate.text().equals("")) {
            Date insDate = Util.parseTextToDate(ui.installationDate.text());
            if (insDate == null) { 
                message += "Installation Date is invalid. Please use the mm/dd/yyyy format.\n";
            }
        }
        
        // Model number and selections go together: a model needs both a manufacturer and a
        // supplier, and either selection without a model is flagged.
        if (!ui.modelNumber.text().equals("")) {
            if (ui.manufacturerList.currentIndex() == 0 ) {
                message += "Please select a manufacturer or create a new one.\n";
            }
            if(ui.supplierList.currentIndex() == 0) {
                message += "Please select a supplier or create a new one.\n";
            }
        } else if(ui.manufacturerList.currentIndex() != 0 || ui.supplierList.currentIndex() != 0) { 
            message += "Model Number is required for selected Supplier and/or Manufacturer. \n"; 
        }

        
        // Choosing Other for manufacturer with a model number requires a typed manufacturer name.
        if (!ui.modelNumber.text().equals("") && ui.manufacturerList.currentText().equals("Other") 
                && ui.otherManufacturerName.text().equals("")) {
                    message += "New Manufacturer Name is required. \n"; 
        }
  
        // Because the supplier text must also equal "Other" in the second conjunct, the check
        // fires exactly when a model is given, Other is selected and the new supplier name is
        // blank.
        if (!ui.modelNumber.text().equals("") && (ui.supplierList.currentText().equals("Other") || editMode == 2) 
                && ui.supplierList.currentText().equals("Other") &&   ui.otherSupplierName.text().equals("")) {
                        message += "New Supplier Name is required. \n";
        }
        
        return message;
    }
    
 /**
  * Lists fields the reports need. Gaps here do not block saving; they trigger the confirmSaving
  * prompt and make editThisAsset skip calculateFactors. Location is judged by the typed text, not
  * by the location list.
  */
 public String validateReportRequiredFields() {
     String message = "";
     if (ui.location.text().equals("")) {
         message += "Location is required.\n";
     }
     if (ui.conditionList.currentIndex() == 0) {
         message += "Condition is required.\n";
     }
     if (ui.criticalityList.currentIndex() == 0) {
         message += "CoF is required.\n";
     }
     if (ui.redundancyList.currentIndex() == 0) {
         message += "Redundancy is required.\n";
     }
     if (ui.statusList.currentIndex() == 0) {
         message += "Asset Status is required.\n";
     }
     if (ui.capacityList.currentIndex() == 0) {
         message += "Capacity is required.\n";
     }
     if (ui.installationDate.text().equals("")) {
         message += "Installation Date is required. \n";
     }
     if (ui.usefulLife.text().equals("")) {
         message += "Expected Useful Life is required.\n";
     }
     if (ui.replacementCost.text().equals("")) {
         message += "Replacement Cost is required.\n";
     }
     
     return message;
    }
    
    /**
     * Puts every input back to blank or its placeholder and the radio pairs to N, then reloads the
     * tree. It leaves ASSET_ID, editMode, the attachments table and the enabled state of the
     * free-text fields to the caller.
     */
    private void resetAllFields() {

        ui.assetTimeStamp.setText("");

        ui.assetName.setText("");

        ui.assetList.setCurrentIndex(0);
        ui.location.setText("");
        ui.locationList.setCurrentIndex(0);

        ui.categoryList.setCurrentIndex(0);
        ui.assetTypeList.setCurrentIndex(0);

        ui.assetSize.setText("");
        ui.material.setText("");
        ui.assetId.setText("");
        ui.latitude.setText("");
        ui.longitude.setText("");
        ui.notes.setText("");
        ui.storageCapDays.setText("");
        ui.assetLF.setText("");
        ui.assetAcres.setText("");

        ui.conditionList.setCurrentIndex(0);
        ui.criticalityList.setCurrentIndex(0);
        ui.capacityList.setCurrentIndex(0);
        ui.redundancyList.setCurrentIndex(0);
        ui.statusList.setCurrentIndex(0);
        ui.assetReplacedList.setCurrentIndex(0);
        
        // Y is unchecked and N checked; inside an exclusive group, checking N is what clears Y.
        ui.isRepairedY.setChecked(false);
        ui.isRepairedN.setChecked(true);
        ui.isRehabedY.setChecked(false);
        ui.isRehabedN.setChecked(true);
        ui.isShownY.setChecked(false);
        ui.isShownN.setChecked(true);

        ui.installationDate.setText("");
        ui.originalCost.setText("");
        ui.usefulLife.setText("");
        ui.replacementCost.setText("");
        ui.maintenanceCost.setText("");
        ui.maintenanceCostFreqList.setCurrentIndex(0);
        ui.isFactoryRec.setChecked(false);
        
        ui.modelNumber.setText(""); 
        ui.manufacturerList.setCurrentIndex(0);
        ui.otherManufacturerName.setText("");
        ui.supplierList.setCurrentIndex(0);
        ui.otherSupplierName.setText("");
        ui.address.setText("");
        ui.city.setText("");
        ui.stateList.setCurrentIndex(0);
        ui.zipcode.setText("");
        ui.phoneNumber.setText("");
        ui.faxNumber.setText("");
        
        // Rebuilt from the database, so the tree shows the latest adds, renames and deletes.
        ui.assetListTree.clear();
        ui.assetListTree.addTopLevelItems(InventoryHome.populateAssetTree(projectID));
        ui.assetListTree.expandAll();
    }

    /**
     * Shows every task of the current asset, found through ASSET_ID with -1 as the default, in a
     * notification popup whose close is routed to dialogClosed.
     */
    @SuppressWarnings("unused")
    private void on_assetTasks_linkActivated(){

        Long assetID = -1L;
        if (Navigation.session.containsKey("ASSET_ID") && Navigation.session.get("ASSET_ID") != null) {
            assetID = (Long) Navigation.session.get("ASSET_ID");
        }
        QSignalEmitter sender = signalSender();
        if(sender instanceof QLabel) {
            QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }

        Asset asset = InventoryDAO.getAssetByAssetId(assetID);
        String assetName = asset.getAssetName();

        NotificationPopup notify = new NotificationPopup();
        notify.finished.connect(this,"dialogClosed()");
        notify.popupAllAssetTasksNotificationWithStatus(assetID,assetName,true);        
    }

    /**
     * Opens the day-task dialog for one asset as application-modal but without blocking;
     * dialogClosed disposes it when it finishes.
     */
    private void viewAssetTasksForDate(long assetId) {
        DayTasks dlg = new DayTasks();
        dlg.setupDayTasks(assetId);
        dlg.finished.connect(this, "dialogClosed()");
        dlg.setWindowModality(Qt.WindowModality.ApplicationModal);
        dlg.show();
    }
  

    /**
     * Rebuilds the attachments table as two read-only columns with its context menu. Rows come
     * from the asset id stored in the session: a positive id loads that asset's documents with
     * their database ids as row ids, while -1 leaves the table empty.
     */
    @SuppressWarnings("unused")
    private void populateAttachmentsTable(Long assetID) {
                
        String[] cols = new String[] {"Document Name", "File Name"};
        boolean[] editable = new boolean[] {false,false};
        ui.customTable.initializeTable(this, cols, editable);
        ui.customTable.setOpenDocumentMenuText("Open Document");
        ui.customTable.setEditMenuText("Edit Document");
        ui.customTable.setRemoveMenuText("Delete Document");
        ui.customTable.setCustomDeleteHandler(true);
        ui.customTable.enableMenu(false,true,true,false,true);

        Long assetId = (Long) Navigation.session.get("ASSET_ID");

        if (assetId > 0) {
            List<AssetDocument> docs = InventoryDAO.getAssetDocumentsByAssetID(assetId);
            for (AssetDocument a : docs) {
                Object[] obj = new Object[2];
                obj[0] = a.getDocumentName();
                obj[1] = a.getDocumentPath();
                
                ui.customTable.addRow(a.getDocId(), obj);
            }
        }
        
    }

    /**
     * Copies the chosen file into the document folder and adds a table row. The row id is the
     * current row count, or the next number that starts no row's file name, until the asset is
     * saved, then the database id.
     */
    @SuppressWarnings("unused")
    public void on_fileUpload_linkActivated() {
        FileUpload dlg = new FileUpload(1L);
        dlg.setWindowModality(Qt.WindowModality.ApplicationModal);
        int res = dlg.exec();
        if (res == QDialog.DialogCode.Accepted.value()) {
            String fileName = dlg.getFileName();
            String fileLoc  = dlg.getFileLocation();
            
            String targetFile = "";
            ArrayList<Object[]> existingRows = ui.customTable.getAllRows();
            // Worked case: rows with files "1_a.pdf" and "3_b.pdf" give size 2, so the first
            // candidate is 3; "3_b.pdf" matches and the scan restarts with 4, which nothing starts
            // with, so the file becomes "4_" plus its name.
            long docId = existingRows.size();
            // The stored name is the text after the last '/'; a path without '/' keeps its whole
            // text, since lastIndexOf returns -1.
            String docName = fileLoc.substring(fileLoc.lastIndexOf('/')+ 1);
            // A number that starts a row's file name is skipped, so a delete before this upload
            // never makes two rows share a file or, before the asset is saved, an id.
            for (int i = 0; i < existingRows.size(); i++) {
                if (((String) existingRows.get(i)[2]).startsWith((docId + 1) + "_")) {
                    docId++;
                    i = -1;
                }
            }
            String newFilePath = (docId +1) + "_"+ docName;
            Long assetId = (Long) Navigation.session.get("ASSET_ID");
            try{
              // An unsaved asset (-1) writes into the New folder, a saved one into a folder named
              // by its id. mkdir creates one level only, so BaseDAO.DOC_FILE_PATH itself has to
              // exist.
              if (assetId == -1) {
                   File file = new File(BaseDAO.DOC_FILE_PATH + "//" + NEW_ASSET_DOCUMENT_FOLDER);
                    if (!file.exists()) {
                            if (file.mkdir()) {
                                    System.out.println("Directory is created!");
                            } else {
                                    System.out.println("Failed to create directory!");
                            }
                    }
                    targetFile = BaseDAO.DOC_FILE_PATH+ "//"+NEW_ASSET_DOCUMENT_FOLDER+ "//" + newFilePath;
              } else {


                    
                    File file = new File(BaseDAO.DOC_FILE_PATH + "//" + assetId);
                    if (!file.exists()) {
                            if (file.mkdir()) {
                                    System.out.println("Directory is created!");
                            } else {
                                    System.out.println("Failed to create directory!");
                            }
                    }
                    targetFile = BaseDAO.DOC_FILE_PATH+ "//"+ assetId + "//" + newFilePath;
              }
              
              
              InputStream inStream = null;
              OutputStream outStream = null;
              File sourceFile = new File(fileLoc);        
              inStream = new FileInputStream(sourceFile);
              outStream = new FileOutputStream(targetFile);
              // Copies the source in 1 KB chunks until read reports end of file.
              byte[] buffer = new byte[1024];
              int length;
              //copy the file content in bytes 
              while ((length = inStream.read(buffer)) > 0){
                outStream.write(buffer, 0, length);
              }
              if (inStream != null) {
                  inStream.close();
              }
              if (outStream != null) {
                  outStream.close();
              }
              System.out.println("File Copied..");

            AssetDocument assetDoc = new AssetDocument();
            assetDoc.setAssetId(assetId);
            assetDoc.setDocumentName(fileName);
            assetDoc.setDocumentPath(newFilePath);

            // For a saved asset the document is inserted now and its database id becomes the row
            // id; for an unsaved one the row keeps the computed number until editThisAsset inserts
            // the documents with the asset.
            if (assetId > 0) {
                // insert asset document in DataBase
                docId = InventoryDAO.insertAssetDocument(assetDoc);
            }
            Object[] obj = new Object[2];
            obj[0] = dlg.getFileName();
            obj[1] = newFilePath;
                                
            // The row is [document name, stored file name]; getAllRows hands it back with the id
            // in front, which is why the other handlers read [1] and [2].
            ui.customTable.addRow(docId, obj);
            } catch (IOException e1) {
                e1.printStackTrace();
                Navigation.showErrorPage(e1);
            }
        }
        dlg.dispose();
    }

    /**
     * Finds the row with the given id and opens its file from the New folder or the asset's folder
     * with the desktop's default program. Failures are only printed. String.replace is literal, so
     * it removes each backslash-dot pair from the base path.
     */
    @SuppressWarnings("unused")
    public void on_customTable_openDocumentTableItem(Long id) {
        Long assetId = (Long) Navigation.session.get("ASSET_ID");
        AssetDocument assetDoc = new AssetDocument();

        ArrayList<Object[]> rows = ui.customTable.getAllRows();
        for (Object[] o : rows) {
            if (((Long)o[0]).equals(id)) {
                assetDoc.setDocumentName((String)o[1]);
                assetDoc.setDocumentPath((String)o[2]);            
            }
        }
        
        File targetFile;
        if (assetId == -1) {
            File directory = new File(BaseDAO.DOC_FILE_PATH.replace("\\.", ""), NEW_ASSET_DOCUMENT_FOLDER);
            targetFile = new File(directory, assetDoc.getDocumentPath());
        }
        else {
            File directory = new File(BaseDAO.DOC_FILE_PATH.replace("\\.", ""), assetId.toString());
            targetFile = new File(directory, assetDoc.getDocumentPath());
        } 

        try{
            Desktop.getDesktop().open(targetFile);
        } catch (Exception e) { 
                e.printStackTrace();
        } 
    }    

    /**
     * Replaces a document: the dialog opens with the current name, and on acceptance the old file
     * is deleted and the new one copied as (id + 1) + "_" + name; id 7 gives "8_report.pdf". The
     * database row is updated for a saved asset, then the table row under the same id.
     */
    @SuppressWarnings("unused")
    public void on_customTable_editCustomTableItem(Long id) {

        AssetDocument assetDoc = new AssetDocument();
        ArrayList<Object[]> rows = ui.customTable.getAllRows();
        for (Object[] o : rows) {
            if (((Long)o[0]).equals(id)) {
                assetDoc.setDocumentName((String)o[1]);
                assetDoc.setDocumentPath((String)o[2]);            
            }
        }
        FileUpload dlg = new FileUpload(2L,assetDoc.getDocumentName());
        dlg.setWindowModality(Qt.WindowModality.ApplicationModal);
        int res = dlg.exec();
        if (res == QDialog.DialogCode.Accepted.value()) {
            Long assetId = (Long) Navigation.session.get("ASSET_ID");
            if (assetId == -1) {
                File deleteFile = new File(BaseDAO.DOC_FILE_PATH + "//" + NEW_ASSET_DOCUMENT_FOLDER + "//"+ assetDoc.getDocumentPath());
                deleteFile.delete();
            }
            else {
                File deleteFile = new File(BaseDAO.DOC_FILE_PATH + "//" +assetId + "//"+ assetDoc.getDocumentPath());
                deleteFile.delete();
            }
            String fileLoc  = dlg.getFileLocation();
            assetDoc.setDocumentName(dlg.getFileName());
            assetDoc.setDocId(id);

            String docName = fileLoc.substring(fileLoc.lastIndexOf('/')+ 1);
            String newFilePath = (id +1) + "_"+ docName;
            assetDoc.setDocumentPath(newFilePath);
            
            String targetFile = "";
            if (assetId == -1) {
                targetFile = BaseDAO.DOC_FILE_PATH + "//" + NEW_ASSET_DOCUMENT_FOLDER + "//" + assetDoc.getDocumentPath();
            } else {
                targetFile = BaseDAO.DOC_FILE_PATH + "//" + assetId + "//" + assetDoc.getDocumentPath();
            }

          try {
            InputStream inStream = null;
            OutputStream outStream = null;
            File sourceFile = new File(fileLoc);        
            inStream = new FileInputStream(sourceFile);
            outStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            //copy the file content in bytes 
            while ((length = inStream.read(buffer)) > 0){
              outStream.write(buffer, 0, length);
            }
            if (inStream != null) {
                inStream.close();
            }
            if (outStream != null) {
                outStream.close();
            }
            System.out.println("File Copied..");
            
            // An unsaved asset's documents exist only in the table and folder until editThisAsset
            // inserts them.
            if (assetId > 0) {
                InventoryDAO.updateAssetDocuemnt(assetDoc);
            }
         }
         catch (Exception ex) {
             ex.printStackTrace();
             Navigation.showErrorPage(ex);
         }

            

            Object[] obj = new Object[2];
            obj[0] = assetDoc.getDocumentName();
            obj[1] = assetDoc.getDocumentPath();

            ui.customTable.updateRow(id, obj);
        }
        dlg.dispose();
    }        

    /**
     * After a Yes, the row is looked up by id. For a saved asset its database record is deleted
     * and the file removed from the asset folder; otherwise the file is removed from the New
     * folder. The table row is removed after that step.
     */
    @SuppressWarnings("unused")
    public void on_customTable_deleteCustomTableItem(Long id) {
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Are you sure you want to delete this doc?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
        if (result == QMessageBox.StandardButton.Yes.value()) {
            try {
                AssetDocument assetDoc = new AssetDocument();
                ArrayList<Object[]> rows = ui.customTable.getAllRows();
                for (Object[] o : rows) {
                    if (((Long)o[0]).equals(id)) {
                        assetDoc.setDocumentName((String)o[1]);
                        assetDoc.setDocumentPath((String)o[2]);            
                    }
                }
                String targetFile = "";
                Long assetId = (Long) Navigation.session.get("ASSET_ID");
                if (assetId > 0) {
                    InventoryDAO.deleteAssetDocumentByID(id);    
                    targetFile = BaseDAO.DOC_FILE_PATH + "//" + assetId + "//" + assetDoc.getDocumentPath();
                } else {
                    targetFile = BaseDAO.DOC_FILE_PATH + "//" + NEW_ASSET_DOCUMENT_FOLDER + "//" + assetDoc.getDocumentPath();
                }
                File file = new File(targetFile);
                file.delete();
            } catch (Exception ex) {
                ex.printStackTrace();
                Navigation.showErrorPage(ex);
            }
            ui.customTable.deleteRow(id);
        }
    }
    
    /**
     * Tasks need a saved asset. In add mode the user is asked to save; only the database checks
     * run, without the report prompt, and a refusal or failed check opens nothing. In edit mode
     * the id comes from the session.
     */
    @SuppressWarnings("unused")
    public void on_taskLink_linkActivated(){
        QSignalEmitter sender = signalSender();
        if(sender instanceof QLabel) {
            QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }

        Long assetId = null;
        //Check if the Asset is saved or not, if not ask user for save.
         if( editMode == 1) {            
            QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
            msgBox.setStyleSheet(Util.getBaseStyle());
            msgBox.setText(tr("You must first save the asset information. \nDo you wish to save now ?"));
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
            msgBox.setDefaultButton(QMessageBox.StandardButton.No);
            int result = msgBox.exec();
            msgBox.dispose();
            if (result != QMessageBox.StandardButton.Yes.value() ) {
                return;
            } else {
                //save asset
                String msg = validateDBRequiredFields();
                if (msg.length() > 0) {
                    createWarningMessageBox(this, msg);
                } else {
                    Asset newAsset = editThisAsset();
                    assetId =  newAsset.getAssetId();
                    Navigation.session.put("ASSET_ID", assetId);
                    editMode = 2;
                }
             }
        } // if editMode == 1      
        else {            
            assetId  = (Long) Navigation.session.get("ASSET_ID");
        }
        
        // assetId stays null when the asset was not saved, which skips the dialog.
        if(assetId != null && assetId!= 0) {    
            TaskDetailsDialog tdd = new TaskDetailsDialog();
            tdd.finished.connect(this, "dialogClosed()");
            TaskDetails td = new TaskDetails(projectID);
            td.setAssetId(assetId);
            tdd.ui.baseScrollForm.setWidget(td);
            tdd.setWindowModality(Qt.WindowModality.ApplicationModal);
            tdd.show();
        }                  
    }
    
    /**
     * Toggles the inline new-location frame, blanking its inputs each time it opens.
     */
    @SuppressWarnings("unused")
    public void on_addLocationLbl_linkActivated() {    
        
        QSignalEmitter sender = signalSender();
        if(sender instanceof QLabel) {
            QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        
        if (ui.addLocationFrame.isHidden()) {
                      
            ui.newLocationNameTxt.setText("");
            ui.newLocationDescTxt.setText("");                     
            ui.addLocationFrame.show();
        } else {
            ui.addLocationFrame.hide();
        }           
    }

    /**
     * A blank name only warns. Otherwise the location is inserted, and an id above -1 is appended
     * to the list and selected. The frame closes in every case.
     */
    @SuppressWarnings("unused")
    public void on_saveNewLocationBtn_clicked() {

        String userName = (String) Navigation.session.get("USERNAME");
        if(ui.newLocationNameTxt.text().equals("")) {
            createWarningMessageBox(this, "Please enter a location name.");
        } else {
            
            int newLocationId = InventoryDAO.insertAssetLocation(ui.newLocationNameTxt.text(), 
                                                                 ui.newLocationDescTxt.toPlainText(), 
                                                                 userName, projectID);
            if (newLocationId > -1) {
                createWarningMessageBox(this, "New Location is saved to Database.");
                // Added in place rather than reloaded, since createSelectionList loads this list
                // only while it is empty.
                ui.locationList.addItem(ui.newLocationNameTxt.text(),new Long(newLocationId));
                ui.locationList.setCurrentIndex(ui.locationList.count()-1);
            }
            else {
                createWarningMessageBox(this, "Error in Location inserting.");
            }            
        }
        ui.addLocationFrame.hide();
    }
    
    @SuppressWarnings("unused")
    public void on_cancelNewLocationBtn_clicked() {
        ui.addLocationFrame.hide();
    }    
    
    /**
     * Other enables the free-text category; any other choice clears and disables it. The type list
     * is then rebuilt for the new category, dropping the previous type.
     */
    @SuppressWarnings("unused")
    public void on_categoryList_currentIndexChanged() {
        if( ui.categoryList.currentText().equals("Other")) {
            ui.otherCategoryName.setEnabled(true);
        } else {
            ui.otherCategoryName.setText("");
            ui.otherCategoryName.setEnabled(false);
        }
        populateAssetTypeDropdown();
    }
    
    /**
     * When a real type is selected, its default useful life overwrites the field unless the DAO
     * returns -1. A default of 25 shows as "25.0", the String.valueOf form of a double.
     */
    @SuppressWarnings("unused")
    public void on_assetTypeList_currentIndexChanged() {
        
        if (ui.assetTypeList.currentText().equals("Other")) {
            ui.otherTypeName.setEnabled(true);
        } else {
            ui.otherTypeName.setText("");
            ui.otherTypeName.setEnabled(false);
        }

        if (ui.assetTypeList.count() > 1 && ui.assetTypeList.currentIndex() != 0) {
            double typeEUL = InventoryDAO.getUsefulLifeByAssetType((Long)ui.assetTypeList.itemData(ui.assetTypeList.currentIndex()));
            if(typeEUL != -1) {
                ui.usefulLife.setText(String.valueOf(typeEUL));
            } 
        }
    }
    
    /**
     * Enables the new-manufacturer name only for Other, and clears it otherwise.
     */
    @SuppressWarnings("unused")
    public void on_manufacturerList_currentIndexChanged() {

        if (ui.manufacturerList.currentText().equals("Other")) {
            ui.otherManufacturerName.setEnabled(true);
        } else {
            ui.otherManufacturerName.setText("");
            ui.otherManufacturerName.setEnabled(false);
        }
    }
    
    /**
     * Address inputs become editable. Other blanks them for a new supplier, while an existing
     * supplier fills them from its stored address. The placeholder leaves them as they are.
     */
    @SuppressWarnings("unused")
    public void on_supplierList_currentIndexChanged() {
        setSuppAddressInfoEditable(true);

        if (ui.supplierList.currentText().equals("Other")) {
            ui.otherSupplierName.setEnabled(true);
            ui.address.setText("");
            ui.city.setText("");
            ui.stateList.setCurrentIndex(0);
            ui.zipcode.setText("");
            ui.phoneNumber.setText("");
            ui.faxNumber.setText("");
        } else {
            ui.otherSupplierName.setText("");
            ui.otherSupplierName.setEnabled(false);
            ui.otherTypeName.setEnabled(false);

            if( ui.supplierList.currentIndex() > 0 ) {

                Long suppId = (Long)ui.supplierList.itemData(ui.supplierList.currentIndex());
                if(suppId != null) {
                    Address address = InventoryDAO.getAddressBySupplierID(suppId);
                    if (address != null) {
                        ui.address.setText(address.getAddress());
                        ui.city.setText(address.getCity());
                        // The state is matched by its id among the state list items.
                        ui.stateList.setCurrentIndex(getSelectedIndexFromLong(ui.stateList, address.getStateId())); 
                        ui.zipcode.setText(address.getZipCode());
                        ui.phoneNumber.setText(address.getPhone());
                        ui.faxNumber.setText(address.getFax());
                    }
                }
            }
        }
    }

  /**
   * Opens the blank worksheet template from output/templates under the working directory: the
   * drinking-water one for facility type 203, the waste-water one for anything else. Any error
   * goes to the error page.
   */
  @SuppressWarnings("unused")
  public void on_printWorksheetLbl_linkActivated() {
      QSignalEmitter sender = signalSender();
      if(sender instanceof QLabel) {
          QLabel label = (QLabel)sender;
          String originalText = label.text();
          label.clear();
          label.setText(originalText);
      }
      try{
          Long projectId   = (Long)Navigation.session.get("PROJECT_ID");
          Project project = SetupDAO.getProject(projectId);
          if (project.getFacilityTypeId() == LL_ID_DRINKING_WATER){
              Desktop.getDesktop().open(new File(System.getProperty("user.dir")+
                                                  "/output/templates/"+
                                                  "BlankInventoryWorksheetForDrinkingWater.rtf"));
          } else {
              Desktop.getDesktop().open(new File(System.getProperty("user.dir")+
                                                  "/output/templates/"+
                                                  "BlankInventoryWorksheetForWasteWater.rtf"));
          }
      } catch (Exception e) { 
          e.printStackTrace();
          Navigation.showErrorPage(e);
      }
  }

  /**
   * A null or negative ASSET_ID means the asset is not saved, so it warns; otherwise it generates
   * the asset's worksheet and opens the returned file.
   */
  @SuppressWarnings("unused")
  public void on_printAssetWorksheetLbl_linkActivated() {
      QSignalEmitter sender = signalSender();
      if(sender instanceof QLabel) {
          QLabel label = (QLabel)sender;
          String originalText = label.text();
          label.clear();
          label.setText(originalText);
      }
      try{
          Long projectId   = (Long)Navigation.session.get("PROJECT_ID");
          Long assetId = (Long)Navigation.session.get("ASSET_ID");
          if (assetId == null || (assetId != null && assetId < 0)){
              this.createWarningMessageBox(this, "Please save your asset before printing the asset details!");
          } else {
          String generatedFile = InventoryWorksheet.generateReport(assetId, projectId);      
          Desktop.getDesktop().open(new File(generatedFile));
          }
      } catch (Exception e) { 
          e.printStackTrace();
          Navigation.showErrorPage(e);
      }
  }
  /**
   * Second link that does the same as on_printAssetWorksheetLbl_linkActivated.
   */
  @SuppressWarnings("unused")
  public void on_printAssetWorksheetLbl_2_linkActivated(){
      on_printAssetWorksheetLbl_linkActivated();
  }  
  
    /**
     * Builds the tree's popup menu with Edit and Remove actions wired to myEditItem and
     * myDeleteItem; icons load from the classpath.
     */
    public void enableMenu() {
            popupMenu = new QMenu(this);

            editAction = new QAction(tr("Edit Asset"), this);
            editAction.setStatusTip(tr("Edits the current Asset."));
            editAction.setIcon(new QPixmap("classpath:img/spyglass.png"));
            editAction.triggered.connect(this, "myEditItem()");
            popupMenu.addAction(editAction);

            removeAction = new QAction(tr("Remove Asset"), this);
            removeAction.setStatusTip(tr("Removes the row from the table."));
            removeAction.setIcon(new QPixmap("classpath:img/delete.png"));
            removeAction.triggered.connect(this, "myDeleteItem()");
            popupMenu.addAction(removeAction);
    }

    /**
     * The menu appears only while the tree has focus and its first selected item has a parent and
     * no children, a leaf under a top-level node. The event is passed to the superclass in every
     * case.
     */
    @Override
    public void contextMenuEvent(QContextMenuEvent event) {
            if (ui.assetListTree.hasFocus() && ui.assetListTree.selectedItems().size() > 0) {
                    QTreeWidgetItem treeItem = ui.assetListTree.selectedItems().get(0);
                    if (popupMenu != null && treeItem.parent() != null) {
                        if (treeItem.childCount() == 0) {
                            popupMenu.exec(event.globalPos());
                        }
                    }
            }
            super.contextMenuEvent(event);
    }

    /**
     * Loads the selected leaf's asset, the Long stored on the item at column 0 under role 12, into
     * the form. It records the asset in the session, switches to edit mode and refreshes
     * attachments and the matrix. Unlike showEvent, it does not rebuild the fixed lookup lists.
     */
    public void myEditItem() {
        QTreeWidgetItem tItem = ui.assetListTree.selectedItems().get(0);
        Long assetID2Edit = (Long)tItem.data(0, 12);
        resetAllFields();
        populateAssetInfo(InventoryDAO.getAssetByAssetId(assetID2Edit));
        
        if(ui.assetTypeList.currentText().equals("Other")) {
            ui.otherTypeName.setEnabled(true);
        }
        setSuppAddressInfoEditable(true);
        Navigation.session.put("ASSET_ID", assetID2Edit);
        populateAttachmentsTable(assetID2Edit);
        editMode = 2;
        
        updateChart();
        riskChart.dispose();
        updateMatrixThumbnail();
    }

    /**
     * After a Yes, deletes the selected asset from the database and then its document folder,
     * files first because File.delete cannot remove a non-empty directory. It then refreshes
     * chart, matrix and schematic and leaves the form as a blank new asset.
     */
    public void myDeleteItem() {
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("The asset will be deleted from database. \nAre you sure you want to continue ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
        // Shadows the field with the id read fresh from the session.
        Long projectID   = (Long) Navigation.session.get("PROJECT_ID");
        if (result == QMessageBox.StandardButton.Yes.value()) {
            QTreeWidgetItem delItem = ui.assetListTree.selectedItems().get(0);
            Long assetID2Edit = (Long)delItem.data(0, 12);
            // The single id is passed as its string form.
            InventoryDAO.deleteAssetsByAssetIds(assetID2Edit.toString());
            try {
	            File file = new File(BaseDAO.DOC_FILE_PATH + "//" +assetID2Edit);
	                 if (file.exists()) {
    	               File[] filesToDelete = file.listFiles();
    	               for(File f:filesToDelete) { f.delete(); }
    	               file.delete();
	             }
            }
            catch (Exception ex) {
            }

            updateChart();                
            riskChart.dispose();
            updateMatrixThumbnail();
            InventorySchematic.updateSchematic(projectID);
            createWarningMessageBox(this,"The asset has been deleted successfully.");
            resetAllFields();
            Navigation.session.put("ASSET_ID", -1L);
            editMode = 1;
            populateAttachmentsTable(-1L);

        }
    }

    /**
     * Shows a stored asset in the form. The fixed lists must already be loaded; the dynamic ones
     * are rebuilt here before their entries are selected by id. Optional text fields are written
     * only when non-null, so callers reset the form first. Amounts use "#0.00", so 0.5 shows as
     * "0.50".
     */
    public void populateAssetInfo(Asset asset) {
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        DecimalFormat df  = new DecimalFormat("#0.00");

        // The stamp shows the last update, or the creation time for an asset never updated.
        if (asset.getLastUpdatedDate() == null) {
            ui.assetTimeStamp.setText(sdfDateTime.format(asset.getCreatedDate()));
        } else {
            ui.assetTimeStamp.setText(sdfDateTime.format(asset.getLastUpdatedDate()));
        }

        ui.assetName.setText(asset.getAssetName());
        populateAssociatedAssetDropdown();
        if(asset.getAssociatedAssetId() != null) {
            ui.assetList.setCurrentIndex(getSelectedIndexFromLong(ui.assetList, asset.getAssociatedAssetId()));
        }
        ui.location.setText(asset.getAssetLocation());
        if (asset.getAssetLocationId() != null) {
           ui.locationList.setCurrentIndex(getSelectedIndexFromLong(ui.locationList, asset.getAssetLocationId()));
        }
        
        populateCatNTypeDropdown();
        ui.categoryList.setCurrentIndex(getSelectedIndexFromLong(ui.categoryList,
                new Long(asset.getAssetType().getCategoryId())));

        // Types are loaded only when the category was found, since -1 means no match and 0 is the
        // placeholder; the stored type is then selected by id.
        if(ui.categoryList.currentIndex() != 0 && ui.categoryList.currentIndex() != -1) {
            populateAssetTypeDropdown();
        }
        ui.assetTypeList.setCurrentIndex(getSelectedIndexFromLong(ui.assetTypeList,
                            asset.getAssetType().getAssetTypeId()));
        
        if (asset.getLatitude() != null) {
            ui.latitude.setText(asset.getLatitude().toString());
        }
        if (asset.getLongitude() != null) {
            ui.longitude.setText(asset.getLongitude().toString());
        }
        if (asset.getAssetIdentifier() != null) {
            ui.assetId.setText(asset.getAssetIdentifier());
        }
        if (asset.getAssetSize() != null) {
            ui.assetSize.setText(asset.getAssetSize());
        }
        if (asset.getMaterial() != null) {
            ui.material.setText(asset.getMaterial());
        }
        if (asset.getNotes() != null && !asset.getNotes().equals("")) {
            ui.notes.setText(asset.getNotes());
        }
        if (asset.getStorageCapDays() != null) {
            ui.storageCapDays.setText(asset.getStorageCapDays().toString());
        }
        if (asset.getAssetLF() != null) {
            ui.assetLF.setText(asset.getAssetLF().toString());
        }
        if (asset.getAssetAcres() != null) {
            ui.assetAcres.setText(df.format(asset.getAssetAcres()));
        }
        
        if (asset.getConditionId() != null) {
            ui.conditionList.setCurrentIndex(getSelectedIndexFromLong(ui.conditionList,asset.getConditionId()));            
        } else {
            ui.conditionList.setCurrentIndex(0);
        }

        if (asset.getCriticalityId() != null) {
            ui.criticalityList.setCurrentIndex(getSelectedIndexFromLong(ui.criticalityList,asset.getCriticalityId()));
        } else {
            ui.criticalityList.setCurrentIndex(0);
        }
        if (asset.getCapacityId() != null) {
            ui.capacityList.setCurrentIndex(getSelectedIndexFromLong(ui.capacityList, asset.getCapacityId()));
        } else {
            ui.capacityList.setCurrentIndex(0);
        }

        if (asset.getRedundancyId() != null) {
            ui.redundancyList.setCurrentIndex(getSelectedIndexFromLong(ui.redundancyList,asset.getRedundancyId()));
        } else {
            ui.redundancyList.setCurrentIndex(0);
        }
        
        if(asset.getStatusId() != null) {
            ui.statusList.setCurrentIndex(getSelectedIndexFromLong(ui.statusList,asset.getStatusId()));
        } else {
            ui.statusList.setCurrentIndex(0);
        }

        populateReplaceAssetDropdown();
        if(asset.getPreviousAssetId() != null) {
            ui.assetReplacedList.setCurrentIndex(getSelectedIndexFromLong(ui.assetReplacedList,asset.getPreviousAssetId()));
        } else {
            ui.assetReplacedList.setCurrentIndex(0);
        }
        
        if (asset.getIsRepaired().equals("Y")){
            ui.isRepairedY.setChecked(true);
        } else {
            ui.isRepairedN.setChecked(true);
        }
        
        if (asset.getIsRehabed().equals("Y")){
            ui.isRehabedY.setChecked(true);
        } else {
            ui.isRehabedN.setChecked(true);
        }

        if (asset.getIsShown().equals("Y")){
            ui.isShownY.setChecked(true);
        } else {
            ui.isShownN.setChecked(true);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        if (asset.getInstallationDate() != null) {
            ui.installationDate.setText(sdf.format(asset.getInstallationDate()));
        }else{
            ui.installationDate.setText("");
        }

        if (asset.getOriginalCost() != null) {
            ui.originalCost.setText(df.format(asset.getOriginalCost()));
        } else {
            ui.originalCost.setText("");
        }
        
        if (asset.getExpectedUsefulLife() != null) {
            ui.usefulLife.setText(df.format(asset.getExpectedUsefulLife()));
        } else {
            ui.usefulLife.setText("");
        }
        
        if (asset.getReplacementCost() != null) {
            ui.replacementCost.setText(df.format(asset.getReplacementCost()));
        } else {
            ui.replacementCost.setText("");
        }
        
        if (asset.getMaintenanceCost() != null) {
 
            ui.maintenanceCost.setText(df.format(asset.getMaintenanceCost()));
        } else {
            ui.maintenanceCost.setText("");
        }
        
        if(asset.getMaintenanceCostFreqId() != null) {
            ui.maintenanceCostFreqList.setCurrentIndex(getSelectedIndexFromLong(ui.maintenanceCostFreqList,asset.getMaintenanceCostFreqId()));
        } else {
            ui.maintenanceCostFreqList.setCurrentIndex(0);
        }
        
        if(asset.getIsManufacturerRec().equals("Y")) {
            ui.isFactoryRec.setChecked(true);
         } else {
            ui.isFactoryRec.setChecked(false);
         }
        
        // Both lists are rebuilt before selecting, so a supplier or manufacturer created by the
        // last save is present.
        populateSupplierDropdown();
        populateManufDropdown(); 

        // Model, supplier, manufacturer and address fields are filled only when the asset has a
        // model link and its details were loaded with it.
        if(asset.getSupplierManuFModelId() != null && asset.getSm() != null) {
            ui.modelNumber.setText(asset.getSmModelNumber());
            
            ui.manufacturerList.setCurrentIndex(getSelectedIndexFromLong(ui.manufacturerList,asset.getSm().getManufacturerId()));            
            ui.supplierList.setCurrentIndex(getSelectedIndexFromLong(ui.supplierList,asset.getSm().getSupplierId()));             
            ui.otherSupplierName.setText(asset.getSm().getSupplierName());
            ui.address.setText(asset.getSm().getSupplierAddress().getAddress());
            ui.city.setText(asset.getSm().getSupplierAddress().getCity());
            ui.stateList.setCurrentIndex(getSelectedIndexFromLong(ui.stateList, asset.getSm().getSupplierAddress().getStateId()));
            ui.zipcode.setText(asset.getSm().getSupplierAddress().getZipCode());
            ui.phoneNumber.setText(asset.getSm().getSupplierAddress().getPhone());
            ui.faxNumber.setText(asset.getSm().getSupplierAddress().getFax());
        }
    }

    /**
     * setting up form field tab order
     */
    private void setFormFieldOrder() {
        // Each setTabOrder(a, b) makes b follow a, so the chain leads focus through basic info,
        // status and cost fields, the supplier and address inputs, the manufacturer, the two save
        // buttons and then the help links.
        setTabOrder(ui.groupBox, ui.basicInfoGrpBox);
        setTabOrder(ui.basicInfoGrpBox, ui.assetName);
        setTabOrder(ui.assetName,ui.assetList);

        setTabOrder(ui.assetList,ui.location);
        setTabOrder(ui.location,ui.locationList);
        setTabOrder(ui.locationList, ui.categoryList);
        setTabOrder(ui.categoryList,ui.otherCategoryName);
        setTabOrder(ui.otherCategoryName,ui.assetTypeList);
        setTabOrder(ui.assetTypeList,ui.otherTypeName);
        
        setTabOrder(ui.otherTypeName,ui.assetId);
        setTabOrder(ui.assetId, ui.assetSize);
        setTabOrder(ui.assetSize, ui.material);
        setTabOrder(ui.material, ui.storageCapDays);
        setTabOrder(ui.storageCapDays, ui.assetLF);
        setTabOrder(ui.assetLF, ui.assetAcres);
        setTabOrder(ui.assetAcres, ui.latitude);
        setTabOrder(ui.latitude, ui.longitude);
        setTabOrder(ui.longitude, ui.notes);
        setTabOrder(ui.notes,ui.conditionList);
        setTabOrder(ui.conditionList,ui.criticalityList);
        setTabOrder(ui.criticalityList,ui.redundancyList);
        setTabOrder(ui.redundancyList,ui.statusList);
        setTabOrder(ui.statusList,ui.assetReplacedList);

        setTabOrder(ui.assetReplacedList,ui.isRepairedY);
        setTabOrder(ui.isRepairedY,ui.isRepairedN);
        setTabOrder(ui.isRepairedN,ui.isRehabedY);
        setTabOrder(ui.isRehabedY,ui.isRehabedN);
        setTabOrder(ui.isRehabedN,ui.isShownY);
        setTabOrder(ui.isShownY,ui.isShownN);
        setTabOrder(ui.isShownN,ui.installationDate);        
        setTabOrder(ui.installationDate, ui.originalCost);
        setTabOrder(ui.originalCost, ui.usefulLife);
        setTabOrder(ui.usefulLife, ui.replacementCost);
        setTabOrder(ui.replacementCost, ui.maintenanceCost);
        setTabOrder(ui.maintenanceCost, ui.maintenanceCostFreqList);
        setTabOrder(ui.maintenanceCostFreqList, ui.isFactoryRec);
        setTabOrder(ui.isFactoryRec, ui.taskLink);

        setTabOrder(ui.taskLink, ui.modelNumber);
        setTabOrder(ui.isFactoryRec, ui.modelNumber);
        setTabOrder(ui.modelNumber, ui.supplierList);
        setTabOrder(ui.supplierList, ui.otherSupplierName);
        setTabOrder(ui.otherSupplierName, ui.address);
    
        setTabOrder(ui.address, ui.city);
        setTabOrder(ui.city, ui.stateList);
        setTabOrder(ui.stateList, ui.zipcode);
        setTabOrder(ui.zipcode, ui.phoneNumber);
        setTabOrder(ui.phoneNumber, ui.faxNumber);
        
        setTabOrder(ui.faxNumber, ui.manufacturerList);
        setTabOrder(ui.manufacturerList, ui.otherManufacturerName);
                
        setTabOrder(ui.otherManufacturerName,ui.saveAndAddBtn);
        setTabOrder(ui.saveAndAddBtn, ui.saveReturnButton);

        setTabOrder(ui.saveReturnButton, ui.cupssHelp_7);      
        setTabOrder(ui.cupssHelp_7, ui.cupssHelp);         
        setTabOrder(ui.cupssHelp,ui.cupssHelp_2);
        setTabOrder(ui.cupssHelp_2,ui.cupssHelp_3);
        setTabOrder(ui.cupssHelp_3,ui.cupssHelp_4);
        setTabOrder(ui.cupssHelp_4,ui.cupssHelp_5);
        setTabOrder(ui.cupssHelp_5,ui.cupssHelp_6);
        setTabOrder(ui.cupssHelp_6,ui.cupssHelp_10);        
        setTabOrder(ui.cupssHelp_10,ui.cupssHelp_11);
        setTabOrder(ui.cupssHelp_11,ui.cupssHelp_12);
        setTabOrder(ui.cupssHelp_12,ui.cupssHelp_8);        
        setTabOrder(ui.cupssHelp_8, ui.cupssHelp_22);
        setTabOrder(ui.cupssHelp_22, ui.cupssHelp_13);
        setTabOrder(ui.cupssHelp_13, ui.cupssHelp_15);
        setTabOrder(ui.cupssHelp_15, ui.cupssHelp_14);
        setTabOrder(ui.cupssHelp_14, ui.cupssHelp_16);
        setTabOrder(ui.cupssHelp_16, ui.cupssHelp_23);
        setTabOrder(ui.cupssHelp_23, ui.cupssHelp_18);
        setTabOrder(ui.cupssHelp_18, ui.cupssHelp_19);
        setTabOrder(ui.cupssHelp_19, ui.cupssHelp_21);
        setTabOrder(ui.cupssHelp_21, ui.cupssHelp_20);
    }
    
    /**
     * Builds a new chart for the project and the asset in ASSET_ID, tied to
     * output/images/matrix<projectId>.png under the working directory; project 12 uses
     * "output/images/matrix12.png".
     */
    private void updateChart() {
        String fileName = "output/images/matrix"+projectID.longValue() + ".png";
        Long assetId = (Long) Navigation.session.get("ASSET_ID");
        riskChart = new RiskChart(projectID, "", false,false,fileName, assetId);
    }
    
    /**
     * Loads the same image path into the thumbnail label; when the file is missing the label keeps
     * its previous picture. QLabel keeps its own copy of the pixmap, so the local one can be
     * disposed.
     */
    private void updateMatrixThumbnail(){
        File matrixFile = new File("output/images/matrix"+projectID.longValue() + ".png");
        if (matrixFile.exists()) {
            QPixmap pix = new QPixmap();
            pix.load(matrixFile.getPath());
            ui.matrixImgLbl.setPixmap(pix);    
            pix.dispose();
        }
    }
    
    /**
     * Slot for the finished signal of dialogs opened here; disposeLater frees the sender once
     * control returns to the event loop, not inside its own signal.
     */
    private void dialogClosed() {
        QSignalEmitter sender = signalSender();
        if(sender instanceof QDialog) {
            ((QDialog)sender).disposeLater();
        }
    }
    
    /**
     * Enables or disables the six supplier address inputs together; the supplier name field and
     * list are left alone.
     */
    private void setSuppAddressInfoEditable(boolean editable) {
        ui.address.setEnabled(editable);
        ui.city.setEnabled(editable);
        ui.stateList.setEnabled(editable);
        ui.zipcode.setEnabled(editable);
        ui.phoneNumber.setEnabled(editable);
        ui.faxNumber.setEnabled(editable);
        
    }
}
