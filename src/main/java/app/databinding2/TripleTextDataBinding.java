/*
 * Abstract data-binding base for a single-button confirmation dialog with title, message and
 * confirm text views and a text color that a subclass binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextDataBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public int mtextColor;

  public final TextView btnConfirm;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public TripleTextDataBinding(Object _bindingComponent, View _root, TextView btnConfirm,
      TextView dialogMessage, TextView dialogTitle) {
    super(_bindingComponent, _root, 0);
    this.btnConfirm = btnConfirm;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setTextColor(int textColor);

  public static TripleTextDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Builds TripleTextDataBindingImpl directly, with a null binding component, instead of going
    // through the data binding mapper.
    return new TripleTextDataBindingImpl(null, inflater.inflate(com.proyecto.sportclub.custom.R.layout.dialog_confirmation_single_button, parent, attachToParent));
  }
}
