/*
 * Lists the team held in the session's Setup through Review.listTeam and, on Save, passes it with
 * the loaded project's id and the user name to SetupDAO.updateTeamInfo. Save and a confirmed Exit
 * both remove "SET_UP" and "ACTION" before going to page 2. Back & Edit keeps the Setup and sets
 * the action to "CREATE_USER_EDIT" before returning to page 111.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

/**
 * Review of the team of the loaded utility (page 114), reached from the menu's Create User. Save
 * writes the team changes; team members given a user name and password become users.
 */
public class AssTeamReview extends BaseForm {

	Ui_AssTeamReview ui = new Ui_AssTeamReview();

	public AssTeamReview() {
		ui.setupUi(this);
	}

	public AssTeamReview(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// As on the other review pages, the parent's parent must be a QScrollArea, or the cast
		// fails.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// A null team or person list gives an empty table with headers only.
		Review.listTeam(this, ui.customTable, setup.getAssTeam());
	}

	public void on_saveButton_clicked() {
		// "PROJECT_ID" must hold a Long for the loaded utility; if the key is missing, longValue
		// throws NullPointerException.
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		SetupDAO.updateTeamInfo((Setup) Navigation.session.get("SET_UP"), projectId.longValue(), userName);
		Navigation.session.remove("SET_UP");
		Navigation.session.remove("ACTION");
		createWarningMessageBox(this, "The team information has been saved successfully.");
		Navigation.navigateToPage(2);
	}

	public void on_backAndEditBtn_clicked() {
		// The edit action tells page 111 that it is being revisited with the Setup still in the
		// session.
		Navigation.session.put("ACTION", "CREATE_USER_EDIT");
		Navigation.navigateToPage(111);
	}

	public void on_exitButton_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(2);
		}
	}
}
