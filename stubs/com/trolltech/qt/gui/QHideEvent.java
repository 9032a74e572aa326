/* Stand-in for Qt Jambi 4 (headless): sent to a widget that stops being visible. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QHideEvent extends QEvent {
    public QHideEvent() { }
}
