/*
 * Edits the seven text sections of an asset management plan's water quality page and moves between
 * the plan's pages. Every time the form is shown by the application, showEvent reloads the
 * sections from PlanDAO for the plan id stored in the session. It enables the drinking-water or
 * waste-water section depending on the project's facility type. Leaving through a navigation label
 * or "previous" asks for confirmation and discards edits. "Save and continue" writes all sections
 * and moves on. "Save and generate" either overwrites the sections and builds the report, or
 * passes them through the session to create a new version.
 */
package com.cyvarex.cupss.jambi.ui.plan;

import com.cyvarex.cupss.dao.PlanDAO;
import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Amp;
import com.cyvarex.cupss.dto.AmpOutline;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.reports.AssetManagementPlanReport;
import com.cyvarex.cupss.util.CUPSSConstants;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QScrollArea;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

/**
 * Water quality section of the asset management plan.
 *
 */
public class WaterQuality extends BaseForm {

	/**
	 * Generated widget holder; its fields exist only after setupUi runs in a constructor.
	 */
	Ui_WaterQuality ui = new Ui_WaterQuality();
	
	public WaterQuality() {
		ui.setupUi(this);
		this.addClickableArea();
	}
	
	public WaterQuality(QWidget parent) {
		super(parent);
		ui.setupUi(this);
		this.addClickableArea();
	}
	
	/* (non-Javadoc)
	 * @see com.trolltech.qt.gui.QWidget#showEvent(com.trolltech.qt.gui.QShowEvent)
	 */
	@Override
	protected void showEvent(QShowEvent ev) {
		super.showEvent(ev);
		// Only application-triggered shows reload data. A spontaneous show, such as restoring a
		// minimised window, leaves the user's unsaved edits in place.
		if(!ev.spontaneous()) {
			// Requires the form to sit inside a QScrollArea's viewport; otherwise parent() is not
			// a QScrollArea and the cast throws. The scroll position is reset to the top on each
			// visit.
			QScrollArea qs = ((QScrollArea) this.parentWidget().parent());
			qs.verticalScrollBar().setSliderPosition(0);
		
			String projectName = (String)Navigation.session.get("PLAN_PROJECT_NAME");
			// Requires "AMP_ID" and "PLAN_PROJECT_NAME" in the session before the page is shown;
			// they are read on every non-spontaneous show.
			Long ampId = (Long)Navigation.session.get("AMP_ID");
			Amp amp = PlanDAO.getAmp(ampId);
			Long projectId = amp.getProjectId();
			Project project = SetupDAO.getProject(projectId);
			// At most one of these flags is true, because a project has a single facility type; a
			// project of another type disables both optional sections.
			boolean enableDrinkingWater = project.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_DRINKING_WATER;
			boolean enableWasteWater = project.getFacilityTypeId().longValue() == CUPSSConstants.LL_ID_WASTE_WATER;
			ui.groupBox.setTitle(projectName+ " - Water Quality");
			//Load outline sections
			String intro = PlanDAO.getAmpOutlineUser(ampId,18L);
			ui.txtIntro.setText(intro);
			if(enableDrinkingWater){
				ui.txtSrcAsst.setDisabled(false);
				String srcAsst = PlanDAO.getAmpOutlineUser(ampId,19L);
				ui.txtSrcAsst.setText(srcAsst);
			}else{
				// A disabled section is also cleared. This means updateOutline later writes an
				// empty string for it. Example: for a drinking-water project, txtSrcAsst (19) is
				// loaded and editable, while txtNatlPollt (20) is blank and disabled.
				ui.txtSrcAsst.setDisabled(true);
				ui.txtSrcAsst.setText("");
			}
			if(enableWasteWater){
				ui.txtNatlPollt.setDisabled(false);
				String natlPollutant = PlanDAO.getAmpOutlineUser(ampId,20L); 
				ui.txtNatlPollt.setText(natlPollutant);
			}else{
				ui.txtNatlPollt.setDisabled(true);
				ui.txtNatlPollt.setText("");
			}
			String tmdl1= PlanDAO.getAmpOutlineUser(ampId,21L);
			ui.txtTMDLs.setText(tmdl1);
			String tmdl2=PlanDAO.getAmpOutlineUser(ampId,22L);
			ui.txtTMDLs_2.setText(tmdl2);
			String waterEngy=PlanDAO.getAmpOutlineUser(ampId,23L);
			ui.txtWaterEngy.setText(waterEngy);
			String bmp=PlanDAO.getAmpOutlineUser(ampId,24L);
			ui.txtBMPs.setText(bmp);
		}
	}
	
	/**
	 * Returns the raw exec() result; callers compare it with Yes.value(). No is the default
	 * button, so pressing Enter cancels the navigation.
	 */
	public int showWarning(){
        QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question,  tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setText(tr("Your information will not be saved. \nAre you sure you want to continue ?"));
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Yes,QMessageBox.StandardButton.No));
        msgBox.setDefaultButton(QMessageBox.StandardButton.No);
        int result = msgBox.exec();
        msgBox.dispose();
        return result;
	}
	
	/**
	 * Runs in both constructors after setupUi, because the labels exist only once the UI is built.
	 */
	private void addClickableArea(){
		ui.lblExecSum.addClickableArea(0, 0, 76, 29,"Executive Summary");
		ui.lblIntro.addClickableArea(0, 0, 93, 29,"Introduction");
		ui.lbUtilOv.addClickableArea(0, 0, 64, 29,"Utility Overview");
		ui.lblLOS.addClickableArea(0, 0, 49, 29,"LOS");
		ui.lblCrticalAsset.addClickableArea(0, 0, 69, 29,"Critical Assets");
		ui.lblOM.addClickableArea(0, 0, 62, 29,"OM");
		ui.lblWQnEE.addClickableArea(0, 0, 118, 29,"Water Quality and Energy Efficienty");
		ui.lblCIP.addClickableArea(0, 0, 49, 29,"CIP");
		ui.lblFinance.addClickableArea(0, 0, 73, 29,"Finance");
		ui.lblFinalPlan.addClickableArea(0, 0, 73, 29,"Final Plan");
	}
	
	public void on_lblExecSum_areaClicked(String name){
		// Every label handler follows one pattern: leave only if the user confirms. Edits are not
		// saved on that path; only the target page code differs.
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(602);
	}
	public void on_lblIntro_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(610);
	}
	public void on_lbUtilOv_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(611);
	}
	
	public void on_lblLOS_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(603);
	}
	public void on_lblCrticalAsset_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(604);
	}
	public void on_lblCIP_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(606);
	}
	public void on_lblFinance_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(607);
	}
	public void on_lblFinalPlan_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(608);
	}
	public void on_lblOM_areaClicked(String name){
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(605);
	}
	public void on_previous_clicked(){
		// Goes to the same page code (605) as the OM label.
		if(showWarning()==QMessageBox.StandardButton.Yes.value())
			Navigation.navigateToPage(605);

	}
	
	public void on_saveAndGenerate_clicked(){
		
		String msg = "";
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Question, tr("CUPSS"), tr(""));
        msgBox.setStyleSheet(Util.getBaseStyle());
        msg = "Would you like to overwrite the current version or copy and create a new version?\n Click 'Save Current Version' to overwrite the current version or 'Copy and Create a New Plan' to create a new version.";
        msgBox.setText(tr(msg));
        msgBox.addButton("Save Current Version", QMessageBox.ButtonRole.AcceptRole);
        msgBox.addButton("Copy and Create a New Plan", QMessageBox.ButtonRole.AcceptRole);
        int result = msgBox.exec();
        msgBox.dispose();
        // The code treats result 0 as the first added button, "Save Current Version". That branch
        // saves in place, then generates the report. Any other result takes the copy branch.
        if(result==0){
			updateOutline();
			 AssetManagementPlanReport.generateReport();
		} else {
			AmpOutline a = null;
			// The copy branch writes nothing to the database. It stores the seven edited sections,
			// in id order 18 to 24, under "AMP_OUTLINE" in the session and then opens page 609.
			AmpOutline[] outlines = new AmpOutline[7];
			
		 	a = new AmpOutline();
			a.setAmpOutlineId(new Long(18));
			a.setOutline(ui.txtIntro.toPlainText());
			outlines[0] = a;
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(19));
			a.setOutline(ui.txtSrcAsst.toPlainText());
			outlines[1] = a;
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(20));
			a.setOutline(ui.txtNatlPollt.toPlainText());
			outlines[2] = a;
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(21));
			a.setOutline(ui.txtTMDLs.toPlainText());
			outlines[3] = a;
			
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(22));
			a.setOutline(ui.txtTMDLs_2.toPlainText());
			outlines[4] = a;
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(23));
			a.setOutline(ui.txtWaterEngy.toPlainText());
			outlines[5] = a;
			
			a = new AmpOutline();
			a.setAmpOutlineId(new Long(24));
			a.setOutline(ui.txtBMPs.toPlainText());
			outlines[6] = a;
			
			Navigation.session.put("AMP_OUTLINE", outlines);
			
			Navigation.navigateToPage(609); }
	}
	
	/**
	 * Writes every section even if it is unchanged, attributing the change to the session's
	 * "USERNAME"; disabled sections are written as empty text.
	 */
	private void updateOutline(){
		Long ampId = (Long)Navigation.session.get("AMP_ID");
		String userName = (String)Navigation.session.get("USERNAME");
		PlanDAO.updateAmpOutlineUser(ui.txtIntro.toPlainText(),ampId,18L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtSrcAsst.toPlainText(),ampId,19L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtNatlPollt.toPlainText(),ampId,20L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtTMDLs.toPlainText(),ampId,21L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtTMDLs_2.toPlainText(),ampId,22L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtWaterEngy.toPlainText(),ampId,23L,userName);
		PlanDAO.updateAmpOutlineUser(ui.txtBMPs.toPlainText(),ampId,24L,userName);
	}
    
	/**
	 * Saves without any confirmation, unlike the navigation handlers, then moves to the next page.
	 */
	public void on_saveAndContinue_clicked(){
		updateOutline();
		Navigation.navigateToPage(606);
	}
	
	/**
	 * Standalone launcher that builds the form as a top-level window and runs the Qt event loop.
	 */
	public static void main(String[] args) {
		QApplication.initialize(args);
		 WaterQuality testWaterQuality = new WaterQuality();
		testWaterQuality.show();
		QApplication.exec();
	}

}
