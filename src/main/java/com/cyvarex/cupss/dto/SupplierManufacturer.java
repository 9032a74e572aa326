/*
 * Mutable data holder pairing a supplier with a manufacturer, each with its id and name, plus the
 * supplier's address, with plain getters and setters and no checks.
 */
package com.cyvarex.cupss.dto;

/**
 * A supplier and manufacturer pair; supplManufId is the id of their join row.
 */
public class SupplierManufacturer {

	private Long supplManufId;
	private Long supplierId;
	private String supplierName;
	/**
	 * The getter returns the stored Address instance, not a copy, so changes made through it show
	 * in this bean and in any other holder of the same object.
	 */
	private Address supplierAddress;
	private Long manufacturerId;
	private String manufacturerName;

	public Long getSupplManufId() {
		return supplManufId;
	}
	public void setSupplManufId(Long supplManufId) {
		this.supplManufId = supplManufId;
	}
	public Long getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public Address getSupplierAddress() {
		return supplierAddress;
	}
	public void setSupplierAddress(Address supplierAddress) {
		this.supplierAddress = supplierAddress;
	}
	public Long getManufacturerId() {
		return manufacturerId;
	}
	public void setManufacturerId(Long manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	public String getManufacturerName() {
		return manufacturerName;
	}
	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}
}
