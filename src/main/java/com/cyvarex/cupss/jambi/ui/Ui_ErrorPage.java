/*
 * Builds an error dialog on a supplied QDialog out of nested grid layouts. The outer grid puts a
 * banner in row 0 across all three columns and surrounds a central group box with fixed 10 px
 * spacers. Inside the group box, a second grid centres a fixed 511x121 panel using expanding
 * spacers on all four sides; the panel holds a message, a debug-information link and an exit
 * button at absolute positions. setupUi builds the widgets, calls retranslateUi to apply the
 * "ErrorPage" strings, and then calls connectSlotsByName.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

public class Ui_ErrorPage implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget topMenu;
    public QGridLayout gridLayout_3;
    public QLabel menuImage;
    public QLabel pixelExpanding;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QWidget widget;
    public QLabel label;
    public QLabel lblDebugInfo;
    public QPushButton pushButton;
    public QSpacerItem horizontalSpacer_3;
    public QSpacerItem horizontalSpacer_4;
    public QSpacerItem verticalSpacer_3;
    public QSpacerItem verticalSpacer_4;
    public QSpacerItem verticalSpacer;
    public QSpacerItem verticalSpacer_2;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;

    public Ui_ErrorPage() { super(); }

    public void setupUi(QDialog ErrorPage)
    {
        ErrorPage.setObjectName("ErrorPage");
        ErrorPage.resize(new QSize(800, 550).expandedTo(ErrorPage.minimumSizeHint()));
        // The 800 px minimum width matches the fixed width of the banner image, so the banner is
        // never clipped.
        ErrorPage.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(ErrorPage);
        // Zero spacing and margins let the banner sit flush against the dialog's edges.
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        topMenu = new QWidget(ErrorPage);
        topMenu.setObjectName("topMenu");
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(topMenu.sizePolicy().hasHeightForWidth());
        topMenu.setSizePolicy(sizePolicy);
        topMenu.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so the banner can widen without limit while its
        // height stays at 97.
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
        menuImage.setMinimumSize(new QSize(800, 97));
        menuImage.setMaximumSize(new QSize(800, 97));
        menuImage.setPixmap(new QPixmap("classpath:img/Topbluestart.png"));

        // Column 0 holds the fixed 800x97 banner image. The expanding strip in column 1 takes up
        // any extra width; for example, a 1000 px wide dialog gives the strip 200 px.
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
        // Scaled contents stretch the strip image to whatever width the layout gives it, so the
        // banner looks continuous at any window width.
        pixelExpanding.setScaledContents(true);

        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);


        // The banner spans columns 0..2, which covers the spacer columns and gives it the full
        // dialog width.
        gridLayout.addWidget(topMenu, 0, 0, 1, 3);

        groupBox = new QGroupBox(ErrorPage);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy3);
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy4);
        // The panel is held at exactly 511x121 because its children are placed with absolute
        // coordinates that assume that size.
        widget.setMinimumSize(new QSize(511, 121));
        widget.setMaximumSize(new QSize(511, 121));
        label = new QLabel(widget);
        label.setObjectName("label");
        label.setGeometry(new QRect(40, 10, 439, 16));
        lblDebugInfo = new QLabel(widget);
        lblDebugInfo.setObjectName("lblDebugInfo");
        lblDebugInfo.setGeometry(new QRect(190, 40, 140, 20));
        pushButton = new QPushButton(widget);
        pushButton.setObjectName("pushButton");
        pushButton.setGeometry(new QRect(200, 80, 121, 26));
        // StrongFocus lets the button take focus from both Tab and mouse clicks.
        pushButton.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        // The panel occupies the centre cell (1,1) of a 3x3 grid. The expanding spacers around it
        // split any extra space evenly, which keeps it centred as the dialog grows.
        gridLayout_2.addWidget(widget, 1, 1, 1, 1);

        horizontalSpacer_3 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_3, 1, 2, 1, 1);

        horizontalSpacer_4 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_4, 1, 0, 1, 1);

        verticalSpacer_3 = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout_2.addItem(verticalSpacer_3, 0, 1, 1, 1);

        verticalSpacer_4 = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);

        gridLayout_2.addItem(verticalSpacer_4, 2, 1, 1, 1);


        // The group box sits at (2,1) and expands. Fixed 10 px spacers in rows 1 and 3 and in
        // columns 0 and 2 keep a constant gap between it and the banner and window edges.
        gridLayout.addWidget(groupBox, 2, 1, 1, 1);

        verticalSpacer = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 1, 1, 1, 1);

        verticalSpacer_2 = new QSpacerItem(20, 10, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer_2, 3, 1, 1, 1);

        horizontalSpacer = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 2, 2, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(10, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 2, 0, 1, 1);


        retranslateUi(ErrorPage);

        ErrorPage.connectSlotsByName();
    } // setupUi

    /**
     * Applies the dialog's visible strings through QCoreApplication.translate with context
     * "ErrorPage". Untranslated literals are shown as they are, and changing a literal breaks the
     * match with existing translations.
     */
    void retranslateUi(QDialog ErrorPage)
    {
        ErrorPage.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("ErrorPage", "CUPSS", null));
        menuImage.setText("");
        pixelExpanding.setText("");
        groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("ErrorPage", "Exception Encountered", null));
        label.setText(com.trolltech.qt.core.QCoreApplication.translate("ErrorPage", "An unexpected exception has been encountered. Please close and restart the application !", null));
        // The anchor points at "#", so the link does nothing by itself; clicking it only matters
        // if the owner connects to this label.
        lblDebugInfo.setText(com.trolltech.qt.core.QCoreApplication.translate("ErrorPage", "<a href=\"#\">Exception Debug Information</a>", null));
        pushButton.setText(com.trolltech.qt.core.QCoreApplication.translate("ErrorPage", "Exit Application", null));
    } // retranslateUi

}
