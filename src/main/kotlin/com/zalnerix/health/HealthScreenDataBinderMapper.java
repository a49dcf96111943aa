package com.zalnerix.health;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.HealthFormBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The health module's mapper cut down to the layouts in the build: the module's own
 * DataBinderMapperImpl also lists fragment_weigh (the scale screen, not built) and the mappers of
 * ten modules. It resolves fragment_manual_register_weight the same way that mapper does.
 */
public class HealthScreenDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_manual_register_weight) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_manual_register_weight_0".equals(tag)) {
        return new HealthFormBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manual_register_weight is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_manual_register_weight_0".equals(tag)) return R.layout.fragment_manual_register_weight;
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
