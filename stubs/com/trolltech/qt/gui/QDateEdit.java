/* Stand-in for Qt Jambi 4 (headless): a date edit (Qt's default format M/d/yy). */
package com.trolltech.qt.gui;

public class QDateEdit extends QDateTimeEdit {
    /**
     * Fixed here; Qt takes it from the locale.
     */
    public QDateEdit(QWidget parent) { super(parent, "M/d/yy"); }
}
