/* Stand-in for Qt Jambi 4 (headless): a checkable, auto-exclusive button. */
package com.trolltech.qt.gui;

public class QRadioButton extends QAbstractButton {
    public QRadioButton(QWidget parent) {
        super(parent);
        setCheckable(true);
        setAutoExclusive(true);
    }
}
