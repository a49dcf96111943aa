/*
 * Declares the new-password screen's binding: a button and a view-binding wrapper for the included
 * password form, plus two int values applied to the button by a subclass. inflate builds the
 * layout through the data binding library.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ToggleLayoutBinding;

import com.zalnerix.common.customutils.CustomButton;

public abstract class AbstractNewPasswordBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0x0;

    public final CustomButton button;
    /**
     * Built by the subclass from the included layout's root view; it holds the form's inputs,
     * header and toolbar.
     */
    public final ToggleLayoutBinding formBinding;

    public int primaryValue;
    public int secondaryValue;

    public AbstractNewPasswordBinding(Object _bindingComponent, View _root, CustomButton button, ToggleLayoutBinding formBinding) {
        // No observable local fields are tracked, so only the setters mark bindings dirty.
        super(_bindingComponent, _root, 0x0);
        this.button = button;
        this.formBinding = formBinding;
    }

    public static AbstractNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.proyecto.sportclub.custom.R.layout.fragment_create_new_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPrimaryValue(int primaryValue);
    public abstract void setSecondaryValue(int secondaryValue);
}
