/*
 * Maps three layout resources to their binding classes and back. In getDataBinder a resource id
 * first becomes a small local number through a lookup table, then the root view's tag is checked
 * against the expected tag string before the matching binding is built. getLayoutId runs the
 * reverse path, from tag string to resource id. collectDependencies returns the mappers of other
 * packages, so a lookup this class cannot answer can be tried there.
 */
package com.zalnerix.commonfunctions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.ui.binding.EditPhotoBindingImpl;
import app.ui.binding.HeaderToolbarBindingImpl;
import app.ui.binding.MyCentersButtonBindingImpl;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static table or constant strings, so
 * separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this class's.
   */
  private static final int LAYOUT_FRAGMENTEDITPHOTOPROFILE = 1;

  private static final int LAYOUT_FRAGMENTMYCENTERS = 2;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPUSH = 3;

  /**
   * Sized for the three entries put in by the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_photo_profile, LAYOUT_FRAGMENTEDITPHOTOPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_centers, LAYOUT_FRAGMENTMYCENTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_push, LAYOUT_FRAGMENTNOTIFICATIONPUSH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_my_centers maps to 2 and reaches the
    // MyCentersButtonBindingImpl case, while an id from another package maps to 0 and falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITPHOTOPROFILE: {
          // The match is an exact string comparison, so only the _0 tag is accepted; any other tag
          // on a known layout raises IllegalArgumentException.
          if ("layout/fragment_edit_photo_profile_0".equals(tag)) {
            return new EditPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_edit_photo_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYCENTERS: {
          if ("layout/fragment_my_centers_0".equals(tag)) {
            return new MyCentersButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_my_centers is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONPUSH: {
          if ("layout/fragment_notification_push_0".equals(tag)) {
            return new HeaderToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_notification_push is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before views[0] is read. No layout here has a multi-view case, so
    // every other path ends in null or the missing-tag exception.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if(tag == null) {
      return 0;
    }
    // A string switch compares with equals, so the tag must match in full and in case; any unknown
    // tag falls through to 0.
    switch(tag) {
      case "layout/fragment_edit_photo_profile_0":
        return R.layout.fragment_edit_photo_profile;
      case "layout/fragment_my_centers_0":
        return R.layout.fragment_my_centers;
      case "layout/fragment_notification_push_0":
        return R.layout.fragment_notification_push;
    }
    return 0;
  }

  /**
   * This module lists no variable names, so null is returned and other mappers are asked instead.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, and a new list and new mapper instances are built
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }
}
