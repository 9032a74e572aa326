/*
 * Stand-in for Qt Jambi 4 (headless): object tree (parent, children, objectName), dynamic
 * properties and connectSlotsByName, which wires on_<objectName>_<signal>(...) methods.
 */
package com.trolltech.qt.core;

import com.trolltech.qt.QSignalEmitter;
import com.trolltech.qt.QtJambiObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QObject extends QtJambiObject {
    private String objectName = "";
    private QObject parent;
    private final List<QObject> children = new ArrayList<>();
    private Map<String, Object> properties;

    public QObject() { }

    public QObject(QObject parent) { setParent(parent); }

    public final String objectName() { return objectName; }

    public final void setObjectName(String name) { objectName = name == null ? "" : name; }

    public final QObject parent() { return parent; }

    public void setParent(QObject newParent) {
        if (parent != null) parent.children.remove(this);
        parent = newParent;
        if (newParent != null) newParent.children.add(this);
    }

    public final List<QObject> children() { return new ArrayList<>(children); }

    /**
     * Returns the text as it is, while Qt looks it up in the installed translators.
     */
    public static String tr(String text) { return text; }

    public final boolean setProperty(String name, Object value) {
        if (properties == null) properties = new HashMap<>();
        properties.put(name, value);
        return false;
    }

    /** Disposes the object once control is back in the event loop. */
    public final void disposeLater() { QCoreApplication.invokeLater(this::dispose); }

    /** Disposes the children too and leaves the parent, as deleting a QObject does. */
    @Override
    public void dispose() {
        if (nativeId() == 0) return;
        for (QObject c : new ArrayList<>(children)) c.dispose();
        setParent(null);
        super.dispose();
    }

    /**
     * For every method on_NAME_SIGNAL of this object's class and its superclasses, connects the
     * signal field SIGNAL of the descendant (or this object) named NAME to that method.
     */
    public final void connectSlotsByName() {
        Set<String> seen = new HashSet<>();
        for (Class<?> c = getClass(); c != null && c != QObject.class; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                String n = m.getName();
                int u = n.lastIndexOf('_');
                if (!n.startsWith("on_") || u <= 3 || m.isSynthetic()) continue;
                StringBuilder sig = new StringBuilder(n).append('(');
                for (Class<?> p : m.getParameterTypes()) sig.append(sig.charAt(sig.length() - 1) == '(' ? "" : ",").append(p.getTypeName());
                sig.append(')');
                if (!seen.add(sig.toString())) continue;
                QObject target = findDescendant(this, n.substring(3, u));
                if (target == null && objectName.equals(n.substring(3, u))) target = this;
                if (target == null) continue;
                try {
                    Field f = target.getClass().getField(n.substring(u + 1));
                    Object s = f.get(target);
                    if (s instanceof QSignalEmitter.AbstractSignal)
                        ((QSignalEmitter.AbstractSignal) s).connect(this, sig.toString());
                } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
                    // Qt only warns when a handler has no matching signal.
                }
            }
    }

    private static QObject findDescendant(QObject o, String name) {
        for (QObject c : o.children) {
            if (name.equals(c.objectName)) return c;
            QObject d = findDescendant(c, name);
            if (d != null) return d;
        }
        return null;
    }
}
