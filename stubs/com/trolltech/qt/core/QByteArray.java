/* Stand-in for Qt Jambi 4 (headless): a byte array (saved window geometry; the program never makes one). */
package com.trolltech.qt.core;

import com.trolltech.qt.QtJambiObject;

public class QByteArray extends QtJambiObject {
}
