package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

/**
 * Binding for the conversation toolbar. It has no variables, so executeBindings only clears the
 * flags.
 */
public final class ToolbarConversationBinding extends ToolbarConversationBindingBase {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with all bits set so a pending check before the first invalidation returns true.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.iv_toolbar_conversation_backbutton, 1);
        idToIndex.put(R.ViewIds.iv_toolbar_conversation_avatar, 2);
        idToIndex.put(R.ViewIds.iv_toolbar_conversation_status, 3);
        idToIndex.put(R.ViewIds.iv_toolbar_conversation_videocall, 4);
        idToIndex.put(R.ViewIds.iv_badge, 5);
        idToIndex.put(R.ViewIds.tv_toolbar_conversation_title, 6);
        idToIndex.put(R.ViewIds.tv_toolbar_conversation_subtitle, 7);
        idToIndex.put(R.ViewIds.separator, 8);
        idToIndex.put(R.ViewIds.guideline_horizontal, 9);
    }

    public ToolbarConversationBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 10 covers slot 0 for the root plus the mapped slots 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, idToIndex));
    }

    private ToolbarConversationBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (View) views[5], (ShapeableImageView) views[2], (ImageView) views[1], (ImageView) views[3], (ImageView) views[4], (TextView) views[7], (TextView) views[6]);
        // The guideline and separator are cast here, which checks their view types, but they are
        // not stored anywhere.
        Guideline guideline = (Guideline) views[9];
        View separator = (View) views[8];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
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
