/*
 * Builds the widget tree of a dialog page in two grid rows: a strip of ten fixed-size section
 * labels across the top, and below it a group box holding seven heading and text-editor pairs
 * followed by a row of three buttons. setupUi creates and places every widget, stores each one in
 * a public field, then calls retranslateUi to fill in all visible texts and finally connects slots
 * by object name. Until setupUi has run, every field is null, so retranslateUi and any code
 * reading the fields must come after it.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

/**
 * Water Quality page of the asset management plan: the texts of section 6; the source water
 * and NPDES texts are enabled by the page for the matching utility type only.
 */
public class Ui_WaterQuality implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * All widgets are public fields, so code outside this class can fill, read and wire them; each
     * one is null until setupUi assigns it.
     */
    public QGridLayout gridLayout;
    public QWidget navigator;
    public QHBoxLayout navLayout;
    public ImageMapLabel lblExecSum;
    public ImageMapLabel lblIntro;
    public ImageMapLabel lbUtilOv;
    public ImageMapLabel lblLOS;
    public ImageMapLabel lblCrticalAsset;
    public ImageMapLabel lblOM;
    public ImageMapLabel lblWQnEE;
    public ImageMapLabel lblCIP;
    public ImageMapLabel lblFinance;
    public ImageMapLabel lblFinalPlan;
    public QSpacerItem horizontalSpacer;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QTextEdit txtIntro;
    public QLabel label_2;
    public QTextEdit txtSrcAsst;
    public QLabel label_3;
    public QTextEdit txtNatlPollt;
    public QLabel label_4;
    public QTextEdit txtTMDLs;
    public QLabel label_5;
    public QTextEdit txtTMDLs_2;
    public QLabel label_6;
    public QTextEdit txtWaterEngy;
    public QLabel label_7;
    public QTextEdit txtBMPs;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    /**
     * Creates no widgets; an instance is only usable after setupUi has been given a dialog.
     */
    public Ui_WaterQuality() { super(); }

    /**
     * The passed dialog becomes the parent of the whole tree, so Qt's parent ownership ties the
     * lifetime of every widget here to that dialog.
     */
    public void setupUi(QDialog WaterQuality)
    {
        WaterQuality.setObjectName("WaterQuality");
        // expandedTo takes the larger value of each dimension, so the start size is 800 by 900
        // unless the size hint is bigger; a hint of 850 by 600, for example, gives 850 by 900.
        WaterQuality.resize(new QSize(800, 900).expandedTo(WaterQuality.minimumSizeHint()));
        gridLayout = new QGridLayout(WaterQuality);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(WaterQuality);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // Spacing 2 and margin 0 pack the labels tightly: their fixed widths add up to 726 px,
        // plus nine 2 px gaps, so the strip needs 744 px before the spacer.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes fix the label at 76 by 29, so the layout can neither
        // stretch nor shrink it.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
        // Word wrap lets longer texts break across lines inside the fixed box instead of being cut
        // off, as with the 118 px wide water quality label.
        lblExecSum.setWordWrap(true);

        navLayout.addWidget(lblExecSum);

        lblIntro = new ImageMapLabel(navigator);
        lblIntro.setObjectName("lblIntro");
        lblIntro.setMinimumSize(new QSize(93, 29));
        lblIntro.setMaximumSize(new QSize(93, 29));
        lblIntro.setWordWrap(true);

        navLayout.addWidget(lblIntro);

        lbUtilOv = new ImageMapLabel(navigator);
        lbUtilOv.setObjectName("lbUtilOv");
        lbUtilOv.setMinimumSize(new QSize(64, 29));
        lbUtilOv.setMaximumSize(new QSize(64, 29));
        lbUtilOv.setWordWrap(true);

        navLayout.addWidget(lbUtilOv);

        lblLOS = new ImageMapLabel(navigator);
        lblLOS.setObjectName("lblLOS");
        lblLOS.setMinimumSize(new QSize(49, 29));
        lblLOS.setMaximumSize(new QSize(49, 29));
        lblLOS.setWordWrap(true);

        navLayout.addWidget(lblLOS);

        lblCrticalAsset = new ImageMapLabel(navigator);
        lblCrticalAsset.setObjectName("lblCrticalAsset");
        lblCrticalAsset.setMinimumSize(new QSize(69, 29));
        lblCrticalAsset.setMaximumSize(new QSize(69, 29));
        lblCrticalAsset.setWordWrap(true);

        navLayout.addWidget(lblCrticalAsset);

        lblOM = new ImageMapLabel(navigator);
        lblOM.setObjectName("lblOM");
        lblOM.setMinimumSize(new QSize(62, 29));
        lblOM.setMaximumSize(new QSize(62, 29));
        lblOM.setWordWrap(true);

        navLayout.addWidget(lblOM);

        lblWQnEE = new ImageMapLabel(navigator);
        lblWQnEE.setObjectName("lblWQnEE");
        lblWQnEE.setMinimumSize(new QSize(118, 29));
        lblWQnEE.setMaximumSize(new QSize(118, 29));
        lblWQnEE.setWordWrap(true);

        navLayout.addWidget(lblWQnEE);

        lblCIP = new ImageMapLabel(navigator);
        lblCIP.setObjectName("lblCIP");
        lblCIP.setMinimumSize(new QSize(49, 29));
        lblCIP.setMaximumSize(new QSize(49, 29));
        lblCIP.setWordWrap(true);

        navLayout.addWidget(lblCIP);

        lblFinance = new ImageMapLabel(navigator);
        lblFinance.setObjectName("lblFinance");
        lblFinance.setMinimumSize(new QSize(73, 29));
        lblFinance.setMaximumSize(new QSize(73, 29));
        lblFinance.setWordWrap(true);

        navLayout.addWidget(lblFinance);

        lblFinalPlan = new ImageMapLabel(navigator);
        lblFinalPlan.setObjectName("lblFinalPlan");
        lblFinalPlan.setMinimumSize(new QSize(73, 29));
        lblFinalPlan.setMaximumSize(new QSize(73, 29));
        lblFinalPlan.setWordWrap(true);

        navLayout.addWidget(lblFinalPlan);

        // The expanding spacer takes all extra width, so the labels stay packed at the left edge
        // when the dialog is widened.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        navLayout.addItem(horizontalSpacer);

        // The navigation strip takes row 0 of the outer grid, and the group box takes row 1
        // further down.
        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        groupBox = new QGroupBox(WaterQuality);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        // Every item in this grid spans both columns, and rows alternate: headings sit in even
        // rows and their editors in the odd row just below. Adding a section means shifting every
        // later row number down by two, the button row included.
        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtIntro = new QTextEdit(groupBox);
        txtIntro.setObjectName("txtIntro");
        txtIntro.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtIntro, 1, 0, 1, 2);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 2, 0, 1, 2);

        txtSrcAsst = new QTextEdit(groupBox);
        txtSrcAsst.setObjectName("txtSrcAsst");
        txtSrcAsst.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtSrcAsst, 3, 0, 1, 2);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 4, 0, 1, 2);

        txtNatlPollt = new QTextEdit(groupBox);
        txtNatlPollt.setObjectName("txtNatlPollt");
        txtNatlPollt.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtNatlPollt, 5, 0, 1, 2);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 6, 0, 1, 2);

        txtTMDLs = new QTextEdit(groupBox);
        txtTMDLs.setObjectName("txtTMDLs");
        txtTMDLs.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtTMDLs, 7, 0, 1, 2);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 8, 0, 1, 2);

        // Despite its name, this editor sits under label_5, the 6.1 monitoring strategy heading,
        // not under the TMDL heading.
        txtTMDLs_2 = new QTextEdit(groupBox);
        txtTMDLs_2.setObjectName("txtTMDLs_2");
        txtTMDLs_2.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtTMDLs_2, 9, 0, 1, 2);

        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");

        gridLayout_2.addWidget(label_6, 10, 0, 1, 2);

        txtWaterEngy = new QTextEdit(groupBox);
        txtWaterEngy.setObjectName("txtWaterEngy");
        txtWaterEngy.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtWaterEngy, 11, 0, 1, 2);

        label_7 = new QLabel(groupBox);
        label_7.setObjectName("label_7");

        gridLayout_2.addWidget(label_7, 12, 0, 1, 2);

        txtBMPs = new QTextEdit(groupBox);
        txtBMPs.setObjectName("txtBMPs");
        txtBMPs.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtBMPs, 13, 0, 1, 2);

        // The button row is a child of the group box, so it is laid out inside the same grid as
        // the editors, in row 14.
        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // With zero margin, the buttons line up with the edges of the editors above them.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // Because the expanding spacer comes first, it pushes the three buttons to the right end
        // of the row, in the order added: previous, save and generate, save and continue.
        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer_2);

        previous = new QPushButton(buttonWidget);
        previous.setObjectName("previous");

        horizontalLayout.addWidget(previous);

        saveAndGenerate = new QPushButton(buttonWidget);
        saveAndGenerate.setObjectName("saveAndGenerate");

        horizontalLayout.addWidget(saveAndGenerate);

        saveAndContinue = new QPushButton(buttonWidget);
        saveAndContinue.setObjectName("saveAndContinue");

        horizontalLayout.addWidget(saveAndContinue);

        gridLayout_2.addWidget(buttonWidget, 14, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Runs only after every field has been assigned, because retranslateUi dereferences each
        // of them.
        retranslateUi(WaterQuality);

        // Qt matches slot names against child object names, so the setObjectName calls above must
        // keep their values. This call also has to come last, after every named child exists.
        WaterQuality.connectSlotsByName();
    } // setupUi

    /**
     * Only sets texts, so it can be run again to reapply translations. Run before setupUi, it
     * throws a NullPointerException on the first label. The context string "WaterQuality" is the
     * key translations are looked up under, and the null argument means no disambiguation comment.
     */
    void retranslateUi(QDialog WaterQuality)
    {
        lblExecSum.setText(QCoreApplication.translate("WaterQuality", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("WaterQuality", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("WaterQuality", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("WaterQuality", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("WaterQuality", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("WaterQuality", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("WaterQuality", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("WaterQuality", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("WaterQuality", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("WaterQuality", "Final Plan", null));
        // The headings carry section numbers only as plain text, 6 and 6.1, which this page does
        // not compute.
        label.setText(QCoreApplication.translate("WaterQuality", "6 Water Quality", null));
        label_2.setText(QCoreApplication.translate("WaterQuality", "Source Water Assessments and Protection", null));
        label_3.setText(QCoreApplication.translate("WaterQuality", "National Pollutant Discharge Elimination System (NPDES) Permitting Program", null));
        label_4.setText(QCoreApplication.translate("WaterQuality", "Total Maximum Daily Loads (TMDLs)", null));
        label_5.setText(QCoreApplication.translate("WaterQuality", "6.1 Implementation Strategy to Protect Watersheds: Water Quality Monitoring Strategy", null));
        label_6.setText(QCoreApplication.translate("WaterQuality", "Water and Energy Efficiency", null));
        label_7.setText(QCoreApplication.translate("WaterQuality", "Best Management Practices (BMPs)", null));
        // These three captions are the only texts on the buttons; keeping them here means a
        // translation change reaches them along with the rest of the page.
        previous.setText(QCoreApplication.translate("WaterQuality", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("WaterQuality", "Save and Generate Plan", null));
        saveAndContinue.setText(QCoreApplication.translate("WaterQuality", "Save and Continue", null));
    } // retranslateUi

}
