/*
 * Builds a fixed-layout review dialog with Qt Jambi. setupUi creates every widget and layout on a
 * given QDialog and stores each one in a public field. It then calls retranslateUi to fill in
 * titles, captions and button texts, and finally connects slots by object name. The dialog holds
 * one titled group box whose grid stacks five rows: a centered step image, a wrapped instruction
 * text, a fixed-height block of caption and value label pairs, an expanding box holding a
 * CustomTable, and a centered row of three buttons. Value labels and the table get no content
 * here, so they start empty, and setupUi must run before retranslateUi or any field is used.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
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
 * Implements QUiForm for QDialog, so the form is applied by passing an existing dialog to setupUi;
 * one instance holds the widgets of one dialog, and calling setupUi again would point the fields
 * at newly created widgets.
 */
public class Ui_AddUtilityReview implements QUiForm<QDialog>{
	/**
	 * Every field is null until setupUi runs and then refers to a widget, layout or spacer it
	 * created; this top-level grid sits on the dialog, and its single cell at row 0, column 0
	 * holds groupBox.
	 */
	public QGridLayout gridLayout;
    
    public QSpacerItem horizontalSpacer_4;
    public QLabel label_setup;
    public QSpacerItem horizontalSpacer_3;
    public QLabel label;
    /**
     * Plain child of projectGroupBox placed by absolute geometry; it carries gridLayout_4 with all
     * caption and value labels.
     */
    public QWidget layoutWidget;
    public QGridLayout gridLayout_4;
    /**
     * Captions and values come in pairs on one row of gridLayout_4, caption in column 0 and value
     * QLabel beside it; cupssFieldLabel_19 and cupssFieldLabel_4 pair with npdesNum and cwnsid
     * declared after them, and fax shares the Phone/Fax row with phone.
     */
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
    public CupssFieldLabel cupssFieldLabel_19;
    public CupssFieldLabel cupssFieldLabel_4;
    public QLabel npdesNum;
    public QLabel cwnsid;
    public QLabel fax;
    public QGroupBox groupBox_4;
    public QGridLayout gridLayout_3;
    /**
     * Only content of groupBox_4; it is created empty here and fills that box's grid.
     */
    public CustomTable customTable;
    public QPushButton saveButton;
    public QPushButton exitButton;
    /**
     * Holds the button row, with its height fixed to match the buttons.
     */
    public QWidget widget;
    public QHBoxLayout horizontalLayout;
    public QSpacerItem horizontalSpacer;
    public QPushButton backAndEditBtn;
    public QSpacerItem horizontalSpacer_2;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QGroupBox projectGroupBox;

    public Ui_AddUtilityReview() { super(); }

    @Override
    public void setupUi(QDialog AddUtilityReview) {
        AddUtilityReview.setObjectName("AddUtilityReview");
        // expandedTo takes the larger of each dimension, so the dialog opens at 784 by 627 unless
        // the minimum size hint is bigger; a hint of 800 by 500 would give 800 by 627.
        AddUtilityReview.resize(new QSize(784, 627).expandedTo(AddUtilityReview.minimumSizeHint()));
        // Expanding in both directions lets the dialog take extra space; stretch factors of 0
        // leave the split of that space to the children's policies, and the height-for-width flag
        // is copied from the current policy so replacing the policy keeps it. The same pattern
        // repeats for every widget below.
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(AddUtilityReview.sizePolicy().hasHeightForWidth());
        AddUtilityReview.setSizePolicy(sizePolicy);
        // The inner rows each ask for at least 741 pixels of width; with 10-pixel margins on both
        // sides of gridLayout and gridLayout_2 that comes to 781, just under this 784 minimum.
        AddUtilityReview.setMinimumSize(new QSize(784, 600));
        gridLayout = new QGridLayout(AddUtilityReview);
        gridLayout.setSpacing(10);
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(AddUtilityReview);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setSpacing(10);
        gridLayout_2.setObjectName("gridLayout_2");
        // Content starts 30 pixels below the group box's top edge, where its title is drawn, while
        // the other three sides use 10.
        gridLayout_2.setContentsMargins(10, 30, 10, 10);
        // Two expanding spacers, in columns 0 and 2 of row 0, split the spare width evenly around
        // the fixed 400-by-36 label in column 1, which keeps that label centered as the dialog
        // widens.
        horizontalSpacer_4 = new QSpacerItem(158, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_4, 0, 0, 1, 1);
        
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(label_setup.sizePolicy().hasHeightForWidth());
        label_setup.setSizePolicy(sizePolicy1);
        label_setup.setMinimumSize(new QSize(400, 36));
        label_setup.setMaximumSize(new QSize(400, 36));
        // The classpath: prefix makes Qt Jambi read the image as a resource from the application's
        // class path rather than from a file path.
        label_setup.setPixmap(new QPixmap("classpath:img/step4new.png"));
        gridLayout_2.addWidget(label_setup, 0, 1, 1, 1);
        
        horizontalSpacer_3 = new QSpacerItem(158, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);
        gridLayout_2.addItem(horizontalSpacer_3, 0, 2, 1, 1);
        
        label = new QLabel(groupBox);
        label.setObjectName("label");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(label.sizePolicy().hasHeightForWidth());
        label.setSizePolicy(sizePolicy2);
        // A minimum width of 741 with word wrap breaks the long instruction text into lines no
        // narrower than that, and the Preferred vertical policy lets the row take its wrapped
        // height; the label spans all three columns of row 1.
        label.setMinimumSize(new QSize(741, 0));
        label.setWordWrap(true);
        
        gridLayout_2.addWidget(label, 1, 0, 1, 3);
        
        projectGroupBox = new QGroupBox(groupBox);
        projectGroupBox.setObjectName("projectGroupBox");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(projectGroupBox.sizePolicy().hasHeightForWidth());
        projectGroupBox.setSizePolicy(sizePolicy3);
        // Minimum and maximum heights are both 230 with a Fixed vertical policy, so this box never
        // grows taller; 16777215 is Qt's largest widget size, which leaves the width uncapped.
        projectGroupBox.setMinimumSize(new QSize(741, 230));
        projectGroupBox.setMaximumSize(new QSize(16777215, 230));
        // projectGroupBox gets no layout of its own, so this child is placed by setGeometry at x
        // 10, y 20 with size 721 by 211 and keeps that size when the box widens.
        layoutWidget = new QWidget(projectGroupBox);
        layoutWidget.setObjectName("layoutWidget");
        layoutWidget.setGeometry(new QRect(10, 20, 721, 211));
        gridLayout_4 = new QGridLayout(layoutWidget);
        gridLayout_4.setObjectName("gridLayout_4");
        // With zero vertical spacing and every row fixed at 20 pixels, the nine rows take 180
        // pixels below the 10-pixel top margin; -1 for right and bottom keeps the style's default
        // margins there.
        gridLayout_4.setVerticalSpacing(0);
        gridLayout_4.setContentsMargins(10, 10, -1, -1);
        // Each caption is fixed at 181 by 20 so column 0 has one width for all rows; the value
        // labels beside it have Preferred width and span columns 1 to 3, taking the rest.
        cupssFieldLabel_2 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_2.setObjectName("cupssFieldLabel_2");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(cupssFieldLabel_2.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_2.setSizePolicy(sizePolicy4);
        cupssFieldLabel_2.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_2.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_2, 0, 0, 1, 1);

        projectName = new QLabel(layoutWidget);
        projectName.setObjectName("projectName");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(projectName.sizePolicy().hasHeightForWidth());
        projectName.setSizePolicy(sizePolicy5);
        projectName.setMinimumSize(new QSize(0, 20));
        projectName.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(projectName, 0, 1, 1, 3);

        cupssFieldLabel = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel.setObjectName("cupssFieldLabel");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(cupssFieldLabel.sizePolicy().hasHeightForWidth());
        cupssFieldLabel.setSizePolicy(sizePolicy6);
        cupssFieldLabel.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel, 1, 0, 1, 1);

        pwsid = new QLabel(layoutWidget);
        pwsid.setObjectName("pwsid");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(pwsid.sizePolicy().hasHeightForWidth());
        pwsid.setSizePolicy(sizePolicy7);
        pwsid.setMinimumSize(new QSize(0, 20));
        pwsid.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(pwsid, 1, 1, 1, 3);

        cupssFieldLabel_18 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_18.setObjectName("cupssFieldLabel_18");
        QSizePolicy sizePolicy8 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy8.setHorizontalStretch((byte)0);
        sizePolicy8.setVerticalStretch((byte)0);
        sizePolicy8.setHeightForWidth(cupssFieldLabel_18.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_18.setSizePolicy(sizePolicy8);
        cupssFieldLabel_18.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_18.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_18, 2, 0, 1, 1);

        estNumOfConn = new QLabel(layoutWidget);
        estNumOfConn.setObjectName("estNumOfConn");
        QSizePolicy sizePolicy9 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy9.setHorizontalStretch((byte)0);
        sizePolicy9.setVerticalStretch((byte)0);
        sizePolicy9.setHeightForWidth(estNumOfConn.sizePolicy().hasHeightForWidth());
        estNumOfConn.setSizePolicy(sizePolicy9);
        estNumOfConn.setMinimumSize(new QSize(0, 20));
        estNumOfConn.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(estNumOfConn, 2, 1, 1, 3);

        cupssFieldLabel_20 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_20.setObjectName("cupssFieldLabel_20");
        QSizePolicy sizePolicy10 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy10.setHorizontalStretch((byte)0);
        sizePolicy10.setVerticalStretch((byte)0);
        sizePolicy10.setHeightForWidth(cupssFieldLabel_20.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_20.setSizePolicy(sizePolicy10);
        cupssFieldLabel_20.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_20.setMaximumSize(new QSize(181, 20));

        // Rows come from the row argument, not from the order of addWidget calls: flow goes to row
        // 5 here although rows 3 and 4 are filled later by the NPDES and CWNSID pairs.
        gridLayout_4.addWidget(cupssFieldLabel_20, 5, 0, 1, 1);

        flow = new QLabel(layoutWidget);
        flow.setObjectName("flow");
        QSizePolicy sizePolicy11 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy11.setHorizontalStretch((byte)0);
        sizePolicy11.setVerticalStretch((byte)0);
        sizePolicy11.setHeightForWidth(flow.sizePolicy().hasHeightForWidth());
        flow.setSizePolicy(sizePolicy11);
        flow.setMinimumSize(new QSize(0, 20));
        flow.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(flow, 5, 1, 1, 3);

        cupssFieldLabel_5 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_5.setObjectName("cupssFieldLabel_5");
        QSizePolicy sizePolicy12 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy12.setHorizontalStretch((byte)0);
        sizePolicy12.setVerticalStretch((byte)0);
        sizePolicy12.setHeightForWidth(cupssFieldLabel_5.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_5.setSizePolicy(sizePolicy12);
        cupssFieldLabel_5.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_5.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_5, 6, 0, 1, 1);

        address = new QLabel(layoutWidget);
        address.setObjectName("address");
        QSizePolicy sizePolicy13 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy13.setHorizontalStretch((byte)0);
        sizePolicy13.setVerticalStretch((byte)0);
        sizePolicy13.setHeightForWidth(address.sizePolicy().hasHeightForWidth());
        address.setSizePolicy(sizePolicy13);
        address.setMinimumSize(new QSize(0, 20));
        address.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(address, 6, 1, 1, 3);

        cupssFieldLabel_6 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_6.setObjectName("cupssFieldLabel_6");
        QSizePolicy sizePolicy14 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy14.setHorizontalStretch((byte)0);
        sizePolicy14.setVerticalStretch((byte)0);
        sizePolicy14.setHeightForWidth(cupssFieldLabel_6.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_6.setSizePolicy(sizePolicy14);
        cupssFieldLabel_6.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_6.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_6, 7, 0, 1, 1);

        // Unlike the other values, phone is fixed at 100 pixels and takes only column 1, leaving
        // columns 2 and 3 of row 7 for fax.
        phone = new QLabel(layoutWidget);
        phone.setObjectName("phone");
        QSizePolicy sizePolicy15 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy15.setHorizontalStretch((byte)0);
        sizePolicy15.setVerticalStretch((byte)0);
        sizePolicy15.setHeightForWidth(phone.sizePolicy().hasHeightForWidth());
        phone.setSizePolicy(sizePolicy15);
        phone.setMinimumSize(new QSize(100, 20));
        phone.setMaximumSize(new QSize(100, 20));

        gridLayout_4.addWidget(phone, 7, 1, 1, 1);

        cupssFieldLabel_16 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_16.setObjectName("cupssFieldLabel_16");
        QSizePolicy sizePolicy16 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy16.setHorizontalStretch((byte)0);
        sizePolicy16.setVerticalStretch((byte)0);
        sizePolicy16.setHeightForWidth(cupssFieldLabel_16.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_16.setSizePolicy(sizePolicy16);
        cupssFieldLabel_16.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_16.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_16, 8, 0, 1, 1);

        utilityemail = new QLabel(layoutWidget);
        utilityemail.setObjectName("utilityemail");
        QSizePolicy sizePolicy17 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy17.setHorizontalStretch((byte)0);
        sizePolicy17.setVerticalStretch((byte)0);
        sizePolicy17.setHeightForWidth(utilityemail.sizePolicy().hasHeightForWidth());
        utilityemail.setSizePolicy(sizePolicy17);
        utilityemail.setMinimumSize(new QSize(0, 20));
        utilityemail.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(utilityemail, 8, 1, 1, 3);

        cupssFieldLabel_19 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_19.setObjectName("cupssFieldLabel_19");
        QSizePolicy sizePolicy18 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy18.setHorizontalStretch((byte)0);
        sizePolicy18.setVerticalStretch((byte)0);
        sizePolicy18.setHeightForWidth(cupssFieldLabel_19.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_19.setSizePolicy(sizePolicy18);
        cupssFieldLabel_19.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_19.setMaximumSize(new QSize(181, 20));

        // Row 3 is filled only now; top to bottom the final order is name, PWSID, connections,
        // NPDES, CWNSID, flow, address, phone with fax, and email.
        gridLayout_4.addWidget(cupssFieldLabel_19, 3, 0, 1, 1);

        cupssFieldLabel_4 = new CupssFieldLabel(layoutWidget);
        cupssFieldLabel_4.setObjectName("cupssFieldLabel_4");
        QSizePolicy sizePolicy19 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy19.setHorizontalStretch((byte)0);
        sizePolicy19.setVerticalStretch((byte)0);
        sizePolicy19.setHeightForWidth(cupssFieldLabel_4.sizePolicy().hasHeightForWidth());
        cupssFieldLabel_4.setSizePolicy(sizePolicy19);
        cupssFieldLabel_4.setMinimumSize(new QSize(181, 20));
        cupssFieldLabel_4.setMaximumSize(new QSize(181, 20));

        gridLayout_4.addWidget(cupssFieldLabel_4, 4, 0, 1, 1);

        npdesNum = new QLabel(layoutWidget);
        npdesNum.setObjectName("npdesNum");
        QSizePolicy sizePolicy20 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy20.setHorizontalStretch((byte)0);
        sizePolicy20.setVerticalStretch((byte)0);
        sizePolicy20.setHeightForWidth(npdesNum.sizePolicy().hasHeightForWidth());
        npdesNum.setSizePolicy(sizePolicy20);
        npdesNum.setMinimumSize(new QSize(0, 20));
        npdesNum.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(npdesNum, 3, 1, 1, 3);

        cwnsid = new QLabel(layoutWidget);
        cwnsid.setObjectName("cwnsid");
        QSizePolicy sizePolicy21 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy21.setHorizontalStretch((byte)0);
        sizePolicy21.setVerticalStretch((byte)0);
        sizePolicy21.setHeightForWidth(cwnsid.sizePolicy().hasHeightForWidth());
        cwnsid.setSizePolicy(sizePolicy21);
        cwnsid.setMinimumSize(new QSize(0, 20));
        cwnsid.setMaximumSize(new QSize(16777215, 20));

        gridLayout_4.addWidget(cwnsid, 4, 1, 1, 3);

        fax = new QLabel(layoutWidget);
        fax.setObjectName("fax");
        QSizePolicy sizePolicy22 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy22.setHorizontalStretch((byte)0);
        sizePolicy22.setVerticalStretch((byte)0);
        sizePolicy22.setHeightForWidth(fax.sizePolicy().hasHeightForWidth());
        fax.setSizePolicy(sizePolicy22);
        fax.setMinimumSize(new QSize(0, 20));
        fax.setMaximumSize(new QSize(16777215, 20));

        // fax spans two columns starting at column 2, beside the fixed-width phone in column 1.
        gridLayout_4.addWidget(fax, 7, 2, 1, 2);

        // The block of label pairs becomes row 2 of gridLayout_2, spanning all three columns.
        gridLayout_2.addWidget(projectGroupBox, 2, 0, 1, 3);

        groupBox_4 = new QGroupBox(groupBox);
        groupBox_4.setObjectName("groupBox_4");
        // Expanding in both directions, while the step image, project box and button row are fixed
        // in height and the instruction label is only Preferred, so extra dialog height goes to
        // this box first.
        QSizePolicy sizePolicy23 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy23.setHorizontalStretch((byte)0);
        sizePolicy23.setVerticalStretch((byte)0);
        sizePolicy23.setHeightForWidth(groupBox_4.sizePolicy().hasHeightForWidth());
        groupBox_4.setSizePolicy(sizePolicy23);
        groupBox_4.setMinimumSize(new QSize(741, 171));
        gridLayout_3 = new QGridLayout(groupBox_4);
        gridLayout_3.setSpacing(10);
        gridLayout_3.setObjectName("gridLayout_3");
        gridLayout_3.setContentsMargins(10, 30, 10, 10);
        customTable = new CustomTable(groupBox_4);
        customTable.setObjectName("customTable");

        // The table fills the single cell of gridLayout_3 and so resizes with groupBox_4.
        gridLayout_3.addWidget(customTable, 0, 0, 1, 1);

        gridLayout_2.addWidget(groupBox_4, 3, 0, 1, 3);

        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy24 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
        sizePolicy24.setHorizontalStretch((byte)0);
        sizePolicy24.setVerticalStretch((byte)0);
        sizePolicy24.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy24);
        // Height fixed at 26, equal to the buttons, and with zero margin in its layout, so the
        // button row takes no extra vertical space.
        widget.setMinimumSize(new QSize(741, 26));
        widget.setMaximumSize(new QSize(16777215, 26));
        horizontalLayout = new QHBoxLayout(widget);
        // 20 pixels separate every pair of neighboring items in this row, spacers included.
        horizontalLayout.setSpacing(20);
        horizontalLayout.setMargin(0);
        horizontalLayout.setObjectName("horizontalLayout");
        // Expanding spacers at both ends, this one and horizontalSpacer_2, share the spare width
        // equally and so center the three buttons, which appear left to right in the order they
        // are added.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer);

        backAndEditBtn = new QPushButton(widget);
        backAndEditBtn.setObjectName("backAndEditBtn");
        QSizePolicy sizePolicy25 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy25.setHorizontalStretch((byte)0);
        sizePolicy25.setVerticalStretch((byte)0);
        sizePolicy25.setHeightForWidth(backAndEditBtn.sizePolicy().hasHeightForWidth());
        backAndEditBtn.setSizePolicy(sizePolicy25);
        backAndEditBtn.setMinimumSize(new QSize(115, 26));
        backAndEditBtn.setMaximumSize(new QSize(115, 26));
        // StrongFocus lets the button take focus both by Tab and by mouse click; the other two
        // buttons get the same policy.
        backAndEditBtn.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        horizontalLayout.addWidget(backAndEditBtn);
        
        saveButton = new QPushButton(widget);
        saveButton.setObjectName("saveButton");
        QSizePolicy sizePolicy26 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy26.setHorizontalStretch((byte)0);
        sizePolicy26.setVerticalStretch((byte)0);
        sizePolicy26.setHeightForWidth(saveButton.sizePolicy().hasHeightForWidth());
        saveButton.setSizePolicy(sizePolicy26);
        saveButton.setMinimumSize(new QSize(115, 26));
        saveButton.setMaximumSize(new QSize(115, 26));
        saveButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        horizontalLayout.addWidget(saveButton);
        exitButton = new QPushButton(widget);
        exitButton.setObjectName("exitButton");
        QSizePolicy sizePolicy27 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy27.setHorizontalStretch((byte)0);
        sizePolicy27.setVerticalStretch((byte)0);
        sizePolicy27.setHeightForWidth(exitButton.sizePolicy().hasHeightForWidth());
        exitButton.setSizePolicy(sizePolicy27);
        exitButton.setMinimumSize(new QSize(115, 26));
        exitButton.setMaximumSize(new QSize(115, 26));
        exitButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        horizontalLayout.addWidget(exitButton);

        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        horizontalLayout.addItem(horizontalSpacer_2);

        // The button row is row 4, the last row of gridLayout_2.
        gridLayout_2.addWidget(widget, 4, 0, 1, 3);

        // groupBox joins the dialog's outer grid only after its whole content is built.
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Must follow all widget creation above, since retranslateUi dereferences the fields and
        // would throw NullPointerException on any still null.
        retranslateUi(AddUtilityReview);

        // Connects child signals to slots by the object names set above, so it runs last, and
        // changing a setObjectName value changes what gets connected.
        AddUtilityReview.connectSlotsByName();
    } // setupUi

    /**
     * Sets every user-visible string; each is looked up with QCoreApplication.translate under the
     * context AddUtilityReview, and the source text comes back unchanged when no installed
     * translator has an entry. It only changes texts on existing widgets, so it can be called
     * again after setupUi to re-apply them.
     */
    void retranslateUi(QDialog AddUtilityReview) {
        AddUtilityReview.setWindowTitle(QCoreApplication.translate("AddUtilityReview", "Dialog", null));
        groupBox.setTitle(QCoreApplication.translate("AddUtilityReview", "Getting Started : Review and Save", null));
        label_setup.setText("");
        label.setText(QCoreApplication.translate("AddUtilityReview", "Before moving on review all of the information you just added. You will have an opportunity to edit this information once you have begun using CUPSS by click the Set Up link at the top right hand side of the CUPSS navigation bar. If you see anything that you would like to change click on the [Back and Edit] button.", null));
        projectGroupBox.setStyleSheet("");
        projectGroupBox.setTitle(QCoreApplication.translate("AddUtilityReview", "Utility Information", null));
        // Only the captions get text; value labels such as projectName, pwsid and fax are not
        // touched here, so they start empty.
        cupssFieldLabel_2.setText(QCoreApplication.translate("AddUtilityReview", "Utility Name:", null));
        cupssFieldLabel.setText(QCoreApplication.translate("AddUtilityReview", "PWSID:", null));
        cupssFieldLabel_18.setText(QCoreApplication.translate("AddUtilityReview", "Estimated Number of Connections:", null));
        cupssFieldLabel_20.setText(QCoreApplication.translate("AddUtilityReview", "Flow (mgd):", null));
        cupssFieldLabel_5.setText(QCoreApplication.translate("AddUtilityReview", "Address:", null));
        cupssFieldLabel_6.setText(QCoreApplication.translate("AddUtilityReview", "Phone/Fax:", null));
        cupssFieldLabel_16.setText(QCoreApplication.translate("AddUtilityReview", "Email:", null));
        cupssFieldLabel_19.setText(QCoreApplication.translate("AddUtilityReview", "NPDES Number:", null));
        cupssFieldLabel_4.setText(QCoreApplication.translate("AddUtilityReview", "CWNSID:", null));
        groupBox_4.setTitle(QCoreApplication.translate("AddUtilityReview", "Team Information", null));
        backAndEditBtn.setText(QCoreApplication.translate("AddUtilityReview", "Back and Edit", null));
        saveButton.setText(QCoreApplication.translate("AddUtilityReview", "Save and Continue", null));
        exitButton.setText(QCoreApplication.translate("AddUtilityReview", "Exit", null));
    } // retranslateUi
}
