/*
 * Holds the views and the two colour values that a calendar-register screen binding reads.
 * RoutineCalendarBinding supplies the setters and the rebind logic. Unlike
 * AssignRoutineBindingBase, it keeps no reference to the button's surrounding layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class CalendarButtonBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CustomButton actionButton;
    /**
     * Colour int used for the button and the progress tint.
     */
    public int countIndex;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Colour int used for the button text.
     */
    public int stateIndex;

    public abstract void setCountIndex(int countIndex);

    public abstract void setStateIndex(int stateIndex);

    public CalendarButtonBindingBase(Object bindingComponent, View view, CustomButton customButton, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, view, 0);
        this.actionButton = customButton;
        this.loadingFrame = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
