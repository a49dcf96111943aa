/*
 * Binds the session-history screen: a toolbar, a recycler, a loading frame, a panel shown when
 * there is no data, and a header. The only bound value is position, which executeBindings passes
 * with the progress bar to t0_2.E0. setPosition sets bit 1 and invalidateAll sets bit 2, and
 * either bit lets the next pass run the call.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class SessionHistoryBinding extends RecyclerLayoutBinding {
    /**
     * Gives slots 2 to 9 to views with ids but no binding tag.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_component, 2);
        idMap.put(R.id.recycler_session_history, 3);
        idMap.put(R.id.frame_loading, 4);
        idMap.put(R.id.panel_without_data, 5);
        idMap.put(R.id.tv_exercise_name, 6);
        idMap.put(R.id.container_header, 7);
        idMap.put(R.id.tv_series_name, 8);
        idMap.put(R.id.tv_msg_without_data, 9);
    }

    public SessionHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: 0 root and 1 progress bar come from binding tags, and 2 to 9 come from idMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, idMap));
    }

    private SessionHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts put each slot in the parameter order the base constructor expects: frame,
        // panel, progress bar, recycler, toolbar, exercise name.
        super(bindingComponent, view, (FrameLayout) bindings[4], (ConstraintLayout) bindings[5],
                (ProgressBar) bindings[1], (RecyclerView) bindings[3], (ToolbarComponent) bindings[2],
                (TextView) bindings[6]);
        this.dirtyFlags = -1;
        ConstraintLayout containerHeader = (ConstraintLayout) bindings[7];
        TextView msgWithoutData = (TextView) bindings[9];
        TextView seriesName = (TextView) bindings[8];
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taken and cleared under the lock, so a setPosition call during this pass marks new
            // bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int i = this.position;
        // Mask 3 covers the setter bit 1 and the full-refresh bit 2. For example, flags of 0 skip
        // the call entirely.
        if ((j & 3) != 0) {
            t0_2.E0(this.progressBar, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the constructor's -1 until
            // invalidateAll replaces it with 2.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int i) {
        // The value is stored before the bit is set, so the pass that follows reads it.
        this.position = i;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        Y();
        requestRebind();
    }
}
