/* Stand-in for Qt Jambi 4 (headless): a date and time; also formats and parses Qt date/time formats. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.Locale;

public class QDateTime extends QtJambiObject {
    private final QDate date;
    private final QTime time;

    public QDateTime(QDate date, QTime time) {
        this.date = new QDate(date.date);
        this.time = new QTime(time.time);
    }

    public final QDate date() { return new QDate(date.date); }

    public final String toString(String format) { return date.date == null ? "" : format(date.date, time.time, format); }

    /** Length of the run of the same letter at i, capped to what Qt reads for that letter. */
    private static int run(String f, int i) {
        char c = f.charAt(i);
        int n = 1;
        while (i + n < f.length() && f.charAt(i + n) == c) n++;
        switch (c) {
            case 'd': case 'M': return Math.min(n, 4);
            case 'y': return n >= 4 ? 4 : n >= 2 ? 2 : 0;
            case 'h': case 'H': case 'm': case 's': return Math.min(n, 2);
            case 'z': return n >= 3 ? 3 : 1;
            case 'A': case 'a': return f.startsWith(c == 'A' ? "AP" : "ap", i) ? 2 : 0;
            default: return 0;
        }
    }

    private static String two(int v) { return v < 10 ? "0" + v : String.valueOf(v); }

    /** Formats with Qt letters: d dd ddd dddd M MM MMM MMMM yy yyyy h hh H HH m mm s ss z zzz AP ap; 'quoted' text. */
    static String format(LocalDate d, LocalTime t, String f) {
        boolean ampm = f.contains("AP") || f.contains("ap");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < f.length(); ) {
            char c = f.charAt(i);
            if (c == '\'') {
                int j = f.indexOf('\'', i + 1);
                if (j == i + 1) b.append('\'');
                else b.append(f, i + 1, j < 0 ? f.length() : j);
                i = j < 0 ? f.length() : j + 1;
                continue;
            }
            int n = run(f, i);
            if (n == 0 || (d == null && "dMy".indexOf(c) >= 0) || (t == null && "hHmszAa".indexOf(c) >= 0)) {
                b.append(c);
                i++;
                continue;
            }
            switch (c) {
                case 'd':
                    // Day names here, and month names below, are always US English, whereas Qt 4
                    // uses the system locale's names for ddd, dddd, MMM and MMMM.
                    b.append(n == 1 ? String.valueOf(d.getDayOfMonth()) : n == 2 ? two(d.getDayOfMonth())
                            : d.getDayOfWeek().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, Locale.US));
                    break;
                case 'M':
                    b.append(n == 1 ? String.valueOf(d.getMonthValue()) : n == 2 ? two(d.getMonthValue())
                            : d.getMonth().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, Locale.US));
                    break;
                case 'y':
                    b.append(n == 4 ? String.format("%04d", d.getYear()) : two(Math.floorMod(d.getYear(), 100)));
                    break;
                case 'h': case 'H': {
                    int h = t.getHour();
                    if (c == 'h' && ampm) h = h % 12 == 0 ? 12 : h % 12;
                    b.append(n == 1 ? String.valueOf(h) : two(h));
                    break;
                }
                case 'm': b.append(n == 1 ? String.valueOf(t.getMinute()) : two(t.getMinute())); break;
                case 's': b.append(n == 1 ? String.valueOf(t.getSecond()) : two(t.getSecond())); break;
                case 'z': b.append(n == 1 ? String.valueOf(t.getNano() / 1000000) : String.format("%03d", t.getNano() / 1000000)); break;
                default: {
                    String s = t.getHour() < 12 ? "AM" : "PM";
                    b.append(c == 'a' ? s.toLowerCase() : s);
                }
            }
            i += n;
        }
        return b.toString();
    }

    /** Parses text written in a Qt format; returns {LocalDate or null, LocalTime or null}, or null when it does not fit. */
    static Object[] parse(String text, String f) {
        // Fields that the format lacks default to year 2000 here, whereas Qt's fromString uses
        // 1900-01-01.
        int year = 2000, month = 1, day = 1, hour = 0, minute = 0, second = 0, pm = -1;
        boolean hasDate = false, hasTime = false;
        int p = 0;
        try {
            for (int i = 0; i < f.length(); ) {
                char c = f.charAt(i);
                int n = c == '\'' ? 0 : run(f, i);
                if (c == '\'') {
                    int j = f.indexOf('\'', i + 1);
                    String lit = j == i + 1 ? "'" : f.substring(i + 1, j < 0 ? f.length() : j);
                    if (!text.startsWith(lit, p)) return null;
                    p += lit.length();
                    i = j < 0 ? f.length() : j + 1;
                    continue;
                }
                if (n == 0) {
                    if (p >= text.length() || text.charAt(p) != c) return null;
                    p++;
                    i++;
                    continue;
                }
                if ((c == 'd' || c == 'M') && n >= 3) {
                    int end = p;
                    while (end < text.length() && Character.isLetter(text.charAt(end))) end++;
                    String word = text.substring(p, end).toLowerCase();
                    boolean found = false;
                    for (int k = 1; k <= (c == 'M' ? 12 : 7) && !found; k++) {
                        String full = c == 'M' ? java.time.Month.of(k).getDisplayName(TextStyle.FULL, Locale.US)
                                : java.time.DayOfWeek.of(k).getDisplayName(TextStyle.FULL, Locale.US);
                        if (full.toLowerCase().equals(word) || full.substring(0, 3).toLowerCase().equals(word)) {
                            if (c == 'M') month = k;
                            found = true;
                        }
                    }
                    if (!found) return null;
                    p = end;
                } else if (c == 'A' || c == 'a') {
                    String s = text.substring(p, Math.min(text.length(), p + 2)).toUpperCase();
                    if (!s.equals("AM") && !s.equals("PM")) return null;
                    pm = s.equals("PM") ? 1 : 0;
                    p += 2;
                } else {
                    int max = c == 'y' ? n : c == 'z' ? 3 : 2;
                    int end = p;
                    while (end < text.length() && end - p < max && Character.isDigit(text.charAt(end))) end++;
                    if (end == p) return null;
                    int v = Integer.parseInt(text.substring(p, end));
                    p = end;
                    switch (c) {
                        case 'd': day = v; hasDate = true; break;
                        case 'M': month = v; hasDate = true; break;
                        case 'y': year = n == 2 ? 1900 + v : v; hasDate = true; break;
                        case 'h': case 'H': hour = v; hasTime = true; break;
                        case 'm': minute = v; hasTime = true; break;
                        case 's': second = v; hasTime = true; break;
                        // The digits read for z are dropped here, so parsed milliseconds are lost,
                        // whereas Qt keeps them in the parsed time.
                        default: break;
                    }
                }
                i += n;
            }
            if (p != text.length()) return null;
            if (pm >= 0) hour = hour % 12 + (pm == 1 ? 12 : 0);
            return new Object[] { hasDate || !hasTime ? LocalDate.of(year, month, day) : null, hasTime ? LocalTime.of(hour, minute, second) : null };
        } catch (RuntimeException e) {
            return null;
        }
    }
}
