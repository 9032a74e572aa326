/*
 * Builds the chooser dialog's widgets in code: setupUi creates each widget, names it and places it
 * on a grid, then calls retranslateUi to fill in the texts and connectSlotsByName to wire slots by
 * those names. The widgets are public fields so the dialog's own code can fill the list and the
 * version label and handle the buttons; until setupUi has run, every one of them is null.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Start-up database chooser: quick buttons for the two built-in databases, the database list
 * (filled by DBChoose) with Enter, and the create/load/remove buttons.
 */
public class Ui_DBChoose implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label_6;
    public QPushButton btnMyCUPSS;
    public QPushButton btnExampleCUPSS;
    public QLabel label;
    public QComboBox cmbDb;
    public QPushButton btnEnter;
    public QPushButton btnCreateDB;
    public QPushButton btnLoadDB;
    public QPushButton btnRemoveDB;
    public QLabel lblVersion;

    public Ui_DBChoose() { super(); }

    public void setupUi(QDialog DBChoose)
    {
        DBChoose.setObjectName("DBChoose");
        // expandedTo keeps the larger size in each direction; with a minimum size hint of 500 by
        // 180, for example, the dialog opens at 500 by 220.
        DBChoose.resize(new QSize(460, 220).expandedTo(DBChoose.minimumSizeHint()));
        gridLayout = new QGridLayout(DBChoose);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(DBChoose);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");
        label_6.setWordWrap(true);
        // Inside the group box, row 0 holds the wrapped hint across all three columns, row 1 the
        // two quick buttons, row 2 the label, list and Enter, and row 3 the create, load and
        // remove buttons.
        gridLayout_2.addWidget(label_6, 0, 0, 1, 3);
        btnMyCUPSS = new QPushButton(groupBox);
        btnMyCUPSS.setObjectName("btnMyCUPSS");
        gridLayout_2.addWidget(btnMyCUPSS, 1, 0, 1, 1);
        btnExampleCUPSS = new QPushButton(groupBox);
        btnExampleCUPSS.setObjectName("btnExampleCUPSS");
        gridLayout_2.addWidget(btnExampleCUPSS, 1, 1, 1, 1);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        gridLayout_2.addWidget(label, 2, 0, 1, 1);
        cmbDb = new QComboBox(groupBox);
        cmbDb.setObjectName("cmbDb");
        gridLayout_2.addWidget(cmbDb, 2, 1, 1, 1);
        btnEnter = new QPushButton(groupBox);
        btnEnter.setObjectName("btnEnter");
        gridLayout_2.addWidget(btnEnter, 2, 2, 1, 1);
        btnCreateDB = new QPushButton(groupBox);
        btnCreateDB.setObjectName("btnCreateDB");
        gridLayout_2.addWidget(btnCreateDB, 3, 0, 1, 1);
        btnLoadDB = new QPushButton(groupBox);
        btnLoadDB.setObjectName("btnLoadDB");
        gridLayout_2.addWidget(btnLoadDB, 3, 1, 1, 1);
        btnRemoveDB = new QPushButton(groupBox);
        btnRemoveDB.setObjectName("btnRemoveDB");
        gridLayout_2.addWidget(btnRemoveDB, 3, 2, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);
        // The version label sits below the group box on the outer grid; retranslateUi gives it no
        // text, so it stays empty until other code sets it.
        lblVersion = new QLabel(DBChoose);
        lblVersion.setObjectName("lblVersion");
        gridLayout.addWidget(lblVersion, 1, 0, 1, 1);

        // Must follow the creation of every widget, since retranslateUi sets text on each of them
        // and would fail on a null field.
        retranslateUi(DBChoose);

        // Runs last so that every object name is already set; matching is by object name, so
        // renaming a widget without renaming its slot leaves that slot unconnected.
        DBChoose.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog DBChoose)
    {
        DBChoose.setWindowTitle(QCoreApplication.translate("DBChoose", "Choose Database", null));
        groupBox.setTitle(QCoreApplication.translate("DBChoose", "Choose Database", null));
        label_6.setText(QCoreApplication.translate("DBChoose", "Open your own database or the example database, or pick a database from the list and click Enter.", null));
        btnMyCUPSS.setText(QCoreApplication.translate("DBChoose", "My Database", null));
        btnExampleCUPSS.setText(QCoreApplication.translate("DBChoose", "Example Database", null));
        label.setText(QCoreApplication.translate("DBChoose", "Database:", null));
        btnEnter.setText(QCoreApplication.translate("DBChoose", "Enter", null));
        btnCreateDB.setText(QCoreApplication.translate("DBChoose", "Create Database", null));
        btnLoadDB.setText(QCoreApplication.translate("DBChoose", "Load Database", null));
        btnRemoveDB.setText(QCoreApplication.translate("DBChoose", "Remove Database", null));
    } // retranslateUi

}
