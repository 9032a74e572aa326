/* Stand-in for Qt Jambi 4 (headless): an integer within a range (default 0..99); emits valueChanged. */
package com.trolltech.qt.gui;

public class QSpinBox extends QAbstractSpinBox {
    public final Signal1<Integer> valueChanged = new Signal1<>();

    private int minimum, maximum = 99, value;

    public QSpinBox(QWidget parent) { super(parent); }

    public final void setValue(int v) {
        v = Math.max(minimum, Math.min(maximum, v));
        if (v == value) return;
        value = v;
        valueChanged.emit(v);
    }

    public final int value() { return value; }

    public final void setMinimum(int v) {
        minimum = v;
        maximum = Math.max(v, maximum);
        setValue(value);
    }

    public final void setMaximum(int v) {
        maximum = v;
        minimum = Math.min(minimum, v);
        setValue(value);
    }

    @Override
    boolean atMinimum() { return value == minimum; }

    @Override
    String valueText() { return String.valueOf(value); }
}
