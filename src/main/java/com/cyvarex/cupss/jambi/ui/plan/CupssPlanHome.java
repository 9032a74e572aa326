/*
 * Lists every stored plan in a read-only table and lets the user open, delete or add one. Opening
 * a plan first seeds each section that has no user text from its template. It then puts the plan
 * id and a combined project heading into Navigation.session, for plan pages such as CriticalAsset
 * to read, before navigating. showEvent rebuilds the table on each program-initiated show.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.util.Calendar;
import java.util.Date;

public class CupssPlanHome extends BaseForm
{

    Ui_CupssPlanHome ui = new Ui_CupssPlanHome();

    public CupssPlanHome()
    {
        ui.setupUi(this);
    }

    public CupssPlanHome(QWidget parent)
    {
        super(parent);
        ui.setupUi(this);
    }

    @Override
    protected void showEvent(QShowEvent ev)
    {
        super.showEvent(ev);
        // As on the other plan pages, only app-generated shows rebuild the table, so window-system
        // re-shows don't re-query the plans.
        if (ev.spontaneous() == false)
        {
            String firstName = (String) Navigation.session.get("FIRSTNAME");
            String projectName = (String) Navigation.session.get("PROJECT_NAME");
            ui.groupBox.setTitle(projectName + " CUPSS Plan");

            initializeForm();
        }
    }

    /**
     * Initialize all the form elements
     */
    private void initializeForm()
    {
        // Initialize the table without edit capability
        String[] columns = new String[] { "Person", "Utility", "Title", "Version", "Notes", "Date Added" };
        // All six columns are read-only, matching the six column titles in order.
        boolean[] editable = new boolean[] { false, false, false, false, false, false };
        ui.customTable.initializeTable(this, columns, editable);
        ui.customTable.enableMenu(false, true, true);
        this.setStyleSheet(Util.getBaseStyle());

        // Fill the table
        Amp[] amps = PlanDAO.getAmps();
        for (int i = 0; i < amps.length; i++)
        {
            // Calendar.MONTH is zero-based while QDate months run 1 to 12, hence the +1: a plan
            // created in March gives Calendar month 2 and QDate month 3. Only the date part is
            // kept.
            Date dt = amps[i].getCreatedDt();
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);

            Object[] row = { amps[i].getCreatedBy(), amps[i].getProjectName(), amps[i].getTitle(),
                    amps[i].getVersion(), amps[i].getNotes(),
                    new QDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)) };
            // Keys the row by plan id and attaches the Amp itself as well.
            ui.customTable.addRow(amps[i].getAmpId(), row, amps[i]);
        }
    }

    /**
     * Handle the edit table item event
     *
     * @param id
     */
    public void on_customTable_editCustomTableItem(Long id)
    {

        // Fill each section that has no user text yet from its template
        AmpOutline[] ampTemplates = PlanDAO.getSectionTemplates();
        String userName = (String) Navigation.session.get("USERNAME");
        for (int i = 0; i < ampTemplates.length; i++)
        {
            // See if the user has text for the section
            String existingText = PlanDAO.getAmpOutlineUser(id, ampTemplates[i].getAmpOutlineId());

            // Only empty sections are seeded, so text the user already edited is never
            // overwritten; the template's placeholders are filled for this plan before saving.
            if (existingText.length() == 0)
            {
                String text = Util.replaceTextPlaceHolders(ampTemplates[i].getOutline(), id);
                PlanDAO.updateAmpOutlineUser(text, id, ampTemplates[i].getAmpOutlineId(), userName);
            }
        }

        // Get the project and secondary project names for the report heading
        Amp amp = PlanDAO.getAmp(id);
        Long projectId = amp.getProjectId();
        Long secProjectId = amp.getSecProjectId();
        String projectName = SetupDAO.getProject(projectId).getProjectName();
        String projectName2 = "";
        // With a secondary project the heading joins both names, e.g. "North, South", which
        // CriticalAsset shows as "North, South - Critical Assets".
        if(secProjectId != null) {
        	projectName2 = SetupDAO.getProject(secProjectId).getProjectName();
        	projectName = projectName+", "+projectName2;
        }

        // The plan pages read these two keys, so they must be set before navigating.
        Navigation.session.put("PLAN_PROJECT_NAME", projectName);
        Navigation.session.put("AMP_ID", id);
        Navigation.navigateToPage(602);
    }

    /**
     * Deletes the plan by id, with no confirmation in this code.
     */
    public void on_customTable_deleteCustomTableItem(Long id)
    {
        // Delete selected item
        PlanDAO.deleteAmp(id);
    }

    /**
     * Navigate to the page for adding a new plan
     */
    public void on_addNewPlanBtn_clicked()
    {
        Navigation.navigateToPage(601);
    }

}
