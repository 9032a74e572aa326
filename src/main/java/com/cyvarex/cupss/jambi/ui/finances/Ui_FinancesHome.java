/*
 * Builds a tall dialog whose one group box holds a four-column grid. Rows 0 and 1 pick an existing
 * or a new year, row 2 holds cash on hand and interest, and rows 3 to 6 hold the fields of one
 * cost with its Add to Table button. Rows 7 to 12 hold the expenses and revenues tables, each with
 * a row of total captions and values. Row 13 holds the chart label and two links, and row 14 the
 * save buttons. setupUi creates the widgets, retranslateUi sets the texts, and slots are then
 * connected by object name. The combos, tables and total value labels start empty.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.jambi.widgets.CustomTable;
import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * My Finances page: the budget year, cash on hand and interest, the entry fields of one expense
 * or revenue, the expense and revenue tables with their totals, and the links and buttons.
 */
public class Ui_FinancesHome implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    /**
     * Combo captioned "Existing Year:", in row 0.
     */
    public QComboBox cmbBudgetYear;
    public QPushButton deleteYearBtn;
    public QLabel label_2;
    /**
     * Combo captioned "Or New Year:", in row 1, directly under cmbBudgetYear.
     */
    public QComboBox cmbYear;
    public QPushButton pastDataBtn;
    public QLabel label_3;
    public QLineEdit editCashOnHand;
    public QLabel label_4;
    public QLineEdit editInterestRate;
    public QLabel label_5;
    public QComboBox cmbBudgetType;
    public QLabel label_6;
    public QLineEdit editOtherTypeOfCost;
    public QLabel label_7;
    /**
     * Category combo for a cost typed into editOtherTypeOfCost; both share row 4.
     */
    public QComboBox cmbOtherBudgetType;
    public QLabel label_8;
    public QLineEdit editBudgetedCost;
    public QLabel label_9;
    public QLineEdit editActualCost;
    public QLabel label_10;
    public QLineEdit editInflationCost;
    public QPushButton add_AnotherBtn;
    public QLabel label_11;
    /**
     * Expenses table, spanning all four columns of row 8.
     */
    public CustomTable expensesTable;
    public QLabel label_12;
    /**
     * Value label beside the "Total Budgeted ($):" caption of the expenses table; retranslateUi
     * sets no text on it, and the same holds for LblExpenses_2, LblRevenues_1 and LblRevenues_2.
     */
    public QLabel LblExpenses_1;
    public QLabel label_13;
    public QLabel LblExpenses_2;
    public QLabel label_14;
    public CustomTable revenueTable;
    public QLabel label_15;
    public QLabel LblRevenues_1;
    public QLabel label_16;
    public QLabel LblRevenues_2;
    public ImageMapLabel imageGraphMapLabel;
    public QLabel printWorksheetLink;
    public QLabel exportDataLnk;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton save_addAnotherYearBtn;
    public QPushButton save_returnHomeBtn;

    public Ui_FinancesHome() { super(); }

    public void setupUi(QDialog FinancesHome)
    {
        FinancesHome.setObjectName("FinancesHome");
        // expandedTo keeps the larger value in each dimension, so the dialog opens at 800x1000
        // unless its minimum size hint is larger.
        FinancesHome.resize(new QSize(800, 1000).expandedTo(FinancesHome.minimumSizeHint()));
        gridLayout = new QGridLayout(FinancesHome);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(FinancesHome);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        cmbBudgetYear = new QComboBox(groupBox);
        cmbBudgetYear.setObjectName("cmbBudgetYear");

        gridLayout_2.addWidget(cmbBudgetYear, 0, 1, 1, 1);

        deleteYearBtn = new QPushButton(groupBox);
        deleteYearBtn.setObjectName("deleteYearBtn");

        // Column 3 with column 2 left empty, so this button lines up with the right-hand fields of
        // the rows below, such as editInterestRate.
        gridLayout_2.addWidget(deleteYearBtn, 0, 3, 1, 1);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 1, 0, 1, 1);

        cmbYear = new QComboBox(groupBox);
        cmbYear.setObjectName("cmbYear");

        gridLayout_2.addWidget(cmbYear, 1, 1, 1, 1);

        pastDataBtn = new QPushButton(groupBox);
        pastDataBtn.setObjectName("pastDataBtn");

        // Same column as deleteYearBtn, so the two year buttons stack vertically.
        gridLayout_2.addWidget(pastDataBtn, 1, 3, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 2, 0, 1, 1);

        editCashOnHand = new QLineEdit(groupBox);
        editCashOnHand.setObjectName("editCashOnHand");

        gridLayout_2.addWidget(editCashOnHand, 2, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        // Column 2 holds captions from row 2 on, which makes rows 2 to 6 caption/field pairs side
        // by side.
        gridLayout_2.addWidget(label_4, 2, 2, 1, 1);

        editInterestRate = new QLineEdit(groupBox);
        editInterestRate.setObjectName("editInterestRate");

        gridLayout_2.addWidget(editInterestRate, 2, 3, 1, 1);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 3, 0, 1, 1);

        cmbBudgetType = new QComboBox(groupBox);
        cmbBudgetType.setObjectName("cmbBudgetType");

        // Spans columns 1 to 3, so the cost-type combo is wider than the single-column fields
        // below it.
        gridLayout_2.addWidget(cmbBudgetType, 3, 1, 1, 3);

        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");

        gridLayout_2.addWidget(label_6, 4, 0, 1, 1);

        editOtherTypeOfCost = new QLineEdit(groupBox);
        editOtherTypeOfCost.setObjectName("editOtherTypeOfCost");
        // QLineEdit refuses typing beyond 250 characters and cuts longer pasted or set text to
        // 250.
        editOtherTypeOfCost.setMaxLength(250);

        gridLayout_2.addWidget(editOtherTypeOfCost, 4, 1, 1, 1);

        label_7 = new QLabel(groupBox);
        label_7.setObjectName("label_7");

        gridLayout_2.addWidget(label_7, 4, 2, 1, 1);

        cmbOtherBudgetType = new QComboBox(groupBox);
        cmbOtherBudgetType.setObjectName("cmbOtherBudgetType");

        gridLayout_2.addWidget(cmbOtherBudgetType, 4, 3, 1, 1);

        label_8 = new QLabel(groupBox);
        label_8.setObjectName("label_8");

        gridLayout_2.addWidget(label_8, 5, 0, 1, 1);

        editBudgetedCost = new QLineEdit(groupBox);
        editBudgetedCost.setObjectName("editBudgetedCost");

        gridLayout_2.addWidget(editBudgetedCost, 5, 1, 1, 1);

        label_9 = new QLabel(groupBox);
        label_9.setObjectName("label_9");

        gridLayout_2.addWidget(label_9, 5, 2, 1, 1);

        editActualCost = new QLineEdit(groupBox);
        editActualCost.setObjectName("editActualCost");

        gridLayout_2.addWidget(editActualCost, 5, 3, 1, 1);

        label_10 = new QLabel(groupBox);
        label_10.setObjectName("label_10");

        gridLayout_2.addWidget(label_10, 6, 0, 1, 1);

        editInflationCost = new QLineEdit(groupBox);
        editInflationCost.setObjectName("editInflationCost");

        gridLayout_2.addWidget(editInflationCost, 6, 1, 1, 1);

        add_AnotherBtn = new QPushButton(groupBox);
        add_AnotherBtn.setObjectName("add_AnotherBtn");

        // Column 3 of row 6; column 2 stays empty because the inflation field has no partner on
        // this row.
        gridLayout_2.addWidget(add_AnotherBtn, 6, 3, 1, 1);

        label_11 = new QLabel(groupBox);
        label_11.setObjectName("label_11");

        // The caption and the table below span all four columns.
        gridLayout_2.addWidget(label_11, 7, 0, 1, 4);

        expensesTable = new CustomTable(groupBox);
        expensesTable.setObjectName("expensesTable");
        // A minimum height of 150 pixels keeps each table from being squeezed away by the fields
        // above it; revenueTable uses the same value.
        expensesTable.setMinimumSize(new QSize(0, 150));

        gridLayout_2.addWidget(expensesTable, 8, 0, 1, 4);

        label_12 = new QLabel(groupBox);
        label_12.setObjectName("label_12");

        // Totals row: caption in column 0, budgeted value in column 1, caption in column 2, actual
        // value in column 3; row 12 repeats this for revenues.
        gridLayout_2.addWidget(label_12, 9, 0, 1, 1);

        LblExpenses_1 = new QLabel(groupBox);
        LblExpenses_1.setObjectName("LblExpenses_1");

        gridLayout_2.addWidget(LblExpenses_1, 9, 1, 1, 1);

        label_13 = new QLabel(groupBox);
        label_13.setObjectName("label_13");

        gridLayout_2.addWidget(label_13, 9, 2, 1, 1);

        LblExpenses_2 = new QLabel(groupBox);
        LblExpenses_2.setObjectName("LblExpenses_2");

        gridLayout_2.addWidget(LblExpenses_2, 9, 3, 1, 1);

        label_14 = new QLabel(groupBox);
        label_14.setObjectName("label_14");

        gridLayout_2.addWidget(label_14, 10, 0, 1, 4);

        revenueTable = new CustomTable(groupBox);
        revenueTable.setObjectName("revenueTable");
        revenueTable.setMinimumSize(new QSize(0, 150));

        gridLayout_2.addWidget(revenueTable, 11, 0, 1, 4);

        label_15 = new QLabel(groupBox);
        label_15.setObjectName("label_15");

        gridLayout_2.addWidget(label_15, 12, 0, 1, 1);

        LblRevenues_1 = new QLabel(groupBox);
        LblRevenues_1.setObjectName("LblRevenues_1");

        gridLayout_2.addWidget(LblRevenues_1, 12, 1, 1, 1);

        label_16 = new QLabel(groupBox);
        label_16.setObjectName("label_16");

        gridLayout_2.addWidget(label_16, 12, 2, 1, 1);

        LblRevenues_2 = new QLabel(groupBox);
        LblRevenues_2.setObjectName("LblRevenues_2");

        gridLayout_2.addWidget(LblRevenues_2, 12, 3, 1, 1);

        // The page adds the click area (1, 1, 85, 32); the label is 87x34 so the area lies inside it.
        imageGraphMapLabel = new ImageMapLabel(groupBox);
        imageGraphMapLabel.setObjectName("imageGraphMapLabel");
        imageGraphMapLabel.setMinimumSize(new QSize(87, 34));
        imageGraphMapLabel.setMaximumSize(new QSize(87, 34));
        imageGraphMapLabel.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        // Column 0 of row 13, with the two links in columns 1 and 2 beside it.
        gridLayout_2.addWidget(imageGraphMapLabel, 13, 0, 1, 1);

        printWorksheetLink = new QLabel(groupBox);
        printWorksheetLink.setObjectName("printWorksheetLink");

        // Both links are rich-text anchors with target "#"; QLabel reports a click on them through
        // its linkActivated signal.
        gridLayout_2.addWidget(printWorksheetLink, 13, 1, 1, 1);

        exportDataLnk = new QLabel(groupBox);
        exportDataLnk.setObjectName("exportDataLnk");

        gridLayout_2.addWidget(exportDataLnk, 13, 2, 1, 1);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // A zero margin keeps the button row aligned with the edges of the grid rows above it.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // The expanding spacer comes first, so the two save buttons are pushed to the right in the
        // order they are added.
        horizontalLayout.addItem(horizontalSpacer);

        save_addAnotherYearBtn = new QPushButton(buttonWidget);
        save_addAnotherYearBtn.setObjectName("save_addAnotherYearBtn");

        horizontalLayout.addWidget(save_addAnotherYearBtn);

        save_returnHomeBtn = new QPushButton(buttonWidget);
        save_returnHomeBtn.setObjectName("save_returnHomeBtn");

        horizontalLayout.addWidget(save_returnHomeBtn);

        // Row 14 spans all four columns so the buttons can reach the right edge.
        gridLayout_2.addWidget(buttonWidget, 14, 0, 1, 4);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // retranslateUi reads every captioned widget, so it must come after all of them exist.
        retranslateUi(FinancesHome);

        // Connects child signals to methods named on_objectName_signalName on the dialog, which
        // makes the setObjectName strings part of the wiring.
        FinancesHome.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog FinancesHome)
    {
        // Sets captions only, under the translation context "FinancesHome", and changes no combo,
        // table or entered value, so it can run again without losing data.
        label.setText(QCoreApplication.translate("FinancesHome", "Existing Year:", null));
        deleteYearBtn.setText(QCoreApplication.translate("FinancesHome", "Delete Year", null));
        label_2.setText(QCoreApplication.translate("FinancesHome", "Or New Year:", null));
        pastDataBtn.setText(QCoreApplication.translate("FinancesHome", "Copy Previous Year", null));
        label_3.setText(QCoreApplication.translate("FinancesHome", "Cash on Hand ($):", null));
        label_4.setText(QCoreApplication.translate("FinancesHome", "Interest Rate (%):", null));
        label_5.setText(QCoreApplication.translate("FinancesHome", "Type of Cost:", null));
        label_6.setText(QCoreApplication.translate("FinancesHome", "Other Type:", null));
        label_7.setText(QCoreApplication.translate("FinancesHome", "Other Type Category:", null));
        label_8.setText(QCoreApplication.translate("FinancesHome", "Budgeted Cost ($):", null));
        label_9.setText(QCoreApplication.translate("FinancesHome", "Actual Cost ($):", null));
        label_10.setText(QCoreApplication.translate("FinancesHome", "Inflation Rate (%):", null));
        add_AnotherBtn.setText(QCoreApplication.translate("FinancesHome", "Add to Table", null));
        label_11.setText(QCoreApplication.translate("FinancesHome", "Expenses", null));
        // The same caption is used for the expenses row and, through label_15, for the revenues
        // row; only the table above each one tells them apart.
        label_12.setText(QCoreApplication.translate("FinancesHome", "Total Budgeted ($):", null));
        label_13.setText(QCoreApplication.translate("FinancesHome", "Total Actual ($):", null));
        label_14.setText(QCoreApplication.translate("FinancesHome", "Revenues", null));
        label_15.setText(QCoreApplication.translate("FinancesHome", "Total Budgeted ($):", null));
        label_16.setText(QCoreApplication.translate("FinancesHome", "Total Actual ($):", null));
        imageGraphMapLabel.setText(QCoreApplication.translate("FinancesHome", "View Chart", null));
        printWorksheetLink.setText(QCoreApplication.translate("FinancesHome", "<a href=\"#\">Print Blank Worksheet</a>", null));
        exportDataLnk.setText(QCoreApplication.translate("FinancesHome", "<a href=\"#\">Export Data</a>", null));
        save_addAnotherYearBtn.setText(QCoreApplication.translate("FinancesHome", "Save and Add Another Year", null));
        save_returnHomeBtn.setText(QCoreApplication.translate("FinancesHome", "Save", null));
    } // retranslateUi

}
