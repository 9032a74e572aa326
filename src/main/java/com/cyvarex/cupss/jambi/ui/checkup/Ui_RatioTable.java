/*
 * Builds a grid-shaped widget with twelve rows and five columns. Row 0 holds column titles, and
 * each of rows 1 to 11 holds a column-0 year label followed by four boxed cells. Each boxed cell
 * is a QFrame with its own two-row grid: an image label on top and a ratio text label below, both
 * centred. setupUi creates every widget, parents it to the passed widget or to a cell frame,
 * places it with explicit row and column indices, then calls retranslateUi to fill in text and
 * label style sheets, and finally connectSlotsByName. The public fields keep a reference to each
 * widget so that code holding this form can change a cell later; they stay null until setupUi has
 * run.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.trolltech.qt.QUiForm;
import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QFrame;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QPixmap;
import com.trolltech.qt.gui.QWidget;

/**
 * Implements the QUiForm contract for a QWidget: setupUi receives an existing widget and fills it
 * with children instead of creating a new top-level widget. The fields are grouped by row. The
 * header titles come first. Then each year has a column-0 label and four quartets of frame,
 * layout, image label and ratio label, in the column order operate, debt, sales, expense.
 */
public class Ui_RatioTable implements QUiForm<QWidget>
{
    /**
     * Outer grid installed on the dressed widget; it places every row and column of the table. Its
     * zero spacing and zero margin are what make the per-widget minimum sizes add up to exactly
     * 290 by 460 pixels.
     */
    public QGridLayout gridLayout_45;
    /**
     * Title labels of row 0. Their numeric suffixes do not follow column order: 14 sits in column
     * 0, 15 in column 1, and 11, 12 and 13 in columns 2, 3 and 4. Find a title by its addWidget
     * call rather than by its number.
     */
    public QLabel ratioColLabel_14;
    public QLabel ratioColLabel_15;
    public QLabel ratioColLabel_11;
    public QLabel ratioColLabel_12;
    public QLabel ratioColLabel_13;
    /**
     * Each year row is one column-0 label plus four groups of four fields: a boxed QFrame, the
     * QGridLayout installed on that frame, an image label in the layout's row 0 and a ratio text
     * label in its row 1. The shared Yr suffix ties a row's labels together, while frame and
     * layout numbers do not track the row.
     */
    public QLabel yr1;
    /**
     * Row 1 cells: frame_2 with gridLayout in column 1, frame_3 with gridLayout_3 in column 2,
     * frame_4 with gridLayout_5 in column 3, and frame_5 with gridLayout_6 in column 4.
     */
    public QFrame frame_2;
    public QGridLayout gridLayout;
    public QLabel operateImgYr1;
    public QLabel operatingRatioYr1;
    public QFrame frame_3;
    public QGridLayout gridLayout_3;
    public QLabel debtImgYr1;
    public QLabel debtRatioYr1;
    public QFrame frame_4;
    public QGridLayout gridLayout_5;
    public QLabel salesImgYr1;
    public QLabel salesRatioYr1;
    public QFrame frame_5;
    public QGridLayout gridLayout_6;
    public QLabel expenseImgYr1;
    public QLabel expenseRatioYr1;
    /**
     * Row 2 cells: frame_6, frame_8, frame_10 and frame_12 in columns 1 to 4, carrying
     * gridLayout_2, gridLayout_4, gridLayout_7 and gridLayout_8 respectively.
     */
    public QLabel yr2;
    public QFrame frame_6;
    public QGridLayout gridLayout_2;
    public QLabel operateImgYr2;
    public QLabel operatingRatioYr2;
    public QFrame frame_8;
    public QGridLayout gridLayout_4;
    public QLabel debtImgYr2;
    public QLabel debtRatioYr2;
    public QFrame frame_10;
    public QGridLayout gridLayout_7;
    public QLabel salesImgYr2;
    public QLabel salesRatioYr2;
    public QFrame frame_12;
    public QGridLayout gridLayout_8;
    public QLabel expenseImgYr2;
    public QLabel expenseRatioYr2;
    /**
     * Row 3 cells: frame_7, frame_9, frame_11 and frame_14 in columns 1 to 4, with gridLayout_9 to
     * gridLayout_12. From this row on, layout numbers rise by one per cell in column order.
     */
    public QLabel yr3;
    public QFrame frame_7;
    public QGridLayout gridLayout_9;
    public QLabel operateImgYr3;
    public QLabel operatingRatioYr3;
    public QFrame frame_9;
    public QGridLayout gridLayout_10;
    public QLabel debtImgYr3;
    public QLabel debtRatioYr3;
    public QFrame frame_11;
    public QGridLayout gridLayout_11;
    public QLabel salesImgYr3;
    public QLabel salesRatioYr3;
    public QFrame frame_14;
    public QGridLayout gridLayout_12;
    public QLabel expenseImgYr3;
    public QLabel expenseRatioYr3;
    /**
     * Row 4 cells are not numbered in column order: frame_16 is column 1, frame_18 column 2,
     * frame_15 column 3 and frame_17 column 4, with gridLayout_13 to gridLayout_16 in that column
     * order.
     */
    public QLabel yr4;
    public QFrame frame_16;
    public QGridLayout gridLayout_13;
    public QLabel operateImgYr4;
    public QLabel operatingRatioYr4;
    public QFrame frame_18;
    public QGridLayout gridLayout_14;
    public QLabel debtImgYr4;
    public QLabel debtRatioYr4;
    public QFrame frame_15;
    public QGridLayout gridLayout_15;
    public QLabel salesImgYr4;
    public QLabel salesRatioYr4;
    public QFrame frame_17;
    public QGridLayout gridLayout_16;
    public QLabel expenseImgYr4;
    public QLabel expenseRatioYr4;
    /**
     * Row 5 cells: frame_19, frame_20, frame_21 and frame_22 in columns 1 to 4, with gridLayout_17
     * to gridLayout_20.
     */
    public QLabel yr5;
    public QFrame frame_19;
    public QGridLayout gridLayout_17;
    public QLabel operateImgYr5;
    public QLabel operatingRatioYr5;
    public QFrame frame_20;
    public QGridLayout gridLayout_18;
    public QLabel debtImgYr5;
    public QLabel debtRatioYr5;
    public QFrame frame_21;
    public QGridLayout gridLayout_19;
    public QLabel salesImgYr5;
    public QLabel salesRatioYr5;
    public QFrame frame_22;
    public QGridLayout gridLayout_20;
    public QLabel expenseImgYr5;
    public QLabel expenseRatioYr5;
    /**
     * Row 6 cells: frame_23, frame_24, frame_25 and frame_26 in columns 1 to 4, with gridLayout_21
     * to gridLayout_24.
     */
    public QLabel yr6;
    public QFrame frame_23;
    public QGridLayout gridLayout_21;
    public QLabel operateImgYr6;
    public QLabel operatingRatioYr6;
    public QFrame frame_24;
    public QGridLayout gridLayout_22;
    public QLabel debtImgYr6;
    public QLabel debtRatioYr6;
    public QFrame frame_25;
    public QGridLayout gridLayout_23;
    public QLabel salesImgYr6;
    public QLabel salesRatioYr6;
    public QFrame frame_26;
    public QGridLayout gridLayout_24;
    public QLabel expenseImgYr6;
    public QLabel expenseRatioYr6;
    /**
     * Row 7 frames run backwards: frame_30 is column 1, frame_29 column 2, frame_28 column 3 and
     * frame_27 column 4. Their layouts gridLayout_25 to gridLayout_28 still rise in column order.
     */
    public QLabel yr7;
    public QFrame frame_30;
    public QGridLayout gridLayout_25;
    public QLabel operateImgYr7;
    public QLabel operatingRatioYr7;
    public QFrame frame_29;
    public QGridLayout gridLayout_26;
    public QLabel debtImgYr7;
    public QLabel debtRatioYr7;
    public QFrame frame_28;
    public QGridLayout gridLayout_27;
    public QLabel salesImgYr7;
    public QLabel salesRatioYr7;
    public QFrame frame_27;
    public QGridLayout gridLayout_28;
    public QLabel expenseImgYr7;
    public QLabel expenseRatioYr7;
    /**
     * Row 8 cells: frame_32 in column 1, frame_34 in column 2, frame_33 in column 3 and frame_31
     * in column 4, with gridLayout_29 to gridLayout_32.
     */
    public QLabel yr8;
    public QFrame frame_32;
    public QGridLayout gridLayout_29;
    public QLabel operateImgYr8;
    public QLabel operatingRatioYr8;
    public QFrame frame_34;
    public QGridLayout gridLayout_30;
    public QLabel debtImgYr8;
    public QLabel debtRatioYr8;
    public QFrame frame_33;
    public QGridLayout gridLayout_31;
    public QLabel salesImgYr8;
    public QLabel salesRatioYr8;
    public QFrame frame_31;
    public QGridLayout gridLayout_32;
    public QLabel expenseImgYr8;
    public QLabel expenseRatioYr8;
    /**
     * Row 9 cells: frame_38 in column 1, frame_36 in column 2, frame_37 in column 3 and frame_35
     * in column 4, with gridLayout_33 to gridLayout_36.
     */
    public QLabel yr9;
    public QFrame frame_38;
    public QGridLayout gridLayout_33;
    public QLabel operateImgYr9;
    public QLabel operatingRatioYr9;
    public QFrame frame_36;
    public QGridLayout gridLayout_34;
    public QLabel debtImgYr9;
    public QLabel debtRatioYr9;
    public QFrame frame_37;
    public QGridLayout gridLayout_35;
    public QLabel salesImgYr9;
    public QLabel salesRatioYr9;
    public QFrame frame_35;
    public QGridLayout gridLayout_36;
    public QLabel expenseImgYr9;
    public QLabel expenseRatioYr9;
    /**
     * Row 10 cells: frame_40 in column 1, frame_42 in column 2, frame_39 in column 3 and frame_41
     * in column 4, with gridLayout_37 to gridLayout_40.
     */
    public QLabel yr10;
    public QFrame frame_40;
    public QGridLayout gridLayout_37;
    public QLabel operateImgYr10;
    public QLabel operatingRatioYr10;
    public QFrame frame_42;
    public QGridLayout gridLayout_38;
    public QLabel debtImgYr10;
    public QLabel debtRatioYr10;
    public QFrame frame_39;
    public QGridLayout gridLayout_39;
    public QLabel salesImgYr10;
    public QLabel salesRatioYr10;
    public QFrame frame_41;
    public QGridLayout gridLayout_40;
    public QLabel expenseImgYr10;
    public QLabel expenseRatioYr10;
    /**
     * Row 11, the last row: frame_43 in column 1, frame_46 in column 2, frame_45 in column 3 and
     * frame_44 in column 4, with gridLayout_41 to gridLayout_44. Every cell row therefore has its
     * frames and layouts numbered independently of its Yr suffix.
     */
    public QLabel yr11;
    public QFrame frame_43;
    public QGridLayout gridLayout_41;
    public QLabel operateImgYr11;
    public QLabel operatingRatioYr11;
    public QFrame frame_46;
    public QGridLayout gridLayout_42;
    public QLabel debtImgYr11;
    public QLabel debtRatioYr11;
    public QFrame frame_45;
    public QGridLayout gridLayout_43;
    public QLabel salesImgYr11;
    public QLabel salesRatioYr11;
    public QFrame frame_44;
    public QGridLayout gridLayout_44;
    public QLabel expenseImgYr11;
    public QLabel expenseRatioYr11;

    /**
     * Must run before retranslateUi or any use of the fields, since this is where every field is
     * assigned. Each widget is created with RatioTable or a cell frame as its Qt parent, so that
     * parent owns it and deletes it along with itself. Construction goes row by row, and within a
     * row left to right, though the order of creation has no effect on placement; only the
     * addWidget indices decide where a widget lands.
     */
    public void setupUi(QWidget RatioTable)
    {
        // Object names let style sheets, findChild lookups and the slot auto-connection at the end
        // of this method refer to a widget. Every setObjectName call below serves the same
        // purpose, so renaming one can silently break a lookup elsewhere.
        RatioTable.setObjectName("RatioTable");
        // expandedTo keeps the larger value in each dimension, so the starting size is never below
        // 290x460. For example, a hint of 300x400 would give 300x460. No layout is installed yet
        // at this point, so the hint comes from the bare widget. The numbers match the grid
        // minimum: columns 50 + 4 × 60 = 290 and rows 20 + 11 × 40 = 460.
        RatioTable.resize(new QSize(290, 460).expandedTo(RatioTable.minimumSizeHint()));
        // Same 290x460 floor as the initial size, so the widget cannot shrink below the point
        // where every column and row still gets its own minimum width and height.
        RatioTable.setMinimumSize(new QSize(290, 460));
        // Applies to every descendant. The QFrame rule sets the foreground colour that boxed
        // frames draw their lines with, so cell borders come out white. Because QLabel derives
        // from QFrame, both rules match labels; the later QLabel rule wins and gives black bold 11
        // px text. Title and year labels override it with their own sheets in retranslateUi.
        RatioTable.setStyleSheet("QFrame { color: white; }\n" +
"QLabel { \n" +
"\tfont:  bold 11px; \n" +
"\tcolor: black;\n" +
"}");
        // Passing RatioTable to the constructor installs this grid as its layout, so the grid
        // sizes and positions every direct child added to it below.
        gridLayout_45 = new QGridLayout(RatioTable);
        // With no spacing and no margin, cells sit edge to edge, and the white frame lines and
        // label borders form the visible grid. Any nonzero value would push the layout's minimum
        // above the 290x460 floor set earlier.
        gridLayout_45.setSpacing(0);
        gridLayout_45.setMargin(0);
        gridLayout_45.setObjectName("gridLayout_45");
        // Title of column 0, above the year labels. Its 50 px minimum width matches the year
        // labels below it, while the other four titles use 60 px to match the 60x40 cell frames.
        ratioColLabel_14 = new QLabel(RatioTable);
        ratioColLabel_14.setObjectName("ratioColLabel_14");
        ratioColLabel_14.setMinimumSize(new QSize(50, 20));
        // createQFlags wraps the single AlignCenter value into the flag set that setAlignment
        // expects. Every alignment call in this form uses the same wrapping.
        ratioColLabel_14.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        // The arguments are row, column, row span and column span. Every placement in this form
        // spans exactly one slot, so each slot of the outer grid holds exactly one widget.
        gridLayout_45.addWidget(ratioColLabel_14, 0, 0, 1, 1);

        // Title of column 1, above the operate cells; its 60x20 minimum matches the width of the
        // frames below.
        ratioColLabel_15 = new QLabel(RatioTable);
        ratioColLabel_15.setObjectName("ratioColLabel_15");
        ratioColLabel_15.setMinimumSize(new QSize(60, 20));
        ratioColLabel_15.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(ratioColLabel_15, 0, 1, 1, 1);

        // Title of column 2, above the debt cells.
        ratioColLabel_11 = new QLabel(RatioTable);
        ratioColLabel_11.setObjectName("ratioColLabel_11");
        ratioColLabel_11.setMinimumSize(new QSize(60, 20));
        ratioColLabel_11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(ratioColLabel_11, 0, 2, 1, 1);

        // Title of column 3, above the sales cells.
        ratioColLabel_12 = new QLabel(RatioTable);
        ratioColLabel_12.setObjectName("ratioColLabel_12");
        ratioColLabel_12.setMinimumSize(new QSize(60, 20));
        ratioColLabel_12.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(ratioColLabel_12, 0, 3, 1, 1);

        // Title of column 4, above the expense cells. After this placement all five slots of row 0
        // are filled.
        ratioColLabel_13 = new QLabel(RatioTable);
        ratioColLabel_13.setObjectName("ratioColLabel_13");
        ratioColLabel_13.setMinimumSize(new QSize(60, 20));
        ratioColLabel_13.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(ratioColLabel_13, 0, 4, 1, 1);

        // Year label for row 1. It is a direct child of RatioTable, not of a frame, so it has no
        // box line of its own; its white border comes from the per-label style sheet set in
        // retranslateUi.
        yr1 = new QLabel(RatioTable);
        yr1.setObjectName("yr1");
        // A 50x40 minimum: the width matches the column-0 title above, and the height matches the
        // 40 px frames beside it, which sets the 40 px row height repeated across the eleven year
        // rows.
        yr1.setMinimumSize(new QSize(50, 40));
        yr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr1, 1, 0, 1, 1);

        // First boxed cell, at row 1, column 1, the operate column. Every cell frame repeats this
        // recipe of a 60x40 minimum, a plain box shape and a 2 px line. A change meant for all
        // cells has to be made in all 44 of them.
        frame_2 = new QFrame(RatioTable);
        frame_2.setObjectName("frame_2");
        frame_2.setMinimumSize(new QSize(60, 40));
        // A Box with a Plain shadow draws one flat rectangle in the foreground colour, which the
        // QFrame style rule makes white. Raised or Sunken would instead shade the edges in lighter
        // and darker tones.
        frame_2.setFrameShape(QFrame.Shape.Box);
        frame_2.setFrameShadow(QFrame.Shadow.Plain);
        // The 2 px line is drawn inside the frame, so at the 60x40 minimum the contents area keeps
        // 56x36 px for the image and ratio labels.
        frame_2.setLineWidth(2);
        // Constructing the grid on frame_2 installs it as that frame's layout. A layout fills its
        // widget's contents area, so both labels stay inside the white box line.
        gridLayout = new QGridLayout(frame_2);
        gridLayout.setSpacing(0);
        gridLayout.setMargin(0);
        gridLayout.setObjectName("gridLayout");
        // Image label for the cell, placed in row 0 of the inner grid. It is parented to the frame
        // rather than to RatioTable, so it moves, hides and is deleted together with its frame.
        operateImgYr1 = new QLabel(frame_2);
        operateImgYr1.setObjectName("operateImgYr1");
        // The classpath: prefix makes Qt Jambi load the image from the Java classpath. Every image
        // label in the table starts with this same picture. If the resource cannot be found, the
        // pixmap is null and the label shows nothing.
        operateImgYr1.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        // false is also QLabel's default, so the picture keeps its own size and is centred instead
        // of stretched across the cell. Only this label and operateImgYr2 state it explicitly; the
        // others rely on the default and behave the same.
        operateImgYr1.setScaledContents(false);
        operateImgYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(operateImgYr1, 0, 0, 1, 1);

        // Text label for the cell, in row 1 of the inner grid, under the image. It has no minimum
        // size or style sheet of its own, so it takes black bold 11 px text from RatioTable's
        // sheet. Its initial text is set in retranslateUi.
        operatingRatioYr1 = new QLabel(frame_2);
        operatingRatioYr1.setObjectName("operatingRatioYr1");
        operatingRatioYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout.addWidget(operatingRatioYr1, 1, 0, 1, 1);


        // Only the frame goes into the outer grid; its two labels are placed solely in the frame's
        // own grid, so the outer grid sees each cell as one widget.
        gridLayout_45.addWidget(frame_2, 1, 1, 1, 1);

        // Row 1, column 2: the debt cell, built like frame_2 but with its layout stored in
        // gridLayout_3 and its labels in debtImgYr1 and debtRatioYr1.
        frame_3 = new QFrame(RatioTable);
        frame_3.setObjectName("frame_3");
        frame_3.setMinimumSize(new QSize(60, 40));
        frame_3.setFrameShape(QFrame.Shape.Box);
        frame_3.setFrameShadow(QFrame.Shadow.Plain);
        frame_3.setLineWidth(2);
        gridLayout_3 = new QGridLayout(frame_3);
        gridLayout_3.setSpacing(0);
        gridLayout_3.setMargin(0);
        gridLayout_3.setObjectName("gridLayout_3");
        debtImgYr1 = new QLabel(frame_3);
        debtImgYr1.setObjectName("debtImgYr1");
        debtImgYr1.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_3.addWidget(debtImgYr1, 0, 0, 1, 1);

        debtRatioYr1 = new QLabel(frame_3);
        debtRatioYr1.setObjectName("debtRatioYr1");
        debtRatioYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_3.addWidget(debtRatioYr1, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_3, 1, 2, 1, 1);

        // Row 1, column 3: the sales cell, frame_4 with gridLayout_5.
        frame_4 = new QFrame(RatioTable);
        frame_4.setObjectName("frame_4");
        frame_4.setMinimumSize(new QSize(60, 40));
        frame_4.setFrameShape(QFrame.Shape.Box);
        frame_4.setFrameShadow(QFrame.Shadow.Plain);
        frame_4.setLineWidth(2);
        gridLayout_5 = new QGridLayout(frame_4);
        gridLayout_5.setSpacing(0);
        gridLayout_5.setMargin(0);
        gridLayout_5.setObjectName("gridLayout_5");
        salesImgYr1 = new QLabel(frame_4);
        salesImgYr1.setObjectName("salesImgYr1");
        salesImgYr1.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(salesImgYr1, 0, 0, 1, 1);

        salesRatioYr1 = new QLabel(frame_4);
        salesRatioYr1.setObjectName("salesRatioYr1");
        salesRatioYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_5.addWidget(salesRatioYr1, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_4, 1, 3, 1, 1);

        // Row 1, column 4: the expense cell, frame_5 with gridLayout_6. Once it is placed, row 1
        // is complete.
        frame_5 = new QFrame(RatioTable);
        frame_5.setObjectName("frame_5");
        frame_5.setMinimumSize(new QSize(60, 40));
        frame_5.setFrameShape(QFrame.Shape.Box);
        frame_5.setFrameShadow(QFrame.Shadow.Plain);
        frame_5.setLineWidth(2);
        gridLayout_6 = new QGridLayout(frame_5);
        gridLayout_6.setSpacing(0);
        gridLayout_6.setMargin(0);
        gridLayout_6.setObjectName("gridLayout_6");
        expenseImgYr1 = new QLabel(frame_5);
        expenseImgYr1.setObjectName("expenseImgYr1");
        expenseImgYr1.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_6.addWidget(expenseImgYr1, 0, 0, 1, 1);

        expenseRatioYr1 = new QLabel(frame_5);
        expenseRatioYr1.setObjectName("expenseRatioYr1");
        expenseRatioYr1.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_6.addWidget(expenseRatioYr1, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_5, 1, 4, 1, 1);

        // Start of row 2. It follows the same pattern as row 1: a year label in column 0 and four
        // frames in columns 1 to 4. Only the row index in each outer addWidget call changes.
        yr2 = new QLabel(RatioTable);
        yr2.setObjectName("yr2");
        yr2.setMinimumSize(new QSize(50, 40));
        yr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr2, 2, 0, 1, 1);

        // Row 2, column 1: the operate cell frame_6 with gridLayout_2. Like row 1's operate image,
        // its image label states the default scaled-contents setting explicitly.
        frame_6 = new QFrame(RatioTable);
        frame_6.setObjectName("frame_6");
        frame_6.setMinimumSize(new QSize(60, 40));
        frame_6.setFrameShape(QFrame.Shape.Box);
        frame_6.setFrameShadow(QFrame.Shadow.Plain);
        frame_6.setLineWidth(2);
        gridLayout_2 = new QGridLayout(frame_6);
        gridLayout_2.setSpacing(0);
        gridLayout_2.setMargin(0);
        gridLayout_2.setObjectName("gridLayout_2");
        operateImgYr2 = new QLabel(frame_6);
        operateImgYr2.setObjectName("operateImgYr2");
        operateImgYr2.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr2.setScaledContents(false);
        operateImgYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_2.addWidget(operateImgYr2, 0, 0, 1, 1);

        operatingRatioYr2 = new QLabel(frame_6);
        operatingRatioYr2.setObjectName("operatingRatioYr2");
        operatingRatioYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_2.addWidget(operatingRatioYr2, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_6, 2, 1, 1, 1);

        // Row 2, column 2: debt cell frame_8 with gridLayout_4.
        frame_8 = new QFrame(RatioTable);
        frame_8.setObjectName("frame_8");
        frame_8.setMinimumSize(new QSize(60, 40));
        frame_8.setFrameShape(QFrame.Shape.Box);
        frame_8.setFrameShadow(QFrame.Shadow.Plain);
        frame_8.setLineWidth(2);
        gridLayout_4 = new QGridLayout(frame_8);
        gridLayout_4.setSpacing(0);
        gridLayout_4.setMargin(0);
        gridLayout_4.setObjectName("gridLayout_4");
        debtImgYr2 = new QLabel(frame_8);
        debtImgYr2.setObjectName("debtImgYr2");
        debtImgYr2.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(debtImgYr2, 0, 0, 1, 1);

        debtRatioYr2 = new QLabel(frame_8);
        debtRatioYr2.setObjectName("debtRatioYr2");
        debtRatioYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_4.addWidget(debtRatioYr2, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_8, 2, 2, 1, 1);

        // Row 2, column 3: sales cell frame_10 with gridLayout_7.
        frame_10 = new QFrame(RatioTable);
        frame_10.setObjectName("frame_10");
        frame_10.setMinimumSize(new QSize(60, 40));
        frame_10.setFrameShape(QFrame.Shape.Box);
        frame_10.setFrameShadow(QFrame.Shadow.Plain);
        frame_10.setLineWidth(2);
        gridLayout_7 = new QGridLayout(frame_10);
        gridLayout_7.setSpacing(0);
        gridLayout_7.setMargin(0);
        gridLayout_7.setObjectName("gridLayout_7");
        salesImgYr2 = new QLabel(frame_10);
        salesImgYr2.setObjectName("salesImgYr2");
        salesImgYr2.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_7.addWidget(salesImgYr2, 0, 0, 1, 1);

        salesRatioYr2 = new QLabel(frame_10);
        salesRatioYr2.setObjectName("salesRatioYr2");
        salesRatioYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_7.addWidget(salesRatioYr2, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_10, 2, 3, 1, 1);

        // Row 2, column 4: expense cell frame_12 with gridLayout_8, closing row 2.
        frame_12 = new QFrame(RatioTable);
        frame_12.setObjectName("frame_12");
        frame_12.setMinimumSize(new QSize(60, 40));
        frame_12.setFrameShape(QFrame.Shape.Box);
        frame_12.setFrameShadow(QFrame.Shadow.Plain);
        frame_12.setLineWidth(2);
        gridLayout_8 = new QGridLayout(frame_12);
        gridLayout_8.setSpacing(0);
        gridLayout_8.setMargin(0);
        gridLayout_8.setObjectName("gridLayout_8");
        expenseImgYr2 = new QLabel(frame_12);
        expenseImgYr2.setObjectName("expenseImgYr2");
        expenseImgYr2.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_8.addWidget(expenseImgYr2, 0, 0, 1, 1);

        expenseRatioYr2 = new QLabel(frame_12);
        expenseRatioYr2.setObjectName("expenseRatioYr2");
        expenseRatioYr2.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_8.addWidget(expenseRatioYr2, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_12, 2, 4, 1, 1);

        // Start of row 3, whose widgets are all placed with outer row index 3.
        yr3 = new QLabel(RatioTable);
        yr3.setObjectName("yr3");
        yr3.setMinimumSize(new QSize(50, 40));
        yr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr3, 3, 0, 1, 1);

        // Row 3, column 1: operate cell frame_7 with gridLayout_9.
        frame_7 = new QFrame(RatioTable);
        frame_7.setObjectName("frame_7");
        frame_7.setMinimumSize(new QSize(60, 40));
        frame_7.setFrameShape(QFrame.Shape.Box);
        frame_7.setFrameShadow(QFrame.Shadow.Plain);
        frame_7.setLineWidth(2);
        gridLayout_9 = new QGridLayout(frame_7);
        gridLayout_9.setSpacing(0);
        gridLayout_9.setMargin(0);
        gridLayout_9.setObjectName("gridLayout_9");
        operateImgYr3 = new QLabel(frame_7);
        operateImgYr3.setObjectName("operateImgYr3");
        operateImgYr3.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_9.addWidget(operateImgYr3, 0, 0, 1, 1);

        operatingRatioYr3 = new QLabel(frame_7);
        operatingRatioYr3.setObjectName("operatingRatioYr3");
        operatingRatioYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_9.addWidget(operatingRatioYr3, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_7, 3, 1, 1, 1);

        // Row 3, column 2: debt cell frame_9 with gridLayout_10.
        frame_9 = new QFrame(RatioTable);
        frame_9.setObjectName("frame_9");
        frame_9.setMinimumSize(new QSize(60, 40));
        frame_9.setFrameShape(QFrame.Shape.Box);
        frame_9.setFrameShadow(QFrame.Shadow.Plain);
        frame_9.setLineWidth(2);
        gridLayout_10 = new QGridLayout(frame_9);
        gridLayout_10.setSpacing(0);
        gridLayout_10.setMargin(0);
        gridLayout_10.setObjectName("gridLayout_10");
        debtImgYr3 = new QLabel(frame_9);
        debtImgYr3.setObjectName("debtImgYr3");
        debtImgYr3.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_10.addWidget(debtImgYr3, 0, 0, 1, 1);

        debtRatioYr3 = new QLabel(frame_9);
        debtRatioYr3.setObjectName("debtRatioYr3");
        debtRatioYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_10.addWidget(debtRatioYr3, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_9, 3, 2, 1, 1);

        // Row 3, column 3: sales cell frame_11 with gridLayout_11.
        frame_11 = new QFrame(RatioTable);
        frame_11.setObjectName("frame_11");
        frame_11.setMinimumSize(new QSize(60, 40));
        frame_11.setFrameShape(QFrame.Shape.Box);
        frame_11.setFrameShadow(QFrame.Shadow.Plain);
        frame_11.setLineWidth(2);
        gridLayout_11 = new QGridLayout(frame_11);
        gridLayout_11.setSpacing(0);
        gridLayout_11.setMargin(0);
        gridLayout_11.setObjectName("gridLayout_11");
        salesImgYr3 = new QLabel(frame_11);
        salesImgYr3.setObjectName("salesImgYr3");
        salesImgYr3.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_11.addWidget(salesImgYr3, 0, 0, 1, 1);

        salesRatioYr3 = new QLabel(frame_11);
        salesRatioYr3.setObjectName("salesRatioYr3");
        salesRatioYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_11.addWidget(salesRatioYr3, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_11, 3, 3, 1, 1);

        // Row 3, column 4: expense cell frame_14 with gridLayout_12; the frame number skips here,
        // which has no effect on placement.
        frame_14 = new QFrame(RatioTable);
        frame_14.setObjectName("frame_14");
        frame_14.setMinimumSize(new QSize(60, 40));
        frame_14.setFrameShape(QFrame.Shape.Box);
        frame_14.setFrameShadow(QFrame.Shadow.Plain);
        frame_14.setLineWidth(2);
        gridLayout_12 = new QGridLayout(frame_14);
        gridLayout_12.setSpacing(0);
        gridLayout_12.setMargin(0);
        gridLayout_12.setObjectName("gridLayout_12");
        expenseImgYr3 = new QLabel(frame_14);
        expenseImgYr3.setObjectName("expenseImgYr3");
        expenseImgYr3.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_12.addWidget(expenseImgYr3, 0, 0, 1, 1);

        expenseRatioYr3 = new QLabel(frame_14);
        expenseRatioYr3.setObjectName("expenseRatioYr3");
        expenseRatioYr3.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_12.addWidget(expenseRatioYr3, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_14, 3, 4, 1, 1);

        // Start of row 4, placed with outer row index 4.
        yr4 = new QLabel(RatioTable);
        yr4.setObjectName("yr4");
        yr4.setMinimumSize(new QSize(50, 40));
        yr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr4, 4, 0, 1, 1);

        // Row 4, column 1: operate cell frame_16 with gridLayout_13.
        frame_16 = new QFrame(RatioTable);
        frame_16.setObjectName("frame_16");
        frame_16.setMinimumSize(new QSize(60, 40));
        frame_16.setFrameShape(QFrame.Shape.Box);
        frame_16.setFrameShadow(QFrame.Shadow.Plain);
        frame_16.setLineWidth(2);
        gridLayout_13 = new QGridLayout(frame_16);
        gridLayout_13.setSpacing(0);
        gridLayout_13.setMargin(0);
        gridLayout_13.setObjectName("gridLayout_13");
        operateImgYr4 = new QLabel(frame_16);
        operateImgYr4.setObjectName("operateImgYr4");
        operateImgYr4.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_13.addWidget(operateImgYr4, 0, 0, 1, 1);

        operatingRatioYr4 = new QLabel(frame_16);
        operatingRatioYr4.setObjectName("operatingRatioYr4");
        operatingRatioYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_13.addWidget(operatingRatioYr4, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_16, 4, 1, 1, 1);

        // Row 4, column 2: debt cell frame_18 with gridLayout_14.
        frame_18 = new QFrame(RatioTable);
        frame_18.setObjectName("frame_18");
        frame_18.setMinimumSize(new QSize(60, 40));
        frame_18.setFrameShape(QFrame.Shape.Box);
        frame_18.setFrameShadow(QFrame.Shadow.Plain);
        frame_18.setLineWidth(2);
        gridLayout_14 = new QGridLayout(frame_18);
        gridLayout_14.setSpacing(0);
        gridLayout_14.setMargin(0);
        gridLayout_14.setObjectName("gridLayout_14");
        debtImgYr4 = new QLabel(frame_18);
        debtImgYr4.setObjectName("debtImgYr4");
        debtImgYr4.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_14.addWidget(debtImgYr4, 0, 0, 1, 1);

        debtRatioYr4 = new QLabel(frame_18);
        debtRatioYr4.setObjectName("debtRatioYr4");
        debtRatioYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_14.addWidget(debtRatioYr4, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_18, 4, 2, 1, 1);

        // Row 4, column 3: sales cell frame_15 with gridLayout_15, numbered lower than the debt
        // frame to its left.
        frame_15 = new QFrame(RatioTable);
        frame_15.setObjectName("frame_15");
        frame_15.setMinimumSize(new QSize(60, 40));
        frame_15.setFrameShape(QFrame.Shape.Box);
        frame_15.setFrameShadow(QFrame.Shadow.Plain);
        frame_15.setLineWidth(2);
        gridLayout_15 = new QGridLayout(frame_15);
        gridLayout_15.setSpacing(0);
        gridLayout_15.setMargin(0);
        gridLayout_15.setObjectName("gridLayout_15");
        salesImgYr4 = new QLabel(frame_15);
        salesImgYr4.setObjectName("salesImgYr4");
        salesImgYr4.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_15.addWidget(salesImgYr4, 0, 0, 1, 1);

        salesRatioYr4 = new QLabel(frame_15);
        salesRatioYr4.setObjectName("salesRatioYr4");
        salesRatioYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_15.addWidget(salesRatioYr4, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_15, 4, 3, 1, 1);

        // Row 4, column 4: expense cell frame_17 with gridLayout_16.
        frame_17 = new QFrame(RatioTable);
        frame_17.setObjectName("frame_17");
        frame_17.setMinimumSize(new QSize(60, 40));
        frame_17.setFrameShape(QFrame.Shape.Box);
        frame_17.setFrameShadow(QFrame.Shadow.Plain);
        frame_17.setLineWidth(2);
        gridLayout_16 = new QGridLayout(frame_17);
        gridLayout_16.setSpacing(0);
        gridLayout_16.setMargin(0);
        gridLayout_16.setObjectName("gridLayout_16");
        expenseImgYr4 = new QLabel(frame_17);
        expenseImgYr4.setObjectName("expenseImgYr4");
        expenseImgYr4.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_16.addWidget(expenseImgYr4, 0, 0, 1, 1);

        expenseRatioYr4 = new QLabel(frame_17);
        expenseRatioYr4.setObjectName("expenseRatioYr4");
        expenseRatioYr4.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_16.addWidget(expenseRatioYr4, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_17, 4, 4, 1, 1);

        // Start of row 5, placed with outer row index 5.
        yr5 = new QLabel(RatioTable);
        yr5.setObjectName("yr5");
        yr5.setMinimumSize(new QSize(50, 40));
        yr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr5, 5, 0, 1, 1);

        // Row 5, column 1: operate cell frame_19 with gridLayout_17.
        frame_19 = new QFrame(RatioTable);
        frame_19.setObjectName("frame_19");
        frame_19.setMinimumSize(new QSize(60, 40));
        frame_19.setFrameShape(QFrame.Shape.Box);
        frame_19.setFrameShadow(QFrame.Shadow.Plain);
        frame_19.setLineWidth(2);
        gridLayout_17 = new QGridLayout(frame_19);
        gridLayout_17.setSpacing(0);
        gridLayout_17.setMargin(0);
        gridLayout_17.setObjectName("gridLayout_17");
        operateImgYr5 = new QLabel(frame_19);
        operateImgYr5.setObjectName("operateImgYr5");
        operateImgYr5.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_17.addWidget(operateImgYr5, 0, 0, 1, 1);

        operatingRatioYr5 = new QLabel(frame_19);
        operatingRatioYr5.setObjectName("operatingRatioYr5");
        operatingRatioYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_17.addWidget(operatingRatioYr5, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_19, 5, 1, 1, 1);

        // Row 5, column 2: debt cell frame_20 with gridLayout_18.
        frame_20 = new QFrame(RatioTable);
        frame_20.setObjectName("frame_20");
        frame_20.setMinimumSize(new QSize(60, 40));
        frame_20.setFrameShape(QFrame.Shape.Box);
        frame_20.setFrameShadow(QFrame.Shadow.Plain);
        frame_20.setLineWidth(2);
        gridLayout_18 = new QGridLayout(frame_20);
        gridLayout_18.setSpacing(0);
        gridLayout_18.setMargin(0);
        gridLayout_18.setObjectName("gridLayout_18");
        debtImgYr5 = new QLabel(frame_20);
        debtImgYr5.setObjectName("debtImgYr5");
        debtImgYr5.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_18.addWidget(debtImgYr5, 0, 0, 1, 1);

        debtRatioYr5 = new QLabel(frame_20);
        debtRatioYr5.setObjectName("debtRatioYr5");
        debtRatioYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_18.addWidget(debtRatioYr5, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_20, 5, 2, 1, 1);

        // Row 5, column 3: sales cell frame_21 with gridLayout_19.
        frame_21 = new QFrame(RatioTable);
        frame_21.setObjectName("frame_21");
        frame_21.setMinimumSize(new QSize(60, 40));
        frame_21.setFrameShape(QFrame.Shape.Box);
        frame_21.setFrameShadow(QFrame.Shadow.Plain);
        frame_21.setLineWidth(2);
        gridLayout_19 = new QGridLayout(frame_21);
        gridLayout_19.setSpacing(0);
        gridLayout_19.setMargin(0);
        gridLayout_19.setObjectName("gridLayout_19");
        salesImgYr5 = new QLabel(frame_21);
        salesImgYr5.setObjectName("salesImgYr5");
        salesImgYr5.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_19.addWidget(salesImgYr5, 0, 0, 1, 1);

        salesRatioYr5 = new QLabel(frame_21);
        salesRatioYr5.setObjectName("salesRatioYr5");
        salesRatioYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_19.addWidget(salesRatioYr5, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_21, 5, 3, 1, 1);

        // Row 5, column 4: expense cell frame_22 with gridLayout_20.
        frame_22 = new QFrame(RatioTable);
        frame_22.setObjectName("frame_22");
        frame_22.setMinimumSize(new QSize(60, 40));
        frame_22.setFrameShape(QFrame.Shape.Box);
        frame_22.setFrameShadow(QFrame.Shadow.Plain);
        frame_22.setLineWidth(2);
        gridLayout_20 = new QGridLayout(frame_22);
        gridLayout_20.setSpacing(0);
        gridLayout_20.setMargin(0);
        gridLayout_20.setObjectName("gridLayout_20");
        expenseImgYr5 = new QLabel(frame_22);
        expenseImgYr5.setObjectName("expenseImgYr5");
        expenseImgYr5.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_20.addWidget(expenseImgYr5, 0, 0, 1, 1);

        expenseRatioYr5 = new QLabel(frame_22);
        expenseRatioYr5.setObjectName("expenseRatioYr5");
        expenseRatioYr5.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_20.addWidget(expenseRatioYr5, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_22, 5, 4, 1, 1);

        // Start of row 6, placed with outer row index 6.
        yr6 = new QLabel(RatioTable);
        yr6.setObjectName("yr6");
        yr6.setMinimumSize(new QSize(50, 40));
        yr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr6, 6, 0, 1, 1);

        // Row 6, column 1: operate cell frame_23 with gridLayout_21.
        frame_23 = new QFrame(RatioTable);
        frame_23.setObjectName("frame_23");
        frame_23.setMinimumSize(new QSize(60, 40));
        frame_23.setFrameShape(QFrame.Shape.Box);
        frame_23.setFrameShadow(QFrame.Shadow.Plain);
        frame_23.setLineWidth(2);
        gridLayout_21 = new QGridLayout(frame_23);
        gridLayout_21.setSpacing(0);
        gridLayout_21.setMargin(0);
        gridLayout_21.setObjectName("gridLayout_21");
        operateImgYr6 = new QLabel(frame_23);
        operateImgYr6.setObjectName("operateImgYr6");
        operateImgYr6.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_21.addWidget(operateImgYr6, 0, 0, 1, 1);

        operatingRatioYr6 = new QLabel(frame_23);
        operatingRatioYr6.setObjectName("operatingRatioYr6");
        operatingRatioYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_21.addWidget(operatingRatioYr6, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_23, 6, 1, 1, 1);

        // Row 6, column 2: debt cell frame_24 with gridLayout_22.
        frame_24 = new QFrame(RatioTable);
        frame_24.setObjectName("frame_24");
        frame_24.setMinimumSize(new QSize(60, 40));
        frame_24.setFrameShape(QFrame.Shape.Box);
        frame_24.setFrameShadow(QFrame.Shadow.Plain);
        frame_24.setLineWidth(2);
        gridLayout_22 = new QGridLayout(frame_24);
        gridLayout_22.setSpacing(0);
        gridLayout_22.setMargin(0);
        gridLayout_22.setObjectName("gridLayout_22");
        debtImgYr6 = new QLabel(frame_24);
        debtImgYr6.setObjectName("debtImgYr6");
        debtImgYr6.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_22.addWidget(debtImgYr6, 0, 0, 1, 1);

        debtRatioYr6 = new QLabel(frame_24);
        debtRatioYr6.setObjectName("debtRatioYr6");
        debtRatioYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_22.addWidget(debtRatioYr6, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_24, 6, 2, 1, 1);

        // Row 6, column 3: sales cell frame_25 with gridLayout_23.
        frame_25 = new QFrame(RatioTable);
        frame_25.setObjectName("frame_25");
        frame_25.setMinimumSize(new QSize(60, 40));
        frame_25.setFrameShape(QFrame.Shape.Box);
        frame_25.setFrameShadow(QFrame.Shadow.Plain);
        frame_25.setLineWidth(2);
        gridLayout_23 = new QGridLayout(frame_25);
        gridLayout_23.setSpacing(0);
        gridLayout_23.setMargin(0);
        gridLayout_23.setObjectName("gridLayout_23");
        salesImgYr6 = new QLabel(frame_25);
        salesImgYr6.setObjectName("salesImgYr6");
        salesImgYr6.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_23.addWidget(salesImgYr6, 0, 0, 1, 1);

        salesRatioYr6 = new QLabel(frame_25);
        salesRatioYr6.setObjectName("salesRatioYr6");
        salesRatioYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_23.addWidget(salesRatioYr6, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_25, 6, 3, 1, 1);

        // Row 6, column 4: expense cell frame_26 with gridLayout_24.
        frame_26 = new QFrame(RatioTable);
        frame_26.setObjectName("frame_26");
        frame_26.setMinimumSize(new QSize(60, 40));
        frame_26.setFrameShape(QFrame.Shape.Box);
        frame_26.setFrameShadow(QFrame.Shadow.Plain);
        frame_26.setLineWidth(2);
        gridLayout_24 = new QGridLayout(frame_26);
        gridLayout_24.setSpacing(0);
        gridLayout_24.setMargin(0);
        gridLayout_24.setObjectName("gridLayout_24");
        expenseImgYr6 = new QLabel(frame_26);
        expenseImgYr6.setObjectName("expenseImgYr6");
        expenseImgYr6.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_24.addWidget(expenseImgYr6, 0, 0, 1, 1);

        expenseRatioYr6 = new QLabel(frame_26);
        expenseRatioYr6.setObjectName("expenseRatioYr6");
        expenseRatioYr6.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_24.addWidget(expenseRatioYr6, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_26, 6, 4, 1, 1);

        // Start of row 7, placed with outer row index 7.
        yr7 = new QLabel(RatioTable);
        yr7.setObjectName("yr7");
        yr7.setMinimumSize(new QSize(50, 40));
        yr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr7, 7, 0, 1, 1);

        // Row 7, column 1: operate cell frame_30 with gridLayout_25. In this row the frame numbers
        // count down from left to right.
        frame_30 = new QFrame(RatioTable);
        frame_30.setObjectName("frame_30");
        frame_30.setMinimumSize(new QSize(60, 40));
        frame_30.setFrameShape(QFrame.Shape.Box);
        frame_30.setFrameShadow(QFrame.Shadow.Plain);
        frame_30.setLineWidth(2);
        gridLayout_25 = new QGridLayout(frame_30);
        gridLayout_25.setSpacing(0);
        gridLayout_25.setMargin(0);
        gridLayout_25.setObjectName("gridLayout_25");
        operateImgYr7 = new QLabel(frame_30);
        operateImgYr7.setObjectName("operateImgYr7");
        operateImgYr7.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_25.addWidget(operateImgYr7, 0, 0, 1, 1);

        operatingRatioYr7 = new QLabel(frame_30);
        operatingRatioYr7.setObjectName("operatingRatioYr7");
        operatingRatioYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_25.addWidget(operatingRatioYr7, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_30, 7, 1, 1, 1);

        // Row 7, column 2: debt cell frame_29 with gridLayout_26.
        frame_29 = new QFrame(RatioTable);
        frame_29.setObjectName("frame_29");
        frame_29.setMinimumSize(new QSize(60, 40));
        frame_29.setFrameShape(QFrame.Shape.Box);
        frame_29.setFrameShadow(QFrame.Shadow.Plain);
        frame_29.setLineWidth(2);
        gridLayout_26 = new QGridLayout(frame_29);
        gridLayout_26.setSpacing(0);
        gridLayout_26.setMargin(0);
        gridLayout_26.setObjectName("gridLayout_26");
        debtImgYr7 = new QLabel(frame_29);
        debtImgYr7.setObjectName("debtImgYr7");
        debtImgYr7.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_26.addWidget(debtImgYr7, 0, 0, 1, 1);

        debtRatioYr7 = new QLabel(frame_29);
        debtRatioYr7.setObjectName("debtRatioYr7");
        debtRatioYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_26.addWidget(debtRatioYr7, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_29, 7, 2, 1, 1);

        // Row 7, column 3: sales cell frame_28 with gridLayout_27.
        frame_28 = new QFrame(RatioTable);
        frame_28.setObjectName("frame_28");
        frame_28.setMinimumSize(new QSize(60, 40));
        frame_28.setFrameShape(QFrame.Shape.Box);
        frame_28.setFrameShadow(QFrame.Shadow.Plain);
        frame_28.setLineWidth(2);
        gridLayout_27 = new QGridLayout(frame_28);
        gridLayout_27.setSpacing(0);
        gridLayout_27.setMargin(0);
        gridLayout_27.setObjectName("gridLayout_27");
        salesImgYr7 = new QLabel(frame_28);
        salesImgYr7.setObjectName("salesImgYr7");
        salesImgYr7.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_27.addWidget(salesImgYr7, 0, 0, 1, 1);

        salesRatioYr7 = new QLabel(frame_28);
        salesRatioYr7.setObjectName("salesRatioYr7");
        salesRatioYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_27.addWidget(salesRatioYr7, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_28, 7, 3, 1, 1);

        // Row 7, column 4: expense cell frame_27 with gridLayout_28.
        frame_27 = new QFrame(RatioTable);
        frame_27.setObjectName("frame_27");
        frame_27.setMinimumSize(new QSize(60, 40));
        frame_27.setFrameShape(QFrame.Shape.Box);
        frame_27.setFrameShadow(QFrame.Shadow.Plain);
        frame_27.setLineWidth(2);
        gridLayout_28 = new QGridLayout(frame_27);
        gridLayout_28.setSpacing(0);
        gridLayout_28.setMargin(0);
        gridLayout_28.setObjectName("gridLayout_28");
        expenseImgYr7 = new QLabel(frame_27);
        expenseImgYr7.setObjectName("expenseImgYr7");
        expenseImgYr7.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_28.addWidget(expenseImgYr7, 0, 0, 1, 1);

        expenseRatioYr7 = new QLabel(frame_27);
        expenseRatioYr7.setObjectName("expenseRatioYr7");
        expenseRatioYr7.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_28.addWidget(expenseRatioYr7, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_27, 7, 4, 1, 1);

        // Year label for row 8. Unlike the other ten year labels, it gets no setMinimumSize call,
        // so its own size comes from its text and style sheet. The row still stays at least 40 px
        // tall because the four frames beside it keep their 60x40 minimum.
        yr8 = new QLabel(RatioTable);
        yr8.setObjectName("yr8");
        yr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr8, 8, 0, 1, 1);

        // Row 8, column 1: operate cell frame_32 with gridLayout_29.
        frame_32 = new QFrame(RatioTable);
        frame_32.setObjectName("frame_32");
        frame_32.setMinimumSize(new QSize(60, 40));
        frame_32.setFrameShape(QFrame.Shape.Box);
        frame_32.setFrameShadow(QFrame.Shadow.Plain);
        frame_32.setLineWidth(2);
        gridLayout_29 = new QGridLayout(frame_32);
        gridLayout_29.setSpacing(0);
        gridLayout_29.setMargin(0);
        gridLayout_29.setObjectName("gridLayout_29");
        operateImgYr8 = new QLabel(frame_32);
        operateImgYr8.setObjectName("operateImgYr8");
        operateImgYr8.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_29.addWidget(operateImgYr8, 0, 0, 1, 1);

        operatingRatioYr8 = new QLabel(frame_32);
        operatingRatioYr8.setObjectName("operatingRatioYr8");
        operatingRatioYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_29.addWidget(operatingRatioYr8, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_32, 8, 1, 1, 1);

        // Row 8, column 2: debt cell frame_34 with gridLayout_30.
        frame_34 = new QFrame(RatioTable);
        frame_34.setObjectName("frame_34");
        frame_34.setMinimumSize(new QSize(60, 40));
        frame_34.setFrameShape(QFrame.Shape.Box);
        frame_34.setFrameShadow(QFrame.Shadow.Plain);
        frame_34.setLineWidth(2);
        gridLayout_30 = new QGridLayout(frame_34);
        gridLayout_30.setSpacing(0);
        gridLayout_30.setMargin(0);
        gridLayout_30.setObjectName("gridLayout_30");
        debtImgYr8 = new QLabel(frame_34);
        debtImgYr8.setObjectName("debtImgYr8");
        debtImgYr8.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_30.addWidget(debtImgYr8, 0, 0, 1, 1);

        debtRatioYr8 = new QLabel(frame_34);
        debtRatioYr8.setObjectName("debtRatioYr8");
        debtRatioYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_30.addWidget(debtRatioYr8, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_34, 8, 2, 1, 1);

        // Row 8, column 3: sales cell frame_33 with gridLayout_31.
        frame_33 = new QFrame(RatioTable);
        frame_33.setObjectName("frame_33");
        frame_33.setMinimumSize(new QSize(60, 40));
        frame_33.setFrameShape(QFrame.Shape.Box);
        frame_33.setFrameShadow(QFrame.Shadow.Plain);
        frame_33.setLineWidth(2);
        gridLayout_31 = new QGridLayout(frame_33);
        gridLayout_31.setSpacing(0);
        gridLayout_31.setMargin(0);
        gridLayout_31.setObjectName("gridLayout_31");
        salesImgYr8 = new QLabel(frame_33);
        salesImgYr8.setObjectName("salesImgYr8");
        salesImgYr8.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_31.addWidget(salesImgYr8, 0, 0, 1, 1);

        salesRatioYr8 = new QLabel(frame_33);
        salesRatioYr8.setObjectName("salesRatioYr8");
        salesRatioYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_31.addWidget(salesRatioYr8, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_33, 8, 3, 1, 1);

        // Row 8, column 4: expense cell frame_31 with gridLayout_32.
        frame_31 = new QFrame(RatioTable);
        frame_31.setObjectName("frame_31");
        frame_31.setMinimumSize(new QSize(60, 40));
        frame_31.setFrameShape(QFrame.Shape.Box);
        frame_31.setFrameShadow(QFrame.Shadow.Plain);
        frame_31.setLineWidth(2);
        gridLayout_32 = new QGridLayout(frame_31);
        gridLayout_32.setSpacing(0);
        gridLayout_32.setMargin(0);
        gridLayout_32.setObjectName("gridLayout_32");
        expenseImgYr8 = new QLabel(frame_31);
        expenseImgYr8.setObjectName("expenseImgYr8");
        expenseImgYr8.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_32.addWidget(expenseImgYr8, 0, 0, 1, 1);

        expenseRatioYr8 = new QLabel(frame_31);
        expenseRatioYr8.setObjectName("expenseRatioYr8");
        expenseRatioYr8.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_32.addWidget(expenseRatioYr8, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_31, 8, 4, 1, 1);

        // Start of row 9, placed with outer row index 9.
        yr9 = new QLabel(RatioTable);
        yr9.setObjectName("yr9");
        yr9.setMinimumSize(new QSize(50, 40));
        yr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr9, 9, 0, 1, 1);

        // Row 9, column 1: operate cell frame_38 with gridLayout_33.
        frame_38 = new QFrame(RatioTable);
        frame_38.setObjectName("frame_38");
        frame_38.setMinimumSize(new QSize(60, 40));
        frame_38.setFrameShape(QFrame.Shape.Box);
        frame_38.setFrameShadow(QFrame.Shadow.Plain);
        frame_38.setLineWidth(2);
        gridLayout_33 = new QGridLayout(frame_38);
        gridLayout_33.setSpacing(0);
        gridLayout_33.setMargin(0);
        gridLayout_33.setObjectName("gridLayout_33");
        operateImgYr9 = new QLabel(frame_38);
        operateImgYr9.setObjectName("operateImgYr9");
        operateImgYr9.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_33.addWidget(operateImgYr9, 0, 0, 1, 1);

        operatingRatioYr9 = new QLabel(frame_38);
        operatingRatioYr9.setObjectName("operatingRatioYr9");
        operatingRatioYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_33.addWidget(operatingRatioYr9, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_38, 9, 1, 1, 1);

        // Row 9, column 2: debt cell frame_36 with gridLayout_34.
        frame_36 = new QFrame(RatioTable);
        frame_36.setObjectName("frame_36");
        frame_36.setMinimumSize(new QSize(60, 40));
        frame_36.setFrameShape(QFrame.Shape.Box);
        frame_36.setFrameShadow(QFrame.Shadow.Plain);
        frame_36.setLineWidth(2);
        gridLayout_34 = new QGridLayout(frame_36);
        gridLayout_34.setSpacing(0);
        gridLayout_34.setMargin(0);
        gridLayout_34.setObjectName("gridLayout_34");
        debtImgYr9 = new QLabel(frame_36);
        debtImgYr9.setObjectName("debtImgYr9");
        debtImgYr9.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_34.addWidget(debtImgYr9, 0, 0, 1, 1);

        debtRatioYr9 = new QLabel(frame_36);
        debtRatioYr9.setObjectName("debtRatioYr9");
        debtRatioYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_34.addWidget(debtRatioYr9, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_36, 9, 2, 1, 1);

        // Row 9, column 3: sales cell frame_37 with gridLayout_35.
        frame_37 = new QFrame(RatioTable);
        frame_37.setObjectName("frame_37");
        frame_37.setMinimumSize(new QSize(60, 40));
        frame_37.setFrameShape(QFrame.Shape.Box);
        frame_37.setFrameShadow(QFrame.Shadow.Plain);
        frame_37.setLineWidth(2);
        gridLayout_35 = new QGridLayout(frame_37);
        gridLayout_35.setSpacing(0);
        gridLayout_35.setMargin(0);
        gridLayout_35.setObjectName("gridLayout_35");
        salesImgYr9 = new QLabel(frame_37);
        salesImgYr9.setObjectName("salesImgYr9");
        salesImgYr9.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_35.addWidget(salesImgYr9, 0, 0, 1, 1);

        salesRatioYr9 = new QLabel(frame_37);
        salesRatioYr9.setObjectName("salesRatioYr9");
        salesRatioYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_35.addWidget(salesRatioYr9, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_37, 9, 3, 1, 1);

        // Row 9, column 4: expense cell frame_35 with gridLayout_36.
        frame_35 = new QFrame(RatioTable);
        frame_35.setObjectName("frame_35");
        frame_35.setMinimumSize(new QSize(60, 40));
        frame_35.setFrameShape(QFrame.Shape.Box);
        frame_35.setFrameShadow(QFrame.Shadow.Plain);
        frame_35.setLineWidth(2);
        gridLayout_36 = new QGridLayout(frame_35);
        gridLayout_36.setSpacing(0);
        gridLayout_36.setMargin(0);
        gridLayout_36.setObjectName("gridLayout_36");
        expenseImgYr9 = new QLabel(frame_35);
        expenseImgYr9.setObjectName("expenseImgYr9");
        expenseImgYr9.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_36.addWidget(expenseImgYr9, 0, 0, 1, 1);

        expenseRatioYr9 = new QLabel(frame_35);
        expenseRatioYr9.setObjectName("expenseRatioYr9");
        expenseRatioYr9.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_36.addWidget(expenseRatioYr9, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_35, 9, 4, 1, 1);

        // Start of row 10, placed with outer row index 10.
        yr10 = new QLabel(RatioTable);
        yr10.setObjectName("yr10");
        yr10.setMinimumSize(new QSize(50, 40));
        yr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr10, 10, 0, 1, 1);

        // Row 10, column 1: operate cell frame_40 with gridLayout_37.
        frame_40 = new QFrame(RatioTable);
        frame_40.setObjectName("frame_40");
        frame_40.setMinimumSize(new QSize(60, 40));
        frame_40.setFrameShape(QFrame.Shape.Box);
        frame_40.setFrameShadow(QFrame.Shadow.Plain);
        frame_40.setLineWidth(2);
        gridLayout_37 = new QGridLayout(frame_40);
        gridLayout_37.setSpacing(0);
        gridLayout_37.setMargin(0);
        gridLayout_37.setObjectName("gridLayout_37");
        operateImgYr10 = new QLabel(frame_40);
        operateImgYr10.setObjectName("operateImgYr10");
        operateImgYr10.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_37.addWidget(operateImgYr10, 0, 0, 1, 1);

        operatingRatioYr10 = new QLabel(frame_40);
        operatingRatioYr10.setObjectName("operatingRatioYr10");
        operatingRatioYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_37.addWidget(operatingRatioYr10, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_40, 10, 1, 1, 1);

        // Row 10, column 2: debt cell frame_42 with gridLayout_38.
        frame_42 = new QFrame(RatioTable);
        frame_42.setObjectName("frame_42");
        frame_42.setMinimumSize(new QSize(60, 40));
        frame_42.setFrameShape(QFrame.Shape.Box);
        frame_42.setFrameShadow(QFrame.Shadow.Plain);
        frame_42.setLineWidth(2);
        gridLayout_38 = new QGridLayout(frame_42);
        gridLayout_38.setSpacing(0);
        gridLayout_38.setMargin(0);
        gridLayout_38.setObjectName("gridLayout_38");
        debtImgYr10 = new QLabel(frame_42);
        debtImgYr10.setObjectName("debtImgYr10");
        debtImgYr10.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_38.addWidget(debtImgYr10, 0, 0, 1, 1);

        debtRatioYr10 = new QLabel(frame_42);
        debtRatioYr10.setObjectName("debtRatioYr10");
        debtRatioYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_38.addWidget(debtRatioYr10, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_42, 10, 2, 1, 1);

        // Row 10, column 3: sales cell frame_39 with gridLayout_39.
        frame_39 = new QFrame(RatioTable);
        frame_39.setObjectName("frame_39");
        frame_39.setMinimumSize(new QSize(60, 40));
        frame_39.setFrameShape(QFrame.Shape.Box);
        frame_39.setFrameShadow(QFrame.Shadow.Plain);
        frame_39.setLineWidth(2);
        gridLayout_39 = new QGridLayout(frame_39);
        gridLayout_39.setSpacing(0);
        gridLayout_39.setMargin(0);
        gridLayout_39.setObjectName("gridLayout_39");
        salesImgYr10 = new QLabel(frame_39);
        salesImgYr10.setObjectName("salesImgYr10");
        salesImgYr10.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_39.addWidget(salesImgYr10, 0, 0, 1, 1);

        salesRatioYr10 = new QLabel(frame_39);
        salesRatioYr10.setObjectName("salesRatioYr10");
        salesRatioYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_39.addWidget(salesRatioYr10, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_39, 10, 3, 1, 1);

        // Row 10, column 4: expense cell frame_41 with gridLayout_40.
        frame_41 = new QFrame(RatioTable);
        frame_41.setObjectName("frame_41");
        frame_41.setMinimumSize(new QSize(60, 40));
        frame_41.setFrameShape(QFrame.Shape.Box);
        frame_41.setFrameShadow(QFrame.Shadow.Plain);
        frame_41.setLineWidth(2);
        gridLayout_40 = new QGridLayout(frame_41);
        gridLayout_40.setSpacing(0);
        gridLayout_40.setMargin(0);
        gridLayout_40.setObjectName("gridLayout_40");
        expenseImgYr10 = new QLabel(frame_41);
        expenseImgYr10.setObjectName("expenseImgYr10");
        expenseImgYr10.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_40.addWidget(expenseImgYr10, 0, 0, 1, 1);

        expenseRatioYr10 = new QLabel(frame_41);
        expenseRatioYr10.setObjectName("expenseRatioYr10");
        expenseRatioYr10.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_40.addWidget(expenseRatioYr10, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_41, 10, 4, 1, 1);

        // Start of row 11, the last row of the table, placed with outer row index 11.
        yr11 = new QLabel(RatioTable);
        yr11.setObjectName("yr11");
        yr11.setMinimumSize(new QSize(50, 40));
        yr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_45.addWidget(yr11, 11, 0, 1, 1);

        // Row 11, column 1: operate cell frame_43 with gridLayout_41.
        frame_43 = new QFrame(RatioTable);
        frame_43.setObjectName("frame_43");
        frame_43.setMinimumSize(new QSize(60, 40));
        frame_43.setFrameShape(QFrame.Shape.Box);
        frame_43.setFrameShadow(QFrame.Shadow.Plain);
        frame_43.setLineWidth(2);
        gridLayout_41 = new QGridLayout(frame_43);
        gridLayout_41.setSpacing(0);
        gridLayout_41.setMargin(0);
        gridLayout_41.setObjectName("gridLayout_41");
        operateImgYr11 = new QLabel(frame_43);
        operateImgYr11.setObjectName("operateImgYr11");
        operateImgYr11.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        operateImgYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_41.addWidget(operateImgYr11, 0, 0, 1, 1);

        operatingRatioYr11 = new QLabel(frame_43);
        operatingRatioYr11.setObjectName("operatingRatioYr11");
        operatingRatioYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_41.addWidget(operatingRatioYr11, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_43, 11, 1, 1, 1);

        // Row 11, column 2: debt cell frame_46 with gridLayout_42.
        frame_46 = new QFrame(RatioTable);
        frame_46.setObjectName("frame_46");
        frame_46.setMinimumSize(new QSize(60, 40));
        frame_46.setFrameShape(QFrame.Shape.Box);
        frame_46.setFrameShadow(QFrame.Shadow.Plain);
        frame_46.setLineWidth(2);
        gridLayout_42 = new QGridLayout(frame_46);
        gridLayout_42.setSpacing(0);
        gridLayout_42.setMargin(0);
        gridLayout_42.setObjectName("gridLayout_42");
        debtImgYr11 = new QLabel(frame_46);
        debtImgYr11.setObjectName("debtImgYr11");
        debtImgYr11.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        debtImgYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_42.addWidget(debtImgYr11, 0, 0, 1, 1);

        debtRatioYr11 = new QLabel(frame_46);
        debtRatioYr11.setObjectName("debtRatioYr11");
        debtRatioYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_42.addWidget(debtRatioYr11, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_46, 11, 2, 1, 1);

        // Row 11, column 3: sales cell frame_45 with gridLayout_43.
        frame_45 = new QFrame(RatioTable);
        frame_45.setObjectName("frame_45");
        frame_45.setMinimumSize(new QSize(60, 40));
        frame_45.setFrameShape(QFrame.Shape.Box);
        frame_45.setFrameShadow(QFrame.Shadow.Plain);
        frame_45.setLineWidth(2);
        gridLayout_43 = new QGridLayout(frame_45);
        gridLayout_43.setSpacing(0);
        gridLayout_43.setMargin(0);
        gridLayout_43.setObjectName("gridLayout_43");
        salesImgYr11 = new QLabel(frame_45);
        salesImgYr11.setObjectName("salesImgYr11");
        salesImgYr11.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        salesImgYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_43.addWidget(salesImgYr11, 0, 0, 1, 1);

        salesRatioYr11 = new QLabel(frame_45);
        salesRatioYr11.setObjectName("salesRatioYr11");
        salesRatioYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_43.addWidget(salesRatioYr11, 1, 0, 1, 1);


        gridLayout_45.addWidget(frame_45, 11, 3, 1, 1);

        // Row 11, column 4: expense cell frame_44 with gridLayout_44.
        frame_44 = new QFrame(RatioTable);
        frame_44.setObjectName("frame_44");
        frame_44.setMinimumSize(new QSize(60, 40));
        frame_44.setFrameShape(QFrame.Shape.Box);
        frame_44.setFrameShadow(QFrame.Shadow.Plain);
        frame_44.setLineWidth(2);
        gridLayout_44 = new QGridLayout(frame_44);
        gridLayout_44.setSpacing(0);
        gridLayout_44.setMargin(0);
        gridLayout_44.setObjectName("gridLayout_44");
        expenseImgYr11 = new QLabel(frame_44);
        expenseImgYr11.setObjectName("expenseImgYr11");
        expenseImgYr11.setPixmap(new QPixmap("classpath:img/greensm_1.png"));
        expenseImgYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_44.addWidget(expenseImgYr11, 0, 0, 1, 1);

        expenseRatioYr11 = new QLabel(frame_44);
        expenseRatioYr11.setObjectName("expenseRatioYr11");
        expenseRatioYr11.setAlignment(com.trolltech.qt.core.Qt.AlignmentFlag.createQFlags(com.trolltech.qt.core.Qt.AlignmentFlag.AlignCenter));

        gridLayout_44.addWidget(expenseRatioYr11, 1, 0, 1, 1);


        // Last placement. The outer grid now holds 60 widgets across rows 0 to 11 and columns 0 to
        // 4: 5 titles, 11 year labels and 44 cell frames.
        gridLayout_45.addWidget(frame_44, 11, 4, 1, 1);

        // Texts and per-label style sheets are applied only after every field is assigned, because
        // retranslateUi writes to nearly all of them and would fail on any still null.
        retranslateUi(RatioTable);

        // Connects signals of the named children to slots on RatioTable whose names follow the
        // on_objectName_signalName pattern. It runs last so that every child and its object name
        // already exist; renaming an object changes which slot it matches.
        RatioTable.connectSlotsByName();
    } // setupUi

    /**
     * Sets the window title, the title and year label style sheets, and every label text. Each is
     * passed through QCoreApplication.translate under the context RatioTable, so an installed
     * translator can replace it, and calling the method again refreshes all strings. Without a
     * matching translation, translate returns the source text unchanged. setupUi must have run
     * first.
     */
    void retranslateUi(QWidget RatioTable)
    {
        // Title used when RatioTable is shown as a top-level window; it has no effect while the
        // widget is embedded in another.
        RatioTable.setWindowTitle(QCoreApplication.translate("RatioTable", "Form", null));
        // The label's own sheet outranks RatioTable's, turning its text white on the header
        // background and adding a 2 px white border plus 2 px padding. That uses 4 px per side, so
        // at the 50x20 minimum 42x12 px remain for the text. The sheet goes through translate like
        // any other string.
        ratioColLabel_14.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white ;\n" +
"}", null));
        // Title strings double as translation lookup keys, so editing one changes what a
        // translator must match against.
        ratioColLabel_14.setText(QCoreApplication.translate("RatioTable", "Year", null));
        // The same header style is repeated for each of the other four titles; changing the header
        // look means editing all five sheets.
        ratioColLabel_15.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white ;\n" +
"}", null));
        // Column 1 title, over the operate cells.
        ratioColLabel_15.setText(QCoreApplication.translate("RatioTable", "Operate", null));
        ratioColLabel_11.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white ;\n" +
"}", null));
        // Column 2 title, over the debt cells.
        ratioColLabel_11.setText(QCoreApplication.translate("RatioTable", "Debt", null));
        ratioColLabel_12.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white ;\n" +
"}", null));
        // Column 3 title, over the sales cells.
        ratioColLabel_12.setText(QCoreApplication.translate("RatioTable", "Sales", null));
        ratioColLabel_13.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white ;\n" +
"}", null));
        // Column 4 title, over the expense cells.
        ratioColLabel_13.setText(QCoreApplication.translate("RatioTable", "Expense", null));
        // Year labels use the same colours, border and padding as the titles, so column 0 reads as
        // a second header down the left side. At the 50x40 minimum, the 4 px per side leaves 42x32
        // px for the year text.
        yr1.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        // Year texts are fixed source strings for rows 1 to 11, rising by one per row. Code that
        // wants other years must call setText on the yrN field, and a later retranslateUi call
        // would put these texts back.
        yr1.setText(QCoreApplication.translate("RatioTable", "2007", null));
        // Image labels get an empty text passed straight to setText; with nothing to translate,
        // translate is skipped for these.
        operateImgYr1.setText("");
        // Every ratio label in all four columns and eleven rows starts with this same translatable
        // source text, not a computed value. Any figure other code writes into a ratio label is
        // replaced if retranslateUi runs again.
        operatingRatioYr1.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr1.setText("");
        debtRatioYr1.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr1.setText("");
        salesRatioYr1.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr1.setText("");
        expenseRatioYr1.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 2 labels: the year label gets the header style, and the ratio labels inside frame_6,
        // frame_8, frame_10 and frame_12 get the shared starting text.
        yr2.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr2.setText(QCoreApplication.translate("RatioTable", "2008", null));
        operateImgYr2.setText("");
        operatingRatioYr2.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr2.setText("");
        debtRatioYr2.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr2.setText("");
        salesRatioYr2.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr2.setText("");
        expenseRatioYr2.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 3 labels: year style and text, then the labels inside frame_7, frame_9, frame_11 and
        // frame_14.
        yr3.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr3.setText(QCoreApplication.translate("RatioTable", "2009", null));
        operateImgYr3.setText("");
        operatingRatioYr3.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr3.setText("");
        debtRatioYr3.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr3.setText("");
        salesRatioYr3.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr3.setText("");
        expenseRatioYr3.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 4 labels, inside frame_16, frame_18, frame_15 and frame_17 in column order.
        yr4.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr4.setText(QCoreApplication.translate("RatioTable", "2010", null));
        operateImgYr4.setText("");
        operatingRatioYr4.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr4.setText("");
        debtRatioYr4.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr4.setText("");
        salesRatioYr4.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr4.setText("");
        expenseRatioYr4.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 5 labels, inside frame_19 to frame_22 in column order.
        yr5.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr5.setText(QCoreApplication.translate("RatioTable", "2011", null));
        operateImgYr5.setText("");
        operatingRatioYr5.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr5.setText("");
        debtRatioYr5.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr5.setText("");
        salesRatioYr5.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr5.setText("");
        expenseRatioYr5.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 6 labels, inside frame_23 to frame_26 in column order.
        yr6.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr6.setText(QCoreApplication.translate("RatioTable", "2012", null));
        operateImgYr6.setText("");
        operatingRatioYr6.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr6.setText("");
        debtRatioYr6.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr6.setText("");
        salesRatioYr6.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr6.setText("");
        expenseRatioYr6.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 7 labels, inside frame_30, frame_29, frame_28 and frame_27 in column order.
        yr7.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr7.setText(QCoreApplication.translate("RatioTable", "2013", null));
        operateImgYr7.setText("");
        operatingRatioYr7.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr7.setText("");
        debtRatioYr7.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr7.setText("");
        salesRatioYr7.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr7.setText("");
        expenseRatioYr7.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 8 labels. The year label gets the same sheet as the others even though setupUi gave
        // it no minimum size, so it keeps the 2 px border and padding around its content.
        yr8.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr8.setText(QCoreApplication.translate("RatioTable", "2014", null));
        operateImgYr8.setText("");
        operatingRatioYr8.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr8.setText("");
        debtRatioYr8.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr8.setText("");
        salesRatioYr8.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr8.setText("");
        expenseRatioYr8.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 9 labels, inside frame_38, frame_36, frame_37 and frame_35 in column order.
        yr9.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr9.setText(QCoreApplication.translate("RatioTable", "2015", null));
        operateImgYr9.setText("");
        operatingRatioYr9.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr9.setText("");
        debtRatioYr9.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr9.setText("");
        salesRatioYr9.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr9.setText("");
        expenseRatioYr9.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 10 labels, inside frame_40, frame_42, frame_39 and frame_41 in column order.
        yr10.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr10.setText(QCoreApplication.translate("RatioTable", "2016", null));
        operateImgYr10.setText("");
        operatingRatioYr10.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr10.setText("");
        debtRatioYr10.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr10.setText("");
        salesRatioYr10.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr10.setText("");
        expenseRatioYr10.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        // Row 11 labels, the last group: after these lines every one of the 60 placed widgets that
        // shows text or a border has been set.
        yr11.setStyleSheet(QCoreApplication.translate("RatioTable", "QLabel {\n" +
"\tpadding: 2px;\n" +
"\tbackground-color:#52718f;\n" +
"\tcolor: white;\n" +
"\tborder: 2px solid white;\n" +
"}", null));
        yr11.setText(QCoreApplication.translate("RatioTable", "2017", null));
        operateImgYr11.setText("");
        operatingRatioYr11.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        debtImgYr11.setText("");
        debtRatioYr11.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        salesImgYr11.setText("");
        salesRatioYr11.setText(QCoreApplication.translate("RatioTable", "0.846", null));
        expenseImgYr11.setText("");
        expenseRatioYr11.setText(QCoreApplication.translate("RatioTable", "0.846", null));
    } // retranslateUi

}
