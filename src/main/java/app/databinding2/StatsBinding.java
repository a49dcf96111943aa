/*
 * Abstract base for a stats dialog binding with five text views and an int score that a subclass
 * binds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class StatsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;


  public final TextView noteView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextView titleView;

  public final TextView unitView;

  public int score;

  /**
   * The arguments go in order to title, value, label, unit and note, which differs from the order
   * of the fields above.
   */
  public StatsBinding(Object _bindingComponent, View _root,
                         TextView textview, TextView textview2, TextView textview3,
                         TextView textview4, TextView textView5) {
    super(_bindingComponent, _root, 0);
    this.titleView = textview;
    this.valueView = textview2;
    this.labelView = textview3;
    this.unitView = textview4;
    this.noteView = textView5;
  }

  public abstract void setScore(int score);

    public static StatsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component, and
        // returns the binding class registered for the layout as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fee_and_credits_dialog_with_three_button, null, false, DataBindingUtil.getDefaultComponent());
    }
}
