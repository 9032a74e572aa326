/*
 * Builds the welcome dialog: an outer grid holding a group box whose inner grid stacks a
 * word-wrapped welcome label above a start button, then sets the texts and connects slots by
 * object name. The object name btnGetStarted is what ties the button's clicked signal to Welcome's
 * on_btnGetStarted_clicked slot, so the two names must change together.
 */
package com.cyvarex.cupss.jambi.ui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPushButton;

/**
 * Welcome window shown instead of the login while no user exists: the welcome text and the
 * button that starts the first set-up.
 */
public class Ui_Welcome implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel lblWelcome;
    public QPushButton btnGetStarted;

    public Ui_Welcome() { super(); }

    public void setupUi(QDialog Welcome)
    {
        Welcome.setObjectName("Welcome");
        // Opens at 800x550, grown in either dimension to the minimum size hint where that is
        // larger.
        Welcome.resize(new QSize(800, 550).expandedTo(Welcome.minimumSizeHint()));
        gridLayout = new QGridLayout(Welcome);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(Welcome);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        lblWelcome = new QLabel(groupBox);
        lblWelcome.setObjectName("lblWelcome");
        // Word wrap lets the long welcome paragraph break across lines inside the group box
        // instead of widening the dialog to the length of one line.
        lblWelcome.setWordWrap(true);
        gridLayout_2.addWidget(lblWelcome, 0, 0, 1, 1);
        btnGetStarted = new QPushButton(groupBox);
        btnGetStarted.setObjectName("btnGetStarted");
        gridLayout_2.addWidget(btnGetStarted, 1, 0, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        retranslateUi(Welcome);

        Welcome.connectSlotsByName();
    } // setupUi

    /**
     * Unlike the login form, this sets no window title, only the group box title, label and button
     * texts.
     */
    void retranslateUi(QDialog Welcome)
    {
        groupBox.setTitle(QCoreApplication.translate("Welcome", "Welcome", null));
        lblWelcome.setText(QCoreApplication.translate("Welcome", "Welcome! No user has been set up in this database yet. The set-up takes you through a few short steps: your utility's information, your own details and login, the routine operation and maintenance tasks of your utility and your asset management team. Click [Get Started] to begin.", null));
        btnGetStarted.setText(QCoreApplication.translate("Welcome", "Get Started", null));
    } // retranslateUi

}
