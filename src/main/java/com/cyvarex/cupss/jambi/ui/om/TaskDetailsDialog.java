/*
 * Dialog shell that builds its Designer UI and then applies the shared CUPSS dialog window flags;
 * its public ui field lets a caller place content, such as a task form, in its scroll area.
 */
package com.cyvarex.cupss.jambi.ui.om;

import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QWidget;

public class TaskDetailsDialog  extends QDialog
{
	public Ui_TaskDetailsDialog ui = new Ui_TaskDetailsDialog();
	
	// ========================================================================
	// Form constructors
	
	public TaskDetailsDialog()
	{
		ui.setupUi(this);
		setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
	}

	public TaskDetailsDialog(QWidget parent)
	{
		super(parent);
		ui.setupUi(this);
		setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
	}

}
