package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the progress-bar binding; the pending value is held in mprogress.
 */
public abstract class ProgressDataBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public int mprogress;

  public final ProgressBar progressBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProgressDataBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }

  public abstract void setProgress(int progress);
}
