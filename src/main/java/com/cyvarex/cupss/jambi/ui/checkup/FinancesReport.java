/*
 * Drives a three-step financial check-up form for the project held in the navigation session. On
 * each non-spontaneous show, it fills the budget-year combo from LookupDAO and calls
 * initializeFinanceReport, which blanks the inputs, labels ten consecutive years and, when a saved
 * report exists, restores its choices and values. Picking another year reruns that initializer
 * without reloading saved values. On save, validateForm gathers every problem into one message; if
 * there are none, createReportData turns the widgets into a FinanceReportData, which is either
 * written through CheckupDAO before going to page 403, or checked against stored inflation data
 * and placed in the session for page 404. The isExistingReport flag ties the load and save paths
 * together by choosing between update and insert.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.FinanceRepInfTable;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QButtonGroup;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Extends BaseForm, from which it inherits createWarningMessageBox and the Qt widget behaviour.
 * Every widget referenced below comes from the generated Ui_FinancesReport instance.
 */
public class FinancesReport extends BaseForm {
	/**
	 * Generated widget holder. setupUi must run before any of its widgets is used, which is why
	 * both constructors call it before initForm.
	 */
	Ui_FinancesReport ui = new Ui_FinancesReport();
	/**
	 * True when the project already has a saved report with a positive step-1 id. It is set while
	 * loading and recomputed on every save, where it decides between updateFinanceReportData and
	 * insertFinanceReportData.
	 */
	private boolean isExistingReport = false;
	/**
	 * Holds the step3_actual and step3_budgeted radios (see initForm), which validateForm reports
	 * as the Step 1 amount-type choice.
	 */
	private QButtonGroup step1Group = null;
	/**
	 * Holds step1_radio1 to step1_radio3, the options reported as Step 2 in validation messages.
	 */
	private QButtonGroup step2Group = null;
	/**
	 * Holds step2_radio1 to step2_radio4, the options reported as Step 3 in validation messages.
	 */
	private QButtonGroup step3Group = null;

	public FinancesReport() {
		super();
		
		// setupUi has to come first because initForm adds the generated radios to button groups
		// and sets a tab order on the generated widgets.
		ui.setupUi(this);
    	initForm();
    }

	/**
	 * Same setup as the no-argument constructor, but the form is created as a child of the given
	 * widget, so Qt ties its lifetime to that parent.
	 */
	public FinancesReport(QWidget parent) {
		super(parent);

		ui.setupUi(this);
    	initForm();
    }
	
    /* Implements an event to handle when the form is shown */
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        
        // Spontaneous show events come from the window system, for example when a minimised window
        // is restored. Only programmatic shows, such as navigating to this page, reset the form
        // from the session, so user edits survive a restore.
        if (!ev.spontaneous()) {
        	String firstname = (String) Navigation.session.get("FIRSTNAME");
        	String projectName = (String) Navigation.session.get("PROJECT_NAME");
        	Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        	ui.financeReport.setTitle(projectName + ", Financial Check Up Report");
        	
        	// Populate project years
        	ui.cmbBudgetYear.currentIndexChanged.disconnect();
            ui.cmbBudgetYear.clear();
            // Index 0 is a placeholder whose data is -1. validateForm rejects index 0, and
            // yearChanged ignores it.
            ui.cmbBudgetYear.addItem("Select Year", new Long(-1));
            
            LookupItem[] budgetYears = LookupDAO.getBudgetYearByProject(projectId);
            if (budgetYears != null) {
                for (int i=0; i<budgetYears.length; i++) {
                	// Each item shows the lookup code as its text and carries the lookup id as its
                	// data. yearChanged parses the text as a calendar year, while createReportData
                	// and the inflation-table query use the data id.
                	ui.cmbBudgetYear.addItem(budgetYears[i].getCode(), budgetYears[i].getId());
                }
            }
            ui.cmbBudgetYear.currentIndexChanged.connect(this, "yearChanged(Integer)");
        	
			// Because -1 is below the 1000 threshold, initializeFinanceReport takes the base year
			// from the saved report if there is one, and from the current calendar year otherwise.
			// Passing true lets it restore the saved choices.
			initializeFinanceReport(-1, true);
        }
    }

    /**
     * Slot for the year combo; idx is the newly selected index, and index 0 is skipped. The item
     * text, for example "2015", is parsed as the base year, so it must be numeric. Passing false
     * keeps saved values from being loaded into the freshly cleared fields.
     */
    private void yearChanged(Integer idx) {
        if (idx > 0) {
            initializeFinanceReport(Long.parseLong(ui.cmbBudgetYear.itemText(ui.cmbBudgetYear.currentIndex())), false);
        }
    }

	public void on_saveAndContinue_clicked() {
		String msg = "";
		
		// Unboxing requires PROJECT_ID to be present in the session as a Long; a missing entry
		// would throw a NullPointerException here.
		long projectId = (Long) Navigation.session.get("PROJECT_ID");
		String user = (String) Navigation.session.get("USERNAME");

		// Validate form content
		msg = validateForm();
		
		// Any validation text blocks saving, and all problems are shown together in a single
		// warning.
		if (msg.length() > 0) {
			createWarningMessageBox(this, msg);
		} else {
			// Retrieve the form data
			FinanceReportData reportData = createReportData(projectId);

			// The saved report is read again at save time, so the insert-or-update choice reflects
			// what is in the database now. A report counts as existing only if its step-1 id is
			// positive.
			FinanceReportData existingReport = null;
			// Select existing reportData
			if (projectId > 0) {
				existingReport = CheckupDAO.selectReportData(projectId);
			}
			isExistingReport = false;
			if (existingReport != null && existingReport.getStep1Id() > 0) {
				isExistingReport = true;
				// Marks the outgoing data as well, so the page that receives it through the
				// session can tell that a report already exists.
				reportData.setExistingReport(true);
			}
			
			// Check if the inflation table is empty and the user choose to use it		
			if (ui.step2_radio4.isChecked()) {
				FinanceRepInfTable[] infTable = CheckupDAO.selectInflationTableData((Long) ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex()), projectId);
				
				// A null result and an empty array are both treated as having no inflation data.
				if (infTable != null && infTable.length > 0) {
					// Set the report data to session
					Navigation.session.put("FINANCE_REPORT", reportData);

					// Navigate to the next page
					Navigation.navigateToPage(404);
				} else {
					String validationMsg = "There is no inflation value available for any expense in the database. Please, go to 'My Finances' page to enter inflation value for each expense. ";
		            createWarningMessageBox(this, validationMsg);
				}
			} else {
				// Save data
				if (isExistingReport) {
					CheckupDAO.updateFinanceReportData(reportData, user);
				} else {
					CheckupDAO.insertFinanceReportData(reportData, user);
				}

				// Clear the report data in session if retain predata is checked, otherwise set it
				if (ui.retainPreData.isChecked()) {
					Navigation.session.put("FINANCE_REPORT", null);
				} else {
					Navigation.session.put("FINANCE_REPORT", reportData);
				}
				
				// Navigate to the report page
				Navigation.navigateToPage(403);
			}
		}
	}

	
	/**
	 * Checks every rule rather than stopping at the first failure. It returns one
	 * newline-separated message, or an empty string when the form is valid. The step numbers in
	 * the messages differ from the widget names: step3_* radios are reported as Step 1, step1_* as
	 * Step 2 and step2_* as Step 3.
	 */
	private String validateForm() {
		String message = "";
		
		// Fails when neither amount type is checked or when the "Select Year" placeholder at index
		// 0 is selected.
		if ((!ui.step3_actual.isChecked() && !ui.step3_budgeted.isChecked()) ||
			ui.cmbBudgetYear.currentIndex() == 0) {
			
			message += "Select one year and one of the amount type options under Step 1.\n";
		}

		if (!ui.step1_radio1.isChecked() && 
				!ui.step1_radio2.isChecked() && 
				!ui.step1_radio3.isChecked()) {
			
			message += "Select one of the options listed under Step 2.\n";
		}

		if (!ui.step2_radio1.isChecked() && 
				!ui.step2_radio2.isChecked() && 
				!ui.step2_radio3.isChecked() &&
				!ui.step2_radio4.isChecked()) {
			
			message += "Select one of the options listed under Step 3.\n";
		}
		
        // The single average-growth field is required only for step1_radio2. The ten per-year
        // fields are never required, because createReportData stores a blank as "0".
        if (ui.step1_radio2.isChecked()) {
        	if (!Util.validateString(ui.avgAnnualGrowth.text())) {
        		message += "'Enter an average annual growth for all years predicted' is required.\n";
        	}
        }
        
        // Likewise, the average-inflation field is required only when step2_radio2 is chosen.
        if (ui.step2_radio2.isChecked()) {
        	if (!Util.validateString(ui.avgInflation.text())) {
        		message += "'Enter an average inflation to be applied to all years' is required.\n";
        	}
        }
        
        // Validate numbers and decimal places
        if (Util.validateString(ui.avgAnnualGrowth.text())) {
        	if (!Util.validateDecimal(ui.avgAnnualGrowth.text())) {
        		message += "Average annual growth for all years predicted should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.avgAnnualGrowth.text())) {
    			message += "Average annual growth for all years predicted exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgAnnualGrowth.text())) {
    			message += "Average annual growth for all years predicted exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        // Every per-year growth field goes through the same three-stage chain, with its ordinal in
        // the message.
        if (Util.validateString(ui.annGthYr1.text())) {
        	if (!Util.validateDecimal(ui.annGthYr1.text())) {
        		message += "Average annual growth for first year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr1.text())) {
    			message += "Average annual growth for first year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr1.text())) {
    			message += "Average annual growth for first year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr2.text())) {
        	if (!Util.validateDecimal(ui.annGthYr2.text())) {
        		message += "Average annual growth for second year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr2.text())) {
    			message += "Average annual growth for second year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr2.text())) {
    			message += "Average annual growth for second year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr3.text())) {
        	if (!Util.validateDecimal(ui.annGthYr3.text())) {
        		message += "Average annual growth for third year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr3.text())) {
    			message += "Average annual growth for third year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr3.text())) {
    			message += "Average annual growth for third year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr4.text())) {
        	if (!Util.validateDecimal(ui.annGthYr4.text())) {
        		message += "Average annual growth for fourth year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr4.text())) {
    			message += "Average annual growth for fourth year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr4.text())) {
    			message += "Average annual growth for fourth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr5.text())) {
        	if (!Util.validateDecimal(ui.annGthYr5.text())) {
        		message += "Average annual growth for fifth year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr5.text())) {
    			message += "Average annual growth for fifth year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr5.text())) {
    			message += "Average annual growth for fifth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr6.text())) {
        	if (!Util.validateDecimal(ui.annGthYr6.text())) {
        		message += "Average annual growth for sixth year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr6.text())) {
    			message += "Average annual growth for sixth year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr6.text())) {
    			message += "Average annual growth for sixth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr7.text())) {
        	if (!Util.validateDecimal(ui.annGthYr7.text())) {
        		message += "Average annual growth for seventh year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr7.text())) {
    			message += "Average annual growth for seventh year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr7.text())) {
    			message += "Average annual growth for seventh year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr8.text())) {
        	if (!Util.validateDecimal(ui.annGthYr8.text())) {
        		message += "Average annual growth for eight year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr8.text())) {
    			message += "Average annual growth for eight year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr8.text())) {
    			message += "Average annual growth for eight year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr9.text())) {
        	if (!Util.validateDecimal(ui.annGthYr9.text())) {
        		message += "Average annual growth for ninth year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr9.text())) {
    			message += "Average annual growth for ninth year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr9.text())) {
    			message += "Average annual growth for ninth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.annGthYr10.text())) {
        	if (!Util.validateDecimal(ui.annGthYr10.text())) {
        		message += "Average annual growth for tenth year should be numeric.\n";
    		} else if (!Util.validateMaxAbsDouble(ui.annGthYr10.text())) {
    			message += "Average annual growth for tenth year exceeds the maximum absolute value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.annGthYr10.text())) {
    			message += "Average annual growth for tenth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        
        // Inflation fields use the same three-stage chain. In place of the growth checks'
        // validateDecimal and validateMaxAbsDouble, they use validatePositiveDecimal and
        // validateMaxDouble.
        if (Util.validateString(ui.avgInflation.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInflation.text())) {
        		message += "Average inflation to be applied to all years should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInflation.text())) {
    			message += "Average inflation to be applied to all years exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInflation.text())) {
    			message += "Average inflation to be applied to all years exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr1.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr1.text())) {
        		message += "Average inflation for first year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr1.text())) {
    			message += "Average inflation for first year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr1.text())) {
    			message += "Average inflation for first year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr2.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr2.text())) {
        		message += "Average inflation for second year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr2.text())) {
    			message += "Average inflation for second year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr2.text())) {
    			message += "Average inflation for second year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr3.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr3.text())) {
        		message += "Average inflation for third year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr3.text())) {
    			message += "Average inflation for third year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr3.text())) {
    			message += "Average inflation for third year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr4.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr4.text())) {
        		message += "Average inflation for fourth year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr4.text())) {
    			message += "Average inflation for fourth year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr4.text())) {
    			message += "Average inflation for fourth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr5.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr5.text())) {
        		message += "Average inflation for fifth year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr5.text())) {
    			message += "Average inflation for fifth year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr5.text())) {
    			message += "Average inflation for fifth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr6.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr6.text())) {
        		message += "Average inflation for sixth year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr6.text())) {
    			message += "Average inflation for sixth year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr6.text())) {
    			message += "Average inflation for sixth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr7.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr7.text())) {
        		message += "Average inflation for seventh year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr7.text())) {
    			message += "Average inflation for seventh year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr7.text())) {
    			message += "Average inflation for seventh year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr8.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr8.text())) {
        		message += "Average inflation for eight year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr8.text())) {
    			message += "Average inflation for eight year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr8.text())) {
    			message += "Average inflation for eight year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr9.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr9.text())) {
        		message += "Average inflation for ninth year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr9.text())) {
    			message += "Average inflation for ninth year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr9.text())) {
    			message += "Average inflation for ninth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        if (Util.validateString(ui.avgInfYr10.text())) {
        	if (!Util.validatePositiveDecimal(ui.avgInfYr10.text())) {
        		message += "Average inflation for tenth year should be a positive number.\n";
    		} else if (!Util.validateMaxDouble(ui.avgInfYr10.text())) {
    			message += "Average inflation for tenth year exceeds the maximum value (99999999999.99999).\n";
    		} else if (!Util.validateMaxDecimalPlaces(ui.avgInfYr10.text())) {
    			message += "Average inflation for tenth year exceeds the maximum decimal places (99999999999.99999).\n";
    		}
        }
        
        // An empty result means the form is valid; the caller only tests its length.
        return message;
	}

	
	/**
	 * Copies widget state into a new FinanceReportData for the given project, and relies on
	 * validateForm having passed. Each step's checked radio becomes a fixed step id, and only the
	 * chosen option's inputs are copied, so the other value fields stay unset.
	 */
	private FinanceReportData createReportData(long projectId) {
		FinanceReportData reportData = new FinanceReportData();
		HashMap<String, String> annGrowthMap = null;
		HashMap<String, String> inflationMap = null;
		
		reportData.setProjectId(projectId);
		
		if (ui.step1_radio1.isChecked()) {
			// Step ids 303, 304 and 305 correspond to step1_radio1 to step1_radio3.
			// initializeFinanceReport maps the same ids back to radios, so both places must change
			// together.
			reportData.setStep1Id(303L);
		} else if (ui.step1_radio2.isChecked()) {
			reportData.setStep1Id(304L);
			// The growth value is stored as raw text, exactly as validated.
			reportData.setAvgAnnualGrowth(ui.avgAnnualGrowth.text());
		} else if (ui.step1_radio3.isChecked()) {
			reportData.setStep1Id(305L);
			
			// The per-year map is keyed by the year label text, for example "2016" mapped to
			// "2.5". A blank field is stored as "0", so all ten label years are always present.
			annGrowthMap = new HashMap<String, String>();
			if (ui.annGthYr1.text().length() > 0) {
				annGrowthMap.put(ui.yr1.text(), ui.annGthYr1.text());
			} else {
				annGrowthMap.put(ui.yr1.text(), "0");
			}
			if (ui.annGthYr2.text().length() > 0) {
				annGrowthMap.put(ui.yr2.text(), ui.annGthYr2.text());
			} else {
				annGrowthMap.put(ui.yr2.text(), "0");
			}
			if (ui.annGthYr3.text().length() > 0) {
				annGrowthMap.put(ui.yr3.text(), ui.annGthYr3.text());
			} else {
				annGrowthMap.put(ui.yr3.text(), "0");
			}
			if (ui.annGthYr4.text().length() > 0) {
				annGrowthMap.put(ui.yr4.text(), ui.annGthYr4.text());
			} else {
				annGrowthMap.put(ui.yr4.text(), "0");
			}
			if (ui.annGthYr5.text().length() > 0) {
				annGrowthMap.put(ui.yr5.text(), ui.annGthYr5.text());
			} else {
				annGrowthMap.put(ui.yr5.text(), "0");
			}
			if (ui.annGthYr6.text().length() > 0) {
				annGrowthMap.put(ui.yr6.text(), ui.annGthYr6.text());
			} else {
				annGrowthMap.put(ui.yr6.text(), "0");
			}
			if (ui.annGthYr7.text().length() > 0) {
				annGrowthMap.put(ui.yr7.text(), ui.annGthYr7.text());
			} else {
				annGrowthMap.put(ui.yr7.text(), "0");
			}
			if (ui.annGthYr8.text().length() > 0) {
				annGrowthMap.put(ui.yr8.text(), ui.annGthYr8.text());
			} else {
				annGrowthMap.put(ui.yr8.text(), "0");
			}
			if (ui.annGthYr9.text().length() > 0) {
				annGrowthMap.put(ui.yr9.text(), ui.annGthYr9.text());
			} else {
				annGrowthMap.put(ui.yr9.text(), "0");
			}
			if (ui.annGthYr10.text().length() > 0) {
				annGrowthMap.put(ui.yr10.text(), ui.annGthYr10.text());
			} else {
				annGrowthMap.put(ui.yr10.text(), "0");
			}
			reportData.setAnnGrowthMap(annGrowthMap);
		}
		
		if (ui.step2_radio1.isChecked()) {
			// Ids 306 to 309 correspond to step2_radio1 to step2_radio4, and
			// initializeFinanceReport reads them back the same way.
			reportData.setStep2Id(306L);
		} else if (ui.step2_radio2.isChecked()) {
			reportData.setStep2Id(307L);
			reportData.setAvgInflation(ui.avgInflation.text());
		} else if (ui.step2_radio3.isChecked()) {
			reportData.setStep2Id(308L);
			
			// Built like the growth map but keyed by the infYr labels, which show the same ten
			// years as the yr labels.
			inflationMap = new HashMap<String, String>();
			if (ui.avgInfYr1.text().length() > 0) {
				inflationMap.put(ui.infYr1.text(), ui.avgInfYr1.text());
			} else {
				inflationMap.put(ui.infYr1.text(), "0");
			}
			if (ui.avgInfYr2.text().length() > 0) {
				inflationMap.put(ui.infYr2.text(), ui.avgInfYr2.text());
			} else {
				inflationMap.put(ui.infYr2.text(), "0");
			}
			if (ui.avgInfYr3.text().length() > 0) {
				inflationMap.put(ui.infYr3.text(), ui.avgInfYr3.text());
			} else {
				inflationMap.put(ui.infYr3.text(), "0");
			}
			if (ui.avgInfYr4.text().length() > 0) {
				inflationMap.put(ui.infYr4.text(), ui.avgInfYr4.text());
			} else {
				inflationMap.put(ui.infYr4.text(), "0");
			}
			if (ui.avgInfYr5.text().length() > 0) {
				inflationMap.put(ui.infYr5.text(), ui.avgInfYr5.text());
			} else {
				inflationMap.put(ui.infYr5.text(), "0");
			}
			if (ui.avgInfYr6.text().length() > 0) {
				inflationMap.put(ui.infYr6.text(), ui.avgInfYr6.text());
			} else {
				inflationMap.put(ui.infYr6.text(), "0");
			}
			if (ui.avgInfYr7.text().length() > 0) {
				inflationMap.put(ui.infYr7.text(), ui.avgInfYr7.text());
			} else {
				inflationMap.put(ui.infYr7.text(), "0");
			}
			if (ui.avgInfYr8.text().length() > 0) {
				inflationMap.put(ui.infYr8.text(), ui.avgInfYr8.text());
			} else {
				inflationMap.put(ui.infYr8.text(), "0");
			}
			if (ui.avgInfYr9.text().length() > 0) {
				inflationMap.put(ui.infYr9.text(), ui.avgInfYr9.text());
			} else {
				inflationMap.put(ui.infYr9.text(), "0");
			}
			if (ui.avgInfYr10.text().length() > 0) {
				inflationMap.put(ui.infYr10.text(), ui.avgInfYr10.text());
			} else {
				inflationMap.put(ui.infYr10.text(), "0");
			}
			reportData.setInflationMap(inflationMap);
		} else if (ui.step2_radio4.isChecked()) {
			reportData.setStep2Id(309L);
		}
		
		// Ids 177 and 178 correspond to the actual and budgeted radios and are mapped back the
		// same way on load.
		if (ui.step3_actual.isChecked()) {
			reportData.setStep3Id(177L);
		} else if (ui.step3_budgeted.isChecked()) {
			reportData.setStep3Id(178L);
		}
		
		// Stores the selected item's data, which is the lookup id and not the year text; the year
		// labels carry the calendar year.
		reportData.setYearId((Long) ui.cmbBudgetYear.itemData(ui.cmbBudgetYear.currentIndex()));
		
		return reportData;
	}

	/**
	 * Resets the form around a base year and, when loadFromDB is true, refills it from the
	 * project's saved report. yearId is either below 1000, meaning no year is given, or a calendar
	 * year such as 2015. A saved report's year is a lookup id, which is converted to its
	 * description before use.
	 */
	private void initializeFinanceReport(long yearId, boolean loadFromDB) {
		// All twenty-two inputs are blanked first so that values from an earlier year or report
		// never linger. Radio selections are not reset here, so they carry over unless a saved
		// report overrides them.
		ui.avgAnnualGrowth.setText("");
		ui.annGthYr1.setText("");
		ui.annGthYr2.setText("");
		ui.annGthYr3.setText("");
		ui.annGthYr4.setText("");
		ui.annGthYr5.setText("");
		ui.annGthYr6.setText("");
		ui.annGthYr7.setText("");
		ui.annGthYr8.setText("");
		ui.annGthYr9.setText("");
		ui.annGthYr10.setText("");
		ui.avgInflation.setText("");
		ui.avgInfYr1.setText("");
		ui.avgInfYr2.setText("");
		ui.avgInfYr3.setText("");
		ui.avgInfYr4.setText("");
		ui.avgInfYr5.setText("");
		ui.avgInfYr6.setText("");
		ui.avgInfYr7.setText("");
		ui.avgInfYr8.setText("");
		ui.avgInfYr9.setText("");
		ui.avgInfYr10.setText("");
		
    	long projectId = (Long) Navigation.session.get("PROJECT_ID");
    	FinanceReportData report = null;
    	
		// Select existing reportData
    	if (projectId > 0) {
    		report = CheckupDAO.selectReportData(projectId); 
			// Sets isExistingReport but never clears it; saving recomputes it for the current project.
			if (report != null && report.getStep1Id() > 0) {
				isExistingReport = true;
			}
    	}
    	
    	
    	// Runs only on the initial load with a saved year. The saved lookup id's description is
    	// parsed as the year, so a description of "2015" gives yearId 2015, and it must be
    	// numeric. The combo is then moved to the item with that id while its signal is
    	// disconnected, so yearChanged does not rerun this method with loadFromDB false and wipe
    	// the restored values.
    	if (yearId < 1000 && report != null && report.getYearId() > 0 && loadFromDB) {
    		yearId = Long.parseLong(LookupDAO.getDescriptionById(report.getYearId()));
    		ui.cmbBudgetYear.currentIndexChanged.disconnect();
    		
       	    for (int i = 0; i < ui.cmbBudgetYear.count(); i++) {
       	    	// Matches on item data, the lookup id. The placeholder's -1 cannot match the
       	    	// positive saved id.
       	    	if (((Long)ui.cmbBudgetYear.itemData(i)).longValue() == report.getYearId()) {
       	    		ui.cmbBudgetYear.setCurrentIndex(i);
       	    	}
       	    }
       	    
       	    ui.cmbBudgetYear.currentIndexChanged.connect(this, "yearChanged(Integer)");
    	}

        Calendar calendar = new GregorianCalendar();
        // Values above 1000 are used as the base year. Anything else, such as -1 when no saved
        // year exists, falls back to the current calendar year. The labels then run from base+1 to
        // base+10, so 2015 gives 2016 through 2025.
        int currentYear = (yearId > 1000) ? (int) yearId : calendar.get(Calendar.YEAR); 
        int yr1 = currentYear + 1;
        int yr2 = currentYear + 2;
        int yr3 = currentYear + 3;
        int yr4 = currentYear + 4;
        int yr5 = currentYear + 5;
        int yr6 = currentYear + 6;
        int yr7 = currentYear + 7;
        int yr8 = currentYear + 8;
        int yr9 = currentYear + 9;
        int yr10 = currentYear + 10;
		
		// Both label rows show the same years, and their text serves as the map key in
		// createReportData and in the restore below. Changing the label format would break those
		// lookups.
		ui.yr1.setText(String.valueOf(yr1));
		ui.yr2.setText(String.valueOf(yr2));
		ui.yr3.setText(String.valueOf(yr3));
		ui.yr4.setText(String.valueOf(yr4));
		ui.yr5.setText(String.valueOf(yr5));
		ui.yr6.setText(String.valueOf(yr6));
		ui.yr7.setText(String.valueOf(yr7));
		ui.yr8.setText(String.valueOf(yr8));
		ui.yr9.setText(String.valueOf(yr9));
		ui.yr10.setText(String.valueOf(yr10));
		
		ui.infYr1.setText(String.valueOf(yr1));
		ui.infYr2.setText(String.valueOf(yr2));
		ui.infYr3.setText(String.valueOf(yr3));
		ui.infYr4.setText(String.valueOf(yr4));
		ui.infYr5.setText(String.valueOf(yr5));
		ui.infYr6.setText(String.valueOf(yr6));
		ui.infYr7.setText(String.valueOf(yr7));
		ui.infYr8.setText(String.valueOf(yr8));
		ui.infYr9.setText(String.valueOf(yr9));
		ui.infYr10.setText(String.valueOf(yr10));
		
		// Restores only on the initial load; year changes pass false and leave the cleared fields
		// empty. The step ids set by createReportData are mapped back to their radios here.
		if (report != null && report.getStep1Id() > 0 && loadFromDB) {
			long step1Id = report.getStep1Id();
			
			if (step1Id == 303L) {
				ui.step1_radio1.setChecked(true);
			} else if (step1Id == 304L) {
				ui.step1_radio2.setChecked(true);
				ui.avgAnnualGrowth.setText(report.getAvgAnnualGrowth());
			} else if (step1Id == 305L) {
				ui.step1_radio3.setChecked(true);
				
				// Each field receives the value saved under its current year label. A year missing
				// from the map yields null; for example, values saved for 2016 to 2025 but now
				// labelled 2017 to 2026 leave the tenth field without a saved value.
				HashMap<String, String> annGrowhtMap = report.getAnnGrowthMap();
				ui.annGthYr1.setText(annGrowhtMap.get(ui.yr1.text()));
				ui.annGthYr2.setText(annGrowhtMap.get(ui.yr2.text()));
				ui.annGthYr3.setText(annGrowhtMap.get(ui.yr3.text()));
				ui.annGthYr4.setText(annGrowhtMap.get(ui.yr4.text()));
				ui.annGthYr5.setText(annGrowhtMap.get(ui.yr5.text()));
				ui.annGthYr6.setText(annGrowhtMap.get(ui.yr6.text()));
				ui.annGthYr7.setText(annGrowhtMap.get(ui.yr7.text()));
				ui.annGthYr8.setText(annGrowhtMap.get(ui.yr8.text()));
				ui.annGthYr9.setText(annGrowhtMap.get(ui.yr9.text()));
				ui.annGthYr10.setText(annGrowhtMap.get(ui.yr10.text()));
			} 
			
			long step2Id = report.getStep2Id();
			// A step-2 id of zero or less leaves the step-2 radios as they are.
			if (step2Id > 0) {
				if (step2Id == 306L) {
					ui.step2_radio1.setChecked(true);
				} else if (step2Id == 307L) {
					ui.step2_radio2.setChecked(true);
					ui.avgInflation.setText(report.getAvgInflation());
				} else if (step2Id == 308L) {
					ui.step2_radio3.setChecked(true);
					
					// Keyed by the infYr labels, in the same way the growth values above are keyed
					// by the yr labels.
					HashMap<String, String> inflationMap = report.getInflationMap();
					ui.avgInfYr1.setText(inflationMap.get(ui.infYr1.text()));
					ui.avgInfYr2.setText(inflationMap.get(ui.infYr2.text()));
					ui.avgInfYr3.setText(inflationMap.get(ui.infYr3.text()));
					ui.avgInfYr4.setText(inflationMap.get(ui.infYr4.text()));
					ui.avgInfYr5.setText(inflationMap.get(ui.infYr5.text()));
					ui.avgInfYr6.setText(inflationMap.get(ui.infYr6.text()));
					ui.avgInfYr7.setText(inflationMap.get(ui.infYr7.text()));
					ui.avgInfYr8.setText(inflationMap.get(ui.infYr8.text()));
					ui.avgInfYr9.setText(inflationMap.get(ui.infYr9.text()));
					ui.avgInfYr10.setText(inflationMap.get(ui.infYr10.text()));
				} else if (step2Id == 309L) {
					ui.step2_radio4.setChecked(true);
				}
			}
			
			long step3Id = report.getStep3Id();
			// A step-3 id of zero or less leaves the amount-type radios as they are.
			if (step3Id > 0) {
				if (step3Id == 177L) {
					ui.step3_actual.setChecked(true);
				} else if (step3Id == 178L) {
					ui.step3_budgeted.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * Groups the radios so that each step allows only one choice, and fixes the keyboard tab
	 * sequence. Each constructor calls it once, right after setupUi.
	 */
	private void initForm() {
		// Initialize step1 button group
		step1Group = new QButtonGroup();

		step1Group.addButton(ui.step3_actual);
        step1Group.addButton(ui.step3_budgeted);
		
		// Initialize step2 button group
		step2Group = new QButtonGroup();

		step2Group.addButton(ui.step1_radio1);
		step2Group.addButton(ui.step1_radio2);
		step2Group.addButton(ui.step1_radio3);
		
		// Initialize step3 button group
		step3Group = new QButtonGroup();

		step3Group.addButton(ui.step2_radio1);
		step3Group.addButton(ui.step2_radio2);
		step3Group.addButton(ui.step2_radio3);
		step3Group.addButton(ui.step2_radio4);
		
        // Order the input fields
        setTabOrder(ui.step1_radio1, ui.step1_radio2);
        setTabOrder(ui.step1_radio2, ui.avgAnnualGrowth);
        setTabOrder(ui.avgAnnualGrowth, ui.step1_radio3);
        setTabOrder(ui.step1_radio3, ui.annGthYr1);
        setTabOrder(ui.annGthYr1, ui.annGthYr2);
        setTabOrder(ui.annGthYr2, ui.annGthYr3);
        setTabOrder(ui.annGthYr3, ui.annGthYr4);
        setTabOrder(ui.annGthYr4, ui.annGthYr5);
        setTabOrder(ui.annGthYr5, ui.annGthYr6);
        setTabOrder(ui.annGthYr6, ui.annGthYr7);
        setTabOrder(ui.annGthYr7, ui.annGthYr8);
        setTabOrder(ui.annGthYr8, ui.annGthYr9);
        setTabOrder(ui.annGthYr9, ui.annGthYr10);
        // Carries focus from the last growth field to the first inflation option.
        setTabOrder(ui.annGthYr10, ui.step2_radio1);
        setTabOrder(ui.step2_radio1, ui.step2_radio2);
        setTabOrder(ui.step2_radio2, ui.avgInflation);
        setTabOrder(ui.avgInflation, ui.step2_radio3);
        setTabOrder(ui.step2_radio3, ui.avgInfYr1);
        setTabOrder(ui.avgInfYr1, ui.avgInfYr2);
        setTabOrder(ui.avgInfYr2, ui.avgInfYr3);
        setTabOrder(ui.avgInfYr3, ui.avgInfYr4);
        setTabOrder(ui.avgInfYr4, ui.avgInfYr5);
        setTabOrder(ui.avgInfYr5, ui.avgInfYr6);
        setTabOrder(ui.avgInfYr6, ui.avgInfYr7);
        setTabOrder(ui.avgInfYr7, ui.avgInfYr8);
        setTabOrder(ui.avgInfYr8, ui.avgInfYr9);
        setTabOrder(ui.avgInfYr9, ui.avgInfYr10);
        setTabOrder(ui.avgInfYr10, ui.step2_radio4);
	}
}
