/*
 * Abstract base for a card section binding that holds the card, its icon and its label, plus a
 * color value that a subclass's setColor stores and later applies.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FormSectionBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final MaterialCardView cardView;

  public final androidx.appcompat.widget.AppCompatImageView imageView;

  public final TextView textView;

  /**
   * Written by setColor implementations and read during executeBindings; it stays 0 until a setter
   * runs.
   */
  public int color;

  public FormSectionBinding(Object _bindingComponent, View _root,
                               MaterialCardView cardview, AppCompatImageView imageView, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardview;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setColor(int color);

  public abstract void setPosition(int position);
}
