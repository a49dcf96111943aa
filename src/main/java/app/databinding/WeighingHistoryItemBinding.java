/*
 * Binds one weighing history row. It maps the icon, the date, hour and value texts, a guideline
 * and the root, and tints the icon with the int in mPosition. Setters set dirty bits and request a
 * rebind, and setPosition also calls Y() first. executeBindings clears the bits under the object
 * lock and sets the tint when a bit was set and ViewDataBinding.V is at least 21.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class WeighingHistoryItemBinding extends WeighingHistoryItemBindingBase  {

    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    static {
        // The texts and guideline are found by id into slots 2 to 5. The root and icon come from
        // binding tags at 0 and 1, so the array has 6 slots.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_info_weiging_history_date, 2);
        viewIndexMap.put(R.id.tv_info_weiging_history_hour, 3);
        viewIndexMap.put(R.id.tv_info_weiging_history_value, 4);
        viewIndexMap.put(R.id.guideline, 5);
    }


    public WeighingHistoryItemBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings,root,6 , null, viewIndexMap));
    }

    private WeighingHistoryItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(
                bindings,
                root,
                (AppCompatImageView) bindingComponents[1],
                (TextView) bindingComponents[2],
                (TextView) bindingComponents[3],
                (TextView) bindingComponents[4]
        );
        Guideline guideline = (Guideline) bindingComponents[5];

        icon.setTag(null);
        ((ConstraintLayout) bindingComponents[0]).setTag(null);

        root.setTag(R.id.dataBinding,this);
        // Leaves bit 1 set, so the first binding pass reaches the tint check.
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
        if ((dirtyFlags & 3L) != 0L && ViewDataBinding.V >= 21) {
            // The position is read as an ARGB color int; for example, 0xFF00FF00 tints the icon
            // opaque green.
            icon.setImageTintList(ColorStateList.valueOf(position));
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
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.mPosition = position;

        synchronized(this) {
            // The OR keeps any pending bit 1 from invalidateAll.
            mDirtyFlags |= ((long) 1);
        }

        Y();
        requestRebind();
    }
}
