/*
 * Builds the Critical Assets form on a dialog handed in by the caller. setupUi parents every
 * widget to that dialog and places a fixed-width strip of ten section labels above a group box in
 * a two-row outer grid. It then sets all captions through retranslateUi and wires slots with
 * connectSlotsByName. The group box stacks a heading, an editable text, a read-only text area and
 * a button strip, each across the full width. The public fields are null until setupUi assigns
 * them.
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
 * Critical Assets page of the asset management plan: the section text and the read-only
 * critical asset table of each utility.
 */
public class Ui_CriticalAsset implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Public so the page code can access each widget. Only setupUi writes these fields, so reading
     * them earlier yields null.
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
    public QTextEdit txtAsset;
    public QTextEdit assetTable;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    /**
     * Builds nothing itself; all child widgets come from setupUi.
     */
    public Ui_CriticalAsset() { super(); }

    /**
     * Intended for a single call per dialog. Calling it again would add another full set of
     * children and repoint every field at them.
     */
    public void setupUi(QDialog CriticalAsset)
    {
        CriticalAsset.setObjectName("CriticalAsset");
        // expandedTo takes the larger value of each dimension from 800 by 900 and the minimum size
        // hint. A hint of 760 by 980, for example, gives 800 by 980.
        CriticalAsset.resize(new QSize(800, 900).expandedTo(CriticalAsset.minimumSizeHint()));
        // Constructing the grid on the dialog installs it as the top-level layout, with the
        // navigator in row 0 and the group box in row 1.
        gridLayout = new QGridLayout(CriticalAsset);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(CriticalAsset);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // Spacing 2 and margin 0 fix the navigator's minimum width at 744 pixels: label widths
        // totalling 726 plus nine gaps of 2.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // A minimum equal to the maximum pins this label to 76 by 29 whatever space the layout
        // offers; the other labels repeat this with their own widths.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
        // Word wrap lets a caption that is too wide for the fixed size continue on another line
        // inside the label.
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
        // At 118 pixels this label is the widest, reserved for the longest caption in the strip.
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

        // The spacer is Expanding, so it takes all leftover width and the labels stay packed at
        // the left of the strip.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        navLayout.addItem(horizontalSpacer);

        // Row 0, column 0, spanning one row and one column of the outer grid.
        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        groupBox = new QGroupBox(CriticalAsset);
        groupBox.setObjectName("groupBox");
        // Each widget here spans two columns, so the grid behaves as a single column of four
        // stacked rows: heading, text, table text and buttons.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtAsset = new QTextEdit(groupBox);
        txtAsset.setObjectName("txtAsset");
        // The editable text is guaranteed 100 pixels of height, with no minimum on its width.
        txtAsset.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtAsset, 1, 0, 1, 2);

        assetTable = new QTextEdit(groupBox);
        assetTable.setObjectName("assetTable");
        // The table area keeps at least 250 pixels of height, the most of any widget on this form.
        assetTable.setMinimumSize(new QSize(0, 250));
        // The user cannot edit this area, but setText and setHtml calls from the program still
        // change its content.
        assetTable.setReadOnly(true);

        gridLayout_2.addWidget(assetTable, 2, 0, 1, 2);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // No margin, so the buttons line up with the edges of the group box's grid cell.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // This spacer comes before the buttons and pushes them to the right, ordered previous,
        // saveAndGenerate, saveAndContinue.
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

        // Row 3 is the final row; the button strip spans both columns.
        gridLayout_2.addWidget(buttonWidget, 3, 0, 1, 2);

        // The group box occupies row 1 of the outer grid, under the navigator.
        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Runs only after every widget exists, since retranslateUi writes text into label and
        // button fields that are null until now.
        retranslateUi(CriticalAsset);

        // Wires child signals to dialog slots named on_objectName_signalName, so it depends on
        // every setObjectName call above having run.
        CriticalAsset.connectSlotsByName();
    } // setupUi

    /**
     * Applies every caption through translate with the context CriticalAsset and a null
     * disambiguation. It is package-private and can be run again once setupUi has built the
     * widgets.
     */
    void retranslateUi(QDialog CriticalAsset)
    {
        lblExecSum.setText(QCoreApplication.translate("CriticalAsset", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("CriticalAsset", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("CriticalAsset", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("CriticalAsset", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("CriticalAsset", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("CriticalAsset", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("CriticalAsset", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("CriticalAsset", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("CriticalAsset", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("CriticalAsset", "Final Plan", null));
        // The section number 4 lives inside the translated string, so changing it also changes the
        // key that translations are looked up by.
        label.setText(QCoreApplication.translate("CriticalAsset", "4 Critical Assets", null));
        previous.setText(QCoreApplication.translate("CriticalAsset", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("CriticalAsset", "Save and Generate Plan", null));
        // This form uses Save and Continue for the third button; the Final Plan form uses Save and
        // Finish for the same field.
        saveAndContinue.setText(QCoreApplication.translate("CriticalAsset", "Save and Continue", null));
    } // retranslateUi

}
