/*
 * Holds one asset's record and turns its lookup ids, expected life and installation date into
 * lifecycle risk figures. calculateFactors maps the condition, redundancy and criticality ids to
 * numbers through the static lookup methods, then writes the replacement date, POF, COF and RISK
 * back onto the object. getRiskText reads COF and POF to pick one of three risk bands, and
 * getYearlyMaintenance scales the maintenance cost by its frequency id. The inputs must be set
 * before calculateFactors runs; until then the calc fields hold whatever a setter or an earlier
 * run left there. The static helpers need no instance, so callers can use them on raw values.
 */
package com.cyvarex.cupss.dto;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Asset {
	
	private Long assetId;
	private String assetName;
	private AssetType assetType;
	private Long assetLocationId;
	private String assetLocation;
	private Long assetCatAssetTypeJId;
	private Integer assetSchematic_X;
	private Integer assetSchematic_Y;
	private Long project_id;
	private Long supplierManuFModelId;
	private String smModelNumber;
	private Long conditionId;
	private Long capacityId;
	private Long criticalityId;
	private Long maintenanceCostFreqId;
	private Long maintenanceFreqId;
	private Long redundancyId;		
	private Long statusId;
	/**
	 * calcCOF, calcPOF, calcRISK and calcReplacementDate are written by calculateFactors;
	 * calcPRIORITY is only ever set and read through its accessors here.
	 */
	private Double calcCOF;
	private Double calcPOF;	
	private Date calcReplacementDate;
	private Double calcRISK;
	private Double calcPRIORITY;
	private Double expectedUsefulLife;	
	private Date installationDate;
	private Double maintenanceCost;	
	private Date maintenanceStartDate;
	private Double originalCost;	
	private Double replacementCost;	
	private Date userReplacementDate;
	/**
	 * Only the exact string "Y" selects the manufacturer-recommended condition factors; null or
	 * any other value selects the other factor.
	 */
	private String isManufacturerRec;
	/**
	 * These flags start as "N" rather than null, so a new asset reads as not repaired, not
	 * rehabilitated and not shown.
	 */
	private String isRepaired = "N";
	private String isRehabed = "N";
	private String isShown = "N";
	private String Notes;
	private Long storageCapDays;
	private Long assetLF;
	private Double assetAcres;
	private Long previousAssetId;
	private Long associatedAssetId;
	private SupplierManufacturer sm;
	private Double latitude;
	private Double longitude;
	private String assetIdentifier;
	private String assetSize;		
	private String material;
	private java.util.Date createdDate;
    private java.util.Date lastUpdatedDate;
    private String createdBy;
    private String lastUpdatedBy;

	/**
	 * Starts as an empty list, so the getter returns null only after setAssetDocuments(null).
	 */
	private List<AssetDocument> assetDocuments = new ArrayList<AssetDocument>();
	
	/**
	 * Condition lookup ids; the condition factor switch has cases only for 172 to 176.
	 */
	public final static int CONDITION_NOT_MAINTAIN = 171;
	public final static int CONDITION_NOT_MAINTAIN_EXCELLENT = 172;
	public final static int CONDITION_NOT_MAINTAIN_GOOD = 173;
	public final static int CONDITION_NOT_MAINTAIN_FAIR 	= 174;
	public final static int CONDITION_NOT_MAINTAIN_POOR 	= 175;
	public final static int CONDITION_NOT_MAINTAIN_VERYPOOR = 176;
	
	public final static int CRITICALITY_LOW         = 183;
	public final static int CRITICALITY_LOW_MEDIUM 	= 184;
	public final static int CRITICALITY_MEDIUM 		= 185;
	public final static int CRITICALITY_MEDIUN_HIGH = 186;
	public final static int CRITICALITY_HIGH        = 187;
	
	public final static int REDUNDANCY_0_PERTENTAGE   = 188;
	public final static int REDUNDANCY_50_PERTENTAGE  = 189;
	public final static int REDUNDANCY_100_PERTENTAGE = 190;
	public final static int REDUNDANCY_200_PERTENTAGE = 191;
	
	public final static int ACTIVE_STATUS_ID = 238;
	
	//'DAILY=192','WEEKLY=193','MONTHLY=194','ANNUALLY=195','LIFE_TIME=196' 
	
	public final static long MAINT_FREQ_DAILY    = 192;
	public final static long MAINT_FREQ_WEEKLY   = 193;
	public final static long MAINT_FREQ_MONTHLY  = 194;
	public final static long MAINT_FREQ_ANNUALY  = 195;
	public final static long MAINT_FREQ_LIFETIME = 196;
	
	

	//VERY-POOR=176;
	//POOR=175;
	//FAIR=174;
	//GOOD=173;
	//EXCELLENT=172;
	//NO_MANTAIN=171;
	 
	 
	public Asset() {
    	
    }
    
    
    
    /**
     * RUL must be computed before POF because POF is derived from it; COF is independent of both.
     * Calling this again after changing any input recomputes the results, except that POF and RISK
     * keep their old values when their conditions are not met.
     */
    public void calculateFactors() {
    	// The one Calendar is reused: first for the current year, then for the installation year,
    	// and last to build the replacement date. With no installation date it still holds now, so
    	// the age counts as 0.
    	Calendar cal = Calendar.getInstance();
    	int currentYear = cal.get(Calendar.YEAR);
    	
    	// Condition can come back as -1 when its id is null; a null redundancy id counts as 0.
    	// Both are 0 when the id is not one of the listed constants.
    	double condition     = getConditionFromLLConditionID(getConditionId(),isManufacturerRec);
    	double redundancy    = getRedundancyId()==null ? 0 : getRedundancyFromLLRedundancyID(getRedundancyId());
    	
    	
    	//RUL = (CondFactor * (expected_useful_life - age)) (max 0)
    	if (installationDate!=null) cal.setTime(installationDate);
    	
    	// RUL stays 0 when the expected life is missing or below 1, which puts the replacement
    	// year in the current year.
    	int RUL = 0;
    	
    	// intValue truncates, so an expected life of 0.5 counts as 0 and this step is skipped.
    	if (expectedUsefulLife!=null && expectedUsefulLife.intValue()!=0) {
    		// Example: installed 10 years ago, life 25, condition GOOD with "Y" (1.1): (int)(1.1 *
    		// (25 - 10)) = (int)16.5 = 16. A condition of -1 from a null id makes the result
    		// negative.
    		RUL = (int)(condition * (expectedUsefulLife.intValue() - (currentYear-cal.get(Calendar.YEAR))));
    	}
    	// Negative RUL comes from a null condition id or an asset older than its life, for example
    	// life 20 at age 30 gives -10, which becomes 0 and means replace this year.
    	if (RUL<0) RUL = 0;
    	int replaceYear = currentYear + RUL;    	
    	
    	// Calendar months are zero-based, so this gives 1 February of the replacement year and
    	// keeps the time of day already in cal.
    	cal.set(replaceYear, 1, 1);
    	// Converts the Calendar's milliseconds into the java.sql.Date type the field uses.
    	setCalcReplacementDate(new Date(cal.getTime().getTime()));
    	
    	
    	//Probability = ((Exp_life - RUL) / Exp_life) * (1.0 - redundancy) * 10.0000)
    	if (expectedUsefulLife!=null && expectedUsefulLife.intValue()!=0) {
    		// Uses the full double life, unlike the truncated int in the RUL step. Continuing the
    		// example with redundancy 50% (0.5): ((25 - 16) / 25) * 0.5 * 10 = 1.8. When this is
    		// skipped, calcPOF keeps its earlier value.
    		calcPOF = new Double(((expectedUsefulLife.doubleValue() - (RUL)) / expectedUsefulLife.doubleValue()) * (1.0000 - redundancy) * 10.0000);
    	}
    	
    	
    	
    	// POF goes negative when RUL exceeds the life: a new asset with life 20 and condition 1.2
    	// gets RUL 24 and POF (20 - 24) / 20 * 10 = -2, which becomes 0.
    	if (calcPOF!=null && calcPOF<0) calcPOF=new Double(0);
    	
    	// Unknown criticality ids give 0. A null id leaves COF null so the risk text reads
    	// not available.
    	calcCOF = (criticalityId==null) ? null : new Double(getCriticalityFromLLCriticalityID(criticalityId));

		// Risk is only recomputed when both COF and POF exist. A missing criticality id or a
		// missing POF skips this.
		if(calcCOF!=null && calcPOF!=null) {
			// Continuing the example, criticality MEDIUM (6) times POF 1.8 gives 10.8; with COF at
			// most 10 and POF at most 10, the product stays within 0 to 100.
			calcRISK = calcCOF * calcPOF;
		}    	
    }
    
    /**
     * Turns a per-period cost into a yearly figure; returns null when either argument is null or
     * the frequency id matches none of the five constants.
     */
    public static Double getYearMainenace(Double maintCost, Long maintType) {
    	Double ret = null;
    	
		if (maintCost!=null && maintType!=null) {
			// Example: a cost of 100 with the weekly id (193) gives 100 * 52 = 5200.
			if (maintType.longValue()==MAINT_FREQ_DAILY) {
				ret = new Double( maintCost .doubleValue() * 365d );
			}
			else if (maintType.longValue()==MAINT_FREQ_WEEKLY) {
				ret = new Double( maintCost .doubleValue() * 52d );
			}
			else if (maintType.longValue()==MAINT_FREQ_MONTHLY) {
				ret = new Double( maintCost .doubleValue() * 12d );
			}
			else if (maintType.longValue()==MAINT_FREQ_ANNUALY) {
				// Annual and lifetime costs both pass through unchanged.
				ret = new Double( maintCost .doubleValue() );
			}
			else if (maintType.longValue()==MAINT_FREQ_LIFETIME) {
				ret = new Double( maintCost .doubleValue() );
			}
		}

    	return ret;
    }
    
    /**
     * Reads maintenanceCostFreqId, not maintenanceFreqId, to choose the multiplier.
     */
    public Double getYearlyMaintenance() {
    	return getYearMainenace(maintenanceCost,maintenanceCostFreqId);
    }
    
    /**
     * Uses whatever COF and POF currently hold, so it shows "Not Available" until calculateFactors
     * or the setters have filled both.
     */
    public String getRiskText() {
    	return
        getRiskTextByCOFAndPOF(this.calcCOF,this.calcPOF);
    }
    
    /**
     * Both at or above 5 gives high, both below 5 gives low, and one on each side gives medium.
     * Example: COF 6 and POF 1.8 give medium; a null in either gives "Not Available".
     */
    public static String getRiskTextByCOFAndPOF(Double calcCOF, Double calcPOF) {
    	// COF and POF are on a 1-10 scale; 5 splits low from high in the risk matrix
    	String ret = (calcCOF!=null && calcPOF!=null)?
    			((calcCOF>=5 && calcPOF>=5)?
    					"High Risk – Immediate Attention":
    					    ((calcCOF<5 && calcPOF<5)?"Low Risk – Routine Maintenance":"Medium Risk – Aggressive Monitoring"))
    			    :"Not Available";
    	
    	
    	return  ret;
    }

    /**
     * Returns the multiplier calculateFactors applies to the remaining years of life; values above
     * 1 stretch it and values below 1 shorten it.
     */
    public static double getConditionFromLLConditionID(Long llConditionId, String isManRec) {
    	double condition = 0;
    	
    	boolean isRec = false;
    	
    	if ("Y".equals(isManRec)) { isRec = true; }
    	else { isRec = false; }    	
    	
    	// A null id gives -1, which drives RUL negative in calculateFactors, where it is clamped
    	// to 0.
    	if (llConditionId==null) condition = -1;
    	else    	
    	switch (llConditionId.intValue()) {    	
    	case CONDITION_NOT_MAINTAIN_EXCELLENT:	
    		condition = isRec?1.2000:1.1000; break;
    	case CONDITION_NOT_MAINTAIN_GOOD:
    		condition = isRec?1.1000:1.0500; break;
    	case CONDITION_NOT_MAINTAIN_FAIR:
    		// Fair is 1.0 whether or not the manufacturer recommendation flag is "Y".
    		condition = 1.00; break;
    	case CONDITION_NOT_MAINTAIN_POOR:
    		// For poor and very poor the "Y" factor is the smaller one, so a recommended asset in
    		// bad condition gets a shorter remaining life, the opposite of excellent and good.
    		condition = isRec?0.9000:0.9500; break;
    	case CONDITION_NOT_MAINTAIN_VERYPOOR:
    		condition = isRec?0.8000:0.9000; break;
    	}
    	
        return condition;
    }    
    
    /**
     * Maps criticality ids to a 2 to 10 consequence score; unknown ids give 0, which makes RISK 0.
     */
    public static double getCriticalityFromLLCriticalityID(Long llCriticalityId) {
    	double criticality = 0;
    	
    	// calculateFactors never passes null here because it checks the id first, so the -1 only
    	// reaches direct callers.
    	if (llCriticalityId==null) criticality = -1;
    	else    	
    	switch (llCriticalityId.intValue()) {    	
    	case CRITICALITY_LOW:	
    		criticality = 2.0; break;
    	case CRITICALITY_LOW_MEDIUM:
    		criticality = 4.0; break;
    	case CRITICALITY_MEDIUM:
    		criticality = 6.0; break;
    	case CRITICALITY_MEDIUN_HIGH:
    		criticality = 8.0; break;
    	case CRITICALITY_HIGH:
    		criticality = 10.0; break;
    	}
    	
        return criticality;
    }
    
    /**
     * Maps redundancy ids to the fraction used in (1 - redundancy) when calculating POF; unknown
     * ids give 0, meaning no reduction.
     */
    public static double getRedundancyFromLLRedundancyID(Long llRId) {
    	double redundancy = 0;
    	
    	// calculateFactors turns a null id into 0 before calling, so this -1 only reaches direct
    	// callers; used in POF it would scale by 2.
    	if (llRId==null) redundancy = -1;
    	else    	
    	switch (llRId.intValue()) {    	
    	case REDUNDANCY_0_PERTENTAGE:	
    		redundancy = 0.0; break;
    	case REDUNDANCY_50_PERTENTAGE:
    		redundancy = 0.5; break;    	    	
    	case REDUNDANCY_100_PERTENTAGE:
    		// The 100% and 200% levels are 0.90 and 0.98, not 1.0 and 2.0, so POF is scaled by 0.1
    		// or 0.02 and never reaches zero through redundancy alone.
    		redundancy = 0.90; break;
    	case REDUNDANCY_200_PERTENTAGE:
    		redundancy = 0.98; break;
    	}
    	
        return redundancy;
    }    
	
	
	public String getAssetName() {
		return assetName;
	}
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	public Long getAssetLocationId() {
		return assetLocationId;
	}
	public void setAssetLocationId(Long assetLocationId) {
		this.assetLocationId = assetLocationId;
	}
	public String getAssetLocation() {
		return assetLocation;
	}
	public void setAssetLocation(String assetLocation) {
		this.assetLocation = assetLocation;
	}
	public Long getProject_id() {
		return project_id;
	}
	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}
	public Long getSupplierManuFModelId() {
		return supplierManuFModelId;
	}
	public void setSupplierManuFModelId(Long supplierManuFModelId) {
		this.supplierManuFModelId = supplierManuFModelId;
	}
	public Long getConditionId() {
		return conditionId;
	}
	public void setConditionId(Long conditionId) {
		this.conditionId = conditionId;
	}
	public Long getCriticalityId() {
		return criticalityId;
	}
	public void setCriticalityId(Long criticalityId) {
		this.criticalityId = criticalityId;
	}
	public Long getMaintenanceCostFreqId() {
		return maintenanceCostFreqId;
	}
	public void setMaintenanceCostFreqId(Long maintenanceCostFreqId) {
		this.maintenanceCostFreqId = maintenanceCostFreqId;
	}
	public Long getMaintenanceFreqId() {
		return maintenanceFreqId;
	}
	public void setMaintenanceFreqId(Long maintenanceFreqId) {
		this.maintenanceFreqId = maintenanceFreqId;
	}
	public Long getRedundancyId() {
		return redundancyId;
	}
	public void setRedundancyId(Long redundancyId) {
		this.redundancyId = redundancyId;
	}		
	public Long getStatusId() {
		return statusId;
	}
	public void setStatusId(Long statusId) {
		this.statusId = statusId;
	}
	/**
	 * calculateFactors sets calcCOF to null whenever criticalityId is null, so a value set here
	 * does not survive a later recalculation.
	 */
	public Double getCalcCOF() {
		return calcCOF;
	}
	public void setCalcCOF(Double calcCOF) {
		this.calcCOF = calcCOF;
	}
	public Double getCalcPOF() {
		return calcPOF;
	}
	public void setCalcPOF(Double calcPOF) {
		this.calcPOF = calcPOF;
	}
	public Double getCalcRISK() {
		return calcRISK;
	}
	public void setCalcRISK(Double calcRISK) {
		this.calcRISK = calcRISK;
	}
	public Double getCalcPRIORITY() {
		return calcPRIORITY;
	}
	public void setCalcPRIORITY(Double calcPRIORITY) {
		this.calcPRIORITY = calcPRIORITY;
	}
	public Double getExpectedUsefulLife() {
		return expectedUsefulLife;
	}
	public void setExpectedUsefulLife(Double expectedUsefulLife) {
		this.expectedUsefulLife = expectedUsefulLife;
	}
	public Date getInstallationDate() {
		return installationDate;
	}
	public void setInstallationDate(Date installationDate) {
		this.installationDate = installationDate;
	}
	public Double getMaintenanceCost() {
		return maintenanceCost;
	}
	public void setMaintenanceCost(Double maintenanceCost) {
		this.maintenanceCost = maintenanceCost;
	}
	public Date getMaintenanceStartDate() {
		return maintenanceStartDate;
	}
	public void setMaintenanceStartDate(Date maintenanceStartDate) {
		this.maintenanceStartDate = maintenanceStartDate;
	}
	public Double getOriginalCost() {
		return originalCost;
	}
	public void setOriginalCost(Double originalCost) {
		this.originalCost = originalCost;
	}
	public Double getReplacementCost() {
		return replacementCost;
	}
	public void setReplacementCost(Double replacementCost) {
		this.replacementCost = replacementCost;
	}
	public String getIsManufacturerRec() {
		return isManufacturerRec;
	}
	public void setIsManufacturerRec(String isManufacturerRec) {
		this.isManufacturerRec = isManufacturerRec;
	}
	public String getIsRepaired() {
		return isRepaired;
	}
	public void setIsRepaired(String isRepaired) {
		this.isRepaired = isRepaired;
	}
	public String getIsRehabed() {
		return isRehabed;
	}
	public void setIsRehabed(String isRehabed) {
		this.isRehabed = isRehabed;
	}
	public String getIsShown() {
		return isShown;
	}
	public void setIsShown(String isShown) {
		this.isShown = isShown;
	}
	public String getNotes() {
		return Notes;
	}
	public void setNotes(String notes) {
		Notes = notes;
	}
	public Integer getAssetSchematic_X() {
		return assetSchematic_X;
	}
	public void setAssetSchematic_X(Integer assetSchematic_X) {
		this.assetSchematic_X = assetSchematic_X;
	}
	public Integer getAssetSchematic_Y() {
		return assetSchematic_Y;
	}
	public void setAssetSchematic_Y(Integer assetSchematic_Y) {
		this.assetSchematic_Y = assetSchematic_Y;
	}

	public Long getAssetCatAssetTypeJId() {
		return assetCatAssetTypeJId;
	}

	public void setAssetCatAssetTypeJId(Long assetCatAssetTypeJId) {
		this.assetCatAssetTypeJId = assetCatAssetTypeJId;
	}

	/**
	 * Rewritten on every calculateFactors call, whatever the inputs.
	 */
	public Date getCalcReplacementDate() {
		return calcReplacementDate;
	}

	public void setCalcReplacementDate(Date calcReplacementDate) {
		this.calcReplacementDate = calcReplacementDate;
	}

	/**
	 * Kept apart from the calculated date; calculateFactors neither reads nor changes it.
	 */
	public Date getUserReplacementDate() {
		return userReplacementDate;
	}

	public void setUserReplacementDate(Date userReplacementDate) {
		this.userReplacementDate = userReplacementDate;
	}

	public Long getAssetId() {
		return assetId;
	}

	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}

	public AssetType getAssetType() {
		return assetType;
	}

	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}


	public Long getAssociatedAssetId() {
		return associatedAssetId;
	}



	public void setAssociatedAssetId(Long associatedAssetId) {
		this.associatedAssetId = associatedAssetId;
	}



	public Long getPreviousAssetId() {
		return previousAssetId;
	}


	public void setPreviousAssetId(Long previousAssetId) {
		this.previousAssetId = previousAssetId;
	}



	public SupplierManufacturer getSm() {
		return sm;
	}



	public void setSm(SupplierManufacturer sm) {
		this.sm = sm;
	}



	public String getSmModelNumber() {
		return smModelNumber;
	}



	public void setSmModelNumber(String smModelNumber) {
		this.smModelNumber = smModelNumber;
	}



	public Double getLatitude() {
		return latitude;
	}



	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}



	public Double getLongitude() {
		return longitude;
	}



	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}



	public String getAssetIdentifier() {
		return assetIdentifier;
	}



	public void setAssetIdentifier(String assetIdentifier) {
		this.assetIdentifier = assetIdentifier;
	}



	public String getAssetSize() {
		return assetSize;
	}



	public void setAssetSize(String assetSize) {
		this.assetSize = assetSize;
	}



	public Long getStorageCapDays() {
		return storageCapDays;
	}



	public void setStorageCapDays(Long storageCapDays) {
		this.storageCapDays = storageCapDays;
	}



	public Long getAssetLF() {
		return assetLF;
	}



	public void setAssetLF(Long assetLF) {
		this.assetLF = assetLF;
	}



	public Double getAssetAcres() {
		return assetAcres;
	}



	public void setAssetAcres(Double assetAcres) {
		this.assetAcres = assetAcres;
	}


	


	public Long getCapacityId() {
		return capacityId;
	}



	public void setCapacityId(Long capacityId) {
		this.capacityId = capacityId;
	}



	/**
	 * The audit dates use java.util.Date, while the other date fields use java.sql.Date.
	 */
	public java.util.Date getCreatedDate() {
		return createdDate;
	}



	public void setCreatedDate(java.util.Date createdDate) {
		this.createdDate = createdDate;
	}



	public java.util.Date getLastUpdatedDate() {
		return lastUpdatedDate;
	}



	public void setLastUpdatedDate(java.util.Date lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}



	public String getCreatedBy() {
		return createdBy;
	}



	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}



	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}



	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}



	/**
	 * Returns the field itself, so changes to the returned list change this asset's documents.
	 */
	public List<AssetDocument> getAssetDocuments() {
		return assetDocuments;
	}



	public void setAssetDocuments(List<AssetDocument> assetDocuments) {
		this.assetDocuments = assetDocuments;
	}



	public String getMaterial() {
		return material;
	}



	public void setMaterial(String material) {
		this.material = material;
	}

}
