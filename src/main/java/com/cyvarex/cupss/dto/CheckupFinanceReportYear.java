/*
 * Carries one year's row of a checkup finance report, holding inflation, growth, cash, costs,
 * reserves, revenues, loan terms and the resulting surplus or deficit. Every value except the year
 * is a String, so whatever number formatting a caller applies is stored as is and no arithmetic
 * happens in this class. Fields are filled one by one through setters in any order; none depends
 * on another.
 */
package com.cyvarex.cupss.dto;

/**
 * This class represents attributes of financial calculations in a checkup report
 * for a given year.
 *
 */
public class CheckupFinanceReportYear {

	/**
	 * Fields have no access modifier, so classes in the same package can set them directly; the
	 * int year reads back 0 until set.
	 */
	int year;
	String inflation;
	String growth;
	String cashOnHand;
	String annualOperatingExpense;
	String capitalImprovement;
	String annualDebtPaymnt;
	String capitalReserve;
	/**
	 * Kept separately from capitalReserve; neither is computed from the other here.
	 */
	String recommCapitalReserve;
	String emergencyReserve;
	/**
	 * Stored as given rather than summed from the expense, improvement, debt and reserve fields,
	 * so a caller that changes one of those must also update this value itself.
	 */
	String totalAnnualCost;
	String revenueFromFees;
	String revenueFromGrants;
	String revenueFromLoans;
	String savingsWithdraw;
	String otherRevenue;
	/**
	 * Likewise not derived from the revenue fields and totalAnnualCost; keeping them consistent is
	 * up to the caller.
	 */
	String revenueSurplusDeficit;
	/**
	 * Held as String here while BudgetReportGenerated holds loanTerm and loanRate as BigDecimal,
	 * so copying between the two needs a conversion neither class performs.
	 */
	String loanTerm;
	String loanRate;
	
	
	public String getLoanTerm() {
		return loanTerm;
	}
	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}
	public String getLoanRate() {
		return loanRate;
	}
	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getInflation() {
		return inflation;
	}
	public void setInflation(String inflation) {
		this.inflation = inflation;
	}
	public String getGrowth() {
		return growth;
	}
	public void setGrowth(String growth) {
		this.growth = growth;
	}
	public String getCashOnHand() {
		return cashOnHand;
	}
	public void setCashOnHand(String cashOnHand) {
		this.cashOnHand = cashOnHand;
	}
	public String getAnnualOperatingExpense() {
		return annualOperatingExpense;
	}
	public void setAnnualOperatingExpense(String annualOperatingExpense) {
		this.annualOperatingExpense = annualOperatingExpense;
	}
	public String getAnnualDebtPaymnt() {
		return annualDebtPaymnt;
	}
	public void setAnnualDebtPaymnt(String annualDebtPaymnt) {
		this.annualDebtPaymnt = annualDebtPaymnt;
	}
	public String getCapitalReserve() {
		return capitalReserve;
	}
	public void setCapitalReserve(String capitalReserve) {
		this.capitalReserve = capitalReserve;
	}
	public String getEmergencyReserve() {
		return emergencyReserve;
	}
	public void setEmergencyReserve(String emergencyReserve) {
		this.emergencyReserve = emergencyReserve;
	}
	public String getTotalAnnualCost() {
		return totalAnnualCost;
	}
	public void setTotalAnnualCost(String totalAnnualCost) {
		this.totalAnnualCost = totalAnnualCost;
	}
	public String getRevenueFromFees() {
		return revenueFromFees;
	}
	public void setRevenueFromFees(String revenueFromFees) {
		this.revenueFromFees = revenueFromFees;
	}
	public String getRevenueFromLoans() {
		return revenueFromLoans;
	}
	public void setRevenueFromLoans(String revenueFromLoans) {
		this.revenueFromLoans = revenueFromLoans;
	}
	public String getSavingsWithdraw() {
		return savingsWithdraw;
	}
	public void setSavingsWithdraw(String savingsWithdraw) {
		this.savingsWithdraw = savingsWithdraw;
	}
	public String getOtherRevenue() {
		return otherRevenue;
	}
	public void setOtherRevenue(String otherRevenue) {
		this.otherRevenue = otherRevenue;
	}
	public String getRevenueSurplusDeficit() {
		return revenueSurplusDeficit;
	}
	public void setRevenueSurplusDeficit(String revenueSurplusDeficit) {
		this.revenueSurplusDeficit = revenueSurplusDeficit;
	}
	public void setRevenueFromGrants(String revenueFromGrants) {
		this.revenueFromGrants = revenueFromGrants;
	}
	public String getCapitalImprovement() {
		return capitalImprovement;
	}
	public void setCapitalImprovement(String capitalImprovement) {
		this.capitalImprovement = capitalImprovement;
	}
	public String getRevenueFromGrants() {
		return revenueFromGrants;
	}
	public String getRecommCapitalReserve() {
		return recommCapitalReserve;
	}
	public void setRecommCapitalReserve(String recommCapitalReserve) {
		this.recommCapitalReserve = recommCapitalReserve;
	}
	
	
}
