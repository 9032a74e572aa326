/*
 * Stand-in for Qt Jambi 4 (headless): exec() prints "[menu] <item> | <item>" (the enabled actions)
 * and waits for "click <item>", which triggers that action and returns it, or "close" (null).
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.Qt;

public class QMenu extends QWidget {
    boolean running;
    private QAction chosen;

    public QMenu(QWidget parent) {
        super(parent);
        reparent(parent, Qt.WindowType.Popup.value());
    }

    /** Waits for the user's choice; the chosen action has been triggered when this returns it. */
    public final QAction exec(QPoint pos) {
        chosen = null;
        running = true;
        ConsoleLoop.modal.push(this);
        try {
            print();
            ConsoleLoop.run(() -> !running);
        } finally {
            running = false;
            ConsoleLoop.modal.remove(this);
        }
        return chosen;
    }

    void print() {
        StringBuilder b = new StringBuilder("[menu]");
        for (QAction a : actions()) if (a.isEnabled()) b.append(b.length() > 6 ? " | " : " ").append(a.text().replace("&", ""));
        System.out.println(b);
    }

    boolean choose(String text) {
        for (QAction a : actions())
            if (a.isEnabled() && a.text().replace("&", "").equalsIgnoreCase(text.trim())) {
                running = false;
                chosen = a;
                a.trigger();
                return true;
            }
        return false;
    }

    void dismiss() { running = false; }
}
