/*
 * Holds the views of one intake menu entry, inflated from component_intake_menu_diet, and one
 * colour value that an implementation applies through setColorValue. The views are a title, name
 * and kcal texts, a status text and icon, an arrow icon, a content container, a compact switch and
 * a progress bar. Unlike the screen bindings, inflate takes a parent and an attach flag.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class IntakeMenuItemBinding extends ViewDataBinding {
    /**
     * The colour last given to setColorValue. It is 0 until set.
     */
    public int mColorValue;
    @NonNull
    public final AppCompatImageView ivDietItemIntakeArrow;
    @NonNull
    public final AppCompatImageView ivDietMenuItemIntakeStatus;
    @NonNull
    public final LinearLayout lyItemIntakeContent;
    @NonNull
    public final ProgressBar pbDietMenuIntake;
    @NonNull
    public final CustomCompactSwitch switchDietMenuItemIntake;
    @NonNull
    public final AppCompatTextView tvDietItemIntakeKcal;
    @NonNull
    public final TextView tvDietMenuComponentTitle;
    @NonNull
    public final AppCompatTextView tvDietMenuItemIntakeName;
    @NonNull
    public final TextView tvDietMenuItemIntakeStatus;

    /**
     * The views are stored in this parameter order, so a subclass must pass them in the same
     * sequence.
     */
    public IntakeMenuItemBinding(@NonNull Object bindingComponent, @NonNull View root, @NonNull AppCompatImageView ivDietItemIntakeArrow, @NonNull AppCompatImageView ivDietMenuItemIntakeStatus, @NonNull LinearLayout lyItemIntakeContent, @NonNull ProgressBar pbDietMenuIntake, @NonNull CustomCompactSwitch switchDietMenuItemIntake, @NonNull AppCompatTextView tvDietItemIntakeKcal, @NonNull TextView tvDietMenuComponentTitle, @NonNull AppCompatTextView tvDietMenuItemIntakeName, @NonNull TextView tvDietMenuItemIntakeStatus) {
        // The base class tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.ivDietItemIntakeArrow = ivDietItemIntakeArrow;
        this.ivDietMenuItemIntakeStatus = ivDietMenuItemIntakeStatus;
        this.lyItemIntakeContent = lyItemIntakeContent;
        this.pbDietMenuIntake = pbDietMenuIntake;
        this.switchDietMenuItemIntake = switchDietMenuItemIntake;
        this.tvDietItemIntakeKcal = tvDietItemIntakeKcal;
        this.tvDietMenuComponentTitle = tvDietMenuComponentTitle;
        this.tvDietMenuItemIntakeName = tvDietMenuItemIntakeName;
        this.tvDietMenuItemIntakeStatus = tvDietMenuItemIntakeStatus;
    }

    public abstract void setColorValue(int colorValue);


    /**
     * Passing the parent lets the inflated root take layout params from it. attachToParent decides
     * whether the root is also added to that parent at once.
     */
    public static IntakeMenuItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.component_intake_menu_diet, parent, attachToParent);
    }
}
