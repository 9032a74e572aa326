/* Stand-in for Qt Jambi 4 (headless): base of layout items that are not widgets or layouts. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public abstract class QLayoutItem extends QtJambiObject implements QLayoutItemInterface {
    protected QLayoutItem() { }
}
