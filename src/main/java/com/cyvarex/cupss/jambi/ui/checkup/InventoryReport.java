/*
 * Asset inventory report form. Each time it is shown, it reloads the project combo with the
 * person's projects and the asset status list from lookup data, then selects the session's current
 * project. Print builds a status filter from the selected statuses, generates reports for the
 * chosen project, and lists the resulting file names. Right-clicking a listed name opens that file
 * from output/reports under the working directory.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.GenerateAssetInventoryReport;
import com.trolltech.qt.gui.QContextMenuEvent;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class InventoryReport extends BaseForm {

    Ui_InventoryReport ui = new Ui_InventoryReport();
    
    /**
     * Kept in the same order as the rows of the assetStatus list, so a list row number indexes
     * directly into this array.
     */
    LookupItem[] assetStatusList;
    
    public InventoryReport() {
        super();
        ui.setupUi(this);
    }
    
    public InventoryReport(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }
    
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        String projectName = (String) Navigation.session.get("PROJECT_NAME");
        ui.groupBox.setTitle(projectName + " Asset Inventory Report");
        // Clearing before the reload stops repeated shows from adding duplicate entries.
        ui.assetStatus.clear();
        ui.utilityCombo.clear();
        ui.documentList.clear();
        initializeInventoryReport();
    }
      
    public void on_printReport_clicked() {
        ui.documentList.clear();
        // Clears any asset id left in the session before the report is generated.
        Navigation.session.put("ASSET_ID", null);
        int index = ui.utilityCombo.currentIndex();
        // The item data holds the project id that initializeInventoryReport stored with each
        // project name.
        Long projectId = (Long)ui.utilityCombo.itemData(index);
        String rfilter = ui.reportFilter.currentText();
        String astatus = "  ";
        
        // Comma-separated ids of the selected asset statuses
        Iterator it = ui.assetStatus.selectedItems().iterator();
        while (it.hasNext()) {
            QListWidgetItem row = (QListWidgetItem) it.next();
            astatus = astatus + assetStatusList[ui.assetStatus.row(row)].getId().toString() + ", ";
        }
        // Removes the trailing comma and space, so ids 3 and 5 turn "  3, 5, " into "  3, 5". With
        // nothing selected, the two leading spaces are removed and the filter is empty.
        astatus = astatus.substring(0, astatus.length()-2);
        ArrayList<String> filenames = (new GenerateAssetInventoryReport()).generateReport(projectId, rfilter, astatus);
        for (int i=0; i < filenames.size(); i++)
                ui.documentList.insertItem(i, (String)filenames.get(i));

    }
     
    private void initializeInventoryReport() {
        Long personID = (Long) Navigation.session.get("PERSON_ID");
        Project[] projects = SetupDAO.getPersonsProjects(personID);
        assetStatusList = LookupDAO.getLookupItemsByTableName("ASSET_STATUS");
        for (int i=0; i < assetStatusList.length; i++) {
            ui.assetStatus.insertItem(i, assetStatusList[i].getDesc());
        }
        
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        // If the session's project is not among the person's projects, the first project stays
        // selected.
        int index = 0;
        for (int i=0; i < projects.length; i++) {
            ui.utilityCombo.addItem(projects[i].getProjectName(), projects[i].getProjectId());
            // The session PROJECT_ID is passed to compareTo, so it must not be null.
            if (projects[i].getProjectId().compareTo(projectId)==0)
                index = i;
        }
        ui.utilityCombo.setCurrentIndex(index);
    }
    
    @Override
    public void contextMenuEvent(QContextMenuEvent event) {
        if(ui.documentList.hasFocus()) {
            if (ui.documentList.selectedItems().size() > 0) {
                QListWidgetItem listItem = (QListWidgetItem) ui.documentList.selectedItems().get(0);
                Object o = (Object) listItem.data(0);
                String filename = o.toString();
                try {
                    Desktop.getDesktop().open(new File(System.getProperty("user.dir")+"/output/reports/"+filename));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.contextMenuEvent(event);
        }
    }
}
