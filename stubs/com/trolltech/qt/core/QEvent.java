/* Stand-in for Qt Jambi 4 (headless): base of events; events made by the stand-in are never spontaneous. */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QEvent extends QtJambiObject {
    private boolean accepted = true;

    public QEvent() { }

    public final boolean spontaneous() { return false; }

    public final void accept() { accepted = true; }

    public final void ignore() { accepted = false; }

    public final boolean isAccepted() { return accepted; }
}
