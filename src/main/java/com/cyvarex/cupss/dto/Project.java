/*
 * Holds a project's identity, facility details, address, customer figures and a setup flag as a
 * mutable bean, and each accessor reads or writes one field with no checks. Boxed types that start
 * at null mark unset values. The exceptions are numOfCustomers, an int that starts at zero, and
 * omSetupDelay, which starts false.
 */
package com.cyvarex.cupss.dto;

public class Project 
{
	private Long projectId;
	private String projectName;
	private String facilityName;
	private Long facilityTypeId;
	private String pwsid;
	private String cwnsid;
	private Long numberOfConnection;
	/**
	 * Unlike the other fields, this name starts with a capital letter. The setter assigns it
	 * without this because the parameter npdesNum differs in case, and Java names are
	 * case-sensitive.
	 */
	private String NpdesNum;
	private Double flow;
	/**
	 * address and addressId are separate fields, and setting one does not update the other, so the
	 * held Address need not match addressId.
	 */
	private Address address;
	private Long addressId;
	private boolean omSetupDelay = false;
	private Double avgCustomerBill;
	
	public String getProjectName()
	{
		return projectName;
	}
	public void setProjectName(String projectName) 
	{
		this.projectName = projectName;
	}
	public String getFacilityName() 
	{
		return facilityName;
	}
	public void setFacilityName(String facilityName) 
	{
		this.facilityName = facilityName;
	}
	public String getPwsid() 
	{
		return pwsid;
	}
	public void setPwsid(String pwsid)
	{
		this.pwsid = pwsid;
	}
	public String getCwnsid() 
	{
		return cwnsid;
	}
	public void setCwnsid(String cwnsid)
	{
		this.cwnsid = cwnsid;
	}
	public Long getNumberOfConnection() 
	{
		return numberOfConnection;
	}
	public void setNumberOfConnection(Long numberOfConnection)
	{
		this.numberOfConnection = numberOfConnection;
	}
	public Long getFacilityTypeId() 
	{
		return facilityTypeId;
	}
	public void setFacilityTypeId(Long facilityTypeId) 
	{
		this.facilityTypeId = facilityTypeId;
	}
	public String getNpdesNum()
	{
		return NpdesNum;
	}
	public void setNpdesNum(String npdesNum) 
	{
		NpdesNum = npdesNum;
	}
	public Double getFlow() 
	{
		return flow;
	}
	public void setFlow(Double flow)
	{
		this.flow = flow;
	}
	public Long getProjectId() 
	{
		return projectId;
	}
	public void setProjectId(Long projectId) 
	{
		this.projectId = projectId;
	}
	
	public void setAddress( Address address )
	{
		this.address = address;
	}
	
	public Address getAddress()
	{
		return this.address;
	}
	public Long getAddressId() 
	{
		return addressId;
	}
	public void setAddressId(Long addressId)
	{
		this.addressId = addressId;
	}
	public boolean isOmSetupDelay() 
	{
		return omSetupDelay;
	}
	public void setOmSetupDelay(boolean omSetupDelay) 
	{
		this.omSetupDelay = omSetupDelay;
	}
	public Double getAvgCustomerBill() {
		return avgCustomerBill;
	}
	public void setAvgCustomerBill(Double avgCustomerBill) {
		this.avgCustomerBill = avgCustomerBill;
	}
	
	/**
	 * numOfCustomers is a primitive int, so it cannot be null and reads zero until set, while
	 * numberOfConnection is a Long that reads null.
	 */
	private int numOfCustomers;
	public int getNumOfCustomers() {
		return numOfCustomers;
	}
	public void setNumOfCustomers(int numOfCustomers) {
		this.numOfCustomers = numOfCustomers;
	}
		
}
