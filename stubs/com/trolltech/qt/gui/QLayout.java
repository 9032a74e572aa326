/*
 * Stand-in for Qt Jambi 4 (headless): holds widgets, spacers and sub-layouts (no geometry is computed).
 * The widgets of a layout installed on a widget become that widget's children and are shown with it.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;

import java.util.ArrayList;
import java.util.List;

public abstract class QLayout extends QObject implements QLayoutItemInterface {
    private final List<Object> items = new ArrayList<>();
    private QWidget owner;

    protected QLayout() { }

    /** Becomes the parent's layout. */
    protected QLayout(QWidget parent) { if (parent != null) parent.setLayout(this); }

    /** Installs the layout (and its sub-layouts) on the widget, adopting the widgets. */
    void install(QWidget w) {
        owner = w;
        if (!(parent() instanceof QLayout)) setParent(w);
        for (Object i : items) adopt(i);
    }

    private void adopt(Object item) {
        if (owner == null) return;
        if (item instanceof QWidget) owner.adoptFromLayout((QWidget) item);
        else if (item instanceof QLayout) ((QLayout) item).install(owner);
    }

    final void add(Object item) {
        items.add(item);
        if (item instanceof QLayout) ((QLayout) item).setParent(this);
        adopt(item);
    }

    public final void addWidget(QWidget w) { add(w); }

    public final void addItem(QLayoutItemInterface item) { add(item); }

    /** Spacing and margins are accepted and not used: no geometry is computed. */
    public final void setSpacing(int s) { }

    public final void setMargin(int m) { }

    public final void setContentsMargins(int left, int top, int right, int bottom) { }
}
