/*
 * Inflates fragment_historical_sessions without a parent and binds its toolbar, list and progress
 * bar by id in the constructor; rootView is public here as well as returned by getRoot.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_historical_sessions: the toolbar and the list of an exercise's past sessions;
 * setPrimaryColor takes the club's colour, that tints the loading bar.
 */
public final class FragmentHistoricalSessionsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ToolbarComponent toolbar;
    public final RecyclerView recyclerHistoricalSessions;
    public final ProgressBar progressBar;

    private FragmentHistoricalSessionsBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // The toolbar field reads id toolbar_component and progressBar reads
        // pb_historical_sessions, so field names and ids don't match one to one.
        this.toolbar = rootView.findViewById(R.id.toolbar_component);
        this.recyclerHistoricalSessions = rootView.findViewById(R.id.recycler_historical_sessions);
        this.progressBar = rootView.findViewById(R.id.pb_historical_sessions);
    }

    public static FragmentHistoricalSessionsBinding inflate(LayoutInflater inflater) {
        return new FragmentHistoricalSessionsBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_historical_sessions, null, false));
    }

    public void setPrimaryColor(int color) {
        // Only the indeterminate tint changes, which colours the bar while it spins; a determinate
        // progress drawable keeps its own colour.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
