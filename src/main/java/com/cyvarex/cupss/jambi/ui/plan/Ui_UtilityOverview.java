/*
 * Builds the Utility Overview page on a caller-supplied QDialog. setupUi creates every field and
 * puts the fixed-size section label strip in row 0 of the dialog's grid. Row 1 gets a group box
 * whose two-column grid holds the section text, two table captions and a side-by-side pair of
 * boxes for drinking water and wastewater figures. Below them come four chart titles with chart
 * labels, the growth text and the navigation buttons. setupUi then calls retranslateUi and, last,
 * connectSlotsByName. Fields are null until setupUi runs; editable figures are line and text
 * edits, while the connection count and replacement values are plain labels that only code can
 * fill.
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
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

/**
 * Utility Overview page of the asset management plan: overview texts, one box of figures for
 * the drinking water utility and one for the wastewater utility of the plan, their network
 * tables, and the age profile and schematic charts of each utility.
 */
public class Ui_UtilityOverview implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer grid of one column: navigator in row 0, group box in row 1.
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
    /**
     * Free text for section 2, at least 100 px tall.
     */
    public QTextEdit txtSection1;
    /**
     * lblTableDW and lblTableWW are word-wrapped captions in columns 0 and 1 of row 2;
     * retranslateUi sets no text on them, so they stay empty until code sets it.
     */
    public QLabel lblTableDW;
    public QLabel lblTableWW;
    /**
     * Holds the two figure boxes so they share a single full-width cell of the inner grid.
     */
    public QWidget boxWidget;
    public QHBoxLayout horizontalLayout;
    /**
     * Drinking water box; its own grid pairs 14 captions with inputs or value labels in rows 0 to
     * 13 and puts the network caption and table in rows 14 and 15.
     */
    public QGroupBox grpboxDW;
    public QGridLayout gridLayout_3;
    public QLabel label_2;
    public QLineEdit dwResidentialNo;
    public QLabel label_3;
    public QLineEdit dwCommercialNo;
    public QLabel label_4;
    public QLineEdit dwIndustrialNo;
    public QLabel label_5;
    public QLabel dwNoConnection;
    public QLabel label_6;
    public QLineEdit dwStorageCap;
    public QLabel label_7;
    public QLineEdit dwStorageRes;
    public QLabel label_8;
    public QLineEdit dwHowSourced;
    public QLabel label_9;
    public QLineEdit dwInterconnected;
    public QLabel label_10;
    public QTextEdit dwWaterLoss;
    public QLabel label_11;
    public QLineEdit dwTotalVolProd;
    public QLabel label_12;
    public QLineEdit dwTotalVolSold;
    public QLabel label_13;
    public QLineEdit dwAvgCons;
    public QLabel label_14;
    /**
     * dwReplValue and dwDepreReplValue are labels, not edit fields, so both values come from code
     * and never from typing.
     */
    public QLabel dwReplValue;
    public QLabel label_15;
    public QLabel dwDepreReplValue;
    public QLabel label_16;
    /**
     * Read-only text view for the drinking water network, at least 150 px tall.
     */
    public QTextEdit tblDWNetwork;
    /**
     * Gap item between the two boxes; once added, it is owned by horizontalLayout.
     */
    public QSpacerItem spacer;
    /**
     * Wastewater box; its grid pairs 11 captions with inputs or value labels in rows 0 to 10, then
     * the network caption and table in rows 11 and 12.
     */
    public QGroupBox grpboxWW;
    public QGridLayout gridLayout_4;
    public QLabel label_17;
    public QLineEdit wwResidentialNo;
    public QLabel label_18;
    public QLineEdit wwCommercialNo;
    public QLabel label_19;
    public QLineEdit wwIndustrialNo;
    public QLabel label_20;
    public QLineEdit wwPlantNo;
    public QLabel label_21;
    public QLineEdit wwDischNo;
    public QLabel label_22;
    public QLineEdit wwTreatmentType;
    public QLabel label_23;
    public QLineEdit wwDischVol;
    public QLabel label_24;
    public QLineEdit wwInterconnected;
    public QLabel label_25;
    public QTextEdit wwWaterLoss;
    public QLabel label_26;
    public QLabel wwReplValue;
    public QLabel label_27;
    public QLabel wwDepreReplValue;
    public QLabel label_28;
    public QTextEdit tblWWNetwork;
    /**
     * Four title labels and four chart labels take rows 4 to 11 of the inner grid, each spanning
     * both columns; retranslateUi sets text on none of them.
     */
    public QLabel ageProfileChart1Title;
    public QLabel ageChart1;
    public QLabel ageProfileChart2Title;
    public QLabel ageChart2;
    public QLabel schematicChart1Title;
    public QLabel schematicChart1;
    public QLabel schematicChart2Title;
    public QLabel schematicChart2;
    public QLabel label_29;
    public QTextEdit txtUtilGrowth;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout_2;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    public Ui_UtilityOverview() { super(); }

    /**
     * QGridLayout(UtilityOverview) installs itself as the dialog's layout, so the dialog must not
     * already have one. Every widget gets a parent inside the dialog, so Qt deletes them with it.
     */
    public void setupUi(QDialog UtilityOverview)
    {
        UtilityOverview.setObjectName("UtilityOverview");
        // expandedTo takes the larger value per dimension: a minimum size hint of 900x1100 would
        // open the dialog at 900x1100, while a hint of 600x700 gives 800x900.
        UtilityOverview.resize(new QSize(800, 900).expandedTo(UtilityOverview.minimumSizeHint()));
        gridLayout = new QGridLayout(UtilityOverview);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(UtilityOverview);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // The ten label widths add to 726 px; with nine 2 px gaps and no margin, the strip is 744
        // px wide before the spacer.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes hold the label at 76x29 regardless of its caption.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
        // Word wrap lets a caption too wide for the label break onto a second line inside the 29
        // px height.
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
        // Widest label at 118 px, carrying the longest caption.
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

        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // Expanding spacer after the last label keeps the strip packed at the left.
        navLayout.addItem(horizontalSpacer);

        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        groupBox = new QGroupBox(UtilityOverview);
        groupBox.setObjectName("groupBox");
        // Inner grid with two columns; full-width rows use a column span of 2.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtSection1 = new QTextEdit(groupBox);
        txtSection1.setObjectName("txtSection1");
        // A width minimum of 0 leaves the width to the layout; only the 100 px height is enforced.
        txtSection1.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtSection1, 1, 0, 1, 2);

        lblTableDW = new QLabel(groupBox);
        lblTableDW.setObjectName("lblTableDW");
        lblTableDW.setWordWrap(true);

        gridLayout_2.addWidget(lblTableDW, 2, 0, 1, 1);

        lblTableWW = new QLabel(groupBox);
        lblTableWW.setObjectName("lblTableWW");
        lblTableWW.setWordWrap(true);

        gridLayout_2.addWidget(lblTableWW, 2, 1, 1, 1);

        // The two boxes sit side by side with the spacer between them; the page shows only the box
        // of each utility type in the plan.
        boxWidget = new QWidget(groupBox);
        boxWidget.setObjectName("boxWidget");
        horizontalLayout = new QHBoxLayout(boxWidget);
        // Zero spacing and zero margin mean the only gap between the boxes is the spacer item.
        horizontalLayout.setSpacing(0);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        grpboxDW = new QGroupBox(boxWidget);
        grpboxDW.setObjectName("grpboxDW");
        // Grid of the drinking water box: captions in column 0, fields in column 1.
        gridLayout_3 = new QGridLayout(grpboxDW);
        gridLayout_3.setObjectName("gridLayout_3");
        label_2 = new QLabel(grpboxDW);
        label_2.setObjectName("label_2");
        // Captions wrap because the two boxes share one row of the page and several captions are
        // long.
        label_2.setWordWrap(true);

        gridLayout_3.addWidget(label_2, 0, 0, 1, 1);

        dwResidentialNo = new QLineEdit(grpboxDW);
        // No validator, input mask or length limit is set on the line edits in either box, so each
        // accepts any text.
        dwResidentialNo.setObjectName("dwResidentialNo");

        gridLayout_3.addWidget(dwResidentialNo, 0, 1, 1, 1);

        label_3 = new QLabel(grpboxDW);
        label_3.setObjectName("label_3");
        label_3.setWordWrap(true);

        gridLayout_3.addWidget(label_3, 1, 0, 1, 1);

        dwCommercialNo = new QLineEdit(grpboxDW);
        dwCommercialNo.setObjectName("dwCommercialNo");

        gridLayout_3.addWidget(dwCommercialNo, 1, 1, 1, 1);

        label_4 = new QLabel(grpboxDW);
        label_4.setObjectName("label_4");
        label_4.setWordWrap(true);

        gridLayout_3.addWidget(label_4, 2, 0, 1, 1);

        dwIndustrialNo = new QLineEdit(grpboxDW);
        dwIndustrialNo.setObjectName("dwIndustrialNo");

        gridLayout_3.addWidget(dwIndustrialNo, 2, 1, 1, 1);

        label_5 = new QLabel(grpboxDW);
        label_5.setObjectName("label_5");
        label_5.setWordWrap(true);

        gridLayout_3.addWidget(label_5, 3, 0, 1, 1);

        // A label rather than a line edit: the connection count cannot be typed, only set by code.
        dwNoConnection = new QLabel(grpboxDW);
        dwNoConnection.setObjectName("dwNoConnection");

        gridLayout_3.addWidget(dwNoConnection, 3, 1, 1, 1);

        label_6 = new QLabel(grpboxDW);
        label_6.setObjectName("label_6");
        label_6.setWordWrap(true);

        gridLayout_3.addWidget(label_6, 4, 0, 1, 1);

        dwStorageCap = new QLineEdit(grpboxDW);
        dwStorageCap.setObjectName("dwStorageCap");

        gridLayout_3.addWidget(dwStorageCap, 4, 1, 1, 1);

        label_7 = new QLabel(grpboxDW);
        label_7.setObjectName("label_7");
        label_7.setWordWrap(true);

        gridLayout_3.addWidget(label_7, 5, 0, 1, 1);

        dwStorageRes = new QLineEdit(grpboxDW);
        dwStorageRes.setObjectName("dwStorageRes");

        gridLayout_3.addWidget(dwStorageRes, 5, 1, 1, 1);

        label_8 = new QLabel(grpboxDW);
        label_8.setObjectName("label_8");
        label_8.setWordWrap(true);

        gridLayout_3.addWidget(label_8, 6, 0, 1, 1);

        dwHowSourced = new QLineEdit(grpboxDW);
        dwHowSourced.setObjectName("dwHowSourced");

        gridLayout_3.addWidget(dwHowSourced, 6, 1, 1, 1);

        label_9 = new QLabel(grpboxDW);
        label_9.setObjectName("label_9");
        label_9.setWordWrap(true);

        gridLayout_3.addWidget(label_9, 7, 0, 1, 1);

        dwInterconnected = new QLineEdit(grpboxDW);
        dwInterconnected.setObjectName("dwInterconnected");

        gridLayout_3.addWidget(dwInterconnected, 7, 1, 1, 1);

        label_10 = new QLabel(grpboxDW);
        label_10.setObjectName("label_10");
        label_10.setWordWrap(true);

        gridLayout_3.addWidget(label_10, 8, 0, 1, 1);

        dwWaterLoss = new QTextEdit(grpboxDW);
        dwWaterLoss.setObjectName("dwWaterLoss");
        // The only multi-line field the user can edit in this box, at least 60 px tall.
        dwWaterLoss.setMinimumSize(new QSize(0, 60));

        gridLayout_3.addWidget(dwWaterLoss, 8, 1, 1, 1);

        label_11 = new QLabel(grpboxDW);
        label_11.setObjectName("label_11");
        label_11.setWordWrap(true);

        gridLayout_3.addWidget(label_11, 9, 0, 1, 1);

        dwTotalVolProd = new QLineEdit(grpboxDW);
        dwTotalVolProd.setObjectName("dwTotalVolProd");

        gridLayout_3.addWidget(dwTotalVolProd, 9, 1, 1, 1);

        label_12 = new QLabel(grpboxDW);
        label_12.setObjectName("label_12");
        label_12.setWordWrap(true);

        gridLayout_3.addWidget(label_12, 10, 0, 1, 1);

        dwTotalVolSold = new QLineEdit(grpboxDW);
        dwTotalVolSold.setObjectName("dwTotalVolSold");

        gridLayout_3.addWidget(dwTotalVolSold, 10, 1, 1, 1);

        label_13 = new QLabel(grpboxDW);
        label_13.setObjectName("label_13");
        label_13.setWordWrap(true);

        gridLayout_3.addWidget(label_13, 11, 0, 1, 1);

        // A single line edit holds both average and peak consumption; nothing here splits the two
        // values.
        dwAvgCons = new QLineEdit(grpboxDW);
        dwAvgCons.setObjectName("dwAvgCons");

        gridLayout_3.addWidget(dwAvgCons, 11, 1, 1, 1);

        label_14 = new QLabel(grpboxDW);
        label_14.setObjectName("label_14");
        label_14.setWordWrap(true);

        gridLayout_3.addWidget(label_14, 12, 0, 1, 1);

        dwReplValue = new QLabel(grpboxDW);
        dwReplValue.setObjectName("dwReplValue");

        gridLayout_3.addWidget(dwReplValue, 12, 1, 1, 1);

        label_15 = new QLabel(grpboxDW);
        label_15.setObjectName("label_15");
        label_15.setWordWrap(true);

        gridLayout_3.addWidget(label_15, 13, 0, 1, 1);

        dwDepreReplValue = new QLabel(grpboxDW);
        dwDepreReplValue.setObjectName("dwDepreReplValue");

        gridLayout_3.addWidget(dwDepreReplValue, 13, 1, 1, 1);

        label_16 = new QLabel(grpboxDW);
        label_16.setObjectName("label_16");

        // The caption spans both columns so the network view below can use the full box width.
        gridLayout_3.addWidget(label_16, 14, 0, 1, 2);

        tblDWNetwork = new QTextEdit(grpboxDW);
        tblDWNetwork.setObjectName("tblDWNetwork");
        tblDWNetwork.setMinimumSize(new QSize(0, 150));
        // Read-only: setReadOnly blocks user edits only, so content arrives through code such as
        // setHtml or setPlainText.
        tblDWNetwork.setReadOnly(true);

        gridLayout_3.addWidget(tblDWNetwork, 15, 0, 1, 2);

        // Added to horizontalLayout first, so the drinking water box is on the left.
        horizontalLayout.addWidget(grpboxDW);

        // The Fixed horizontal policy keeps this spacer at 10 px, and with spacing 0 the gap
        // between the boxes is exactly 0 + 10 + 0 = 10 px.
        spacer = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(spacer);

        grpboxWW = new QGroupBox(boxWidget);
        grpboxWW.setObjectName("grpboxWW");
        // Same two-column scheme as the drinking water grid, with its own row numbers starting at
        // 0.
        gridLayout_4 = new QGridLayout(grpboxWW);
        gridLayout_4.setObjectName("gridLayout_4");
        label_17 = new QLabel(grpboxWW);
        label_17.setObjectName("label_17");
        label_17.setWordWrap(true);

        gridLayout_4.addWidget(label_17, 0, 0, 1, 1);

        wwResidentialNo = new QLineEdit(grpboxWW);
        wwResidentialNo.setObjectName("wwResidentialNo");

        gridLayout_4.addWidget(wwResidentialNo, 0, 1, 1, 1);

        label_18 = new QLabel(grpboxWW);
        label_18.setObjectName("label_18");
        label_18.setWordWrap(true);

        gridLayout_4.addWidget(label_18, 1, 0, 1, 1);

        wwCommercialNo = new QLineEdit(grpboxWW);
        wwCommercialNo.setObjectName("wwCommercialNo");

        gridLayout_4.addWidget(wwCommercialNo, 1, 1, 1, 1);

        label_19 = new QLabel(grpboxWW);
        label_19.setObjectName("label_19");
        label_19.setWordWrap(true);

        gridLayout_4.addWidget(label_19, 2, 0, 1, 1);

        wwIndustrialNo = new QLineEdit(grpboxWW);
        wwIndustrialNo.setObjectName("wwIndustrialNo");

        gridLayout_4.addWidget(wwIndustrialNo, 2, 1, 1, 1);

        label_20 = new QLabel(grpboxWW);
        label_20.setObjectName("label_20");
        label_20.setWordWrap(true);

        gridLayout_4.addWidget(label_20, 3, 0, 1, 1);

        wwPlantNo = new QLineEdit(grpboxWW);
        wwPlantNo.setObjectName("wwPlantNo");

        gridLayout_4.addWidget(wwPlantNo, 3, 1, 1, 1);

        label_21 = new QLabel(grpboxWW);
        label_21.setObjectName("label_21");
        label_21.setWordWrap(true);

        gridLayout_4.addWidget(label_21, 4, 0, 1, 1);

        wwDischNo = new QLineEdit(grpboxWW);
        wwDischNo.setObjectName("wwDischNo");

        gridLayout_4.addWidget(wwDischNo, 4, 1, 1, 1);

        label_22 = new QLabel(grpboxWW);
        label_22.setObjectName("label_22");
        label_22.setWordWrap(true);

        gridLayout_4.addWidget(label_22, 5, 0, 1, 1);

        // Treatment type is free text, not a list of choices.
        wwTreatmentType = new QLineEdit(grpboxWW);
        wwTreatmentType.setObjectName("wwTreatmentType");

        gridLayout_4.addWidget(wwTreatmentType, 5, 1, 1, 1);

        label_23 = new QLabel(grpboxWW);
        label_23.setObjectName("label_23");
        label_23.setWordWrap(true);

        gridLayout_4.addWidget(label_23, 6, 0, 1, 1);

        wwDischVol = new QLineEdit(grpboxWW);
        wwDischVol.setObjectName("wwDischVol");

        gridLayout_4.addWidget(wwDischVol, 6, 1, 1, 1);

        label_24 = new QLabel(grpboxWW);
        label_24.setObjectName("label_24");
        label_24.setWordWrap(true);

        gridLayout_4.addWidget(label_24, 7, 0, 1, 1);

        wwInterconnected = new QLineEdit(grpboxWW);
        wwInterconnected.setObjectName("wwInterconnected");

        gridLayout_4.addWidget(wwInterconnected, 7, 1, 1, 1);

        label_25 = new QLabel(grpboxWW);
        label_25.setObjectName("label_25");
        label_25.setWordWrap(true);

        gridLayout_4.addWidget(label_25, 8, 0, 1, 1);

        wwWaterLoss = new QTextEdit(grpboxWW);
        wwWaterLoss.setObjectName("wwWaterLoss");
        // The only editable multi-line field in this box, at least 60 px tall.
        wwWaterLoss.setMinimumSize(new QSize(0, 60));

        gridLayout_4.addWidget(wwWaterLoss, 8, 1, 1, 1);

        label_26 = new QLabel(grpboxWW);
        label_26.setObjectName("label_26");
        label_26.setWordWrap(true);

        gridLayout_4.addWidget(label_26, 9, 0, 1, 1);

        // Replacement values are labels here too, filled only by code.
        wwReplValue = new QLabel(grpboxWW);
        wwReplValue.setObjectName("wwReplValue");

        gridLayout_4.addWidget(wwReplValue, 9, 1, 1, 1);

        label_27 = new QLabel(grpboxWW);
        label_27.setObjectName("label_27");
        label_27.setWordWrap(true);

        gridLayout_4.addWidget(label_27, 10, 0, 1, 1);

        wwDepreReplValue = new QLabel(grpboxWW);
        wwDepreReplValue.setObjectName("wwDepreReplValue");

        gridLayout_4.addWidget(wwDepreReplValue, 10, 1, 1, 1);

        label_28 = new QLabel(grpboxWW);
        label_28.setObjectName("label_28");

        gridLayout_4.addWidget(label_28, 11, 0, 1, 2);

        tblWWNetwork = new QTextEdit(grpboxWW);
        tblWWNetwork.setObjectName("tblWWNetwork");
        tblWWNetwork.setMinimumSize(new QSize(0, 150));
        // Read-only network view with the same 150 px minimum as its drinking water counterpart.
        tblWWNetwork.setReadOnly(true);

        gridLayout_4.addWidget(tblWWNetwork, 12, 0, 1, 2);

        // Added after the spacer, so the wastewater box is on the right.
        horizontalLayout.addWidget(grpboxWW);

        // Row 3, spanning both columns, under the two table captions.
        gridLayout_2.addWidget(boxWidget, 3, 0, 1, 2);

        ageProfileChart1Title = new QLabel(groupBox);
        ageProfileChart1Title.setObjectName("ageProfileChart1Title");

        gridLayout_2.addWidget(ageProfileChart1Title, 4, 0, 1, 2);

        ageChart1 = new QLabel(groupBox);
        ageChart1.setObjectName("ageChart1");

        // No text or pixmap is set on the chart labels here; a QLabel shows whatever code later
        // assigns, text or image.
        gridLayout_2.addWidget(ageChart1, 5, 0, 1, 2);

        ageProfileChart2Title = new QLabel(groupBox);
        ageProfileChart2Title.setObjectName("ageProfileChart2Title");

        gridLayout_2.addWidget(ageProfileChart2Title, 6, 0, 1, 2);

        ageChart2 = new QLabel(groupBox);
        ageChart2.setObjectName("ageChart2");

        gridLayout_2.addWidget(ageChart2, 7, 0, 1, 2);

        schematicChart1Title = new QLabel(groupBox);
        schematicChart1Title.setObjectName("schematicChart1Title");

        gridLayout_2.addWidget(schematicChart1Title, 8, 0, 1, 2);

        schematicChart1 = new QLabel(groupBox);
        schematicChart1.setObjectName("schematicChart1");

        gridLayout_2.addWidget(schematicChart1, 9, 0, 1, 2);

        schematicChart2Title = new QLabel(groupBox);
        schematicChart2Title.setObjectName("schematicChart2Title");

        gridLayout_2.addWidget(schematicChart2Title, 10, 0, 1, 2);

        schematicChart2 = new QLabel(groupBox);
        schematicChart2.setObjectName("schematicChart2");

        gridLayout_2.addWidget(schematicChart2, 11, 0, 1, 2);

        label_29 = new QLabel(groupBox);
        label_29.setObjectName("label_29");

        gridLayout_2.addWidget(label_29, 12, 0, 1, 2);

        txtUtilGrowth = new QTextEdit(groupBox);
        txtUtilGrowth.setObjectName("txtUtilGrowth");
        // Growth text in row 13, at least 100 px tall.
        txtUtilGrowth.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtUtilGrowth, 13, 0, 1, 2);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout_2 = new QHBoxLayout(buttonWidget);
        horizontalLayout_2.setMargin(0);
        horizontalLayout_2.setObjectName("horizontalLayout_2");
        // The spacer comes before the buttons and pushes them to the right edge of row 14.
        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout_2.addItem(horizontalSpacer_2);

        previous = new QPushButton(buttonWidget);
        previous.setObjectName("previous");

        horizontalLayout_2.addWidget(previous);

        saveAndGenerate = new QPushButton(buttonWidget);
        saveAndGenerate.setObjectName("saveAndGenerate");

        horizontalLayout_2.addWidget(saveAndGenerate);

        saveAndContinue = new QPushButton(buttonWidget);
        saveAndContinue.setObjectName("saveAndContinue");

        horizontalLayout_2.addWidget(saveAndContinue);

        // Row 14, the last row of the inner grid.
        gridLayout_2.addWidget(buttonWidget, 14, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Captions and box titles are set only after every widget exists, since retranslateUi
        // dereferences each of them.
        retranslateUi(UtilityOverview);

        // Last step: every child is named, so Qt can pair child signals with dialog slots named
        // after them; an object renamed without its slot leaves that slot unconnected.
        UtilityOverview.connectSlotsByName();
    } // setupUi

    /**
     * Sets captions and both box titles through QCoreApplication.translate with context
     * UtilityOverview, so each translation is keyed by that context and the English text. Calling
     * it again after the translators change refreshes them. Edits, value labels, table captions
     * and chart labels are left untouched.
     */
    void retranslateUi(QDialog UtilityOverview)
    {
        lblExecSum.setText(QCoreApplication.translate("UtilityOverview", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("UtilityOverview", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("UtilityOverview", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("UtilityOverview", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("UtilityOverview", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("UtilityOverview", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("UtilityOverview", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("UtilityOverview", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("UtilityOverview", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("UtilityOverview", "Final Plan", null));
        label.setText(QCoreApplication.translate("UtilityOverview", "2 Utility Overview", null));
        // Box titles go through translation like any caption, so the box headings follow the
        // current language too.
        grpboxDW.setTitle(QCoreApplication.translate("UtilityOverview", "Water Supply", null));
        label_2.setText(QCoreApplication.translate("UtilityOverview", "Residential Facilities connected to potable water (No.):", null));
        label_3.setText(QCoreApplication.translate("UtilityOverview", "Commercial Facilities connected to potable water (No.):", null));
        label_4.setText(QCoreApplication.translate("UtilityOverview", "Industrial Facilities connected to potable water (No.):", null));
        // Caption for dwNoConnection, the label-only value in row 3 of the drinking water box.
        label_5.setText(QCoreApplication.translate("UtilityOverview", "Number of connections:", null));
        label_6.setText(QCoreApplication.translate("UtilityOverview", "Storage Capacity (MG):", null));
        label_7.setText(QCoreApplication.translate("UtilityOverview", "Reserve Storage (Days):", null));
        label_8.setText(QCoreApplication.translate("UtilityOverview", "How Sourced:", null));
        label_9.setText(QCoreApplication.translate("UtilityOverview", "Interconnected or Shared with other Drinking Utilities:", null));
        label_10.setText(QCoreApplication.translate("UtilityOverview", "Water loss calculations:", null));
        label_11.setText(QCoreApplication.translate("UtilityOverview", "Total Volume Produced (Gallons/Day):", null));
        label_12.setText(QCoreApplication.translate("UtilityOverview", "Total Volume Sold (Gallons/Day):", null));
        // One caption covers both average and peak, matching the single dwAvgCons field.
        label_13.setText(QCoreApplication.translate("UtilityOverview", "Average / Peak Daily Consumption (Gallons/Day):", null));
        label_14.setText(QCoreApplication.translate("UtilityOverview", "Replacement Value:", null));
        label_15.setText(QCoreApplication.translate("UtilityOverview", "Depreciated Replacement Value:", null));
        // Heads the read-only network view in rows 14 and 15 of the drinking water box.
        label_16.setText(QCoreApplication.translate("UtilityOverview", "The Drinking Water Network", null));
        grpboxWW.setTitle(QCoreApplication.translate("UtilityOverview", "Wastewater", null));
        label_17.setText(QCoreApplication.translate("UtilityOverview", "Residential Facilities connected (No.):", null));
        label_18.setText(QCoreApplication.translate("UtilityOverview", "Commercial Facilities connected (No.):", null));
        label_19.setText(QCoreApplication.translate("UtilityOverview", "Industrial Facilities connected (No.):", null));
        label_20.setText(QCoreApplication.translate("UtilityOverview", "Treatment Plants (No.):", null));
        label_21.setText(QCoreApplication.translate("UtilityOverview", "Treated Effluent Discharge Points (No.):", null));
        label_22.setText(QCoreApplication.translate("UtilityOverview", "Type of Treatment:", null));
        label_23.setText(QCoreApplication.translate("UtilityOverview", "Discharge Volumes (Avg. Gallons/day):", null));
        label_24.setText(QCoreApplication.translate("UtilityOverview", "Interconnected or Shared with other Utilities:", null));
        label_25.setText(QCoreApplication.translate("UtilityOverview", "Water loss and Inflow / Infiltration calculations:", null));
        label_26.setText(QCoreApplication.translate("UtilityOverview", "Replacement Value:", null));
        label_27.setText(QCoreApplication.translate("UtilityOverview", "Depreciated Replacement Value:", null));
        // Heads the wastewater network view in rows 11 and 12 of its box.
        label_28.setText(QCoreApplication.translate("UtilityOverview", "The WW Network", null));
        // Caption of the growth text in row 12, spanning both columns.
        label_29.setText(QCoreApplication.translate("UtilityOverview", "Utility Growth", null));
        previous.setText(QCoreApplication.translate("UtilityOverview", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("UtilityOverview", "Save and Generate Plan", null));
        saveAndContinue.setText(QCoreApplication.translate("UtilityOverview", "Save and Continue", null));
    } // retranslateUi

}
