/*
 * Answers every binding request with null because no layouts are registered. It lists seven
 * dependency mappers, the same seven in the same order as the notifications and qr mappers in this
 * document.
 */
package com.zalnerix.rewards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Left empty by the static block, so layoutIds.get returns 0 for every layout ID.
   */
  public static final SparseIntArray layoutIds;

  static {
    final int tmpSize = 0;
    layoutIds = new SparseIntArray(tmpSize);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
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
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Never true with an empty table, so this method as it stands never throws the null-tag
    // exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array returns null without an
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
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
    // With no layouts registered, every tag, null included, maps to 0.
    return 0;
  }

  /**
   * No ids are mapped to names, so every localId gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
