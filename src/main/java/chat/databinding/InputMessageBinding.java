package chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding for an incoming chat message row; the only bound variable is the text colour.
 */
public abstract class InputMessageBinding extends ViewDataBinding {
  /**
   * Always 0.
   */
  public static final int NO_VALUE;

  /**
   * Last value passed to setTextColor; starts at 0 until set.
   */
  public int mTextColor;

  public final LinearLayout btInputVisibilityFile;

  public final ShapeableImageView ivInputMessageAvatar;

  public final ImageView ivInputVisibilityFile;

  public final TextView tvInputMessageDate;

  public final TextView tvInputMessageMessage;

  public final TextView tvInputMessageName;

  static {
    NO_VALUE = 0;
  }

  public InputMessageBinding(Object _bindingComponent, View _root,
      LinearLayout btInputVisibilityFile, ShapeableImageView ivInputMessageAvatar,
      ImageView ivInputVisibilityFile, TextView tvInputMessageDate, TextView tvInputMessageMessage,
      TextView tvInputMessageName) {
    // Zero observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.btInputVisibilityFile = btInputVisibilityFile;
    this.ivInputMessageAvatar = ivInputMessageAvatar;
    this.ivInputVisibilityFile = ivInputVisibilityFile;
    this.tvInputMessageDate = tvInputMessageDate;
    this.tvInputMessageMessage = tvInputMessageMessage;
    this.tvInputMessageName = tvInputMessageName;
  }

  public abstract void setTextColor(int textColor);
}
