/*
 * Binds the screen by resolving its views and applying two values, mTextColor and mButtonAlpha,
 * each under its own dirty bit. setTextColor sets 0x1, setButtonAlpha sets 0x2 and invalidateAll
 * sets 0x4. executeBindings reapplies the colour for 0x1 or 0x4 and the alpha value for 0x2 or
 * 0x4, so each setter redoes only its own part.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DietLopdBindingImpl extends DietLopdBinding {
    /**
     * A set of pending-work bits, guarded by the instance lock. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives these IDs the fixed slots 4 to 8. Slots 0 to 3 are the root, the button, the
        // delete-account text and the progress bar.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(com.proyecto.sportclub.custom.R.id.toolbarComponent, 4);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.headerComponent, 5);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_lopd_title, 6);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_lopd_text, 7);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.frame_loading, 8);
    }
    public DietLopdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DietLopdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.zalnerix.common.customutils.CustomButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (com.zalnerix.common.component.HeaderDoubleText) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (com.zalnerix.common.ui.ToolbarComponent) bindings[4]
                , (android.widget.TextView) bindings[7]
                );
        this.btnDietLopdCheck.setTag(null);
        this.deleteAccountText.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.pbDietLopd.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Triggers a full refresh, so the first pass applies both values, each 0 unless its setter
        // ran first.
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
            // 0x4 is the full-refresh bit and is part of both masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }



    @Override
    public final void setButtonAlpha(int buttonAlpha) {
        this.mButtonAlpha = buttonAlpha;
        synchronized(this) {
            // Only the 0x6 mask reads bit 0x2, so the colour branch does not rerun for this
            // change.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized(this) {
            // Only the 0x5 mask reads bit 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = this.mTextColor;
        int buttonAlpha = this.mButtonAlpha;
        // For example, after only setTextColor the flags are 0x1. Since 0x1 & 0x5 = 0x1, this
        // branch runs, while 0x1 & 0x6 = 0 skips the alpha branch below.
        if ((dirtyFlags & 0x5L) != 0) {

            // The same colour goes to the button through MiscUtils, to the delete-account text,
            // and to the progress bar as a tint that is identical for every state.
            app.binding.MiscUtils.applyCustomColor(this.btnDietLopdCheck, textColor);
            this.deleteAccountText.setTextColor(textColor);
            this.pbDietLopd.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(textColor));
        }
        // This branch runs after setButtonAlpha (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.MiscUtils.applyCustomTextColor(this.btnDietLopdCheck, buttonAlpha);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; both values come only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
