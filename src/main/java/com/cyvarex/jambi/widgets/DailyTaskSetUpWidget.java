/*
 * Shows one predefined task as a row of Qt widgets: a check box that selects it, a frequency
 * combo, a times-per-day spin box and fields for weekly, monthly and annual recurrence.
 * populateDropDownList fills the combos from lookup tables and keeps the arrays, which later map
 * combo selections back to lookup ids. A change of frequency is forwarded through the
 * changeFrequency signal to frequencyChanged, which enables only the matching fields. validateForm
 * reports incomplete input as text. getTaskDetails turns a checked row into an OMTaskDetails, so
 * for a non-daily frequency the lists must be populated and the form valid first.
 */
package com.cyvarex.jambi.widgets;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QWidget;

public class DailyTaskSetUpWidget extends QWidget {
	
	/**
	 * Lookup rows loaded by the populate methods and read back by getRecurFreqValue. In the
	 * weekday, month and count combos, entry i sits at position i+1, behind the placeholder. All
	 * four arrays stay null until populateDropDownList runs.
	 */
	private LookupItem[] frequencyList;
	private LookupItem[] weekdayList;
	private LookupItem[] monthList;
	private LookupItem[] countList;
	
	/**
	 * Name copied into built task details; setTaskName keeps it in step with the label.
	 */
	private String taskName = "Task Name";
	
	/**
	 * Default that resetTask puts back into the spin box; getTaskDetails reads the spin box
	 * itself, not this field.
	 */
	private int timesPerDay = 1;
	
	/**
	 * Emitted with the frequency combo when its selection changes; both constructors connect it to
	 * frequencyChanged.
	 */
	public Signal1<QComboBox> changeFrequency = new Signal1<QComboBox>();
	
	Ui_DailyTaskSetUpWidget ui = new Ui_DailyTaskSetUpWidget();
	
    public DailyTaskSetUpWidget() {	
    	super();
    	ui.setupUi(this);
    	changeFrequency.connect(this, "frequencyChanged(QComboBox)");
    }
	
    public DailyTaskSetUpWidget(QWidget parent){
    	super(parent);
    	ui.setupUi(this);
    	changeFrequency.connect(this, "frequencyChanged(QComboBox)");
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
	
	public void setTaskChecked(boolean check) {
		ui.task.setChecked(check);
	}
	
	public boolean isTaskChecked(){
		return ui.task.isChecked();
	}
	
	/**
	 * Each step returns early when its combo already has items, so repeated calls add no
	 * duplicates; after resetTask empties the combos, the next call reloads them.
	 */
	public void populateDropDownList(){
		// Populate the drop down menu
		populateFrequencyList();
		populateWeekdayList();
		populateCountList();
		populateMonthList();
		
	}
	
	private void populateCountList(){
		// Only countByMonth is tested, since both count combos are always filled together.
		if(ui.countByMonth.count() == 0){
			countList = LookupDAO.getLookupItemsByTableName("COUNT");
			// The placeholder keeps its own text as data, while real items carry their LookupItem,
			// so position i+1 matches countList[i].
			ui.countByMonth.insertItem(0, "Select Week", "Select Week");
			ui.countByAnnual.insertItem(0, "Select Week", "Select Week");
			for(int i=0; i<countList.length; i++){
				ui.countByMonth.insertItem(i+1, countList[i].getDesc(), countList[i]);
				ui.countByAnnual.insertItem(i+1, countList[i].getDesc(), countList[i]);
			}
		}
	}
	
	private void populateMonthList(){
		if(ui.monthByAnnual.count() == 0){
			monthList = LookupDAO.getLookupItemsByTableName("MONTH");
			ui.monthByAnnual.insertItem(0, "Select Month", "Select Month");
			for(int i=0; i<monthList.length; i++){
				ui.monthByAnnual.insertItem(i+1, monthList[i].getDesc(), monthList[i]);
			}
		}
	}
	
	private void populateWeekdayList(){
		if(ui.weekdayByWeek.count() == 0){
			weekdayList = LookupDAO.getLookupItemsByTableName("WEEKDAY");
			ui.weekdayByWeek.insertItem(0, "Select Day", "Select Day");
			ui.weekdayByMonth.insertItem(0, "Select Day", "Select Day");
			ui.weekdayByAnnual.insertItem(0, "Select Day", "Select Day");
			for(int i=0; i<weekdayList.length; i++){
				ui.weekdayByWeek.insertItem(i+1, weekdayList[i].getDesc(), weekdayList[i]);
				ui.weekdayByMonth.insertItem(i+1, weekdayList[i].getDesc(), weekdayList[i]);
				ui.weekdayByAnnual.insertItem(i+1, weekdayList[i].getDesc(), weekdayList[i]);
			}
		}
	}
	private void populateFrequencyList(){
		
		if(ui.freq.count()==0){
			int index = 0;
			frequencyList = LookupDAO.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
			ui.freq.insertItem(index,"Select Frequency", "Select Frequency");
			for(int i=0; i<frequencyList.length; i++){
				// Daily is left out because freq position 0, the placeholder, is handled as daily;
				// for example, lookup rows Daily, Weekly, Monthly fill positions 1 and 2 with
				// Weekly and Monthly.
				if(!(frequencyList[i].getDesc()).equalsIgnoreCase("Daily")){
					index++; 
					ui.freq.insertItem(index, frequencyList[i].getDesc(), frequencyList[i]);
				}
			}
		}
	}
	
	/**
	 * Returns one newline-ended message per problem, or an empty string when the task is unchecked
	 * or complete. Only the fields of the selected frequency are checked, with position 1 as
	 * weekly, 2 as monthly and 3 as annual.
	 */
	public String validateForm(){
		StringBuilder msg = new StringBuilder();
		
		//validate recurrence rules for checked
		if(ui.task.isChecked()){
			
			if(ui.freq.currentIndex()==1){ // recurrence by week
				if(!Util.validateInteger(ui.countByWeek.text())){
					msg.append("Task ("+ui.taskName.text()+") -- "+
							"Number of weeks should be numeric.\n");
				}else{
					// Reached only once validateInteger accepts the text; the parsed value is then
					// checked against the stated maximum.
					Long num = new Long(ui.countByWeek.text()) ;
					if(!Util.validateMaxInteger(num)){
						msg.append("Task ("+ui.taskName.text()+") -- "+
								"Number of weeks exceeds the maximum value 4294967295.\n");
						
					}
				}
				// Catches an empty week count or the Select Day placeholder still selected.
				if(ui.countByWeek.text().length()==0 || ui.weekdayByWeek.currentIndex()==0){
					msg.append("Task ("+ui.taskName.text()+") -- "+
							"Please set up weekly recurrence.\n");
				}
			}
			if(ui.freq.currentIndex()==2){ // recurrence by month
				if(ui.countByMonth.currentIndex() == 0 || ui.weekdayByMonth.currentIndex()==0){
					msg.append("Task ("+ui.taskName.text()+") -- "+
							"Please set up monthly recurrence.\n");
				}
			}
			if(ui.freq.currentIndex()==3){ // recurrence by year
				if(ui.countByAnnual.currentIndex() == 0 || ui.weekdayByAnnual.currentIndex()==0 
						|| ui.monthByAnnual.currentIndex() == 0){
					msg.append("Task ("+ui.taskName.text()+") -- "+
							"Please set up annual recurrence.\n");
				}
			}
		}
		return msg.toString();
	}
	/**
	 * Returns null when the task box is unchecked. Start and end are both set to the current time,
	 * and freq position 0 is saved as daily, recurring every 1.
	 */
	public OMTaskDetails getTaskDetails(){
		OMTaskDetails t = null; 
		if(ui.task.isChecked()){
			t = new OMTaskDetails();
			t.setTaskName(taskName); // name
			t.setTaskTypeId(new Long(CUPSSConstants.LL_ID_TASK_TYPE_PLANNED)); // predefined task type
			t.setTaskCost(new Double(0)); // predefined task rate: 0
			t.setPopup(true);
			t.setTaskNotes(null);	// won't set any note
			
			t.setTaskStartDt(Util.getCurrentDateTime());
			t.setTaskEndDt(Util.getCurrentDateTime());
			
			t.setRecurrenceEndDt(Util.addYear(5)); // recurringly created for 5 years
			
			// Times per day
			t.setTimesPerDay(new Long(ui.timesPerDay.value()));
			//recurrence
			if(ui.freq.currentIndex()==0){
				t.setFrequencyId(new Long(CUPSSConstants.LL_ID_RECUR_FREQ_DAILY)); // daily
				t.setDayWeekMonthRecur(new Long(1));
	
			}else{
				getRecurFreqValue(t);
			}
		}
		return t;
	}
	
	/**
	 * The frequency id comes from frequencyList at the same position as the combo index, with no
	 * offset. Every other lookup subtracts 1 to skip its placeholder; for example, weekday
	 * position 3 reads weekdayList[2]. A placeholder left selected would give index -1, and
	 * non-numeric week text makes new Long throw; validateForm reports both cases.
	 */
	private void getRecurFreqValue(OMTaskDetails task){
		task.setFrequencyId(frequencyList[ui.freq.currentIndex()].getId());
		
		if(ui.freq.currentIndex()==1){ // by week
			task.setDayWeekMonthRecur(new Long(ui.countByWeek.text()));
			task.setDayId(weekdayList[ui.weekdayByWeek.currentIndex()-1].getId());

		}else if(ui.freq.currentIndex()==2){ // by month
			task.setCountId(countList[ui.countByMonth.currentIndex()-1].getId());
			task.setDayId(weekdayList[ui.weekdayByMonth.currentIndex()-1].getId());
			task.setDayWeekMonthRecur(new Long(1));

		}else if(ui.freq.currentIndex()==3){ // by year
			task.setCountId(countList[ui.countByAnnual.currentIndex()-1].getId());
			task.setDayId(weekdayList[ui.weekdayByAnnual.currentIndex()-1].getId());
			task.setMonthId(monthList[ui.monthByAnnual.currentIndex()-1].getId());
		}
	}
	
	/**
	 * Enables only the fields of the chosen frequency and disables the rest. It resets every combo
	 * to its placeholder and clears the week count, so no stale choice survives a switch. Position
	 * 0 enables all fields. When resetTask clears freq the index becomes -1, which matches no
	 * branch.
	 */
	private void frequencyChanged(QComboBox freq) {
		if(ui.freq.currentIndex() == 1){	// by week
			ui.countByWeek.setDisabled(false); ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0); ui.weekdayByWeek.setDisabled(false);
			ui.countByMonth.setCurrentIndex(0); ui.countByMonth.setDisabled(true);
			ui.weekdayByMonth.setCurrentIndex(0); ui.weekdayByMonth.setDisabled(true);
			ui.countByAnnual.setCurrentIndex(0); ui.countByAnnual.setDisabled(true);
			ui.weekdayByAnnual.setCurrentIndex(0); ui.weekdayByAnnual.setDisabled(true);
			ui.monthByAnnual.setCurrentIndex(0); ui.monthByAnnual.setDisabled(true);
		}else if(freq.currentIndex() == 2){ // by month
			ui.countByWeek.setDisabled(true); ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0); ui.weekdayByWeek.setDisabled(true);
			ui.countByMonth.setCurrentIndex(0); ui.countByMonth.setDisabled(false);
			ui.weekdayByMonth.setCurrentIndex(0); ui.weekdayByMonth.setDisabled(false);
			ui.countByAnnual.setCurrentIndex(0); ui.countByAnnual.setDisabled(true);
			ui.weekdayByAnnual.setCurrentIndex(0); ui.weekdayByAnnual.setDisabled(true);
			ui.monthByAnnual.setCurrentIndex(0); ui.monthByAnnual.setDisabled(true);
		}else if(freq.currentIndex() == 3){ // by year
			ui.countByWeek.setDisabled(true); ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0); ui.weekdayByWeek.setDisabled(true);
			ui.countByMonth.setCurrentIndex(0); ui.countByMonth.setDisabled(true);
			ui.weekdayByMonth.setCurrentIndex(0); ui.weekdayByMonth.setDisabled(true);
			ui.countByAnnual.setCurrentIndex(0); ui.countByAnnual.setDisabled(false);
			ui.weekdayByAnnual.setCurrentIndex(0); ui.weekdayByAnnual.setDisabled(false);
			ui.monthByAnnual.setCurrentIndex(0); ui.monthByAnnual.setDisabled(false);
		}else if(freq.currentIndex() == 0){ // daily
			ui.countByWeek.setDisabled(false); ui.countByWeek.setText("");
			ui.weekdayByWeek.setCurrentIndex(0); ui.weekdayByWeek.setDisabled(false);
			ui.countByMonth.setCurrentIndex(0); ui.countByMonth.setDisabled(false);
			ui.weekdayByMonth.setCurrentIndex(0); ui.weekdayByMonth.setDisabled(false);
			ui.countByAnnual.setCurrentIndex(0); ui.countByAnnual.setDisabled(false);
			ui.weekdayByAnnual.setCurrentIndex(0); ui.weekdayByAnnual.setDisabled(false);
			ui.monthByAnnual.setCurrentIndex(0); ui.monthByAnnual.setDisabled(false);
		}
	}
	
	/**
	 * The name follows Qt's by-name auto-connection pattern for the freq combo's
	 * currentIndexChanged signal; it forwards the combo through changeFrequency.
	 */
	private void on_freq_currentIndexChanged() {
		changeFrequency.emit(ui.freq);
	}
	
	public void setEachTaskTabOrder(){
		// tab order of all fields of a task
		
		setTabOrder(ui.task, ui.freq);
		setTabOrder(ui.freq, ui.timesPerDay);
		setTabOrder(ui.timesPerDay, ui.countByWeek);
		setTabOrder(ui.countByWeek, ui.weekdayByWeek);
		setTabOrder(ui.weekdayByWeek, ui.countByMonth);
		setTabOrder(ui.countByMonth, ui.weekdayByMonth);
		setTabOrder(ui.weekdayByMonth, ui.countByAnnual);
		setTabOrder(ui.countByAnnual, ui.weekdayByAnnual);
		setTabOrder(ui.weekdayByAnnual, ui.monthByAnnual);
	}
	
	/**
	 * Unchecks the task, restores the timesPerDay default and empties every combo, which stay
	 * empty until populateDropDownList refills them from the lookup tables.
	 */
	public void resetTask(){
		ui.task.setChecked(false);
		ui.freq.clear();
		ui.timesPerDay.setValue(timesPerDay);
		ui.countByWeek.setText("");
		ui.weekdayByWeek.clear();
		ui.countByMonth.clear();
		ui.weekdayByMonth.clear();
		ui.countByAnnual.clear();
		ui.weekdayByAnnual.clear();
		ui.monthByAnnual.clear();
	}
	
}
