package com.zalnerix.health;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.HealthFormBinding;

import com.proyecto.sportclub.custom.R;
import app.databinding.BloodPressureTestBinding;
import app.databinding.CooperTestBinding;
import app.databinding.ParQBinding;
import app.databinding.RalviZaBindingImpl;
import app.databinding.ResourceDownloadItemBinding;
import app.databinding.RockportTestBinding;
import app.databinding.VO2TestBindingImpl;

/**
 * The health module's mapper cut down to the layouts in the build: the module's own
 * DataBinderMapperImpl also lists fragment_weigh (the scale screen, not built) and the mappers of
 * ten modules. It resolves fragment_manual_register_weight, fragment_blood_pressure_test,
 * fragment_par_q, fragment_rockport_test, fragment_cooper_test, fragment_v02_test,
 * fragment_nutritional_analysis and item_resource_download the same way that mapper does.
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
    if (layoutId == R.layout.fragment_rockport_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_rockport_test_0".equals(tag)) {
        return new RockportTestBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_rockport_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_cooper_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_cooper_test_0".equals(tag)) {
        return new CooperTestBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_cooper_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_v02_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_v02_test_0".equals(tag)) {
        return new VO2TestBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_v02_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_nutritional_analysis) {
      final Object tag = view.getTag();
      if ("layout/fragment_nutritional_analysis_0".equals(tag)) {
        return new RalviZaBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_nutritional_analysis is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.item_resource_download) {
      final Object tag = view.getTag();
      if ("layout/item_resource_download_0".equals(tag)) {
        return new ResourceDownloadItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_resource_download is invalid. Received: " + tag);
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
    if ("layout/fragment_rockport_test_0".equals(tag)) return R.layout.fragment_rockport_test;
    if ("layout/fragment_cooper_test_0".equals(tag)) return R.layout.fragment_cooper_test;
    if ("layout/fragment_v02_test_0".equals(tag)) return R.layout.fragment_v02_test;
    if ("layout/fragment_nutritional_analysis_0".equals(tag)) return R.layout.fragment_nutritional_analysis;
    if ("layout/item_resource_download_0".equals(tag)) return R.layout.item_resource_download;
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
