/*
 * Small application-modal window that lists the file names of generated financial reports.
 * Right-clicking a selected name opens that file from output/reports under the working directory,
 * using the desktop's default program. Closing the window clears the list, asks the parent home
 * form to refresh, and disposes the window later.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.ui.CupssHome;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.QRect;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QContextMenuEvent;
import com.trolltech.qt.gui.QListWidgetItem;
import com.trolltech.qt.gui.QWidget;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;

public class FinanceReportPopup extends QWidget {

    Ui_FinanceReportPopup ui = new Ui_FinanceReportPopup();
    
    public FinanceReportPopup() {
        super();
        ui.setupUi(this);
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
        String dialogStyle = Util.getDialogStyle();
        if (dialogStyle != null && !dialogStyle.equals("")) setStyleSheet(dialogStyle);
    }
    
    public FinanceReportPopup(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
        String dialogStyle = Util.getDialogStyle();
        if (dialogStyle != null && !dialogStyle.equals("")) setStyleSheet(dialogStyle);
    }
    
    public void popupFinanceReports(ArrayList<String> fileList) {
        this.setWindowTitle("Financial Check Up Report");
        ui.documentList.clear();
        QRect g = Navigation.getCurrentWindowGeometry();
        // Places a 400 by 300 window with its left edge 200 left of the current window's centre
        // and its top edge 75 above that centre. For a current window at 0,0 sized 1000 by 800, it
        // lands at 300,325.
        setGeometry(g.x()+(g.width()/2)-200, g.y()+(g.height()/2)-75, 400, 300);
        this.setWindowModality(Qt.WindowModality.ApplicationModal);
        for (int i=0; i < fileList.size(); i++) {
            ui.documentList.insertItem(i, (String)fileList.get(i));
        }
        this.show();
    }
    
    
    @Override
    public void contextMenuEvent(QContextMenuEvent event) {
        if(ui.documentList.hasFocus()) {
            if (ui.documentList.selectedItems().size() > 0) {
                QListWidgetItem listItem = (QListWidgetItem) ui.documentList.selectedItems().get(0);
                // Data role 0 is Qt's display role, so this is the file name text shown in the
                // list.
                Object o = (Object) listItem.data(0);
                String filename = o.toString();
                try {
                    Desktop.getDesktop().open(new File(System.getProperty("user.dir")+"/output/reports/"+filename));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The default context-menu handling runs only when the list has focus.
            super.contextMenuEvent(event);
        } 
    }
    
    @SuppressWarnings("unused")
    private void on_btnClose_clicked() {
        ui.documentList.clear();
        if (parent() != null)
            ((CupssHome)parent()).refreshForm();
        disposeLater();
    }
    
    
    
}
