/*
 * View binding for the highlighted product card, built only through inflate. The layout is
 * inflated, optionally attached, and then each required child is looked up in turn. All seven
 * lookups must succeed for a binding to be returned. The card and guideline are checked but not
 * stored, while the other five views and the FrameLayout root become the public fields. A missing
 * view ends in a NullPointerException that names its resource.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

import androidx.viewbinding.ViewBinding;

public final class ShopHighlightItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView beforeDiscount;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    public ShopHighlightItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView image,
                                    @NonNull TextView beforeDiscount, @NonNull TextView description,
                                    @NonNull TextView price, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.beforeDiscount = beforeDiscount;
        this.description = description;
        this.price = price;
        this.title = title;
    }

    @NonNull
    public static ShopHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attach false so that layout params come from parent, and the view is added
        // by hand below. If attachToParent is true and parent is null, the call fails at addView.
        View rootView = inflater.inflate(R.layout.item_highlight_product, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id always holds the id of the lookup in progress, so when the chain stops it names the
        // first view that was not found.
        int id;
        missingId:
        {
            id = R.id.card_highlight_product;
            // Lookups run in this fixed order. For example, if the card exists but the image does
            // not, id is iv_shop_highlight_product when the chain stops.
            CardView cardHighlightProduct = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardHighlightProduct != null) {
                id = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = R.id.iv_shop_highlight_product;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.tv_shop_highlight_product_before_discount;
                        TextView beforeDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (beforeDiscount != null) {
                            id = R.id.tv_shop_highlight_product_description;
                            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                id = R.id.tv_shop_highlight_product_price;
                                TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (price != null) {
                                    id = R.id.tv_shop_highlight_product_title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // The cast assumes the layout root is a FrameLayout; any
                                        // other root type throws ClassCastException here.
                                        return new ShopHighlightItemBinding((FrameLayout) rootView,
                                                image,
                                                beforeDiscount,
                                                description,
                                                price,
                                                title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, because a full match returns above.
            break missingId;
        }
        // getResourceName gives the full resource name, in the form package:type/entry, which goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
