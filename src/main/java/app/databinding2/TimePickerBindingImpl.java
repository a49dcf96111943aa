/*
 * Concrete duration picker binding that maps thirteen view slots and keeps the buttons, the title
 * and the three pickers. It binds only color. setColor stores the color, marks it dirty and queues
 * a rebind, and executeBindings applies it to the accept button's text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class TimePickerBindingImpl extends TimePickerBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Bit 1 is set by setColor and bit 2 by invalidateAll, and mask 3 in executeBindings tests both.
   */
  public long dirtyFlags = -1L;

  static {
    // Slots 3 to 5, 9, 11 and 12 are mapped here but not kept in any field.
    VIEWS_WITH_IDS.put(R.id.tv_dialog_time_duration_title, 2);
    VIEWS_WITH_IDS.put(R.id.tv_hour_acronym, 3);
    VIEWS_WITH_IDS.put(R.id.tv_minute_acronym, 4);
    VIEWS_WITH_IDS.put(R.id.tv_seg_acronym, 5);
    VIEWS_WITH_IDS.put(R.id.numberPicker_hour, 6);
    VIEWS_WITH_IDS.put(R.id.numberPicker_minute, 7);
    VIEWS_WITH_IDS.put(R.id.numberPicker_second, 8);
    VIEWS_WITH_IDS.put(R.id.linearLayout2, 9);
    VIEWS_WITH_IDS.put(R.id.btn_cancel, 10);
    VIEWS_WITH_IDS.put(R.id.guideline, 11);
    VIEWS_WITH_IDS.put(R.id.guideline2, 12);
  }

  public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 is the root, 1 is the accept button with no id entry, and 2 to 12 are the
    // ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
  }

  private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[10], (NumberPicker) bindings[6],
        (NumberPicker) bindings[7], (NumberPicker) bindings[8], (TextView) bindings[2]);
    this.acceptButton.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    Integer idTag = R.id.dataBinding;
    root.setTag(idTag, this);
    invalidateAll();
  }

  /** Inflates dialog_time_duration_picker. */
  public static TimePickerBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
    // Builds the binding on whatever view inflate returns, with a null binding component; the
    // constructor tags that view and calls invalidateAll.
    return new TimePickerBindingImpl(null, inflater.inflate(R.layout.dialog_time_duration_picker, parent, attach));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    int colorValue = color;
    // The pass after construction sees bit 2, so unless setColor ran first the text color becomes
    // 0, which has alpha 0 and is transparent.
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      acceptButton.setTextColor(colorValue);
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
  public final void setColor(int viewModel) {
    this.color = viewModel;
    synchronized(this) {
          dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id, so color is set only through setColor.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
