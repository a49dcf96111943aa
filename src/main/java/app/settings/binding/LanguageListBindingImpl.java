/*
 * Implements LanguageListBinding with a three-bit dirty mask: setSelectedIndex sets bit 0,
 * setSecondaryIndex sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the
 * mask under the lock. It then recolours the save button and progress bar when bit 0 or 2 is set,
 * and the button text when bit 1 or 2 is set.
 */
package app.settings.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class LanguageListBindingImpl extends LanguageListBinding {
    /**
     * Ids for slots 3 to 7; slots 0 to 2 (root, save button and progress bar) are not listed, and
     * the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbarlayout, 3);
        sparseIntArray.put(R.id.toolbar_component, 4);
        sparseIntArray.put(R.id.recycler_language, 5);
        sparseIntArray.put(R.id.layout_button_save_language, 6);
        sparseIntArray.put(R.id.frame_loading, 7);
    }

    public LanguageListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private LanguageListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the save button, 7 the loading frame, 2 the progress bar, 5 the list and 4 the
        // toolbar.
        super(bindingComponent, view, (CustomButton) bindings[1], (FrameLayout) bindings[7], (ProgressBar) bindings[2], (RecyclerView) bindings[5], (ToolbarComponent) bindings[4]);
        this.saveButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int selectedIndex = this.selectedIndex;
        int secondaryIndex = this.secondaryIndex;
        // bit 0: selected index, bit 1: secondary index, bit 2: full rebind
        long secondaryDirty = dirtyFlags & 6;
        if ((5 & dirtyFlags) != 0) {
            // updateColors follows each colour change, so when both blocks run, as with a mask of
            // 3 or 4, updateColors is called twice.
            this.saveButton.setCustomColor(selectedIndex);
            this.saveButton.updateColors();
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(selectedIndex));
        }
        if (secondaryDirty != 0) {
            this.saveButton.setCustomTextColor(secondaryIndex);
            this.saveButton.updateColors();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 2, which passes both the 5 and the 6 test, so a full
            // rebind applies both colours.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondaryIndex(int secondaryIndex) {
        this.secondaryIndex = secondaryIndex;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
