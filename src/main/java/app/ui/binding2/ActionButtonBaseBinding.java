/*
 * Abstract data-binding base for the add-or-replace screen. It holds a custom button, two frame
 * layouts, a progress bar and a recycler view, along with two color ints. Subclasses implement the
 * color setters; in ReplaceExerciseBinding these store the value and schedule a rebind that
 * recolors the button. The static inflate method builds that concrete subclass from the
 * fragment_add_or_replace_exercise layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {

    /**
     * Passed as the layout version argument of the ViewDataBinding constructor.
     */
    public static final int layoutVersion = 0;

    public ActionButtonBaseBinding(
            Object component,
            View root,
            CustomButton btnAddOrReplace,
            FrameLayout frameButtonLoading,
            FrameLayout frameButtonContent,
            ProgressBar pbButtonLoading,
            RecyclerView recyclerAddOrReplace
    ) {
        super(
                component,
                root,
                layoutVersion
        );
        this.btnAddOrReplace = btnAddOrReplace;
        this.frameButtonLoading = frameButtonLoading;
        this.frameButtonContent = frameButtonContent;
        this.pbButtonLoading = pbButtonLoading;
        this.recyclerAddOrReplace = recyclerAddOrReplace;
    }

    public final CustomButton btnAddOrReplace;
    public final FrameLayout frameButtonLoading;
    public final FrameLayout frameButtonContent;
    public final ProgressBar pbButtonLoading;
    public final RecyclerView recyclerAddOrReplace;

    /**
     * Read by the subclass in executeBindings to tint the button text; assigning the field
     * directly schedules no rebind, so callers go through setButtonIconColor.
     */
    public int buttonIconColor;

    /**
     * Background color for the button and tint for the loading spinner, applied on the next rebind
     * after setButtonColor.
     */
    public int buttonColor;

    public abstract void setButtonIconColor(int value);

    public abstract void setButtonColor(int value);

    /** Inflates fragment_add_or_replace_exercise (ReplaceExerciseBinding). */
    public static ActionButtonBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the returned root is the
        // layout's own top view; the binding is created with no DataBindingComponent.
        return new ReplaceExerciseBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_add_or_replace_exercise, null, false));
    }
}
