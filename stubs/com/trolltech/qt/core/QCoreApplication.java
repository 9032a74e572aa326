/* Stand-in for Qt Jambi 4 (headless): translation (identity) and the queue of invokeLater runnables. */
package com.trolltech.qt.core;

import java.util.ArrayDeque;
import java.util.Deque;

public class QCoreApplication extends QObject {
    private static final Deque<Runnable> queue = new ArrayDeque<>();

    protected QCoreApplication() { }

    /**
     * Always the text itself; Qt uses any installed translator.
     */
    public static String translate(String context, String text, String comment) { return text; }

    /** Queues the runnable; it runs in the event loop before the next user action is read. */
    public static void invokeLater(Runnable runnable) {
        synchronized (queue) { queue.add(runnable); }
    }

    /** Runs every queued runnable (and those they queue). */
    public static void processEvents() {
        while (true) {
            Runnable r;
            synchronized (queue) { r = queue.poll(); }
            if (r == null) return;
            r.run();
        }
    }
}
