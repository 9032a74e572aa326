/*
 * Holds four ratios for one year, each as a String paired with a String color. The class only
 * stores and returns these values and does no arithmetic.
 */
package com.cyvarex.cupss.dto;

public class RatioTableYear 
{
	int year;
	/**
	 * The ratios are Strings, so they hold whatever text the caller formats, and comparing or
	 * summing them needs parsing first.
	 */
	String operatingRatio;
	String salesRatio;
	String expenseRatio;
	String debtRatio;
	
	/**
	 * Each color goes with the ratio of the same prefix but is set on its own, and nothing here
	 * derives a color from its ratio.
	 */
	String operatingRatioColor;
	String salesRatioColor;
	String expenseRatioColor;
	String debtRatioColor;
	
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getOperatingRatio() {
		return operatingRatio;
	}
	public void setOperatingRatio(String operatingRatio) {
		this.operatingRatio = operatingRatio;
	}
	public String getSalesRatio() {
		return salesRatio;
	}
	public void setSalesRatio(String salesRatio) {
		this.salesRatio = salesRatio;
	}
	public String getExpenseRatio() {
		return expenseRatio;
	}
	public void setExpenseRatio(String expenseRatio) {
		this.expenseRatio = expenseRatio;
	}
	public String getDebtRatio() {
		return debtRatio;
	}
	public void setDebtRatio(String debtRatio) {
		this.debtRatio = debtRatio;
	}
	public String getOperatingRatioColor() {
		return operatingRatioColor;
	}
	public void setOperatingRatioColor(String operatingRatioColor) {
		this.operatingRatioColor = operatingRatioColor;
	}
	public String getSalesRatioColor() {
		return salesRatioColor;
	}
	public void setSalesRatioColor(String salesRatioColor) {
		this.salesRatioColor = salesRatioColor;
	}
	public String getExpenseRatioColor() {
		return expenseRatioColor;
	}
	public void setExpenseRatioColor(String expenseRatioColor) {
		this.expenseRatioColor = expenseRatioColor;
	}
	public String getDebtRatioColor() {
		return debtRatioColor;
	}
	public void setDebtRatioColor(String debtRatioColor) {
		this.debtRatioColor = debtRatioColor;
	}
	
}
