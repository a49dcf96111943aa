/*
 * Abstract data-binding holder for a purchase screen: it exposes a buy button, a web container, a
 * button row, two progress bars and a list as final fields, plus two color ints. Concrete bindings
 * pass the views in through the constructor and implement the two color setters, which is where
 * storing a value and rebinding happen.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ShopBuyBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final CustomButton buyButton;
    public final FrameLayout webContainer;
    public final RelativeLayout buttonLayout;
    public final ProgressBar loadingIndicator;
    public final ProgressBar secondaryLoadingIndicator;
    public final RecyclerView contentList;
    public int primaryColor;

    public int secondaryColor;

    public ShopBuyBaseBinding(Object bindingComponent, View root, CustomButton buyButton, FrameLayout webContainer, RelativeLayout buttonLayout, ProgressBar loadingIndicator, ProgressBar secondaryLoadingIndicator, RecyclerView contentList) {
        // The zero tells ViewDataBinding that no observable fields are tracked, so changes arrive
        // only through the setters.
        super(bindingComponent, root, 0);
        this.buyButton = buyButton;
        this.webContainer = webContainer;
        this.buttonLayout = buttonLayout;
        this.loadingIndicator = loadingIndicator;
        this.secondaryLoadingIndicator = secondaryLoadingIndicator;
        this.contentList = contentList;
    }

    public abstract void setPrimaryColor(int colorResourceId);

    public abstract void setSecondaryColor(int colorResourceId);
}
