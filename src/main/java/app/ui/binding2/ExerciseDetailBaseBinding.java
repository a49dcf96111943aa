/*
 * Abstract binding for an exercise detail screen. It holds an action button, a loading frame and
 * progress bar, an icon, an execution-kind layout, a player component, a toolbar and four text
 * views. It also keeps two int values, level and tint, whose setters a subclass must implement.
 * The constructor only stores the views it is given and passes layoutVersion to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent;

public abstract class ExerciseDetailBaseBinding extends ViewDataBinding {

    /**
     * Supplied as the layout version when the superclass is constructed.
     */
    public static final int layoutVersion = 0;

    /**
     * Every view argument is stored as given, with no check, so a view missing from a concrete
     * layout shows up as a null field.
     */
    public ExerciseDetailBaseBinding(
            Object component,
            View root,
            CustomButton btnAction,
            FrameLayout frameLoading,
            ImageView ivIcon,
            LinearLayout layoutKindExecution,
            PlayerExerciseComponent playerComponent,
            ProgressBar pbLoading,
            ToolbarComponent toolbarComponent,
            TextView tvExercise,
            TextView tvKindExercise,
            TextView tvMuscleGroup,
            TextView tvValuesExercise
    ) {
        super(
                component,
                root,
                layoutVersion
        );
        this.btnAction = btnAction;
        this.frameLoading = frameLoading;
        this.ivIcon = ivIcon;
        this.layoutKindExecution = layoutKindExecution;
        this.playerComponent = playerComponent;
        this.pbLoading = pbLoading;
        this.toolbarComponent = toolbarComponent;
        this.tvExercise = tvExercise;
        this.tvKindExercise = tvKindExercise;
        this.tvMuscleGroup = tvMuscleGroup;
        this.tvValuesExercise = tvValuesExercise;
    }

    public final CustomButton btnAction;
    public final FrameLayout frameLoading;
    public final ImageView ivIcon;
    public final LinearLayout layoutKindExecution;
    public final PlayerExerciseComponent playerComponent;
    public final ProgressBar pbLoading;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvExercise;
    public final TextView tvKindExercise;
    public final TextView tvMuscleGroup;
    public final TextView tvValuesExercise;

    /**
     * Plain storage for setLevel implementations; writing the field directly does not schedule a
     * rebind.
     */
    public int level;

    /**
     * Storage for setTint implementations; like level, a direct write alone does not refresh the
     * views.
     */
    public int tint;

    public abstract void setLevel(int value);

    public abstract void setTint(int value);
}
