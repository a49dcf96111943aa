/*
 * Concrete binding for the filter row. The constructor fills a six-slot array from layout tags and
 * VIEW_IDS, passes four views to the base class and schedules a first rebind. setColor stores the
 * color and sets flag 0x1, invalidateAll sets flag 0x2, and executeBindings consumes both flags at
 * once to tint the checkbox button.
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

public final class ShopFilterItemBindingImpl extends ShopFilterItemBinding {

    /**
     * Slots 3 to 5 come from these ids. Slots 0 to 2 are the tagged root LinearLayout, item layout
     * and checkbox, whose tags are cleared in the constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_shop_divider_filter, 3);
        VIEW_IDS.put(R.id.iv_item_intake_arrow, 4);
        VIEW_IDS.put(R.id.content_subfilter_shop_category, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public ShopFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }


    private ShopFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (CheckBox) bindings[2],
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[4]);
        // The divider may be absent from the layout. When present it is bound with
        // LinearRootBinding, and the returned binding is not kept.
        if (bindings[3] != null) {
            LinearRootBinding.bind((View) bindings[3]);
        }
        this.checkBox.setTag(null);
        this.itemLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. 0x2 alone still makes executeBindings
            // reapply the color, because executeBindings tests the mask 0x3.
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
        // Id 0 is the data binding id for all properties, so every registered property listener is
        // notified.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setColor that arrives during the
        // pass schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int color = this.color;
        // Example: if setColor(0xFFFF0000) runs before the first pass, the flags are 0x3 and a
        // single pass tints the button red. If no color was set, color is 0 and the tint is fully
        // transparent.
        if ((dirtyFlags & 0x3L) != 0) {

            // setButtonTintList exists from API 21, so older devices keep the default checkbox
            // tint.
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
