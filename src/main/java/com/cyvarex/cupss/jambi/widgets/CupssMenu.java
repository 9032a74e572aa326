/*
 * Makes a fixed-size 800 by 97 banner label that shows the top menu image and registers twelve
 * named clickable areas on it, six small ones in an upper row and six larger ones in a lower row.
 * main shows the banner on its own.
 */
package com.cyvarex.cupss.jambi.widgets;

import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QWidget;

public class CupssMenu extends ImageMapLabel {
	private static final QPixmap TOP_MENU_PIXMAP = new QPixmap("classpath:img/Topblue.png");

	public static final String MENU_SETUP = "Set-up";
	public static final String MENU_SWITCH_UTILITY = "Switch Utility";
	public static final String MENU_CREATE_USER = "Create User";
	public static final String MENU_HELP = "Help";
	public static final String MENU_TRAINING = "Training";
	public static final String MENU_EXIT = "Exit";
	
	public static final String MENU_MY_HOME = "My Home";
	public static final String MENU_MY_INVENTORY = "My Inventory";
	public static final String MENU_MY_OM = "My O & M";
	public static final String MENU_MY_FINANCES = "My Finances";
	public static final String MENU_MY_CHECK_UP = "My Check-up";
	public static final String MENU_MY_CUPSS_PLAN = "My CUPSS Plan";
	
	/**
	 * Shows the banner alone in a window.
	 */
	public static void main(String[] args) {
		QApplication.initialize(args);
		CupssMenu cm = new CupssMenu();
		cm.show();
		QApplication.exec();
	}

    public CupssMenu() {
    	this(null);
	}
    
	/**
	 * Fixed horizontal and vertical policy keeps the label at its 800 by 97 geometry;
	 * height-for-width is copied from the label's current policy.
	 */
	public CupssMenu(QWidget parent) {
    	super(parent);
		setGeometry(new QRect(0, 0, 800, 97));
		QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
		sizePolicy3.setHorizontalStretch((byte) 0);
		sizePolicy3.setVerticalStretch((byte) 0);
		sizePolicy3.setHeightForWidth(sizePolicy().hasHeightForWidth());
		setSizePolicy(sizePolicy3);
		setPixmap(TOP_MENU_PIXMAP);	
		// Each area is registered with four numbers and the name constant above it, all sharing
		// second value 7 and fourth value 12.
		addClickableArea(492, 7, 34, 12, MENU_SETUP);
		addClickableArea(535, 7, 70, 12, MENU_SWITCH_UTILITY);
		addClickableArea(613, 7, 63, 12, MENU_CREATE_USER);
		addClickableArea(684, 7, 25, 12, MENU_HELP);
		addClickableArea(717, 7, 43, 12, MENU_TRAINING);
		addClickableArea(769, 7, 21, 12, MENU_EXIT);
		
		// Lower row: the first number steps by 132 from 10 to 670 and the third is 119 each time,
		// so the six areas are evenly spaced.
		addClickableArea(10, 62, 119, 24, MENU_MY_HOME);
		addClickableArea(142, 62, 119, 24,MENU_MY_INVENTORY);
		addClickableArea(274, 62, 119, 24,MENU_MY_OM);
		addClickableArea(406, 62, 119, 24, MENU_MY_FINANCES);
		addClickableArea(538, 62, 119, 24, MENU_MY_CHECK_UP);
		addClickableArea(670, 62, 119, 24, MENU_MY_CUPSS_PLAN);
	}
}
