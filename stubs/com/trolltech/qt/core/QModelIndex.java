/* Stand-in for Qt Jambi 4 (headless): a cell of an item model (Qt Jambi uses null for an invalid index). */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public final class QModelIndex extends QtJambiObject {
    private final int row, column;
    private final QAbstractItemModel model;

    QModelIndex(QAbstractItemModel model, int row, int column) {
        this.model = model;
        this.row = row;
        this.column = column;
    }

    public int row() { return row; }

    public int column() { return column; }

    public QAbstractItemModel model() { return model; }
}
