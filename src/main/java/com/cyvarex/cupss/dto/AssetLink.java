package com.cyvarex.cupss.dto;

/**
 * A line drawn on the schematic from one asset to another.
 */
public class AssetLink {

	private Long link_id;
	private Long from_id;
	private Long to_id;

	public Long getLink_id() {
		return link_id;
	}
	/**
	 * Setters take long, so once set these ids can never become null; they are null only before
	 * the first set.
	 */
	public void setLink_id(long link_id) {
		this.link_id = link_id;
	}
	public Long getFrom_id() {
		return from_id;
	}
	public void setFrom_id(long from_id) {
		this.from_id = from_id;
	}
	public Long getTo_id() {
		return to_id;
	}
	public void setTo_id(long to_id) {
		this.to_id = to_id;
	}
}
