/*
 * Wraps the views of one of two card layouts under shared field names. The constructor used fixes
 * variant, and getRoot uses variant to cast the root back to its real container type. Variant 1
 * comes from a LinearLayout root holding a header, a line chart and a nested LinearLayout. Variant
 * 0 comes from a CardView root holding an image, a progress bar and four text views.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zalnerix.charts.LineChartExt;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import viewbinding.ViewBinding;

public final class ChartCardBinding implements ViewBinding {

    public final ViewGroup rootLayout;
    // Selects which layout this binding wraps and so the type returned by getRoot()
    public final int variant;
    public final View headerView;
    public final View chartView;
    public final View extraView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * In this layout the nested LinearLayout goes into extraView, and the three text views fill
     * the text fields in argument order.
     */
    public ChartCardBinding(LinearLayout linearLayout, HeaderAssistant headerAssistant, LineChartExt lineChartExt, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.headerView = headerAssistant;
        this.chartView = lineChartExt;
        this.extraView = linearLayout2;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.rootLayout;
        // Only 0 yields a CardView; 1 and every other value fall through to the LinearLayout cast.
        switch (i) {
            case 0:
                return (CardView) viewGroup;
            default:
                return (LinearLayout) viewGroup;
        }
    }

    public ChartCardBinding(CardView cardView, AppCompatImageView appCompatImageView, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 0;
        this.rootLayout = cardView;
        this.headerView = appCompatImageView;
        this.chartView = progressBar;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.tertiaryText = textView3;
        // In this layout the fourth text view is stored as extraView, which is typed as View, so
        // callers cast it back to TextView.
        this.extraView = textView4;
    }
}
