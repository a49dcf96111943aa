/*
 * Binds a selector button layout of a card and a custom progress bar, stored in
 * CardSwitchBinding's View fields. It has no setters, and only invalidateAll sets a dirty bit. So
 * executeBindings styles the progress bar after construction or after a later invalidateAll, and
 * does nothing otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomProgressBar;

public final class SelectorButtonBinding extends CardSwitchBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 2 to 4 come from these ids; slot 0 (the root) and slot 1 (the progress bar) come
        // from the layout's binding tags.
        viewIdMap.put(R.id.btn_selector_custom, 2);
        viewIdMap.put(R.id.tv_name_selector_custom, 3);
        viewIdMap.put(R.id.bg_btn_selector_custom, 4);
    }

    public SelectorButtonBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, viewIdMap));
    }

    private SelectorButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The card (slot 2) becomes cardView and the progress bar (slot 1) becomes switchControl,
        // so switchControl must be cast back to CustomProgressBar before use.
        super(component, view, (MaterialCardView) bindings[2], (CustomProgressBar) bindings[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        TextView textView = (TextView) bindings[3];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((CustomProgressBar) this.switchControl).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After invalidateAll the mask is 2, and 2 & 3 is non-zero, so the bar's custom colour is
        // set to 0 and its tint is updated; the mask then stays 0 until the next invalidateAll.
        long j = dirtyFlags & 3;
        if (j != 0) {
            CustomProgressBar customProgressBar = (CustomProgressBar) this.switchControl;
            aw.k_2.f(customProgressBar, "view");
            customProgressBar.setCustomColor(0);
            customProgressBar.updateTint();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
