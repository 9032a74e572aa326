/*
 * Builds the widget tree for a dialog. An outer grid holds a single group box, and that box's
 * inner grid arranges an intro label, a help icon, a fixed-size strip of hyperlink-styled labels,
 * a row of filter controls and the task calendar. setupUi has to run before anything reads the
 * public fields, because it creates every one of them. It ends by calling retranslateUi, which
 * supplies all visible text and combo box items, and then connectSlotsByName. Inside linkWidget
 * and controlWidget the children are placed with absolute setGeometry rectangles, not layouts, so
 * their positions are fixed pixel offsets that do not move when the dialog resizes.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.jambi.widgets.CupssHelp;
import com.cyvarex.jambi.widgets.TaskCalendar;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Form class for a QDialog. Each widget is a public field so the code that owns the dialog can
 * read values and hook up behaviour after setup; every field stays null until setupUi has run.
 */
public class Ui_OMHome implements QUiForm<QDialog>
  {
    public QGridLayout gridLayout;
    public QGroupBox assetOM;
    public QGridLayout gridLayout_2;
    public QLabel label;
    public CupssHelp cupssHelp;
    /**
     * Expanding spacer in the inner grid's column 2. It takes up spare width so linkWidget stays
     * at the right edge.
     */
    public QSpacerItem horizontalSpacer;
    /**
     * Fixed 291x35 container for the link labels. Its children are positioned by coordinates, not
     * by a layout.
     */
    public QWidget linkWidget;
    public QLabel lblPrintWOByRange;
    public QLabel lblSearchPrint;
    public QLabel lblAddTask;
    public QLabel lblPrintBlankWO;
    public QLabel printWorksheetLink_4;
    public QLabel printWorksheetLink_5;
    /**
     * Container for the filter row. Its children are also placed by coordinates, and its width
     * never drops below 711 pixels.
     */
    public QWidget controlWidget;
    public QCheckBox chkShowCompleted;
    public QComboBox cmbYear;
    public QComboBox cmbFilterUtility;
    public QComboBox cmbMonth;
    public QLabel lblFilterUtility;
    public QLabel lblMonth;
    public QLabel lblYear;
    public TaskCalendar taskCalendar;
    /**
     * Fixed-height spacer in row 0 that sets the minimum height of the row above the intro label.
     */
    public QSpacerItem verticalSpacer;

    /**
     * Builds the widgets from the top down, parenting each one to the widget that owns it so Qt
     * destroys the children along with the dialog. It then fills in the text and wires slots by
     * object name.
     */
    public void setupUi(QDialog OMHome)
    {
    	OMHome.setObjectName("OMHome");
    	OMHome.setWindowModality(Qt.WindowModality.NonModal);
    	// expandedTo takes the larger of each dimension. With a minimum size hint of 800x600, for
    	// example, the dialog opens at 800x720.
    	OMHome.resize(new QSize(784, 720).expandedTo(OMHome.minimumSizeHint()));
        // Stops the dialog from shrinking below 784x720. The content still fits at that size:
        // controlWidget's 711-pixel minimum plus the outer margins (10+10) and the inner margins
        // (3+3) comes to 737.
        OMHome.setMinimumSize(new QSize(784, 720));
        gridLayout = new QGridLayout(OMHome);
        gridLayout.setSpacing(0);
        // Zero spacing and a 10-pixel margin leave an even border around the group box, which is
        // the only item in the outer grid.
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        assetOM = new QGroupBox(OMHome);
        assetOM.setObjectName("assetOM");
        gridLayout_2 = new QGridLayout(assetOM);
        gridLayout_2.setSpacing(0);
        gridLayout_2.setObjectName("gridLayout_2");
        // Margins are given as left, top, right, bottom. The top margin is 0 so the first row sits
        // directly under the group box title.
        gridLayout_2.setContentsMargins(3, 0, 3, 3);
        label = new QLabel(assetOM);
        label.setObjectName("label");
        // A Fixed policy combined with equal minimum and maximum sizes pins the label at 261x16
        // whatever space the grid offers. Most widgets below repeat this pattern.
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy.setHorizontalStretch((byte)0);
        sizePolicy.setVerticalStretch((byte)0);
        // Keeps the widget's own height-for-width flag. Only the horizontal and vertical policies
        // and the stretch factors change.
        sizePolicy.setHeightForWidth(label.sizePolicy().hasHeightForWidth());
        label.setSizePolicy(sizePolicy);
        label.setMinimumSize(new QSize(261, 16));
        label.setMaximumSize(new QSize(261, 16));
        label.setAlignment(Qt.AlignmentFlag.createQFlags(new Qt.AlignmentFlag[] {
            Qt.AlignmentFlag.AlignLeft, 
            Qt.AlignmentFlag.AlignVCenter}));

        // Inner grid map: row 0 holds verticalSpacer (columns 0-1); rows 0-1 hold horizontalSpacer
        // (column 2) and linkWidget (column 3); row 1 holds this label (column 0) and cupssHelp
        // (column 1); row 2 holds controlWidget and row 3 holds taskCalendar, each spanning
        // columns 0-3.
        gridLayout_2.addWidget(label, 1, 0, 1, 1);

        cupssHelp = new CupssHelp(assetOM);
        cupssHelp.setObjectName("cupssHelp");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy1.setHorizontalStretch((byte)0);
        sizePolicy1.setVerticalStretch((byte)0);
        sizePolicy1.setHeightForWidth(cupssHelp.sizePolicy().hasHeightForWidth());
        cupssHelp.setSizePolicy(sizePolicy1);
        // Fixed 20x16 slot for the help icon, matching the 16-pixel height of the label next to it
        // in row 1.
        cupssHelp.setMinimumSize(new QSize(20, 16));
        cupssHelp.setMaximumSize(new QSize(20, 16));

        gridLayout_2.addWidget(cupssHelp, 1, 1, 1, 1);

        horizontalSpacer = new QSpacerItem(181, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // Spanning rows 0-1 matches the two-row span of linkWidget, so the spacer fills all of the
        // width to its left.
        gridLayout_2.addItem(horizontalSpacer, 0, 2, 2, 1);

        linkWidget = new QWidget(assetOM);
        linkWidget.setObjectName("linkWidget");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy2.setHorizontalStretch((byte)0);
        sizePolicy2.setVerticalStretch((byte)0);
        sizePolicy2.setHeightForWidth(linkWidget.sizePolicy().hasHeightForWidth());
        linkWidget.setSizePolicy(sizePolicy2);
        linkWidget.setMinimumSize(new QSize(291, 35));
        linkWidget.setMaximumSize(new QSize(291, 35));
        // Top row of the strip at y 0, from left to right: lblAddTask at x 5, printWorksheetLink_4
        // at x 64, lblPrintBlankWO at x 76, printWorksheetLink_5 at x 196, lblSearchPrint at x
        // 212. This label is the second row, at y 17 and starting at x 101.
        lblPrintWOByRange = new QLabel(linkWidget);
        lblPrintWOByRange.setObjectName("lblPrintWOByRange");
        lblPrintWOByRange.setGeometry(new QRect(101, 17, 184, 20));
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy3.setHorizontalStretch((byte)0);
        sizePolicy3.setVerticalStretch((byte)0);
        sizePolicy3.setHeightForWidth(lblPrintWOByRange.sizePolicy().hasHeightForWidth());
        lblPrintWOByRange.setSizePolicy(sizePolicy3);
        lblPrintWOByRange.setMinimumSize(new QSize(184, 20));
        lblPrintWOByRange.setMaximumSize(new QSize(184, 20));
        lblSearchPrint = new QLabel(linkWidget);
        lblSearchPrint.setObjectName("lblSearchPrint");
        lblSearchPrint.setGeometry(new QRect(212, 0, 81, 20));
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy4.setHorizontalStretch((byte)0);
        sizePolicy4.setVerticalStretch((byte)0);
        sizePolicy4.setHeightForWidth(lblSearchPrint.sizePolicy().hasHeightForWidth());
        lblSearchPrint.setSizePolicy(sizePolicy4);
        lblSearchPrint.setMinimumSize(new QSize(81, 20));
        lblSearchPrint.setMaximumSize(new QSize(81, 20));
        lblAddTask = new QLabel(linkWidget);
        lblAddTask.setObjectName("lblAddTask");
        lblAddTask.setGeometry(new QRect(5, 0, 63, 20));
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy5.setHorizontalStretch((byte)0);
        sizePolicy5.setVerticalStretch((byte)0);
        sizePolicy5.setHeightForWidth(lblAddTask.sizePolicy().hasHeightForWidth());
        lblAddTask.setSizePolicy(sizePolicy5);
        lblAddTask.setMinimumSize(new QSize(63, 20));
        lblAddTask.setMaximumSize(new QSize(63, 20));
        lblPrintBlankWO = new QLabel(linkWidget);
        lblPrintBlankWO.setObjectName("lblPrintBlankWO");
        lblPrintBlankWO.setGeometry(new QRect(76, 0, 131, 20));
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy6.setHorizontalStretch((byte)0);
        sizePolicy6.setVerticalStretch((byte)0);
        sizePolicy6.setHeightForWidth(lblPrintBlankWO.sizePolicy().hasHeightForWidth());
        lblPrintBlankWO.setSizePolicy(sizePolicy6);
        lblPrintBlankWO.setMinimumSize(new QSize(131, 20));
        lblPrintBlankWO.setMaximumSize(new QSize(131, 20));
        // The two printWorksheetLink labels only show the vertical-bar separators set in
        // retranslateUi, placed between the top-row links.
        printWorksheetLink_4 = new QLabel(linkWidget);
        printWorksheetLink_4.setObjectName("printWorksheetLink_4");
        printWorksheetLink_4.setGeometry(new QRect(64, 0, 19, 20));
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy7.setHorizontalStretch((byte)0);
        sizePolicy7.setVerticalStretch((byte)0);
        sizePolicy7.setHeightForWidth(printWorksheetLink_4.sizePolicy().hasHeightForWidth());
        printWorksheetLink_4.setSizePolicy(sizePolicy7);
        printWorksheetLink_4.setMinimumSize(new QSize(19, 20));
        printWorksheetLink_4.setMaximumSize(new QSize(19, 20));
        printWorksheetLink_5 = new QLabel(linkWidget);
        printWorksheetLink_5.setObjectName("printWorksheetLink_5");
        printWorksheetLink_5.setGeometry(new QRect(196, 0, 21, 20));
        QSizePolicy sizePolicy8 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy8.setHorizontalStretch((byte)0);
        sizePolicy8.setVerticalStretch((byte)0);
        sizePolicy8.setHeightForWidth(printWorksheetLink_5.sizePolicy().hasHeightForWidth());
        printWorksheetLink_5.setSizePolicy(sizePolicy8);
        printWorksheetLink_5.setMinimumSize(new QSize(21, 20));
        printWorksheetLink_5.setMaximumSize(new QSize(21, 20));

        // Added only after all of its children are configured. The two-row span lets the 35-pixel
        // strip sit beside both the spacer row and the intro label row.
        gridLayout_2.addWidget(linkWidget, 0, 3, 2, 1);

        controlWidget = new QWidget(assetOM);
        controlWidget.setObjectName("controlWidget");
        // The horizontal policy is Maximum, but the minimum width of 711 and the maximum of
        // 16777215 (Qt's largest widget size) mean only the 30-pixel height is really pinned.
        QSizePolicy sizePolicy9 = new QSizePolicy(QSizePolicy.Policy.Maximum, QSizePolicy.Policy.Fixed);
        sizePolicy9.setHorizontalStretch((byte)0);
        sizePolicy9.setVerticalStretch((byte)0);
        sizePolicy9.setHeightForWidth(controlWidget.sizePolicy().hasHeightForWidth());
        controlWidget.setSizePolicy(sizePolicy9);
        controlWidget.setMinimumSize(new QSize(711, 30));
        controlWidget.setMaximumSize(new QSize(16777215, 30));
        // Filter row, from left to right: lblFilterUtility at x 0, cmbFilterUtility at x 56,
        // lblMonth at x 270, cmbMonth at x 305, lblYear at x 421, cmbYear at x 446, and this
        // checkbox at x 565. Its right edge is 565+131 = 696, inside the 711-pixel minimum width.
        chkShowCompleted = new QCheckBox(controlWidget);
        chkShowCompleted.setObjectName("chkShowCompleted");
        chkShowCompleted.setGeometry(new QRect(565, 4, 131, 18));
        QSizePolicy sizePolicy10 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy10.setHorizontalStretch((byte)0);
        sizePolicy10.setVerticalStretch((byte)0);
        sizePolicy10.setHeightForWidth(chkShowCompleted.sizePolicy().hasHeightForWidth());
        chkShowCompleted.setSizePolicy(sizePolicy10);
        chkShowCompleted.setMinimumSize(new QSize(131, 18));
        chkShowCompleted.setMaximumSize(new QSize(131, 18));
        // StrongFocus lets the checkbox take focus by both Tab and mouse click.
        chkShowCompleted.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        cmbYear = new QComboBox(controlWidget);
        cmbYear.setObjectName("cmbYear");
        cmbYear.setGeometry(new QRect(446, 2, 101, 22));
        QSizePolicy sizePolicy11 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy11.setHorizontalStretch((byte)0);
        sizePolicy11.setVerticalStretch((byte)0);
        sizePolicy11.setHeightForWidth(cmbYear.sizePolicy().hasHeightForWidth());
        cmbYear.setSizePolicy(sizePolicy11);
        cmbYear.setMinimumSize(new QSize(101, 22));
        cmbYear.setMaximumSize(new QSize(101, 22));
        // WheelFocus adds focus on mouse wheel scrolling on top of StrongFocus, and the combo
        // boxes in this row all use it.
        cmbYear.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
        cmbFilterUtility = new QComboBox(controlWidget);
        cmbFilterUtility.setObjectName("cmbFilterUtility");
        cmbFilterUtility.setGeometry(new QRect(56, 2, 201, 22));
        QSizePolicy sizePolicy12 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy12.setHorizontalStretch((byte)0);
        sizePolicy12.setVerticalStretch((byte)0);
        sizePolicy12.setHeightForWidth(cmbFilterUtility.sizePolicy().hasHeightForWidth());
        cmbFilterUtility.setSizePolicy(sizePolicy12);
        cmbFilterUtility.setMinimumSize(new QSize(201, 22));
        cmbFilterUtility.setMaximumSize(new QSize(201, 22));
        cmbFilterUtility.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
        cmbMonth = new QComboBox(controlWidget);
        cmbMonth.setObjectName("cmbMonth");
        cmbMonth.setGeometry(new QRect(305, 2, 101, 22));
        QSizePolicy sizePolicy13 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy13.setHorizontalStretch((byte)0);
        sizePolicy13.setVerticalStretch((byte)0);
        sizePolicy13.setHeightForWidth(cmbMonth.sizePolicy().hasHeightForWidth());
        cmbMonth.setSizePolicy(sizePolicy13);
        cmbMonth.setMinimumSize(new QSize(101, 22));
        cmbMonth.setMaximumSize(new QSize(101, 22));
        cmbMonth.setFocusPolicy(Qt.FocusPolicy.WheelFocus);
        lblFilterUtility = new QLabel(controlWidget);
        lblFilterUtility.setObjectName("lblFilterUtility");
        lblFilterUtility.setGeometry(new QRect(0, 4, 54, 16));
        QSizePolicy sizePolicy14 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy14.setHorizontalStretch((byte)0);
        sizePolicy14.setVerticalStretch((byte)0);
        sizePolicy14.setHeightForWidth(lblFilterUtility.sizePolicy().hasHeightForWidth());
        lblFilterUtility.setSizePolicy(sizePolicy14);
        lblFilterUtility.setMinimumSize(new QSize(54, 16));
        lblFilterUtility.setMaximumSize(new QSize(54, 16));
        QFont font = new QFont();
        lblFilterUtility.setFont(font);
        lblMonth = new QLabel(controlWidget);
        lblMonth.setObjectName("lblMonth");
        lblMonth.setGeometry(new QRect(270, 4, 31, 16));
        QSizePolicy sizePolicy15 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy15.setHorizontalStretch((byte)0);
        sizePolicy15.setVerticalStretch((byte)0);
        sizePolicy15.setHeightForWidth(lblMonth.sizePolicy().hasHeightForWidth());
        lblMonth.setSizePolicy(sizePolicy15);
        lblMonth.setMinimumSize(new QSize(31, 16));
        lblMonth.setMaximumSize(new QSize(31, 16));
        QFont font1 = new QFont();
        lblMonth.setFont(font1);
        lblYear = new QLabel(controlWidget);
        lblYear.setObjectName("lblYear");
        lblYear.setGeometry(new QRect(421, 4, 21, 16));
        QSizePolicy sizePolicy16 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy16.setHorizontalStretch((byte)0);
        sizePolicy16.setVerticalStretch((byte)0);
        sizePolicy16.setHeightForWidth(lblYear.sizePolicy().hasHeightForWidth());
        lblYear.setSizePolicy(sizePolicy16);
        lblYear.setMinimumSize(new QSize(21, 16));
        lblYear.setMaximumSize(new QSize(21, 16));
        QFont font2 = new QFont();
        lblYear.setFont(font2);

        // One row that spans all four grid columns, so the filter controls stretch across under
        // the header area.
        gridLayout_2.addWidget(controlWidget, 2, 0, 1, 4);

        taskCalendar = new TaskCalendar(assetOM);
        taskCalendar.setObjectName("taskCalendar");

        // The calendar has no fixed size, so it is the widget that absorbs the extra height when
        // the dialog grows past 720.
        gridLayout_2.addWidget(taskCalendar, 3, 0, 1, 4);

        // Fixed at 25 pixels tall. Together with the 16-pixel label row under it, this gives the
        // 35-pixel linkWidget its two rows of height.
        verticalSpacer = new QSpacerItem(20, 25, QSizePolicy.Policy.Minimum, QSizePolicy.Policy.Fixed);

        gridLayout_2.addItem(verticalSpacer, 0, 0, 1, 2);

        // The group box is the only child of the outer grid, so it fills the dialog inside the
        // 10-pixel margin.
        gridLayout.addWidget(assetOM, 0, 0, 1, 1);

        // Must follow widget creation, because retranslateUi dereferences the fields assigned
        // above.
        retranslateUi(OMHome);
        // Connects child signals to dialog methods whose names match the object names set above.
        // Renaming any setObjectName value would silently break that wiring.
        OMHome.connectSlotsByName();
    }

    /**
     * Sets every user-visible string through QCoreApplication.translate with the context "OMHome"
     * and a null disambiguation, so translations stored under that context replace the English
     * source text. It can be called again after setupUi to refresh the text.
     */
    void retranslateUi(QDialog OMHome)
    {
    	OMHome.setWindowTitle(QCoreApplication.translate("OMHome", "Dialog", null));
        assetOM.setTitle(QCoreApplication.translate("OMHome", "Virginia Drinking Water Utility Operation and Maintenance", null));
        label.setText(QCoreApplication.translate("OMHome", "The O&M section allows you to filter tasks by a utility.", null));
        // The tooltip and the What's This text use the same rich-text HTML, so the help icon shows
        // the usage instructions on hover and in What's This mode.
        cupssHelp.setToolTip(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">To add a task, click on the day of the week number or click on the \"Add a Task\" link. To edit or delete a task, double click on the task name located in the specific calendar day. To see tasks for a specific date range, including a single day, click on \"Search/Print\" to customize a report.</p></body></html>", null));
        cupssHelp.setWhatsThis(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">To add a task, click on the day of the week number or click on the \"Add a Task\" link. To edit or delete a task, double click on the task name located in the specific calendar day. To see tasks for a specific date range, including a single day, click on \"Search/Print\" to customize a report.</p></body></html>", null));
        // Each link label gets rich text wrapped in an anchor with href "#". The text is styled
        // like a hyperlink; any reaction to a click depends on how the owning code connects the
        // label.
        lblPrintWOByRange.setText(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">Print Worksheets By Date Range</span></a></p></body></html>", null));
        lblSearchPrint.setText(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">Search/Print</span></a></p></body></html>", null));
        lblAddTask.setText(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px;\"><a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">Add A Task</span></a></p></body></html>", null));
        lblPrintBlankWO.setText(QCoreApplication.translate("OMHome", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\np, li { white-space: pre-wrap; }\n</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"><a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">Print Blank Worksheet</span></a></p></body></html>", null));
        // Plain-text separators with padding spaces, shown between the top-row link labels.
        printWorksheetLink_4.setText(QCoreApplication.translate("OMHome", "  |   ", null));
        printWorksheetLink_5.setText(QCoreApplication.translate("OMHome", "   | ", null));
        chkShowCompleted.setText(QCoreApplication.translate("OMHome", "Show Completed Tasks", null));
        // Cleared first so a repeated call replaces the items instead of appending copies. Index 0
        // is the prompt, so the years start at index 1: 2005 is index 1 and 2008 is index 4.
        cmbYear.clear();
        cmbYear.addItem(QCoreApplication.translate("OMHome", "Select a Year", null));
        cmbYear.addItem(QCoreApplication.translate("OMHome", "2005", null));
        cmbYear.addItem(QCoreApplication.translate("OMHome", "2006", null));
        cmbYear.addItem(QCoreApplication.translate("OMHome", "2007", null));
        cmbYear.addItem(QCoreApplication.translate("OMHome", "2008", null));
        // Holds one utility entry at index 0, with no prompt item before it.
        cmbFilterUtility.clear();
        cmbFilterUtility.addItem(QCoreApplication.translate("OMHome", "Virginia Drinking Water Utility", null));
        // Same pattern as the year box: the prompt sits at index 0, January at index 1 and
        // February at index 2.
        cmbMonth.clear();
        cmbMonth.addItem(QCoreApplication.translate("OMHome", "Select a Month", null));
        cmbMonth.addItem(QCoreApplication.translate("OMHome", "January", null));
        cmbMonth.addItem(QCoreApplication.translate("OMHome", "February", null));
        // Caption for the utility combo box. Like the month and year captions below it, it fits in
        // a fixed-width label set up in setupUi.
        lblFilterUtility.setText(QCoreApplication.translate("OMHome", "Filter Utility", null));
        lblMonth.setText(QCoreApplication.translate("OMHome", "Month", null));
        lblYear.setText(QCoreApplication.translate("OMHome", "Year", null));
    } //retranslateUi

}
