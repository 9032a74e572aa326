/* Stand-in for Qt Jambi 4 (headless): an RGBA colour. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QColor extends QtJambiObject {
    public static final QColor black = new QColor(0, 0, 0);
    public static final QColor white = new QColor(255, 255, 255);
    public static final QColor red = new QColor(255, 0, 0);
    public static final QColor yellow = new QColor(255, 255, 0);

    private final int r, g, b, a;

    public QColor(int r, int g, int b) { this(r, g, b, 255); }

    /**
     * Out-of-range components are kept as given here, unlike Qt, which warns and makes the colour
     * invalid.
     */
    public QColor(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static QColor fromRgb(int r, int g, int b) { return new QColor(r, g, b); }

    /** "#rrggbb". */
    public final String name() { return String.format("#%02x%02x%02x", r, g, b); }

    final java.awt.Color toAwt() { return new java.awt.Color(r, g, b, a); }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QColor)) return false;
        QColor c = (QColor) o;
        return c.r == r && c.g == g && c.b == b && c.a == a;
    }

    @Override
    public int hashCode() { return ((a * 256 + r) * 256 + g) * 256 + b; }
}
