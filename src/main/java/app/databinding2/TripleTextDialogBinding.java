/*
 * Binds the single-button dialog so that the color given to setTextColor colors the confirm
 * button's text. setTextColor raises bit 0x1 and invalidateAll raises 0x2; executeBindings takes
 * both under a lock and applies the color if either is set. The constructor maps five views,
 * clears tags, registers on the root and invalidates once.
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

public final class TripleTextDialogBinding extends TripleTextDataBinding {
  /**
   * Title 2, message 3, the inner linear layout 4; slot 0 (root) and slot 1 (confirm button) come
   * from binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.dialog_message, 3);
    sViewsWithIds.put(R.id.linearLayout2, 4);
  }

  /**
   * -1 until the constructor's invalidateAll sets 0x2, so hasPendingBindings is true from the
   * start.
   */
  public long mDirtyFlags = -1L;

  public TripleTextDialogBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private TripleTextDialogBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments go confirm 1, message 3, title 2, in the parent constructor's parameter order.
    super(_bindingComponent, _root, (TextView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    // linearLayout2 has no field; only its type is checked
    LinearLayout linearLayout2 = (LinearLayout) bindings[4];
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

    // For example, after setTextColor(c) the flags are 0x1, so c is applied and the flags stay 0
    // until the next change.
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
    // notifyChange comes before requestRebind, so observers are told first.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): setTextColor(int)
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
