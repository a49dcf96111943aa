/*
 * Holds the image, switch and title views of the add-or-replace item, together with the
 * selectedIndex that ExerciseOptionBinding turns into the switch colour. The static inflate method
 * builds that subclass directly instead of looking it up through DataBindingUtil.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class ExerciseSwitchBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public int selectedIndex;
    public final ImageView switchView;
    public final CustomCompactSwitch toggleSwitch;
    public final TextView titleView;

    public abstract void setSelectedIndex(int selectedIndex);

    public ExerciseSwitchBindingBase(Object bindingComponent, View view, ImageView imageView, CustomCompactSwitch customCompactSwitch, TextView textView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, view, 0);
        this.switchView = imageView;
        this.toggleSwitch = customCompactSwitch;
        this.titleView = textView;
    }

    /** Inflates item_add_or_replace_element (ExerciseOptionBinding). */
    public static ExerciseSwitchBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching it, so that attaching can be decided below
        // in one place.
        View root = inflater.inflate(com.proyecto.sportclub.custom.R.layout.item_add_or_replace_element, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes a null DataBindingComponent, so no component is supplied to this binding.
        return new ExerciseOptionBinding(null, root);
    }
}
