/*
 * Binds the main chat list layout to its views, and has no bindable variables of its own. The
 * constructor maps the layout into a 7-slot array, passes the typed views to MainChatBindingBase
 * and calls invalidateAll. That call sets the single dirty bit that executeBindings checks. Each
 * binding pass calls t0_2.E0 with the progress bar and a fixed 0, and makes no other view changes.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.VideoCallComponent;

public final class MainChatBinding extends MainChatBindingBase {
    /**
     * Slots 2–6 are found by id, while slots 0 and 1 (the root and the progress bar) are found
     * through their binding tags.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 2.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.swipe_layout_my_chat, 2);
        idToIndex.put(R.ViewIds.rv_main_chat, 3);
        idToIndex.put(R.ViewIds.frame_loading, 4);
        idToIndex.put(R.ViewIds.card_videocall_component, 5);
        idToIndex.put(R.ViewIds.item_videocall_component, 6);
    }

    public MainChatBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, idToIndex));
    }

    private MainChatBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (CardView) views[5], (FrameLayout) views[4], (VideoCallComponent) views[6], (ProgressBar) views[1], (RecyclerView) views[3], (SwipeRefreshLayout) views[2]);
        ((CoordinatorLayout) views[0]).setTag(null);
        // Clears the progress bar's binding tag after mapping, as is done for the root above.
        this.progressBar.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets a bit here (2), and 2 & 3 is nonzero, so each full invalidation
        // reruns the call below.
        if ((flags & 3) != 0) {
            t0_2.E0(this.progressBar, 0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
