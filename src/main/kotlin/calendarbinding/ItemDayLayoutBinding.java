/*
 * bind takes an already inflated day item, uses it as the root and finds the two labels and the
 * bar by id. The root stays private and is reached through getRoot, while callers fill the labels
 * and show or hide the bar.
 */
package calendarbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/**
 * View binding of item_day_layout: one day of the week strip (letter, number and the bar that marks it selected).
 */
public final class ItemDayLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtLetterDay;
    public final TextView txtNumberDay;
    public final LinearLayout lyBarIndicator;

    private ItemDayLayoutBinding(LinearLayout rootView, TextView txtLetterDay, TextView txtNumberDay, LinearLayout lyBarIndicator) {
        this.rootView = rootView;
        this.txtLetterDay = txtLetterDay;
        this.txtNumberDay = txtNumberDay;
        this.lyBarIndicator = lyBarIndicator;
    }

    public static ItemDayLayoutBinding bind(View view) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException. A missing child id leaves that field null.
        return new ItemDayLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.txt_letter_day),
                view.findViewById(R.id.txt_number_day),
                view.findViewById(R.id.ly_bar_indicator));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
