/* Stand-in for Qt Jambi 4 (headless): a context menu request (the console's "menu" command). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPoint;

public class QContextMenuEvent extends QInputEvent {
    private final QPoint globalPos;

    QContextMenuEvent(QPoint globalPos) { this.globalPos = globalPos; }

    public final QPoint globalPos() { return new QPoint(globalPos.x(), globalPos.y()); }
}
