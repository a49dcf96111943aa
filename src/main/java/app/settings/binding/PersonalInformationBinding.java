/*
 * Declares the fields of the personal information screen, namely seven text inputs, the loading
 * frame, the progress bar and the toolbar, and inflates its layout. A subclass supplies
 * setPosition and applies the stored value to the progress bar.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class PersonalInformationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextInputEditText dateOfBirth;

  public final TextInputEditText email;

  public final TextInputEditText gender;

  public final TextInputEditText height;

  public final TextInputEditText lastName;

  public final TextInputEditText name;

  public final TextInputEditText weight;

  public final FrameLayout loadingFrame;

  public final ProgressBar progressBar;

  public final ToolbarComponent toolbar;

  /**
   * Writing this field directly schedules nothing; setPosition or invalidateAll must follow before
   * the progress bar changes.
   */
  public int mPosition;

  static {
    DEFAULT_VALUE = 0;
  }

  public PersonalInformationBinding(Object _bindingComponent, View _root,
      TextInputEditText dateOfBirth, TextInputEditText email, TextInputEditText gender,
      TextInputEditText height, TextInputEditText lastName, TextInputEditText name,
      TextInputEditText weight, FrameLayout loadingFrame, ProgressBar progressBar,
      ToolbarComponent toolbar) {
    // Zero observable fields are registered, so only setter calls or invalidateAll cause a rebind.
    super(_bindingComponent, _root, 0);
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.gender = gender;
    this.height = height;
    this.lastName = lastName;
    this.name = name;
    this.weight = weight;
    this.loadingFrame = loadingFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setPosition(int position);

  /**
   * This inflates with no parent and attachToRoot false, so the caller must attach getRoot() to a
   * container itself.
   */
  public static PersonalInformationBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_information_settings, null, false, DataBindingUtil.getDefaultComponent());
  }

}
