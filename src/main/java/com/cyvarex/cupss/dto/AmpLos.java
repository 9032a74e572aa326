/*
 * Holds one goal record with its target text, a service area and a measurement, each kept both as
 * an id and as display text, through plain getters and setters.
 */
package com.cyvarex.cupss.dto;

public class AmpLos {
	
	private Long ampLosId;
	private Long AmpId;
	private String GoalText;
	private String PerfTargetText;
	/**
	 * Each id field has a matching String field, and setting one does not update the other, so
	 * callers must keep each pair consistent.
	 */
	private Long serviceAreaId;
	private String serviceArea;
	private Long measurementId;
	private String measurement;
	/**
	 * An array of this same type, so one instance can carry a batch of additional entries; it is
	 * null until set.
	 */
	private AmpLos[] addList;
	
	
	
	public Long getAmpId() {
		return AmpId;
	}
	public void setAmpId(Long ampId) {
		AmpId = ampId;
	}
	public Long getMeasurementId() {
		return measurementId;
	}
	public void setMeasurementId(Long measurementId) {
		this.measurementId = measurementId;
	}
	public Long getAmpLosId() {
		return ampLosId;
	}
	public void setAmpLosId(Long ampLosId) {
		this.ampLosId = ampLosId;
	}
	public String getMeasurement() {
		return measurement;
	}
	public void setMeasurement(String measurement) {
		this.measurement = measurement;
	}
	public AmpLos[] getAddList() {
		return addList;
	}
	public void setAddList(AmpLos[] addList) {
		this.addList = addList;
	}
	public String getGoalText() {
		return GoalText;
	}
	public void setGoalText(String goalText) {
		GoalText = goalText;
	}
	public String getPerfTargetText() {
		return PerfTargetText;
	}
	public void setPerfTargetText(String perfTargetText) {
		PerfTargetText = perfTargetText;
	}
	public Long getServiceAreaId() {
		return serviceAreaId;
	}
	public void setServiceAreaId(Long serviceAreaId) {
		this.serviceAreaId = serviceAreaId;
	}
	public String getServiceArea() {
		return serviceArea;
	}
	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}

}
