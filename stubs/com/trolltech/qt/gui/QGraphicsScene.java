/*
 * Stand-in for Qt Jambi 4 (headless): holds items with positions, z order and selection. The base
 * mouse handlers do what Qt's do: a press selects the topmost selectable or movable item under the
 * point (or clears the selection), a move drags the selected movable items. render() paints every
 * item through the painter.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class QGraphicsScene extends QObject {
    private final List<QGraphicsItemInterface> items = new ArrayList<>();
    final List<QGraphicsView> views = new ArrayList<>();
    private QRectF sceneRect;
    private QBrush backgroundBrush = new QBrush();
    private QGraphicsItemInterface grabber;
    private long counter;

    public QGraphicsScene() { }

    public final void addItem(QGraphicsItemInterface item) {
        ItemState s = ItemState.of(item);
        if (s.scene == this) return;
        if (s.scene != null) s.scene.removeItem(item);
        s.scene = this;
        s.order = ++counter;
        items.add(item);
    }

    public final void removeItem(QGraphicsItemInterface item) {
        if (!items.remove(item)) return;
        ItemState s = ItemState.of(item);
        s.scene = null;
        s.selected = false;
        if (grabber == item) grabber = null;
    }

    /** Items in stacking order, topmost (highest z, then latest added) first. */
    public final List<QGraphicsItemInterface> items() {
        List<QGraphicsItemInterface> list = new ArrayList<>(items);
        list.sort(Comparator.comparingDouble((QGraphicsItemInterface i) -> -ItemState.of(i).z).thenComparingLong(i -> -ItemState.of(i).order));
        return list;
    }

    /** Items whose shape contains the scene point, topmost first. */
    public final List<QGraphicsItemInterface> items(QPointF p) {
        List<QGraphicsItemInterface> list = new ArrayList<>();
        for (QGraphicsItemInterface i : items()) {
            ItemState s = ItemState.of(i);
            if (i.contains(new QPointF(p.x() - s.x, p.y() - s.y))) list.add(i);
        }
        return list;
    }

    public final List<QGraphicsItemInterface> selectedItems() {
        List<QGraphicsItemInterface> list = new ArrayList<>();
        for (QGraphicsItemInterface i : items()) if (ItemState.of(i).selected) list.add(i);
        return list;
    }

    public final void clearSelection() { for (QGraphicsItemInterface i : items) ItemState.of(i).selected = false; }

    public final QRectF itemsBoundingRect() {
        QRectF r = new QRectF();
        for (QGraphicsItemInterface i : items) r = r.united(i.sceneBoundingRect());
        return r;
    }

    /** The rectangle set, else the items' bounding rectangle. */
    public final QRectF sceneRect() {
        // With no rect set, this is recomputed from the current items each call, so it can shrink;
        // Qt's unset scene rect is the largest item bounds since the scene was created and never
        // shrinks.
        QRectF r = sceneRect != null ? sceneRect : itemsBoundingRect();
        return new QRectF(r.x(), r.y(), r.width(), r.height());
    }

    public final void setSceneRect(QRectF r) { sceneRect = new QRectF(r.x(), r.y(), r.width(), r.height()); }

    public final void setSceneRect(double x, double y, double w, double h) { sceneRect = new QRectF(x, y, w, h); }

    public final double width() { return sceneRect().width(); }

    public final double height() { return sceneRect().height(); }

    public final QBrush backgroundBrush() { return backgroundBrush; }

    public final void setBackgroundBrush(QBrush b) { backgroundBrush = b; }

    public final List<QGraphicsView> views() { return new ArrayList<>(views); }

    /**
     * Empty body: nothing is scheduled, while Qt's update() queues a repaint of the scene in its
     * views.
     */
    public final void update() { }

    /** Paints the source part of the scene (null: the scene rect) into the target rectangle. */
    public final void render(QPainter painter, QRectF target, QRectF source, Qt.AspectRatioMode mode) {
        if (source == null) source = sceneRect();
        if (source.isEmpty()) return;
        double sx = target.width() / source.width(), sy = target.height() / source.height();
        if (mode == Qt.AspectRatioMode.KeepAspectRatio) sx = sy = Math.min(sx, sy);
        else if (mode == Qt.AspectRatioMode.KeepAspectRatioByExpanding) sx = sy = Math.max(sx, sy);
        painter.save();
        painter.translate(target.x() + (target.width() - source.width() * sx) / 2, target.y() + (target.height() - source.height() * sy) / 2);
        painter.scale(sx, sy);
        painter.translate(-source.x(), -source.y());
        painter.fillRect(source, backgroundBrush);
        List<QGraphicsItemInterface> order = items();
        for (int k = order.size() - 1; k >= 0; k--) {
            QGraphicsItemInterface i = order.get(k);
            ItemState s = ItemState.of(i);
            painter.save();
            painter.translate(s.x, s.y);
            i.paint(painter, new QStyleOptionGraphicsItem(), null);
            painter.restore();
        }
        painter.restore();
    }

    /**
     * Only the movable and selectable flags count here, and neither button nor modifier keys are
     * read; Qt also gives focus to an ItemIsFocusable item and lets Ctrl add to or toggle the
     * selection.
     */
    protected void mousePressEvent(QGraphicsSceneMouseEvent event) {
        grabber = null;
        for (QGraphicsItemInterface i : items(event.scenePos())) {
            ItemState s = ItemState.of(i);
            if (!s.has(QGraphicsItem.GraphicsItemFlag.ItemIsMovable) && !s.has(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable)) continue;
            if (s.has(QGraphicsItem.GraphicsItemFlag.ItemIsSelectable) && !s.selected) {
                clearSelection();
                s.setSelected(true);
            }
            grabber = i;
            return;
        }
        clearSelection();
    }

    protected void mouseMoveEvent(QGraphicsSceneMouseEvent event) {
        if (grabber == null || !ItemState.of(grabber).has(QGraphicsItem.GraphicsItemFlag.ItemIsMovable)) return;
        double dx = event.scenePos().x() - event.lastScenePos().x(), dy = event.scenePos().y() - event.lastScenePos().y();
        List<QGraphicsItemInterface> moving = new ArrayList<>();
        if (!ItemState.of(grabber).selected) moving.add(grabber);
        else for (QGraphicsItemInterface i : selectedItems()) if (ItemState.of(i).has(QGraphicsItem.GraphicsItemFlag.ItemIsMovable)) moving.add(i);
        for (QGraphicsItemInterface i : moving) i.moveBy(dx, dy);
    }

    protected void mouseReleaseEvent(QGraphicsSceneMouseEvent event) { grabber = null; }

    /**
     * Empty body: the wheel turn is dropped, while Qt's base handler passes it to the item under
     * the cursor.
     */
    protected void wheelEvent(QGraphicsSceneWheelEvent event) { }
}
