/*
 * View binding whose root is the NestedScrollView passed to the constructor; getRoot returns that
 * same instance.
 */
package app.databinding4;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewBinding implements androidx.viewbinding.ViewBinding {
   public final NestedScrollView scrollView;

   @Override
   public final View getRoot() {
      return this.scrollView;
   }

   public ScrollViewBinding(final NestedScrollView root) {
      this.scrollView = root;
   }
}
