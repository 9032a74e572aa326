/* Stand-in for Qt Jambi 4 (headless): holds plain text or HTML; toPlainText() of HTML is its text without tags. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public class QTextEdit extends QAbstractScrollArea {
    private String text = "";
    private boolean html, readOnly;

    public QTextEdit(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    }

    public final void setPlainText(String t) {
        text = t == null ? "" : t;
        html = false;
    }

    public final void setHtml(String t) {
        text = t == null ? "" : t;
        html = true;
    }

    /** Rich text when it looks like HTML (Qt's mightBeRichText), else plain text. */
    public final void setText(String t) {
        if (t != null && t.matches("(?s)\\s*<[!a-zA-Z/].*")) setHtml(t);
        else setPlainText(t);
    }

    public final String toPlainText() { return html ? ConsoleLoop.plain(text) : text; }

    /** The HTML set, or the plain text as a minimal HTML document. */
    public final String toHtml() {
        if (html) return text;
        String esc = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br />");
        return "<html><body><p>" + esc + "</p></body></html>";
    }

    public final void setReadOnly(boolean b) { readOnly = b; }

    public final boolean isReadOnly() { return readOnly; }
}
