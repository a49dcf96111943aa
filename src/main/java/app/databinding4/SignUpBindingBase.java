/*
 * Declares the sign-up views that a subclass binds and the two colour values it applies. The
 * abstract setters must store the value and schedule a rebind.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

public abstract class SignUpBindingBase extends ViewDataBinding {
  public final CustomButton button;
  /**
   * The birthdate input, its layout and the header come from the id table, not from tagged views.
   */
  public final TextInputEditText birthdateInput;
  public final TextInputLayout birthdateLayout;
  public final HeaderDoubleText headerComponent;
  public final CustomProgressBar progressBar;
  public final TextView label;


  /**
   * Local field count of 0, so the binding observes no fields.
   */
  public static final int NO_FLAGS = 0x0;

  public abstract void setPrimaryColor(int primaryColor);

  public abstract void setBackgroundColor(int backgroundColor);

  /**
   * Read at bind time by executeBindings: primaryColor styles the button, progress bar and label,
   * and backgroundColor the button's text. Writing these fields directly sets no dirty bit.
   */
  public int primaryColor;
  public int backgroundColor;

  public SignUpBindingBase(Object _bindingComponent, View _root,
      CustomButton button, TextInputEditText birthdateInput, TextInputLayout birthdateLayout,
      HeaderDoubleText headerComponent, CustomProgressBar progressBar, TextView label) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.button = button;
    this.birthdateInput = birthdateInput;
    this.birthdateLayout = birthdateLayout;
    this.headerComponent = headerComponent;
    this.progressBar = progressBar;
    this.label = label;
  }
}
