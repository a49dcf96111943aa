/*
 * Holds the views of the content_chart_health_test layout: a header, a line chart, the chart's
 * container and three texts under a LinearLayout root. inflate builds the tree, attaches it to the
 * parent if asked and passes each view, found by id, to the constructor. getRoot returns the root
 * to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class ChartLayoutBinding implements ViewBinding {
    /**
     * assistant, chart and layout are typed as View even though the constructor takes a
     * HeaderAssistant, a LineChartExt and a LinearLayout, so callers must cast them to use the
     * specific methods.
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
        // The switch has only a default arm, so the root is returned for every value of
        // sDefaultFlags, which the constructor sets to 0.
        switch (sDefaultFlags) {
            default:
                return rootLayout;
        }
    }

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

    public static ChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand below, so attachToParent true with a
        // null parent fails at addView. The findViewById lookups are not checked, so a missing id
        // leaves its field null instead of throwing.
        View root = inflater.inflate(R.layout.content_chart_health_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The views come in their ids' order, as a generated binding takes them: the field named
        // titleText holds the no-data text and noDataText the title, as Vo2TestAdapter uses them
        return new ChartLayoutBinding((LinearLayout) root,
                root.findViewById(R.id.header_assistant),
                root.findViewById(R.id.line_chart_health_test),
                root.findViewById(R.id.ly_health_test_chart),
                root.findViewById(R.id.tv_health_test_not_data),
                root.findViewById(R.id.tv_health_test_title),
                root.findViewById(R.id.tv_health_test_chart_unit));
    }
}
