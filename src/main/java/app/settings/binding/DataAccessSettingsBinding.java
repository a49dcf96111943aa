/*
 * Binds the username and password settings layout to two ints, selectedIndex and secondaryIndex,
 * which set the submit button's colors and the progress bar's tint. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * object's lock and updates only the views those bits cover.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.content.res.ColorStateList;

import com.proyecto.sportclub.custom.R;

public final class DataAccessSettingsBinding extends ImperialHeightFormBinding  {

    /**
     * Maps layout ids to slots of the 17-entry array built by mapBindings. Slots 0 to 2 are not
     * listed here; the constructor reads them as the root CoordinatorLayout, the submit button and
     * the progress bar.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appbarlayout, 3);
        viewIdIndexes.put(R.id.toolbar_component, 4);
        viewIdIndexes.put(R.id.layout_title, 5);
        viewIdIndexes.put(R.id.tv_settings_title_data_download_settings, 6);
        viewIdIndexes.put(R.id.et_username_layout, 7);
        viewIdIndexes.put(R.id.et_settings_data_access_username, 8);
        viewIdIndexes.put(R.id.tv_settings_data_access_modify_password, 9);
        viewIdIndexes.put(R.id.et_current_password_layout, 10);
        viewIdIndexes.put(R.id.et_settings_data_access_current_password, 11);
        viewIdIndexes.put(R.id.et_new_password_layout, 12);
        viewIdIndexes.put(R.id.et_settings_data_access_new_password, 13);
        viewIdIndexes.put(R.id.et_repeat_new_password_layout, 14);
        viewIdIndexes.put(R.id.et_settings_data_access_repeat_new_password, 15);
        viewIdIndexes.put(R.id.frame_loading, 16);
    }
    // bit 0: selectedIndex, bit 1: secondaryIndex, bit 2: full rebind
    public long dirtyFlags = -1;

    public DataAccessSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdIndexes));
    }
    private DataAccessSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.zalnerix.common.customutils.CustomButton) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.ProgressBar) bindings[2]
                , (com.zalnerix.common.ui.ToolbarComponent) bindings[4]
                );
        // Clears the tags on the views from slots 0 to 2, then stores this binding on the root
        // view under the dataBinding key.
        this.submitButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's initial -1 with only the full-rebind bit 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int customTextColor = this.selectedIndex;
        int customBackgroundColor = this.secondaryIndex;

        // 0x5 is bit 0 plus the full-rebind bit. Flags 4 after invalidateAll run both blocks,
        // flags 1 runs only this one and flags 2 only the next, so updateColors runs twice on a
        // full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitButton.setCustomColor(customTextColor);
            this.submitButton.updateColors();
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(customTextColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitButton.setCustomTextColor(customBackgroundColor);
            this.submitButton.updateColors();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        // The value is written before the bit, so any pass that sees the bit reads the new value;
        // notifyChange then informs observers of this binding.
        this.selectedIndex = selectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();

    }

    @Override
    public final void setSecondaryIndex(int secondaryIndex) {
        this.secondaryIndex = secondaryIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();

    }

    /**
     * Returns false for every id, so values arrive only through the typed setters.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so nothing here triggers a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
