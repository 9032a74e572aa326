/*
 * Holds one action row as a plain bean with Long identifiers, text fields, an int priority and a
 * completion date, each reached through a getter and setter with no checks or conversion. Every
 * reference field starts as null, so callers must treat null as not set, while priority is a
 * primitive and reads 0 until assigned.
 */
package com.cyvarex.cupss.dto;

import java.sql.Date;

public class AmpAction {
	private Long ampActionId;
	private Long ampId;
	private String timeframe;
	private String actionItem;
	private int priority;
	private Long urgencyId;
	private Long serviceId;
	private Long ampLosId;
	private String corrPlan;
	private Long statusId;
	/**
	 * Uses java.sql.Date, the JDBC date type, rather than java.util.Date, so the value is a
	 * calendar date suited to a DATE column.
	 */
	private Date finalComplDate;
	/**
	 * An array of this same type, so one instance can carry a batch of further actions; it stays
	 * null unless set, and the setter stores the array reference as given.
	 */
	private AmpAction[] addList;
	
	public Long getAmpActionId() {
		return ampActionId;
	}
	public void setAmpActionId(Long ampActionId) {
		this.ampActionId = ampActionId;
	}
	public Long getAmpId() {
		return ampId;
	}
	public void setAmpId(Long ampId) {
		this.ampId = ampId;
	}
	public String getActionItem() {
		return actionItem;
	}
	public void setActionItem(String actionItem) {
		this.actionItem = actionItem;
	}
	public String getTimeframe() {
		return timeframe;
	}
	public void setTimeframe(String timeframe) {
		this.timeframe = timeframe;
	}
	public AmpAction[] getAddList() {
		return addList;
	}
	public void setAddList(AmpAction[] addList) {
		this.addList = addList;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public Long getUrgencyId() {
		return urgencyId;
	}
	public void setUrgencyId(Long urgencyId) {
		this.urgencyId = urgencyId;
	}
	public Long getServiceId() {
		return serviceId;
	}
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
	public Long getAmpLosId() {
		return ampLosId;
	}
	public void setAmpLosId(Long ampLosId) {
		this.ampLosId = ampLosId;
	}
	public Long getStatusId() {
		return statusId;
	}
	public void setStatusId(Long statusId) {
		this.statusId = statusId;
	}
	public Date getFinalComplDate() {
		return finalComplDate;
	}
	public void setFinalComplDate(Date finalComplDate) {
		this.finalComplDate = finalComplDate;
	}
	public String getCorrPlan() {
		return corrPlan;
	}
	public void setCorrPlan(String corrPlan) {
		this.corrPlan = corrPlan;
	}

}
