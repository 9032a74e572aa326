/*
 * Stand-in for Qt Jambi 4 (headless): a dialog window. exec() shows it modally and runs a nested
 * console loop until done()/accept()/reject()/close; at the end of the input it is rejected.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.Qt;

public class QDialog extends QWidget {
    public enum DialogCode implements QtEnumerator {
        Rejected(0), Accepted(1);
        private final int value;
        DialogCode(int value) { this.value = value; }
        public int value() { return value; }
        public static DialogCode resolve(int value) { for (DialogCode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("DialogCode " + value); }
    }

    public final Signal1<Integer> finished = new Signal1<>();
    public final Signal0 accepted = new Signal0();
    public final Signal0 rejected = new Signal0();

    private int result;

    public QDialog() { this(null); }

    public QDialog(QWidget parent) {
        super(parent);
        reparent(parent, Qt.WindowType.Dialog.value() | Qt.WindowType.WindowTitleHint.value() | Qt.WindowType.WindowSystemMenuHint.value());
    }

    /** Shows the dialog modally and waits for the user; returns the result (Accepted = 1, Rejected = 0). */
    public int exec() {
        Qt.WindowModality before = windowModality();
        if (before == Qt.WindowModality.NonModal) setWindowModality(Qt.WindowModality.ApplicationModal);
        result = 0;
        ConsoleLoop.modal.push(this);
        try {
            show();
            waitForUser();
            if (isVisible()) giveUp();
        } finally {
            ConsoleLoop.modal.remove(this);
            setWindowModality(before);
        }
        return result;
    }

    /** Runs the nested loop while the dialog is shown. */
    void waitForUser() { ConsoleLoop.run(() -> !isVisible() || nativeId() == 0); }

    /** What the end of the input (or quit) does to a dialog still waiting. */
    void giveUp() { reject(); }

    /** Hides the dialog, sets the result and emits finished, then accepted or rejected. */
    public void done(int r) {
        hide();
        result = r;
        finished.emit(r);
        if (r == DialogCode.Accepted.value()) accepted.emit();
        else if (r == DialogCode.Rejected.value()) rejected.emit();
    }

    public void accept() { done(DialogCode.Accepted.value()); }

    public void reject() { done(DialogCode.Rejected.value()); }

    public final void setModal(boolean modal) { setWindowModality(modal ? Qt.WindowModality.ApplicationModal : Qt.WindowModality.NonModal); }

    /** Escape rejects the dialog. */
    @Override
    protected void keyPressEvent(QKeyEvent event) {
        if (event.key() == Qt.Key.Key_Escape.value()) reject();
        else event.ignore();
    }

    /** Closing a visible dialog rejects it. */
    @Override
    protected void closeEvent(QCloseEvent event) {
        if (isVisible()) {
            reject();
            if (isVisible()) event.ignore();
        }
    }
}
