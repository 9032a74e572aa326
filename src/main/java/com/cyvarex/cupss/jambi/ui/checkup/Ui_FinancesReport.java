/*
 * Builds a dialog with three option groups, a checkbox and a Save and Continue button, stacked in
 * rows 0 to 4 of one grid inside the financeReport group box. Radio buttons that share a parent
 * widget are mutually exclusive in Qt, so each group box allows one choice: actual or budgeted
 * amounts, one of three growth modes, and one of four inflation modes. The growth and inflation
 * groups each pair one line edit for an average rate with a ten-column row of year labels above
 * ten per-year line edits. setupUi creates every widget, then retranslateUi sets the texts, then
 * slots are connected by object name. No radio button starts checked, the year combo has no items,
 * and all line edits start empty.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QRadioButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Financial Check Up Report options: the year and amount type, how growth and inflation are
 * projected over the next ten years, and whether figures saved earlier are kept.
 */
public class Ui_FinancesReport implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox financeReport;
    public QGridLayout gridLayout_2;
    /**
     * Group box shown under the Step 1 title: the year combo and the actual/budgeted radio pair on
     * one row.
     */
    public QGroupBox groupBox;
    public QGridLayout gridLayout_3;
    public QLabel label;
    /**
     * Receives no items in this form, so it is empty after setupUi.
     */
    public QComboBox cmbBudgetYear;
    /**
     * The step3_ prefix does not match the group title: this pair sits under the Step 1 caption.
     */
    public QRadioButton step3_actual;
    public QRadioButton step3_budgeted;
    /**
     * Group box shown under the Step 2 title, for revenue growth; its radio buttons carry the
     * step1_ prefix.
     */
    public QGroupBox groupBox_2;
    public QGridLayout gridLayout_4;
    public QRadioButton step1_radio1;
    public QRadioButton step1_radio2;
    public QLineEdit avgAnnualGrowth;
    public QRadioButton step1_radio3;
    /**
     * Ten column headers for the per-year growth edits; yrN sits in column N-1, above annGthYrN.
     * retranslateUi gives them no text, so they start blank.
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
    /**
     * Per-year growth entries; annGthYrN sits in row 4, column N-1, directly under yrN.
     */
    public QLineEdit annGthYr1;
    public QLineEdit annGthYr2;
    public QLineEdit annGthYr3;
    public QLineEdit annGthYr4;
    public QLineEdit annGthYr5;
    public QLineEdit annGthYr6;
    public QLineEdit annGthYr7;
    public QLineEdit annGthYr8;
    public QLineEdit annGthYr9;
    public QLineEdit annGthYr10;
    /**
     * Group box shown under the Step 3 title, for inflation; its radio buttons carry the step2_
     * prefix.
     */
    public QGroupBox groupBox_3;
    public QGridLayout gridLayout_5;
    public QRadioButton step2_radio1;
    public QRadioButton step2_radio2;
    public QLineEdit avgInflation;
    public QRadioButton step2_radio3;
    /**
     * Ten column headers for the per-year inflation edits, in the same columns as yr1 to yr10.
     * retranslateUi leaves them blank as well.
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
    /**
     * Per-year inflation entries; avgInfYrN sits in row 4, column N-1 of gridLayout_5, under
     * infYrN.
     */
    public QLineEdit avgInfYr1;
    public QLineEdit avgInfYr2;
    public QLineEdit avgInfYr3;
    public QLineEdit avgInfYr4;
    public QLineEdit avgInfYr5;
    public QLineEdit avgInfYr6;
    public QLineEdit avgInfYr7;
    public QLineEdit avgInfYr8;
    public QLineEdit avgInfYr9;
    public QLineEdit avgInfYr10;
    /**
     * The fourth inflation choice is added after the per-year rows, so it appears below them and
     * not next to the other radio buttons.
     */
    public QRadioButton step2_radio4;
    public QCheckBox retainPreData;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton saveAndContinue;

    public Ui_FinancesReport() { super(); }

    public void setupUi(QDialog FinancesReport)
    {
        FinancesReport.setObjectName("FinancesReport");
        // expandedTo keeps the larger value in each dimension, so the dialog opens at 800x600
        // unless its minimum size hint is larger in width or height.
        FinancesReport.resize(new QSize(800, 600).expandedTo(FinancesReport.minimumSizeHint()));
        // The outer grid holds only the financeReport group box in cell (0,0); all visible content
        // is nested inside it.
        gridLayout = new QGridLayout(FinancesReport);
        gridLayout.setObjectName("gridLayout");
        financeReport = new QGroupBox(FinancesReport);
        financeReport.setObjectName("financeReport");
        gridLayout_2 = new QGridLayout(financeReport);
        gridLayout_2.setObjectName("gridLayout_2");
        groupBox = new QGroupBox(financeReport);
        groupBox.setObjectName("groupBox");
        // Each group box gets its own grid, so the column counts of the three groups stay
        // independent of one another.
        gridLayout_3 = new QGridLayout(groupBox);
        gridLayout_3.setObjectName("gridLayout_3");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_3.addWidget(label, 0, 0, 1, 1);

        cmbBudgetYear = new QComboBox(groupBox);
        cmbBudgetYear.setObjectName("cmbBudgetYear");

        gridLayout_3.addWidget(cmbBudgetYear, 0, 1, 1, 1);

        // Both buttons have groupBox as their parent, which makes them auto-exclusive: checking
        // one clears the other.
        step3_actual = new QRadioButton(groupBox);
        step3_actual.setObjectName("step3_actual");

        gridLayout_3.addWidget(step3_actual, 0, 2, 1, 1);

        step3_budgeted = new QRadioButton(groupBox);
        step3_budgeted.setObjectName("step3_budgeted");

        gridLayout_3.addWidget(step3_budgeted, 0, 3, 1, 1);

        // gridLayout_2 rows are 0 for the year group, 1 for growth, 2 for inflation, 3 for the
        // checkbox and 4 for the buttons.
        gridLayout_2.addWidget(groupBox, 0, 0, 1, 1);

        groupBox_2 = new QGroupBox(financeReport);
        groupBox_2.setObjectName("groupBox_2");
        gridLayout_4 = new QGridLayout(groupBox_2);
        gridLayout_4.setObjectName("gridLayout_4");
        step1_radio1 = new QRadioButton(groupBox_2);
        step1_radio1.setObjectName("step1_radio1");

        // This grid has ten columns because the year row fills columns 0 to 9, so a span of 10
        // gives a row the full width.
        gridLayout_4.addWidget(step1_radio1, 0, 0, 1, 10);

        step1_radio2 = new QRadioButton(groupBox_2);
        step1_radio2.setObjectName("step1_radio2");

        // A span of 8 here and a span of 2 from column 8 for avgAnnualGrowth together fill all ten
        // columns, which places the average field at the right end of this radio button's row.
        gridLayout_4.addWidget(step1_radio2, 1, 0, 1, 8);

        avgAnnualGrowth = new QLineEdit(groupBox_2);
        avgAnnualGrowth.setObjectName("avgAnnualGrowth");

        gridLayout_4.addWidget(avgAnnualGrowth, 1, 8, 1, 2);

        step1_radio3 = new QRadioButton(groupBox_2);
        step1_radio3.setObjectName("step1_radio3");

        gridLayout_4.addWidget(step1_radio3, 2, 0, 1, 10);

        yr1 = new QLabel(groupBox_2);
        yr1.setObjectName("yr1");
        // Centring the header makes each year label sit over the middle of its line edit in row 4.
        yr1.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        // Row 3, column 0; each following label moves one column to the right, up to yr10 in
        // column 9.
        gridLayout_4.addWidget(yr1, 3, 0, 1, 1);

        yr2 = new QLabel(groupBox_2);
        yr2.setObjectName("yr2");
        yr2.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr2, 3, 1, 1, 1);

        yr3 = new QLabel(groupBox_2);
        yr3.setObjectName("yr3");
        yr3.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr3, 3, 2, 1, 1);

        yr4 = new QLabel(groupBox_2);
        yr4.setObjectName("yr4");
        yr4.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr4, 3, 3, 1, 1);

        yr5 = new QLabel(groupBox_2);
        yr5.setObjectName("yr5");
        yr5.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr5, 3, 4, 1, 1);

        yr6 = new QLabel(groupBox_2);
        yr6.setObjectName("yr6");
        yr6.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr6, 3, 5, 1, 1);

        yr7 = new QLabel(groupBox_2);
        yr7.setObjectName("yr7");
        yr7.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr7, 3, 6, 1, 1);

        yr8 = new QLabel(groupBox_2);
        yr8.setObjectName("yr8");
        yr8.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr8, 3, 7, 1, 1);

        yr9 = new QLabel(groupBox_2);
        yr9.setObjectName("yr9");
        yr9.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr9, 3, 8, 1, 1);

        yr10 = new QLabel(groupBox_2);
        yr10.setObjectName("yr10");
        yr10.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(yr10, 3, 9, 1, 1);

        // Row 4 holds the edits; each shares its column with the header of the same number, so
        // changing a column here without changing the header misaligns them.
        annGthYr1 = new QLineEdit(groupBox_2);
        annGthYr1.setObjectName("annGthYr1");

        gridLayout_4.addWidget(annGthYr1, 4, 0, 1, 1);

        annGthYr2 = new QLineEdit(groupBox_2);
        annGthYr2.setObjectName("annGthYr2");

        gridLayout_4.addWidget(annGthYr2, 4, 1, 1, 1);

        annGthYr3 = new QLineEdit(groupBox_2);
        annGthYr3.setObjectName("annGthYr3");

        gridLayout_4.addWidget(annGthYr3, 4, 2, 1, 1);

        annGthYr4 = new QLineEdit(groupBox_2);
        annGthYr4.setObjectName("annGthYr4");

        gridLayout_4.addWidget(annGthYr4, 4, 3, 1, 1);

        annGthYr5 = new QLineEdit(groupBox_2);
        annGthYr5.setObjectName("annGthYr5");

        gridLayout_4.addWidget(annGthYr5, 4, 4, 1, 1);

        annGthYr6 = new QLineEdit(groupBox_2);
        annGthYr6.setObjectName("annGthYr6");

        gridLayout_4.addWidget(annGthYr6, 4, 5, 1, 1);

        annGthYr7 = new QLineEdit(groupBox_2);
        annGthYr7.setObjectName("annGthYr7");

        gridLayout_4.addWidget(annGthYr7, 4, 6, 1, 1);

        annGthYr8 = new QLineEdit(groupBox_2);
        annGthYr8.setObjectName("annGthYr8");

        gridLayout_4.addWidget(annGthYr8, 4, 7, 1, 1);

        annGthYr9 = new QLineEdit(groupBox_2);
        annGthYr9.setObjectName("annGthYr9");

        gridLayout_4.addWidget(annGthYr9, 4, 8, 1, 1);

        annGthYr10 = new QLineEdit(groupBox_2);
        annGthYr10.setObjectName("annGthYr10");

        gridLayout_4.addWidget(annGthYr10, 4, 9, 1, 1);

        gridLayout_2.addWidget(groupBox_2, 1, 0, 1, 1);

        groupBox_3 = new QGroupBox(financeReport);
        groupBox_3.setObjectName("groupBox_3");
        gridLayout_5 = new QGridLayout(groupBox_3);
        gridLayout_5.setObjectName("gridLayout_5");
        // This grid mirrors gridLayout_4: full-width radio in row 0, radio plus average field
        // split 8 and 2 in row 1, full-width radio in row 2, then headers in row 3 and edits in
        // row 4.
        step2_radio1 = new QRadioButton(groupBox_3);
        step2_radio1.setObjectName("step2_radio1");

        gridLayout_5.addWidget(step2_radio1, 0, 0, 1, 10);

        step2_radio2 = new QRadioButton(groupBox_3);
        step2_radio2.setObjectName("step2_radio2");

        gridLayout_5.addWidget(step2_radio2, 1, 0, 1, 8);

        avgInflation = new QLineEdit(groupBox_3);
        avgInflation.setObjectName("avgInflation");

        gridLayout_5.addWidget(avgInflation, 1, 8, 1, 2);

        step2_radio3 = new QRadioButton(groupBox_3);
        step2_radio3.setObjectName("step2_radio3");

        gridLayout_5.addWidget(step2_radio3, 2, 0, 1, 10);

        infYr1 = new QLabel(groupBox_3);
        infYr1.setObjectName("infYr1");
        infYr1.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr1, 3, 0, 1, 1);

        infYr2 = new QLabel(groupBox_3);
        infYr2.setObjectName("infYr2");
        infYr2.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr2, 3, 1, 1, 1);

        infYr3 = new QLabel(groupBox_3);
        infYr3.setObjectName("infYr3");
        infYr3.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr3, 3, 2, 1, 1);

        infYr4 = new QLabel(groupBox_3);
        infYr4.setObjectName("infYr4");
        infYr4.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr4, 3, 3, 1, 1);

        infYr5 = new QLabel(groupBox_3);
        infYr5.setObjectName("infYr5");
        infYr5.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr5, 3, 4, 1, 1);

        infYr6 = new QLabel(groupBox_3);
        infYr6.setObjectName("infYr6");
        infYr6.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr6, 3, 5, 1, 1);

        infYr7 = new QLabel(groupBox_3);
        infYr7.setObjectName("infYr7");
        infYr7.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr7, 3, 6, 1, 1);

        infYr8 = new QLabel(groupBox_3);
        infYr8.setObjectName("infYr8");
        infYr8.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr8, 3, 7, 1, 1);

        infYr9 = new QLabel(groupBox_3);
        infYr9.setObjectName("infYr9");
        infYr9.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr9, 3, 8, 1, 1);

        infYr10 = new QLabel(groupBox_3);
        infYr10.setObjectName("infYr10");
        infYr10.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(infYr10, 3, 9, 1, 1);

        avgInfYr1 = new QLineEdit(groupBox_3);
        avgInfYr1.setObjectName("avgInfYr1");

        gridLayout_5.addWidget(avgInfYr1, 4, 0, 1, 1);

        avgInfYr2 = new QLineEdit(groupBox_3);
        avgInfYr2.setObjectName("avgInfYr2");

        gridLayout_5.addWidget(avgInfYr2, 4, 1, 1, 1);

        avgInfYr3 = new QLineEdit(groupBox_3);
        avgInfYr3.setObjectName("avgInfYr3");

        gridLayout_5.addWidget(avgInfYr3, 4, 2, 1, 1);

        avgInfYr4 = new QLineEdit(groupBox_3);
        avgInfYr4.setObjectName("avgInfYr4");

        gridLayout_5.addWidget(avgInfYr4, 4, 3, 1, 1);

        avgInfYr5 = new QLineEdit(groupBox_3);
        avgInfYr5.setObjectName("avgInfYr5");

        gridLayout_5.addWidget(avgInfYr5, 4, 4, 1, 1);

        avgInfYr6 = new QLineEdit(groupBox_3);
        avgInfYr6.setObjectName("avgInfYr6");

        gridLayout_5.addWidget(avgInfYr6, 4, 5, 1, 1);

        avgInfYr7 = new QLineEdit(groupBox_3);
        avgInfYr7.setObjectName("avgInfYr7");

        gridLayout_5.addWidget(avgInfYr7, 4, 6, 1, 1);

        avgInfYr8 = new QLineEdit(groupBox_3);
        avgInfYr8.setObjectName("avgInfYr8");

        gridLayout_5.addWidget(avgInfYr8, 4, 7, 1, 1);

        avgInfYr9 = new QLineEdit(groupBox_3);
        avgInfYr9.setObjectName("avgInfYr9");

        gridLayout_5.addWidget(avgInfYr9, 4, 8, 1, 1);

        avgInfYr10 = new QLineEdit(groupBox_3);
        avgInfYr10.setObjectName("avgInfYr10");

        gridLayout_5.addWidget(avgInfYr10, 4, 9, 1, 1);

        // Row 5 spans all ten columns; as a fourth child radio of groupBox_3 it is exclusive with
        // step2_radio1 to step2_radio3.
        step2_radio4 = new QRadioButton(groupBox_3);
        step2_radio4.setObjectName("step2_radio4");

        gridLayout_5.addWidget(step2_radio4, 5, 0, 1, 10);

        gridLayout_2.addWidget(groupBox_3, 2, 0, 1, 1);

        // The checkbox is a direct child of financeReport and takes row 3, between the inflation
        // group and the buttons.
        retainPreData = new QCheckBox(financeReport);
        retainPreData.setObjectName("retainPreData");

        gridLayout_2.addWidget(retainPreData, 3, 0, 1, 1);

        buttonWidget = new QWidget(financeReport);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // A zero margin keeps the button row flush with the edges of the other rows instead of
        // adding a second inset.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The expanding spacer sits before the button and takes all spare width, which
        // right-aligns saveAndContinue.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        saveAndContinue = new QPushButton(buttonWidget);
        saveAndContinue.setObjectName("saveAndContinue");

        horizontalLayout.addWidget(saveAndContinue);

        gridLayout_2.addWidget(buttonWidget, 4, 0, 1, 1);

        gridLayout.addWidget(financeReport, 0, 0, 1, 1);

        // retranslateUi dereferences the group boxes, radio buttons, checkbox and button, so it
        // must run after all of them are created.
        retranslateUi(FinancesReport);

        // Links child signals to methods named on_objectName_signalName on the dialog, which makes
        // every setObjectName string above part of the wiring.
        FinancesReport.connectSlotsByName();
    } // setupUi

    /**
     * Package-private; it sets only titles and captions and touches no year label or line edit, so
     * calling it again changes the texts without clearing any entered values. "FinancesReport" is
     * the translation context for every string.
     */
    void retranslateUi(QDialog FinancesReport)
    {
        groupBox.setTitle(QCoreApplication.translate("FinancesReport", "Step 1: Select the year and the type of amounts", null));
        label.setText(QCoreApplication.translate("FinancesReport", "Year:", null));
        step3_actual.setText(QCoreApplication.translate("FinancesReport", "Actual amounts", null));
        step3_budgeted.setText(QCoreApplication.translate("FinancesReport", "Budgeted amounts", null));
        groupBox_2.setTitle(QCoreApplication.translate("FinancesReport", "Step 2: Select how revenue growth is projected", null));
        // The 5% exists only in this caption; the form stores no growth value for this choice.
        step1_radio1.setText(QCoreApplication.translate("FinancesReport", "Use a fixed growth of 5% per year", null));
        step1_radio2.setText(QCoreApplication.translate("FinancesReport", "Enter an average annual growth for all years predicted (%):", null));
        step1_radio3.setText(QCoreApplication.translate("FinancesReport", "Enter the growth for each year (%):", null));
        groupBox_3.setTitle(QCoreApplication.translate("FinancesReport", "Step 3: Select how inflation is projected", null));
        // The 3% exists only in this caption; the form stores no inflation value for this choice.
        step2_radio1.setText(QCoreApplication.translate("FinancesReport", "Use a fixed inflation of 3% per year", null));
        step2_radio2.setText(QCoreApplication.translate("FinancesReport", "Enter an average inflation to be applied to all years (%):", null));
        step2_radio3.setText(QCoreApplication.translate("FinancesReport", "Enter the inflation for each year (%):", null));
        // Refers to the Inflation Rate field of the My Finances page, which is entered separately
        // for each expense.
        step2_radio4.setText(QCoreApplication.translate("FinancesReport", "Use the inflation rate entered for each expense in My Finances", null));
        retainPreData.setText(QCoreApplication.translate("FinancesReport", "Keep the figures saved earlier in the report table", null));
        saveAndContinue.setText(QCoreApplication.translate("FinancesReport", "Save and Continue", null));
    } // retranslateUi

}
