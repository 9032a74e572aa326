/* Stand-in for Qt Jambi 4 (headless): a command with text and shortcut; trigger() emits triggered. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

public class QAction extends QObject {
    public final Signal1<Boolean> triggered = new Signal1<>();

    private String text = "";
    private QKeySequence shortcut = new QKeySequence("");
    private boolean enabled = true;

    public QAction(QObject parent) { super(parent); }

    public QAction(String text, QObject parent) {
        super(parent);
        this.text = text == null ? "" : text;
    }

    public final String text() { return text; }

    /**
     * Ignored here, unlike Qt, which keeps the icon.
     */
    public final void setIcon(QPixmap p) { }

    public final void setShortcut(String s) { shortcut = new QKeySequence(s); }

    public final QKeySequence shortcut() { return shortcut; }

    public final void setStatusTip(String s) { }

    public final void setEnabled(boolean b) { enabled = b; }

    public final boolean isEnabled() { return enabled; }

    /** What choosing the action does: triggered is emitted when it is enabled. */
    public final void trigger() { if (enabled) triggered.emit(false); }
}
