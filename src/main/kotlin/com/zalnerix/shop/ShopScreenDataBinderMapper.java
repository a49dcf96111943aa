/*
 * Maps shop layout ids and root tags to their bindings. getDataBinder checks a root view's tag
 * against "layout/<layout name>_0" and builds the matching binding, and getLayoutId maps those
 * tags back to layout ids. Every layout except fragment_shop_product checks its tag through
 * checkTag; fragment_shop_product repeats the same checks inline. The array overload and
 * convertBrIdToString always return null.
 */
package com.zalnerix.shop;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shop.databinding.ShopProductsBindingImpl;

import com.proyecto.sportclub.custom.R;

/**
 * The mapper of the shop screens' bound layouts. It resolves each layout the same way the module's
 * DataBinderMapperImpl does; the option card that
 * the category header includes is common's item_option_button_with_text.
 */
public class ShopScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // fragment_shop_product and fragment_categories_shop both produce ShopProducts bindings:
    // ShopProductsBindingImpl for the first, ShopProductsBinding for the second.
    if (layoutId == R.layout.fragment_shop_product) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_shop_product_0".equals(tag)) {
        return new ShopProductsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_shop_product is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_categories_shop) {
      checkTag(view, "fragment_categories_shop");
      return new app.shop.databinding.ShopProductsBinding(component, view);
    }
    if (layoutId == R.layout.header_category_shop) {
      checkTag(view, "header_category_shop");
      return new app.shop.databinding.HeaderCategoryShopBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_order_by_shop) {
      checkTag(view, "dialog_order_by_shop");
      return new app.shop.databinding.ShopFilterOptionsBinding(component, view);
    }
    if (layoutId == R.layout.dialog_filter_in_category_shop) {
      checkTag(view, "dialog_filter_in_category_shop");
      return new app.shop.databinding.ShopFiltersBinding(component, view);
    }
    if (layoutId == R.layout.item_filter_in_category) {
      checkTag(view, "item_filter_in_category");
      return new app.shop.databinding.ShopFilterItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_subfilter_in_category) {
      checkTag(view, "item_subfilter_in_category");
      return new app.shop.databinding.ShopSubsubfilterItemBindingImpl(component, view);
    }
    // Bound with app.databinding2.CardOptionBindingImpl, the only class outside
    // app.shop.databinding that this mapper builds.
    if (layoutId == R.layout.item_option_button_with_text) {
      checkTag(view, "item_option_button_with_text");
      return new app.databinding2.CardOptionBindingImpl(component, view);
    }
    // Any other layout id gets null without its tag being looked at, so that layout is not handled
    // by this mapper.
    return null;
  }

  /** The root's tag, which must be the layout's own. */
  private static void checkTag(View view, String layout) {
    // A null tag and a wrong tag fail differently: null throws RuntimeException, a wrong tag
    // IllegalArgumentException. For example, checkTag(view, "item_filter_in_category") accepts
    // only "layout/item_filter_in_category_0". Returning normally lets the caller build the
    // binding.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no shop layout is resolved from several root views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Tags must match exactly; an unknown or null tag falls through every check and gives 0.
    if ("layout/fragment_shop_product_0".equals(tag)) {
      return R.layout.fragment_shop_product;
    }
    if ("layout/fragment_categories_shop_0".equals(tag)) {
      return R.layout.fragment_categories_shop;
    }
    if ("layout/header_category_shop_0".equals(tag)) {
      return R.layout.header_category_shop;
    }
    if ("layout/dialog_order_by_shop_0".equals(tag)) {
      return R.layout.dialog_order_by_shop;
    }
    if ("layout/dialog_filter_in_category_shop_0".equals(tag)) {
      return R.layout.dialog_filter_in_category_shop;
    }
    if ("layout/item_filter_in_category_0".equals(tag)) {
      return R.layout.item_filter_in_category;
    }
    if ("layout/item_subfilter_in_category_0".equals(tag)) {
      return R.layout.item_subfilter_in_category;
    }
    if ("layout/item_option_button_with_text_0".equals(tag)) {
      return R.layout.item_option_button_with_text;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
