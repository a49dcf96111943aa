/*
 * Holds the inflated checkbox row and its CheckBox, so callers reach the view without repeated
 * lookups.
 */
package formbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_form_checkbox: one option of a multiple-choice question.
 */
public final class ItemFormCheckboxBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CheckBox itemFormCheckbox;

    private ItemFormCheckboxBinding(FrameLayout rootView, CheckBox itemFormCheckbox) {
        this.rootView = rootView;
        this.itemFormCheckbox = itemFormCheckbox;
    }

    public static ItemFormCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout parameters come from parent while attaching stays
        // optional; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_form_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast and the lookup assume the layout's root is a FrameLayout that contains
        // item_form_checkbox.
        return new ItemFormCheckboxBinding((FrameLayout) root, root.findViewById(R.id.item_form_checkbox));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
