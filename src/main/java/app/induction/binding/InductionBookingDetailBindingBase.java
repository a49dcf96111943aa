/*
 * Declares the views of the booking detail layout and its tint color, and offers a static inflate
 * that builds the concrete binding.
 */
package app.induction.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class InductionBookingDetailBindingBase extends ViewDataBinding {

    /**
     * The two AppCompatTextView arguments are taken as actionText and then bodyText; the subclass
     * passes slot 6 and then slot 5.
     */
    public InductionBookingDetailBindingBase(Object _bindingComponent, View _root,
                                                CalendarWeekSelector weekSelector, HeaderDoubleText headerDoubleText, ProgressBar progressBar,
                                                RecyclerView bookingList,
                                                ToolbarComponent toolbarComponent, AppCompatTextView actionText, AppCompatTextView bodyText, TextView emptyText) {
        // 0 is the count of local observed fields, so nothing here is watched.
        super(_bindingComponent, _root, 0);
        this.weekSelector = weekSelector;
        this.headerDoubleText = headerDoubleText;
        this.progressBar = progressBar;
        this.bookingList = bookingList;
        this.toolbarComponent = toolbarComponent;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.emptyText = emptyText;
    }

    public final CalendarWeekSelector weekSelector;
    public final HeaderDoubleText headerDoubleText;
    public final ProgressBar progressBar;
    public final RecyclerView bookingList;
    public final TextView emptyText;
    public final ToolbarComponent toolbarComponent;
    public final AppCompatTextView actionText, bodyText;
    /**
     * Assigning customColor directly neither marks it dirty nor schedules a rebind; setCustomColor
     * does both.
     */
    public int customColor;

    public abstract void setCustomColor(int customColor);

    public static InductionBookingDetailBindingBase inflate(android.view.LayoutInflater inflater) {
        // Inflates fragment_induction_booking_detail with no parent, without attaching and with no
        // DataBindingComponent, then returns the concrete binding typed as this base; the caller
        // must add its root view to a container.
        return new InductionBookingDetailBinding(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.fragment_induction_booking_detail, null, false));
    }
}
