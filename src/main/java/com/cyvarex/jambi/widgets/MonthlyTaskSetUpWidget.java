/*
 * A Qt widget that lets the user switch on one planned task, set how often it repeats, and turn
 * the form into an OMTaskDetails. populateDropDownList fills the combo boxes from lookup tables.
 * Changing the frequency combo emits changeFrequency, and frequencyChanged then resets the
 * recurrence controls and enables only those that fit the chosen frequency. validateForm and
 * getTaskDetails read the same combo indexes, and getTaskDetails also reads the cached lookup
 * arrays, so the lists must be populated before either is used. resetTask empties the combos so
 * the next populateDropDownList reloads them.
 */
package com.cyvarex.jambi.widgets;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.gui.QWidget;

import java.util.ArrayList;
import java.util.List;

public class MonthlyTaskSetUpWidget extends QWidget {

	/**
	 * Holds the frequency items without "Monthly"; freq combo index i maps to frequencyList[i - 1]
	 * because index 0 is a placeholder.
	 */
	private LookupItem[] frequencyList;
	private LookupItem[] weekdayList;
	private LookupItem[] monthList;
	private LookupItem[] countList;
	private String taskName = "Task Name";

	private int timesPerDay = 1;

	/**
	 * Applied to countByMonth when set and again once that list is filled, so a value set before
	 * population is not lost.
	 */
	private int countByMonthSelection = 0;

	public QSignalEmitter.Signal0 changeFrequency = new QSignalEmitter.Signal0(this);

	Ui_MonthlyTaskSetUpWidget ui = new Ui_MonthlyTaskSetUpWidget();

	public MonthlyTaskSetUpWidget() {
		super();
		ui.setupUi(this);
		// Routes every freq change through the signal into frequencyChanged.
		this.changeFrequency.connect(this, "frequencyChanged()");
	}

	public MonthlyTaskSetUpWidget(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		this.changeFrequency.connect(this, "frequencyChanged()");
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		ui.taskName.setText(taskName);
		this.taskName = taskName;

	}

	/**
	 * Returns the stored value, which edits in the spin box do not update; getTaskDetails reads
	 * the spin box itself.
	 */
	public int getTimesPerDay() {
		return timesPerDay;
	}

	public void setTimesPerDay(int timesPerDay) {
		this.timesPerDay = timesPerDay;
		ui.timesPerDay.setValue(timesPerDay);
	}

	public void setTaskChecked(boolean value) {
		ui.task.setChecked(value);
	}

	public boolean isTaskChecked() {
		return ui.task.isChecked();
	}

	public int getCountByMonthSelection() {
		return countByMonthSelection;
	}

	public void setCountByMonthSelection(int countByMonthSelection) {
		this.countByMonthSelection = countByMonthSelection;
		ui.countByMonth.setCurrentIndex(countByMonthSelection);
	}

	/**
	 * Not called directly in this class; its name follows Qt's on_<object>_<signal> pattern for
	 * slots connected by name.
	 */
	@SuppressWarnings("unused")
	private void on_freq_currentIndexChanged() {
		changeFrequency.emit();
	}

	@SuppressWarnings("unused")
	private void frequencyChanged() {

		// Index 0 is the "Select Frequency" placeholder and 1 to 3 are the filtered frequency
		// items. Each branch resets every control to its default, and weekdayByMonth goes to 1
		// because that list has no placeholder.
		if (ui.freq.currentIndex() == 1) // daily
		{
			ui.countByWeek.setDisabled(true);
			ui.countByWeek.setText("");

			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(true);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);

			ui.weekdayByMonth.setCurrentIndex(1);
			ui.weekdayByMonth.setDisabled(true);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(true);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(true);
		} else if (ui.freq.currentIndex() == 2) // weekly
		{
			ui.countByWeek.setDisabled(false);
			ui.countByWeek.setText("");

			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(false);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);

			ui.weekdayByMonth.setCurrentIndex(1);
			ui.weekdayByMonth.setDisabled(true);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(true);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(true);
		} else if (ui.freq.currentIndex() == 3) // Annual
		{
			ui.countByWeek.setDisabled(true);
			ui.countByWeek.setText("");

			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(true);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);

			ui.weekdayByMonth.setCurrentIndex(1);
			ui.weekdayByMonth.setDisabled(true);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(false);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(false);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(false);
		} else if (ui.freq.currentIndex() == 0) // none
		{
			ui.countByWeek.setDisabled(false);
			ui.countByWeek.setText("");

			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(false);

			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(false);

			ui.weekdayByMonth.setCurrentIndex(1);
			ui.weekdayByMonth.setDisabled(false);

			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(false);

			ui.weekdayByAnnual.setCurrentIndex(0);
			ui.weekdayByAnnual.setDisabled(false);

			ui.monthByAnnual.setCurrentIndex(0);
			ui.monthByAnnual.setDisabled(false);
		}
	}

	public void populateDropDownList() {
		populateFrequencyList();
		populateWeekdayList();
		populateCountList();
		populateMonthList();
	}

	private void populateCountList() {
		// Guards against inserting duplicates on repeat calls; countByAnnual is filled in the same
		// pass, and resetTask clears both, so one check covers them.
		if (ui.countByMonth.count() == 0) {
			countList = LookupDAO.getLookupItemsByTableName("COUNT");
			// Only countByAnnual gets a placeholder, so countByAnnual index 2 maps to countList[1]
			// while countByMonth index 2 maps to countList[2].
			ui.countByAnnual.insertItem(0, "Select Week",
					"Select Week");
			for (int i = 0; i < countList.length; i++) {
				ui.countByMonth.insertItem(i, countList[i].getDesc(),
						countList[i]);
				ui.countByAnnual.insertItem(i + 1, countList[i].getDesc(),
						countList[i]);
			}
			// Reapplies a selection made before the list existed.
			ui.countByMonth.setCurrentIndex(countByMonthSelection);
		}
	}

	private void populateMonthList() {
		if (ui.monthByAnnual.count() == 0) {
			monthList = LookupDAO.getLookupItemsByTableName("MONTH");
			ui.monthByAnnual.insertItem(0, "Select Month",
					"Select Month");
			for (int i = 0; i < monthList.length; i++) {
				ui.monthByAnnual.insertItem(i + 1, monthList[i].getDesc(),
						monthList[i]);
			}
		}
	}

	/**
	 * weekdayByWeek and weekdayByAnnual start with a placeholder and weekdayByMonth does not, so
	 * their indexes map to weekdayList differently.
	 */
	private void populateWeekdayList() {
		if (ui.weekdayByWeek.count() == 0) {
			weekdayList = LookupDAO.getLookupItemsByTableName("WEEKDAY");
			ui.weekdayByWeek.insertItem(0, "Select Day",
					"Select Day");
			ui.weekdayByAnnual.insertItem(0, "Select Day",
					"Select Day");
			for (int i = 0; i < weekdayList.length; i++) {
				ui.weekdayByWeek.insertItem(i + 1, weekdayList[i].getDesc(),
						weekdayList[i]);
				ui.weekdayByMonth
						.insertItem(i, weekdayList[i].getDesc(), weekdayList[i]);
				ui.weekdayByAnnual.insertItem(i + 1, weekdayList[i].getDesc(),
						weekdayList[i]);
			}
			// Same default that frequencyChanged restores.
			ui.weekdayByMonth.setCurrentIndex(1);
		}
	}

	private void populateFrequencyList() {
		if (ui.freq.count() == 0) {
			frequencyList = LookupDAO.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
			ui.freq.insertItem(0, "Select Frequency", "Select Frequency");

			// Monthly is dropped because the placeholder path builds monthly tasks. If the lookup
			// returned Daily, Weekly, Monthly, Annual, the combo would show them at 1, 2, 3,
			// matching the fixed index checks elsewhere.
			List<LookupItem> newList = new ArrayList<LookupItem>(3);

			for (LookupItem item : frequencyList) {
				// Comparison ignores case and surrounding spaces.
				if (!item.getDesc().trim().equalsIgnoreCase("Monthly"))
					newList.add(item);
			}

			frequencyList = newList.toArray(new LookupItem[0]);

			for (int i = 0; i < frequencyList.length; i++) {
				ui.freq.insertItem(i + 1, frequencyList[i].getDesc(), frequencyList[i]);
			}
		}
	}

	/**
	 * Returns "" when the task is unchecked or valid; otherwise one line per problem, each
	 * prefixed with the task name. Daily and placeholder frequencies need no checks.
	 */
	public String validateForm() {
		String msg = "";
		if (ui.task.isChecked()) {
			if (ui.freq.currentIndex() == 2) { // weekly recurrence
				if (!Util.validateInteger(ui.countByWeek.text())) {
					msg += "Task (" + taskName + ") -- "
							+ "Number of weeks should be numeric.\n";
				} else {
					// Parsed only after validateInteger accepted the text.
					Long num = new Long(ui.countByWeek.text());
					if (!Util.validateMaxInteger(num)) {
						msg += "Task (" + taskName + ") -- "
								+ "Number of weeks exceeds the maximum value 4294967295.\n";
					}
				}

				// The week count and a real weekday are both required for weekly recurrence.
				if (ui.countByWeek.text().length() == 0
						|| ui.weekdayByWeek.currentIndex() == 0) {
					msg += "Task (" + taskName + ") -- "
							+ "Please set up weekly recurrence.\n";
				}

			}
			// Annual recurrence needs all three combos moved off their placeholders.
			if ((ui.freq.currentIndex() == 3)
					&& (ui.countByAnnual.currentIndex() == 0
							|| ui.weekdayByAnnual.currentIndex() == 0 || ui.monthByAnnual
							.currentIndex() == 0)) {
				msg += "Task (" + taskName + ") -- "
						+ "Please set up annual recurrence.\n";
			}
		}
		return msg;
	}

	/**
	 * Returns null for an unchecked task. Call validateForm first, because the weekly path parses
	 * countByWeek with new Long, which throws NumberFormatException on non-numeric text.
	 */
	public OMTaskDetails getTaskDetails() {
		if (ui.task.isChecked()) {
			OMTaskDetails t = new OMTaskDetails();

			t.setTaskName(taskName);
			t.setTaskTypeId(new Long(CUPSSConstants.LL_ID_TASK_TYPE_PLANNED));
			t.setTaskCost(new Double(0));
			t.setPopup(true);
			t.setTaskNotes(null);

			t.setTaskStartDt(Util.getCurrentDateTime());
			t.setTaskEndDt(Util.getCurrentDateTime());
			t.setRecurrenceEndDt(Util.addYear(5));

			t.setTimesPerDay(new Long(ui.timesPerDay.value()));

			// Monthly combos have no placeholder, so their indexes go straight into the arrays;
			// the weekdayByMonth default of 1 gives weekdayList[1].
			if (ui.freq.currentIndex() == 0) { // none
				t.setFrequencyId(new Long(CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY)); // set monthly frequency
				t.setCountId(countList[ui.countByMonth.currentIndex()].getId());
				t.setDayId(weekdayList[ui.weekdayByMonth.currentIndex()].getId());
				t.setDayWeekMonthRecur(new Long(1));
			} else { // not none
				getRecurFreqValue(t);
			}

			return t;
		} else {
			return null;
		}
	}

	/**
	 * Every lookup subtracts one for the placeholder; freq index 2 gives frequencyList[1]. Index 0
	 * must not reach here, or frequencyList[-1] throws.
	 */
	private void getRecurFreqValue(OMTaskDetails task) {
		// recurrence
		task.setFrequencyId(frequencyList[ui.freq.currentIndex() - 1].getId());

		if (ui.freq.currentIndex() == 1) { // every day
			task.setDayWeekMonthRecur(new Long(1));
		} else if (ui.freq.currentIndex() == 2) {
			// weekly
			task.setDayWeekMonthRecur(new Long(ui.countByWeek.text()));
			task.setDayId(weekdayList[ui.weekdayByWeek.currentIndex() - 1].getId());
		} else if (ui.freq.currentIndex() == 3) {
			// annual
			task.setCountId(countList[ui.countByAnnual.currentIndex() - 1]
					.getId());
			task.setDayId(weekdayList[ui.weekdayByAnnual.currentIndex() - 1]
					.getId());
			task.setMonthId(monthList[ui.monthByAnnual.currentIndex() - 1]
					.getId());
		}
	}

	/**
	 * Orders the tab chain: checkbox, then the monthly pair, frequency, times per day, then the
	 * weekly and annual controls.
	 */
	public void setEachTaskTabOrder() {
		setTabOrder(ui.task, ui.countByMonth);
		setTabOrder(ui.countByMonth, ui.weekdayByMonth);
		setTabOrder(ui.weekdayByMonth, ui.freq);
		setTabOrder(ui.freq, ui.timesPerDay);
		setTabOrder(ui.timesPerDay, ui.countByWeek);
		setTabOrder(ui.countByWeek, ui.weekdayByWeek);
		setTabOrder(ui.weekdayByWeek, ui.countByAnnual);
		setTabOrder(ui.countByAnnual, ui.weekdayByAnnual);
		setTabOrder(ui.weekdayByAnnual, ui.monthByAnnual);
	}

	/**
	 * Clearing the combos makes the count()==0 guards pass again, so populateDropDownList
	 * refetches the lookups. countByMonthSelection is kept and reapplied on refill.
	 */
	public void resetTask() {
		ui.task.setChecked(false);
		ui.freq.clear();
		ui.timesPerDay.setValue(1);

		ui.countByWeek.setText("");
		ui.weekdayByWeek.clear();

		ui.countByMonth.clear();
		ui.weekdayByMonth.clear();

		ui.countByAnnual.clear();
		ui.weekdayByAnnual.clear();
		ui.monthByAnnual.clear();
	}
}
