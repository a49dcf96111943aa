/*
 * Binds one intake menu entry. It resolves the views, binds the included layout and applies
 * mColorValue to the progress bar, switch and status text on each rebind. setColorValue sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags and recolours
 * when either bit is set. No other value is bound here, so the remaining views are exposed only as
 * references.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SwitchBindingAdapters;
import app.databinding2.LinearRootBinding;

public final class IntakeMenuItemBindingImpl extends IntakeMenuItemBinding {
    /**
     * A set of pending-work bits, guarded by the instance lock. The constructor's invalidateAll
     * overwrites the -1 start value.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives these IDs the fixed slots 4 to 12 of a 13-slot array, with slot 4 being the
        // included layout. Slot 0 is the RelativeLayout root, and slots 1 to 3 are the status
        // text, the switch and the progress bar.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(com.proyecto.sportclub.custom.R.id.include, 4);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_menu_component_title, 5);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.layout_intake_menu_diet, 6);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.linearLayout, 7);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.iv_diet_menu_item_intake_status, 8);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_item_intake_kcal, 9);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_menu_item_intake_name, 10);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.iv_diet_item_intake_arrow, 11);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.ly_item_intake_content, 12);
    }
    public IntakeMenuItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private IntakeMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ProgressBar) bindings[3]
                , (com.zalnerix.common.customutils.CustomCompactSwitch) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                );
        // the included layout is a plain view binding; bind it so its views are resolved
        Object bindingInclude = bindings[4];
        // If the include view is not present, slot 4 is null and the bind call is skipped.
        if (bindingInclude != null) {
            LinearRootBinding.bind((View) bindingInclude);
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.pbDietMenuIntake.setTag(null);
        this.switchDietMenuItemIntake.setTag(null);
        this.tvDietMenuItemIntakeStatus.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil can find it
        // from the view.
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Triggers a full refresh, so the first pass applies mColorValue, which is 0 unless
        // setColorValue ran before it.
        invalidateAll();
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
            // 0x2 is the full-refresh bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public final void setColorValue(int colorValue) {
        this.mColorValue = colorValue;
        synchronized(this) {
            // Bit 0x1 marks a new colour for the next pass.
            dirtyFlags |= 0x1L;
        }
        // notifyChange() runs before requestRebind, as in the other setters.
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot-and-clear under the lock, so a setter that fires during binding leaves its
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        int colorValue = this.mColorValue;
        // setColorValue alone leaves 0x1, and 0x1 & 0x3 = 0x1, so all three views get colorValue.
        // After invalidateAll, 0x2 & 0x3 = 0x2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {

            // One colour feeds three views: the bar gets a tint that is the same in every state,
            // the switch is coloured through SwitchBindingAdapters, and the status text takes it
            // as its text colour.
            this.pbDietMenuIntake.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colorValue));
            SwitchBindingAdapters.setSwitchColor(this.switchDietMenuItemIntake, colorValue);
            this.tvDietMenuItemIntakeStatus.setTextColor(colorValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the colour is set only through setColorValue.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no observed field change, so only the setter and invalidateAll cause rebinds.
        return false;
    }
}
