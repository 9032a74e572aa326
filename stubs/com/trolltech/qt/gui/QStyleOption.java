/* Stand-in for Qt Jambi 4 (headless): style options passed to paint() (carry nothing here). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QStyleOption extends QtJambiObject {
    public QStyleOption() { }
}
