/*
 * Binds a highlights card layout through the CardSwitchBinding base, passing it the progress bar
 * at slot 1 and the list at slot 3. The constructor maps five slots, clears tags, stores itself on
 * the root view and invalidates. Whenever bit 0 or bit 1 is pending, executeBindings passes the
 * inherited cardView, cast to ProgressBar, and 0 to t0_2.E0.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

import app.databinding2.CardSwitchBinding;

public final class ShopHighlightsBinding extends CardSwitchBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.tv_shop_highlight_title, 2);
        viewIdMap.put(R.id.rv_shop_highlight_by_category, 3);
        viewIdMap.put(R.id.frame_loading, 4);
    }

    public ShopHighlightsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private ShopHighlightsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 and 3 go to the base class; slots 2 to 4 are the ones found through viewIdMap,
        // and slot 0 is the root layout.
        super(dataBindingComponent, view, (ProgressBar) bindings[1], (RecyclerView) bindings[3]);

        FrameLayout frameLayout = (FrameLayout) bindings[4];
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) cardView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and zeroed together under the lock, so an invalidateAll that arrives
        // during this pass is kept for the next one.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        long visibilityFlag = 0x3L;
        if ((flags & visibilityFlag) != 0) {
            t0_2.E0((ProgressBar) cardView, 0);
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
            // Sets only bit 1, which the 0x3 mask in executeBindings accepts.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }
}
