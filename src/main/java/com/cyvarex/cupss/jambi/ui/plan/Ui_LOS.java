/*
 * Builds the Level of Service page on a caller-supplied QDialog and gives every widget its
 * caption. setupUi creates all public fields and puts a strip of fixed-size section labels in row
 * 0 of the dialog's grid. Row 1 gets a group box holding the section text, the goal entry fields,
 * the goal table and the navigation buttons. setupUi then calls retranslateUi and, last,
 * connectSlotsByName. Every field is null until setupUi has run, so retranslateUi and any other
 * code that reads the fields must come after it. The object names set here are what
 * connectSlotsByName matches slot methods against, so they must stay in step with those methods.
 */
package com.cyvarex.cupss.jambi.ui.plan;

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
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

/**
 * Level of Service page of the asset management plan: the section text, the entry fields for
 * one goal and the table of goals.
 */
public class Ui_LOS implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer grid of the dialog with one column: row 0 takes the navigator strip and row 1 the
     * group box.
     */
    public QGridLayout gridLayout;
    /**
     * Container that gives the section labels their own horizontal layout, so the whole strip
     * fills a single cell of the outer grid.
     */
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
    /**
     * Expanding spacer added after the tenth label; it soaks up spare width so the labels stay
     * packed against the left edge when the dialog widens.
     */
    public QSpacerItem horizontalSpacer;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QTextEdit txtLOS;
    public QLabel label_2;
    public QComboBox cmbServiceArea;
    public QLabel label_3;
    public QTextEdit txtGoal;
    public QLabel label_4;
    public QTextEdit txtPerfTarget;
    public QLabel label_5;
    public QComboBox cmbAchieved;
    public QPushButton addLosButton;
    /**
     * Table listing the goals; it is created inside the group box and given at least 200 px of
     * height.
     */
    public CustomTable customTable;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    /**
     * The three navigation buttons sit left to right in the order previous, saveAndGenerate,
     * saveAndContinue, behind a stretching spacer.
     */
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    public Ui_LOS() { super(); }

    /**
     * QGridLayout(LOS) installs itself as the dialog's layout, so the dialog must not already have
     * one; Qt will not install a second layout on the same widget. Every widget is created with a
     * parent inside the dialog, so Qt deletes them all when the dialog is deleted.
     */
    public void setupUi(QDialog LOS)
    {
        LOS.setObjectName("LOS");
        // expandedTo keeps the larger value in each dimension: if the minimum size hint were
        // 700x950 the dialog would open at 800x950, so it never starts smaller than its contents
        // need.
        LOS.resize(new QSize(800, 900).expandedTo(LOS.minimumSizeHint()));
        gridLayout = new QGridLayout(LOS);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(LOS);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // With 2 px spacing and no margin, the ten widths (76+93+64+49+69+62+118+49+73+73 = 726
        // px) plus nine 2 px gaps make the label strip 744 px wide before the spacer.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes pin the label at 76x29 whatever its text, so neither the
        // layout nor a long translation can stretch it.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
        // Word wrap lets a caption wider than the label break onto another line within the 29 px
        // height instead of running past the label's edge on one line.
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
        // At 118 px this is the widest label; its caption, Water Quality and Energy Efficiency, is
        // the longest and still depends on word wrap to fit.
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

        navLayout.addItem(horizontalSpacer);

        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        groupBox = new QGroupBox(LOS);
        groupBox.setObjectName("groupBox");
        // Inner grid of two columns: captions in column 0, inputs in column 1, and full-width
        // items given a column span of 2.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtLOS = new QTextEdit(groupBox);
        txtLOS.setObjectName("txtLOS");
        // A width minimum of 0 leaves the width to the layout; only the 100 px height is held.
        txtLOS.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtLOS, 1, 0, 1, 2);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 2, 0, 1, 1);

        // No items are added to either combo box here, so each offers nothing to choose until code
        // inserts items.
        cmbServiceArea = new QComboBox(groupBox);
        cmbServiceArea.setObjectName("cmbServiceArea");

        gridLayout_2.addWidget(cmbServiceArea, 2, 1, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 3, 0, 1, 1);

        txtGoal = new QTextEdit(groupBox);
        txtGoal.setObjectName("txtGoal");
        txtGoal.setMinimumSize(new QSize(0, 60));

        gridLayout_2.addWidget(txtGoal, 3, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 4, 0, 1, 1);

        txtPerfTarget = new QTextEdit(groupBox);
        txtPerfTarget.setObjectName("txtPerfTarget");
        txtPerfTarget.setMinimumSize(new QSize(0, 60));

        gridLayout_2.addWidget(txtPerfTarget, 4, 1, 1, 1);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 5, 0, 1, 1);

        cmbAchieved = new QComboBox(groupBox);
        cmbAchieved.setObjectName("cmbAchieved");

        gridLayout_2.addWidget(cmbAchieved, 5, 1, 1, 1);

        addLosButton = new QPushButton(groupBox);
        addLosButton.setObjectName("addLosButton");

        // Column 1 only, so the button lines up under the input fields rather than under the
        // captions.
        gridLayout_2.addWidget(addLosButton, 6, 1, 1, 1);

        customTable = new CustomTable(groupBox);
        customTable.setObjectName("customTable");
        customTable.setMinimumSize(new QSize(0, 200));

        gridLayout_2.addWidget(customTable, 7, 0, 1, 2);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The spacer comes first in the row, so it takes the free width and pushes the three
        // buttons to the right edge.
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

        // Row 8 across both columns is the last row of the inner grid.
        gridLayout_2.addWidget(buttonWidget, 8, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Captions are set only after every widget exists, because retranslateUi dereferences each
        // field it touches.
        retranslateUi(LOS);

        // Called last so every child already carries its object name; Qt connects child signals to
        // slots of the dialog by those names, so renaming an object without renaming its slot
        // leaves that slot unconnected.
        LOS.connectSlotsByName();
    } // setupUi

    /**
     * Each caption goes through QCoreApplication.translate with context LOS, so a translation is
     * found by that context plus the English source text. Calling this again after the installed
     * translators change refreshes the captions. Fields it does not touch, such as the text edits,
     * combo boxes and table, keep their contents.
     */
    void retranslateUi(QDialog LOS)
    {
        lblExecSum.setText(QCoreApplication.translate("LOS", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("LOS", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("LOS", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("LOS", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("LOS", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("LOS", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("LOS", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("LOS", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("LOS", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("LOS", "Final Plan", null));
        // The section number 3 is part of the source string, so changing it also changes the key
        // the translation is looked up by.
        label.setText(QCoreApplication.translate("LOS", "3 Level of Service Agreement", null));
        label_2.setText(QCoreApplication.translate("LOS", "Service Area:", null));
        label_3.setText(QCoreApplication.translate("LOS", "Level of Service Goal:", null));
        label_4.setText(QCoreApplication.translate("LOS", "Performance Target:", null));
        label_5.setText(QCoreApplication.translate("LOS", "Achieved:", null));
        addLosButton.setText(QCoreApplication.translate("LOS", "Add LOS Goal", null));
        previous.setText(QCoreApplication.translate("LOS", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("LOS", "Save and Generate Plan", null));
        saveAndContinue.setText(QCoreApplication.translate("LOS", "Save and Continue", null));
    } // retranslateUi

}
