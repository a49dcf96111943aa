/*
 * Declares the health form's views as public final fields, plus two int values that the subclass
 * applies to them. The constructor assigns each view once from the slots the subclass resolves.
 * inflate builds the binding for R.layout.fragment_manual_register_weight without a parent. The
 * setters are abstract so the subclass can record which value changed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.proyecto.sportclub.custom.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class HealthFormBindingBase extends ViewDataBinding {

  /**
   * The executeBindings pass sets this button's colour and text colour and then calls updateColors
   * on it.
   */
  @NonNull
  public final CustomButton register;
@NonNull
  public final TextInputEditText dateInformation;
@NonNull
  public final TextInputLayout dateLayout;
@NonNull
  public final TextInputEditText heightFeetInformation;
@NonNull
  public final TextInputEditText heightInchesInformation;
@NonNull
  public final TextInputLayout feetLayout;
@NonNull
  public final TextInputLayout inchesLayout;
@NonNull
  public final TextInputLayout heightIntlLayout;
@NonNull
  public final TextInputEditText imcInformation;
@NonNull
  public final TextInputLayout imcLayout;
@NonNull
  public final TextInputEditText muscleMassInformation;
@NonNull
  public final TextInputLayout muscleMassLayout;
@NonNull
  public final TextInputEditText percentageGreaseInformation;
@NonNull
  public final TextInputLayout greaseLayout;
@NonNull
  public final TextInputEditText weightInformation;
@NonNull
  public final TextInputLayout weightLayout;
@NonNull
  public final TextInputEditText heightIntlInformation;
/**
 * Filled from slot 23; the binding pass never touches it.
 */
@NonNull
  public final FrameLayout frameLoading;
/**
 * Filled from slot 8; its id sits in the table between the international height views and the feet
 * and inches views.
 */
@NonNull
  public final LinearLayout imperialHeightLayout;
/**
 * Takes its indeterminate tint from loadingState.
 */
@NonNull
  public final ProgressBar loadingProgress;
@NonNull
  public final ToolbarComponent toolbarComponent;
@NonNull
  public final TextView requiredFields;

	/**
	 * Used by the subclass as a colour int for the register button and the progress tint. Writing
	 * the field directly sets no dirty bit, so the change appears only after the next full rebind.
	 */
	public int loadingState;
	
	/**
	 * Applied by the subclass as the register button's text colour. As with loadingState, it
	 * should be written through its setter.
	 */
	public int saveEnabled;

  public HealthFormBindingBase(Object bindingComponent, View root,
      CustomButton register,
      TextInputEditText dateInformation,
      TextInputLayout dateLayout,
      TextInputEditText heightFeetInformation,
      TextInputEditText heightInchesInformation,
      TextInputLayout feetLayout,
      TextInputLayout inchesLayout,
      TextInputLayout heightIntlLayout,
      TextInputEditText imcInformation,
      TextInputLayout imcLayout,
      TextInputEditText muscleMassInformation,
      TextInputLayout muscleMassLayout,
      TextInputEditText percentageGreaseInformation,
      TextInputLayout greaseLayout,
      TextInputEditText weightInformation,
      TextInputLayout weightLayout,
      TextInputEditText heightIntlInformation,
      FrameLayout frameLoading,
      LinearLayout imperialHeightLayout,
      ProgressBar loadingProgress,
      ToolbarComponent toolbarComponent, TextView requiredFields) {
    // The third argument is the local observable field count; passing defaultIndex (0) means no
    // fields are observed.
    super(bindingComponent, root, defaultIndex);
    this.register = register;
    this.dateInformation = dateInformation;
    this.dateLayout = dateLayout;
    this.heightFeetInformation = heightFeetInformation;
    this.heightInchesInformation = heightInchesInformation;
    this.feetLayout = feetLayout;
    this.inchesLayout = inchesLayout;
    this.heightIntlLayout = heightIntlLayout;
    this.imcInformation = imcInformation;
    this.imcLayout = imcLayout;
    this.muscleMassInformation = muscleMassInformation;
    this.muscleMassLayout = muscleMassLayout;
    this.percentageGreaseInformation = percentageGreaseInformation;
    this.greaseLayout = greaseLayout;
    this.weightInformation = weightInformation;
    this.weightLayout = weightLayout;
    this.heightIntlInformation = heightIntlInformation;
    this.frameLoading = frameLoading;
    this.imperialHeightLayout = imperialHeightLayout;
    this.loadingProgress = loadingProgress;
    this.toolbarComponent = toolbarComponent;
    this.requiredFields = requiredFields;
  }

  @NonNull
  public static HealthFormBindingBase inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the caller must add the root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manual_register_weight, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLoadingState(int loadingState);

  public abstract void setSaveEnabled(int saveEnabled);

  /**
   * The base offset added to every slot index in the subclass; it is also passed as the field
   * count.
   */
  public static final int defaultIndex = 0;
}
