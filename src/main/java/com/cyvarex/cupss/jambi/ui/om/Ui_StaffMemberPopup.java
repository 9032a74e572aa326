/*
 * Builds the fixed-size staff member entry dialog. setupUi creates a bold group box holding name,
 * organization, title, email, role and other-role inputs, places every child at absolute pixel
 * coordinates, then calls retranslateUi to fill in all visible text and finally auto-connects
 * slots by object name. The widgets are public fields so the code that owns the dialog can read
 * and fill them after setup. retranslateUi must run only after setupUi has created the widgets,
 * because it dereferences every label field.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPalette;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;

public class Ui_StaffMemberPopup implements QUiForm<QDialog>
{
    /**
     * Parent of all input widgets and their labels; its bold font is set once in setupUi, and Qt
     * propagates it to children that do not set their own font.
     */
    public QGroupBox grpTask;
    /**
     * The name inputs share two rows: first name at x 95 width 161 and middle name at x 261 width
     * 25 on the first row, and last name on the second, spanning 95 to 286 to match the right edge
     * of the other full-width fields.
     */
    public QLineEdit firstName;
    public QLineEdit lastName;
    public QLineEdit middleName;
    public QLabel cupssFieldLabel_17;
    public QLabel cupssFieldLabel;
    public QLabel cupssFieldLabel_3;
    public QLineEdit email;
    public QLabel cupssFieldLabel_5;
    public QLineEdit organization;
    public QLabel cupssFieldLabel_21;
    public QLabel cupssFieldLabel_4;
    public QLabel cupssHelp_8;
    public QLineEdit title;
    public QLabel cupssFieldLabel_2;
    public QLineEdit otherRole;
    /**
     * No items are added here, so the combo starts empty until owning code fills it.
     */
    public QComboBox role;
    /**
     * Save and Close and Cancel are rich-text link labels rather than buttons; owning code reacts
     * to their link activation.
     */
    public QLabel lnkSaveAndClose;
    public QLabel label_28;
    public QLabel label_38;
    public QLabel lnkCancel;

    public Ui_StaffMemberPopup() { super(); }

    @Override
    public void setupUi(QDialog StaffMemberPopup)
    {
        // Object names are what connectSlotsByName and stylesheet selectors match against, so
        // renaming a widget here breaks those lookups.
        StaffMemberPopup.setObjectName("StaffMemberPopup");
        StaffMemberPopup.setWindowModality(Qt.WindowModality.WindowModal);
        // expandedTo takes the larger value in each dimension, so the 330 by 255 request grows
        // only if the minimum size hint is bigger; the equal minimum and maximum set below pin the
        // size to 330 by 255 either way.
        StaffMemberPopup.resize(new QSize(330, 255).expandedTo(StaffMemberPopup.minimumSizeHint()));
        // Fixed policy in both directions keeps layouts from stretching or shrinking the dialog;
        // the height-for-width flag is copied from the dialog's current policy so that setting is
        // kept.
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        sizePolicy.setHeightForWidth(StaffMemberPopup.sizePolicy().hasHeightForWidth());
        StaffMemberPopup.setSizePolicy(sizePolicy);
        StaffMemberPopup.setMinimumSize(new QSize(330, 255));
        StaffMemberPopup.setMaximumSize(new QSize(330, 255));
        StaffMemberPopup.setModal(false);
        grpTask = new QGroupBox(StaffMemberPopup);
        grpTask.setObjectName("grpTask");
        grpTask.setGeometry(new QRect(7, 5, 316, 191));
        QPalette palette = new QPalette();
        grpTask.setPalette(palette);
        QFont font = new QFont();
        font.setBold(true);
        // Weight 75 is Qt's bold weight, consistent with setBold(true).
        font.setWeight(75);
        grpTask.setFont(font);
        firstName = new QLineEdit(grpTask);
        firstName.setObjectName("firstName");
        firstName.setGeometry(new QRect(95, 18, 161, 20));
        // StrongFocus lets each line edit take focus by both Tab and click.
        firstName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        // setMaxLength caps typed or pasted input: 250 characters for names, email and other role,
        // 500 for organization and 100 for title.
        firstName.setMaxLength(250);
        lastName = new QLineEdit(grpTask);
        lastName.setObjectName("lastName");
        lastName.setGeometry(new QRect(95, 41, 191, 20));
        lastName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        lastName.setMaxLength(250);
        middleName = new QLineEdit(grpTask);
        middleName.setObjectName("middleName");
        middleName.setGeometry(new QRect(261, 18, 25, 20));
        middleName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        middleName.setMaxLength(250);
        // This asterisk sits just left of the Name label to mark the name row required; its rich
        // text is set in retranslateUi.
        cupssFieldLabel_17 = new QLabel(grpTask);
        cupssFieldLabel_17.setObjectName("cupssFieldLabel_17");
        cupssFieldLabel_17.setGeometry(new QRect(46, 20, 7, 14));
        cupssFieldLabel = new QLabel(grpTask);
        cupssFieldLabel.setObjectName("cupssFieldLabel");
        cupssFieldLabel.setGeometry(new QRect(58, 18, 32, 20));
        QFont font1 = new QFont();
        font1.setBold(true);
        font1.setItalic(false);
        font1.setWeight(75);
        cupssFieldLabel.setFont(font1);
        cupssFieldLabel_3 = new QLabel(grpTask);
        cupssFieldLabel_3.setObjectName("cupssFieldLabel_3");
        cupssFieldLabel_3.setGeometry(new QRect(18, 64, 72, 20));
        email = new QLineEdit(grpTask);
        email.setObjectName("email");
        email.setGeometry(new QRect(95, 110, 191, 20));
        email.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        email.setMaxLength(250);
        cupssFieldLabel_5 = new QLabel(grpTask);
        cupssFieldLabel_5.setObjectName("cupssFieldLabel_5");
        cupssFieldLabel_5.setGeometry(new QRect(60, 110, 30, 20));
        organization = new QLineEdit(grpTask);
        organization.setObjectName("organization");
        organization.setGeometry(new QRect(95, 64, 191, 20));
        organization.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        organization.setMaxLength(500);
        cupssFieldLabel_21 = new QLabel(grpTask);
        cupssFieldLabel_21.setObjectName("cupssFieldLabel_21");
        // A second asterisk marks the role row as required.
        cupssFieldLabel_21.setGeometry(new QRect(54, 136, 51, 16));
        cupssFieldLabel_4 = new QLabel(grpTask);
        cupssFieldLabel_4.setObjectName("cupssFieldLabel_4");
        cupssFieldLabel_4.setGeometry(new QRect(65, 133, 25, 22));
        cupssHelp_8 = new QLabel(grpTask);
        cupssHelp_8.setObjectName("cupssHelp_8");
        cupssHelp_8.setGeometry(new QRect(287, 136, 15, 16));
        // The classpath: prefix makes Qt Jambi load the icon from classpath resources; its tooltip
        // and What's This text are set in retranslateUi.
        cupssHelp_8.setPixmap(new QPixmap("classpath:img/help.png"));
        title = new QLineEdit(grpTask);
        title.setObjectName("title");
        title.setGeometry(new QRect(95, 87, 191, 20));
        title.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        title.setMaxLength(100);
        cupssFieldLabel_2 = new QLabel(grpTask);
        cupssFieldLabel_2.setObjectName("cupssFieldLabel_2");
        cupssFieldLabel_2.setGeometry(new QRect(65, 87, 25, 20));
        otherRole = new QLineEdit(grpTask);
        otherRole.setObjectName("otherRole");
        // otherRole starts disabled, so it takes no input until owning code enables it; it sits on
        // the row below the role combo.
        otherRole.setEnabled(false);
        otherRole.setGeometry(new QRect(95, 158, 191, 20));
        otherRole.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        otherRole.setMaxLength(250);
        role = new QComboBox(grpTask);
        role.setObjectName("role");
        role.setGeometry(new QRect(95, 133, 191, 22));
        // WheelFocus lets the combo also take focus through the mouse wheel, in addition to Tab
        // and click.
        role.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
        // The links and the required-fields note are children of the dialog itself, placed below
        // the group box, which ends at y 196 (5 plus 191).
        lnkSaveAndClose = new QLabel(StaffMemberPopup);
        lnkSaveAndClose.setObjectName("lnkSaveAndClose");
        lnkSaveAndClose.setGeometry(new QRect(10, 225, 85, 16));
        label_28 = new QLabel(StaffMemberPopup);
        label_28.setObjectName("label_28");
        label_28.setGeometry(new QRect(101, 225, 16, 16));
        QFont font2 = new QFont();
        font2.setBold(false);
        font2.setWeight(50);
        label_28.setFont(font2);
        // The separator gets both a non-bold font and a font: normal stylesheet, keeping it at
        // normal weight next to the links.
        label_28.setStyleSheet("font: normal;");
        label_38 = new QLabel(StaffMemberPopup);
        label_38.setObjectName("label_38");
        label_38.setGeometry(new QRect(10, 205, 111, 16));
        lnkCancel = new QLabel(StaffMemberPopup);
        lnkCancel.setObjectName("lnkCancel");
        lnkCancel.setGeometry(new QRect(110, 225, 41, 16));
        // retranslateUi runs after every widget exists because it dereferences the label fields;
        // connectSlotsByName runs last so all named children are present for matching.
        retranslateUi(StaffMemberPopup);
        StaffMemberPopup.connectSlotsByName();
    }

    /**
     * Sets every user-visible string through QCoreApplication.translate with the StaffMemberPopup
     * context, so a loaded translator can replace them; calling it again refreshes the text.
     */
    void retranslateUi(QDialog StaffMemberPopup)
    {
        StaffMemberPopup.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Task Details", null));
        grpTask.setTitle(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Staff Member", null));
        // The rich text renders a single bold red asterisk with zero margins so it fits inside the
        // 7 by 14 label.
        cupssFieldLabel_17.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
        cupssFieldLabel.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Name", null));
        cupssFieldLabel_3.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Organization", null));
        cupssFieldLabel_5.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Email", null));
        cupssFieldLabel_21.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
        cupssFieldLabel_4.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Role", null));
        // The tooltip and the What's This text share the same 8-point help text about choosing a
        // role.
        cupssHelp_8.setToolTip(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">Select your position within the organization or relationship to the utility. </span></p></body></html>", null));
        cupssHelp_8.setWhatsThis(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">Select your position within the organization or relationship to the utility. </span></p></body></html>", null));
        cupssFieldLabel_2.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "Title", null));
        // The href '#' only makes the text a clickable link; clicking emits the label's
        // linkActivated signal with that href instead of navigating.
        lnkSaveAndClose.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<a href=\"#\" style=\"color: #006699\">Save and Close</a>", null));
        label_28.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "|", null));
        // The stylesheet also goes through translate, so a translation can change its bold red
        // style along with the text.
        label_38.setStyleSheet(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "font: bold; color: #ff0000", null));
        label_38.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "(*) Required Fields", null));
        lnkCancel.setText(com.trolltech.qt.core.QCoreApplication.translate("StaffMemberPopup", "<a href=\"#\" style=\"color: #006699\">Cancel</a>", null));
    } // retranslateUi
}
