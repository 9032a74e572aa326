/* Stand-in for Qt Jambi 4 (headless): the application; exec() runs the console event loop (see ConsoleLoop). */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QCoreApplication;

public class QApplication extends QCoreApplication {
    private static QDesktopWidget desktop;

    private QApplication() { }

    /**
     * Arguments are ignored here; Qt reads its own options from them.
     */
    public static void initialize(String[] args) { ConsoleLoop.quitting = false; }

    /** Reads and runs user commands until quit() or the end of the input; returns the exit code. */
    public static int exec() { return ConsoleLoop.exec(); }

    public static void quit() { exit(0); }

    public static void exit() { exit(0); }

    /** Ends QApplication.exec() and every exec() running inside it. */
    public static void exit(int code) {
        ConsoleLoop.exitCode = code;
        ConsoleLoop.quitting = true;
    }

    /** The innermost modal dialog being exec'd, else a visible modal window, else the last shown window. */
    public static QWidget activeWindow() { return ConsoleLoop.active(false); }

    public static QDesktopWidget desktop() {
        if (desktop == null) desktop = new QDesktopWidget();
        return desktop;
    }
}
