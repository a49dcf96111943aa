/*
 * Holds references to the views of the generate-diet form layout, fragment_generate_diet. These
 * include text inputs and their layouts, three auto-complete fields, a popup field, a button, a
 * header, a toolbar, and a loading frame with its progress bar. Besides the views it keeps two
 * ints, a form colour and a form state. Their setters are abstract, so an implementation decides
 * how the values reach the views. The constructor only stores references, and instances come from
 * inflate.
 */
package app.diet.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class DietFormBinding extends ViewDataBinding {
    /**
     * A slot where an implementation of setFormColor can keep the colour. It holds 0 until
     * written.
     */
    public int mFormColor;
    /**
     * A slot where an implementation of setFormState can keep the state. It holds 0 until written.
     */
    public int mFormState;
    @NonNull
    public final CustomButton btnDietForm;
    @NonNull
    public final TextInputEditText formClientName;
    @NonNull
    public final TextInputLayout formClientNameLayout;
    @NonNull
    public final TextInputEditText formClientSurname;
    @NonNull
    public final TextInputEditText formEmail;
    @NonNull
    public final TextInputEditText formPhoneNumber;
    @NonNull
    public final TextInputLayout formSurnameLayout;
    @NonNull
    public final TextInputLayout formContainer;
    @NonNull
    public final TextInputEditText formInformationObservations;
    @NonNull
    public final TextInputLayout formInformationObservationsLayout;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final HeaderDoubleText headerComponent;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final ProgressBar pbDietForm;
    @NonNull
    public final AppCompatAutoCompleteTextView spinner1;
    @NonNull
    public final AppCompatAutoCompleteTextView spinner2;
    @NonNull
    public final AppCompatAutoCompleteTextView spinner3;
    @NonNull
    public final ToolbarComponent toolbarComponent;
    @NonNull
    public final AppCompatTextView tvDietFormTittle;
    @NonNull
    public final AppCompatAutoCompleteTextView tvDietPopup;

    /**
     * The parameter order differs from the field order, with tvDietFormTittle coming right after
     * root. A subclass must therefore pass its views in exactly this sequence. Swapping two views
     * of the same type would still compile but would store the wrong view in each field.
     */
    public DietFormBinding(Object bindingComponent, View root, AppCompatTextView tvDietFormTittle, CustomButton btnDietForm, TextInputEditText formClientName, TextInputLayout formClientNameLayout, TextInputEditText formClientSurname, TextInputEditText formEmail, TextInputEditText formPhoneNumber, TextInputLayout formSurnameLayout, TextInputLayout formContainer, TextInputEditText formInformationObservations, TextInputLayout formInformationObservationsLayout, FrameLayout frameLoading, HeaderDoubleText headerComponent, LinearLayout ll1, ProgressBar pbDietForm, AppCompatAutoCompleteTextView spinner1, AppCompatAutoCompleteTextView spinner2, AppCompatAutoCompleteTextView spinner3, ToolbarComponent toolbarComponent, AppCompatAutoCompleteTextView tvDietPopup) {
        // The base class tracks no observable local fields for this binding.
        super(bindingComponent, root, 0);
        this.btnDietForm = btnDietForm;
        this.formClientName = formClientName;
        this.formClientNameLayout = formClientNameLayout;
        this.formClientSurname = formClientSurname;
        this.formEmail = formEmail;
        this.formPhoneNumber = formPhoneNumber;
        this.formSurnameLayout = formSurnameLayout;
        this.formContainer = formContainer;
        this.formInformationObservations = formInformationObservations;
        this.formInformationObservationsLayout = formInformationObservationsLayout;
        this.frameLoading = frameLoading;
        this.headerComponent = headerComponent;
        this.ll1 = ll1;
        this.pbDietForm = pbDietForm;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.toolbarComponent = toolbarComponent;
        this.tvDietFormTittle = tvDietFormTittle;
        this.tvDietPopup = tvDietPopup;
    }

    public abstract void setFormColor(int formColor);
    public abstract void setFormState(int formState);


    /**
     * The parent is null and attach is false, so the root takes no layout params from a container
     * and the caller must attach it.
     */
    public static DietFormBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.proyecto.sportclub.custom.R.layout.fragment_generate_diet, null, false);
    }
}
