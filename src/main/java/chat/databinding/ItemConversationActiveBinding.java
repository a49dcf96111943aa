/*
 * View binding for the active-conversation list item. inflate inflates item_conversation_active,
 * optionally adds it to the parent, then looks up eight child views in a fixed order inside a
 * labeled block. When all are present it returns a binding holding the root ConstraintLayout and
 * six of them. Otherwise it leaves the block with id set to the first missing view and throws a
 * NullPointerException naming that resource.
 */
package chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportclub.custom.R;

public final class ItemConversationActiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. inflate casts the inflated root to ConstraintLayout, so the layout's root
   * must be one.
   */
  public final ConstraintLayout rootView;

  public final View badge;

  public final View conversationActiveStatus;

  public final ShapeableImageView conversationAvatar;

  public final TextView conversationDate;

  public final TextView conversationLastMessage;

  public final TextView conversationName;

  public ItemConversationActiveBinding(ConstraintLayout rootView, View badge,
      View conversationActiveStatus, ShapeableImageView conversationAvatar,
      TextView conversationDate, TextView conversationLastMessage,
      TextView conversationName) {
    this.rootView = rootView;
    this.badge = badge;
    this.conversationActiveStatus = conversationActiveStatus;
    this.conversationAvatar = conversationAvatar;
    this.conversationDate = conversationDate;
    this.conversationLastMessage = conversationLastMessage;
    this.conversationName = conversationName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemConversationActiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than the parent, while
    // addView below still attaches it when asked; parent must be non-null in that case.
    View rootView = inflater.inflate(R.layout.item_conversation_active, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id always names the view being checked, so a break leaves the missing view's id for the
      // message.
      id = R.id.guideline;
      // The guideline and the separator only have to exist; neither is stored in the binding.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      View badge = ViewBindings.findChildViewById(rootView, R.id.iv_badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_conversation_active_status;
      View conversationActiveStatus = ViewBindings.findChildViewById(rootView, R.id.iv_conversation_active_status);
      if (conversationActiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_conversation_avatar;
      ShapeableImageView conversationAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_conversation_avatar);
      if (conversationAvatar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_conversation_date;
      TextView conversationDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_date);
      if (conversationDate == null) {
        break missingId;
      }

      id = R.id.tv_conversation_last_message;
      TextView conversationLastMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_last_message);
      if (conversationLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      TextView conversationName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_name);
      if (conversationName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemConversationActiveBinding((ConstraintLayout) rootView, badge,
          conversationActiveStatus, conversationAvatar, conversationDate, conversationLastMessage,
          conversationName);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/iv_badge when the badge is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
