package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.util.Util;

/**
 * Form class holding the generated ui object for the finance report detail table. Input checking
 * for that table's fields is done in validateForm.
 */
public class FinanceReportDetailTable extends BaseForm {

	/**
	 * Created with the form and never reassigned here, so every check in validateForm reads the
	 * widgets of this one ui instance.
	 */
	public Ui_FinanceReportDetailTable ui = new Ui_FinanceReportDetailTable();

	/**
	 * Checks the finance report input fields (reserves, revenues, savings, other revenue, loan terms and
	 * loan rates) and builds a message listing every field that fails validation. The message is empty
	 * when all fields are valid.
	 */
	private String validateForm() {
		// Starts empty and only grows, so an empty result means no field failed. Each failing
		// field adds its own newline-terminated text in check order. For example, a blank
		// capResYr1 and a capResYr2 that fails the format check give "Capital Reserve for year 1
		// is required.\n" followed by the two-line format message for year 2.
		String msg = "";

		// Every field uses the same two-step pattern. If validateString rejects the text, the
		// field is reported as required and the format check is skipped. The else-if keeps each
		// field to at most one message. With 77 money fields (7 rows of 11 years) and 20 loan
		// fields (2 rows of 10 years), the result holds at most 97 messages.
		if (!Util.validateString(ui.capResYr1.text())) {
			msg += "Capital Reserve for year 1 is required.\n";
		} else if (!Util.validatePositiveDecimalMax2Decimals(ui.capResYr1.text())) {
			// The message wraps onto a second line. The continuation starts with a space and ends
			// with "\n", so the messages stay separated when they are joined. The limit and
			// decimal count in this text only describe the Util check. Keep them in step with that
			// method if it changes.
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

		// Emergency reserve row, years 1 to 11. It follows the capital reserve row, so its
		// messages come after all of that row's messages.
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

		// Fee revenue row, years 1 to 11, with the same two-decimal money check as the reserve
		// rows.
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

		// Grant revenue row, years 1 to 11. It is checked after fees, so its messages follow them
		// in the result.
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

		// Loan revenue row, years 1 to 11. This is a money amount, so it uses the two-decimal
		// check. The loan term and rate rows further down are checked for years 2 to 11 only.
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

		// Savings withdraw row, years 1 to 11. It uses the same "positive" money check as the
		// revenue rows.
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

		// Other revenue row, years 1 to 11. This is the last of the seven money rows that each
		// cover all eleven years.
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

		// Loan term row. Checking starts at year 2, so termYr1, if present on the ui, is not
		// validated here. Unlike the money rows, it uses the one-decimal check.
		if (!Util.validateString(ui.termYr2.text())) {
			msg += "Loan Term for year 2 is required.\n";
		} else if (!Util.validatePositiveDecimalMax1Decimal(ui.termYr2.text())) {
			// The limit in this text has one decimal place, 99999999999.9, to match the
			// one-decimal check. Change both together.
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
		
		// Loan rate row, years 2 to 11, like the term row. It goes back to the two-decimal check
		// and message, the same as the money rows, even though it follows the one-decimal term
		// row.
		if (!Util.validateString(ui.rateYr2.text())) {
			// Only the presence message is shown when the rate text is rejected by validateString.
			// The range message below is never added for that same field.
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
		// The text is returned as built, with a trailing "\n" after the last message whenever it
		// is not empty. Callers that test for success should compare against the empty string, not
		// trim first expecting other content.
		return msg;
	}

}
