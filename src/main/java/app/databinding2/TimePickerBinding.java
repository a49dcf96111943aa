package app.databinding2;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a duration picker with hour, minute and second pickers and accept and cancel buttons.
 */
abstract public class TimePickerBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final TextView cancelButton;

  public final TextView titleView;

  public final TextView acceptButton;

  public final NumberPicker hourPicker;

   public final NumberPicker minutePicker;

  public final NumberPicker secondPicker;

  public int color;

  /**
   * The arguments run accept, cancel, hour, minute, second, title, which differs from the field
   * declaration order.
   */
  public TimePickerBinding(Object _bindingComponent, View _root, TextView textview, TextView textview2, NumberPicker numberpicker, NumberPicker numberpicker2, NumberPicker numberpicker3, TextView textView3) {
    super(_bindingComponent, _root, 0);
    this.acceptButton = textview;
    this.cancelButton = textview2;
    this.hourPicker = numberpicker;
    this.minutePicker = numberpicker2;
    this.secondPicker = numberpicker3;
    this.titleView = textView3;

  }

  public abstract void setColor(int color);
}
