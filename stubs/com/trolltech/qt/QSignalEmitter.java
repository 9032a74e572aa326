/*
 * Stand-in for Qt Jambi 4 (headless): signals are inner classes of the emitting object; connect()
 * finds the slot method by reflection and emit() calls every slot in connection order, at once.
 */
package com.trolltech.qt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QSignalEmitter {
    private static QSignalEmitter sender;
    boolean disposed;

    /** The object whose signal is being emitted, while its slots run; otherwise null. */
    public static QSignalEmitter signalSender() { return sender; }

    /** One connection: a slot method on a receiver, or another signal to re-emit. */
    private static final class Slot {
        final Object receiver;
        final Method method;
        final AbstractSignal signal;

        Slot(Object receiver, Method method, AbstractSignal signal) {
            this.receiver = receiver;
            this.method = method;
            this.signal = signal;
        }
    }

    public abstract class AbstractSignal {
        private final List<Slot> slots = new ArrayList<>();
        private final int arity;

        AbstractSignal(int arity) { this.arity = arity; }

        /**
         * Connects the receiver's method named by the signature, e.g. "save()", "m(Integer)",
         * "m( QStandardItem )", "m(pkg.Outer$Inner)". Private and inherited methods count; the
         * method may take fewer arguments than the signal carries (the rest are dropped).
         */
        public final void connect(Object receiver, String signature) {
            slots.add(new Slot(receiver, findSlot(receiver.getClass(), signature), null));
        }

        /** Re-emits this signal's arguments through the other signal. */
        public final void connect(AbstractSignal other) { slots.add(new Slot(null, null, other)); }

        /** Removes every connection. */
        public final boolean disconnect() {
            boolean any = !slots.isEmpty();
            slots.clear();
            return any;
        }

        /** Removes every connection to the receiver. */
        public final boolean disconnect(Object receiver) {
            return slots.removeIf(s -> s.receiver == receiver || s.signal == receiver);
        }

        /** Removes the connections to the receiver's method named by the signature. */
        public final boolean disconnect(Object receiver, String signature) {
            Method m = findSlot(receiver.getClass(), signature);
            return slots.removeIf(s -> s.receiver == receiver && m.equals(s.method));
        }

        protected final void emitArgs(Object... args) {
            if (disposed) return;
            QSignalEmitter previous = sender;
            sender = QSignalEmitter.this;
            try {
                // Every slot runs at once on the emitting thread, unlike Qt Jambi, which queues
                // the call for a receiver in another thread.
                for (Slot s : new ArrayList<>(slots)) {
                    if (!slots.contains(s)) continue;
                    if (s.signal != null) {
                        s.signal.emitArgs(args);
                        continue;
                    }
                    if (s.receiver instanceof QSignalEmitter && ((QSignalEmitter) s.receiver).disposed) continue;
                    invoke(s, Arrays.copyOf(args, s.method.getParameterCount()));
                }
            } finally {
                sender = previous;
            }
        }

        private void invoke(Slot s, Object[] args) {
            try {
                s.method.invoke(Modifier.isStatic(s.method.getModifiers()) ? null : s.receiver, args);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        private Method findSlot(Class<?> type, String signature) {
            String sig = signature.replace(" ", "");
            int open = sig.indexOf('(');
            if (open < 0 || !sig.endsWith(")"))
                throw new RuntimeException("Bad slot signature: " + signature);
            String name = sig.substring(0, open);
            String params = sig.substring(open + 1, sig.length() - 1);
            String[] types = params.isEmpty() ? new String[0] : params.split(",");
            if (types.length > arity)
                throw new RuntimeException("Slot " + signature + " takes more arguments than the signal carries");
            // The second pass takes any method with the right name and argument count even when
            // the types differ, where Qt Jambi rejects a signature that matches no method.
            for (int pass = 0; pass < 2; pass++)
                for (Class<?> c = type; c != null; c = c.getSuperclass())
                    for (Method m : c.getDeclaredMethods())
                        if (m.getName().equals(name) && m.getParameterCount() == types.length
                                && (pass == 1 || typesMatch(m.getParameterTypes(), types))) {
                            m.setAccessible(true);
                            return m;
                        }
            throw new RuntimeException("No such slot: " + signature + " in " + type.getName());
        }
    }

    private static boolean typesMatch(Class<?>[] actual, String[] names) {
        for (int i = 0; i < actual.length; i++) {
            Class<?> c = actual[i];
            String n = names[i];
            if (!n.equals(c.getName()) && !n.equals(c.getTypeName()) && !n.equals(c.getSimpleName())
                    && !n.replace('$', '.').equals(c.getTypeName().replace('$', '.')))
                return false;
        }
        return true;
    }

    public final class Signal0 extends AbstractSignal {
        public Signal0() { super(0); }

        public Signal0(QSignalEmitter owner) { super(0); }

        public void emit() { emitArgs(); }
    }

    public final class Signal1<A> extends AbstractSignal {
        public Signal1() { super(1); }

        public Signal1(QSignalEmitter owner) { super(1); }

        public void emit(A a) { emitArgs(a); }
    }

    public final class Signal2<A, B> extends AbstractSignal {
        public Signal2() { super(2); }

        public Signal2(QSignalEmitter owner) { super(2); }

        public void emit(A a, B b) { emitArgs(a, b); }
    }
}
