package com.cyvarex.cupss.dao;
import com.cyvarex.cupss.dto.ResultItem;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InventoryDAO extends BaseDAO {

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

			if (sitem.getProjectIdStr().equals("") == false)
				sql = sql + " WHERE (ttask.PROJECT_ID IN ("
						+ inPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";

			if (sitem.getAssetCatIdStr().equals("") == false) {
				// The WHERE check tests for a position above 0, which works because every appended
				// clause starts with a space, so "WHERE" is never at index 0.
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
				// Task status is a fixed word, not an ID list, so it adds literal SQL with no
				// placeholder and nothing to bind; any other value adds no filter.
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

			// Keywords of two characters or fewer are ignored. The same test guards the binding
			// below, so both places must change together or the placeholder count will not match.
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
				// Attachment values other than "Has Attachment" or "No Attachment" add no filter,
				// same as "Any".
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

			// The page is 300 rows starting at the given offset, so offset 600 returns rows 601 to
			// 900. Offset is concatenated rather than bound, and a null offset throws here.
			sql = sql + "\tLIMIT " + offset.toString() + ",300";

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

			// The outer query wraps the filters built above, so every alias they use (ttask,
			// tasset) must exist in this string; the filter text is prepended to nothing and only
			// appended here after the subqueries.
			pstmt = conn.prepareStatement(sql);

			// bind the placeholders in the order they were appended above
			int paramIndex = 1;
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

				// MEASURED_DT may be null; then the date shows "None" and the time stays empty.
				// The date uses US short format while the time uses the default locale.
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
				// Both names are concatenated before replaceNull, so a missing name shows as the
				// text "null" rather than being replaced.
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME")
						+ " " + rs.getString("LASTNAME")));
				ritem.setStartDate(Util.replaceNull(rs.getString("START_DT")));
				ritem.setEndDate(rs.getDate("END_DT"));
				ritem.setComplDate(rs.getDate("COMPLETED_DT"));	
				ritem.setChemName(Util.replaceNull(rs.getString("CHEMICAL")));
				ritem.setChemAmt(Util.replaceNull(rs.getString("AMOUNT")));
				ritem.setChemUnit(Util.replaceNull(rs.getString("PARAMETER_UNITS")));
				ritem.setChemDate(chemDate + "  " + chemTime);

				arrlist.add(ritem);

			}

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			try {
				// The ResultSet is not passed here, unlike in getEULByAssetType.
				closeResources(conn, pstmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return arrlist.toArray(new ResultItem[0]);
	}	

	/**
	 * Turns a comma-separated ID list into one "?" per entry and adds each trimmed ID to params in
	 * the same order. For example "3, 7,9" gives "?,?,?" and adds 3, 7, 9. Empty entries such as
	 * in "3,,9" still get a placeholder and are bound as an empty string. Callers only pass
	 * non-empty lists, because an empty list would still produce a single "?".
	 */
	private static String inPlaceholders(String idList, ArrayList<String> params) {
		StringBuilder sb = new StringBuilder();
		for (String id : idList.split(",")) {
			if (sb.length() > 0)
				sb.append(',');
			sb.append('?');
			params.add(id.trim());
		}
		return sb.toString();
	}
	
	/*
	 * getEULByAssetType - given an asset type ID return the asset type's expected useful life
	 */
	public static double getEULByAssetType(Long assetTypeId) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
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
	
	
}
