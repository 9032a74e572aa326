-- Lookup and reference data of a new database (run after schema.sql): the lookup rows with the
-- ids the code relies on, the asset types, the plan outline texts and the version.

SET @d = '1900-01-01 00:00:00', @s = 'SYSTEM';

INSERT INTO TABLE_DEF (TABLE_DEF_ID, TABLE_DEF_NAME, CREATED_DT, CREATED_BY) VALUES
(1, 'ASSET_CATEGORY', @d, @s),
(2, 'ASSET_STATUS', @d, @s),
(3, 'MONTH', @d, @s),
(4, 'CONDITION', @d, @s),
(5, 'WEEKDAY', @d, @s),
(6, 'CRITICALITY', @d, @s),
(7, 'COUNT', @d, @s),
(8, 'MAINTENANCE_COST_FREQUENCY', @d, @s),
(9, 'RECURRENCE_FREQUENCY', @d, @s),
(10, 'FACILITY_TYPE', @d, @s),
(11, 'STATUS', @d, @s),
(12, 'YEAR', @d, @s),
(13, 'BUDGET_TYPE', @d, @s),
(14, 'REDUNDANCY', @d, @s),
(15, 'ROLE', @d, @s),
(16, 'STATE', @d, @s),
(17, 'PARAMETER', @d, @s),
(18, 'FINANCE_REPORT_STEP', @d, @s),
(19, 'MEASUREMENT', @d, @s),
(21, 'TASK_TYPE', @d, @s),
(24, 'URGENCY', @d, @s),
(25, 'SERVICE', @d, @s),
(26, 'SERVICE_AREA', @d, @s),
(27, 'CAPACITY', @d, @s),
(28, 'ACTION_ITEM_STATUS', @d, @s);

INSERT INTO TABLE_LOOKUP (LL_ID, TABLE_DEF_ID, LL_CODE, LL_DESCRIPTION, ORDER_NUMBER, PARENT_LL_ID, CREATED_DT, CREATED_BY) VALUES
-- MONTH
(159, 3, 'January', 'January', 1, NULL, @d, @s),
(160, 3, 'February', 'February', 2, NULL, @d, @s),
(161, 3, 'March', 'March', 3, NULL, @d, @s),
(162, 3, 'April', 'April', 4, NULL, @d, @s),
(163, 3, 'May', 'May', 5, NULL, @d, @s),
(164, 3, 'June', 'June', 6, NULL, @d, @s),
(165, 3, 'July', 'July', 7, NULL, @d, @s),
(166, 3, 'August', 'August', 8, NULL, @d, @s),
(167, 3, 'September', 'September', 9, NULL, @d, @s),
(168, 3, 'October', 'October', 10, NULL, @d, @s),
(169, 3, 'November', 'November', 11, NULL, @d, @s),
(170, 3, 'December', 'December', 12, NULL, @d, @s),
-- ROLE: 171 Other is the parent of the roles users add
(219, 15, 'Operator', 'Operator', 1, NULL, @d, @s),
(220, 15, 'Manager', 'Manager', 2, NULL, @d, @s),
(221, 15, 'Board Member', 'Board Member', 3, NULL, @d, @s),
(171, 15, 'Other', 'Other', 16, NULL, @d, @s),
-- CONDITION
(172, 4, 'Excellent', 'Excellent', 1, NULL, @d, @s),
(173, 4, 'Good', 'Good', 2, NULL, @d, @s),
(174, 4, 'Fair', 'Fair', 3, NULL, @d, @s),
(175, 4, 'Poor', 'Poor', 4, NULL, @d, @s),
(176, 4, 'Very Poor', 'Very Poor', 5, NULL, @d, @s),
-- FINANCE_REPORT_STEP: the options of the three steps of the finance report
(303, 18, '1', 'Use a fixed growth of 5%', 1, NULL, @d, @s),
(304, 18, '2', 'Use an average annual growth', 2, NULL, @d, @s),
(305, 18, '3', 'Use a growth for each year', 3, NULL, @d, @s),
(306, 18, '4', 'Use no inflation', 4, NULL, @d, @s),
(307, 18, '5', 'Use an average inflation', 5, NULL, @d, @s),
(308, 18, '6', 'Use an inflation for each year', 6, NULL, @d, @s),
(309, 18, '7', 'Use the inflation of My Budget', 7, NULL, @d, @s),
(177, 18, '8', 'Use Actual Costs. ', 8, NULL, @d, @s),
(178, 18, '9', 'Use Budgeted Costs. ', 9, NULL, @d, @s),
-- URGENCY
(179, 24, 'High', '1 - High', 1, NULL, @d, @s),
(180, 24, 'Medium', '2 - Medium', 2, NULL, @d, @s),
(181, 24, 'Low', '3 - Low', 3, NULL, @d, @s),
-- SERVICE
(182, 25, 'All', 'All', 1, NULL, @d, @s),
(204, 25, 'W', 'W', 2, NULL, @d, @s),
(235, 25, 'WW', 'WW', 3, NULL, @d, @s),
-- CRITICALITY: consequence of failure
(183, 6, 'Insignificant', 'Insignificant (CoF of 2)', 1, NULL, @d, @s),
(184, 6, 'Minor', 'Minor (CoF of 4)', 2, NULL, @d, @s),
(185, 6, 'Moderate', 'Moderate (CoF of 6)', 3, NULL, @d, @s),
(186, 6, 'Major', 'Major (CoF of 8)', 4, NULL, @d, @s),
(187, 6, 'Catastrophic', 'Catastrophic (CoF of 10)', 5, NULL, @d, @s),
-- REDUNDANCY
(188, 14, '0%', '0%', 1, NULL, @d, @s),
(189, 14, '50%', '50%', 2, NULL, @d, @s),
(190, 14, '100%', '100%', 3, NULL, @d, @s),
(191, 14, '200%', '200%', 4, NULL, @d, @s),
-- MAINTENANCE_COST_FREQUENCY: the codes hold the words day, week, month, year and lifetime
(192, 8, 'Per day', 'Per day', 1, NULL, @d, @s),
(193, 8, 'Per week', 'Per week', 2, NULL, @d, @s),
(194, 8, 'Per month', 'Per month', 3, NULL, @d, @s),
(195, 8, 'Per year', 'Per year', 4, NULL, @d, @s),
(196, 8, 'Per lifetime', 'Per lifetime', 5, NULL, @d, @s),
-- FACILITY_TYPE
(202, 10, 'WW', 'Wastewater', 1, NULL, @d, @s),
(203, 10, 'DW', 'Drinking Water', 2, NULL, @d, @s),
-- ASSET_CATEGORY: 205 and 209 are for drinking water only, 210 for wastewater only
(205, 1, 'Source', 'Source', 1, NULL, @d, @s),
(206, 1, 'Treatment', 'Treatment', 2, NULL, @d, @s),
(207, 1, 'Pumping', 'Pumping', 3, NULL, @d, @s),
(208, 1, 'Distribution / Collection', 'Distribution / Collection', 4, NULL, @d, @s),
(209, 1, 'Storage', 'Storage', 5, NULL, @d, @s),
(210, 1, 'Discharge', 'Discharge', 6, NULL, @d, @s),
(211, 1, 'Other', 'Other', 7, NULL, @d, @s),
-- WEEKDAY
(212, 5, 'Sunday', 'Sunday', 1, NULL, @d, @s),
(213, 5, 'Monday', 'Monday', 2, NULL, @d, @s),
(214, 5, 'Tuesday', 'Tuesday', 3, NULL, @d, @s),
(215, 5, 'Wednesday', 'Wednesday', 4, NULL, @d, @s),
(216, 5, 'Thursday', 'Thursday', 5, NULL, @d, @s),
(217, 5, 'Friday', 'Friday', 6, NULL, @d, @s),
(218, 5, 'Saturday', 'Saturday', 7, NULL, @d, @s),
-- MEASUREMENT
(224, 19, 'Percent', 'Percent', 1, NULL, @d, @s),
(225, 19, 'Number per year', 'Number per year', 2, NULL, @d, @s),
(226, 19, 'Hours', 'Hours', 3, NULL, @d, @s),
(227, 19, 'Days', 'Days', 4, NULL, @d, @s),
-- RECURRENCE_FREQUENCY
(233, 9, 'Daily', 'Daily', 1, NULL, @d, @s),
(234, 9, 'Weekly', 'Weekly', 2, NULL, @d, @s),
(236, 9, 'Monthly', 'Monthly', 3, NULL, @d, @s),
(237, 9, 'Annual', 'Annual', 4, NULL, @d, @s),
-- ASSET_STATUS
(238, 2, 'Active', 'Active', 1, NULL, @d, @s),
(239, 2, 'Inactive', 'Inactive', 2, NULL, @d, @s),
(240, 2, 'Retired', 'Retired', 3, NULL, @d, @s),
-- STATUS
(242, 11, 'Active', 'Active', 1, NULL, @d, @s),
(243, 11, 'Deleted', 'Deleted', 2, NULL, @d, @s),
-- TASK_TYPE: 249 and 255 are the parents of the task types users add
(244, 21, 'Planned Monitoring', 'Planned Monitoring', 1, NULL, @d, @s),
(245, 21, 'Planned Routine Maintenance', 'Planned Routine Maintenance', 2, NULL, @d, @s),
(246, 21, 'Planned Repair', 'Planned Repair', 3, NULL, @d, @s),
(247, 21, 'Planned Rehabilitation', 'Planned Rehabilitation', 4, NULL, @d, @s),
(248, 21, 'Planned Replacement', 'Planned Replacement', 5, NULL, @d, @s),
(249, 21, 'Planned Other', 'Planned Other', 6, NULL, @d, @s),
(250, 21, 'Unscheduled Monitoring', 'Unscheduled Monitoring', 7, NULL, @d, @s),
(251, 21, 'Unscheduled Routine Maintenance', 'Unscheduled Routine Maintenance', 8, NULL, @d, @s),
(252, 21, 'Unscheduled Repair', 'Unscheduled Repair', 9, NULL, @d, @s),
(253, 21, 'Unscheduled Rehabilitation', 'Unscheduled Rehabilitation', 10, NULL, @d, @s),
(254, 21, 'Unscheduled Replacement', 'Unscheduled Replacement', 11, NULL, @d, @s),
(255, 21, 'Unscheduled Other', 'Unscheduled Other', 12, NULL, @d, @s),
(20000, 21, 'Water Quality and Energy Efficiency', 'Water Quality and Energy Efficiency', 13, NULL, @d, @s),
-- SERVICE_AREA
(256, 26, 'Health, Safety and Security', 'Health, Safety and Security', 1, NULL, @d, @s),
(257, 26, 'Asset Preservation and Condition', 'Asset Preservation and Condition', 2, NULL, @d, @s),
(258, 26, 'Conservation, Compliance and Enhancement', 'Conservation, Compliance and Enhancement', 3, NULL, @d, @s),
(259, 26, 'Service Quality and Cost', 'Service Quality and Cost (including Aesthetics, Reliability, Responsiveness and Capacity)', 4, NULL, @d, @s),
-- BUDGET_TYPE: revenue 260-271 (271 Other), expense 272-294 (273 operating expenses, 294 Other)
(260, 13, 'Revenue', 'Revenue', 1, NULL, @d, @s),
(261, 13, 'User Rates and Fees', 'User Rates and Fees', 1, 260, @d, @s),
(262, 13, 'Grants', 'Grants', 2, 260, @d, @s),
(263, 13, 'Loans', 'Loans', 3, 260, @d, @s),
(264, 13, 'Transfer from Reserve Fund', 'Transfer from Reserve Fund', 4, 260, @d, @s),
(265, 13, 'Interest Income', 'Interest Income', 5, 260, @d, @s),
(266, 13, 'Other Revenue', 'Other Revenue', 6, 260, @d, @s),
(267, 13, 'Connection Fees', 'Connection Fees', 1, 266, @d, @s),
(268, 13, 'Penalties', 'Penalties', 2, 266, @d, @s),
(269, 13, 'Sale of Assets', 'Sale of Assets', 3, 266, @d, @s),
(270, 13, 'Taxes', 'Taxes', 4, 266, @d, @s),
(271, 13, 'Other', 'Other', 7, 260, @d, @s),
(272, 13, 'Expense', 'Expense', 2, NULL, @d, @s),
(273, 13, 'Operating Expenses', 'Operating Expenses', 1, 272, @d, @s),
(274, 13, 'Salaries and Wages', 'Salaries and Wages', 1, 273, @d, @s),
(275, 13, 'Employee Benefits', 'Employee Benefits', 2, 273, @d, @s),
(276, 13, 'Electricity', 'Electricity', 3, 273, @d, @s),
(277, 13, 'Chemicals', 'Chemicals', 4, 273, @d, @s),
(278, 13, 'Fuel', 'Fuel', 5, 273, @d, @s),
(279, 13, 'Supplies', 'Supplies', 6, 273, @d, @s),
(280, 13, 'Repairs and Maintenance', 'Repairs and Maintenance', 7, 273, @d, @s),
(281, 13, 'Contract Services', 'Contract Services', 8, 273, @d, @s),
(282, 13, 'Insurance', 'Insurance', 9, 273, @d, @s),
(283, 13, 'Lease and mortgage', 'Lease and mortgage', 10, 273, @d, @s),
(284, 13, 'Laboratory Testing', 'Laboratory Testing', 11, 273, @d, @s),
(285, 13, 'Training', 'Training', 12, 273, @d, @s),
(286, 13, 'Telephone', 'Telephone', 13, 273, @d, @s),
(287, 13, 'Billing and Postage', 'Billing and Postage', 14, 273, @d, @s),
(288, 13, 'Professional Fees', 'Professional Fees', 15, 273, @d, @s),
(289, 13, 'Permits', 'Permits', 16, 273, @d, @s),
(290, 13, 'Capital Improvement', 'Capital Improvement', 2, 272, @d, @s),
(291, 13, 'Debt Payment', 'Debt Payment', 3, 272, @d, @s),
(292, 13, 'Capital Reserve Contribution', 'Capital Reserve Contribution', 4, 272, @d, @s),
(293, 13, 'Emergency Reserve Contribution', 'Emergency Reserve Contribution', 5, 272, @d, @s),
(294, 13, 'Other', 'Other', 6, 272, @d, @s),
-- COUNT
(295, 7, 'First', 'First', 1, NULL, @d, @s),
(296, 7, 'Second', 'Second', 2, NULL, @d, @s),
(297, 7, 'Third', 'Third', 3, NULL, @d, @s),
(298, 7, 'Fourth', 'Fourth', 4, NULL, @d, @s),
(299, 7, 'Last', 'Last', 5, NULL, @d, @s),
-- PARAMETER: 310 Other lets a user type a new chemical on a task
(310, 17, 'Other', 'Other', 99, NULL, @d, @s),
-- CAPACITY
(10000, 27, 'Undersized', '1 - Undersized', 1, NULL, @d, @s),
(10001, 27, 'Fullsized', '2 - Fullsized', 2, NULL, @d, @s),
(10002, 27, 'Oversized', '3 - Oversized', 3, NULL, @d, @s),
-- ACTION_ITEM_STATUS
(20001, 28, 'OH', 'OH - On Hold', 1, NULL, @d, @s),
(20002, 28, 'NS', 'NS - Not Started', 2, NULL, @d, @s),
(20003, 28, 'IP', 'IP - In Progress', 3, NULL, @d, @s),
(20004, 28, 'C', 'C - Complete', 4, NULL, @d, @s),
-- STATE: code = postal abbreviation
(1000, 16, 'AL', 'Alabama', 1, NULL, @d, @s),
(1001, 16, 'AK', 'Alaska', 2, NULL, @d, @s),
(1002, 16, 'AZ', 'Arizona', 3, NULL, @d, @s),
(1003, 16, 'AR', 'Arkansas', 4, NULL, @d, @s),
(1004, 16, 'CA', 'California', 5, NULL, @d, @s),
(1005, 16, 'CO', 'Colorado', 6, NULL, @d, @s),
(1006, 16, 'CT', 'Connecticut', 7, NULL, @d, @s),
(1007, 16, 'DE', 'Delaware', 8, NULL, @d, @s),
(1008, 16, 'DC', 'District of Columbia', 9, NULL, @d, @s),
(1009, 16, 'FL', 'Florida', 10, NULL, @d, @s),
(1010, 16, 'GA', 'Georgia', 11, NULL, @d, @s),
(1011, 16, 'HI', 'Hawaii', 12, NULL, @d, @s),
(1012, 16, 'ID', 'Idaho', 13, NULL, @d, @s),
(1013, 16, 'IL', 'Illinois', 14, NULL, @d, @s),
(1014, 16, 'IN', 'Indiana', 15, NULL, @d, @s),
(1015, 16, 'IA', 'Iowa', 16, NULL, @d, @s),
(1016, 16, 'KS', 'Kansas', 17, NULL, @d, @s),
(1017, 16, 'KY', 'Kentucky', 18, NULL, @d, @s),
(1018, 16, 'LA', 'Louisiana', 19, NULL, @d, @s),
(1019, 16, 'ME', 'Maine', 20, NULL, @d, @s),
(1020, 16, 'MD', 'Maryland', 21, NULL, @d, @s),
(1021, 16, 'MA', 'Massachusetts', 22, NULL, @d, @s),
(1022, 16, 'MI', 'Michigan', 23, NULL, @d, @s),
(1023, 16, 'MN', 'Minnesota', 24, NULL, @d, @s),
(1024, 16, 'MS', 'Mississippi', 25, NULL, @d, @s),
(1025, 16, 'MO', 'Missouri', 26, NULL, @d, @s),
(1026, 16, 'MT', 'Montana', 27, NULL, @d, @s),
(1027, 16, 'NE', 'Nebraska', 28, NULL, @d, @s),
(1028, 16, 'NV', 'Nevada', 29, NULL, @d, @s),
(1029, 16, 'NH', 'New Hampshire', 30, NULL, @d, @s),
(1030, 16, 'NJ', 'New Jersey', 31, NULL, @d, @s),
(1031, 16, 'NM', 'New Mexico', 32, NULL, @d, @s),
(1032, 16, 'NY', 'New York', 33, NULL, @d, @s),
(1033, 16, 'NC', 'North Carolina', 34, NULL, @d, @s),
(1034, 16, 'ND', 'North Dakota', 35, NULL, @d, @s),
(1035, 16, 'OH', 'Ohio', 36, NULL, @d, @s),
(1036, 16, 'OK', 'Oklahoma', 37, NULL, @d, @s),
(1037, 16, 'OR', 'Oregon', 38, NULL, @d, @s),
(1038, 16, 'PA', 'Pennsylvania', 39, NULL, @d, @s),
(1039, 16, 'RI', 'Rhode Island', 40, NULL, @d, @s),
(1040, 16, 'SC', 'South Carolina', 41, NULL, @d, @s),
(1041, 16, 'SD', 'South Dakota', 42, NULL, @d, @s),
(1042, 16, 'TN', 'Tennessee', 43, NULL, @d, @s),
(1043, 16, 'TX', 'Texas', 44, NULL, @d, @s),
(1044, 16, 'UT', 'Utah', 45, NULL, @d, @s),
(1045, 16, 'VT', 'Vermont', 46, NULL, @d, @s),
(1046, 16, 'VA', 'Virginia', 47, NULL, @d, @s),
(1047, 16, 'WA', 'Washington', 48, NULL, @d, @s),
(1048, 16, 'WV', 'West Virginia', 49, NULL, @d, @s),
(1049, 16, 'WI', 'Wisconsin', 50, NULL, @d, @s),
(1050, 16, 'WY', 'Wyoming', 51, NULL, @d, @s);

-- YEAR: LL_ID = the year, code = description = 'YYYY'
INSERT INTO TABLE_LOOKUP (LL_ID, TABLE_DEF_ID, LL_CODE, LL_DESCRIPTION, ORDER_NUMBER, CREATED_DT, CREATED_BY)
WITH RECURSIVE Y (N) AS (SELECT 2000 UNION ALL SELECT N + 1 FROM Y WHERE N < 2060)
SELECT N, 12, N, N, N - 1999, @d, @s FROM Y;


-- ASSET_TYPE: the ids the code names (8, 9, 46 report storage days; 12, 25, 26, 58 length; 38, 39
-- area; 53, 54 are the Other types; 55-58 came with the upgrades)
INSERT INTO ASSET_TYPE (ASSET_TYPE_ID, LL_FACILITY_TYPE_ID, ASSET_TYPE_NAME, ASSET_TYPE_DESCRIPTION,
	ASSET_TYPE_IMAGE_PATH, ASSET_TYPE_USEFUL_LIFE, CREATED_DT, CREATED_BY) VALUES
(1, 203, 'Intake', 'Intake', 'classpath:img/springandwell.png', 40, @d, @s),
(8, 203, 'Ground Storage Tank', 'Ground Storage Tank', 'classpath:img/other.png', 50, @d, @s),
(9, 203, 'Elevated Storage Tank', 'Elevated Storage Tank', 'classpath:img/other.png', 50, @d, @s),
(12, 203, 'Distribution / Collection Mains', 'Distribution / Collection Mains', 'classpath:img/distributionPipe.png', 37.5, @d, @s),
(25, 203, 'Service Lines', 'Service Lines', 'classpath:img/distributionPipe.png', 40, @d, @s),
(26, 202, 'Force Mains', 'Force Mains', 'classpath:img/distributionPipe.png', 40, @d, @s),
(38, 202, 'Lagoon', 'Lagoon', 'classpath:img/other.png', 40, @d, @s),
(39, 202, 'Drain Field', 'Drain Field', 'classpath:img/other.png', 25, @d, @s),
(46, 202, 'Holding Tank', 'Holding Tank', 'classpath:img/other.png', 40, @d, @s),
(53, 203, 'Other', 'Other', 'classpath:img/other.png', 20, @d, @s),
(54, 202, 'Other', 'Other', 'classpath:img/other.png', 20, @d, @s),
(55, 203, 'Wells', 'Wells', 'classpath:img/well.png', 30, @d, @s),
(56, 203, 'Springs', 'Springs', 'classpath:img/spring.png', 30, @d, @s),
(57, 202, 'Digester', 'Digester', 'classpath:img/digester.png', 10, @d, @s),
(58, 202, 'Distribution / Collection Mains', 'Distribution / Collection Mains', 'classpath:img/distributionPipe.png', 37.5, @d, @s);

-- Every type joined to every asset category, but no drinking water type to 210 and no
-- wastewater type to 205 or 209 (as the version-3 upgrade leaves them)
INSERT INTO ASSET_CATEGORY_ASSET_TYPE_J (ASSET_TYPE_ID, LL_ASSET_CATEGORY_ID, CREATED_DT, CREATED_BY)
SELECT a.ASSET_TYPE_ID, b.LL_ID, @d, @s
  FROM ASSET_TYPE a, TABLE_LOOKUP b
 WHERE b.TABLE_DEF_ID = 1
   AND NOT ( a.LL_FACILITY_TYPE_ID = 203 AND b.LL_ID = 210 )
   AND NOT ( a.LL_FACILITY_TYPE_ID = 202 AND b.LL_ID IN ( 205, 209 ) )
 ORDER BY a.ASSET_TYPE_ID, b.LL_ID;

-- AMP_OUTLINE: the sections of a plan with the texts the upgrades leave (the code reads the id and the text)
INSERT INTO AMP_OUTLINE (AMP_OUTLINE_ID, SECTION_NUMBER, SECTION_TITLE, SECTION_BOILER_TEXT, ORDER_NUMBER,
	PARENT_AMP_OUTLINE_ID, CREATED_DT, CREATED_BY) VALUES
(1, '1', 'Introduction',
'This Asset Management Plan is for the {#Utility Names#} and describes how the utility(ies) will manage the infrastructure assets. Customer service demands and regulations require utilities to actively manage drinking water and wastewater assets through careful maintenance, repair and replacement decisions. This plan is an effective tool for combining technical, management and financial practices to ensure that the level of service required by the community is provided at the appropriate cost.
The plan has the following purposes:

1. To demonstrate responsible management of the drinking water and wastewater assets
2. To communicate and justify funding requirements indicated by the plan
3. To provide a management roadmap for the utility
4. To serve as a link between the {#Utility Names#} and its customers

The Asset Management Plan contains an overview of the utility, mission statement, level of service agreement, critical asset list, operation and maintenance strategy, capital investment program, and financial strategies.',
3, NULL, @d, @s),
(2, '2', 'Utility Overview',
'The {#Utility Names#} serves [insert community names] with a population of [insert community population]. The following table demonstrates key statistics about the utility and the population is serves. Maps of the utility are maintained by the utility at [insert location].',
6, NULL, @d, @s),
(3, '1.2', 'Asset Management Team',
'The {#Utility Names#} has a staff of [ENTER STAFF NUMBER] FTEs who perform day-to-day functions to keep the utility functioning properly. Together, these individuals have volunteered as members of the "the asset management team." [Enter active staff to support the plan and identify asset management plan leads] perform asset management planning responsibilities. The team is responsible for preparing, implementing, and updating this plan.

To the extent that other staff such as [list support staff not responsible for implementation but will support the Asset Management Plan: for example, the training coordinator and town mayor] are involved with this or other projects, the asset management team is responsible for coordinating such involvement in the developing and implementing this plan. More specific roles and responsibilities are listed in Table 1-1 and Table 1-2.',
5, 1, @d, @s),
(4, '1.1', 'Mission Statement',
'The mission statement defines the goals of the {#Utility Names#} and is the guide for level of service agreements discussed in section 3. The {#Utility Names#} mission statement is as follows:

We commit to improving and maintaining the public health protection and performance of our drinking water/wastewater plant and distribution/collection utility assets, while minimizing the long-term cost of operating those assets. We strive to make the most cost-effective renewal and replacement investments and provide the highest-quality customer service possible.',
4, 1, @d, @s),
(5, '3', 'Level of Service',
'The goal of the {#Utility Names#} is to{{if drinking water selected} [deliver safe water] }{{if waste water selected} [confirm wastewater is treated effectively and efficiently] }{{if both selected} deliver safe water and confirm that wastewater is treated effectively and efficiently] } by providing services that meet or exceed customer expectations and comply with federal regulations. This section describes the utility''s Level of Service goals and the key performance targets for each of the level of service goal for present and future performance. The level of service describes the characteristics of utility''s performance such as "how much", "of what nature", and "how frequently" about the service and the performance target define how each level of service will be measured The utility''s progress toward meeting those goals will be reported [time interval].

The levels of service determine the amount of funding that is required to maintain, renew and upgrade the water infrastructure to provide the customers with the levels of service specified. The Level of Service goals are defined across the four service areas identified below and a performance target is defined for each goal as a measure for the Level of Service goal. Changes to the levels of service goals and how the utility addresses the issues will affect funding requirements and how well the utility can provide the proper service to the community. The target levels of service that the utility has chosen to meet are presented in Table 3-1. This table lists the Level of Service goals and measures the success of each goal.',
8, NULL, @d, @s),
(6, '2.1', 'Future Growth',
'[Town name] [expects/does not expect] customer growth [of X% or number] over the next [number] years. [if growth to utility expansion is expected, the town management is to add the information here] Therefore, the utility(ies) [discuss what the growth or future utility requirements will be referred to in the Capital Improvement Program (CIP) and Finance Strategy].',
7, 2, @d, @s),
(7, '4', 'Critical Assets',
'Some assets are more important than others in making sure that customers receive safe drinking water, or making sure that wastewater is treated effectively, or both. Therefore, the asset management team used the CUPSS software (developed by the U.S. Environmental Protection Agency) to identify and prioritize critical assets and to improve practices used for routine operation and maintenance. This process includes reviewing all assets and recording their conditions (likelihood of failure), criticality to the utility (consequence of failure) and redundancy (the number of back-up assets to help support each asset). This will ensure that the utility(ies) delivers the level of service described in the previous section.

The {#Utility Names#} asset management team [has completed / is in the process of completing] the critical asset assessment. [Describe the methodology used in conduction the asset assessment].

Tables 4-1 and 4-2 list assets critical to maintain the performance of the utility. [for additional information on assets, see the My Check Up Asset Report.]',
9, NULL, @d, @s),
(8, '5', 'Operation and Maintenance (O&M) Strategy',
'O&M consists of preventive and emergency/reactive maintenance. In this section, the strategy for O&M varies by the asset, criticality, condition and operating history. The risk matrix in My Check Up Asset Report provides the utility''s(utilities'') assets and identifies the risk value for each asset. This risk matrix and section 4.0 of this document were used as the basis for establishing the maintenance program as a way to make sure that the utility(ies) address the highest risk assets. In addition, the maintenance program addresses the level of service performance objectives to ensure that the utility is running at a level acceptable to the customer.

Unexpected incidents could require changing the maintenance schedule for some assets. This is because corrective action must be taken in response to unexpected incidents, including those found during routine inspections and O&M activities. Utility staff will record condition assessments when maintenance is performed, at established intervals, or during scheduled inspections. Assets rated at the top of the priority ranking are presented below with the maintenance strategies. As an asset is repaired or replaced, its condition will improve and therefore can reduce the overall risk of the asset failing. The maintenance strategy will be revisited every [Enter Frequency].',
10, NULL, @d, @s),
(9, '5.1', 'Preventive Maintenance',
'Preventive maintenance is the day-to-day work necessary to keep assets operating properly, which includes the following:

1. Regular and ongoing annual tasks necessary to keep the assets at their required service level
2. Day-to-day and general upkeep designed to keep the assets operating at the required levels of service
3. Tasks that provide for the normal care and attention of the asset including repairs and minor replacements
4. [Complete routine maintenance tasks here as bullet summary points, describe your methods and rationale for the methods]

Preventive maintenance is carried out because of a planned maintenance program (such as regularly scheduled asset repairs) and historically problematic operations (such as blockages and root infestation).Equipment must be maintained according to manufacturer''s recommendations to achieve maximum return on investment. By simply following the manufacturer''s suggested preventive maintenance the useful life of equipment can be increased 2 to 3 times when compared to run till failure. Communities that have eliminated preventive maintenance practices from their operating budget can achieve positive returns from a relatively small additional investment.

Table 5-1 shows preventive maintenance cost based on best management practices and manufacturer''s recommended servicing intervals. Deferred maintenance tasks that have not historically been performed because of inadequate funding or staffing must be projected into future operating budgets to achieve life expectancy projected by the manufacturer or engineer.',
11, 8, @d, @s),
(10, '7', 'Capital Improvement Program',
'The {#Utility Names#} capital improvement program (CIP) plan is the description of future capital projects. Capital improvement projects generally create a new asset that previously did not exist or they upgrade and improve an existing capacity. The projects can result from growth or environmental needs, such as the following:

1. Expenditure that purchases or creates a new asset or in any way improves an asset beyond its original design capacity
2. Upgrades that increase the capacity of the asset
3. Construction designed to produce an improvement in the standard operation of the asset beyond its present capacity

In addition to capital improvement projects, the asset management team has reviewed and is establishing a renewal (or rehabilitation) strategy. Renewal expenditure is anything that does not increase the asset''s design capacity but restores an existing asset to its original capacity. Any improvement projects that require more than simply restoring an asset to its original capacity are deemed to be a renewal project, such as the following:

1. Activities that do not increase the capacity of the asset (i.e., upgrade and enhance the assets restoring them to their original size, condition, and capacity)
2. Rehabilitation involving improvements and realignment or restores the assets to a new or fresh condition
3. [Enter Additional Criteria]

In making renewal decisions, the utility considered several categories other than the normally recognized physical, failure or breakage. Such renewal decisions include the following:

1. Structural
2. Capacity
3. Level of service failures
4. Outdated functionality
5. Cost or economic impact
6.[Enter Additional Criteria]

The utility staff and management know of potential assets that need to be repaired or rehabilitated. Reminders in the CUPSS task calendar let the staff members know when the condition of an asset begins to decline according to the manufacturer''s life cycle recommendations of assets. The CUPSS Check Up Reports also have provided recommendations (replace, repair, or rehabilitate) for each asset. The utility staff members have taken these reminders and recommendations into account.

A summary of the current plan is presented in Table 7-1. Because the expected needs of the utility will change each year, the CIP plan will be updated to reflect those changes. Greater detail is presented in the town CIP.',
21, NULL, @d, @s),
(11, '8', 'Financial Strategy',
'This section describes the {#Utility Names#} financial condition and its strategy for future financing. Expenses greater than $[user completes] are considered capital costs. Capital costs are one time expenses (not including labor) used to replace or upgrade, because of capacity, a part of the utility. Capital costs do not include any O&M costs.

Costs for water are funded through general rates (xx%), targeted rates (xx%) and fees and charges (xx%). External financing for capital expenses exceeding [$xx] will be financed through [how will the utility finance capital expenses loans, rates, grants]. For details of capital projects, see the CIP plan. Table 8-1 below presents the estimated external financing.

If large expenses are required for expansion or upgrades, the {#Utility Names#} plans to pay for the improvements through [user enters the financing methods]. The utility(ies) estimates that it will spend a total of $xx on water over the next 10 years to accommodate growth in the town, compliance with state and federal regulations, and introduce new drinking water or wastewater requirements. A detailed financial summary for the next 10 years is presented in Table 8-1.

Financial ratios are used to determine the financial health of a utility. The utility used the following Operating, Debt, Sales and Expense Ratios to shed light on the financial status of the utility and are included in Appendix E of this report.',
22, NULL, @d, @s),
(12, '9', 'Action Plan',
'The {#Utility Names#} Asset Management Plan refers to many objectives, targets, maintenance and improvements for the utility. Table 9-1 brings all these items together to clearly identify the actions required to successfully implement the Asset Management Plan. For example action items, see Appendix F.',
25, NULL, @d, @s),
(13, '10', 'Plan Review',
'The {#Utility Names#} is/are scheduled to review this plan annually and update the community on new information and changes on {#Date from AMP#}',
26, NULL, @d, @s),
(14, 'E', 'Executive Summary',
'This Asset Management Plan is for the {#Utility Names#} and describes how the utility(ies) will manage the infrastructure assets. The {#Utility Names#} has a staff of [ENTER STAFF NUMBER] full-time equivalents (FTEs) who perform day-to-day functions to keep the utility functioning properly. {{if drinking water selected}The utility delivers [XXX] gallons per day of water to {#number of connection#} of connections. }{{if waste water selected}The utility manages {#flow#} gallons per day. }Maps of the utility are maintained by the utility at [insert location].

The {#Utility Names#} has considered a range of service levels the utility could establish. These include the following:',
1, NULL, @d, @s),
(15, 'E.1', 'Executive Summary Details',
'To support the above Level of Service goals the utility has identified the following costs to help improve overall service to the community:

- Implementing the O&M will require an additional $[Enter Amount] annually with a total cost of $[Enter Amount] annually and $[Enter Amount] full time employees.
- It is estimated that the utility will spend a total of $[Enter Amount] on various water system improvement projects over the next 10 years.  A detailed financial summary is presented in Table 8-1.
- Costs for water are funded through general rates (xx%), targeted rates (xx%) and fees and charges (xx%).
- External financing for capital expenses exceeding [$xx] will be financed through [how will the utility finance capital expenses loans, rates, grants].
- The average annual surplus/deficit over the next 10 years will be $[Enter Amount]

The utility''s action plan for improving the overall management of this utility and supporting the above Level of Service goals (including addressing the financial management, environmental management and specific issues) is shown in Table E-2.',
2, 14, @d, @s),
(16, '5.2', 'Emergency/Reactive Maintenance',
'Reactive maintenance is often carried out because of customer requests or sudden asset failures. The required service and maintenance to fix the customers issue(s) is identified by staff inspection.',
12, 8, @d, @s),
(17, '5.3', 'Deferred Maintenance',
'Deferred maintenance is any maintenance, repair, restoration or replacement work that should have been accomplished before now, and that has not been performed. The utility(ies) has(have) a total of {#Total Deferred Maintenance#} for all maintenance activities. The following includes the utility''s(ies) plan to reduce overall deferred maintenance over the following 10 years. [Identify the plan for reducing deferred maintenance through additional funding, etc., and show an example of how deferred maintenance might vary over the next 10 years.]',
13, 8, @d, @s),
(18, '6', 'Water Quality and Energy Efficiency',
'This section addresses how the {#Utility Names#} addresses water quality and water efficiency issues under the two major federal statutes governing water are the Safe Drinking Water Act (SDWA), the Clean Water Act (CWA), and State Drinking Water Regulations.',
14, NULL, @d, @s),
(19, '6.0.1', 'Source Water Assessments and Protection',
'The cost of water treatment, as well as the risks to public health, can be reduced by protecting source water from contamination. {#Utility Name#} has reviewed the source water assessments and protection studies that provide information about the drinking water in {#Utility Name#} and the community. The study results show that the utility should take the action to help reduce potential sources of contamination and protect drinking water. These issues include the following:

- Identify from state assessment any key issues that will need to be addressed in the action plan below

The associated actions are identified in the action plan in Section 9.0; for list of contaminants, see Appendix A.',
15, 18, @d, @s),
(20, '6.0.2', 'National Pollutant Discharge Elimination System (NPDES) Permitting Program',
'The NPDES permit number for this utility is {#NPDES number#}. The information on the permit can be found at [location of permit and contact]. Appendix C lists the exceedance, corrective action and the date when addressed. For the exceedances that have not been address see the action plan in Section 9.0.',
16, 18, @d, @s),
(21, '6.0.3', 'Total Maximum Daily Loads (TMDLs)',
'Under CWA section 303(d), states are required to identify waters that do not meet water quality standards after the implementation of nationally required levels of pollution control technology, and to develop TMDLs for those waters. On the basis this determination, pollutant loadings are allocated among pollution sources in a water segment. Appendix B includes the waterbodies to which the utility discharges and the causes of impairment. To address these and future impairments, the asset management team has identified projects in the Capital Improvement Plan section 7.0 of this plan.',
17, 18, @d, @s),
(22, '6.1.1', 'Water Quality Monitoring Strategy',
'Water quality monitoring provides the data to characterize waters and identify changes or trends in water quality over time. The collection of monitoring data enables {#Utility Names#} to identify existing or emerging water quality problems and determine whether current pollution control mechanisms are effective in complying with the regulations. [Name of utility] uses the [Continuous basis at regular sites (i.e., fixed stations)/ As-needed basis at selected sites, to answer specific questions/ Temporary or seasonal basis; at random sites throughout an area or state/ Emergency basis (such as after a spill)] monitoring strategy and findings are included in the CUPSS application. The monitoring assets are included in Section 2.0 Utility Overview and tasks associated with water quality monitoring are included in Section 5.1.',
18, 18, @d, @s),
(23, '6.1.2', 'Water and Energy Efficiency',
'The water and energy sectors are highly interdependent. Customers use enormous amounts of energy to withdraw, treat, and distribute water. Identifying approaches to integrate energy efficient practices into the daily management and long-term planning for our utility also contribute to the long-term sustainability of water infrastructure by reducing operation costs and adding to a utility''s bottom line.  {#Utility Names#} is initiating the following steps to encourage water and energy efficiency to aid in forestalling future large capital expenditures in infrastructure and have identified several water and energy efficiency capital improvement project with a total cost of [Enter Costs]:

- Participating in off-peak pumping
- Securing adequate storage
- Purchasing efficient pumps and motors
- Properly sizing equipment to its intended duty/load requirement
- Installing renewable energy technologies on-site or purchasing renewable energy credits
- Using variable speed devices
- Water audits and water loss control programs
- Considering how the utility handles heating, ventilation, air conditioning, and lighting
- Conducting a baseline energy evaluation to assess the utility''s energy consumption status.
- Sustainable pricing
- Employing consumer outreach programs (free home water audits, rebate programs, an such)
- Using practices to generate energy (for example, combined heat and power (CHP), also known as cogeneration, is a reliable, cost-effective option for wastewater treatment facilities that have installed, or are planning to install, anaerobic digesters. Biogas from these digesters can be used in a CHP system as "free" fuel to generate reliable electricity and power).',
19, 18, @d, @s),
(24, '6.1.3', 'Best Management Practices (BMPs)',
'Adopting BMPs is an emerging trend among the water utility industry. Widespread adoption of better management practices offers great promise to reduce costs and direct system investments using a risk-based approach. BMPs are inherently pollution prevention practices. The asset management team has considered installing several types of BMPs. They include a total implementation cost of [Enter Cost] and conduct BMP activities throughout its preventive maintenance.',
20, 18, @d, @s),
(25, '8.1', 'Financial Forecast',
'The Financial Forecast shows predicted values of both revenue and expenses for the asset management teams using the values provided in the financial history, see Appendix D. The projections are used to help the utility plan for and predict future expenses and revenue and how to better finance capital improvement projects by acquiring loans or grants or by planned rate changes.',
23, 11, @d, @s),
(26, '8.2', 'Total Expenditure',
'The following table illustrates the forecasted financial needs for the next 10 years.  The actual expenditure in FY {#previous year-1#} and FY {#previous year#}, and the approved budget for {#current year#}, is also shown for comparison.',
24, 11, @d, @s);

INSERT INTO DB_VERSION (VERSION_NO, VERSION_CODE) VALUES (13, '1.3.10');
