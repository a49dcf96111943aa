/*
 * Declares the base binding for the calendar layout, which holds a GridViewDynamic inside a
 * FrameLayout and an integer grid value that subclasses set. No observable fields are declared.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import com.zalnerix.common.component.GridViewDynamic;

public abstract class GridViewBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    public int mGridValue;

    public final GridViewDynamic gridView;
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public GridViewBaseBinding(Object _bindingComponent, View _root
        , GridViewDynamic gridView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.gridView = gridView;
        this.frameLayout = frameLayout;
    }

    public abstract void setGridValue(int gridValue);

    public static GridViewBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns whatever binding the library maps to layout_calendar. Assigning
        // it here throws ClassCastException if that binding is not a subclass of this type.
        return DataBindingUtil.inflate(inflater, R.layout.layout_calendar, parent, attachToParent);
    }
}
