/*
 * Builds the Qt Jambi dialog for the optional "assemble your team" setup step, where the user
 * picks an existing user or enters a new team member's contact and login details. setupUi creates
 * the widgets, sizes them and places them in a group box inside the dialog. It then calls
 * retranslateUi to fill in the visible texts, and connectSlotsByName to hook slots to signals by
 * object name. The public fields keep references to the widgets so that controller code can read
 * and fill them. They are null until setupUi has run. The inner grid is stacked top to bottom:
 * step image, intro text, required-field note, a fixed-size panel of absolutely positioned form
 * fields, a "Team members" caption and a full-width table.
 */
package com.cyvarex.cupss.jambi.ui.setup;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QHBoxLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Form class for a QDialog. It holds no state besides the widget references below, so one instance
 * describes one dialog, and setupUi is expected to run once per dialog.
 */
public class Ui_AssTeamInfo implements QUiForm<QDialog>
{

	/**
	 * Outer layout of the dialog. Its only item is the group box, at row 0, column 0.
	 */
	public QGridLayout gridLayout;
	public QGroupBox groupBox;
	public QGridLayout gridLayout_2;
	/**
	 * Fixed 531x311 panel. Its children are placed with setGeometry pixel coordinates instead of a
	 * layout, so moving one field means editing its QRect by hand.
	 */
	public QWidget widget;
	public CupssFieldLabel cupssFieldLabel_16;
	public QLabel label_setup;
	public QLabel cupssHelp;
	public QLineEdit password;
	public QComboBox state;
	public QLineEdit confirmPassword;
	public CupssFieldLabel cupssFieldLabel_4;
	public CupssFieldLabel cupssFieldLabel_6;
	public QLineEdit zipCode;
	public CupssFieldLabel cupssFieldLabel_8;
	public CupssFieldLabel cupssFieldLabel_9;
	public QLineEdit fax;
	public QLineEdit email;
	public QLineEdit city;
	public CupssFieldLabel cupssFieldLabel_10;
	public CupssFieldLabel cupssFieldLabel_11;
	public CupssFieldLabel cupssFieldLabel_12;
	public QLineEdit phone;
	public QCheckBox isCupssUser;
	public QLabel label_3;
	public QLineEdit userName;
	public CupssFieldLabel cupssFieldLabel_5;
	public QLabel cupssHelp_2;
	public QLabel cupssHelp_4;
	public QLabel cupssHelp_5;
	public CupssFieldLabel cupssFieldLabel_2;
	public QLineEdit address;
	public QLineEdit title;
	public QComboBox role;
	public QLineEdit otherRole;
	public CupssFieldLabel cupssFieldLabel_3;
	public QLineEdit organization;
	/**
	 * Combo box at the top of the form panel, labelled "Select Existing User". The fields below it
	 * are labelled as the alternative for entering a new user.
	 */
	public QComboBox userList;
	public CupssFieldLabel userList_label;
	public CupssFieldLabel userList_label_2;
	public CupssFieldLabel cupssFieldLabel;
	public QLineEdit middleName;
	public CupssFieldLabel cupssFieldLabel_21;
	public CupssFieldLabel cupssFieldLabel_22;
	public QLineEdit lastName;
	public QLineEdit firstName;
	public QPushButton exitButton;
	public QPushButton saveButton;
	public QPushButton addNewMemberButton;
	/**
	 * Full-width table in row 6 of the inner grid, under the "Team members" caption.
	 */
	public CustomTable customTable;
	public QWidget widget_2;
	public QHBoxLayout horizontalLayout;
	public QLabel label;
	/**
	 * The four spacers flank the middle column of the inner grid so that the image, the note and
	 * the form panel stay centred as the dialog widens.
	 */
	public QSpacerItem horizontalSpacer_4;
	public QSpacerItem horizontalSpacer_2;
	public QSpacerItem horizontalSpacer;
	public QSpacerItem horizontalSpacer_3;
	public QCheckBox isSameAsFacility;

	@Override
	public void setupUi(QDialog assTeamInfo)
	{
		// connectSlotsByName matches slot methods to children by object name, so every
		// setObjectName string here must stay in step with those slot names.
		assTeamInfo.setObjectName("AssTeamInfo");
		// expandedTo keeps the larger value in each dimension. If the minimum size hint were
		// 800x600, the dialog would open at 800x620.
		assTeamInfo.resize(new QSize(784, 620).expandedTo(assTeamInfo.minimumSizeHint()));
		QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
		sizePolicy.setHorizontalStretch((byte) 0);
		sizePolicy.setVerticalStretch((byte) 0);
		// Keeps whatever height-for-width flag the dialog already had, so only the horizontal and
		// vertical policies change.
		sizePolicy.setHeightForWidth(assTeamInfo.sizePolicy().hasHeightForWidth());
		assTeamInfo.setSizePolicy(sizePolicy);
		// Same value as the initial size, so the user can enlarge the dialog but never shrink it
		// below 784x620. The fixed 531-pixel panel and the spacers need that room.
		assTeamInfo.setMinimumSize(new QSize(784, 620));
		// Passing the dialog to the constructor installs this grid as the dialog's layout, so no
		// separate setLayout call is needed.
		this.gridLayout = new QGridLayout(assTeamInfo);
		this.gridLayout.setSpacing(10);
		this.gridLayout.setMargin(10);
		this.gridLayout.setObjectName("gridLayout");
		this.groupBox = new QGroupBox(assTeamInfo);
		this.groupBox.setObjectName("groupBox");
		this.gridLayout_2 = new QGridLayout(this.groupBox);
		this.gridLayout_2.setSpacing(10);
		this.gridLayout_2.setObjectName("gridLayout_2");
		// The 30-pixel top margin leaves room for the group box title above the first row.
		this.gridLayout_2.setContentsMargins(10, 30, 10, 10);
		this.label_setup = new QLabel(this.groupBox);
		this.label_setup.setObjectName("label_setup");
		QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
		sizePolicy1.setHorizontalStretch((byte) 0);
		sizePolicy1.setVerticalStretch((byte) 0);
		sizePolicy1.setHeightForWidth(this.label_setup.sizePolicy().hasHeightForWidth());
		this.label_setup.setSizePolicy(sizePolicy1);
		// Equal minimum and maximum heights pin the image label at 36 pixels. 16777215, Qt's
		// largest widget size, leaves the width unbounded.
		this.label_setup.setMinimumSize(new QSize(400, 36));
		this.label_setup.setMaximumSize(new QSize(16777215, 36));
		// The classpath: prefix makes Qt Jambi load the image from the Java classpath rather than
		// from a file path.
		this.label_setup.setPixmap(new QPixmap("classpath:img/step4.png"));
		this.label_setup.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(new com.trolltech.qt.core.Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignCenter }));

		// Row 0, column 1: the middle column, between the spacers in columns 0 and 2.
		this.gridLayout_2.addWidget(this.label_setup, 0, 1, 1, 1);

		this.cupssFieldLabel_16 = new CupssFieldLabel(this.groupBox);
		this.cupssFieldLabel_16.setObjectName("cupssFieldLabel_16");
		QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
		sizePolicy2.setHorizontalStretch((byte) 0);
		sizePolicy2.setVerticalStretch((byte) 0);
		sizePolicy2.setHeightForWidth(this.cupssFieldLabel_16.sizePolicy().hasHeightForWidth());
		this.cupssFieldLabel_16.setSizePolicy(sizePolicy2);
		// Pinned at 531x21, the same width as the form panel below, so the required-field note
		// lines up with the form.
		this.cupssFieldLabel_16.setMinimumSize(new QSize(531, 21));
		this.cupssFieldLabel_16.setMaximumSize(new QSize(531, 21));

		this.gridLayout_2.addWidget(this.cupssFieldLabel_16, 3, 1, 1, 1);

		this.widget = new QWidget(this.groupBox);
		this.widget.setObjectName("widget");
		QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
		sizePolicy3.setHorizontalStretch((byte) 0);
		sizePolicy3.setVerticalStretch((byte) 0);
		sizePolicy3.setHeightForWidth(this.widget.sizePolicy().hasHeightForWidth());
		this.widget.setSizePolicy(sizePolicy3);
		// Fixed at 531x311, so the absolutely placed children never get resized. The lowest
		// children, the buttons at y 280 with height 26, end at y 306, inside the 311-pixel
		// height.
		this.widget.setMinimumSize(new QSize(531, 311));
		this.widget.setMaximumSize(new QSize(531, 311));
		// The three buttons share the row at y 280. Add-member spans x 115 to 266, Continue spans
		// x 278 to 359 and Exit spans x 369 to 450. Widening one of them means shifting the
		// others.
		this.exitButton = new QPushButton(this.widget);
		this.exitButton.setObjectName("exitButton");
		this.exitButton.setGeometry(new QRect(369, 280, 81, 26));
		// StrongFocus lets the field take focus by Tab and by click. Qt's default tab order
		// follows construction order, so reordering these blocks changes keyboard navigation.
		this.exitButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.saveButton = new QPushButton(this.widget);
		this.saveButton.setObjectName("saveButton");
		this.saveButton.setGeometry(new QRect(278, 280, 81, 26));
		this.saveButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.firstName = new QLineEdit(this.widget);
		this.firstName.setObjectName("firstName");
		// The name row at y 43 holds three edits: first name at x 117 to 218, middle name at x 222
		// to 263 and last name at x 267 to 368.
		this.firstName.setGeometry(new QRect(117, 43, 101, 20));
		this.firstName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		// QLineEdit stops accepting input past 250 characters, so longer names can't be typed or
		// pasted in full.
		this.firstName.setMaxLength(250);
		this.userList_label_2 = new CupssFieldLabel(this.widget);
		this.userList_label_2.setObjectName("userList_label_2");
		// Sits just under the user combo box, which ends at y 27, and heads the fields for a new
		// user.
		this.userList_label_2.setGeometry(new QRect(117, 25, 202, 21));
		this.cupssFieldLabel_22 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_22.setObjectName("cupssFieldLabel_22");
		// Red asterisk just right of the email edit, which ends at x 298. Its text in
		// retranslateUi marks email as required.
		this.cupssFieldLabel_22.setGeometry(new QRect(303, 90, 16, 16));
		this.title = new QLineEdit(this.widget);
		this.title.setObjectName("title");
		// Sits on the organization row at y 66, to the right of the "Title" label at x 310.
		this.title.setGeometry(new QRect(337, 66, 181, 20));
		this.title.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.title.setMaxLength(100);
		this.cupssFieldLabel_10 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_10.setObjectName("cupssFieldLabel_10");
		this.cupssFieldLabel_10.setGeometry(new QRect(26, 209, 83, 20));
		this.middleName = new QLineEdit(this.widget);
		this.middleName.setObjectName("middleName");
		this.middleName.setGeometry(new QRect(222, 43, 41, 20));
		this.middleName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.middleName.setMaxLength(250);
		this.state = new QComboBox(this.widget);
		this.state.setObjectName("state");
		this.state.setGeometry(new QRect(217, 160, 111, 22));
		// WheelFocus accepts everything StrongFocus does, plus focus by the mouse wheel. All three
		// combo boxes use it.
		this.state.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
		this.confirmPassword = new QLineEdit(this.widget);
		this.confirmPassword.setObjectName("confirmPassword");
		this.confirmPassword.setGeometry(new QRect(117, 254, 241, 20));
		this.confirmPassword.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.confirmPassword.setMaxLength(30);
		// Password echo mode masks the typed characters. The 30-character cap matches the password
		// field, so both can hold the same maximum value.
		this.confirmPassword.setEchoMode(QLineEdit.EchoMode.Password);
		this.cupssFieldLabel_11 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_11.setObjectName("cupssFieldLabel_11");
		this.cupssFieldLabel_11.setGeometry(new QRect(28, 231, 82, 20));
		this.password = new QLineEdit(this.widget);
		this.password.setObjectName("password");
		// The username, password and confirmation edits stack at y 208, 231 and 254, all 241
		// pixels wide from x 117, each beside its label on the left.
		this.password.setGeometry(new QRect(117, 231, 241, 20));
		this.password.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.password.setMaxLength(30);
		this.password.setEchoMode(QLineEdit.EchoMode.Password);
		this.addNewMemberButton = new QPushButton(this.widget);
		this.addNewMemberButton.setObjectName("addNewMemberButton");
		this.addNewMemberButton.setGeometry(new QRect(115, 280, 151, 26));
		this.addNewMemberButton.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.fax = new QLineEdit(this.widget);
		this.fax.setObjectName("fax");
		this.fax.setGeometry(new QRect(217, 185, 111, 20));
		this.fax.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		// Phone and fax share the y 185 row and the same 20-character cap: phone at x 117 to 208,
		// fax at x 217 to 328.
		this.fax.setMaxLength(20);
		this.cupssFieldLabel_8 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_8.setObjectName("cupssFieldLabel_8");
		this.cupssFieldLabel_8.setGeometry(new QRect(33, 160, 76, 20));
		this.isCupssUser = new QCheckBox(this.widget);
		this.isCupssUser.setObjectName("isCupssUser");
		// Checkbox on the name row, followed by the help icon at x 497. retranslateUi gives that
		// icon a tooltip about this box.
		this.isCupssUser.setGeometry(new QRect(418, 43, 91, 19));
		this.isCupssUser.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.zipCode = new QLineEdit(this.widget);
		this.zipCode.setObjectName("zipCode");
		// City, the state combo box and ZIP share the rows at y 160 to 161, under the single label
		// "City, State, Zip". ZIP is capped at 10 characters.
		this.zipCode.setGeometry(new QRect(337, 161, 91, 20));
		this.zipCode.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.zipCode.setMaxLength(10);
		this.email = new QLineEdit(this.widget);
		this.email.setObjectName("email");
		this.email.setGeometry(new QRect(117, 89, 181, 20));
		this.email.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.email.setMaxLength(250);
		this.lastName = new QLineEdit(this.widget);
		this.lastName.setObjectName("lastName");
		this.lastName.setGeometry(new QRect(267, 43, 101, 20));
		this.lastName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.lastName.setMaxLength(250);
		this.role = new QComboBox(this.widget);
		this.role.setObjectName("role");
		this.role.setGeometry(new QRect(337, 89, 181, 22));
		this.role.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
		this.phone = new QLineEdit(this.widget);
		this.phone.setObjectName("phone");
		this.phone.setGeometry(new QRect(117, 185, 91, 20));
		this.phone.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.phone.setMaxLength(20);
		this.cupssFieldLabel_6 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_6.setObjectName("cupssFieldLabel_6");
		this.cupssFieldLabel_6.setGeometry(new QRect(33, 139, 78, 16));
		this.cupssHelp = new QLabel(this.widget);
		this.cupssHelp.setObjectName("cupssHelp");
		// Help icons are plain labels that show an image. Their explanation comes only from the
		// tooltip and What's This text set in retranslateUi.
		this.cupssHelp.setGeometry(new QRect(497, 44, 20, 16));
		this.cupssHelp.setPixmap(new QPixmap("classpath:img/help.png"));
		this.cupssFieldLabel_4 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_4.setObjectName("cupssFieldLabel_4");
		this.cupssFieldLabel_4.setGeometry(new QRect(310, 90, 22, 16));
		this.userName = new QLineEdit(this.widget);
		this.userName.setObjectName("userName");
		this.userName.setGeometry(new QRect(117, 208, 241, 20));
		this.userName.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.userName.setMaxLength(30);
		this.cupssHelp_5 = new QLabel(this.widget);
		this.cupssHelp_5.setObjectName("cupssHelp_5");
		// Help icon right of the password edit, which ends at x 358. The username help icon at y
		// 210 sits in the same column.
		this.cupssHelp_5.setGeometry(new QRect(360, 233, 20, 16));
		this.cupssHelp_5.setPixmap(new QPixmap("classpath:img/help.png"));
		this.address = new QLineEdit(this.widget);
		this.address.setObjectName("address");
		this.address.setGeometry(new QRect(117, 137, 311, 20));
		this.address.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		// The 1000-character cap is the largest limit on this form. Addresses can run far longer
		// than the other fields.
		this.address.setMaxLength(1000);
		this.cupssFieldLabel = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel.setObjectName("cupssFieldLabel");
		this.cupssFieldLabel.setGeometry(new QRect(81, 44, 28, 16));
		this.cupssFieldLabel_5 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_5.setObjectName("cupssFieldLabel_5");
		this.cupssFieldLabel_5.setGeometry(new QRect(81, 92, 27, 16));
		this.userList = new QComboBox(this.widget);
		this.userList.setObjectName("userList");
		this.userList.setGeometry(new QRect(117, 5, 251, 22));
		this.userList.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
		this.cupssFieldLabel_21 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_21.setObjectName("cupssFieldLabel_21");
		// Red asterisk at x 73, just left of the "Name" label at x 81, marking the name row as
		// required.
		this.cupssFieldLabel_21.setGeometry(new QRect(73, 44, 16, 16));
		this.city = new QLineEdit(this.widget);
		this.city.setObjectName("city");
		this.city.setGeometry(new QRect(117, 161, 91, 20));
		this.city.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.city.setMaxLength(100);
		this.organization = new QLineEdit(this.widget);
		this.organization.setObjectName("organization");
		this.organization.setGeometry(new QRect(117, 66, 181, 20));
		this.organization.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.organization.setMaxLength(500);
		this.isSameAsFacility = new QCheckBox(this.widget);
		this.isSameAsFacility.setObjectName("isSameAsFacility");
		// Sits at y 114 under the email edit, on the same row as the other-role edit. Its text is
		// "Same as Utility".
		this.isSameAsFacility.setGeometry(new QRect(117, 114, 121, 19));
		this.isSameAsFacility.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.userList_label = new CupssFieldLabel(this.widget);
		this.userList_label.setObjectName("userList_label");
		this.userList_label.setGeometry(new QRect(10, 6, 101, 21));
		this.cupssFieldLabel_12 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_12.setObjectName("cupssFieldLabel_12");
		this.cupssFieldLabel_12.setGeometry(new QRect(17, 254, 98, 20));
		this.cupssFieldLabel_2 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_2.setObjectName("cupssFieldLabel_2");
		this.cupssFieldLabel_2.setGeometry(new QRect(310, 68, 23, 16));
		this.cupssHelp_4 = new QLabel(this.widget);
		this.cupssHelp_4.setObjectName("cupssHelp_4");
		this.cupssHelp_4.setGeometry(new QRect(360, 210, 20, 16));
		this.cupssHelp_4.setPixmap(new QPixmap("classpath:img/help.png"));
		this.otherRole = new QLineEdit(this.widget);
		this.otherRole.setObjectName("otherRole");
		// Created disabled, so it can't be edited or focused. setupUi never enables it.
		this.otherRole.setEnabled(false);
		this.otherRole.setGeometry(new QRect(337, 114, 181, 20));
		this.otherRole.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
		this.otherRole.setMaxLength(250);
		this.cupssFieldLabel_3 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_3.setObjectName("cupssFieldLabel_3");
		this.cupssFieldLabel_3.setGeometry(new QRect(45, 67, 64, 16));
		this.cupssFieldLabel_9 = new CupssFieldLabel(this.widget);
		this.cupssFieldLabel_9.setObjectName("cupssFieldLabel_9");
		this.cupssFieldLabel_9.setGeometry(new QRect(48, 185, 58, 20));

		// The form panel goes in row 4, column 1, under the required-field note in row 3.
		this.gridLayout_2.addWidget(this.widget, 4, 1, 1, 1);

		this.label_3 = new QLabel(this.groupBox);
		this.label_3.setObjectName("label_3");
		QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Preferred, QSizePolicy.Policy.Fixed);
		sizePolicy4.setHorizontalStretch((byte) 0);
		sizePolicy4.setVerticalStretch((byte) 0);
		sizePolicy4.setHeightForWidth(this.label_3.sizePolicy().hasHeightForWidth());
		this.label_3.setSizePolicy(sizePolicy4);
		// Height pinned at 14 pixels. The width can stretch, because the label spans all three
		// columns.
		this.label_3.setMinimumSize(new QSize(0, 14));
		this.label_3.setMaximumSize(new QSize(16777215, 14));

		// Row 5 spans columns 0 to 2, so the caption and the table under it use the full width,
		// not the fixed middle column.
		this.gridLayout_2.addWidget(this.label_3, 5, 0, 1, 3);

		this.customTable = new CustomTable(this.groupBox);
		this.customTable.setObjectName("customTable");

		// No size limits are set on the table here, so it is the main item left to take the extra
		// height when the dialog grows.
		this.gridLayout_2.addWidget(this.customTable, 6, 0, 1, 3);

		this.widget_2 = new QWidget(this.groupBox);
		this.widget_2.setObjectName("widget_2");
		QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);
		sizePolicy5.setHorizontalStretch((byte) 0);
		sizePolicy5.setVerticalStretch((byte) 0);
		sizePolicy5.setHeightForWidth(this.widget_2.sizePolicy().hasHeightForWidth());
		this.widget_2.setSizePolicy(sizePolicy5);
		// Caps the intro strip at 42 pixels high. Longer wrapped text is clipped rather than
		// growing this row.
		this.widget_2.setMaximumSize(new QSize(16777215, 42));
		this.horizontalLayout = new QHBoxLayout(this.widget_2);
		// Zero spacing and margin make the text label and the 20-pixel help icon touch, filling
		// the strip edge to edge.
		this.horizontalLayout.setSpacing(0);
		this.horizontalLayout.setMargin(0);
		this.horizontalLayout.setObjectName("horizontalLayout");

		this.label = new QLabel(this.widget_2);
		this.label.setObjectName("label");
		QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);
		sizePolicy7.setHorizontalStretch((byte) 0);
		sizePolicy7.setVerticalStretch((byte) 0);
		sizePolicy7.setHeightForWidth(this.label.sizePolicy().hasHeightForWidth());
		this.label.setSizePolicy(sizePolicy7);
		this.label.setMaximumSize(new QSize(16777215, 42));
		this.label.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(new com.trolltech.qt.core.Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignLeft, Qt.AlignmentFlag.AlignTop }));
		// Word wrap lets the long intro paragraph flow over several lines inside the 42-pixel
		// height.
		this.label.setWordWrap(true);

		this.horizontalLayout.addWidget(this.label);

		this.cupssHelp_2 = new QLabel(this.widget_2);
		this.cupssHelp_2.setObjectName("cupssHelp_2");
		QSizePolicy sizePolicy8 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);
		sizePolicy8.setHorizontalStretch((byte) 0);
		sizePolicy8.setVerticalStretch((byte) 0);
		sizePolicy8.setHeightForWidth(this.cupssHelp_2.sizePolicy().hasHeightForWidth());
		this.cupssHelp_2.setSizePolicy(sizePolicy8);
		// Equal minimum and maximum widths fix the help icon at 20 pixels while the text label
		// beside it expands.
		this.cupssHelp_2.setMinimumSize(new QSize(20, 0));
		this.cupssHelp_2.setMaximumSize(new QSize(20, 16777215));
		this.cupssHelp_2.setPixmap(new QPixmap("classpath:img/help.png"));
		this.cupssHelp_2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(new com.trolltech.qt.core.Qt.AlignmentFlag[] { Qt.AlignmentFlag.AlignLeft, Qt.AlignmentFlag.AlignTop }));

		this.horizontalLayout.addWidget(this.cupssHelp_2);

		// Row 1, spanning 2 rows and all 3 columns. Rows 1 and 2 together hold the intro strip
		// between the image in row 0 and the note in row 3.
		this.gridLayout_2.addWidget(this.widget_2, 1, 0, 2, 3);

		// 40x20 preferred size, expanding horizontally and minimum vertically, so the spacer soaks
		// up width without adding height.
		this.horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

		this.gridLayout_2.addItem(this.horizontalSpacer, 0, 0, 1, 1);

		this.horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

		// Spans rows 3 and 4 in column 0, paired with horizontalSpacer_4 in column 2, so the note
		// and the form panel are centred together.
		this.gridLayout_2.addItem(this.horizontalSpacer_2, 3, 0, 2, 1);

		this.horizontalSpacer_3 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

		this.gridLayout_2.addItem(this.horizontalSpacer_3, 0, 2, 1, 1);

		this.horizontalSpacer_4 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

		this.gridLayout_2.addItem(this.horizontalSpacer_4, 3, 2, 2, 1);

		// The group box fills the outer grid's single cell and so takes all the dialog space
		// inside the 10-pixel margin.
		this.gridLayout.addWidget(this.groupBox, 0, 0, 1, 1);

		// Runs after every widget exists, because retranslateUi dereferences the fields. Calling
		// it earlier would throw a NullPointerException.
		retranslateUi(assTeamInfo);

		// Runs last, so every named child already exists when slots are matched to signals.
		assTeamInfo.connectSlotsByName();
	}

	/**
	 * Sets every user-visible string through QCoreApplication.translate, with "AssTeamInfo" as the
	 * context and no disambiguation. Calling it again reapplies the texts, for example after the
	 * installed translator changes, without rebuilding widgets.
	 */
	void retranslateUi(QDialog assTeamInfo)
	{
		assTeamInfo.setWindowTitle(QCoreApplication.translate("AssTeamInfo", "Dialog", null));
		this.groupBox.setTitle(QCoreApplication.translate("AssTeamInfo", "Getting Started : Assemble Your Team (Optional)", null));
		this.label_setup.setText("");
		// Rich text shown in bold red. The translation key is the whole HTML string, so any edit
		// to the markup also changes the key that translations must match.
		this.cupssFieldLabel_16.setText(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">(*) Indicates required fields</span></p></body></html>", null));
		this.exitButton.setText(QCoreApplication.translate("AssTeamInfo", "Exit", null));
		// The save button's visible label is "Continue", since this is the last step of the setup
		// sequence.
		this.saveButton.setText(QCoreApplication.translate("AssTeamInfo", "Continue", null));
		this.userList_label_2.setText(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">Or Enter New User information </p></body></html>", null));
		this.cupssFieldLabel_22.setText(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
		this.cupssFieldLabel_10.setText(QCoreApplication.translate("AssTeamInfo", "Enter Username ", null));
		this.cupssFieldLabel_11.setText(QCoreApplication.translate("AssTeamInfo", "Enter Password ", null));
		this.addNewMemberButton.setText(QCoreApplication.translate("AssTeamInfo", "Add Another Team Member ", null));
		this.cupssFieldLabel_8.setText(QCoreApplication.translate("AssTeamInfo", "City, State, Zip ", null));
		this.isCupssUser.setText(QCoreApplication.translate("AssTeamInfo", "CUPSS User", null));
		this.cupssFieldLabel_6.setText(QCoreApplication.translate("AssTeamInfo", "Street Address ", null));
		// The tooltip and the What's This text repeat the same message, so hover help and What's
		// This help agree. Change both together.
		this.cupssHelp.setToolTip(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">Checking this box will indicate that this member will be able to enter and edit CUPSS. </span></p></body></html>", null));
		this.cupssHelp.setWhatsThis(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">Checking this box will indicate that this member will be able to enter and edit CUPSS. </span></p></body></html>", null));
		this.cupssFieldLabel_4.setText(QCoreApplication.translate("AssTeamInfo", "Role", null));
		this.cupssHelp_5.setToolTip(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">Select a password for this team member.   </p></body></html>", null));
		this.cupssHelp_5.setWhatsThis(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">Select a password for this team member.   </p></body></html>", null));
		this.cupssFieldLabel.setText(QCoreApplication.translate("AssTeamInfo", "Name", null));
		this.cupssFieldLabel_5.setText(QCoreApplication.translate("AssTeamInfo", "Email", null));
		this.cupssFieldLabel_21.setText(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
		// Labelled "Same as Utility", which offers to reuse the utility's address for this member.
		this.isSameAsFacility.setText(QCoreApplication.translate("AssTeamInfo", "Same as Utility", null));
		this.userList_label.setText(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">Select Existing User</p></body></html>", null));
		this.cupssFieldLabel_12.setText(QCoreApplication.translate("AssTeamInfo", "Confirm Password  ", null));
		this.cupssFieldLabel_2.setText(QCoreApplication.translate("AssTeamInfo", "Title", null));
		this.cupssHelp_4.setToolTip(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">Select a user name for this team member.</p></body></html>", null));
		this.cupssHelp_4.setWhatsThis(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">Select a user name for this team member.</p></body></html>", null));
		this.cupssFieldLabel_3.setText(QCoreApplication.translate("AssTeamInfo", "Organization", null));
		this.cupssFieldLabel_9.setText(QCoreApplication.translate("AssTeamInfo", "Phone, Fax ", null));
		// Caption above the team members table, in row 5 of the inner grid.
		this.label_3.setText(QCoreApplication.translate("AssTeamInfo", "Team members", null));
		// Plain text wrapped inside the 42-pixel intro strip. Lengthening it risks clipping,
		// because that row can't grow.
		this.label.setText(QCoreApplication.translate("AssTeamInfo", "The fourth and final step in setting up CUPSS for your utility is to assemble your team. This is an optional, but highly recommended, step where you can indicate any contacts that may help you in assembling your information for CUPSS such as town staff, your utility staff or other stakeholders involved in the development of your asset management plan. They may or may not be actual CUPSS users. ", null));
		// Help for the whole form. It says the username and password are needed only when the
		// member is marked as a CUPSS user.
		this.cupssHelp_2.setToolTip(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">Enter each team member's name and contact information.  If you select that this is a CUPSS user, enter the username and password for each user.</span></p></body></html>", null));
		this.cupssHelp_2.setWhatsThis(QCoreApplication.translate("AssTeamInfo", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" + "p, li { white-space: pre-wrap; }\n" + "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" + "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">Enter each team member's name and contact information.  If you select that this is a CUPSS user, enter the username and password for each user.</p></body></html>", null));
	} // retranslateUi
}
