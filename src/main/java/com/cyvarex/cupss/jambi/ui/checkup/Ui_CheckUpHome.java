/*
 * Builds the check-up home dialog: a fixed-height menu bar across the top and, below it, a titled
 * box that offers two report buttons, each an icon with a rich-text caption. setupUi must run
 * first on a QDialog. It creates every widget into the public fields, nests them in three grid
 * layouts, calls retranslateUi to fill in the visible text, and then wires slots by object name.
 * Callers reach the buttons through the public fields to react to clicks. retranslateUi only sets
 * text and styles, so it relies on the fields that setupUi has already assigned.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.widgets.CupssMenu;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QIcon;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

public class Ui_CheckUpHome implements QUiForm<QDialog>
{
    /**
     * Outer grid of the dialog, three columns wide: the menu bar sits in row 0, and the group box
     * sits in row 2, framed by fixed spacers.
     */
    public QGridLayout gridLayout;
    /**
     * Container for the menu and the stretching image strip, so that both share one 97-pixel-high
     * row.
     */
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    public QLabel pixelExpanding;
    public CupssMenu cupssMenu;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QSpacerItem verticalSpacer_5;
    public QLabel label_3;
    public QWidget widget;
    public QPushButton inventoryButton;
    public QLabel label_9;
    public QWidget widget_2;
    public QPushButton financeButton;
    public QLabel label_10;
    public QSpacerItem verticalSpacer_3;
    public QSpacerItem verticalSpacer_4;
    public QSpacerItem horizontalSpacer_3;
    public QSpacerItem horizontalSpacer_5;
    public QSpacerItem horizontalSpacer_15;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;
    public QSpacerItem verticalSpacer;
    public QSpacerItem verticalSpacer_2;

    public void setupUi(QDialog CheckUpHome)
    {
        CheckUpHome.setObjectName("CheckUpHome");
        // expandedTo keeps the 800x550 start size from falling below the dialog's minimum size
        // hint in either dimension; for example, a hint of 820x500 yields 820x550.
        CheckUpHome.resize(new QSize(800, 550).expandedTo(CheckUpHome.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Copies the widget's existing height-for-width flag so that only the two grow policies
        // change; the same pattern repeats for each widget below.
        sizePolicy.setHeightForWidth(CheckUpHome.sizePolicy().hasHeightForWidth());
        CheckUpHome.setSizePolicy(sizePolicy);
        // The minimum equals the start size, so the dialog can grow but never shrink below
        // 800x550.
        CheckUpHome.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(CheckUpHome);
        // Zero spacing and margin put the menu bar flush against the dialog edges; the gaps around
        // the group box come only from the explicit spacers added at the end.
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(CheckUpHome);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy1);
        cupssMenu2.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so only the height is pinned to 97 while the width
        // may grow.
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
        // The classpath: prefix loads the image from Java resources, and scaled contents stretch
        // it to whatever width the label gets.
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        pixelExpanding.setScaledContents(true);

        // Column 1 sits to the right of the menu in column 0. Since the strip is the only
        // expanding item in this grid, it takes all the width past the menu's fixed 800 pixels,
        // for example 200 pixels in a 1000-pixel-wide bar.
        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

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

        // Spanning all three columns lets the bar cover the side spacer columns too, so it reaches
        // both dialog edges.
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 3);

        groupBox = new QGroupBox(CheckUpHome);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy4);
        // The inner grid has five columns: 0 and 4 are side spacers, 1 and 3 hold the report
        // widgets, and 2 holds the gap between them.
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        // The expanding vertical spacers in rows 0 and 4 share any extra height, which keeps the
        // content vertically centred in the box.
        verticalSpacer_5 = new QSpacerItem(748, 20, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout_2.addItem(verticalSpacer_5, 0, 0, 1, 5);

        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(label_3.sizePolicy().hasHeightForWidth());
        label_3.setSizePolicy(sizePolicy5);
        label_3.setMinimumSize(new QSize(661, 41));
        label_3.setMaximumSize(new QSize(16777215, 41));
        label_3.setWordWrap(true);

        // The intro text spans columns 1 to 3, the same columns the two report widgets occupy in
        // row 3.
        gridLayout_2.addWidget(label_3, 1, 1, 1, 3);

        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy6);
        // The size is fixed because the button and caption inside are placed by absolute geometry
        // rather than a layout, and resizing the container would not move them.
        widget.setMinimumSize(new QSize(251, 201));
        widget.setMaximumSize(new QSize(251, 201));
        inventoryButton = new QPushButton(widget);
        inventoryButton.setObjectName("inventoryButton");
        // The button covers y 0 to 153 and the caption starts at y 150, so they overlap by 3
        // pixels; the caption ends at 150 + 51 = 201, the container's fixed height.
        inventoryButton.setGeometry(new QRect(40, 0, 174, 153));
        // StrongFocus lets the button take focus both by tabbing and by clicking.
        inventoryButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        inventoryButton.setIcon(new QIcon(new QPixmap("classpath:img/myInventory.png")));
        inventoryButton.setIconSize(new QSize(160, 143));
        // A flat button, combined with the transparent, borderless style sheet and empty text set
        // in retranslateUi, leaves only the icon visible.
        inventoryButton.setFlat(true);
        label_9 = new QLabel(widget);
        label_9.setObjectName("label_9");
        label_9.setGeometry(new QRect(10, 150, 235, 51));

        gridLayout_2.addWidget(widget, 3, 1, 1, 1);

        widget_2 = new QWidget(groupBox);
        widget_2.setObjectName("widget_2");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(widget_2.sizePolicy().hasHeightForWidth());
        widget_2.setSizePolicy(sizePolicy7);
        widget_2.setMinimumSize(new QSize(351, 201));
        widget_2.setMaximumSize(new QSize(351, 201));
        financeButton = new QPushButton(widget_2);
        financeButton.setObjectName("financeButton");
        // Here the button spans x 70 to 257 and y 10 to 156 inside the 351x201 container, while
        // the caption runs x 3 to 344 and y 150 to 201.
        financeButton.setGeometry(new QRect(70, 10, 187, 146));
        financeButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        financeButton.setIcon(new QIcon(new QPixmap("classpath:img/myBudget.png")));
        financeButton.setIconSize(new QSize(173, 136));
        financeButton.setFlat(true);
        label_10 = new QLabel(widget_2);
        label_10.setObjectName("label_10");
        label_10.setGeometry(new QRect(3, 150, 341, 51));

        // The second report sits in column 3, with the expanding spacer of column 2 between it and
        // the first.
        gridLayout_2.addWidget(widget_2, 3, 3, 1, 1);

        verticalSpacer_3 = new QSpacerItem(748, 45, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout_2.addItem(verticalSpacer_3, 4, 0, 1, 5);

        verticalSpacer_4 = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        // Row 2 separates the intro text from the buttons; it prefers 40 pixels but can grow with
        // the rows 0 and 4 spacers.
        gridLayout_2.addItem(verticalSpacer_4, 2, 1, 1, 3);

        horizontalSpacer_3 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // The spacers in columns 0 and 4 span rows 1 to 3, so sideways slack splits between them
        // and column 2 around the two fixed-width widgets.
        gridLayout_2.addItem(horizontalSpacer_3, 1, 0, 3, 1);

        horizontalSpacer_5 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_5, 1, 4, 3, 1);

        horizontalSpacer_15 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_15, 3, 2, 1, 1);

        // The group box takes the middle cell of row 2, and as the only expanding widget in the
        // outer grid it receives the remaining space.
        gridLayout.addWidget(groupBox, 2, 1, 1, 1);

        horizontalSpacer = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        // Fixed 10-pixel spacers in columns 0 and 2 and in rows 1 and 3 give the group box a
        // constant frame that does not grow with the dialog.
        gridLayout.addItem(horizontalSpacer, 2, 0, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 2, 2, 1, 1);

        verticalSpacer = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 1, 0, 1, 3);

        verticalSpacer_2 = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer_2, 3, 0, 1, 3);

        // Text is applied only after every widget exists, because retranslateUi dereferences the
        // fields created above.
        retranslateUi(CheckUpHome);

        // Slots are matched against the object names set above, so renaming an object through
        // setObjectName changes which slot, if any, it reaches.
        CheckUpHome.connectSlotsByName();
    } // setupUi

    /**
     * Sets every user-visible string through translate with the context CheckUpHome so that a
     * loaded translation can replace it. Calling it again re-applies the text, and calling it
     * before setupUi would hit null fields.
     */
    void retranslateUi(QDialog CheckUpHome)
    {
        CheckUpHome.setWindowTitle(QCoreApplication.translate("CheckUpHome", "Dialog", null));
        pixelExpanding.setText("");
        groupBox.setTitle(QCoreApplication.translate("CheckUpHome", "My Check-Up Reports", null));
        // Style sheets pass through translate as well, so a translation could alter styling along
        // with the text.
        label_3.setStyleSheet(QCoreApplication.translate("CheckUpHome", "font: normal", null));
        label_3.setText(QCoreApplication.translate("CheckUpHome", "CUPSS can generate two \"Check Up\" Reports to help you analyze the data entered into CUPSS. These reports can help you communicate with local decision makers and are the first step to developing an asset management plan.", null));
        inventoryButton.setStyleSheet(QCoreApplication.translate("CheckUpHome", "\nbackground: transparent;\nborder: none;\n", null));
        inventoryButton.setText("");
        label_9.setStyleSheet("");
        // The caption is Qt rich text. The leading spaces in the first paragraph are kept by the
        // white-space pre-wrap rule and shift the bold title to the right.
        label_9.setText(QCoreApplication.translate("CheckUpHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt; font-weight:600;\">                My Asset Check Up Report </p>\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt; font-weight:600;\"><span style=\" font-weight:400;\">View and customize your prioritized list of assets.</span></p></body></html>", null));
        financeButton.setStyleSheet(QCoreApplication.translate("CheckUpHome", "background: transparent;\nborder: none;", null));
        financeButton.setText("");
        label_10.setStyleSheet("");
        label_10.setText(QCoreApplication.translate("CheckUpHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt; font-weight:600;\">                            My Financial Check Up Report </p>\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt; font-weight:600;\"><span style=\" font-weight:400;\">View and customize budget predictions of up to 10 years in the future.</span></p></body></html>", null));
    } // retranslateUi
}
