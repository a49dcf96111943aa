/*
 * Serves four poll-related layouts in the same way as the other mappers. A resource id is turned
 * into a local number from 1 to 4 through the static table. The root view's tag must then equal
 * the layout's _0 tag string before one of four binding classes is built around that view.
 * getLayoutId maps those same tag strings back to resource ids. collectDependencies lists 24 other
 * mappers, so a layout this class does not know can be resolved elsewhere.
 */
package com.zalnerix.diary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.ui.binding4.DialogDetailsBindingImpl;
import app.ui.binding4.PollFaceBindingImpl;
import app.ui.binding4.PollItemBinding;
import app.ui.binding4.TintBindingImpl;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the shared static table, so instances are interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbering starts at 1 because SparseIntArray.get returns 0 for an absent key, which marks
   * a layout this class does not own.
   */
  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK = 1;

  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS = 2;

  private static final int LAYOUT_FOOTERCUSTOMPOLL = 3;

  private static final int LAYOUT_ITEMPOLLRADIOBUTTON = 4;

  /**
   * Capacity 4 matches the four puts in the static block that follows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_poll_face_block, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_poll_face_block_with_details, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_custom_poll, LAYOUT_FOOTERCUSTOMPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poll_radio_button, LAYOUT_ITEMPOLLRADIOBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.footer_custom_poll looks up 3, passes this check and selects the
    // TintBindingImpl case. Any unlisted id looks up 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required to confirm which layout variant was inflated, so a known layout without
      // one is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK: {
          // Each case accepts only its own _0 tag; a view tagged for another layout or variant
          // reaches the IllegalArgumentException below its case.
          if ("layout/dialog_layout_poll_face_block_0".equals(tag)) {
            return new PollFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_layout_poll_face_block is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS: {
          if ("layout/dialog_layout_poll_face_block_with_details_0".equals(tag)) {
            return new DialogDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_layout_poll_face_block_with_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FOOTERCUSTOMPOLL: {
          if ("layout/footer_custom_poll_0".equals(tag)) {
            return new TintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for footer_custom_poll is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPOLLRADIOBUTTON: {
          // This case builds a class named PollItemBinding, not an Impl class like the other
          // three; the constructor is called with the same two arguments.
          if ("layout/item_poll_radio_button_0".equals(tag)) {
            return new PollItemBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_poll_radio_button is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of the first view is checked. No switch follows, so a known layout with a
    // tagged first view still gets null.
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
    // The strings here must stay in step with those in getDataBinder. For example,
    // "layout/dialog_layout_poll_face_block_with_details_0" returns
    // R.layout.dialog_layout_poll_face_block_with_details, which the table maps to 2.
    switch(tag) {
      case "layout/dialog_layout_poll_face_block_0":
        return R.layout.dialog_layout_poll_face_block;
      case "layout/dialog_layout_poll_face_block_with_details_0":
        return R.layout.dialog_layout_poll_face_block_with_details;
      case "layout/footer_custom_poll_0":
        return R.layout.footer_custom_poll;
      case "layout/item_poll_radio_button_0":
        return R.layout.item_poll_radio_button;
    }
    // Reached by any tag not listed above, including tags of layouts that belong to the dependency
    // mappers.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id, so naming a variable id is left to other mappers.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 equals the number of mappers added below; each call builds new instances of all
    // of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.chat.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.diet.DataBinderMapperImpl());
    result.add(new com.zalnerix.facerecognition.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.inductionassistant.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.notifications.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.questionnaires.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.rewards.DataBinderMapperImpl());
    result.add(new com.zalnerix.services.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.shop.DataBinderMapperImpl());
    result.add(new com.zalnerix.timetablebooking.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.dalvotix.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }
}
