/*
 * Applies the color and label values to the close button of the schedule description layout.
 * setColor and setLabel each set their own bit in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and applies only what changed, while the full-rebind
 * bit set by invalidateAll applies both. The constructor maps eight view slots and starts with a
 * full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class ScheduleDescriptionBindingImpl extends ScheduleDescriptionBinding {

    // bit 0: label changed, bit 1: color changed, bit 2: full rebind
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; both masks in executeBindings include it, so color and label are
            // both reapplied.
            dirtyFlags = 4;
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
            // Reading and clearing in one locked step keeps a later setter's bit for the next
            // pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        int label = labelValue;
        int color = colorValue;

        long dirtyFlags = 5;
        // Mask 6 means color or full rebind. Example: after setLabel alone, flags is 1, so 1 & 6 =
        // 0 skips this block and 1 & 5 = 1 applies the label.
        if ((flags & 6) != 0) {
            MiscUtils.applyCustomColor(this.closeButton, color);
        }
        // Mask 5 means label or full rebind.
        if ((dirtyFlags & flags) != 0) {
            MiscUtils.applyCustomTextColor(this.closeButton, label);
        }
    }

    public ScheduleDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses eight slots: 0 is the root coordinator layout, 1 the close button, and 2 to 7 the
        // ids in sViewsWithIds. Slots 5 and 7 are mapped but not kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ScheduleDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1]
                , (ImageView) bindings[3]
                , (ToolbarComponent) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]);
        // Tags are cleared on the close button and the root after mapping, and the root then
        // carries this binding under R.id.dataBinding.
        this.closeButton.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setColor(int colorValue) {
        this.colorValue = colorValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setLabel(int labelValue) {
        this.labelValue = labelValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds; static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 2);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.iv_schedule_description, 3);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_schedule_title, 4);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_description_title, 5);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_description, 6);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.layout_button_close, 7);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids; use setColor and setLabel instead.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
