/*
 * Brings a MySQL schema forward one version at a time and reports which version a database is at.
 * SQL_UPGRADE holds one row of SQL statements per target version. getExistingDBVersion reads the
 * recorded number from DB_VERSION, falling back to 0 and "1.0", and executeUpgradeStatement runs a
 * single statement chosen by row and position. Row i takes a database from version i to version i
 * + 1, so a database at version n needs rows n through UPGRADE_DB_VERSION - 1, each row's
 * statements run in array order. Both methods obtain a connection through the inherited
 * getConnection and release it with closeResources in a finally block.
 */
package com.cyvarex.cupss.dao;

import com.cyvarex.cupss.dto.DBVersion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Every member is static, so callers use it without an instance, and the two methods share no
 * fields. What links them is the version number: the value getExistingDBVersion returns is the
 * SQL_UPGRADE row index that executeUpgradeStatement needs next. Example: a stored version of 4
 * means rows 4 through 12 remain, and applying them in turn records versions 5 through 13.
 */
public class PatcherDAO extends BaseDAO{
	
	/**
	 * Newest schema version. It equals SQL_UPGRADE.length (13 rows for versions 1 to 13) and the
	 * number the final row writes into DB_VERSION. A new row needs this raised by one so the count
	 * and the table stay equal. When getExistingDBVersion().getVersionNo() equals this value, no
	 * rows are left to apply.
	 */
	public final static int UPGRADE_DB_VERSION = 13;
	/**
	 * Code written by the last row's UPDATE DB_VERSION. It is kept identical to the '1.3.10'
	 * literal there, so the constant and the stored VERSION_CODE match once every row has run.
	 * Only the number, not this code, lines up with array indexes.
	 */
	public final static String UPGRADE_DB_VERSION_CODE = "1.3.10";
	/**
	 * One row per schema version, in order: row i moves version i to i + 1, and each row ends by
	 * recording that number. Row 0 creates DB_VERSION and INSERTs into it; later rows UPDATE it
	 * with no WHERE, so every DB_VERSION row changes. Rows 9 and 11 hold only that UPDATE and stay
	 * so indexes and versions align. Statements inside a row depend on earlier ones. A required
	 * column is added as NULL, filled, then changed to NOT NULL, which rows already in the table
	 * would otherwise fail. Single quotes inside SQL text are doubled ('').
	 */
	public final static String SQL_UPGRADE[][] = {
		// VERSION 1
		{ 
			// Upgrade to db-version = 1
			" CREATE TABLE DB_VERSION "
			+ " ( VERSION_NO  INTEGER NOT NULL, "
			+ "   VERSION_CODE  VARCHAR(10) NOT NULL "
			+ " )",
			
			" ALTER TABLE ASSET ADD ( IS_SHOWN_IN_SCHEMATIC  SET('N','Y') NOT NULL DEFAULT 'N' ) ",
	
			" UPDATE ASSET SET IS_SHOWN_IN_SCHEMATIC = 'Y' ",
	
			" INSERT INTO `table_lookup`( `LL_ID`, `TABLE_DEF_ID`, `LL_CODE`, `LL_DESCRIPTION`, `LL_DESCRIPTION_LONG`,"
			+ " `ORDER_NUMBER`, `PARENT_LL_ID`, `CREATED_DT`, `CREATED_BY`, `LAST_UPDATED_DT`, `LAST_UPDATED_BY` ) "
			+ " VALUES ( 177, 18, '8', 'Use Actual Costs. ', null, 8, null,"
			+ " STR_TO_DATE( '01/01/1900', '%m/%d/%Y' ), 'SYSTEM', null, null ) ",
	
			" INSERT INTO `table_lookup`( `LL_ID`, `TABLE_DEF_ID`, `LL_CODE`, `LL_DESCRIPTION`, `LL_DESCRIPTION_LONG`,"
			+ " `ORDER_NUMBER`, `PARENT_LL_ID`, `CREATED_DT`, `CREATED_BY`, `LAST_UPDATED_DT`, `LAST_UPDATED_BY` ) "
			+ " VALUES ( 178, 18, '9', 'Use Budgeted Costs. ', null, 9, null,"
			+ " STR_TO_DATE( '01/01/1900', '%m/%d/%Y' ), 'SYSTEM', null, null ) ",
	 
			" UPDATE `table_lookup` SET `LL_CODE` = 'Insignificant', `LL_DESCRIPTION` = 'Insignificant (CoF of 2)' "
			+ " WHERE `LL_ID` = 183 ",
	
			" UPDATE `table_lookup` SET `LL_CODE` = 'Minor', `LL_DESCRIPTION` = 'Minor (CoF of 4)' "
			+ " WHERE `LL_ID` = 184 ",
	
			" UPDATE `table_lookup` SET `LL_CODE` = 'Moderate', `LL_DESCRIPTION` = 'Moderate (CoF of 6)' "
			+ " WHERE `LL_ID` = 185 ",
	
			" UPDATE `table_lookup` SET `LL_CODE` = 'Major', `LL_DESCRIPTION` = 'Major (CoF of 8)' "
			+ " WHERE `LL_ID` = 186 ",
	
			" UPDATE `table_lookup` SET `LL_CODE` = 'Catastrophic', `LL_DESCRIPTION` = 'Catastrophic (CoF of 10)' "
			+ " WHERE `LL_ID` = 187 ",
	
			" UPDATE `project` SET `FACILITY_NAME` = `PROJECT_NAME` ",
	
			" UPDATE `amp_outline` "
			+ "    SET `SECTION_BOILER_TEXT` = REPLACE( `SECTION_BOILER_TEXT`, ' This section describes "
			+ "the current level of service by the utility’s and the goals for present and future "
			+ "performance. ', ' ' ) "
			+ "  WHERE `AMP_OUTLINE_ID` = 5 ",
	
			" INSERT INTO DB_VERSION ( VERSION_NO, VERSION_CODE ) "
			+ " VALUES ( 1, '1.1' ) "
		},
	
		// VERSION 2
		{
			" ALTER TABLE ASSET ADD ( LATITUDE  NUMERIC(20,15) NULL ) ",
			
			" ALTER TABLE ASSET ADD ( LONGITUDE  NUMERIC(20,15) NULL ) ",
			
			" ALTER TABLE TASK CHANGE COMPLETED_DT COMPLETED_DT DATETIME ",
			
			" ALTER TABLE TASK ADD ( TIMES_MULTIPLY  INT(10) UNSIGNED NULL ) ",
			
			" UPDATE TASK "
			+ "    SET TIMES_MULTIPLY = 1 "
			+ "  WHERE LL_RECUR_FREQ_ID = 233 ",
			
			" ALTER TABLE TASK_PARAMETER ADD ( MEASURED_DT DATETIME NULL ) ",
			
			" ALTER TABLE TASK_PARAMETER ADD ( PARAMETER_UNITS VARCHAR(250) NULL ) ",
			
			" DROP PROCEDURE IF EXISTS sp_create_child_tasks ",
			
			" CREATE PROCEDURE sp_create_child_tasks( IN pTASK_ID INTEGER ) \n"
			+ "  BEGIN \n"
			+ "   	DECLARE lLL_TASK_TYPE_ID				INTEGER; \n"
			+ "   	DECLARE lTASK_NAME						VARCHAR(500); \n"
			+ "   	DECLARE lTASK_COST						NUMERIC(16,5); \n"
			+ "   	DECLARE lPROJECT_ID						INTEGER; \n"
			+ "   	DECLARE lSTART_DT						DATE; \n"
			+ "   	DECLARE lEND_DT							DATE; \n"
			+ "  	DECLARE lPERSON_ID_ASSIGNED				INTEGER; \n"
			+ "  	DECLARE lLL_COUNT_ID					INTEGER; \n"
			+ "  	DECLARE lLL_RECUR_FREQ_ID				INTEGER; \n"
			+ "  	DECLARE lLL_WEEKDAY_ID					INTEGER; \n"
			+ "  	DECLARE lLL_MONTH_ID					INTEGER; \n"
			+ "  	DECLARE lDAY_WEEK_MONTH_RECUR			INTEGER; \n"
			+ "  	DECLARE lMONTH_RECUR_MONTH				INTEGER; \n"
			+ "  	DECLARE lTIMES_MULTIPLY					INTEGER; \n"
			+ "  	DECLARE lREOCCURANCE_END_DT				DATE; \n"
			+ "  	DECLARE lIS_REMINDER					SET('N','Y'); \n"
			+ "  	DECLARE lNOTES							TEXT; \n"
			+ "  	DECLARE lCREATED_BY						VARCHAR(30); \n"
			+ "  	DECLARE lIDX 							INTEGER; \n"
			+ "  	DECLARE lSAVED_START_DT					DATE; \n"
			+ "  	DECLARE lSAVED_END_DT					DATE; \n"
			+ "  	DECLARE lDATE_DIFF						INTEGER; \n"
			+ "  	-- get original task information \n"
			+ "  	SELECT LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  				 LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH, \n"
			+ "  				 REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_BY, TIMES_MULTIPLY \n"
			+ "  	  INTO lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  				 lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH, \n"
			+ "  				 lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, lCREATED_BY, lTIMES_MULTIPLY \n"
			+ "  		FROM TASK \n"
			+ "  	 WHERE TASK_ID = pTASK_ID; \n"
			+ "  	-- check frequency type \n"
			+ "  	IF lLL_RECUR_FREQ_ID = 233 THEN \n"
			+ "  		-- Daily \n"
			+ "  		-- increment dates \n"
			+ "  		SET lSTART_DT = ADDDATE( lSTART_DT, lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		SET lEND_DT = ADDDATE( lEND_DT, lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		-- while less than reocurrance end date \n"
			+ "  		WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  			INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  							   			LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "  							   			REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  							VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  							   			lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH, \n"
			+ "  							   			lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  			-- increment days \n"
			+ "  			SET lSTART_DT = ADDDATE( lSTART_DT, lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  			SET lEND_DT = ADDDATE( lEND_DT, lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		END WHILE; \n"
			+ "  	ELSEIF lLL_RECUR_FREQ_ID = 234 THEN \n"
			+ "  		-- Weekly \n"
			+ "  		-- increment dates \n"
			+ "  		SET lSTART_DT = ADDDATE( lSTART_DT, 7 * lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		SET lEND_DT = ADDDATE( lEND_DT, 7 * lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		-- while less than reocurrance end date \n"
			+ "  		WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  			INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  							   			LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "  							   			REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  							VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  							   			lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,  \n"
			+ "  							   			lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  			-- increment days \n"
			+ "  			SET lSTART_DT = ADDDATE( lSTART_DT, 7 * lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  			SET lEND_DT = ADDDATE( lEND_DT, 7 * lDAY_WEEK_MONTH_RECUR ); \n"
			+ "  		END WHILE; \n"
			+ "  	ELSEIF lLL_RECUR_FREQ_ID = 236 THEN \n"
			+ "  		-- Monthly \n"
			+ "  		IF lMONTH_RECUR_MONTH IS NOT NULL THEN \n"
			+ "  			-- Day X of every Y months \n"
			+ "  			SET lIDX = lMONTH_RECUR_MONTH; \n"
			+ "  			SET lSAVED_START_DT = lSTART_DT; \n"
			+ "  			SET lSAVED_END_DT = lEND_DT; \n"
			+ "  			-- increment dates \n"
			+ "  			SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX MONTH ); \n"
			+ "  			SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX MONTH ); \n"
			+ "  			-- while less than reocurrance end date \n"
			+ "  			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  				-- if day matches, insert record \n"
			+ "  				IF DAYOFMONTH( lSTART_DT ) = lDAY_WEEK_MONTH_RECUR THEN \n"
			+ "  					INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  										LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "  										REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  									VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  										lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,  \n"
			+ "  										lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  					SET lIDX = lIDX + lMONTH_RECUR_MONTH; \n"
			+ "  				ELSE \n"
			+ "  					SET lIDX = lIDX + 1; \n"
			+ "  				END IF; \n"
			+ "  				-- increment days \n"
			+ "  				SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX MONTH ); \n"
			+ "  				SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX MONTH ); \n"
			+ "  			END WHILE; \n"
			+ "  		ELSE \n"
			+ "  			-- The Xth day Y of every Z months \n"
			+ "  			SET lDATE_DIFF = DATEDIFF( lEND_DT, lSTART_DT ); \n"
			+ "  			-- increment days \n"
			+ "  			SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL lDAY_WEEK_MONTH_RECUR MONTH ); \n"
			+ "  			SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID ); \n"
			+ "  			SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF ); \n"
			+ "  			-- while less than reocurrance end date \n"
			+ "  			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  				INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  									LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "  									REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  								VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  									lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,  \n"
			+ "  									lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  				-- increment days \n"
			+ "  				SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL lDAY_WEEK_MONTH_RECUR MONTH ); \n"
			+ "  				SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID ); \n"
			+ "  				SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF ); \n"
			+ "  			END WHILE; \n"
			+ "  		END IF; \n"
			+ "  	ELSEIF lLL_RECUR_FREQ_ID = 237 THEN \n"
			+ "  		-- Yearly \n"
			+ "  		IF lDAY_WEEK_MONTH_RECUR IS NOT NULL THEN \n"
			+ "  			-- Every X Day on Month Y \n"
			+ "  			-- increment days \n"
			+ "  			SET lIDX = 1; \n"
			+ "  			SET lSAVED_START_DT = lSTART_DT; \n"
			+ "  			SET lSAVED_END_DT = lEND_DT; \n"
			+ "  			SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX YEAR ); \n"
			+ "  			SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX YEAR ); \n"
			+ "  			-- while less than reocurrance end date \n"
			+ "  			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  				IF DAY( lSTART_DT ) = lDAY_WEEK_MONTH_RECUR THEN \n"
			+ "  					INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  											 LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "  											 REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  										VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  											 lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,  \n"
			+ "  											 lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  				END IF; \n"
			+ "  				SET lIDX = lIDX + 1; \n"
			+ "  				-- increment days \n"
			+ "  				SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX YEAR ); \n"
			+ "  				SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX YEAR ); \n"
			+ "  			END WHILE; \n"
			+ "  		ELSE \n"
			+ "  			-- Every Xth Y Day of Month Z \n"
			+ "  			SET lDATE_DIFF = DATEDIFF( lEND_DT, lSTART_DT ); \n"
			+ "  			-- increment days \n"
			+ "  			SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL 1 YEAR ); \n"
			+ "  			SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID ); \n"
			+ "  			SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF ); \n"
			+ "  			-- while less than reocurrance end date \n"
			+ "  			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO \n"
			+ "  				INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED, \n"
			+ "  										LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,  \n"
			+ "   										REOCCURANCE_END_DT, IS_REMINDER, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY ) \n"
			+ "  									VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED, \n"
			+ "  										lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,  \n"
			+ "  										lREOCCURANCE_END_DT, lIS_REMINDER, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY ); \n"
			+ "  				-- increment days \n"
			+ "  				SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL 1 YEAR ); \n"
			+ "  				SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID ); \n"
			+ "  				SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF );			 \n"
			+ "  			END WHILE; \n"
			+ "  		END IF; \n"
			+ "  	END IF; \n"
			+ "  	-- copy task assets to children \n"
			+ "  	INSERT INTO TASK_ASSET_J ( TASK_ID, ASSET_ID, CREATED_DT, CREATED_BY ) \n"
			+ "  	( SELECT a.TASK_ID, b.ASSET_ID, NOW(), a.CREATED_BY \n"
			+ "  	    FROM TASK a, TASK_ASSET_J b \n"
			+ "  		 WHERE b.TASK_ID = pTASK_ID \n"
			+ "  		   AND a.PARENT_TASK_ID = pTASK_ID ); \n"
			+ "  	-- copy task parameters to children \n"
			+ "  	INSERT INTO TASK_PARAMETER ( TASK_ID, LL_PARAMETER_ID, AMOUNT, CREATED_DT, CREATED_BY, MEASURED_DT, PARAMETER_UNITS ) \n"
			+ "  	( SELECT a.TASK_ID, b.LL_PARAMETER_ID, b.AMOUNT, NOW(), a.CREATED_BY, b.MEASURED_DT, b.PARAMETER_UNITS \n"
			+ "  	    FROM TASK a, TASK_PARAMETER b \n"
			+ "  		 WHERE b.TASK_ID = pTASK_ID \n"
			+ "  		   AND a.PARENT_TASK_ID = pTASK_ID ); \n"
			+ "  	-- copy task parts to children \n"
			+ "  	INSERT INTO TASK_PART_LIST ( TASK_ID, PART_NUMBER, PART_NAME, SUPPLIER_MANUF_J_ID, PART_COST, LABOR_COST, CREATED_DT, CREATED_BY ) \n"
			+ "  	( SELECT a.TASK_ID, b.PART_NUMBER, b.PART_NAME, b.SUPPLIER_MANUF_J_ID, b.PART_COST, b.LABOR_COST, NOW(), a.CREATED_BY  \n"
			+ "  	    FROM TASK a, TASK_PART_LIST b \n"
			+ "  		 WHERE b.TASK_ID = pTASK_ID \n"
			+ "  		   AND a.PARENT_TASK_ID = pTASK_ID ); \n"
			+ "  END \n ",
			
			" UPDATE ASSET_TYPE "
			+ "    SET ASSET_TYPE_IMAGE_PATH = 'classpath:img/springandwell.png' "
			+ "  WHERE ASSET_TYPE_ID = 1 ",
			
			" INSERT INTO ASSET_TYPE(LL_FACILITY_TYPE_ID,ASSET_TYPE_NAME,ASSET_TYPE_DESCRIPTION,ASSET_TYPE_IMAGE_PATH,ASSET_TYPE_COST,ASSET_TYPE_MAINTENANCE_COST,ASSET_TYPE_USEFUL_LIFE,CREATED_DT,CREATED_BY,LAST_UPDATED_DT,LAST_UPDATED_BY) "
			+ " VALUES (203,'Wells','Wells','classpath:img/well.png',null,null,30.00000,'1900-01-01 00:00:00','SYSTEM',null,null) ",
			 
			" SET @wells_id = LAST_INSERT_ID() ",

			" INSERT INTO ASSET_TYPE(LL_FACILITY_TYPE_ID,ASSET_TYPE_NAME,ASSET_TYPE_DESCRIPTION,ASSET_TYPE_IMAGE_PATH,ASSET_TYPE_COST,ASSET_TYPE_MAINTENANCE_COST,ASSET_TYPE_USEFUL_LIFE,CREATED_DT,CREATED_BY,LAST_UPDATED_DT,LAST_UPDATED_BY) "
			+ " VALUES (203,'Springs','Springs','classpath:img/spring.png',null,null,30.00000,'1900-01-01 00:00:00','SYSTEM',null,null) ",
			 
			" SET @springs_id = LAST_INSERT_ID() ",

			" INSERT INTO ASSET_TYPE(LL_FACILITY_TYPE_ID,ASSET_TYPE_NAME,ASSET_TYPE_DESCRIPTION,ASSET_TYPE_IMAGE_PATH,ASSET_TYPE_COST,ASSET_TYPE_MAINTENANCE_COST,ASSET_TYPE_USEFUL_LIFE,CREATED_DT,CREATED_BY,LAST_UPDATED_DT,LAST_UPDATED_BY) "
			+ " VALUES (202,'Digester','Digester','classpath:img/digester.png',null,null,10.00000,'1900-01-01 00:00:00','SYSTEM',null,null) ",
			 
			" SET @digester_id = LAST_INSERT_ID() ",
			 
			" insert into asset_category_asset_type_j ( asset_type_id, ll_asset_category_id, created_dt, created_by ) "
			+ " ( select sq.asset_type_id, "
			+ " 		   sq.ll_asset_category_id, "
			+ " 		   sq.created_dt, "
			+ " 		   sq.created_by "
			+ "	  from ( select a.asset_type_id as asset_type_id, "
			+ "					b.ll_id as ll_asset_category_id, "
			+ "					'1900-01-01 00:00:00' as created_dt, "
			+ "					'SYSTEM' as created_by "
			+ "			   from asset_type a, table_lookup b "
			+ "			  where b.table_def_id = 1 "
			+ "			    and a.asset_type_id in (@wells_id, @springs_id, @digester_id) "
			+ "			   order by a.asset_type_id, b.ll_id ) sq ) ",
			   	
			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 210 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 203 ) ",
			
			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 205 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 202 ) ",

			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 209 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 202 ) ",
						
			" ALTER TABLE ASSET ADD ( ASSET_IDENTIFIER VARCHAR(150) NULL ) ",

			" ALTER TABLE ASSET ADD ( ASSET_SIZE VARCHAR(150) NULL ) ",

			" UPDATE DB_VERSION "
			+ "    SET VERSION_NO = 2, "
			+ " 	   VERSION_CODE = '1.2' "		
		},
		
		// VERSION 3
		{
			"UPDATE ASSET_TYPE "
			+ "   SET ASSET_TYPE_NAME = 'Distribution / Collection Mains', "
			+ "       ASSET_TYPE_DESCRIPTION = 'Distribution / Collection Mains' "
			+ " WHERE ASSET_TYPE_ID = 12 ",
			
			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (171,15,'Other','Other',null,16,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",
			
			"INSERT INTO ASSET_TYPE(LL_FACILITY_TYPE_ID,ASSET_TYPE_NAME,ASSET_TYPE_DESCRIPTION,ASSET_TYPE_IMAGE_PATH,ASSET_TYPE_COST,ASSET_TYPE_MAINTENANCE_COST,ASSET_TYPE_USEFUL_LIFE,CREATED_DT,CREATED_BY,LAST_UPDATED_DT,LAST_UPDATED_BY) "
			+ "VALUES (202,'Distribution / Collection Mains','Distribution / Collection Mains','classpath:img/distributionPipe.png',null,null,37.50000,'1900-01-01 00:00:00','SYSTEM',null,null) ",
			
			" insert into asset_category_asset_type_j ( asset_type_id, ll_asset_category_id, created_dt, created_by ) "
			+ " ( select sq.asset_type_id, "
			+ " 	 	   sq.ll_asset_category_id, "
			+ " 	 	   sq.created_dt, "
			+ " 	 	   sq.created_by "
			+ " 	  from ( select a.asset_type_id as asset_type_id, " 
			+ " 					b.ll_id as ll_asset_category_id, "
			+ " 					'1900-01-01 00:00:00' as created_dt, "
			+ " 					'SYSTEM' as created_by "
			+ "				   from asset_type a, table_lookup b "
			+ " 		      where b.table_def_id = 1 "
			+ " 			    and a.asset_type_id in ( select a1.asset_type_id "
			+ " 									   from asset_type a1 "
			+ " 									  where created_by = 'SYSTEM' ) "
			+ "				and not exists ( select 1 "
			+ " 				               from asset_category_asset_type_j a2 "
			+ " 							  where a2.asset_type_id = a.asset_type_id "
			+ " 							    and a2.ll_asset_category_id = b.ll_id ) "
			+ " 		      order by a.asset_type_id, b.ll_id ) sq ) ",
			   	
			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 210 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 203 ) ",
			
			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 205 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 202 ) ",

			" delete "
			+ "   from asset_category_asset_type_j "
			+ "  where ll_asset_category_id = 209 "
			+ "    and asset_type_id in ( select asset_type_id "
			+ "                             from asset_type "
			+ "						 		where ll_facility_type_id = 202 ) ",
									
			" UPDATE DB_VERSION "
			+ "    SET VERSION_NO = 3, "
			+ " 	   VERSION_CODE = '1.2.1' "		
		},
		
		// VERSION 4
		{
			"ALTER TABLE PROJECT ADD ( IS_OM_SETUP_DELAYED SET('N','Y') NULL ) ",
			
			"UPDATE PROJECT "
			+ "   SET IS_OM_SETUP_DELAYED = 'N' ",
			
			"ALTER TABLE PROJECT CHANGE IS_OM_SETUP_DELAYED   IS_OM_SETUP_DELAYED SET('N','Y') NOT NULL ",
									
			"UPDATE DB_VERSION "
			+ "   SET VERSION_NO = 4, "
			+ "		  VERSION_CODE = '1.3.1' "		
		},
		
		// VERSION 5
		{
			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (14,'E','Executive Summary','This Asset Management Plan is for the {#Utility Names#} and describes how the utility(ies) will manage the "
			+ "infrastructure assets. The {#Utility Names#} has a staff of [ENTER STAFF NUMBER] full-time equivalents (FTEs) who perform day-to-day functions "
			+ "to keep the utility functioning properly. {{if drinking water selected}The utility delivers [XXX] gallons per day of water to {#number of "
			+ "connection#} of connections. }{{if waste water selected}The utility manages {#flow#} gallons per day. }Maps of the utility are "
			+ "maintained by the utility at [insert location].\n"
			+ "\n"
			+ "The {#Utility Names#} has considered a range of service levels the utility could establish. These include the following:',1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",
					
			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (15,'E.1','Executive Summary Details','To support the above Level of Service goals the utility has identified the following costs to "
			+ "help improve overall service to the community:\n"
			+ "\n"
			+ "- Implementing the O&M will require an additional $[Enter Amount] annually with a total cost of $[Enter Amount] annually and $[Enter Amount] full time employees.\n"
			+ "- It is estimated that the utility will spend a total of $[Enter Amount] on various water system improvement projects over the next 10 years.  A detailed "
			+ "financial summary is presented in Table 8-1.\n"
			+ "- Costs for water are funded through general rates (xx%), targeted rates (xx%) and fees and charges (xx%).\n"
			+ "- External financing for capital expenses exceeding [$xx] will be financed through [how will the utility finance capital expenses loans, rates, grants].\n"
			+ "- The average annual surplus/deficit over the next 10 years will be $[Enter Amount]\n"
			+ "\n"
			+ "The utility''s action plan for improving the overall management of this utility and supporting the above Level of Service goals (including addressing the financial management, "
			+ "environmental management and specific issues) is shown in Table E-2.',2,14,'1900-01-01 00:00:00','SYSTEM',null,null) ",
					
			"ALTER TABLE AMP_LOS ADD ("
			+ "	PERFORMANCE_TARGET TEXT NULL ) ",
					
			"UPDATE AMP_LOS "
			+ "   SET PERFORMANCE_TARGET = LOS ",
					
			"ALTER TABLE AMP_LOS CHANGE PERFORMANCE_TARGET "
			+ "	PERFORMANCE_TARGET TEXT NOT NULL ",

			"insert into `table_def`(`TABLE_DEF_ID`,`TABLE_DEF_NAME`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (24,'URGENCY','1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_def`(`TABLE_DEF_ID`,`TABLE_DEF_NAME`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (25,'SERVICE','1900-01-01 00:00:00','SYSTEM',null,null) ",
					
			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (179,24,'High','1 - High',null,1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (180,24,'Medium','2 - Medium',null,2,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (181,24,'Low','3 - Low',null,3,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",
					
			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (182,25,'All','All',null,1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (204,25,'W','W',null,2,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (235,25,'WW','WW',null,3,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD LL_URGENCY_ID INTEGER UNSIGNED NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD FOREIGN KEY FK_AMP_ACTION_LL_URGENCY_ID (LL_URGENCY_ID) REFERENCES TABLE_LOOKUP (LL_ID) ",
					
			"UPDATE AMP_ACTION "
			+ "	SET LL_URGENCY_ID = 180 ",

			"ALTER TABLE AMP_ACTION CHANGE LL_URGENCY_ID "
			+ "	LL_URGENCY_ID INTEGER UNSIGNED NOT NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD LL_SERVICE_ID INTEGER UNSIGNED NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD FOREIGN KEY FK_AMP_ACTION_LL_SERVICE_ID (LL_SERVICE_ID) REFERENCES TABLE_LOOKUP (LL_ID) ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD PRIORITY INTEGER UNSIGNED NULL ",	
			
			"CREATE PROCEDURE tmp_order_update() \n"
			+ "BEGIN \n"
			+ "	DECLARE done INT DEFAULT 0; \n"
			+ "	DECLARE lAMP_ACTION_ID INT; \n"
			+ "	DECLARE lAMP_ID INT; \n"
			+ "	DECLARE lOLD_AMP_ID INT; \n"
			+ "	DECLARE lORDER_NO INT; \n"
			+ "	DECLARE cur CURSOR FOR  \n"
			+ "		SELECT AMP_ACTION_ID, AMP_ID \n"
			+ "		  FROM AMP_ACTION \n"
			+ "		 ORDER BY AMP_ID, CREATED_DT; \n"
			+ "	DECLARE CONTINUE HANDLER FOR NOT FOUND SET done = 1; \n"
			+ "	SET lOLD_AMP_ID = 0; \n"
			+ "	OPEN cur; \n"
			+ "	REPEAT \n"
			+ "		FETCH cur INTO lAMP_ACTION_ID, lAMP_ID; \n"
			+ "		IF NOT done THEN \n"
			+ "			IF lOLD_AMP_ID <> lAMP_ID THEN \n"
			+ "				SET lOLD_AMP_ID = lAMP_ID; \n"
			+ "				SET lORDER_NO = 1; \n"
			+ "			ELSE \n"
			+ "				SET lORDER_NO = lORDER_NO + 1; \n"
			+ "			END IF; \n"
			+ "			UPDATE AMP_ACTION \n"
			+ "	 		   SET PRIORITY = lORDER_NO \n"
			+ " 			 WHERE AMP_ACTION_ID = lAMP_ACTION_ID; \n"
			+ "		END IF; \n"
			+ "	UNTIL done END REPEAT; \n"
			+ "	CLOSE cur; \n"
			+ "END; ",
					
			"CALL tmp_order_update() ",

			"DROP PROCEDURE tmp_order_update ",
					
			"ALTER TABLE AMP_ACTION CHANGE PRIORITY "
			+ "	PRIORITY INTEGER UNSIGNED NOT NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD CORRECTIVE_PLAN  VARCHAR(250) NULL ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'This Asset Management Plan is for the {#Utility Names#} and describes how the utility(ies) will manage the "
			+ "infrastructure assets. Customer service demands and regulations require utilities to actively manage drinking water and wastewater assets through careful "
			+ "maintenance, repair and replacement decisions. This plan is an effective tool for combining technical, management and financial practices to ensure that the "
			+ "level of service required by the community is provided at the appropriate cost.\n"
			+ "The plan has the following purposes:\n"
			+ "\n"
			+ "1. To demonstrate responsible management of the drinking water and wastewater assets\n"
			+ "2. To communicate and justify funding requirements indicated by the plan\n"
			+ "3. To provide a management roadmap for the utility\n"
			+ "4. To serve as a link between the {#Utility Names#} and its customers\n"
			+ "\n"
			+ "The Asset Management Plan contains an overview of the utility, mission statement, level of service agreement, critical asset list, operation and maintenance "
			+ "strategy, capital investment program, and financial strategies.', "
			+ "	ORDER_NUMBER = 3 "
			+ " where AMP_OUTLINE_ID = 1 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '1.1', "
			+ "	SECTION_BOILER_TEXT = 'The mission statement defines the goals of the {#Utility Names#} and is the guide for level of service agreements discussed in section 3. "
			+ "The {#Utility Names#} mission statement is as follows:\n"
			+ "\n"
			+ "We commit to improving and maintaining the public health protection and performance of our drinking water/wastewater plant and distribution/collection utility "
			+ "assets, while minimizing the long-term cost of operating those assets. We strive to make the most cost-effective renewal and replacement investments and provide "
			+ "the highest-quality customer service possible.', "
			+ "	ORDER_NUMBER = 4, "
			+ " PARENT_AMP_OUTLINE_ID = 1 "
			+ " where AMP_OUTLINE_ID = 4 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '1.2', "
			+ "	SECTION_BOILER_TEXT = 'The {#Utility Names#} has a staff of [ENTER STAFF NUMBER] FTEs who perform day-to-day functions to keep the utility functioning properly. "
			+ "Together, these individuals have volunteered as members of the \"the asset management team.\" [Enter active staff to support the plan and identify asset management "
			+ "plan leads] perform asset management planning responsibilities. The team is responsible for preparing, implementing, and updating this plan.\n"
			+ "\n"
			+ "To the extent that other staff such as [list support staff not responsible for implementation but will support the Asset Management Plan: for example, the training "
			+ "coordinator and town mayor] are involved with this or other projects, the asset management team is responsible for coordinating such involvement in the developing "
			+ "and implementing this plan. More specific roles and responsibilities are listed in Table 1-1 and Table 1-2.', "
			+ "	ORDER_NUMBER = 5, "
			+ " PARENT_AMP_OUTLINE_ID = 1 "
			+ " where AMP_OUTLINE_ID = 3 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'The {#Utility Names#} serves [insert community names] with a population of [insert community population]. The following table demonstrates "
			+ "key statistics about the utility and the population is serves. Maps of the utility are maintained by the utility at [insert location].', "
			+ "	ORDER_NUMBER = 6 "
			+ " where AMP_OUTLINE_ID = 2 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '2.1', "
			+ "	SECTION_BOILER_TEXT = '[Town name] [expects/does not expect] customer growth [of X% or number] over the next [number] years. [if growth to utility expansion "
			+ "is expected, the town management is to add the information here] Therefore, the utility(ies) [discuss what the growth or future utility requirements will be referred "
			+ "to in the Capital Improvement Program (CIP) and Finance Strategy].', "
			+ "	ORDER_NUMBER = 7, "
			+ " PARENT_AMP_OUTLINE_ID = 2 "
			+ " where AMP_OUTLINE_ID = 6 ",

			"ALTER TABLE ASSET "
			+ "	ADD STORAGE_CAP_DAYS INTEGER UNSIGNED NULL ",

			"ALTER TABLE ASSET "
			+ "	ADD LF INTEGER UNSIGNED NULL ",

			"ALTER TABLE ASSET "
			+ "	ADD ACRES INTEGER UNSIGNED NULL ",

			"CREATE TABLE AMP_UTILITY_OVERVIEW ( "
			+ "	AMP_UTILITY_OVERVIEW_ID  INTEGER UNSIGNED NOT NULL AUTO_INCREMENT, "
			+ "	AMP_ID  INTEGER UNSIGNED NOT NULL, "
			+ "	PROJECT_ID  INTEGER UNSIGNED NOT NULL, "
			+ "	RESIDENTIAL_NO  INTEGER UNSIGNED NULL, "
			+ "	COMMERCIAL_NO  INTEGER UNSIGNED NULL, "
			+ "	INDUSTRIAL_NO  INTEGER UNSIGNED NULL, "
			+ "	STORAGE_CAP  INTEGER UNSIGNED NULL, "
			+ "	STORAGE_RES  INTEGER UNSIGNED NULL, "
			+ "	HOW_SOURCED  TEXT NULL, "
			+ "	INTERCONNECTED  TEXT NULL, "
			+ "	WATER_LOSS  TEXT NULL, "
			+ "	TOTAL_VOL_PROD  INTEGER UNSIGNED NULL, "
			+ "	TOTAL_VOL_SOLD  INTEGER UNSIGNED NULL, "
			+ "	AVERAGE_CONS  INTEGER UNSIGNED NULL, "
			+ "	PLANT_NO  INTEGER UNSIGNED NULL, "
			+ "	DISCH_NO  INTEGER UNSIGNED NULL, "
			+ "	TREATMENT_TYPE TEXT NULL, "
			+ "	DISCH_VOL  INTEGER UNSIGNED NULL, "
			+ "	CREATED_DT  DATETIME NOT NULL, "
			+ "	CREATED_BY  VARCHAR(30) NOT NULL, "
			+ "	LAST_UPDATED_DT  DATETIME NULL, "
			+ "	LAST_UPDATED_BY  VARCHAR(30) NULL, "
			+ " "
			+ "	PRIMARY KEY (AMP_UTILITY_OVERVIEW_ID) "
			+ ") ",

			"ALTER TABLE AMP_UTILITY_OVERVIEW "
			+ "	ADD FOREIGN KEY FK_AMP_UTIL_OVER_AMP_ID (AMP_ID) REFERENCES AMP(AMP_ID) ",

			"ALTER TABLE AMP_UTILITY_OVERVIEW "
			+ "	ADD FOREIGN KEY FK_AMP_UTIL_OVER_PROJECT_ID (PROJECT_ID) REFERENCES PROJECT(PROJECT_ID) ",		
					
			"update AMP_OUTLINE " 
			+ " 	set SECTION_NUMBER = '3',  "
			+ "	SECTION_BOILER_TEXT = 'The goal of the {#Utility Names#} is to"
			+ "{{if drinking water selected} [deliver safe water] }"
			+ "{{if waste water selected} [confirm wastewater is treated effectively and efficiently] }"
			+ "{{if both selected} deliver safe water and confirm that wastewater is treated effectively and efficiently] } "
			+ "by providing services that meet or exceed customer expectations and comply with federal regulations. This section describes the utility''s Level of Service "
			+ "goals and the key performance targets for each of the level of service goal for present and future performance. The level of service describes the characteristics "
			+ "of utility''s performance such as \"how much\", \"of what nature\", and \"how frequently\" about the service and the performance target define how each level of "
			+ "service will be measured The utility''s progress toward meeting those goals will be reported [time interval].\n"
			+ "\n"
			+ "The levels of service determine the amount of funding that is required to maintain, renew and upgrade the water infrastructure to provide the customers with the "
			+ "levels of service specified. The Level of Service goals are defined across the four service areas identified below and a performance target is defined for each goal "
			+ "as a measure for the Level of Service goal. Changes to the levels of service goals and how the utility addresses the issues will affect funding requirements and "
			+ "how well the utility can provide the proper service to the community. The target levels of service that the utility has chosen to meet are presented in Table 3-1. "
			+ "This table lists the Level of Service goals and measures the success of each goal.',  "
			+ "    ORDER_NUMBER = 8  "
			+ " where AMP_OUTLINE_ID = 5 ",

			"insert into `table_def`(`TABLE_DEF_ID`,`TABLE_DEF_NAME`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (26,'SERVICE_AREA','1900-01-01 00:00:00','SYSTEM',null,null) ",
					

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (256,26,'Health, Safety and Security','Health, Safety and Security',null,1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (257,26,'Asset Preservation and Condition','Asset Preservation and Condition',null,2,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (258,26,'Conservation, Compliance and Enhancement','Conservation, Compliance and Enhancement',null,3,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (259,26,'Service Quality and Cost','Service Quality and Cost (including Aesthetics, Reliability, Responsiveness and Capacity)',null,4,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE AMP_LOS "
			+ "	ADD LL_SERVICE_AREA_ID INTEGER UNSIGNED NULL ",

			"ALTER TABLE AMP_LOS "
			+ "	ADD FOREIGN KEY FK_AMP_LOS_LL_SERVICE_AREA_ID (LL_SERVICE_AREA_ID) REFERENCES TABLE_LOOKUP (LL_ID) ",
					
			"UPDATE AMP_LOS "
			+ "	SET LL_SERVICE_AREA_ID = 259 ",

			"ALTER TABLE AMP_LOS CHANGE LL_SERVICE_AREA_ID "
			+ "	LL_SERVICE_AREA_ID INTEGER UNSIGNED NOT NULL ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '4', "
			+ "	SECTION_BOILER_TEXT = 'Some assets are more important than others in making sure that customers receive safe drinking water, or making sure that wastewater is "
			+ "treated effectively, or both. Therefore, the asset management team used the CUPSS software (developed by the U.S. Environmental Protection Agency) to identify "
			+ "and prioritize critical assets and to improve practices used for routine operation and maintenance. This process includes reviewing all assets and recording their "
			+ "conditions (likelihood of failure), criticality to the utility (consequence of failure) and redundancy (the number of back-up assets to help support each asset). This "
			+ "will ensure that the utility(ies) delivers the level of service described in the previous section.\n"
			+ "\n"
			+ "The {#Utility Names#} asset management team [has completed / is in the process of completing] the critical asset assessment. [Describe the methodology used in conduction "
			+ "the asset assessment].\n"
			+ "\n"
			+ "Tables 4-1 and 4-2 list assets critical to maintain the performance of the utility. [for additional information on assets, see the My Check-up Asset Inventory Report.]', "
			+ "	ORDER_NUMBER = 9 "
			+ " where AMP_OUTLINE_ID = 7 ",

			"insert into `table_def`(`TABLE_DEF_ID`,`TABLE_DEF_NAME`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (27,'CAPACITY','1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (10000,27,'Undersized','1 - Undersized',null,1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (10001,27,'Fullsized','2 - Fullsized',null,2,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (10002,27,'Oversized','3 - Oversized',null,3,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE ASSET "
			+ "	ADD LL_CAPACITY_ID INTEGER UNSIGNED NULL ",
							
			"ALTER TABLE ASSET "
			+ "	ADD FOREIGN KEY FK_ASSET_LL_CAPACITY_ID (LL_CAPACITY_ID) REFERENCES TABLE_LOOKUP (LL_ID) ",
					
			"UPDATE ASSET "
			+ "	SET LL_CAPACITY_ID = 10001 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '5', "
			+ "	SECTION_TITLE = 'Operation and Maintenance (O&M) Strategy', "
			+ "	SECTION_BOILER_TEXT = 'O&M consists of preventive and emergency/reactive maintenance. In this section, the strategy for O&M varies by the asset, criticality, "
			+ "condition and operating history. The risk matrix in My Check-up Asset Inventory Report provides the utility''s(utilities'') assets and identifies the risk value for each "
			+ "asset. This risk matrix and section 4.0 of this document were used as the basis for establishing the maintenance program as a way to make sure that the utility(ies) "
			+ "address the highest risk assets. In addition, the maintenance program addresses the level of service performance objectives to ensure that the utility is running at a "
			+ "level acceptable to the customer.\n"
			+ "\n"
			+ "Unexpected incidents could require changing the maintenance schedule for some assets. This is because corrective action must be taken in response to unexpected incidents, "
			+ "including those found during routine inspections and O&M activities. Utility staff will record condition assessments when maintenance is performed, at established "
			+ "intervals, or during scheduled inspections. Assets rated at the top of the priority ranking are presented below with the maintenance strategies. As an asset is repaired "
			+ "or replaced, its condition will improve and therefore can reduce the overall risk of the asset failing. The maintenance strategy will be revisited every [Enter Frequency].', "
			+ "	ORDER_NUMBER = 10 "
			+ " where AMP_OUTLINE_ID = 8 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_NUMBER = '5.1', "
			+ "	SECTION_TITLE = 'Preventive Maintenance', "
			+ "	SECTION_BOILER_TEXT = 'Preventive maintenance is the day-to-day work necessary to keep assets operating properly, which includes the following:\n"
			+ "\n"
			+ "1. Regular and ongoing annual tasks necessary to keep the assets at their required service level\n"
			+ "2. Day-to-day and general upkeep designed to keep the assets operating at the required levels of service\n"
			+ "3. Tasks that provide for the normal care and attention of the asset including repairs and minor replacements\n"
			+ "4. [Complete routine maintenance tasks here as bullet summary points, describe your methods and rationale for the methods]\n"
			+ "\n"
			+ "Preventive maintenance is carried out because of a planned maintenance program (such as regularly scheduled asset repairs) and historically problematic operations (such as "
			+ "blockages and root infestation).Equipment must be maintained according to manufactures recommendations to achieve maximum return on investment. By simply following the "
			+ "manufacturer''s suggested preventative maintenance the useful life of equipment can be increased 2 to 3 times when compared to run till failure. Communities that have eliminated "
			+ "preventative maintenance practices from their operating budget can achieve positive returns from a relatively small additional investment.\n"
			+ "\n"
			+ "Table 5-1 shows preventative maintenance cost based on best management practices and manufacture''s recommended servicing intervals. Deferred maintenance tasks that have not "
			+ "historically been performed because of inadequate funding or staffing must be projected into future operating budgets to achieve life expectancy projected by the "
			+ "manufacturer or engineer.', "
			+ "	ORDER_NUMBER = 11 "
			+ " where AMP_OUTLINE_ID = 9 ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (16,'5.2','Emergency/Reactive Maintenance','Reactive maintenance is often carried out because of customer requests or sudden asset failures. The required service and "
			+ "maintenance to fix the customers issue(s) is identified by staff inspection.',12,8,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (17,'5.3','Deferred Maintenance','Deferred maintenance is any maintenance, repair, restoration or replacement work that should have been accomplished before now, and that has "
			+ "not been performed. The utility(s) has(have) a total of {#Total Deferred Maintenance#} for all maintenance activities. The following includes the utility''s(ies) plan to reduce "
			+ "overall deferred maintenance over the following 10 years. [Identify the plan for reducing deferred maintenance through additional funding, etc., and show an example of how "
			+ "deferred maintenance might vary over the next 10 years.]',13,8,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE TASK "
			+ "	ADD PERC_DEFERRED_MAINT NUMERIC(16,5) NULL ",

			"UPDATE TASK "
			+ "	SET PERC_DEFERRED_MAINT = 0 ",

			"ALTER TABLE TASK CHANGE PERC_DEFERRED_MAINT "
			+ "	PERC_DEFERRED_MAINT NUMERIC(16,5) NOT NULL ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (18,'6','Water Quality and Energy Efficiency','This section addresses how the {#Utility Names#} addresses water quality and water efficiency issues under the two major "
			+ "federal statutes governing water are the Safe Drinking Water Act (SDWA), the Clean Water Act (CWA), and State Drinking Water Regulations.',14,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (19,'6.0.1','Source Water Assessments and Protection','The cost of water treatment, as well as the risks to public health, can be reduced by protecting source water from contamination. "
			+ "{#Utility Name#} has reviewed the source water assessments and protection studies that provide information about the drinking water in {#Utility Name#} and the community. The study results "
			+ "show that the utility should take the action to help reduce potential sources of contamination and protect drinking water. These issues include the following:\n"
			+ "\n"
			+ "- Identify from state assessment any key issues that will need to be addressed in the action plan below\n"
			+ "\n"
			+ "The associated actions are identified in the action plan in Section 9.0; for list of contaminants, see Appendix A.',15,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20,'6.0.2','National Pollutant Discharge Elimination System (NPDES) Permitting Program','The NPDES permit number for this utility is {#NPDES number#}. The information on the permit can be found at [location of permit "
			+ "and contact]. Appendix C lists the exceedance, corrective action and the date when addressed. For the exceedances that have not been address see the action plan in Section 9.0.',16,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (21,'6.0.3','Total Maximum Daily Loads (TMDLs)','Under CWA section 303(d), states are required to identify waters that do not meet water quality standards after the implementation of nationally required levels of pollution "
			+ "control technology, and to develop TMDLs for those waters. On the basis this determination, pollutant loadings are allocated among pollution sources in a water segment. Appendix B includes the waterbodies to which the utility "
			+ "discharges and the causes of impairment. To address these and future impairments, the asset management team has identified projects in the Capital Improvement Plan section 7.0 of this plan.',17,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (22,'6.1.1','Water Quality Monitoring Strategy','Water quality monitoring provides the data to characterize waters and identify changes or trends in water quality over time. The collection of monitoring data enables {#Utility Names#} to "
			+ "identify existing or emerging water quality problems and determine whether current pollution control mechanisms are effective in complying with the regulations. [Name of utility] uses the [Continuous basis at regular sites (i.e., "
			+ "fixed stations)/ As-needed basis at selected sites, to answer specific questions/ Temporary or seasonal basis; at random sites throughout an area or state/ Emergency basis (such as after a spill)] monitoring strategy and findings are "
			+ "included in the CUPSS application. The monitoring assets are included in Section 3.0 Utility Overview and tasks associated with water quality monitoring are included in Section 5.1.',18,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (23,'6.1.2','Water and Energy Efficiency','The water and energy sectors are highly interdependent. Customers use enormous amounts of energy to withdraw, treat, and distribute water. Identifying approaches to integrate "
			+ "energy efficient practices into the daily management and long-term planning for our utility also contribute to the long-term sustainability of water infrastructure by reducing operation costs and adding to a utility''s bottom line.  "
			+ "{#Utility Names#} is initiating the following steps to encourage water and energy efficiency to aid in forestalling future large capital expenditures in infrastructure and have identified several water and energy efficiency capital "
			+ "improvement project with a total cost of [Enter Costs]:\n"
			+ "\n"
			+ "- Participating in off-peak pumping\n"
			+ "- Securing adequate storage\n"
			+ "- Purchasing efficient pumps and motors\n"
			+ "- Properly sizing equipment to its intended duty/load requirement\n"
			+ "- Installing renewable energy technologies on-site or purchasing renewable energy credits\n"
			+ "- Using variable speed devices\n"
			+ "- Water audits and water loss control programs\n"
			+ "- Considering how the utility handles heating, ventilation, air conditioning, and lighting\n"
			+ "- Conducting a baseline energy evaluation to assess the utility''s energy consumption status.\n"
			+ "- Sustainable pricing\n"
			+ "- Employing consumer outreach programs (free home water audits, rebate programs, an such)\n"
			+ "- Using practices to generate energy (for example, combined heat and power (CHP), also known as cogeneration, is a reliable, cost-effective option for wastewater treatment facilities that have installed, or are "
			+ "planning to install, anaerobic digesters. Biogas from these digesters can be used in a CHP system as \"free\" fuel to generate reliable electricity and power).',19,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (24,'6.1.3','Best Management Practices (BMPs)','Adopting BMPs is an emerging trend among the water utility industry. Widespread adoption of better management practices offers great promise to reduce "
			+ "costs and direct system investments using a risk-based approach. BMPs are inherently pollution prevention practices. The asset management team has considered installing several types of BMPs. They include a total "
			+ "implementation cost of [Enter Cost] and conduct BMP activities throughout its preventive maintenance.',20,18,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'The {#Utility Names#} capital improvement program (CIP) plan is the description of future capital projects. Capital improvement projects generally create a new asset "
			+ "that previously did not exist or they upgrade and improve an existing capacity. The projects can result from growth or environmental needs, such as the following:\n"
			+ "\n"
			+ "1. Expenditure that purchases or creates a new asset or in any way improves an asset beyond its original design capacity\n"
			+ "2. Upgrades that increase the capacity of the asset\n"
			+ "3. Construction designed to produce an improvement in the standard operation of the asset beyond its present capacity\n"
			+ "\n"
			+ "In addition to capital improvement projects, the asset management team has reviewed and is establishing a renewal (or rehabilitation) strategy. Renewal expenditure is anything that does not "
			+ "increase the asset''s design capacity but restores an existing asset to its original capacity. Any improvement projects that require more than simply restoring an asset to its original capacity "
			+ "are deemed to be a renewal project, such as the following:\n"
			+ "\n"
			+ "1. Activities that do not increase the capacity of the asset (i.e., upgrade and enhance the assets restoring them to their original size, condition, and capacity)\n"
			+ "2. Rehabilitation involving improvements and realignment or restores the assets to a new or fresh condition\n"
			+ "3. [Enter Additional Criteria]\n"
			+ "\n"
			+ "In making renewal decisions, the utility considered several categories other than the normally recognized physical, failure or breakage. Such renewal decisions include the following:\n"
			+ "\n"
			+ "1. Structural\n"
			+ "2. Capacity\n"
			+ "3. Level of service failures\n"
			+ "4. Outdated functionality\n"
			+ "5. Cost or economic impact\n"
			+ "6.[Enter Additional Criteria]\n"
			+ "\n"
			+ "The utility staff and management know of potential assets that need to be repaired or rehabilitated. Reminders in the CUPSS task calendar let the staff members know when the condition of an asset begins to decline "
			+ "according to the manufacturer''s life cycle recommendations of assets. The CUPSS Check Up Reports also have provided recommendations (replace, repair, or rehabilitate) for each asset. The utility staff members have "
			+ "taken these reminders and recommendations into account.\n"
			+ "\n"
			+ "A summary of the current plan is presented in Table 7-1. Because the expected needs of the utility will change each year, the CIP plan will be updated to reflect those changes. Greater detail is presented in "
			+ "the town CIP.',  "
			+ "	ORDER_NUMBER = 21 "
			+ " where AMP_OUTLINE_ID = 10 ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20000,21,'Water Quality and Energy Efficiency','Water Quality and Energy Efficiency',null,13,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE TASK "
			+ "	ADD IS_CIP SET('N','Y') NULL ",

			"UPDATE TASK "
			+ "	SET IS_CIP = 'N' ",

			"ALTER TABLE TASK CHANGE IS_CIP "
			+ "	IS_CIP SET('N','Y') NOT NULL ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'This section describes the {#Utility Names#} financial condition and its strategy for future financing. Expenses greater than $[user completes] are "
			+ "considered capital costs. Capital costs are one time expenses (not including labor) used to replace or upgrade, because of capacity, a part of the utility. Capital costs do not include "
			+ "any O&M costs.\n"
			+ "\n"
			+ "Costs for water are funded through general rates (xx%), targeted rates (xx%) and fees and charges (xx%). External financing for capital expenses exceeding [$xx] will be financed through "
			+ "[how will the utility finance capital expenses loans, rates, grants]. For details of capital projects, see the CIP plan. Table 8-1 below presents the estimated external financing.\n"
			+ "\n"
			+ "If large expenses are required for expansion or upgrades, the {#Utility Names#} plans to pay for the improvements through [user enters the financing methods]. The utility(ies) estimates "
			+ "that it will spend a total of $xx on water over the next 10 years to accommodate growth in the town, compliance with state and federal regulations, and introduce new drinking water or "
			+ "wastewater requirements. A detailed financial summary for the next 10 years is presented in Table 8-1.\n"
			+ "\n"
			+ "Financial ratios are used to determine the financial health of a utility. The utility used the following Operating, Debt, Sales and Expense Ratios to shed light on the financial status of "
			+ "the utility and are included in Appendix E of this report.', "
			+ "	ORDER_NUMBER = 22 "
			+ "	where AMP_OUTLINE_ID = 11 ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (25,'8.1','Financial Forecast','The Financial Forecast shows predicted values of both revenue and expenses for the asset management teams using the values provided in the financial "
			+ "history, see Appendix D. The projections are used to help the utility plan for and predict future expenses and revenue and how to better finance capital improvement projects by acquiring loans "
			+ "or grants or by planned rate changes.',23,11,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `amp_outline`(`AMP_OUTLINE_ID`,`SECTION_NUMBER`,`SECTION_TITLE`,`SECTION_BOILER_TEXT`,`ORDER_NUMBER`,`PARENT_AMP_OUTLINE_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (26,'8.2','Total Expenditure','The following table illustrates the forecasted financial needs for the next 10 years.  The actual expenditure in FY {#previous year-1#} and FY {#previous year#}, and the approved budget "
			+ "for {#current year#}, is also shown for comparison.',24,11,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE PROJECT "
			+ "	ADD CUSTOMER_NO INTEGER UNSIGNED NULL ",
				
			"UPDATE PROJECT "
			+ "	SET CUSTOMER_NO = 0 ",
					
			"ALTER TABLE PROJECT CHANGE CUSTOMER_NO "
			+ "	CUSTOMER_NO INTEGER UNSIGNED NOT NULL ",

			"ALTER TABLE PROJECT "
			+ "	ADD AVG_CUSTOMER_BILL NUMERIC(16,5) NULL ",
				
			"UPDATE PROJECT "
			+ "	SET AVG_CUSTOMER_BILL = 0 ",
					
			"ALTER TABLE PROJECT CHANGE AVG_CUSTOMER_BILL "
			+ "	AVG_CUSTOMER_BILL NUMERIC(16,5) NOT NULL ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'The {#Utility Names#} Asset Management Plan refers to many objectives, targets, maintenance and improvements for the utility. Table 9-1 brings all these items together "
			+ "to clearly identify the actions required to successfully implement the Asset Management Plan. For example action items, see Appendix F.', "
			+ "	ORDER_NUMBER = 25 "
			+ "	where AMP_OUTLINE_ID = 12 ",

			"update AMP_OUTLINE "
			+ "   set SECTION_BOILER_TEXT = 'The {#Utility Names#} is/are scheduled to review this plan annually and update the community on new information and changes on {#Date "
			+ "from AMP#}', "
			+ "	ORDER_NUMBER = 26 "
			+ "	where AMP_OUTLINE_ID = 13 ",

			"insert into `table_def`(`TABLE_DEF_ID`,`TABLE_DEF_NAME`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (28,'ACTION_ITEM_STATUS','1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20001,28,'OH','OH - On Hold',null,1,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20002,28,'NS','NS - Not Started',null,2,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20003,28,'IP','IP - In Progress',null,3,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"insert into `table_lookup`(`LL_ID`,`TABLE_DEF_ID`,`LL_CODE`,`LL_DESCRIPTION`,`LL_DESCRIPTION_LONG`,`ORDER_NUMBER`,`PARENT_LL_ID`,`CREATED_DT`,`CREATED_BY`,`LAST_UPDATED_DT`,`LAST_UPDATED_BY`) "
			+ "values (20004,28,'C','C - Complete',null,4,null,'1900-01-01 00:00:00','SYSTEM',null,null) ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD AMP_LOS_ID INTEGER UNSIGNED NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD FOREIGN KEY FK_AMP_ACTION_AMP_LOS_ID (AMP_LOS_ID) REFERENCES AMP_LOS (AMP_LOS_ID) ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD LL_ACTION_ITEM_STATUS_ID INTEGER UNSIGNED NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD FOREIGN KEY FK_AMP_ACTION_LL_AC_IT_STAT_ID (LL_ACTION_ITEM_STATUS_ID) REFERENCES TABLE_LOOKUP (LL_ID) ",

			"UPDATE AMP_ACTION "
			+ "	SET LL_ACTION_ITEM_STATUS_ID = 20003 ",

			"ALTER TABLE AMP_ACTION CHANGE LL_ACTION_ITEM_STATUS_ID "
			+ "	LL_ACTION_ITEM_STATUS_ID INTEGER UNSIGNED NOT NULL ",

			"ALTER TABLE AMP_ACTION "
			+ "	ADD FINAL_COMPLETION_DT DATETIME NULL ",
					
			"DROP PROCEDURE IF EXISTS sp_create_child_tasks ",
					
			"CREATE PROCEDURE sp_create_child_tasks( IN pTASK_ID INTEGER )\n" + 
			"BEGIN\n" + 
			"\n" + 
			" 	DECLARE lLL_TASK_TYPE_ID			INTEGER;\n" + 
			" 	DECLARE lTASK_NAME					VARCHAR(500);\n" + 
			" 	DECLARE lTASK_COST					NUMERIC(16,5);\n" + 
			"	DECLARE lPERC_DEFERRED_MAINT		NUMERIC(16,5);\n" + 
			" 	DECLARE lPROJECT_ID					INTEGER;\n" + 
			" 	DECLARE lSTART_DT					DATE;\n" + 
			" 	DECLARE lEND_DT						DATE;\n" + 
			"	DECLARE lPERSON_ID_ASSIGNED			INTEGER;\n" + 
			"	DECLARE lLL_COUNT_ID				INTEGER;\n" + 
			"	DECLARE lLL_RECUR_FREQ_ID			INTEGER;\n" + 
			"	DECLARE lLL_WEEKDAY_ID				INTEGER;\n" + 
			"	DECLARE lLL_MONTH_ID				INTEGER;\n" + 
			"	DECLARE lDAY_WEEK_MONTH_RECUR		INTEGER;\n" + 
			"	DECLARE lMONTH_RECUR_MONTH			INTEGER;\n" + 
			"	DECLARE lTIMES_MULTIPLY				INTEGER;\n" + 
			"	DECLARE lREOCCURANCE_END_DT			DATE;\n" + 
			"	DECLARE lIS_REMINDER				SET('N','Y');\n" + 
			"	DECLARE lIS_CIP						SET('N','Y');\n" + 
			"	DECLARE lNOTES						TEXT;\n" + 
			"	DECLARE lCREATED_BY					VARCHAR(30);\n" + 
			"\n" + 
			"	DECLARE lIDX 						INTEGER;\n" + 
			"	DECLARE lSAVED_START_DT				DATE;\n" + 
			"	DECLARE lSAVED_END_DT				DATE;\n" + 
			"	DECLARE lDATE_DIFF					INTEGER;\n" + 
			"\n" + 
			"	-- get original task information\n" + 
			"	SELECT LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"		   LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"		   REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_BY, TIMES_MULTIPLY\n" + 
			"	  INTO lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"		   lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"		   lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, lCREATED_BY, lTIMES_MULTIPLY\n" + 
			"	  FROM TASK\n" + 
			"	 WHERE TASK_ID = pTASK_ID;\n" + 
			"\n" + 
			"	-- check frequency type\n" + 
			"	IF lLL_RECUR_FREQ_ID = 233 THEN\n" + 
			"\n" + 
			"		-- Daily\n" + 
			"\n" + 
			"		-- increment dates\n" + 
			"		SET lSTART_DT = ADDDATE( lSTART_DT, lDAY_WEEK_MONTH_RECUR );\n" + 
			"		SET lEND_DT = ADDDATE( lEND_DT, lDAY_WEEK_MONTH_RECUR );\n" + 
			"\n" + 
			"		-- while less than reocurrance end date\n" + 
			"		WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"			INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"		 				   			LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"						   			REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"				  		 VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"						   			lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"						   			lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"			-- increment days\n" + 
			"			SET lSTART_DT = ADDDATE( lSTART_DT, lDAY_WEEK_MONTH_RECUR );\n" + 
			"			SET lEND_DT = ADDDATE( lEND_DT, lDAY_WEEK_MONTH_RECUR );\n" + 
			"\n" + 
			"		END WHILE;\n" + 
			"\n" + 
			"	ELSEIF lLL_RECUR_FREQ_ID = 234 THEN\n" + 
			"\n" + 
			"		-- Weekly\n" + 
			"\n" + 
			"		-- increment dates\n" + 
			"		SET lSTART_DT = ADDDATE( lSTART_DT, 7 * lDAY_WEEK_MONTH_RECUR );\n" + 
			"		SET lEND_DT = ADDDATE( lEND_DT, 7 * lDAY_WEEK_MONTH_RECUR );\n" + 
			"\n" + 
			"		-- while less than reocurrance end date\n" + 
			"		WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"			INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"							   LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"		 				   	   REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"							VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"								   	   lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"								   	   lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"			-- increment days\n" + 
			"			SET lSTART_DT = ADDDATE( lSTART_DT, 7 * lDAY_WEEK_MONTH_RECUR );\n" + 
			"			SET lEND_DT = ADDDATE( lEND_DT, 7 * lDAY_WEEK_MONTH_RECUR );\n" + 
			"\n" + 
			"		END WHILE;\n" + 
			"\n" + 
			"	ELSEIF lLL_RECUR_FREQ_ID = 236 THEN\n" + 
			"\n" + 
			"		-- Monthly\n" + 
			"\n" + 
			"		IF lMONTH_RECUR_MONTH IS NOT NULL THEN\n" + 
			"\n" + 
			"			-- Day X of every Y months\n" + 
			"\n" + 
			"			SET lIDX = lMONTH_RECUR_MONTH;\n" + 
			"			SET lSAVED_START_DT = lSTART_DT;\n" + 
			"			SET lSAVED_END_DT = lEND_DT;\n" + 
			"\n" + 
			"			-- increment dates\n" + 
			"			SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX MONTH );\n" + 
			"			SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX MONTH );\n" + 
			"\n" + 
			"			-- while less than reocurrance end date\n" + 
			"			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"				-- if day matches, insert record\n" + 
			"				IF DAYOFMONTH( lSTART_DT ) = lDAY_WEEK_MONTH_RECUR THEN\n" + 
			"\n" + 
			"					INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"											LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"											REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"									  VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"											lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"											lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"					SET lIDX = lIDX + lMONTH_RECUR_MONTH;\n" + 
			"\n" + 
			"				ELSE\n" + 
			"\n" + 
			"					SET lIDX = lIDX + 1;\n" + 
			"\n" + 
			"				END IF;\n" + 
			"\n" + 
			"				-- increment days\n" + 
			"				SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX MONTH );\n" + 
			"				SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX MONTH );\n" + 
			"\n" + 
			"			END WHILE;\n" + 
			"\n" + 
			"\n" + 
			"		ELSE\n" + 
			"\n" + 
			"			-- The Xth day Y of every Z months\n" + 
			"\n" + 
			"			SET lDATE_DIFF = DATEDIFF( lEND_DT, lSTART_DT );\n" + 
			"\n" + 
			"			-- increment days\n" + 
			"			SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL lDAY_WEEK_MONTH_RECUR MONTH );\n" + 
			"			SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID );\n" + 
			"			SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF );\n" + 
			"\n" + 
			"			-- while less than reocurrance end date\n" + 
			"			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"				INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"							   LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"							   REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"						  VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"								   lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"								   lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"				-- increment days\n" + 
			"				SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL lDAY_WEEK_MONTH_RECUR MONTH );\n" + 
			"				SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID );\n" + 
			"				SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF );\n" + 
			"\n" + 
			"			END WHILE;\n" + 
			"\n" + 
			"		END IF;\n" + 
			"\n" + 
			"	ELSEIF lLL_RECUR_FREQ_ID = 237 THEN\n" + 
			"\n" + 
			"		-- Yearly\n" + 
			"\n" + 
			"		IF lDAY_WEEK_MONTH_RECUR IS NOT NULL THEN\n" + 
			"\n" + 
			"			-- Every X Day on Month Y\n" + 
			"\n" + 
			"			-- increment days\n" + 
			"			SET lIDX = 1;\n" + 
			"			SET lSAVED_START_DT = lSTART_DT;\n" + 
			"			SET lSAVED_END_DT = lEND_DT;\n" + 
			"			SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX YEAR );\n" + 
			"			SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX YEAR );\n" + 
			"\n" + 
			"			-- while less than reocurrance end date\n" + 
			"			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"				IF DAY( lSTART_DT ) = lDAY_WEEK_MONTH_RECUR THEN\n" + 
			"\n" + 
			"					INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"									   LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"									   REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"							  		  VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"									   lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"									   lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"				END IF;\n" + 
			"\n" + 
			"				SET lIDX = lIDX + 1;\n" + 
			"\n" + 
			"				-- increment days\n" + 
			"				SET lSTART_DT = ADDDATE( lSAVED_START_DT, INTERVAL lIDX YEAR );\n" + 
			"				SET lEND_DT = ADDDATE( lSAVED_END_DT, INTERVAL lIDX YEAR );\n" + 
			"\n" + 
			"			END WHILE;\n" + 
			"\n" + 
			"		ELSE\n" + 
			"\n" + 
			"			-- Every Xth Y Day of Month Z\n" + 
			"\n" + 
			"			SET lDATE_DIFF = DATEDIFF( lEND_DT, lSTART_DT );\n" + 
			"\n" + 
			"			-- increment days\n" + 
			"			SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL 1 YEAR );\n" + 
			"			SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID );\n" + 
			"			SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF );\n" + 
			"\n" + 
			"			-- while less than reocurrance end date\n" + 
			"			WHILE lSTART_DT <= lREOCCURANCE_END_DT DO\n" + 
			"\n" + 
			"				INSERT INTO TASK ( LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PERC_DEFERRED_MAINT, PROJECT_ID, LL_STATUS_ID, PARENT_TASK_ID, START_DT, END_DT, PERSON_ID_ASSIGNED,\n" + 
			"						   LL_COUNT_ID, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, LL_MONTH_ID, DAY_WEEK_MONTH_RECUR, MONTH_RECUR_MONTH,\n" + 
			"						   REOCCURANCE_END_DT, IS_REMINDER, IS_CIP, NOTES, CREATED_DT, CREATED_BY, TIMES_MULTIPLY )\n" + 
			"				  		  VALUES ( lLL_TASK_TYPE_ID, lTASK_NAME, lTASK_COST, lPERC_DEFERRED_MAINT, lPROJECT_ID, 242, pTASK_ID, lSTART_DT, lEND_DT, lPERSON_ID_ASSIGNED,\n" + 
			"						   lLL_COUNT_ID, lLL_RECUR_FREQ_ID, lLL_WEEKDAY_ID, lLL_MONTH_ID, lDAY_WEEK_MONTH_RECUR, lMONTH_RECUR_MONTH,\n" + 
			"						   lREOCCURANCE_END_DT, lIS_REMINDER, lIS_CIP, lNOTES, NOW(), lCREATED_BY, lTIMES_MULTIPLY );\n" + 
			"\n" + 
			"				-- increment days\n" + 
			"				SET lSTART_DT = ADDDATE( lSTART_DT, INTERVAL 1 YEAR );\n" + 
			"				SET lSTART_DT = sp_get_xth_y_day_of_month( YEAR( lSTART_DT ), MONTH( lSTART_DT ), lLL_WEEKDAY_ID, lLL_COUNT_ID );\n" + 
			"				SET lEND_DT = ADDDATE( lSTART_DT, lDATE_DIFF );\n" + 
			"\n" + 
			"			END WHILE;\n" + 
			"\n" + 
			"		END IF;\n" + 
			"\n" + 
			"	END IF;\n" + 
			"\n" + 
			"\n" + 
			"	-- copy task assets to children\n" + 
			"\n" + 
			"	INSERT INTO TASK_ASSET_J ( TASK_ID, ASSET_ID, CREATED_DT, CREATED_BY )\n" + 
			"	( SELECT a.TASK_ID, b.ASSET_ID, NOW(), a.CREATED_BY\n" + 
			"	    FROM TASK a, TASK_ASSET_J b\n" + 
			"	   WHERE b.TASK_ID = pTASK_ID\n" + 
			"		 AND a.PARENT_TASK_ID = pTASK_ID );\n" + 
			"\n" + 
			"	-- copy task parameters to children\n" + 
			"\n" + 
			"	INSERT INTO TASK_PARAMETER ( TASK_ID, LL_PARAMETER_ID, AMOUNT, CREATED_DT, CREATED_BY, MEASURED_DT, PARAMETER_UNITS )\n" + 
			"	( SELECT a.TASK_ID, b.LL_PARAMETER_ID, b.AMOUNT, NOW(), a.CREATED_BY, b.MEASURED_DT, b.PARAMETER_UNITS\n" + 
			"	    FROM TASK a, TASK_PARAMETER b\n" + 
			"	   WHERE b.TASK_ID = pTASK_ID\n" + 
			"		 AND a.PARENT_TASK_ID = pTASK_ID );\n" + 
			"\n" + 
			"	-- copy task parts to children\n" + 
			"\n" + 
			"	INSERT INTO TASK_PART_LIST ( TASK_ID, PART_NUMBER, PART_NAME, SUPPLIER_MANUF_J_ID, PART_COST, LABOR_COST, CREATED_DT, CREATED_BY )\n" + 
			"	( SELECT a.TASK_ID, b.PART_NUMBER, b.PART_NAME, b.SUPPLIER_MANUF_J_ID, b.PART_COST, b.LABOR_COST, NOW(), a.CREATED_BY\n" + 
			"	    FROM TASK a, TASK_PART_LIST b\n" + 
			"	   WHERE b.TASK_ID = pTASK_ID\n" + 
			"		 AND a.PARENT_TASK_ID = pTASK_ID );\n" + 
			"\n" + 
			"END ",

			"CREATE PROCEDURE tmp_split_dw_ww_amps()\n" + 
			"BEGIN\n" + 
			"\n" + 
			"	DECLARE lAMP_ID INTEGER;\n" + 
			"	DECLARE lNEW_AMP_ID INTEGER;\n" + 
			"	DECLARE lPROJECT_ID INTEGER;\n" + 
			"	DECLARE lPROJECT_ID_SECONDARY INTEGER;\n" + 
			"  	DECLARE lDone INT DEFAULT 0;\n" + 
			"  	DECLARE lCursor CURSOR FOR\n" + 
			" 	  SELECT A.AMP_ID, A.PROJECT_ID, A.PROJECT_ID_SECONDARY\n" + 
			"  	  	FROM AMP A\n" + 
			"			 INNER JOIN PROJECT P1 ON A.PROJECT_ID = P1.PROJECT_ID\n" + 
			"			 INNER JOIN PROJECT P2 ON A.PROJECT_ID_SECONDARY = P2.PROJECT_ID\n" + 
			" 	   WHERE P1.LL_FACILITY_TYPE_ID = P2.LL_FACILITY_TYPE_ID;\n" + 
			"  	DECLARE CONTINUE HANDLER FOR NOT FOUND SET lDone = 1;\n" + 
			"\n" + 
			"  	OPEN lCursor;\n" + 
			"\n" + 
			" 	REPEAT\n" + 
			"    	FETCH lCursor INTO lAMP_ID, lPROJECT_ID, lPROJECT_ID_SECONDARY;\n" + 
			"\n" + 
			"  	IF NOT lDone THEN\n" + 
			"\n" + 
			"		UPDATE AMP\n" + 
			"		   SET PROJECT_ID_SECONDARY = null\n" + 
			"		 WHERE AMP_ID = lAMP_ID;\n" + 
			"\n" + 
			"		INSERT INTO AMP ( PROJECT_ID, PROJECT_ID_SECONDARY, PARENT_AMP_ID, TITLE, VERSION, NOTES, SCHEDULE_UPDATE, CREATED_DT, CREATED_BY, LAST_UPDATED_DT, LAST_UPDATED_BY )\n" + 
			"    	( SELECT lPROJECT_ID_SECONDARY, NULL, PARENT_AMP_ID, TITLE, VERSION, NOTES, SCHEDULE_UPDATE, CREATED_DT, CREATED_BY, NOW(), 'SYSTEM'\n" + 
			"		    FROM AMP\n" + 
			"		   WHERE AMP_ID = lAMP_ID	);\n" + 
			"\n" + 
			"		SET lNEW_AMP_ID = LAST_INSERT_ID();\n" + 
			"\n" + 
			"		INSERT INTO AMP_ACTION( AMP_ID, TIMEFRAME, ACTION_ITEM, LL_URGENCY_ID, LL_SERVICE_ID, PRIORITY, CORRECTIVE_PLAN, AMP_LOS_ID, LL_ACTION_ITEM_STATUS_ID,\n" + 
			"  						FINAL_COMPLETION_DT, CREATED_DT, CREATED_BY, LAST_UPDATED_DT, LAST_UPDATED_BY )\n" + 
			"		( SELECT lNEW_AMP_ID, TIMEFRAME, ACTION_ITEM, LL_URGENCY_ID, LL_SERVICE_ID, PRIORITY, CORRECTIVE_PLAN, AMP_LOS_ID, LL_ACTION_ITEM_STATUS_ID,\n" + 
			" 				 FINAL_COMPLETION_DT, CREATED_DT, CREATED_BY, NOW(), 'SYSTEM'\n" + 
			"			FROM AMP_ACTION\n" + 
			"		   WHERE AMP_ID = lAMP_ID );\n" + 
			"\n" + 
			"		INSERT INTO AMP_LOS( AMP_ID, LOS, LL_MEASUREMENT_ID, PERFORMANCE_TARGET, LL_SERVICE_AREA_ID, CREATED_DT, CREATED_BY, LAST_UPDATED_DT, LAST_UPDATED_BY )\n" + 
			"		( SELECT lNEW_AMP_ID, LOS, LL_MEASUREMENT_ID, PERFORMANCE_TARGET, LL_SERVICE_AREA_ID, CREATED_DT, CREATED_BY, NOW(), 'SYSTEM'\n" + 
			"			FROM AMP_LOS\n" + 
			"		   WHERE AMP_ID = lAMP_ID );\n" + 
			"\n" + 
			"		INSERT INTO AMP_OUTLINE_USER( AMP_OUTLINE_ID, AMP_ID, AMP_OUTLINE_USER_TEXT, CREATED_DT, CREATED_BY, LAST_UPDATED_DT, LAST_UPDATED_BY	)\n" + 
			"		( SELECT AMP_OUTLINE_ID, lNEW_AMP_ID, AMP_OUTLINE_USER_TEXT, CREATED_DT, CREATED_BY, NOW(), 'SYSTEM'\n" + 
			"			FROM AMP_OUTLINE_USER\n" + 
			"		   WHERE AMP_ID = lAMP_ID );\n" + 
			"\n" + 
			"  	END IF;\n" + 
			"\n" + 
			"  	UNTIL lDone END REPEAT;\n" + 
			"\n" + 
			"  	CLOSE lCursor;\n" + 
			"\n" + 
			"END ",
					
			"CALL tmp_split_dw_ww_amps() ",

			"DROP PROCEDURE tmp_split_dw_ww_amps ",
					
			"UPDATE TASK "
			+ "	SET TIMES_MULTIPLY = NULL "
			+ " WHERE LL_RECUR_FREQ_ID <> 233 ",

			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 5, "
			+ " 	VERSION_CODE = '1.3.2' "		
		},

		// VERSION 6
		{
			"CREATE PROCEDURE tmp_fix_dw_first_amps()\n" + 
			"BEGIN\n" + 
			"\n" + 
			"	DECLARE lAMP_ID INTEGER;\n" + 
			"	DECLARE lPROJECT_ID INTEGER;\n" + 
			"	DECLARE lPROJECT_ID_SECONDARY INTEGER;\n" + 
			"  	DECLARE lDone INT DEFAULT 0;\n" + 
			"  	DECLARE lCursor CURSOR FOR\n" + 
			" 	   SELECT A.AMP_ID, A.PROJECT_ID, A.PROJECT_ID_SECONDARY\n" + 
			"  	  	 FROM AMP A\n" + 
			"		INNER JOIN PROJECT P1 ON A.PROJECT_ID = P1.PROJECT_ID\n" + 
			"		INNER JOIN PROJECT P2 ON A.PROJECT_ID_SECONDARY = P2.PROJECT_ID\n" + 
			" 	    WHERE P1.LL_FACILITY_TYPE_ID = 202\n" + 
			"		  AND P2.LL_FACILITY_TYPE_ID = 203;\n" + 
			"  	DECLARE CONTINUE HANDLER FOR NOT FOUND SET lDone = 1;\n" + 
			"\n" + 
			"  	OPEN lCursor;\n" + 
			"\n" + 
			"  	REPEAT\n" + 
			"      FETCH lCursor INTO lAMP_ID, lPROJECT_ID, lPROJECT_ID_SECONDARY;\n" + 
			"\n" + 
			"  	IF NOT lDone THEN\n" + 
			"\n" + 
			"	   UPDATE AMP\n" + 
			"		  SET PROJECT_ID_SECONDARY = lPROJECT_ID,\n" + 
			"		      PROJECT_ID = lPROJECT_ID_SECONDARY\n" + 
			"		WHERE AMP_ID = lAMP_ID;\n" + 
			"\n" + 
			"  	END IF;\n" + 
			"\n" + 
			"	UNTIL lDone END REPEAT;\n" + 
			"\n" + 
			"  CLOSE lCursor;\n" + 
			"\n" + 
			"END ",
					
			"CALL tmp_fix_dw_first_amps() ",

			"DROP PROCEDURE tmp_fix_dw_first_amps ",

			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 6, "
			+ " 	VERSION_CODE = '1.3.3' "		
		},
		
		// VERSION 7
		{
			"ALTER TABLE AMP_UTILITY_OVERVIEW "
			+ "	CHANGE STORAGE_CAP "
			+ "	STORAGE_CAP  NUMERIC(16,5) NULL ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'Deferred maintenance is any maintenance, repair, restoration or replacement work that should have been accomplished before now, and that has "
			+ "not been performed. The utility(ies) has(have) a total of {#Total Deferred Maintenance#} for all maintenance activities. The following includes the utility''s(ies) "
			+ "plan to reduce overall deferred maintenance over the following 10 years. [Identify the plan for reducing deferred maintenance through additional funding, etc., and show "
			+ "an example of how deferred maintenance might vary over the next 10 years.]' "
			+ " where AMP_OUTLINE_ID = 17 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'Preventive maintenance is the day-to-day work necessary to keep assets operating properly, which includes the following:\n"
			+ "\n"
			+ "1. Regular and ongoing annual tasks necessary to keep the assets at their required service level\n"
			+ "2. Day-to-day and general upkeep designed to keep the assets operating at the required levels of service\n"
			+ "3. Tasks that provide for the normal care and attention of the asset including repairs and minor replacements\n"
			+ "4. [Complete routine maintenance tasks here as bullet summary points, describe your methods and rationale for the methods]\n"
			+ "\n"
			+ "Preventive maintenance is carried out because of a planned maintenance program (such as regularly scheduled asset repairs) and historically problematic operations (such as "
			+ "blockages and root infestation).Equipment must be maintained according to manufacturer''s recommendations to achieve maximum return on investment. By simply following "
			+ "the manufacturer''s suggested preventive maintenance the useful life of equipment can be increased 2 to 3 times when compared to run till failure. Communities that have "
			+ "eliminated preventive maintenance practices from their operating budget can achieve positive returns from a relatively small additional investment.\n"
			+ "\n"
			+ "Table 5-1 shows preventive maintenance cost based on best management practices and manufacturer''s recommended servicing intervals. Deferred maintenance tasks that have not "
			+ "historically been performed because of inadequate funding or staffing must be projected into future operating budgets to achieve life expectancy projected by the "
			+ "manufacturer or engineer.' "
			+ " where AMP_OUTLINE_ID = 9 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'Some assets are more important than others in making sure that customers receive safe drinking water, or making sure that wastewater is "
			+ "treated effectively, or both. Therefore, the asset management team used the CUPSS software (developed by the U.S. Environmental Protection Agency) to identify "
			+ "and prioritize critical assets and to improve practices used for routine operation and maintenance. This process includes reviewing all assets and recording their "
			+ "conditions (likelihood of failure), criticality to the utility (consequence of failure) and redundancy (the number of back-up assets to help support each asset). This "
			+ "will ensure that the utility(ies) delivers the level of service described in the previous section.\n"
			+ "\n"
			+ "The {#Utility Names#} asset management team [has completed / is in the process of completing] the critical asset assessment. [Describe the methodology used in conduction "
			+ "the asset assessment].\n"
			+ "\n"
			+ "Tables 4-1 and 4-2 list assets critical to maintain the performance of the utility. [for additional information on assets, see the My Check Up Asset Report.]' "
			+ " where AMP_OUTLINE_ID = 7 ",

			"update AMP_OUTLINE "
			+ "	set SECTION_BOILER_TEXT = 'O&M consists of preventive and emergency/reactive maintenance. In this section, the strategy for O&M varies by the asset, criticality, "
			+ "condition and operating history. The risk matrix in My Check Up Asset Report provides the utility''s(utilities'') assets and identifies the risk value for each "
			+ "asset. This risk matrix and section 4.0 of this document were used as the basis for establishing the maintenance program as a way to make sure that the utility(ies) "
			+ "address the highest risk assets. In addition, the maintenance program addresses the level of service performance objectives to ensure that the utility is running at a "
			+ "level acceptable to the customer.\n"
			+ "\n"
			+ "Unexpected incidents could require changing the maintenance schedule for some assets. This is because corrective action must be taken in response to unexpected incidents, "
			+ "including those found during routine inspections and O&M activities. Utility staff will record condition assessments when maintenance is performed, at established "
			+ "intervals, or during scheduled inspections. Assets rated at the top of the priority ranking are presented below with the maintenance strategies. As an asset is repaired "
			+ "or replaced, its condition will improve and therefore can reduce the overall risk of the asset failing. The maintenance strategy will be revisited every [Enter Frequency].' "
			+ " where AMP_OUTLINE_ID = 8 ",

			"update AMP_OUTLINE "
			+ "    set SECTION_BOILER_TEXT = 'Water quality monitoring provides the data to characterize waters and identify changes or trends in water quality over time. The collection "
			+ "of monitoring data enables {#Utility Names#} to identify existing or emerging water quality problems and determine whether current pollution control mechanisms are effective "
			+ "in complying with the regulations. [Name of utility] uses the [Continuous basis at regular sites (i.e., fixed stations)/ As-needed basis at selected sites, to answer "
			+ "specific questions/ Temporary or seasonal basis; at random sites throughout an area or state/ Emergency basis (such as after a spill)] monitoring strategy and findings are "
			+ "included in the CUPSS application. The monitoring assets are included in Section 2.0 Utility Overview and tasks associated with water quality monitoring are included in "
			+ "Section 5.1.' "
			+ " where AMP_OUTLINE_ID = 22 ",

			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 7, "
			+ " 	VERSION_CODE = '1.3.4'"
		},		

		// VERSION 8
		{
				"UPDATE TABLE_LOOKUP "
				+ "   SET LL_CODE = 'Lease and mortgage', "
				+ " 	LL_DESCRIPTION = 'Lease and mortgage' "
				+ " WHERE LL_ID = 283 ",
	
				"UPDATE DB_VERSION "
				+ "	SET VERSION_NO = 8, "
				+ " 	VERSION_CODE = '1.3.5'"
			},

		// VERSION 9
		{
				"ALTER TABLE ADDRESS ADD COUNTY VARCHAR(100) ",
	
				"ALTER TABLE PROJECT ADD CWNSID VARCHAR(11) ",
	
				"UPDATE DB_VERSION "
				+ "	SET VERSION_NO = 9, "
				+ " 	VERSION_CODE = '1.3.6'"
			},
		
		// VERSION 10
		{
			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 10, "
			+ " 	VERSION_CODE = '1.3.7'"
		},

		// VERSION 11
		{
			" CREATE TABLE ASSET_DOCUMENTS ( "
			+ " DOC_ID INTEGER UNSIGNED NOT NULL auto_increment,"
			+ " ASSET_ID INTEGER UNSIGNED NOT NULL, "
			+ " DOC_NAME varchar(500) NOT NULL, "
			+ " DOC_PATH varchar(250) NOT NULL,"
			+ " PRIMARY KEY (DOC_ID)"
			+ " )",
			
			" ALTER TABLE ASSET_DOCUMENTS "
			+ " ADD FOREIGN KEY FK_ASSET_DOC_ID (ASSET_ID) REFERENCES ASSET(ASSET_ID) ",
			
			"ALTER TABLE ASSET ADD ( material varchar(100) NULL )",
	
			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 11, "
			+ " 	VERSION_CODE = '1.3.8'"
		},		
			
		// VERSION 12
		{	
			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 12, "
			+ " 	VERSION_CODE = '1.3.9'"
		},
		
		// VERSION 13
		{
			"ALTER TABLE ASSET CHANGE ACRES ACRES DECIMAL(16,5) UNSIGNED",
			
			"UPDATE DB_VERSION "
			+ "	SET VERSION_NO = 13, "
			+ " 	VERSION_CODE = '1.3.10'"
		}

	};
	
	/**
	 * Neither filtered nor ordered, so if DB_VERSION held several rows, which one comes back first
	 * is up to the server. The upgrade rows keep it to one row: row 0 inserts once and every later
	 * row only updates.
	 */
	private static final String SQL_GET_DB_VERSION =
		"SELECT version_no, version_code FROM db_version ";

	/**
	 * Returns the version recorded in DB_VERSION, or version 0 with code "1.0" when nothing can be
	 * read. A failed connection, a missing table or any other exception is caught and printed
	 * rather than thrown, and each of these yields 0. Example: before row 0 of SQL_UPGRADE has
	 * run, DB_VERSION does not exist, so the query throws and the defaults are returned. That
	 * value points at row 0, whose first statement creates the table.
	 */
	public static DBVersion getExistingDBVersion() {
		// Declared null outside the try so the finally block can hand closeResources whatever was
		// actually obtained; any resource never assigned stays null.
		Connection conn = null;
		// Assigned only after the connection is obtained, so it is still null if getConnection
		// throws.
		PreparedStatement pstmt = null;
		// Assigned only after the query runs, so it is still null if preparing or executing fails.
		ResultSet rs = null;
		// Built before any database access so that a value exists on every path, including when an
		// exception skips the read.
		DBVersion dbv = new DBVersion();
		// 0 is the number for a database with no recorded version. Used as an index into
		// SQL_UPGRADE, it selects row 0, the first upgrade.
		dbv.setVersionNo(0);
		// Default code paired with version 0; row 0 later stores '1.1' as the code for version 1.
		dbv.setVersionCode("1.0");
		try {
			// Inherited from BaseDAO; if it throws, the catch below leaves the default version in
			// place.
			conn = getConnection();
			// The SQL text is fixed and has no parameters to bind.
			pstmt = conn.prepareStatement(SQL_GET_DB_VERSION);
			// When DB_VERSION has not been created yet, preparing or executing this query throws.
			// That is the expected state of a database at version 0 and ends in the catch.
			rs = pstmt.executeQuery();
			// Only the first row is read. With an empty table rs.next() is false and the defaults
			// 0 and "1.0" stay.
			if (rs.next()) {
				// Column 1 is VERSION_NO, following the SELECT order. After all rows of
				// SQL_UPGRADE have run this reads 13, equal to UPGRADE_DB_VERSION.
				dbv.setVersionNo(rs.getInt(1));
				// Column 2 is VERSION_CODE, for example '1.3.10' after the last row. If getInt
				// succeeded and this call threw, the returned object keeps the new number with the
				// default code.
				dbv.setVersionCode(rs.getString(2));
			}
			
		} catch (Exception e) {
			// Exception, not only SQLException, is caught. Any failure inside the try therefore
			// returns whatever dbv holds at that moment instead of reaching the caller.
			e.printStackTrace();			
		} finally {
			// Runs on success and failure alike, releasing the result set, statement and
			// connection in one call.
			closeResources(conn, pstmt, rs);
		}
		
		// Never null. Its version number is the SQL_UPGRADE row index to apply next.
		return dbv;
	}
	
	/**
	 * Runs one upgrade statement, SQL_UPGRADE[dbVer][sqlId], and, unlike getExistingDBVersion,
	 * lets any SQLException reach the caller. dbVer is the version the database is at, so row
	 * dbVer moves it to dbVer + 1. sqlId walks that row from 0 upward, in order, because later
	 * statements use tables, columns, procedures or session variables created by earlier ones.
	 * Example: from version 3, dbVer 3 with sqlId 0 to 3 adds IS_OM_SETUP_DELAYED as NULL, sets it
	 * to 'N', makes it NOT NULL, then records version 4.
	 */
	public static void executeUpgradeStatement(int dbVer, int sqlId) throws SQLException {
		// Starts null so the finally block closes only what was obtained before any failure.
		Connection conn = null;
		// Stays null if getConnection throws, or if the array lookup fails before prepareStatement
		// returns.
		PreparedStatement ps = null;
		try {
			// A connection is requested for every statement. The version-2 statements that set
			// @wells_id, @springs_id and @digester_id from LAST_INSERT_ID(), and then read them in
			// a later statement, need getConnection to return the same database session across
			// those calls.
			conn = getConnection();
			// dbVer must lie in 0 to UPGRADE_DB_VERSION - 1 (0 to 12) and sqlId below
			// SQL_UPGRADE[dbVer].length. Otherwise the array access throws
			// ArrayIndexOutOfBoundsException before any SQL is sent. Each array element goes to
			// the server as one statement, which is why a CREATE PROCEDURE string can carry its
			// body's inner semicolons.
			ps = conn.prepareStatement(SQL_UPGRADE[dbVer][sqlId]);
			// executeUpdate serves for DDL, DML, SET and CALL statements alike, and the returned
			// count is ignored. CREATE PROCEDURE only stores a routine. The tmp_ routines in rows
			// 4 and 5 each run at the CALL that follows and are removed by the DROP after that, so
			// those three statements stay together and in that order. Example: tmp_order_update
			// walks AMP_ACTION by AMP_ID and CREATED_DT, numbering PRIORITY 1, 2, 3 within each
			// AMP_ID and restarting at 1 when AMP_ID changes.
			ps.executeUpdate();
		} finally {
			// Closes the statement and connection even when executeUpdate throws; the SQLException
			// then continues to the caller. This method issues no rollback, so statements from the
			// row that already ran stay as they are.
			closeResources(conn, ps);
		}		
	}

}
