/*
 * Abstract data-binding base for a loading dialog with one progress bar; it keeps the bar, an int
 * that a subclass binds, and an inflate helper that goes through the library's default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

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

  /**
   * Inflates dialog_loading_layout; the class of the returned binding comes from the data binding
   * mapper, not from this method.
   */
  public static ProgressDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public int getProgress() {
    return mprogress;
  }

  public abstract void setProgress(int progress);
}
