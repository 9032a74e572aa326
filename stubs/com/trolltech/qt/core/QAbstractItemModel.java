/* Stand-in for Qt Jambi 4 (headless): a table-shaped item model with Qt Jambi's convenience overloads. */
package com.trolltech.qt.core;

public abstract class QAbstractItemModel extends QObject {

    protected QAbstractItemModel(QObject parent) { super(parent); }

    public abstract int rowCount(QModelIndex parent);

    public abstract int columnCount(QModelIndex parent);

    public abstract Object data(QModelIndex index, int role);

    public final int rowCount() { return rowCount(null); }

    public final int columnCount() { return columnCount(null); }

    /** The index of the cell, or null when there is no such cell. */
    public QModelIndex index(int row, int column) {
        // Unlike Qt, where index() is abstract in QAbstractItemModel, this stub builds a table
        // index from rowCount() and columnCount() and gives null outside them.
        return row >= 0 && column >= 0 && row < rowCount() && column < columnCount() ? createIndex(row, column) : null;
    }

    protected final QModelIndex createIndex(int row, int column) { return new QModelIndex(this, row, column); }

    public final Object data(QModelIndex index) { return data(index, Qt.ItemDataRole.DisplayRole); }

    public final Object data(int row, int column, int role) { return data(index(row, column), role); }

    public final Object data(int row, int column) { return data(row, column, Qt.ItemDataRole.DisplayRole); }

    public boolean setData(QModelIndex index, Object value, int role) { return false; }

    public final boolean setData(QModelIndex index, Object value) { return setData(index, value, Qt.ItemDataRole.EditRole); }

    public final boolean setData(int row, int column, Object value) { return setData(index(row, column), value); }

    /**
     * This gives null for every role, whereas Qt's default returns section + 1 for DisplayRole.
     */
    public Object headerData(int section, Qt.Orientation orientation, int role) { return null; }

    public final Object headerData(int section, Qt.Orientation orientation) { return headerData(section, orientation, Qt.ItemDataRole.DisplayRole); }

    public boolean setHeaderData(int section, Qt.Orientation orientation, Object value, int role) { return false; }

    public final boolean setHeaderData(int section, Qt.Orientation orientation, Object value) {
        return setHeaderData(section, orientation, value, Qt.ItemDataRole.EditRole);
    }

    public boolean insertRows(int row, int count, QModelIndex parent) { return false; }

    public boolean removeRows(int row, int count, QModelIndex parent) { return false; }

    public final boolean insertRow(int row) { return insertRows(row, 1, null); }

    public final boolean removeRow(int row) { return removeRows(row, 1, null); }
}
