/* Stand-in for Qt Jambi 4 (headless): a list view. */
package com.trolltech.qt.gui;

public class QListView extends QAbstractItemView {
    public QListView(QWidget parent) { super(parent); }
}
