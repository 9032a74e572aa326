package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class InventoryDAO extends BaseDAO{

        /**
         * Report of chemical measurements per task. The inner "ttask" query uses an INNER JOIN to
         * task_parameter, so tasks with no parameter rows are left out. It returns one row per
         * parameter, and that row repeats for each task_asset_j link. A task with 3 parameters and
         * 2 linked assets gives 6 rows. The task type, assignee and project are also inner joins,
         * so a task missing any of them drops out. The lookup columns COUNTID, MONTHID, WEEKID and
         * RECURFREQ, and the completing person, are outer joins and come back NULL when unset.
         */
        private static final String SQL_CHEMICALS_REPORT =   "select * from "
                                                            +"     (SELECT  t.TASK_NAME, t.TASK_ID,     "
                                                    	    +"\t\t\t tlk1.LL_CODE AS TASK_TYPE, t.IS_CIP,  "
                                                    	    +"\t\t\t t.START_DT, t.END_DT,  t.COMPLETED_DT,   "
                                                    	    +"\t\t\t t.PERSON_ID_ASSIGNED,t.TASK_COST, t.PERC_DEFERRED_MAINT,  "
                                                    	    +"\t\t\t t.LL_TASK_TYPE_ID, t.NOTES,  "
                                                    	    +"\t\t\t t.DAY_WEEK_MONTH_RECUR,  t.times_multiply, "
                                                    	    +"\t\t\t t.MONTH_RECUR_MONTH,   "
                                                    	    +"\t\t\t t.REOCCURANCE_END_DT,  "
                                                    	    +"\t\t\t t.LL_RECUR_FREQ_ID,  "
                                                    	    +"\t\t\t tp.AMOUNT, tp.PARAMETER_UNITS, tp.MEASURED_DT,"
                                                    	    +"\t\t\t tlk.LL_CODE AS CHEMICAL, "
                                                    	    +"\t\t\t tlk2.LL_CODE AS COUNTID,   "
                                                    	    +"\t\t\t tlk3.LL_CODE AS MONTHID,   "
                                                    	    +"\t\t\t tlk4.LL_CODE AS WEEKID,   "
                                                    	    +"\t\t\t tlk5.LL_CODE AS RECURFREQ,    "
                                                    	    +"\t\t\t p.FIRSTNAME,  p.LASTNAME,  "
                                                    	    +"\t\t\t p1.FIRSTNAME as CFIRSTNAME,  "
                                                    	    +"\t\t\t p1.LASTNAME AS CLASTNAME,   "
                                                    	    +"\t\t\t taj.TASK_ASSET_J_ID,    "
                                                    	    +"\t\t\t prj.LL_FACILITY_TYPE_ID,   "
                                                    	    +"\t\t\t prj.PROJECT_ID  "
                                                    	    +"\t\t\tFROM task  t     "
                                                    	    +"\t\t\t\tINNER JOIN person  p  ON ( t.PERSON_ID_ASSIGNED =  p.PERSON_ID)   "
                                                    	    +"\t\t\t\tINNER JOIN project  prj \tON ( t.PROJECT_ID =  prj.PROJECT_ID)   "
                                                    	    +"\t\t\t\tINNER JOIN task_parameter tp ON ( tp.TASK_ID = t.TASK_ID ) "
                                                    	    +"\t\t\t\tINNER JOIN table_lookup tlk ON ( tp.LL_PARAMETER_ID = tlk.LL_ID )  "
                                                    	    +"\t\t\t\tINNER JOIN table_lookup  tlk1  ON ( t.LL_TASK_TYPE_ID =  tlk1.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( t.LL_COUNT_ID =  tlk2.LL_ID)  "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( t.LL_MONTH_ID =  tlk3.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( t.LL_WEEKDAY_ID =  tlk4.LL_ID)   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( t.LL_RECUR_FREQ_ID =  tlk5.LL_ID)  "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN person  p1  ON ( t.PERSON_ID_COMPLETED =  p1.PERSON_ID)    "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN task_asset_j  taj\tON ( taj.TASK_ID =  t.TASK_ID) )  "
                                                    	    +"ttask     "
                                                    	    +"LEFT OUTER JOIN    "
                                                    	    +"\t(SELECT  a.ASSET_NAME, taj.TASK_ASSET_J_ID,   "
                                                    	    +"\t\t\t actj.LL_ASSET_CATEGORY_ID, at.ASSET_TYPE_ID,   "
                                                    	    +"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID,   "
                                                            +"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT  "
                                                    	    +"\t\t \t FROM asset_category_asset_type_j  actj             "
                                                     	    +"\t \tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)           "
                                                    	    +"\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )   "
                                                    	    +"\t\t\t\tLEFT OUTER JOIN  task_asset_j  taj ON ( taj.ASSET_ID =  a.ASSET_ID))  tasset     "
                                                    	    +"ON ( ttask.TASK_ASSET_J_ID =  tasset.TASK_ASSET_J_ID )    ";
        
         /**
          * Asset report with cost totals. It takes 11 positional parameters in this order. The
          * first six are task type ids for planned maintenance, unscheduled maintenance, planned
          * repairs, unscheduled repairs, planned rehab and unscheduled rehab. The next five are
          * calendar years, from 4 years ago up to the current year. If the current year is Y, the
          * years bound are Y-4, Y-3, Y-2, Y-1 and Y. TOTAL_COST_TO_DATE has no parameter. Changing
          * the order of the subselects changes which value each placeholder receives.
          */
         private static final String SQL_ASSETS_PLUS_COST_REPORT = " SELECT actj.LL_ASSET_CATEGORY_ID,  "
                                                                   +"\t\t\t prj.PROJECT_ID,  "
                                                                   +"\t\t\t at.ASSET_TYPE_NAME, at.ASSET_TYPE_ID,   "
                                                                   +"\t\t\t a.ASSET_NAME, a.USER_REPLACEMENT_DT,   "
                                                                   +"\t\t\t a.ASSET_IDENTIFIER, ASSET_SIZE, "
                                                                   +"\t\t\t a.CALC_REPLACEMENT_DT, a.CALC_RISK,   "
                                                                   +"\t\t\t a.ASSET_ID, a.LL_ASSET_STATUS_ID, a.ASSET_LOCATION,"
                                                                   +"\t\t\t a.CALC_COF,a.CALC_POF, a.LL_CONDITION_ID, "
                                                                   +"\t\t\t a.LATITUDE, a.LONGITUDE, a.STORAGE_CAP_DAYS, a.LF, a.ACRES, "
                                                                   +"\t\t\t a.EXPECTED_USEFUL_LIFE,a.INSTALLATION_DT,  "
                                                                   +"\t\t\t a.MAINTENANCE_COST,a.ORIGINAL_COST, a.IS_MANUFACTURER_REC, "
                                                                   +"\t\t\t a.REPLACEMENT_COST,a.NOTES, a.MATERIAL,  "
                                                                   +"\t\t\t tlk1.LL_CODE AS CATEGORY,  "
                                                                   +"\t\t\t tlk2.LL_CODE AS ASSETCONDITION,  "
                                                                   +"\t\t\t tlk3.LL_CODE AS CRITICALITY,  "
                                                                   +"\t\t\t tlk4.LL_CODE AS REDUNDANCY,  "
                                                                   +"\t\t\t tlk5.LL_CODE AS ASSETSTATUS,  "
                                                                   +"\t\t\t tlk7.LL_CODE AS MAINTCOSTFREQUENCY, "
                                                                   +"\t\t\t tlk8.LL_CODE AS CAPACITY,  "
                                                                   +"\t\t\t '' as ASSOC_ASSET_NAME, al.LOCATION_NAME,"
                                                                   +"\t\t\t '' as ASSET_BEING_REPLACED, a.IS_REPAIRED, a.IS_REHABED, "
                                                                   +"\t\t\t m.MANUFACTURER_NAME as ASSETMANUNAME,  "
                                                                   +"\t\t\t s.SUPPLIER_NAME AS ASSETSUPNAME,  "
                                                                   +"\t\t\t ad.ADDRESS_LINE1 AS ASSETSUPPADDRESS,"
                                                                   +"\t\t\t ad.CITY as ASSETSUPPCITY,  "
                                                                   +"\t\t\t CASE WHEN EXISTS (SELECT 1 FROM asset_documents adoc WHERE a.ASSET_ID = adoc.ASSET_ID) THEN 'Yes' ELSE 'No' END AS ASSET_ATTACHMENT,"
                                                                   +"\t\t( SELECT sum(t1.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t1 INNER JOIN task_asset_j  taj1 ON ( taj1.TASK_ID =  t1.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj1.ASSET_ID = a.ASSET_ID and t1.LL_TASK_TYPE_ID = ? and t1.START_DT <= curdate()) as PLANNED_MAINTENANCE,  "
                                                                   +"\t\t( SELECT sum(t2.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t2 INNER JOIN task_asset_j  taj2 ON ( taj2.TASK_ID =  t2.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj2.ASSET_ID = a.ASSET_ID and t2.LL_TASK_TYPE_ID = ? and t2.START_DT <= curdate()) as UNSCHEDULED_MAINTENANCE,  "
                                                                   +"\t\t( SELECT sum(t3.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t3 INNER JOIN task_asset_j  taj3 ON ( taj3.TASK_ID =  t3.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj3.ASSET_ID = a.ASSET_ID and t3.LL_TASK_TYPE_ID = ? and t3.START_DT <= curdate()) as PLANNED_REPAIRS,  "
                                                                   +"\t\t( SELECT sum(t4.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t4 INNER JOIN task_asset_j  taj4 ON ( taj4.TASK_ID =  t4.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj4.ASSET_ID = a.ASSET_ID and t4.LL_TASK_TYPE_ID = ? and t4.START_DT <= curdate()) as UNSCHEDULED_REPAIRS,  "
                                                                   +"\t\t( SELECT sum(t5.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t5 INNER JOIN task_asset_j  taj5 ON ( taj5.TASK_ID =  t5.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj5.ASSET_ID = a.ASSET_ID and t5.LL_TASK_TYPE_ID = ? and t5.START_DT <= curdate()) as PLANNED_REHAB,  "
                                                                   +"\t\t( SELECT sum(t6.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t6 INNER JOIN task_asset_j  taj6 ON ( taj6.TASK_ID =  t6.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj6.ASSET_ID = a.ASSET_ID and t6.LL_TASK_TYPE_ID = ? and t6.START_DT <= curdate()) as UNSCHEDULED_REHAB,  "
                                                                   +"\t\t( SELECT sum(t7.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t7 INNER JOIN task_asset_j  taj7 ON ( taj7.TASK_ID =  t7.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj7.ASSET_ID = a.ASSET_ID and t7.START_DT <= curdate()) as TOTAL_COST_TO_DATE,  "
                                                                   +"\t\t( SELECT sum(t8.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t8 INNER JOIN task_asset_j  taj8 ON ( taj8.TASK_ID =  t8.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj8.ASSET_ID = a.ASSET_ID and YEAR(t8.START_DT) = ? ) as YEARLY_COSTS_4_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t9.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t9 INNER JOIN task_asset_j  taj9 ON ( taj9.TASK_ID =  t9.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj9.ASSET_ID = a.ASSET_ID and YEAR(t9.START_DT) = ? ) as YEARLY_COSTS_3_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t10.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t10 INNER JOIN task_asset_j  taj10 ON ( taj10.TASK_ID =  t10.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj10.ASSET_ID = a.ASSET_ID and YEAR(t10.START_DT) = ? ) as YEARLY_COSTS_2_YEARS_AGO,  "
                                                                   +"\t\t( SELECT sum(t11.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t11 INNER JOIN task_asset_j  taj11 ON ( taj11.TASK_ID =  t11.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj11.ASSET_ID = a.ASSET_ID and YEAR(t11.START_DT) = ? ) as YEARLY_COSTS_1_YEAR_AGO,  "
                                                                   +"\t\t( SELECT sum(t12.TASK_COST)  "
                                                                   +"\t\t\tFROM task  t12 INNER JOIN task_asset_j  taj12 ON ( taj12.TASK_ID =  t12.TASK_ID)  "
                                                                   +"\t\t\tWHERE taj12.ASSET_ID = a.ASSET_ID and YEAR(t12.START_DT) = ? and t12.START_DT <= curdate()) as YEARLY_COSTS_CURRENT_YEAR   "
                                                                   +"\t\t\t FROM asset_category_asset_type_j  actj     "
                                                                   +"\t\t \t\tINNER JOIN  asset_type  at ON ( actj.ASSET_TYPE_ID =  at.ASSET_TYPE_ID)   "
                                                                   +"\t\t\t\tINNER JOIN table_lookup  tlk1 ON ( actj.LL_ASSET_CATEGORY_ID =  tlk1.LL_ID )   "
                                                                   +"\t\t\t\tRIGHT OUTER JOIN asset  a  ON ( a.ASSET_CATEGORY_ASSET_TYPE_J_ID =  actj.ASSET_CATEGORY_ASSET_TYPE_J_ID )  "
                                                                   +"\t\t\t    INNER JOIN project  prj ON ( a.PROJECT_ID =  prj.PROJECT_ID)   "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER_MANUF_MODEL_J smmj on ( a.SUPPLIER_MANUF_MODEL_J_ID = smmj.SUPPLIER_MANUF_MODEL_J_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER_MANUF_J smj on (smmj.SUPPLIER_MANUF_J_ID = smj.SUPPLIER_MANUF_J_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN SUPPLIER s on ( smj.SUPPLIER_ID = s.SUPPLIER_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN MANUFACTURER m on (smj.MANUFACTURER_ID = m.MANUFACTURER_ID)    "
                                                                   +"\t\t\t\tLEFT JOIN ADDRESS ad on (s.ADDRESS_ID = ad.ADDRESS_ID)  "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk2 ON ( a.LL_CONDITION_ID =  tlk2.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk3 ON ( a.LL_CRITICALITY_ID =  tlk3.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk4 ON ( a.LL_REDUNDANCY_ID =  tlk4.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk5 ON ( a.LL_ASSET_STATUS_ID =  tlk5.LL_ID )  "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk7 ON ( a.LL_MAINTENANCE_COST_FREQ_ID =  tlk7.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN table_lookup  tlk8 ON ( a.LL_CAPACITY_ID =  tlk8.LL_ID )   "
                                                                   +"\t\t\t\tLEFT OUTER JOIN asset_location al ON ( al.ASSET_LOCATION_ID = a.ASSET_LOCATION_ID ) ";

        /**
         * Collects all ids the query returns. It opens its own connection, and the finally block
         * always closes it. On error it shows the error page and returns whatever was gathered,
         * possibly an empty list.
         */
        public static List<Long> getAssetIDByCategoryNameAndFacilityId(long facilityTypeId,String assetCategoryName  ){
                Connection conn = null;
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                ArrayList<Long> list = new ArrayList<Long>();
                try {
                        conn = getConnection();
                        pstmt = conn.prepareStatement(SELECT_ASSET_ID_BY_CATEGORY_FACILITY);
                        pstmt.setLong(1, facilityTypeId);
                        pstmt.setString(2, assetCategoryName);
                        rs = pstmt.executeQuery();
                        // Every row is kept, so duplicates in the result stay in the list.
                        while(rs.next()){
                            list.add(rs.getLong(1));
                        }
                        
                }
                catch (Exception e) {
                        e.printStackTrace();
                        Navigation.showErrorPage(e);
                }
                finally {
                        closeResources(conn, pstmt, rs);
                }
                return list;
        }
        
        /**
         * Returns the first matching ASSET_TYPE_ID for the facility type and name. It returns -1
         * when nothing matches or the query fails.
         */
        public static long getAssetIDByAssestTypeAndFacilityId(long facilityTypeId,String assetType  ){
            // -1 is the "not found" value that insertAssetCategoryAssetType checks for.
            long id = -1;
            Connection conn = null;
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try {
                    conn = getConnection();
                    pstmt = conn.prepareStatement(" Select ASSET_TYPE_ID  from ASSET_TYPE "
                                                                      +" where LL_FACILITY_TYPE_ID = ? "
                                                                      + " and ASSET_TYPE_NAME = ? "
                                                                      +" ");
                    pstmt.setLong(1, facilityTypeId);
                    pstmt.setString(2, assetType);
                    rs = pstmt.executeQuery();
                    while(rs.next()){
                        id = rs.getLong(1);
                        // Only the first row is used. Extra rows with the same name and facility
                        // type are ignored.
                        break;
                    }
                    
            }
            catch (Exception e) {
                    e.printStackTrace();
                    Navigation.showErrorPage(e);
            }
            finally {
                    closeResources(conn, pstmt, rs);
            }
            
            return id;
        }
        
        /**
         * Resolves, and creates if needed, the category, the asset type and their join row, then
         * returns the join id. It returns null on any failure. A non-null dbConn is borrowed: it
         * is switched to manual commit, committed or rolled back here, and never closed. Without
         * one, a connection is opened and closed here. The category id or asset type id is used as
         * given only when the matching name is null or empty.
         */
        public static Long insertAssetCategoryAssetType(Long assetCategoryId, String assetCategoryName,  Long assetTypeId, String assetTypeName, int projectId, String id, String createdBy , Connection dbConn) {
                PreparedStatement pstmt = null;
                ResultSet rs = null;
                Connection conn = null;
                long assetTypeId2Insert = 0;
                Long assetCategoryAssetTypeJId = null;
                long assetCategoryId2Insert = 0;
                try {
                	if (dbConn != null) {
                		conn = dbConn;
                	} else {
                		conn = getConnection();
                	}
                	
                	//update data within transaction
                    conn.setAutoCommit(false);
                    
                    if(assetCategoryName!=null && !assetCategoryName.equals("")){    
                        // Lookup table 1 holds categories. A result of -1 means the name is not
                        // there yet.
                        assetCategoryId2Insert = LookupDAO.getLLIDByTableIDAndLLCode(1L
                                         ,assetCategoryName);
                    if(assetCategoryId2Insert ==-1 ){
                    assetCategoryId2Insert = LookupDAO.insertLookupValue(conn, 1L, assetCategoryName
                                         ,assetCategoryName,    //<description> 
                                         null
                                         ,createdBy);    
                    // link the new category to every "Other" asset type of the project's facility type
                    long faType = getFacilityTypeIDByProjectId(projectId, conn);
                    // This lookup runs on its own connection, not on conn. It binds the facility
                    // type first and the name second.
                    List<Long> list = getAssetIDByCategoryNameAndFacilityId(faType,"Other");
                     pstmt = conn.prepareStatement(" INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID,  CREATED_DT, CREATED_BY )  VALUES(?,?,NOW(),?) ");
                     // If the list is empty, no batch is added and executeBatch does no inserts.
                     for(long item :list){
                         pstmt.setLong(1, item);
                         pstmt.setLong(2, assetCategoryId2Insert);
                         pstmt.setString(3, createdBy);
                         pstmt.addBatch();
                     }
                    pstmt.executeBatch();
                    pstmt.close();
                    }                                       
                }else{
                    assetCategoryId2Insert = assetCategoryId;
                }
                
                
                if(assetTypeName !=null && !assetTypeName.equals("")){
                    long facilityTypeId = getFacilityTypeIDByProjectId(projectId,conn);
                   
                    Double usefulLife = null;
                    // The text in id is taken as the useful life only when it is a valid decimal.
                    // Anything else stores NULL.
                    if(id!=null && !id.equals("") && Util.validateDecimal(id)){
                                usefulLife = Double.valueOf(id);
                                
                        }
                    // A result of -1 means no asset type with this name exists for the facility
                    // type, so a new one is inserted.
                    assetTypeId2Insert = getAssetIDByAssestTypeAndFacilityId(facilityTypeId,assetTypeName);
                    if(assetTypeId2Insert ==-1 ){
                    pstmt = conn.prepareStatement(" INSERT INTO ASSET_TYPE (LL_FACILITY_TYPE_ID, ASSET_TYPE_NAME, ASSET_TYPE_DESCRIPTION, ASSET_TYPE_IMAGE_PATH,  ASSET_TYPE_USEFUL_LIFE, CREATED_DT, CREATED_BY )  VALUES(?,?,?,?,?,NOW(),?) ",Statement.RETURN_GENERATED_KEYS);
                    pstmt.setLong(1, facilityTypeId);
                    pstmt.setString(2, assetTypeName);
                    pstmt.setString(3, assetTypeName);
                    // Types created here always get the generic "other" image path, and the name
                    // doubles as the description.
                    pstmt.setString(4, "classpath:img/other.png");
                    if(usefulLife != null){                         
                        pstmt.setDouble(5, usefulLife.doubleValue());
                    }
                    else{
                        pstmt.setNull(5, Types.DOUBLE);
                    }
                    pstmt.setString(6, createdBy);
                    pstmt.executeUpdate();
                    rs = pstmt.getGeneratedKeys();
                    if(rs.next()){
                        // The generated key is read with getInt and widened to long.
                        assetTypeId2Insert = rs.getInt(1);
                    }
                    rs.close();
                                pstmt.close();
                    }
                }else{
                        assetTypeId2Insert = assetTypeId;
                }
                
                    //before insert, need to check if entry already exists in asset_category_asset_type_j table
                    pstmt = conn.prepareStatement(" SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J  WHERE LL_ASSET_CATEGORY_ID = ? "
                                         +" AND ASSET_TYPE_ID = ? ");
                    pstmt.setLong(1, assetCategoryId2Insert);
                    pstmt.setLong(2, assetTypeId2Insert);
                    rs = pstmt.executeQuery();
                    if(rs.next()){
                        assetCategoryAssetTypeJId = new Long(rs.getInt(1));
                    }
                    else{
                            rs.close();
                            pstmt.close();
                            pstmt = conn.prepareStatement(" INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID,  CREATED_DT, CREATED_BY )  VALUES(?,?,NOW(),?) ", Statement.RETURN_GENERATED_KEYS);
                            pstmt.setLong(1, assetTypeId2Insert);
                            pstmt.setLong(2, assetCategoryId2Insert);
                            pstmt.setString(3, createdBy);                          
                            pstmt.executeUpdate();
                            rs = pstmt.getGeneratedKeys();
                        if(rs.next()){
                                    assetCategoryAssetTypeJId = rs.getLong(1);
                        }   
                    }                   
            // Reached only when every step succeeded. Any exception above skips it and goes to
            // rollback.
            conn.commit();
            }
                catch (Exception e) {
                    try {
                    	// A rollback failure is ignored so that the original exception is the one
                    	// reported.
                    	conn.rollback();
                    } catch (Exception e2) {
                            //it's ok
                    }
                    e.printStackTrace();
                    // Errors are shown on the error page and not rethrown. Callers see only a null
                    // return.
                    Navigation.showErrorPage(e);
                }
                finally {
                    try {
                            // Only a connection opened here is closed. A borrowed connection stays
                            // open, and only the statement and result set are closed. Any
                            // exception raised while closing is printed and not passed on.
                            if (dbConn == null) {
                                closeResources(conn, pstmt, rs);
                            } else {
                                pstmt.close();
                                rs.close();
                            }
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                }
                return assetCategoryAssetTypeJId;
                
        }
      
}
