/*
 * Binds a card-with-switch layout whose only dynamic step is a call to StringResources.bindSwitch
 * on the switch. The public constructor asks mapBindings to collect the layout's views into a
 * five-slot array. The private constructor hands the card and switch to CardSwitchBinding, clears
 * the view tags, registers itself on the root and invalidates. executeBindings then takes a locked
 * snapshot of dirtyFlags, clears it, and binds when bit 1 or 2 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnerix.common.customutils.CustomCompactSwitch;

import app.databinding2.CardSwitchBinding;
import utils.StringResources;

public final class ActivityToggleBinding extends CardSwitchBinding {

    /**
     * Maps view ids to slots of the array returned by mapBindings; slots 0 and 1, the root layout
     * and the switch, are not listed here.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Bit set of pending changes; any nonzero value means executeBindings still has work to do.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        // The card goes to slot 2, which the private constructor passes to the superclass; slots 3
        // and 4 are collected but not stored by this class.
        sparseIntArray.put(com.proyecto.galvetia.custom.R.id.cardview_add_or_replace_activity, 2);
        sparseIntArray.put(com.proyecto.galvetia.custom.R.id.iv_add_or_replace_activity, 3);
        sparseIntArray.put(com.proyecto.galvetia.custom.R.id.tv_add_or_replace_activity, 4);
    }

    public ActivityToggleBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(
                component,
                root,
                5,
                null,
                viewIdIndexes
            )
        );
    }

    private ActivityToggleBinding(DataBindingComponent component, View root, Object[] map) {
        super(
            component,
            root,
            (MaterialCardView) map[2],
            (CustomCompactSwitch) map[1]
        );
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces it
        // with 2.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) map[0]).setTag(null);
        ((CustomCompactSwitch) this.switchCompact).setTag(null);
        // Stores this binding under the dataBinding tag of the root so the binding can be looked
        // up from its view.
        root.setTag(com.proyecto.galvetia.custom.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        // Snapshot and reset happen under one lock, so a flag set while bindings run stays for the
        // next pass instead of being wiped.
        synchronized (this) {
            localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Mask 3 covers bits 1 and 2; after invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // switch is bound.
        if ((localFieldCount & ((long) 3)) != 0L) {
            StringResources.bindSwitch(
                (CustomCompactSwitch) switchCompact,
                0
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 2 lies inside mask 3, so the next
            // executeBindings runs the switch step.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
