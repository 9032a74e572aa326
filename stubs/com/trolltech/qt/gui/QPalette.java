/* Stand-in for Qt Jambi 4 (headless): colours by group and role (accepted, not used: nothing is drawn with them). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.QtJambiObject;

public class QPalette extends QtJambiObject {
    public enum ColorGroup implements QtEnumerator {
        Active(0), Disabled(1), Inactive(2), All(5);
        private final int value;
        ColorGroup(int value) { this.value = value; }
        public int value() { return value; }
        public static ColorGroup resolve(int value) { for (ColorGroup e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ColorGroup " + value); }
    }

    public enum ColorRole implements QtEnumerator {
        WindowText(0), Button(1), Light(2), Midlight(3), Dark(4), Mid(5), Text(6), BrightText(7), ButtonText(8), Base(9), Window(10), Shadow(11), Highlight(12), HighlightedText(13), Link(14), LinkVisited(15), AlternateBase(16), NoRole(17), ToolTipBase(18), ToolTipText(19);
        private final int value;
        ColorRole(int value) { this.value = value; }
        public int value() { return value; }
        public static ColorRole resolve(int value) { for (ColorRole e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ColorRole " + value); }
    }

    public QPalette() { }

    public QPalette(QColor button) { }

    public final void setBrush(ColorGroup g, ColorRole r, QBrush b) { }

    public final void setColor(ColorGroup g, ColorRole r, QColor c) { }

    public final void setColor(ColorRole r, QColor c) { }
}
