/*
 * Binds one row of the account selector list and tints its radio button with an int colour.
 * setColor stores the value, marks bit 0x1 and requests a rebind; executeBindings reads and clears
 * the flags and applies the tint when that bit or the full-rebind bit 0x2 is set. The constructor
 * wires the mapped views into the inherited fields and calls invalidateAll so the first pass
 * always tints.
 */
package app.databinding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AccountSelectorItemBindingImpl extends ProfileItemBinding {
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 colour changed, 0x2 rebind everything.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(com.proyecto.sportclub.custom.R.id.iv_login_account_selector, 2);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.tv_login_name_user_account_selector, 3);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.tv_login_name_center_account_selector, 4);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.separator_account_selector, 5);
        viewIdMap.put(com.proyecto.sportclub.custom.R.id.item_login_click_account_selector, 6);
    }

    public AccountSelectorItemBindingImpl(DataBindingComponent component, View root) {
        // The 7-slot array holds the root at 0 and the radio button at 1 from binding tags, and
        // slots 2 to 6 from the id map.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private AccountSelectorItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (View) bindings[6],
                (ShapeableImageView) bindings[2],
                (RadioButton) bindings[1],
                (View) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find the radio button.
        selectRadio.setTag(null);

        root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 2 makes the 0x3 check pass on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        long bindingFlags = 0;
        synchronized(this) {
            // Read and reset atomically so a concurrent setColor triggers a fresh pass.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorValue = this.colorValue;

        // 0x3 means colour changed or full rebind; for example setColor alone leaves flags 0x1,
        // which passes.
        if ((bindingFlags & 0x3) != 0) {
            // setButtonTintList exists only from API 21, so on older devices the colour is stored
            // but never applied.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.selectRadio.setButtonTintList(ColorStateList.valueOf(colorValue));

            }
        }
    }

    @Override
    public final void setColor(int colorValue) {

        // Stored before the bit is set so the pass sees the new value.
        this.colorValue = colorValue;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are exposed by id; callers must use setColor.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
