/* Stand-in for Qt Jambi 4 (headless): groups buttons under ids; exclusive; a member's click emits buttonIdClicked. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QButtonGroup extends QObject {
    public final Signal1<Integer> buttonIdClicked = new Signal1<>();

    private final Map<QAbstractButton, Integer> ids = new LinkedHashMap<>();
    private int nextId = -2;

    public QButtonGroup() { }

    /** Adds the button with an automatic id (negative, from -2 down). */
    public final void addButton(QAbstractButton b) { addButton(b, nextId--); }

    public final void addButton(QAbstractButton b, int id) {
        if (b.group != null && b.group != this) b.group.ids.remove(b);
        b.group = this;
        ids.put(b, id);
    }

    public final void setId(QAbstractButton b, int id) { if (ids.containsKey(b)) ids.put(b, id); }

    public final int id(QAbstractButton b) { return ids.getOrDefault(b, -1); }

    public final List<QAbstractButton> buttons() { return new ArrayList<>(ids.keySet()); }

    /**
     * Fixed here; in Qt exclusivity can be switched off.
     */
    public final boolean exclusive() { return true; }
}
