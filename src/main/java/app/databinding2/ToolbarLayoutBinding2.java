/*
 * Each of two constructors fixes variant and fills the shared fields with its own views, so a
 * field's actual type depends on which constructor ran. getRoot uses variant to choose between the
 * rootView field and frameLayout. Callers reading the fields must know which layout was bound
 * before casting them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

// Shared by two layouts; variant 0 has a CoordinatorLayout root, variant 1 a FrameLayout root.
public final class ToolbarLayoutBinding2 implements ViewBinding {
  public final int variant;

  public final FrameLayout frameLayout;

  public final View rootView;

  public final TextView actionButton;

  public final View contentLayout;

  public final View headerText;

  public final View toolbarComponent;

  /**
   * For variant 1, rootView holds the image view rather than a container, which is why getRoot
   * returns frameLayout instead; the four text views fill actionButton, contentLayout, headerText
   * and toolbarComponent in order.
   */
  public ToolbarLayoutBinding2(FrameLayout frameLayout, AppCompatImageView imageView,
      TextView textView, TextView textView1, TextView textView2, TextView textView3) {
    this.variant = 1;
    this.frameLayout = frameLayout;
    this.rootView = imageView;
    this.actionButton = textView;
    this.contentLayout = textView1;
    this.headerText = textView2;
    this.toolbarComponent = textView3;
  }

  @Override
  public final View getRoot() {
    // Variant 0 casts rootView, which its constructor set to the CoordinatorLayout; any other
    // value returns frameLayout without a cast.
    switch (variant) {
      case 0:
        return (CoordinatorLayout) rootView;
      default:
        return frameLayout;
    }
  }

  /**
   * For variant 0, frameLayout is stored as well, but getRoot returns rootView.
   */
  public ToolbarLayoutBinding2(CoordinatorLayout rootView, Button actionButton,
      ConstraintLayout contentLayout, FrameLayout frameLayout, HeaderDoubleText headerText,
      ToolbarComponent toolbarComponent) {
    this.variant = 0;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.headerText = headerText;
    this.toolbarComponent = toolbarComponent;
  }
}
