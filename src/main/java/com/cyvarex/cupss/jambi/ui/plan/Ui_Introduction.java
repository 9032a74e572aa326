/*
 * Builds the Introduction dialog: the ten-label section navigator above a group box whose grid
 * holds three editable texts under headings, a read-only text box used as the team table, a
 * placeholder caption, three chart title labels and a row of three buttons. setupUi creates each
 * widget into a public field and places it, then retranslateUi sets the captions and
 * connectSlotsByName links signals by object name; both need the finished, named widget tree. The
 * three title labels receive no text from either method.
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
 * Introduction page of the asset management plan: introduction, mission statement and team
 * texts, the read-only team table and the organization chart captions.
 */
public class Ui_Introduction implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget navigator;
    public QHBoxLayout navLayout;
    /**
     * Navigator labels, left to right; names, sizes and captions match those on the other plan
     * forms.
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
     * txtIntro, txtMissionStmt and txtAssetMgmt are editable; tblTeamMgmt is a QTextEdit made
     * read-only in setupUi, so only code sets what it shows.
     */
    public QTextEdit txtIntro;
    public QLabel label_2;
    public QTextEdit txtMissionStmt;
    public QLabel label_3;
    public QTextEdit txtAssetMgmt;
    public QTextEdit tblTeamMgmt;
    public QLabel label_4;
    /**
     * orgTitle1, orgTitle2_2 and orgTitle2 sit in grid rows 8, 9 and 10 in that order, so
     * orgTitle2_2 appears above orgTitle2 despite the names.
     */
    public QLabel orgTitle1;
    public QLabel orgTitle2_2;
    public QLabel orgTitle2;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    public Ui_Introduction() { super(); }

    /**
     * Builds everything in a fixed order: fields, layout, captions via retranslateUi, then slot
     * connections; each field is null until its line here runs.
     */
    public void setupUi(QDialog Introduction)
    {
        Introduction.setObjectName("Introduction");
        // Each dimension is 800 x 900 unless the minimum size hint is larger there; for a hint of
        // 700 x 950, expandedTo gives 800 x 950.
        Introduction.resize(new QSize(800, 900).expandedTo(Introduction.minimumSizeHint()));
        gridLayout = new QGridLayout(Introduction);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(Introduction);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // Spacing 2, margin 0: the ten fixed widths add to 726 px and the nine gaps to 18 px, so
        // the navigator needs 744 px.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes fix the label at 76 x 29; word wrap breaks longer
        // captions onto further lines within that box.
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
        // The widest of the ten slots, 118 px, goes to the longest caption.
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

        // This expanding spacer takes whatever width is left after 744 px, so the labels stay at
        // the left instead of spreading out.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        navLayout.addItem(horizontalSpacer);

        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        // The group box gets no title here; its grid has twelve rows, 0 to 11, ending with the
        // buttons.
        groupBox = new QGroupBox(Introduction);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        // All children of gridLayout_2 use column span 2, so each fills the group box width.
        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtIntro = new QTextEdit(groupBox);
        txtIntro.setObjectName("txtIntro");
        // The 0 in (0, 100) places no limit on width; only the 100 px height floor applies.
        txtIntro.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtIntro, 1, 0, 1, 2);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 2, 0, 1, 2);

        txtMissionStmt = new QTextEdit(groupBox);
        txtMissionStmt.setObjectName("txtMissionStmt");
        txtMissionStmt.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtMissionStmt, 3, 0, 1, 2);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 4, 0, 1, 2);

        // txtAssetMgmt is the box under "1.2 Asset Management Team"; tblTeamMgmt follows it at row
        // 6 with no caption of its own.
        txtAssetMgmt = new QTextEdit(groupBox);
        txtAssetMgmt.setObjectName("txtAssetMgmt");
        txtAssetMgmt.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtAssetMgmt, 5, 0, 1, 2);

        tblTeamMgmt = new QTextEdit(groupBox);
        tblTeamMgmt.setObjectName("tblTeamMgmt");
        // The team table gets a 200 px floor, twice that of the text boxes, and read-only blocks
        // typing but not setting its contents from code.
        tblTeamMgmt.setMinimumSize(new QSize(0, 200));
        tblTeamMgmt.setReadOnly(true);

        gridLayout_2.addWidget(tblTeamMgmt, 6, 0, 1, 2);

        // The page fills the figure captions; the placeholders stand where the charts go in the plan.
        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        // label_4 gets only the bracketed placeholder text from retranslateUi; it is a plain
        // QLabel with no image set here.
        gridLayout_2.addWidget(label_4, 7, 0, 1, 2);

        orgTitle1 = new QLabel(groupBox);
        orgTitle1.setObjectName("orgTitle1");

        // orgTitle1 and the two labels after it get no text from this class; an empty QLabel still
        // occupies its grid row.
        gridLayout_2.addWidget(orgTitle1, 8, 0, 1, 2);

        orgTitle2_2 = new QLabel(groupBox);
        orgTitle2_2.setObjectName("orgTitle2_2");

        gridLayout_2.addWidget(orgTitle2_2, 9, 0, 1, 2);

        orgTitle2 = new QLabel(groupBox);
        orgTitle2.setObjectName("orgTitle2");

        gridLayout_2.addWidget(orgTitle2, 10, 0, 1, 2);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The spacer goes first in the button row, so Previous, Save and Generate Plan and Save
        // and Continue line up at the right edge.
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

        // Row 11 is the last row, below the three chart title labels.
        gridLayout_2.addWidget(buttonWidget, 11, 0, 1, 2);

        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Must follow widget creation, since retranslateUi calls setText on label_4 and the other
        // fields and would throw on a null one.
        retranslateUi(Introduction);

        // Matches methods of the dialog named on_objectName_signalName to signals of its named
        // children, so it runs once all names are set.
        Introduction.connectSlotsByName();
    } // setupUi

    /**
     * Translates with context "Introduction", the dialog's object name, and no disambiguation;
     * translate falls back to the source text when no translation is found.
     */
    void retranslateUi(QDialog Introduction)
    {
        lblExecSum.setText(QCoreApplication.translate("Introduction", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("Introduction", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("Introduction", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("Introduction", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("Introduction", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("Introduction", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("Introduction", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("Introduction", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("Introduction", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("Introduction", "Final Plan", null));
        // The headings number chapter 1 and its sections 1.1 and 1.2; orgTitle1, orgTitle2_2 and
        // orgTitle2 get no line here.
        label.setText(QCoreApplication.translate("Introduction", "1 Introduction", null));
        label_2.setText(QCoreApplication.translate("Introduction", "1.1 Mission Statement", null));
        label_3.setText(QCoreApplication.translate("Introduction", "1.2 Asset Management Team", null));
        label_4.setText(QCoreApplication.translate("Introduction", "[insert your organization chart]", null));
        previous.setText(QCoreApplication.translate("Introduction", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("Introduction", "Save and Generate Plan", null));
        saveAndContinue.setText(QCoreApplication.translate("Introduction", "Save and Continue", null));
    } // retranslateUi

}
