/*
 * Binds the data download settings layout to progressVisibility and buttonState. The constructor
 * maps the view tree into an 8-slot array and starts with a full rebind. Each setter sets bit 0 or
 * bit 1 and requests a rebind. executeBindings clears the bits under the lock and applies only the
 * affected values, through MiscUtils and the progress bar tint.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import android.content.res.ColorStateList;

import app.binding.MiscUtils;

import com.proyecto.sportclub.custom.R;

public final class DataDownloadSettingsBinding extends DataDownloadSettingsBaseBinding  {

    /**
     * Ids fill slots 3 to 7. The constructor reads slot 0 as the root RelativeLayout, slot 1 as
     * the button and slot 2 as the progress bar.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appbarlayout, 3);
        viewIdIndexes.put(R.id.toolbar_component, 4);
        viewIdIndexes.put(R.id.tv_settings_data_donwload_title, 5);
        viewIdIndexes.put(R.id.tv_settings_data_download_generic_text_message, 6);
        viewIdIndexes.put(R.id.frame_loading, 7);
    }
    // bit 0: progressVisibility, bit 1: buttonState, bit 2: full rebind
    public long dirtyFlags = -1;

    public DataDownloadSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private DataDownloadSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.zalnerix.common.customutils.CustomButton) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[2]
                , (com.zalnerix.common.ui.ToolbarComponent) bindings[4]
                );
        this.button.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view under the dataBinding key. invalidateAll then
        // replaces the initial -1 flags with the full-rebind bit 0x4.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int customTextColor = this.progressVisibility;
        int customBackgroundColor = this.buttonState;

        // progressVisibility is passed as the color int to both the button helper and the tint.
        // Flags 4 or 1 enter this block; flags 2 does not.
        if ((dirtyFlags & 0x5L) != 0) {

            MiscUtils.applyCustomColor(this.button, customTextColor);
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(customTextColor));
        }
        // Bits 1 and 2: entered after setButtonState or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            MiscUtils.applyCustomTextColor(this.button, customBackgroundColor);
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
    public final void setProgressVisibility(int progressVisibility) {
        // Stored before the bit is set, so a pass that sees the bit reads this value.
        this.progressVisibility = progressVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();

    }

    @Override
    public final void setButtonState(int buttonState) {
        this.buttonState = buttonState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();

    }

    /**
     * No variable ids are accepted and no observable fields are tracked, so only the typed setters
     * cause rebinds.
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
