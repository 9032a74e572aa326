package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.BudgetReportGenerated;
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

	/**
	 * This state is shared by every instance and read by the static calculation methods. The
	 * table-based ones expect budgetReportGeneratedMap to be set first.
	 */
	private static HashMap<Integer, BudgetReportGenerated> budgetReportGeneratedMap = null;
	private static FinanceRepInfTable debitPaymentData = null;
	private static FinanceRepInfTable revFromGrantData = null;
	private static FinanceRepInfTable revFromFeesData = null;
	private static FinanceRepInfTable revFromLoansData = null;
	private static FinanceRepInfTable annOperatingExpenseData = null;

	private static Hashtable cipHashtableData = null;

	private static BigDecimal[] calcGrowth(FinanceReportData report,
			int[] year) {

		BigDecimal currYrGrowth = new BigDecimal(0);

		BigDecimal[] growth = Util.getArray(11);
		// With no step chosen, or a step other than 303, 304 or 305, the array from Util.getArray
		// is returned as it is.
		if (report != null && report.getStep1Id() > 0) {

			long step1 = report.getStep1Id();
			if (step1 == 303) // Fixed growth of 5 percent per year.
			{
				currYrGrowth = new BigDecimal(5);
				// Index 0 is the current year and gets no growth; the rate applies from index 1.
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					growth[i] = currYrGrowth;
				}

				return growth;

			} else if (step1 == 304) // Average annual growth entered by the user.
			{
				if (report.getAvgAnnualGrowth() != null) {
					// When no average is entered, every later year uses a growth of zero.
					currYrGrowth = new BigDecimal(report.getAvgAnnualGrowth());
				}
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					growth[i] = currYrGrowth;
				}
				return growth;

			} else if (step1 == 305) // Enter growth for each year.
			{
				HashMap<String, String> annGrowhtMap = report
						.getAnnGrowthMap();
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					// Keys are the year as a string. Every projected year from year[1] on must
					// have an entry, since a missing one leaves no value to build the BigDecimal
					// from.
					growth[i] = new BigDecimal(annGrowhtMap.get(String
							.valueOf(year[i])));
				}
				return growth;
			}

		}

		return growth;
	}

	/**
	 * Cash on hand per year: the previous balance less savings withdrawal,
	 * plus interest, capital reserve and emergency reserve.
	 */
	private static BigDecimal[] calcCashOnHand(
			BigDecimal currentYearCashOnHand, BigDecimal interest,
			BigDecimal[] savingWithdrawal, BigDecimal[] capitalReserve,
			BigDecimal[] emergencyReserve) {
		BigDecimal[] cashOnHand = Util.getArray(11);

		// Withdrawals from savings reduce the previous year's balance
		cashOnHand[0] = currentYearCashOnHand;
		for (int i = 1; i < cashOnHand.length; i++) {
			// The withdrawal is subtracted in place, so the returned value for each earlier year
			// is already net of its withdrawal, while the last year never has one taken off. For
			// example, a balance of 1000, withdrawal 100, interest 2, capital reserve 50 and
			// emergency reserve 20 gives 900 for that year and 900 + 18 + 50 + 20 = 988 for the
			// next.
			cashOnHand[i - 1] = cashOnHand[i - 1]
					.subtract(savingWithdrawal[i - 1]);

			BigDecimal tempVal_1 = Util
					.divide(interest, CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.multiply(cashOnHand[i - 1], tempVal_1);
			BigDecimal tempVal_3 = Util.add(tempVal_2, capitalReserve[i - 1]);
			BigDecimal tempVal_4 = Util.add(tempVal_3, emergencyReserve[i - 1]);
			cashOnHand[i] = new BigDecimal(Util.roundToInteger(Util.add(
					tempVal_4, cashOnHand[i - 1]).toString()));

		}
		return cashOnHand;
	}

	/**
	 * Annual operating expense projected from the current year's actual or
	 * budget cost by inflation and growth.
	 */
	private static BigDecimal[] getAnnualOperatingExpense(
			BigDecimal[] inflation, BigDecimal[] growth,
			boolean useActualCosts) {

		BigDecimal currAnnOperatingExpense = new BigDecimal(0);

		if (annOperatingExpenseData != null) {
			// The cost goes through double, so the BigDecimal holds the double's exact binary
			// value rather than the decimal figure entered.
			BigDecimal totActualCost = new BigDecimal(annOperatingExpenseData
					.getActualCost().doubleValue());
			BigDecimal totBudgetCost = new BigDecimal(annOperatingExpenseData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currAnnOperatingExpense = totActualCost;
			} else {
				currAnnOperatingExpense = totBudgetCost;
			}
		}

		BigDecimal[] annOperatingExpense = calcAnnOperatingExpense(
				currAnnOperatingExpense, inflation, growth);

		return annOperatingExpense;
	}

	private static BigDecimal[] calcAnnOperatingExpense(
			BigDecimal currAnnOperatingExpense, BigDecimal[] inflation,
			BigDecimal[] growth) {

		BigDecimal[] annOperatingExpense = Util.getArray(11);
		annOperatingExpense[0] = currAnnOperatingExpense;

		for (int i = 1; i < annOperatingExpense.length; i++) {

			BigDecimal tempVal_1 = Util.divide(inflation[i], CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.multiply(annOperatingExpense[i-1], tempVal_1);
			BigDecimal tempVal_3 = Util.divide(growth[i], CUPSSConstants.HUNDRED);
			BigDecimal tempVal_4 = Util.multiply(annOperatingExpense[i-1], tempVal_3);
			BigDecimal tempVal_5 = Util.add(tempVal_2, tempVal_4);
			// Inflation and growth are both applied to the previous year's value and added, not
			// compounded on each other. For example, 10000 with 3% inflation and 5% growth gives
			// 10000 + 300 + 500 = 10800, rounded to a whole number each year.
			annOperatingExpense[i] = new BigDecimal(Util.roundToInteger(Util.add(tempVal_5, annOperatingExpense[i - 1]).toString()));

		}

		return annOperatingExpense;
	}

	private static BigDecimal calcBudgetTypeDebit(boolean useActualCosts) {

		BigDecimal debitPymt = new BigDecimal(0.0);

		if (debitPaymentData != null) {
			BigDecimal debitActualCost = new BigDecimal(debitPaymentData
					.getActualCost().doubleValue());
			BigDecimal debitBudgetCost = new BigDecimal(debitPaymentData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				debitPymt = debitActualCost;
			} else {
				debitPymt = debitBudgetCost;
			}
		}

		return debitPymt;
	}

	/**
	 * Capital improvement per year, read from the CIP data; years without an
	 * entry get zero.
	 */
	private static BigDecimal[] calcCapitalImprovement(long projectId,
			int yearNo) {

		BigDecimal[] capitalImprovement = Util.getArray(11);

		for (int i = 0; i < 11; i++) {
			BigDecimal cr = new BigDecimal(0);

			// Keys are looked up as Integer years and values are cast to BigDecimal.
			// cipHashtableData must be loaded before this runs.
			if (cipHashtableData.containsKey(yearNo + i)) {
				cr = (BigDecimal) cipHashtableData.get((yearNo + i));
			}
			capitalImprovement[i] = cr;
		}

		return capitalImprovement;
	}

	/**
	 * Emergency reserve from the budget generated table; years without a saved
	 * value get 25% of the annual operating expense.
	 */
	private static BigDecimal[] calcEmergencyReserve(
			BigDecimal[] annOperatingExpense, int[] year) {

		BigDecimal[] emergencyReserve = Util.getArray(11);

		BigDecimal[] emergencyReserve2 = getEmergencyReserve(year);

		for (int i = 0; i < emergencyReserve.length; i++) {

			if (emergencyReserve2[i] == null) {

				// The reserve is 25 / 100 = 0.25 of that year's expense, so an expense of 10800
				// gives a reserve of 2700.
				BigDecimal tempVal_1 = Util.divide(CUPSSConstants.TWENTY_FIVE,
						CUPSSConstants.HUNDRED);
				emergencyReserve[i] = Util.multiply(annOperatingExpense[i],
						tempVal_1);

			} else {
				emergencyReserve[i] = emergencyReserve2[i];
			}
		}

		return emergencyReserve;
	}

	private static BigDecimal[] calcAnnualCostOfBuisness(
			BigDecimal[] annOperatingExpense,
			BigDecimal[] emergergencyReserve,
			BigDecimal[] capitalImprovement, BigDecimal[] debitPayment,
			BigDecimal[] capitalReserve) {
		BigDecimal[] totalAnnualCost = Util.getArray(11);

		for (int i = 0; i < totalAnnualCost.length; i++) {
			BigDecimal tempVal_1 = Util.add(annOperatingExpense[i],
					emergergencyReserve[i]);
			BigDecimal tempVal_2 = Util.add(tempVal_1, capitalImprovement[i]);
			BigDecimal tempVal_3 = Util.add(tempVal_2, debitPayment[i]);
			totalAnnualCost[i] = Util.add(tempVal_3, capitalReserve[i]);
		}

		return totalAnnualCost;
	}

	private static BigDecimal calcCurrentYrRevFromGrants(boolean useActualCosts) {

		BigDecimal currentYrRevFromGrants = new BigDecimal(0);

		if (revFromGrantData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromGrantData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromGrantData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromGrants = revActualCost;
			} else {
				currentYrRevFromGrants = revBudgetCost;
			}
		}

		return currentYrRevFromGrants;
	}

	private static BigDecimal calcCurrentYrRevFromFees(boolean useActualCosts) {

		BigDecimal currentYrRevFromFees = new BigDecimal(0);

		if (revFromFeesData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromFeesData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromFeesData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromFees = revActualCost;
			} else {
				currentYrRevFromFees = revBudgetCost;
			}
		}

		return currentYrRevFromFees;
	}

	private static BigDecimal[] getRevFromFees(int[] year) {
		BigDecimal[] revFromFees = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < revFromFees.length; i++) {

			// A missing year is set to null so the caller can tell it apart from a saved value of
			// zero.
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revFromFees[i] = reportGenerated.getRevenueFromFee();
			} else {
				revFromFees[i] = null;
			}
		}

		return revFromFees;
	}

	private static BigDecimal[] calcRevenueFromFees(long projectId,
			int[] year, BigDecimal[] growth, BigDecimal currentYrRevFromFees,
			boolean retainPreData) {

		BigDecimal[] revFromFees = Util.getArray(11);

		BigDecimal[] revFromFees2 = getRevFromFees(year);

		revFromFees[0] = currentYrRevFromFees;

		for (int i = 1; i < revFromFees.length; i++) {

			// A stored figure is used only when retainPreData is set and the saved table has a row
			// for that year; otherwise the stored figures are ignored.
			if ((!retainPreData)
					|| (retainPreData && revFromFees2[i] == null)) {
				// Fees grow from the previous year's value, which may itself be a stored figure
				// when retainPreData is set. For example, 2000 at 5% gives 2100, then 2205.
				BigDecimal tempVal_1 = Util.multiply(revFromFees[i-1], growth[i]);
				BigDecimal tempVal_2 = Util.divide(tempVal_1, CUPSSConstants.HUNDRED);
				revFromFees[i] = Util.add(revFromFees[i - 1], tempVal_2);
			} else {
				revFromFees[i] = revFromFees2[i];
			}
		}

		return revFromFees;
	}

	private static BigDecimal calcCurrentYrRevFromLoans(boolean useActualCosts) {

		BigDecimal currentYrRevFromLoans = new BigDecimal(0);

		if (revFromLoansData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromLoansData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromLoansData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromLoans = revActualCost;
			} else {
				currentYrRevFromLoans = revBudgetCost;
			}
		}

		return currentYrRevFromLoans;
	}

	private static BigDecimal calcOtherRevenue(long projectId, long yearId,
			boolean useActualCosts) {

		BigDecimal otherRevenue = new BigDecimal(0);
		FinanceRepInfTable otherRevenueData = CheckupDAO
				.getBudgetforOtherRevenue(projectId, yearId, 260L);

		if (otherRevenueData != null) {
			BigDecimal revActualCost = new BigDecimal(otherRevenueData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(otherRevenueData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				otherRevenue = revActualCost;
			} else {
				otherRevenue = revBudgetCost;
			}
		}

		return otherRevenue;
	}

	private static BigDecimal[] calcRevenueSurplusOrDeficit(
			BigDecimal[] totalAnnualCost, BigDecimal[] revenueFromGrants,
			BigDecimal[] revenueFromLoans, BigDecimal[] revenueFromFees,
			BigDecimal[] otherRevenue, BigDecimal[] savingWithdrawal) {
		BigDecimal[] revenueSurplusOrDeficit = Util.getArray(11);
		int totalRev;
		for (int i = 0; i < revenueSurplusOrDeficit.length; i++) {
			// Each revenue is rounded to a whole number on its own, through float, before summing,
			// so the total can differ from rounding the exact sum: grants of 10.4 and fees of 20.4
			// give 10 + 20 = 30, not 31 from 30.8. Every input array must hold a non-null value at
			// each of the 11 indexes.
			totalRev = Math.round(revenueFromGrants[i].floatValue())
					+ Math.round(revenueFromLoans[i].floatValue())
					+ Math.round(revenueFromFees[i].floatValue())
					+ Math.round(otherRevenue[i].floatValue())
					+ Math.round(savingWithdrawal[i].floatValue());
			revenueSurplusOrDeficit[i] = new BigDecimal(totalRev
					- Math.round(totalAnnualCost[i].floatValue()));

		}

		return revenueSurplusOrDeficit;
	}

	/**
	 * Reads the capital reserve from the database and replaces each year's
	 * value with the given temporary value where one is set.
	 */
	private static BigDecimal[] calcCapitalReserve(long projectId,
			BigDecimal[] tempCapitalReserve, int[] year) {
		// The database array must have at least 11 entries. A non-null temporary value for a year
		// always wins over the stored one.
		BigDecimal[] capitalReserve = CheckupDAO.getCapitalReserve(projectId,
				year[0]);

		for (int i = 0; i < 11; i++) {
			if (tempCapitalReserve[i] != null) {
				capitalReserve[i] = tempCapitalReserve[i];
			}
		}

		return capitalReserve;
	}

	private static BigDecimal[] getRevenueFromGrants(long projectId,
			int[] year, BigDecimal currentYrRevFromGrants) {
		BigDecimal[] revenueFromGrants = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		// Year 0 comes from the current-year figure. Later years are read from the saved table and
		// keep the Util.getArray default where no row exists.
		revenueFromGrants[0] = currentYrRevFromGrants;

		for (int i = 1; i < revenueFromGrants.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revenueFromGrants[i] = reportGenerated.getRevenueFromGrant();
			}
		}

		return revenueFromGrants;
	}

	private static BigDecimal[] getRevenueFromLoans(long projectId,
			int[] year, BigDecimal currentYrRevFromLoans) {

		BigDecimal[] revenueFromLoans = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		revenueFromLoans[0] = currentYrRevFromLoans;

		for (int i = 1; i < revenueFromLoans.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revenueFromLoans[i] = reportGenerated.getRevenueFromLoan();
			}
		}

		return revenueFromLoans;
	}

	private static BigDecimal[] getLoanRate(long projectId, int[] year) {

		BigDecimal[] loanRate = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		// Loan rate and term for the current year are always zero.
		loanRate[0] = new BigDecimal(0);

		for (int i = 1; i < loanRate.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				loanRate[i] = reportGenerated.getLoanRate();
			}
		}

		return loanRate;
	}

	private static BigDecimal[] getLoanTerm(long projectId, int[] year) {

		BigDecimal[] loanTerm = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		loanTerm[0] = new BigDecimal(0);

		for (int i = 1; i < loanTerm.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				loanTerm[i] = reportGenerated.getLoanTerm();
			}
		}

		return loanTerm;
	}

	private static BigDecimal[] getOtherRevenue(long projectId, int[] year,
			BigDecimal currentYrOtherRevenues) {
		BigDecimal[] otherRevenue = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		otherRevenue[0] = currentYrOtherRevenues;

		for (int i = 1; i < otherRevenue.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				otherRevenue[i] = reportGenerated.getOtherRevenue();
			}
		}

		return otherRevenue;
	}

	private static BigDecimal[] getRevenueFromSavings(long projectId,
			int[] year) {

		BigDecimal[] savingWithdrawal = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		// Unlike grants and loans, the withdrawal for year 0 is also read from the saved table.
		for (int i = 0; i < savingWithdrawal.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				savingWithdrawal[i] = reportGenerated.getSavingsWithdraw();
			}
		}

		return savingWithdrawal;
	}
	
	
	private static BigDecimal[] getEmergencyReserve(int[] year) {
		BigDecimal[] emergencyReserve = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < emergencyReserve.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				emergencyReserve[i] = reportGenerated.getEmergencyReserve();
			} else {
				emergencyReserve[i] = null;
			}
		}

		return emergencyReserve;
	}

	private static BigDecimal[] getCapitalReserve(int[] year) {
		BigDecimal[] capitalReserve = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < capitalReserve.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				capitalReserve[i] = reportGenerated.getCapitalReserve();
			} else {
				capitalReserve[i] = null;
			}
		}

		return capitalReserve;
	}

	public synchronized boolean saveReport() {
		String msg = "";
		boolean res = false;
		msg = validateForm();

		// An empty validation message means the form is valid; otherwise only the warning is shown
		// and nothing is saved.
		if (msg.length() <= 0) {
			Long projectId = (Long) Navigation.session.get("PROJECT_ID");
			FinanceReportData report = null;

			if (projectId > 0) {
				report = CheckupDAO.selectReportData(projectId.longValue());
			}

			int currentYear = -1;
			Calendar calendar = new GregorianCalendar();
			// The report's year id is resolved to its description, which must parse as a
			// whole-number year. Without a report, the calendar year is used.
			if (report != null && report.getYearId() > 0) {
				currentYear = Integer.parseInt(LookupDAO
						.getDescriptionById(report.getYearId()));
			} else {
				currentYear = calendar.get(Calendar.YEAR);
			}
			int[] year = calcYear(currentYear);

			BigDecimal[] capitalReserve = recalcCapitalReserve();
			BigDecimal[] emergencyReserve = recalcEmergencyReserve();

			BigDecimal[] revenueFromGrants = recalcRevenueFromGrants();
			BigDecimal[] revenueFromLoans = recalcRevenueFromLoans();
			BigDecimal[] loanRate = recalcLoanRate();
			BigDecimal[] loanTerm = recalcLoanTerm();
			BigDecimal[] revenueFromFees = recalcRevenueFromFees();
			BigDecimal[] otherRevenue = recalcOtherRevenue();
			BigDecimal[] savingWithdrawal = recalcRevenueFromSavings();

			BudgetReportGenerated[] budgetReportGenerated = new BudgetReportGenerated[11];

			for (int i = 0; i < budgetReportGenerated.length; i++) {

				budgetReportGenerated[i] = new BudgetReportGenerated();

				budgetReportGenerated[i].setYear(year[i]);
				budgetReportGenerated[i].setCapitalReserve(capitalReserve[i]);
				budgetReportGenerated[i].setEmergencyReserve(emergencyReserve[i]);
				budgetReportGenerated[i].setRevenueFromFee(revenueFromFees[i]);
				budgetReportGenerated[i]
						.setRevenueFromGrant(revenueFromGrants[i]);
				budgetReportGenerated[i]
						.setRevenueFromLoan(revenueFromLoans[i]);
				budgetReportGenerated[i].setLoanRate(loanRate[i]);
				budgetReportGenerated[i].setLoanTerm(loanTerm[i]);
				budgetReportGenerated[i].setOtherRevenue(otherRevenue[i]);
				budgetReportGenerated[i]
						.setSavingsWithdraw(savingWithdrawal[i]);

				// An existing row's id is carried over so that year is updated; -1 marks a year
				// with no saved row.
				if (budgetReportGeneratedMap.containsKey(new Integer(year[i])))
					budgetReportGenerated[i]
							.setBudgetGeneratedId(((BudgetReportGenerated) (budgetReportGeneratedMap
									.get(new Integer(year[i])))).getBudgetGeneratedId());
				else
					budgetReportGenerated[i].setBudgetGeneratedId(-1);
			}

			String user = (String) Navigation.session.get("USERNAME");

			CheckupDAO.insertOrUpdateFinancialCheckupReport(
					budgetReportGenerated, projectId, user);

			// The map is reloaded after saving so later calculations and saves see the ids of
			// newly inserted rows. It covers year[0] through year[10].
			budgetReportGeneratedMap = CheckupDAO
					.getBudgetReportGeneratedMultipleYears(projectId,
							year[0], year[10]);
			res = true;
		} else
			createWarningMessageBox(this, msg);
		return res;
	}
}
