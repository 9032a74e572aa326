/*
 * Holds one year of financial inputs for a project and derives revenue, expense and surplus totals
 * from them on every call, never storing a result. getCashSurplusDeficit sits on top: it calls
 * getTotalRevenues and getTotalCostofDoingBusiness, and the latter adds the operating and
 * non-operating subtotals, so a setter change shows up in every later total. Unset numeric fields
 * stay zero and add nothing to any sum.
 */
package com.cyvarex.cupss.dto;

public class TotalExpenditureData {

    /**
     * year and yearId are both kept with no check that they agree, and neither enters any total.
     */
    private int year;
    private long projectId;
    private long yearId;
    /**
     * annualGrowth, numberOfCustomers, averageCustomerBill, cashOnHand, intrestRate and
     * averageInflation are only stored and returned; none of the derived getters uses them, so
     * changing them leaves every total unchanged.
     */
    private double annualGrowth;
    private double numberOfCustomers;
    private double averageCustomerBill;
    private double cashOnHand;
    private double intrestRate;
    private double averageInflation;
    private double revenueFromUserRates;
    private double interest;
    private double revenueFromGrants;
    private double revenueFromLoans;
    private double savingsWithdraw;
    private double otherRevenues;
    private double outputFromMyFinances;
    private double otherExpenses;
    private double capitalImprovementsProjectsRequired;
    private double annualDebtPayment;
    private double annualReserveFundContribution;
    private double emergencyReserve;
	
    /**
     * Sums the six revenue fields; for example user rates 1000, interest 50, grants 200, loans 0,
     * savings withdrawal 100 and other revenues 50 give 1400. Negative inputs are not rejected and
     * simply lower the total.
     */
    public double getTotalRevenues(){
	return otherRevenues + savingsWithdraw + revenueFromLoans + revenueFromGrants + interest + revenueFromUserRates;
    }
	
    /**
     * With otherExpenses 300 and outputFromMyFinances 400 this returns 700.
     */
    public double getSubTotalAnnualOperatingExpenses(){
	return otherExpenses + outputFromMyFinances;
    }
	
    /**
     * Capital improvements 200, debt payment 150, reserve contribution 50 and emergency reserve
     * 100 give 500.
     */
    public double getSubTotalNonOperatingExpenses(){
	return capitalImprovementsProjectsRequired + annualDebtPayment + annualReserveFundContribution + emergencyReserve;
    }
	
    /**
     * Adds the two subtotals; with the figures above, 500 plus 700 gives 1200.
     */
    public double getTotalCostofDoingBusiness(){
	return getSubTotalNonOperatingExpenses() + getSubTotalAnnualOperatingExpenses();
    }
	
    /**
     * Subtracts total cost from revenues, so the running example gives 1400 minus 1200, a surplus
     * of 200, while a negative result is a deficit. Because this is double arithmetic, a NaN or
     * infinite input carries through and fractional values may show small rounding error.
     */
    public double getCashSurplusDeficit(){
	return getTotalRevenues() - getTotalCostofDoingBusiness();
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getYearId() {
        return yearId;
    }

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getAnnualGrowth() {
        return annualGrowth;
    }

    public void setAnnualGrowth(double annualGrowth) {
        this.annualGrowth = annualGrowth;
    }

    public double getNumberOfCustomers() {
        return numberOfCustomers;
    }

    public void setNumberOfCustomers(double numberOfCustomers) {
        this.numberOfCustomers = numberOfCustomers;
    }

    public double getAverageCustomerBill() {
        return averageCustomerBill;
    }

    public void setAverageCustomerBill(double averageCustomerBill) {
        this.averageCustomerBill = averageCustomerBill;
    }

    public double getCashOnHand() {
        return cashOnHand;
    }

    public void setCashOnHand(double cashOnHand) {
        this.cashOnHand = cashOnHand;
    }

    public double getIntrestRate() {
        return intrestRate;
    }

    public void setIntrestRate(double intrestRate) {
        this.intrestRate = intrestRate;
    }

    public double getAverageInflation() {
        return averageInflation;
    }

    public void setAverageInflation(double averageInflation) {
        this.averageInflation = averageInflation;
    }

    public double getRevenueFromUserRates() {
        return revenueFromUserRates;
    }

    public void setRevenueFromUserRates(double revenueFromUserRates) {
        this.revenueFromUserRates = revenueFromUserRates;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getRevenueFromGrants() {
        return revenueFromGrants;
    }

    public void setRevenueFromGrants(double revenueFromGrants) {
        this.revenueFromGrants = revenueFromGrants;
    }

    public double getRevenueFromLoans() {
        return revenueFromLoans;
    }

    public void setRevenueFromLoans(double revenueFromLoans) {
        this.revenueFromLoans = revenueFromLoans;
    }

    public double getSavingsWithdraw() {
        return savingsWithdraw;
    }

    public void setSavingsWithdraw(double savingsWithdraw) {
        this.savingsWithdraw = savingsWithdraw;
    }

    public double getOtherRevenues() {
        return otherRevenues;
    }

    public void setOtherRevenues(double otherRevenues) {
        this.otherRevenues = otherRevenues;
    }

    public double getOtherExpenses() {
        return otherExpenses;
    }

    public void setOtherExpenses(double otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public double getCapitalImprovementsProjectsRequired() {
        return capitalImprovementsProjectsRequired;
    }

    public void setCapitalImprovementsProjectsRequired(double capitalImprovementsProjectsRequired) {
        this.capitalImprovementsProjectsRequired = capitalImprovementsProjectsRequired;
    }

    public double getAnnualDebtPayment() {
        return annualDebtPayment;
    }

    public void setAnnualDebtPayment(double annualDebtPayment) {
        this.annualDebtPayment = annualDebtPayment;
    }

    public double getAnnualReserveFundContribution() {
        return annualReserveFundContribution;
    }

    public void setAnnualReserveFundContribution(double annualReserveFundContribution) {
        this.annualReserveFundContribution = annualReserveFundContribution;
    }

    public double getEmergencyReserve() {
        return emergencyReserve;
    }

    public void setEmergencyReserve(double emergencyReserve) {
        this.emergencyReserve = emergencyReserve;
    }

    /**
     * This value counts toward the operating subtotal along with otherExpenses, even though its
     * accessors sit apart from the other expense accessors.
     */
    public double getOutputFromMyFinances() {
        return outputFromMyFinances;
    }

    public void setOutputFromMyFinances(double outputFromMyFinances) {
        this.outputFromMyFinances = outputFromMyFinances;
    }
}
