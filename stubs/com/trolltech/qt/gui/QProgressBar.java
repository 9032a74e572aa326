/* Stand-in for Qt Jambi 4 (headless): a value within a range (values outside the range are ignored, as in Qt). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.Qt;

public class QProgressBar extends QWidget {
    public enum Direction implements QtEnumerator {
        TopToBottom(0), BottomToTop(1);
        private final int value;
        Direction(int value) { this.value = value; }
        public int value() { return value; }
        public static Direction resolve(int value) { for (Direction e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Direction " + value); }
    }

    private int minimum, maximum = 100, value = -1;

    public QProgressBar() { this(null); }

    public QProgressBar(QWidget parent) { super(parent); }

    public final void setValue(int v) {
        if ((v > maximum || v < minimum) && (maximum != 0 || minimum != 0)) return;
        value = v;
    }

    public final int value() { return value; }

    public final void setMinimum(int v) {
        minimum = v;
        maximum = Math.max(v, maximum);
        if (value < minimum || value > maximum) value = minimum - 1;
    }

    public final void setMaximum(int v) {
        maximum = v;
        minimum = Math.min(minimum, v);
        if (value < minimum || value > maximum) value = minimum - 1;
    }

    /**
     * Alignment, orientation, inverted appearance and text direction are ignored here, while in Qt
     * they change how the bar is drawn.
     */
    public final void setAlignment(Qt.Alignment a) { }

    public final void setOrientation(Qt.Orientation o) { }

    public final void setInvertedAppearance(boolean b) { }

    public final void setTextDirection(Direction d) { }
}
