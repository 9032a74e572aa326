/* Stand-in for Qt Jambi 4 (headless): a floating point size. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QSizeF extends QtJambiObject {
    private final double w, h;

    public QSizeF(double w, double h) {
        this.w = w;
        this.h = h;
    }

    public final double width() { return w; }

    public final double height() { return h; }
}
