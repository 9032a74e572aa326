/*
 * Holds one project's per-year financial table and derives projections and averages from it. The
 * per-year rows come in through setTotalExpenditureData. The customer count and average bill for
 * each year after currentYear are compounded forward from the current year's row, using the
 * preceding year's growth or inflation percentage. calculateTypicalValues averages the future
 * rows, and calculateOperatingExpenseTotalForEachYear sums the myFinances expense lists, projects
 * each ten years ahead and writes the yearly totals back into the rows by position. currentYear
 * and the row list must be set before the calculate methods run, since each reads both.
 */
package com.cyvarex.cupss.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TotalExpenditureTable {	
	private long projectId;
	private int currentYear;
	private long currentYearId;
	/**
	 * Divisor for every typical average and the forward span of the report range; the ten-year
	 * projection loop and the thirteen positional writes do not read it.
	 */
	private int numberOfYearsForward = 10;
	/**
	 * Backward span of the report range; with the defaults the report covers 2 + 10 + 1 = 13
	 * years.
	 */
	private int numberOfYearsBackward = 2;
	
	private double typicalAnnualGrowth;
	private double typicalNumberOfCustomers;
	private double typicalAverageCustomerBill;
	private double typicalCashOnHand;
	private double typicalAverageInflation;
	
	private double typicalRevenueFromUserRates;
	private double typicalInterest;
	private double typicalRevenueFromGrants;
	private double typicalRevenueFromLoans;
	private double typicalSavingsWithdraw;
	private double typicalOtherRevenues;
		
	private double typicalOtherExpenses;
	private double typicalCapitalImprovementsProjectsRequired;
	
	private double typicalAnnualDebtPayment;
	private double typicalAnnualReserveFundContribution;
	
	private double typicalEmergencyReserve;
		
	private double typicalTotalRevenues;
	private double typicalSubTotalAnnualOperatingExpenses;
	
	private double typicalSubTotalNonOperatingExpenses;
	private double typicalTotalCostofDoingBusiness;
	
	private double typicalCashSurplusDeficit;
	
	/**
	 * One row per year. Lookups go by year, but calculateOperatingExpenseTotalForEachYear writes
	 * to positions 0 to 12, so rows are expected in ascending year order starting at the report
	 * start year.
	 */
	private List<TotalExpenditureData> totalExpenditureData;
	/**
	 * Each list is read at positions 0, 1 and 2 as the values for two years back, one year back
	 * and the current year; keys play no part in the totals.
	 */
	private HashMap<String,List<Double>> myFinances;
	
	public void calculateOperatingExpenseTotalForEachYear(){
		//guard 
		if(myFinances == null || totalExpenditureData == null){
			return;
		}
		

		HashMap<String,List<Double>> myFinances = getMyFinances();
		Set<Map.Entry<String, List<Double>>> set = myFinances.entrySet();		
		Iterator<Map.Entry<String, List<Double>>> iterator = set.iterator();
		
		List<Double> values = null;
		List<Double> projectedValues = null;

		double yearMinus2Total = 0;
		double yearMinus1Total = 0;		
		double yearTotal = 0;
		double yearTypicalTotal = 0;
		double yearPlus1Total = 0;
		double yearPlus2Total = 0;
		double yearPlus3Total = 0;
		double yearPlus4Total = 0;
		double yearPlus5Total = 0;
		double yearPlus6Total = 0;
		double yearPlus7Total = 0;
		double yearPlus8Total = 0;
		double yearPlus9Total = 0;
		double yearPlus10Total = 0;
		
			while(iterator.hasNext()) {
				java.util.Map.Entry<String, List<Double>> me = (java.util.Map.Entry<String, List<Double>>)iterator.next();				
				values = me.getValue();			
				// Only the current-year value is projected forward; the two earlier years are
				// summed as given.
				projectedValues = getProjectedMyFinancesValuesForExpense(values.get(2));
				
				yearMinus2Total += values.get(0);
				yearMinus1Total += values.get(1);
				yearTotal += values.get(2);
				yearTypicalTotal += getTypicalMyFinancesValueForExpense(projectedValues);
				yearPlus1Total += projectedValues.get(0);
				yearPlus2Total += projectedValues.get(1);
				yearPlus3Total += projectedValues.get(2);
				yearPlus4Total += projectedValues.get(3);
				yearPlus5Total += projectedValues.get(4);
				yearPlus6Total += projectedValues.get(5);
				yearPlus7Total += projectedValues.get(6);
				yearPlus8Total += projectedValues.get(7);
				yearPlus9Total += projectedValues.get(8);
				yearPlus10Total += projectedValues.get(9);
				myFinances.keySet().iterator().next();					
			}

			// Positions 0 and 1 take the two past years and position 2 the current year. Positions
			// 3 to 12 take the ten projected years, so the list needs at least 13 rows.
			totalExpenditureData.get(0).setOutputFromMyFinances(yearMinus2Total);
			totalExpenditureData.get(1).setOutputFromMyFinances(yearMinus1Total);
			totalExpenditureData.get(2).setOutputFromMyFinances(yearTotal);
			totalExpenditureData.get(3).setOutputFromMyFinances(yearPlus1Total);
			totalExpenditureData.get(4).setOutputFromMyFinances(yearPlus2Total);
			totalExpenditureData.get(5).setOutputFromMyFinances(yearPlus3Total);
			totalExpenditureData.get(6).setOutputFromMyFinances(yearPlus4Total);
			totalExpenditureData.get(7).setOutputFromMyFinances(yearPlus5Total);
			totalExpenditureData.get(8).setOutputFromMyFinances(yearPlus6Total);
			totalExpenditureData.get(9).setOutputFromMyFinances(yearPlus7Total);
			totalExpenditureData.get(10).setOutputFromMyFinances(yearPlus8Total);
			totalExpenditureData.get(11).setOutputFromMyFinances(yearPlus9Total);
			totalExpenditureData.get(12).setOutputFromMyFinances(yearPlus10Total);
			
	}
	
	/**
	 * Reads whatever customer count and average bill the rows hold when called, so running it
	 * after the two projection methods averages the projected figures.
	 */
	public void calculateTypicalValues(){
		//initialize our typcalValues
		typicalAnnualGrowth = 0;
		typicalNumberOfCustomers = 0;
		typicalAverageCustomerBill = 0;
		typicalCashOnHand = 0;
		typicalAverageInflation = 0;
		typicalRevenueFromUserRates = 0;
		typicalInterest = 0;
		typicalRevenueFromGrants = 0;
		typicalRevenueFromLoans = 0;
		typicalSavingsWithdraw = 0;
		typicalOtherRevenues = 0;

		typicalOtherExpenses = 0;
		typicalCapitalImprovementsProjectsRequired = 0;
		
		typicalAnnualDebtPayment = 0;
		typicalAnnualReserveFundContribution = 0;

		typicalEmergencyReserve = 0;
		
		typicalTotalRevenues = 0;
		typicalSubTotalAnnualOperatingExpenses = 0;
		
		typicalSubTotalNonOperatingExpenses = 0;
		typicalTotalCostofDoingBusiness = 0;

		typicalCashSurplusDeficit = 0;
		
		//sum values for all year in the future (greater than current year)
		for(TotalExpenditureData item : this.totalExpenditureData){
			// Strictly greater, so the current year and the past years never enter the averages.
			if(item.getYear() > currentYear){
				typicalAnnualGrowth += item.getAnnualGrowth();
				typicalNumberOfCustomers += item.getNumberOfCustomers();
				typicalAverageCustomerBill += item.getAverageCustomerBill();
				typicalCashOnHand += item.getCashOnHand();
				typicalAverageInflation += item.getAverageInflation();
				typicalRevenueFromUserRates += item.getRevenueFromUserRates();
				typicalInterest += item.getInterest();
				typicalRevenueFromGrants += item.getRevenueFromGrants();
				typicalRevenueFromLoans += item.getRevenueFromLoans();
				typicalSavingsWithdraw += item.getSavingsWithdraw();
				typicalOtherRevenues += item.getOtherRevenues();

				typicalOtherExpenses += item.getOtherExpenses();
				typicalCapitalImprovementsProjectsRequired += item.getCapitalImprovementsProjectsRequired();
				
				typicalAnnualDebtPayment += item.getAnnualDebtPayment();
				typicalAnnualReserveFundContribution += item.getAnnualReserveFundContribution();

				typicalEmergencyReserve += item.getEmergencyReserve();
				
				typicalTotalRevenues += item.getTotalRevenues();
				typicalSubTotalAnnualOperatingExpenses += item.getSubTotalAnnualOperatingExpenses();
				
				typicalSubTotalNonOperatingExpenses += item.getSubTotalNonOperatingExpenses();
				typicalTotalCostofDoingBusiness += item.getTotalCostofDoingBusiness();

				typicalCashSurplusDeficit += item.getCashSurplusDeficit();
			}
		}
		
		//calculate average
		typicalAnnualGrowth /= numberOfYearsForward;
		typicalNumberOfCustomers /= numberOfYearsForward;
		typicalAverageCustomerBill /= numberOfYearsForward;
		typicalCashOnHand /= numberOfYearsForward;
		typicalAverageInflation /= numberOfYearsForward;
		typicalRevenueFromUserRates /= numberOfYearsForward;
		typicalInterest /= numberOfYearsForward;
		typicalRevenueFromGrants /= numberOfYearsForward;
		typicalRevenueFromLoans /= numberOfYearsForward;
		typicalSavingsWithdraw /= numberOfYearsForward;
		typicalOtherRevenues /= numberOfYearsForward;

		typicalOtherExpenses /= numberOfYearsForward;
		typicalCapitalImprovementsProjectsRequired /= numberOfYearsForward;
		
		typicalAnnualDebtPayment /= numberOfYearsForward;
		typicalAnnualReserveFundContribution /= numberOfYearsForward;

		typicalEmergencyReserve /= numberOfYearsForward;
		
		typicalTotalRevenues /= numberOfYearsForward;
		typicalSubTotalAnnualOperatingExpenses /= numberOfYearsForward;
		
		typicalSubTotalNonOperatingExpenses /= numberOfYearsForward;
		typicalTotalCostofDoingBusiness /= numberOfYearsForward;

		typicalCashSurplusDeficit /= numberOfYearsForward;
		
	}
	
	public void calculateProjectedNumberOfCustomers(){
		
		double projectedValue = 0;
		// The row for currentYear must exist. The lookup returns null otherwise, and this call
		// then throws.
		double previousPeriodsNumberOfCustomers = getTotalExpenditureDataForYear(currentYear).getNumberOfCustomers();
		// Growth is stored as a percentage, so 5 becomes 0.05 here.
		double previousPeriodsAnnualGrowth = getTotalExpenditureDataForYear(currentYear).getAnnualGrowth() / 100 ;
		
		
		for(int i = 0; i < totalExpenditureData.size(); i++){
			// Rows are taken in list order, so each projection builds on the previous future row
			// only if the list is sorted by year.
			if(totalExpenditureData.get(i).getYear() > currentYear){			
				// Example: 1000 customers with 5% growth in the current year gives 1000 + 1000 *
				// 0.05 = 1050 for the next year. That year's own growth rate then applies to the
				// year after.
				projectedValue = previousPeriodsNumberOfCustomers + (previousPeriodsNumberOfCustomers * previousPeriodsAnnualGrowth);
				totalExpenditureData.get(i).setNumberOfCustomers(projectedValue);
				previousPeriodsNumberOfCustomers = projectedValue;
				previousPeriodsAnnualGrowth = totalExpenditureData.get(i).getAnnualGrowth() / 100 ;
			}
		}
	}
	
	public void calculateProjectedAvergeCustomerBill(){

		double projectedValue = 0;
		// Same compounding as the customer projection, driven by inflation instead of growth; the
		// current year's row must exist.
		double previousPeriodsAverageCustomerBill = getTotalExpenditureDataForYear(currentYear).getAverageCustomerBill();
		double previousPeriodsAverageInflation = getTotalExpenditureDataForYear(currentYear).getAverageInflation() / 100 ;
		
		
		for(int i = 0; i < totalExpenditureData.size(); i++){
			if(totalExpenditureData.get(i).getYear() > currentYear){			
				// Example: a bill of 80 with 2.5% inflation becomes 80 + 80 * 0.025 = 82 for the
				// next year.
				projectedValue = previousPeriodsAverageCustomerBill + (previousPeriodsAverageCustomerBill * previousPeriodsAverageInflation);
				totalExpenditureData.get(i).setAverageCustomerBill(projectedValue);
				previousPeriodsAverageCustomerBill = projectedValue;
				previousPeriodsAverageInflation = totalExpenditureData.get(i).getAverageInflation() / 100 ;
			}
		}
		
	}
	
	/**
	 * Linear scan that returns the first row whose year matches, or null when none does.
	 */
	public TotalExpenditureData getTotalExpenditureDataForYear(int year){
		TotalExpenditureData data = null;
		for(TotalExpenditureData value: totalExpenditureData){
			if(value.getYear() == year){
				data = value;
				break;
			}
		}
		
		return data;
	}
	
	/**
	 * Arithmetic mean of the list. A null or empty list gives 0 rather than dividing by zero.
	 */
	public double getTypicalMyFinancesValueForExpense(List<Double> values){
		double value = 0;
		double typicalValue = 0;

		if(values != null && values.size() > 0){
			for(Double d: values){
				value += d;
			}//end for
			typicalValue = value/values.size();
			return typicalValue;
		}else{
			return typicalValue;
		}//end if-else
	}//end method
		
	public List<Double> getProjectedMyFinancesValuesForExpense(double expense){
		// Always produces exactly ten values, one per year after the current year.
		List<Double> projectedValues = new ArrayList<Double>(10);
		double projectedValue = 0;
		double currentYearValue = expense;
		double currentGrowth = 0;
		double currentInflation = 0;
		
		for(int i = 0; i < 10; i++){
			// Year i uses the rates of year currentYear + i, so the first projected year applies
			// the current year's rates. Rows for the current year through nine years ahead must
			// all exist, or the null lookup throws.
			currentGrowth = getTotalExpenditureDataForYear(getCurrentYear() + i).getAnnualGrowth() / 100;
			currentInflation = getTotalExpenditureDataForYear(getCurrentYear() + i).getAverageInflation() / 100;
			
			//calculate the projected value
			projectedValue = currentYearValue + (currentYearValue * currentGrowth) + (currentYearValue * currentInflation);
			projectedValues.add(projectedValue);
			
			currentYearValue = projectedValue ;
			
		}//end for
		
		return projectedValues;
	}//end method	

	public HashMap<String,List<Double>> getMyFinances(){
		return myFinances;
	}
	public void setMyFinances(HashMap<String,List<Double>> myFinances){
		this.myFinances = myFinances;
	}
	
	public int getReportDuration(){
		// The extra 1 counts the current year itself.
		return numberOfYearsBackward+numberOfYearsForward+1;
	}
		
	public long getCurrentYearId() {
		return currentYearId;
	}

	public void setCurrentYearId(long currentYearId) {
		this.currentYearId = currentYearId;
	}
	
	public void setTotalExpenditureData(List<TotalExpenditureData> totalExpenditureData){
		this.totalExpenditureData = totalExpenditureData;
	}
	
	public int getReportStartYear(){
		// With current year Y and the defaults, the report runs from Y - 2 to Y + 10.
		return currentYear - numberOfYearsBackward;
	}
	public int getReportEndYear(){
		return currentYear + numberOfYearsForward;
	}
	
	//typical value getters	
	public double getTypicalCashSurplusDeficit() {
		return typicalCashSurplusDeficit;
	}
	public double getTypicalTotalCostofDoingBusiness() {
		return typicalTotalCostofDoingBusiness;
	}
	public double getTypicalSubTotalNonOperatingExpenses() {
		return typicalSubTotalNonOperatingExpenses;
	}
	public double getTypicalSubTotalAnnualOperatingExpenses() {
		return typicalSubTotalAnnualOperatingExpenses;
	}
	public double getTypicalTotalRevenues() {
		return typicalTotalRevenues;
	}
		
	
	public long getProjectId() {
		return projectId;
	}
	
	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}
	
	public int getNumberOfYearsBackward() {
		return numberOfYearsBackward;
	}
	public void setNumberOfYearsBackward(int numberOfYearsBackword) {
		this.numberOfYearsBackward = numberOfYearsBackword;
	}
	public int getCurrentYear() {
		return currentYear;
	}
	public void setCurrentYear(int currentYear) {
		this.currentYear = currentYear;
	}
	/**
	 * Widens the int field to long on return.
	 */
	public long getNumberOfYearsForward() {
		return numberOfYearsForward;
	}
	public void setNumberOfYearsForward(int numberOfYears) {
		this.numberOfYearsForward = numberOfYears;
	}
	
	//typical value getters
	public double getTypicalAnnualGrowth() {
		return typicalAnnualGrowth;
	}
	public double getTypicalNumberOfCustomers() {
		return typicalNumberOfCustomers;
	}
	public double getTypicalAverageCustomerBill() {
		return typicalAverageCustomerBill;
	}
	public double getTypicalCashOnHand() {
		return typicalCashOnHand;
	}
	public double getTypicalAverageInflation() {
		return typicalAverageInflation;
	}
	public double getTypicalRevenueFromUserRates() {
		return typicalRevenueFromUserRates;
	}
	public double getTypicalInterest() {
		return typicalInterest;
	}
	public double getTypicalRevenueFromGrants() {
		return typicalRevenueFromGrants;
	}
	public double getTypicalRevenueFromLoans() {
		return typicalRevenueFromLoans;
	}
	public double getTypicalSavingsWithdraw() {
		return typicalSavingsWithdraw;
	}
	public double getTypicalOtherRevenues() {
		return typicalOtherRevenues;
	}
	public double getTypicalOtherExpenses() {
		return typicalOtherExpenses;
	}
	public double getTypicalCapitalImprovementsProjectsRequired() {
		return typicalCapitalImprovementsProjectsRequired;
	}
	public double getTypicalAnnualDebtPayment() {
		return typicalAnnualDebtPayment;
	}
	public double getTypicalAnnualReserveFundContribution() {
		return typicalAnnualReserveFundContribution;
	}
	public double getTypicalEmergencyReserve() {
		return typicalEmergencyReserve;
	}

	public List<TotalExpenditureData> getTotalExpenditureData(){
		return totalExpenditureData;
	}
	
}
