/*
 * Builds the widget tree of a Qt Jambi dialog for a review-and-save step that shows entered team
 * information in a table. setupUi lays out one group box on the dialog in four rows: a step image
 * centred between two expanding spacers, a word-wrapped instruction label, a titled box holding a
 * CustomTable, and a fixed-height strip of three centred buttons. After building the tree it calls
 * retranslateUi to set all visible text, then connectSlotsByName to wire child signals to slots
 * named after the object names set here. Every widget is a public field, so the owning dialog code
 * can fill the table and handle the buttons once setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * All fields stay null until setupUi runs, so retranslateUi and any outside access to the widgets
 * must come after it.
 */
public class Ui_AssTeamReview implements com.trolltech.qt.QUiForm<QDialog>
{
    public com.trolltech.qt.gui.QGridLayout gridLayout;
    public com.trolltech.qt.gui.QGroupBox groupBox;
    public com.trolltech.qt.gui.QGridLayout gridLayout_3;
    public com.trolltech.qt.gui.QLabel label_setup;
    public com.trolltech.qt.gui.QLabel label;
    public com.trolltech.qt.gui.QGroupBox groupBox_4;
    public com.trolltech.qt.gui.QGridLayout gridLayout_2;
    /**
     * The only data view on the form; nothing in this class puts rows into it.
     */
    public com.cyvarex.jambi.widgets.CustomTable customTable;
    public com.trolltech.qt.gui.QWidget widget;
    public com.trolltech.qt.gui.QHBoxLayout horizontalLayout;
    public com.trolltech.qt.gui.QSpacerItem horizontalSpacer;
    public com.trolltech.qt.gui.QPushButton backAndEditBtn;
    public com.trolltech.qt.gui.QPushButton saveButton;
    public com.trolltech.qt.gui.QPushButton exitButton;
    public com.trolltech.qt.gui.QSpacerItem horizontalSpacer_2;
    public com.trolltech.qt.gui.QSpacerItem horizontalSpacer_3;
    public com.trolltech.qt.gui.QSpacerItem horizontalSpacer_4;

    public Ui_AssTeamReview() { super(); }

    public void setupUi(QDialog AssTeamReview)
    {
        AssTeamReview.setObjectName("AssTeamReview");
        // expandedTo keeps the larger value in each dimension, so a size hint of 820x400 would
        // give an initial size of 820x453.
        AssTeamReview.resize(new QSize(800, 453).expandedTo(AssTeamReview.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Keeps whatever height-for-width flag the dialog's current policy already has; the same
        // pattern repeats for each widget below.
        sizePolicy.setHeightForWidth(AssTeamReview.sizePolicy().hasHeightForWidth());
        AssTeamReview.setSizePolicy(sizePolicy);
        // The minimum matches the initial size, so the dialog can grow but never shrink below
        // 800x453.
        AssTeamReview.setMinimumSize(new QSize(800, 453));
        gridLayout = new QGridLayout(AssTeamReview);
        gridLayout.setSpacing(10);
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(AssTeamReview);
        groupBox.setObjectName("groupBox");
        gridLayout_3 = new QGridLayout(groupBox);
        gridLayout_3.setSpacing(10);
        gridLayout_3.setObjectName("gridLayout_3");
        // The 30-pixel top margin leaves room for the group box title above the first row.
        gridLayout_3.setContentsMargins(10, 30, 10, 10);
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(label_setup.sizePolicy().hasHeightForWidth());
        label_setup.setSizePolicy(sizePolicy1);
        // Equal minimum and maximum pin the image label at exactly 400x36, whatever the layout
        // offers.
        label_setup.setMinimumSize(new QSize(400, 36));
        label_setup.setMaximumSize(new QSize(400, 36));
        // The classpath: prefix makes Qt Jambi load the image from the Java classpath instead of
        // the file system.
        label_setup.setPixmap(new QPixmap("classpath:img/step4new.png"));

        // Column 1 sits between the spacers later added at columns 0 and 2, which centres the
        // image in row 0.
        gridLayout_3.addWidget(label_setup, 0, 1, 1, 1);

        label = new QLabel(groupBox);
        label.setObjectName("label");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(label.sizePolicy().hasHeightForWidth());
        label.setSizePolicy(sizePolicy2);
        // 760 plus the inner 10+10 side margins and the outer 10+10 margins comes to 800, the
        // dialog's minimum width.
        label.setMinimumSize(new QSize(760, 0));
        label.setWordWrap(true);

        // Spans all three columns so the text wraps across the full width, not just the image
        // column.
        gridLayout_3.addWidget(label, 1, 0, 1, 3);

        groupBox_4 = new QGroupBox(groupBox);
        groupBox_4.setObjectName("groupBox_4");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(groupBox_4.sizePolicy().hasHeightForWidth());
        groupBox_4.setSizePolicy(sizePolicy3);
        // The 200-pixel minimum height keeps part of the table visible even at the dialog's
        // minimum size.
        groupBox_4.setMinimumSize(new QSize(760, 200));
        gridLayout_2 = new QGridLayout(groupBox_4);
        gridLayout_2.setSpacing(10);
        gridLayout_2.setObjectName("gridLayout_2");
        gridLayout_2.setContentsMargins(10, 30, 10, 10);
        customTable = new CustomTable(groupBox_4);
        customTable.setObjectName("customTable");

        gridLayout_2.addWidget(customTable, 0, 0, 1, 1);

        // Row 2 also spans all three columns; its expanding policy lets it take up the extra
        // height when the dialog grows.
        gridLayout_3.addWidget(groupBox_4, 2, 0, 1, 3);

        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy4);
        widget.setMinimumSize(new QSize(0, 26));
        // 16777215 is Qt's largest widget size, so the strip can be any width while its height
        // stays fixed at 26.
        widget.setMaximumSize(new QSize(16777215, 26));
        horizontalLayout = new QHBoxLayout(widget);
        horizontalLayout.setSpacing(20);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // This spacer and horizontalSpacer_2 both expand, so the three fixed-width buttons stay
        // centred in the strip.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        backAndEditBtn = new QPushButton(widget);
        backAndEditBtn.setObjectName("backAndEditBtn");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(backAndEditBtn.sizePolicy().hasHeightForWidth());
        backAndEditBtn.setSizePolicy(sizePolicy5);
        backAndEditBtn.setMinimumSize(new QSize(115, 26));
        backAndEditBtn.setMaximumSize(new QSize(115, 26));
        // StrongFocus lets the button take focus by both Tab and click; the other two buttons use
        // the same setting.
        backAndEditBtn.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        horizontalLayout.addWidget(backAndEditBtn);

        saveButton = new QPushButton(widget);
        saveButton.setObjectName("saveButton");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(saveButton.sizePolicy().hasHeightForWidth());
        saveButton.setSizePolicy(sizePolicy6);
        saveButton.setMinimumSize(new QSize(115, 26));
        saveButton.setMaximumSize(new QSize(115, 26));
        saveButton.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        horizontalLayout.addWidget(saveButton);

        exitButton = new QPushButton(widget);
        exitButton.setObjectName("exitButton");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(exitButton.sizePolicy().hasHeightForWidth());
        exitButton.setSizePolicy(sizePolicy7);
        exitButton.setMinimumSize(new QSize(115, 26));
        exitButton.setMaximumSize(new QSize(115, 26));
        exitButton.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        // The buttons appear left to right in the order they are added: back, save, exit.
        horizontalLayout.addWidget(exitButton);

        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer_2);

        // The button strip goes in row 3, spanning all columns under the table box.
        gridLayout_3.addWidget(widget, 3, 0, 1, 3);

        horizontalSpacer_3 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // This spacer and the one in column 2 fill the space on either side of the image in row 0.
        gridLayout_3.addItem(horizontalSpacer_3, 0, 0, 1, 1);

        horizontalSpacer_4 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_3.addItem(horizontalSpacer_4, 0, 2, 1, 1);


        gridLayout.addWidget(groupBox, 0, 0, 1, 1);


        // Runs only after every widget field is assigned, because retranslateUi dereferences them.
        retranslateUi(AssTeamReview);

        // Matching goes by the object names set above, so renaming a widget's object name breaks
        // its slot wiring.
        AssTeamReview.connectSlotsByName();
    } // setupUi

    /**
     * Each string is looked up under the context "AssTeamReview"; changing that context or the
     * source text makes an existing translation no longer match, so the English text shows.
     */
    void retranslateUi(QDialog AssTeamReview)
    {
        AssTeamReview.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Dialog", null));
        groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Getting Started : Review and Save", null));
        label_setup.setText("");
        label.setText(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Before moving on review all of the information you just added. You will have an opportunity to edit this information once you have begun using CUPSS by click the Set Up link at the top right hand side of the CUPSS navigation bar. If you see anything that you would like to change click on the [Back and Edit] button.", null));
        groupBox_4.setTitle(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Team Information", null));
        backAndEditBtn.setText(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Back and Edit", null));
        saveButton.setText(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Save and Continue", null));
        exitButton.setText(com.trolltech.qt.core.QCoreApplication.translate("AssTeamReview", "Exit", null));
    } // retranslateUi

}
