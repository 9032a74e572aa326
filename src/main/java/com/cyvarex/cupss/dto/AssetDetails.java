package com.cyvarex.cupss.dto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This class represents attributes of an Asset.
 *
 */
public class AssetDetails {
	
	private String asset;
	/**
	 * Primitive long, so an unset id reads as 0.
	 */
	private long assetId;
	
	private String location;
	private String associated;
	private String associatedLoc;
	private String priority;
	private String assetType;
	private String category;
	private String condition;
	private Long risk;
	private String status;
	private String criticality;
	private String redundancy;
	private Date repldate;
	private Date installDate;
	private Long orgCost;
	private Long mainCost;
	private Long replCost;
	private Long OMCost;
	private Long calcPOF;
	private String isRepair;
	private String isRehab;
	private String isShown;	
	
	/**
	 * Held as a boxed value, so an unset value reads back as null.
	 */
	private Double usefulLife;
	/**
	 * Raw list, so element types are not checked when tasks are added or read.
	 */
	private ArrayList tasks;
	private Double riskCalcCOF;
	private Double riskCalcPOF;
	
	private Double maintenanceCost;
	private Long maintenanceFrequencyId;
	private Double latitude;
	private Double longitude;
	
	private String assetIdentifier;
	private String assetSize;
	private String material;
	
	private String capacity;
	private Long storageCapDays;
	private Long assetLF;
	private Double assetAcre;

	/**
	 * @return the OMCost
	 */
	public Long getOMCost() {
		return OMCost;
	}

	/**
	 * @param cost the OMCost to set
	 */
	public void setOMCost(Long cost) {
		OMCost = cost;
	}

	/**
	 * @return the replCost
	 */
	public Long getReplCost() {
		return replCost;
	}

	/**
	 * @param replCost the replCost to set
	 */
	public void setReplCost(Long replCost) {
		this.replCost = replCost;
	}
	/**
	 * @return the isRepair
	 */
	public String getIsRepair() {
		return isRepair;
	}

	/**
	 * @param isRepair the isRepair to set
	 */
	public void setIsRepair(String isRepair) {
		this.isRepair = isRepair;
	}

	/**
	 * @return the isRehab
	 */
	public String getIsRehab() {
		return isRehab;
	}

	/**
	 * @param isRehab the isRehab to set
	 */
	public void setIsRehab(String isRehab) {
		this.isRehab = isRehab;
	}

	/**
	 * @return the isShown
	 */
	public String getIsShown() {
		return isShown;
	}

	/**
	 * @param isShown the isShown to set
	 */
	public void setIsShown(String isShown) {
		this.isShown = isShown;
	}
	

	/**
	 * @return the asset
	 */
	public String getAsset() {
		return asset;
	}

	/**
	 * @param asset the asset to set
	 */
	public void setAsset(String asset) {
		this.asset = asset;
	}

	/**
	 * @return the priority
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * @return the assetType
	 */
	public String getAssetType() {
		return assetType;
	}

	/**
	 * @param assetType the assetType to set
	 */
	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the condition
	 */
	public String getCondition() {
		return condition;
	}

	/**
	 * @param condition the condition to set
	 */
	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * @return the criticality
	 */
	public String getCriticality() {
		return criticality;
	}

	/**
	 * @param criticality the criticality to set
	 */
	public void setCriticality(String criticality) {
		this.criticality = criticality;
	}

	/**
	 * @return the redundancy
	 */
	public String getRedundancy() {
		return redundancy;
	}

	/**
	 * @param redundancy the redundancy to set
	 */
	public void setRedundancy(String redundancy) {
		this.redundancy = redundancy;
	}

	/**
	 * @return the repldate
	 */
	public Date getRepldate() {
		return repldate;
	}

	/**
	 * @param repldate the repldate to set
	 */
	public void setRepldate(Date repldate) {
		this.repldate = repldate;
	}

	/**
	 * @return the assetId
	 */
	public long getAssetId() {
		return assetId;
	}

	/**
	 * @param assetId the assetId to set
	 */
	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	

	/**
	 * @return the tasks
	 */
	public ArrayList getTasks() {
		return tasks;
	}

	/**
	 * @param tasks the tasks to set
	 */
	public void setTasks(ArrayList tasks) {
		this.tasks = tasks;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @return the associated
	 */
	public String getAssociated() {
		return associated;
	}

	/**
	 * @param associated the associated to set
	 */
	public void setAssociated(String associated) {
		this.associated = associated;
	}

	/**
	 * @return the associatedLoc
	 */
	public String getAssociatedLoc() {
		return associatedLoc;
	}

	/**
	 * @param associatedLoc the associatedLoc to set
	 */
	public void setAssociatedLoc(String associatedLoc) {
		this.associatedLoc = associatedLoc;
	}

	/**
	 * @return the installDate
	 */
	public Date getInstallDate() {
		return installDate;
	}

	/**
	 * @param installDate the installDate to set
	 */
	public void setInstallDate(Date installDate) {
		this.installDate = installDate;
	}

	/**
	 * @return the orgCost
	 */
	public Long getOrgCost() {
		return orgCost;
	}

	/**
	 * @param orgCost the orgCost to set
	 */
	public void setOrgCost(Long orgCost) {
		this.orgCost = orgCost;
	}

	/**
	 * @return the mainCost
	 */
	public Long getMainCost() {
		return mainCost;
	}

	/**
	 * @param mainCost the mainCost to set
	 */
	public void setMainCost(Long mainCost) {
		this.mainCost = mainCost;
	}

	/**
	 * @return the calcPOF
	 */
	public Long getCalcPOF() {
		return calcPOF;
	}

	/**
	 * @param calcPOF the calcPOF to set
	 */
	public void setCalcPOF(Long calcPOF) {
		this.calcPOF = calcPOF;
	}

	/**
	 * @return the risk
	 */
	public Long getRisk() {
		return risk;
	}

	/**
	 * @param risk the risk to set
	 */
	public void setRisk(Long risk) {
		this.risk = risk;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	

	/**
	 * @return the usefulLife
	 */
	public Double getUsefulLife() {
		// Returns null when the value is unset.
		return usefulLife;
	}

	/**
	 * @param usefulLife the usefulLife to set
	 */
	public void setUsefulLife(Double usefulLife) {
		// Passing null marks the value as unset.
		this.usefulLife = usefulLife;
	}

	/**
	 * @return the riskCalcCOF
	 */
	public Double getRiskCalcCOF() {
		return riskCalcCOF;
	}

	/**
	 * @param riskCalcCOF the riskCalcCOF to set
	 */
	public void setRiskCalcCOF(Double riskCalcCOF) {
		this.riskCalcCOF = riskCalcCOF;
	}

	/**
	 * @return the riskCalcPOF
	 */
	public Double getRiskCalcPOF() {
		return riskCalcPOF;
	}

	/**
	 * @param riskCalcPOF the riskCalcPOF to set
	 */
	public void setRiskCalcPOF(Double riskCalcPOF) {
		this.riskCalcPOF = riskCalcPOF;
	}

	/**
	 * @return the maintenanceCost
	 */
	public Double getMaintenanceCost() {
		return maintenanceCost;
	}

	/**
	 * @param maintenanceCost the maintenanceCost to set
	 */
	public void setMaintenanceCost(Double maintenanceCost) {
		this.maintenanceCost = maintenanceCost;
	}

	/**
	 * @return the maintenanceFrequencyId
	 */
	public Long getMaintenanceFrequencyId() {
		return maintenanceFrequencyId;
	}

	/**
	 * @param maintenanceFrequencyId the maintenanceFrequencyId to set
	 */
	public void setMaintenanceFrequencyId(Long maintenanceFrequencyId) {
		this.maintenanceFrequencyId = maintenanceFrequencyId;
	}
	/**
	 * @return the latitude
	 */
	public Double getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	
	
	/**
	 * @return the longitude
	 */
	public Double getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	

	/**
	 * @return the assetIdentifier
	 */
	public String getAssetIdentifier() {
		return assetIdentifier;
	}

	/**
	 * @param assetIdentifier the assetIdentifier to set
	 */
	public void setAssetIdentifier(String assetIdentifier) {
		this.assetIdentifier = assetIdentifier;
	}

	/**
	 * @return the assetSize
	 */
	public String getAssetSize() {
		return assetSize;
	}

	/**
	 * @param assetSize the assetSize to set
	 */
	public void setAssetSize(String assetSize) {
		this.assetSize = assetSize;
	}

	
	
	/**
	 * @return the capacity
	 */
	public String getCapacity() {
		return capacity;
	}

	/**
	 * @param capacity the capacity to set
	 */
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	
	/**
	 * Returns "Replace", "Rehab", "Repair" or "None" for this asset. The replacement date must be
	 * set, because it is read without a null check. isRehab must be set whenever the replacement
	 * date is not yet past, and isRepair whenever neither cost rule matches. "None" is only an
	 * initial value: every path overwrites it.
	 */
	public String getRecommendedAction() {
		String recaction = "None";
		Date now = new Date();
		Date dt = this.getRepldate();
		Calendar cal = Calendar.getInstance();
    	cal.setTime(dt);    	
		
    	// A replacement date strictly before now wins outright. No cost or flag is consulted, so a
    	// past-due asset is always "Replace".
    	if (dt.compareTo(now)<0) {
    		recaction = "Replace";
    	}
    	else {
    		//Convert maintenance cost to annual cost and then compare to 7% of replacement cost
    			Double yearMaintCost =  Asset.getYearMainenace(this.getMaintenanceCost(), this.getMaintenanceFrequencyId());
	    		// Rule 1 is O&M cost of at least 7% of replacement cost, with isRehab "Y".
	    		// Example: replCost 100000 gives a threshold of 7000, so an OMCost of 7500 yields
	    		// "Rehab". A null OMCost or replCost skips to rule 2 rather than failing.
	    		if (this.getOMCost()!=null && this.getReplCost()!=null && ((this.getOMCost()>= (this.getReplCost()*0.07d)    		
	    		)  && this.getIsRehab().equalsIgnoreCase("Y") )) {
	    			recaction = "Rehab";
	    		}	    		
	    		else if (this.getReplCost()!=null && yearMaintCost!=null && ((yearMaintCost>= (this.getReplCost()*0.07d))    		
	    		)  && this.getIsRehab().equalsIgnoreCase("Y") ) {
	    			recaction = "Rehab";
	    		}
	    		
	    		else if (this.getIsRepair().equalsIgnoreCase("Y")) {
	    			recaction = "Repair";
	    		}
	    		
	    		else if (this.getIsRehab().equalsIgnoreCase("Y") ) {
	    			recaction = "Rehab";
	    		}	    		
	    		else 
	    			recaction = "Replace";	    			
	    		
    	}
		return recaction;
	}

	

	/**
	 * @return the storageCapDays
	 */
	public Long getStorageCapDays() {
		return storageCapDays;
	}

	/**
	 * @param storageCapDays the storageCapDays to set
	 */
	public void setStorageCapDays(Long storageCapDays) {
		this.storageCapDays = storageCapDays;
	}

	/**
	 * @return the assetLF
	 */
	public Long getAssetLF() {
		return assetLF;
	}

	/**
	 * @param assetLF the assetLF to set
	 */
	public void setAssetLF(Long assetLF) {
		this.assetLF = assetLF;
	}

	/**
	 * @return the assetAcre
	 */
	public Double getAssetAcre() {
		return assetAcre;
	}

	/**
	 * @param assetAcre the assetAcre to set
	 */
	public void setAssetAcre(Double assetAcre) {
		this.assetAcre = assetAcre;
	}

	/**
	 * @return the material
	 */
	public String getMaterial() {
		return material;
	}

	/**
	 * @param material the material to set
	 */
	public void setMaterial(String material) {
		this.material = material;
	}
	
}
