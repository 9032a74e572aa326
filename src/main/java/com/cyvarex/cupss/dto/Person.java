/*
 * Mutable data holder for one person of a project, with plain getters and setters and no checks.
 * The person's address can be carried both as an id and as a nested Address object, and the bean
 * keeps no link between the two.
 */
package com.cyvarex.cupss.dto;

/**
 * A person of a project (staff or team member); userName and password are set for the user who
 * logs in.
 */
public class Person {

	private Long personId;
	private Long projectPersonJoinId;
	/**
	 * roleId and role are set separately, and neither setter changes the other.
	 */
	private Long roleId;
	private String role;
	private String title;
	private String firstName;
	private String middleName;
	private String lastName;
	private String organization;
	private String email;
	private String phone;
	private String fax;
	private String userName;
	/**
	 * password holds the string given to the setter as is; the bean does not transform it.
	 */
	private String password;
	private Long addressId;
	/**
	 * Setting the Address object does not copy its addressId into the field above, and the getter
	 * returns the same Address instance, so edits made through it change this person's address.
	 */
	private Address address;
	/**
	 * A primitive boolean, so it reads false until set; the field and accessor names are spelled
	 * as they stand, and callers must use that spelling.
	 */
	private boolean addressTheSameAsFaciliy;

	public Long getPersonId() {
		return personId;
	}
	public void setPersonId(Long personId) {
		this.personId = personId;
	}
	public Long getProjectPersonJoinId() {
		return projectPersonJoinId;
	}
	public void setProjectPersonJoinId(Long projectPersonJoinId) {
		this.projectPersonJoinId = projectPersonJoinId;
	}
	public Long getRoleId() {
		return roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getOrganization() {
		return organization;
	}
	public void setOrganization(String organization) {
		this.organization = organization;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Long getAddressId() {
		return addressId;
	}
	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public boolean isAddressTheSameAsFaciliy() {
		return addressTheSameAsFaciliy;
	}
	public void setAddressTheSameAsFaciliy(boolean addressTheSameAsFaciliy) {
		this.addressTheSameAsFaciliy = addressTheSameAsFaciliy;
	}
}
