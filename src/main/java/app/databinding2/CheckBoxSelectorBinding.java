/*
 * Tints the check box's button with the color given to setColorFilter. The setter stores the
 * value, raises a dirty bit and requests a rebind. executeBindings later takes the bits under a
 * lock and applies only what they mark. The constructor maps three views, clears the tags of the
 * root and check box, registers itself on the root and calls invalidateAll so the first pass runs.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class CheckBoxSelectorBinding extends CheckBoxDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the label in slot 2 of the bindings array; slot 0 (root) and slot 1 (check box) are
    // filled from the views' binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.tv_direction_selector, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll replaces it
   * with 0x4.
   */
  public long mDirtyFlags = -1L;

  public CheckBoxSelectorBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private CheckBoxSelectorBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (CheckBox) bindings[1], (TextView) bindings[2]);
    this.checkBox.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int colorFilter = 0;
    // Reading and resetting the flags under the lock means a setter on another thread either lands
    // in this pass or marks the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    colorFilter = this.mcolorFilter;

    // Mask 0x5 covers setColorFilter (0x1) and invalidateAll (0x4). For example, after only
    // invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero, so the tint is applied with the
    // stored color, which is 0 until set.
    if ((0x5L & dirtyFlags) != 0) {
      // setButtonTintList exists only from API 21, so older devices keep the button's existing
      // tint.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.checkBox.setButtonTintList(ColorStateList.valueOf(colorFilter));
      }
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setColorFilter(int colorFilter) {
    this.mcolorFilter = colorFilter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change before the rebind request.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setCheckedValue(int checkedValue) {}

  /* flag mapping
        flag 0 (0x1L): setColorFilter(int)
        flag 2 (0x4L): invalidateAll()
    flag mapping end*/

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a layout variable by id has no effect here.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
