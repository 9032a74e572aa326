/*
 * Dialog that collects a date range and a task category for one project, then produces and opens a
 * work order report. initDialog styles the dialog, seeds both dates with today and wires the date
 * change and the two link labels. printWorksheets validates the range and counts the matching
 * tasks. Only when the count is between 1 and MAX_TASKS_PRINTED does it fetch their ids, generate
 * the report file and open it with the desktop's default application. projectId is fixed at
 * construction and feeds every query.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.PrintWorkOrder;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.GenerateTaskWorkOrderReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QLabel;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;

public class WorkOrderRangePopup extends QDialog
{
    /**
     * Upper bound on matching tasks: with 500 tasks the report proceeds, with 501 a warning is
     * shown and nothing is generated.
     */
    public final static long MAX_TASKS_PRINTED = 500;

    public Ui_WorkOrderRangePopup ui = new Ui_WorkOrderRangePopup();
    /**
     * -1 is only the initializer; both constructors overwrite it before initDialog runs.
     */
    private long projectId = -1L;

    public WorkOrderRangePopup(long projectId)
    {
        // ui.setupUi must run before initDialog, which reads and wires ui's widgets.
        ui.setupUi(this);
        
        this.projectId = projectId;
        initDialog();
    }

    public WorkOrderRangePopup(QWidget parent, long projectId)
    {
        super(parent);
        ui.setupUi(this);
        
        this.projectId = projectId;
        initDialog();
    }
    
    public void initDialog()
    {
        // apply the dialog style of the current color theme
        String dialogStyle = Util.getDialogStyle();
        // The theme stylesheet is applied only when it is non-null and non-empty, otherwise the
        // default look stays.
        if((dialogStyle != null) && !(dialogStyle.equals("")))
        {
            this.setStyleSheet(dialogStyle);
        }

        this.setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);

        ui.dtStartDt.setDate(QDate.currentDate());
        ui.dtEndDt.setDate(QDate.currentDate());
        // Focusing the label keeps the date editors from starting with keyboard focus.
        ui.label.setFocus(); // set initial focus on the label

        // Only the start date is watched; changing it moves the end date along, so the range can
        // start after it ends only if the end date is later edited to an earlier date.
        ui.dtStartDt.dateChanged.connect(this, "startDateChange(QDate)");
        ui.lnkCancel.linkActivated.connect(this, "cancelDialog()");
        ui.lnkPrintWorksheets.linkActivated.connect(this, "printWorksheets()");
    }

    private void cancelDialog()
    {
        // reject closes the dialog with the rejected result, then disposeLater schedules the
        // native object for deletion once control returns to the event loop.
        reject();
        disposeLater();
    }
    
    /**
     * Sets the end date to the newly selected start date
     * @param dt the new start date
     */
    private void startDateChange(QDate dt)
    {
        ui.dtEndDt.setDate(dt);
    }
    
    private void printWorksheets()
    {
        // When the call came from a label's signal, that label's text is cleared and set back to
        // the same value.
        QSignalEmitter sender = signalSender();
        if (sender instanceof QLabel)
        {
            QLabel label = (QLabel)sender;
            String originalText = label.text();
            label.clear();
            label.setText(originalText);
        }
        
        String msg = "";
        // A date edit whose text reads Empty counts as having no date; messages accumulate so
        // every problem shows in one warning.
        if(ui.dtStartDt.text().equals("Empty")) {
            msg += "Please specify a Start Date.\n";
        }
        
        if(ui.dtEndDt.text().equals("Empty")) {
            msg += "Please specify an End Date.\n";
        }

        if(!ui.dtStartDt.text().equals("Empty") && !ui.dtEndDt.text().equals("Empty")) {
            // compareTo above zero means the start is later than the end; equal dates pass, giving
            // a one-day range.
            if (ui.dtStartDt.date().compareTo(ui.dtEndDt.date()) > 0)
            {
                msg += "Please specify an End Date greater than or equal to Start Date.\n";                        
            }
        }

        if(!msg.equals("")) {
            QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"), msg);
            msgBox.setStyleSheet(Util.getBaseStyle());
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
            msgBox.exec();
            msgBox.dispose();
        } else {
            PrintWorkOrder pwo = new PrintWorkOrder();
            
            pwo.setProjectId(new Long(projectId));
            pwo.setStartDate(Util.qDateToGregorianCalendar(ui.dtStartDt.date()).getTime());
            pwo.setEndDate(Util.qDateToGregorianCalendar(ui.dtEndDt.date()).getTime());

            if(ui.radioAllTasks.isChecked()) {
                // Each radio choice maps to a task type code: 1 for all, 2 for due, 3 for
                // completed; with none checked, the type stays unset on pwo.
                pwo.setPrintTaskTypes(new Long(1));
            } else if(ui.radioDueTasks.isChecked()) {
                pwo.setPrintTaskTypes(new Long(2));
            } else if(ui.radioCompletedTasks.isChecked()) {
                pwo.setPrintTaskTypes(new Long(3));
            }
            
            // The count is checked before any ids are fetched, so oversized or empty selections
            // stop at a warning without generating anything.
            long taskCount = OMDAO.getTaskCountByRangeAndType(pwo);
            if(taskCount > MAX_TASKS_PRINTED) {
                QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"),
                			"This functionality is limited to a maximum of " + MAX_TASKS_PRINTED + " tasks.\n" + 
                			"The selected criteria is returning " + taskCount + " tasks.\n" +
                			"Please limit the search criteria and try again.");
                msgBox.setStyleSheet(Util.getBaseStyle());
                msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
                msgBox.exec();
                msgBox.dispose();
            } else if(taskCount <= 0) {
                QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, tr("CUPSS"),
                "The selected criteria is not returning any tasks.\n" +
                "Please change the search criteria and try again.");
                msgBox.setStyleSheet(Util.getBaseStyle());
                msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
                msgBox.exec();
                msgBox.dispose();
            }
            else {
            	Navigation.showProgressBar();
    		    // The progress bar maximum is the task count; the int cast is in range because
    		    // taskCount is at most 500 here.
    		    Navigation.setProgressBarMaxValue((int) taskCount);
                ArrayList<Long> taskIds = OMDAO.getTasksByRangeAndType(pwo);
                String fileName = GenerateTaskWorkOrderReport.generateReport(taskIds, true);
                // A failure to open the file is only printed, so the progress bar is still hidden
                // and the dialog accepted afterward.
                try {
                    Desktop.getDesktop().open (new File(fileName));
                } catch(Exception e) {
                    e.printStackTrace();
                }
    		    Navigation.hideProgressBar();
                this.accept();
            }
        }
    }
}
