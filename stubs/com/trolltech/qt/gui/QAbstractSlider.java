/* Stand-in for Qt Jambi 4 (headless): a slider (scrolling is not modelled: positions are accepted, not used). */
package com.trolltech.qt.gui;

public class QAbstractSlider extends QWidget {
    public QAbstractSlider(QWidget parent) { super(parent); }

    /**
     * Ignored here; Qt moves the slider.
     */
    public final void setSliderPosition(int v) { }
}
