/*
 * Tints btnConfirm with the int colour held in mtextColor. setTextColor stores the colour, sets
 * bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings clears the flags
 * under the lock and sets the button's text colour when either bit was on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

/**
 * Binding of dialog_confirmation_single_button (title, message, accept): the text colour tints the
 * accept button.
 */
public final class TripleTextDataBindingImpl extends TripleTextDataBinding {
  private long dirtyFlags = -1;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.tv_dialog_message, 2);
    sViewsWithIds.put(R.id.tv_dialog_accept, 3);
  }

  public TripleTextDataBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TripleTextDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty so the first pass applies mtextColor even if setTextColor is never
    // called.
    invalidateAll();
  }

  @Override
  public void setTextColor(int textColor) {
    this.mtextColor = textColor;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are supported; the colour goes through setTextColor.
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Bit 0 means a new colour and bit 1 a full rebind. Either one sets the text colour, and a
    // pass with flags 0 does nothing.
    if ((flags & 0x3L) != 0) {
      btnConfirm.setTextColor(mtextColor);
    }
  }
}
