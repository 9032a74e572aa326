/*
 * Builds a fixed 220 x 110 overlay frame, a child of the diagram view, that shows an asset's
 * category and type, a name field, an optional other-type field, and Save and Cancel buttons.
 * DiagramScene places it beside the clicked point with adjustWidgetPosition, toggles the
 * other-type field with adjustFieldsOn or adjustFieldsOff, and calls validateForm before copying
 * nameTxt and otherTypeTxt onto the item. Labels sit at x 12 and values at x 100, stacked from top
 * to bottom.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QGraphicsView;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QWidget;

public class InfoWidget extends QFrame {

	// this is the one and only InfoWidget we load and use

	private CupssFieldLabel categoryLbl;
	private CupssFieldLabel typeLbl;
	private CupssFieldLabel nameLbl;

	/**
	 * itemStyle gives labels and buttons bold white 10px text, and both styles clear the
	 * background image so the children do not repeat the frame's own background.
	 */
	private String itemStyle = " color: white; background-image: url(); font:bold 10px;";
	private String itemStyle2 = " background-image: url(); ";

	public CupssFieldLabel categoryTxt;
	public CupssFieldLabel typeTxt;
	public QLineEdit otherTypeTxt;
	public QLineEdit nameTxt;

	public QPushButton saveBtn;
	public QPushButton cancelBtn;

	public InfoWidget(QGraphicsView view) {
		super(view);

		setupUi(view);

	}

	public void setupUi(QWidget widget) {

		// Equal minimum and maximum sizes fix the frame at 220 x 110, the width and height
		// adjustWidgetPosition uses to keep it inside the view.
		this.setMaximumSize(220, 110);
		this.setMinimumSize(220, 110);
		this.setStyleSheet(" background-image: url(classpath:img/infoWidgetBkgd.png); background-position: top left;");

		// asset category
		categoryLbl = new CupssFieldLabel(this);
		categoryLbl.setObjectName("categoryLbl");
		categoryLbl.setGeometry(new QRect(12, 5, 100, 17));
		categoryLbl.setText("Asset Category:");
		categoryLbl.setStyleSheet(itemStyle);

		categoryTxt = new CupssFieldLabel(this);
		categoryTxt.setObjectName("categoryTxt");
		categoryTxt.setGeometry(new QRect(100, 5, 100, 17));
		categoryTxt.setStyleSheet(itemStyle);

		typeLbl = new CupssFieldLabel(this);
		typeLbl.setObjectName("typeLbl");
		typeLbl.setGeometry(new QRect(12, 20, 100, 50));
		typeLbl.setText("Asset Type:");
		typeLbl.setStyleSheet(itemStyle);

		typeTxt = new CupssFieldLabel(this);
		typeTxt.setObjectName("typeTxt");
		// Starts at the 30-pixel height of the other-type layout; callers pick the final layout
		// through adjustFieldsOn or adjustFieldsOff.
		typeTxt.setGeometry(new QRect(100, 20, 100, 30));
		typeTxt.setWordWrap(true);
		typeTxt.setStyleSheet(itemStyle);

		otherTypeTxt = new QLineEdit(this);
		otherTypeTxt.setObjectName("otherTypeTxt");
		otherTypeTxt.setGeometry(new QRect(100, 49, 100, 17));
		otherTypeTxt.setStyleSheet(itemStyle2);
		// Hidden until adjustFieldsOn, and validateForm checks it only while it is shown.
		otherTypeTxt.hide();

		nameLbl = new CupssFieldLabel(this);
		nameLbl.setObjectName("nameLbl");
		nameLbl.setGeometry(new QRect(12, 67, 100, 17));
		nameLbl.setText("Asset Name:");
		nameLbl.setStyleSheet(itemStyle);

		nameTxt = new QLineEdit(this);
		nameTxt.setObjectName("nameTxt");
		nameTxt.setGeometry(new QRect(100, 67, 100, 17));
		nameTxt.setStyleSheet(itemStyle2);

		saveBtn = new QPushButton(this);
		saveBtn.setObjectName("saveBtn");
		saveBtn.setGeometry(new QRect(30, 87, 50, 20));
		saveBtn.setText("Save");
		saveBtn.setStyleSheet(itemStyle);

		cancelBtn = new QPushButton(this);
		cancelBtn.setObjectName("cancelBtn");
		cancelBtn.setGeometry(new QRect(90, 87, 50, 20));
		cancelBtn.setText("Cancel");
		cancelBtn.setStyleSheet(itemStyle);

	}

	/**
	 * Moves the frame 2 pixels right of and below the given point, pulled back to fit the given
	 * width and height, then raises and shows it. E.g. with the 220-wide frame, x 700 in an
	 * 800-wide view gives 922 > 800, so it moves to 580, while x 100 lands at 102.
	 */
	public void adjustWidgetPosition(double originalX, double originalY, double sceneW, double sceneH) {
		int offset = 2;
		int movetoX = (int) originalX + offset;
		int movetoY = (int) originalY + offset;

		if (originalX + offset + this.width() > sceneW)
			movetoX = (int) (sceneW - this.width());
		if (originalY + offset + this.height() > sceneH)
			movetoY = (int) (sceneH - this.height());

		this.move(movetoX, movetoY);
		this.raise();
		this.show();
	}

	/**
	 * Shrinks the type label to 30 pixels high so the other-type field at y 49 is not covered;
	 * adjustFieldsOff restores 50 and hides the field.
	 */
	public void adjustFieldsOn() {

		typeTxt.setGeometry(new QRect(100, 20, 100, 30));
		otherTypeTxt.show();

	}

	public void adjustFieldsOff() {

		typeTxt.setGeometry(new QRect(100, 20, 100, 50));
		otherTypeTxt.hide();

	}

	/**
	 * Returns an empty string when the form is valid, otherwise one newline-terminated message per
	 * problem, which the caller shows as it is.
	 */
	public String validateForm() {
		String message = "";
		if (!Util.validateString(nameTxt.text())) {
			message = "Asset Name is required." + "\n";
		}

		if (!otherTypeTxt.isHidden() && !Util.validateString(otherTypeTxt.text())) {
			message += "Name for the 'Other Type' is required." + "\n";
		}

		return message;
	}

	/**
	 * Clears and re-enables both text fields and shows both buttons for a new item, while the
	 * category and type labels are left for the caller to set.
	 */
	public void resetFields() {
		nameTxt.setEnabled(true);
		nameTxt.setText("");
		otherTypeTxt.setEnabled(true);
		otherTypeTxt.setText("");
		saveBtn.setVisible(true);
		cancelBtn.setVisible(true);

	}

	public CupssFieldLabel getCategoryTxt() {
		return categoryTxt;
	}

	public void setCategoryTxt(CupssFieldLabel categoryTxt) {
		this.categoryTxt = categoryTxt;
	}

	public CupssFieldLabel getTypeTxt() {
		return typeTxt;
	}

	public void setTypeTxt(CupssFieldLabel typeTxt) {
		this.typeTxt = typeTxt;
	}

	public QLineEdit getNameTxt() {
		return nameTxt;
	}

	public void setNameTxt(QLineEdit nameTxt) {
		this.nameTxt = nameTxt;
	}

}
