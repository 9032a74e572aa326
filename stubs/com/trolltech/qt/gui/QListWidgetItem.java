/* Stand-in for Qt Jambi 4 (headless): a list entry with data by role and a selected state. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;
import com.trolltech.qt.core.Qt;

import java.util.HashMap;
import java.util.Map;

public class QListWidgetItem extends QtJambiObject {
    private final Map<Integer, Object> data = new HashMap<>();
    boolean selected;

    public QListWidgetItem() { }

    public QListWidgetItem(QListWidget view) { if (view != null) view.addItem(this); }

    public QListWidgetItem(String text) { setText(text); }

    public QListWidgetItem(String text, QListWidget view) {
        setText(text);
        if (view != null) view.addItem(this);
    }

    private static int role(int role) { return role == Qt.ItemDataRole.EditRole ? Qt.ItemDataRole.DisplayRole : role; }

    public Object data(int role) { return data.get(role(role)); }

    public void setData(int role, Object value) { data.put(role(role), value); }

    public final String text() { return ConsoleLoop.str(data(Qt.ItemDataRole.DisplayRole)); }

    public final void setText(String t) { setData(Qt.ItemDataRole.DisplayRole, t); }
}
