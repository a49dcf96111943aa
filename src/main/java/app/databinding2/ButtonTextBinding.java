/*
 * Abstract base for a binding with a custom button and a text view, plus two int values, textColor
 * and visibility, whose setters each subclass implements to set its own dirty bits and rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomButton actionButton;
    public final TextView labelView;
    public int textColor;
    public int visibility;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setTextColor(int textColor);

    public abstract void setVisibility(int visibility);

    public ButtonTextBinding(Object bindingComponent, View view, CustomButton customButton, TextView textView) {
        // Zero local fields are registered, so no observable objects are tracked.
        super(bindingComponent, view, 0);
        this.actionButton = customButton;
        this.labelView = textView;
    }
}
