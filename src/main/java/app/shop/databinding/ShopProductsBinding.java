/*
 * Shows or hides a product screen's progress bar from one int. The constructor maps four slots,
 * clears tags, stores the binding on the root and invalidates. setProgressVisibility stores the
 * value and sets bit 0, and invalidateAll sets bit 1. executeBindings takes and clears the bits
 * under the lock, then applies progressVisibility when either bit is set.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class ShopProductsBinding extends ShopProductsBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.rv_shop_products, 2);
        viewIdMap.put(R.id.frame_loading, 3);
    }

    public ShopProductsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private ShopProductsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is the loading frame, slot 1 the progress bar and slot 2 the list; slots 2 and 3
        // come from viewIdMap, and slots 0 and 1 are cast by index.
        super(dataBindingComponent, view, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        loadingIndicator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        int visibility = this.progressVisibility;
        // Example: right after construction, flags is 0x2 and 0x2 & 0x3 is nonzero, so the bar
        // gets the stored value, which is 0 (View.VISIBLE) if no setter has run yet.
        long visibilityFlag = flags & 0x3L;
        if (visibilityFlag != 0) {
            loadingIndicator.setVisibility(visibility);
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
    public final void setProgressVisibility(int visibility) {
        this.progressVisibility = visibility;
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
