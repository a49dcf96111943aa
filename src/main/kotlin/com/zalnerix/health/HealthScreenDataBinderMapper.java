package com.zalnerix.health;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.HealthFormBinding;

import com.proyecto.sportclub.custom.R;
import app.databinding.BloodPressureTestBinding;
import app.databinding.ParQBinding;

/**
 * The health module's mapper cut down to the layouts in the build: the module's own
 * DataBinderMapperImpl also lists fragment_weigh (the scale screen, not built) and the mappers of
 * ten modules. It resolves fragment_manual_register_weight, fragment_blood_pressure_test and
 * fragment_par_q the same way that mapper does.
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
    if (layoutId == R.layout.fragment_par_q) {
      final Object tag = view.getTag();
      if ("layout/fragment_par_q_0".equals(tag)) {
        return new ParQBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_par_q is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_blood_pressure_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_blood_pressure_test_0".equals(tag)) {
        return new BloodPressureTestBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_blood_pressure_test is invalid. Received: " + tag);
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
    if ("layout/fragment_blood_pressure_test_0".equals(tag)) return R.layout.fragment_blood_pressure_test;
    if ("layout/fragment_par_q_0".equals(tag)) return R.layout.fragment_par_q;
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
