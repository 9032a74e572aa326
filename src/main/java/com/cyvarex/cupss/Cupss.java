/*
 * Starts the desktop application. It initializes Qt and shows a database chooser; a chosen value
 * of 2 counts as the example database. Only when the dialog is accepted does it run the splash and
 * navigation setup, record that flag in the session and show the current page. The event loop then
 * runs, and after it returns, help is disposed and the database closed.
 */
package com.cyvarex.cupss;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.jambi.ui.DBChoose;
import com.cyvarex.cupss.jambi.ui.Navigation;
import com.trolltech.qt.gui.QApplication;
import com.trolltech.qt.gui.QDialog;

/**
 * Cupss Application startup
 *
 */
public final class Cupss {
  /**
   * app startup
   * 
   * @param args command line args
   */
  public static void main(String[] args) {
    // Starts at -1 so that an exception before the dialog returns leaves it unequal to Accepted
    // and the finally block skips the event loop.
    int res = -1;
    boolean exampleDB = false;
    try {
      QApplication.initialize(args);

      DBChoose dlg = new DBChoose();
      dlg.setWindowTitle("Check Up Program for Small Systems (CUPSS)");
      dlg.setWindowFlags(Navigation.CUPSS_DIALOG_FLAGS);
      res = dlg.exec();
      exampleDB = dlg.getChosenDB() == 2L;
      // The flag is read before dispose, since the dialog is not used afterwards.
      dlg.dispose();
      
      if ( res == QDialog.DialogCode.Accepted.value() ) {
        Navigation.showSplashScreen();
        Navigation.setSplashScreenProgress(10);
        Navigation.initializeNavigation();
        Navigation.setSplashScreenProgress(100);
        Navigation.hideSplashScreen();
        Navigation.session.put( "EXAMPLE_DB", new Boolean(exampleDB) );
        Navigation.showCurrent();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Setup errors after acceptance still reach this block, so the event loop runs whenever the
      // dialog was accepted, and cleanup waits until that loop returns.
      if ( res == QDialog.DialogCode.Accepted.value() ) {
        QApplication.exec();
        Navigation.disposeHelp();
        BaseDAO.closeDatabase();
      }
    }
  }
}
