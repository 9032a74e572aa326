/* Stand-in for Qt Jambi 4 (headless): a list of points. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;

import java.util.ArrayList;
import java.util.List;

public class QPolygonF extends QtJambiObject {
    private final List<QPointF> points = new ArrayList<>();

    public QPolygonF() { }

    /** The rectangle's corners, closed (5 points), as Qt builds it. */
    public QPolygonF(QRectF r) {
        add(new QPointF(r.left(), r.top()));
        add(new QPointF(r.right(), r.top()));
        add(new QPointF(r.right(), r.bottom()));
        add(new QPointF(r.left(), r.bottom()));
        add(new QPointF(r.left(), r.top()));
    }

    public final void add(QPointF p) { points.add(new QPointF(p.x(), p.y())); }

    public final QPointF at(int i) { return points.get(i); }

    public final int count() { return points.size(); }

    public final QPointF first() { return points.get(0); }

    /** Drops points beyond n or adds (0, 0) points up to n. */
    public final void resize(int n) {
        while (points.size() > n) points.remove(points.size() - 1);
        while (points.size() < n) points.add(new QPointF());
    }
}
