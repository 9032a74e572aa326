/*
 * Stand-in for Qt Jambi 4 (headless): a list of items with data and a current index; emits
 * currentIndexChanged whenever the index changes, also through inserts, removals and clear(), as Qt does.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QComboBox extends QWidget {
    public final Signal1<Integer> currentIndexChanged = new Signal1<>();

    private final List<String> texts = new ArrayList<>();
    private final List<Map<Integer, Object>> data = new ArrayList<>();
    private int current = -1;

    public QComboBox(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    }

    public final void addItem(String text) { insertItem(count(), text, null); }

    public final void addItem(String text, Object userData) { insertItem(count(), text, userData); }

    public final void insertItem(int index, String text) { insertItem(index, text, null); }

    /** Inserting into an empty box makes item 0 current; inserting before the current item moves it. */
    public final void insertItem(int index, String text, Object userData) {
        index = Math.max(0, Math.min(count(), index));
        texts.add(index, text == null ? "" : text);
        Map<Integer, Object> d = new HashMap<>();
        if (userData != null) d.put(Qt.ItemDataRole.UserRole, userData);
        data.add(index, d);
        if (count() == 1 && current < 0) setCurrentIndex(0);
        else if (current >= index && current >= 0) currentIndexChanged.emit(++current);
    }

    /** Removing the current item makes the item now at its place (or the last) current. */
    public final void removeItem(int index) {
        if (index < 0 || index >= count()) return;
        texts.remove(index);
        data.remove(index);
        if (index < current) currentIndexChanged.emit(--current);
        else if (index == current) {
            current = -2;
            setCurrentIndex(count() == 0 ? -1 : Math.min(count() - 1, index));
        }
    }

    public final void clear() {
        texts.clear();
        data.clear();
        setCurrentIndex(-1);
    }

    public final int count() { return texts.size(); }

    public final int currentIndex() { return current; }

    public final void setCurrentIndex(int index) {
        int i = index >= 0 && index < count() ? index : -1;
        if (i == current) return;
        current = i;
        currentIndexChanged.emit(i);
    }

    public final String currentText() { return current < 0 ? "" : texts.get(current); }

    public final String itemText(int index) { return index >= 0 && index < count() ? texts.get(index) : ""; }

    /** The item's user data. */
    public final Object itemData(int index) { return index >= 0 && index < count() ? data.get(index).get(Qt.ItemDataRole.UserRole) : null; }
}
