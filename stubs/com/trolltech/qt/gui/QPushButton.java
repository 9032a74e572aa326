/* Stand-in for Qt Jambi 4 (headless): a push button. */
package com.trolltech.qt.gui;

public class QPushButton extends QAbstractButton {
    public QPushButton(QWidget parent) { super(parent); }

    public QPushButton(String text, QWidget parent) {
        super(parent);
        setText(text);
    }

    /**
     * Ignored here; Qt keeps it for isFlat().
     */
    public final void setFlat(boolean b) { }
}
