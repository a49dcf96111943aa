/*
 * Binds one tint value onto a filter layout's title text and four checkbox buttons. The
 * constructor maps the view tree into a nine-slot array, hands those slots to the base class, tags
 * the root with this binding and invalidates it. setTintColor sets bit 0 of pendingFlags and
 * invalidateAll sets bit 1. executeBindings later takes and clears those bits under the lock.
 */
package app.shop.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

public final class ShopFilterOptionsBinding extends ShopFilterBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.tv_shop_order_by_label, 6);
        viewIdMap.put(R.id.separator, 7);
        viewIdMap.put(R.id.btn_shop_cancel, 8);
    }

    public ShopFilterOptionsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private ShopFilterOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order is not field order: slots 3 and 4 become the first two checkboxes, slots 1
        // and 2 the last two, slot 5 the title and slot 8 the cancel label.
        super(dataBindingComponent, view, (TextView) bindings[5], (TextView) bindings[8], (CheckBox) bindings[3], (CheckBox) bindings[4], (CheckBox) bindings[1], (CheckBox) bindings[2]);

        View separator = (View) bindings[7];
        TextView orderByLabel = (TextView) bindings[6];
        titleLabel.setTag(null);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        fourthCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            // Clearing under the same lock means a setter that runs after this snapshot sets its
            // bit for the next pass instead of losing it.
            pendingFlags = 0;
        }
        int tintColor = this.tintColor;
        // Mask 0x3 covers bit 0 from setTintColor and bit 1 from invalidateAll, so either one
        // triggers the recolor.
        long tintMask = flags & 0x3L;
        if (tintMask != 0) {
            titleLabel.setTextColor(tintColor);
            // setButtonTintList needs API 21, so on older devices only the title text is
            // recolored.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                firstCheckBox.setButtonTintList(ColorStateList.valueOf(tintColor));
                secondCheckBox.setButtonTintList(ColorStateList.valueOf(tintColor));
                thirdCheckBox.setButtonTintList(ColorStateList.valueOf(tintColor));
                fourthCheckBox.setButtonTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setTintColor(int colorResourceId) {
        this.tintColor = colorResourceId;
        synchronized (this) {
            // ORing keeps any other pending bit, so several setter calls made before a pass
            // collapse into a single rebind.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        requestRebind();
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
