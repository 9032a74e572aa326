/* Stand-in for Qt Jambi 4 (headless): a left-button mouse event in scene coordinates. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.QPointF;
import com.trolltech.qt.core.Qt;

public class QGraphicsSceneMouseEvent extends QGraphicsSceneEvent {
    private final QPointF scenePos, lastScenePos;
    private final QPoint screenPos;

    QGraphicsSceneMouseEvent(QPointF scenePos, QPointF lastScenePos, QPoint screenPos) {
        this.scenePos = scenePos;
        this.lastScenePos = lastScenePos;
        this.screenPos = screenPos;
    }

    /**
     * Fixed value: always the left button, where Qt gives the button that caused the event.
     */
    public final Qt.MouseButton button() { return Qt.MouseButton.LeftButton; }

    public final QPointF scenePos() { return new QPointF(scenePos.x(), scenePos.y()); }

    public final QPointF lastScenePos() { return new QPointF(lastScenePos.x(), lastScenePos.y()); }

    public final QPoint screenPos() { return new QPoint(screenPos.x(), screenPos.y()); }
}
