/*
 * A styled splash widget from the generated Ui_SplashScreen layout; callers move its progress bar
 * with setProgressBar, whose value goes straight to the bar.
 */
package com.cyvarex.cupss.jambi.ui;

import com.cyvarex.cupss.util.Util;
import com.trolltech.qt.gui.QWidget;

public class SplashScreen extends QWidget {

    Ui_SplashScreen ui = new Ui_SplashScreen();

    public SplashScreen() {
        ui.setupUi(this);
        setStyleSheet(Util.getBaseStyle());
    }

    public SplashScreen(QWidget parent) {
        super(parent);
        ui.setupUi(this);
        setStyleSheet(Util.getBaseStyle());
    }

    public void setProgressBar(int val) {
        ui.progressBar.setValue(val);
    }
}
