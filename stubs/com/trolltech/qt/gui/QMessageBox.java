/*
 * Stand-in for Qt Jambi 4 (headless): exec() prints "[message] <text>" and "[buttons] Ok Cancel
 * "custom"" and waits for "click <button>"; it returns the standard button's value, or for a custom
 * button its index in the order added. "close" and the end of the input press the escape button
 * (Cancel, else No, else Close, else the default or only button).
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QFlags;
import com.trolltech.qt.QtEnumerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QMessageBox extends QDialog {
    public enum Icon implements QtEnumerator {
        NoIcon(0), Information(1), Warning(2), Critical(3), Question(4);
        private final int value;
        Icon(int value) { this.value = value; }
        public int value() { return value; }
        public static Icon resolve(int value) { for (Icon e : values()) if (e.value == value) return e; throw new IllegalArgumentException("Icon " + value); }
    }

    public enum StandardButton implements QtEnumerator {
        NoButton(0), Ok(0x400), Save(0x800), SaveAll(0x1000), Open(0x2000), Yes(0x4000), YesToAll(0x8000), No(0x10000), NoToAll(0x20000), Abort(0x40000), Retry(0x80000), Ignore(0x100000), Close(0x200000), Cancel(0x400000), Discard(0x800000), Help(0x1000000), Apply(0x2000000), Reset(0x4000000), RestoreDefaults(0x8000000);
        private final int value;
        StandardButton(int value) { this.value = value; }
        public int value() { return value; }
        public static StandardButton resolve(int value) { for (StandardButton e : values()) if (e.value == value) return e; throw new IllegalArgumentException("StandardButton " + value); }

        public static StandardButtons createQFlags(StandardButton... flags) { return new StandardButtons(flags); }
    }

    public static final class StandardButtons extends QFlags<StandardButton> {
        public StandardButtons(StandardButton... flags) { super(flags); }

        public StandardButtons(int value) { super(value); }
    }

    public enum ButtonRole implements QtEnumerator {
        InvalidRole(-1), AcceptRole(0), RejectRole(1), DestructiveRole(2), ActionRole(3), HelpRole(4), YesRole(5), NoRole(6), ResetRole(7), ApplyRole(8);
        private final int value;
        ButtonRole(int value) { this.value = value; }
        public int value() { return value; }
        public static ButtonRole resolve(int value) { for (ButtonRole e : values()) if (e.value == value) return e; throw new IllegalArgumentException("ButtonRole " + value); }
    }

    private String text = "";
    private final Map<QAbstractButton, StandardButton> standard = new LinkedHashMap<>();
    private final List<QAbstractButton> custom = new ArrayList<>();
    private QAbstractButton defaultButton;

    /**
     * The icon is dropped, so no icon belongs to the box, whereas Qt keeps it and shows the
     * matching standard icon.
     */
    public QMessageBox(Icon icon, String title, String text) {
        super(null);
        setWindowTitle(title);
        setText(text);
    }

    public final void setText(String t) { text = t == null ? "" : t; }

    public final void setStandardButtons(StandardButtons buttons) {
        for (QAbstractButton b : standard.keySet()) b.dispose();
        standard.clear();
        for (StandardButton s : StandardButton.values()) if (s != StandardButton.NoButton && buttons.isSet(s)) addButton(s);
    }

    private QPushButton addButton(StandardButton s) {
        // The button's text is the enum constant's name, such as "Ok" or "Cancel", not Qt's label
        // such as "OK" or "&Cancel".
        QPushButton b = new QPushButton(s.name(), this);
        standard.put(b, s);
        b.clicked.connect(this, "buttonClicked()");
        return b;
    }

    /**
     * The role is ignored, whereas Qt keeps a custom button's role, and a reject role can make
     * that button the escape button; here pressEscape picks a custom button only when the box has
     * no standard buttons.
     */
    public final QPushButton addButton(String text, ButtonRole role) {
        QPushButton b = new QPushButton(text, this);
        custom.add(b);
        b.clicked.connect(this, "buttonClicked()");
        return b;
    }

    private QAbstractButton button(StandardButton s) {
        for (Map.Entry<QAbstractButton, StandardButton> e : standard.entrySet()) if (e.getValue() == s) return e.getKey();
        return null;
    }

    public final void setDefaultButton(StandardButton s) { defaultButton = button(s); }

    private void buttonClicked() {
        QAbstractButton b = (QAbstractButton) signalSender();
        done(standard.containsKey(b) ? standard.get(b).value() : custom.indexOf(b));
    }

    @Override
    public int exec() {
        if (standard.isEmpty() && custom.isEmpty()) addButton(StandardButton.Ok);
        return super.exec();
    }

    @Override
    void waitForUser() {
        print();
        super.waitForUser();
    }

    @Override
    void giveUp() { pressEscape(); }

    void print() {
        System.out.println("[message] " + ConsoleLoop.plain(text).replace("\n", "\\n"));
        StringBuilder b = new StringBuilder("[buttons]");
        for (StandardButton s : standard.values()) b.append(' ').append(s.name());
        for (QAbstractButton c : custom) b.append(" \"").append(c.text()).append('"');
        System.out.println(b);
    }

    /** Clicks the standard button of that name or the custom button with that text. */
    boolean press(String name) {
        for (Map.Entry<QAbstractButton, StandardButton> e : standard.entrySet())
            if (e.getValue().name().equalsIgnoreCase(name)) {
                e.getKey().click();
                return true;
            }
        for (QAbstractButton c : custom)
            if (c.text().replace("&", "").equalsIgnoreCase(name)) {
                c.click();
                return true;
            }
        return false;
    }

    void pressEscape() {
        QAbstractButton b = null;
        for (StandardButton s : new StandardButton[] { StandardButton.Cancel, StandardButton.No, StandardButton.Close })
            if (b == null) b = button(s);
        if (b == null) b = defaultButton;
        if (b == null) b = standard.isEmpty() ? custom.get(0) : standard.keySet().iterator().next();
        b.click();
    }
}
