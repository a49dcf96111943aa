/*
 * Abstract base that holds the button, loading frame, progress bar and toolbar views of the data
 * download settings layout, and declares the two int setters a concrete binding must implement.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DataDownloadSettingsBaseBinding extends ViewDataBinding {

    public final CustomButton button;
    public final FrameLayout frameLoading;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;

    public DataDownloadSettingsBaseBinding(
            Object bindingComponent,
            View rootView,
            CustomButton button,
            FrameLayout frameLoading,
            ProgressBar progressBar,
            ToolbarComponent toolbar) {
        // DEFAULT_INDEX, zero, is passed as the local field count, so no observable fields are
        // tracked.
        super(bindingComponent, rootView, DEFAULT_INDEX);
        this.button = button;
        this.frameLoading = frameLoading;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setProgressVisibility(int progressVisibility);

    public abstract void setButtonState(int buttonState);

    public static final int DEFAULT_INDEX = 0;

    /**
     * Writing these fields directly skips the dirty bits and the rebind; the setters do both.
     */
    public int progressVisibility;

    public int buttonState;
}
