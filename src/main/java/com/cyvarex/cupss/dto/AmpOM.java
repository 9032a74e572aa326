/*
 * Holds one operations task with its cost, how often it recurs and its yearly cost figures, as a
 * bean of getters and setters. Every field is a wrapper type explicitly set to null, so a missing
 * value reads as null rather than zero, and callers that unbox a Double, Long or Integer must
 * check for null first.
 */
package com.cyvarex.cupss.dto;

public class AmpOM {

	private String taskName = null;
	private Double avgTaskCost = null;
	private Long dayWeekMonthRecur = null;
	/**
	 * count, month and day are kept as Strings, while monthRecurMonth and timesPerDay are Long, so
	 * any numeric use of the first three needs parsing by the caller.
	 */
	private String count = null;
	private String month = null;
	/**
	 * frequencyId and frequency form an id/text pair, and neither setter touches the other.
	 */
	private Long frequencyId = null;;
	private String frequency = null;
	private String day = null;
	private Long monthRecurMonth = null;
	private Long timesPerDay = null;
	private Integer year = null;
	/**
	 * Both cost totals are stored exactly as given; nothing here derives them from avgTaskCost or
	 * from the frequency fields.
	 */
	private Double estimateAnnualCost = null;
	private Double deferredMaintenanceCost = null;
	
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	public Double getAvgTaskCost() {
		return avgTaskCost;
	}
	public void setAvgTaskCost(Double avgTaskCost) {
		this.avgTaskCost = avgTaskCost;
	}
	/**
	 * could be day week month or recur activity
	 */
	public Long getDayWeekMonthRecur() {
		return dayWeekMonthRecur;
	}
	public void setDayWeekMonthRecur(Long dayWeekMonthRecur) {
		this.dayWeekMonthRecur = dayWeekMonthRecur;
	}
	public Long getFrequencyId() {
		return frequencyId;
	}
	public void setFrequencyId(Long frequencyId) {
		this.frequencyId = frequencyId;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public Long getMonthRecurMonth() {
		return monthRecurMonth;
	}
	public void setMonthRecurMonth(Long monthRecurMonth) {
		this.monthRecurMonth = monthRecurMonth;
	}
	public Long getTimesPerDay() {
		return timesPerDay;
	}
	public void setTimesPerDay(Long timesPerDay) {
		this.timesPerDay = timesPerDay;
	}
	public Integer getYear() {
		return year;
	}
	public void setYear(Integer year) {
		this.year = year;
	}
	public Double getEstimateAnnualCost() {
		return estimateAnnualCost;
	}
	public void setEstimateAnnualCost(Double estimateAnnualCost) {
		this.estimateAnnualCost = estimateAnnualCost;
	}
	public Double getDeferredMaintenanceCost() {
		return deferredMaintenanceCost;
	}
	public void setDeferredMaintenanceCost(Double deferredMaintenanceCost) {
		this.deferredMaintenanceCost = deferredMaintenanceCost;
	}
}
