/*
 * Owns view models by key and releases them all in a. For each one it sets y, closes tag values
 * and closeables under their own locks, and calls the w hook; then it empties the map.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class o0_2 {
    public final HashMap<String, i0_2> a = new HashMap<>();

    public final void a() {
        for (i0_2 viewModel : a.values()) {
            // Setting y first means any later x call on this view model closes its value
            // immediately.
            viewModel.y = true;
            HashMap tags = viewModel.w;
            if (tags != null) {
                synchronized (tags) {
                    for (Object tag : viewModel.w.values()) {
                        i0_2.v(tag);
                    }
                }
            }
            LinkedHashSet closeables = viewModel.x;
            if (closeables != null) {
                synchronized (closeables) {
                    Iterator iterator = viewModel.x.iterator();
                    while (iterator.hasNext()) {
                        i0_2.v((Closeable) iterator.next());
                    }
                }
            }
            viewModel.w();
        }
        // An IOException from a close surfaces as a RuntimeException and ends the loop before this
        // clear runs.
        a.clear();
    }
}
