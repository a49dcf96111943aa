/*
 * Holds the views of the macro panel and a progress tint that an implementation applies. The views
 * are a progress bar and text views for the protein, carbohydrate and grease percentages and for
 * consumed and total kcal.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DietInfoBinding extends ViewDataBinding {
    /**
     * The tint last given to setProgressTint. It is 0 until a setter runs.
     */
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
     * Only stores the views, in parameter order; the subclass must resolve them and pass them in
     * that order.
     */
    public DietInfoBinding(Object bindingComponent, View root, ProgressBar pbDietInfoMacros, TextView tvDietInfoCarbohydratesPercent, TextView tvDietInfoGreasePercent, TextView tvDietInfoKcalConsumed, TextView tvDietInfoKcalTotal, TextView tvDietInfoProteinPercent) {
        super(bindingComponent, root, 0);
        this.pbDietInfoMacros = pbDietInfoMacros;
        this.tvDietInfoCarbohydratesPercent = tvDietInfoCarbohydratesPercent;
        this.tvDietInfoGreasePercent = tvDietInfoGreasePercent;
        this.tvDietInfoKcalConsumed = tvDietInfoKcalConsumed;
        this.tvDietInfoKcalTotal = tvDietInfoKcalTotal;
        this.tvDietInfoProteinPercent = tvDietInfoProteinPercent;
    }

    public abstract void setProgressTint(int progressTint);
}
