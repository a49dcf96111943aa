/*
 * Data binding for a poll item whose radio button tint follows the selectedOption value.
 * Construction looks up the bound views once and passes three of them to the base class. It then
 * clears the root and radio tags, registers the binding on the root and calls L0, which leaves bit
 * 2 dirty. setSelectedOption sets bit 1. G0 takes and clears the flags under the lock and applies
 * the tint when either bit is set.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PollItemBinding extends RadioFieldBinding {

    public static final SparseIntArray viewIdToTagMap = new SparseIntArray();
    public long dirtyFlags;

    public PollItemBinding(b_2 dataBindingComponent, View root) {
        // Four slots are looked up; viewIdToTagMap supplies the ids that fill slots 2 and 3.
        this(dataBindingComponent, root, ViewDataBinding.N0(dataBindingComponent, root, 4, null, viewIdToTagMap));
    }

    // The bound views are looked up once and shared by the super call and the tag resets
    private PollItemBinding(b_2 dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RadioButton) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        radioButton.setTag(null);
        root.setTag(com.proyecto.sportclub.custom.R.ViewIds.dataBinding, this);
        L0();
    }

    static {
        viewIdToTagMap.put(com.proyecto.sportclub.custom.R.ViewIds.tv_diary_item_text_input_layout, 2);
        viewIdToTagMap.put(com.proyecto.sportclub.custom.R.ViewIds.tv_diary_item_poll_edit_text, 3);
    }

    @Override
    public final void G0() {
        long flags;
        int selectedOption;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        selectedOption = this.selectedOption;
        // Mask 3 covers bit 1 from the setter and bit 2 from L0, so flags of 2 right after
        // construction still tint once; the option value is used directly as the color.
        if ((flags & 3) != 0 && ViewDataBinding.V >= 21) {
            radioButton.setButtonTintList(ColorStateList.valueOf(selectedOption));
        }
    }

    @Override
    public final boolean J0() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public final void L0() {
        synchronized (this) {
            // Assigned rather than ORed, so any earlier bits are replaced by 2.
            this.dirtyFlags = 2L;
        }
        O0();
    }

    @Override
    public final void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        Y();
        O0();
    }
}
