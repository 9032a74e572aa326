/* Stand-in for Qt Jambi 4 (headless): a line item; it is hit only near the line itself (its shape). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;

public class QGraphicsLineItem extends QGraphicsItem {
    private QLineF line = new QLineF(0, 0, 0, 0);
    private QPen pen = new QPen(QColor.black, 0);

    public QGraphicsLineItem() { }

    public QGraphicsLineItem(QLineF line) { setLine(line); }

    public final QLineF line() { return new QLineF(line.x1(), line.y1(), line.x2(), line.y2()); }

    public final void setLine(QLineF l) { line = new QLineF(l.x1(), l.y1(), l.x2(), l.y2()); }

    public final QPen pen() { return pen; }

    public final void setPen(QPen p) { pen = p; }

    @Override
    public int type() { return 6; }

    @Override
    public QRectF boundingRect() {
        double extra = pen.widthF() / 2;
        return new QRectF(line.x1(), line.y1(), line.dx(), line.dy()).normalized().adjusted(-extra, -extra, extra, extra);
    }

    /** Within half the pen width (at least half a pixel) of the segment. */
    @Override
    public boolean contains(QPointF p) {
        double len2 = line.dx() * line.dx() + line.dy() * line.dy();
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.x() - line.x1()) * line.dx() + (p.y() - line.y1()) * line.dy()) / len2));
        double d = Math.hypot(p.x() - (line.x1() + t * line.dx()), p.y() - (line.y1() + t * line.dy()));
        return d <= Math.max(1, pen.widthF()) / 2 + 0.5;
    }

    @Override
    public void paint(QPainter painter, QStyleOptionGraphicsItem option, QWidget widget) {
        painter.setPen(pen);
        painter.drawLine(line);
    }
}
