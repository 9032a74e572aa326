/* Stand-in for Qt Jambi 4 (headless): a label with text or a pixmap; its size hint is the pixmap's size. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QLabel extends QFrame {
    private static final Pattern HREF = Pattern.compile("(?i)<a\\s[^>]*href\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    public final Signal1<String> linkActivated = new Signal1<>();

    private String text = "";
    private QPixmap pixmap;

    public QLabel(QWidget parent) { super(parent); }

    public QLabel(String text) {
        this((QWidget) null);
        setText(text);
    }

    public final String text() { return text; }

    /** As in Qt, setting the text the label already has changes nothing (a pixmap stays). */
    public final void setText(String t) {
        t = t == null ? "" : t;
        if (t.equals(text)) return;
        text = t;
        pixmap = null;
    }

    public final void clear() {
        text = "";
        pixmap = null;
    }

    public final QPixmap pixmap() { return pixmap; }

    public final void setPixmap(QPixmap p) {
        text = "";
        pixmap = p;
    }

    /** The pixmap's size when there is one. */
    @Override
    public QSize sizeHint() { return pixmap != null && !pixmap.isNull() ? pixmap.size() : super.sizeHint(); }

    /**
     * Alignment, word wrap, scaling, indent and margin are all ignored here, unlike Qt.
     */
    public final void setAlignment(Qt.Alignment a) { }

    public final void setAlignment(Qt.AlignmentFlag... a) { }

    public final void setWordWrap(boolean b) { }

    public final void setScaledContents(boolean b) { }

    public final void setOpenExternalLinks(boolean b) { }

    public final void setIndent(int i) { }

    public final void setMargin(int m) { }

    /** What a click on the label activates: the href of its first link; null without a link, as Qt emits nothing then. */
    final String link() {
        Matcher m = HREF.matcher(text);
        if (!m.find()) return null;
        return m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
    }
}
