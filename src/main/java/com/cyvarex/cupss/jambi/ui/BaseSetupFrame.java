/*
 * Dialog base that builds its widgets from Ui_BaseSetupFrame and applies the shared stylesheet if
 * it is non-empty; unlike BaseFrame it has no menu handler.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QKeyEvent;
import com.trolltech.qt.gui.QWidget;

public class BaseSetupFrame extends QDialog {
	Ui_BaseSetupFrame ui = new Ui_BaseSetupFrame();
	public BaseSetupFrame() {
		super();
		ui.setupUi(this);
		initForm();
	}
	
	public BaseSetupFrame(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		initForm();
	}
	
	private void initForm() {
		String baseStyle = Util.getBaseStyle();
		if (baseStyle != null && !baseStyle.equals("")) {
			this.setStyleSheet(baseStyle);
		}
	}
	
	/**
	 * Escape is swallowed so QDialog does not reject and close the dialog.
	 */
	protected void keyPressEvent(QKeyEvent event){
		if (event.key() != Qt.Key.Key_Escape.value()){
			super.keyPressEvent(event);
		}
	}
}
