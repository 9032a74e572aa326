/* Stand-in for Qt Jambi 4 (headless): sent when a widget's size changes (or before it is first shown). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QEvent;

public class QResizeEvent extends QEvent {
    /**
     * Carries no sizes here; Qt's carries size() and oldSize().
     */
    QResizeEvent() { }
}
