/*
 * Reads and writes yearly project budgets (BUDGET rows) and their line items (BUDGET_DETAILS rows)
 * through static JDBC methods, each budget keyed by a year lookup id and a project id. Most public
 * methods get a connection from BaseDAO, run one statement or one transaction, and close their
 * resources. On any exception they print it, show the error page through Navigation and return a
 * default (-1, null or an empty array) instead of throwing. Private helpers take the caller's
 * connection and throw SQLException, so the public caller can commit or roll back everything as
 * one unit. A typical flow is that insertBudget returns the generated BUDGET_ID, which
 * insertBudgetDetails then stamps on each line item; getPerviousYearId and
 * insertBudgetFromPreviousYear carry an earlier year's budget forward.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.jambi.ui.Navigation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class FinancesDAO extends BaseDAO {

	/**
	 * When a detail carries one of these two type ids, insertBudgetDetail first creates a new
	 * lookup row and stores the detail under that new id instead.
	 */
	public static long LL_ID_BUDGET_TYPE_OTHER_REVENUE = 271;
	public static long LL_ID_BUDGET_TYPE_OTHER_EXPENSE = 294;

	public static long LL_ID_BUDGET_TYPE_REVENUE = 260;
	public static long LL_ID_BUDGET_TYPE_EXPENSE = 272;

	/**
	 * CREATED_DT is filled by the database; the generated BUDGET_ID is read back through
	 * getGeneratedKeys in insertBudget.
	 */
	private static final String SQL_INSERT_BUDGET =
					" INSERT INTO BUDGET (LL_YEAR_ID, PROJECT_ID, CASH_ON_HAND, INTEREST, "
					+ " CREATED_DT, CREATED_BY) "
					+ " VALUES(?,?,?,?,NOW(),?) ";
	private static final String SQL_INSERT_BUDGET_DETAILS =
					" INSERT INTO BUDGET_DETAILS (BUDGET_ID, LL_BUDGET_TYPE_ID, BUDGET_COST,"
					+ " ACTUAL_COST, INFLATION_VALUE,  "
					+ " CREATED_DT, CREATED_BY) "
					+ " VALUES(?,?,?,?,?,NOW(),?) ";

	/**
	 * Returns the details of the budget for one year and project whose type is either a direct
	 * child or a grandchild of the given parent lookup id, so both levels of the lookup tree are
	 * covered. The same parent id is bound to both the third and fourth parameters.
	 */
	private static final String SQL_SELECT_INFlATION_TABLE_DATA_BY_BUDGET_TYPE =
	" SELECT b.BUDGET_DETAILS_ID, b.BUDGET_ID, "
	+ " b.LL_BUDGET_TYPE_ID, l.LL_DESCRIPTION BUDGET_TYPE, b.BUDGET_COST, "
	+ "   b.ACTUAL_COST, b.INFLATION_VALUE "
	+ "   FROM budget_details b, table_lookup l "
	+ "   WHERE b.LL_BUDGET_TYPE_ID = l.LL_ID "
	+ " AND b.BUDGET_ID = (SELECT BUDGET_ID FROM budget "
	+ " WHERE LL_YEAR_ID = ? AND PROJECT_ID = ?) "
	+ " AND LL_BUDGET_TYPE_ID IN ( "
	+ "	SELECT LL_ID from (select LL_ID from table_lookup "
	+ "	where PARENT_LL_ID = ? "
	+ "		UNION "
	+ "	select LL_ID from table_lookup where "
	+ "		PARENT_LL_ID IN (select LL_ID from table_lookup "
	+ "		WHERE PARENT_LL_ID = ?)) t )"
			;
	private static final String SQL_GET_BUDGET_ID =
			"SELECT BUDGET_ID "
			+ " FROM BUDGET "
			+ " WHERE LL_YEAR_ID =  ? AND PROJECT_ID = ? ";
	private static final String SQL_GET_BUDGET =
			"SELECT BUDGET_ID, LL_YEAR_ID, PROJECT_ID, CASH_ON_HAND, INTEREST "
			+ " FROM BUDGET "
			+ " WHERE LL_YEAR_ID =  ? AND PROJECT_ID = ? ";
	private static final String SQL_UPDATE_BUDGET =
			" UPDATE BUDGET "
			+ " SET CASH_ON_HAND = ?, INTEREST = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? "
			+ " WHERE BUDGET_ID = ? ";
	private static final String SQL_DELETE_BUDGET_DETAILS =
			" DELETE FROM BUDGET_DETAILS "
			+ " WHERE BUDGET_DETAILS_ID = ? ";
	private static final String SQL_DELETE_BUDGET_DETAILS_BY_YEAR =
			" DELETE FROM BUDGET_DETAILS  "
			+ " WHERE BUDGET_ID = (SELECT BUDGET_ID FROM budget "
			+ " WHERE PROJECT_ID = ? AND LL_YEAR_ID = ? ) ";
	private static final String SQL_DELETE_BUDGET =
			" DELETE FROM BUDGET "
			+ " WHERE PROJECT_ID = ? AND LL_YEAR_ID = ? ";
	/**
	 * Sorted newest first, so the first row is the nearest earlier budget year for the project.
	 */
	private static final String SQL_GET_PREVIOUS_YEAR_ID_IN_BUDGET =
			"SELECT b.LL_YEAR_ID, l.LL_CODE "
			 + "   FROM BUDGET b, TABLE_LOOKUP l "
			 + " WHERE b.LL_YEAR_ID = l.LL_ID AND b.LL_YEAR_ID <  ? AND b.PROJECT_ID = ? "
			 + " order by b.LL_YEAR_ID DESC";

	/**
	 * Copies every detail of the source year's budget into a new budget: the old actual cost
	 * becomes the new budget cost, the actual cost is reset to 0, and the inflation value is kept.
	 * Parameters are the new budget id, the creator, the source year id and the project id.
	 */
	private static final String SQL_INSERT_BUDGET_DETAILS_BY_YEAR =
			"insert into budget_details(budget_id, LL_BUDGET_TYPE_ID, "
			+ "  budget_cost, actual_cost, inflation_value, created_dt, created_by)"
			+ " select ?, LL_BUDGET_TYPE_ID,  actual_cost, 0, inflation_value, NOW(), ? "
			+ " from budget_details where budget_id ="
			+ "  (select budget_id from budget where ll_year_id = ? and project_id = ? )";
	/**
	 * Totals per year and top-level type: each detail is counted under the grandparent of its type
	 * when one exists, otherwise under the parent. For example, with type T under parent P under
	 * root R, T's costs go to R; with P having no parent, they go to P. The year column is the
	 * year lookup's code.
	 */
	private static final String SQL_SELECT_BUDGET_DETAILS_BY_PROJECT =
			"select year, sum(BUDGET_COST) as BUDGET_COST, sum(actual_cost) as ACTUAL_COST, " +
				" CASE " +
					" when grand_parent_ll_id is not null then "	+
						" grand_parent_ll_id " +
					" ELSE " +
							" parent_ll_id " +
				" END AS budget_type_id "
				+ " from ( " +
				" select l1.LL_CODE as year,  " +
					" d.BUDGET_COST, d.actual_cost, l2.parent_ll_id," +
					" (select parent_ll_id from table_lookup where ll_id = l2.parent_ll_id) " +
					" as grand_parent_ll_id " +
				" from budget b, budget_details d, " +
					" table_lookup l1, table_lookup l2 " +
				" where b.budget_id = d.budget_id " +
				" and b.ll_year_id = l1.ll_id " +
				" and d.LL_BUDGET_TYPE_ID = l2.ll_id " +
				" and b.PROJECT_ID = ? " +
				" ) t group by year, budget_type_id " +
				" order by year, budget_type_id ";

	/**
	 * The inner join drops years whose budget has no detail rows, so such years do not appear in
	 * the totals.
	 */
	private static final String SQL_SELECT_BUDGET_BY_PROJECT =
			"select l1.ll_code as year, sum(BUDGET_COST) as BUDGET_COST, sum(actual_cost) as ACTUAL_COST " +
				" from budget b, budget_details d, " +
					" table_lookup l1 " +
				" where b.budget_id = d.budget_id " +
				" and b.ll_year_id = l1.ll_id " +
				" and b.PROJECT_ID = ? " +
				" group by l1.ll_code " +
				" order by l1.ll_code ";

	/**
	 * Runs the insert in its own transaction and returns the generated id, or -1 if the insert
	 * fails or no key comes back. If getConnection itself fails, conn is null, so the rollback
	 * attempt also fails and is ignored.
	 */
	public static long insertBudget(Budget budget, String createdBy){
		Connection conn = null;
		long budgetId = -1;
		try {
			conn = getConnection();
			conn.setAutoCommit(false);

			budgetId = insertBudget(conn, budget, createdBy);

			conn.commit();
		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (Exception ex) {
			}
			e.printStackTrace();
			System.out.println("error in insert Budget");
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn);
		}
		return budgetId;
	}
	
	/**
	 * Does not commit; the caller owns the transaction. Returns -1 when the driver supplies no
	 * generated key.
	 */
	private static long insertBudget(Connection conn, Budget budget, String createdBy) 
		  throws SQLException{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long budgetId = -1;
		try{
			pstmt = conn.prepareStatement(SQL_INSERT_BUDGET, java.sql.Statement.RETURN_GENERATED_KEYS);
			
			pstmt.setLong(1, budget.getYearId());
			pstmt.setLong(2, budget.getProjectId());
			pstmt.setDouble(3, budget.getCashOnHand());
			// A missing interest is stored as SQL NULL, which getBudget later turns back into a
			// null interest.
			if(budget.getInterest() != null){
				pstmt.setDouble(4, budget.getInterest());
			}else{
				pstmt.setNull(4, java.sql.Types.INTEGER);
			}			
			pstmt.setString(5, createdBy);

			pstmt.executeUpdate();

			rs =  pstmt.getGeneratedKeys();
			if(rs.next()){
				budgetId = rs.getLong(1);
			}		

		} finally {
			closeResources(pstmt, rs);
		}	
		
		return budgetId;
	}
	
	/**
	 * Inserts one line item on the caller's connection. When its type is one of the two "other"
	 * ids, the new lookup value is created on the same connection first, so a later rollback
	 * removes the lookup row as well.
	 */
	private static void insertBudgetDetail(Connection conn,
			FinanceRepInfTable budgetDetail, String createdBy) 
			throws SQLException {
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			Long budgetTypeId = null;
			
			try{
				budgetTypeId = budgetDetail.getLlBudgetTypeId();
				
				if(budgetTypeId.longValue() == LL_ID_BUDGET_TYPE_OTHER_REVENUE ||
					budgetTypeId.longValue() == LL_ID_BUDGET_TYPE_OTHER_EXPENSE){
					long newLLId = -1;
					long budgetTypeTableDefID = LookupDAO.getTableDefIDByTableName("BUDGET_TYPE ");
					// The free-text type name is passed twice, with getLlOtherBudgetTypeId as the
					// following argument; the returned id becomes the detail's type.
					newLLId = LookupDAO.insertLookupValue(conn, budgetTypeTableDefID, 
							budgetDetail.getOtherBudgetType(), 
							budgetDetail.getOtherBudgetType(), 
							new Long(budgetDetail.getLlOtherBudgetTypeId()), createdBy);
					budgetTypeId = new Long(newLLId);
				}
		
				pstmt = conn.prepareStatement(SQL_INSERT_BUDGET_DETAILS);
				
				pstmt.setLong(1, budgetDetail.getBudgetId());
				pstmt.setLong(2, budgetTypeId);
				// Null amounts become SQL NULL instead of 0.
				if(budgetDetail.getBudgetCost() != null){
					pstmt.setDouble(3, budgetDetail.getBudgetCost());
				}else{
					pstmt.setNull(3, java.sql.Types.INTEGER);
				}
				if(budgetDetail.getActualCost() != null){
					pstmt.setDouble(4, budgetDetail.getActualCost());
				}else{
					pstmt.setNull(4, java.sql.Types.INTEGER);
				}
				if(budgetDetail.getInfValue() != null){
					pstmt.setDouble(5, budgetDetail.getInfValue());
				}else{
					pstmt.setNull(5, java.sql.Types.INTEGER);
				}
				
				pstmt.setString(6, createdBy);			
				
				pstmt.executeUpdate();
	
			} finally {
				closeResources(pstmt, rs);
			}
	}
	
	/**
	 * budgetTypeId is the parent lookup id whose children and grandchildren are listed. The result
	 * is empty when no budget matches or when the query fails.
	 */
	public static FinanceRepInfTable []  selectInflationTableData(long yearId, long projectId, long budgetTypeId){
		PreparedStatement pstmt = null;
		Connection conn =  null;
		ResultSet rs = null;
		
		
		String budgetTypeDesc ="";
		FinanceRepInfTable repTable = null;
		ArrayList<FinanceRepInfTable> repTableList = new ArrayList<FinanceRepInfTable>();
		
		try{
	
			conn =  getConnection();
		
			pstmt = conn.prepareStatement(SQL_SELECT_INFlATION_TABLE_DATA_BY_BUDGET_TYPE);
			pstmt.setLong(1, yearId);
			pstmt.setLong(2, projectId);		
			pstmt.setLong(3, budgetTypeId);
			pstmt.setLong(4, budgetTypeId);
			rs = pstmt.executeQuery();
			
			// getDouble yields 0 for SQL NULL, so amounts stored as NULL come back as 0.0 here.
			while ( rs.next()){
				repTable = new FinanceRepInfTable();
				repTable.setActualCost(rs.getDouble("ACTUAL_COST"));
				repTable.setBudgetCost(rs.getDouble("BUDGET_COST"));
				repTable.setBudgetId(rs.getLong("BUDGET_ID"));
				repTable.setInfValue(rs.getDouble("INFLATION_VALUE"));
				long llid = rs.getLong("LL_BUDGET_TYPE_ID");
				repTable.setLlBudgetTypeId(llid);			
				repTable.setBudgetTypeDesc(rs.getString("BUDGET_TYPE"));
				repTable.setBudgetDetailId(rs.getLong("BUDGET_DETAILS_ID"));
				repTableList.add(repTable);			
			}
		}catch(Exception e){
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn, pstmt, rs);
		}
		return repTableList.toArray(new FinanceRepInfTable [0]);
	}
	
	/**
	 * Takes the project first, but the query binds the year as the first parameter. Returns -1
	 * when no budget exists or on error.
	 */
	public static long getBudgetId(long projectId, long yearId){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		long budgetId = -1;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_GET_BUDGET_ID);
			
			ps.setLong(1, yearId);
			ps.setLong(2, projectId);
			
			rs = ps.executeQuery();
			if(rs.next()){
				budgetId = rs.getLong("BUDGET_ID");
			}
	
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn,ps,rs);
		}
		return budgetId;
	}
	
	/**
	 * Sets budgetId on each caller-supplied element, then inserts them all in one transaction. Any
	 * failure rolls back every detail and every lookup row created for "other" types. An empty
	 * array commits nothing.
	 */
	public static void insertBudgetDetails(FinanceRepInfTable [] budgetDetails, long budgetId,
			String createdBy){
		Connection conn =  null;
		
		try{
			conn =  getConnection();
			
			conn.setAutoCommit(false);
			for(int i = 0; i < budgetDetails.length; i++){
				budgetDetails[i].setBudgetId(budgetId);
				insertBudgetDetail(conn, budgetDetails[i], createdBy);
			}			
			conn.commit();
		}catch(Exception e){
			try{
				conn.rollback();
			}catch (Exception e1){		
			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn);
		}
	}
	
	/**
	 * Uses the caller's connection and does not commit. SQL errors are reported on the error page
	 * here and then passed on to the caller.
	 */
	public static void insertBudgetDetails(Connection conn, FinanceRepInfTable [] budgetDetails, long budgetId,
			String createdBy) throws SQLException{ 
		try{			
			for(int i = 0; i < budgetDetails.length; i++){
				budgetDetails[i].setBudgetId(budgetId);
				insertBudgetDetail(conn, budgetDetails[i], createdBy);
			}	
		}catch(SQLException e){			
			e.printStackTrace();
			Navigation.showErrorPage(e);
			throw e;
		}
	}	
	
	/**
	 * Returns null when no budget matches or the query fails; callers such as
	 * insertBudgetFromPreviousYear depend on this.
	 */
	public static Budget getBudget(long projectId, long yearId){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Budget budget = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_GET_BUDGET);
			
			ps.setLong(1, yearId);
			ps.setLong(2, projectId);
			
			rs = ps.executeQuery();
			if(rs.next()){
				budget = new Budget();
				budget.setProjectId(new Long (rs.getLong("PROJECT_ID")));
				budget.setYearId(new Long (rs.getLong("LL_YEAR_ID")));
				// Interest is checked through getString, so a NULL column leaves interest null
				// rather than 0.0; cash on hand is read directly, so a NULL becomes 0.0.
				if(rs.getString("INTEREST") != null){
					budget.setInterest(new Double(rs.getDouble("INTEREST")));
				}
				budget.setCashOnHand(new Double(rs.getDouble("CASH_ON_HAND")));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn,ps,rs);
		}
		return budget;
	}
	
	/**
	 * Issues no explicit commit, unlike the transactional methods, and updates the row matched by
	 * getBudgetId. Null amounts are bound as SQL NULL.
	 */
	public static void updateBudget(Budget budget, String updatedBy){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			
			pstmt = conn.prepareStatement(SQL_UPDATE_BUDGET);

			if(budget.getCashOnHand() != null){
				pstmt.setDouble(1, budget.getCashOnHand());
			}else{
				pstmt.setNull(1, java.sql.Types.VARCHAR);
			}
			if(budget.getInterest() != null){
				pstmt.setDouble(2, budget.getInterest());
			}else{
				pstmt.setNull(2, java.sql.Types.VARCHAR);
			}
			pstmt.setString(3, updatedBy);
			pstmt.setLong(4, budget.getBudgetId());

			pstmt.executeUpdate();	
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn,pstmt,rs);
		}
	}
	
	/**
	 * Helper on the caller's connection; does not commit.
	 */
	private static void deleteBudgetDetails(Connection conn, long budgetDetailsId)
		throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try{
			pstmt = conn.prepareStatement(SQL_DELETE_BUDGET_DETAILS);
			pstmt.setLong(1, budgetDetailsId);
			pstmt.executeUpdate();
		} finally {
			closeResources(pstmt, rs);
		}
	}
	
	/**
	 * Deletes all given detail ids in one transaction. Each element is unboxed, so a null id
	 * throws, and the whole batch is rolled back.
	 */
	public static void deleteBudgetDetails(Long [] ids){
		Connection conn =  null;					
		try{			
			conn =  getConnection();		
			conn.setAutoCommit(false);
			
			for(int i = 0; i < ids.length; i++){					
				deleteBudgetDetails(conn, ids[i].longValue());
			}	
			conn.commit();
		}catch(Exception e){
			try{
				conn.rollback();
			}catch(Exception e1){			
			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn);
		}
	}

	/**
	 * Details are deleted before the budget row because their delete finds the BUDGET_ID through a
	 * subquery on BUDGET, which would match nothing once the budget row is gone. Both deletes
	 * commit or roll back together.
	 */
	public static void deleteBudget(Long projectId, Long yearId){
		Connection conn =  null;					
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{			
			conn =  getConnection();		
			conn.setAutoCommit(false);
			
			pstmt = conn.prepareStatement(SQL_DELETE_BUDGET_DETAILS_BY_YEAR);
			pstmt.setLong(1, projectId);
			pstmt.setLong(2, yearId);
			pstmt.executeUpdate();	
			
			// The first statement is closed here because the variable is reused; the finally block
			// closes only the last statement assigned.
			pstmt.close();
			pstmt = conn.prepareStatement(SQL_DELETE_BUDGET);
			pstmt.setLong(1, projectId);
			pstmt.setLong(2, yearId);	
			pstmt.executeUpdate();		
			
			pstmt.close();
			
			conn.commit();
		}catch(Exception e){
			try{
				conn.rollback();
			}catch(Exception e1){			
			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn, pstmt, rs);
		}
	}
	
	/**
	 * Returns the id of the budget year directly before the given year,
	 * or -1 if the project has no budget for that year.
	 */
	public static long getPerviousYearId(long projectId, long yearId){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		long preYearId = -1;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_GET_PREVIOUS_YEAR_ID_IN_BUDGET);
			
			ps.setLong(1, yearId);
			ps.setLong(2, projectId);
			
			rs = ps.executeQuery();
			// Only the first, nearest earlier row is checked. Its LL_CODE is compared with the
			// code of the given year. For example, if the given year's code is N and the nearest
			// earlier budget has code N-1, that row's year id is returned. If it has code N-2, the
			// result is -1 even though an earlier budget exists. The result is also -1 when there
			// is no earlier budget.
			if(rs.next()){
				long year = new Long(LookupDAO.getCodeById(yearId)).longValue();
				long preYear = rs.getLong("LL_CODE");
				if(year - preYear == 1){
					preYearId = rs.getLong("LL_YEAR_ID");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn,ps,rs);
		}
		return preYearId;
	}
	/**
	 * Copies the budget header (cash on hand and interest) and all details from preYearId into
	 * yearId in one transaction. getBudget reads on its own connection. If preYearId has no
	 * budget, it returns null, setYearId throws, and the transaction is rolled back.
	 */
	public static void insertBudgetFromPreviousYear(long projectId, long preYearId, long yearId, 
			String createdBy){
		Connection conn =  null;	
		long budgetId = -1;
		try{
			conn =  getConnection();
			
			conn.setAutoCommit(false);
			
			// insert budget			
			Budget budget = getBudget(projectId, preYearId);
			budget.setYearId(yearId);
			// The new id links the copied details to the new budget; if it is -1, the copied rows
			// carry that value.
			budgetId = insertBudget(conn, budget, createdBy);
			
			// insert budget details
			insertAllBudgetDetail(conn, budgetId, preYearId, projectId, createdBy);
		
			conn.commit();
		}catch(Exception e){
			try{
				conn.rollback();
			}catch (Exception e1){		
			}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn);
		}		
	}
	
	
	/**
	 * yearId here is the source year whose details are copied; budgetId is the target budget.
	 */
	private static void insertAllBudgetDetail(Connection conn, long budgetId, long yearId, 
			long projectId, String createdBy) 
			throws SQLException {
			PreparedStatement pstmt = null;
			ResultSet rs = null;			
			
			try{				
				pstmt = conn.prepareStatement(SQL_INSERT_BUDGET_DETAILS_BY_YEAR);
				
				pstmt.setLong(1, budgetId);				
				pstmt.setString(2, createdBy);			
				pstmt.setLong(3, yearId);
				pstmt.setLong(4, projectId);
				
				pstmt.executeUpdate();
	
			} finally {
				closeResources(pstmt, rs);
			}
	}
	
	
	/**
	 * Each returned row holds a year, the cost totals and, in llBudgetTypeId, the rolled-up
	 * top-level type id rather than the detail's own type.
	 */
	public static FinanceRepInfTable []  selectBudgetDetailsByProject(long projectId){
		PreparedStatement pstmt = null;
		Connection conn =  null;
		ResultSet rs = null;
		FinanceRepInfTable repTable = null;
		ArrayList<FinanceRepInfTable> repTableList = new ArrayList<FinanceRepInfTable>();
		
		try{
	
			conn =  getConnection();
		
			pstmt = conn.prepareStatement(SQL_SELECT_BUDGET_DETAILS_BY_PROJECT);
			pstmt.setLong(1, projectId);
			rs = pstmt.executeQuery();
			
			while ( rs.next()){
				repTable = new FinanceRepInfTable();
				// YEAR is the year lookup's code converted to a long, not its lookup id.
				repTable.setYear(rs.getLong("YEAR"));
				repTable.setActualCost(rs.getDouble("ACTUAL_COST"));
				repTable.setBudgetCost(rs.getDouble("BUDGET_COST"));				
				repTable.setLlBudgetTypeId(rs.getLong("BUDGET_TYPE_ID"));
				repTableList.add(repTable);			
			}
		}catch(Exception e){
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn, pstmt, rs);
		}
		return repTableList.toArray(new FinanceRepInfTable [0]);
	}
	
	/**
	 * Returns one row per year code with the summed budget and actual costs across all types; the
	 * result is empty on error or when no details exist.
	 */
	public static FinanceRepInfTable []  selectBudgetByProject(long projectId){
		PreparedStatement pstmt = null;
		Connection conn =  null;
		ResultSet rs = null;
		FinanceRepInfTable repTable = null;
		ArrayList<FinanceRepInfTable> repTableList = new ArrayList<FinanceRepInfTable>();
		
		try{
	
			conn =  getConnection();
		
			pstmt = conn.prepareStatement(SQL_SELECT_BUDGET_BY_PROJECT);
			pstmt.setLong(1, projectId);
			rs = pstmt.executeQuery();
			
			while ( rs.next()){
				repTable = new FinanceRepInfTable();
				repTable.setYear(rs.getLong("YEAR"));
				repTable.setActualCost(rs.getDouble("ACTUAL_COST"));
				repTable.setBudgetCost(rs.getDouble("BUDGET_COST"));				
				repTableList.add(repTable);			
			}
		}catch(Exception e){
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally {
			closeResources(conn, pstmt, rs);
		}
		return repTableList.toArray(new FinanceRepInfTable [0]);
	}
	
}
