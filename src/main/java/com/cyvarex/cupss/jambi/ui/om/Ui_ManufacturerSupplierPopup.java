/*
 * Builds a fixed 500 by 270 pixel dialog where the user picks or types a manufacturer and a
 * supplier, then enters the supplier's address, phone and fax. setupUi creates every widget,
 * places each at absolute pixel coordinates inside either the group box or the dialog itself, and
 * then calls retranslateUi to fill in all visible strings. The public fields are how calling code
 * reads the entered values, fills the combo boxes and reacts to the two link labels. Each field
 * stays null until setupUi has run. retranslateUi clears every combo box and adds back a single
 * placeholder item, so calling it again after the lists are filled drops their entries.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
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

/**
 * Follows the QUiForm contract: the caller makes the QDialog, passes it to setupUi once, and from
 * then on works with the widgets through these fields.
 */
public class Ui_ManufacturerSupplierPopup implements QUiForm<QDialog>
{
    /**
     * Parent of every input widget, so their rectangles are measured from the group box's corner,
     * not the dialog's.
     */
    public QGroupBox grpTask;
    public QLabel label;
    public QLabel lblHelpManufacturer;
    public QLabel label_32;
    /**
     * Works alongside otherManufacturerName, with an "OR" label between them; supplierList and
     * otherSupplierName follow the same layout.
     */
    public QComboBox manufacturerList;
    public QLineEdit otherManufacturerName;
    public QLabel label_2;
    public QComboBox supplierList;
    public QLabel label_33;
    public QLabel label_3;
    public QLineEdit otherSupplierName;
    public QLabel label_4;
    public QLineEdit address;
    public QLabel label_5;
    public QLineEdit city;
    public QLabel label_6;
    public QComboBox stateList;
    public QLineEdit zipcode;
    public QLineEdit phoneNumber;
    public QLineEdit faxNumber;
    public QLabel label_7;
    public QLabel lblHelpSupplier;
    /**
     * A plain QLabel showing an anchor whose href is "#", so it acts as a link and not as a
     * button; lnkCancel is built the same way.
     */
    public QLabel lnkSaveAndClose;
    public QLabel label_28;
    public QLabel label_38;
    public QLabel lnkCancel;
    

    @Override
    public void setupUi(QDialog ManufacturerSupplierPopup)
    {
    ManufacturerSupplierPopup.setObjectName("ManufacturerSupplierPopup");
    ManufacturerSupplierPopup.setWindowModality(Qt.WindowModality.WindowModal);
    // expandedTo takes the larger of each dimension, so the size hint can only grow the dialog,
    // and the equal minimum and maximum set below clamp it back to 500 by 270 anyway.
    ManufacturerSupplierPopup.resize(new QSize(500, 270).expandedTo(ManufacturerSupplierPopup.minimumSizeHint()));
    QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
    sizePolicy.setHorizontalStretch((byte)0);
    sizePolicy.setVerticalStretch((byte)0);
    // Only the height-for-width flag is carried over from the dialog's current policy; the Fixed
    // policies replace the rest.
    sizePolicy.setHeightForWidth(ManufacturerSupplierPopup.sizePolicy().hasHeightForWidth());
    ManufacturerSupplierPopup.setSizePolicy(sizePolicy);
    // Setting the minimum and the maximum to the same size stops the user from resizing the
    // window, which the absolute child geometry below depends on.
    ManufacturerSupplierPopup.setMinimumSize(new QSize(500, 270));
    ManufacturerSupplierPopup.setMaximumSize(new QSize(500, 270));
    ManufacturerSupplierPopup.setStyleSheet("");
    ManufacturerSupplierPopup.setModal(false);
    grpTask = new QGroupBox(ManufacturerSupplierPopup);
    grpTask.setObjectName("grpTask");
    // With x at 7 and width 486, the right edge falls at 493, leaving a 7 pixel margin in the 500
    // wide dialog; the bottom edge at 211 leaves room for the required-field note at y 220 and the
    // links at y 240.
    grpTask.setGeometry(new QRect(7, 5, 486, 206));
    QPalette palette = new QPalette();
    grpTask.setPalette(palette);
    // Weight 75 together with setBold makes the group box title bold, and child widgets that set
    // no font of their own inherit it.
    QFont font = new QFont();
    font.setBold(true);
    font.setWeight(75);
    grpTask.setFont(font);

    label = new QLabel(grpTask);
    label.setObjectName("label");
    label.setGeometry(new QRect(51, 19, 77, 20));
    lblHelpManufacturer = new QLabel(grpTask);
    lblHelpManufacturer.setObjectName("lblHelpManufacturer");
    lblHelpManufacturer.setGeometry(new QRect(460, 22, 15, 14));
    // The "classpath:" prefix makes Qt Jambi load the image from the Java classpath;
    // setScaledContents then stretches it to the 15 by 14 label.
    lblHelpManufacturer.setPixmap(new QPixmap("classpath:img/help.png"));
    lblHelpManufacturer.setScaledContents(true);
    label_32 = new QLabel(grpTask);
    label_32.setObjectName("label_32");
    label_32.setGeometry(new QRect(40, 21, 16, 16));
    manufacturerList = new QComboBox(grpTask);
    manufacturerList.setObjectName("manufacturerList");
    manufacturerList.setGeometry(new QRect(133, 18, 321, 22));
    // WheelFocus lets the combo box take focus by tab, by click and by mouse wheel; the line edits
    // use StrongFocus, which leaves out the wheel.
    manufacturerList.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    otherManufacturerName = new QLineEdit(grpTask);
    otherManufacturerName.setObjectName("otherManufacturerName");
    // Starts disabled while still holding its initial "Enter Other" text, so a user can't type a
    // name until the control is enabled.
    otherManufacturerName.setEnabled(false);
    otherManufacturerName.setGeometry(new QRect(133, 45, 321, 20));
    otherManufacturerName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    // QLineEdit truncates any text set or typed beyond 250 characters; the other edits use 1000,
    // 100, 10 and 20 in the same way.
    otherManufacturerName.setMaxLength(250);
    label_2 = new QLabel(grpTask);
    label_2.setObjectName("label_2");
    label_2.setGeometry(new QRect(111, 45, 20, 20));
    supplierList = new QComboBox(grpTask);
    supplierList.setObjectName("supplierList");
    supplierList.setGeometry(new QRect(133, 70, 321, 22));
    supplierList.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    label_33 = new QLabel(grpTask);
    label_33.setObjectName("label_33");
    label_33.setGeometry(new QRect(70, 73, 16, 16));
    label_3 = new QLabel(grpTask);
    label_3.setObjectName("label_3");
    label_3.setGeometry(new QRect(81, 71, 46, 20));
    otherSupplierName = new QLineEdit(grpTask);
    otherSupplierName.setObjectName("otherSupplierName");
    otherSupplierName.setEnabled(false);
    otherSupplierName.setGeometry(new QRect(133, 97, 321, 20));
    otherSupplierName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    otherSupplierName.setMaxLength(250);
    label_4 = new QLabel(grpTask);
    label_4.setObjectName("label_4");
    label_4.setGeometry(new QRect(111, 97, 20, 20));
    address = new QLineEdit(grpTask);
    address.setObjectName("address");
    address.setGeometry(new QRect(133, 122, 321, 20));
    address.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    address.setMaxLength(1000);
    label_5 = new QLabel(grpTask);
    label_5.setObjectName("label_5");
    label_5.setGeometry(new QRect(81, 122, 46, 20));
    city = new QLineEdit(grpTask);
    city.setObjectName("city");
    city.setGeometry(new QRect(133, 147, 109, 20));
    city.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    city.setMaxLength(100);
    label_6 = new QLabel(grpTask);
    label_6.setObjectName("label_6");
    label_6.setGeometry(new QRect(46, 147, 82, 20));
    stateList = new QComboBox(grpTask);
    stateList.setObjectName("stateList");
    stateList.setGeometry(new QRect(247, 146, 131, 22));
    stateList.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
    zipcode = new QLineEdit(grpTask);
    zipcode.setObjectName("zipcode");
    zipcode.setGeometry(new QRect(383, 147, 71, 20));
    zipcode.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    zipcode.setMaxLength(10);
    phoneNumber = new QLineEdit(grpTask);
    phoneNumber.setObjectName("phoneNumber");
    phoneNumber.setGeometry(new QRect(133, 173, 158, 20));
    phoneNumber.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    phoneNumber.setMaxLength(20);
    faxNumber = new QLineEdit(grpTask);
    faxNumber.setObjectName("faxNumber");
    faxNumber.setGeometry(new QRect(296, 173, 158, 20));
    faxNumber.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    faxNumber.setMaxLength(20);
    label_7 = new QLabel(grpTask);
    label_7.setObjectName("label_7");
    label_7.setGeometry(new QRect(66, 173, 61, 20));
    lblHelpSupplier = new QLabel(grpTask);
    lblHelpSupplier.setObjectName("lblHelpSupplier");
    lblHelpSupplier.setGeometry(new QRect(460, 74, 15, 14));
    lblHelpSupplier.setPixmap(new QPixmap("classpath:img/help.png"));
    lblHelpSupplier.setScaledContents(true);
    // The links and the required-field note are children of the dialog and not of grpTask, so they
    // sit below the group box in dialog coordinates.
    lnkSaveAndClose = new QLabel(ManufacturerSupplierPopup);
    lnkSaveAndClose.setObjectName("lnkSaveAndClose");
    lnkSaveAndClose.setGeometry(new QRect(10, 240, 85, 16));
    label_28 = new QLabel(ManufacturerSupplierPopup);
    label_28.setObjectName("label_28");
    label_28.setGeometry(new QRect(101, 240, 16, 16));
    // The separator is set to normal weight twice, once through a QFont of weight 50 and once
    // through a style sheet; a style sheet font takes precedence over setFont in Qt.
    QFont font1 = new QFont();
    font1.setBold(false);
    font1.setWeight(50);
    label_28.setFont(font1);
    label_28.setStyleSheet("font: normal;");
    label_38 = new QLabel(ManufacturerSupplierPopup);
    label_38.setObjectName("label_38");
    label_38.setGeometry(new QRect(10, 220, 111, 16));
    lnkCancel = new QLabel(ManufacturerSupplierPopup);
    lnkCancel.setObjectName("lnkCancel");
    lnkCancel.setGeometry(new QRect(110, 240, 41, 16));
    
    // retranslateUi has to run after every field has been built, because it dereferences each one.
    retranslateUi(ManufacturerSupplierPopup);
    // This wires child signals to slots named by the on_objectName_signal pattern, so the
    // setObjectName strings above must match those slot names exactly.
    ManufacturerSupplierPopup.connectSlotsByName();
    } // setupUi

    /**
     * Package-private and safe to call only after setupUi; every string goes through it so that a
     * language change can reapply the texts in one pass.
     */
    void retranslateUi(QDialog ManufacturerSupplierPopup)
    {
    // Every string uses "ManufacturerSupplierPopup" as its translation context and null as the
    // disambiguation, so translations are looked up under that one context.
    ManufacturerSupplierPopup.setWindowTitle(QCoreApplication.translate("ManufacturerSupplierPopup", "Task Details", null));
    grpTask.setTitle(QCoreApplication.translate("ManufacturerSupplierPopup", "Manufacturer and Supplier", null));
    label.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Manufacturer", null));
    // The tooltip and the What's This text are the same rich text, so hovering and What's This
    // mode show identical help.
    lblHelpManufacturer.setToolTip(QCoreApplication.translate("ManufacturerSupplierPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:400;\">Select the manufacturer of the asset. </span></p></body></html>", null));
    lblHelpManufacturer.setWhatsThis(QCoreApplication.translate("ManufacturerSupplierPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:400;\">Select the manufacturer of the asset. </span></p></body></html>", null));
    lblHelpManufacturer.setText("");
    // A bold red asterisk marks the field as required; label_33 and label_38 reuse the same style.
    label_32.setStyleSheet(QCoreApplication.translate("ManufacturerSupplierPopup", "font: bold; color: #ff0000", null));
    label_32.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "*", null));
    // Clearing first and then adding one entry makes the placeholder index 0, so any real entries
    // added later start at index 1.
    manufacturerList.clear();
    manufacturerList.addItem(QCoreApplication.translate("ManufacturerSupplierPopup", "Select Existing Manufacturer", null));
    // This is real text and not placeholder text, so text() returns "Enter Other" until it is
    // changed; the supplier field behaves the same way.
    otherManufacturerName.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Enter Other", null));
    label_2.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "OR", null));
    supplierList.clear();
    supplierList.addItem(QCoreApplication.translate("ManufacturerSupplierPopup", "Select Existing Supplier", null));
    label_33.setStyleSheet(QCoreApplication.translate("ManufacturerSupplierPopup", "font: bold; color: #ff0000", null));
    label_33.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "*", null));
    label_3.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Supplier", null));
    otherSupplierName.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Enter Other", null));
    label_4.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "OR", null));
    label_5.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Address", null));
    label_6.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "City, State, Zip", null));
    stateList.clear();
    stateList.addItem(QCoreApplication.translate("ManufacturerSupplierPopup", "Select State", null));
    label_7.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "Phone, Fax", null));
    lblHelpSupplier.setToolTip(QCoreApplication.translate("ManufacturerSupplierPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:400;\">Select the supplier of the asset. </span></p></body></html>", null));
    lblHelpSupplier.setWhatsThis(QCoreApplication.translate("ManufacturerSupplierPopup", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:600; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:400;\">Select the supplier of the asset. </span></p></body></html>", null));
    lblHelpSupplier.setText("");
    // The href is only "#", so the click has to be handled by whatever is connected to the label's
    // link signal and does not open any real destination.
    lnkSaveAndClose.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "<a href=\"#\" style=\"color: #006699\">Save and Close</a>", null));
    label_28.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "|", null));
    label_38.setStyleSheet(QCoreApplication.translate("ManufacturerSupplierPopup", "font: bold; color: #ff0000", null));
    // Explains the red asterisks shown beside the manufacturer and supplier selectors.
    label_38.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "(*) Required Fields", null));
    lnkCancel.setText(QCoreApplication.translate("ManufacturerSupplierPopup", "<a href=\"#\" style=\"color: #006699\">Cancel</a>", null));
    } // retranslateUi

}
