/*
 * Declares the base binding for the exercise filter header: four selector buttons that share one
 * selected colour, an included card binding, a search field, a filter group, a toolbar and two
 * text views. Subclasses apply mSelectedColor through setSelectedColor, and the static inflate
 * always produces ExerciseFilterBinding, so code holding this type gets that class's colour
 * handling.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.SelectorButtonCustom;

public abstract class ExerciseFilterBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    /**
     * Last colour given to setSelectedColor; it is 0 until set.
     */
    public int mSelectedColor;

    public final SelectorButtonCustom customButton;
    public final SelectorButtonCustom secondButton;
    public final CardIconBaseBinding filterBinding;
    public final SelectorButtonCustom thirdButton;
    public final SelectorButtonCustom fourthButton;
    public final TextInputEditText searchInput;
    public final LinearLayout filterGroup;
    public final ToolbarComponent toolbar;
    public final TextView showingTitleText;
    public final TextView showingCountText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExerciseFilterBaseBinding(Object _bindingComponent, View _root
        , SelectorButtonCustom customButton, SelectorButtonCustom secondButton
        , CardIconBaseBinding filterBinding, SelectorButtonCustom thirdButton
        , SelectorButtonCustom fourthButton, TextInputEditText searchInput, LinearLayout filterGroup
        , ToolbarComponent toolbar, TextView showingTitleText, TextView showingCountText) {
        // One observable local field is declared to the library.
        super(_bindingComponent, _root, 1);
        this.customButton = customButton;
        this.secondButton = secondButton;
        this.filterBinding = filterBinding;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.searchInput = searchInput;
        this.filterGroup = filterGroup;
        this.toolbar = toolbar;
        this.showingTitleText = showingTitleText;
        this.showingCountText = showingCountText;
    }

    public abstract void setSelectedColor(int selectedColor);

    /** Inflates content_add_or_replace_exercise_header (ExerciseFilterBinding). */
    public static ExerciseFilterBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Calls the public two-argument constructor, which maps the views and schedules the first
        // bind before this returns.
        return new ExerciseFilterBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.content_add_or_replace_exercise_header, parent, attachToParent));
    }
}
