/*
 * Shows the session's Setup read-only and, on Save, passes it to SetupDAO.insertUtility with the
 * logged-in person's id and user name. The address line and team table come from Review's static
 * helpers, so they match the first set-up review. Save and a confirmed Exit both drop "SET_UP" and
 * "ACTION" before going to page 4, so the next add starts empty. Back & Edit keeps the Setup and
 * marks the action so page 100 reopens it for editing.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Address;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.dto.Setup;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

/**
 * Review of another utility added by the logged-in user (page 113). Save creates the utility with
 * its team and chosen O&M tasks and returns to the utility switch, where it can be loaded.
 */
public class AddUtilityReview extends BaseForm {

	Ui_AddUtilityReview ui = new Ui_AddUtilityReview();

	public AddUtilityReview() {
		ui.setupUi(this);
	}

	public AddUtilityReview(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// The form must sit in a widget whose parent is a QScrollArea, or this cast throws
		// ClassCastException; resetting the slider shows the page from its top each time.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		// The Setup is reread on every show, so edits from earlier pages appear; without "SET_UP"
		// in the session, getProject throws NullPointerException.
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		Project project = setup.getProject();
		ui.projectName.setText(project.getProjectName());
		ui.pwsid.setText(Util.removeNull(project.getPwsid()));
		ui.estNumOfConn.setText(Util.removeNull(project.getNumberOfConnection()));
		ui.npdesNum.setText(Util.removeNull(project.getNpdesNum()));
		ui.flow.setText(Util.removeNull(project.getFlow()));
		ui.cwnsid.setText(Util.removeNull(project.getCwnsid()));
		Address address = project.getAddress();
		ui.address.setText(Review.addressText(address));
		ui.phone.setText(Util.removeNull(address.getPhone()));
		ui.fax.setText(Util.removeNull(address.getFax()));
		ui.utilityemail.setText(Util.removeNull(address.getEmail()));
		Review.listTeam(this, ui.customTable, setup.getAssTeam());
	}

	public void on_saveButton_clicked() {
		Long personId = (Long) Navigation.session.get("PERSON_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		// The name in the message comes from the Setup the DAO returns, because the session copy
		// is removed next.
		Setup saved = SetupDAO.insertUtility((Setup) Navigation.session.get("SET_UP"), personId.longValue(), userName);
		Navigation.session.remove("SET_UP");
		Navigation.session.remove("ACTION");
		createWarningMessageBox(this, "The utility " + saved.getProject().getProjectName() + " has been saved successfully.\n"
				+ "Select it and click [Load Utility] to work on it.");
		Navigation.navigateToPage(4);
	}

	public void on_backAndEditBtn_clicked() {
		// This action still contains "ADD_UTILITY", so pages that match by indexOf treat the
		// return as an add, while their exact-match reset does not fire.
		Navigation.session.put("ACTION", "ADD_UTILITY_EDIT");
		Navigation.navigateToPage(100);
	}

	public void on_exitButton_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		// Any answer other than Yes, including the default No, leaves the page and the session
		// unchanged.
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(4);
		}
	}
}
