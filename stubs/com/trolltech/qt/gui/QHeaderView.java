/* Stand-in for Qt Jambi 4 (headless): the column header of a tree view (section sizes are accepted, not used). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.Qt;

public class QHeaderView extends QAbstractItemView {
    public enum ResizeMode implements QtEnumerator {
        Interactive(0), Stretch(1), Fixed(2), ResizeToContents(3);
        private final int value;
        ResizeMode(int value) { this.value = value; }
        public int value() { return value; }
        public static ResizeMode resolve(int value) { for (ResizeMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ResizeMode " + value); }
    }

    /**
     * The orientation is ignored; count() always gives columns, as a horizontal header would.
     */
    public QHeaderView(Qt.Orientation orientation, QWidget parent) { super(parent); }

    /** The number of columns of the viewed model. */
    public final int count() {
        QWidget p = parentWidget();
        return p instanceof QAbstractItemView && ((QAbstractItemView) p).model() != null ? ((QAbstractItemView) p).model().columnCount() : 0;
    }

    public final void setResizeMode(ResizeMode m) { }

    public final void resizeSection(int section, int size) { }

    public final void setDefaultSectionSize(int size) { }

    public final void setMovable(boolean b) { }
}
