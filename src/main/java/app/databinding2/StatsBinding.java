package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a score card with five text views. Applying the score is left to the subclass.
 */
abstract public class StatsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;


  public final TextView scoreNotes;

  public final TextView scoreLabel;

  public final TextView scoreValue;

  public final TextView titleView;

  public final TextView unitLabel;

  public int score;

  /**
   * Arguments map in order to the title, value, label, unit and notes.
   */
  public StatsBinding(Object _bindingComponent, View _root,
                         TextView textview, TextView textview2, TextView textview3,
                         TextView textview4, TextView textView5) {
    super(_bindingComponent, _root, 0);
    this.titleView = textview;
    this.scoreValue = textview2;
    this.scoreLabel = textview3;
    this.unitLabel = textview4;
    this.scoreNotes = textView5;
  }

  public abstract void setScore(int score);
}
