/*
 * Binding for a message dialog whose single bound property is color. setColor stores the color in
 * the base class, marks bit 1, notifies observers and schedules a rebind. executeBindings then
 * paints titleView's text with that color. It accepts no variables through setVariable and
 * observes no fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class DialogMessageBindingImpl extends DialogMessageBaseBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Bit 1 is set by setColor and bit 2 by invalidateAll, and executeBindings tests both with mask
   * 3.
   */
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.dialog_message, 2);
    VIEWS_WITH_IDS.put(R.id.linearLayout2, 3);
  }

  public DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }

  private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This base constructor takes the root first and the component last; slots 1 and 2 are passed
    // as TextViews, and slot 3 is mapped but not passed on.
    super(root, (TextView) bindings[1], (TextView) bindings[2], bindingComponent);
    titleView.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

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

    int colorValue = color;
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      titleView.setTextColor(colorValue);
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
      dirtyFlags = 0x0000000000000002L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Returns false for every id, so a generic variable set through the library reports the
    // variable as not handled.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setColor(int color) {
    this.color = color;
    synchronized(this) {
          dirtyFlags |= 0x1L;
    }
    // notifyChange alerts any registered property observers of this object before the rebind is
    // queued.
    notifyChange();
    requestRebind();
  }
}
