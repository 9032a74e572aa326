/* Stand-in for Qt Jambi 4 (headless): the screen, 1280x1024. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QRect;

public class QDesktopWidget extends QWidget {
    QDesktopWidget() { resize(1280, 1024); }

    /**
     * Fixed here; Qt reports the real screen.
     */
    public final QRect screenGeometry() { return new QRect(0, 0, 1280, 1024); }
}
