/* Stand-in for Qt Jambi 4 (headless): base of spin boxes and date edits; text() shows the special value text at the minimum. */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.Qt;

public abstract class QAbstractSpinBox extends QWidget {
    private String specialValueText = "";

    QAbstractSpinBox(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    }

    /** The text shown: the special value text when the value is the minimum, else the formatted value. */
    public final String text() { return !specialValueText.isEmpty() && atMinimum() ? specialValueText : valueText(); }

    abstract boolean atMinimum();

    abstract String valueText();

    public final void setSpecialValueText(String s) { specialValueText = s == null ? "" : s; }

    public final String specialValueText() { return specialValueText; }
}
