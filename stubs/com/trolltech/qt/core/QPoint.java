/* Stand-in for Qt Jambi 4 (headless): an integer point. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QPoint extends QtJambiObject {
    private final int x, y;

    public QPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int x() { return x; }

    public final int y() { return y; }
}
