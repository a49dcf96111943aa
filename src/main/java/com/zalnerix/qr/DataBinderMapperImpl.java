/*
 * Maps the snackbar_permission layout to a SnackbarPermissionBinding, checking the view's tag
 * before building it, and maps that layout's tag back to its resource ID. Seven other mappers are
 * declared as dependencies, the navigation one among them.
 */
package com.zalnerix.qr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

import ui.binding.SnackbarPermissionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 so it can't be confused with 0, the value SparseIntArray returns for an unknown
   * layout.
   */
  private static final int LAYOUT_SNACKBARPERMISSION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.snackbar_permission, LAYOUT_SNACKBARPERMISSION);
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
    // Unknown layout IDs yield 0, skip the tag check entirely and end at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SNACKBARPERMISSION: {
          // Only the exact string "layout/snackbar_permission_0" builds the binding. Any other
          // non-null tag throws IllegalArgumentException, with the received tag passed into the
          // message helper.
          if ("layout/snackbar_permission_0".equals(tag)) {
            return new SnackbarPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for snackbar_permission is invalid. Received: ", tag));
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
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the result is null whether or not the layout is
      // known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This null guard must come before the String switch, which would otherwise throw
    // NullPointerException; unmatched tags also give 0.
    if(tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/snackbar_permission_0":
        return R.layout.snackbar_permission;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
