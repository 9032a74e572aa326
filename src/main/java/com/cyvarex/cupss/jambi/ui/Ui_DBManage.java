/*
 * Builds the create/load dialog in code: setupUi creates each widget, names it and places it on
 * one grid, then sets the texts through retranslateUi and wires slots by object name. The widgets
 * are public so the dialog code can read the name and folder and react to the three links.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QTextEdit;

/**
 * Create/load database dialog: a name, a folder (typed or picked with Browse) and the Save and
 * Cancel links; DBManage sets the window title by mode.
 */
public class Ui_DBManage implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QLabel label;
    public QLineEdit edtDBName;
    public QLabel label_2;
    public QTextEdit edtDBLoc;
    public QLabel lnkBrowse;
    public QLabel lnkSave;
    public QLabel lnkCancel;

    public Ui_DBManage() { super(); }

    public void setupUi(QDialog DBManage)
    {
        DBManage.setObjectName("DBManage");
        DBManage.resize(new QSize(420, 160).expandedTo(DBManage.minimumSizeHint()));
        gridLayout = new QGridLayout(DBManage);
        gridLayout.setObjectName("gridLayout");
        label = new QLabel(DBManage);
        label.setObjectName("label");
        gridLayout.addWidget(label, 0, 0, 1, 1);
        edtDBName = new QLineEdit(DBManage);
        edtDBName.setObjectName("edtDBName");
        // The line edit holds at most 250 characters and cuts off any text beyond that.
        edtDBName.setMaxLength(250);
        gridLayout.addWidget(edtDBName, 0, 1, 1, 2);
        label_2 = new QLabel(DBManage);
        label_2.setObjectName("label_2");
        gridLayout.addWidget(label_2, 1, 0, 1, 1);
        edtDBLoc = new QTextEdit(DBManage);
        edtDBLoc.setObjectName("edtDBLoc");
        // The width stays at Qt's widget size maximum, so only the height is capped, at 50 pixels,
        // which keeps the multi-line folder box short.
        edtDBLoc.setMaximumSize(new QSize(16777215, 50));
        gridLayout.addWidget(edtDBLoc, 1, 1, 1, 1);
        lnkBrowse = new QLabel(DBManage);
        lnkBrowse.setObjectName("lnkBrowse");
        gridLayout.addWidget(lnkBrowse, 1, 2, 1, 1);
        lnkSave = new QLabel(DBManage);
        lnkSave.setObjectName("lnkSave");
        gridLayout.addWidget(lnkSave, 2, 1, 1, 1);
        lnkCancel = new QLabel(DBManage);
        lnkCancel.setObjectName("lnkCancel");
        // Row 0 holds the name across columns 1 and 2, row 1 the folder box with Browse beside it,
        // and row 2 Save and Cancel under them, leaving column 0 of that row empty.
        gridLayout.addWidget(lnkCancel, 2, 2, 1, 1);

        retranslateUi(DBManage);

        DBManage.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog DBManage)
    {
        label.setText(QCoreApplication.translate("DBManage", "Database Name:", null));
        label_2.setText(QCoreApplication.translate("DBManage", "Database Location:", null));
        // The three links are labels showing an anchor to "#", so a click arrives through the
        // label's linkActivated signal rather than through a button's clicked signal.
        lnkBrowse.setText(QCoreApplication.translate("DBManage", "<a href=\"#\">Browse...</a>", null));
        lnkSave.setText(QCoreApplication.translate("DBManage", "<a href=\"#\">Save</a>", null));
        lnkCancel.setText(QCoreApplication.translate("DBManage", "<a href=\"#\">Cancel</a>", null));
    } // retranslateUi

}
