/* Stand-in for Qt Jambi 4 (headless): a key press made by the console's "key" command. */
package com.trolltech.qt.gui;

public class QKeyEvent extends QInputEvent {
    private final int key;

    QKeyEvent(int key) { this.key = key; }

    /** The Qt.Key value. */
    public final int key() { return key; }
}
