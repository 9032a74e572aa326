/*
 * Stand-in for Qt Jambi 4 (headless): a model cell with data by role (display and edit share one
 * value, as in Qt); every change (data, tool tip, alignment, editable flag) emits the model's itemChanged.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.Qt;

import java.util.HashMap;
import java.util.Map;

public class QStandardItem extends QtJambiObject {
    /** Qt keeps an item's flags as data under this role. */
    private static final int FLAGS_ROLE = Qt.ItemDataRole.UserRole - 1;
    private static final int SELECTABLE = 1, EDITABLE = 2, ENABLED = 32;

    private final Map<Integer, Object> data = new HashMap<>();
    QStandardItemModel model;

    public QStandardItem() { data.put(FLAGS_ROLE, SELECTABLE | EDITABLE | ENABLED); }

    private static int role(int role) { return role == Qt.ItemDataRole.EditRole ? Qt.ItemDataRole.DisplayRole : role; }

    public Object data(int role) { return data.get(role(role)); }

    public void setData(Object value, int role) {
        Object old = data.get(role(role));
        if (value != null && old != null && value.getClass() == old.getClass() && value.equals(old)) return;
        if (value == null && old == null) return;
        data.put(role(role), value);
        if (model != null) model.itemChanged.emit(this);
    }

    public final String text() { return ConsoleLoop.str(data(Qt.ItemDataRole.DisplayRole)); }

    public final void setToolTip(String t) { setData(t, Qt.ItemDataRole.ToolTipRole); }

    public final void setTextAlignment(Qt.AlignmentFlag... a) { setData(new Qt.Alignment(a).value(), Qt.ItemDataRole.TextAlignmentRole); }

    private int flags() { return (Integer) data.get(FLAGS_ROLE); }

    private void setFlag(int flag, boolean on) { setData(on ? flags() | flag : flags() & ~flag, FLAGS_ROLE); }

    public final void setEditable(boolean b) { setFlag(EDITABLE, b); }

    public final boolean isEditable() { return (flags() & EDITABLE) != 0; }

    public final int row() { return model == null ? -1 : model.position(this)[0]; }
}
