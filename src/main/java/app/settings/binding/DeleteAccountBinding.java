/*
 * Binds the delete account layout to progressVisibility and buttonState. The constructor maps the
 * view tree into 8 slots, hands the views to the base class and requests a full rebind. Each
 * setter stores a value, sets one dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock, then passes the values to the button through MiscUtils and to the progress bar
 * tint.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.content.res.ColorStateList;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;

public final class DeleteAccountBinding extends DeleteAccountBaseBinding  {

    /**
     * Ids fill slots 3 to 7. The constructor reads slot 0 as the root CoordinatorLayout, slot 1 as
     * the progress bar and slot 2 as the button.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.frame_loading, 3);
        viewIdIndexes.put(R.id.layout_button_delete_account, 4);
        viewIdIndexes.put(R.id.toolbar_component, 5);
        viewIdIndexes.put(R.id.tv_delete_account_title, 6);
        viewIdIndexes.put(R.id.tv_delete_account_message, 7);
    }
    // bit 0: progressVisibility, bit 1: buttonState, bit 2: full rebind
    public long dirtyFlags = -1;

    public DeleteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private DeleteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the message id, goes to messageText and slot 6, the title id, goes to titleText,
        // matching the base parameter order.
        super(bindingComponent, root
                , (com.zalnerix.common.customutils.CustomButton) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (com.zalnerix.common.ui.ToolbarComponent) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                );
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int customTextColor = this.progressVisibility;
        int customBackgroundColor = this.buttonState;

        // Mask 0x5 catches setProgressVisibility (bit 0) and invalidateAll (bit 2). Mask 0x6 below
        // catches setButtonState and invalidateAll, so a full rebind applies both.
        if ((dirtyFlags & 0x5L) != 0) {

            MiscUtils.applyCustomColor(this.button, customTextColor);
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(customTextColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            MiscUtils.applyCustomTextColor(this.button, customBackgroundColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void setProgressVisibility(int progressVisibility) {
        // Value first, then bit, so a rebind that sees the bit reads the new value.
        this.progressVisibility = progressVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();

    }

    @Override
    public final void setButtonState(int buttonState) {
        this.buttonState = buttonState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();

    }

    /**
     * Always false: values enter only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
