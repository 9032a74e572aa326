/*
 * Form that shows an error and, on request, its stored debug text in a critical message box;
 * setErrorMessage must be called before the link is used.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

public class ErrorPage extends BaseForm {

	Ui_ErrorPage ui = new Ui_ErrorPage();

	private String errorMessage;

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

    public ErrorPage() {
        ui.setupUi(this);
    }

	public ErrorPage(QWidget parent) {

		super(parent);
		ui.setupUi(this);

	}

	private void on_pushButton_clicked() {
		this.close();
	}

	private void on_lblDebugInfo_linkActivated() {

		// Shows whatever text setErrorMessage last stored.
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, "Exception Debug Information", errorMessage);

		msgBox.setStyleSheet(Util.getBaseStyle());

		msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));		

		msgBox.exec();
		msgBox.dispose();

	}
}
