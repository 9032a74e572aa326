/* Stand-in for Qt Jambi 4 (headless): a widget with a frame style (accepted, not drawn). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;

public class QFrame extends QWidget {
    public enum Shape implements QtEnumerator {
        NoFrame(0), Box(1), Panel(2), WinPanel(3), HLine(4), VLine(5), StyledPanel(6);
        private final int value;
        Shape(int value) { this.value = value; }
        public int value() { return value; }
        public static Shape resolve(int value) { for (Shape e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Shape " + value); }
    }

    public enum Shadow implements QtEnumerator {
        Plain(0x10), Raised(0x20), Sunken(0x30);
        private final int value;
        Shadow(int value) { this.value = value; }
        public int value() { return value; }
        public static Shadow resolve(int value) { for (Shadow e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Shadow " + value); }
    }

    public QFrame(QWidget parent) { super(parent); }

    /**
     * Empty bodies here and in the two setters below; Qt's QFrame stores shape, shadow and line
     * width and returns them from its getters.
     */
    public final void setFrameShape(Shape s) { }

    public final void setFrameShadow(Shadow s) { }

    public final void setLineWidth(int w) { }
}
