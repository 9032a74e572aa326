/*
 * Builds the layout of the main frame dialog: a two-row grid with no spacing or margins, a
 * 97-pixel-high top bar above a scroll area. In the bar an 800x97 CupssMenu sits at the left and a
 * stretched image label fills the rest of the width, while the scroll area below takes the
 * remaining space. setupUi creates every public field, so it must run on the dialog before any
 * field is read.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.jambi.widgets.CupssMenu;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QWidget;

public class Ui_BaseFrame implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    public QLabel pixelExpanding;
    public CupssMenu cupssMenu;
    public BaseScrollForm baseScrollForm;

    public Ui_BaseFrame() { super(); }

    public void setupUi(QDialog BaseFrame)
    {
        BaseFrame.setObjectName("BaseFrame");
        // Starts at 850x550 unless the dialog's minimum size hint is larger in a dimension, e.g. a
        // hint of 900x500 gives 900x550.
        BaseFrame.resize(new QSize(850, 550).expandedTo(BaseFrame.minimumSizeHint()));
        BaseFrame.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(BaseFrame);
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(BaseFrame);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy);
        cupssMenu2.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so the bar may grow in width without limit while
        // its height stays pinned at 97.
        cupssMenu2.setMaximumSize(new QSize(16777215, 97));
        gridLayout_3 = new QGridLayout(cupssMenu2);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        pixelExpanding = new QLabel(cupssMenu2);
        pixelExpanding.setObjectName("pixelExpanding");
        QSizePolicy sizePolicy1 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(pixelExpanding.sizePolicy().hasHeightForWidth());
        pixelExpanding.setSizePolicy(sizePolicy1);
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        // Scaled contents stretch the image across whatever width the 800-wide menu leaves, e.g.
        // 200 pixels in a 1000-wide frame.
        pixelExpanding.setScaledContents(true);
        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);
        cupssMenu = new CupssMenu(cupssMenu2);
        cupssMenu.setObjectName("cupssMenu");
        QSizePolicy sizePolicy2 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(cupssMenu.sizePolicy().hasHeightForWidth());
        cupssMenu.setSizePolicy(sizePolicy2);
        cupssMenu.setMinimumSize(new QSize(800, 97));
        cupssMenu.setMaximumSize(new QSize(800, 97));
        // Column 0 places the fixed menu on the left and column 1 the stretching filler to its
        // right.
        gridLayout_3.addWidget(cupssMenu, 0, 0, 1, 1);
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 1);
        baseScrollForm = new BaseScrollForm(BaseFrame);
        baseScrollForm.setObjectName("baseScrollForm");
        QSizePolicy sizePolicy3 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(baseScrollForm.sizePolicy().hasHeightForWidth());
        baseScrollForm.setSizePolicy(sizePolicy3);
        // A 453 minimum plus the 97-high bar gives 550, matching the frame's minimum height.
        baseScrollForm.setMinimumSize(new QSize(800, 453));
        baseScrollForm.setFrameShape(com.trolltech.qt.gui.QFrame.Shape.NoFrame);
        baseScrollForm.setFrameShadow(com.trolltech.qt.gui.QFrame.Shadow.Plain);
        // Only vertical scrolling is possible; with widgetResizable the hosted widget is resized
        // to fit the viewport instead.
        baseScrollForm.setHorizontalScrollBarPolicy(com.trolltech.qt.core.Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
        baseScrollForm.setWidgetResizable(true);
        baseScrollForm.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        gridLayout.addWidget(baseScrollForm, 1, 0, 1, 1);

        retranslateUi(BaseFrame);

        // Called last, after every child has its object name, so on_<name>_<signal> methods on the
        // dialog can be matched to them.
        BaseFrame.connectSlotsByName();
    } // setupUi

    /**
     * Sets the window title through QCoreApplication.translate under the BaseFrame context.
     */
    void retranslateUi(QDialog BaseFrame)
    {
        BaseFrame.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("BaseFrame", "CUPSS", null));
        pixelExpanding.setText("");
    } // retranslateUi

}
