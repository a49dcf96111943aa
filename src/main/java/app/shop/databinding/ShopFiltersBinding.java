/*
 * Drives the colors of a filter screen's buy button from two ints, buttonBackground and
 * buttonTint. The constructor maps an eight-slot view array, binds the included layout at slot 3
 * when it is present, tags the root and invalidates. Each setter stores its value, sets its own
 * bit and requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * calls MiscUtils only for the colors whose own bit or the full-rebind bit is set.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.databinding2.LinearRootBinding;
import app.binding.MiscUtils;

public final class ShopFiltersBinding extends ShopContentBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 0: background changed, bit 1: tint changed, bit 2: full rebind.
    public long pendingFlags = -1;

    static {
        // Only the slots listed here are found by view id; slots 0 to 2 are cast by index in the
        // constructor.
        viewIdMap.put(R.id.include, 3);
        viewIdMap.put(R.id.toolbar_component, 4);
        viewIdMap.put(R.id.tv_shop_order_by_label, 5);
        viewIdMap.put(R.id.rv_shop_filters, 6);
        viewIdMap.put(R.id.layout_btn_buy_from_web, 7);
    }

    public ShopFiltersBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private ShopFiltersBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CustomButton) bindings[2], (RecyclerView) bindings[6], (ToolbarComponent) bindings[4], (TextView) bindings[5]);

        // If the include is absent, slot 3 is null and no nested binding is created.
        LinearRootBinding linearRootBinding = bindings[3] != null ? LinearRootBinding.bind((View) bindings[3]) : null;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
        buyButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing together under the lock keeps a setter that races with this pass
        // from losing its bit.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        int buttonTint = this.buttonTint;
        int buttonBackground = this.buttonBackground;

        // Example: after only setButtonTint, flags is 0x2, so the 0x5 check gives 0 and the 0x6
        // check gives 0x2, and only the text color is reapplied; after invalidateAll, flags is 0x4
        // and both calls run.
        long tintFlags = flags & 0x6L;

        if ((flags & 0x5L) != 0) {
            MiscUtils.applyCustomColor(buyButton, buttonBackground);
        }
        if (tintFlags != 0) {
            MiscUtils.applyCustomTextColor(buyButton, buttonTint);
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
            // Assigning 0x4 replaces any pending bits, which is enough because bit 2 passes both
            // masks in executeBindings.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setButtonTint(int colorResourceId) {
        this.buttonTint = colorResourceId;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public final void setButtonBackground(int colorResourceId) {
        this.buttonBackground = colorResourceId;
        synchronized (this) {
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
