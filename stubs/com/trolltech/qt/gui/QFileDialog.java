/*
 * Stand-in for Qt Jambi 4 (headless): the static file dialogs print "[file] <caption> (<directory>)"
 * and take the next input line as the chosen path; an empty line (or the end of the input) cancels
 * and gives "", as Qt does.
 */
package com.trolltech.qt.gui;

public class QFileDialog extends QDialog {

    /** A name filter such as "Archives (*.zip)". */
    public static class Filter {
        public final String filter;

        public Filter(String filter) { this.filter = filter; }
    }

    private QFileDialog() { }

    static String ask(String caption, String dir, Filter filter) {
        System.out.println("[file] " + (caption == null || caption.isEmpty() ? "Open" : caption)
                + (dir == null || dir.isEmpty() ? "" : " (" + dir + ")") + (filter == null ? "" : " [" + filter.filter + "]"));
        String line = ConsoleLoop.readLine();
        return line == null ? "" : line.trim();
    }

    public static String getOpenFileName() { return ask(null, null, null); }

    public static String getOpenFileName(QWidget parent, String caption, String dir, Filter filter) { return ask(caption, dir, filter); }

    public static String getSaveFileName(QWidget parent, String caption, String dir, Filter filter) { return ask(caption, dir, filter); }

    public static String getExistingDirectory(QWidget parent) { return ask("Select Directory", null, null); }
}
