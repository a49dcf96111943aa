package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the message dialog binding. The color field is applied to the title by the subclass.
 */
abstract public class DialogMessageBinding2 extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final TextView titleView;

  public final TextView messageView;

  public int color;

  /**
   * The binding component comes last here, unlike the other bases; arguments are passed through in
   * that order.
   */
  public DialogMessageBinding2(View _root, TextView textview, TextView textview2, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleView = textview;
    this.messageView = textview2;
  }

  public abstract void setColor(int color);
}
