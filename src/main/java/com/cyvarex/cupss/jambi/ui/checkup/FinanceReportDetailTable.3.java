package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QLabel;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Drives the eleven-column finance table: index 0 of every per-year array is the current year and
 * indexes 1 to 10 are the following ten years.
 */
public class FinanceReportDetailTable extends BaseForm {
	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();
	
	/* Signals */
	public Signal1<CheckupFinanceReportYear[]>		financeReportDetailTableChanged		= new Signal1<CheckupFinanceReportYear[]>();

	/**
	 * Shows the text and colours the label green for zero or more and red for a negative value.
	 * Text that fails to parse leaves the value at 0 and so turns green.
	 */
	private void setRevenueTextAndBackground(QLabel label, String text) {
		label.setText(text);
		double dbl = 0;
		try {
			dbl = Double.parseDouble(Util.removeNullFromNumericString(text));
		}
		catch (Exception e) { 
			// ignore
		}
		// Zero counts as break-even and is shown in the surplus colour.
		if (dbl >= 0) {
			label.setStyleSheet("QLabel { padding: 2px; background-color:#00FF00; }");
		}
		else {
			label.setStyleSheet("QLabel { padding: 2px; background-color:#FF0000; }");
		}
	}
	
	
	/**
	 * Emits the change signal only when regeneration succeeded. A failed validation sends nothing
	 * to listeners.
	 */
	private void recalculateFinanceReportTable() {
		CheckupFinanceReportYear[] reportYears = regenerateFinanceReportTable();
		
		if (reportYears != null) {
			financeReportDetailTableChanged.emit(reportYears);
		}
	}
	
	/**
	 * Returns null, shows nothing and leaves the table untouched when validateForm reports a
	 * message. Otherwise it fills both the labels and a fresh eleven-entry report array. It is
	 * synchronized so two recalculations cannot interleave their label writes.
	 */
	private synchronized CheckupFinanceReportYear[] regenerateFinanceReportTable() {
		// The session must hold a non-null Long under PROJECT_ID, or unboxing throws.
		long projectId = (Long)Navigation.session.get("PROJECT_ID"); 
		CheckupFinanceReportYear[] checkupFinanceReportYears = null;
		String msg = "";
		
		msg = validateForm();
		// validateForm must return a non-null string; an empty one means the form passed.
		if(msg.length() <= 0) {
			// Eleven years: the current one plus ten projected.
			checkupFinanceReportYears = new CheckupFinanceReportYear[11];

			boolean useActualCosts = true;
			FinanceReportData report = null;
			if (projectId > 0) { 
				report = CheckupDAO.selectReportData(projectId);
				// A report with step-3 id 178 turns off useActualCosts. That flag is passed on to
				// both the operating expense and the debt payment calculations.
				if(report != null && report.getStep3Id() == 178L) {
					useActualCosts = false;
				}
			}

			// Get the lookup id and description for the current year
			int currentYear = -1;
			Calendar calendar = new GregorianCalendar();
			// A stored year id is resolved to its description, which must parse as an integer.
			// Without one, the calendar year is used.
			if (report != null && report.getYearId() > 0) {
				currentYear = Integer.parseInt(LookupDAO.getDescriptionById(report.getYearId()));
			} 
			else {
				currentYear = calendar.get(Calendar.YEAR);
			}
			// The year id for the budget lookup is found from the year text, so it also applies
			// when the year came from the calendar.
			long yearId = LookupDAO.getLLIDByDescription(String.valueOf(currentYear));
			int[] year = calcYear(currentYear);

			// Calculate the inflation rates for the next 10 years
			BigDecimal[] inflation = calcInflation(report, year);

			// Calculate the growth rates for the next 10 years
			BigDecimal[] growth = calcGrowth(report, year);

			// Get the current available fund
			Budget budget = FinancesDAO.getBudget(projectId, yearId);
			BigDecimal interest 				= new BigDecimal(0);
			BigDecimal currYrCashOnHand 		= new BigDecimal(0);
			// These three form rows are read before cash on hand and total cost because both
			// calculations consume them. Savings withdrawal is also reused as revenue.
			BigDecimal[] savingWithdrawal 		= recalcRevenueFromSavings();
			BigDecimal[] capitalReserve 		= recalcCapitalReserve();
			BigDecimal[] emergencyReserve 		= recalcEmergencyReserve();
			
			if (budget != null) {
				// Cash on hand must be non-null once a budget exists; only interest is
				// null-checked. Both pass through double, so they carry double precision rather
				// than the exact stored decimal.
				currYrCashOnHand = new BigDecimal(budget.getCashOnHand().doubleValue());
				if(budget.getInterest() != null) {
					interest = new BigDecimal(budget.getInterest().doubleValue());
				}
			} 

			// Calculate the cash on hand for the next 10 years
			BigDecimal[] cashOnHand = calcCashOnHand(currYrCashOnHand, interest, savingWithdrawal, capitalReserve, emergencyReserve);

			// Calculate the annual operating expense for the next 10 years
			BigDecimal[] annOperatingExpense = getAnnualOperatingExpense(inflation, growth, useActualCosts);

			// Calculate the annual capital improvement for the next 10 years
			BigDecimal[] capitalImprovement = calcCapitalImprovement(projectId, currentYear);
			
			// Get the first year's annual debt payment
			BigDecimal totalDebitPayment = calcBudgetTypeDebit(useActualCosts);
			
			// Calculate the annual debt payment for the next 10 years
			BigDecimal[] debitPayment = recalcDebitPayment(totalDebitPayment);

			// Calculate the total annual cost for the next 10 years
			BigDecimal[] totalAnnualCost = calcAnnualCostOfBuisness(annOperatingExpense, emergencyReserve, capitalImprovement, debitPayment, capitalReserve);

			// Recalculate revenue from grants
			BigDecimal[] revenueFromGrants = recalcRevenueFromGrants();
			
			// Recalculate revenue from loans
			BigDecimal[] revenueFromLoans = recalcRevenueFromLoans();

			// Recalculate revenue from fees
			BigDecimal[] revenueFromFees = recalcRevenueFromFees();

			// Recalculate other revenue
			BigDecimal[] otherRevenue = recalcOtherRevenue();

			// Calculate the revenue surplus or deficit for the next 10 years
			BigDecimal[] revenueSurplusOrDeficit = calcRevenueSurplusOrDeficit(totalAnnualCost,
					revenueFromGrants, revenueFromLoans, revenueFromFees, otherRevenue, savingWithdrawal);

			// Display in screen
			ui.cashYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[0])));
			ui.cashYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[1])));
			ui.cashYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[2])));
			ui.cashYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[3])));
			ui.cashYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[4])));
			ui.cashYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[5])));
			ui.cashYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[6])));
			ui.cashYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[7])));
			ui.cashYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[8])));
			ui.cashYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[9])));
			ui.cashYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[10])));
			
			ui.annDebtYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[0])));
			ui.annDebtYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[1])));
			ui.annDebtYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[2])));
			ui.annDebtYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[3])));
			ui.annDebtYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[4])));
			ui.annDebtYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[5])));
			ui.annDebtYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[6])));
			ui.annDebtYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[7])));
			ui.annDebtYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[8])));
			ui.annDebtYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[9])));
			ui.annDebtYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[10])));

			ui.totAnnCostYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[0])));
			ui.totAnnCostYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[1])));
			ui.totAnnCostYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[2])));
			ui.totAnnCostYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[3])));
			ui.totAnnCostYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[4])));
			ui.totAnnCostYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[5])));
			ui.totAnnCostYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[6])));
			ui.totAnnCostYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[7])));
			ui.totAnnCostYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[8])));
			ui.totAnnCostYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[9])));
			ui.totAnnCostYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[10])));
			
			setRevenueTextAndBackground(ui.revenueYr1, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[0])));
			setRevenueTextAndBackground(ui.revenueYr2, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[1])));
			setRevenueTextAndBackground(ui.revenueYr3, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[2])));
			setRevenueTextAndBackground(ui.revenueYr4, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[3])));
			setRevenueTextAndBackground(ui.revenueYr5, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[4])));
			setRevenueTextAndBackground(ui.revenueYr6, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[5])));
			setRevenueTextAndBackground(ui.revenueYr7, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[6])));
			setRevenueTextAndBackground(ui.revenueYr8, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[7])));
			setRevenueTextAndBackground(ui.revenueYr9, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[8])));
			setRevenueTextAndBackground(ui.revenueYr10, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[9])));
			setRevenueTextAndBackground(ui.revenueYr11, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[10])));
			
			// Every array used here must have at least 11 entries. The report keeps the unrounded
			// currency strings, while the labels above show values rounded to whole units.
			for(int i = 0; i < checkupFinanceReportYears.length; i++) {
				checkupFinanceReportYears[i] = new CheckupFinanceReportYear();
				checkupFinanceReportYears[i].setYear(year[i]);
				checkupFinanceReportYears[i].setInflation(Util.getUSCurrencyFormat(inflation[i]) + "%");
				checkupFinanceReportYears[i].setGrowth(Util.getUSCurrencyFormat(growth[i]) + "%");
				checkupFinanceReportYears[i].setCashOnHand(Util.getUSCurrencyFormat(cashOnHand[i]));
				checkupFinanceReportYears[i].setAnnualOperatingExpense(Util.getUSCurrencyFormat(annOperatingExpense[i]));
				checkupFinanceReportYears[i].setCapitalImprovement(Util.getUSCurrencyFormat(capitalImprovement[i]));
				checkupFinanceReportYears[i].setAnnualDebtPaymnt(Util.getUSCurrencyFormat(debitPayment[i]));
				checkupFinanceReportYears[i].setCapitalReserve(Util.getUSCurrencyFormat(capitalReserve[i]));
				checkupFinanceReportYears[i].setEmergencyReserve(Util.getUSCurrencyFormat(emergencyReserve[i]));
				checkupFinanceReportYears[i].setTotalAnnualCost(Util.getUSCurrencyFormat(totalAnnualCost[i]));
				checkupFinanceReportYears[i].setRevenueFromFees(Util.getUSCurrencyFormat(revenueFromFees[i]));
				checkupFinanceReportYears[i].setRevenueFromGrants(Util.getUSCurrencyFormat(revenueFromGrants[i]));
				checkupFinanceReportYears[i].setRevenueFromLoans(Util.getUSCurrencyFormat(revenueFromLoans[i]));
				checkupFinanceReportYears[i].setOtherRevenue(Util.getUSCurrencyFormat(otherRevenue[i]));
				checkupFinanceReportYears[i].setSavingsWithdraw(Util.getUSCurrencyFormat(savingWithdrawal[i]));
				checkupFinanceReportYears[i].setRevenueSurplusDeficit(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[i]));
			}
		}
		return checkupFinanceReportYears;
	}
	 	
	/**
	 * Year index 0 carries only the base debt payment. Every later year adds the stacked new-loan
	 * payments for that year from recalcLoanPayment.
	 */
	private BigDecimal[] recalcDebitPayment(BigDecimal totalDebitPayment) {
		BigDecimal[] debitPayment = Util.getArray(11);
		BigDecimal[] loanPayment = recalcLoanPayment();
		// The first year uses the budget's debt payment alone.
		debitPayment[0] = totalDebitPayment;
		
		for(int i = 1 ; i < debitPayment.length ; i++) {
			debitPayment[i] = Util.add(totalDebitPayment, loanPayment[i]);
		}
		
		return debitPayment;
	}
	
	/**
	 * Reads each year's new loan from the form and spreads its payment over the loan term
	 * @return			the yearly loan payments; index 0 is left unset
	 */
	private BigDecimal[] recalcLoanPayment() {
		
		BigDecimal[] loanPayment 		= new BigDecimal[11];
		BigDecimal[] principal			= new BigDecimal[11]; 
		BigDecimal[] interest			= new BigDecimal[11];
		BigDecimal[] term				= new BigDecimal[11];
		
		BigDecimal[] tempLoanPayment 	= new BigDecimal[11];
		
		// Each rate, term and loan field must hold a plain decimal number. Otherwise the
		// BigDecimal constructor throws NumberFormatException out of the whole recalculation.
		principal[1] 					= new BigDecimal(ui.revLoanYr2.text());
		interest[1]						= new BigDecimal(ui.rateYr2.text());
		term[1]							= new BigDecimal(ui.termYr2.text());
		loanPayment[1] 					= calcLoanPayment(interest[1], term[1], principal[1]);
		
		principal[2] 					= new BigDecimal(ui.revLoanYr3.text());
		interest[2]						= new BigDecimal(ui.rateYr3.text());
		term[2]							= new BigDecimal(ui.termYr3.text());
		loanPayment[2] 					= calcLoanPayment(interest[2], term[2], principal[2]);
		
		principal[3] 					= new BigDecimal(ui.revLoanYr4.text());
		interest[3]						= new BigDecimal(ui.rateYr4.text());
		term[3]							= new BigDecimal(ui.termYr4.text());
		loanPayment[3] 					= calcLoanPayment(interest[3], term[3], principal[3]);
		
		principal[4] 					= new BigDecimal(ui.revLoanYr5.text());
		interest[4]						= new BigDecimal(ui.rateYr5.text());
		term[4]							= new BigDecimal(ui.termYr5.text());
		loanPayment[4] 					= calcLoanPayment(interest[4], term[4], principal[4]);
		
		principal[5] 					= new BigDecimal(ui.revLoanYr6.text());
		interest[5]						= new BigDecimal(ui.rateYr6.text());
		term[5]							= new BigDecimal(ui.termYr6.text());
		loanPayment[5] 					= calcLoanPayment(interest[5], term[5], principal[5]);
		
		principal[6] 					= new BigDecimal(ui.revLoanYr7.text());
		interest[6]						= new BigDecimal(ui.rateYr7.text());
		term[6]							= new BigDecimal(ui.termYr7.text());
		loanPayment[6] 					= calcLoanPayment(interest[6], term[6], principal[6]);
		
		principal[7] 					= new BigDecimal(ui.revLoanYr8.text());
		interest[7]						= new BigDecimal(ui.rateYr8.text());
		term[7]							= new BigDecimal(ui.termYr8.text());
		loanPayment[7] 					= calcLoanPayment(interest[7], term[7], principal[7]);
		
		principal[8] 					= new BigDecimal(ui.revLoanYr9.text());
		interest[8]						= new BigDecimal(ui.rateYr9.text());
		term[8]							= new BigDecimal(ui.termYr9.text());
		loanPayment[8] 					= calcLoanPayment(interest[8], term[8], principal[8]);
		
		principal[9] 					= new BigDecimal(ui.revLoanYr10.text());
		interest[9]						= new BigDecimal(ui.rateYr10.text());
		term[9]							= new BigDecimal(ui.termYr10.text());
		loanPayment[9] 					= calcLoanPayment(interest[9], term[9], principal[9]);
		
		principal[10] 					= new BigDecimal(ui.revLoanYr11.text());
		interest[10]					= new BigDecimal(ui.rateYr11.text());
		term[10]						= new BigDecimal(ui.termYr11.text());
		loanPayment[10] 				= calcLoanPayment(interest[10], term[10], principal[10]);
		 
		
		//check principal if 0, then term will be 0 as well
		for (int i = 1 ; i < 11 ; i++) {
			// intValue truncates, so any principal below 1 in size, such as 0.5, also forces the
			// term to 0.
			if(principal[i].intValue() == 0) {
				term[i] = new BigDecimal(0);
			}
			
			// The accumulator starts at zero for each future year, so years covered by no loan
			// report 0 rather than null.
			tempLoanPayment[i] = new BigDecimal(0);
		}
		
		// The first year has no new loan payment
		tempLoanPayment[0] = loanPayment[0];
		
		for( int j = 1 ; j < 11 ; j++) {
			// Loans with a zero or negative payment add nothing to any year.
			if(loanPayment[j].compareTo(CUPSSConstants.ZERO) > 0) {
				// A positive payment with term 0 is still charged for its own year. For example, j
				// = 3 with term 5 gives max = 8, so indexes 3 to 7 each get the payment. j = 8
				// with term 5 gives 13, which is capped to 11, so only indexes 8 to 10 are
				// charged.
				int max = term[j].intValue() == 0 ? 1 : term[j].intValue();
				//do not exceed index 10. if j + term is > 10
				max = j + max > 11 ? 11 : j + max;
				
				// The payment is added rather than assigned, so loans taken out in different years
				// stack in the years where their terms overlap.
				for(int i = j; i < max; i++) {
					tempLoanPayment[i] = tempLoanPayment[i].add(loanPayment[j]);
				}
			}
		}
		
		// Only indexes 1 to 10 are copied back, so index 0 keeps whatever calcLoanPayment never
		// set for it.
		for( int j = 1 ; j < 11 ; j++) {
			loanPayment[j] = tempLoanPayment[j];
		}
		
		
		return loanPayment;
	}
	
	/**
	 * Reads back the eleven cash-on-hand labels; each must hold text the BigDecimal constructor
	 * accepts.
	 */
	private BigDecimal[] recalcCashOnHand() {
		BigDecimal[] cashOnHand = new BigDecimal[11];
		
		cashOnHand[0] = new BigDecimal(ui.cashYr1.text());
		cashOnHand[1] = new BigDecimal(ui.cashYr2.text());
		cashOnHand[2] = new BigDecimal(ui.cashYr3.text());
		cashOnHand[3] = new BigDecimal(ui.cashYr4.text());
		cashOnHand[4] = new BigDecimal(ui.cashYr5.text());
		cashOnHand[5] = new BigDecimal(ui.cashYr6.text());
		cashOnHand[6] = new BigDecimal(ui.cashYr7.text());
		cashOnHand[7] = new BigDecimal(ui.cashYr8.text());
		cashOnHand[8] = new BigDecimal(ui.cashYr9.text());
		cashOnHand[9] = new BigDecimal(ui.cashYr10.text());
		cashOnHand[10] = new BigDecimal(ui.cashYr11.text());
			
		return cashOnHand;
	}
	
	/**
	 * Reads the eleven emergency reserve fields. A field that is not a plain number makes the
	 * BigDecimal constructor throw.
	 */
	private BigDecimal[] recalcEmergencyReserve() {
		BigDecimal[] emergergencyReserve = new BigDecimal[11];
		
		emergergencyReserve[0] = new BigDecimal(ui.emergResYr1.text());
		emergergencyReserve[1] = new BigDecimal(ui.emergResYr2.text());
		emergergencyReserve[2] = new BigDecimal(ui.emergResYr3.text());
		emergergencyReserve[3] = new BigDecimal(ui.emergResYr4.text());
		emergergencyReserve[4] = new BigDecimal(ui.emergResYr5.text());
		emergergencyReserve[5] = new BigDecimal(ui.emergResYr6.text());
		emergergencyReserve[6] = new BigDecimal(ui.emergResYr7.text());
		emergergencyReserve[7] = new BigDecimal(ui.emergResYr8.text());
		emergergencyReserve[8] = new BigDecimal(ui.emergResYr9.text());
		emergergencyReserve[9] = new BigDecimal(ui.emergResYr10.text());
		emergergencyReserve[10] = new BigDecimal(ui.emergResYr11.text());
		
		return emergergencyReserve;
	}
	
	private BigDecimal[] recalcCapitalReserve() {
		BigDecimal[] capitalReserve = new BigDecimal[11];
		
		capitalReserve[0] = new BigDecimal(ui.capResYr1.text());
		capitalReserve[1] = new BigDecimal(ui.capResYr2.text());
		capitalReserve[2] = new BigDecimal(ui.capResYr3.text());
		capitalReserve[3] = new BigDecimal(ui.capResYr4.text());
		capitalReserve[4] = new BigDecimal(ui.capResYr5.text());
		capitalReserve[5] = new BigDecimal(ui.capResYr6.text());
		capitalReserve[6] = new BigDecimal(ui.capResYr7.text());
		capitalReserve[7] = new BigDecimal(ui.capResYr8.text());
		capitalReserve[8] = new BigDecimal(ui.capResYr9.text());
		capitalReserve[9] = new BigDecimal(ui.capResYr10.text());
		capitalReserve[10] = new BigDecimal(ui.capResYr11.text());
		
		return capitalReserve;
	}
	
	private BigDecimal[] recalcRevenueFromGrants() {
		BigDecimal[] revenueFromGrants = new BigDecimal[11];
		
		revenueFromGrants[0] = new BigDecimal(ui.revGrantYr1.text());
		revenueFromGrants[1] = new BigDecimal(ui.revGrantYr2.text());
		revenueFromGrants[2] = new BigDecimal(ui.revGrantYr3.text());
		revenueFromGrants[3] = new BigDecimal(ui.revGrantYr4.text());
		revenueFromGrants[4] = new BigDecimal(ui.revGrantYr5.text());
		revenueFromGrants[5] = new BigDecimal(ui.revGrantYr6.text());
		revenueFromGrants[6] = new BigDecimal(ui.revGrantYr7.text());
		revenueFromGrants[7] = new BigDecimal(ui.revGrantYr8.text());
		revenueFromGrants[8] = new BigDecimal(ui.revGrantYr9.text());
		revenueFromGrants[9] = new BigDecimal(ui.revGrantYr10.text());
		revenueFromGrants[10] = new BigDecimal(ui.revGrantYr11.text());
		
		return revenueFromGrants;
	}
    
}
