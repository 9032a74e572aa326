/*
 * Pairs a year with an array of BigDecimal amounts; the same array reference is stored and
 * returned, so element changes made through either side show up in this object.
 */
package com.cyvarex.cupss.dto;

import java.math.BigDecimal;

/**
 * This class represents attributes of a Capital Improvement Project.
 *
 */
public class CapitalImprovement {
	private BigDecimal[] capitalImprovement;
	private int year;
	
	public BigDecimal[] getCapitalImprovement() {
		return capitalImprovement;
	}
	
	public void setCapitalImprovement(BigDecimal[] capitalImprovement) {
		this.capitalImprovement = capitalImprovement;
	}
	
	public int getYear() {
		return year;
	}
	
	public void setYear(int year) {
		this.year = year;
	}

}
