/*
 * Abstract data binding that holds a submit button, two input layouts, four text inputs, a loading
 * frame, a progress bar and a toolbar, plus two int indexes that subclasses apply through the
 * abstract setters. It declares no inflate method, only the fields and setters. The constructor
 * stores each argument in the field of the same name.
 */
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
    public int secondaryIndex;
    public int selectedIndex;

    public final ProgressBar progressBar;

    public final CustomButton submitButton;

    public final ToolbarComponent toolbarComponent;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order: button, first and second layouts, first to
     * fourth inputs, frame, progress bar, then toolbar. A subclass must pass views in exactly this
     * order, since swapping two same-typed inputs goes unnoticed.
     */
    public ImperialHeightFormBinding(Object bindingComponent, View view, CustomButton submitButton, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, FrameLayout loadingFrame, ProgressBar progressBar, ToolbarComponent toolbarComponent) {
        // Passing 0 means no observable local fields are registered with ViewDataBinding.
        super(bindingComponent, view, 0);
        this.submitButton = submitButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.toolbarComponent = toolbarComponent;
    }

    public abstract void setSecondaryIndex(int secondaryIndex);

    public abstract void setSelectedIndex(int selectedIndex);
}
