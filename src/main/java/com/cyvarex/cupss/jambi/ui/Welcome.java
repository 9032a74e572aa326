package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.gui.QWidget;

/**
 * Welcome page (page 1), shown instead of the login while the database has no user. It starts
 * the first set-up at the facility page.
 */
public class Welcome extends BaseForm {

	Ui_Welcome ui = new Ui_Welcome();

	public Welcome() {
		ui.setupUi(this);
	}

	public Welcome(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	/**
	 * The first set-up runs with no ACTION in the session, which the set-up pages read as the
	 * first-run mode.
	 */
	public void on_btnGetStarted_clicked() {
		// Both keys are cleared before navigating, so page 100 sees neither value left from an
		// earlier run.
		Navigation.session.remove("ACTION");
		Navigation.session.remove("SET_UP");
		Navigation.navigateToPage(100);
	}
}
