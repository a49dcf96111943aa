package chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for an outgoing chat message row; unlike the incoming row it has no avatar.
 */
public abstract class OutputMessageBinding extends ViewDataBinding {
  /**
   * Always 0.
   */
  public static final int NO_VALUE;

  /**
   * Last value passed to setTextColor; 0 until set.
   */
  public int mTextColor;

  public final LinearLayout btOutputVisibilityFile;

  public final ImageView ivOutputVisibilityFile;

  public final TextView tvOutputMessageDate;

  public final TextView tvOutputMessageMessage;

  public final TextView tvOutputMessageName;

  static {
    NO_VALUE = 0;
  }

  public OutputMessageBinding(Object _bindingComponent, View _root,
      LinearLayout btOutputVisibilityFile, ImageView ivOutputVisibilityFile,
      TextView tvOutputMessageDate, TextView tvOutputMessageMessage, TextView tvOutputMessageName) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.btOutputVisibilityFile = btOutputVisibilityFile;
    this.ivOutputVisibilityFile = ivOutputVisibilityFile;
    this.tvOutputMessageDate = tvOutputMessageDate;
    this.tvOutputMessageMessage = tvOutputMessageMessage;
    this.tvOutputMessageName = tvOutputMessageName;
  }

  public abstract void setTextColor(int textColor);
}
