package com.cyvarex.cupss.dto;

/**
 * The version recorded in DB_VERSION; versionNo 0 means no version could be read.
 */
public class DBVersion {

	/**
	 * An int defaults to 0, so a new object reads as "no version" until a version is set.
	 */
	private int versionNo;
	private String versionCode;

	public int getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(int versionNo) {
		this.versionNo = versionNo;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
}
