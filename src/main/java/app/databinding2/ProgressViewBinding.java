/*
 * Applies the int given to setProgress as the tint of the progress bar's indeterminate drawable.
 * setProgress stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under a lock, then applies the tint if either is
 * set. The constructor maps two views, clears their tags, registers on the root and invalidates
 * once so the first pass runs.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class ProgressViewBinding extends ProgressDataBinding {
  /**
   * -1 marks every bit, so hasPendingBindings is true until the first binding pass clears the
   * flags.
   */
  public long mDirtyFlags = -1L;

  public ProgressViewBinding(DataBindingComponent _bindingComponent, View _root) {
    // A null id map means both slots come from the views' binding tags: 0 is the root and 1 is the
    // progress bar.
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null));
  }

  private ProgressViewBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (ProgressBar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int progress = 0;
    // Swapping the flags out under the lock means a setProgress on another thread after this point
    // marks the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    progress = this.mprogress;

    // Mask 0x3 means setProgress (0x1) or invalidateAll (0x2); the value tints the spinner.
    if ((0x3L & dirtyFlags) != 0) {
      // For example, setProgress(0xFFFF0000) tints the spinner opaque red; before any call the
      // stored value is 0.
      this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(progress));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setProgress(int progress) {
    this.mprogress = progress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange runs before requestRebind, so observers hear of the change before the rebind is
    // scheduled.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): setProgress(int)
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
