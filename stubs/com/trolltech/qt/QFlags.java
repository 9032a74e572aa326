/* Stand-in for Qt Jambi 4 (headless): a set of enum flags held as one int. */
package com.trolltech.qt;

public abstract class QFlags<T extends QtEnumerator> {
    private int value;

    @SafeVarargs
    protected QFlags(T... flags) { set(flags); }

    protected QFlags(int value) { this.value = value; }

    @SafeVarargs
    public final void set(T... flags) { for (T f : flags) value |= f.value(); }

    @SafeVarargs
    public final boolean isSet(T... flags) {
        for (T f : flags) if ((value & f.value()) != f.value()) return false;
        return true;
    }

    public final int value() { return value; }
}
