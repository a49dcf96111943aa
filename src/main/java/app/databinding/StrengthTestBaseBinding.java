/*
 * Declares the data-binding base for the content_strength_test layout, holding a header, a line
 * chart and its container, a legend row, tabs and three texts. inflate asks ViewDataBinding for
 * the layout's binding and casts it, so that binding must extend this class. StrengthTestBinding
 * decides which view fills each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.proyecto.sportclub.custom.R;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public abstract class StrengthTestBaseBinding extends ViewDataBinding {
    public final HeaderAssistant assistant;
    public final LineChartExt chart;
    public final TextView extraText;
    public final LinearLayout layout;
    public final LinearLayout legendLayout;
    public final TextView repsText;
    /**
     * Field names do not follow the views: StrengthTestBinding puts the not-data text in repsText
     * and the title text in weightText.
     */
    public final TextView weightText;
    public final TabLayout tabs;
    public static final int sDefaultFlags;

    static {
        sDefaultFlags = 0;
    }

    public static StrengthTestBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StrengthTestBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_strength_test, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public StrengthTestBaseBinding(Object bindingComponent, View root, LinearLayout layout, HeaderAssistant assistant, LineChartExt chart, LinearLayout legendLayout, TabLayout tabs, TextView repsText, TextView weightText, TextView extraText) {
        // The 0 registers no observable fields with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.assistant = assistant;
        this.chart = chart;
        this.legendLayout = legendLayout;
        this.tabs = tabs;
        this.repsText = repsText;
        this.weightText = weightText;
        this.extraText = extraText;
    }
}
