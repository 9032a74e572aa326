/*
 * Stand-in for Qt Jambi 4 (headless): the event loop. Windows are text: a window that becomes
 * visible prints "[window] <title> (<class>)", and every waiting exec() reads the user's actions
 * from standard input, one command a line (show, click, type, choose, check, uncheck, press, drag,
 * dblclick, menu, key, close, quit), echoed as "> line". At the end of the input every waiting
 * exec() gives up as if cancelled, so a scripted run ends by itself.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QCoreApplication;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QObject;
import com.trolltech.qt.core.QPoint;
import com.trolltech.qt.core.Qt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Stands in for QApplication.exec() with a loop that alternates processEvents() with one command
 * read from standard input, where Qt waits on native window-system events. Commands imitate a user
 * by calling widget methods and event handlers directly, such as click(), setChecked,
 * keyPressEvent and contextMenuEvent. Because of that, nothing reaches the widgets through a
 * native event queue, and nothing is painted.
 */
final class ConsoleLoop {
    static QWidget focus;
    static boolean quitting;
    static int exitCode;
    /** Visible windows, the last shown last. */
    static final List<QWidget> windows = new ArrayList<>();
    /** Dialogs, message boxes and menus inside exec(), the innermost first. */
    static final Deque<QWidget> modal = new ArrayDeque<>();
    static final List<QShortcut> shortcuts = new ArrayList<>();
    private static boolean topLoop, eof;
    private static InputStream source;
    private static BufferedReader reader;

    private ConsoleLoop() { }

    // ---- windows ------------------------------------------------------------------------

    static void windowShown(QWidget w) {
        windowRaised(w);
        System.out.println("[window] " + w.windowTitle() + " (" + typeName(w) + ")");
    }

    static void windowRaised(QWidget w) {
        windows.remove(w);
        windows.add(w);
    }

    static void windowHidden(QWidget w) { windows.remove(w); }

    /** Closing the last visible parentless window ends QApplication.exec(), as in Qt. */
    static void windowClosed() {
        if (!topLoop) return;
        for (QWidget w : windows) if (w.parentWidget() == null) return;
        QApplication.quit();
    }

    /** The innermost running exec() (menus only when asked), else a visible modal window, else the last shown window. */
    static QWidget active(boolean menus) {
        for (QWidget m : modal)
            if (m instanceof QMenu ? menus && ((QMenu) m).running : m.isVisible()) return m;
        for (int i = windows.size() - 1; i >= 0; i--) if (windows.get(i).isModal()) return windows.get(i);
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    static String typeName(Object o) {
        Class<?> c = o.getClass();
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    // ---- loops --------------------------------------------------------------------------

    static int exec() {
        quitting = false;
        exitCode = 0;
        topLoop = true;
        run(() -> false);
        topLoop = false;
        quitting = false;
        return exitCode;
    }

    /** Runs queued work and user commands until done holds, quit() is called or the input ends. */
    static void run(BooleanSupplier done) {
        while (true) {
            try {
                QCoreApplication.processEvents();
            } catch (RuntimeException e) {
                report(e);
            }
            if (quitting || done.getAsBoolean()) return;
            String line = readLine();
            if (line == null) return;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                execute(line);
            } catch (RuntimeException e) {
                report(e);
            }
        }
    }

    /** The next input line (echoed), or null at the end of the input. */
    static String readLine() {
        if (System.in != source) {
            source = System.in;
            reader = new BufferedReader(new InputStreamReader(source));
            eof = false;
        }
        if (eof) return null;
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            line = null;
        }
        if (line == null) {
            eof = true;
            return null;
        }
        System.out.println("> " + line);
        return line;
    }

    private static void report(RuntimeException e) {
        System.out.println("[exception] " + e);
        e.printStackTrace();
    }

    private static void error(String message) { System.out.println("[error] " + message); }

    // ---- commands -----------------------------------------------------------------------

    private static void execute(String line) {
        String[] p = line.split("\\s+", 3);
        String cmd = p[0].toLowerCase();
        String arg = line.substring(p[0].length()).trim();
        QWidget win = active(true);
        if (cmd.equals("quit")) {
            QApplication.quit();
            return;
        }
        if (win instanceof QMenu) {
            QMenu m = (QMenu) win;
            if (cmd.equals("click") && m.choose(unquote(arg))) return;
            if (cmd.equals("close")) m.dismiss();
            else if (cmd.equals("show")) m.print();
            else error(cmd.equals("click") ? "no such menu item: " + arg : "a menu is open: click <item> or close");
            return;
        }
        if (win instanceof QMessageBox && modal.contains(win)) {
            QMessageBox b = (QMessageBox) win;
            if (cmd.equals("click") && b.press(unquote(arg))) return;
            if (cmd.equals("close")) b.pressEscape();
            else if (cmd.equals("show")) b.print();
            else error(cmd.equals("click") ? "no such button: " + arg : "a message box is open: click <button> or close");
            return;
        }
        if (win == null) {
            error("no window is open");
            return;
        }
        switch (cmd) {
            case "show": show(win); return;
            case "close": win.close(); return;
            case "click": click(win, arg); return;
            default: break;
        }
        if (!cmd.matches("type|choose|check|uncheck|press|drag|dblclick|menu|key")) {
            error("unknown command: " + cmd);
            return;
        }
        if (p.length < 2) {
            error("usage: " + cmd + " NAME ...");
            return;
        }
        String rest = p.length > 2 ? p[2] : "";
        QWidget w = find(win, p[1]);
        if (w == null) return;
        // Qt delivers no keyboard events to a disabled widget, but here the key command is let
        // through, so the keyPressEvent of a disabled widget, and then of its parents, can still
        // run.
        if (!w.isEnabled() && !cmd.equals("key")) {
            error(p[1] + " is disabled");
            return;
        }
        if (!cmd.equals("key") && (w.focusPolicy().value() & 2) != 0) w.setFocus();
        switch (cmd) {
            case "type": type(w, rest); break;
            case "choose": choose(w, rest); break;
            case "check": case "uncheck": check(w, cmd.equals("check")); break;
            case "press": case "drag": mouse(w, rest, cmd.equals("drag")); break;
            case "dblclick": doubleClick(w, rest); break;
            case "menu": contextMenu(w, rest); break;
            default: key(w, rest);
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    /** Non-window descendants in tree order. */
    static List<QWidget> descendants(QWidget root) {
        List<QWidget> list = new ArrayList<>();
        for (QObject o : root.children())
            if (o instanceof QWidget && !((QWidget) o).isWindow()) {
                list.add((QWidget) o);
                list.addAll(descendants((QWidget) o));
            }
        return list;
    }

    /**
     * The first visible descendant named so (objectName, else class name); "a/b" looks for b inside a.
     * Prints an error when there is none.
     */
    private static QWidget find(QWidget win, String name) {
        QWidget root = win;
        for (String part : name.split("/")) {
            QWidget match = null, hiddenMatch = null;
            for (int pass = 0; pass < 2 && match == null; pass++)
                for (QWidget w : descendants(root))
                    if (part.equals(pass == 0 ? w.objectName() : typeName(w))) {
                        if (w.isVisible()) {
                            match = w;
                            break;
                        }
                        if (hiddenMatch == null) hiddenMatch = w;
                    }
            if (match == null) {
                error(hiddenMatch != null ? name + " is not visible" : "no widget named " + name + " in " + win.windowTitle());
                return null;
            }
            root = match;
        }
        return root;
    }

    private static void click(QWidget win, String name) {
        String text = unquote(name);
        QWidget target = null;
        for (QWidget w : descendants(win))
            if (w.isVisible() && name.equals(w.objectName())) {
                target = w;
                break;
            }
        if (target == null && name.contains("/") && !name.contains(" ")) target = find(win, name);
        for (int pass = 0; target == null && pass < 4; pass++)
            for (QWidget w : descendants(win)) {
                if (!w.isVisible()) continue;
                if (pass == 0 && w instanceof QAbstractButton && text.equals(((QAbstractButton) w).text())
                        || pass == 1 && w instanceof QAbstractButton && captionOf(w, text)
                        || pass == 2 && w instanceof QAbstractButton && text.equals(w.toolTip())
                        || pass == 3 && w instanceof QLabel && text.equals(plain(((QLabel) w).text()))) {
                    target = w;
                    break;
                }
            }
        if (target == null) {
            List<QWidget> scope = descendants(win);
            scope.add(0, win);
            for (QWidget w : scope)
                for (QAction a : w.actions())
                    if (w.isVisible() && (text.equals(a.objectName()) || text.equals(plain(a.text())))) {
                        if (a.isEnabled()) a.trigger();
                        else error(text + " is disabled");
                        return;
                    }
            error("no widget named " + name + " in " + win.windowTitle());
            return;
        }
        if (!target.isEnabled()) {
            error(name + " is disabled");
            return;
        }
        if ((target.focusPolicy().value() & 2) != 0) target.setFocus();
        if (target instanceof QAbstractButton) ((QAbstractButton) target).click();
        else if (target instanceof QLabel && ((QLabel) target).link() != null) ((QLabel) target).linkActivated.emit(((QLabel) target).link());
        else if (target instanceof QGroupBox && ((QGroupBox) target).isCheckable()) ((QGroupBox) target).setChecked(!((QGroupBox) target).isChecked());
        else error("cannot click " + name + " (" + typeName(target) + ")");
    }

    /** An icon-only button whose cell (its parent widget) holds a label reading text. */
    private static boolean captionOf(QWidget button, String text) {
        QWidget cell = button.parentWidget();
        if (cell == null || !((QAbstractButton) button).text().isEmpty()) return false;
        for (QObject o : cell.children())
            if (o instanceof QLabel && text.equals(plain(((QLabel) o).text()))) return true;
        return false;
    }

    private static void type(QWidget w, String text) {
        if (w instanceof QLineEdit) {
            ((QLineEdit) w).userType(text);
        } else if (w instanceof QTextEdit) {
            if (((QTextEdit) w).isReadOnly()) error(w.objectName() + " is read-only");
            else ((QTextEdit) w).setPlainText(text.replace("\\n", "\n"));
        } else if (w instanceof QSpinBox) {
            ((QSpinBox) w).setValue(Integer.parseInt(text.trim()));
        } else if (w instanceof QDoubleSpinBox) {
            ((QDoubleSpinBox) w).setValue(Double.parseDouble(text.trim()));
        } else if (w instanceof QDateTimeEdit) {
            if (!((QDateTimeEdit) w).userType(text.trim())) error("not a date for " + w.objectName() + ": " + text);
        } else if (w instanceof QAbstractItemView) {
            String[] v = text.split("\\s+", 3);
            if (v.length < 2 || !((QAbstractItemView) w).userEdit(Integer.parseInt(v[0]), Integer.parseInt(v[1]), v.length > 2 ? v[2] : ""))
                error("cannot edit " + w.objectName() + " " + text);
        } else {
            error("cannot type into " + w.objectName() + " (" + typeName(w) + ")");
        }
    }

    private static void choose(QWidget w, String item) {
        if (w instanceof QComboBox) {
            QComboBox c = (QComboBox) w;
            int index = -1;
            for (int i = 0; i < c.count() && index < 0; i++) if (c.itemText(i).equals(item)) index = i;
            for (int i = 0; i < c.count() && index < 0; i++) if (c.itemText(i).trim().equalsIgnoreCase(item.trim())) index = i;
            if (index < 0 && item.trim().matches("\\d+") && Integer.parseInt(item.trim()) < c.count()) index = Integer.parseInt(item.trim());
            if (index < 0) error("no item " + item + " in " + w.objectName());
            else c.setCurrentIndex(index);
        } else if (w instanceof QAbstractItemView) {
            QAbstractItemView v = (QAbstractItemView) w;
            List<Integer> rows = new ArrayList<>();
            for (String s : item.split(" \\| ")) {
                int r = v.rowFor(s.trim(), false);
                if (r < 0) {
                    error("no row " + s + " in " + w.objectName());
                    return;
                }
                rows.add(r);
            }
            v.userSelect(rows);
        } else if (w instanceof QCalendarWidget) {
            QDate d = QDate.fromString(item.trim(), "MM/dd/yyyy");
            if (!d.isValid()) d = QDate.fromString(item.trim(), "yyyy-MM-dd");
            if (d.isValid()) ((QCalendarWidget) w).userClick(d);
            else error("not a date: " + item);
        } else if (w instanceof QToolBox) {
            QToolBox t = (QToolBox) w;
            int index = -1;
            for (int i = 0; i < t.count() && index < 0; i++) if (t.itemText(i).equals(item.trim())) index = i;
            if (index < 0) error("no page " + item + " in " + typeName(w));
            else t.setCurrentIndex(index);
        } else {
            error("cannot choose in " + w.objectName() + " (" + typeName(w) + ")");
        }
    }

    private static void check(QWidget w, boolean checked) {
        if (w instanceof QAbstractButton && ((QAbstractButton) w).isCheckable()) {
            if (((QAbstractButton) w).isChecked() != checked) ((QAbstractButton) w).click();
        } else if (w instanceof QGroupBox && ((QGroupBox) w).isCheckable()) {
            ((QGroupBox) w).setChecked(checked);
        } else {
            error(w.objectName() + " cannot be checked");
        }
    }

    private static int[] numbers(String s, int n) {
        String[] v = s.trim().split("\\s+");
        if (v.length < n) throw new IllegalArgumentException("expected " + n + " numbers: " + s);
        int[] r = new int[n];
        for (int i = 0; i < n; i++) r[i] = (int) Math.round(Double.parseDouble(v[i]));
        return r;
    }

    private static void mouse(QWidget w, String args, boolean drag) {
        int[] v = numbers(args, drag ? 4 : 2);
        int x2 = drag ? v[2] : v[0], y2 = drag ? v[3] : v[1];
        if (w instanceof QGraphicsView) {
            ((QGraphicsView) w).userMouse(v[0], v[1], x2, y2, drag);
            return;
        }
        w.mousePressEvent(new QMouseEvent(v[0], v[1]));
        if (drag) w.mouseMoveEvent(new QMouseEvent(x2, y2));
        w.mouseReleaseEvent(new QMouseEvent(x2, y2));
    }

    private static void doubleClick(QWidget w, String row) {
        if (w instanceof QAbstractItemView && !row.trim().isEmpty()) {
            QAbstractItemView v = (QAbstractItemView) w;
            int r = v.rowFor(row.trim(), true);
            if (r < 0) {
                error("no row " + row + " in " + w.objectName());
                return;
            }
            v.userSelect(java.util.Collections.singletonList(r));
        }
        // The double-click event is always built at local point (0, 0), whereas Qt reports where
        // the pointer was.
        w.mouseDoubleClickEvent(new QMouseEvent(0, 0));
    }

    private static void contextMenu(QWidget w, String row) {
        if (w instanceof QAbstractItemView && !row.trim().isEmpty()) {
            QAbstractItemView v = (QAbstractItemView) w;
            int r = v.rowFor(row.trim(), true);
            if (r < 0) {
                error("no row " + row + " in " + w.objectName());
                return;
            }
            if (!v.rowSelected(r)) v.userSelect(java.util.Collections.singletonList(r));
        }
        // The context-menu event is placed at the widget's top-left corner mapped to global
        // coordinates, whereas Qt uses the pointer position for a mouse-triggered menu.
        QPoint global = w.mapToGlobal(new QPoint(0, 0));
        for (QWidget t = w; t != null; t = t.isWindow() ? null : t.parentWidget()) {
            QContextMenuEvent e = new QContextMenuEvent(global);
            t.contextMenuEvent(e);
            if (e.isAccepted()) return;
        }
    }

    private static void key(QWidget w, String name) {
        String k = name.trim();
        int code;
        try {
            code = Qt.Key.valueOf("Key_" + (k.equalsIgnoreCase("Esc") ? "Escape" : k.substring(0, 1).toUpperCase() + k.substring(1))).value();
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            if (k.length() != 1) {
                error("unknown key: " + name);
                return;
            }
            code = Character.toUpperCase(k.charAt(0));
        }
        if (shortcut(w, k)) return;
        for (QWidget t = w; t != null; t = t.isWindow() ? null : t.parentWidget()) {
            QKeyEvent e = new QKeyEvent(code);
            t.keyPressEvent(e);
            if (e.isAccepted()) return;
        }
    }

    /** Fires the enabled shortcuts and actions bound to the key that Qt would reach from w. */
    private static boolean shortcut(QWidget w, String key) {
        QWidget win = active(false);
        QWidget dialog = null;
        for (QWidget m : modal) if (!(m instanceof QMenu) && m.isVisible()) { dialog = m; break; }
        List<Runnable> hits = new ArrayList<>();
        for (QShortcut s : new ArrayList<>(shortcuts)) {
            QWidget p = s.parentWidget();
            if (s.nativeId() == 0 || p == null || !p.isVisible() || !p.isEnabled()
                    || !s.key().toString().equalsIgnoreCase(key) || (dialog != null && p.window() != dialog)) continue;
            Qt.ShortcutContext c = s.context();
            // Every context other than application or window goes through the p == w test, so a
            // WidgetWithChildrenShortcut fires only when its parent is the named widget itself,
            // whereas Qt also fires it while focus is in one of the parent's children.
            if (c == Qt.ShortcutContext.ApplicationShortcut || (c == Qt.ShortcutContext.WindowShortcut ? p.window() == win : p == w))
                hits.add(s.activated::emit);
        }
        List<QWidget> scope = descendants(win);
        scope.add(win);
        for (QWidget x : scope)
            if (x.isVisible())
                for (QAction a : x.actions())
                    if (a.isEnabled() && a.shortcut().toString().equalsIgnoreCase(key)) hits.add(a::trigger);
        for (Runnable r : hits) r.run();
        return !hits.isEmpty();
    }

    // ---- show -----------------------------------------------------------------------------

    private static void show(QWidget win) {
        System.out.println("[window] " + win.windowTitle() + " (" + typeName(win) + ")");
        for (QWidget w : descendants(win)) {
            String name = !w.objectName().isEmpty() ? w.objectName() : w instanceof QGraphicsView || w instanceof QToolBox ? typeName(w) : null;
            if (!w.isVisible() || name == null) continue;
            List<String> lines = new ArrayList<>();
            String state = state(w, lines);
            System.out.println(name + " " + typeName(w) + ":" + (state.isEmpty() ? "" : " " + state) + (w.isEnabled() ? "" : " enabled=false"));
            for (String l : lines) System.out.println(l);
        }
    }

    private static String state(QWidget w, List<String> lines) {
        if (w instanceof QLabel) {
            QLabel l = (QLabel) w;
            String t = plain(l.text());
            if (t.isEmpty() && l.pixmap() != null && !l.pixmap().isNull()) t = "[pixmap " + l.pixmap().width() + "x" + l.pixmap().height() + "]";
            return clip(t);
        }
        if (w instanceof QAbstractButton) {
            QAbstractButton b = (QAbstractButton) w;
            return (b.isCheckable() ? b.isChecked() ? "[x] " : "[ ] " : "") + clip(b.text());
        }
        if (w instanceof QLineEdit) {
            QLineEdit e = (QLineEdit) w;
            return e.echoMode() == QLineEdit.EchoMode.Normal ? clip(e.text()) : e.text().replaceAll(".", "*");
        }
        if (w instanceof QTextEdit) return clip(((QTextEdit) w).toPlainText());
        if (w instanceof QComboBox) {
            QComboBox c = (QComboBox) w;
            StringBuilder b = new StringBuilder(clip(c.currentText())).append(" {");
            for (int i = 0; i < c.count(); i++) b.append(i == 0 ? "" : "|").append(c.itemText(i));
            return b.append('}').toString();
        }
        if (w instanceof QAbstractSpinBox) return ((QAbstractSpinBox) w).text();
        if (w instanceof QCalendarWidget) {
            ((QCalendarWidget) w).describe(lines);
            return ((QCalendarWidget) w).selectedDate().toString("MM/dd/yyyy");
        }
        if (w instanceof QProgressBar) return String.valueOf(((QProgressBar) w).value());
        if (w instanceof QGroupBox) {
            QGroupBox g = (QGroupBox) w;
            return (g.isCheckable() ? g.isChecked() ? "[x] " : "[ ] " : "") + clip(g.title());
        }
        if (w instanceof QAbstractItemView) {
            QAbstractItemView v = (QAbstractItemView) w;
            String header = v.headerText();
            if (header != null) lines.add("  columns: " + header);
            int n = v.viewRowCount();
            for (int r = 0; r < n; r++) lines.add((v.rowSelected(r) ? "* row " : "  row ") + r + ": " + clip(v.rowText(r)));
            return n + " rows";
        }
        if (w instanceof QGraphicsView) return ((QGraphicsView) w).describe(lines);
        if (w instanceof QToolBox) {
            QToolBox t = (QToolBox) w;
            for (int i = 0; i < t.count(); i++) {
                StringBuilder b = new StringBuilder((i == t.currentIndex() ? "* page " : "  page ") + i + ": " + t.itemText(i) + ":");
                for (QWidget c : descendants(t.widget(i)))
                    if (c instanceof QLabel && !((QLabel) c).text().isEmpty()) b.append(b.charAt(b.length() - 1) == ':' ? " " : " | ").append(plain(((QLabel) c).text()));
                lines.add(b.toString());
            }
            return t.count() + " pages";
        }
        return "";
    }

    static String clip(String s) {
        if (s == null) return "";
        s = s.replace("\r", "").replace("\n", "\\n");
        return s.length() > 200 ? s.substring(0, 200) + "..." : s;
    }

    /** The text a user sees: rich text without its tags and entities. */
    static String plain(String s) {
        if (s == null) return "";
        if (s.indexOf('<') < 0 || s.indexOf('>') < 0) return s;
        String t = s.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</p>|</div>|</li>|</tr>|</h\\d>", "\n")
                .replaceAll("<[^>]*>", "");
        t = t.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return t.replaceAll("[ \\t]*\n[ \\t]*", "\n").replaceAll("\n+$", "").replaceAll("^\n+", "").trim();
    }

    /** Qt's QVariant.toString() for the values the program stores in models and items. */
    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : new java.math.BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        }
        if (v instanceof QDate) return ((QDate) v).toString("yyyy-MM-dd");
        return v.toString();
    }
}
