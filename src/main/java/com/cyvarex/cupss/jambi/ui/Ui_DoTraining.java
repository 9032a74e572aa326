/*
 * Builds a fixed 459x407 training panel on a caller-supplied QWidget by placing every child label
 * at an absolute position, with no layout manager. setupUi creates the widgets, then calls
 * retranslateUi to fill in the window title and the rich-text captions, then calls
 * connectSlotsByName. Tutorial icons sit in two rows at y=145 and y=235, and their clickable
 * captions sit 50 px lower, at y=195 and y=285. The widgets are public fields so the owning code
 * can react to link clicks. retranslateUi dereferences those fields, so it must only run after
 * setupUi has created them.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QWidget;

/**
 * DoTraining screen.
 *
 */
public class Ui_DoTraining implements com.trolltech.qt.QUiForm<QWidget>{
	
	/**
	 * Each caption label's anchor points at "#" and external link opening is switched off, so a
	 * click never opens a URL by itself; any action has to come from code that listens to the
	 * label.
	 */
	public CupssFieldLabel flashLink1;
	public CupssFieldLabel lblWebsite;
	public QLabel label;
	public CupssFieldLabel cupssFieldLabel;
	public QLabel label_2;
	public QLabel flashLbl1;
	public QLabel flashLbl2;
	public QLabel flashLbl4;
	public CupssFieldLabel flashLink3;
	public QLabel flashLbl5;
	public QLabel flashLbl6;
	public QLabel flashLbl7;
	public QLabel flashLbl8;
	public CupssFieldLabel flashLink4;
	public CupssFieldLabel flashLink5;
	public CupssFieldLabel flashLink6;
	public CupssFieldLabel flashLink7;
	public CupssFieldLabel flashLink2;
	public CupssFieldLabel lblHelp;
	public CupssFieldLabel cupssFieldLabel_3;

	public void setupUi(QWidget DoTraining)
    {
        DoTraining.setObjectName("DoTraining");
        // The window is pinned to 459x407 in three ways: expandedTo keeps the initial size at
        // least the minimum size hint, the Fixed policy stops layouts from resizing it, and the
        // equal minimum and maximum sizes stop the user from resizing it.
        DoTraining.resize(new QSize(459, 407).expandedTo(DoTraining.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // The height-for-width flag is copied from the widget's existing policy, so replacing the
        // policy does not change that behaviour.
        sizePolicy.setHeightForWidth(DoTraining.sizePolicy().hasHeightForWidth());
        DoTraining.setSizePolicy(sizePolicy);
        DoTraining.setMinimumSize(new QSize(459, 407));
        DoTraining.setMaximumSize(new QSize(459, 407));
        flashLink1 = new CupssFieldLabel(DoTraining);
        flashLink1.setObjectName("flashLink1");
        // The caption is centred under its icon. For example, flashLbl1 spans x=30..85 (centre
        // 57.5) and this label spans x=20..91 (centre 55.5); AlignCenter keeps wrapped text
        // centred within that box.
        flashLink1.setGeometry(new QRect(20, 195, 71, 31));
        flashLink1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink1.setWordWrap(true);
        // With external links disabled, Qt does not hand the "#" target to the system browser.
        flashLink1.setOpenExternalLinks(false);
        lblWebsite = new CupssFieldLabel(DoTraining);
        lblWebsite.setObjectName("lblWebsite");
        // The 401x41 box is wide and tall enough for the one-sentence website line to wrap onto a
        // second line.
        lblWebsite.setGeometry(new QRect(20, 350, 401, 41));
        lblWebsite.setWordWrap(true);
        lblWebsite.setOpenExternalLinks(false);
        label = new QLabel(DoTraining);
        label.setObjectName("label");
        label.setGeometry(new QRect(10, 10, 66, 54));
        // The "classpath:" prefix makes the image load from the Java classpath. If the resource is
        // missing, the QPixmap is null and the label shows nothing rather than failing.
        label.setPixmap(new QPixmap("classpath:img/hometraining.png"));
        cupssFieldLabel = new CupssFieldLabel(DoTraining);
        cupssFieldLabel.setObjectName("cupssFieldLabel");
        cupssFieldLabel.setGeometry(new QRect(120, 30, 139, 16));
        label_2 = new QLabel(DoTraining);
        label_2.setObjectName("label_2");
        // label_2 holds item "1." of the panel. Its 441x71 box with word wrap has to fit the whole
        // paragraph set in retranslateUi, so a longer text needs a taller box or it will be cut
        // off.
        label_2.setGeometry(new QRect(10, 70, 441, 71));
        label_2.setWordWrap(true);
        flashLbl1 = new QLabel(DoTraining);
        flashLbl1.setObjectName("flashLbl1");
        // Icons in the first row are spaced 110 px apart (x=30, 140, 250, 360). The second row is
        // offset (x=80, 195, 305) so its three icons sit between the first row's four.
        flashLbl1.setGeometry(new QRect(30, 145, 55, 48));
        flashLbl1.setPixmap(new QPixmap("classpath:img/flash1.png"));
        flashLbl2 = new QLabel(DoTraining);
        flashLbl2.setObjectName("flashLbl2");
        flashLbl2.setGeometry(new QRect(140, 145, 55, 48));
        flashLbl2.setPixmap(new QPixmap("classpath:img/flash2.png"));
        flashLbl4 = new QLabel(DoTraining);
        flashLbl4.setObjectName("flashLbl4");
        flashLbl4.setGeometry(new QRect(250, 145, 55, 48));
        flashLbl4.setPixmap(new QPixmap("classpath:img/flash3.png"));
        flashLink3 = new CupssFieldLabel(DoTraining);
        flashLink3.setObjectName("flashLink3");
        flashLink3.setGeometry(new QRect(236, 195, 81, 31));
        flashLink3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink3.setWordWrap(true);
        flashLink3.setOpenExternalLinks(false);
        flashLbl5 = new QLabel(DoTraining);
        flashLbl5.setObjectName("flashLbl5");
        flashLbl5.setGeometry(new QRect(360, 145, 55, 48));
        flashLbl5.setPixmap(new QPixmap("classpath:img/flash4.png"));
        flashLbl6 = new QLabel(DoTraining);
        flashLbl6.setObjectName("flashLbl6");
        flashLbl6.setGeometry(new QRect(80, 235, 55, 48));
        flashLbl6.setPixmap(new QPixmap("classpath:img/flash5.png"));
        flashLbl7 = new QLabel(DoTraining);
        flashLbl7.setObjectName("flashLbl7");
        flashLbl7.setGeometry(new QRect(195, 235, 55, 48));
        flashLbl7.setPixmap(new QPixmap("classpath:img/flash6.png"));
        flashLbl8 = new QLabel(DoTraining);
        flashLbl8.setObjectName("flashLbl8");
        flashLbl8.setGeometry(new QRect(305, 235, 55, 48));
        flashLbl8.setPixmap(new QPixmap("classpath:img/flash7.png"));
        flashLink4 = new CupssFieldLabel(DoTraining);
        flashLink4.setObjectName("flashLink4");
        // flashLink4 spans x=350..421, centred under the icon at x=360..415.
        flashLink4.setGeometry(new QRect(350, 195, 71, 31));
        flashLink4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink4.setWordWrap(true);
        flashLink4.setOpenExternalLinks(false);
        flashLink5 = new CupssFieldLabel(DoTraining);
        flashLink5.setObjectName("flashLink5");
        // The second-row captions at y=285 match the second-row icons at y=235, which are 48 px
        // tall.
        flashLink5.setGeometry(new QRect(64, 285, 81, 31));
        flashLink5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink5.setWordWrap(true);
        flashLink5.setOpenExternalLinks(false);
        flashLink6 = new CupssFieldLabel(DoTraining);
        flashLink6.setObjectName("flashLink6");
        flashLink6.setGeometry(new QRect(180, 285, 81, 31));
        flashLink6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink6.setWordWrap(true);
        flashLink6.setOpenExternalLinks(false);
        flashLink7 = new CupssFieldLabel(DoTraining);
        flashLink7.setObjectName("flashLink7");
        // This caption is 101 px wide, wider than the others, to give the longest title room on
        // one line.
        flashLink7.setGeometry(new QRect(284, 285, 101, 31));
        flashLink7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink7.setWordWrap(true);
        flashLink7.setOpenExternalLinks(false);
        flashLink2 = new CupssFieldLabel(DoTraining);
        flashLink2.setObjectName("flashLink2");
        flashLink2.setGeometry(new QRect(126, 195, 81, 31));
        flashLink2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));
        flashLink2.setWordWrap(true);
        flashLink2.setOpenExternalLinks(false);
        lblHelp = new CupssFieldLabel(DoTraining);
        lblHelp.setObjectName("lblHelp");
        // lblHelp and cupssFieldLabel_3 carry items "2." and "3." and follow the tutorial grid
        // from top to bottom.
        lblHelp.setGeometry(new QRect(10, 320, 233, 16));
        cupssFieldLabel_3 = new CupssFieldLabel(DoTraining);
        cupssFieldLabel_3.setObjectName("cupssFieldLabel_3");
        cupssFieldLabel_3.setGeometry(new QRect(10, 340, 337, 16));

        // This call must come after every field has been created, because it sets text on each of
        // them.
        retranslateUi(DoTraining);

        // connectSlotsByName matches handlers by each object's name, so the setObjectName strings
        // above are part of the wiring; renaming one silently breaks its connection.
        DoTraining.connectSlotsByName();
    }

	/**
	 * Sets every user-visible string again, so it can be called later, for example after the
	 * language changes. Each string goes through QCoreApplication.translate with context
	 * "DoTraining" and the literal as its key. When no translation is installed the literal comes
	 * back unchanged, and editing a literal breaks the match with any existing translation.
	 */
	void retranslateUi(QWidget DoTraining) {
		DoTraining.setWindowTitle(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining", "Do Some Training", null));
		// The empty style sheet clears any widget-level style. The link colour comes from the
		// inline style in the anchor markup instead.
		flashLink1.setStyleSheet("");
		flashLink1.setText(com.trolltech.qt.core.QCoreApplication
				                .translate("DoTraining", "<a href=\"#\"  style=\"color:#003366\"><b>Introduction 4:19</b></a>", null));
		lblWebsite.setStyleSheet("");
		// QLabel detects the HTML and renders it as rich text. The embedded anchor points at "#",
		// like the tutorial captions.
		lblWebsite.setText(com.trolltech.qt.core.QCoreApplication
				.translate(
						"DoTraining",
						"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0//EN\" \"http://www.w3.org/TR/REC-html40/strict.dtd\">\n"
								+ "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
								+ "p, li { white-space: pre-wrap; }\n"
								+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n"
								+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\">Go to <a href=\"#\"><span style=\" font-size:medium; font-weight:600; text-decoration: underline; color:#003366;\">epa.gov/cupss</span></a> for additional training materials and a list of training dates in your area. </p></body></html>",
						null));
		label.setText("");
		cupssFieldLabel
				.setText(com.trolltech.qt.core.QCoreApplication
						.translate(
								"DoTraining",
								"<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
										+ "p, li { white-space: pre-wrap; }\n"
										+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n"
										+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:9pt;\">Training Options</span></p></body></html>",
								null));
		// The text is a full HTML document so it can mix bold, normal and italic runs within a
		// single wrapped paragraph.
		label_2.setText(com.trolltech.qt.core.QCoreApplication
				.translate(
						"DoTraining",
						"<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
								+ "p, li { white-space: pre-wrap; }\n"
								+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n"
								+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><span style=\" font-weight:600;\">1. Flash Tutorials</span> - Click on a tutorial below to see a brief walk-through on how to use CUPSS. Though the application has been updated since the development of this training and some of the flash training is now out of date, it still provides users a instruction for how to use the application.<span style=\" font-style:italic;\"> (Note - these tutorials will open your browser, you may be asked to download a Flash plug-in if these tutorials do not play.)</span></p></body></html>",
						null));
		flashLbl1.setText("");
		flashLbl2.setText("");
		flashLbl4.setText("");
		flashLink3.setStyleSheet("");
		flashLink3.setText(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining",
						"<a href=\"#\"  style=\"color:#003366\"><b>My Inventory 6:04</b></a>", null));
		flashLbl5.setText("");
		flashLbl6.setText("");
		flashLbl7.setText("");
		flashLbl8.setText("");
		flashLink4.setStyleSheet("");
		flashLink4.setText(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining", "<a href=\"#\"  style=\"color:#003366\"><b>My O&M 3:02</b></a>", null));
		flashLink5.setStyleSheet("");
		flashLink5.setText(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining", "<a href=\"#\"  style=\"color:#003366\"><b>My Finances 4:13</b></a>", null));
		flashLink6.setStyleSheet("");
		flashLink6.setText(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining", "<a href=\"#\"  style=\"color:#003366\"><b>My Check Up 5:50</b></a>", null));
		flashLink7.setStyleSheet("");
		flashLink7.setText(com.trolltech.qt.core.QCoreApplication.translate(
						"DoTraining", "<a href=\"#\"  style=\"color:#003366;\"><b>My CUPSS Plan 3:14</b></a>",
						null));
		flashLink2.setStyleSheet("");
		// This caption uses a full HTML document instead of a short anchor but keeps the same "#"
		// target. The "&amp;" entity is shown as a plain ampersand.
		flashLink2.setText(com.trolltech.qt.core.QCoreApplication
				.translate(
						"DoTraining",
						"<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
								+ "p, li { white-space: pre-wrap; }\n"
								+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n"
								+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#003366;\">Overview &amp; My Home 7:17</span></a></p></body></html>",
						null));
		lblHelp.setStyleSheet("");
		// Only the "User's Guide" words are inside the anchor, so the "2." prefix is not
		// clickable.
		lblHelp.setText(com.trolltech.qt.core.QCoreApplication
				.translate("DoTraining",
						"<span style=\"font-weight:bold;font-size:8pt;\">2.<a href=\"#\" style=\"color:#003366;\"> User's Guide</a></span>", null));
		// The trailing <br /> adds an empty line below the heading inside its 16 px-high box.
		cupssFieldLabel_3
				.setText(com.trolltech.qt.core.QCoreApplication
						.translate(
								"DoTraining",
								"<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
										+ "p, li { white-space: pre-wrap; }\n"
										+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n"
										+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" font-size:8pt;\">3. </span><span style=\" font-size:8pt;\">More Training on the Web</span><br /></p></body></html>",
								null));
	} // retranslateUi

}
