/*
 * Builds the fixed widget tree of a dialog that shows a table under a header bar, with two buttons
 * centred below the table. setupUi must run once on the dialog before any field is read. It
 * creates every widget, sizes it and places it in nested grid layouts. It then sets the visible
 * texts through retranslateUi and finally links the dialog's slots by object name. The public
 * fields expose the created widgets, so the dialog's owner can fill the table and react to the
 * buttons.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.widgets.CupssMenu;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Implements the Qt Jambi form interface, so a dialog can hold an instance and call setupUi on
 * itself.
 */
public class Ui_FinanceReportInflationTable implements QUiForm<QDialog>
{
    /**
     * Outer layout with no spacing or margin: row 0 holds the header, rows 1 and 3 are ten-pixel
     * gaps, and row 2 places the group box between two ten-pixel side spacers.
     */
    public QGridLayout gridLayout;
    /**
     * Header strip pinned at 97 pixels high, with the menu at its left and a stretched image
     * filling the rest of the width.
     */
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    public QLabel pixelExpanding;
    public CupssMenu cupssMenu;
    public QSpacerItem verticalSpacer_2;
    public QGroupBox groupBox_3;
    public QGridLayout gridLayout_2;
    /**
     * It spans all five columns of the group box layout, so it is as wide as the button row
     * beneath it.
     */
    public CustomTable customTable;
    public QSpacerItem horizontalSpacer_5;
    public QPushButton previous;
    public QSpacerItem horizontalSpacer_3;
    public QPushButton saveAndContinue;
    public QSpacerItem horizontalSpacer_4;
    public QSpacerItem verticalSpacer;
    public QSpacerItem horizontalSpacer_2;
    public QSpacerItem horizontalSpacer;

    /**
     * Widgets are created parent first, because each layout and child is constructed on a parent
     * that must already exist.
     */
    public void setupUi(QDialog FinanceReportInflationTable)
    {
        FinanceReportInflationTable.setObjectName("FinanceReportInflationTable");
        // Starts at 800 by 550 unless the minimum size hint is larger in a dimension, in which
        // case that dimension grows to the hint.
        FinanceReportInflationTable.resize(new QSize(800, 550).expandedTo(FinanceReportInflationTable.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Keeps the dialog's existing height-for-width flag while replacing the rest of its size
        // policy; each widget below repeats this pattern.
        sizePolicy.setHeightForWidth(FinanceReportInflationTable.sizePolicy().hasHeightForWidth());
        FinanceReportInflationTable.setSizePolicy(sizePolicy);
        FinanceReportInflationTable.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(FinanceReportInflationTable);
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(FinanceReportInflationTable);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy1);
        cupssMenu2.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so the width is unbounded while the height stays
        // fixed at 97.
        cupssMenu2.setMaximumSize(new QSize(16777215, 97));
        gridLayout_3 = new QGridLayout(cupssMenu2);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        pixelExpanding = new QLabel(cupssMenu2);
        pixelExpanding.setObjectName("pixelExpanding");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(pixelExpanding.sizePolicy().hasHeightForWidth());
        pixelExpanding.setSizePolicy(sizePolicy2);
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        // The image is loaded from the classpath and scaled to the label's size, so it stretches
        // across whatever width the menu leaves over.
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        pixelExpanding.setScaledContents(true);

        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

        // The menu is fixed at exactly 800 by 97 in column 0, so any window width beyond 800 goes
        // to the image label in column 1.
        cupssMenu = new CupssMenu(cupssMenu2);
        cupssMenu.setObjectName("cupssMenu");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(cupssMenu.sizePolicy().hasHeightForWidth());
        cupssMenu.setSizePolicy(sizePolicy3);
        cupssMenu.setMinimumSize(new QSize(800, 97));
        cupssMenu.setMaximumSize(new QSize(800, 97));

        gridLayout_3.addWidget(cupssMenu, 0, 0, 1, 1);


        // Spans all three outer columns so the header also runs over the side spacers.
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 3);

        verticalSpacer_2 = new QSpacerItem(797, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer_2, 1, 0, 1, 3);

        groupBox_3 = new QGroupBox(FinanceReportInflationTable);
        groupBox_3.setObjectName("groupBox_3");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(groupBox_3.sizePolicy().hasHeightForWidth());
        groupBox_3.setSizePolicy(sizePolicy4);
        groupBox_3.setMinimumSize(new QSize(761, 401));
        gridLayout_2 = new QGridLayout(groupBox_3);
        gridLayout_2.setObjectName("gridLayout_2");
        gridLayout_2.setHorizontalSpacing(0);
        gridLayout_2.setVerticalSpacing(20);
        // Margins are left, top, right and bottom in that order, so the table sits 40 pixels below
        // the box's top edge and 20 from its other edges.
        gridLayout_2.setContentsMargins(20, 40, 20, 20);
        customTable = new CustomTable(groupBox_3);
        customTable.setObjectName("customTable");

        gridLayout_2.addWidget(customTable, 0, 0, 1, 5);

        // The expanding spacers in columns 0 and 4 split the spare width, which centres both
        // buttons with a fixed 50-pixel gap between them.
        horizontalSpacer_5 = new QSpacerItem(230, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_5, 1, 0, 1, 1);

        previous = new QPushButton(groupBox_3);
        previous.setObjectName("previous");
        previous.setMinimumSize(new QSize(110, 25));
        previous.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        gridLayout_2.addWidget(previous, 1, 1, 1, 1);

        horizontalSpacer_3 = new QSpacerItem(50, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_3, 1, 2, 1, 1);

        saveAndContinue = new QPushButton(groupBox_3);
        saveAndContinue.setObjectName("saveAndContinue");
        saveAndContinue.setMinimumSize(new QSize(110, 25));
        saveAndContinue.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        gridLayout_2.addWidget(saveAndContinue, 1, 3, 1, 1);

        horizontalSpacer_4 = new QSpacerItem(229, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_4, 1, 4, 1, 1);


        // Only the middle column of row 2 holds content; the fixed ten-pixel spacers added to
        // columns 0 and 2 become its side margins.
        gridLayout.addWidget(groupBox_3, 2, 1, 1, 1);

        verticalSpacer = new QSpacerItem(797, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 3, 0, 1, 3);

        horizontalSpacer_2 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 2, 2, 1, 1);

        horizontalSpacer = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 2, 0, 1, 1);


        // Texts are applied only after every widget exists, because retranslateUi writes into the
        // label, group box and button fields.
        retranslateUi(FinanceReportInflationTable);

        // Connects signals to dialog methods named after the on_objectName_signal pattern, so
        // changing an object name set above silently disconnects its handler.
        FinanceReportInflationTable.connectSlotsByName();
    } // setupUi

    /**
     * Uses the dialog's object name as the translation context, so a loaded translation must list
     * these source texts under that context; without one, the English texts are shown.
     */
    void retranslateUi(QDialog FinanceReportInflationTable)
    {
        FinanceReportInflationTable.setWindowTitle(QCoreApplication.translate("FinanceReportInflationTable", "Dialog", null));
        pixelExpanding.setText("");
        groupBox_3.setTitle(QCoreApplication.translate("FinanceReportInflationTable", "Virginia Drinking Water Utility Check-Up Reports", null));
        previous.setText(QCoreApplication.translate("FinanceReportInflationTable", "<<Previous", null));
        saveAndContinue.setText(QCoreApplication.translate("FinanceReportInflationTable", "Save and Continue", null));
    } // retranslateUi

}
