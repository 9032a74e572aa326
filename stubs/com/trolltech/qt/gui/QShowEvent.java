/* Stand-in for Qt Jambi 4 (headless): sent to a widget that becomes visible (never spontaneous here). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QShowEvent extends QEvent {
    public QShowEvent() { }
}
