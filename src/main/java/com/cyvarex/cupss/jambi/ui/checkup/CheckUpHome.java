/*
 * Landing form for the check-up reports. Each time the form is shown, it titles its group box with
 * the project name from the shared session map. Its two buttons hand control to Navigation for the
 * inventory and finance report pages.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.ui.BaseForm;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QShowEvent;
import com.trolltech.qt.gui.QWidget;

public class CheckUpHome extends BaseForm {

    Ui_CheckUpHome ui = new Ui_CheckUpHome();
    
    public CheckUpHome() {
        super();
        ui.setupUi(this);
    }
    
    public CheckUpHome(QWidget parent) {
        super(parent);
        ui.setupUi(this);
    }

    
    /**
     * Runs the form by itself in its own Qt event loop, outside the normal navigation flow.
     */
    public static void main(String[] args) {
        QApplication.initialize(args);
        CheckUpHome checkUpHome = new CheckUpHome();
        checkUpHome.show();
        QApplication.exec();            
    }
    
    /**
     * The name follows the on_objectName_signal pattern that Qt uses to connect slots
     * automatically during setupUi, as does the finance handler below.
     */
    public void on_inventoryButton_clicked() {
        Navigation.navigateToPage(401);
    }
    
    public void on_financeButton_clicked() {
        Navigation.navigateToPage(402);
    }
    
    @Override
    protected void showEvent(QShowEvent ev) {
        super.showEvent(ev);
        
        String firstname = (String) Navigation.session.get("FIRSTNAME");
        String projectName = (String) Navigation.session.get("PROJECT_NAME");
        // If PROJECT_NAME is missing, string concatenation produces the title "null Check Up
        // Reports".
        ui.groupBox.setTitle(projectName + " Check Up Reports");
    }
    
}
