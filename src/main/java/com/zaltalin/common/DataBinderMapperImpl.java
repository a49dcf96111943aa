/*
 * Maps Android layout resource ids and root-view tags to generated view binding classes for
 * sixteen layouts. A layout id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, which the static block fills once when the class loads. getDataBinder
 * then switches on that code and checks that the root view's tag matches the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId goes the other way,
 * from such a tag string back to the resource id. The tags and layout ids that the two methods
 * accept must stay in step.
 */
package com.zaltalin.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import app.databinding2.AppBarWebViewBinding;
import app.databinding2.CardOptionBindingImpl;
import app.databinding2.CheckBoxSelectorBinding;
import app.databinding2.DialogBindingImpl;
import app.databinding2.DialogMessageBinding;
import app.databinding2.DialogMessageBindingImpl;
import app.databinding2.DialogTextBinding;
import app.databinding2.InfoMessageBinding;
import app.databinding2.PermissionBinding;
import app.databinding2.ProgressLayoutBindingImpl;
import app.databinding2.ProgressViewBinding;
import app.databinding2.QuadTextDialogBinding;
import app.databinding2.SelectorButtonBinding;
import app.databinding2.SingleSelectorBindingImpl;
import app.databinding2.TimePickerBindingImpl;
import app.databinding2.TripleTextDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The switch cases in getDataBinder and the switch in getLayoutId both list the same sixteen
 * layouts. Adding or removing a layout means changing the constants, the static block and both
 * switches together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 16 with no gaps. Zero is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_COMPONENTSELECTORBUTTONCUSTOM = 2;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATION = 3;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON = 4;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 5;

  private static final int LAYOUT_DIALOGLOADINGMESSAGELAYOUT = 6;

  private static final int LAYOUT_DIALOGMODALLAYOUTTRYAGAIN = 7;

  private static final int LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION = 8;

  private static final int LAYOUT_DIALOGTIMEDURATIONPICKER = 9;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON = 10;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON = 11;

  private static final int LAYOUT_FRAGMENTINFO = 12;

  private static final int LAYOUT_FRAGMENTPERMISSIONSDIALOG = 13;

  private static final int LAYOUT_ITEMCHECKSELECTOR = 14;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXT = 15;

  private static final int LAYOUT_SINGLESELECTORITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. The initial capacity of
   * 16 equals the number of entries put in the static block, so the array should not need to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one resource id with one local code. If two resource ids were ever equal, the
    // later put would overwrite the earlier one and the first layout would fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_selector_button_custom, LAYOUT_COMPONENTSELECTORBUTTONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_confirmation, LAYOUT_DIALOGLAYOUTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_confirmation_single_button, LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_message_layout, LAYOUT_DIALOGLOADINGMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modal_layout_try_again, LAYOUT_DIALOGMODALLAYOUTTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_layout_confirmation, LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_duration_picker, LAYOUT_DIALOGTIMEDURATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fee_and_credits_dialog_with_three_button, LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fee_and_credits_dialog_with_two_button, LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissions_dialog, LAYOUT_FRAGMENTPERMISSIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_selector, LAYOUT_ITEMCHECKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_with_text, LAYOUT_ITEMOPTIONBUTTONWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_selector_item, LAYOUT_SINGLESELECTORITEM);
  }

  /**
   * Returns a new list on each call holding one further mapper, taken from the
   * androidx.databinding base adapters library.
   */
  @Override
  public final List<DataBinderMapper> getMappers() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. For example, layoutId R.layout.fragment_info gives
   * local code 12, and a tag of "layout/fragment_info_0" then yields an InfoMessageBinding. The
   * same id with the tag "layout/fragment_info_1" throws IllegalArgumentException instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id that was never put into the lookup comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For unknown layouts the view is never inspected and the method falls through to return null,
    // so a view with no tag is only an error for the sixteen known layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported with a RuntimeException before any case runs, so the per-layout
      // branches can assume a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and one binding class. The class names do not
      // follow the layout names (dialog_layout_confirmation builds QuadTextDialogBinding, for
      // instance), so a change to a case must keep the pairing as written.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match instead of raising a cast error.
          if ("layout/activity_webview_0".equals(tag)) {
            return new AppBarWebViewBinding(component, view);
          }
          // The message goes through MiscHelpers.concatWithObject with the received tag as the
          // object argument. Each case throws here rather than falling through to the next one.
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for activity_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_COMPONENTSELECTORBUTTONCUSTOM: {
          if ("layout/component_selector_button_custom_0".equals(tag)) {
            return new SelectorButtonBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for component_selector_button_custom is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATION: {
          if ("layout/dialog_layout_confirmation_0".equals(tag)) {
            return new QuadTextDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_layout_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON: {
          if ("layout/dialog_layout_confirmation_single_button_0".equals(tag)) {
            return new TripleTextDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_layout_confirmation_single_button is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new ProgressViewBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_loading_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOADINGMESSAGELAYOUT: {
          if ("layout/dialog_loading_message_layout_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_loading_message_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGMODALLAYOUTTRYAGAIN: {
          if ("layout/dialog_modal_layout_try_again_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_modal_layout_try_again is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION: {
          if ("layout/dialog_simple_layout_confirmation_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_simple_layout_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTIMEDURATIONPICKER: {
          if ("layout/dialog_time_duration_picker_0".equals(tag)) {
            return new TimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for dialog_time_duration_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON: {
          if ("layout/fee_and_credits_dialog_with_three_button_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fee_and_credits_dialog_with_three_button is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON: {
          if ("layout/fee_and_credits_dialog_with_two_button_0".equals(tag)) {
            return new DialogTextBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fee_and_credits_dialog_with_two_button is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new InfoMessageBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPERMISSIONSDIALOG: {
          if ("layout/fragment_permissions_dialog_0".equals(tag)) {
            return new PermissionBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_permissions_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHECKSELECTOR: {
          if ("layout/item_check_selector_0".equals(tag)) {
            return new CheckBoxSelectorBinding(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_check_selector is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXT: {
          if ("layout/item_option_button_with_text_0".equals(tag)) {
            return new CardOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_option_button_with_text is invalid. Received: ", tag));
        }
        case  LAYOUT_SINGLESELECTORITEM: {
          if ("layout/single_selector_item_0".equals(tag)) {
            return new SingleSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for single_selector_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in the lookup. Every known local code either returns
    // a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose binding covers several root views, with the tag read from the first
   * view only.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    // The same lookup and zero check as the single-view method apply here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view without a tag throws. With a tag present, control leaves
      // the block.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for an empty array, for an unknown layout and for a known layout whose first view
    // has a tag.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id. For example, "layout/single_selector_item_0"
   * returns R.layout.single_selector_item. The strings here must match those tested in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the switch, because a switch on a null String would
    // throw NullPointerException.
    if(tag == null) {
      return 0;
    }
    // A String switch matches on equals, so case and every character count.
    // "layout/Fragment_info_0" or a tag with a different suffix than _0 falls through.
    switch(tag) {
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/component_selector_button_custom_0":
        return R.layout.component_selector_button_custom;
      case "layout/dialog_layout_confirmation_0":
        return R.layout.dialog_layout_confirmation;
      case "layout/dialog_layout_confirmation_single_button_0":
        return R.layout.dialog_layout_confirmation_single_button;
      case "layout/dialog_loading_layout_0":
        return R.layout.dialog_loading_layout;
      case "layout/dialog_loading_message_layout_0":
        return R.layout.dialog_loading_message_layout;
      case "layout/dialog_modal_layout_try_again_0":
        return R.layout.dialog_modal_layout_try_again;
      case "layout/dialog_simple_layout_confirmation_0":
        return R.layout.dialog_simple_layout_confirmation;
      case "layout/dialog_time_duration_picker_0":
        return R.layout.dialog_time_duration_picker;
      case "layout/fee_and_credits_dialog_with_three_button_0":
        return R.layout.fee_and_credits_dialog_with_three_button;
      case "layout/fee_and_credits_dialog_with_two_button_0":
        return R.layout.fee_and_credits_dialog_with_two_button;
      case "layout/fragment_info_0":
        return R.layout.fragment_info;
      case "layout/fragment_permissions_dialog_0":
        return R.layout.fragment_permissions_dialog;
      case "layout/item_check_selector_0":
        return R.layout.item_check_selector;
      case "layout/item_option_button_with_text_0":
        return R.layout.item_option_button_with_text;
      case "layout/single_selector_item_0":
        return R.layout.single_selector_item;
    }
    // Zero is the "no layout" answer both for unmatched tags and for null. It is the same value
    // SparseIntArray.get gives for a missing key.
    return 0;
  }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
