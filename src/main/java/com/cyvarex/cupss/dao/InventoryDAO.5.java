package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetLink;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class InventoryDAO extends BaseDAO {

	
	/**
	 * 
	 * @param fromId
	 * @param toId
	 * @param userName
	 * @return
	 */
	public static long insertAssetSchematicLink(long fromId, long toId, String userName) {
		// Adds a schematic link from fromId to toId, stamped with the database time and the user
		// name. Returns the generated link id, or -1 when no key comes back or the insert fails.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		long linkID = -1;
		
		try {
		
			conn = getConnection();
			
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
			
			// Only the first generated key is read, because a single row is inserted.
			if(rs.next()){			
				linkID = rs.getInt(1);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}finally{
			try {
				// Failures while closing are only logged, so they never replace the id being
				// returned.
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
		// Adds a location under a project and returns its generated id, or -1 on failure. A null
		// projectId fails when unboxed for setLong; that failure is caught and shown as an error
		// page.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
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
		
			pstmt.setLong(1, projectId);
			pstmt.setString(2, locationName);
			pstmt.setString(3, locationDesc);
			pstmt.setString(4, userName);
			
			pstmt.executeUpdate();
			
			//	get the last insert id
			rs = pstmt.getGeneratedKeys();
			
			if(rs.next()){			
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
		
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		int result = -1;
		try {
			conn = getConnection();
			
			String statement = " select Count(ASSET_ID) "
					+ "from ASSET "
					+ " where PROJECT_ID = ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
		
			rs = pstmt.executeQuery();
			
			// COUNT yields exactly one row, so this loop runs once.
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
					
			// Status ids arrive as a comma-separated string, for example "3, 7". Each id gets its
			// own placeholder ("?,?"), so the values are bound, never spliced into the SQL. A null
			// or empty string adds no status filter at all.
			String[] statusIds = null;
			if(statusStr != null && !statusStr.equals("")){
				statusIds = statusStr.split(",");
				StringBuilder placeholders = new StringBuilder();
				for(int i = 0; i < statusIds.length; i++){
					placeholders.append(i == 0 ? "?" : ",?");
				}
				// The IN clause is appended after the PROJECT_ID condition, so its placeholders
				// start at index 2. The binding loop below depends on this order.
				statement += " AND a.LL_ASSET_STATUS_ID in (" + placeholders + ") ";
			}		
			if(orderByPriority){
				statement += " ORDER BY a.CALC_PRIORITY ";
			}else{
				statement += " ORDER BY aj.LL_ASSET_CATEGORY_ID ";
			}	
			
			pstmt = conn.prepareStatement(statement);

			pstmt.setLong(1, projectId);
			if(statusIds != null){
				for(int i = 0; i < statusIds.length; i++){
					// This binds the ids from "3, 7" to indexes 2 and 3. Each token is trimmed
					// before parsing. A non-numeric token throws NumberFormatException, which the
					// catch turns into an error page and an empty result.
					pstmt.setLong(i + 2, Long.parseLong(statusIds[i].trim()));
				}
			}
			
			rs = pstmt.executeQuery();
			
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
				
				// getDouble returns 0 for SQL NULL, so getString is checked first. This keeps an
				// unset COF or POF distinct from a real 0.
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
				// Columns 50–53 are the last four in the select list. They are read by position,
				// so adding a column before them shifts these indexes.
				asset.setIsShown(rs.getString(50));
				asset.setNotes(rs.getString(32));
				// Like COF and POF, these optional values are set only when the column is
				// non-null.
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
				assetType.setAssetTypeId(rs.getLong(35));
				assetType.setAssetTypeName(rs.getString(34));
				assetType.setCategoryId(rs.getInt(37));
				assetType.setCategoryName(rs.getString(36));
				assetType.setImagePath(rs.getString(33));
				// Column 6 is the asset's category/type join id, which is reused here as the
				// type's join id.
				assetType.setCatAssetJoinId(rs.getLong(6));
				
				asset.setAssetType(assetType);
				
				//	build asset supplier
				asset.setSupplierManuFModelId(rs.getLong(10));
				if(asset.getSupplierManuFModelId() != null){
					
					sm = new SupplierManufacturer();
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
				
				// In high-risk mode an asset is kept only when both COF and POF are set and each
				// is at least 5.0. For example, COF 5.0 with POF 4.9 is skipped. Assets with
				// either value unset are always skipped.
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
		
		// On any failure the list built so far is returned, so callers may get an empty or partial
		// array rather than null.
		return assetList.toArray(new Asset[0]);
	} // end- getAssetsByProjectIdNStatus()

	
	/**
	 * 
	 * @param projectId
	 * @return
	 */
	public static AssetLink[] getAssetLinksByProjectId(Long projectId) {
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		AssetLink link = null;
		ArrayList<AssetLink> linkList = new ArrayList<AssetLink>();
		
		try {
			conn = getConnection();
			
			String statement = " select l.* "
					+ " from asset_schematic_link l, asset a "
					+ " where a.asset_id = l.asset_id_from "
					+ " and a.PROJECT_ID = ?; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			
			rs = pstmt.executeQuery();
			
			while(rs.next()){
				link = new AssetLink();
				
				// Columns are read by name here because the query selects l.*.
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
		// The stored name is lower-cased, but locName is bound as given, so callers must pass it
		// already in lower case to match. Returns 0 when nothing matches, and the first match if
		// several do.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		long locId = 0L;
		
		try {
			conn = getConnection();
			
			String statement = " select ASSET_LOCATION_ID "
				+ " from \tASSET_LOCATION "
				+ " where PROJECT_ID = ? "
				+ " and lower(LOCATION_NAME) =  ? ; ";
					
			pstmt = conn.prepareStatement(statement);
			
			pstmt.setLong(1, projectId);
			pstmt.setString(2, locName);
			
			rs = pstmt.executeQuery();
			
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
		// Lists the types in a category that belong to the project's facility type, ordered by
		// name ignoring case.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		AssetType assetType = null;
		ArrayList<AssetType> typeList = new ArrayList<AssetType>();
		try {
			conn = getConnection();
			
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
		// The type name match is exact. Returns -1 when no type matches or the query fails, and
		// the first row if several match.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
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
		// Returns null when the supplier has no address row or the query fails.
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
		// Returns -1 when the type is not found or the query fails. A NULL useful life reads as 0.
		Connection conn=null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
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
	
	
}
