/*
 * Abstract data binding base for a layout holding one CheckBox. It keeps the checkbox and an int
 * color, leaves setColor to a subclass, and passes 0 observable fields to ViewDataBinding.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShopCheckableItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final CheckBox checkBox;

  public int color;

  public ShopCheckableItemBinding(Object _bindingComponent, View _root,
      CheckBox checkBox) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
  }

  public abstract void setColor(int color);
}
