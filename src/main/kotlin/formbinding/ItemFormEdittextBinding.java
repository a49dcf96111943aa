/*
 * Inflates the free-text answer layout and keeps its two views: the TextInputLayout at the root
 * and the edit text inside it. The layout is always inflated unattached, and it is added to the
 * parent by hand only when attachToParent is true.
 */
package formbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_form_edittext: the answer field of a free-text question.
 */
public final class ItemFormEdittextBinding implements ViewBinding {
    private final TextInputLayout rootView;

    public final TextInputEditText itemFormEditText;

    private ItemFormEdittextBinding(TextInputLayout rootView, TextInputEditText itemFormEditText) {
        this.rootView = rootView;
        this.itemFormEditText = itemFormEditText;
    }

    public static ItemFormEdittextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to TextInputLayout, so the layout's top element must be one. If the id
        // is absent, findViewById returns null and itemFormEditText is null.
        return new ItemFormEdittextBinding((TextInputLayout) root, root.findViewById(R.id.item_form_edit_text));
    }

    @Override
    public TextInputLayout getRoot() {
        return rootView;
    }
}
