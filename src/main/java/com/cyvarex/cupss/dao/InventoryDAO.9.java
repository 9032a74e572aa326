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

public class InventoryDAO extends BaseDAO {
	  public static ResultItem[] getSearchResultsForAssets(SearchItem sitem, Integer offset) {
		Connection conn = null;
		java.sql.PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		ArrayList<ResultItem> arrlist = new ArrayList<ResultItem>();
		ArrayList<String> inParams = new ArrayList<String>();
		try {
			conn = getConnection();
			if (!(sitem.getProjectIdStr().equals(""))) {
				sql += " WHERE (tasset.PROJECT_ID IN ("
						+ addInParams(sitem.getProjectIdStr(), inParams) + ")) ";
			}
			if (!(sitem.getAssetCatIdStr().equals(""))) {
				// The filters share one clause, so the first one present opens it with WHERE and
				// every later one joins with AND. The test looks for WHERE in the filter text
				// only, which always starts with a space when non-empty, so a found WHERE sits
				// past index 0.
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
			// Only "Active", "Completed" and "Past Due" add a condition; any other non-empty
			// status adds nothing and binds no parameter.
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
			// Keywords of two characters or fewer are ignored. The keyword is bound as typed, so
			// LIKE matches only with wildcards the user supplies.
			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";

				} else {
					sql += " WHERE ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";

				}
			}
			// "Any" and unrecognised values add no condition. "No Attachment" also checks for
			// null, because assets outside the tasset rows of a match can come back null.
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
			// The offset is concatenated rather than bound, so it must stay after all
			// placeholders; the page size is always 300 rows. A null offset throws here and the
			// search returns no rows.
			sql += " LIMIT " + offset.toString() + "," + 300;
						// The filter text refers to the aliases ttask and tasset, so each filter
						// must name a column exposed by one of these two derived tables. The right
						// outer join keeps assets that have no task, and for those every ttask
						// column is null.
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
			// Placeholders are numbered in query text order: every IN list first, then start date,
			// end date, then the two keyword LIKEs. This only works because all IN filters come
			// before the dates and keyword in the WHERE clause; adding a filter out of that order
			// shifts every index after it.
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
			// The same keyword is bound twice, once for ASSET_NAME and once for NOTES.
			if (sitem.getKeyword().length() > 2) {

				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
			// The progress bar advances once before the query and once per row read.
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				String risk = null;
				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				// CALC_COF and CALC_POF stay null when the column is null, and the risk text is
				// worked out from those possibly null values. A non-numeric string throws and ends
				// the whole search.
				Double dbCOF = strCOF == null ? null : Double.parseDouble(strCOF);
				Double dbPOF = strPOF == null ? null : Double.parseDouble(strPOF);
				
				//calculate asset risk
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);

				ResultItem ritem = new ResultItem();
				ritem.setTask(Util.replaceNull(rs.getString("TASK_NAME")));
				ritem.setTaskType(Util.replaceNull(rs.getString("TASK_TYPE")));
				ritem.setAsset(rs.getString("ASSET_NAME"));
				ritem.setAssetId(rs.getLong("ASSET_ID"));
				ritem.setAssetIdentifier(Util.replaceNull(rs
						.getString("ASSET_IDENTIFIER")));
				ritem.setAssetSize(Util.replaceNull(rs.getString("ASSET_SIZE")));
				ritem.setAssetType(Util.replaceNull(rs
						.getString("ASSET_TYPE_NAME")));
				// When the person columns are null this produces "null null" rather than a null,
				// so replaceNull has nothing to replace.
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME")
						+ " " + rs.getString("LASTNAME")));
				ritem.setRisk(Util.replaceNull(risk));
				ritem.setCondition(Util.replaceNull(rs
						.getString("ASSETCONDITION")));
				// A user-entered replacement date takes precedence; the calculated date is used
				// only when USER_REPLACEMENT_DT is null.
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
				// The result set is never passed in here, so only the connection and statement are
				// closed.
				closeResources(conn, pstmt);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return arrlist.toArray(new ResultItem[0]);
	}

	/**
	 * Appends one "?" per comma-separated value and queues the trimmed value for binding, so "3,
	 * 7,9" yields "?,?,?" and adds "3", "7", "9". Values are bound as strings; an empty piece such
	 * as the one in "3,,9" is still bound as "".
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
	
}
