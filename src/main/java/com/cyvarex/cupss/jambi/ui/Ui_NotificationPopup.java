/*
 * Builds a fixed 500 by 250 dialog with a table, a red bold hint label above it and a Close button
 * below it, all placed by absolute coordinates instead of a layout. setupUi creates the children
 * into the public fields and then calls retranslateUi to set every visible string, so the fields
 * stay null until setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;

public class Ui_NotificationPopup implements com.trolltech.qt.QUiForm<QDialog>
{
    public QLabel lblRightClick;
    public QPushButton btnClose;
    public CustomTable customTable;

    public Ui_NotificationPopup() { super(); }

    @Override
    public void setupUi(QDialog NotificationPopup)
    {
        NotificationPopup.setObjectName("NotificationPopup");
        // expandedTo keeps the larger value in each dimension, so the dialog starts at 500x250
        // unless its minimum size hint is bigger. The equal minimum and maximum set below then pin
        // it to exactly 500x250, so it cannot be resized.
        NotificationPopup.resize(new QSize(500, 250).expandedTo(NotificationPopup.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(NotificationPopup.sizePolicy().hasHeightForWidth());
        NotificationPopup.setSizePolicy(sizePolicy);
        NotificationPopup.setMinimumSize(new QSize(500, 250));
        NotificationPopup.setMaximumSize(new QSize(500, 250));
        
        lblRightClick = new QLabel(NotificationPopup);
        lblRightClick.setObjectName("lblRightClick");
        // Centred by hand: 170 + 151/2 is about 245, close to the button's 210 + 75/2 = 247 and
        // the dialog's midpoint of 250.
        lblRightClick.setGeometry(new QRect(170, 2, 151, 20));
        btnClose = new QPushButton(NotificationPopup);
        btnClose.setObjectName("btnClose");
        btnClose.setGeometry(new QRect(210, 217, 75, 24));
        btnClose.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        customTable = new CustomTable(NotificationPopup);
        customTable.setObjectName("customTable");
        // Spans x 20 to 481 and y 25 to 206, which leaves a gap down to the Close button at y 217.
        customTable.setGeometry(new QRect(20, 25, 461, 181));

        retranslateUi(NotificationPopup);

        // Runs last so that every child already carries the object name the by-name slot matching
        // looks for.
        NotificationPopup.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog NotificationPopup)
    {
        NotificationPopup.setWindowTitle(QCoreApplication.translate("NotificationPopup", "Notification", null));
        // The selector applies only because setupUi gave the label the object name lblRightClick;
        // renaming either one drops the red bold style.
        lblRightClick.setStyleSheet(QCoreApplication.translate("NotificationPopup", "QLabel#lblRightClick { font: bold 11px; color: red; }", null));
        lblRightClick.setText(QCoreApplication.translate("NotificationPopup", "Right Click on Item to Edit", null));
        btnClose.setText(QCoreApplication.translate("NotificationPopup", "Close", null));
    } // retranslateUi

}
