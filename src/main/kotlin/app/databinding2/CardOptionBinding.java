/*
 * Abstract base of the option card binding. It holds the four card views as final fields and the
 * two colour values, while a subclass decides when to apply the colours through setColor and
 * setTextColor.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_option_button_with_text, an option card (icon, label, check box) that other
 * layouts include (the shop's category header, the routines filter).
 */
public abstract class CardOptionBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CheckBox checkBox;

  /** Background colour of the card, applied on the next bind. */
  public int color;

  /** Colour of the label and the check box, applied on the next bind. */
  public int textColor;

  public CardOptionBinding(Object component, View root, CardView cardView, ImageView imageView,
      TextView textView, CheckBox checkBox) {
    // The 0 passed up means the binding observes no observable fields.
    super(component, root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
    this.checkBox = checkBox;
  }

  /**
   * Implementations store the value and request a rebind; CardOptionBindingImpl then applies it to
   * the card background.
   */
  public abstract void setColor(int color);

  public abstract void setTextColor(int textColor);
}
