/* Stand-in for Qt Jambi 4 (headless): the style option given to QGraphicsItem.paint(). */
package com.trolltech.qt.gui;

public class QStyleOptionGraphicsItem extends QStyleOption {
    public QStyleOptionGraphicsItem() { }
}
