/*
 * Builds a dialog whose only content is the read-only text edit financeTable, filling a one-cell
 * grid; setupUi then sets the window title and connects slots by object name.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QTextEdit;

/**
 * Dialog showing the financial projection table at full size.
 */
public class Ui_ExpandedPrjDialog implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QTextEdit financeTable;

    public Ui_ExpandedPrjDialog() { super(); }

    public void setupUi(QDialog ExpandedPrjDialog)
    {
        ExpandedPrjDialog.setObjectName("ExpandedPrjDialog");
        // Opens at 900x550, or larger in any dimension where the minimum size hint is larger; the
        // text edit's 300 pixel minimum height feeds into that hint.
        ExpandedPrjDialog.resize(new QSize(900, 550).expandedTo(ExpandedPrjDialog.minimumSizeHint()));
        gridLayout = new QGridLayout(ExpandedPrjDialog);
        gridLayout.setObjectName("gridLayout");
        financeTable = new QTextEdit(ExpandedPrjDialog);
        financeTable.setObjectName("financeTable");
        financeTable.setMinimumSize(new QSize(0, 300));
        // Read-only blocks typing, while code can still fill the widget and the user can still
        // select and copy its text.
        financeTable.setReadOnly(true);

        gridLayout.addWidget(financeTable, 0, 0, 1, 1);

        retranslateUi(ExpandedPrjDialog);

        ExpandedPrjDialog.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog ExpandedPrjDialog)
    {
        ExpandedPrjDialog.setWindowTitle(QCoreApplication.translate("ExpandedPrjDialog", "Financial Projection", null));
    } // retranslateUi

}
