/* Stand-in for Qt Jambi 4 (headless): base of graphics scene events. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QGraphicsSceneEvent extends QEvent {
    QGraphicsSceneEvent() { }
}
