/*
 * Plain mutable record of one capital improvement project: its name, type, total cost, annual
 * savings and the year it was conducted, with setters storing values unchecked.
 */
package com.cyvarex.cupss.dto;

/**
 * This class represents attributes of a Capital Improvement Project.
 */
public class CapitalImprovementProject {
	private String capitialImprovemntProject;
	/**
	 * Primitive doubles, so unset cost and savings read back 0.0 and cannot be told apart from a
	 * real zero.
	 */
	private double totalCost;
	private double annualSavings;
	private String capitalImprovementProjectType;
	/**
	 * Kept as a String, so no numeric parsing or year range check happens here.
	 */
	private String yearConducted;
	
	
	
	public String getCapitialImprovemntProject() {
		return capitialImprovemntProject;
	}
	public void setCapitialImprovemntProject(String capitialImprovemntProject) {
		this.capitialImprovemntProject = capitialImprovemntProject;
	}
	public double getTotalCost() {
		return totalCost;
	}
	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}
	public double getAnnualSavings() {
		return annualSavings;
	}
	public void setAnnualSavings(double annualSavings) {
		this.annualSavings = annualSavings;
	}
	public String getCapitalImprovementProjectType() {
		return capitalImprovementProjectType;
	}
	public void setCapitalImprovementProjectType(
			String capitalImprovementProjectType) {
		this.capitalImprovementProjectType = capitalImprovementProjectType;
	}
	public String getYearConducted() {
		return yearConducted;
	}
	public void setYearConducted(String yearConducted) {
		this.yearConducted = yearConducted;
	}
		
	
}
