/*
 * Builds the widget tree for a search-results screen inside a host QWidget the caller supplies,
 * and keeps every child in a public field so other code can fill and wire it. setupUi nests four
 * grid layouts to hold the screen's parts: a group box, an intro text with a help icon, an error
 * and navigation area, the results table and a two-button bar. It then calls retranslateUi to set
 * all visible strings, and finally connectSlotsByName. retranslateUi only sets text on widgets
 * that setupUi created, so it must run after setupUi. It can be run again later to refresh the
 * strings.
 */
package com.cyvarex.cupss.jambi.ui.inventory;

import com.cyvarex.jambi.widgets.CustomTable;
import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QFont;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QGroupBox;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QPushButton;
import com.trolltech.qt.gui.QSizePolicy;
import com.trolltech.qt.gui.QSpacerItem;
import com.trolltech.qt.gui.QWidget;

/**
 * Has no logic beyond building the screen. Every field is null until setupUi runs, and each call
 * creates a new set of children on the host it is given.
 */
public class Ui_ViewSearchResults implements QUiForm<QWidget>
{
    /**
     * This is the host's top-level layout. Its only cell, (0,0), holds groupBox, with 10px spacing
     * and 10px margins.
     */
    public QGridLayout gridLayout;
    public QGroupBox groupBox;
    public QGridLayout gridLayout_4;
    public QLabel label;
    public QLabel cupssHelp;
    /**
     * Holds the bold error line in row 0 and the previous, view-type and next controls in row 1,
     * all laid out by gridLayout_3.
     */
    public QWidget widget_2;
    public QGridLayout gridLayout_3;
    public QLabel lblerror;
    /**
     * next and previous are QLabels whose text is a rich-text link, not push buttons.
     */
    public QLabel next;
    public QSpacerItem horizontalSpacer_4;
    public QSpacerItem horizontalSpacer_5;
    public QLabel previous;
    /**
     * Index 0 is a prompt entry. Indices 1 to 4 are the report names that retranslateUi adds in a
     * fixed order.
     */
    public QComboBox viewtype;
    public CustomTable customTable;
    /**
     * This bar has a fixed height and holds btnreturn and printreport, laid out by gridLayout_2.
     */
    public QWidget widget;
    public QGridLayout gridLayout_2;
    public QSpacerItem horizontalSpacer;
    public QPushButton btnreturn;
    public QSpacerItem horizontalSpacer_3;
    public QPushButton printreport;
    public QSpacerItem horizontalSpacer_2;

    public void setupUi(QWidget ViewSearchResults)
    {
        ViewSearchResults.setObjectName("ViewSearchResults");
        // expandedTo takes the larger value in each dimension. If the minimum size hint were
        // 900x400, the starting size would be 900x453, so the form never opens smaller than its
        // contents need.
        ViewSearchResults.resize(new QSize(800, 453).expandedTo(ViewSearchResults.minimumSizeHint()));
        QSizePolicy sizePolicy = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy.setHorizontalStretch((byte) 0);
        sizePolicy.setVerticalStretch((byte) 0);
        // Each size policy copies the widget's current height-for-width flag instead of forcing
        // it. This pattern repeats for every policy below.
        sizePolicy.setHeightForWidth(ViewSearchResults.sizePolicy().hasHeightForWidth());
        ViewSearchResults.setSizePolicy(sizePolicy);
        // This matches the default size, so the user cannot shrink the form below 800x453.
        ViewSearchResults.setMinimumSize(new QSize(800, 453));
        gridLayout = new QGridLayout(ViewSearchResults);
        gridLayout.setSpacing(10);
        gridLayout.setMargin(10);
        gridLayout.setObjectName("gridLayout");
        groupBox = new QGroupBox(ViewSearchResults);
        groupBox.setObjectName("groupBox");
        QSizePolicy sizePolicy1 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Expanding);
        sizePolicy1.setHorizontalStretch((byte) 0);
        sizePolicy1.setVerticalStretch((byte) 0);
        sizePolicy1.setHeightForWidth(groupBox.sizePolicy().hasHeightForWidth());
        groupBox.setSizePolicy(sizePolicy1);
        gridLayout_4 = new QGridLayout(groupBox);
        gridLayout_4.setObjectName("gridLayout_4");
        gridLayout_4.setHorizontalSpacing(5);
        gridLayout_4.setVerticalSpacing(10);
        // The top margin is 40px while the other sides use 10px, so the first row sits well below
        // the group box's top edge.
        gridLayout_4.setContentsMargins(10, 40, 10, 10);
        label = new QLabel(groupBox);
        label.setObjectName("label");
        QSizePolicy sizePolicy2 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy2.setHorizontalStretch((byte) 0);
        sizePolicy2.setVerticalStretch((byte) 0);
        sizePolicy2.setHeightForWidth(label.sizePolicy().hasHeightForWidth());
        label.setSizePolicy(sizePolicy2);
        label.setBaseSize(new QSize(0, 0));
        label.setWordWrap(true);

        // Row 0 places the word-wrapped intro text in column 0 and the help icon in column 1.
        // Every later row spans both columns.
        gridLayout_4.addWidget(label, 0, 0, 1, 1);

        cupssHelp = new QLabel(groupBox);
        cupssHelp.setObjectName("cupssHelp");
        QSizePolicy sizePolicy3 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Preferred);
        sizePolicy3.setHorizontalStretch((byte) 0);
        sizePolicy3.setVerticalStretch((byte) 0);
        sizePolicy3.setHeightForWidth(cupssHelp.sizePolicy().hasHeightForWidth());
        cupssHelp.setSizePolicy(sizePolicy3);
        // With a Fixed horizontal policy and equal minimum and maximum widths, the icon column
        // stays 16px wide. 16777215 is Qt's maximum widget size, so the height is left unbounded.
        cupssHelp.setMinimumSize(new QSize(16, 0));
        cupssHelp.setMaximumSize(new QSize(16, 16777215));
        // The classpath: prefix loads the image from the Java classpath through Qt Jambi. If the
        // resource cannot be found, the pixmap is null and the label shows nothing.
        cupssHelp.setPixmap(new QPixmap("classpath:img/help.png"));
        cupssHelp.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignLeft, Qt.AlignmentFlag.AlignTop));

        gridLayout_4.addWidget(cupssHelp, 0, 1, 1, 1);

        widget_2 = new QWidget(groupBox);
        widget_2.setObjectName("widget_2");
        QSizePolicy sizePolicy4 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy4.setHorizontalStretch((byte) 0);
        sizePolicy4.setVerticalStretch((byte) 0);
        sizePolicy4.setHeightForWidth(widget_2.sizePolicy().hasHeightForWidth());
        widget_2.setSizePolicy(sizePolicy4);
        gridLayout_3 = new QGridLayout(widget_2);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        gridLayout_3.setHorizontalSpacing(10);
        gridLayout_3.setVerticalSpacing(5);
        lblerror = new QLabel(widget_2);
        lblerror.setObjectName("lblerror");
        QSizePolicy sizePolicy5 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Preferred);
        sizePolicy5.setHorizontalStretch((byte) 0);
        sizePolicy5.setVerticalStretch((byte) 0);
        sizePolicy5.setHeightForWidth(lblerror.sizePolicy().hasHeightForWidth());
        lblerror.setSizePolicy(sizePolicy5);
        // Weight 75 is the bold weight on Qt's 0 to 99 scale, which agrees with setBold(true).
        // Both button fonts below use the same settings.
        QFont font = new QFont();
        font.setBold(true);
        font.setWeight(75);
        lblerror.setFont(font);
        lblerror.setWordWrap(true);

        // Spanning seven columns (0 to 6) places the error text across the full width of the
        // navigation row beneath it.
        gridLayout_3.addWidget(lblerror, 0, 0, 1, 7);

        next = new QLabel(widget_2);
        next.setObjectName("next");
        QSizePolicy sizePolicy6 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Preferred);
        sizePolicy6.setHorizontalStretch((byte) 0);
        sizePolicy6.setVerticalStretch((byte) 0);
        sizePolicy6.setHeightForWidth(next.sizePolicy().hasHeightForWidth());
        next.setSizePolicy(sizePolicy6);
        next.setMinimumSize(new QSize(70, 0));
        next.setMaximumSize(new QSize(70, 16777215));
        next.setAlignment(Qt.AlignmentFlag.createQFlags(Qt.AlignmentFlag.AlignRight, Qt.AlignmentFlag.AlignVCenter));

        // Row 1 columns are: previous at 0, an expanding spacer over 1 and 2, viewtype at 3, an
        // expanding spacer over 4 and 5, and next at 6. The two spacers take up the spare width on
        // either side, which pushes the 70px links to the edges and keeps the combo box between
        // them.
        gridLayout_3.addWidget(next, 1, 6, 1, 1);

        horizontalSpacer_4 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_3.addItem(horizontalSpacer_4, 1, 4, 1, 2);

        horizontalSpacer_5 = new QSpacerItem(40, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_3.addItem(horizontalSpacer_5, 1, 1, 1, 2);

        previous = new QLabel(widget_2);
        previous.setObjectName("previous");
        QSizePolicy sizePolicy7 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Preferred);
        sizePolicy7.setHorizontalStretch((byte) 0);
        sizePolicy7.setVerticalStretch((byte) 0);
        sizePolicy7.setHeightForWidth(previous.sizePolicy().hasHeightForWidth());
        previous.setSizePolicy(sizePolicy7);
        previous.setMinimumSize(new QSize(70, 0));
        previous.setMaximumSize(new QSize(70, 16777215));

        gridLayout_3.addWidget(previous, 1, 0, 1, 1);

        viewtype = new QComboBox(widget_2);
        viewtype.setObjectName("viewtype");
        viewtype.setMinimumSize(new QSize(200, 0));
        viewtype.setMouseTracking(false);
        // ClickFocus lets the combo box take focus only by mouse click, so Tab navigation skips
        // it.
        viewtype.setFocusPolicy(Qt.FocusPolicy.ClickFocus);

        gridLayout_3.addWidget(viewtype, 1, 3, 1, 1);


        // Row 1 of the group box spans both columns, so the navigation area is as wide as the
        // intro text plus the help icon.
        gridLayout_4.addWidget(widget_2, 1, 0, 1, 2);

        customTable = new CustomTable(groupBox);
        customTable.setObjectName("customTable");
        // StrongFocus accepts focus by both Tab and click. The two buttons below use the same
        // setting.
        customTable.setFocusPolicy(Qt.FocusPolicy.StrongFocus);
        customTable.setLineWidth(1);
        customTable.setAutoExpandDelay(-1);
        customTable.setWordWrap(false);

        // The results table fills row 2 across both columns, between the navigation row and the
        // button bar.
        gridLayout_4.addWidget(customTable, 2, 0, 1, 2);

        widget = new QWidget(groupBox);
        widget.setObjectName("widget");
        QSizePolicy sizePolicy8 = new QSizePolicy(QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Fixed);
        sizePolicy8.setHorizontalStretch((byte) 0);
        sizePolicy8.setVerticalStretch((byte) 0);
        sizePolicy8.setHeightForWidth(widget.sizePolicy().hasHeightForWidth());
        widget.setSizePolicy(sizePolicy8);
        // Setting the minimum and maximum height both to 26, with a Fixed vertical policy, locks
        // the bar at 26px whatever the window size.
        widget.setMinimumSize(new QSize(0, 26));
        widget.setMaximumSize(new QSize(16777215, 26));
        gridLayout_2 = new QGridLayout(widget);
        // With zero spacing and zero margin, the 26px-high buttons fill the 26px bar exactly and
        // leave no gaps beyond the spacer items.
        gridLayout_2.setSpacing(0);
        gridLayout_2.setMargin(0);
        gridLayout_2.setObjectName("gridLayout_2");
        horizontalSpacer = new QSpacerItem(230, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        // Bar columns are: an expanding spacer at 0, btnreturn at 1, a fixed 40px gap at 2,
        // printreport at 3 and an expanding spacer at 4. At a bar width of 800px, 800 − 125 − 40 −
        // 125 = 510px is left for the two expanding spacers to share around the button pair.
        gridLayout_2.addItem(horizontalSpacer, 0, 0, 1, 1);

        btnreturn = new QPushButton(widget);
        btnreturn.setObjectName("btnreturn");
        QSizePolicy sizePolicy9 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy9.setHorizontalStretch((byte) 0);
        sizePolicy9.setVerticalStretch((byte) 0);
        sizePolicy9.setHeightForWidth(btnreturn.sizePolicy().hasHeightForWidth());
        btnreturn.setSizePolicy(sizePolicy9);
        // Equal minimum and maximum sizes with a Fixed policy keep each button at exactly 125x26.
        btnreturn.setMinimumSize(new QSize(125, 26));
        btnreturn.setMaximumSize(new QSize(125, 26));
        QFont font1 = new QFont();
        font1.setBold(true);
        font1.setWeight(75);
        btnreturn.setFont(font1);
        btnreturn.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        gridLayout_2.addWidget(btnreturn, 0, 1, 1, 1);

        // This spacer is Fixed, not Expanding, so the gap between the two buttons stays 40px while
        // the outer spacers absorb any resizing.
        horizontalSpacer_3 = new QSpacerItem(40, 20, QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_3, 0, 2, 1, 1);

        printreport = new QPushButton(widget);
        printreport.setObjectName("printreport");
        QSizePolicy sizePolicy10 = new QSizePolicy(QSizePolicy.Policy.Fixed, QSizePolicy.Policy.Fixed);
        sizePolicy10.setHorizontalStretch((byte) 0);
        sizePolicy10.setVerticalStretch((byte) 0);
        sizePolicy10.setHeightForWidth(printreport.sizePolicy().hasHeightForWidth());
        printreport.setSizePolicy(sizePolicy10);
        printreport.setMinimumSize(new QSize(125, 26));
        printreport.setMaximumSize(new QSize(125, 26));
        QFont font2 = new QFont();
        font2.setBold(true);
        font2.setWeight(75);
        printreport.setFont(font2);
        printreport.setFocusPolicy(Qt.FocusPolicy.StrongFocus);

        gridLayout_2.addWidget(printreport, 0, 3, 1, 1);

        horizontalSpacer_2 = new QSpacerItem(229, 20, QSizePolicy.Policy.Expanding, QSizePolicy.Policy.Minimum);

        gridLayout_2.addItem(horizontalSpacer_2, 0, 4, 1, 1);


        // The button bar goes in the last row, 3, spanning both columns.
        gridLayout_4.addWidget(widget, 3, 0, 1, 2);


        // groupBox fills the only cell of the top-level layout, so everything on the form sits
        // inside it.
        gridLayout.addWidget(groupBox, 0, 0, 1, 1);

        // This must come after every widget is created, because retranslateUi dereferences the
        // fields set above.
        retranslateUi(ViewSearchResults);

        // This runs last so that every child already exists with its object name. It connects
        // child signals to slots on the host whose names match those object names, so renaming a
        // widget breaks that wiring.
        ViewSearchResults.connectSlotsByName();
    } // setupUi

    /**
     * This is package-private. Each string is looked up under the context "ViewSearchResults" with
     * no disambiguation, so translation files must use that context to take effect.
     */
    void retranslateUi(QWidget ViewSearchResults)
    {
        ViewSearchResults.setWindowTitle(QCoreApplication.translate("ViewSearchResults", "Form", null));
        groupBox.setTitle(QCoreApplication.translate("ViewSearchResults", "Search Results ", null));
        // The text is long, and the word wrap set in setupUi lets it flow over several lines in
        // the expanding column 0.
        label.setText(QCoreApplication.translate("ViewSearchResults", "The following are the results of your search. Click the column headings to sort the information. A page of results is limited to 300 records. If necessary, click \"Next\" to see the additional sets of 300 records. Click \"Print Report\" to view the additional information associated with the tasks and/or assets.", null));
        // The tooltip and the What's This help get identical rich text as two separate literals,
        // so editing one does not update the other.
        cupssHelp.setToolTip(QCoreApplication.translate("ViewSearchResults", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Print Report\" feature in CUPSS allows you to export all of your data for an asset and a task into a pipe-delimited file that can be imported into Microsoft Excel. The report can then be filtered using the filter option located under Data -&gt; Filter -&gt; Autofilter for any of the report's column headings (to see a list of headings and how to filter your report, see section 6.4 of the User's Guide). </p>\n" +
"<p style=\"-qt-paragraph-type:empty; margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"></p>\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Asset Service Report\" includes the asset information such as the location, name, type, category, cost, condition, manufacturer, and model.  In addition, if you have tasks in the O&amp;M associated with an asset, it will include the task information that you have added in the task list (to learn how to associate tasks with an asset, see section 5.2 or 6.2 of the User's Guide).  </p>\n" +
"<p style=\"-qt-paragraph-type:empty; margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"></p>\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Work Order Report\" includes all of the task information that you have added into the O&amp;M section of CUPSS such as the name, frequency, cost, chemicals used, start/end date and persons assigned to the task.</p></body></html>", null));
        cupssHelp.setWhatsThis(QCoreApplication.translate("ViewSearchResults", "<html><head><meta name=\"qrichtext\" content=\"1\" /><style type=\"text/css\">\n" +
"p, li { white-space: pre-wrap; }\n" +
"</style></head><body style=\" font-family:'MS Shell Dlg 2'; font-size:8.25pt; font-weight:400; font-style:normal;\">\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Print Report\" feature in CUPSS allows you to export all of your data for an asset and a task into a pipe-delimited file that can be imported into Microsoft Excel. The report can then be filtered using the filter option located under Data -&gt; Filter -&gt; Autofilter for any of the report's column headings (to see a list of headings and how to filter your report, see section 6.4 of the User's Guide). </p>\n" +
"<p style=\"-qt-paragraph-type:empty; margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"></p>\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Asset Service Report\" includes the asset information such as the location, name, type, category, cost, condition, manufacturer, and model.  In addition, if you have tasks in the O&amp;M associated with an asset, it will include the task information that you have added in the task list (to learn how to associate tasks with an asset, see section 5.2 or 6.2 of the User's Guide).  </p>\n" +
"<p style=\"-qt-paragraph-type:empty; margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\"></p>\n" +
"<p style=\" margin-top:0px; margin-bottom:0px; margin-left:0px; margin-right:0px; -qt-block-indent:0; text-indent:0px; font-size:8pt;\">The \"Work Order Report\" includes all of the task information that you have added into the O&amp;M section of CUPSS such as the name, frequency, cost, chemicals used, start/end date and persons assigned to the task.</p></body></html>", null));
        // The error label gets an empty string directly rather than through translate.
        lblerror.setText("");
        next.setText(QCoreApplication.translate("ViewSearchResults", "<a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">Next &gt;&gt;</span></a>", null));
        previous.setText(QCoreApplication.translate("ViewSearchResults", "<a href=\"#\"><span style=\" font-weight:600; text-decoration: underline; color:#006699;\">&lt;&lt; Previous</span>", null));
        // Clearing first keeps repeated calls from appending duplicate entries. The order of the
        // addItem calls fixes the indices 0 to 4 that currentIndex reports.
        viewtype.clear();
        viewtype.addItem(QCoreApplication.translate("ViewSearchResults", "View Results By", null));
        viewtype.addItem(QCoreApplication.translate("ViewSearchResults", "Asset Service Report", null));
        viewtype.addItem(QCoreApplication.translate("ViewSearchResults", "Work Order Report", null));
        viewtype.addItem(QCoreApplication.translate("ViewSearchResults", "Chemical Report", null));
        viewtype.addItem(QCoreApplication.translate("ViewSearchResults", "Asset Plus Costs Report", null));
        // "<<Return" is plain button text, not markup, so the angle brackets appear as typed.
        btnreturn.setText(QCoreApplication.translate("ViewSearchResults", "<<Return", null));
        // Print Report is the last string set; every widget that shows text has now been given its
        // value.
        printreport.setText(QCoreApplication.translate("ViewSearchResults", "Print Report", null));
    } // retranslateUi

}
