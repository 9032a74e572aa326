package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDocument;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Data access for assets and their related rows: associated assets, documents, asset types,
 * schematic links and locations. Methods can take a caller's connection so several writes can
 * share one transaction.
 */
public class InventoryDAO extends BaseDAO {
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
		// conn is either the caller's connection or a new one. dbConn stays as given, so later
		// steps can tell who owns the connection.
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
			
			// Auto-commit is turned off even on a caller's connection, so the asset row, its
			// associated asset, its documents and the priority update all commit or roll back
			// together. Commit happens here only when this method opened the connection; otherwise
			// the caller owns the commit.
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
			// When no schematic position is set, the asset is placed at x 475, y 2.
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
			// A maintenance frequency id of 0 is stored as NULL, the same as a missing one.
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
				// This also builds the row for document insert statements; the column order is
				// ASSET_ID, DOC_NAME, DOC_PATH.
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
			// The four flag columns default to "N" when unset, so they are never NULL.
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
			
			// Placeholder order must match the column list of SQL_INSERT_ASSET exactly. There are
			// 42 parameters, numbered 1 to 42. CREATED_DT is filled by NOW() in the SQL, so the
			// user name binds to parameter 42.
			pstmt.executeUpdate();			
			rs = pstmt.getGeneratedKeys();
			// The generated key stays -1 if the driver returns no key. The child rows below are
			// then written with asset id -1.
			if (rs.next()){
				assetId=rs.getLong(1);
			}	
			pstmt.close();	
			
			// The join row records the new asset as the parent and the given asset as the child.
			if(asset.getAssociatedAssetId() != null) {
				pstmt = conn.prepareStatement(SQL_INSERT_ASSOCIATED_ASSET);
				pstmt.setLong(1, assetId);
				pstmt.setLong(2, asset.getAssociatedAssetId());
				pstmt.setString(3, userName );			
				pstmt.executeUpdate();
			}
			pstmt.close();
			// All documents go in one batch on the same connection and transaction. A null or
			// empty list inserts nothing.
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
			// With a caller's connection nothing is committed here. The rows stay pending until
			// the caller commits or rolls back its transaction.
			if(dbConn == null) {
				conn.commit();
			}
		} catch (Exception e) {
			// Rolling back a caller's connection also discards any earlier uncommitted work the
			// caller did in that transaction, not only the rows from this method.
			try {
				conn.rollback();
			}catch(Exception e2) {}
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				// Only a connection opened by this method is closed; a caller's connection is left
				// open so its transaction can go on.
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
		// This runs on its own connection in its default commit mode. It is not part of the
		// transaction used by insertAsset.
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		long docId = -1;
		try {
			conn = getConnection();
			// Unlike insertAsset, this asks for generated keys so the new document id can be
			// returned. The result is -1 if no key comes back or the insert fails.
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
				// The rollback is wrapped so that a failure there does not hide the original
				// exception.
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
	 * Returns the number of asset rows in a project, as one count value.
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
	 * Returns id and name pairs of the locations defined for a project.
	 */
	private static final String SQL_GET_ASSET_LOCATIONS_BY_PROJECT_ID = 
		" select ASSET_LOCATION_ID, LOCATION_NAME "
		+ " from \tASSET_LOCATION "
		+ " where PROJECT_ID = ? ; ";

}
