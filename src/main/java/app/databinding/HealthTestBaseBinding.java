/*
 * Declares a data-binding base that holds a header, a line chart, a container, tabs and two texts,
 * and leaves setPosition for a subclass to turn into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class HealthTestBaseBinding extends ViewDataBinding {
    public final HeaderAssistant assistant;
    public final LineChartExt chart;
    public final LinearLayout layout;
    public int position;
    public final TabLayout tabs;
    /**
     * Set once to 0 in the static block; because it is final, it never changes.
     */
    public static final int sDefaultFlags;
    public final TextView noDataText;
    public final TextView titleText;

    public abstract void setPosition(int progress);

    static {
        sDefaultFlags = 0;
    }

    public HealthTestBaseBinding(Object bindingComponent, View root, LinearLayout layout, HeaderAssistant assistant, LineChartExt chart, TabLayout tabs, TextView noDataText, TextView titleText) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields, so view
        // updates depend on the subclass's own dirty flags.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.assistant = assistant;
        this.chart = chart;
        this.tabs = tabs;
        this.noDataText = noDataText;
        this.titleText = titleText;
    }
}
