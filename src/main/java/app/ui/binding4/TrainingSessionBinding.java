/*
 * Binds either a circuit exercise row or a training sessions header under generic fields. Each
 * factory checks its required children in order and throws with the first missing id. content is
 * an Object so it can hold a nested data binding in one layout and a view in the other. variant
 * tells getRoot how to cast: 2 for the sessions LinearLayout and 3 for the circuit
 * ConstraintLayout, while 0 and 1 are handled by getRoot but set by neither factory.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ExerciseItemBindingBase;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBinding;

public final class TrainingSessionBinding implements ViewBinding {

    public final View rootView;
    // Selects which layout this binding wraps and so the type returned by getRoot()
    public final int variant;
    /**
     * Variant 3 holds the nested exercise binding and variant 2 the image view; for variant 1,
     * getRoot returns this object as a FrameLayout instead of rootView.
     */
    public final Object content;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    /**
     * rootView accepts any ViewGroup; its concrete type must agree with variant, or getRoot's cast
     * fails.
     */
    public TrainingSessionBinding(ViewGroup rootView, Object content, View primaryView, View secondaryView, View tertiaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.content = content;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public static TrainingSessionBinding inflateCircuitExercise(LayoutInflater inflater, RecyclerView parent) {
        View inflate = inflater.inflate(R.layout.item_unit_circuit_training_exercise, parent, false);
        // missingId always holds the id being checked, so the failure path below names the first missing
        // view.
        int missingId = R.id.item_training_exercise;
        View exerciseView = ViewBindings.findChildViewById(inflate, missingId);
        if (exerciseView != null) {
            // The nested row layout is bound through data binding, and the result is kept as
            // content rather than as a view.
            ExerciseItemBindingBase exerciseItemBindingBase = (ExerciseItemBindingBase) DataBindingUtil.bind(exerciseView);
            missingId = R.id.iv_link_circuit;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (appCompatImageView != null) {
                missingId = R.id.tv_name_circuit;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                if (textView != null) {
                    missingId = R.id.view_line;
                    View lineView = ViewBindings.findChildViewById(inflate, missingId);
                    if (lineView != null) {
                        // The link icon, circuit name and divider line fill the three view slots
                        // in that order.
                        return new TrainingSessionBinding((ConstraintLayout) inflate, exerciseItemBindingBase, appCompatImageView, textView, lineView, 3);
                    }
                }
            }
        }
        // missingId still names the lookup that failed, so a layout without view_line reports that
        // id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TrainingSessionBinding inflateSessions(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to parent; the parent only supplies layout params.
        View inflate = inflater.inflate(R.layout.content_sessions_training, parent, false);
        int missingId = R.id.image_training;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (appCompatImageView != null) {
            missingId = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(inflate, missingId);
            if (toolbarComponent != null) {
                missingId = R.id.tv_training_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                if (textView != null) {
                    missingId = R.id.tv_training_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (textView2 != null) {
                        // Same slot order as the exercise header binding: the image as content,
                        // then the toolbar, description and title.
                        return new TrainingSessionBinding((LinearLayout) inflate, appCompatImageView, toolbarComponent, textView, textView2, 2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        View view = this.rootView;
        // Case 1 ignores rootView and casts content instead; the default covers 3 and any unlisted
        // number.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) view;
            case 1:
                return (FrameLayout) this.content;
            case 2:
                return (LinearLayout) view;
            default:
                return (ConstraintLayout) view;
        }
    }
}
