/*
 * Binds the flexibility test layout and tints its progress bar from mPosition. Setters mark dirty
 * bits and call requestRebind. executeBindings swaps the bits out under the object lock and
 * applies the tint when either bit is set. FlexibilityTestBindingBase.inflate inflates this
 * layout, and the constructor's invalidateAll makes the first pass apply the tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class FlexibilityTestBinding extends FlexibilityTestBindingBase  {

    /**
     * The list and loading-frame ids map to slots 2 and 3. The root and the progress bar take
     * slots 0 and 1 from their binding tags.
     */
    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.rv_flexibility_test, 2);
        viewIndexMap.put(R.id.frame_loading, 3);
    }


    public FlexibilityTestBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIndexMap));
    }

    private FlexibilityTestBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(
                bindings,
                root,
                (FrameLayout) bindingComponents[3],
                (ProgressBar) bindingComponents[1],
                (RecyclerView) bindingComponents[2]
        );

        ((CoordinatorLayout) bindingComponents[0]).setTag(null);
        // The binding tags on the root and the progress bar are only needed for mapping, so both
        // are cleared here.
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int position = mPosition;

        // bit 0: position changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0L ) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(position));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is nonzero right after construction, because invalidateAll leaves bit 1 set.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        // mPosition is written before the bit is set, so the next pass reads the new value.
        this.mPosition = position;

        synchronized(this) {
            mDirtyFlags |= ((long) 1);
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever schedules a rebind.
        return false;
    }
}
