/*
 * Provides a database picker: two built-in entries plus a list of named database paths that is
 * read from and written back to a configuration file through Util. Enter maps the selected row to
 * one of three choice constants, starts that database, and compares its stored version with 13,
 * offering an upgrade through PatcherInfo for older ones and refusing newer ones. The dialog is
 * accepted only when a database starts and ends at that version; otherwise the database is closed.
 * Callers read the outcome through getChosenDB and getChosenDBPath.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.dao.PatcherDAO;
import com.cyvarex.cupss.dto.DBVersion;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class DBChoose extends BaseForm {

	/**
	 * Values stored in dbChosen for row 0, row 1 and any later row of cmbDb, in that order.
	 */
	public static final long USE_YOUR_CUPSS_DB = 1;
	public static final long USE_EXAMPLE_DB = 2;
	public static final long USE_FULL_PATH_DB = 3;

	Ui_DBChoose ui = new Ui_DBChoose();
	/**
	 * Zero until Enter is pressed; dbChosenPath is set only when a path row is chosen, otherwise
	 * it keeps its earlier value, which is null at first.
	 */
	private long dbChosen;
	private String dbChosenPath;

	public DBChoose() {
		super();

		ui.setupUi(this);
		initDialog();
	}

	public DBChoose(QWidget parent) {
		super(parent);

		ui.setupUi(this);
		initDialog();
	}

	/**
	 * Applies the shared style when one is set, moves focus to label_6, and shows the dbVersion
	 * and versionId properties together in the version label before loading the list.
	 */
	private void initDialog() {
		String baseStyle = Util.getBaseStyle();
		if (baseStyle != null && !baseStyle.equals("")) {
			this.setStyleSheet(baseStyle);
		}
		
		ui.label_6.setFocus();
		
		String dbVersion = Util.getProp().getProperty("dbVersion");
		String versionId = Util.getProp().getProperty("versionId");
		
		ui.lblVersion.setText("<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
                + "p, li { white-space: pre-wrap; }\n"
                + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n"
                + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:600; color:#4682b4;\">" 
                + "Version " + dbVersion + " " + versionId 
                + "</span></p></body></html>");
		
		readDatabases();
	}

	private void readDatabases() {
		TreeMap<String, String> map = Util.readDatabases();
		
		// Removes every connection to currentIndexChanged so clearing and refilling fire no
		// handler. Rows 0 and 1 are always the built-ins, whose data names them; later rows come
		// from the map in key order, with the path as item data.
		ui.cmbDb.currentIndexChanged.disconnect();
		ui.cmbDb.clear();
		
		ui.cmbDb.addItem("Your CUPSS", "cupss");
		ui.cmbDb.addItem("Example CUPSS", "cupss_example");
		
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			ui.cmbDb.addItem(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Rebuilds the map from row 2 onward, name to path; two rows with the same name collapse into
	 * one entry, and the later row's path wins. On a write failure only the message is shown, and
	 * the combo box keeps its rows.
	 */
	private void writeDatabases() {
		TreeMap<String, String> map = new TreeMap<String, String>();
		
		// The first two entries are the built-in databases and are not stored
		for (int i = 2; i < ui.cmbDb.count(); i++) {
			map.put(ui.cmbDb.itemText(i), (String)ui.cmbDb.itemData(i));
		}
		
		boolean success = Util.writeDatabases(map);
		
		if (!success) {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("An error has occured while saving the database configuration file!\nThe previous database configuration file has been saved as 'db.ini.bak' in your\nCUPSS installation folder, please rename to 'db.ini' if recovery is needed!"));
			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Close));
			msgBox.setDefaultButton(QMessageBox.StandardButton.Close);
			msgBox.exec();
			msgBox.dispose();
		}
	}

	@SuppressWarnings("unused")
	public void on_btnExampleCUPSS_clicked() {
		ui.cmbDb.setCurrentIndex(1);
		ui.btnEnter.click();
	}

	@SuppressWarnings("unused")
	public void on_btnMyCUPSS_clicked() {
		ui.cmbDb.setCurrentIndex(0);
		ui.btnEnter.click();
	}

	/**
	 * The progress bar is sized for three steps and advanced before the start, after the start and
	 * after the version checks, then hidden.
	 */
	@SuppressWarnings("unused")
	public void on_btnEnter_clicked() {
		switch (ui.cmbDb.currentIndex()) {
		case 0:
			dbChosen = DBChoose.USE_YOUR_CUPSS_DB;
			break;
		case 1:
			dbChosen = DBChoose.USE_EXAMPLE_DB;
			break;
		default:
			dbChosen = DBChoose.USE_FULL_PATH_DB;
			dbChosenPath = (String) ui.cmbDb.itemData(ui.cmbDb.currentIndex());
			break;
		}
		
		boolean exampleDB = dbChosen == DBChoose.USE_EXAMPLE_DB;
		boolean otherDB = dbChosen == DBChoose.USE_FULL_PATH_DB;
		String otherDBPath = dbChosenPath;
		
		Navigation.showProgressBar();
		Navigation.setProgressBarMaxValue(3);
		Navigation.increaseProgressBarValue();
		boolean success = false;
		
		// Built-in rows start by their fixed names; path rows start from the row's item data.
		if (!otherDB) {
			success = BaseDAO.startDatabase(exampleDB ? "cupss_example" : "cupss");
		} else {
			success = BaseDAO.startOtherDatabase(otherDBPath);
		}
		
		Navigation.increaseProgressBarValue();
		
		if (success) {
			DBVersion existingDBVersion = PatcherDAO.getExistingDBVersion();
			
			// Only version 13 passes unchanged. A lower version asks to upgrade: Cancel fails,
			// otherwise PatcherInfo runs on the chosen database and its result decides success. A
			// higher version always fails with a message.
			if (existingDBVersion.getVersionNo() < 13) {
				QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), tr(""));
				msgBox.setStyleSheet(Util.getBaseStyle());
				msgBox.setText(tr("The version of the selected database is lower than that of the currrent code base!\nThe database needs to be upgraded before using it with this code base...\nPlease confirm that you want this database upgraded!"));
				msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok, QMessageBox.StandardButton.Cancel));

				int result = msgBox.exec();
				msgBox.dispose();
				
				if (result == QMessageBox.StandardButton.Cancel.value()) {
					success = false;
				} else {
					PatcherInfo pi = new PatcherInfo(false);
					pi.setWindowFlags(new Qt.WindowFlags(
							Qt.WindowType.FramelessWindowHint, 
							Qt.WindowType.WindowTitleHint, 
							Qt.WindowType.WindowStaysOnTopHint));
					pi.runAutoPatcher(dbChosen, dbChosenPath);
					pi.exec();
					success = pi.isSuccess();
					pi.dispose();
				}
			} else if (existingDBVersion.getVersionNo() > 13) {
				QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, tr("CUPSS"), tr(""));
				msgBox.setStyleSheet(Util.getBaseStyle());
				msgBox.setText(tr("The version of the selected database is higher than that of the currrent code base!\nPlease obtain a code base upgrade before trying to use this database..."));
				msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
				msgBox.exec();
				msgBox.dispose();
				
				success = false;
			}
		} else {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("Selected database cannot be started!\nPlease try again with other database or contact technical support..."));
			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
			msgBox.exec();
			msgBox.dispose();
		}
		
		Navigation.increaseProgressBarValue();
		Navigation.hideProgressBar();
		
		// Any failure, including a declined upgrade or a database that did not start, closes the
		// database and leaves the dialog open for another choice.
		if (success) {
			accept();
		} else {
			BaseDAO.closeDatabase();
		}
	}

	/**
	 * Passes every current row name, built-ins included, to DBManage in mode 1; if the dialog is
	 * accepted, its name and location are added as a new row and the list is saved.
	 */
	public void on_btnCreateDB_clicked() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < ui.cmbDb.count(); i++) {
			list.add(ui.cmbDb.itemText(i));
		}
		
		DBManage dlg = new DBManage(1L, list);
		dlg.setWindowModality(Qt.WindowModality.ApplicationModal);

		int res = dlg.exec();
		if (res == QDialog.DialogCode.Accepted.value()) {
			ui.cmbDb.addItem(dlg.getDbName(), dlg.getDbLocation());
			
			writeDatabases();
		}
		
		dlg.dispose();
	}

	/**
	 * Same flow as creating, with DBManage in mode 2.
	 */
	public void on_btnLoadDB_clicked() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < ui.cmbDb.count(); i++) {
			list.add(ui.cmbDb.itemText(i));
		}
		
		DBManage dlg = new DBManage(2L, list);
		dlg.setWindowModality(Qt.WindowModality.ApplicationModal);

		int res = dlg.exec();
		if (res == QDialog.DialogCode.Accepted.value()) {
			ui.cmbDb.addItem(dlg.getDbName(), dlg.getDbLocation());
			
			writeDatabases();
		}
		
		dlg.dispose();
	}

	/**
	 * Rows 0 and 1 can never be removed; a later row is removed from the list and the file only
	 * after Ok.
	 */
	public void on_btnRemoveDB_clicked() {
		if (ui.cmbDb.currentIndex() > 1) {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("Are you sure you want to remove this database?\nThe database will not be permanently deleted and can be added \nback to the list in the future using the Load Database button. "));
			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok, QMessageBox.StandardButton.Cancel));
			int result = msgBox.exec();
			msgBox.dispose();
			
			if (result == QMessageBox.StandardButton.Ok.value()) {
				ui.cmbDb.removeItem(ui.cmbDb.currentIndex());
				writeDatabases();
			}
		} else {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Critical, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("You cannot delete the Your CUPSS or the Example CUPSS database."));
			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
			msgBox.exec();
			msgBox.dispose();
		}
	}

	/**
	 * Returns 0 until Enter has been pressed, and the last choice even when starting that database
	 * failed.
	 */
	public long getChosenDB() {
		return dbChosen;
	}

	public String getChosenDBPath() {
		return dbChosenPath;
	}
}
