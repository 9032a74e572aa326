/* Stand-in for Qt Jambi 4 (headless): sent by close(); ignoring it keeps the widget open. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QCloseEvent extends QEvent {
    public QCloseEvent() { }
}
