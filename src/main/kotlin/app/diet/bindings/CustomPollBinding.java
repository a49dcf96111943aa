package app.diet.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_intake_menu_diet_macro: one line of an intake's details (grams of a macro).
 */
public final class CustomPollBinding implements ViewBinding {
    public final TextView textView;

    private CustomPollBinding(TextView textView) {
        this.textView = textView;
    }

    public static CustomPollBinding inflate(LayoutInflater inflater) {
        return new CustomPollBinding((TextView) inflater.inflate(R.layout.item_intake_menu_diet_macro, null, false));
    }

    @Override
    public View getRoot() {
        return textView;
    }
}
