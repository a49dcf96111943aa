/*
 * Binds the training progress snackbar layout and tints its progress bar with tintColor. The
 * constructor resolves five slots, passes three views to the base, and invalidates so the first
 * pass runs. setTintColor stores the colour, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the instance lock and applies the tint.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the training progress snackbar; its tint colour tints the progress bar.
 */
public final class SnackbarProgressBinding extends SnackbarProgressBaseBinding  {
  /**
   * Covers slots 2 to 4. The progress bar in slot 1 is found by its binding tag.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.iv_snackbar_training_progress_close, 2);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.textView2, 3);
    viewIdMap.put(com.proyecto.sportclub.custom.R.id.snackbar_training_progress_percent, 4);
  }

  /**
   * Bit 0x1 is tintColor and 0x2 is full invalidation; 0x3 in executeBindings covers both.
   */
  public long dirtyFlags = -1;

  public SnackbarProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 the progress bar, 2 the close icon, and 3 and
    // 4 the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private SnackbarProgressBinding(Object bindingComponent, View root, Object[] bindings) {
    super(root, (ImageView) bindings[2], (ProgressBar) bindings[1], (AppCompatTextView) bindings[4], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the binding tag that mapBindings used to place the bar in slot 1.
    this.trainingProgress.setTag(null);
    root.setTag(com.proyecto.sportclub.custom.R.id.dataBinding, this);
    // The first pass tints the bar even if setTintColor is never called. In that case tintColor is
    // still 0, which gives the transparent colour 0x00000000.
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock keeps a concurrent setTintColor from losing its bit;
      // it simply causes another pass.
      this.dirtyFlags = 0;
    }
    int tintColor = this.tintColor;
    // For example, after setTintColor(0xFFFF9800) the flags hold 0x1, so the bar is tinted orange
    // in every state.
    if ((dirtyFlags & 0x3L) != 0) {
      // The tint is applied only when V is at least 21.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.trainingProgress.setProgressTintList(ColorStateList.valueOf(tintColor));
      }
    }
  }

  @Override
  public final void setTintColor(int tintColor) {
    // The field is stored before the bit is set, so any pass that sees the bit also reads the new
    // colour.
    this.tintColor = tintColor;
    synchronized(this) {
      dirtyFlags |= 0x1;
    }
    requestRebind();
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
