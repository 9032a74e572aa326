/*
 * Builds an eleven-year finance projection for the project whose id is in Navigation.session,
 * shows it in a grid of labels and editable fields, and recomputes the dependent rows when the
 * user edits reserves, revenues, withdrawals or new loans. On a non-spontaneous show,
 * initializeReportTable calls the static generateReportTable, which loads the start-year budget,
 * the saved per-year reports, capital improvements and budget details into static fields and
 * projects every row into a CheckupFinanceReportYear array. Each connected edit runs
 * regenerateFinanceReportTable, which validates the fields, parses them back into BigDecimal
 * arrays and recomputes cash on hand, debt payment, total cost and surplus; it reuses the static
 * data from the last generation and then emits financeReportDetailTableChanged. saveReport writes
 * the editable rows through CheckupDAO and reloads the per-year map, so generateReportTable must
 * have run before either recalculation or saving.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dto.BudgetReportGenerated;
import com.cyvarex.cupss.dto.CheckupFinanceReportYear;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.FinancesDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.Budget;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.trolltech.qt.gui.QLabel;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Form for an eleven-year finance report grid. Rows of editable year fields (Yr1 to Yr11) are
 * wired to one recalculation slot. The tab order runs row by row through those fields.
 *
 * Form that shows the year-by-year finance report detail table for the project whose id is held in
 * Navigation.session.
 *
 * Drives the eleven-column finance table: index 0 of every per-year array is the current year and
 * indexes 1 to 10 are the following ten years.
 *
 * Form class holding the generated ui object for the finance report detail table. Input checking
 * for that table's fields is done in validateForm.
 *
 * Form whose link labels open other checkup pages. Each handler stores CHECKUP_ACTION in the
 * session before navigating.
 */
public class FinanceReportDetailTable extends BaseForm {

	/**
	 * Widget holder filled by setupUi. Both constructors call setupUi before initForm because
	 * every signal connection and tab-order call below dereferences these widgets, and they would
	 * still be null before setupUi.
	 */
	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();
	
	/**
	 * Carries the eleven recomputed entries, index 0 for the start year and indexes 1 to 10 for
	 * the following years, to any connected listener. recalculateFinanceReportTable emits it only
	 * after validation passes, so a listener is never handed a null array.
	 */
	public QSignalEmitter.Signal1<CheckupFinanceReportYear[]> financeReportDetailTableChanged = new QSignalEmitter.Signal1<CheckupFinanceReportYear[]>();

	private static final long PARENT_LL_ID_OP_EXPENSE = 273L;
	private static final long LL_ID_BUDGET_TYPE_DEBIT = 291L;
	private static final long LL_ID_BUDGET_TYPE_REV_GRANTS = 262L;
	private static final long LL_ID_BUDGET_TYPE_REV_FEES = 261L;
	private static final long LL_ID_BUDGET_TYPE_REV_LOANS = 263L;
	private static final long LL_ID_BUDGET_TYPE_LEASE_MORTGAGE = 283L;
	private static final long PARENT_LL_ID_OTHER_REV = 266L;
	private static final long PARENT_LL_ID_REVENUE = 260L;
	private static final int NUM_REPORT_YEARS = 11;

	private static final String RED_BG_STYLESHEET = "QLabel { padding: 2px; background-color:#FF0000; }";
    private static final String GREEN_BG_STYLESHEET = "QLabel { padding: 2px; background-color:#00FF00; }";
	

	/**
	 * Saved report rows keyed by calendar year, loaded by generateReportTable for year[0] through
	 * year[10] and reloaded by saveReport after each write. Because the field is static, all
	 * instances of the form share it. The getters below read their later-year values from it, and
	 * saveReport reads existing row ids from it, so it must be loaded before either path runs.
	 */
	private static HashMap<Integer, BudgetReportGenerated> budgetReportGeneratedMap = null;
	/**
	 * Start-year budget detail for the debt payment type. generateReportTable loads it and
	 * calcBudgetTypeDebit turns it into the base debt payment. regenerateFinanceReportTable reuses
	 * whatever the last generation left here and does not query it again.
	 */
	private static FinanceRepInfTable debitPaymentData = null;
	/**
	 * The start-year budget details for grant, fee and loan revenue each supply only index 0 of
	 * their row, through calcCurrentYrRevFromGrants, calcCurrentYrRevFromFees and
	 * calcCurrentYrRevFromLoans. Each of those picks the actual or the budget cost by the same
	 * flag.
	 */
	private static FinanceRepInfTable revFromGrantData = null;
	private static FinanceRepInfTable revFromFeesData = null;
	private static FinanceRepInfTable revFromLoansData = null;
	/**
	 * Start-year operating expense totals. generateReportTable takes the lease and mortgage
	 * amounts out of both the actual and the budget cost here before getAnnualOperatingExpense
	 * projects the row, so the operating expense row excludes that amount.
	 */
	private static FinanceRepInfTable annOperatingExpenseData = null;
	/**
	 * Start-year lease and mortgage budget detail. Its actual cost being non-null is what triggers
	 * the subtraction from the operating expense and the assignment of leaseMortgage.
	 */
	private static FinanceRepInfTable expLeaseMortgageData = null;
	/**
	 * Public static lease and mortgage amount for the start year, taken from the actual or the
	 * budget cost by the same choice as the other rows. It is assigned only when the lease detail
	 * has an actual cost; otherwise it keeps the value from an earlier generation, or stays null
	 * if none has run.
	 */
	public static BigDecimal leaseMortgage = null;
	/**
	 * Capital improvement amounts keyed by year, loaded from CheckupDAO.getCapitalImprovements for
	 * the start year. calcCapitalImprovement looks up each of the eleven years here and uses zero
	 * for any year without a key.
	 */
	private static Hashtable cipHashtableData = null;

	/**
	 * Only builds and wires the form. The table itself is filled later, when showEvent calls
	 * initializeReportTable.
	 */
	public FinanceReportDetailTable() {
		ui.setupUi(this);
		initForm();
	}

	/**
	 * Same setup as the no-argument constructor, with the widget placed under the given parent
	 * through BaseForm.
	 */
	public FinanceReportDetailTable(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		initForm();
	}

	/**
	 * Rebuilds the whole table from the database and the session only for non-spontaneous show
	 * events, which Qt sends when the application itself shows the widget. Spontaneous events come
	 * from the window system, for example when a minimized window is restored; those keep the
	 * current values, including any edits that have not been saved.
	 */
	@Override
    protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		if (!ev.spontaneous()) {
			initializeReportTable();
		}
    }

	/**
	 * Connects each editable field's textEdited signal to the recalculation slot. Qt emits
	 * textEdited only for user edits, not for setText, so initializeReportTable can fill every
	 * field without setting off one recalculation per field. Capital reserve, emergency reserve
	 * and savings withdrawal are connected for all eleven years. Grants, fees, loans, term, rate
	 * and other revenue are connected only for years 2 to 11.
	 */
	private void initForm() {
		
		// connect signals
		ui.capResYr1.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.capResYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr1.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.emergResYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		// The year-1 grant, fee and loan fields are not connected. Their index-0 values come from
		// the start-year budget in generateReportTable, and they enter a recalculation only when
		// some connected field is edited.
		ui.revGrantYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revGrantYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revFeeYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.revLoanYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		// Edits to term and rate reach the totals through recalcLoanPayment. It turns each year's
		// principal, rate and term into a yearly payment and spreads that payment over the
		// following years, so one edit can change several debt-payment columns.
		ui.termYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.termYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.rateYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		// A savings withdrawal is counted as revenue in the surplus and is also subtracted from
		// that year's cash on hand in calcCashOnHand. An edit here therefore changes the cash
		// shown for that year and for every later year.
		ui.savWithdrawYr1.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.savWithdrawYr11.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr2.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr3.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr4.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr5.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr6.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr7.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr8.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr9.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr10.textEdited.connect(this, "recalculateFinanceReportTable()");
		ui.otherRevYr11.textEdited.connect(this, "recalculateFinanceReportTable()");

		setTabOrder();

	}
	
	/**
	 * Takes no arguments and calls the inherited two-widget setTabOrder, which places its second
	 * widget right after the first. Chained in this way, Tab walks capital reserve years 1 to 11,
	 * emergency reserve 1 to 11, fees, grants and loans for years 2 to 11, term and rate
	 * alternating for each year, savings withdrawal 1 to 11, then other revenue 2 to 11. A new
	 * field must be linked between its neighbours to join the sequence.
	 */
	private void setTabOrder() {
		
		// define tab order
		setTabOrder(ui.capResYr1, ui.capResYr2);
		setTabOrder(ui.capResYr2, ui.capResYr3);
		setTabOrder(ui.capResYr3, ui.capResYr4);
		setTabOrder(ui.capResYr4, ui.capResYr5);
		setTabOrder(ui.capResYr5, ui.capResYr6);
		setTabOrder(ui.capResYr6, ui.capResYr7);
		setTabOrder(ui.capResYr7, ui.capResYr8);
		setTabOrder(ui.capResYr8, ui.capResYr9);
		setTabOrder(ui.capResYr9, ui.capResYr10);
		setTabOrder(ui.capResYr10, ui.capResYr11);
		setTabOrder(ui.capResYr11, ui.emergResYr1);
		setTabOrder(ui.emergResYr1, ui.emergResYr2);
		setTabOrder(ui.emergResYr2, ui.emergResYr3);
		setTabOrder(ui.emergResYr3, ui.emergResYr4);
		setTabOrder(ui.emergResYr4, ui.emergResYr5);
		setTabOrder(ui.emergResYr5, ui.emergResYr6);
		setTabOrder(ui.emergResYr6, ui.emergResYr7);
		setTabOrder(ui.emergResYr7, ui.emergResYr8);
		setTabOrder(ui.emergResYr8, ui.emergResYr9);
		setTabOrder(ui.emergResYr9, ui.emergResYr10);
		setTabOrder(ui.emergResYr10, ui.emergResYr11);
		// The emergency reserve row leads into the fee row, so the tab sequence visits fees before
		// grants, which is not the order the rows are connected in initForm.
		setTabOrder(ui.emergResYr11, ui.revFeeYr2);
		setTabOrder(ui.revFeeYr2, ui.revFeeYr3);
		setTabOrder(ui.revFeeYr3, ui.revFeeYr4);
		setTabOrder(ui.revFeeYr4, ui.revFeeYr5);
		setTabOrder(ui.revFeeYr5, ui.revFeeYr6);
		setTabOrder(ui.revFeeYr6, ui.revFeeYr7);
		setTabOrder(ui.revFeeYr7, ui.revFeeYr8);
		setTabOrder(ui.revFeeYr8, ui.revFeeYr9);
		setTabOrder(ui.revFeeYr9, ui.revFeeYr10);
		setTabOrder(ui.revFeeYr10, ui.revFeeYr11);
		setTabOrder(ui.revFeeYr11, ui.revGrantYr2);
		setTabOrder(ui.revGrantYr2, ui.revGrantYr3);
		setTabOrder(ui.revGrantYr3, ui.revGrantYr4);
		setTabOrder(ui.revGrantYr4, ui.revGrantYr5);
		setTabOrder(ui.revGrantYr5, ui.revGrantYr6);
		setTabOrder(ui.revGrantYr6, ui.revGrantYr7);
		setTabOrder(ui.revGrantYr7, ui.revGrantYr8);
		setTabOrder(ui.revGrantYr8, ui.revGrantYr9);
		setTabOrder(ui.revGrantYr9, ui.revGrantYr10);
		setTabOrder(ui.revGrantYr10, ui.revGrantYr11);
		setTabOrder(ui.revGrantYr11, ui.revLoanYr2);
		setTabOrder(ui.revLoanYr2, ui.revLoanYr3);
		setTabOrder(ui.revLoanYr3, ui.revLoanYr4);
		setTabOrder(ui.revLoanYr4, ui.revLoanYr5);
		setTabOrder(ui.revLoanYr5, ui.revLoanYr6);
		setTabOrder(ui.revLoanYr6, ui.revLoanYr7);
		setTabOrder(ui.revLoanYr7, ui.revLoanYr8);
		setTabOrder(ui.revLoanYr8, ui.revLoanYr9);
		setTabOrder(ui.revLoanYr9, ui.revLoanYr10);
		setTabOrder(ui.revLoanYr10, ui.revLoanYr11);
		setTabOrder(ui.revLoanYr11, ui.termYr2);
		// From here term and rate alternate within each year instead of running row by row. Tab
		// moves from the term for year 2 to its rate, then to the term for year 3.
		setTabOrder(ui.termYr2, ui.rateYr2);
		setTabOrder(ui.rateYr2, ui.termYr3);
		setTabOrder(ui.termYr3, ui.rateYr3);
		setTabOrder(ui.rateYr3, ui.termYr4);
		setTabOrder(ui.termYr4, ui.rateYr4);
		setTabOrder(ui.rateYr4, ui.termYr5);
		setTabOrder(ui.termYr5, ui.rateYr5);
		setTabOrder(ui.rateYr5, ui.termYr6);
		setTabOrder(ui.termYr6, ui.rateYr6);
		setTabOrder(ui.rateYr6, ui.termYr7);
		setTabOrder(ui.termYr7, ui.rateYr7);
		setTabOrder(ui.rateYr7, ui.termYr8);
		setTabOrder(ui.termYr8, ui.rateYr8);
		setTabOrder(ui.rateYr8, ui.termYr9);
		setTabOrder(ui.termYr9, ui.rateYr9);
		setTabOrder(ui.rateYr9, ui.termYr10);
		setTabOrder(ui.termYr10, ui.rateYr10);
		setTabOrder(ui.rateYr10, ui.termYr11);
		setTabOrder(ui.termYr11, ui.rateYr11);
		setTabOrder(ui.rateYr11, ui.savWithdrawYr1);
		setTabOrder(ui.savWithdrawYr1, ui.savWithdrawYr2);
		setTabOrder(ui.savWithdrawYr2, ui.savWithdrawYr3);
		setTabOrder(ui.savWithdrawYr3, ui.savWithdrawYr4);
		setTabOrder(ui.savWithdrawYr4, ui.savWithdrawYr5);
		setTabOrder(ui.savWithdrawYr5, ui.savWithdrawYr6);
		setTabOrder(ui.savWithdrawYr6, ui.savWithdrawYr7);
		setTabOrder(ui.savWithdrawYr7, ui.savWithdrawYr8);
		setTabOrder(ui.savWithdrawYr8, ui.savWithdrawYr9);
		setTabOrder(ui.savWithdrawYr9, ui.savWithdrawYr10);
		setTabOrder(ui.savWithdrawYr10, ui.savWithdrawYr11);
		// The savings row hands over to other revenue from year 2. Other revenue year 11 closes
		// the chain. Fields outside it, such as the year-1 revenue fields, keep their default tab
		// position.
		setTabOrder(ui.savWithdrawYr11, ui.otherRevYr2);
		setTabOrder(ui.otherRevYr2, ui.otherRevYr3);
		setTabOrder(ui.otherRevYr3, ui.otherRevYr4);
		setTabOrder(ui.otherRevYr4, ui.otherRevYr5);
		setTabOrder(ui.otherRevYr5, ui.otherRevYr6);
		setTabOrder(ui.otherRevYr6, ui.otherRevYr7);
		setTabOrder(ui.otherRevYr7, ui.otherRevYr8);
		setTabOrder(ui.otherRevYr8, ui.otherRevYr9);
		setTabOrder(ui.otherRevYr9, ui.otherRevYr10);
		setTabOrder(ui.otherRevYr10, ui.otherRevYr11);
	}

	/**
	 * Fills every label and field from generateReportTable's eleven entries, with index i feeding
	 * the widgets named Yr(i+1). Values arrive as formatted strings and pass through
	 * Util.roundToInteger, or Util.roundOneDecimal for loan term, before display. Requires
	 * PROJECT_ID in Navigation.session, because casting a missing entry to Long and unboxing it to
	 * long throws NullPointerException.
	 */
	private void initializeReportTable() {

		// declarations
		CheckupFinanceReportYear[] reportTable_ = null;
		long projectId = -1;
		boolean loadCalParamOnly = false;

		// get project id
		projectId = (Long) Navigation.session.get("PROJECT_ID");

		// without finance report data in the session, previous data is retained
		FinanceReportData financeReport_ = (FinanceReportData) Navigation.session
				.get("FINANCE_REPORT");
		// loadCalParamOnly becomes generateReportTable's retainPreData argument. Only
		// calcRevenueFromFees reads it: when it is true, saved fee values are kept for the years
		// that have them instead of being regrown.
		if (financeReport_ == null) {
			loadCalParamOnly = true;
		}

		// generate report table
		reportTable_ = generateReportTable(projectId, loadCalParamOnly);

		// initialize year labels
		this.ui.yr1.setText(String.valueOf(reportTable_[0].getYear()));
		// The year labels come from calcYear. Index 0 is the start year and each later index adds
		// one, so with start year Y the label yr11 shows Y+10.
		this.ui.yr2.setText(String.valueOf(reportTable_[1].getYear()));
		this.ui.yr3.setText(String.valueOf(reportTable_[2].getYear()));
		this.ui.yr4.setText(String.valueOf(reportTable_[3].getYear()));
		this.ui.yr5.setText(String.valueOf(reportTable_[4].getYear()));
		this.ui.yr6.setText(String.valueOf(reportTable_[5].getYear()));
		this.ui.yr7.setText(String.valueOf(reportTable_[6].getYear()));
		this.ui.yr8.setText(String.valueOf(reportTable_[7].getYear()));
		this.ui.yr9.setText(String.valueOf(reportTable_[8].getYear()));
		this.ui.yr10.setText(String.valueOf(reportTable_[9].getYear()));
		this.ui.yr11.setText(String.valueOf(reportTable_[10].getYear()));

		// cash flow table - growth % / inflation %
		this.ui.grwthYr1.setText(reportTable_[0].getGrowth());
		// Growth and inflation arrive already suffixed with a percent sign by generateReportTable,
		// so they are shown without rounding. Every matching step branch in calcGrowth and
		// calcInflation sets index 0 to zero.
		this.ui.grwthYr2.setText(reportTable_[1].getGrowth());
		this.ui.grwthYr3.setText(reportTable_[2].getGrowth());
		this.ui.grwthYr4.setText(reportTable_[3].getGrowth());
		this.ui.grwthYr5.setText(reportTable_[4].getGrowth());
		this.ui.grwthYr6.setText(reportTable_[5].getGrowth());
		this.ui.grwthYr7.setText(reportTable_[6].getGrowth());
		this.ui.grwthYr8.setText(reportTable_[7].getGrowth());
		this.ui.grwthYr9.setText(reportTable_[8].getGrowth());
		this.ui.grwthYr10.setText(reportTable_[9].getGrowth());
		this.ui.grwthYr11.setText(reportTable_[10].getGrowth());

		this.ui.infYr1.setText(reportTable_[0].getInflation());
		this.ui.infYr2.setText(reportTable_[1].getInflation());
		this.ui.infYr3.setText(reportTable_[2].getInflation());
		this.ui.infYr4.setText(reportTable_[3].getInflation());
		this.ui.infYr5.setText(reportTable_[4].getInflation());
		this.ui.infYr6.setText(reportTable_[5].getInflation());
		this.ui.infYr7.setText(reportTable_[6].getInflation());
		this.ui.infYr8.setText(reportTable_[7].getInflation());
		this.ui.infYr9.setText(reportTable_[8].getInflation());
		this.ui.infYr10.setText(reportTable_[9].getInflation());
		this.ui.infYr11.setText(reportTable_[10].getInflation());

		// cash flow table - cash on hand
		this.ui.cashYr1.setText(Util.roundToInteger(reportTable_[0].getCashOnHand()));
		// Each displayed cash figure already has its own year's savings withdrawal deducted,
		// because calcCashOnHand subtracts it in place before projecting the next year. The last
		// year, cashYr11, is never reduced this way.
		this.ui.cashYr2.setText(Util.roundToInteger(reportTable_[1].getCashOnHand()));
		this.ui.cashYr3.setText(Util.roundToInteger(reportTable_[2].getCashOnHand()));
		this.ui.cashYr4.setText(Util.roundToInteger(reportTable_[3].getCashOnHand()));
		this.ui.cashYr5.setText(Util.roundToInteger(reportTable_[4].getCashOnHand()));
		this.ui.cashYr6.setText(Util.roundToInteger(reportTable_[5].getCashOnHand()));
		this.ui.cashYr7.setText(Util.roundToInteger(reportTable_[6].getCashOnHand()));
		this.ui.cashYr8.setText(Util.roundToInteger(reportTable_[7].getCashOnHand()));
		this.ui.cashYr9.setText(Util.roundToInteger(reportTable_[8].getCashOnHand()));
		this.ui.cashYr10.setText(Util.roundToInteger(reportTable_[9].getCashOnHand()));
		this.ui.cashYr11.setText(Util.roundToInteger(reportTable_[10].getCashOnHand()));

		// cash flow table - operating expenses
		this.ui.opExpYr1
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[0]
										.getAnnualOperatingExpense())
								+ "</a>");
		// Years 2 to 11 show plain numbers. Only opExpYr1 above is wrapped in an anchor, so only
		// that label offers a link, which on_opExpYr1_linkActivated handles.
		this.ui.opExpYr2.setText(Util.roundToInteger(reportTable_[1].getAnnualOperatingExpense()));
		this.ui.opExpYr3.setText(Util.roundToInteger(reportTable_[2].getAnnualOperatingExpense()));
		this.ui.opExpYr4.setText(Util.roundToInteger(reportTable_[3].getAnnualOperatingExpense()));
		this.ui.opExpYr5.setText(Util.roundToInteger(reportTable_[4].getAnnualOperatingExpense()));
		this.ui.opExpYr6.setText(Util.roundToInteger(reportTable_[5].getAnnualOperatingExpense()));
		this.ui.opExpYr7.setText(Util.roundToInteger(reportTable_[6].getAnnualOperatingExpense()));
		this.ui.opExpYr8.setText(Util.roundToInteger(reportTable_[7].getAnnualOperatingExpense()));
		this.ui.opExpYr9.setText(Util.roundToInteger(reportTable_[8].getAnnualOperatingExpense()));
		this.ui.opExpYr10.setText(Util.roundToInteger(reportTable_[9].getAnnualOperatingExpense()));
		this.ui.opExpYr11.setText(Util.roundToInteger(reportTable_[10].getAnnualOperatingExpense()));

		// cash flow table - capital improvements
		this.ui.capImpYr1
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[0]
										.getCapitalImprovement())
								+ "</a>");
		// Every capital improvement year is rendered as an anchor with the same colour. Each
		// on_capImpYrN_linkActivated handler goes to the same page whichever year is clicked.
		this.ui.capImpYr2
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[1]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr3
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[2]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr4
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[3]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr5
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[4]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr6
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[5]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr7
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[6]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr8
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[7]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr9
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[8]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr10
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[9]
										.getCapitalImprovement())
								+ "</a>");
		this.ui.capImpYr11
				.setText(
						"<a href=\"#\" style=\"color:#003366\">"
								+ Util.roundToInteger(reportTable_[10]
										.getCapitalImprovement())
								+ "</a>");

		// cash flow table - total debt payment
		this.ui.annDebtYr1.setText(Util.roundToInteger(reportTable_[0].getAnnualDebtPaymnt()));
		// Year 1 shows only the start-year budget's debt payment. Each later year adds the
		// payments of loans from the saved reports, spread over each loan's term by
		// getLoanPayment.
		this.ui.annDebtYr2.setText(Util.roundToInteger(reportTable_[1].getAnnualDebtPaymnt()));
		this.ui.annDebtYr3.setText(Util.roundToInteger(reportTable_[2].getAnnualDebtPaymnt()));
		this.ui.annDebtYr4.setText(Util.roundToInteger(reportTable_[3].getAnnualDebtPaymnt()));
		this.ui.annDebtYr5.setText(Util.roundToInteger(reportTable_[4].getAnnualDebtPaymnt()));
		this.ui.annDebtYr6.setText(Util.roundToInteger(reportTable_[5].getAnnualDebtPaymnt()));
		this.ui.annDebtYr7.setText(Util.roundToInteger(reportTable_[6].getAnnualDebtPaymnt()));
		this.ui.annDebtYr8.setText(Util.roundToInteger(reportTable_[7].getAnnualDebtPaymnt()));
		this.ui.annDebtYr9.setText(Util.roundToInteger(reportTable_[8].getAnnualDebtPaymnt()));
		this.ui.annDebtYr10.setText(Util.roundToInteger(reportTable_[9].getAnnualDebtPaymnt()));
		this.ui.annDebtYr11.setText(Util.roundToInteger(reportTable_[10].getAnnualDebtPaymnt()));

		// cash flow table - capital reserve
		this.ui.capResYr1.setText(Util.roundToInteger(reportTable_[0].getCapitalReserve()));
		// Editable capital reserve fields. recalcCapitalReserve parses their text back with new
		// BigDecimal, so whatever is written here must also pass validateForm before a
		// recalculation can run.
		this.ui.capResYr2.setText(Util.roundToInteger(reportTable_[1].getCapitalReserve()));
		this.ui.capResYr3.setText(Util.roundToInteger(reportTable_[2].getCapitalReserve()));
		this.ui.capResYr4.setText(Util.roundToInteger(reportTable_[3].getCapitalReserve()));
		this.ui.capResYr5.setText(Util.roundToInteger(reportTable_[4].getCapitalReserve()));
		this.ui.capResYr6.setText(Util.roundToInteger(reportTable_[5].getCapitalReserve()));
		this.ui.capResYr7.setText(Util.roundToInteger(reportTable_[6].getCapitalReserve()));
		this.ui.capResYr8.setText(Util.roundToInteger(reportTable_[7].getCapitalReserve()));
		this.ui.capResYr9.setText(Util.roundToInteger(reportTable_[8].getCapitalReserve()));
		this.ui.capResYr10.setText(Util.roundToInteger(reportTable_[9].getCapitalReserve()));
		this.ui.capResYr11.setText(Util.roundToInteger(reportTable_[10].getCapitalReserve()));

		// cash flow table - capital reserve (Recommended)
		this.ui.CRReco1.setText(Util.roundToInteger(reportTable_[0].getRecommCapitalReserve()));
		// The recommended capital reserve is the CheckupDAO.getCapitalReserve figure with no
		// overrides, because generateReportTable passes an all-null override array for it. It is
		// display only and is not touched by recalculation.
		this.ui.CRReco2.setText(Util.roundToInteger(reportTable_[1].getRecommCapitalReserve()));
		this.ui.CRReco3.setText(Util.roundToInteger(reportTable_[2].getRecommCapitalReserve()));
		this.ui.CRReco4.setText(Util.roundToInteger(reportTable_[3].getRecommCapitalReserve()));
		this.ui.CRReco5.setText(Util.roundToInteger(reportTable_[4].getRecommCapitalReserve()));
		this.ui.CRReco6.setText(Util.roundToInteger(reportTable_[5].getRecommCapitalReserve()));
		this.ui.CRReco7.setText(Util.roundToInteger(reportTable_[6].getRecommCapitalReserve()));
		this.ui.CRReco8.setText(Util.roundToInteger(reportTable_[7].getRecommCapitalReserve()));
		this.ui.CRReco9.setText(Util.roundToInteger(reportTable_[8].getRecommCapitalReserve()));
		this.ui.CRReco10.setText(Util.roundToInteger(reportTable_[9].getRecommCapitalReserve()));
		this.ui.CRReco11.setText(Util.roundToInteger(reportTable_[10].getRecommCapitalReserve()));

		// cash flow table - emergency reserve
		this.ui.emergResYr1.setText(Util.roundToInteger(reportTable_[0].getEmergencyReserve()));
		// Each emergency reserve is the saved value where a saved report exists for that year,
		// otherwise 25 percent of that year's operating expense, as chosen in
		// calcEmergencyReserve.
		this.ui.emergResYr2.setText(Util.roundToInteger(reportTable_[1].getEmergencyReserve()));
		this.ui.emergResYr3.setText(Util.roundToInteger(reportTable_[2].getEmergencyReserve()));
		this.ui.emergResYr4.setText(Util.roundToInteger(reportTable_[3].getEmergencyReserve()));
		this.ui.emergResYr5.setText(Util.roundToInteger(reportTable_[4].getEmergencyReserve()));
		this.ui.emergResYr6.setText(Util.roundToInteger(reportTable_[5].getEmergencyReserve()));
		this.ui.emergResYr7.setText(Util.roundToInteger(reportTable_[6].getEmergencyReserve()));
		this.ui.emergResYr8.setText(Util.roundToInteger(reportTable_[7].getEmergencyReserve()));
		this.ui.emergResYr9.setText(Util.roundToInteger(reportTable_[8].getEmergencyReserve()));
		this.ui.emergResYr10.setText(Util.roundToInteger(reportTable_[9].getEmergencyReserve()));
		this.ui.emergResYr11.setText(
				Util.roundToInteger(reportTable_[10].getEmergencyReserve()));

		// cash flow table - total annual cost
		this.ui.totAnnCostYr1.setText(Util.roundToInteger(reportTable_[0].getTotalAnnualCost()));
		// Total annual cost is operating expense plus emergency reserve, capital improvement, debt
		// payment and capital reserve for the same index. Editing a reserve therefore changes this
		// row on the next recalculation.
		this.ui.totAnnCostYr2.setText(Util.roundToInteger(reportTable_[1].getTotalAnnualCost()));
		this.ui.totAnnCostYr3.setText(Util.roundToInteger(reportTable_[2].getTotalAnnualCost()));
		this.ui.totAnnCostYr4.setText(Util.roundToInteger(reportTable_[3].getTotalAnnualCost()));
		this.ui.totAnnCostYr5.setText(Util.roundToInteger(reportTable_[4].getTotalAnnualCost()));
		this.ui.totAnnCostYr6.setText(Util.roundToInteger(reportTable_[5].getTotalAnnualCost()));
		this.ui.totAnnCostYr7.setText(Util.roundToInteger(reportTable_[6].getTotalAnnualCost()));
		this.ui.totAnnCostYr8.setText(Util.roundToInteger(reportTable_[7].getTotalAnnualCost()));
		this.ui.totAnnCostYr9.setText(Util.roundToInteger(reportTable_[8].getTotalAnnualCost()));
		this.ui.totAnnCostYr10
				.setText(Util.roundToInteger(reportTable_[9].getTotalAnnualCost()));
		this.ui.totAnnCostYr11.setText(
				Util.roundToInteger(reportTable_[10].getTotalAnnualCost()));

		// cash flow table - revenue from grants
		this.ui.revGrantYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromGrants()));
		// Grant revenue at index 0 comes from the start-year budget detail, and later indexes come
		// from the saved report for that year.
		this.ui.revGrantYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromGrants()));
		this.ui.revGrantYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromGrants()));
		this.ui.revGrantYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromGrants()));
		this.ui.revGrantYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromGrants()));
		this.ui.revGrantYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromGrants()));
		this.ui.revGrantYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromGrants()));
		this.ui.revGrantYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromGrants()));
		this.ui.revGrantYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromGrants()));
		this.ui.revGrantYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromGrants()));
		this.ui.revGrantYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromGrants()));

		// cash flow table - revenue from loans
		this.ui.revLoanYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromLoans()));
		// Loan revenue here is both a revenue line in the surplus and, for years 2 to 11, the
		// principal that recalcLoanPayment turns into debt payments.
		this.ui.revLoanYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromLoans()));
		this.ui.revLoanYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromLoans()));
		this.ui.revLoanYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromLoans()));
		this.ui.revLoanYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromLoans()));
		this.ui.revLoanYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromLoans()));
		this.ui.revLoanYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromLoans()));
		this.ui.revLoanYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromLoans()));
		this.ui.revLoanYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromLoans()));
		this.ui.revLoanYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromLoans()));
		this.ui.revLoanYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromLoans()));

		// cash flow table - rate (%) / term (yrs) / fees, service charges, and
		// fines
		this.ui.rateYr2.setText(reportTable_[1].getLoanRate());
		// Loan rate and term fields exist only for years 2 to 11. Index 0 of both arrays is set to
		// zero and has no widget.
		this.ui.rateYr3.setText(reportTable_[2].getLoanRate());
		this.ui.rateYr4.setText(reportTable_[3].getLoanRate());
		this.ui.rateYr5.setText(reportTable_[4].getLoanRate());
		this.ui.rateYr6.setText(reportTable_[5].getLoanRate());
		this.ui.rateYr7.setText(reportTable_[6].getLoanRate());
		this.ui.rateYr8.setText(reportTable_[7].getLoanRate());
		this.ui.rateYr9.setText(reportTable_[8].getLoanRate());
		this.ui.rateYr10.setText(reportTable_[9].getLoanRate());
		this.ui.rateYr11.setText(reportTable_[10].getLoanRate());

		// Util.roundOneDecimal keeps the single decimal place that validateForm allows for loan
		// terms, so a generated term can be saved back without failing validation on its format.
		this.ui.termYr2.setText(Util.roundOneDecimal(reportTable_[1].getLoanTerm()));
		this.ui.termYr3.setText(Util.roundOneDecimal(reportTable_[2].getLoanTerm()));
		this.ui.termYr4.setText(Util.roundOneDecimal(reportTable_[3].getLoanTerm()));
		this.ui.termYr5.setText(Util.roundOneDecimal(reportTable_[4].getLoanTerm()));
		this.ui.termYr6.setText(Util.roundOneDecimal(reportTable_[5].getLoanTerm()));
		this.ui.termYr7.setText(Util.roundOneDecimal(reportTable_[6].getLoanTerm()));
		this.ui.termYr8.setText(Util.roundOneDecimal(reportTable_[7].getLoanTerm()));
		this.ui.termYr9.setText(Util.roundOneDecimal(reportTable_[8].getLoanTerm()));
		this.ui.termYr10.setText(Util.roundOneDecimal(reportTable_[9].getLoanTerm()));
		this.ui.termYr11.setText(Util.roundOneDecimal(reportTable_[10].getLoanTerm()));

		// Fee revenue starts from the start-year budget. Each later year either grows by that
		// year's growth rate or keeps its saved value, depending on retainPreData in
		// calcRevenueFromFees.
		this.ui.revFeeYr1.setText(Util.roundToInteger(reportTable_[0].getRevenueFromFees()));
		this.ui.revFeeYr2.setText(Util.roundToInteger(reportTable_[1].getRevenueFromFees()));
		this.ui.revFeeYr3.setText(Util.roundToInteger(reportTable_[2].getRevenueFromFees()));
		this.ui.revFeeYr4.setText(Util.roundToInteger(reportTable_[3].getRevenueFromFees()));
		this.ui.revFeeYr5.setText(Util.roundToInteger(reportTable_[4].getRevenueFromFees()));
		this.ui.revFeeYr6.setText(Util.roundToInteger(reportTable_[5].getRevenueFromFees()));
		this.ui.revFeeYr7.setText(Util.roundToInteger(reportTable_[6].getRevenueFromFees()));
		this.ui.revFeeYr8.setText(Util.roundToInteger(reportTable_[7].getRevenueFromFees()));
		this.ui.revFeeYr9.setText(Util.roundToInteger(reportTable_[8].getRevenueFromFees()));
		this.ui.revFeeYr10.setText(Util.roundToInteger(reportTable_[9].getRevenueFromFees()));
		this.ui.revFeeYr11.setText(Util.roundToInteger(reportTable_[10].getRevenueFromFees()));

		// cash flow table - savings withdraw
		this.ui.savWithdrawYr1.setText(
				Util.roundToInteger(reportTable_[0].getSavingsWithdraw()));
		// Savings withdrawals are read for all eleven years from the saved reports. Years without
		// a report keep the default from Util.getArray.
		this.ui.savWithdrawYr2.setText(
				Util.roundToInteger(reportTable_[1].getSavingsWithdraw()));
		this.ui.savWithdrawYr3.setText(
				Util.roundToInteger(reportTable_[2].getSavingsWithdraw()));
		this.ui.savWithdrawYr4.setText(
				Util.roundToInteger(reportTable_[3].getSavingsWithdraw()));
		this.ui.savWithdrawYr5.setText(
				Util.roundToInteger(reportTable_[4].getSavingsWithdraw()));
		this.ui.savWithdrawYr6.setText(
				Util.roundToInteger(reportTable_[5].getSavingsWithdraw()));
		this.ui.savWithdrawYr7.setText(
				Util.roundToInteger(reportTable_[6].getSavingsWithdraw()));
		this.ui.savWithdrawYr8.setText(
				Util.roundToInteger(reportTable_[7].getSavingsWithdraw()));
		this.ui.savWithdrawYr9.setText(
				Util.roundToInteger(reportTable_[8].getSavingsWithdraw()));
		this.ui.savWithdrawYr10.setText(
				Util.roundToInteger(reportTable_[9].getSavingsWithdraw()));
		this.ui.savWithdrawYr11.setText(
				Util.roundToInteger(reportTable_[10].getSavingsWithdraw()));

		// cash flow table - other revenue
		this.ui.otherRevYr1.setText(Util.roundToInteger(reportTable_[0].getOtherRevenue()));
		// Other revenue at index 0 comes from calcOtherRevenue's start-year budget query. Later
		// years come from the saved reports.
		this.ui.otherRevYr2.setText(Util.roundToInteger(reportTable_[1].getOtherRevenue()));
		this.ui.otherRevYr3.setText(Util.roundToInteger(reportTable_[2].getOtherRevenue()));
		this.ui.otherRevYr4.setText(Util.roundToInteger(reportTable_[3].getOtherRevenue()));
		this.ui.otherRevYr5.setText(Util.roundToInteger(reportTable_[4].getOtherRevenue()));
		this.ui.otherRevYr6.setText(Util.roundToInteger(reportTable_[5].getOtherRevenue()));
		this.ui.otherRevYr7.setText(Util.roundToInteger(reportTable_[6].getOtherRevenue()));
		this.ui.otherRevYr8.setText(Util.roundToInteger(reportTable_[7].getOtherRevenue()));
		this.ui.otherRevYr9.setText(Util.roundToInteger(reportTable_[8].getOtherRevenue()));
		this.ui.otherRevYr10.setText(Util.roundToInteger(reportTable_[9].getOtherRevenue()));
		this.ui.otherRevYr11.setText(Util.roundToInteger(reportTable_[10].getOtherRevenue()));

		// cash flow table - revenue surplus / deficit
		setRevenueTextAndBackground(this.ui.revenueYr1,
				Util.roundToInteger(reportTable_[0].getRevenueSurplusDeficit()));
		// setRevenueTextAndBackground colours each surplus label by its sign. Zero or more turns
		// green and a negative value turns red.
		setRevenueTextAndBackground(this.ui.revenueYr2,
				Util.roundToInteger(reportTable_[1].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr3,
				Util.roundToInteger(reportTable_[2].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr4,
				Util.roundToInteger(reportTable_[3].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr5,
				Util.roundToInteger(reportTable_[4].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr6,
				Util.roundToInteger(reportTable_[5].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr7,
				Util.roundToInteger(reportTable_[6].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr8,
				Util.roundToInteger(reportTable_[7].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr9,
				Util.roundToInteger(reportTable_[8].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr10,
				Util.roundToInteger(reportTable_[9].getRevenueSurplusDeficit()));
		setRevenueTextAndBackground(this.ui.revenueYr11,
				Util.roundToInteger(reportTable_[10].getRevenueSurplusDeficit()));


	}

	/**
	 * Sets the text, then colours the label by the sign of the number it shows. The text is passed
	 * through Util.removeNullFromNumericString before Double.parseDouble. If parsing still throws,
	 * dbl stays 0 and the label turns green, the same as an exact zero. Example: "-2500" parses to
	 * -2500.0 and the label turns red, while "0" or text that cannot be parsed stays green.
	 */
	private void setRevenueTextAndBackground(QLabel label, String text) {
		label.setText(text);
		double dbl = 0;
		try {
			dbl = Double.parseDouble(Util.removeNullFromNumericString(text));
		}
		catch (Exception e) { 
			// ignore
		}
		// The test is >= 0, so a year that exactly breaks even is shown green.
		if (dbl >= 0) {
			label.setStyleSheet("QLabel { padding: 2px; background-color:#00FF00; }");
		}
		else {
			label.setStyleSheet("QLabel { padding: 2px; background-color:#FF0000; }");
		}
	}
	
	
	/**
	 * Slot for every connected field's textEdited. It emits financeReportDetailTableChanged only
	 * when regenerateFinanceReportTable returns an array, which happens only when validateForm
	 * reports nothing. Invalid input therefore leaves the previous figures on screen, shows no
	 * warning box, and sends no signal.
	 */
	private void recalculateFinanceReportTable() {
		CheckupFinanceReportYear[] reportYears = regenerateFinanceReportTable();
		
		if (reportYears != null) {
			financeReportDetailTableChanged.emit(reportYears);
		}
	}
	
	/**
	 * Recomputes the dependent rows from the values currently typed into the form. Validation runs
	 * first, because the recalc readers parse field text with new BigDecimal and would throw on
	 * bad input; on any error the method returns null and leaves the labels unchanged. Operating
	 * expense, capital improvement and the base debt payment come from the static data of the last
	 * generateReportTable. Reserves, revenues, withdrawals and loans come from the fields.
	 */
	private synchronized CheckupFinanceReportYear[] regenerateFinanceReportTable() {
		// The session entry must be present. Casting a missing entry to Long and unboxing it
		// throws before validation even runs.
		long projectId = (Long)Navigation.session.get("PROJECT_ID"); 
		CheckupFinanceReportYear[] checkupFinanceReportYears = null;
		String msg = "";
		
		msg = validateForm();
		// An empty message is the only success signal from validateForm, and the length <= 0 test
		// checks exactly that.
		if(msg.length() <= 0) {
			checkupFinanceReportYears = new CheckupFinanceReportYear[11];

			boolean useActualCosts = true;
			FinanceReportData report = null;
			// Unlike generateReportTable, this reads the report straight from CheckupDAO and not
			// from the FINANCE_REPORT session entry. Without a positive project id no report is
			// loaded, and actual costs stay selected.
			if (projectId > 0) { 
				report = CheckupDAO.selectReportData(projectId);
				// A step3Id of 178 switches every start-year amount from actual cost to budget
				// cost. Any other value, or no report at all, keeps actual cost.
				if(report != null && report.getStep3Id() == 178L) {
					useActualCosts = false;
				}
			}

			// Get the lookup id and description for the current year
			int currentYear = -1;
			Calendar calendar = new GregorianCalendar();
			// The start year is the report's year lookup description parsed as an int, so that
			// description must be plain digits or Integer.parseInt throws NumberFormatException.
			// Without a report year, the current calendar year from GregorianCalendar is used.
			if (report != null && report.getYearId() > 0) {
				currentYear = Integer.parseInt(LookupDAO.getDescriptionById(report.getYearId()));
			} 
			else {
				currentYear = calendar.get(Calendar.YEAR);
			}
			// The lookup id for the start year selects which budget FinancesDAO returns for
			// starting cash and interest. It is the same rule generateReportTable applies to
			// year[0].
			long yearId = LookupDAO.getLLIDByDescription(String.valueOf(currentYear));
			// calcYear gives the eleven consecutive calendar years. Only the returned entries use
			// them here; the loan spreading works on array indexes.
			int[] year = calcYear(currentYear);

			// Calculate the inflation rates for the next 10 years
			BigDecimal[] inflation = calcInflation(report, year);

			// Calculate the growth rates for the next 10 years
			BigDecimal[] growth = calcGrowth(report, year);

			// Get the current available fund
			Budget budget = FinancesDAO.getBudget(projectId, yearId);
			// Interest is a percentage used in calcCashOnHand as interest / 100 of the previous
			// balance. It stays zero when no budget or no interest value exists.
			BigDecimal interest 				= new BigDecimal(0);
			BigDecimal currYrCashOnHand 		= new BigDecimal(0);
			// These three readers parse the form fields and are safe to call only because
			// validation passed above. The withdrawals feed both calcCashOnHand and the revenue
			// total, so one array drives two rows.
			BigDecimal[] savingWithdrawal 		= recalcRevenueFromSavings();
			BigDecimal[] capitalReserve 		= recalcCapitalReserve();
			// The reserves must be read before calcCashOnHand, which adds the previous year's
			// capital and emergency reserve to each new balance. The remaining steps follow the
			// same order as generateReportTable: the operating expense from the static data,
			// capital improvements from cipHashtableData, the base debt plus spread loan payments,
			// the total cost, then the surplus.
			BigDecimal[] emergencyReserve 		= recalcEmergencyReserve();
			
			if (budget != null) {
				// Cash on hand and interest each stay 0 when the budget has no value for them.
				// Both pass through double, so they carry double precision rather
				// than the exact stored decimal.
				if(budget.getCashOnHand() != null) {
					currYrCashOnHand = new BigDecimal(budget.getCashOnHand().doubleValue());
				}
				if(budget.getInterest() != null) {
					interest = new BigDecimal(budget.getInterest().doubleValue());
				}
			} 

			// Calculate the cash on hand for the next 10 years
			BigDecimal[] cashOnHand = calcCashOnHand(currYrCashOnHand, interest, savingWithdrawal, capitalReserve, emergencyReserve);

			// Calculate the annual operating expense for the next 10 years
			BigDecimal[] annOperatingExpense = getAnnualOperatingExpense(inflation, growth, useActualCosts);

			// Calculate the annual capital improvement for the next 10 years
			BigDecimal[] capitalImprovement = calcCapitalImprovement(projectId, currentYear);
			
			// Get the first year's annual debt payment
			BigDecimal totalDebitPayment = calcBudgetTypeDebit(useActualCosts);
			
			// Calculate the annual debt payment for the next 10 years
			BigDecimal[] debitPayment = recalcDebitPayment(totalDebitPayment);

			// Calculate the total annual cost for the next 10 years
			BigDecimal[] totalAnnualCost = calcAnnualCostOfBuisness(annOperatingExpense, emergencyReserve, capitalImprovement, debitPayment, capitalReserve);

			// Recalculate revenue from grants
			BigDecimal[] revenueFromGrants = recalcRevenueFromGrants();
			
			// Recalculate revenue from loans
			BigDecimal[] revenueFromLoans = recalcRevenueFromLoans();

			// Recalculate revenue from fees
			BigDecimal[] revenueFromFees = recalcRevenueFromFees();

			// Recalculate other revenue
			BigDecimal[] otherRevenue = recalcOtherRevenue();

			// Calculate the revenue surplus or deficit for the next 10 years
			BigDecimal[] revenueSurplusOrDeficit = calcRevenueSurplusOrDeficit(totalAnnualCost,
					revenueFromGrants, revenueFromLoans, revenueFromFees, otherRevenue, savingWithdrawal);

			// Display in screen
			ui.cashYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[0])));
			// Only cash, debt payment, total annual cost and surplus are redrawn here. The other
			// rows either hold the user's input or do not depend on it. Values go through
			// Util.getUSCurrencyFormat and then Util.roundToInteger, the same formatting
			// initializeReportTable applies to the generated strings.
			ui.cashYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[1])));
			ui.cashYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[2])));
			ui.cashYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[3])));
			ui.cashYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[4])));
			ui.cashYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[5])));
			ui.cashYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[6])));
			ui.cashYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[7])));
			ui.cashYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[8])));
			ui.cashYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[9])));
			ui.cashYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(cashOnHand[10])));
			
			// The debt payment changes when the loan principal, rate or term of any year is
			// edited, because recalcDebitPayment spreads every loan again from scratch.
			ui.annDebtYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[0])));
			ui.annDebtYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[1])));
			ui.annDebtYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[2])));
			ui.annDebtYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[3])));
			ui.annDebtYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[4])));
			ui.annDebtYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[5])));
			ui.annDebtYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[6])));
			ui.annDebtYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[7])));
			ui.annDebtYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[8])));
			ui.annDebtYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[9])));
			ui.annDebtYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(debitPayment[10])));

			// Total cost picks up the edited capital and emergency reserves as well as the
			// recomputed debt payment.
			ui.totAnnCostYr1.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[0])));
			ui.totAnnCostYr2.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[1])));
			ui.totAnnCostYr3.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[2])));
			ui.totAnnCostYr4.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[3])));
			ui.totAnnCostYr5.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[4])));
			ui.totAnnCostYr6.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[5])));
			ui.totAnnCostYr7.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[6])));
			ui.totAnnCostYr8.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[7])));
			ui.totAnnCostYr9.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[8])));
			ui.totAnnCostYr10.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[9])));
			ui.totAnnCostYr11.setText(Util.roundToInteger(Util.getUSCurrencyFormat(totalAnnualCost[10])));
			
			// Each surplus label is recoloured on every pass, so a year that moves below zero
			// turns red immediately.
			setRevenueTextAndBackground(ui.revenueYr1, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[0])));
			setRevenueTextAndBackground(ui.revenueYr2, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[1])));
			setRevenueTextAndBackground(ui.revenueYr3, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[2])));
			setRevenueTextAndBackground(ui.revenueYr4, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[3])));
			setRevenueTextAndBackground(ui.revenueYr5, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[4])));
			setRevenueTextAndBackground(ui.revenueYr6, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[5])));
			setRevenueTextAndBackground(ui.revenueYr7, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[6])));
			setRevenueTextAndBackground(ui.revenueYr8, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[7])));
			setRevenueTextAndBackground(ui.revenueYr9, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[8])));
			setRevenueTextAndBackground(ui.revenueYr10, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[9])));
			setRevenueTextAndBackground(ui.revenueYr11, Util.roundToInteger(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[10])));
			
			// Each entry is built in the same shape generateReportTable produces, with growth and
			// inflation suffixed by a percent sign and entry i carrying year[i]. These are the
			// values the change signal delivers.
			for(int i = 0; i < checkupFinanceReportYears.length; i++) {
				checkupFinanceReportYears[i] = new CheckupFinanceReportYear();
				checkupFinanceReportYears[i].setYear(year[i]);
				checkupFinanceReportYears[i].setInflation(Util.getUSCurrencyFormat(inflation[i]) + "%");
				checkupFinanceReportYears[i].setGrowth(Util.getUSCurrencyFormat(growth[i]) + "%");
				checkupFinanceReportYears[i].setCashOnHand(Util.getUSCurrencyFormat(cashOnHand[i]));
				checkupFinanceReportYears[i].setAnnualOperatingExpense(Util.getUSCurrencyFormat(annOperatingExpense[i]));
				checkupFinanceReportYears[i].setCapitalImprovement(Util.getUSCurrencyFormat(capitalImprovement[i]));
				checkupFinanceReportYears[i].setAnnualDebtPaymnt(Util.getUSCurrencyFormat(debitPayment[i]));
				checkupFinanceReportYears[i].setCapitalReserve(Util.getUSCurrencyFormat(capitalReserve[i]));
				checkupFinanceReportYears[i].setEmergencyReserve(Util.getUSCurrencyFormat(emergencyReserve[i]));
				checkupFinanceReportYears[i].setTotalAnnualCost(Util.getUSCurrencyFormat(totalAnnualCost[i]));
				checkupFinanceReportYears[i].setRevenueFromFees(Util.getUSCurrencyFormat(revenueFromFees[i]));
				checkupFinanceReportYears[i].setRevenueFromGrants(Util.getUSCurrencyFormat(revenueFromGrants[i]));
				checkupFinanceReportYears[i].setRevenueFromLoans(Util.getUSCurrencyFormat(revenueFromLoans[i]));
				checkupFinanceReportYears[i].setOtherRevenue(Util.getUSCurrencyFormat(otherRevenue[i]));
				checkupFinanceReportYears[i].setSavingsWithdraw(Util.getUSCurrencyFormat(savingWithdrawal[i]));
				checkupFinanceReportYears[i].setRevenueSurplusDeficit(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[i]));
			}
		}
		return checkupFinanceReportYears;
	}
	 	
	/**
	 * Index 0 keeps the start-year debt payment unchanged. Each later index adds that year's
	 * spread loan payments from recalcLoanPayment. Example: a base of 20000 with 13322 of spread
	 * payments in index 3 gives 33322 for the fourth year.
	 */
	private BigDecimal[] recalcDebitPayment(BigDecimal totalDebitPayment) {
		BigDecimal[] debitPayment = Util.getArray(11);
		BigDecimal[] loanPayment = recalcLoanPayment();
		debitPayment[0] = totalDebitPayment;
		
		for(int i = 1 ; i < debitPayment.length ; i++) {
			debitPayment[i] = Util.add(totalDebitPayment, loanPayment[i]);
		}
		
		return debitPayment;
	}
	
	/**
	 * Reads each year's new loan from the form and spreads its payment over the loan term
	 * @return			the yearly loan payments; index 0 is left unset
	 */
	private BigDecimal[] recalcLoanPayment() {
		
		// Index 0 of these arrays is never filled from a field, because there are no year-1 term
		// or rate widgets. Only indexes 1 to 10 are computed.
		BigDecimal[] loanPayment 		= new BigDecimal[11];
		BigDecimal[] principal			= new BigDecimal[11]; 
		BigDecimal[] interest			= new BigDecimal[11];
		BigDecimal[] term				= new BigDecimal[11];
		
		BigDecimal[] tempLoanPayment 	= new BigDecimal[11];
		
		// Widgets named YrN map to index N-1, so revLoanYr2, rateYr2 and termYr2 together describe
		// the loan taken out in index 1.
		principal[1] 					= new BigDecimal(ui.revLoanYr2.text());
		interest[1]						= new BigDecimal(ui.rateYr2.text());
		term[1]							= new BigDecimal(ui.termYr2.text());
		// The payment is computed with the typed term before the zero-principal check below, so
		// that check changes only how many years the payment is spread over, not its size.
		loanPayment[1] 					= calcLoanPayment(interest[1], term[1], principal[1]);
		
		principal[2] 					= new BigDecimal(ui.revLoanYr3.text());
		interest[2]						= new BigDecimal(ui.rateYr3.text());
		term[2]							= new BigDecimal(ui.termYr3.text());
		loanPayment[2] 					= calcLoanPayment(interest[2], term[2], principal[2]);
		
		principal[3] 					= new BigDecimal(ui.revLoanYr4.text());
		interest[3]						= new BigDecimal(ui.rateYr4.text());
		term[3]							= new BigDecimal(ui.termYr4.text());
		loanPayment[3] 					= calcLoanPayment(interest[3], term[3], principal[3]);
		
		principal[4] 					= new BigDecimal(ui.revLoanYr5.text());
		interest[4]						= new BigDecimal(ui.rateYr5.text());
		term[4]							= new BigDecimal(ui.termYr5.text());
		loanPayment[4] 					= calcLoanPayment(interest[4], term[4], principal[4]);
		
		principal[5] 					= new BigDecimal(ui.revLoanYr6.text());
		interest[5]						= new BigDecimal(ui.rateYr6.text());
		term[5]							= new BigDecimal(ui.termYr6.text());
		loanPayment[5] 					= calcLoanPayment(interest[5], term[5], principal[5]);
		
		principal[6] 					= new BigDecimal(ui.revLoanYr7.text());
		interest[6]						= new BigDecimal(ui.rateYr7.text());
		term[6]							= new BigDecimal(ui.termYr7.text());
		loanPayment[6] 					= calcLoanPayment(interest[6], term[6], principal[6]);
		
		principal[7] 					= new BigDecimal(ui.revLoanYr8.text());
		interest[7]						= new BigDecimal(ui.rateYr8.text());
		term[7]							= new BigDecimal(ui.termYr8.text());
		loanPayment[7] 					= calcLoanPayment(interest[7], term[7], principal[7]);
		
		principal[8] 					= new BigDecimal(ui.revLoanYr9.text());
		interest[8]						= new BigDecimal(ui.rateYr9.text());
		term[8]							= new BigDecimal(ui.termYr9.text());
		loanPayment[8] 					= calcLoanPayment(interest[8], term[8], principal[8]);
		
		principal[9] 					= new BigDecimal(ui.revLoanYr10.text());
		interest[9]						= new BigDecimal(ui.rateYr10.text());
		term[9]							= new BigDecimal(ui.termYr10.text());
		loanPayment[9] 					= calcLoanPayment(interest[9], term[9], principal[9]);
		
		principal[10] 					= new BigDecimal(ui.revLoanYr11.text());
		interest[10]					= new BigDecimal(ui.rateYr11.text());
		term[10]						= new BigDecimal(ui.termYr11.text());
		loanPayment[10] 				= calcLoanPayment(interest[10], term[10], principal[10]);
		 
		
		//check principal if 0, then term will be 0 as well
		for (int i = 1 ; i < 11 ; i++) {
			// intValue truncates, so a principal below 1, such as 0.5, also counts as zero here.
			// Its term becomes zero and its payment is spread over a single year.
			if(principal[i].intValue() == 0) {
				term[i] = new BigDecimal(0);
			}
			
			// Every accumulator from index 1 to 10 starts at zero, so the add calls below never
			// meet a null.
			tempLoanPayment[i] = new BigDecimal(0);
		}
		
		// The first year has no new loan payment
		tempLoanPayment[0] = loanPayment[0];
		
		// A positive payment from index j is added to indexes j through j+term-1, capped at index
		// 10. Zero or negative payments add nothing.
		for( int j = 1 ; j < 11 ; j++) {
			if(loanPayment[j].compareTo(CUPSSConstants.ZERO) > 0) {
				// A term of zero spreads the payment over one year, and a fractional term is
				// truncated, so 2.7 years covers two indexes.
				int max = term[j].intValue() == 0 ? 1 : term[j].intValue();
				//do not exceed index 10. if j + term is > 10
				max = j + max > 11 ? 11 : j + max;
				
				// Example: a loan in index 3 with a term of 5 adds its payment to indexes 3 to 7.
				// A term of 10 starting in index 8 reaches only 8, 9 and 10, because max was
				// capped at 11.
				for(int i = j; i < max; i++) {
					tempLoanPayment[i] = tempLoanPayment[i].add(loanPayment[j]);
				}
			}
		}
		
		// Only indexes 1 to 10 are copied back. The caller, recalcDebitPayment, never reads index
		// 0.
		for( int j = 1 ; j < 11 ; j++) {
			loanPayment[j] = tempLoanPayment[j];
		}
		
		
		return loanPayment;
	}
	
	private BigDecimal[] recalcCashOnHand() {
		BigDecimal[] cashOnHand = new BigDecimal[11];
		
		cashOnHand[0] = new BigDecimal(ui.cashYr1.text());
		cashOnHand[1] = new BigDecimal(ui.cashYr2.text());
		cashOnHand[2] = new BigDecimal(ui.cashYr3.text());
		cashOnHand[3] = new BigDecimal(ui.cashYr4.text());
		cashOnHand[4] = new BigDecimal(ui.cashYr5.text());
		cashOnHand[5] = new BigDecimal(ui.cashYr6.text());
		cashOnHand[6] = new BigDecimal(ui.cashYr7.text());
		cashOnHand[7] = new BigDecimal(ui.cashYr8.text());
		cashOnHand[8] = new BigDecimal(ui.cashYr9.text());
		cashOnHand[9] = new BigDecimal(ui.cashYr10.text());
		cashOnHand[10] = new BigDecimal(ui.cashYr11.text());
			
		return cashOnHand;
	}
	
	/**
	 * Reads the eleven typed emergency reserves in year order. Like the other recalc readers, it
	 * parses raw text with new BigDecimal, which throws NumberFormatException on empty or
	 * non-numeric text, so callers run validateForm first.
	 */
	private BigDecimal[] recalcEmergencyReserve() {
		BigDecimal[] emergergencyReserve = new BigDecimal[11];
		
		emergergencyReserve[0] = new BigDecimal(ui.emergResYr1.text());
		emergergencyReserve[1] = new BigDecimal(ui.emergResYr2.text());
		emergergencyReserve[2] = new BigDecimal(ui.emergResYr3.text());
		emergergencyReserve[3] = new BigDecimal(ui.emergResYr4.text());
		emergergencyReserve[4] = new BigDecimal(ui.emergResYr5.text());
		emergergencyReserve[5] = new BigDecimal(ui.emergResYr6.text());
		emergergencyReserve[6] = new BigDecimal(ui.emergResYr7.text());
		emergergencyReserve[7] = new BigDecimal(ui.emergResYr8.text());
		emergergencyReserve[8] = new BigDecimal(ui.emergResYr9.text());
		emergergencyReserve[9] = new BigDecimal(ui.emergResYr10.text());
		emergergencyReserve[10] = new BigDecimal(ui.emergResYr11.text());
		
		return emergergencyReserve;
	}
	
	/**
	 * The typed capital reserves replace, for this pass only, the figures calcCapitalReserve
	 * produced on load. The recommended row does not change.
	 */
	private BigDecimal[] recalcCapitalReserve() {
		BigDecimal[] capitalReserve = new BigDecimal[11];
		
		capitalReserve[0] = new BigDecimal(ui.capResYr1.text());
		capitalReserve[1] = new BigDecimal(ui.capResYr2.text());
		capitalReserve[2] = new BigDecimal(ui.capResYr3.text());
		capitalReserve[3] = new BigDecimal(ui.capResYr4.text());
		capitalReserve[4] = new BigDecimal(ui.capResYr5.text());
		capitalReserve[5] = new BigDecimal(ui.capResYr6.text());
		capitalReserve[6] = new BigDecimal(ui.capResYr7.text());
		capitalReserve[7] = new BigDecimal(ui.capResYr8.text());
		capitalReserve[8] = new BigDecimal(ui.capResYr9.text());
		capitalReserve[9] = new BigDecimal(ui.capResYr10.text());
		capitalReserve[10] = new BigDecimal(ui.capResYr11.text());
		
		return capitalReserve;
	}
	
	/**
	 * Year 1 is read here even though its field is not connected to a recalculation. Its current
	 * text still counts toward the start-year surplus.
	 */
	private BigDecimal[] recalcRevenueFromGrants() {
		BigDecimal[] revenueFromGrants = new BigDecimal[11];
		
		revenueFromGrants[0] = new BigDecimal(ui.revGrantYr1.text());
		revenueFromGrants[1] = new BigDecimal(ui.revGrantYr2.text());
		revenueFromGrants[2] = new BigDecimal(ui.revGrantYr3.text());
		revenueFromGrants[3] = new BigDecimal(ui.revGrantYr4.text());
		revenueFromGrants[4] = new BigDecimal(ui.revGrantYr5.text());
		revenueFromGrants[5] = new BigDecimal(ui.revGrantYr6.text());
		revenueFromGrants[6] = new BigDecimal(ui.revGrantYr7.text());
		revenueFromGrants[7] = new BigDecimal(ui.revGrantYr8.text());
		revenueFromGrants[8] = new BigDecimal(ui.revGrantYr9.text());
		revenueFromGrants[9] = new BigDecimal(ui.revGrantYr10.text());
		revenueFromGrants[10] = new BigDecimal(ui.revGrantYr11.text());
		
		return revenueFromGrants;
	}

	/**
	 * Recalc Revenue from Loans
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromLoans(){
		// revLoanYr1 enters only the surplus. recalcLoanPayment reads years 2 to 11 only, so the
		// year-1 loan amount adds no debt payment.
		BigDecimal[] revenueFromLoans = new BigDecimal[11];
		revenueFromLoans[0] = new BigDecimal(ui.revLoanYr1.text());
		revenueFromLoans[1] = new BigDecimal(ui.revLoanYr2.text());
		revenueFromLoans[2] = new BigDecimal(ui.revLoanYr3.text());
		revenueFromLoans[3] = new BigDecimal(ui.revLoanYr4.text());
		revenueFromLoans[4] = new BigDecimal(ui.revLoanYr5.text());
		revenueFromLoans[5] = new BigDecimal(ui.revLoanYr6.text());
		revenueFromLoans[6] = new BigDecimal(ui.revLoanYr7.text());
		revenueFromLoans[7] = new BigDecimal(ui.revLoanYr8.text());
		revenueFromLoans[8] = new BigDecimal(ui.revLoanYr9.text());
		revenueFromLoans[9] = new BigDecimal(ui.revLoanYr10.text());
		revenueFromLoans[10] = new BigDecimal(ui.revLoanYr11.text());
		return revenueFromLoans;
	}
	
	/**
	 * Recalc Loan Rate
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcLoanRate(){
		// Only saveReport reads this array. Index 0 is stored as zero because the first year has
		// no rate field.
		BigDecimal[] loanRate = new BigDecimal[11];
		loanRate[0] = new BigDecimal(0);
		loanRate[1] = new BigDecimal(ui.rateYr2.text());
		loanRate[2] = new BigDecimal(ui.rateYr3.text());
		loanRate[3] = new BigDecimal(ui.rateYr4.text());
		loanRate[4] = new BigDecimal(ui.rateYr5.text());
		loanRate[5] = new BigDecimal(ui.rateYr6.text());
		loanRate[6] = new BigDecimal(ui.rateYr7.text());
		loanRate[7] = new BigDecimal(ui.rateYr8.text());
		loanRate[8] = new BigDecimal(ui.rateYr9.text());
		loanRate[9] = new BigDecimal(ui.rateYr10.text());
		loanRate[10] = new BigDecimal(ui.rateYr11.text());
		return loanRate;
	}
	
	/**
	 * Recalc Loan Term
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcLoanTerm(){
		// As with the rates, index 0 is zero and indexes 1 to 10 come from termYr2 to termYr11.
		// saveReport stores them in each year's row.
		BigDecimal[] loanTerm = new BigDecimal[11];
		loanTerm[0] = new BigDecimal(0);
		loanTerm[1] = new BigDecimal(ui.termYr2.text());
		loanTerm[2] = new BigDecimal(ui.termYr3.text());
		loanTerm[3] = new BigDecimal(ui.termYr4.text());
		loanTerm[4] = new BigDecimal(ui.termYr5.text());
		loanTerm[5] = new BigDecimal(ui.termYr6.text());
		loanTerm[6] = new BigDecimal(ui.termYr7.text());
		loanTerm[7] = new BigDecimal(ui.termYr8.text());
		loanTerm[8] = new BigDecimal(ui.termYr9.text());
		loanTerm[9] = new BigDecimal(ui.termYr10.text());
		loanTerm[10] = new BigDecimal(ui.termYr11.text());
		return loanTerm;
	}
	
	/**
	 * Recalc Revenue from fees
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromFees(){
		// Every one of the eleven slots is overwritten from a field, so the initial Util.getArray
		// contents never reach the result.
		BigDecimal[] revenueFromFees = Util.getArray(11);
		revenueFromFees[0] = new BigDecimal(ui.revFeeYr1.text());
		revenueFromFees[1] = new BigDecimal(ui.revFeeYr2.text());
		revenueFromFees[2] = new BigDecimal(ui.revFeeYr3.text());
		revenueFromFees[3] = new BigDecimal(ui.revFeeYr4.text());
		revenueFromFees[4] = new BigDecimal(ui.revFeeYr5.text());
		revenueFromFees[5] = new BigDecimal(ui.revFeeYr6.text());
		revenueFromFees[6] = new BigDecimal(ui.revFeeYr7.text());
		revenueFromFees[7] = new BigDecimal(ui.revFeeYr8.text());
		revenueFromFees[8] = new BigDecimal(ui.revFeeYr9.text());
		revenueFromFees[9] = new BigDecimal(ui.revFeeYr10.text());
		revenueFromFees[10] = new BigDecimal(ui.revFeeYr11.text());
		return revenueFromFees;
	}
	
	/**
	 * Recalc Revenue from savings
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcRevenueFromSavings(){
		// These withdrawals are read for both recalculation and saving. Index 0 is the start
		// year's withdrawal, which calcCashOnHand subtracts from the start-year cash.
		BigDecimal[] savingWithdrawal = new BigDecimal[11];
		savingWithdrawal[0] = new BigDecimal(ui.savWithdrawYr1.text());
		savingWithdrawal[1] = new BigDecimal(ui.savWithdrawYr2.text());
		savingWithdrawal[2] = new BigDecimal(ui.savWithdrawYr3.text());
		savingWithdrawal[3] = new BigDecimal(ui.savWithdrawYr4.text());
		savingWithdrawal[4] = new BigDecimal(ui.savWithdrawYr5.text());
		savingWithdrawal[5] = new BigDecimal(ui.savWithdrawYr6.text());
		savingWithdrawal[6] = new BigDecimal(ui.savWithdrawYr7.text());
		savingWithdrawal[7] = new BigDecimal(ui.savWithdrawYr8.text());
		savingWithdrawal[8] = new BigDecimal(ui.savWithdrawYr9.text());
		savingWithdrawal[9] = new BigDecimal(ui.savWithdrawYr10.text());
		savingWithdrawal[10] = new BigDecimal(ui.savWithdrawYr11.text());
		return savingWithdrawal;
	}
	
	/**
	 * Recalc other revenue
	 * @return BigDecimal
	 */
	private BigDecimal[] recalcOtherRevenue(){
		// Other revenue is read for all eleven years, although only years 2 to 11 trigger a
		// recalculation when edited.
		BigDecimal[] otherRevenue = new BigDecimal[11];
		otherRevenue[0] = new BigDecimal(ui.otherRevYr1.text());
		otherRevenue[1] = new BigDecimal(ui.otherRevYr2.text());
		otherRevenue[2] = new BigDecimal(ui.otherRevYr3.text());
		otherRevenue[3] = new BigDecimal(ui.otherRevYr4.text());
		otherRevenue[4] = new BigDecimal(ui.otherRevYr5.text());
		otherRevenue[5] = new BigDecimal(ui.otherRevYr6.text());
		otherRevenue[6] = new BigDecimal(ui.otherRevYr7.text());
		otherRevenue[7] = new BigDecimal(ui.otherRevYr8.text());
		otherRevenue[8] = new BigDecimal(ui.otherRevYr9.text());
		otherRevenue[9] = new BigDecimal(ui.otherRevYr10.text());
		otherRevenue[10] = new BigDecimal(ui.otherRevYr11.text());
		return otherRevenue;
	}
	
	/**
	 * Static entry point that loads everything for the project and projects eleven years from the
	 * start year. It prefers the FINANCE_REPORT object in the session over the stored report, so
	 * the growth, inflation and cost-basis choices held in the session take effect. It overwrites
	 * every static cache, and the instance methods later reuse those caches. It returns formatted
	 * strings, with index 0 for the start year.
	 */
	public static synchronized CheckupFinanceReportYear[] generateReportTable(long projectId, boolean retainPreData) {
		// One entry for each of the eleven years; every slot is filled by the loop at the end.
		CheckupFinanceReportYear[] checkupFinanceReportYears = new CheckupFinanceReportYear[11];
		boolean useActualCosts = true;
		FinanceReportData report = null;
		if (projectId > 0) {
			// The session report is only consulted when the project id is positive. With no id,
			// every report-driven choice falls back to its default.
			report = (FinanceReportData) Navigation.session.get("FINANCE_REPORT");
			if(report == null){
				report = CheckupDAO.selectReportData(projectId);
			}
			// Same cost-basis switch as in regenerateFinanceReportTable: 178 selects budget cost
			// for every start-year amount.
			if (report != null && report.getStep3Id() == 178L) {
				useActualCosts = false;
			}
		}
		int currentYear = -1;
		Calendar calendar = new GregorianCalendar();
		// The start year follows the same rule as in the instance methods: the report's year
		// lookup description when present, otherwise the calendar year.
		if (report != null && report.getYearId() > 0) {
			currentYear = Integer.parseInt(LookupDAO.getDescriptionById(report.getYearId()));
		} else {
			currentYear = calendar.get(Calendar.YEAR);
		}
		int[] year = calcYear(currentYear);
		// Derived from year[0], which equals currentYear. This id selects the start-year budget
		// details and budget below.
		long yearId = LookupDAO.getLLIDByDescription(String.valueOf(year[0])); // current year id
		// Get all Budget Reports for future years
		budgetReportGeneratedMap = CheckupDAO.getBudgetReportGeneratedMultipleYears(projectId, year[0], year[10]);
		
		// Each of these budget-detail queries is for the start year only and gives index 0 of the
		// debt, revenue and operating expense rows. The ids passed here have the same values as
		// the LL_ID_BUDGET_TYPE and PARENT_LL_ID constants declared above.
		debitPaymentData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 291L);
		revFromGrantData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 262L);
		revFromFeesData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 261L);
		revFromLoansData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 263L);
		annOperatingExpenseData = CheckupDAO.selectAnnualOperatingExpense(yearId, projectId, 273L);
		expLeaseMortgageData = CheckupDAO.selectBudgetDetailByBudgetType(yearId, projectId, 283L);
		// When the lease and mortgage detail has an actual cost, both its actual and its budget
		// cost are taken out of the operating expense totals. This branch calls doubleValue on
		// both budget costs, so they must be non-null whenever that actual cost is set. Example:
		// an operating actual cost of 120000 with a lease actual cost of 20000 leaves 100000 to
		// project.
		if(expLeaseMortgageData.getActualCost()!=null){
			annOperatingExpenseData.setActualCost(new Double( annOperatingExpenseData.getActualCost().doubleValue() - expLeaseMortgageData.getActualCost().doubleValue()  ) );
			annOperatingExpenseData.setBudgetCost(  new Double(annOperatingExpenseData.getBudgetCost().doubleValue() - expLeaseMortgageData.getBudgetCost().doubleValue() ) );
			// leaseMortgage takes the same cost basis as every other start-year amount.
			if(useActualCosts){
				leaseMortgage =  new BigDecimal( expLeaseMortgageData.getActualCost().doubleValue() );
			}else{
				leaseMortgage =  new BigDecimal( expLeaseMortgageData.getBudgetCost().doubleValue() );
			}
		}
		// The capital improvement table is keyed by year and loaded for the start year.
		// calcCapitalImprovement, called both here and during recalculation, reads it.
		cipHashtableData = CheckupDAO.getCapitalImprovements(projectId, currentYear);
		
		// Inflation and growth depend only on the report's step choices. Index 0 is zero in every
		// matching branch, so projections begin changing at index 1.
		BigDecimal[] inflation = calcInflation(report, year);
		
		BigDecimal[] growth = calcGrowth(report, year);

		// Starting cash and interest come from the start-year budget, and each stays zero when
		// missing.
		Budget budget = FinancesDAO.getBudget(projectId, yearId);
		BigDecimal interest = new BigDecimal(0);
		BigDecimal currYrCashOnHand = new BigDecimal(0);
		if(budget != null){
			if(budget.getCashOnHand() != null){
				currYrCashOnHand = new BigDecimal(budget.getCashOnHand().doubleValue());
			}
			if(budget.getInterest() != null){
				interest = new BigDecimal(budget.getInterest().doubleValue());
			}
		}
		// The operating expense is computed first because calcEmergencyReserve falls back to 25
		// percent of it.
		BigDecimal[] annOperatingExpense = getAnnualOperatingExpense(inflation, growth, useActualCosts);

		// Withdrawals are read from the saved reports for all eleven years, including the start
		// year.
		BigDecimal[] savingWithdrawal = getRevenueFromSavings(projectId, year);

		// tempCapitalReserve holds the saved value or null for each year. calcCapitalReserve keeps
		// the DAO figure wherever the entry is null.
		BigDecimal[] tempCapitalReserve = getCapitalReserve(year);
		BigDecimal[] capitalReserve = calcCapitalReserve(projectId, tempCapitalReserve, year);
		BigDecimal[] tempRecommCapitalReserve = new BigDecimal[11];
		// A fresh array is all null, so the recommended row is the unmodified
		// CheckupDAO.getCapitalReserve result for every year.
		BigDecimal[] recommCapitalReserve = calcCapitalReserve(projectId, tempRecommCapitalReserve, year);
		
		// A saved emergency reserve wins over the 25 percent fallback year by year.
		BigDecimal[] emergencyReserve = calcEmergencyReserve(annOperatingExpense, year);
		// NOTE: cashOnHand must be after capitalReserve, emergencyReserve
		BigDecimal[] cashOnHand = calcCashOnHand(currYrCashOnHand, interest, savingWithdrawal, capitalReserve, emergencyReserve);

		// Capital improvements come from cipHashtableData, which was loaded just above for the
		// same start year.
		BigDecimal[] capitalImprovement = calcCapitalImprovement(projectId, currentYear);
		BigDecimal totalDebitPayment = calcBudgetTypeDebit(useActualCosts);
		// calcDebitPayment spreads saved loans from the map, so it needs budgetReportGeneratedMap,
		// which was loaded earlier in this method.
		BigDecimal[] debitPayment = calcDebitPayment(projectId, year, totalDebitPayment);
				
		// Total cost uses the capital reserve with saved overrides, not the recommended one.
		BigDecimal[] totalAnnualCost = calcAnnualCostOfBuisness(annOperatingExpense, emergencyReserve,
				capitalImprovement, debitPayment, capitalReserve);
		
		// Grant, loan and fee revenue each combine a start-year budget amount at index 0 with
		// saved values for the later years.
		BigDecimal currentYrRevFromGrants = calcCurrentYrRevFromGrants(useActualCosts);
		BigDecimal[] revenueFromGrants = getRevenueFromGrants(projectId, year, currentYrRevFromGrants);
		
		BigDecimal currentYrRevFromLoans = calcCurrentYrRevFromLoans(useActualCosts);
		BigDecimal[] revenueFromLoans = getRevenueFromLoans(projectId, year, currentYrRevFromLoans);
		// Rate and term feed only the displayed fields here. The payments were already derived
		// from the same saved rows in getLoanPayment.
		BigDecimal[] loanRate = getLoanRate(projectId, year);
		BigDecimal[] loanTerm = getLoanTerm(projectId, year);

		// Only this call receives retainPreData, so it is the one place where a missing
		// FINANCE_REPORT in the session changes a result.
		BigDecimal currentYrRevFromFees = calcCurrentYrRevFromFees(useActualCosts);
		BigDecimal[] revenueFromFees = calcRevenueFromFees(projectId, year, growth, currentYrRevFromFees, retainPreData);
		
		// calcOtherRevenue runs its own query on each call instead of using a static cache.
		BigDecimal currentYrOtherRevenues = calcOtherRevenue(projectId, yearId, useActualCosts);
		BigDecimal[] otherRevenue = getOtherRevenue(projectId, year, currentYrOtherRevenues);
		
		// The surplus subtracts total cost from the sum of grants, loans, fees, other revenue and
		// savings withdrawals, rounding each one to a whole number first.
		BigDecimal[] revenueSurplusOrDeficit = calcRevenueSurplusOrDeficit(totalAnnualCost, revenueFromGrants,
				revenueFromLoans, revenueFromFees, otherRevenue, savingWithdrawal);
				
		// Unlike the entries built in regenerateFinanceReportTable, these also carry the
		// recommended capital reserve, loan rate and loan term that initializeReportTable
		// displays.
		for (int i = 0; i < checkupFinanceReportYears.length; i++) {
			checkupFinanceReportYears[i] = new CheckupFinanceReportYear();
			checkupFinanceReportYears[i].setYear(year[i]);
			checkupFinanceReportYears[i].setInflation(Util.getUSCurrencyFormat(inflation[i]) + "%");
			checkupFinanceReportYears[i].setGrowth(Util.getUSCurrencyFormat(growth[i]) + "%");
			checkupFinanceReportYears[i].setCashOnHand(Util.getUSCurrencyFormat(cashOnHand[i]));
			checkupFinanceReportYears[i].setAnnualOperatingExpense(Util.getUSCurrencyFormat(annOperatingExpense[i]));
			checkupFinanceReportYears[i].setCapitalImprovement(Util.getUSCurrencyFormat(capitalImprovement[i]));
			checkupFinanceReportYears[i].setAnnualDebtPaymnt(Util.getUSCurrencyFormat(debitPayment[i]));
			checkupFinanceReportYears[i].setCapitalReserve(Util.getUSCurrencyFormat(capitalReserve[i]));
			checkupFinanceReportYears[i].setRecommCapitalReserve(Util.getUSCurrencyFormat(recommCapitalReserve[i]));
			checkupFinanceReportYears[i].setEmergencyReserve(Util.getUSCurrencyFormat(emergencyReserve[i]));
			checkupFinanceReportYears[i].setTotalAnnualCost(Util.getUSCurrencyFormat(totalAnnualCost[i]));
			checkupFinanceReportYears[i].setRevenueFromFees(Util.getUSCurrencyFormat(revenueFromFees[i]));
			checkupFinanceReportYears[i].setRevenueFromGrants(Util.getUSCurrencyFormat(revenueFromGrants[i]));
			checkupFinanceReportYears[i].setRevenueFromLoans(Util.getUSCurrencyFormat(revenueFromLoans[i]));
			checkupFinanceReportYears[i].setLoanRate(Util.getUSCurrencyFormat(loanRate[i]));
			checkupFinanceReportYears[i].setLoanTerm(Util.getUSCurrencyFormat(loanTerm[i]));
			checkupFinanceReportYears[i].setOtherRevenue(Util.getUSCurrencyFormat(otherRevenue[i]));
			checkupFinanceReportYears[i].setSavingsWithdraw(Util.getUSCurrencyFormat(savingWithdrawal[i]));
			checkupFinanceReportYears[i].setRevenueSurplusDeficit(Util.getUSCurrencyFormat(revenueSurplusOrDeficit[i]));
		}
		return checkupFinanceReportYears;
	}

	/**
	 * Calculate Debit Payment
	 * @param projectId, year
	 * @return Array of BigDecimal
	 */
	private static BigDecimal[] calcDebitPayment(long projectId, int[] year, BigDecimal totalDebitPaymnt) {
		BigDecimal[] debitPayment = Util.getArray(11);
		debitPayment[0] = totalDebitPaymnt;
		BudgetReportGenerated reportGenerated = null;
		BigDecimal[] loanPayment = getLoanPayment(projectId, year);
		for (int i = 1; i < debitPayment.length; i++) {
			debitPayment[i] = Util.add(totalDebitPaymnt, loanPayment[i]);
		}
		
		return debitPayment;
	}

	/**
	 * Uses the same spreading as recalcLoanPayment, but takes principal, rate and term for each
	 * later year from that calendar year's saved report, all zero when the year has none. Here the
	 * zero-principal check runs before calcLoanPayment, so a principal below 1 is divided over a
	 * one-year term.
	 */
	private static BigDecimal[] getLoanPayment(long projectId, int[] year) {
		BigDecimal[] loanPayment = new BigDecimal[11];
		BigDecimal interest = new BigDecimal(0);
		BigDecimal principal = new BigDecimal(0);
		BudgetReportGenerated reportGenerated = null;
		BigDecimal[] terms = new BigDecimal[11];
		BigDecimal[] tempLoanPayment = new BigDecimal[11];
		// Only indexes 1 to 10 are computed. Index 0 is left unset and calcDebitPayment never
		// reads it.
		for(int i=1; i<11; i++){
			reportGenerated = budgetReportGeneratedMap.get(new Integer(year[i]));
			if(reportGenerated != null){
				principal = reportGenerated.getRevenueFromLoan();
				interest = reportGenerated.getLoanRate();
				terms[i] = reportGenerated.getLoanTerm();
			}else{
				principal = new BigDecimal(0);
				interest = new BigDecimal(0);
				terms[i] = new BigDecimal(0);
			}
			// intValue truncates, so any principal under 1 zeroes the term before the payment is
			// computed.
			if(principal.intValue() == 0){
				terms[i] = new BigDecimal(0);
			}

			// With term zeroed, calcLoanPayment takes its division branch and returns the
			// principal itself, spread over a single year.
			loanPayment[i] = calcLoanPayment(interest, terms[i], principal);
			tempLoanPayment[i] = new BigDecimal(0);
		}
		tempLoanPayment[0] = loanPayment[0];
		/** carry each year's loan payment forward over the loan term */
		for(int j=1; j<11; j++){
			// The same rule as in recalcLoanPayment: a positive payment from index j covers
			// indexes j to j+term-1, capped at index 10, and a zero term counts as one year.
			if( loanPayment[j].compareTo(CUPSSConstants.ZERO) > 0 ){
				int max = terms[j].intValue() == 0 ? 1 : terms[j].intValue();
				max = (j+max) > 11 ? 11 : (j+max);
				for(int i=j; i<max; i++){
					tempLoanPayment[i] = tempLoanPayment[i].add( loanPayment[j] );
				}
			}
		}
		/** copy temp loan payment to original array */
		for(int j=1; j<11; j++){
			// Copying back only indexes 1 to 10 keeps index 0 as it was.
			loanPayment[j] = tempLoanPayment[j];
		}
		
		
		return loanPayment;
	}
	
	/**
	 * Calc Loan Payment
	 * Description:
	 * To calculate loan pmt use Term (years) and interest rate.
	 * interest (monthly_interest) = interest/12/100
	 * loan pmt = (principal * monthly_interest) /
	 * 				( 1 - (1+monthly_interest) ^ (-number_of_years * 12))
	 * then multiplied by 12 for the yearly payment.
	 * Without interest or term the principal is divided by the term (at least 1).
	 */
	private static BigDecimal calcLoanPayment(BigDecimal interest, BigDecimal term, BigDecimal principal){
		// Example: 100000 at 6 percent over 10 years gives a monthly rate of 0.005, (1.005)^-120
		// of about 0.5496, a monthly payment near 1110.21 and a yearly result near 13322.46.
		BigDecimal loanPaymnt = new BigDecimal(0);
		
		// zeroTerm is recorded before the clamp, so a term of exactly zero always takes the
		// division branch even when interest is set. A term such as 0.5 is raised to 1 and still
		// uses the formula.
		boolean zeroTerm = (term.compareTo(new BigDecimal(0)) == 0);
		
		// BigDecimal.compareTo returns -1, 0 or 1, so this is a plain less-than test. Any term
		// below 1, negative ones included, becomes 1.
		if(term.compareTo(new BigDecimal(1)) == -1){
			term = new BigDecimal(1);
		}
		
		// Only a strictly positive rate uses the formula. A zero or negative rate divides the
		// principal by the term. Example: 50000 at 0 percent over 5 years gives 10000 a year.
		if(interest.compareTo(new BigDecimal(0)) == 1 && !zeroTerm){
			// The rate is a yearly percentage, so dividing by 12 × 100 = 1200 turns 6 into a
			// monthly fraction of 0.005.
			BigDecimal tempVal_1 = Util.multiply(CUPSSConstants.TWELVE, CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.divide(interest, tempVal_1);
			BigDecimal tempVal_3 = Util.add(CUPSSConstants.ONE, tempVal_2);
			// The exponent is minus the term in months, for example -120 for 10 years, passed to
			// Util.pow.
			BigDecimal tempVal_4 = Util.multiply(term, CUPSSConstants.TWELVE).negate();
			BigDecimal tempVal_5 = Util.pow(tempVal_3, tempVal_4);
			BigDecimal tempVal_6 = Util.subtract(CUPSSConstants.ONE, tempVal_5);
			BigDecimal tempVal_7 = Util.divide(tempVal_2, tempVal_6);
			BigDecimal tempVal_8 = Util.multiply(principal, tempVal_7);
			loanPaymnt = Util.multiply(tempVal_8, CUPSSConstants.TWELVE);
			
		}else{
			// Example: 30000 with a term of zero becomes 30000 divided by the clamped term of 1,
			// which is 30000 in one year.
			loanPaymnt = Util.divide(principal, term);
		}
		return loanPaymnt;
	}
	
	/**
	 * Builds eleven consecutive calendar years: with start year Y the array holds Y, Y+1 and so on
	 * up to Y+10. It is static and package-private, so it can be called without an instance. The
	 * years serve as keys for budgetReportGeneratedMap and for the per-year growth and inflation
	 * maps.
	 */
	static int[] calcYear(int currentYear) {
		int[] year = new int[11];
		year[0] = currentYear;
		for (int i = 1; i < year.length; i++) {
			year[i] = year[i - 1] + 1;
		}
		return year;
	}

	/**
	 * Picks the inflation source from step2Id. The value 306 gives a flat 3 for indexes 1 to 10,
	 * 307 the report's average inflation, 308 the per-year map keyed by the year as text, and 309
	 * the report's total inflation value. A missing report, a non-positive id or any other id
	 * returns the Util.getArray array unchanged.
	 */
	private static BigDecimal[] calcInflation(FinanceReportData report, int[] year) {
		BigDecimal currYrInflation = new BigDecimal(0);
		BigDecimal[] inflation = Util.getArray(11);

		if (report != null && report.getStep2Id() > 0) {
			long step2 = report.getStep2Id();
			String strInflation = "";
			if (step2 == 306L) {
				currYrInflation = new BigDecimal(3);
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			} else if (step2 == 307L) {
				// Each of the flat branches repeats a single value for all ten later years. Only
				// the map branch can vary from year to year.
				currYrInflation = new BigDecimal(report.getAvgInflation());
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			} else if (step2 == 308L) {
				HashMap<String, String> inflationMap = report.getInflationMap();
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					// The map needs an entry for each of year[1] to year[10]. A missing key yields
					// null, and new BigDecimal of a null String throws NullPointerException.
					inflation[i] = new BigDecimal(inflationMap.get(String.valueOf(year[i])));
				}
				return inflation;
			} else if (step2 == 309L) {
				currYrInflation = new BigDecimal(report.getTotalInflationVal());
				inflation[0] = new BigDecimal(0);
				for (int i = 1; i < inflation.length; i++) {
					inflation[i] = currYrInflation;
				}
				return inflation;
			}
		}
		return inflation;
	}

	/**
	 * Follows the same pattern as calcInflation, keyed on step1Id, with index 0 set to zero in
	 * each branch. Growth is a percentage that calcAnnOperatingExpense and calcRevenueFromFees
	 * divide by 100.
	 */
	private static BigDecimal[] calcGrowth(FinanceReportData report,
			int[] year) {

		BigDecimal currYrGrowth = new BigDecimal(0);

		BigDecimal[] growth = Util.getArray(11);
		// Without a report or a positive step1Id, none of the branches run and the Util.getArray
		// array is returned as is.
		if (report != null && report.getStep1Id() > 0) {

			long step1 = report.getStep1Id();
			if (step1 == 303) // Fixed growth of 5 percent per year.
			{
				currYrGrowth = new BigDecimal(5);
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					growth[i] = currYrGrowth;
				}

				return growth;

			} else if (step1 == 304) // Average annual growth entered by the user.
			{
				// A null average leaves currYrGrowth at zero, so that choice then projects no
				// growth.
				if (report.getAvgAnnualGrowth() != null) {
					currYrGrowth = new BigDecimal(report.getAvgAnnualGrowth());
				}
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					growth[i] = currYrGrowth;
				}
				return growth;

			} else if (step1 == 305) // Enter growth for each year.
			{
				HashMap<String, String> annGrowhtMap = report
						.getAnnGrowthMap();
				growth[0] = new BigDecimal(0);
				for (int i = 1; i < growth.length; i++) {
					// Like the inflation map, this one must hold every year from year[1] to
					// year[10] as a string key, or the BigDecimal constructor throws.
					growth[i] = new BigDecimal(annGrowhtMap.get(String
							.valueOf(year[i])));
				}
				return growth;
			}

		}

		return growth;
	}

	/**
	 * Cash on hand per year: the previous balance less savings withdrawal,
	 * plus interest, capital reserve and emergency reserve.
	 */
	private static BigDecimal[] calcCashOnHand(
			BigDecimal currentYearCashOnHand, BigDecimal interest,
			BigDecimal[] savingWithdrawal, BigDecimal[] capitalReserve,
			BigDecimal[] emergencyReserve) {
		// Index 0 is the start-year cash from the budget, and each later index is derived from the
		// one before it, so the loop must run in ascending order.
		BigDecimal[] cashOnHand = Util.getArray(11);

		// Withdrawals from savings reduce the previous year's balance
		cashOnHand[0] = currentYearCashOnHand;
		// Example: starting cash 10000, withdrawal 1000, interest 2, capital reserve 500 and
		// emergency reserve 300 reduce index 0 to 9000 and give index 1 = 9000 + 180 + 500 + 300 =
		// 9980.
		for (int i = 1; i < cashOnHand.length; i++) {
			cashOnHand[i - 1] = cashOnHand[i - 1]
					.subtract(savingWithdrawal[i - 1]);

			// Interest is a percentage of the reduced previous balance, and this division turns 2
			// into 0.02.
			BigDecimal tempVal_1 = Util
					.divide(interest, CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.multiply(cashOnHand[i - 1], tempVal_1);
			BigDecimal tempVal_3 = Util.add(tempVal_2, capitalReserve[i - 1]);
			BigDecimal tempVal_4 = Util.add(tempVal_3, emergencyReserve[i - 1]);
			// Each year's balance is rounded through Util.roundToInteger before the next year
			// builds on it, so later years compound from rounded figures.
			cashOnHand[i] = new BigDecimal(Util.roundToInteger(Util.add(
					tempVal_4, cashOnHand[i - 1]).toString()));

		}
		return cashOnHand;
	}

	/**
	 * Annual operating expense projected from the current year's actual or
	 * budget cost by inflation and growth.
	 */
	private static BigDecimal[] getAnnualOperatingExpense(
			BigDecimal[] inflation, BigDecimal[] growth,
			boolean useActualCosts) {

		// With no loaded data the base stays zero, and the whole row is then zero whatever the
		// growth and inflation.
		BigDecimal currAnnOperatingExpense = new BigDecimal(0);

		// Both costs are unwrapped with doubleValue, so once the data object exists both must be
		// non-null.
		if (annOperatingExpenseData != null) {
			BigDecimal totActualCost = new BigDecimal(annOperatingExpenseData
					.getActualCost().doubleValue());
			BigDecimal totBudgetCost = new BigDecimal(annOperatingExpenseData
					.getBudgetCost().doubleValue());

			// The flag comes from step3Id: actual cost unless the report selects budget cost.
			if (useActualCosts) {
				currAnnOperatingExpense = totActualCost;
			} else {
				currAnnOperatingExpense = totBudgetCost;
			}
		}

		BigDecimal[] annOperatingExpense = calcAnnOperatingExpense(
				currAnnOperatingExpense, inflation, growth);

		return annOperatingExpense;
	}

	/**
	 * Projects the operating expense forward: each year adds the previous year's amount times
	 * inflation percent plus times growth percent. The two rates are summed, not compounded
	 * together.
	 */
	private static BigDecimal[] calcAnnOperatingExpense(
			BigDecimal currAnnOperatingExpense, BigDecimal[] inflation,
			BigDecimal[] growth) {

		BigDecimal[] annOperatingExpense = Util.getArray(11);
		annOperatingExpense[0] = currAnnOperatingExpense;

		// Example: 100000 with inflation 3 and growth 5 gives 100000 + 3000 + 5000 = 108000, then
		// 108000 + 8640 = 116640 the next year.
		for (int i = 1; i < annOperatingExpense.length; i++) {

			BigDecimal tempVal_1 = Util.divide(inflation[i], CUPSSConstants.HUNDRED);
			BigDecimal tempVal_2 = Util.multiply(annOperatingExpense[i-1], tempVal_1);
			BigDecimal tempVal_3 = Util.divide(growth[i], CUPSSConstants.HUNDRED);
			BigDecimal tempVal_4 = Util.multiply(annOperatingExpense[i-1], tempVal_3);
			BigDecimal tempVal_5 = Util.add(tempVal_2, tempVal_4);
			// Rounding each year before the next keeps the projection on the figures the screen
			// shows.
			annOperatingExpense[i] = new BigDecimal(Util.roundToInteger(Util.add(tempVal_5, annOperatingExpense[i - 1]).toString()));

		}

		return annOperatingExpense;
	}

	/**
	 * Returns the start-year debt payment from debitPaymentData, using the actual or the budget
	 * cost by the flag, or zero before any data has been loaded.
	 */
	private static BigDecimal calcBudgetTypeDebit(boolean useActualCosts) {

		BigDecimal debitPymt = new BigDecimal(0.0);

		// Both cost values are unwrapped, so both must be present whenever debitPaymentData is
		// non-null.
		if (debitPaymentData != null) {
			BigDecimal debitActualCost = new BigDecimal(debitPaymentData
					.getActualCost().doubleValue());
			BigDecimal debitBudgetCost = new BigDecimal(debitPaymentData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				debitPymt = debitActualCost;
			} else {
				debitPymt = debitBudgetCost;
			}
		}

		return debitPymt;
	}

	/**
	 * Capital improvement per year, read from the CIP data; years without an
	 * entry get zero.
	 */
	private static BigDecimal[] calcCapitalImprovement(long projectId,
			int yearNo) {

		// Index i reads key yearNo + i, autoboxed to Integer. With start year Y, index 3 reads
		// Y+3.
		BigDecimal[] capitalImprovement = Util.getArray(11);

		for (int i = 0; i < 11; i++) {
			BigDecimal cr = new BigDecimal(0);

			// cipHashtableData must have been loaded by generateReportTable, since
			// regenerateFinanceReportTable calls this method without loading it again.
			if (cipHashtableData.containsKey(yearNo + i)) {
				cr = (BigDecimal) cipHashtableData.get((yearNo + i));
			}
			capitalImprovement[i] = cr;
		}

		return capitalImprovement;
	}

	/**
	 * Emergency reserve from the budget generated table; years without a saved
	 * value get 25% of the annual operating expense.
	 */
	private static BigDecimal[] calcEmergencyReserve(
			BigDecimal[] annOperatingExpense, int[] year) {

		// The fallback is 25 percent of the same index's operating expense. Example: a year with
		// no saved reserve and an operating expense of 116640 gets 29160.
		BigDecimal[] emergencyReserve = Util.getArray(11);

		// getEmergencyReserve returns null for years without a saved report, which is exactly what
		// triggers the fallback below.
		BigDecimal[] emergencyReserve2 = getEmergencyReserve(year);

		for (int i = 0; i < emergencyReserve.length; i++) {

			// Only a null triggers the fallback. A saved zero is kept as zero.
			if (emergencyReserve2[i] == null) {

				BigDecimal tempVal_1 = Util.divide(CUPSSConstants.TWENTY_FIVE,
						CUPSSConstants.HUNDRED);
				emergencyReserve[i] = Util.multiply(annOperatingExpense[i],
						tempVal_1);

			} else {
				emergencyReserve[i] = emergencyReserve2[i];
			}
		}

		return emergencyReserve;
	}

	/**
	 * Sums five rows index by index.
	 */
	private static BigDecimal[] calcAnnualCostOfBuisness(
			BigDecimal[] annOperatingExpense,
			BigDecimal[] emergergencyReserve,
			BigDecimal[] capitalImprovement, BigDecimal[] debitPayment,
			BigDecimal[] capitalReserve) {
		BigDecimal[] totalAnnualCost = Util.getArray(11);

		// Example: an expense of 108000, emergency reserve 27000, improvement 15000, debt 33322
		// and capital reserve 5000 total 188322 for that year.
		for (int i = 0; i < totalAnnualCost.length; i++) {
			BigDecimal tempVal_1 = Util.add(annOperatingExpense[i],
					emergergencyReserve[i]);
			BigDecimal tempVal_2 = Util.add(tempVal_1, capitalImprovement[i]);
			BigDecimal tempVal_3 = Util.add(tempVal_2, debitPayment[i]);
			totalAnnualCost[i] = Util.add(tempVal_3, capitalReserve[i]);
		}

		return totalAnnualCost;
	}

	/**
	 * Start-year grant revenue from revFromGrantData. The actual or budget cost is chosen by the
	 * flag, with zero when no data has been loaded.
	 */
	private static BigDecimal calcCurrentYrRevFromGrants(boolean useActualCosts) {

		BigDecimal currentYrRevFromGrants = new BigDecimal(0);

		if (revFromGrantData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromGrantData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromGrantData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromGrants = revActualCost;
			} else {
				currentYrRevFromGrants = revBudgetCost;
			}
		}

		return currentYrRevFromGrants;
	}

	/**
	 * Same pattern for fee revenue. It becomes index 0 of the fee row, from which the later years
	 * grow.
	 */
	private static BigDecimal calcCurrentYrRevFromFees(boolean useActualCosts) {

		BigDecimal currentYrRevFromFees = new BigDecimal(0);

		if (revFromFeesData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromFeesData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromFeesData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromFees = revActualCost;
			} else {
				currentYrRevFromFees = revBudgetCost;
			}
		}

		return currentYrRevFromFees;
	}

	/**
	 * Returns the saved fee for each year, or null where no report exists, so calcRevenueFromFees
	 * can tell a missing year from a saved zero. Index 0 is filled too, but calcRevenueFromFees
	 * never reads it.
	 */
	private static BigDecimal[] getRevFromFees(int[] year) {
		BigDecimal[] revFromFees = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < revFromFees.length; i++) {

			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revFromFees[i] = reportGenerated.getRevenueFromFee();
			} else {
				revFromFees[i] = null;
			}
		}

		return revFromFees;
	}

	/**
	 * Index 0 is the start-year fee. Each later year is either projected from the year before or
	 * taken from its saved report.
	 */
	private static BigDecimal[] calcRevenueFromFees(long projectId,
			int[] year, BigDecimal[] growth, BigDecimal currentYrRevFromFees,
			boolean retainPreData) {

		BigDecimal[] revFromFees = Util.getArray(11);

		BigDecimal[] revFromFees2 = getRevFromFees(year);

		revFromFees[0] = currentYrRevFromFees;

		for (int i = 1; i < revFromFees.length; i++) {

			// The condition reduces to: project when retainPreData is false or the year has no
			// saved fee. Example: 40000 at 5 percent growth gives 42000, then 44100. With
			// retainPreData true and 41000 saved for index 1, index 2 grows from 41000 to 43050.
			if ((!retainPreData)
					|| (retainPreData && revFromFees2[i] == null)) {
				BigDecimal tempVal_1 = Util.multiply(revFromFees[i-1], growth[i]);
				BigDecimal tempVal_2 = Util.divide(tempVal_1, CUPSSConstants.HUNDRED);
				revFromFees[i] = Util.add(revFromFees[i - 1], tempVal_2);
			} else {
				revFromFees[i] = revFromFees2[i];
			}
		}

		return revFromFees;
	}

	/**
	 * Start-year loan revenue, chosen the same way. Later years come from getRevenueFromLoans.
	 */
	private static BigDecimal calcCurrentYrRevFromLoans(boolean useActualCosts) {

		BigDecimal currentYrRevFromLoans = new BigDecimal(0);

		if (revFromLoansData != null) {
			BigDecimal revActualCost = new BigDecimal(revFromLoansData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(revFromLoansData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				currentYrRevFromLoans = revActualCost;
			} else {
				currentYrRevFromLoans = revBudgetCost;
			}
		}

		return currentYrRevFromLoans;
	}

	/**
	 * Unlike the other start-year amounts, this queries CheckupDAO on every call instead of
	 * reading a static field. The parent lookup id passed has the same value as
	 * PARENT_LL_ID_REVENUE.
	 */
	private static BigDecimal calcOtherRevenue(long projectId, long yearId,
			boolean useActualCosts) {

		BigDecimal otherRevenue = new BigDecimal(0);
		// A null result leaves other revenue at zero. A non-null one must carry both costs,
		// because both are unwrapped.
		FinanceRepInfTable otherRevenueData = CheckupDAO
				.getBudgetforOtherRevenue(projectId, yearId, 260L);

		if (otherRevenueData != null) {
			BigDecimal revActualCost = new BigDecimal(otherRevenueData
					.getActualCost().doubleValue());
			BigDecimal revBudgetCost = new BigDecimal(otherRevenueData
					.getBudgetCost().doubleValue());

			if (useActualCosts) {
				otherRevenue = revActualCost;
			} else {
				otherRevenue = revBudgetCost;
			}
		}

		return otherRevenue;
	}

	/**
	 * Each revenue term is rounded to a whole number on its own with Math.round of its float
	 * value, and the rounded total cost is subtracted.
	 */
	private static BigDecimal[] calcRevenueSurplusOrDeficit(
			BigDecimal[] totalAnnualCost, BigDecimal[] revenueFromGrants,
			BigDecimal[] revenueFromLoans, BigDecimal[] revenueFromFees,
			BigDecimal[] otherRevenue, BigDecimal[] savingWithdrawal) {
		BigDecimal[] revenueSurplusOrDeficit = Util.getArray(11);
		int totalRev;
		for (int i = 0; i < revenueSurplusOrDeficit.length; i++) {
			// Example: grants 1000.4 become 1000, fees 42000.6 become 42001, other revenue 500,
			// loans and savings 0, for 43501 in total. A cost of 50000.5 rounds up to 50001,
			// giving a surplus of -6500.
			totalRev = Math.round(revenueFromGrants[i].floatValue())
					+ Math.round(revenueFromLoans[i].floatValue())
					+ Math.round(revenueFromFees[i].floatValue())
					+ Math.round(otherRevenue[i].floatValue())
					+ Math.round(savingWithdrawal[i].floatValue());
			revenueSurplusOrDeficit[i] = new BigDecimal(totalRev
					- Math.round(totalAnnualCost[i].floatValue()));

		}

		return revenueSurplusOrDeficit;
	}

	/**
	 * Reads the capital reserve from the database and replaces each year's
	 * value with the given temporary value where one is set.
	 */
	private static BigDecimal[] calcCapitalReserve(long projectId,
			BigDecimal[] tempCapitalReserve, int[] year) {
		// The DAO array must hold at least eleven entries, since every index is read or replaced.
		BigDecimal[] capitalReserve = CheckupDAO.getCapitalReserve(projectId,
				year[0]);

		// Only non-null overrides replace a DAO figure. A saved zero replaces it, while a year
		// with no saved report keeps it.
		for (int i = 0; i < 11; i++) {
			if (tempCapitalReserve[i] != null) {
				capitalReserve[i] = tempCapitalReserve[i];
			}
		}

		return capitalReserve;
	}

	/**
	 * Index 0 is the start-year budget amount. Years without a saved report keep the Util.getArray
	 * default.
	 */
	private static BigDecimal[] getRevenueFromGrants(long projectId,
			int[] year, BigDecimal currentYrRevFromGrants) {
		BigDecimal[] revenueFromGrants = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		revenueFromGrants[0] = currentYrRevFromGrants;

		for (int i = 1; i < revenueFromGrants.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revenueFromGrants[i] = reportGenerated.getRevenueFromGrant();
			}
		}

		return revenueFromGrants;
	}

	/**
	 * Same lookup as getRevenueFromGrants, but reading each saved report's loan revenue. These are
	 * the principals that getLoanPayment spreads.
	 */
	private static BigDecimal[] getRevenueFromLoans(long projectId,
			int[] year, BigDecimal currentYrRevFromLoans) {

		BigDecimal[] revenueFromLoans = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		revenueFromLoans[0] = currentYrRevFromLoans;

		for (int i = 1; i < revenueFromLoans.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				revenueFromLoans[i] = reportGenerated.getRevenueFromLoan();
			}
		}

		return revenueFromLoans;
	}

	/**
	 * Index 0 is zero. Later years take the saved loan rate for that calendar year.
	 */
	private static BigDecimal[] getLoanRate(long projectId, int[] year) {

		BigDecimal[] loanRate = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		loanRate[0] = new BigDecimal(0);

		for (int i = 1; i < loanRate.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				loanRate[i] = reportGenerated.getLoanRate();
			}
		}

		return loanRate;
	}

	/**
	 * Index 0 is zero. Later years take the saved loan term for that calendar year.
	 */
	private static BigDecimal[] getLoanTerm(long projectId, int[] year) {

		BigDecimal[] loanTerm = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		loanTerm[0] = new BigDecimal(0);

		for (int i = 1; i < loanTerm.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				loanTerm[i] = reportGenerated.getLoanTerm();
			}
		}

		return loanTerm;
	}

	/**
	 * Index 0 comes from calcOtherRevenue. Later years read the saved other revenue.
	 */
	private static BigDecimal[] getOtherRevenue(long projectId, int[] year,
			BigDecimal currentYrOtherRevenues) {
		BigDecimal[] otherRevenue = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		otherRevenue[0] = currentYrOtherRevenues;

		for (int i = 1; i < otherRevenue.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				otherRevenue[i] = reportGenerated.getOtherRevenue();
			}
		}

		return otherRevenue;
	}

	/**
	 * Unlike the revenue getters, this starts at index 0, so the start-year withdrawal also comes
	 * from a saved report.
	 */
	private static BigDecimal[] getRevenueFromSavings(long projectId,
			int[] year) {

		BigDecimal[] savingWithdrawal = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < savingWithdrawal.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				savingWithdrawal[i] = reportGenerated.getSavingsWithdraw();
			}
		}

		return savingWithdrawal;
	}
	
	
	/**
	 * Explicitly writes null for years without a report, because calcEmergencyReserve uses null to
	 * choose its 25 percent fallback.
	 */
	private static BigDecimal[] getEmergencyReserve(int[] year) {
		BigDecimal[] emergencyReserve = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < emergencyReserve.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				emergencyReserve[i] = reportGenerated.getEmergencyReserve();
			} else {
				emergencyReserve[i] = null;
			}
		}

		return emergencyReserve;
	}

	/**
	 * Writes null for years without a report, so calcCapitalReserve keeps the DAO figure for those
	 * years.
	 */
	private static BigDecimal[] getCapitalReserve(int[] year) {
		BigDecimal[] capitalReserve = Util.getArray(11);
		BudgetReportGenerated reportGenerated = null;

		for (int i = 0; i < capitalReserve.length; i++) {
			reportGenerated = (BudgetReportGenerated) budgetReportGeneratedMap
					.get(new Integer(year[i]));

			if (reportGenerated != null) {
				capitalReserve[i] = reportGenerated.getCapitalReserve();
			} else {
				capitalReserve[i] = null;
			}
		}

		return capitalReserve;
	}

	/**
	 * Validates the typed values. On any error it shows the accumulated message in a warning box
	 * and returns false. Otherwise it writes all eleven years through
	 * CheckupDAO.insertOrUpdateFinancialCheckupReport and returns true. Only the editable inputs
	 * are saved, not derived rows such as cash or surplus. It requires PROJECT_ID in the session
	 * and budgetReportGeneratedMap from an earlier generateReportTable.
	 */
	public synchronized boolean saveReport() {
		String msg = "";
		boolean res = false;
		msg = validateForm();

		if (msg.length() <= 0) {
			Long projectId = (Long) Navigation.session.get("PROJECT_ID");
			FinanceReportData report = null;

			// The Long is unboxed for this comparison, so a missing session entry throws here.
			if (projectId > 0) {
				report = CheckupDAO.selectReportData(projectId.longValue());
			}

			// The start year follows the same rule as during projection, so each saved row carries
			// the calendar year its column shows.
			int currentYear = -1;
			Calendar calendar = new GregorianCalendar();
			if (report != null && report.getYearId() > 0) {
				currentYear = Integer.parseInt(LookupDAO
						.getDescriptionById(report.getYearId()));
			} else {
				currentYear = calendar.get(Calendar.YEAR);
			}
			int[] year = calcYear(currentYear);

			// The parse calls are safe only because validateForm passed above.
			BigDecimal[] capitalReserve = recalcCapitalReserve();
			BigDecimal[] emergencyReserve = recalcEmergencyReserve();

			BigDecimal[] revenueFromGrants = recalcRevenueFromGrants();
			BigDecimal[] revenueFromLoans = recalcRevenueFromLoans();
			BigDecimal[] loanRate = recalcLoanRate();
			BigDecimal[] loanTerm = recalcLoanTerm();
			BigDecimal[] revenueFromFees = recalcRevenueFromFees();
			BigDecimal[] otherRevenue = recalcOtherRevenue();
			BigDecimal[] savingWithdrawal = recalcRevenueFromSavings();

			// One row for each column, built from index i of every array and the matching year[i].
			BudgetReportGenerated[] budgetReportGenerated = new BudgetReportGenerated[11];

			for (int i = 0; i < budgetReportGenerated.length; i++) {

				budgetReportGenerated[i] = new BudgetReportGenerated();

				budgetReportGenerated[i].setYear(year[i]);
				budgetReportGenerated[i].setCapitalReserve(capitalReserve[i]);
				budgetReportGenerated[i].setEmergencyReserve(emergencyReserve[i]);
				budgetReportGenerated[i].setRevenueFromFee(revenueFromFees[i]);
				budgetReportGenerated[i]
						.setRevenueFromGrant(revenueFromGrants[i]);
				budgetReportGenerated[i]
						.setRevenueFromLoan(revenueFromLoans[i]);
				budgetReportGenerated[i].setLoanRate(loanRate[i]);
				budgetReportGenerated[i].setLoanTerm(loanTerm[i]);
				budgetReportGenerated[i].setOtherRevenue(otherRevenue[i]);
				budgetReportGenerated[i]
						.setSavingsWithdraw(savingWithdrawal[i]);

				// A year already in the map reuses its saved row id. A year missing from the map
				// gets -1.
				if (budgetReportGeneratedMap.containsKey(new Integer(year[i])))
					budgetReportGenerated[i]
							.setBudgetGeneratedId(((BudgetReportGenerated) (budgetReportGeneratedMap
									.get(new Integer(year[i])))).getBudgetGeneratedId());
				else
					budgetReportGenerated[i].setBudgetGeneratedId(-1);
			}

			// The user name from the session is passed along with the rows.
			String user = (String) Navigation.session.get("USERNAME");

			CheckupDAO.insertOrUpdateFinancialCheckupReport(
					budgetReportGenerated, projectId, user);

			// Reloading the map means the next save matches each year against the stored rows as
			// they are after this write.
			budgetReportGeneratedMap = CheckupDAO
					.getBudgetReportGeneratedMultipleYears(projectId,
							year[0], year[10]);
			res = true;
		} else
			createWarningMessageBox(this, msg);
		return res;
	}

	/**
	 * Checks the finance report input fields (reserves, revenues, savings, other revenue, loan terms and
	 * loan rates) and builds a message listing every field that fails validation. The message is empty
	 * when all fields are valid.
	 */
	private String validateForm() {
		// Each field gets at most one message: the required check runs first, and the format check
		// runs only when text is present. Messages number the years 1 to 11, matching widgets Yr1
		// to Yr11 and array indexes 0 to 10.
		String msg = "";

		// Util.validateString decides whether a field counts as filled in, and
		// Util.validatePositiveDecimalMax2Decimals decides whether its format is accepted. The
		// text of each message states the limits those checks are meant to hold.
		if (!Util.validateString(ui.capResYr1.text())) {
			msg += "Capital Reserve for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr1.text())) {
			msg += "Capital Reserve for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr2.text())) {
			msg += "Capital Reserve for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr2.text())) {
			msg += "Capital Reserve for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr3.text())) {
			msg += "Capital Reserve for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr3.text())) {
			msg += "Capital Reserve for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr4.text())) {
			msg += "Capital Reserve for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr4.text())) {
			msg += "Capital Reserve for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr5.text())) {
			msg += "Capital Reserve for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr5.text())) {
			msg += "Capital Reserve for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr6.text())) {
			msg += "Capital Reserve for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr6.text())) {
			msg += "Capital Reserve for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr7.text())) {
			msg += "Capital Reserve for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr7.text())) {
			msg += "Capital Reserve for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr8.text())) {
			msg += "Capital Reserve for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr8.text())) {
			msg += "Capital Reserve for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr9.text())) {
			msg += "Capital Reserve for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr9.text())) {
			msg += "Capital Reserve for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr10.text())) {
			msg += "Capital Reserve for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr10.text())) {
			msg += "Capital Reserve for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.capResYr11.text())) {
			msg += "Capital Reserve for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr11.text())) {
			msg += "Capital Reserve for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Emergency reserves use the same two-decimal check for all eleven years, because
		// recalcEmergencyReserve parses every one of them.
		if (!Util.validateString(ui.emergResYr1.text())) {
			msg += "Emergency Reserve for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr1.text())) {
			msg += "Emergency Reserve for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr2.text())) {
			msg += "Emergency Reserve for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr2.text())) {
			msg += "Emergency Reserve for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr3.text())) {
			msg += "Emergency Reserve for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr3.text())) {
			msg += "Emergency Reserve for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr4.text())) {
			msg += "Emergency Reserve for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr4.text())) {
			msg += "Emergency Reserve for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr5.text())) {
			msg += "Emergency Reserve for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr5.text())) {
			msg += "Emergency Reserve for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr6.text())) {
			msg += "Emergency Reserve for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr6.text())) {
			msg += "Emergency Reserve for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr7.text())) {
			msg += "Emergency Reserve for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr7.text())) {
			msg += "Emergency Reserve for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr8.text())) {
			msg += "Emergency Reserve for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr8.text())) {
			msg += "Emergency Reserve for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr9.text())) {
			msg += "Emergency Reserve for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr9.text())) {
			msg += "Emergency Reserve for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr10.text())) {
			msg += "Emergency Reserve for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr10.text())) {
			msg += "Emergency Reserve for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.emergResYr11.text())) {
			msg += "Emergency Reserve for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.emergResYr11.text())) {
			msg += "Emergency Reserve for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Fee year 1 is checked even though its field is not connected, because
		// recalcRevenueFromFees and saveReport read it.
		if (!Util.validateString(ui.revFeeYr1.text())) {
			msg += "Revenue from Fees for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr1.text())) {
			msg += "Revenue from Fees for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr2.text())) {
			msg += "Revenue from Fees for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr2.text())) {
			msg += "Revenue from Fees for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr3.text())) {
			msg += "Revenue from Fees for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr3.text())) {
			msg += "Revenue from Fees for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr4.text())) {
			msg += "Revenue from Fees for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr4.text())) {
			msg += "Revenue from Fees for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr5.text())) {
			msg += "Revenue from Fees for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr5.text())) {
			msg += "Revenue from Fees for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr6.text())) {
			msg += "Revenue from Fees for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr6.text())) {
			msg += "Revenue from Fees for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr7.text())) {
			msg += "Revenue from Fees for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr7.text())) {
			msg += "Revenue from Fees for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr8.text())) {
			msg += "Revenue from Fees for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr8.text())) {
			msg += "Revenue from Fees for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr9.text())) {
			msg += "Revenue from Fees for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr9.text())) {
			msg += "Revenue from Fees for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr10.text())) {
			msg += "Revenue from Fees for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr10.text())) {
			msg += "Revenue from Fees for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revFeeYr11.text())) {
			msg += "Revenue from Fees for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revFeeYr11.text())) {
			msg += "Revenue from Fees for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Grants are checked for all eleven years, matching the eleven values that
		// recalcRevenueFromGrants parses.
		if (!Util.validateString(ui.revGrantYr1.text())) {
			msg += "Revenue from Grants for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr1.text())) {
			msg += "Revenue from Grants for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr2.text())) {
			msg += "Revenue from Grants for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr2.text())) {
			msg += "Revenue from Grants for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr3.text())) {
			msg += "Revenue from Grants for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr3.text())) {
			msg += "Revenue from Grants for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr4.text())) {
			msg += "Revenue from Grants for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr4.text())) {
			msg += "Revenue from Grants for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr5.text())) {
			msg += "Revenue from Grants for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr5.text())) {
			msg += "Revenue from Grants for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr6.text())) {
			msg += "Revenue from Grants for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr6.text())) {
			msg += "Revenue from Grants for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr7.text())) {
			msg += "Revenue from Grants for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr7.text())) {
			msg += "Revenue from Grants for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr8.text())) {
			msg += "Revenue from Grants for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr8.text())) {
			msg += "Revenue from Grants for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr9.text())) {
			msg += "Revenue from Grants for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr9.text())) {
			msg += "Revenue from Grants for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr10.text())) {
			msg += "Revenue from Grants for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr10.text())) {
			msg += "Revenue from Grants for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revGrantYr11.text())) {
			msg += "Revenue from Grants for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revGrantYr11.text())) {
			msg += "Revenue from Grants for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// revLoanYr1 is validated because recalcRevenueFromLoans parses it, although no loan
		// payment is derived from it.
		if (!Util.validateString(ui.revLoanYr1.text())) {
			msg += "Revenue from Loans for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr1.text())) {
			msg += "Revenue from Loans for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr2.text())) {
			msg += "Revenue from Loans for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr2.text())) {
			msg += "Revenue from Loans for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr3.text())) {
			msg += "Revenue from Loans for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr3.text())) {
			msg += "Revenue from Loans for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr4.text())) {
			msg += "Revenue from Loans for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr4.text())) {
			msg += "Revenue from Loans for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr5.text())) {
			msg += "Revenue from Loans for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr5.text())) {
			msg += "Revenue from Loans for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr6.text())) {
			msg += "Revenue from Loans for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr6.text())) {
			msg += "Revenue from Loans for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr7.text())) {
			msg += "Revenue from Loans for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr7.text())) {
			msg += "Revenue from Loans for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr8.text())) {
			msg += "Revenue from Loans for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr8.text())) {
			msg += "Revenue from Loans for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr9.text())) {
			msg += "Revenue from Loans for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr9.text())) {
			msg += "Revenue from Loans for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr10.text())) {
			msg += "Revenue from Loans for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr10.text())) {
			msg += "Revenue from Loans for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.revLoanYr11.text())) {
			msg += "Revenue from Loans for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.revLoanYr11.text())) {
			msg += "Revenue from Loans for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Savings withdrawals feed both the surplus and cash on hand, so all eleven must parse.
		if (!Util.validateString(ui.savWithdrawYr1.text())) {
			msg += "Savings Withdraw for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr1.text())) {
			msg += "Savings Withdraw for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr2.text())) {
			msg += "Savings Withdraw for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr2.text())) {
			msg += "Savings Withdraw for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr3.text())) {
			msg += "Savings Withdraw for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr3.text())) {
			msg += "Savings Withdraw for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr4.text())) {
			msg += "Savings Withdraw for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr4.text())) {
			msg += "Savings Withdraw for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr5.text())) {
			msg += "Savings Withdraw for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr5.text())) {
			msg += "Savings Withdraw for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr6.text())) {
			msg += "Savings Withdraw for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr6.text())) {
			msg += "Savings Withdraw for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr7.text())) {
			msg += "Savings Withdraw for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr7.text())) {
			msg += "Savings Withdraw for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr8.text())) {
			msg += "Savings Withdraw for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr8.text())) {
			msg += "Savings Withdraw for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr9.text())) {
			msg += "Savings Withdraw for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr9.text())) {
			msg += "Savings Withdraw for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr10.text())) {
			msg += "Savings Withdraw for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr10.text())) {
			msg += "Savings Withdraw for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.savWithdrawYr11.text())) {
			msg += "Savings Withdraw for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.savWithdrawYr11.text())) {
			msg += "Savings Withdraw for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Other revenue is checked for all eleven years, including year 1, which has no edit
		// connection.
		if (!Util.validateString(ui.otherRevYr1.text())) {
			msg += "Other Revenue for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr1.text())) {
			msg += "Other Revenue for year 1 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr2.text())) {
			msg += "Other Revenue for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr2.text())) {
			msg += "Other Revenue for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr3.text())) {
			msg += "Other Revenue for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr3.text())) {
			msg += "Other Revenue for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr4.text())) {
			msg += "Other Revenue for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr4.text())) {
			msg += "Other Revenue for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr5.text())) {
			msg += "Other Revenue for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr5.text())) {
			msg += "Other Revenue for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr6.text())) {
			msg += "Other Revenue for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr6.text())) {
			msg += "Other Revenue for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr7.text())) {
			msg += "Other Revenue for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr7.text())) {
			msg += "Other Revenue for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr8.text())) {
			msg += "Other Revenue for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr8.text())) {
			msg += "Other Revenue for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr9.text())) {
			msg += "Other Revenue for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr9.text())) {
			msg += "Other Revenue for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr10.text())) {
			msg += "Other Revenue for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr10.text())) {
			msg += "Other Revenue for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.otherRevYr11.text())) {
			msg += "Other Revenue for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.otherRevYr11.text())) {
			msg += "Other Revenue for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		// Loan terms use the one-decimal check, matching roundOneDecimal on display. Only years 2
		// to 11 have term fields.
		if (!Util.validateString(ui.termYr2.text())) {
			msg += "Loan Term for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr2.text())) {
			msg += "Loan Term for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr3.text())) {
			msg += "Loan Term for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr3.text())) {
			msg += "Loan Term for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr4.text())) {
			msg += "Loan Term for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr4.text())) {
			msg += "Loan Term for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr5.text())) {
			msg += "Loan Term for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr5.text())) {
			msg += "Loan Term for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr6.text())) {
			msg += "Loan Term for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr6.text())) {
			msg += "Loan Term for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr7.text())) {
			msg += "Loan Term for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr7.text())) {
			msg += "Loan Term for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr8.text())) {
			msg += "Loan Term for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr8.text())) {
			msg += "Loan Term for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr9.text())) {
			msg += "Loan Term for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr9.text())) {
			msg += "Loan Term for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr10.text())) {
			msg += "Loan Term for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr10.text())) {
			msg += "Loan Term for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		if (!Util.validateString(ui.termYr11.text())) {
			msg += "Loan Term for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr11.text())) {
			msg += "Loan Term for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.9 and with maximum 1 decimal place.\n";
		}
		
		// Rates use the two-decimal check. calcLoanPayment compares each rate against zero to
		// choose between the formula and plain division.
		if (!Util.validateString(ui.rateYr2.text())) {
			msg += "Loan Rate for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr2.text())) {
			msg += "Loan Rate for year 2 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr3.text())) {
			msg += "Loan Rate for year 3 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr3.text())) {
			msg += "Loan Rate for year 3 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr4.text())) {
			msg += "Loan Rate for year 4 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr4.text())) {
			msg += "Loan Rate for year 4 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr5.text())) {
			msg += "Loan Rate for year 5 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr5.text())) {
			msg += "Loan Rate for year 5 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr6.text())) {
			msg += "Loan Rate for year 6 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr6.text())) {
			msg += "Loan Rate for year 6 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr7.text())) {
			msg += "Loan Rate for year 7 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr7.text())) {
			msg += "Loan Rate for year 7 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr8.text())) {
			msg += "Loan Rate for year 8 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr8.text())) {
			msg += "Loan Rate for year 8 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr9.text())) {
			msg += "Loan Rate for year 9 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr9.text())) {
			msg += "Loan Rate for year 9 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		
		if (!Util.validateString(ui.rateYr10.text())) {
			msg += "Loan Rate for year 10 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr10.text())) {
			msg += "Loan Rate for year 10 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}

		if (!Util.validateString(ui.rateYr11.text())) {
			msg += "Loan Rate for year 11 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.rateYr11.text())) {
			msg += "Loan Rate for year 11 should be a valid positive number,\n"
					+ " smaller than 99999999999.99 and with maximum 2 decimal places.\n";
		}
		// An empty string means every field passed. Both callers test its length.
		return msg;
	}
    
	/**
	 * Clears the label and sets its own text back, so the anchor stays in place. It then stores
	 * the start year, worked out by the same rule as the projection, in CHECKUP_YEAR, sets
	 * CHECKUP_ACTION and navigates to page 300.
	 */
	private void on_opExpYr1_linkActivated(){
		QSignalEmitter emitter = signalSender();
		// instanceof is false for a null sender, so when no QLabel emitted the signal the text
		// reset is skipped and navigation still goes ahead.
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		// The Long is unboxed in the comparison below, so PROJECT_ID must be present in the
		// session.
		Long projectId = (Long)Navigation.session.get("PROJECT_ID");
		FinanceReportData financeReport = null;

		// Load the project's report data when a project is selected.
		if (projectId > 0) {
			financeReport = CheckupDAO.selectReportData(projectId);
		}
		
		int yearToProcess = -1;
		Calendar calendar = new GregorianCalendar();
		// Use the report's year if it has one, otherwise the current year.
		if (financeReport != null && financeReport.getYearId() > 0) {
			yearToProcess = Integer.parseInt (LookupDAO.getDescriptionById(financeReport.getYearId()));
		}
		else {
			yearToProcess = calendar.get(Calendar.YEAR);
		}
		// CHECKUP_YEAR is stored as a Long, so code reading it from the session must cast to Long,
		// not Integer.
		Navigation.session.put("CHECKUP_YEAR", new Long(yearToProcess));
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(300);
	}
	
	/**
	 * Same text reset as the operating expense link. It sets no CHECKUP_YEAR, leaving any earlier
	 * session value as it was, and goes to page 206.
	 */
	private void on_capImpYr1_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-2 link. Its body is identical to the year-1 handler, so the clicked year is not passed
	 * on.
	 */
	private void on_capImpYr2_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-3 link, with the same reset, action and page as every capital improvement handler.
	 */
	private void on_capImpYr3_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-4 link. Only the label it resets differs from the other handlers.
	 */
	private void on_capImpYr4_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-5 link. It stores the same CHECKUP_ACTION value as the other links.
	 */
	private void on_capImpYr5_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-6 link. The target page receives no per-year value from this handler.
	 */
	private void on_capImpYr6_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-7 link, identical to its neighbours apart from the label it resets.
	 */
	private void on_capImpYr7_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-8 link. It resets the label's text before navigating, like the others.
	 */
	private void on_capImpYr8_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-9 link, using the same page number as the other capital improvement links.
	 */
	private void on_capImpYr9_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-10 link. Its behaviour matches the year-1 handler exactly.
	 */
	private void on_capImpYr10_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
	/**
	 * Year-11 link, the last column. It follows the same steps as the year-1 handler.
	 */
	private void on_capImpYr11_linkActivated(){
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
	
		
		// The action is stored before navigateToPage, so it is already in the session when the
		// page change runs.
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		Navigation.navigateToPage(206);
	}
}
