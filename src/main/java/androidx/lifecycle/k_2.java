/*
 * Abstract lifecycle: observers are passed to a and c, and b reports the current state. c_2 orders
 * the states, and b_2 lists events that each map to the state they lead to.
 */
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public abstract class k_2 {
    public final AtomicReference<Object> a_5 = new AtomicReference<>();

    public abstract void a(p_2 observer);

    public abstract c_2 b();

    public abstract void c(p_2 observer);

    public enum c_2 {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;

        c_2() {}

        /**
         * Compares by declaration order: RESUMED.d(STARTED) is true and CREATED.d(STARTED) is
         * false.
         */
        public final boolean d(c_2 other) {
            return compareTo(other) >= 0;
        }
    }

    public enum b_2 {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;

        b_2() {}

        /**
         * ON_CREATE and ON_STOP both lead to CREATED, ON_START and ON_PAUSE lead to STARTED, and
         * ON_ANY throws.
         */
        public final c_2 d() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return c_2.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return c_2.STARTED;
                case ON_RESUME:
                    return c_2.RESUMED;
                case ON_DESTROY:
                    return c_2.DESTROYED;
                default:
                    throw new IllegalArgumentException(this + " has no target state");
            }
        }
    }
}
