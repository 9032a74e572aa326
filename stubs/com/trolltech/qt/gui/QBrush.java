/* Stand-in for Qt Jambi 4 (headless): a fill colour and style. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.Qt;

public class QBrush extends QtJambiObject {
    private final QColor color;
    private Qt.BrushStyle style;

    /** No brush (black, NoBrush), as in Qt. */
    public QBrush() {
        color = QColor.black;
        style = Qt.BrushStyle.NoBrush;
    }

    public QBrush(QColor color) {
        this.color = color;
        style = Qt.BrushStyle.SolidPattern;
    }

    public final QColor color() { return color; }

    public final Qt.BrushStyle style() { return style; }

    public final void setStyle(Qt.BrushStyle s) { style = s; }
}
