/*
 * Binds the professional-picker list layout and tints its progress bar with a color set from
 * outside. The constructor maps a 4-slot array, passes the frame, progress bar and recycler view
 * to the base class, and calls invalidateAll. setColor stores the value in the inherited color
 * field and sets dirty bit 1. executeBindings then takes and clears the bits under the lock, and
 * applies the indeterminate tint whenever bit 1 or bit 2 is set.
 */
package chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;

public final class NewChatProfessionalsBinding extends NewChatProfessionalsBindingBase {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Bit 1 means the color changed and bit 2 means invalidate all. The starting value of -1 is
     * replaced by 2 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 2 and 3 come from ids, and slots 0 (the root) and 1 (the progress bar) come from
        // binding tags.
        idToIndex.put(R.id.rv_professional_for_new_chat, 2);
        idToIndex.put(R.id.frame_loading, 3);
    }

    public NewChatProfessionalsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idToIndex));
    }

    private NewChatProfessionalsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (FrameLayout) views[3], (ProgressBar) views[1], (RecyclerView) views[2]);
        ((CoordinatorLayout) views[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The color is read after the lock is released, so it is whatever setColor last stored.
        int color = this.color;
        // For example, setColor(c) on clean flags gives 1, and 1 & 3 = 1, so the progress bar is
        // tinted with c.
        if ((flags & 3) != 0) {
            this.progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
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
            // ORing keeps an outstanding invalidate-all bit set.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables by id, so color can only be set through setColor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
