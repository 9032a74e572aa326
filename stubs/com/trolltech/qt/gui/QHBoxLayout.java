/* Stand-in for Qt Jambi 4 (headless): a row layout. */
package com.trolltech.qt.gui;

public class QHBoxLayout extends QBoxLayout {
    public QHBoxLayout() { }

    public QHBoxLayout(QWidget parent) { super(parent); }
}
