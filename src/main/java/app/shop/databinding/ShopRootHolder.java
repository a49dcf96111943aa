/*
 * View binding for the product image item. bind finds the image inside the given view and keeps
 * the view itself as container. getRoot returns container cast according to rootType, while
 * getIvShopImageProduct returns the image held in rootView.
 */
package app.shop.databinding;

import android.widget.ImageView;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ShopRootHolder implements ViewBinding {
    public final ViewGroup container;
    public final View rootView;
    // Selects which layout type the container is cast to in getRoot()
    public final int rootType;

    public ShopRootHolder(int rootType, View rootView, ViewGroup container) {
        this.rootType = rootType;
        this.container = container;
        this.rootView = rootView;
    }

    /**
     * Binds item_image_product (a FrameLayout root holding the product image); rootView is the
     * image.
     */
    @NonNull
    public static ShopRootHolder bind(@NonNull View view) {
        // findViewById also matches the view itself, so the image may be the root or any of its
        // descendants.
        View image = view.findViewById(R.id.iv_shop_image_product);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_shop_image_product));
        }
        // rootType 0 makes getRoot cast container to FrameLayout, so the view passed to bind must
        // be a FrameLayout.
        return new ShopRootHolder(0, image, (ViewGroup) view);
    }

    @NonNull
    public final ImageView getIvShopImageProduct() {
        return (ImageView) rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Each cast throws ClassCastException when container is not of the type that rootType
        // selects.
        switch (rootType) {
            case 0: return (FrameLayout) container;
            case 1: return (CoordinatorLayout) container;
            default: return (LinearLayout) container;
        }
    }
}
