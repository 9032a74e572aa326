/* Stand-in for Qt Jambi 4 (headless): the interface of the generated Ui_* form classes. */
package com.trolltech.qt;

import com.trolltech.qt.gui.QWidget;

public interface QUiForm<T extends QWidget> {
    void setupUi(T widget);
}
