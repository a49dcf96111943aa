/*
 * Abstract binding for the fragment_bascule_config layout. It holds final references to the form's
 * action button, date and height inputs, imperial height row, gender and activity dropdowns,
 * loading frame, progress bar and toolbar, plus two int indexes that the implementation turns into
 * colours. inflate builds the view and its binding through ViewDataBinding, and the indexes change
 * only through the two abstract setters.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BasculeFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final CustomButton actionButton;

    public final TextInputEditText etSettingsBasculeDateInformation;

    public final TextInputEditText etSettingsBasculeHeightFeetInformation;

    public final TextInputEditText etSettingsBasculeHeightInchesInformation;

    public final TextInputEditText etSettingsBasculeHeightInternacionalInformation;

    public final TextInputLayout etSettingsBasculeHeightLayoutInternacional;

    public final FrameLayout frameLoading;

    public final LinearLayout lyImperialHeight;
    /**
     * Written by setSecondaryIndex and read by the implementation's executeBindings to set the
     * button text colour.
     */
    public int mSecondaryIndex;
    /**
     * Written by setSelectedIndex and used for the button colour and the progress tint.
     */
    public int mSelectedIndex;

    public final ProgressBar progressBar;

    public final AppCompatAutoCompleteTextView spinnerActivityLevel;

    public final AppCompatAutoCompleteTextView spinnerGender;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    public BasculeFormBinding(Object bindingComponent, View view, CustomButton actionButton, TextInputEditText etSettingsBasculeDateInformation, TextInputEditText etSettingsBasculeHeightFeetInformation, TextInputEditText etSettingsBasculeHeightInchesInformation, TextInputEditText etSettingsBasculeHeightInternacionalInformation, TextInputLayout etSettingsBasculeHeightLayoutInternacional, FrameLayout frameLoading, LinearLayout lyImperialHeight, ProgressBar progressBar, AppCompatAutoCompleteTextView spinnerActivityLevel, AppCompatAutoCompleteTextView spinnerGender, ToolbarComponent toolbarComponent) {
        // Passing 0 tells ViewDataBinding there are no observable local fields, which matches
        // onFieldChange always returning false in the implementation.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.etSettingsBasculeDateInformation = etSettingsBasculeDateInformation;
        this.etSettingsBasculeHeightFeetInformation = etSettingsBasculeHeightFeetInformation;
        this.etSettingsBasculeHeightInchesInformation = etSettingsBasculeHeightInchesInformation;
        this.etSettingsBasculeHeightInternacionalInformation = etSettingsBasculeHeightInternacionalInformation;
        this.etSettingsBasculeHeightLayoutInternacional = etSettingsBasculeHeightLayoutInternacional;
        this.frameLoading = frameLoading;
        this.lyImperialHeight = lyImperialHeight;
        this.progressBar = progressBar;
        this.spinnerActivityLevel = spinnerActivityLevel;
        this.spinnerGender = spinnerGender;
        this.toolbarComponent = toolbarComponent;
    }

    /**
     * The implementation stores the value and requests a rebind, so the view changes only when
     * executeBindings runs.
     */
    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the root view
     * itself; DataBindingUtil.getDefaultComponent() supplies the binding component.
     */
    public static BasculeFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bascule_config, null, false, DataBindingUtil.getDefaultComponent());
    }
}
