/*
 * Binds the booking detail row by mapping the inflated views into the base fields and tinting the
 * indeterminate progress bar with the color held in progress. Changes pass through a dirty-flag
 * word that is guarded by the instance lock. setProgress and invalidateAll set bits in that word
 * and call requestRebind. executeBindings later takes a snapshot, clears the word and applies the
 * tint if any covered bit was set. The constructor ends with invalidateAll, so the first pass
 * applies the tint even before setProgress is ever called.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.res.ColorStateList;

import com.proyecto.sportclub.custom.R;

public final class BookingDetailBindingImpl extends BookingDetailBaseBinding {
    // bit 0: progress changed, bit 1: full rebind requested
    public long mDirtyFlags;
    /**
     * Maps each layout view id to its slot in the array built by mapBindings. The slot numbers
     * must agree with the casts in the private constructor, or a view lands in the wrong field or
     * throws ClassCastException.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_booking_detail_general_layout, 2);
        viewIdMap.put(R.id.linearLayout, 3);
        viewIdMap.put(R.id.tv_booking_detail_hour, 4);
        viewIdMap.put(R.id.iv_booking_detail_favorite, 5);
        viewIdMap.put(R.id.iv_booking_detail_streaming, 6);
        viewIdMap.put(R.id.iv_booking_detail_premium, 7);
        viewIdMap.put(R.id.ly_booking_detail_color, 8);
        viewIdMap.put(R.id.tv_booking_detail_action, 9);
        viewIdMap.put(R.id.iv_booking_detail_status, 10);
        viewIdMap.put(R.id.tv_booking_detail_name, 11);
        viewIdMap.put(R.id.iv_booking_detail_arrow, 12);
        viewIdMap.put(R.id.ly_booking_detail_content, 13);
    }

    public BookingDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 14 is the array size, covering slots 0 through 13, the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
    }

    private BookingDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index here matches an entry in viewIdMap; index 0 is the root and index 1 the
        // progress bar, which carry no id entry.
        super(bindingComponent, view, (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[13], (LinearLayout) bindings[2], (ProgressBar) bindings[1], (AppCompatTextView) bindings[9], (TextView) bindings[4], (AppCompatTextView) bindings[11]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags removes the binding markers the layout placed on the tag-mapped views.
        this.progressBar.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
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
        int progress = this.progress;
        // Mask 3 covers both bits. For example, flags 2 after invalidateAll, or 3 after
        // invalidateAll then setProgress, both apply the tint, while 0 skips it.
        if ((dirtyFlags & 3) != 0) {
            // ColorStateList.valueOf builds a single-color list, so the spinner has the same color
            // in every state.
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progress));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = true;
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (this.mDirtyFlags == 0) {
                hasPending = false;
            }
            return hasPending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: the full-rebind bit already triggers the same work as the
            // progress bit, so dropping a pending progress bit loses nothing.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        // The field is written before the flag, so the pass triggered by the flag reads the new
        // value.
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so the generic setter reports false and callers must use
    // setProgress.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can trigger a rebind on its own.
    return false;
  }
}
