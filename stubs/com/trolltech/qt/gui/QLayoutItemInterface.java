/* Stand-in for Qt Jambi 4 (headless): anything a layout can hold (layouts and spacers). */
package com.trolltech.qt.gui;

public interface QLayoutItemInterface {
}
