/*
 * Abstract base holding the views of the delete account layout, including its title and message
 * texts and the layout around the delete button. It declares the two int setters that a concrete
 * binding implements.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DeleteAccountBaseBinding extends ViewDataBinding {

    public final CustomButton button;
    public final FrameLayout frameLoading;
    public final LinearLayout deleteButtonLayout;
    public final ProgressBar progressBar;
    public final ToolbarComponent toolbar;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Views are stored in the order received. The two TextView parameters share a type, so callers
     * must keep this order; a swap would still compile.
     */
    public DeleteAccountBaseBinding(
            Object bindingComponent,
            View rootView,
            CustomButton button,
            FrameLayout frameLoading,
            LinearLayout deleteButtonLayout,
            ProgressBar progressBar,
            ToolbarComponent toolbar,
            TextView messageText,
            TextView titleText) {
        // DEFAULT_INDEX, zero, is the local field count, so no observable fields are tracked.
        super(bindingComponent, rootView, DEFAULT_INDEX);
        this.button = button;
        this.frameLoading = frameLoading;
        this.deleteButtonLayout = deleteButtonLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setProgressVisibility(int progressVisibility);

    public abstract void setButtonState(int buttonState);

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set through the setters, which also mark the binding dirty; a direct write triggers no
     * rebind.
     */
    public int progressVisibility;

    public int buttonState;
}
