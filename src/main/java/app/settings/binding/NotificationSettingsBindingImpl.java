/*
 * Binds the notification settings screen: the constructor maps 13 views into slots and hands the
 * loading frame, the progress bar, both switches and the toolbar to the base class.
 * setProgressVisibility stores a visibility and sets dirty bit 0x1. The next executeBindings pass
 * applies that value to the progress bar and enables or disables both switches from it. Setters
 * and the pass share mDirtyFlags under the object's lock.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;


public final class NotificationSettingsBindingImpl extends NotificationSettingsBaseBinding   {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.appbarlayout, 4);
        viewIdIndices.put(R.id.toolbar_component, 5);
        viewIdIndices.put(R.id.layout_title, 6);
        viewIdIndices.put(R.id.tv_settings_notifications_title, 7);
        viewIdIndices.put(R.id.tv_settings_terms_conditions_push_email_title, 8);
        viewIdIndices.put(R.id.tv_settings_terms_conditions_push_email_message, 9);
        viewIdIndices.put(R.id.tv_settings_notifications_title_receive_poll, 10);
        viewIdIndices.put(R.id.tv_settings_notifications_description_receive_poll, 11);
        viewIdIndices.put(R.id.frame_loading, 12);
    }

    public long mDirtyFlags = -1L;

    public NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array in which ids from viewIdIndices land at indices 4 to
        // 12, and the constructor reads 0 to 3 as the root layout, the two switches and the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdIndices));
    }
    private NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[12]
            , (ProgressBar) bindings[3]
            , (CustomCompactSwitch) bindings[2]
            , (CustomCompactSwitch) bindings[1]
            , (ToolbarComponent) bindings[5]
            );
        // views without a field of their own are still type-checked
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        LinearLayout titleLayout = (LinearLayout) bindings[6];
        AppCompatTextView receivePollDescription = (AppCompatTextView) bindings[11];
        TextView notificationsTitle = (TextView) bindings[7];
        AppCompatTextView receivePollTitle = (AppCompatTextView) bindings[10];
        AppCompatTextView pushEmailMessage = (AppCompatTextView) bindings[9];
        AppCompatTextView pushEmailTitle = (AppCompatTextView) bindings[8];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.pushSwitch.setTag(null);
        this.emailSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter call during this pass marks
            // new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressVisibility = this.progressVisibility;
        // For example, setProgressVisibility(View.VISIBLE) leaves 0x1, so the bar shows and both
        // switches are disabled; View.GONE or View.INVISIBLE enables them again, because only
        // VISIBLE blocks them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            // The switches take no taps while a change is being sent.
            this.pushSwitch.setEnabled(progressVisibility != View.VISIBLE);
            this.emailSwitch.setEnabled(progressVisibility != View.VISIBLE);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 falls under
            // the same 0x3 mask and still triggers the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProgressVisibility(int progressVisibility) {
        // The value is written outside the lock, and executeBindings reads the field itself, so
        // when several calls come before one pass, the last value set wins.
        this.progressVisibility = progressVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
