/*
 * Binds the date row by coloring its date text from textColor. setTextColor and invalidateAll set
 * bits in a dirty word guarded by the instance lock and then call requestRebind. executeBindings
 * snapshots and clears the word and recolors the text when either bit is set. The constructor ends
 * with invalidateAll, so the first pass always applies the current color.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class ReservationsBindingImpl extends ReservationsBaseBinding {
    // bit 0: text color changed, bit 1: full rebind requested
    public long mDirtyFlags;
    /**
     * Only the content layout has an id slot. Slot 0 (root) and slot 1 (date text) are found by
     * binding tags, which makes 3 slots in all.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ly_date_my_reservations_content, 2);
    }

    public ReservationsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ReservationsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout's binding markers from the two tag-mapped views.
        this.dateText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int textColor = this.textColor;
        // Mask 3: flags 2 from invalidateAll or 1 from setTextColor both recolor the date, and 0
        // leaves it as it is.
        if ((dirtyFlags & 3) != 0) {
            this.dateText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = true;
            if (this.mDirtyFlags == 0) {
                hasPending = false;
            }
            return hasPending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because the rebind bit covers the color bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        // Stored before the flag is set, so the next pass sees the new color.
        this.textColor = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
