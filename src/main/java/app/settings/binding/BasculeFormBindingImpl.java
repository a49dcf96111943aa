/*
 * Implements BasculeFormBinding by tracking which of its two indexes changed in a three-bit dirty
 * mask and applying only the colours that are affected. Each setter stores its value, ORs in its
 * bit and requests a rebind. executeBindings snapshots and clears the mask under the lock, then
 * uses MiscUtils to colour the action button and tints the progress bar. invalidateAll sets the
 * full-rebind bit, which passes both tests.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;

import app.binding.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public final class BasculeFormBindingImpl extends BasculeFormBinding {
    /**
     * Ids for slots 3 to 20; slots 0 to 2 (root, action button and progress bar) are not listed,
     * and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbarlayout, 3);
        sparseIntArray.put(R.id.toolbar_component, 4);
        sparseIntArray.put(R.id.layout_title, 5);
        sparseIntArray.put(R.id.tv_settings_title_data_download, 6);
        sparseIntArray.put(R.id.et_settings_bascule_date_layout, 7);
        sparseIntArray.put(R.id.et_settings_bascule_date_information, 8);
        sparseIntArray.put(R.id.et_settings_bascule_height_layout_internacional, 9);
        sparseIntArray.put(R.id.et_settings_bascule_height_internacional_information, 10);
        sparseIntArray.put(R.id.ly_imperial_height, 11);
        sparseIntArray.put(R.id.et_settings_bascule_height_layout_feet, 12);
        sparseIntArray.put(R.id.et_settings_bascule_height_feet_information, 13);
        sparseIntArray.put(R.id.et_settings_bascule_height_layout_inches, 14);
        sparseIntArray.put(R.id.et_settings_bascule_height_inches_information, 15);
        sparseIntArray.put(R.id.spinner_gender_dropdown, 16);
        sparseIntArray.put(R.id.spinner_gender, 17);
        sparseIntArray.put(R.id.spinner_activity_level_dropdown, 18);
        sparseIntArray.put(R.id.spinner_activity_level, 19);
        sparseIntArray.put(R.id.frame_loading, 20);
    }

    public BasculeFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twenty-one slots cover indexes 0 to 20, which reaches the highest slot in the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    private BasculeFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 1 is the button, 8
        // the date, 13 feet, 15 inches, 10 and 9 the international input and its layout, 20 the
        // frame, 11 the imperial row, 2 the progress bar, 19 activity, 17 gender and 4 the
        // toolbar. Swapping slots of different types throws ClassCastException, while swapping two
        // inputs silently binds the wrong field.
        super(bindingComponent, view, (CustomButton) bindings[1], (TextInputEditText) bindings[8], (TextInputEditText) bindings[13], (TextInputEditText) bindings[15], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (FrameLayout) bindings[20], (LinearLayout) bindings[11], (ProgressBar) bindings[2], (AppCompatAutoCompleteTextView) bindings[19], (AppCompatAutoCompleteTextView) bindings[17], (ToolbarComponent) bindings[4]);
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked block keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int selectedIndex = this.mSelectedIndex;
        int secondaryIndex = this.mSecondaryIndex;
        // bit 0: selected index, bit 1: secondary index, bit 2: full rebind
        long secondaryDirty = dirtyFlags & 6;
        // Mask 5 covers bits 0 and 2. For example, after only setSecondaryIndex the mask is 2, so
        // 2 & 5 is 0 and this block is skipped, while 2 & 6 applies the text colour.
        if ((5 & dirtyFlags) != 0) {
            MiscUtils.applyCustomColor(this.actionButton, selectedIndex);
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(selectedIndex));
        }
        // After invalidateAll the mask is 4, which passes both the 5 and the 6 test, so both
        // colours are applied.
        if (secondaryDirty != 0) {
            MiscUtils.applyCustomTextColor(this.actionButton, secondaryIndex);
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
            // This overwrites the mask instead of ORing into it; bits 0 and 1 are lost, but bit 2
            // covers both blocks.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondaryIndex(int secondaryIndex) {
        // The value is stored before bit 1 is marked, so the next executeBindings reads it.
        this.mSecondaryIndex = secondaryIndex;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the indexes can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
