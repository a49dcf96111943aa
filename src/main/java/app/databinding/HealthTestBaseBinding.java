package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Base binding for the health test chart with tabs, holding the position variable for subclasses.
 */
public abstract class HealthTestBaseBinding extends ViewDataBinding {
    public final HeaderAssistant assistant;
    public final LineChartExt chart;
    public final LinearLayout layout;
    public int position;
    public final TabLayout tabs;
    public static final int sDefaultFlags;
    public final TextView noDataText;
    public final TextView titleText;

    /**
     * Subclasses record the value, mark it dirty and schedule a rebind.
     */
    public abstract void setPosition(int progress);

    static {
        sDefaultFlags = 0;
    }

    public HealthTestBaseBinding(Object bindingComponent, View root, LinearLayout layout2, HeaderAssistant assistant2, LineChartExt chart2, TabLayout tabs2, TextView noDataText2, TextView titleText2) {
        // No observable fields; only the position variable triggers rebinding.
        super(bindingComponent, root, 0);
        this.layout = layout2;
        this.assistant = assistant2;
        this.chart = chart2;
        this.tabs = tabs2;
        this.noDataText = noDataText2;
        this.titleText = titleText2;
    }
}
