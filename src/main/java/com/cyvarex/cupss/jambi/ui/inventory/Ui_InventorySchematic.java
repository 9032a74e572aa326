/*
 * Builds the layout of a fixed-minimum 800x550 inventory schematic dialog: a 97-pixel menu banner
 * on top, then a framed area holding a "Print Schematic" link, a row of tool buttons and a
 * drop-enabled drawing surface. A caller creates the form, calls setupUi once on a QDialog, and
 * then works with the public fields, which stay null until that call. setupUi builds the widgets
 * top to bottom, then calls retranslateUi for the texts, then connectSlotsByName, so signals are
 * wired only after every child exists and has its object name.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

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
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QToolButton;
import com.trolltech.qt.gui.QWidget;

/**
 * Holds references to every widget and spacer it creates, so the owning dialog code can reach them
 * after setup; Qt parenting, not this class, owns their lifetime.
 */
public class Ui_InventorySchematic implements QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    /**
     * Banner container; its grid puts the fixed-width menu and the stretching filler image side by
     * side.
     */
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    /**
     * Filler image that stretches to the right of the fixed 800-pixel menu when the dialog is
     * wider.
     */
    public QLabel pixelExpanding;
    public CupssMenu cupssMenu;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;
    public QSpacerItem verticalSpacer;
    public QSpacerItem verticalSpacer_2;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel printSchematicLbl;
    /**
     * Toolbar container with no layout; its buttons are placed by absolute geometry.
     */
    public QWidget widget;
    public QLabel cupssHelp;
    public QToolButton identifyBtn;
    public QToolButton pointerBtn;
    public QToolButton linkBtn;
    public QToolButton zoomInBtn;
    public QToolButton saveBtn;
    public QToolButton deleteBtn;
    public QToolButton helpBtn;
    public QToolButton fullExtBtn;
    /**
     * Empty drawing surface that accepts drops; it is the part that grows when the dialog is
     * resized.
     */
    public QWidget schematic;

    public Ui_InventorySchematic() { super(); }

    /**
     * Must run exactly once per dialog, before any field is used, because each field is assigned
     * here and each child is parented to the given dialog.
     */
    public void setupUi(QDialog InventorySchematic)
    {
        InventorySchematic.setObjectName("InventorySchematic");
        // Starts at 800x550 unless the layout's minimum size hint is larger in either dimension,
        // in which case that dimension is used.
        InventorySchematic.resize(new QSize(800, 550).expandedTo(InventorySchematic.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Carries over the widget's existing height-for-width flag so replacing the policy changes
        // only the grow behaviour; the same pattern repeats for each size policy below.
        sizePolicy.setHeightForWidth(InventorySchematic.sizePolicy().hasHeightForWidth());
        InventorySchematic.setSizePolicy(sizePolicy);
        // Sum of the rows below: 97 banner + 10 spacer + 433 group box + 10 spacer = 550 high, and
        // 10 + 780 + 10 = 800 wide.
        InventorySchematic.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(InventorySchematic);
        // Zero spacing and margin so the banner sits flush against the dialog edges and the
        // spacers alone set the gaps.
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(InventorySchematic);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy1);
        cupssMenu2.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so the width is unbounded while the height is
        // pinned at 97.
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
        // The pixmap is loaded from the classpath; with scaled contents it is stretched to
        // whatever width the label gets.
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        pixelExpanding.setScaledContents(true);

        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

        cupssMenu = new CupssMenu(cupssMenu2);
        cupssMenu.setObjectName("cupssMenu");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(cupssMenu.sizePolicy().hasHeightForWidth());
        cupssMenu.setSizePolicy(sizePolicy3);
        cupssMenu.setMinimumSize(new QSize(800, 97));
        // Minimum equals maximum, so the menu is always exactly 800x97 and any extra width goes to
        // the filler in column 1.
        cupssMenu.setMaximumSize(new QSize(800, 97));

        gridLayout_3.addWidget(cupssMenu, 0, 0, 1, 1);


        // Row 0 spans all three columns so the banner covers the side spacers too.
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 3);

        // The 10-pixel fixed spacers in columns 0 and 2 of row 3 flank the group box and make up
        // the 20 pixels between 780 and 800.
        horizontalSpacer = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 3, 0, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 3, 2, 1, 1);

        // The 10-pixel rows 1 and 4 give the vertical gap under the banner and below the group
        // box.
        verticalSpacer = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 4, 0, 1, 3);

        verticalSpacer_2 = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer_2, 1, 0, 1, 3);

        groupBox = new QGroupBox(InventorySchematic);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy4);
        // 780 wide leaves 760 after the 10-pixel side margins, just enough for the 758-wide
        // schematic; in height the contents add to 5 + 20 + 33 + 351 + 10 = 419, leaving the rest
        // of the 433 for the box frame.
        groupBox.setMinimumSize(new QSize(780, 433));
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setSpacing(0);
        gridLayout_2.setObjectName("gridLayout_2");
        gridLayout_2.setContentsMargins(10, 5, 10, 10);
        printSchematicLbl = new QLabel(groupBox);
        printSchematicLbl.setObjectName("printSchematicLbl");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(printSchematicLbl.sizePolicy().hasHeightForWidth());
        printSchematicLbl.setSizePolicy(sizePolicy5);
        printSchematicLbl.setMinimumSize(new QSize(0, 20));
        // The label text is a rich-text anchor, so a click emits the label's linkActivated signal
        // rather than opening anything, as external links are not enabled.
        printSchematicLbl.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignRight, Qt.AlignmentFlag.AlignTop));

        gridLayout_2.addWidget(printSchematicLbl, 0, 0, 1, 2);

        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy6);
        // The container has no layout, so this minimum, with the fixed vertical policy, is what
        // gives it its 33-pixel height for the 30-pixel buttons.
        widget.setMinimumSize(new QSize(0, 33));
        cupssHelp = new QLabel(widget);
        cupssHelp.setObjectName("cupssHelp");
        // Placed just after the last button, at x 240, and 7 pixels down to center the 16-pixel
        // image on the 30-pixel row.
        cupssHelp.setGeometry(new QRect(240, 7, 20, 16));
        cupssHelp.setPixmap(new QPixmap("classpath:img/help.png"));
        identifyBtn = new QToolButton(widget);
        identifyBtn.setObjectName("identifyBtn");
        // Buttons sit at 30-pixel steps along x in this order: zoom 0, full extent 30, identify
        // 60, pointer 90, link 120, delete 150, save 180, help 210; moving or adding one means
        // shifting the others by hand.
        identifyBtn.setGeometry(new QRect(60, 0, 30, 30));
        identifyBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        identifyBtn.setIcon(new QIcon(new QPixmap("classpath:img/identifyIcon.png")));
        identifyBtn.setIconSize(new QSize(24, 26));
        identifyBtn.setCheckable(true);
        // Auto-exclusive checkable buttons with the same parent act as one group, so only one of
        // zoom, identify, pointer and link can be checked at a time; checking pointer unchecks
        // identify.
        identifyBtn.setAutoExclusive(true);
        identifyBtn.setAutoRaise(true);
        pointerBtn = new QToolButton(widget);
        pointerBtn.setObjectName("pointerBtn");
        pointerBtn.setGeometry(new QRect(90, 0, 30, 30));
        pointerBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        pointerBtn.setIcon(new QIcon(new QPixmap("classpath:img/pointerIcon.png")));
        pointerBtn.setIconSize(new QSize(24, 26));
        pointerBtn.setCheckable(true);
        pointerBtn.setAutoExclusive(true);
        pointerBtn.setAutoRaise(true);
        linkBtn = new QToolButton(widget);
        linkBtn.setObjectName("linkBtn");
        linkBtn.setGeometry(new QRect(120, 0, 30, 30));
        linkBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        linkBtn.setIcon(new QIcon(new QPixmap("classpath:img/linkIcon.png")));
        linkBtn.setIconSize(new QSize(24, 26));
        linkBtn.setCheckable(true);
        linkBtn.setAutoExclusive(true);
        linkBtn.setAutoRaise(true);
        zoomInBtn = new QToolButton(widget);
        zoomInBtn.setObjectName("zoomInBtn");
        zoomInBtn.setGeometry(new QRect(0, 0, 30, 30));
        zoomInBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        zoomInBtn.setIcon(new QIcon(new QPixmap("classpath:img/zoominIcon.png")));
        zoomInBtn.setIconSize(new QSize(24, 26));
        zoomInBtn.setCheckable(true);
        zoomInBtn.setAutoExclusive(true);
        zoomInBtn.setAutoRaise(true);
        saveBtn = new QToolButton(widget);
        saveBtn.setObjectName("saveBtn");
        saveBtn.setGeometry(new QRect(180, 0, 30, 30));
        saveBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        saveBtn.setIcon(new QIcon(new QPixmap("classpath:img/saveIcon.png")));
        saveBtn.setIconSize(new QSize(24, 26));
        // Not checkable, so auto-exclusive has no effect and save acts as a plain push action;
        // delete and help are set the same way.
        saveBtn.setCheckable(false);
        saveBtn.setAutoExclusive(true);
        saveBtn.setAutoRaise(true);
        deleteBtn = new QToolButton(widget);
        deleteBtn.setObjectName("deleteBtn");
        deleteBtn.setGeometry(new QRect(150, 0, 30, 30));
        deleteBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        deleteBtn.setIcon(new QIcon(new QPixmap("classpath:img/deleteIcon.png")));
        deleteBtn.setIconSize(new QSize(24, 26));
        deleteBtn.setCheckable(false);
        deleteBtn.setAutoExclusive(true);
        deleteBtn.setAutoRaise(true);
        helpBtn = new QToolButton(widget);
        helpBtn.setObjectName("helpBtn");
        helpBtn.setGeometry(new QRect(210, 0, 30, 30));
        helpBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        helpBtn.setIcon(new QIcon(new QPixmap("classpath:img/helpIcon.png")));
        helpBtn.setIconSize(new QSize(24, 24));
        helpBtn.setCheckable(false);
        helpBtn.setAutoExclusive(true);
        helpBtn.setAutoRaise(true);
        // Checkable is never set, so this button keeps the QToolButton default of unchecked-only
        // and stays outside the exclusive tool group.
        fullExtBtn = new QToolButton(widget);
        fullExtBtn.setObjectName("fullExtBtn");
        fullExtBtn.setGeometry(new QRect(30, 0, 30, 30));
        fullExtBtn.setFocusPolicy(Qt.FocusPolicy.TabFocus);
        fullExtBtn.setIcon(new QIcon(new QPixmap("classpath:img/fullextentIcon.png")));
        fullExtBtn.setIconSize(new QSize(24, 26));
        fullExtBtn.setAutoExclusive(true);
        fullExtBtn.setAutoRaise(true);

        gridLayout_2.addWidget(widget, 1, 0, 1, 2);

        schematic = new QWidget(groupBox);
        schematic.setObjectName("schematic");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(schematic.sizePolicy().hasHeightForWidth());
        schematic.setSizePolicy(sizePolicy7);
        schematic.setMinimumSize(new QSize(758, 351));
        // Drops are only delivered to this widget because of this flag; the drop handling itself
        // is not set up in this class.
        schematic.setAcceptDrops(true);

        gridLayout_2.addWidget(schematic, 2, 0, 1, 2);


        gridLayout.addWidget(groupBox, 3, 1, 1, 1);


        // Texts are applied after every widget exists, since retranslateUi dereferences the fields
        // without checks.
        retranslateUi(InventorySchematic);

        // Connects child signals to dialog slots by matching object names, so renaming any
        // setObjectName value above silently breaks those connections.
        InventorySchematic.connectSlotsByName();
    } // setupUi

    /**
     * Can be called again after a language change to refresh all user-visible strings; it sets
     * text only and does not rebuild any widgets.
     */
    void retranslateUi(QDialog InventorySchematic)
    {
        // Every string uses the translation context "InventorySchematic", which must match the
        // context in the translation files or the source text is shown.
        InventorySchematic.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "CUPSS", null));
        pixelExpanding.setText("");
        groupBox.setStyleSheet("");
        printSchematicLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "<a href=\"#\" style=\"color: #006699\"><b>Print Schematic</b></a>", null));
        // The tooltip and the What's This text are the same rich-text message, so both must be
        // edited together.
        cupssHelp.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">If you are unsure how to use the schematic buttons, click on the button with a blue question mark to view instructions from the User's Guide.</p></body></html>", null));
        cupssHelp.setWhatsThis(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">If you are unsure how to use the schematic buttons, click on the button with a blue question mark to view instructions from the User's Guide.</p></body></html>", null));
        identifyBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Identify", null));
        identifyBtn.setText("");
        pointerBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Move Asset", null));
        pointerBtn.setText("");
        linkBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Link", null));
        linkBtn.setText("");
        zoomInBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Zoom", null));
        // Only the zoom button has zero padding set; the other buttons keep the default style.
        zoomInBtn.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "padding: 0px", null));
        zoomInBtn.setText("");
        saveBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Save", null));
        saveBtn.setText("");
        deleteBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Delete Asset", null));
        deleteBtn.setText("");
        helpBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Help", null));
        helpBtn.setText("");
        fullExtBtn.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("InventorySchematic", "Full Extent", null));
        fullExtBtn.setText("");
    } // retranslateUi
}
