package com.cyvarex.cupss.dao;

/**
 * Data access object for the inventory module
 * <p>
 * The DAO contains all of the database queries needed.
 * 
 */

public class InventoryDAO extends BaseDAO {

    /**
     * The second parameter is compared against lower(LOCATION_NAME), so the caller must pass it
     * already lowercased or no row will match.
     */
    private static final String SQL_GET_ASSET_LOCATION_ID_BY_LOCATION_NAME = " select ASSET_LOCATION_ID "
            + " from \tASSET_LOCATION "
            + " where PROJECT_ID = ? "
            + " and lower(LOCATION_NAME) =  ? ; ";

    /**
     * The PROJECT join keeps only asset types of the project's facility type, and the list is
     * sorted case-insensitively by name. Parameter order is category lookup id, then project id.
     */
    private static final String SQL_GET_ASSET_TYPES_BY_CATEGORY_ID = " select a.ASSET_TYPE_ID, a.ASSET_TYPE_NAME, " +
            " \t\t a.ASSET_TYPE_IMAGE_PATH, aj.ASSET_CATEGORY_ASSET_TYPE_J_ID, aj.LL_ASSET_CATEGORY_ID, tl.LL_CODE " +
            " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, PROJECT p, TABLE_LOOKUP tl " +
            " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
            " and p.LL_FACILITY_TYPE_ID = a.LL_FACILITY_TYPE_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = ?  " +
            " and p.PROJECT_ID = ? " +
            " ORDER BY UPPER(a.ASSET_TYPE_NAME) ";

    /**
     * Unlike SQL_GET_ASSET_TYPES_BY_CATEGORY_ID, this takes the facility type id directly, and it
     * matches the type name exactly, including case.
     */
    private static final String SQL_GET_ASSET_TYPE_ID_BY_CATEGORY_ID_AND_FACILITY_ID = " select a.ASSET_TYPE_ID " +
            " from \tASSET_TYPE a, ASSET_CATEGORY_ASSET_TYPE_J aj, TABLE_LOOKUP tl " +
            " where a.ASSET_TYPE_ID = aj.ASSET_TYPE_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = tl.LL_ID " +
            " and aj.LL_ASSET_CATEGORY_ID = ?  " +
            " and a.LL_FACILITY_TYPE_ID = ? " +
            " and a.ASSET_TYPE_NAME = ? ";

    private static final String SQL_GET_ADDRESS_BY_SUPPLIER = " select a.ADDRESS_ID, a.ADDRESS_LINE1, a.CITY, a.LL_STATE_ID, a.ZIP, a.PHONE1, a.FAX " +
            "   from ADDRESS a, SUPPLIER s " +
            " where a.ADDRESS_ID = s.ADDRESS_ID and s.SUPPLIER_ID = ? ";

    private static final String SQL_GET_USEFULLIFE_BY_ASSET_TYPE_ID =
            " select ASSET_TYPE_USEFUL_LIFE " +
                    " from ASSET_TYPE " +
                    " where ASSET_TYPE_ID = ? ";

    /**
     * Reaches the useful life through the category/type join row instead of the type id; it
     * returns no row when the join id is unknown.
     */
    private static final String SQL_GET_USEFULLIFE_BY_ASSET_CAT_TYPE_J_ID =
            " select ASSET_TYPE_USEFUL_LIFE " +
                    " from ASSET_TYPE at, ASSET_CATEGORY_ASSET_TYPE_J j " +
                    " where at.ASSET_TYPE_ID = j.ASSET_TYPE_ID " +
                    " and j.ASSET_CATEGORY_ASSET_TYPE_J_ID = ? ";

    private static final String SQL_GET_FACILITY_ID_BY_PROJECT_ID =
            " select LL_FACILITY_TYPE_ID " +
                    " from PROJECT " +
                    " where PROJECT_ID = ?; ";

    private static final String DELETE_ASSET_DOCUMENT = "DELETE FROM ASSET_DOCUMENTS WHERE DOC_ID = ?";
    /**
     * Deletes only link rows whose ASSET_ID_FROM belongs to an asset of the given project; rows
     * that merely point to such an asset are left alone. The multi-table "DELETE al.*" form is
     * MySQL syntax.
     */
    private static final String DELETE_ASSET_LINKS = "DELETE al.* FROM  ASSET_SCHEMATIC_LINK al, ASSET a WHERE al.ASSET_ID_FROM = a.ASSET_ID AND a.PROJECT_ID = ? ";
    /**
     * This and the following "WHERE"-ending prefixes carry no condition of their own; the caller
     * must append one, or the statement will not parse. Appending a condition that matches
     * everything would clear the whole table.
     */
    private static final String DELETE_ASSOCIATED_ASSET_BY_ASSET_ID = "DELETE FROM ASSET_ASSET_J WHERE ";
    private static final String DELETE_LINKS_BY_ASSET_ID = "DELETE FROM ASSET_SCHEMATIC_LINK WHERE ";
    /**
     * Clearing PREVIOUS_ASSET_ID before DELETE_ASSETS_BY_ASSET_ID lets assets that still name a
     * deleted asset as their predecessor keep existing with a null reference.
     */
    private static final String UPDATE_PREVIOUS_ASSET_ID = "UPDATE ASSET SET PREVIOUS_ASSET_ID = NULL WHERE ";
    private static final String DELETE_TASKS_BY_ASSET_ID = "DELETE FROM TASK_ASSET_J WHERE ";
    private static final String DELETE_ASSETS_BY_ASSET_ID = "DELETE FROM ASSET WHERE ";
    private static final String DELETE_ASSET_DOCUMENT_ASSET_ID = "DELETE FROM ASSET_DOCUMENTS WHERE ";

    /**
     * Called on a schematic move or rename; it touches only position, name and audit columns.
     */
    private static final String SQL_UPDATE_ASSET_POSITIONS_N_NAME = " UPDATE ASSET " +
            " SET " +
            " ASSET_SCHEMATIC_X = ?, " +
            " ASSET_SCHEMATIC_Y = ?, " +
            " ASSET_NAME = ?, " +
            " LAST_UPDATED_DT = NOW(), " +
            " LAST_UPDATED_BY = ? " +
            " WHERE ASSET_ID = ? ;";

    /**
     * The bind order follows the SET list, and ASSET_ID comes last; adding a column means shifting
     * every later index in the caller.
     */
    private static final String SQL_UPDATE_ASSET = " UPDATE ASSET " +
            " SET ASSET_NAME = ?, ASSET_LOCATION_ID = ?, ASSET_LOCATION = ?, " +
            " ASSET_CATEGORY_ASSET_TYPE_J_ID = ?, ASSET_SCHEMATIC_X = ?, ASSET_SCHEMATIC_Y = ?, " +
            " PROJECT_ID = ?, SUPPLIER_MANUF_MODEL_J_ID = ?, " +
            " LL_CONDITION_ID = ?, LL_CRITICALITY_ID = ?, " +
            " LL_MAINTENANCE_COST_FREQ_ID = ? , LL_MAINTENANCE_FREQ_ID = ?, " +
            " LL_REDUNDANCY_ID = ?, LL_ASSET_STATUS_ID = ?, " +
            " CALC_COF = ?, CALC_POF = ?, " +
            " CALC_REPLACEMENT_DT = ?, " +
            " CALC_RISK = ?, CALC_PRIORITY = ?, " +
            " EXPECTED_USEFUL_LIFE = ?, INSTALLATION_DT = ?, " +
            " MAINTENANCE_COST = ?, MAINTENANCE_START_DT = ?, ORIGINAL_COST = ?, REPLACEMENT_COST = ?, " +
            " USER_REPLACEMENT_DT = ?, " +
            " IS_MANUFACTURER_REC = ?, IS_REPAIRED = ?, IS_REHABED = ?, IS_SHOWN_IN_SCHEMATIC = ?, NOTES = ?, " +
            " STORAGE_CAP_DAYS = ?, LF = ?, ACRES = ?, PREVIOUS_ASSET_ID = ?, " +
            " LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?, " +
            " LATITUDE = ?, LONGITUDE = ?, " +
            " ASSET_IDENTIFIER = ?, ASSET_SIZE = ?, LL_CAPACITY_ID = ?, " +
            " MATERIAL = ? " +
            " WHERE ASSET_ID = ? ";


    // parent - child ASSET
    private static final String SQL_GET_ASSOCIATED_ASSET = " SELECT count(ASSET_ASSET_J_ID) " +
            " FROM ASSET_ASSET_J " +
            " WHERE PARENT_ASSET_ID = ? ";

    /**
     * Every join row under the given parent is pointed at the same child, so a parent with several
     * children ends up with duplicate rows.
     */
    private static final String SQL_UPDATE_ASSOCIATED_ASSET = " UPDATE ASSET_ASSET_J " +
            " SET CHILD_ASSET_ID = ?, LAST_UPDATED_DT = NOW(), LAST_UPDATED_BY = ?  " +
            " WHERE PARENT_ASSET_ID = ? ";

    // asset documents
    private static final String SQL_UPDATE_ASSET_DOCUMENT = " UPDATE asset_documents " +
            " SET DOC_NAME = ?, " +
            " DOC_PATH = ? " +
            " WHERE DOC_ID = ? ";


    // priority

    private static final String SQL_PRESET_FOR_CALC_PRIORITY = "SET @pos=0;";
    private static final String SQL_UPDATE_CALC_PRIORITY = " UPDATE asset " +
            " SET calc_priority = " +
            "( " +
            "SELECT @pos := @pos + 1 " +
            ") " +
            " WHERE calc_risk IS NOT NULL " +
            " AND project_id = ? " +
            " ORDER BY calc_risk DESC ";

    /**
     * CREATED_DT comes from the database clock through NOW(); the caller binds only the name and
     * the creator.
     */
    private static final String SQL_INSERT_OTHER_INTO_MANUFACTURER = " INSERT INTO MANUFACTURER " +
            "(MANUFACTURER_NAME, CREATED_DT, CREATED_BY ) " +
            " VALUES(?,NOW(),?) ";

    private static final String SQL_INSERT_OTHER_INTO_SUPPLIER = " INSERT INTO SUPPLIER " +
            "(SUPPLIER_NAME, ADDRESS_ID, CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    /**
     * The subquery finds the supplier's ADDRESS_ID. If the supplier has no address, nothing is
     * updated and no error is raised; SQL_INSERT_OTHER_INTO_SUPPLIER followed by
     * SQL_UPDATE_SUPPLIER_ADDRESS_ID covers that case.
     */
    private static final String SQL_UPDATE_SUPPLIER_ADDRESS = " UPDATE ADDRESS " +
            " SET ADDRESS_LINE1 = ? , CITY = ? , LL_STATE_ID = ?, ZIP = ?, " +
            " PHONE1 = ?, FAX = ?, LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE ADDRESS_ID = (SELECT ADDRESS_ID FROM SUPPLIER WHERE SUPPLIER_ID = ? );  ";

    private static final String SQL_UPDATE_SUPPLIER_ADDRESS_ID = " UPDATE SUPPLIER " +
            " SET ADDRESS_ID = ?, " +
            " LAST_UPDATED_DT= NOW(), LAST_UPDATED_BY = ? WHERE SUPPLIER_ID = ? ";

    /**
     * Returns the existing manufacturer/supplier link, if any, so a caller can reuse it instead of
     * inserting a second one with SQL_INSERT_JOIN_INTO_MANU_SUPP_J.
     */
    private static final String SQL_GET_JOIN_BY_MANUF_SUPPLIER = " SELECT SUPPLIER_MANUF_J_ID " +
            " FROM SUPPLIER_MANUF_J " +
            " WHERE MANUFACTURER_ID = ? " +
            " AND SUPPLIER_ID = ? ";

    private static final String SQL_INSERT_JOIN_INTO_MANU_SUPP_J = " INSERT INTO SUPPLIER_MANUF_J " +
            "(MANUFACTURER_ID, SUPPLIER_ID,  CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    /**
     * Looks up an existing model row under a manufacturer/supplier link before
     * SQL_INSERT_MANU_SUPP_MODEL_J adds a new one.
     */
    private static final String SQL_GET_MANU_SUPP_MODEL_J =
            " SELECT SUPPLIER_MANUF_MODEL_J_ID" +
                    " FROM SUPPLIER_MANUF_MODEL_J" +
                    " WHERE SUPPLIER_MANUF_J_ID=? AND MODEL=? ";

    /**
     * Same text as SQL_GET_MANU_SUPP_MODEL_J.
     */
    private static final String SQL_GET_MANU_SUPP_MODEL_J2 =
            " SELECT SUPPLIER_MANUF_MODEL_J_ID" +
                    " FROM SUPPLIER_MANUF_MODEL_J" +
                    " WHERE SUPPLIER_MANUF_J_ID=? AND MODEL=? ";


    private static final String SQL_INSERT_MANU_SUPP_MODEL_J = " INSERT INTO SUPPLIER_MANUF_MODEL_J " +
            "(SUPPLIER_MANUF_J_ID, MODEL, " +
            " CREATED_DT, CREATED_BY ) " +
            " VALUES(?,?,NOW(),?) ";

    private static final String SQL_UPDATE_MANU_SUPP_MODEL_J = " UPDATE SUPPLIER_MANUF_MODEL_J " +
            " SET MODEL = ? , LAST_UPDATED_DT = NOW() , " +
            " LAST_UPDATED_BY = ? " +
            " WHERE SUPPLIER_MANUF_MODEL_J_ID = ? ";

    /**
     * The task side is inner-joined to person, project and the task type lookup, so a task with no
     * assignee or an unknown type never appears. The LEFT joins keep tasks with no asset. The text
     * ends without WHERE or ORDER BY, so callers append their own filter.
     */
    private static final String SQL_SEARCH_STR_TASKS =
            "select * from " +
                    " \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE, " +
                    "  \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT, " +
                    "    \t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID, " +
                    "   \t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
                    "  \t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, " +
                    "  \t\t\t t.LL_RECUR_FREQ_ID, t.NOTES," +
                    "\t\t\t p1.FIRSTNAME AS CFIRSTNAME," +
                    "\t\t\t p1.LASTNAME AS CLASTNAME " +
                    "   \t\tFROM task  t " +
                    "     \t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID) " +
                    "         \t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID) " +
                    "   \t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID) " +
                    "  \t\t\t LEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID) " +
                    "   \t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
                    " ttask " +
                    "   LEFT OUTER JOIN " +
                    "   \t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID, " +
                    "  \t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID, " +
                    "  \t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID, " +
                    "  \t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
                    "  \t\t\tFROM asset_category_asset_type_j  actj " +
                    "           \t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
                    "         \t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
                    "  \t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))" +
                    "  tasset " +
                    "   ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )" +
                    "    ";

    /**
     * The RIGHT join keeps every asset, with task columns null when no task is linked. An asset
     * with several tasks returns one row per task.
     */
    private static final String SQL_SEARCH_STR_ASSETS = "select * from " +
            " \t   ( SELECT  t.TASK_NAME,tlk1.LL_CODE AS TASK_TYPE, " +
            " \t\t\t\t t.START_DT, t.END_DT, t.COMPLETED_DT, " +
            "  \t\t\t\t p.FIRSTNAME, p.LASTNAME, taj.TASK_ASSET_J_ID, " +
            " \t\t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, t.LL_RECUR_FREQ_ID " +
            " \t  \t\tFROM task  t " +
            "   \t\t\tINNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)" +
            "  \t       \tINNER JOIN table_lookup  tlk1\tON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)" +
            "  \t\t\tLEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
            " ttask " +
            "  RIGHT OUTER JOIN " +
            " \t\t(SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, taj.TASK_ASSET_J_ID, " +
            "\t\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
            "\t\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_NAME, " +
            "\t\t\t\t at.ASSET_TYPE_ID,  a.USER_REPLACEMENT_DT, " +
            " \t\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF, " +
            " \t\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, " +
            "\t\t\t\t tlk2.LL_CODE AS ASSETCONDITION, " +
            " \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
            "\t \tFROM asset_category_asset_type_j  actj " +
            "       \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
            "     \tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
            "\t\tINNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)\t\t " +
            "\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID ) " +
            " \t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID)) " +
            " tasset " +
            "  ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )  ";


    /**
     * One row per asset. TOTAL_TASK_COST sums only tasks that started on or before today, and it
     * is NULL, not 0, when there are none.
     */
    private static final String SQL_SEARCH_STR_ASSETS_PLUS_COST = " SELECT  a.ASSET_NAME, a.ASSET_IDENTIFIER, a.ASSET_SIZE, " +
            "\t\t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
            "\t\t\t\t actj.LL_ASSET_CATEGORY_ID, tlk.LL_CODE AS ASSET_CATEGORY, " +
            "\t\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID, " +
            " \t\t\t\t a.USER_REPLACEMENT_DT, a.INSTALLATION_DT, " +
            " \t\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK, A.CALC_COF, A.CALC_POF, " +
            " \t\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.NOTES, " +
            "\t\t\t\t a.LL_CONDITION_ID, tlk2.LL_CODE AS ASSETCONDITION, " +
            "\t\t\t\t a.EXPECTED_USEFUL_LIFE, a.REPLACEMENT_COST, a.IS_MANUFACTURER_REC, " +
            " \t\t( SELECT sum(t2.TASK_COST) " +
            " \t\t\tFROM task  t2 INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID) " +
            " \t\t\tWHERE taj2.ASSET_ID = a.ASSET_ID AND t2.START_DT <= curdate()) as TOTAL_TASK_COST, " +
            " \t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
            "\t \tFROM asset_category_asset_type_j  actj " +
            "  \t\tINNER JOIN table_lookup  tlk ON ( actj.LL_ASSET_CATEGORY_ID =  tlk.LL_ID ) " +
            "    \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
            "     \tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
            "\t\tINNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)\t\t " +
            "\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )  ";


    /**
     * The inner join to task_parameter keeps only tasks with at least one recorded parameter, and
     * a task yields one row per parameter.
     */
    private static final String SQL_SEARCH_STR_CHEMICALS =
            "select * from " +
                    " \t(SELECT  t.TASK_NAME, t.TASK_ID, tlk1.LL_CODE AS TASK_TYPE, " +
                    "  \t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT, " +
                    "    \t\t\t p.FIRSTNAME,  p.LASTNAME, taj.TASK_ASSET_J_ID, " +
                    "   \t\t\t prj.LL_FACILITY_TYPE_ID, prj.PROJECT_ID, " +
                    "  \t\t\t t.PERSON_ID_ASSIGNED, t.LL_TASK_TYPE_ID, " +
                    "  \t\t\t t.LL_RECUR_FREQ_ID, t.NOTES," +
                    "\t\t\t tlk2.LL_CODE as CHEMICAL, tp.AMOUNT, tp.MEASURED_DT, tp.PARAMETER_UNITS " +
                    "   \t\tFROM task  t " +
                    "     \t\t\t INNER JOIN person  p ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID) " +
                    "         \t INNER JOIN project  prj ON ( t.PROJECT_ID =  prj.PROJECT_ID) " +
                    "   \t\t\t INNER JOIN table_lookup  tlk1 ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID) " +
                    "  \t\t\t INNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) " +
                    "\t\t\t INNER JOIN table_lookup tlk2 ON ( tp.LL_PARAMETER_ID = tlk2.LL_ID ) " +
                    "\t\t\t LEFT OUTER JOIN task_asset_j  taj ON ( taj.TASK_ID =  t.TASK_ID) ) " +
                    " ttask " +
                    "   LEFT OUTER JOIN " +
                    "   \t(SELECT a.ASSET_NAME, taj.TASK_ASSET_J_ID, " +
                    "  \t\t\tactj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID, " +
                    "  \t\t\ta.ASSET_ID, a.LL_ASSET_STATUS_ID, " +
                    "  \t\t\tCASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT " +
                    "  \t\t\tFROM asset_category_asset_type_j  actj " +
                    "           \t INNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID) " +
                    "         \t RIGHT OUTER JOIN asset  a ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID ) " +
                    "  \t\t\t LEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))" +
                    "  tasset " +
                    "   ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )" +
                    "    ";


    private static final String SQL_GET_EUL_BY_ASSET_TYPE = " select ASSET_TYPE_USEFUL_LIFE " +
            " from \tASSET_TYPE " +
            " where ASSET_TYPE_ID = ? ; ";


}
