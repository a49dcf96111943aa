package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Base binding for the imperial height form with feet and inch inputs; the two indexes are set by
 * the implementation.
 */
public abstract class ImperialHeightFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextInputEditText etSettingsBasculeHeightFeetInformation;

    public final TextInputEditText etSettingsBasculeHeightInternacionalInformation;

    public final TextInputLayout etSettingsBasculeHeightLayoutFeet;

    public final TextInputLayout etSettingsBasculeHeightLayoutInternacional;

    public final TextInputEditText imperialHeightFeet;

    public final FrameLayout imperialHeightFrame;

    public final TextInputEditText imperialHeightInches;
    /**
     * Second colour index, stored until the implementation applies it.
     */
    public int mSecondaryIndex;
    /**
     * Primary colour index, stored until the implementation applies it.
     */
    public int mSelectedIndex;

    public final ProgressBar progressbar;

    public final CustomButton submitButton;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImperialHeightFormBinding(Object obj, View view, CustomButton customButton, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, FrameLayout frameLayout, ProgressBar progressBar, ToolbarComponent toolbarComponent) {
        // 0 means no observable fields are tracked.
        super(obj, view, 0);
        // Parameter order differs from field order, so callers must pass the views in constructor
        // order.
        this.submitButton = customButton;
        this.etSettingsBasculeHeightLayoutFeet = textInputLayout;
        this.etSettingsBasculeHeightLayoutInternacional = textInputLayout2;
        this.etSettingsBasculeHeightFeetInformation = textInputEditText;
        this.etSettingsBasculeHeightInternacionalInformation = textInputEditText2;
        this.imperialHeightFeet = textInputEditText3;
        this.imperialHeightInches = textInputEditText4;
        this.imperialHeightFrame = frameLayout;
        this.progressbar = progressBar;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);
}
