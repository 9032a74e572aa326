/* Stand-in for Qt Jambi 4 (headless): the state every graphics item keeps (scene, position, z, flags, selection). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;

final class ItemState {
    final QGraphicsItemInterface item;
    QGraphicsScene scene;
    double x, y, z;
    int flags;
    boolean selected;
    long order;

    ItemState(QGraphicsItemInterface item) { this.item = item; }

    static ItemState of(QGraphicsItemInterface i) {
        return i instanceof QGraphicsItem ? ((QGraphicsItem) i).state : ((QGraphicsTextItem) i).state;
    }

    boolean has(QGraphicsItem.GraphicsItemFlag f) { return (flags & f.value()) != 0; }

    void setFlag(QGraphicsItem.GraphicsItemFlag f, boolean on) {
        flags = on ? flags | f.value() : flags & ~f.value();
        if (!has(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable)) selected = false;
    }

    /** Only a selectable item can be selected, as in Qt. */
    void setSelected(boolean b) { selected = b && has(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable); }

    QRectF sceneRect() { return item.boundingRect().translated(x, y); }

    /** Maps a point of the other item (null: the scene) into this item's coordinates. */
    QPointF mapFrom(QGraphicsItemInterface other, double px, double py) {
        ItemState o = other == null ? null : of(other);
        // Only positions count here; Qt also applies parent items and transformations.
        return new QPointF((o == null ? 0 : o.x) + px - x, (o == null ? 0 : o.y) + py - y);
    }

    /** Collision by bounding rectangles in scene coordinates. */
    boolean collides(QGraphicsItemInterface other) { return other != item && sceneRect().intersects(of(other).sceneRect()); }
}
