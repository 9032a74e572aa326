package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDocument;
import com.cyvarex.cupss.jambi.ui.Navigation;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class InventoryDAO extends BaseDAO {
	
	/**
	 * Returns -1 when no row matches the join id or the query fails. The error is shown to the
	 * user and is not rethrown.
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
	 * Returns 0 when the project has no row or its facility type column is null. The caller owns
	 * the connection, which is left open here.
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
	            facilityTypeId = rs.getInt("LL_FACILITY_TYPE_ID");
	        }
	    } finally {
	    	closeResources(pstmt, rs);
	    }
	    return facilityTypeId;
	}
	
	/**
	 * Errors are only printed; the user is not shown an error page for a failed delete.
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
	 * Deletes only links whose source asset is in the project; links that merely point into the
	 * project are kept.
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
	
	public static void deleteAssetsByAssetIds(String assetIds) {
		PreparedStatement pstmt = null;
		Connection conn = null;

		// Only numeric ids separated by commas may be embedded in the statements
		if (assetIds != null && !assetIds.matches("[0-9,\\s]*")) {
			Navigation.showErrorPage(new IllegalArgumentException("Invalid asset ids: " + assetIds));
			return;
		}

		// Build a where clause for table ASSET_SCHEMATIC_LINK
		StringBuilder whereClause = new StringBuilder();
		// Links are removed in both directions, so an asset listed as either end of a link loses
		// it.
		whereClause.append("ASSET_ID_FROM in (").append(assetIds).append(")")
			.append(" OR ASSET_ID_TO in ")
			.append("(").append(assetIds).append(")");
		String whereClause1 = whereClause.toString();
	
		// Build a where clause for table ASSET_ASSET_J
		whereClause = new StringBuilder();
		whereClause.append("PARENT_ASSET_ID in (").append(assetIds).append(")")
			.append(" OR CHILD_ASSET_ID in ")
			.append("(").append(assetIds).append(")");
		String whereClause2 = whereClause.toString();
	
		// Build a where clause for table ASSET
		whereClause = new StringBuilder();
		// Other assets that name a deleted asset as their predecessor are kept and only lose the
		// reference.
		whereClause.append("PREVIOUS_ASSET_ID in (").append(assetIds).append(")");		
		String whereClause3 = whereClause.toString();
		
		// Build a where clause for the last tables 
		whereClause = new StringBuilder();
		whereClause.append("ASSET_ID in (").append(assetIds).append(")");
		String whereClause4 = whereClause.toString();
		
		try {
			conn = getConnection();
			conn.setAutoCommit(false);
			// Order matters: link and joint rows, and PREVIOUS_ASSET_ID back-references, are
			// cleared before the ASSET rows they point at are deleted. All six statements commit
			// together or roll back together.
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
	 * Runs in whatever commit mode the connection is in, with no explicit commit.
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
	 * Every column is overwritten from the asset, so null fields clear stored values except where
	 * defaults are applied. The asset update, joint row and priority ranking commit as one unit.
	 */
	public static void updateAsset(Asset asset, String userName) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		try {
			conn = getConnection();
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
			pstmt.setString(1, asset.getAssetName());
			if (asset.getAssetLocationId() != null)
			    pstmt.setLong(2, asset.getAssetLocationId());
			else
			    pstmt.setNull(2, Types.INTEGER);
			if (asset.getAssetLocation() != null)
			    pstmt.setString(3, asset.getAssetLocation());
			else
			    pstmt.setNull(3, Types.VARCHAR);
			// Unboxed with no null check; a null category/type id throws, and the transaction is
			// rolled back.
			pstmt.setLong(4, asset.getAssetCatAssetTypeJId());			
			 
			// Missing schematic coordinates are stored as 450 and 10 rather than null.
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
			    
			// A zero supplier/manufacturer/model id is stored as null, the same as a missing one.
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
			// A zero maintenance frequency is stored as null, the same as a missing one.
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
			
			// The four Y/N flags are never stored as null; a missing value becomes "N".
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
			// Must stay the last parameter, matching the WHERE placeholder at position 43.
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
				pstmt.setLong(1, asset.getAssetId());
				rs = pstmt.executeQuery();
				int assoAssetCount = 0;
				if (rs.next())
					assoAssetCount = rs.getInt(1);
				rs.close();
				pstmt.close();
				
				// Only one child per parent is kept. With no existing row one is inserted;
				// otherwise every row for this parent is pointed at the new child.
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
			// Runs before the commit, so the new ranks land in the same transaction as the asset
			// update. Throws if the asset has no project id, which rolls back everything above.
			updateAllAssetCalcPriority(asset.getProject_id().intValue(), conn);		
			conn.commit();			
		} catch (Exception e) {
			try {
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
	 * Commit mode is whatever the connection is in. The rollback in the catch only has effect if
	 * auto-commit is off.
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
			// Numbering relies on a MySQL session variable, so this reset and the following UPDATE
			// must run on the same connection, in this order; otherwise numbering continues from
			// the last value. The ORDER BY on the UPDATE makes the highest risk get priority 1,
			// e.g. risks 9.0, 4.5, 2.0 become priorities 1, 2, 3.
			pstmt = conn.prepareStatement("SET @pos=0;");
			pstmt.executeUpdate();
			pstmt.close();
			
			 pstmt = conn
				.prepareStatement(
					" UPDATE asset " +
					" SET calc_priority = ( SELECT @pos := @pos + 1 ) " +
					" WHERE calc_risk IS NOT NULL " +
					" AND project_id = ? " +
					" ORDER BY calc_risk DESC "
					);
			pstmt.setLong(1, projectId);
			pstmt.executeUpdate();
		} finally {
			closeResources(pstmt);
		}
	}
}
