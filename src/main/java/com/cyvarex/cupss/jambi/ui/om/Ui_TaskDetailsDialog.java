/*
 * Builds a fixed 415 by 450 dialog whose only child is a frameless BaseScrollForm filling the
 * whole client area. setupUi sizes both identically, turns off horizontal scrolling, then sets the
 * window title and auto-connects slots by object name. The public field lets owning code reach the
 * scroll form.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.jambi.ui.BaseScrollForm;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QSizePolicy;

public class Ui_TaskDetailsDialog implements QUiForm<QDialog>
{
    public BaseScrollForm baseScrollForm;

    public Ui_TaskDetailsDialog() { super(); }

    @Override
    public void setupUi(QDialog TaskDetailsDialog)
    {
        TaskDetailsDialog.setObjectName("TaskDetailsDialog");
        TaskDetailsDialog.resize(new QSize(415, 450).expandedTo(TaskDetailsDialog.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(TaskDetailsDialog.sizePolicy().hasHeightForWidth());
        TaskDetailsDialog.setSizePolicy(sizePolicy);
        TaskDetailsDialog.setMinimumSize(new QSize(415, 450));
        TaskDetailsDialog.setMaximumSize(new QSize(415, 450));
        // The scroll form sits at origin 0,0 and is pinned to the same 415 by 450 as the dialog,
        // so it covers the dialog exactly; with the horizontal scroll bar always off, only
        // vertical scrolling is offered.
        baseScrollForm = new BaseScrollForm(TaskDetailsDialog);
        baseScrollForm.setObjectName("baseScrollForm");
        baseScrollForm.setGeometry(new QRect(0, 0, 415, 450));
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(baseScrollForm.sizePolicy().hasHeightForWidth());
        baseScrollForm.setSizePolicy(sizePolicy1);
        baseScrollForm.setMinimumSize(new QSize(415, 450));
        baseScrollForm.setMaximumSize(new QSize(415, 450));
        baseScrollForm.setFrameShape(QFrame.Shape.NoFrame);
        baseScrollForm.setFrameShadow(QFrame.Shadow.Plain);
        baseScrollForm.setHorizontalScrollBarPolicy(Qt.ScrollBarPolicy.ScrollBarAlwaysOff);
        retranslateUi(TaskDetailsDialog);
        TaskDetailsDialog.connectSlotsByName();
    }

    /**
     * Only the window title is translatable here, under the TaskDetailsDialog context.
     */
    void retranslateUi(QDialog TaskDetailsDialog)
    {
        TaskDetailsDialog.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("TaskDetailsDialog", "Task Details", null));
    }
}
