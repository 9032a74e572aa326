/* Stand-in for Qt Jambi 4 (headless): a view's 2D transformation (only the scale factors are read). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QMatrix extends QtJambiObject {
    private final double m11, m22;

    /**
     * Only m11 and m22 are kept, unlike Qt's six.
     */
    public QMatrix(double m11, double m12, double m21, double m22, double dx, double dy) {
        this.m11 = m11;
        this.m22 = m22;
    }

    public final double m11() { return m11; }

    public final double m22() { return m22; }
}
