/*
 * Builds the controls for one task of the annual schedule on a container the caller supplies: an
 * include check box, a wrapping name label, a times-per-day spin box, a frequency combo, and three
 * rule rows for weekly, monthly and annual recurrence. setupUi creates each widget as a child of
 * that container and places it in one grid. It then sets the rule labels through retranslateUi
 * and, last, wires handlers by object name. The public fields are how owning code reaches the
 * controls, so they stay null until setupUi has run.
 */
package com.cyvarex.jambi.widgets;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QSize;
import com.trolltech.qt.gui.QCheckBox;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QGridLayout;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QLineEdit;
import com.trolltech.qt.gui.QSpinBox;
import com.trolltech.qt.gui.QWidget;

/**
 * One task row of the annually task setup page: include check box, task name, times per day and the
 * recurrence rule; AnnuallyTaskSetUpWidget fills every combo box itself, so they start empty.
 */
public class Ui_AnnuallyTaskSetUpWidget implements com.trolltech.qt.QUiForm<QWidget>
{
    /**
     * Holds every control; addWidget takes row, column, row span and column span, and the controls
     * fill rows 0 to 3 and columns 0 to 7.
     */
    public QGridLayout gridLayout;
    public QCheckBox task;
    public QLabel taskName;
    public QSpinBox timesPerDay;
    public QComboBox freq;
    public QLabel label;
    public QLineEdit countByWeek;
    public QComboBox weekdayByWeek;
    public QLabel label_2;
    public QComboBox countByMonth;
    public QComboBox weekdayByMonth;
    public QLabel label_3;
    public QComboBox countByAnnual;
    public QComboBox weekdayByAnnual;
    public QLabel label_4;
    public QComboBox monthByAnnual;

    public Ui_AnnuallyTaskSetUpWidget() { super(); }

    public void setupUi(QWidget AnnuallyTaskSetUpWidget)
    {
        AnnuallyTaskSetUpWidget.setObjectName("AnnuallyTaskSetUpWidget");
        // expandedTo keeps the larger value in each dimension, so a minimum size hint of 800 by 90
        // would give a starting size of 800 by 100.
        AnnuallyTaskSetUpWidget.resize(new QSize(760, 100).expandedTo(AnnuallyTaskSetUpWidget.minimumSizeHint()));
        gridLayout = new QGridLayout(AnnuallyTaskSetUpWidget);
        gridLayout.setObjectName("gridLayout");
        task = new QCheckBox(AnnuallyTaskSetUpWidget);
        task.setObjectName("task");
        gridLayout.addWidget(task, 0, 0, 1, 1);
        taskName = new QLabel(AnnuallyTaskSetUpWidget);
        taskName.setObjectName("taskName");
        taskName.setWordWrap(true);
        taskName.setMinimumSize(new QSize(250, 0));
        // Spanning rows 0 to 3 in column 1 keeps the name beside all three rule rows; the 250
        // minimum width with word wrap lets long names grow downward.
        gridLayout.addWidget(taskName, 0, 1, 4, 1);
        timesPerDay = new QSpinBox(AnnuallyTaskSetUpWidget);
        timesPerDay.setObjectName("timesPerDay");
        // Raising the minimum above the spin box default of 0 also lifts its starting value to 1,
        // so zero is never shown.
        timesPerDay.setMinimum(1);
        gridLayout.addWidget(timesPerDay, 0, 2, 1, 1);
        freq = new QComboBox(AnnuallyTaskSetUpWidget);
        freq.setObjectName("freq");
        // Spans columns 3 to 5, the same columns that the label, count and weekday of each rule
        // row use below it.
        gridLayout.addWidget(freq, 0, 3, 1, 3);
        label = new QLabel(AnnuallyTaskSetUpWidget);
        label.setObjectName("label");
        gridLayout.addWidget(label, 1, 3, 1, 1);
        countByWeek = new QLineEdit(AnnuallyTaskSetUpWidget);
        countByWeek.setObjectName("countByWeek");
        gridLayout.addWidget(countByWeek, 1, 4, 1, 1);
        weekdayByWeek = new QComboBox(AnnuallyTaskSetUpWidget);
        weekdayByWeek.setObjectName("weekdayByWeek");
        gridLayout.addWidget(weekdayByWeek, 1, 5, 1, 1);
        label_2 = new QLabel(AnnuallyTaskSetUpWidget);
        label_2.setObjectName("label_2");
        gridLayout.addWidget(label_2, 2, 3, 1, 1);
        countByMonth = new QComboBox(AnnuallyTaskSetUpWidget);
        countByMonth.setObjectName("countByMonth");
        gridLayout.addWidget(countByMonth, 2, 4, 1, 1);
        weekdayByMonth = new QComboBox(AnnuallyTaskSetUpWidget);
        weekdayByMonth.setObjectName("weekdayByMonth");
        gridLayout.addWidget(weekdayByMonth, 2, 5, 1, 1);
        label_3 = new QLabel(AnnuallyTaskSetUpWidget);
        label_3.setObjectName("label_3");
        gridLayout.addWidget(label_3, 3, 3, 1, 1);
        countByAnnual = new QComboBox(AnnuallyTaskSetUpWidget);
        countByAnnual.setObjectName("countByAnnual");
        gridLayout.addWidget(countByAnnual, 3, 4, 1, 1);
        weekdayByAnnual = new QComboBox(AnnuallyTaskSetUpWidget);
        weekdayByAnnual.setObjectName("weekdayByAnnual");
        gridLayout.addWidget(weekdayByAnnual, 3, 5, 1, 1);
        label_4 = new QLabel(AnnuallyTaskSetUpWidget);
        label_4.setObjectName("label_4");
        gridLayout.addWidget(label_4, 3, 6, 1, 1);
        monthByAnnual = new QComboBox(AnnuallyTaskSetUpWidget);
        monthByAnnual.setObjectName("monthByAnnual");
        gridLayout.addWidget(monthByAnnual, 3, 7, 1, 1);

        // Has to follow the label constructions above, since it sets text on label through
        // label_4.
        retranslateUi(AnnuallyTaskSetUpWidget);

        // Runs last so that every child already carries the object name Qt matches against handler
        // method names.
        AnnuallyTaskSetUpWidget.connectSlotsByName();
    } // setupUi

    void retranslateUi(QWidget AnnuallyTaskSetUpWidget)
    {
        label.setText(QCoreApplication.translate("AnnuallyTaskSetUpWidget", "Weekly: every", null));
        label_2.setText(QCoreApplication.translate("AnnuallyTaskSetUpWidget", "Monthly: the", null));
        label_3.setText(QCoreApplication.translate("AnnuallyTaskSetUpWidget", "Annually: the", null));
        label_4.setText(QCoreApplication.translate("AnnuallyTaskSetUpWidget", "of", null));
    } // retranslateUi

}
