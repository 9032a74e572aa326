/*
 * Dialog for naming a file and giving its location: Browse fills the location from a file picker,
 * Save checks that both fields are filled, stores the trimmed values and accepts, and Cancel
 * closes. Callers read getFileName and getFileLocation after an accepted run, and the mode chooses
 * between the Add and Edit titles.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFileDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

public class FileUpload extends QDialog {

	Ui_FileUpload ui = new Ui_FileUpload();

	public static final long MODE_ADD = 1;
	public static final long MODE_EDIT = 2;

	private long fileMode;
	private String fileName;
	private String fileLocation;

	/**
	 * Only the fileMode constructors call initDialog, which wires the Cancel, Save and Browse
	 * links; these two only build the form.
	 */
	public FileUpload() {
		super();
		ui.setupUi(this);
	}

	public FileUpload(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	public FileUpload(long fileMode) {
		ui.setupUi(this);
		this.fileMode = fileMode;
		initDialog();
	}

	/**
	 * fileName pre-fills the name field through initDialog.
	 */
	public FileUpload(long fileMode,  String fileName) {
		ui.setupUi(this);
		this.fileMode = fileMode;
		this.fileName = fileName;
		initDialog();
	}

	public void initDialog() {
		String dialogStyle = Util.getDialogStyle();
		if (dialogStyle != null && !dialogStyle.equals(""))
			this.setStyleSheet(dialogStyle);
		this.setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		// Any mode other than MODE_ADD gets the Edit title.
		this.setWindowTitle(fileMode == MODE_ADD ? "Add File" : "Edit File");
		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		ui.lnkSave.linkActivated.connect(this, "saveDialog()");
		ui.lnkBrowse.linkActivated.connect(this, "browseDialog()");		
		ui.edtFileName.setText(fileName);
	}
	
	private void browseDialog(){
		String dir = QFileDialog.getOpenFileName();	//get Complete path of the file
		ui.edtFileLoc.setPlainText(dir);		
	}

	private void cancelDialog() {
		close();
	}

	private void saveDialog() {
		// reset the text of the link label that sent the signal
		QSignalEmitter sender = this.signalSender();
		if (sender instanceof QLabel) {
			QLabel lnkBut = (QLabel) sender;
			String strText = lnkBut.text();
			lnkBut.clear();
			lnkBut.setText(strText);
		}
		String msg = "";
		boolean emptyWarning = false;
				
		// Both checks run so one warning can list every empty field at once, and whitespace-only
		// input counts as empty.
		if (ui.edtFileName.text() == null || ui.edtFileName.text().trim().equals("")) {
				msg += "Please enter a File Name.\n";
		}

		if (ui.edtFileLoc.toPlainText() == null || ui.edtFileLoc.toPlainText().trim().equals("")) {
			msg += "Please enter a File Location.\n";
	}
		
		if (!msg.equals("")) {
			QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr(msg));
			msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
			msgBox.exec();
			msgBox.dispose();
		} else if (!emptyWarning) {
			// Fields are stored only on success, so a failed save keeps the earlier fileName and
			// leaves fileLocation null or at its last saved value.
			this.fileName = ui.edtFileName.text().trim();
			this.fileLocation = ui.edtFileLoc.toPlainText().trim();
			accept();
		}

	}
	
	public String getFileName(){
		return fileName;
	}
	
	public String getFileLocation(){
		return fileLocation;
	}

}
