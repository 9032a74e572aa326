/* Stand-in for Qt Jambi 4 (headless): a scroll bar (only its position is kept). */
package com.trolltech.qt.gui;

public class QScrollBar extends QAbstractSlider {
    public QScrollBar(QWidget parent) { super(parent); }
}
