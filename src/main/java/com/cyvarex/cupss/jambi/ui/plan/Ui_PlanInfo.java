/*
 * Builds the form for a new plan on a caller-supplied QDialog: one group box whose two-column grid
 * pairs each caption with a utility list, name and version fields, notes, a date label and the
 * create button, followed by a vertical spacer. setupUi creates all fields, then sets captions and
 * connects slots by object name, so no field may be read before it runs.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;

/**
 * Form for starting a new asset management plan: one or two utilities of different facility
 * types, the plan name, version and notes.
 */
public class Ui_PlanInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QListWidget utilitylist;
    public QLabel label_2;
    public QLineEdit title;
    public QLabel label_3;
    public QLineEdit version;
    public QLabel label_4;
    public QTextEdit notes;
    public QLabel label_5;
    public QLabel datelbl;
    public QPushButton addNewPlanBtn;
    public QSpacerItem verticalSpacer;

    public Ui_PlanInfo() { super(); }

    public void setupUi(QDialog PlanInfo)
    {
        PlanInfo.setObjectName("PlanInfo");
        // expandedTo keeps the larger of 800x500 and the minimum size hint in each dimension.
        PlanInfo.resize(new QSize(800, 500).expandedTo(PlanInfo.minimumSizeHint()));
        gridLayout = new QGridLayout(PlanInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(PlanInfo);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 0, 0, 1, 1);

        utilitylist = new QListWidget(groupBox);
        utilitylist.setObjectName("utilitylist");
        // MultiSelection makes each click toggle one item without modifier keys and sets no limit
        // on how many are selected, so the one-or-two rule in the caption is not held by this
        // widget.
        utilitylist.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.MultiSelection);

        gridLayout_2.addWidget(utilitylist, 0, 1, 1, 1);

        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");

        gridLayout_2.addWidget(label_2, 1, 0, 1, 1);

        title = new QLineEdit(groupBox);
        title.setObjectName("title");
        // QLineEdit stops input at 500 characters and truncates longer text set by code.
        title.setMaxLength(500);

        gridLayout_2.addWidget(title, 1, 1, 1, 1);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");

        gridLayout_2.addWidget(label_3, 2, 0, 1, 1);

        version = new QLineEdit(groupBox);
        version.setObjectName("version");
        // Limited to 10 characters: pasting 12 characters keeps only the first 10.
        version.setMaxLength(10);

        gridLayout_2.addWidget(version, 2, 1, 1, 1);

        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");

        gridLayout_2.addWidget(label_4, 3, 0, 1, 1);

        notes = new QTextEdit(groupBox);
        notes.setObjectName("notes");
        // Minimum height 60 px; the width is left to the layout.
        notes.setMinimumSize(new QSize(0, 60));

        gridLayout_2.addWidget(notes, 3, 1, 1, 1);

        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");

        gridLayout_2.addWidget(label_5, 4, 0, 1, 1);

        datelbl = new QLabel(groupBox);
        // Has no text after setupUi, since retranslateUi does not set it; it stays empty until
        // code fills it.
        datelbl.setObjectName("datelbl");

        gridLayout_2.addWidget(datelbl, 4, 1, 1, 1);

        addNewPlanBtn = new QPushButton(groupBox);
        addNewPlanBtn.setObjectName("addNewPlanBtn");

        // Column 1 only, so the button lines up under the inputs.
        gridLayout_2.addWidget(addNewPlanBtn, 5, 1, 1, 1);

        verticalSpacer = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        // Expanding vertical spacer across both columns below the button; it takes extra height so
        // the rows stay at the top of the box.
        gridLayout_2.addItem(verticalSpacer, 6, 0, 1, 2);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        retranslateUi(PlanInfo);

        PlanInfo.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog PlanInfo)
    {
        // The asterisk in a caption marks a required field; it is part of the source text, so it
        // goes through translation with the rest.
        label.setText(QCoreApplication.translate("PlanInfo", "Utilities (select one, or one drinking water and one wastewater): *", null));
        label_2.setText(QCoreApplication.translate("PlanInfo", "Name: *", null));
        label_3.setText(QCoreApplication.translate("PlanInfo", "Version Number: *", null));
        label_4.setText(QCoreApplication.translate("PlanInfo", "Notes:", null));
        label_5.setText(QCoreApplication.translate("PlanInfo", "Date:", null));
        addNewPlanBtn.setText(QCoreApplication.translate("PlanInfo", "Create Plan", null));
    } // retranslateUi

}
