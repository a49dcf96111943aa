/*
 * Connects the views of one inflated layout to the base-class fields and pushes two int values,
 * countIndex and stateIndex, onto the action button and progress bar as colours. Each setter
 * stores its value, sets a dirty bit under the object lock and calls requestRebind.
 * executeBindings later takes and clears all bits in one step and applies only the work those bits
 * cover. Bit 1 is stateIndex, bit 2 is countIndex, and bit 4 is the full refresh set by
 * invalidateAll.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.binding.MiscUtils;

public final class AssignRoutineBinding extends AssignRoutineBindingBase {
    /**
     * Gives slots 3 to 5 of the bindings array to views that have ids but no binding tag;
     * mapBindings fills the other slots from the views' binding tags.
     */
    public static final SparseIntArray idMap;
    /**
     * Pending-work bits, read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.recycler_self_training_content, 3);
        idMap.put(R.id.frame_loading, 4);
        idMap.put(R.id.layout_button_assign_routine, 5);
    }

    public AssignRoutineBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots, read from the casts below: 0 root, 1 progress bar, 2 action button, 3
        // recycler, 4 loading frame, 5 button layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private AssignRoutineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomButton) bindings[2], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, narrows the
        // value to 4.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views, so they are not found
        // again.
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on its root view, so DataBindingUtil.getBinding(view) returns it
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // marks new bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateIndex = this.stateIndex;
        int countIndex = this.countIndex;
        // Bit 1 or bit 4 selects text colour, and bit 2 or bit 4 selects tint. For example, after
        // only setStateIndex the flags are 1, so 1 & 6 = 0 skips the tint and 1 & 5 = 1 applies
        // the text colour.
        long stateDirty = dirtyFlags & 5;
        if ((dirtyFlags & 6) != 0) {
            // countIndex is used as a colour int both for the button and for the spinner's tint
            // list.
            MiscUtils.applyCustomColor(this.actionButton, countIndex);
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(countIndex));
        }
        if (stateDirty != 0) {
            MiscUtils.applyCustomTextColor(this.actionButton, stateIndex);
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
            // Bit 4 is the full refresh, so the next pass runs both branches of executeBindings.
            this.dirtyFlags = 4;
        }
        // requestRebind schedules executeBindings for a later frame, so several setter calls in a
        // row end in one pass.
        requestRebind();
    }

    @Override
    public final void setCountIndex(int countIndex) {
        this.countIndex = countIndex;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public final void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables that can be set by id, so every id is reported as not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
