package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.Chemical;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.PrintWorkOrder;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.dto.TaskPart;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * OM Data Access Object operations for a database.
 */
public class OMDAO extends BaseDAO {

	/**
	 * Distinct years of task start dates for one project, in ascending order. The caller receives
	 * each year as a string because the column is read with getString.
	 */
	private static final String SQL_SELECT_EXISTING_TASK_YEARS_BY_PROJECT =
			"select distinct year( start_dt ) as yearname " +
			" from task " +
			" where project_id = ? " +
			" order by yearname ";
	/**
	 * Only people linked to the project through project_person_j and carrying the status id bound
	 * as the second parameter are returned. Results are sorted by last name, then first name.
	 */
	private static final String SQL_SELECT_STAFF_BY_PROJECT =
			"select p.person_id, p.firstname, p.lastname " +
			" from person p, project_person_j ppj " +
			" where p.person_id = ppj.person_id " +
			"   and ppj.project_id = ? " +
			"   and p.ll_status_id = ? " +
			" order by p.lastname, p.firstname ";
	/**
	 * Assets are filtered by project and by the asset status id bound as the second parameter,
	 * then sorted by name.
	 */
	private static final String SQL_SELECT_ASSET_BY_PROJECT =
			"select asset_id, asset_name " +
			" from asset " +
			" where project_id = ? " +
			"   and ll_asset_status_id = ? " +
			" order by asset_name ";
	/**
	 * Every supplier/manufacturer pairing. Inner joins drop any join row whose supplier or
	 * manufacturer row is missing. Results are sorted by manufacturer name, then supplier name.
	 */
	private static final String SQL_SELECT_SUPPL_MANUF =
			"select a.supplier_manuf_j_id, b.supplier_id, b.supplier_name, " +
			"       c.manufacturer_id, c.manufacturer_name " +
			" from supplier_manuf_j a, supplier b, manufacturer c " +
			" where a.supplier_id = b.supplier_id " +
			"   and a.manufacturer_id = c.manufacturer_id " +
			" order by c.manufacturer_name, b.supplier_name ";			
	/**
	 * The same pairing filtered to one supplier and one manufacturer. Callers read only the first
	 * row, so a duplicate pairing resolves to whichever row the database returns first.
	 */
	private static final String SQL_SELECT_SUPPL_MANUF_BY_IDS =
			"select a.supplier_manuf_j_id, b.supplier_id, b.supplier_name, " +
			"       c.manufacturer_id, c.manufacturer_name " +
			" from supplier_manuf_j a, supplier b, manufacturer c " +
			" where a.supplier_id = b.supplier_id " +
			"   and a.manufacturer_id = c.manufacturer_id " +
			"   and a.supplier_id = ? " +
			"   and a.manufacturer_id = ? ";
	/**
	 * CREATED_DT is filled by NOW() inside the statement, so there are 25 columns but only 24
	 * placeholders. CREATED_BY is placeholder 24. Any column added here must be matched by a new
	 * bind in insertTask, in the same position.
	 */
	private static final String SQL_INSERT_TASK =
			"INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, " +
			"                   PARENT_TASK_ID, START_DT, END_DT, COMPLETED_DT, PERSON_ID_ASSIGNED, " +
			"                   PERSON_ID_COMPLETED, LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, " +
			"                   LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH, REOCCURANCE_END_DT, " +
			"                   IS_REMINDER, NOTES, TIMES_MULTIPLY, PERC_DEFERRED_MAINT, IS_CIP, CREATED_DT, CREATED_BY ) " +
			"          VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), ? ) ";	
	/**
	 * The four flag columns are always created as 'N'. Only name, category/type join id, project,
	 * status and creator are bound.
	 */
	private static final String SQL_INSERT_ASSET =
			"INSERT INTO ASSET ( ASSET_NAME, ASSET_CATEGORY_ASSET_TYPE_J_ID, " +
			"                    PROJECT_ID, LL_ASSET_STATUS_ID, IS_SHOWN_IN_SCHEMATIC, IS_MANUFACTURER_REC, " +
			"                    IS_REPAIRED, IS_REHABED, CREATED_DT, CREATED_BY ) " +
			"           VALUES ( ?, ?, ?, ?, 'N', 'N', 'N', 'N', NOW(), ? ) ";
	private static final String SQL_INSERT_TASK_ASSET_J =
			"INSERT INTO TASK_ASSET_J ( TASK_ID, ASSET_ID, CREATED_DT, CREATED_BY ) " +
			"                  VALUES ( ?, ?, NOW(), ? ) ";
	/**
	 * This rewrites every asset join row of the task to the new asset. updateTaskAssetJ relies on
	 * the update count being 0 when the task has no join row yet.
	 */
	private static final String SQL_UPDATE_TASK_ASSET_J =
			"UPDATE TASK_ASSET_J " +
			"   SET ASSET_ID = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_DELETE_TASK_ASSET_J =
			"DELETE " +
			"  FROM TASK_ASSET_J " +
			" WHERE TASK_ID = ? ";	
	private static final String SQL_INSERT_TASK_PARAMETER =
			"INSERT INTO TASK_PARAMETER ( TASK_ID, LL_PARAMETER_ID, AMOUNT, MEASURED_DT, PARAMETER_UNITS, CREATED_DT, CREATED_BY ) " +
			"                    VALUES ( ?, ?, ?,?, ?, NOW(), ? ) ";
	private static final String SQL_DELETE_TASK_PARAMETER =
			"DELETE " +
			"  FROM TASK_PARAMETER " +
			" WHERE TASK_PARAMETER_ID = ? ";
	private static final String SQL_INSERT_TASK_PART =
			"INSERT INTO TASK_PART_LIST ( TASK_ID, PART_NUMBER, PART_NAME, SUPPLIER_MANUF_J_ID, " +
			"                             PART_COST, LABOR_COST, CREATED_DT, CREATED_BY ) " +
			"                    VALUES ( ?, ?, ?, ?, ?, ?, NOW(), ? ) ";
	private static final String SQL_DELETE_TASK_PART =
			"DELETE " +
			"  FROM TASK_PART_LIST " +
			" WHERE TASK_PART_LIST_ID = ? ";
	/**
	 * The stored procedure generates the recurring child rows from the parent task row. It reads
	 * the recurrence columns that insertTask and updateTask wrote, so those rows must be written
	 * first.
	 */
	private static final String SQL_CALL_SP_CREATE_CHILD_TASKS =
			"{ call sp_create_child_tasks( ? ) }";
	/**
	 * Parameters are bound in this order: 1 year, 2 month, 3 two-digit month string, 4 year
	 * string, 5 project. VDATE is the first day of the requested month. For example, month 3 is
	 * bound as '03', so VDATE is the 1st of March of that year. A task is returned if it starts in
	 * the month, ends in the month, or starts before the 1st and ends after it, which means it
	 * spans the whole month.
	 */
	private static final String SQL_SELECT_TASKS_BY_MONTH_YEAR_AND_PROJECT =
			"SELECT a.TASK_ID, a.TASK_NAME, a.START_DT, a.END_DT, a.COMPLETED_DT " +
			"  FROM TASK a, " +
			"	    ( SELECT ? AS VYEAR, " +
			"              ? AS VMONTH, " +
			"              STR_TO_DATE( CONCAT( ?, '/01/', ? ), '%m/%d/%Y' ) AS VDATE ) b " +
			" WHERE a.PROJECT_ID = ? " +
			"   AND ( ( YEAR( a.START_DT ) = b.VYEAR " +
			"         AND MONTH( a.START_DT ) = b.VMONTH ) OR " +
			"         ( YEAR( a.END_DT ) = b.VYEAR " +
			"         AND MONTH( a.END_DT ) = b.VMONTH ) OR " +
			"         ( DATEDIFF( a.START_DT, b.VDATE ) < 0 AND DATEDIFF( a.END_DT, b.VDATE ) > 0 ) ) " +
			" ORDER BY a.START_DT, a.TASK_NAME ";
	/**
	 * The column order here fixes the getTaskDetails indexes. Index 5, LL_STATUS_ID, is selected
	 * but never read there.
	 */
	private static final String SQL_GET_TASK_DETAILS =
			"SELECT LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, " +
			"       PARENT_TASK_ID, START_DT, END_DT, COMPLETED_DT, PERSON_ID_ASSIGNED, " +
			"       PERSON_ID_COMPLETED, LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, " +
			"       LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH, REOCCURANCE_END_DT, " +
			"       IS_REMINDER, NOTES, TIMES_MULTIPLY, PERC_DEFERRED_MAINT, IS_CIP " +
			"  FROM TASK " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_GET_TASK_ASSETS =
			"SELECT ASSET_ID " +
			"  FROM TASK_ASSET_J " +
			" WHERE TASK_ID = ? ";
	/**
	 * This is an inner join to TABLE_LOOKUP. A parameter row whose lookup id has no lookup row is
	 * not returned.
	 */
	private static final String SQL_GET_TASK_PARAMETERS =
			"SELECT A.TASK_PARAMETER_ID, A.LL_PARAMETER_ID, A.AMOUNT, A.MEASURED_DT, A.PARAMETER_UNITS, B.LL_CODE " +
			"  FROM TASK_PARAMETER A, TABLE_LOOKUP B " +
			" WHERE A.LL_PARAMETER_ID = B.LL_ID " +
			"   AND A.TASK_ID = ? ";
	/**
	 * The four-table inner join means a part whose supplier/manufacturer join, supplier or
	 * manufacturer row is missing is silently omitted.
	 */
	private static final String SQL_GET_TASK_PARTS =
			"SELECT A.TASK_PART_LIST_ID, A.PART_NUMBER, A.PART_NAME, A.SUPPLIER_MANUF_J_ID, " +
			"       A.PART_COST, A.LABOR_COST, C.SUPPLIER_NAME, D.MANUFACTURER_NAME " +
			"  FROM TASK_PART_LIST A, SUPPLIER_MANUF_J B, SUPPLIER C, MANUFACTURER D " +
			" WHERE A.SUPPLIER_MANUF_J_ID = B.SUPPLIER_MANUF_J_ID " +
			"   AND B.SUPPLIER_ID = C.SUPPLIER_ID " +
			"   AND B.MANUFACTURER_ID = D.MANUFACTURER_ID " +
			"   AND A.TASK_ID = ? ";
	/**
	 * Selects the tasks to remove with a series. These are the direct children of the given task,
	 * plus any sibling that shares the given task's parent and starts later. Called on a parent,
	 * this removes the whole series. Called on a mid-series occurrence, it removes that
	 * occurrence's later siblings but leaves the earlier ones. Derived table B binds the single
	 * parameter once so it can be referenced three times.
	 */
	private static final String SQL_GET_TASK_CHILDREN =
			"SELECT A.TASK_ID " +
			"  FROM TASK A, " +
			"	    ( SELECT ? AS DELETED_TASK_ID ) B " +
			" WHERE A.PARENT_TASK_ID = B.DELETED_TASK_ID " +
			"    OR ( A.PARENT_TASK_ID = ( SELECT PARENT_TASK_ID " +
			"                                FROM TASK " +
			"                               WHERE TASK_ID = B.DELETED_TASK_ID ) AND " +
			"         A.START_DT > ( SELECT START_DT " +
			"                          FROM TASK " +
			"                         WHERE TASK_ID = B.DELETED_TASK_ID ) ) ";
	/**
	 * Uses the same child criterion as SQL_GET_TASK_CHILDREN. It must run before
	 * SQL_DELETE_TASK_CHILDREN, because the subquery finds the children through the TASK rows
	 * themselves.
	 */
	private static final String SQL_DELETE_TASK_ASSET_CHILDREN =
			"DELETE " +
			"  FROM TASK_ASSET_J " +
			" WHERE TASK_ID IN ( SELECT A.TASK_ID " +
			"                      FROM TASK A, " +
			"	                         ( SELECT ? AS DELETED_TASK_ID ) B " +
			"                     WHERE A.PARENT_TASK_ID = B.DELETED_TASK_ID " +
			"                        OR ( A.PARENT_TASK_ID = ( SELECT PARENT_TASK_ID " +
			"                                                    FROM TASK " +
			"                                                   WHERE TASK_ID = B.DELETED_TASK_ID ) AND " +
			"                             A.START_DT > ( SELECT START_DT " +
			"                                              FROM TASK " +
			"                                             WHERE TASK_ID = B.DELETED_TASK_ID ) ) " +
			"                   ) ";
	/**
	 * Same criterion and same ordering requirement as the asset join delete above: the TASK rows
	 * must still exist when this runs.
	 */
	private static final String SQL_DELETE_TASK_PARAMETER_CHILDREN =
			"DELETE " +
			"  FROM TASK_PARAMETER " +
			" WHERE TASK_ID IN ( SELECT A.TASK_ID " +
			"                      FROM TASK A, " +
			"	                         ( SELECT ? AS DELETED_TASK_ID ) B " +
			"                     WHERE A.PARENT_TASK_ID = B.DELETED_TASK_ID " +
			"                        OR ( A.PARENT_TASK_ID = ( SELECT PARENT_TASK_ID " +
			"                                                    FROM TASK " +
			"                                                   WHERE TASK_ID = B.DELETED_TASK_ID ) AND " +
			"                             A.START_DT > ( SELECT START_DT " +
			"                                              FROM TASK " +
			"                                             WHERE TASK_ID = B.DELETED_TASK_ID ) ) " +
			"                   ) ";
	/**
	 * Same criterion and same ordering requirement. This is the last of the dependent-row deletes
	 * before the task rows go.
	 */
	private static final String SQL_DELETE_TASK_PART_CHILDREN =
			"DELETE " +
			"  FROM TASK_PART_LIST " +
			" WHERE TASK_ID IN ( SELECT A.TASK_ID " +
			"                      FROM TASK A, " +
			"	                         ( SELECT ? AS DELETED_TASK_ID ) B " +
			"                     WHERE A.PARENT_TASK_ID = B.DELETED_TASK_ID " +
			"                        OR ( A.PARENT_TASK_ID = ( SELECT PARENT_TASK_ID " +
			"                                                    FROM TASK " +
			"                                                   WHERE TASK_ID = B.DELETED_TASK_ID ) AND " +
			"                             A.START_DT > ( SELECT START_DT " +
			"                                              FROM TASK " +
			"                                             WHERE TASK_ID = B.DELETED_TASK_ID ) ) " +
			"                   ) ";
	/**
	 * The extra SQ derived table wraps the selection. MySQL rejects a DELETE whose subquery reads
	 * the same table directly, but it accepts it once the rows are materialized in a derived
	 * table.
	 */
	private static final String SQL_DELETE_TASK_CHILDREN =
			"DELETE " +
			"  FROM TASK " +
			" WHERE TASK_ID IN ( SELECT SQ.TASK_ID " +
			"                      FROM ( SELECT A.TASK_ID " +
			"                               FROM TASK A, " +
			"	                                  ( SELECT ? AS DELETED_TASK_ID ) B " +
			"                              WHERE A.PARENT_TASK_ID = B.DELETED_TASK_ID " +
			"                                 OR ( A.PARENT_TASK_ID = ( SELECT PARENT_TASK_ID " +
			"                                                             FROM TASK " +
			"                                                            WHERE TASK_ID = B.DELETED_TASK_ID ) AND " +
			"                                      A.START_DT > ( SELECT START_DT " +
			"                                                       FROM TASK " +
			"                                                      WHERE TASK_ID = B.DELETED_TASK_ID ) ) " +
			"                            ) SQ ) ";
	/**
	 * Finds the earliest-starting child of the given parent. If two children share that start
	 * date, several rows match; fixTaskChildren reads only the first.
	 */
	private static final String SQL_GET_NEXT_TASK_IN_SERIES =
			"SELECT TASK_ID " +
			"  FROM TASK " +
			" WHERE PARENT_TASK_ID = ? " +
			"   AND START_DT = ( SELECT MIN( START_DT ) " +
			"                      FROM TASK " +
			"                     WHERE PARENT_TASK_ID = ? ) ";
	/**
	 * Repoints every child of the old parent to the new one. This includes the new parent itself,
	 * which SQL_UPDATE_PARENT_IN_TASK then clears.
	 */
	private static final String SQL_UPDATE_PARENT_IN_TASK_CHILDREN =
			"UPDATE TASK " +
			"   SET PARENT_TASK_ID = ? " +
			" WHERE PARENT_TASK_ID = ? ";
	private static final String SQL_UPDATE_PARENT_IN_TASK =
			"UPDATE TASK " +
			"   SET PARENT_TASK_ID = NULL " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_DELETE_TASK_ASSETS =
			"DELETE " +
			"  FROM TASK_ASSET_J " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_DELETE_TASK_PARAMETERS =
			"DELETE " +
			"  FROM TASK_PARAMETER " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_DELETE_TASK_PARTS =
			"DELETE " +
			"  FROM TASK_PART_LIST " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_DELETE_TASK =
			"DELETE " +
			"  FROM TASK " +
			" WHERE TASK_ID = ? ";
	private static final String SQL_UPDATE_TASK =
			"UPDATE TASK " +
			"   SET LL_TASK_TYPE_ID = ?, TASK_NAME = ?, TASK_COST = ?, " +
			"       PARENT_TASK_ID = ?, START_DT = ?, END_DT = ?, COMPLETED_DT = ?, " +
			"       PERSON_ID_ASSIGNED = ?, PERSON_ID_COMPLETED = ?, LL_COUNT_ID = ?, " +
			"       LL_RECUR_FREQ_ID = ?, LL_WEEKDAY_ID = ?,  TIMES_MULTIPLY = ?, LL_MONTH_ID = ?, " +
			"       DAY_WEEK_MONTH_RECUR = ?,MONTH_RECUR_MONTH = ?, REOCCURANCE_END_DT = ?, " +
			"       IS_REMINDER = ?, NOTES = ?, PERC_DEFERRED_MAINT = ?, IS_CIP = ?, " +
			"       LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ? " +
			" WHERE TASK_ID = ? ";
	/**
	 * An asset is past due if any linked task in the project is uncompleted with an end date
	 * before today. It is also past due if a linked task was completed after its end date and last
	 * updated before its completion date. DATEDIFF compares calendar days only, so the time of day
	 * does not matter.
	 */
	private static final String SQL_SELECT_PAST_DUE_ASSETS =
			"select distinct a.asset_id, a.asset_name " +
			" from asset a, task_asset_j j, task t " +
			" where a.asset_id = j.asset_id " +
			"   and t.task_id = j.task_id " +
			"   and t.project_id = ? " +
			"   and ( ( t.completed_dt is null " +
			"         and DATEDIFF( t.end_dt, NOW() ) < 0 ) " +
			"    or ( t.completed_dt is not null " +
			"         and DATEDIFF( t.completed_dt, t.end_dt ) > 0 " +
			"         and DATEDIFF( t.last_updated_dt, t.completed_dt ) < 0 ) ) " +
			" order by a.asset_name " +
			" limit 300 ";
	/**
	 * Uses the same conditions as SQL_SELECT_PAST_DUE_ASSETS, so both must be changed together.
	 * This query counts distinct assets without the 300 cap.
	 */
	private static final String SQL_SELECT_COUNT_PAST_DUE_ASSETS =
			"select count( distinct a.asset_id ) " +
			" from asset a, task_asset_j j, task t " +
			" where a.asset_id = j.asset_id " +
			"   and t.task_id = j.task_id " +
			"   and t.project_id = ? " +
			"   and ( ( t.completed_dt is null " +
			"         and DATEDIFF( t.end_dt, NOW() ) < 0 ) " +
			"    or ( t.completed_dt is not null " +
			"         and DATEDIFF( t.completed_dt, t.end_dt ) > 0 " +
			"         and DATEDIFF( t.last_updated_dt, t.completed_dt ) < 0 ) ) ";
	/**
	 * An asset is high risk only when both calc_cof and calc_pof are at least 5. A NULL in either
	 * column excludes the asset.
	 */
	private static final String SQL_SELECT_HIGH_RISK_ASSETS =
			"select a.asset_id, a.asset_name " +
			" from asset a " +
			" where a.calc_cof >= 5 " +
			"   and a.calc_pof >= 5 " +
			"   and a.project_id = ? " +
			" order by a.asset_name " +
			" limit 300 ";
	/**
	 * Must keep the same thresholds as SQL_SELECT_HIGH_RISK_ASSETS. This query is not capped at
	 * 300.
	 */
	private static final String SQL_SELECT_COUNT_HIGH_RISK_ASSETS =
			"select count(*) " +
			" from asset a " +
			" where a.calc_cof >= 5 " +
			"   and a.calc_pof >= 5 " +
			"   and a.project_id = ? ";
	/**
	 * A task belongs to today when it is uncompleted, its start day is on or before today, and its
	 * end day is on or after today. Because comparison is by calendar day, a task ending today is
	 * still included.
	 */
	private static final String SQL_SELECT_TODAYS_TASKS =
			"select t.task_id, t.task_name, " +
			"	t.times_multiply, t.end_dt " +
			" from task t " +
			" where t.project_id = ? " +
			"   and t.completed_dt is null " +
			"   and DATEDIFF( t.end_dt, NOW() ) >= 0 " +
			"   and DATEDIFF( t.start_dt, NOW() ) <= 0 " +
			" order by t.end_dt desc, t.task_name asc " +
			" limit 300 ";	
	/**
	 * Both date placeholders take the same day. Completed tasks are included here, unlike in the
	 * "today" query.
	 */
	private static final String SQL_SELECT_DAYS_TASKS =
			"select t.task_id, t.task_name, t.times_multiply, t.end_dt, t.completed_dt " +
			" from task t " +
			" where t.project_id = ? " +
			"   and DATEDIFF( t.end_dt, ? ) >= 0 " +
			"   and DATEDIFF( t.start_dt, ? ) <= 0 " +
			" order by t.task_name asc ";
	/**
	 * Same conditions as SQL_SELECT_TODAYS_TASKS, counted without the 300 cap.
	 */
	private static final String SQL_SELECT_COUNT_TODAY_TASKS =
			"select count(*) " +
			" from task t " +
			" where t.completed_dt is null " +
			"   and DATEDIFF( t.end_dt, NOW() ) >= 0 " +
			"   and DATEDIFF( t.start_dt, NOW() ) <= 0 " +
			"   and t.project_id = ? ";
	/**
	 * The status label checks the completion date first. A completed task is therefore labelled
	 * completed even if its end date is today or later. The doubled quote in 'TODAY''S TASK' is
	 * the SQL escape for an apostrophe.
	 */
	private static final String SQL_SELECT_ASSET_TASKS =
			"select t.task_id, t.task_name, t.times_multiply, t.end_dt, t.LL_RECUR_FREQ_ID,t.completed_dt, " +
			"  case when t.completed_dt is not null then 'COMPLETED TASK' " +
			"       when DATEDIFF( t.end_dt, NOW() ) = 0 then 'TODAY''S TASK' " +
			"      when DATEDIFF( t.end_dt, NOW() ) > 0 then 'FUTURE TASK' " +
			"      else 'PAST DUE TASK' " +
			"      end as status " +
			"  from task t , task_asset_j ta " +
			" where t.TASK_ID = ta.TASK_ID " +
			"	and ta.ASSET_ID = ? " +
			" order by t.end_dt desc, t.task_name asc " +
			" limit 300 ";
	/**
	 * Only uncompleted tasks whose end day is before today count as past due. Tasks that were
	 * completed late are not counted here, unlike the past-due asset query.
	 */
	private static final String SQL_SELECT_PAST_DUE_TASKS =
			"select t.task_id, t.task_name, t.times_multiply, t.end_dt, t.LL_RECUR_FREQ_ID " +
			" from task t " +
			" where t.project_id = ? " +
			"   and t.completed_dt is null " +
			"   and DATEDIFF( t.end_dt, NOW() ) < 0 " +
			" order by t.end_dt desc, t.task_name asc " +
			" limit 300 ";
	/**
	 * Same conditions as SQL_SELECT_PAST_DUE_TASKS, counted without the cap.
	 */
	private static final String SQL_SELECT_COUNT_PAST_DUE_TASKS =
			"select count(*) " +
			" from task t " +
			" where t.completed_dt is null " +
			"   and DATEDIFF( t.end_dt, NOW() ) < 0 " +
			"   and t.project_id = ? ";
	/**
	 * Selects reminder tasks that are uncompleted and due today or earlier. Anything not due today
	 * is labelled past due.
	 */
	private static final String SQL_SELECT_TASK_NOTIFICATION =
			"select t.task_id, 	" +
			" 	t.task_name, t.times_multiply, 	" +
			"	t.end_dt, " +
			"    case when DATEDIFF( t.end_dt, NOW() ) = 0 then 'TODAY''S TASK' " +
			"         else 'PAST DUE TASK' " +
			"     end as status " +
			" from task t " +
			" where t.is_reminder = 'Y' " +
			"   and t.project_id = ? " +
			"   and t.completed_dt is null " +
			"   and DATEDIFF( t.end_dt, NOW() ) <= 0 " +
			" order by t.end_dt desc, t.task_name asc " +
			" limit 300 ";
	private static final String SQL_GET_STAFF_ASSIGNED =
			" select person_id_assigned from task where task_id = ? ";
	/**
	 * completed_dt and last_updated_dt are both stamped by the database clock, not the client
	 * clock.
	 */
	private static final String SQL_UPDATE_TASK_AS_COMPLETED =
			" update task " +
			"	set completed_dt = NOW(), " +
			"	last_updated_dt = NOW(), " +
			"	person_id_completed = ?, " +
			"   last_updated_by = ? " +
			" where task_id = ? ";
	private static final String SQL_UPDATE_TASK_NOTIFICATION =
			"update task " +
			"   set is_reminder = ?, " +
			"       last_updated_dt = NOW(), " +
			"       last_updated_by = ? " +
			" where task_id = ? ";
	private static final String SQL_INSERT_MANUFACTURER =
			"insert into manufacturer ( manufacturer_name, address_id, " +
			"		created_dt, created_by ) " +
			"  values ( ?, ?, NOW(), ? ) ";
	private static final String SQL_INSERT_SUPPLIER =
			"insert into supplier ( supplier_name, address_id, " +
			"	created_dt, created_by ) " +
			" values ( ?, ?, NOW(), ? ) ";
	private static final String SQL_UPDATE_SUPPLIER_ADDRESS =
			"update supplier " +
			"   set address_id = ?, " +
			"      last_updated_dt = NOW(), " +
			"      last_updated_by = ? " +
			" where supplier_id = ? ";
	private static final String SQL_INSERT_SUPPLIER_MANUF_J =
			"insert into supplier_manuf_j ( supplier_id, manufacturer_id, " +
			"			created_dt, created_by ) " +
			"		   values ( ?, ?, NOW(), ? ) ";
	/**
	 * A task is counted only if it lies entirely inside the range: it starts on or after the first
	 * date and ends on or before the second. A task that overlaps either edge is excluded.
	 */
	private static final String SQL_SELECT_TASKS_COUNT_BY_RANGE_AND_TYPE =
			"SELECT COUNT(a.TASK_ID) " +
			"  FROM TASK a " +
			" WHERE a.PROJECT_ID = ? " +
			"   AND DATEDIFF( A.START_DT, ? ) >= 0 " +
			"   AND DATEDIFF( A.END_DT, ? ) <= 0 ";
	private static final String SQL_SELECT_TASKS_BY_RANGE_AND_TYPE =
			"SELECT a.TASK_ID " +
			"  FROM TASK a " +
			" WHERE a.PROJECT_ID = ? " +
			"   AND DATEDIFF( A.START_DT, ? ) >= 0 " +
			"   AND DATEDIFF( A.END_DT, ? ) <= 0 ";
	/**
	 * Each filter fragment begins with AND so it can be appended directly after the WHERE clause
	 * of the base range query.
	 */
	private static final String SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_DUE =
			"   AND ( ( a.COMPLETED_DT IS NULL " +
			"         AND DATEDIFF( a.END_DT, NOW() ) < 0 ) " +
			"    OR ( a.COMPLETED_DT IS NOT NULL " +
			"         AND DATEDIFF( a.COMPLETED_DT, a.END_DT ) > 0 " +
			"         AND DATEDIFF( a.LAST_UPDATED_DT, a.COMPLETED_DT ) < 0 ) ) ";
	private static final String SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_COMPLETED =
			"   AND a.COMPLETED_DT IS NOT NULL ";
	private static final String SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_UNCOMPLETED =
			"   AND a.COMPLETED_DT IS NULL ";
	/**
	 * The ORDER BY fragment must be appended last, after any filter fragment.
	 */
	private static final String SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_ORDER =
			"ORDER BY a.START_DT, a.END_DT ";

	/**
     * Returns an array of distinct years of tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of distinct years of tasks in the database
     */
    public static String[] getExistingTaskYearsByProject( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<String> res = new ArrayList<String>();
    	try {
        	conn = getConnection();
        	
	        // A failure is printed and shown on the error page. The method then returns whatever
	        // years were collected before the failure, possibly none.
	        pstmt = conn.prepareStatement( SQL_SELECT_EXISTING_TASK_YEARS_BY_PROJECT );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	            res.add( rs.getString( 1 ) );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new String[0] );
    }
    
    /**
     * Returns an array of staff in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of staff in the database
     */
    public static Person[] getStaffByProject( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<Person> res = new ArrayList<Person>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_STAFF_BY_PROJECT );
	        pstmt.setLong( 1, projectId );
	        // The status id is bound as a literal here, not looked up by code as insertTask does.
	        pstmt.setLong( 2, 242 );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	Person p = new Person();
	        	p.setPersonId( new Long( rs.getLong( 1 ) ) );
	        	p.setFirstName( rs.getString( 2 ) );
	        	p.setLastName( rs.getString( 3 ) );
	        	
	            res.add( p );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new Person[0] );
    }
    
    /**
     * Returns an array of assets in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of assets in the database
     */
    public static Asset[] getAssetByProject( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<Asset> res = new ArrayList<Asset>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_ASSET_BY_PROJECT );
	        pstmt.setLong( 1, projectId );
	        // The asset status id is bound as a literal, not looked up by code as insertAsset
	        // does.
	        pstmt.setLong( 2, 238 );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	Asset a = new Asset();
	        	a.setAssetId( new Long( rs.getLong( 1 ) ) );
	        	a.setAssetName( rs.getString( 2 ) );
	        	
	            res.add( a );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new Asset[0] );
    }
    
    /**
     * Returns an array of supplier manufacturers in the database.
     * 
     * @return all supplier manufacturers
     */
    public static SupplierManufacturer[] getSupplierManufacturer() {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<SupplierManufacturer> res =
    			new ArrayList<SupplierManufacturer>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_SUPPL_MANUF );	        
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	SupplierManufacturer sm = new SupplierManufacturer();
	        	sm.setSupplManufId( new Long( rs.getLong( 1 ) ) );
	        	sm.setSupplierId( new Long( rs.getLong( 2 ) ) );
	        	sm.setSupplierName( rs.getString( 3 ) );
	        	sm.setManufacturerId( new Long( rs.getLong( 4 ) ) );
	        	sm.setManufacturerName( rs.getString( 5 ) );
	        	
	            res.add( sm );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new SupplierManufacturer[0] );
    }
    
    /**
     * Returns a supplier manufacturer in the database based on
     * the supplier and manufacturer ids.
     * 
     * @param supplierId the ID of the supplier
     * @param manufacturerId the ID of the manufacturer
     * @return the joined supplier and manufacturer information
     */
    public static SupplierManufacturer getSupplierManufacturerByIds(
    		long supplierId, long manufacturerId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	SupplierManufacturer res = null;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_SUPPL_MANUF_BY_IDS );
	        pstmt.setLong( 1, supplierId );
	        pstmt.setLong( 2, manufacturerId );
	        rs = pstmt.executeQuery();
	        // Only the first matching row is used. The method returns null when no pairing exists
	        // or when the query fails.
	        if ( rs.next() ) {
	        	res = new SupplierManufacturer();
	        	res.setSupplManufId( new Long( rs.getLong( 1 ) ) );
	        	res.setSupplierId( new Long( rs.getLong( 2 ) ) );
	        	res.setSupplierName( rs.getString( 3 ) );
	        	res.setManufacturerId( new Long( rs.getLong( 4 ) ) );
	        	res.setManufacturerName( rs.getString( 5 ) );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res;
    }
    
    /**
     * Adds a task item in the database.
     *
     * @param t the task info to insert
     */
    public static void addTask( OMTaskDetails t ) {
    	Connection conn = null;
    	try {
        	conn = getConnection();
        	// Auto-commit is turned off so the task, its asset, joins, parameters, parts and
        	// generated children are committed together or rolled back together.
        	conn.setAutoCommit( false );
        	
        	addTask( conn, t );
        	
        	conn.commit();
    	} catch ( Exception e ) {
    		// Rollback errors are swallowed so that the original exception is still reported.
    		try { conn.rollback(); } catch ( Exception e1 ) {}
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn );
        }
    }
    
    /**
     * Adds a task item in the database using an existing database
     * connection.
     *
     * @param conn the existing database connection
     * @param t the task info to insert
     * @throws SQLException throws this exception on data access errors
     */
    public static void addTask( Connection conn, OMTaskDetails t )
    		throws SQLException {
    	// check for the task type id
		if ( t.getTaskTypeId() == null ) {			
			// A task type given only by name is resolved against its parent type. If no lookup row
			// exists yet, one is created within this connection's transaction.
			long taskTypeID = LookupDAO.getLLIDByTableNameLLCodeAndParent(
					"TASK_TYPE", t.getTaskTypeName(),
					t.getParentTaskTypeId() );
			if ( taskTypeID == -1L ) {							
				long taskTypeTableDefID = LookupDAO.getTableDefIDByTableName(
						"TASK_TYPE " );
				taskTypeID = LookupDAO.insertLookupValue( conn,
						taskTypeTableDefID, t.getTaskTypeName(),
						t.getTaskTypeName(), t.getParentTaskTypeId(),
						t.getCreatedBy() );
			}
			t.setTaskTypeId( new Long( taskTypeID ) );
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// -1L marks "no task inserted". It stays -1L when a recurring task has no matching date on
		// or before the recurrence end date, and in that case the child procedure is not called.
		long parentTaskId = -1L;
		// if frequency id is not null, check for valid date
		// and insert task with a specific valid date
		if ( t.getFrequencyId() != null ) {
			// The recurrence end date must be non-null whenever a frequency is set, because it
			// bounds every search loop below.
			GregorianCalendar gcStartDate = new GregorianCalendar();
			gcStartDate.setTime( t.getTaskStartDt() );
			GregorianCalendar gcEndDate = new GregorianCalendar();
			gcEndDate.setTime( t.getTaskEndDt() );
			GregorianCalendar gcRecEndDate = new GregorianCalendar();
			gcRecEndDate.setTime( t.getRecurrenceEndDt() );
			// check once
			if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY ) {
				// just insert task information
				parentTaskId = insertTask( conn, t );
			}
			// check weekly
			if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY ) {
				// just find the first valid date and insert task information
				while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
					// Start and end advance together one day at a time, so the task's length is
					// preserved. For example, a Monday-to-Wednesday task that must fall on a
					// Friday moves 4 days and becomes Friday-to-Sunday.
					if ( gcStartDate.get( GregorianCalendar.DAY_OF_WEEK ) ==
							Util.lookupItemToGregorianCalendarDay(
									t.getDayId().intValue() ) ) {
						t.setTaskStartDt( gcStartDate.getTime() );
						t.setTaskEndDt( gcEndDate.getTime() );
						// insert task and then breakout of while loop
						// after first valid date is found
						parentTaskId = insertTask( conn, t );
						// set parent task id to the first task in a series
						// all additional tasks in the series will reference this parent id
						t.setParentTaskId( new Long( parentTaskId ) );
						// The parent id is set only on the object, after the insert. The inserted
						// row itself keeps the parent id that was bound, normally null.
						break;
					}
					gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
				}
			}
			// check monthly
			if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY ) {
				// find xth of month/day type or day of month type
				if ( t.getMonthRecurMonth() != null ) {
					// find valid day of month type
					while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
						if ( gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ==
								t.getDayWeekMonthRecur().intValue() ) {
							t.setTaskStartDt( gcStartDate.getTime() );
							t.setTaskEndDt( gcEndDate.getTime() );
							// insert task and then breakout of while loop
							// after first valid date is found
							parentTaskId = insertTask( conn, t );
							// set parent task id to the first task in a series
							// all additional tasks in the series will reference this parent id
							t.setParentTaskId( new Long( parentTaskId ) );
							break;
						}
						gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					}
				} else {
					// find valid xth of month/day type
					int lDayOfWeek =
							Util.lookupItemToGregorianCalendarDay(
									t.getDayId().intValue() );
					int lCount =
							Util.lookupItemToDayCount(
									t.getCountId().intValue() );
					// For each candidate day, this computes the configured occurrence of the
					// weekday in that day's month and year. The candidate matches only if it is
					// that exact date.
					while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
						GregorianCalendar gc =
								Util.getXthYDayOfMonth(
										gcStartDate.get( GregorianCalendar.YEAR ),
										gcStartDate.get( GregorianCalendar.MONTH ),
										lDayOfWeek, lCount );
						if ( gc.get( GregorianCalendar.YEAR ) ==
								gcStartDate.get( GregorianCalendar.YEAR ) &&
								gc.get( GregorianCalendar.MONTH ) ==
								gcStartDate.get( GregorianCalendar.MONTH ) &&
								gc.get( GregorianCalendar.DAY_OF_MONTH ) ==
								gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ) {
							t.setTaskStartDt( gcStartDate.getTime() );
							t.setTaskEndDt( gcEndDate.getTime() );
							// insert task and then breakout of while loop
							// after first valid date is found
							parentTaskId = insertTask( conn, t );
							// set parent task id to the first task in a series
							// all additional tasks in the series will reference this parent id
							t.setParentTaskId( new Long( parentTaskId ) );
							break;
						}
						gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					}
				}
			}
			// check yearly
			if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY ) {
				// find xth of month/day type or day of month type
				if ( t.getDayWeekMonthRecur() != null ) {
					// find valid day of month type
					while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
						if ( gcStartDate.get( GregorianCalendar.MONTH ) ==
								Util.lookupItemToGregorianCalendarMonth(
										t.getMonthId().intValue() ) &&
								gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ==
								t.getDayWeekMonthRecur().intValue() ) {
							t.setTaskStartDt( gcStartDate.getTime() );
							t.setTaskEndDt( gcEndDate.getTime() );
							// insert task and then breakout of while loop
							// after first valid date is found
							parentTaskId = insertTask( conn, t );
							// set parent task id to the first task in a series
							// all additional tasks in the series will reference this parent id
							t.setParentTaskId( new Long( parentTaskId ) );
							break;
						}
						gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					}
				} else {
					// find valid xth of month/day type
					int lDayOfWeek =
							Util.lookupItemToGregorianCalendarDay(
									t.getDayId().intValue() );
					int lCount =
							Util.lookupItemToDayCount(
									t.getCountId().intValue() );
					int lMonth =
							Util.lookupItemToGregorianCalendarMonth(
									t.getMonthId().intValue() );
					// dayDiff is the task length in whole days. For example, a start on the 10th
					// and an end on the 13th gives 3. It is applied to the new start date to
					// rebuild the end date.
					int dayDiff = 0;
					GregorianCalendar gc = ( GregorianCalendar ) gcStartDate.clone();
					while ( gc.before( gcEndDate ) ) {
						dayDiff++;
						gc.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					}
					gc =
							Util.getXthYDayOfMonth(
									gcStartDate.get( GregorianCalendar.YEAR ),
									lMonth, lDayOfWeek, lCount );
					// If the occurrence in the start year has already passed, the same occurrence
					// in the following year is used.
					if ( gc.before( gcStartDate ) ) {
						gc =
								Util.getXthYDayOfMonth(
										gcStartDate.get( GregorianCalendar.YEAR ) + 1,
										lMonth, lDayOfWeek, lCount );
					}
					// Nothing is inserted when that occurrence falls after the recurrence end
					// date, and parentTaskId then stays -1L.
					if ( gc.compareTo( gcRecEndDate ) <= 0 ) {
						gcStartDate = ( GregorianCalendar ) gc.clone();
						gcEndDate = ( GregorianCalendar ) gc.clone();
						gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, dayDiff );
						t.setTaskStartDt( gcStartDate.getTime() );
						t.setTaskEndDt( gcEndDate.getTime() );
						// insert task with the first valid date
						parentTaskId = insertTask( conn, t );
						// set parent task id to the first task in a series
						// all additional tasks in the series will reference this parent id
						t.setParentTaskId( new Long( parentTaskId ) );
					}
				}
			}
		} else {
			// just insert task information
			parentTaskId = insertTask( conn, t );
			// set parent task id to the first task in a series
			// all additional tasks in the series will reference this parent id
			t.setParentTaskId( new Long( parentTaskId ) );
		}
				
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// check for asset id
		if ( t.getAssetId() == null &&
				t.getAssetCategoryAssetTypeJoinId() != null && 
				t.getAssetName() != null ) {
			long assetId = insertAsset( conn, t );
			t.setAssetId( new Long( assetId ) );
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// add the asset id to the task asset join
		if ( t.getAssetId() != null && parentTaskId != -1L ) {
			insertTaskAssetJ( conn, parentTaskId, t.getAssetId(),
					t.getCreatedBy() );
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// add all new chemicals to the task parameter table
		if ( parentTaskId != -1L && t.getChemicalsAdded() != null &&
				t.getChemicalsAdded().length > 0 ) {
			// Chemical names already inserted in this call are keyed in upper case. This lets a
			// repeated name reuse its new lookup id instead of inserting a second lookup row. The
			// name lookup is not given conn, so the map is what catches repeats within this
			// transaction.
			HashMap<String, Long> newChemicals = new HashMap<String, Long>();
			for ( int i = 0; i < t.getChemicalsAdded().length; i++ ) {
				Chemical c = t.getChemicalsAdded()[i];
				// determine if parameter id exists, if not then insert it
				if ( c.getChemicalId() == null ) {														
					long parameterID = -1L;
					if ( newChemicals.containsKey(
							c.getChemicalName().toUpperCase() ) ) {
						parameterID = newChemicals.get(
								c.getChemicalName().toUpperCase() ).longValue();
					} else {
						parameterID = LookupDAO.getLLIDByTableNameAndLLCode(
								"PARAMETER", c.getChemicalName() );
					}
					if ( parameterID == -1L ) {
						long parameterTableDefID = LookupDAO.getTableDefIDByTableName(
								"PARAMETER" );
						parameterID = LookupDAO.insertLookupValue( conn,
								parameterTableDefID, c.getChemicalName(),
								c.getChemicalName(), null, t.getCreatedBy() );
						newChemicals.put( c.getChemicalName().toUpperCase(),
								new Long( parameterID ) );
					}
					c.setChemicalId( new Long( parameterID ) );
				}
				// insert a new parameter (chemical) for the task
				insertTaskParameter( conn, c, parentTaskId,
						t.getCreatedBy() );
			}
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// add all new parts to the task part list table
		if ( parentTaskId != -1L && t.getTaskPartsAdded() != null &&
				t.getTaskPartsAdded().length > 0 ) {
			for ( int i = 0; i < t.getTaskPartsAdded().length; i++ ) {
				TaskPart tp = t.getTaskPartsAdded()[i];
				// insert a new part for the task
				insertTaskPart( conn, tp, parentTaskId,
						t.getCreatedBy() );
			}
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
				
		// the stored procedure sp_create_child_tasks( parentTaskId )
		// takes care of the children recurring tasks
		if ( t.getFrequencyId() != null &&
				parentTaskId != -1L ) {			
			insertChildrenTasks( conn, parentTaskId );
		}
		
		// update progress bar
	    Navigation.increaseProgressBarValue();
    }
    
    /**
     * Inserts a task into the database using an existing database
     * connection.
     *
     * @param conn the existing database connection
     * @param t the task details to insert
     * @return identifier for the new task
     * @throws SQLException throws this exception on data access errors
     */
    public static long insertTask( Connection conn, OMTaskDetails t )
    		throws SQLException {
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        long id = -1L;
        try {
        	// The active status id is looked up by code on every insert. It does not come from the
        	// task object.
        	long activeLLID = LookupDAO.getLLIDByTableNameAndLLCode(
        			"STATUS", "Active" );
            pstmt = conn.prepareStatement( SQL_INSERT_TASK,
            		Statement.RETURN_GENERATED_KEYS );
            pstmt.setLong( 1, t.getTaskTypeId().longValue() );
            pstmt.setString( 2, t.getTaskName() );
            if ( t.getTaskCost() != null )
            	pstmt.setDouble( 3, t.getTaskCost().doubleValue() );
            else
            	pstmt.setNull( 3, Types.DOUBLE );                    
            if ( t.getProjectId() != null )
            	pstmt.setLong( 4, t.getProjectId().longValue() );
            else pstmt.setLong( 4, 4L );                    
            pstmt.setLong( 5, activeLLID );
            if ( t.getParentTaskId() != null )
            	pstmt.setLong( 6, t.getParentTaskId().longValue() );
            else pstmt.setNull( 6, Types.INTEGER );
            // Start and end dates are bound as java.sql.Date. The completion date at position 9 is
            // a Timestamp, so it keeps its time of day.
            pstmt.setDate( 7, new Date( t.getTaskStartDt().getTime() ) );
            pstmt.setDate( 8, new Date( t.getTaskEndDt().getTime() ) );
            if ( t.getTaskCompletionDt() != null )
            	pstmt.setTimestamp( 9, new Timestamp( t.getTaskCompletionDt().getTime() ) );
            else pstmt.setNull( 9, Types.TIMESTAMP );
            pstmt.setLong( 10, t.getStaffPersonId().longValue() );
            if ( t.getStaffCompletedPersonId() != null )
            	pstmt.setLong( 11, t.getStaffCompletedPersonId().longValue() );
            else pstmt.setNull( 11, Types.INTEGER );
            if ( t.getCountId() != null )
            	pstmt.setLong( 12, t.getCountId().longValue() );
            else pstmt.setNull( 12, Types.INTEGER );                    
            if ( t.getFrequencyId() != null )
            	pstmt.setLong( 13, t.getFrequencyId().longValue() );
            else pstmt.setNull( 13, Types.INTEGER );
            if ( t.getDayId() != null )
            	pstmt.setLong( 14, t.getDayId().longValue() );
            else pstmt.setNull( 14, Types.INTEGER );
            if ( t.getMonthId() != null )
            	pstmt.setLong( 15, t.getMonthId().longValue() );
            else pstmt.setNull( 15, Types.INTEGER );
            if ( t.getDayWeekMonthRecur() != null )
            	pstmt.setLong( 16, t.getDayWeekMonthRecur().longValue() );
            else pstmt.setNull( 16, Types.INTEGER );
            if ( t.getMonthRecurMonth() != null )
            	pstmt.setLong( 17, t.getMonthRecurMonth().longValue() );
            else pstmt.setNull( 17, Types.INTEGER );
            if ( t.getRecurrenceEndDt() != null )
            	pstmt.setDate( 18, new Date( t.getRecurrenceEndDt().getTime() ) );
            else pstmt.setNull( 18, Types.DATE );
            // The boolean flags are stored as 'Y' or 'N', never NULL. getTaskDetails reads them
            // back by comparing to "Y".
            if ( t.isPopup() )
            	pstmt.setString( 19, "Y" );
            else pstmt.setString( 19, "N" );
            if ( t.getTaskNotes() != null )
            	pstmt.setString( 20, t.getTaskNotes() );
            else pstmt.setNull( 20, Types.VARCHAR );                    
            if ( t.getTimesPerDay() != null )
            	pstmt.setLong( 21, t.getTimesPerDay().longValue() );
            else pstmt.setNull( 21, Types.INTEGER );
            // percDeferred has no null branch, so it must be set before insert.
            pstmt.setDouble( 22, t.getPercDeferred().doubleValue() );
            if ( t.isCIP() )
            	pstmt.setString( 23, "Y" );
            else pstmt.setString( 23, "N" );
            pstmt.setString( 24, t.getCreatedBy() );
            pstmt.executeUpdate();
            // Returns the generated TASK_ID, or -1L if the driver returned no key.
            rs = pstmt.getGeneratedKeys();
            if ( rs.next() ) {
                id = rs.getLong( 1 );
            }
        } finally {
        	closeResources( pstmt, rs );
        }
        return id;
    }
    
    /**
     * Insert an asset into the database using an existing database
     * connection.
     *
     * @param conn the existing database connection
     * @param t the task details to insert
     * @return identifier for the new asset record
     * @throws SQLException throws this exception on data access errors
     */
    public static long insertAsset( Connection conn, OMTaskDetails t )
    		throws SQLException {
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        long id = -1L;
        try {
        	// Like insertTask, this looks up the active asset status by code on each call.
        	long activeLLID = LookupDAO.getLLIDByTableNameAndLLCode(
        			"ASSET_STATUS", "Active" );
            pstmt = conn.prepareStatement( SQL_INSERT_ASSET,
            		Statement.RETURN_GENERATED_KEYS );
            pstmt.setString( 1, t.getAssetName() );
            // The join id and project id are unboxed here, so both must be non-null. addTask
            // checks only the join id before calling.
            pstmt.setLong( 2, t.getAssetCategoryAssetTypeJoinId() );
            pstmt.setLong( 3, t.getProjectId() );                    
            pstmt.setLong( 4, activeLLID );
            pstmt.setString( 5, t.getCreatedBy() );
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            if ( rs.next() ) {
                id = rs.getLong( 1 );
            }
        } finally {
        	closeResources( pstmt, rs );
        }
        return id;
    }
    
    /**
     * Insert a task asset join into the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param taskId the task id that was already inserted
     * @param assetId the asset id that was already inserted
     * @param createdBy the login id of the user creating the information
     * @throws SQLException throws this exception on data access errors
     */
    public static void insertTaskAssetJ( Connection conn, long taskId,
    		long assetId, String createdBy ) throws SQLException {
        PreparedStatement ps = null;
        try {          	
     		ps = conn.prepareStatement( SQL_INSERT_TASK_ASSET_J );
       		ps.setLong( 1, taskId );                    
       		ps.setLong( 2, assetId );
       		ps.setString( 3, createdBy );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Update a task asset join into the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param taskId the task id that was already inserted
     * @param assetId the asset id that was already inserted
     * @param updatedBy the login id of the user updating the information
     * @throws SQLException throws this exception on data access errors
     */
    public static void updateTaskAssetJ( Connection conn, long taskId,
    		long assetId, String updatedBy ) throws SQLException {
        PreparedStatement ps = null;
        try {          	
     		ps = conn.prepareStatement( SQL_UPDATE_TASK_ASSET_J );
       		ps.setLong( 1, assetId );                    
     		ps.setString( 2, updatedBy );
       		ps.setLong( 3, taskId );
            // This is an update-then-insert. A count of 0 means the task had no join row, so one
            // is created using updatedBy as the creator.
            if ( ps.executeUpdate() == 0 ) {
            	// since previous update command did not work, need to insert
            	// task asset join into the database
            	insertTaskAssetJ( conn, taskId, assetId, updatedBy );
            }
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Delete a task asset join from the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param taskId the task id for the join
     * @throws SQLException throws this exception on data access errors
     */
    public static void deleteTaskAssetJ( Connection conn, long taskId )
    		throws SQLException {
        PreparedStatement ps = null;
        try {
     		ps = conn.prepareStatement( SQL_DELETE_TASK_ASSET_J );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Insert a task parameter into the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param c the parameter details to insert
     * @param taskId the task id to insert
     * @param createdBy the login id of the user creating the information
     * @throws SQLException throws this exception on data access errors
     */
    public static void insertTaskParameter( Connection conn, Chemical c,
    		long taskId, String createdBy ) throws SQLException {
        PreparedStatement ps = null;
        try {
      		ps = conn.prepareStatement( SQL_INSERT_TASK_PARAMETER );
        	ps.setLong( 1, taskId );
        	// The chemical id and value are unboxed, so both must be set before insert. The id is
        	// set by the lookup step in addTask and updateTask.
        	ps.setLong( 2, c.getChemicalId().longValue() );
        	ps.setDouble( 3, c.getChemicalValue().doubleValue() );
        	if ( c.getChemicalDate() != null )
        		ps.setTimestamp( 4, new Timestamp( c.getChemicalDate().getTime() ) );
        	else ps.setNull( 4, Types.TIMESTAMP );
        	ps.setString( 5, c.getChemicalUnit() );
        	ps.setString( 6, createdBy );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Deletes a task parameter in the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param id the task parameter id to delete
     * @throws SQLException throws this exception on data access errors
     */
    public static void deleteTaskParameter( Connection conn, long id )
    		throws SQLException {
        PreparedStatement ps = null;
        try {
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PARAMETER );
       		ps.setLong( 1, id );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Insert a task part into the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param tp the task part details to insert
     * @param taskId the task id to insert
     * @param createdBy the login id of the user creating the information
     * @throws SQLException throws this exception on data access errors
     */
    public static void insertTaskPart( Connection conn, TaskPart tp,
    		long taskId, String createdBy ) throws SQLException {
        PreparedStatement ps = null;
        try {
      		ps = conn.prepareStatement( SQL_INSERT_TASK_PART );
        	ps.setLong( 1, taskId );
        	ps.setString( 2, tp.getPartNumber() );
        	ps.setString( 3, tp.getPartName() );
        	// The supplier/manufacturer join id and both costs are unboxed, so all three are
        	// required.
        	ps.setLong( 4, tp.getSupplManufId().longValue() );
        	ps.setDouble( 5, tp.getPartCost().doubleValue() );
        	ps.setDouble( 6, tp.getLaborMaintCost().doubleValue() );
        	ps.setString( 7, createdBy );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Deletes a task part in the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param id the task part id to delete
     * @throws SQLException throws this exception on data access errors
     */
    public static void deleteTaskPart( Connection conn, long id )
    		throws SQLException {
        PreparedStatement ps = null;
        try {
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PART );
       		ps.setLong( 1, id );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Insert all children tasks into the database using an existing
     * database connection. This utilizes a Stored Procedure created
     * in the database to operate on a parent task and create all of
     * the children recurrences.
     *
     * @param conn the existing database connection
     * @param parentTaskId the parent task id
     * @throws SQLException throws this exception on data access errors
     */
    public static void insertChildrenTasks( Connection conn, long parentTaskId )
    		throws SQLException {
        CallableStatement cs = null;
        try {
	        // call the stored procedure to insert the children tasks
        	cs = conn.prepareCall( SQL_CALL_SP_CREATE_CHILD_TASKS );
        	cs.setLong( 1, parentTaskId );
        	cs.execute();
        } finally {
            closeResources( cs );
        }
    }
    
    /**
     * Returns an array of tasks in the database based on a specific
     * month, year, and project.
     *
     * @param year the year
     * @param month the month (1 - 12)
     * @param projectId the project id
     * @return list of tasks in the database based on month, year, and project
     */
    public static OMTaskDetails[] getTasksByMonthYearAndProject(
    		long year, long month, long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res = new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_TASKS_BY_MONTH_YEAR_AND_PROJECT );
	        pstmt.setLong( 1, year );
	        pstmt.setLong( 2, month );
	        // The month is zero-padded to two digits so that STR_TO_DATE's %m format reads it. For
	        // example, 3 becomes "03" and 11 stays "11".
	        if ( month < 10 ) {
		        pstmt.setString( 3, new StringBuilder( "0" ).append( month ).toString() );
	        } else {
		        pstmt.setString( 3, new StringBuilder(  ).append( month ).toString() );
	        }
	        pstmt.setString( 4, new StringBuilder(  ).append( year ).toString() );
	        pstmt.setLong( 5, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	td.setTaskStartDt( rs.getDate( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	// The completion date is read as a Date here, so its time of day is dropped.
	        	td.setTaskCompletionDt( rs.getDate( 5 ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Returns a task item in the database.
     *
     * @param taskId the ID of the task
     * @return task information in the database
     */
    public static OMTaskDetails getTaskDetails( long taskId ) {
    	OMTaskDetails td = null;
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_GET_TASK_DETAILS );
	        pstmt.setLong( 1, taskId );
	        rs = pstmt.executeQuery();
	        // When the task does not exist, td stays null. The queries that follow then
	        // dereference td.
	        if ( rs.next() ) {
	        	td = new OMTaskDetails();
	        	td.setTaskId( new Long( taskId ) );
	        	// getLong returns 0 for SQL NULL. Each nullable id below therefore maps 0 back to
	        	// null, which means an id actually stored as 0 also reads as null.
	        	td.setTaskTypeId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	// A NULL cost reads as 0.0, not null, because no null check is made.
	        	td.setTaskCost( new Double( rs.getDouble( 3 ) ) );
	        	td.setProjectId( new Long( rs.getLong( 4 ) ) );
	        	td.setParentTaskId( rs.getLong( 6 ) == 0L ? null : new Long( rs.getLong( 6 ) ) );
	        	td.setTaskStartDt( rs.getDate( 7 ) );
	        	td.setTaskEndDt( rs.getDate( 8 ) );
	        	// Read as a Timestamp to match the Timestamp bound in insertTask and updateTask.
	        	td.setTaskCompletionDt( rs.getTimestamp( 9 ) );
	        	td.setStaffPersonId( new Long( rs.getLong( 10 ) ) );
	        	td.setStaffCompletedPersonId( rs.getLong( 11 ) == 0L ? null : new Long( rs.getLong( 11 ) ) );
	        	td.setCountId( rs.getLong( 12 ) == 0L ? null : new Long( rs.getLong( 12 ) ) );
	        	td.setFrequencyId( rs.getLong( 13 ) == 0L ? null : new Long( rs.getLong( 13 ) ) );
	        	td.setDayId( rs.getLong( 14 ) == 0L ? null : new Long( rs.getLong( 14 ) ) );
	        	td.setMonthId( rs.getLong( 15 ) == 0L ? null : new Long( rs.getLong( 15 ) ) );
	        	td.setDayWeekMonthRecur( rs.getLong( 16 ) == 0L ? null : new Long( rs.getLong( 16 ) ) );
	        	td.setMonthRecurMonth( rs.getLong( 17 ) == 0L ? null : new Long( rs.getLong( 17 ) ) );
	        	td.setRecurrenceEndDt( rs.getDate( 18 ) );
	        	// A NULL reminder or CIP flag would fail on equals, so insert and update must
	        	// always write 'Y' or 'N'.
	        	td.setPopup( rs.getString( 19 ).equals( "Y" ) );
	        	td.setTaskNotes( rs.getString( 20 ) );
	        	td.setTimesPerDay( rs.getLong( 21 ) == 0L ? null : new Long( rs.getLong( 21 ) ) );
	        	td.setPercDeferred( new Double( rs.getDouble( 22 ) ) );
	        	td.setCIP( rs.getString( 23 ).equals( "Y" ) );
	        }
	        // Each statement and result set is closed before the variable is reused. The finally
	        // block only closes the last pair.
	        rs.close();
	        pstmt.close();
	        
	        // get assets
	        pstmt = conn.prepareStatement( SQL_GET_TASK_ASSETS );
	        pstmt.setLong( 1, taskId );
	        rs = pstmt.executeQuery();
	        // Only the first asset join row is read. A task with several joins reports just one of
	        // them.
	        if ( rs.next() ) {
	        	td.setAssetId( new Long( rs.getLong( 1 ) ) );
	        }
	        rs.close();
	        pstmt.close();
	        
	        // get parameters (chemicals)
	        pstmt = conn.prepareStatement( SQL_GET_TASK_PARAMETERS );
	        pstmt.setLong( 1, taskId );
	        rs = pstmt.executeQuery();
	        ArrayList<Chemical> lstChem = new ArrayList<Chemical>();
	        while ( rs.next() ) {
	        	Chemical c = new Chemical();
	        	c.setChemicalTaskJId( new Long( rs.getLong( 1 ) ) );
	        	c.setChemicalId( new Long( rs.getLong( 2 ) ) );
	        	c.setChemicalValue( new Double( rs.getDouble( 3 ) ) );
	        	c.setChemicalDate( rs.getTimestamp( 4 ) );
	        	c.setChemicalUnit( rs.getString( 5 ) );
	        	c.setChemicalName( rs.getString( 6 ) );
	        	
	            lstChem.add( c );
	        }
	        // When a task has no chemicals or parts, the arrays are left unset rather than set to
	        // empty arrays.
	        if ( !lstChem.isEmpty() ) {
		        td.setChemicals( lstChem.toArray( new Chemical[0] ) );
	        }
	        rs.close();
	        pstmt.close();
	        
	        // get parts
	        pstmt = conn.prepareStatement( SQL_GET_TASK_PARTS );
	        pstmt.setLong( 1, taskId );
	        rs = pstmt.executeQuery();
	        ArrayList<TaskPart> lstParts = new ArrayList<TaskPart>();
	        while ( rs.next() ) {
	        	TaskPart t = new TaskPart();
	        	t.setTaskPartId( new Long( rs.getLong( 1 ) ) );
	        	t.setPartNumber( rs.getString( 2 ) );
	        	t.setPartName( rs.getString( 3 ) );
	        	t.setSupplManufId( new Long( rs.getLong( 4 ) ) );
	        	t.setPartCost( new Double( rs.getDouble( 5 ) ) );
	        	t.setLaborMaintCost( new Double( rs.getDouble( 6 ) ) );
	        	t.setSupplierName( rs.getString( 7 ) );
	        	t.setManufacturerName( rs.getString( 8 ) );
	        	
	            lstParts.add( t );
	        }
	        if ( !lstParts.isEmpty() ) {
		        td.setTaskParts( lstParts.toArray( new TaskPart[0] ) );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return td;
    }
    
    /**
     * Deletes children tasks in the database based on a
     * parent task id, using an existing database connection.
     *
     * @param conn the existing database connection
     * @param taskId the task id to delete
     * @throws SQLException throws this exception on data access errors
     */
    public static void deleteTaskChildren( Connection conn, long taskId )
    		throws SQLException {
        PreparedStatement ps = null;
        // Dependent rows are deleted before the task rows. Each subquery locates the children
        // through TASK, so it must run while those rows still exist.
        try {
        	// delete asset joins for the children
     		ps = conn.prepareStatement( SQL_DELETE_TASK_ASSET_CHILDREN );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            // delete parameters for the children
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PARAMETER_CHILDREN );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            // delete parts for the children
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PART_CHILDREN );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            // delete tasks for the children
     		ps = conn.prepareStatement( SQL_DELETE_TASK_CHILDREN );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Fix the task, when a child has to become the next new parent
     * of the series of recurring tasks, using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param taskId the task id to update
     * @throws SQLException throws this exception on data access errors
     */
    public static void fixTaskChildren( Connection conn, long taskId )
    		throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Promotes the earliest child to lead the series, so that deleting one occurrence does not
        // delete or orphan the rest.
        try {
        	// get the next task in the series
     		ps = conn.prepareStatement( SQL_GET_NEXT_TASK_IN_SERIES );
       		ps.setLong( 1, taskId );
       		ps.setLong( 2, taskId );
       		rs = ps.executeQuery();
            long newParentId = -1L;
            if ( rs.next() ) {
            	newParentId = rs.getLong( 1 );
            }
            rs.close();
            ps.close();
            // update parent task id in the children
     		ps = conn.prepareStatement( SQL_UPDATE_PARENT_IN_TASK_CHILDREN );
       		// With no child, -1L is kept. Setting the children's parent to NULL then matches no
       		// rows, and the final update matches no task.
       		if ( newParentId != -1L )
       			ps.setLong( 1,  newParentId );
       		else ps.setNull( 1,  Types.INTEGER );
       		ps.setLong( 2, taskId );
            ps.executeUpdate();
            ps.close();
            // update parent task id in the new parent
     		ps = conn.prepareStatement( SQL_UPDATE_PARENT_IN_TASK );
       		ps.setLong( 1, newParentId );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps, rs );
        }
    }
    
    /**
     * Deletes a task in the database.
     *
     * @param taskId the task id to delete
     * @param allRecurrences whether it should delete only this task
     *        or all recurrences for this task
     */
    public static void deleteTask( long taskId, boolean allRecurrences ) {
    	Connection conn = null;
        PreparedStatement ps = null;
        try {
        	conn = getConnection();
        	// The children step and this task's own deletes run in one transaction. Any failure
        	// rolls back both.
        	conn.setAutoCommit( false );
   		    		            
            // update progress bar
    	    Navigation.increaseProgressBarValue();
    	    
        	// first delete the children tasks, or re-parent them when only this task is deleted
			if ( allRecurrences )
				deleteTaskChildren( conn, taskId );
			else fixTaskChildren( conn, taskId );
			
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
	    	// delete asset joins
     		ps = conn.prepareStatement( SQL_DELETE_TASK_ASSETS );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
	        // delete parameters
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PARAMETERS );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
            // delete parts
     		ps = conn.prepareStatement( SQL_DELETE_TASK_PARTS );
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            ps.close();
            
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
            // delete task
     		ps = conn.prepareStatement( SQL_DELETE_TASK );
       		// The task row is deleted last, after its asset joins, parameters and parts.
       		ps.setLong( 1, taskId );
            ps.executeUpdate();
            
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
        	conn.commit();
    	} catch ( Exception e ) {
    		try { conn.rollback(); } catch ( Exception e1 ) {}
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {        	
        	closeResources( conn, ps );
        }
    }
    
    /**
     * Updates a task item in the database using an existing
     * database connection.
     *
     * @param conn the existing database connection
     * @param t the task details to update
     * @throws SQLException throws this exception on data access errors
     */
    public static void updateTask( Connection conn, OMTaskDetails t )
    		throws SQLException {
        PreparedStatement ps = null;
        try {
	        // The SET order differs from the INSERT: TIMES_MULTIPLY is placeholder 13, between the
	        // weekday and month ids. The binds below must follow that order.
	        ps = conn.prepareStatement( SQL_UPDATE_TASK );
	        ps.setLong( 1, t.getTaskTypeId().longValue() );
	        ps.setString( 2, t.getTaskName() );
	        if ( t.getTaskCost() != null )
	        	ps.setDouble( 3, t.getTaskCost().doubleValue() );
	        else
		        ps.setNull( 3, Types.DOUBLE );                    
	        if ( t.getParentTaskId() != null )
	        	ps.setLong( 4, t.getParentTaskId().longValue() );
	        else ps.setNull( 4, Types.INTEGER );
	        ps.setDate( 5, new Date( t.getTaskStartDt().getTime() ) );
	        ps.setDate( 6, new Date( t.getTaskEndDt().getTime() ) );
	        if ( t.getTaskCompletionDt() != null )
	        	ps.setTimestamp( 7, new Timestamp( t.getTaskCompletionDt().getTime() ) );
	        else ps.setNull( 7, Types.TIMESTAMP );
	        ps.setLong( 8, t.getStaffPersonId().longValue() );
	        if ( t.getStaffCompletedPersonId() != null )
	        	ps.setLong( 9, t.getStaffCompletedPersonId().longValue() );
	        else ps.setNull( 9, Types.INTEGER );
	        if ( t.getCountId() != null )
	        	ps.setLong( 10, t.getCountId().longValue() );
	        else ps.setNull( 10, Types.INTEGER );                    
	        if ( t.getFrequencyId() != null )
	        	ps.setLong( 11, t.getFrequencyId().longValue() );
	        else ps.setNull( 11, Types.INTEGER );
	        if ( t.getDayId() != null )
	        	ps.setLong( 12, t.getDayId().longValue() );
	        else ps.setNull( 12, Types.INTEGER );
	        if ( t.getTimesPerDay() != null )
	        	ps.setLong( 13, t.getTimesPerDay().longValue() );
	        else ps.setNull( 13, Types.INTEGER );
	        if ( t.getMonthId() != null )
	        	ps.setLong( 14, t.getMonthId().longValue() );
	        else ps.setNull( 14, Types.INTEGER );
	        if ( t.getDayWeekMonthRecur() != null )
	        	ps.setLong( 15, t.getDayWeekMonthRecur().longValue() );
	        else ps.setNull( 15, Types.INTEGER );
	        if ( t.getMonthRecurMonth() != null )
	        	ps.setLong( 16, t.getMonthRecurMonth().longValue() );
	        else ps.setNull( 16, Types.INTEGER );
	        if ( t.getRecurrenceEndDt() != null )
	        	ps.setDate( 17, new Date( t.getRecurrenceEndDt().getTime() ) );
	        else ps.setNull( 17, Types.DATE );
	        if ( t.isPopup() )
	        	ps.setString( 18, "Y" );
	        else ps.setString( 18, "N" );
	        if ( t.getTaskNotes() != null )
	        	ps.setString( 19, t.getTaskNotes() );
	        else ps.setNull( 19, Types.VARCHAR );	                    
	        ps.setDouble( 20, t.getPercDeferred().doubleValue() );
	        if ( t.isCIP() )
	        	ps.setString( 21, "Y" );
	        else ps.setString( 21, "N" );
	        // The creator field is written as LAST_UPDATED_BY. The id at position 23 selects the
	        // row.
	        ps.setString( 22, t.getCreatedBy() );
	        ps.setLong( 23, t.getTaskId() );
            ps.executeUpdate();                    
        } finally {
            closeResources( ps );
        }
    }
    
    /**
     * Updates a task item in the database.
     *
     * @param t the task info to update
     * @param recreateChildren whether to re-create children or update only
     *        the first task in a series
     */
    public static void updateTask( OMTaskDetails t, boolean recreateChildren ) {
    	Connection conn = null;
    	try {
        	conn = getConnection();
        	conn.setAutoCommit( false );
   		    		            
            // update progress bar
    	    Navigation.increaseProgressBarValue();
    	    
        	// first, delete the children tasks with their asset joins, parameters and parts
			if ( recreateChildren ) {				
				deleteTaskChildren( conn, t.getTaskId() );
				// delete(decouple) links to a parent
				t.setParentTaskId( null );
			}
			
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
			// check for a valid task type id
			if ( t.getTaskTypeId() == null ) {				
				long taskTypeID = LookupDAO.getLLIDByTableNameLLCodeAndParent(
						"TASK_TYPE", t.getTaskTypeName(),
						t.getParentTaskTypeId() );
				if ( taskTypeID == -1L ) {								
					long taskTypeTableDefID = LookupDAO.getTableDefIDByTableName(
							"TASK_TYPE " );
					taskTypeID = LookupDAO.insertLookupValue( conn,
							taskTypeTableDefID, t.getTaskTypeName(),
							t.getTaskTypeName(), t.getParentTaskTypeId(),
							t.getCreatedBy() );
				}
				t.setTaskTypeId( new Long( taskTypeID ) );
			}
			
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
			// foundCorrectDate gates child regeneration. It is true for the "once" branch, or when
			// the date search found a date on or before the recurrence end date.
			boolean foundCorrectDate = false;
			// if frequency id is not null, check for valid date
			// and update task with a specific valid date
			if ( t.getFrequencyId() != null ) {
				GregorianCalendar gcStartDate = new GregorianCalendar();
				gcStartDate.setTime( t.getTaskStartDt() );
				GregorianCalendar gcEndDate = new GregorianCalendar();
				gcEndDate.setTime( t.getTaskEndDt() );
				GregorianCalendar gcRecEndDate = new GregorianCalendar();
				gcRecEndDate.setTime( t.getRecurrenceEndDt() );
				// check once
				if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY ) {
					// just update task information
					foundCorrectDate = true;
				}
				// check weekly
				if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY ) {
					// just find the first valid date and update task information
					while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
						if ( gcStartDate.get( GregorianCalendar.DAY_OF_WEEK ) ==
								Util.lookupItemToGregorianCalendarDay(
										t.getDayId().intValue() ) ) {
							t.setTaskStartDt( gcStartDate.getTime() );
							t.setTaskEndDt( gcEndDate.getTime() );
							foundCorrectDate = true;
							break;
						}
						gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
					}
				}
				// check monthly
				if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY ) {
					// find xth of month/day type or day of month type
					if ( t.getMonthRecurMonth() != null ) {
						// find valid day of month type
						while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
							if ( gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ==
									t.getDayWeekMonthRecur().intValue() ) {
								t.setTaskStartDt( gcStartDate.getTime() );
								t.setTaskEndDt( gcEndDate.getTime() );
								foundCorrectDate = true;
								break;
							}
							gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
							gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						}
					} else {
						// find valid xth of month/day type
						int lDayOfWeek =
								Util.lookupItemToGregorianCalendarDay(
										t.getDayId().intValue() );
						int lCount =
								Util.lookupItemToDayCount(
										t.getCountId().intValue() );
						while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
							GregorianCalendar gc =
									Util.getXthYDayOfMonth(
											gcStartDate.get( GregorianCalendar.YEAR ),
											gcStartDate.get( GregorianCalendar.MONTH ),
											lDayOfWeek, lCount );
							if ( gc.get( GregorianCalendar.YEAR ) ==
									gcStartDate.get( GregorianCalendar.YEAR ) &&
									gc.get( GregorianCalendar.MONTH ) ==
									gcStartDate.get( GregorianCalendar.MONTH ) &&
									gc.get( GregorianCalendar.DAY_OF_MONTH ) ==
									gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ) {
								t.setTaskStartDt( gcStartDate.getTime() );
								t.setTaskEndDt( gcEndDate.getTime() );
								foundCorrectDate = true;
								break;
							}
							gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
							gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						}
					}
				}
				// check yearly
				if ( t.getFrequencyId().longValue() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY ) {
					// find xth of month/day type or day of month type
					if ( t.getDayWeekMonthRecur() != null ) {
						// find valid day of month type
						while ( gcStartDate.compareTo( gcRecEndDate ) <= 0 ) {
							if ( gcStartDate.get( GregorianCalendar.MONTH ) ==
									Util.lookupItemToGregorianCalendarMonth(
											t.getMonthId().intValue() ) &&
									gcStartDate.get( GregorianCalendar.DAY_OF_MONTH ) ==
									t.getDayWeekMonthRecur().intValue() ) {
								t.setTaskStartDt( gcStartDate.getTime() );
								t.setTaskEndDt( gcEndDate.getTime() );
								foundCorrectDate = true;
								break;
							}
							gcStartDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
							gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						}
					} else {
						// find valid xth of month/day type
						int lDayOfWeek =
								Util.lookupItemToGregorianCalendarDay(
										t.getDayId().intValue() );
						int lCount =
								Util.lookupItemToDayCount(
										t.getCountId().intValue() );
						int lMonth =
								Util.lookupItemToGregorianCalendarMonth(
										t.getMonthId().intValue() );
						// The task length in days, preserved when the task moves to the yearly
						// occurrence. For example, a start on the 5th and an end on the 7th gives
						// 2.
						int dayDiff = 0;
						GregorianCalendar gc = ( GregorianCalendar ) gcStartDate.clone();
						while ( gc.before( gcEndDate ) ) {
							dayDiff++;
							gc.add( GregorianCalendar.DAY_OF_MONTH, 1 );
						}
						gc =
								Util.getXthYDayOfMonth(
										gcStartDate.get( GregorianCalendar.YEAR ),
										lMonth, lDayOfWeek, lCount );
						if ( gc.before( gcStartDate ) ) {
							gc =
									Util.getXthYDayOfMonth(
											gcStartDate.get( GregorianCalendar.YEAR ) + 1,
											lMonth, lDayOfWeek, lCount );
						}
						if ( gc.compareTo( gcRecEndDate ) <= 0 ) {
							gcStartDate = ( GregorianCalendar ) gc.clone();
							gcEndDate = ( GregorianCalendar ) gc.clone();
							gcEndDate.add( GregorianCalendar.DAY_OF_MONTH, dayDiff );
							t.setTaskStartDt( gcStartDate.getTime() );
							t.setTaskEndDt( gcEndDate.getTime() );
							foundCorrectDate = true;
						}
					}
				}
			}
			
			// update the task information
			updateTask( conn, t );
			
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
			// check for asset id
			if ( t.getAssetId() == null &&
					t.getAssetCategoryAssetTypeJoinId() != null &&
					t.getAssetName() != null ) {
				long assetId = insertAsset( conn, t );
				t.setAssetId( new Long( assetId ) );
			}
			
	        // update progress bar
	    	Navigation.increaseProgressBarValue();
	    	
			// With an asset chosen, the join is updated or created. With none, any existing join
			// is removed so the task is left unlinked.
			if ( t.getAssetId() != null ) {
				// update asset id in the task asset join
				updateTaskAssetJ( conn, t.getTaskId(), t.getAssetId(),
						t.getCreatedBy() );
			} else {
				// delete asset join since no asset is associated
				// into the existing task
				deleteTaskAssetJ( conn, t.getTaskId() );
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
			// add all new chemicals to the task parameter table
			if ( t.getChemicalsAdded() != null &&
					t.getChemicalsAdded().length > 0 ) {
				// As in addTask, repeated names within this call reuse the lookup id inserted
				// earlier in the loop.
				HashMap<String, Long> newChemicals = new HashMap<String, Long>();
				for ( int i = 0; i < t.getChemicalsAdded().length; i++ ) {
					Chemical c = t.getChemicalsAdded()[i];
					// determine if parameter id exists, if not then insert it
					if ( c.getChemicalId() == null ) {
						long parameterID = -1L;
						if ( newChemicals.containsKey(
								c.getChemicalName().toUpperCase() ) ) {
							parameterID = newChemicals.get(
									c.getChemicalName().toUpperCase() ).longValue();
						} else {
							parameterID = LookupDAO.getLLIDByTableNameAndLLCode(
									"PARAMETER", c.getChemicalName() );
						}
						if ( parameterID == -1L ) {
							long parameterTableDefID = LookupDAO.getTableDefIDByTableName(
									"PARAMETER" );
							parameterID = LookupDAO.insertLookupValue( conn,
									parameterTableDefID, c.getChemicalName(),
									c.getChemicalName(), null, t.getCreatedBy() );
							newChemicals.put( c.getChemicalName().toUpperCase(),
									new Long( parameterID ) );
						}
						c.setChemicalId( new Long( parameterID ) );
					}
					// insert a new parameter (chemical) for the task
					insertTaskParameter( conn, c, t.getTaskId(),
							t.getCreatedBy() );
				}
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
			// delete all chemicals requested
			if ( t.getChemicalsDeleted() != null &&
					t.getChemicalsDeleted().length > 0 ) {
				// Deleted ids are task parameter row ids, not lookup parameter ids.
				for ( int i = 0; i < t.getChemicalsDeleted().length; i++ ) {
					Long id = t.getChemicalsDeleted()[i];
					// delete task parameter
					deleteTaskParameter( conn, id.longValue() );
				}
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
			// add all new parts to the task part list table
			if ( t.getTaskPartsAdded() != null &&
					t.getTaskPartsAdded().length > 0 ) {
				for ( int i = 0; i < t.getTaskPartsAdded().length; i++ ) {
					TaskPart tp = t.getTaskPartsAdded()[i];
					// insert a new part for the task
					insertTaskPart( conn, tp, t.getTaskId(),
							t.getCreatedBy() );
				}
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
			// delete all parts requested
			if ( t.getTaskPartsDeleted() != null &&
					t.getTaskPartsDeleted().length > 0 ) {
				for ( int i = 0; i < t.getTaskPartsDeleted().length; i++ ) {
					// Deleted ids are TASK_PART_LIST row ids.
					Long id = t.getTaskPartsDeleted()[i];
					// delete task part
					deleteTaskPart( conn, id.longValue() );
				}
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
			// Children are regenerated only when the old ones were deleted and a valid date was
			// set. Otherwise the existing children stay as they are.
			if ( recreateChildren && foundCorrectDate ) {
				// operate within the stored procedure since it will
				// take care of the children recurring tasks
				insertChildrenTasks( conn, t.getTaskId() );
			}
			
			// update progress bar
		    Navigation.increaseProgressBarValue();
					
	    	// Everything from the child deletion to child regeneration commits as one unit.
	    	conn.commit();
    	} catch ( Exception e ) {
    		try { conn.rollback(); } catch ( Exception e1 ) {}
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn );
        }
    }
    
    /**
     * Returns an array of past due assets in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of assets in the database
     */
    public static Asset[] getPastDueAssets( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<Asset> res = new ArrayList<Asset>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_PAST_DUE_ASSETS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	Asset a = new Asset();
	        	a.setAssetId( new Long( rs.getLong( 1 ) ) );
	        	a.setAssetName( rs.getString( 2 ) );
	        	
	            res.add( a );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new Asset[0] );
    }
    
    /**
     * Returns count of past due assets in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return count of assets in the database
     */
    public static long getCountPastDueAssets( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	long cnt = 0;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_COUNT_PAST_DUE_ASSETS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        if ( rs.next() ) {
	        	cnt = rs.getLong( 1 );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return cnt;
    }
    
    /**
     * Returns an array of high risk assets in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of assets in the database
     */
    public static Asset[] getHighRiskAssets( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<Asset> res = new ArrayList<Asset>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_HIGH_RISK_ASSETS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	Asset a = new Asset();
	        	a.setAssetId( new Long( rs.getLong( 1 ) ) );
	        	a.setAssetName( rs.getString( 2 ) );
	        	
	            res.add( a );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new Asset[0] );
    }
    
    /**
     * Returns count of high risk assets in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return count of assets in the database
     */
    public static long getCountHighRiskAssets( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	long cnt = 0;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_COUNT_HIGH_RISK_ASSETS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        if ( rs.next() ) {
	        	cnt = rs.getLong( 1 );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return cnt;
    }
    
    /**
     * Returns an array of today's tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of task information in the database
     */
    public static OMTaskDetails[] getTodaysTasks( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res =
    			new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_TODAYS_TASKS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	// times_multiply is autoboxed directly, so a NULL column becomes 0, not null.
	        	td.setTimesPerDay( rs.getLong( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Returns an array of particular day tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @param taskDate the particular day, whiches tasks to be found
     * @return list of task information in the database
     */
    public static OMTaskDetails[] getDayTasks( long projectId, java.util.Date taskDate ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res =
    			new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_DAYS_TASKS );
	        pstmt.setLong( 1, projectId );
	        // The same day is bound to both placeholders, selecting tasks whose start-to-end span
	        // covers that day.
	        pstmt.setDate( 2, new Date( taskDate.getTime() ) );
	        pstmt.setDate( 3, new Date( taskDate.getTime() ) );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	td.setTimesPerDay( rs.getLong( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	td.setTaskCompletionDt( rs.getDate( 5 ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Returns count of today's tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return count of task information in the database
     */
    public static long getCountTodayTasks( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	long cnt = 0;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_COUNT_TODAY_TASKS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        if ( rs.next() ) {
	        	cnt = rs.getLong( 1 );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return cnt;
    }
    
    /**
     * Returns an array of tasks in the database assigned to a specific asset.
     *
     * @param assetId the ID of the asset
     * @return list of task information in the database
     */
    public static OMTaskDetails[] getAssetTasks( long assetId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res =
    			new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_ASSET_TASKS );
	        pstmt.setLong( 1, assetId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	td.setTimesPerDay( rs.getLong( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	// LL_RECUR_FREQ_ID is wrapped without a null check, so a non-recurring task
	        	// reports frequency 0.
	        	td.setFrequencyId( new Long( rs.getLong( 5 ) ) );
	        	td.setTaskCompletionDt( rs.getDate( 6 ) );
	        	td.setTaskNotes( rs.getString( 7 ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Returns an array of past due tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return list of task information in the database
     */
    public static OMTaskDetails[] getPastDueTasks( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res =
    			new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_PAST_DUE_TASKS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	td.setTimesPerDay( rs.getLong( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	td.setFrequencyId( new Long( rs.getLong( 5 ) ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Returns count of past due tasks in the database for a specific project.
     *
     * @param projectId the ID of the project
     * @return count of task information in the database
     */
    public static long getCountPastDueTasks( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	long cnt = 0;
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_COUNT_PAST_DUE_TASKS );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        if ( rs.next() ) {
	        	cnt = rs.getLong( 1 );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return cnt;
    }
    
    /**
     * Returns an array of tasks in the database with reminders for a
     * specific project.
     *
     * @param projectId the ID of the project
     * @return list of task information in the database
     */
    public static OMTaskDetails[] getTaskNotifications( long projectId ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<OMTaskDetails> res =
    			new ArrayList<OMTaskDetails>();
    	try {
        	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_SELECT_TASK_NOTIFICATION );
	        pstmt.setLong( 1, projectId );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	        	OMTaskDetails td = new OMTaskDetails();
	        	td.setTaskId( new Long( rs.getLong( 1 ) ) );
	        	td.setTaskName( rs.getString( 2 ) );
	        	td.setTimesPerDay( rs.getLong( 3 ) );
	        	td.setTaskEndDt( rs.getDate( 4 ) );
	        	td.setTaskNotes( rs.getString( 5 ) );
	        	
	            res.add( td );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res.toArray( new OMTaskDetails[0] );
    }
    
    /**
     * Updates a task as completed in the database.
     *
     * @param taskId the ID of the task
     * @param updatedBy the name of the person who updated the task
     */
    public static void updateTaskAsCompleted( long taskId, String updatedBy ) {
    	Connection conn = null;
	    PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    Long staffAssignedId = null;
	    try {
		   	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_GET_STAFF_ASSIGNED );
	        pstmt.setLong( 1, taskId );
	        rs = pstmt.executeQuery();
		    // A NULL assignee reads as 0 through getLong.
		    if ( rs.next() ) {
		    	staffAssignedId = rs.getLong( 1 );
	        }
		    rs.close();
		    pstmt.close();
				
		    // update task
		    pstmt = conn.prepareStatement( SQL_UPDATE_TASK_AS_COMPLETED );
			pstmt.setLong( 1, staffAssignedId.longValue() );
			pstmt.setString( 2, updatedBy );
			pstmt.setLong( 3, taskId );
			pstmt.executeUpdate();
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt );
        }
    }

    /**
     * Set reminder for a task in the database.
     *
     * @param taskId the ID of the task
     * @param isReminder set reminder to Y or N
     * @param updatedBy the name of the person who updated the reminder
     */
    public static void updateTaskNotification( long taskId,
    		boolean isReminder, String updatedBy ) {
    	Connection conn = null;
	    PreparedStatement pstmt = null;
	    try {
		   	conn = getConnection();
        	
	        pstmt = conn.prepareStatement( SQL_UPDATE_TASK_NOTIFICATION );
		    // The reminder is stored as 'Y' or 'N', matching the is_reminder = 'Y' filter in the
		    // notification query.
		    pstmt.setString( 1, isReminder ? "Y" : "N" );
		    pstmt.setString( 2, updatedBy );
		    pstmt.setLong( 3, taskId );
		    pstmt.executeUpdate();
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt );
        }
    }

    /**
     * Add a manufacturer into the database.
     *
     * @param conn the existing database connection
     * @param manufName the name of the new manufacturer
     * @param addressId if there should be an address for the
     *        new manufacturer, then this is the address for it
     * @param createdBy the login id of the user creating the information
     * @return manufacturer id that was inserted in the database
     * @throws SQLException throws this exception on data access errors
     */
    public static long insertManufacturer( Connection conn,
    		String manufName, Long addressId, String createdBy )
    		throws SQLException {
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        long id = -1L;
        try {
            pstmt = conn.prepareStatement( SQL_INSERT_MANUFACTURER,
            		Statement.RETURN_GENERATED_KEYS );
            pstmt.setString( 1, manufName );
       		// A null address id is stored as SQL NULL.
       		if ( addressId != null )
       			pstmt.setLong( 2, addressId.longValue() );
       		else pstmt.setNull( 2, Types.INTEGER );
       		pstmt.setString( 3, createdBy );
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            if ( rs.next() ) {
                id = rs.getLong( 1 );
            }
        } finally {
        	closeResources( pstmt, rs );
        }
        return id;
    }

    /**
     * Add a supplier into the database.
     *
     * @param conn the existing database connection
     * @param supplierName the name of the new supplier
     * @param addressId if there should be an address for the
     *        new supplier, then this is the address for it
     * @param createdBy the login id of the user creating the information
     * @return supplier id that was inserted in the database
     * @throws SQLException throws this exception on data access errors
     */
    public static long insertSupplier( Connection conn, String supplierName,
    		Long addressId, String createdBy ) throws SQLException {
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        long id = -1L;
        try {
            pstmt = conn.prepareStatement( SQL_INSERT_SUPPLIER,
            		Statement.RETURN_GENERATED_KEYS );
            pstmt.setString( 1, supplierName );
       		if ( addressId != null )
       			pstmt.setLong( 2, addressId.longValue() );
       		else pstmt.setNull( 2, Types.INTEGER );
       		pstmt.setString( 3, createdBy );
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            if ( rs.next() ) {
                id = rs.getLong( 1 );
            }
        } finally {
        	closeResources( pstmt, rs );
        }
        return id;
    }

    /**
     * Update a supplier row in the database.
     *
     * @param conn the existing database connection
     * @param supplierId the ID of the supplier to update
     * @param addressId if there should be an address for the
     *        supplier, then this is the address for it
     * @param createdBy the login id of the user creating the information
     * @throws SQLException throws this exception on data access errors
     */
    public static void updateSupplierAddress( Connection conn,
    		long supplierId, Long addressId, String createdBy )
    		throws SQLException {
        PreparedStatement pstmt = null;
        try {
        	pstmt = conn.prepareStatement( SQL_UPDATE_SUPPLIER_ADDRESS );
       		if ( addressId != null )
       			pstmt.setLong( 1, addressId.longValue() );
       		else pstmt.setNull( 1, Types.INTEGER );
       		pstmt.setString( 2, createdBy );
       		pstmt.setLong( 3, supplierId );
            pstmt.executeUpdate();                    
        } finally {
            closeResources( pstmt );
        }
    }

    /**
     * Insert a supplier manufacturer row in the database.
     *
     * @param conn the existing database connection
     * @param supplierId the ID of the supplier
     * @param manufacturerId the ID of the manufacturer
     * @param createdBy the login id of the user creating the information
     * @return supplier manufacturer ID that was inserted in the database
     * @throws SQLException throws this exception on data access errors
     */
    public static long insertSupplierManufacturerJoin( Connection conn,
    		long supplierId, long manufacturerId, String createdBy )
    		throws SQLException {
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        long id = -1L;
        try {
            pstmt = conn.prepareStatement( SQL_INSERT_SUPPLIER_MANUF_J,
            		Statement.RETURN_GENERATED_KEYS );
            pstmt.setLong( 1, supplierId );
       		pstmt.setLong( 2, manufacturerId );
       		pstmt.setString( 3, createdBy );
            pstmt.executeUpdate();
            rs = pstmt.getGeneratedKeys();
            if ( rs.next() ) {
                id = rs.getLong( 1 );
            }
        } finally {
        	closeResources( pstmt, rs );
        }
        return id;
    }

    /**
     * Add or update a Supplier Manufacturer Information into the database.
     *
     * @param sm the Supplier Manufacturer containing the details
     * @param username the name of the user inserting the supplier manufacturer
     * @return the supplier manufacturer id
     */
    public static long addOrUpdateSupplierManufacturer(
    		SupplierManufacturer sm, String username ) {
    	Connection conn = null;
    	long res = -1L;
    	try {
        	conn = getConnection();
        	// The manufacturer, address, supplier and join writes share one transaction and roll
        	// back together on failure. In that case the method returns -1L.
        	conn.setAutoCommit( false );
   		    		
	    	// first check if manufacturer information exists, add it if not
    		long manufacturerId = -1L;
		    // A given manufacturer id is used as is. Otherwise the name is looked up, and a new
		    // manufacturer is inserted only when the lookup returns -1L.
		    if ( sm.getManufacturerId() != null ) {
		    	manufacturerId = sm.getManufacturerId();
	        } else {				
				manufacturerId = LookupDAO.getManufacturerIDByName(
						sm.getManufacturerName() );
				if ( manufacturerId == -1L )
					manufacturerId = insertManufacturer( conn,
							sm.getManufacturerName(), null, username );
	        }
 		    
 		    long addressId = -1L;
 		    boolean newAddress = false;
			// An existing address is updated in place. Its id does not change, so the supplier
			// needs no repointing.
			if ( sm.getSupplierAddress().getAddressId() != null ) {
				addressId = sm.getSupplierAddress().getAddressId();
				SetupDAO.updateAddress( conn, sm.getSupplierAddress(),
						username );
			} else {			
				Address adr = sm.getSupplierAddress();
				// A new address is created only if at least one field is non-blank. A state id
				// alone is enough. If every field is blank, addressId stays -1L and the supplier
				// is stored with a NULL address.
				if ( ( adr.getAddress() != null &&
						!adr.getAddress().trim().equals( "" ) ) ||
						( adr.getCity() != null &&
						!adr.getCity().trim().equals( "" ) ) ||
						adr.getStateId() != null ||
						( adr.getZipCode() != null &&
						!adr.getZipCode().trim().equals( "" ) ) ||
						( adr.getPhone() != null &&
						!adr.getPhone().trim().equals( "" ) ) ||
						( adr.getFax() != null &&
						!adr.getFax().trim().equals( "" ) ) ) {
					addressId = SetupDAO.insertAddress( conn,
							sm.getSupplierAddress(), username );
					newAddress = true;
				}
			}
    		// second, check if supplier information exists, add it if not
 		    long supplierId = -1L;
		    // newAddress is true only when an address row was inserted above. Only then is an
		    // existing supplier repointed to it.
		    if ( sm.getSupplierId() != null ) {
		    	supplierId = sm.getSupplierId();
		    	// if addressId was changed, update supplier with it for the existing supplier
		    	if ( newAddress )
		    		updateSupplierAddress( conn, supplierId,
		    				new Long( addressId ), username );
	        } else {				
				supplierId = LookupDAO.getSupplierIDByName(
						sm.getSupplierName() );
				// A supplier not found by name is inserted with the new address id, or with NULL
				// when no address was created.
				if ( supplierId == -1L ) {
					supplierId = insertSupplier( conn,
							sm.getSupplierName(),
							addressId == -1L ? null :
							new Long( addressId ), username );
				} else {
			    	// if addressId was changed, update supplier with it for the existing supplier
					if ( newAddress )
			    		updateSupplierAddress( conn, supplierId,
			    				new Long( addressId ), username );
				}
	        }
 		    
	    	// third, check if supplier_manuf_j information exists, add it if not
 		    SupplierManufacturer smJoin = getSupplierManufacturerByIds(
 		    		supplierId, manufacturerId );
 		    if ( smJoin == null ) {
 					res = insertSupplierManufacturerJoin( conn,
 							supplierId, manufacturerId, username );
 			} else {
 				res = smJoin.getSupplManufId().longValue();
 			}
 		    
        	conn.commit();
    	} catch ( Exception e ) {
    		try { conn.rollback(); } catch ( Exception e1 ) {}
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn );
        }
    	return res;
    }

    /**
     * Count tasks in the database for a specific Project and Date Range
     * based on all, uncompleted, or completed
     *
     * @param pwo PrintWorkOrder with selected fields
     * @return number of tasks in the database
     */
    public static long getTaskCountByRangeAndType( PrintWorkOrder pwo ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	long res = 0;
    	try {
        	conn = getConnection();
        	
        	// Task type 1 selects all tasks, 2 uncompleted ones and 3 completed ones, as the
        	// appended fragments show. Any other value leaves pstmt unset.
        	switch ( pwo.getPrintTaskTypes().intValue() ) {
        	case 1:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_COUNT_BY_RANGE_AND_TYPE );
		        break;
        	case 2:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_COUNT_BY_RANGE_AND_TYPE +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_UNCOMPLETED );
		        break;
        	case 3:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_COUNT_BY_RANGE_AND_TYPE +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_COMPLETED );
		        break;
        	default:
        		break;
        	}
	        // All variants share the same three placeholders: project, range start and range end.
	        // The appended fragments add no parameters.
	        pstmt.setLong( 1, pwo.getProjectId() );
	        pstmt.setDate( 2, new Date( pwo.getStartDate().getTime() ) );
	        pstmt.setDate( 3, new Date( pwo.getEndDate().getTime() ) );
	        rs = pstmt.executeQuery();
	        if ( rs.next() ) {
	        	res = rs.getLong( 1 );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res;
    }
    
    /**
     * Returns an array of task ids in the database for a specific
     * Project and Date Range
     *
     * @param pwo PrintWorkOrder with selected fields
     * @return list of task ids that satisfy the criteria
     */
    public static ArrayList<Long> getTasksByRangeAndType( PrintWorkOrder pwo ) {
    	Connection conn = null;
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	ArrayList<Long> res = new ArrayList<Long>();
    	try {
        	conn = getConnection();
        	
        	// The same type selection as getTaskCountByRangeAndType. The ORDER BY fragment is
        	// appended after the filter so that results come back by start date, then end date.
        	switch ( pwo.getPrintTaskTypes().intValue() ) {
        	case 1:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_ORDER );
		        break;
        	case 2:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_UNCOMPLETED +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_ORDER );
		        break;
        	case 3:
		        pstmt = conn.prepareStatement(
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_PAST_COMPLETED +
		        		SQL_SELECT_TASKS_BY_RANGE_AND_TYPE_ORDER );
		        break;
        	default:
        		break;
        	}
	        pstmt.setLong( 1, pwo.getProjectId() );
	        pstmt.setDate( 2, new Date( pwo.getStartDate().getTime() ) );
	        pstmt.setDate( 3, new Date( pwo.getEndDate().getTime() ) );
	        rs = pstmt.executeQuery();
	        while ( rs.next() ) {
	            res.add( new Long( rs.getLong( 1 ) ) );
	        }
    	} catch ( Exception e ) {
    		e.printStackTrace();
    		Navigation.showErrorPage( e );
        } finally {
        	closeResources( conn, pstmt, rs );
        }
    	return res;
    }
}
