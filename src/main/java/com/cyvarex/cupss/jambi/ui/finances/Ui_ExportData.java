/*
 * Lays out the Qt Jambi data-export dialog and fills in its fixed texts. setupUi builds a 97-pixel
 * menu strip across the top. Below it sits a group box whose fixed 760 by 260 panel holds
 * instructions, two multi-select year lists, an O&M checkbox and the Export button at absolute
 * positions. It then calls retranslateUi, which sets every visible string and refills both lists,
 * and connectSlotsByName, which connects signals to dialog slots by object name. The public fields
 * are the handles other code uses, so they are valid only after setupUi has run.
 */
package com.cyvarex.cupss.jambi.ui.finances;

import com.cyvarex.cupss.jambi.widgets.CupssMenu;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Implements QUiForm<QDialog>, so it can be applied to a QDialog through setupUi; its only state
 * is the widget references created there.
 */
public class Ui_ExportData implements com.trolltech.qt.QUiForm<QDialog>
{
    public QGridLayout gridLayout;
    public QWidget cupssMenu2;
    public QGridLayout gridLayout_3;
    public QLabel pixelExpanding;
    public CupssMenu cupssMenu;
    public QSpacerItem verticalSpacer;
    public QSpacerItem horizontalSpacer_2;
    public QGroupBox grpExportData;
    public QGridLayout gridLayout_2;
    public QWidget widget;
    public QPushButton btnExport;
    public QLabel label_2;
    public QGroupBox groupBox;
    /**
     * Holds the years offered for Operation and Maintenance export, filled with fixed labels in
     * retranslateUi.
     */
    public QListWidget omYearLst;
    public QCheckBox omExportChk;
    /**
     * Holds the financial-data years; ExtendedSelection lets the user pick several with Shift or
     * Ctrl, as the instruction text describes.
     */
    public QListWidget financialYearLst;
    public QLabel lblFilterFinanciaYears;
    public QSpacerItem verticalSpacer_3;
    public QSpacerItem verticalSpacer_4;
    public QSpacerItem horizontalSpacer_3;
    public QSpacerItem horizontalSpacer_4;
    public QSpacerItem horizontalSpacer;
    public QSpacerItem verticalSpacer_2;

    public Ui_ExportData() { super(); }

    /**
     * Must run on the dialog before any field is used; the dialog passed in becomes the parent of
     * the top-level widgets and the owner of the outer grid.
     */
    public void setupUi(QDialog ExportData)
    {
        ExportData.setObjectName("ExportData");
        // Starts at 800 by 550 but grows to the minimum size hint when that is larger in either
        // dimension; the minimum size set below stops it shrinking under 800 by 550.
        ExportData.resize(new QSize(800, 550).expandedTo(ExportData.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Copies the existing height-for-width flag so that replacing the policy changes only the
        // growth directions; the same step repeats for each widget below.
        sizePolicy.setHeightForWidth(ExportData.sizePolicy().hasHeightForWidth());
        ExportData.setSizePolicy(sizePolicy);
        ExportData.setMinimumSize(new QSize(800, 550));
        gridLayout = new QGridLayout(ExportData);
        gridLayout.setSpacing(0);
        // Zero spacing and margin let the menu strip sit flush with the dialog edges; the gaps
        // around the group box come from the 10-pixel spacers instead.
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        cupssMenu2 = new QWidget(ExportData);
        cupssMenu2.setObjectName("cupssMenu2");
        QSizePolicy sizePolicy1 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssMenu2.sizePolicy().hasHeightForWidth());
        cupssMenu2.setSizePolicy(sizePolicy1);
        cupssMenu2.setMinimumSize(new QSize(800, 97));
        // 16777215 is Qt's largest widget size, so the strip can widen without limit while its
        // height stays pinned at 97.
        cupssMenu2.setMaximumSize(new QSize(16777215, 97));
        gridLayout_3 = new QGridLayout(cupssMenu2);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        pixelExpanding = new QLabel(cupssMenu2);
        pixelExpanding.setObjectName("pixelExpanding");
        QSizePolicy sizePolicy2 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(pixelExpanding.sizePolicy().hasHeightForWidth());
        pixelExpanding.setSizePolicy(sizePolicy2);
        pixelExpanding.setMinimumSize(new QSize(1, 97));
        pixelExpanding.setMaximumSize(new QSize(16777215, 97));
        pixelExpanding.setPixmap(new QPixmap("classpath:img/pixelSetupMenuBar.PNG"));
        pixelExpanding.setScaledContents(true);

        // The stretched image sits in column 1, right of the fixed 800-pixel menu in column 0, and
        // fills whatever width the dialog has beyond 800 pixels; retranslateUi clears its text so
        // only the picture shows.
        gridLayout_3.addWidget(pixelExpanding, 0, 1, 1, 1);

        cupssMenu = new CupssMenu(cupssMenu2);
        cupssMenu.setObjectName("cupssMenu");
        QSizePolicy sizePolicy3 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(cupssMenu.sizePolicy().hasHeightForWidth());
        cupssMenu.setSizePolicy(sizePolicy3);
        cupssMenu.setMinimumSize(new QSize(800, 97));
        cupssMenu.setMaximumSize(new QSize(800, 97));

        gridLayout_3.addWidget(cupssMenu, 0, 0, 1, 1);


        // Outer grid: row 0 is the menu strip across all three columns; row 2 puts the group box
        // in column 1 between fixed 10-pixel spacers; rows 1 and 3 hold fixed 10-pixel vertical
        // spacers, giving a 10-pixel frame around the box.
        gridLayout.addWidget(cupssMenu2, 0, 0, 1, 3);

        verticalSpacer = new QSpacerItem(20, 10, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer, 1, 1, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(10, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer_2, 2, 0, 1, 1);

        grpExportData = new QGroupBox(ExportData);
        grpExportData.setObjectName("grpExportData");
        QSizePolicy sizePolicy4 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(grpExportData.sizePolicy().hasHeightForWidth());
        grpExportData.setSizePolicy(sizePolicy4);
        grpExportData.setFlat(false);
        grpExportData.setCheckable(false);
        grpExportData.setChecked(false);
        gridLayout_2 = new QGridLayout(grpExportData);
        gridLayout_2.setSpacing(0);
        gridLayout_2.setMargin(0);
        gridLayout_2.setObjectName("gridLayout_2");
        widget = new QWidget(grpExportData);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy5 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy5);
        // Because this panel has a fixed size, its children below are placed with absolute
        // geometry rather than a layout, and any moved or resized child must stay within 760 by
        // 260.
        widget.setMinimumSize(new QSize(760, 260));
        widget.setMaximumSize(new QSize(760, 260));
        btnExport = new QPushButton(widget);
        btnExport.setObjectName("btnExport");
        // x 325 plus half the 110 width gives 380, the middle of the 760-wide panel, so the button
        // is horizontally centred.
        btnExport.setGeometry(new QRect(325, 220, 110, 26));
        btnExport.setMinimumSize(new QSize(110, 25));
        QFont font = new QFont();
        btnExport.setFont(font);
        btnExport.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        label_2 = new QLabel(widget);
        label_2.setObjectName("label_2");
        label_2.setGeometry(new QRect(0, 10, 760, 41));
        QSizePolicy sizePolicy6 = new QSizePolicy(com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(label_2.sizePolicy().hasHeightForWidth());
        label_2.setSizePolicy(sizePolicy6);
        QFont font1 = new QFont();
        label_2.setFont(font1);
        label_2.setWordWrap(true);
        groupBox = new QGroupBox(widget);
        groupBox.setObjectName("groupBox");
        groupBox.setGeometry(new QRect(210, 70, 331, 131));
        // The style sheet draws a steelblue border and a grey title patch on this inner box only;
        // grpExportData keeps the default look.
        groupBox.setStyleSheet("QGroupBox { \n" +
"	border: 1px solid steelblue; \n" +
"	border-radius: 0px; \n" +
"	subcontrol-origin: padding;\n" +
"}\n" +
"\n" +
"QGroupBox::title {\n" +
"	background-color: #EEEEEE; \n" +
"	border: 0px; \n" +
"	color: steelblue; \n" +
"	padding: 0px;\n" +
"	subcontrol-origin: padding; \n" +
"	padding: 3 5px;\n" +
"}");
        omYearLst = new QListWidget(groupBox);
        omYearLst.setObjectName("omYearLst");
        // Starts disabled; nothing in this class enables it, so its years cannot be picked until
        // other code does.
        omYearLst.setEnabled(false);
        omYearLst.setGeometry(new QRect(180, 50, 131, 62));
        omYearLst.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.WheelFocus);
        omYearLst.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        omYearLst.setSelectionBehavior(com.trolltech.qt.gui.QAbstractItemView.SelectionBehavior.SelectRows);
        omExportChk = new QCheckBox(groupBox);
        omExportChk.setObjectName("omExportChk");
        omExportChk.setGeometry(new QRect(180, 30, 111, 18));
        omExportChk.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.StrongFocus);
        financialYearLst = new QListWidget(groupBox);
        financialYearLst.setObjectName("financialYearLst");
        financialYearLst.setGeometry(new QRect(20, 50, 131, 62));
        financialYearLst.setFocusPolicy(com.trolltech.qt.core.Qt.FocusPolicy.WheelFocus);
        financialYearLst.setSelectionMode(com.trolltech.qt.gui.QAbstractItemView.SelectionMode.ExtendedSelection);
        financialYearLst.setSelectionBehavior(com.trolltech.qt.gui.QAbstractItemView.SelectionBehavior.SelectRows);
        lblFilterFinanciaYears = new QLabel(groupBox);
        lblFilterFinanciaYears.setObjectName("lblFilterFinanciaYears");
        lblFilterFinanciaYears.setGeometry(new QRect(20, 30, 71, 16));
        QFont font2 = new QFont();
        lblFilterFinanciaYears.setFont(font2);

        gridLayout_2.addWidget(widget, 1, 1, 1, 1);

        // The inner grid centres the fixed panel. Expanding spacers in columns 0 and 2 split spare
        // width equally. The top spacer asks for 50 pixels with Preferred policy, while the
        // Expanding bottom spacer takes priority for extra height, so added vertical space
        // collects mostly below the panel.
        verticalSpacer_3 = new QSpacerItem(20, 50, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum, com.trolltech.qt.gui.QSizePolicy.Policy.Preferred);

        gridLayout_2.addItem(verticalSpacer_3, 0, 1, 1, 1);

        verticalSpacer_4 = new QSpacerItem(20, 40, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding);

        gridLayout_2.addItem(verticalSpacer_4, 2, 1, 1, 1);

        horizontalSpacer_3 = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_3, 1, 0, 1, 1);

        horizontalSpacer_4 = new QSpacerItem(40, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Expanding, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_4, 1, 2, 1, 1);


        gridLayout.addWidget(grpExportData, 2, 1, 1, 1);

        horizontalSpacer = new QSpacerItem(10, 20, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum);

        gridLayout.addItem(horizontalSpacer, 2, 2, 1, 1);

        verticalSpacer_2 = new QSpacerItem(20, 10, com.trolltech.qt.gui.QSizePolicy.Policy.Minimum, com.trolltech.qt.gui.QSizePolicy.Policy.Fixed);

        gridLayout.addItem(verticalSpacer_2, 3, 1, 1, 1);

        // Texts are set only after every widget exists, since retranslateUi dereferences the
        // fields directly.
        retranslateUi(ExportData);

        // Auto-connection matches dialog slots to the object names set above, so changing a
        // setObjectName string silently stops the matching slot from being connected.
        ExportData.connectSlotsByName();
    } // setupUi

	/**
	 * Strings go through QCoreApplication.translate under the "ExportData" context, so translation
	 * files must use that context for them to be picked up.
	 */
	void retranslateUi(QDialog ExportData)
    {
        ExportData.setWindowTitle(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "CUPSS", null));
        pixelExpanding.setText("");
        grpExportData.setTitle(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Virginia Driking Water Utility Data Export", null));
        btnExport.setStyleSheet("");
        btnExport.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Export Data", null));
        label_2.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Select the years of financial data to be exported for the current Utility. Press the [Shift] or [Ctrl] keys to select multiple years. Check the checkbox to export Operation and Maintenance data and select the years for which this data will be exported. Click the [Export Data] button to select a folder where the exported data will be saved.  Note: exporting Operation and Maintenance data will increase the size of the exported file and will take more time to generate.", null));
        groupBox.setTitle(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Filter Criteria", null));

        // Clearing first lets this method run again, for example after a language change, without
        // appending a second copy of the year items.
        omYearLst.clear();

        // A QListWidgetItem built with a list as argument is appended to that list at once, so
        // items appear in creation order: 2003, 2006, 2007, 2008.
        QListWidgetItem __item = new QListWidgetItem(omYearLst);
        __item.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2003", null));

        QListWidgetItem __item1 = new QListWidgetItem(omYearLst);
        __item1.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2006", null));

        QListWidgetItem __item2 = new QListWidgetItem(omYearLst);
        __item2.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2007", null));

        QListWidgetItem __item3 = new QListWidgetItem(omYearLst);
        __item3.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2008", null));
        // A doubled ampersand is Qt's escape for a literal one, so the box reads "Export O&M Data"
        // with no keyboard mnemonic.
        omExportChk.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Export O&&M Data", null));

        financialYearLst.clear();

        QListWidgetItem __item4 = new QListWidgetItem(financialYearLst);
        __item4.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2003", null));

        QListWidgetItem __item5 = new QListWidgetItem(financialYearLst);
        __item5.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2006", null));

        QListWidgetItem __item6 = new QListWidgetItem(financialYearLst);
        __item6.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2007", null));

        QListWidgetItem __item7 = new QListWidgetItem(financialYearLst);
        __item7.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Year 2008", null));
        // The 71 by 16 geometry given in setupUi bounds how much of this label can show.
        lblFilterFinanciaYears.setText(com.trolltech.qt.core.QCoreApplication.translate("ExportData", "Financial Data:", null));
    } // retranslateUi

}
