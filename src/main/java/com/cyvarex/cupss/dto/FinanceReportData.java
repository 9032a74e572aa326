/*
 * Collects the settings and results of one finance report as plain fields with getters and
 * setters, and no method reads another field or computes a value. The three step ids start at -1,
 * while stepId, projectId and yearId start at Java's default of zero. The fixed long constants at
 * the end group ids by step.
 */
package com.cyvarex.cupss.dto;

import java.util.HashMap;

public class FinanceReportData 
{
	/**
	 * Starting at -1 keeps an unset step id apart from a stored zero.
	 */
	long step1Id = -1;
	long step2Id = -1;
	long step3Id = -1;
	
	
	public long getStep1Id() {
		return step1Id;
	}
	public void setStep1Id(long step1Id) {
		this.step1Id = step1Id;
	}
	public long getStep2Id() {
		return step2Id;
	}
	public void setStep2Id(long step2Id) {
		this.step2Id = step2Id;
	}
	long stepId;
	public long getStepId() {
		return stepId;
	}
	public void setStepId(long stepId) {
		this.stepId = stepId;
	}
	long projectId;
	String avgAnnualGrowth;
	String avgInflation;
	
	/**
	 * Both maps are null until set. The getters return the stored map itself, so changing a
	 * returned map changes this object.
	 */
	HashMap<String, String> annGrowthMap;
	HashMap<String, String> inflationMap;
	
	boolean isExistingReport;
	double totalInflationVal;
	
	long yearId;
	
	public long getProjectId() {
		return projectId;
	}
	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}
	public String getAvgAnnualGrowth() {
		return avgAnnualGrowth;
	}
	public void setAvgAnnualGrowth(String avgAnnualGrowth) {
		this.avgAnnualGrowth = avgAnnualGrowth;
	}
	public String getAvgInflation() {
		return avgInflation;
	}
	public void setAvgInflation(String avgInflation) {
		this.avgInflation = avgInflation;
	}
	public HashMap<String, String> getAnnGrowthMap() {
		return annGrowthMap;
	}
	public void setAnnGrowthMap(HashMap<String, String> annGrowthMap) {
		this.annGrowthMap = annGrowthMap;
	}
	public HashMap<String, String> getInflationMap() {
		return inflationMap;
	}
	public void setInflationMap(HashMap<String, String> inflationMap) {
		this.inflationMap = inflationMap;
	}
	/**
	 * Because the getter is isExistingReport and the setter is setExistingReport, JavaBeans tools
	 * name this property existingReport.
	 */
	public boolean isExistingReport() {
		return isExistingReport;
	}
	public void setExistingReport(boolean isExistingReport) {
		this.isExistingReport = isExistingReport;
	}
	public double getTotalInflationVal() {
		return totalInflationVal;
	}
	public void setTotalInflationVal(double totalInflationVal) {
		this.totalInflationVal = totalInflationVal;
	}
	public long getYearId() {
		return yearId;
	}
	public void setYearId(long yearId) {
		this.yearId = yearId;
	}
	
	public long getStep3Id() {
		return step3Id;
	}
	public void setStep3Id(long step3Id) {
		this.step3Id = step3Id;
	}
	
	/**
	 * These are static and final, so every instance shares them and no setter changes them. There
	 * are three for step one, four for step two and two for step three.
	 */
	public final static long LL_ID_STEP1_RADIO1 = 303;
	public final static long LL_ID_STEP1_RADIO2 = 304;
	public final static long LL_ID_STEP1_RADIO3 = 305;
	
	public final static long LL_ID_STEP2_RADIO1 = 306;
	public final static long LL_ID_STEP2_RADIO2 = 307;
	public final static long LL_ID_STEP2_RADIO3 = 308;
	public final static long LL_ID_STEP2_RADIO4 = 309;
	
	public final static long LL_ID_STEP3_BUDGETED = 178;
	public final static long LL_ID_STEP3_ACTUAL = 177;

}
