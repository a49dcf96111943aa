/*
 * Abstract data-binding base for a layout with a check box and a label; it keeps both view
 * references and a tint color int, and leaves the setters to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxDataBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public int mcolorFilter;

  public final CheckBox checkBox;

  public final TextView label;

  static {
    DEFAULT_VALUE = 0;
  }

  public CheckBoxDataBinding(Object _bindingComponent, View _root, CheckBox checkBox,
      TextView label) {
    // The 0 tells ViewDataBinding that there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.label = label;
  }

  public abstract void setColorFilter(int colorFilter);

  public abstract void setCheckedValue(int checkedValue);
}
