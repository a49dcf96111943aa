/*
 * Binds the confirmation dialog so that the color given to setTextColor colors the confirm
 * button's text. setTextColor raises bit 0x1 and invalidateAll raises 0x2; executeBindings takes
 * both under a lock and applies the color if either is set. The constructor maps six views, four
 * by id and the root and confirm button by binding tag, then registers itself and invalidates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class QuadTextDialogBinding extends QuadTextDataBinding {
  /**
   * Id-to-slot table: title 2, message 3, the inner linear layout 4, cancel 5; slots 0 and 1 hold
   * the root and the confirm button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.dialog_message, 3);
    sViewsWithIds.put(R.id.linearLayout2, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
  }

  public long mDirtyFlags = -1L;

  public QuadTextDialogBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private QuadTextDialogBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slots go in as confirm 1, cancel 5, message 3, title 2, matching the parent constructor's
    // parameter order.
    super(_bindingComponent, _root, (TextView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[3], (TextView) bindings[2]);
    // linearLayout2 has no field; only its type is checked
    LinearLayout linearLayout2 = (LinearLayout) bindings[4];
    // Only the two tag-mapped views, the confirm button and the root, have their tags cleared
    // here.
    this.btnConfirm.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int textColor = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    textColor = this.mtextColor;

    // 0x3 covers setTextColor and invalidateAll; for example, right after construction the flags
    // are 0x2, so the stored color, 0 by default, is applied to the confirm button.
    if ((0x3L & dirtyFlags) != 0) {
      this.btnConfirm.setTextColor(textColor);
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
  public final void setTextColor(int textColor) {
    this.mtextColor = textColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change before the rebind is requested.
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
        flag 0 (0x1L): setTextColor(int)
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
