/*
 * Lets a user set up one recurring task, with a check box, a frequency, a times-per-day value and
 * weekday, week-count and month drop-downs, and turns that into an OMTaskDetails.
 * populateDropDownList fills the combos from LookupDAO tables, with a placeholder at index 0 in
 * most of them. Changing the frequency emits changeFrequency, and frequencyChanged then enables or
 * resets the matching combos. Callers run validateForm before getTaskDetails, because
 * getTaskDetails reads each selected index minus one as a lookup array position. resetTask clears
 * the combos so that the next populateDropDownList fills them again.
 */
package com.cyvarex.jambi.widgets;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTaskSetUpWidget extends QWidget {
	/**
	 * Lookup rows kept in the same order as the combo items, so a combo index maps back to its row
	 * by subtracting the placeholder offset.
	 */
	private LookupItem frequencyList[];
	private LookupItem weekdayList[];
	private LookupItem monthList[];
	private LookupItem countList[];

	private String taskName = "Task Name";
	private int timesPerDay = 1;
	/**
	 * Combo index applied to weekdayByWeek once it is filled. The default 1 selects the second
	 * lookup weekday.
	 */
	private int weekdayByWeekSelection = 1;

	/**
	 * Connected to frequencyChanged() in both constructors, so emitting it re-runs the enable and
	 * reset logic.
	 */
	public Signal0 changeFrequency = new Signal0();

	Ui_WeeklyTaskSetUpWidget ui = new Ui_WeeklyTaskSetUpWidget();

	/**
	 * Constructor(s)
	 */
	public WeeklyTaskSetUpWidget() {
		super();
		ui.setupUi(this);

		changeFrequency.connect(this, "frequencyChanged()");
	}

	public WeeklyTaskSetUpWidget(QWidget parent) {
		super(parent);
		ui.setupUi(this);

		changeFrequency.connect(this, "frequencyChanged()");
	}

	/**
	 * @return the taskName
	 */
	public String getTaskName() {
		// Returns the stored field, which only setTaskName changes, not the label's text.
		return taskName;
	}

	/**
	 * @param taskName
	 *            the taskName to set
	 */
	public void setTaskName(final String taskName) {
		ui.taskName.setText(taskName);
		this.taskName = taskName;
	}

	/**
	 * @return the timesPerDay
	 */
	public int getTimesPerDay() {
		// Returns the last value passed to setTimesPerDay, not the spin box's current value, which
		// is what getTaskDetails reads.
		return timesPerDay;
	}

	/**
	 * @param timesPerDay
	 *            the timesPerDay to set
	 */
	public void setTimesPerDay(int timesPerDay) {
		this.timesPerDay = timesPerDay;
		ui.timesPerDay.setValue(timesPerDay);
	}

	/**
	 * @param taskCheckStatus
	 *            the taskCheckStatus to set
	 */
	public void setTaskChecked(final boolean taskCheckStatus) {
		ui.task.setChecked(taskCheckStatus);
	}

	/**
	 * @return the taskCheckStatus
	 */
	public boolean isTaskChecked() {
		return ui.task.isChecked();
	}

	/**
	 * @return the weekdayByWeekSelection
	 */
	public int getWeekdayByWeekSelection() {
		return weekdayByWeekSelection;
	}

	/**
	 * @param weekdayByWeekSelection
	 *            the weekdayByWeekSelection to set
	 */
	public void setWeekdayByWeekSelection(int weekdayByWeekSelection) {
		this.weekdayByWeekSelection = weekdayByWeekSelection;
		// Selects the item at this index immediately. A value passed before the combo is filled
		// has no item to select until populateWeekdayList applies it again.
		ui.weekdayByWeek.setCurrentIndex(weekdayByWeekSelection);
	}

	// Method to populate all available drop down list
	public void populateDropDownList() {
		// Each populate step returns early if its combo already has items, so repeated calls add
		// no duplicates.
		populateFrequencyList();
		populateWeekdayList();
		populateCountList();
		populateMonthList();
	}

	// Method to populate a list of Week
	private void populateCountList() {
		if (ui.countByMonth.count() == 0) {
			countList = LookupDAO.getLookupItemsByTableName("COUNT");
			ui.countByMonth.insertItem(0, "Select Week", "Select Week");
			ui.countByAnnual.insertItem(0, "Select Week", "Select Week");
			for (int i = 0; i < countList.length; i++) {
				ui.countByMonth.insertItem(i + 1, countList[i].getDesc(), countList[i]);
				ui.countByAnnual.insertItem(i + 1, countList[i].getDesc(), countList[i]);
			}			
		}
	}

	// Method to populate a list of months
	private void populateMonthList() {
		if (ui.monthByAnnual.count() == 0) {
			monthList = LookupDAO.getLookupItemsByTableName("MONTH");
			ui.monthByAnnual.insertItem(0, "Select Month", "Select Month");
			for (int i = 0; i < monthList.length; i++) {
				ui.monthByAnnual.insertItem(i + 1, monthList[i].getDesc(),
						monthList[i]);
			}
		}
	}

	// Method to populate a list of weekdays
	private void populateWeekdayList() {
		// Only weekdayByWeek is tested here, although three combos are filled, so all three must
		// be cleared together, as resetTask does.
		if (ui.weekdayByWeek.count() == 0) {
			weekdayList = LookupDAO.getLookupItemsByTableName("WEEKDAY");
			// weekdayByWeek gets no placeholder. Inserting at i + 1 into an empty combo appends,
			// so weekday i sits at index i there but at i + 1 in the month and annual combos.
			ui.weekdayByMonth.insertItem(0, "Select Day", "Select Day");
			ui.weekdayByAnnual.insertItem(0, "Select Day", "Select Day");
			for (int i = 0; i < weekdayList.length; i++) {
				ui.weekdayByWeek.insertItem(i + 1, weekdayList[i].getDesc(),
						weekdayList[i]);
				ui.weekdayByMonth.insertItem(i + 1, weekdayList[i].getDesc(),
						weekdayList[i]);
				ui.weekdayByAnnual.insertItem(i + 1, weekdayList[i].getDesc(),
						weekdayList[i]);
			}
			ui.weekdayByWeek.setCurrentIndex(weekdayByWeekSelection);
		}
	}

	// Method to populate a list of frequencies
	private void populateFrequencyList() {
		if (ui.freq.count() == 0) {
			frequencyList = LookupDAO
					.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
			// Weekly is dropped from the list because the placeholder at index 0 stands for
			// weekly. The capacity of 3 is only an initial size.
			List<LookupItem> newList = new ArrayList<LookupItem>(3);
			for (LookupItem item : frequencyList)
				if (!item.getDesc().equalsIgnoreCase("Weekly"))
					newList.add(item);
			// After filtering, freq item k (k ≥ 1) is frequencyList[k - 1]. getRecurFreqValue
			// relies on this.
			frequencyList = newList.toArray(new LookupItem[0]);
			ui.freq.insertItem(0, "Select Frequency", "Select Frequency");
			for (int i = 0; i < frequencyList.length; i++) {
				ui.freq.insertItem(i + 1, frequencyList[i].getDesc(),
						frequencyList[i]);
			}
		}
	}

	// Method to fire if user changes the frequency dropdown index
	@SuppressWarnings("unused")
	private void frequencyChanged() {
		// Index 1 is treated as daily, 2 as monthly and 3 as annual. Every branch sets
		// weekdayByWeek to 1 and every other combo to its placeholder, then enables only the
		// combos that frequency uses. An empty combo (index -1, as after resetTask clears freq)
		// matches no branch and changes nothing.
		if (ui.freq.currentIndex() == 1) // setup daily
		{
			ui.weekdayByWeek.setCurrentIndex(1);
			ui.weekdayByWeek.setDisabled(true);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);

			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(true);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(true);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(true);
		} else if (ui.freq.currentIndex() == 2) // setup monthly
		{
			ui.weekdayByWeek.setCurrentIndex(1);
			ui.weekdayByWeek.setDisabled(true);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(false);

			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(false);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(true);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(true);
		} else if (ui.freq.currentIndex() == 3) // setup annual
		{
			ui.weekdayByWeek.setCurrentIndex(1);
			ui.weekdayByWeek.setDisabled(true);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);

			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(true);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(false);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(false);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(false);
		} else if (ui.freq.currentIndex() == 0) // weekly
		{
			ui.weekdayByWeek.setCurrentIndex(1);
			ui.weekdayByWeek.setDisabled(false);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(false);

			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(false);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(false);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(false);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(false);
		}
	}

	// Method to validate form
	@SuppressWarnings("unused")
	public String validateForm() {
		// Returns an empty string when the task is unchecked or complete. Otherwise it adds one
		// line per problem, naming the task, so results from several widgets can be joined.
		String msg = "";
		if (ui.task.isChecked()) {
			// Index 0 in the month and annual combos is the placeholder, so it means nothing was
			// chosen. Weekly and daily need no check.
			if (ui.freq.currentIndex() == 2
					&& (ui.countByMonth.currentIndex() == 0 || ui.weekdayByMonth
							.currentIndex() == 0)) {
				msg += "Task (" + taskName + ") -- "
						+ "Please set up monthly recurrence.\n";
			}
			if (ui.freq.currentIndex() == 3
					&& (ui.countByAnnual.currentIndex() == 0 || ui.weekdayByAnnual
							.currentIndex() == 0 || ui.monthByAnnual
							.currentIndex() == 0)) {
				msg += "Task (" + taskName + ") -- "
						+ "Please set up annual recurrence.\n";
			}
		}		
		return msg;
	}

	// Method to get task detail
	@SuppressWarnings("unused")
	public OMTaskDetails getTaskDetails() {
		// Returns null when the task is unchecked. Start and end are both the current time, and
		// the recurrence end comes from Util.addYear(5).
		if (ui.task.isChecked()) {
			OMTaskDetails t = new OMTaskDetails();
			t.setTaskName(taskName);
			t.setTaskTypeId(new Long(CUPSSConstants.LL_ID_TASK_TYPE_PLANNED));
			t.setTaskCost(new Double(0.0));
			t.setPopup(true);
			t.setTaskNotes(null);
			t.setTaskStartDt(Util.getCurrentDateTime());
			t.setTaskEndDt(Util.getCurrentDateTime());
			t.setRecurrenceEndDt(Util.addYear(5));
			t.setTimesPerDay(new Long(ui.timesPerDay.value())); // times per day

			if (ui.freq.currentIndex() == 0) // For weekly
			{
				// The weekly id comes from a constant because Weekly was removed from
				// frequencyList.
				t.setFrequencyId(new Long(CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY));
				t.setDayWeekMonthRecur(new Long(1)); // every week
				// No -1 here, because weekdayByWeek has no placeholder. For example, index 1 reads
				// weekdayList[1].
				t.setDayId(weekdayList[ui.weekdayByWeek.currentIndex()].getId());
			} else // For Monthly or annual
			{
				t = getRecurFreqValue(t);
			}

			return t;
		}
		return null;
	}

	private OMTaskDetails getRecurFreqValue(OMTaskDetails t) {
		// Subtracts the placeholder offset. For example, freq index 2 reads frequencyList[1].
		t.setFrequencyId(frequencyList[ui.freq.currentIndex() - 1].getId());
		// every X days
		if (ui.freq.currentIndex() == 1)
			t.setDayWeekMonthRecur(new Long(1));
		// every X month
		if (ui.freq.currentIndex() == 2) {
			// For example, countByMonth index 3 reads countList[2]. validateForm must have ruled
			// out index 0, which would give position -1.
			t.setCountId(countList[ui.countByMonth.currentIndex() - 1].getId());
			t.setDayId(weekdayList[ui.weekdayByMonth.currentIndex() - 1]
					.getId());
			t.setDayWeekMonthRecur(new Long(1));
		}
		// every X year
		else if (ui.freq.currentIndex() == 3) {
			// The annual branch sets count, weekday and month ids but leaves DayWeekMonthRecur
			// unset, unlike daily and monthly.
			t.setCountId(countList[ui.countByAnnual.currentIndex() - 1].getId());
			t.setDayId(weekdayList[ui.weekdayByAnnual.currentIndex() - 1]
					.getId());
			t.setMonthId(monthList[ui.monthByAnnual.currentIndex() - 1]
					.getId());
		}
		return t;
	}

	private void on_freq_currentIndexChanged() {
		// Forwards to frequencyChanged through the signal. The name follows the
		// on_objectName_signal pattern that Qt uses when it connects slots by name.
		changeFrequency.emit();
	}

	public void setEachTaskTabOrder() {
		// Sets the tab chain task → weekday → frequency → times per day → monthly combos → annual
		// combos.
		setTabOrder(ui.task, ui.weekdayByWeek);
		setTabOrder(ui.weekdayByWeek, ui.freq);
		setTabOrder(ui.freq, ui.timesPerDay);
		setTabOrder(ui.timesPerDay, ui.countByMonth);
		setTabOrder(ui.countByMonth, ui.weekdayByMonth);
		setTabOrder(ui.weekdayByMonth, ui.countByAnnual);
		setTabOrder(ui.countByAnnual, ui.weekdayByAnnual);
		setTabOrder(ui.weekdayByAnnual, ui.monthByAnnual);
	}

	public void resetTask() {
		ui.task.setChecked(false);
		// Clearing freq leaves its index at -1, so frequencyChanged takes no branch.
		// populateDropDownList must be called again before the form is used.
		ui.freq.clear();
		ui.timesPerDay.setValue(1);
		ui.weekdayByWeek.clear();
		ui.countByMonth.clear();
		ui.weekdayByMonth.clear();
		ui.countByAnnual.clear();
		ui.weekdayByAnnual.clear();
		ui.monthByAnnual.clear();
	}
}
