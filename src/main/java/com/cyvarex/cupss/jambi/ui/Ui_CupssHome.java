/*
 * Builds the widget tree of a home dialog with Qt Jambi. A menu bar runs across the top, a welcome
 * panel of icon-and-link pairs sits on the left, and a calendar sits above a messages-and-alerts
 * panel on the right. setupUi creates every widget and layout, stores each in a public field, and
 * places them in nested grid layouts. It then calls retranslateUi to fill in all visible text, and
 * finally connects slots by object name. retranslateUi dereferences the fields that setupUi fills,
 * so setupUi must run on a dialog before any text can be set.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCalendarWidget;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Implements QUiForm for a QDialog. All fields are public, so the code that owns the dialog can
 * read each widget and rewrite its text, link counts or pixmaps after setupUi returns.
 */
public class Ui_CupssHome implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Top-level grid installed on the dialog itself. It has five columns: three fixed 10 px
     * spacers separate a wide left panel from a narrow right column. Its six rows are the menu, a
     * 10 px gap, three content rows and a final 10 px gap.
     */
    public QGridLayout gridLayout;
    /**
     * Full-width strip holding the menu widget and the stretchable filler beside it. Its height is
     * pinned at 97 px.
     */
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    /**
     * Filler label in the menu strip whose scaled pixmap is stretched to cover any width beyond
     * the menu's fixed 800 px.
     */
    public QLabel pixelExpanding;
    /**
     * Menu widget with both dimensions fixed at 800 by 97. Its width matches the dialog's minimum
     * width, so at the minimum size the filler next to it shrinks to its 1 px floor.
     */
    public com.cyvarex.cupss.jambi.widgets.CupssMenu cupssMenu;
    /**
     * Fixed 10 px gap between the menu strip and the content rows, spanning all five columns.
     */
    public QSpacerItem verticalSpacer;
    public QSpacerItem horizontalSpacer_3;
    /**
     * Left panel. It spans content rows 2 to 4 and takes the larger share of extra width.
     */
    public QGroupBox groupBox;
    public QGridLayout gridLayout_4;
    /**
     * Inner widget of the left panel that carries the heading and the grid of icon-and-link pairs.
     */
    public QWidget widget;
    public QGridLayout gridLayout_5;
    /**
     * Bold heading row across the top of the icon grid.
     */
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel lblTopText;
    /**
     * Each Img label shows only a pixmap and sits directly left of its matching Lbl link label.
     * Four pairs go in grid columns 1 and 2, and four go in columns 4 and 5.
     */
    public QLabel trainingImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel trainingLbl;
    public QLabel tasksImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel taskLbl;
    public QLabel schematicImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel schematicLbl;
    public QLabel assetsImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel assetLbl;
    public QLabel inventoryImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel inventoryLbl;
    public QLabel budgetImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel budgetLbl;
    public QLabel checkupImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel checkupLbl;
    public QLabel cupssPlanImg;
    public com.cyvarex.cupss.jambi.widgets.CupssFieldLabel planLbl;
    /**
     * Expanding spacer in column 6 that pushes both icon columns toward the left edge of the
     * panel.
     */
    public QSpacerItem horizontalSpacer_5;
    /**
     * Expanding spacer in column 3 that keeps the two icon columns apart.
     */
    public QSpacerItem horizontalSpacer_6;
    /**
     * Right-aligned rich-text label placed under the icon grid inside the left panel.
     */
    public QLabel lblVersion;
    public QSpacerItem horizontalSpacer_2;
    public QGroupBox groupBox_2;
    public QGridLayout gridLayout_2;
    /**
     * Month calendar in the upper right group box, limited to single-date selection.
     */
    public QCalendarWidget calendarWidget;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem verticalSpacer_3;
    public QGroupBox groupBox_3;
    public QGridLayout gridLayout_6;
    /**
     * Clickable banner at the top of the messages panel, shown with a red background by its style
     * sheet.
     */
    public com.cyvarex.jambi.widgets.ImageMapLabel lblPopup;
    /**
     * Each lbl/lnk pair below forms one row of the messages panel: a bordered caption on the left
     * and a right-aligned link text on the right.
     */
    public QLabel lblTodayTasks;
    public QLabel lnkTodayTasks;
    public QLabel lblTasksPastDue;
    public QLabel lnkTasksPastDue;
    public QLabel lblAssetsUpdate;
    public QLabel lnkAssetNeedUpdate;
    public QLabel lblHighRiskAssets;
    public QLabel lnkHighRiskAssets;
    /**
     * Fixed 11 px gap between the banner and the first caption row of the messages panel.
     */
    public QSpacerItem verticalSpacer_4;
    /**
     * Fixed 10 px gap along the bottom of the dialog, spanning all five columns.
     */
    public QSpacerItem verticalSpacer_2;

    /**
     * Creates no widgets, so every field stays null until setupUi is called with a dialog.
     */
    public Ui_CupssHome() { super(); }

    /**
     * Creates and places every widget in a fixed order: menu strip, gaps, left panel, calendar,
     * messages panel, bottom gap. Each child is parented to its container when it is constructed
     * and is then added to that container's grid with row, column, row span and column span
     * arguments.
     */
    public void setupUi(QDialog CupssHome)
    {
        CupssHome.setObjectName("CupssHome");
        // Starts at 800 by 550, but expandedTo grows either dimension to the dialog's minimum size
        // hint if the hint is larger.
        CupssHome.resize(new QSize(800, 550).expandedTo(CupssHome.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Every size policy copies the widget's existing height-for-width flag, so replacing the
        // policy does not drop that behaviour.
        sizePolicy.setHeightForWidth(CupssHome.sizePolicy().hasHeightForWidth());
        CupssHome.setSizePolicy(sizePolicy);
        // Floor for the whole dialog. Widths add up as 10 + 515 + 10 + 245 + 10 = 790, which fits
        // inside 800. Heights add up as 97 + 10 + 424 + 10 = 541, which fits inside 550.
        CupssHome.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(CupssHome);
        // Zero spacing and zero margin let the menu strip touch the dialog edges. The fixed spacer
        // items supply all the gaps instead.
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(CupssHome);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy1);
        // The minimum width of 800 equals the menu's fixed width. The maximum width is Qt's
        // largest widget size, so the strip can widen without limit while its height stays locked
        // at 97.
        cupssMenu2.setMinimumSize(new QSize(800, 97));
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
        // A 1 px minimum lets the filler collapse almost completely when the dialog is at its
        // minimum width. setScaledContents stretches the small pixmap over whatever width remains.
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        pixelExpanding.setScaledContents(true);

        // The filler goes in column 1 and the menu in column 0, so extra width always lands to the
        // right of the menu.
        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

        cupssMenu = new com.cyvarex.cupss.jambi.widgets.CupssMenu(cupssMenu2);
        cupssMenu.setObjectName("cupssMenu");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(cupssMenu.sizePolicy().hasHeightForWidth());
        cupssMenu.setSizePolicy(sizePolicy3);
        cupssMenu.setMinimumSize(new QSize(800, 97));
        cupssMenu.setMaximumSize(new QSize(800, 97));

        gridLayout_3.addWidget(cupssMenu, 0, 0, 1, 1);


        // Spans all five columns of row 0, so the strip lies over the side spacers as well as the
        // panels.
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 5);

        verticalSpacer = new QSpacerItem(797, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 1, 0, 1, 5);

        // The three vertical spacers are 10 px wide and fixed, with a Minimum vertical policy.
        // Their 424 px height acts as a floor for rows 2 to 4 together.
        horizontalSpacer_3 = new QSpacerItem(10, 424, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_3, 2, 0, 3, 1);

        groupBox = new QGroupBox(CupssHome);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        // A horizontal stretch of 15 against 5 for each right-column group box splits extra width
        // between the left and right columns by those factors, before size limits are applied. For
        // example, 200 spare pixels go roughly 150 to the left panel and 50 to the right column.
        sizePolicy4.setHorizontalStretch((byte)15);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy4);
        // The 515 px floor is the main term in the 790 px width sum that lets the dialog keep its
        // 800 px minimum.
        groupBox.setMinimumSize(new QSize(515, 391));
        gridLayout_4 = new QGridLayout(groupBox);
        gridLayout_4.setMargin(0);
        gridLayout_4.setObjectName("gridLayout_4");
        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy5);
        // Keeps the icon grid at least 506 by 337 inside the group box, so the four rows of pairs
        // are not squeezed.
        widget.setMinimumSize(new QSize(506, 337));
        gridLayout_5 = new QGridLayout(widget);
        gridLayout_5.setObjectName("gridLayout_5");
        gridLayout_5.setHorizontalSpacing(5);
        gridLayout_5.setVerticalSpacing(0);
        // The 40 px top margin moves the heading below the group box title, and the 10 px bottom
        // margin separates the grid from the text under it. A vertical spacing of 0 packs the pair
        // rows tightly.
        gridLayout_5.setContentsMargins(0, 40, 0, 10);
        lblTopText = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        lblTopText.setObjectName("lblTopText");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(lblTopText.sizePolicy().hasHeightForWidth());
        lblTopText.setSizePolicy(sizePolicy6);
        // Indents the heading text 10 px from the left edge of its label.
        lblTopText.setIndent(10);

        // Spans columns 0 to 5 of row 0. Column 6 holds the tall spacer, which starts in this same
        // row.
        gridLayout_5.addWidget(lblTopText, 0, 0, 1, 6);

        trainingImg = new QLabel(widget);
        trainingImg.setObjectName("trainingImg");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(trainingImg.sizePolicy().hasHeightForWidth());
        trainingImg.setSizePolicy(sizePolicy7);
        // The left icons have an Expanding horizontal policy and a 73 px minimum. Right alignment
        // keeps the pixmap against its link label even when the cell grows.
        trainingImg.setMinimumSize(new QSize(73, 0));
        trainingImg.setPixmap(new QPixmap("classpath:img/hometraining.png"));
        trainingImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        // Column 0 of the icon grid receives no widget, so the left icons in column 1 sit at the
        // start of each row.
        gridLayout_5.addWidget(trainingImg, 1, 1, 1, 1);

        trainingLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        trainingLbl.setObjectName("trainingLbl");
        trainingLbl.setMinimumSize(new QSize(101, 0));
        // With external links off, clicking a link does not open a browser; QLabel emits
        // linkActivated for other code to handle.
        trainingLbl.setOpenExternalLinks(false);

        gridLayout_5.addWidget(trainingLbl, 1, 2, 1, 1);

        tasksImg = new QLabel(widget);
        tasksImg.setObjectName("tasksImg");
        // The right-hand icons keep their default size policy and use a smaller 65 px minimum than
        // the 73 px of the left icons.
        tasksImg.setMinimumSize(new QSize(65, 0));
        tasksImg.setPixmap(new QPixmap("classpath:img/hometasks.png"));
        tasksImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(tasksImg, 1, 4, 1, 1);

        taskLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        taskLbl.setObjectName("taskLbl");
        // Minimum widths differ per link label (101, 111, 133, 161 and 181 px), so each label
        // reserves room for its own bold link text.
        taskLbl.setMinimumSize(new QSize(181, 0));

        gridLayout_5.addWidget(taskLbl, 1, 5, 1, 1);

        schematicImg = new QLabel(widget);
        schematicImg.setObjectName("schematicImg");
        QSizePolicy sizePolicy8 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy8.setHorizontalStretch((byte)0);
        sizePolicy8.setVerticalStretch((byte)0);
        sizePolicy8.setHeightForWidth(schematicImg.sizePolicy().hasHeightForWidth());
        schematicImg.setSizePolicy(sizePolicy8);
        schematicImg.setMinimumSize(new QSize(73, 0));
        schematicImg.setPixmap(new QPixmap("classpath:img/homeschematic.png"));
        schematicImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(schematicImg, 2, 1, 1, 1);

        schematicLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        schematicLbl.setObjectName("schematicLbl");
        schematicLbl.setMinimumSize(new QSize(181, 0));

        gridLayout_5.addWidget(schematicLbl, 2, 2, 1, 1);

        assetsImg = new QLabel(widget);
        assetsImg.setObjectName("assetsImg");
        assetsImg.setMinimumSize(new QSize(65, 0));
        assetsImg.setPixmap(new QPixmap("classpath:img/assetmaintenance.png"));
        assetsImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(assetsImg, 2, 4, 1, 1);

        assetLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        assetLbl.setObjectName("assetLbl");
        assetLbl.setMinimumSize(new QSize(181, 0));

        gridLayout_5.addWidget(assetLbl, 2, 5, 1, 1);

        inventoryImg = new QLabel(widget);
        inventoryImg.setObjectName("inventoryImg");
        QSizePolicy sizePolicy9 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy9.setHorizontalStretch((byte)0);
        sizePolicy9.setVerticalStretch((byte)0);
        sizePolicy9.setHeightForWidth(inventoryImg.sizePolicy().hasHeightForWidth());
        inventoryImg.setSizePolicy(sizePolicy9);
        inventoryImg.setMinimumSize(new QSize(73, 0));
        inventoryImg.setPixmap(new QPixmap("classpath:img/homeInventory.png"));
        inventoryImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(inventoryImg, 3, 1, 1, 1);

        inventoryLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        inventoryLbl.setObjectName("inventoryLbl");
        inventoryLbl.setMinimumSize(new QSize(181, 0));

        gridLayout_5.addWidget(inventoryLbl, 3, 2, 1, 1);

        budgetImg = new QLabel(widget);
        budgetImg.setObjectName("budgetImg");
        budgetImg.setMinimumSize(new QSize(65, 0));
        budgetImg.setPixmap(new QPixmap("classpath:img/homebudget.png"));
        budgetImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(budgetImg, 3, 4, 1, 1);

        budgetLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        budgetLbl.setObjectName("budgetLbl");
        // The budget link uses 111 px, narrower than the 181 px of the other right-hand links in
        // column 5.
        budgetLbl.setMinimumSize(new QSize(111, 0));

        gridLayout_5.addWidget(budgetLbl, 3, 5, 1, 1);

        checkupImg = new QLabel(widget);
        checkupImg.setObjectName("checkupImg");
        QSizePolicy sizePolicy10 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy10.setHorizontalStretch((byte)0);
        sizePolicy10.setVerticalStretch((byte)0);
        sizePolicy10.setHeightForWidth(checkupImg.sizePolicy().hasHeightForWidth());
        checkupImg.setSizePolicy(sizePolicy10);
        checkupImg.setMinimumSize(new QSize(73, 0));
        checkupImg.setPixmap(new QPixmap("classpath:img/homecheckup.png"));
        checkupImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(checkupImg, 4, 1, 1, 1);

        checkupLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        checkupLbl.setObjectName("checkupLbl");
        checkupLbl.setMinimumSize(new QSize(161, 0));

        gridLayout_5.addWidget(checkupLbl, 4, 2, 1, 1);

        cupssPlanImg = new QLabel(widget);
        cupssPlanImg.setObjectName("cupssPlanImg");
        cupssPlanImg.setMinimumSize(new QSize(65, 0));
        cupssPlanImg.setPixmap(new QPixmap("classpath:img/homeCUPSSPlan.png"));
        cupssPlanImg.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_5.addWidget(cupssPlanImg, 4, 4, 1, 1);

        planLbl = new com.cyvarex.cupss.jambi.widgets.CupssFieldLabel(widget);
        planLbl.setObjectName("planLbl");
        planLbl.setMinimumSize(new QSize(133, 0));

        gridLayout_5.addWidget(planLbl, 4, 5, 1, 1);

        // Spans rows 0 to 4 of column 6 and absorbs width to the right of both icon columns.
        horizontalSpacer_5 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_5.addItem(horizontalSpacer_5, 0, 6, 5, 1);

        // Spans rows 1 to 4 of column 3 and keeps the two columns of pairs apart.
        horizontalSpacer_6 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_5.addItem(horizontalSpacer_6, 1, 3, 4, 1);


        // The inner widget fills row 0 of the group box grid, and the text label below takes row
        // 1.
        gridLayout_4.addWidget(widget, 0, 0, 1, 1);

        lblVersion = new QLabel(groupBox);
        lblVersion.setObjectName("lblVersion");
        lblVersion.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));
        // Adds 5 px of space around the right-aligned text inside the label.
        lblVersion.setMargin(5);

        gridLayout_4.addWidget(lblVersion, 1, 0, 1, 1);


        // Occupies column 1 across content rows 2, 3 and 4, so it stays level with the entire
        // right column.
        gridLayout.addWidget(groupBox, 2, 1, 3, 1);

        horizontalSpacer_2 = new QSpacerItem(10, 424, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        // Column 2 spacer between the left panel and the right column.
        gridLayout.addItem(horizontalSpacer_2, 2, 2, 3, 1);

        groupBox_2 = new QGroupBox(CupssHome);
        groupBox_2.setObjectName("groupBox_2");
        QSizePolicy sizePolicy11 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        // A stretch of 5 matches the messages group box below, so both right-hand panels share one
        // column width.
        sizePolicy11.setHorizontalStretch((byte)5);
        sizePolicy11.setVerticalStretch((byte)0);
        sizePolicy11.setHeightForWidth(groupBox_2.sizePolicy().hasHeightForWidth());
        groupBox_2.setSizePolicy(sizePolicy11);
        groupBox_2.setMinimumSize(new QSize(245, 230));
        // Asks the window system to resize in 10 px steps.
        groupBox_2.setSizeIncrement(new QSize(10, 10));
        gridLayout_2 = new QGridLayout(groupBox_2);
        gridLayout_2.setSpacing(0);
        gridLayout_2.setObjectName("gridLayout_2");
        // The 26 px top margin keeps the calendar below the group box title. Spacing 0 is used
        // because the layout holds only one cell.
        gridLayout_2.setContentsMargins(10, 26, 10, 10);
        calendarWidget = new QCalendarWidget(groupBox_2);
        calendarWidget.setObjectName("calendarWidget");
        QSizePolicy sizePolicy12 = new QSizePolicy(QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Minimum);
        sizePolicy12.setHorizontalStretch((byte)0);
        sizePolicy12.setVerticalStretch((byte)0);
        sizePolicy12.setHeightForWidth(calendarWidget.sizePolicy().hasHeightForWidth());
        calendarWidget.setSizePolicy(sizePolicy12);
        // StrongFocus accepts focus from both tabbing and clicking.
        calendarWidget.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        // The selected date is set to the same value as the minimum date, so the calendar opens on
        // the first allowed day. Dates outside the minimum and maximum cannot be chosen.
        calendarWidget.setSelectedDate(new QDate(2000, 1, 1));
        calendarWidget.setMinimumDate(new QDate(2000, 1, 1));
        calendarWidget.setMaximumDate(new QDate(2100, 12, 31));
        calendarWidget.setGridVisible(true);
        calendarWidget.setSelectionMode(QCalendarWidget.SelectionMode.SingleSelection);
        calendarWidget.setHorizontalHeaderFormat(QCalendarWidget.HorizontalHeaderFormat.ShortDayNames);
        // Hides the week-number column and shows short day names as column headers.
        calendarWidget.setVerticalHeaderFormat(QCalendarWidget.VerticalHeaderFormat.NoVerticalHeader);
        calendarWidget.setNavigationBarVisible(true);
        // With date editing off, typing digits does not open the inline date editor, so dates are
        // changed only through the grid and the navigation bar.
        calendarWidget.setDateEditEnabled(false);

        gridLayout_2.addWidget(calendarWidget, 0, 0, 1, 1);


        // Only row 2 of column 3. Row 3 gets the expanding spacer and row 4 the messages panel.
        gridLayout.addWidget(groupBox_2, 2, 3, 1, 1);

        horizontalSpacer = new QSpacerItem(10, 424, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        // Column 4 spacer along the right edge of the dialog.
        gridLayout.addItem(horizontalSpacer, 2, 4, 3, 1);

        // Expands vertically, so extra height in the right column opens up between the calendar
        // and the messages panel instead of stretching the fixed-height panel.
        verticalSpacer_3 = new QSpacerItem(10, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout.addItem(verticalSpacer_3, 3, 3, 1, 1);

        groupBox_3 = new QGroupBox(CupssHome);
        groupBox_3.setObjectName("groupBox_3");
        QSizePolicy sizePolicy13 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy13.setHorizontalStretch((byte)5);
        sizePolicy13.setVerticalStretch((byte)0);
        sizePolicy13.setHeightForWidth(groupBox_3.sizePolicy().hasHeightForWidth());
        groupBox_3.setSizePolicy(sizePolicy13);
        // Minimum and maximum height are both 181, which fixes the panel's height. Content needs
        // 40 + 21 + 11 + 4×16 + 5×4 spacings + 10 = 166 px, leaving 15 px for the layout to share
        // out.
        groupBox_3.setMinimumSize(new QSize(245, 181));
        groupBox_3.setMaximumSize(new QSize(16777215, 181));
        gridLayout_6 = new QGridLayout(groupBox_3);
        gridLayout_6.setSpacing(4);
        gridLayout_6.setObjectName("gridLayout_6");
        // A left margin of -1 tells Qt to use the style's default left margin. The other three
        // margins are explicit.
        gridLayout_6.setContentsMargins(-1, 40, 10, 10);
        lblPopup = new com.cyvarex.jambi.widgets.ImageMapLabel(groupBox_3);
        lblPopup.setObjectName("lblPopup");
        // Height pinned at 21 px. The maximum width is Qt's largest widget size, so the banner
        // spans the full panel width.
        lblPopup.setMinimumSize(new QSize(0, 21));
        lblPopup.setMaximumSize(new QSize(16777215, 21));
        lblPopup.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        // Spans both columns of row 0, above the fixed gap in row 1.
        gridLayout_6.addWidget(lblPopup, 0, 0, 1, 2);

        lblTodayTasks = new QLabel(groupBox_3);
        lblTodayTasks.setObjectName("lblTodayTasks");
        QSizePolicy sizePolicy14 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        // Caption cells use stretch 83 and link cells use 29, so spare width goes to the captions
        // at roughly 83 to 29.
        sizePolicy14.setHorizontalStretch((byte)83);
        sizePolicy14.setVerticalStretch((byte)0);
        sizePolicy14.setHeightForWidth(lblTodayTasks.sizePolicy().hasHeightForWidth());
        lblTodayTasks.setSizePolicy(sizePolicy14);
        // Every caption and link label is pinned to 16 px high, which keeps the four rows equal in
        // height.
        lblTodayTasks.setMinimumSize(new QSize(0, 16));
        lblTodayTasks.setMaximumSize(new QSize(16777215, 16));

        gridLayout_6.addWidget(lblTodayTasks, 2, 0, 1, 1);

        lnkTodayTasks = new QLabel(groupBox_3);
        lnkTodayTasks.setObjectName("lnkTodayTasks");
        QSizePolicy sizePolicy15 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy15.setHorizontalStretch((byte)29);
        sizePolicy15.setVerticalStretch((byte)0);
        sizePolicy15.setHeightForWidth(lnkTodayTasks.sizePolicy().hasHeightForWidth());
        lnkTodayTasks.setSizePolicy(sizePolicy15);
        lnkTodayTasks.setMinimumSize(new QSize(0, 16));
        lnkTodayTasks.setMaximumSize(new QSize(16777215, 16));
        // Right alignment puts each link text against the right edge of its bordered cell.
        lnkTodayTasks.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_6.addWidget(lnkTodayTasks, 2, 1, 1, 1);

        lblTasksPastDue = new QLabel(groupBox_3);
        lblTasksPastDue.setObjectName("lblTasksPastDue");
        QSizePolicy sizePolicy16 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy16.setHorizontalStretch((byte)83);
        sizePolicy16.setVerticalStretch((byte)0);
        sizePolicy16.setHeightForWidth(lblTasksPastDue.sizePolicy().hasHeightForWidth());
        lblTasksPastDue.setSizePolicy(sizePolicy16);
        lblTasksPastDue.setMinimumSize(new QSize(0, 16));
        lblTasksPastDue.setMaximumSize(new QSize(16777215, 16));

        gridLayout_6.addWidget(lblTasksPastDue, 3, 0, 1, 1);

        lnkTasksPastDue = new QLabel(groupBox_3);
        lnkTasksPastDue.setObjectName("lnkTasksPastDue");
        QSizePolicy sizePolicy17 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy17.setHorizontalStretch((byte)29);
        sizePolicy17.setVerticalStretch((byte)0);
        sizePolicy17.setHeightForWidth(lnkTasksPastDue.sizePolicy().hasHeightForWidth());
        lnkTasksPastDue.setSizePolicy(sizePolicy17);
        lnkTasksPastDue.setMinimumSize(new QSize(0, 16));
        lnkTasksPastDue.setMaximumSize(new QSize(16777215, 16));
        lnkTasksPastDue.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_6.addWidget(lnkTasksPastDue, 3, 1, 1, 1);

        lblAssetsUpdate = new QLabel(groupBox_3);
        lblAssetsUpdate.setObjectName("lblAssetsUpdate");
        QSizePolicy sizePolicy18 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy18.setHorizontalStretch((byte)83);
        sizePolicy18.setVerticalStretch((byte)0);
        sizePolicy18.setHeightForWidth(lblAssetsUpdate.sizePolicy().hasHeightForWidth());
        lblAssetsUpdate.setSizePolicy(sizePolicy18);
        lblAssetsUpdate.setMinimumSize(new QSize(0, 16));
        lblAssetsUpdate.setMaximumSize(new QSize(16777215, 16));

        gridLayout_6.addWidget(lblAssetsUpdate, 4, 0, 1, 1);

        lnkAssetNeedUpdate = new QLabel(groupBox_3);
        lnkAssetNeedUpdate.setObjectName("lnkAssetNeedUpdate");
        QSizePolicy sizePolicy19 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy19.setHorizontalStretch((byte)29);
        sizePolicy19.setVerticalStretch((byte)0);
        sizePolicy19.setHeightForWidth(lnkAssetNeedUpdate.sizePolicy().hasHeightForWidth());
        lnkAssetNeedUpdate.setSizePolicy(sizePolicy19);
        lnkAssetNeedUpdate.setMinimumSize(new QSize(0, 16));
        lnkAssetNeedUpdate.setMaximumSize(new QSize(16777215, 16));
        lnkAssetNeedUpdate.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_6.addWidget(lnkAssetNeedUpdate, 4, 1, 1, 1);

        lblHighRiskAssets = new QLabel(groupBox_3);
        lblHighRiskAssets.setObjectName("lblHighRiskAssets");
        QSizePolicy sizePolicy20 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy20.setHorizontalStretch((byte)83);
        sizePolicy20.setVerticalStretch((byte)0);
        sizePolicy20.setHeightForWidth(lblHighRiskAssets.sizePolicy().hasHeightForWidth());
        lblHighRiskAssets.setSizePolicy(sizePolicy20);
        lblHighRiskAssets.setMinimumSize(new QSize(0, 16));
        lblHighRiskAssets.setMaximumSize(new QSize(16777215, 16));

        gridLayout_6.addWidget(lblHighRiskAssets, 5, 0, 1, 1);

        lnkHighRiskAssets = new QLabel(groupBox_3);
        lnkHighRiskAssets.setObjectName("lnkHighRiskAssets");
        QSizePolicy sizePolicy21 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Preferred);
        sizePolicy21.setHorizontalStretch((byte)29);
        sizePolicy21.setVerticalStretch((byte)0);
        sizePolicy21.setHeightForWidth(lnkHighRiskAssets.sizePolicy().hasHeightForWidth());
        lnkHighRiskAssets.setSizePolicy(sizePolicy21);
        lnkHighRiskAssets.setMinimumSize(new QSize(0, 16));
        lnkHighRiskAssets.setMaximumSize(new QSize(16777215, 16));
        lnkHighRiskAssets.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignRight, com.trolltech.qt.core.Qt.AlignmentFlag.AlignVCenter));

        gridLayout_6.addWidget(lnkHighRiskAssets, 5, 1, 1, 1);

        verticalSpacer_4 = new QSpacerItem(20, 11, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        // Row 1 across both columns, between the banner in row 0 and the first pair in row 2.
        gridLayout_6.addItem(verticalSpacer_4, 1, 0, 1, 2);


        // Row 4 of column 3, under the expanding spacer. The panel therefore stays at the bottom
        // of the content area.
        gridLayout.addWidget(groupBox_3, 4, 3, 1, 1);

        verticalSpacer_2 = new QSpacerItem(797, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        // Row 5 across all five columns closes the layout with a fixed 10 px bottom gap.
        gridLayout.addItem(verticalSpacer_2, 5, 0, 1, 5);


        // Must follow widget creation, because retranslateUi sets text on every field and would
        // fail on a null one.
        retranslateUi(CupssHome);

        // Runs last, when every child already exists with the object name set above. Slot matching
        // is done by those names, so renaming a widget breaks any slot tied to its old name.
        CupssHome.connectSlotsByName();
    } // setupUi

    /**
     * Sets every user-visible string, and also some style sheets, through
     * QCoreApplication.translate with the context "CupssHome". Text can be refreshed by calling it
     * again, but each call also resets any text other code set on these widgets, including the
     * link counts.
     */
    void retranslateUi(QDialog CupssHome)
    {
        // The window title is passed through the same translation context as all the other
        // strings.
        CupssHome.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "CUPSS", null));
        // The pixmap-only labels get empty text, so only their images show.
        pixelExpanding.setText("");
        // The left group box title is passed through translation like every other string.
        groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Welcome to Asset Management for Lakeside Utility Co", null));
        // This style sheet makes the heading label bold. The rich text set next also carries its
        // own font weight of 600.
        lblTopText.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel {\n" +
"\tfont: bold;\n" +
"}", null));
        lblTopText.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">What would you like to do today?</span></p></body></html>", null));
        trainingImg.setText("");
        // Link labels get an empty style sheet, so their look comes from the inline style in their
        // HTML anchors.
        trainingLbl.setStyleSheet("");
        // Each link's href is "#", so all links share the same target string. Handlers must tell
        // them apart by which label emitted the activation, not by the link value.
        trainingLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Do Some Training</b></a>", null));
        tasksImg.setText("");
        taskLbl.setStyleSheet("");
        taskLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Enter a New Task or Work Order</b></a>", null));
        schematicImg.setText("");
        schematicLbl.setStyleSheet("");
        schematicLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Create or Update My Schematic</b></a>", null));
        assetsImg.setText("");
        assetLbl.setStyleSheet("");
        assetLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Search Asset and Maintenance</b></a>", null));
        inventoryImg.setText("");
        inventoryLbl.setStyleSheet("");
        inventoryLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Create or Update My Inventory</b></a>", null));
        budgetImg.setText("");
        budgetLbl.setStyleSheet("");
        budgetLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Enter My Finances</b></a>", null));
        checkupImg.setText("");
        checkupLbl.setStyleSheet("");
        checkupLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Print My Check Up Reports</b></a>", null));
        cupssPlanImg.setText("");
        planLbl.setStyleSheet("");
        planLbl.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\"  style=\"color:#003366\"><b>Work on My CUPSS Plan</b></a>", null));
        // Rich text with an inline bold, coloured span. It is displayed right-aligned by the
        // alignment set in setupUi.
        lblVersion.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:600; color:#4682b4;\">Version 1.2 Interim 03/27/2009</span></p></body></html>", null));
        groupBox_2.setTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "My Calendar", null));
        groupBox_3.setTitle(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "My Messages and Alerts", null));
        // The banner's red background and grey border come from this style sheet, which is also
        // passed through translation.
        lblPopup.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; background: #ff0000; border: 2px solid gray }", null));
        lblPopup.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Popup Messages Are Off. Click To Turn On.", null));
        // Captions and links share one style: bold 10 px text with a 1 px grey border. This gives
        // the panel a table-like look.
        lblTodayTasks.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lblTodayTasks.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Reminder - Today's Tasks", null));
        lnkTodayTasks.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        // Each link label starts with fixed count text inside an anchor. Replacing that text while
        // keeping an anchor keeps the label clickable.
        lnkTodayTasks.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\" style=\"color: #336699\">10000</a>", null));
        lblTasksPastDue.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lblTasksPastDue.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Tasks Currently Past Due", null));
        lnkTasksPastDue.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lnkTasksPastDue.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\" style=\"color: #336699\">10000</a>", null));
        lblAssetsUpdate.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lblAssetsUpdate.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Assets Needing Update", null));
        lnkAssetNeedUpdate.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lnkAssetNeedUpdate.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\" style=\"color: #336699\">10000</a>", null));
        lblHighRiskAssets.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lblHighRiskAssets.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "Number of High Risk Assets", null));
        lnkHighRiskAssets.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "QLabel { font: bold 10px; border: 1px solid gray }", null));
        lnkHighRiskAssets.setText(com.trolltech.qt.core.QCoreApplication.translate("CupssHome", "<a href=\"#\" style=\"color: #336699\">10000</a>", null));
    } // retranslateUi

}
