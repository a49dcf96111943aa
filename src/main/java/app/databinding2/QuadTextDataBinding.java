package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

public abstract class QuadTextDataBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public int mtextColor;

  public final TextView btnConfirm;

  public final TextView btnCancel;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public QuadTextDataBinding(Object _bindingComponent, View _root, TextView btnConfirm,
      TextView btnCancel, TextView dialogMessage, TextView dialogTitle) {
    // 0 local fields means no observable objects are watched.
    super(_bindingComponent, _root, 0);
    // Views arrive by position, and the subclass decides which mapped slot lands in each field.
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setTextColor(int textColor);

  /** Inflates dialog_layout_confirmation, whose binding (QuadTextDialogBinding) the common mapper builds. */
  public static QuadTextDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
