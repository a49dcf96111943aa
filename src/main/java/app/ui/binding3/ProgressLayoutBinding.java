/*
 * A plain view binding holding a ConstraintLayout root and two ProgressBars. getRoot returns the
 * stored root, and the class has no state or update logic.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a layout holding two progress bars. */
public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final ProgressBar verticalProgress;
  @NonNull
  public final ProgressBar horizontalProgress;
  
  /**
   * Views are stored as passed. Both bars share one type, so swapping the two arguments at the
   * call site would go unnoticed.
   */
  public ProgressLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressBar verticalProgress,
      @NonNull ProgressBar horizontalProgress) {
    this.rootLayout = rootLayout;
    this.verticalProgress = verticalProgress;
    this.horizontalProgress = horizontalProgress;
  }
  
  /**
   * Returns the ConstraintLayout passed to the constructor.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
  
}
