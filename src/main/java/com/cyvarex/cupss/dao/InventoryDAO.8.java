package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.ResultItem;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class InventoryDAO extends BaseDAO{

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
		ArrayList<String> idParams = new ArrayList<String>();
		try {
			conn = getConnection();
			
			if (!sitem.getProjectIdStr().equals("")) {
				sql += " WHERE (ttask.PROJECT_ID IN ("+inPlaceholders(sitem.getProjectIdStr(), idParams)+")) ";
			}

			if (!sitem.getAssetCatIdStr().equals("")) {
				// The WHERE test works because sql starts empty and any earlier filter begins with
				// a space before WHERE, so indexOf returns a positive position; the first filter
				// added always opens the clause.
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

			// Only "Active", "Completed" and "Past Due" (any case) add a condition; any other
			// non-empty value leaves task status unfiltered.
			if (!sitem.getTaskStatusIdStr().equals("")){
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

			// Dates are parsed by the database as month/day/year, so the string must follow that
			// layout.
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

			// Keywords of two characters or fewer are ignored. The keyword is bound as given for
			// both LIKE slots, so matching is exact unless the caller supplies wildcards.
			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0) {
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				} else {
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				}				
			}

			// "Any" and empty both skip the attachment filter; the attachment flag is computed per
			// asset in the derived tasset table, and a task with no linked asset has a null flag,
			// so it matches "No Attachment".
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
			
			// The offset is concatenated into the SQL rather than bound; it must be non-null or
			// toString throws, and each call returns at most 300 rows starting at that offset.
			sql += "\tLIMIT "+offset.toString()+",300";
			
			// The filters reference the derived-table aliases ttask and tasset, so the WHERE text
			// appended here must use those aliases, not the inner table aliases.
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
			// Binding order must match the order placeholders were appended: all IN-list ids
			// first, then start date, end date and the two keyword slots. Adding a new filter with
			// a placeholder means inserting its binding at the matching position here.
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
				// One progress step is counted before the query runs and one more for each
				// returned row.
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
				// Names are concatenated before the null check, so a missing person yields the
				// text "null null" rather than being replaced.
				ritem.setPersonName(Util.replaceNull(rs.getString("FIRSTNAME") + " " + rs.getString("LASTNAME")));
				ritem.setStartDate(Util.replaceNull(rs.getString("START_DT")));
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
				// The ResultSet is not passed here; it is expected to be released when its
				// statement or connection is closed.
				closeResources(conn, pstmt);
			} catch (Exception ec) {
				ec.printStackTrace();
			}
		}
		ResultItem[] itemArr = new ResultItem[arrlist.size()];
		return arrlist.toArray(itemArr);
	}

	/**
	 * Turns a comma-separated id list into one placeholder per entry and appends each trimmed id
	 * to params, so "3, 7,9" yields "?,?,?" and adds "3","7","9". Empty entries still produce a
	 * placeholder bound to an empty string.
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
	
}
