package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * View holder for a chart layout; several views are kept only as plain View.
 */
public final class ChartLayoutBinding implements t4.a_2 {
    public final View assistant;
    public final View chart;
    public final TextView extraText;
    public final View layout;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView noDataText;
    /**
     * Always 0, so getRoot always returns rootLayout.
     */
    public final int sDefaultFlags;

    @Override
    public final View getRoot() {
        int sDefaultFlags = this.sDefaultFlags;
        LinearLayout rootLayout = this.rootLayout;
        // The switch has only a default branch, so it adds no behaviour.
        switch (sDefaultFlags) {
            default:
                return rootLayout;
        }
    }

    /**
     * The header and chart arrive with specific types but are stored as View; callers must cast to
     * use them.
     */
    public ChartLayoutBinding(LinearLayout rootLayout, HeaderAssistant assistant, LineChartExt chart, LinearLayout layout, TextView titleText, TextView noDataText, TextView extraText) {
        this.sDefaultFlags = 0;
        this.rootLayout = rootLayout;
        this.assistant = assistant;
        this.chart = chart;
        this.layout = layout;
        this.titleText = titleText;
        this.noDataText = noDataText;
        this.extraText = extraText;
    }
}
