/* Stand-in for Qt Jambi 4 (headless): a widget's size policy (kept, not used for layout). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.QtJambiObject;

public class QSizePolicy extends QtJambiObject {
    public enum Policy implements QtEnumerator {
        Fixed(0), Minimum(1), Maximum(4), Preferred(5), MinimumExpanding(3), Expanding(7), Ignored(13);
        private final int value;
        Policy(int value) { this.value = value; }
        public int value() { return value; }
        public static Policy resolve(int value) { for (Policy e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Policy " + value); }
    }

    private boolean heightForWidth;

    public QSizePolicy() { }

    /**
     * Both policies are ignored here, unlike Qt, which stores them, and the stretch setters below
     * keep nothing either.
     */
    public QSizePolicy(Policy horizontal, Policy vertical) { }

    public final void setHorizontalStretch(byte s) { }

    public final void setVerticalStretch(byte s) { }

    public final void setHeightForWidth(boolean b) { heightForWidth = b; }

    public final boolean hasHeightForWidth() { return heightForWidth; }
}
