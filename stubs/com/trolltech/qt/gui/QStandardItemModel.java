/*
 * Stand-in for Qt Jambi 4 (headless): a table of QStandardItems with header data; setData creates the
 * item of an empty cell, emits itemChanged, and views follow inserted and removed rows.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QAbstractItemModel;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QModelIndex;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QStandardItemModel extends QAbstractItemModel {
    public final Signal1<QStandardItem> itemChanged = new Signal1<>();

    private final List<List<QStandardItem>> rows = new ArrayList<>();
    private int columns;
    private final Map<Integer, Object> header = new HashMap<>();
    final List<QAbstractItemView> views = new ArrayList<>();

    public QStandardItemModel(int rows, int columns, QObject parent) {
        super(parent);
        this.columns = columns;
        for (int i = 0; i < rows; i++) this.rows.add(newRow());
    }

    private List<QStandardItem> newRow() {
        List<QStandardItem> r = new ArrayList<>();
        for (int c = 0; c < columns; c++) r.add(null);
        return r;
    }

    /**
     * Only a flat table: any non-null parent has no rows or columns here, whereas Qt's items can
     * have child rows.
     */
    @Override
    public int rowCount(QModelIndex parent) { return parent == null ? rows.size() : 0; }

    @Override
    public int columnCount(QModelIndex parent) { return parent == null ? columns : 0; }

    @Override
    public Object data(QModelIndex index, int role) {
        QStandardItem i = itemFromIndex(index);
        return i == null ? null : i.data(role);
    }

    /** Sets the cell's data, creating its item when the cell is empty. */
    @Override
    public boolean setData(QModelIndex index, Object value, int role) {
        if (index == null || index.model() != this) return false;
        QStandardItem i = item(index.row(), index.column());
        if (i == null) {
            i = new QStandardItem();
            setItem(index.row(), index.column(), i);
        }
        i.setData(value, role);
        return true;
    }

    public final QStandardItem item(int row, int column) {
        return row >= 0 && row < rows.size() && column >= 0 && column < columns ? rows.get(row).get(column) : null;
    }

    private void setItem(int row, int column, QStandardItem item) {
        while (rows.size() <= row) insertRows(rows.size(), 1, null);
        if (column >= columns) setColumnCount(column + 1);
        if (item != null) item.model = this;
        rows.get(row).set(column, item);
    }

    private QStandardItem itemFromIndex(QModelIndex index) {
        return index == null || index.model() != this ? null : item(index.row(), index.column());
    }

    /** Row and column of the item, or -1, -1. */
    final int[] position(QStandardItem item) {
        for (int r = 0; r < rows.size(); r++) {
            int c = rows.get(r).indexOf(item);
            if (c >= 0) return new int[] { r, c };
        }
        return new int[] { -1, -1 };
    }

    @Override
    public boolean insertRows(int row, int count, QModelIndex parent) {
        if (parent != null || row < 0 || row > rows.size() || count < 1) return false;
        for (int i = 0; i < count; i++) rows.add(row, newRow());
        for (QAbstractItemView v : views) v.rowsInserted(row, count);
        return true;
    }

    @Override
    public boolean removeRows(int row, int count, QModelIndex parent) {
        if (parent != null || row < 0 || count < 1 || row + count > rows.size()) return false;
        // Views hear of the removal before the rows go, and removed items only lose their model
        // reference, unlike Qt, which deletes them.
        for (QAbstractItemView v : views) v.rowsRemoved(row, count);
        for (int i = 0; i < count; i++)
            for (QStandardItem item : rows.remove(row)) if (item != null) item.model = null;
        return true;
    }

    private void setColumnCount(int n) {
        columns = n;
        for (List<QStandardItem> r : rows) {
            while (r.size() < n) r.add(null);
            while (r.size() > n) r.remove(r.size() - 1);
        }
    }

    /** Removes every item and the headers; the model has no rows and no columns afterwards. */
    public final void clear() {
        rows.clear();
        columns = 0;
        header.clear();
        for (QAbstractItemView v : views) v.reset();
    }

    @Override
    public Object headerData(int section, Qt.Orientation orientation, int role) {
        // Unlike Qt, a horizontal section with no header set gives null rather than its number,
        // and vertical headers are always null.
        return orientation == Qt.Orientation.Horizontal && (role == Qt.ItemDataRole.DisplayRole || role == Qt.ItemDataRole.EditRole) ? header.get(section) : null;
    }

    @Override
    public boolean setHeaderData(int section, Qt.Orientation orientation, Object value, int role) {
        // Only horizontal sections within the column count are accepted, and the value is stored
        // under one key whatever the role, while Qt also takes vertical headers and keeps data per
        // role.
        if (orientation != Qt.Orientation.Horizontal || section < 0 || section >= columns) return false;
        header.put(section, value);
        return true;
    }

    /** Sorts the rows by the column's display data: numbers and dates by value, else by text. */
    public final void sort(int column, Qt.SortOrder order) {
        Comparator<List<QStandardItem>> cmp = (a, b) -> compare(cell(a, column), cell(b, column));
        rows.sort(order == Qt.SortOrder.DescendingOrder ? cmp.reversed() : cmp);
        for (QAbstractItemView v : views) v.reset();
    }

    private static Object cell(List<QStandardItem> row, int column) {
        return column < row.size() && row.get(column) != null ? row.get(column).data(Qt.ItemDataRole.DisplayRole) : null;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof QDate && b instanceof QDate) return ((QDate) a).compareTo(b);
        return ConsoleLoop.str(a).compareTo(ConsoleLoop.str(b));
    }
}
