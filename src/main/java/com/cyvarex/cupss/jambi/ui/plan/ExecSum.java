/*
 * Shows and edits the executive summary of an asset management plan, choosing the plan from the
 * AMP_ID session entry. On each application-driven show, showEvent loads two user outline texts
 * (outline ids 14 and 15) into editors. It also renders HTML tables of levels of service and of up
 * to five actions from PlanDAO. The navigation labels and the previous button ask for confirmation
 * through showWarning and then leave without saving. The save buttons first write both texts back
 * through updateOutline under the same ids, though save and generate can instead put the texts in
 * the session under AMP_OUTLINE and move to page 609 without writing them.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.LookupDAO;
import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dto.AmpAction;
import com.cyvarex.cupss.dto.AmpLos;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

import java.text.SimpleDateFormat;

public class ExecSum extends BaseForm {

    /**
     * Generated widget holder; setupUi must run before any ui field is used, which both
     * constructors do before registering the clickable areas.
     */
    Ui_ExecSum ui = new Ui_ExecSum();
	/**
	 * Shared formatter that turns action completion dates into month/day/four-digit-year text; it
	 * is static, so every instance of the form uses one object.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    public ExecSum() {
        ui.setupUi(this);
        addClickableArea();
    }
    public ExecSum(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        addClickableArea();
    }
    
    /**
     * Reloads only for non-spontaneous show events, those raised by the application showing the
     * form, so a window restored by the system keeps the user's unsaved edits. Requires that the
     * parent widget's parent is a QScrollArea, or the cast fails, and that AMP_ID is set in the
     * session, since longValue() is called on it.
     */
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        if (! ev.spontaneous()) {
        	QScrollArea qs = (QScrollArea)this.parentWidget().parent();
	      	// Scrolls back to the top so each visit starts at the page heading.
	      	qs.verticalScrollBar().setSliderPosition(0);

    		Long ampId = (Long) Navigation.session.get("AMP_ID");
    		String projectName = (String)Navigation.session.get("PLAN_PROJECT_NAME");
    		this.ui.groupBox.setTitle(projectName + " - Executive Summary");
        	
        	// Ids 14 and 15 must match the ids used by updateOutline and
        	// on_saveAndGenerate_clicked, or loaded text would be saved to a different outline.
        	String section1 = PlanDAO.getAmpOutlineUser(ampId, 14L);
        	String section2 = PlanDAO.getAmpOutlineUser(ampId, 15L);

        	ui.txtSection1.setText(section1);
        	ui.txtSection2.setText(section2);
        	
        	String htmlLOS ="";
			             		             
			htmlLOS +=  this.renderLOSTable(ampId.longValue());

    		ui.tblLOS.setHtml(htmlLOS);
    		ui.tblLOS.setStyleSheet("border:0pt;background-color:#eeeeee;");    		
    		
		
			String htmlActionPlan ="";
			
			htmlActionPlan +=  this.renderActionPlanTable(ampId.longValue());
            		        	
    		ui.tblActionPlan.setHtml(htmlActionPlan);
    		ui.tblActionPlan.setStyleSheet("border:0pt;background-color:#eeeeee;");    		
        }
    }
    /**
     * Registers a hit rectangle at the top-left corner of each navigation label, 29 pixels high
     * with a width per label, and tags it with a name that is passed to the matching
     * on_<label>_areaClicked handler; the handlers ignore that name. This class defines no handler
     * for lblExecSum.
     */
    private void addClickableArea() {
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
     * Every label handler follows one pattern: ask through showWarning and navigate only when the
     * returned code equals Yes; any other answer stays on this page with the edits intact.
     */
    public void on_lblIntro_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		
    		Navigation.navigateToPage(610);
    	}
    }
    public void on_lbUtilOv_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		
    		Navigation.navigateToPage(611);
    	}
    }
    public void on_lblLOS_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(603);
    	}
    }
    public void on_lblCrticalAsset_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(604);
    	}
    }
    public void on_lblWQnEE_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(612);
    	}
    }
    public void on_lblCIP_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(606);
    	}
    }
    public void on_lblFinance_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(607);
    	}
    }
    public void on_lblFinalPlan_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(608);
    	}
    }
    public void on_lblOM_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		Navigation.navigateToPage(605);
    	}
    }
    /**
     * Offers two custom buttons. The code treats result 0 as the first added button, 'Save Current
     * Version', which saves both texts and then builds the report; any other result takes the copy
     * path.
     */
    public void on_saveAndGenerate_clicked() {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,tr("CUPSS"),tr(""));
    	msgBox.setStyleSheet(Util.getBaseStyle());
		msgBox.setText(tr("Would you like to overwrite the current version or copy and create a new version?" +
				"\n Click 'Save Current Version' to overwrite the current version or " +
				"'Copy and Create a New Plan' to create a new version."));
		msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
		msgBox.addButton("Copy and Create a New Plan",QMessageBox.ButtonRole.AcceptRole);
		int result=msgBox.exec();  
		msgBox.dispose();
		if(result==0) {
    		this.updateOutline();
    		AssetManagementPlanReport.generateReport();
		}
		else {		
			// Copy path: packs the edited texts, keyed by the same outline ids 14 and 15, into the
			// session under AMP_OUTLINE instead of writing them through PlanDAO, then moves to
			// page 609.
			AmpOutline outline = null;
			AmpOutline outlines[] = new AmpOutline[2];
			
			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(14L));
			outline.setOutline(ui.txtSection1.toPlainText());
			outlines[0] = outline;

			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(15L));
			outline.setOutline(ui.txtSection2.toPlainText());			
			outlines[1] = outline;

			Navigation.session.put("AMP_OUTLINE", outlines);
			
			Navigation.navigateToPage(609);
		}  
    }
    /**
     * Saves before navigating, so this route skips the warning dialog and the texts persist.
     */
    public void on_saveAndContinue_clicked() {
    	this.updateOutline();
		Navigation.navigateToPage(610);
    }
    /**
     * Writes both editors back for the plan in AMP_ID, passing the USERNAME session value with
     * each update; the ids match those read in showEvent.
     */
    private void updateOutline() {
		Long ampId=(Long) Navigation.session.get("AMP_ID");
		String userName = (String) Navigation.session.get("USERNAME");
		PlanDAO.updateAmpOutlineUser(this.ui.txtSection1.toPlainText(), ampId, 14L, userName);
		PlanDAO.updateAmpOutlineUser(this.ui.txtSection2.toPlainText(), ampId, 15L, userName);
    }
    
	/**
	 * Returns the raw exec code, which callers compare with StandardButton.Yes.value(). No is the
	 * default button, so pressing Enter cancels the navigation.
	 */
	public int showWarning() {
     	QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,tr("CUPSS"),tr(""));
     	msgBox.setStyleSheet(Util.getBaseStyle());
     	msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
     	msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,QMessageBox.StandardButton.No));
     	msgBox.setDefaultButton(QMessageBox.StandardButton.No);
     	int result = msgBox.exec();
     	msgBox.dispose();
     	return result;
    }
    /**
     * Builds a table with a two-row header, where 'Achieved' spans both rows, then adds one row
     * per AmpLos with goal, performance target and measurement. A null or empty result from
     * PlanDAO leaves only the header, and the empty flag then appends a footnote below the table.
     */
    private String renderLOSTable(long ampId) {
	
	
	String html="";
	boolean empty=true;
	
	html+="<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
	
	html+="<tr style='background-color:#007EA0;font-weight:bold;color:white'>" +
			"<td colspan='2'>Levels of Service</td>"+
	   		"<td rowspan='2'>Achieved</td>"+
	  		"</tr><tr style='background-color:#007EA0;font-weight:bold;color:white'>"+
	  		"<td>Goal</td><td>Performance Targets</td></tr>";
	
	
	AmpLos ampLos[] = PlanDAO.getAmpLos(ampId);
	         	
	if(ampLos != null) {

		for (int i = 0; i < ampLos.length; i++) {

			html+="<tr>" +
				"<td>"+ampLos[i].getGoalText()+"</td>"+
		   		"<td>"+ampLos[i].getPerfTargetText()+"</td>"+
		   		"<td>"+ampLos[i].getMeasurement()+"</td>"+
		  		"</tr>";
			empty=false;
		}
	}
	html+="</table>";          	
	if(empty) {
		  		
		html +="<br>* Will be Populated by Tables from other sections of the Asset Management Plan";
	} 
	return html;
}
/**
 * Builds a ten-column table (colspans 1+1+3+3+2) from PlanDAO.getAmpAction; the second header row
 * spans all ten columns.
 */
private String renderActionPlanTable(long ampId) {
	
	
	String html="";
	html+="<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
	
	html+="<tr style='background-color:#007EA0;font-weight:bold;color:white'>" +
		   	  "<td>Urgency</td>"+
		      "<td>Service (All, W, WW)</td>"+
		      "<td colspan='3'>Issue</td>"+
		      "<td colspan='3'>Corrective Action Plan</td>"+
		      "<td colspan='2'>Target Date for Completion</td>"+
		      "</tr>";
	
    
 	html +="<tr style='background-color:#007EA0;font-weight:bold;color:white'><td colspan='10'>The five most important actions</td></tr>";
	
	AmpAction ampAction[] = PlanDAO.getAmpAction(ampId);
	
	String urgencyCode = null;
	String serviceCode = null;
	String perfTgCode = null;
	String statusCode = null;
	String complDate = null;
	AmpLos los = null;
	
	boolean empty=true;

	for (int i = 0; i < ampAction.length; i++) {
		empty=false;
		// Reset for each action so a row whose service id is null shows Util.replaceNull's output
		// rather than the previous action's code.
		serviceCode = null;

		urgencyCode = LookupDAO.getLookupItemById(ampAction[i].getUrgencyId()).getCode();
		
    	if (ampAction[i].getServiceId() != null) {
    		serviceCode = LookupDAO.getLookupItemById(ampAction[i].getServiceId()).getCode();
    	}
    	if (ampAction[i].getAmpLosId() != null) {
    		los = PlanDAO.getAmpLosByAmpLosId(ampAction[i].getAmpLosId());
    		perfTgCode = los.getPerfTargetText();
    	}
    	statusCode = LookupDAO.getLookupItemById(ampAction[i].getStatusId()).getCode();
    	
    	if (ampAction[i].getFinalComplDate() != null) {
    		complDate = sdf.format( ampAction[i].getFinalComplDate() );
    	}
    		
		// Stops once i reaches 5, so only indices 0 to 4 get rows: with eight actions, five rows
		// are written. The empty flag is already cleared by then.
		if(i>=5) {
			break;
		}
		// The last column shows the action's timeframe text, passed through Util.replaceNull like
		// the service, issue and corrective plan columns.
		html+="<tr>" +
			      "<td>"+urgencyCode+"</td>"+
				  "<td>"+Util.replaceNull(serviceCode)+"</td>"+
				  "<td colspan='3'>"+Util.replaceNull(ampAction[i].getActionItem())+"</td>"+
				  "<td colspan='3'>"+Util.replaceNull(ampAction[i].getCorrPlan())+"</td>"+
				  "<td colspan='2'>"+Util.replaceNull(ampAction[i].getTimeframe())+"</td>"+
			      "</tr>";
		
	}
	
	html+="</table>";
	

	// Only reached with no footnote when at least one action was returned.
	if(empty) {
		
		html +="<br>* Will be Populated by Tables from other sections of the Asset Management Plan";
	}
	return html;
}
	/**
	 * Goes back to page 600 after confirmation, again without saving.
	 */
	public void on_previous_clicked() {
        int result = showWarning();
        if(result == QMessageBox.StandardButton.Yes.value()) {
            Navigation.navigateToPage(600);
        }
	}

}
