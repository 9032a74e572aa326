/* Stand-in for Qt Jambi 4 (headless): empty space in a layout. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QSize;

public class QSpacerItem extends QLayoutItem {
    private final int w, h;

    /**
     * Policies are ignored here; Qt keeps them.
     */
    public QSpacerItem(int w, int h, QSizePolicy.Policy horizontal, QSizePolicy.Policy vertical) {
        this.w = w;
        this.h = h;
    }

    /** A copy of the size it was made with. */
    public final QSize sizeHint() { return new QSize(w, h); }
}
