/*
 * Fills two lists each time the form is shown: the current project's budget years and its
 * operations-and-maintenance task years. On export it asks for a zip file name and passes the
 * project id and the selected years to the XML exporter. The project id and name come from the
 * shared navigation session, so both must be set before the form is shown or used.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.export.XMLExport;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExportData extends BaseForm {
    Ui_ExportData ui = new Ui_ExportData();

    public ExportData() {
        ui.setupUi(this);
    }

    public ExportData(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }

    /**
     * Clears both lists before refilling them, so showing the form again never duplicates entries
     * and picks up a change of project in the session.
     */
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);

        Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        String projectName = (String)Navigation.session.get("PROJECT_NAME");
        // The group title uses at most the first 100 characters of the project name.
        if(projectName.length()>100) projectName = projectName.substring(0,100);

        /* UI Properties */
        ui.grpExportData.setTitle(projectName+" Data Export");

        /* Budget Fiscal Years */
        ui.financialYearLst.clear();
        LookupItem[] budgetYears = LookupDAO.getBudgetYearByProject(projectId);
        if (budgetYears != null) {
           for (int i = 0; i < budgetYears.length; i++) {
               QListWidgetItem lwi = new QListWidgetItem();
               lwi.setText(budgetYears[i].getCode());
               // The year code is shown while the budget year's id is kept in the user role, where
               // the export handler reads it back.
               lwi.setData(Qt.ItemDataRole.UserRole, budgetYears[i].getId());
               ui.financialYearLst.addItem(lwi);
           }
        }

        /* O&M Fiscal Years */
        ui.omYearLst.clear();
        String[] omYears = OMDAO.getExistingTaskYearsByProject(projectId);
        if (omYears != null) {
           for (int i = 0; i < omYears.length; i++) {
               QListWidgetItem lwi = new QListWidgetItem();
               lwi.setText(omYears[i]);
               // Task years are plain strings, so the same text is both shown and stored.
               lwi.setData(Qt.ItemDataRole.UserRole, omYears[i]);
               ui.omYearLst.addItem(lwi);
           }
        }
    }

    /**
     * Suggested starting folder for the save dialog, under the process's working directory.
     */
    public static final String fileDir = System.getProperty("user.dir")+"/output/export/";
    public static final String fileName = "cupss_export_xml_#.zip";

    public void on_btnExport_clicked() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
        int idx = fileName.indexOf("#");
        // Replaces the single '#' with the current date as MMddyyyy, giving cupss_export_xml_
        // followed by eight digits and .zip.
        StringBuffer suggestedFile = new StringBuffer(fileName).replace(idx, idx+1, sdf.format(new Date()));
        String dir = fileDir+suggestedFile.toString();
        String fName = QFileDialog.getSaveFileName(this,
            "Export Data", dir, new QFileDialog.Filter(tr("ZIP Archives (*.zip)")));

        // A null or empty name means the save dialog was cancelled, so nothing is exported.
        if (fName == null || fName.equals("")) return;

        List<Long> financialYears      = new ArrayList<Long>();
        List<String> omYears           = new ArrayList<String>();
        List<QListWidgetItem> lstFn    = ui.financialYearLst.selectedItems();
        List<QListWidgetItem> lstOM    = ui.omYearLst.selectedItems();
        // The casts rely on the types stored in showEvent: Long for budget years and String for
        // task years.
        if (lstFn != null){
           for(QListWidgetItem it : lstFn)
               financialYears.add((Long)it.data(Qt.ItemDataRole.UserRole));
        }
        if (lstOM != null){
           for(QListWidgetItem it : lstOM)
               omYears.add((String)it.data(Qt.ItemDataRole.UserRole));
        }
        Long projectId = (Long)Navigation.session.get("PROJECT_ID");
        // An empty selection is passed as an empty array, not null.
        XMLExport.generateXMLExport(fName, projectId, financialYears.toArray(new Long[0]), omYears.toArray(new String[0]));
    }

    /**
     * Flips the list's enabled state on every click instead of reading the checkbox, and clears
     * the selection first so a disabled list adds no years to an export.
     */
    public void on_omExportChk_clicked() {
        ui.omYearLst.clearSelection();
        ui.omYearLst.setEnabled(!ui.omYearLst.isEnabled());
    }

}
