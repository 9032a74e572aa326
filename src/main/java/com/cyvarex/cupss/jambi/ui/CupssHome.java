/*
 * Builds the home screen: on every show it reads the session map filled in by Navigation and fills
 * in the version label, the greeting, the popup-messages toggle, the task calendar and four count
 * links, and it may open a one-time reminder popup. The calendar is redrawn in two steps:
 * clearCalendar resets a window of days, then calendarPageChanged paints the task days of the
 * displayed month, and this pair runs whenever the page changes. Link handlers either open a
 * NotificationPopup or go to another page. Each popup's finished signal reaches dialogClosed,
 * which disposes the dialog and calls refreshForm again so the counts stay current.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.User;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.gui.QBrush;
import com.trolltech.qt.gui.QColor;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QTextCharFormat;
import com.trolltech.qt.gui.QWidget;

public class CupssHome extends BaseForm {

	/**
	 * Shared brushes for day formats: black and white reset a day, red marks an overdue open task,
	 * and yellow marks any other task day.
	 */
	private static final QBrush BLACK_BRUSH = new QBrush(QColor.black);
	private static final QBrush WHITE_BRUSH = new QBrush(QColor.white);
	private static final QBrush RED_BRUSH = new QBrush(QColor.red);
	private static final QBrush YELLOW_BRUSH = new QBrush(QColor.yellow);

	/**
	 * Holds the generated widgets; its fields exist only after setupUi runs in a constructor, and
	 * every method below relies on that order.
	 */
	Ui_CupssHome ui = new Ui_CupssHome();

    /**
     * Runs on every show, not just the first, after the base class has handled the event, so
     * returning to this page reloads all data.
     */
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        
        refreshForm();
    }

	/**
	 * Reads CUPSS_VERSION, FIRSTNAME, PROJECT_ID and PROJECT_NAME from the session with unchecked
	 * casts, so each key must hold a String or Long as cast; a missing key prints as "null" in the
	 * labels.
	 */
	public void refreshForm() {
		String versionId = (String) Navigation.session.get("CUPSS_VERSION");
		String firstName = (String) Navigation.session.get("FIRSTNAME");
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		String projectName = (String) Navigation.session.get("PROJECT_NAME");
		
		ui.lblVersion.setText("<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
                + "p, li { white-space: pre-wrap; }\n"
                + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n"
                + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:600; color:#4682b4;\">" 
                + "Version " + versionId + "</span></p></body></html>");
		ui.groupBox.setTitle("Welcome Back " + firstName + ", " + projectName);
		
		// The user's stored popup preference decides the toggle label's text and colour.
		Long personID = (Long) Navigation.session.get("PERSON_ID");
		User usr = SetupDAO.getUser(personID);
		displayMessagesStatus(usr.getShowMessages());
		
		// The selected date is captured before it is moved to today; if it was already in the
		// current month, the page-change handler is called directly here so the calendar is still
		// repainted.
		QDate oldDate = ui.calendarWidget.selectedDate();
		ui.calendarWidget.setSelectedDate(QDate.currentDate());
		ui.calendarWidget.setCurrentPage(QDate.currentDate().year(), QDate.currentDate().month());
		if (oldDate.year() == QDate.currentDate().year() && oldDate.month() == QDate.currentDate().month()) {
			calendarPageChanged(new Integer(QDate.currentDate().year()), new Integer(QDate.currentDate().month()));
		}

		// All four counts are for the session's project and are wrapped as links so their
		// linkActivated handlers run on click.
		long lngTodayTasks = OMDAO.getCountTodayTasks(projectId);
		long lngPastDueTasks = OMDAO.getCountPastDueTasks(projectId); 
		long lngAssets = OMDAO.getCountPastDueAssets(projectId); 
		long lngHighRiskAssets = OMDAO.getCountHighRiskAssets(projectId);
		ui.lnkTodayTasks.setText("<a href=\"#\" style=\"color: #336699\">" + lngTodayTasks + "</a>");
		ui.lnkTasksPastDue.setText("<a href=\"#\" style=\"color: #336699\">" + lngPastDueTasks + "</a>");
		ui.lnkAssetNeedUpdate.setText("<a href=\"#\" style=\"color: #336699\">" + lngAssets + "</a>");
		ui.lnkHighRiskAssets.setText("<a href=\"#\" style=\"color: #336699\">" + lngHighRiskAssets + "</a>");
		
		// The reminder opens at most once per session: the key is stored before the popup is
		// shown, so the refreshForm that dialogClosed runs after it closes does not open it again.
		// It is also skipped while the user has messages turned off.
		boolean showPopups = !Navigation.session.containsKey("TASK_REMINDER_SHOWN") && SetupDAO.getUser(personID).getShowMessages();
		
		if (showPopups) {
			Navigation.session.put("TASK_REMINDER_SHOWN", true);
			
			NotificationPopup notify = new NotificationPopup();
			notify.finished.connect(this, "dialogClosed()");
			notify.popupTasktNotification(false);
		}
	}

	/**
	 * Connects the toggle label's clickable strip, 253 by 21 pixels from its top-left corner, and
	 * the calendar's page and click signals; the slots are named by string, so renaming a method
	 * breaks the connection without a compile error.
	 */
	private void initForm() {
		ui.lblPopup.addClickableArea(0, 0, 253, 21, "TOGGLE_MESSAGES");
		ui.lblPopup.areaClicked.connect(this, "toggleMessages()");

		ui.calendarWidget.currentPageChanged.connect(this, "calendarPageChanged(Integer,Integer)");
		ui.calendarWidget.clicked.connect(this, "calendarClicked(QDate)");
	}

	/**
	 * Stores the clicked date under POPUP_OM_DATE before going to page 500, the same page
	 * on_taskLbl_linkActivated opens.
	 */
	private void calendarClicked(QDate dt) {
		Navigation.session.put("POPUP_OM_DATE", dt);
		Navigation.navigateToPage(500);
	}

	/**
	 * Flips the stored setting in the database, then reads the user back so the label shows the
	 * saved state.
	 */
	private void toggleMessages() {
		String username = (String) Navigation.session.get("USERNAME");
		Long personID = (Long) Navigation.session.get("PERSON_ID");
		SetupDAO.toggleUserPopupMessages(personID, username);
		
		User usr = SetupDAO.getUser(personID);
		displayMessagesStatus(usr.getShowMessages());
	}

	/**
	 * On shows a green background with a turn-off prompt; off shows red with a turn-on prompt.
	 */
	private void displayMessagesStatus(boolean showMessages) {
		if (showMessages) {
			ui.lblPopup.setText("Popup Messages Are On. Click To Turn Off.");
			ui.lblPopup.setStyleSheet("QLabel { font: bold 10px; background: #00ff00; border: 2px solid gray }");
		} else {
			ui.lblPopup.setText("Popup Messages Are Off. Click To Turn On.");
			ui.lblPopup.setStyleSheet("QLabel { font: bold 10px; background: #ff0000; border: 2px solid gray }");
		}
	}

	/**
	 * Resets day formats over fifty days, from ten days before the first of the month up to but
	 * not including day forty after it, so colours painted for an earlier page do not remain. Days
	 * inside the given month become black on white with no tooltip, and days outside it are given
	 * a null format.
	 */
	private void clearCalendar(Integer year, Integer month) {
		QDate currentDate = new QDate(year.intValue(), month.intValue(), 1);
		QDate dt = currentDate.addDays(-10);
		QDate endDate = currentDate.addDays(40);
		
		// The loop ends on equality, so it depends on dt starting before endDate and stepping one
		// day at a time: ten steps reach the first, fifty reach endDate.
		while (!dt.equals(endDate)) {
			if (dt.month() == month.intValue()) {
				QTextCharFormat fmt = ui.calendarWidget.dateTextFormat(dt);
				fmt.setForeground(BLACK_BRUSH);
				fmt.setBackground(WHITE_BRUSH);
				fmt.setToolTip(null);
				ui.calendarWidget.setDateTextFormat(dt, fmt);
			} else {
				ui.calendarWidget.setDateTextFormat(dt, null);
			}
			dt = dt.addDays(1);
		}
	}

	/**
	 * Called through the currentPageChanged connection and from refreshForm. Clears the page,
	 * loads the month's tasks for the session's project, and walks each task one day at a time
	 * from start date to end date inclusive, painting only the days in the given month.
	 */
	@SuppressWarnings("unused")
	private void calendarPageChanged(Integer year, Integer month) {
		clearCalendar(year, month);
		
		Long projectID = (Long) Navigation.session.get("PROJECT_ID");
		OMTaskDetails[] td = OMDAO.getTasksByMonthYearAndProject(year.longValue(), month.longValue(), projectID);
		
		QDate now = QDate.currentDate();
		
		for (int i = 0; i < td.length; i++) {
			QDate startDate = Util.dateToQDate(td[i].getTaskStartDt());
			QDate endDate = Util.dateToQDate(td[i].getTaskEndDt());
			// Completion date stays null for an open task, and only then can a day turn red below.
			QDate complDate = null;
			if (td[i].getTaskCompletionDt() != null) {
				complDate = Util.dateToQDate(td[i].getTaskCompletionDt());
			}
			
			while (startDate.compareTo(endDate) <= 0) {
				if (startDate.month() == month.intValue())
				{
					QTextCharFormat fmt = ui.calendarWidget.dateTextFormat(startDate);
					
					// Overdue open tasks are red; other task days are yellow unless already marked red
					if (complDate == null && endDate.compareTo(now) < 0) {
						fmt.setBackground(RED_BRUSH);
					} else if (!fmt.background().color().equals(QColor.red)) {
						fmt.setBackground(YELLOW_BRUSH);
					}
					
					ui.calendarWidget.setDateTextFormat(startDate, fmt);
				}
				
				startDate = startDate.addDays(1);
			}
		}
	}

	/**
	 * Has no caller in this class; its name follows the on_<object>_<signal> pattern. If the
	 * sender is a QLabel, its text is cleared and set back to the same value, then the popup opens
	 * and its finished signal refreshes this form through dialogClosed.
	 */
	@SuppressWarnings("unused")
	private void on_lnkTodayTasks_linkActivated() {
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		NotificationPopup notify = new NotificationPopup();
		notify.finished.connect(this, "dialogClosed()");
		notify.popupTodaysTasksNotification(true);
	}

	/**
	 * Same steps as the today's-tasks link, opening the past-due tasks popup.
	 */
	@SuppressWarnings("unused")
	private void on_lnkTasksPastDue_linkActivated() {
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		NotificationPopup notify = new NotificationPopup();
		notify.finished.connect(this, "dialogClosed()");
		notify.popupPastDueTasksNotification(true);
	}

	/**
	 * Same steps, opening the asset popup.
	 */
	@SuppressWarnings("unused")
	private void on_lnkAssetNeedUpdate_linkActivated() {
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		NotificationPopup notify = new NotificationPopup();
		notify.finished.connect(this, "dialogClosed()");
		notify.popupAssetNotification(true);
	}

	/**
	 * Same steps, opening the high-risk asset popup.
	 */
	@SuppressWarnings("unused")
	private void on_lnkHighRiskAssets_linkActivated() {
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		NotificationPopup notify = new NotificationPopup();
		notify.finished.connect(this, "dialogClosed()");
		notify.popupHighRiskAssetNotification(true);
	}

	/**
	 * setupUi must run before initForm, because initForm connects signals on widgets that setupUi
	 * creates.
	 */
	public CupssHome() {
		super();

		ui.setupUi(this);
		initForm();
	}

	/**
	 * Same order as the no-argument constructor, with the form placed under parent.
	 */
	public CupssHome(QWidget parent) {
		super(parent);

		ui.setupUi(this);
		initForm();
	}

	/**
	 * Resets the label text the same way as the count links, then shows training; no dialog is
	 * opened here, so no refresh follows.
	 */
	@SuppressWarnings("unused")
	public void on_trainingLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.showTraining();
	}

	/**
	 * This and the page links below each reset their label text the same way, then navigate to a
	 * fixed page id.
	 */
	@SuppressWarnings("unused")
	public void on_inventoryLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(200);
	}

	@SuppressWarnings("unused")
	public void on_budgetLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(300);
	}

	@SuppressWarnings("unused")
	public void on_checkupLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(400);
	}

	@SuppressWarnings("unused")
	public void on_taskLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(500);
	}

	@SuppressWarnings("unused")
	public void on_schematicLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(203);
	}

	@SuppressWarnings("unused")
	public void on_assetLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(202);
	}

	@SuppressWarnings("unused")
	public void on_planLbl_linkActivated() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}
		
		Navigation.navigateToPage(600);
    }
	
	/**
	 * disposeLater defers deleting the popup until control returns to the event loop, so the
	 * dialog that emitted finished is not destroyed while its own signal is still running;
	 * refreshForm then reloads counts and calendar from the database.
	 */
	@SuppressWarnings("unused")
	protected void dialogClosed() {
		QSignalEmitter sender = this.signalSender();

		if (sender instanceof QDialog) {
			QDialog dialog = (QDialog) sender;
			dialog.disposeLater();
		}
		
		refreshForm();
	}

}
