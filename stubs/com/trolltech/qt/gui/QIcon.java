/* Stand-in for Qt Jambi 4 (headless): an icon made from a pixmap (icons are not shown). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QIcon extends QtJambiObject {
    public QIcon(QPixmap pixmap) { }
}
