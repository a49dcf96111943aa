/*
 * Abstract binding for the fragment_assistant_config layout. It holds the loading frame, progress
 * bar, compact switch and toolbar, plus one selected index that AssistantConfigBindingImpl turns
 * into the tint and the switch colour. inflate creates the view without a parent.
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

public abstract class CompactSwitchSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final FrameLayout frameLoading;
    public int mSelectedIndex;

    public final ProgressBar progressBar;

    public final CustomCompactSwitch compactSwitch;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    public CompactSwitchSettingsBinding(Object bindingComponent, View view, FrameLayout frameLoading, ProgressBar progressBar, CustomCompactSwitch compactSwitch, ToolbarComponent toolbarComponent) {
        // Passing 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.frameLoading = frameLoading;
        this.progressBar = progressBar;
        this.compactSwitch = compactSwitch;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * Returns the binding unattached, so the caller adds its root view to a container.
     */
    public static CompactSwitchSettingsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assistant_config, null, false, DataBindingUtil.getDefaultComponent());
    }
}
