/* Stand-in for Qt Jambi 4 (headless): base of text formats. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QTextFormat extends QtJambiObject {
    public QTextFormat() { }
}
