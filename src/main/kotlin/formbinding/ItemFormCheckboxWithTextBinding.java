/*
 * Holds the inflated option row with its checkbox, its comment field and the field's wrapper, each
 * looked up once at inflation.
 */
package formbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_form_checkbox_with_text: one option of a multiple-choice question with a
 * comment field, which is enabled while the option is checked.
 */
public final class ItemFormCheckboxWithTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox itemFormCheckbox;

    public final TextInputEditText itemFormEditText;

    /**
     * The Material wrapper around the comment field.
     */
    public final TextInputLayout itemTextInputLayout;

    /**
     * Private: instances come only from inflate.
     */
    private ItemFormCheckboxWithTextBinding(LinearLayout rootView, CheckBox itemFormCheckbox,
            TextInputEditText itemFormEditText, TextInputLayout itemTextInputLayout) {
        this.rootView = rootView;
        this.itemFormCheckbox = itemFormCheckbox;
        this.itemFormEditText = itemFormEditText;
        this.itemTextInputLayout = itemTextInputLayout;
    }

    public static ItemFormCheckboxWithTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout parameters; adding to parent
        // happens below, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_form_checkbox_with_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout; the three views are found by id under it, in the order
        // the constructor takes them.
        return new ItemFormCheckboxWithTextBinding((LinearLayout) root, root.findViewById(R.id.item_form_checkbox),
                root.findViewById(R.id.item_form_edit_text), root.findViewById(R.id.item_text_input_layout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
