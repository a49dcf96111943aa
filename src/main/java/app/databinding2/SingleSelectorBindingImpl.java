/*
 * Concrete single-choice row binding. setTintColor stores the color, marks bit 1 and queues a
 * rebind. executeBindings sets the color as the radio button's tint list on API 21 and above and
 * does nothing on older releases.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public final class SingleSelectorBindingImpl extends SingleSelectorBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Bit 1 is set by setTintColor and bit 2 by invalidateAll, and mask 3 checks both.
   */
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.single_selector_clicker, 2);
    VIEWS_WITH_IDS.put(R.id.ly_separator, 3);
  }

  public SingleSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the ConstraintLayout root, 1 is the radio button with no id entry, 2 is
    // single_selector_clicker and 3 is ly_separator.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }

  private SingleSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The container field receives slot 3, the ly_separator view, cast to LinearLayout, while the
    // clicker keeps slot 2 as a plain View.
    super(bindingComponent, root, (LinearLayout) bindings[3], (RadioButton) bindings[1], (View) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);

    radioButton.setTag(null);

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

    int colorValue = tintColor;
    if ((dirtyFlagsLocal & 0x3L) != 0) {
      // Button tint lists need API 21; on older releases the stored color is kept but never shown.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.radioButton.setButtonTintList(ColorStateList.valueOf(colorValue));
      }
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
  public final void setTintColor(int viewModel) {
    this.tintColor = viewModel;
    synchronized(this) {
          dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so tint changes arrive only through setTintColor.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
