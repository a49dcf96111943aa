/*
 * Concrete binding for the sub-filter row, built the same way as the filter row binding. A
 * six-slot array from layout tags and VIEW_IDS feeds the base constructor. setColor sets flag 0x1,
 * invalidateAll sets flag 0x2, and executeBindings tints the checkbox when either flag is set. The
 * dirtyFlags field starts at all ones, but the constructor's invalidateAll leaves it at 0x2.
 */
package app.shop.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import app.databinding2.LinearRootBinding;

public final class ShopSubsubfilterItemBindingImpl extends ShopSubsubfilterItemBinding {

    /**
     * Slots 3 to 5 come from these ids. Slots 0 to 2 hold the tagged root LinearLayout, item
     * layout and checkbox, in the order the private constructor casts them.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_shop_divider_subilter, 3);
        VIEW_IDS.put(R.id.iv_item_intake_arrow_subFilter, 4);
        VIEW_IDS.put(R.id.content_subsubfilter_shop_category, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public ShopSubsubfilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // 6 is the array size, root included. The null argument means no included layouts are
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }


    private ShopSubsubfilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (CheckBox) bindings[2],
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[4]);
        // The divider slot may be empty. When it is filled, it is bound through LinearRootBinding
        // and the result is not stored.
        if (bindings[3] != null) {
            LinearRootBinding.bind((View) bindings[3]);
        }
        this.checkBox.setTag(null);
        this.itemLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets data binding return this instance for the root
        // rather than create another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setColor during the pass raises a new
        // flag and requests another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int color = this.color;
        // Mask 0x3 covers setColor and invalidate-all. For example, flags of 0x1 after
        // setColor(0xFF00FF00) lead to a green tint, while flags of 0 mean nothing is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // Button tint lists need API 21, so on earlier versions the checkbox keeps its default
            // look.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.checkBox.setButtonTintList(ColorStateList.valueOf(color));
            }
        }
    }

    // No variables are set by id here: the screens call the setters.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
