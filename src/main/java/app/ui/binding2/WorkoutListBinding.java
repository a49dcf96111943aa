/*
 * Binds the workout list layout and turns two ints into colours for its input button and progress
 * spinner. The constructor resolves seven slots, passes six views to ExerciseListBaseBinding and
 * invalidates. setIndex and setCount each set their own dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the instance lock and updates only the colours
 * whose inputs changed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.MiscUtils;
import com.zalnerix.common.customutils.CustomButton;

public final class WorkoutListBinding extends ExerciseListBaseBinding {
  /**
   * Covers slots 3 to 6. The progress bar (slot 1) and the input button (slot 2) are found by
   * their binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.swipe_refresh_exercise, 3);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.recycler_workout, 4);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.frame_loading, 5);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.layout_button_finish_workout, 6);
  }

  /**
   * Bit 0x1 means mCount changed, 0x2 mIndex, and 0x4 a full invalidation.
   */
  public long dirtyFlags = -1;

  public WorkoutListBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root CoordinatorLayout, 1 the spinner, 2 the button, and 3 to 6 the
    // views in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private WorkoutListBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomButton) bindings[2], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (ProgressBar) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
    // Clears the binding tags that mapBindings used to place the button and the spinner.
    this.btnSerieInput.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.pbWorkout.setTag(null);
    root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final void setIndex(int Index) {
    // The int is used as a colour, not as a position.
    this.mIndex = Index;
    synchronized(this) {
        dirtyFlags |= 0x2;
    }
    requestRebind();
  }

  @Override
  public final void setCount(int Count) {
    // Used as the button's text colour, not as a number of items.
    this.mCount = Count;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock lets a setter running during the pass set a fresh bit instead of
      // having it lost.
      this.dirtyFlags = 0;
    }
    int count = this.mCount;
    int index = this.mIndex;
    // Mask 0x6 fires on a new mIndex or a full invalidation. For example, setIndex alone leaves
    // flags at 0x2, so the button and spinner are recoloured and the text colour is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      MiscUtils.applyCustomColor(this.btnSerieInput, index);
      this.pbWorkout.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(index));
    }
    // Mask 0x5 fires on a new mCount or a full invalidation, so the constructor's first pass sets
    // both colours.
    if ((dirtyFlags & 0x5L) != 0) {
      MiscUtils.applyCustomTextColor(this.btnSerieInput, count);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
