/*
 * Abstract data-binding holder for a dialog layout that exposes its title and message TextViews as
 * final fields, with a color value that subclasses receive through setColor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the message dialog binding. The color field is applied to the title by the subclass.
 */
abstract public class DialogMessageBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final TextView titleView;

  public final TextView messageView;

  public int color;

  /**
   * The binding component comes last here, unlike the other bases; arguments are passed through in
   * that order.
   */
  public DialogMessageBaseBinding(View root, TextView titleView, TextView messageView, Object bindingComponent) {
    // The 0 tells ViewDataBinding that the layout has no observable local fields.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public abstract void setColor(int color);
}
