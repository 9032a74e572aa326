/*
 * Builds the login dialog's widget tree. setupUi names and sizes the dialog, nests a group box
 * grid with the user name and password fields, the login button and two link labels inside an
 * outer grid, and adds a website link label and a version label below it. It then calls
 * retranslateUi for the visible text and connectSlotsByName to wire slots by object name. setupUi
 * must run once before any public field is read, since every field is null until then.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;

/**
 * Login window: user name and password with the login button, the forgot-password and register
 * links, the website link and the version line (filled in by Login on every show).
 */
public class Ui_Login implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public QLineEdit userName;
    public QLabel label_2;
    public QLineEdit password;
    public QPushButton loginButton;
    public QLabel lblForgotPassword;
    public QLabel lblRegister;
    public CupssFieldLabel cupssFieldLabel;
    public QLabel lblVersion;

    public Ui_Login() { super(); }

    /**
     * The object names set below are what connectSlotsByName matches against slots named
     * on_<objectName>_<signal>, such as on_loginButton_clicked, so renaming an object stops its
     * slot from being connected.
     */
    public void setupUi(QDialog Login)
    {
        Login.setObjectName("Login");
        // expandedTo keeps the larger value in each dimension: with a minimum size hint of 420x200
        // the dialog opens at 420x230.
        Login.resize(new QSize(400, 230).expandedTo(Login.minimumSizeHint()));
        gridLayout = new QGridLayout(Login);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(Login);
        groupBox.setObjectName("groupBox");
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label = new QLabel(groupBox);
        label.setObjectName("label");
        gridLayout_2.addWidget(label, 0, 0, 1, 1);
        userName = new QLineEdit(groupBox);
        userName.setObjectName("userName");
        // Both fields cap input at 30 characters, and longer pasted text is cut to 30.
        userName.setMaxLength(30);
        gridLayout_2.addWidget(userName, 0, 1, 1, 1);
        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");
        gridLayout_2.addWidget(label_2, 1, 0, 1, 1);
        password = new QLineEdit(groupBox);
        password.setObjectName("password");
        password.setMaxLength(30);
        // Password echo masks only the display; text() still returns the characters as typed.
        password.setEchoMode(QLineEdit.EchoMode.Password);
        gridLayout_2.addWidget(password, 1, 1, 1, 1);
        loginButton = new QPushButton(groupBox);
        loginButton.setObjectName("loginButton");
        gridLayout_2.addWidget(loginButton, 2, 1, 1, 1);
        // The href of # has no real target; with openExternalLinks left at QLabel's default of
        // false, a click emits linkActivated with "#" instead of opening anything.
        lblForgotPassword = new QLabel(groupBox);
        lblForgotPassword.setObjectName("lblForgotPassword");
        gridLayout_2.addWidget(lblForgotPassword, 3, 1, 1, 1);
        lblRegister = new QLabel(groupBox);
        lblRegister.setObjectName("lblRegister");
        gridLayout_2.addWidget(lblRegister, 4, 1, 1, 1);
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);
        cupssFieldLabel = new CupssFieldLabel(Login);
        cupssFieldLabel.setObjectName("cupssFieldLabel");
        gridLayout.addWidget(cupssFieldLabel, 1, 0, 1, 1);
        // lblVersion gets no text in retranslateUi, so it is blank after setupUi.
        lblVersion = new QLabel(Login);
        lblVersion.setObjectName("lblVersion");
        gridLayout.addWidget(lblVersion, 2, 0, 1, 1);

        // retranslateUi writes to every widget created above, so it can only run after the tree is
        // built.
        retranslateUi(Login);

        Login.connectSlotsByName();
    } // setupUi

    /**
     * Every translate call uses the context "Login" with no disambiguation, so translation entries
     * filed under another context leave the English text shown.
     */
    void retranslateUi(QDialog Login)
    {
        Login.setWindowTitle(QCoreApplication.translate("Login", "Login", null));
        groupBox.setTitle(QCoreApplication.translate("Login", "Please log in", null));
        label.setText(QCoreApplication.translate("Login", "User Name:", null));
        label_2.setText(QCoreApplication.translate("Login", "Password:", null));
        loginButton.setText(QCoreApplication.translate("Login", "Login", null));
        lblForgotPassword.setText(QCoreApplication.translate("Login", "<a href=\"#\">Forgot your password?</a>", null));
        lblRegister.setText(QCoreApplication.translate("Login", "<a href=\"#\">Register</a>", null));
        cupssFieldLabel.setText(QCoreApplication.translate("Login", "<a href=\"#\">Visit the website</a>", null));
    } // retranslateUi

}
