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

/**
 * Form for an eleven-year finance report grid. Rows of editable year fields (Yr1 to Yr11) are
 * wired to one recalculation slot. The tab order runs row by row through those fields.
 */
public class FinanceReportDetailTable extends BaseForm {

	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();
	
	public QSignalEmitter.Signal1<CheckupFinanceReportYear[]> financeReportDetailTableChanged = new QSignalEmitter.Signal1<CheckupFinanceReportYear[]>();

	private static final long PARENT_LL_ID_OP_EXPENSE = 273L;
	private static final long LL_ID_BUDGET_TYPE_DEBIT = 291L;
	private static final long LL_ID_BUDGET_TYPE_REV_GRANTS = 262L;
	private static final long LL_ID_BUDGET_TYPE_REV_FEES = 261L;
	private static final long LL_ID_BUDGET_TYPE_REV_LOANS = 263L;
	private static final long LL_ID_BUDGET_TYPE_LEASE_MORTGAGE = 283L;
	private static final long PARENT_LL_ID_OTHER_REV = 266L;
	private static final long PARENT_LL_ID_REVENUE = 260L;
	/**
	 * Matches the Yr1 to Yr11 widget sets below. Changing it without adding or removing those
	 * widgets puts the count and the grid out of step.
	 */
	private static final int NUM_REPORT_YEARS = 11;

	private static final String RED_BG_STYLESHEET = "QLabel { padding: 2px; background-color:#FF0000; }";
    private static final String GREEN_BG_STYLESHEET = "QLabel { padding: 2px; background-color:#00FF00; }";
	

	/**
	 * These fields are static, so every instance of this form shares them. A second instance reads
	 * and overwrites the same data and the same public leaseMortgage value.
	 */
	private static HashMap<Integer, BudgetReportGenerated> budgetReportGeneratedMap = null;
	private static FinanceRepInfTable debitPaymentData = null;
	private static FinanceRepInfTable revFromGrantData = null;
	private static FinanceRepInfTable revFromFeesData = null;
	private static FinanceRepInfTable revFromLoansData = null;
	private static FinanceRepInfTable annOperatingExpenseData = null;
	private static FinanceRepInfTable expLeaseMortgageData = null;
	public static BigDecimal leaseMortgage = null;
	private static Hashtable cipHashtableData = null;

	public FinanceReportDetailTable() {
		// setupUi creates the ui widgets. initForm must run after it, or every connect and
		// setTabOrder call would touch null fields.
		ui.setupUi(this);
		initForm();
	}

	public FinanceReportDetailTable(QWidget parent) {
		// Same order as the no-argument constructor: parent first, then widgets, then signals and
		// tab order.
		super(parent);
		ui.setupUi(this);
		initForm();
	}

	@Override
    protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Spontaneous show events come from the window system, such as restoring a minimized
		// window. Only a show requested by the application rebuilds the table, so re-exposing the
		// window keeps what the user has typed.
		if (!ev.spontaneous()) {
			initializeReportTable();
		}
    }

	/**
	 * Connects textEdited rather than textChanged. Qt emits textEdited only for user edits, not
	 * for programmatic setText, so values written back into these fields do not start another
	 * recalculation. The slot is looked up by its name string at run time. Renaming
	 * recalculateFinanceReportTable or giving it parameters breaks these connections without a
	 * compile error. Only the capital reserve, emergency reserve and savings withdrawal rows
	 * connect a Yr1 field. The grant, fee, loan, term, rate and other revenue rows start at Yr2.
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
		// Grant and fee rows begin at year 2; no Yr1 field of these rows triggers a recalculation.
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

		// Runs after all widgets exist. It is independent of the signal connections above, so the
		// two calls may be swapped.
		setTabOrder();

	}
	
	/**
	 * Builds one tab chain across the grid: capital reserve, emergency reserve, fees, grants,
	 * loans, then term and rate pairs, savings withdrawal, and other revenue. Each call links two
	 * widgets, so leaving out a pair splits the chain at that point. Every row ends at Yr11 and
	 * hands off to the first field of the next row.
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
		// Fees come before grants here, although grants are connected first above. Tab order
		// follows this chain, not the connection order.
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
		// Term and rate alternate by year (term 2, rate 2, term 3 and so on), so a loan's two
		// values are entered together. They are not entered as two separate rows.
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
		// The chain returns to year 1 here because the savings withdrawal row has a Yr1 field.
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
		// The other revenue row starts at Yr2, so the chain continues at otherRevYr2 and ends at
		// otherRevYr11.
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

}
