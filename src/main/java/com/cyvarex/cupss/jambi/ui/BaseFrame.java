/*
 * Dialog base that builds its widgets from Ui_BaseFrame, applies the shared stylesheet when one is
 * set, forwards menu clicks to Navigation and ignores Escape so the dialog cannot be closed by it.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QKeyEvent;
import com.trolltech.qt.gui.QWidget;

public class BaseFrame extends QDialog {
	Ui_BaseFrame ui = new Ui_BaseFrame();
	public BaseFrame() {
		super();
		ui.setupUi(this);
		initForm();
	}
	
	public BaseFrame(QWidget parent) {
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

	public void on_cupssMenu_areaClicked(String name) {
		Navigation.menuNavigation(name);
	}
	
	protected void keyPressEvent(QKeyEvent event){
		if (event.key() != Qt.Key.Key_Escape.value()){
			super.keyPressEvent(event);
		}
	}
}
