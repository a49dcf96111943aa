/*
 * Keeps a string-keyed tag map w, a set of closeables x and a volatile closed flag y that o0_2.a
 * sets before closing both. The x method adds tags without replacing existing ones.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class i0_2 {
    public final HashMap w = new HashMap<>();
    public final LinkedHashSet x = new LinkedHashSet<>();
    public volatile boolean y = false;

    public static void v(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void w() {}

    /**
     * If key already maps to A, x(B, key) returns A and B is not stored; when y is already set,
     * the returned value is closed at once.
     */
    public final Object x(Object value, String key) {
        Object existing;
        synchronized (w) {
            existing = w.get(key);
            if (existing == null) {
                w.put(key, value);
            }
        }
        if (existing != null) {
            value = existing;
        }
        if (y) {
            v(value);
        }
        return value;
    }
}
