/* Stand-in for Qt Jambi 4 (headless): a decimal within a range (default 0..99.99, 2 decimals); emits valueChanged. */
package com.trolltech.qt.gui;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class QDoubleSpinBox extends QAbstractSpinBox {
    public final Signal1<Double> valueChanged = new Signal1<>();

    private double minimum, maximum = 99.99, value;

    public QDoubleSpinBox(QWidget parent) { super(parent); }

    private static BigDecimal round(double v) { return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP); }

    public final void setValue(double v) {
        v = round(Math.max(minimum, Math.min(maximum, v))).doubleValue();
        if (v == value) return;
        value = v;
        valueChanged.emit(v);
    }

    public final double value() { return value; }

    public final void setMaximum(double v) {
        maximum = round(v).doubleValue();
        minimum = Math.min(minimum, maximum);
        setValue(value);
    }

    @Override
    boolean atMinimum() { return value == minimum; }

    @Override
    String valueText() { return round(value).toPlainString(); }
}
