/*
 * Runs a task editor dialog. The constructor builds the generated form, and
 * initializeTaskDetailsDialog fills the combos from LookupDAO and OMDAO and connects widget
 * signals to the private slots. After that a caller may use loadTaskDetails to show a stored task,
 * or setTaskDate and setAssetId to preset a new one. The slots switch dependent fields on and off
 * and collect chemical and part rows into two tables. saveAndClose validates the form, builds an
 * OMTaskDetails and passes it to OMDAO; the fields taskID and taskDetails, set only by
 * loadTaskDetails, choose between the new-task and stored-task paths.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.Chemical;
import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.dto.SupplierManufacturer;
import com.cyvarex.cupss.dto.TaskPart;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.GenerateTaskWorkOrderReport;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QTime;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QMessageBox.Icon;
import com.trolltech.qt.gui.QMessageBox.StandardButton;
import com.trolltech.qt.gui.QMessageBox.StandardButtons;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Most actions close not this widget but the QDialog found three parents up
 * (parentWidget().parent().parent()), so the form must sit inside a QDialog at that depth; only
 * enterAssetDetails checks that the chain exists before casting.
 */
public class TaskDetails extends QDialog {

	/**
	 * Widgets exist only after setupUi runs in the constructor, so no slot or public method may
	 * touch ui before that.
	 */
	public Ui_TaskDetails ui = new Ui_TaskDetails();
	/**
	 * Project whose staff, assets and asset categories fill the combos; it is also written into
	 * each saved task.
	 */
	private long projectId = -1L;
	/**
	 * -1 marks a new task; loadTaskDetails replaces it with the loaded id, which switches
	 * saveAndClose to updateTask and printWorkOrder to a generated report.
	 */
	private long taskID = -1L;
	/**
	 * Unedited snapshot of the loaded task, used by saveAndClose to detect recurrence changes and
	 * by deleteTask to read the frequency; it stays null for a new task.
	 */
	private OMTaskDetails taskDetails = null; 
	
	// emitted when the task details have been saved or deleted
	public QSignalEmitter.Signal1<Long> taskDetailsSaved = new Signal1<Long>(this);
		
	// emitted to close any notification popups
	public QSignalEmitter.Signal1<Boolean> closeNotificationPopUp = new Signal1<Boolean>(this);
	
	/**
	 * projectId must be assigned before initializeTaskDetailsDialog, because that call queries
	 * staff, assets and asset categories by project.
	 */
	public TaskDetails(long projectId){
		ui.setupUi(this);
		this.projectId = projectId;
		setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
		initializeTaskDetailsDialog();
	}
	
	// implementations of slots
	private void taskTypeChanged(Integer idx){
		
		// the two Other task types accept a custom task type name
		if(idx != 0 && (((LookupItem) ui.cmbTaskType.itemData(idx)).getId() == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER ||
				((LookupItem) ui.cmbTaskType.itemData(idx)).getId() == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER))
			ui.editTaskType.setEnabled(true);		
		else
			ui.editTaskType.setEnabled(false);
		
		// deferred percentage and CIP are only enabled for planned tasks
		if(idx == 0)
		{
			// Index 0 counts as no selection: both planned-only fields are disabled and the
			// LookupItem casts below are skipped.
			ui.editPercDeferred.setEnabled(false);
			ui.chkCIP.setEnabled(false);
			return;
		}
		// The item's own id and its parent id (-1 when it has none) are both given to
		// Util.isPlannedTask, so a child entry of the hierarchical list can be judged by its
		// parent.
		long iId = ((LookupItem) ui.cmbTaskType.itemData(idx)).getId();
		
		long pId = -1;
		if(((LookupItem) ui.cmbTaskType.itemData(idx)).getParentId() != null)
		{
			pId = ((LookupItem) ui.cmbTaskType.itemData(idx)).getParentId();
		}
		
		if(Util.isPlannedTask(iId, pId))
		{
			ui.editPercDeferred.setEnabled(true);
			ui.chkCIP.setEnabled(true);
		}
		else
		{
			ui.editPercDeferred.setEnabled(false);
			ui.chkCIP.setEnabled(false);
		}
	}
	
	/**
	 * The free-text chemical field is enabled only for the entry whose id is 310; addChemical and
	 * its validation use the same id test to decide whether the typed name is used.
	 */
	private void chemicalChanged(Integer idx){
		if(idx != 0 &&
				(Long) ui.cmbChemical.itemData(idx) == 310)
			ui.editChemical.setEnabled(true);
		else
			ui.editChemical.setEnabled(false);		
	}	
		
	/**
	 * The edit shows the special value text "Empty" when its value equals the minimum, which the
	 * code sets one day before the start, so any other text means a real date; the time edit is
	 * enabled here and disabled again only by startDateChange.
	 */
	private void chemicalDateChange(QDate dt){
		if(!ui.dtChemicalDt.text().equals("Empty")){
			ui.tChemicalTime.setEnabled(true);
		}
	}
	
	/**
	 * Enables only the controls of the pattern group for the chosen index: 1 uses radioRec1 with
	 * times per day, 2 uses radioRec2, 3 uses radioRec3 and radioRec4, 4 uses radioRec5 and
	 * radioRec6. The same index-to-radio pairs are enforced by saveAndClose and used by
	 * loadTaskDetails for daily, weekly, monthly and annual tasks.
	 */
	private void freqChanged(Integer idx){

		switch (idx) {
		case 1:
			ui.radioRec1.setEnabled(true);
			ui.editDay.setEnabled(true);
			ui.label_16.setEnabled(true);

			ui.radioRec2.setEnabled(false);
			ui.editWeek.setEnabled(false);
			ui.cmbDay.setEnabled(false);
			ui.label_17.setEnabled(false);

			ui.radioRec3.setEnabled(false);
			ui.editDayEvery.setEnabled(false);
			ui.label_18.setEnabled(false);
			ui.editMonth.setEnabled(false);
			ui.label_19.setEnabled(false);

			ui.radioRec4.setEnabled(false);
			ui.cmbNo.setEnabled(false);
			ui.cmbDay2.setEnabled(false);
			ui.label_29.setEnabled(false);
			ui.editMonth2.setEnabled(false);
			ui.label_30.setEnabled(false);

			ui.radioRec5.setEnabled(false);
			ui.cmbMonth.setEnabled(false);
			ui.editMonth3.setEnabled(false);

			ui.radioRec6.setEnabled(false);
			ui.cmbNo2.setEnabled(false);
			ui.cmbDay3.setEnabled(false);
			ui.label_31.setEnabled(false);
			ui.cmbMonth2.setEnabled(false);

			// Times per day is enabled only for index 1, matching saveAndClose, which stores it
			// only when radioRec1 is checked.
			ui.dtRecurrenceEndDt.setEnabled(true);
			ui.editTimesPerDay.setEnabled(true);
			break;
		case 2:
			ui.radioRec1.setEnabled(false);
			ui.editDay.setEnabled(false);
			ui.label_16.setEnabled(false);

			ui.radioRec2.setEnabled(true);
			ui.editWeek.setEnabled(true);
			ui.cmbDay.setEnabled(true);
			ui.label_17.setEnabled(true);

			ui.radioRec3.setEnabled(false);
			ui.editDayEvery.setEnabled(false);
			ui.label_18.setEnabled(false);
			ui.editMonth.setEnabled(false);
			ui.label_19.setEnabled(false);

			ui.radioRec4.setEnabled(false);
			ui.cmbNo.setEnabled(false);
			ui.cmbDay2.setEnabled(false);
			ui.label_29.setEnabled(false);
			ui.editMonth2.setEnabled(false);
			ui.label_30.setEnabled(false);

			ui.radioRec5.setEnabled(false);
			ui.cmbMonth.setEnabled(false);
			ui.editMonth3.setEnabled(false);

			ui.radioRec6.setEnabled(false);
			ui.cmbNo2.setEnabled(false);
			ui.cmbDay3.setEnabled(false);
			ui.label_31.setEnabled(false);
			ui.cmbMonth2.setEnabled(false);
			
			ui.dtRecurrenceEndDt.setEnabled(true);
			ui.editTimesPerDay.setEnabled(false);
			break;
		case 3:
			ui.radioRec1.setEnabled(false);
			ui.editDay.setEnabled(false);
			ui.label_16.setEnabled(false);

			ui.radioRec2.setEnabled(false);
			ui.editWeek.setEnabled(false);
			ui.cmbDay.setEnabled(false);
			ui.label_17.setEnabled(false);

			ui.radioRec3.setEnabled(true);
			ui.editDayEvery.setEnabled(true);
			ui.label_18.setEnabled(true);
			ui.editMonth.setEnabled(true);
			ui.label_19.setEnabled(true);

			ui.radioRec4.setEnabled(true);
			ui.cmbNo.setEnabled(true);
			ui.cmbDay2.setEnabled(true);
			ui.label_29.setEnabled(true);
			ui.editMonth2.setEnabled(true);
			ui.label_30.setEnabled(true);

			ui.radioRec5.setEnabled(false);
			ui.cmbMonth.setEnabled(false);
			ui.editMonth3.setEnabled(false);

			ui.radioRec6.setEnabled(false);
			ui.cmbNo2.setEnabled(false);
			ui.cmbDay3.setEnabled(false);
			ui.label_31.setEnabled(false);
			ui.cmbMonth2.setEnabled(false);
			
			ui.dtRecurrenceEndDt.setEnabled(true);
			ui.editTimesPerDay.setEnabled(false);
			break;
		case 4:
			ui.radioRec1.setEnabled(false);
			ui.editDay.setEnabled(false);
			ui.label_16.setEnabled(false);

			ui.radioRec2.setEnabled(false);
			ui.editWeek.setEnabled(false);
			ui.cmbDay.setEnabled(false);
			ui.label_17.setEnabled(false);

			ui.radioRec3.setEnabled(false);
			ui.editDayEvery.setEnabled(false);
			ui.label_18.setEnabled(false);
			ui.editMonth.setEnabled(false);
			ui.label_19.setEnabled(false);

			ui.radioRec4.setEnabled(false);
			ui.cmbNo.setEnabled(false);
			ui.cmbDay2.setEnabled(false);
			ui.label_29.setEnabled(false);
			ui.editMonth2.setEnabled(false);
			ui.label_30.setEnabled(false);

			ui.radioRec5.setEnabled(true);
			ui.cmbMonth.setEnabled(true);
			ui.editMonth3.setEnabled(true);

			ui.radioRec6.setEnabled(true);
			ui.cmbNo2.setEnabled(true);
			ui.cmbDay3.setEnabled(true);
			ui.label_31.setEnabled(true);
			ui.cmbMonth2.setEnabled(true);
			
			ui.dtRecurrenceEndDt.setEnabled(true);
			ui.editTimesPerDay.setEnabled(false);
			break;			

		// Index 0 and any index above 4 disable all pattern controls and the end date; radio check
		// states are not cleared here, so saveAndClose relies on the frequency index, not the
		// radios, to decide whether recurrence is saved.
		default:
			ui.radioRec1.setEnabled(false);
			ui.editDay.setEnabled(false);
			ui.label_16.setEnabled(false);

			ui.radioRec2.setEnabled(false);
			ui.editWeek.setEnabled(false);
			ui.cmbDay.setEnabled(false);
			ui.label_17.setEnabled(false);

			ui.radioRec3.setEnabled(false);
			ui.editDayEvery.setEnabled(false);
			ui.label_18.setEnabled(false);
			ui.editMonth.setEnabled(false);
			ui.label_19.setEnabled(false);

			ui.radioRec4.setEnabled(false);
			ui.cmbNo.setEnabled(false);
			ui.cmbDay2.setEnabled(false);
			ui.label_29.setEnabled(false);
			ui.editMonth2.setEnabled(false);
			ui.label_30.setEnabled(false);

			ui.radioRec5.setEnabled(false);
			ui.cmbMonth.setEnabled(false);
			ui.editMonth3.setEnabled(false);

			ui.radioRec6.setEnabled(false);
			ui.cmbNo2.setEnabled(false);
			ui.cmbDay3.setEnabled(false);
			ui.label_31.setEnabled(false);
			ui.cmbMonth2.setEnabled(false);
			
			ui.dtRecurrenceEndDt.setEnabled(false);
			ui.editTimesPerDay.setEnabled(false);
			break;
		}
	}
	
	/**
	 * Index 0 means no existing asset, so the new-asset name, category and type fields open for
	 * entry; choosing a listed asset locks them, and saveAndClose then sends only that asset's id.
	 */
	private void assetChanged(Integer idx){		
		if(idx == 0){
			ui.editAssetName.setEnabled(true);
			ui.cmbAssetType.setEnabled(true);
			ui.cmbAssetCategory.setEnabled(true);
		}
		else{
			ui.editAssetName.setEnabled(false);
			ui.cmbAssetType.setEnabled(false);
			ui.cmbAssetCategory.setEnabled(false);
		}		
	}
	
	/**
	 * Clearing and re-adding the placeholder keeps index 0 as "no type", which saveAndClose
	 * checks; any category index of 0 leaves only the placeholder.
	 */
	private void assetCategoryChanged(Integer idx){
		ui.cmbAssetType.clear();
		ui.cmbAssetType.addItem("Select Asset Type");
			
		
		if ( idx > 0 ) {
			Long categId = (Long) ui.cmbAssetCategory.itemData(idx);
			
			// Each type's item data is the id that saveAndClose stores as
			// AssetCategoryAssetTypeJoinId for a new asset.
			LookupItem li[] = LookupDAO.getAssetTypeJoinByProjectAndCategory(projectId, categId);
		    
			if(li != null){
			    
				for(int i=0; i< li.length; i++){
					ui.cmbAssetType.addItem(li[i].getCode(),li[i].getId());
				}
			}
		}
		
	}
	
	/**
	 * Caps the annual day-of-month spin box by the chosen month index, taking index 2 as a 28-day
	 * month and 4, 6, 9 and 11 as 30-day months, which matches calendar order after a placeholder
	 * at 0. Example: index 9 sets the maximum to 30, so a value of 31 cannot stay entered.
	 */
	private void recurMonthChanged(Integer idx){
		if(idx == 2)
			ui.editMonth3.setMaximum(28);
		else if(idx == 4 || idx == 6 || idx == 9 || idx == 11)
			ui.editMonth3.setMaximum(30);
		else
			ui.editMonth3.setMaximum(31);			
	}
	
	/**
	 * Each start date change resets the length to 1 and moves the completed, chemical and
	 * recurrence-end dates to one day before the new start, which is also their minimum; completed
	 * and chemical then show "Empty". Example: start 10 March gives all three a minimum and value
	 * of 9 March, so any real date chosen later is on or after the start.
	 */
	private void startDateChange(QDate dt){
		ui.taskLength.setValue(1);
		
		ui.dtCompletedDt.setSpecialValueText("Empty");
		ui.dtCompletedDt.setMinimumDate(dt.addDays(-1));
		ui.dtCompletedDt.setDate(dt.addDays(-1));
		ui.dtCompletedDt.setTime(new QTime(0,0,0));
		ui.tCompletedTime.setEnabled(false);
		
		// chemical app dt and time
		ui.dtChemicalDt.setSpecialValueText("Empty");
		ui.dtChemicalDt.setMinimumDate(dt.addDays(-1));
		ui.dtChemicalDt.setDate(dt.addDays(-1));
		// The chemical date may not pass today when the start is in the past, nor the start date
		// itself when the start is today or later.
		if(QDate.currentDate().compareTo(dt) > 0)
			ui.dtChemicalDt.setMaximumDate(QDate.currentDate());
		else
			ui.dtChemicalDt.setMaximumDate(dt);
		ui.dtChemicalDt.setTime(new QTime(0,0,0));
		ui.tChemicalTime.setEnabled(false);
		
		// recurrence dt
		ui.dtRecurrenceEndDt.setMinimumDate(dt.addDays(-1));
		ui.dtRecurrenceEndDt.setDate(dt.addDays(-1));
		ui.dtRecurrenceEndDt.setTime(new QTime(0,0,0));
	}
	
	/**
	 * Choosing a real completion date enables the time and completer fields and defaults the
	 * completer to the assigned staff member by copying the index, which works because both staff
	 * combos are filled in the same loop with the same entries.
	 */
	private void completedDateChange(QDate dt){
		
		if(!ui.dtCompletedDt.text().equals("Empty")){
			ui.tCompletedTime.setEnabled(true);
			ui.cmbStaffCompleted.setEnabled(true);
			ui.cmbStaffCompleted.setCurrentIndex(ui.cmbStaff.currentIndex());	
		}
	}
	
	/**
	 * Validates the chemical picker and appends one row to tblChemical, pairing five display cells
	 * with a Chemical object that saveAndClose later collects from the table's added rows.
	 */
	private void addChemical(){
		QSignalEmitter sender = signalSender();

		// Each link slot begins by clearing the clicked QLabel and putting its own text back, so
		// the link keeps its wording; the instanceof test skips this when the sender is not a
		// label.
		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}

		// Rejects index 0 and the id-310 entry when its text field is blank or still holds the
		// "Enter Other" hint.
		if(ui.cmbChemical.currentIndex() == 0 ||
				((ui.cmbChemical.currentIndex() != 0) && 
						(Long) ui.cmbChemical.itemData(ui.cmbChemical.currentIndex()) == 310 && 
						(ui.editChemical.text().equals("") || ui.editChemical.text().equals("Enter Other")))) {
			QMessageBox msgBox = new QMessageBox(Icon.Warning, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr("Please Select a Chemical or Enter a New One !"));
			msgBox.setStandardButtons(new StandardButtons(StandardButton.Ok));
			msgBox.exec();
        	msgBox.dispose();
		}
		else {
			
			// obj holds the visible cells (name, amount, unit, date, time) and chem the record to
			// persist; the id-310 entry saves a null chemical id and takes its name from the text
			// field.
			Chemical chem = new Chemical();
			Object obj[] = new Object[5];
			if((Long) ui.cmbChemical.itemData(ui.cmbChemical.currentIndex()) != 310){
				obj[0] = ui.cmbChemical.currentText();
				chem.setChemicalId((Long) ui.cmbChemical.itemData(ui.cmbChemical.currentIndex()));
				chem.setChemicalName(ui.cmbChemical.currentText());
			}
			else{
				obj[0] = ui.editChemical.text();
				chem.setChemicalId(null);
				chem.setChemicalName(ui.editChemical.text());
			}
				
			obj[1] = ui.editAmount.text();
			chem.setChemicalValue(new Double(ui.editAmount.value()));
			
			obj[2] = ui.chemicalUnit.text();
			chem.setChemicalUnit(ui.chemicalUnit.text());
			
			// The date counts only when the edit shows a real date; otherwise the stored date and
			// both date cells are null.
			if(!ui.dtChemicalDt.text().equals("Empty")){
				GregorianCalendar gc = new GregorianCalendar();
				QDate qdt = ui.dtChemicalDt.dateTime().date();
				QTime completionTime = ui.tChemicalTime.time();
		    	
				// QDate months run 1 to 12 and GregorianCalendar months 0 to 11, hence month() -
				// 1; example: 15 April becomes calendar month 3. Seconds and milliseconds are not
				// set, so they keep the values gc had when it was created.
				gc.set(qdt.year(), qdt.month() - 1, qdt.day(), completionTime.hour(), completionTime.minute());
				
				chem.setChemicalDate(gc.getTime());
				obj[3] = ui.dtChemicalDt.dateTime().date();
				obj[4] = ui.tChemicalTime.time();
			}
			else{
				chem.setChemicalDate(null);
				obj[3] = null;
				obj[4] = null;
			}
			ui.tblChemical.addNewRow(obj, chem);
		}
	}
	
	/**
	 * Both checks append to one message so a missing supplier and a missing part number are
	 * reported together; only an empty message adds the row.
	 */
	private void addPart(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		String msg = "";
		
		if(ui.cmbManufSuppl.currentIndex() == 0)
			msg += "Please Select a Supplier/Manufacturer.\n";
		
		if(ui.editPartNumber.text() == null || ui.editPartNumber.text().equals(""))
			msg += "Please Enter a Part Number.\n";
		
		if(!msg.equals("")) {
			QMessageBox msgBox = new QMessageBox(Icon.Warning, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr(msg));
			msgBox.setStandardButtons(new StandardButtons(StandardButton.Ok));
			msgBox.exec();
        	msgBox.dispose();
		}
		else{
			// Cost and labor cells keep the spin boxes' display text while the TaskPart gets their
			// numeric values.
			TaskPart part = new TaskPart();
			Object obj[] = new Object[5];
			
			obj[0] = ui.cmbManufSuppl.currentText();
			part.setSupplManufId((Long) ui.cmbManufSuppl.itemData(ui.cmbManufSuppl.currentIndex()));
			
			obj[1] = ui.editPartName.text();
			part.setPartName(ui.editPartName.text());
			
			obj[2] = ui.editPartNumber.text();
			part.setPartNumber(ui.editPartNumber.text());
			
			obj[3] = ui.editPartCost.text();
			part.setPartCost(new Double(ui.editPartCost.value()));
			
			obj[4] = ui.editLaborMaintCost.text();
			part.setLaborMaintCost(new Double(ui.editLaborMaintCost.value()));
			
			ui.tblParts.addNewRow(obj, part);
			
		}
	}
	
	/**
	 * Redirects the user to the user creation page.
	 */
	private void addNewStaff(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		// The ACTION value is placed in Navigation.session before navigating so the page shown can
		// read it; the notification popups are closed and the enclosing dialog is rejected
		// afterwards.
		Navigation.session.put("ACTION", "CREATE_USER");
		Navigation.navigateToPage(111);
		// a new page is shown, so close any notification popups
		closeNotificationPopUp.emit(new Boolean(true));
		((QDialog)parentWidget().parent().parent()).reject();
		((QDialog)parentWidget().parent().parent()).disposeLater();
	}

	/**
	 * Puts ASSET_ID -1 in the session before opening the asset page, then rejects the enclosing
	 * dialog only when all three parents exist, unlike the other slots, which cast without
	 * checking.
	 */
	private void enterAssetDetails() {
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		Navigation.session.put("ASSET_ID", new Long(-1L));
		Navigation.navigateToPage(201);
		// a new page is shown, so close any notification popups
		closeNotificationPopUp.emit(new Boolean(true));
		// make sure parent is not null
		if( !(parentWidget() == null || parentWidget().parent() == null || parentWidget().parent().parent() == null) )
		{
			((QDialog)parentWidget().parent().parent()).reject();
			((QDialog)parentWidget().parent().parent()).disposeLater();
		}
	}	
	
	/**
	 * Gathers every validation message into msg so the user sees all problems at once; only an
	 * empty msg leads on to building the OMTaskDetails, an optional series prompt and the OMDAO
	 * call.
	 */
	private void saveAndClose(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		String msg = "";

		if(ui.editTaskName.text() == null || ui.editTaskName.text().trim().equals(""))
			msg += "Please enter a Task Name.\n";
		
		// The task type fails at index 0, or for either Other type when the custom name is blank,
		// whitespace or still the "Enter Other" hint.
		if(ui.cmbTaskType.currentIndex() == 0 ||
				(ui.cmbTaskType.currentIndex() != 0 && 
						(((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId() == CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER ||
						((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId() == CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER) &&
						(ui.editTaskType.text() == null || ui.editTaskType.text().trim().equals("") || ui.editTaskType.text().equals("Enter Other"))))
			msg += "Please select a Task Type or Enter Other.\n";
		
		if(ui.cmbStaff.currentIndex() == 0)
			msg += "Please select Staff Assigned.\n";
		
		
		// With no existing asset chosen, the new-asset fields pass untouched; once any one of
		// name, category or type is filled, all three become required.
		if(ui.cmbSelectAsset.currentIndex() == 0 &&
				((ui.editAssetName.text() != null && 
				  !ui.editAssetName.text().trim().equals("") && !ui.editAssetName.text().equals("Enter New Asset")) ||
				  ui.cmbAssetCategory.currentIndex() != 0 ||
				  ui.cmbAssetType.currentIndex() != 0)){
			
			if(ui.editAssetName.text() == null || 
					ui.editAssetName.text().trim().equals("") || ui.editAssetName.text().equals("Enter New Asset"))
				msg += "Please enter New Asset name.\n";
				
			if(ui.cmbAssetCategory.currentIndex() == 0)
				msg += "Please select Asset Category.\n";
				
			if(ui.cmbAssetType.currentIndex() == 0)
				msg += "Please select Asset Type.\n";
		}
		
		
		// The start date counts as missing while its edit shows the "Empty" special text.
		if(ui.dtTaskStartDt.text().equals("Empty"))
			msg += "Please specify a Task Start Date.\n";
		
		// A completion date requires a completer; the reverse is not checked because the completer
		// is ignored when no date is set.
		if(!ui.dtCompletedDt.text().equals("Empty") && 
		   ui.cmbStaffCompleted.currentIndex() == 0)
			msg += "Please select Staff Completed.\n";	
		
		// if frequency has been selected then one of the recurrence radio buttons must be clicked
		if(ui.cmbFrequency.currentIndex() != 0){
			
			// All six radios unchecked gives one message; otherwise the checked radio must belong
			// to the chosen index. Example: frequency index 2 with only radioRec1 still checked
			// from an earlier choice fails with "Please select Recurrence.".
			if(ui.radioRec1.isChecked() == false &&
			   ui.radioRec2.isChecked() == false &&
			   ui.radioRec3.isChecked() == false &&
			   ui.radioRec4.isChecked() == false &&
			   ui.radioRec5.isChecked() == false &&
			   ui.radioRec6.isChecked() == false)
				msg += "Please select Recurrence.\n";
			else{
				
				if(ui.cmbFrequency.currentIndex() == 1 && ui.radioRec1.isChecked() == false)
					msg += "Please select Recurrence.\n";
				
				if(ui.cmbFrequency.currentIndex() == 2){
					if(ui.radioRec2.isChecked() == false) 
						msg += "Please select Recurrence.\n";						
					else{
						if(ui.cmbDay.currentIndex() == 0)
							msg += "Please select a Day.\n";
					}
				}
				
				// For index 3, radioRec3 needs nothing more because its spin boxes always hold a
				// number; radioRec4 also needs a count and a day.
				if(ui.cmbFrequency.currentIndex() == 3){
					if(ui.radioRec3.isChecked() == false &&
					   ui.radioRec4.isChecked() == false) 
						msg += "Please select Recurrence.\n";						
					else{
						if(ui.radioRec4.isChecked() == true){
							if(ui.cmbNo.currentIndex() == 0)
								msg += "Please select a Count.\n";
							
							if(ui.cmbDay2.currentIndex() == 0)
								msg += "Please select a Day.\n";
						}
					}
				}
				
				// For index 4, radioRec5 needs a month, and radioRec6 needs a count, a day and a
				// month.
				if(ui.cmbFrequency.currentIndex() == 4){
					if(ui.radioRec5.isChecked() == false &&
					   ui.radioRec6.isChecked() == false) 
						msg += "Please select Recurrence.\n";						
					else{
						if(ui.radioRec5.isChecked() == true){
							if(ui.cmbMonth.currentIndex() == 0)
								msg += "Please select a Month.\n";							
						}
						
						if(ui.radioRec6.isChecked() == true){
							if(ui.cmbNo2.currentIndex() == 0)
								msg += "Please select a Count.\n";
							
							if(ui.cmbDay3.currentIndex() == 0)
								msg += "Please select a Day.\n";
							
							if(ui.cmbMonth2.currentIndex() == 0)
								msg += "Please select a Month.\n";								
						}
					}
				}
			}
			
			// The end date is required and may equal but not precede the start; the comparison
			// runs only when both edits hold real dates.
			if(ui.dtRecurrenceEndDt.text().equals("Empty"))
				msg += "Please specify a Recurrence End Date.\n";
				
			if(!ui.dtRecurrenceEndDt.text().equals("Empty")){
				if(!ui.dtTaskStartDt.text().equals("Empty")){
					if(ui.dtTaskStartDt.date().compareTo(ui.dtRecurrenceEndDt.date()) > 0)
						msg += "Please specify a Recurrence End Date greater than or equal to Task Start Date.\n";
				}
			}							
		}
		
		if(!msg.equals("")) {
			QMessageBox msgBox = new QMessageBox(Icon.Warning, tr("CUPSS"), tr(""));
			msgBox.setStyleSheet(Util.getBaseStyle());
			msgBox.setText(tr(msg));
			msgBox.setStandardButtons(new StandardButtons(StandardButton.Ok));
			msgBox.exec();
        	msgBox.dispose();
		}
		else {
			
			// Validation has passed; t is filled from the form, and nothing is written until the
			// DAO call at the end, which the series prompt can still cancel.
			OMTaskDetails t = new OMTaskDetails();

			// updating a task requires task id
			// for new tasks, task id is null
			if(taskID != -1)
				t.setTaskId(new Long(taskID));

			else
				t.setTaskId(null);
			
			t.setTaskName(ui.editTaskName.text());
			
			// A standard task type is saved by id; for an Other type the typed name is saved with
			// the chosen item as parent and a null task type id.
			if(ui.cmbTaskType.currentIndex() == 0 || 
					(((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId() != CUPSSConstants.LL_ID_TASK_TYPE_PLANNED_OTHER &&
					 ((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId() != CUPSSConstants.LL_ID_TASK_TYPE_UNSCHEDULED_OTHER)){
				t.setTaskTypeId(((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId());
				t.setTaskTypeName(null);
				t.setParentTaskTypeId(null);
			}
			else{
				t.setTaskTypeId(null);
				t.setTaskTypeName(ui.editTaskType.text());
				// the custom task type becomes a child of the selected task type
				t.setParentTaskTypeId(((LookupItem) ui.cmbTaskType.itemData(ui.cmbTaskType.currentIndex())).getId());
			}			
						
			t.setTaskNotes(ui.editTaskDetails.toPlainText());			
			t.setTaskCost(new Double(ui.editTaskCost.value()));
			
			// percentage deferred only applies when the field is enabled
			if(ui.editPercDeferred.isEnabled())
			{
				t.setPercDeferred(new Double(ui.editPercDeferred.value()));
			}
			else
			{
				t.setPercDeferred(new Double(0.0));
			}
			
			// Validation rules out index 0, so this reads a real person id.
			t.setStaffPersonId((Long) ui.cmbStaff.itemData(ui.cmbStaff.currentIndex()));
			
			// Without an existing asset, the typed name and the asset type join id describe a new
			// one; with one chosen, only its id is sent.
			if(ui.cmbSelectAsset.currentIndex() == 0)
			{
				t.setAssetId(null);
				t.setAssetName(ui.editAssetName.text());
				t.setAssetCategoryAssetTypeJoinId((Long) ui.cmbAssetType.itemData(ui.cmbAssetType.currentIndex()));
			}
			else
			{
				t.setAssetId((Long) ui.cmbSelectAsset.itemData(ui.cmbSelectAsset.currentIndex()));
				t.setAssetName(null);
				t.setAssetCategoryAssetTypeJoinId(null);
			}	
			
			// Added Chemicals
			ArrayList chemAdded = ui.tblChemical.getAddedRows();			
			// Only rows added in this dialog are sent; each is an Object array whose element 6 is
			// cast to the Chemical given to addNewRow. An empty or null list sends null, not an
			// empty array.
			if(chemAdded != null && !chemAdded.isEmpty()){
				
				ArrayList<Chemical> lst = new ArrayList<Chemical>();
				
				for(Iterator it = chemAdded.iterator(); it.hasNext();){
					Object obj[] = (Object[]) it.next();
					lst.add((Chemical) obj[6]);
				}
				
				t.setChemicalsAdded(lst.toArray(new Chemical[0]));
			}
			else
				t.setChemicalsAdded(null);
			
			// Deleted Chemicals
			ArrayList chemDeleted = ui.tblChemical.getRemovedRowIDs();
			// Removed rows come back as ids, those that loadTaskDetails gave to addRow, and again
			// null is sent when there are none.
			if(chemDeleted != null && !chemDeleted.isEmpty()){
				
				ArrayList<Long> lst = new ArrayList<Long>();
				
				for(Iterator it = chemDeleted.iterator(); it.hasNext();){
					Long obj = (Long) it.next();
					lst.add(obj);
				}
				
				t.setChemicalsDeleted(lst.toArray(new Long[0]));
			}
			else
				t.setChemicalsDeleted(null);
			
			// task start dt and end dt
			GregorianCalendar gc = new GregorianCalendar();
			// gc starts at the current moment and set() changes only year, month and day, so the
			// start date keeps the current time of day.
			QDate qdt = ui.dtTaskStartDt.dateTime().date();

			gc.set(qdt.year(), qdt.month() - 1, qdt.day());
			t.setTaskStartDt(gc.getTime());
			// Length 1 gives an end equal to the start; otherwise length - 1 days are added.
			// Example: start 10 May with length 3 ends 12 May at the same time of day.
			if(ui.taskLength.value() == 1)
				t.setTaskEndDt(gc.getTime());
			else{
				gc.add(GregorianCalendar.DAY_OF_MONTH, ui.taskLength.value() - 1);
				t.setTaskEndDt(gc.getTime());
			}
				
			// completed dt
			if(!ui.dtCompletedDt.text().equals("Empty")){
				qdt = ui.dtCompletedDt.dateTime().date();
				// clear() drops the leftover time so the completion instant is the chosen date
				// plus the time edit's hour and minute, with zero seconds.
				gc.clear();
				QTime completionTime = ui.tCompletedTime.time();
				
				gc.set(qdt.year(), qdt.month() - 1, qdt.day(), completionTime.hour(), completionTime.minute());
				t.setTaskCompletionDt(gc.getTime());
				
				t.setStaffCompletedPersonId((Long) ui.cmbStaffCompleted.itemData(ui.cmbStaffCompleted.currentIndex()));
			}
			else{
				t.setTaskCompletionDt(null);
				
				t.setStaffCompletedPersonId(null);
			}				
						
			if(ui.chkPopUp.isChecked())
				t.setPopup(true);
			else
				t.setPopup(false);
			
			// CIP is only set when it is enabled for the task type
			if(ui.chkCIP.isEnabled())
			{
				t.setCIP(ui.chkCIP.isChecked());
			}
			else
			{
				t.setCIP(false);
			}
			
			// if task is recurring, save recurrence parameters
			if(ui.cmbFrequency.currentIndex() != 0){
				
				// Each radio branch writes all six recurrence fields and nulls the ones it does
				// not use, so only the checked pattern reaches the DTO. DayWeekMonthRecur holds
				// the interval for radioRec1 to radioRec4 and the day of month for radioRec5.
				t.setFrequencyId((Long) ui.cmbFrequency.itemData(ui.cmbFrequency.currentIndex()));
				
				if(ui.radioRec1.isChecked()){
				
					t.setCountId(null);
					t.setDayId(null);
					t.setDayWeekMonthRecur(new Long(ui.editDay.value()));
					t.setMonthId(null);
					t.setMonthRecurMonth(null);
					t.setTimesPerDay(new Long(ui.editTimesPerDay.value()));
				}
				
				if(ui.radioRec2.isChecked()){
					
					t.setCountId(null);
					t.setDayId((Long) ui.cmbDay.itemData(ui.cmbDay.currentIndex()));
					t.setDayWeekMonthRecur(new Long(ui.editWeek.value()));
					t.setMonthId(null);
					t.setMonthRecurMonth(null);
					t.setTimesPerDay(null);
				}
				
				// loadTaskDetails tells radioRec3 from radioRec4 by whether MonthRecurMonth is
				// null, and radioRec5 from radioRec6 by whether DayWeekMonthRecur is null, so
				// these nulls must be kept as written.
				if(ui.radioRec3.isChecked()){
					
					t.setCountId(null);
					t.setDayId(null);
					t.setDayWeekMonthRecur(new Long(ui.editDayEvery.value()));
					t.setMonthId(null);
					t.setMonthRecurMonth(new Long(ui.editMonth.value()));
					t.setTimesPerDay(null);
				}
				
				if(ui.radioRec4.isChecked()){
					
					t.setCountId((Long) ui.cmbNo.itemData(ui.cmbNo.currentIndex()));
					t.setDayId((Long) ui.cmbDay2.itemData(ui.cmbDay2.currentIndex()));
					t.setDayWeekMonthRecur(new Long(ui.editMonth2.value()));
					t.setMonthId(null);
					t.setMonthRecurMonth(null);
					t.setTimesPerDay(null);
				}
				
				if(ui.radioRec5.isChecked()){
					
					t.setCountId(null);
					t.setDayId(null);
					t.setDayWeekMonthRecur(new Long(ui.editMonth3.value()));
					t.setMonthId((Long) ui.cmbMonth.itemData(ui.cmbMonth.currentIndex()));
					t.setMonthRecurMonth(null);
					t.setTimesPerDay(null);
				}
				
				if(ui.radioRec6.isChecked()){
					
					t.setCountId((Long) ui.cmbNo2.itemData(ui.cmbNo2.currentIndex()));
					t.setDayId((Long) ui.cmbDay3.itemData(ui.cmbDay3.currentIndex()));
					t.setDayWeekMonthRecur(null);
					t.setMonthId((Long) ui.cmbMonth2.itemData(ui.cmbMonth2.currentIndex()));
					t.setMonthRecurMonth(null);
					t.setTimesPerDay(null);
				}			
				
				qdt = ui.dtRecurrenceEndDt.dateTime().date();
				// Clearing first makes the recurrence end midnight of the chosen day, unlike the
				// start date, which kept the current time of day.
				gc.clear();
				
				gc.set(qdt.year(), qdt.month() - 1, qdt.day());
				t.setRecurrenceEndDt(gc.getTime());
			}
			else{
				// A non-recurring task sends all recurrence fields as null; for a stored task that
				// had a frequency, this makes the comparison below count it as a changed
				// recurrence.
				t.setFrequencyId(null);
				t.setCountId(null);				
				t.setDayId(null);
				t.setDayWeekMonthRecur(null);
				t.setMonthId(null);
				t.setMonthRecurMonth(null);
				t.setRecurrenceEndDt(null);
				t.setTimesPerDay(null);
			}				
			
			// Added Parts
			ArrayList partsAdded = ui.tblParts.getAddedRows();			
			// Parts follow the chemical pattern: added rows give the TaskPart at element 6,
			// removed rows give ids, and empty lists become null.
			if(partsAdded != null && !partsAdded.isEmpty()){
				
				ArrayList<TaskPart> lst = new ArrayList<TaskPart>();
				
				for(Iterator it = partsAdded.iterator(); it.hasNext();){
					Object obj[] = (Object[]) it.next();
					lst.add((TaskPart) obj[6]);
				}
				
				t.setTaskPartsAdded(lst.toArray(new TaskPart[0]));
			}
			else
				t.setTaskPartsAdded(null);
			
			// Deleted Parts
			ArrayList partsDeleted = ui.tblParts.getRemovedRowIDs();
			if(partsDeleted != null && !partsDeleted.isEmpty()){
				
				ArrayList<Long> lst = new ArrayList<Long>();
				
				for(Iterator it = partsDeleted.iterator(); it.hasNext();){
					Long obj = (Long) it.next();
					lst.add(obj);
				}
				
				t.setTaskPartsDeleted(lst.toArray(new Long[0]));
			}
			else
				t.setTaskPartsDeleted(null);			
			
			// Creator id and name come from the PERSON_ID and USERNAME values in
			// Navigation.session.
			t.setCreatedById((Long)Navigation.session.get("PERSON_ID"));
			t.setCreatedBy((String)Navigation.session.get("USERNAME"));			

			// Save Task

			// set project id
			t.setProjectId(new Long(projectId));				
				
			// recurrenceChanged records a difference from the loaded recurrence,
			// deleteChildrenWhileUpdate is passed to updateTask, and cancel stops the save after
			// the prompt.
			boolean recurrenceChanged = false;
			boolean deleteChildrenWhileUpdate = false;
			boolean cancel = false;
			
			// set the parent task id
			if(taskID == -1){
				t.setParentTaskId(null);
			}
			else{
				// An update keeps the parent task id of the loaded task rather than reading one
				// from the form.
				t.setParentTaskId(taskDetails.getParentTaskId());
				
				// updating an existing task
				if(t.getFrequencyId() != null || taskDetails.getFrequencyId() != null){
					// check if the recurrence has been changed
					
					if(t.getFrequencyId() == null || taskDetails.getFrequencyId() == null)
						recurrenceChanged = true;
					else if(!t.getFrequencyId().equals(taskDetails.getFrequencyId()) ||
							!t.getRecurrenceEndDt().equals(taskDetails.getRecurrenceEndDt()))
						recurrenceChanged = true;
					else{
						
						// frequency id and recurrence end dt are the same in both old and new task
						// check if other recurrence parameters have been changed.
						// this will depend on the frequency id.
						
						if(t.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY)
							if(!t.getDayWeekMonthRecur().equals(taskDetails.getDayWeekMonthRecur()))
								recurrenceChanged = true;
						
						if(t.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY)
							if(!t.getDayWeekMonthRecur().equals(taskDetails.getDayWeekMonthRecur()) ||
							   !t.getDayId().equals(taskDetails.getDayId()))
								recurrenceChanged = true;
						
						// Monthly: MonthRecurMonth null on both sides means radioRec4 both times,
						// compared by count, day and interval; null on one side means the pattern
						// switched, which is a change; set on both means radioRec3, compared by
						// month interval and day.
						if(t.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY){							
							
							if(t.getMonthRecurMonth() == null && taskDetails.getMonthRecurMonth() == null){
								
								if(!t.getCountId().equals(taskDetails.getCountId()) ||
								!t.getDayId().equals(taskDetails.getDayId()) ||								   
								!t.getDayWeekMonthRecur().equals(taskDetails.getDayWeekMonthRecur()))
									recurrenceChanged = true;
							}							
							else{
								if(t.getMonthRecurMonth() == null || 
								  taskDetails.getMonthRecurMonth() == null)
									recurrenceChanged = true;
								else if(!t.getMonthRecurMonth().equals(taskDetails.getMonthRecurMonth()) ||
								   !t.getDayWeekMonthRecur().equals(taskDetails.getDayWeekMonthRecur()))
								recurrenceChanged = true;
							}
						}
						
						// Annual: DayWeekMonthRecur null on both sides means radioRec6, compared
						// by count, day and month; null on one side is a switch and a change; set
						// on both means radioRec5, compared by day and month.
						if(t.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY){
							
							if(t.getDayWeekMonthRecur() == null && taskDetails.getDayWeekMonthRecur() == null){
								
								if(!t.getCountId().equals(taskDetails.getCountId()) ||
								!t.getDayId().equals(taskDetails.getDayId()) ||								   
								!t.getMonthId().equals(taskDetails.getMonthId()))
									recurrenceChanged = true;
							}
							else{
								if(t.getDayWeekMonthRecur() == null || 
								  taskDetails.getDayWeekMonthRecur() == null)
									recurrenceChanged = true;
								else if(!t.getDayWeekMonthRecur().equals(taskDetails.getDayWeekMonthRecur()) ||
								   !t.getMonthId().equals(taskDetails.getMonthId()))
								recurrenceChanged = true;
							}
						}
					}
				}				
								
				// recurrent task: ask whether to update this occurrence or the whole series
				if(t.getFrequencyId() != null){
					
					// Shown for each update of a task that has a frequency, even when only other
					// fields changed: a changed recurrence offers Yes or No, an unchanged one
					// offers Yes for this occurrence, Yes to All for the series forward, or
					// Cancel.
					QMessageBox msgBox = new QMessageBox(Icon.Question, tr("CUPSS"), tr(""));
					msgBox.setStyleSheet(Util.getBaseStyle());
					
					if(recurrenceChanged){
						
						msgBox.setText(tr("This is a recurrent task and the recurrence has been changed!\n" +
								"This change will affect the whole series forward!\n" +
								"Are you sure you want to continue?"));
						
						msgBox.setStandardButtons(new StandardButtons(StandardButton.Yes, StandardButton.No));
			        	msgBox.setDefaultButton(QMessageBox.StandardButton.No);
					}
					else{						
						msgBox.setText(tr("This is a recurrent task!\nDo you want to update only this occurrence, or the whole series forward?"));						
						msgBox.setStandardButtons(new StandardButtons(StandardButton.Yes, StandardButton.YesToAll, StandardButton.Cancel));
			        	msgBox.setDefaultButton(QMessageBox.StandardButton.Cancel);
					}            						
					int result = msgBox.exec();
					
					msgBox.dispose();
		        	
					// Yes after a changed recurrence and Yes to All both set
					// deleteChildrenWhileUpdate; Yes on an unchanged recurrence updates without
					// it; any other result cancels and leaves the dialog open with its edits.
					if (result == StandardButton.Yes.value()) {		            	
						// children are only deleted when the recurrence has changed
						if(recurrenceChanged == true)
							deleteChildrenWhileUpdate = true;						
		        	}	
					else if(result == StandardButton.YesToAll.value()){
						deleteChildrenWhileUpdate = true;	
					}
					else{
						cancel = true;
					} 
				}				
			}
			
			// New tasks (taskID -1) go to addTask; loaded tasks go to updateTask with the series
			// flag, each inside a shown and then hidden progress bar.
			if(cancel == false){
				Navigation.showProgressBar();
				
				if(taskID == -1){
					Navigation.setProgressBarMaxValue(7);
					OMDAO.addTask(t);
				}
				else{
					Navigation.setProgressBarMaxValue(11);
					OMDAO.updateTask(t, deleteChildrenWhileUpdate);
				}			
				
				// The Long emitted is the fixed value 1, not the id of the saved task.
				Navigation.hideProgressBar();
				
				// notify listeners that the task details have been saved
				taskDetailsSaved.emit(new Long(1));
				
				((QDialog)parentWidget().parent().parent()).accept();
				((QDialog)parentWidget().parent().parent()).disposeLater();		
			}
			
		}		
	}
	
	/**
	 * A loaded task gets a report generated for its id; an unsaved one opens the blank worksheet
	 * under output/templates in the working directory. Either file is opened with the desktop's
	 * default application, a failure is only printed, and the dialog closes either way.
	 */
	private void printWorkOrder(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
				
		String fileName = "";
		if(taskID != -1)
		{
			fileName = GenerateTaskWorkOrderReport.generateReport(taskID);
		}
		else
		{
			fileName = System.getProperty("user.dir") + "/output/templates/BlankTaskWorksheet.rtf";
		}
		
		try {
			Desktop.getDesktop().open(new File(fileName));
		} catch (Exception e) {
			e.printStackTrace();		
		}
		
		// Close the dialog
		((QDialog)parentWidget().parent().parent()).reject();
		((QDialog)parentWidget().parent().parent()).disposeLater();		
	}	
	
	/**
	 * initializeTaskDetailsDialog hides the delete link and only loadTaskDetails shows it, which
	 * is what keeps taskDetails set when this runs.
	 */
	private void deleteTask(){
		
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		// check if task is a recurrence task. 
		// if yes, display a dialog asking if the deletion should be only on this task or should all subsequent tasks be deleted
		// if no, confirm deletion
		QMessageBox msgBox = new QMessageBox(Icon.Question, tr("CUPSS"), tr(""));
		msgBox.setStyleSheet(Util.getBaseStyle());
		if(taskDetails.getFrequencyId() != null){
			
			msgBox.setText(tr("This is a recurrent task!\nDo you want to delete only this occurrence,\nor the whole series forward?"));						
			msgBox.setStandardButtons(new StandardButtons(StandardButton.Yes, StandardButton.YesToAll, StandardButton.Cancel));
        	msgBox.setDefaultButton(QMessageBox.StandardButton.Cancel);				
		}
		else{
			
			msgBox.setText(tr("Are you sure you want to delete this task?"));
			msgBox.setStandardButtons(new StandardButtons(StandardButton.Yes, StandardButton.No));
        	msgBox.setDefaultButton(QMessageBox.StandardButton.No);
		}
		
       	int result = msgBox.exec();
       	msgBox.dispose();
       	
		// Yes deletes with false (this task only) and Yes to All with true (series forward); a
		// non-recurring task is offered only Yes or No, so it always takes the false path, and No
		// or Cancel leave the dialog open.
		if (result == StandardButton.Yes.value()) {
			Navigation.showProgressBar();
			Navigation.setProgressBarMaxValue(6);
			OMDAO.deleteTask(taskID, false);				
			Navigation.hideProgressBar();
			
			// notify listeners that the task details have changed
			taskDetailsSaved.emit(new Long(1));
			
			// close the parent dialog
			((QDialog)parentWidget().parent().parent()).accept();
			((QDialog)parentWidget().parent().parent()).disposeLater();
        } 
		
		if (result == StandardButton.YesToAll.value()) {
			Navigation.showProgressBar();
			Navigation.setProgressBarMaxValue(6);
			OMDAO.deleteTask(taskID, true);				
			Navigation.hideProgressBar();
			
			// notify listeners that the task details have changed
			taskDetailsSaved.emit(new Long(1));
			
			// close the parent dialog
			((QDialog)parentWidget().parent().parent()).accept();
			((QDialog)parentWidget().parent().parent()).disposeLater();
        }  
	}
	
	/**
	 * Rejects without emitting taskDetailsSaved, discarding all unsaved edits and table rows.
	 */
	private void cancelDialog(){
		// close the parent dialog
		((QDialog)parentWidget().parent().parent()).reject();
		((QDialog)parentWidget().parent().parent()).disposeLater();
	}
	
	/**
	 * An accepted popup rebuilds the combo from OMDAO and selects the entry whose id equals the
	 * popup's new id, with i+1 skipping the placeholder; example: a match at i 2 selects combo
	 * index 3. A rejected popup leaves the combo untouched.
	 */
	private void addManufSuppl(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		ManufacturerSupplierPopup msDialog = new ManufacturerSupplierPopup();
		int ret = msDialog.exec();
		
		if (ret == QDialog.DialogCode.Accepted.value()) {
						
			long jId = msDialog.getSupplManufJId();
			
			ui.cmbManufSuppl.clear();
			ui.cmbManufSuppl.addItem("Select Manufacturer - Supplier");
			SupplierManufacturer supplManuf[] = OMDAO.getSupplierManufacturer();
			if(supplManuf != null){
				for(int i=0; i<supplManuf.length; i++){
					ui.cmbManufSuppl.addItem(supplManuf[i].getManufacturerName() + " - " + supplManuf[i].getSupplierName(), supplManuf[i].getSupplManufId());
					
					if(supplManuf[i].getSupplManufId() == jId)
						ui.cmbManufSuppl.setCurrentIndex(i+1);
				}
			}				
			
		}
		
		msDialog.dispose();
	}
	
	/**
	 * Both staff combos are rebuilt after a person is added, because the popup's new entry must
	 * appear in each; clearing loses their selections, so the new person is selected as assigned
	 * staff and the earlier completer is restored by id.
	 */
	private void addStaffMember(){
		QSignalEmitter sender = signalSender();

		if (sender instanceof QLabel) {
			QLabel label = (QLabel) sender;
			String originalText = label.text();

			label.clear();
			label.setText(originalText);
		}
		
		StaffMemberPopup msDialog = new StaffMemberPopup();
		int ret = msDialog.exec();
		
		if (ret == QDialog.DialogCode.Accepted.value()) {
						
			long pId = msDialog.getPersonId();
			
			ui.cmbStaff.clear();
			ui.cmbStaff.addItem("Select Staff");
			
			// The completer id must be read before clear(); an index of 0 leaves it -1, which
			// matches no person.
			int idx = ui.cmbStaffCompleted.currentIndex();
			long complStaffId = -1;
			if(idx > 0)
				complStaffId = (Long) ui.cmbStaffCompleted.itemData(idx);
			ui.cmbStaffCompleted.clear();
			ui.cmbStaffCompleted.addItem("Select Staff");
						
			Person staff[] = OMDAO.getStaffByProject(projectId);
			if(staff != null){
				for(int i=0; i<staff.length; i++){
					ui.cmbStaff.addItem(staff[i].getLastName() + ", " + staff[i].getFirstName(), staff[i].getPersonId());
					ui.cmbStaffCompleted.addItem(staff[i].getLastName() + ", " + staff[i].getFirstName(), staff[i].getPersonId());
					if(staff[i].getPersonId() == pId)
						ui.cmbStaff.setCurrentIndex(i+1);
					if(staff[i].getPersonId() == complStaffId)
						ui.cmbStaffCompleted.setCurrentIndex(i+1);
				}
			}
		}
		
		msDialog.dispose();
	}
	
	// public methods
	public void initializeTaskDetailsDialog(){
		
		// apply the dialog style sheet
		final String dialogStyle = Util.getDialogStyle();
		if(dialogStyle != null && !dialogStyle.equals(""))
		{
			this.setStyleSheet(dialogStyle);
		}
		
		// The start date is set before the dateChanged connections below, so startDateChange does
		// not run for it and the dependent dates are set up by hand just after.
		ui.dtTaskStartDt.setDate(QDate.currentDate());
		ui.taskLength.setValue(1);
		
		ui.dtCompletedDt.setSpecialValueText("Empty");
		// A minimum one day before today, with the value set to that minimum, makes the edit show
		// "Empty", the sentinel the slots and saveAndClose test.
		ui.dtCompletedDt.setMinimumDate(QDate.currentDate().addDays(-1));
		ui.dtCompletedDt.setDate(QDate.currentDate().addDays(-1));
		ui.dtCompletedDt.setTime(new QTime(0,0,0));
		
		// Time edits default to noon but stay disabled until a real date is picked.
		ui.tCompletedTime.setTime(new QTime(12,0,0));
		ui.tCompletedTime.setEnabled(false);
		
		// chemical app dt and time
		ui.dtChemicalDt.setSpecialValueText("Empty");
		ui.dtChemicalDt.setMinimumDate(QDate.currentDate().addDays(-1));
		ui.dtChemicalDt.setDate(QDate.currentDate().addDays(-1));
		ui.dtChemicalDt.setTime(new QTime(0,0,0));
		
		ui.tChemicalTime.setTime(new QTime(12,0,0));
		ui.tChemicalTime.setEnabled(false);		
				
		// recurrence dt
		ui.dtRecurrenceEndDt.setMinimumDate(QDate.currentDate().addDays(-1));
		ui.dtRecurrenceEndDt.setDate(QDate.currentDate().addDays(-1));
		ui.dtRecurrenceEndDt.setTime(new QTime(0,0,0));
		
		// Slots are connected by string signature, so renaming a slot or changing its parameter
		// type breaks the link only at runtime.
		ui.cmbTaskType.currentIndexChanged.connect(this, "taskTypeChanged(Integer)");
		ui.cmbChemical.currentIndexChanged.connect(this, "chemicalChanged(Integer)");
		ui.cmbFrequency.currentIndexChanged.connect(this, "freqChanged(Integer)");
		ui.cmbSelectAsset.currentIndexChanged.connect(this, "assetChanged(Integer)");
		ui.cmbAssetCategory.currentIndexChanged.connect(this, "assetCategoryChanged(Integer)");
		ui.cmbMonth.currentIndexChanged.connect(this, "recurMonthChanged(Integer)");
		ui.dtTaskStartDt.dateChanged.connect(this, "startDateChange(QDate)");
		ui.dtCompletedDt.dateChanged.connect(this, "completedDateChange(QDate)");
		ui.dtChemicalDt.dateChanged.connect(this, "chemicalDateChange(QDate)");
		ui.lnkAddChemical.linkActivated.connect(this, "addChemical()");
		ui.lnkAddPart.linkActivated.connect(this, "addPart()");
		ui.lnkAddNewStaff.linkActivated.connect(this, "addStaffMember()");
		ui.lnkEnterNewAsset.linkActivated.connect(this, "enterAssetDetails()");
		ui.lnkAddManufSuppl.linkActivated.connect(this, "addManufSuppl()");
		ui.lnkSaveAndClose.linkActivated.connect(this, "saveAndClose()");
		ui.lnkPrintWorkOrder.linkActivated.connect(this, "printWorkOrder()");
		ui.lnkDelete.linkActivated.connect(this, "deleteTask()");
		ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
		
		// task type combo is hierarchical, indented by level
		LookupItem custTaskType[] = LookupDAO.getHierarchicalLookupItemsByTableName("TASK_TYPE");
		// Item data here is the whole LookupItem, not an id, because taskTypeChanged and
		// saveAndClose need both its id and its parent id; the text is prefixed by
		// Util.getRepeatString of three spaces and the item's level.
		if(custTaskType != null){
			for(int i=0; i<custTaskType.length; i++)
				ui.cmbTaskType.addItem(Util.getRepeatString("   ", custTaskType[i].getLevel().intValue()) + custTaskType[i].getCode(), custTaskType[i]);
		}
		
		// asset categories for the project
		LookupItem assetCategs[] = LookupDAO.getAssetCategoryLookupItemsByProject(projectId);
		if(assetCategs != null){
			for(int i=0; i<assetCategs.length; i++){
				ui.cmbAssetCategory.addItem(assetCategs[i].getCode(), assetCategs[i].getId());
			}
		}
		
		// PARAMETER items fill the chemical combo with their ids as data; the id-310 checks in
		// chemicalChanged and addChemical compare against this data.
		LookupItem params[] = LookupDAO.getLookupItemsByTableName("PARAMETER");
		if(params != null){
			for(int i=0; i<params.length; i++)
				ui.cmbChemical.addItem(params[i].getCode(), params[i].getId());
		}
		
		LookupItem freqs[] = LookupDAO.getLookupItemsByTableName("RECURRENCE_FREQUENCY");
		if(freqs != null){
			for(int i=0; i<freqs.length; i++)
				ui.cmbFrequency.addItem(freqs[i].getCode(), freqs[i].getId());
		}
		
		// One weekday list fills all three day combos, and the month and count lists fill two
		// each, so a stored id can be matched in whichever combo its pattern uses.
		LookupItem days[] = LookupDAO.getLookupItemsByTableName("WEEKDAY");
		if(days != null){
			for(int i=0; i<days.length; i++){
				ui.cmbDay.addItem(days[i].getCode(), days[i].getId());
				ui.cmbDay2.addItem(days[i].getCode(), days[i].getId());
				ui.cmbDay3.addItem(days[i].getCode(), days[i].getId());
			}
		}
		
		LookupItem months[] = LookupDAO.getLookupItemsByTableName("MONTH");
		if(months != null){
			for(int i=0; i<months.length; i++){
				ui.cmbMonth.addItem(months[i].getCode(), months[i].getId());
				ui.cmbMonth2.addItem(months[i].getCode(), months[i].getId());
			}
		}
		
		LookupItem counts[] = LookupDAO.getLookupItemsByTableName("COUNT");
		if(counts != null){
			for(int i=0; i<counts.length; i++){
				ui.cmbNo.addItem(counts[i].getCode(), counts[i].getId());
				ui.cmbNo2.addItem(counts[i].getCode(), counts[i].getId());
			}
		}
		
		// Assigned and completer combos receive identical entries in the same order, which
		// completedDateChange relies on when it copies the index.
		Person staff[] = OMDAO.getStaffByProject(projectId);
		if(staff != null){
			for(int i=0; i<staff.length; i++){
				ui.cmbStaff.addItem(staff[i].getLastName() + ", " + staff[i].getFirstName(), staff[i].getPersonId());
				ui.cmbStaffCompleted.addItem(staff[i].getLastName() + ", " + staff[i].getFirstName(), staff[i].getPersonId());
			}
		}
		
		Asset asset[] = OMDAO.getAssetByProject(projectId);
		
		if(asset != null){
			for(int i=0; i<asset.length; i++){
				ui.cmbSelectAsset.addItem(asset[i].getAssetName(), asset[i].getAssetId());
			}
		}
		
		
		SupplierManufacturer supplManuf[] = OMDAO.getSupplierManufacturer();
		if(supplManuf != null){
			for(int i=0; i<supplManuf.length; i++){
				ui.cmbManufSuppl.addItem(supplManuf[i].getManufacturerName() + " - " + supplManuf[i].getSupplierName(), supplManuf[i].getSupplManufId());
			}
		}				
		
		// A new boolean array is all false, so no column of either five-column table is editable;
		// the five headers match the five cells built in addChemical, addPart and loadTaskDetails.
		String chemAddCols[] = {"Chemical", "Amount", "Unit", "Date", "Time"};
		boolean chemAddEditable[] = new boolean[5];	
		ui.tblChemical.initializeTable(this, chemAddCols, chemAddEditable);
		ui.tblChemical.enableMenu(false, false, true);

		String partsCols[] = {"Man/Sup", "Name", "Number", "Cost", "Labor"};
		boolean partsEditable[] = new boolean[5];	
		ui.tblParts.initializeTable(this, partsCols, partsEditable);
		ui.tblParts.enableMenu(false, false, true);
		
		// The delete link and its divider stay hidden for new tasks, so deleteTask is reachable
		// only after loadTaskDetails.
		ui.lblPipeDelete.setVisible(false);
		ui.lnkDelete.setVisible(false);
	}
	
	/**
	 * Must follow construction; it sets taskID and taskDetails, which put saveAndClose in update
	 * mode. Combos are matched by item data from index 1, skipping the placeholder, and a value
	 * with no match leaves the combo unchanged.
	 */
	public void loadTaskDetails(long taskID){		
		// when task details are loaded, the delete link and its divider are shown
		ui.lblPipeDelete.setVisible(true);
		ui.lnkDelete.setVisible(true);		
		
		this.taskID = taskID;
		
		taskDetails = OMDAO.getTaskDetails(taskID);
		
		ui.editTaskName.setText(taskDetails.getTaskName());
		ui.editTaskName.setCursorPosition(0);
		// Task type data is a LookupItem, so the match is on its id rather than on the data
		// itself.
		for(int i = 1; i < ui.cmbTaskType.count(); i++){
			if(((LookupItem) ui.cmbTaskType.itemData(i)).getId().equals(taskDetails.getTaskTypeId())){
				ui.cmbTaskType.setCurrentIndex(i);
				break;
			}
		}
	
		ui.editTaskDetails.setText(taskDetails.getTaskNotes());		
		ui.editTaskCost.setValue(taskDetails.getTaskCost());
		
		ui.editPercDeferred.setValue(taskDetails.getPercDeferred());
		
		for(int i = 1; i < ui.cmbStaff.count(); i++){
			if(((Long) ui.cmbStaff.itemData(i)).equals(taskDetails.getStaffPersonId())){
				ui.cmbStaff.setCurrentIndex(i);
				break;
			}
		}
		
		// When the date actually changes, this fires startDateChange, which resets the length to 1
		// and the dependent dates to one day before the start, so the length and those dates must
		// be loaded after this line.
		ui.dtTaskStartDt.setDate(Util.dateToQDate(taskDetails.getTaskStartDt()));
		
		// The day count is rebuilt from the stored dates as the millisecond difference over one
		// day, rounded, plus one. Example: start 10 May and end 12 May at the same time give 2 + 1
		// = 3, which saveAndClose turns back into the same end date; rounding absorbs an hour's
		// shift from daylight saving.
		long duration = Math.round((taskDetails.getTaskEndDt().getTime() - taskDetails.getTaskStartDt().getTime()) / (double) (24 * 60 * 60 * 1000)) + 1;
		ui.taskLength.setValue((int)duration);
				
		// chemical app dt and time
		ui.dtChemicalDt.setSpecialValueText("Empty");
		ui.dtChemicalDt.setMinimumDate(Util.dateToQDate(taskDetails.getTaskStartDt()).addDays(-1));
		ui.dtChemicalDt.setDate(Util.dateToQDate(taskDetails.getTaskStartDt()).addDays(-1));

		// The maximum is today when the start is today or earlier, and otherwise the stored end
		// date.
		if(QDate.currentDate().compareTo(Util.dateToQDate(taskDetails.getTaskStartDt())) == 0 ||
		   QDate.currentDate().compareTo(Util.dateToQDate(taskDetails.getTaskStartDt())) > 0)
			ui.dtChemicalDt.setMaximumDate(QDate.currentDate());
		else
			ui.dtChemicalDt.setMaximumDate(Util.dateToQDate(taskDetails.getTaskEndDt()));
	
		ui.dtChemicalDt.setTime(new QTime(0,0,0));
		
		ui.tChemicalTime.setEnabled(false);
		
		if(taskDetails.getTaskCompletionDt() != null){
			// This fires completedDateChange, which enables the time and copies the assigned staff
			// into the completer combo; the loop below then replaces that copy with the stored
			// completer.
			ui.dtCompletedDt.setDate(Util.dateToQDate(taskDetails.getTaskCompletionDt()));
			
			ui.tCompletedTime.setEnabled(true);
			ui.tCompletedTime.setTime(Util.dateToQTime(taskDetails.getTaskCompletionDt()));
			
			ui.cmbStaffCompleted.setEnabled(true);
			
			// chemical app dt and time
			ui.dtChemicalDt.setMaximumDate(ui.dtCompletedDt.date());						
			
			for(int i = 1; i < ui.cmbStaffCompleted.count(); i++){
				if(((Long) ui.cmbStaffCompleted.itemData(i)).equals(taskDetails.getStaffCompletedPersonId())){
					ui.cmbStaffCompleted.setCurrentIndex(i);
					break;
				}
			}
		}
		
		if(taskDetails.isPopup())
			ui.chkPopUp.setChecked(true);
		else ui.chkPopUp.setChecked(false);
		
		if(taskDetails.isCIP())
		{
			ui.chkCIP.setChecked(true);
		}
		else
		{
			ui.chkCIP.setChecked(false);
		}
		
		// Selecting the frequency fires freqChanged, which enables the pattern controls that the
		// radio and value settings below then fill.
		if(taskDetails.getFrequencyId() != null){
			
			for(int i = 1; i < ui.cmbFrequency.count(); i++){
				if(((Long) ui.cmbFrequency.itemData(i)).equals(taskDetails.getFrequencyId())){
					ui.cmbFrequency.setCurrentIndex(i);
					break;
				}
			}
			
			ui.dtRecurrenceEndDt.setDate(Util.dateToQDate(taskDetails.getRecurrenceEndDt()));
			
			if(taskDetails.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_DAILY){
				ui.radioRec1.setChecked(true);
				ui.editDay.setValue(taskDetails.getDayWeekMonthRecur().intValue());	
				ui.editTimesPerDay.setValue(taskDetails.getTimesPerDay().intValue());
			}
			
			if(taskDetails.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_WEEKLY){
				ui.radioRec2.setChecked(true);
				ui.editWeek.setValue(taskDetails.getDayWeekMonthRecur().intValue());
				
				for(int i = 1; i < ui.cmbDay.count(); i++){
					if(((Long) ui.cmbDay.itemData(i)).equals(taskDetails.getDayId())){
						ui.cmbDay.setCurrentIndex(i);
						break;
					}
				}
			}
			
			// Monthly and annual patterns are told apart by which fields are null, the same
			// convention that saveAndClose writes.
			if(taskDetails.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_MONTHLY){
				if(taskDetails.getMonthRecurMonth() == null){
					ui.radioRec4.setChecked(true);
					
					for(int i = 1; i < ui.cmbNo.count(); i++){
						if(((Long) ui.cmbNo.itemData(i)).equals(taskDetails.getCountId())){
							ui.cmbNo.setCurrentIndex(i);
							break;
						}
					}
	
					for(int i = 1; i < ui.cmbDay2.count(); i++){
						if(((Long) ui.cmbDay2.itemData(i)).equals(taskDetails.getDayId())){
							ui.cmbDay2.setCurrentIndex(i);
							break;
						}
					}					
					
					ui.editMonth2.setValue(taskDetails.getDayWeekMonthRecur().intValue());
				}
				else{
					ui.radioRec3.setChecked(true);
					ui.editDayEvery.setValue(taskDetails.getDayWeekMonthRecur().intValue());
					ui.editMonth.setValue(taskDetails.getMonthRecurMonth().intValue());
				}
			}
			
			if(taskDetails.getFrequencyId() == CUPSSConstants.LL_ID_RECUR_FREQ_ANNUALLY){
				if(taskDetails.getDayWeekMonthRecur() != null){
					ui.radioRec5.setChecked(true);
					
					for(int i = 1; i < ui.cmbMonth.count(); i++){
						if(((Long) ui.cmbMonth.itemData(i)).equals(taskDetails.getMonthId())){
							ui.cmbMonth.setCurrentIndex(i);
							break;
						}
					}
					// cmbMonth is set first, so recurMonthChanged has already capped editMonth3's
					// maximum and a stored day above that cap is clamped by the spin box.
					ui.editMonth3.setValue(taskDetails.getDayWeekMonthRecur().intValue());
				}
				else{
					ui.radioRec6.setChecked(true);
					
					for(int i = 1; i < ui.cmbNo2.count(); i++){
						if(((Long) ui.cmbNo2.itemData(i)).equals(taskDetails.getCountId())){
							ui.cmbNo2.setCurrentIndex(i);
							break;
						}
					}
	
					for(int i = 1; i < ui.cmbDay3.count(); i++){
						if(((Long) ui.cmbDay3.itemData(i)).equals(taskDetails.getDayId())){
							ui.cmbDay3.setCurrentIndex(i);
							break;
						}
					}
					
					for(int i = 1; i < ui.cmbMonth2.count(); i++){
						if(((Long) ui.cmbMonth2.itemData(i)).equals(taskDetails.getMonthId())){
							ui.cmbMonth2.setCurrentIndex(i);
							break;
						}
					}
				}
			}
		}
		
		// A match fires assetChanged, which locks the new-asset fields.
		if(taskDetails.getAssetId() != null){
			for(int i = 1; i < ui.cmbSelectAsset.count(); i++){
				if(((Long) ui.cmbSelectAsset.itemData(i)).equals(taskDetails.getAssetId())){
					ui.cmbSelectAsset.setCurrentIndex(i);
					break;
				}
			}
		}
		
		// Stored rows enter through addRow with their stored id, unlike rows typed here, which use
		// addNewRow; saveAndClose sends getAddedRows as additions and getRemovedRowIDs as
		// deletions.
		if(taskDetails.getChemicals() != null){
			for(int i=0; i<taskDetails.getChemicals().length; i++){
				Chemical c = taskDetails.getChemicals()[i];
				Object obj[] = new Object[5];
				obj[0] = c.getChemicalName();
				obj[1] = c.getChemicalValue().toString();
				obj[2] = c.getChemicalUnit();
				// The single chemical Date supplies both the date and the time cell.
				obj[3] = Util.dateToQDate(c.getChemicalDate());
				obj[4] = Util.dateToQTime(c.getChemicalDate());				
				ui.tblChemical.addRow(c.getChemicalTaskJId().longValue(), obj, c);
			}
		}
		
		if(taskDetails.getTaskParts() != null){
			for(int i=0; i<taskDetails.getTaskParts().length; i++){
				TaskPart t = taskDetails.getTaskParts()[i];
				Object obj[] = new Object[5];
				obj[0] = t.getManufacturerName() + " - " + t.getSupplierName();
				obj[1] = t.getPartName();
				obj[2] = t.getPartNumber();
				obj[3] = t.getPartCost().toString();
				obj[4] = t.getLaborMaintCost().toString();				
				ui.tblParts.addRow(t.getTaskPartId().longValue(), obj, t);
			}
		}		
	}
	
	/**
	 * GregorianCalendar months are 0-based and QDate months 1-based, hence the +1; example: a Date
	 * in calendar month 0 becomes QDate month 1. A changed date fires startDateChange, resetting
	 * the length and dependent dates.
	 */
	public void setTaskDate(Date dt){
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(dt);
		QDate qdt = new QDate();
		qdt.setDate(gc.get(GregorianCalendar.YEAR), gc.get(GregorianCalendar.MONTH) + 1, gc.get(GregorianCalendar.DAY_OF_MONTH));
		ui.dtTaskStartDt.setDate(qdt);
		ui.dtTaskStartDt.setTime(new QTime(0,0,0));
	}
	
	/**
	 * Index 0 is skipped; an unknown id leaves the selection as it was, and a match fires
	 * assetChanged, which locks the new-asset fields.
	 */
	public void setAssetId(long assetId){
		for(int i = 1; i < ui.cmbSelectAsset.count(); i++){
			if(((Long) ui.cmbSelectAsset.itemData(i)).longValue() == assetId){
				ui.cmbSelectAsset.setCurrentIndex(i);
				break;
			}
		}
	}
}
