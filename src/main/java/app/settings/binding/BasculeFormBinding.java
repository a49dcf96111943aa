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

/**
 * Base binding for the scale form screen; it holds the date, height, gender and activity-level
 * fields and has two indexes for colours.
 */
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
     * Governs the action button text colour and is applied only when bit 1 is set.
     */
    public int mSecondaryIndex;
    /**
     * Governs the button and progress bar colour and is applied only when bit 0 is set.
     */
    public int mSelectedIndex;

    public final ProgressBar progressBar;

    public final AppCompatAutoCompleteTextView spinnerActivityLevel;

    public final AppCompatAutoCompleteTextView spinnerGender;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    public BasculeFormBinding(Object obj, View view, CustomButton customButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout, FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2, ToolbarComponent toolbarComponent) {
        // 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.actionButton = customButton;
        this.etSettingsBasculeDateInformation = textInputEditText;
        this.etSettingsBasculeHeightFeetInformation = textInputEditText2;
        this.etSettingsBasculeHeightInchesInformation = textInputEditText3;
        this.etSettingsBasculeHeightInternacionalInformation = textInputEditText4;
        this.etSettingsBasculeHeightLayoutInternacional = textInputLayout;
        this.frameLoading = frameLayout;
        this.lyImperialHeight = linearLayout;
        this.progressBar = progressBar;
        this.spinnerActivityLevel = appCompatAutoCompleteTextView;
        this.spinnerGender = appCompatAutoCompleteTextView2;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);

    public static BasculeFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bascule_config, null, false, DataBindingUtil.getDefaultComponent());
    }
}
