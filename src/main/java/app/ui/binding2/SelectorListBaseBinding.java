/*
 * Abstract data-binding base for a selector list screen. It keeps an included TwoCardBinding, a
 * loading frame, a progress bar, a list and its swipe-refresh container, plus the int mIndex for a
 * subclass to apply. All references are passed in once through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.TwoCardBinding;

public abstract class SelectorListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final FrameLayout frameLoading;

  public final ProgressBar pbWorkout;

  public final RecyclerView recyclerWorkout;

  public final SwipeRefreshLayout swipeRefreshExercise;

  /**
   * The binding of an included layout rather than a view, so its own views are reached through
   * this object.
   */
  public final TwoCardBinding viewSelectorRepAndRange;

  /**
   * Written through setIndex and read by the subclass's binding pass.
   */
  public int mIndex;

  public SelectorListBaseBinding(Object _bindingComponent, View _root, TwoCardBinding viewSelectorRepAndRange, FrameLayout frameLoading, ProgressBar pbWorkout, RecyclerView recyclerWorkout, SwipeRefreshLayout swipeRefreshExercise) {
    // The zero means no observable local fields are watched.
    super(_bindingComponent, _root, 0);
    this.viewSelectorRepAndRange = viewSelectorRepAndRange;
    this.frameLoading = frameLoading;
    this.pbWorkout = pbWorkout;
    this.recyclerWorkout = recyclerWorkout;
    this.swipeRefreshExercise = swipeRefreshExercise;
  }

  public abstract void setIndex(int Index);
}
