/* Stand-in for Qt Jambi 4 (headless): what every graphics item offers (QGraphicsItem and QGraphicsTextItem). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.Qt;

public interface QGraphicsItemInterface {
    QRectF boundingRect();

    void paint(QPainter painter, QStyleOptionGraphicsItem option, QWidget widget);

    int type();

    /** Whether the point (item coordinates) is on the item. */
    boolean contains(QPointF point);

    QGraphicsScene scene();

    QPointF pos();

    void setPos(QPointF pos);

    void setPos(double x, double y);

    void moveBy(double dx, double dy);

    void setZValue(double z);

    void setFlag(QGraphicsItem.GraphicsItemFlag flag, boolean enabled);

    boolean isSelected();

    QRectF sceneBoundingRect();

    boolean collidesWithItem(QGraphicsItemInterface other, Qt.ItemSelectionMode mode);

    QPointF mapFromItem(QGraphicsItemInterface item, double x, double y);
}
