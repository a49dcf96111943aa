/*
 * Holds a root View and a root ViewGroup, and returns the group from getRoot cast to a type chosen
 * by layoutKind. rootView is stored but never read by getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ViewBindingHolder implements ViewBinding {
  
  @NonNull
  public final ViewGroup rootGroup;
  @NonNull
  public final View rootView;
  /**
   * Selects the type the root group is returned as.
   */
  public final int layoutKind;
  
  /**
   * No check ties layoutKind to the actual class of rootGroup; any mismatch surfaces only when
   * getRoot is called.
   */
  public ViewBindingHolder(int layoutKind, @NonNull View rootView,
      @NonNull ViewGroup rootGroup) {
    this.layoutKind = layoutKind;
    this.rootGroup = rootGroup;
    this.rootView = rootView;
  }
  
  @NonNull
  @Override
  public final View getRoot() {
    // Kind 0 casts to FrameLayout, kind 1 to ConstraintLayout, and every other value to
    // CoordinatorLayout. For example, kind 5 with a FrameLayout group throws ClassCastException.
    switch(layoutKind) {
      case 0:
        return (FrameLayout) rootGroup;
      
      case 1:
        return (ConstraintLayout) rootGroup;
      
      default:
        return (CoordinatorLayout) rootGroup;
    }
  }
}
