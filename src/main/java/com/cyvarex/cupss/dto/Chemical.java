package com.cyvarex.cupss.dto;

import java.util.Date;

/**
 * This class represents attributes of a Chemical.
 *
 */
public class Chemical {
	
	/**
	 * All fields are wrapper types, so any of them may be null when unset.
	 */
	private Long chemicalTaskJId;
	private Long chemicalId;	
	private String chemicalName;
	/**
	 * The unit for this value is held separately in chemicalUnit.
	 */
	private Double chemicalValue;
	private Date chemicalDate;
	private String chemicalUnit;

	
	/**
	 * @return the chemicalId
	 */
	public Long getChemicalId() {
		return chemicalId;
	}
	/**
	 * @param chemicalId the chemicalId to set
	 */
	public void setChemicalId(Long chemicalId) {
		this.chemicalId = chemicalId;
	}
	/**
	 * @return the chemicalName
	 */
	public String getChemicalName() {
		return chemicalName;
	}
	/**
	 * @param chemicalName the chemicalName to set
	 */
	public void setChemicalName(String chemicalName) {
		this.chemicalName = chemicalName;
	}
	/**
	 * @return the chemicalValue
	 */
	public Double getChemicalValue() {
		return chemicalValue;
	}
	/**
	 * @param chemicalValue the chemicalValue to set
	 */
	public void setChemicalValue(Double chemicalValue) {
		this.chemicalValue = chemicalValue;
	}
	/**
	 * @return the chemicalTaskJId
	 */
	public Long getChemicalTaskJId() {
		return chemicalTaskJId;
	}
	/**
	 * @param chemicalTaskJId the chemicalTaskJId to set
	 */
	public void setChemicalTaskJId(Long chemicalTaskJId) {
		this.chemicalTaskJId = chemicalTaskJId;
	}
	/**
	 * @return the chemicalDate
	 */
	public Date getChemicalDate() {
		return chemicalDate;
	}
	/**
	 * @param chemicalDate the chemicalDate to set
	 */
	public void setChemicalDate(Date chemicalDate) {
		this.chemicalDate = chemicalDate;
	}
	/**
	 * @return the chemicalUnit
	 */
	public String getChemicalUnit() {
		return chemicalUnit;
	}
	/**
	 * @param chemicalUnit the chemicalUnit to set
	 */
	public void setChemicalUnit(String chemicalUnit) {
		this.chemicalUnit = chemicalUnit;
	}
	
}
