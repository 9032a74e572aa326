/*
 * Mutable data holder for one asset type row as seen through a category, with plain getters and
 * setters and no checks.
 */
package com.cyvarex.cupss.dto;

/**
 * An asset type as joined to one asset category; statNumber and statUnit hold a plan statistic.
 */
public class AssetType {

	private Long assetTypeId;
	private String assetTypeName;
	private Long catAssetJoinId;
	/**
	 * categoryId is a primitive int, unlike the Long ids, so an unset category reads as 0, not
	 * null, and passing a null Integer to its setter fails on unboxing.
	 */
	private int categoryId;
	private String categoryName;
	private String imagePath;
	/**
	 * statNumber is a primitive long, so an unset statistic reads as 0, while statUnit stays null
	 * until set.
	 */
	private long statNumber;
	private String statUnit;

	public Long getAssetTypeId() {
		return assetTypeId;
	}
	public void setAssetTypeId(Long assetTypeId) {
		this.assetTypeId = assetTypeId;
	}
	public String getAssetTypeName() {
		return assetTypeName;
	}
	public void setAssetTypeName(String assetTypeName) {
		this.assetTypeName = assetTypeName;
	}
	public Long getCatAssetJoinId() {
		return catAssetJoinId;
	}
	public void setCatAssetJoinId(Long catAssetJoinId) {
		this.catAssetJoinId = catAssetJoinId;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public long getStatNumber() {
		return statNumber;
	}
	public void setStatNumber(long statNumber) {
		this.statNumber = statNumber;
	}
	public String getStatUnit() {
		return statUnit;
	}
	public void setStatUnit(String statUnit) {
		this.statUnit = statUnit;
	}
}
