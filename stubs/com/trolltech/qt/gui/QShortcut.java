/* Stand-in for Qt Jambi 4 (headless): a key sequence on a widget; the console's "key" command fires it. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.Qt;

public class QShortcut extends QObject {
    public final Signal0 activated = new Signal0();

    private final QKeySequence key;
    private final Qt.ShortcutContext context;

    public QShortcut(QKeySequence key, QWidget parent, Qt.ShortcutContext context) {
        super(parent);
        this.key = key;
        this.context = context;
        // Rather than going through Qt's key handling, the shortcut is only added to ConsoleLoop's
        // list, where it stays until dispose().
        ConsoleLoop.shortcuts.add(this);
    }

    @Override
    public void dispose() {
        ConsoleLoop.shortcuts.remove(this);
        super.dispose();
    }

    public final QWidget parentWidget() { return parent() instanceof QWidget ? (QWidget) parent() : null; }

    public final QKeySequence key() { return key; }

    public final Qt.ShortcutContext context() { return context; }
}
