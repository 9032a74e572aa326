/*
 * Builds a review dialog on a QDialog. One titled group box holds an image, a wrapped intro text,
 * two boxes of captioned value labels ("Utility Information" and "Your Information"), a "Team
 * Information" box with a table, and three buttons. setupUi creates every widget, gives it a size
 * policy and size limits, and places it in nested grid and box layouts. It then calls
 * retranslateUi to set captions, titles and button texts through QCoreApplication.translate, and
 * finally asks the dialog to connect slots by object name. The public fields are null until
 * setupUi runs, and the value labels get a size and a grid cell but no text here.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.core.QRect;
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
 * Implements the Qt Jambi QUiForm contract for a QDialog. Call setupUi once with the dialog before
 * touching any field, since setupUi is where every field is assigned.
 */
public class Ui_Review implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Grid installed on the dialog itself. Its single cell holds groupBox. Its margin of 10 on
     * each side counts toward the 744-pixel width worked out at the intro label.
     */
    public QGridLayout gridLayout;
    /**
     * Root titled container for everything else. Its grid, gridLayout_5, stacks six rows: image,
     * intro text, utility box, personal box, team box and button row.
     */
    public QGroupBox groupBox;
    /**
     * Three-column grid inside groupBox. Every row below the image row spans all three columns, so
     * the columns only matter for centring the image.
     */
    public QGridLayout gridLayout_5;
    /**
     * This spacer and horizontalSpacer_4 flank label_setup in columns 0 and 2. Both expand
     * horizontally, so they share the free width of row 0 and keep the 400-pixel image centred.
     */
    public QSpacerItem horizontalSpacer_3;
    public QLabel label_setup;
    public QSpacerItem horizontalSpacer_4;
    /**
     * Word-wrapped introduction text spanning row 1, columns 0 to 2.
     */
    public QLabel label;
    /**
     * Personal details box. Its height is pinned to exactly 215 pixels, which its nine 20-pixel
     * rows plus margins fill with nothing to spare.
     */
    public QGroupBox groupBox_3;
    /**
     * Grid of the personal box: captions sit in column 0, and values use columns 1 to 3.
     */
    public QGridLayout gridLayout_4;
    /**
     * Captions are CupssFieldLabel widgets sized 181 by 20 and placed in column 0 of their grid.
     * Their texts come from retranslateUi.
     */
    public CupssFieldLabel cupssFieldLabel_7;
    /**
     * First, middle and last name share row 0. First and middle are fixed at 100 pixels in columns
     * 1 and 2, and lastName in column 3 takes whatever width is left.
     */
    public QLabel firstName;
    public QLabel middleName;
    public QLabel lastName;
    public QLabel title;
    public CupssFieldLabel cupssFieldLabel_9;
    public QLabel organization;
    public CupssFieldLabel cupssFieldLabel_10;
    public QLabel role;
    public CupssFieldLabel cupssFieldLabel_11;
    public QLabel email;
    public CupssFieldLabel cupssFieldLabel_12;
    public QLabel pAddress;
    public CupssFieldLabel cupssFieldLabel_13;
    public QLabel pPhone;
    public CupssFieldLabel cupssFieldLabel_14;
    public QLabel userName;
    public CupssFieldLabel cupssFieldLabel_15;
    public QLabel password;
    /**
     * Shares row 6 with pPhone under the single Phone/Fax caption.
     */
    public QLabel pFax;
    public CupssFieldLabel cupssFieldLabel_8;
    /**
     * Team box holding customTable. Among the widgets in gridLayout_5 it alone is Expanding both
     * ways with no maximum size, so it gets priority for any extra height.
     */
    public QGroupBox groupBox_4;
    /**
     * Single-cell grid whose only item is customTable, with the same 10-pixel spacing and
     * 10/30/10/10 margins as gridLayout_5.
     */
    public QGridLayout gridLayout_2;
    /**
     * Table placed in the team box. Nothing in this class puts rows or columns into it.
     */
    public CustomTable customTable;
    /**
     * Plain container for the button row, used so the three buttons can sit in a horizontal box
     * layout inside one cell of gridLayout_5.
     */
    public QWidget widget;
    /**
     * Box layout with 20-pixel spacing and no margin, so the 26-pixel buttons exactly fill the
     * 26-pixel-high container.
     */
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    /**
     * Object names of these three buttons are what connectSlotsByName matches on at the end of
     * setupUi. Changing a name here changes which dialog methods get connected.
     */
    public QPushButton backAndEditBtn;
    public QPushButton saveButton;
    public QPushButton exitButton;
    public QSpacerItem horizontalSpacer_2;
    /**
     * Utility details box, fixed at 240 pixels high. Unlike the other boxes it gets no layout of
     * its own; its grid lives on layoutWidget.
     */
    public QGroupBox projectGroupBox;
    /**
     * Inner widget of projectGroupBox that owns gridLayout_3. It is placed by setGeometry instead
     * of by a layout, so resizing the box does not move or resize it.
     */
    public QWidget layoutWidget;
    /**
     * Grid of the utility box, with the same caption-in-column-0, value-in-columns-1-to-3 pattern
     * as gridLayout_4.
     */
    public QGridLayout gridLayout_3;
    public CupssFieldLabel cupssFieldLabel_2;
    public QLabel projectName;
    public CupssFieldLabel cupssFieldLabel;
    public QLabel pwsid;
    public CupssFieldLabel cupssFieldLabel_18;
    public QLabel estNumOfConn;
    public CupssFieldLabel cupssFieldLabel_20;
    public QLabel flow;
    public CupssFieldLabel cupssFieldLabel_5;
    public QLabel address;
    public CupssFieldLabel cupssFieldLabel_6;
    public QLabel phone;
    public CupssFieldLabel cupssFieldLabel_16;
    public QLabel utilityemail;
    /**
     * Value label for row 3 of the utility grid, beside the NPDES Number caption.
     */
    public QLabel npdesNum;
    public CupssFieldLabel cupssFieldLabel_4;
    public CupssFieldLabel cupssFieldLabel_19;
    public QLabel cwnsid;
    public QLabel fax;

    /**
     * Creates no widgets: every field stays null until setupUi is called with the dialog.
     */
    public Ui_Review()
    {
        super();
    }

    /**
     * Builds the whole widget tree on the given dialog in one pass. Each widget is created with
     * its parent, given its policy and limits, and added to a layout cell. A container box enters
     * its parent grid only after all its children are placed. Explicit row and column numbers
     * decide placement, not call order, which is why the utility box, added last, still shows
     * above the personal box. Texts are applied through retranslateUi, then slots are connected by
     * name.
     */
    public void setupUi(QDialog Review)
    {
        Review.setObjectName("Review");
        // expandedTo takes the larger of 784 by 875 and the dialog's minimum size hint in each
        // dimension. For example, a hint of 700 by 900 would give 784 by 900.
        Review.resize(new QSize(784, 875).expandedTo(Review.minimumSizeHint()));
        // This policy pattern repeats for every widget below. A new QSizePolicy gets zero stretch
        // in both directions, and the height-for-width flag is copied from the widget's current
        // policy, so replacing the policy keeps that flag.
        QSizePolicy sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(Review.sizePolicy().hasHeightForWidth());
        Review.setSizePolicy(sizePolicy);
        // The minimum width equals the requested 784, so the dialog cannot get narrower. Its
        // minimum height of 800 is 75 below the requested 875.
        Review.setMinimumSize(new QSize(784, 800));
        this.gridLayout = new QGridLayout(Review);
        this.gridLayout.setSpacing(10);
        // setMargin(10) applies 10 on all four sides of the outer grid. The left and right margins
        // are part of the 744-pixel inner-width arithmetic at the intro label.
        this.gridLayout.setMargin(10);
        this.gridLayout.setObjectName("gridLayout");
        this.groupBox = new QGroupBox(Review);
        this.groupBox.setObjectName("groupBox");
        this.gridLayout_5 = new QGridLayout(this.groupBox);
        this.gridLayout_5.setSpacing(10);
        this.gridLayout_5.setObjectName("gridLayout_5");
        // The top margin is 30 while left, right and bottom are 10, so the image row starts
        // further from the box's top edge, where the group box title is drawn.
        this.gridLayout_5.setContentsMargins(10, 30, 10, 10);
        // The width hint of 159 is only a starting size; the Expanding horizontal policy lets the
        // spacer grow with the free width of row 0.
        this.horizontalSpacer_3 = new QSpacerItem(159, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);
        this.gridLayout_5.addItem(this.horizontalSpacer_3, 0, 0, 1, 1);
        this.label_setup = new QLabel(this.groupBox);
        this.label_setup.setObjectName("label_setup");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.label_setup.sizePolicy().hasHeightForWidth());
        this.label_setup.setSizePolicy(sizePolicy);
        // Minimum and maximum are both 400 by 36, so the image label is exactly that size whatever
        // the layout offers.
        this.label_setup.setMinimumSize(new QSize(400, 36));
        this.label_setup.setMaximumSize(new QSize(400, 36));
        // Loads the image through Qt Jambi's classpath: prefix. If the resource cannot be found,
        // the pixmap is null and the label shows nothing.
        this.label_setup.setPixmap(new QPixmap("classpath:img/step5.png"));
        this.gridLayout_5.addWidget(this.label_setup, 0, 1, 1, 1);
        this.horizontalSpacer_4 = new QSpacerItem(159, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);
        this.gridLayout_5.addItem(this.horizontalSpacer_4, 0, 2, 1, 1);
        this.label = new QLabel(this.groupBox);
        this.label.setObjectName("label");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Preferred);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.label.sizePolicy().hasHeightForWidth());
        this.label.setSizePolicy(sizePolicy);
        // 744 is the 784-pixel dialog minimum minus 10 on each side from the outer grid and 10 on
        // each side from gridLayout_5: 784 - 20 - 20 = 744. With word wrap on, the label's height
        // then follows the width it gets.
        this.label.setMinimumSize(new QSize(744, 0));
        this.label.setWordWrap(true);
        this.gridLayout_5.addWidget(this.label, 1, 0, 1, 3);
        this.groupBox_3 = new QGroupBox(this.groupBox);
        this.groupBox_3.setObjectName("groupBox_3");
        // Preferred horizontally and Fixed vertically: the box can widen with the dialog, but its
        // height comes only from the limits below.
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.groupBox_3.sizePolicy().hasHeightForWidth());
        this.groupBox_3.setSizePolicy(sizePolicy);
        // Equal minimum and maximum heights of 215 lock the box. Rows 0 to 8 are each exactly 20
        // high with zero vertical spacing, giving 9 × 20 = 180. The 25 top and 10 bottom margins
        // set below add 35, for 215.
        this.groupBox_3.setMinimumSize(new QSize(0, 215));
        this.groupBox_3.setMaximumSize(new QSize(16777215, 215));
        this.gridLayout_4 = new QGridLayout(this.groupBox_3);
        this.gridLayout_4.setObjectName("gridLayout_4");
        this.gridLayout_4.setHorizontalSpacing(10);
        // Zero vertical spacing keeps the 20-pixel rows touching, which the fixed 215-pixel box
        // height depends on.
        this.gridLayout_4.setVerticalSpacing(0);
        // The top margin of 25 clears the box title; left, right and bottom use 10, and these
        // margins are part of the 215 total.
        this.gridLayout_4.setContentsMargins(10, 25, 10, 10);
        this.cupssFieldLabel_7 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_7.setObjectName("cupssFieldLabel_7");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_7.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_7.setSizePolicy(sizePolicy);
        // Every caption in both detail grids uses the same fixed 181 by 20 size, so column 0 is
        // 181 pixels wide in each grid whatever the caption text.
        this.cupssFieldLabel_7.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_7.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_7, 0, 0, 1, 1);
        this.firstName = new QLabel(this.groupBox_3);
        this.firstName.setObjectName("firstName");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.firstName.sizePolicy().hasHeightForWidth());
        this.firstName.setSizePolicy(sizePolicy);
        // Fixed 100 by 20: the first name keeps its width regardless of the text length or of the
        // space in row 0.
        this.firstName.setMinimumSize(new QSize(100, 20));
        this.firstName.setMaximumSize(new QSize(100, 20));
        this.gridLayout_4.addWidget(this.firstName, 0, 1, 1, 1);
        this.middleName = new QLabel(this.groupBox_3);
        this.middleName.setObjectName("middleName");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.middleName.sizePolicy().hasHeightForWidth());
        this.middleName.setSizePolicy(sizePolicy);
        this.middleName.setMinimumSize(new QSize(100, 20));
        this.middleName.setMaximumSize(new QSize(100, 20));
        this.gridLayout_4.addWidget(this.middleName, 0, 2, 1, 1);
        this.lastName = new QLabel(this.groupBox_3);
        this.lastName.setObjectName("lastName");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.lastName.sizePolicy().hasHeightForWidth());
        this.lastName.setSizePolicy(sizePolicy);
        this.lastName.setMinimumSize(new QSize(0, 20));
        // 16777215 is Qt's largest allowed widget dimension. This pair leaves the width unbounded
        // while pinning the height at 20, and it recurs on every stretchable value label below.
        this.lastName.setMaximumSize(new QSize(16777215, 20));
        // Column 3 is the only cell in row 0 that can widen, so the last name absorbs the row's
        // remaining horizontal space.
        this.gridLayout_4.addWidget(this.lastName, 0, 3, 1, 1);
        this.title = new QLabel(this.groupBox_3);
        this.title.setObjectName("title");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.title.sizePolicy().hasHeightForWidth());
        this.title.setSizePolicy(sizePolicy);
        this.title.setMinimumSize(new QSize(0, 20));
        this.title.setMaximumSize(new QSize(16777215, 20));
        // The title value spans columns 1 to 3 of row 1, under the three name parts. Its caption,
        // cupssFieldLabel_8, is only created near the end of this box's setup.
        this.gridLayout_4.addWidget(this.title, 1, 1, 1, 3);
        this.cupssFieldLabel_9 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_9.setObjectName("cupssFieldLabel_9");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_9.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_9.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_9.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_9.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_9, 2, 0, 1, 1);
        this.organization = new QLabel(this.groupBox_3);
        this.organization.setObjectName("organization");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.organization.sizePolicy().hasHeightForWidth());
        this.organization.setSizePolicy(sizePolicy);
        this.organization.setMinimumSize(new QSize(0, 20));
        this.organization.setMaximumSize(new QSize(16777215, 20));
        // From row 2 on, each row pairs a caption in column 0 with one value spanning columns 1 to
        // 3; row 6 is the exception.
        this.gridLayout_4.addWidget(this.organization, 2, 1, 1, 3);
        this.cupssFieldLabel_10 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_10.setObjectName("cupssFieldLabel_10");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_10.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_10.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_10.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_10.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_10, 3, 0, 1, 1);
        this.role = new QLabel(this.groupBox_3);
        this.role.setObjectName("role");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.role.sizePolicy().hasHeightForWidth());
        this.role.setSizePolicy(sizePolicy);
        this.role.setMinimumSize(new QSize(0, 20));
        this.role.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_4.addWidget(this.role, 3, 1, 1, 3);
        this.cupssFieldLabel_11 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_11.setObjectName("cupssFieldLabel_11");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_11.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_11.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_11.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_11.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_11, 4, 0, 1, 1);
        this.email = new QLabel(this.groupBox_3);
        this.email.setObjectName("email");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.email.sizePolicy().hasHeightForWidth());
        this.email.setSizePolicy(sizePolicy);
        this.email.setMinimumSize(new QSize(0, 20));
        this.email.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_4.addWidget(this.email, 4, 1, 1, 3);
        this.cupssFieldLabel_12 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_12.setObjectName("cupssFieldLabel_12");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_12.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_12.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_12.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_12.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_12, 5, 0, 1, 1);
        this.pAddress = new QLabel(this.groupBox_3);
        this.pAddress.setObjectName("pAddress");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.pAddress.sizePolicy().hasHeightForWidth());
        this.pAddress.setSizePolicy(sizePolicy);
        this.pAddress.setMinimumSize(new QSize(0, 20));
        this.pAddress.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_4.addWidget(this.pAddress, 5, 1, 1, 3);
        this.cupssFieldLabel_13 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_13.setObjectName("cupssFieldLabel_13");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_13.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_13.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_13.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_13.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_13, 6, 0, 1, 1);
        this.pPhone = new QLabel(this.groupBox_3);
        this.pPhone.setObjectName("pPhone");
        // Unlike the other values from row 2 on, the personal phone label is Fixed horizontally as
        // well as vertically.
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.pPhone.sizePolicy().hasHeightForWidth());
        this.pPhone.setSizePolicy(sizePolicy);
        this.pPhone.setMinimumSize(new QSize(100, 20));
        this.pPhone.setMaximumSize(new QSize(100, 20));
        // The personal phone value is fixed at 100 pixels and takes only column 1 of row 6.
        this.gridLayout_4.addWidget(this.pPhone, 6, 1, 1, 1);
        this.cupssFieldLabel_14 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_14.setObjectName("cupssFieldLabel_14");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_14.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_14.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_14.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_14.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_14, 7, 0, 1, 1);
        this.userName = new QLabel(this.groupBox_3);
        this.userName.setObjectName("userName");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.userName.sizePolicy().hasHeightForWidth());
        this.userName.setSizePolicy(sizePolicy);
        this.userName.setMinimumSize(new QSize(0, 20));
        this.userName.setMaximumSize(new QSize(16777215, 20));
        // Row 7 holds the user name value beside the Username caption; row 8 below holds the
        // password value.
        this.gridLayout_4.addWidget(this.userName, 7, 1, 1, 3);
        this.cupssFieldLabel_15 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_15.setObjectName("cupssFieldLabel_15");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_15.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_15.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_15.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_15.setMaximumSize(new QSize(181, 20));
        this.gridLayout_4.addWidget(this.cupssFieldLabel_15, 8, 0, 1, 1);
        this.password = new QLabel(this.groupBox_3);
        this.password.setObjectName("password");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.password.sizePolicy().hasHeightForWidth());
        this.password.setSizePolicy(sizePolicy);
        this.password.setMinimumSize(new QSize(0, 20));
        this.password.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_4.addWidget(this.password, 8, 1, 1, 3);
        this.pFax = new QLabel(this.groupBox_3);
        this.pFax.setObjectName("pFax");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.pFax.sizePolicy().hasHeightForWidth());
        this.pFax.setSizePolicy(sizePolicy);
        this.pFax.setMinimumSize(new QSize(0, 20));
        this.pFax.setMaximumSize(new QSize(16777215, 20));
        // Unlike pPhone, the fax label is Preferred horizontally with unbounded width, so it takes
        // whatever row 6 leaves after the fixed 100-pixel phone.
        this.gridLayout_4.addWidget(this.pFax, 6, 2, 1, 2);
        this.cupssFieldLabel_8 = new CupssFieldLabel(this.groupBox_3);
        this.cupssFieldLabel_8.setObjectName("cupssFieldLabel_8");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_8.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_8.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_8.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_8.setMaximumSize(new QSize(181, 20));
        // This caption is added out of order, into row 1 column 0 beside the title value placed
        // earlier. The grid cell, not the call order, decides where it appears.
        this.gridLayout_4.addWidget(this.cupssFieldLabel_8, 1, 0, 1, 1);
        // The personal box goes into row 3 of gridLayout_5, below row 2, which the utility box
        // fills when it is added at the end of setupUi.
        this.gridLayout_5.addWidget(this.groupBox_3, 3, 0, 1, 3);
        this.groupBox_4 = new QGroupBox(this.groupBox);
        this.groupBox_4.setObjectName("groupBox_4");
        // Expanding in both directions with no maximum size, unlike the fixed-height boxes around
        // it.
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.groupBox_4.sizePolicy().hasHeightForWidth());
        this.groupBox_4.setSizePolicy(sizePolicy);
        this.gridLayout_2 = new QGridLayout(this.groupBox_4);
        this.gridLayout_2.setSpacing(10);
        this.gridLayout_2.setObjectName("gridLayout_2");
        this.gridLayout_2.setContentsMargins(10, 30, 10, 10);
        this.customTable = new CustomTable(this.groupBox_4);
        this.customTable.setObjectName("customTable");
        // The table fills the only cell of gridLayout_2 and so grows and shrinks with the team
        // box.
        this.gridLayout_2.addWidget(this.customTable, 0, 0, 1, 1);
        // Row 4, between the personal box and the button row.
        this.gridLayout_5.addWidget(this.groupBox_4, 4, 0, 1, 3);
        this.widget = new QWidget(this.groupBox);
        this.widget.setObjectName("widget");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.widget.sizePolicy().hasHeightForWidth());
        this.widget.setSizePolicy(sizePolicy);
        // The 741-pixel minimum width keeps the button row nearly as wide as the 744-pixel intro
        // label. The 26-pixel maximum height equals the button height.
        this.widget.setMinimumSize(new QSize(741, 26));
        this.widget.setMaximumSize(new QSize(16777215, 26));
        this.horizontalLayout = new QHBoxLayout(this.widget);
        this.horizontalLayout.setSpacing(20);
        this.horizontalLayout.setMargin(0);
        this.horizontalLayout.setObjectName("horizontalLayout");
        // Expanding spacers at both ends split the free width equally, keeping the three buttons
        // centred as a group, 20 pixels apart.
        this.horizontalSpacer = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);
        this.horizontalLayout.addItem(this.horizontalSpacer);
        this.backAndEditBtn = new QPushButton(this.widget);
        this.backAndEditBtn.setObjectName("backAndEditBtn");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.backAndEditBtn.sizePolicy().hasHeightForWidth());
        this.backAndEditBtn.setSizePolicy(sizePolicy);
        // All three buttons are fixed at 115 by 26, so the row's total button width stays
        // constant.
        this.backAndEditBtn.setMinimumSize(new QSize(115, 26));
        this.backAndEditBtn.setMaximumSize(new QSize(115, 26));
        // StrongFocus lets each button take keyboard focus both by Tab and by a mouse click.
        this.backAndEditBtn.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        this.horizontalLayout.addWidget(this.backAndEditBtn);
        this.saveButton = new QPushButton(this.widget);
        this.saveButton.setObjectName("saveButton");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.saveButton.sizePolicy().hasHeightForWidth());
        this.saveButton.setSizePolicy(sizePolicy);
        this.saveButton.setMinimumSize(new QSize(115, 26));
        this.saveButton.setMaximumSize(new QSize(115, 26));
        this.saveButton.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        this.horizontalLayout.addWidget(this.saveButton);
        this.exitButton = new QPushButton(this.widget);
        this.exitButton.setObjectName("exitButton");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.exitButton.sizePolicy().hasHeightForWidth());
        this.exitButton.setSizePolicy(sizePolicy);
        this.exitButton.setMinimumSize(new QSize(115, 26));
        this.exitButton.setMaximumSize(new QSize(115, 26));
        this.exitButton.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        this.horizontalLayout.addWidget(this.exitButton);
        this.horizontalSpacer_2 = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);
        this.horizontalLayout.addItem(this.horizontalSpacer_2);
        // The button row sits in row 5, the bottom row of gridLayout_5.
        this.gridLayout_5.addWidget(this.widget, 5, 0, 1, 3);
        this.projectGroupBox = new QGroupBox(this.groupBox);
        this.projectGroupBox.setObjectName("projectGroupBox");
        // Same Preferred-horizontal, Fixed-vertical pattern as the personal box, with the height
        // pinned to 240 below.
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.projectGroupBox.sizePolicy().hasHeightForWidth());
        this.projectGroupBox.setSizePolicy(sizePolicy);
        this.projectGroupBox.setMinimumSize(new QSize(0, 240));
        this.projectGroupBox.setMaximumSize(new QSize(16777215, 240));
        this.layoutWidget = new QWidget(this.projectGroupBox);
        this.layoutWidget.setObjectName("layoutWidget");
        // Absolute placement inside the 240-pixel box: the widget starts at y 20 and is 211 high,
        // ending at 231, inside the box. Its nine rows of 20 pixels (180) plus the 10-pixel top
        // margin use 190 of those 211 pixels.
        this.layoutWidget.setGeometry(new QRect(10, 20, 721, 211));
        this.gridLayout_3 = new QGridLayout(this.layoutWidget);
        this.gridLayout_3.setObjectName("gridLayout_3");
        this.gridLayout_3.setVerticalSpacing(0);
        // -1 for the right and bottom margins tells Qt to use the style's default there, while
        // left and top are set to 10.
        this.gridLayout_3.setContentsMargins(10, 10, -1, -1);
        this.cupssFieldLabel_2 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_2.setObjectName("cupssFieldLabel_2");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_2.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_2.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_2.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_2.setMaximumSize(new QSize(181, 20));
        // The utility grid rows are: 0 utility name, 1 PWSID, 2 connections, 3 NPDES, 4 CWNSID, 5
        // flow, 6 address, 7 phone and fax, 8 email. The widgets are created in a different order
        // from their rows.
        this.gridLayout_3.addWidget(this.cupssFieldLabel_2, 0, 0, 1, 1);
        this.projectName = new QLabel(this.layoutWidget);
        this.projectName.setObjectName("projectName");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.projectName.sizePolicy().hasHeightForWidth());
        this.projectName.setSizePolicy(sizePolicy);
        this.projectName.setMinimumSize(new QSize(0, 20));
        this.projectName.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.projectName, 0, 1, 1, 3);
        this.cupssFieldLabel = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel.setObjectName("cupssFieldLabel");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel.setSizePolicy(sizePolicy);
        this.cupssFieldLabel.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel, 1, 0, 1, 1);
        this.pwsid = new QLabel(this.layoutWidget);
        this.pwsid.setObjectName("pwsid");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.pwsid.sizePolicy().hasHeightForWidth());
        this.pwsid.setSizePolicy(sizePolicy);
        this.pwsid.setMinimumSize(new QSize(0, 20));
        this.pwsid.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.pwsid, 1, 1, 1, 3);
        this.cupssFieldLabel_18 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_18.setObjectName("cupssFieldLabel_18");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_18.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_18.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_18.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_18.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel_18, 2, 0, 1, 1);
        this.estNumOfConn = new QLabel(this.layoutWidget);
        this.estNumOfConn.setObjectName("estNumOfConn");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.estNumOfConn.sizePolicy().hasHeightForWidth());
        this.estNumOfConn.setSizePolicy(sizePolicy);
        this.estNumOfConn.setMinimumSize(new QSize(0, 20));
        this.estNumOfConn.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.estNumOfConn, 2, 1, 1, 3);
        this.cupssFieldLabel_20 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_20.setObjectName("cupssFieldLabel_20");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_20.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_20.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_20.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_20.setMaximumSize(new QSize(181, 20));
        // Flow goes to row 5, skipping rows 3 and 4, which the NPDES and CWNSID widgets fill
        // further down.
        this.gridLayout_3.addWidget(this.cupssFieldLabel_20, 5, 0, 1, 1);
        this.flow = new QLabel(this.layoutWidget);
        this.flow.setObjectName("flow");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.flow.sizePolicy().hasHeightForWidth());
        this.flow.setSizePolicy(sizePolicy);
        this.flow.setMinimumSize(new QSize(0, 20));
        this.flow.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.flow, 5, 1, 1, 3);
        this.cupssFieldLabel_5 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_5.setObjectName("cupssFieldLabel_5");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_5.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_5.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_5.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_5.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel_5, 6, 0, 1, 1);
        this.address = new QLabel(this.layoutWidget);
        this.address.setObjectName("address");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.address.sizePolicy().hasHeightForWidth());
        this.address.setSizePolicy(sizePolicy);
        this.address.setMinimumSize(new QSize(0, 20));
        this.address.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.address, 6, 1, 1, 3);
        this.cupssFieldLabel_6 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_6.setObjectName("cupssFieldLabel_6");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_6.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_6.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_6.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_6.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel_6, 7, 0, 1, 1);
        this.phone = new QLabel(this.layoutWidget);
        this.phone.setObjectName("phone");
        // As in the personal box, the utility phone value is Fixed both ways at 100 by 20 and
        // takes only column 1 of its row.
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.phone.sizePolicy().hasHeightForWidth());
        this.phone.setSizePolicy(sizePolicy);
        this.phone.setMinimumSize(new QSize(100, 20));
        this.phone.setMaximumSize(new QSize(100, 20));
        // The phone takes column 1 of row 7, and the fax label added at the end of setupUi takes
        // columns 2 and 3 of the same row.
        this.gridLayout_3.addWidget(this.phone, 7, 1, 1, 1);
        this.cupssFieldLabel_16 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_16.setObjectName("cupssFieldLabel_16");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_16.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_16.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_16.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_16.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel_16, 8, 0, 1, 1);
        this.utilityemail = new QLabel(this.layoutWidget);
        this.utilityemail.setObjectName("utilityemail");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.utilityemail.sizePolicy().hasHeightForWidth());
        this.utilityemail.setSizePolicy(sizePolicy);
        this.utilityemail.setMinimumSize(new QSize(0, 20));
        this.utilityemail.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.utilityemail, 8, 1, 1, 3);
        this.npdesNum = new QLabel(this.layoutWidget);
        this.npdesNum.setObjectName("npdesNum");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.npdesNum.sizePolicy().hasHeightForWidth());
        this.npdesNum.setSizePolicy(sizePolicy);
        this.npdesNum.setMinimumSize(new QSize(0, 20));
        this.npdesNum.setMaximumSize(new QSize(16777215, 20));
        // npdesNum goes to row 3 before its caption exists; cupssFieldLabel_19 is added to row 3,
        // column 0 further down.
        this.gridLayout_3.addWidget(this.npdesNum, 3, 1, 1, 3);
        this.cupssFieldLabel_4 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_4.setObjectName("cupssFieldLabel_4");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_4.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_4.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_4.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_4.setMaximumSize(new QSize(181, 20));
        // cupssFieldLabel_4 goes to row 4, pairing with cwnsid below; retranslateUi gives it the
        // CWNSID caption.
        this.gridLayout_3.addWidget(this.cupssFieldLabel_4, 4, 0, 1, 1);
        this.cupssFieldLabel_19 = new CupssFieldLabel(this.layoutWidget);
        this.cupssFieldLabel_19.setObjectName("cupssFieldLabel_19");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cupssFieldLabel_19.sizePolicy().hasHeightForWidth());
        this.cupssFieldLabel_19.setSizePolicy(sizePolicy);
        this.cupssFieldLabel_19.setMinimumSize(new QSize(181, 20));
        this.cupssFieldLabel_19.setMaximumSize(new QSize(181, 20));
        this.gridLayout_3.addWidget(this.cupssFieldLabel_19, 3, 0, 1, 1);
        this.cwnsid = new QLabel(this.layoutWidget);
        this.cwnsid.setObjectName("cwnsid");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.cwnsid.sizePolicy().hasHeightForWidth());
        this.cwnsid.setSizePolicy(sizePolicy);
        this.cwnsid.setMinimumSize(new QSize(0, 20));
        this.cwnsid.setMaximumSize(new QSize(16777215, 20));
        this.gridLayout_3.addWidget(this.cwnsid, 4, 1, 1, 3);
        this.fax = new QLabel(this.layoutWidget);
        this.fax.setObjectName("fax");
        sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Preferred, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(this.fax.sizePolicy().hasHeightForWidth());
        this.fax.setSizePolicy(sizePolicy);
        this.fax.setMinimumSize(new QSize(0, 20));
        this.fax.setMaximumSize(new QSize(16777215, 20));
        // The fax value starts at column 2 and spans two columns, beside the 100-pixel phone in
        // row 7, column 1.
        this.gridLayout_3.addWidget(this.fax, 7, 2, 1, 2);
        // The utility box goes into row 2 of gridLayout_5, between the intro text and the personal
        // box, even though it is added last.
        this.gridLayout_5.addWidget(this.projectGroupBox, 2, 0, 1, 3);
        // The root group box fills the dialog grid's single cell, so it resizes with the dialog
        // within the 784 by 800 minimum.
        this.gridLayout.addWidget(this.groupBox, 0, 0, 1, 1);
        // Texts are set only after every widget exists, because retranslateUi writes to each
        // caption, title and button field without checking for null.
        this.retranslateUi(Review);
        // Runs last, after every child has its object name. Qt connects child signals to dialog
        // methods by matching those names, so renaming an object changes which connections are
        // made.
        Review.connectSlotsByName();
    }

    /**
     * Sets every visible caption, title and button text through QCoreApplication.translate. The
     * context is "Review" and the disambiguation is null, so a translation must use that context
     * to take effect. Value labels are never touched, so any text placed on them survives a
     * repeated call.
     */
    void retranslateUi(QDialog Review)
    {
        // The untranslated window title is the generic "Dialog"; only a translation under the
        // Review context gives it a different title.
        Review.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("Review", "Dialog", null));
        this.groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("Review", "Getting Started: Review and Save", null));
        // Plain empty text, not passed through translate; the visible content of this label is the
        // pixmap set in setupUi.
        this.label_setup.setText("");
        // The instruction text is one translatable string with escaped quotes inside. Because the
        // label wraps words, its line breaks depend on the width the label gets.
        this.label.setText(com.trolltech.qt.core.QCoreApplication
                .translate(
                        "Review",
                        "Before moving on, review all of the information you just added. You will have an opportunity to edit this information once you have begun using CUPSS by click the \"Set-Up\" link at the top right hand side of the CUPSS navigation bar. If you see anything that you would like to change click on the [Back and Edit] button.",
                        null));
        this.groupBox_3.setTitle(com.trolltech.qt.core.QCoreApplication.translate("Review", "Your Information", null));
        this.cupssFieldLabel_7.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Name:", null));
        this.cupssFieldLabel_9.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Organization: ", null));
        this.cupssFieldLabel_10.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Role:", null));
        this.cupssFieldLabel_11.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Email:", null));
        this.cupssFieldLabel_12.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Address:", null));
        // This single caption labels two values in row 6, the phone in column 1 and the fax in
        // columns 2 and 3.
        this.cupssFieldLabel_13.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Phone/Fax:", null));
        this.cupssFieldLabel_14.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Username:", null));
        this.cupssFieldLabel_15.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Password:", null));
        // The Title caption is set after the others, matching its late creation in setupUi; the
        // order of these calls does not affect layout.
        this.cupssFieldLabel_8.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Title:", null));
        this.groupBox_4.setTitle(com.trolltech.qt.core.QCoreApplication.translate("Review", "Team Information", null));
        // The buttons carry no text until retranslateUi runs, since setupUi sets only their size,
        // focus and object name.
        this.backAndEditBtn.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Back and Edit", null));
        this.saveButton.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Save and Continue", null));
        this.exitButton.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Exit", null));
        // An empty style sheet clears any sheet set on the utility box itself, leaving only
        // inherited styling.
        this.projectGroupBox.setStyleSheet("");
        this.projectGroupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("Review", "Utility Information", null));
        this.cupssFieldLabel_2.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Utility Name:", null));
        this.cupssFieldLabel.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "PWSID:", null));
        // This is the longest caption, but its widget stays fixed at 181 by 20 from setupUi, so
        // column 0 does not widen for it.
        this.cupssFieldLabel_18.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Estimated Number of Connections:", null));
        this.cupssFieldLabel_20.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Flow (mgd):", null));
        this.cupssFieldLabel_5.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Address:", null));
        this.cupssFieldLabel_6.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Phone/Fax:", null));
        this.cupssFieldLabel_16.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "Email:", null));
        // cupssFieldLabel_4 carries the CWNSID caption and cupssFieldLabel_19 below carries NPDES
        // Number. Each sits in the row of its matching value label, rows 4 and 3 respectively.
        this.cupssFieldLabel_4.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "CWNSID:", null));
        this.cupssFieldLabel_19.setText(com.trolltech.qt.core.QCoreApplication.translate("Review", "NPDES Number:", null));
    }
}
