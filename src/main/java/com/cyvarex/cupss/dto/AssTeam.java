/*
 * Carries a team edit as four arrays: the current members, people to add, people to edit, and
 * join-row ids to remove. Removals are identified only by Long ids, while additions and edits
 * carry full Person objects; each array is null until set and is stored by reference.
 */
package com.cyvarex.cupss.dto;

public class AssTeam {

	private Person[] personList;
	private Long[] projectPersonJoinIdRemoveList;
	private Person[] addPersonList;
	private Person[] editPersonList;
	
	
	public Person[] getPersonList() {
		return personList;
	}
	public void setPersonList(Person[] personList) {
		this.personList = personList;
	}
	public Person[] getAddPersonList() {
		return addPersonList;
	}
	public void setAddPersonList(Person[] addPersonList) {
		this.addPersonList = addPersonList;
	}
	public Person[] getEditPersonList() {
		return editPersonList;
	}
	public void setEditPersonList(Person[] editPersonList) {
		this.editPersonList = editPersonList;
	}
	public Long[] getProjectPersonJoinIdRemoveList() {
		return projectPersonJoinIdRemoveList;
	}
	public void setProjectPersonJoinIdRemoveList(
			Long[] projectPersonJoinIdRemoveList) {
		this.projectPersonJoinIdRemoveList = projectPersonJoinIdRemoveList;
	}
	
}
