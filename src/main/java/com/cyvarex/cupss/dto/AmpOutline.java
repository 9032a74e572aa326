/*
 * Links one outline text to its parent record by ampId, with ampOutlineId identifying the outline
 * row itself; all three fields are null until set.
 */
package com.cyvarex.cupss.dto;

public class AmpOutline {

	private Long ampId;
	private Long ampOutlineId;
	private String outline;
	
	
	public Long getAmpId() {
		return ampId;
	}
	public void setAmpId(Long ampId) {
		this.ampId = ampId;
	}
	public Long getAmpOutlineId() {
		return ampOutlineId;
	}
	public void setAmpOutlineId(Long ampOutlineId) {
		this.ampOutlineId = ampOutlineId;
	}
	public String getOutline() {
		return outline;
	}
	public void setOutline(String outline) {
		this.outline = outline;
	}
	
}
