/*
 * Mutable data holder for one address: every field has a plain getter and setter with no checks or
 * conversion, so any value, null included, is stored as given and read back unchanged.
 */
package com.cyvarex.cupss.dto;

/**
 * A postal address with phone, fax and e-mail; addressId is null until the row is stored.
 */
public class Address {

	private Long addressId;
	private String address;
	private String city;
	/**
	 * stateId and state are kept apart, and neither setter updates the other, so code that changes
	 * the state must set both if later readers use both.
	 */
	private Long stateId;
	private String state;
	private String zipCode;
	private String county;
	private String phone;
	private String fax;
	private String email;

	public Long getAddressId() {
		return addressId;
	}
	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public Long getStateId() {
		return stateId;
	}
	public void setStateId(Long stateId) {
		this.stateId = stateId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getCounty() {
		return county;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
}
