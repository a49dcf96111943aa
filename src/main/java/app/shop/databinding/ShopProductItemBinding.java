/*
 * View binding for a product list item, created from an existing view by bind. Four children are
 * looked up in order: image, price before discount, price and title. The binding is returned only
 * when all four exist. The root must be a ConstraintLayout because bind casts it, and getRoot
 * returns that same view.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

import androidx.viewbinding.ViewBinding;

public final class ShopProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView beforeDiscount;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    public ShopProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image,
                                  @NonNull TextView beforeDiscount, @NonNull TextView price,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.beforeDiscount = beforeDiscount;
        this.price = price;
        this.title = title;
    }

    @NonNull
    public static ShopProductItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing view. For
        // example, if only the title is absent, the message names tv_shop_product_title.
        int id;
        missingId:
        {
            id = R.id.iv_shop_product_image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.tv_shop_product_before_discount;
                TextView beforeDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (beforeDiscount != null) {
                    id = R.id.tv_shop_product_price;
                    TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        id = R.id.tv_shop_product_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ShopProductItemBinding((ConstraintLayout) rootView,
                                    image,
                                    beforeDiscount,
                                    price,
                                    title);
                        }
                    }
                }
            }
            // Only reached after a null lookup, since a full match returns from inside the chain.
            break missingId;
        }
        // getResourceName resolves the id to its full resource name, so the NullPointerException
        // tells which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
