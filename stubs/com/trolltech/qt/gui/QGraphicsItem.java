/* Stand-in for Qt Jambi 4 (headless): base of graphics items (position, z value, flags, selection). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.Qt;

public abstract class QGraphicsItem extends QtJambiObject implements QGraphicsItemInterface {
    public static final int UserType = 65536;

    public enum GraphicsItemFlag implements QtEnumerator {
        ItemIsMovable(0x1), ItemIsSelectable(0x2), ItemIsFocusable(0x4);
        private final int value;
        GraphicsItemFlag(int value) { this.value = value; }
        public int value() { return value; }
        public static GraphicsItemFlag resolve(int value) { for (GraphicsItemFlag e : values()) if (e.value == value) return e; throw new IllegalArgumentException("GraphicsItemFlag " + value); }
    }

    final ItemState state = new ItemState(this);

    protected QGraphicsItem() { }

    public abstract QRectF boundingRect();

    public abstract void paint(QPainter painter, QStyleOptionGraphicsItem option, QWidget widget);

    /**
     * Fixed at 1 in this stub, while Qt's QGraphicsItem::type() returns UserType (65536) unless a
     * subclass overrides it.
     */
    public int type() { return 1; }

    public boolean contains(QPointF p) { return boundingRect().contains(p); }

    public final QGraphicsScene scene() { return state.scene; }

    public final QPointF pos() { return new QPointF(state.x, state.y); }

    public final void setPos(QPointF p) { setPos(p.x(), p.y()); }

    public final void setPos(double x, double y) {
        state.x = x;
        state.y = y;
    }

    public final void moveBy(double dx, double dy) { setPos(state.x + dx, state.y + dy); }

    public final void setZValue(double z) { state.z = z; }

    public final void setFlag(GraphicsItemFlag flag, boolean enabled) { state.setFlag(flag, enabled); }

    public final boolean isSelected() { return state.selected; }

    public final QRectF sceneBoundingRect() { return state.sceneRect(); }

    /**
     * The selection mode argument is ignored here, while Qt uses it to choose between shape and
     * bounding rectangle tests.
     */
    public final boolean collidesWithItem(QGraphicsItemInterface other, Qt.ItemSelectionMode mode) { return state.collides(other); }

    public final QPointF mapFromItem(QGraphicsItemInterface item, double x, double y) { return state.mapFrom(item, x, y); }
}
