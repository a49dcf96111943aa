/*
 * Maps the common module's data-bound layouts to their binding classes. getDataBinder picks a
 * binding by layout id and then checks the root view's tag against the expected string.
 * getLayoutId maps those tags back to layout ids. An unlisted layout id yields null.
 */
package com.zaltalin.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AppBarWebViewBinding;
import app.databinding2.DialogMessageBinding;
import app.databinding2.DialogTextBinding;
import app.databinding2.ProgressLayoutBindingImpl;
import app.databinding2.ProgressViewBinding;
import app.databinding2.QuadTextDialogBinding;

import com.proyecto.sportclub.custom.R;

/**
 * The mapper of the common module's bound layouts: dialog_loading_layout, the LoadingDialog spinner, and activity_webview,
 * WebViewActivity's page, and dialog_layout_confirmation, ConfirmationDialog; the booking's
 * loading-message and fee/credits dialogs.
 */
public class CommonDialogsDataBinderMapper extends DataBinderMapper {

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For this layout and the next two, a missing tag throws RuntimeException, and a different tag
    // throws IllegalArgumentException naming the tag that was received.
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
    if (layoutId == R.layout.dialog_layout_confirmation) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/dialog_layout_confirmation_0".equals(tag)) {
        return new QuadTextDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_layout_confirmation is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_webview) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_webview_0".equals(tag)) {
        return new AppBarWebViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
    }
    // For the two fee and credits dialogs, the id and the tag share one test, so a wrong or
    // missing tag does not throw; it falls through the later checks and ends in null.
    if (layoutId == R.layout.fee_and_credits_dialog_with_two_button
        && "layout/fee_and_credits_dialog_with_two_button_0".equals(view.getTag())) {
      return new DialogTextBinding(component, view);
    }
    if (layoutId == R.layout.fee_and_credits_dialog_with_three_button
        && "layout/fee_and_credits_dialog_with_three_button_0".equals(view.getTag())) {
      return new DialogMessageBinding(component, view);
    }
    // A missing tag has no separate path here: equals on null is false, so it throws
    // IllegalArgumentException with Received: null.
    if (layoutId == R.layout.dialog_loading_message_layout) {
      if ("layout/dialog_loading_message_layout_0".equals(view.getTag())) {
        return new ProgressLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_loading_message_layout is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout bound from several root views is mapped here, so this overload always returns
    // null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // This is a reverse lookup by exact tag: for example, layout/activity_webview_0 gives
    // R.layout.activity_webview, and an unlisted or null tag gives 0.
    if ("layout/dialog_loading_layout_0".equals(tag)) return R.layout.dialog_loading_layout;
    if ("layout/dialog_layout_confirmation_0".equals(tag)) return R.layout.dialog_layout_confirmation;
    if ("layout/fee_and_credits_dialog_with_two_button_0".equals(tag)) return R.layout.fee_and_credits_dialog_with_two_button;
    if ("layout/fee_and_credits_dialog_with_three_button_0".equals(tag)) return R.layout.fee_and_credits_dialog_with_three_button;
    if ("layout/dialog_loading_message_layout_0".equals(tag)) return R.layout.dialog_loading_message_layout;
    return "layout/activity_webview_0".equals(tag) ? R.layout.activity_webview : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No BR id names are mapped, so every id gives null.
    return null;
  }
}
