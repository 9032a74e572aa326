/*
 * Qt Jambi widget that sets up one recurring task as an OMTaskDetails: a checkbox, a frequency
 * combo, a times-per-day box, and count, weekday and month fields for each frequency. Both
 * constructors build the UI and connect changeFrequency to frequencyChanged, so each frequency
 * change enables only the fields that frequency uses. populateDropDownList must run before
 * getTaskDetails, because it fills the lookup arrays that getTaskDetails indexes from the combo
 * positions. validateForm returns error text for the current input. resetTask empties the combos
 * so the next populate call reloads them.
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

public class AnnuallyTaskSetUpWidget extends QWidget{
	/**
	 * Lookup rows behind the combos. Combos with a placeholder row at index 0 map index n to
	 * element n-1; the three annual combos have no placeholder and map index n to element n.
	 */
	private LookupItem[] frequencyList;
	private LookupItem[] weekdayList;
	private LookupItem[] monthList;
	private LookupItem[] countList;
	
	/**
	 * Stored values kept apart from the controls: the getters return these, not what the user has
	 * since typed or picked, and the populate and reset methods put them back into the controls.
	 */
	private String taskName = "Task Name";
	private int timesPerDay = 1;
	private int freqSelection = 0;
	private String countByWeek = "";
	private int weekdayByWeekSelection = 0;
	private int monthByAnnual = 0;
	
	public QSignalEmitter.Signal0 changeFrequency = new QSignalEmitter.Signal0(this);
	Ui_AnnuallyTaskSetUpWidget ui = new Ui_AnnuallyTaskSetUpWidget();

	public AnnuallyTaskSetUpWidget(){
		super();
		
		ui.setupUi(this);
		changeFrequency.connect(this,"frequencyChanged()");
	}

	public AnnuallyTaskSetUpWidget(QWidget parent){
		super(parent);	
		ui.setupUi(this);
		changeFrequency.connect(this,"frequencyChanged()");
	}
	
	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		ui.taskName.setText(taskName);
		this.taskName = taskName;
	}

	public int getTimesPerDay() {
		return timesPerDay;
	}

	public void setTimesPerDay(int timesPerDay) {
		this.timesPerDay = timesPerDay;
		ui.timesPerDay.setValue(timesPerDay);
	}

	public void setTaskChecked(boolean arg0) {
		ui.task.setChecked(arg0);
	}
	
	public boolean isTaskChecked(){
		return ui.task.isChecked();
	}

	public int getFreqSelection() {
		return freqSelection;
	}

	/**
	 * Applied now and applied again on every populateFrequencyList call.
	 */
	public void setFreqSelection(int freqSelection) {
		this.freqSelection = freqSelection;
		ui.freq.setCurrentIndex(freqSelection);
	}

	public String getCountByWeek() {
		return countByWeek;
	}

	public void setCountByWeek(String countByWeek) {
		this.countByWeek = countByWeek;
		ui.countByWeek.setText(countByWeek);
	}

	public int getWeekdayByWeekSelection() {
		return weekdayByWeekSelection;
	}

	/**
	 * Only stored here; the weekly weekday combo picks it up the next time populateWeekdayList
	 * fills an empty combo.
	 */
	public void setWeekdayByWeekSelection(int weekdayByWeekSelection) {
		this.weekdayByWeekSelection = weekdayByWeekSelection;
	}
	
	public int getMonthByAnnual() {
		return monthByAnnual;
	}

	/**
	 * Only stored here; the month combo picks it up the next time populateMonthList fills an empty
	 * combo.
	 */
	public void setMonthByAnnual(int monthByAnnual) {
		this.monthByAnnual = monthByAnnual;
	}

	/**
	 * Relays a frequency combo change through changeFrequency, so frequencyChanged updates the
	 * fields.
	 */
	private void on_freq_currentIndexChanged() {
		changeFrequency.emit();
	}
	
	/**
	 * Enables the fields the chosen frequency uses and resets or disables the others. Index 1
	 * (daily) disables all of them. Index 2 (weekly) enables the week count and weekday and
	 * restores the stored count. Index 3 (monthly) enables the monthly count and weekday. Index 0,
	 * the placeholder row, enables everything, including the annual fields that getTaskDetails
	 * reads in that case.
	 */
	private void frequencyChanged() {
		if(ui.freq.currentIndex() == 1) {
			ui.countByWeek.setDisabled(true);
			ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(true);
			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);
			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(true);
			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);
			// The annual weekday combo has no placeholder, so index 1 is the second weekday, the
			// same default that populateWeekdayList sets.
			ui.weekdayByAnnual.setCurrentIndex(1);
			ui.weekdayByAnnual.setDisabled(true);
			ui.monthByAnnual.setDisabled(true);
		} else if(ui.freq.currentIndex() == 2) {
			ui.countByWeek.setDisabled(false);
			ui.countByWeek.setText(countByWeek);
			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(false);
			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(true);
			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(true);
			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);
			ui.weekdayByAnnual.setCurrentIndex(1);
			ui.weekdayByAnnual.setDisabled(true);
			ui.monthByAnnual.setDisabled(true);
		} else if(ui.freq.currentIndex() == 3) {
			ui.countByWeek.setDisabled(true);
			ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(true);
			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(false);
			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(false);
			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(true);
			ui.weekdayByAnnual.setCurrentIndex(1);
			ui.weekdayByAnnual.setDisabled(true);
			ui.monthByAnnual.setDisabled(true);
		} else if(ui.freq.currentIndex() == 0) {
			ui.countByWeek.setDisabled(false);
			ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0);
			ui.weekdayByWeek.setDisabled(false);
			ui.countByMonth.setCurrentIndex(0);
			ui.countByMonth.setDisabled(false);
			ui.weekdayByMonth.setCurrentIndex(0);
			ui.weekdayByMonth.setDisabled(false);
			ui.countByAnnual.setCurrentIndex(0);
			ui.countByAnnual.setDisabled(false);
			ui.weekdayByAnnual.setCurrentIndex(1);
			ui.weekdayByAnnual.setDisabled(false);
			ui.monthByAnnual.setDisabled(false);
		}
	}
	
	public void populateDropDownList(){
		populateFrequencyList();
		populateWeekdayList();
		populateCountList();
		populateMonthList();
	}
	
	/**
	 * Guarded by countByMonth alone: the lookup runs once and runs again only after resetTask
	 * empties the combos. countByAnnual gets no placeholder, so its indexes line up with
	 * countList.
	 */
	private void populateCountList(){
		if (ui.countByMonth.count() == 0){
			countList = LookupDAO.getLookupItemsByTableName("COUNT");
			ui.countByMonth.insertItem(0, "Select Week", "Select Week");
			for (int i = 0; i< countList.length; i++){
				ui.countByMonth.insertItem(i+1, countList[i].getDesc(), countList[i]);
				ui.countByAnnual.insertItem(i, countList[i].getDesc(), countList[i]);
			}
			ui.countByAnnual.setCurrentIndex(0);
		}
	}
	private void populateMonthList(){
		if (ui.monthByAnnual.count() == 0){
			monthList = LookupDAO.getLookupItemsByTableName("MONTH");
			for (int i = 0; i< monthList.length; i++){
				ui.monthByAnnual.insertItem(i, monthList[i].getDesc(), monthList[i]);
			}
			ui.monthByAnnual.setCurrentIndex(monthByAnnual);
		}
	}
	
	private void populateWeekdayList(){
		if (ui.weekdayByWeek.count() == 0){
			weekdayList = LookupDAO.getLookupItemsByTableName("WEEKDAY");
			ui.weekdayByWeek.insertItem(0, "Select Day", "Select Day");
			ui.weekdayByMonth.insertItem(0, "Select Day", "Select Day");
			for (int i = 0; i< weekdayList.length; i++){
				ui.weekdayByWeek.insertItem(i+1, weekdayList[i].getDesc(), weekdayList[i]);
				ui.weekdayByMonth.insertItem(i+1, weekdayList[i].getDesc(), weekdayList[i]);
				ui.weekdayByAnnual.insertItem(i, weekdayList[i].getDesc(), weekdayList[i]);
			}
			ui.weekdayByAnnual.setCurrentIndex(1);
			ui.weekdayByWeek.setCurrentIndex(weekdayByWeekSelection);
		}
	}
	
	/**
	 * Drops any row described as Annual, because annual tasks are built instead when index 0 is
	 * selected. It then adds a placeholder at index 0, shifting each lookup row up by one.
	 */
	private void populateFrequencyList(){
		if (ui.freq.count() == 0){
			frequencyList = LookupDAO.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
			
			// 3 is only the initial capacity; the list grows as needed.
			List<LookupItem> newList = new ArrayList<LookupItem>(3);
			for (LookupItem item : frequencyList){
				if(!item.getDesc().equalsIgnoreCase("Annual")){
					newList.add(item);
				}
			}
			frequencyList = newList.toArray(new LookupItem[0]);
	
			ui.freq.insertItem(0, "Select Frequency", "Select Frequency");
			for (int i =0; i< frequencyList.length; i++)
				ui.freq.insertItem(i+1, frequencyList[i].getDesc(), frequencyList[i]);
		}
		// Runs even when the combo was already filled, so each call reapplies the stored frequency
		// and week count.
		ui.freq.setCurrentIndex(freqSelection);
		ui.countByWeek.setText(countByWeek);
	}
	
	/**
	 * Returns an empty string when there is nothing to report, and otherwise one newline-ended
	 * line per problem, tagged with the task name. Unchecked tasks and the daily and annual
	 * choices are not checked. Example: weekly with count "abc" and a weekday chosen yields only
	 * the numeric message; an empty count or "Select Day" yields the setup message.
	 */
	public String validateForm(){
		String msg = "";
		if (ui.task.isChecked()){
			if(ui.freq.currentIndex() == 2){
				if(!Util.validateInteger(ui.countByWeek.text())){
					msg = msg + "Task (" + taskName + ") -- " + "Number of weeks should be numeric.\n";
				} else {
					// Parsed only after validateInteger passed, so the size check gets a number.
					Long num = new Long(ui.countByWeek.text());
					if(!Util.validateMaxInteger(num)){
						msg = msg + "Task (" + taskName + ") -- " + "Number of weeks exceeds the maximum value 4294967295.\n";
					}
				}
				if(ui.countByWeek.text().length() == 0 || ui.weekdayByWeek.currentIndex()==0){
					msg = msg + "Task (" + taskName + ") -- " + "Please set up weekly recurrence.\n";
				}
			}
			if(ui.freq.currentIndex() == 3){	
				if(ui.countByMonth.currentIndex()==0 || ui.weekdayByMonth.currentIndex()==0){
					msg = msg + "Task (" + taskName + ") -- " + "Please set up monthly recurrence.\n";
				}
			}
		}
		return msg;
	}
	
	/**
	 * Returns null for an unchecked task. Call validateForm first, because the weekly count text
	 * is parsed without a check. Start and end are both the current time, and recurrence ends
	 * RECURRENCE_YEAR years ahead.
	 */
	public OMTaskDetails getTaskDetails(){
		if (ui.task.isChecked()){
			OMTaskDetails t = new OMTaskDetails();
			t.setTaskName(taskName);
			t.setTaskTypeId(new Long(CUPSSConstants.LL_ID_TASK_TYPE_PLANNED));
			t.setTaskCost(new Double(0));
			t.setPopup(true);
			t.setTaskNotes(null);
			t.setTaskStartDt(Util.getCurrentDateTime());
			t.setTaskEndDt(Util.getCurrentDateTime());		
			t.setRecurrenceEndDt(Util.addYear(CUPSSConstants.RECURRENCE_YEAR));		
			t.setTimesPerDay(new Long(ui.timesPerDay.value()));
			// Index 0 is the placeholder row. The annual combos have no placeholder, so their
			// indexes go straight into the arrays.
			if(ui.freq.currentIndex() == 0) { /* Annually*/ 
				t.setFrequencyId(new Long(CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY));
				t.setCountId(countList[ui.countByAnnual.currentIndex()].getId());
				t.setDayId(weekdayList[ui.weekdayByAnnual.currentIndex()].getId());
				t.setMonthId(monthList[ui.monthByAnnual.currentIndex()].getId());
			} else {
				getRecurFreqValue(t);
			}
			return t;
		}
		return null;
	}
	
	private void getRecurFreqValue(OMTaskDetails task){
		// Subtracts 1 for the placeholder row: freq index 2 reads frequencyList[1]. Indexes 1 to 3
		// are treated as daily, weekly and monthly, in the order the filtered lookup returned
		// them.
		task.setFrequencyId(frequencyList[ui.freq.currentIndex() - 1].getId());
		if (ui.freq.currentIndex() == 1) {// daily
			task.setDayWeekMonthRecur(new Long(1));
		} else if(ui.freq.currentIndex() == 2) {// weekly
			// new Long throws NumberFormatException when the text is not numeric.
			task.setDayWeekMonthRecur(new Long(ui.countByWeek.text()));
			task.setDayId(weekdayList[ui.weekdayByWeek.currentIndex() - 1].getId());
		} else if(ui.freq.currentIndex() == 3) {// monthly
			task.setCountId(countList[ui.countByMonth.currentIndex() - 1].getId());
			task.setDayId(weekdayList[ui.weekdayByMonth.currentIndex() - 1].getId());
			task.setDayWeekMonthRecur(new Long(1));
		}
	}
	
	/**
	 * Tab moves from the checkbox through the annual fields, the frequency, times per day, and
	 * then the weekly and monthly fields.
	 */
	public void setEachTaskTabOrder(){
        setTabOrder(ui.task,ui.countByAnnual);
        
        setTabOrder(ui.countByAnnual,ui.weekdayByAnnual);
        setTabOrder(ui.weekdayByAnnual,ui.monthByAnnual);
        setTabOrder(ui.monthByAnnual,ui.freq);
		
       
		setTabOrder(ui.freq,ui.timesPerDay);
		
		
		setTabOrder(ui.timesPerDay,ui.countByWeek);
		setTabOrder(ui.countByWeek,ui.weekdayByWeek);
		
		setTabOrder(ui.weekdayByWeek,ui.countByMonth);
		setTabOrder(ui.countByMonth,ui.weekdayByMonth);
	}
		
	/**
	 * Emptying the combos makes the next populateDropDownList reload every list from LookupDAO and
	 * reapply the stored selections. The week count goes back to its stored value.
	 */
	public void resetTask(){
		ui.task.setChecked(false);
		ui.freq.clear();
		ui.timesPerDay.setValue(1);
		ui.countByWeek.setText(countByWeek);
		ui.weekdayByWeek.clear();
		ui.countByMonth.clear();
		ui.weekdayByMonth.clear();
		ui.countByAnnual.clear();
		ui.weekdayByAnnual.clear();
		ui.monthByAnnual.clear();
	}

}
