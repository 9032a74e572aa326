/* Stand-in for Qt Jambi 4 (headless): a table-like view of a model's rows with hidden columns and sorting. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

import java.util.HashSet;
import java.util.Set;

public class QTreeView extends QAbstractItemView {
    private final QHeaderView header;
    private final Set<Integer> hiddenColumns = new HashSet<>();

    public QTreeView(QWidget parent) {
        super(parent);
        header = new QHeaderView(Qt.Orientation.Horizontal, this);
    }

    public final QHeaderView header() { return header; }

    public final void setColumnHidden(int column, boolean hide) {
        if (hide) hiddenColumns.add(column);
        else hiddenColumns.remove(column);
    }

    @Override
    boolean columnHidden(int column) { return hiddenColumns.contains(column); }

    /** Sorts a QStandardItemModel's rows by the column. */
    public final void sortByColumn(int column, Qt.SortOrder order) {
        // Other models stay unsorted here; Qt calls sort() on any model.
        if (model() instanceof QStandardItemModel) ((QStandardItemModel) model()).sort(column, order);
    }

    /** Column widths, animation, decoration and the like are accepted and not used. */
    public final void setColumnWidth(int column, int width) { }

    public final void setSortingEnabled(boolean b) { }

    public final void setRootIsDecorated(boolean b) { }

    public final void setUniformRowHeights(boolean b) { }

    public final void setItemsExpandable(boolean b) { }

    public final void setAnimated(boolean b) { }

    public final void setAutoExpandDelay(int d) { }

    public final void setWordWrap(boolean b) { }

    public void expandAll() { }
}
