/*
 * Mutable holder linking a budget id to a year id and a project id, with cash-on-hand and interest
 * amounts. Every field is boxed, so each reads back null until its setter runs, and setters store
 * their arguments unchecked.
 */
package com.cyvarex.cupss.dto;

public class Budget {
	private Long budgetId;
	private Long yearId;
	private Long projectId;
	private Double cashOnHand;
	private Double interest;
	
	
	public Long getYearId() {
		return yearId;
	}
	public void setYearId(Long yearId) {
		this.yearId = yearId;
	}
	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public Double getCashOnHand() {
		return cashOnHand;
	}
	public void setCashOnHand(Double cashOnHand) {
		this.cashOnHand = cashOnHand;
	}
	public Double getInterest() {
		return interest;
	}
	public void setInterest(Double interest) {
		this.interest = interest;
	}
	/**
	 * @return the budgetId
	 */
	public Long getBudgetId() {
		return budgetId;
	}
	/**
	 * @param budgetId the budgetId to set
	 */
	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}
	
	
}
