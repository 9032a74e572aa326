/*
 * Builds the capital improvements dialog in code: a group box fills the dialog and stacks a
 * CustomTable above a right-aligned row of two buttons. setupUi creates and places the widgets,
 * sets the button texts through retranslateUi, then connects child signals to handler methods by
 * object name. addasset and savereturn must therefore keep those object names for their click
 * handlers to fire.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Page listing the capital improvement assets of the utility; the recommended dates can be
 * edited in the table and saved.
 */
public class Ui_ViewCapitalImprovements implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public CustomTable customTable;
    public QWidget buttonWidget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton addasset;
    public QPushButton savereturn;

    public Ui_ViewCapitalImprovements() { super(); }

    public void setupUi(QDialog ViewCapitalImprovements)
    {
        ViewCapitalImprovements.setObjectName("ViewCapitalImprovements");
        // The dialog starts at 800 by 500, or at its minimum size hint where that is larger in
        // either dimension.
        ViewCapitalImprovements.resize(new QSize(800, 500).expandedTo(ViewCapitalImprovements.minimumSizeHint()));
        gridLayout = new QGridLayout(ViewCapitalImprovements);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(ViewCapitalImprovements);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        customTable = new CustomTable(groupBox);
        customTable.setObjectName("customTable");
        // A minimum height of 350 with no width floor keeps the table at least that tall inside
        // the 500-pixel dialog; the button row takes what remains.
        customTable.setMinimumSize(new QSize(0, 350));

        gridLayout_2.addWidget(customTable, 0, 0, 1, 1);

        buttonWidget = new QWidget(groupBox);
        buttonWidget.setObjectName("buttonWidget");
        horizontalLayout = new QHBoxLayout(buttonWidget);
        // Zero margin keeps the buttons aligned with the table's edges.
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // The expanding spacer comes first, so both buttons are pushed to the right.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        addasset = new QPushButton(buttonWidget);
        addasset.setObjectName("addasset");

        horizontalLayout.addWidget(addasset);

        savereturn = new QPushButton(buttonWidget);
        savereturn.setObjectName("savereturn");

        horizontalLayout.addWidget(savereturn);

        gridLayout_2.addWidget(buttonWidget, 1, 0, 1, 1);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        retranslateUi(ViewCapitalImprovements);

        ViewCapitalImprovements.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog ViewCapitalImprovements)
    {
        addasset.setText(QCoreApplication.translate("ViewCapitalImprovements", "Add Asset", null));
        // The visible text is Save although the field and object name read savereturn; handlers
        // are matched on the object name, not on this text.
        savereturn.setText(QCoreApplication.translate("ViewCapitalImprovements", "Save", null));
    } // retranslateUi

}
