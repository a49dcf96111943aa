/*
 * Binds a permissions dialog with a toolbar, a header, two texts, a title and a custom button.
 * textColor is applied to the button and the title, and buttonTextColor to the button's text. Each
 * setter stores its value in ToolbarHeaderBinding's field, sets its bit and schedules a pass.
 * executeBindings clears the mask under the lock and runs only the branches that match.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.MiscUtils;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class PermissionBinding extends ToolbarHeaderBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 3 to 6 come from these ids; slots 0 to 2 (the root, the button and the title) come
        // from binding tags in the layout.
        viewIdMap.put(R.id.toolbar_component, 3);
        viewIdMap.put(R.id.header_double_text, 4);
        viewIdMap.put(R.id.tv_permission_message, 5);
        viewIdMap.put(R.id.tv_permission_description, 6);
    }

    public PermissionBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, viewIdMap));
    }

    private PermissionBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 6 (tv_permission_description) becomes subtitleView and slot 5
        // (tv_permission_message) becomes descriptionView; header_double_text and
        // toolbar_component fill slots 4 and 3.
        super(component, view, (CustomButton) bindings[1], (AppCompatTextView) bindings[2], (HeaderDoubleText) bindings[4], (ToolbarComponent) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        int buttonTextColor = this.buttonTextColor;
        int textColor = this.textColor;
        // Bit 2 is from setTextColor, bit 1 from setButtonTextColor and bit 4 from invalidateAll.
        if ((dirtyFlags & 6) != 0) {
            // For example, setTextColor alone leaves the mask at 2: 2 & 6 is 2, so this branch
            // runs, while 2 & 5 is 0, so the button text colour is skipped.
            MiscUtils.applyCustomColor(this.actionButton, textColor);
            this.titleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 5) != 0) {
            // After invalidateAll the mask is 4, which both masks include, so one pass applies
            // both values.
            MiscUtils.applyCustomTextColor(this.actionButton, buttonTextColor);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.databinding2.ToolbarHeaderBinding
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override // app.databinding2.ToolbarHeaderBinding
    public final void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        synchronized (this) {
            // Bit 1 runs only the button text colour branch on the next pass.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    /**
     * No generated variable ids are handled; values arrive only through the two setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
