/*
 * Mutable holder for one imported asset row, pairing a nested Asset and SupplierManufacturer with
 * numeric category and type ids, free-text alternatives for both, an import id and a message
 * string. Getters hand back the stored references, so changing a returned Asset changes this
 * holder too.
 */
package com.cyvarex.cupss.dto;

/**
 * This class represents Assets in the Asset list uploaded by a user.
 * 
 */

public class AssetImporter {
	private int assetImportId;
	private Asset asset;
	/**
	 * Primitive long, so a category never set reads back as 0 rather than null; the same holds for
	 * assetType.
	 */
	private long assetCategory;
	/**
	 * Kept apart from the numeric id; nothing here checks which of the two is filled.
	 */
	private String otherAssetCategory;
	private long assetType;	
	private String otherAssetType;
	private SupplierManufacturer supplManuf;
	private String msg;
	
	public int getAssetImportId() {
		return assetImportId;
	}
	public void setAssetImportId(int assetImportId) {
		this.assetImportId = assetImportId;
	}
	public Asset getAsset() {
		return asset;
	}
	public void setAsset(Asset asset) {
		this.asset = asset;
	}
	public long getAssetCategory() {
		return assetCategory;
	}
	public void setAssetCategory(long assetCategory) {
		this.assetCategory = assetCategory;
	}
	public String getOtherAssetCategory() {
		return otherAssetCategory;
	}
	public void setOtherAssetCategory(String otherAssetCategory) {
		this.otherAssetCategory = otherAssetCategory;
	}
	public long getAssetType() {
		return assetType;
	}
	public void setAssetType(long assetType) {
		this.assetType = assetType;
	}
	public String getOtherAssetType() {
		return otherAssetType;
	}
	public void setOtherAssetType(String otherAssetType) {
		this.otherAssetType = otherAssetType;
	}
	
	public SupplierManufacturer getSupplManuf() {
		return supplManuf;
	}
	
	public void setSupplManuf(SupplierManufacturer supplManuf) {
		this.supplManuf = supplManuf;
	}
	
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
}
