/*
 * Tints the progress bar of the timetable booking list with progressColor. setProgressColor sets
 * bit 0 in dirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock and applies the tint when bit 0 or the full-rebind bit 1 is set. The constructor maps four
 * view slots and starts with a full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import androidx.recyclerview.widget.RecyclerView;

public final class TimetableBookingListBindingImpl extends TimetableBookingListBinding {

    // bit 0: progress color changed, bit 1: full rebind
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 1, which mask 3 in executeBindings covers.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a later setter's change for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int color = progressColor;

        long dirtyFlags = 3;
        // Example: setProgressColor alone leaves flags at 1, and 3 & 1 = 1 applies the tint.
        // Before any set, color 0 gives a fully transparent tint.
        if ((dirtyFlags & flags) != 0) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public TimetableBookingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root layout, 1 the progress bar, 2 the loading frame and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TimetableBookingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags are cleared after mapping, and the root then carries this binding under
        // R.id.dataBinding.
        this.progressBar.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds; static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.frame_loading, 2);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.rv_timetable_booking_list, 3);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids; use setProgressColor instead.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
