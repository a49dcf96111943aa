/*
 * Holds a root view, a content view and an untyped toolbar reference for several layouts, with
 * variant telling getRoot which root type to cast to.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

// Shared by several layouts; variant picks the root type.
public final class GenericLayoutBinding implements ViewBinding {
  /**
   * 0 gives ConstraintLayout, 1 gives FrameLayout and any other value gives CoordinatorLayout; a
   * root of another type makes getRoot throw ClassCastException.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View content;

  public final Object toolbar;

  public GenericLayoutBinding(ViewGroup rootView, View content, Object toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (FrameLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }
}
