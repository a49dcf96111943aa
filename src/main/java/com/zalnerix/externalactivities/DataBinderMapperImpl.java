/*
 * Supplies a data-binding mapper for this module that builds no bindings itself. It names seven
 * other mappers as dependencies and returns null or 0 for its own lookups. For a layout whose id
 * is mapped to a positive value in the shared tag table, it first checks that the view carries a
 * tag.
 */
package com.zalnerix.externalactivities;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds a positive value for each layout whose view must carry a tag. SparseIntArray.get returns
   * 0 for an absent id, so that layout skips the check.
   */
  public static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are resolved here, so every lookup yields null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // a known layout requires its root view to carry a tag
    int localizedLayoutId = tagRequirements.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An empty array has no first view to check, so it returns before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // a known layout requires its first view to carry a tag
    int localizedLayoutId = tagRequirements.get(layoutId);
    if (localizedLayoutId > 0) {
    final Object tag_0 = views[0].getTag();
      if(tag_0 == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
