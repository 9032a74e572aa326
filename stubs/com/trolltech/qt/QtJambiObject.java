/* Stand-in for Qt Jambi 4 (headless): base of all wrapped objects; dispose() marks the object dead. */
package com.trolltech.qt;

/**
 * Here dispose only sets a flag; Qt Jambi also deletes the native object.
 */
public class QtJambiObject extends QSignalEmitter {

    /** Releases the object: its signals no longer reach anyone and it receives no more slot calls. */
    public void dispose() { disposed = true; }

    /** 0 once the object has been disposed, otherwise a non-zero id. */
    public final long nativeId() { return disposed ? 0 : (System.identityHashCode(this) | 1L); }
}
