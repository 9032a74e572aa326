/*
 * Carries summary figures for one utility as a bean: counts by customer class, storage, sourcing,
 * volumes produced and sold, average consumption, plants and discharges. Every field is a wrapper
 * type with no initialiser, so an unset value is null, and the accessors pass values through
 * without checks or unit conversion.
 */
package com.cyvarex.cupss.dto;

public class AmpUtilOverview {
	
	/**
	 * The residential, commercial and industrial counts are separate Integers; no total is stored
	 * or computed here.
	 */
	private Integer residentialNo;
	private Integer commercialNo;
	private Integer industrialNo;
	/**
	 * storageCap is the only Double in the class, so it can hold fractional values, while
	 * storageRes and the volume fields are whole numbers limited to the int range.
	 */
	private Double storageCap;
	private Integer storageRes;
	private String howSourced;
	/**
	 * interconnected and waterLoss are free Strings, not booleans or numbers, so any yes/no or
	 * numeric meaning is left to the code that reads them.
	 */
	private String interconnected;
	private String waterLoss;
	private Integer totalVolProd;
	private Integer totalVolSold;
	private Integer avgCons;
	private Integer plantNo;
	private Integer dischNo;
	private String treatmentType;
	private Integer dischVol;
	public Integer getResidentialNo() {
		return residentialNo;
	}
	public void setResidentialNo(Integer residentialNo) {
		this.residentialNo = residentialNo;
	}
	public Integer getCommercialNo() {
		return commercialNo;
	}
	public void setCommercialNo(Integer commercialNo) {
		this.commercialNo = commercialNo;
	}
	public Integer getIndustrialNo() {
		return industrialNo;
	}
	public void setIndustrialNo(Integer industrialNo) {
		this.industrialNo = industrialNo;
	}
	public Double getStorageCap() {
		return storageCap;
	}
	public void setStorageCap(Double storageCap) {
		this.storageCap = storageCap;
	}
	public Integer getStorageRes() {
		return storageRes;
	}
	public void setStorageRes(Integer storageRes) {
		this.storageRes = storageRes;
	}
	public String getHowSourced() {
		return howSourced;
	}
	public void setHowSourced(String howSourced) {
		this.howSourced = howSourced;
	}
	public String getInterconnected() {
		return interconnected;
	}
	public void setInterconnected(String interconnected) {
		this.interconnected = interconnected;
	}
	public String getWaterLoss() {
		return waterLoss;
	}
	public void setWaterLoss(String waterLoss) {
		this.waterLoss = waterLoss;
	}
	public Integer getTotalVolProd() {
		return totalVolProd;
	}
	public void setTotalVolProd(Integer totalVolProd) {
		this.totalVolProd = totalVolProd;
	}
	public Integer getTotalVolSold() {
		return totalVolSold;
	}
	public void setTotalVolSold(Integer totalVolSold) {
		this.totalVolSold = totalVolSold;
	}
	public Integer getAvgCons() {
		return avgCons;
	}
	public void setAvgCons(Integer avgCons) {
		this.avgCons = avgCons;
	}
	public Integer getPlantNo() {
		return plantNo;
	}
	public void setPlantNo(Integer plantNo) {
		this.plantNo = plantNo;
	}
	public Integer getDischNo() {
		return dischNo;
	}
	public void setDischNo(Integer dischNo) {
		this.dischNo = dischNo;
	}
	public String getTreatmentType() {
		return treatmentType;
	}
	public void setTreatmentType(String treatmentType) {
		this.treatmentType = treatmentType;
	}
	public Integer getDischVol() {
		return dischVol;
	}
	public void setDischVol(Integer dischVol) {
		this.dischVol = dischVol;
	}

	
}
