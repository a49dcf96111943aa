/*
 * Implements VO2TestBinding for a CoordinatorLayout holding the VO2 list, a loading frame and a
 * progress bar. The constructor maps the views by index, registers this binding on the root and
 * calls L0 to set dirty bit 1. setPosition stores position and sets bit 0. G0 takes and clears the
 * flags under the lock and, if either bit was set, passes the progress bar and position to
 * t0_2.E0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class VO2TestInfoBinding extends VO2TestBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // rv_vO2_test fills slot 2 and frame_loading fills slot 3; slots 0 and 1, the
        // CoordinatorLayout root and the progress bar, come from binding tags.
        sparseIntArray.put(R.ViewIds.rv_vO2_test, 2);
        sViewsWithIds.put(R.ViewIds.frame_loading, 3);
    }

    public VO2TestInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VO2TestInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        L0();
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void L0() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        O0();
    }

    @Override
    public final void setPosition(int position) {
        // position is written before the flag is set under the lock, so a G0 that sees bit 0 after
        // taking the same lock also sees the new value.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        Y();
        O0();
    }

    @Override
    public final void G0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.position;
        // bit 0: variable changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            t0_2.E0(this.progressBar, position);
        }
    }
}
