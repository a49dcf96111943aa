/*
 * Binds the register-in-calendar screen: countIndex colours the action button and tints the
 * progress spinner, and stateIndex colours the button text. Each setter stores its value, sets its
 * dirty bit, notifies property listeners and calls requestRebind. executeBindings takes and clears
 * the bits and runs only the branches those bits select. The static inflate method builds this
 * class directly from the inflated layout.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

import app.binding.MiscUtils;

public final class RoutineCalendarBinding extends CalendarButtonBindingBase {
    /**
     * Gives slots 3 to 5 to views with ids but no binding tag.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.recycler_sport_activity_in_calendar, 3);
        idMap.put(R.id.frame_loading, 4);
        idMap.put(R.id.layout_button_register_in_calendar, 5);
    }

    public RoutineCalendarBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 root, 1 progress bar, 2 button, 3 recycler, 4 loading frame, 5 button
        // layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idMap));
    }

    private RoutineCalendarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomButton) bindings[2], (FrameLayout) bindings[4], (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        // -1 keeps every bit dirty until invalidateAll narrows the value to 4.
        this.dirtyFlags = -1;
        FrameLayout buttonLayout = (FrameLayout) bindings[5];
        // Clears the binding tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding returns it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateIndex = this.stateIndex;
        int countIndex = this.countIndex;
        // Bit 4 from invalidateAll is in both masks, so a full refresh runs both branches. For
        // example, flags of 2 from setCountIndex give 2 & 6 = 2 (tint applied) and 2 & 5 = 0 (text
        // colour skipped).
        long stateDirty = dirtyFlags & 5;
        if ((dirtyFlags & 6) != 0) {
            // countIndex serves as a colour int both for the button and for the spinner's tint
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
            // 4 is the full-refresh bit, and both masks in executeBindings include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setCountIndex(int countIndex) {
        this.countIndex = countIndex;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells the property listeners on this binding that it has changed, before the rebind is
        // scheduled.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Inflates fragment_register_sport_activity_in_calendar. */
    public static RoutineCalendarBinding inflate(android.view.LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must attach
        // binding.getRoot(). A null component is passed.
        return new RoutineCalendarBinding(null, inflater.inflate(R.layout.fragment_register_sport_activity_in_calendar, null, false));
    }
}
