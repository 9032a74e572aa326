/* Stand-in for Qt Jambi 4 (headless): a checkable box. */
package com.trolltech.qt.gui;

public class QCheckBox extends QAbstractButton {
    public QCheckBox(QWidget parent) {
        super(parent);
        setCheckable(true);
    }
}
