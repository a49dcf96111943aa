/*
 * Holds the views of an exercise list item: the included card binding, the bound actions view, an
 * image, a status icon, an execution-detail row and three texts. The fields are filled once in the
 * constructor and never reassigned. ExerciseItemBinding builds the values it passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding2.GenericLayoutBinding;

public abstract class ExerciseItemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Binding of the included card layout, which receives the rebinds passed down from this item.
     */
    public final CardItemBinding cardItem;
    public final ShapeableImageView circleImageView;
    /**
     * Null when the layout has no actions view.
     */
    public final GenericLayoutBinding component;
    public final TextView executionTypeTitle;
    public final TextView exerciseInfo;
    public final AppCompatImageView ivStatusExercise;
    public final LinearLayout lyTypeExecutionDetail;
    public final TextView trainingExerciseTitle;

    public ExerciseItemBindingBase(Object bindingComponent, View view, GenericLayoutBinding genericLayoutBinding, CardItemBinding cardItemBinding, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextView executionTypeTitle, TextView trainingExerciseTitle, TextView exerciseInfo) {
        // The 1 reserves one observable-field slot for this binding.
        super(bindingComponent, view, 1);
        this.component = genericLayoutBinding;
        this.cardItem = cardItemBinding;
        this.circleImageView = shapeableImageView;
        this.ivStatusExercise = appCompatImageView;
        this.lyTypeExecutionDetail = linearLayout;
        this.executionTypeTitle = executionTypeTitle;
        this.trainingExerciseTitle = trainingExerciseTitle;
        this.exerciseInfo = exerciseInfo;
    }
}
