package com.cyvarex.cupss.dto;

import java.util.Date;

/**
 * The choices for printing the work orders of a project: task types and a date range.
 */
public class PrintWorkOrder {

	private Long projectId;
	/**
	 * A Long, so it is null when no task type is chosen.
	 */
	private Long printTaskTypes;
	/**
	 * The dates are mutable Date objects, returned as stored, and are null until set.
	 */
	private Date startDate;
	private Date endDate;

	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public Long getPrintTaskTypes() {
		return printTaskTypes;
	}
	public void setPrintTaskTypes(Long printTaskTypes) {
		this.printTaskTypes = printTaskTypes;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
