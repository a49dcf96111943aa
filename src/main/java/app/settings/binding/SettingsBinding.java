/*
 * Binds the main settings layout to a single int, progressVisibility, which becomes the progress
 * bar's visibility. The constructor collects 23 view slots, passes seventeen settings buttons and
 * four other views to the base class, and starts with a full rebind. setProgressVisibility sets
 * dirty bit 0 and requests a rebind. executeBindings takes and clears the flags under the object's
 * lock, then applies the value if bit 0 or the full-rebind bit was set.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.proyecto.sportclub.custom.R;

public final class SettingsBinding extends SettingsBaseBinding  {

    /**
     * Ids fill slots 2 to 22. Slot 0, the root CoordinatorLayout, and slot 1, the progress bar,
     * are not in this table.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar_component, 2);
        viewIdIndexes.put(R.id.btn_settings_personal_information, 3);
        viewIdIndexes.put(R.id.btn_settings_access_information, 4);
        viewIdIndexes.put(R.id.btn_settings_users_invited, 5);
        viewIdIndexes.put(R.id.btn_torviren, 6);
        viewIdIndexes.put(R.id.btn_facial_id, 7);
        viewIdIndexes.put(R.id.btn_settings_notification_notice, 8);
        viewIdIndexes.put(R.id.btn_settings_change_language, 9);
        viewIdIndexes.put(R.id.btn_settings_bascule_config, 10);
        viewIdIndexes.put(R.id.btn_settings_assistant_config, 11);
        viewIdIndexes.put(R.id.btn_settings_frecuent_questions, 12);
        viewIdIndexes.put(R.id.btn_settings_terms_of_use, 13);
        viewIdIndexes.put(R.id.btn_settings_privacy_policy, 14);
        viewIdIndexes.put(R.id.btn_settings_biometry_managment, 15);
        viewIdIndexes.put(R.id.btn_settings_unlink_google_fit, 16);
        viewIdIndexes.put(R.id.btn_settings_data_download, 17);
        viewIdIndexes.put(R.id.btn_settings_delete_account, 18);
        viewIdIndexes.put(R.id.btn_settings_sign_off, 19);
        viewIdIndexes.put(R.id.tv_settings_app_version, 20);
        viewIdIndexes.put(R.id.iv_settings_trainigym_label, 21);
        viewIdIndexes.put(R.id.frame_loading, 22);
    }
    // bit 0: progressVisibility, bit 1: full rebind
    public long dirtyFlags = -1;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIdIndexes));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base parameter order. For instance, the first argument,
        // authTwoFactorButton, takes slot 6 (btn_torviren) and the third takes slot 4 (the access
        // information id), so each cast must stay paired with its parameter.
        super(bindingComponent, root
                , (com.zalnerix.settings.component.ButtonSettings) bindings[6]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[7]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[4]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[11]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[10]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[15]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[9]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[17]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[18]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[12]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[8]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[3]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[14]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[19]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[13]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[16]
                , (com.zalnerix.settings.component.ButtonSettings) bindings[5]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ProgressBar) bindings[1]
                , (com.zalnerix.common.ui.ToolbarComponent) bindings[2]
                , (android.widget.TextView) bindings[20]
                );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Only the root and the progress bar have their tags cleared. The binding is then stored
        // on the root under the dataBinding key.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x2, the full-rebind bit, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressVisibility = this.progressVisibility;

        // 0x3 covers bits 0 and 1. Flags 2 after invalidateAll and flags 1 after the setter both
        // apply the value; flags 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passed straight to setVisibility, so the value should be View.VISIBLE, INVISIBLE or
            // GONE.
            this.progressBar.setVisibility(progressVisibility);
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
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final void setProgressVisibility(int progressVisibility) {
        // Stored before the bit is set, so a pass that sees the bit reads this value; notifyChange
        // then informs observers of this binding.
        this.progressVisibility = progressVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();

    }

    /**
     * Returns false for every id; the value reaches this binding only through
     * setProgressVisibility.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
