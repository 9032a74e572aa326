package com.cyvarex.cupss.dao;
import com.cyvarex.cupss.dto.SearchItem;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;

import java.awt.Desktop;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InventoryDAO extends BaseDAO {

	/**
	 * Turns a comma-separated id list into one "?" per non-blank entry and appends each trimmed
	 * value to params in the same order. For " 3, ,7 " it returns "?,?" and adds "3" and "7". If
	 * every entry is blank it returns "" and the caller's IN () has no values.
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

	public static void printReportForTasks(SearchItem sitem) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String line = "";
		String compldate = "";
		String completionTime = "";
		String recur = "";
		String reportName = "TaskSearchResults.csv";
		String sql = "";
		List<String> idParams = new ArrayList<String>();

		try {

			conn = getConnection();

			// Each filter joins with WHERE the first time and AND afterwards. The prefix check
			// works because sql starts empty and only these branches add "WHERE", so the first one
			// always lands past index 0.
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE ( ttask.PROJECT_ID IN ("
						+ idPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";

			// The asset filters test tasset columns, which come from a left outer join. Any of
			// them drops tasks that have no linked asset, because NULL never matches an IN list.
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

			// Only the three listed status labels add a condition. Any other non-empty value
			// leaves the query unfiltered by status.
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

			// Dates must arrive as month/day/year text. The database parses them with STR_TO_DATE,
			// and only the placeholder appears in the SQL.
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

			// Keywords of two characters or fewer are ignored. The same value is bound to both
			// LIKE slots as given, so any wildcards have to be in the value itself.
			if (sitem.getKeyword().length() > 2) {
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				else
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
			}

			// "Any" and "" both skip this filter. The attachment flag is computed per asset in the
			// tasset subquery as 'Yes' or 'No'.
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

			// The part-list and task_asset_j left joins can produce several rows per task, one for
			// each part and asset combination. So one task may appear on several CSV lines.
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
			// Binding order must match the order the WHERE clause was built: every id-list value
			// first, in filter order, then start date, end date and the two keyword slots. Adding
			// a new placeholder filter means inserting its bind at the matching position here.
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
			// All earlier TaskSearchResults files in the reports folder are removed before
			// writing. listFiles returns null if the folder does not exist, so the folder must
			// already be there.
			File folder = new File(System.getProperty("user.dir")
					+ "/output/reports");
			File[] files = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().indexOf("TaskSearchResults") >= 0) {
					files[i].delete();
				}
			}
			// If the fixed file name cannot be opened, for example because it is still held by
			// another program, a name with a millisecond suffix is used instead. reportName must
			// change here, because the finally block opens whatever file it names.
			try {
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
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

			// The header has 20 columns, and each row below writes the same 20 fields in the same
			// order. Each field is quoted and ends with a comma, so rows also end in a trailing
			// comma.
			fileWriter
					.write("WORK ORDER/TASKS,TASK TYPE,IS CIP,ASSET NAME,ASSET ATTACHMENT,STAFF ASSIGNED,STAFF COMPLETED,START DATE,COMPLETION DATE,"
							+ "COMPLETION_TIME,TASK COST,PERCENT DEFERRED MAINTENANCE,TASK NOTES,RECURRENCE FREQUENCY,RECURRENCE,RECURRENCE END DATE,PARTS,MANUFACTURER,SUPPLIER,SUPPLIER ADDRESS\n");

			while (rs.next()) {

				Navigation.increaseProgressBarValue();
				recur = "";
				// The recurrence text depends on the lookup code. Daily and Weekly use the
				// interval count, Monthly uses either a fixed day or an ordinal weekday, and
				// anything else is treated as yearly-style using MONTHID. Missing lookups print as
				// "null".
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
				// With no completion date, the task counts as past due once the current time
				// passes 23:00 on its end date. A task with no end date leaves both columns empty.
				if (rs.getString("COMPLETED_DT") == null) {
					if (rs.getString("END_DT") != null) {
						Calendar enddt = Calendar.getInstance();
						enddt.setTime(rs.getDate("END_DT"));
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
					// The completion date is formatted in the US short style, while the time uses
					// the default locale's short format.
					Timestamp time = rs.getTimestamp("COMPLETED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
					compldate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
			        completionTime = df.format(time);
				}

				// A multiplier above 1 is added to the task name, for example "Inspect x 3 times
				// daily". A value of 0 or 1 adds nothing.
				long timesPerDay = rs.getLong("times_multiply");
				
				line = "";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))+ (timesPerDay > 1 ? (" x " + timesPerDay + " times daily") : "") + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE")) + "\"" + ",";
				// IS_CIP is written without null replacement or quote escaping, unlike most other
				// fields.
				line += "\"" + rs.getString("IS_CIP") + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("ASSET_NAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs
								.getString("ASSET_ATTACHMENT"))) + "\"" + ",";

				// The name is joined before the null replacement, so a missing person still yields
				// a non-null string such as "null null".
				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME"))
								+ " " + Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME"))) + "\"" + ",";

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME"))
								+ " " + Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME"))) + "\"" + ",";

				line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\""
						+ ",";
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

				line += "\""
						+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPADDRESS")))
								+ " "
								+ Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPCITY")))
								+ "\"" + ",";
				line += "\n";

				fileWriter.write(line);

			}
			// The writer is only closed on the success path. An exception while writing rows skips
			// the close.
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		} finally {
			// The report is opened even after a failure. Errors from the desktop call are printed
			// and otherwise ignored.
			try {
				closeResources(conn, pstmt);
				try {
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
}
