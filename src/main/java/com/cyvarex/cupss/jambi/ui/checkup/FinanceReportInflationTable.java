/*
 * Lets the user edit the budgeted, actual and inflation-rate figures for each expense type in the
 * finance report year held in the session, then saves them along with the report's average
 * inflation. On each show raised by the application, it reads the project id and the
 * FINANCE_REPORT object from the session and fills the custom table from CheckupDAO. Save and
 * continue writes each edited row, recomputes the average from freshly read rows, then inserts or
 * updates the report before moving on. Previous goes back without saving.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Iterator;

public class FinanceReportInflationTable extends BaseForm {

    Ui_FinanceReportInflationTable ui = new Ui_FinanceReportInflationTable();
    /**
     * Stays -1 until the first non-spontaneous show event reads PROJECT_ID. Table loading and
     * report saving both use it, so the form must have been shown before a save.
     */
    private long projectId = -1;
    
    
    public FinanceReportInflationTable() {
        super();
        ui.setupUi(this);
    }
    
    public FinanceReportInflationTable(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }
    
    
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        // Only rebuild the table for show events raised by the application itself
        if (!ev.spontaneous()) {
            String firstname = (String) Navigation.session.get("FIRSTNAME");
            String projectName = (String) Navigation.session.get("PROJECT_NAME");
            ui.groupBox_3.setTitle(projectName + ", Financial Check Up Report");
            // The session value must be a non-null Long, otherwise the cast or the unboxing
            // throws.
            projectId = ((Long) Navigation.session.get("PROJECT_ID")).longValue();
            createInflationTable();
        }
    }
    
    public void on_saveAndContinue_clicked() {
        // Each edited row is read as an Object array: index 0 is the budget detail id, and indices
        // 2 to 4 are the budgeted, actual and inflation values. Index 1 is not read.
        ArrayList editedRows = ui.customTable.getEditedRows();
        // A fresh object is used for every row, so a null cell keeps the object's default value.
        FinanceRepInfTable infTable;
        boolean isTableUpdated = false;
        String user = (String) Navigation.session.get("USERNAME");
        if (editedRows.size() > 0) {
            Iterator it = editedRows.iterator();
            Object[] obj;
            while (it.hasNext()) {
                obj = (Object[]) it.next();
                infTable = new FinanceRepInfTable();
                Long budgetDetailsId = (Long)obj[0];
                Double budValue = (Double)obj[2];
                Double actValue = (Double)obj[3];
                Double infValue = (Double)obj[4];
                if (budgetDetailsId != null)
                    infTable.setBudgetDetailId(budgetDetailsId.longValue());
                if (budValue != null)
                    infTable.setBudgetCost(budValue.doubleValue());
                if (actValue != null)
                    infTable.setActualCost(actValue.doubleValue());
                if (infValue != null)
                    infTable.setInfValue(infValue.doubleValue());
                // Each row is written in its own DAO call, tagged with the session user name.
                isTableUpdated = CheckupDAO.updateFinanceRepInflationTable(infTable, user);
            }
        }
        // Runs after the row updates, so the average it computes comes from the values just saved.
        // Navigation happens only after both kinds of save.
        insertFinanceReportData();
        Navigation.navigateToPage(403);
    }
    
    public void on_previous_clicked() {
        Navigation.navigateToPage(402);
    }

    private void createInflationTable() {
        String[] columns = new String[4];
        columns[0] = "Type of Expense";
        columns[1] = "Budgeted";
        columns[2] = "Actual";
        columns[3] = "Inflation Rate";
        // Column 0 keeps its default false, so the expense description stays read-only while the
        // three figures are editable.
        boolean[] editableColumns = new boolean[4];
        editableColumns[1] = true;
        editableColumns[2] = true;
        editableColumns[3] = true;
        ui.customTable.initializeTable(this, columns, editableColumns);
        
        FinanceReportData reportData = (FinanceReportData) Navigation.session.get("FINANCE_REPORT");
        FinanceRepInfTable[] infTable = CheckupDAO.selectInflationTableData(reportData.getYearId(), projectId);
        if (infTable != null) {
            for (int i=0; i < infTable.length; i++) {
                Object[] obj = new Object[4];
                obj[0] = infTable[i].getBudgetTypeDesc();
                obj[1] = infTable[i].getBudgetCost();
                obj[2] = infTable[i].getActualCost();
                obj[3] = infTable[i].getInfValue();
                // The budget detail id is passed alongside the four displayed values.
                ui.customTable.addRow(infTable[i].getBudgetDetailId(), obj);
            }
        }
    }
    
    private void insertFinanceReportData() {
        String user = (String) Navigation.session.get("USERNAME");
        Double totalInflationVal = new Double(0.00);
        double noOfRows  = 0;
        FinanceReportData reportData = (FinanceReportData) Navigation.session.get("FINANCE_REPORT");
        // Reads the rows back from the database rather than from the table, so unedited rows are
        // included.
        FinanceRepInfTable[] infTable = CheckupDAO.selectInflationTableData(reportData.getYearId(), projectId);
        if (infTable != null) {
            // Average over the rows that have a positive inflation rate
            for (int i=0; i < infTable.length; i++) {
                // For example, rates 2.0, 0.0 and 4.0 give a total of 6.0 over 2 counted rows,
                // which is an average of 3.0.
                if (infTable[i].getInfValue() > 0)
                    noOfRows++;
                totalInflationVal = new Double(infTable[i].getInfValue() + totalInflationVal.doubleValue());
            }
            totalInflationVal = totalInflationVal / noOfRows;
            // When no rows are counted and the total is zero, the division gives NaN, which is
            // stored as 0.
            if (totalInflationVal.isNaN()) totalInflationVal=0.0;
        }
        if (reportData != null) {
            reportData.setTotalInflationVal(totalInflationVal.doubleValue());
            // The report's own existing-report flag decides whether the stored record is updated
            // or a new one is inserted.
            if (reportData.isExistingReport())
                CheckupDAO.updateFinanceReportData(reportData, user);
            else
                CheckupDAO.insertFinanceReportData(reportData, user);
        }
    }
}
