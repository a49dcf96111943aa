/*
 * Applies a color and a label value to the waiting list options dialog. setColor and setLabel each
 * set their own bit in dirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock. On a color change it recolors the confirm button, the first radio label and the
 * radio buttons; on a label change it sets the confirm button's text color. invalidateAll sets a
 * third bit that triggers both, and the constructor maps thirteen view slots and starts with a
 * full rebind.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

public final class WaitingListOptionsBindingImpl extends WaitingListOptionsBinding {

    // bit 0: label changed, bit 1: color changed, bit 2: full rebind
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; both masks include it, so everything is reapplied.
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
        // Mask 6 means color (bit 1) or full rebind (bit 2). Example: setColor and then setLabel
        // before a pass give flags 3; 3 & 6 = 2 and 3 & 5 = 1, so both blocks run.
        if ((flags & 6) != 0) {
            MiscUtils.applyCustomColor(this.confirmButton, color);
            this.firstRadioLabel.setTextColor(color);
            // setButtonTintList exists from API 21, so on older devices the radios keep their
            // default tint while the label and button still change.
            if(android.os.Build.VERSION.SDK_INT >= 21) {
                this.firstRadio.setButtonTintList(ColorStateList.valueOf(color));
                this.secondRadio.setButtonTintList(ColorStateList.valueOf(color));
            }
        }
        // Mask 5 means label (bit 0) or full rebind.
        if ((dirtyFlags & flags) != 0) {
            MiscUtils.applyCustomTextColor(this.confirmButton, label);
        }
    }

    public WaitingListOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses thirteen slots: 0 root, 1 second radio, 2 first radio, 3 confirm button, 4 first
        // radio label, and 5 to 12 the ids in sViewsWithIds. Slots 5, 10 and 11 are mapped but not
        // kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private WaitingListOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[3]
                , (RadioButton) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (RadioButton) bindings[1]
                , (HeaderDoubleText) bindings[6]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]);
        // Tags are cleared on the views that executeBindings writes to and on the root, which then
        // carries this binding under R.id.dataBinding.
        this.confirmButton.setTag(null);
        this.firstRadio.setTag(null);
        this.firstRadioLabel.setTag(null);
        this.secondRadio.setTag(null);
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
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.toolbar_component, 5);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.header_double_text, 6);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_waiting_option_unit_title, 7);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_waiting_option_unit_action, 8);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.layout_waiting_list_options_complete, 9);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_waiting_option_action, 10);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_waiting_option_send_notification_message, 11);
        sViewsWithIds.put(com.proyecto.sportclub.custom.R.id.tv_waiting_option_automatic_booking_message, 12);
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
