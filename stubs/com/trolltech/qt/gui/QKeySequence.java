/* Stand-in for Qt Jambi 4 (headless): a key sequence held as its text, e.g. "F1" or "Ctrl+S". */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.QtJambiObject;

public class QKeySequence extends QtJambiObject {
    public enum StandardKey implements QtEnumerator {
        UnknownKey(0), HelpContents(1);
        private final int value;
        StandardKey(int value) { this.value = value; }
        public int value() { return value; }
        public static StandardKey resolve(int value) { for (StandardKey e : values()) if (e.value == value) return e; throw new IllegalArgumentException("StandardKey " + value); }
    }

    private final String text;

    public QKeySequence(String text) { this.text = text == null ? "" : text.trim(); }

    /**
     * Only HelpContents yields a sequence, always "F1"; in Qt the standard key's sequence depends
     * on the platform.
     */
    public QKeySequence(StandardKey key) { this(key == StandardKey.HelpContents ? "F1" : ""); }

    @Override
    public String toString() { return text; }
}
