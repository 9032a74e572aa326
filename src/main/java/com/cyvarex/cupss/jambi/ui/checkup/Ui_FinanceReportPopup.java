/*
 * Builds a small window with a caption on top, a full-width list of report documents below it, and
 * a Close button at the bottom right, all on one three-row grid. Every field stays null until
 * setupUi creates it, so setupUi must run once before any field is read.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Window listing the generated finance report files; a right click on a selected file opens it.
 */
public class Ui_FinanceReportPopup implements com.trolltech.qt.QUiForm<QWidget>
{
    public QGridLayout gridLayout;
    public QLabel label;
    public QListWidget documentList;
    public QSpacerItem horizontalSpacer;
    public QPushButton btnClose;

    public Ui_FinanceReportPopup() { super(); }

    public void setupUi(QWidget FinanceReportPopup)
    {
        FinanceReportPopup.setObjectName("FinanceReportPopup");
        // expandedTo keeps the larger value in each dimension, so a 400x300 request with a minimum
        // size hint of 450x200 gives 450x300.
        FinanceReportPopup.resize(new QSize(400, 300).expandedTo(FinanceReportPopup.minimumSizeHint()));
        gridLayout = new QGridLayout(FinanceReportPopup);
        gridLayout.setObjectName("gridLayout");
        label = new QLabel(FinanceReportPopup);
        label.setObjectName("label");

        gridLayout.addWidget(label, 0, 0, 1, 2);

        documentList = new QListWidget(FinanceReportPopup);
        documentList.setObjectName("documentList");

        gridLayout.addWidget(documentList, 1, 0, 1, 2);

        // The expanding spacer takes the spare width of row 2, column 0, which pushes btnClose to
        // the right edge.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 2, 0, 1, 1);

        btnClose = new QPushButton(FinanceReportPopup);
        btnClose.setObjectName("btnClose");

        gridLayout.addWidget(btnClose, 2, 1, 1, 1);

        // retranslateUi reads label and btnClose, so it has to run after both exist.
        retranslateUi(FinanceReportPopup);

        // Connects each child's signals to methods of the window named after that child's object
        // name and the signal (on_objectName_signalName), so changing a setObjectName string
        // breaks that link.
        FinanceReportPopup.connectSlotsByName();
    } // setupUi

    void retranslateUi(QWidget FinanceReportPopup)
    {
        label.setText(QCoreApplication.translate("FinanceReportPopup", "Right-click a report to open it.", null));
        btnClose.setText(QCoreApplication.translate("FinanceReportPopup", "Close", null));
    } // retranslateUi

}
