/*
 * Holds direct references to the views of the diet screen, which is inflated from fragment_diet,
 * and one tint colour that an implementation applies to those views. The constructor only stores
 * the views it is given, so a subclass must find them and pass them in the declared order. Callers
 * get an instance through inflate and change the colour through setTintColor; that setter and
 * setLoading are left abstract.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DietBinding extends ViewDataBinding {
    /**
     * Holds the last tint passed to setTintColor and is read when bindings execute. It is the int
     * default 0 until a setter writes it.
     */
    public int mTintColor;
    @NonNull
    public final CalendarWeekSelector calendarWeekSelector;
    @NonNull
    public final DietInfoBinding diInfo;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvDietList;
    @NonNull
    public final TabLayout tlDietDays;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final TextView tvDietTitleSection;

    public DietBinding(Object bindingComponent, View root, CalendarWeekSelector calendarWeekSelector, DietInfoBinding diInfo, FrameLayout frameLoading, ProgressBar pbLoading, RecyclerView rvDietList, TabLayout tlDietDays, ToolbarComponent toolbarComponent, TextView tvDietTitleSection) {
        // The last argument is the count of observable local fields the base class tracks; this
        // binding reserves one.
        super(bindingComponent, root, 1);
        this.calendarWeekSelector = calendarWeekSelector;
        this.diInfo = diInfo;
        this.frameLoading = frameLoading;
        this.pbLoading = pbLoading;
        this.rvDietList = rvDietList;
        this.tlDietDays = tlDietDays;
        this.toolbarComponent = toolbarComponent;
        this.tvDietTitleSection = tvDietTitleSection;
    }

    public abstract void setLoading(int loading);
    public abstract void setTintColor(int tintColor);


    /**
     * The parent is null and attach is false, so the root gets no layout params from a container
     * and the caller must add it. DataBindingUtil returns the binding class it maps to
     * fragment_diet.
     */
    public static DietBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.fragment_diet, null, false);
    }
}
