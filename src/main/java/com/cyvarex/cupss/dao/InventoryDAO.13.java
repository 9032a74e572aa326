package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class handles database access for the Inventory related classes.
 */
public class InventoryDAO extends BaseDAO
{
	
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
		Hashtable<Long, Long> costHashtable = new Hashtable<Long, Long>();
		ArrayList<AssetDetails> alist = new ArrayList<AssetDetails>(); 	
		String sql = "";
		if(type.equalsIgnoreCase("capital"))
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  and ( A.USER_REPLACEMENT_DT IS NOT NULL or A.CALC_REPLACEMENT_DT IS NOT NULL )  order by A.CALC_RISK desc ";
		else if (type.equalsIgnoreCase("mycupsstable"))
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  and A.CALC_RISK >= 25  and A.LL_ASSET_STATUS_ID = 238  order by A.CALC_RISK desc ";
		else
			sql = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID ,PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT where P.PROJECT_ID = A.PROJECT_ID and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ?  order by A.CALC_RISK desc ";
		try
		{
	        conn = getConnection();
	        
	        // The capital query returns only assets with a user or calculated replacement date;
	        // both variants are ordered by risk, highest first.
	        if(type.equalsIgnoreCase("capital"))
	        {
	        	// Sum of task costs per asset for tasks ended within the last year
	        	pstmt = conn.prepareStatement("SELECT A.ASSET_ID,SUM(T.TASK_COST) FROM TASK T, TASK_ASSET_J TAJ, ASSET A WHERE A.ASSET_ID = TAJ.ASSET_ID AND T.TASK_ID = TAJ.TASK_ID AND DATEDIFF( CURDATE(), T.END_DT  ) <= 365 AND DATEDIFF( CURDATE(), T.END_DT  ) > 0 GROUP BY A.ASSET_ID ");
	        	rs = pstmt.executeQuery();
	        	while(rs.next())
	        		costHashtable.put(new Long(rs.getLong(1)), new Long(rs.getLong(2)));
	        	// Release the cost query's result set and statement
	            rs.close();
	            // Both are closed here because pstmt and rs are reassigned for the main query, and
	            // the finally block would release only the second pair.
	            pstmt.close();
	        }
	        // The project id is the only parameter in every variant of the query.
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
            	// Lookup codes come from outer joins, so they are null when the asset has no
            	// condition, criticality, capacity or redundancy set; replaceNull is applied to
            	// each.
            	asset.setCondition(Util.replaceNull(rs.getString("ASSETCONDITION")));
            	asset.setCriticality(Util.replaceNull(rs.getString("CRITICALITY")));
            	asset.setCapacity(Util.replaceNull(rs.getString("CAPACITY")));
            	asset.setRedundancy(Util.replaceNull(rs.getString("REDUNDANCY")));
            	asset.setPriority(Util.replaceNull(rs.getString("CALC_PRIORITY")));
            	// Checking the string first keeps a SQL NULL risk unset, since getLong would turn
            	// NULL into 0.
            	if (null != rs.getString("CALC_RISK"))
            		asset.setRisk(rs.getLong("CALC_RISK"));
            	asset.setIsRepair(rs.getString("IS_REPAIRED"));
            	asset.setIsRehab(rs.getString("IS_REHABED"));
            	asset.setIsShown(rs.getString("IS_SHOWN_IN_SCHEMATIC"));
            	// A user-entered replacement date takes precedence over the calculated one; the
            	// calculated date is used only when the user date is null.
            	if (rs.getDate("USER_REPLDATE") != null)
            		asset.setRepldate(rs.getDate("USER_REPLDATE"));
            	else
            		asset.setRepldate(rs.getDate("CALC_REPLDATE"));
            	if (null != rs.getString("REPLACEMENT_COST"))
            		asset.setReplCost(rs.getLong("REPLACEMENT_COST"));
            	// The cost table is filled only when the type is "capital", so for any other type
            	// no asset gets an O&M cost here; assets with no task ended in the last year also
            	// keep the default.
            	if(costHashtable.containsKey(rs.getLong("ASSET_ID")))
            		asset.setOMCost(costHashtable.get(rs.getLong("ASSET_ID")).longValue());
            	if (null != rs.getString("EXPECTED_USEFUL_LIFE"))
            		asset.setUsefulLife(rs.getDouble("EXPECTED_USEFUL_LIFE"));
            	asset.setInstallDate(rs.getDate("INSTALLATION_DT"));
            	String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				// COF and POF stay null when the column is null instead of becoming 0; a
				// non-numeric value throws NumberFormatException and ends the whole query.
				Double dbCOF = strCOF==null ? null : new java.lang.Double(Double.parseDouble(strCOF));
				Double dbPOF = strPOF==null ? null : new java.lang.Double(Double.parseDouble(strPOF));
				asset.setRiskCalcCOF(dbCOF);
				asset.setRiskCalcPOF(dbPOF);
            	if(rs.getString("LL_MAINTENANCE_COST_FREQ_ID") != null)
            		asset.setMaintenanceFrequencyId(new Long(rs.getLong("LL_MAINTENANCE_COST_FREQ_ID")));
            	if(rs.getString("MAINTENANCE_COST") != null)
            		asset.setMaintenanceCost(new Double(rs.getDouble("MAINTENANCE_COST")));
            	
            	alist.add(asset);
            }
		} 
		catch (Exception e) 
		{
			// On failure the error page is shown and the method still returns whatever assets were
			// collected before the exception, possibly an empty array.
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} 
		finally
		{
			closeResources(conn, pstmt, rs);
		}
		// The result is never null; with no matching assets it is an empty array.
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

			// Auto-commit is off so that all updates commit together or are rolled back together
			// if any one fails.
			conn.setAutoCommit(false);

			for (int x = 0; x < hashedAssets.length; x++) 
			{
				// Each entry must be "assetId,MM/dd/yyyy", for example "42,06/30/2025" sets asset
				// 42 to that date; an entry without a comma throws ArrayIndexOutOfBoundsException
				// and rolls back every update.
				String[] data = hashedAssets[x].split(",");
				// A new statement is prepared and closed on each pass, so only the last one is
				// still open when the finally block runs.
				pstmt = conn.prepareStatement(" UPDATE ASSET SET "
						+ " USER_REPLACEMENT_DT = STR_TO_DATE(?,'%m/%d/%Y'), "
						+ " LAST_UPDATED_DT = NOW(),"
						+ " LAST_UPDATED_BY = ? "

						+ " WHERE ASSET_ID = ? ");

				pstmt.setString(1, data[1]);
				pstmt.setString(2, userName);
				// The id is bound as a string and the database converts it to compare with
				// ASSET_ID.
				pstmt.setString(3, data[0]);
				pstmt.executeUpdate();
				pstmt.close();
			}
			// An empty array commits no changes.
			conn.commit();
		} 
		catch (Exception e) 
		{
			try 
			{
				// The rollback error is ignored so the original exception is the one reported; if
				// getConnection failed, conn is null and this throws NullPointerException, which
				// is also ignored.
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
}
