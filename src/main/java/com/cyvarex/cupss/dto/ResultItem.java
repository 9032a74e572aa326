/*
 * Holds one row of task and asset data as a mutable bean with no behaviour of its own. Every field
 * is private and is read and written only through its matching getter and setter. No constructor
 * is declared, so the implicit no-argument one leaves the long and int fields at zero and every
 * reference field null until a setter runs. Values are stored exactly as passed, with no checks or
 * conversion.
 */
package com.cyvarex.cupss.dto;

import java.sql.Date;

public class ResultItem {

    private long projectId;
    private String task;
    private long taskId;
    private String taskType;
    private String asset;
    private long assetId;
    private String assetType;
    private String assetCategory;
    /**
     * Held as a plain int, so a value that was never set reads as 0, which cannot be told apart
     * from a stored zero.
     */
    private int assetRUL;
    /**
     * Both cost values are kept as text, so nothing here adds, compares or formats them; a caller
     * needing a sum must parse them first.
     */
    private String totalTaskCost;
    private String replacementCost;
    private String personName;
    private String complPersonName;
    /**
     * startDate and replaceDate are Strings while endDate and complDate are java.sql.Date, so the
     * two kinds of date are filled and read differently, and no ordering between any of them is
     * checked.
     */
    private String startDate;
    private Date endDate;
    private Date complDate;
    private String risk;
    private String condition;
    private String replaceDate;
    private String assetIdentifier;
    private String assetSize;
    private String chemName;
    private String chemAmt;
    private String chemUnit;
    private String chemDate;
	
    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getReplaceDate() {
        return replaceDate;
    }

    public void setReplaceDate(String replaceDate) {
        this.replaceDate = replaceDate;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetCategory() {
        return assetCategory;
    }

    public void setAssetCategory(String assetCategory) {
        this.assetCategory = assetCategory;
    }

    public int getAssetRUL() {
        return assetRUL;
    }

    public void setAssetRUL(int assetRUL) {
        this.assetRUL = assetRUL;
    }

    public String getTotalTaskCost() {
        return totalTaskCost;
    }

    public void setTotalTaskCost(String totalTaskCost) {
        this.totalTaskCost = totalTaskCost;
    }

    public String getReplacementCost() {
        return replacementCost;
    }

    public void setReplacementCost(String replacementCost) {
        this.replacementCost = replacementCost;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getComplPersonName() {
        return complPersonName;
    }

    public void setComplPersonName(String complPersonName) {
        this.complPersonName = complPersonName;
    }

    /**
     * Returns the stored java.sql.Date reference itself; since that class is mutable, changing the
     * returned object also changes this item.
     */
    public Date getComplDate() {
        return complDate;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes made by the caller show
     * through here; null is accepted.
     */
    public void setComplDate(Date complDate) {
        this.complDate = complDate;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getAssetIdentifier() {
        return assetIdentifier;
    }

    public void setAssetIdentifier(String assetIdentifier) {
        this.assetIdentifier = assetIdentifier;
    }

    public String getAssetSize() {
        return assetSize;
    }

    public void setAssetSize(String assetSize) {
        this.assetSize = assetSize;
    }

    /**
     * The four chem fields are independent Strings; amount and unit are not tied together, so one
     * may be set without the other.
     */
    public String getChemName() {
        return chemName;
    }

    public void setChemName(String chemName) {
        this.chemName = chemName;
    }

    public String getChemAmt() {
        return chemAmt;
    }

    public void setChemAmt(String chemAmt) {
        this.chemAmt = chemAmt;
    }

    public String getChemUnit() {
        return chemUnit;
    }

    public void setChemUnit(String chemUnit) {
        this.chemUnit = chemUnit;
    }

    public String getChemDate() {
        return chemDate;
    }

    public void setChemDate(String chemDate) {
        this.chemDate = chemDate;
    }
}
