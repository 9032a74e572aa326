/*
 * Builds the Executive Summary dialog: a row of ten fixed-size section labels above a group box
 * that stacks captions, two editable text boxes, two read-only text boxes used as tables, and
 * three buttons. setupUi creates each widget into a public field and lays it out, then calls
 * retranslateUi for the captions and finally connects slots by object name. Code that owns the
 * form reads and fills the widgets through those fields.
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
 * Executive Summary page of the asset management plan: the navigator row of plan sections,
 * the two summary texts and the read-only Levels of Service and action plan tables.
 */
public class Ui_ExecSum implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget navigator;
    public QHBoxLayout navLayout;
    /**
     * The ten navigator labels in left-to-right order; setupUi fixes each one's size and
     * retranslateUi gives each its caption.
     */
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
     * txtSection1, tblLOS, txtSection2 and tblActionPlan are all QTextEdit; the tbl ones differ
     * only by the setReadOnly(true) call in setupUi, so their contents must come from code.
     */
    public QTextEdit txtSection1;
    public QLabel label_2;
    public QTextEdit tblLOS;
    public QLabel label_3;
    public QTextEdit txtSection2;
    public QLabel label_4;
    public QTextEdit tblActionPlan;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    /**
     * The three buttons get only object names and captions here; the names are what
     * connectSlotsByName matches on.
     */
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    public Ui_ExecSum() { super(); }

    /**
     * Has to run before any field is read, since each field is null until it is created here; the
     * steps go create, lay out, caption, connect.
     */
    public void setupUi(QDialog ExecSum)
    {
        ExecSum.setObjectName("ExecSum");
        // expandedTo keeps the bigger value of each dimension, so the dialog starts at 800 x 900
        // unless the hint is larger; a hint of 850 x 600 would give 850 x 900.
        ExecSum.resize(new QSize(800, 900).expandedTo(ExecSum.minimumSizeHint()));
        // Giving the dialog as parent installs this grid as its top-level layout, with the
        // navigator in row 0 and the group box in row 1.
        gridLayout = new QGridLayout(ExecSum);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(ExecSum);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // Spacing 2 and margin 0 with the fixed widths below make the label row 726 px of labels
        // plus nine 2 px gaps, 744 px in all.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes pin the label at 76 x 29 whatever room the layout
        // offers; word wrap lets a caption break onto further lines inside that fixed box.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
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
        // The widest slot, 118 px, takes the longest caption; with the height fixed at 29,
        // wrapping is the only way the text gets more room.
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

        // Added after the labels, the expanding spacer takes any width past 744 px, so the labels
        // stay packed against the left edge on a wider dialog.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        navLayout.addItem(horizontalSpacer);

        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        // Neither setupUi nor retranslateUi gives the group box a title; its grid holds nine rows,
        // 0 to 8, top to bottom.
        groupBox = new QGroupBox(ExecSum);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        // Every child of gridLayout_2 is added with a column span of 2, so each row runs the full
        // width of the group box.
        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtSection1 = new QTextEdit(groupBox);
        txtSection1.setObjectName("txtSection1");
        // A minimum of (0, 100) sets only a height floor; width 0 leaves the width entirely to the
        // layout.
        txtSection1.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtSection1, 1, 0, 1, 2);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 2, 0, 1, 2);

        tblLOS = new QTextEdit(groupBox);
        tblLOS.setObjectName("tblLOS");
        tblLOS.setMinimumSize(new QSize(0, 200));
        // Read-only stops the user from typing here, but code can still set the contents;
        // tblActionPlan below is set up the same way with the same 200 px floor.
        tblLOS.setReadOnly(true);

        gridLayout_2.addWidget(tblLOS, 3, 0, 1, 2);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 4, 0, 1, 2);

        txtSection2 = new QTextEdit(groupBox);
        txtSection2.setObjectName("txtSection2");
        txtSection2.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtSection2, 5, 0, 1, 2);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 6, 0, 1, 2);

        tblActionPlan = new QTextEdit(groupBox);
        tblActionPlan.setObjectName("tblActionPlan");
        tblActionPlan.setMinimumSize(new QSize(0, 200));
        tblActionPlan.setReadOnly(true);

        gridLayout_2.addWidget(tblActionPlan, 7, 0, 1, 2);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // Added before the buttons, this spacer pushes them to the right edge, where they read
        // Previous, Save and Generate Plan, Save and Continue from left to right.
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

        // Row 8 is the last in the group box, so the buttons sit under the Action Plan table.
        gridLayout_2.addWidget(buttonWidget, 8, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Must come after every widget exists: retranslateUi calls setText on each field, and a
        // field still null would throw a NullPointerException.
        retranslateUi(ExecSum);

        // Connects signals of named children to methods of the dialog that follow the
        // on_objectName_signalName pattern, so it runs last, after every object name is set.
        ExecSum.connectSlotsByName();
    } // setupUi

    /**
     * Sets every caption through QCoreApplication.translate with context "ExecSum", the dialog
     * object name; translations are looked up by context plus source text, so the same words on
     * another plan form are translated separately, and null means no disambiguation.
     */
    void retranslateUi(QDialog ExecSum)
    {
        lblExecSum.setText(QCoreApplication.translate("ExecSum", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("ExecSum", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("ExecSum", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("ExecSum", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("ExecSum", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("ExecSum", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("ExecSum", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("ExecSum", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("ExecSum", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("ExecSum", "Final Plan", null));
        // The heading repeats the first navigator caption; label_2 and label_4 number the two
        // tables E-1 and E-2, each placed directly above its table.
        label.setText(QCoreApplication.translate("ExecSum", "Executive Summary", null));
        label_2.setText(QCoreApplication.translate("ExecSum", "Table E-1. Levels of Service", null));
        label_3.setText(QCoreApplication.translate("ExecSum", "Action Plan Summary", null));
        label_4.setText(QCoreApplication.translate("ExecSum", "Table E-2. Action Plan", null));
        previous.setText(QCoreApplication.translate("ExecSum", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("ExecSum", "Save and Generate Plan", null));
        saveAndContinue.setText(QCoreApplication.translate("ExecSum", "Save and Continue", null));
    } // retranslateUi

}
