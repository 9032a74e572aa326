/* Stand-in for Qt Jambi 4 (headless): a tool button. */
package com.trolltech.qt.gui;

public class QToolButton extends QAbstractButton {
    public QToolButton() { this(null); }

    public QToolButton(QWidget parent) { super(parent); }

    /**
     * Ignored here; Qt keeps it for autoRaise().
     */
    public final void setAutoRaise(boolean b) { }
}
