/* Stand-in for Qt Jambi 4 (headless): a time of day; null time = invalid. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

import java.time.DateTimeException;
import java.time.LocalTime;

public class QTime extends QtJambiObject {
    LocalTime time;

    public QTime() { }

    public QTime(int h, int m) { this(h, m, 0); }

    public QTime(int h, int m, int s) {
        try {
            time = LocalTime.of(h, m, s);
        } catch (DateTimeException e) {
            time = null;
        }
    }

    QTime(LocalTime time) { this.time = time; }

    public static QTime fromString(String text, String format) {
        Object[] v = QDateTime.parse(text, format);
        // Milliseconds read by z are dropped in the parse, so this time always has zero
        // milliseconds, unlike Qt.
        return v == null || v[1] == null ? new QTime() : new QTime((LocalTime) v[1]);
    }

    public final boolean isValid() { return time != null; }

    public final int hour() { return time == null ? -1 : time.getHour(); }

    public final int minute() { return time == null ? -1 : time.getMinute(); }

    public final int second() { return time == null ? -1 : time.getSecond(); }

    @Override
    public boolean equals(Object o) { return o instanceof QTime && java.util.Objects.equals(time, ((QTime) o).time); }

    @Override
    public int hashCode() { return time == null ? 0 : time.hashCode(); }
}
