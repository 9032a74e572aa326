package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;

/**
 * Form that shows the year-by-year finance report detail table for the project whose id is held in
 * Navigation.session.
 */
public class FinanceReportDetailTable extends BaseForm {

	/**
	 * Holds the yr1 to yr11 labels and every row of per-year labels. It is created with the form,
	 * so it exists before initializeReportTable writes into it.
	 */
	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();

	/**
	 * Fills every cell of the eleven-column finance table from the rows returned by
	 * generateReportTable. Array index i feeds the labels suffixed i + 1, so index 0 is year 1.
	 * The array must hold at least 11 non-null rows, or this throws ArrayIndexOutOfBoundsException
	 * or NullPointerException partway through and leaves earlier labels already changed. Rows past
	 * index 10 are ignored.
	 */
	private void initializeReportTable() {

		// declarations
		CheckupFinanceReportYear[] reportTable_ = null;
		// This -1 is always replaced from the session before use. The PROJECT_ID entry must be a
		// non-null Long: the cast unboxes it into a primitive long, so a missing entry throws
		// NullPointerException and any other type throws ClassCastException.
		long projectId = -1;
		boolean loadCalParamOnly = false;

		// get project id
		projectId = (Long) Navigation.session.get("PROJECT_ID");

		// without finance report data in the session, previous data is retained
		FinanceReportData financeReport_ = (FinanceReportData) Navigation.session
				.get("FINANCE_REPORT");
		// Only the presence of the report in the session matters here; none of its fields are
		// read. When it is present, the flag stays false and a full table is generated.
		if (financeReport_ == null) {
			loadCalParamOnly = true;
		}

		// generate report table
		reportTable_ = generateReportTable(projectId, loadCalParamOnly);

		// initialize year labels
		this.ui.yr1.setText(String.valueOf(reportTable_[0].getYear()));
		// Years come back as numbers and are turned into label text with String.valueOf, so no
		// rounding or formatting is applied to them.
		this.ui.yr2.setText(String.valueOf(reportTable_[1].getYear()));
		this.ui.yr3.setText(String.valueOf(reportTable_[2].getYear()));
		this.ui.yr4.setText(String.valueOf(reportTable_[3].getYear()));
		this.ui.yr5.setText(String.valueOf(reportTable_[4].getYear()));
		this.ui.yr6.setText(String.valueOf(reportTable_[5].getYear()));
		this.ui.yr7.setText(String.valueOf(reportTable_[6].getYear()));
		this.ui.yr8.setText(String.valueOf(reportTable_[7].getYear()));
		this.ui.yr9.setText(String.valueOf(reportTable_[8].getYear()));
		this.ui.yr10.setText(String.valueOf(reportTable_[9].getYear()));
		this.ui.yr11.setText(String.valueOf(reportTable_[10].getYear()));

		// cash flow table - growth % / inflation %
		this.ui.grwthYr1.setText(reportTable_[0].getGrowth());
		this.ui.grwthYr2.setText(reportTable_[1].getGrowth());
		this.ui.grwthYr3.setText(reportTable_[2].getGrowth());
		this.ui.grwthYr4.setText(reportTable_[3].getGrowth());
		this.ui.grwthYr5.setText(reportTable_[4].getGrowth());
		this.ui.grwthYr6.setText(reportTable_[5].getGrowth());
		this.ui.grwthYr7.setText(reportTable_[6].getGrowth());
		this.ui.grwthYr8.setText(reportTable_[7].getGrowth());
		this.ui.grwthYr9.setText(reportTable_[8].getGrowth());
		this.ui.grwthYr10.setText(reportTable_[9].getGrowth());
		this.ui.grwthYr11.setText(reportTable_[10].getGrowth());

		// Inflation, like growth above, is set exactly as the row returns it, with no rounding
		// helper, unlike the money rows that follow.
		this.ui.infYr1.setText(reportTable_[0].getInflation());
		this.ui.infYr2.setText(reportTable_[1].getInflation());
		this.ui.infYr3.setText(reportTable_[2].getInflation());
		this.ui.infYr4.setText(reportTable_[3].getInflation());
		this.ui.infYr5.setText(reportTable_[4].getInflation());
		this.ui.infYr6.setText(reportTable_[5].getInflation());
		this.ui.infYr7.setText(reportTable_[6].getInflation());
		this.ui.infYr8.setText(reportTable_[7].getInflation());
		this.ui.infYr9.setText(reportTable_[8].getInflation());
		this.ui.infYr10.setText(reportTable_[9].getInflation());
		this.ui.infYr11.setText(reportTable_[10].getInflation());

		// cash flow table - cash on hand
		this.ui.cashYr1.setText(Util.roundToInteger(reportTable_[0].getCashOnHand()));
		this.ui.cashYr2.setText(Util.roundToInteger(reportTable_[1].getCashOnHand()));
		this.ui.cashYr3.setText(Util.roundToInteger(reportTable_[2].getCashOnHand()));
		this.ui.cashYr4.setText(Util.roundToInteger(reportTable_[3].getCashOnHand()));
		this.ui.cashYr5.setText(Util.roundToInteger(reportTable_[4].getCashOnHand()));
		this.ui.cashYr6.setText(Util.roundToInteger(reportTable_[5].getCashOnHand()));
		this.ui.cashYr7.setText(Util.roundToInteger(reportTable_[6].getCashOnHand()));
		this.ui.cashYr8.setText(Util.roundToInteger(reportTable_[7].getCashOnHand()));
		this.ui.cashYr9.setText(Util.roundToInteger(reportTable_[8].getCashOnHand()));
		this.ui.cashYr10.setText(Util.roundToInteger(reportTable_[9].getCashOnHand()));
		this.ui.cashYr11.setText(Util.roundToInteger(reportTable_[10].getCashOnHand()));

		// cash flow table - operating expenses
		this.ui.opExpYr1
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[0]
										.getAnnualOperatingExpense())
								+ "</a>");
		// Only year 1 of operating expenses is wrapped in the anchor markup. Years 2 to 11 get
		// plain rounded text, so this row does not match the capital improvement row below.
		this.ui.opExpYr2.setText(Util.roundToInteger(reportTable_[1].getAnnualOperatingExpense()));
		this.ui.opExpYr3.setText(Util.roundToInteger(reportTable_[2].getAnnualOperatingExpense()));
		this.ui.opExpYr4.setText(Util.roundToInteger(reportTable_[3].getAnnualOperatingExpense()));
		this.ui.opExpYr5.setText(Util.roundToInteger(reportTable_[4].getAnnualOperatingExpense()));
		this.ui.opExpYr6.setText(Util.roundToInteger(reportTable_[5].getAnnualOperatingExpense()));
		this.ui.opExpYr7.setText(Util.roundToInteger(reportTable_[6].getAnnualOperatingExpense()));
		this.ui.opExpYr8.setText(Util.roundToInteger(reportTable_[7].getAnnualOperatingExpense()));
		this.ui.opExpYr9.setText(Util.roundToInteger(reportTable_[8].getAnnualOperatingExpense()));
		this.ui.opExpYr10.setText(Util.roundToInteger(reportTable_[9].getAnnualOperatingExpense()));
		this.ui.opExpYr11.setText(Util.roundToInteger(reportTable_[10].getAnnualOperatingExpense()));

		// cash flow table - capital improvements
		this.ui.capImpYr1
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[0]
										.getCapitalImprovement())
								+ "</a>");
		// Unlike operating expenses, every capital improvement year, year 1 included, uses the
		// same anchor markup. A change to the href or color has to be made in all eleven blocks to
		// keep the row uniform.
		this.ui.capImpYr2
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[1]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr3
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[2]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr4
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[3]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr5
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[4]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr6
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[5]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr7
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[6]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr8
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[7]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr9
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[8]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr10
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[9]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr11
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[10]
										.getCapitalImprovement())
								+ "</a>");

		// cash flow table - total debt payment
		this.ui.annDebtYr1.setText(Util.roundToInteger(reportTable_[0].getAnnualDebtPaymnt()));
		this.ui.annDebtYr2.setText(Util.roundToInteger(reportTable_[1].getAnnualDebtPaymnt()));
		this.ui.annDebtYr3.setText(Util.roundToInteger(reportTable_[2].getAnnualDebtPaymnt()));
		this.ui.annDebtYr4.setText(Util.roundToInteger(reportTable_[3].getAnnualDebtPaymnt()));
		this.ui.annDebtYr5.setText(Util.roundToInteger(reportTable_[4].getAnnualDebtPaymnt()));
		this.ui.annDebtYr6.setText(Util.roundToInteger(reportTable_[5].getAnnualDebtPaymnt()));
		this.ui.annDebtYr7.setText(Util.roundToInteger(reportTable_[6].getAnnualDebtPaymnt()));
		this.ui.annDebtYr8.setText(Util.roundToInteger(reportTable_[7].getAnnualDebtPaymnt()));
		this.ui.annDebtYr9.setText(Util.roundToInteger(reportTable_[8].getAnnualDebtPaymnt()));
		this.ui.annDebtYr10.setText(Util.roundToInteger(reportTable_[9].getAnnualDebtPaymnt()));
		this.ui.annDebtYr11.setText(Util.roundToInteger(reportTable_[10].getAnnualDebtPaymnt()));

		// cash flow table - capital reserve
		this.ui.capResYr1.setText(Util.roundToInteger(reportTable_[0].getCapitalReserve()));
		this.ui.capResYr2.setText(Util.roundToInteger(reportTable_[1].getCapitalReserve()));
		this.ui.capResYr3.setText(Util.roundToInteger(reportTable_[2].getCapitalReserve()));
		this.ui.capResYr4.setText(Util.roundToInteger(reportTable_[3].getCapitalReserve()));
		this.ui.capResYr5.setText(Util.roundToInteger(reportTable_[4].getCapitalReserve()));
		this.ui.capResYr6.setText(Util.roundToInteger(reportTable_[5].getCapitalReserve()));
		this.ui.capResYr7.setText(Util.roundToInteger(reportTable_[6].getCapitalReserve()));
		this.ui.capResYr8.setText(Util.roundToInteger(reportTable_[7].getCapitalReserve()));
		this.ui.capResYr9.setText(Util.roundToInteger(reportTable_[8].getCapitalReserve()));
		this.ui.capResYr10.setText(Util.roundToInteger(reportTable_[9].getCapitalReserve()));
		this.ui.capResYr11.setText(Util.roundToInteger(reportTable_[10].getCapitalReserve()));

		// cash flow table - capital reserve (Recommended)
		this.ui.CRReco1.setText(Util.roundToInteger(reportTable_[0].getRecommCapitalReserve()));
		this.ui.CRReco2.setText(Util.roundToInteger(reportTable_[1].getRecommCapitalReserve()));
		this.ui.CRReco3.setText(Util.roundToInteger(reportTable_[2].getRecommCapitalReserve()));
		this.ui.CRReco4.setText(Util.roundToInteger(reportTable_[3].getRecommCapitalReserve()));
		this.ui.CRReco5.setText(Util.roundToInteger(reportTable_[4].getRecommCapitalReserve()));
		this.ui.CRReco6.setText(Util.roundToInteger(reportTable_[5].getRecommCapitalReserve()));
		this.ui.CRReco7.setText(Util.roundToInteger(reportTable_[6].getRecommCapitalReserve()));
		this.ui.CRReco8.setText(Util.roundToInteger(reportTable_[7].getRecommCapitalReserve()));
		this.ui.CRReco9.setText(Util.roundToInteger(reportTable_[8].getRecommCapitalReserve()));
		this.ui.CRReco10.setText(Util.roundToInteger(reportTable_[9].getRecommCapitalReserve()));
		this.ui.CRReco11.setText(Util.roundToInteger(reportTable_[10].getRecommCapitalReserve()));

		// cash flow table - emergency reserve
		this.ui.emergResYr1.setText(Util.roundToInteger(reportTable_[0].getEmergencyReserve()));
		this.ui.emergResYr2.setText(Util.roundToInteger(reportTable_[1].getEmergencyReserve()));
		this.ui.emergResYr3.setText(Util.roundToInteger(reportTable_[2].getEmergencyReserve()));
		this.ui.emergResYr4.setText(Util.roundToInteger(reportTable_[3].getEmergencyReserve()));
		this.ui.emergResYr5.setText(Util.roundToInteger(reportTable_[4].getEmergencyReserve()));
		this.ui.emergResYr6.setText(Util.roundToInteger(reportTable_[5].getEmergencyReserve()));
		this.ui.emergResYr7.setText(Util.roundToInteger(reportTable_[6].getEmergencyReserve()));
		this.ui.emergResYr8.setText(Util.roundToInteger(reportTable_[7].getEmergencyReserve()));
		this.ui.emergResYr9.setText(Util.roundToInteger(reportTable_[8].getEmergencyReserve()));
		this.ui.emergResYr10.setText(Util.roundToInteger(reportTable_[9].getEmergencyReserve()));
		this.ui.emergResYr11.setText(
				Util.roundToInteger(reportTable_[10].getEmergencyReserve()));

		// cash flow table - total annual cost
		this.ui.totAnnCostYr1.setText(Util.roundToInteger(reportTable_[0].getTotalAnnualCost()));
		this.ui.totAnnCostYr2.setText(Util.roundToInteger(reportTable_[1].getTotalAnnualCost()));
		this.ui.totAnnCostYr3.setText(Util.roundToInteger(reportTable_[2].getTotalAnnualCost()));
		this.ui.totAnnCostYr4.setText(Util.roundToInteger(reportTable_[3].getTotalAnnualCost()));
		this.ui.totAnnCostYr5.setText(Util.roundToInteger(reportTable_[4].getTotalAnnualCost()));
		this.ui.totAnnCostYr6.setText(Util.roundToInteger(reportTable_[5].getTotalAnnualCost()));
		this.ui.totAnnCostYr7.setText(Util.roundToInteger(reportTable_[6].getTotalAnnualCost()));
		this.ui.totAnnCostYr8.setText(Util.roundToInteger(reportTable_[7].getTotalAnnualCost()));
		this.ui.totAnnCostYr9.setText(Util.roundToInteger(reportTable_[8].getTotalAnnualCost()));
		this.ui.totAnnCostYr10
				.setText(Util.roundToInteger(reportTable_[9].getTotalAnnualCost()));
		this.ui.totAnnCostYr11.setText(
				Util.roundToInteger(reportTable_[10].getTotalAnnualCost()));

		// cash flow table - revenue from grants
		this.ui.revGrantYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromGrants()));
		this.ui.revGrantYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromGrants()));
		this.ui.revGrantYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromGrants()));
		this.ui.revGrantYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromGrants()));
		this.ui.revGrantYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromGrants()));
		this.ui.revGrantYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromGrants()));
		this.ui.revGrantYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromGrants()));
		this.ui.revGrantYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromGrants()));
		this.ui.revGrantYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromGrants()));
		this.ui.revGrantYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromGrants()));
		this.ui.revGrantYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromGrants()));

		// cash flow table - revenue from loans
		this.ui.revLoanYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromLoans()));
		this.ui.revLoanYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromLoans()));
		this.ui.revLoanYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromLoans()));
		this.ui.revLoanYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromLoans()));
		this.ui.revLoanYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromLoans()));
		this.ui.revLoanYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromLoans()));
		this.ui.revLoanYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromLoans()));
		this.ui.revLoanYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromLoans()));
		this.ui.revLoanYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromLoans()));
		this.ui.revLoanYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromLoans()));
		this.ui.revLoanYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromLoans()));

		// cash flow table - rate (%) / term (yrs) / fees, service charges, and
		// fines
		this.ui.rateYr2.setText(reportTable_[1].getLoanRate());
		// Rate and term start at year 2 (index 1). No year 1 rate or term label is written here,
		// while loan revenue above does fill year 1, so the two rows are one column shorter than
		// the others.
		this.ui.rateYr3.setText(reportTable_[2].getLoanRate());
		this.ui.rateYr4.setText(reportTable_[3].getLoanRate());
		this.ui.rateYr5.setText(reportTable_[4].getLoanRate());
		this.ui.rateYr6.setText(reportTable_[5].getLoanRate());
		this.ui.rateYr7.setText(reportTable_[6].getLoanRate());
		this.ui.rateYr8.setText(reportTable_[7].getLoanRate());
		this.ui.rateYr9.setText(reportTable_[8].getLoanRate());
		this.ui.rateYr10.setText(reportTable_[9].getLoanRate());
		this.ui.rateYr11.setText(reportTable_[10].getLoanRate());

		// Term goes through Util.roundOneDecimal rather than Util.roundToInteger, so it keeps one
		// decimal place. Rate above is set exactly as the row returns it.
		this.ui.termYr2.setText(Util.roundOneDecimal(reportTable_[1].getLoanTerm()));
		this.ui.termYr3.setText(Util.roundOneDecimal(reportTable_[2].getLoanTerm()));
		this.ui.termYr4.setText(Util.roundOneDecimal(reportTable_[3].getLoanTerm()));
		this.ui.termYr5.setText(Util.roundOneDecimal(reportTable_[4].getLoanTerm()));
		this.ui.termYr6.setText(Util.roundOneDecimal(reportTable_[5].getLoanTerm()));
		this.ui.termYr7.setText(Util.roundOneDecimal(reportTable_[6].getLoanTerm()));
		this.ui.termYr8.setText(Util.roundOneDecimal(reportTable_[7].getLoanTerm()));
		this.ui.termYr9.setText(Util.roundOneDecimal(reportTable_[8].getLoanTerm()));
		this.ui.termYr10.setText(Util.roundOneDecimal(reportTable_[9].getLoanTerm()));
		this.ui.termYr11.setText(Util.roundOneDecimal(reportTable_[10].getLoanTerm()));

		// Fees share the heading with rate and term but still start at year 1 (index 0), like the
		// other money rows.
		this.ui.revFeeYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromFees()));
		this.ui.revFeeYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromFees()));
		this.ui.revFeeYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromFees()));
		this.ui.revFeeYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromFees()));
		this.ui.revFeeYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromFees()));
		this.ui.revFeeYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromFees()));
		this.ui.revFeeYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromFees()));
		this.ui.revFeeYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromFees()));
		this.ui.revFeeYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromFees()));
		this.ui.revFeeYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromFees()));
		this.ui.revFeeYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromFees()));

		// cash flow table - savings withdraw
		this.ui.savWithdrawYr1.setText(
				Util.roundToInteger(reportTable_[0].getSavingsWithdraw()));
		this.ui.savWithdrawYr2.setText(
				Util.roundToInteger(reportTable_[1].getSavingsWithdraw()));
		this.ui.savWithdrawYr3.setText(
				Util.roundToInteger(reportTable_[2].getSavingsWithdraw()));
		this.ui.savWithdrawYr4.setText(
				Util.roundToInteger(reportTable_[3].getSavingsWithdraw()));
		this.ui.savWithdrawYr5.setText(
				Util.roundToInteger(reportTable_[4].getSavingsWithdraw()));
		this.ui.savWithdrawYr6.setText(
				Util.roundToInteger(reportTable_[5].getSavingsWithdraw()));
		this.ui.savWithdrawYr7.setText(
				Util.roundToInteger(reportTable_[6].getSavingsWithdraw()));
		this.ui.savWithdrawYr8.setText(
				Util.roundToInteger(reportTable_[7].getSavingsWithdraw()));
		this.ui.savWithdrawYr9.setText(
				Util.roundToInteger(reportTable_[8].getSavingsWithdraw()));
		this.ui.savWithdrawYr10.setText(
				Util.roundToInteger(reportTable_[9].getSavingsWithdraw()));
		this.ui.savWithdrawYr11.setText(
				Util.roundToInteger(reportTable_[10].getSavingsWithdraw()));

		// cash flow table - other revenue
		this.ui.otherRevYr1.setText(Util.roundToInteger(reportTable_[0].getOtherRevenue()));
		this.ui.otherRevYr2.setText(Util.roundToInteger(reportTable_[1].getOtherRevenue()));
		this.ui.otherRevYr3.setText(Util.roundToInteger(reportTable_[2].getOtherRevenue()));
		this.ui.otherRevYr4.setText(Util.roundToInteger(reportTable_[3].getOtherRevenue()));
		this.ui.otherRevYr5.setText(Util.roundToInteger(reportTable_[4].getOtherRevenue()));
		this.ui.otherRevYr6.setText(Util.roundToInteger(reportTable_[5].getOtherRevenue()));
		this.ui.otherRevYr7.setText(Util.roundToInteger(reportTable_[6].getOtherRevenue()));
		this.ui.otherRevYr8.setText(Util.roundToInteger(reportTable_[7].getOtherRevenue()));
		this.ui.otherRevYr9.setText(Util.roundToInteger(reportTable_[8].getOtherRevenue()));
		this.ui.otherRevYr10.setText(Util.roundToInteger(reportTable_[9].getOtherRevenue()));
		this.ui.otherRevYr11.setText(Util.roundToInteger(reportTable_[10].getOtherRevenue()));

		// cash flow table - revenue surplus / deficit
		setRevenueTextAndBackground(this.ui.revenueYr1,
				Util.roundToInteger(reportTable_[0].getRevenueSurplusDeficit()));
		// The surplus or deficit is rounded before it reaches setRevenueTextAndBackground, so that
		// method receives the already rounded text rather than the raw value.
		setRevenueTextAndBackground(this.ui.revenueYr2,
				Util.roundToInteger(reportTable_[1].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr3,
				Util.roundToInteger(reportTable_[2].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr4,
				Util.roundToInteger(reportTable_[3].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr5,
				Util.roundToInteger(reportTable_[4].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr6,
				Util.roundToInteger(reportTable_[5].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr7,
				Util.roundToInteger(reportTable_[6].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr8,
				Util.roundToInteger(reportTable_[7].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr9,
				Util.roundToInteger(reportTable_[8].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr10,
				Util.roundToInteger(reportTable_[9].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr11,
				Util.roundToInteger(reportTable_[10].getRevenueSurplusDeficit()));


	}


}
