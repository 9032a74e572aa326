/*
 * Carries one task's details as a mutable bean: type, notes and cost, staff, asset, dates,
 * recurrence settings, and arrays of chemicals and parts. Every method only stores or returns one
 * field, so there is no validation and no link between fields. Most fields are boxed types that
 * start at null, so null means unset rather than zero. The exceptions are timesPerDay, which
 * starts at 1, and the two flags, which start false.
 */
package com.cyvarex.cupss.dto;

import java.util.Date;

public class OMTaskDetails 
{
	private Long taskId = null;
	private Long taskTypeId = null;
	private String taskTypeName = null;
	private Long parentTaskTypeId = null;
	private String taskName = null;
	private String taskNotes = null;
	/**
	 * Both taskCost and percDeferred are boxed Doubles and may be null, so code that unboxes them
	 * into a double throws NullPointerException while they are unset.
	 */
	private Double taskCost = null;
	private Double percDeferred = null;
	private Long staffPersonId = null;
	private Long staffCompletedPersonId = null;
	private Long assetId = null;
	private String assetName = null;
	private Long assetCategoryAssetTypeJoinId = null;
	/**
	 * java.util.Date is mutable, and the getters return the stored instance, so calling setTime on
	 * a returned date changes this task's date.
	 */
	private Date taskStartDt = null;
	private Date taskEndDt = null;
	private Date taskCompletionDt = null;
	private boolean isPopup = false;
	private boolean isCIP = false;
	/**
	 * The recurrence fields are independent nullable Longs. Nothing here checks that they agree
	 * with frequencyId, or that recurrenceEndDt falls after taskStartDt.
	 */
	private Long frequencyId = null;
	private Long dayWeekMonthRecur = null;
	private Long monthRecurMonth = null;
	private Long dayId = null;
	private Long monthId = null;
	private Long countId = null;
	private Date recurrenceEndDt = null;
	
	/**
	 * Chemicals and parts each come as a triple: the current array, an array of added objects, and
	 * the deleted entries held only as Long values. All three start null.
	 */
	private Chemical[] chemicals = null;
	private Chemical[] chemicalsAdded = null;
	private Long[] chemicalsDeleted = null;
	
	private TaskPart[] taskParts = null;
	private TaskPart[] taskPartsAdded = null;
	private Long[] taskPartsDeleted = null;
	
	/**
	 * createdBy and createdById are set independently, so updating only one leaves the other
	 * holding its old value.
	 */
	private Long projectId = null;
	
	private String createdBy = null;
	private Long createdById = null;
	
	private Long parentTaskId = null;
	
	/**
	 * This is the only reference field with a non-null default. A caller that never sets it reads
	 * 1, but setTimesPerDay(null) stores null.
	 */
	private Long timesPerDay = 1L;
	
	public Long getParentTaskId() {
		return parentTaskId;
	}
	public void setParentTaskId(Long parentTaskId) {
		this.parentTaskId = parentTaskId;
	}
	/**
	 * The array getters return the stored array, not a copy, so writing into a returned array's
	 * elements changes this object.
	 */
	public Chemical[] getChemicalsAdded() {
		return chemicalsAdded;
	}
	public void setChemicalsAdded(Chemical[] chemicalsAdded) {
		this.chemicalsAdded = chemicalsAdded;
	}
	public Long[] getChemicalsDeleted() {
		return chemicalsDeleted;
	}
	public void setChemicalsDeleted(Long[] chemicalsDeleted) {
		this.chemicalsDeleted = chemicalsDeleted;
	}
	
	public Long[] getTaskPartsDeleted() {
		return taskPartsDeleted;
	}
	public void setTaskPartsDeleted(Long[] taskPartsDeleted) {
		this.taskPartsDeleted = taskPartsDeleted;
	}
	public TaskPart[] getTaskPartsAdded() {
		return taskPartsAdded;
	}
	public void setTaskPartsAdded(TaskPart[] taskPartsAdded) {
		this.taskPartsAdded = taskPartsAdded;
	}
	public Long getTaskId() {
		return taskId;
	}
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	public Long getTaskTypeId() {
		return taskTypeId;
	}
	public void setTaskTypeId(Long taskTypeId) {
		this.taskTypeId = taskTypeId;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskNotes() {
		return taskNotes;
	}
	public void setTaskNotes(String taskNotes) {
		this.taskNotes = taskNotes;
	}
	public Double getTaskCost() {
		return taskCost;
	}
	public void setTaskCost(Double taskCost) {
		this.taskCost = taskCost;
	}
	public Long getStaffPersonId() {
		return staffPersonId;
	}
	public void setStaffPersonId(Long staffPersonId) {
		this.staffPersonId = staffPersonId;
	}
	public Long getAssetId() {
		return assetId;
	}
	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}
	public String getAssetName() {
		return assetName;
	}
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	
	public Date getTaskStartDt() {
		return taskStartDt;
	}
	public void setTaskStartDt(Date taskStartDt) {
		this.taskStartDt = taskStartDt;
	}
	public Date getTaskEndDt() {
		return taskEndDt;
	}
	public void setTaskEndDt(Date taskEndDt) {
		this.taskEndDt = taskEndDt;
	}
	public Date getTaskCompletionDt() {
		return taskCompletionDt;
	}
	public void setTaskCompletionDt(Date taskCompletionDt) {
		this.taskCompletionDt = taskCompletionDt;
	}
	/**
	 * These flags are primitive booleans and cannot be null. JavaBeans tools see isPopup with
	 * setPopup as one property and isCIP with setCIP as another.
	 */
	public boolean isPopup() {
		return isPopup;
	}
	public void setPopup(boolean isPopup) {
		this.isPopup = isPopup;
	}
	public Long getFrequencyId() {
		return frequencyId;
	}
	public void setFrequencyId(Long frequencyId) {
		this.frequencyId = frequencyId;
	}
	public Long getDayWeekMonthRecur() {
		return dayWeekMonthRecur;
	}
	public void setDayWeekMonthRecur(Long dayWeekMonthRecur) {
		this.dayWeekMonthRecur = dayWeekMonthRecur;
	}
	public Long getMonthRecurMonth() {
		return monthRecurMonth;
	}
	public void setMonthRecurMonth(Long monthRecurMonth) {
		this.monthRecurMonth = monthRecurMonth;
	}
	public Long getDayId() {
		return dayId;
	}
	public void setDayId(Long dayId) {
		this.dayId = dayId;
	}
	public Long getMonthId() {
		return monthId;
	}
	public void setMonthId(Long monthId) {
		this.monthId = monthId;
	}
	public Long getCountId() {
		return countId;
	}
	public void setCountId(Long countId) {
		this.countId = countId;
	}
	public Date getRecurrenceEndDt() {
		return recurrenceEndDt;
	}
	public void setRecurrenceEndDt(Date recurrenceEndDt) {
		this.recurrenceEndDt = recurrenceEndDt;
	}
	public Long getStaffCompletedPersonId() {
		return staffCompletedPersonId;
	}
	public void setStaffCompletedPersonId(Long staffCompletedPersonId) {
		this.staffCompletedPersonId = staffCompletedPersonId;
	}
	public String getTaskTypeName() {
		return taskTypeName;
	}
	public void setTaskTypeName(String taskTypeName) {
		this.taskTypeName = taskTypeName;
	}
	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public Long getCreatedById() {
		return createdById;
	}
	public void setCreatedById(Long createdById) {
		this.createdById = createdById;
	}
	
	public Long getAssetCategoryAssetTypeJoinId() {
		return assetCategoryAssetTypeJoinId;
	}
	public void setAssetCategoryAssetTypeJoinId(Long assetCategoryAssetTypeJoinId) {
		this.assetCategoryAssetTypeJoinId = assetCategoryAssetTypeJoinId;
	}
	public Chemical[] getChemicals() {
		return chemicals;
	}
	public void setChemicals(Chemical[] chemicals) {
		this.chemicals = chemicals;
	}
	public TaskPart[] getTaskParts() {
		return taskParts;
	}
	public void setTaskParts(TaskPart[] taskParts) {
		this.taskParts = taskParts;
	}

	public Long getParentTaskTypeId() {
		return parentTaskTypeId;
	}
	public void setParentTaskTypeId(Long parentTaskTypeId) {
		this.parentTaskTypeId = parentTaskTypeId;
	}

	public Long getTimesPerDay() {
		return timesPerDay;
	}
	public void setTimesPerDay(Long timesPerDay) {
		this.timesPerDay = timesPerDay;
	}
	public Double getPercDeferred() {
		return percDeferred;
	}
	public void setPercDeferred(Double percDeferred) {
		this.percDeferred = percDeferred;
	}
	public boolean isCIP() {
		return isCIP;
	}
	public void setCIP(boolean isCIP) {
		this.isCIP = isCIP;
	}
	
	
}
