/*
 * Abstract data-binding base for a workout-list layout. It keeps final references to an input
 * button, two frames, a progress bar, a list and its swipe-refresh container, plus two ints that a
 * subclass turns into colours. The views come in through the constructor in a fixed order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ExerciseListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final CustomButton btnSerieInput;

  public final FrameLayout frameLoading;

  public final FrameLayout layoutButtonFinishWorkout;

  public final ProgressBar pbWorkout;

  public final RecyclerView recyclerWorkout;

  public final SwipeRefreshLayout swipeRefreshExercise;

  /**
   * WorkoutListBinding applies this as the text colour of btnSerieInput.
   */
  public int mCount;

  /**
   * WorkoutListBinding applies this as the colour of btnSerieInput and the tint of the pbWorkout
   * spinner.
   */
  public int mIndex;

  public ExerciseListBaseBinding(Object _bindingComponent, View _root, CustomButton btnSerieInput, FrameLayout frameLoading, FrameLayout layoutButtonFinishWorkout, ProgressBar pbWorkout, RecyclerView recyclerWorkout, SwipeRefreshLayout swipeRefreshExercise) {
    // The zero means no observable local fields are watched.
    super(_bindingComponent, _root, 0);
    this.btnSerieInput = btnSerieInput;
    this.frameLoading = frameLoading;
    this.layoutButtonFinishWorkout = layoutButtonFinishWorkout;
    this.pbWorkout = pbWorkout;
    this.recyclerWorkout = recyclerWorkout;
    this.swipeRefreshExercise = swipeRefreshExercise;
  }

  /**
   * Implementations store the value and request a rebind; the views change only in
   * executeBindings.
   */
  public abstract void setCount(int Count);

  public abstract void setIndex(int Index);
}
