/* Stand-in for Qt Jambi 4 (headless): font settings (accepted, not used: nothing is drawn with them). */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtJambiObject;

public class QFont extends QtJambiObject {
    public QFont() { }

    /**
     * These setters are ignored here; Qt stores them.
     */
    public final void setBold(boolean b) { }

    public final void setItalic(boolean b) { }

    public final void setWeight(int w) { }
}
