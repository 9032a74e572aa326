/*
 * A flat help button showing a shared help icon, with grey background, no border, and 2px padding
 * while pressed.
 */
package com.cyvarex.cupss.jambi.widgets;

import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QWidget;

public class CupssHelp extends QPushButton {
	/**
	 * Built once when the class loads and reused by every button.
	 */
	private static final QIcon HELP_ICON = new QIcon(new QPixmap("classpath:img/help.png"));

	public CupssHelp(QWidget parent) {
		super(parent);
		setIcon(HELP_ICON);
		setFlat(true);
		setStyleSheet("QPushButton { background: #eeeeee; border: 0px; } " +
				"QPushButton:pressed {padding: 2px; }");
	}
}
