package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.AmpOM;
import com.cyvarex.cupss.dto.CapitalImprovementProject;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class InventoryDAO extends BaseDAO {

    private static String SELECT_RR_BY_YEAR = "select asset.asset_name taskname,"
            + "sum(asset.replacement_cost) totalcost,"
            + "round(sum((ASSET.REPLACEMENT_COST / (YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) - YEAR(ASSET.INSTALLATION_DT)) )),2) annualsavings,"
            + "YEAR( IFNULL( ASSET.USER_REPLACEMENT_DT, ASSET.CALC_REPLACEMENT_DT ) ) yr "
            + "from asset where asset.project_id = ? group by "
            + " asset.asset_id, YEAR( IFNULL( ASSET.USER_REPLACEMENT_DT, ASSET.CALC_REPLACEMENT_DT ) ) ";

    public static List<CapitalImprovementProject> getRehabReplaceCIPByYear(long projectId) {
        List<CapitalImprovementProject> projects = new ArrayList<CapitalImprovementProject>();
        CapitalImprovementProject project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_RR_BY_YEAR);
            pstmt.setLong(1, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {

                project = new CapitalImprovementProject();
                project.setCapitialImprovemntProject(rs.getString("taskname"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setTotalCost(rs.getDouble("totalCost"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setCapitalImprovementProjectType("Rehab/Replace");

                if (rs.getString("yr") != null) {
                    // The year column comes back as an Integer object; the null check above keeps
                    // the cast from unboxing null.
                    project.setYearConducted(Integer.toString((Integer) rs.getObject("yr")));
                } else {
                    project.setYearConducted("");
                }

                projects.add(project);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            // Releases the connection, statement and result set whether or not the query
            // succeeded.
            closeResources(conn, pstmt, rs);
        }

        return projects;
    }

    private static String SELECT_WQ_OR_CIP_BY_YEAR = "select task.task_name taskname,"
            + "sum(task.task_cost)totalcost, "
            + "sum(task.task_cost)annualsavings, "
            + "year(task.end_dt)yr,task.is_cip cip "
            + "from task where (task.ll_task_type_id = ? or task.is_cip = 'Y') and task.project_id = ? "
            + "group by IFNULL( TASK.PARENT_TASK_ID, task.TASK_ID), year(end_dt)";

    public static List<CapitalImprovementProject> getCapitalImprovementProjectsByYear(long projectId) {
        List<CapitalImprovementProject> projects = new ArrayList<CapitalImprovementProject>();
        CapitalImprovementProject project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_WQ_OR_CIP_BY_YEAR);
            // task type id of the water quality and energy efficiency tasks
            pstmt.setLong(1, 20000L);
            pstmt.setLong(2, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {

                project = new CapitalImprovementProject();
                project.setCapitialImprovemntProject(rs.getString("taskname"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setTotalCost(rs.getDouble("totalCost"));

                // The driver may return "cip" as null for rows matched only by the task type, and
                // calling equalsIgnoreCase on it throws, which ends the loop and shows the error
                // page with a partial list.
                if (rs.getString("cip").equalsIgnoreCase("Y")) {
                    project.setCapitalImprovementProjectType("Support of Preventive Maintenance");
                } else {
                    project.setCapitalImprovementProjectType("Water Quality and Energy Efficiency");
                }

                // Unlike the rehab query, a null end date is not handled here: the cast yields
                // null and Integer.toString unboxing throws.
                project.setYearConducted(Integer.toString((Integer) rs.getObject("yr")));

                projects.add(project);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            closeResources(conn, pstmt, rs);
        }

        return projects;
    }

    /**
     * Parameters in order are the two routine maintenance task type ids, the year twice, then the
     * project id.
     */
    private static String SELECT_RMCOST =
            "\tSELECT ASSET.ASSET_NAME TASKNAME,ASSET.MAINTENANCE_COST, TLK.LL_CODE FREQUENCY, "
            + "\t(YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) - YEAR(ASSET.INSTALLATION_DT)) YRS"
            + "\tFROM ASSET, TABLE_LOOKUP TLK "
            + "\tWHERE ASSET.LL_MAINTENANCE_COST_FREQ_ID = TLK.LL_ID"
            + "\tAND ASSET.ASSET_ID NOT IN "
            + "\t(SELECT DISTINCT ASSET_ID FROM TASK_ASSET_J TAJ,TASK T"
            + "\t\tWHERE T.TASK_ID = TAJ.TASK_ID"
            + "\t\tAND T.LL_TASK_TYPE_ID IN ( ?, ? ))"
            + "\tAND ASSET.MAINTENANCE_COST IS NOT NULL"
            + "\tAND YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) >= ? "
            + "\tAND YEAR(ASSET.INSTALLATION_DT) <= ? "
            + "\tAND ASSET.PROJECT_ID = ? ";

    public static ArrayList<AmpOM> getRoutineMaintenanceForAssetByYear(long projectId, long year) {
        ArrayList<AmpOM> projects = new ArrayList<AmpOM>();
        AmpOM project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_RMCOST);
            pstmt.setLong(1, BaseDAO.LL_ID_ROUNTINE_MAINTENANCE_TASKS[0]);
            pstmt.setLong(2, BaseDAO.LL_ID_ROUNTINE_MAINTENANCE_TASKS[1]);
            pstmt.setLong(3, year);
            pstmt.setLong(4, year);
            pstmt.setLong(5, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                project = new AmpOM();
                project.setTaskName("Routine Maintenance - " + rs.getString("taskname"));
                project.setAvgTaskCost(rs.getDouble("maintenance_cost"));
                project.setFrequency(rs.getString("frequency"));
                // Stores the asset's service life in years, not the calendar year passed in.
                project.setYear(rs.getInt("yrs"));
                projects.add(project);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            closeResources(conn, pstmt, rs);
        }
        return projects;
    }
}
