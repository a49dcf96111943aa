/*
 * Binds the calendar grid layout with a header and toolbar, resolving views by index through
 * viewIds and refreshing them with a dirty-flag pass. L0 marks the state pending with flag 2, and
 * G0 clears the flags under the lock. When flag 1 or 2 was set, G0 passes the footer progress bar
 * and 0 to t0_2.E0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.b_2;
import androidx.fragment.app.t0_2;

import app.databinding2.CalendarGridBinding;

import com.proyecto.sportclub.custom.R.ViewIds;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * Implementación de {@link CalendarGridBinding}.
 * Enlaza el layout del encabezado con el toolbar.
 */
public final class HeaderToolbarBindingImpl extends CalendarGridBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static {
        // Slots 0 and 1 (the CoordinatorLayout root and the progress bar) are not in this map.
        // Slots 2 and 3 are resolved but not passed to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.nestedScrollView, 2);
        viewIds.put(ViewIds.toolbar_component, 3);
        viewIds.put(ViewIds.headerDoubleText, 4);
        viewIds.put(ViewIds.tv_info_message, 5);
    }

    public HeaderToolbarBindingImpl(b_2 bindingComponent, View root) {
        // The array size 6 covers slots 0 to 5, the highest index in viewIds.
        this(bindingComponent, root,
                N0(bindingComponent, root, 6, null, viewIds));
    }

    private HeaderToolbarBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeaderDoubleText) bindings[4],
                (ProgressBar) bindings[1], (TextView) bindings[5]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.footerView.setTag(null);
        root.setTag(ViewIds.dataBinding, this);
        L0();
    }

    @Override
    public void G0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // L0 sets flag 2, so 2 & 3 is non-zero and this block runs on the first pass after
        // construction.
        if ((dirtyFlags & 3L) != 0) {
            ProgressBar progressBar = (ProgressBar) this.footerView;
            t0_2.E0(progressBar, 0);
        }
    }

    @Override
    public boolean J0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void L0() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        O0();
    }
}
