/* Stand-in for Qt Jambi 4 (headless): base of key and mouse events. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QInputEvent extends QEvent {
    QInputEvent() { }
}
