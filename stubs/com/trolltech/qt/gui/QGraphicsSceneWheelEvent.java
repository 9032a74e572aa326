/* Stand-in for Qt Jambi 4 (headless): a mouse wheel turn over a scene (the console has no wheel command). */
package com.trolltech.qt.gui;

public class QGraphicsSceneWheelEvent extends QGraphicsSceneEvent {
    private QGraphicsSceneWheelEvent() { }

    /**
     * Always 0 here; Qt gives the turn in eighths of a degree.
     */
    public final int delta() { return 0; }
}
