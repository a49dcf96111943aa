/*
 * Holds a FrameLayout root and nine text views so callers can reach each one by field. It has no
 * lookup of its own: a caller passes every view to the constructor, and getRoot returns the root
 * as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MultiTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  /**
   * Stores each argument as is and checks none for null, so a missing view shows up only when its
   * field is used.
   */
  public MultiTextBinding(FrameLayout rootView, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight, TextView textNine) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
