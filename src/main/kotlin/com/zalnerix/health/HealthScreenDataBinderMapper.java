/*
 * Maps each health layout to its generated binding class so that data binding can bind it.
 * getDataBinder matches the layout id, then requires the root view's tag to name that same layout
 * with the _0 suffix before it constructs the binding. getLayoutId goes the other way, from such a
 * tag to the layout id. Both methods list the same thirteen layouts, so a layout added to one
 * belongs in the other too. Multi-root layouts and binding-resource names are not handled and give
 * null.
 */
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
import app.databinding.FlexibilityTestBinding;
import app.databinding.StrengthInfoBinding;
import app.databinding.StrengthTestBinding;
import app.databinding.MeasurementsInfoBinding;
import app.databinding.HealthTestChartBinding;

/**
 * The mapper of the health screens' bound layouts. It resolves fragment_manual_register_weight, fragment_blood_pressure_test,
 * fragment_par_q, fragment_rockport_test, fragment_cooper_test, fragment_v02_test, fragment_flexibility_test,
 * fragment_strength_test, content_strength_test, fragment_measurements, content_measurements_test,
 * fragment_nutritional_analysis and item_resource_download the same way that mapper does.
 */
public class HealthScreenDataBinderMapper extends DataBinderMapper {

  /**
   * Each branch throws when the tag does not match its layout. A view from another layout file, or
   * one without its binding tag, fails at once instead of getting the wrong binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only this branch rejects a missing tag with its own message. In the others a null tag fails
    // the equals check and reports "Received: null".
    if (layoutId == R.layout.fragment_manual_register_weight) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the _0 tag is accepted for each layout, so a variant of a layout carrying another tag
      // would be rejected here.
      if ("layout/fragment_manual_register_weight_0".equals(tag)) {
        return new HealthFormBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manual_register_weight is invalid. Received: " + tag);
    }
    // The checks compare against distinct layout ids, so their order never changes which binding
    // is returned.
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
    // fragment_v02_test, like fragment_nutritional_analysis, is bound with an Impl class directly,
    // while the other layouts use their binding class names.
    if (layoutId == R.layout.fragment_v02_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_v02_test_0".equals(tag)) {
        return new VO2TestBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_v02_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_flexibility_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_flexibility_test_0".equals(tag)) {
        return new FlexibilityTestBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_flexibility_test is invalid. Received: " + tag);
    }
    // fragment_strength_test maps to StrengthInfoBinding and content_strength_test to
    // StrengthTestBinding. The binding names do not follow the layout names, so each pair must be
    // matched by hand.
    if (layoutId == R.layout.fragment_strength_test) {
      final Object tag = view.getTag();
      if ("layout/fragment_strength_test_0".equals(tag)) {
        return new StrengthInfoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_strength_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.content_strength_test) {
      final Object tag = view.getTag();
      if ("layout/content_strength_test_0".equals(tag)) {
        return new StrengthTestBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_strength_test is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_measurements) {
      final Object tag = view.getTag();
      if ("layout/fragment_measurements_0".equals(tag)) {
        return new MeasurementsInfoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_measurements is invalid. Received: " + tag);
    }
    // fragment_measurements and content_measurements_test likewise map to MeasurementsInfoBinding
    // and HealthTestChartBinding, not to names built from the layout.
    if (layoutId == R.layout.content_measurements_test) {
      final Object tag = view.getTag();
      if ("layout/content_measurements_test_0".equals(tag)) {
        return new HealthTestChartBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_measurements_test is invalid. Received: " + tag);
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
    // A layout id outside the thirteen gets null, meaning this mapper has no binding for it.
    return null;
  }

  /**
   * Layouts whose binding spans several root views are never matched here; every call returns
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Reverse of getDataBinder. Example: the tag "layout/fragment_par_q_0" returns
    // R.layout.fragment_par_q, while a tag with any other suffix, or a null tag, falls through to
    // 0.
    if ("layout/fragment_manual_register_weight_0".equals(tag)) return R.layout.fragment_manual_register_weight;
    if ("layout/fragment_blood_pressure_test_0".equals(tag)) return R.layout.fragment_blood_pressure_test;
    if ("layout/fragment_par_q_0".equals(tag)) return R.layout.fragment_par_q;
    if ("layout/fragment_rockport_test_0".equals(tag)) return R.layout.fragment_rockport_test;
    if ("layout/fragment_cooper_test_0".equals(tag)) return R.layout.fragment_cooper_test;
    if ("layout/fragment_v02_test_0".equals(tag)) return R.layout.fragment_v02_test;
    if ("layout/fragment_flexibility_test_0".equals(tag)) return R.layout.fragment_flexibility_test;
    if ("layout/fragment_strength_test_0".equals(tag)) return R.layout.fragment_strength_test;
    if ("layout/content_strength_test_0".equals(tag)) return R.layout.content_strength_test;
    if ("layout/fragment_measurements_0".equals(tag)) return R.layout.fragment_measurements;
    if ("layout/content_measurements_test_0".equals(tag)) return R.layout.content_measurements_test;
    if ("layout/fragment_nutritional_analysis_0".equals(tag)) return R.layout.fragment_nutritional_analysis;
    if ("layout/item_resource_download_0".equals(tag)) return R.layout.item_resource_download;
    // Android never assigns 0 as a resource id, so 0 marks a tag this mapper does not know.
    return 0;
  }

  /**
   * No binding-resource ids are named by this mapper, so every id gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
