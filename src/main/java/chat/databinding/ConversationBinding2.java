/*
 * Binds the conversation screen's inflated layout to its views and applies one color to the
 * message bar, progress bar and toolbar. The public constructor maps the layout into a views array
 * and hands typed slots to the superclass. It then calls invalidateAll, which schedules
 * executeBindings. A bit set in dirtyFlags records what changed, and setColor and invalidateAll
 * set those bits under the object lock. executeBindings reads and clears the bits under the same
 * lock, then pushes the color into the views outside it.
 */
package chat.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

public final class ConversationBinding2 extends ConversationBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills: slots 4–7 are found by
     * id, while slots 0–3 are absent here and are found through their binding tags.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Bit 1 means the color changed and bit 2 means everything must be rebound. The value starts
     * with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.ViewIds.rv_conversation, 4);
        idToIndex.put(R.ViewIds.frame_loading, 5);
        idToIndex.put(R.ViewIds.card_videocall_component, 6);
        idToIndex.put(R.ViewIds.item_videocall_component, 7);
    }

    public ConversationBinding2(DataBindingComponent bindingComponent, View view) {
        // 8 is the length of the views array, covering slots 0 through 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, idToIndex));
    }

    private ConversationBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (BottomBarSendMessageComponent) views[2], (CardView) views[6], (FrameLayout) views[5], (VideoCallComponent) views[7], (ProgressBar) views[3], (RecyclerView) views[4], (ToolbarConversationComponent) views[1]);
        // Clears the tags on the views at slots 0–3, which were located by tag rather than by id,
        // once mapping is done.
        this.bottomBarSendMessage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be fetched from
        // the view later.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Reading and clearing in one locked step means a setColor that arrives mid-pass sets its
        // bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int color = this.color;
        // Mask 3 covers both bits: after setColor the flags are 1 and 1 & 3 = 1, and after
        // invalidateAll they are 2 and 2 & 3 = 2, so either one reapplies the color.
        if ((flags & 3) != 0) {
            BottomBarSendMessageComponent bottomBarSendMessageComponent = this.bottomBarSendMessage;
            bottomBarSendMessageComponent.setCustomColor(color);
            // Listeners are set up again on every color pass, not only on the first.
            bottomBarSendMessageComponent.setupListeners();
            bottomBarSendMessageComponent.requestLayout();
            t0_2.E0(this.progressBar, color);
            ToolbarConversationComponent toolbarComponent = this.toolbar;
            toolbarComponent.setCustomColor(color);
            // Both tint lists are built from the component's customColor field, which is read only
            // after setCustomColor has been called.
            toolbarComponent.setForegroundTintList(ColorStateList.valueOf(toolbarComponent.customColor));
            toolbarComponent.binding.videoCallButton.setImageTintList(ColorStateList.valueOf(toolbarComponent.customColor));
            toolbarComponent.requestLayout();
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

    @Override
    public final void setColor(int color) {
        this.color = color;
        synchronized (this) {
            // ORs the bit rather than assigning it, so a pending invalidate-all bit is kept.
            this.dirtyFlags |= 1;
        }
        Y();
        requestRebind();
    }
}
