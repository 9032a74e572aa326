/*
 * Builds a small file dialog on a three-row grid: a one-line name field, a height-capped
 * multi-line location box with a Browse link beside it, and Save and Cancel links on the bottom
 * row. setupUi creates and places every widget, retranslateUi then fills in the texts, and only
 * after that are child signals connected by object name.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QTextEdit;

/**
 * Dialog asking for the name and location of a file to attach to an asset.
 */
public class Ui_FileUpload implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QLabel label;
    public QLineEdit edtFileName;
    public QLabel label_2;
    public QTextEdit edtFileLoc;
    public QLabel lnkBrowse;
    public QLabel lnkSave;
    public QLabel lnkCancel;

    public Ui_FileUpload() { super(); }

    public void setupUi(QDialog FileUpload)
    {
        FileUpload.setObjectName("FileUpload");
        // expandedTo keeps the larger value in each dimension, so a minimum size hint of 300x200
        // gives 420x200 and the dialog never opens smaller than its contents need.
        FileUpload.resize(new QSize(420, 170).expandedTo(FileUpload.minimumSizeHint()));
        gridLayout = new QGridLayout(FileUpload);
        gridLayout.setObjectName("gridLayout");
        label = new QLabel(FileUpload);
        label.setObjectName("label");

        gridLayout.addWidget(label, 0, 0, 1, 1);

        edtFileName = new QLineEdit(FileUpload);
        edtFileName.setObjectName("edtFileName");
        edtFileName.setMaxLength(500);

        // Spanning two columns puts the name field over both the location box in column 1 and the
        // Browse link in column 2, so both rows end at the same right edge.
        gridLayout.addWidget(edtFileName, 0, 1, 1, 2);

        label_2 = new QLabel(FileUpload);
        label_2.setObjectName("label_2");

        gridLayout.addWidget(label_2, 1, 0, 1, 1);

        edtFileLoc = new QTextEdit(FileUpload);
        edtFileLoc.setObjectName("edtFileLoc");
        // 16777215 is Qt's QWIDGETSIZE_MAX, so only the height is capped at 50 pixels and the box
        // still widens with the dialog.
        edtFileLoc.setMaximumSize(new QSize(16777215, 50));

        gridLayout.addWidget(edtFileLoc, 1, 1, 1, 1);

        lnkBrowse = new QLabel(FileUpload);
        lnkBrowse.setObjectName("lnkBrowse");

        gridLayout.addWidget(lnkBrowse, 1, 2, 1, 1);

        lnkSave = new QLabel(FileUpload);
        lnkSave.setObjectName("lnkSave");

        gridLayout.addWidget(lnkSave, 2, 1, 1, 1);

        lnkCancel = new QLabel(FileUpload);
        lnkCancel.setObjectName("lnkCancel");

        gridLayout.addWidget(lnkCancel, 2, 2, 1, 1);

        retranslateUi(FileUpload);

        FileUpload.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog FileUpload)
    {
        label.setText(QCoreApplication.translate("FileUpload", "File Name:", null));
        label_2.setText(QCoreApplication.translate("FileUpload", "File Location:", null));
        // All three links point at the same "#", so the target cannot tell them apart; a handler
        // has to go by the label that was clicked.
        lnkBrowse.setText(QCoreApplication.translate("FileUpload", "<a href=\"#\">Browse...</a>", null));
        lnkSave.setText(QCoreApplication.translate("FileUpload", "<a href=\"#\">Save</a>", null));
        lnkCancel.setText(QCoreApplication.translate("FileUpload", "<a href=\"#\">Cancel</a>", null));
    } // retranslateUi

}
