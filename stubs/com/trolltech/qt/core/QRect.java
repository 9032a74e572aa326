/* Stand-in for Qt Jambi 4 (headless): an integer rectangle (x, y, width, height). */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QRect extends QtJambiObject {
    private final int x, y, w, h;

    public QRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public final int x() { return x; }

    public final int y() { return y; }

    public final int left() { return x; }

    public final int top() { return y; }

    public final int width() { return w; }

    public final int height() { return h; }
}
