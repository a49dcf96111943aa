/*
 * Binding for a dialog with a title, a message and a close button. It keeps the close button as
 * textView, slot 1 as firstView and the title as secondView. Its only binding step re-applies
 * firstView's own text color whenever a pass runs with bit 1 or bit 2 set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class DialogBindingImpl extends CalendarGridBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * Only bit 2 is set in this class, by invalidateAll; no setter here sets bit 1.
   */
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.dialog_title, 2);
    VIEWS_WITH_IDS.put(R.id.dialog_message, 3);
    VIEWS_WITH_IDS.put(R.id.linearLayout2, 4);
    VIEWS_WITH_IDS.put(R.id.btn_close, 5);
  }

  public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root, 1 has no id entry, and 2 to 5 come from the ids above; slots 3 and
    // 4 are mapped but not stored in any field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
  }

  private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
    ((TextView) firstView).setTag(null);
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

    // This layout has no color variable, so each rebind keeps firstView's current text
    // color.
    int colorValue = ((TextView) firstView).getCurrentTextColor();
    // Mask 3 includes the invalidateAll bit, so the first pass after construction runs this step.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      ((TextView) firstView).setTextColor(colorValue);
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
}
