/*
 * Runs the database patching utility. It initializes Qt, shows a frameless, always-on-top patch
 * window, starts the patcher, then enters the Qt event loop and closes the database once that loop
 * returns.
 */
package com.cyvarex.cupss;

import com.cyvarex.cupss.dao.BaseDAO;
import com.cyvarex.cupss.jambi.ui.PatcherInfo;
import com.trolltech.qt.core.Qt;
import com.trolltech.qt.gui.QApplication;

/**
 * DB patching utility
 *
 */
public class CupssPatcher {
  /**
   * app startup
   * 
   * @param args command line args
   */
  public static void main(String[] args) {
    try {
      QApplication.initialize(args);
      PatcherInfo pi = new PatcherInfo(true);
      pi.setWindowFlags(new Qt.WindowFlags(Qt.WindowType.FramelessWindowHint.value() | 
                                   Qt.WindowType.WindowTitleHint.value() |
                                   Qt.WindowType.WindowStaysOnTopHint.value()));
      pi.show();
      pi.runPatcher();
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
      // Runs even when setup threw, so cleanup only happens after the event loop has ended.
      QApplication.exec();
      BaseDAO.closeDatabase();
    }
  }
}
