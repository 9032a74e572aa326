/* Stand-in for Qt Jambi 4 (headless): a row or column layout. */
package com.trolltech.qt.gui;

public abstract class QBoxLayout extends QLayout {
    protected QBoxLayout() { }

    protected QBoxLayout(QWidget parent) { super(parent); }
}
