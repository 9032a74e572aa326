/* Stand-in for Qt Jambi 4 (headless): a grid layout (cells are kept only as the order of adding). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QGridLayout extends QLayout {
    public QGridLayout() { }

    public QGridLayout(QWidget parent) { super(parent); }

    public final void addWidget(QWidget w, int row, int column, Qt.AlignmentFlag... alignment) { add(w); }

    public final void addWidget(QWidget w, int row, int column, int rowSpan, int columnSpan, Qt.AlignmentFlag... alignment) { add(w); }

    public final void addItem(QLayoutItemInterface item, int row, int column, int rowSpan, int columnSpan) { add(item); }

    /**
     * Ignored here, as is setVerticalSpacing; Qt spaces cells by them.
     */
    public final void setHorizontalSpacing(int s) { }

    public final void setVerticalSpacing(int s) { }
}
