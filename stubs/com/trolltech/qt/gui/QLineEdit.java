/* Stand-in for Qt Jambi 4 (headless): a one-line text field; typing (console "type") emits textEdited too. */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.Qt;

public class QLineEdit extends QWidget {
    public enum EchoMode implements QtEnumerator {
        Normal(0), NoEcho(1), Password(2), PasswordEchoOnEdit(3);
        private final int value;
        EchoMode(int value) { this.value = value; }
        public int value() { return value; }
        public static EchoMode resolve(int value) { for (EchoMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("EchoMode " + value); }
    }

    public final Signal1<String> textChanged = new Signal1<>();
    public final Signal1<String> textEdited = new Signal1<>();

    private String text = "";
    private int maxLength = 32767;
    private EchoMode echoMode = EchoMode.Normal;

    public QLineEdit(QWidget parent) {
        super(parent);
        setFocusPolicy(Qt.FocusPolicy.StrongFocus);
    }

    /** Stores the text (cut to the maximum length); true when it changed. */
    private boolean store(String t) {
        t = t == null ? "" : t.length() > maxLength ? t.substring(0, maxLength) : t;
        boolean changed = !t.equals(text);
        text = t;
        return changed;
    }

    public final void setText(String t) { if (store(t)) textChanged.emit(text); }

    /** What typing does: the text changes and textEdited and textChanged are emitted. */
    final void userType(String t) {
        if (!store(t)) return;
        textEdited.emit(text);
        textChanged.emit(text);
    }

    public final String text() { return text; }

    public final void clear() { setText(""); }

    public final void setMaxLength(int n) {
        maxLength = n;
        setText(text);
    }

    public final void setEchoMode(EchoMode m) { echoMode = m; }

    public final EchoMode echoMode() { return echoMode; }

    /**
     * The position is ignored here; Qt moves the text cursor to it.
     */
    public final void setCursorPosition(int p) { }
}
