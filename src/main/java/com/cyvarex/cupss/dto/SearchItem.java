/*
 * Carries search criteria as a mutable bean in which every field, including the ids, dates and
 * attachment flag, is a String read and written through a plain getter and setter. Nothing here
 * parses, trims or validates, so a value left unset stays null, and an empty or non-numeric id
 * string is handed on unchanged to whatever code reads it.
 */
package com.cyvarex.cupss.dto;

public class SearchItem {

    /**
     * Each IdStr field keeps an identifier as text, so a number, a blank and null all remain
     * distinct until a reader parses them.
     */
    private String projectIdStr;
    private String assetCatIdStr;
    private String assetTypeIdStr;
    private String assetIdStr;
    private String assetStatusIdStr;
    private String personIdStr;
    private String taskTypeIdStr;
    private String taskStatusIdStr;
    private String recFreqIdStr;
    /**
     * The range bounds are independent text values; nothing here ensures that both are set or that
     * startDt comes before endDt.
     */
    private String startDt;
    private String endDt;
    private String keyword;
    /**
     * Held as a String rather than a boolean, so a reader must decide how to treat null and any
     * text other than the values it expects.
     */
    private String hasAttachment;

    public String getProjectIdStr() {
        return projectIdStr;
    }

    public void setProjectIdStr(String projectIdStr) {
        this.projectIdStr = projectIdStr;
    }

    public String getAssetCatIdStr() {
        return assetCatIdStr;
    }

    public void setAssetCatIdStr(String assetCatIdStr) {
        this.assetCatIdStr = assetCatIdStr;
    }

    public String getAssetTypeIdStr() {
        return assetTypeIdStr;
    }

    public void setAssetTypeIdStr(String assetTypeIdStr) {
        this.assetTypeIdStr = assetTypeIdStr;
    }

    public String getAssetIdStr() {
        return assetIdStr;
    }

    public void setAssetIdStr(String assetIdStr) {
        this.assetIdStr = assetIdStr;
    }

    public String getAssetStatusIdStr() {
        return assetStatusIdStr;
    }

    public void setAssetStatusIdStr(String assetStatusIdStr) {
        this.assetStatusIdStr = assetStatusIdStr;
    }

    public String getPersonIdStr() {
        return personIdStr;
    }

    public void setPersonIdStr(String personIdStr) {
        this.personIdStr = personIdStr;
    }

    public String getTaskTypeIdStr() {
        return taskTypeIdStr;
    }

    public void setTaskTypeIdStr(String taskTypeIdStr) {
        this.taskTypeIdStr = taskTypeIdStr;
    }

    public String getRecFreqIdStr() {
        return recFreqIdStr;
    }

    public void setRecFreqIdStr(String recFreqIdStr) {
        this.recFreqIdStr = recFreqIdStr;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getTaskStatusIdStr() {
        return taskStatusIdStr;
    }

    public void setTaskStatusIdStr(String taskStatusIdStr) {
        this.taskStatusIdStr = taskStatusIdStr;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(String hasAttachment) {
        this.hasAttachment = hasAttachment;
    }
}
