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

/**
 * Base binding for the strength chart with tabs and a legend; it declares no bound variable.
 */
public abstract class StrengthTestBaseBinding extends ViewDataBinding {
    public final HeaderAssistant assistant;
    public final LineChartExt chart;
    public final TextView extraText;
    public final LinearLayout layout;
    public final LinearLayout legendLayout;
    public final TextView repsText;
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

    public StrengthTestBaseBinding(Object bindingComponent, View root, LinearLayout layout2, HeaderAssistant assistant2, LineChartExt chart2, LinearLayout legendLayout2, TabLayout tabs2, TextView repsText2, TextView weightText2, TextView extraText2) {
        // No observable fields, so only a full invalidate triggers binding.
        super(bindingComponent, root, 0);
        this.layout = layout2;
        this.assistant = assistant2;
        this.chart = chart2;
        this.legendLayout = legendLayout2;
        this.tabs = tabs2;
        this.repsText = repsText2;
        this.weightText = weightText2;
        this.extraText = extraText2;
    }
}
