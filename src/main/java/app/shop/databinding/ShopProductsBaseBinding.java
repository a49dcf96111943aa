/*
 * Abstract binding for a product list screen with a loading frame, a progress bar and a list.
 * ShopProductsBinding implements setProgressVisibility and applies progressVisibility to the bar.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShopProductsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final FrameLayout loadingContainer;
    public final ProgressBar loadingIndicator;
    public final RecyclerView productsList;
    /**
     * Expected to be a View visibility constant, since the subclass passes it straight to
     * setVisibility.
     */
    public int progressVisibility;

    public ShopProductsBaseBinding(Object bindingComponent, View root, FrameLayout loadingContainer, ProgressBar loadingIndicator, RecyclerView productsList) {
        super(bindingComponent, root, 0);
        this.loadingContainer = loadingContainer;
        this.loadingIndicator = loadingIndicator;
        this.productsList = productsList;
    }

    public abstract void setProgressVisibility(int visibility);
}
