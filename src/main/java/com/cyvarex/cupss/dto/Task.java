/*
 * Mutable data holder for one report line; every field but timesPerDay is text, so no number or
 * date is parsed or checked here, and the getters return exactly what the setters stored.
 */
package com.cyvarex.cupss.dto;

/**
 * One task line of an asset in the check-up reports; dates and cost are already formatted as text.
 */
public class Task {

	private String taskName;
	private String taskType;
	private String frequency;
	private String startdt;
	private String enddt;
	private String totalcost;
	/**
	 * timesPerDay is a primitive long, so an unset value reads as 0, while the text fields read
	 * null until set.
	 */
	private long timesPerDay;

	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskType() {
		return taskType;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getStartdt() {
		return startdt;
	}
	public void setStartdt(String startdt) {
		this.startdt = startdt;
	}
	public String getEnddt() {
		return enddt;
	}
	public void setEnddt(String enddt) {
		this.enddt = enddt;
	}
	public String getTotalcost() {
		return totalcost;
	}
	public void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}
	public long getTimesPerDay() {
		return timesPerDay;
	}
	public void setTimesPerDay(long timesPerDay) {
		this.timesPerDay = timesPerDay;
	}
}
