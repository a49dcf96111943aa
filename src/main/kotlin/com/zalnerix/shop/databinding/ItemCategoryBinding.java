/*
 * Holds the three views of a category tile, an image and two labels, under a FrameLayout root that
 * getRoot returns. The public constructor takes views that were already found, so whoever creates
 * the binding must look them up in the tile's layout first. Nothing here inflates or checks them.
 */
package com.zalnerix.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_category (a shop category tile); CategoryItemInflater looks its views up.
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivShopImageCategory;

    @NonNull
    public final TextView tvShopCategoryTitleLabel;

    @NonNull
    public final TextView tvShopSelectsProductsLabel;

    public ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShopImageCategory,
                               @NonNull TextView tvShopCategoryTitleLabel,
                               @NonNull TextView tvShopSelectsProductsLabel) {
        this.rootView = rootView;
        this.ivShopImageCategory = ivShopImageCategory;
        this.tvShopCategoryTitleLabel = tvShopCategoryTitleLabel;
        this.tvShopSelectsProductsLabel = tvShopSelectsProductsLabel;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
