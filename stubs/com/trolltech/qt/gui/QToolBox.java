/* Stand-in for Qt Jambi 4 (headless): a column of titled pages; page widgets become the tool box's children, only the current page is shown. */
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QToolBox extends QFrame {
    private final List<QWidget> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private int current = -1;

    public QToolBox(QWidget parent) { super(parent); }

    public final int addItem(QWidget w, String text) {
        pages.add(w);
        titles.add(text == null ? "" : text);
        w.setParent(this);
        if (current < 0) current = 0;
        w.setVisible(pages.size() - 1 == current);
        return pages.size() - 1;
    }

    /** Takes the page out; the widget is not disposed. */
    public final void removeItem(int index) {
        if (index < 0 || index >= count()) return;
        pages.remove(index);
        titles.remove(index);
        if (index < current) current--;
        else if (index == current) {
            current = -1;
            setCurrentIndex(Math.min(index, count() - 1));
        }
    }

    public final int currentIndex() { return current; }

    /** Shows the page at index and hides the page shown before. */
    public final void setCurrentIndex(int index) {
        if (index < 0 || index >= count() || index == current) return;
        if (current >= 0) pages.get(current).hide();
        current = index;
        pages.get(index).show();
    }

    public final int count() { return pages.size(); }

    public final QWidget widget(int index) { return index >= 0 && index < count() ? pages.get(index) : null; }

    public final String itemText(int index) { return index >= 0 && index < count() ? titles.get(index) : ""; }
}
