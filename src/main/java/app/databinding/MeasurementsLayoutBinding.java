/*
 * Holds a LinearLayout root with a header, a line chart, a container and three texts, and returns
 * that root from getRoot. It builds nothing itself, so the caller must find the views and pass
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class MeasurementsLayoutBinding implements t4.a_2 {
    /**
     * assistant, chart and layout are stored as plain View despite the typed constructor
     * parameters, so callers must cast them before using header or chart methods.
     */
    public final View assistant;
    public final View chart;
    public final TextView extraText;
    public final View layout;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView noDataText;
    public final int sDefaultFlags;

    @Override
    public final View getRoot() {
        int sDefaultFlags = this.sDefaultFlags;
        LinearLayout rootLayout = this.rootLayout;
        switch (sDefaultFlags) {
            default:
                return rootLayout;
        }
    }

    public MeasurementsLayoutBinding(LinearLayout rootLayout, HeaderAssistant assistant, LineChartExt chart, LinearLayout layout, TextView titleText, TextView noDataText, TextView extraText) {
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
