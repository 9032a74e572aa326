/*
 * Stand-in for Qt Jambi 4 (headless): an HTML text item. Its bounding rectangle comes from a simple
 * layout of the HTML (lines split at <br>/<p>/<div>, <img src=...> sized by the image file, text at
 * 7x16 pixels a character, 4 pixel document margin, wrapped at the text width); paint() draws it.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.QRectF;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QGraphicsTextItem extends QObject implements QGraphicsItemInterface {
    private static final int CHAR_W = 7, LINE_H = 16, MARGIN = 4;
    private static final Pattern TOKEN = Pattern.compile("<[^>]*>|[^<]+");
    private static final Pattern SRC = Pattern.compile("(?i)src\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    final ItemState state = new ItemState(this);
    private String html = "";
    private double textWidth = -1;
    private boolean centered;
    /** Laid out lines: each a list of String (text) and QPixmap (image) pieces. */
    private List<List<Object>> lines = new ArrayList<>();

    public QGraphicsTextItem() { }

    public final void setHtml(String h) {
        html = h == null ? "" : h;
        layout();
    }

    public final String toPlainText() { return ConsoleLoop.plain(html); }

    public final void setTextWidth(double w) {
        textWidth = w;
        layout();
    }

    private void layout() {
        // One flag for the whole item: an align=center anywhere in the HTML centres every line,
        // while Qt aligns each paragraph by its own attribute.
        centered = html.matches("(?is).*align\\s*=\\s*[\"']?center.*");
        lines = new ArrayList<>();
        List<Object> line = new ArrayList<>();
        Matcher m = TOKEN.matcher(html);
        while (m.find()) {
            String t = m.group();
            if (t.startsWith("<")) {
                String tag = t.replaceAll("(?s)^</?\\s*([a-zA-Z0-9]+).*", "$1").toLowerCase();
                if (tag.equals("img")) {
                    Matcher s = SRC.matcher(t);
                    if (s.find()) {
                        String src = s.group(1) != null ? s.group(1) : s.group(2) != null ? s.group(2) : s.group(3).replaceFirst("/$", "");
                        line.add(new QPixmap(src));
                    }
                } else if (tag.matches("br|p|div|li|tr|h\\d") && (!line.isEmpty() || tag.equals("br"))) {
                    lines.add(line);
                    line = new ArrayList<>();
                }
            } else {
                String text = ConsoleLoop.plain("<x>" + t + "</x>").replaceAll("\\s+", " ");
                if (!text.trim().isEmpty()) line.add(text);
            }
        }
        if (!line.isEmpty() || lines.isEmpty()) lines.add(line);
        if (textWidth > 2 * MARGIN) wrap((int) ((textWidth - 2 * MARGIN) / CHAR_W));
    }

    /** Breaks text pieces into lines of at most max characters (at spaces where possible). */
    private void wrap(int max) {
        List<List<Object>> out = new ArrayList<>();
        for (List<Object> line : lines) {
            List<Object> cur = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (Object piece : line) {
                // An image's width does not count toward max, and the character count restarts
                // after each image, so a line holding images can run wider than the text width; Qt
                // lays out by pixel widths.
                if (piece instanceof QPixmap) {
                    if (text.length() > 0) cur.add(text.toString());
                    text.setLength(0);
                    cur.add(piece);
                    continue;
                }
                // Each text piece is trimmed and joined to the previous text with a space, so
                // adjacent pieces such as "a" and "b" from "a<b>b</b>" become "a b" once wrapping
                // is on, while Qt renders "ab".
                for (String word : ((String) piece).trim().split(" ")) {
                    if (text.length() > 0 && text.length() + 1 + word.length() > max) {
                        cur.add(text.toString());
                        out.add(cur);
                        cur = new ArrayList<>();
                        text.setLength(0);
                    }
                    text.append(text.length() == 0 ? "" : " ").append(word);
                }
            }
            if (text.length() > 0) cur.add(text.toString());
            out.add(cur);
        }
        lines = out;
    }

    private static int width(List<Object> line) {
        int w = 0;
        for (Object p : line) w += p instanceof QPixmap ? ((QPixmap) p).width() : ((String) p).length() * CHAR_W;
        return w;
    }

    private static int height(List<Object> line) {
        int h = 0;
        boolean text = line.isEmpty();
        for (Object p : line) {
            if (p instanceof QPixmap) h = Math.max(h, ((QPixmap) p).height());
            else text = true;
        }
        return Math.max(h, text ? LINE_H : 0);
    }

    public QRectF boundingRect() {
        double w = 0, h = 2 * MARGIN;
        for (List<Object> line : lines) {
            w = Math.max(w, width(line));
            h += height(line);
        }
        return new QRectF(0, 0, textWidth >= 0 ? textWidth : w + 2 * MARGIN, h);
    }

    public void paint(QPainter painter, QStyleOptionGraphicsItem option, QWidget widget) {
        double full = boundingRect().width() - 2 * MARGIN, y = MARGIN;
        for (List<Object> line : lines) {
            int lh = height(line);
            double x = MARGIN + (centered ? Math.max(0, (full - width(line)) / 2) : 0);
            for (Object p : line) {
                if (p instanceof QPixmap) {
                    QPixmap pm = (QPixmap) p;
                    painter.drawPixmap(x, y + lh - pm.height(), pm);
                    x += pm.width();
                } else {
                    painter.drawText(x, y + lh - 4, (String) p);
                    x += ((String) p).length() * CHAR_W;
                }
            }
            y += lh;
        }
    }

    public int type() { return 8; }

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

    public final void setFlag(QGraphicsItem.GraphicsItemFlag flag, boolean enabled) { state.setFlag(flag, enabled); }

    public final boolean isSelected() { return state.selected; }

    public final QRectF sceneBoundingRect() { return state.sceneRect(); }

    public final boolean collidesWithItem(QGraphicsItemInterface other, Qt.ItemSelectionMode mode) { return state.collides(other); }

    public final QPointF mapFromItem(QGraphicsItemInterface item, double x, double y) { return state.mapFrom(item, x, y); }
}
