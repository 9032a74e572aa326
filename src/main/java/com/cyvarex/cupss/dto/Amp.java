/*
 * Mutable data holder for one plan record, with plain getters and setters and no checks. No field
 * is derived from another, so projectName is not looked up from projectId and must be set by
 * whoever fills the bean.
 */
package com.cyvarex.cupss.dto;

import java.util.Date;

/**
 * One asset management plan of a project, with an optional second project of the other facility type.
 */
public class Amp {

	private Long ampId;
	private Long projectId;
	/**
	 * secProjectId is a boxed Long, so a plan without a second project holds null here.
	 */
	private Long secProjectId;
	private String projectName;
	private String title;
	private String version;
	private String notes;
	/**
	 * The Date getters return the stored object itself, not a copy, so changing a returned Date
	 * also changes this bean; this holds for scheduleDt and for both audit dates.
	 */
	private Date scheduleDt;
	/**
	 * Nothing here sets the created and last-updated values, so they hold only what the filling
	 * code puts in.
	 */
	private String createdBy;
	private Date createdDt;
	private String lastUpdatedBy;
	private Date lastUpdatedDt;

	public Long getAmpId() {
		return ampId;
	}
	public void setAmpId(Long ampId) {
		this.ampId = ampId;
	}
	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public Long getSecProjectId() {
		return secProjectId;
	}
	public void setSecProjectId(Long secProjectId) {
		this.secProjectId = secProjectId;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public Date getScheduleDt() {
		return scheduleDt;
	}
	public void setScheduleDt(Date scheduleDt) {
		this.scheduleDt = scheduleDt;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public Date getCreatedDt() {
		return createdDt;
	}
	public void setCreatedDt(Date createdDt) {
		this.createdDt = createdDt;
	}
	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}
	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	public Date getLastUpdatedDt() {
		return lastUpdatedDt;
	}
	public void setLastUpdatedDt(Date lastUpdatedDt) {
		this.lastUpdatedDt = lastUpdatedDt;
	}
}
