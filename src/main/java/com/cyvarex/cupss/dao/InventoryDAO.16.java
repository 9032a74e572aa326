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
import java.util.Calendar;
import java.util.Date;

public class InventoryDAO extends BaseDAO {
	
	// Builds a filtered asset-and-costs query, writes the matching rows to a CSV report under the
	// output folder, and then opens that report on the desktop.
	public static void printReportForAssetsPlusCosts(SearchItem sitem) {
		// Holds only the WHERE clause. It is appended after the FROM/JOIN list, so any clause
		// added here goes after all eleven subquery parameters.
		String sql = "";
		// Default file name; a time-stamped one is used if this file can't be written below.
		String reportName = "AssetPlusCostsSearchResults.csv";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			/* build the WHERE clause from the search filters */
			if (!sitem.getProjectIdStr().equals(""))
				sql += " WHERE ( prj.PROJECT_ID IN (" + sitem.getProjectIdStr() + ")) ";
			if (!sitem.getAssetCatIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( LL_ASSET_CATEGORY_ID IN (" + sitem.getAssetCatIdStr() + ")) ";
				else
					sql += " WHERE ( LL_ASSET_CATEGORY_ID IN (" + sitem.getAssetCatIdStr() + ")) ";
			if (!sitem.getAssetTypeIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ASSET_TYPE_ID IN (" + sitem.getAssetTypeIdStr() + ")) ";
				else
					sql += " WHERE ( ASSET_TYPE_ID IN (" + sitem.getAssetTypeIdStr() + ")) ";
			if (!sitem.getAssetIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( ASSET_ID IN (" + sitem.getAssetIdStr() + ")) ";
				else
					sql += " WHERE ( ASSET_ID IN (" + sitem.getAssetIdStr() + ")) ";
			if (!sitem.getAssetStatusIdStr().equals(""))
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ( LL_ASSET_STATUS_ID IN (" + sitem.getAssetStatusIdStr() + ")) ";
				else
					sql += " WHERE ( LL_ASSET_STATUS_ID IN (" + sitem.getAssetStatusIdStr() + ")) ";
			// An empty value or "Any" adds no filter. Any value other than the two handled below
			// also adds nothing.
			if(!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")){
				if(sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if(sql.indexOf("WHERE") > 0){
						sql += " AND ( ASSET_ATTACHMENT = 'Yes') ";
					}else{
						sql += " WHERE ( ASSET_ATTACHMENT = 'Yes') ";
					}	
				}else if(sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if(sql.indexOf("WHERE") > 0){
						// Assets whose attachment value is NULL count as having no attachment,
						// along with an explicit 'No'.
						sql += " AND ( ASSET_ATTACHMENT IS NULL OR ASSET_ATTACHMENT = 'No') ";
					}else{
						sql += " WHERE ( ASSET_ATTACHMENT IS NULL OR ASSET_ATTACHMENT = 'No') ";
					}
				}

			}
			// Keywords of two characters or fewer add no filter. The same keyword is matched
			// against both name and notes, so it is bound twice.
			if (sitem.getKeyword().length() > 2 ) {
				if (sql.indexOf("WHERE") > 0)
					sql += " AND ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
				else
					sql += " WHERE ((ASSET_NAME LIKE ? ) OR (NOTES LIKE ? ))";
			}

			int currentYear;
			int oneYearAgo;
			int twoYearsAgo;
			int threeYearsAgo;
			int fourYearsAgo;
			Calendar cal = Calendar.getInstance();

			// The five year values feed both the query parameters (7-11) and the CSV header names.
			// For example, 2024 gives columns for 2020, 2021, 2022, 2023 and 2024. The header and
			// data stay aligned only because both read these same variables.
			currentYear = cal.get(Calendar.YEAR);
			// 1 yr ago
			oneYearAgo = currentYear - 1;
			// 2 yrs ago
			twoYearsAgo = currentYear - 2;
			// 3 yrs ago
			threeYearsAgo = currentYear - 3;
			// 4 yrs ago
			fourYearsAgo = currentYear - 4;

			// Parameters 1-11 are the placeholders in the select-list subqueries, in the order
			// they appear. The keyword placeholders come from the WHERE clause at the end, so they
			// are always numbered 12 and 13. Adding a "?" anywhere above shifts every later index.
			// The RIGHT OUTER JOIN on asset keeps assets with no category/type match, but the
			// INNER JOIN on project drops assets without a project.
			pstmt = conn.prepareStatement(" SELECT actj.LL_ASSET_CATEGORY_ID, " +
					" prj.PROJECT_ID, " +
					" at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  " +
					" a.ASSET_NAME, a.USER_REPLACEMENT_DT,  " +
					// IDENTIFIER
					" a.ASSET_IDENTIFIER, ASSET_SIZE," +
					" a.CALC_REPLACEMENT_DT, a.CALC_RISK,  " +
					// ASSET_ID
					" a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.ASSET_LOCATION," +
					" a.CALC_COF,a.CALC_POF, a.LL_CONDITION_ID, " +
					" a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES," +
					" a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT, " +
					" a.MAINTENANCE_COST,a.ORIGINAL_COST, a.IS_MANUFACTURER_REC," +
					" a.REPLACEMENT_COST,a.NOTES, a.MATERIAL, " +
					" tlk1.LL_CODE AS CATEGORY, " +
					" tlk2.LL_CODE AS ASSETCONDITION, " +
					" tlk3.LL_CODE AS CRITICALITY, " +
					" tlk4.LL_CODE AS REDUNDANCY, " +
					" tlk5.LL_CODE AS ASSETSTATUS, " +
					" tlk7.LL_CODE AS MAINTCOSTFREQUENCY," +
					" tlk8.LL_CODE AS CAPACITY, " +
					" '' as ASSOC_ASSET_NAME, al.LOCATION_NAME," +
					" '' as ASSET_BEING_REPLACED, a.IS_REPAIRED, a.IS_REHABED," +
					" m.MANUFACTURER_NAME as ASSETMANUNAME, " +
					" s.SUPPLIER_NAME AS ASSETSUPNAME, " +
					" ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS," +
					" ad.CITY as ASSETSUPPCITY, " +
					" CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT," +
					
					//Cost totals by task type and by year
					""
					+ "(	SELECT sum(t1.TASK_COST) " + " 			FROM task  t1"
					+ " INNER JOIN task_asset_j  taj1 ON ( taj1.TASK_ID =  t1.TASK_ID) "
					+ " 			WHERE taj1.ASSET_ID = a.ASSET_ID and t1.LL_TASK_TYPE_ID = ? and t1.START_DT <= curdate()"
					+ ") as PLANNED_MAINTENANCE, " + ""
					+ "(	SELECT sum(t2.TASK_COST) " + " 			FROM task  t2"
					+ " INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID) "
					+ " 			WHERE taj2.ASSET_ID = a.ASSET_ID and t2.LL_TASK_TYPE_ID = ? and t2.START_DT <= curdate()"
					+ ") as UNSCHEDULED_MAINTENANCE, " + ""
					+ "(	SELECT sum(t3.TASK_COST) " + " 			FROM task  t3"
					+ " INNER JOIN task_asset_j  taj3 ON ( taj3.TASK_ID =  t3.TASK_ID) "
					+ " 			WHERE taj3.ASSET_ID = a.ASSET_ID and t3.LL_TASK_TYPE_ID = ? and t3.START_DT <= curdate()"
					+ ") as PLANNED_REPAIRS, " + ""
					+ "(	SELECT sum(t4.TASK_COST) " + " 			FROM task  t4"
					+ " INNER JOIN task_asset_j  taj4 ON ( taj4.TASK_ID =  t4.TASK_ID) "
					+ " 			WHERE taj4.ASSET_ID = a.ASSET_ID and t4.LL_TASK_TYPE_ID = ? and t4.START_DT <= curdate()"
					+ ") as UNSCHEDULED_REPAIRS, " + ""
					+ "(	SELECT sum(t5.TASK_COST) " + " 			FROM task  t5"
					+ " INNER JOIN task_asset_j  taj5 ON ( taj5.TASK_ID =  t5.TASK_ID) "
					+ " 			WHERE taj5.ASSET_ID = a.ASSET_ID and t5.LL_TASK_TYPE_ID = ? and t5.START_DT <= curdate()"
					+ ") as PLANNED_REHAB, " + ""
					+ "(	SELECT sum(t6.TASK_COST) " + " 			FROM task  t6"
					+ " INNER JOIN task_asset_j  taj6 ON ( taj6.TASK_ID =  t6.TASK_ID) "
					+ " 			WHERE taj6.ASSET_ID = a.ASSET_ID and t6.LL_TASK_TYPE_ID = ? and t6.START_DT <= curdate()"
					+ ") as UNSCHEDULED_REHAB, " + ""
					+ "(	SELECT sum(t7.TASK_COST) " + " 			FROM task  t7"
					+ " INNER JOIN task_asset_j  taj7 ON ( taj7.TASK_ID =  t7.TASK_ID) "
					+ " 			WHERE taj7.ASSET_ID = a.ASSET_ID and t7.START_DT <= curdate()"
					+ ") as TOTAL_COST_TO_DATE, " + ""
					+ "(	SELECT sum(t8.TASK_COST) " + " 			FROM task  t8"
					+ " INNER JOIN task_asset_j  taj8 ON ( taj8.TASK_ID =  t8.TASK_ID) "
					+ " 			WHERE taj8.ASSET_ID = a.ASSET_ID and YEAR(t8.START_DT) = ? "
					+ ") as YEARLY_COSTS_4_YEARS_AGO, " + ""
					+ "(	SELECT sum(t9.TASK_COST) " + " 			FROM task  t9"
					+ " INNER JOIN task_asset_j  taj9 ON ( taj9.TASK_ID =  t9.TASK_ID) "
					+ " 			WHERE taj9.ASSET_ID = a.ASSET_ID and YEAR(t9.START_DT) = ? "
					+ ") as YEARLY_COSTS_3_YEARS_AGO, " + ""
					+ "(	SELECT sum(t10.TASK_COST) " + " 			FROM task  t10"
					+ " INNER JOIN task_asset_j  taj10 ON ( taj10.TASK_ID =  t10.TASK_ID) "
					+ " 			WHERE taj10.ASSET_ID = a.ASSET_ID and YEAR(t10.START_DT) = ? "
					+ ") as YEARLY_COSTS_2_YEARS_AGO, " + ""
					+ "(	SELECT sum(t11.TASK_COST) " + " 			FROM task  t11"
					+ " INNER JOIN task_asset_j  taj11 ON ( taj11.TASK_ID =  t11.TASK_ID) "
					+ " 			WHERE taj11.ASSET_ID = a.ASSET_ID and YEAR(t11.START_DT) = ? "
					+ ") as YEARLY_COSTS_1_YEAR_AGO, " + ""
					+ "(	SELECT sum(t12.TASK_COST) " + " 			FROM task  t12"
					+ " INNER JOIN task_asset_j  taj12 ON ( taj12.TASK_ID =  t12.TASK_ID) "
					+ " 			WHERE taj12.ASSET_ID = a.ASSET_ID and YEAR(t12.START_DT) = ? and t12.START_DT <= curdate()"
					+ ") as YEARLY_COSTS_CURRENT_YEAR " +
					
					" 			 FROM asset_category_asset_type_j  actj " + 
					"	 		 INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)  " + 
					"			 INNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )  " +
					"			 RIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " + 
					"		    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)  " + 
					"			LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)   " + 
					"			LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)   " + 
					"			LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)   " + 
					"			LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)   " + 
					"			LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID) " + 
					"			LEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID ) " + 
					"			LEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )  " + 
					"			LEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )  " + 
					"			LEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID ) " + sql.toString());
			
			//PLANNED MAINT
			pstmt.setLong(1, 245);
			//UNSCH MAINT
			pstmt.setLong(2,251);
			//PLANNED REPAIR
			pstmt.setLong(3,246);
			//UNSCHED REPAIR
			pstmt.setLong(4,252);
			///PLANNED REHAB
			pstmt.setLong(5,247);
			//UNSCHED REHAB
			pstmt.setLong(6,253);
			//Four years ago
			pstmt.setLong(7, fourYearsAgo);
			//Three years ago
			pstmt.setLong(8, threeYearsAgo);
			//Two years ago
			pstmt.setLong(9, twoYearsAgo);
			//Last year
			pstmt.setLong(10, oneYearAgo);
			
			//current year
			pstmt.setLong(11,currentYear);

			// This must use the same length test as the WHERE clause. Otherwise parameters 12 and
			// 13 would be bound with no matching placeholders, or placeholders would be left
			// unbound.
			if (sitem.getKeyword().length() > 2 ) {
				pstmt.setString(12, sitem.getKeyword());
				pstmt.setString(13, sitem.getKeyword());
			}

			// The progress bar is advanced once before the query and once per result row.
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			File file = null;
			FileWriter fileWriter = null;
			//Here we will overwrite the old file, since it is the same report each time.
			File folder = new File(System.getProperty("user.dir") + "/output/reports");
	        // The reports folder must already exist, since listFiles returns null otherwise. Every
	        // file whose name contains the report base name is removed, including earlier
	        // time-stamped fallbacks.
	        File[] files = folder.listFiles();
			for(int i=0;i<files.length;i++){
	        	if(files[i].getName().indexOf("AssetPlusCostsSearchResults") >= 0){
	        		files[i].delete();
	        	}
	        }
			
			// Create a new file
			try {
				file = new File(System.getProperty("user.dir") + "/output/reports/" + reportName);
				fileWriter = new FileWriter(file);
			} catch (Exception e) {
				// Create a new file if exception occurs (meaning file can't be deleted for some reason)
				cal = Calendar.getInstance();
				// The fallback name adds the current time in milliseconds, so it will not clash
				// with a locked earlier report.
				reportName = "AssetPlusCostsSearchResults" +
						String.valueOf(cal .getTimeInMillis()) + ".csv";
				file = new File(System.getProperty("user.dir") + "/output/reports/" + reportName);
				try {
					// If this also fails, fileWriter stays null, and the header write throws into
					// the outer catch.
					fileWriter = new FileWriter(file);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// Create header
			fileWriter.write("ASSET_NAME,PLANNED_MAINTENANCE,UNSCHEDULED_MAINTENANCE,PLANNED_REPAIRS,UNSCHEDULED_REPAIRS,"+
					"PLANNED_REHAB,UNSCHEDULED_REHAB,TOTAL_COST_TO_DATE,REMAINING_YEARS_OF_USEFUL_LIFE,YEARLY_COSTS_"+Integer.toString(fourYearsAgo)+","+
					"YEARLY_COSTS_"+Integer.toString(threeYearsAgo)+",YEARLY_COSTS_"+Integer.toString(twoYearsAgo)+","+
					"YEARLY_COSTS_"+Integer.toString(oneYearAgo)+","+"YEARLY_COSTS_"+Integer.toString(currentYear)+","+ 
					"ASSET_TYPE,ASSET_CATEGORY,ASSET_LOCATION,ASSET_ID,ASSET_SIZE,ASSET_LATITUDE,ASSET_LONGITUDE,"
					+ "ASSET_STR_CAP_DAYS,ASSET_LF,ASSET_ACRES,ASSOCIATED_ASSET_NAME,ASSOCIATED_LOCATION,"
					+ "ASSET_CONDITION,ASSET_CAPACITY,ASSET_MATERIAL,ASSET_COF,ASSET_REDUNDANCY,ASSET_STATUS,"
					+ "ASSET_CALC_COF,ASSET_CALC_POF,ASSET_CALC_RISK,ASSET_EUL,ASSET_REPLACED,CAN_ASSET_BE_REPAIRED,CAN_ASSET_BE_REHABILITATED,"
					+ "ASSET_CALC_REPLACEMENT_DATE,ASSET_INSTALLATON_DATE,IS_MANUFACTURER_REC,ASSET_MAINTENANCE_COST,ASSET_MAINTENANCE_COST_FREQUENCY,"
					+ "ASSET_ORIGINAL_COST,ASSET_REPLACEMENT_COST,ASSET_USER_REPLACEMENT_DATE,ASSET_NOTES,"
					+ "ASSET_MANUFACTURER_NAME,ASSET_SUPPLIER_NAME,ASSET_SUPPLIER_ADDRESS,ASSET_ATTACHMENT\n");

	
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				// Set default value
				String risk = "Not Available";
				String strCOF = rs.getString("CALC_COF");
				String strPOF = rs.getString("CALC_POF");
				// A non-numeric COF or POF makes parseDouble throw, which ends the whole report
				// through the outer catch.
				Double dbCOF = strCOF == null ? null : Double.parseDouble(strCOF);
				Double dbPOF = strPOF == null ? null : Double.parseDouble(strPOF);
				risk = Asset.getRiskTextByCOFAndPOF(dbCOF, dbPOF);
				
				//Calc remaining Useful Life
				cal = Calendar.getInstance();
				// Recomputed per row because cal is reused and moved to the install date below.
				currentYear = cal.get(Calendar.YEAR);
				Date installDate = rs.getDate("INSTALLATION_DT");
				if (installDate != null)
					cal.setTime(installDate);
				double condition = Asset.getConditionFromLLConditionID(rs.getLong("LL_CONDITION_ID"), rs.getString("IS_MANUFACTURER_REC"));
				double eul = rs.getDouble("EXPECTED_USEFUL_LIFE");
				int RUL = 0;
				if(eul > 0){
					// Remaining useful life is condition times (expected life minus age in whole
					// calendar years). For example, condition 0.5, life 40 and installed ten years
					// ago gives 0.5 * 30 = 15. A null install date leaves cal at now, so age is 0.
					// A life of 0 or less gives 0.
					RUL = (int) (condition * (eul - (currentYear - cal.get(Calendar.YEAR))));
				}
				
				// An asset older than its expected life would give a negative value; the report
				// shows 0 instead.
				if(RUL < 0){
					RUL = 0;
				}
				
				
				String line = "";
				
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_MAINTENANCE")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_MAINTENANCE")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_REPAIRS")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_REPAIRS")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("PLANNED_REHAB")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("UNSCHEDULED_REHAB")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("TOTAL_COST_TO_DATE")) + "\"" + ",";
				// Remaining useful life goes between total cost and the yearly columns, matching
				// the header order.
				line += "\"" + RUL + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_4_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_3_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_2_YEARS_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_1_YEAR_AGO")) + "\"" + ",";
				line += "\"" + Util.getUSCurrencyFormatForReportWithDecimals(rs.getString("YEARLY_COSTS_CURRENT_YEAR")) + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("ASSET_TYPE_NAME")) + "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("CATEGORY")) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_LOCATION"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_IDENTIFIER"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_SIZE"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LATITUDE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LONGITUDE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("STORAGE_CAP_DAYS")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("LF")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ACRES")) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSOC_ASSET_NAME"))) + "\"" + ",";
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
				line += "\"" + Util.replaceNull(rs.getString("EXPECTED_USEFUL_LIFE")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("ASSET_BEING_REPLACED")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("IS_REPAIRED")) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("IS_REHABED")) + "\"" + ",";
				// From here on each field writes its leading comma instead of a trailing one; the
				// column count is unchanged.
				line += "\"" + Util.replaceNull(rs.getString("CALC_REPLACEMENT_DT")) + "\""	;
				line += "," + "\"" + Util.replaceNull(rs.getString("INSTALLATION_DT")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString(("IS_MANUFACTURER_REC"))) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("MAINTENANCE_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("MAINTCOSTFREQUENCY")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("ORIGINAL_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("REPLACEMENT_COST")) + "\"";
				line += "," + "\"" + Util.replaceNull(rs.getString("USER_REPLACEMENT_DT")) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETMANUNAME"))) + "\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPNAME")))	+ "\"";
				// Supplier address and city are joined with ", " inside one quoted field, so they
				// form a single column.
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPADDRESS"))) + 
						", " + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSETSUPPCITY"))) +
						"\"";
				line += "," + "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"";
				// Each row ends with an extra comma, so every data line has one more empty column
				// than the header.
				line += ",";
				line += "\n";
				// Each line is written as soon as it is built, so a row that fails mid-way leaves
				// earlier rows in the file.
				fileWriter.write(line);

			}
			fileWriter.close();

		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage(e);
		}
		finally {
			// This runs whether or not the report was written, so it may open a stale or partial
			// file. reportName reflects the time-stamped fallback if that was used.
			try {
				// The connection and statement are closed before the file is opened, so a failure
				// to open cannot keep them held.
				closeResources(conn, pstmt);
				try {
					Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/output/reports/" + reportName));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

		

}
