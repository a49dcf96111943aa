/*
 * Inflates the questionnaire selection screen and looks up its views once, in the constructor, so
 * a fragment can read them as fields. The empty-state text is exposed through a ViewBinding whose
 * root is that TextView.
 */
package app.ui.form;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_select_questionnaires (SelectQuestionnairesFragment): the toolbar, the list
 * of the member's questionnaires, and the loading and empty states; value is the centre's colour.
 */
public final class FragmentSelectQuestionnairesBinding implements ViewBinding {
    private final View rootView;

    public final ToolbarComponent toolbarComponent;

    public final RecyclerView recyclerView;

    public final View loading;

    /** The text shown when the member has no questionnaire. */
    public final ViewBinding empty;

    /**
     * value is only stored and returned; nothing here applies it to the views.
     */
    private int value;

    private FragmentSelectQuestionnairesBinding(View rootView) {
        this.rootView = rootView;
        this.toolbarComponent = rootView.findViewById(R.id.toolbar_component);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.loading = rootView.findViewById(R.id.loading);
        TextView emptyView = rootView.findViewById(R.id.empty);
        // ViewBinding has a single method, so this lambda is its getRoot and returns the TextView
        // found above.
        this.empty = () -> emptyView;
    }

    public static FragmentSelectQuestionnairesBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent drops the layout_* attributes of the layout's root, so the
        // container the fragment places it in decides its size.
        return new FragmentSelectQuestionnairesBinding(inflater.inflate(R.layout.fragment_select_questionnaires, null, false));
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
