/*
 * Resolves the three data-bound layouts of the induction assistant module to their binding
 * classes, and lists the mappers of the modules it depends on. A layout resource id is first
 * turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the binding is built. getLayoutId runs the
 * same mapping backwards, from a tag string to a resource id. The lookup table is filled once in
 * the static initializer, before any method reads it, and this class never changes it afterwards.
 */
package com.zalnerix.inductionassistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.induction.binding.InductionAssistantBinding;
import app.induction.binding.InductionBookingDetailBinding;
import app.induction.binding.SnackbarProgressBinding;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST = 1;

  private static final int LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL = 2;

  private static final int LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS = 3;

  // Maps layout resource ids to this module's local layout indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_induction_assistant_list, LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_induction_booking_detail, LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_induction_assistant_progress, LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below, and each call builds new
    // instances rather than reusing shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.timetablebooking.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table yields 0, so it skips straight to the null
    // return; R.layout.fragment_booking_detail's id, for example, yields 2 and takes the second
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here; views of other layouts are
      // not inspected at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINDUCTIONASSISTANTLIST: {
          // Comparing the literal against the tag handles a non-String tag too: equals is simply
          // false, and the throw below is taken.
          if ("layout/fragment_induction_assistant_list_0".equals(tag)) {
            return new InductionAssistantBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_induction_assistant_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINDUCTIONBOOKINGDETAIL: {
          if ("layout/fragment_induction_booking_detail_0".equals(tag)) {
            return new InductionBookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_induction_booking_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_SNACKBARINDUCTIONASSISTANTPROGRESS: {
          if ("layout/snackbar_induction_assistant_progress_0".equals(tag)) {
            return new SnackbarProgressBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for snackbar_induction_assistant_progress is invalid. Received: ", tag));
        }
      }
    }
    // Null, not an exception, is the answer for a layout this mapper does not own, which leaves
    // the dependency mappers free to handle it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds multiple root views; only the tag is validated
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The check looks only at the first view, and the result is still null for known layouts, as
      // it is for unknown ones.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag would make the String switch throw NullPointerException, so it is mapped to 0
    // first.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/fragment_induction_assistant_list_0":
        return R.layout.fragment_induction_assistant_list;
      case "layout/fragment_induction_booking_detail_0":
        return R.layout.fragment_induction_booking_detail;
      case "layout/snackbar_induction_assistant_progress_0":
        return R.layout.snackbar_induction_assistant_progress;
    }
    // Any tag other than the three listed, including one with a suffix other than _0, gives 0,
    // meaning no layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null: this mapper provides no names for binding variable ids.
    return null;
  }
}
