/*
 * Stand-in for Qt Jambi 4 (headless): a tree of items with a current item and selected items; the
 * console lists the shown rows (children of expanded items, indented) and selects them.
 */
package com.trolltech.qt.gui;

import java.util.ArrayList;
import java.util.List;

public class QTreeWidget extends QTreeView {
    public final Signal2<QTreeWidgetItem, Integer> itemClicked = new Signal2<>();
    public final Signal2<QTreeWidgetItem, Integer> itemDoubleClicked = new Signal2<>();
    public final Signal2<QTreeWidgetItem, QTreeWidgetItem> currentItemChanged = new Signal2<>();
    public final Signal0 itemSelectionChanged = new Signal0();

    private final List<QTreeWidgetItem> top = new ArrayList<>();
    private final QTreeWidgetItem headerItem = new QTreeWidgetItem();
    private QTreeWidgetItem current;

    public QTreeWidget(QWidget parent) { super(parent); }

    public final void addTopLevelItems(List<QTreeWidgetItem> items) { top.addAll(items); }

    public final void clear() {
        boolean anySelected = !selectedItems().isEmpty();
        // The items are only dropped from the list, not deleted as in Qt.
        top.clear();
        setCurrentItem(null);
        if (anySelected) itemSelectionChanged.emit();
    }

    @Override
    public final void expandAll() { for (QTreeWidgetItem i : all()) i.setExpanded(true); }

    private List<QTreeWidgetItem> all() {
        List<QTreeWidgetItem> list = new ArrayList<>();
        for (QTreeWidgetItem i : top) collect(i, list);
        return list;
    }

    private static void collect(QTreeWidgetItem i, List<QTreeWidgetItem> list) {
        list.add(i);
        for (int c = 0; c < i.childCount(); c++) collect(i.child(c), list);
    }

    private List<QTreeWidgetItem> shown() {
        List<QTreeWidgetItem> list = new ArrayList<>();
        for (QTreeWidgetItem i : top) i.shown(list);
        return list;
    }

    public final List<QTreeWidgetItem> selectedItems() {
        List<QTreeWidgetItem> list = new ArrayList<>();
        for (QTreeWidgetItem i : all()) if (i.selected) list.add(i);
        return list;
    }

    @Override
    public void clearSelection() { select(new ArrayList<>()); }

    private void select(List<QTreeWidgetItem> chosen) {
        boolean changed = false;
        for (QTreeWidgetItem i : all()) {
            changed |= chosen.contains(i) != i.selected;
            i.selected = chosen.contains(i);
        }
        if (changed) itemSelectionChanged.emit();
    }

    private void setCurrentItem(QTreeWidgetItem item) {
        if (item == current) return;
        QTreeWidgetItem previous = current;
        current = item;
        currentItemChanged.emit(item, previous);
    }

    public final QTreeWidgetItem headerItem() { return headerItem; }

    private int columns() { return Math.max(1, headerItem.columnCount()); }

    @Override
    protected void mouseDoubleClickEvent(QMouseEvent event) {
        // The event's position is ignored: the current item is reported, always with column 0,
        // whereas Qt reports the item and column under the cursor.
        if (current != null) itemDoubleClicked.emit(current, 0);
    }

    @Override
    int viewRowCount() { return shown().size(); }

    @Override
    String rowText(int row) {
        QTreeWidgetItem i = shown().get(row);
        StringBuilder b = new StringBuilder();
        for (int d = 0; d < i.depth(); d++) b.append("  ");
        for (int c = 0; c < columns(); c++) b.append(c == 0 ? "" : " | ").append(i.text(c));
        return b.toString();
    }

    @Override
    String headerText() {
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < columns(); c++) b.append(c == 0 ? "" : " | ").append(headerItem.text(c));
        return b.toString().replace(" | ", "").trim().isEmpty() ? null : b.toString();
    }

    @Override
    boolean rowSelected(int row) { return shown().get(row).selected; }

    @Override
    void userSelect(List<Integer> rows) {
        List<QTreeWidgetItem> shown = shown(), chosen = new ArrayList<>();
        for (int r : rows) if (chosen.isEmpty() || selectionMode() != SelectionMode.SingleSelection) chosen.add(shown.get(r));
        setCurrentItem(chosen.isEmpty() ? null : chosen.get(0));
        select(selectionMode() == SelectionMode.NoSelection ? new ArrayList<>() : chosen);
        for (QTreeWidgetItem i : chosen) itemClicked.emit(i, 0);
    }

    @Override
    boolean userEdit(int row, int column, String text) { return false; }
}
