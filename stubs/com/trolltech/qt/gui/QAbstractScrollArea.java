/* Stand-in for Qt Jambi 4 (headless): a frame with a viewport child widget and a vertical scroll bar. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QAbstractScrollArea extends QFrame {
    private final QWidget viewport;
    private QScrollBar vertical;

    public QAbstractScrollArea(QWidget parent) {
        super(parent);
        viewport = new QWidget(this);
    }

    public final QWidget viewport() { return viewport; }

    /**
     * Ignored in this stub; Qt shows or hides the bar by this policy.
     */
    public final void setVerticalScrollBarPolicy(Qt.ScrollBarPolicy p) { }

    public final void setHorizontalScrollBarPolicy(Qt.ScrollBarPolicy p) { }

    public final QScrollBar verticalScrollBar() {
        if (vertical == null) vertical = new QScrollBar(this);
        return vertical;
    }
}
