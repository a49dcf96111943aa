package app.diet.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for the diet summary panel; the subclass decides how the progress tint
 * reaches the views.
 */
public abstract class DietInfoBinding extends ViewDataBinding {
    public int mProgressTint;
    @NonNull
    public final ProgressBar pbDietInfoMacros;
    @NonNull
    public final TextView tvDietInfoCarbohydratesPercent;
    @NonNull
    public final TextView tvDietInfoGreasePercent;
    @NonNull
    public final TextView tvDietInfoKcalConsumed;
    @NonNull
    public final TextView tvDietInfoKcalTotal;
    @NonNull
    public final TextView tvDietInfoProteinPercent;

    /**
     * The third argument to the super constructor is 0, so this binding observes no fields or live
     * data; only setter calls trigger a rebind.
     */
    public DietInfoBinding(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.pbDietInfoMacros = progressBar;
        this.tvDietInfoCarbohydratesPercent = textView;
        this.tvDietInfoGreasePercent = textView2;
        this.tvDietInfoKcalConsumed = textView3;
        this.tvDietInfoKcalTotal = textView4;
        this.tvDietInfoProteinPercent = textView5;
    }

    /**
     * Implementations must store the colour and schedule a rebind.
     */
    public abstract void setProgressTint(int progressTint);
}
