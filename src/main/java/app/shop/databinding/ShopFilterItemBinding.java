/*
 * Abstract data binding base for a filter row with a checkbox, a child container, the row layout
 * and an arrow icon. The concrete subclass supplies setColor and receives the views in this
 * constructor's order. The static inflate returns whatever binding data binding creates for
 * item_filter_in_category, cast to this type.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShopFilterItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout itemLayout;

  public int color;

  @NonNull
  public final AppCompatImageView arrowIcon;

  public ShopFilterItemBinding(Object _bindingComponent, View _root,
      CheckBox checkBox, LinearLayout container, ConstraintLayout itemLayout,
      AppCompatImageView arrowIcon) {
    // The 0 tells ViewDataBinding that this binding watches no observable fields, which matches
    // the subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.container = container;
    this.itemLayout = itemLayout;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setColor(int color);

  /** Inflates item_filter_in_category through the data binding mapper. */
  public static ShopFilterItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.item_filter_in_category, root, attachToRoot);
  }
}
