/*
 * Stand-in for Qt Jambi 4 (headless): shows a scene with a scale and a centre point (kept within the
 * scene rect as Qt's scroll bars do); maps view points to scene points for the console's "press" and
 * "drag" commands, and lists the scene's items for "show".
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;

import java.util.Comparator;
import java.util.List;

public class QGraphicsView extends QAbstractScrollArea {
    public enum ViewportAnchor implements QtEnumerator {
        NoAnchor(0), AnchorViewCenter(1), AnchorUnderMouse(2);
        private final int value;
        ViewportAnchor(int value) { this.value = value; }
        public int value() { return value; }
        public static ViewportAnchor resolve(int value) { for (ViewportAnchor e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ViewportAnchor " + value); }
    }

    private QGraphicsScene scene;
    private double sx = 1, sy = 1;
    private QPointF center;

    public QGraphicsView(QGraphicsScene scene) {
        super(null);
        this.scene = scene;
        if (scene != null) scene.views.add(this);
    }

    public final QGraphicsScene scene() { return scene; }

    /** Like Qt: the scene rect's size, at most 3/4 of the screen. */
    @Override
    public QSize sizeHint() {
        if (scene == null) return super.sizeHint();
        QRectF r = scene.sceneRect();
        return new QSize((int) Math.min(r.width() + 2, 960), (int) Math.min(r.height() + 2, 768));
    }

    public final QMatrix matrix() { return new QMatrix(sx, 0, 0, sy, 0, 0); }

    public final void resetMatrix() { sx = sy = 1; }

    public final void scale(double fx, double fy) {
        sx *= fx;
        sy *= fy;
    }

    public final void centerOn(double x, double y) { center = new QPointF(x, y); }

    /** Zooming always keeps the view's centre here. */
    public final void setTransformationAnchor(ViewportAnchor a) { }

    /**
     * Ignored here; Qt paints this brush behind the scene in place of the scene's brush.
     */
    public final void setBackgroundBrush(QBrush b) { }

    /** The scene point at the middle of the view. */
    private QPointF middle() {
        QRectF r = scene == null ? new QRectF() : scene.sceneRect();
        double vw = width() / sx, vh = height() / sy;
        QPointF c = center != null ? center : r.center();
        double cx = r.width() <= vw ? r.center().x() : Math.max(r.left() + vw / 2, Math.min(r.right() - vw / 2, c.x()));
        double cy = r.height() <= vh ? r.center().y() : Math.max(r.top() + vh / 2, Math.min(r.bottom() - vh / 2, c.y()));
        return new QPointF(cx, cy);
    }

    public final QPointF mapToScene(int x, int y) {
        QPointF m = middle();
        return new QPointF(m.x() + (x - width() / 2.0) / sx, m.y() + (y - height() / 2.0) / sy);
    }

    /** Paints what the view shows, at the view's size. */
    public final void render(QPainter painter) {
        if (scene == null) return;
        QPointF tl = mapToScene(0, 0);
        scene.render(painter, new QRectF(0, 0, width(), height()), new QRectF(tl.x(), tl.y(), width() / sx, height() / sy), Qt.AspectRatioMode.KeepAspectRatio);
    }

    /** A left-button press (and for a drag, a move) and release at view points, sent to the scene. */
    final void userMouse(int x1, int y1, int x2, int y2, boolean drag) {
        if (scene == null) return;
        QPointF p1 = mapToScene(x1, y1), p2 = mapToScene(x2, y2);
        scene.mousePressEvent(new QGraphicsSceneMouseEvent(p1, p1, mapToGlobal(new QPoint(x1, y1))));
        if (drag) scene.mouseMoveEvent(new QGraphicsSceneMouseEvent(p2, p1, mapToGlobal(new QPoint(x2, y2))));
        scene.mouseReleaseEvent(new QGraphicsSceneMouseEvent(p2, p2, mapToGlobal(new QPoint(x2, y2))));
    }

    /** "N items, zoom Z" and one line an item (in the order added): type, text or line, position, selection. */
    final String describe(List<String> lines) {
        if (scene == null) return "no scene";
        List<QGraphicsItemInterface> all = scene.items();
        all.sort(Comparator.comparingLong(i -> ItemState.of(i).order));
        for (int n = 0; n < all.size(); n++) {
            QGraphicsItemInterface i = all.get(n);
            String what = i instanceof QGraphicsTextItem ? "\"" + ConsoleLoop.clip(((QGraphicsTextItem) i).toPlainText()) + "\""
                    : i instanceof QGraphicsLineItem ? ((QGraphicsLineItem) i).line().toString() : "";
            lines.add("  item " + n + ": " + ConsoleLoop.typeName(i) + " " + what + " at " + Math.round(i.pos().x()) + "," + Math.round(i.pos().y())
                    + (i.isSelected() ? " selected" : ""));
        }
        return all.size() + " items, zoom " + Math.round(sx * 100) + "%";
    }
}
