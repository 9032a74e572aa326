package com.cyvarex.cupss.dto;

/**
 * One TABLE_LOOKUP row: id, code, description and parent. level is the depth in a hierarchical
 * list (0 for a root); it is set from a Long but read as an Integer, as the callers need.
 */
public class LookupItem {

	private Long id;
	private String code;
	private String desc;
	private Long parentId;
	private Integer level;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Long level) {
		// intValue keeps only the low 32 bits, so levels beyond the int range wrap; 2L becomes 2.
		// A null level stays null.
		this.level = level == null ? null : Integer.valueOf(level.intValue());
	}
}
