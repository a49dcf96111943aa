/*
 * Declares the sign-up screen's binding: a button, the personal data inputs with their layouts, a
 * content frame, a loading frame with a progress bar, a dropdown input and a description text. A
 * subclass applies two int values to the button and progress bar and uses nifRequired to choose
 * the NIF field hint. inflate builds the layout and returns the library-created binding.
 */
package app.databinding4;

import android.view.View;
import com.proyecto.sportclub.custom.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractSignUpBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0x0;

    public final CustomButton button;
    /**
     * The EditText fields hold the user's entries; the matching TextInputLayout fields are the
     * wrappers that own hint and error display for some of them.
     */
    public final TextInputEditText countryCodeField;
    public final TextInputEditText directionField;
    public final TextInputLayout directionLayout;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText lastNameField;
    public final TextInputEditText nameField;
    public final TextInputEditText nifField;
    public final TextInputLayout nifLayout;
    public final TextInputEditText phoneField;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    /**
     * contentFrame holds the form and loadingFrame holds progressBar; both are exposed so callers
     * can switch between them.
     */
    public final LinearLayout contentFrame;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    /**
     * spinnerField is a text input inside spinnerLayout, not a Spinner widget.
     */
    public final TextInputEditText spinnerField;
    public final TextInputLayout spinnerLayout;
    public final TextView descriptionView;

    public int primaryValue;
    public int secondaryValue;

    /**
     * Read in the subclass's binding pass: true selects one NIF hint string resource, false the
     * other.
     */
    public boolean nifRequired;

    /**
     * Arguments follow the field order above; the subclass fills them from its mapped views array
     * by index, so swapping two arguments of the same type still compiles but wires the wrong
     * view.
     */
    public AbstractSignUpBinding(Object _bindingComponent, View _root, CustomButton button, TextInputEditText countryCodeField, TextInputEditText directionField, TextInputLayout directionLayout, TextInputEditText emailField, TextInputLayout emailLayout, TextInputEditText lastNameField, TextInputEditText nameField, TextInputEditText nifField, TextInputLayout nifLayout, TextInputEditText phoneField, TextInputEditText passwordField, TextInputLayout passwordLayout, LinearLayout contentFrame, FrameLayout loadingFrame, ProgressBar progressBar, TextInputEditText spinnerField, TextInputLayout spinnerLayout, TextView descriptionView) {
        // Zero observable local fields, so only the setters trigger rebinding.
        super(_bindingComponent, _root, 0x0);
        this.button = button;
        this.countryCodeField = countryCodeField;
        this.directionField = directionField;
        this.directionLayout = directionLayout;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.lastNameField = lastNameField;
        this.nameField = nameField;
        this.nifField = nifField;
        this.nifLayout = nifLayout;
        this.phoneField = phoneField;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.contentFrame = contentFrame;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.spinnerField = spinnerField;
        this.spinnerLayout = spinnerLayout;
        this.descriptionView = descriptionView;
    }

    public static AbstractSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater semantics; the returned object is the concrete
        // binding the library registers for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPrimaryValue(int primaryValue);
    public abstract void setSecondaryValue(int secondaryValue);

    public abstract void setNifRequired(boolean nifRequired);
}
