/*
 * Groups one project, one person, one AssTeam and four arrays of OMTaskDetails into a single
 * mutable holder, set and read through plain getters and setters with no logic between them. Every
 * field starts null. The arrays are stored and returned as the same references, so changing an
 * element through a returned array changes what this object holds.
 */
package com.cyvarex.cupss.dto;

public class Setup {

    private Project project;
    private Person person;
    private AssTeam assTeam;
    /**
     * The four arrays are separate, so an empty array stays distinct from a null one and nothing
     * stops one entry from appearing in several.
     */
    private OMTaskDetails[] dailyTasks;
    private OMTaskDetails[] weeklyTasks;
    private OMTaskDetails[] monthlyTasks;
    private OMTaskDetails[] annuallyTasks;

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public AssTeam getAssTeam() {
        return assTeam;
    }

    public void setAssTeam(AssTeam assTeam) {
        this.assTeam = assTeam;
    }

    public OMTaskDetails[] getDailyTasks() {
        return dailyTasks;
    }

    public void setDailyTasks(OMTaskDetails[] dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public OMTaskDetails[] getWeeklyTasks() {
        return weeklyTasks;
    }

    public void setWeeklyTasks(OMTaskDetails[] weeklyTasks) {
        this.weeklyTasks = weeklyTasks;
    }

    public OMTaskDetails[] getMonthlyTasks() {
        return monthlyTasks;
    }

    public void setMonthlyTasks(OMTaskDetails[] monthlyTasks) {
        this.monthlyTasks = monthlyTasks;
    }

    public OMTaskDetails[] getAnnuallyTasks() {
        return annuallyTasks;
    }

    public void setAnnuallyTasks(OMTaskDetails[] annuallyTasks) {
        this.annuallyTasks = annuallyTasks;
    }
}
