package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.dto.BudgetReportGenerated;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;

public class FinanceReportDetailTable extends BaseForm {
	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();

	/**
	 * Recalc Revenue from Loans
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromLoans(){
		// Index 0 is the current year and index 10 is ten years later. Each field is parsed with
		// new BigDecimal(String), so empty or non-numeric text throws NumberFormatException.
		BigDecimal[] revenueFromLoans = new BigDecimal[11];
		revenueFromLoans[0] = new BigDecimal(ui.revLoanYr1.text());
		revenueFromLoans[1] = new BigDecimal(ui.revLoanYr2.text());
		revenueFromLoans[2] = new BigDecimal(ui.revLoanYr3.text());
		revenueFromLoans[3] = new BigDecimal(ui.revLoanYr4.text());
		revenueFromLoans[4] = new BigDecimal(ui.revLoanYr5.text());
		revenueFromLoans[5] = new BigDecimal(ui.revLoanYr6.text());
		revenueFromLoans[6] = new BigDecimal(ui.revLoanYr7.text());
		revenueFromLoans[7] = new BigDecimal(ui.revLoanYr8.text());
		revenueFromLoans[8] = new BigDecimal(ui.revLoanYr9.text());
		revenueFromLoans[9] = new BigDecimal(ui.revLoanYr10.text());
		revenueFromLoans[10] = new BigDecimal(ui.revLoanYr11.text());
		return revenueFromLoans;
	}
	
	/**
	 * Recalc Loan Rate
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcLoanRate(){
		BigDecimal[] loanRate = new BigDecimal[11];
		// The current year has no rate field, so its slot is fixed at zero. The fields start at
		// Yr2.
		loanRate[0] = new BigDecimal(0);
		loanRate[1] = new BigDecimal(ui.rateYr2.text());
		loanRate[2] = new BigDecimal(ui.rateYr3.text());
		loanRate[3] = new BigDecimal(ui.rateYr4.text());
		loanRate[4] = new BigDecimal(ui.rateYr5.text());
		loanRate[5] = new BigDecimal(ui.rateYr6.text());
		loanRate[6] = new BigDecimal(ui.rateYr7.text());
		loanRate[7] = new BigDecimal(ui.rateYr8.text());
		loanRate[8] = new BigDecimal(ui.rateYr9.text());
		loanRate[9] = new BigDecimal(ui.rateYr10.text());
		loanRate[10] = new BigDecimal(ui.rateYr11.text());
		return loanRate;
	}
	
	/**
	 * Recalc Loan Term
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcLoanTerm(){
		BigDecimal[] loanTerm = new BigDecimal[11];
		// As with the rate, the current year has no term field, so its slot is fixed at zero.
		loanTerm[0] = new BigDecimal(0);
		loanTerm[1] = new BigDecimal(ui.termYr2.text());
		loanTerm[2] = new BigDecimal(ui.termYr3.text());
		loanTerm[3] = new BigDecimal(ui.termYr4.text());
		loanTerm[4] = new BigDecimal(ui.termYr5.text());
		loanTerm[5] = new BigDecimal(ui.termYr6.text());
		loanTerm[6] = new BigDecimal(ui.termYr7.text());
		loanTerm[7] = new BigDecimal(ui.termYr8.text());
		loanTerm[8] = new BigDecimal(ui.termYr9.text());
		loanTerm[9] = new BigDecimal(ui.termYr10.text());
		loanTerm[10] = new BigDecimal(ui.termYr11.text());
		return loanTerm;
	}
	
	/**
	 * Recalc Revenue from fees
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromFees(){
		BigDecimal[] revenueFromFees = Util.getArray(11);
		revenueFromFees[0] = new BigDecimal(ui.revFeeYr1.text());
		revenueFromFees[1] = new BigDecimal(ui.revFeeYr2.text());
		revenueFromFees[2] = new BigDecimal(ui.revFeeYr3.text());
		revenueFromFees[3] = new BigDecimal(ui.revFeeYr4.text());
		revenueFromFees[4] = new BigDecimal(ui.revFeeYr5.text());
		revenueFromFees[5] = new BigDecimal(ui.revFeeYr6.text());
		revenueFromFees[6] = new BigDecimal(ui.revFeeYr7.text());
		revenueFromFees[7] = new BigDecimal(ui.revFeeYr8.text());
		revenueFromFees[8] = new BigDecimal(ui.revFeeYr9.text());
		revenueFromFees[9] = new BigDecimal(ui.revFeeYr10.text());
		revenueFromFees[10] = new BigDecimal(ui.revFeeYr11.text());
		return revenueFromFees;
	}
	
	/**
	 * Recalc Revenue from savings
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromSavings(){
		BigDecimal[] savingWithdrawal = new BigDecimal[11];
		savingWithdrawal[0] = new BigDecimal(ui.savWithdrawYr1.text());
		savingWithdrawal[1] = new BigDecimal(ui.savWithdrawYr2.text());
		savingWithdrawal[2] = new BigDecimal(ui.savWithdrawYr3.text());
		savingWithdrawal[3] = new BigDecimal(ui.savWithdrawYr4.text());
		savingWithdrawal[4] = new BigDecimal(ui.savWithdrawYr5.text());
		savingWithdrawal[5] = new BigDecimal(ui.savWithdrawYr6.text());
		savingWithdrawal[6] = new BigDecimal(ui.savWithdrawYr7.text());
		savingWithdrawal[7] = new BigDecimal(ui.savWithdrawYr8.text());
		savingWithdrawal[8] = new BigDecimal(ui.savWithdrawYr9.text());
		savingWithdrawal[9] = new BigDecimal(ui.savWithdrawYr10.text());
		savingWithdrawal[10] = new BigDecimal(ui.savWithdrawYr11.text());
		return savingWithdrawal;
	}
	
	/**
	 * Recalc other revenue
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcOtherRevenue(){
		BigDecimal[] otherRevenue = new BigDecimal[11];
		otherRevenue[0] = new BigDecimal(ui.otherRevYr1.text());
		otherRevenue[1] = new BigDecimal(ui.otherRevYr2.text());
		otherRevenue[2] = new BigDecimal(ui.otherRevYr3.text());
		otherRevenue[3] = new BigDecimal(ui.otherRevYr4.text());
		otherRevenue[4] = new BigDecimal(ui.otherRevYr5.text());
		otherRevenue[5] = new BigDecimal(ui.otherRevYr6.text());
		otherRevenue[6] = new BigDecimal(ui.otherRevYr7.text());
		otherRevenue[7] = new BigDecimal(ui.otherRevYr8.text());
		otherRevenue[8] = new BigDecimal(ui.otherRevYr9.text());
		otherRevenue[9] = new BigDecimal(ui.otherRevYr10.text());
		otherRevenue[10] = new BigDecimal(ui.otherRevYr11.text());
		return otherRevenue;
	}

	/**
	 * DB Call : Budget Report
	 *
	 */
	private static HashMap<Integer, BudgetReportGenerated> budgetReportGeneratedMap = null;
	private static FinanceRepInfTable debitPaymentData = null;
	private static FinanceRepInfTable revFromGrantData = null;
	private static FinanceRepInfTable revFromFeesData = null;
	private static FinanceRepInfTable revFromLoansData = null;
	private static FinanceRepInfTable annOperatingExpenseData = null;
	private static FinanceRepInfTable expLeaseMortgageData = null;
	public static BigDecimal leaseMortgage = null;
	private static Hashtable cipHashtableData = null;
	
	/**
	 * Synchronized because intermediate results live in static fields that the helper methods read
	 * later in this call. A concurrent call would overwrite them midway.
	 */
	public static synchronized CheckupFinanceReportYear[] generateReportTable(long projectId, boolean retainPreData) {
		CheckupFinanceReportYear[] checkupFinanceReportYears = new CheckupFinanceReportYear[11];
		boolean useActualCosts = true;
		FinanceReportData report = null;
		if (projectId > 0) {
			// The report cached in the session takes precedence, and the database is read only
			// when none is cached.
			report = (FinanceReportData) Navigation.session.get("FINANCE_REPORT");
			if(report == null){
				report = CheckupDAO.selectReportData(projectId);
			}
			// When step 3 is 178, budget figures are used everywhere in place of actual costs.
			if (report != null && report.getStep3Id() == 178L) {
				useActualCosts = false;
			}
		}
		int currentYear = -1;
		Calendar calendar = new GregorianCalendar();
		if (report != null && report.getYearId() > 0) {
			// The year lookup's description must parse as an integer, or parseInt throws
			// NumberFormatException.
			currentYear = Integer.parseInt(LookupDAO.getDescriptionById(report.getYearId()));
		} else {
			currentYear = calendar.get(Calendar.YEAR);
		}
		int[] year = calcYear(currentYear);
		long yearId = LookupDAO.getLLIDByDescription(String.valueOf(year[0])); // current year id
		// Get all Budget Reports for future years
		budgetReportGeneratedMap = CheckupDAO.getBudgetReportGeneratedMultipleYears(projectId, year[0], year[10]);
		
		// These statics must be filled before the calc helpers below run, since those helpers read
		// them rather than taking parameters.
		debitPaymentData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 291L);
		revFromGrantData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 262L);
		revFromFeesData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 261L);
		revFromLoansData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 263L);
		annOperatingExpenseData = CheckupDAO.selectAnnualOperatingExpense(yearId, projectId, 273L);
		expLeaseMortgageData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 283L);
		// Operating expense is reduced by lease/mortgage for both actual and budget cost, but only
		// when the actual cost is present. In that case the budget costs of both rows must also be
		// non-null, or doubleValue throws.
		if(expLeaseMortgageData.getActualCost()!=null){
			annOperatingExpenseData.setActualCost(new Double( annOperatingExpenseData.getActualCost().doubleValue() - expLeaseMortgageData.getActualCost().doubleValue()  ) );
			annOperatingExpenseData.setBudgetCost(  new Double(annOperatingExpenseData.getBudgetCost().doubleValue() - expLeaseMortgageData.getBudgetCost().doubleValue() ) );
			if(useActualCosts){
				// leaseMortgage is public and assigned only inside this branch. When the actual
				// cost is null, it keeps whatever value an earlier call left.
				leaseMortgage =  new BigDecimal( expLeaseMortgageData.getActualCost().doubleValue() );
			}else{
				leaseMortgage =  new BigDecimal( expLeaseMortgageData.getBudgetCost().doubleValue() );
			}
		}
		// Takes the calendar year itself, not its lookup id like the budget queries above.
		cipHashtableData = CheckupDAO.getCapitalImprovements(projectId, currentYear);
		
		BigDecimal[] inflation = calcInflation(report, year);
		
		BigDecimal[] growth = calcGrowth(report, year);

		Budget budget = FinancesDAO.getBudget(projectId, yearId);
		BigDecimal interest = new BigDecimal(0);
		BigDecimal currYrCashOnHand = new BigDecimal(0);
		if(budget != null){
			if(budget.getCashOnHand() != null){
				currYrCashOnHand = new BigDecimal(budget.getCashOnHand().doubleValue());
			}
			if(budget.getInterest() != null){
				interest = new BigDecimal(budget.getInterest().doubleValue());
			}
		}
		// Must run after the lease/mortgage subtraction above, because it works from the adjusted
		// operating expense data.
		BigDecimal[] annOperatingExpense = getAnnualOperatingExpense(inflation, growth, useActualCosts);

		BigDecimal[] savingWithdrawal = getRevenueFromSavings(projectId, year);

		BigDecimal[] tempCapitalReserve = getCapitalReserve(year);
		BigDecimal[] capitalReserve = calcCapitalReserve(projectId, tempCapitalReserve, year);
		BigDecimal[] tempRecommCapitalReserve = new BigDecimal[11];
		BigDecimal[] recommCapitalReserve = calcCapitalReserve(projectId, tempRecommCapitalReserve, year);
		
		BigDecimal[] emergencyReserve = calcEmergencyReserve(annOperatingExpense, year);
		// NOTE: cashOnHand must be after capitalReserve, emergencyReserve
		BigDecimal[] cashOnHand = calcCashOnHand(currYrCashOnHand, interest, savingWithdrawal, capitalReserve, emergencyReserve);

		BigDecimal[] capitalImprovement = calcCapitalImprovement(projectId, currentYear);
		BigDecimal totalDebitPayment = calcBudgetTypeDebit(useActualCosts);
		BigDecimal[] debitPayment = calcDebitPayment(projectId, year, totalDebitPayment);
				
		BigDecimal[] totalAnnualCost = calcAnnualCostOfBuisness(annOperatingExpense, emergencyReserve,
				capitalImprovement, debitPayment, capitalReserve);
		
		BigDecimal currentYrRevFromGrants = calcCurrentYrRevFromGrants(useActualCosts);
		BigDecimal[] revenueFromGrants = getRevenueFromGrants(projectId, year, currentYrRevFromGrants);
		
		BigDecimal currentYrRevFromLoans = calcCurrentYrRevFromLoans(useActualCosts);
		BigDecimal[] revenueFromLoans = getRevenueFromLoans(projectId, year, currentYrRevFromLoans);
		BigDecimal[] loanRate = getLoanRate(projectId, year);
		BigDecimal[] loanTerm = getLoanTerm(projectId, year);

		BigDecimal currentYrRevFromFees = calcCurrentYrRevFromFees(useActualCosts);
		BigDecimal[] revenueFromFees = calcRevenueFromFees(projectId, year, growth, currentYrRevFromFees, retainPreData);
		
		BigDecimal currentYrOtherRevenues = calcOtherRevenue(projectId, yearId, useActualCosts);
		BigDecimal[] otherRevenue = getOtherRevenue(projectId, year, currentYrOtherRevenues);
		
		BigDecimal[] revenueSurplusOrDeficit = calcRevenueSurplusOrDeficit(totalAnnualCost, revenueFromGrants,
				revenueFromLoans, revenueFromFees, otherRevenue, savingWithdrawal);
				
		// One entry per forecast year. Inflation and growth get a percent sign, while loan rate
		// and term go through the currency formatter like the amounts.
		for (int i = 0; i < checkupFinanceReportYears.length; i++) {
			checkupFinanceReportYears[i] = new CheckupFinanceReportYear();
			checkupFinanceReportYears[i].setYear(year[i]);
			checkupFinanceReportYears[i].setInflation(Util.getUSCurrencyFormat(inflation[i]) + "%");
			checkupFinanceReportYears[i].setGrowth(Util.getUSCurrencyFormat(growth[i]) + "%");
			checkupFinanceReportYears[i].setCashOnHand(Util.getUSCurrencyFormat(cashOnHand[i]));
			checkupFinanceReportYears[i].setAnnualOperatingExpense(Util.getUSCurrencyFormat(annOperatingExpense[i]));
			checkupFinanceReportYears[i].setCapitalImprovement(Util.getUSCurrencyFormat(capitalImprovement[i]));
			checkupFinanceReportYears[i].setAnnualDebtPaymnt(Util.getUSCurrencyFormat(debitPayment[i]));
			checkupFinanceReportYears[i].setCapitalReserve(Util.getUSCurrencyFormat(capitalReserve[i]));
			checkupFinanceReportYears[i].setRecommCapitalReserve(Util.getUSCurrencyFormat(recommCapitalReserve[i]));
			checkupFinanceReportYears[i].setEmergencyReserve(Util.getUSCurrencyFormat(emergencyReserve[i]));
			checkupFinanceReportYears[i].setTotalAnnualCost(Util.getUSCurrencyFormat(totalAnnualCost[i]));
			checkupFinanceReportYears[i].setRevenueFromFees(Util.getUSCurrencyFormat(revenueFromFees[i]));
			checkupFinanceReportYears[i].setRevenueFromGrants(Util.getUSCurrencyFormat(revenueFromGrants[i]));
			checkupFinanceReportYears[i].setRevenueFromLoans(Util.getUSCurrencyFormat(revenueFromLoans[i]));
			checkupFinanceReportYears[i].setLoanRate(Util.getUSCurrencyFormat(loanRate[i]));
			checkupFinanceReportYears[i].setLoanTerm(Util.getUSCurrencyFormat(loanTerm[i]));
			checkupFinanceReportYears[i].setOtherRevenue(Util.getUSCurrencyFormat(otherRevenue[i]));
			checkupFinanceReportYears[i].setSavingsWithdraw(Util.getUSCurrencyFormat(savingWithdrawal[i]));
			checkupFinanceReportYears[i].setRevenueSurplusDeficit(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[i]));
		}
		return checkupFinanceReportYears;
	}

	/**
	 * Calculate Debit Payment
	 * @param projectId, year
	 * @return Array of BigDecimal
	 */
	private static BigDecimal[] calcDebitPayment(long projectId, int[] year, BigDecimal totalDebitPaymnt) {
		BigDecimal[] debitPayment = Util.getArray(11);
		// The current year carries only the budgeted debt payment. Each later year adds the loan
		// payments carried forward from generated reports.
		debitPayment[0] = totalDebitPaymnt;
		BudgetReportGenerated reportGenerated = null;
		BigDecimal[] loanPayment = getLoanPayment(projectId, year);
		for (int i = 1; i < debitPayment.length; i++) {
			debitPayment[i] = Util.add(totalDebitPaymnt, loanPayment[i]);
		}
		
		return debitPayment;
	}

	private static BigDecimal[] getLoanPayment(long projectId, int[] year) {
		BigDecimal[] loanPayment = new BigDecimal[11];
		BigDecimal interest = new BigDecimal(0);
		BigDecimal principal = new BigDecimal(0);
		BudgetReportGenerated reportGenerated = null;
		BigDecimal[] terms = new BigDecimal[11];
		BigDecimal[] tempLoanPayment = new BigDecimal[11];
		for(int i=1; i<11; i++){
			// The map is keyed by calendar year. Years without a generated report contribute no
			// loan. Index 0, the current year, is never read, so loanPayment[0] stays unset.
			reportGenerated = budgetReportGeneratedMap.get(new Integer(year[i]));
			if(reportGenerated != null){
				principal = reportGenerated.getRevenueFromLoan();
				interest = reportGenerated.getLoanRate();
				terms[i] = reportGenerated.getLoanTerm();
			}else{
				principal = new BigDecimal(0);
				interest = new BigDecimal(0);
				terms[i] = new BigDecimal(0);
			}
			// intValue truncates, so any principal below 1 in size zeroes the term. For example,
			// principal 0.50 is then divided by 1 and gives a payment of 0.50.
			if(principal.intValue() == 0){
				terms[i] = new BigDecimal(0);
			}

			loanPayment[i] = calcLoanPayment(interest, terms[i], principal);
			tempLoanPayment[i] = new BigDecimal(0);
		}
		tempLoanPayment[0] = loanPayment[0];
		/** carry each year's loan payment forward over the loan term */
		for(int j=1; j<11; j++){
			if( loanPayment[j].compareTo(CUPSSConstants.ZERO) > 0 ){
				// A zero term spreads the payment over one year. The window starts in the loan's
				// own year and is clipped to the last slot, so j=8 with term 5 adds to slots 8, 9
				// and 10 only.
				int max = terms[j].intValue() == 0 ? 1 : terms[j].intValue();
				max = (j+max) > 11 ? 11 : (j+max);
				for(int i=j; i<max; i++){
					tempLoanPayment[i] = tempLoanPayment[i].add( loanPayment[j] );
				}
			}
		}
		/** copy temp loan payment to original array */
		for(int j=1; j<11; j++){
			loanPayment[j] = tempLoanPayment[j];
		}
		
		
		return loanPayment;
	}
	
	/**
	 * Calc Loan Payment
	 * Description:
	 * To calculate loan pmt use Term (years) and interest rate.
	 * interest (monthly_interest) = interest/12/100
	 * loan pmt = (principal * monthly_interest) /
	 * 				( 1 - (1+monthly_interest) ^ (-number_of_years * 12))
	 * then multiplied by 12 for the yearly payment.
	 * Without interest or term the principal is divided by the term (at least 1).
	 */
	private static BigDecimal calcLoanPayment(BigDecimal interest, BigDecimal term, BigDecimal principal){
		BigDecimal loanPaymnt = new BigDecimal(0);
		
		// zeroTerm is captured before the term is raised to 1, so a zero term always takes the
		// plain division branch even when interest is positive. A term between 0 and 1, such as
		// 0.5, is raised to 1 and still uses the amortization formula.
		boolean zeroTerm = (term.compareTo(new BigDecimal(0)) == 0);
		
		if(term.compareTo(new BigDecimal(1)) == -1){
			term = new BigDecimal(1);
		}
		
		if(interest.compareTo(new BigDecimal(0)) == 1 && !zeroTerm){
			// Worked example: interest 6, term 10, principal 100000 gives a monthly rate of 6/1200
			// = 0.005. Then 1.005^-120 ≈ 0.5496, and 0.005 / (1 - 0.5496) ≈ 0.011102. That is
			// about 1110.21 per month, or about 13322.46 per year.
			BigDecimal tempVal_1 = Util.multiply(CUPSSConstants.TWELVE, CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.divide(interest, tempVal_1);
			BigDecimal tempVal_3 = Util.add(CUPSSConstants.ONE, tempVal_2);
			BigDecimal tempVal_4 = Util.multiply(term, CUPSSConstants.TWELVE).negate();
			BigDecimal tempVal_5 = Util.pow(tempVal_3, tempVal_4);
			BigDecimal tempVal_6 = Util.subtract(CUPSSConstants.ONE, tempVal_5);
			BigDecimal tempVal_7 = Util.divide(tempVal_2, tempVal_6);
			BigDecimal tempVal_8 = Util.multiply(principal, tempVal_7);
			loanPaymnt = Util.multiply(tempVal_8, CUPSSConstants.TWELVE);
			
		}else{
			// Without a positive rate or a nonzero term, the principal is spread evenly over the
			// term, for example 50000 over 5 years gives 10000.
			loanPaymnt = Util.divide(principal, term);
		}
		return loanPaymnt;
	}
	
	/**
	 * Returns eleven consecutive years starting at currentYear, so a year y yields y through y+10.
	 * Every per-year array in this class uses this indexing.
	 */
	static int[] calcYear(int currentYear) {
		int[] year = new int[11];
		year[0] = currentYear;
		for (int i = 1; i < year.length; i++) {
			year[i] = year[i - 1] + 1;
		}
		return year;
	}

	private static BigDecimal[] calcInflation(FinanceReportData report, int[] year) {
		BigDecimal currYrInflation = new BigDecimal(0);
		BigDecimal[] inflation = Util.getArray(11);

		// In every step 2 branch the current year's inflation is 0 and only the ten following
		// years receive a rate. With no report or an unrecognised step 2, the array from
		// Util.getArray is returned unchanged.
		if (report != null && report.getStep2Id() > 0) {
			long step2 = report.getStep2Id();
			String strInflation = "";
			if (step2 == 306L) {
				// Step 2 value 306 applies a flat 3 percent to each forecast year.
				currYrInflation = new BigDecimal(3);
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			} else if (step2 == 307L) {
				currYrInflation = new BigDecimal(report.getAvgInflation());
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			} else if (step2 == 308L) {
				HashMap<String, String> inflationMap = report.getInflationMap();
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					// The inflation map must hold an entry for every forecast year. A missing key
					// yields null, and new BigDecimal(null) throws NullPointerException.
					inflation[i] = new BigDecimal(inflationMap.get(String.valueOf(year[i])));
				}
				return inflation;
			} else if (step2 == 309L) {
				currYrInflation = new BigDecimal(report.getTotalInflationVal());
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			}
		}
		return inflation;
	}

}
