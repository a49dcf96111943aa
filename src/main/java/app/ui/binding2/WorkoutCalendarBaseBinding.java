/*
 * Declares the base binding for a workouts calendar item: a content layout, an empty-state text,
 * an extra text, a title and a type text, with one text colour that subclasses apply. No
 * observable fields are declared, and inflate returns whatever binding DataBindingUtil maps to the
 * item layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public abstract class WorkoutCalendarBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    /**
     * Last colour passed to setTextColor; it is 0 until set.
     */
    public int mTextColor;

    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final TextView extraText;
    public final TextView titleText;
    public final TextView typeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public WorkoutCalendarBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout contentLayout, TextView emptyText, TextView extraText
        , TextView titleText, TextView typeText) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.extraText = extraText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    /**
     * The parameter is a colour int, which the subclass stores and applies.
     */
    public abstract void setTextColor(int accent);

    public static WorkoutCalendarBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.itemview_content_workouts_calendar, parent, attachToParent);
    }
}
