/*
 * Holds a water meter reading frequency and, separately for meter reading and for maintenance, six
 * schedule choices. Each choice pairs a Long id with a String label. Every accessor touches only
 * one field, so the id and label of a pair are set separately and nothing keeps them in step.
 * Several fields are declared after their accessors, which Java allows because a field is visible
 * throughout its class body.
 */
package com.cyvarex.cupss.dto;

public class Operation 
{	
	/**
	 * This is the reading frequency id and its label. The class has no matching frequency pair for
	 * maintenance.
	 */
	private Long waterMeterReadingFreqId;
	private String waterMeterReadingFreq;
	public Long getWaterMeterReadingFreqId() {
		return waterMeterReadingFreqId;
	}
	public void setWaterMeterReadingFreqId(Long waterMeterReadingFreqId) {
		this.waterMeterReadingFreqId = waterMeterReadingFreqId;
	}
	public String getWaterMeterReadingFreq() {
		return waterMeterReadingFreq;
	}
	public void setWaterMeterReadingFreq(String waterMeterReadingFreq) {
		this.waterMeterReadingFreq = waterMeterReadingFreq;
	}

	/**
	 * Each schedule pair starts with both values null. Setting the id leaves the label as it was,
	 * so changing only the id keeps the old label in place.
	 */
	private Long readingDayByWeekId;
	
	public Long getReadingDayByWeekId() {
		return readingDayByWeekId;
	}
	public void setReadingDayByWeekId(Long readingDayByWeekId) {
		this.readingDayByWeekId = readingDayByWeekId;
	}
	public String getReadingDayByWeek() {
		return readingDayByWeek;
	}
	public void setReadingDayByWeek(String readingDayByWeek) {
		this.readingDayByWeek = readingDayByWeek;
	}
	/**
	 * The field's position after its accessors makes no difference to the methods that use it.
	 */
	private String readingDayByWeek;
	
	private Long readingDayByMonthId;
	
	public Long getReadingDayByMonthId() {
		return readingDayByMonthId;
	}
	public void setReadingDayByMonthId(Long readingDayByMonthId) {
		this.readingDayByMonthId = readingDayByMonthId;
	}
	public String getReadingDayByMonth() {
		return readingDayByMonth;
	}
	public void setReadingDayByMonth(String readingDayByMonth) {
		this.readingDayByMonth = readingDayByMonth;
	}
	private String readingDayByMonth;
	
	/**
	 * Nothing in the class marks one schedule pair as the one in force. Several pairs can hold
	 * values at once, and the class does not say which one applies.
	 */
	private Long readingDayByAnnualId;
	
	public Long getReadingDayByAnnualId() {
		return readingDayByAnnualId;
	}
	public void setReadingDayByAnnualId(Long readingDayByAnnualId) {
		this.readingDayByAnnualId = readingDayByAnnualId;
	}
	public String getReadingDayByAnnual() {
		return readingDayByAnnual;
	}
	public void setReadingDayByAnnual(String readingDayByAnnual) {
		this.readingDayByAnnual = readingDayByAnnual;
	}
	private String readingDayByAnnual;

	private Long readingWeekByMonthId;
	
	public Long getReadingWeekByMonthId() {
		return readingWeekByMonthId;
	}
	public void setReadingWeekByMonthId(Long readingWeekByMonthId) {
		this.readingWeekByMonthId = readingWeekByMonthId;
	}
	public String getReadingWeekByMonth() {
		return readingWeekByMonth;
	}
	public void setReadingWeekByMonth(String readingWeekByMonth) {
		this.readingWeekByMonth = readingWeekByMonth;
	}
	private String readingWeekByMonth;
	
	private Long readingWeekByAnnualId;
	
	public Long getReadingWeekByAnnualId() {
		return readingWeekByAnnualId;
	}
	public void setReadingWeekByAnnualId(Long readingWeekByAnnualId) {
		this.readingWeekByAnnualId = readingWeekByAnnualId;
	}
	public String getReadingWeekByAnnual() {
		return readingWeekByAnnual;
	}
	public void setReadingWeekByAnnual(String readingWeekByAnnual) {
		this.readingWeekByAnnual = readingWeekByAnnual;
	}
	private String readingWeekByAnnual;
	
	private Long readingMonthByAnnualId;

	public Long getReadingMonthByAnnualId() {
		return readingMonthByAnnualId;
	}
	public void setReadingMonthByAnnualId(Long readingMonthByAnnualId) {
		this.readingMonthByAnnualId = readingMonthByAnnualId;
	}
	public String getReadingMonthByAnnual() {
		return readingMonthByAnnual;
	}
	public void setReadingMonthByAnnual(String readingMonthByAnnual) {
		this.readingMonthByAnnual = readingMonthByAnnual;
	}
	private String readingMonthByAnnual;
	
	/**
	 * The maintenance pairs mirror the six reading pairs name for name and have the same Long plus
	 * String shape. They are stored separately, so setting a reading choice leaves the matching
	 * maintenance choice unchanged.
	 */
	private Long maintenanceDayByWeekId;
	
	public Long getMaintenanceDayByWeekId() {
		return maintenanceDayByWeekId;
	}
	public void setMaintenanceDayByWeekId(Long maintenanceDayByWeekId) {
		this.maintenanceDayByWeekId = maintenanceDayByWeekId;
	}
	public String getMaintenanceDayByWeek() {
		return maintenanceDayByWeek;
	}
	public void setMaintenanceDayByWeek(String maintenanceDayByWeek) {
		this.maintenanceDayByWeek = maintenanceDayByWeek;
	}
	private String maintenanceDayByWeek;
	
	/**
	 * The setter stores the Long as given, including null, which returns the choice to its
	 * starting state.
	 */
	private Long maintenanceDayByMonthId;

	public Long getMaintenanceDayByMonthId() {
		return maintenanceDayByMonthId;
	}
	public void setMaintenanceDayByMonthId(Long maintenanceDayByMonthId) {
		this.maintenanceDayByMonthId = maintenanceDayByMonthId;
	}
	public String getMaintenanceDayByMonth() {
		return maintenanceDayByMonth;
	}
	public void setMaintenanceDayByMonth(String maintenanceDayByMonth) {
		this.maintenanceDayByMonth = maintenanceDayByMonth;
	}
	private String maintenanceDayByMonth;
	
	private Long maintenanceDayByAnnualId;

	public Long getMaintenanceDayByAnnualId() {
		return maintenanceDayByAnnualId;
	}
	public void setMaintenanceDayByAnnualId(Long maintenanceDayByAnnualId) {
		this.maintenanceDayByAnnualId = maintenanceDayByAnnualId;
	}
	public String getMaintenanceDayByAnnual() {
		return maintenanceDayByAnnual;
	}
	public void setMaintenanceDayByAnnual(String maintenanceDayByAnnual) {
		this.maintenanceDayByAnnual = maintenanceDayByAnnual;
	}
	private String maintenanceDayByAnnual;
	
	private Long maintenanceWeekByMonthId;
	
	public Long getMaintenanceWeekByMonthId() {
		return maintenanceWeekByMonthId;
	}
	public void setMaintenanceWeekByMonthId(Long maintenanceWeekByMonthId) {
		this.maintenanceWeekByMonthId = maintenanceWeekByMonthId;
	}
	public String getMaintenanceWeekByMonth() {
		return maintenanceWeekByMonth;
	}
	public void setMaintenanceWeekByMonth(String maintenanceWeekByMonth) {
		this.maintenanceWeekByMonth = maintenanceWeekByMonth;
	}
	private String maintenanceWeekByMonth;
	
	private Long maintenanceWeekByAnnualId;

	public Long getMaintenanceWeekByAnnualId() {
		return maintenanceWeekByAnnualId;
	}
	public void setMaintenanceWeekByAnnualId(Long maintenanceWeekByAnnualId) {
		this.maintenanceWeekByAnnualId = maintenanceWeekByAnnualId;
	}
	public String getMaintenanceWeekByAnnual() {
		return maintenanceWeekByAnnual;
	}
	public void setMaintenanceWeekByAnnual(String maintenanceWeekByAnnual) {
		this.maintenanceWeekByAnnual = maintenanceWeekByAnnual;
	}
	private String maintenanceWeekByAnnual;
	
	/**
	 * This is the last maintenance pair. Like the others, its getters return null until set, so
	 * code that unboxes the id needs a null check first.
	 */
	private Long maintenanceMonthByAnnualId;

	public Long getMaintenanceMonthByAnnualId() {
		return maintenanceMonthByAnnualId;
	}
	public void setMaintenanceMonthByAnnualId(Long maintenanceMonthByAnnualId) {
		this.maintenanceMonthByAnnualId = maintenanceMonthByAnnualId;
	}
	public String getMaintenanceMonthByAnnual() {
		return maintenanceMonthByAnnual;
	}
	public void setMaintenanceMonthByAnnual(String maintenanceMonthByAnnual) {
		this.maintenanceMonthByAnnual = maintenanceMonthByAnnual;
	}
	private String maintenanceMonthByAnnual;
	
}
