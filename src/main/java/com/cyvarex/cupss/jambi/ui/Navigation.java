/*
 * Holds the application's screen navigation and its shared session state, all in static members of
 * one class. initializeNavigation resets the session, builds the start-up windows and picks the
 * first page. Most forms are placed inside a BaseFrame or BaseSetupFrame scroll container, and
 * that container is the window actually shown. The set-up operation forms and most plan forms are
 * built later, on demand, by initializeSetup and initializePlan behind a progress bar.
 * navigateToPage turns an integer page code into one of these stored widgets, shows it with the
 * previous window's geometry and state, then hides the old window. setSplashScreenProgress is
 * called during start-up, so showSplashScreen must run before initializeNavigation, and
 * initializeNavigation must run before any navigation or help call.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.PatcherDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.jambi.ui.checkup.CheckUpHome;
import com.cyvarex.cupss.jambi.ui.checkup.FinanceReportInflationTable;
import com.cyvarex.cupss.jambi.ui.checkup.FinancesReport;
import com.cyvarex.cupss.jambi.ui.checkup.FinancesReportDetail;
import com.cyvarex.cupss.jambi.ui.checkup.InventoryReport;
import com.cyvarex.cupss.jambi.ui.finances.ExportData;
import com.cyvarex.cupss.jambi.ui.finances.FinancesHome;
import com.cyvarex.cupss.jambi.ui.inventory.InventoryHome;
import com.cyvarex.cupss.jambi.ui.inventory.InventoryList;
import com.cyvarex.cupss.jambi.ui.inventory.InventorySchematic;
import com.cyvarex.cupss.jambi.ui.inventory.SearchAndReport;
import com.cyvarex.cupss.jambi.ui.inventory.ViewCapitalImprovements;
import com.cyvarex.cupss.jambi.ui.inventory.ViewInventoryList;
import com.cyvarex.cupss.jambi.ui.inventory.ViewSearchResults;
import com.cyvarex.cupss.jambi.ui.om.OMHome;
import com.cyvarex.cupss.jambi.ui.plan.ActionPlan;
import com.cyvarex.cupss.jambi.ui.plan.CIP;
import com.cyvarex.cupss.jambi.ui.plan.CriticalAsset;
import com.cyvarex.cupss.jambi.ui.plan.CupssPlanHome;
import com.cyvarex.cupss.jambi.ui.plan.ExecSum;
import com.cyvarex.cupss.jambi.ui.plan.Finances;
import com.cyvarex.cupss.jambi.ui.plan.Introduction;
import com.cyvarex.cupss.jambi.ui.plan.LOS;
import com.cyvarex.cupss.jambi.ui.plan.OM;
import com.cyvarex.cupss.jambi.ui.plan.PlanInfo;
import com.cyvarex.cupss.jambi.ui.plan.PlanVersion;
import com.cyvarex.cupss.jambi.ui.plan.UtilityOverview;
import com.cyvarex.cupss.jambi.ui.plan.WaterQuality;
import com.cyvarex.cupss.jambi.ui.setup.AddUtilityReview;
import com.cyvarex.cupss.jambi.ui.setup.AssTeamInfo;
import com.cyvarex.cupss.jambi.ui.setup.AssTeamReview;
import com.cyvarex.cupss.jambi.ui.setup.DWOperationAnnuallyInfo;
import com.cyvarex.cupss.jambi.ui.setup.DWOperationDailyInfo;
import com.cyvarex.cupss.jambi.ui.setup.DWOperationMonthlyInfo;
import com.cyvarex.cupss.jambi.ui.setup.DWOperationWeeklyInfo;
import com.cyvarex.cupss.jambi.ui.setup.FacilityInfo;
import com.cyvarex.cupss.jambi.ui.setup.PersonInfo;
import com.cyvarex.cupss.jambi.ui.setup.Review;
import com.cyvarex.cupss.jambi.ui.setup.UpdateAssTeamInfo;
import com.cyvarex.cupss.jambi.ui.setup.UpdateFacilityInfo;
import com.cyvarex.cupss.jambi.ui.setup.UpdatePersonInfo;
import com.cyvarex.cupss.jambi.ui.setup.UpdateReview;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationAnnuallyInfo;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationAnnuallyInfo2;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationDailyInfo;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationMonthlyInfo;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationWeeklyInfo;
import com.cyvarex.cupss.jambi.ui.setup.WWOperationWeeklyInfo2;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QByteArray;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QProgressBar;
import com.trolltech.qt.gui.QWidget;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * The class is the navigation between the Modules for CUPSS.
 * It is the static container for the various forms that the
 * user interfaces. It stores the session object, which is the
 * central container and communication hub between the different
 * modules.
 */
public class Navigation
{
	/**
	 * Raw map shared by all modules, keyed by the SESSION_ constants below. It is null until
	 * resetSession first runs. resetSession and cleanSession each replace it with a new map, so a
	 * module that kept a reference to the old map keeps reading stale values.
	 */
	public static HashMap session = null;
	//session vars
	public static final String SESSION_CUPSS_VERSION = "CUPSS_VERSION";
	/**
	 * Kept unchanged (even when null) across both resetSession and cleanSession, so it lasts as
	 * long as the application runs.
	 */
	public static final String SESSION_USING_EXAMPLE_DB = "EXAMPLE_DB";

	public static final String SESSION_MODULE_SET_UP = "SET_UP";
	/**
	 * After resetSession, the project id is Long -1 and the project name is "Undefined".
	 * cleanSession drops both keys entirely, so a get on either then returns null.
	 */
	public static final String SESSION_PROJECT_ID = "PROJECT_ID";
	public static final String SESSION_PROJECT_NAME = "PROJECT_NAME";

	/**
	 * The person id is stored as a Long, and resetSession sets it to -1 with username "SYSTEM".
	 * cleanSession keeps the person id, username and first name.
	 */
	public static final String SESSION_PERSON_ID = "PERSON_ID";
	public static final String SESSION_USERNAME = "USERNAME";
	public static final String SESSION_FIRSTNAME = "FIRSTNAME";
	/**
	 * menuNavigation sets this key to UPDATE before opening the facility update page and to
	 * CREATE_USER before opening the team update page. The target forms can read it to decide how
	 * to behave.
	 */
	public static final String SESSION_ACTION = "ACTION";
	public static final String SESSION_ACTION_UPDATE = "UPDATE";
	public static final String SESSION_ACTION_ADD_UTILITY = "ADD_UTILITY";
	public static final String SESSION_ACTION_CREATE_USER = "CREATE_USER";	
	public static final String SESSION_FINANCE_REPORT_INPUT = "FINANCE_REPORT";

	public static final String SESSION_POPUP_TASK_ID = "POPUP_TASK_ID";
	public static final String SESSION_POPUP_OM_DATE = "POPUP_OM_DATE";
	public static final String SESSION_ASSET_ID = "ASSET_ID";
	public static final String SESSION_ASSET_REMINDER_SHOWN = "ASSET_REMINDER_SHOWN";
	public static final String SESSION_TASK_REMINDER_SHOWN = "TASK_REMINDER_SHOWN";
	/**
	 * Holds a Boolean. When it is true, menuNavigation asks for confirmation before leaving the
	 * page. If the user proceeds, it is set back to false.
	 */
	public static final String SESSION_EXISTS_UNSAVED_CHANGE = "UNSAVED_CHANGES";
	
	public static final String RISK_MATRIX_IMAGE_PATH_BASE = "output/images/matrix";
	public static final String SCHEMATIC_IMAGE_PATH_BASE = "output/images/schematic";
	public static final String FINANCES_IMAGE_PATH_BASE = "output/images/finances";
	public static final String FINANCES_PERCENTAGE_DIFF_IMAGE_PATH_BASE = "output/images/financesPercDiff";
	public static final String CHECKUP_FINANCIAL_PROJECTION_IMAGE_PATH_BASE = "output/images/checkupProjection";
	
	// AMP Plan session vars
	public static final String SESSION_PLAN_PROJECT_NAME = "PLAN_PROJECT_NAME";
	public static final String SESSION_AMP_ID = "AMP_ID";
	public static final String SESSION_AMP_OUTLINE = "AMP_OUTLINE";
	public static final String SESSION_AMP_LOS = "AMP_LOS";
	public static final String SESSION_AMP_ACTION = "AMP_ACTION";
	public static final String SESSION_AMP_SCHEDULE_UPDATE_DATE = "AMP_SCHEDULE_UPDATE_DATE";
	
	// pop-up session vars
	public static final String SESSION_RTN_CHECKUP_FINANCE_REPORT = "CHECKUP_FINANCE_REPORT_DETAIL";
	/**
	 * The return-action keys for check-up and search are removed at the start of every
	 * menuNavigation call, so a value left by one module does not reach the next one.
	 */
	public static final String SESSION_RTN_CHECKUP_ACTION = "CHECKUP_ACTION";
	public static final String SESSION_CHECKUP_YEAR = "CHECKUP_YEAR";
	public static final String SESSION_RTN_SEARCH_ACTION = "SEARCH_ACTION";

	//forms
	private static QWidget currentForm = null;
	/**
	 * Created only by showErrorPage. Once it is non-null, the showCurrent methods act only when
	 * the error page itself is the current form, so no other window can be brought up after an
	 * error.
	 */
	private static ErrorPage errorPage = null;
	private static Welcome welcomeForm = null;
	private static Login loginForm = null;
	private static SwitchUtility switchUtilityForm = null;
	private static ExportData exportDataForm = null;
	
	/**
	 * Each set-up form is placed in a BaseSetupFrame through ui.baseScrollForm.setWidget.
	 * getPageWidget returns the frame, not the inner form.
	 */
	private static FacilityInfo setupFacilityInfoForm = null;//water 
	private static BaseSetupFrame setupFacilityInfoFrame = null;
	/**
	 * The drinking-water and waste-water operation forms and their frames stay null until
	 * initializeSetup has run once.
	 */
	private static DWOperationDailyInfo setupOperationDailyInfoForm = null;
	private static DWOperationWeeklyInfo setupOperationWeeklyInfoForm = null;
	private static DWOperationMonthlyInfo setupOperationMonthlyInfoForm = null;
	private static DWOperationAnnuallyInfo setupOperationAnnuallyInfoForm = null;
	
	private static WWOperationDailyInfo setupWWOperationDailyInfoForm = null;
	private static WWOperationWeeklyInfo setupWWOperationWeeklyInfoForm = null;
	private static WWOperationWeeklyInfo2 setupWWOperationWeeklyInfoForm2 = null;
	private static WWOperationMonthlyInfo setupWWOperationMonthlyInfoForm = null;
	private static WWOperationAnnuallyInfo setupWWOperationAnnuallyInfoForm = null;
	private static WWOperationAnnuallyInfo2 setupWWOperationAnnuallyInfoForm2 = null;
	

	/**
	 * getPageWidget returns these frames directly and does not build them. Their page codes
	 * therefore give null until initializeSetup has been called.
	 */
	private static BaseSetupFrame setupOperationDailyInfoFrame = null;
	private static BaseSetupFrame setupOperationWeeklyInfoFrame = null;
	private static BaseSetupFrame setupOperationMonthlyInfoFrame = null;
	private static BaseSetupFrame setupOperationAnnuallyInfoFrame = null;
	
	private static BaseSetupFrame setupWWOperationDailyInfoFrame = null;
	private static BaseSetupFrame setupWWOperationWeeklyInfoFrame = null;
	private static BaseSetupFrame setupWWOperationWeeklyInfoFrame2 = null;
	private static BaseSetupFrame setupWWOperationMonthlyInfoFrame = null;
	private static BaseSetupFrame setupWWOperationAnnuallyInfoFrame = null;
	private static BaseSetupFrame setupWWOperationAnnuallyInfoFrame2 = null;

	private static BaseSetupFrame setupPersonInfoFrame = null;
	private static PersonInfo setupPersonInfoForm = null;
	private static BaseSetupFrame setupAssTeamInfoFrame = null;
	private static AssTeamInfo setupAssTeamInfoForm = null;
	private static BaseSetupFrame setupReviewFrame = null;
	private static Review setupReviewForm = null;

	/**
	 * Created on the first showProgressBar call and reused after that. hideProgressBar,
	 * setProgressBarMaxValue and increaseProgressBarValue all assume it already exists.
	 */
	private static QProgressBar qProgressBar = null;

	//update forms
	private static UpdateFacilityInfo setupUpdateFacilityInfoForm = null;
	private static BaseSetupFrame setupUpdateFacilityInfoFrame = null;
	private static BaseSetupFrame setupUpdatePersonInfoFrame = null;
	private static UpdatePersonInfo setupUpdatePersonInfoForm = null;
	private static BaseSetupFrame setupUpdateAssTeamInfoFrame = null;
	private static UpdateAssTeamInfo setupUpdateAssTeamInfoForm = null;
	private static BaseSetupFrame setupUpdateReviewFrame = null;
	private static UpdateReview setupUpdateReviewForm = null;
	
	//review forms
	private static BaseSetupFrame setupAddUtilityReviewFrame = null;
	private static AddUtilityReview setupAddUtilityReviewForm = null;
	private static BaseSetupFrame setupAssTeamReviewFrame = null;
	private static AssTeamReview setupAssTeamReviewForm = null;

	/**
	 * The module pages below are placed in a BaseFrame scroll container, except the few forms that
	 * are shown as windows on their own.
	 */
	private static BaseFrame inventoryListFrame = null;
	private static CupssHome cupssHome = null;
	private static InventoryList inventoryListForm = null;
	private static BaseFrame inventoryHomeFrame = null;
	private static InventoryHome inventoryHomeForm = null;

	/**
	 * Shown directly as a window, with no BaseFrame around it, unlike the other inventory pages.
	 */
	private static InventorySchematic inventorySchematicForm = null;
	private static BaseFrame viewInventoryListFrame = null;
	private static ViewInventoryList viewInventoryListForm = null;
	private static BaseFrame viewCapitalImprovementsFrame = null;
	private static ViewCapitalImprovements viewCapitalImprovementsForm = null;
	private static BaseFrame inventorySearchFrame = null;
	private static SearchAndReport inventorySearchForm = null;
	private static BaseFrame inventorySearchResultsFrame = null;
	private static ViewSearchResults inventorySearchResultsForm = null;
	private static BaseFrame financesHomeFrame = null;
	private static FinancesHome financesHomeForm = null;
	private static BaseFrame financeReportDetailFrame = null;
	private static FinancesReportDetail financeReportDetailForm = null;
	private static BaseFrame financeReportFrame = null;
	private static FinancesReport financeReportForm = null;
	private static InventoryReport inventoryReportForm = null;
	private static CheckUpHome checkUpHomeForm = null;
	private static BaseFrame omHomeFrame = null;
	private static OMHome omHomeForm = null;
	private static FinanceReportInflationTable inflationTableForm = null;
	
	/**
	 * Built during initializeNavigation, so the plan home and plan info pages are available from
	 * start-up.
	 */
	private static CupssPlanHome cupssPlanHomeForm = null;
	private static BaseFrame cupssPlanHomeFrame =null;
	
	private static PlanInfo planInfoForm = null;
	private static BaseFrame planInfoFrame = null;
	
	/**
	 * From here to planVersionFrame, the plan forms are built only by initializePlan. They stay
	 * null until it has run.
	 */
	private static ActionPlan actionPlanForm = null;
	private static BaseFrame actionPlanFrame = null;
	
	private static CriticalAsset assetForm = null;
	private static BaseFrame assetFrame = null;
	
	private static CIP cipForm = null;
	private static BaseFrame cipFrame = null;
	
	private static Finances financesForm = null;
	private static BaseFrame financesFrame = null;
	
	private static LOS losForm = null;
	private static BaseFrame losFrame = null;
	
	private static OM omForm = null;
	private static BaseFrame omFrame = null;
	
	private static BaseFrame introductionFrame = null;
	private static Introduction introductionForm = null;
	
	
	private static BaseFrame utilityProfileFrame = null;
	
	private static ExecSum execSumForm = null;
	private static BaseFrame execSumFrame = null;
	
	private static UtilityOverview utilOVForm = null;
	private static BaseFrame utilOVFrame = null;
	
	private static WaterQuality waterQualityForm = null;
	private static BaseFrame waterQualityFrame = null;
	
	private static PlanVersion planVersionForm = null;
	private static BaseFrame planVersionFrame = null;

	/**
	 * Set by showSplashScreen and reset to null by hideSplashScreen. setSplashScreenProgress needs
	 * it to be non-null.
	 */
	private static SplashScreen splashScreen = null;

	//codes
	public static final int PAGE_ERROR = -999;
	/**
	 * Page codes passed to navigateToPage. Any code not handled by getPageWidget falls back to the
	 * welcome window.
	 */
	public static final int PAGE_WELCOME = 1;
	public static final int PAGE_CUPSS_HOME = 2;
	public static final int PAGE_LOGIN = 3;
	public static final int PAGE_SWITCH_UTILITY = 4;

	//water supply
	public static final int PAGE_FACILITY_INFO = 100;
	/**
	 * Each code must be distinct, because the codes are case labels in a single switch. A repeated
	 * value would not compile.
	 */
	public static final int PAGE_OPERATION_INFO = 101;
	public static final int PAGE_PERSON_INFO = 102;
	public static final int PAGE_ASS_TEAM_INFO = 103;
	public static final int PAGE_REVIEW = 104;
	public static final int PAGE_OPERATION_DAILY_INFO = 105;
	public static final int PAGE_OPERATION_WEEKLY_INFO = 106;
	public static final int PAGE_OPERATION_MONTHLY_INFO = 107;
	public static final int PAGE_OPERATION_ANNUALLY_INFO = 108;
	public static final int PAGE_UPDATE_FACILITY_INFO = 109;
	public static final int PAGE_UPDATE_PERSON_INFO = 110;
	public static final int PAGE_UPDATE_ASS_TEAM_INFO = 111;
	public static final int PAGE_UPDATE_REVIEW = 112;
	public static final int PAGE_ADD_UTILITY_REVIEW = 113;
	public static final int PAGE_ASS_TEAM_REVIEW = 114;

	//waste water
	public static final int PAGE_WW_OPERATION_DAILY_INFO = 115;
	public static final int PAGE_WW_OPERATION_WEEKLY_INFO = 116;
	public static final int PAGE_WW_OPERATION_WEEKLY_INFO2 = 117;
	public static final int PAGE_WW_OPERATION_MONTHLY_INFO = 118;
	public static final int PAGE_WW_OPERATION_ANNUALLY_INFO = 119;
	/**
	 * This waste-water page uses 207, which falls inside the inventory numbering. It is still
	 * unique, because the inventory codes stop at 206.
	 */
	public static final int PAGE_WW_OPERATION_ANNUALLY_INFO2 = 207;

	//inventory
	public static final int PAGE_INVENTORY_HOME = 200;
	public static final int PAGE_INVENTORY_LIST = 201;
	public static final int PAGE_INVENTORY_SEARCH = 202;
	public static final int PAGE_INVENTORY_SCHEMATIC = 203;
	public static final int PAGE_INVENTORY_SEARCH_RESULTS = 204;
	public static final int PAGE_VIEW_INVENTORY_LIST = 205;
	public static final int PAGE_VIEW_CAPITAL_IMPROVEMENTS = 206;

	//finances
	public static final int PAGE_FINANCES_HOME = 300;
	public static final int PAGE_FINANCES_EXPORT = 301;

	//check up
	public static final int PAGE_CHECKUP_FINANCE_REPORT_DETAIL = 403;
	/**
	 * The check-up codes use the 400 to 404 range. Their declaration order does not affect the
	 * switch.
	 */
	public static final int PAGE_CHECKUP_FINANCE_REPORT_INPUT = 402;
	public static final int PAGE_CHECKUP_INVENTORY_REPORT = 401;
	public static final int PAGE_CHECKUP_HOME = 400;
	public static final int PAGE_CHECKUP_INFLATION_TABLE = 404;

	//o & m
	public static final int PAGE_OM_HOME = 500;
	
	//CUPSS Plan Home Page
	public static final int PAGE_PLAN_HOME = 600;
	/**
	 * Plan pages use 600 to 612. getPageWidget builds the plan forms only for the executive
	 * summary code.
	 */
	public static final int PAGE_PLAN_INFO = 601;
	public static final int PAGE_PLAN_EXEC_SUM = 602;
	public static final int PAGE_PLAN_LOS = 603;
	public static final int PAGE_PLAN_ASSET = 604;
	public static final int PAGE_PLAN_OM = 605;
	public static final int PAGE_PLAN_CIP = 606;
	public static final int PAGE_PLAN_FINANCES = 607;
	public static final int PAGE_PLAN_ACTION_PLAN = 608;
	public static final int PAGE_PLAN_VERSION = 609;
	public static final int PAGE_PLAN_INTRODUCTION_PROFILE = 610;
	public static final int PAGE_PLAN_UTIL_OVERVIEW = 611;
	public static final int PAGE_PLAN_WATERQUALITY = 612;

	/**
	 * Built first in initializeNavigation. showHelp and disposeHelp use it without a null check.
	 */
	private static CupssHelpPage cupssHelp = null;
	

	 /**
	  * For each page, return the corresponding reference
	  * @param num page code
	  * @return QWidget corresponding module reference
	  */
	 
	private static synchronized QWidget getPageWidget(int num) {
		// Stays null only if the chosen field itself is still null, for example a lazily built
		// frame that has not been created yet.
		QWidget myWidget = null;
		switch (num){
			case PAGE_ERROR: {
				myWidget = errorPage;
				break;
			}
			case PAGE_WELCOME:{
				myWidget = welcomeForm;
				break;
			}
			case PAGE_CUPSS_HOME:{
				myWidget = cupssHome;
				break;
			}
			case PAGE_LOGIN:{
				// Looking up the login page resets the session as a side effect. Any route to
				// login, including the Exit menu item, therefore discards project and person
				// values.
				resetSession();
				myWidget = loginForm;
				break;
			}			
			case PAGE_SWITCH_UTILITY:{				
				myWidget = switchUtilityForm;
				break;
			}
			//setup
			case PAGE_FACILITY_INFO:{
				// The set-up cases return the BaseSetupFrame wrappers. The operation frames among
				// them depend on initializeSetup having run.
				myWidget = setupFacilityInfoFrame;
				break;
			}
			case PAGE_OPERATION_DAILY_INFO:{
				myWidget = setupOperationDailyInfoFrame;
				break;
			}
			case PAGE_OPERATION_WEEKLY_INFO:{
				myWidget = setupOperationWeeklyInfoFrame;
				break;
			}
			case PAGE_OPERATION_MONTHLY_INFO:{
				myWidget = setupOperationMonthlyInfoFrame;
				break;
			}
			case PAGE_OPERATION_ANNUALLY_INFO:{
				myWidget = setupOperationAnnuallyInfoFrame;
				break;
			}
			case PAGE_WW_OPERATION_DAILY_INFO:{
				myWidget = setupWWOperationDailyInfoFrame;
				break;
			}
			case PAGE_WW_OPERATION_WEEKLY_INFO:{
				myWidget = setupWWOperationWeeklyInfoFrame;
				break;
			}
			case PAGE_WW_OPERATION_WEEKLY_INFO2:{
				myWidget = setupWWOperationWeeklyInfoFrame2;
				break;
			}
			case PAGE_WW_OPERATION_MONTHLY_INFO:{
				myWidget = setupWWOperationMonthlyInfoFrame;
				break;
			}
			case PAGE_WW_OPERATION_ANNUALLY_INFO:{
				myWidget = setupWWOperationAnnuallyInfoFrame;
				break;
			}
			case PAGE_WW_OPERATION_ANNUALLY_INFO2:{
				myWidget = setupWWOperationAnnuallyInfoFrame2;
				break;
			}
			case PAGE_PERSON_INFO:{
				myWidget = setupPersonInfoFrame;
				break;
			}
			case PAGE_ASS_TEAM_INFO:{
				myWidget = setupAssTeamInfoFrame;
				break;
			}
			case PAGE_REVIEW:{
				myWidget = setupReviewFrame;
				break;
			}
			case PAGE_UPDATE_FACILITY_INFO:{
				myWidget = setupUpdateFacilityInfoFrame;
				break;
			}
			case PAGE_UPDATE_PERSON_INFO:{
				myWidget = setupUpdatePersonInfoFrame;
				break;
			}
			case PAGE_UPDATE_ASS_TEAM_INFO:{
				myWidget = setupUpdateAssTeamInfoFrame;
				break;
			}
			case PAGE_UPDATE_REVIEW:{
				myWidget = setupUpdateReviewFrame;
				break;
			}
			case PAGE_ADD_UTILITY_REVIEW:
				myWidget = setupAddUtilityReviewFrame;
				break;
				
			case PAGE_ASS_TEAM_REVIEW:
				myWidget = setupAssTeamReviewFrame;
				break;
				
			//inventory
			case PAGE_INVENTORY_HOME:{				
				myWidget = inventoryHomeFrame;
				break;
			}
			case PAGE_INVENTORY_LIST:{							
				myWidget = inventoryListFrame;
				break;
			}
			case PAGE_INVENTORY_SEARCH:{								
				myWidget = inventorySearchFrame;
				break;
			}
			case PAGE_INVENTORY_SCHEMATIC:{								
				// Returns the schematic form itself, because it was never placed in a frame.
				myWidget = inventorySchematicForm;
				break;
			}
			case PAGE_INVENTORY_SEARCH_RESULTS:{								
				myWidget = inventorySearchResultsFrame;
				break;
			}
			case PAGE_VIEW_INVENTORY_LIST:{				
				myWidget = viewInventoryListFrame;
				break;
			}
			case PAGE_VIEW_CAPITAL_IMPROVEMENTS:{				
				myWidget = viewCapitalImprovementsFrame;
				break;
			}
			//finances
			case PAGE_FINANCES_HOME:{				
				myWidget = financesHomeFrame;
				break;
			}
			case PAGE_FINANCES_EXPORT:{
				myWidget = exportDataForm;
				break;
			}
			//check up
			case PAGE_CHECKUP_INVENTORY_REPORT:{				
				myWidget = inventoryReportForm;
				break;
			}
			case PAGE_CHECKUP_FINANCE_REPORT_INPUT:{				
				myWidget = financeReportFrame;
				break;
			}
			case PAGE_CHECKUP_FINANCE_REPORT_DETAIL:{				
				myWidget = financeReportDetailFrame;
				break;
			}
			case PAGE_CHECKUP_HOME:{				
				myWidget = checkUpHomeForm;
				break;
			}
			case PAGE_CHECKUP_INFLATION_TABLE:{				
				myWidget = inflationTableForm;
				break;
			}
			//o & m
			case PAGE_OM_HOME:{					
				myWidget = omHomeFrame;
				break;
			}
			
			//CUPSS Plan Home page
			case PAGE_PLAN_HOME:{					
				myWidget = cupssPlanHomeFrame;
				break;
			}
			
			//Plan Info page
			case PAGE_PLAN_INFO:{					
				myWidget = planInfoFrame;
				break;
			}
			
			//CUPSS Plan Executive Summary
			case PAGE_PLAN_EXEC_SUM:{	
				// The executive summary is the only plan page that builds the plan forms before
				// the lookup. LOS, asset, O&M, CIP, finances, action plan, version, introduction,
				// overview and water-quality pages give null unless initializePlan has already
				// run.
				initializePlan();
				myWidget = execSumFrame;
				break;
			}
			
			//CUPSS LOS
			case PAGE_PLAN_LOS:{	
				myWidget = losFrame;
				break;
			}
			
			//CUPSS Asset
			case PAGE_PLAN_ASSET:{	
				myWidget = assetFrame;
				break;
			}
			
			//CUPSS O&M
			case PAGE_PLAN_OM:{	
				myWidget = omFrame;
				break;
			}
			
			//CUPSS CIP
			case PAGE_PLAN_CIP:{	
				myWidget = cipFrame;
				break;
			}
			
			//CUPSS Finances
			case PAGE_PLAN_FINANCES:{	
				myWidget = financesFrame;
				break;
			}
			
			//CUPSS Action Plan
			case PAGE_PLAN_ACTION_PLAN:{	
				myWidget = actionPlanFrame;
				break;
			}
			//CUPSS Version
			case PAGE_PLAN_VERSION:{	
				myWidget = planVersionFrame;
				break;
			}
			
			//Introduction/Profile
			case PAGE_PLAN_INTRODUCTION_PROFILE:{	
				myWidget = introductionFrame;
				break;
			}
			
			//Utility Overview
			case PAGE_PLAN_UTIL_OVERVIEW: {
				myWidget = utilOVFrame;
				break;	
			}
			case PAGE_PLAN_WATERQUALITY: {
				myWidget = waterQualityFrame;
				break; 
			}
			default:{
				// Unknown codes give the welcome window instead of null. For example,
				// navigateToPage(999) shows Welcome.
				myWidget = welcomeForm;
				break;
			}
		}
		
		// The caller receives whichever field the switch chose. That may be null for pages built
		// on demand.
		return myWidget;
	}

	/**
	 * Resets the session to its defaults, keeping the example
	 * database flag and the CUPSS version.
	 */
	@SuppressWarnings("unchecked")
	private static void resetSession() {
		// The example-database flag and the version string are read from the old map, if one
		// exists, before it is thrown away.
		Object exDB = null;
		String versionId = "";

        // On the very first call the session is null. The example flag then stays null and the
        // version stays "" until initializeNavigation stores the real version.
        if(session != null) {
            exDB = session.get(SESSION_USING_EXAMPLE_DB);
            versionId = (String) session.get(SESSION_CUPSS_VERSION);
        }
        
        // A new map is created rather than the old one being cleared, so every other key (action,
        // asset id, reminders, plan keys) is gone afterwards.
        session = new HashMap();
        // A -1 id with the user "SYSTEM" marks a session where nobody has logged in and no project
        // is selected.
        session.put(SESSION_PROJECT_ID, new Long(-1));
        session.put(SESSION_PROJECT_NAME, "Undefined");
        session.put(SESSION_PERSON_ID, new Long(-1));
        session.put(SESSION_USERNAME, "SYSTEM");

        // HashMap accepts null values, so a null example flag is stored as null rather than
        // causing a failure.
        session.put(SESSION_USING_EXAMPLE_DB, exDB);
        session.put(SESSION_CUPSS_VERSION, versionId);
	}

	/**
	 * Keeps only five keys: person id, username, first name, example-database flag and version. It
	 * drops the project and all module values. It needs session to be non-null, and unlike
	 * resetSession it does not put -1 defaults back for the dropped keys.
	 */
	public static void cleanSession() {
		Object exDB = session.get(SESSION_USING_EXAMPLE_DB);
		String versionId = (String)session.get(SESSION_CUPSS_VERSION);
		String uName = (String)session.get(SESSION_USERNAME);
		Long pId = (Long)session.get(SESSION_PERSON_ID);
		String fName = (String)session.get(SESSION_FIRSTNAME);
		// Any value that was absent is stored as an explicit null, for example a missing first
		// name.
		session = new HashMap();
		session.put(SESSION_PERSON_ID, pId);
		session.put(SESSION_USERNAME, uName);
		session.put(SESSION_FIRSTNAME, fName);
		session.put(SESSION_USING_EXAMPLE_DB, exDB);
		session.put(SESSION_CUPSS_VERSION, versionId);
	}
	
	/**
	 * Resets the session, builds the module forms and chooses
	 * the first page depending on whether a user has been set up.
	 */
	public static void initializeNavigation() {
		//initialize session
		resetSession();
		// Any exception is only printed. The forms after the failing one stay null, and start-up
		// continues with whatever was built.
		try {
			// Built before everything else, so the help page is available even if a later form
			// fails.
			cupssHelp = new CupssHelpPage();
			// Values are percentages for the splash bar and rise from 12 to 90. The first two
			// calls both pass 12, and the last jumps from 76 to 90.
			setSplashScreenProgress(12);
            loginForm = new Login();
            loginForm.setWindowFlags(CUPSS_WINDOW_FLAGS);          
            
            setSplashScreenProgress(12);
			welcomeForm = new Welcome();
			welcomeForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(14);
			
			//home
			cupssHome = new CupssHome();
			cupssHome.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(16);
			//switch utility
			switchUtilityForm = new SwitchUtility();
			switchUtilityForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(18);
			//set-up facility
			setupFacilityInfoFrame = new BaseSetupFrame();
			setupFacilityInfoForm = new FacilityInfo();
			setupFacilityInfoFrame.ui.baseScrollForm.setWidget(setupFacilityInfoForm);
			setupFacilityInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(20);
			//set-up person
			setupPersonInfoFrame = new BaseSetupFrame();
			setupPersonInfoForm = new PersonInfo();
			setupPersonInfoFrame.ui.baseScrollForm.setWidget(setupPersonInfoForm);
			setupPersonInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(30);
			//set-up ass team
			setupAssTeamInfoFrame = new BaseSetupFrame();
			setupAssTeamInfoForm = new AssTeamInfo();
			setupAssTeamInfoFrame.ui.baseScrollForm.setWidget(setupAssTeamInfoForm);
			setupAssTeamInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(32);
			//set-up review
			setupReviewFrame = new BaseSetupFrame();
			setupReviewForm = new Review();
			setupReviewFrame.ui.baseScrollForm.setWidget(setupReviewForm);
			setupReviewFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(34);
			
			//update facility
			setupUpdateFacilityInfoFrame = new BaseSetupFrame();
			setupUpdateFacilityInfoForm = new UpdateFacilityInfo();
			setupUpdateFacilityInfoFrame.ui.baseScrollForm.setWidget(setupUpdateFacilityInfoForm);
			setupUpdateFacilityInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(36);
			//update person
			setupUpdatePersonInfoFrame = new BaseSetupFrame();
			setupUpdatePersonInfoForm = new UpdatePersonInfo();
			setupUpdatePersonInfoFrame.ui.baseScrollForm.setWidget(setupUpdatePersonInfoForm);
			setupUpdatePersonInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(38);
			//update ass team
			setupUpdateAssTeamInfoFrame = new BaseSetupFrame();
			setupUpdateAssTeamInfoForm = new UpdateAssTeamInfo();
			setupUpdateAssTeamInfoFrame.ui.baseScrollForm.setWidget(setupUpdateAssTeamInfoForm);
			setupUpdateAssTeamInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(40);
			//update review
			setupUpdateReviewFrame = new BaseSetupFrame();
			setupUpdateReviewForm = new UpdateReview();
			setupUpdateReviewFrame.ui.baseScrollForm.setWidget(setupUpdateReviewForm);
			setupUpdateReviewFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(42);
			//add utility review
			setupAddUtilityReviewFrame = new BaseSetupFrame();
			setupAddUtilityReviewForm = new AddUtilityReview();
			setupAddUtilityReviewFrame.ui.baseScrollForm.setWidget(setupAddUtilityReviewForm);
			setupAddUtilityReviewFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(44);
			//ass team review
			setupAssTeamReviewFrame = new BaseSetupFrame();
			setupAssTeamReviewForm = new AssTeamReview();
			setupAssTeamReviewFrame.ui.baseScrollForm.setWidget(setupAssTeamReviewForm);
			setupAssTeamReviewFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(46);
			//inventory home
			inventoryHomeFrame = new BaseFrame();
			inventoryHomeForm = new InventoryHome();
			inventoryHomeFrame.ui.baseScrollForm.setWidget(inventoryHomeForm);
			inventoryHomeFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(48);
			//inventory list
			inventoryListFrame = new BaseFrame();
			inventoryListForm = new InventoryList();
			inventoryListFrame.ui.baseScrollForm.setWidget(inventoryListForm);
			inventoryListFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(50);
			//view capital improvements
			viewCapitalImprovementsFrame = new BaseFrame();
			viewCapitalImprovementsForm = new ViewCapitalImprovements();
			viewCapitalImprovementsFrame.ui.baseScrollForm.setWidget(viewCapitalImprovementsForm);
			viewCapitalImprovementsFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(52);
			//view inventory list
			viewInventoryListFrame = new BaseFrame();
			viewInventoryListForm = new ViewInventoryList();
			viewInventoryListFrame.ui.baseScrollForm.setWidget(viewInventoryListForm);
			viewInventoryListFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(54);
			//search
			inventorySearchFrame = new BaseFrame();
			inventorySearchForm = new SearchAndReport();
			inventorySearchFrame.ui.baseScrollForm.setWidget(inventorySearchForm);
			inventorySearchFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(56);
			//search results
			inventorySearchResultsFrame = new BaseFrame();
			inventorySearchResultsForm = new ViewSearchResults();
			inventorySearchResultsFrame.ui.baseScrollForm.setWidget(inventorySearchResultsForm);
			inventorySearchResultsFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(58);
			//inventory schematic
			inventorySchematicForm = new InventorySchematic();
			inventorySchematicForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(60);
			
			//finances home
			financesHomeFrame = new BaseFrame();
			financesHomeForm = new FinancesHome();
			financesHomeFrame.ui.baseScrollForm.setWidget(financesHomeForm);
			financesHomeFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(62);
			//finances report detail
			financeReportDetailFrame = new BaseFrame();
			financeReportDetailForm = new FinancesReportDetail();
			financeReportDetailFrame.ui.baseScrollForm.setWidget(financeReportDetailForm);
			financeReportDetailFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(64);
			
			financeReportFrame = new BaseFrame();
			financeReportForm = new FinancesReport();
			financeReportFrame.ui.baseScrollForm.setWidget(financeReportForm);
			financeReportFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(66);
			//export data
			exportDataForm = new ExportData();
			exportDataForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(67);
			//inventory report
			inventoryReportForm = new InventoryReport();
			inventoryReportForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(68);
			//check up
			checkUpHomeForm = new CheckUpHome();
			checkUpHomeForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(70);
			//o & m
			omHomeFrame = new BaseFrame();
			omHomeForm = new OMHome();
			omHomeFrame.ui.baseScrollForm.setWidget(omHomeForm);
			omHomeFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(72);
			//inflation table
			inflationTableForm = new FinanceReportInflationTable();
			inflationTableForm.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(74);
			
			//CUPSS Plan Home Page form
			cupssPlanHomeFrame = new BaseFrame();
			cupssPlanHomeForm = new CupssPlanHome();
			cupssPlanHomeFrame.ui.baseScrollForm.setWidget(cupssPlanHomeForm);
			cupssPlanHomeFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(76);
			
			//Plan Info page form
			planInfoFrame = new BaseFrame();
			planInfoForm = new PlanInfo();
			planInfoFrame.ui.baseScrollForm.setWidget(planInfoForm);
			planInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
			setSplashScreenProgress(90);
			
			//determine the first page
			if (SetupDAO.isUserSetup()){
				currentForm = loginForm;
			} else {
				currentForm = welcomeForm;
			}
			//get db and release version
			PatcherDAO.getExistingDBVersion();
			// Joins two property values with a space. dbVersion "A" and versionId "B" give "A B".
			// A missing property makes Java append the text "null".
			String versionId = Util.getProp().getProperty("dbVersion") + " " + Util.getProp().getProperty("versionId");
			// Replaces the "" or earlier value that resetSession carried over.
			session.put(Navigation.SESSION_CUPSS_VERSION, versionId);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Builds the CUPSS Plan forms on first use.
	 */
	public static void initializePlan() {
		try {
			
			// execSumFrame is used as the marker that the plan forms exist. It is built eighth, so
			// a failure before it means the next call rebuilds all plan forms from the beginning.
			if(execSumFrame==null){
			
				showProgressBar();
				// The maximum of 11 matches the eleven increaseProgressBarValue calls below, so
				// the bar ends exactly full. Adding a form here needs both numbers changed
				// together.
				Navigation.setProgressBarMaxValue(11);
				
				actionPlanFrame = new BaseFrame();
				actionPlanForm = new ActionPlan();
				actionPlanFrame.ui.baseScrollForm.setWidget(actionPlanForm);
				actionPlanFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				assetFrame = new BaseFrame();
				assetForm = new CriticalAsset();
				assetFrame.ui.baseScrollForm.setWidget(assetForm);
				assetFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				cipFrame = new BaseFrame();
				cipForm = new CIP();
				cipFrame.ui.baseScrollForm.setWidget(cipForm);
				cipFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				financesFrame = new BaseFrame();
				financesForm = new Finances();
				financesFrame.ui.baseScrollForm.setWidget(financesForm);
				financesFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				losFrame = new BaseFrame();
				losForm = new LOS();
				losFrame.ui.baseScrollForm.setWidget(losForm);
				losFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				omFrame = new BaseFrame();
				omForm= new OM();
				omFrame.ui.baseScrollForm.setWidget(omForm);
				omFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				waterQualityFrame = new BaseFrame();
				waterQualityForm= new WaterQuality();
				waterQualityFrame.ui.baseScrollForm.setWidget(waterQualityForm);
				waterQualityFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue(); 
				
				execSumFrame = new BaseFrame();
				execSumForm = new ExecSum();
				execSumFrame.ui.baseScrollForm.setWidget(execSumForm);
				execSumFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				introductionFrame = new BaseFrame();
				introductionForm = new Introduction();
				introductionFrame.ui.baseScrollForm.setWidget(introductionForm);
				introductionFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				utilOVFrame = new BaseFrame();
				utilOVForm = new UtilityOverview();
				utilOVFrame.ui.baseScrollForm.setWidget(utilOVForm);
				utilOVFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				
				planVersionFrame = new BaseFrame();
				planVersionForm = new PlanVersion();
				planVersionFrame.ui.baseScrollForm.setWidget(planVersionForm);
				planVersionFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
								
				// Runs only when every plan form was built without an exception.
				hideProgressBar();
				
			}
		
		
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds the drinking water and waste water operation
	 * set-up forms on first use.
	 */
	public static void initializeSetup() {
		try {
			// The daily drinking-water frame is built first, and its presence marks the whole
			// group as done.
			if(setupOperationDailyInfoFrame==null){
				showProgressBar();
				// The maximum of 10 matches the ten forms built below: four drinking-water forms
				// and six waste-water forms, counting the two "2" variants.
				Navigation.setProgressBarMaxValue(10);

				//operation daily info
				setupOperationDailyInfoFrame = new BaseSetupFrame();
				setupOperationDailyInfoForm = new DWOperationDailyInfo();
				setupOperationDailyInfoFrame.ui.baseScrollForm.setWidget(setupOperationDailyInfoForm);
				setupOperationDailyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW daily
				setupWWOperationDailyInfoFrame = new BaseSetupFrame();
				setupWWOperationDailyInfoForm = new WWOperationDailyInfo();
				setupWWOperationDailyInfoFrame.ui.baseScrollForm.setWidget(setupWWOperationDailyInfoForm);
				setupWWOperationDailyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//operation weekly info
				setupOperationWeeklyInfoFrame = new BaseSetupFrame();
				setupOperationWeeklyInfoForm = new DWOperationWeeklyInfo();
				setupOperationWeeklyInfoFrame.ui.baseScrollForm.setWidget(setupOperationWeeklyInfoForm);
				setupOperationWeeklyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW weekly
				setupWWOperationWeeklyInfoFrame = new BaseSetupFrame();
				setupWWOperationWeeklyInfoForm = new WWOperationWeeklyInfo();
				setupWWOperationWeeklyInfoFrame.ui.baseScrollForm.setWidget(setupWWOperationWeeklyInfoForm);
				setupWWOperationWeeklyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW weekly 2
				setupWWOperationWeeklyInfoFrame2 = new BaseSetupFrame();
				setupWWOperationWeeklyInfoForm2 = new WWOperationWeeklyInfo2();
				setupWWOperationWeeklyInfoFrame2.ui.baseScrollForm.setWidget(setupWWOperationWeeklyInfoForm2);
				setupWWOperationWeeklyInfoFrame2.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//operation monthly info
				setupOperationMonthlyInfoFrame = new BaseSetupFrame();
				setupOperationMonthlyInfoForm = new DWOperationMonthlyInfo();
				setupOperationMonthlyInfoFrame.ui.baseScrollForm.setWidget(setupOperationMonthlyInfoForm);
				setupOperationMonthlyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW monthly
				setupWWOperationMonthlyInfoFrame = new BaseSetupFrame();
				setupWWOperationMonthlyInfoForm = new WWOperationMonthlyInfo();
				setupWWOperationMonthlyInfoFrame.ui.baseScrollForm.setWidget(setupWWOperationMonthlyInfoForm);
				setupWWOperationMonthlyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//operation annually info
				setupOperationAnnuallyInfoFrame = new BaseSetupFrame();
				setupOperationAnnuallyInfoForm = new DWOperationAnnuallyInfo();
				setupOperationAnnuallyInfoFrame.ui.baseScrollForm.setWidget(setupOperationAnnuallyInfoForm);
				setupOperationAnnuallyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW annually
				setupWWOperationAnnuallyInfoFrame = new BaseSetupFrame();
				setupWWOperationAnnuallyInfoForm = new WWOperationAnnuallyInfo();
				setupWWOperationAnnuallyInfoFrame.ui.baseScrollForm.setWidget(setupWWOperationAnnuallyInfoForm);
				setupWWOperationAnnuallyInfoFrame.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				//WW annually2
				setupWWOperationAnnuallyInfoFrame2 = new BaseSetupFrame();
				setupWWOperationAnnuallyInfoForm2 = new WWOperationAnnuallyInfo2();
				setupWWOperationAnnuallyInfoFrame2.ui.baseScrollForm.setWidget(setupWWOperationAnnuallyInfoForm2);
				setupWWOperationAnnuallyInfoFrame2.setWindowFlags(CUPSS_WINDOW_FLAGS);
				Navigation.increaseProgressBarValue();
				hideProgressBar();
			}
		} catch(Exception e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Shows currentForm at the default centred geometry with the application title. It does
	 * nothing while an error page exists that is not the current form. currentForm must be
	 * non-null.
	 */
	public synchronized static void showCurrent() {
		if (errorPage == null
				|| currentForm == errorPage){
			positionCurrent(null);
			currentForm.setWindowTitle("Check Up Program for Small Systems (CUPSS)");
			currentForm.show();
		}
	}

	/**
	 * Used by navigateToPage to carry the previous window's geometry and window state, such as
	 * maximized, over to the new form. A null geometry falls back to centring.
	 */
	private synchronized static void showCurrent(QRect geo, Qt.WindowStates states) {
		if (errorPage == null
				|| currentForm == errorPage){
			positionCurrent(geo);
			currentForm.setWindowTitle("Check Up Program for Small Systems (CUPSS)");
			currentForm.setWindowState(states);
			currentForm.show();
		}
	}

	/**
	 * Restores a geometry saved by Qt's saveGeometry in place of a rectangle, so positionCurrent
	 * is not called. The same error-page guard applies.
	 */
	private static synchronized void showCurrent(QByteArray geo) {
		if (errorPage == null
				|| currentForm == errorPage){
			currentForm.setWindowTitle("Check Up Program for Small Systems (CUPSS)");
			currentForm.restoreGeometry(geo);
			currentForm.show();
		}
	}

	/**
	 * Sets currentForm's geometry, or a default when geo is null. For example, a 1920x1080 screen
	 * gives x = 960 - 400 = 560 and y = 540 - 225 = 315, with size 800x550.
	 */
	public synchronized static void positionCurrent(QRect geo) {
		//default: center an 800x550 window on the screen
		if (geo == null){
			QRect desktopRect = QApplication.desktop().screenGeometry();
			geo = new QRect(
					(desktopRect.width() / 2 - 400),
					(desktopRect.height() / 2 - 225),
					800,
					550
				);
		}
		currentForm.setGeometry(geo);
	}

	/**
	 * Remembers the last normal (non-maximized) geometry across navigations. Leaving a maximized
	 * window reuses the value recorded earlier. While it is still null, the new window is centred
	 * by positionCurrent.
	 */
	private static QRect normalGeometry = null;
	/**
	 * Switches the visible window to the page for the given code. It holds the class lock for the
	 * whole switch, including the polling sleeps below, so other synchronized Navigation calls
	 * wait until the new window is visible.
	 */
	public synchronized static void navigateToPage(int num)  {
		//store to-be new form to the current
		QWidget destinationWidget = getPageWidget(num);
		QWidget saveCurrentForm = currentForm;
		//store current form's state to-be new form
		if (currentForm != null) {
			// The window state is copied to the new form, so moving from a maximized page opens
			// the next page maximized too.
			Qt.WindowStates prevStates = currentForm.windowState();
			if (currentForm.isMaximized()) {
				//do not change
			} else {
				normalGeometry = currentForm.normalGeometry();
			}
			//swap the current form with the destination form
			currentForm = destinationWidget;
			// Lets queued Qt events run before the new window is positioned and shown.
			QApplication.processEvents();
			// Navigating to the page that is already showing changes nothing: no show and no hide.
			if (saveCurrentForm != currentForm)  {
				// The new window is shown before the old one is hidden, so there is no moment when
				// neither window is on screen.
				showCurrent(normalGeometry,prevStates);
				// Polls every 100 ms on the calling thread until the new window reports itself
				// visible and not hidden, and only then hides the previous one.
				while (true) {
					if (currentForm.isVisible() && !currentForm.isHidden()) {
						break;
					}
					try {
						Thread.sleep(100);
					} catch (Exception ex) {};
				}
				//hide repeatedly until the previous form is really hidden
				while (saveCurrentForm.isVisible()) {
					saveCurrentForm.hide();
				}
				saveCurrentForm.hide();
			}
		} else {
			// First navigation, with no window on screen yet. The page is shown centred through
			// the default geometry.
			currentForm = destinationWidget;
			showCurrent();
		}
	}

	/**
	 * Builds a new error page on each call, fills it with the full stack trace text, and takes
	 * down any progress bar or splash screen. It then switches to the error page and ends by
	 * throwing a RuntimeException that wraps t, so it never returns normally.
	 */
	public synchronized static void showErrorPage(Throwable t) {
		errorPage = new ErrorPage();
		errorPage.setWindowTitle("Check Up Program for Small Systems (CUPSS)");
		errorPage.setWindowFlags(CUPSS_WINDOW_FLAGS);
		// The stack trace is printed into an in-memory writer so it can be shown as text on the
		// error page.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
        t.printStackTrace(pw);
        pw.flush();
        sw.flush();
        errorPage.setErrorMessage(sw.toString());
		// hideProgressBar uses the bar without a null check, so it is called only when the bar has
		// been created.
		if (qProgressBar != null){
			hideProgressBar();
		}
		if (splashScreen != null){
			hideSplashScreen();
		}
		// errorPage is now set and is about to become currentForm, so the showCurrent guard lets
		// this one window through.
		navigateToPage(PAGE_ERROR);
		//allow for termination of the program
		throw new RuntimeException(t);
	}

	/**
	 * Centres a 300x40 application-modal bar over the active window, or over currentForm when no
	 * window is active. The bar is created once and its value is reset to 0 on each call.
	 */
	public static void showProgressBar(){
		if (qProgressBar == null){
			qProgressBar = new QProgressBar();
			qProgressBar.setStyleSheet(Util.getBaseStyle());
			qProgressBar.setWindowTitle("Please Wait... Operation in Progress...");
		}
		
		QRect rect;

		// For an active window at (100,100) sized 800x550, the bar goes to x = 100 + 400 - 150 =
		// 350 and y = 100 + 275 - 20 = 355, which centres it.
		if (QApplication.activeWindow() != null){
			rect = QApplication.activeWindow().geometry();
		} else {
			rect = currentForm.geometry();
		}
		qProgressBar.setGeometry(
				rect.x() + (rect.width() / 2) - 150,
				rect.y() + (rect.height() / 2) - 20,
				300,
				40
		);
		// Application-modal, so input to the other windows is blocked while forms are being built.
		qProgressBar.setWindowModality(Qt.WindowModality.ApplicationModal);
		qProgressBar.setWindowFlags(Qt.WindowType.SplashScreen);
		qProgressBar.show();
		// Only the value is reset here. The maximum stays at its last value until the caller sets
		// it, as initializePlan and initializeSetup do right after this call.
		qProgressBar.setMinimum(0);
		qProgressBar.setValue(0);
	}

	/**
	 * Needs currentForm to be set, so it is valid only after the first navigation or after
	 * initializeNavigation.
	 */
	public synchronized static QRect getCurrentWindowGeometry(){
		return currentForm.geometry();
	}

	/**
	 * Waits 500 ms on the calling thread, removes the modality, then hides the bar until Qt
	 * reports it as not visible. The bar must already exist.
	 */
	public static void hideProgressBar(){
		//wait for gui update built in
		try {Thread.sleep(500); } catch (Exception ex) {}
		// Modality is cleared first, so the hidden bar no longer blocks the other windows and the
		// next show starts from a known state.
		qProgressBar.setWindowModality(Qt.WindowModality.NonModal);
		while (qProgressBar.isVisible()) {
			qProgressBar.hide();
		}
		qProgressBar.hide();
	}

	public static void setProgressBarMaxValue(int value){
		// Callers set this to the exact number of increments they will make, so the bar reaches
		// 100% at the last one.
		qProgressBar.setMaximum(value);
	}

	/**
	 * Reads the value, adds one and writes it back. QProgressBar ignores a value above the
	 * maximum, so extra increments leave the bar full.
	 */
	public static void increaseProgressBarValue(){
		int currentValue = qProgressBar.value();
		currentValue++;
		qProgressBar.setValue(currentValue);
	}

	/**
	 * Waits, hides, disposes the native widget and clears the field. After this,
	 * setSplashScreenProgress cannot be used until showSplashScreen creates a new splash screen.
	 */
	public static void hideSplashScreen() {
		//wait for gui update built in
		try {Thread.sleep(500); } catch (Exception ex) {}
		splashScreen.setWindowModality(Qt.WindowModality.NonModal);
		while (splashScreen.isVisible()) {
			splashScreen.hide();
		}
		splashScreen.hide();
		splashScreen.dispose();
		splashScreen = null;
	}

	/**
	 * Creates a new 490x95 splash screen at 0% and centres it on the desktop. A 1920x1080 screen
	 * gives x = 960 - 245 = 715 and y = 540 - 48 = 492.
	 */
	public static void showSplashScreen(){
		splashScreen = new SplashScreen();
		splashScreen.setProgressBar(0);
		QRect rect;
		rect = QApplication.desktop().screenGeometry();
		splashScreen.setGeometry(
				rect.x() + (rect.width() / 2) - 245,
				rect.y() + (rect.height() / 2) - 48,
				490,
				95
		);
		
		// Combines stay-on-top with the splash-screen window type, so the splash stays above the
		// forms that are opened during start-up.
		splashScreen.setWindowFlags(new Qt.WindowFlags(Qt.WindowType.WindowStaysOnTopHint.value() | Qt.WindowType.SplashScreen.value()));
		splashScreen.show();
	}

	/**
	 * repaint redraws at once rather than waiting for the event loop. This lets the bar advance
	 * while the long chain of form construction keeps the loop busy.
	 */
	public static void setSplashScreenProgress(int percent) {
		splashScreen.setProgressBar(percent);
		splashScreen.repaint();
	}

	public static void showHelp(){
		// Opens the default help topic. It needs cupssHelp, which is created at the start of
		// initializeNavigation.
		cupssHelp.showTopic("1_introduction_htm_1_introduction");
	}

	public static void showHelp(String topic){
		cupssHelp.showTopic(topic);
	}

	public static void disposeHelp() {
		cupssHelp.disposeHelp();
	}

	/**
	 * exec blocks until the training dialog closes. The dialog is then disposed, so each call
	 * builds a new one.
	 */
	public static void showTraining() {
		DoTraining dt = new DoTraining();
		dt.setWindowModality(Qt.WindowModality.ApplicationModal);
		dt.exec();
		dt.dispose();
	}
	
	/**
	 * Applied to every module window: a title bar, minimize and maximize buttons, and a system
	 * menu. Being a static final field, it is set during class initialization, before any of these
	 * methods can run from outside the class.
	 */
	public static final Qt.WindowFlags CUPSS_WINDOW_FLAGS = new Qt.WindowFlags(
			Qt.WindowType.WindowTitleHint.value() |
			Qt.WindowType.WindowMinMaxButtonsHint.value() |
			Qt.WindowType.WindowSystemMenuHint.value()
	);
	/**
	 * Combines a frameless window with title and system-menu hints.
	 */
	public static final Qt.WindowFlags CUPSS_DIALOG_FLAGS = new Qt.WindowFlags(
			Qt.WindowType.FramelessWindowHint.value() |
			Qt.WindowType.WindowTitleHint.value() |
			Qt.WindowType.WindowSystemMenuHint.value()
	);

	/**
	 * Handles a menu label. It first drops leftover return actions, then asks for confirmation if
	 * there are unsaved changes, and finally maps the exact label text to a page or action.
	 */
	public static void menuNavigation(String menuItem) {
		//checkup data lingers
		session.remove(Navigation.SESSION_RTN_CHECKUP_ACTION);
		session.remove(Navigation.SESSION_RTN_SEARCH_ACTION);
        
		//If there are unsaved changes prompt user for confirmation
		Boolean existsChange = (Boolean)session.get(Navigation.SESSION_EXISTS_UNSAVED_CHANGE);
        if (existsChange != null && existsChange.booleanValue()){
        	
    		QMessageBox msgBox = new QMessageBox(
        			QMessageBox.Icon.Question,
        			"CUPSS",
        			""
        	);		
    		msgBox.setStyleSheet(Util.getBaseStyle());
    		msgBox.setText("There are unsaved changes on this screen. Are you sure you want to proceed ? \n" +
	    				   "Click Yes to navigate to new page without saving the changes. \n" +
	    				   "Click No to cancel navigation and stay on the current page.");
    		
    		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,QMessageBox.StandardButton.No));
    		// No is the default button, so pressing Enter cancels the navigation.
    		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        	
    		int result = msgBox.exec();
        	msgBox.dispose();
		
        	// Choosing No returns at once. The two return-action keys removed above stay removed
        	// even though the page does not change.
        	if (result == QMessageBox.StandardButton.No.value()){
        		return;
        	
        	} else {
        		// Clears the flag so the new page starts with no pending changes.
        		session.put(Navigation.SESSION_EXISTS_UNSAVED_CHANGE, false);
        	
        	}
        
        	
        }
        
		// Labels must match exactly, including case and spacing. An unknown label changes nothing
		// beyond the removals and the prompt above.
		if (menuItem.equals("My Home")){
			Navigation.navigateToPage(PAGE_CUPSS_HOME);
		} else if (menuItem.equals("My Inventory")){
			Navigation.navigateToPage(PAGE_INVENTORY_HOME);
		} else if (menuItem.equals("Set-up")){
			// The action is stored before navigating, so the facility update page can read UPDATE
			// when it is shown.
			Navigation.session.put(Navigation.SESSION_ACTION, Navigation.SESSION_ACTION_UPDATE);
			Navigation.navigateToPage(PAGE_UPDATE_FACILITY_INFO);
		} else if (menuItem.equals("My Finances")){
			Navigation.navigateToPage(PAGE_FINANCES_HOME);
		} else if (menuItem.equals("My Check-up")){
			Navigation.navigateToPage(PAGE_CHECKUP_HOME);
		} else if (menuItem.equals("My O & M")){
			Navigation.navigateToPage(PAGE_OM_HOME);
		} else if (menuItem.equals("Switch Utility")){
			Navigation.navigateToPage(PAGE_SWITCH_UTILITY);
		} else if (menuItem.equals("My CUPSS Plan")){
			Navigation.navigateToPage(PAGE_PLAN_HOME);
		} else if (menuItem.equals("Create User")){
			// The same team update page serves both the Set-up flow and user creation. Which one
			// applies is decided by the CREATE_USER action stored here.
			Navigation.session.put(Navigation.SESSION_ACTION, Navigation.SESSION_ACTION_CREATE_USER);
			Navigation.navigateToPage(PAGE_UPDATE_ASS_TEAM_INFO);
		} else if (menuItem.equals("Exit")){
			// Exit goes to the login page, and looking up that page resets the session.
			Navigation.navigateToPage(PAGE_LOGIN);
		} else if (menuItem.equals("Help")){
			// Help and Training open separate windows and leave the current page unchanged.
			Navigation.showHelp();
		} else if (menuItem.equals("Training")){
			Navigation.showTraining();
		}
	}

}
