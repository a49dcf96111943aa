/*
 * Holds the title, message and toolbar views of a text settings screen, and also an alternate set
 * of views from a layout with a FrameLayout root. inflate builds the screen with no parent and
 * checks that each of three children exists. It then uses the CoordinatorLayout constructor, which
 * fixes variant at 2. Each constructor fills the same three view fields with views of different
 * kinds, and variant later tells getRoot which cast to apply.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

// Shared by several layouts; variant picks the root type.
public final class GenericTextSettingsBinding implements ViewBinding {
  /**
   * 0 and 1 go through getConstraintRoot, 2 gives CoordinatorLayout and any other value gives
   * FrameLayout; the CoordinatorLayout and FrameLayout constructors set 2 and 3.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View tvSettingsGenericTextTitle;

  public final View toolbarComponent;

  public final TextView tvSettingsGenericTextMessage;

  /**
   * The caller chooses variant here; the third argument goes to the title field and the fourth, a
   * TextView, goes to the toolbar field.
   */
  public GenericTextSettingsBinding(ConstraintLayout rootView, TextView tvSettingsGenericTextMessage, View tvSettingsGenericTextTitle,
      TextView toolbarComponent, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvSettingsGenericTextMessage = tvSettingsGenericTextMessage;
    this.tvSettingsGenericTextTitle = tvSettingsGenericTextTitle;
    this.toolbarComponent = toolbarComponent;
  }

  /**
   * A null parent means the root gets no layout params from a container and is not attached. id is
   * reassigned before each lookup, so a null result leaves it naming the missing view. For
   * example, if only the message view is absent, the exception reports
   * tv_settings_generic_text_message. The root must be a CoordinatorLayout, or the cast throws.
   */
  public static GenericTextSettingsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.generic_text_settings_layout, null, false);
    int id;
    missingId: {
      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(root, id);
      if (toolbarComponent == null) {
        break missingId;
      }

      id = R.id.tv_settings_generic_text_message;
      TextView tvSettingsGenericTextMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSettingsGenericTextMessage == null) {
        break missingId;
      }

      id = R.id.tv_settings_generic_text_title;
      TextView tvSettingsGenericTextTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSettingsGenericTextTitle == null) {
        break missingId;
      }

      return new GenericTextSettingsBinding((CoordinatorLayout) root, toolbarComponent,
          tvSettingsGenericTextMessage, tvSettingsGenericTextTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches cast the same way, so variant does not change the result; a root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  public final ConstraintLayout getConstraintRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return (CoordinatorLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Used by inflate; fixing variant at 2 makes getRoot return the CoordinatorLayout.
   */
  public GenericTextSettingsBinding(CoordinatorLayout rootView, ToolbarComponent toolbarComponent,
      TextView tvSettingsGenericTextMessage, TextView tvSettingsGenericTextTitle) {
    this.variant = 2;
    this.rootView = rootView;
    this.toolbarComponent = toolbarComponent;
    this.tvSettingsGenericTextMessage = tvSettingsGenericTextMessage;
    this.tvSettingsGenericTextTitle = tvSettingsGenericTextTitle;
  }

  /**
   * Fixes variant at 3, so getRoot returns the FrameLayout; the guideline, image and text views go
   * into the title, toolbar and message fields.
   */
  public GenericTextSettingsBinding(FrameLayout rootView, Guideline guideline, ImageView imageView,
      TextView textView) {
    this.variant = 3;
    this.rootView = rootView;
    this.tvSettingsGenericTextTitle = guideline;
    this.toolbarComponent = imageView;
    this.tvSettingsGenericTextMessage = textView;
  }
}
