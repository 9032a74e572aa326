/*
 * Reads and writes the rows behind an asset management plan (the AMP tables) with plain JDBC. Each
 * public static method takes a connection from getConnection, runs one or more prepared
 * statements, maps rows into the dto objects, and passes the JDBC objects to closeResources in a
 * finally block. Errors are not rethrown: they are printed and handed to Navigation.showErrorPage,
 * and the method then returns what it had built so far, or -1, null or false. Batch edits
 * (insertAmpOutline, updateLOS, updateAction, insertNewPlan, deleteAmp) turn auto-commit off and
 * route private helpers through one shared connection, so each batch commits once. insertNewPlan
 * creates the plan row with insertAmp before it copies section text under the new id.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOM;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.AmpUtilOverview;
import com.cyvarex.cupss.dto.AssetType;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds only static SQL strings and static methods and no instance state, so each public call
 * opens its own connection, and the private helpers work on a connection handed to them.
 */
public class PlanDAO extends BaseDAO {

	/**
	 * Joins project, the person-project link table and person. The second placeholder filters on
	 * the person's LL_STATUS_ID. NUMBER_CONNECTION and PWSID_NPDES are read with a different
	 * meaning per facility type in getPersonsProjects.
	 */
	private static final String SQL_GET_PERSONS_PROJECTS =  
		"SELECT prj.PROJECT_ID, prj.PROJECT_NAME, prj.FACILITY_NAME, prj.LL_FACILITY_TYPE_ID," +
        "prj.NUMBER_CONNECTION, prj.PWSID_NPDES " +
		"FROM PROJECT prj, PROJECT_PERSON_J ppj, PERSON p " +
		" WHERE prj.PROJECT_ID = ppj.PROJECT_ID " +
        "   AND p.PERSON_ID = ppj.PERSON_ID " +
        "  AND ppj.PERSON_ID = ? " +
		"  AND p.LL_STATUS_ID = ? " +
        "ORDER BY prj.PROJECT_NAME " ;

	/**
	 * Returns every outline section with its boilerplate text. There is no ORDER BY, so row order
	 * is whatever the database returns.
	 */
	private static final String SQL_GET_SECTION_TEMPLATES = 
        "SELECT AMP_OUTLINE_ID,SECTION_BOILER_TEXT FROM AMP_OUTLINE ";
	/**
	 * CREATED_DT comes from the database through NOW(). The six placeholders are bound by
	 * insertAmp in column order, and the generated AMP_ID is read back.
	 */
	private static final String SQL_INSERT_AMP =
		" INSERT INTO AMP (PROJECT_ID, PROJECT_ID_SECONDARY, TITLE, VERSION,  " +
		" NOTES, CREATED_DT, CREATED_BY ) " +
		" VALUES(?,?,?,?,?,NOW(),?) ";
	/**
	 * Looks up the user text for one section of one plan. getAmpOutlineUser reads only the first
	 * matching row.
	 */
	private static final String SQL_GET_AMP_OUTLINE_USER = 
		"SELECT AMP_OUTLINE_USER_TEXT  " +
		" FROM AMP_OUTLINE_USER  " +
		" WHERE AMP_ID =  ?  " +
		" AND AMP_OUTLINE_ID = ?";
	/**
	 * Paired with SQL_INSERT_AMP_OUTLINE_USER: updateAmpOutlineUser runs this first and inserts
	 * only when it changes zero rows.
	 */
	private static final String SQL_UPDATE_AMP_OUTLINE_USER =
		"UPDATE AMP_OUTLINE_USER " +
		"SET AMP_OUTLINE_USER_TEXT = ?, " +
		" LAST_UPDATED_DT = NOW(), " +
		"LAST_UPDATED_BY = ?  " +
		" WHERE AMP_ID =  ?  " +
		" AND AMP_OUTLINE_ID = ?";
	private static final String SQL_INSERT_AMP_OUTLINE_USER = 
		" INSERT INTO AMP_OUTLINE_USER " +
		" (AMP_OUTLINE_ID, AMP_ID, AMP_OUTLINE_USER_TEXT,  " +
		" CREATED_DT, CREATED_BY) " +
		" VALUES(?,?,?,NOW(),?) ";
	/**
	 * Lists every plan with its primary project's name, ordered by creator. It is an inner join,
	 * so a plan whose PROJECT_ID matches no project row is left out. getAmps reads the columns by
	 * position, so the select list order matters.
	 */
	private static final String SQL_GET_AMPS = 
		" SELECT amp.AMP_ID, amp.TITLE, amp.VERSION, " + 
		" amp.NOTES, amp.CREATED_DT, amp.CREATED_BY, " + 
		" amp.LAST_UPDATED_DT, amp.LAST_UPDATED_BY, amp.PROJECT_ID, " +
		" amp.PROJECT_ID_SECONDARY, p.PROJECT_NAME " + 
		"\t\t FROM AMP amp, PROJECT p " +	 
        "     where p.PROJECT_ID = amp.PROJECT_ID " +
        "    ORDER BY CREATED_BY";
	/**
	 * The inner join to TABLE_LOOKUP on LL_ROLE_ID drops any person whose role id has no lookup
	 * row. The status placeholder is bound to the same fixed value as in getPersonsProjects.
	 */
	private static final String SQL_GET_PROJECT_TEAM = 	
		"SELECT p.PERSON_ID, p.LL_ROLE_ID, l.LL_CODE as ROLE, p.TITLE, p.FIRSTNAME, p.MIDDLENAME, p.LASTNAME, p.ORGANIZATION " +
		" FROM PERSON p, PROJECT_PERSON_J ppj, TABLE_LOOKUP l " +  
		" WHERE p.PERSON_ID = ppj.PERSON_ID " + 
		"   AND p.LL_ROLE_ID = l.LL_ID  " +  
		"   AND ppj.PROJECT_ID  = ? " + 
		"   AND p.LL_STATUS_ID = ? ";
	/**
	 * Five data placeholders plus CREATED_BY, bound by insertAmpLos. CREATED_DT is set with NOW().
	 */
	private static final String SQL_INSERT_AMP_LOS = 
		" INSERT INTO AMP_LOS (AMP_ID, LOS, LL_MEASUREMENT_ID, " +
		" PERFORMANCE_TARGET, LL_SERVICE_AREA_ID, " + 
		" CREATED_DT, CREATED_BY) " +
		" VALUES(?,?,?,?,?,NOW(),?) ";
	/**
	 * Selects the row by AMP_LOS_ID alone, so an edit can change a level of service without
	 * knowing its plan.
	 */
	private static final String SQL_UPDATE_AMP_LOS =
		" UPDATE AMP_LOS " + 
		" SET LOS = ?, LL_MEASUREMENT_ID = ?, " + 
		" PERFORMANCE_TARGET = ? , LL_SERVICE_AREA_ID = ?, " + 
		" LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? " +
		" WHERE AMP_LOS_ID = ? ";
	/**
	 * Removes one level-of-service row by its id. A missing id changes nothing and raises no
	 * error.
	 */
	private static final String SQL_DELETE_AMP_LOS =
		" DELETE FROM AMP_LOS " + 
		" WHERE AMP_LOS_ID = ?  ";
	/**
	 * getAmpLos reads the aliases GOAL, MEASUREMENT and SERVICEAREA by name. The lookup table is
	 * joined twice with inner joins, so a row whose measurement or service-area id has no lookup
	 * entry is omitted.
	 */
	private static final String SQL_GET_AMP_LOS = 
		"SELECT a.AMP_LOS_ID, " +  
		" a.LOS GOAL, " + 
		" a.LL_MEASUREMENT_ID, l1.LL_DESCRIPTION MEASUREMENT, " +
		"a.LL_SERVICE_AREA_ID, l2.LL_DESCRIPTION SERVICEAREA, " + 
		" a.PERFORMANCE_TARGET " +  
		"  FROM AMP_LOS a, TABLE_LOOKUP l1, TABLE_LOOKUP l2 " +
		" WHERE a.LL_MEASUREMENT_ID = l1.LL_ID " + 
		" AND a.LL_SERVICE_AREA_ID = l2.LL_ID " + 
		" AND AMP_ID = ?";	
	/**
	 * Single-row read with no lookup joins, so a row is found even when its lookup ids have no
	 * descriptions.
	 */
	private static final String SQL_GET_AMP_LOS_BY_AMPLOS_ID =
		"SELECT a.AMP_LOS_ID, " + 
		" a.AMP_ID, " + 
		" a.LL_SERVICE_AREA_ID, a.LOS, a.PERFORMANCE_TARGET, a.LL_MEASUREMENT_ID " +  
		"  FROM AMP_LOS a " +
		" WHERE a.AMP_LOS_ID = ?";	
	/**
	 * Ten data placeholders plus CREATED_BY. insertAmpAction binds SQL NULL for the optional
	 * service id, LOS id, corrective plan and final completion date.
	 */
	private static final String SQL_INSERT_AMP_ACTION = 
		" INSERT INTO AMP_ACTION (AMP_ID, PRIORITY, LL_URGENCY_ID, " +
		"LL_SERVICE_ID, AMP_LOS_ID, TIMEFRAME, ACTION_ITEM, " + 
		" CORRECTIVE_PLAN, LL_ACTION_ITEM_STATUS_ID, FINAL_COMPLETION_DT, " +  
		" CREATED_DT, CREATED_BY) " + 
		" VALUES(?,?,?,?,?,?,?,?,?,?,NOW(),?) ";
	/**
	 * Same columns as the insert without AMP_ID, so every position is one lower. The row is chosen
	 * by AMP_ACTION_ID in the last placeholder.
	 */
	private static final String SQL_UPDATE_AMP_ACTION =
		" UPDATE AMP_ACTION SET " + 
		" PRIORITY=?, LL_URGENCY_ID=?, LL_SERVICE_ID=?, AMP_LOS_ID=?, " + 
		"TIMEFRAME=?, ACTION_ITEM=?, " + 
		" CORRECTIVE_PLAN=?, LL_ACTION_ITEM_STATUS_ID=?, FINAL_COMPLETION_DT=?, " + 
		" LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? " + 
		" WHERE AMP_ACTION_ID = ? ";
	/**
	 * Deletes a single action by its own id. deleteAmp uses SQL_DELETE_ACTION instead to clear all
	 * actions of a plan.
	 */
	private static final String SQL_DELETE_AMP_ACTION =
		" DELETE FROM AMP_ACTION " + 
		" WHERE AMP_ACTION_ID = ?  ";

	/**
	 * getAmp reads these columns by position: SCHEDULE_UPDATE at 9, PROJECT_ID at 10,
	 * PROJECT_ID_SECONDARY at 11.
	 */
	private static final String SQL_GET_AMP = 
        "SELECT AMP_ID, TITLE, VERSION, NOTES, CREATED_DT, CREATED_BY, " + 
        "LAST_UPDATED_DT, LAST_UPDATED_BY,SCHEDULE_UPDATE, PROJECT_ID, PROJECT_ID_SECONDARY " +  
        " FROM AMP " +
		" WHERE AMP_ID = ?";	
    /**
     * Ordered by PRIORITY, so getAmpAction returns actions in priority order. Columns are read by
     * position.
     */
    private static final String SQL_GET_AMP_ACTION = 
        "SELECT AMP_ACTION_ID, PRIORITY, LL_URGENCY_ID, LL_SERVICE_ID, " + 
        "AMP_LOS_ID, TIMEFRAME, ACTION_ITEM, CORRECTIVE_PLAN, LL_ACTION_ITEM_STATUS_ID, FINAL_COMPLETION_DT " +  
        "  FROM AMP_ACTION WHERE AMP_ID = ? ORDER BY PRIORITY";
        
    /**
     * Writes only the schedule date; no last-updated columns are touched.
     */
    private static final String SQL_UPDATE_AMP_SCHEDULE = 
                " UPDATE AMP SET SCHEDULE_UPDATE = ? WHERE AMP_ID = ?";

    /**
     * This delete and the three that follow remove every child row of one plan; deleteAmp runs
     * them before SQL_DELETE_AMP.
     */
    private static final String SQL_DELETE_ACTION =
            "DELETE  " + 
            " FROM AMP_ACTION  " + 
            "WHERE AMP_ID = ? ";

    private static final String SQL_DELETE_LOS =
            "DELETE  " + 
            " FROM AMP_LOS  " + 
            "WHERE AMP_ID = ? ";
    private static final String SQL_DELETE_OUTLINE_USER =
            "DELETE  " + 
            " FROM AMP_OUTLINE_USER  " + 
            "WHERE AMP_ID = ? ";
    private static final String SQL_DELETE_UTIL_OVERVIEW =
            "DELETE " + 
            "	FROM AMP_UTILITY_OVERVIEW " +
            "	WHERE AMP_ID = ? ";
    /**
     * Used by deleteAmp and by the cleanup path of insertNewPlan.
     */
    private static final String SQL_DELETE_AMP =
            "DELETE  " + 
            " FROM AMP  " + 
            "WHERE AMP_ID = ? ";
    /**
     * Ordered by AMP_OUTLINE_ID so getSectionTexts returns texts in section order. Only the text
     * column is selected, so a section with no row is absent and later texts move forward.
     */
    private static final String SQL_GET_SECTION_TEXT =
        "SELECT AMP_OUTLINE_USER_TEXT  " + 
        "FROM AMP_OUTLINE_USER  " +
        "WHERE AMP_ID = ? ORDER BY AMP_OUTLINE_ID ";
    /**
     * Keyed by both plan and project, so one plan can hold a separate overview per project.
     */
    private static final String SQL_GET_AMP_UTIL_OVERVIEW =
        "SELECT RESIDENTIAL_NO, COMMERCIAL_NO, INDUSTRIAL_NO, STORAGE_CAP, STORAGE_RES, HOW_SOURCED, INTERCONNECTED, WATER_LOSS, TOTAL_VOL_PROD, " +
        "TOTAL_VOL_SOLD, AVERAGE_CONS, PLANT_NO, DISCH_NO, TREATMENT_TYPE, DISCH_VOL " +
        "FROM AMP_UTILITY_OVERVIEW " + 
        " WHERE AMP_ID = ? and PROJECT_ID = ? ";

    /**
     * Fifteen value placeholders, then LAST_UPDATED_BY, AMP_ID and PROJECT_ID at positions 16 to
     * 18.
     */
    private static final String SQL_UPDATE_AMP_UTIL_OVERVIEW =
        "UPDATE AMP_UTILITY_OVERVIEW " +
        "SET RESIDENTIAL_NO = ?, COMMERCIAL_NO = ?, INDUSTRIAL_NO =?,  " + 
        "STORAGE_CAP =?, STORAGE_RES = ?, HOW_SOURCED = ?,  " +
        "INTERCONNECTED = ?, WATER_LOSS = ?, TOTAL_VOL_PROD = ?,  " +
        "TOTAL_VOL_SOLD = ?, AVERAGE_CONS = ?, PLANT_NO = ?,  " + 
        "DISCH_NO = ?, TREATMENT_TYPE =?, DISCH_VOL =?,  " +
        "LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  " +
        "WHERE AMP_ID =  ?  " +
        "AND Project_ID = ?";
    
    /**
     * The first fifteen columns match the update in order, so both branches of
     * updateAmpUtilOverview bind positions 1 to 15 the same way. Here AMP_ID and PROJECT_ID come
     * at 16 and 17 and CREATED_BY at 18.
     */
    private static final String SQL_INSERT_AMP_UTIL_OVERVIEW =
        " INSERT INTO AMP_UTILITY_OVERVIEW (RESIDENTIAL_NO, COMMERCIAL_NO, INDUSTRIAL_NO,  " + 
        "STORAGE_CAP, STORAGE_RES, HOW_SOURCED,  " +
        "INTERCONNECTED, WATER_LOSS, TOTAL_VOL_PROD,  " +
        "TOTAL_VOL_SOLD, AVERAGE_CONS, PLANT_NO,  " + 
        "DISCH_NO, TREATMENT_TYPE, DISCH_VOL,  " +
        "AMP_ID, PROJECT_ID, CREATED_DT, CREATED_BY ) " + 
        " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,NOW(),?) ";
    
    /**
     * Groups a project's assets by type and returns the asset count plus sums of storage-capacity
     * days, LF and acres. getAssetTypeStatByProjectId picks one aggregate per type and reads it by
     * its expression label, so these expressions and the labels used there must agree.
     */
    private static final String SQL_ASSET_TYPE_STAT =
        "SELECT t.ASSET_TYPE_ID, t.ASSET_TYPE_NAME, COUNT(a.ASSET_ID), SUM(a.STORAGE_CAP_DAYS), SUM(a.LF), SUM(a.ACRES)  " +
        "FROM ASSET a, ASSET_CATEGORY_ASSET_TYPE_J j, ASSET_TYPE t  " +
        "WHERE a.ASSET_CATEGORY_ASSET_TYPE_J_ID = j.ASSET_CATEGORY_ASSET_TYPE_J_ID  " +
        "AND j.ASSET_TYPE_ID = t.ASSET_TYPE_ID  " +
        "AND a.PROJECT_ID = ?  " +
        "GROUP BY j.ASSET_TYPE_ID ";

    /**
     * Sums the deferred share of each task's cost, task_cost times perc_deferred_maint divided by
     * 100, over the plan's primary and secondary projects. A task of 2000 with 25 percent deferred
     * adds 500. The UNION gathers both project ids, and both placeholders take the same AMP_ID. A
     * NULL secondary id matches no task.
     */
    private static final String SQL_GET_TOTAL_DEFERRED_MAINTENANCE =
            "select SUM(t.task_cost * t.perc_deferred_maint / 100) " +
            "  from task t " +
            " where t.project_id in ( select a.project_id " + 
            "						    from amp a " + 
            "						   where a.amp_id = ?  " +
            "						   union " + 
            "						  select a.project_id_secondary " + 
            "						    from amp a " + 
            "						   where a.amp_id = ? ) ";

    /**
     * Rolls up a project's non-CIP tasks ending in the given year whose type is one of six listed
     * lookup ids or a child of a seventh. Grouping on ifnull(parent_task_id, task_id) folds child
     * tasks into their parent's row together with the schedule fields. estimate_annual_cost is the
     * non-deferred part of the summed cost and deferred_maintenance the rest: a task of 1000 with
     * 30 percent deferred gives 700 and 300. order_col is 0 with an asset and 1 without, so
     * asset-linked tasks sort first.
     */
    private static final String SQL_GET_MAINTENANCE_BY_YEAR_PROJECT_AND_TYPE =
            "select concat( t.task_name, ifnull( concat( ' - ', a.asset_name ), '' ) ) as concat_task_name, " +
            "		round( avg( t.task_cost ), 2 ) as avg_task_cost, " +  
            "		t.day_week_month_recur, " +
            "		l1.ll_code as freq_count, " + 
            "		l2.ll_code as freq_month, " + 
            "		t.ll_recur_freq_id, " +
            "		l3.ll_code as freq_day, " +
            "		t.month_recur_month, " +
            "		t.times_multiply, " + 
            "		round( sum( t.task_cost - t.task_cost * t.perc_deferred_maint / 100 ), 2 ) as estimate_annual_cost, " +
            "		round( sum( t.task_cost * t.perc_deferred_maint / 100 ), 2 ) as deferred_maintenance, " +
            "		if(a.asset_id,0,1) as order_col " +
            "  from task t " +  
            "  left outer join task_asset_j ta on ta.task_id = t.task_id " +  
            "  left outer join asset a on a.asset_id = ta.asset_id " +  
            "  inner join table_lookup l on t.ll_task_type_id = l.ll_id " + 
            "  left outer join table_lookup l1 on t.ll_count_id = l1.ll_id " + 
            "  left outer join table_lookup l2 on t.ll_month_id = l2.ll_id " + 
            "  left outer join table_lookup l3 on t.ll_weekday_id = l3.ll_id " + 
            " where t.project_id = ? " +
            "   and year( t.end_dt ) = ? " + 
            "   and ( l.ll_id in ( ?, ?, ?, ?, ?, ? ) or l.parent_ll_id = ? ) " + 
            "   and t.is_cip != 'Y' " +
            " group by ifnull( t.parent_task_id, t.task_id ), concat( t.task_name, ifnull( concat( ' - ', a.asset_name ), '' ) ), " + 
            " 		   t.day_week_month_recur, " + 
            " 		   t.ll_count_id, " +
            " 		   t.ll_month_id, " +
            " 		   t.ll_recur_freq_id, " +
            " 		   t.ll_weekday_id, " +
            " 		   t.month_recur_month, " +
            " 		   t.times_multiply, " +
            " 		   if(a.asset_id,0,1) " +
            " order by order_col, concat_task_name ";

    /**
     * Returns the person's projects sorted by name. For drinking water, NUMBER_CONNECTION and
     * PWSID_NPDES become the connection count and PWSID. For waste water they become flow and
     * NPDES number. For any other facility type both stay unset.
     */
    public static Project[] getPersonsProjects( long personID ) {
		
        Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		ArrayList<Project> list = new ArrayList<Project>();
		try {
			
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_PERSONS_PROJECTS );
            ps.setLong( 1, personID );
            // Fixed status id bound to p.LL_STATUS_ID; getTeam binds the same value.
            ps.setLong( 2, 242L );	
			rs = ps.executeQuery();
			while( rs.next() ) {
				Project p = new Project();
				p.setProjectId(new Long(rs.getLong("PROJECT_ID")));
				p.setProjectName(rs.getString("PROJECT_NAME"));
				p.setFacilityName(rs.getString("FACILITY_NAME"));
				p.setFacilityTypeId(new Long(rs.getLong("LL_FACILITY_TYPE_ID")));
				if(rs.getLong("LL_FACILITY_TYPE_ID") == CUPSSConstants.LL_ID_DRINKING_WATER) {
					p.setNumberOfConnection(new Long(rs.getLong("NUMBER_CONNECTION")));
					p.setPwsid(rs.getString("PWSID_NPDES"));
				} else if(rs.getLong("LL_FACILITY_TYPE_ID") == CUPSSConstants.LL_ID_WASTE_WATER) {
					// The same column is read as a double here, because for waste water it holds a
					// flow rather than a count.
					p.setFlow(new Double(rs.getDouble("NUMBER_CONNECTION")));
					p.setNpdesNum(rs.getString("PWSID_NPDES"));
				}
			    list.add( p );
			}
			
		} catch( Exception e ) {
			// After an error the catch falls through, so the projects mapped so far are still
			// returned.
			e.printStackTrace();
			Navigation.showErrorPage( e );	
		} finally {
			closeResources( conn, ps, rs );
        }
				
		return( (Project[]) list.toArray( new Project[] {} ) );
	}

    /**
     * Returns all section templates, or those read before an error, each with its id and
     * boilerplate text.
     */
    public static AmpOutline[] getSectionTemplates() {
        Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<AmpOutline> list = new ArrayList<AmpOutline>();
		try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_SECTION_TEMPLATES );
			rs = ps.executeQuery();
			while( rs.next()) {
				AmpOutline amp = new AmpOutline();
				amp.setAmpOutlineId(rs.getLong("AMP_OUTLINE_ID"));
				amp.setOutline(rs.getString("SECTION_BOILER_TEXT"));
				list.add(amp);
			}			
		} catch (Exception e) {
			e.printStackTrace();
			Navigation.showErrorPage( e );	
		} finally { 
			closeResources( conn, ps, rs );
		}
				
		return( (AmpOutline[]) list.toArray( new AmpOutline[] {} ) );
	}
	
    /**
     * Returns the generated AMP_ID, or -1 when the insert fails or no key comes back;
     * insertNewPlan tests for that -1. The secondary project, version and notes are bound as SQL
     * NULL when absent. Project id and title are bound as given.
     */
    public static int insertAmp( Amp amp, String username ){
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	int ampId = -1;
    	try{			
    		conn = getConnection();
    		// RETURN_GENERATED_KEYS is required for getGeneratedKeys to return the new AMP_ID.
    		pstmt = conn.prepareStatement( SQL_INSERT_AMP, PreparedStatement.RETURN_GENERATED_KEYS );
    		pstmt.setLong(1, amp.getProjectId());
    		if(amp.getSecProjectId() != null)
    			pstmt.setLong(2, amp.getSecProjectId());
    		else
    			pstmt.setNull(2, Types.INTEGER);
    		pstmt.setString(3, amp.getTitle());
    		if(amp.getVersion() != null)
    			pstmt.setString(4, amp.getVersion());
    		else
    			pstmt.setNull(4, Types.VARCHAR);
    		if(amp.getNotes() != null)
    			pstmt.setString(5, amp.getNotes());
    		else
    			pstmt.setNull(5, Types.VARCHAR);
    		pstmt.setString(6, username);
			pstmt.executeUpdate();
			rs = pstmt.getGeneratedKeys();
			if (rs.next()) {
		        // The key is narrowed to int here, and insertNewPlan widens it back to long.
		        ampId = rs.getInt(1);
		    }
    	}catch( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
    	}finally{
			// closeResources sits in its own try, so an error while closing is printed instead of
			// reaching the caller.
			try { closeResources( conn, pstmt, rs );
			} catch( Exception e ) { e.printStackTrace(); }
		}
		return ampId;
	}
        


    /**
     * Returns the empty string when no row exists or the query fails. A row whose text column is
     * NULL still yields null, because getString maps SQL NULL to null.
     */
    public static String getAmpOutlineUser( long ampId, long ampOutlineId ) {		
        Connection conn = null;
        PreparedStatement ps = null;
       	ResultSet rs = null;
       	String text = "";
       	try {
       		conn = getConnection();
       		ps = conn.prepareStatement( SQL_GET_AMP_OUTLINE_USER );
       		ps.setLong(1, ampId);
       		ps.setLong(2, ampOutlineId);
       		rs = ps.executeQuery();
       		if( rs.next() ) {
       			text = rs.getString(1);
       		}
       	} catch( Exception e ) {
       		e.printStackTrace();
       		Navigation.showErrorPage( e );
       	} finally {  
			closeResources( conn, ps, rs );
       	}               
       	return text;
    }

	/**
	 * Upsert for one section's text: update first, and insert only when no row matched. The insert
	 * reuses the same connection through insertAmpOutlineUser, with updatedBy stored as the
	 * creator. insertAmpOutlineUser does not close the connection, so the finally block here still
	 * owns it.
	 */
	public static void updateAmpOutlineUser(String outlineText, long ampId, long ampOutlineId,
		String updatedBy ) {
		Connection conn = null;
        PreparedStatement ps = null;
       	ResultSet rs = null;
       	try {
        	conn = getConnection();
        	ps = conn.prepareStatement( SQL_UPDATE_AMP_OUTLINE_USER );
        	ps.setString( 1, outlineText );
        	ps.setString( 2, updatedBy );
        	ps.setLong( 3, ampId );
        	ps.setLong( 4, ampOutlineId );
        	// executeUpdate returns the changed-row count; 0 means this plan has no record for the
        	// section yet.
        	if(ps.executeUpdate() == 0) {
	    		AmpOutline ao = new AmpOutline();
	    		ao.setAmpId(new Long(ampId));
	    		ao.setAmpOutlineId(new Long(ampOutlineId));
	    		ao.setOutline(outlineText);
	    		insertAmpOutlineUser(conn, ao, updatedBy);
        	}
        } catch( Exception e ) {
            e.printStackTrace();
            Navigation.showErrorPage( e );
        } finally {
			closeResources( conn, ps, rs );
        }
	}

    /**
     * Inserts the given sections in one transaction: auto-commit is off, each row goes through
     * insertAmpOutlineUser on the same connection, and one commit follows the loop. A failing row
     * therefore rolls back the rows inserted before it in the same call. Each AmpOutline must
     * already carry its AMP id. An empty array commits nothing.
     */
    public static void insertAmpOutline( AmpOutline[] ampOutline, String createdBy ) {
        Connection conn = null;
        try {
            conn = getConnection();
            conn.setAutoCommit(false);
			for(int i = 0; i < ampOutline.length; i++) {
				insertAmpOutlineUser(conn, ampOutline[i], createdBy); 
			}
            conn.commit();
         } catch( Exception e ) {
        	try{
        		// A failed rollback is ignored so that the original exception is still printed and
        		// shown.
        		conn.rollback();
        	}catch(Exception e1){
        		
        	}
            e.printStackTrace();
            Navigation.showErrorPage( e );
        }  finally {
			closeResources( conn );
		}
    }

    /**
     * Shared helper that runs on the caller's connection and leaves commit and closing the
     * connection to the caller; it closes only its own statement. SQLException propagates so the
     * caller can roll back the whole batch.
     */
    private static void insertAmpOutlineUser(Connection conn, AmpOutline ampOutline, String createdBy) throws SQLException{		
        PreparedStatement pstmt = null;
		ResultSet rs = null;	
		try{
	        pstmt = conn.prepareStatement( SQL_INSERT_AMP_OUTLINE_USER );
	        pstmt.setLong(1, ampOutline.getAmpOutlineId());
	        pstmt.setLong(2, ampOutline.getAmpId());
	        pstmt.setString(3, ampOutline.getOutline());
	 	    pstmt.setString(4, createdBy);
	 	    pstmt.executeUpdate();		
		}finally{
			closeResources( pstmt, rs );
		}
    }
    
    /**
     * Returns every plan with its primary project name, mapped by column position in SQL_GET_AMPS
     * order.
     */
    public static Amp[] getAmps( ){
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		Amp amp = null;
		ArrayList<Amp> list = new ArrayList<Amp>();
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMPS );
			rs = ps.executeQuery();
			while( rs.next() ) {
				amp = new Amp(); 
				amp.setAmpId(new Long(rs.getLong(1)));
				amp.setTitle(rs.getString(2));
				amp.setVersion(rs.getString(3));
				amp.setNotes(rs.getString(4));
				amp.setCreatedDt(rs.getDate(5));				
				amp.setCreatedBy(rs.getString(6));			
				amp.setLastUpdatedDt(rs.getDate(7));
				amp.setLastUpdatedBy(rs.getString(8));
				amp.setProjectId(new Long(rs.getLong(9)));
				// The getString check keeps SecProjectId null when PROJECT_ID_SECONDARY is NULL;
				// getLong alone would return 0.
				if(rs.getString(10)!= null)
				amp.setSecProjectId(new Long(rs.getLong(10)));
				amp.setProjectName(rs.getString(11));
			    list.add( amp );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
				
        return( (Amp[]) list.toArray( new Amp[] {} ) );

    }
    
    /**
     * Returns the distinct budget-type descriptions found in the budget details of the listed
     * projects. Only lookup ids that are children or grandchildren of parentBudgetTypeId count,
     * and both placeholders take that same id. projectIdList is pasted into the SQL text as the IN
     * list, so it must be a comma-separated list of ids such as 12,15.
     */
    public static String[] getBudgetType( String projectIdList, long parentBudgetTypeId ){
    	PreparedStatement pstmt = null;
	    Connection conn = null;	
	    ResultSet rs = null;
	    ArrayList<String> budgetTypeList = new ArrayList<String>();
	    try{
	    	conn = getConnection();
	    	// The inner UNION collects the direct children of the parent id and the children of
	    	// those children. The outer IN then matches budget details against that set.
	    	String SQL_SELECT_BUDGET_TYPE = 
	    	 " SELECT  DISTINCT l.LL_DESCRIPTION BUDGET_TYPE " + 
	    	"   FROM budget b, budget_details bd, table_lookup l " +
	    	"   WHERE b.BUDGET_ID = bd.BUDGET_ID " +  
	    	"   AND bd.LL_BUDGET_TYPE_ID = l.LL_ID " +  
	    	"   and b.PROJECT_ID in ( " + projectIdList + ") " +
	    	"   AND bd.LL_BUDGET_TYPE_ID IN (  " +  
	    	" 	SELECT LL_ID from (select LL_ID from table_lookup  " + 
	    	"	where PARENT_LL_ID = ?  "  +
        	"		UNION  " +
        	"	select LL_ID from table_lookup where  " + 
        	" 		PARENT_LL_ID IN (select LL_ID from table_lookup  "+ 
        	"		WHERE PARENT_LL_ID = ?)) t  )  " ;

	    	pstmt = conn.prepareStatement( SQL_SELECT_BUDGET_TYPE );
	    	pstmt.setLong(1, parentBudgetTypeId);
	    	pstmt.setLong(2, parentBudgetTypeId);
			rs = pstmt.executeQuery();
			while( rs.next() ) {
				budgetTypeList.add(rs.getString(1));
			}
	    }catch( Exception e ) {
	    	e.printStackTrace();
	    	Navigation.showErrorPage( e );	
	    }finally{		
	    	closeResources( conn, pstmt, rs );
		}
				
		return (String[]) budgetTypeList.toArray( new String[] {} );   	
    }

    /**
     * Returns the project's team members with the role code from the lookup table. Only persons
     * whose status equals the fixed value bound below are included.
     */
    public static Person[] getTeam(long projectId) {

        Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		Person person = null;
		ArrayList<Person> list = new ArrayList<Person>();
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_PROJECT_TEAM );
			ps.setLong( 1, projectId );
            ps.setLong( 2, 242L );	
			rs = ps.executeQuery();
			while( rs.next() ) {
				person = new Person(); 
				person.setPersonId(new Long(rs.getLong("PERSON_ID")));
				person.setRoleId(new Long(rs.getLong("LL_ROLE_ID")));
				person.setRole(rs.getString("ROLE"));
				person.setTitle(rs.getString("TITLE"));
				person.setFirstName(rs.getString("FIRSTNAME"));
				person.setMiddleName(rs.getString("MIDDLENAME"));
				person.setLastName(rs.getString("LASTNAME"));
				person.setOrganization(rs.getString("ORGANIZATION"));
			    list.add( person );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return((Person[]) list.toArray( new Person[] {} ));
	}	

    /**
     * Helper for updateLOS on its shared connection. It stores the goal text, measurement id,
     * performance target and service-area id under ampId.
     */
    private static void insertAmpLos(Connection conn, long ampId, AmpLos los, String createdBy ) throws SQLException{
        PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
	        pstmt = conn.prepareStatement( SQL_INSERT_AMP_LOS );
	        pstmt.setLong(1, ampId);
	        pstmt.setString(2, los.getGoalText());
	        pstmt.setLong(3, los.getMeasurementId());
	        pstmt.setString(4, los.getPerfTargetText());
	        pstmt.setLong(5, los.getServiceAreaId());
	 	   	pstmt.setString(6, createdBy);
	        pstmt.executeUpdate();		

	    }finally{
	    	closeResources( pstmt, rs );
		}
	}	
    
    /**
     * Picks the row by the AmpLos's own AMP_LOS_ID, so the ampId passed to updateLOS plays no part
     * in edits.
     */
    private static void updateAmpLos(Connection conn, AmpLos los, String updatedBy) throws SQLException{		
        PreparedStatement pstmt = null;
		ResultSet rs = null;	
		try{
			pstmt = conn.prepareStatement( SQL_UPDATE_AMP_LOS );
			pstmt.setString(1, los.getGoalText());
			pstmt.setLong(2, los.getMeasurementId());
			pstmt.setString(3, los.getPerfTargetText());
			pstmt.setLong(4, los.getServiceAreaId());
		 	pstmt.setString(5, updatedBy);
		    pstmt.setLong(6,los.getAmpLosId());
		    pstmt.executeUpdate();		
		}finally{
			closeResources( pstmt, rs );
		}
    }
    /**
     * Applies a batch of level-of-service edits in one transaction. It inserts addList under ampId
     * with createdBy, updates editList with updatedBy, and deletes the rmvList ids, then commits
     * once. A null or empty list is skipped. If any step throws, the whole batch is rolled back.
     * Deletes run last, so an id that is both edited and removed ends up removed.
     */
    public static void updateLOS(long ampId, AmpLos[] addList, AmpLos[] editList, Long[] rmvList, String createdBy, String updatedBy) {
        Connection conn = null;
        try {
            conn = getConnection();
            conn.setAutoCommit(false);
            
            if(addList != null && addList.length > 0)
	    		for(int i = 0; i < addList.length; i++) 
					insertAmpLos(conn, ampId, addList[i], createdBy);
            
            if(editList != null && editList.length > 0)
	    		for(int i = 0; i < editList.length; i++) 
					updateAmpLos(conn, editList[i], updatedBy);
            

    		if(rmvList != null && rmvList.length > 0)
	    		for(int i = 0; i < rmvList.length; i++) 
					deleteAmpLos(conn, rmvList[i]);
         	conn.commit();
         } catch( Exception e ) {
        	try{
        		conn.rollback();
        	}catch(Exception e1){
        		
        	}
            e.printStackTrace();
            Navigation.showErrorPage( e );
        }  finally {
			closeResources( conn );
		}
	}

    /**
     * Removes one level-of-service row on the caller's connection. The Long from rmvList is
     * unboxed when this is called.
     */
    private static void deleteAmpLos(Connection conn, long ampLosId) throws SQLException{		
        PreparedStatement pstmt = null;
		ResultSet rs = null;	
		try{
			pstmt = conn.prepareStatement( SQL_DELETE_AMP_LOS );
			pstmt.setLong(1, ampLosId);
		    pstmt.executeUpdate();		
		}finally{
			closeResources( pstmt, rs );
		}
    }
    
    /**
     * Returns the plan's levels of service with their lookup descriptions, read by the aliases of
     * SQL_GET_AMP_LOS. After an error, the rows mapped so far are returned.
     */
    public static AmpLos[] getAmpLos( long ampId ) {
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<AmpLos> list = new ArrayList<AmpLos>();
		AmpLos los = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMP_LOS );
			ps.setLong( 1, ampId);
			rs = ps.executeQuery();
			while( rs.next() ) {
				los = new AmpLos(); 
				los.setAmpLosId(new Long(rs.getLong("AMP_LOS_ID")));
				los.setGoalText(rs.getString("GOAL"));
				los.setPerfTargetText(rs.getString("PERFORMANCE_TARGET"));
				los.setMeasurementId(new Long(rs.getLong("LL_MEASUREMENT_ID")));
				los.setMeasurement(rs.getString("MEASUREMENT"));
				los.setServiceAreaId(new Long(rs.getLong("LL_SERVICE_AREA_ID")));
				los.setServiceArea(rs.getString("SERVICEAREA"));
			    list.add( los );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( (AmpLos[]) list.toArray( new AmpLos[] {} ) ); 	
    }

    /**
     * Returns null when no row matches or the query fails. Otherwise the AmpLos carries only the
     * id, performance target, measurement id and service-area id.
     */
    public static AmpLos getAmpLosByAmpLosId( long ampLosId ) {
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		AmpLos los = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMP_LOS_BY_AMPLOS_ID );
			ps.setLong( 1, ampLosId );
			rs = ps.executeQuery();
			if( rs.next() ) {
				los = new AmpLos(); 
				los.setAmpLosId(new Long(rs.getLong("AMP_LOS_ID")));
				los.setPerfTargetText(rs.getString("PERFORMANCE_TARGET"));
				los.setMeasurementId(new Long(rs.getLong("LL_MEASUREMENT_ID")));
				los.setServiceAreaId(new Long(rs.getLong("LL_SERVICE_AREA_ID")));
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( los ); 	
    }    
	
    /**
     * Optional fields (service id, LOS id, corrective plan, final completion date) are bound as
     * SQL NULL when absent. Priority, urgency and status are bound directly. The completion date
     * goes straight to setDate, so it is a java.sql.Date.
     */
    private static void insertAmpAction(Connection conn, long ampId, AmpAction ampAction, String createdBy) throws SQLException {
        PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{
	        pstmt = conn.prepareStatement( SQL_INSERT_AMP_ACTION );
	        pstmt.setLong(1, ampId);
	        pstmt.setInt(2, ampAction.getPriority());
	        pstmt.setLong(3,ampAction.getUrgencyId());
	        if(ampAction.getServiceId() != null)
	        pstmt.setLong(4,ampAction.getServiceId());
	        else pstmt.setNull(4,Types.INTEGER);
	        if(ampAction.getAmpLosId() !=null)
	        pstmt.setLong(5,ampAction.getAmpLosId());
	        else pstmt.setNull(5,Types.INTEGER);
	        pstmt.setString(6,ampAction.getTimeframe());
	        pstmt.setString(7,ampAction.getActionItem());
	        if(ampAction.getCorrPlan() != null)
	        pstmt.setString(8,ampAction.getCorrPlan());
	        else pstmt.setNull(8,Types.VARCHAR);
	        pstmt.setLong(9, ampAction.getStatusId());
	        if(ampAction.getFinalComplDate() != null)
	        pstmt.setDate(10, ampAction.getFinalComplDate());
	        else pstmt.setNull(10, Types.DATE);
	        pstmt.setString(11, createdBy);        
	        pstmt.executeUpdate();		

	    }finally{
	    	closeResources( pstmt, rs );
		}
    } 

    /**
     * Uses the same null handling as insertAmpAction, one position lower because AMP_ID is not
     * updated. The row is chosen by the action's own id at position 11.
     */
    private static void updateAmpAction(Connection conn, AmpAction ampAction, String updatedBy ) throws SQLException{    		
        PreparedStatement pstmt = null;
		ResultSet rs = null;	
		try{
	 		pstmt = conn.prepareStatement( SQL_UPDATE_AMP_ACTION );
	 		pstmt.setInt(1, ampAction.getPriority());
	 		pstmt.setLong(2,  ampAction.getUrgencyId());
	 		if(ampAction.getServiceId() != null)
	 		pstmt.setLong(3, ampAction.getServiceId());
	 		else pstmt.setNull(3,Types.INTEGER);
	 		if(ampAction.getAmpLosId() != null)
	 		pstmt.setLong(4, ampAction.getAmpLosId());
	 		else pstmt.setNull(4,Types.INTEGER);
	 		pstmt.setString(5, ampAction.getTimeframe());
	 		pstmt.setString(6, ampAction.getActionItem());
	 		if(ampAction.getCorrPlan() != null)
	 		pstmt.setString(7, ampAction.getCorrPlan());
	 		else pstmt.setNull(7,Types.VARCHAR);
	 		pstmt.setLong(8, ampAction.getStatusId());
	 		if(ampAction.getFinalComplDate() != null)
	 		pstmt.setDate(9, ampAction.getFinalComplDate());
	 		else pstmt.setNull(9,Types.DATE);
	        pstmt.setString(10, updatedBy);
		    pstmt.setLong(11, ampAction.getAmpActionId());
		    pstmt.executeUpdate();		
		}finally{
	 		closeResources( pstmt, rs );
		}
    }

    /**
     * Deletes one action on the caller's connection. An unknown id deletes nothing without error.
     */
    private static void deleteAmpAction(Connection conn, long ampActionId) throws SQLException{
        PreparedStatement pstmt = null;
		ResultSet rs = null;
		try{	 		
	        pstmt = conn.prepareStatement( SQL_DELETE_AMP_ACTION );
	        pstmt.setLong(1,ampActionId);
	        pstmt.executeUpdate();
		 }finally{
	 		closeResources( pstmt, rs );
		 }	
    }
    
    /**
     * Batch edit of action items in the same pattern as updateLOS. Inserts run first, then edits,
     * then removals, all on one connection with a single commit. Any failure rolls back the whole
     * batch.
     */
    public static void updateAction(long ampId, AmpAction[] addList, AmpAction[] editList, Long[] rmvList, String createdBy, String updatedBy) {
        Connection conn = null;
        try {
            conn = getConnection();
            conn.setAutoCommit(false);
            if(addList != null && addList.length > 0)
				for(int i = 0; i < addList.length; i++) 
					insertAmpAction(conn, ampId, addList[i], createdBy);
            
            if(editList != null && editList.length > 0)
				for(int i = 0; i < editList.length; i++) 
					updateAmpAction(conn, editList[i], updatedBy);
							
			if(rmvList != null && rmvList.length > 0)
				for(int i = 0; i < rmvList.length; i++) 
					deleteAmpAction(conn, rmvList[i]);
			
         	conn.commit();
         } catch( Exception e ) {
        	try{
        		conn.rollback();
        	}catch(Exception e1){
        		
        	}
            e.printStackTrace();
            Navigation.showErrorPage( e );
        }  finally {
			closeResources( conn );
		}

    }

	/**
	 * Insert all old amp outline user records to this new plan, except the sections given in
	 * ampOutline, which are inserted from the given objects instead.
	 */
	private static void insertAllAmpOutlineUser(Connection conn, long ampId, long oldAmpId,
		AmpOutline[] ampOutline, String createdBy ) throws SQLException {
		
        PreparedStatement pstmt = null;
		// ids lists the sections the caller supplies itself. For sections 3 and 7 the loop builds
		// ",3,7", and the substring drops the leading comma to give "3,7" for the NOT IN list.
		String ids = "";
		try {
			if(ampOutline != null && ampOutline.length > 0) {
				for(int i = 0; i < ampOutline.length; i++ ) {
					ids += "," + ampOutline[i].getAmpOutlineId();
				}
				if(ids.length() > 0)
					ids = ids.substring( 1 );
			}
			// One INSERT ... SELECT copies each remaining section of the old plan, stamping it
			// with the new AMP_ID, NOW() and createdBy.
			String SQL_INSERT_AMP_OUTLINE_USER_BY_AMP_ID = 
					    "insert into AMP_OUTLINE_USER(AMP_OUTLINE_ID, AMP_ID, " + 
					     "  AMP_OUTLINE_USER_TEXT, created_dt, created_by)" + 
					     " select AMP_OUTLINE_ID, " + 
					     "  ?, AMP_OUTLINE_USER_TEXT, NOW(), ? " + 
					     " from AMP_OUTLINE_USER where AMP_ID = ?" ;
			// With no supplied sections the NOT IN clause is left off, so every section of the old
			// plan is copied.
			if(ids.length() > 0)
			SQL_INSERT_AMP_OUTLINE_USER_BY_AMP_ID += " AND AMP_OUTLINE_ID NOT IN ( " + ids + ")";

			pstmt = conn.prepareStatement( SQL_INSERT_AMP_OUTLINE_USER_BY_AMP_ID );
			pstmt.setLong(1, ampId);
			pstmt.setString(2, createdBy);
			pstmt.setLong(3, oldAmpId);
			pstmt.executeUpdate();
			// Closed before the helper calls below prepare their own statements; the finally block
			// also passes it to closeResources.
			pstmt.close();
			// The supplied sections get the new plan id before insert, which changes the caller's
			// AmpOutline objects.
			if(ampOutline != null && ampOutline.length > 0) {
				for(int i = 0; i < ampOutline.length; i++ ){
				    ampOutline[i].setAmpId(new Long(ampId));
					insertAmpOutlineUser( conn, ampOutline[i], createdBy );
				}
			}
		} finally { 
			closeResources(pstmt);
		}

	}

	/**
	 * Creates a plan as a copy of oldAmpId. The AMP row is built from amp, then every section text
	 * of the old plan is copied, and the sections in ampOutlines replace the copied text. Returns
	 * the new AMP_ID. The result is -1 when insertAmp failed, or when copying failed and the new
	 * AMP row was deleted again.
	 */
	public static long insertNewPlan( long oldAmpId, AmpOutline[] ampOutlines, Amp amp, String createdBy ) {
        Connection conn = null;
        long newAmpId = -1L;
        try {
            conn = getConnection();
            conn.setAutoCommit(false);
            // A failed insertAmp returns -1 instead of throwing, so no sections are copied then.
            newAmpId = insertAmp(amp, createdBy);
            // Returning here still runs the finally block, so conn is closed.
            if(newAmpId == -1L)
            	return newAmpId;
            // The AMP row is inserted by insertAmp on its own connection, so it is committed
            // before this transaction starts; on failure the copied sections are rolled back
            // and the new AMP row is deleted separately.
            insertAllAmpOutlineUser(conn, newAmpId, oldAmpId, ampOutlines, createdBy);
			conn.commit();
         } catch( Exception e ) {
        	try{
        		conn.rollback();
        		// newAmpId goes back to -1 only after the delete and its commit succeed. If the
        		// cleanup throws, the id of the leftover row is returned.
        		if(newAmpId != -1L) {
        			PreparedStatement ps = conn.prepareStatement( SQL_DELETE_AMP );
        			ps.setLong( 1, newAmpId );
        			ps.executeUpdate();
        			ps.close();
        			conn.commit();
        			newAmpId = -1L;
        		}
        	}catch(Exception e1){
        		
        	}
            e.printStackTrace();
            Navigation.showErrorPage( e );
        }  finally {
			closeResources( conn );
		}
		return newAmpId;
	}

    /**
     * Returns null when no plan has this id. Columns are read by position in SQL_GET_AMP order.
     * The getString checks leave the schedule date and secondary project unset for NULL columns,
     * where getDate and getLong would give null and 0.
     */
    public static Amp getAmp( long ampId ) {
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		Amp amp = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMP );
			ps.setLong( 1, ampId );
			rs = ps.executeQuery();
			if( rs.next() ) {
				amp = new Amp(); 
				amp.setAmpId(new Long(rs.getLong(1)));
				amp.setTitle(rs.getString(2));
				amp.setVersion(rs.getString(3));
				amp.setNotes(rs.getString(4));
				amp.setCreatedDt(rs.getDate(5));
				amp.setCreatedBy(rs.getString(6));
				amp.setLastUpdatedDt(rs.getDate(7));
				amp.setLastUpdatedBy(rs.getString(8));
				if(rs.getString(9)!= null)
				amp.setScheduleDt(rs.getDate(9));
				amp.setProjectId(new Long(rs.getLong(10)));
				if(rs.getString(11)!= null)
				amp.setSecProjectId(new Long(rs.getLong(11)));
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( amp ); 	
    }
    
    /**
     * Returns the plan's actions in priority order. The getString checks keep optional fields null
     * for NULL columns, because getLong would give 0 for the service and LOS ids.
     */
    public static AmpAction[] getAmpAction( long ampId ) {
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<AmpAction> list = new ArrayList<AmpAction>();
		AmpAction ampAction = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMP_ACTION );
			ps.setLong( 1, ampId );
			rs = ps.executeQuery();
			while( rs.next() ) {
				ampAction = new AmpAction(); 
				ampAction.setAmpActionId(new Long(rs.getLong(1)));
				ampAction.setPriority(rs.getInt(2));
				ampAction.setUrgencyId(new Long(rs.getLong(3)));
				if(rs.getString(4)!= null)
					ampAction.setServiceId(new Long(rs.getLong(4)));
				if(rs.getString(5)!= null)
					ampAction.setAmpLosId(new Long(rs.getLong(5)));
				ampAction.setTimeframe(rs.getString(6));
				ampAction.setActionItem(rs.getString(7));
				if(rs.getString(8)!=null)
					ampAction.setCorrPlan(rs.getString(8));
				ampAction.setStatusId(new Long(rs.getLong(9)));
				if(rs.getString(10)!= null)
					ampAction.setFinalComplDate(rs.getDate(10));
			    list.add( ampAction );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( (AmpAction[]) list.toArray( new AmpAction[] {} ) ); 	
    }
    
    /**
     * Converts the java.util.Date to java.sql.Date through its millisecond value. A null sDate
     * throws NullPointerException, which the catch reports like an SQL error.
     */
    public static void updateAmpSchedule(Date sDate, long ampId, String updatedBy){
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_UPDATE_AMP_SCHEDULE );
			ps.setDate(1, new java.sql.Date(sDate.getTime()));
			ps.setLong(2,ampId);
			ps.executeUpdate();
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
        } finally {
			closeResources( conn, ps, rs);
        }
    }
    
	/**
	 * True when a plan with the same version and title exists, compared without case after
	 * trimming. When a project id is given, the plan must also have that id as its primary or
	 * secondary project. With two ids both filters apply. Version " v1 " and title "Plan" are
	 * bound as "V1" and "PLAN". A null version or title throws inside the try, so the method
	 * returns false.
	 */
	public static boolean isVersionDuplicated(String version, Long projectId, Long secProjectId, String title) {
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		boolean isDuplicated = false;
		try {
			conn = getConnection();
			String sql = "SELECT COUNT(AMP_ID) as COUNT  " + "FROM AMP  " + "WHERE UPPER(VERSION) =  ?  " + "AND UPPER(TITLE) = ? ";
			// The project ids are Long, so pasting them into the SQL text gives plain numeric
			// literals.
			if(projectId != null)
				sql += " and ( project_id = " +projectId+ " or  project_id_secondary = " + projectId + " ) ";
			if(secProjectId != null)
				sql += " and ( project_id = " +secProjectId+ " or  project_id_secondary = " + secProjectId+ " ) ";
			ps = conn.prepareStatement(sql);
			ps.setString( 1, version.trim().toUpperCase().trim() );
			ps.setString( 2, title.trim().toUpperCase().trim());
			rs = ps.executeQuery();
			if(rs.next() && rs.getInt("COUNT") > 0)
				isDuplicated = true;
		} catch(Exception e) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs);
        }
		return isDuplicated;
	}

	/**
	 * Deletes a plan in one transaction: levels of service, actions, section texts and the utility
	 * overview first, the AMP row last, then a single commit. Each statement is closed before the
	 * next is prepared, so only the last one remains for the finally block.
	 */
	public static void deleteAmp(long ampId) {
		Connection conn = null;
        PreparedStatement ps = null;
        try {
			conn = getConnection();
			conn.setAutoCommit(false);
			
			// LOS
	    	ps = conn.prepareStatement( SQL_DELETE_LOS );
	    	ps.setLong( 1, ampId); 
		    ps.executeUpdate();
		    ps.close();
			
			//Action
	        ps = conn.prepareStatement( SQL_DELETE_ACTION );
	        ps.setLong(1,ampId);
	        ps.executeUpdate();
	        ps.close();
	 		
			// Outline section user
	    	ps = conn.prepareStatement( SQL_DELETE_OUTLINE_USER );
	    	ps.setLong( 1, ampId); 
		    ps.executeUpdate();
		    ps.close();
			
			// Utility Overview
	    	ps = conn.prepareStatement( SQL_DELETE_UTIL_OVERVIEW );
	    	ps.setLong( 1, ampId); 
		    ps.executeUpdate();
		    ps.close();
			
			// AMP
	    	ps = conn.prepareStatement( SQL_DELETE_AMP );
	    	ps.setLong( 1, ampId); 
		    ps.executeUpdate();
		    conn.commit();
		    
	    } catch( Exception e ) {
        	e.printStackTrace();
            Navigation.showErrorPage( e );
        } finally {
			closeResources( conn, ps);
        }
	
	}
	
	/**
	 * Returns the plan's section texts in AMP_OUTLINE_ID order. A NULL text becomes an empty
	 * string, so no entry is null.
	 */
	public static String[] getSectionTexts(long ampId) {
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<String> textList = new ArrayList<String>();
		String text = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_SECTION_TEXT );
			ps.setLong( 1, ampId);
			rs = ps.executeQuery();
			while( rs.next() ) {
				text = rs.getString(1);
				if(text != null)
					textList.add( text );
				else
					textList.add( "" );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( (String[]) textList.toArray( new String[] {} ) ); 			
	}
	
    /**
     * Returns null when the plan has no overview for this project or the query fails. Each
     * getString check leaves a field unset for a NULL column, because getInt and getDouble would
     * return 0 and hide the difference between empty and zero.
     */
    public static AmpUtilOverview getAmpUtilOverview( long ampId, long projectId ) {
    	Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		AmpUtilOverview utilOV = null;
        try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_AMP_UTIL_OVERVIEW );
			ps.setLong( 1, ampId );
			ps.setLong( 2, projectId );
			rs = ps.executeQuery();
			if( rs.next() ) {
				utilOV = new AmpUtilOverview(); 
				if(rs.getString(1) != null)
					utilOV.setResidentialNo(rs.getInt(1));	
				if(rs.getString(2) != null)
					utilOV.setCommercialNo(rs.getInt(2));
				if(rs.getString(3) != null)
					utilOV.setIndustrialNo(rs.getInt(3));
				if(rs.getString(4) != null)
					utilOV.setStorageCap(rs.getDouble(4));
				if(rs.getString(5) != null)
					utilOV.setStorageRes(rs.getInt(5));
				if(rs.getString(6) != null)
					utilOV.setHowSourced(rs.getString(6));
				if(rs.getString(7) != null)
					utilOV.setInterconnected(rs.getString(7));
				if(rs.getString(8) != null)
					utilOV.setWaterLoss(rs.getString(8));
				if(rs.getString(9) != null)
					utilOV.setTotalVolProd(rs.getInt(9));
				if(rs.getString(10) != null)
					utilOV.setTotalVolSold(rs.getInt(10));					
				if(rs.getString(11) != null)
					utilOV.setAvgCons(rs.getInt(11));
				if(rs.getString(12) != null)
					utilOV.setPlantNo(rs.getInt(12));
				if(rs.getString(13) != null)
					utilOV.setDischNo(rs.getInt(13));
				if(rs.getString(14) != null)
					utilOV.setTreatmentType(rs.getString(14));
				if(rs.getString(15) != null)
					utilOV.setDischVol(rs.getInt(15));
			}
		} catch( Exception e ) {
        	e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
        return( utilOV ); 	    	
    }
    
    /**
     * Upsert keyed by plan and project. The UPDATE binds fifteen optional values, each as NULL
     * when unset, then updatedBy, ampId and projectId. If no row changed, the same values go into
     * an INSERT with ampId, projectId and updatedBy as creator. A plan saved for the first time
     * has no overview row, so the update changes 0 rows and the insert runs.
     */
    public static void updateAmpUtilOverview(AmpUtilOverview uo, long ampId, long projectId,
    	String updatedBy) {
		Connection conn = null;
        PreparedStatement ps = null;
       	ResultSet rs = null;
       	
       	try {
        	conn = getConnection();
        	ps = conn.prepareStatement( SQL_UPDATE_AMP_UTIL_OVERVIEW ); 

        	if(uo.getResidentialNo() != null)
        		ps.setInt(1, uo.getResidentialNo());
        	else ps.setNull(1,Types.INTEGER);
        		
        	if(uo.getCommercialNo() != null)
        		ps.setInt(2, uo.getCommercialNo());
        	else ps.setNull(2,Types.INTEGER);
        	
        	if(uo.getIndustrialNo() != null)
        		ps.setInt(3, uo.getIndustrialNo());
        	else ps.setNull(3,Types.INTEGER);
        	
        	if(uo.getStorageCap() != null)
        		ps.setDouble(4, uo.getStorageCap());
        	else ps.setNull(4,Types.DOUBLE);

        	if(uo.getStorageRes() != null)
        		ps.setInt(5, uo.getStorageRes());
        	else ps.setNull(5,Types.INTEGER);

        	if(uo.getHowSourced() != null)
        		ps.setString(6, uo.getHowSourced());
        	else ps.setNull(6,Types.VARCHAR);

        	if(uo.getInterconnected() != null)
        		ps.setString(7, uo.getInterconnected());
        	else ps.setNull(7,Types.VARCHAR);

        	if(uo.getWaterLoss() != null)
        		ps.setString(8, uo.getWaterLoss());
        	else ps.setNull(8,Types.VARCHAR);

        	if(uo.getTotalVolProd() != null)
        		ps.setInt(9, uo.getTotalVolProd());
        	else ps.setNull(9,Types.INTEGER);

        	if(uo.getTotalVolSold() != null)
        		ps.setInt(10, uo.getTotalVolSold());
        	else ps.setNull(10,Types.INTEGER);

        	if(uo.getAvgCons() != null)
        		ps.setInt(11, uo.getAvgCons());
        	else ps.setNull(11,Types.INTEGER);

        	if(uo.getPlantNo() != null)
        		ps.setInt(12, uo.getPlantNo());
        	else ps.setNull(12,Types.INTEGER);

        	if(uo.getDischNo() != null)
        		ps.setInt(13, uo.getDischNo());
        	else ps.setNull(13, Types.INTEGER);

        	if(uo.getTreatmentType() != null)
        		ps.setString(14, uo.getTreatmentType());
        	else ps.setNull(14, Types.VARCHAR);

        	if(uo.getDischVol() != null)
        		ps.setInt(15, uo.getDischVol());
        	else ps.setNull(15, Types.INTEGER);
        	
        	ps.setString(16, updatedBy);        	
        	ps.setLong(17, ampId);
        	ps.setLong(18, projectId);
        	// Zero changed rows means no overview row exists yet for this plan and project.
        	if(ps.executeUpdate() == 0) {

        		ps = conn.prepareStatement( SQL_INSERT_AMP_UTIL_OVERVIEW ); 

            	if(uo.getResidentialNo() != null)
            		ps.setInt(1, uo.getResidentialNo());
            	else ps.setNull(1,Types.INTEGER);
            		
            	if(uo.getCommercialNo() != null)
            		ps.setInt(2, uo.getCommercialNo());
            	else ps.setNull(2,Types.INTEGER);
            	
            	if(uo.getIndustrialNo() != null)
            		ps.setInt(3, uo.getIndustrialNo());
            	else ps.setNull(3,Types.INTEGER);
            	
            	if(uo.getStorageCap() != null)
            		ps.setDouble(4, uo.getStorageCap());
            	else ps.setNull(4,Types.DOUBLE);

            	if(uo.getStorageRes() != null)
            		ps.setInt(5, uo.getStorageRes());
            	else ps.setNull(5,Types.INTEGER);

            	if(uo.getHowSourced() != null)
            		ps.setString(6, uo.getHowSourced());
            	else ps.setNull(6,Types.VARCHAR);

            	if(uo.getInterconnected() != null)
            		ps.setString(7, uo.getInterconnected());
            	else ps.setNull(7,Types.VARCHAR);

            	if(uo.getWaterLoss() != null)
            		ps.setString(8, uo.getWaterLoss());
            	else ps.setNull(8,Types.VARCHAR);

            	if(uo.getTotalVolProd() != null)
            		ps.setInt(9, uo.getTotalVolProd());
            	else ps.setNull(9,Types.INTEGER);

            	if(uo.getTotalVolSold() != null)
            		ps.setInt(10, uo.getTotalVolSold());
            	else ps.setNull(10,Types.INTEGER);

            	if(uo.getAvgCons() != null)
            		ps.setInt(11, uo.getAvgCons());
            	else ps.setNull(11,Types.INTEGER);

            	if(uo.getPlantNo() != null)
            		ps.setInt(12, uo.getPlantNo());
            	else ps.setNull(12,Types.INTEGER);

            	if(uo.getDischNo() != null)
            		ps.setInt(13, uo.getDischNo());
            	else ps.setNull(13, Types.INTEGER);

            	if(uo.getTreatmentType() != null)
            		ps.setString(14, uo.getTreatmentType());
            	else ps.setNull(14, Types.VARCHAR);

            	if(uo.getDischVol() != null)
            		ps.setInt(15, uo.getDischVol());
            	else ps.setNull(15, Types.INTEGER);
            	
        	    // Positions 16 to 18 differ from the update: ampId and projectId come before the
        	    // creator, as SQL_INSERT_AMP_UTIL_OVERVIEW lists them.
        	    ps.setLong(16, ampId);        	
        	    ps.setLong(17, projectId);

        	    ps.setString(18, updatedBy);        	
        	    ps.executeUpdate();		        		
        	}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
	}
   /**
    * Builds one AssetType per asset type the project uses and picks the reported figure by type
    * id. Ids 8, 9 and 46 report summed storage-capacity days; 12, 58, 25 and 26 summed LF; 38 and
    * 39 summed acres cut to a whole number. Any other id reports the asset count. A NULL sum
    * leaves the number unset. For type 38 with assets of 1.6 and 2.1 acres, the sum 3.7 is stored
    * as 3.
    */
   public static AssetType[] getAssetTypeStatByProjectId(long projectId) {
	   Connection conn = null;
       PreparedStatement ps = null;
	   ResultSet rs = null;
	   ArrayList<AssetType> list = new ArrayList<AssetType>();
	   AssetType assetType = null;
	   int assetTypeId = 0;
	   try {
		   conn = getConnection();
		   ps = conn.prepareStatement( SQL_ASSET_TYPE_STAT );
		   ps.setLong( 1, projectId );
		   rs = ps.executeQuery();
		   while( rs.next() ) {
			   assetType = new AssetType(); 
			   assetTypeId = rs.getInt("ASSET_TYPE_ID"); 
			   if(assetTypeId == 8 ||
					   assetTypeId == 9 ||
					   assetTypeId == 46) {
				   assetType.setStatUnit("Storage Capacity Days");
				   if(rs.getString("SUM(a.STORAGE_CAP_DAYS)") != null)
					   assetType.setStatNumber(rs.getInt("SUM(a.STORAGE_CAP_DAYS)"));
			   } else if(assetTypeId == 12 ||
					   assetTypeId == 58 ||
					   assetTypeId == 25 ||
					   assetTypeId == 26) {
				   assetType.setStatUnit("LF");
				   if(rs.getString("SUM(a.LF)") != null)
					   assetType.setStatNumber(rs.getInt("SUM(a.LF)"));
			   } else if(assetTypeId == 38 ||
					   assetTypeId == 39) {
				   assetType.setStatUnit("Acres");
				   if(rs.getString("SUM(a.Acres)") != null)
					   assetType.setStatNumber(new Double(rs.getDouble("SUM(a.Acres)")).longValue());
			   } else {
				   assetType.setStatUnit("Number");
				   if(rs.getString("COUNT(a.ASSET_ID)") != null)
					   assetType.setStatNumber(rs.getInt("COUNT(a.ASSET_ID)"));
			   }
			   // Only the name, unit and number reach the AssetType; the type id serves just to
			   // choose the unit.
			   assetType.setAssetTypeName(rs.getString("t.ASSET_TYPE_NAME"));
			   list.add( assetType );
			}
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
		return( (AssetType[]) list.toArray( new AssetType[] {} ) );
	}

	/**
	 * Returns the plan's total deferred maintenance cost. The result is 0 when its projects have
	 * no tasks, because SUM gives NULL and getDouble maps NULL to 0, and also after an error.
	 */
	public static double getTotalDeferredMaintenanceByAmpId(long ampId) {
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		double res = 0;
     	try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_TOTAL_DEFERRED_MAINTENANCE );
			ps.setLong( 1, ampId );
			// Both UNION branches take the same plan id, one for the primary and one for the
			// secondary project.
			ps.setLong( 2, ampId );
			rs = ps.executeQuery();
			if( rs.next() ) {
				res = rs.getDouble( 1 );
			}
		
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
		return res;
	}

	/**
	 * Binds project and year, then the LL_ID_PLANNED_TASKS ids from position 3 on, and the
	 * planned-other id as the parent in the last placeholder. The query has six id placeholders
	 * and one parent placeholder, so the array must hold exactly six ids for idx to reach position
	 * 9.
	 */
	public static ArrayList<AmpOM> getPreventiveMaintenanceByYearAndProject(long yearNo, long projectId) {
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<AmpOM> res = new ArrayList<AmpOM>();
     	try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_MAINTENANCE_BY_YEAR_PROJECT_AND_TYPE );
			ps.setLong( 1, projectId );
			ps.setLong( 2, yearNo );
			int idx = 3;
			for( int i = 0; i < BaseDAO.LL_ID_PLANNED_TASKS.length; i++ ) {
				ps.setLong( idx++, BaseDAO.LL_ID_PLANNED_TASKS[i] );
			}
			ps.setLong( idx, CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER );
			rs = ps.executeQuery();
			while( rs.next() ) {
				AmpOM ao = new AmpOM();
				ao.setTaskName( rs.getString( 1 ) );
				ao.setAvgTaskCost( new Double( rs.getDouble( 2 ) ) );
				// A 0 from getLong, whether from SQL NULL or a stored zero, becomes null for the
				// optional schedule fields.
				ao.setDayWeekMonthRecur( rs.getLong( 3 ) == 0 ? null : new Long( rs.getLong( 3 ) ) );
				ao.setCount( rs.getString( 4 ) );
				ao.setMonth( rs.getString( 5 ) );
				ao.setFrequencyId( rs.getLong( 6 ) == 0 ? null : new Long( rs.getLong( 6 ) ) );
				ao.setDay( rs.getString( 7 ) );
				ao.setMonthRecurMonth( rs.getLong( 8 ) == 0 ? null : new Long( rs.getLong( 8 ) ) );
				ao.setTimesPerDay( rs.getLong( 9 ) == 0 ? null : new Long( rs.getLong( 9 ) ) );
				ao.setEstimateAnnualCost( new Double( rs.getDouble( 10 ) ) );
				ao.setDeferredMaintenanceCost( new Double( rs.getDouble( 11 ) ) );
				res.add( ao );
			}
		
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
		return res;
	}

	/**
	 * Same query and row mapping as getPreventiveMaintenanceByYearAndProject, but with the
	 * LL_ID_UNPLANNED_TASKS ids and the unscheduled-other parent id, so that array must also hold
	 * exactly six ids.
	 */
	public static ArrayList<AmpOM> getReactiveMaintenanceByYearAndProject(long yearNo, long projectId) {
		Connection conn = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		ArrayList<AmpOM> res = new ArrayList<AmpOM>();
     	try {
			conn = getConnection();
			ps = conn.prepareStatement( SQL_GET_MAINTENANCE_BY_YEAR_PROJECT_AND_TYPE );
			ps.setLong( 1, projectId );
			ps.setLong( 2, yearNo );
			int idx = 3;
			for( int i = 0; i < BaseDAO.LL_ID_UNPLANNED_TASKS.length; i++ ) {
				ps.setLong( idx++, BaseDAO.LL_ID_UNPLANNED_TASKS[i] );
			}
			ps.setLong( idx, CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER );
			rs = ps.executeQuery();
			while( rs.next() ) {
				AmpOM ao = new AmpOM();
				ao.setTaskName( rs.getString( 1 ) );
				ao.setAvgTaskCost( new Double( rs.getDouble( 2 ) ) );
				ao.setDayWeekMonthRecur( rs.getLong( 3 ) == 0 ? null : new Long( rs.getLong( 3 ) ) );
				ao.setCount( rs.getString( 4 ) );
				ao.setMonth( rs.getString( 5 ) );
				ao.setFrequencyId( rs.getLong( 6 ) == 0 ? null : new Long( rs.getLong( 6 ) ) );
				ao.setDay( rs.getString( 7 ) );
				ao.setMonthRecurMonth( rs.getLong( 8 ) == 0 ? null : new Long( rs.getLong( 8 ) ) );
				ao.setTimesPerDay( rs.getLong( 9 ) == 0 ? null : new Long( rs.getLong( 9 ) ) );
				ao.setEstimateAnnualCost( new Double( rs.getDouble( 10 ) ) );
				ao.setDeferredMaintenanceCost( new Double( rs.getDouble( 11 ) ) );
				res.add( ao );
			}
		
		} catch( Exception e ) {
			e.printStackTrace();
            Navigation.showErrorPage( e );
		} finally {
			closeResources( conn, ps, rs );
        }
		return res;
	}

}
