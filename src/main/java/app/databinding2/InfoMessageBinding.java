/*
 * Binds an info layout with a scrolling message and a custom button, and pushes two ints onto the
 * button through MiscUtils. setVisibility sets bit 1, setTextColor sets bit 2 and invalidateAll
 * sets bit 4. Each setter schedules a pass, and executeBindings runs only the branches whose bits
 * are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public final class InfoMessageBinding extends ButtonTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 2 and 3 come from these ids; slot 0 (the root) and slot 1 (the button) come from
        // the layout's binding tags.
        viewIdMap.put(R.id.nestedScrollView, 2);
        viewIdMap.put(R.id.tv_info_message, 3);
    }

    public InfoMessageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, viewIdMap));
    }

    private InfoMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3, the info message text, becomes labelView, and the button in slot 1 becomes
        // actionButton.
        super(component, view, (CustomButton) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[2];
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
        int visibility = this.visibility;
        int textColor = this.textColor;
        // j covers setTextColor and invalidateAll, and j2 covers setVisibility and invalidateAll.
        // For example, after setVisibility alone the mask is 1: 1 & 5 is 1, so applyCustomColor
        // runs, while 1 & 6 is 0, so the text colour is not reapplied.
        long j = dirtyFlags & 6;
        long j2 = dirtyFlags & 5;
        if (j2 != 0) {
            MiscUtils.applyCustomColor(this.actionButton, visibility);
        }
        if (j != 0) {
            MiscUtils.applyCustomTextColor(this.actionButton, textColor);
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
            // Bit 4 is the only bit both masks share, so a full pass runs both branches.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding2.ButtonTextBinding
    public final void setVisibility(int visibility) {
        this.visibility = visibility;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        Y();
        requestRebind();
    }

    @Override // app.databinding2.ButtonTextBinding
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        Y();
        requestRebind();
    }
}
