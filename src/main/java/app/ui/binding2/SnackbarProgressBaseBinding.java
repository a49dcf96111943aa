/*
 * Abstract data-binding base for the training progress snackbar. It keeps the close icon, the
 * progress bar and the percent label, plus the tintColor field that the subclass's binding pass
 * applies.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the training progress snackbar; its one bound variable is the bar's tint.
 */
public abstract class SnackbarProgressBaseBinding extends ViewDataBinding {
  public final ImageView ivSnackbarTrainingProgressClose;

  public final AppCompatTextView snackbarTrainingProgressPercent;

  public final ProgressBar trainingProgress;

  /**
   * The root comes first and the binding component last, unlike the other base classes here.
   * SnackbarProgressBinding passes its arguments in this order.
   */
  public SnackbarProgressBaseBinding(View _root, ImageView ivSnackbarTrainingProgressClose, ProgressBar trainingProgress, AppCompatTextView snackbarTrainingProgressPercent, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.ivSnackbarTrainingProgressClose = ivSnackbarTrainingProgressClose;
    this.snackbarTrainingProgressPercent = snackbarTrainingProgressPercent;
    this.trainingProgress = trainingProgress;
  }

  /**
   * Written by setTintColor and read in executeBindings. It stays 0 until first set.
   */
  public int tintColor;

  public abstract void setTintColor(int tintColor);
}
