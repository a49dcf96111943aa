/*
 * Turns a view inflated from one of eleven shop layouts into its generated binding class. The
 * static block numbers each layout resource id from 1 to 11. getDataBinder turns the resource id
 * into that index, requires the view's tag to be that layout's version-0 string, and builds the
 * binding chosen for it. getLayoutId maps a tag string back to the resource id.
 * collectDependencies lists ten other mappers, including the settings mapper, so their layouts can
 * be resolved as well.
 */
package com.zalnerix.shop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import app.shop.databinding.ShopFiltersBinding;
import app.shop.databinding.ShopFilterOptionsBinding;
import app.shop.databinding.ShopProductsBinding;
import app.shop.databinding.ShopHighlightsBinding;
import app.shop.databinding.ShopHomeBinding;
import app.shop.databinding.ShopProductsBindingImpl;
import app.shop.databinding.HeaderCategoryShopBindingImpl;
import app.shop.databinding.ProductDetailBindingImpl;
import app.shop.databinding.ShopFilterItemBindingImpl;
import app.shop.databinding.ShopSubsubfilterItemBindingImpl;
import app.shop.databinding.ShopDividerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each shop layout resource id to a local index from 1 to 11. SparseIntArray.get returns 0
   * for any id not put here, and getDataBinder treats that 0 as not owned by this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  
  static {
    // Filled once, when the class loads. The index given to each layout must agree with its case
    // below, or a view would be checked against another layout's tag and rejected.
    layoutIds.put(R.layout.dialog_filter_in_category_shop, 1);
    layoutIds.put(R.layout.dialog_order_by_shop, 2);
    layoutIds.put(R.layout.fragment_categories_shop, 3);
    layoutIds.put(R.layout.fragment_highlight_product, 4);
    layoutIds.put(R.layout.fragment_main_shop, 5);
    layoutIds.put(R.layout.fragment_shop_product, 6);
    layoutIds.put(R.layout.header_category_shop, 7);
    layoutIds.put(R.layout.header_shop_product, 8);
    layoutIds.put(R.layout.item_filter_in_category, 9);
    layoutIds.put(R.layout.item_subfilter_in_category, 10);
    layoutIds.put(R.layout.item_subsubfilter_in_category, 11);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Ten dependency mappers; the capacity matches the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    // This is the settings mapper defined in com.zalnerix.settings.
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.header_shop_product gives 8, so case 8 runs. An unknown id gives 0, skips
    // the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error and is not bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's version-0 tag. A mismatch throws
      // IllegalArgumentException, with the message made by passing the fixed text and the received
      // tag to MiscHelpers.concatWithObject.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_filter_in_category_shop_0".equals(tag)) {
            return new ShopFiltersBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_filter_in_category_shop is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dialog_order_by_shop_0".equals(tag)) {
            return new ShopFilterOptionsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_order_by_shop is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_categories_shop_0".equals(tag)) {
            // Index 3 and index 6 build different classes, ShopProductsBinding here and
            // ShopProductsBindingImpl below, so the two layouts must not share an index.
            return new ShopProductsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_categories_shop is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/fragment_highlight_product_0".equals(tag)) {
            return new ShopHighlightsBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_highlight_product is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_main_shop_0".equals(tag)) {
            return new ShopHomeBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_main_shop is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_shop_product_0".equals(tag)) {
            return new ShopProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_shop_product is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/header_category_shop_0".equals(tag)) {
            return new HeaderCategoryShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for header_category_shop is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/header_shop_product_0".equals(tag)) {
            // Example: tag "layout/header_shop_product_0" with index 8 yields
            // ProductDetailBindingImpl.
            return new ProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for header_shop_product is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/item_filter_in_category_0".equals(tag)) {
            return new ShopFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_filter_in_category is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/item_subfilter_in_category_0".equals(tag)) {
            // For index 10 the binding class built is ShopSubsubfilterItemBindingImpl, and index
            // 11 builds ShopDividerBinding. Changing either layout's index would change which
            // class its views get.
            return new ShopSubsubfilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_subfilter_in_category is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/item_subsubfilter_in_category_0".equals(tag)) {
            return new ShopDividerBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_subsubfilter_in_category is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids outside the table, because every case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. This overload builds no binding, so it returns null
      // for any input that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, because a switch on a null String throws NullPointerException.
    if(tag == null) {
      return 0;
    }
    // Reverse of getDataBinder's check: for example, "layout/fragment_main_shop_0" gives
    // R.layout.fragment_main_shop.
    switch(tag) {
      case "layout/dialog_filter_in_category_shop_0":
        return R.layout.dialog_filter_in_category_shop;
      case "layout/dialog_order_by_shop_0":
        return R.layout.dialog_order_by_shop;
      case "layout/fragment_categories_shop_0":
        return R.layout.fragment_categories_shop;
      case "layout/fragment_highlight_product_0":
        return R.layout.fragment_highlight_product;
      case "layout/fragment_main_shop_0":
        return R.layout.fragment_main_shop;
      case "layout/fragment_shop_product_0":
        return R.layout.fragment_shop_product;
      case "layout/header_category_shop_0":
        return R.layout.header_category_shop;
      case "layout/header_shop_product_0":
        return R.layout.header_shop_product;
      case "layout/item_filter_in_category_0":
        return R.layout.item_filter_in_category;
      case "layout/item_subfilter_in_category_0":
        return R.layout.item_subfilter_in_category;
      case "layout/item_subsubfilter_in_category_0":
        return R.layout.item_subsubfilter_in_category;
    }
    // Any tag that is not one of the eleven known strings gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper gives no names for binding ids.
    return null;
  }
}
