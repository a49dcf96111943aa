/*
 * Holds typed references to the views of header_shop_product, looked up once when inflate builds
 * the binding. inflate inflates the layout and adds it to the parent only on request. It then
 * finds each view by id and hands them to the private constructor in parameter order. A missing id
 * throws at once, so a caller never gets a binding with a null view. sectionId and layoutId are
 * plain fields that callers set after inflation.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportclub.custom.R;

/**
 * Binding of header_shop_product, the first row of a product's page (ProductDetailAdapter): the
 * back bar, the image pager with its indicator, name, prices, description and the title of the
 * related products. sectionId and layoutId are the two colours of the image indicator.
 */
public final class HeaderShopProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View header;
    @NonNull
    public final ViewPager2 imagesPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView highlightsTitle;
    @NonNull
    public final View highlightsList;

    /**
     * Not assigned anywhere in the binding, so both read 0 until a caller sets them.
     */
    public int sectionId;
    public int layoutId;

    /**
     * Private, so inflate is the only way to build one.
     */
    private HeaderShopProductBinding(@NonNull LinearLayout rootView, @NonNull View header,
                                     @NonNull ViewPager2 imagesPager, @NonNull TabLayout tabLayout,
                                     @NonNull TextView productName, @NonNull TextView oldPrice,
                                     @NonNull TextView price, @NonNull TextView descriptionLabel,
                                     @NonNull View divider, @NonNull TextView descriptionText,
                                     @NonNull TextView highlightsTitle, @NonNull View highlightsList) {
        this.rootView = rootView;
        this.header = header;
        this.imagesPager = imagesPager;
        this.tabLayout = tabLayout;
        this.productName = productName;
        this.oldPrice = oldPrice;
        this.price = price;
        this.descriptionLabel = descriptionLabel;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.highlightsTitle = highlightsTitle;
        this.highlightsList = highlightsList;
    }

    @NonNull
    public static HeaderShopProductBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes resolve against it, but attaching
        // is left to the explicit addView below, done only when attachToParent is true.
        View root = inflater.inflate(R.layout.header_shop_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor's order; where names differ, tv_shop_related_label
        // becomes highlightsTitle, separator_related becomes highlightsList and
        // image_indicator_product becomes tabLayout. The cast throws if the layout's root is not a
        // LinearLayout.
        return new HeaderShopProductBinding((LinearLayout) root,
                required(root, R.id.toolbar_component),
                required(root, R.id.view_pager_images_product),
                required(root, R.id.image_indicator_product),
                required(root, R.id.tv_shop_name_product),
                required(root, R.id.tv_shop_price_before_discount_product),
                required(root, R.id.tv_shop_price_product),
                required(root, R.id.tv_shop_description_label),
                required(root, R.id.separator_description),
                required(root, R.id.tv_shop_product_description),
                required(root, R.id.tv_shop_related_label),
                required(root, R.id.separator_related));
    }

    /**
     * T is inferred from the constructor parameter each result is passed to, so a view of another
     * type fails with ClassCastException in inflate, not here.
     */
    private static <T extends View> T required(View root, int id) {
        // Searches the root's descendants, not the root itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
