package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDocument;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Each lookup opens its own connection and closes it in finally. A failure is caught and sent to
 * the error page, so callers get the empty result (null, an empty list or 0) and cannot tell an
 * error apart from a missing row.
 */
public class InventoryDAO extends BaseDAO {


	/* ****************************************************************************
	 * Method: getAssetByAssetId
	 * Input:  long assetId
	 * Output: Asset
	 ****************************************************************************/
	public static Asset getAssetByAssetId(long assetId){
		// Returns null when no asset has this id or when the query fails. The type, category and
		// supplier data come from the same single row.
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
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
				// Only the first row is read. The LEFT JOIN on asset_asset_J yields one row per
				// child asset, so when an asset has several children, associatedAssetId holds just
				// one of them.
				asset = new Asset();
				asset.setAssetId(rs.getLong("ASSET_ID"));
				// getLong and getDouble return 0 for SQL NULL. Checking getString first leaves the
				// setter uncalled for NULL columns, so the Asset keeps its own default instead of
				// a false 0.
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
				// These columns are read without a NULL check. A NULL here arrives as 0.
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
				// CALC_PRIORITY is not NULL-checked, unlike the other CALC_ columns. A NULL
				// priority becomes 0.0.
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
				// The flag columns are passed through as strings, so NULL stays null.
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
				if ( rs.getString("CHILD_ASSET_ID")!=null ){
					asset.setAssociatedAssetId( rs.getLong( "CHILD_ASSET_ID" ) );
				}
				// The INNER JOIN to the type, category join and lookup tables means an asset
				// without a matching type row returns no row at all, and the method gives null.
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
				// CREATED_DT and CREATED_BY are set without a check. getTimestamp and getString
				// give null for SQL NULL.
				asset.setCreatedDate(rs.getTimestamp("CREATED_DT"));
				asset.setCreatedBy(rs.getString("CREATED_BY"));
				if (rs.getString("SUPPLIER_MANUF_MODEL_J_ID")!=null){
					asset.setSupplierManuFModelId(rs.getLong("SUPPLIER_MANUF_MODEL_J_ID"));
				}
				//If there is a supplier manufacturer ID, then we know we will have more values
				if (asset.getSupplierManuFModelId() != null){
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
		// Returns the documents on this asset whose upper-cased name equals docName. docName is
		// not upper-cased here, so a mixed-case argument never matches. The list is empty when
		// nothing matches or the query fails.
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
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
			// assetId is unboxed. A null argument throws, which is caught and shown on the error
			// page.
			pstmt.setLong(2, assetId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//Assign SQL results to DTO Object
			while(rs.next()){
				// Every matching row is kept, so duplicate names on the same asset all appear in
				// the list.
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
		// Returns all documents of the asset, or an empty list on no match or on error.
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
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
		// Returns the single document with this id, or null when none exists or the query fails.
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
		// Returns 0 when no asset matches or the query fails, so 0 must not be used as a real id.
		Connection conn = null;	
		PreparedStatement pstmt = null;
		ResultSet rs = null;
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
			// A null projectId fails on unboxing and is reported through the error page.
			pstmt.setLong(2, projectId);
			//Execute SQL and put into ResultSet
			rs = pstmt.executeQuery();

			//read the asset id of the first match
			if(rs.next()){
				// Only the first match is taken. With wildcards or duplicate names, which row
				// comes first is up to the database.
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
	
}
