package com.zalnerix.shop;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shop.databinding.ShopProductsBindingImpl;

import com.proyecto.sportclub.custom.R;

/**
 * The shop module's mapper cut down to the layouts in the build: the module's own
 * DataBinderMapperImpl also lists the category, filter and sort layouts, which are not built yet.
 * It resolves fragment_shop_product the same way that mapper does.
 */
public class ShopScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_shop_product_0".equals(tag)) {
      return R.layout.fragment_shop_product;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
