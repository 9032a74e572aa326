/*
 * Stand-in for Qt Jambi 4 (headless): paints through java.awt.Graphics2D into the image behind a
 * QPixmap or QPrinter, so a saved image holds what the code painted.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.Qt;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Deque;

public class QPainter extends QtJambiObject {
    private QPaintDevice device;
    private Graphics2D g;
    private QPen pen = new QPen(QColor.black, 0);
    private QBrush brush = new QBrush();
    private final Deque<Object[]> saved = new ArrayDeque<>();

    /** Paints on the device until end(); a null pixmap cannot be painted on (the calls do nothing). */
    public QPainter(QPaintDevice d) {
        BufferedImage img = d == null ? null : d.canvas();
        if (img == null) return;
        device = d;
        g = img.createGraphics();
        // Antialiasing is always on here; Qt's painter starts without that hint.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

    /** Finishes painting; a printer writes its page now. */
    public final boolean end() {
        if (g == null) return false;
        g.dispose();
        g = null;
        device.painterEnded();
        return true;
    }

    public final void setPen(QPen p) { pen = p; }

    public final void setBrush(QBrush b) { brush = b; }

    public final void setBrush(QColor c) { brush = new QBrush(c); }

    /** The background only matters for patterns and opaque text, which are not drawn here. */
    public final void setBackground(QBrush b) { }

    public final void setBackgroundMode(Qt.BGMode m) { }

    /**
     * Only the transform, pen and brush are saved here; Qt saves the whole painter state.
     */
    public final void save() { saved.push(new Object[] { g == null ? null : g.getTransform(), pen, brush }); }

    public final void restore() {
        Object[] s = saved.poll();
        if (s == null) return;
        if (g != null && s[0] != null) g.setTransform((AffineTransform) s[0]);
        pen = (QPen) s[1];
        brush = (QBrush) s[2];
    }

    public final void translate(double dx, double dy) { if (g != null) g.translate(dx, dy); }

    public final void scale(double sx, double sy) { if (g != null) g.scale(sx, sy); }

    private void stroke(Shape s) {
        if (g == null || pen.style() == Qt.PenStyle.NoPen) return;
        float w = (float) Math.max(1, pen.widthF());
        int cap = pen.capStyle() == Qt.PenCapStyle.RoundCap ? BasicStroke.CAP_ROUND : pen.capStyle() == Qt.PenCapStyle.FlatCap ? BasicStroke.CAP_BUTT : BasicStroke.CAP_SQUARE;
        int join = pen.joinStyle() == Qt.PenJoinStyle.RoundJoin ? BasicStroke.JOIN_ROUND : pen.joinStyle() == Qt.PenJoinStyle.MiterJoin ? BasicStroke.JOIN_MITER : BasicStroke.JOIN_BEVEL;
        // Pen styles other than dash and dot are drawn solid here, unlike Qt.
        float[] dash = pen.style() == Qt.PenStyle.DashLine ? new float[] { 4 * w, 2 * w } : pen.style() == Qt.PenStyle.DotLine ? new float[] { w, 2 * w } : null;
        g.setStroke(new BasicStroke(w, cap, join, 10f, dash, 0f));
        g.setColor(pen.color().toAwt());
        g.draw(s);
    }

    private void fill(Shape s, QBrush b) {
        if (g == null || b == null || b.style() == Qt.BrushStyle.NoBrush) return;
        g.setColor(b.color().toAwt());
        g.fill(s);
    }

    public final void drawLine(QLineF l) { stroke(new Line2D.Double(l.x1(), l.y1(), l.x2(), l.y2())); }

    public final void drawPolygon(QPolygonF polygon) {
        if (polygon.count() == 0) return;
        Path2D.Double path = new Path2D.Double();
        path.moveTo(polygon.at(0).x(), polygon.at(0).y());
        for (int i = 1; i < polygon.count(); i++) path.lineTo(polygon.at(i).x(), polygon.at(i).y());
        path.closePath();
        fill(path, brush);
        stroke(path);
    }

    public final void fillRect(QRectF r, QBrush b) { fill(new Rectangle2D.Double(r.x(), r.y(), r.width(), r.height()), b); }

    /** Text with its baseline at (x, y) in the pen's colour; without usable fonts (headless) nothing is drawn. */
    public final void drawText(double x, double y, String text) {
        if (g == null || pen.style() == Qt.PenStyle.NoPen || text == null) return;
        g.setColor(pen.color().toAwt());
        try {
            g.drawString(text, (float) x, (float) y);
        } catch (Throwable fontsMissing) {
            // A JDK without fonts cannot draw text; the rest of the picture stays.
        }
    }

    public final void drawPixmap(double x, double y, QPixmap pixmap) {
        if (g != null && !pixmap.isNull()) g.drawImage(pixmap.image(), (int) Math.round(x), (int) Math.round(y), null);
    }
}
