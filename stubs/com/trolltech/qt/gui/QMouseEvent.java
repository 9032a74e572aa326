/* Stand-in for Qt Jambi 4 (headless): a left-button mouse event at widget coordinates. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QMouseEvent extends QInputEvent {
    private final int x, y;

    QMouseEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Always LeftButton here, unlike Qt.
     */
    public final Qt.MouseButton button() { return Qt.MouseButton.LeftButton; }

    public final int x() { return x; }

    public final int y() { return y; }
}
