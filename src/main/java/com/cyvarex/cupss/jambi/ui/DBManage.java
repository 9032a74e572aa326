/*
 * Dialog that collects a database name and a folder, either to create a new database or to load an
 * existing one, and checks both before accepting. Each constructor builds the UI, stores the mode
 * and the list of names already taken, then calls initDialog, which connects the cancel, save and
 * browse links. saveDialog gathers every problem into one warning. Only when there are none does
 * it store the trimmed name and location and accept, and callers then read them through getDbName
 * and getDbLocation.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.util.ArrayList;

public class DBManage extends QDialog {

	public Ui_DBManage ui = new Ui_DBManage();
	/**
	 * Any mode value other than MODE_DB_MANAGE_ADD is handled as loading an existing database.
	 */
	public static final long MODE_DB_MANAGE_ADD = 1;
	public static final long MODE_DB_MANAGE_EDIT = 2;

	private long dbManageMode;
	/**
	 * Names already in use; saveDialog rejects a trimmed name that equals one of these exactly,
	 * with case counting.
	 */
	private ArrayList<String> dbList;

	/**
	 * These are set only when saveDialog accepts, so they stay null after a cancel.
	 */
	private String dbName;
	private String dbLocation;


	public DBManage(long dbManageMode, ArrayList<String> dbList) {

		ui.setupUi(this);

		this.dbManageMode = dbManageMode;
		this.dbList = dbList;

		initDialog();

	}

	public DBManage(QWidget parent, long dbManageMode, ArrayList<String> dbList) {

		super(parent);

		ui.setupUi(this);

		this.dbManageMode = dbManageMode;
		this.dbList = dbList;

		initDialog();

	}

	public void initDialog() {

		String dialogStyle = Util.getDialogStyle();
		if(dialogStyle != null && !dialogStyle.equals("")) {
			this.setStyleSheet(dialogStyle);
		}

		this.setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);

		// The title tests only for ADD, so EDIT and any unknown mode both get the load title.
		this.setWindowTitle(dbManageMode == MODE_DB_MANAGE_ADD ? "Create Database" : "Load Database");

		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		ui.lnkSave.linkActivated.connect(this, "saveDialog()");
		ui.lnkBrowse.linkActivated.connect(this, "browseDialog()");

	}

	private void browseDialog() {
		// If the chooser is cancelled it returns an empty path, which replaces whatever was typed.
		String dir = QFileDialog.getExistingDirectory(this);
		ui.edtDBLoc.setPlainText(dir);
	}

	private void cancelDialog() {

		this.reject();

	}

	private void saveDialog() {

		// Clears the triggering label and restores its text, so what it shows is unchanged.
		QSignalEmitter sender = signalSender();
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();
			label.clear();
			label.setText(originalText);
		}

		String msg = "";
		boolean emptyWarning = false;
		// Name and location are checked separately so both problems can appear in one box; for
		// example, a blank name and a blank folder give two lines.
		if(ui.edtDBName.text() == null || ui.edtDBName.text().trim().equals("")) {
			msg += "Please enter a Database Name.\n";
		}
		else if(dbList.contains(ui.edtDBName.text().trim())) {
			msg += "Please enter a different Database Name, name already in use.\n";
		}
		
		if(ui.edtDBLoc.toPlainText() == null || ui.edtDBLoc.toPlainText().trim().equals("")) {
			msg += "Please enter a Database Location.\n";
		}
		else {
			String dir = ui.edtDBLoc.toPlainText().trim();
			// In add mode the folder must already exist as a directory. If it has any entries the
			// user is asked to confirm, and answering No sets emptyWarning, which keeps the dialog
			// open without a further message.
			if(dbManageMode == MODE_DB_MANAGE_ADD) {
				File file = new File(dir);
				if(file.isDirectory()) {
					String[] files = file.list();
					if(files.length > 0) {

						QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
								tr("CUPSS"), tr(""));

						msgBox.setStyleSheet(Util.getBaseStyle());

						msgBox.setText(tr("The selected folder for the Database Location is not empty!\nAre you sure you want to create the new CUPSS database in this folder?"));

						msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,
								QMessageBox.StandardButton.No));		

						msgBox.setDefaultButton(QMessageBox.StandardButton.No);

						int result = msgBox.exec();
						msgBox.dispose();

						if(result == QMessageBox.StandardButton.No.value()) {
							emptyWarning = true;
						}
					}
				}
				else {
					msg += "Please enter a valid directory as the Database Location.\n";
				}
			}
			else {
				// The folder counts as an existing database only if all eight expected log,
				// document and data paths exist under it; one missing path fails the check.
				boolean success = true;
				File f = new File(dir + "/mariadb.log");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/documents");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/ibdata1");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/cupss/asset.frm");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/cupss/task.frm");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/cupss/table_def.frm");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/mysql/func.frm");
				if(!f.exists()) {
					success = false;
				}
				f = new File(dir + "/data/aria_log_control");
				if(!f.exists()) {
					success = false;
				}
				
				if(!success) {
					msg += "The directory entered as the Database Location is not a valid CUPSS database directory.\n";
				}
			}
		}

		// Any message blocks acceptance, even when the non-empty-folder question was answered Yes.
		if(!msg.equals("")) {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning,
					tr("CUPSS"), tr(""));

			msgBox.setStyleSheet(Util.getBaseStyle());
			
			msgBox.setText(tr(msg));

			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));		

			msgBox.exec();
			msgBox.dispose();
		}
		else if(!emptyWarning) {
			dbName = ui.edtDBName.text().trim();
			dbLocation = ui.edtDBLoc.toPlainText().trim();
			this.accept();
		}
	}

	public String getDbName() {
		return this.dbName;
	}

	public String getDbLocation() {
		return this.dbLocation;
	}
}
