/*
 * Builds the resizable utility chooser dialog, at least 800 by 550, from nested grid layouts. A
 * banner row sits on top, then a group box framed by fixed 10-pixel spacers, and inside the group
 * box a fixed 760 by 130 panel held between spacers. The panel holds an explanatory label, a combo
 * box of utilities and two buttons, all placed by absolute coordinates. setupUi builds everything
 * into public fields and then calls retranslateUi, which sets all texts and refills the combo box,
 * so the fields are null until setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

public class Ui_SwitchUtility implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout_2;
    public QWidget topMenu;
    public QGridLayout gridLayout_3;
    public QLabel menuImage;
    public QLabel pixelExpanding;
    public QGroupBox grpSwitchUtility;
    public QGridLayout gridLayout;
    public QWidget widget;
    public QPushButton btnAddUtility;
    public QPushButton btnLoadUtility;
    public QLabel label_2;
    public QComboBox cmbSelectUtility;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;
    public QSpacerItem verticalSpacer;
    public QSpacerItem verticalSpacer_2;
    public QSpacerItem horizontalSpacer_3;
    public QSpacerItem verticalSpacer_3;
    public QSpacerItem verticalSpacer_4;
    public QSpacerItem horizontalSpacer_4;

    public Ui_SwitchUtility() { super(); }

    @Override
    public void setupUi(QDialog SwitchUtility)
    {
        SwitchUtility.setObjectName("SwitchUtility");
        // Only a minimum is set here, so the dialog can grow beyond 800 by 550; the layouts below
        // decide how the extra space is shared.
        SwitchUtility.resize(new QSize(800, 550).expandedTo(SwitchUtility.minimumSizeHint()));
        SwitchUtility.setMinimumSize(new QSize(800, 550));
        gridLayout_2 = new QGridLayout(SwitchUtility);
        // Zero spacing and margin leave every gap to the explicit spacer items, so the banner sits
        // flush against the dialog's top and sides.
        gridLayout_2.setSpacing(0);
        gridLayout_2.setMargin(0);
        gridLayout_2.setObjectName("gridLayout_2");
        topMenu = new QWidget(SwitchUtility);
        topMenu.setObjectName("topMenu");
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(topMenu.sizePolicy().hasHeightForWidth());
        topMenu.setSizePolicy(sizePolicy);
        // The height is fixed at 97 to match the banner images. The very large maximum width
        // together with the Expanding policy lets the banner take all spare width.
        topMenu.setMinimumSize(new QSize(800, 97));
        topMenu.setMaximumSize(new QSize(16777215, 97));
        gridLayout_3 = new QGridLayout(topMenu);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        menuImage = new QLabel(topMenu);
        menuImage.setObjectName("menuImage");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(menuImage.sizePolicy().hasHeightForWidth());
        menuImage.setSizePolicy(sizePolicy1);
        // Pinned to 800 by 97 so the main banner image is never stretched; any extra width goes to
        // pixelExpanding in the next column.
        menuImage.setMinimumSize(new QSize(800, 97));
        menuImage.setMaximumSize(new QSize(800, 97));
        
        menuImage.setPixmap(new QPixmap("classpath:img/Topbluestart.png"));

        gridLayout_3.addWidget(menuImage, 0, 0, 1, 1);

        pixelExpanding = new QLabel(topMenu);
        pixelExpanding.setObjectName("pixelExpanding");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(pixelExpanding.sizePolicy().hasHeightForWidth());
        pixelExpanding.setSizePolicy(sizePolicy2);
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        // Scaling stretches the strip image over whatever width pixelExpanding receives, so the
        // strip fills the banner row to the right of the 800-pixel image.
        pixelExpanding.setScaledContents(true);

        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

        // Spans all three columns of the outer grid, so the banner runs above both side spacers
        // and the group box.
        gridLayout_2.addWidget(topMenu, 0, 0, 1, 3);

        grpSwitchUtility = new QGroupBox(SwitchUtility);
        grpSwitchUtility.setObjectName("grpSwitchUtility");
        // Expanding in both directions makes the group box take the dialog's spare space, which
        // its inner spacers then spread around the fixed panel.
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(grpSwitchUtility.sizePolicy().hasHeightForWidth());
        grpSwitchUtility.setSizePolicy(sizePolicy3);
        QFont font = new QFont();
        grpSwitchUtility.setFont(font);
        grpSwitchUtility.setFlat(false);
        grpSwitchUtility.setCheckable(false);
        grpSwitchUtility.setChecked(false);
        gridLayout = new QGridLayout(grpSwitchUtility);
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        widget = new QWidget(grpSwitchUtility);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy4);
        // Equal minimum and maximum fix the panel at 760 by 130, and that fixed size is what lets
        // its children use absolute coordinates.
        widget.setMinimumSize(new QSize(760, 130));
        widget.setMaximumSize(new QSize(760, 130));
        btnAddUtility = new QPushButton(widget);
        btnAddUtility.setObjectName("btnAddUtility");
        // Both buttons sit at y 91. This one ends at 370 + 120 = 490, lining up with the combo
        // box's right edge at 240 + 251 = 491, while Load Utility starts at the combo box's left
        // edge, x 240.
        btnAddUtility.setGeometry(new QRect(370, 91, 120, 26));
        btnAddUtility.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        btnLoadUtility = new QPushButton(widget);
        btnLoadUtility.setObjectName("btnLoadUtility");
        btnLoadUtility.setGeometry(new QRect(240, 91, 91, 26));
        QFont font1 = new QFont();
        btnLoadUtility.setFont(font1);
        btnLoadUtility.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        label_2 = new QLabel(widget);
        label_2.setObjectName("label_2");
        label_2.setGeometry(new QRect(155, 10, 421, 31));
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(label_2.sizePolicy().hasHeightForWidth());
        label_2.setSizePolicy(sizePolicy5);
        QFont font2 = new QFont();
        label_2.setFont(font2);
        label_2.setWordWrap(true);
        cmbSelectUtility = new QComboBox(widget);
        cmbSelectUtility.setObjectName("cmbSelectUtility");
        cmbSelectUtility.setGeometry(new QRect(240, 55, 251, 22));
        QFont font3 = new QFont();
        cmbSelectUtility.setFont(font3);
        // WheelFocus lets the combo box take focus by tab, click and mouse wheel.
        cmbSelectUtility.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.WheelFocus);

        gridLayout.addWidget(widget, 1, 1, 1, 1);

        // This spacer in column 2 and horizontalSpacer_2 in column 0 are both Expanding, so they
        // share extra width equally and keep the fixed panel centred horizontally.
        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 1, 2, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 1, 0, 1, 1);

        // This top spacer is only Preferred, while the one below the panel in row 2 is Expanding.
        // Once this spacer has its 50 pixels, extra height goes below the panel, so the panel
        // stays near the top of the group box.
        verticalSpacer = new QSpacerItem(20, 50, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Preferred);

        gridLayout.addItem(verticalSpacer, 0, 1, 1, 1);

        verticalSpacer_2 = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout.addItem(verticalSpacer_2, 2, 1, 1, 1);

        gridLayout_2.addWidget(grpSwitchUtility, 2, 1, 1, 1);

        // This spacer, horizontalSpacer_4, verticalSpacer_4 and verticalSpacer_3 are all fixed at
        // 10 pixels. Together they leave a 10-pixel gap on the left, right, top and bottom of the
        // group box in the outer grid.
        horizontalSpacer_3 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_3, 2, 0, 1, 1);

        verticalSpacer_3 = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout_2.addItem(verticalSpacer_3, 3, 1, 1, 1);

        verticalSpacer_4 = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout_2.addItem(verticalSpacer_4, 1, 0, 1, 2);

        horizontalSpacer_4 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_4, 2, 2, 1, 1);

        // Called only after every widget exists, because it sets texts on the fields and would
        // fail on null ones.
        retranslateUi(SwitchUtility);

        SwitchUtility.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog SwitchUtility)
    {
        SwitchUtility.setWindowTitle(QCoreApplication.translate("SwitchUtility", "CUPSS", null));
        menuImage.setText("");
        pixelExpanding.setText("");
        grpSwitchUtility.setTitle(QCoreApplication.translate("SwitchUtility", "Welcome Sam, Select the CUPSS Utility that you would like to work on.", null));
        btnAddUtility.setStyleSheet("");
        btnAddUtility.setText(QCoreApplication.translate("SwitchUtility", "Add Another Utility", null));
        btnLoadUtility.setStyleSheet("");
        btnLoadUtility.setText(QCoreApplication.translate("SwitchUtility", "Load Utility", null));
        label_2.setText(QCoreApplication.translate("SwitchUtility", "Select the utility you would like to work on. If you have one utility it should already be selected and you can just click on the [Load Utility] button to get started using CUPSS.  ", null));
        // Clearing first matters because each further call to retranslateUi would otherwise append
        // another copy of the six entries below.
        cmbSelectUtility.clear();
        // The entry at index 0 is prompt text rather than a utility name.
        cmbSelectUtility.addItem(QCoreApplication.translate("SwitchUtility", "Select A Utility", null));
        cmbSelectUtility.addItem(QCoreApplication.translate("SwitchUtility", "Lakeside Water Authority - Drinking Water Utility", null));
        cmbSelectUtility.addItem(QCoreApplication.translate("SwitchUtility", "Lakeside Water Authority - Wastewater Utility", null));
        cmbSelectUtility.addItem(QCoreApplication.translate("SwitchUtility", "Maple Valley Water Authority", null));
        cmbSelectUtility.addItem(QCoreApplication.translate("SwitchUtility", "Riverbend Water Authority", null));
        // The last entry is empty, which makes six items in all, at indices 0 to 5.
        cmbSelectUtility.addItem("");
    } // retranslateUi

}
