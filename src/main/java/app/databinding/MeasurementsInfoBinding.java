/*
 * Binds the measurements layout and tints its progress bar with the int in mPosition. Setters only
 * mark dirty bits and call requestRebind. executeBindings clears those bits under the object lock
 * and applies the tint if any bit was set. MeasurementsInfoBindingBase.inflate inflates
 * fragment_measurements, and the constructor's invalidateAll makes the first pass apply the tint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class MeasurementsInfoBinding extends MeasurementsInfoBindingBase  {

    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.rv_measurements_info, 2);
        viewIndexMap.put(R.id.frame_loading, 3);
    }


    public MeasurementsInfoBinding(DataBindingComponent bindings, View root) {
        // mapBindings fills four slots: the root and progress bar from binding tags, and the list
        // and loading frame from viewIndexMap.
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIndexMap));
    }

    private MeasurementsInfoBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(
                bindings,
                root,
                (FrameLayout) bindingComponents[3],
                (ProgressBar) bindingComponents[1],
                (RecyclerView) bindingComponents[2]
        );

        ((CoordinatorLayout) bindingComponents[0]).setTag(null);
        progressBar.setTag(null);

        // Lets DataBindingUtil.getBinding on the root view return this instance.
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
            // A position of 0 becomes a fully transparent tint, because the value is read as an
            // ARGB color int.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(position));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the bits with 2, which the mask of 3 in executeBindings still catches.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.mPosition = position;

        synchronized(this) {
            mDirtyFlags |= ((long) 1);
        }

        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so setPosition is the only input.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
