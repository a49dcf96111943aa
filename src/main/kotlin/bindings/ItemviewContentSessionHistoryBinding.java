/*
 * Wraps one inflated history row and keeps its label and arrow, which the constructor looks up
 * once by id. After inflate, callers set the row's text through titleText and its tint through
 * setSelectedColor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.res.ColorStateList;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** Binding of itemview_content_session_history: one past session's day, in the club's colour. */
public final class ItemviewContentSessionHistoryBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;
    public final ImageView arrow;

    private ItemviewContentSessionHistoryBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.tv_date_session_history);
        this.arrow = root.findViewById(R.id.iv_arrow_session_history);
    }

    public static ItemviewContentSessionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row itself rather than the parent,
        // which the constructor needs for its lookups. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.itemview_content_session_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemviewContentSessionHistoryBinding(root);
    }

    public void setSelectedColor(int color) {
        // ColorStateList.valueOf applies this one colour in every state, so the arrow keeps the
        // tint when pressed or disabled.
        arrow.setImageTintList(ColorStateList.valueOf(color));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
