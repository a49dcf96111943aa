/*
 * Holds the views of a button-with-icon layout so callers reach them without repeated lookups.
 * bind resolves three required children by id from a given root. It stops at the first child whose
 * lookup returns null and reports it by resource name; otherwise it builds an instance with
 * variant 0. getRoot then casts the stored root back according to variant.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.t2_2;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

// Shared by two layouts; variant 0 has a FrameLayout root, otherwise a LinearLayout root.
public final class ButtonWithIconBinding implements ViewBinding {
  /**
   * Selects the cast in getRoot: 0 gives FrameLayout and any other value gives LinearLayout; bind
   * always passes 0.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final FrameLayout frameLayout;

  public final TextView label;

  public ButtonWithIconBinding(ViewGroup rootView, FrameLayout frameLayout, TextView label,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.label = label;
  }

  /**
   * id is reassigned before each lookup, so when a break leaves the labelled block it still holds
   * the id that failed. For example, if only the icon lookup returns null, the message names
   * iv_icon_button. The icon view is checked but not stored. rootView must be a FrameLayout, or
   * the cast throws ClassCastException.
   */
  public static ButtonWithIconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_button_with_icon;
      CardView frameLayout = (CardView) t2_2.B(id, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon_button;
      AppCompatImageView ivIconButton = (AppCompatImageView) t2_2.B(id, rootView);
      if (ivIconButton == null) {
        break missingId;
      }

      id = R.id.tv_text_button_icon;
      TextView label = (TextView) t2_2.B(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new ButtonWithIconBinding((FrameLayout) rootView, frameLayout, label, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
