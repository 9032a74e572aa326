-- Example data of the example database (run after schema.sql and seed.sql): the user
-- example/example with one drinking water utility and a little data in each module. Dates of
-- tasks and budget follow the day the database is created.

SET @d = NOW(), @s = 'example';

INSERT INTO ADDRESS (ADDRESS_ID, ADDRESS_LINE1, CITY, LL_STATE_ID, ZIP, COUNTY, PHONE1, FAX, WEBMAIL,
	CREATED_DT, CREATED_BY) VALUES
(1, '100 Main Street', 'Riverton', (SELECT LL_ID FROM TABLE_LOOKUP WHERE TABLE_DEF_ID = 16 AND LL_CODE = 'VA'),
	'22630', 'Warren', '540-555-0100', '540-555-0101', 'office@riverton-water.test', @d, @s),
(2, '25 Industrial Road', 'Front Royal', (SELECT LL_ID FROM TABLE_LOOKUP WHERE TABLE_DEF_ID = 16 AND LL_CODE = 'VA'),
	'22630', 'Warren', '555-0200', NULL, NULL, @d, @s);

-- the user (Manager) and an operator; both use the utility's address
INSERT INTO PERSON (PERSON_ID, LL_ROLE_ID, FIRSTNAME, LASTNAME, ADDRESS_ID, ORGANIZATION, EMAIL, PHONE,
	LL_STATUS_ID, CREATED_DT, CREATED_BY) VALUES
(1, 220, 'Example', 'User', 1, 'Riverton Water', 'example@riverton-water.test', '540-555-0100', 242, @d, @s),
(2, 219, 'Plant', 'Operator', 1, 'Riverton Water', 'operator@riverton-water.test', '540-555-0102', 242, @d, @s);

INSERT INTO USER_AUTHENTICATION (PERSON_ID, USERNAME, PASSWORD, IS_SET_CALENDAR_POPUPS, IS_SHOW_MESSAGES,
	LL_STATUS_ID, CREATED_DT, CREATED_BY) VALUES
(1, 'example', 'example', 'N', 'Y', 242, @d, @s);

INSERT INTO PROJECT (PROJECT_ID, PROJECT_NAME, FACILITY_NAME, LL_FACILITY_TYPE_ID, ADDRESS_ID, NUMBER_CONNECTION,
	PWSID_NPDES, LL_STATUS_ID, IS_OM_SETUP_DELAYED, CUSTOMER_NO, AVG_CUSTOMER_BILL, CREATED_DT, CREATED_BY) VALUES
(1, 'Riverton Water System', 'Riverton Water System', 203, 1, 1200, 'VA1187650', 242, 'N', 1150, 42.5, @d, @s);

INSERT INTO PROJECT_PERSON_J (PROJECT_ID, PERSON_ID, CREATED_DT, CREATED_BY) VALUES (1, 1, @d, @s), (1, 2, @d, @s);

-- a pump model from a supplier
INSERT INTO MANUFACTURER (MANUFACTURER_ID, MANUFACTURER_NAME, CREATED_DT, CREATED_BY) VALUES (1, 'Valley Pump Works', @d, @s);
INSERT INTO SUPPLIER (SUPPLIER_ID, SUPPLIER_NAME, ADDRESS_ID, CREATED_DT, CREATED_BY) VALUES (1, 'Riverton Supply', 2, @d, @s);
INSERT INTO SUPPLIER_MANUF_J (SUPPLIER_MANUF_J_ID, SUPPLIER_ID, MANUFACTURER_ID, CREATED_DT, CREATED_BY) VALUES (1, 1, 1, @d, @s);
INSERT INTO SUPPLIER_MANUF_MODEL_J (SUPPLIER_MANUF_MODEL_J_ID, SUPPLIER_MANUF_J_ID, MODEL, CREATED_DT, CREATED_BY)
VALUES (1, 1, 'VP-200', @d, @s);

INSERT INTO ASSET_LOCATION (ASSET_LOCATION_ID, PROJECT_ID, LOCATION_NAME, LOCATION_DESCRIPTION, CREATED_DT, CREATED_BY) VALUES
(1, 1, 'Well Field', 'East of the river', @d, @s),
(2, 1, 'Treatment Plant', '12 River Road', @d, @s),
(3, 1, 'North Hill', 'Tank site and mains to town', @d, @s);

-- assets: name, location, category/type, schematic position, model, condition, criticality, cost
-- frequency, redundancy, status, risk figures as the inventory computes them, dates and costs
SET @well = (SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J WHERE ASSET_TYPE_ID = 55 AND LL_ASSET_CATEGORY_ID = 205);
SET @treat = (SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J WHERE ASSET_TYPE_ID = 53 AND LL_ASSET_CATEGORY_ID = 206);
SET @pump = (SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J WHERE ASSET_TYPE_ID = 53 AND LL_ASSET_CATEGORY_ID = 207);
SET @tank = (SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J WHERE ASSET_TYPE_ID = 8 AND LL_ASSET_CATEGORY_ID = 209);
SET @main = (SELECT ASSET_CATEGORY_ASSET_TYPE_J_ID FROM ASSET_CATEGORY_ASSET_TYPE_J WHERE ASSET_TYPE_ID = 12 AND LL_ASSET_CATEGORY_ID = 208);

INSERT INTO ASSET (ASSET_ID, ASSET_NAME, ASSET_LOCATION_ID, ASSET_LOCATION, ASSET_CATEGORY_ASSET_TYPE_J_ID,
	ASSET_SCHEMATIC_X, ASSET_SCHEMATIC_Y, PROJECT_ID, SUPPLIER_MANUF_MODEL_J_ID, LL_CONDITION_ID, LL_CRITICALITY_ID,
	LL_MAINTENANCE_COST_FREQ_ID, LL_REDUNDANCY_ID, LL_ASSET_STATUS_ID, LL_CAPACITY_ID, CALC_COF, CALC_POF, CALC_RISK,
	CALC_PRIORITY, CALC_REPLACEMENT_DT, EXPECTED_USEFUL_LIFE, INSTALLATION_DT, MAINTENANCE_COST, ORIGINAL_COST,
	REPLACEMENT_COST, IS_SHOWN_IN_SCHEMATIC, LATITUDE, LONGITUDE, ASSET_IDENTIFIER, ASSET_SIZE, STORAGE_CAP_DAYS, LF,
	MATERIAL, NOTES, CREATED_DT, CREATED_BY) VALUES
(1, 'Well No. 1', 1, 'Well Field', @well, 60, 80, 1, NULL, 173, 186, 195, 189, 238, 10001, 8, 3.66667, 29.33333,
	5, '2034-02-01', 30, '2004-05-01', 1200, 85000, 160000, 'Y', 38.918200000000000, -78.194400000000000,
	'W-1', '250 gpm', NULL, NULL, NULL, 'Drilled well, 320 ft deep', @d, @s),
(2, 'Well No. 2', 1, 'Well Field', @well, 60, 220, 1, NULL, 174, 186, 195, 189, 238, 10001, 8, 4.66667, 37.33333,
	4, '2028-02-01', 30, '1998-09-01', 1200, 70000, 160000, 'Y', 38.917500000000000, -78.192100000000000,
	'W-2', '200 gpm', NULL, NULL, NULL, NULL, @d, @s),
(3, 'Chlorinator', 2, 'Treatment Plant', @treat, 260, 150, 1, NULL, 173, 187, 194, 190, 238, 10001, 10, 0.73333,
	7.33333, 6, '2030-02-01', 15, '2015-03-01', 150, 12000, 18000, 'Y', 38.920300000000000, -78.189000000000000,
	'CL-1', NULL, NULL, NULL, NULL, 'Gas chlorination with a standby cylinder', @d, @s),
(4, 'Booster Pump', 2, 'Treatment Plant', @pump, 420, 150, 1, 1, 175, 185, 195, 188, 238, 10000, 6, 9.5, 57,
	1, '2027-02-01', 20, '2008-07-01', 800, 25000, 40000, 'Y', 38.920500000000000, -78.188600000000000,
	'BP-1', '30 hp', NULL, NULL, NULL, 'Seal leaks; replacement planned', @d, @s),
(5, 'North Tank', 3, 'North Hill', @tank, 580, 80, 1, NULL, 173, 186, 195, 188, 238, 10001, 8, 6.2, 49.6,
	2, '2045-02-01', 50, '1995-06-01', 2500, 400000, 900000, 'Y', 38.931000000000000, -78.190200000000000,
	'T-1', '500,000 gal', 2, NULL, 'Welded steel', NULL, @d, @s),
(6, 'Main Line A', 3, 'North Hill', @main, 580, 240, 1, NULL, 174, 185, 195, 188, 238, 10001, 6, 7.66667, 46,
	3, '2040-02-01', 60, '1980-01-01', 3000, 250000, 1200000, 'Y', 38.926000000000000, -78.185000000000000,
	'M-A', '8 in', NULL, 5200, 'Ductile iron', NULL, @d, @s);

-- the flow on the schematic: wells to the plant, the plant to the tank and the main
INSERT INTO ASSET_SCHEMATIC_LINK (ASSET_ID_FROM, ASSET_ID_TO, CREATED_DT, CREATED_BY) VALUES
(1, 3, @d, @s), (2, 3, @d, @s), (3, 4, @d, @s), (4, 5, @d, @s), (5, 6, @d, @s);

-- tasks: a daily and a weekly planned task with their occurrences from the stored procedure, a
-- repair done last month and an unscheduled task that is past due
SET @monday = CURDATE() - INTERVAL WEEKDAY(CURDATE()) DAY;
INSERT INTO TASK (TASK_ID, LL_TASK_TYPE_ID, TASK_NAME, TASK_COST, PROJECT_ID, LL_STATUS_ID, START_DT, END_DT,
	COMPLETED_DT, PERSON_ID_ASSIGNED, PERSON_ID_COMPLETED, LL_RECUR_FREQ_ID, LL_WEEKDAY_ID, DAY_WEEK_MONTH_RECUR,
	REOCCURANCE_END_DT, IS_REMINDER, NOTES, TIMES_MULTIPLY, PERC_DEFERRED_MAINT, IS_CIP, CREATED_DT, CREATED_BY) VALUES
(1, 245, 'Check chlorine residual', 5, 1, 242, CURDATE(), CURDATE(), NULL, 2, NULL,
	233, NULL, 1, CURDATE() + INTERVAL 2 MONTH, 'N', 'Record the residual at the plant tap', 1, 0, 'N', @d, @s),
(2, 245, 'Exercise well pumps', 40, 1, 242, @monday, @monday, NULL, 2, NULL,
	234, 213, 1, CURDATE() + INTERVAL 6 MONTH, 'N', NULL, NULL, 0, 'N', @d, @s),
(3, 246, 'Repair leak on Main Line A', 850, 1, 242, CURDATE() - INTERVAL 1 MONTH, CURDATE() - INTERVAL 1 MONTH,
	NOW() - INTERVAL 1 MONTH, 2, 2, NULL, NULL, NULL, NULL, 'N', 'Clamp installed', NULL, 0, 'N', @d, @s),
(4, 252, 'Replace booster pump seal', 300, 1, 242, CURDATE() - INTERVAL 3 DAY, CURDATE() - INTERVAL 3 DAY, NULL, 1,
	NULL, NULL, NULL, NULL, NULL, 'Y', NULL, NULL, 0, 'N', @d, @s);

INSERT INTO TASK_ASSET_J (TASK_ID, ASSET_ID, CREATED_DT, CREATED_BY) VALUES
(1, 3, @d, @s), (2, 1, @d, @s), (3, 6, @d, @s), (4, 4, @d, @s);

INSERT INTO TASK_PART_LIST (TASK_ID, PART_NUMBER, PART_NAME, SUPPLIER_MANUF_J_ID, PART_COST, LABOR_COST, CREATED_DT, CREATED_BY)
VALUES (4, 'VP-200-S', 'Mechanical seal', 1, 120, 180, @d, @s);

CALL sp_create_child_tasks(1);
CALL sp_create_child_tasks(2);

-- the budget of the current year (the YEAR lookup ids are the years)
INSERT INTO BUDGET (BUDGET_ID, LL_YEAR_ID, PROJECT_ID, CASH_ON_HAND, INTEREST, CREATED_DT, CREATED_BY) VALUES
(1, YEAR(CURDATE()), 1, 150000, 2.5, @d, @s);

INSERT INTO BUDGET_DETAILS (BUDGET_ID, LL_BUDGET_TYPE_ID, BUDGET_COST, ACTUAL_COST, INFLATION_VALUE, CREATED_DT, CREATED_BY) VALUES
(1, 261, 580000, 565000, 3, @d, @s),
(1, 262, 50000, 50000, 0, @d, @s),
(1, 265, 3500, 3800, 0, @d, @s),
(1, 274, 210000, 214000, 3, @d, @s),
(1, 276, 48000, 51000, 4, @d, @s),
(1, 277, 15000, 14200, 3, @d, @s),
(1, 280, 35000, 29000, 3, @d, @s),
(1, 290, 120000, 95000, 3, @d, @s),
(1, 291, 90000, 90000, 0, @d, @s),
(1, 292, 25000, 25000, 0, @d, @s);

-- a plan with its sections (the outline texts with the utility's name; the sections with other
-- placeholders are filled by the program when the plan is opened), a goal and an action
INSERT INTO AMP (AMP_ID, PROJECT_ID, TITLE, VERSION, NOTES, SCHEDULE_UPDATE, CREATED_DT, CREATED_BY) VALUES
(1, 1, 'Riverton Water System Asset Management Plan', '1.0', 'First plan', CURDATE() + INTERVAL 1 YEAR, @d, @s);

INSERT INTO AMP_OUTLINE_USER (AMP_OUTLINE_ID, AMP_ID, AMP_OUTLINE_USER_TEXT, CREATED_DT, CREATED_BY)
SELECT AMP_OUTLINE_ID, 1, REPLACE(REPLACE(SECTION_BOILER_TEXT, '{#Utility Names#}', 'Riverton Water System'),
	'{#Utility Name#}', 'Riverton Water System'), @d, @s
  FROM AMP_OUTLINE
 WHERE REPLACE(REPLACE(SECTION_BOILER_TEXT, '{#Utility Names#}', ''), '{#Utility Name#}', '') NOT LIKE '%{%';

INSERT INTO AMP_LOS (AMP_LOS_ID, AMP_ID, LOS, LL_MEASUREMENT_ID, PERFORMANCE_TARGET, LL_SERVICE_AREA_ID, CREATED_DT, CREATED_BY)
VALUES (1, 1, 'Deliver water that meets all drinking water standards', 225, 'No violations in a year', 256, @d, @s);

INSERT INTO AMP_ACTION (AMP_ID, TIMEFRAME, ACTION_ITEM, LL_URGENCY_ID, LL_SERVICE_ID, PRIORITY, CORRECTIVE_PLAN,
	AMP_LOS_ID, LL_ACTION_ITEM_STATUS_ID, CREATED_DT, CREATED_BY) VALUES
(1, 'Next 12 months', 'Replace the booster pump', 179, 204, 1, 'Budgeted under capital improvement', 1, 20003, @d, @s);
