package com.cyvarex.cupss.dao;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.ResultItem;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InventoryDAO extends BaseDAO {
	public static ResultItem[] getSearchResultsForAssetsPlusCosts(SearchItem sitem, Integer offset){
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		List<Long> idParams = new ArrayList<Long>();
		try {
			conn = getConnection();
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE (prj.PROJECT_ID IN (" + toPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";
			if (!sitem.getAssetCatIdStr().equals("")) {
				String marks = toPlaceholders(sitem.getAssetCatIdStr(), idParams);
				// The WHERE text is searched to decide AND versus WHERE; every clause starts with
				// a space, so a WHERE already added is found at an index above 0.
				if (sql.indexOf("WHERE")>0)
					sql += " AND (LL_ASSET_CATEGORY_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (LL_ASSET_CATEGORY_ID IN (" + marks + ")) ";
			}
			if (!sitem.getAssetTypeIdStr().equals("")) {
				String marks = toPlaceholders(sitem.getAssetTypeIdStr(), idParams);
				if (sql.indexOf("WHERE")>0)
					sql += " AND (ASSET_TYPE_ID IN (" + marks + ")) ";
				else
					sql += " WHERE (ASSET_TYPE_ID IN (" + marks + ")) ";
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
			// Keywords of two characters or fewer are ignored; this length test must match the one
			// used when binding below.
			if (sitem.getKeyword().length()>2){
				if (sql.indexOf("WHERE")>0)
					sql += " AND ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
				else
					sql += " WHERE ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
			}
			// Empty or "Any" applies no attachment filter; other values that are neither known
			// option are also ignored.
			if (!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")) {
				if (sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if (sql.indexOf("WHERE")>0)
						sql += " AND ( ASSET_ATTACHMENT = 'Yes') ";
					else
						sql += " WHERE ( ASSET_ATTACHMENT = 'Yes') ";
				}
				else if (sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if (sql.indexOf("WHERE")>0)
						sql += " AND ( ASSET_ATTACHMENT IS NULL OR ASSET_ATTACHMENT = 'No') ";
					else
						sql += " WHERE ( ASSET_ATTACHMENT IS NULL OR ASSET_ATTACHMENT = 'No') ";
				}
			}
			// page of at most 300 rows starting at offset
			sql += " LIMIT " + offset.toString() +",300";
			// The filter text refers to ASSET_ATTACHMENT and other columns without a table prefix,
			// so those names must stay unique across the joined tables.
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
			// Parameters bind in the same order the clauses were appended: all id lists in filter
			// order (project, category, type, asset, status), then the two keyword marks.
			// Reordering either side misaligns every value.
			int paramIndex = 1;
			for (Long id : idParams)
				pstmt.setLong(paramIndex++, id);
			if (sitem.getKeyword().length()>2){
				// The keyword is bound as given with no % added, so LIKE only matches wildcards
				// the caller typed.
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
				
				// Null cost or probability of failure stays null rather than 0; a non-numeric
				// string throws and ends the whole search.
				Double dbCOF = (strCOF ==null)?null:Double.parseDouble(strCOF);		
				Double dbPOF = (strPOF ==null)?null:Double.parseDouble(strPOF);	
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);
				
				ResultItem ritem = new ResultItem();
				ritem.setAsset(rs.getString("ASSET_NAME"));
				ritem.setAssetId(rs.getLong("ASSET_ID"));
				ritem.setAssetIdentifier(Util.removeNull(rs.getString("ASSET_IDENTIFIER")));
				ritem.setAssetSize(Util.removeNull(rs.getString("ASSET_SIZE")));
				ritem.setAssetType(Util.removeNull(rs.getString("ASSET_TYPE_NAME")));
				ritem.setAssetCategory(Util.removeNull(rs.getString("ASSET_CATEGORY")));
				ritem.setRisk(Util.removeNull(risk));
				ritem.setCondition(Util.removeNull(rs.getString("ASSETCONDITION")));
				ritem.setReplacementCost(Util.removeNull(rs.getString("REPLACEMENT_COST")));
				// A user replacement date takes priority over the calculated one.
				if (rs.getString("USER_REPLACEMENT_DT") != null) 
					ritem.setReplaceDate(Util.removeNull(rs.getString("USER_REPLACEMENT_DT")));
				else
					ritem.setReplaceDate(Util.removeNull(rs.getString("CALC_REPLACEMENT_DT")));
				ritem.setTotalTaskCost(Util.removeNull(rs.getString("TOTAL_TASK_COST")));
				//Now calculate the Remaining Useful Life
				Calendar cal = Calendar.getInstance();   
				int currentYear = cal.get(Calendar.YEAR);
				Date installDate = rs.getDate("INSTALLATION_DT");
				if (installDate != null)
					cal.setTime(installDate);
				double condition = Asset.getConditionFromLLConditionID(rs.getLong("LL_CONDITION_ID"),rs.getString("IS_MANUFACTURER_REC"));
				double eul = rs.getDouble("EXPECTED_USEFUL_LIFE");
				int RUL = 0;
				if (eul>0)
					RUL = (int)(condition*(eul-(currentYear - cal.get(Calendar.YEAR))));
				// Assets past their life give a negative value, which is held at 0.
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
	 * Appends one "?" per comma-separated id and adds the parsed id to params in the same order,
	 * e.g. "3, 7,12" gives "?,?,?" and 3, 7, 12. A blank or non-numeric piece throws
	 * NumberFormatException, which ends the search through the outer catch.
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

}
