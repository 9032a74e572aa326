/* Stand-in for Qt Jambi 4 (headless): a tree entry with per-column data, children, selection and expansion. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QTreeWidgetItem extends QtJambiObject {
    private final List<Map<Integer, Object>> columns = new ArrayList<>();
    private final List<QTreeWidgetItem> children = new ArrayList<>();
    private QTreeWidgetItem parent;
    boolean selected;
    private boolean expanded;

    public QTreeWidgetItem() { }

    private static int role(int role) { return role == Qt.ItemDataRole.EditRole ? Qt.ItemDataRole.DisplayRole : role; }

    public Object data(int column, int role) { return column < columns.size() ? columns.get(column).get(role(role)) : null; }

    public void setData(int column, int role, Object value) {
        while (columns.size() <= column) columns.add(new HashMap<>());
        columns.get(column).put(role(role), value);
    }

    public final String text(int column) { return ConsoleLoop.str(data(column, Qt.ItemDataRole.DisplayRole)); }

    public final void setText(int column, String text) { setData(column, Qt.ItemDataRole.DisplayRole, text); }

    final int columnCount() { return columns.size(); }

    public final void addChild(QTreeWidgetItem child) {
        // Unlike Qt, whose addChild ignores a child that already has a parent, this moves the
        // child here.
        if (child.parent != null) child.parent.children.remove(child);
        child.parent = this;
        children.add(child);
    }

    public final QTreeWidgetItem child(int index) { return index >= 0 && index < children.size() ? children.get(index) : null; }

    public final int childCount() { return children.size(); }

    /** The parent item; null for a top-level item. */
    public final QTreeWidgetItem parent() { return parent; }

    /**
     * The flag is stored on the item even outside a tree, whereas Qt needs the item added to a
     * QTreeWidget first.
     */
    public final void setExpanded(boolean b) { expanded = b; }

    /** This item and, when expanded, its shown descendants, in tree order. */
    void shown(List<QTreeWidgetItem> out) {
        out.add(this);
        if (expanded) for (QTreeWidgetItem c : children) c.shown(out);
    }

    int depth() { return parent == null ? 0 : parent.depth() + 1; }
}
