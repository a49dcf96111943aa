/*
 * Binds the switch row by passing state to SwitchBindingAdapters.setSwitchColor, which decides how
 * the switch looks. setState and invalidateAll set bits in a lock-guarded dirty word and call
 * requestRebind. executeBindings snapshots and clears the word, then calls the adapter when either
 * bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SwitchBindingAdapters;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public final class SwitchBindingImpl extends SwitchBaseBinding {
    // bit 0: state changed, bit 1: full rebind requested
    public long dirtyFlags;
    /**
     * Slot 2 holds the text view found by id. Slots 0 (root) and 1 (switch) come from binding
     * tags, which gives 3 slots.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.textView, 2);
    }

    public SwitchBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private SwitchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The view at slot 2 is mapped but not stored.
        super(bindingComponent, view, (CustomCompactSwitch) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int state = this.state;
        // Mask 3: the first pass after construction (flags 2) and each setState (bit 0) both run
        // the adapter again.
        if ((flags & 3) != 0) {
            SwitchBindingAdapters.setSwitchColor(this.switchView, state);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, since the rebind bit covers the state bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setState(int state) {
        // Stored first, so the pass triggered by the flag reads it.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
