/*
 * Base Qt Jambi dialog that applies the shared stylesheet, binds the standard help key to
 * Navigation.showHelp application-wide, forwards menu clicks to Navigation and ignores Escape.
 * Static helpers show a modal warning box and find a combo box row by the id stored as item data.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.dto.LookupItem;
import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QComboBox;
import com.trolltech.qt.gui.QDialog;
import com.trolltech.qt.gui.QKeyEvent;
import com.trolltech.qt.gui.QKeySequence;
import com.trolltech.qt.gui.QMessageBox;
import com.trolltech.qt.gui.QShortcut;
import com.trolltech.qt.gui.QWidget;

/**
 * Base dialog form class
 */

public class BaseForm extends QDialog {
    private QShortcut helpShortcut = null;
	public BaseForm() {
		super();
		initForm();
	}
	
	public BaseForm(QWidget parent) {
		super(parent);
		initForm();
	}
	
	private void initForm() {
		String baseStyle = Util.getBaseStyle();
		if (baseStyle != null && !baseStyle.equals("")) {
			this.setStyleSheet(baseStyle);
		}
        // Add F1 shortcut for help
		helpShortcut = new QShortcut(new QKeySequence(QKeySequence.StandardKey.HelpContents),
                this, Qt.ShortcutContext.ApplicationShortcut);
        // The slot is looked up by its name string, so renaming helpActivated breaks the shortcut.
        helpShortcut.activated.connect(this, "helpActivated()");
	}

	public void on_cupssMenu_areaClicked(String name) {
		Navigation.menuNavigation(name);
	}
	
    /**
     * Method that creates the error/warning popup window
     * 
     * @param widget
     * @param msg
     */
	public static QMessageBox.StandardButton createWarningMessageBox(QWidget widget, String msg) {
		QMessageBox msgBox = new QMessageBox(QMessageBox.Icon.Warning, "CUPSS", msg);
        msgBox.setStyleSheet(Util.getBaseStyle());
        msgBox.setStandardButtons(new QMessageBox.StandardButtons(QMessageBox.StandardButton.Ok));
        int ret = msgBox.exec();
        // exec blocks until the box is closed; its int result is mapped back to the button enum
        // after the native dialog is disposed.
        msgBox.dispose();
        
        return QMessageBox.StandardButton.resolve(ret);
	}
	
	/**
	 * Searches from row 1, so row 0 is never matched and is returned when nothing matches: with
	 * ids 5 and 7 in rows 1 and 2, id 7 gives 2 and id 9 gives 0. Row data must be LookupItem and
	 * the id non-null.
	 */
	public static int getSelectedIndex( QComboBox comboBox, Long selectedListItemId ) 
    {
        int selectedIndex = 0;

        for ( int i=1; i < comboBox.count(); i++ )
        {
                LookupItem li = (LookupItem)comboBox.itemData(i);

                if ( li.getId().longValue() == selectedListItemId.longValue() )
                {
                        selectedIndex = i;
                        break;
                }
        }

        return selectedIndex;
    }
	
	/**
	 * Same search as getSelectedIndex, but each row's data is a bare Long.
	 */
	public static int getSelectedIndexFromLong( QComboBox comboBox, Long selectedListItemId ) 
    {
        int selectedIndex = 0;

        for ( int i=1; i < comboBox.count(); i++ )
        {
                Long li = (Long)comboBox.itemData(i);

                if ( li.longValue() == selectedListItemId.longValue() )
                {
                        selectedIndex = i;
                        break;
                }
        }

        return selectedIndex;
    }
	
	// display help page
    private void helpActivated()
    {
        Navigation.showHelp();
    }
	
	protected void keyPressEvent(QKeyEvent event){
		// QDialog treats Escape as reject and closes; dropping the key here keeps the dialog open.
		if (event.key() != Qt.Key.Key_Escape.value()){
			super.keyPressEvent(event);
		}
	}
}
