/*
 * Concrete binding for a card layout holding an icon and a label. setColor records a tint, marks
 * it dirty and schedules a rebind. executeBindings later applies that color to the label text and,
 * on API 21 and up, to the icon's tint. Dirty bits are read and cleared under the instance lock,
 * so a setter that runs on another thread between passes is not lost.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportclub.custom.R;

public final class DetailExerciseEditableViewModel extends FormSectionBinding {
  /**
   * Maps the card's id to slot 3 of the array that mapBindings fills; slot 0 is the root, and
   * slots 1 and 2 have no entry here.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.cardview_item_option, 3);
  }

  /**
   * Bit 1 marks the color dirty and bit 4 is set by invalidateAll; the constructor's invalidateAll
   * replaces the -1 start value.
   */
  public long dirtyFlags = -1L;

  public DetailExerciseEditableViewModel(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }

  private DetailExerciseEditableViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[3], (AppCompatImageView) bindings[1],
        (TextView) bindings[2]);
    imageView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    textView.setTag(null);

    Integer idTag = R.id.dataBinding;
    // Stores this binding on the root under the dataBinding tag key so it can be looked up from
    // the view.
    root.setTag(idTag, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a setColor that runs during the
      // pass sets its bit for the next pass instead of being wiped.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    int colorValue = color;
    // Mask 5 is 1 | 4: after construction the flags are 4, so the first pass applies color even if
    // setColor was never called, using the field default 0.
    if ((dirtyFlagsLocal & 5L) != 0) {
      if (ViewDataBinding.SDK_INT >= 21) {
        this.imageView.setImageTintList(ColorStateList.valueOf(colorValue));
      }
      textView.setTextColor(colorValue);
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
      dirtyFlags = 0x0000000000000004L;
    }
    requestRebind();
  }

  @Override
  public final void setPosition(int viewModel) {}

  @Override
  public final void setColor(int color) {
    this.color = color;
    synchronized(this) {
          dirtyFlags |= 1L;
    }
    Y();
    requestRebind();
  }
}
