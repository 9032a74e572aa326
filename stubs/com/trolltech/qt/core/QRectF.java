/* Stand-in for Qt Jambi 4 (headless): a floating point rectangle (x, y, width, height). */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QRectF extends QtJambiObject {
    private double x, y, w, h;

    public QRectF() { }

    public QRectF(double x, double y, double w, double h) { this.x = x; this.y = y; this.w = w; this.h = h; }

    public QRectF(QPointF topLeft, QSizeF size) { this(topLeft.x(), topLeft.y(), size.width(), size.height()); }

    public final double x() { return x; }

    public final double y() { return y; }

    public final double left() { return x; }

    public final double top() { return y; }

    public final double right() { return x + w; }

    public final double bottom() { return y + h; }

    public final double width() { return w; }

    public final double height() { return h; }

    public final void setX(double x) { w += this.x - x; this.x = x; }

    public final void setY(double y) { h += this.y - y; this.y = y; }

    public final void setWidth(double w) { this.w = w; }

    public final void setHeight(double h) { this.h = h; }

    public final QPointF center() { return new QPointF(x + w / 2, y + h / 2); }

    public final boolean isEmpty() { return w <= 0 || h <= 0; }

    public final boolean isNull() { return w == 0 && h == 0; }

    public final QRectF normalized() {
        return new QRectF(Math.min(x, x + w), Math.min(y, y + h), Math.abs(w), Math.abs(h));
    }

    public final QRectF adjusted(double dx1, double dy1, double dx2, double dy2) {
        return new QRectF(x + dx1, y + dy1, w - dx1 + dx2, h - dy1 + dy2);
    }

    public final QRectF translated(double dx, double dy) { return new QRectF(x + dx, y + dy, w, h); }

    /**
     * Edges count and the rect is not normalized, so a zero-width rect contains the points on its
     * line and a negative-width one contains none; Qt returns false for the first and normalizes
     * the second.
     */
    public final boolean contains(QPointF p) { return p.x() >= x && p.x() <= x + w && p.y() >= y && p.y() <= y + h; }

    public final boolean intersects(QRectF r) {
        // A zero-size rect inside another intersects it here, while Qt returns false for null
        // rects.
        return x < r.x + r.w && r.x < x + w && y < r.y + r.h && r.y < y + h;
    }

    public final QRectF united(QRectF r) {
        if (isNull()) return new QRectF(r.x, r.y, r.w, r.h);
        if (r.isNull()) return new QRectF(x, y, w, h);
        double l = Math.min(x, r.x), t = Math.min(y, r.y);
        return new QRectF(l, t, Math.max(right(), r.right()) - l, Math.max(bottom(), r.bottom()) - t);
    }
}
