package app.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;

/**
 * Base binding for the buy screen: buy button, web container, button layout, two progress bars and
 * a list, with two bindable colors.
 */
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

    public ShopBuyBaseBinding(Object obj, View view, CustomButton customButton, FrameLayout frameLayout, RelativeLayout relativeLayout, ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView) {
        // Zero observable fields; colors change only through the setters.
        super(obj, view, 0);
        this.buyButton = customButton;
        this.webContainer = frameLayout;
        this.buttonLayout = relativeLayout;
        this.loadingIndicator = progressBar;
        this.secondaryLoadingIndicator = progressBar2;
        this.contentList = recyclerView;
    }

    /**
     * Takes the primary color value; the subclass decides which views receive it.
     */
    public abstract void setPrimaryColor(int colorResourceId);

    public abstract void setSecondaryColor(int colorResourceId);
}
