/*
 * Abstract base for a duration picker dialog binding. It holds hour, minute and second pickers, a
 * title, accept and cancel buttons, and a color that the subclass applies.
 */
package app.databinding2;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
   * The argument order is accept, cancel, hour, minute, second, title, and subclasses pass their
   * mapped slots in that order.
   */
  public TimePickerBinding(Object bindingComponent, View root, TextView acceptButton, TextView cancelButton, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, TextView titleView) {
    super(bindingComponent, root, 0);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.titleView = titleView;

  }

  public abstract void setColor(int color);
}
