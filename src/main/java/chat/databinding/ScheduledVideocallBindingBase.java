/*
 * Declares the scheduled video call screen's views as final fields and its color as mutable state,
 * with a helper that inflates the layout. The generated subclass supplies every view from its
 * mapped array in constructor-parameter order. After construction the fields never change, and
 * callers fill the texts, button and header through them directly. The color field is written by
 * the subclass's setColor and read during its binding pass. The inflate helper builds the concrete
 * binding with a null binding component.
 */
package chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ScheduledVideocallBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final Button cancelButton;
    public final LinearLayout descriptionLayout;
    public final FrameLayout frameLoading;
    public final HeaderDoubleText headerDoubleText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarComponent toolbar;
    public final TextView dateText;
    public final TextView descriptionText;
    public final AppCompatTextView durationText;
    public final TextView hourText;
    public final TextView instructionsText;
    public final AppCompatTextView roomText;
    public final AppCompatTextView staffNameText;
    public final AppCompatTextView typeText;
    /**
     * Holds the last color passed to setColor, which drives the progress bar tint.
     */
    public int color;

    public ScheduledVideocallBindingBase(Object bindingComponent, View view, Button cancelButton, LinearLayout descriptionLayout, FrameLayout frameLoading, HeaderDoubleText headerDoubleText, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, ToolbarComponent toolbar, TextView dateText, TextView descriptionText, AppCompatTextView durationText, TextView hourText, TextView instructionsText, AppCompatTextView roomText, AppCompatTextView staffNameText, AppCompatTextView typeText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, view, 0);
        this.cancelButton = cancelButton;
        this.descriptionLayout = descriptionLayout;
        this.frameLoading = frameLoading;
        this.headerDoubleText = headerDoubleText;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.hourText = hourText;
        this.instructionsText = instructionsText;
        this.roomText = roomText;
        this.staffNameText = staffNameText;
        this.typeText = typeText;
    }

    /**
     * Implementations store the color and mark it dirty so the next binding pass applies it.
     */
    public abstract void setColor(int color);

    /**
     * Inflates with a null parent and no attachment, so the caller must add the returned root to a
     * container itself. Layout parameters on the XML root are not built against a parent here.
     */
    public static ScheduledVideocallBindingBase inflate(android.view.LayoutInflater inflater) {
        return new ScheduledVideocallBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_scheduled_video_call, null, false));
    }
}
