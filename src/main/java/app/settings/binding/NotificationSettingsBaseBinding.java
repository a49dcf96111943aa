/*
 * Abstract base for the notification settings layout. It holds the loading frame, progress bar,
 * two CustomCompactSwitch views and the toolbar, declares a progressVisibility setter, and
 * inflates that layout.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final CustomCompactSwitch pushSwitch;
    public final CustomCompactSwitch emailSwitch;
    public final ToolbarComponent toolbar;

    public NotificationSettingsBaseBinding(
            Object bindingComponent,
            View rootView,
            FrameLayout frameLoading,
            ProgressBar progressBar,
            CustomCompactSwitch pushSwitch,
            CustomCompactSwitch emailSwitch,
            ToolbarComponent toolbar) {
        // Zero local fields, so no observable objects are tracked.
        super(bindingComponent, rootView, DEFAULT_INDEX);
        this.frameLoading = frameLoading;
        this.progressBar = progressBar;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.toolbar = toolbar;
    }

    public abstract void setProgressVisibility(int progressVisibility);

    public static NotificationSettingsBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // root is returned detached, and the concrete binding class comes from data binding's
        // mapping for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_notices_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static final int DEFAULT_INDEX = 0;

    public int progressVisibility;
}
