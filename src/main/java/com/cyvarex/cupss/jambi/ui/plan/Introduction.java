/*
 * Shows and edits the introduction of an asset management plan chosen by the AMP_ID session entry.
 * On each application-driven show, showEvent loads three user outline texts (ids 1, 4 and 3) and
 * reads the plan's primary and optional secondary project. From PlanDAO and SetupDAO it builds
 * organization chart captions and asset management team tables. Label handlers and the previous
 * button confirm through showWarning and leave without saving. Save and continue writes the three
 * texts through updateOutline, while save and generate either saves and builds the report or puts
 * the texts under AMP_OUTLINE for page 609.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.Person;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class Introduction extends BaseForm {
    /**
     * Generated widget holder; both constructors run setupUi on it before registering the
     * clickable areas.
     */
    Ui_Introduction ui = new Ui_Introduction();

    /**
     * Starts a Qt application, shows the form as a top-level window and runs the event loop until
     * it quits.
     */
    public static void main(String[] args) {
        QApplication.initialize(args);
        Introduction testIntroduction = new Introduction();
        testIntroduction.show();
        QApplication.exec();
    }

    public Introduction() {
        ui.setupUi(this);
        addClickableArea();
    }
    public Introduction(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        addClickableArea();
    }
    
    /**
     * AMP_ID is read on every show but used only in the non-spontaneous branch, which reloads
     * everything; a system restore of the window therefore keeps unsaved edits. The scroll-area
     * cast needs a QScrollArea as the parent's parent.
     */
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
		Long ampId=(Long) Navigation.session.get("AMP_ID");
        if (! ev.spontaneous()) {
        	QScrollArea qs = (QScrollArea)this.parentWidget().parent();
        	qs.verticalScrollBar().setSliderPosition(0);
            // Clears the second chart captions first; they are set again below only when the plan
            // has a secondary project, so a previous plan's captions do not linger.
            ui.orgTitle2_2.setText("");
            ui.orgTitle2.setText("");

        	
        	// These ids must match the ones written by updateOutline and packed by
        	// on_saveAndGenerate_clicked.
        	String intro       = PlanDAO.getAmpOutlineUser(ampId, 1L);
        	String missionStmt = PlanDAO.getAmpOutlineUser(ampId, 4L);
        	String assetMgmt   = PlanDAO.getAmpOutlineUser(ampId, 3L);

        	
        	ui.txtIntro.setText(intro);
        	ui.txtMissionStmt.setText(missionStmt);
        	ui.txtAssetMgmt.setText(assetMgmt);

        	Amp amp = PlanDAO.getAmp(ampId);
        	Long projectId = amp.getProjectId();
        	Long secProjectId = amp.getSecProjectId();

        	// team2 stays null without a secondary project, which the later length check skips.
        	Person[] team1 = null; 
        	Person[] team2 = null; 

        	team1 = PlanDAO.getTeam(projectId);
        	if (secProjectId != null) {
        		team2 = PlanDAO.getTeam(secProjectId);
        		
        	}
        	String projectName1 = SetupDAO.getProject(projectId).getProjectName();
        	String projectName2 = "";
        	// With primary 'North' and secondary 'South', projectName becomes 'North, South' and
        	// the group box reads 'North, South - Introduction'.
        	String projectName = projectName1;
        	ui.orgTitle1.setText("Figure 1-1. " + projectName1 + " Organization Chart");
        	
        	if (secProjectId != null) {
            	projectName2 = SetupDAO.getProject(secProjectId).getProjectName();
            	projectName  = projectName + ", " + projectName2;
            	ui.orgTitle2.setText("Figure 1-2. " + projectName2 + " Organization Chart");
            	ui.orgTitle2_2.setText("[insert your organization chart]");
        	}
        	String teamInfoHtml ="";
        	// A caption and table are added only for a non-empty team; if neither team has members
        	// the team area is set to an empty string.
        	if (team1 != null && team1.length>0) {
        		teamInfoHtml +=  "<p style='font-size:7pt;font-weight:bold;'><b>Table 1-1. " + projectName1 + " Asset Management Team </b></p>";
        		teamInfoHtml +=  this.renderTeamInfo(team1);    		
        	}
        	if (team2 != null && team2.length>0) {
        		teamInfoHtml +=  "<p style='font-size:7pt;font-weight:bold;'><b>Table 1-2. " + projectName2 + " Asset Management Team </b></p>";
        		teamInfoHtml +=  this.renderTeamInfo(team2);    		
        	}
    		ui.tblTeamMgmt.setHtml(teamInfoHtml);
    		ui.tblTeamMgmt.setStyleSheet("border:0pt;background-color:#eeeeee;");    		
	
    		ui.groupBox.setTitle(projectName + " - Introduction");
	
        	
        }
    }
    /**
     * Returns one table with a header and a row per person; rows alternate grey for even indices
     * and pale yellow for odd ones, so the first member (i=0) is grey and the second yellow.
     */
    private String renderTeamInfo(Person[] team) {
	
	
	
	String html="";
	
	html+="<table border='1' width='100%' cellpadding='1' cellspacing='1'>";
	
	html+="<tr style='background-color:#007EA0;font-weight:bold;color:white'>" +
		"<td>Name</td><td>Title</td><td>Organization</td><td>Role/Responsibility on Project</td>"+
	  		"</tr>";
	
    
	for (int i = 0; i < team.length; i++) {
		String color = "";
		if( (i%2 ==0) ) {
			color="rgb(224,224,224)";
		}
		else {
			color="rgb(243,242,172)";
		}
		
		html+="<tr style='font-weight:bold;background-color:"+color+"'>";
		html+="<td>"+team[i].getFirstName() + " " + team[i].getLastName()+"</td>";

    		String title = "";
    		String org = "";
    		
    		// A null title or organization becomes an empty string and then a single space below,
    		// so null and blank values end up the same.
    		if (team[i].getTitle() != null) {
        		title = team[i].getTitle();
    		}
    		if (team[i].getOrganization() != null) {
        		org = team[i].getOrganization();
    		}
    		//necessary for display purposes
    		if (title.length() == 0){
    			title = " ";
    		}
    		if (org.length() == 0){
    			org = " ";
    		}
    		
		html+="<td>"+title+"</td>"+
			  "<td>"+org+"</td>"+
		      "<td>"+team[i].getRole()+"</td>";
		
		html+="</tr>";
		
	}
	
	html+="</table>";          		
	
	return html;
}
    /**
     * Same hit rectangles as in ExecSum: each label gets a 29-pixel-high area at its top-left
     * whose name reaches the matching on_<label>_areaClicked handler; this class has no handler
     * for lblIntro.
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
     * Each label handler navigates only when showWarning returns the Yes code; edits are not saved
     * on this route.
     */
    public void on_lblExecSum_areaClicked(String name) {
    	int result = showWarning();
    	if(result == QMessageBox.StandardButton.Yes.value()) {
    		
    		Navigation.navigateToPage(602);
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
	 * Returns the raw exec code for comparison with StandardButton.Yes.value(); No is the default,
	 * so Enter cancels.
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
	 * Goes back to page 602, the same page the lblExecSum handler opens.
	 */
	public void on_previous_clicked() {
        int result = showWarning();
        if(result == QMessageBox.StandardButton.Yes.value()) {
            Navigation.navigateToPage(602);
        }
	}
	/**
	 * Result 0 is treated as the first added button, 'Save Current Version', which saves the three
	 * texts and builds the report; any other result takes the copy path.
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
			// Copy path: stores the three texts in the order 1, 4, 3, each tagged with its outline
			// id, under AMP_OUTLINE in the session without writing them, then moves to page 609.
			AmpOutline outline = null;
			AmpOutline outlines[] = new AmpOutline[3];
			
			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(1L));
			outline.setOutline(ui.txtIntro.toPlainText());
			outlines[0] = outline;

			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(4L));
			outline.setOutline(ui.txtMissionStmt.toPlainText());			
			outlines[1] = outline;

			outline = new AmpOutline();
			outline.setAmpOutlineId(new Long(3L));
			outline.setOutline(ui.txtAssetMgmt.toPlainText());			
			outlines[2] = outline;

			Navigation.session.put("AMP_OUTLINE", outlines);
			
			Navigation.navigateToPage(609);
		}  
    	
		
	}
    /**
     * Writes the three editors back for the plan in AMP_ID, passing the USERNAME session value
     * with each update.
     */
    private void updateOutline() {
		Long ampId=(Long) Navigation.session.get("AMP_ID");
 		String userName = (String) Navigation.session.get("USERNAME");
		PlanDAO.updateAmpOutlineUser(this.ui.txtIntro.toPlainText(), ampId, 1L, userName);
		PlanDAO.updateAmpOutlineUser(this.ui.txtMissionStmt.toPlainText(), ampId, 4L, userName);
		PlanDAO.updateAmpOutlineUser(this.ui.txtAssetMgmt.toPlainText(), ampId, 3L, userName);
    }

    /**
     * Saves first, then opens page 611, the same page the lbUtilOv handler opens.
     */
    public void on_saveAndContinue_clicked() {
    	this.updateOutline();
    	Navigation.navigateToPage(611);
		
	}

}
