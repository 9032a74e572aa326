/* Stand-in for Qt Jambi 4 (headless): a time edit (Qt's default format h:mm AP). */
package com.trolltech.qt.gui;

public class QTimeEdit extends QDateTimeEdit {
    public QTimeEdit(QWidget parent) { super(parent, "h:mm AP"); }
}
