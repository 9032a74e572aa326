/*
 * Each time the page appears, it scrolls to the top and fills the review form from the session's
 * SET_UP via Review.showSetup; the buttons then save, return to editing or leave. Saving and a
 * confirmed exit both remove SET_UP and ACTION from the session and go to page 2, so the update
 * cannot be resumed afterwards.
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
 * Review of a set-up update (page 112), on the same form as the first set-up's review. Save
 * writes the changed utility, user and team, and any O&M tasks chosen, to the loaded utility.
 */
public class UpdateReview extends BaseForm {

	Ui_Review ui = new Ui_Review();

	public UpdateReview() {
		ui.setupUi(this);
	}

	public UpdateReview(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// The parent's parent must be a QScrollArea, or this cast throws ClassCastException.
		QScrollArea qs = (QScrollArea) parentWidget().parent();
		qs.verticalScrollBar().setSliderPosition(0);
		Review.showSetup(this, ui, (Setup) Navigation.session.get("SET_UP"));
	}

	public void on_saveButton_clicked() {
		Setup setup = (Setup) Navigation.session.get("SET_UP");
		// PROJECT_ID and PERSON_ID must be in the session; a missing one throws
		// NullPointerException at longValue.
		Long projectId = (Long) Navigation.session.get("PROJECT_ID");
		Long personId = (Long) Navigation.session.get("PERSON_ID");
		SetupDAO.updateSetup(setup, projectId.longValue(), personId.longValue());
		// Keeps the session's PROJECT_NAME in step with the saved project.
		if (setup.getProject() != null) {
			Navigation.session.put("PROJECT_NAME", setup.getProject().getProjectName());
		}
		Navigation.session.remove("SET_UP");
		Navigation.session.remove("ACTION");
		createWarningMessageBox(this, "The set-up has been saved successfully.");
		Navigation.navigateToPage(2);
	}

	public void on_backAndEditBtn_clicked() {
		Navigation.session.put("ACTION", "UPDATE_EDIT");
		Navigation.navigateToPage(109);
	}

	public void on_exitButton_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to exit ?"));
		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
		msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		int result = msgBox.exec();
		msgBox.dispose();
		// Only Yes discards; any other result leaves the session and page unchanged.
		if (result == QMessageBox.StandardButton.Yes.value()) {
			Navigation.session.remove("SET_UP");
			Navigation.session.remove("ACTION");
			Navigation.navigateToPage(2);
		}
	}
}
