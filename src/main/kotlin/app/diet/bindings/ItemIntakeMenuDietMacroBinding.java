/*
 * Wraps the single TextView that the item layout inflates to. That view is both the binding's only
 * field and its root.
 */
package app.diet.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_intake_menu_diet_macro: one line of an intake's details (grams of a macro).
 */
public final class ItemIntakeMenuDietMacroBinding implements ViewBinding {
    public final TextView textView;

    private ItemIntakeMenuDietMacroBinding(TextView textView) {
        this.textView = textView;
    }

    public static ItemIntakeMenuDietMacroBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the view to its
        // container. The cast requires the layout's root to be a TextView.
        return new ItemIntakeMenuDietMacroBinding((TextView) inflater.inflate(R.layout.item_intake_menu_diet_macro, null, false));
    }

    @Override
    public View getRoot() {
        return textView;
    }
}
