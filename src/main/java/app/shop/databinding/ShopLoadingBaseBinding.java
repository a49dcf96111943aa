/*
 * Abstract data-binding base holding only a progress bar supplied by a subclass such as
 * ShopHomeBinding; the zero passed to the base means no observable fields are tracked.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ShopLoadingBaseBinding extends ViewDataBinding {
    public final ProgressBar loadingIndicator;

    public ShopLoadingBaseBinding(Object bindingComponent, View root, ProgressBar loadingIndicator) {
        super(bindingComponent, root, 0);
        this.loadingIndicator = loadingIndicator;
    }
}
