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
 * Base binding of the data access form: current, new and repeated password, the user name, and
 * the loading frame; the two indexes are the custom colours, applied by the implementation.
 */
public abstract class ImperialHeightFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText thirdInput;

    public final FrameLayout loadingFrame;

    public final TextInputEditText fourthInput;
    /**
     * Second colour index, stored until the implementation applies it.
     */
    public int secondaryIndex;
    /**
     * Primary colour index, stored until the implementation applies it.
     */
    public int selectedIndex;

    public final ProgressBar progressBar;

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
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout2;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.thirdInput = textInputEditText3;
        this.fourthInput = textInputEditText4;
        this.loadingFrame = frameLayout;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);
}
