/*
 * Stand-in for Qt Jambi 4 (headless): a list of items with a current row and selected items; emits
 * currentRowChanged, itemSelectionChanged, itemClicked and itemDoubleClicked as Qt does.
 */
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QListWidget extends QListView {
    public final Signal1<Integer> currentRowChanged = new Signal1<>();
    public final Signal2<QListWidgetItem, QListWidgetItem> currentItemChanged = new Signal2<>();
    public final Signal0 itemSelectionChanged = new Signal0();
    public final Signal1<QListWidgetItem> itemClicked = new Signal1<>();
    public final Signal1<QListWidgetItem> itemDoubleClicked = new Signal1<>();

    private final List<QListWidgetItem> items = new ArrayList<>();
    private int current = -1;

    public QListWidget(QWidget parent) { super(parent); }

    public final void addItem(QListWidgetItem item) { insertItem(count(), item); }

    public final void insertItem(int row, String text) { insertItem(row, new QListWidgetItem(text)); }

    public final void insertItem(int row, QListWidgetItem item) {
        row = Math.max(0, Math.min(count(), row));
        items.add(row, item);
        if (current >= row) current++;
    }

    public final QListWidgetItem item(int row) { return row >= 0 && row < count() ? items.get(row) : null; }

    public final int count() { return items.size(); }

    public final int row(QListWidgetItem item) { return items.indexOf(item); }

    public final void clear() {
        boolean anySelected = !selectedItems().isEmpty();
        items.clear();
        setCurrent(-1);
        if (anySelected) itemSelectionChanged.emit();
    }

    public final QListWidgetItem currentItem() { return item(current); }

    private void setCurrent(int row) {
        int r = row >= 0 && row < count() ? row : -1;
        if (r == current) return;
        QListWidgetItem previous = item(current);
        current = r;
        currentItemChanged.emit(item(r), previous);
        currentRowChanged.emit(r);
    }

    private void select(List<QListWidgetItem> chosen) {
        boolean changed = false;
        for (QListWidgetItem i : items) {
            boolean b = chosen.contains(i);
            changed |= b != i.selected;
            i.selected = b;
        }
        if (changed) itemSelectionChanged.emit();
    }

    public final List<QListWidgetItem> selectedItems() {
        List<QListWidgetItem> list = new ArrayList<>();
        for (QListWidgetItem i : items) if (i.selected) list.add(i);
        return list;
    }

    @Override
    public void clearSelection() { select(new ArrayList<>()); }

    /**
     * Emits for the current item whatever the click position, unlike Qt, which uses the item under
     * the mouse.
     */
    @Override
    protected void mouseDoubleClickEvent(QMouseEvent event) {
        if (currentItem() != null) itemDoubleClicked.emit(currentItem());
    }

    @Override
    int viewRowCount() { return count(); }

    @Override
    String rowText(int row) { return items.get(row).text(); }

    @Override
    String headerText() { return null; }

    @Override
    boolean rowSelected(int row) { return items.get(row).selected; }

    @Override
    void userSelect(List<Integer> rows) {
        setCurrent(rows.isEmpty() ? -1 : rows.get(0));
        List<QListWidgetItem> chosen = new ArrayList<>();
        if (selectionMode() != SelectionMode.NoSelection)
            for (int r : rows) if (chosen.isEmpty() || selectionMode() != SelectionMode.SingleSelection) chosen.add(items.get(r));
        select(chosen);
        for (int r : rows) itemClicked.emit(items.get(r));
    }

    @Override
    boolean userEdit(int row, int column, String text) { return false; }
}
