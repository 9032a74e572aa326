/*
 * A label whose text renders in a bold 10-pixel font through its style sheet.
 */
package com.cyvarex.cupss.jambi.widgets;

import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QWidget;

public class CupssFieldLabel extends QLabel {
    public CupssFieldLabel(QWidget parent) {
    	super(parent);
    	setStyleSheet("font: bold 10px");
    }
}
