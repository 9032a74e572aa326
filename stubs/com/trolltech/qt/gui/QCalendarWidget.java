/*
 * Stand-in for Qt Jambi 4 (headless): a month calendar with a selected date, a shown page and per-date
 * text formats; a user's click (console "choose NAME MM/dd/yyyy") emits currentPageChanged (when the
 * month changes), selectionChanged and clicked, as Qt does.
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.QtEnumerator;
import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.Qt;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QCalendarWidget extends QWidget {
    public enum HorizontalHeaderFormat implements QtEnumerator {
        NoHorizontalHeader(0), SingleLetterDayNames(1), ShortDayNames(2), LongDayNames(3);
        private final int value;
        HorizontalHeaderFormat(int value) { this.value = value; }
        public int value() { return value; }
        public static HorizontalHeaderFormat resolve(int value) { for (HorizontalHeaderFormat e : values()) if (e.value == value) return e; throw new IllegalArgumentException("HorizontalHeaderFormat " + value); }
    }

    public enum VerticalHeaderFormat implements QtEnumerator {
        NoVerticalHeader(0), ISOWeekNumbers(1);
        private final int value;
        VerticalHeaderFormat(int value) { this.value = value; }
        public int value() { return value; }
        public static VerticalHeaderFormat resolve(int value) { for (VerticalHeaderFormat e : values()) if (e.value == value) return e; throw new IllegalArgumentException("VerticalHeaderFormat " + value); }
    }

    public enum SelectionMode implements QtEnumerator {
        NoSelection(0), SingleSelection(1);
        private final int value;
        SelectionMode(int value) { this.value = value; }
        public int value() { return value; }
        public static SelectionMode resolve(int value) { for (SelectionMode e : values()) if (e.value == value) return e; throw new IllegalArgumentException("SelectionMode " + value); }
    }

    public final Signal1<QDate> clicked = new Signal1<>();
    public final Signal0 selectionChanged = new Signal0();
    public final Signal2<Integer, Integer> currentPageChanged = new Signal2<>();

    private QDate selected = QDate.currentDate(), minDate = new QDate(1752, 9, 14), maxDate = new QDate(7999, 12, 31);
    private int year = selected.year(), month = selected.month();
    private final Map<QDate, QTextCharFormat> formats = new TreeMap<>();

    public QCalendarWidget(QWidget parent) { super(parent); }

    private QDate bound(QDate d) { return d.compareTo(minDate) < 0 ? minDate : d.compareTo(maxDate) > 0 ? maxDate : d; }

    /** Selects the date (within the range) and shows its month. */
    public final void setSelectedDate(QDate d) {
        if (d == null || !d.isValid()) return;
        QDate old = selected;
        selected = bound(d);
        setCurrentPage(selected.year(), selected.month());
        if (!selected.equals(old)) selectionChanged.emit();
    }

    public final QDate selectedDate() { return selected; }

    /** What a user's click on a day does. */
    final void userClick(QDate d) {
        setSelectedDate(d);
        clicked.emit(selected);
    }

    public final void setCurrentPage(int y, int m) {
        if (y == year && m == month) return;
        year = y;
        month = m;
        currentPageChanged.emit(y, m);
    }

    /**
     * Unlike Qt, which ignores an invalid date, this stub takes any date.
     */
    public final void setMinimumDate(QDate d) {
        minDate = d;
        if (maxDate.compareTo(d) < 0) maxDate = d;
        setSelectedDate(selected);
    }

    public final void setMaximumDate(QDate d) {
        maxDate = d;
        if (minDate.compareTo(d) > 0) minDate = d;
        setSelectedDate(selected);
    }

    /** A copy of the date's format (an empty format when it has none). */
    public final QTextCharFormat dateTextFormat(QDate d) {
        QTextCharFormat f = formats.get(d);
        return f == null ? new QTextCharFormat() : new QTextCharFormat(f);
    }

    /** Sets the date's format; a null format removes it, a null date removes all. */
    public final void setDateTextFormat(QDate d, QTextCharFormat f) {
        if (d == null || !d.isValid()) formats.clear();
        else if (f == null) formats.remove(d);
        else formats.put(d, new QTextCharFormat(f));
    }

    /** The shown month's dates with a background colour other than white, one "MM/dd/yyyy #rrggbb" a line. */
    final void describe(List<String> lines) {
        for (Map.Entry<QDate, QTextCharFormat> e : formats.entrySet()) {
            QBrush b = e.getValue().background();
            if (e.getKey().year() == year && e.getKey().month() == month && b.style() != Qt.BrushStyle.NoBrush && !b.color().equals(QColor.white))
                lines.add("  " + e.getKey().toString("MM/dd/yyyy") + " " + b.color().name()
                        + (e.getValue().toolTip().isEmpty() ? "" : " " + ConsoleLoop.clip(e.getValue().toolTip())));
        }
    }

    /**
     * These setters are ignored here; in Qt they change the headers, grid, selection mode,
     * navigation bar and date editing.
     */
    public final void setHorizontalHeaderFormat(HorizontalHeaderFormat f) { }

    public final void setVerticalHeaderFormat(VerticalHeaderFormat f) { }

    public final void setSelectionMode(SelectionMode m) { }

    public final void setGridVisible(boolean b) { }

    public final void setNavigationBarVisible(boolean b) { }

    public final void setDateEditEnabled(boolean b) { }
}
