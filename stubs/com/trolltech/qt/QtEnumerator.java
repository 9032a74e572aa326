/* Stand-in for Qt Jambi 4 (headless): implemented by every Qt enum; value() is Qt's numeric value. */
package com.trolltech.qt;

public interface QtEnumerator {
    int value();
}
