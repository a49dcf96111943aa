/*
 * Binds the fragment_rockport_test layout. Construction maps the views into four slots, passes
 * them to the base class and forces a first bind. setProgress stores the value and sets bit 0, and
 * invalidateAll replaces the flags with bit 1. executeBindings takes and clears the flags under
 * the lock and, if either bit was set, tints the progress bar's indeterminate drawable, reading
 * progress as a color int instead of an amount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class RockportTestBinding extends BaseRockportTestBinding {
    /**
     * Id-to-slot table for mapBindings: the list goes to slot 2 and the loading frame to slot 3.
     * Slot 0 is the root and slot 1 the progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: progress changed, bit 1: full rebind pending.
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.rv_rockport_test, 2);
        sViewsWithIds.put(R.id.frame_loading, 3);
    }

    public RockportTestBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RockportTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Binding tags on the root and progress bar are cleared once mapping is done.
        progressBar.setTag(null);
        // Storing the binding on the root lets the library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1 so the first executeBindings tints the bar even if setProgress is never
        // called; progress then holds 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a setter running between
            // them keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int progress = RockportTestBinding.this.progress;
        // The 3L mask covers bit 0 and bit 1. For example, after only setProgress the flags are 1,
        // and 3 & 1 = 1, so the tint is reapplied.
        if ((3L & dirtyFlags) != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(progress));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 1 alone passes the check in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setProgress(int Progress) {
        RockportTestBinding.this.progress = Progress;
        synchronized (this) {
            // The OR keeps any pending bit 1, and requestRebind then schedules executeBindings.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public static RockportTestBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The cast assumes the library creates a
        // RockportTestBinding for this layout.
        return (RockportTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rockport_test, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because progress is set only through setProgress.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }
}
