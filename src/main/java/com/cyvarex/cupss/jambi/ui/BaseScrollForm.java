/*
 * Scroll area subclass that only forwards an optional parent to QScrollArea.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QWidget;

public class BaseScrollForm extends QScrollArea {
	
	public BaseScrollForm() {
		super();
	}
	
	public BaseScrollForm(QWidget parent) {
		super(parent);
	}

}
