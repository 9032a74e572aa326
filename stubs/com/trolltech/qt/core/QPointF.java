/* Stand-in for Qt Jambi 4 (headless): a floating point point. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QPointF extends QtJambiObject {
    private double x, y;

    public QPointF() { }

    public QPointF(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double x() { return x; }

    public final double y() { return y; }

    public final void setX(double x) { this.x = x; }

    public final void setY(double y) { this.y = y; }
}
