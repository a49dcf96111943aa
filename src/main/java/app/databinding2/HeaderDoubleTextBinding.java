/*
 * Binds a header with a title, subtitle and image to an existing ConstraintLayout root. bind looks
 * up the three children in a fixed order. It throws with the resource name of the first one
 * missing; otherwise the fields hold the found views, and getRoot returns the root unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportclub.custom.R;

public final class HeaderDoubleTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public final AppCompatImageView imageView;

  public HeaderDoubleTextBinding(ConstraintLayout rootView, AppCompatTextView subtitleView,
      AppCompatTextView titleView, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  /**
   * id tracks the lookup in progress, so after a break it names the missing view; for example, a
   * layout lacking only the image gives a message naming imageView. When several views are absent,
   * the check order decides which id is reported: subtitle, then title, then image. rootView must
   * be a ConstraintLayout, or the final cast throws.
   */
  public static HeaderDoubleTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_subtitle_double_text;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.header_title_double_text;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new HeaderDoubleTextBinding((ConstraintLayout) rootView, subtitleView, titleView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
