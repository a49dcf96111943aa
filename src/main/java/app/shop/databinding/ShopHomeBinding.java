/*
 * Binds the shop home layout, which holds a header, highlight and recommended lists, a categories
 * block and a loading frame. It builds on ShopLoadingBaseBinding, whose only view field is the
 * progress bar at slot 1. The constructor maps ten slots, clears tags, stores itself on the root
 * view and invalidates. On a rebind with bit 0 or bit 2 pending, executeBindings passes
 * loadingIndicator and 0 to t0_2.E0.
 */
package app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class ShopHomeBinding extends ShopLoadingBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1;

    static {
        viewIdMap.put(R.id.header_assistant, 2);
        viewIdMap.put(R.id.tv_shop_hightlights_title_label, 3);
        viewIdMap.put(R.id.rv_shop_highlights, 4);
        viewIdMap.put(R.id.tv_shop_categories_label, 5);
        viewIdMap.put(R.id.content_shop_categories, 6);
        viewIdMap.put(R.id.tv_shop_recommended_label, 7);
        viewIdMap.put(R.id.rv_shop_recomended, 8);
        viewIdMap.put(R.id.frame_loading, 9);
    }

    public ShopHomeBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: slot 0 is the root and slot 1 the progress bar, both cast by index, while
        // slots 2 to 9 come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private ShopHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ProgressBar) bindings[1]);

        LinearLayout linearLayout = (LinearLayout) bindings[6];
        FrameLayout frameLayout = (FrameLayout) bindings[9];
        HeaderAssistant headerAssistant = (HeaderAssistant) bindings[2];
        RecyclerView recyclerView1 = (RecyclerView) bindings[4];
        RecyclerView recyclerView2 = (RecyclerView) bindings[8];
        TextView textView1 = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[3];
        TextView textView3 = (TextView) bindings[7];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        loadingIndicator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and reset share one lock, so a request made during this pass survives
            // for the next.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        // Mask 0x5 accepts bits 0 and 2; invalidateAll sets 0x4, so a full invalidate always
        // reaches the call below.
        long visibilityFlag = flags & 0x5L;
        if (visibilityFlag != 0) {
            t0_2.E0(loadingIndicator, 0);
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
            // Replaces rather than ORs the pending bits, since bit 2 alone covers everything
            // executeBindings does.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }
}
