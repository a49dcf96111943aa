/*
 * Binds the item_add_or_replace_element row and passes checkedState to the switch's
 * setCustomSwitchColor. The public constructor maps seven view slots. The private one hands the
 * bar, icon, switch and text to ToggleItemBaseBinding, clears tags, registers on the root and
 * invalidates. setCheckedState stores the value, raises bit 1, notifies observers and requests a
 * rebind. executeBindings applies the value when bit 1 or 2 is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;


public final class ReplaceElementBinding extends ToggleItemBaseBinding {

    /**
     * Ids for slots 2 to 6; slot 0, the root, and slot 1, the switch, are outside this table.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.cardview_add_or_replace_exercise, 2);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.iv_add_or_replace_element, 3);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.tv_add_or_replace_element, 4);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.guideline, 5);
        sparseIntArray.put(com.proyecto.sportclub.custom.R.id.frame_replace_unit_element, 6);
    }

    public ReplaceElementBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(
                component,
                root,
                7,
                null,
                viewIdIndexes
            )
        );
    }

    private ReplaceElementBinding(DataBindingComponent component, View root, Object[] map) {
        // The frame_replace_unit_element view at slot 6 becomes vAddOrReplaceBar; slots 2 and 5
        // are mapped but not stored.
        super(
            component,
            root,
            (View) map[6],
            (ImageView) map[3],
            (CustomCompactSwitch) map[1],
            (TextView) map[4]
        );
        // All bits set, then replaced with 2 by invalidateAll.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) map[0]).setTag(null);
        // Clears the switch tag once the mapping has used it.
        this.switchCompactAddOrReplace.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Snapshot of the field taken after the flags are cleared, so a later setCheckedState
        // causes one more pass.
        int localCheckedState = this.checkedState;

        // Example: setCheckedState leaves flags at 1, and 1 & 3 = 1, so the switch color is
        // refreshed.
        if ((localFieldCount & ((long) 3)) != 0L) {
            switchCompactAddOrReplace.setCustomSwitchColor(localCheckedState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2; that bit alone is enough for the next pass to reapply
            // checkedState.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setCheckedState(int value) {
        // Written before bit 1 is set, so a pass that sees the flag also sees this value.
        this.checkedState = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that it changed before the views are rebound.
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id; checkedState is set only through its setter.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field marks the binding dirty.
        return false;
    }
}
