/*
 * Binds the fragment_strength_test layout, a CoordinatorLayout holding a RecyclerView, a loading
 * frame and a progress bar, onto BaseLoadingRecyclerBinding. The constructor maps the tree by
 * index and schedules a full bind. setProgress records a new value and marks bit 0 dirty.
 * executeBindings clears the flags under the lock and tints the spinner, using progress as a
 * colour. inflate creates the tree without a parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class StrengthInfoBinding extends BaseLoadingRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the list and the loading frame need ids here: index 0 (the root) and index 1 (the
        // progress bar) come from the layout's binding tags.
        sparseIntArray.put(R.id.rv_strength_info, 2);
        sViewsWithIds.put(R.id.frame_loading, 3);
    }

    public StrengthInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StrengthInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        // invalidateAll at the end of the constructor replaces -1 with 2, so the first
        // executeBindings applies whatever progress holds, even if setProgress was never called.
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int progress = this.progress;
        // bit 0: variable changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            // ColorStateList.valueOf gives one colour for every state; for example, progress
            // 0xFF00FF00 tints the indeterminate spinner opaque green whether it is enabled or
            // pressed.
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progress));
        }
    }
    public static StrengthInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a container, and
        // the caller must add the root itself.
        return (StrengthInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_strength_test, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
