/*
 * Stand-in for Qt Jambi 4 (headless): a view of a model's rows with a current row and selected rows
 * (kept in step when the model inserts or removes rows, as Qt's selection model does). The package
 * methods at the end are what the console uses to show, select, double-click and edit rows.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.QAbstractItemModel;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QModelIndex;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class QAbstractItemView extends QAbstractScrollArea {
    public enum SelectionMode implements QtEnumerator {
        NoSelection(0), SingleSelection(1), MultiSelection(2), ExtendedSelection(3), ContiguousSelection(4);
        private final int value;
        SelectionMode(int value) { this.value = value; }
        public int value() { return value; }
        public static SelectionMode resolve(int value) { for (SelectionMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("SelectionMode " + value); }
    }

    public enum SelectionBehavior implements QtEnumerator {
        SelectItems(0), SelectRows(1), SelectColumns(2);
        private final int value;
        SelectionBehavior(int value) { this.value = value; }
        public int value() { return value; }
        public static SelectionBehavior resolve(int value) { for (SelectionBehavior e : values()) if (e.value == value) return e; throw new IllegalArgumentException("SelectionBehavior " + value); }
    }

    public final Signal1<QModelIndex> clicked = new Signal1<>();
    public final Signal1<QModelIndex> doubleClicked = new Signal1<>();

    private QAbstractItemModel model;
    private SelectionMode selectionMode = SelectionMode.SingleSelection;
    private SelectionBehavior selectionBehavior = SelectionBehavior.SelectItems;
    private boolean alternatingRowColors;
    private final TreeSet<Integer> selected = new TreeSet<>();
    private int current = -1;

    protected QAbstractItemView(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    }

    public void setModel(QAbstractItemModel m) {
        if (model instanceof QStandardItemModel) ((QStandardItemModel) model).views.remove(this);
        model = m;
        if (m instanceof QStandardItemModel) ((QStandardItemModel) m).views.add(this);
        reset();
    }

    public final QAbstractItemModel model() { return model; }

    public final void setSelectionMode(SelectionMode m) { selectionMode = m; }

    public final SelectionMode selectionMode() { return selectionMode; }

    /**
     * Selection is always by whole rows here, whatever the behavior; Qt's SelectItems selects
     * single cells.
     */
    public final void setSelectionBehavior(SelectionBehavior b) { selectionBehavior = b; }

    /**
     * Stored only, unlike Qt, which paints alternate rows in another background color.
     */
    public final void setAlternatingRowColors(boolean b) { alternatingRowColors = b; }

    /** The visible cells of the selected rows, row by row. */
    protected List<QModelIndex> selectedIndexes() {
        List<QModelIndex> list = new ArrayList<>();
        if (model == null) return list;
        for (int r : selected)
            for (int c = 0; c < model.columnCount(); c++) if (!columnHidden(c)) list.add(model.index(r, c));
        return list;
    }

    public void clearSelection() { selected.clear(); }

    public void reset() {
        selected.clear();
        current = -1;
    }

    public final QModelIndex currentIndex() { return model == null || current < 0 ? null : model.index(current, firstColumn()); }

    /** A double click emits doubleClicked for the current row. */
    @Override
    protected void mouseDoubleClickEvent(QMouseEvent event) {
        // The event's position is ignored and the current row is used; Qt emits for the index
        // under the cursor.
        QModelIndex i = currentIndex();
        if (i != null) doubleClicked.emit(i);
    }

    void rowsInserted(int row, int count) {
        TreeSet<Integer> moved = new TreeSet<>();
        for (int r : selected) moved.add(r >= row ? r + count : r);
        selected.clear();
        selected.addAll(moved);
        if (current >= row) current += count;
    }

    /** Like Qt: with single selection the next (else previous) row becomes current and selected. */
    void rowsRemoved(int row, int count) {
        int end = row + count - 1, total = model.rowCount();
        TreeSet<Integer> moved = new TreeSet<>();
        for (int r : selected) if (r < row || r > end) moved.add(r > end ? r - count : r);
        selected.clear();
        selected.addAll(moved);
        if (current > end) current -= count;
        else if (current >= row) {
            if (total <= count) current = -1;
            else if (selectionMode == SelectionMode.SingleSelection) {
                current = end + 1 < total ? row : row - 1;
                selected.clear();
                selected.add(current);
            } else current = row > 0 ? row - 1 : row;
        }
    }

    // ---- console ------------------------------------------------------------------------

    boolean columnHidden(int column) { return false; }

    int firstColumn() {
        for (int c = 0; model != null && c < model.columnCount(); c++) if (!columnHidden(c)) return c;
        return 0;
    }

    /** The model columns shown, in order. */
    private List<Integer> shownColumns() {
        List<Integer> cols = new ArrayList<>();
        for (int c = 0; model != null && c < model.columnCount(); c++) if (!columnHidden(c)) cols.add(c);
        return cols;
    }

    int viewRowCount() { return model == null ? 0 : model.rowCount(); }

    String rowText(int row) {
        StringBuilder b = new StringBuilder();
        for (int c : shownColumns()) b.append(b.length() == 0 ? "" : " | ").append(ConsoleLoop.str(model.data(model.index(row, c), Qt.ItemDataRole.DisplayRole)));
        return b.toString();
    }

    /** The column titles, or null when there are none. */
    String headerText() {
        StringBuilder b = new StringBuilder();
        boolean any = false;
        for (int c : shownColumns()) {
            String h = ConsoleLoop.str(model.headerData(c, Qt.Orientation.Horizontal));
            any |= !h.isEmpty();
            b.append(b.length() == 0 ? "" : " | ").append(h);
        }
        return any ? b.toString() : null;
    }

    boolean rowSelected(int row) { return selected.contains(row); }

    /** The row whose text (or one of whose cells) equals s, else row number s (number first when asked); -1 when none. */
    int rowFor(String s, boolean numberFirst) {
        int n = viewRowCount();
        int number = s.matches("\\d+") && Integer.parseInt(s) < n ? Integer.parseInt(s) : -1;
        if (numberFirst && number >= 0) return number;
        for (int r = 0; r < n; r++) {
            if (rowText(r).trim().equals(s)) return r;
            for (String cell : rowText(r).split(" \\| ", -1)) if (cell.trim().equals(s)) return r;
        }
        return number;
    }

    /** What clicking the rows does: exactly they are selected, the first becomes current, clicked is emitted. */
    void userSelect(List<Integer> rows) {
        selected.clear();
        if (selectionMode != SelectionMode.NoSelection)
            for (int r : rows) if (selected.isEmpty() || selectionMode != SelectionMode.SingleSelection) selected.add(r);
        current = rows.isEmpty() ? -1 : rows.get(0);
        for (int r : rows) clicked.emit(model.index(r, firstColumn()));
    }

    /** Edits a cell (column counted as shown) of an editable QStandardItemModel item (a date as MM/dd/yyyy); false when not editable. */
    boolean userEdit(int row, int column, String text) {
        List<Integer> cols = shownColumns();
        if (!(model instanceof QStandardItemModel) || column < 0 || column >= cols.size()) return false;
        QStandardItem item = ((QStandardItemModel) model).item(row, cols.get(column));
        if (item == null || !item.isEditable()) return false;
        Object old = item.data(Qt.ItemDataRole.EditRole);
        Object value = text;
        if (old instanceof Double) value = Double.valueOf(text.trim());
        else if (old instanceof Long) value = Long.valueOf(text.trim());
        else if (old instanceof Integer) value = Integer.valueOf(text.trim());
        else if (old instanceof QDate) value = QDate.fromString(text.trim(), "MM/dd/yyyy");
        if (value instanceof QDate && !((QDate) value).isValid()) return false;
        return model.setData(model.index(row, cols.get(column)), value);
    }
}
