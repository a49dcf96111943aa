package com.zaltalin.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ProgressViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The common module's mapper cut down to the layouts in the build (its DataBinderMapperImpl lists
 * 33 dialogs and items): dialog_loading_layout, the LoadingDialog spinner.
 */
public class CommonDialogsDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dialog_loading_layout) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/dialog_loading_layout_0".equals(tag)) {
        return new ProgressViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    return "layout/dialog_loading_layout_0".equals(tag) ? R.layout.dialog_loading_layout : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
