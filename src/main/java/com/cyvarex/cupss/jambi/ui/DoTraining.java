/*
 * Dialog of training links: seven labels each open a local HTML page under the demo folder with
 * the desktop's default handler, one opens a website in the browser, and one shows a help topic.
 * Each handler first clears and restores the triggering label's text, then acts. Open failures are
 * only printed, so the dialog stays up. The constructor builds the UI, applies the shared dialog
 * window flags and, if it is non-empty, the shared dialog style sheet.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

public class DoTraining extends QDialog {

	Ui_DoTraining ui = new Ui_DoTraining();

	/**
	 * Signal carrying a Long, created with this dialog as its emitter.
	 */
	public QSignalEmitter.Signal1<Long> closeForm = new QSignalEmitter.Signal1(this);

	public DoTraining() {
		
		ui.setupUi(this);

		this.setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);

		// A null or empty style leaves the default look in place.
		String dialogStyle = Util.getDialogStyle();
		if(dialogStyle != null && !dialogStyle.equals("")) {
			this.setStyleSheet(dialogStyle);
		}

	}

	/**
	 * Handler names follow the on_<object>_<signal> pattern, matching the label object names in
	 * the generated UI.
	 */
	public void on_flashLink1_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			// The path is built from the user.dir property, so it resolves against the process's
			// working directory; for example, /opt/app gives /opt/app/demo/01-Intro.html. A
			// missing file or an unsupported desktop ends up in the catch.
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/01-Intro.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void on_flashLink2_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/02-Overview.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}




	public void on_flashLink3_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/03-Inventory.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}




	public void on_flashLink4_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/04-OM.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




	public void on_flashLink5_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/05-Finances.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




	public void on_flashLink6_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/06-Checkup.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




	public void on_flashLink7_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/demo/07-Plan.html"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Opens a web address in the system browser instead of a local file.
	 */
	public void on_lblWebsite_linkActivated(){

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		try {
			Desktop.getDesktop().browse(new URI("http://www.epa.gov/cupss"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void on_lblHelp_linkActivated() {

		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		// Shows the introduction topic through Navigation.showHelp rather than through the desktop
		// handler.
		Navigation.showHelp("1_introduction_htm_1_introduction");
	}



}
