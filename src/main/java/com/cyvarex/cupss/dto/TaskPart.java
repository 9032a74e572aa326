/*
 * Mutable data holder for one part of a task, with plain getters and setters and no checks; the
 * supplier and manufacturer names are stored beside supplManufId, not looked up from it.
 */
package com.cyvarex.cupss.dto;

/**
 * A part used by a task, with its supplier and manufacturer names.
 */
public class TaskPart {

	private Long taskPartId;
	private String partNumber;
	private String partName;
	/**
	 * partCost and laborMaintCost are boxed Doubles, so either may be null; arithmetic that
	 * unboxes them must test for null first, or it throws a NullPointerException.
	 */
	private Double partCost;
	private Double laborMaintCost;
	private Long supplManufId;
	private String supplierName;
	private String manufacturerName;

	public Long getTaskPartId() {
		return taskPartId;
	}
	public void setTaskPartId(Long taskPartId) {
		this.taskPartId = taskPartId;
	}
	public String getPartNumber() {
		return partNumber;
	}
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public Double getPartCost() {
		return partCost;
	}
	public void setPartCost(Double partCost) {
		this.partCost = partCost;
	}
	public Double getLaborMaintCost() {
		return laborMaintCost;
	}
	public void setLaborMaintCost(Double laborMaintCost) {
		this.laborMaintCost = laborMaintCost;
	}
	public Long getSupplManufId() {
		return supplManufId;
	}
	public void setSupplManufId(Long supplManufId) {
		this.supplManufId = supplManufId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getManufacturerName() {
		return manufacturerName;
	}
	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}
}
