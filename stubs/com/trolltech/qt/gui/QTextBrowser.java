/* Stand-in for Qt Jambi 4 (headless): a read-only text edit with links. */
package com.trolltech.qt.gui;

public class QTextBrowser extends QTextEdit {
    public QTextBrowser(QWidget parent) {
        super(parent);
        setReadOnly(true);
    }

    public final void setOpenLinks(boolean b) { }

    public final void scrollToAnchor(String name) { }
}
