/*
 * bind wraps a header view that is already inflated; it inflates nothing itself, and getRoot
 * returns that same view. Callers fill the month label and add the session rows into the
 * LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;

/** Binding of itemview_header_session_history: a month's name and the rows of its sessions. */
public final class ItemviewHeaderSessionHistoryBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvMonthSessionHistory;
    public final LinearLayout lySessionsSessionHistory;

    private ItemviewHeaderSessionHistoryBinding(View rootView, TextView tvMonthSessionHistory, LinearLayout lySessionsSessionHistory) {
        this.rootView = rootView;
        this.tvMonthSessionHistory = tvMonthSessionHistory;
        this.lySessionsSessionHistory = lySessionsSessionHistory;
    }

    public static ItemviewHeaderSessionHistoryBinding bind(View view) {
        // Both lookups are passed on unchecked, so a view without these ids gives null fields here
        // instead of an exception.
        return new ItemviewHeaderSessionHistoryBinding(view, view.findViewById(R.id.tv_month_session_history),
            view.findViewById(R.id.ly_sessions_session_history));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
