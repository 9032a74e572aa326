/*
 * Builds the setup frame dialog in the same two-row shape as the main frame: a 97-pixel-high top
 * bar over an expanding scroll area, with zero spacing and margins. Here the left part of the bar
 * is a fixed 800x97 label showing a static image rather than a menu widget, and a second image
 * label stretched across the remaining width extends it to the right. setupUi creates every public
 * field, so the dialog must pass through it before any field is used.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QWidget;

public class Ui_BaseSetupFrame implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget topMenu;
    public QGridLayout gridLayout_3;
    public QLabel menuImage;
    public QLabel pixelExpanding;
    public BaseScrollForm baseScrollForm;

    public Ui_BaseSetupFrame() { super(); }

    public void setupUi(QDialog BaseSetupFrame)
    {
        BaseSetupFrame.setObjectName("BaseSetupFrame");
        // The start size equals the minimum set next, unless the dialog's size hint asks for more,
        // e.g. a hint of 820x500 gives 820x550.
        BaseSetupFrame.resize(new QSize(800, 550).expandedTo(BaseSetupFrame.minimumSizeHint()));
        BaseSetupFrame.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(BaseSetupFrame);
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        topMenu = new QWidget(BaseSetupFrame);
        topMenu.setObjectName("topMenu");
        QSizePolicy sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(topMenu.sizePolicy().hasHeightForWidth());
        topMenu.setSizePolicy(sizePolicy);
        topMenu.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, leaving the width unbounded while the height is
        // held at 97.
        topMenu.setMaximumSize(new QSize(16777215, 97));
        gridLayout_3 = new QGridLayout(topMenu);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        menuImage = new QLabel(topMenu);
        menuImage.setObjectName("menuImage");
        // Fixed in both directions and held at exactly 800x97, this label shows its image unscaled
        // at the bar's left edge.
        QSizePolicy sizePolicy1 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(menuImage.sizePolicy().hasHeightForWidth());
        menuImage.setSizePolicy(sizePolicy1);
        menuImage.setMinimumSize(new QSize(800, 97));
        menuImage.setMaximumSize(new QSize(800, 97));
        menuImage.setPixmap(new QPixmap("classpath:img/Topbluestart.png"));
        gridLayout_3.addWidget(menuImage, 0, 0, 1, 1);
        pixelExpanding = new QLabel(topMenu);
        pixelExpanding.setObjectName("pixelExpanding");
        QSizePolicy sizePolicy2 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(pixelExpanding.sizePolicy().hasHeightForWidth());
        pixelExpanding.setSizePolicy(sizePolicy2);
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        // Scaling stretches the image over the width the 800-wide label leaves, e.g. 224 pixels in
        // a 1024-wide frame.
        pixelExpanding.setScaledContents(true);
        // Column 1 keeps the filler to the right of the fixed image in column 0.
        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);
        gridLayout.addWidget(topMenu, 0, 0, 1, 1);
        baseScrollForm = new BaseScrollForm(BaseSetupFrame);
        baseScrollForm.setObjectName("baseScrollForm");
        QSizePolicy sizePolicy3 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(baseScrollForm.sizePolicy().hasHeightForWidth());
        baseScrollForm.setSizePolicy(sizePolicy3);
        // 453 plus the 97-high bar gives 550, the frame's minimum height.
        baseScrollForm.setMinimumSize(new QSize(800, 453));
        baseScrollForm.setFrameShape(com.trolltech.qt.gui.QFrame.Shape.NoFrame);
        baseScrollForm.setFrameShadow(com.trolltech.qt.gui.QFrame.Shadow.Plain);
        // Horizontal scrolling is off and the hosted widget is resized to fit the viewport.
        baseScrollForm.setHorizontalScrollBarPolicy(com.trolltech.qt.core.Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
        baseScrollForm.setWidgetResizable(true);
        baseScrollForm.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        gridLayout.addWidget(baseScrollForm, 1, 0, 1, 1);

        retranslateUi(BaseSetupFrame);

        // Runs after all children are named, so on_<name>_<signal> methods on the dialog can be
        // bound to them.
        BaseSetupFrame.connectSlotsByName();
    } // setupUi

    /**
     * Sets the window title through QCoreApplication.translate under the BaseSetupFrame context.
     */
    void retranslateUi(QDialog BaseSetupFrame)
    {
        BaseSetupFrame.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("BaseSetupFrame", "CUPSS", null));
        menuImage.setText("");
        pixelExpanding.setText("");
    } // retranslateUi

}
