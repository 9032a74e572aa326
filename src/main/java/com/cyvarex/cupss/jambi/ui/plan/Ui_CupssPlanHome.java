/*
 * Builds the widget tree of the plan home dialog: a group box holding an instruction label, a
 * centred button for starting a new plan, a heading label and a table. setupUi creates and lays
 * out the widgets, then retranslateUi sets every visible string, then connectSlotsByName links
 * signals to handler methods by object name. The public fields give the owning form direct access
 * to each widget once setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;

public class Ui_CupssPlanHome implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label_3;
    public QPushButton addNewPlanBtn;
    public QLabel label;
    public CustomTable customTable;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;

    public Ui_CupssPlanHome() { super(); }

    @Override
    public void setupUi(QDialog CupssPlanHome)
    {
        CupssPlanHome.setObjectName("CupssPlanHome");
        // Starts at 800 by 453 unless the minimum size hint is larger in either dimension, and the
        // minimum size set below stops it shrinking past that.
        CupssPlanHome.resize(new QSize(800, 453).expandedTo(CupssPlanHome.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Height-for-width is taken from the dialog's existing policy, so only the expanding
        // behaviour changes.
        sizePolicy.setHeightForWidth(CupssPlanHome.sizePolicy().hasHeightForWidth());
        CupssPlanHome.setSizePolicy(sizePolicy);
        CupssPlanHome.setMinimumSize(new QSize(800, 453));
        gridLayout = new QGridLayout(CupssPlanHome);
        gridLayout.setSpacing(10);
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(CupssPlanHome);
        groupBox.setObjectName("groupBox");
        groupBox.setMinimumSize(new QSize(761, 400));
        // 16777215 is Qt's largest widget size, so the group box has no upper size limit.
        groupBox.setMaximumSize(new QSize(16777215, 16777215));
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        gridLayout_2.setHorizontalSpacing(5);
        gridLayout_2.setVerticalSpacing(10);
        // Inner margins are 10 on the left, right and bottom and 40 on top.
        gridLayout_2.setContentsMargins(10, 40, 10, 10);
        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");
        QSizePolicy sizePolicy1 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Minimum, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(label_3.sizePolicy().hasHeightForWidth());
        label_3.setSizePolicy(sizePolicy1);
        // Word wrap with a 681 pixel minimum width lets the long instruction text fold onto
        // several lines.
        label_3.setMinimumSize(new QSize(681, 31));
        QFont font = new QFont();
        font.setBold(false);
        // Weight 50 is Qt's normal weight, matching setBold(false).
        font.setWeight(50);
        label_3.setFont(font);
        label_3.setWordWrap(true);

        // gridLayout_2 rows: row 0 holds the instruction across three columns, row 1 holds spacer,
        // button and spacer, row 2 holds the heading in column 0, and row 3 holds the table across
        // all three columns.
        gridLayout_2.addWidget(label_3, 0, 0, 1, 3);

        addNewPlanBtn = new QPushButton(groupBox);
        // The object name must stay addNewPlanBtn, because connectSlotsByName finds handlers named
        // on_addNewPlanBtn_<signal> through it.
        addNewPlanBtn.setObjectName("addNewPlanBtn");
        addNewPlanBtn.setMinimumSize(new QSize(231, 26));
        addNewPlanBtn.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        // The button sits in the middle column with expanding spacers in columns 0 and 2, which
        // keeps it centred as the box resizes.
        gridLayout_2.addWidget(addNewPlanBtn, 1, 1, 1, 1);

        label = new QLabel(groupBox);
        label.setObjectName("label");

        gridLayout_2.addWidget(label, 2, 0, 1, 1);

        customTable = new CustomTable(groupBox);
        customTable.setObjectName("customTable");

        gridLayout_2.addWidget(customTable, 3, 0, 1, 3);

        horizontalSpacer = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer, 1, 2, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_2, 1, 0, 1, 1);


        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Runs only after all widgets exist, since it writes into label_3, the button and the
        // other widgets.
        retranslateUi(CupssPlanHome);

        // Comes last so every child already has its object name set when signals are matched to
        // methods.
        CupssPlanHome.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog CupssPlanHome)
    {
        // Every string goes through translate with the context CupssPlanHome, so translations are
        // looked up under that context.
        CupssPlanHome.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "Dialog", null));
        groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "GroupBox", null));
        label_3.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "Click on the \"Begin a New My CUPSS Plan\" button to start a new plan.  To view or edit a previous version, right click on the entry in the table below and select \"Edit Row\".  If you would like to delete a previous version, select \"Delete Row\".", null));
        addNewPlanBtn.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "Begin a New My CUPSS Plan", null));
        // The heading gets its colour and bold 10pt font from a style sheet rather than from a
        // QFont.
        label.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "color:rgb(56,99,141);font-size:10pt;font-weight:bold;", null));
        label.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssPlanHome", "Recent Version Changes", null));
    } // retranslateUi

}
