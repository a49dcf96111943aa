/*
 * Binds the blood pressure test layout and tints its progress bar with the int in mPosition.
 * setPosition and invalidateAll only set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the object lock and applies the tint if
 * any bit is set. The constructor calls invalidateAll, so the first pass always applies the tint.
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

public final class BloodPressureTestBinding extends BloodPressureTestBindingBase  {

    /**
     * Puts the list and loading-frame ids in slots 2 and 3 of the mapBindings array. Slots 0 and
     * 1, the root and the progress bar, come from the layout's binding tags.
     */
    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.rv_blood_pressure_test, 2);
        viewIndexMap.put(R.id.frame_loading, 3);
    }


    public BloodPressureTestBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIndexMap));
    }

    private BloodPressureTestBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(
                bindings,
                root,
                (FrameLayout) bindingComponents[3],
                (ProgressBar) bindingComponents[1],
                (RecyclerView) bindingComponents[2]
        );

        ((CoordinatorLayout) bindingComponents[0]).setTag(null);
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setPosition on another thread
            // either lands before this swap and is applied now, or lands after it and waits for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int position = mPosition;

        // bit 0: position changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0L ) {
            // The position is used as an ARGB color int: 0 gives a fully transparent tint, and
            // 0xFFFF0000 gives an opaque red.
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
            // This is a plain assignment, not an OR. Bit 1 alone passes the mask in
            // executeBindings, so bit 0 need not be kept.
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

    public static BloodPressureTestBinding inflate(LayoutInflater inflater) {
        return (BloodPressureTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blood_pressure_test, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so the position can only be set through setPosition.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
