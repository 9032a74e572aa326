/*
 * Stand-in for Qt Jambi 4 (headless): text and checked state; click() emits what a user's click
 * emits (toggled when the state changes, then clicked, then the group's buttonIdClicked). Checked
 * buttons of an exclusive group (or auto-exclusive siblings) uncheck each other and cannot be
 * unchecked alone.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;

import java.util.ArrayList;
import java.util.List;

public class QAbstractButton extends QWidget {
    public final Signal1<Boolean> clicked = new Signal1<>();
    public final Signal1<Boolean> toggled = new Signal1<>();

    private String text = "";
    private boolean checkable, checked, autoExclusive;
    QButtonGroup group;

    public QAbstractButton(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    }

    public final void setText(String t) { text = t == null ? "" : t; }

    public final String text() { return text; }

    /**
     * The icon is ignored in this stub; Qt stores it and draws it on the button.
     */
    public final void setIcon(QIcon i) { }

    /**
     * The size is ignored here, unlike Qt.
     */
    public final void setIconSize(QSize s) { }

    public final void setCheckable(boolean b) {
        checkable = b;
        if (!b) checked = false;
    }

    public final boolean isCheckable() { return checkable; }

    public final boolean isChecked() { return checked; }

    public final void setAutoExclusive(boolean b) { autoExclusive = b; }

    /** The other buttons this one excludes when checked. */
    private List<QAbstractButton> exclusiveWith() {
        List<QAbstractButton> list = new ArrayList<>();
        if (group != null) {
            if (group.exclusive()) list.addAll(group.buttons());
        } else if (autoExclusive && parentWidget() != null) {
            for (QObject o : parentWidget().children())
                if (o instanceof QAbstractButton && ((QAbstractButton) o).autoExclusive && ((QAbstractButton) o).group == null) list.add((QAbstractButton) o);
        }
        list.remove(this);
        return list;
    }

    public final void setChecked(boolean b) {
        if (!checkable || b == checked) return;
        if (!b && (group != null ? group.exclusive() : autoExclusive)) return;
        checked = b;
        if (b)
            for (QAbstractButton o : exclusiveWith())
                if (o.checked) {
                    o.checked = false;
                    o.toggled.emit(false);
                }
        toggled.emit(b);
    }

    /** A user's click: toggled (checkable), clicked and the group's buttonIdClicked. */
    public final void click() {
        if (!isEnabled()) return;
        if (checkable) setChecked(!checked);
        clicked.emit(checked);
        if (group != null) group.buttonIdClicked.emit(group.id(this));
    }
}
