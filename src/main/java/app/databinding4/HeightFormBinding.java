/*
 * Declares the typed views of the fragment_steps_height layout and two int values, colorValue and
 * tintValue, that an implementation pushes into those views. inflate builds the concrete binding
 * through ViewDataBinding.inflateInternal with the default DataBindingComponent. The constructor
 * only stores the views it is given, so the subclass that maps the layout decides which view fills
 * each field.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.proyecto.sportclub.custom.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.customutils.CustomProgressBar;

public abstract class HeightFormBinding extends ViewDataBinding {
	public static final int NO_VALUE = 0;
	/**
	 * setColor in the implementation writes this together with a dirty bit; assigning the field
	 * directly sets no bit and requests no rebind, so the views keep the old color.
	 */
	public int colorValue;
	public int tintValue;

	public static HeightFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_steps_height, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setTint(int tintValue);
	public abstract void setColor(int colorValue);

	public final CustomButton button;
	public final TextInputEditText feetInput;
	public final TextInputEditText inchesInput;
	public final TextInputLayout feetLayout;
	public final TextInputLayout inchesLayout;
	public final TextInputEditText signUpHeightInput;
	public final TextInputLayout signUpHeightLayout;
	public final HeaderDoubleText header;
	public final LinearLayout imperialContainer;
	public final CustomProgressBar progressBar;
	public final TextView unitLabel;

	public HeightFormBinding(
			final Object bindingComponent,
			final View root,
			final CustomButton button,
			final TextInputEditText feetInput,
			final TextInputEditText inchesInput,
			final TextInputLayout feetLayout,
			final TextInputLayout inchesLayout,
			final TextInputEditText signUpHeightInput,
			final TextInputLayout signUpHeightLayout,
			final HeaderDoubleText header,
			final LinearLayout imperialContainer,
			final CustomProgressBar progressBar,
			final TextView unitLabel) {
		// The 0 is the count of observable local fields, none here, which matches onFieldChange
		// returning false in the implementation.
		super(bindingComponent, root, 0);
		this.button = button;
		this.feetInput = feetInput;
		this.inchesInput = inchesInput;
		this.feetLayout = feetLayout;
		this.inchesLayout = inchesLayout;
		this.signUpHeightInput = signUpHeightInput;
		this.signUpHeightLayout = signUpHeightLayout;
		this.header = header;
		this.imperialContainer = imperialContainer;
		this.progressBar = progressBar;
		this.unitLabel = unitLabel;
	}
}
