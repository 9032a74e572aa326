/*
 * Lets the signed-in person choose which of their projects to work on. On every show it reads
 * their first name and ids from the shared Navigation.session map, lists their projects from
 * SetupDAO in the combo box, preselects the current one and writes the selection back to the
 * session. Loading stores the chosen project and navigates on, while adding starts the setup path
 * for a new project.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dao.SetupDAO;
import com.cyvarex.cupss.dto.Project;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class SwitchUtility extends BaseForm {

	Ui_SwitchUtility ui = new Ui_SwitchUtility();

	public SwitchUtility() {
        super();
        ui.setupUi(this);
	}

	public SwitchUtility(QWidget parent) {
		super(parent);
		ui.setupUi(this);
	}

	@Override
    protected void showEvent(QShowEvent ev) {
      super.showEvent(ev);
		
      String firstName = (String) (Navigation.session.get("FIRSTNAME"));
      Long personID = (Long) Navigation.session.get("PERSON_ID");
      Long projectID = (Long) Navigation.session.get("PROJECT_ID");
      
      ui.grpSwitchUtility.setTitle("Welcome " + firstName + ", Select the CUPSS Utility that you would like to work on.");
      
      Project[] projects = SetupDAO.getPersonsProjects(personID);
      
      // Cleared first because showEvent runs on every show, so the list would otherwise gain
      // duplicate entries each time.
      ui.cmbSelectUtility.clear();
      
      for(int i = 0; i < projects.length; i++){        
        ui.cmbSelectUtility.addItem(projects[i].getProjectName(), projects[i].getProjectId());
 
        // Example: project ids 5, 7, 9 with session id 7 select index 1; with no match the first
        // item, which Qt made current when it was added, stays selected.
        if (projectID.longValue() == projects[i].getProjectId().longValue()) {
        	ui.cmbSelectUtility.setCurrentIndex(i);
        }
      }

      Long selectedProjectId   = (Long) ui.cmbSelectUtility.itemData(ui.cmbSelectUtility.currentIndex());
      String selectedProjectName = ui.cmbSelectUtility.itemText(ui.cmbSelectUtility.currentIndex());

      Navigation.session.put("PROJECT_ID", selectedProjectId);
      Navigation.session.put("PROJECT_NAME", selectedProjectName);
    } // showEvent

   private void on_btnLoadUtility_clicked() {
	   Long projectId   = (Long) ui.cmbSelectUtility.itemData(ui.cmbSelectUtility.currentIndex());
	   String projectName = ui.cmbSelectUtility.itemText(ui.cmbSelectUtility.currentIndex());
	    
	   // The index test comes first so that, when nothing is selected, the null item data is never
	   // unboxed; an id of -1 also counts as no choice.
	   if (ui.cmbSelectUtility.currentIndex() != -1 && projectId != -1L) {
	      Navigation.cleanSession();
	      Navigation.session.put("PROJECT_ID", projectId);
	      Navigation.session.put("PROJECT_NAME", projectName);

	      Navigation.navigateToPage(2);
	      
	   } else {
		   QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, "CUPSS", "Please Select A Utility !");
	       msgBox.setStyleSheet(Util.getBaseStyle());
	       msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
	       msgBox.exec();
	       msgBox.dispose();
	   }
   }

   private void on_btnAddUtility_clicked() {
     Navigation.initializeSetup();
     Navigation.session.put("ACTION", "ADD_UTILITY");
     Navigation.navigateToPage(100);
    }
}
