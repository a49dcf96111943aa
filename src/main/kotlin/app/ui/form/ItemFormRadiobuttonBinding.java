/*
 * Wraps a layout whose root is the RadioButton itself, and lets the caller tint that button
 * through setPrimaryColor.
 */
package app.ui.form;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * Binding of item_form_radiobutton: one option of a single-choice question, tinted with the
 * form's primary colour.
 */
public final class ItemFormRadiobuttonBinding implements ViewBinding {
    public final RadioButton itemFormRadiobutton;

    /**
     * Stays 0 until setPrimaryColor runs. The getter reports only the last colour set, not the
     * button's actual tint.
     */
    private int primaryColor;

    private ItemFormRadiobuttonBinding(RadioButton itemFormRadiobutton) {
        this.itemFormRadiobutton = itemFormRadiobutton;
    }

    public static ItemFormRadiobuttonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast fails if the layout's root is not a RadioButton; that same view is also the
        // binding's root.
        RadioButton root = (RadioButton) inflater.inflate(R.layout.item_form_radiobutton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFormRadiobuttonBinding(root);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        // ColorStateList.valueOf gives one colour for every state, so checked and unchecked
        // buttons share it.
        itemFormRadiobutton.setButtonTintList(ColorStateList.valueOf(primaryColor));
    }

    @Override
    public RadioButton getRoot() {
        return itemFormRadiobutton;
    }
}
