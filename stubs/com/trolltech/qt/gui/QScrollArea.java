/*
 * Stand-in for Qt Jambi 4 (headless): holds one widget; like Qt, the widget's parent becomes the
 * scroll area's viewport, whose parent is the scroll area.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QScrollArea extends QAbstractScrollArea {
    private QWidget widget;

    public QScrollArea() { this(null); }

    public QScrollArea(QWidget parent) { super(parent); }

    /** Like Qt: the previous widget is disposed, the new one moves into the viewport and is shown. */
    public final void setWidget(QWidget w) {
        if (w == null || w == widget) return;
        if (widget != null) widget.dispose();
        widget = w;
        w.setParent(viewport());
        w.show();
    }

    /**
     * Ignored here; Qt then resizes the widget to the viewport.
     */
    public final void setWidgetResizable(boolean b) { }

    public final void setAlignment(Qt.Alignment a) { }
}
