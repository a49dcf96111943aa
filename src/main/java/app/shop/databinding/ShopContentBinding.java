/*
 * Abstract binding for a content screen holding a buy button, a filter list, a toolbar and an
 * order-by label. ShopFiltersBinding fills these from its mapped view array and implements both
 * color setters by storing the value and flagging a rebind.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class ShopContentBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final CustomButton buyButton;
    public final RecyclerView filtersList;
    public final ToolbarComponent toolbar;
    public final TextView orderByLabel;
    /**
     * ShopFiltersBinding.executeBindings applies this value to buyButton's color; buttonTint below
     * sets its text color.
     */
    public int buttonBackground;

    public int buttonTint;

    public ShopContentBinding(Object bindingComponent, View root, CustomButton buyButton, RecyclerView filtersList, ToolbarComponent toolbar, TextView orderByLabel) {
        super(bindingComponent, root, 0);
        this.buyButton = buyButton;
        this.filtersList = filtersList;
        this.toolbar = toolbar;
        this.orderByLabel = orderByLabel;
    }

    public abstract void setButtonBackground(int colorResourceId);

    public abstract void setButtonTint(int colorResourceId);
}
