/*
 * Builds a dialog whose only content is the read-only text edit ratioTable, filling a one-cell
 * grid; setupUi then sets the window title and connects slots by object name.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QTextEdit;

/**
 * Dialog showing the financial ratio table at full size.
 */
public class Ui_ExpandedRatioDialog implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QTextEdit ratioTable;

    public Ui_ExpandedRatioDialog() { super(); }

    public void setupUi(QDialog ExpandedRatioDialog)
    {
        ExpandedRatioDialog.setObjectName("ExpandedRatioDialog");
        // Opens 600 wide against 900 for the projection dialog; either dimension grows to the
        // minimum size hint if that is larger, and the 300 pixel minimum height is part of that
        // hint.
        ExpandedRatioDialog.resize(new QSize(600, 550).expandedTo(ExpandedRatioDialog.minimumSizeHint()));
        gridLayout = new QGridLayout(ExpandedRatioDialog);
        gridLayout.setObjectName("gridLayout");
        ratioTable = new QTextEdit(ExpandedRatioDialog);
        ratioTable.setObjectName("ratioTable");
        ratioTable.setMinimumSize(new QSize(0, 300));
        // Read-only stops user edits, but setText and setHtml from code still work and text stays
        // selectable.
        ratioTable.setReadOnly(true);

        gridLayout.addWidget(ratioTable, 0, 0, 1, 1);

        retranslateUi(ExpandedRatioDialog);

        ExpandedRatioDialog.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog ExpandedRatioDialog)
    {
        ExpandedRatioDialog.setWindowTitle(QCoreApplication.translate("ExpandedRatioDialog", "Financial Ratios", null));
    } // retranslateUi

}
