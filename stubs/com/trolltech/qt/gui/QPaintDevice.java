/* Stand-in for Qt Jambi 4 (headless): something a QPainter paints on, backed by a java.awt image. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

import java.awt.image.BufferedImage;

public abstract class QPaintDevice extends QtJambiObject {

    /** The image painters draw on, or null when there is nothing to paint on. */
    abstract BufferedImage canvas();

    /** Called when a painter on this device ends. */
    void painterEnded() { }

    public abstract int width();

    public abstract int height();
}
