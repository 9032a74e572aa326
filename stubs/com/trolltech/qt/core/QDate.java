/* Stand-in for Qt Jambi 4 (headless): a calendar date with real arithmetic; null date = invalid. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

import java.time.DateTimeException;
import java.time.LocalDate;

public class QDate extends QtJambiObject implements Comparable<Object> {
    LocalDate date;

    public QDate() { }

    public QDate(int y, int m, int d) { setDate(y, m, d); }

    QDate(LocalDate date) { this.date = date; }

    public static QDate currentDate() { return new QDate(LocalDate.now()); }

    public static QDate fromString(String text, String format) {
        Object[] v = QDateTime.parse(text, format);
        return v == null || v[0] == null ? new QDate() : new QDate((LocalDate) v[0]);
    }

    public final boolean setDate(int y, int m, int d) {
        try {
            // LocalDate accepts year 0, so QDate(0, 1, 1) is valid here, unlike Qt, which has no
            // year 0; negative years are also one year apart from Qt's.
            date = LocalDate.of(y, m, d);
            return true;
        } catch (DateTimeException e) {
            date = null;
            return false;
        }
    }

    public final boolean isValid() { return date != null; }

    public final int year() { return date == null ? 0 : date.getYear(); }

    public final int month() { return date == null ? 0 : date.getMonthValue(); }

    public final int day() { return date == null ? 0 : date.getDayOfMonth(); }

    /** 1 = Monday ... 7 = Sunday. */
    public final int dayOfWeek() { return date == null ? 0 : date.getDayOfWeek().getValue(); }

    public final int daysInMonth() { return date == null ? 0 : date.lengthOfMonth(); }

    public final QDate addDays(int n) { return new QDate(date == null ? null : date.plusDays(n)); }

    public final QDate addMonths(int n) { return new QDate(date == null ? null : date.plusMonths(n)); }

    public final QDate addYears(int n) { return new QDate(date == null ? null : date.plusYears(n)); }

    public final String toString(String format) { return date == null ? "" : QDateTime.format(date, null, format); }

    /** Qt's text format, e.g. "Tue May 7 2024". */
    @Override
    public String toString() { return toString("ddd MMM d yyyy"); }

    public int compareTo(Object o) {
        QDate d = (QDate) o;
        long a = date == null ? Long.MIN_VALUE : date.toEpochDay(), b = d.date == null ? Long.MIN_VALUE : d.date.toEpochDay();
        return Long.compare(a, b);
    }

    @Override
    public boolean equals(Object o) { return o instanceof QDate && java.util.Objects.equals(date, ((QDate) o).date); }

    @Override
    public int hashCode() { return date == null ? 0 : date.hashCode(); }
}
