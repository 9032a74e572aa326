/* Stand-in for Qt Jambi 4 (headless): an integer size. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QSize extends QtJambiObject {
    private int w, h;

    public QSize(int w, int h) {
        this.w = w;
        this.h = h;
    }

    public final int width() { return w; }

    public final int height() { return h; }

    public final void setWidth(int w) { this.w = w; }

    public final QSize expandedTo(QSize other) { return new QSize(Math.max(w, other.w), Math.max(h, other.h)); }

    @Override
    public boolean equals(Object o) { return o instanceof QSize && ((QSize) o).w == w && ((QSize) o).h == h; }

    @Override
    public int hashCode() { return 31 * w + h; }
}
