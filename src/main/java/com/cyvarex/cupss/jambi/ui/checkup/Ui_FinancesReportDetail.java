/*
 * Builds a dialog whose group box holds a two-column grid. Row 0 has the two table captions, row 1
 * the two scroll forms, and row 2 their expand links. Rows 3 to 5 hold the chart caption, the
 * thumbnail and the chart link in column 0, and row 6 holds the three buttons across both columns.
 * setupUi creates the widgets, retranslateUi sets the texts, and slots are then connected by
 * object name. The scroll forms and the thumbnail get no content here.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.ui.BaseScrollForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Financial Check Up Report page: the editable projection table and the ratio table in scroll
 * areas, the projection chart thumbnail, links to larger views and the report buttons.
 */
public class Ui_FinancesReportDetail implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox reportGroupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QLabel label_2;
    public BaseScrollForm baseScrollForm;
    public BaseScrollForm ratioBaseScrollForm;
    public QLabel lblExpandPrj;
    public QLabel lblExpandRatio;
    public QLabel label_3;
    public QLabel financialProjectionThumb;
    public QLabel lblExpandFinancialProjection;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton previous;
    public QPushButton saveReport;
    /**
     * The three buttons appear left to right in the order they are added to horizontalLayout:
     * previous, saveReport, generateReport.
     */
    public QPushButton generateReport;

    public Ui_FinancesReportDetail() { super(); }

    public void setupUi(QDialog FinancesReportDetail)
    {
        FinancesReportDetail.setObjectName("FinancesReportDetail");
        // expandedTo keeps the larger value in each dimension, so the dialog opens at 800x700
        // unless its minimum size hint is larger.
        FinancesReportDetail.resize(new QSize(800, 700).expandedTo(FinancesReportDetail.minimumSizeHint()));
        gridLayout = new QGridLayout(FinancesReportDetail);
        gridLayout.setObjectName("gridLayout");
        reportGroupBox = new QGroupBox(FinancesReportDetail);
        reportGroupBox.setObjectName("reportGroupBox");
        gridLayout_2 = new QGridLayout(reportGroupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(reportGroupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        label_2 = new QLabel(reportGroupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 0, 1, 1, 1);

        baseScrollForm = new BaseScrollForm(reportGroupBox);
        baseScrollForm.setObjectName("baseScrollForm");
        // A minimum width of 0 lets this column take whatever width the fixed-size ratio form
        // leaves over, and the 500-pixel minimum height matches the ratio form so the two line up.
        baseScrollForm.setMinimumSize(new QSize(0, 500));
        baseScrollForm.setWidgetResizable(true);

        gridLayout_2.addWidget(baseScrollForm, 1, 0, 1, 1);

        // 310 is the 290-pixel ratio table plus room for the vertical scroll bar.
        ratioBaseScrollForm = new BaseScrollForm(reportGroupBox);
        ratioBaseScrollForm.setObjectName("ratioBaseScrollForm");
        ratioBaseScrollForm.setMinimumSize(new QSize(310, 500));
        ratioBaseScrollForm.setMaximumSize(new QSize(310, 500));
        ratioBaseScrollForm.setWidgetResizable(true);

        // Column 1 is as wide as the ratio form's fixed 310 pixels, so column 0 absorbs any change
        // in the dialog's width.
        gridLayout_2.addWidget(ratioBaseScrollForm, 1, 1, 1, 1);

        lblExpandPrj = new QLabel(reportGroupBox);
        lblExpandPrj.setObjectName("lblExpandPrj");

        // Each expand link sits in row 2, under the scroll form in its own column.
        gridLayout_2.addWidget(lblExpandPrj, 2, 0, 1, 1);

        lblExpandRatio = new QLabel(reportGroupBox);
        lblExpandRatio.setObjectName("lblExpandRatio");

        gridLayout_2.addWidget(lblExpandRatio, 2, 1, 1, 1);

        label_3 = new QLabel(reportGroupBox);
        label_3.setObjectName("label_3");

        // The chart caption spans both columns; the thumbnail and its link below it use column 0
        // only.
        gridLayout_2.addWidget(label_3, 3, 0, 1, 2);

        // The chart file is 500x250; the thumbnail shows it at half size.
        financialProjectionThumb = new QLabel(reportGroupBox);
        financialProjectionThumb.setObjectName("financialProjectionThumb");
        financialProjectionThumb.setMinimumSize(new QSize(250, 125));
        financialProjectionThumb.setMaximumSize(new QSize(250, 125));
        // Scaled contents stretch any pixmap to the fixed 250x125 label, so a source that is not
        // 2:1 is shown distorted, not cropped.
        financialProjectionThumb.setScaledContents(true);

        gridLayout_2.addWidget(financialProjectionThumb, 4, 0, 1, 1);

        lblExpandFinancialProjection = new QLabel(reportGroupBox);
        lblExpandFinancialProjection.setObjectName("lblExpandFinancialProjection");

        gridLayout_2.addWidget(lblExpandFinancialProjection, 5, 0, 1, 1);

        buttonWidget = new QWidget(reportGroupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The expanding spacer comes first and takes the spare width, which pushes the three
        // buttons to the right.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        previous = new QPushButton(buttonWidget);
        previous.setObjectName("previous");

        horizontalLayout.addWidget(previous);

        saveReport = new QPushButton(buttonWidget);
        saveReport.setObjectName("saveReport");

        horizontalLayout.addWidget(saveReport);

        generateReport = new QPushButton(buttonWidget);
        generateReport.setObjectName("generateReport");

        horizontalLayout.addWidget(generateReport);

        // Spans both columns so the buttons can reach the right edge of the ratio column.
        gridLayout_2.addWidget(buttonWidget, 6, 0, 1, 2);

        gridLayout.addWidget(reportGroupBox, 0, 0, 1, 1);

        // retranslateUi reads every label and button above, so it must run after they all exist.
        retranslateUi(FinancesReportDetail);

        // Connects child signals to methods named on_objectName_signalName on the dialog, so the
        // setObjectName strings are part of the wiring.
        FinancesReportDetail.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog FinancesReportDetail)
    {
        label.setText(QCoreApplication.translate("FinancesReportDetail", "Financial Projection", null));
        label_2.setText(QCoreApplication.translate("FinancesReportDetail", "Financial Ratios", null));
        // Rich-text anchor: QLabel reports a click on it through its linkActivated signal with the
        // target "#", and the same pattern is used for the other two expand links.
        lblExpandPrj.setText(QCoreApplication.translate("FinancesReportDetail", "<a href=\"#\">Expand Financial Projection Table</a>", null));
        lblExpandRatio.setText(QCoreApplication.translate("FinancesReportDetail", "<a href=\"#\">Expand Ratio Table</a>", null));
        label_3.setText(QCoreApplication.translate("FinancesReportDetail", "Financial Projection Chart", null));
        lblExpandFinancialProjection.setText(QCoreApplication.translate("FinancesReportDetail", "<a href=\"#\">Expand Chart</a>", null));
        previous.setText(QCoreApplication.translate("FinancesReportDetail", "Previous", null));
        saveReport.setText(QCoreApplication.translate("FinancesReportDetail", "Save Report", null));
        generateReport.setText(QCoreApplication.translate("FinancesReportDetail", "Generate Report", null));
    } // retranslateUi

}
