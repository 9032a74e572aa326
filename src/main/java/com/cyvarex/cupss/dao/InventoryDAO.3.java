package com.cyvarex.cupss.dao;

/**
 * Holds the SQL used to read and update assets, their documents and the task and asset reports;
 * each statement's parameter order is given next to it.
 */
public class InventoryDAO extends BaseDAO {

	/**
	 * The LEFT JOIN to asset_asset_J gives one row per child asset. An asset with three children
	 * comes back as three rows that differ only in CHILD_ASSET_ID, and one with no children gives
	 * a single row with CHILD_ASSET_ID null. The supplier, manufacturer and address joins are also
	 * LEFT JOINs, so their columns are null when the asset has no model link. The asset type,
	 * category link and lookup are required by the WHERE clause: an asset missing any of them
	 * returns no rows. The one parameter is the asset id.
	 */
	private static final String SQL_GET_ASSET_BY_ASSET_ID = " select  a.ASSET_ID, a.PREVIOUS_ASSET_ID, a.ASSET_NAME, a.ASSET_LOCATION_ID, a.ASSET_LOCATION,  a.LATITUDE, a.LONGITUDE, a.ASSET_IDENTIFIER, a.ASSET_SIZE, a.material,  a.ASSET_CATEGORY_ASSET_TYPE_J_ID, a.ASSET_SCHEMATIC_X, a.ASSET_SCHEMATIC_Y,  a.PROJECT_ID, a.SUPPLIER_MANUF_MODEL_J_ID,  a.LL_CONDITION_ID, a.LL_CRITICALITY_ID, a.LL_CAPACITY_ID, a.LL_MAINTENANCE_COST_FREQ_ID, a.LL_MAINTENANCE_FREQ_ID,  a.LL_REDUNDANCY_ID, a.LL_ASSET_STATUS_ID,  a.CALC_COF, a.CALC_POF,  a.CALC_REPLACEMENT_DT,  a.CALC_RISK, a.CALC_PRIORITY,  a.EXPECTED_USEFUL_LIFE, a.INSTALLATION_DT,  a.MAINTENANCE_COST, a.MAINTENANCE_START_DT, a.ORIGINAL_COST, a.REPLACEMENT_COST,  a.USER_REPLACEMENT_DT,  a.IS_MANUFACTURER_REC, a.IS_REPAIRED, a.IS_REHABED, a.NOTES, a.STORAGE_CAP_DAYS, a.LF, a.ACRES,  at.ASSET_TYPE_IMAGE_PATH, at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,  tl.LL_CODE category_name, tl.LL_ID category_id, aaj.CHILD_ASSET_ID, smmj.MODEL, smj.SUPPLIER_MANUF_J_ID, s.SUPPLIER_ID, m.MANUFACTURER_ID,  ad.ADDRESS_ID, ad.ADDRESS_LINE1, ad.CITY, ad.LL_STATE_ID, ad.ZIP, ad.PHONE1, ad.FAX,  a.IS_SHOWN_IN_SCHEMATIC, a.CREATED_DT, a.CREATED_BY,  a.LAST_UPDATED_DT, a.LAST_UPDATED_BY FROM ASSET a  LEFT JOIN asset_asset_J aaj on (a.ASSET_ID = aaj.PARENT_ASSET_ID)  LEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on (a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)  LEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)  LEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)  LEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)  LEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  INNER JOIN ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl  WHERE aj.ASSET_TYPE_ID = at.ASSET_TYPE_ID  AND a.ASSET_CATEGORY_ASSET_TYPE_J_ID = aj.ASSET_CATEGORY_ASSET_TYPE_J_ID  AND tl.LL_ID = aj.LL_ASSET_CATEGORY_ID  AND a.ASSET_ID = ? ";

	/**
	 * The name is compared after UPPER on the column only, so the caller must pass the name
	 * already upper-cased or matches will be missed. Parameters: the name, then the asset id.
	 */
	private static final String SQL_CHECK_ASSET_DOCUMENT_NAME = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents  where UPPER( DOC_NAME ) = ?   AND ASSET_ID = ? ";

	/**
	 * Returns every document of one asset; the parameter is the asset id.
	 */
	private static final String SQL_GET_ASSET_DOCUMENTS_BY_ASSETID = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where ASSET_ID = ?";

	private static final String SQL_GET_ASSET_DOCUMENTS_BY_DOCID = " SELECT DOC_ID, DOC_NAME, DOC_PATH  FROM asset_documents where ASSET_ID = ?";

	/**
	 * Matched with LIKE, so any wildcards in the name take effect and several asset ids can come
	 * back for one project. Parameters: the name pattern, then the project id.
	 */
	private static final String SQL_GET_ASSET_ID_BY_ASSET_NAME = " select ASSET_ID from ASSET  where ASSET_NAME like ?  and PROJECT_ID = ? ; ";
	
	/**
	 * Condition, criticality, redundancy and capacity lookups are outer joins, so assets without
	 * those values still appear with null codes. Category and asset type are inner-joined, so an
	 * asset lacking them is left out. No join here is one-to-many, so each asset of the project
	 * appears once. The parameter is the project id.
	 */
	private static final String SQL_GET_ASSETDETAILS_BY_PROJECT_ID = "select A.ASSET_NAME,A.CALC_PRIORITY,A.CALC_RISK,A.ASSET_ID, A.CALC_COF, A.CALC_POF, "
			+ "A.CALC_REPLACEMENT_DT as CALC_REPLDATE, A.USER_REPLACEMENT_DT as USER_REPLDATE, "
			+ "LK.LL_CODE AS ASSETCONDITION, LK2.LL_CODE AS CRITICALITY, "
			+ "LK5.LL_CODE AS CAPACITY, LK3.LL_CODE AS REDUNDANCY, "
			+ "LK4.LL_CODE AS CATEGORY, A.IS_REPAIRED, A.IS_REHABED, A.REPLACEMENT_COST, "
			+ "AT.ASSET_TYPE_NAME, A.EXPECTED_USEFUL_LIFE, A.LL_MAINTENANCE_COST_FREQ_ID, "
			+ "A.MAINTENANCE_COST, A.INSTALLATION_DT, A.IS_SHOWN_IN_SCHEMATIC from ASSET A "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK ON A.LL_CONDITION_ID = LK.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK2 ON A.LL_CRITICALITY_ID = LK2.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK3 ON A.LL_REDUNDANCY_ID = LK3.LL_ID "
			+ "LEFT OUTER JOIN TABLE_LOOKUP LK5 ON A.LL_CAPACITY_ID = LK5.LL_ID "
			+ ",PROJECT P, TABLE_LOOKUP LK4, ASSET_CATEGORY_ASSET_TYPE_J ACTJ, ASSET_TYPE AT "
			+ "where P.PROJECT_ID = A.PROJECT_ID "
			+ "and A.ASSET_CATEGORY_ASSET_TYPE_J_ID = ACTJ.ASSET_CATEGORY_ASSET_TYPE_J_ID "
			+ "and ACTJ.LL_ASSET_CATEGORY_ID = LK4.LL_ID "
			+ "and ACTJ.ASSET_TYPE_ID = AT.ASSET_TYPE_ID and P.PROJECT_ID = ? ";
	
	/**
	 * Sums task cost per asset over tasks whose end date falls 1 to 365 days before today. A task
	 * that ended 10 days ago counts (DATEDIFF is 10). One ending today (0) or later (negative)
	 * does not, nor does one that ended 366 days ago. Assets with no task in that window get no
	 * row at all, not a zero sum.
	 */
	private static final String SQL_GET_OMCOST_BY_ASSET_ID = "SELECT A.ASSET_ID,SUM(T.TASK_COST) FROM TASK T, TASK_ASSET_J TAJ, ASSET A WHERE A.ASSET_ID = TAJ.ASSET_ID AND T.TASK_ID = TAJ.TASK_ID AND DATEDIFF( CURDATE(), T.END_DT  ) <= 365 AND DATEDIFF( CURDATE(), T.END_DT  ) > 0 GROUP BY A.ASSET_ID ";

	/**
	 * The first parameter must be a date string in month/day/year form with a four-digit year, as
	 * '%m/%d/%Y' expects. Parameters: that date, the updating user, then the asset id.
	 * LAST_UPDATED_DT is set from the database clock, not the caller's.
	 */
	private static final String SQL_UPDATE_ASSET_DETAILS = " UPDATE ASSET SET  USER_REPLACEMENT_DT = STR_TO_DATE(?,'%m/%d/%Y'),  LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  WHERE ASSET_ID = ? ";

	/**
	 * The task side keeps tasks with no part list or no asset link, with those columns null. Each
	 * part in task_part_list and each asset link repeats the task row, so a task with two parts on
	 * three assets yields six rows. Tasks are kept even when no asset matches, and
	 * ASSET_ATTACHMENT is 'Yes' only when the asset has at least one document.
	 */
	private static final String SQL_TASKS_REPORT = "select * from "
			+ "     (SELECT  t.TASK_NAME, t.TASK_ID,     \t\t\t tlk1.LL_CODE AS TASK_TYPE,   \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   \t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT, t.IS_CIP,  \t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  \t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, \t\t\t t.MONTH_RECUR_MONTH,   \t\t\t t.REOCCURANCE_END_DT,  \t\t\t t.LL_RECUR_FREQ_ID,  \t\t\t tlk2.LL_CODE AS COUNTID,   \t\t\t tlk3.LL_CODE AS MONTHID,   \t\t\t tlk4.LL_CODE AS WEEKID,   \t\t\t tlk5.LL_CODE AS RECURFREQ,    \t\t\t p.FIRSTNAME,  p.LASTNAME,  \t\t\t p1.FIRSTNAME as CFIRSTNAME,  \t\t\t p1.LASTNAME AS CLASTNAME,   \t\t\t taj.TASK_ASSET_J_ID,    \t\t\t prj.LL_FACILITY_TYPE_ID,   \t\t\t prj.PROJECT_ID,  \t\t\t tpl.PART_NAME,  \t\t\t s.SUPPLIER_NAME,  \t\t\t m.MANUFACTURER_NAME,  \t\t\t ad.ADDRESS_LINE1 as SUPPADDRESS,  \t\t\t ad.CITY as SUPPCITY  \t\t\tFROM task  t     \t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   \t\t\t\tINNER JOIN project  prj \tON ( t.PROJECT_ID =  prj.PROJECT_ID)    \t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  \t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   \t\t\t\tLEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  \t\t\t\tLEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  \t\t\t\tLEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  \t\t\t\tLEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  \t\t\t\tLEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )   \t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  ttask     LEFT OUTER JOIN    \t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   \t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   \t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  \t\t \t FROM asset_category_asset_type_j  actj             \t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           \t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   \t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    ";
	
	/**
	 * The RIGHT OUTER JOIN keeps every asset that has a project, even those with no tasks; their
	 * task columns are then null. An asset linked to several tasks, or a task with several parts,
	 * repeats the asset columns on each row. The asset side itself keeps assets lacking a category
	 * link, while the supplier and lookup joins add nulls rather than drop rows.
	 */
	private static final String SQL_ASSETS_FOR_REPORT = "select * from "
			+ "    (SELECT  t.TASK_NAME,  \t\t\ttlk1.LL_CODE AS TASK_TYPE, t.task_cost, t.PERC_DEFERRED_MAINT, t.IS_CIP,  \t\t\tt.START_DT, t.END_DT,  t.COMPLETED_DT,  \t\t\tp.FIRSTNAME,  p.LASTNAME,   \t\t\tp1.FIRSTNAME as CFIRSTNAME,  \t\t\tp1.LASTNAME AS CLASTNAME,  \t\t\ttaj.TASK_ASSET_J_ID,   \t\t\tt.PERSON_ID_ASSIGNED,   \t\t\tt.LL_TASK_TYPE_ID, \t\t\tt.DAY_WEEK_MONTH_RECUR, t.TIMES_MULTIPLY,  \t\t\tt.MONTH_RECUR_MONTH,   \t\t\tt.REOCCURANCE_END_DT,   \t\t\tt.LL_RECUR_FREQ_ID,\t\t\ttlk2.LL_CODE AS COUNTID,   \t\t\ttlk3.LL_CODE AS MONTHID,   \t\t\ttlk4.LL_CODE AS WEEKID,   \t\t\ttlk5.LL_CODE AS RECURFREQ,   \t\t\ttpl.PART_NAME,  \t\t\ts.SUPPLIER_NAME,  \t\t\tm.MANUFACTURER_NAME,  \t\t\tad.ADDRESS_LINE1 as SUPPADDRESS,  \t\t\tad.CITY as SUPPCITY    \t\tFROM task  t     \t\t\tINNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)  \t\t\tINNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)  \t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  \t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   \t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   \t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  \t\t\tLEFT OUTER JOIN person  p1 ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)   \t\t\tLEFT OUTER JOIN task_part_list tpl ON ( tpl.TASK_ID = t.TASK_ID )  \t\t\tLEFT OUTER JOIN supplier_manuf_j smj ON ( smj.SUPPLIER_MANUF_J_ID = tpl.SUPPLIER_MANUF_J_ID)  \t\t\tLEFT OUTER JOIN supplier s ON ( s.SUPPLIER_ID = smj.SUPPLIER_ID)  \t\t\tLEFT OUTER JOIN manufacturer m ON ( m.MANUFACTURER_ID = smj.MANUFACTURER_ID)  \t\t\tLEFT OUTER JOIN address ad ON ( ad.ADDRESS_ID = s.ADDRESS_ID )  \t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) )  ttask     RIGHT OUTER JOIN   \t(SELECT actj.LL_ASSET_CATEGORY_ID,taj.TASK_ASSET_J_ID,  \t\t\tprj.PROJECT_ID,  \t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   \t\t\t a.ASSET_NAME, a.USER_REPLACEMENT_DT,   \t\t\t a.ASSET_IDENTIFIER, ASSET_SIZE, \t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK,   \t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,  \t\t\t a.ASSET_LOCATION,a.CALC_COF,a.CALC_POF,  \t\t\t a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, \t\t\t a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  \t\t\t a.MAINTENANCE_COST,a.ORIGINAL_COST,  \t\t\t a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  \t\t\t tlk1.LL_CODE AS CATEGORY,  \t\t\t tlk2.LL_CODE AS ASSETCONDITION,  \t\t\t tlk3.LL_CODE AS CRITICALITY,  \t\t\t tlk4.LL_CODE AS REDUNDANCY,  \t\t\t tlk5.LL_CODE AS ASSETSTATUS,  \t\t\t tlk7.LL_CODE AS MAINTCOSTFREQUENCY, \t\t\t tlk8.LL_CODE AS CAPACITY,  \t\t\t al.LOCATION_NAME, \t\t\t m.MANUFACTURER_NAME as ASSETMANUNAME,  \t\t\t s.SUPPLIER_NAME AS ASSETSUPNAME,  \t\t\t ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,\t\t\t ad.CITY as ASSETSUPPCITY,  \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  \t\t\t FROM asset_category_asset_type_j  actj     \t\t \t\tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   \t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   \t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  \t\t\t    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   \t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    \t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    \t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    \t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    \t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  \t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   \t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   \t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID )  \t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )   ";

}
