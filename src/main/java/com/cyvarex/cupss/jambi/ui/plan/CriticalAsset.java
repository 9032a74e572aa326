/*
 * Shows the Critical Assets section of an asset management plan. On each program-initiated show it
 * reads the plan id and heading from the shared Navigation.session, loads this section's editable
 * text (outline id 7) and renders one HTML inventory table per project on the plan. Section-label
 * clicks and the previous button ask for confirmation through showWarning before leaving, because
 * only the save buttons write txtAsset back. Saving stores the text through updateOutline.
 * Generating either saves and builds the report, or, for a copy, puts the text in the session for
 * another page instead of saving it.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.InventoryDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.Asset;
import com.cyvarex.cupss.dto.AssetDetails;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class CriticalAsset extends BaseForm
{

    /**
     * Generated widget holder; setupUi must run before any ui field is used, which both
     * constructors do before addClickableArea.
     */
    Ui_CriticalAsset ui = new Ui_CriticalAsset();

    /**
     * Standalone launch that initializes Qt, shows the form and runs the event loop until it
     * closes.
     */
    public static void main(String[] args)
    {
        QApplication.initialize(args);

        CriticalAsset testCriticalAsset = new CriticalAsset();
        testCriticalAsset.show();
        QApplication.exec();

    }

    public CriticalAsset()
    {
        ui.setupUi(this);
        addClickableArea();
    }

    public CriticalAsset(QWidget parent)
    {
        super(parent);
        ui.setupUi(this);
        addClickableArea();
    }

    /**
     * Each label gets one clickable rectangle from its top-left corner, the given width by 29
     * pixels tall, tagged with a section name.
     */
    private void addClickableArea()
    {
        // For navigator title labels
        ui.lblExecSum.addClickableArea(0, 0, 76, 29, "Executive Summary");
        ui.lblIntro.addClickableArea(0, 0, 93, 29, "Introduction");
        ui.lbUtilOv.addClickableArea(0, 0, 64, 29, "Utility Overview");
        ui.lblLOS.addClickableArea(0, 0, 49, 29, "LOS");
        ui.lblCrticalAsset.addClickableArea(0, 0, 69, 29, "Critical Assets");
        ui.lblOM.addClickableArea(0, 0, 62, 29, "OM");
        ui.lblWQnEE.addClickableArea(0, 0, 118, 29, "Water Quality and Energy Efficienty");
        ui.lblCIP.addClickableArea(0, 0, 49, 29, "CIP");
        ui.lblFinance.addClickableArea(0, 0, 73, 29, "Finance");
        ui.lblFinalPlan.addClickableArea(0, 0, 73, 29, "Final Plan");

    }

    /**
     * Every label handler follows one pattern: it goes to a fixed page id only when the user
     * answers Yes in showWarning, and any other answer keeps the page and its unsaved text.
     */
    public void on_lblExecSum_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(602);
        }
    }

    public void on_lblIntro_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(610);
        }
    }

    public void on_lbUtilOv_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(611);
        }
    }

    public void on_lblLOS_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(603);
        }
    }

    public void on_lblWQnEE_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(612);
        }
    }

    public void on_lblCIP_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(606);
        }
    }

    public void on_lblFinance_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(607);
        }
    }

    public void on_lblFinalPlan_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(608);
        }
    }

    public void on_lblOM_areaClicked(String name)
    {
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(605);
        }
    }

    /**
     * When page is shown, scroll to the top and populate the form
     */
    @Override
    protected void showEvent(QShowEvent ev)
    {
        super.showEvent(ev);
        // Only app-generated shows repopulate the form; spontaneous ones from the window system,
        // such as restoring a minimized window, keep whatever the user typed.
        if (ev.spontaneous() == false)
        {
            // Assumes this form is the scroll area's content widget, so its parent is the viewport
            // and the viewport's parent is the QScrollArea; any other nesting makes this cast
            // throw.
            QScrollArea qs = (QScrollArea) parentWidget().parent();
            qs.verticalScrollBar().setSliderPosition(0);

            // Both keys are put by CupssPlanHome's edit handler when a plan is opened, so this
            // page expects a plan to have been chosen there first.
            String projectName = (String) Navigation.session.get("PLAN_PROJECT_NAME");
            Long ampId = (Long) Navigation.session.get("AMP_ID");
            ui.groupBox.setTitle(projectName + " - Critical Assets");

            // Get text from DAO
            String asset = PlanDAO.getAmpOutlineUser(ampId, new Long(7));

            // Add to form
            ui.txtAsset.setText(asset);

            // Render the table
            Amp amp = PlanDAO.getAmp(ampId);

            // The primary project's table is numbered 1, e.g. "Table 4-1. Main Plant Critical
            // Asset Inventory".
            ui.assetTable.setText(renderAssetTable(amp.getProjectId(), 1));

            if (amp.getSecProjectId() != null)
            {
                // Re-reads the current content as HTML and appends the secondary project's table,
                // numbered 2, so setText replaces it with both tables; without a secondary project
                // only the first table shows.
                String temp = ui.assetTable.toHtml();
                ui.assetTable.setText(temp + renderAssetTable(amp.getSecProjectId(), 2));

            }

            ui.assetTable.setStyleSheet("border:0pt;background-color:#eeeeee;");

        }
    }

    /**
     * Build the HTML critical asset table for a project
     */
    public String renderAssetTable(long projectId, int num)
    {
        // Get project name
        String projectName = SetupDAO.getProject(projectId).getProjectName();

        // Render the critical asset table
        AssetDetails[] ad = InventoryDAO.getAssetDetailsForProjectId(projectId, "mycupsstable");
        String table = "<p style='font-size:7pt;font-weight:bold;'><b>Table 4-"
                + String.valueOf(num) + ". " + projectName +
                " Critical Asset Inventory</b></p>" +
                "<table border=1 cellspacing=1 cellpadding=2 width=100%>"
                + "<tr style='background-color:#007EA0;font-weight:bold;color:white'><td>Asset</td>"
                + "<td>Asset Type</td>"
                + "<td nowrap='nowrap'>Year Installed</td>"
                + "<td>Condition</td>"
                + "<td>Criticality</td>"
                + "<td>Capacity</td>" + "<td>Risk</td>" + "<td nowrap='nowrap'>Replacement Date</td></tr>";

        // Rows alternate by index: even rows (0, 2, ...) are gray rgb(224,224,224) and odd rows
        // are yellow rgb(243,242,172). An empty result leaves just the title and header row.
        for (int i = 0; i < ad.length; i++)
        {
            String color = null;
            String repldate = "None";
            String riskStr = "None";
            // A null replacement date shows as "None". Risk text always comes from the COF and POF
            // values, so its "None" default is always overwritten.
            if (ad[i].getRepldate() != null)
            {
                repldate = ad[i].getRepldate().toString();
            }

            // Translate asset risk into user-friendly text
            ad[i].getRisk();
            riskStr = Asset.getRiskTextByCOFAndPOF(ad[i].getRiskCalcCOF(), ad[i].getRiskCalcPOF());

            if (i % 2 == 0)
            {
                color = "rgb(224,224,224)";
            } else
            {
                color = "rgb(243,242,172)";
            }
            table += "<tr style='font-weight:bold;background-color:" + color + "'>" + "<td>" + ad[i].getAsset() + "</td>"
                    + "<td>" + ad[i].getAssetType() + "</td>" + "<td>" + ad[i].getInstallDate() + "</td>" + "<td>"
                    + ad[i].getCondition() + "</td>" + "<td>" + ad[i].getCriticality() + "</td>" + "<td>"
                    + ad[i].getCapacity() + "</td>" + "<td>" + riskStr + "</td>" + "<td>"
                    + repldate + "</td></tr>";
        }
        table += "</table>";
        return table;
    }

    /**
     * Display dialog with yes and no buttons
     */
    public int showWarning()
    {
        // Returns the raw exec() result, which callers compare with Yes.value(); No is the
        // default, so pressing Enter keeps the user on the page.
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(new QMessageBox.StandardButton[] {
                QMessageBox.StandardButton.Yes, QMessageBox.StandardButton.No }));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);

        int result = msgBox.exec();
        // The dialog is created fresh on each call, so it is disposed as soon as exec returns.
        msgBox.dispose();
        return result;
    }

    /**
     * Return to the previous page
     */
    public void on_previous_clicked()
    {
        // Same confirmation pattern as the label handlers, going to the page id that the LOS label
        // also uses.
        if (showWarning() == QMessageBox.StandardButton.Yes.value())
        {
            Navigation.navigateToPage(603);
        }

    }

    /**
     * Call the report generation
     */
    public void on_saveAndGenerate_clicked()
    {
        // Ask the user if they want to overwrite the current version or create a new one
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version."));

        msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
        msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);

        int result = msgBox.exec();
        msgBox.dispose();

        // The code takes 0 as the first added button, "Save Current Version": it saves this
        // section's text and then builds the report. Any other result takes the copy path, which
        // saves nothing here.
        if (result == 0)
        {
            this.updateOutline();
            AssetManagementPlanReport.generateReport();
        } else
        {
            // Keep this section's text in the session for the copied plan
            AmpOutline a = null;
            // Only this section's text (outline id 7) is put under AMP_OUTLINE as a one-element
            // array for the page with id 609; the stored plan text is left unchanged.
            AmpOutline[] outlines = new AmpOutline[1];

            a = new AmpOutline();
            a.setAmpOutlineId(new Long(7));
            a.setOutline(ui.txtAsset.toPlainText());

            outlines[0] = a;

            Navigation.session.put("AMP_OUTLINE", outlines);

            Navigation.navigateToPage(609);
        }
    }

    /**
     * Save the section text for the current plan
     */
    private void updateOutline()
    {
        Long ampId = (Long) Navigation.session.get("AMP_ID");
        String userName = (String) Navigation.session.get("USERNAME");
        // Writes the plain text, with formatting dropped, for outline id 7 of the session's plan,
        // recorded under the USERNAME session value.
        PlanDAO.updateAmpOutlineUser(ui.txtAsset.toPlainText(), ampId, new Long(7), userName);

    }

    /**
     * Call update plan and navigate to next screen
     */
    public void on_saveAndContinue_clicked()
    {
        // Saves without asking, then moves on to the page id that the OM label uses.
        updateOutline();
        Navigation.navigateToPage(605);
    }

}
