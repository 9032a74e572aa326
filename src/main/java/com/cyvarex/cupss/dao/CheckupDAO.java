/*
 * Reads and writes a project's financial check-up data over JDBC. It covers forecasting step
 * choices in budget_report_value, per-type budget lines in budget_details, asset detail lookups,
 * and yearly generated report rows in budget_report_generated. Each public method opens its own
 * connection through BaseDAO.getConnection and releases it with closeResources in a finally block.
 * Write methods switch off auto-commit, commit once at the end and roll back on any exception.
 * Every failure is printed and sent to Navigation.showErrorPage instead of being thrown, so
 * callers see null, empty or default results when something goes wrong.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.dto.BudgetReportGenerated;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.dto.Task;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Java utility Class acts as basic Class to control Financial Report Table Data
 */
public class CheckupDAO extends BaseDAO {

	/**
	 * Insert with five bind parameters: project, step lookup id, year lookup id (nullable), value
	 * (nullable) and creator; CREATED_DT is filled by the database clock.
	 */
	private static final String SQL_INSERT_FINANCE_REPORT = " INSERT INTO budget_report_value " + " ( PROJECT_ID,"
			+ " LL_STEP_ID,  " + " LL_YEAR_ID," + " BUDGET_REPORT_VALUE, " + " CREATED_DT,"  + " CREATED_BY) " +
			" VALUES (?, ?, ?, ?, NOW(), "  + " ?)";

	/**
	 * Also an INSERT, with six bind parameters: the creator is bound at 5 and the last updater at
	 * 6, and both timestamps come from NOW(). updateFinanceReportData uses it after clearing the
	 * project's rows, so an "update" writes fresh rows.
	 */
	private static final String SQL_UPDATE_FINANCE_REPORT = " INSERT INTO budget_report_value " + " ( PROJECT_ID,"
			+ " LL_STEP_ID,  " + " LL_YEAR_ID," + " BUDGET_REPORT_VALUE, " + " CREATED_DT,"  + " CREATED_BY, "  + " LAST_UPDATED_DT,"
			+ " LAST_UPDATED_BY) " + " VALUES (?, ?, ?, ?, NOW(), "  + " ?, NOW(),?)";

	/**
	 * Removes every budget_report_value row of one project, whatever the step or year.
	 */
	private static final String DELETE_FINANCE_REPORT = "DELETE FROM  budget_report_value  WHERE PROJECT_ID = ? ";

	/**
	 * Returns all stored rows of a project, inner-joined to table_lookup on the step id, so a row
	 * whose step id has no lookup entry is not returned.
	 */
	private static final String SQL_SELECT_FINANCE_REPORT = " SELECT t1.BUDGET_REPORT_VALUE_ID," + " t1.PROJECT_ID,"
			+ " t1.LL_STEP_ID," + " t2.LL_DESCRIPTION, " + " t2.LL_CODE," + " t1.LL_YEAR_ID,"
			+ " t1.BUDGET_REPORT_VALUE " + " FROM budget_report_value t1, table_lookup t2 " + 
			" WHERE t1.LL_STEP_ID = t2.LL_ID and t1.PROJECT_ID = ? ";

	/**
	 * The scalar subquery must match at most one budget row for the year and project; if it
	 * matches none, the outer query returns no rows.
	 */
	private static final String SQL_SELECT_INFlATION_TABLE_DATA = " SELECT BUDGET_DETAILS_ID, BUDGET_ID,"
				     	+ " LL_BUDGET_TYPE_ID, BUDGET_COST,   " 
			    		+ " ACTUAL_COST, INFLATION_VALUE   " 
			    		+ " FROM budget_details   "
			    		+ " WHERE BUDGET_ID = (SELECT BUDGET_ID FROM budget " 
			    		+ " WHERE LL_YEAR_ID = ? AND PROJECT_ID = ?) ";

	/**
	 * Saves the three forecasting choices of a report in one transaction. Each step gets its own
	 * prepared statement on the same SQL. Project and step ids are bound once, and only the year,
	 * value and user parameters change between executes. A step id outside the handled cases
	 * writes no row for that step. The budget-year row is always written. A bad numeric string
	 * makes Double.valueOf throw, which rolls back every row already inserted.
	 */
	public static void insertFinanceReportData(FinanceReportData report, String user) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		PreparedStatement pstmt2 = null;
		try {			
			conn = getConnection();
			// Auto-commit is off so that all rows of all three steps are committed together at the
			// end, or rolled back together.
			conn.setAutoCommit(false);

			long step1Id = report.getStep1Id();
			long step2Id = report.getStep2Id();
			long step3Id = report.getStep3Id();
		
			//Step 1 of forecasting assumption
			pstmt = conn.prepareStatement(SQL_INSERT_FINANCE_REPORT);
			pstmt.setLong(1, report.getProjectId());
			pstmt.setLong(2, step1Id);
			
			// Step id 303 stores one marker row with a null year and a null value.
			if (step1Id == 303) {
				pstmt.setNull(3, Types.INTEGER);
				pstmt.setNull(4, Types.DOUBLE);
				pstmt.setString(5, user);
				pstmt.executeUpdate();
			}

			else if (step1Id == 304) {
				pstmt.setNull(3, Types.INTEGER);
				// getAvgAnnualGrowth returns a string, so a value like "2.5" is parsed to 2.5. A
				// non-numeric string throws and triggers the rollback.
				pstmt.setDouble(4, Double.valueOf(report.getAvgAnnualGrowth()));
				pstmt.setString(5, user);
				pstmt.executeUpdate();

			}

			else if (step1Id == 305) {
				HashMap<String, String> annGrowthMap = report.getAnnGrowthMap();
				Set<String> yearSet = annGrowthMap.keySet();
				String year="";
				String budgetValue="";
				Iterator<String> it = yearSet.iterator();
				while(it.hasNext()){
					 year = it.next();
					 budgetValue = annGrowthMap.get(year);
					 long llYearId = LookupDAO.getLLIDByDescription(year);
					 pstmt.setLong(3, llYearId);
					 pstmt.setDouble(4, Double.valueOf(budgetValue));
					 pstmt.setString(5, user);
					 pstmt.executeUpdate();
				 }
			}

			// Step 2 of forecasting step

			pstmt1 = conn.prepareStatement(SQL_INSERT_FINANCE_REPORT);

			pstmt1.setLong(1, report.getProjectId());
			pstmt1.setLong(2, step2Id);
			
			// Step 2 follows the same pattern as step 1: 306 stores a marker row, 307 stores a
			// single average, 308 stores one row per year and 309 stores one total for the budget
			// year.
			if (step2Id == 306) {
				pstmt1.setNull(3, Types.INTEGER);
				pstmt1.setNull(4, Types.DOUBLE); 
				pstmt1.setString(5, user);
				pstmt1.executeUpdate();
			}  
			

			else if (step2Id == 307) {
				pstmt1.setNull(3, Types.INTEGER);
				pstmt1.setDouble(4, Double.valueOf(report.getAvgInflation()));
				pstmt1.setString(5, user);
				pstmt1.executeUpdate();

			}

			else if(step2Id == 308){
				HashMap<String, String> avgInfMap = report.getInflationMap();
				Set<String> infYearSet = avgInfMap.keySet();
				String infYear="";
				String infValue="";
				Iterator<String> it = infYearSet.iterator();
				while(it.hasNext()){
					infYear = it.next();
					infValue = avgInfMap.get(infYear);
					long llYearInfId = LookupDAO.getLLIDByDescription(infYear);
					pstmt1.setLong(3, llYearInfId);
					pstmt1.setDouble(4, Double.valueOf(infValue));
					pstmt1.setString(5, user);
					pstmt1.executeUpdate();
				 }	
				
			}
			
			else if(step2Id == 309){
				
				// Unlike the other step 2 cases, 309 ties its value to the report's budget year id
				// and takes a double directly, with no string parsing.
				pstmt1.setLong(3, report.getYearId());
				pstmt1.setDouble(4, report.getTotalInflationVal());
				pstmt1.setString(5, user);
				pstmt1.executeUpdate();
			}

			// Budget year
			pstmt2 = conn.prepareStatement(SQL_INSERT_FINANCE_REPORT);

			pstmt2.setLong(1, report.getProjectId());
			pstmt2.setLong(2, step3Id);
			pstmt2.setLong(3, report.getYearId());
			pstmt2.setNull(4, Types.DOUBLE);
			pstmt2.setString(5, user);
			pstmt2.executeUpdate();
			conn.commit();

		} catch (Exception e) {
			try {
				// conn is still null if getConnection itself failed; the resulting exception is
				// swallowed by the inner catch.
				conn.rollback();
			} catch (Exception ignore) {

			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			// Statements are closed before the connection, and the connection is closed together
			// with the first statement.
			closeResources(pstmt2);
			closeResources(pstmt1);
			closeResources(conn, pstmt);
		}
	}

	/**
	 * This method takes two params FinanceReportData and UserName to update
	 * data in BUDGET_REPORT_VALUE table
	 * 
	 * 
	 * @param report
	 * @param user
	 */
	public static void updateFinanceReportData(FinanceReportData report, String user) {
		// Rewrites a project's report rows inside one transaction: every existing row is deleted
		// first, then the rows are inserted again the same way insertFinanceReportData does.
		// Because the delete shares the transaction, a failure anywhere restores the old rows on
		// rollback.
		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		PreparedStatement pstmt2 = null;
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			// Runs on this method's connection, so the delete is committed or rolled back together
			// with the inserts below.
			deleteReportData(report.getProjectId(), conn);

			long step1Id = report.getStep1Id();
			long step2Id = report.getStep2Id();
			long step3Id = report.getStep3Id();
			
			//Step 1 of forecasting assumption
			pstmt = conn.prepareStatement(SQL_UPDATE_FINANCE_REPORT);
			pstmt.setLong(1, report.getProjectId());
			pstmt.setLong(2, step1Id);
			
			if (step1Id == 303) {
				pstmt.setNull(3, Types.INTEGER);
				pstmt.setNull(4, Types.DOUBLE);
				pstmt.setString(5, user);
				// Parameter 6 fills LAST_UPDATED_BY, which only exists in the update SQL.
				pstmt.setString(6, user);
				pstmt.executeUpdate();
			}

			else if (step1Id == 304) {
				pstmt.setNull(3, Types.INTEGER);
				pstmt.setDouble(4, Double.valueOf(report.getAvgAnnualGrowth()));
				pstmt.setString(5, user);
				pstmt.setString(6, user);
				pstmt.executeUpdate();

			}

			else if (step1Id == 305) {
				HashMap<String, String> annGrowthMap = report.getAnnGrowthMap();
				Set<String> yearSet = annGrowthMap.keySet();
				String year="";
				String budgetValue="";
				Iterator<String> it = yearSet.iterator();
				while(it.hasNext()){
					 year = it.next();
					 budgetValue = annGrowthMap.get(year);
					 long llYearId = LookupDAO.getLLIDByDescription(year);
					 pstmt.setLong(3, llYearId);
					 pstmt.setDouble(4, Double.valueOf(budgetValue));
					 pstmt.setString(5, user);
					 pstmt.setString(6, user);
					 pstmt.executeUpdate();
				 }
			}

			// Step 2 of forecasting step

			pstmt1 = conn.prepareStatement(SQL_UPDATE_FINANCE_REPORT);

			pstmt1.setLong(1, report.getProjectId());
			pstmt1.setLong(2, step2Id);
			
			if (step2Id == 306) {
				pstmt1.setNull(3, Types.INTEGER);
				pstmt1.setNull(4, Types.DOUBLE); 
				pstmt1.setString(5, user);
				pstmt1.setString(6, user);
				pstmt1.executeUpdate();
			}  
			

			else if (step2Id == 307) {
				pstmt1.setNull(3, Types.INTEGER);
				pstmt1.setDouble(4, Double.valueOf(report.getAvgInflation()));
				pstmt1.setString(5, user);
				pstmt1.setString(6, user);
				pstmt1.executeUpdate();


			}

			else if(step2Id == 308){
				HashMap<String, String> avgInfMap = report.getInflationMap();
				Set<String> infYearSet = avgInfMap.keySet();
				String infYear="";
				String infValue="";
				Iterator<String> it = infYearSet.iterator();
				while(it.hasNext()){
					infYear = it.next();
					infValue = avgInfMap.get(infYear);
					long llYearInfId = LookupDAO.getLLIDByDescription(infYear);
					pstmt1.setLong(3, llYearInfId);
					pstmt1.setDouble(4, Double.valueOf(infValue));
					pstmt1.setString(5, user);
					pstmt1.setString(6, user);
					pstmt1.executeUpdate();
				 }	
				
			}
			
			else if(step2Id == 309){
				
				pstmt1.setLong(3, report.getYearId());
				pstmt1.setDouble(4, report.getTotalInflationVal());
				pstmt1.setString(5, user);
				pstmt1.setString(6, user);
				pstmt1.executeUpdate();
			}

			// Budget year
			pstmt2 = conn.prepareStatement(SQL_INSERT_FINANCE_REPORT);

			pstmt2.setLong(1, report.getProjectId());
			pstmt2.setLong(2, step3Id);
			pstmt2.setLong(3, report.getYearId());
			pstmt2.setNull(4, Types.DOUBLE);
			pstmt2.setString(5, user);
			pstmt2.executeUpdate();
			conn.commit();

		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (Exception ignore) {

			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(pstmt2);
			closeResources(pstmt1);
			closeResources(conn, pstmt);
		}
	}

	/**
	 * Runs on the caller's connection and leaves it open, so the delete joins the caller's
	 * transaction. Only the statement is closed here, and any SQLException is passed back so the
	 * caller can roll back.
	 */
	private static void deleteReportData(long projectId, Connection conn) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(DELETE_FINANCE_REPORT);
			pstmt.setLong(1, projectId);
			pstmt.executeUpdate();
		} catch (SQLException sqle) {
			throw sqle;
		} finally {
			closeResources(pstmt);
		}
	}

	/**
         * This method reads Finance Report Data.
	 *
	 * @return finance report data of the project
	 */
	public static FinanceReportData selectReportData(long projectId) {
		PreparedStatement pstmt = null;
		Connection conn = null;
		ResultSet rs = null;
		String year="";
		String stepDesc = "";	
        FinanceReportData report =  new FinanceReportData();
        HashMap<String, String> avgGrowthMap = new HashMap<String, String>();
        HashMap<String, String> inflationMap = new HashMap<String, String>();
             	
		 try {
			 conn = getConnection();
			 pstmt = conn.prepareStatement(SQL_SELECT_FINANCE_REPORT);
			 pstmt.setLong(1, projectId);
			 rs = pstmt.executeQuery();
			 while (rs.next()) {
				 long stepId = rs.getLong("LL_STEP_ID");
				 report.setProjectId(rs.getLong("PROJECT_ID"));
				 stepDesc = LookupDAO.getDescriptionById(stepId);
				 if(stepId == 303){
					 report.setStep1Id(stepId); 
				 } 
				 else if (stepId == 304){
					report.setStep1Id(stepId);
					// A stored SQL NULL reads back as 0.0 through getDouble, so this becomes
					// "0.0".
					report.setAvgAnnualGrowth(Double.toString(rs.getDouble("BUDGET_REPORT_VALUE")));
				}
				 
				 else if(stepId == 305) {
						 report.setStep1Id(stepId);
						 long yearId = rs.getLong("LL_YEAR_ID");
						 // Converts the year lookup id back to its description, the same key form
						 // that insertFinanceReportData resolves with getLLIDByDescription.
						 year = LookupDAO.getDescriptionById(yearId);
						 avgGrowthMap.put(year, Double.toString(rs.getDouble("BUDGET_REPORT_VALUE")));
					 }
					 
				 
				else if(stepId == 306){
					 report.setStep2Id(stepId); 
				} 
				 else if (stepId == 307){
					report.setStep2Id(stepId);
					report.setAvgInflation(Double.toString(rs.getDouble("BUDGET_REPORT_VALUE")));
				}
				 
				 else if(stepId == 308) {
					 
					 report.setStep2Id(stepId);
					 long yearId = rs.getLong("LL_YEAR_ID");
					 year = LookupDAO.getDescriptionById(yearId);
					 inflationMap.put(year, Double.toString(rs.getDouble("BUDGET_REPORT_VALUE")));
				 }
				 
				 else if(stepId == 309) {
					 
					 report.setStep2Id(stepId);
					 report.setTotalInflationVal(rs.getDouble("BUDGET_REPORT_VALUE"));
				 }
				 
				 else if(stepId == 177){
					 report.setStep3Id(stepId);
					 report.setYearId(rs.getLong("LL_YEAR_ID"));
				} 
				 else if(stepId == 178){
					 report.setStep3Id(stepId);
					 report.setYearId(rs.getLong("LL_YEAR_ID"));
				}
					 	 
					 
				 }
			 
			 if(avgGrowthMap != null ){
			 				 report.setAnnGrowthMap(avgGrowthMap);
				 	}
			 if(inflationMap != null){
			 	 report.setInflationMap(inflationMap);
				 }
			 return report;	
			 } catch (SQLException se) {
		
			se.printStackTrace();
			Navigation.showErrorPage(se);
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);

		}
		return report;
	} 

	
	
	/**
	 * This method reads Finance rep
	 * @param yearId
	 * @param projectId
	 * @return
	 */
	public static FinanceRepInfTable[] selectInflationTableData(long yearId, long projectId) {
		PreparedStatement pstmt = null;
		Connection conn = null;
		ResultSet rs = null;
		String budgetTypeDesc = "";
		FinanceRepInfTable repTable = null;
		ArrayList<FinanceRepInfTable> repTableList = new ArrayList<FinanceRepInfTable>();

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_INFlATION_TABLE_DATA);
			pstmt.setLong(1, yearId);
			pstmt.setLong(2, projectId);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				repTable = new FinanceRepInfTable();
				repTable.setActualCost(rs.getDouble("ACTUAL_COST"));
				repTable.setBudgetCost(rs.getDouble("BUDGET_COST"));
				repTable.setBudgetId(rs.getLong("BUDGET_ID"));
				repTable.setInfValue(rs.getDouble("INFLATION_VALUE"));
				long llid = rs.getLong("LL_BUDGET_TYPE_ID");
				repTable.setLlBudgetTypeId(llid);
				// This is one extra lookup call per row, on top of the main query.
				budgetTypeDesc = LookupDAO.getDescriptionById(llid); 
				repTable.setBudgetTypeDesc(budgetTypeDesc); 
				repTable.setBudgetDetailId(rs.getLong("BUDGET_DETAILS_ID"));
				repTableList.add(repTable);
			}
		} catch (SQLException se) {
			se.printStackTrace();
			Navigation.showErrorPage(se);
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}

		return repTableList.toArray(new FinanceRepInfTable[0]);
	}
	
	/**
	 * Overwrites the three amounts of one budget_details row, found by its id, and stamps the
	 * updater.
	 */
	private static String SQL_UPDATE_INFLATION_TABLE = "UPDATE budget_details "
	                  +" SET BUDGET_COST = ?, ACTUAL_COST = ?, INFLATION_VALUE = ?," 
	                  +" LAST_UPDATED_DT = now(), LAST_UPDATED_BY = ? "
	                  + "WHERE BUDGET_DETAILS_ID = ?";
	
	/**
	 * This method update data in budget_details table
	 * @param infTable
	 * @param user
	 */
	public static boolean updateFinanceRepInflationTable(FinanceRepInfTable infTable, String user){
		Connection conn = null;
		PreparedStatement pstmt = null;
		boolean isUpdated = false;
		
		try {			
			conn = getConnection();
			conn.setAutoCommit(false);
			pstmt = conn.prepareStatement(SQL_UPDATE_INFLATION_TABLE);
			pstmt.setDouble(1, infTable.getBudgetCost());
			pstmt.setDouble(2, infTable.getActualCost()); 
			pstmt.setDouble(3, infTable.getInfValue());
			pstmt.setString(4, user);
			pstmt.setLong(5, infTable.getBudgetDetailId());
			pstmt.executeUpdate();
			conn.commit();
			isUpdated = true;
		}
		catch(SQLException se){
			try{
				conn.rollback();  
			}catch(Exception ignore){

			}
			se.printStackTrace();
			Navigation.showErrorPage(se);
		}
		catch(Exception e){
			try{
				conn.rollback();  
			}catch(Exception ignore){

			}
			e.printStackTrace(); 
			Navigation.showErrorPage(e);
			
		}
		finally{
			closeResources(conn, pstmt);
		}
		return isUpdated;
	}
	
	/**
	 * This method uses to calculate operating expense
	 */
	private static final String SQL_SELECT_ANN_OPERATING_EXP = " SELECT SUM( t1.ACTUAL_COST ) ACTUAL_COST, "
            + "\t\t SUM( t1.BUDGET_COST ) BUDGET_COST "
		+ "\tFROM budget_details t1 ,table_lookup t2 "
		+ "\tWHERE t1.BUDGET_ID = (SELECT BUDGET_ID FROM budget " 
		+ "\tWHERE LL_YEAR_ID = ? AND PROJECT_ID = ?) "
		+ "\tAND t1.LL_BUDGET_TYPE_ID =  t2.LL_ID "
		+ "\tAND ( t2.PARENT_LL_ID = ? OR t1.LL_BUDGET_TYPE_ID = ? )";
	
	/**
	 * The aggregate query without GROUP BY yields one row, so the loop runs once. When no line
	 * matches, SQL SUM gives NULL and getDouble turns that into 0.0, so the result is zero
	 * amounts, not null. The method returns null only when the query fails.
	 */
	public static FinanceRepInfTable selectAnnualOperatingExpense(long yearId, long projectId, long parentLLId){
		
		PreparedStatement pstmt = null;
		Connection conn = null;
		ResultSet rs = null;
		
		FinanceRepInfTable repTable = null;

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_ANN_OPERATING_EXP);
			pstmt.setLong(1, yearId);
			pstmt.setLong(2, projectId);
			pstmt.setLong(3, parentLLId);
			pstmt.setLong(4, parentLLId);
			
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				
				repTable = new FinanceRepInfTable();
				
				repTable.setActualCost(rs.getDouble("ACTUAL_COST"));
				repTable.setBudgetCost(rs.getDouble("BUDGET_COST"));
				
			}
			
		} catch (SQLException se) {
			se.printStackTrace();
			Navigation.showErrorPage(se);
		}catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}

		return repTable;
		
		
	}

	/**
	 * This is the SQL statement that will retrieve budget for certain budget year, project and budget type
	 */
	private static final String SQL_SELECT_BUDGET_DETAIL = " SELECT SUM( bd.ACTUAL_COST ) ACTUAL_COST, "
		+ " \t \t SUM( bd.BUDGET_COST ) BUDGET_COST "
		+ "\tFROM budget_details bd, budget b, table_lookup t "
		+ "  WHERE bd.BUDGET_ID = b.budget_id "
		+ "    AND t.ll_id = bd.ll_budget_type_id "
		+ "    AND b.LL_YEAR_ID = ? "
		+ "    AND b.PROJECT_ID = ? "
		+ "    AND ( t.PARENT_LL_ID = ? OR bd.LL_BUDGET_TYPE_ID = ? )";
	
	/**
	 * This method uses to get budget details by year, project, budget type
	 * 
	 * @param yearId
	 * @param projectId
	 * @param budgetTypeLLId
	 * @return
	 */
	public static FinanceRepInfTable selectBudgetDetailByBudgetType(long yearId, long projectId, long budgetTypeLLId){
		
		PreparedStatement pstmt = null;
		Connection conn = null;
		ResultSet rs = null;
		FinanceRepInfTable res = null;

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_BUDGET_DETAIL);
			pstmt.setLong(1, yearId);
			pstmt.setLong(2, projectId);
			pstmt.setLong(3, budgetTypeLLId);
			pstmt.setLong(4, budgetTypeLLId);
			
			rs = pstmt.executeQuery();

			if(rs.next()){
				res = new FinanceRepInfTable();
				res.setActualCost(rs.getDouble("ACTUAL_COST"));
				res.setBudgetCost(rs.getDouble("BUDGET_COST"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return res;
	}

	/*
	 * With this method we will get the details of Asset such as Associated
	 * Asset, Risk level, History and other information.
	 */
	public static AssetDetails getAssetDetailsByProjectIdAndAssetId(long projectId, long assetId) {
		String SQL_GET_ASSETDETAILS_BY_PROJECT_ID = "select A.ASSET_NAME,A.CALC_PRIORITY,A.ASSET_ID,"
				+ " A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, "
				+ "LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK3.LL_CODE AS REDUNDANCY, "
				+ "LK4.LL_CODE AS CATEGORY, LK5.LL_CODE AS STATUS, LK6.LL_CODE AS CAPACITY, A.IS_REPAIRED, "
				+ "A.IS_REHABED, A.REPLACEMENT_COST, A.MAINTENANCE_COST, A.ORIGINAL_COST, "
				+ "A.INSTALLATION_DT, A.ASSET_LOCATION, A.CALC_COF, A.CALC_POF, A.CALC_RISK, "
				+ "A.LATITUDE, A.LONGITUDE, A.STORAGE_CAP_DAYS, A.LF, A.ACRES, A.ASSET_IDENTIFIER, "
				+ "A.ASSET_SIZE, A.MATERIAL, A.EXPECTED_USEFUL_LIFE, AT.ASSET_TYPE_NAME from ASSET A "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_ASSET_STATUS_ID = LK5.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK6 ON A.LL_CAPACITY_ID = LK6.LL_ID "
				+ ",PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, "
				+ "ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID "
				+ "and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID "
				+ "and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID "
				+ "and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID "
				+ "and P.PROJECT_ID = ? ";

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		AssetDetails asset = null;
		Task task = null;
		ArrayList<Task> tasklist = null;
		// The asset filter is appended to the shared base query, so parameter 1 stays the project
		// and parameter 2 becomes the asset.
		SQL_GET_ASSETDETAILS_BY_PROJECT_ID += " and A.ASSET_ID = ? ";

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_GET_ASSETDETAILS_BY_PROJECT_ID);
			pstmt.setLong(1, projectId);
			pstmt.setLong(2, assetId);

			rs = pstmt.executeQuery();
			while (rs.next()) {
				// The asset id is re-read from the row and used as the key for the child-asset and
				// task queries below.
				assetId = rs.getLong("ASSET_ID");

				asset = new AssetDetails();
				asset.setAsset(rs.getString("ASSET_NAME"));

				asset.setAssetId(rs.getLong("ASSET_ID"));
				asset.setAssetType(rs.getString("ASSET_TYPE_NAME"));
				asset.setCategory(rs.getString("CATEGORY"));
				asset.setCondition(Util.replaceNull(rs.getString("ASSETCONDITION")));
				asset.setCriticality(Util.replaceNull(rs.getString("CRITICALITY")));
				asset.setCapacity(Util.replaceNull(rs.getString("CAPACITY")));
				asset.setMaterial(Util.replaceNull(rs.getString("MATERIAL")));
				asset.setRedundancy(Util.replaceNull(rs.getString("REDUNDANCY")));
				asset.setStatus(Util.replaceNull(rs.getString("STATUS")));
				asset.setPriority(Util.replaceNull(rs.getString("CALC_PRIORITY")));
				// The null test comes first because getLong returns 0 for SQL NULL. Without it, a
				// missing risk would be indistinguishable from a risk of 0.
				if (rs.getString("CALC_RISK") != null) {
					asset.setRisk(rs.getLong("CALC_RISK"));
				} else {
					asset.setRisk(null);
				}

				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				// COF and POF are parsed from their string form so that NULL stays null instead of
				// becoming 0.0.
				Double dbCOF = (strCOF == null) ? null : Double.parseDouble(strCOF);
				Double dbPOF = (strPOF == null) ? null : Double.parseDouble(strPOF);

				asset.setRiskCalcCOF(dbCOF);
				asset.setRiskCalcPOF(dbPOF);

				asset.setLocation(Util.replaceNull(rs.getString("ASSET_LOCATION")));
				asset.setInstallDate(rs.getDate("INSTALLATION_DT"));
				asset.setMainCost(rs.getLong("MAINTENANCE_COST"));
				asset.setOrgCost(rs.getLong("ORIGINAL_COST"));
				asset.setReplCost(rs.getLong("REPLACEMENT_COST"));
				asset.setCalcPOF(rs.getLong("CALC_POF"));
				asset.setLatitude(rs.getDouble("LATITUDE"));
				asset.setLongitude(rs.getDouble("LONGITUDE"));

				if (rs.getString("STORAGE_CAP_DAYS") != null) {
					asset.setStorageCapDays(rs.getLong("STORAGE_CAP_DAYS"));
				}
				if (rs.getString("LF") != null) {
					asset.setAssetLF(rs.getLong("LF"));
				}
				if (rs.getString("EXPECTED_USEFUL_LIFE") != null) {
					asset.setUsefulLife(Double.parseDouble(rs
							.getString("EXPECTED_USEFUL_LIFE")));
				}
				if (rs.getString("ACRES") != null) {
					asset.setAssetAcre(rs.getDouble("ACRES"));
				}

				asset.setAssetIdentifier(Util.replaceNull(rs.getString("ASSET_IDENTIFIER")));
				asset.setAssetSize(Util.replaceNull(rs.getString("ASSET_SIZE")));

				// A user-entered replacement date takes precedence; the calculated date is used
				// only when the user date is NULL.
				if (rs.getDate("USER_REPLDATE") != null) {
					asset.setRepldate((rs.getDate("USER_REPLDATE")));
				} else {
					asset.setRepldate((rs.getDate("CALC_REPLDATE")));
				}
				//Setting up associated asset
				pstmt1 = conn
						.prepareStatement("SELECT A.ASSET_NAME,A.ASSET_LOCATION FROM ASSET A "
								+ "WHERE A.ASSET_ID in   (SELECT AJ.CHILD_ASSET_ID  FROM ASSET A,ASSET_ASSET_J AJ "
								+ "WHERE A.ASSET_ID = AJ.PARENT_ASSET_ID AND A.ASSET_ID = ? ) ");
				pstmt1.setLong(1, assetId);
				rs1 = pstmt1.executeQuery();
				// Only the first child row is used, even if the asset has several children. With
				// no child, both fields are set to "None".
				if (rs1.next()) {
					asset.setAssociated(Util.replaceNull(rs1.getString("ASSET_NAME")));
					asset.setAssociatedLoc(Util.replaceNull(rs1.getString("ASSET_LOCATION")));
				} else {
					asset.setAssociated("None");
					asset.setAssociatedLoc("None");
				}

				rs1.close();
				pstmt1.close();

				//Setting up operation and management task for specific asset
				pstmt2 = conn
						.prepareStatement("SELECT A.ASSET_ID, T.TASK_NAME, T.TIMES_MULTIPLY, LK.LL_CODE AS TASK_TYPE,"
								+"LK2.LL_CODE AS FREQUENCY, SUM(T.TASK_COST) AS TOTALCOST,MIN(T.START_DT) AS STARTDT,MAX(T.END_DT) AS ENDDT " 
								+"FROM  TASK_ASSET_J TAJ, ASSET A,TABLE_LOOKUP LK,TASK T LEFT OUTER JOIN TABLE_LOOKUP LK2 " 
								+"ON LK2.LL_ID = T.LL_RECUR_FREQ_ID "
								+"WHERE A.ASSET_ID = TAJ.ASSET_ID   AND T.TASK_ID = TAJ.TASK_ID  AND LK.LL_ID = T.LL_TASK_TYPE_ID "
								+ "AND A.ASSET_ID = ? "
								+ "GROUP BY A.ASSET_ID,T.TASK_NAME,T.LL_TASK_TYPE_ID,T.LL_RECUR_FREQ_ID ");
				pstmt2.setLong(1, assetId);
				rs2 = pstmt2.executeQuery();
				tasklist = new ArrayList<Task>();
				while (rs2.next()) {
					task = new Task();
					task.setTaskName(rs2.getString("TASK_NAME"));
					task.setTaskType(rs2.getString("TASK_TYPE"));
					task.setFrequency(Util.replaceNull(rs2.getString("FREQUENCY")));
					task.setStartdt(rs2.getString("STARTDT"));
					task.setEnddt(rs2.getString("ENDDT"));
					task.setTotalcost(Util.replaceNull(rs2.getString("TOTALCOST")));
					task.setTimesPerDay(rs2.getLong("TIMES_MULTIPLY"));

					tasklist.add(task);
				}
				rs2.close();
				pstmt2.close();
				asset.setTasks(tasklist);

			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return asset;

	}
	
	/*
	 * With this method we will get the details of Asset such as Associated
	 * Asset, Risk level, History and other information.
	 */
	public static AssetDetails[] getAssetDetailsByProjectId(long projectId,
			String filter, String status) {
		String SQL_GET_ASSETDETAILS_BY_PROJECT_ID = "select A.ASSET_NAME,A.CALC_PRIORITY,A.ASSET_ID,"
				+ " A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, "
				+ "LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK3.LL_CODE AS REDUNDANCY, "
				+ "LK4.LL_CODE AS CATEGORY, LK5.LL_CODE AS STATUS, LK6.LL_CODE AS CAPACITY, A.IS_REPAIRED, "
				+ "A.IS_REHABED, A.REPLACEMENT_COST, A.MAINTENANCE_COST, A.ORIGINAL_COST, "
				+ "A.INSTALLATION_DT, A.ASSET_LOCATION, A.CALC_COF, A.CALC_POF, A.CALC_RISK, "
				+ "A.LATITUDE, A.LONGITUDE, A.STORAGE_CAP_DAYS, A.LF, A.ACRES, A.ASSET_IDENTIFIER, "
				+ "A.ASSET_SIZE, A.MATERIAL, A.EXPECTED_USEFUL_LIFE, AT.ASSET_TYPE_NAME from ASSET A "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_ASSET_STATUS_ID = LK5.LL_ID "
				+ "LEFT OUTER JOIN TABLE_LOOKUP LK6 ON A.LL_CAPACITY_ID = LK6.LL_ID "
				+ ",PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, "
				+ "ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID "
				+ "and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID "
				+ "and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID "
				+ "and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID "
				+ "and P.PROJECT_ID = ? ";

		Connection conn = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt1 = null;
		PreparedStatement pstmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		AssetDetails asset = null;
		Task task = null;
		ArrayList<Task> tasklist = null;
		ArrayList<AssetDetails> alist = new ArrayList<AssetDetails>();
		long assetId = 0;
		String[] statusIds = new String[0];

		// Only this exact phrase, ignoring case, narrows the list to assets with both CALC_COF and
		// CALC_POF at 5 or more; any other filter text adds no condition.
		if (filter.equalsIgnoreCase("High Risk Assets Only")) {
			SQL_GET_ASSETDETAILS_BY_PROJECT_ID += " and A.CALC_COF >= 5 and "
					+ "A.CALC_POF >= 5 ";
		}
		
		if (!status.equalsIgnoreCase("")) {
			// one bind parameter per comma separated status id
			statusIds = status.split(",");
			String placeholders = "?";
			for (int i = 1; i < statusIds.length; i++) {
				placeholders += ",?";
			}
			SQL_GET_ASSETDETAILS_BY_PROJECT_ID += " and A.LL_ASSET_STATUS_ID IN ("+placeholders+") ";
		}

		SQL_GET_ASSETDETAILS_BY_PROJECT_ID += " order by A.CALC_RISK DESC";

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_GET_ASSETDETAILS_BY_PROJECT_ID);
			pstmt.setLong(1, projectId);
			for (int i = 0; i < statusIds.length; i++) {
				pstmt.setString(i + 2, statusIds[i].trim());
			}

			rs = pstmt.executeQuery();
			while (rs.next()) {
				assetId = rs.getLong("ASSET_ID");

				asset = new AssetDetails();
				asset.setAsset(rs.getString("ASSET_NAME"));

				asset.setAssetId(rs.getLong("ASSET_ID"));
				asset.setAssetType(rs.getString("ASSET_TYPE_NAME"));
				asset.setCategory(rs.getString("CATEGORY"));
				asset.setCondition(Util.replaceNull(rs.getString("ASSETCONDITION")));
				asset.setCriticality(Util.replaceNull(rs.getString("CRITICALITY")));
				asset.setCapacity(Util.replaceNull(rs.getString("CAPACITY")));
				asset.setMaterial(Util.replaceNull(rs.getString("MATERIAL")));
				asset.setRedundancy(Util.replaceNull(rs.getString("REDUNDANCY")));
				asset.setStatus(Util.replaceNull(rs.getString("STATUS")));
				asset.setPriority(Util.replaceNull(rs.getString("CALC_PRIORITY")));
				if (rs.getString("CALC_RISK") != null) {
					asset.setRisk(rs.getLong("CALC_RISK"));
				} else {
					asset.setRisk(null);
				}

				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				Double dbCOF = (strCOF == null) ? null : Double.parseDouble(strCOF);
				Double dbPOF = (strPOF == null) ? null : Double.parseDouble(strPOF);

				asset.setRiskCalcCOF(dbCOF);
				asset.setRiskCalcPOF(dbPOF);

				asset.setLocation(Util.replaceNull(rs.getString("ASSET_LOCATION")));
				asset.setInstallDate(rs.getDate("INSTALLATION_DT"));
				asset.setMainCost(rs.getLong("MAINTENANCE_COST"));
				asset.setOrgCost(rs.getLong("ORIGINAL_COST"));
				asset.setReplCost(rs.getLong("REPLACEMENT_COST"));
				asset.setCalcPOF(rs.getLong("CALC_POF"));
				asset.setLatitude(rs.getDouble("LATITUDE"));
				asset.setLongitude(rs.getDouble("LONGITUDE"));

				if (rs.getString("STORAGE_CAP_DAYS") != null) {
					asset.setStorageCapDays(rs.getLong("STORAGE_CAP_DAYS"));
				}
				if (rs.getString("LF") != null) {
					asset.setAssetLF(rs.getLong("LF"));
				}
				if (rs.getString("EXPECTED_USEFUL_LIFE") != null) {
					asset.setUsefulLife(Double.parseDouble(rs
							.getString("EXPECTED_USEFUL_LIFE")));
				}
				if (rs.getString("ACRES") != null) {
					asset.setAssetAcre(rs.getDouble("ACRES"));
				}

				asset.setAssetIdentifier(Util.replaceNull(rs.getString("ASSET_IDENTIFIER")));
				asset.setAssetSize(Util.replaceNull(rs.getString("ASSET_SIZE")));

				if (rs.getDate("USER_REPLDATE") != null) {
					asset.setRepldate((rs.getDate("USER_REPLDATE")));
				} else {
					asset.setRepldate((rs.getDate("CALC_REPLDATE")));
				}
				//Setting up associated asset
				pstmt1 = conn
						.prepareStatement("SELECT A.ASSET_NAME,A.ASSET_LOCATION FROM ASSET A "
								+ "WHERE A.ASSET_ID in   (SELECT AJ.CHILD_ASSET_ID  FROM ASSET A,ASSET_ASSET_J AJ "
								+ "WHERE A.ASSET_ID = AJ.PARENT_ASSET_ID AND A.ASSET_ID = ? ) ");
				pstmt1.setLong(1, assetId);
				rs1 = pstmt1.executeQuery();
				if (rs1.next()) {
					asset.setAssociated(Util.replaceNull(rs1.getString("ASSET_NAME")));
					asset.setAssociatedLoc(Util.replaceNull(rs1.getString("ASSET_LOCATION")));
				} else {
					asset.setAssociated("None");
					asset.setAssociatedLoc("None");
				}

				rs1.close();
				pstmt1.close();

				//Setting up operation and management task for specific asset
				pstmt2 = conn
						.prepareStatement("SELECT A.ASSET_ID, T.TASK_NAME, T.TIMES_MULTIPLY, LK.LL_CODE AS TASK_TYPE,"
								+"LK2.LL_CODE AS FREQUENCY, SUM(T.TASK_COST) AS TOTALCOST,MIN(T.START_DT) AS STARTDT,MAX(T.END_DT) AS ENDDT " 
								+"FROM  TASK_ASSET_J TAJ, ASSET A,TABLE_LOOKUP LK,TASK T LEFT OUTER JOIN TABLE_LOOKUP LK2 " 
								+"ON LK2.LL_ID = T.LL_RECUR_FREQ_ID "
								+"WHERE A.ASSET_ID = TAJ.ASSET_ID   AND T.TASK_ID = TAJ.TASK_ID  AND LK.LL_ID = T.LL_TASK_TYPE_ID "
								+ "AND A.ASSET_ID = ? "
								+ "GROUP BY A.ASSET_ID,T.TASK_NAME,T.LL_TASK_TYPE_ID,T.LL_RECUR_FREQ_ID ");
				pstmt2.setLong(1, assetId);
				rs2 = pstmt2.executeQuery();
				tasklist = new ArrayList<Task>();
				while (rs2.next()) {
					task = new Task();
					task.setTaskName(rs2.getString("TASK_NAME"));
					task.setTaskType(rs2.getString("TASK_TYPE"));
					task.setFrequency(Util.replaceNull(rs2.getString("FREQUENCY")));
					task.setStartdt(rs2.getString("STARTDT"));
					task.setEnddt(rs2.getString("ENDDT"));
					task.setTotalcost(Util.replaceNull(rs2.getString("TOTALCOST")));
					task.setTimesPerDay(rs2.getLong("TIMES_MULTIPLY"));

					tasklist.add(task);
				}
				rs2.close();
				pstmt2.close();
				asset.setTasks(tasklist);

				alist.add(asset);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return alist.toArray(new AssetDetails[0]);

	}

	/**
	 * Returns the role lookup code of a person, or null when the person has no row with a matching
	 * role lookup, or when the query fails.
	 */
	public static String getPersonRole(long personId) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String role = null;

		try {
			conn = getConnection();
			ps = conn
					.prepareStatement(" SELECT LL_CODE AS ROLE  FROM PERSON p,TABLE_LOOKUP t "
							+ " WHERE p.LL_ROLE_ID = t.LL_ID "
							+ " AND PERSON_ID =  ? ");
			ps.setLong(1, personId);
			rs = ps.executeQuery();
			if (rs.next()) {
				role = rs.getString("ROLE");
			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, ps, rs);
		}
		return role;
	}

	/**
	 * Joins the project name, city, state code, county and WEBMAIL with ':' separators, for
	 * example "Name:City:ST:County:mail". Returns null when the project has no address joined to a
	 * state lookup, or when the query fails.
	 */
	public static String getProjectLocation(long projectId) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String loc = null;

		try {
			conn = getConnection();
			ps = conn
					.prepareStatement(" SELECT P.PROJECT_NAME,A.CITY,T.LL_CODE AS STATE, A.COUNTY, A.WEBMAIL "
							+ "  FROM PROJECT P,ADDRESS A,TABLE_LOOKUP T "
							+ " WHERE P.ADDRESS_ID = A.ADDRESS_ID AND A.LL_STATE_ID = T.LL_ID "
							+ " AND PROJECT_ID =  ? ");
			ps.setLong(1, projectId);
			rs = ps.executeQuery();
			if (rs.next()) {
				loc = rs.getString("PROJECT_NAME") + ":"
						+ Util.replaceNull(rs.getString("CITY")) + ":"
						+ Util.replaceNull(rs.getString("STATE")) + ":"
						+ Util.replaceNull(rs.getString("COUNTY")) + ":"
						+ Util.replaceNull(rs.getString("WEBMAIL"));

			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, ps, rs);
		}
		return loc;
	}
	
		
	
	//Get capital improvements details
	private static String SQL_SELECT_REPLACEMENT_COST = "SELECT "
							+" CASE WHEN USER_REPLACEMENT_DT  IS NOT NULL " 
							+"  THEN year(USER_REPLACEMENT_DT) ELSE year(CALC_REPLACEMENT_DT) " 
							+" END AS CALC_YEAR, sum(REPLACEMENT_COST) AS CIPCOST FROM asset " 
							+"\t  WHERE (USER_REPLACEMENT_DT IS NOT NULL OR CALC_REPLACEMENT_DT IS NOT NULL)"
							+" AND (YEAR(USER_REPLACEMENT_DT) >= ? OR YEAR(CALC_REPLACEMENT_DT) >= ?)"
							+" AND (YEAR(USER_REPLACEMENT_DT) <= ? OR YEAR(CALC_REPLACEMENT_DT) <= ?)"
							+" AND PROJECT_ID = ? GROUP BY CALC_YEAR   "; 
		
	/**
	 * Maps each replacement year from yearNo to yearNo + 11 inclusive, a window of twelve years,
	 * to its summed replacement cost rounded to at most two decimals. Years with no cost have no
	 * key.
	 */
	public static Hashtable getCapitalImprovements(long projectId, long yearNo) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		Hashtable<Integer, BigDecimal> cipHashtable = new Hashtable<Integer, BigDecimal>();
		
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_REPLACEMENT_COST);
			pstmt.setLong(1, yearNo);
			pstmt.setLong(2, yearNo);
			pstmt.setLong(3, yearNo + 11);
			pstmt.setLong(4, yearNo + 11);
			pstmt.setLong(5, projectId);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				int key = rs.getInt("CALC_YEAR");
				// This re-check drops rows that passed the SQL filter only through the date that
				// is not used for CALC_YEAR.
				if(key>= yearNo && key <= yearNo+11){
					// With the default half-even rounding, a cost of 1234.567 is formatted as
					// "1234.57" before becoming a BigDecimal.
					DecimalFormat df = new DecimalFormat("#.##");
					double cost = rs.getDouble("CIPCOST");
					cipHashtable.put(key, new BigDecimal(df.format(cost)));
				}								
						
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return cipHashtable;
	}
	
	//Get capital cost details for capital reserve
	private static String SQL_SELECT_COST_FOR_CAPITAL_RESERVE = "SELECT"
						 	+" REPLACEMENT_COST, "
						 	+" CASE WHEN USER_REPLACEMENT_DT  IS NOT NULL "
						 				+" THEN year(USER_REPLACEMENT_DT) ELSE year(CALC_REPLACEMENT_DT) END AS CALC_YEAR"
						 				+" FROM ASSET "
						 	+"WHERE (USER_REPLACEMENT_DT IS NOT NULL OR CALC_REPLACEMENT_DT IS NOT NULL)"
						 	+" AND (YEAR(USER_REPLACEMENT_DT) >= ? OR YEAR(CALC_REPLACEMENT_DT) >= ?)"
						 	+" AND PROJECT_ID = ?  ";
	/**
	 * Spreads each asset's replacement cost evenly over the years from yearNo up to its
	 * replacement year, and accumulates the shares into 11 yearly slots, index 0 being yearNo.
	 * Every slot returned by Util.getArray must be non-null, because add is called on it.
	 */
	public static BigDecimal[] getCapitalReserve(long projectId, int yearNo){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int totYears=11;
		BigDecimal[] creserves = Util.getArray(totYears);
		int currentYear = yearNo;
		
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_COST_FOR_CAPITAL_RESERVE);
			
			pstmt.setLong(1, yearNo);
			pstmt.setLong(2, yearNo);
			pstmt.setLong(3, projectId);
			rs = pstmt.executeQuery();

			while (rs.next()) {
				DecimalFormat df = new DecimalFormat("#.##");				
				// Counts the years inclusively. With yearNo Y and a replacement year of Y+3,
				// calcYears is 4, so a cost of 4000 adds 1000 to slots 0 through 3. A year before
				// yearNo gives zero or less, and nothing is added.
				int calcYears = rs.getInt("CALC_YEAR")-currentYear+1;
				// The share is computed before the count is capped. An asset due 20 years out is
				// divided by 21, and only its first 11 shares land in the slots.
				double cr = rs.getDouble("REPLACEMENT_COST")/calcYears;
				calcYears = (calcYears > 11) ?  11 : calcYears;
				for(int i=0; i < calcYears; i++){
					creserves[i] = creserves[i].add(new BigDecimal(df.format(cr)));
				}				
						
			}
				
		} catch (Exception e) {
			e.printStackTrace();				
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return creserves;
	}
	
	
	//Query to get other revenue
	private static String SQL_SELECT_OTHER_REVENUE =" SELECT SUM( t1.ACTUAL_COST ) ACTUAL_COST, "
		+" \t SUM( t1.BUDGET_COST ) BUDGET_COST "
		+" FROM budget_details t1, table_lookup t2, table_lookup t3 "
		+" WHERE t1.BUDGET_ID = (SELECT BUDGET_ID FROM budget " 
		+" WHERE LL_YEAR_ID = ? AND PROJECT_ID = ?) "
		+" AND t1.LL_BUDGET_TYPE_ID = t2.LL_ID "
		+" AND t3.LL_ID = t2.PARENT_LL_ID "
		+" AND t2.ll_ID NOT IN ( 261, 262, 263 ) "
		+" AND t2.PARENT_LL_ID NOT IN ( 261, 262, 263 ) "
		+" AND ( t2.PARENT_LL_ID = ? OR t3.PARENT_LL_ID = ? )";
	
	/**
	 * This method uses to calculate budget for other revenue
	 * 
	 * @param projectId
	 * @param yearId
	 * @param revParentllId
	 * @return
	 */
	public static FinanceRepInfTable getBudgetforOtherRevenue( long projectId, long yearId, long revParentllId){
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		FinanceRepInfTable budgetDetail = null;
		
		try{
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_OTHER_REVENUE);
			
			pstmt.setLong(1, yearId);
			pstmt.setLong(2, projectId);
			pstmt.setLong(3, revParentllId);
			pstmt.setLong(4, revParentllId);			
			rs = pstmt.executeQuery();
			if(rs.next()){
				budgetDetail = new FinanceRepInfTable();
				budgetDetail.setActualCost(rs.getDouble("ACTUAL_COST"));
				budgetDetail.setBudgetCost(rs.getDouble("BUDGET_COST"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();				
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return budgetDetail;
	}
	
	
	/**
	 * This method will return budget report data for Financial Check Up Page for multiple years
	 * 
	 * @param projectId
	 * @param startYear
	 * @param endYear
	 * @return
	 */
	private static String SQL_SELECT_BUDGET_REPORT_GEN_MULT_YEARS = " SELECT b.BUDGET_REPORT_GENERATED_ID, b.LL_YEAR_ID, b.CONT_SAVINGS, "
			+" \t\t b.REV_SET_ASID, b.REV_GRANTS, b.REV_LOANS, b.REV_LOANS_RATE, "
			+"        b.REV_LOANS_TERM, b.REV_SAVINGS, b.REV_FEES, b.REV_OTHER, "
			+"        cast( l.ll_code as unsigned ) as YEAR_NO "
			+"   FROM budget_report_generated b, table_lookup l "
			+"  WHERE b.ll_year_id = l.ll_id "
			+"    AND b.PROJECT_ID = ? "
			+"    AND cast( l.ll_code as unsigned ) BETWEEN ? AND ? ";
	/**
	 * Returns the generated report rows of a project keyed by numeric year. The map is empty when
	 * none exist or the query fails, and a year stored twice keeps the row read last.
	 */
	public static HashMap<Integer, BudgetReportGenerated> getBudgetReportGeneratedMultipleYears(long projectId, int startYear, int endYear){		
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		HashMap<Integer, BudgetReportGenerated> reportGeneratedMap= new HashMap<Integer, BudgetReportGenerated>();
		BudgetReportGenerated reportGenerated = null;
		
		try{			
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_SELECT_BUDGET_REPORT_GEN_MULT_YEARS);			
			pstmt.setLong(1, projectId);
			pstmt.setLong(2, startYear);
			pstmt.setLong(3, endYear);
			rs = pstmt.executeQuery();
						
			while(rs.next()){				
				int yearNo = rs.getInt("YEAR_NO");
				reportGenerated = new BudgetReportGenerated();
				reportGenerated.setBudgetGeneratedId(rs.getInt("BUDGET_REPORT_GENERATED_ID"));
				// new BigDecimal(double) keeps the exact binary value, so a stored 0.1 becomes a
				// long decimal expansion, not 0.1. A NULL column becomes zero.
				reportGenerated.setCapitalReserve(new BigDecimal(rs.getDouble("CONT_SAVINGS")));
				reportGenerated.setEmergencyReserve(new BigDecimal(rs.getDouble("REV_SET_ASID")));
				reportGenerated.setLoanRate(new BigDecimal(rs.getDouble("REV_LOANS_RATE")));
				reportGenerated.setLoanTerm(new BigDecimal(rs.getDouble("REV_LOANS_TERM")));
				reportGenerated.setRevenueFromFee(new BigDecimal(rs.getDouble("REV_FEES")));
				reportGenerated.setRevenueFromGrant(new BigDecimal(rs.getDouble("REV_GRANTS")));
				reportGenerated.setRevenueFromLoan(new BigDecimal(rs.getDouble("REV_LOANS")));
				reportGenerated.setSavingsWithdraw(new BigDecimal(rs.getDouble("REV_SAVINGS")));
				reportGenerated.setOtherRevenue(new BigDecimal(rs.getDouble("REV_OTHER")));
				reportGenerated.setYear(yearNo);
				reportGeneratedMap.put(new Integer(yearNo), reportGenerated);
			
			}			
			
		} catch (Exception e) {
			e.printStackTrace();				
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt, rs);
		}
		
		return reportGeneratedMap;
	}
	
	/**
	 * Twelve bind parameters: project, year lookup id, nine amounts and the creator.
	 */
	private static String SQL_INSERT_BUDGET_REPORT_GENERATED = " INSERT INTO budget_report_generated "
	+"  ( PROJECT_ID, "
	+"    LL_YEAR_ID, "
	+"    CONT_SAVINGS, "
	+"    REV_SET_ASID, "
	+"    REV_GRANTS, "
	+"    REV_LOANS, "
	+"    REV_LOANS_RATE, "
	+"    REV_LOANS_TERM, "
	+"    REV_SAVINGS, "
	+"    REV_FEES, "
	+"    REV_OTHER, "
	+"    CREATED_DT, "
	+"    CREATED_BY) "
	+"    VALUES (  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), "
	+" ?);";
	/**
	 * Matches rows by project and year lookup id rather than by the generated id, so every row of
	 * that project and year is changed.
	 */
	private static String SQL_UPDATE_BUDGET_REPORT_GENERATED = "UPDATE budget_report_generated "
	+" SET CONT_SAVINGS = ?, REV_SET_ASID = ?, REV_GRANTS = ?, REV_LOANS = ?, REV_LOANS_RATE = ?,"
	+" REV_LOANS_TERM = ?, REV_SAVINGS = ?,REV_FEES = ?, REV_OTHER = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY =?"
	+" WHERE PROJECT_ID = ? AND LL_YEAR_ID = ?; ";
	
	/**
	 * Saves each year's figures in one transaction. Entries with a positive generated id are
	 * updated and all others are inserted. Every BigDecimal getter must return non-null, because
	 * doubleValue is called on it. Any failure rolls back all years.
	 */
	public static void insertOrUpdateFinancialCheckupReport(BudgetReportGenerated[] budgetReportGenerated, long projectId, String user){
		
		Connection conn = null;
		PreparedStatement pstmtIns = null;
		PreparedStatement pstmtUpd = null;
		
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			pstmtIns = conn.prepareStatement(SQL_INSERT_BUDGET_REPORT_GENERATED);
			pstmtUpd = conn.prepareStatement(SQL_UPDATE_BUDGET_REPORT_GENERATED);
			for(int i=0; i < budgetReportGenerated.length; i++){
				// The numeric year is turned into text, for example 7 becomes "7", and resolved to
				// its lookup id, which both branches need.
				long yearId = LookupDAO.getLLIDByDescription(String.valueOf(budgetReportGenerated[i].getYear()));
				if(budgetReportGenerated[i].getBudgetGeneratedId() > 0){
					pstmtUpd.setDouble(1, budgetReportGenerated[i].getCapitalReserve().doubleValue());
					pstmtUpd.setDouble(2, budgetReportGenerated[i].getEmergencyReserve().doubleValue());
					pstmtUpd.setDouble(3, budgetReportGenerated[i].getRevenueFromGrant().doubleValue());
					pstmtUpd.setDouble(4, budgetReportGenerated[i].getRevenueFromLoan().doubleValue());
					pstmtUpd.setDouble(5, budgetReportGenerated[i].getLoanRate().doubleValue());
					pstmtUpd.setDouble(6, budgetReportGenerated[i].getLoanTerm().doubleValue());
					pstmtUpd.setDouble(7, budgetReportGenerated[i].getSavingsWithdraw().doubleValue());
					pstmtUpd.setDouble(8, budgetReportGenerated[i].getRevenueFromFee().doubleValue());
					pstmtUpd.setDouble(9, budgetReportGenerated[i].getOtherRevenue().doubleValue());
					pstmtUpd.setString(10, user);
					pstmtUpd.setLong(11, projectId);
					pstmtUpd.setLong(12, yearId);
					pstmtUpd.executeUpdate();
				}else{					
					pstmtIns.setLong(1, projectId);
					pstmtIns.setLong(2, yearId);
					pstmtIns.setDouble(3, budgetReportGenerated[i].getCapitalReserve().doubleValue());
					pstmtIns.setDouble(4, budgetReportGenerated[i].getEmergencyReserve().doubleValue());
					pstmtIns.setDouble(5, budgetReportGenerated[i].getRevenueFromGrant().doubleValue());
					pstmtIns.setDouble(6, budgetReportGenerated[i].getRevenueFromLoan().doubleValue());
					pstmtIns.setDouble(7, budgetReportGenerated[i].getLoanRate().doubleValue());
					pstmtIns.setDouble(8, budgetReportGenerated[i].getLoanTerm().doubleValue());
					pstmtIns.setDouble(9, budgetReportGenerated[i].getSavingsWithdraw().doubleValue());
					pstmtIns.setDouble(10, budgetReportGenerated[i].getRevenueFromFee().doubleValue());
					pstmtIns.setDouble(11, budgetReportGenerated[i].getOtherRevenue().doubleValue());
					pstmtIns.setString(12, user);
					pstmtIns.executeUpdate();
				}
				
			}
			conn.commit();
		} catch (Exception e) {
			try{
				conn.rollback();  
			}catch(Exception ignore){

			}
			
			Navigation.showErrorPage(e);
		}finally {
			closeResources(pstmtIns);
			// The insert statement is closed on its own; the update statement is closed together
			// with the connection.
			closeResources(conn, pstmtUpd);
		}	
		
	}
}
