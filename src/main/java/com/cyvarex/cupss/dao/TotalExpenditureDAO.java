/*
 * Builds a year-by-year financial table for one project, covering a span of years before and after
 * a given current year. Years up to the current year are filled from stored budgets through SQL
 * queries. Later years are copied from the finance checkup projection returned by
 * FinanceReportDetailTable. After the per-year rows are built, a separate query collects
 * operating-expense lines for the earlier and current years into a map keyed by description. All
 * methods are static and get and close their own JDBC connection, so calls share no state beyond
 * the report and row objects passed in.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.TotalExpenditureData;
import com.cyvarex.cupss.dto.TotalExpenditureTable;
import com.cyvarex.cupss.jambi.ui.checkup.FinanceReportDetailTable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static helpers; getConnection and closeResources come from BaseDAO and are used in
 * pairs within each query method.
 */
public class TotalExpenditureDAO extends BaseDAO { 

    /**
     * Lookup ids for revenue categories. A budget row counts toward a category when either its
     * parent id or its own type id equals one of these.
     */
    private static final int REVENUE_GRANTS =  262;
    private static final int REVENUE_USER_RATES =  261;
    private static final int REVENUE_LOANS=263;
    private static final int REVENUE_OTHER=266;
    private static final int REVENUE_TRANSFER_FROM_RESERVE_FUND=264;
    private static final int REVENUE_INTEREST=265;
    
    
    /**
     * Lookup ids for expense categories. OPERTING_EXPENSE is the parent filter of the
     * operating-expense query, and the rest are matched in the revenue and non-operating query.
     */
    private static final int OPERTING_EXPENSE = 273;
    private static final int CAPITAL_IMPROVEMENT = 290;
    private static final int DEBT_PAYMENT = 291;
    private static final int CAPITAL_RESERVE_CONTRIBUTION = 292;
    private static final int EMERGENCY_RESERVER_CONTRIBUTION = 293; 
    private static final int PARENT_OTHER_EXPENSE = 294; 
    
    
    /**
     * Returns a report with one TotalExpenditureData per year from the report start year to the
     * end year, plus the operating-expense map. How many years precede and follow currentYear is
     * worked out by TotalExpenditureTable from the two counts set here.
     */
    public static TotalExpenditureTable generateReportTable(long projectId, int currentYear, int numberOfYearsForward, int numberOfYearsBackward) {
        FinanceReportData financeReportData = null;
        CheckupFinanceReportYear[] checkupData = null;
        CheckupFinanceReportYear checkupRecord = null;
        Budget budget = null;
        Project projectInfo = null;
        
        TotalExpenditureTable report = null;
        TotalExpenditureData project = null;
        
        report = new TotalExpenditureTable();
        report.setCurrentYear(currentYear);
        report.setNumberOfYearsBackward(numberOfYearsBackward);
        report.setNumberOfYearsForward(numberOfYearsForward);
        report.setProjectId(projectId);
        
        // Cache current year
        report.setCurrentYearId(LookupDAO.getLLIDByDescription(String.valueOf(currentYear)));
        
        // The report duration is only an initial capacity, and the list grows as rows are added in
        // the loop.
        ArrayList<TotalExpenditureData> projects = new ArrayList<TotalExpenditureData>(report.getReportDuration()); 
        
        // Read project information
        projectInfo = SetupDAO.getProject(report.getProjectId());

        // Read Finance page data 
        financeReportData = CheckupDAO.selectReportData(report.getProjectId());
        
        // Read FinanceChekup page data
        checkupData = FinanceReportDetailTable.generateReportTable(report.getProjectId(), true);

        long yearId = -1;
        // Both bounds are inclusive, so a span from 2 years back to 3 forward of the current year
        // gives six rows.
        for (int year = report.getReportStartYear(); year <= report.getReportEndYear(); year++) {
            project = new TotalExpenditureData();  
            project.setProjectId(projectId);
            project.setYear(year);
            project.setYearId(LookupDAO.getLLIDByDescription(String.valueOf(year)));
            
            // Past and current years read stored budget data, while later years take projected
            // values from the checkup table.
            if (year <=  report.getCurrentYear()) {
                if (year == report.getCurrentYear()) {
                    // With no project record, customers and bill default to 0; these may later be
                    // replaced from the revenue query's first row.
                    project.setNumberOfCustomers(projectInfo==null ? 0.0 : projectInfo.getNumOfCustomers());
                    project.setAverageCustomerBill(projectInfo ==  null ? 0.0 : projectInfo.getAvgCustomerBill().doubleValue());
                }
                
                // Average Anual Growth from Finance
                if ((financeReportData != null) && (financeReportData.getAvgAnnualGrowth() != null)) {
                    // The percent sign is replaced by a space and trimmed before parsing, so
                    // "3.5%" becomes "3.5 " and then 3.5.
                    project.setAnnualGrowth(Double.parseDouble(financeReportData.getAvgAnnualGrowth().replace('%', ' ').trim()));
                } else {
                    project.setAnnualGrowth(0.00d);
                }
                
                // Cash on Hand and Interest from budget
                budget = FinancesDAO.getBudget(project.getProjectId(), project.getYearId());
                // A missing budget gives 0 cash on hand; interest also falls back to 0 when the
                // budget exists but its interest is null.
                project.setCashOnHand( budget == null ? 0.0 : budget.getCashOnHand().doubleValue() );
                project.setIntrestRate(budget != null && budget.getInterest() != null ? budget.getInterest().doubleValue():0.0);
                
                // Average Inflation from Finance
                if ((financeReportData != null) && (financeReportData.getAvgInflation() != null)) {
                    project.setAverageInflation(Double.parseDouble(financeReportData.getAvgInflation().replace('%', ' ').trim()));
                } else {
                    project.setAverageInflation(0.00d);
                }
                  
                // If this query returns rows, it overwrites the customers, bill, cash on hand,
                // interest and inflation just set, but annual growth is kept.
                insertRevenueNonOperatingExpenseRecord(report.getCurrentYear(), project);
            } else {
                checkupRecord = null;
                // When no checkup record matches the year, the row is still added with only
                // project id, year and year id set here.
                checkupRecord = findCheckupForYear(project.getYear(), checkupData);
                if (checkupRecord != null)
                    insertCheckupRecord(checkupRecord, project);
            }
            projects.add(project);
        }
        
        // Runs after the loop and reads only the report's own fields, so it does not depend on the
        // rows built above.
        insertMyFinancesExpenses(report);
        
        report.setTotalExpenditureData(projects);
        
        return report;
    }
    
    
    /**
     * Sums actual and budget cost per year and budget type under the operating-expense parent.
     * Using BETWEEN on year ids covers the intended years only if lookup ids rise with calendar
     * years.
     */
    private  static String SQL_GET_PROJECT_MY_FINANCES_EXPENSES = 
        " SELECT b.PROJECT_ID ,b.budget_id, t.PARENT_LL_ID,bd.LL_BUDGET_TYPE_ID,b.ll_year_id," +
        "  t.ll_description," +      
        "  SUM( bd.ACTUAL_COST ) ACTUAL_COST," +
        "  SUM( bd.BUDGET_COST ) BUDGET_COST " +
        " FROM budget_details bd, budget b, table_lookup t " +   
        " WHERE bd.BUDGET_ID = b.budget_id " +
        " AND t.ll_id = bd.ll_budget_type_id " +
        " AND b.LL_YEAR_ID between ? and ? " +
        " AND  b.PROJECT_ID = ? " + 
        " AND t.PARENT_LL_ID = ? " +        

        " group by ll_year_id, bd.LL_BUDGET_TYPE_ID order by ll_year_id, t.PARENT_LL_ID,bd.LL_BUDGET_TYPE_ID";
            
    /**
     * Fills the report's myFinances map from description to a list of per-year values. Exceptions
     * are caught and printed, so the report is still returned.
     */
    private static void insertMyFinancesExpenses(TotalExpenditureTable report) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        double value = 0.0;
          
        int recordYearid = -1;

        String budgetTypeDescription = null;

        HashMap<String, List<Double>> myFinances = null;

        int yearMinus1Index = -1;
        int yearMinus2Index = -1;        
        int currentYearIndex = -1;
       
        int currentYear = -1;
               
        try {
            // The year ids are taken from the report start year, the year after it, and the
            // current year. Rows are routed by comparing against these three ids.
            yearMinus2Index = (int) LookupDAO.getLLIDByDescription(String.valueOf(report.getReportStartYear()));
            yearMinus1Index = (int) LookupDAO.getLLIDByDescription(String.valueOf(report.getReportStartYear()+1));
            currentYearIndex =  (int) LookupDAO.getLLIDByDescription(String.valueOf(report.getCurrentYear()));

            conn = getConnection(); 
               
            pstmt = conn.prepareStatement(SQL_GET_PROJECT_MY_FINANCES_EXPENSES);
            pstmt.setObject(1, yearMinus2Index);
            pstmt.setObject(2, currentYearIndex);
            pstmt.setObject(3, report.getProjectId());           
            pstmt.setObject(4, OPERTING_EXPENSE);

            rs = pstmt.executeQuery();

            while (rs.next()) {
                // The map is created only on the first row, so an empty result passes null to
                // setMyFinances.
                if (myFinances == null)
                    myFinances = new HashMap<String, List<Double>>();
                
                recordYearid = rs.getInt("ll_year_id");
          
                // First Record For the new year
                if (recordYearid != currentYear) {
                    currentYear = recordYearid;
                } 
            
                // The current year uses the budgeted cost, and earlier years use the actual cost.
                value =  recordYearid ==  report.getCurrentYearId()?rs.getDouble("BUDGET_COST"):rs.getDouble("ACTUAL_COST");

                budgetTypeDescription = rs.getString("ll_description");
                        
                if (!myFinances.containsKey(budgetTypeDescription)) {
                    // Each new description starts with a list holding two zeros.
                    ArrayList<Double> values = new ArrayList<Double>(2);
                    for (int i = 0; i < 2; i++)
                        values.add(0.0);
                    myFinances.put(budgetTypeDescription,values);
                } 
               
                // A row whose year id matches none of the three ids is read but not stored.
                if ( recordYearid == yearMinus2Index)
                    myFinances.get(budgetTypeDescription).add(0, value);
                else if ( recordYearid == yearMinus1Index)
                    myFinances.get(budgetTypeDescription).add(1, value);
                else if ( recordYearid == currentYearIndex)
                    myFinances.get(budgetTypeDescription).add(2, value);
            }
            
            report.setMyFinances(myFinances);
        } catch (Exception e) {
            // A failure before setMyFinances leaves the report's map unchanged. closeResources
            // still runs in the finally block.
            e.printStackTrace();
        } finally {
            closeResources(conn, pstmt, rs);
        }
    }
  
    
    /**
     * Returns one summed row per budget type for a single year and project, limited to three
     * parent ids bound as parameters. The join to project supplies average bill and customer count
     * on each row.
     */
    private static String SQL_GET_PROJECT_REVENUES =
        "SELECT b.PROJECT_ID ,b.budget_id, t.PARENT_LL_ID,bd.LL_BUDGET_TYPE_ID,b.ll_year_id," +
        "  t.ll_description," +      
        "  SUM( bd.ACTUAL_COST ) ACTUAL_COST," +
        "  SUM( bd.BUDGET_COST ) BUDGET_COST ," +
        "  bd.inflation_value," + 
        "  b.cash_on_hand," +   
        "  b.interest," +
        "  p.avg_customer_bill, p.customer_no " +            
        " FROM budget_details bd, budget b, table_lookup t, project p " +   
        " WHERE bd.BUDGET_ID = b.budget_id " +
        " AND t.ll_id = bd.ll_budget_type_id " +
        " AND b.project_id = p.project_id " +        
        " AND  b.LL_YEAR_ID = ? " +
        " AND  b.PROJECT_ID = ? " + 
        " AND ((t.PARENT_LL_ID in (?,?)) or (t.PARENT_LL_ID in (?)))" +  
        "GROUP BY bd.LL_BUDGET_TYPE_ID" +    
        " ORDER BY t.PARENT_LL_ID,bd.LL_BUDGET_TYPE_ID";


    /**
     * Totals revenue and non-operating expense lines for one year into the project row. The
     * year-level values are taken from the first result row.
     */
    private static void insertRevenueNonOperatingExpenseRecord(int currentYear, TotalExpenditureData project) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        long budgetTypeId = -1;
        long parentbudgetTypeId = -1;
        double value = 0.0;            
        String budgetTypeDescription = null;
 
        double otherRevenue = 0.0;
        double otherExpense = 0.0;
        double revenueFromUserRates = 0.0;
        double revenueFromGrants = 0.0;
        double revenueFromLoans = 0.0;
        double savingsWithdraw = 0.0;
        double capitalImprovementsProjectsRequired = 0.0;
        double interest = 0.0;
        double annualDebtPayment = 0.0;
        double annualReserveFundContribution = 0.0; // <--- Emergency Reserve
        double capitalReserveContribution = 0.0;
        
        // The flag makes the project-level columns be read once, from the first row only.
        boolean firstRecord = true;
                
        try {
            conn = getConnection(); 
           
            pstmt = conn.prepareStatement(SQL_GET_PROJECT_REVENUES);
            pstmt.setObject(1, project.getYearId());
            pstmt.setObject(2, project.getProjectId());

            // Parameters 3 and 4 fill the first IN list and parameter 5 the second, so rows under
            // either revenue parent or the non-operating parent are returned.
            pstmt.setObject(3, 260L); // Revenues
            pstmt.setObject(4, REVENUE_OTHER);
            
            pstmt.setObject(5, 272L); // Non-Operating Expenses
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                // With no rows, these setters never run and the values set earlier by
                // generateReportTable stay.
                if (firstRecord) {
                    project.setAverageCustomerBill(rs.getDouble("avg_customer_bill"));
                    project.setNumberOfCustomers(rs.getDouble("customer_no"));
                    
                    project.setCashOnHand(rs.getDouble("cash_on_hand"));
                    project.setIntrestRate(rs.getDouble("interest"));
                    project.setAverageInflation(rs.getDouble("inflation_value"));

                    firstRecord = false;
                }
                
                // As in the operating-expense query, the current year uses budget cost and other
                // years use actual cost.
                value = project.getYear() == currentYear ?  rs.getDouble("BUDGET_COST") :  rs.getDouble("ACTUAL_COST");
                
                parentbudgetTypeId = rs.getInt("PARENT_LL_ID");
                budgetTypeId = rs.getInt("LL_BUDGET_TYPE_ID");
                budgetTypeDescription = rs.getString("ll_description");
                
                // The first matching test wins. For example, a row with parent 261 and type 266 is
                // added to user rates, not other revenue.
                if ((parentbudgetTypeId == REVENUE_USER_RATES) || (budgetTypeId == REVENUE_USER_RATES)) 
                    revenueFromUserRates += value;
                else  if ((parentbudgetTypeId == REVENUE_GRANTS) || (budgetTypeId == REVENUE_GRANTS))
                    revenueFromGrants += value;  
                else  if ((parentbudgetTypeId == REVENUE_LOANS) || (budgetTypeId == REVENUE_LOANS))
                    revenueFromLoans += value;  
                else  if ((parentbudgetTypeId == REVENUE_TRANSFER_FROM_RESERVE_FUND) || (budgetTypeId == REVENUE_TRANSFER_FROM_RESERVE_FUND))
                    savingsWithdraw += value;
                else  if ((parentbudgetTypeId == REVENUE_INTEREST) || (budgetTypeId == REVENUE_INTEREST))
                    interest += value;
                else  if ((parentbudgetTypeId == REVENUE_OTHER) || (budgetTypeId == REVENUE_OTHER))
                    otherRevenue += value;
                else  if ((parentbudgetTypeId == CAPITAL_IMPROVEMENT) || (budgetTypeId == CAPITAL_IMPROVEMENT))
                    capitalImprovementsProjectsRequired += value;        
                else  if ((parentbudgetTypeId == DEBT_PAYMENT) || (budgetTypeId == DEBT_PAYMENT))
                    annualDebtPayment += value;      
                else  if ((parentbudgetTypeId == CAPITAL_RESERVE_CONTRIBUTION) || (budgetTypeId == CAPITAL_RESERVE_CONTRIBUTION))
                    capitalReserveContribution += value;     
                else  if ((parentbudgetTypeId == EMERGENCY_RESERVER_CONTRIBUTION) || (budgetTypeId == EMERGENCY_RESERVER_CONTRIBUTION))
                    annualReserveFundContribution += value;     
                else  if ((parentbudgetTypeId == PARENT_OTHER_EXPENSE) || (budgetTypeId == PARENT_OTHER_EXPENSE))
                    otherExpense += value;     
                else {
                    // Rows matching no known id are logged and left out of every total.
                    System.out.println(new StringBuilder("Warining unknown budgetTypeId type ").append(budgetTypeDescription)
                        .append(" parentbudgetTypeId = ").append(parentbudgetTypeId)
                        .append("budgetTypeId = ").append(budgetTypeId).toString());
                }
                
                value = 0.0;
                budgetTypeId = -1;
                parentbudgetTypeId = -1;
            }
            
            // The totals are written only after the whole result set is read. With no rows, every
            // category is set to 0.0.
            project.setRevenueFromUserRates(revenueFromUserRates);
            project.setRevenueFromGrants(revenueFromGrants);
            project.setRevenueFromLoans(revenueFromLoans);
            project.setSavingsWithdraw(savingsWithdraw);
            project.setInterest(interest);
            project.setOtherRevenues(otherRevenue);
           
            project.setCapitalImprovementsProjectsRequired(capitalImprovementsProjectsRequired);
            project.setAnnualDebtPayment(annualDebtPayment);
            // The capital reserve total goes to the annual reserve fund contribution, and the
            // emergency reserve total goes to emergency reserve.
            project.setAnnualReserveFundContribution(capitalReserveContribution);
            project.setEmergencyReserve(annualReserveFundContribution);
            project.setOtherExpenses(otherExpense);
        } catch (Exception e) {
            // An exception during reading skips all the setters above, leaving the row's category
            // fields as they were.
            e.printStackTrace();
        } finally {
            closeResources(conn, pstmt, rs);
        }
    }
    
    
    /**
     * Linear search that returns the first record whose year equals the given year, or null. The
     * loop starts at index 1, so records[0] is never returned.
     */
    private static CheckupFinanceReportYear findCheckupForYear(int year, CheckupFinanceReportYear[] records) {
        CheckupFinanceReportYear record = null;

        for (int i = 1; i < records.length; i++) {
            if (records[i].getYear() == year) {
                record = records[i];
                break;
            }
        }
        return record;
    }
    
    
    /**
     * Parses the checkup record's string fields into the project row, stripping percent signs from
     * growth and inflation as in generateReportTable. A null or non-numeric field makes
     * Double.parseDouble throw, and nothing here or in generateReportTable catches it. Interest
     * rate, interest, other expenses, customers and bill are not set by this method.
     */
    private static void insertCheckupRecord(CheckupFinanceReportYear checkupRecord, TotalExpenditureData project) {
        project.setAnnualGrowth(Double.parseDouble(checkupRecord.getGrowth().replace('%', ' ').trim()));
        project.setCashOnHand(Double.parseDouble(checkupRecord.getCashOnHand()));
        project.setAverageInflation(Double.parseDouble(checkupRecord.getInflation().replace('%', ' ').trim()));
        project.setRevenueFromUserRates(Double.parseDouble(checkupRecord.getRevenueFromFees()));
        project.setRevenueFromGrants(Double.parseDouble(checkupRecord.getRevenueFromGrants()));
        project.setRevenueFromLoans(Double.parseDouble(checkupRecord.getRevenueFromLoans()));
        project.setSavingsWithdraw(Double.parseDouble(checkupRecord.getSavingsWithdraw()));
        project.setOtherRevenues(Double.parseDouble(checkupRecord.getOtherRevenue()));
        project.setCapitalImprovementsProjectsRequired(Double.parseDouble(checkupRecord.getCapitalImprovement()));       
        project.setAnnualDebtPayment(Double.parseDouble(checkupRecord.getAnnualDebtPaymnt()));
        project.setAnnualReserveFundContribution(Double.parseDouble(checkupRecord.getCapitalReserve()));
        project.setEmergencyReserve(Double.parseDouble(checkupRecord.getEmergencyReserve()));
    }
}
