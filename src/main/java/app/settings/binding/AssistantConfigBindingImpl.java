/*
 * Binds one selected index to the assistant config screen. setSelectedIndex stores the index and
 * marks bit 0, invalidateAll marks bit 1, and executeBindings turns the int into the progress bar
 * tint and the switch colour. The dirty bits are read and cleared together under the instance
 * lock, and the views come from a ten-slot array filled by mapBindings.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;


public final class AssistantConfigBindingImpl extends CompactSwitchSettingsBinding {
    /**
     * Maps layout ids to binding slots 3 to 9; slots 0 to 2 (root, switch and progress bar) are
     * not listed, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 1
     * alone.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbarlayout, 3);
        sparseIntArray.put(R.id.toolbar_component, 4);
        sparseIntArray.put(R.id.layout_title, 5);
        sparseIntArray.put(R.id.tv_settings_title_data_download, 6);
        sparseIntArray.put(R.id.tv_settings_assistant_config, 7);
        sparseIntArray.put(R.id.txt_assistant_config_message, 8);
        sparseIntArray.put(R.id.frame_loading, 9);
    }

    public AssistantConfigBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots cover indexes 0 to 9, which reaches the highest slot in the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private AssistantConfigBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 9 is the loading frame, 2 the progress bar, 1 the switch and 4 the toolbar; slot 0
        // is the RelativeLayout root, which is only untagged and not kept.
        super(bindingComponent, view, (FrameLayout) bindings[9], (ProgressBar) bindings[2], (CustomCompactSwitch) bindings[1], (ToolbarComponent) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.compactSwitch.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding before the first rebind
        // is requested.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the mask is read and zeroed in one locked step, a setter that runs
            // afterwards marks its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int selectedIndex = this.mSelectedIndex;
        // bit 0: index changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // ColorStateList.valueOf takes the index as a colour int, so a value of 0 gives a
            // fully transparent tint.
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(selectedIndex));
            this.compactSwitch.setCustomSwitchColor(selectedIndex);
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
            // This overwrites the mask rather than ORing into it, so a pending bit 0 is dropped,
            // but bit 1 alone still passes the mask 3 test.
            this.mDirtyFlags = 2L;
        }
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
        // Returns false for every id, so generic setVariable calls change nothing and
        // setSelectedIndex is the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
