/*
 * Reads and writes the inventory tables: assets, their documents, parent and child asset rows,
 * schematic links, locations, asset types and their category joins, and supplier, manufacturer and
 * model rows. Most methods open their own connection with getConnection, but insertAsset,
 * insertAssetCategoryAssetType and updateSupplManufJoin accept a caller's Connection so their
 * writes join an outer transaction. insertAsset and updateAsset end by re-ranking CALC_PRIORITY
 * for the whole project on the same connection before commit. Search and report methods build a
 * WHERE clause from a SearchItem, adding one positional placeholder per listed id and binding the
 * values afterwards in the same order. The print methods write CSV files under
 * user.dir/output/reports and then open them on the desktop.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDocument;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.AssetLink;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import java.sql.SQLException;
import com.cyvarex.cupss.dto.ResultItem;
import com.cyvarex.cupss.dto.SearchItem;
import java.util.Calendar;
import java.util.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;
import com.cyvarex.cupss.dto.AssetDetails;
import java.util.Hashtable;
import java.awt.Desktop;
import java.io.File;
import java.io.FileWriter;
import com.cyvarex.cupss.dto.AmpOM;
import com.cyvarex.cupss.dto.CapitalImprovementProject;

/**
 * Data access for assets and their related rows: associated assets, documents, asset types,
 * schematic links and locations. Methods can take a caller's connection so several writes can
 * share one transaction.
 *
 * Data access object for the inventory module
 * <p>
 * The DAO contains all of the database queries needed.
 *
 * Holds the SQL used to read and update assets, their documents and the task and asset reports;
 * each statement's parameter order is given next to it.
 *
 * Data access for inventory records that link suppliers, manufacturers and models through the
 * SUPPLIER_MANUF_J and SUPPLIER_MANUF_MODEL_J join tables.
 *
 * Each lookup opens its own connection and closes it in finally. A failure is caught and sent to
 * the error page, so callers get the empty result (null, an empty list or 0) and cannot tell an
 * error apart from a missing row.
 *
 * This class handles database access for the Inventory related classes.
 *
 * Exports the asset search as CSV. Each row joins an asset with one of its tasks, or with no task,
 * so an asset can span several lines.
 */
public class InventoryDAO extends BaseDAO {
	/**
	 * Image path given to a newly created asset type; insertAssetCategoryAssetType writes the same
	 * literal value into ASSET_TYPE_IMAGE_PATH when it inserts a type, so the two must be changed
	 * together if the default image moves.
	 */
	private static final String NEW_OTHER_IMAGE_PATH = "classpath:img/other.png";
	
	/**
	 * Insert Asset in the asset table
	 */
	 private static final String SQL_INSERT_ASSET = 
	    	" INSERT INTO ASSET "
	    	+ "(ASSET_NAME, ASSET_LOCATION_ID, ASSET_LOCATION, "
	    	+ " ASSET_CATEGORY_ASSET_TYPE_J_ID, ASSET_SCHEMATIC_X, ASSET_SCHEMATIC_Y, "
	    	+ " PROJECT_ID, SUPPLIER_MANUF_MODEL_J_ID, "
	    	+ " LL_CONDITION_ID, LL_CRITICALITY_ID, LL_MAINTENANCE_COST_FREQ_ID, LL_MAINTENANCE_FREQ_ID,  LL_REDUNDANCY_ID, LL_ASSET_STATUS_ID, "
	    	+ " CALC_COF, CALC_POF, "
	    	+ " CALC_REPLACEMENT_DT, "
	    	+ " CALC_RISK, CALC_PRIORITY, "
	    	+ " EXPECTED_USEFUL_LIFE, INSTALLATION_DT, "
	    	+ " MAINTENANCE_COST, MAINTENANCE_START_DT, ORIGINAL_COST, REPLACEMENT_COST, "
	    	+ " USER_REPLACEMENT_DT, "
	    	+ " IS_MANUFACTURER_REC, IS_REPAIRED, IS_REHABED, IS_SHOWN_IN_SCHEMATIC, NOTES, PREVIOUS_ASSET_ID, "
	    	+ " LATITUDE, LONGITUDE, ASSET_IDENTIFIER, ASSET_SIZE, "
	    	+ " STORAGE_CAP_DAYS, LF, ACRES, LL_CAPACITY_ID, "
	    	+ " MATERIAL, CREATED_DT, CREATED_BY ) "
	    	+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?, ?,?,?,?,?,NOW(),?) ";
	
	/**
	 * Insert associated assets
	 */
	private static final String SQL_INSERT_ASSOCIATED_ASSET = 
	" INSERT INTO ASSET_ASSET_J (PARENT_ASSET_ID, CHILD_ASSET_ID, CREATED_DT, CREATED_BY ) VALUES (?,?,NOW(),?) ";
	
	/**
	 * Insert Asset Document in the asset_documents table
	 */
	private static final String SQL_INSERT_ASSET_DOCUMENTS = 
	" INSERT INTO asset_documents (ASSET_ID, DOC_NAME, DOC_PATH)" 
    +	"VALUES (?, ?, ?)";

	
	/**
	 * inserts the asset with its associated asset and documents, then updates the calculated
	 * priority of all assets in the project; returns the new asset id or -1
	 *
	 * @param asset
	 * @param userName
	 * @param dbConn connection of the caller's transaction, or null to use and commit a new one
	 * @return
	 */
	public static long insertAsset(Asset asset, String userName, Connection dbConn) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long assetId = -1;
		
		try {			
			if(dbConn == null) {
				conn = getConnection();
			} else {
				conn = dbConn;
			}
			
			conn.setAutoCommit(false);
			
			pstmt = conn.prepareStatement(SQL_INSERT_ASSET,Statement.RETURN_GENERATED_KEYS);						
			pstmt.setString(1, asset.getAssetName());
			if(asset.getAssetLocationId() != null ) {
				pstmt.setLong(2, asset.getAssetLocationId());
			} else {
				pstmt.setNull(2, java.sql.Types.INTEGER);
			}
			if(asset.getAssetLocation() != null ) {
				pstmt.setString(3, asset.getAssetLocation());
			} else {
				pstmt.setNull(3, java.sql.Types.VARCHAR);
			}
			pstmt.setLong(4, asset.getAssetCatAssetTypeJId());
			if(asset.getAssetSchematic_X() == null) {
				pstmt.setInt(5, 475);
			} else {
				pstmt.setInt(5, asset.getAssetSchematic_X());
			}
			if(asset.getAssetSchematic_Y() == null) {
				pstmt.setInt(6, 2);
			} else {
				pstmt.setInt(6, asset.getAssetSchematic_Y());
			}
			if(asset.getProject_id() != null ) {
				pstmt.setLong(7, asset.getProject_id());
			} else {
				pstmt.setNull(7, java.sql.Types.INTEGER);
			}
			if(asset.getSupplierManuFModelId() != null ) {
				pstmt.setLong(8, asset.getSupplierManuFModelId());
			} else {
				pstmt.setNull(8, java.sql.Types.INTEGER);
			}
			if(asset.getConditionId() != null ) {
				pstmt.setLong(9, asset.getConditionId());
			} else {
				pstmt.setNull(9, java.sql.Types.INTEGER);
			}
			if(asset.getCriticalityId() != null ) {
				pstmt.setLong(10, asset.getCriticalityId());
			} else {
				pstmt.setNull(10, java.sql.Types.INTEGER);
			}
			if(asset.getMaintenanceCostFreqId() != null ) {
				pstmt.setLong(11, asset.getMaintenanceCostFreqId());
			} else {
				pstmt.setNull(11, java.sql.Types.INTEGER);
			}
			if(asset.getMaintenanceFreqId() != null  && asset.getMaintenanceFreqId() != 0) {
				pstmt.setLong(12, asset.getMaintenanceFreqId());
			} else {
				pstmt.setNull(12, java.sql.Types.INTEGER);
			}
			if(asset.getRedundancyId() != null ) {
				pstmt.setLong(13, asset.getRedundancyId());
			} else {
				pstmt.setNull(13, java.sql.Types.INTEGER);
			}
			if(asset.getStatusId() != null ) {
				pstmt.setLong(14, asset.getStatusId());
			} else {
				pstmt.setNull(14, java.sql.Types.INTEGER);
			}			
			if(asset.getCalcCOF() != null ) {
				pstmt.setDouble(15, asset.getCalcCOF());
			} else {
				pstmt.setNull(15, java.sql.Types.DOUBLE);
			}
			if(asset.getCalcPOF() != null ) {
				pstmt.setDouble(16, asset.getCalcPOF());
			} else {
				pstmt.setNull(16, java.sql.Types.DOUBLE);
			}			
			if(asset.getCalcReplacementDate() != null ) {
				pstmt.setDate(17, asset.getCalcReplacementDate());
			} else {
				pstmt.setNull(17, java.sql.Types.DATE);
			}
			if(asset.getCalcRISK() != null ) {
				pstmt.setDouble(18, asset.getCalcRISK());
			} else {
				pstmt.setNull(18, java.sql.Types.DOUBLE);
			}
			if(asset.getCalcPRIORITY() != null ) {
				pstmt.setDouble(19, asset.getCalcPRIORITY());
			} else {
				pstmt.setNull(19, java.sql.Types.DOUBLE);
			}
			if(asset.getExpectedUsefulLife() != null ) {
				pstmt.setDouble(20, asset.getExpectedUsefulLife());
			} else {
				pstmt.setNull(20, java.sql.Types.DOUBLE);
			}
			if(asset.getInstallationDate() != null ) {
				pstmt.setDate(21, asset.getInstallationDate());
			} else {
				pstmt.setNull(21, java.sql.Types.DATE);
			}
			if(asset.getMaintenanceCost() != null ) {
				pstmt.setDouble(22, asset.getMaintenanceCost());
			} else {
				pstmt.setNull(22, java.sql.Types.NUMERIC);
			}
			if(asset.getMaintenanceStartDate() != null ) {
				pstmt.setDate(23, asset.getMaintenanceStartDate());
			} else {
				pstmt.setNull(23, java.sql.Types.DATE);
			}
			if(asset.getOriginalCost() != null ) {
				pstmt.setDouble(24, asset.getOriginalCost());
			} else {
				pstmt.setNull(24, java.sql.Types.NUMERIC);
			}
			if(asset.getReplacementCost() != null ) {
				pstmt.setDouble(25, asset.getReplacementCost());
			} else {
				pstmt.setNull(25, java.sql.Types.NUMERIC);
			}
			if(asset.getUserReplacementDate() != null ) {
				pstmt.setDate(26, asset.getUserReplacementDate());
			} else {
				pstmt.setNull(26, java.sql.Types.INTEGER);
			}
			if(asset.getIsManufacturerRec() != null ) {
				pstmt.setString(27, asset.getIsManufacturerRec() );
			} else {
				pstmt.setString(27, "N");
			}
			if(asset.getIsRepaired() != null ) {
				pstmt.setString(28, asset.getIsRepaired() );
			} else {
				pstmt.setString(28, "N");
			}
			if(asset.getIsRehabed() != null ) {
				pstmt.setString(29, asset.getIsRehabed() );
			} else {
				pstmt.setString(29, "N");
			}
			if(asset.getIsShown() != null ) {
				pstmt.setString(30, asset.getIsShown() );
			} else {
				pstmt.setString(30, "N");
			}
			if(asset.getNotes() != null ) {
				pstmt.setString(31, asset.getNotes() );
			} else {
				pstmt.setNull(31, java.sql.Types.VARCHAR);
			}
			if(asset.getPreviousAssetId() != null ) {
				pstmt.setLong(32, asset.getPreviousAssetId());
			} else {
				pstmt.setNull(32, java.sql.Types.NUMERIC);
			}
			if(asset.getLatitude() != null ) {
				pstmt.setDouble(33, asset.getLatitude());
			} else {
				pstmt.setNull(33, java.sql.Types.DOUBLE);
			}
			if(asset.getLongitude() != null ) {
				pstmt.setDouble(34, asset.getLongitude());
			} else {
				pstmt.setNull(34, java.sql.Types.DOUBLE);
			}
			if(asset.getAssetIdentifier() != null ) {
				pstmt.setString(35, asset.getAssetIdentifier());
			} else {
				pstmt.setNull(35, java.sql.Types.NULL);
			}
			if(asset.getAssetSize() != null ) {
				pstmt.setString(36, asset.getAssetSize());
			} else {
				pstmt.setNull(36, java.sql.Types.NULL);
			}
			if(asset.getStorageCapDays() != null ) {
				pstmt.setLong(37, asset.getStorageCapDays());
			} else {
				pstmt.setNull(37, java.sql.Types.INTEGER);
			}
			if(asset.getAssetLF() != null ) {
				pstmt.setLong(38, asset.getAssetLF());
			} else {
				pstmt.setNull(38, java.sql.Types.INTEGER);
			}	
			if(asset.getAssetAcres() != null ) {
				pstmt.setDouble(39, asset.getAssetAcres());
			} else {
				pstmt.setNull(39, java.sql.Types.INTEGER);
			}	
			if(asset.getCapacityId() != null ) {
				pstmt.setLong(40, asset.getCapacityId());
			} else {
				pstmt.setNull(40, java.sql.Types.INTEGER);
			}	
			if(asset.getMaterial() != null ) {
				pstmt.setString(41, asset.getMaterial());
			} else {
				pstmt.setNull(41, java.sql.Types.NULL);
			}		
			pstmt.setString(42, userName );
			
			pstmt.executeUpdate();			
			rs = pstmt.getGeneratedKeys();
			if (rs.next()){
				assetId=rs.getLong(1);
			}	
			pstmt.close();	
			
			if(asset.getAssociatedAssetId() != null) {
				pstmt = conn.prepareStatement(SQL_INSERT_ASSOCIATED_ASSET);
				pstmt.setLong(1, assetId);
				pstmt.setLong(2, asset.getAssociatedAssetId());
				pstmt.setString(3, userName );			
				pstmt.executeUpdate();
			}
			pstmt.close();
			if(asset.getAssetDocuments() != null &&  asset.getAssetDocuments().size() > 0) {
				pstmt = conn.prepareStatement(SQL_INSERT_ASSET_DOCUMENTS);
				Iterator it = asset.getAssetDocuments().iterator();
				while(it.hasNext()) {
					AssetDocument doc = (AssetDocument) it.next();
					pstmt.setLong(1, assetId);
					pstmt.setString(2, doc.getDocumentName());
					pstmt.setString(3, doc.getDocumentPath());
					pstmt.addBatch();
				}
				pstmt.executeBatch();		
				pstmt.close();
			}
			//update all assets in the project with updated risk calculation
			updateAllAssetCalcPriority(asset.getProject_id().intValue(),conn);
			if(dbConn == null) {
				conn.commit();
			}
		} catch (Exception e) {
			try {
				conn.rollback();
			}catch(Exception e2) {}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				if(dbConn == null) {
					closeResources(conn, pstmt, rs);
				} else {
					pstmt.close();
					rs.close();
				}						
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return assetId;
	}
	
	/**
	 * insert file name and path for an asset
	 * 
	 * @param assetDoc
	 * @return
	 */
	public static long insertAssetDocument(AssetDocument assetDoc) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long docId = -1;
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(SQL_INSERT_ASSET_DOCUMENTS,Statement.RETURN_GENERATED_KEYS);
			pstmt.setLong(1, assetDoc.getAssetId());
			pstmt.setString(2, assetDoc.getDocumentName());
			pstmt.setString(3, assetDoc.getDocumentPath());
			pstmt.executeUpdate();
			rs = pstmt.getGeneratedKeys();
			if (rs.next()){
				docId=rs.getLong(1);
			}			
		} catch (Exception e) {
			try {
				conn.rollback();
			}catch(Exception e2) {}
			e.printStackTrace();
		} finally {
			closeResources(conn, pstmt, rs);
		}
		return docId;
	}
	
	
	/**
	 * select asset type id for a category name and facility type id
	 */
	private static String SELECT_ASSET_ID_BY_CATEGORY_FACILITY = 
		" select at.ASSET_TYPE_ID "
		+ " from asset_type at, asset_category_asset_type_j acat, table_lookup tl "
		+ " where tl.LL_ID = acat.LL_ASSET_CATEGORY_ID "
		+ " \tand at.ASSET_TYPE_ID = acat.ASSET_TYPE_ID "
		+ " \tand at.LL_FACILITY_TYPE_ID = ? "
		+ " \tand tl.LL_CODE = ? ";

	/**
	 * selects asset type id for the facility type id and asset type name
	 */
	private static final String SQL_SELECT_ID_BY_AT_NAME_AT_USEFUL_LIFE_AND_FACILITY_ID = 
		" Select ASSET_TYPE_ID "
		+ " from ASSET_TYPE "
		+ " where LL_FACILITY_TYPE_ID = ? "
	    + " and ASSET_TYPE_NAME = ?  ";
	
	
	/**
	 * insert 'Other' type into asset type table
	 */
	private static final String SQL_INSERT_OTHER_INTO_ASSET_TYPE = 
		" INSERT INTO ASSET_TYPE (LL_FACILITY_TYPE_ID, ASSET_TYPE_NAME, ASSET_TYPE_DESCRIPTION, ASSET_TYPE_IMAGE_PATH, "
		+ " ASSET_TYPE_USEFUL_LIFE, CREATED_DT, CREATED_BY ) "
		+ " VALUES(?,?,?,?,?,NOW(),?) ";
	
	/**
	 * insert other type into the category - asset type join table
	 */
	private static final String SQL_INSERT_OTHER_INTO_CAT_TYPE_J = 
		" INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID, "						
		+ " CREATED_DT, CREATED_BY ) "  
		+ " VALUES(?,?,NOW(),?) ";
	
	/**
	 *  get id based on category and asset type id
	 */
	private static final String SQL_GET_JOIN_BY_CATEGORY_ASSET_TYPE = 
		" SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J "
		+ " WHERE LL_ASSET_CATEGORY_ID = ? "
		+ " AND ASSET_TYPE_ID = ? ";
	
	/**
	 * Insert asset link
	 */
	private static final String SQL_INSERT_ASSET_SCHEMATIC_LINK = 
	" INSERT INTO ASSET_SCHEMATIC_LINK (ASSET_ID_FROM, ASSET_ID_TO, "
		+ " CREATED_DT, CREATED_BY ) " 
		+ " VALUES(?,?,NOW(),?) ";

	/**
	 * Insert asset location for a project
	 */
	private static final String SQL_INSERT_ASSET_LOCATION = 
	" INSERT INTO ASSET_LOCATION (PROJECT_ID, LOCATION_NAME, LOCATION_DESCRIPTION, "
		+ " CREATED_DT, CREATED_BY ) " 
		+ " VALUES(?,?,?,NOW(),?) ";
	
	/**
	 * Counts the assets of one project; getAssetCountByProjectId builds the same text inline.
	 * COUNT returns a single row even for a project with no assets, so the result is 0 rather than
	 * no row.
	 */
	private static final String SQL_GET_ASSET_COUNT_BY_PROJECT_ID = 
		" select Count(ASSET_ID) from ASSET " 
		+ " where PROJECT_ID = ? ; ";
	
	/**
	 * Returns the assets of a project with their type, category, supplier and address details
	 */
	private static final String SQL_GET_ASSETS_BY_PROJECT_ID =
	    " select  a.ASSET_ID, a.PREVIOUS_ASSET_ID, a.ASSET_NAME, a.ASSET_LOCATION_ID, a.ASSET_LOCATION, "
	  + " a.ASSET_CATEGORY_ASSET_TYPE_J_ID, a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y, "
	  + " a.PROJECT_ID, a.SUPPLIER_MANUF_MODEL_J_ID, "
	  + " a.LL_CONDITION_ID, a.LL_CRITICALITY_ID, "
	  + " a.LL_MAINTENANCE_COST_FREQ_ID, a.LL_MAINTENANCE_FREQ_ID, "
	  + " a.LL_REDUNDANCY_ID, a.LL_ASSET_STATUS_ID, "
	  + " a.CALC_COF, a.CALC_POF, "
	  + " a.CALC_REPLACEMENT_DT, "
	  + " a.CALC_RISK, a.CALC_PRIORITY, "
	  + " a.EXPECTED_USEFUL_LIFE, a.INSTALLATION_DT, "
	  + " a.MAINTENANCE_COST, a.MAINTENANCE_START_DT, a.ORIGINAL_COST, a.REPLACEMENT_COST, "
	  + " a.USER_REPLACEMENT_DT, "
	  + " a.IS_MANUFACTURER_REC, a.IS_REPAIRED, a.IS_REHABED, a.NOTES, "
	  + " at.ASSET_TYPE_IMAGE_PATH, at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID, "
	  + " tl.LL_CODE category_name, tl.LL_ID category_id,"
	  + " aaj.CHILD_ASSET_ID, smmj.MODEL, smj.SUPPLIER_MANUF_J_ID, s.SUPPLIER_ID, m.MANUFACTURER_ID, "
 	  + " ad.ADDRESS_ID, ad.ADDRESS_LINE1, ad.CITY, ad.LL_STATE_ID, ad.ZIP, ad.PHONE1, ad.FAX, "
	  + " a.IS_SHOWN_IN_SCHEMATIC, a.STORAGE_CAP_DAYS, a.LF, a.ACRES "
	  + "  FROM ASSET a "
	  + " LEFT JOIN asset_asset_J aaj on (a.ASSET_ID = aaj.PARENT_ASSET_ID) "
	  + " LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on (a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID) "
	  + " LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID) "
	  + " LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID) "
	  + " LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID) "
	  + " LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID) "
	  + " INNER JOIN ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl " 
	  + " WHERE aj.ASSET_TYPE_ID = at.ASSET_TYPE_ID "
	  + " AND a.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID "
	  + " AND tl.LL_ID = aj.LL_ASSET_CATEGORY_ID "
	  + " AND a.PROJECT_ID = ? ";
	
	/**
	 * Returns asset links of a project
	 */
	private static final String SQL_GET_ASSET_LINKS_BY_PROJECT_ID = 
		" select l.* "
		+ " from asset_schematic_link l, asset a "
		+ " where a.asset_id = l.asset_id_from "
		+ " and a.PROJECT_ID = ?; ";
	
	/**
	 * Returns asset id - asset name pairs for a project
	 */
	private static final String SQL_GET_ASSET_NAMES_BY_PROJECT_ID = 
		" select ASSET_ID, ASSET_NAME "
		+ " from \tASSET "
		+ " where PROJECT_ID = ? ; ";
	
	/**
	 * Id and name pairs of a project's locations, in the shape that getAssetLocationsByProjectId
	 * turns into LookupItem objects.
	 */
	private static final String SQL_GET_ASSET_LOCATIONS_BY_PROJECT_ID = 
		" select ASSET_LOCATION_ID, LOCATION_NAME "
		+ " from \tASSET_LOCATION "
		+ " where PROJECT_ID = ? ; ";

    /**
     * The stored name is lower-cased while the parameter is compared as given, so the name passed
     * in must already be lower case to match anything; a mixed-case argument finds no row.
     */
    private static final String SQL_GET_ASSET_LOCATION_ID_BY_LOCATION_NAME = " select ASSET_LOCATION_ID "
            + " from \tASSET_LOCATION "
            + " where PROJECT_ID = ? "
            + " and lower(LOCATION_NAME) =  ? ; ";

    /**
     * The PROJECT table is joined only to obtain the project's facility type, so the result lists
     * the category's asset types that belong to that facility type, sorted case-insensitively by
     * name through UPPER().
     */
    private static final String SQL_GET_ASSET_TYPES_BY_CATEGORY_ID = " select a.ASSET_TYPE_ID, a.ASSET_TYPE_NAME, " +
            " \t\t a.ASSET_TYPE_IMAGE_PATH, aj.ASSET_CATEGORY_ASSET_TYPE_J_ID, aj.LL_ASSET_CATEGORY_ID, tl.LL_CODE " +
            " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, PROJECT p, TABLE_LOOKUP tl " +
            " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
            " and p.LL_FACILITY_TYPE_ID = a.LL_FACILITY_TYPE_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = ?  " +
            " and p.PROJECT_ID = ? " +
            " ORDER BY UPPER(a.ASSET_TYPE_NAME) ";

    /**
     * Three parameters in order: category lookup id, facility type id and exact type name. The
     * TABLE_LOOKUP join requires the category id to exist as a lookup row.
     */
    private static final String SQL_GET_ASSET_TYPE_ID_BY_CATEGORY_ID_AND_FACILITY_ID = " select a.ASSET_TYPE_ID " +
            " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl " +
            " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = ?  " +
            " and a.LL_FACILITY_TYPE_ID = ? " +
            " and a.ASSET_TYPE_NAME = ? ";

    /**
     * Reads a supplier's address through SUPPLIER.ADDRESS_ID; a supplier with no ADDRESS_ID
     * returns no row because the join is an inner one.
     */
    private static final String SQL_GET_ADDRESS_BY_SUPPLIER = " select a.ADDRESS_ID, a.ADDRESS_LINE1, a.CITY, a.LL_STATE_ID, a.ZIP, a.PHONE1, a.FAX " +
            "   from ADDRESS a, SUPPLIER s " +
            " where a.ADDRESS_ID = s.ADDRESS_ID and s.SUPPLIER_ID = ? ";

    /**
     * Useful life of a type by its own id; the same text is used inline by
     * getUsefulLifeByAssetType.
     */
    private static final String SQL_GET_USEFULLIFE_BY_ASSET_TYPE_ID =
            " select ASSET_TYPE_USEFUL_LIFE " +
                    " from ASSET_TYPE " +
                    " where ASSET_TYPE_ID = ? ";

    /**
     * Useful life reached through a category/type join id, so callers that hold only
     * ASSET_CATEGORY_ASSET_TYPE_J_ID need not look up the type id first.
     */
    private static final String SQL_GET_USEFULLIFE_BY_ASSET_CAT_TYPE_J_ID =
            " select ASSET_TYPE_USEFUL_LIFE " +
                    " from ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J j " +
                    " where at.ASSET_TYPE_ID = j.ASSET_TYPE_ID " +
                    " and j.ASSET_CATEGORY_ASSET_TYPE_J_ID = ? ";

    /**
     * Facility type of a project; getFacilityTypeIDByProjectId runs the same text on a caller's
     * connection so it can be used mid-transaction.
     */
    private static final String SQL_GET_FACILITY_ID_BY_PROJECT_ID =
            " select LL_FACILITY_TYPE_ID " +
                    " from PROJECT " +
                    " where PROJECT_ID = ?; ";

    /**
     * Removes a single document row by its DOC_ID; the file named by DOC_PATH is not touched by
     * this statement.
     */
    private static final String DELETE_ASSET_DOCUMENT = "DELETE FROM ASSET_DOCUMENTS WHERE DOC_ID = ?";
    /**
     * MySQL multi-table DELETE that removes only the link rows (al.*), selected through the
     * from-side asset's project.
     */
    private static final String DELETE_ASSET_LINKS = "DELETE al.* FROM  ASSET_SCHEMATIC_LINK al, ASSET a WHERE al.ASSET_ID_FROM = a.ASSET_ID AND a.PROJECT_ID = ? ";
    /**
     * These prefixes all end in WHERE and need a condition appended; deleteAssetsByAssetIds builds
     * the same statements inline with IN lists of asset ids.
     */
    private static final String DELETE_ASSOCIATED_ASSET_BY_ASSET_ID = "DELETE FROM ASSET_ASSET_J WHERE ";
    private static final String DELETE_LINKS_BY_ASSET_ID = "DELETE FROM ASSET_SCHEMATIC_LINK WHERE ";
    /**
     * Clears the predecessor reference on surviving assets rather than deleting them, so an asset
     * that replaced a deleted one is kept.
     */
    private static final String UPDATE_PREVIOUS_ASSET_ID = "UPDATE ASSET SET PREVIOUS_ASSET_ID = NULL WHERE ";
    private static final String DELETE_TASKS_BY_ASSET_ID = "DELETE FROM TASK_ASSET_J WHERE ";
    /**
     * Must run after every dependent delete above it, since the other tables refer to ASSET rows.
     */
    private static final String DELETE_ASSETS_BY_ASSET_ID = "DELETE FROM ASSET WHERE ";
    private static final String DELETE_ASSET_DOCUMENT_ASSET_ID = "DELETE FROM ASSET_DOCUMENTS WHERE ";

    /**
     * Five parameters: x, y, name, user, then the asset id in the WHERE clause; LAST_UPDATED_DT is
     * filled by NOW().
     */
    private static final String SQL_UPDATE_ASSET_POSITIONS_N_NAME = " UPDATE ASSET " +
            " SET " +
            " ASSET_SCHEMATIC_X = ?, " +
            " ASSET_SCHEMATIC_Y = ?, " +
            " ASSET_NAME = ?, " +
            " LAST_UPDATED_DT = NOW(), " +
            " LAST_UPDATED_BY = ? " +
            " WHERE ASSET_ID = ? ;";

    /**
     * Forty-three parameters; the order after NOTES (31) is storage days, LF, acres, previous
     * asset id, user, latitude, longitude, identifier, size, capacity, material and finally the
     * asset id, which differs from the insert's order.
     */
    private static final String SQL_UPDATE_ASSET = " UPDATE ASSET " +
            " SET ASSET_NAME = ?, ASSET_LOCATION_ID = ?, ASSET_LOCATION = ?, " +
            " ASSET_CATEGORY_ASSET_TYPE_J_ID = ?, ASSET_SCHEMATIC_X = ?, ASSET_SCHEMATIC_Y = ?, " +
            " PROJECT_ID = ?, SUPPLIER_MANUF_MODEL_J_ID = ?, " +
            " LL_CONDITION_ID = ?, LL_CRITICALITY_ID = ?, " +
            " LL_MAINTENANCE_COST_FREQ_ID = ? , LL_MAINTENANCE_FREQ_ID = ?, " +
            " LL_REDUNDANCY_ID = ?, LL_ASSET_STATUS_ID = ?, " +
            " CALC_COF = ?, CALC_POF = ?, " +
            " CALC_REPLACEMENT_DT = ?, " +
            " CALC_RISK = ?, CALC_PRIORITY = ?, " +
            " EXPECTED_USEFUL_LIFE = ?, INSTALLATION_DT = ?, " +
            " MAINTENANCE_COST = ?, MAINTENANCE_START_DT = ?, ORIGINAL_COST = ?, REPLACEMENT_COST = ?, " +
            " USER_REPLACEMENT_DT = ?, " +
            " IS_MANUFACTURER_REC = ?, IS_REPAIRED = ?, IS_REHABED = ?, IS_SHOWN_IN_SCHEMATIC = ?, NOTES = ?, " +
            " STORAGE_CAP_DAYS = ?, LF = ?, ACRES = ?, PREVIOUS_ASSET_ID = ?, " +
            " LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?, " +
            " LATITUDE = ?, LONGITUDE = ?, " +
            " ASSET_IDENTIFIER = ?, ASSET_SIZE = ?, LL_CAPACITY_ID = ?, " +
            " MATERIAL = ? " +
            " WHERE ASSET_ID = ? ";


    // parent - child ASSET
    private static final String SQL_GET_ASSOCIATED_ASSET = " SELECT count(ASSET_ASSET_J_ID) " +
            " FROM ASSET_ASSET_J " +
            " WHERE PARENT_ASSET_ID = ? ";

    /**
     * Updates every ASSET_ASSET_J row with the given parent, so all child rows of that parent end
     * up pointing at the new child id.
     */
    private static final String SQL_UPDATE_ASSOCIATED_ASSET = " UPDATE ASSET_ASSET_J " +
            " SET CHILD_ASSET_ID = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  " +
            " WHERE PARENT_ASSET_ID = ? ";

    // asset documents
    private static final String SQL_UPDATE_ASSET_DOCUMENT = " UPDATE asset_documents " +
            " SET DOC_NAME = ?, " +
            " DOC_PATH = ? " +
            " WHERE DOC_ID = ? ";


    // priority

    private static final String SQL_PRESET_FOR_CALC_PRIORITY = "SET @pos=0;";
    private static final String SQL_UPDATE_CALC_PRIORITY = " UPDATE asset " +
            " SET calc_priority = " +
            "( " +
            "SELECT @pos := @pos + 1 " +
            ") " +
            " WHERE calc_risk IS NOT NULL " +
            " AND project_id = ? " +
            " ORDER BY calc_risk DESC ";

    /**
     * Template of the manufacturer insert that updateSupplManufJoin issues inline whenever a
     * manufacturer name is supplied; CREATED_DT comes from NOW().
     */
    private static final String SQL_INSERT_OTHER_INTO_MANUFACTURER = " INSERT INTO MANUFACTURER " +
            "(MANUFACTURER_NAME, CREATED_DT, CREATED_BY ) " +
            " VALUES(?,NOW(),?) ";

    /**
     * Supplier insert with a nullable ADDRESS_ID as the second parameter; the address row must
     * already exist when an id is bound.
     */
    private static final String SQL_INSERT_OTHER_INTO_SUPPLIER = " INSERT INTO SUPPLIER " +
            "(SUPPLIER_NAME, ADDRESS_ID, CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    /**
     * Eight parameters; the target address row is found through the supplier's ADDRESS_ID by
     * subquery, so a supplier without an address updates nothing.
     */
    private static final String SQL_UPDATE_SUPPLIER_ADDRESS = " UPDATE ADDRESS " +
            " SET ADDRESS_LINE1 = ? , CITY = ? , LL_STATE_ID = ?, ZIP = ?, " +
            " PHONE1 = ?, FAX = ?, LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE ADDRESS_ID = (SELECT ADDRESS_ID FROM SUPPLIER WHERE SUPPLIER_ID = ? );  ";

    /**
     * Links an existing supplier to a newly inserted address and stamps who changed it.
     */
    private static final String SQL_UPDATE_SUPPLIER_ADDRESS_ID = " UPDATE SUPPLIER " +
            " SET ADDRESS_ID = ?, " +
            " LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE SUPPLIER_ID = ? ";

    /**
     * Looks up the join row of one manufacturer and supplier pair; manufacturer id binds first.
     */
    private static final String SQL_GET_JOIN_BY_MANUF_SUPPLIER = " SELECT SUPPLIER_MANUF_J_ID " +
            " FROM SUPPLIER_MANUF_J " +
            " WHERE MANUFACTURER_ID = ? " +
            " AND SUPPLIER_ID = ? ";

    /**
     * Creates the manufacturer and supplier join row; its generated key becomes
     * SUPPLIER_MANUF_J_ID for the model row.
     */
    private static final String SQL_INSERT_JOIN_INTO_MANU_SUPP_J = " INSERT INTO SUPPLIER_MANUF_J " +
            "(MANUFACTURER_ID, SUPPLIER_ID,  CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    /**
     * Finds a model row by join id and exact model text; SQL_GET_MANU_SUPP_MODEL_J2 holds the same
     * text.
     */
    private static final String SQL_GET_MANU_SUPP_MODEL_J =
            " SELECT SUPPLIER_MANUF_MODEL_J_ID" +
                    " FROM SUPPLIER_MANUF_MODEL_J" +
                    " WHERE SUPPLIER_MANUF_J_ID=? AND MODEL=? ";

    private static final String SQL_GET_MANU_SUPP_MODEL_J2 =
            " SELECT SUPPLIER_MANUF_MODEL_J_ID" +
                    " FROM SUPPLIER_MANUF_MODEL_J" +
                    " WHERE SUPPLIER_MANUF_J_ID=? AND MODEL=? ";


    /**
     * Creates a model row under a supplier and manufacturer join row; the generated key is the
     * value stored on ASSET.SUPPLIER_MANUF_MODEL_J_ID.
     */
    private static final String SQL_INSERT_MANU_SUPP_MODEL_J = " INSERT INTO SUPPLIER_MANUF_MODEL_J " +
            "(SUPPLIER_MANUF_J_ID, MODEL, " +
            " CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    /**
     * Renames a model row in place by its id, so every asset pointing at that id sees the new
     * model text.
     */
    private static final String SQL_UPDATE_MANU_SUPP_MODEL_J = " UPDATE SUPPLIER_MANUF_MODEL_J " +
            " SET MODEL = ? , LAST_UPDATED_DT = NOW() , " +
            " LAST_UPDATED_BY = ? " +
            " WHERE SUPPLIER_MANUF_MODEL_J_ID = ? ";

    /**
     * Task search base query: a task subquery left-joined to an asset subquery on TASK_ASSET_J_ID,
     * so a task without assets still yields one row. Filter text and LIMIT are appended after the
     * final ON clause; getSearchResultsForTasks uses an inline copy.
     */
    private static final String SQL_SEARCH_STR_TASKS =
            "select * from " +
                    " \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE, " +
                    "  \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT, " +
                    "    \t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID, " +
                    "   \t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
                    "  \t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, " +
                    "  \t\t\t t.LL_RECUR_FREQ_ID, t.NOTES," +
                    "\t\t\t p1.FIRSTNAME AS CFIRSTNAME," +
                    "\t\t\t p1.LASTNAME AS CLASTNAME " +
                    "   \t\tFROM task  t " +
                    "     \t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID) " +
                    "         \t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID) " +
                    "   \t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID) " +
                    "  \t\t\t LEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID) " +
                    "   \t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
                    " ttask " +
                    "   LEFT OUTER JOIN " +
                    "   \t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID, " +
                    "  \t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID, " +
                    "  \t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID, " +
                    "  \t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
                    "  \t\t\tFROM asset_category_asset_type_j  actj " +
                    "           \t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
                    "         \t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
                    "  \t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))" +
                    "  tasset " +
                    "   ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )" +
                    "    ";

    /**
     * Asset search base query; the task side is right-joined to the asset side, so every asset
     * appears at least once and once more for each additional task link.
     */
    private static final String SQL_SEARCH_STR_ASSETS = "select * from " +
            " \t   ( SELECT  t.TASK_NAME,tlk1.LL_CODE AS TASK_TYPE, " +
            " \t\t\t\t t.START_DT, t.END_DT, t.COMPLETED_DT, " +
            "  \t\t\t\t p.FIRSTNAME, p.LASTNAME, taj.TASK_ASSET_J_ID, " +
            " \t\t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, t.LL_RECUR_FREQ_ID " +
            " \t  \t\tFROM task  t " +
            "   \t\t\tINNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)" +
            "  \t       \tINNER JOIN table_lookup  tlk1\tON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)" +
            "  \t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
            " ttask " +
            "  RIGHT OUTER JOIN " +
            " \t\t(SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, taj.TASK_ASSET_J_ID, " +
            "\t\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
            "\t\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_NAME, " +
            "\t\t\t\t at.ASSET_TYPE_ID,  a.USER_REPLACEMENT_DT, " +
            " \t\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF, " +
            " \t\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, " +
            "\t\t\t\t tlk2.LL_CODE AS ASSETCONDITION, " +
            " \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
            "\t \tFROM asset_category_asset_type_j  actj " +
            "       \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
            "     \tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
            "\t\tINNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)\t\t " +
            "\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID ) " +
            " \t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID)) " +
            " tasset " +
            "  ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )  ";


    /**
     * Asset-with-cost base query; TOTAL_TASK_COST sums the costs of the asset's tasks that started
     * today or earlier, and is NULL for an asset with no such tasks.
     */
    private static final String SQL_SEARCH_STR_ASSETS_PLUS_COST = " SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, " +
            "\t\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
            "\t\t\t\t actj.LL_ASSET_CATEGORY_ID, tlk.LL_CODE AS ASSET_CATEGORY, " +
            "\t\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID, " +
            " \t\t\t\t a.USER_REPLACEMENT_DT, a.INSTALLATION_DT, " +
            " \t\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF, " +
            " \t\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, " +
            "\t\t\t\t a.LL_CONDITION_ID, tlk2.LL_CODE AS ASSETCONDITION, " +
            "\t\t\t\t a.EXPECTED_USEFUL_LIFE, a.REPLACEMENT_COST, a.IS_MANUFACTURER_REC, " +
            " \t\t( SELECT sum(t2.TASK_COST) " +
            " \t\t\tFROM task  t2 INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID) " +
            " \t\t\tWHERE taj2.ASSET_ID = a.ASSET_ID AND t2.START_DT <= curdate()) as TOTAL_TASK_COST, " +
            " \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
            "\t \tFROM asset_category_asset_type_j  actj " +
            "  \t\tINNER JOIN table_lookup  tlk ON ( actj.LL_ASSET_CATEGORY_ID =  tlk.LL_ID ) " +
            "    \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
            "     \tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
            "\t\tINNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)\t\t " +
            "\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  ";


    /**
     * Chemical search base query; the inner join to task_parameter gives one row per recorded
     * reading and leaves out tasks that have none.
     */
    private static final String SQL_SEARCH_STR_CHEMICALS =
            "select * from " +
                    " \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE, " +
                    "  \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT, " +
                    "    \t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID, " +
                    "   \t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
                    "  \t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, " +
                    "  \t\t\t t.LL_RECUR_FREQ_ID, t.NOTES," +
                    "\t\t\t tlk2.LL_CODE as CHEMICAL, tp.AMOUNT, tp.MEASURED_DT, tp.PARAMETER_UNITS " +
                    "   \t\tFROM task  t " +
                    "     \t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID) " +
                    "         \t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID) " +
                    "   \t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID) " +
                    "  \t\t\t INNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) " +
                    "\t\t\t INNER JOIN table_lookup tlk2 ON ( tp.LL_PARAMETER_ID = tlk2.LL_ID ) " +
                    "\t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
                    " ttask " +
                    "   LEFT OUTER JOIN " +
                    "   \t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID, " +
                    "  \t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID, " +
                    "  \t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID, " +
                    "  \t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
                    "  \t\t\tFROM asset_category_asset_type_j  actj " +
                    "           \t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
                    "         \t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
                    "  \t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))" +
                    "  tasset " +
                    "   ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )" +
                    "    ";


    /**
     * Same lookup as the query in getUsefulLifeByAssetType, with a trailing semicolon inside the
     * text.
     */
    private static final String SQL_GET_EUL_BY_ASSET_TYPE = " select ASSET_TYPE_USEFUL_LIFE " +
            " from \tASSET_TYPE " +
            " where ASSET_TYPE_ID = ? ; ";

	/**
	 * Single-asset query used by getAssetByAssetId; unlike the project list it also selects
	 * location, latitude, longitude, identifier, size, material, capacity and the created and
	 * updated audit columns.
	 */
	private static final String SQL_GET_ASSET_BY_ASSET_ID = " select  a.ASSET_ID, a.PREVIOUS_ASSET_ID, a.ASSET_NAME, a.ASSET_LOCATION_ID, a.ASSET_LOCATION,  a.LATITUDE, a.LONGITUDE, a.ASSET_IDENTIFIER, a.ASSET_SIZE, a.material,  a.ASSET_CATEGORY_ASSET_TYPE_J_ID, a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y,  a.PROJECT_ID, a.SUPPLIER_MANUF_MODEL_J_ID,  a.LL_CONDITION_ID, a.LL_CRITICALITY_ID, a.LL_CAPACITY_ID, a.LL_MAINTENANCE_COST_FREQ_ID, a.LL_MAINTENANCE_FREQ_ID,  a.LL_REDUNDANCY_ID, a.LL_ASSET_STATUS_ID,  a.CALC_COF, a.CALC_POF,  a.CALC_REPLACEMENT_DT,  a.CALC_RISK, a.CALC_PRIORITY,  a.EXPECTED_USEFUL_LIFE, a.INSTALLATION_DT,  a.MAINTENANCE_COST, a.MAINTENANCE_START_DT, a.ORIGINAL_COST, a.REPLACEMENT_COST,  a.USER_REPLACEMENT_DT,  a.IS_MANUFACTURER_REC, a.IS_REPAIRED, a.IS_REHABED, a.NOTES, a.STORAGE_CAP_DAYS, a.LF, a.ACRES,  at.ASSET_TYPE_IMAGE_PATH, at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  tl.LL_CODE category_name, tl.LL_ID category_id, aaj.CHILD_ASSET_ID, smmj.MODEL, smj.SUPPLIER_MANUF_J_ID, s.SUPPLIER_ID, m.MANUFACTURER_ID,  ad.ADDRESS_ID, ad.ADDRESS_LINE1, ad.CITY, ad.LL_STATE_ID, ad.ZIP, ad.PHONE1, ad.FAX,  a.IS_SHOWN_IN_SCHEMATIC, a.CREATED_DT, a.CREATED_BY,  a.LAST_UPDATED_DT, a.LAST_UPDATED_BY FROM ASSET a  LEFT JOIN asset_asset_J aaj on (a.ASSET_ID = aaj.PARENT_ASSET_ID)  LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on (a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)  LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)  LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)  LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)  LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  INNER JOIN ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl  WHERE aj.ASSET_TYPE_ID = at.ASSET_TYPE_ID  AND a.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID  AND tl.LL_ID = aj.LL_ASSET_CATEGORY_ID  AND a.ASSET_ID = ? ";

	/**
	 * Only the stored name is upper-cased, so callers must pass the name in upper case for an
	 * exact case-insensitive check.
	 */
	private static final String SQL_CHECK_ASSET_DOCUMENT_NAME = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents  where UPPER( DOC_NAME ) = ?   AND ASSET_ID = ? ";

	/**
	 * Every document row of one asset, with id, name and path.
	 */
	private static final String SQL_GET_ASSET_DOCUMENTS_BY_ASSETID = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where ASSET_ID = ?";

	private static final String SQL_GET_ASSET_DOCUMENTS_BY_DOCID = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where ASSET_ID = ?";

	/**
	 * LIKE match on the asset name within one project; without wildcard characters in the argument
	 * it acts as an exact match.
	 */
	private static final String SQL_GET_ASSET_ID_BY_ASSET_NAME = " select ASSET_ID from ASSET  where ASSET_NAME like ?  and PROJECT_ID = ? ; ";
	
	/**
	 * Shared select list of getAssetDetailsForProjectId; condition, criticality, redundancy and
	 * capacity labels are outer joins, so assets without those ids still appear, while category
	 * and type are inner joins and drop assets without a valid join id.
	 */
	private static final String SQL_GET_ASSETDETAILS_BY_PROJECT_ID = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, "
			+ "A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, "
			+ "LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, "
			+ "LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, "
			+ "LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, "
			+ "AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, "
			+ "A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID "
			+ ",PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT "
			+ "where P.PROJECT_ID = A.PROJECT_ID "
			+ "and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID "
			+ "and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID "
			+ "and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ? ";
	
	/**
	 * Sums task costs per asset for tasks whose END_DT is 1 to 365 days before today; a task
	 * ending today gives DATEDIFF 0 and a future end date a negative value, so both are left out.
	 */
	private static final String SQL_GET_OMCOST_BY_ASSET_ID = "SELECT A.ASSET_ID,SUM(T.TASK_COST) FROM TASK T, TASK_ASSET_J TAJ, ASSET A WHERE A.ASSET_ID = TAJ.ASSET_ID AND T.TASK_ID = TAJ.TASK_ID AND DATEDIFF( CURDATE(), T.END_DT  ) <= 365 AND DATEDIFF( CURDATE(), T.END_DT  ) > 0 GROUP BY A.ASSET_ID ";

	/**
	 * Three parameters: a month/day/year date string parsed with '%m/%d/%Y', the user, and the
	 * asset id.
	 */
	private static final String SQL_UPDATE_ASSET_DETAILS = " UPDATE ASSET SET  USER_REPLACEMENT_DT = STR_TO_DATE(?,'%m/%d/%Y'),  LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE ASSET_ID = ? ";

	/**
	 * Task report base query with part, supplier and manufacturer joins and no LIMIT, so a task
	 * with several parts yields several rows.
	 */
	private static final String SQL_TASKS_REPORT = "select * from "
			+ "     (SELECT  t.TASK_NAME, t.TASK_ID,     \t\t\t tlk1.LL_CODE AS TASK_TYPE,   \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   \t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT, t.IS_CIP,  \t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  \t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, \t\t\t t.MONTH_RECUR_MONTH,   \t\t\t t.REOCCURANCE_END_DT,  \t\t\t t.LL_RECUR_FREQ_ID,  \t\t\t tlk2.LL_CODE AS COUNTID,   \t\t\t tlk3.LL_CODE AS MONTHID,   \t\t\t tlk4.LL_CODE AS WEEKID,   \t\t\t tlk5.LL_CODE AS RECURFREQ,    \t\t\t p.FIRSTNAME,  p.LASTNAME,  \t\t\t p1.FIRSTNAME as CFIRSTNAME,  \t\t\t p1.LASTNAME AS CLASTNAME,   \t\t\t taj.TASK_ASSET_J_ID,    \t\t\t prj.LL_FACILITY_TYPE_ID,   \t\t\t prj.PROJECT_ID,  \t\t\t tpl.PART_NAME,  \t\t\t s.SUPPLIER_NAME,  \t\t\t m.MANUFACTURER_NAME,  \t\t\t ad.ADDRESS_LINE1 as SUPPADDRESS,  \t\t\t ad.CITY as SUPPCITY  \t\t\tFROM task  t     \t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   \t\t\t\tINNER JOIN project  prj \tON ( t.PROJECT_ID =  prj.PROJECT_ID)    \t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  \t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   \t\t\t\tLEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  \t\t\t\tLEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  \t\t\t\tLEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  \t\t\t\tLEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  \t\t\t\tLEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )   \t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  ttask     LEFT OUTER JOIN    \t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   \t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   \t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  \t\t \t FROM asset_category_asset_type_j  actj             \t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           \t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   \t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    ";
	
	/**
	 * Asset report base query: the task side is right-joined to an asset side that carries every
	 * lookup label, location name and the asset's own supplier details.
	 */
	private static final String SQL_ASSETS_FOR_REPORT = "select * from "
			+ "    (SELECT  t.TASK_NAME,  \t\t\ttlk1.LL_CODE AS TASK_TYPE, t.task_cost, t.PERC_DEFERRED_MAINT, t.IS_CIP,  \t\t\tt.START_DT, t.END_DT,  t.COMPLETED_DT,  \t\t\tp.FIRSTNAME,  p.LASTNAME,   \t\t\tp1.FIRSTNAME as CFIRSTNAME,  \t\t\tp1.LASTNAME AS CLASTNAME,  \t\t\ttaj.TASK_ASSET_J_ID,   \t\t\tt.PERSON_ID_ASSIGNED,   \t\t\tt.LL_TASK_TYPE_ID, \t\t\tt.DAY_WEEK_MONTH_RECUR, t.TIMES_MULTIPLY,  \t\t\tt.MONTH_RECUR_MONTH,   \t\t\tt.REOCCURANCE_END_DT,   \t\t\tt.LL_RECUR_FREQ_ID,\t\t\ttlk2.LL_CODE AS COUNTID,   \t\t\ttlk3.LL_CODE AS MONTHID,   \t\t\ttlk4.LL_CODE AS WEEKID,   \t\t\ttlk5.LL_CODE AS RECURFREQ,   \t\t\ttpl.PART_NAME,  \t\t\ts.SUPPLIER_NAME,  \t\t\tm.MANUFACTURER_NAME,  \t\t\tad.ADDRESS_LINE1 as SUPPADDRESS,  \t\t\tad.CITY as SUPPCITY    \t\tFROM task  t     \t\t\tINNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)  \t\t\tINNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)  \t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  \t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   \t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   \t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  \t\t\tLEFT OUTER JOIN person  p1 ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   \t\t\tLEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  \t\t\tLEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  \t\t\tLEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  \t\t\tLEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  \t\t\tLEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )  \t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) )  ttask     RIGHT OUTER JOIN   \t(SELECT actj.LL_ASSET_CATEGORY_ID,taj.TASK_ASSET_J_ID,  \t\t\tprj.PROJECT_ID,  \t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   \t\t\t a.ASSET_NAME, a.USER_REPLACEMENT_DT,   \t\t\t a.ASSET_IDENTIFIER, ASSET_SIZE, \t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK,   \t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,  \t\t\t a.ASSET_LOCATION,a.CALC_COF,a.CALC_POF,  \t\t\t a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, \t\t\t a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  \t\t\t a.MAINTENANCE_COST,a.ORIGINAL_COST,  \t\t\t a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  \t\t\t tlk1.LL_CODE AS CATEGORY,  \t\t\t tlk2.LL_CODE AS ASSETCONDITION,  \t\t\t tlk3.LL_CODE AS CRITICALITY,  \t\t\t tlk4.LL_CODE AS REDUNDANCY,  \t\t\t tlk5.LL_CODE AS ASSETSTATUS,  \t\t\t tlk7.LL_CODE AS MAINTCOSTFREQUENCY, \t\t\t tlk8.LL_CODE AS CAPACITY,  \t\t\t al.LOCATION_NAME, \t\t\t m.MANUFACTURER_NAME as ASSETMANUNAME,  \t\t\t s.SUPPLIER_NAME AS ASSETSUPNAME,  \t\t\t ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,\t\t\t ad.CITY as ASSETSUPPCITY,  \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  \t\t\t FROM asset_category_asset_type_j  actj     \t\t \t\tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   \t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   \t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  \t\t\t    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   \t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    \t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    \t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    \t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    \t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   \t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID )  \t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )   ";

        /**
         * Chemical report base query: tasks inner-joined to their readings and parameter names,
         * then left-joined to the linked assets.
         */
        private static final String SQL_CHEMICALS_REPORT =   "select * from "
                                                            +"     (SELECT  t.TASK_NAME, t.TASK_ID,     "
                                                    	    +"\t\t\t tlk1.LL_CODE AS TASK_TYPE, t.IS_CIP,  "
                                                    	    +"\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   "
                                                    	    +"\t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT,  "
                                                    	    +"\t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  "
                                                    	    +"\t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, "
                                                    	    +"\t\t\t t.MONTH_RECUR_MONTH,   "
                                                    	    +"\t\t\t t.REOCCURANCE_END_DT,  "
                                                    	    +"\t\t\t t.LL_RECUR_FREQ_ID,  "
                                                    	    +"\t\t\t tp.AMOUNT, tp.PARAMETER_UNITS, tp.MEASURED_DT,"
                                                    	    +"\t\t\t tlk.LL_CODE AS CHEMICAL, "
                                                    	    +"\t\t\t tlk2.LL_CODE AS COUNTID,   "
                                                    	    +"\t\t\t tlk3.LL_CODE AS MONTHID,   "
                                                    	    +"\t\t\t tlk4.LL_CODE AS WEEKID,   "
                                                    	    +"\t\t\t tlk5.LL_CODE AS RECURFREQ,    "
                                                    	    +"\t\t\t p.FIRSTNAME,  p.LASTNAME,  "
                                                    	    +"\t\t\t p1.FIRSTNAME as CFIRSTNAME,  "
                                                    	    +"\t\t\t p1.LASTNAME AS CLASTNAME,   "
                                                    	    +"\t\t\t taj.TASK_ASSET_J_ID,    "
                                                    	    +"\t\t\t prj.LL_FACILITY_TYPE_ID,   "
                                                    	    +"\t\t\t prj.PROJECT_ID  "
                                                    	    +"\t\t\tFROM task  t     "
                                                    	    +"\t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   "
                                                    	    +"\t\t\t\tINNER JOIN project  prj \tON ( t.PROJECT_ID =  prj.PROJECT_ID)   "
                                                    	    +"\t\t\t\tINNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) "
                                                    	    +"\t\t\t\tINNER JOIN table_lookup tlk ON ( tp.LL_PARAMETER_ID = tlk.LL_ID )  "
                                                    	    +"\t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)    "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  "
                                                    	    +"ttask     "
                                                    	    +"LEFT OUTER JOIN    "
                                                    	    +"\t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   "
                                                    	    +"\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   "
                                                    	    +"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   "
                                                            +"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "
                                                    	    +"\t\t \t FROM asset_category_asset_type_j  actj             "
                                                     	    +"\t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           "
                                                    	    +"\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     "
                                                    	    +"ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    ";
        
         /**
          * The eleven ? marks in the select list come first: six task type ids, then four earlier
          * years and the current year. Any filter appended after the FROM clause numbers its
          * parameters from 12 on.
          */
         private static final String SQL_ASSETS_PLUS_COST_REPORT = " SELECT actj.LL_ASSET_CATEGORY_ID,  "
                                                                   +"\t\t\t prj.PROJECT_ID,  "
                                                                   +"\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   "
                                                                   +"\t\t\t a.ASSET_NAME, a.USER_REPLACEMENT_DT,   "
                                                                   +"\t\t\t a.ASSET_IDENTIFIER, ASSET_SIZE, "
                                                                   +"\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK,   "
                                                                   +"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.ASSET_LOCATION,"
                                                                   +"\t\t\t a.CALC_COF,a.CALC_POF, a.LL_CONDITION_ID, "
                                                                   +"\t\t\t a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, "
                                                                   +"\t\t\t a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  "
                                                                   +"\t\t\t a.MAINTENANCE_COST,a.ORIGINAL_COST, a.IS_MANUFACTURER_REC, "
                                                                   +"\t\t\t a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  "
                                                                   +"\t\t\t tlk1.LL_CODE AS CATEGORY,  "
                                                                   +"\t\t\t tlk2.LL_CODE AS ASSETCONDITION,  "
                                                                   +"\t\t\t tlk3.LL_CODE AS CRITICALITY,  "
                                                                   +"\t\t\t tlk4.LL_CODE AS REDUNDANCY,  "
                                                                   +"\t\t\t tlk5.LL_CODE AS ASSETSTATUS,  "
                                                                   +"\t\t\t tlk7.LL_CODE AS MAINTCOSTFREQUENCY, "
                                                                   +"\t\t\t tlk8.LL_CODE AS CAPACITY,  "
                                                                   +"\t\t\t '' as ASSOC_ASSET_NAME, al.LOCATION_NAME,"
                                                                   +"\t\t\t '' as ASSET_BEING_REPLACED, a.IS_REPAIRED, a.IS_REHABED, "
                                                                   +"\t\t\t m.MANUFACTURER_NAME as ASSETMANUNAME,  "
                                                                   +"\t\t\t s.SUPPLIER_NAME AS ASSETSUPNAME,  "
                                                                   +"\t\t\t ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,"
                                                                   +"\t\t\t ad.CITY as ASSETSUPPCITY,  "
                                                                   +"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT,"
                                                                   +"\t\t( SELECT sum(t1.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t1 INNER JOIN task_asset_j  taj1 ON ( taj1.TASK_ID =  t1.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj1.ASSET_ID = a.ASSET_ID and t1.LL_TASK_TYPE_ID = ? and t1.START_DT <= curdate()) as PLANNED_MAINTENANCE,  "
                                                                   +"\t\t( SELECT sum(t2.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t2 INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj2.ASSET_ID = a.ASSET_ID and t2.LL_TASK_TYPE_ID = ? and t2.START_DT <= curdate()) as UNSCHEDULED_MAINTENANCE,  "
                                                                   +"\t\t( SELECT sum(t3.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t3 INNER JOIN task_asset_j  taj3 ON ( taj3.TASK_ID =  t3.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj3.ASSET_ID = a.ASSET_ID and t3.LL_TASK_TYPE_ID = ? and t3.START_DT <= curdate()) as PLANNED_REPAIRS,  "
                                                                   +"\t\t( SELECT sum(t4.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t4 INNER JOIN task_asset_j  taj4 ON ( taj4.TASK_ID =  t4.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj4.ASSET_ID = a.ASSET_ID and t4.LL_TASK_TYPE_ID = ? and t4.START_DT <= curdate()) as UNSCHEDULED_REPAIRS,  "
                                                                   +"\t\t( SELECT sum(t5.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t5 INNER JOIN task_asset_j  taj5 ON ( taj5.TASK_ID =  t5.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj5.ASSET_ID = a.ASSET_ID and t5.LL_TASK_TYPE_ID = ? and t5.START_DT <= curdate()) as PLANNED_REHAB,  "
                                                                   +"\t\t( SELECT sum(t6.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t6 INNER JOIN task_asset_j  taj6 ON ( taj6.TASK_ID =  t6.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj6.ASSET_ID = a.ASSET_ID and t6.LL_TASK_TYPE_ID = ? and t6.START_DT <= curdate()) as UNSCHEDULED_REHAB,  "
                                                                   +"\t\t( SELECT sum(t7.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t7 INNER JOIN task_asset_j  taj7 ON ( taj7.TASK_ID =  t7.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj7.ASSET_ID = a.ASSET_ID and t7.START_DT <= curdate()) as TOTAL_COST_TO_DATE,  "
                                                                   +"\t\t( SELECT sum(t8.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t8 INNER JOIN task_asset_j  taj8 ON ( taj8.TASK_ID =  t8.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj8.ASSET_ID = a.ASSET_ID and YEAR(t8.START_DT) = ? ) as YEARLY_COSTS_4_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t9.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t9 INNER JOIN task_asset_j  taj9 ON ( taj9.TASK_ID =  t9.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj9.ASSET_ID = a.ASSET_ID and YEAR(t9.START_DT) = ? ) as YEARLY_COSTS_3_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t10.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t10 INNER JOIN task_asset_j  taj10 ON ( taj10.TASK_ID =  t10.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj10.ASSET_ID = a.ASSET_ID and YEAR(t10.START_DT) = ? ) as YEARLY_COSTS_2_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t11.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t11 INNER JOIN task_asset_j  taj11 ON ( taj11.TASK_ID =  t11.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj11.ASSET_ID = a.ASSET_ID and YEAR(t11.START_DT) = ? ) as YEARLY_COSTS_1_YEAR_AGO,  "
                                                                   +"\t\t( SELECT sum(t12.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t12 INNER JOIN task_asset_j  taj12 ON ( taj12.TASK_ID =  t12.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj12.ASSET_ID = a.ASSET_ID and YEAR(t12.START_DT) = ? and t12.START_DT <= curdate()) as YEARLY_COSTS_CURRENT_YEAR   "
                                                                   +"\t\t\t FROM asset_category_asset_type_j  actj     "
                                                                   +"\t\t \t\tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   "
                                                                   +"\t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   "
                                                                   +"\t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  "
                                                                   +"\t\t\t    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID ) ";

        /**
         * Returns every ASSET_TYPE_ID of the given facility type that is joined to a category
         * whose lookup code equals the given name; the list is empty when nothing matches or the
         * query fails.
         */
        public static List<Long> getAssetIDByCategoryNameAndFacilityId(long facilityTypeId,String assetCategoryName  ){
                Connection conn = null;
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                ArrayList<Long> list = new ArrayList<Long>();
                try {
                        conn = getConnection();
                        // The facility type id binds to the first ? and the category code to the
                        // second, matching the order in SELECT_ASSET_ID_BY_CATEGORY_FACILITY.
                        pstmt = conn.prepareStatement(SELECT_ASSET_ID_BY_CATEGORY_FACILITY);
                        pstmt.setLong(1, facilityTypeId);
                        pstmt.setString(2, assetCategoryName);
                        rs = pstmt.executeQuery();
                        // All matching ids are collected, so a facility type with several types
                        // under the same category code returns each of them.
                        while(rs.next()){
                            list.add(rs.getLong(1));
                        }
                        
                }
                catch (Exception e) {
                        e.printStackTrace();
                        Navigation.showErrorPage(e);
                }
                finally {
                        // This lookup runs on its own connection, separate from any transaction a
                        // caller such as insertAssetCategoryAssetType has open.
                        closeResources(conn, pstmt, rs);
                }
                return list;
        }
        
        /**
         * Looks up an asset type by facility type and exact name and returns its id, or -1 when no
         * row matches or the query fails.
         */
        public static long getAssetIDByAssestTypeAndFacilityId(long facilityTypeId,String assetType  ){
            long id = -1;
            Connection conn = null;
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try {
                    conn = getConnection();
                    pstmt = conn.prepareStatement(" Select ASSET_TYPE_ID  from ASSET_TYPE "
                                                                      +" where LL_FACILITY_TYPE_ID = ? "
                                                                      + " and ASSET_TYPE_NAME = ? "
                                                                      +" ");
                    pstmt.setLong(1, facilityTypeId);
                    pstmt.setString(2, assetType);
                    rs = pstmt.executeQuery();
                    // The loop ends after the first row, so when several types share the name, the
                    // id returned is whichever row the database delivers first.
                    while(rs.next()){
                        id = rs.getLong(1);
                        break;
                    }
                    
            }
            catch (Exception e) {
                    e.printStackTrace();
                    Navigation.showErrorPage(e);
            }
            finally {
                    closeResources(conn, pstmt, rs);
            }
            
            // -1 is the not-found value that insertAssetCategoryAssetType tests to decide whether
            // to insert a new type.
            return id;
        }
        
        /**
         * Resolves or creates a category lookup value, an asset type and the row joining them,
         * then returns the join id. A non-empty name means look up by name and create if missing;
         * an empty name means use the passed id. The id string, when valid as a decimal, becomes a
         * new type's useful life.
         */
        public static Long insertAssetCategoryAssetType(Long assetCategoryId, String assetCategoryName,  Long assetTypeId, String assetTypeName, int projectId, String id, String createdBy , Connection dbConn) {
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                Connection conn = null;
                // Zero until a branch below assigns it; the final join lookup binds whatever value
                // this holds.
                long assetTypeId2Insert = 0;
                Long assetCategoryAssetTypeJId = null;
                long assetCategoryId2Insert = 0;
                try {
                	// With a caller's connection, every write below becomes part of the caller's
                	// transaction.
                	if (dbConn != null) {
                		conn = dbConn;
                	} else {
                		conn = getConnection();
                	}
                	
                	//update data within transaction
                    conn.setAutoCommit(false);
                    
                    // A non-empty category name takes priority; assetCategoryId is only used when
                    // the name is null or empty.
                    if(assetCategoryName!=null && !assetCategoryName.equals("")){    
                        // The lookup table id 1L and the name are passed to LookupDAO; -1 is the
                        // not-found result this code tests for.
                        assetCategoryId2Insert = LookupDAO.getLLIDByTableIDAndLLCode(1L
                                         ,assetCategoryName);
                    if(assetCategoryId2Insert ==-1 ){
                    // The new lookup value is inserted on this method's connection, with the
                    // category name used as both code and description.
                    assetCategoryId2Insert = LookupDAO.insertLookupValue(conn, 1L, assetCategoryName
                                         ,assetCategoryName,    //<description> 
                                         null
                                         ,createdBy);    
                    // link the new category to every "Other" asset type of the project's facility type
                    long faType = getFacilityTypeIDByProjectId(projectId, conn);
                    // The type ids are read through getAssetIDByCategoryNameAndFacilityId on a
                    // separate connection, matching a category code of "Other"; each returned id
                    // gets a join row to the new category in one batch.
                    List<Long> list = getAssetIDByCategoryNameAndFacilityId(faType,"Other");
                     pstmt = conn.prepareStatement(" INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID,  CREATED_DT, CREATED_BY )  VALUES(?,?,NOW(),?) ");
                     for(long item :list){
                         pstmt.setLong(1, item);
                         pstmt.setLong(2, assetCategoryId2Insert);
                         pstmt.setString(3, createdBy);
                         pstmt.addBatch();
                     }
                    // When the list is empty nothing was added to the batch, so executing it
                    // writes no rows.
                    pstmt.executeBatch();
                    pstmt.close();
                    }                                       
                }else{
                    // Used only when the category name is null or empty; unboxing a null
                    // assetCategoryId here throws, which sends control to the rollback.
                    assetCategoryId2Insert = assetCategoryId;
                }
                
                
                // The same name-first rule applies to the asset type: a non-empty name is looked
                // up, and created if missing, under the project's facility type.
                if(assetTypeName !=null && !assetTypeName.equals("")){
                    // The facility type is read on this method's connection, so a project inserted
                    // earlier in the same transaction is visible.
                    long facilityTypeId = getFacilityTypeIDByProjectId(projectId,conn);
                   
                    Double usefulLife = null;
                    // The text is converted only when Util.validateDecimal returns true for it;
                    // for example "25.5" becomes 25.5, and any rejected or empty text leaves
                    // usefulLife null, which is stored as NULL.
                    if(id!=null && !id.equals("") && Util.validateDecimal(id)){
                                usefulLife = Double.valueOf(id);
                                
                        }
                    // Existing types are matched by facility type and exact name through a
                    // separate connection; -1 means none was found and triggers the insert below.
                    assetTypeId2Insert = getAssetIDByAssestTypeAndFacilityId(facilityTypeId,assetTypeName);
                    if(assetTypeId2Insert ==-1 ){
                    pstmt = conn.prepareStatement(" INSERT INTO ASSET_TYPE (LL_FACILITY_TYPE_ID, ASSET_TYPE_NAME, ASSET_TYPE_DESCRIPTION, ASSET_TYPE_IMAGE_PATH,  ASSET_TYPE_USEFUL_LIFE, CREATED_DT, CREATED_BY )  VALUES(?,?,?,?,?,NOW(),?) ",Statement.RETURN_GENERATED_KEYS);
                    pstmt.setLong(1, facilityTypeId);
                    pstmt.setString(2, assetTypeName);
                    // The type name doubles as its description, and the image path is the same
                    // literal held in NEW_OTHER_IMAGE_PATH.
                    pstmt.setString(3, assetTypeName);
                    pstmt.setString(4, "classpath:img/other.png");
                    if(usefulLife != null){                         
                        pstmt.setDouble(5, usefulLife.doubleValue());
                    }
                    else{
                        pstmt.setNull(5, Types.DOUBLE);
                    }
                    pstmt.setString(6, createdBy);
                    pstmt.executeUpdate();
                    rs = pstmt.getGeneratedKeys();
                    if(rs.next()){
                        // The generated key is read with getInt and widened to the long variable.
                        assetTypeId2Insert = rs.getInt(1);
                    }
                    rs.close();
                                pstmt.close();
                    }
                }else{
                        // Only reached when the type name is null or empty; a null assetTypeId
                        // throws on unboxing and rolls the work back.
                        assetTypeId2Insert = assetTypeId;
                }
                
                    //before insert, need to check if entry already exists in asset_category_asset_type_j table
                    pstmt = conn.prepareStatement(" SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J  WHERE LL_ASSET_CATEGORY_ID = ? "
                                         +" AND ASSET_TYPE_ID = ? ");
                    // Checking for an existing join row first keeps one category and type pair
                    // from being linked twice.
                    pstmt.setLong(1, assetCategoryId2Insert);
                    pstmt.setLong(2, assetTypeId2Insert);
                    rs = pstmt.executeQuery();
                    if(rs.next()){
                        // An existing join row's id is returned as is; no insert follows.
                        assetCategoryAssetTypeJId = new Long(rs.getInt(1));
                    }
                    else{
                            // The select's result set and statement are closed before the same
                            // variables are reused for the insert.
                            rs.close();
                            pstmt.close();
                            pstmt = conn.prepareStatement(" INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID,  CREATED_DT, CREATED_BY )  VALUES(?,?,NOW(),?) ", Statement.RETURN_GENERATED_KEYS);
                            pstmt.setLong(1, assetTypeId2Insert);
                            pstmt.setLong(2, assetCategoryId2Insert);
                            pstmt.setString(3, createdBy);                          
                            pstmt.executeUpdate();
                            rs = pstmt.getGeneratedKeys();
                        if(rs.next()){
                                    // The new join id is read from the generated keys of the
                                    // insert.
                                    assetCategoryAssetTypeJId = rs.getLong(1);
                        }   
                    }                   
            // The commit runs on the caller's connection too, which also commits any uncommitted
            // work the caller did before this call.
            conn.commit();
            }
                catch (Exception e) {
                    try {
                    	// Rolling back a caller's connection discards the caller's own uncommitted
                    	// work as well as this method's.
                    	conn.rollback();
                    } catch (Exception e2) {
                            //it's ok
                    }
                    e.printStackTrace();
                    Navigation.showErrorPage(e);
                }
                finally {
                    try {
                            if (dbConn == null) {
                                closeResources(conn, pstmt, rs);
                            } else {
                                // With a caller's connection only this method's statement and
                                // result set are closed; the connection stays open for the caller.
                                pstmt.close();
                                rs.close();
                            }
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                }
                // Null when the final lookup found no row and the insert returned no key, or when
                // an exception occurred.
                return assetCategoryAssetTypeJId;
                
        }

	
	/**
	 * 
	 * @param fromId
	 * @param toId
	 * @param userName
	 * @return
	 */
	public static long insertAssetSchematicLink(long fromId, long toId, String userName) {
		// Creates one directional schematic link from fromId to toId and returns its generated id;
		// the link row is committed on its own, outside any other transaction.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		// -1 is returned when the insert fails or no key is returned.
		long linkID = -1;
		
		try {
		
			conn = getConnection();
			
			// Same text as SQL_INSERT_ASSET_SCHEMATIC_LINK built inline; nothing checks whether
			// the same link already exists, so repeated calls add repeated rows.
			String statement = " INSERT INTO ASSET_SCHEMATIC_LINK ("
				+" ASSET_ID_FROM," 
				+" ASSET_ID_TO," 
				+"  CREATED_DT," 
				+" CREATED_BY " 
				+" ) "
				+" VALUES(?,?,NOW(),?) ";

			pstmt=conn.prepareStatement(statement, Statement.RETURN_GENERATED_KEYS);
		
			pstmt.setLong(1, fromId);
			pstmt.setLong(2, toId);
			pstmt.setString(3, userName);
			
			pstmt.executeUpdate();
			
			//	get the last insert id
			rs = pstmt.getGeneratedKeys();
			
			if(rs.next()){			
				// The generated key is read with getInt and widened to the long result.
				linkID = rs.getInt(1);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			try {
				closeResources(conn, pstmt, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return linkID;
	}

	/**
	 * 
	 * @param locationName
	 * @param locationDesc
	 * @param userName
	 * @param projectId
	 * @return
	 */
	public static int insertAssetLocation(String locationName, String locationDesc, String userName, Long projectId) {
		// Creates a location under a project and returns its generated id; the name is stored as
		// given, so getAssetLocationIdByLocationName only finds it by its lower-cased form.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		// -1 signals that no location row was created.
		int locationId = -1;
		
		try {
		
			conn = getConnection();
			
			String statement = " INSERT INTO ASSET_LOCATION ("
				+"PROJECT_ID," 
				+" LOCATION_NAME," 
				+" LOCATION_DESCRIPTION," 
				+"  CREATED_DT," 
				+" CREATED_BY " 
				+" ) "
				+" VALUES(?,?,?,NOW(),?) ";

			pstmt=conn.prepareStatement(statement, Statement.RETURN_GENERATED_KEYS);
		
			// projectId is unboxed here, so a null id throws, the error page is shown and -1 is
			// returned.
			pstmt.setLong(1, projectId);
			pstmt.setString(2, locationName);
			pstmt.setString(3, locationDesc);
			pstmt.setString(4, userName);
			
			pstmt.executeUpdate();
			
			//	get the last insert id
			rs = pstmt.getGeneratedKeys();
			
			if(rs.next()){			
				// The key is read with getInt, matching the int return type.
				locationId = rs.getInt(1);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			try {
				closeResources(conn, pstmt, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return locationId;
	}

	/**
	 * 
	 * @param projectId
	 * @return
	 */
	public static int getAssetCountByProjectId(Long projectId) {
		
		// Returns how many ASSET rows belong to the project.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		// -1 remains only when the query fails; COUNT always yields one row, so a project without
		// assets gives 0.
		int result = -1;
		try {
			conn = getConnection();
			
			String statement = " select Count(ASSET_ID) "
					+ "from ASSET "
					+ " where PROJECT_ID = ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
		
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				result = rs.getInt(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return result;
	}
	
	/**
	 * 
	 * 
	 * @param projectId
	 * @return
	 */
	public static Asset[] getAssetsByProjectIdNStatus(Long projectId, String statusStr, boolean highRiskOnly, boolean orderByPriority) {
		// Loads a project's assets with type, category, child asset, supplier and address columns,
		// optionally limited to a comma-separated list of status ids and ordered by priority or by
		// category. With highRiskOnly set, only assets whose COF and POF are both at least 5 are
		// kept.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		Asset asset = null;
		ArrayList<Asset> assetList = new ArrayList<Asset>();
		
		AssetType assetType = null;
		SupplierManufacturer sm = null;
		Address address = null;
		
		try {
			conn = getConnection();
			
			// The select-list order fixes the numeric indexes read below: 1 to 32 are asset
			// columns, 33 to 37 type and category, 38 the child asset, 39 to 42 model and supplier
			// keys, 43 to 49 the supplier address, and 50 to 53 the later asset columns.
			String statement = " select  a.ASSET_ID, a.PREVIOUS_ASSET_ID, a.ASSET_NAME, a.ASSET_LOCATION_ID, a.ASSET_LOCATION, "
				+ " a.ASSET_CATEGORY_ASSET_TYPE_J_ID, a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y, "
				+ " a.PROJECT_ID, a.SUPPLIER_MANUF_MODEL_J_ID, "
				+ " a.LL_CONDITION_ID, a.LL_CRITICALITY_ID, "
				+ " a.LL_MAINTENANCE_COST_FREQ_ID, a.LL_MAINTENANCE_FREQ_ID, "
				+ " a.LL_REDUNDANCY_ID, a.LL_ASSET_STATUS_ID, "
				+ " a.CALC_COF, a.CALC_POF, "
				+ " a.CALC_REPLACEMENT_DT, "
				+ " a.CALC_RISK, a.CALC_PRIORITY, "
				+ " a.EXPECTED_USEFUL_LIFE, a.INSTALLATION_DT, "
				+ " a.MAINTENANCE_COST, a.MAINTENANCE_START_DT, a.ORIGINAL_COST, a.REPLACEMENT_COST, "
				+ " a.USER_REPLACEMENT_DT, "
				+ " a.IS_MANUFACTURER_REC, a.IS_REPAIRED, a.IS_REHABED, a.NOTES, "
				+ " at.ASSET_TYPE_IMAGE_PATH, at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID, "
				+ " tl.LL_CODE category_name, tl.LL_ID category_id, aaj.CHILD_ASSET_ID, "
				+ "smmj.MODEL, smj.SUPPLIER_MANUF_J_ID, "
				+ "s.SUPPLIER_ID, m.MANUFACTURER_ID, "
				+ " ad.ADDRESS_ID, ad.ADDRESS_LINE1, ad.CITY, ad.LL_STATE_ID, ad.ZIP, ad.PHONE1, ad.FAX, "
				+ " a.IS_SHOWN_IN_SCHEMATIC, a.STORAGE_CAP_DAYS, a.LF, a.ACRES  "
				+ " FROM ASSET a "
				+ " LEFT JOIN asset_asset_J aaj on (a.ASSET_ID = aaj.PARENT_ASSET_ID) "
				+ " LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on (a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID) "
				+ " LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID) "
				+ " LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID) "
				+ " LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID) "
				+ " LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID) "
				+ " INNER JOIN ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl "
				+ " WHERE aj.ASSET_TYPE_ID = at.ASSET_TYPE_ID "
				+ " AND a.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID "
				+ " AND tl.LL_ID = aj.LL_ASSET_CATEGORY_ID "
				+ " AND a.PROJECT_ID = ? ";
					
			// One ? is built per status id so the values are bound rather than spliced into the
			// text; "3, 7" produces "in (?,?)" with 3 and 7 bound at indexes 2 and 3.
			String[] statusIds = null;
			if(statusStr != null && !statusStr.equals("")){
				statusIds = statusStr.split(",");
				StringBuilder placeholders = new StringBuilder();
				for(int i = 0; i < statusIds.length; i++){
					placeholders.append(i == 0 ? "?" : ",?");
				}
				// The status clause must be added before ORDER BY, which is appended next.
				statement += " AND a.LL_ASSET_STATUS_ID in (" + placeholders + ") ";
			}		
			// Ascending priority puts rank 1 from updateAllAssetCalcPriority first; MySQL sorts
			// NULL priorities ahead of ranked ones in ascending order.
			if(orderByPriority){
				statement += " ORDER BY a.CALC_PRIORITY ";
			}else{
				statement += " ORDER BY aj.LL_ASSET_CATEGORY_ID ";
			}	
			
			pstmt = conn.prepareStatement(statement);

			// The project id takes index 1, so status ids start at index 2.
			pstmt.setLong(1, projectId);
			if(statusIds != null){
				for(int i = 0; i < statusIds.length; i++){
					// Each status id is trimmed and parsed with Long.parseLong; a non-numeric
					// entry throws NumberFormatException, which the catch reports, and the array
					// returned is empty.
					pstmt.setLong(i + 2, Long.parseLong(statusIds[i].trim()));
				}
			}
			
			rs = pstmt.executeQuery();
			
			// An asset with several ASSET_ASSET_J child rows appears once per child, because the
			// child join is a plain left join.
			while(rs.next()){
				asset = new Asset();
				
				asset.setAssetId(rs.getLong(1));
				asset.setPreviousAssetId(rs.getLong(2));
				asset.setAssetName(rs.getString(3));
				asset.setAssetLocationId(rs.getLong(4));
				asset.setAssetLocation(rs.getString(5));
				asset.setAssetCatAssetTypeJId(rs.getLong(6));
				asset.setAssetSchematic_X(rs.getInt(7));
				asset.setAssetSchematic_Y(rs.getInt(8));
				asset.setProject_id(rs.getLong(9));
				asset.setSupplierManuFModelId(rs.getLong(10));
				asset.setConditionId(rs.getLong(11));
				asset.setCriticalityId(rs.getLong(12));
				asset.setMaintenanceCostFreqId(rs.getLong(13));
				asset.setMaintenanceFreqId(rs.getLong(14));
				asset.setRedundancyId(rs.getLong(15));
				asset.setStatusId(rs.getLong(16));
				
				// COF and POF are set only for non-NULL columns, keeping them null for the
				// high-risk test below; the other numeric columns are read with getDouble or
				// getLong, which give 0 for NULL.
				if(rs.getString(17) != null){
					asset.setCalcCOF(rs.getDouble(17));
				}
				if(rs.getString(18) != null){
					asset.setCalcPOF(rs.getDouble(18));	
				}
				
				asset.setCalcReplacementDate(rs.getDate(19));
				asset.setCalcRISK(rs.getDouble(20));
				asset.setCalcPRIORITY(rs.getDouble(21));
				asset.setExpectedUsefulLife(rs.getDouble(22));
				asset.setInstallationDate(rs.getDate(23));
				asset.setMaintenanceCost(rs.getDouble(24));
				asset.setMaintenanceStartDate(rs.getDate(25));
				asset.setOriginalCost(rs.getDouble(26));
				asset.setReplacementCost(rs.getDouble(27));
				asset.setUserReplacementDate(rs.getDate(28));
				asset.setIsManufacturerRec(rs.getString(29));
				asset.setIsRepaired(rs.getString(30));
				asset.setIsRehabed(rs.getString(31));
				// Columns 50 to 53 sit at the end of the select list, which is why they are read
				// out of order.
				asset.setIsShown(rs.getString(50));
				asset.setNotes(rs.getString(32));
				if(rs.getString(51) != null){
					asset.setStorageCapDays(rs.getLong(51));
				}
				if(rs.getString(52) != null){
					asset.setAssetLF(rs.getLong(52));
				}
				if(rs.getString(53) != null){
					asset.setAssetAcres(rs.getDouble(53));
				}
				
				//	associated asset id
				asset.setAssociatedAssetId(rs.getLong(38));
				
				//	build asset type object
				assetType = new AssetType();
				// Type id, name, category id, category name and image path come from columns 35,
				// 34, 37, 36 and 33; the join id reuses column 6.
				assetType.setAssetTypeId(rs.getLong(35));
				assetType.setAssetTypeName(rs.getString(34));
				assetType.setCategoryId(rs.getInt(37));
				assetType.setCategoryName(rs.getString(36));
				assetType.setImagePath(rs.getString(33));
				assetType.setCatAssetJoinId(rs.getLong(6));
				
				asset.setAssetType(assetType);
				
				//	build asset supplier
				asset.setSupplierManuFModelId(rs.getLong(10));
				if(asset.getSupplierManuFModelId() != null){
					
					sm = new SupplierManufacturer();
					// Manufacturer, supplier and join ids come from columns 42, 41 and 40, and the
					// address fields from 43 to 49.
					sm.setManufacturerId(rs.getLong(42));
					sm.setSupplierId(rs.getLong(41));
					sm.setSupplManufId(rs.getLong(40));
					
					//	build supplier, contact, address object
					address = new Address();
					address.setAddress(rs.getString(44));
					address.setAddressId(rs.getLong(43));
					address.setCity(rs.getString(45));
					address.setStateId(rs.getLong(46));
					address.setZipCode(rs.getString(47));
					address.setPhone(rs.getString(48));
					address.setFax(rs.getString(49));
					
					sm.setSupplierAddress(address);

					asset.setSm(sm);
					asset.setSmModelNumber(rs.getString(39));
				}
				
				// With highRiskOnly, an asset is kept only when both scores are present and each
				// is at least 5.0; COF 5 with POF 4.9 is dropped, COF 6 with POF 5 is kept.
				if(!highRiskOnly){
					assetList.add(asset);
				}else{
					if(asset.getCalcCOF() != null && asset.getCalcPOF() != null){
						if(asset.getCalcCOF() >= 5.0d && asset.getCalcPOF() >= 5.0d){
							assetList.add(asset);
						}
					}
				}
				
			}// end-while loop
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		// The list becomes an array; an empty project or a failed query gives a zero-length array.
		return assetList.toArray(new Asset[0]);
	} // end- getAssetsByProjectIdNStatus()

	
	/**
	 * 
	 * @param projectId
	 * @return
	 */
	public static AssetLink[] getAssetLinksByProjectId(Long projectId) {
		// Returns the schematic links whose from-side asset belongs to the project.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		AssetLink link = null;
		ArrayList<AssetLink> linkList = new ArrayList<AssetLink>();
		
		try {
			conn = getConnection();
			
			// Links are selected through their from-side asset only, so a link counts as part of
			// the project of ASSET_ID_FROM.
			String statement = " select l.* "
					+ " from asset_schematic_link l, asset a "
					+ " where a.asset_id = l.asset_id_from "
					+ " and a.PROJECT_ID = ?; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				link = new AssetLink();
				
				// Columns are read by name from l.*, so adding columns to the link table does not
				// shift these reads.
				link.setLink_id(rs.getLong("ASSET_SCHEMATIC_LINK_ID"));
				link.setFrom_id(rs.getLong("ASSET_ID_FROM"));
				link.setTo_id(rs.getLong("ASSET_ID_TO"));
				
				linkList.add(link);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return linkList.toArray(new AssetLink[0]);
	}
	
	/**
	 * 
	 * @param projectId
	 * @return
	 */
	public static LookupItem[] getAssetNamesByProjectId(Long projectId) {
		// Returns id and name pairs of a project's assets in the order the database returns them;
		// no ORDER BY is applied.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		LookupItem litem = null;
		ArrayList<LookupItem> nameList = new ArrayList<LookupItem>();
		
		try {
			conn = getConnection();
			
			String statement = " select ASSET_ID, ASSET_NAME "
					+ " from \tASSET "
					+ " where PROJECT_ID = ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				litem = new LookupItem();
				
				// Each LookupItem carries the asset id as its id and the asset name as its code.
				litem.setId(rs.getLong(1));
				litem.setCode(rs.getString(2));
				
				nameList.add(litem);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return nameList.toArray(new LookupItem[0]);
	}
	
	/**
	 * 
	 * @param projectId
	 * @return
	 */
	public static LookupItem[] getAssetLocationsByProjectId(Long projectId) {
		// Returns id and name pairs of a project's locations, unsorted.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		LookupItem litem = null;
		ArrayList<LookupItem> locationList = new ArrayList<LookupItem>();
		
		try {
			conn = getConnection();
			
			String statement = " select ASSET_LOCATION_ID, LOCATION_NAME "
					+ " from \tASSET_LOCATION "
					+ " where PROJECT_ID = ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				litem = new LookupItem();
				
				// The location id becomes the item id and its name the code, matching the shape
				// used for asset names.
				litem.setId(rs.getLong(1));
				litem.setCode(rs.getString(2));
				
				locationList.add(litem);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return locationList.toArray(new LookupItem[0]);
	}
	
	/**
	 * 
	 * @param locName
	 * @param projectId
	 * @return
	 */
	public static long getAssetLocationIdByLocationName(String locName, Long projectId) {
		// Finds a location id by project and lower-cased name.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		// 0 is returned when no location matches or the query fails.
		long locId = 0L;
		
		try {
			conn = getConnection();
			
			String statement = " select ASSET_LOCATION_ID "
				+ " from \tASSET_LOCATION "
				+ " where PROJECT_ID = ? "
				+ " and lower(LOCATION_NAME) =  ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			// The argument is bound unchanged against lower(LOCATION_NAME), so the caller has to
			// lower-case the name first; "Pump House" finds nothing, "pump house" can match.
			pstmt.setString(2, locName);
			
			rs = pstmt.executeQuery();
			
			// If several locations share the same lower-cased name, only the first row's id is
			// returned.
			if(rs.next()){
				locId = rs.getLong(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return locId;
	}
	
	/**
	 * 
	 * @param categoryId
	 * @param projectId
	 * @return
	 */
	public static AssetType[] getAssetTypesByCategoryId(Long categoryId, Long projectId) {
		// Returns the asset types joined to a category for the project's facility type.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		AssetType assetType = null;
		ArrayList<AssetType> typeList = new ArrayList<AssetType>();
		try {
			conn = getConnection();
			
			// The PROJECT table is joined only to read its facility type; the result is sorted by
			// upper-cased type name, so the order ignores case.
			String statement = " select a.ASSET_TYPE_ID, a.ASSET_TYPE_NAME, "
				+ " \t\t a.ASSET_TYPE_IMAGE_PATH, aj.ASSET_CATEGORY_ASSET_TYPE_J_ID, "
				+"aj.LL_ASSET_CATEGORY_ID, tl.LL_CODE "
				+ " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, PROJECT p, TABLE_LOOKUP tl "
				+ " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID "
				+ " and p.LL_FACILITY_TYPE_ID = a.LL_FACILITY_TYPE_ID "
				+ " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID "
				+ " and aj.LL_ASSET_CATEGORY_ID = ?  "
				+ " and p.PROJECT_ID = ? "
				+ " ORDER BY UPPER(a.ASSET_TYPE_NAME) ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, categoryId);
			pstmt.setLong(2, projectId);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				assetType = new AssetType();
				assetType.setAssetTypeId(rs.getLong(1));
				assetType.setAssetTypeName(rs.getString(2));
				assetType.setImagePath(rs.getString(3));
				// Each entry also carries its category/type join id, which callers store on
				// ASSET.ASSET_CATEGORY_ASSET_TYPE_J_ID.
				assetType.setCatAssetJoinId(rs.getLong(4));
				assetType.setCategoryId(rs.getInt(5));
				assetType.setCategoryName(rs.getString(6));
				
				typeList.add(assetType);
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return typeList.toArray(new AssetType[0]);
	}
	
	/**
	 * 
	 * @param categoryId
	 * @param facilityId
	 * @param typeName
	 * @return
	 */
	public static long getAssetTypeIdByCategoryIdAndFacilityId(Long categoryId, Long facilityId, String typeName) {
		// Finds the id of a named type joined to a category within a facility type.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		// -1 means no type of that exact name is joined to the category for the facility type.
		long assetTypeId = -1L;
		
		try {
			conn = getConnection();
			
			String statement = " select a.ASSET_TYPE_ID "
				+ " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl "
				+ " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID "
				+ " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID "
				+ " and aj.LL_ASSET_CATEGORY_ID = ?  "
				+ " and a.LL_FACILITY_TYPE_ID = ? "
				+ " and a.ASSET_TYPE_NAME = ? ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, categoryId);
			pstmt.setLong(2, facilityId);
			pstmt.setString(3, typeName);
			
			rs = pstmt.executeQuery();
			
			// Only the first matching row is used.
			if(rs.next()){
				assetTypeId = rs.getLong(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return assetTypeId;
	}
	
	
	/**
	 * 
	 * @param suppId
	 * @return
	 */
	public static Address getAddressBySupplierID(Long suppId) {
		// Stays null when the supplier has no address row; updateSupplManufJoin treats that null
		// as "no address on file".
		Address address = null;
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		try {
			conn = getConnection(); 
			
			String statement = " select a.ADDRESS_ID, a.ADDRESS_LINE1, a.CITY, a.LL_STATE_ID, a.ZIP, a.PHONE1, a.FAX "
					+ "   from ADDRESS a, SUPPLIER s "
				+ " where a.ADDRESS_ID = s.ADDRESS_ID and s.SUPPLIER_ID = ? ";
			
			pstmt = conn.prepareStatement(statement);
			pstmt.setLong(1, suppId);
			rs = pstmt.executeQuery();
			
			if(rs.next()){
				address = new Address();
				
				// Every address column is copied; NULL strings stay null and a NULL state id reads
				// as 0.
				address.setAddressId(new Long(rs.getLong(1)));
				address.setAddress(rs.getString(2));
				address.setCity(rs.getString(3));
				address.setStateId(rs.getLong(4));
				address.setZipCode(rs.getString(5));
				address.setPhone(rs.getString(6));
				address.setFax(rs.getString(7));
			}	
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return address;
	}
	
	/**
	 * 
	 * @param asestTypeId
	 * @return
	 */
	public static double getUsefulLifeByAssetType(Long asestTypeId) {
		// Reads an asset type's useful life by type id.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		// -1 marks an unknown type; a known type whose useful life is NULL returns 0, because
		// getDouble maps NULL to 0.
		double usefulLife = -1d;
		
		try {
			conn = getConnection();
			
			String statement = " select ASSET_TYPE_USEFUL_LIFE "
					+ " from ASSET_TYPE "
					+ " where ASSET_TYPE_ID = ? ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, asestTypeId);
			
			rs = pstmt.executeQuery();
			
			if(rs.next()){
				usefulLife = rs.getDouble(1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			closeResources(conn, pstmt, rs);
		} 
		
		return usefulLife;
	}
	
	/**
	 * Returns the useful life of the asset type behind a category/type join id, resolving the join
	 * inside the query; -1 if the join id is unknown, 0 if the type's value is NULL.
	 */
	public static double getUsefulLifeByAssetCatTypeJId(Long jId) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		double usefulLife = -1;
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(
					" select ASSET_TYPE_USEFUL_LIFE " +
					" from ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J j " +
					" where at.ASSET_TYPE_ID = j.ASSET_TYPE_ID " +
					" and j.ASSET_CATEGORY_ASSET_TYPE_J_ID = ? "
					);
			pstmt.setLong(1, jId);
			 rs = pstmt.executeQuery();
			if (rs.next()) {
				usefulLife = rs.getDouble(1);
			}
		}	catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		finally {
			closeResources(conn, pstmt, rs);
		}
		return usefulLife;
	}
	
	/**
	 * Reads a project's facility type on the caller's connection, so it can run inside an open
	 * transaction; returns 0 when the project is not found. SQL errors propagate to the caller,
	 * and only the statement and result set are closed here.
	 */
	public static int getFacilityTypeIDByProjectId(int projectId, Connection conn)
	    throws SQLException
	{
	    PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    int facilityTypeId = 0;
	    try {
	        pstmt = conn.prepareStatement(
	                " select LL_FACILITY_TYPE_ID " +
	                " from PROJECT " +
	                " where PROJECT_ID = ?; "
	                );
	        pstmt.setInt(1, projectId);
	        rs = pstmt.executeQuery();
	        if (rs.next()) {
	            // The column is read by name as an int.
	            facilityTypeId = rs.getInt("LL_FACILITY_TYPE_ID");
	        }
	    } finally {
	    	closeResources(pstmt, rs);
	    }
	    return facilityTypeId;
	}
	
	/**
	 * Deletes one document row by DOC_ID; a failure is only printed, with no error page.
	 */
	public static void deleteAssetDocumentByID(Long documentId) {
		PreparedStatement pstmt = null;
		Connection conn = null;
		try {
			conn = getConnection();	
			pstmt = conn.prepareStatement(
					"DELETE FROM ASSET_DOCUMENTS " +
					"WHERE DOC_ID = ?");

			pstmt.setLong(1, documentId);
			pstmt.executeUpdate();
			closeResources(pstmt);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeResources(conn, pstmt);
		}
	}
	
	/**
	 * Removes every schematic link whose from-side asset belongs to the project, using MySQL's
	 * multi-table DELETE.
	 */
	public static void deleteAssetSchematicLinksByProject(Long projectId) {
		PreparedStatement pstmt = null;
		Connection conn = null;
		try {
			conn = getConnection();	
			pstmt = conn.prepareStatement(
					"DELETE al.* " +
					"FROM  ASSET_SCHEMATIC_LINK al, " +
					"ASSET a " +
					"WHERE al.ASSET_ID_FROM = a.ASSET_ID " +
					"AND a.PROJECT_ID = ? "					
			);
			pstmt.setLong(1, projectId);
			pstmt.executeUpdate();
			closeResources(pstmt);
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt);
		}
	}
	
	/**
	 * Deletes a comma-separated list of assets and everything that references them in one
	 * transaction: links on either end, parent and child rows on either side, predecessor
	 * references, task links, documents, and last the asset rows.
	 */
	public static void deleteAssetsByAssetIds(String assetIds) {
		PreparedStatement pstmt = null;
		Connection conn = null;

		// Only numeric ids separated by commas may be embedded in the statements
		if (assetIds != null && !assetIds.matches("[0-9,\\s]*")) {
			// Any other character aborts before a connection is opened; "12,15" passes the check
			// while "12;x" shows the error page and returns without deleting.
			Navigation.showErrorPage(new IllegalArgumentException("Invalid asset ids: " + assetIds));
			return;
		}

		// Build a where clause for table ASSET_SCHEMATIC_LINK
		StringBuilder whereClause = new StringBuilder();
		// The id list is spliced into each IN clause; for "4,9" this clause becomes ASSET_ID_FROM
		// in (4,9) OR ASSET_ID_TO in (4,9), catching links in both directions.
		whereClause.append("ASSET_ID_FROM in (").append(assetIds).append(")")
			.append(" OR ASSET_ID_TO in ")
			.append("(").append(assetIds).append(")");
		String whereClause1 = whereClause.toString();
	
		// Build a where clause for table ASSET_ASSET_J
		whereClause = new StringBuilder();
		// Both sides are matched so an asset is removed from ASSET_ASSET_J whether it is the
		// parent or the child.
		whereClause.append("PARENT_ASSET_ID in (").append(assetIds).append(")")
			.append(" OR CHILD_ASSET_ID in ")
			.append("(").append(assetIds).append(")");
		String whereClause2 = whereClause.toString();
	
		// Build a where clause for table ASSET
		whereClause = new StringBuilder();
		// Matches surviving assets that name a deleted asset as their predecessor.
		whereClause.append("PREVIOUS_ASSET_ID in (").append(assetIds).append(")");		
		String whereClause3 = whereClause.toString();
		
		// Build a where clause for the last tables 
		whereClause = new StringBuilder();
		// Used for the task link, document and asset deletes, which all key on ASSET_ID.
		whereClause.append("ASSET_ID in (").append(assetIds).append(")");
		String whereClause4 = whereClause.toString();
		
		try {
			conn = getConnection();
			// Autocommit off makes the six statements one unit, so a failure in any of them rolls
			// all of them back.
			conn.setAutoCommit(false);
			// Dependent rows are removed before the ASSET rows so nothing still refers to a
			// deleted asset; the final DELETE FROM ASSET has to stay last.
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("DELETE FROM ASSET_SCHEMATIC_LINK WHERE ")
					.append(whereClause1).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
					
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("DELETE FROM ASSET_ASSET_J WHERE ")
					.append(whereClause2).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
			
			// Assets that recorded a deleted asset as their predecessor are kept, with
			// PREVIOUS_ASSET_ID set to NULL.
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("UPDATE ASSET SET PREVIOUS_ASSET_ID = NULL WHERE ")
					.append(whereClause3).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
			
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("DELETE FROM TASK_ASSET_J WHERE ")
					.append(whereClause4).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
			
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("DELETE FROM ASSET_DOCUMENTS WHERE ")
					.append(whereClause4).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
			
			pstmt = conn.prepareStatement(
					new StringBuilder()
					.append("DELETE FROM ASSET WHERE ")
					.append(whereClause4).toString()
					);
			pstmt.executeUpdate();
			pstmt.close();
			
			// One commit covers all six statements.
			conn.commit();
		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (Exception ee) {}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			closeResources(conn, pstmt);
		}
	}
	
	/**
	 * Saves a schematic move or rename for one asset and stamps the update time and user; it runs
	 * on its own connection and does not re-rank priorities.
	 */
	public static void updateAssetPositionsAndName(int posX, int posY, String assetName,
			long assetId, String userName) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		
		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(
					" UPDATE ASSET " +
					" SET  ASSET_SCHEMATIC_X = ?, " +
					" ASSET_SCHEMATIC_Y = ?, " +
					" ASSET_NAME = ?, " +
					" LAST_UPDATED_DT = NOW(), " +			
					" LAST_UPDATED_BY = ? " +
					" WHERE ASSET_ID = ? ;"			
					);	
			pstmt.setInt(1, posX);		
			pstmt.setInt(2, posY);
			pstmt.setString(3, assetName);
			pstmt.setString(4, userName);
			pstmt.setLong(5, assetId);
			pstmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rewrites every column of an asset row from the Asset object, then inserts or updates its
	 * parent and child row, and finally re-ranks priorities for the asset's project, all committed
	 * together on one connection.
	 */
	public static void updateAsset(Asset asset, String userName) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		try {
			conn = getConnection();
			// Autocommit is turned off so the row update, the ASSET_ASSET_J change and the re-rank
			// commit or roll back as one.
			conn.setAutoCommit(false);
			
			pstmt = conn.prepareStatement(
					" UPDATE ASSET " +
					" SET ASSET_NAME = ?, ASSET_LOCATION_ID = ?, ASSET_LOCATION = ?, " +
					" ASSET_CATEGORY_ASSET_TYPE_J_ID = ?, ASSET_SCHEMATIC_X = ?, ASSET_SCHEMATIC_Y = ?, " +
					" PROJECT_ID = ?, SUPPLIER_MANUF_MODEL_J_ID = ?, " +
					" LL_CONDITION_ID = ?, LL_CRITICALITY_ID = ?, " +
					" LL_MAINTENANCE_COST_FREQ_ID = ? , LL_MAINTENANCE_FREQ_ID = ?, " +
					" LL_REDUNDANCY_ID = ?, LL_ASSET_STATUS_ID = ?, " +
					" CALC_COF = ?, CALC_POF = ?, " +
					" CALC_REPLACEMENT_DT = ?, " +
					" CALC_RISK = ?, CALC_PRIORITY = ?, " +
					" EXPECTED_USEFUL_LIFE = ?, INSTALLATION_DT = ?, " +
					" MAINTENANCE_COST = ?, MAINTENANCE_START_DT = ?, ORIGINAL_COST = ?, REPLACEMENT_COST = ?, " +
					" USER_REPLACEMENT_DT = ?, " +
					" IS_MANUFACTURER_REC = ?, IS_REPAIRED = ?, IS_REHABED = ?, IS_SHOWN_IN_SCHEMATIC = ?, NOTES = ?, " +
					" STORAGE_CAP_DAYS = ?, LF = ?, ACRES = ?, PREVIOUS_ASSET_ID = ?, " +
					" LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?, " +
					" LATITUDE = ?, LONGITUDE = ?, " +
					" ASSET_IDENTIFIER = ?, ASSET_SIZE = ?, LL_CAPACITY_ID = ?, " +
					" MATERIAL = ? " +
					" WHERE ASSET_ID = ? "
					);							
			// Parameter order follows SQL_UPDATE_ASSET, not the insert: 32 to 35 are storage days,
			// LF, acres and previous asset id, 36 the user, 37 to 42 the geographic and
			// descriptive fields, and 43 the asset id in WHERE.
			pstmt.setString(1, asset.getAssetName());
			if (asset.getAssetLocationId() != null)
			    pstmt.setLong(2, asset.getAssetLocationId());
			else
			    pstmt.setNull(2, Types.INTEGER);
			if (asset.getAssetLocation() != null)
			    pstmt.setString(3, asset.getAssetLocation());
			else
			    pstmt.setNull(3, Types.VARCHAR);
			// The join id has no null branch, so every updated asset must carry a category/type
			// join id.
			pstmt.setLong(4, asset.getAssetCatAssetTypeJId());			
			 
			// Null schematic coordinates become 450 and 10 here, not the 475 and 2 used by
			// insertAsset.
			if (asset.getAssetSchematic_X() == null)
				pstmt.setInt(5, 450);
			else 
				pstmt.setInt(5, asset.getAssetSchematic_X());
			
			if (asset.getAssetSchematic_Y() == null)
				pstmt.setInt(6, 10);
			else 
				pstmt.setInt(6, asset.getAssetSchematic_Y());
			
			if (asset.getProject_id() != null)
			    pstmt.setLong(7, asset.getProject_id());
			else 
			    pstmt.setNull(7, Types.INTEGER);
			    
			// A supplier/model id of 0 is treated as none and stored as NULL, as is a missing one.
			if (asset.getSupplierManuFModelId() == null || asset.getSupplierManuFModelId() == 0) 
				pstmt.setNull(8, Types.INTEGER);
			else 
				pstmt.setLong(8, asset.getSupplierManuFModelId());
			
			if (asset.getConditionId() != null)
			    pstmt.setLong(9, asset.getConditionId());
			else
			    pstmt.setNull(9, Types.INTEGER);
			if (asset.getCriticalityId() != null)
			    pstmt.setLong(10, asset.getCriticalityId());
			else
			    pstmt.setNull(10, Types.INTEGER);
			if (asset.getMaintenanceCostFreqId() != null)
			    pstmt.setLong(11, asset.getMaintenanceCostFreqId());
			else
			    pstmt.setNull(11, Types.INTEGER);
			// A maintenance frequency id of 0 is stored as NULL, the same as a missing one.
			if (asset.getMaintenanceFreqId() != null
			    && asset.getMaintenanceFreqId() != 0)
			    pstmt.setLong(12, asset.getMaintenanceFreqId());
			else
			    pstmt.setNull(12, Types.INTEGER);
			if (asset.getRedundancyId() != null)
			    pstmt.setLong(13, asset.getRedundancyId());
			else
			    pstmt.setNull(13, Types.INTEGER);
			if (asset.getStatusId() != null)
			    pstmt.setLong(14, asset.getStatusId());
			else
			    pstmt.setNull(14, Types.INTEGER);
			if (asset.getCalcCOF() != null)
			    pstmt.setDouble(15, asset.getCalcCOF());
			else
			    pstmt.setNull(15, Types.DOUBLE);
			if (asset.getCalcPOF() != null)
			    pstmt.setDouble(16, asset.getCalcPOF());
			else
			    pstmt.setNull(16, Types.DOUBLE);
			if (asset.getCalcReplacementDate() != null)
			    pstmt.setDate(17, asset.getCalcReplacementDate());
			else
			    pstmt.setNull(17, Types.DATE);
			if (asset.getCalcRISK() != null)
			    pstmt.setDouble(18, asset.getCalcRISK());
			else
			    pstmt.setNull(18, Types.DOUBLE);
			if (asset.getCalcPRIORITY() != null)
			    pstmt.setDouble(19, asset.getCalcPRIORITY());
			else
			    pstmt.setNull(19, Types.DOUBLE);
			if (asset.getExpectedUsefulLife() != null)
			    pstmt.setDouble(20, asset.getExpectedUsefulLife());
			else
			    pstmt.setNull(20, Types.DOUBLE);
			if (asset.getInstallationDate() != null)
			    pstmt.setDate(21, asset.getInstallationDate());
			else
			    pstmt.setNull(21, Types.DATE);
			if (asset.getMaintenanceCost() != null)
			    pstmt.setDouble(22, asset.getMaintenanceCost());
			else
			    pstmt.setNull(22, Types.NUMERIC);
			if (asset.getMaintenanceStartDate() != null)
			    pstmt.setDate(23, asset.getMaintenanceStartDate());
			else
			    pstmt.setNull(23, Types.DATE);
			if (asset.getOriginalCost() != null)
			    pstmt.setDouble(24, asset.getOriginalCost());
			else
			    pstmt.setNull(24, Types.NUMERIC);
			if (asset.getReplacementCost() != null)
			    pstmt.setDouble(25, asset.getReplacementCost());
			else
			    pstmt.setNull(25, Types.NUMERIC);
			if (asset.getUserReplacementDate() != null)
			    pstmt.setDate(26, asset.getUserReplacementDate());
			else
			    pstmt.setNull(26, Types.INTEGER);
			
			// The four flag columns are never written as NULL; a missing value is stored as "N".
			if (asset.getIsManufacturerRec()!= null) {				
				pstmt.setString(27, asset.getIsManufacturerRec());			
			} else {
				pstmt.setString(27, "N");
			}
			
			if (asset.getIsRepaired() != null ) {
				pstmt.setString(28, asset.getIsRepaired());
			} else {
				pstmt.setString(28, "N");
			}
			
			if (asset.getIsRehabed() != null) {
				pstmt.setString(29, asset.getIsRehabed());
			} else {
				pstmt.setString(29, "N");
			}
			
			if (asset.getIsShown() != null) {
				pstmt.setString(30, asset.getIsShown());
			} else {
				pstmt.setString(30, "N");
			}
			if (asset.getNotes() != null) {
			    pstmt.setString(31, asset.getNotes());
			} else {
			    pstmt.setNull(31, Types.VARCHAR);
			}
			if (asset.getStorageCapDays() != null)
			    pstmt.setLong(32, asset.getStorageCapDays());
			else
			    pstmt.setNull(32, Types.INTEGER);
			if (asset.getAssetLF() != null)
			    pstmt.setLong(33, asset.getAssetLF());
			else
			    pstmt.setNull(33, Types.INTEGER);
			if (asset.getAssetAcres() != null)
			    pstmt.setDouble(34, asset.getAssetAcres());
			else
			    pstmt.setNull(34, Types.INTEGER);			
			if (asset.getPreviousAssetId() != null)
				pstmt.setLong(35, asset.getPreviousAssetId());
			else
			    pstmt.setNull(35, Types.NUMERIC);
			
			pstmt.setString(36, userName);
			if (asset.getLatitude() != null)
                pstmt.setDouble(37, asset.getLatitude());
            else
                pstmt.setNull(37, Types.DOUBLE);
			if (asset.getLongitude() != null)
                pstmt.setDouble(38, asset.getLongitude());
            else
                pstmt.setNull(38, Types.DOUBLE);
			if (asset.getAssetIdentifier() != null)
                pstmt.setString(39, asset.getAssetIdentifier());
            else
                pstmt.setNull(39, Types.NULL);
			if (asset.getAssetSize() != null)
                pstmt.setString(40, asset.getAssetSize());
            else
                pstmt.setNull(40, Types.NULL);
			if (asset.getCapacityId() != null)
                pstmt.setLong(41, asset.getCapacityId());
            else
                pstmt.setNull(41, Types.INTEGER);
			if (asset.getMaterial() != null)
                pstmt.setString(42, asset.getMaterial());
            else
                pstmt.setNull(42, Types.NULL);
			// The asset id binds the WHERE clause as the last of the 43 parameters.
			pstmt.setLong(43, asset.getAssetId());
			
			pstmt.executeUpdate();
			pstmt.close();
			
			// Handle Asset_ASSET_J update/insert
			if (asset.getAssociatedAssetId() != null) {
				// Check if this type of JOINT relationship exists for the current asset
				pstmt = conn.prepareStatement(
						" SELECT count(ASSET_ASSET_J_ID) " +
						" FROM ASSET_ASSET_J " +
						" WHERE PARENT_ASSET_ID = ? "
						);
				// The count of ASSET_ASSET_J rows with this asset as parent decides between insert
				// and update; a null associated id skips this block and leaves any existing row
				// unchanged.
				pstmt.setLong(1, asset.getAssetId());
				rs = pstmt.executeQuery();
				int assoAssetCount = 0;
				if (rs.next())
					assoAssetCount = rs.getInt(1);
				rs.close();
				pstmt.close();
				
				// With no row an insert is made; otherwise every row with this parent receives the
				// new child id.
				if (assoAssetCount == 0) {
					pstmt = conn.prepareStatement(
							" INSERT INTO ASSET_ASSET_J (PARENT_ASSET_ID, CHILD_ASSET_ID, CREATED_DT, CREATED_BY ) " +
							"VALUES (?,?,NOW(),?) "
							); 
					pstmt.setLong(1, asset.getAssetId()); 
					pstmt.setLong(2, asset.getAssociatedAssetId());
					pstmt.setString(3, userName);					
					// Execute insert statement				
					pstmt.executeUpdate();
					pstmt.close();					
				} else {			
					pstmt = conn.prepareStatement(		
							" UPDATE ASSET_ASSET_J " +
							" SET CHILD_ASSET_ID = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? " +
							"  WHERE PARENT_ASSET_ID = ? "
							);
					pstmt.setLong(1, asset.getAssociatedAssetId());
					pstmt.setString(2, userName);
					pstmt.setLong(3, asset.getAssetId());
					pstmt.executeUpdate();
					pstmt.close();					
				}				
			}
			// Re-ranking runs on the same connection before commit, so the new risk value takes
			// part in the ordering; a null project id throws here and rolls the whole update back.
			updateAllAssetCalcPriority(asset.getProject_id().intValue(), conn);		
			// One commit covers the row update, the parent and child change and the new
			// priorities.
			conn.commit();			
		} catch (Exception e) {
			try {
				// The rollback undoes the asset update and any ASSET_ASSET_J change made before
				// the failure.
				conn.rollback();
			} catch (Exception ee) {}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Renames or repoints a document row by DOC_ID using the name and path from the AssetDocument;
	 * its ASSET_ID is not changed.
	 */
	public static void updateAssetDocuemnt (AssetDocument assetDoc) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		try {
			conn = getConnection();
				
			pstmt = conn.prepareStatement(
					" UPDATE asset_documents " +
					" SET DOC_NAME = ?, " +
					" DOC_PATH = ? " +
					" WHERE DOC_ID = ? "
					);							
			pstmt.setString(1, assetDoc.getDocumentName());
			pstmt.setString(2, assetDoc.getDocumentPath());
			pstmt.setLong(3, assetDoc.getDocId());
	
			pstmt.executeUpdate();
			
		} catch (Exception e) {
			try {
				// The rollback runs on a connection this method opened itself.
				conn.rollback();
			} catch (Exception ee) {}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Re-calculate all asset's priority for a given project id, ranking by descending risk.
	 * @param projectId
	 */
	private static void updateAllAssetCalcPriority(int projectId, Connection conn) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			// Resets the session variable @pos to 0; it must run on the same connection as the
			// update, because MySQL user variables belong to the session.
			pstmt = conn.prepareStatement("SET @pos=0;");
			pstmt.executeUpdate();
			pstmt.close();
			
			 // MySQL applies UPDATE with ORDER BY row by row, so @pos counts up in descending
			 // risk: risks 40, 12 and 30 get priorities 1, 3 and 2. Assets whose risk is NULL keep
			 // whatever priority they had.
			 pstmt = conn
				.prepareStatement(
					" UPDATE asset " +
					" SET calc_priority = ( SELECT @pos := @pos + 1 ) " +
					" WHERE calc_risk IS NOT NULL " +
					" AND project_id = ? " +
					" ORDER BY calc_risk DESC "
					);
			// The int project id is bound with setLong.
			pstmt.setLong(1, projectId);
			pstmt.executeUpdate();
		} finally {
			// Only the statement is closed; the connection belongs to the caller, who commits or
			// rolls back.
			closeResources(pstmt);
		}
	}

	/**
	 * Resolves the manufacturer, supplier, their join row and optionally the model row, creating
	 * any that are named as new, and returns SUPPLIER_MANUF_MODEL_J_ID, or null when no model
	 * number is given or the work fails.
	 */
	public static Long updateSupplManufJoin(SupplierManufacturer smInfo, String modelNum, String userName, Connection dbConn){

		Connection conn = null;
		PreparedStatement pstmt=null;

		ResultSet rs = null;
		// Zero until set; an existing manufacturer or supplier id from smInfo is used when no new
		// name is given.
		long manuId=0;
		long suppId=0;
		Long manuSuppJoinId = null;
		Long supplManuModelJId = null;

		try{
			if (dbConn != null) {
				conn = dbConn;
			}
			else {
				conn = getConnection();      
			}
			
			// Autocommit is turned off even on a caller's connection, so all inserts and updates
			// here succeed or fail together.
			conn.setAutoCommit(false);
			
			// A non-empty manufacturer name always inserts a new MANUFACTURER row; no existing row
			// with that name is looked up first.
			if(smInfo.getManufacturerName() != null && !smInfo.getManufacturerName().equals("")){
				
				pstmt = conn.prepareStatement(" INSERT INTO MANUFACTURER (MANUFACTURER_NAME, CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				
				pstmt.setString(1, smInfo.getManufacturerName());
				pstmt.setString(2, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					// The new manufacturer's key is read with getInt and widened.
					manuId = rs.getInt(1);
				}
				rs.close();
				pstmt.close();				
			}
			else{
				// With no new name, smInfo must hold the existing manufacturer id; it is unboxed
				// here.
				manuId = smInfo.getManufacturerId();
			}

			// A non-empty supplier name likewise always inserts a new SUPPLIER row.
			if(smInfo.getSupplierName() != null && !smInfo.getSupplierName().equals("")){
				Long addressId = null;
				// make sure that a new address object has been created
				if(smInfo.getSupplierAddress().getAddressId() != null && smInfo.getSupplierAddress().getAddressId() == 0){
					addressId = SetupDAO.insertAddress(conn, smInfo.getSupplierAddress(), userName);
				}
				pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER (SUPPLIER_NAME, ADDRESS_ID, CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				
				pstmt.setString(1, smInfo.getSupplierName());
				if (addressId != null){
					pstmt.setLong(2, addressId);					
				}
				else{
					pstmt.setNull(2, Types.INTEGER);
				}
				pstmt.setString(3, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					suppId = rs.getInt(1);
				}
				rs.close();
				pstmt.close();
				
			}
			else{
				// With no new supplier name, the existing supplier id from smInfo is used.
				suppId = smInfo.getSupplierId();
				
				// The current address is read through a separate connection; null means the
				// supplier has no address row yet.
				Address address = InventoryDAO.getAddressBySupplierID(suppId);
				// With no address on file and a new address of id 0 supplied, that address is
				// inserted and linked to the supplier; otherwise any supplied address overwrites
				// the supplier's current address row.
				if((address == null) && (smInfo.getSupplierAddress() != null) 
						&& (smInfo.getSupplierAddress().getAddressId() != null) && (smInfo.getSupplierAddress().getAddressId() == 0)){
					
					Long addressID = SetupDAO.insertAddress(conn, smInfo.getSupplierAddress(), userName);
					
					pstmt = conn.prepareStatement(" UPDATE SUPPLIER "
							+ " SET ADDRESS_ID = ?, "
							+ "  LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE SUPPLIER_ID = ? ");
						
						pstmt.setLong(1, addressID);
						pstmt.setString(2, userName);
						pstmt.setLong(3, smInfo.getSupplierId());
						pstmt.executeUpdate();
						pstmt.close();
				}
				else if(smInfo.getSupplierAddress() != null){
					// The target row is found through a subquery on SUPPLIER, so when the supplier
					// has no ADDRESS_ID no row is updated.
					pstmt = conn.prepareStatement(" UPDATE ADDRESS "
						+ " SET ADDRESS_LINE1 = ? , CITY = ? , LL_STATE_ID = ?, ZIP = ?, "
						+ " PHONE1 = ?, FAX = ?, LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE ADDRESS_ID = (SELECT ADDRESS_ID FROM SUPPLIER WHERE SUPPLIER_ID = ? );  ");
					
					if(smInfo.getSupplierAddress().getAddress() != null){
						pstmt.setString(1, smInfo.getSupplierAddress().getAddress());			
					}
					else{
						pstmt.setNull(1, Types.VARCHAR);
					}
					if(smInfo.getSupplierAddress().getCity() != null){
						pstmt.setString(2, smInfo.getSupplierAddress().getCity());			
					}
					else{
						pstmt.setNull(2, Types.VARCHAR);
					}
					// A state id of 0 is stored as NULL, as are empty phone and fax strings;
					// address line, city and zip are stored as given whenever they are non-null.
					if(smInfo.getSupplierAddress().getStateId() != null && smInfo.getSupplierAddress().getStateId() != 0){
						pstmt.setLong(3, smInfo.getSupplierAddress().getStateId());			
					}
					else{
						pstmt.setNull(3, Types.INTEGER);
					}
					if(smInfo.getSupplierAddress().getZipCode() != null){
						pstmt.setString(4, smInfo.getSupplierAddress().getZipCode());			
					}
					else{
						pstmt.setNull(4, Types.VARCHAR);
					}
					if(smInfo.getSupplierAddress().getPhone() != null && !smInfo.getSupplierAddress().getPhone().equals("")){
						pstmt.setString(5, smInfo.getSupplierAddress().getPhone());			
					}
					else{
						pstmt.setNull(5, Types.VARCHAR);
					}
					if(smInfo.getSupplierAddress().getFax() != null && !smInfo.getSupplierAddress().getFax().equals("")){
						pstmt.setString(6, smInfo.getSupplierAddress().getFax());			
					}
					else{
						pstmt.setNull(6, Types.VARCHAR);
					}
					pstmt.setString(7, userName);
					pstmt.setLong(8, suppId);
						
					pstmt.executeUpdate();
					pstmt.close();
				}
			}
			
			// The supplier and manufacturer pair is looked up first and the join row is inserted
			// only when missing, so one pair is linked once.
			pstmt = conn.prepareStatement(" SELECT SUPPLIER_MANUF_J_ID "
				+ " FROM SUPPLIER_MANUF_J "
				+ " WHERE MANUFACTURER_ID = ? "
				+ " AND SUPPLIER_ID = ? ");
			pstmt.setLong(1, manuId);
			pstmt.setLong(2, suppId);
			rs = pstmt.executeQuery();
			
			if (rs.next()){
				// record exists in join table
				manuSuppJoinId = new Long(rs.getInt(1));				
			}
			else{
				// The lookup's result set and statement are closed before the variables are reused
				// for the insert.
				rs.close();
				pstmt.close();
				// insert into the join table and take the new join id
				pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER_MANUF_J (MANUFACTURER_ID, SUPPLIER_ID,  CREATED_DT, CREATED_BY ) "
					+ " VALUES(?,?,NOW(),?) ", PreparedStatement.RETURN_GENERATED_KEYS);
				pstmt.setLong(1, manuId);
				pstmt.setLong(2, suppId);
				pstmt.setString(3, userName);
				pstmt.executeUpdate();
				
				rs = pstmt.getGeneratedKeys();
				if (rs.next()){
					// The new join id comes from the insert's generated key.
					manuSuppJoinId = rs.getLong(1);
				}
				
			}
			
			// Without a model number no model row is resolved and the method returns null after
			// the commit, even though the join row exists.
			if(modelNum != null && !modelNum.equals("")){
				// Closes whichever result set and statement the join step left open before the
				// model lookup reuses the variables.
				rs.close();
				pstmt.close();
				
				pstmt = conn.prepareStatement(" SELECT SUPPLIER_MANUF_MODEL_J_ID "
						+ " FROM SUPPLIER_MANUF_MODEL_J "
						+ " WHERE SUPPLIER_MANUF_J_ID=? "
						+ " AND MODEL=? ") ;
				
				// manuSuppJoinId is unboxed here; either branch above sets it when the database
				// returns a row or key.
				pstmt.setLong(1, manuSuppJoinId);
				pstmt.setString(2, modelNum);
				rs = pstmt.executeQuery();
				
				if (rs.next()){
					supplManuModelJId = rs.getLong(1);
				}
				
				rs.close();
				pstmt.close();
				
				// A missing or zero model id means this model text is new under the join and is
				// inserted.
				if((supplManuModelJId == null) || (supplManuModelJId == 0)){
					pstmt = conn.prepareStatement(" INSERT INTO SUPPLIER_MANUF_MODEL_J (SUPPLIER_MANUF_J_ID, MODEL, "
							+ " CREATED_DT, CREATED_BY ) "
							+ " VALUES(?,?,NOW(),?) ", 
							PreparedStatement.RETURN_GENERATED_KEYS);
					
					pstmt.setLong(1, manuSuppJoinId);
					pstmt.setString(2, modelNum);
					pstmt.setString(3, userName);
					pstmt.executeUpdate();
					
					rs = pstmt.getGeneratedKeys();
					if (rs.next()){
						supplManuModelJId = rs.getLong(1);
					}
					rs.close();
					pstmt.close();
				}	
				
			}
			
			// Only a connection opened here is committed; a caller's connection is left for the
			// caller to commit.
			if (dbConn == null) {
				conn.commit();
			}

		}
		catch(Exception e){
			try {		
				// With a caller's connection, the rollback also discards the caller's earlier
				// uncommitted work.
				conn.rollback();
			}
			catch (Exception exp){
				// do nothing.  Don't send inner exception to user
			}		
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		finally {
			try {
				if (dbConn == null) {
					closeResources(conn, pstmt, rs);
				}
				else {
					pstmt.close();
					rs.close();
				}
			}
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		return supplManuModelJId;
	
	}

	// search for tasks =======================================================================

	/**
	 * Builds a filtered task query from the search criteria, runs it with a paging limit
	 * of 300 rows starting at the given offset, and maps each row to a result item.
	 */
	public static ResultItem[] getSearchResultsForTasks(SearchItem sitem, Integer offset) {
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		// Id values are collected in the order their ? marks are appended; the binding loop below
		// depends on that order.
		ArrayList<String> idParams = new ArrayList<String>();
		try {
			conn = getConnection();
			
			// Filter strings are compared with equals directly, so each SearchItem getter must
			// return a non-null value; an empty string means no filter.
			if (!sitem.getProjectIdStr().equals("")) {
				// The project filter, when present, always opens the WHERE clause; each later
				// filter checks for "WHERE" in the text to choose between AND and WHERE.
				sql += " WHERE (ttask.PROJECT_ID IN ("+inPlaceholders(sitem.getProjectIdStr(), idParams)+")) ";
			}

			if (!sitem.getAssetCatIdStr().equals("")) {
				// indexOf("WHERE") > 0 works because every clause begins with a space, so a WHERE
				// that is present is never at index 0.
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.LL_ASSET_CATEGORY_ID IN ("+inPlaceholders(sitem.getAssetCatIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (tasset.LL_ASSET_CATEGORY_ID IN ("+inPlaceholders(sitem.getAssetCatIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getAssetTypeIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.ASSET_TYPE_ID IN ("+inPlaceholders(sitem.getAssetTypeIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (tasset.ASSET_TYPE_ID IN ("+inPlaceholders(sitem.getAssetTypeIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getAssetIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					// Asset filters test tasset columns, which are NULL for tasks without an
					// asset, so any asset filter drops those tasks.
					sql += " AND (tasset.ASSET_ID IN ("+inPlaceholders(sitem.getAssetIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (tasset.ASSET_ID IN ("+inPlaceholders(sitem.getAssetIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getAssetStatusIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.LL_ASSET_STATUS_ID IN ("+inPlaceholders(sitem.getAssetStatusIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (tasset.LL_ASSET_STATUS_ID IN ("+inPlaceholders(sitem.getAssetStatusIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getPersonIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.PERSON_ID_ASSIGNED IN ("+inPlaceholders(sitem.getPersonIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (ttask.PERSON_ID_ASSIGNED IN ("+inPlaceholders(sitem.getPersonIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getTaskTypeIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.LL_TASK_TYPE_ID IN ("+inPlaceholders(sitem.getTaskTypeIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (ttask.LL_TASK_TYPE_ID IN ("+inPlaceholders(sitem.getTaskTypeIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getRecFreqIdStr().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.LL_RECUR_FREQ_ID IN ("+inPlaceholders(sitem.getRecFreqIdStr(), idParams)+")) ";
				} else {
					sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN ("+inPlaceholders(sitem.getRecFreqIdStr(), idParams)+")) ";
				}
			}

			if (!sitem.getTaskStatusIdStr().equals("")){
				// Task status is a fixed word, not an id: Active means an end date today or later,
				// Completed a non-NULL completion date, and Past Due an end date before today with
				// no completion; any other word adds no clause.
				if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Active")) {
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND (ttask.END_DT >= curdate()) ";
					} else {
						sql += " WHERE (ttask.END_DT >= curdate()) ";
					}
						
				} else if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Completed")) {
						if (sql.indexOf("WHERE") > 0) {
							sql += " AND (ttask.COMPLETED_DT IS NOT NULL) ";
						} else {
							sql += " WHERE (ttask.COMPLETED_DT IS NOT NULL) ";
						}						
				} else if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Past Due")) {
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";
					} else {
						sql += " WHERE (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";
					}	
				}
			}

			// Dates are passed as text and parsed by STR_TO_DATE in month/day/year form; their ?
			// marks come after all id marks because every id filter is appended earlier.
			if (!sitem.getStartDt().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				} else {
					sql += " WHERE (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				}
			}

			if (!sitem.getEndDt().equals("")) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				} else {
					sql += " WHERE (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				}				
			}

			// Keywords of three or more characters are matched with LIKE against task name and
			// notes; the keyword is bound as given, so partial matches need the caller to include
			// % marks.
			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				} else {
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				}				
			}

			// Attachment filtering tests the derived ASSET_ATTACHMENT column; "No Attachment" also
			// accepts NULL, which a task without a linked asset gets from the outer join.
			if (!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")) {
				if (sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					} else {
						sql += " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					}
				} else if (sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					} else {
						sql += " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					}					
				}
			}
			
			// offset is an Integer appended as text, so only a number can appear there; a null
			// offset throws before the query is prepared.
			sql += "\tLIMIT "+offset.toString()+",300";
			
			// The base query left-joins tasks to assets through TASK_ASSET_J_ID, giving one row
			// per task and asset link and one row for a task with no asset; the filter text is
			// appended after it.
			pstmt = conn.prepareStatement("select * from  \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE,   "
												 + "\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,     "
												 + "\t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID,    "
												 + "\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID,   "
												 + "\t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID,   "
												 + "\t\t\t t.LL_RECUR_FREQ_ID, t.NOTES,"
												 + "\t\t\t p1.FIRSTNAME AS CFIRSTNAME,"
												 + "\t\t\t p1.LASTNAME AS CLASTNAME    "
												 + "\t\tFROM task  t      "
												 + "\t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)          "
												 + "\t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID)    "
												 + "\t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   "
												 + "\t\t\t LEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)    " 
												 + "\t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) )  ttask    "
												 + "LEFT OUTER JOIN    "
												 + "\t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID,   "
												 + "\t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   "
												 + "\t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID,   "
												 + "\t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT   "
												 + "\t\t\tFROM asset_category_asset_type_j  actj            "
												 + "\t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)          "
												 + "\t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   "
												 + "\t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset    "
												 + "ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    " + sql);

			// placeholders are bound in the order they were appended above
			int paramIndex = 1;
			// Id values are bound as strings first, then start date, end date and the keyword
			// twice, the same order in which their clauses were added.
			for (String idParam : idParams) {
				pstmt.setString(paramIndex++, idParam);
			}
			if (!sitem.getStartDt().equals("")) {
				pstmt.setString(paramIndex++, sitem.getStartDt());
			}
			if (!sitem.getEndDt().equals("")) {
				pstmt.setString(paramIndex++, sitem.getEndDt());
			}
			if (sitem.getKeyword().length() > 2) {
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
				// The progress bar advances once before the query and once per row read.
				Navigation.increaseProgressBarValue();
				rs = pstmt.executeQuery();
			 while (rs.next()) {
				Navigation.increaseProgressBarValue();
				ResultItem ritem = new ResultItem();
				ritem.setTask(rs.getString("TASK_NAME"));
				ritem.setTaskId(rs.getLong("TASK_ID"));
				ritem.setProjectId(rs.getLong("PROJECT_ID"));
				ritem.setTaskType(rs.getString("TASK_TYPE"));
				ritem.setAsset(Util.replaceNull(rs.getString("ASSET_NAME")));
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME") + " " + rs.getString("LASTNAME")));
				ritem.setStartDate(Util.replaceNull(rs.getString("START_DT")));
				// End and completion dates are read as Date objects, while the start date is kept
				// as text.
				ritem.setEndDate(rs.getDate("END_DT"));
				ritem.setComplDate(rs.getDate("COMPLETED_DT"));
				ritem.setComplPersonName(Util.replaceNull(rs.getString("CFIRSTNAME") + " " + rs.getString("CLASTNAME")));
				arrlist.add(ritem);
			 }
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
			} catch (Exception ec) {
				ec.printStackTrace();
			}
		}
		// The array is sized to the list so toArray fills it in place.
		ResultItem[] itemArr = new ResultItem[arrlist.size()];
		return arrlist.toArray(itemArr);
	}

	/**
	 * Turns a comma-separated id list into one ? per entry and appends each trimmed entry to
	 * params: "5, 8,13" gives "?,?,?" and adds "5", "8" and "13". Empty entries between commas
	 * still get a ?, while trailing empty ones are dropped by split.
	 */
	private static String inPlaceholders(String idStr, ArrayList<String> params) {
		StringBuilder sb = new StringBuilder();
		for (String id : idStr.split(",")) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("?");
			params.add(id.trim());
		}
		return sb.toString();
	}
	  /**
	   * Runs the asset search: a task subquery right-joined to an asset subquery, so every asset
	   * appears at least once, filtered by the same SearchItem rules as the task search but with
	   * the keyword matched against asset name and notes, paged 300 rows from offset.
	   */
	  public static ResultItem[] getSearchResultsForAssets(SearchItem sitem, Integer offset) {
		Connection conn = null;
		java.sql.PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		// Values for the id lists, in the order their ? marks are appended.
		ArrayList<String> inParams = new ArrayList<String>();
		try {
			conn = getConnection();
			// The project filter reads tasset.PROJECT_ID, the asset's project, whereas the task
			// search filters on the task's project.
			if (!(sitem.getProjectIdStr().equals(""))) {
				sql += " WHERE (tasset.PROJECT_ID IN ("
						+ addInParams(sitem.getProjectIdStr(), inParams) + ")) ";
			}
			if (!(sitem.getAssetCatIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.LL_ASSET_CATEGORY_ID IN ("
							+ addInParams(sitem.getAssetCatIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (tasset.LL_ASSET_CATEGORY_ID IN ("
							+ addInParams(sitem.getAssetCatIdStr(), inParams) + ")) ";
				}
			}
			if (!(sitem.getAssetTypeIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.ASSET_TYPE_ID IN ("
							+ addInParams(sitem.getAssetTypeIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (tasset.ASSET_TYPE_ID IN ("
							+ addInParams(sitem.getAssetTypeIdStr(), inParams) + ")) ";
				}

			}

			if (!(sitem.getAssetIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.ASSET_ID IN (" + addInParams(sitem.getAssetIdStr(), inParams)
							+ ")) ";
				} else {
					sql += " WHERE (tasset.ASSET_ID IN (" + addInParams(sitem.getAssetIdStr(), inParams)
							+ ")) ";
				}
			}

			if (!(sitem.getAssetStatusIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (tasset.LL_ASSET_STATUS_ID IN ("
							+ addInParams(sitem.getAssetStatusIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (tasset.LL_ASSET_STATUS_ID IN ("
							+ addInParams(sitem.getAssetStatusIdStr(), inParams) + ")) ";
				}
			}

			// Task filters test ttask columns, which are NULL for assets without tasks, so any
			// task filter, status or date filter drops those assets.
			if (!(sitem.getPersonIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.PERSON_ID_ASSIGNED IN ("
							+ addInParams(sitem.getPersonIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (ttask.PERSON_ID_ASSIGNED IN ("
							+ addInParams(sitem.getPersonIdStr(), inParams) + ")) ";
				}
			}
			if (!(sitem.getTaskTypeIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.LL_TASK_TYPE_ID IN ("
							+ addInParams(sitem.getTaskTypeIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (ttask.LL_TASK_TYPE_ID IN ("
							+ addInParams(sitem.getTaskTypeIdStr(), inParams) + ")) ";
				}
			}
			if (!(sitem.getRecFreqIdStr().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.LL_RECUR_FREQ_ID IN ("
							+ addInParams(sitem.getRecFreqIdStr(), inParams) + ")) ";
				} else {
					sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN ("
							+ addInParams(sitem.getRecFreqIdStr(), inParams) + ")) ";
				}
			}
			if (!(sitem.getTaskStatusIdStr().equals(""))) {
				if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Active")) {
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND (ttask.END_DT >= curdate()) ";

					} else {
						sql += " WHERE (ttask.END_DT >= curdate()) ";

					}
				} else if (sitem.getTaskStatusIdStr().equalsIgnoreCase(
						"Completed")) {
					if (sql.indexOf("WHERE") > 0) {
						sql += " AND (ttask.COMPLETED_DT IS NOT NULL) ";

					} else {
						sql += " WHERE (ttask.COMPLETED_DT IS NOT NULL) ";

					}
				} else if (sitem.getTaskStatusIdStr().equalsIgnoreCase(
						"Past Due")) {

					if (sql.indexOf("WHERE") > 0) {
						sql += " AND (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";

					} else {
						sql += " WHERE (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";

					}
				}

			}

			// dates are bound as parameters, in the order they appear in the query
			if (!(sitem.getStartDt().equals(""))) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";

				} else {
					sql += " WHERE (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";

				}

			}
			if (!(sitem.getEndDt().equals(""))) {

				if (sql.indexOf("WHERE") > 0) {
					sql += " AND (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";

				} else {
					sql += " WHERE (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";

				}

			}
			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";

				} else {
					sql += " WHERE ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";

				}
			}
			if (!(sitem.getHasAttachment().equals(""))) {
				if (!(sitem.getHasAttachment().equalsIgnoreCase("Any"))) {
					if(sitem.getHasAttachment().equalsIgnoreCase("Has Attachment"))
					{
						if (sql.indexOf("WHERE") > 0) {
							sql += " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";

						} else {
							sql += " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";

						}	
					}
					else if(sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
						if (sql.indexOf("WHERE") > 0) {
							sql += " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";

						} else {
							sql += " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";

						}
					}					
				}
			}
			// The page size of 300 rows is fixed; offset selects the first row of the page.
			sql += " LIMIT " + offset.toString() + "," + 300;
						// Only the asset side joins project, condition lookup and the attachment
						// flag; an asset linked to several tasks appears once per task.
						pstmt = conn
					.prepareStatement("select * from  "
							+ " 	  ( SELECT  t.TASK_NAME,tlk1.LL_CODE AS TASK_TYPE,  "
							+ " 		t.START_DT, t.END_DT, t.COMPLETED_DT,   "
							+ " 		p.FIRSTNAME, p.LASTNAME, taj.TASK_ASSET_J_ID,  "
							+ " 		t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, t.LL_RECUR_FREQ_ID  "
							+ " 	  	FROM task  t    "
							+ " 		INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)  "
							+ " 	    INNER JOIN table_lookup  tlk1	ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)  "
							+ " 		LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) )  ttask   RIGHT OUTER JOIN  "
							+ " 		(SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, taj.TASK_ASSET_J_ID, "
							+ "		 prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, "
							+ "		 actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_NAME, "
							+ "		 at.ASSET_TYPE_ID,  a.USER_REPLACEMENT_DT,  "
							+ "	     a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF,  "
							 + " 	     a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, "
							+ "	     tlk2.LL_CODE AS ASSETCONDITION, " 
							+ " CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT "
							+ " 	 	FROM asset_category_asset_type_j  actj        "
							+ " 		INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)      "
							+ " 		RIGHT OUTER JOIN asset  a  "
							+ " 	    ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) "
							+ " 		INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)		  "
							+ " 		LEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  "
							+ " 		LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset   "
							+ " ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )  " + sql);
			// Id values first, then start date, end date and the keyword twice, matching the order
			// of the appended clauses.
			int paramIndex = 1;
			for (String inParam : inParams) {
				pstmt.setString(paramIndex++, inParam);
			}
			if (!(sitem.getStartDt().equals(""))) {
				pstmt.setString(paramIndex++, sitem.getStartDt());
			}
			if (!(sitem.getEndDt().equals(""))) {
				pstmt.setString(paramIndex++, sitem.getEndDt());
			}
			if (sitem.getKeyword().length() > 2) {

				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				String risk = null;
				// COF and POF are read as strings so a NULL stays null before parsing; both go to
				// Asset.getRiskTextByCOFAndPOF to obtain the risk text.
				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				Double dbCOF = strCOF == null ? null : Double.parseDouble(strCOF);
				Double dbPOF = strPOF == null ? null : Double.parseDouble(strPOF);
				
				//calculate asset risk
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);

				ResultItem ritem = new ResultItem();
				ritem.setTask(Util.replaceNull(rs.getString("TASK_NAME")));
				ritem.setTaskType(Util.replaceNull(rs.getString("TASK_TYPE")));
				// The asset name is stored without null replacement, since the right join
				// guarantees an asset row.
				ritem.setAsset(rs.getString("ASSET_NAME"));
				ritem.setAssetId(rs.getLong("ASSET_ID"));
				ritem.setAssetIdentifier(Util.replaceNull(rs
						.getString("ASSET_IDENTIFIER")));
				ritem.setAssetSize(Util.replaceNull(rs.getString("ASSET_SIZE")));
				ritem.setAssetType(Util.replaceNull(rs
						.getString("ASSET_TYPE_NAME")));
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME")
						+ " " + rs.getString("LASTNAME")));
				ritem.setRisk(Util.replaceNull(risk));
				ritem.setCondition(Util.replaceNull(rs
						.getString("ASSETCONDITION")));
				// The user replacement date takes precedence; the calculated date is shown only
				// when the user date is NULL.
				if (rs.getString("USER_REPLACEMENT_DT") != null)
					ritem.setReplaceDate(Util.replaceNull(rs
							.getString("USER_REPLACEMENT_DT")));
				else
					ritem.setReplaceDate(Util.replaceNull(rs
							.getString("CALC_REPLACEMENT_DT")));
				
				arrlist.add(ritem);

			}
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return arrlist.toArray(new ResultItem[0]);
	}

	/**
	 * Same split as inPlaceholders: one ? per comma-separated entry, with each trimmed entry added
	 * to params in order.
	 */
	private static String addInParams(String csv, ArrayList<String> params) {
		StringBuilder sb = new StringBuilder();
		for (String value : csv.split(",")) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("?");
			params.add(value.trim());
		}
		return sb.toString();
	}
	/**
	 * Lists assets with category, condition, replacement cost, total task cost to date and
	 * remaining useful life, filtered by project, category, type, asset, status, keyword and
	 * attachment; the task, person and date filters of the SearchItem are not applied.
	 */
	public static ResultItem[] getSearchResultsForAssetsPlusCosts(SearchItem sitem, Integer offset){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		// Ids are parsed to Long here, so a non-numeric id throws NumberFormatException before the
		// query runs and is reported by the catch.
		List<Long> idParams = new ArrayList<Long>();
		try {
			conn = getConnection();
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE (prj.PROJECT_ID IN (" + toPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";
			if (!sitem.getAssetCatIdStr().equals("")) {
				String marks = toPlaceholders(sitem.getAssetCatIdStr(), idParams);
				if (sql.indexOf("WHERE")>0)
					sql += " AND (LL_ASSET_CATEGORY_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (LL_ASSET_CATEGORY_ID IN (" + marks + ")) ";
			}
			if (!sitem.getAssetTypeIdStr().equals("")) {
				String marks = toPlaceholders(sitem.getAssetTypeIdStr(), idParams);
				if (sql.indexOf("WHERE")>0)
					sql += " AND (at.ASSET_TYPE_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (at.ASSET_TYPE_ID IN (" + marks + ")) ";
			}
			if (!sitem.getAssetIdStr().equals("")){
				String marks = toPlaceholders(sitem.getAssetIdStr(), idParams);
				if (sql.indexOf("WHERE")>0)
					sql += " AND (ASSET_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (ASSET_ID IN (" + marks + ")) ";
			}
			if (!sitem.getAssetStatusIdStr().equals("")) {
				String marks = toPlaceholders(sitem.getAssetStatusIdStr(), idParams);
				if (sql.indexOf("WHERE")>0)
					sql += " AND (LL_ASSET_STATUS_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (LL_ASSET_STATUS_ID IN (" + marks + ")) ";
			}
			if (sitem.getKeyword().length()>2){
				if (sql.indexOf("WHERE")>0)
					sql += " AND ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
				else
					sql += " WHERE ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
			}
			// The attachment test is a correlated EXISTS on asset_documents, because a select-list
			// alias such as ASSET_ATTACHMENT cannot be referenced in a WHERE clause.
			if (!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")) {
				if (sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if (sql.indexOf("WHERE")>0)
						sql += " AND ( EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					else
						sql += " WHERE ( EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
				}
				else if (sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if (sql.indexOf("WHERE")>0)
						sql += " AND ( NOT EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					else
						sql += " WHERE ( NOT EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
				}
			}
			// page of at most 300 rows starting at offset
			sql += " LIMIT " + offset.toString() +",300";
			// The filter text refers to columns without a table prefix, so those names must stay
			// unique across the joined tables.
			pstmt = conn.prepareStatement(
					" SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, "
					+ "\t\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, "
					+ "\t\t\t\t actj.LL_ASSET_CATEGORY_ID, tlk.LL_CODE AS ASSET_CATEGORY, "
					+ "\t\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  "
					+ "\t\t\t\t a.USER_REPLACEMENT_DT, a.INSTALLATION_DT,  "
					+ "\t\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF,  "
					+ "\t\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, "
					+ "\t\t\t\t a.LL_CONDITION_ID, tlk2.LL_CODE AS ASSETCONDITION, "
					+ "\t\t\t\t a.EXPECTED_USEFUL_LIFE, a.REPLACEMENT_COST, a.IS_MANUFACTURER_REC,  "
					+ "\t\t( SELECT sum(t2.TASK_COST)  "
					+ "\t\t\tFROM task  t2 INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID)  "
					+ "\t\t\tWHERE taj2.ASSET_ID = a.ASSET_ID AND t2.START_DT <= curdate()) as TOTAL_TASK_COST,  "
					+ "\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT "+
					"\t \tFROM asset_category_asset_type_j  actj   "
					+ "\t\tINNER JOIN table_lookup  tlk ON ( actj.LL_ASSET_CATEGORY_ID =  tlk.LL_ID )     "
					+ "\tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)      "
					+ "\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) "
					+ "\t\tINNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)"
					+ "\t\t \t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  "
					+ sql);
			// Ids bind with setLong, then the keyword twice; this query has no date parameters.
			int paramIndex = 1;
			for (Long id : idParams)
				pstmt.setLong(paramIndex++, id);
			if (sitem.getKeyword().length()>2){
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				String risk=null;
				// Now need to calculate risk based on the calculations ...
				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				
				Double dbCOF = (strCOF ==null)?null:Double.parseDouble(strCOF);		
				Double dbPOF = (strPOF ==null)?null:Double.parseDouble(strPOF);	
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);
				
				ResultItem ritem = new ResultItem();
				// Each row is one asset, since this query joins no task rows.
				ritem.setAsset(rs.getString("ASSET_NAME"));
				ritem.setAssetId(rs.getLong("ASSET_ID"));
				ritem.setAssetIdentifier(Util.removeNull(rs.getString("ASSET_IDENTIFIER")));
				ritem.setAssetSize(Util.removeNull(rs.getString("ASSET_SIZE")));
				ritem.setAssetType(Util.removeNull(rs.getString("ASSET_TYPE_NAME")));
				ritem.setAssetCategory(Util.removeNull(rs.getString("ASSET_CATEGORY")));
				ritem.setRisk(Util.removeNull(risk));
				ritem.setCondition(Util.removeNull(rs.getString("ASSETCONDITION")));
				ritem.setReplacementCost(Util.removeNull(rs.getString("REPLACEMENT_COST")));
				if (rs.getString("USER_REPLACEMENT_DT") != null) 
					ritem.setReplaceDate(Util.removeNull(rs.getString("USER_REPLACEMENT_DT")));
				else
					ritem.setReplaceDate(Util.removeNull(rs.getString("CALC_REPLACEMENT_DT")));
				// TOTAL_TASK_COST is NULL for an asset with no tasks started by today and goes
				// through Util.removeNull.
				ritem.setTotalTaskCost(Util.removeNull(rs.getString("TOTAL_TASK_COST")));
				//Now calculate the Remaining Useful Life
				Calendar cal = Calendar.getInstance();   
				// Remaining useful life is the value from Asset.getConditionFromLLConditionID
				// times (expected life minus years since install), truncated to int and floored at
				// 0; with EUL 20, installed 8 years ago and a value of 0.75, that is 0.75 × 12 =
				// 9.
				int currentYear = cal.get(Calendar.YEAR);
				Date installDate = rs.getDate("INSTALLATION_DT");
				// Without an installation date the calendar keeps the current year, so years in
				// service is 0 and the result is the condition value times EUL.
				if (installDate != null)
					cal.setTime(installDate);
				double condition = Asset.getConditionFromLLConditionID(rs.getLong("LL_CONDITION_ID"),rs.getString("IS_MANUFACTURER_REC"));
				double eul = rs.getDouble("EXPECTED_USEFUL_LIFE");
				int RUL = 0;
				// An expected useful life of 0 or less, including NULL read as 0, leaves the
				// remaining life at 0.
				if (eul>0)
					RUL = (int)(condition*(eul-(currentYear - cal.get(Calendar.YEAR))));
				if (RUL<0) RUL = 0;
				ritem.setAssetRUL(RUL);
				arrlist.add(ritem);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Navigation.showErrorPage(ex);
		} finally {
			try{
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (ResultItem[]) arrlist.toArray(new ResultItem[0]);
	}

	/**
	 * Like inPlaceholders but parses each trimmed entry with Long.valueOf: "7, 9" adds 7L and 9L
	 * and returns "?,?"; an empty or non-numeric entry throws NumberFormatException.
	 */
	private static String toPlaceholders(String idList, List<Long> params) {
		StringBuilder marks = new StringBuilder();
		for (String id : idList.split(",")) {
			if (marks.length() > 0)
				marks.append(",");
			marks.append("?");
			params.add(Long.valueOf(id.trim()));
		}
		return marks.toString();
	}

	/**
	 * Searches task chemical readings: each row is a task joined to one TASK_PARAMETER reading and
	 * its lookup name, left-joined to the linked asset, with the same filters as the task search
	 * and paged 300 rows from offset.
	 */
	public static ResultItem[] getSearchResultsForChemicals(SearchItem sitem,
			Integer offset) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";

		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		ArrayList<String> idParams = new ArrayList<String>();

		try {
			conn = getConnection();

			// The project filter reads ttask.PROJECT_ID, the task's project.
			if (sitem.getProjectIdStr().equals("") == false)
				sql = sql + " WHERE (ttask.PROJECT_ID IN ("
						+ inPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";

			if (sitem.getAssetCatIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (tasset.LL_ASSET_CATEGORY_ID IN ("
							+ inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (tasset.LL_ASSET_CATEGORY_ID IN ("
							+ inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
			}

			if (sitem.getAssetTypeIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql
							+ " AND (tasset.ASSET_TYPE_ID IN ("
							+ inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (tasset.ASSET_TYPE_ID IN ("
							+ inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
			}

			if (sitem.getAssetIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (tasset.ASSET_ID IN ("
							+ inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (tasset.ASSET_ID IN ("
							+ inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
			}

			if (sitem.getAssetStatusIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql
							+ " AND (tasset.LL_ASSET_STATUS_ID IN ("
							+ inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (tasset.LL_ASSET_STATUS_ID IN ("
							+ inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
			}

			if (sitem.getPersonIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql
							+ " AND (ttask.PERSON_ID_ASSIGNED IN ("
							+ inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (ttask.PERSON_ID_ASSIGNED IN ("
							+ inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
			}

			if (sitem.getTaskTypeIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (ttask.LL_TASK_TYPE_ID IN ("
							+ inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (ttask.LL_TASK_TYPE_ID IN ("
							+ inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
			}

			if (sitem.getRecFreqIdStr().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (ttask.LL_RECUR_FREQ_ID IN ("
							+ inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
				else
					sql = sql + " WHERE (ttask.LL_RECUR_FREQ_ID IN ("
							+ inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
			}

			if (sitem.getTaskStatusIdStr().equals("") == false) {
				if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Active")) {
					if (sql.indexOf("WHERE") > 0)
						sql = sql + " AND (ttask.END_DT >= curdate()) ";
					else
						sql = sql + " WHERE (ttask.END_DT >= curdate()) ";
				} else if (sitem.getTaskStatusIdStr().equalsIgnoreCase(
						"Completed")) {
					if (sql.indexOf("WHERE") > 0)
						sql = sql + " AND (ttask.COMPLETED_DT IS NOT NULL) ";
					else
						sql = sql + " WHERE (ttask.COMPLETED_DT IS NOT NULL) ";
				} else if (sitem.getTaskStatusIdStr()
						.equalsIgnoreCase("Past Due")) {
					if (sql.indexOf("WHERE") > 0)
						sql = sql
								+ " AND (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";
					else
						sql = sql
								+ " WHERE (ttask.END_DT < curdate() AND ttask.COMPLETED_DT IS NULL) ";
				}
			}

			if (sitem.getStartDt().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql = sql + " WHERE (ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
			}

			if (sitem.getEndDt().equals("") == false) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql + " AND (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql = sql + " WHERE (ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
			}

			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0)
					sql = sql
							+ " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				else
					sql = sql
							+ " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
			}

			if (sitem.getHasAttachment().equals("") == false
					&& !sitem.getHasAttachment().equalsIgnoreCase("Any")) {
				if (sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")) {
					if (sql.indexOf("WHERE") > 0)
						sql = sql
								+ " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					else
						sql = sql
								+ " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
				} else if (sitem.getHasAttachment().equalsIgnoreCase(
						"No Attachment")) {
					if (sql.indexOf("WHERE") > 0)
						sql = sql
								+ " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					else
						sql = sql
								+ " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
				}
			}

			// LIMIT is appended to the filter text before the base query is prefixed, so it ends
			// up last in the statement.
			sql = sql + "\tLIMIT " + offset.toString() + ",300";

			// task_parameter is an inner join, so tasks without any reading never appear in these
			// results.
			sql = "select * from  \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE,   " +
					"\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,     " +
					"\t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID,    " +
					"\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID,   " +
					"\t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID,   " +
					"\t\t\t t.LL_RECUR_FREQ_ID, t.NOTES," +
					"\t\t\t tlk2.LL_CODE as CHEMICAL, tp.AMOUNT, tp.MEASURED_DT, tp.PARAMETER_UNITS    " +
					"\t\tFROM task  t      " +
					"\t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)          " +
					"\t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID)    " +
					"\t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   " +
					"\t\t\t INNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) " +
					"\t\t\t INNER JOIN table_lookup tlk2 ON ( tp.LL_PARAMETER_ID = tlk2.LL_ID ) " +
					"\t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) )  " +
					"ttask    LEFT OUTER JOIN    " +
					"\t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID,   " +
					"\t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   " +
					"\t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID,   " +
					"\t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT   " +
					"\t\t\tFROM asset_category_asset_type_j  actj            " +
					"\t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)          " +
					"\t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   " +
					"\t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  " +
					"tasset    ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    "
					+ sql;

			pstmt = conn.prepareStatement(sql);

			// bind the placeholders in the order they were appended above
			int paramIndex = 1;
			// Id values first, then dates and keyword, in the order their clauses were appended.
			for (String id : idParams) {
				pstmt.setString(paramIndex++, id);
			}
			if (sitem.getStartDt().equals("") == false) {
				pstmt.setString(paramIndex++, sitem.getStartDt());
			}
			if (sitem.getEndDt().equals("") == false) {
				pstmt.setString(paramIndex++, sitem.getEndDt());
			}

			if (sitem.getKeyword().length() > 2) {
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}

			Navigation.increaseProgressBarValue();

			rs = pstmt.executeQuery();

			ResultItem ritem;
			while (rs.next()) {
				Navigation.increaseProgressBarValue();

				/*
				 * Set the parameter date and time if available.
				 */
				String chemDate = "None";
				String chemTime = "";

				// Measured date and time are formatted separately, the date in US short form and
				// the time in the default locale's short form; a NULL reading time leaves the text
				// "None" followed by two spaces.
				if (rs.getString("MEASURED_DT") != null) {
					Timestamp time = rs.getTimestamp("MEASURED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
					chemDate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
					chemTime = df.format(time);
				}

				ritem = new ResultItem();

				ritem.setTask(rs.getString("TASK_NAME"));
				ritem.setTaskId(rs.getLong("TASK_ID"));
				ritem.setProjectId(rs.getLong("PROJECT_ID"));
				ritem.setTaskType(rs.getString("TASK_TYPE"));
				ritem.setAsset(Util.replaceNull(rs.getString("ASSET_NAME")));
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME")
						+ " " + rs.getString("LASTNAME")));
				ritem.setStartDate(Util.replaceNull(rs.getString("START_DT")));
				ritem.setEndDate(rs.getDate("END_DT"));
				ritem.setComplDate(rs.getDate("COMPLETED_DT"));	
				ritem.setChemName(Util.replaceNull(rs.getString("CHEMICAL")));
				ritem.setChemAmt(Util.replaceNull(rs.getString("AMOUNT")));
				ritem.setChemUnit(Util.replaceNull(rs.getString("PARAMETER_UNITS")));
				// Date and time are joined with two spaces into one field.
				ritem.setChemDate(chemDate + "  " + chemTime);

				arrlist.add(ritem);

			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return arrlist.toArray(new ResultItem[0]);
	}
	
	/*
	 * getEULByAssetType - given an asset type ID return the asset type's expected useful life
	 */
	public static double getEULByAssetType(Long assetTypeId) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// 0 is returned for an unknown type, a NULL useful life or a failure, unlike
		// getUsefulLifeByAssetType, which returns -1 when no row matches.
		double usefulLife = 0;

		try {
			conn = getConnection();
			pstmt = conn.prepareStatement(" select ASSET_TYPE_USEFUL_LIFE "
			 + " from \tASSET_TYPE "
			 + " where ASSET_TYPE_ID = ? ; ");

			pstmt.setLong(1, assetTypeId);
			rs = pstmt.executeQuery();

			if (rs.next()) {
				usefulLife = rs.getDouble("ASSET_TYPE_USEFUL_LIFE");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Navigation
			.showErrorPage(e);
		} finally {
			closeResources(conn,pstmt,rs);
		}

		return usefulLife;
	}


	/* ****************************************************************************
	 * Method: getAssetByAssetId
	 * Input:  long assetId
	 * Output: Asset
	 ****************************************************************************/
	public static Asset getAssetByAssetId(long assetId){
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Stays null when no asset has that id.
		Asset asset = null;
		AssetType assetType = null;
		SupplierManufacturer sm = null;
		Address address = null;
		try{
			//Connect to SQL database
			conn = getConnection();
			//create SQL Statement
			pstmt = conn.prepareStatement(
					" select  a.ASSET_ID, a.PREVIOUS_ASSET_ID, a.ASSET_NAME, a.ASSET_LOCATION_ID, a.ASSET_LOCATION,  " +
					"a.LATITUDE, a.LONGITUDE, a.ASSET_IDENTIFIER, a.ASSET_SIZE, a.material,  " +
					"a.ASSET_CATEGORY_ASSET_TYPE_J_ID, a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y,  a.PROJECT_ID, a.SUPPLIER_MANUF_MODEL_J_ID,  " +
					"a.LL_CONDITION_ID, a.LL_CRITICALITY_ID, a.LL_CAPACITY_ID, a.LL_MAINTENANCE_COST_FREQ_ID, a.LL_MAINTENANCE_FREQ_ID,  " +
					"a.LL_REDUNDANCY_ID, a.LL_ASSET_STATUS_ID,  a.CALC_COF, a.CALC_POF,  a.CALC_REPLACEMENT_DT,  " +
					"a.CALC_RISK, a.CALC_PRIORITY,  a.EXPECTED_USEFUL_LIFE, a.INSTALLATION_DT,  a.MAINTENANCE_COST, " +
					"a.MAINTENANCE_START_DT, a.ORIGINAL_COST, a.REPLACEMENT_COST,  a.USER_REPLACEMENT_DT,  " +
					"a.IS_MANUFACTURER_REC, a.IS_REPAIRED, a.IS_REHABED, a.NOTES, a.STORAGE_CAP_DAYS, a.LF, a.ACRES,  " +
					"at.ASSET_TYPE_IMAGE_PATH, at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  " +
					"tl.LL_CODE category_name, tl.LL_ID category_id, aaj.CHILD_ASSET_ID, smmj.MODEL, smj.SUPPLIER_MANUF_J_ID, s.SUPPLIER_ID, m.MANUFACTURER_ID,  " +
					"ad.ADDRESS_ID, ad.ADDRESS_LINE1, ad.CITY, ad.LL_STATE_ID, ad.ZIP, ad.PHONE1, ad.FAX,  " +
					"a.IS_SHOWN_IN_SCHEMATIC, " +
					"a.CREATED_DT, a.CREATED_BY,  a.LAST_UPDATED_DT, a.LAST_UPDATED_BY "+
					"FROM ASSET a  " +
					"LEFT JOIN asset_asset_J aaj on (a.ASSET_ID = aaj.PARENT_ASSET_ID)  " +
					"LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on (a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)  " +
					"LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)  " +
					"LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)  " +
					"LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)  " +
					"LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  " +
					"INNER JOIN ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl  " +
					"WHERE aj.ASSET_TYPE_ID = at.ASSET_TYPE_ID  " +
					"AND a.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID  " +
					"AND tl.LL_ID = aj.LL_ASSET_CATEGORY_ID  " +
					"AND a.ASSET_ID = ? ");
			//set variables on SQL Statement
			//here it's the asset id
			pstmt.setLong(1, assetId);

			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//Assign SQL results to DTO Object
			if(rs.next()){
				// Optional columns are tested with getString before reading, so a NULL keeps the
				// Asset field null instead of becoming 0.
				asset = new Asset();
				asset.setAssetId(rs.getLong("ASSET_ID"));
				if (rs.getString("PREVIOUS_ASSET_ID")!=null){
					asset.setPreviousAssetId(rs.getLong("PREVIOUS_ASSET_ID"));}
				asset.setAssetName(rs.getString("ASSET_NAME"));
				if (rs.getString("ASSET_LOCATION_ID")!=null){
					asset.setAssetLocationId(rs.getLong("ASSET_LOCATION_ID"));}
				asset.setAssetLocation(rs.getString("ASSET_LOCATION"));
				if (rs.getString("LATITUDE")!=null){
					asset.setLatitude(rs.getDouble("LATITUDE"));}
				if (rs.getString("LONGITUDE")!=null){
					asset.setLongitude(rs.getDouble("LONGITUDE"));}
				if (rs.getString("ASSET_IDENTIFIER")!=null){
					asset.setAssetIdentifier(rs.getString("ASSET_IDENTIFIER"));}
				if (rs.getString("ASSET_SIZE")!=null){
					asset.setAssetSize(rs.getString("ASSET_SIZE"));}
				if (rs.getString("MATERIAL")!=null){
					asset.setMaterial(rs.getString("MATERIAL"));}
				asset.setAssetCatAssetTypeJId(rs.getLong("ASSET_CATEGORY_ASSET_TYPE_J_ID"));
				asset.setAssetSchematic_X(rs.getInt("ASSET_SCHEMATIC_X"));
				asset.setAssetSchematic_Y(rs.getInt("ASSET_SCHEMATIC_Y"));
				asset.setProject_id(rs.getLong("PROJECT_ID"));
				if (rs.getString("SUPPLIER_MANUF_MODEL_J_ID")!=null){
					asset.setSupplierManuFModelId(rs.getLong("SUPPLIER_MANUF_MODEL_J_ID"));
				}
				if(rs.getString("LL_CONDITION_ID")!=null){
					asset.setConditionId(rs.getLong("LL_CONDITION_ID"));
				}
				if(rs.getString("LL_CAPACITY_ID")!=null){
					asset.setCapacityId(rs.getLong("LL_CAPACITY_ID"));
				}
				if(rs.getString("LL_CRITICALITY_ID")!=null){
					asset.setCriticalityId(rs.getLong("LL_CRITICALITY_ID"));
				}
				if(rs.getString("LL_MAINTENANCE_COST_FREQ_ID")!=null){
					asset.setMaintenanceCostFreqId(rs.getLong("LL_MAINTENANCE_COST_FREQ_ID"));
				}
				if(rs.getString("LL_MAINTENANCE_FREQ_ID")!=null){
					asset.setMaintenanceFreqId(rs.getLong("LL_MAINTENANCE_FREQ_ID"));
				}
				if(rs.getString("LL_REDUNDANCY_ID")!=null){
					asset.setRedundancyId(rs.getLong("LL_REDUNDANCY_ID"));
				}
				if (rs.getString("LL_ASSET_STATUS_ID")!=null){
					asset.setStatusId(rs.getLong("LL_ASSET_STATUS_ID"));
				}
				if (rs.getString("CALC_COF")!=null){
					asset.setCalcCOF(rs.getDouble("CALC_COF"));}
				if (rs.getString("CALC_POF")!=null){
					asset.setCalcPOF(rs.getDouble("CALC_POF"));}
				if (rs.getString("CALC_REPLACEMENT_DT")!=null){
					asset.setCalcReplacementDate(rs.getDate("CALC_REPLACEMENT_DT"));}
				if (rs.getString("CALC_RISK")!=null){
					asset.setCalcRISK(rs.getDouble("CALC_RISK"));}
				// CALC_PRIORITY is read without a null test, so a NULL priority becomes 0.
				asset.setCalcPRIORITY(rs.getDouble("CALC_PRIORITY"));
				if (rs.getString("EXPECTED_USEFUL_LIFE")!=null){
					asset.setExpectedUsefulLife(rs.getDouble("EXPECTED_USEFUL_LIFE"));
				}
				if (rs.getString("INSTALLATION_DT")!=null){
					asset.setInstallationDate(rs.getDate("INSTALLATION_DT"));
				}
				if ( rs.getString("MAINTENANCE_COST") != null ) {
					asset.setMaintenanceCost( rs.getDouble( "MAINTENANCE_COST" ) ); }
				if ( rs.getDate("MAINTENANCE_START_DT") != null ) {
					asset.setMaintenanceStartDate( rs.getDate( "MAINTENANCE_START_DT" ) ); }
				if ( rs.getString("ORIGINAL_COST") != null ) {
					asset.setOriginalCost( rs.getDouble( "ORIGINAL_COST" ) ); }
				if ( rs.getString("REPLACEMENT_COST") != null ) {
					asset.setReplacementCost( rs.getDouble( "REPLACEMENT_COST" ) ); }
				if ( rs.getString("USER_REPLACEMENT_DT") != null ) {
					asset.setUserReplacementDate( rs.getDate( "USER_REPLACEMENT_DT" ) ); }
				asset.setIsManufacturerRec(rs.getString("IS_MANUFACTURER_REC"));
				asset.setIsRepaired(rs.getString("IS_REPAIRED"));
				asset.setIsRehabed(rs.getString("IS_REHABED"));
				asset.setIsShown(rs.getString("IS_SHOWN_IN_SCHEMATIC"));
				asset.setNotes(rs.getString("NOTES"));
				if (rs.getString("STORAGE_CAP_DAYS")!=null){
					asset.setStorageCapDays(rs.getLong("STORAGE_CAP_DAYS"));}
				if ( rs.getString("LF") != null ) {
					asset.setAssetLF( rs.getLong( "LF" ) ); }
				if ( rs.getString("ACRES") != null ) {
					asset.setAssetAcres( rs.getDouble( "ACRES" ) ); }
				// Only the first result row is read, so with several ASSET_ASSET_J children just
				// one child id is kept.
				if ( rs.getString("CHILD_ASSET_ID")!=null ){
					asset.setAssociatedAssetId( rs.getLong( "CHILD_ASSET_ID" ) );
				}
				assetType = new AssetType();
				assetType.setAssetTypeId(rs.getLong("ASSET_TYPE_ID"));
				assetType.setAssetTypeName(rs.getString("ASSET_TYPE_NAME"));
				assetType.setCategoryId(rs.getInt("category_id"));
				assetType.setCategoryName(rs.getString("category_name"));
				assetType.setImagePath(rs.getString("ASSET_TYPE_IMAGE_PATH"));
				assetType.setCatAssetJoinId(rs.getLong("ASSET_CATEGORY_ASSET_TYPE_J_ID"));
				asset.setAssetType(assetType);
				if (rs.getString("LAST_UPDATED_DT")!=null){
					asset.setLastUpdatedDate(rs.getTimestamp("LAST_UPDATED_DT"));}
				if (rs.getString("LAST_UPDATED_BY")!=null){
					asset.setLastUpdatedBy(rs.getString("LAST_UPDATED_BY"));}
				asset.setCreatedDate(rs.getTimestamp("CREATED_DT"));
				asset.setCreatedBy(rs.getString("CREATED_BY"));
				if (rs.getString("SUPPLIER_MANUF_MODEL_J_ID")!=null){
					asset.setSupplierManuFModelId(rs.getLong("SUPPLIER_MANUF_MODEL_J_ID"));
				}
				//If there is a supplier manufacturer ID, then we know we will have more values
				if (asset.getSupplierManuFModelId() != null){
					// Supplier and address fields are read only when the asset has a model join
					// id; missing supplier or address rows give 0 for the ids and null for the
					// strings.
					sm = new SupplierManufacturer();
					sm.setManufacturerId(rs.getLong("MANUFACTURER_ID"));
					sm.setSupplierId(rs.getLong("SUPPLIER_ID"));
					sm.setSupplManufId(rs.getLong("SUPPLIER_MANUF_J_ID"));
					
					address = new Address();
					address.setAddress(rs.getString("ADDRESS_LINE1"));
					address.setAddressId(rs.getLong("ADDRESS_ID"));
					address.setCity(rs.getString("CITY"));
					address.setStateId(rs.getLong("LL_STATE_ID"));
					address.setZipCode(rs.getString("ZIP"));
					address.setPhone(rs.getString("PHONE1"));
					address.setFax(rs.getString("FAX"));
					
					sm.setSupplierAddress(address);
					asset.setSm(sm);
					asset.setSmModelNumber( rs.getString( "MODEL" ) );
				}
			}
		} catch(Exception e){
			//if error, then print the stack trace and display error screen
            e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			//close recordSet, Statement, and Connection
			closeResources(conn, pstmt, rs); 
		}
		//return the asset, or null if none was found
		return asset;
	}
	
	
	/* ****************************************************************************
	 * Method: CheckAssetDocumentName
	 * Input:  String, Long
	 * Output: List<AssetDocument>
	 ****************************************************************************/
	public static List<AssetDocument> CheckAssetDocumentName(String docName, Long assetId){
		// Returns the documents of an asset whose upper-cased name equals docName; the argument is
		// bound unchanged, so the caller must upper-case it for the check to work.
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// An empty list means no document of that name exists for the asset, or the query failed.
		List<AssetDocument> docs = new ArrayList<AssetDocument>();
		try{
			//Connect to SQL database
			conn = getConnection();
			//create SQL Statement
			pstmt = conn.prepareStatement(
					 " SELECT DOC_ID, DOC_NAME, DOC_PATH  " +
					 "FROM asset_documents  " +
					 "where UPPER( DOC_NAME ) = ?  " +
					 " AND ASSET_ID = ? ");
			//set variables on SQL Statement
			//here it's the document name and the asset id
			pstmt.setString(1, docName);
			pstmt.setLong(2, assetId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//Assign SQL results to DTO Object
			while(rs.next()){
				AssetDocument aDoc = new AssetDocument();
				aDoc.setDocId(rs.getLong("DOC_ID"));
				aDoc.setDocumentName(rs.getString("DOC_NAME"));
				aDoc.setDocumentPath(rs.getString("DOC_PATH"));
				docs.add(aDoc);
			}
		} catch(Exception e){
			//if error, then print the stack trace and display error screen
            e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			//close recordSet, Statement, and Connection
			closeResources(conn, pstmt, rs); 
		}
		//return list of documents
		return docs;
	}
	

	/* ****************************************************************************
	 * Method: getAssetDocumentsByAssetID
	 * Input:  Long
	 * Output: List<AssetDocument>
	 ****************************************************************************/
	public static List<AssetDocument> getAssetDocumentsByAssetID(Long assetId){
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Empty when the asset has no documents or the query fails.
		List<AssetDocument> docs = new ArrayList<AssetDocument>();
		try{
			//Connect to SQL database
			conn = getConnection();
			//create SQL Statement
			pstmt = conn.prepareStatement(
					" SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where ASSET_ID = ?");
			//set variables on SQL Statement
			//here it's the asset id
			pstmt.setLong(1, assetId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//Assign SQL results to DTO Object
			while(rs.next()){
				AssetDocument aDoc = new AssetDocument();
				aDoc.setDocId(rs.getLong("DOC_ID"));
				aDoc.setDocumentName(rs.getString("DOC_NAME"));
				aDoc.setDocumentPath(rs.getString("DOC_PATH"));
				docs.add(aDoc);
			}
		} catch(Exception e){
			//if error, then print the stack trace and display error screen
            e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			//close recordSet, Statement, and Connection
			closeResources(conn, pstmt, rs); 
		}
		//return list of documents
		return docs;
	}
	
	/* ****************************************************************************
	 * Method: getAssetDocumentsByDocID
	 * Input:  Long
	 * Output: AssetDocument
	 ****************************************************************************/
	public static AssetDocument getAssetDocumentsByDocID(Long docId){
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		AssetDocument aDoc = null;
		List<AssetDocument> docs = new ArrayList<AssetDocument>();
		try{
			//Connect to SQL database
			conn = getConnection();
			//create SQL Statement
			pstmt = conn.prepareStatement(
					" SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where DOC_ID = ?");
			//set variables on SQL Statement
			//here it's the docId
			pstmt.setLong(1, docId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//Assign SQL results to DTO Object
			if(rs.next()){
				// Only the first row is read; DOC_ID identifies one document.
				aDoc = new AssetDocument();
				aDoc.setDocId(rs.getLong("DOC_ID"));
				aDoc.setDocumentName(rs.getString("DOC_NAME"));
				aDoc.setDocumentPath(rs.getString("DOC_PATH"));
				docs.add(aDoc);
			}
		} catch(Exception e){
			//if error, then print the stack trace and display error screen
            e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			//close recordSet, Statement, and Connection
			closeResources(conn, pstmt, rs); 
		}
		//return the document, or null if none was found
		return aDoc;
	}
	
	/* ****************************************************************************
	 * Method: getAssetIdByAssetName
	 * Input:  String, Long
	 * Output: long
	 ****************************************************************************/
	public static long getAssetIdByAssetName(String assetName, Long projectId){
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// 0 is the not-found value.
		long assetId = 0;
		try{
			//Connect to SQL database
			conn = getConnection();
			//create SQL Statement
			pstmt = conn.prepareStatement(
					" select ASSET_ID from ASSET  " +
					"where ASSET_NAME like ?  " +
					"and PROJECT_ID = ? ; ");
			//set variables on SQL Statement
			//here it's the asset name and the project id
			pstmt.setString(1, assetName);
			// The name goes to LIKE unchanged: without % or _ it is an exact match, and with them
			// the first matching asset's id is returned.
			pstmt.setLong(2, projectId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//read the asset id of the first match
			if(rs.next()){
				assetId = rs.getLong("ASSET_ID");
			}
		} catch(Exception e){
			//if error, then print the stack trace and display error screen
            e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			//close recordSet, Statement, and Connection
			closeResources(conn, pstmt, rs); 
		}
		//return asset id
		return assetId;
	}
	
	/**
	 * This function queries and collects all the assets of that project
	 * based on type.
	 * @param projectId long - which is used to identify the project.
	 * @param type String - "capital", "mycupsstable" or any other value for all assets.
	 * @return AssetDetails[] -collect all the assets.
	 */
	public static AssetDetails[] getAssetDetailsForProjectId( long projectId, String type) 
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		AssetDetails asset = null;
		// Maps asset id to the summed cost of its tasks that ended within the last 365 days; it is
		// filled only for the capital type.
		Hashtable<Long, Long> costHashtable = new Hashtable<Long, Long>();
		ArrayList<AssetDetails> alist = new ArrayList<AssetDetails>(); 	
		String sql = "";
		// The three statements share select list and joins and differ only in filtering: capital
		// keeps assets with a user or calculated replacement date, mycupsstable keeps assets with
		// risk of at least 25 and status id 238, and any other type keeps all. Each orders by
		// risk, highest first.
		if(type.equalsIgnoreCase("capital"))
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  and ( A.USER_REPLACEMENT_DT IS NOT NULL or A.CALC_REPLACEMENT_DT IS NOT NULL )  order by A.CALC_RISK desc ";
		else if (type.equalsIgnoreCase("mycupsstable"))
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  and A.CALC_RISK >= 25  and A.LL_ASSET_STATUS_ID = 238  order by A.CALC_RISK desc ";
		else
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  order by A.CALC_RISK desc ";
		try
		{
	        conn = getConnection();
	        
	        if(type.equalsIgnoreCase("capital"))
	        {
	        	// Sum of task costs per asset for tasks ended within the last year
	        	pstmt = conn.prepareStatement("SELECT A.ASSET_ID,SUM(T.TASK_COST) FROM TASK T, TASK_ASSET_J TAJ, ASSET A WHERE A.ASSET_ID = TAJ.ASSET_ID AND T.TASK_ID = TAJ.TASK_ID AND DATEDIFF( CURDATE(), T.END_DT  ) <= 365 AND DATEDIFF( CURDATE(), T.END_DT  ) > 0 GROUP BY A.ASSET_ID ");
	        	// The cost query is not limited to the project; only the entries whose asset ids
	        	// appear in the main query are used.
	        	rs = pstmt.executeQuery();
	        	while(rs.next())
	        		costHashtable.put(new Long(rs.getLong(1)), new Long(rs.getLong(2)));
	        	// Release the cost query's result set and statement
	            rs.close();
	            pstmt.close();
	        }
	        // The cost statement and result set are closed first, so these variables are reused
	        // without leaking the earlier ones.
	        pstmt = conn.prepareStatement(sql);
	        pstmt.setLong(1, projectId);
	        rs = pstmt.executeQuery();
            while (rs.next()) 
            {
            	asset = new AssetDetails();
            	asset.setAsset(rs.getString("ASSET_NAME"));
            	asset.setAssetId((rs.getLong("ASSET_ID")));
            	asset.setAssetType(rs.getString("ASSET_TYPE_NAME"));
            	asset.setCategory(rs.getString("CATEGORY"));
            	asset.setCondition(Util.replaceNull(rs.getString("ASSETCONDITION")));
            	asset.setCriticality(Util.replaceNull(rs.getString("CRITICALITY")));
            	asset.setCapacity(Util.replaceNull(rs.getString("CAPACITY")));
            	asset.setRedundancy(Util.replaceNull(rs.getString("REDUNDANCY")));
            	// Priority is passed through Util.replaceNull in its text form.
            	asset.setPriority(Util.replaceNull(rs.getString("CALC_PRIORITY")));
            	// Risk and replacement cost are read with getLong, and only when the column is
            	// non-NULL.
            	if (null != rs.getString("CALC_RISK"))
            		asset.setRisk(rs.getLong("CALC_RISK"));
            	asset.setIsRepair(rs.getString("IS_REPAIRED"));
            	asset.setIsRehab(rs.getString("IS_REHABED"));
            	asset.setIsShown(rs.getString("IS_SHOWN_IN_SCHEMATIC"));
            	// The user replacement date takes precedence over the calculated one.
            	if (rs.getDate("USER_REPLDATE") != null)
            		asset.setRepldate(rs.getDate("USER_REPLDATE"));
            	else
            		asset.setRepldate(rs.getDate("CALC_REPLDATE"));
            	if (null != rs.getString("REPLACEMENT_COST"))
            		asset.setReplCost(rs.getLong("REPLACEMENT_COST"));
            	// O&M cost comes from the cost map, so it is set only for the capital type and
            	// only for assets with tasks in that window.
            	if(costHashtable.containsKey(rs.getLong("ASSET_ID")))
            		asset.setOMCost(costHashtable.get(rs.getLong("ASSET_ID")).longValue());
            	if (null != rs.getString("EXPECTED_USEFUL_LIFE"))
            		asset.setUsefulLife(rs.getDouble("EXPECTED_USEFUL_LIFE"));
            	asset.setInstallDate(rs.getDate("INSTALLATION_DT"));
            	String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				// COF and POF are parsed from text so a NULL stays null rather than 0.
				Double dbCOF = strCOF==null ? null : new java.lang.Double(Double.parseDouble(strCOF));
				Double dbPOF = strPOF==null ? null : new java.lang.Double(Double.parseDouble(strPOF));
				asset.setRiskCalcCOF(dbCOF);
				asset.setRiskCalcPOF(dbPOF);
            	// Maintenance frequency id and cost are wrapped only when non-NULL.
            	if(rs.getString("LL_MAINTENANCE_COST_FREQ_ID") != null)
            		asset.setMaintenanceFrequencyId(new Long(rs.getLong("LL_MAINTENANCE_COST_FREQ_ID")));
            	if(rs.getString("MAINTENANCE_COST") != null)
            		asset.setMaintenanceCost(new Double(rs.getDouble("MAINTENANCE_COST")));
            	
            	alist.add(asset);
            }
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} 
		finally
		{
			closeResources(conn, pstmt, rs);
		}
		return (AssetDetails[])alist.toArray(new AssetDetails[0]);
	}
	
	/**
	 * This function updates the user replacement date of the given assets
	 * in one transaction.
	 * @param hashedAssets String[] - each entry holds an asset id and its
	 * replacement date (MM/dd/yyyy), separated by a comma.
	 * @param userName String - which is login user id.
	 */
	public static void updateAssetDetails(String[] hashedAssets, String userName) 
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		try 
		{
			conn = getConnection();

			// Autocommit is off so every date in the array is written in one transaction.
			conn.setAutoCommit(false);

			for (int x = 0; x < hashedAssets.length; x++) 
			{
				// Each entry is split on commas into the asset id and then the date; an entry
				// without a comma throws ArrayIndexOutOfBoundsException and rolls back every
				// update.
				String[] data = hashedAssets[x].split(",");
				// A fresh statement is prepared for each entry and closed after its update.
				pstmt = conn.prepareStatement(" UPDATE ASSET SET "
						+ " USER_REPLACEMENT_DT = STR_TO_DATE(?,'%m/%d/%Y'), "
						+ " LAST_UPDATED_DT = NOW(),"
						+ " LAST_UPDATED_BY = ? "

						+ " WHERE ASSET_ID = ? ");

				pstmt.setString(1, data[1]);
				pstmt.setString(2, userName);
				// The asset id is bound as a string, leaving its conversion to the database.
				pstmt.setString(3, data[0]);
				pstmt.executeUpdate();
				pstmt.close();
			}
			// One commit covers all entries, so the dates change together or not at all.
			conn.commit();
		} 
		catch (Exception e) 
		{
			try 
			{
				conn.rollback();
			} 
			catch (Exception ex) 
			{
			}
			e.printStackTrace();
			Navigation.showErrorPage(e);

		} 
		finally 
		{
			try 
			{
				closeResources(conn, pstmt);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
        }
	}

	/**
	 * Builds ? marks for a comma-separated id list but skips entries that are empty after
	 * trimming: "4,,6, " gives "?,?" and adds "4" and "6".
	 */
	private static String idPlaceholders(String idList, List<String> params) {
		StringBuilder marks = new StringBuilder();
		for (String id : idList.split(",")) {
			String value = id.trim();
			if (value.length() == 0)
				continue;
			if (marks.length() > 0)
				marks.append(",");
			marks.append("?");
			params.add(value);
		}
		return marks.toString();
	}

	/**
	 * Writes every task matching the SearchItem to TaskSearchResults.csv under
	 * user.dir/output/reports and opens it on the desktop; unlike the screen search there is no
	 * LIMIT, and cost, recurrence, part and supplier columns are added.
	 */
	public static void printReportForTasks(SearchItem sitem) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String line = "";
		String compldate = "";
		String completionTime = "";
		String recur = "";
		// Replaced by a time-stamped name if the fixed file cannot be opened for writing.
		String reportName = "TaskSearchResults.csv";
		String sql = "";
		// Values for the id lists, gathered by idPlaceholders in append order.
		List<String> idParams = new ArrayList<String>();

		try {

			conn = getConnection();

			// The project filter always starts the clause when present; later filters choose AND
			// or WHERE by searching for "WHERE".
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE ( ttask.PROJECT_ID IN ("
						+ idPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";

			if (!sitem.getAssetCatIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( tasset.LL_ASSET_CATEGORY_ID IN ("
							+ idPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_CATEGORY_ID IN ("
							+ idPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";

			if (!sitem.getAssetTypeIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( tasset.ASSET_TYPE_ID IN ("
							+ idPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( tasset.ASSET_TYPE_ID IN ("
							+ idPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";

			if (!sitem.getAssetIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( tasset.ASSET_ID IN ("
							+ idPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( tasset.ASSET_ID IN ("
							+ idPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";

			if (!sitem.getAssetStatusIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( tasset.LL_ASSET_STATUS_ID IN ("
							+ idPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_STATUS_ID IN ("
							+ idPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";

			if (!sitem.getPersonIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ttask.PERSON_ID_ASSIGNED IN ("
							+ idPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( ttask.PERSON_ID_ASSIGNED IN ("
							+ idPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";

			if (!sitem.getTaskTypeIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ttask.LL_TASK_TYPE_ID IN ("
							+ idPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( ttask.LL_TASK_TYPE_ID IN ("
							+ idPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";

			if (!sitem.getRecFreqIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND (ttask.LL_RECUR_FREQ_ID IN ("
							+ idPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
				else
					sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN ("
							+ idPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";

			if (!sitem.getTaskStatusIdStr().equals("")) {
				if (sitem.getTaskStatusIdStr().equalsIgnoreCase("Active"))
					if (sql.indexOf("WHERE") > 0)
						sql += " AND ( ttask.END_DT >= curdate()) ";
					else
						sql += " WHERE ( ttask.END_DT >= curdate()) ";
				else if (sitem.getTaskStatusIdStr()
						.equalsIgnoreCase("Completed"))
					if (sql.indexOf("WHERE") > 0)
						sql += " AND ( ttask.COMPLETED_DT IS NOT NULL) ";
					else
						sql += " WHERE ( ttask.COMPLETED_DT IS NOT NULL) ";
				else if (sitem.getTaskStatusIdStr().equalsIgnoreCase(
						"Past Due"))
					if (sql.indexOf("WHERE") > 0)
						sql += " AND ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
					else
						sql += " WHERE ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
			}

			if (!sitem.getStartDt().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";

			if (!sitem.getEndDt().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";

			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				else
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
			}

			if (!sitem.getHasAttachment().equals("")
					&& !sitem.getHasAttachment().equalsIgnoreCase("Any"))
				if (sitem.getHasAttachment().equalsIgnoreCase("Has Attachment"))
					if (sql.indexOf("WHERE") > 0)
						sql += " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
				else if (sitem.getHasAttachment().equalsIgnoreCase(
						"No Attachment"))
					if (sql.indexOf("WHERE") > 0)
						sql += " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";

			// The task side left-joins task_part_list and its supplier and manufacturer chain, so
			// a task with several parts produces one CSV line per part and per linked asset.
			pstmt = conn
					.prepareStatement(""
							+ "select * from "
							+ "     (SELECT  t.TASK_NAME, t.TASK_ID,     " +
							"  			 tlk1.LL_CODE AS TASK_TYPE,   " +
							"  		 t.START_DT, t.END_DT,  t.COMPLETED_DT,   " +
							" 			 t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT, t.IS_CIP,  " +
							" 			 t.LL_TASK_TYPE_ID, t.NOTES,  " +
							" 			 t.DAY_WEEK_MONTH_RECUR,  t.times_multiply," +
							" 			 t.MONTH_RECUR_MONTH,   " +
							" 			 t.REOCCURANCE_END_DT,  " +
							" 			 t.LL_RECUR_FREQ_ID,  " +
							" 			 tlk2.LL_CODE AS COUNTID,   " +
							" 			 tlk3.LL_CODE AS MONTHID,   " +
							" 			 tlk4.LL_CODE AS WEEKID,   " +
							" 			 tlk5.LL_CODE AS RECURFREQ,    " +
							" 			 p.FIRSTNAME,  p.LASTNAME,  " +
							" 			 p1.FIRSTNAME as CFIRSTNAME,  " +
							" 			 p1.LASTNAME AS CLASTNAME,   " +

							" 			 taj.TASK_ASSET_J_ID,    " +
							" 			 prj.LL_FACILITY_TYPE_ID,   " +
							" 			 prj.PROJECT_ID,  " +
							" 			 tpl.PART_NAME,  " +
							" 			 s.SUPPLIER_NAME,  " +
							" 			 m.MANUFACTURER_NAME,  " +
							" 			 ad.ADDRESS_LINE1 as SUPPADDRESS,  " +
							" 			 ad.CITY as SUPPCITY  " +
							" 			FROM task  t     " +
							" 				INNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   " +
							" 				INNER JOIN project  prj 	ON ( t.PROJECT_ID =  prj.PROJECT_ID)    " +
							" 				INNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   " +
							" 				LEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  " +
							" 				LEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   " +
							" 				LEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   " +
							" 				LEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  " +
							" 				LEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   " +
							" 				LEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  " +
							" 				LEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  " +
							" 				LEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  " +
							" 				LEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  " +
							" 				LEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )   " +
							" 				LEFT OUTER JOIN task_asset_j  taj	ON ( taj.TASK_ID =  t.TASK_ID) )  ttask     " +
							" LEFT OUTER JOIN    " +
							" 	(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   " +
							" 			 actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   " +
							" 			 a.ASSET_ID, a.LL_ASSET_STATUS_ID,   " +
							" 			 CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  " +
							" 	 	FROM asset_category_asset_type_j  actj             " +
							" 	 		INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           " +
							" 		RIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   " +
							" 			LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     " +
							" ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    "
							+ sql);

			// parameters are bound in the order their placeholders were added above
			int paramIndex = 1;
			// Ids first, then start date, end date and the keyword twice, matching the clause
			// order above.
			for (String id : idParams)
				pstmt.setString(paramIndex++, id);
			if (!sitem.getStartDt().equals(""))
				pstmt.setString(paramIndex++, sitem.getStartDt());
			if (!sitem.getEndDt().equals(""))
				pstmt.setString(paramIndex++, sitem.getEndDt());
			if (sitem.getKeyword().length() > 2) {
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}

			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();

			File file = null;
			FileWriter fileWriter = null;
			// The reports folder must exist: listFiles returns null otherwise and the loop below
			// throws.
			File folder = new File(System.getProperty("user.dir")
					+ "/output/reports");
			File[] files = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				// Every earlier file whose name contains TaskSearchResults is deleted, including
				// time-stamped files from earlier runs.
				if (files[i].getName().indexOf("TaskSearchResults") >= 0) {
					files[i].delete();
				}
			}
			try {
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
				// The fallback name adds the current time in milliseconds, so it differs from the
				// file that could not be opened.
				Calendar cal = Calendar.getInstance();
				reportName = "TaskSearchResults"
						+ String.valueOf(cal.getTimeInMillis()) + ".csv";
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// The header lists 20 columns, and each data line writes 20 quoted fields, each
			// followed by a comma, so data lines end with a comma before the newline.
			fileWriter
					.write("WORK ORDER/TASKS,TASK TYPE,IS CIP,ASSET NAME,ASSET ATTACHMENT,STAFF ASSIGNED,STAFF COMPLETED,START DATE,COMPLETION DATE,"
							+ "COMPLETION_TIME,TASK COST,PERCENT DEFERRED MAINTENANCE,TASK NOTES,RECURRENCE FREQUENCY,RECURRENCE,RECURRENCE END DATE,PARTS,MANUFACTURER,SUPPLIER,SUPPLIER ADDRESS\n");

			while (rs.next()) {

				Navigation.increaseProgressBarValue();
				// Recurrence text is rebuilt per row: Daily with 3 gives "Every 3 Day(s)", Weekly
				// adds the weekday after "Week(s) on", Monthly has two forms, and any other
				// frequency uses the month lookup.
				recur = "";
				if (rs.getString("RECURFREQ") != null) {

					if (rs.getString("RECURFREQ").equalsIgnoreCase("Daily")) {
						recur = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR")
								+ " Day(s)";
					} else if (rs.getString("RECURFREQ").equalsIgnoreCase(
							"Weekly")) {
						recur = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR")
								+ " Week(s) on " + rs.getString("WEEKID");
					} else if (rs.getString("RECURFREQ").trim()
							.equalsIgnoreCase("Monthly")) {
						// A non-NULL MONTH_RECUR_MONTH selects the day-of-month form, so day 15
						// every 2 months gives "Day 15 of every 2 Month(s)"; otherwise COUNTID and
						// WEEKID build the ordinal weekday form.
						if (rs.getString("MONTH_RECUR_MONTH") != null)
							recur = "Day "
									+ rs.getString("MONTH_RECUR_MONTH")
									+ " of every "
									+ rs.getString("DAY_WEEK_MONTH_RECUR")
									+ " Month(s)";
						else
							recur = "The " + rs.getString("COUNTID") + " "
									+ rs.getString("WEEKID") + " every "
									+ rs.getString("DAY_WEEK_MONTH_RECUR")
									+ " Month(s)";
					} else {
						if (rs.getString("DAY_WEEK_MONTH_RECUR") != null)
							recur = "Every " + rs.getString("MONTHID") + " "
									+ rs.getString("DAY_WEEK_MONTH_RECUR");
						else
							recur = "The " + rs.getString("COUNTID") + " "
									+ rs.getString("WEEKID") + " of "
									+ rs.getString("MONTHID");
					}
				}
				compldate = "";
				completionTime = "";
				Calendar today = Calendar.getInstance();
				// An uncompleted task with an end date is labelled Past Due when that date at
				// 23:00 is before now, otherwise On Time; with no end date both fields stay empty.
				// A completed task shows its completion date in US short form and its time.
				if (rs.getString("COMPLETED_DT") == null) {
					if (rs.getString("END_DT") != null) {
						Calendar enddt = Calendar.getInstance();
						enddt.setTime(rs.getDate("END_DT"));
						// Moving the end date to hour 23 keeps a task due today On Time until
						// 23:00 that day.
						enddt.set(Calendar.HOUR_OF_DAY, 23);
						if (enddt.compareTo(today) < 0) {
							compldate = "Past Due";
							completionTime = "Past Due";
						} else {
							compldate = "On Time";
							completionTime = "On Time";
						}
					}

				} else {
					Timestamp time = rs.getTimestamp("COMPLETED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
					compldate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
			        completionTime = df.format(time);
				}

				// A TIMES_MULTIPLY above 1 adds a suffix to the task name, so 3 gives the name
				// followed by " x 3 times daily".
				long timesPerDay = rs.getLong("times_multiply");
				
				line = "";
				// Every field is wrapped in double quotes; text fields first pass through
				// Util.formatDoubleQuotesForExcel.
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))+ (timesPerDay > 1 ? (" x " + timesPerDay + " times daily") : "") + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE")) + "\"" + ",";
				line += "\"" + rs.getString("IS_CIP") + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("ASSET_NAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("ASSET_ATTACHMENT"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME"))
								+ " " + Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME"))
								+ " " + Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME"))) + "\"" + ",";

				line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\""
						+ ",";
				// The COMPLETION DATE column holds either a formatted date or the Past Due or On
				// Time label.
				line += "\"" + compldate + "\"" + ",";
				line += "\"" + completionTime + "\"" + ",";
				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_COST"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(rs.getString("PERC_DEFERRED_MAINT"))
						+ "\"" + ",";
				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("NOTES"))) + "\"" + ",";
				line += "\""
						+ Util.replaceNull(rs.getString("RECURFREQ")) + "\""
						+ ",";
				line += "\"" + recur + "\"" + ",";
				line += "\""
						+ Util.replaceNull(rs.getString("REOCCURANCE_END_DT"))
						+ "\"" + ",";
				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("PART_NAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("MANUFACTURER_NAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("SUPPLIER_NAME"))) + "\"" + ",";

				// Supplier address and city share one quoted field, separated by a space.
				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPADDRESS")))
								+ " "
								+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPCITY")))
								+ "\"" + ",";
				line += "\n";

				fileWriter.write(line);

			}
			// Closing the FileWriter flushes its buffered text into the file.
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				closeResources(conn, pstmt);
				try {
					// The report is opened from finally, so the open is attempted even after a
					// failure; an open that throws is only printed.
					Desktop.getDesktop().open(
							new File(System.getProperty("user.dir")
									+ "/output/reports/" + reportName));
				} catch (Exception ed) {
					ed.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Write the assets and tasks matching the SearchItem to a CSV report and open it.
	 * 
	 */
	public static void printReportForAssets(SearchItem sitem) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String sql = "";
		// Values for the id lists, gathered by the List overload of inPlaceholders.
		List<String> idParams = new ArrayList<String>();
		String reportName = "AssetSearchResults.csv";

		try {
			
			conn = getConnection();

			
                        // The filters match the asset search, with attachment placed before the
                        // dates; the date and keyword ? marks still follow all id marks, which
                        // matches the binding order below.
                        if ( !sitem.getProjectIdStr().equals("") ) {
                            sql += " WHERE ( tasset.PROJECT_ID IN (" + inPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";
                        }
                        if ( !sitem.getAssetCatIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.LL_ASSET_CATEGORY_ID IN (" + inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.LL_ASSET_CATEGORY_ID IN (" + inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetTypeIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.ASSET_TYPE_ID IN (" + inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.ASSET_TYPE_ID IN (" + inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.ASSET_ID IN (" + inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.ASSET_ID IN (" + inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetStatusIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.LL_ASSET_STATUS_ID IN (" + inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.LL_ASSET_STATUS_ID IN (" + inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getPersonIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.PERSON_ID_ASSIGNED IN (" + inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( ttask.PERSON_ID_ASSIGNED IN (" + inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getTaskTypeIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.LL_TASK_TYPE_ID IN (" + inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( ttask.LL_TASK_TYPE_ID IN (" + inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getRecFreqIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND (ttask.LL_RECUR_FREQ_ID IN (" + inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN (" + inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getTaskStatusIdStr().equals("") ) {
                            if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Active") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.END_DT >= curdate()) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.END_DT >= curdate()) ";
                                }
                            }
                            else if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Completed") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.COMPLETED_DT IS NOT NULL) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.COMPLETED_DT IS NOT NULL) ";
                                }
                            }
                            else if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Past Due") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
                                }
                            }
                        }
                        if ( !sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any") ) {
                            if ( sitem.getHasAttachment().equalsIgnoreCase("Has Attachment") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
                                }
                                else {
                                    sql +=  " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
                                }
                            }
                            else if ( sitem.getHasAttachment().equalsIgnoreCase("No Attachment") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
                                }
                                else {
                                    sql +=  " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
                                }
                            }
                        }
                        if (!sitem.getStartDt().equals( "" ) ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                            else {
                                sql += " WHERE ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                        }
                        if (!sitem.getEndDt().equals( "" ) ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                            else {
                                sql += " WHERE ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                        }
                        if (sitem.getKeyword().length() > 2 ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";
                            }
                            else {
                                sql += " WHERE ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";
                            }
                        }
                    // The asset side is right-joined, so each asset appears at least once, and
                    // once per matching task and per task part.
                    pstmt = conn.prepareStatement("select * from "
                            + "    (SELECT  t.TASK_NAME,  "
                            + "\t\t\ttlk1.LL_CODE AS TASK_TYPE, t.task_cost, t.PERC_DEFERRED_MAINT, t.IS_CIP,  "
                            + "			t.START_DT, t.END_DT,  t.COMPLETED_DT,  "
                            + "			p.FIRSTNAME,  p.LASTNAME,   "
                            + "			p1.FIRSTNAME as CFIRSTNAME,  "
                            + "			p1.LASTNAME AS CLASTNAME,  "
                            + "			taj.TASK_ASSET_J_ID,   "
                            + "			t.PERSON_ID_ASSIGNED,   "
                            + "\t\t\tt.LL_TASK_TYPE_ID, "
                            + "			t.DAY_WEEK_MONTH_RECUR, t.TIMES_MULTIPLY,  "
                            + "			t.MONTH_RECUR_MONTH,   "
                            + "			t.REOCCURANCE_END_DT,   "
                            + "			t.LL_RECUR_FREQ_ID,"
                            + "\t\t\ttlk2.LL_CODE AS COUNTID,   "
                            + "\t\t\ttlk3.LL_CODE AS MONTHID,   "
                            + "\t\t\ttlk4.LL_CODE AS WEEKID,   "
                            + "\t\t\ttlk5.LL_CODE AS RECURFREQ,   "
                            + "			tpl.PART_NAME,  "
                            + "			s.SUPPLIER_NAME,  "
                            + "			m.MANUFACTURER_NAME,  "
                            + "			ad.ADDRESS_LINE1 as SUPPADDRESS,  "
                            + "			ad.CITY as SUPPCITY    "
                            + "		FROM task  t     "
                            + "			INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)  "
                            + "\t\t\tINNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)  "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "
                            + "			LEFT OUTER JOIN person  p1 ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   "
                            + "			LEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  "
                            + "			LEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  "
                            + "			LEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  "
                            + "			LEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  "
                            + "			LEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )  "
                            + "\t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) "
                            + " ttask "
                            + "    RIGHT OUTER JOIN   "
                            + "	(SELECT actj.LL_ASSET_CATEGORY_ID,taj.TASK_ASSET_J_ID,  "
														+ "			prj.PROJECT_ID,  "
														+ "\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   "
														+ "			 a.ASSET_NAME, a.USER_REPLACEMENT_DT,   "
														+ "			 a.ASSET_IDENTIFIER, ASSET_SIZE, "
														+ "			 a.CALC_REPLACEMENT_DT, a.CALC_RISK,   "
														+ "			 a.ASSET_ID, a.LL_ASSET_STATUS_ID,  "
														+ "			 a.ASSET_LOCATION,a.CALC_COF,a.CALC_POF,  "
														+ "			 a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, "
														+ "			 a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  "
														+ "			 a.MAINTENANCE_COST,a.ORIGINAL_COST,  "
														+ "			 a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  "
														+ "			 tlk1.LL_CODE AS CATEGORY,  "
														+ "			 tlk2.LL_CODE AS ASSETCONDITION,  "
														+ "			 tlk3.LL_CODE AS CRITICALITY,  "
														+ "			 tlk4.LL_CODE AS REDUNDANCY,  "
														+ "			 tlk5.LL_CODE AS ASSETSTATUS,  "
														+ "			 tlk7.LL_CODE AS MAINTCOSTFREQUENCY, "
														+ "			 tlk8.LL_CODE AS CAPACITY,  "
														+ "			 al.LOCATION_NAME, "
														+ "			 m.MANUFACTURER_NAME as ASSETMANUNAME,  "
														+ "			 s.SUPPLIER_NAME AS ASSETSUPNAME,  "
														+ "			 ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,"
														+ "			 ad.CITY as ASSETSUPPCITY,  "
														+ "			 CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "
														+ "			 FROM asset_category_asset_type_j  actj     "
														+ "		 		INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   "
            +	"\t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj" + ".LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   "
                            + "\t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  "
            +	"			    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   "
                            + "\t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    "
                            + "\t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    "
                            + "\t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    "
                            + "\t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    "
                            + "\t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   "
                            + "\t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID )  "
            +	"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset"
                            + "     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )   " + sql	);
                        // bind parameters in the order their placeholders were appended
                        int paramIndex = 1;
                        // Ids first, then start date, end date and the keyword twice.
                        for (String id : idParams) {
                            pstmt.setString(paramIndex++, id);
                        }
                        if (!sitem.getStartDt().equals( "" ) ) {
                            pstmt.setString(paramIndex++, sitem.getStartDt());
                        }
                        if (!sitem.getEndDt().equals( "" ) ) {
                            pstmt.setString(paramIndex++, sitem.getEndDt());
                        }
                        if (sitem.getKeyword().length() > 2 ) {
                            pstmt.setString(paramIndex++, sitem.getKeyword());
                            pstmt.setString(paramIndex++, sitem.getKeyword());
                        }
                        Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();

			File file = null;
			FileWriter fileWriter = null;
			// delete old file(s)
			File folder = new File( System.getProperty("user.dir") + "/output/reports");
			// listFiles returns null when the reports folder is missing, which makes the loop
			// throw.
			File[] files = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				// Earlier AssetSearchResults files, time-stamped ones included, are removed first.
				if (files[i].getName().indexOf("AssetSearchResults") >= 0) {
					files[i].delete();
				}
			}
			// open the report file, falling back to a timestamped name
			try {
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
				Calendar cal = Calendar.getInstance();
				reportName = "AssetSearchResults"
						+ String.valueOf(cal.getTimeInMillis()) + ".csv";
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

                    // add column header
                    fileWriter.write("ASSET_NAME,ASSET_TYPE,ASSET_CATEGORY,ASSET_LOCATION,ASSET_ID,ASSET_SIZE,ASSET_LATITUDE,ASSET_LONGITUDE,ASSET_STR_CAP_DAYS,ASSET_LF,ASSET_ACRES,ASSOCIATED_LOCATION,ASSET_CONDITION,ASSET_CAPACITY,ASSET_MATERIAL,ASSET_COF,ASSET_REDUNDANCY,ASSET_STATUS,ASSET_CALC_COF,ASSET_CALC_POF,ASSET_CALC_RISK,ASSET_CALC_REPLACEMENT_DATE,ASSET_EUL,ASSET_INSTALLATON_DATE,ASSET_MAINTENANCE_COST,ASSET_MAINTENANCE_COST_FREQUENCY,ASSET_ORIGINAL_COST,ASSET_REPLACEMENT_COST,ASSET_USER_REPLACEMENT_DATE,ASSET_NOTES,ASSET_MANUFACTURER_NAME,ASSET_SUPPLIER_NAME,ASSET_SUPPLIER_ADDRESS,ASSET_ATTACHMENT,TASK_NAME,TASK_TYPE,IS_CIP,TASK_COST,PERC_DEFERRED_MAINT,TASK_PERSON_ASSIGNED,TASK_PERSON_COMPLETED,TASK_START_DATE,TASK_END_DATE,TASK_COMPLETED_DATE,TASK_COMPLETED_TIME,TASK_RECURRENCE_FREQUENCY,TASK_RECURRENCE,TASK_RECURRENCE_END_DATE,TASK_PARTS,TASK_MANUFACTURER,TASK_SUPPLIER,TASK_SUPPLIER_ADDRESS\n");

			// Each line writes 34 asset fields and then 18 task fields, 52 in all, matching the
			// header; the header's ASSET_ID column carries ASSET_IDENTIFIER and ASSET_COF carries
			// the criticality code.
			while (rs.next()) {
                            Navigation.increaseProgressBarValue();
                            // build the output string
                            String line = "";

                            String recurrence = "";
                            if ( rs.getString("RECURFREQ") != null ) {
                                if ( rs.getString("RECURFREQ").equalsIgnoreCase("Daily") ) {
                                    recurrence = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Day(s)";
                                }
                                else if ( rs.getString("RECURFREQ").equalsIgnoreCase("Weekly") ) {
                                    recurrence = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Week(s) on " + rs.getString("WEEKID") ;
                                }
                                else if ( rs.getString("RECURFREQ").trim().equalsIgnoreCase("Monthly") ) {
                                    if ( rs.getString("MONTH_RECUR_MONTH") != null ) {
                                        recurrence = "Day " + rs.getString("MONTH_RECUR_MONTH") + " of every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Month(s)";
                                    }
                                    else {
                                        recurrence = "The " +  rs.getString("COUNTID") + " " + rs.getString("WEEKID") + " every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Month(s)" ;
                                    }
                                }
                                else {
                                    if ( rs.getString("DAY_WEEK_MONTH_RECUR") != null ) {
                                        recurrence = "Every " + rs.getString("MONTHID") + " " + rs.getString("DAY_WEEK_MONTH_RECUR");
                                    }
                                    else {
                                        recurrence = "The " + rs.getString("COUNTID") + " " + rs.getString("WEEKID") + " of " + rs.getString("MONTHID");
                                    }
                                }
                            }
                            
                            
                            // The initial text is replaced on every row by the result of
                            // Asset.getRiskTextByCOFAndPOF.
                            String risk = "Not Available";
                            
                            String compldate = "";
                            String compltime = "";
                            Calendar today = Calendar.getInstance();
                            
                            // An uncompleted task with an end date is labelled Past Due or On Time
                            // against 23:00 on its end date; a completed one shows its completion
                            // date and time.
                            if ( rs.getString("COMPLETED_DT") == null ) {
                                if ( rs.getString("END_DT") != null ) {
                                    Calendar enddt = Calendar.getInstance();
                                    enddt.setTime(rs.getDate("END_DT"));
                                    enddt.set(Calendar.HOUR_OF_DAY, 23);
                                    
                                    if ( enddt.compareTo(today) < 0 ) {
                                        compldate = "Past Due";
                                        compltime = "Past Due";
                                    }
                                    else {
                                        compldate = "On Time";
                                        compltime = "On Time";
                                    }
                                }
                            }
                            else {
                                Timestamp time = rs.getTimestamp("COMPLETED_DT");
                                DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
                                compldate = df.format(time);
                                df = DateFormat.getTimeInstance(DateFormat.SHORT);
                                compltime = df.format(time);
                            }
                            
                            // COF and POF are parsed from text so NULL values stay null for the
                            // risk text.
                            String strCOF = rs.getString("CALC_COF");
                            String strPOF = rs.getString("CALC_POF");

                            Double dbCOF = (strCOF == null) ? null: Double.parseDouble(strCOF);
                            Double dbPOF = (strPOF == null) ? null: Double.parseDouble(strPOF);
                            risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);

                            
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME")) + "\"" + ",";
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_TYPE_NAME")) + "\"" + ",";
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("CATEGORY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_LOCATION"))) + "\"" + ",";
                            // This field fills the ASSET_ID header column with the asset
                            // identifier text, not the numeric key.
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_IDENTIFIER"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_SIZE"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("LATITUDE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("LONGITUDE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("STORAGE_CAP_DAYS")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("LF")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ACRES")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("LOCATION_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ASSETCONDITION")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CAPACITY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MATERIAL")) + "\"" + ",";
                            // The criticality code fills the ASSET_COF header column.
                            line += "\"" + Util.replaceNull(rs.getString("CRITICALITY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REDUNDANCY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ASSETSTATUS")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_COF")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_POF")) + "\"" + ",";
                            line += "\"" + risk + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_REPLACEMENT_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("EXPECTED_USEFUL_LIFE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("INSTALLATION_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MAINTENANCE_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MAINTCOSTFREQUENCY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ORIGINAL_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REPLACEMENT_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("USER_REPLACEMENT_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETMANUNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPNAME"))) + "\"" + ",";
                            // Supplier address and city share one quoted field, joined by a comma
                            // and a space.
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPADDRESS"))) + ", " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPCITY"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"" + ",";
                            
                            // A value above 1 appends " x N times daily" to the task name below.
                            long timesPerDay = rs.getLong("TIMES_MULTIPLY");

                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))) + (timesPerDay > 1 ? (" x " + timesPerDay + " times daily") : "") + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("IS_CIP")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_COST"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("PERC_DEFERRED_MAINT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME"))  + " " + Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME"))  + " " + Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("END_DT")) + "\"" + ",";
                            line += "\"" + compldate + "\"" + ",";
                            line += "\"" + compltime + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("RECURFREQ")) + "\"" + ",";
                            line += "\"" + recurrence + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REOCCURANCE_END_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("PART_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("MANUFACTURER_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPLIER_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPADDRESS"))) + " " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPCITY"))) + "\"" + ",";
                            line += "\n";

                            // print to file
                            fileWriter.write(line);
			}
                        
			// Close the stream
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {

			// Close JDBC objects and open the report
			try {
				closeResources(conn, pstmt);
                                try {
                                    Desktop.getDesktop().open(new File(System.getProperty("user.dir") 
                                            + "/output/reports/" + reportName));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return;
	}

	/**
	 * Overload taking any List; calls whose list variable is declared as ArrayList resolve to the
	 * ArrayList overload above, which behaves the same, while printReportForAssets, which declares
	 * List, uses this one.
	 */
	private static String inPlaceholders(String idList, List<String> params) {
		StringBuilder placeholders = new StringBuilder();
		for (String id : idList.split(",")) {
			if (placeholders.length() > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			params.add(id.trim());
		}
		return placeholders.toString();
	}
	
	// Builds a filtered asset-and-costs query, writes the matching rows to a CSV report under the
	// output folder, and then opens that report on the desktop.
	public static void printReportForAssetsPlusCosts(SearchItem sitem) {
		String sql = "";
		// Ids are parsed to Long by toPlaceholders and bound after the eleven fixed parameters.
		List<Long> idParams = new ArrayList<Long>();
		// Default file name; a time-stamped one is used if this file can't be written below.
		String reportName = "AssetPlusCostsSearchResults.csv";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			/* build the WHERE clause from the search filters */
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE ( prj.PROJECT_ID IN (" + toPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";
			// Unprefixed columns such as LL_ASSET_CATEGORY_ID and LL_ASSET_STATUS_ID are resolved
			// by MySQL across the joined tables.
			if (!sitem.getAssetCatIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( LL_ASSET_CATEGORY_ID IN (" + toPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( LL_ASSET_CATEGORY_ID IN (" + toPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
			if (!sitem.getAssetTypeIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( at.ASSET_TYPE_ID IN (" + toPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( at.ASSET_TYPE_ID IN (" + toPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
			if (!sitem.getAssetIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ASSET_ID IN (" + toPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( ASSET_ID IN (" + toPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
			if (!sitem.getAssetStatusIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( LL_ASSET_STATUS_ID IN (" + toPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
				else
					sql += " WHERE ( LL_ASSET_STATUS_ID IN (" + toPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
			// Attachment tests use EXISTS on asset_documents, because the ASSET_ATTACHMENT alias
			// cannot be used in WHERE.
			if(!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")){
				if(sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if(sql.indexOf("WHERE") > 0){
						sql += " AND ( EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					}else{
						sql += " WHERE ( EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					}	
				}else if(sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if(sql.indexOf("WHERE") > 0){
						sql += " AND ( NOT EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					}else{
						sql += " WHERE ( NOT EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) ) ";
					}
				}

			}
			// The keyword ? marks come after every id mark, matching the binding loop below.
			if (sitem.getKeyword().length() > 2 ) {
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
				else
					sql += " WHERE ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
			}

			int currentYear;
			int oneYearAgo;
			int twoYearsAgo;
			int threeYearsAgo;
			int fourYearsAgo;
			Calendar cal = Calendar.getInstance();

			// The four earlier years are counted back from the current calendar year, so in year Y
			// the yearly columns cover Y−4 through Y.
			currentYear = cal.get(Calendar.YEAR);
			// 1 yr ago
			oneYearAgo = currentYear - 1;
			// 2 yrs ago
			twoYearsAgo = currentYear - 2;
			// 3 yrs ago
			threeYearsAgo = currentYear - 3;
			// 4 yrs ago
			fourYearsAgo = currentYear - 4;

			// Parameters 1-11 are the placeholders in the select-list subqueries, in the order
			// they appear. The id-list and keyword placeholders come from the WHERE clause at the
			// end, so they are numbered from 12 on. Adding a "?" anywhere above shifts every later index.
			// The RIGHT OUTER JOIN on asset keeps assets with no category/type match, but the
			// INNER JOIN on project drops assets without a project.
			pstmt = conn.prepareStatement(" SELECT actj.LL_ASSET_CATEGORY_ID, " +
					" prj.PROJECT_ID, " +
					" at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  " +
					" a.ASSET_NAME, a.USER_REPLACEMENT_DT,  " +
					// IDENTIFIER
					" a.ASSET_IDENTIFIER, ASSET_SIZE," +
					" a.CALC_REPLACEMENT_DT, a.CALC_RISK,  " +
					// ASSET_ID
					" a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.ASSET_LOCATION," +
					" a.CALC_COF,a.CALC_POF, a.LL_CONDITION_ID, " +
					" a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES," +
					" a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT, " +
					" a.MAINTENANCE_COST,a.ORIGINAL_COST, a.IS_MANUFACTURER_REC," +
					" a.REPLACEMENT_COST,a.NOTES, a.MATERIAL, " +
					" tlk1.LL_CODE AS CATEGORY, " +
					" tlk2.LL_CODE AS ASSETCONDITION, " +
					" tlk3.LL_CODE AS CRITICALITY, " +
					" tlk4.LL_CODE AS REDUNDANCY, " +
					" tlk5.LL_CODE AS ASSETSTATUS, " +
					" tlk7.LL_CODE AS MAINTCOSTFREQUENCY," +
					" tlk8.LL_CODE AS CAPACITY, " +
					" '' as ASSOC_ASSET_NAME, al.LOCATION_NAME," +
					" '' as ASSET_BEING_REPLACED, a.IS_REPAIRED, a.IS_REHABED," +
					" m.MANUFACTURER_NAME as ASSETMANUNAME, " +
					" s.SUPPLIER_NAME AS ASSETSUPNAME, " +
					" ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS," +
					" ad.CITY as ASSETSUPPCITY, " +
					" CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT," +
					
					//Cost totals by task type and by year
					""
					+ "(	SELECT sum(t1.TASK_COST) " + " 			FROM task  t1"
					+ " INNER JOIN task_asset_j  taj1 ON ( taj1.TASK_ID =  t1.TASK_ID) "
					+ " 			WHERE taj1.ASSET_ID = a.ASSET_ID and t1.LL_TASK_TYPE_ID = ? and t1.START_DT <= curdate()"
					+ ") as PLANNED_MAINTENANCE, " + ""
					+ "(	SELECT sum(t2.TASK_COST) " + " 			FROM task  t2"
					+ " INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID) "
					+ " 			WHERE taj2.ASSET_ID = a.ASSET_ID and t2.LL_TASK_TYPE_ID = ? and t2.START_DT <= curdate()"
					+ ") as UNSCHEDULED_MAINTENANCE, " + ""
					+ "(	SELECT sum(t3.TASK_COST) " + " 			FROM task  t3"
					+ " INNER JOIN task_asset_j  taj3 ON ( taj3.TASK_ID =  t3.TASK_ID) "
					+ " 			WHERE taj3.ASSET_ID = a.ASSET_ID and t3.LL_TASK_TYPE_ID = ? and t3.START_DT <= curdate()"
					+ ") as PLANNED_REPAIRS, " + ""
					+ "(	SELECT sum(t4.TASK_COST) " + " 			FROM task  t4"
					+ " INNER JOIN task_asset_j  taj4 ON ( taj4.TASK_ID =  t4.TASK_ID) "
					+ " 			WHERE taj4.ASSET_ID = a.ASSET_ID and t4.LL_TASK_TYPE_ID = ? and t4.START_DT <= curdate()"
					+ ") as UNSCHEDULED_REPAIRS, " + ""
					+ "(	SELECT sum(t5.TASK_COST) " + " 			FROM task  t5"
					+ " INNER JOIN task_asset_j  taj5 ON ( taj5.TASK_ID =  t5.TASK_ID) "
					+ " 			WHERE taj5.ASSET_ID = a.ASSET_ID and t5.LL_TASK_TYPE_ID = ? and t5.START_DT <= curdate()"
					+ ") as PLANNED_REHAB, " + ""
					+ "(	SELECT sum(t6.TASK_COST) " + " 			FROM task  t6"
					+ " INNER JOIN task_asset_j  taj6 ON ( taj6.TASK_ID =  t6.TASK_ID) "
					+ " 			WHERE taj6.ASSET_ID = a.ASSET_ID and t6.LL_TASK_TYPE_ID = ? and t6.START_DT <= curdate()"
					+ ") as UNSCHEDULED_REHAB, " + ""
					+ "(	SELECT sum(t7.TASK_COST) " + " 			FROM task  t7"
					+ " INNER JOIN task_asset_j  taj7 ON ( taj7.TASK_ID =  t7.TASK_ID) "
					+ " 			WHERE taj7.ASSET_ID = a.ASSET_ID and t7.START_DT <= curdate()"
					+ ") as TOTAL_COST_TO_DATE, " + ""
					+ "(	SELECT sum(t8.TASK_COST) " + " 			FROM task  t8"
					+ " INNER JOIN task_asset_j  taj8 ON ( taj8.TASK_ID =  t8.TASK_ID) "
					+ " 			WHERE taj8.ASSET_ID = a.ASSET_ID and YEAR(t8.START_DT) = ? "
					+ ") as YEARLY_COSTS_4_YEARS_AGO, " + ""
					+ "(	SELECT sum(t9.TASK_COST) " + " 			FROM task  t9"
					+ " INNER JOIN task_asset_j  taj9 ON ( taj9.TASK_ID =  t9.TASK_ID) "
					+ " 			WHERE taj9.ASSET_ID = a.ASSET_ID and YEAR(t9.START_DT) = ? "
					+ ") as YEARLY_COSTS_3_YEARS_AGO, " + ""
					+ "(	SELECT sum(t10.TASK_COST) " + " 			FROM task  t10"
					+ " INNER JOIN task_asset_j  taj10 ON ( taj10.TASK_ID =  t10.TASK_ID) "
					+ " 			WHERE taj10.ASSET_ID = a.ASSET_ID and YEAR(t10.START_DT) = ? "
					+ ") as YEARLY_COSTS_2_YEARS_AGO, " + ""
					+ "(	SELECT sum(t11.TASK_COST) " + " 			FROM task  t11"
					+ " INNER JOIN task_asset_j  taj11 ON ( taj11.TASK_ID =  t11.TASK_ID) "
					+ " 			WHERE taj11.ASSET_ID = a.ASSET_ID and YEAR(t11.START_DT) = ? "
					+ ") as YEARLY_COSTS_1_YEAR_AGO, " + ""
					+ "(	SELECT sum(t12.TASK_COST) " + " 			FROM task  t12"
					+ " INNER JOIN task_asset_j  taj12 ON ( taj12.TASK_ID =  t12.TASK_ID) "
					+ " 			WHERE taj12.ASSET_ID = a.ASSET_ID and YEAR(t12.START_DT) = ? and t12.START_DT <= curdate()"
					+ ") as YEARLY_COSTS_CURRENT_YEAR " +
					
					" 			 FROM asset_category_asset_type_j  actj " + 
					"	 		 INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)  " + 
					"			 INNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )  " +
					"			 RIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " + 
					"		    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)  " + 
					"			LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)   " + 
					"			LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)   " + 
					"			LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)   " + 
					"			LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)   " + 
					"			LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID) " + 
					"			LEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID ) " + 
					"			LEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )  " + 
					"			LEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID ) " + sql.toString());
			
			//PLANNED MAINT
			pstmt.setLong(1, CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_ROUTINE_MAINTENANCE);
			//UNSCH MAINT
			pstmt.setLong(2,CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_ROUTINE_MAINTENANCE);
			//PLANNED REPAIR
			pstmt.setLong(3,CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REPAIR);
			//UNSCHED REPAIR
			pstmt.setLong(4,CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REPAIR);
			///PLANNED REHAB
			pstmt.setLong(5,CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_REHABILITATION);
			//UNSCHED REHAB
			pstmt.setLong(6,CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_REHABILITATION);
			//Four years ago
			pstmt.setLong(7, fourYearsAgo);
			//Three years ago
			pstmt.setLong(8, threeYearsAgo);
			//Two years ago
			pstmt.setLong(9, twoYearsAgo);
			//Last year
			pstmt.setLong(10, oneYearAgo);
			
			//current year
			pstmt.setLong(11,currentYear);

			int paramIndex = 12;
			for (Long id : idParams)
				pstmt.setLong(paramIndex++, id);
			// This must use the same length test as the WHERE clause. Otherwise the keyword
			// parameters would be bound with no matching placeholders, or placeholders would be
			// left unbound.
			if (sitem.getKeyword().length() > 2 ) {
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}

			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			File file = null;
			FileWriter fileWriter = null;
			//Here we will overwrite the old file, since it is the same report each time.
			File folder = new File(System.getProperty("user.dir") + "/output/reports");
	        // Earlier AssetPlusCostsSearchResults files, time-stamped ones included, are deleted
	        // first; a missing folder makes listFiles return null and the loop throw.
	        File[] files = folder.listFiles();
			for(int i=0;i<files.length;i++){
	        	if(files[i].getName().indexOf("AssetPlusCostsSearchResults") >= 0){
	        		files[i].delete();
	        	}
	        }
			
			// Create a new file
			try {
				// The report always starts under the fixed name; the time-stamped name is used
				// only if opening this one fails.
				file = new File(System.getProperty("user.dir") + "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
				// Create a new file if exception occurs (meaning file can't be deleted for some reason)
				cal = Calendar.getInstance();
				reportName = "AssetPlusCostsSearchResults" +
						String.valueOf(cal .getTimeInMillis()) + ".csv";
				file = new File(System.getProperty("user.dir") + "/output/reports/" + reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// Create header
			fileWriter.write("ASSET_NAME,PLANNED_MAINTENANCE,UNSCHEDULED_MAINTENANCE,PLANNED_REPAIRS,UNSCHEDULED_REPAIRS,"+
					"PLANNED_REHAB,UNSCHEDULED_REHAB,TOTAL_COST_TO_DATE,REMAINING_YEARS_OF_USEFUL_LIFE,YEARLY_COSTS_"+Integer.toString(fourYearsAgo)+","+
					"YEARLY_COSTS_"+Integer.toString(threeYearsAgo)+",YEARLY_COSTS_"+Integer.toString(twoYearsAgo)+","+
					"YEARLY_COSTS_"+Integer.toString(oneYearAgo)+","+"YEARLY_COSTS_"+Integer.toString(currentYear)+","+ 
					"ASSET_TYPE,ASSET_CATEGORY,ASSET_LOCATION,ASSET_ID,ASSET_SIZE,ASSET_LATITUDE,ASSET_LONGITUDE,"
					+ "ASSET_STR_CAP_DAYS,ASSET_LF,ASSET_ACRES,ASSOCIATED_ASSET_NAME,ASSOCIATED_LOCATION,"
					+ "ASSET_CONDITION,ASSET_CAPACITY,ASSET_MATERIAL,ASSET_COF,ASSET_REDUNDANCY,ASSET_STATUS,"
					+ "ASSET_CALC_COF,ASSET_CALC_POF,ASSET_CALC_RISK,ASSET_EUL,ASSET_REPLACED,CAN_ASSET_BE_REPAIRED,CAN_ASSET_BE_REHABILITATED,"
					+ "ASSET_CALC_REPLACEMENT_DATE,ASSET_INSTALLATON_DATE,IS_MANUFACTURER_REC,ASSET_MAINTENANCE_COST,ASSET_MAINTENANCE_COST_FREQUENCY,"
					+ "ASSET_ORIGINAL_COST,ASSET_REPLACEMENT_COST,ASSET_USER_REPLACEMENT_DATE,ASSET_NOTES,"
					+ "ASSET_MANUFACTURER_NAME,ASSET_SUPPLIER_NAME,ASSET_SUPPLIER_ADDRESS,ASSET_ATTACHMENT\n");

	
			// Each result row is one asset, since this query joins no task rows.
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				// Set default value
				String risk = "Not Available";
				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				Double dbCOF = strCOF == null ? null : Double.parseDouble(strCOF);
				Double dbPOF = strPOF == null ? null : Double.parseDouble(strPOF);
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);
				
				//Calc remaining Useful Life
				cal = Calendar.getInstance();
				// Remaining useful life is computed as in getSearchResultsForAssetsPlusCosts:
				// condition value × (EUL − years since install), truncated and floored at 0; 1.0 ×
				// (15 − 20) gives −5, written as 0.
				currentYear = cal.get(Calendar.YEAR);
				Date installDate = rs.getDate("INSTALLATION_DT");
				if (installDate != null)
					cal.setTime(installDate);
				double condition = Asset.getConditionFromLLConditionID(rs.getLong("LL_CONDITION_ID"), rs.getString("IS_MANUFACTURER_REC"));
				double eul = rs.getDouble("EXPECTED_USEFUL_LIFE");
				int RUL = 0;
				if(eul > 0){
					RUL = (int) (condition * (eul - (currentYear - cal.get(Calendar.YEAR))));
				}
				
				if(RUL < 0){
					RUL = 0;
				}
				
				
				String line = "";
				
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME")) + "\"" + ",";
				// Cost sums go through Util.getUSCurrencyFormatForReportWithDecimals; a sum over
				// no matching tasks arrives as NULL from the database.
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_MAINTENANCE")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_MAINTENANCE")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_REPAIRS")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_REPAIRS")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_REHAB")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_REHAB")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("TOTAL_COST_TO_DATE")) + "\"" + ",";
				// The remaining useful life is written as a plain integer without currency
				// formatting.
				line += "\"" + RUL + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_4_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_3_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_2_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_1_YEAR_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_CURRENT_YEAR")) + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_TYPE_NAME")) + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("CATEGORY")) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_LOCATION"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_IDENTIFIER"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_SIZE"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LATITUDE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LONGITUDE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("STORAGE_CAP_DAYS")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LF")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ACRES")) + "\"" + ",";
				// ASSOC_ASSET_NAME and ASSET_BEING_REPLACED are selected as empty string literals,
				// so these columns are always empty.
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSOC_ASSET_NAME"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("LOCATION_NAME"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ASSETCONDITION")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("CAPACITY")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("MATERIAL")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("CRITICALITY")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("REDUNDANCY")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ASSETSTATUS")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("CALC_COF")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("CALC_POF")) + "\"" + ",";
				line += "\"" + risk + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("EXPECTED_USEFUL_LIFE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ASSET_BEING_REPLACED")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("IS_REPAIRED")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("IS_REHABED")) + "\"" + ",";
				// From here each field is prefixed with a comma instead of followed by one, and a
				// final comma is added after the last field.
				line += "\"" + Util.replaceNull(rs.getString("CALC_REPLACEMENT_DT")) + "\""	;
				line += "," + "\"" + Util.replaceNull(rs.getString("INSTALLATION_DT")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString(("IS_MANUFACTURER_REC"))) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("MAINTENANCE_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("MAINTCOSTFREQUENCY")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("ORIGINAL_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("REPLACEMENT_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("USER_REPLACEMENT_DT")) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETMANUNAME"))) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPNAME")))	+ "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPADDRESS"))) + 
						", " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPCITY"))) +
						"\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"";
				line += ",";
				line += "\n";
				fileWriter.write(line);

			}
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		finally {
			try {
				closeResources(conn, pstmt);
				try {
					Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/output/reports/" + reportName));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns one ? per comma-separated entry, counting empty ones because split uses limit -1, so
	 * "3,5," gives "?,?,?"; bindIdList must then be called with the same string so the counts
	 * match.
	 */
	private static String idPlaceholders(String idList) {
		StringBuilder sb = new StringBuilder();
		String[] ids = idList.split(",", -1);
		for(int i=0;i<ids.length;i++){
			if(i>0)
				sb.append(",");
			sb.append("?");
		}
		return sb.toString();
	}

	/**
	 * Binds each trimmed entry as a string from paramIndex on and returns the next free index:
	 * index 1 with "3, 5" binds "3" and "5" and returns 3.
	 */
	private static int bindIdList(PreparedStatement pstmt, int paramIndex, String idList) throws SQLException {
		for(String id : idList.split(",", -1)){
			pstmt.setString(paramIndex++, id.trim());
		}
		return paramIndex;
	}
	/**
	 * Writes task chemical readings matching the SearchItem to ChemicalSearchResults.csv and opens
	 * it; its ? marks come from idPlaceholders(String) and the values are bound afterwards by
	 * bindIdList in the same filter order.
	 */
	public static void printReportForChemicals(SearchItem sitem) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String reportName = "ChemicalSearchResults.csv";
		String sql="";
		try{
			conn = getConnection();
			
			// Only the marks are produced here; the id values are bound later from the same
			// SearchItem strings.
			if(!sitem.getProjectIdStr().equals("")){
				sql += " WHERE ( ttask.PROJECT_ID IN ("+idPlaceholders(sitem.getProjectIdStr())+")) ";
			}
			
			if(!sitem.getAssetCatIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.LL_ASSET_CATEGORY_ID IN ("+idPlaceholders(sitem.getAssetCatIdStr())+")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_CATEGORY_ID IN ("+idPlaceholders(sitem.getAssetCatIdStr())+")) ";
			}
			
			if(!sitem.getAssetTypeIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.ASSET_TYPE_ID IN ("+idPlaceholders(sitem.getAssetTypeIdStr())+")) ";
				else
					sql += " WHERE ( tasset.ASSET_TYPE_ID IN ("+idPlaceholders(sitem.getAssetTypeIdStr())+")) ";
			}
			if(!sitem.getAssetIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.ASSET_ID IN ("+idPlaceholders(sitem.getAssetIdStr())+")) ";
				else
					sql += " WHERE ( tasset.ASSET_ID IN ("+idPlaceholders(sitem.getAssetIdStr())+")) ";
			}
			if(!sitem.getAssetStatusIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.LL_ASSET_STATUS_ID IN ("+idPlaceholders(sitem.getAssetStatusIdStr())+")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_STATUS_ID IN ("+idPlaceholders(sitem.getAssetStatusIdStr())+")) ";
			}
			if(!sitem.getPersonIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.PERSON_ID_ASSIGNED IN ("+idPlaceholders(sitem.getPersonIdStr())+")) ";
				else
					sql += " WHERE ( ttask.PERSON_ID_ASSIGNED IN ("+idPlaceholders(sitem.getPersonIdStr())+")) ";
			}
			if(!sitem.getTaskTypeIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.LL_TASK_TYPE_ID IN ("+idPlaceholders(sitem.getTaskTypeIdStr())+")) ";
				else
					sql += " WHERE ( ttask.LL_TASK_TYPE_ID IN ("+idPlaceholders(sitem.getTaskTypeIdStr())+")) ";
			}
			if(!sitem.getRecFreqIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND (ttask.LL_RECUR_FREQ_ID IN ("+idPlaceholders(sitem.getRecFreqIdStr())+")) ";
				else
					sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN ("+idPlaceholders(sitem.getRecFreqIdStr())+")) ";
			}
			if(!sitem.getTaskStatusIdStr().equals("")){
				if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Active")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.END_DT >= curdate()) ";
					else
						sql += " WHERE ( ttask.END_DT >= curdate()) ";
				}else if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Completed")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.COMPLETED_DT IS NOT NULL) ";
					else
						sql += " WHERE ( ttask.COMPLETED_DT IS NOT NULL) ";
				}else if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Past Due")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
					else
						sql += " WHERE ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
				}
			}
			if(!sitem.getStartDt().equals(""))
			{
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
			}
			if(!sitem.getEndDt().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";	
			}	
	
			if(sitem.getKeyword().length()>2){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				else
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
			}	
			
			if(!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")){
				if(sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
				}else if(sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
				}
			}	
			// The filter text is appended to the base query; there is no LIMIT, so every matching
			// reading is written.
			sql = "select * from "+
			"     (SELECT  t.TASK_NAME, t.TASK_ID,     "+
			"\t\t\t tlk1.LL_CODE AS TASK_TYPE, t.IS_CIP,  " +
			"\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   "+
			"\t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT,  "+
			"\t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  "+
			"\t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, "+
			"\t\t\t t.MONTH_RECUR_MONTH,   "+
			"\t\t\t t.REOCCURANCE_END_DT,  "+
			"\t\t\t t.LL_RECUR_FREQ_ID,  "+
			"\t\t\t tp.AMOUNT, tp.PARAMETER_UNITS, tp.MEASURED_DT,"+  
			"\t\t\t tlk.LL_CODE AS CHEMICAL, "+ 
			"\t\t\t tlk2.LL_CODE AS COUNTID,   "+
			"\t\t\t tlk3.LL_CODE AS MONTHID,   "+
			"\t\t\t tlk4.LL_CODE AS WEEKID,   "+
			"\t\t\t tlk5.LL_CODE AS RECURFREQ,    "+
			"\t\t\t p.FIRSTNAME,  p.LASTNAME,  "+
			"\t\t\t p1.FIRSTNAME as CFIRSTNAME,  "+
			"\t\t\t p1.LASTNAME AS CLASTNAME,   "+
			"\t\t\t taj.TASK_ASSET_J_ID,    "+
			"\t\t\t prj.LL_FACILITY_TYPE_ID,   "+
			"\t\t\t prj.PROJECT_ID  "+	
			"\t\t\tFROM task  t     "+	
			"\t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   "+	
			"\t\t\t\tINNER JOIN project  prj \t"+
			"ON ( t.PROJECT_ID =  prj.PROJECT_ID)   "+	
			"\t\t\t\tINNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) "+	
			"\t\t\t\tINNER JOIN table_lookup tlk ON ( tp.LL_PARAMETER_ID = tlk.LL_ID )  "+	
			"\t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "+	
			"\t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)    "+	
			"\t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  ttask     "+	
			"LEFT OUTER JOIN    "+	
			"\t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   "+	
			"\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   "+	
			"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   "+
			"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "+	
			"\t\t \t FROM asset_category_asset_type_j  actj             "+
			"\t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           "+
			"\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   "+	
			"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     "+	
			"ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    "+
			sql;
			
			pstmt = conn.prepareStatement(sql);
			
			// parameters are bound in the order their placeholders were appended
			int paramIndex = 1;
			// The id lists are rebound in exactly the order their clauses were added above, so a
			// new id filter has to be added in both places at the same position.
			if(!sitem.getProjectIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getProjectIdStr());
			}
			if(!sitem.getAssetCatIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetCatIdStr());
			}
			if(!sitem.getAssetTypeIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetTypeIdStr());
			}
			if(!sitem.getAssetIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetIdStr());
			}
			if(!sitem.getAssetStatusIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetStatusIdStr());
			}
			if(!sitem.getPersonIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getPersonIdStr());
			}
			if(!sitem.getTaskTypeIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getTaskTypeIdStr());
			}
			if(!sitem.getRecFreqIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getRecFreqIdStr());
			}
			if(!sitem.getStartDt().equals("")){
				pstmt.setString(paramIndex++, sitem.getStartDt());
			}
			if(!sitem.getEndDt().equals("")){
				pstmt.setString(paramIndex++, sitem.getEndDt());
			}
			if(sitem.getKeyword().length()>2){
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			
			File file = null;
			FileWriter fileWriter = null; 
			// The reports folder must exist, since listFiles returns null otherwise.
			File folder = new File(System.getProperty("user.dir")+ "/output/reports");
			File[] files = folder.listFiles();
			// remove earlier chemical search reports
			for(int ii=0;ii<files.length;ii++){
				if(files[ii].getName().indexOf("ChemicalSearchResults")>=0)
				{
					files[ii].delete();
				}
			}
			try{
				file= new File(System.getProperty("user.dir")+ "/output/reports/"+reportName);
				fileWriter = new FileWriter(file);
			}catch(Exception ex){
				// fall back to a timestamped file name
				Calendar cal = Calendar.getInstance();
				// The fallback name adds the current time in milliseconds.
				reportName = "ChemicalSearchResults"+String.valueOf(cal.getTimeInMillis())+".csv";
				file= new File(System.getProperty("user.dir")+ "/output/reports/"+reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// The header has 21 columns and ends with a tab before the newline; each data line
			// writes 21 quoted fields.
			fileWriter.write("WORK ORDER/TASKS,TYPE OF TASK,IS CIP,ASSET,ASSET ATTACHMENT,STAFF ASSIGNED,STAFF COMPLETED,CHEMICAL,AMOUNT,UNIT,CHEMICAL DATE,CHEMICAL TIME,TASK COST,PERCENT DEFERRED MAINTENANCE,TASK NOTES,START DATE,COMPLETION DATE,COMPLETION TIME,RECURRENCE FREQUENCY,RECURRENCE,RECURRENCE END DATE\t\n");

			String line = "";
			String recurrence = "";
			String compldate = "";
			String compltime = "";
			String chemDate ="None";
			String chemTime = "None";
			long timesPerDay = 0;
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				// Per-row values are reset at the top of each pass so nothing carries over from
				// the previous reading.
				line = "";
				recurrence = "";
				compldate = "";
				compltime = "";
				chemDate ="None";
				chemTime = "None";
				if(rs.getString("RECURFREQ")!=null){
					if(rs.getString("RECURFREQ").equalsIgnoreCase("Daily")){
						recurrence = "Every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Day(s)";
					}else if (rs.getString("RECURFREQ").equalsIgnoreCase("Weekly")){
						recurrence = "Every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Week(s) on "+rs.getString("WEEKID");
					}else if (rs.getString("RECURFREQ").trim().equalsIgnoreCase("Monthly")){
						if(rs.getString("MONTH_RECUR_MONTH")!=null)
							recurrence = "Day "+rs.getString("MONTH_RECUR_MONTH")+" of every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Month(s)";
						else
							recurrence = "The "+rs.getString("COUNTID")+" "+rs.getString("WEEKID")+" every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Month(s)";
					}else {
						if(rs.getString("DAY_WEEK_MONTH_RECUR")!=null)
							recurrence = "Every "+rs.getString("MONTHID")+" "+rs.getString("DAY_WEEK_MONTH_RECUR");
						else
							recurrence = "The "+rs.getString("COUNTID")+" "+rs.getString("WEEKID")+" of "+rs.getString("MONTHID");
					}
				}
				
				if(rs.getString("COMPLETED_DT")==null){
					if(rs.getString("END_DT")!=null){
						Calendar enddt = Calendar.getInstance();
						enddt.setTime(rs.getDate("END_DT"));
						enddt.set(Calendar.HOUR_OF_DAY, 23);
						Calendar today = Calendar.getInstance();
						// An open task whose end date at 23:00 has passed is Past Due; otherwise
						// it is On Time.
						if(enddt.compareTo(today)<0){
							compldate = "Past Due";
							compltime = "Past Due";
						}else{
							compldate = "On Time";
							compltime = "On Time";
						}
					}
				}else{
					Timestamp time = rs.getTimestamp("COMPLETED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,Locale.US);
					compldate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
					compltime = df.format(time);
				}
				
				// Reading date and time stay "None" when MEASURED_DT is NULL.
				if(rs.getString("MEASURED_DT")!=null){
					Timestamp time = rs.getTimestamp("MEASURED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,Locale.US);
					chemDate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
					chemTime = df.format(time);
				}
				
				timesPerDay = rs.getLong("times_multiply");
				// A times_multiply above 1 appends " x N times daily" to the task name.
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))+(timesPerDay > 1 ? " x "+timesPerDay+" times daily" : "")+ "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE")) + "\"" + ",";
				line += "\"" + rs.getString("IS_CIP") + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME")) + " " +Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME")) + " " +Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CHEMICAL")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("AMOUNT")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("PARAMETER_UNITS")))) + "\"" + ",";
				line += "\"" + chemDate + "\"" + ",";
				line += "\"" + chemTime + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_COST")))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("PERC_DEFERRED_MAINT")) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\"" + ",";
				line += "\"" + compldate + "\"" + ",";
				line += "\"" + compltime + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("RECURFREQ")) + "\"" + ",";
				line += "\"" + recurrence + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("REOCCURANCE_END_DT")) + "\"" + ",";
				line += "\n";
				fileWriter.write(line);
			}
			fileWriter.close();
		}catch(Exception ex){
			ex.printStackTrace();
			Navigation.showErrorPage(ex);
		}finally{
			try {
				closeResources(conn, pstmt);	
				try{
					Desktop.getDesktop().open(new File(System.getProperty("user.dir")+ "/output/reports/"+reportName));
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

    /**
     * Per asset and replacement year, returns the asset name, its replacement cost, and that cost
     * spread over years in service, rounded to 2 places: cost 12000 installed in year N and
     * replaced in N+10 gives 1200.00. The replacement year uses the user date when set, else the
     * calculated date.
     */
    private static String SELECT_RR_BY_YEAR = "select asset.asset_name taskname,"
            + "sum(asset.replacement_cost) totalcost,"
            + "round(sum((ASSET.REPLACEMENT_COST / (YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) - YEAR(ASSET.INSTALLATION_DT)) )),2) annualsavings,"
            + "YEAR( IFNULL( ASSET.USER_REPLACEMENT_DT, ASSET.CALC_REPLACEMENT_DT ) ) yr "
            + "from asset where asset.project_id = ? group by "
            + " asset.asset_id, YEAR( IFNULL( ASSET.USER_REPLACEMENT_DT, ASSET.CALC_REPLACEMENT_DT ) ) ";

    /**
     * Turns each row of SELECT_RR_BY_YEAR into a Rehab/Replace project entry for the given
     * project.
     */
    public static List<CapitalImprovementProject> getRehabReplaceCIPByYear(long projectId) {
        List<CapitalImprovementProject> projects = new ArrayList<CapitalImprovementProject>();
        CapitalImprovementProject project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_RR_BY_YEAR);
            pstmt.setLong(1, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {

                project = new CapitalImprovementProject();
                // The asset name becomes the project name, and the summed replacement cost its
                // total cost.
                project.setCapitialImprovemntProject(rs.getString("taskname"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setTotalCost(rs.getDouble("totalCost"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setCapitalImprovementProjectType("Rehab/Replace");

                // YEAR() of a NULL date gives NULL, stored as an empty year; otherwise the
                // driver's value is cast to Integer before conversion to text.
                if (rs.getString("yr") != null) {
                    project.setYearConducted(Integer.toString((Integer) rs.getObject("yr")));
                } else {
                    project.setYearConducted("");
                }

                projects.add(project);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            closeResources(conn, pstmt, rs);
        }

        return projects;
    }

    /**
     * Sums task cost per task group and end year, grouping tasks that share a PARENT_TASK_ID with
     * that parent; a task qualifies by the bound type id or by IS_CIP = 'Y'. totalcost and
     * annualsavings hold the same sum.
     */
    private static String SELECT_WQ_OR_CIP_BY_YEAR = "select task.task_name taskname,"
            + "sum(task.task_cost)totalcost, "
            + "sum(task.task_cost)annualsavings, "
            + "year(task.end_dt)yr,task.is_cip cip "
            + "from task where (task.ll_task_type_id = ? or task.is_cip = 'Y') and task.project_id = ? "
            + "group by IFNULL( TASK.PARENT_TASK_ID, task.TASK_ID), year(end_dt)";

    /**
     * Turns each row of SELECT_WQ_OR_CIP_BY_YEAR into a project entry, typed by its cip flag.
     */
    public static List<CapitalImprovementProject> getCapitalImprovementProjectsByYear(long projectId) {
        List<CapitalImprovementProject> projects = new ArrayList<CapitalImprovementProject>();
        CapitalImprovementProject project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_WQ_OR_CIP_BY_YEAR);
            // task type id of the water quality and energy efficiency tasks
            pstmt.setLong(1, 20000L);
            // The project id is the second parameter, after the task type id.
            pstmt.setLong(2, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {

                project = new CapitalImprovementProject();
                project.setCapitialImprovemntProject(rs.getString("taskname"));
                project.setAnnualSavings(rs.getDouble("annualSavings"));
                project.setTotalCost(rs.getDouble("totalCost"));

                // The driver may return "cip" as null for rows matched only by the task type; such
                // rows fall to the water quality branch.
                if ("Y".equalsIgnoreCase(rs.getString("cip"))) {
                    project.setCapitalImprovementProjectType("Support of Preventive Maintenance");
                } else {
                    project.setCapitalImprovementProjectType("Water Quality and Energy Efficiency");
                }

                // yr is cast to Integer without a null test, so each selected task must have an
                // END_DT.
                project.setYearConducted(Integer.toString((Integer) rs.getObject("yr")));

                projects.add(project);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            closeResources(conn, pstmt, rs);
        }

        return projects;
    }

    /**
     * Selects a project's assets with a maintenance cost and a frequency lookup whose service span
     * covers the given year, installed in or before it and replaced in or after it, leaving out
     * assets linked to any task of the two bound types. YRS is the replacement year minus the
     * install year.
     */
    private static String SELECT_RMCOST =
            "\tSELECT ASSET.ASSET_NAME TASKNAME,ASSET.MAINTENANCE_COST, TLK.LL_CODE FREQUENCY, "
            + "\t(YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) - YEAR(ASSET.INSTALLATION_DT)) YRS"
            + "\tFROM ASSET, TABLE_LOOKUP TLK "
            + "\tWHERE ASSET.LL_MAINTENANCE_COST_FREQ_ID = TLK.LL_ID"
            + "\tAND ASSET.ASSET_ID NOT IN "
            + "\t(SELECT DISTINCT ASSET_ID FROM TASK_ASSET_J TAJ,TASK T"
            + "\t\tWHERE T.TASK_ID = TAJ.TASK_ID"
            + "\t\tAND T.LL_TASK_TYPE_ID IN ( ?, ? ))"
            + "\tAND ASSET.MAINTENANCE_COST IS NOT NULL"
            + "\tAND YEAR(IFNULL(ASSET.USER_REPLACEMENT_DT,  ASSET.CALC_REPLACEMENT_DT )) >= ? "
            + "\tAND YEAR(ASSET.INSTALLATION_DT) <= ? "
            + "\tAND ASSET.PROJECT_ID = ? ";

    /**
     * Builds one routine-maintenance entry per qualifying asset for the given project and year.
     */
    public static ArrayList<AmpOM> getRoutineMaintenanceForAssetByYear(long projectId, long year) {
        ArrayList<AmpOM> projects = new ArrayList<AmpOM>();
        AmpOM project = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(SELECT_RMCOST);
            // The two excluded task type ids come from BaseDAO.LL_ID_ROUNTINE_MAINTENANCE_TASKS,
            // and the year is bound twice for the span test.
            pstmt.setLong(1, BaseDAO.LL_ID_ROUNTINE_MAINTENANCE_TASKS[0]);
            pstmt.setLong(2, BaseDAO.LL_ID_ROUNTINE_MAINTENANCE_TASKS[1]);
            pstmt.setLong(3, year);
            pstmt.setLong(4, year);
            pstmt.setLong(5, projectId);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                project = new AmpOM();
                // The task name gets the prefix "Routine Maintenance - ", and YRS, a count of
                // years in service, becomes the AmpOM year value.
                project.setTaskName("Routine Maintenance - " + rs.getString("taskname"));
                project.setAvgTaskCost(rs.getDouble("maintenance_cost"));
                project.setFrequency(rs.getString("frequency"));
                project.setYear(rs.getInt("yrs"));
                projects.add(project);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Navigation.showErrorPage(e);
        } finally {
            closeResources(conn, pstmt, rs);
        }
        return projects;
    }
}
