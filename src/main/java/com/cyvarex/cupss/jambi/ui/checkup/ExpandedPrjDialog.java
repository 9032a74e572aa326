/*
 * Dialog built from the generated Ui_ExpandedPrjDialog layout. Both constructors build the widgets
 * first and then apply the shared CUPSS dialog window flags.
 */
package com.cyvarex.cupss.jambi.ui.checkup;

import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QWidget;

public class ExpandedPrjDialog extends QDialog {

    public Ui_ExpandedPrjDialog ui = new Ui_ExpandedPrjDialog();
    
    public ExpandedPrjDialog() {
        super();
        ui.setupUi(this);
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
    }
    
    public ExpandedPrjDialog(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
    }
}
