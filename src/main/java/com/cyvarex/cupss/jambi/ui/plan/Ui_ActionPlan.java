/*
 * Builds the Final Plan form on a dialog that the caller supplies. setupUi creates every widget as
 * a child of that dialog and nests two grids: a row of fixed-size section labels sits above a
 * group box holding the form. It then sets all visible texts through retranslateUi and wires slots
 * by object name. Inside the group box, captions sit in column 0 and inputs in column 1, while the
 * long texts, the item table and the button strip span both columns. Every public field stays null
 * until setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.jambi.widgets.CustomTable;
import com.cyvarex.jambi.widgets.ImageMapLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDateEdit;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QSpinBox;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

/**
 * Final Plan page of the asset management plan: the action plan text, the entry fields for one
 * action item, the action item table, the review schedule text and the date of the next review.
 */
public class Ui_ActionPlan implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * These are public so the page code can reach each widget directly. Only setupUi assigns them,
     * so none of them may be read before it has run.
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
    public QSpinBox spinBox;
    public QLabel label_3;
    public QComboBox cmbUrgency;
    public QLabel label_4;
    public QComboBox cmbService;
    public QLabel label_5;
    public QTextEdit txtIssue;
    public QLabel label_6;
    public QTextEdit txtCorrActionPlan;
    public QLabel label_7;
    public QComboBox cmbPerfTarget;
    public QLabel label_8;
    public QLineEdit txtTargetDate;
    public QLabel label_9;
    public QComboBox cmbStatus;
    public QLabel label_10;
    public QLineEdit txtComplDate;
    public QPushButton btnAddActionPlan;
    public CustomTable customTable;
    public QLabel label_11;
    public QTextEdit txtReview;
    public QLabel label_12;
    public QDateEdit dtSchedule;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer_2;
    public QPushButton previous;
    public QPushButton saveAndGenerate;
    public QPushButton saveAndContinue;

    /**
     * Creates no widgets; they exist only after setupUi is called with the dialog to fill.
     */
    public Ui_ActionPlan() { super(); }

    /**
     * Call this once per dialog. A second call would build a second set of children on the same
     * dialog and point every field at the new ones.
     */
    public void setupUi(QDialog ActionPlan)
    {
        ActionPlan.setObjectName("ActionPlan");
        // expandedTo keeps the larger value of each dimension, so the dialog opens at 800 by 900
        // unless its minimum size hint is bigger. A hint of 850 by 600, for example, gives 850 by
        // 900.
        ActionPlan.resize(new QSize(800, 900).expandedTo(ActionPlan.minimumSizeHint()));
        // Passing the dialog to the constructor makes this grid its top-level layout, with the
        // navigator in row 0 and the group box in row 1.
        gridLayout = new QGridLayout(ActionPlan);
        gridLayout.setObjectName("gridLayout");
        navigator = new QWidget(ActionPlan);
        navigator.setObjectName("navigator");
        navLayout = new QHBoxLayout(navigator);
        // Spacing 2 and margin 0 make the strip's minimum width exact. The ten widths
        // 76+93+64+49+69+62+118+49+73+73 add up to 726 pixels, and nine 2-pixel gaps bring that to
        // 744, below which the navigator cannot shrink.
        navLayout.setSpacing(2);
        navLayout.setMargin(0);
        navLayout.setObjectName("navLayout");
        // Each section label is exactly as large as the click area the page adds to it
        // (0, 0, width, 29), so image and label coordinates are the same.
        lblExecSum = new ImageMapLabel(navigator);
        lblExecSum.setObjectName("lblExecSum");
        // Equal minimum and maximum sizes lock this label at 76 by 29, so the layout neither
        // stretches nor squeezes it. The nine labels after it repeat this pattern with their own
        // widths.
        lblExecSum.setMinimumSize(new QSize(76, 29));
        lblExecSum.setMaximumSize(new QSize(76, 29));
        // Word wrap lets a caption wider than the locked width break onto another line inside the
        // box instead of running past its right edge.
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
        // At 118 pixels this is the widest label in the strip; it holds the longest caption set in
        // retranslateUi.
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

        // This Expanding spacer after the last label absorbs all spare width, so the labels stay
        // packed at the left once the dialog is wider than 744 pixels. Its 40 by 20 is only a size
        // hint.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        navLayout.addItem(horizontalSpacer);

        // The arguments are row, column, row span and column span, so the strip takes the single
        // cell of row 0.
        gridLayout.addWidget(navigator, 0, 0, 1, 1);

        groupBox = new QGroupBox(ActionPlan);
        groupBox.setObjectName("groupBox");
        // This inner grid has two columns: captions go in column 0 and inputs in column 1. A
        // column span of 2 lets a widget cover the full width.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 2);

        txtIntro = new QTextEdit(groupBox);
        txtIntro.setObjectName("txtIntro");
        // A minimum of width 0 and height 100 guarantees 100 pixels of visible text while leaving
        // the width to the layout.
        txtIntro.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtIntro, 1, 0, 1, 2);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 2, 0, 1, 1);

        spinBox = new QSpinBox(groupBox);
        spinBox.setObjectName("spinBox");
        // Raising the minimum to 1 clamps the initial value of 0 up to 1, so Priority starts at 1.
        // The maximum stays at the QSpinBox default of 99.
        spinBox.setMinimum(1);

        gridLayout_2.addWidget(spinBox, 2, 1, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 3, 0, 1, 1);

        // setupUi adds no items to this combo box or to the other three, so each one reports
        // currentIndex -1 and an empty currentText until items are added.
        cmbUrgency = new QComboBox(groupBox);
        cmbUrgency.setObjectName("cmbUrgency");

        gridLayout_2.addWidget(cmbUrgency, 3, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 4, 0, 1, 1);

        cmbService = new QComboBox(groupBox);
        cmbService.setObjectName("cmbService");

        gridLayout_2.addWidget(cmbService, 4, 1, 1, 1);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 5, 0, 1, 1);

        txtIssue = new QTextEdit(groupBox);
        txtIssue.setObjectName("txtIssue");
        // The issue and corrective action boxes each keep at least 60 pixels of height, less than
        // the 100 given to the full-width texts.
        txtIssue.setMinimumSize(new QSize(0, 60));

        gridLayout_2.addWidget(txtIssue, 5, 1, 1, 1);

        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");

        gridLayout_2.addWidget(label_6, 6, 0, 1, 1);

        txtCorrActionPlan = new QTextEdit(groupBox);
        txtCorrActionPlan.setObjectName("txtCorrActionPlan");
        txtCorrActionPlan.setMinimumSize(new QSize(0, 60));

        gridLayout_2.addWidget(txtCorrActionPlan, 6, 1, 1, 1);

        label_7 = new QLabel(groupBox);
        label_7.setObjectName("label_7");

        gridLayout_2.addWidget(label_7, 7, 0, 1, 1);

        cmbPerfTarget = new QComboBox(groupBox);
        cmbPerfTarget.setObjectName("cmbPerfTarget");

        gridLayout_2.addWidget(cmbPerfTarget, 7, 1, 1, 1);

        label_8 = new QLabel(groupBox);
        label_8.setObjectName("label_8");

        gridLayout_2.addWidget(label_8, 8, 0, 1, 1);

        // This is a plain line edit, unlike dtSchedule: text() returns whatever was typed, in any
        // format.
        txtTargetDate = new QLineEdit(groupBox);
        txtTargetDate.setObjectName("txtTargetDate");

        gridLayout_2.addWidget(txtTargetDate, 8, 1, 1, 1);

        label_9 = new QLabel(groupBox);
        label_9.setObjectName("label_9");

        gridLayout_2.addWidget(label_9, 9, 0, 1, 1);

        cmbStatus = new QComboBox(groupBox);
        cmbStatus.setObjectName("cmbStatus");

        gridLayout_2.addWidget(cmbStatus, 9, 1, 1, 1);

        label_10 = new QLabel(groupBox);
        label_10.setObjectName("label_10");

        gridLayout_2.addWidget(label_10, 10, 0, 1, 1);

        // This is also plain text. The mm/dd/yyyy pattern appears only in the caption of label_10,
        // and setupUi sets no input mask or validator here.
        txtComplDate = new QLineEdit(groupBox);
        txtComplDate.setObjectName("txtComplDate");

        gridLayout_2.addWidget(txtComplDate, 10, 1, 1, 1);

        btnAddActionPlan = new QPushButton(groupBox);
        btnAddActionPlan.setObjectName("btnAddActionPlan");

        // The button sits in column 1 of row 11, under the input fields, and column 0 of that row
        // stays empty.
        gridLayout_2.addWidget(btnAddActionPlan, 11, 1, 1, 1);

        customTable = new CustomTable(groupBox);
        customTable.setObjectName("customTable");
        // The table keeps at least 200 pixels of height, the largest minimum on this form, and
        // spans both columns of row 12.
        customTable.setMinimumSize(new QSize(0, 200));

        gridLayout_2.addWidget(customTable, 12, 0, 1, 2);

        label_11 = new QLabel(groupBox);
        label_11.setObjectName("label_11");

        gridLayout_2.addWidget(label_11, 13, 0, 1, 2);

        txtReview = new QTextEdit(groupBox);
        txtReview.setObjectName("txtReview");
        txtReview.setMinimumSize(new QSize(0, 100));

        gridLayout_2.addWidget(txtReview, 14, 0, 1, 2);

        label_12 = new QLabel(groupBox);
        label_12.setObjectName("label_12");

        gridLayout_2.addWidget(label_12, 15, 0, 1, 1);

        // The page writes text() into the review schedule text, so it shows the date as the plan prints it.
        dtSchedule = new QDateEdit(groupBox);
        dtSchedule.setObjectName("dtSchedule");
        // The calendar popup adds a drop-down month view next to the usual stepping arrows.
        dtSchedule.setCalendarPopup(true);
        // With this format, months and days are zero-padded to two digits and the year has four,
        // so month 3, day 7 reads as 03/07/ followed by the year.
        dtSchedule.setDisplayFormat("MM/dd/yyyy");

        gridLayout_2.addWidget(dtSchedule, 15, 1, 1, 1);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // Margin 0 aligns the buttons with the edges of their grid cell instead of indenting them.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The leading Expanding spacer pushes the three buttons to the right edge. From left to
        // right they are previous, saveAndGenerate and saveAndContinue, in the order they are
        // added.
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

        // Row 16 is the last row of the inner grid; the button strip spans both columns.
        gridLayout_2.addWidget(buttonWidget, 16, 0, 1, 2);

        // The group box fills row 1 of the outer grid, under the navigator strip.
        gridLayout.addWidget(groupBox, 1, 0, 1, 1);

        // Texts can be set only now, because retranslateUi dereferences every label and button
        // field created above.
        retranslateUi(ActionPlan);

        // This connects child signals to dialog slots named on_objectName_signalName. It must come
        // after every child is created and named; renaming an object name quietly drops such a
        // connection.
        ActionPlan.connectSlotsByName();
    } // setupUi

    /**
     * Sets every visible caption through QCoreApplication.translate with context ActionPlan and no
     * disambiguation comment. It is package-private, it can be run again to refresh the texts, and
     * it depends on setupUi having filled the fields.
     */
    void retranslateUi(QDialog ActionPlan)
    {
        lblExecSum.setText(QCoreApplication.translate("ActionPlan", "Executive Summary", null));
        lblIntro.setText(QCoreApplication.translate("ActionPlan", "Introduction", null));
        lbUtilOv.setText(QCoreApplication.translate("ActionPlan", "Utility Overview", null));
        lblLOS.setText(QCoreApplication.translate("ActionPlan", "LOS", null));
        lblCrticalAsset.setText(QCoreApplication.translate("ActionPlan", "Critical Assets", null));
        lblOM.setText(QCoreApplication.translate("ActionPlan", "O&M", null));
        lblWQnEE.setText(QCoreApplication.translate("ActionPlan", "Water Quality and Energy Efficiency", null));
        lblCIP.setText(QCoreApplication.translate("ActionPlan", "CIP", null));
        lblFinance.setText(QCoreApplication.translate("ActionPlan", "Finance", null));
        lblFinalPlan.setText(QCoreApplication.translate("ActionPlan", "Final Plan", null));
        // The section numbers 9 and 9.1 are part of the source strings, and those strings are the
        // translation lookup keys, so renumbering means editing both these texts and their
        // translations.
        label.setText(QCoreApplication.translate("ActionPlan", "9 Action Plan", null));
        label_2.setText(QCoreApplication.translate("ActionPlan", "Priority:", null));
        // The asterisk on Urgency, Issue, Target Date and Status exists only in the caption text;
        // setupUi attaches nothing else to those fields.
        label_3.setText(QCoreApplication.translate("ActionPlan", "Urgency: *", null));
        label_4.setText(QCoreApplication.translate("ActionPlan", "Service (All, W, WW):", null));
        label_5.setText(QCoreApplication.translate("ActionPlan", "Issue: *", null));
        label_6.setText(QCoreApplication.translate("ActionPlan", "Corrective Action Plan:", null));
        label_7.setText(QCoreApplication.translate("ActionPlan", "Performance Target:", null));
        label_8.setText(QCoreApplication.translate("ActionPlan", "Target Date: *", null));
        label_9.setText(QCoreApplication.translate("ActionPlan", "Status: *", null));
        label_10.setText(QCoreApplication.translate("ActionPlan", "Final Completion Date (mm/dd/yyyy):", null));
        btnAddActionPlan.setText(QCoreApplication.translate("ActionPlan", "Add Action Item", null));
        label_11.setText(QCoreApplication.translate("ActionPlan", "9.1 Review Schedule", null));
        label_12.setText(QCoreApplication.translate("ActionPlan", "Next Review of the Plan:", null));
        previous.setText(QCoreApplication.translate("ActionPlan", "Previous", null));
        saveAndGenerate.setText(QCoreApplication.translate("ActionPlan", "Save and Generate Plan", null));
        // On this page the third button reads Save and Finish, while the same field reads Save and
        // Continue on the CIP and Critical Assets forms.
        saveAndContinue.setText(QCoreApplication.translate("ActionPlan", "Save and Finish", null));
    } // retranslateUi

}
