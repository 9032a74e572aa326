/* Stand-in for Qt Jambi 4 (headless): a line segment with Qt's intersection test. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.QPointF;

public class QLineF extends QtJambiObject {
    public enum IntersectType implements QtEnumerator {
        NoIntersection(0), BoundedIntersection(1), UnboundedIntersection(2);
        private final int value;
        IntersectType(int value) { this.value = value; }
        public int value() { return value; }
        public static IntersectType resolve(int value) { for (IntersectType e : values()) if (e.value == value) return e; throw new IllegalArgumentException("IntersectType " + value); }
    }

    private double x1, y1, x2, y2;

    public QLineF(QPointF p1, QPointF p2) { this(p1.x(), p1.y(), p2.x(), p2.y()); }

    public QLineF(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final QPointF p1() { return new QPointF(x1, y1); }

    public final QPointF p2() { return new QPointF(x2, y2); }

    public final double x1() { return x1; }

    public final double y1() { return y1; }

    public final double x2() { return x2; }

    public final double y2() { return y2; }

    public final double dx() { return x2 - x1; }

    public final double dy() { return y2 - y1; }

    public final double length() { return Math.hypot(dx(), dy()); }

    public final void translate(double dx, double dy) {
        x1 += dx;
        y1 += dy;
        x2 += dx;
        y2 += dy;
    }

    /** Stores the intersection of the two (infinite) lines in point; bounded when it lies on both segments. */
    public final IntersectType intersect(QLineF l, QPointF point) {
        double d = dx() * l.dy() - dy() * l.dx();
        if (d == 0 || !Double.isFinite(d)) return IntersectType.NoIntersection;
        double t = ((l.x1 - x1) * l.dy() - (l.y1 - y1) * l.dx()) / d;
        double u = ((l.x1 - x1) * dy() - (l.y1 - y1) * dx()) / d;
        if (point != null) {
            point.setX(x1 + t * dx());
            point.setY(y1 + t * dy());
        }
        return t >= 0 && t <= 1 && u >= 0 && u <= 1 ? IntersectType.BoundedIntersection : IntersectType.UnboundedIntersection;
    }

    @Override
    public String toString() { return "QLineF(" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + ")"; }
}
