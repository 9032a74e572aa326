/*
 * Builds a dialog with a fixed 800x97 menu at the top and a group box below it. The group box
 * holds the utility and filter combos, a multi-select list of asset statuses, a Generate Report
 * button, and the list of report files. setupUi creates the widgets, retranslateUi sets the texts
 * and refills reportFilter, and slots are then connected by object name. utilityCombo, assetStatus
 * and documentList receive no items here.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.widgets.CupssMenu;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QPushButton;

/**
 * Asset inventory report window: the main menu, the utility, filter and asset statuses of the
 * report, and the list of generated report files.
 */
public class Ui_InventoryReport implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public CupssMenu cupssMenu;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QComboBox utilityCombo;
    public QLabel label_2;
    public QComboBox reportFilter;
    public QLabel label_3;
    public QListWidget assetStatus;
    public QPushButton printReport;
    public QLabel label_4;
    public QListWidget documentList;

    public Ui_InventoryReport() { super(); }

    public void setupUi(QDialog InventoryReport)
    {
        InventoryReport.setObjectName("InventoryReport");
        // expandedTo keeps the larger value in each dimension, so the dialog opens at 800x550
        // unless its minimum size hint is larger.
        InventoryReport.resize(new QSize(800, 550).expandedTo(InventoryReport.minimumSizeHint()));
        gridLayout = new QGridLayout(InventoryReport);
        gridLayout.setSpacing(10);
        // A zero outer margin lets the menu sit flush against the window edges; the spacing of 10
        // separates it from the group box.
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu = new CupssMenu(InventoryReport);
        cupssMenu.setObjectName("cupssMenu");
        // Equal minimum and maximum fix the menu at 800x97, which matches the 800-pixel width the
        // dialog is resized to.
        cupssMenu.setMinimumSize(new QSize(800, 97));
        cupssMenu.setMaximumSize(new QSize(800, 97));

        gridLayout.addWidget(cupssMenu, 0, 0, 1, 1);

        groupBox = new QGroupBox(InventoryReport);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        utilityCombo = new QComboBox(groupBox);
        utilityCombo.setObjectName("utilityCombo");

        gridLayout_2.addWidget(utilityCombo, 0, 1, 1, 1);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 1, 0, 1, 1);

        reportFilter = new QComboBox(groupBox);
        reportFilter.setObjectName("reportFilter");

        gridLayout_2.addWidget(reportFilter, 1, 1, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 2, 0, 1, 1);

        assetStatus = new QListWidget(groupBox);
        assetStatus.setObjectName("assetStatus");
        // Extended selection lets Ctrl-click and Shift-click choose several statuses at once.
        assetStatus.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);

        gridLayout_2.addWidget(assetStatus, 2, 1, 1, 1);

        printReport = new QPushButton(groupBox);
        printReport.setObjectName("printReport");

        // Column 1 only, so the button lines up under the status list and not under its caption.
        gridLayout_2.addWidget(printReport, 3, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        // The caption and the document list span both columns, taking the full width of the group
        // box.
        gridLayout_2.addWidget(label_4, 4, 0, 1, 2);

        documentList = new QListWidget(groupBox);
        documentList.setObjectName("documentList");

        gridLayout_2.addWidget(documentList, 5, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // retranslateUi fills reportFilter and reads every label, so it must follow their
        // creation.
        retranslateUi(InventoryReport);

        // Connects child signals to methods named on_objectName_signalName on the dialog, which
        // makes the setObjectName strings part of the wiring.
        InventoryReport.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog InventoryReport)
    {
        label.setText(QCoreApplication.translate("InventoryReport", "Utility:", null));
        label_2.setText(QCoreApplication.translate("InventoryReport", "Report Filter:", null));
        // The report and its query compare the selected text with "High Risk Assets Only".
        reportFilter.clear();
        // The two items sit at index 0 and index 1. Because they are cleared and re-added, a
        // repeated call to retranslateUi still leaves exactly two items, and the current item
        // falls back to index 0, "All Assets".
        reportFilter.addItem(QCoreApplication.translate("InventoryReport", "All Assets", null));
        reportFilter.addItem(QCoreApplication.translate("InventoryReport", "High Risk Assets Only", null));
        label_3.setText(QCoreApplication.translate("InventoryReport", "Asset Status:", null));
        printReport.setText(QCoreApplication.translate("InventoryReport", "Generate Report", null));
        label_4.setText(QCoreApplication.translate("InventoryReport", "Generated reports (right-click a report to open it):", null));
    } // retranslateUi

}
