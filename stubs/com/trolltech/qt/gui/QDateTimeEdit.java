/*
 * Stand-in for Qt Jambi 4 (headless): a date and time within a range, shown in its display format;
 * emits dateChanged/dateTimeChanged when they change. Typing (console "type") parses the
 * display format, MM/dd/yyyy or the special value text (which selects the minimum).
 */
package com.trolltech.qt.gui;

import com.trolltech.qt.core.QDate;
import com.trolltech.qt.core.QDateTime;
import com.trolltech.qt.core.QTime;

public class QDateTimeEdit extends QAbstractSpinBox {
    public final Signal1<QDate> dateChanged = new Signal1<>();
    public final Signal1<QDateTime> dateTimeChanged = new Signal1<>();

    private QDate date = new QDate(2000, 1, 1), minDate = new QDate(1752, 9, 14), maxDate = new QDate(7999, 12, 31);
    private QTime time = new QTime(0, 0);
    private String displayFormat;

    QDateTimeEdit(QWidget parent, String format) {
        super(parent);
        displayFormat = format;
    }

    private void set(QDate d, QTime t) {
        if (d == null || !d.isValid()) d = date;
        if (t == null || !t.isValid()) t = time;
        if (d.compareTo(minDate) < 0) d = minDate;
        if (d.compareTo(maxDate) > 0) d = maxDate;
        boolean dc = !d.equals(date), tc = !t.equals(time);
        date = new QDate(d.year(), d.month(), d.day());
        time = new QTime(t.hour(), t.minute(), t.second());
        if (dc) dateChanged.emit(date());
        if (dc || tc) dateTimeChanged.emit(dateTime());
    }

    public final void setDate(QDate d) { set(d, null); }

    public final QDate date() { return new QDate(date.year(), date.month(), date.day()); }

    public final void setTime(QTime t) { set(null, t); }

    public final QTime time() { return new QTime(time.hour(), time.minute(), time.second()); }

    public final QDateTime dateTime() { return new QDateTime(date, time); }

    public final void setMinimumDate(QDate d) {
        minDate = d;
        if (maxDate.compareTo(d) < 0) maxDate = d;
        set(date, null);
    }

    public final void setMaximumDate(QDate d) {
        maxDate = d;
        if (minDate.compareTo(d) > 0) minDate = d;
        set(date, null);
    }

    /**
     * Taken as given here; Qt keeps the old format when the new one cannot be parsed.
     */
    public final void setDisplayFormat(String f) { displayFormat = f; }

    /**
     * Ignored here; Qt shows a calendar popup.
     */
    public final void setCalendarPopup(boolean b) { }

    private boolean showsTime() { return displayFormat.matches(".*[hHms].*"); }

    /** At the minimum date (and, when the time is shown, midnight). */
    @Override
    boolean atMinimum() { return date.equals(minDate) && (!showsTime() || time.equals(new QTime(0, 0))); }

    @Override
    String valueText() { return dateTime().toString(displayFormat); }

    /** What typing a value does; false when the text is no date. */
    final boolean userType(String text) {
        if (!specialValueText().isEmpty() && text.equals(specialValueText())) {
            set(minDate, new QTime(0, 0));
            return true;
        }
        for (String f : new String[] { displayFormat, "MM/dd/yyyy", "M/d/yyyy", "yyyy-MM-dd" }) {
            QDate d = QDate.fromString(text, f);
            QTime t = QTime.fromString(text, f);
            if (d.isValid() || (t.isValid() && !f.matches(".*[dMy].*") )) {
                set(d.isValid() ? d : null, t.isValid() && showsTime() ? t : null);
                return true;
            }
        }
        return false;
    }
}
