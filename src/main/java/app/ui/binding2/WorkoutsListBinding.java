/*
 * Binds a workouts list screen on top of ShopLoadingBaseBinding: it maps four slots, passes the
 * progress bar to the parent, and locates the recycler and the loading frame without keeping them.
 * The only bound action is a call on the progress bar, made on the pass after construction and
 * after each invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.databinding.ShopLoadingBaseBinding;

import com.proyecto.sportclub.custom.R;

public final class WorkoutsListBinding extends ShopLoadingBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the FrameLayout root and slot 1 is the progress bar, found by its binding tag.
        sViewsWithIds.put(R.id.recycler_workouts, 2);
        sViewsWithIds.put(R.id.frame_loading, 3);
    }

    public long mDirtyFlags = -1L;

    public WorkoutsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WorkoutsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[1]
            );
        // views without a field of their own are still type-checked
        final FrameLayout frameLoading = (FrameLayout) bindings[3];
        final RecyclerView workoutsList = (RecyclerView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets a bit (2), so the call runs after construction and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.fragment.app.t0_2.E0(this.progressBar, 0);
        }
    }
}
