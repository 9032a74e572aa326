package com.cyvarex.jambi.widgets;

import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QListWidget;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Month view of task items: six week rows starting on Sunday, each day a date label (a link that
 * emits dateClicked) over a list of that day's items. The arrows step the shown month or year
 * within the min/max dates and emit calendarChanged with the first day of the new month.
 */
public class TaskCalendar extends QWidget {

	/**
	 * Carries the first day of the newly shown month, and is emitted only from the arrows.
	 */
	public Signal1<Date> calendarChanged = new Signal1<Date>();
	public Signal1<Date> dateClicked = new Signal1<Date>();
	public Signal1<TaskItem> itemDoubleClicked = new Signal1<TaskItem>();

	Ui_TaskCalendar ui = new Ui_TaskCalendar();

	private QLabel[] dayLabels;
	private QListWidget[] dayLists;
	/** First day of the shown month. */
	private GregorianCalendar shownMonth;
	private Date minDate;
	private Date maxDate;

	/**
	 * One task occurrence on one day; overdue items are shown with a "(!)" prefix.
	 */
	public class TaskItem {
		private Long id;
		private Date date;
		private String name;
		private boolean overdue;

		public TaskItem(Long id, Date date, String name, boolean overdue) {
			this.id = id;
			this.date = date;
			this.name = name;
			this.overdue = overdue;
		}

		public long getItemID() {
			return id;
		}

		public Date getItemDate() {
			return date;
		}
	}

	public TaskCalendar(QWidget parent) {
		super(parent);
		ui.setupUi(this);

		// Cell i is week row i / 7 + 1 and weekday column i % 7 + 1 (Sunday first).
		dayLabels = new QLabel[] {
				ui.lblDate_1_1, ui.lblDate_1_2, ui.lblDate_1_3, ui.lblDate_1_4, ui.lblDate_1_5, ui.lblDate_1_6, ui.lblDate_1_7,
				ui.lblDate_2_1, ui.lblDate_2_2, ui.lblDate_2_3, ui.lblDate_2_4, ui.lblDate_2_5, ui.lblDate_2_6, ui.lblDate_2_7,
				ui.lblDate_3_1, ui.lblDate_3_2, ui.lblDate_3_3, ui.lblDate_3_4, ui.lblDate_3_5, ui.lblDate_3_6, ui.lblDate_3_7,
				ui.lblDate_4_1, ui.lblDate_4_2, ui.lblDate_4_3, ui.lblDate_4_4, ui.lblDate_4_5, ui.lblDate_4_6, ui.lblDate_4_7,
				ui.lblDate_5_1, ui.lblDate_5_2, ui.lblDate_5_3, ui.lblDate_5_4, ui.lblDate_5_5, ui.lblDate_5_6, ui.lblDate_5_7,
				ui.lblDate_6_1, ui.lblDate_6_2, ui.lblDate_6_3, ui.lblDate_6_4, ui.lblDate_6_5, ui.lblDate_6_6, ui.lblDate_6_7 };
		dayLists = new QListWidget[] {
				ui.lstDate_1_1, ui.lstDate_1_2, ui.lstDate_1_3, ui.lstDate_1_4, ui.lstDate_1_5, ui.lstDate_1_6, ui.lstDate_1_7,
				ui.lstDate_2_1, ui.lstDate_2_2, ui.lstDate_2_3, ui.lstDate_2_4, ui.lstDate_2_5, ui.lstDate_2_6, ui.lstDate_2_7,
				ui.lstDate_3_1, ui.lstDate_3_2, ui.lstDate_3_3, ui.lstDate_3_4, ui.lstDate_3_5, ui.lstDate_3_6, ui.lstDate_3_7,
				ui.lstDate_4_1, ui.lstDate_4_2, ui.lstDate_4_3, ui.lstDate_4_4, ui.lstDate_4_5, ui.lstDate_4_6, ui.lstDate_4_7,
				ui.lstDate_5_1, ui.lstDate_5_2, ui.lstDate_5_3, ui.lstDate_5_4, ui.lstDate_5_5, ui.lstDate_5_6, ui.lstDate_5_7,
				ui.lstDate_6_1, ui.lstDate_6_2, ui.lstDate_6_3, ui.lstDate_6_4, ui.lstDate_6_5, ui.lstDate_6_6, ui.lstDate_6_7 };
		for (int i = 0; i < dayLabels.length; i++) {
			// The link of a day label is its day number.
			dayLabels[i].linkActivated.connect(this, "dayLinkActivated(String)");
			dayLists[i].itemDoubleClicked.connect(this, "listItemDoubleClicked(QListWidgetItem)");
		}

		addArrow(ui.lblMonthUp, 1);
		addArrow(ui.lblMonthDown, -1);
		addArrow(ui.lblYearUp, 12);
		addArrow(ui.lblYearDown, -12);

		GregorianCalendar today = getCurrentDate();
		// Midnight on day 1, so firstCell and month arithmetic start from the first of the month.
		shownMonth = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
		drawMonth();
	}

	/**
	 * Today at midnight.
	 */
	public GregorianCalendar getCurrentDate() {
		GregorianCalendar now = new GregorianCalendar();
		return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
	}

	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	/**
	 * Shows the given month (0-based) without emitting calendarChanged; a month outside the
	 * min/max dates is ignored.
	 */
	public void setMonthYear(int month, int year) {
		GregorianCalendar cal = new GregorianCalendar(year, month, 1);
		// GregorianCalendar is lenient, so month 12 would roll into January of the next year; the
		// range test rejects that.
		if (month >= 0 && month < 12 && inRange(cal)) {
			shownMonth = cal;
			drawMonth();
		}
	}

	/**
	 * Adds the item to its day cell; items of other months are ignored.
	 */
	public void addTask(TaskItem item) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(item.getItemDate());
		if (cal.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH)) {
			// Example: a month starting on Wednesday has firstCell 3, so day 15 goes to cell 17,
			// which is row 3, column 4. The highest cell is 6 + 30 = 36, within the 42 cells.
			int cell = firstCell() + cal.get(Calendar.DAY_OF_MONTH) - 1;
			QListWidgetItem listItem = new QListWidgetItem((item.overdue ? "(!) " : "") + item.name, dayLists[cell]);
			// The TaskItem is stored on the list item and read back on double click.
			listItem.setData(Qt.ItemDataRole.UserRole, item);
		}
	}

	public void clearAllTasks() {
		for (QListWidget list : dayLists) {
			list.clear();
		}
	}

	/** Index of the cell of day 1 of the shown month. */
	private int firstCell() {
		// Calendar.SUNDAY is 1, so the result runs from 0 (Sunday) to 6 (Saturday).
		return shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	/** True when part of the month starting at the given day lies within the min/max dates. */
	private boolean inRange(GregorianCalendar month) {
		GregorianCalendar next = (GregorianCalendar) month.clone();
		next.add(Calendar.MONTH, 1);
		// Example: with minDate 15 March, February is rejected because 1 March is not after it,
		// while March is accepted. A month whose first day equals maxDate is still in range.
		return (maxDate == null || !month.getTime().after(maxDate)) && (minDate == null || next.getTime().after(minDate));
	}

	/** Writes the month title and day numbers and empties every day list. */
	private void drawMonth() {
		// Locale.US keeps the month names in English whatever the default locale.
		ui.lblMonthYear.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(shownMonth.getTime()));
		int first = firstCell();
		int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < dayLabels.length; i++) {
			int day = i - first + 1;
			// Cells outside the month get empty text, so they carry no link and emit no
			// dateClicked.
			dayLabels[i].setText(day >= 1 && day <= days ? "<a href=\"" + day + "\">" + day + "</a>" : "");
		}
		// Every redraw empties the day lists, so callers must add the tasks again after a month
		// change.
		clearAllTasks();
	}

	/** The whole arrow image is one click area that moves the shown month by the given months. */
	private void addArrow(ImageMapLabel arrow, int months) {
		// The area is larger than any arrow image, in image or in label coordinates.
		arrow.addClickableArea(-1, -1, 1000, 1000, String.valueOf(months));
		arrow.areaClicked.connect(this, "moveMonths(String)");
	}

	@SuppressWarnings("unused")
	private void moveMonths(String months) {
		GregorianCalendar cal = (GregorianCalendar) shownMonth.clone();
		// The day stays 1, so adding months never clamps the day; plus or minus 12 changes only
		// the year.
		cal.add(Calendar.MONTH, Integer.parseInt(months));
		if (inRange(cal)) {
			shownMonth = cal;
			drawMonth();
			calendarChanged.emit(cal.getTime());
		}
	}

	@SuppressWarnings("unused")
	private void dayLinkActivated(String day) {
		GregorianCalendar cal = (GregorianCalendar) shownMonth.clone();
		// The link text is the day number set in drawMonth, so parseInt receives only 1 to 31.
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
		dateClicked.emit(cal.getTime());
	}

	@SuppressWarnings("unused")
	private void listItemDoubleClicked(QListWidgetItem listItem) {
		// The cast holds because addTask is the only code shown that stores data on list items.
		itemDoubleClicked.emit((TaskItem) listItem.data(Qt.ItemDataRole.UserRole));
	}
}
