/*
 * Holds one budget line for a finance report: budget, actual and inflation amounts tied to budget,
 * year, detail and budget-type ids, with a description and an alternative type. Costs are boxed
 * Doubles that read null until set, while ids and the year are primitive longs starting at 0.
 */
package com.cyvarex.cupss.dto;

/**
 * This class represents attributes of budget values - budget table, actual cost and inflation value.
 *
 */
public class FinanceRepInfTable {

	/**
	 * Fields are package-private, so other classes in this package may write them without the
	 * setters.
	 */
	Double budgetCost;
	Double actualCost;
	Double infValue;
	long budgetId;
	/**
	 * yearId and year are independent fields; nothing here keeps one in step with the other.
	 */
	long yearId;
	long llBudgetTypeId;
	String budgetTypeDesc;
	long budgetDetailId;
	/**
	 * Stored apart from llOtherBudgetTypeId and budgetTypeDesc; no check links the text to any id.
	 */
	String otherBudgetType;
	long llOtherBudgetTypeId;
	long year;
	
	public long getBudgetId() {
		return budgetId;
	}
	public void setBudgetId(long budgetId) {
		this.budgetId = budgetId;
	}
	public long getYearId() {
		return yearId;
	}
	public void setYearId(long yearId) {
		this.yearId = yearId;
	}
	public long getLlBudgetTypeId() {
		return llBudgetTypeId;
	}
	public void setLlBudgetTypeId(long llBudgetTypeId) {
		this.llBudgetTypeId = llBudgetTypeId;
	}
	public String getBudgetTypeDesc() {
		return budgetTypeDesc;
	}
	public void setBudgetTypeDesc(String budgetTypeDesc) {
		this.budgetTypeDesc = budgetTypeDesc;
	}
	public long getBudgetDetailId() {
		return budgetDetailId;
	}
	public void setBudgetDetailId(long budgetDetailId) {
		this.budgetDetailId = budgetDetailId;
	}
	public Double getBudgetCost() {
		return budgetCost;
	}
	public void setBudgetCost(Double budgetCost) {
		this.budgetCost = budgetCost;
	}
	public Double getActualCost() {
		return actualCost;
	}
	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}
	public Double getInfValue() {
		return infValue;
	}
	public void setInfValue(Double infValue) {
		this.infValue = infValue;
	}
	public String getOtherBudgetType() {
		return otherBudgetType;
	}
	public void setOtherBudgetType(String otherBudgetType) {
		this.otherBudgetType = otherBudgetType;
	}
	public long getLlOtherBudgetTypeId() {
		return llOtherBudgetTypeId;
	}
	public void setLlOtherBudgetTypeId(long llOtherBudgetTypeId) {
		this.llOtherBudgetTypeId = llOtherBudgetTypeId;
	}
	public long getYear() {
		return year;
	}
	public void setYear(long year) {
		this.year = year;
	}
	
}
