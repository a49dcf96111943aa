/*
 * Abstract base for a single-choice row binding with a container, a radio button, a click target,
 * and a tint color that the subclass applies to the radio button.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

abstract public class SingleSelectorBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;

   public final LinearLayout container;

   public final RadioButton radioButton;

   /**
    * Written by setTintColor and read during executeBindings; it stays 0 until set.
    */
   public int tintColor;

  public SingleSelectorBinding(Object _bindingComponent, View _root, LinearLayout container, RadioButton radioButton, View clicker) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.radioButton = radioButton;
    this.clicker = clicker;
  }

  public final View clicker;

  public abstract void setTintColor(int tintColor);
}
