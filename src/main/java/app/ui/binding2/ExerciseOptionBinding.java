/*
 * Binds an item layout whose only bound value is selectedIndex, which becomes the custom colour of
 * a compact switch. setSelectedIndex stores the value, sets dirty bit 1, notifies property
 * listeners and asks for a rebind. executeBindings runs on bit 1 or on bit 2 from invalidateAll.
 * The constructor reads six slots, but only the switch carries a binding expression.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public final class ExerciseOptionBinding extends ExerciseSwitchBindingBase {
    /**
     * Gives slots 2 to 5 of the bindings array to views with ids but no binding tag.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.cardview_add_or_replace_exercise, 2);
        idMap.put(R.id.iv_add_or_replace_element, 3);
        idMap.put(R.id.tv_add_or_replace_element, 4);
        idMap.put(R.id.guideline, 5);
    }

    public ExerciseOptionBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root CoordinatorLayout, 1 the switch, and 2 to 5 come from idMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private ExerciseOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (CustomCompactSwitch) bindings[1], (TextView) bindings[4]);
        // -1 keeps every bit dirty until invalidateAll sets the value to 2.
        this.dirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[2];
        Guideline guideline = (Guideline) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toggleSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setSelectedIndex call during
            // this pass is picked up by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int selectedIndex = this.selectedIndex;
        // The mask 3 covers bit 1 (setter) and bit 2 (invalidateAll). For example, flags of 1 or 2
        // both recolour the switch, and 0 does nothing.
        if ((dirtyFlags & 3) != 0) {
            this.toggleSwitch.setCustomSwitchColor(selectedIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh, and the mask in executeBindings includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no id-addressed variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells the property listeners on this binding that it has changed, before the view pass
        // that requestRebind schedules.
        notifyChange();
        requestRebind();
    }
}
