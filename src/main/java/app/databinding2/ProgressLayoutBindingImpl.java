/*
 * Concrete loading-layout binding. setProgress stores an int, marks bit 1 and queues a rebind.
 * executeBindings turns that int into a single-color tint for the progress bar's indeterminate
 * drawable.
 */
package app.databinding2;

import android.content.res.ColorStateList;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * Bit 1 is set by setProgress and bit 2 by invalidateAll, and mask 3 in executeBindings covers
   * both.
   */
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.tv_message_loading, 2);
  }

  public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, reused as layout; 1 is the progress bar, which has no id entry;
    // 2 is the message view found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
  }

  private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[2]);
    layout.setTag(null);
    progressBar.setTag(null);

    Integer idTag = R.id.dataBinding;
    root.setTag(idTag, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    int progressValue = progress;
    if ((dirtyFlagsLocal & 3L) != 0) {
      // ColorStateList.valueOf reads the int as ARGB: setProgress(0xFFFF0000) tints the bar opaque
      // red, while the default 0 has alpha 0 and is fully transparent.
      progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressValue));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }

      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setProgress(int viewModel) {
    this.progress = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    // Only a rebind is queued here; no property observers are notified.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so setProgress is the only way to set the value.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
