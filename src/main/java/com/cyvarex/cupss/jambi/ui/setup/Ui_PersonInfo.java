/*
 * Builds the widget tree of a person-information dialog on a QDialog that the caller passes in,
 * and exposes each widget as a public field for that caller to read and fill. setupUi creates
 * every widget inside one group box laid out on a four-column grid. It then calls retranslateUi to
 * give each caption and button its translatable text, and finally calls connectSlotsByName on the
 * dialog. Every field stays null until setupUi has run, so it must be called before any field is
 * used. Length caps and masked password entry are set here; no checking or saving of the entered
 * values happens in this class.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;

/**
 * Personal information form of the user (name, role, address, contact, login), used by
 * UpdatePersonInfo and PersonInfo; the role and state lists and the step image in label_setup
 * are filled in by the form classes. Fields match those of Ui_AssTeamInfo.
 */
public class Ui_PersonInfo implements com.trolltech.qt.QUiForm<QDialog>
{
    /**
     * Outer layout of the dialog itself; it holds only the group box, so the group box fills the
     * whole dialog as the dialog resizes.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    /**
     * Spans all four grid columns in row 0; neither setupUi nor retranslateUi gives it text or an
     * image, so it shows nothing until a caller sets one.
     */
    public QLabel label_setup;
    /**
     * The label, label_2 … label_17 fields are the captions beside the editors; their text is
     * assigned only in retranslateUi, so caption wording is changed there, not in setupUi.
     */
    public QLabel label;
    public QLineEdit firstName;
    public QLabel label_2;
    public QLineEdit middleName;
    public QLabel label_3;
    public QLineEdit lastName;
    public QLabel label_4;
    public QLineEdit title;
    public QLabel label_5;
    public QLineEdit organization;
    public QLabel label_6;
    public QLineEdit email;
    public QLabel label_7;
    /**
     * No items are added here, so the combo box is empty and reports no current text until a
     * caller populates it.
     */
    public QComboBox role;
    public QLabel label_8;
    /**
     * Created disabled in setupUi, so it takes no input until a caller enables it.
     */
    public QLineEdit otherRole;
    public QCheckBox isSameAsFacility;
    public QLabel label_9;
    public QLineEdit address;
    public QLabel label_10;
    public QLineEdit city;
    public QLabel label_11;
    /**
     * Left without items, like role; a caller must fill it before a state can be chosen.
     */
    public QComboBox state;
    public QLabel label_12;
    public QLineEdit zipCode;
    public QLabel label_13;
    public QLineEdit phone;
    public QLabel label_14;
    public QLineEdit fax;
    public QLabel label_15;
    public QLineEdit userName;
    public QLabel label_16;
    /**
     * Both password fields are masked on screen, but text() still returns what was typed in plain
     * form.
     */
    public QLineEdit password;
    public QLabel label_17;
    public QLineEdit confirmPassword;
    public QPushButton saveButton;
    public QPushButton exitButton;

    /**
     * Does no work; the widgets exist only once setupUi is called with a dialog.
     */
    public Ui_PersonInfo() { super(); }

    public void setupUi(QDialog PersonInfo)
    {
        PersonInfo.setObjectName("PersonInfo");
        // expandedTo keeps the larger width and the larger height of the two sizes, so the dialog
        // is never made smaller than its minimum hint; for example, a hint of 650x500 gives
        // 700x500, and a hint of 600x400 gives 700x450.
        PersonInfo.resize(new QSize(700, 450).expandedTo(PersonInfo.minimumSizeHint()));
        // Passing the dialog to the QGridLayout constructor installs it as the dialog's layout, so
        // the dialog must not already have one.
        gridLayout = new QGridLayout(PersonInfo);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(PersonInfo);
        groupBox.setObjectName("groupBox");
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setObjectName("gridLayout_2");
        label_setup = new QLabel(groupBox);
        label_setup.setObjectName("label_setup");
        // The addWidget arguments are row, column, row span and column span. Captions go in
        // columns 0 and 2 and editors in columns 1 and 3, so most rows hold two label–editor
        // pairs; this step-image label spans all four columns.
        gridLayout_2.addWidget(label_setup, 0, 0, 1, 4);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        gridLayout_2.addWidget(label, 1, 0, 1, 1);
        firstName = new QLineEdit(groupBox);
        firstName.setObjectName("firstName");
        // setMaxLength limits both typing and text set by code to 250 characters. The caps differ
        // by field: 100 for title and city, 500 for organization, 1000 for address, 10 for zip
        // code, 20 for phone and fax, and 30 for the user name and both passwords.
        firstName.setMaxLength(250);
        gridLayout_2.addWidget(firstName, 1, 1, 1, 1);
        label_2 = new QLabel(groupBox);
        label_2.setObjectName("label_2");
        gridLayout_2.addWidget(label_2, 1, 2, 1, 1);
        middleName = new QLineEdit(groupBox);
        middleName.setObjectName("middleName");
        middleName.setMaxLength(250);
        gridLayout_2.addWidget(middleName, 1, 3, 1, 1);
        label_3 = new QLabel(groupBox);
        label_3.setObjectName("label_3");
        gridLayout_2.addWidget(label_3, 2, 0, 1, 1);
        lastName = new QLineEdit(groupBox);
        lastName.setObjectName("lastName");
        lastName.setMaxLength(250);
        gridLayout_2.addWidget(lastName, 2, 1, 1, 1);
        label_4 = new QLabel(groupBox);
        label_4.setObjectName("label_4");
        gridLayout_2.addWidget(label_4, 2, 2, 1, 1);
        title = new QLineEdit(groupBox);
        title.setObjectName("title");
        title.setMaxLength(100);
        gridLayout_2.addWidget(title, 2, 3, 1, 1);
        label_5 = new QLabel(groupBox);
        label_5.setObjectName("label_5");
        gridLayout_2.addWidget(label_5, 3, 0, 1, 1);
        organization = new QLineEdit(groupBox);
        organization.setObjectName("organization");
        organization.setMaxLength(500);
        gridLayout_2.addWidget(organization, 3, 1, 1, 1);
        label_6 = new QLabel(groupBox);
        label_6.setObjectName("label_6");
        gridLayout_2.addWidget(label_6, 3, 2, 1, 1);
        email = new QLineEdit(groupBox);
        email.setObjectName("email");
        email.setMaxLength(250);
        gridLayout_2.addWidget(email, 3, 3, 1, 1);
        label_7 = new QLabel(groupBox);
        label_7.setObjectName("label_7");
        gridLayout_2.addWidget(label_7, 4, 0, 1, 1);
        role = new QComboBox(groupBox);
        role.setObjectName("role");
        gridLayout_2.addWidget(role, 4, 1, 1, 1);
        label_8 = new QLabel(groupBox);
        label_8.setObjectName("label_8");
        gridLayout_2.addWidget(label_8, 4, 2, 1, 1);
        otherRole = new QLineEdit(groupBox);
        otherRole.setObjectName("otherRole");
        otherRole.setMaxLength(250);
        // Disabled from the start; nothing in this class re-enables it.
        otherRole.setEnabled(false);
        gridLayout_2.addWidget(otherRole, 4, 3, 1, 1);
        isSameAsFacility = new QCheckBox(groupBox);
        isSameAsFacility.setObjectName("isSameAsFacility");
        // Has no caption in column 0; it spans columns 1 to 3 of row 5, under the role row and
        // above the address.
        gridLayout_2.addWidget(isSameAsFacility, 5, 1, 1, 3);
        label_9 = new QLabel(groupBox);
        label_9.setObjectName("label_9");
        gridLayout_2.addWidget(label_9, 6, 0, 1, 1);
        address = new QLineEdit(groupBox);
        address.setObjectName("address");
        address.setMaxLength(1000);
        // The street address spans columns 1 to 3, so it is the widest editor on the form.
        gridLayout_2.addWidget(address, 6, 1, 1, 3);
        label_10 = new QLabel(groupBox);
        label_10.setObjectName("label_10");
        gridLayout_2.addWidget(label_10, 7, 0, 1, 1);
        city = new QLineEdit(groupBox);
        city.setObjectName("city");
        city.setMaxLength(100);
        gridLayout_2.addWidget(city, 7, 1, 1, 1);
        label_11 = new QLabel(groupBox);
        label_11.setObjectName("label_11");
        gridLayout_2.addWidget(label_11, 7, 2, 1, 1);
        state = new QComboBox(groupBox);
        state.setObjectName("state");
        gridLayout_2.addWidget(state, 7, 3, 1, 1);
        label_12 = new QLabel(groupBox);
        label_12.setObjectName("label_12");
        gridLayout_2.addWidget(label_12, 8, 0, 1, 1);
        zipCode = new QLineEdit(groupBox);
        zipCode.setObjectName("zipCode");
        // At most 10 characters; a zip code of the form 12345-6789 is exactly 10 characters long.
        zipCode.setMaxLength(10);
        gridLayout_2.addWidget(zipCode, 8, 1, 1, 1);
        label_13 = new QLabel(groupBox);
        label_13.setObjectName("label_13");
        gridLayout_2.addWidget(label_13, 9, 0, 1, 1);
        phone = new QLineEdit(groupBox);
        phone.setObjectName("phone");
        phone.setMaxLength(20);
        gridLayout_2.addWidget(phone, 9, 1, 1, 1);
        label_14 = new QLabel(groupBox);
        label_14.setObjectName("label_14");
        gridLayout_2.addWidget(label_14, 9, 2, 1, 1);
        fax = new QLineEdit(groupBox);
        fax.setObjectName("fax");
        fax.setMaxLength(20);
        gridLayout_2.addWidget(fax, 9, 3, 1, 1);
        label_15 = new QLabel(groupBox);
        label_15.setObjectName("label_15");
        gridLayout_2.addWidget(label_15, 10, 0, 1, 1);
        userName = new QLineEdit(groupBox);
        userName.setObjectName("userName");
        userName.setMaxLength(30);
        gridLayout_2.addWidget(userName, 10, 1, 1, 1);
        label_16 = new QLabel(groupBox);
        label_16.setObjectName("label_16");
        gridLayout_2.addWidget(label_16, 11, 0, 1, 1);
        password = new QLineEdit(groupBox);
        password.setObjectName("password");
        password.setMaxLength(30);
        // Password echo mode only changes how the text is displayed; the confirm field below is
        // set the same way, and this class does not compare the two.
        password.setEchoMode(QLineEdit.EchoMode.Password);
        gridLayout_2.addWidget(password, 11, 1, 1, 1);
        label_17 = new QLabel(groupBox);
        label_17.setObjectName("label_17");
        gridLayout_2.addWidget(label_17, 11, 2, 1, 1);
        confirmPassword = new QLineEdit(groupBox);
        confirmPassword.setObjectName("confirmPassword");
        confirmPassword.setMaxLength(30);
        confirmPassword.setEchoMode(QLineEdit.EchoMode.Password);
        gridLayout_2.addWidget(confirmPassword, 11, 3, 1, 1);
        saveButton = new QPushButton(groupBox);
        saveButton.setObjectName("saveButton");
        // Save and Exit sit in columns 2 and 3 of the last row, leaving columns 0 and 1 empty, so
        // the buttons line up under the right-hand editors.
        gridLayout_2.addWidget(saveButton, 12, 2, 1, 1);
        exitButton = new QPushButton(groupBox);
        exitButton.setObjectName("exitButton");
        gridLayout_2.addWidget(exitButton, 12, 3, 1, 1);

        // Must follow the creation of every widget, since retranslateUi dereferences each caption
        // and button field and would throw a NullPointerException on one not yet created.
        retranslateUi(PersonInfo);

        // Runs last so every named child already exists; it links slots on the dialog to child
        // signals by matching the object names set above, so renaming an object name breaks that
        // link without any compile error.
        PersonInfo.connectSlotsByName();
    } // setupUi

    /**
     * Sets all user-visible text through QCoreApplication.translate with the context "PersonInfo"
     * and no disambiguation comment. Being a separate method, it can be run again after setupUi to
     * refresh the text once a different translator is installed.
     */
    void retranslateUi(QDialog PersonInfo)
    {
        // A translation is looked up by context plus source text, so editing either string stops
        // an existing translation from matching and the English source is shown instead.
        groupBox.setTitle(QCoreApplication.translate("PersonInfo", "Getting Started : Your Information", null));
        label.setText(QCoreApplication.translate("PersonInfo", "First Name:", null));
        label_2.setText(QCoreApplication.translate("PersonInfo", "Middle Name:", null));
        label_3.setText(QCoreApplication.translate("PersonInfo", "Last Name:", null));
        label_4.setText(QCoreApplication.translate("PersonInfo", "Title:", null));
        label_5.setText(QCoreApplication.translate("PersonInfo", "Organization:", null));
        label_6.setText(QCoreApplication.translate("PersonInfo", "Email:", null));
        label_7.setText(QCoreApplication.translate("PersonInfo", "Role:", null));
        label_8.setText(QCoreApplication.translate("PersonInfo", "Other Role:", null));
        label_9.setText(QCoreApplication.translate("PersonInfo", "Street Address:", null));
        label_10.setText(QCoreApplication.translate("PersonInfo", "City:", null));
        label_11.setText(QCoreApplication.translate("PersonInfo", "State:", null));
        label_12.setText(QCoreApplication.translate("PersonInfo", "Zip Code:", null));
        label_13.setText(QCoreApplication.translate("PersonInfo", "Phone:", null));
        label_14.setText(QCoreApplication.translate("PersonInfo", "Fax:", null));
        label_15.setText(QCoreApplication.translate("PersonInfo", "User Name:", null));
        label_16.setText(QCoreApplication.translate("PersonInfo", "Password:", null));
        label_17.setText(QCoreApplication.translate("PersonInfo", "Confirm Password:", null));
        isSameAsFacility.setText(QCoreApplication.translate("PersonInfo", "Address same as Utility", null));
        saveButton.setText(QCoreApplication.translate("PersonInfo", "Save and Continue", null));
        exitButton.setText(QCoreApplication.translate("PersonInfo", "Exit", null));
    } // retranslateUi

}
