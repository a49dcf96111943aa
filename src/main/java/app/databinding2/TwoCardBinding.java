/*
 * Holds a LinearLayout root with a left and a right card view, all supplied by the caller of the
 * constructor; getRoot returns the root unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TwoCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView leftCard;

  public final CardView rightCard;

  public TwoCardBinding(LinearLayout rootView, CardView leftCard, CardView rightCard) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
