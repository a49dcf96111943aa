/*
 * Holds handles for R.layout.layout_header_timetable: a week selector, a compact switch, a notify
 * text and the binding of an included search bar. It also offers static inflate methods. The
 * subclass applies color to both the week selector and the switch. It also runs the included
 * binding's work as part of its own passes.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.customutils.CustomCompactSwitch;

public abstract class WeekCalendarBaseBinding extends ViewDataBinding {
    /**
     * Binding of the included search bar layout. It is driven by this binding's invalidateAll and
     * executeBindings rather than used as a plain view handle.
     */
    public final SearchBarBaseBinding searchBinding;
    public final CustomCompactSwitch switchView;
    public final TextView notifyMessage;
    /**
     * ARGB color stored by setColor and read during the subclass's binding pass.
     */
    public int color;
    public static final int NO_INDEX = 0;
    public final CalendarWeekSelector weekSelector;

    public WeekCalendarBaseBinding(Object bindingComponent, View view, CalendarWeekSelector weekSelector, SearchBarBaseBinding searchBinding, CustomCompactSwitch switchView, TextView notifyMessage) {
        super(bindingComponent, view, 1);
        this.weekSelector = weekSelector;
        this.searchBinding = searchBinding;
        this.switchView = switchView;
        this.notifyMessage = notifyMessage;
    }

    public abstract void setColor(int color);

    public static WeekCalendarBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static WeekCalendarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_header_timetable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
