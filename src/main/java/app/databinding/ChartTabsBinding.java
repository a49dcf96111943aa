/*
 * Declares the data-binding base for the content_measurements_test layout, holding its header,
 * line chart, tabs and two texts. inflate has ViewDataBinding build that layout's binding with the
 * default component. setPosition is the one variable a subclass must accept;
 * HealthTestChartBinding applies it as the tabs' indicator colour.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.proyecto.sportclub.custom.R;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class ChartTabsBinding extends ViewDataBinding {
    public final HeaderAssistant assistant;
    public final LineChartExt chart;
    public int position;
    public static final int sDefaultFlags;
    public final TextView noDataText;
    public final TabLayout tabs;
    public final TextView titleText;

    public abstract void setPosition(int progress);

    static {
        sDefaultFlags = 0;
    }

    public static ChartTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the layout's generated binding extends this class; if it does not,
        // inflate throws ClassCastException.
        return (ChartTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_measurements_test, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public ChartTabsBinding(Object bindingComponent, View root, HeaderAssistant assistant, LineChartExt chart, TabLayout tabs, TextView noDataText, TextView titleText) {
        // The 0 registers no observable fields with ViewDataBinding, so no tracked field can
        // trigger onFieldChange.
        super(bindingComponent, root, 0);
        this.assistant = assistant;
        this.chart = chart;
        this.tabs = tabs;
        this.noDataText = noDataText;
        this.titleText = titleText;
    }
}
