/*
 * Abstract base for the loading-message layout binding, holding its layout, progress bar and
 * message view plus a progress value that the subclass applies.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final TextView tvMessageLoading;

  /**
   * Stored by setProgress; the subclass uses it as a color value, not as a percentage.
   */
  public int progress;

  public ProgressLayoutBinding(Object _bindingComponent, View _root,
        LinearLayout layout, ProgressBar progressBar, TextView tvMessageLoading) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.progressBar = progressBar;
    this.tvMessageLoading = tvMessageLoading;
  }

  public abstract void setProgress(int progress);

  public static ProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates dialog_loading_message_layout with the default binding component
    // and returns the binding class registered for that layout, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_message_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
