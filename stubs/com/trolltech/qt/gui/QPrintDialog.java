/*
 * Stand-in for Qt Jambi 4 (headless): exec() asks like a file dialog ("[file] Print"); the next input
 * line is the file the printer writes (as PNG); an empty line cancels and exec() returns 0.
 */
package com.trolltech.qt.gui;

public class QPrintDialog extends QDialog {
    private final QPrinter printer;

    public QPrintDialog(QPrinter printer, QWidget parent) {
        super(parent);
        this.printer = printer;
    }

    @Override
    public int exec() {
        String path = QFileDialog.ask("Print", null, null);
        if (path.isEmpty()) return DialogCode.Rejected.value();
        printer.setOutputFileName(path);
        return DialogCode.Accepted.value();
    }
}
