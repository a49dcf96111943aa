/*
 * Abstract base for bindings that expose a radio button, an input field and its layout, plus a
 * selectedOption value. Subclasses store and render that value through setSelectedOption.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RadioFieldBinding extends ViewDataBinding {
    public static final int defaultDirtyFlags;
    public final RadioButton radioButton;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public int selectedOption;

    static {
        defaultDirtyFlags = 0;
    }

    public RadioFieldBinding(Object bindingComponent, View view, RadioButton radioButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(bindingComponent, view, 0);
        this.radioButton = radioButton;
        this.inputEditText = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    /**
     * Implementations store the value in selectedOption and mark the binding dirty so that it is
     * applied later.
     */
    public abstract void setSelectedOption(int selectedOption);
}
