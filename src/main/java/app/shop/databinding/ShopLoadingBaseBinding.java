package app.shop.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding only a loading progress bar.
 */
public abstract class ShopLoadingBaseBinding extends ViewDataBinding {
    public final ProgressBar loadingIndicator;

    public ShopLoadingBaseBinding(Object obj, View view, ProgressBar progressBar) {
        // Zero observable fields; rebinding is driven by the subclass.
        super(obj, view, 0);
        this.loadingIndicator = progressBar;
    }
}
