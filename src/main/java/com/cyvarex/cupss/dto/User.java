/*
 * Mutable data holder for the logged-in user, with plain getters and setters and no checks.
 */
package com.cyvarex.cupss.dto;

/**
 * The user who logged in; showMessages tells whether the help messages are shown.
 */
public class User {

	private Long personId;
	private String userName;
	private String password;
	private String firstName;
	/**
	 * A boxed Boolean, so it has three states: unset reads null, and using it directly in a
	 * condition throws a NullPointerException on unboxing.
	 */
	private Boolean showMessages;

	public Long getPersonId() {
		return personId;
	}
	public void setPersonId(Long personId) {
		this.personId = personId;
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
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public Boolean getShowMessages() {
		return showMessages;
	}
	public void setShowMessages(Boolean showMessages) {
		this.showMessages = showMessages;
	}
}
