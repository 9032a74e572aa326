/* Stand-in for Qt Jambi 4 (headless): a titled frame, optionally checkable. */
package com.trolltech.qt.gui;

public class QGroupBox extends QWidget {
    private String title = "";
    private boolean checkable, checked = true;

    public QGroupBox(QWidget parent) { super(parent); }

    public final void setTitle(String t) { title = t == null ? "" : t; }

    public final String title() { return title; }

    /**
     * Empty body: Qt keeps the flat flag and reports it through isFlat().
     */
    public final void setFlat(boolean b) { }

    public final void setCheckable(boolean b) { checkable = b; }

    public final boolean isCheckable() { return checkable; }

    public final boolean isChecked() { return checkable && checked; }

    public final void setChecked(boolean b) { checked = b; }
}
