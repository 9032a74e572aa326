/*
 * Builds a fixed-layout form with a name field, a version field, a notes box and a date label,
 * grouped under "Enter Plan Information", plus a "Save And Continue" button. setupUi creates every
 * widget, sets its size and position, then calls retranslateUi to fill in the visible text, and
 * finally connects signals to handler methods by object name. The inner panel has a fixed size and
 * uses absolute coordinates, while the surrounding grid of spacers keeps it centred horizontally
 * and pinned near the top as the window grows. Callers must run setupUi before reading any public
 * field, because each field stays null until then.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.jambi.widgets.CupssFieldLabel;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QTextEdit;
import com.trolltech.qt.gui.QWidget;

/**
 * Form for entering the plan name, version number and notes.
 */
public class Ui_PlanVersion implements QUiForm<QWidget> {
	
	/**
	 * Top-level grid of the host widget; it holds only the outer group box.
	 */
	public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_2;
    /**
     * Fixed 444x332 panel; all visible controls sit inside it at absolute positions, so the grid
     * can only move it, never resize it.
     */
    public QWidget widget_2;
    /**
     * Strip along the bottom of widget_2 that holds the save button.
     */
    public QWidget widget;
    public QPushButton saveAndContinue;
    public CupssFieldLabel cupssFieldLabel_16;
    
    /* Plan information group */
    public QGroupBox groupBox_2;
    /**
     * Field captions and required-field markers; which is which follows from the geometry and text
     * set in setupUi and retranslateUi.
     */
    public CupssFieldLabel cupssFieldLabel_3,cupssFieldLabel_18,cupssFieldLabel_5,cupssFieldLabel_4,cupssFieldLabel_2,cupssFieldLabel_19;
    /**
     * title is limited to 500 characters and version to 10, so typing stops at those lengths.
     */
    public QLineEdit title,version;
    public QTextEdit notes;
    public QLabel datelbl;

    /**
     * Spacers in gridLayout_2 that position widget_2: one above, one below, and one on each side.
     */
    public QSpacerItem verticalSpacer;
    public QSpacerItem verticalSpacer_2;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem horizontalSpacer_2;
    
    /**
     * Must run once on the host widget before the form is used. Every child is parented, directly
     * or indirectly, to PlanVersion, so Qt deletes them with it.
     */
    public void setupUi(QWidget PlanVersion) {
        PlanVersion.setObjectName("PlanVersion");
        // expandedTo keeps the initial size at 574x453 unless the widget's minimum size hint is
        // larger in either dimension.
        PlanVersion.resize(new QSize(574, 453).expandedTo(PlanVersion.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Copies the widget's existing height-for-width flag so that replacing the size policy
        // does not change it.
        sizePolicy.setHeightForWidth(PlanVersion.sizePolicy().hasHeightForWidth());
        PlanVersion.setSizePolicy(sizePolicy);
        PlanVersion.setMinimumSize(new QSize(574, 453));
        // 16777215 is Qt's largest allowed widget size, so this removes any maximum.
        PlanVersion.setMaximumSize(new QSize(16777215, 16777215));
        gridLayout = new QGridLayout(PlanVersion);
        gridLayout.setSpacing(10);
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(PlanVersion);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy1);
        groupBox.setMinimumSize(new QSize(0, 0));
        groupBox.setMaximumSize(new QSize(16777215, 16777215));
        gridLayout_2 = new QGridLayout(groupBox);
        gridLayout_2.setSpacing(10);
        gridLayout_2.setMargin(10);
        gridLayout_2.setObjectName("gridLayout_2");
        
        /* Start of widget_2 */
        widget_2 = new QWidget(groupBox);
        widget_2.setObjectName("widget_2");
        // Fixed in both directions, with equal minimum and maximum, so the layout cannot stretch
        // or shrink the panel even when the window grows.
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(widget_2.sizePolicy().hasHeightForWidth());
        widget_2.setSizePolicy(sizePolicy2);
        widget_2.setMinimumSize(new QSize(444, 332));
        widget_2.setMaximumSize(new QSize(444, 332));
        
        /* start of widget_2->widget */
        widget = new QWidget(widget_2);
        widget.setObjectName("widget");
        // Absolute position inside widget_2: 10 px from the left and 288 px down, which puts it
        // under groupBox_2, whose bottom edge is at 50+220 = 270.
        widget.setGeometry(new QRect(10, 288, 424, 29));
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy3);
        widget.setMinimumSize(new QSize(424, 29));
        widget.setMaximumSize(new QSize(424, 29));
        saveAndContinue = new QPushButton(widget);
        saveAndContinue.setObjectName("saveAndContinue");
        // Centred in the 424-wide strip: 117 + 191 + 116 leaves almost equal margins on both
        // sides.
        saveAndContinue.setGeometry(new QRect(117, 2, 191, 25));
        saveAndContinue.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        /* end of widget_2->widget */
        
        cupssFieldLabel_16 = new CupssFieldLabel(widget_2);
        cupssFieldLabel_16.setObjectName("cupssFieldLabel_16");
        // Sits above groupBox_2 and shows the red "(*) Indicates required fields" note set in
        // retranslateUi.
        cupssFieldLabel_16.setGeometry(new QRect(10, 22, 424, 13));
        
        /* Start of plan information group. */
        groupBox_2 = new QGroupBox(widget_2);
        groupBox_2.setObjectName("groupBox_2");
        groupBox_2.setGeometry(new QRect(10, 50, 424, 220));
        groupBox_2.setMinimumSize(new QSize(0, 0));     
        
        cupssFieldLabel_3 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_3.setObjectName("cupssFieldLabel_3");
        // "Version Number" caption, ending at x=127 so it lines up with the version field that
        // starts at x=130.
        cupssFieldLabel_3.setGeometry(new QRect(46, 59, 81, 20));
        /* Title */
        title= new QLineEdit(groupBox_2);
        title.setObjectName("title");
        // Every input in this box starts at x=130 and is 251 wide; rows begin at y=30 (name), y=60
        // (version), y=90 (notes) and y=180 (date).
        title.setGeometry(new QRect(130, 30, 251, 20));
        title.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        title.setMaxLength(500);
        cupssFieldLabel_18 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_18.setObjectName("cupssFieldLabel_18");
        // Red asterisk placed on the name row (y=30), marking the name as required.
        cupssFieldLabel_18.setGeometry(new QRect(80, 30, 20, 20));
        cupssFieldLabel_5 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_5.setObjectName("cupssFieldLabel_5");
        cupssFieldLabel_5.setGeometry(new QRect(96, 180, 31, 20));
        cupssFieldLabel_4 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_4.setObjectName("cupssFieldLabel_4");
        cupssFieldLabel_4.setGeometry(new QRect(96, 90, 31, 20));
        
        version= new QLineEdit(groupBox_2);
        version.setObjectName("version");
        version.setGeometry(new QRect(130, 60, 251, 20));
        version.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        version.setMaxLength(10);
        notes=new QTextEdit(groupBox_2);
        notes.setObjectName("notes");
        notes.setGeometry(new QRect(130, 90, 251, 81));
        // WheelFocus lets the notes box take focus from Tab, a click or the mouse wheel, while the
        // line edits take it only from Tab or a click.
        notes.setFocusPolicy(Qt.FocusPolicy.WheelFocus);  
        cupssFieldLabel_2 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_2.setObjectName("cupssFieldLabel_2");
        cupssFieldLabel_2.setGeometry(new QRect(96, 30, 31, 16));
        cupssFieldLabel_19 = new CupssFieldLabel(groupBox_2);
        cupssFieldLabel_19.setObjectName("cupssFieldLabel_19");
        // Red asterisk on the version row (y=60).
        cupssFieldLabel_19.setGeometry(new QRect(30, 60, 20, 20));
        datelbl = new QLabel(groupBox_2);
        datelbl.setObjectName("datelbl");
        // Shares the y=180 row with the "Date" caption; retranslateUi sets it to empty text.
        datelbl.setGeometry(new QRect(130, 180, 111, 20));    
              
        // Row 1, column 1, spanning two rows. Columns 0 and 2 hold the expanding side spacers, so
        // any spare width is split between them and the panel stays centred.
        gridLayout_2.addWidget(widget_2, 1, 1, 2, 1);

        verticalSpacer = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Preferred);
        // Top spacer has a Preferred vertical policy and a 40 px hint, giving a fixed-ish gap
        // above the panel. The bottom spacer at row 3 is Expanding and absorbs any extra height,
        // so the panel stays near the top.
        gridLayout_2.addItem(verticalSpacer, 0, 0, 1, 3);

        verticalSpacer_2 = new QSpacerItem(20, 40, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Expanding);
        gridLayout_2.addItem(verticalSpacer_2, 3, 0, 1, 3);

        horizontalSpacer = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);
        gridLayout_2.addItem(horizontalSpacer, 1, 2, 2, 1);

        horizontalSpacer_2 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);
        // With the minimum 574 px window, about 574-20-20-20-444 = 70 px (outer margins, inner
        // margins, grid spacing) is left for the two side spacers, roughly 35 each, before the
        // group box frame is counted.
        gridLayout_2.addItem(horizontalSpacer_2, 1, 0, 2, 1);

        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // Text is applied only after every widget exists, because retranslateUi writes to the
        // fields created above.
        retranslateUi(PlanVersion);

        // Connects child signals to methods named on_<objectName>_<signal>, so the setObjectName
        // calls above must keep matching those handler names.
        PlanVersion.connectSlotsByName();
    } // setupUi

    /**
     * Sets all user-visible strings through the "PlanVersion" translation context, so translations
     * are looked up under that context; the null argument means no disambiguation comment.
     */
    void retranslateUi(QWidget PlanVersion)
    {
        PlanVersion.setWindowTitle(QCoreApplication.translate("PlanVersion", "Form", null));
        groupBox.setTitle(QCoreApplication.translate("PlanVersion", "GroupBox", null));
        saveAndContinue.setText(QCoreApplication.translate("PlanVersion", "Save And Continue", null));
        // Qt rich text that renders the note in bold red.
        cupssFieldLabel_16.setText(QCoreApplication.translate("PlanVersion", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
+ "p, li { white-space: pre-wrap; }\n"
+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n"
+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">(*) Indicates required fields</span></p></body></html>", null));
        
        // The style sheet also goes through translate; it draws a 1 px steelblue border and a grey
        // title strip with steelblue text for the inner group box.
        groupBox_2.setStyleSheet(QCoreApplication.translate("PlanVersion", "QGroupBox { \n"
        		+ "\tborder: 1px solid steelblue; \n"
        		+ "\tborder-radius: 0px; \n"
        		+ "\tsubcontrol-origin: padding;\n"
        		+ "}\n"
        		+ "\n"
        		+ "QGroupBox::title {\n"
        		+ "\tbackground-color: #EEEEEE; \n"
        		+ "\tborder: 0px; \n"
        		+ "\tcolor: steelblue; \n"
        		+ "\tpadding: 0px;\n"
        		+ "\tsubcontrol-origin: padding; \n"
        		+ "\tpadding: 3 5px;\n"
        		+ "}", null));
        		
        groupBox_2.setTitle(QCoreApplication.translate("PlanVersion", "Enter Plan Information", null));
        cupssFieldLabel_3.setText(QCoreApplication.translate("PlanVersion", "Version Number", null));
        
        // The same rich-text pattern as the required-fields note, reduced to a single bold red
        // asterisk.
        cupssFieldLabel_18.setText(QCoreApplication.translate("PlanVersion", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
+ "p, li { white-space: pre-wrap; }\n"
+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n"
+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
        cupssFieldLabel_5.setText(QCoreApplication.translate("PlanVersion", "Date", null));
        
        cupssFieldLabel_4.setText(QCoreApplication.translate("PlanVersion", "Notes", null));
        cupssFieldLabel_2.setText(QCoreApplication.translate("PlanVersion", "Name", null));
        cupssFieldLabel_19.setText(QCoreApplication.translate("PlanVersion", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n"
+ "p, li { white-space: pre-wrap; }\n"
+ "</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-weight:600; font-style:normal;\">\n"
+ "<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><span style=\" color:#ff0000;\">*</span></p></body></html>", null));
		// Set directly, not through translate, since it has no text to translate.
		datelbl.setText("");
        
    }
    
}
