/*
 * Holds one year's generated budget figures: two reserves, revenue from grants, loans, fees and
 * other sources, a savings withdrawal, and the loan's rate and term. Amounts are BigDecimal and
 * read back null until set, while the int year and id start at 0; nothing here computes or checks
 * any value.
 */
package com.cyvarex.cupss.dto;

import java.math.BigDecimal;

/**
 * This class represents attributes of a generated budget report.
 */
public class BudgetReportGenerated {
	/**
	 * Fields carry no access modifier, so other classes in this package can read and assign them
	 * directly, bypassing the setters.
	 */
	int year;
	BigDecimal capitalReserve;
	BigDecimal emergencyReserve;
	BigDecimal revenueFromGrant;
	BigDecimal revenueFromLoan;
	BigDecimal revenueFromFee;
	BigDecimal loanRate;
	/**
	 * A BigDecimal term can hold fractional values; no unit or range is enforced here.
	 */
	BigDecimal loanTerm;
	BigDecimal otherRevenue;
	BigDecimal savingsWithdraw;
	/**
	 * Plain int, so an unassigned id reads back 0.
	 */
	int budgetGeneratedId;
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public BigDecimal getCapitalReserve() {
		return capitalReserve;
	}
	public void setCapitalReserve(BigDecimal capitalReserve) {
		this.capitalReserve = capitalReserve;
	}
	public BigDecimal getEmergencyReserve() {
		return emergencyReserve;
	}
	public void setEmergencyReserve(BigDecimal emergencyReserve) {
		this.emergencyReserve = emergencyReserve;
	}
	public BigDecimal getRevenueFromGrant() {
		return revenueFromGrant;
	}
	public void setRevenueFromGrant(BigDecimal revenueFromGrant) {
		this.revenueFromGrant = revenueFromGrant;
	}
	public BigDecimal getRevenueFromLoan() {
		return revenueFromLoan;
	}
	public void setRevenueFromLoan(BigDecimal revenueFromLoan) {
		this.revenueFromLoan = revenueFromLoan;
	}
	public BigDecimal getRevenueFromFee() {
		return revenueFromFee;
	}
	public void setRevenueFromFee(BigDecimal revenueFromFee) {
		this.revenueFromFee = revenueFromFee;
	}
	public BigDecimal getLoanRate() {
		return loanRate;
	}
	public void setLoanRate(BigDecimal loanRate) {
		this.loanRate = loanRate;
	}
	public BigDecimal getLoanTerm() {
		return loanTerm;
	}
	public void setLoanTerm(BigDecimal loanTerm) {
		this.loanTerm = loanTerm;
	}
	public BigDecimal getSavingsWithdraw() {
		return savingsWithdraw;
	}
	public void setSavingsWithdraw(BigDecimal savingsWithdraw) {
		this.savingsWithdraw = savingsWithdraw;
	}
	public BigDecimal getOtherRevenue() {
		return otherRevenue;
	}
	public void setOtherRevenue(BigDecimal otherRevenue) {
		this.otherRevenue = otherRevenue;
	}
	public int getBudgetGeneratedId() {
		return budgetGeneratedId;
	}
	public void setBudgetGeneratedId(int budgetGeneratedId) {
		this.budgetGeneratedId = budgetGeneratedId;
	}
	
	
}
