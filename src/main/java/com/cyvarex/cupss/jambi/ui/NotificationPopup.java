/*
 * A dialog that lists the current project's assets or O&M tasks, fetched from OMDAO, in one custom
 * table, centred over the main window and application-modal. Each popup method reads PROJECT_ID or
 * an asset id and fetches rows. It rebuilds the table only when rows exist or showWhenEmpty is
 * set, adds one row per record keyed by its id, and wires the table's signals to the handlers
 * here. Task variants record which list is shown in currentPopUpShown, and the asset id and name,
 * so refreshTaskList can redraw the same list after a task is saved. Opening a task shows a
 * TaskDetailsDialog whose signals come back to refreshTaskList and dialogClosed.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.OMDAO;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.OMTaskDetails;
import com.cyvarex.cupss.jambi.ui.om.TaskDetails;
import com.cyvarex.cupss.jambi.ui.om.TaskDetailsDialog;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QWidget;

public class NotificationPopup extends QDialog {

    public Ui_NotificationPopup ui = new Ui_NotificationPopup();
    private final int TASKSNOTIFICATION_POPUP = 0;
    private final int TODAYSTASKSNOTIFICATION_POPUP = 1;
    private final int PASTDUETASKSNOTIFICATION_POPUP = 2;
    private final int ALLASSETTASKSNOTIFICATION_POPUP = 3;
    private final int ALLASSETTASKSWITHSTATUSNOTIFICATION_POPUP = 4;
    /**
     * Holds one of the *_POPUP values, which refreshTaskList switches on.
     */
    private int currentPopUpShown = TASKSNOTIFICATION_POPUP;
    /**
     * Set by the first task popup that actually draws. Later task popups then skip connecting the
     * table's edit, delete and completed signals again, so each row action reaches its handler
     * once. The asset popups neither read nor set it.
     */
    private boolean initialized = false;
    /**
     * -1 means no asset. The asset task lists skip the DAO query then, so they draw only when
     * showWhenEmpty is true.
     */
    private long assetId = -1L;
    /**
     * Used only by the with-status asset list, for its title and for the refresh.
     */
    private String assetName = "";

    public NotificationPopup() {
        ui.setupUi(this);
        setStyleSheet(Util.getDialogStyle());
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);

    }

    /**
     * If a parent is given it must be a CupssHome, because the close handler casts parent() to
     * that type to refresh it.
     */
    public NotificationPopup(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        setStyleSheet(Util.getDialogStyle());
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);

    }

    /**
     * Reached through the close button's clicked signal by its on_btnClose_clicked name, so the
     * compiler sees no caller.
     */
    @SuppressWarnings("unused")
    private void on_btnClose_clicked() {
        if (parent() != null) {
            ((CupssHome) parent()).refreshForm();
        }
        // Rejects, then frees the native dialog once control returns to the event loop.
        reject();
        disposeLater();
    }

    private void showPopup() {
        // Get current application main window position and resize
        QRect g = Navigation.getCurrentWindowGeometry();
        // Centres a fixed 400x150 box on the main window. For a window at x=100, y=50, 1000x600,
        // the popup lands at x = 100 + 500 - 200 = 400 and y = 50 + 300 - 75 = 275.
        setGeometry(g.x() + (g.width() / 2) - 200, g.y() + (g.height() / 2)
                - 75, 400, 150);
        setWindowModality(Qt.WindowModality.ApplicationModal);
        show();
    }

    /**
     * Lists past-due assets. With none found and showWhenEmpty false, nothing is drawn or shown.
     * It does not change currentPopUpShown.
     */
    public void popupAssetNotification(boolean showWhenEmpty) {
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        Asset[] assets = OMDAO.getPastDueAssets(projectId);

        if ((assets != null && assets.length > 0) || showWhenEmpty) {
            String[] cols = {"Asset Name"};
            // A new boolean array is all false, so every column is read-only.
            boolean[] editable = new boolean[1];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.enableMenu(false, true, false);

            if (assets != null) {
                for (int i = 0; i < assets.length; i++) {
                    Object[] obj = new Object[1];
                    obj[0] = assets[i].getAssetName();
                    // The row key is the asset id, which the edit signal hands back to showAsset.
                    ui.customTable
                            .addRow(assets[i].getAssetId().longValue(), obj);
                }
            }
            // Connected on every call here, without the initialized guard the task lists use.
            ui.customTable.editCustomTableItem.connect(this,
                                                       "showAsset(Long)");
            setWindowTitle("Assets Needing Update");
            showPopup();
        }
    }

    /**
     * Stores the id under ASSET_ID before navigating, so the target page can read it from the
     * session. It then accepts and disposes the popup, so it closes as the page opens.
     */
    private void showAsset(Long id) {
        Navigation.session.put("ASSET_ID", id);
        Navigation.navigateToPage(201);
        accept();
        disposeLater();
    }

    /**
     * Builds a TaskDetails form for the project, loads the task, puts it in a TaskDetailsDialog's
     * scroll area and shows it modal, without blocking. Saving redraws this popup's list through
     * refreshTaskList. Closing the dialog disposes it through dialogClosed().
     * closeNotificationPopUp(true) also closes this popup.
     */
    private void showTask(Long id) {
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        TaskDetailsDialog tdd = new TaskDetailsDialog();
        TaskDetails td = new TaskDetails(projectId);
        td.taskDetailsSaved.connect(this, "refreshTaskList()");
        tdd.finished.connect(this, "dialogClosed()");
        td.closeNotificationPopUp.connect(this, "dialogClosed(boolean)");
        td.loadTaskDetails(id);
        tdd.ui.baseScrollForm.setWidget(td);
        tdd.setWindowModality(Qt.WindowModality.ApplicationModal);
        tdd.show();
    }

    @SuppressWarnings("unused")
    private void refreshTaskList() {
        // Clear rows and fill with updated information
        ui.customTable.clearRows();
        // Rebuilds the list last shown. The task notifications pass false, so if that list
        // empties, nothing is redrawn and the cleared table stays.
        switch (currentPopUpShown) {
            case TASKSNOTIFICATION_POPUP:
                popupTasktNotification(false);
                break;
            case TODAYSTASKSNOTIFICATION_POPUP:
                popupTodaysTasksNotification(true);
                break;
            case PASTDUETASKSNOTIFICATION_POPUP:
                popupPastDueTasksNotification(true);
                break;
            case ALLASSETTASKSNOTIFICATION_POPUP:
                // Both asset cases reuse the assetId, and for the status list the assetName,
                // stored by the last asset call, so the same asset's tasks are rebuilt.
                popupAllAssetTasksNotification(assetId, true);
                break;
            case ALLASSETTASKSWITHSTATUSNOTIFICATION_POPUP:
                popupAllAssetTasksNotificationWithStatus(assetId, assetName, true);
                break;
        }

    }

    /**
     * Confirms and deletes one task. A task with a frequency id is treated as recurring and offers
     * Yes for this occurrence, YesToAll for the series forward, or Cancel. Other tasks offer Yes
     * or No. The default is always the button that deletes nothing.
     */
    private void deleteTask(Long id) {
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,
                tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        // exec returns the pressed button's value. Cancel, No or closing the box match neither
        // check below, so nothing is deleted.
        int result = 0;

        OMTaskDetails taskDetails = OMDAO.getTaskDetails(id);
        // Check if this is a recurrent task
        if (taskDetails.getFrequencyId() != null) {
            msgBox.setText(tr("This is a recurrent task!\nDo you want to delete only this occurrence,\nor the whole series forward?"));
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(
                    QMessageBox.StandardButton.Yes,
                    QMessageBox.StandardButton.YesToAll,
                    QMessageBox.StandardButton.Cancel));
            msgBox.setDefaultButton(QMessageBox.StandardButton.Cancel);
        } else {
            msgBox.setText(tr("Are you sure you want to delete this task?"));
            msgBox.setStandardButtons(new QMessageBox.StandardButtons(
                    QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No));
            msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        }
        result = msgBox.exec();
        // The box is freed only after its result has been read.
        msgBox.dispose();

        if (result == QMessageBox.StandardButton.Yes.value()) {
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(6);
            // false deletes this occurrence only, and true the series forward. Either way the row
            // is then removed from the table by its id.
            OMDAO.deleteTask(id, false);
            ui.customTable.deleteRow(id);
            Navigation.hideProgressBar();
        }
        if (result == QMessageBox.StandardButton.YesToAll.value()) {
            Navigation.showProgressBar();
            Navigation.setProgressBarMaxValue(6);
            OMDAO.deleteTask(id, true);
            ui.customTable.deleteRow(id);
            Navigation.hideProgressBar();
        }
    }

    /**
     * Records its variant before fetching, so the refresh target is set even when nothing is
     * drawn.
     */
    public void popupTasktNotification(boolean showWhenEmpty) {
        currentPopUpShown = TASKSNOTIFICATION_POPUP;
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        OMTaskDetails[] taskDetails = OMDAO.getTaskNotifications(projectId);

        if ((taskDetails != null && taskDetails.length > 0) || showWhenEmpty) {
            String[] cols = {
                "Task Name", "Task Due Date", "Task Status"};
            boolean[] editable = new boolean[3];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.setEditMenuText("Edit Task");
            ui.customTable.setRemoveMenuText("Delete Task");
            ui.customTable.setCustomDeleteHandler(true);
            ui.customTable.enableMenu(false, true, true, true);
            ui.customTable.enableDoubleClick();

            if (taskDetails != null) {
                for (int i = 0; i < taskDetails.length; i++) {
                    Object[] obj = new Object[3];
                    // A count above 1 is appended to the name. "Check pump" with 3 per day shows
                    // "Check pump x 3 times daily", while a count of 1 shows just "Check pump".
                    // getTimesPerDay must be non-null for longValue.
                    obj[0] = taskDetails[i].getTaskName()
                            + (taskDetails[i].getTimesPerDay().longValue() > 1 ? " x "
                            + taskDetails[i].getTimesPerDay() + " times daily"
                            : "");
                    obj[1] = Util.dateToQDate(taskDetails[i].getTaskEndDt());
                    // The Task Status column is filled from the task's notes.
                    obj[2] = taskDetails[i].getTaskNotes();
                    ui.customTable
                            .addRow(taskDetails[i].getTaskId().longValue(), obj);
                }
            }

            if (!initialized) {
                ui.customTable.editCustomTableItem.connect(this,
                                                           "showTask(Long)");
                ui.customTable.deleteCustomTableItem.connect(this,
                                                             "deleteTask(Long)");
                ui.customTable.taskCompletedCustomTableItem.connect(this,
                                                                    "updateTaskAsCompleted(Long)");
            }
            // Set only on the drawing path, so a call that shows nothing leaves the signals
            // unconnected for the next one.
            initialized = true;

            setWindowTitle("Task Notification");
            showPopup();
        }
    }

    /**
     * Same layout and wiring as the past-due asset list, but fed by getHighRiskAssets.
     */
    public void popupHighRiskAssetNotification(boolean showWhenEmpty) {
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        Asset[] assets = OMDAO.getHighRiskAssets(projectId);

        if ((assets != null && assets.length > 0) || showWhenEmpty) {
            String[] cols = {"Asset Name"};
            boolean[] editable = new boolean[1];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.enableMenu(false, true, false);

            if (assets != null) {
                for (int i = 0; i < assets.length; i++) {
                    Object[] obj = new Object[1];
                    obj[0] = assets[i].getAssetName();
                    ui.customTable
                            .addRow(assets[i].getAssetId().longValue(), obj);
                }
            }
            ui.customTable.editCustomTableItem.connect(this,
                                                       "showAsset(Long)");
            setWindowTitle("High Risk Assets");
            showPopup();
        }
    }

    /**
     * One name column only, with no due date or status.
     */
    public void popupTodaysTasksNotification(boolean showWhenEmpty) {
        currentPopUpShown = TODAYSTASKSNOTIFICATION_POPUP;
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        OMTaskDetails[] taskDetails = OMDAO.getTodaysTasks(projectId);

        if ((taskDetails != null && taskDetails.length > 0) || showWhenEmpty) {
            String[] cols = {"Task Name"};
            boolean[] editable = new boolean[1];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.setEditMenuText("Edit Task");
            ui.customTable.setRemoveMenuText("Delete Task");
            ui.customTable.setCustomDeleteHandler(true);
            ui.customTable.enableMenu(false, true, true, true);
            ui.customTable.enableDoubleClick();

            if (taskDetails != null) {
                for (int i = 0; i < taskDetails.length; i++) {
                    Object[] obj = new Object[1];
                    obj[0] = taskDetails[i].getTaskName()
                            + (taskDetails[i].getTimesPerDay().longValue() > 1 ? " x "
                            + taskDetails[i].getTimesPerDay() + " times daily"
                            : "");
                    ui.customTable
                            .addRow(taskDetails[i].getTaskId().longValue(), obj);
                }
            }
            if (!initialized) {
                ui.customTable.editCustomTableItem.connect(this,
                                                           "showTask(Long)");
                ui.customTable.deleteCustomTableItem.connect(this,
                                                             "deleteTask(Long)");
                ui.customTable.taskCompletedCustomTableItem.connect(this,
                                                                    "updateTaskAsCompleted(Long)");
            }
            initialized = true;

            setWindowTitle("Today's Tasks");
            showPopup();
        }
    }

    /**
     * Marks the task completed under the session USERNAME. The table itself is not redrawn here.
     */
    private void updateTaskAsCompleted(Long id) {
        String username = (String) Navigation.session.get("USERNAME");
        OMDAO.updateTaskAsCompleted(id, username);
    }

    /**
     * Two columns: name and due date.
     */
    public void popupPastDueTasksNotification(boolean showWhenEmpty) {
        currentPopUpShown = PASTDUETASKSNOTIFICATION_POPUP;
        Long projectId = (Long) Navigation.session.get("PROJECT_ID");
        OMTaskDetails[] taskDetails = OMDAO.getPastDueTasks(projectId);
        if ((taskDetails != null && taskDetails.length > 0) || showWhenEmpty) {
            String[] cols = {"Task Name", "Task Due Date"};

            boolean[] editable = new boolean[2];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.setEditMenuText("Edit Task");
            ui.customTable.setRemoveMenuText("Delete Task");
            ui.customTable.setCustomDeleteHandler(true);
            ui.customTable.enableMenu(false, true, true, true);
            ui.customTable.enableDoubleClick();

            if (taskDetails != null) {
                for (int i = 0; i < taskDetails.length; i++) {
                    Object[] obj = new Object[2];
                    obj[0] = taskDetails[i].getTaskName()
                            + (taskDetails[i].getTimesPerDay().longValue() > 1 ? " x "
                            + taskDetails[i].getTimesPerDay() + " times daily"
                            : "");
                    obj[1] = Util.dateToQDate(taskDetails[i].getTaskEndDt());
                    ui.customTable
                            .addRow(taskDetails[i].getTaskId().longValue(), obj);
                }
            }
            if (!initialized) {
                ui.customTable.editCustomTableItem.connect(this,
                                                           "showTask(Long)");
                ui.customTable.deleteCustomTableItem.connect(this,
                                                             "deleteTask(Long)");
                ui.customTable.taskCompletedCustomTableItem.connect(this,
                                                                    "updateTaskAsCompleted(Long)");
            }
            initialized = true;

            setWindowTitle("Past Due Tasks");
            showPopup();
        }
    }

    /**
     * assetID is unboxed into the long field, so it must not be null.
     */
    public void popupAllAssetTasksNotification(Long assetID, boolean showWhenEmpty) {
        currentPopUpShown = ALLASSETTASKSNOTIFICATION_POPUP;
        assetId = assetID;

        OMTaskDetails[] taskDetails = null;
        // With -1 no query runs and taskDetails stays null, which leaves only the showWhenEmpty
        // path.
        if (assetId != -1L) {
            taskDetails = OMDAO.getAssetTasks(assetId);
        }

        if ((taskDetails != null && taskDetails.length > 0) || showWhenEmpty) {
            String[] cols = {"Task Name", "Task Due Date"};

            boolean[] editable = new boolean[2];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.setEditMenuText("Edit Task");
            ui.customTable.setRemoveMenuText("Delete Task");
            ui.customTable.setCustomDeleteHandler(true);
            ui.customTable.enableMenu(false, true, true, true);
            ui.customTable.enableDoubleClick();

            if (taskDetails != null) {
                for (int i = 0; i < taskDetails.length; i++) {
                    Object[] obj = new Object[2];
                    obj[0] = taskDetails[i].getTaskName()
                            + (taskDetails[i].getTimesPerDay().longValue() > 1 ? " x "
                            + taskDetails[i].getTimesPerDay() + " times daily"
                            : "");
                    obj[1] = Util.dateToQDate(taskDetails[i].getTaskEndDt());
                    ui.customTable
                            .addRow(taskDetails[i].getTaskId().longValue(), obj);
                }
            }

            if (!initialized) {
                ui.customTable.editCustomTableItem.connect(this,
                                                           "showTask(Long)");
                ui.customTable.deleteCustomTableItem.connect(this,
                                                             "deleteTask(Long)");
                ui.customTable.taskCompletedCustomTableItem.connect(this,
                                                                    "updateTaskAsCompleted(Long)");
            }
            initialized = true;
            setWindowTitle("Tasks List");
            showPopup();
        }
    }

    /**
     * Records its own variant and the asset name, so a refresh after saving rebuilds this asset's
     * tasks.
     */
    public void popupAllAssetTasksNotificationWithStatus(Long assetID, String assetName, boolean showWhenEmpty) {
        currentPopUpShown = ALLASSETTASKSWITHSTATUSNOTIFICATION_POPUP;
        assetId = assetID;
        this.assetName = assetName;

        OMTaskDetails[] taskDetails = null;
        if (assetId != -1L) {
            taskDetails = OMDAO.getAssetTasks(assetId);
        }

        if ((taskDetails != null && taskDetails.length > 0) || showWhenEmpty) {
            String[] cols = {"Task Name", "Task Due Date", "Task Status"};

            boolean[] editable = new boolean[3];

            ui.customTable.initializeTable(this, cols, editable);
            ui.customTable.setEditMenuText("Edit Task");
            ui.customTable.setRemoveMenuText("Delete Task");
            ui.customTable.setCustomDeleteHandler(true);
            ui.customTable.enableMenu(false, true, true, true);
            ui.customTable.enableDoubleClick();

            if (taskDetails != null) {
                for (int i = 0; i < taskDetails.length; i++) {
                    Object[] obj = new Object[3];
                    obj[0] = taskDetails[i].getTaskName()
                            + (taskDetails[i].getTimesPerDay().longValue() > 1 ? " x "
                            + taskDetails[i].getTimesPerDay() + " times daily"
                            : "");
                    obj[1] = Util.dateToQDate(taskDetails[i].getTaskEndDt());
                    // As in the project task list, the status column shows the task notes.
                    obj[2] = taskDetails[i].getTaskNotes();
                    ui.customTable
                            .addRow(taskDetails[i].getTaskId().longValue(), obj);
                }
            }

            if (!initialized) {
                ui.customTable.editCustomTableItem.connect(this,
                                                           "showTask(Long)");
                ui.customTable.deleteCustomTableItem.connect(this,
                                                             "deleteTask(Long)");
                ui.customTable.taskCompletedCustomTableItem.connect(this,
                                                                    "updateTaskAsCompleted(Long)");
            }
            initialized = true;
            setWindowTitle("Tasks List For Asset " + assetName);
            showPopup();
        }
    }

    @SuppressWarnings("unused")
    private void dialogClosed(boolean closeAll) {
        QSignalEmitter sender = signalSender();
        if (sender instanceof QDialog) {
            ((QDialog) sender).disposeLater();
        }
        if (closeAll) {
            reject();
            disposeLater();
        }
    }

    @SuppressWarnings("unused")
    private void dialogClosed() {
        QSignalEmitter sender = signalSender();
        if (sender instanceof QDialog) {
            ((QDialog) sender).disposeLater();
        }
    }
}
