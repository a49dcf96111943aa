/*
 * Turns the fragment_app_fit layout into a FragmentAppFitBinding. A layout resource ID is first
 * translated through layoutIds to a local case number. The root view's tag is then checked against
 * the expected tag string, and only a match builds the binding. getLayoutId runs the reverse path,
 * from tag string to resource ID. Fifteen other mappers are declared as dependencies.
 */
package com.zalnerix.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

import profilebindings.FragmentAppFitBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * binder methods read 0 as a layout this mapper doesn't handle.
   */
  private static final int LAYOUT_FRAGMENTAPPFIT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_app_fit, LAYOUT_FRAGMENTAPPFIT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.healthtest.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId R.layout.fragment_app_fit gives 1 and enters the switch; any other ID
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPFIT: {
          // The tag must be exactly "layout/fragment_app_fit_0". A non-null tag such as
          // "layout/other_0" reaches the IllegalArgumentException below instead of producing a
          // binding.
          if ("layout/fragment_app_fit_0".equals(tag)) {
            return new FragmentAppFitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_app_fit is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // No switch follows this tag check, so even a known layout with a non-null tag leads to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch, because switching on a null String would throw
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // The case string must match the one tested in getDataBinder; any other tag ends at return 0.
    switch(tag) {
      case "layout/fragment_app_fit_0":
        return R.layout.fragment_app_fit;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
