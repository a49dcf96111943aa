/*
 * Binds the macro panel. It resolves its views from the root and applies mProgressTint as the
 * progress tint of pbDietInfoMacros. setProgressTint records the value, sets bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2, and executeBindings acts on either bit. When nested
 * in DietBindingImpl, the parent's invalidateAll, hasPendingBindings and executeBindings also
 * drive this binding.
 */
package app.diet.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DietInfoBindingImpl extends DietInfoBinding {
    /**
     * A set of pending-work bits, guarded by the instance lock. The constructor's invalidateAll
     * overwrites the -1 start value.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives these IDs the fixed slots 2 to 11. There are 12 slots in all, with slot 0 the
        // ConstraintLayout root and slot 1 the progress bar.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(com.proyecto.sportclub.custom.R.id.linearLayout2, 2);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_info_protein_percent, 3);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_protein_label, 4);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_info_carbohydrates_percent, 5);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_carbohydrates_label, 6);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_info_grease_percent, 7);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_grease_label, 8);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_consumed_kcal, 9);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_info_kcal_consumed, 10);
        sparseArray.put(com.proyecto.sportclub.custom.R.id.tv_diet_info_kcal_total, 11);
    }
    public DietInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Null is passed for the include table because this layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DietInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.pbDietInfoMacros.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Triggers a full refresh, so the first pass applies the current tint, or 0 if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding, so only this instance's flags decide the answer.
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
    public final void setProgressTint(int progressTint) {
        this.mProgressTint = progressTint;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange() is called before the rebind is requested; keep that order in every setter.
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a setter that fires during binding leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int mProgressTint = this.mProgressTint;
        // 0x3 covers both bits. setProgressTint alone leaves 0x1, and 0x1 & 0x3 = 0x1, so the tint
        // is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // setProgressTintList exists from API 21. On older builds the bar is left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.pbDietInfoMacros.setProgressTintList(android.content.res.ColorStateList.valueOf(mProgressTint));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the tint is set only through setProgressTint.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
