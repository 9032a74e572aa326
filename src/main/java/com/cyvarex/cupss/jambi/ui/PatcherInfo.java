/*
 * A dialog that upgrades an embedded database folder and logs each step as HTML in a text browser.
 * runPatcher zips the folder to a time-stamped backup, starts the database from it, reads its
 * version, runs every upgrade script from that version up to 13, and shuts it down. If the
 * database was running before, it restarts it. The close button is enabled in a finally block once
 * a run ends. Closing quits the whole application in full-process mode and otherwise just accepts.
 * isSuccess reports whether the last run ended without an exception.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.dao.PatcherDAO;
import com.cyvarex.cupss.dto.DBVersion;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QWidget;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PatcherInfo extends QDialog {

    /**
     * Holds the whole log. Each addMessage appends to it and resets the browser's full text.
     */
    private String html = "";
    private boolean fullProcess = true;
    private boolean success = false;
    public Ui_PatcherInfo ui = new Ui_PatcherInfo();

    public PatcherInfo(boolean fullProcess) {
        ui.setupUi(this);
        setStyleSheet(Util.getBaseStyle());
        this.fullProcess = fullProcess;
    }

    public PatcherInfo(QWidget parent, boolean fullProcess) {
        super(parent);
        ui.setupUi(this);
        setStyleSheet(Util.getBaseStyle());
        this.fullProcess = fullProcess;
    }

    private void addMessage(String txt) {
        html += txt;
        // A trailing anchor is added and scrolled to, so the newest line stays visible.
        // processEvents repaints between the long blocking steps on the UI thread.
        ui.textBrowser.setText(html + "<a name=\"anchor\"> </a>");
        ui.textBrowser.scrollToAnchor("anchor");
        QApplication.processEvents();
    }

    public void runPatcher() {
        // Default folder with dbStarted false: nothing is closed before the backup and nothing is
        // restarted after.
        runPatcher("./database/cupss/", false);
    }

    private void runPatcher(String folder, boolean dbStarted) {
        // Reset first, so any exception leaves it false.
        success = false;
        try {
            addMessage("<p>Initializing database upgrade...</p>");

            if (dbStarted) {
                BaseDAO.closeDatabase();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The backup is named after the current time down to the second.
            String dbBackup = "./database/cupss_" + sdf.format(new Date()) + ".zip";

            // Backup database
            addMessage("<br>Backing up original database...");
            // A false result is treated as no database. The upgrade is skipped, but the run still
            // counts as successful.
            boolean hasDB = Util.zipFolder(folder, dbBackup);
            if (hasDB) {
                addMessage("<br>Backup file: <b>" + new File(dbBackup).getCanonicalPath() + "</b>");

                addMessage("<p>Starting database...</p>");
                BaseDAO.startOtherDatabase(folder);

                // Get existing version
                addMessage("<br><br>Checking original database version...");
                DBVersion existingDBVersion = PatcherDAO.getExistingDBVersion();

                addMessage("<br>Database version <b>" + existingDBVersion.getVersionCode() + "</b> found...");

                // Check if it is older than latest
                if (existingDBVersion.getVersionNo() < 13) {
                    addMessage("<p>Upgrading to Database version <b>1.3.10</b>...</p>");
                    for (int i = existingDBVersion.getVersionNo(); i < 13; i++) {
                        for (int j = 0; j < PatcherDAO.SQL_UPGRADE[i].length; j++) {
                            addMessage("<br><br>Running Script <b>" + (i + 1) + "." + (j + 1) + "</b>...");
                            PatcherDAO.executeUpgradeStatement(i, j);
                        }
                    }

                } else {
                    addMessage("<p>Database version is <b>current</b>, no update needed...</p>");
                }

                addMessage("<p>Shutting down database...</p>");
                BaseDAO.closeDatabase();

                // Restarted only when the caller had it running, matching the close at the start.
                if (dbStarted) {
                    BaseDAO.startOtherDatabase(folder);
                }
            } else {
                addMessage("<br>No original \"Your CUPSS\" database found...");
            }

            ui.lblRightClick.setText("CUPSS Database Upgrade Completed Successfully !");
            addMessage("<p>CUPSS Database Upgrade Completed Successfully.<br>" +
                       "<b>Please close this window to finish the process...</b></p>");
            success = true;

        } catch (Exception e) {
            ui.lblRightClick.setText("CUPSS Database Upgrade Failed !");

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            addMessage("<br><br><b>Exception Encountered:</b><br><br>" + sw.toString());
            addMessage("<br><br><font color='red'><b>CUPSS Database Upgrade Failed.</b></font>"
                       + "<br><font color='black'><b>Please close this window to finish the process...</b></font>");

        } finally {
            // Enabled whether the run succeeded or failed, so the user can always leave.
            ui.btnClose.setEnabled(true);
        }
    }

    /**
     * Defers the run to the Qt event loop instead of running it inside this call. dbChosen 1 and 2
     * pick fixed folders, and any other value uses dbChosenPath.
     */
    public void runAutoPatcher(final long dbChosen, final String dbChosenPath) {
        QApplication.invokeLater(new Runnable() {

            public void run() {
                String dbPath = "";
                if (dbChosen == 2) {
                    dbPath = "./database/cupss_example/";
                } else if (dbChosen == 1) {
                    dbPath = "./database/cupss/";
                } else {
                    dbPath = dbChosenPath;
                }
                runPatcher(dbPath, true);
            }
        });
    }

    /**
     * In full-process mode the whole application exits. Otherwise only this dialog closes, with
     * accept.
     */
    private void on_btnClose_clicked() {
        if (fullProcess) {
            QApplication.exit();
        } else {
            accept();
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
