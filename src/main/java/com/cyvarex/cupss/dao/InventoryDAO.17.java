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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class InventoryDAO extends BaseDAO {
	/**
	 * Returns one "?" per comma-separated id, for example "3,7,12" gives "?,?,?". The split keeps
	 * trailing empty entries (limit -1), so "3,,7" still gives three placeholders. This count must
	 * match bindIdList, which splits the same way.
	 */
	private static String idPlaceholders(String idList) {
		StringBuilder sb = new StringBuilder();
		String[] ids = idList.split(",", -1);
		for(int i=0;i<ids.length;i++){
			if(i>0)
				sb.append(",");
			sb.append("?");
		}
		return sb.toString();
	}

	/**
	 * Binds each id as a trimmed string, starting at paramIndex, and returns the next free index.
	 * For "3, 7" at index 1, it binds "3" and "7" to 1 and 2 and returns 3.
	 */
	private static int bindIdList(PreparedStatement pstmt, int paramIndex, String idList) throws SQLException {
		for(String id : idList.split(",", -1)){
			pstmt.setString(paramIndex++, id.trim());
		}
		return paramIndex;
	}
	/**
	 * Writes one CSV row per task/chemical-parameter/asset combination that matches the filters,
	 * then opens the file. The inner join on task_parameter drops tasks with no chemical
	 * parameter.
	 */
	public static void printReportForChemicals(SearchItem sitem) {
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		String reportName = "ChemicalSearchResults.csv";
		String sql="";
		// The filter clauses are built first, with nothing in front of them, and the base query is
		// put in front only at the end. So the indexOf("WHERE") checks see only filter text, not
		// the WHERE inside the attachment subquery. Each clause begins with a space, which keeps a
		// found WHERE at an index above zero.
		try{
			conn = getConnection();
			
			if(!sitem.getProjectIdStr().equals("")){
				sql += " WHERE ( ttask.PROJECT_ID IN ("+idPlaceholders(sitem.getProjectIdStr())+")) ";
			}
			
			if(!sitem.getAssetCatIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.LL_ASSET_CATEGORY_ID IN ("+idPlaceholders(sitem.getAssetCatIdStr())+")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_CATEGORY_ID IN ("+idPlaceholders(sitem.getAssetCatIdStr())+")) ";
			}
			
			if(!sitem.getAssetTypeIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.ASSET_TYPE_ID IN ("+idPlaceholders(sitem.getAssetTypeIdStr())+")) ";
				else
					sql += " WHERE ( tasset.ASSET_TYPE_ID IN ("+idPlaceholders(sitem.getAssetTypeIdStr())+")) ";
			}
			if(!sitem.getAssetIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.ASSET_ID IN ("+idPlaceholders(sitem.getAssetIdStr())+")) ";
				else
					sql += " WHERE ( tasset.ASSET_ID IN ("+idPlaceholders(sitem.getAssetIdStr())+")) ";
			}
			if(!sitem.getAssetStatusIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( tasset.LL_ASSET_STATUS_ID IN ("+idPlaceholders(sitem.getAssetStatusIdStr())+")) ";
				else
					sql += " WHERE ( tasset.LL_ASSET_STATUS_ID IN ("+idPlaceholders(sitem.getAssetStatusIdStr())+")) ";
			}
			if(!sitem.getPersonIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.PERSON_ID_ASSIGNED IN ("+idPlaceholders(sitem.getPersonIdStr())+")) ";
				else
					sql += " WHERE ( ttask.PERSON_ID_ASSIGNED IN ("+idPlaceholders(sitem.getPersonIdStr())+")) ";
			}
			if(!sitem.getTaskTypeIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.LL_TASK_TYPE_ID IN ("+idPlaceholders(sitem.getTaskTypeIdStr())+")) ";
				else
					sql += " WHERE ( ttask.LL_TASK_TYPE_ID IN ("+idPlaceholders(sitem.getTaskTypeIdStr())+")) ";
			}
			if(!sitem.getRecFreqIdStr().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND (ttask.LL_RECUR_FREQ_ID IN ("+idPlaceholders(sitem.getRecFreqIdStr())+")) ";
				else
					sql += " WHERE (ttask.LL_RECUR_FREQ_ID IN ("+idPlaceholders(sitem.getRecFreqIdStr())+")) ";
			}
			// Only "Active", "Completed" and "Past Due" add a condition; any other non-empty value
			// filters nothing. None of these add a bind parameter.
			if(!sitem.getTaskStatusIdStr().equals("")){
				if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Active")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.END_DT >= curdate()) ";
					else
						sql += " WHERE ( ttask.END_DT >= curdate()) ";
				}else if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Completed")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.COMPLETED_DT IS NOT NULL) ";
					else
						sql += " WHERE ( ttask.COMPLETED_DT IS NOT NULL) ";
				}else if(sitem.getTaskStatusIdStr().equalsIgnoreCase("Past Due")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
					else
						sql += " WHERE ( ttask.END_DT < curdate() AND  ttask.COMPLETED_DT IS NULL) ";
				}
			}
			// Dates must be month/day/four-digit year to match the STR_TO_DATE pattern.
			if(!sitem.getStartDt().equals(""))
			{
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.START_DT >= STR_TO_DATE(?,'%m/%d/%Y')) ";
			}
			if(!sitem.getEndDt().equals("")){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";
				else
					sql += " WHERE ( ttask.END_DT <= STR_TO_DATE(?,'%m/%d/%Y')) ";	
			}	
	
			// Keywords of two characters or fewer are ignored. The same length test is repeated
			// where the values are bound, so the placeholder count and the bound values stay
			// equal.
			if(sitem.getKeyword().length()>2){
				if(sql.indexOf("WHERE")>0)
					sql += " AND ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
				else
					sql += " WHERE ((ttask.TASK_NAME LIKE ? ) OR (ttask.NOTES LIKE ? ))";
			}	
			
			// The attachment filter compares against the 'Yes'/'No' column the tasset subquery
			// computes, and it adds no bind parameter.
			if(!sitem.getHasAttachment().equals("") && !sitem.getHasAttachment().equalsIgnoreCase("Any")){
				if(sitem.getHasAttachment().equalsIgnoreCase("Has Attachment")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( tasset.ASSET_ATTACHMENT = 'Yes') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT = 'Yes') ";
				}else if(sitem.getHasAttachment().equalsIgnoreCase("No Attachment")){
					if(sql.indexOf("WHERE")>0)
						sql += " AND ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
					else
						sql += " WHERE ( tasset.ASSET_ATTACHMENT IS NULL OR tasset.ASSET_ATTACHMENT = 'No') ";
				}
			}	
			// The filter clauses apply to the whole joined result, so they can refer to both the
			// ttask and tasset aliases.
			sql = "select * from "+
			"     (SELECT  t.TASK_NAME, t.TASK_ID,     "+
			"\t\t\t tlk1.LL_CODE AS TASK_TYPE, t.IS_CIP,  " +
			"\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   "+
			"\t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT,  "+
			"\t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  "+
			"\t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, "+
			"\t\t\t t.MONTH_RECUR_MONTH,   "+
			"\t\t\t t.REOCCURANCE_END_DT,  "+
			"\t\t\t t.LL_RECUR_FREQ_ID,  "+
			"\t\t\t tp.AMOUNT, tp.PARAMETER_UNITS, tp.MEASURED_DT,"+  
			"\t\t\t tlk.LL_CODE AS CHEMICAL, "+ 
			"\t\t\t tlk2.LL_CODE AS COUNTID,   "+
			"\t\t\t tlk3.LL_CODE AS MONTHID,   "+
			"\t\t\t tlk4.LL_CODE AS WEEKID,   "+
			"\t\t\t tlk5.LL_CODE AS RECURFREQ,    "+
			"\t\t\t p.FIRSTNAME,  p.LASTNAME,  "+
			"\t\t\t p1.FIRSTNAME as CFIRSTNAME,  "+
			"\t\t\t p1.LASTNAME AS CLASTNAME,   "+
			"\t\t\t taj.TASK_ASSET_J_ID,    "+
			"\t\t\t prj.LL_FACILITY_TYPE_ID,   "+
			"\t\t\t prj.PROJECT_ID  "+	
			"\t\t\tFROM task  t     "+	
			"\t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   "+	
			"\t\t\t\tINNER JOIN project  prj \t"+
			"ON ( t.PROJECT_ID =  prj.PROJECT_ID)   "+	
			"\t\t\t\tINNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) "+	
			"\t\t\t\tINNER JOIN table_lookup tlk ON ( tp.LL_PARAMETER_ID = tlk.LL_ID )  "+	
			"\t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "+	
			"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "+	
			"\t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)    "+	
			"\t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  ttask     "+	
			"LEFT OUTER JOIN    "+	
			"\t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   "+	
			"\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   "+	
			"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   "+
			"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "+	
			"\t\t \t FROM asset_category_asset_type_j  actj             "+
			"\t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           "+
			"\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   "+	
			"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     "+	
			"ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    "+
			sql;
			
			pstmt = conn.prepareStatement(sql);
			
			// parameters are bound in the order their placeholders were appended
			int paramIndex = 1;
			if(!sitem.getProjectIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getProjectIdStr());
			}
			if(!sitem.getAssetCatIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetCatIdStr());
			}
			if(!sitem.getAssetTypeIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetTypeIdStr());
			}
			if(!sitem.getAssetIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetIdStr());
			}
			if(!sitem.getAssetStatusIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getAssetStatusIdStr());
			}
			if(!sitem.getPersonIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getPersonIdStr());
			}
			if(!sitem.getTaskTypeIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getTaskTypeIdStr());
			}
			if(!sitem.getRecFreqIdStr().equals("")){
				paramIndex = bindIdList(pstmt, paramIndex, sitem.getRecFreqIdStr());
			}
			if(!sitem.getStartDt().equals("")){
				pstmt.setString(paramIndex++, sitem.getStartDt());
			}
			if(!sitem.getEndDt().equals("")){
				pstmt.setString(paramIndex++, sitem.getEndDt());
			}
			if(sitem.getKeyword().length()>2){
				// The keyword is bound once for TASK_NAME and once for NOTES, as given. Any LIKE
				// wildcards have to be in the keyword itself.
				pstmt.setString(paramIndex++, sitem.getKeyword());
				pstmt.setString(paramIndex++, sitem.getKeyword());
			}
			// The progress bar moves once before the query runs and once for each row.
			Navigation.increaseProgressBarValue();
			rs = pstmt.executeQuery();
			
			File file = null;
			FileWriter fileWriter = null; 
			File folder = new File(System.getProperty("user.dir")+ "/output/reports");
			File[] files = folder.listFiles();
			// remove earlier chemical search reports
			for(int ii=0;ii<files.length;ii++){
				if(files[ii].getName().indexOf("ChemicalSearchResults")>=0)
				{
					files[ii].delete();
				}
			}
			// If the fixed name cannot be opened, for example because the file is still open
			// elsewhere, the report is written under a name with a millisecond suffix instead.
			// reportName is updated, so the finally block opens the file that was actually
			// written.
			try{
				file= new File(System.getProperty("user.dir")+ "/output/reports/"+reportName);
				fileWriter = new FileWriter(file);
			}catch(Exception ex){
				// fall back to a timestamped file name
				Calendar cal = Calendar.getInstance();
				reportName = "ChemicalSearchResults"+String.valueOf(cal.getTimeInMillis())+".csv";
				file= new File(System.getProperty("user.dir")+ "/output/reports/"+reportName);
				try {
					fileWriter = new FileWriter(file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// The header ends with a tab before the newline, and each data row ends with a
			// trailing comma.
			fileWriter.write("WORK ORDER/TASKS,TYPE OF TASK,IS CIP,ASSET,ASSET ATTACHMENT,STAFF ASSIGNED,STAFF COMPLETED,CHEMICAL,AMOUNT,UNIT,CHEMICAL DATE,CHEMICAL TIME,TASK COST,PERCENT DEFERRED MAINTENANCE,TASK NOTES,START DATE,COMPLETION DATE,COMPLETION TIME,RECURRENCE FREQUENCY,RECURRENCE,RECURRENCE END DATE\t\n");

			String line = "";
			String recurrence = "";
			String compldate = "";
			String compltime = "";
			String chemDate ="None";
			String chemTime = "None";
			long timesPerDay = 0;
			while (rs.next()) {
				Navigation.increaseProgressBarValue();
				// The per-row fields are reset here so values from the previous row never carry
				// over.
				line = "";
				recurrence = "";
				compldate = "";
				compltime = "";
				chemDate ="None";
				chemTime = "None";
				if(rs.getString("RECURFREQ")!=null){
					if(rs.getString("RECURFREQ").equalsIgnoreCase("Daily")){
						recurrence = "Every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Day(s)";
					}else if (rs.getString("RECURFREQ").equalsIgnoreCase("Weekly")){
						recurrence = "Every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Week(s) on "+rs.getString("WEEKID");
					}else if (rs.getString("RECURFREQ").trim().equalsIgnoreCase("Monthly")){
						// A day-of-month value selects "Day N of every M Month(s)". Without one,
						// the rule is given as an ordinal weekday, such as "The <count>
						// <weekday>".
						if(rs.getString("MONTH_RECUR_MONTH")!=null)
							recurrence = "Day "+rs.getString("MONTH_RECUR_MONTH")+" of every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Month(s)";
						else
							recurrence = "The "+rs.getString("COUNTID")+" "+rs.getString("WEEKID")+" every "+rs.getString("DAY_WEEK_MONTH_RECUR")+" Month(s)";
					}else {
						if(rs.getString("DAY_WEEK_MONTH_RECUR")!=null)
							recurrence = "Every "+rs.getString("MONTHID")+" "+rs.getString("DAY_WEEK_MONTH_RECUR");
						else
							recurrence = "The "+rs.getString("COUNTID")+" "+rs.getString("WEEKID")+" of "+rs.getString("MONTHID");
					}
				}
				
				if(rs.getString("COMPLETED_DT")==null){
					if(rs.getString("END_DT")!=null){
						Calendar enddt = Calendar.getInstance();
						enddt.setTime(rs.getDate("END_DT"));
						// The end date is moved to 23:00 of its day, with today's minutes kept. A
						// task ending today shows "On Time" until that hour and "Past Due" after
						// it. Tasks with no end date and no completion leave both fields empty.
						enddt.set(Calendar.HOUR_OF_DAY, 23);
						Calendar today = Calendar.getInstance();
						if(enddt.compareTo(today)<0){
							compldate = "Past Due";
							compltime = "Past Due";
						}else{
							compldate = "On Time";
							compltime = "On Time";
						}
					}
				}else{
					Timestamp time = rs.getTimestamp("COMPLETED_DT");
					// The completion date uses the US short date format, but the time uses the
					// default locale.
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,Locale.US);
					compldate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
					compltime = df.format(time);
				}
				
				if(rs.getString("MEASURED_DT")!=null){
					Timestamp time = rs.getTimestamp("MEASURED_DT");
					DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,Locale.US);
					chemDate = df.format(time);
					df = DateFormat.getTimeInstance(DateFormat.SHORT);
					chemTime = df.format(time);
				}
				
				// getLong returns 0 for a NULL value, so the "x N times daily" suffix appears only
				// when the value is above 1.
				timesPerDay = rs.getLong("times_multiply");
				// Quoted fields pass through formatDoubleQuotesForExcel so embedded quotes do not
				// end the CSV field. IS_CIP, PERC_DEFERRED_MAINT and the dates are written without
				// it.
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_NAME"))+(timesPerDay > 1 ? " x "+timesPerDay+" times daily" : "")+ "\"" + ",";
				line += "\"" + Util.formatDoubleQuotesForExcel(rs.getString("TASK_TYPE")) + "\"" + ",";
				line += "\"" + rs.getString("IS_CIP") + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_NAME"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("ASSET_ATTACHMENT"))) + "\"" + ",";
				// replaceNull is applied to the joined "first last" string, not to each part
				// separately.
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("FIRSTNAME")) + " " +Util.formatDoubleQuotesForExcel(rs.getString("LASTNAME")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CFIRSTNAME")) + " " +Util.formatDoubleQuotesForExcel(rs.getString("CLASTNAME")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("CHEMICAL")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("AMOUNT")))) + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("PARAMETER_UNITS")))) + "\"" + ",";
				line += "\"" + chemDate + "\"" + ",";
				line += "\"" + chemTime + "\"" + ",";
				line += "\"" + (Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("TASK_COST")))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("PERC_DEFERRED_MAINT")) + "\"" + ",";
				line += "\"" + Util.replaceNull(Util.formatDoubleQuotesForExcel(rs.getString("NOTES"))) + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("START_DT")) + "\"" + ",";
				line += "\"" + compldate + "\"" + ",";
				line += "\"" + compltime + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("RECURFREQ")) + "\"" + ",";
				line += "\"" + recurrence + "\"" + ",";
				line += "\"" + Util.replaceNull(rs.getString("REOCCURANCE_END_DT")) + "\"" + ",";
				line += "\n";
				fileWriter.write(line);
			}
			fileWriter.close();
		}catch(Exception ex){
			ex.printStackTrace();
			Navigation.showErrorPage(ex);
		}finally{
			try {
				// The report is opened even after an error. It may then show an earlier state of
				// the file or not exist, and that failure is only printed.
				closeResources(conn, pstmt);	
				try{
					Desktop.getDesktop().open(new File(System.getProperty("user.dir")+ "/output/reports/"+reportName));
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}
