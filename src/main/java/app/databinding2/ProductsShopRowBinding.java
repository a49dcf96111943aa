/*
 * Holds the views of a shop grid row, or of another layout with a frame, a constraint layout, a
 * linear layout and a text, in Object-typed slots whose meaning depends on viewType. inflate
 * builds the row with two product item bindings and viewType 4, and the four-view constructor uses
 * viewType 6. The typed getters cast a slot chosen by viewType, and getRoot picks the getter that
 * matches the root's type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.databinding.ShopProductItemBinding;
import com.proyecto.sportclub.custom.R;

public final class ProductsShopRowBinding implements ViewBinding {
    public final ViewGroup rootGroup;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object primaryView;
    public final int viewType;

    /**
     * The meaning of each slot depends on viewType: inflate passes 4, with a ConstraintLayout root, a
     * Guideline and two item bindings.
     */
    public ProductsShopRowBinding(ViewGroup rootGroup, Object primaryView, Object secondaryView, Object tertiaryView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * For viewType 6 the LinearLayout goes in rootGroup, but getRoot falls to its default branch
     * and returns the FrameLayout held in primaryView.
     */
    public ProductsShopRowBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView) {
        this.viewType = 6;
        this.primaryView = frameLayout;
        this.secondaryView = constraintLayout;
        this.rootGroup = linearLayout;
        this.tertiaryView = textView;
    }

    public static ProductsShopRowBinding inflate(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View rootView = layoutInflater.inflate(R.layout.layout_products_shop_row, (ViewGroup) recyclerView, false);
        // missingId moves to each id just before that id is looked up, so the exception names the
        // first of guideline, product_left and product_right that is absent.
        int missingId = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            missingId = R.id.product_left;
            View productLeftView = ViewBindings.findChildViewById(rootView, R.id.product_left);
            if (productLeftView != null) {
                // Each included product layout gets its own ShopProductItemBinding bound to the
                // view that was found.
                ShopProductItemBinding productLeft = ShopProductItemBinding.bind(productLeftView);
                missingId = R.id.product_right;
                View productRightView = ViewBindings.findChildViewById(rootView, R.id.product_right);
                if (productRightView != null) {
                    ShopProductItemBinding productRight = ShopProductItemBinding.bind(productRightView);
                    return new ProductsShopRowBinding((ConstraintLayout) rootView, guideline, productLeft, productRight, 4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /** The shop row's left product (the row that inflate builds, view type 4). */
    public final ShopProductItemBinding getProductLeft() {
        return (ShopProductItemBinding) this.secondaryView;
    }

    /** The shop row's right product, hidden when the row has one product. */
    public final ShopProductItemBinding getProductRight() {
        return (ShopProductItemBinding) this.tertiaryView;
    }

    public final FrameLayout getFrameLayout() {
        // Types 3 and 5 keep the frame as the root in rootGroup; every other type reads
        // primaryView, which holds a frame only in the viewType 6 binding.
        switch (this.viewType) {
            case 3:
                return (FrameLayout) this.rootGroup;
            case 5:
                return (FrameLayout) this.rootGroup;
            default:
                return (FrameLayout) this.primaryView;
        }
    }

    public final LinearLayout getLinearLayout() {
        // Both branches cast rootGroup, so this suits only bindings whose root is a LinearLayout,
        // such as viewType 6.
        switch (this.viewType) {
            case 0:
                return (LinearLayout) this.rootGroup;
            default:
                return (LinearLayout) this.rootGroup;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        // Both branches cast rootGroup; for the inflated row (viewType 4) that slot holds the
        // ConstraintLayout.
        switch (this.viewType) {
            case 1:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (ConstraintLayout) this.rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Types 0 and 2 return the LinearLayout root, types 1 and 4 the ConstraintLayout, and type
        // 3, type 5 and any other value the FrameLayout; for example, viewType 6 falls to default
        // and getFrameLayout returns primaryView.
        switch (this.viewType) {
            case 0:
                return getLinearLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return getLinearLayout();
            case 3:
                return getFrameLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getFrameLayout();
            default:
                return getFrameLayout();
        }
    }
}
