/* Stand-in for Qt Jambi 4 (headless): a line colour, width and style. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.Qt;

public class QPen extends QtJambiObject {
    private QColor color;
    private final double width;
    private final Qt.PenStyle style;
    private Qt.PenCapStyle cap = Qt.PenCapStyle.SquareCap;
    private Qt.PenJoinStyle join = Qt.PenJoinStyle.BevelJoin;

    public QPen(QColor color, double width) { this(color, width, Qt.PenStyle.SolidLine); }

    public QPen(QColor color, double width, Qt.PenStyle style) {
        this.color = color;
        this.width = width;
        this.style = style;
    }

    public QPen(QColor color, double width, Qt.PenStyle style, Qt.PenCapStyle cap, Qt.PenJoinStyle join) {
        this(color, width, style);
        this.cap = cap;
        this.join = join;
    }

    public final QColor color() { return color; }

    public final void setColor(QColor c) { color = c; }

    public final int width() { return (int) Math.round(width); }

    /**
     * Package-private here, as are the getters below, while Qt's widthF, style, capStyle and
     * joinStyle are public.
     */
    final double widthF() { return width; }

    final Qt.PenStyle style() { return style; }

    final Qt.PenCapStyle capStyle() { return cap; }

    final Qt.PenJoinStyle joinStyle() { return join; }
}
