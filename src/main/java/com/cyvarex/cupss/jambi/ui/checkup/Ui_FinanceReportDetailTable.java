/*
 * Lays out a multi-year financial table on one dialog. setupUi creates every widget and places it
 * by (row, column) in a single QGridLayout, then retranslateUi writes the row captions and
 * connectSlotsByName wires slots by object name. Row 0 holds the year headers in columns 1 to 11,
 * column 0 of rows 1 to 18 holds the captions, and the year cell for row r and year n sits at grid
 * cell (r, n). Each cell is a public field so the owning page can read and write values directly,
 * and all fields stay null until setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;

/**
 * Finance projection grid of the Financial Check Up Report: one row per quantity and one column per
 * year, yr1 (the current year) to yr11. Year 1 of the revenue rows and all computed rows are
 * labels filled by the page; the other cells are line edits the user may change.
 */
public class Ui_FinanceReportDetailTable implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * The one layout for the whole table: captions, headers and year cells are all added straight
     * to it by (row, column), with no nested layouts, so a widget's position comes only from its
     * addWidget call in setupUi and not from its declaration order here.
     */
    public QGridLayout gridLayout;
    /**
     * Year headers for row 0, columns 1 to 11, so yrN sits above every other widget whose name
     * ends in N. Cell (0, 0) holds no widget, and retranslateUi gives these headers no text, so
     * they are blank after setupUi.
     */
    public QLabel yr1;
    public QLabel yr2;
    public QLabel yr3;
    public QLabel yr4;
    public QLabel yr5;
    public QLabel yr6;
    public QLabel yr7;
    public QLabel yr8;
    public QLabel yr9;
    public QLabel yr10;
    public QLabel yr11;
    /**
     * Row captions follow one rule: label sits in column 0 of row 1 and label_n in column 0 of row
     * n, up to label_18 on row 18, and retranslateUi gives each its text. Adding a row means
     * adding both a caption and its year cells.
     */
    public QLabel label;
    /**
     * Row 1 year cells. They are QLabels, so the user cannot edit them and their text comes from
     * code only; infYrN lands in grid column N.
     */
    public QLabel infYr1;
    public QLabel infYr2;
    public QLabel infYr3;
    public QLabel infYr4;
    public QLabel infYr5;
    public QLabel infYr6;
    public QLabel infYr7;
    public QLabel infYr8;
    public QLabel infYr9;
    public QLabel infYr10;
    public QLabel infYr11;
    public QLabel label_2;
    /**
     * Row 2 year cells, display-only QLabels with the same column rule as row 1.
     */
    public QLabel grwthYr1;
    public QLabel grwthYr2;
    public QLabel grwthYr3;
    public QLabel grwthYr4;
    public QLabel grwthYr5;
    public QLabel grwthYr6;
    public QLabel grwthYr7;
    public QLabel grwthYr8;
    public QLabel grwthYr9;
    public QLabel grwthYr10;
    public QLabel grwthYr11;
    public QLabel label_3;
    /**
     * Row 3 year cells, display-only QLabels, one per year in columns 1 to 11.
     */
    public QLabel cashYr1;
    public QLabel cashYr2;
    public QLabel cashYr3;
    public QLabel cashYr4;
    public QLabel cashYr5;
    public QLabel cashYr6;
    public QLabel cashYr7;
    public QLabel cashYr8;
    public QLabel cashYr9;
    public QLabel cashYr10;
    public QLabel cashYr11;
    public QLabel label_4;
    /**
     * Row 4 year cells. All eleven are QLabels; only opExpYr1 has its external-link flag set
     * explicitly in setupUi, while the rest keep QLabel's default.
     */
    public QLabel opExpYr1;
    public QLabel opExpYr2;
    public QLabel opExpYr3;
    public QLabel opExpYr4;
    public QLabel opExpYr5;
    public QLabel opExpYr6;
    public QLabel opExpYr7;
    public QLabel opExpYr8;
    public QLabel opExpYr9;
    public QLabel opExpYr10;
    public QLabel opExpYr11;
    public QLabel label_5;
    /**
     * Row 5 year cells. Each of the eleven has openExternalLinks set to false in setupUi, which
     * matters whenever the text put into them contains link markup.
     */
    public QLabel capImpYr1;
    public QLabel capImpYr2;
    public QLabel capImpYr3;
    public QLabel capImpYr4;
    public QLabel capImpYr5;
    public QLabel capImpYr6;
    public QLabel capImpYr7;
    public QLabel capImpYr8;
    public QLabel capImpYr9;
    public QLabel capImpYr10;
    public QLabel capImpYr11;
    public QLabel label_6;
    /**
     * Row 6 year cells, display-only QLabels in columns 1 to 11.
     */
    public QLabel annDebtYr1;
    public QLabel annDebtYr2;
    public QLabel annDebtYr3;
    public QLabel annDebtYr4;
    public QLabel annDebtYr5;
    public QLabel annDebtYr6;
    public QLabel annDebtYr7;
    public QLabel annDebtYr8;
    public QLabel annDebtYr9;
    public QLabel annDebtYr10;
    public QLabel annDebtYr11;
    public QLabel label_7;
    /**
     * Row 7 year cells are QLineEdits in all eleven years, year 1 included, so reading this row
     * means parsing the text() strings the user typed rather than reading values the page wrote.
     */
    public QLineEdit capResYr1;
    public QLineEdit capResYr2;
    public QLineEdit capResYr3;
    public QLineEdit capResYr4;
    public QLineEdit capResYr5;
    public QLineEdit capResYr6;
    public QLineEdit capResYr7;
    public QLineEdit capResYr8;
    public QLineEdit capResYr9;
    public QLineEdit capResYr10;
    public QLineEdit capResYr11;
    public QLabel label_8;
    /**
     * Row 8 year cells. The names drop the Yr infix, CRReco1 to CRReco11, but the number still
     * gives the grid column; they are QLabels, so row 8 is display-only.
     */
    public QLabel CRReco1;
    public QLabel CRReco2;
    public QLabel CRReco3;
    public QLabel CRReco4;
    public QLabel CRReco5;
    public QLabel CRReco6;
    public QLabel CRReco7;
    public QLabel CRReco8;
    public QLabel CRReco9;
    public QLabel CRReco10;
    public QLabel CRReco11;
    public QLabel label_9;
    /**
     * Row 9 year cells, editable QLineEdits in all eleven years, the same shape as row 7.
     */
    public QLineEdit emergResYr1;
    public QLineEdit emergResYr2;
    public QLineEdit emergResYr3;
    public QLineEdit emergResYr4;
    public QLineEdit emergResYr5;
    public QLineEdit emergResYr6;
    public QLineEdit emergResYr7;
    public QLineEdit emergResYr8;
    public QLineEdit emergResYr9;
    public QLineEdit emergResYr10;
    public QLineEdit emergResYr11;
    public QLabel label_10;
    /**
     * Row 10 year cells, display-only QLabels in columns 1 to 11.
     */
    public QLabel totAnnCostYr1;
    public QLabel totAnnCostYr2;
    public QLabel totAnnCostYr3;
    public QLabel totAnnCostYr4;
    public QLabel totAnnCostYr5;
    public QLabel totAnnCostYr6;
    public QLabel totAnnCostYr7;
    public QLabel totAnnCostYr8;
    public QLabel totAnnCostYr9;
    public QLabel totAnnCostYr10;
    public QLabel totAnnCostYr11;
    public QLabel label_11;
    /**
     * Row 11 mixes types: revFeeYr1 is a QLabel while years 2 to 11 are QLineEdits. Code that
     * walks the row as one type must treat year 1 apart; setText and text exist on both types, but
     * only the edits take input.
     */
    public QLabel revFeeYr1;
    public QLineEdit revFeeYr2;
    public QLineEdit revFeeYr3;
    public QLineEdit revFeeYr4;
    public QLineEdit revFeeYr5;
    public QLineEdit revFeeYr6;
    public QLineEdit revFeeYr7;
    public QLineEdit revFeeYr8;
    public QLineEdit revFeeYr9;
    public QLineEdit revFeeYr10;
    public QLineEdit revFeeYr11;
    public QLabel label_12;
    /**
     * Row 12 follows row 11's pattern: year 1 a QLabel, years 2 to 11 QLineEdits.
     */
    public QLabel revGrantYr1;
    public QLineEdit revGrantYr2;
    public QLineEdit revGrantYr3;
    public QLineEdit revGrantYr4;
    public QLineEdit revGrantYr5;
    public QLineEdit revGrantYr6;
    public QLineEdit revGrantYr7;
    public QLineEdit revGrantYr8;
    public QLineEdit revGrantYr9;
    public QLineEdit revGrantYr10;
    public QLineEdit revGrantYr11;
    public QLabel label_13;
    /**
     * Row 13, the same pattern again: a QLabel for year 1 and QLineEdits for years 2 to 11.
     */
    public QLabel revLoanYr1;
    public QLineEdit revLoanYr2;
    public QLineEdit revLoanYr3;
    public QLineEdit revLoanYr4;
    public QLineEdit revLoanYr5;
    public QLineEdit revLoanYr6;
    public QLineEdit revLoanYr7;
    public QLineEdit revLoanYr8;
    public QLineEdit revLoanYr9;
    public QLineEdit revLoanYr10;
    public QLineEdit revLoanYr11;
    public QLabel label_14;
    /**
     * Row 14 has cells for years 2 to 11 only, termYr2 to termYr11, and grid cell (14, 1) holds no
     * widget, so any loop over years must start this row at 2.
     */
    public QLineEdit termYr2;
    public QLineEdit termYr3;
    public QLineEdit termYr4;
    public QLineEdit termYr5;
    public QLineEdit termYr6;
    public QLineEdit termYr7;
    public QLineEdit termYr8;
    public QLineEdit termYr9;
    public QLineEdit termYr10;
    public QLineEdit termYr11;
    public QLabel label_15;
    /**
     * Row 15 matches row 14: rateYr2 to rateYr11 in columns 2 to 11, with (15, 1) empty.
     */
    public QLineEdit rateYr2;
    public QLineEdit rateYr3;
    public QLineEdit rateYr4;
    public QLineEdit rateYr5;
    public QLineEdit rateYr6;
    public QLineEdit rateYr7;
    public QLineEdit rateYr8;
    public QLineEdit rateYr9;
    public QLineEdit rateYr10;
    public QLineEdit rateYr11;
    public QLabel label_16;
    /**
     * Row 16 is editable in all eleven years, which makes savWithdrawYr1 the only QLineEdit in
     * column 1 among rows 11 to 17.
     */
    public QLineEdit savWithdrawYr1;
    public QLineEdit savWithdrawYr2;
    public QLineEdit savWithdrawYr3;
    public QLineEdit savWithdrawYr4;
    public QLineEdit savWithdrawYr5;
    public QLineEdit savWithdrawYr6;
    public QLineEdit savWithdrawYr7;
    public QLineEdit savWithdrawYr8;
    public QLineEdit savWithdrawYr9;
    public QLineEdit savWithdrawYr10;
    public QLineEdit savWithdrawYr11;
    public QLabel label_17;
    /**
     * Row 17: otherRevYr1 is a QLabel and years 2 to 11 are QLineEdits, as in rows 11 to 13.
     */
    public QLabel otherRevYr1;
    public QLineEdit otherRevYr2;
    public QLineEdit otherRevYr3;
    public QLineEdit otherRevYr4;
    public QLineEdit otherRevYr5;
    public QLineEdit otherRevYr6;
    public QLineEdit otherRevYr7;
    public QLineEdit otherRevYr8;
    public QLineEdit otherRevYr9;
    public QLineEdit otherRevYr10;
    public QLineEdit otherRevYr11;
    public QLabel label_18;
    /**
     * Row 18, the last row: display-only QLabels for years 1 to 11.
     */
    public QLabel revenueYr1;
    public QLabel revenueYr2;
    public QLabel revenueYr3;
    public QLabel revenueYr4;
    public QLabel revenueYr5;
    public QLabel revenueYr6;
    public QLabel revenueYr7;
    public QLabel revenueYr8;
    public QLabel revenueYr9;
    public QLabel revenueYr10;
    public QLabel revenueYr11;

    /**
     * Creates no widgets; every public field stays null until setupUi is called with the dialog.
     */
    public Ui_FinanceReportDetailTable() { super(); }

    /**
     * Builds the table top to bottom and left to right within each row. Qt's default tab order
     * follows construction order, and QLabels take no focus by default, so Tab moves through the
     * edits as capResYr1 to capResYr11, then emergResYr1 to emergResYr11, then revFeeYr2 onward
     * row by row. Reordering these blocks changes that tab order.
     */
    public void setupUi(QDialog FinanceReportDetailTable)
    {
        FinanceReportDetailTable.setObjectName("FinanceReportDetailTable");
        // The size grows to the minimum size hint in any dimension where the hint is larger: a
        // hint of 1150x460 gives 1150x480, while a hint of 900x400 leaves 1000x480.
        FinanceReportDetailTable.resize(new QSize(1000, 480).expandedTo(FinanceReportDetailTable.minimumSizeHint()));
        gridLayout = new QGridLayout(FinanceReportDetailTable);
        // Two pixels of spacing and margin keep the grid tight: the 18 gaps between the 19 rows
        // cost 36 pixels, which would become 108 at a spacing of 6.
        gridLayout.setSpacing(2);
        gridLayout.setMargin(2);
        gridLayout.setObjectName("gridLayout");
        // Header labels start at column 1, and column 0 of row 0 stays empty, so the headers sit
        // over the year columns and not over the captions.
        yr1 = new QLabel(FinanceReportDetailTable);
        yr1.setObjectName("yr1");
        // AlignCenter combines horizontal and vertical centring, and createQFlags wraps it in the
        // flags type setAlignment takes. No other label in the grid sets an alignment, so captions
        // and year values keep QLabel's default left alignment.
        yr1.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr1, 0, 1, 1, 1);

        yr2 = new QLabel(FinanceReportDetailTable);
        yr2.setObjectName("yr2");
        yr2.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr2, 0, 2, 1, 1);

        yr3 = new QLabel(FinanceReportDetailTable);
        yr3.setObjectName("yr3");
        yr3.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr3, 0, 3, 1, 1);

        yr4 = new QLabel(FinanceReportDetailTable);
        yr4.setObjectName("yr4");
        yr4.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr4, 0, 4, 1, 1);

        yr5 = new QLabel(FinanceReportDetailTable);
        yr5.setObjectName("yr5");
        yr5.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr5, 0, 5, 1, 1);

        yr6 = new QLabel(FinanceReportDetailTable);
        yr6.setObjectName("yr6");
        yr6.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr6, 0, 6, 1, 1);

        yr7 = new QLabel(FinanceReportDetailTable);
        yr7.setObjectName("yr7");
        yr7.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr7, 0, 7, 1, 1);

        yr8 = new QLabel(FinanceReportDetailTable);
        yr8.setObjectName("yr8");
        yr8.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr8, 0, 8, 1, 1);

        yr9 = new QLabel(FinanceReportDetailTable);
        yr9.setObjectName("yr9");
        yr9.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr9, 0, 9, 1, 1);

        yr10 = new QLabel(FinanceReportDetailTable);
        yr10.setObjectName("yr10");
        yr10.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(yr10, 0, 10, 1, 1);

        yr11 = new QLabel(FinanceReportDetailTable);
        yr11.setObjectName("yr11");
        yr11.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        // yr11 fills column 11, the last column of the grid, and every row's year 11 cell lands in
        // that same column.
        gridLayout.addWidget(yr11, 0, 11, 1, 1);

        // Row 1 starts: caption at (1, 0), then infYr1 to infYr11 at (1, 1) to (1, 11).
        label = new QLabel(FinanceReportDetailTable);
        label.setObjectName("label");

        gridLayout.addWidget(label, 1, 0, 1, 1);

        // Year cells in rows 1 to 6 get no size limit and no alignment, so each column's width
        // comes from its widest content across all rows.
        infYr1 = new QLabel(FinanceReportDetailTable);
        infYr1.setObjectName("infYr1");

        gridLayout.addWidget(infYr1, 1, 1, 1, 1);

        infYr2 = new QLabel(FinanceReportDetailTable);
        infYr2.setObjectName("infYr2");

        gridLayout.addWidget(infYr2, 1, 2, 1, 1);

        infYr3 = new QLabel(FinanceReportDetailTable);
        infYr3.setObjectName("infYr3");

        gridLayout.addWidget(infYr3, 1, 3, 1, 1);

        infYr4 = new QLabel(FinanceReportDetailTable);
        infYr4.setObjectName("infYr4");

        gridLayout.addWidget(infYr4, 1, 4, 1, 1);

        infYr5 = new QLabel(FinanceReportDetailTable);
        infYr5.setObjectName("infYr5");

        gridLayout.addWidget(infYr5, 1, 5, 1, 1);

        infYr6 = new QLabel(FinanceReportDetailTable);
        infYr6.setObjectName("infYr6");

        gridLayout.addWidget(infYr6, 1, 6, 1, 1);

        infYr7 = new QLabel(FinanceReportDetailTable);
        infYr7.setObjectName("infYr7");

        gridLayout.addWidget(infYr7, 1, 7, 1, 1);

        infYr8 = new QLabel(FinanceReportDetailTable);
        infYr8.setObjectName("infYr8");

        gridLayout.addWidget(infYr8, 1, 8, 1, 1);

        infYr9 = new QLabel(FinanceReportDetailTable);
        infYr9.setObjectName("infYr9");

        gridLayout.addWidget(infYr9, 1, 9, 1, 1);

        infYr10 = new QLabel(FinanceReportDetailTable);
        infYr10.setObjectName("infYr10");

        gridLayout.addWidget(infYr10, 1, 10, 1, 1);

        infYr11 = new QLabel(FinanceReportDetailTable);
        infYr11.setObjectName("infYr11");

        gridLayout.addWidget(infYr11, 1, 11, 1, 1);

        // Row 2 starts with its caption, and its year cells follow the same (2, n) placement.
        label_2 = new QLabel(FinanceReportDetailTable);
        label_2.setObjectName("label_2");

        gridLayout.addWidget(label_2, 2, 0, 1, 1);

        grwthYr1 = new QLabel(FinanceReportDetailTable);
        grwthYr1.setObjectName("grwthYr1");

        gridLayout.addWidget(grwthYr1, 2, 1, 1, 1);

        grwthYr2 = new QLabel(FinanceReportDetailTable);
        grwthYr2.setObjectName("grwthYr2");

        gridLayout.addWidget(grwthYr2, 2, 2, 1, 1);

        grwthYr3 = new QLabel(FinanceReportDetailTable);
        grwthYr3.setObjectName("grwthYr3");

        gridLayout.addWidget(grwthYr3, 2, 3, 1, 1);

        grwthYr4 = new QLabel(FinanceReportDetailTable);
        grwthYr4.setObjectName("grwthYr4");

        gridLayout.addWidget(grwthYr4, 2, 4, 1, 1);

        grwthYr5 = new QLabel(FinanceReportDetailTable);
        grwthYr5.setObjectName("grwthYr5");

        gridLayout.addWidget(grwthYr5, 2, 5, 1, 1);

        grwthYr6 = new QLabel(FinanceReportDetailTable);
        grwthYr6.setObjectName("grwthYr6");

        gridLayout.addWidget(grwthYr6, 2, 6, 1, 1);

        grwthYr7 = new QLabel(FinanceReportDetailTable);
        grwthYr7.setObjectName("grwthYr7");

        gridLayout.addWidget(grwthYr7, 2, 7, 1, 1);

        grwthYr8 = new QLabel(FinanceReportDetailTable);
        grwthYr8.setObjectName("grwthYr8");

        gridLayout.addWidget(grwthYr8, 2, 8, 1, 1);

        grwthYr9 = new QLabel(FinanceReportDetailTable);
        grwthYr9.setObjectName("grwthYr9");

        gridLayout.addWidget(grwthYr9, 2, 9, 1, 1);

        grwthYr10 = new QLabel(FinanceReportDetailTable);
        grwthYr10.setObjectName("grwthYr10");

        gridLayout.addWidget(grwthYr10, 2, 10, 1, 1);

        grwthYr11 = new QLabel(FinanceReportDetailTable);
        grwthYr11.setObjectName("grwthYr11");

        gridLayout.addWidget(grwthYr11, 2, 11, 1, 1);

        // Row 3 caption, followed by its eleven labels placed at (3, n).
        label_3 = new QLabel(FinanceReportDetailTable);
        label_3.setObjectName("label_3");

        gridLayout.addWidget(label_3, 3, 0, 1, 1);

        cashYr1 = new QLabel(FinanceReportDetailTable);
        cashYr1.setObjectName("cashYr1");

        gridLayout.addWidget(cashYr1, 3, 1, 1, 1);

        cashYr2 = new QLabel(FinanceReportDetailTable);
        cashYr2.setObjectName("cashYr2");

        gridLayout.addWidget(cashYr2, 3, 2, 1, 1);

        cashYr3 = new QLabel(FinanceReportDetailTable);
        cashYr3.setObjectName("cashYr3");

        gridLayout.addWidget(cashYr3, 3, 3, 1, 1);

        cashYr4 = new QLabel(FinanceReportDetailTable);
        cashYr4.setObjectName("cashYr4");

        gridLayout.addWidget(cashYr4, 3, 4, 1, 1);

        cashYr5 = new QLabel(FinanceReportDetailTable);
        cashYr5.setObjectName("cashYr5");

        gridLayout.addWidget(cashYr5, 3, 5, 1, 1);

        cashYr6 = new QLabel(FinanceReportDetailTable);
        cashYr6.setObjectName("cashYr6");

        gridLayout.addWidget(cashYr6, 3, 6, 1, 1);

        cashYr7 = new QLabel(FinanceReportDetailTable);
        cashYr7.setObjectName("cashYr7");

        gridLayout.addWidget(cashYr7, 3, 7, 1, 1);

        cashYr8 = new QLabel(FinanceReportDetailTable);
        cashYr8.setObjectName("cashYr8");

        gridLayout.addWidget(cashYr8, 3, 8, 1, 1);

        cashYr9 = new QLabel(FinanceReportDetailTable);
        cashYr9.setObjectName("cashYr9");

        gridLayout.addWidget(cashYr9, 3, 9, 1, 1);

        cashYr10 = new QLabel(FinanceReportDetailTable);
        cashYr10.setObjectName("cashYr10");

        gridLayout.addWidget(cashYr10, 3, 10, 1, 1);

        cashYr11 = new QLabel(FinanceReportDetailTable);
        cashYr11.setObjectName("cashYr11");

        gridLayout.addWidget(cashYr11, 3, 11, 1, 1);

        // Row 4 caption at (4, 0).
        label_4 = new QLabel(FinanceReportDetailTable);
        label_4.setObjectName("label_4");

        gridLayout.addWidget(label_4, 4, 0, 1, 1);

        // opExpYr1 and every capImpYr cell are links: the page writes <a href> text into them and
        // handles linkActivated itself, so the links must not be opened as external ones.
        opExpYr1 = new QLabel(FinanceReportDetailTable);
        opExpYr1.setObjectName("opExpYr1");
        // opExpYr2 to opExpYr11 skip this call and rely on QLabel's default for the same flag,
        // which is also false.
        opExpYr1.setOpenExternalLinks(false);

        gridLayout.addWidget(opExpYr1, 4, 1, 1, 1);

        // Each (row, column) pair is used once; QGridLayout would accept a second widget at an
        // occupied cell such as (4, 2) and draw both in the same space.
        opExpYr2 = new QLabel(FinanceReportDetailTable);
        opExpYr2.setObjectName("opExpYr2");

        gridLayout.addWidget(opExpYr2, 4, 2, 1, 1);

        opExpYr3 = new QLabel(FinanceReportDetailTable);
        opExpYr3.setObjectName("opExpYr3");

        gridLayout.addWidget(opExpYr3, 4, 3, 1, 1);

        opExpYr4 = new QLabel(FinanceReportDetailTable);
        opExpYr4.setObjectName("opExpYr4");

        gridLayout.addWidget(opExpYr4, 4, 4, 1, 1);

        opExpYr5 = new QLabel(FinanceReportDetailTable);
        opExpYr5.setObjectName("opExpYr5");

        gridLayout.addWidget(opExpYr5, 4, 5, 1, 1);

        opExpYr6 = new QLabel(FinanceReportDetailTable);
        opExpYr6.setObjectName("opExpYr6");

        gridLayout.addWidget(opExpYr6, 4, 6, 1, 1);

        opExpYr7 = new QLabel(FinanceReportDetailTable);
        opExpYr7.setObjectName("opExpYr7");

        gridLayout.addWidget(opExpYr7, 4, 7, 1, 1);

        opExpYr8 = new QLabel(FinanceReportDetailTable);
        opExpYr8.setObjectName("opExpYr8");

        gridLayout.addWidget(opExpYr8, 4, 8, 1, 1);

        opExpYr9 = new QLabel(FinanceReportDetailTable);
        opExpYr9.setObjectName("opExpYr9");

        gridLayout.addWidget(opExpYr9, 4, 9, 1, 1);

        opExpYr10 = new QLabel(FinanceReportDetailTable);
        opExpYr10.setObjectName("opExpYr10");

        gridLayout.addWidget(opExpYr10, 4, 10, 1, 1);

        opExpYr11 = new QLabel(FinanceReportDetailTable);
        opExpYr11.setObjectName("opExpYr11");

        gridLayout.addWidget(opExpYr11, 4, 11, 1, 1);

        // Row 5 caption at (5, 0).
        label_5 = new QLabel(FinanceReportDetailTable);
        label_5.setObjectName("label_5");

        gridLayout.addWidget(label_5, 5, 0, 1, 1);

        // Unlike row 4, every cell of row 5 sets the flag, from capImpYr1 at (5, 1) through
        // capImpYr11 at (5, 11).
        capImpYr1 = new QLabel(FinanceReportDetailTable);
        capImpYr1.setObjectName("capImpYr1");
        capImpYr1.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr1, 5, 1, 1, 1);

        capImpYr2 = new QLabel(FinanceReportDetailTable);
        capImpYr2.setObjectName("capImpYr2");
        capImpYr2.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr2, 5, 2, 1, 1);

        capImpYr3 = new QLabel(FinanceReportDetailTable);
        capImpYr3.setObjectName("capImpYr3");
        capImpYr3.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr3, 5, 3, 1, 1);

        capImpYr4 = new QLabel(FinanceReportDetailTable);
        capImpYr4.setObjectName("capImpYr4");
        capImpYr4.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr4, 5, 4, 1, 1);

        capImpYr5 = new QLabel(FinanceReportDetailTable);
        capImpYr5.setObjectName("capImpYr5");
        capImpYr5.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr5, 5, 5, 1, 1);

        capImpYr6 = new QLabel(FinanceReportDetailTable);
        capImpYr6.setObjectName("capImpYr6");
        capImpYr6.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr6, 5, 6, 1, 1);

        capImpYr7 = new QLabel(FinanceReportDetailTable);
        capImpYr7.setObjectName("capImpYr7");
        capImpYr7.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr7, 5, 7, 1, 1);

        capImpYr8 = new QLabel(FinanceReportDetailTable);
        capImpYr8.setObjectName("capImpYr8");
        capImpYr8.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr8, 5, 8, 1, 1);

        capImpYr9 = new QLabel(FinanceReportDetailTable);
        capImpYr9.setObjectName("capImpYr9");
        capImpYr9.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr9, 5, 9, 1, 1);

        capImpYr10 = new QLabel(FinanceReportDetailTable);
        capImpYr10.setObjectName("capImpYr10");
        capImpYr10.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr10, 5, 10, 1, 1);

        capImpYr11 = new QLabel(FinanceReportDetailTable);
        capImpYr11.setObjectName("capImpYr11");
        capImpYr11.setOpenExternalLinks(false);

        gridLayout.addWidget(capImpYr11, 5, 11, 1, 1);

        // Row 6 caption, followed by eleven display-only labels at (6, 1) to (6, 11).
        label_6 = new QLabel(FinanceReportDetailTable);
        label_6.setObjectName("label_6");

        gridLayout.addWidget(label_6, 6, 0, 1, 1);

        annDebtYr1 = new QLabel(FinanceReportDetailTable);
        annDebtYr1.setObjectName("annDebtYr1");

        gridLayout.addWidget(annDebtYr1, 6, 1, 1, 1);

        annDebtYr2 = new QLabel(FinanceReportDetailTable);
        annDebtYr2.setObjectName("annDebtYr2");

        gridLayout.addWidget(annDebtYr2, 6, 2, 1, 1);

        annDebtYr3 = new QLabel(FinanceReportDetailTable);
        annDebtYr3.setObjectName("annDebtYr3");

        gridLayout.addWidget(annDebtYr3, 6, 3, 1, 1);

        annDebtYr4 = new QLabel(FinanceReportDetailTable);
        annDebtYr4.setObjectName("annDebtYr4");

        gridLayout.addWidget(annDebtYr4, 6, 4, 1, 1);

        annDebtYr5 = new QLabel(FinanceReportDetailTable);
        annDebtYr5.setObjectName("annDebtYr5");

        gridLayout.addWidget(annDebtYr5, 6, 5, 1, 1);

        annDebtYr6 = new QLabel(FinanceReportDetailTable);
        annDebtYr6.setObjectName("annDebtYr6");

        gridLayout.addWidget(annDebtYr6, 6, 6, 1, 1);

        annDebtYr7 = new QLabel(FinanceReportDetailTable);
        annDebtYr7.setObjectName("annDebtYr7");

        gridLayout.addWidget(annDebtYr7, 6, 7, 1, 1);

        annDebtYr8 = new QLabel(FinanceReportDetailTable);
        annDebtYr8.setObjectName("annDebtYr8");

        gridLayout.addWidget(annDebtYr8, 6, 8, 1, 1);

        annDebtYr9 = new QLabel(FinanceReportDetailTable);
        annDebtYr9.setObjectName("annDebtYr9");

        gridLayout.addWidget(annDebtYr9, 6, 9, 1, 1);

        annDebtYr10 = new QLabel(FinanceReportDetailTable);
        annDebtYr10.setObjectName("annDebtYr10");

        gridLayout.addWidget(annDebtYr10, 6, 10, 1, 1);

        annDebtYr11 = new QLabel(FinanceReportDetailTable);
        annDebtYr11.setObjectName("annDebtYr11");

        gridLayout.addWidget(annDebtYr11, 6, 11, 1, 1);

        // Row 7 caption; row 7 is the first row of input cells.
        label_7 = new QLabel(FinanceReportDetailTable);
        label_7.setObjectName("label_7");

        gridLayout.addWidget(label_7, 7, 0, 1, 1);

        // The maximum size caps width at 75 pixels; 16777215 is Qt's largest widget size, so
        // height is left unconstrained.
        capResYr1 = new QLineEdit(FinanceReportDetailTable);
        capResYr1.setObjectName("capResYr1");
        // The 75 pixel cap keeps the year columns narrow: if no label in a year column is wider,
        // the 11 columns take 825 pixels, plus 22 for the 11 gaps between the 12 columns and 4 for
        // the margins, leaving 149 of the initial 1000 for the caption column.
        capResYr1.setMaximumSize(new QSize(75, 16777215));

        // A wider label in the same column widens the column, but this edit does not grow past 75
        // pixels to fill it.
        gridLayout.addWidget(capResYr1, 7, 1, 1, 1);

        capResYr2 = new QLineEdit(FinanceReportDetailTable);
        capResYr2.setObjectName("capResYr2");
        capResYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr2, 7, 2, 1, 1);

        capResYr3 = new QLineEdit(FinanceReportDetailTable);
        capResYr3.setObjectName("capResYr3");
        capResYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr3, 7, 3, 1, 1);

        capResYr4 = new QLineEdit(FinanceReportDetailTable);
        capResYr4.setObjectName("capResYr4");
        capResYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr4, 7, 4, 1, 1);

        capResYr5 = new QLineEdit(FinanceReportDetailTable);
        capResYr5.setObjectName("capResYr5");
        capResYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr5, 7, 5, 1, 1);

        capResYr6 = new QLineEdit(FinanceReportDetailTable);
        capResYr6.setObjectName("capResYr6");
        capResYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr6, 7, 6, 1, 1);

        capResYr7 = new QLineEdit(FinanceReportDetailTable);
        capResYr7.setObjectName("capResYr7");
        capResYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr7, 7, 7, 1, 1);

        capResYr8 = new QLineEdit(FinanceReportDetailTable);
        capResYr8.setObjectName("capResYr8");
        capResYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr8, 7, 8, 1, 1);

        capResYr9 = new QLineEdit(FinanceReportDetailTable);
        capResYr9.setObjectName("capResYr9");
        capResYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr9, 7, 9, 1, 1);

        capResYr10 = new QLineEdit(FinanceReportDetailTable);
        capResYr10.setObjectName("capResYr10");
        capResYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr10, 7, 10, 1, 1);

        capResYr11 = new QLineEdit(FinanceReportDetailTable);
        capResYr11.setObjectName("capResYr11");
        capResYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(capResYr11, 7, 11, 1, 1);

        // Row 8 caption at (8, 0).
        label_8 = new QLabel(FinanceReportDetailTable);
        label_8.setObjectName("label_8");

        gridLayout.addWidget(label_8, 8, 0, 1, 1);

        // Row 8 is display-only; CRReco1 to CRReco11 go to columns 1 to 11 like the Yr-named
        // cells.
        CRReco1 = new QLabel(FinanceReportDetailTable);
        CRReco1.setObjectName("CRReco1");

        gridLayout.addWidget(CRReco1, 8, 1, 1, 1);

        CRReco2 = new QLabel(FinanceReportDetailTable);
        CRReco2.setObjectName("CRReco2");

        gridLayout.addWidget(CRReco2, 8, 2, 1, 1);

        CRReco3 = new QLabel(FinanceReportDetailTable);
        CRReco3.setObjectName("CRReco3");

        gridLayout.addWidget(CRReco3, 8, 3, 1, 1);

        CRReco4 = new QLabel(FinanceReportDetailTable);
        CRReco4.setObjectName("CRReco4");

        gridLayout.addWidget(CRReco4, 8, 4, 1, 1);

        CRReco5 = new QLabel(FinanceReportDetailTable);
        CRReco5.setObjectName("CRReco5");

        gridLayout.addWidget(CRReco5, 8, 5, 1, 1);

        CRReco6 = new QLabel(FinanceReportDetailTable);
        CRReco6.setObjectName("CRReco6");

        gridLayout.addWidget(CRReco6, 8, 6, 1, 1);

        CRReco7 = new QLabel(FinanceReportDetailTable);
        CRReco7.setObjectName("CRReco7");

        gridLayout.addWidget(CRReco7, 8, 7, 1, 1);

        CRReco8 = new QLabel(FinanceReportDetailTable);
        CRReco8.setObjectName("CRReco8");

        gridLayout.addWidget(CRReco8, 8, 8, 1, 1);

        CRReco9 = new QLabel(FinanceReportDetailTable);
        CRReco9.setObjectName("CRReco9");

        gridLayout.addWidget(CRReco9, 8, 9, 1, 1);

        CRReco10 = new QLabel(FinanceReportDetailTable);
        CRReco10.setObjectName("CRReco10");

        gridLayout.addWidget(CRReco10, 8, 10, 1, 1);

        CRReco11 = new QLabel(FinanceReportDetailTable);
        CRReco11.setObjectName("CRReco11");

        gridLayout.addWidget(CRReco11, 8, 11, 1, 1);

        // Row 9 caption at (9, 0).
        label_9 = new QLabel(FinanceReportDetailTable);
        label_9.setObjectName("label_9");

        gridLayout.addWidget(label_9, 9, 0, 1, 1);

        // Row 9 repeats row 7: an editable cell in every year, each capped at 75 pixels wide.
        emergResYr1 = new QLineEdit(FinanceReportDetailTable);
        emergResYr1.setObjectName("emergResYr1");
        emergResYr1.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr1, 9, 1, 1, 1);

        emergResYr2 = new QLineEdit(FinanceReportDetailTable);
        emergResYr2.setObjectName("emergResYr2");
        emergResYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr2, 9, 2, 1, 1);

        emergResYr3 = new QLineEdit(FinanceReportDetailTable);
        emergResYr3.setObjectName("emergResYr3");
        emergResYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr3, 9, 3, 1, 1);

        emergResYr4 = new QLineEdit(FinanceReportDetailTable);
        emergResYr4.setObjectName("emergResYr4");
        emergResYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr4, 9, 4, 1, 1);

        emergResYr5 = new QLineEdit(FinanceReportDetailTable);
        emergResYr5.setObjectName("emergResYr5");
        emergResYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr5, 9, 5, 1, 1);

        emergResYr6 = new QLineEdit(FinanceReportDetailTable);
        emergResYr6.setObjectName("emergResYr6");
        emergResYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr6, 9, 6, 1, 1);

        emergResYr7 = new QLineEdit(FinanceReportDetailTable);
        emergResYr7.setObjectName("emergResYr7");
        emergResYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr7, 9, 7, 1, 1);

        emergResYr8 = new QLineEdit(FinanceReportDetailTable);
        emergResYr8.setObjectName("emergResYr8");
        emergResYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr8, 9, 8, 1, 1);

        emergResYr9 = new QLineEdit(FinanceReportDetailTable);
        emergResYr9.setObjectName("emergResYr9");
        emergResYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr9, 9, 9, 1, 1);

        emergResYr10 = new QLineEdit(FinanceReportDetailTable);
        emergResYr10.setObjectName("emergResYr10");
        emergResYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr10, 9, 10, 1, 1);

        emergResYr11 = new QLineEdit(FinanceReportDetailTable);
        emergResYr11.setObjectName("emergResYr11");
        emergResYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(emergResYr11, 9, 11, 1, 1);

        // Row 10 caption at (10, 0).
        label_10 = new QLabel(FinanceReportDetailTable);
        label_10.setObjectName("label_10");

        gridLayout.addWidget(label_10, 10, 0, 1, 1);

        // Row 10 is display-only again, with eleven labels at (10, 1) to (10, 11).
        totAnnCostYr1 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr1.setObjectName("totAnnCostYr1");

        gridLayout.addWidget(totAnnCostYr1, 10, 1, 1, 1);

        totAnnCostYr2 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr2.setObjectName("totAnnCostYr2");

        gridLayout.addWidget(totAnnCostYr2, 10, 2, 1, 1);

        totAnnCostYr3 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr3.setObjectName("totAnnCostYr3");

        gridLayout.addWidget(totAnnCostYr3, 10, 3, 1, 1);

        totAnnCostYr4 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr4.setObjectName("totAnnCostYr4");

        gridLayout.addWidget(totAnnCostYr4, 10, 4, 1, 1);

        totAnnCostYr5 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr5.setObjectName("totAnnCostYr5");

        gridLayout.addWidget(totAnnCostYr5, 10, 5, 1, 1);

        totAnnCostYr6 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr6.setObjectName("totAnnCostYr6");

        gridLayout.addWidget(totAnnCostYr6, 10, 6, 1, 1);

        totAnnCostYr7 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr7.setObjectName("totAnnCostYr7");

        gridLayout.addWidget(totAnnCostYr7, 10, 7, 1, 1);

        totAnnCostYr8 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr8.setObjectName("totAnnCostYr8");

        gridLayout.addWidget(totAnnCostYr8, 10, 8, 1, 1);

        totAnnCostYr9 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr9.setObjectName("totAnnCostYr9");

        gridLayout.addWidget(totAnnCostYr9, 10, 9, 1, 1);

        totAnnCostYr10 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr10.setObjectName("totAnnCostYr10");

        gridLayout.addWidget(totAnnCostYr10, 10, 10, 1, 1);

        totAnnCostYr11 = new QLabel(FinanceReportDetailTable);
        totAnnCostYr11.setObjectName("totAnnCostYr11");

        gridLayout.addWidget(totAnnCostYr11, 10, 11, 1, 1);

        // Row 11 caption at (11, 0).
        label_11 = new QLabel(FinanceReportDetailTable);
        label_11.setObjectName("label_11");

        gridLayout.addWidget(label_11, 11, 0, 1, 1);

        // Year 1 of row 11 is a label, not an edit, so it has no 75 pixel cap and cannot take
        // input.
        revFeeYr1 = new QLabel(FinanceReportDetailTable);
        revFeeYr1.setObjectName("revFeeYr1");

        gridLayout.addWidget(revFeeYr1, 11, 1, 1, 1);

        // Year 2 onward of row 11 takes input, each edit capped at 75 pixels.
        revFeeYr2 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr2.setObjectName("revFeeYr2");
        revFeeYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr2, 11, 2, 1, 1);

        revFeeYr3 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr3.setObjectName("revFeeYr3");
        revFeeYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr3, 11, 3, 1, 1);

        revFeeYr4 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr4.setObjectName("revFeeYr4");
        revFeeYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr4, 11, 4, 1, 1);

        revFeeYr5 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr5.setObjectName("revFeeYr5");
        revFeeYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr5, 11, 5, 1, 1);

        revFeeYr6 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr6.setObjectName("revFeeYr6");
        revFeeYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr6, 11, 6, 1, 1);

        revFeeYr7 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr7.setObjectName("revFeeYr7");
        revFeeYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr7, 11, 7, 1, 1);

        revFeeYr8 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr8.setObjectName("revFeeYr8");
        revFeeYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr8, 11, 8, 1, 1);

        revFeeYr9 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr9.setObjectName("revFeeYr9");
        revFeeYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr9, 11, 9, 1, 1);

        revFeeYr10 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr10.setObjectName("revFeeYr10");
        revFeeYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr10, 11, 10, 1, 1);

        revFeeYr11 = new QLineEdit(FinanceReportDetailTable);
        revFeeYr11.setObjectName("revFeeYr11");
        revFeeYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revFeeYr11, 11, 11, 1, 1);

        // Row 12 caption at (12, 0).
        label_12 = new QLabel(FinanceReportDetailTable);
        label_12.setObjectName("label_12");

        gridLayout.addWidget(label_12, 12, 0, 1, 1);

        // Year 1 of row 12 is a display-only label, as in row 11.
        revGrantYr1 = new QLabel(FinanceReportDetailTable);
        revGrantYr1.setObjectName("revGrantYr1");

        gridLayout.addWidget(revGrantYr1, 12, 1, 1, 1);

        // Row 12 inputs run from (12, 2) to (12, 11).
        revGrantYr2 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr2.setObjectName("revGrantYr2");
        revGrantYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr2, 12, 2, 1, 1);

        revGrantYr3 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr3.setObjectName("revGrantYr3");
        revGrantYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr3, 12, 3, 1, 1);

        revGrantYr4 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr4.setObjectName("revGrantYr4");
        revGrantYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr4, 12, 4, 1, 1);

        revGrantYr5 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr5.setObjectName("revGrantYr5");
        revGrantYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr5, 12, 5, 1, 1);

        revGrantYr6 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr6.setObjectName("revGrantYr6");
        revGrantYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr6, 12, 6, 1, 1);

        revGrantYr7 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr7.setObjectName("revGrantYr7");
        revGrantYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr7, 12, 7, 1, 1);

        revGrantYr8 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr8.setObjectName("revGrantYr8");
        revGrantYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr8, 12, 8, 1, 1);

        revGrantYr9 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr9.setObjectName("revGrantYr9");
        revGrantYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr9, 12, 9, 1, 1);

        revGrantYr10 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr10.setObjectName("revGrantYr10");
        revGrantYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr10, 12, 10, 1, 1);

        revGrantYr11 = new QLineEdit(FinanceReportDetailTable);
        revGrantYr11.setObjectName("revGrantYr11");
        revGrantYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revGrantYr11, 12, 11, 1, 1);

        // Row 13 caption at (13, 0).
        label_13 = new QLabel(FinanceReportDetailTable);
        label_13.setObjectName("label_13");

        gridLayout.addWidget(label_13, 13, 0, 1, 1);

        // Year 1 of row 13 is a label, matching rows 11 and 12.
        revLoanYr1 = new QLabel(FinanceReportDetailTable);
        revLoanYr1.setObjectName("revLoanYr1");

        gridLayout.addWidget(revLoanYr1, 13, 1, 1, 1);

        // Row 13 inputs start at year 2 and run from (13, 2) to (13, 11).
        revLoanYr2 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr2.setObjectName("revLoanYr2");
        revLoanYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr2, 13, 2, 1, 1);

        revLoanYr3 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr3.setObjectName("revLoanYr3");
        revLoanYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr3, 13, 3, 1, 1);

        revLoanYr4 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr4.setObjectName("revLoanYr4");
        revLoanYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr4, 13, 4, 1, 1);

        revLoanYr5 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr5.setObjectName("revLoanYr5");
        revLoanYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr5, 13, 5, 1, 1);

        revLoanYr6 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr6.setObjectName("revLoanYr6");
        revLoanYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr6, 13, 6, 1, 1);

        revLoanYr7 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr7.setObjectName("revLoanYr7");
        revLoanYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr7, 13, 7, 1, 1);

        revLoanYr8 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr8.setObjectName("revLoanYr8");
        revLoanYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr8, 13, 8, 1, 1);

        revLoanYr9 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr9.setObjectName("revLoanYr9");
        revLoanYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr9, 13, 9, 1, 1);

        revLoanYr10 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr10.setObjectName("revLoanYr10");
        revLoanYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr10, 13, 10, 1, 1);

        revLoanYr11 = new QLineEdit(FinanceReportDetailTable);
        revLoanYr11.setObjectName("revLoanYr11");
        revLoanYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(revLoanYr11, 13, 11, 1, 1);

        // Row 14 caption. Nothing is added at (14, 1), so that cell stays blank while column 1
        // keeps the width set by other rows.
        label_14 = new QLabel(FinanceReportDetailTable);
        label_14.setObjectName("label_14");

        gridLayout.addWidget(label_14, 14, 0, 1, 1);

        // The first widget of row 14 goes in column 2, the same column as every other year 2 cell.
        termYr2 = new QLineEdit(FinanceReportDetailTable);
        termYr2.setObjectName("termYr2");
        termYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr2, 14, 2, 1, 1);

        termYr3 = new QLineEdit(FinanceReportDetailTable);
        termYr3.setObjectName("termYr3");
        termYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr3, 14, 3, 1, 1);

        termYr4 = new QLineEdit(FinanceReportDetailTable);
        termYr4.setObjectName("termYr4");
        termYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr4, 14, 4, 1, 1);

        termYr5 = new QLineEdit(FinanceReportDetailTable);
        termYr5.setObjectName("termYr5");
        termYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr5, 14, 5, 1, 1);

        termYr6 = new QLineEdit(FinanceReportDetailTable);
        termYr6.setObjectName("termYr6");
        termYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr6, 14, 6, 1, 1);

        termYr7 = new QLineEdit(FinanceReportDetailTable);
        termYr7.setObjectName("termYr7");
        termYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr7, 14, 7, 1, 1);

        termYr8 = new QLineEdit(FinanceReportDetailTable);
        termYr8.setObjectName("termYr8");
        termYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr8, 14, 8, 1, 1);

        termYr9 = new QLineEdit(FinanceReportDetailTable);
        termYr9.setObjectName("termYr9");
        termYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr9, 14, 9, 1, 1);

        termYr10 = new QLineEdit(FinanceReportDetailTable);
        termYr10.setObjectName("termYr10");
        termYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr10, 14, 10, 1, 1);

        termYr11 = new QLineEdit(FinanceReportDetailTable);
        termYr11.setObjectName("termYr11");
        termYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(termYr11, 14, 11, 1, 1);

        // Row 15 caption; as in row 14, (15, 1) gets no widget.
        label_15 = new QLabel(FinanceReportDetailTable);
        label_15.setObjectName("label_15");

        gridLayout.addWidget(label_15, 15, 0, 1, 1);

        // rateYr2 to rateYr11 fill columns 2 to 11 of row 15.
        rateYr2 = new QLineEdit(FinanceReportDetailTable);
        rateYr2.setObjectName("rateYr2");
        rateYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr2, 15, 2, 1, 1);

        rateYr3 = new QLineEdit(FinanceReportDetailTable);
        rateYr3.setObjectName("rateYr3");
        rateYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr3, 15, 3, 1, 1);

        rateYr4 = new QLineEdit(FinanceReportDetailTable);
        rateYr4.setObjectName("rateYr4");
        rateYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr4, 15, 4, 1, 1);

        rateYr5 = new QLineEdit(FinanceReportDetailTable);
        rateYr5.setObjectName("rateYr5");
        rateYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr5, 15, 5, 1, 1);

        rateYr6 = new QLineEdit(FinanceReportDetailTable);
        rateYr6.setObjectName("rateYr6");
        rateYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr6, 15, 6, 1, 1);

        rateYr7 = new QLineEdit(FinanceReportDetailTable);
        rateYr7.setObjectName("rateYr7");
        rateYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr7, 15, 7, 1, 1);

        rateYr8 = new QLineEdit(FinanceReportDetailTable);
        rateYr8.setObjectName("rateYr8");
        rateYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr8, 15, 8, 1, 1);

        rateYr9 = new QLineEdit(FinanceReportDetailTable);
        rateYr9.setObjectName("rateYr9");
        rateYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr9, 15, 9, 1, 1);

        rateYr10 = new QLineEdit(FinanceReportDetailTable);
        rateYr10.setObjectName("rateYr10");
        rateYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr10, 15, 10, 1, 1);

        rateYr11 = new QLineEdit(FinanceReportDetailTable);
        rateYr11.setObjectName("rateYr11");
        rateYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(rateYr11, 15, 11, 1, 1);

        // Row 16 caption at (16, 0).
        label_16 = new QLabel(FinanceReportDetailTable);
        label_16.setObjectName("label_16");

        gridLayout.addWidget(label_16, 16, 0, 1, 1);

        // Unlike rows 11 to 15 and 17, row 16 has an edit in year 1, savWithdrawYr1 at (16, 1).
        savWithdrawYr1 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr1.setObjectName("savWithdrawYr1");
        savWithdrawYr1.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr1, 16, 1, 1, 1);

        savWithdrawYr2 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr2.setObjectName("savWithdrawYr2");
        savWithdrawYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr2, 16, 2, 1, 1);

        savWithdrawYr3 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr3.setObjectName("savWithdrawYr3");
        savWithdrawYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr3, 16, 3, 1, 1);

        savWithdrawYr4 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr4.setObjectName("savWithdrawYr4");
        savWithdrawYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr4, 16, 4, 1, 1);

        savWithdrawYr5 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr5.setObjectName("savWithdrawYr5");
        savWithdrawYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr5, 16, 5, 1, 1);

        savWithdrawYr6 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr6.setObjectName("savWithdrawYr6");
        savWithdrawYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr6, 16, 6, 1, 1);

        savWithdrawYr7 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr7.setObjectName("savWithdrawYr7");
        savWithdrawYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr7, 16, 7, 1, 1);

        savWithdrawYr8 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr8.setObjectName("savWithdrawYr8");
        savWithdrawYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr8, 16, 8, 1, 1);

        savWithdrawYr9 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr9.setObjectName("savWithdrawYr9");
        savWithdrawYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr9, 16, 9, 1, 1);

        savWithdrawYr10 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr10.setObjectName("savWithdrawYr10");
        savWithdrawYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr10, 16, 10, 1, 1);

        savWithdrawYr11 = new QLineEdit(FinanceReportDetailTable);
        savWithdrawYr11.setObjectName("savWithdrawYr11");
        savWithdrawYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(savWithdrawYr11, 16, 11, 1, 1);

        // Row 17 caption at (17, 0).
        label_17 = new QLabel(FinanceReportDetailTable);
        label_17.setObjectName("label_17");

        gridLayout.addWidget(label_17, 17, 0, 1, 1);

        // Year 1 of row 17 is a label, as in rows 11 to 13.
        otherRevYr1 = new QLabel(FinanceReportDetailTable);
        otherRevYr1.setObjectName("otherRevYr1");

        gridLayout.addWidget(otherRevYr1, 17, 1, 1, 1);

        // Row 17 inputs run from (17, 2) to (17, 11).
        otherRevYr2 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr2.setObjectName("otherRevYr2");
        otherRevYr2.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr2, 17, 2, 1, 1);

        otherRevYr3 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr3.setObjectName("otherRevYr3");
        otherRevYr3.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr3, 17, 3, 1, 1);

        otherRevYr4 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr4.setObjectName("otherRevYr4");
        otherRevYr4.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr4, 17, 4, 1, 1);

        otherRevYr5 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr5.setObjectName("otherRevYr5");
        otherRevYr5.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr5, 17, 5, 1, 1);

        otherRevYr6 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr6.setObjectName("otherRevYr6");
        otherRevYr6.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr6, 17, 6, 1, 1);

        otherRevYr7 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr7.setObjectName("otherRevYr7");
        otherRevYr7.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr7, 17, 7, 1, 1);

        otherRevYr8 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr8.setObjectName("otherRevYr8");
        otherRevYr8.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr8, 17, 8, 1, 1);

        otherRevYr9 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr9.setObjectName("otherRevYr9");
        otherRevYr9.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr9, 17, 9, 1, 1);

        otherRevYr10 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr10.setObjectName("otherRevYr10");
        otherRevYr10.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr10, 17, 10, 1, 1);

        otherRevYr11 = new QLineEdit(FinanceReportDetailTable);
        otherRevYr11.setObjectName("otherRevYr11");
        otherRevYr11.setMaximumSize(new QSize(75, 16777215));

        gridLayout.addWidget(otherRevYr11, 17, 11, 1, 1);

        // Row 18 caption at (18, 0), the last row of the grid.
        label_18 = new QLabel(FinanceReportDetailTable);
        label_18.setObjectName("label_18");

        gridLayout.addWidget(label_18, 18, 0, 1, 1);

        // Row 18 closes the table with display-only labels at (18, 1) to (18, 11).
        revenueYr1 = new QLabel(FinanceReportDetailTable);
        revenueYr1.setObjectName("revenueYr1");

        gridLayout.addWidget(revenueYr1, 18, 1, 1, 1);

        revenueYr2 = new QLabel(FinanceReportDetailTable);
        revenueYr2.setObjectName("revenueYr2");

        gridLayout.addWidget(revenueYr2, 18, 2, 1, 1);

        revenueYr3 = new QLabel(FinanceReportDetailTable);
        revenueYr3.setObjectName("revenueYr3");

        gridLayout.addWidget(revenueYr3, 18, 3, 1, 1);

        revenueYr4 = new QLabel(FinanceReportDetailTable);
        revenueYr4.setObjectName("revenueYr4");

        gridLayout.addWidget(revenueYr4, 18, 4, 1, 1);

        revenueYr5 = new QLabel(FinanceReportDetailTable);
        revenueYr5.setObjectName("revenueYr5");

        gridLayout.addWidget(revenueYr5, 18, 5, 1, 1);

        revenueYr6 = new QLabel(FinanceReportDetailTable);
        revenueYr6.setObjectName("revenueYr6");

        gridLayout.addWidget(revenueYr6, 18, 6, 1, 1);

        revenueYr7 = new QLabel(FinanceReportDetailTable);
        revenueYr7.setObjectName("revenueYr7");

        gridLayout.addWidget(revenueYr7, 18, 7, 1, 1);

        revenueYr8 = new QLabel(FinanceReportDetailTable);
        revenueYr8.setObjectName("revenueYr8");

        gridLayout.addWidget(revenueYr8, 18, 8, 1, 1);

        revenueYr9 = new QLabel(FinanceReportDetailTable);
        revenueYr9.setObjectName("revenueYr9");

        gridLayout.addWidget(revenueYr9, 18, 9, 1, 1);

        revenueYr10 = new QLabel(FinanceReportDetailTable);
        revenueYr10.setObjectName("revenueYr10");

        gridLayout.addWidget(revenueYr10, 18, 10, 1, 1);

        revenueYr11 = new QLabel(FinanceReportDetailTable);
        revenueYr11.setObjectName("revenueYr11");

        // revenueYr11 at (18, 11) is the bottom-right cell, so the grid ends at 19 rows by 12
        // columns.
        gridLayout.addWidget(revenueYr11, 18, 11, 1, 1);

        // Captions are written only after every label exists, since retranslateUi sets text on
        // label through label_18.
        retranslateUi(FinanceReportDetailTable);

        // Connects any slot on the dialog named on_<objectName>_<signal>, for example
        // on_capResYr3_textChanged, to that child's signal; renaming an object above stops that
        // connection from being made.
        FinanceReportDetailTable.connectSlotsByName();
    } // setupUi

    /**
     * Sets text on the 18 row captions only: no window title, and nothing on the year headers or
     * year cells, which stay empty until code assigns them.
     */
    void retranslateUi(QDialog FinanceReportDetailTable)
    {
        // Each caption is looked up under the context FinanceReportDetailTable with no
        // disambiguation, so a translation filed under another context leaves the English text
        // shown.
        label.setText(QCoreApplication.translate("FinanceReportDetailTable", "Inflation (%)", null));
        label_2.setText(QCoreApplication.translate("FinanceReportDetailTable", "Growth (%)", null));
        label_3.setText(QCoreApplication.translate("FinanceReportDetailTable", "Cash on Hand & Reserve Fund", null));
        label_4.setText(QCoreApplication.translate("FinanceReportDetailTable", "Annual Operating Expenses", null));
        label_5.setText(QCoreApplication.translate("FinanceReportDetailTable", "Capital Improvements", null));
        label_6.setText(QCoreApplication.translate("FinanceReportDetailTable", "Annual Debt Payment", null));
        label_7.setText(QCoreApplication.translate("FinanceReportDetailTable", "Capital Reserve", null));
        label_8.setText(QCoreApplication.translate("FinanceReportDetailTable", "Recommended Capital Reserve", null));
        label_9.setText(QCoreApplication.translate("FinanceReportDetailTable", "Emergency Reserve", null));
        label_10.setText(QCoreApplication.translate("FinanceReportDetailTable", "Total Annual Cost of Doing Business", null));
        label_11.setText(QCoreApplication.translate("FinanceReportDetailTable", "Revenue from Fees", null));
        label_12.setText(QCoreApplication.translate("FinanceReportDetailTable", "Revenue from Grants", null));
        label_13.setText(QCoreApplication.translate("FinanceReportDetailTable", "Revenue from Loans", null));
        // These captions head rows 14 and 15, whose cells start at year 2.
        label_14.setText(QCoreApplication.translate("FinanceReportDetailTable", "Loan Term (Years)", null));
        label_15.setText(QCoreApplication.translate("FinanceReportDetailTable", "Loan Rate (%)", null));
        label_16.setText(QCoreApplication.translate("FinanceReportDetailTable", "Savings Withdraw", null));
        label_17.setText(QCoreApplication.translate("FinanceReportDetailTable", "Other Revenues", null));
        // Caption of row 18, the last row.
        label_18.setText(QCoreApplication.translate("FinanceReportDetailTable", "Revenue Surplus/Deficit", null));
    } // retranslateUi

}
