/*
 * Applies two colours to the option card: color to the card background, and textColor to the label
 * and the check box tint. The setters store values and set dirty bits, invalidateAll sets the
 * full-rebind bit, and executeBindings uses the bits to decide which views to touch.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.proyecto.sportclub.custom.R;

/** The data binding of item_option_button_with_text, in the form the binding compiler gives. */
public final class CardOptionBindingImpl extends CardOptionBinding {

  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Only the icon is found by id. The card, label and check box fill slots 0 to 2, and they are
    // the views whose tags the constructor clears.
    VIEW_IDS.put(R.id.iv_option, 3);
  }

  // Bit 0: color, bit 1: textColor, bit 2: full rebind.
  private long dirtyFlags = -1;

  public CardOptionBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 4, null, VIEW_IDS));
  }

  private CardOptionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (CardView) bindings[0], (ImageView) bindings[3], (TextView) bindings[1],
        (CheckBox) bindings[2]);
    cardView.setTag(null);
    textView.setTag(null);
    checkBox.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setColor(int color) {
    this.color = color;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setTextColor(int textColor) {
    this.textColor = textColor;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // 0x5 is bits 0 and 2, and 0x6 is bits 1 and 2. After setTextColor alone (flags 0x2), only the
    // label and check box change and the card background is left as it is.
    if ((flags & 0x5L) != 0) {
      cardView.setCardBackgroundColor(color);
    }
    if ((flags & 0x6L) != 0) {
      textView.setTextColor(textColor);
      checkBox.setButtonTintList(ColorStateList.valueOf(textColor));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
