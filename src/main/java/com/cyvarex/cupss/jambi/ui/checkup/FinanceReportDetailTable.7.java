package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.dao.CheckupDAO;
import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.FinanceReportData;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QLabel;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Form whose link labels open other checkup pages. Each handler stores CHECKUP_ACTION in the
 * session before navigating.
 */
public class FinanceReportDetailTable extends BaseForm{
    
	private void on_opExpYr1_linkActivated(){
		// Only a QLabel sender is touched. Clearing and then restoring its own text leaves the
		// visible text unchanged.
		QSignalEmitter emitter = signalSender();
		if (emitter instanceof QLabel) {
			QLabel link = (QLabel)emitter;
			String t = link.text();
			link.clear();
			link.setText(t);
		}
		
		// PROJECT_ID must already be in the session as a Long. If it is missing, unboxing it in
		// the comparison below throws NullPointerException.
		Long projectId = (Long)Navigation.session.get("PROJECT_ID");
		FinanceReportData financeReport = null;

		// Load the project's report data when a project is selected.
		if (projectId > 0) {
			financeReport = CheckupDAO.selectReportData(projectId);
		}
		
		int yearToProcess = -1;
		// The calendar is only read when no report year is available, so the current year comes
		// from the default time zone.
		Calendar calendar = new GregorianCalendar();
		// Use the report's year if it has one, otherwise the current year.
		if (financeReport != null && financeReport.getYearId() > 0) {
			// The lookup description must be a plain numeric year, e.g. "2012" gives 2012. Any
			// other text makes parseInt throw NumberFormatException.
			yearToProcess = Integer.parseInt (LookupDAO.getDescriptionById(financeReport.getYearId()));
		}
		else {
			yearToProcess = calendar.get(Calendar.YEAR);
		}
		// Stored as a Long, so readers must cast it to Long, not Integer.
		Navigation.session.put("CHECKUP_YEAR", new Long(yearToProcess));
		Navigation.session.put("CHECKUP_ACTION", "CHECKUP_FINANCE_REPORT_DETAIL");
		// Both session keys are written first so they are in place when page 300 loads.
		Navigation.navigateToPage(300);
	}
	
	/**
	 * The capImpYr1 to capImpYr11 handlers are identical. They all go to page 206 without setting
	 * CHECKUP_YEAR, so any earlier value stays in the session.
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
	private void on_capImpYr11_linkActivated(){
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
}
