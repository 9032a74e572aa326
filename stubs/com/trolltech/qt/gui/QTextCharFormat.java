/* Stand-in for Qt Jambi 4 (headless): character format of calendar dates (background and tool tip are kept). */
package com.trolltech.qt.gui;

public class QTextCharFormat extends QTextFormat {
    private QBrush background = new QBrush();
    private String toolTip = "";

    public QTextCharFormat() { }

    QTextCharFormat(QTextCharFormat o) {
        background = o.background;
        toolTip = o.toolTip;
    }

    public final void setBackground(QBrush b) { background = b; }

    public final QBrush background() { return background; }

    /**
     * Ignored here; Qt keeps it for foreground().
     */
    public final void setForeground(QBrush b) { }

    public final void setToolTip(String t) { toolTip = t == null ? "" : t; }

    public final String toolTip() { return toolTip; }
}
