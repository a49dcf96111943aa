/*
 * Declares the base binding for a screen with two included single-selector bindings, an action
 * button and a toolbar, holding left and right integer values that subclasses apply through the
 * abstract setters. DEFAULT_VALUE is a zero fallback.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

import app.databinding2.SingleSelectorBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;

    public int mLeftValue;
    public int mRightValue;

    public final SingleSelectorBinding leftButton;
    public final SingleSelectorBinding rightButton;
    public final CustomButton actionButton;
    public final ToolbarComponent toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonPairBaseBinding(Object _bindingComponent, View _root
        , SingleSelectorBinding leftButton, SingleSelectorBinding rightButton
        , CustomButton actionButton, ToolbarComponent toolbar) {
        // The 2 is the count of observable local fields this binding may register.
        super(_bindingComponent, _root, 2);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    public abstract void setLeftValue(int leftValue);

    public abstract void setRightValue(int rightValue);
}
