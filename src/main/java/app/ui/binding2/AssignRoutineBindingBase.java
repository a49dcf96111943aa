/*
 * Holds the views of the assign-routine content layout and the two colour values that
 * AssignRoutineBinding reads in executeBindings. The static inflate method goes through
 * DataBindingUtil, so the library builds the binding class registered for that layout. The setters
 * are left to that subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AssignRoutineBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CustomButton actionButton;
    public final FrameLayout actionLayout;
    /**
     * Colour int for the action button and progress tint, written by setCountIndex.
     */
    public int countIndex;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Colour int for the action button's text, written by setStateIndex.
     */
    public int stateIndex;

    public abstract void setCountIndex(int countIndex);

    public abstract void setStateIndex(int stateIndex);

    public AssignRoutineBindingBase(Object bindingComponent, View view, CustomButton customButton, FrameLayout loadingFrame, FrameLayout actionLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, view, 0);
        this.actionButton = customButton;
        this.loadingFrame = loadingFrame;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static AssignRoutineBindingBase inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and its layout params are not resolved against
        // a container, so the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_self_training_content_list, null, false);
    }
}
