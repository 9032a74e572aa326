/*
 * Builds a fixed 500 by 250 dialog with a centred red status label, a text browser and a Close
 * button. All three are children of a frame that covers the whole dialog. setupUi creates the
 * widgets into public fields and ends by calling retranslateUi for the title and texts, so the
 * fields are null until setupUi has run. The Close button starts disabled, and nothing here
 * enables it.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QTextBrowser;

public class Ui_PatcherInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    public QFrame frame;
    public QTextBrowser textBrowser;
    public QLabel lblRightClick;
    public QPushButton btnClose;

    public Ui_PatcherInfo() { super(); }

    @Override
    public void setupUi(QDialog PatcherInfo)
    {
        PatcherInfo.setObjectName("PatcherInfo");
        // The dialog starts at 500x250 unless its minimum size hint is larger. The equal minimum
        // and maximum below then fix it at exactly that size.
        PatcherInfo.resize(new QSize(500, 250).expandedTo(PatcherInfo.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(PatcherInfo.sizePolicy().hasHeightForWidth());
        PatcherInfo.setSizePolicy(sizePolicy);
        PatcherInfo.setMinimumSize(new QSize(500, 250));
        PatcherInfo.setMaximumSize(new QSize(500, 250));
        frame = new QFrame(PatcherInfo);
        frame.setObjectName("frame");
        // The frame fills the dialog exactly, so its children's coordinates read the same as
        // dialog coordinates.
        frame.setGeometry(new QRect(0, 0, 500, 250));
        frame.setFrameShape(QFrame.Shape.StyledPanel);
        frame.setFrameShadow(QFrame.Shadow.Plain);
        frame.setLineWidth(1);
        textBrowser = new QTextBrowser(frame);
        textBrowser.setObjectName("textBrowser");
        textBrowser.setGeometry(new QRect(10, 30, 481, 175));
        textBrowser.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.WheelFocus);
        // With link opening turned off, clicking a link only emits anchorClicked and leaves the
        // shown document as it is.
        textBrowser.setOpenLinks(false);
        lblRightClick = new QLabel(frame);
        lblRightClick.setObjectName("lblRightClick");
        lblRightClick.setGeometry(new QRect(10, 5, 481, 20));
        // The label spans x 10 to 491, almost the full width, so centre alignment puts the text
        // around x 250 no matter how long it is.
        lblRightClick.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        btnClose = new QPushButton(frame);
        btnClose.setObjectName("btnClose");
        btnClose.setEnabled(false);
        btnClose.setGeometry(new QRect(210, 215, 75, 24));
        btnClose.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);

        retranslateUi(PatcherInfo);

        // Called after all children are named, so the by-name slot matching can find them.
        PatcherInfo.connectSlotsByName();
    } // setupUi

    void retranslateUi(QDialog PatcherInfo)
    {
        PatcherInfo.setWindowTitle(QCoreApplication.translate("PatcherInfo", "CUPSS Database Upgrade", null));
        lblRightClick.setStyleSheet(QCoreApplication.translate("PatcherInfo", "QLabel#lblRightClick { font: bold 11px; color: red; }", null));
        lblRightClick.setText(QCoreApplication.translate("PatcherInfo", "Upgrading CUPSS Database... Please Wait...", null));
        btnClose.setText(QCoreApplication.translate("PatcherInfo", "Close", null));
    } // retranslateUi

}
