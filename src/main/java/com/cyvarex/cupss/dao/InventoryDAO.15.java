package com.cyvarex.cupss.dao;
import com.cyvarex.cupss.dto.Asset;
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

/**
 * Exports the asset search as CSV. Each row joins an asset with one of its tasks, or with no task,
 * so an asset can span several lines.
 */
public class InventoryDAO extends BaseDAO {
	/**
	 * Write the assets and tasks matching the SearchItem to a CSV report and open it.
	 * 
	 */
	public static void printReportForAssets(SearchItem sitem) {

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String sql = "";
		List<String> idParams = new ArrayList<String>();
		String reportName = "AssetSearchResults.csv";

		try {
			
			conn = getConnection();

			
                        // All IN filters are appended before the date and keyword clauses, and
                        // their ids are collected in idParams in that same order. The binding loop
                        // below depends on this, so a new IN filter must go before the date
                        // checks.
                        if ( !sitem.getProjectIdStr().equals("") ) {
                            sql += " WHERE ( tasset.PROJECT_ID IN (" + inPlaceholders(sitem.getProjectIdStr(), idParams) + ")) ";
                        }
                        if ( !sitem.getAssetCatIdStr().equals("") ) {
                            // Every clause is added with a leading space, so an existing " WHERE"
                            // is found at index 1. The test "> 0" therefore means a WHERE is
                            // already present and this clause must be joined with AND.
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.LL_ASSET_CATEGORY_ID IN (" + inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.LL_ASSET_CATEGORY_ID IN (" + inPlaceholders(sitem.getAssetCatIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetTypeIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.ASSET_TYPE_ID IN (" + inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.ASSET_TYPE_ID IN (" + inPlaceholders(sitem.getAssetTypeIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.ASSET_ID IN (" + inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.ASSET_ID IN (" + inPlaceholders(sitem.getAssetIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getAssetStatusIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( tasset.LL_ASSET_STATUS_ID IN (" + inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( tasset.LL_ASSET_STATUS_ID IN (" + inPlaceholders(sitem.getAssetStatusIdStr(), idParams) + ")) ";
                            }
                        }
                        // Filters on ttask columns also drop assets that have no task. The
                        // right-joined task columns are NULL for those rows, and NULL fails these
                        // comparisons.
                        if ( !sitem.getPersonIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.PERSON_ID_ASSIGNED IN (" + inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( ttask.PERSON_ID_ASSIGNED IN (" + inPlaceholders(sitem.getPersonIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getTaskTypeIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.LL_TASK_TYPE_ID IN (" + inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE ( ttask.LL_TASK_TYPE_ID IN (" + inPlaceholders(sitem.getTaskTypeIdStr(), idParams) + ")) ";
                            }
                        }
                        if ( !sitem.getRecFreqIdStr().equals("") ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND (ttask.LL_RECUR_FREQ_ID IN (" + inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
                            }
                            else {
                                sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN (" + inPlaceholders(sitem.getRecFreqIdStr(), idParams) + ")) ";
                            }
                        }
                        // Only "Active", "Completed" and "Past Due" add a condition. Any other
                        // non-empty value leaves tasks unfiltered by status.
                        if ( !sitem.getTaskStatusIdStr().equals("") ) {
                            if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Active") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.END_DT >= curdate()) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.END_DT >= curdate()) ";
                                }
                            }
                            else if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Completed") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.COMPLETED_DT IS NOT NULL) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.COMPLETED_DT IS NOT NULL) ";
                                }
                            }
                            else if ( sitem.getTaskStatusIdStr().equalsIgnoreCase("Past Due") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
                                }
                                else {
                                    sql +=  " WHERE ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
                                }
                            }
                        }
                        // "Any" and the empty string both mean no attachment filter. "No
                        // Attachment" also matches NULL to cover rows whose flag was never
                        // computed.
                        if ( !sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any") ) {
                            if ( sitem.getHasAttachment().equalsIgnoreCase("Has Attachment") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
                                }
                                else {
                                    sql +=  " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
                                }
                            }
                            else if ( sitem.getHasAttachment().equalsIgnoreCase("No Attachment") ) {
                                if ( sql.indexOf("WHERE") > 0 ) {
                                    sql +=  " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
                                }
                                else {
                                    sql +=  " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
                                }
                            }
                        }
                        // The date is bound as text and parsed by the database as month/day/year,
                        // for example "03/07/2020". Text in another format will not match that
                        // pattern.
                        if (!sitem.getStartDt().equals( "" ) ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                            else {
                                sql += " WHERE ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                        }
                        if (!sitem.getEndDt().equals( "" ) ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                            else {
                                sql += " WHERE ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
                            }
                        }
                        // A keyword is used only when it has three or more characters. It is bound
                        // without added wildcards, so it matches only if the caller includes any
                        // '%' it needs.
                        if (sitem.getKeyword().length() > 2 ) {
                            if ( sql.indexOf("WHERE") > 0 ) {
                                sql += " AND ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";
                            }
                            else {
                                sql += " WHERE ((tasset.ASSET_NAME LIKE ? ) OR (tasset.NOTES LIKE ? ))";
                            }
                        }
                    // Tasks are right-joined to assets through TASK_ASSET_J_ID, so an asset with
                    // no task still yields one row and its task columns are NULL. The WHERE built
                    // above is appended after the ON clause.
                    pstmt = conn.prepareStatement("select * from "
                            + "    (SELECT  t.TASK_NAME,  "
                            + "\t\t\ttlk1.LL_CODE AS TASK_TYPE, t.task_cost, t.PERC_DEFERRED_MAINT, t.IS_CIP,  "
                            + "			t.START_DT, t.END_DT,  t.COMPLETED_DT,  "
                            + "			p.FIRSTNAME,  p.LASTNAME,   "
                            + "			p1.FIRSTNAME as CFIRSTNAME,  "
                            + "			p1.LASTNAME AS CLASTNAME,  "
                            + "			taj.TASK_ASSET_J_ID,   "
                            + "			t.PERSON_ID_ASSIGNED,   "
                            + "\t\t\tt.LL_TASK_TYPE_ID, "
                            + "			t.DAY_WEEK_MONTH_RECUR, t.TIMES_MULTIPLY,  "
                            + "			t.MONTH_RECUR_MONTH,   "
                            + "			t.REOCCURANCE_END_DT,   "
                            + "			t.LL_RECUR_FREQ_ID,"
                            + "\t\t\ttlk2.LL_CODE AS COUNTID,   "
                            + "\t\t\ttlk3.LL_CODE AS MONTHID,   "
                            + "\t\t\ttlk4.LL_CODE AS WEEKID,   "
                            + "\t\t\ttlk5.LL_CODE AS RECURFREQ,   "
                            + "			tpl.PART_NAME,  "
                            + "			s.SUPPLIER_NAME,  "
                            + "			m.MANUFACTURER_NAME,  "
                            + "			ad.ADDRESS_LINE1 as SUPPADDRESS,  "
                            + "			ad.CITY as SUPPCITY    "
                            + "		FROM task  t     "
                            + "			INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)  "
                            + "\t\t\tINNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)  "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "
                            + "\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "
                            + "			LEFT OUTER JOIN person  p1 ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   "
                            + "			LEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  "
                            + "			LEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  "
                            + "			LEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  "
                            + "			LEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  "
                            + "			LEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )  "
                            + "\t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) "
                            + " ttask "
                            + "    RIGHT OUTER JOIN   "
                            + "	(SELECT actj.LL_ASSET_CATEGORY_ID,taj.TASK_ASSET_J_ID,  "
														+ "			prj.PROJECT_ID,  "
														+ "\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   "
														+ "			 a.ASSET_NAME, a.USER_REPLACEMENT_DT,   "
														+ "			 a.ASSET_IDENTIFIER, ASSET_SIZE, "
														+ "			 a.CALC_REPLACEMENT_DT, a.CALC_RISK,   "
														+ "			 a.ASSET_ID, a.LL_ASSET_STATUS_ID,  "
														+ "			 a.ASSET_LOCATION,a.CALC_COF,a.CALC_POF,  "
														+ "			 a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, "
														+ "			 a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  "
														+ "			 a.MAINTENANCE_COST,a.ORIGINAL_COST,  "
														+ "			 a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  "
														+ "			 tlk1.LL_CODE AS CATEGORY,  "
														+ "			 tlk2.LL_CODE AS ASSETCONDITION,  "
														+ "			 tlk3.LL_CODE AS CRITICALITY,  "
														+ "			 tlk4.LL_CODE AS REDUNDANCY,  "
														+ "			 tlk5.LL_CODE AS ASSETSTATUS,  "
														+ "			 tlk7.LL_CODE AS MAINTCOSTFREQUENCY, "
														+ "			 tlk8.LL_CODE AS CAPACITY,  "
														+ "			 al.LOCATION_NAME, "
														+ "			 m.MANUFACTURER_NAME as ASSETMANUNAME,  "
														+ "			 s.SUPPLIER_NAME AS ASSETSUPNAME,  "
														+ "			 ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,"
														+ "			 ad.CITY as ASSETSUPPCITY,  "
														+ "			 CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "
														+ "			 FROM asset_category_asset_type_j  actj     "
														+ "		 		INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   "
            +	"\t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj" + ".LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   "
                            + "\t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  "
            +	"			    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   "
                            + "\t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    "
                            + "\t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    "
                            + "\t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    "
                            + "\t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    "
                            + "\t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   "
            +	"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   "
                            + "\t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID )  "
            +	"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset"
                            + "     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )   " + sql	);
                        // bind parameters in the order their placeholders were appended
                        int paramIndex = 1;
                        // Placeholders are numbered from 1 in the order they appear in the SQL.
                        // The order is IN-list ids, then start date, then end date, then the
                        // keyword twice, once for ASSET_NAME and once for NOTES. These conditions
                        // must stay the same as the ones that appended the clauses.
                        for (String id : idParams) {
                            pstmt.setString(paramIndex++, id);
                        }
                        if (!sitem.getStartDt().equals( "" ) ) {
                            pstmt.setString(paramIndex++, sitem.getStartDt());
                        }
                        if (!sitem.getEndDt().equals( "" ) ) {
                            pstmt.setString(paramIndex++, sitem.getEndDt());
                        }
                        if (sitem.getKeyword().length() > 2 ) {
                            pstmt.setString(paramIndex++, sitem.getKeyword());
                            pstmt.setString(paramIndex++, sitem.getKeyword());
                        }
                        // The progress bar advances once before the query and then once per result
                        // row.
                        Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();

			File file = null;
			FileWriter fileWriter = null;
			// delete old file(s)
			File folder = new File( System.getProperty("user.dir") + "/output/reports");
			// listFiles returns null when the reports folder does not exist. The loop would then
			// throw, and the outer handler would show the error page.
			File[] files = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				// Removes every earlier report, including timestamped fallback copies, so only the
				// new report is left.
				if (files[i].getName().indexOf("AssetSearchResults") >= 0) {
					files[i].delete();
				}
			}
			// open the report file, falling back to a timestamped name
			try {
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
				// Used when the fixed name cannot be opened for writing. The fallback name adds
				// the current epoch milliseconds, for example
				// "AssetSearchResults1234567890123.csv". reportName is updated too, so the finally
				// block opens that file.
				Calendar cal = Calendar.getInstance();
				reportName = "AssetSearchResults"
						+ String.valueOf(cal.getTimeInMillis()) + ".csv";
				file = new File(System.getProperty("user.dir")
						+ "/output/reports/" + reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception ex) {
					// If the fallback also fails, fileWriter stays null. The header write below
					// then throws, and the outer handler reports the error.
					ex.printStackTrace();
				}
			}

                    // add column header
                    fileWriter.write("ASSET_NAME,ASSET_TYPE,ASSET_CATEGORY,ASSET_LOCATION,ASSET_ID,ASSET_SIZE,ASSET_LATITUDE,ASSET_LONGITUDE,ASSET_STR_CAP_DAYS,ASSET_LF,ASSET_ACRES,ASSOCIATED_LOCATION,ASSET_CONDITION,ASSET_CAPACITY,ASSET_MATERIAL,ASSET_COF,ASSET_REDUNDANCY,ASSET_STATUS,ASSET_CALC_COF,ASSET_CALC_POF,ASSET_CALC_RISK,ASSET_CALC_REPLACEMENT_DATE,ASSET_EUL,ASSET_INSTALLATON_DATE,ASSET_MAINTENANCE_COST,ASSET_MAINTENANCE_COST_FREQUENCY,ASSET_ORIGINAL_COST,ASSET_REPLACEMENT_COST,ASSET_USER_REPLACEMENT_DATE,ASSET_NOTES,ASSET_MANUFACTURER_NAME,ASSET_SUPPLIER_NAME,ASSET_SUPPLIER_ADDRESS,ASSET_ATTACHMENT,TASK_NAME,TASK_TYPE,IS_CIP,TASK_COST,PERC_DEFERRED_MAINT,TASK_PERSON_ASSIGNED,TASK_PERSON_COMPLETED,TASK_START_DATE,TASK_END_DATE,TASK_COMPLETED_DATE,TASK_COMPLETED_TIME,TASK_RECURRENCE_FREQUENCY,TASK_RECURRENCE,TASK_RECURRENCE_END_DATE,TASK_PARTS,TASK_MANUFACTURER,TASK_SUPPLIER,TASK_SUPPLIER_ADDRESS\n");

			while (rs.next()) {
                            Navigation.increaseProgressBarValue();
                            // build the output string
                            String line = "";

                            String recurrence = "";
                            // Builds a readable recurrence text from lookup codes. For example, a
                            // Weekly task with DAY_WEEK_MONTH_RECUR 2 gives "Every 2 Week(s) on "
                            // followed by the WEEKID code.
                            if ( rs.getString("RECURFREQ") != null ) {
                                if ( rs.getString("RECURFREQ").equalsIgnoreCase("Daily") ) {
                                    recurrence = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Day(s)";
                                }
                                else if ( rs.getString("RECURFREQ").equalsIgnoreCase("Weekly") ) {
                                    recurrence = "Every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Week(s) on " + rs.getString("WEEKID") ;
                                }
                                else if ( rs.getString("RECURFREQ").trim().equalsIgnoreCase("Monthly") ) {
                                    // A monthly task has either a day of month or an ordinal
                                    // weekday. For example, a day of month of 15 every 1 month
                                    // gives "Day 15 of every 1 Month(s)". Otherwise COUNTID and
                                    // WEEKID give the "The <count> <weekday>" form.
                                    if ( rs.getString("MONTH_RECUR_MONTH") != null ) {
                                        recurrence = "Day " + rs.getString("MONTH_RECUR_MONTH") + " of every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Month(s)";
                                    }
                                    else {
                                        recurrence = "The " +  rs.getString("COUNTID") + " " + rs.getString("WEEKID") + " every " + rs.getString("DAY_WEEK_MONTH_RECUR") + " Month(s)" ;
                                    }
                                }
                                else {
                                    // Any other frequency uses MONTHID. It is followed by the day
                                    // number when one is set, and by the ordinal weekday form
                                    // otherwise.
                                    if ( rs.getString("DAY_WEEK_MONTH_RECUR") != null ) {
                                        recurrence = "Every " + rs.getString("MONTHID") + " " + rs.getString("DAY_WEEK_MONTH_RECUR");
                                    }
                                    else {
                                        recurrence = "The " + rs.getString("COUNTID") + " " + rs.getString("WEEKID") + " of " + rs.getString("MONTHID");
                                    }
                                }
                            }
                            
                            
                            String risk = "Not Available";
                            
                            String compldate = "";
                            String compltime = "";
                            Calendar today = Calendar.getInstance();
                            
                            // Status is derived only for open tasks that have an end date. An open
                            // task without one leaves both completion columns empty.
                            if ( rs.getString("COMPLETED_DT") == null ) {
                                if ( rs.getString("END_DT") != null ) {
                                    Calendar enddt = Calendar.getInstance();
                                    enddt.setTime(rs.getDate("END_DT"));
                                    // The due date is moved to 23:00 of its day, so a task due
                                    // today still counts as On Time until then.
                                    enddt.set(Calendar.HOUR_OF_DAY, 23);
                                    
                                    if ( enddt.compareTo(today) < 0 ) {
                                        compldate = "Past Due";
                                        compltime = "Past Due";
                                    }
                                    else {
                                        compldate = "On Time";
                                        compltime = "On Time";
                                    }
                                }
                            }
                            else {
                                Timestamp time = rs.getTimestamp("COMPLETED_DT");
                                // The completion date always uses the US short form,
                                // month/day/year. The time uses the default locale's short form.
                                DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
                                compldate = df.format(time);
                                df = DateFormat.getTimeInstance(DateFormat.SHORT);
                                compltime = df.format(time);
                            }
                            
                            String strCOF = rs.getString("CALC_COF");
                            String strPOF = rs.getString("CALC_POF");

                            // NULL scores stay null and are passed on as such. A non-numeric
                            // stored value throws here and ends the whole export through the outer
                            // handler.
                            Double dbCOF = (strCOF == null) ? null: Double.parseDouble(strCOF);
                            Double dbPOF = (strPOF == null) ? null: Double.parseDouble(strPOF);
                            // risk starts as "Not Available" but is always replaced by the value
                            // this call returns.
                            risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);

                            
                            // Every field is wrapped in double quotes so commas in the data do not
                            // split columns. Free-text fields also go through
                            // formatDoubleQuotesForExcel so embedded quotes stay inside the field.
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME")) + "\"" + ",";
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_TYPE_NAME")) + "\"" + ",";
                            line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("CATEGORY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_LOCATION"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_IDENTIFIER"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_SIZE"))) + "\"" + ",";
                            // Numeric and lookup fields are quoted without passing through
                            // formatDoubleQuotesForExcel.
                            line += "\"" + Util.replaceNull(rs.getString("LATITUDE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("LONGITUDE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("STORAGE_CAP_DAYS")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("LF")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ACRES")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("LOCATION_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ASSETCONDITION")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CAPACITY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MATERIAL")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CRITICALITY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REDUNDANCY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ASSETSTATUS")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_COF")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_POF")) + "\"" + ",";
                            line += "\"" + risk + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("CALC_REPLACEMENT_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("EXPECTED_USEFUL_LIFE")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("INSTALLATION_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MAINTENANCE_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("MAINTCOSTFREQUENCY")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("ORIGINAL_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REPLACEMENT_COST")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("USER_REPLACEMENT_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETMANUNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPNAME"))) + "\"" + ",";
                            // Address and city share one column, separated by ", ". The task
                            // supplier column below uses a single space instead.
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPADDRESS"))) + ", " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPCITY"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"" + ",";
                            
                            // getLong returns 0 for NULL, so only values above 1 change the name.
                            // For example, 3 gives "<name> x 3 times daily".
                            long timesPerDay = rs.getLong("TIMES_MULTIPLY");

                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))) + (timesPerDay > 1 ? (" x " + timesPerDay + " times daily") : "") + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("IS_CIP")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_COST"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("PERC_DEFERRED_MAINT")) + "\"" + ",";
                            // Assigned and completing persons are written as "first last" in one
                            // column.
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME"))  + " " + Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME"))  + " " + Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("END_DT")) + "\"" + ",";
                            line += "\"" + compldate + "\"" + ",";
                            line += "\"" + compltime + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("RECURFREQ")) + "\"" + ",";
                            line += "\"" + recurrence + "\"" + ",";
                            line += "\"" + Util.replaceNull(rs.getString("REOCCURANCE_END_DT")) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("PART_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("MANUFACTURER_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPLIER_NAME"))) + "\"" + ",";
                            line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPADDRESS"))) + " " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("SUPPCITY"))) + "\"" + ",";
                            line += "\n";

                            // print to file
                            fileWriter.write(line);
			}
                        
			// Close the stream
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including SQL, parsing or file errors, ends the export. The finally
			// block still runs.
			Navigation.showErrorPage(e);
		} finally {

			// Close JDBC objects and open the report
			try {
				// Runs on success and on failure, so the desktop tries to open the report either
				// way. It may open an earlier or partial file, and a failure to open is only
				// logged.
				closeResources(conn, pstmt);
                                try {
                                    Desktop.getDesktop().open(new File(System.getProperty("user.dir") 
                                            + "/output/reports/" + reportName));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return;
	}

	/**
	 * Turns a comma-separated id list into matching "?" markers and appends each trimmed id to
	 * params. For example, "3, 5,7" gives "?,?,?" and adds "3", "5" and "7". Empty entries still
	 * get a marker and bind an empty string.
	 */
	private static String inPlaceholders(String idList, List<String> params) {
		StringBuilder placeholders = new StringBuilder();
		for (String id : idList.split(",")) {
			if (placeholders.length() > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			params.add(id.trim());
		}
		return placeholders.toString();
	}
}
